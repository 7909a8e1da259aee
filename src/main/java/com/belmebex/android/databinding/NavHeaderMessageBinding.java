/*
 * Gives typed access to the nav_header_message layout: a text view and a border view below a
 * LinearLayout root. inflate builds the tree from R.layout.nav_header_message and calls bind. bind
 * finds customerNav, then messageViewBorder, and builds the binding only when both exist.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class NavHeaderMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerNav;

  /**
   * Typed as plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View messageViewBorder;

  private NavHeaderMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView customerNav,
      @NonNull View messageViewBorder) {
    this.rootView = rootView;
    this.customerNav = customerNav;
    this.messageViewBorder = messageViewBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the result is this layout's root, not parent, which keeps bind
    // searching inside the header.
    View root = inflater.inflate(R.layout.nav_header_message, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id tracks the lookup in progress, so if customerNav is found but messageViewBorder is not,
    // the exception names R.id.messageViewBorder.
    missingId: {
      id = R.id.customerNav;
      TextView customerNav = ViewBindings.findChildViewById(rootView, id);
      if (customerNav == null) {
        break missingId;
      }

      id = R.id.messageViewBorder;
      View messageViewBorder = ViewBindings.findChildViewById(rootView, id);
      if (messageViewBorder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, only after both lookups succeed; any other root
      // type throws ClassCastException.
      return new NavHeaderMessageBinding((LinearLayout) rootView, customerNav, messageViewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
