/*
 * Binds the five children of the activity_inspection_items layout: an app bar, a toolbar, a title,
 * a list and an upload text view. inflate builds the layout and passes its root to bind, which
 * looks up each child in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. One child is found through a platform id rather than an app id.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityInspectionItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Toolbar inspectionToolbar;

  /**
   * Bound through the platform id android.R.id.list instead of an id declared in the app's own
   * resources.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppBarLayout topbar;

  /**
   * Typed as TextView, so only TextView methods are available on this upload control.
   */
  @NonNull
  public final TextView uploadButton;

  private ActivityInspectionItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar inspectionToolbar, @NonNull ListView list, @NonNull TextView toolbarTitle,
      @NonNull AppBarLayout topbar, @NonNull TextView uploadButton) {
    this.rootView = rootView;
    this.inspectionToolbar = inspectionToolbar;
    this.list = list;
    this.toolbarTitle = toolbarTitle;
    this.topbar = topbar;
    this.uploadButton = uploadButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment deferred so the returned view is this layout's root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inspection_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionItemsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inspection_toolbar;
      Toolbar inspectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inspectionToolbar == null) {
        break missingId;
      }

      // A platform id, so if this view is absent getResourceName yields "android:id/list" and the
      // message reads "Missing required view with ID: android:id/list".
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      AppBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.upload_button;
      TextView uploadButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadButton == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the root must be a RelativeLayout for this
      // cast.
      return new ActivityInspectionItemsBinding((RelativeLayout) rootView, inspectionToolbar, list,
          toolbarTitle, topbar, uploadButton);
    }
    // Resolves the id still held from the failed lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
