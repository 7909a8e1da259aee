/*
 * Binds the pending inspection list layout, R.layout.activity_pending_inspection_list, to four
 * typed fields: the list, the toolbar, its app bar and the title text. inflate builds the tree and
 * passes it to bind. bind looks up each id in order and either returns an instance with every
 * field set or throws, naming the first id it could not find. The fields are public and final, and
 * each is set once in the private constructor.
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

public final class ActivityPendingInspectionListBinding implements ViewBinding {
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

  private ActivityPendingInspectionListBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static ActivityPendingInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false so that the returned view is the layout root, not
   * parent. parent supplies layout params and, if attachToParent is true, receives the root
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityPendingInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pending_inspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingInspectionListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id keeps the last id tried, so after a break it names the failing view. For example, if
    // penCustList and pending_inspection_toolbar are found but toolbarPendingInspection is not,
    // the message reports toolbarPendingInspection.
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

      // The cast runs only after all four lookups succeed, so a root that is not a RelativeLayout
      // gives a ClassCastException rather than the missing-view message.
      return new ActivityPendingInspectionListBinding((RelativeLayout) rootView, penCustList,
          pendingInspectionToolbar, toolbarPendingInspection, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
