/*
 * Binds the currently_uploading_view layout: a LinearLayout root, also exposed as
 * pendingParentLayout, that holds a customerName TextView. bind looks up customerName and throws a
 * NullPointerException with its resource name when it is absent. Otherwise bind wraps both views
 * in a new instance.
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

public final class CurrentlyUploadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  /**
   * Refers to the root view itself, not a child, so this field and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout pendingParentLayout;

  private CurrentlyUploadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull LinearLayout pendingParentLayout) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.pendingParentLayout = pendingParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentlyUploadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentlyUploadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the new root is returned rather than the parent. addView
    // follows only when attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.currently_uploading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentlyUploadingViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout pendingParentLayout = (LinearLayout) rootView;

      return new CurrentlyUploadingViewBinding((LinearLayout) rootView, customerName,
          pendingParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
