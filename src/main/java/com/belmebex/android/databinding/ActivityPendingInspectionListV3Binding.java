/*
 * Gives typed access to the four views of R.layout.activity_pending_inspection_list_v3: a
 * ListView, a Toolbar, an AppBarLayout and a title TextView. Either inflate overload builds the
 * tree and calls bind. bind resolves each id in a fixed order and either returns a populated
 * instance or throws on the first absent id, so a returned instance never holds a null field.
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

public final class ActivityPendingInspectionListV3Binding implements ViewBinding {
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

  private ActivityPendingInspectionListV3Binding(@NonNull RelativeLayout rootView,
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
   * With no parent, the layout root's own layout_ attributes are not turned into layout params,
   * and the view is left unattached.
   */
  @NonNull
  public static ActivityPendingInspectionListV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false here so that the inflater returns the layout root itself. Attaching
   * afterwards with addView needs parent to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPendingInspectionListV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pending_inspection_list_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingInspectionListV3Binding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Each lookup sets id first, so when a check breaks out, id still holds that view's id.
    // getResourceName below then turns it into a readable name in package:type/entry form.
    missingId: {
      id = R.id.penCustList;
      // findChildViewById looks through rootView's children and their descendants but not rootView
      // itself, so a root that is not a ViewGroup fails at this first lookup.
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

      return new ActivityPendingInspectionListV3Binding((RelativeLayout) rootView, penCustList,
          pendingInspectionToolbar, toolbarPendingInspection, toolbarTitle);
    }
    // Reached only through a break, since a successful bind returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
