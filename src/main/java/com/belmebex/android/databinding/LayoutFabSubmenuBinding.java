package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belmebex.android.R;

/**
 * Binding for layout_fab_submenu: three floating action buttons, their LinearLayout containers and
 * two TextView labels, all under a FrameLayout root.
 */
public final class LayoutFabSubmenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cvtEditCustomer;

  @NonNull
  public final TextView cvtNewCustomer;

  @NonNull
  public final FloatingActionButton fabCustomer;

  @NonNull
  public final FloatingActionButton fabEditCustomer;

  /**
   * fabFrame and getRoot() refer to the same FrameLayout object.
   */
  @NonNull
  public final FrameLayout fabFrame;

  @NonNull
  public final FloatingActionButton fabNewCustomer;

  @NonNull
  public final LinearLayout layoutFabCustomer;

  @NonNull
  public final LinearLayout layoutFabEditCustomer;

  @NonNull
  public final LinearLayout layoutFabNewCustomer;

  private LayoutFabSubmenuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cvtEditCustomer, @NonNull TextView cvtNewCustomer,
      @NonNull FloatingActionButton fabCustomer, @NonNull FloatingActionButton fabEditCustomer,
      @NonNull FrameLayout fabFrame, @NonNull FloatingActionButton fabNewCustomer,
      @NonNull LinearLayout layoutFabCustomer, @NonNull LinearLayout layoutFabEditCustomer,
      @NonNull LinearLayout layoutFabNewCustomer) {
    this.rootView = rootView;
    this.cvtEditCustomer = cvtEditCustomer;
    this.cvtNewCustomer = cvtNewCustomer;
    this.fabCustomer = fabCustomer;
    this.fabEditCustomer = fabEditCustomer;
    this.fabFrame = fabFrame;
    this.fabNewCustomer = fabNewCustomer;
    this.layoutFabCustomer = layoutFabCustomer;
    this.layoutFabEditCustomer = layoutFabEditCustomer;
    this.layoutFabNewCustomer = layoutFabNewCustomer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFabSubmenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFabSubmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_fab_submenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFabSubmenuBinding bind(@NonNull View rootView) {
    int id;
    // Eight IDs are looked up. fabFrame comes from the root instead, because findChildViewById
    // searches only below the root and could never return the root itself.
    missingId: {
      id = R.id.cvtEditCustomer;
      TextView cvtEditCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cvtEditCustomer == null) {
        break missingId;
      }

      id = R.id.cvtNewCustomer;
      TextView cvtNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (cvtNewCustomer == null) {
        break missingId;
      }

      id = R.id.fabCustomer;
      // The three buttons must be Material FloatingActionButtons; a plain ImageButton with the
      // same ID fails the cast.
      FloatingActionButton fabCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabCustomer == null) {
        break missingId;
      }

      id = R.id.fabEditCustomer;
      FloatingActionButton fabEditCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabEditCustomer == null) {
        break missingId;
      }

      // The root view itself is the fab frame.
      FrameLayout fabFrame = (FrameLayout) rootView;

      id = R.id.fabNewCustomer;
      FloatingActionButton fabNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fabNewCustomer == null) {
        break missingId;
      }

      id = R.id.layoutFabCustomer;
      LinearLayout layoutFabCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabCustomer == null) {
        break missingId;
      }

      id = R.id.layoutFabEditCustomer;
      LinearLayout layoutFabEditCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabEditCustomer == null) {
        break missingId;
      }

      id = R.id.layoutFabNewCustomer;
      LinearLayout layoutFabNewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (layoutFabNewCustomer == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout twice. The earlier cast runs before fabNewCustomer is
      // looked up, so a non-FrameLayout root throws ClassCastException even when later IDs are
      // also missing.
      return new LayoutFabSubmenuBinding((FrameLayout) rootView, cvtEditCustomer, cvtNewCustomer,
          fabCustomer, fabEditCustomer, fabFrame, fabNewCustomer, layoutFabCustomer,
          layoutFabEditCustomer, layoutFabNewCustomer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
