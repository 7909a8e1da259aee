/*
 * Wraps R.layout.activity_pending_inspections_list_v4 so code can use its list, toolbar, app bar
 * and title as typed, final fields. Control runs from inflate to bind and then to the private
 * constructor. bind checks the four ids in order and throws on the first one not found under the
 * root. The constructor therefore runs only when all four views are present.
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

public final class ActivityPendingInspectionsListV4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView penCustList;

  @NonNull
  public final Toolbar pendingInspectionToolbar;

  @NonNull
  public final AppBarLayout toolbarPendingInspection;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityPendingInspectionsListV4Binding(@NonNull RelativeLayout rootView,
      @NonNull ListView penCustList, @NonNull Toolbar pendingInspectionToolbar,
      @NonNull AppBarLayout toolbarPendingInspection, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.penCustList = penCustList;
    this.pendingInspectionToolbar = pendingInspectionToolbar;
    this.toolbarPendingInspection = toolbarPendingInspection;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from one, and the returned root is not
   * attached.
   */
  @NonNull
  public static ActivityPendingInspectionsListV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional for inflating, but it must be non-null if attachToParent is true, because
   * addView is called on it. attachToRoot false keeps the return value as the layout root rather
   * than parent.
   */
  @NonNull
  public static ActivityPendingInspectionsListV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pending_inspections_list_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingInspectionsListV4Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // findChildViewById searches the root's children and their descendants, not the root itself,
    // so a rootView that is not a ViewGroup fails at the first lookup, penCustList.
    missingId: {
      id = R.id.penCustList;
      ListView penCustList = ViewBindings.findChildViewById(rootView, id);
      if (penCustList == null) {
        break missingId;
      }

      id = R.id.pending_inspection_toolbar;
      Toolbar pendingInspectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pendingInspectionToolbar == null) {
        break missingId;
      }

      id = R.id.toolbarPendingInspection;
      AppBarLayout toolbarPendingInspection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPendingInspection == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after the checks, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-view error.
      return new ActivityPendingInspectionsListV4Binding((RelativeLayout) rootView, penCustList,
          pendingInspectionToolbar, toolbarPendingInspection, toolbarTitle);
    }
    // The int id left over from the failed lookup is turned into its package:type/entry name, so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
