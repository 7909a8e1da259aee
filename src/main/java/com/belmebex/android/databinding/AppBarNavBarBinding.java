package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.app_bar_nav_bar}.
 */
public final class AppBarNavBarBinding implements ViewBinding {
  /**
   * Only the root is kept private. Callers reach it through getRoot, typed as the layout's top
   * element.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button multiUserBtn;

  @NonNull
  public final ImageButton pdoDrawerBtn;

  @NonNull
  public final Toolbar toolbar;

  private AppBarNavBarBinding(@NonNull CoordinatorLayout rootView, @NonNull Button multiUserBtn,
      @NonNull ImageButton pdoDrawerBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.multiUserBtn = multiUserBtn;
    this.pdoDrawerBtn = pdoDrawerBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new {@code R.layout.app_bar_nav_bar} instance from the given
   * {@link LayoutInflater}.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static AppBarNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams. A caller adding the
    // view to a container later must supply its own.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new {@code R.layout.app_bar_nav_bar} instance from the given
   * {@link LayoutInflater} to be inserted into the provided parent view.
   *
   * @param inflater The LayoutInflater instance to use to inflate the layout.
   * @param parent Optional parent view, used only to generate LayoutParams for the root view.
   * @param attachToParent Whether the inflated hierarchy should be attached to the
   *     parent view. If false, parent will only be used to generate correct LayoutParams
   *     for the root view.
   * @return A new instance of the binding class for the inflated layout file.
   */
  @NonNull
  public static AppBarNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added separately. That way root is the layout's
    // own top view, not the parent that inflate returns when attaching. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.app_bar_nav_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind {@code R.layout.app_bar_nav_bar}
   * @param rootView The view {@code R.layout.app_bar_nav_bar}
   * @return A new instance of the binding class for the specified layout file.
   * @throws NullPointerException if a required child view is missing
   */
  @NonNull
  public static AppBarNavBarBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a break leaves it naming the view that was not found. The
    // message thrown below reports that resource name.
    int id;
    missingId: {
      id = R.id.multiUserBtn;
      Button multiUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (multiUserBtn == null) {
        break missingId;
      }

      id = R.id.pdoDrawerBtn;
      ImageButton pdoDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (pdoDrawerBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if the inflated top
      // element is not a CoordinatorLayout.
      return new AppBarNavBarBinding((CoordinatorLayout) rootView, multiUserBtn, pdoDrawerBtn,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
