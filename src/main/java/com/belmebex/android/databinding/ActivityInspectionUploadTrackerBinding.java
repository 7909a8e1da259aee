/*
 * Binds the six children of the activity_inspection_upload_tracker layout: an app bar with a
 * toolbar and title, a list of upload items, and a container holding a progress bar. inflate
 * builds the layout with attachment deferred and hands its root to bind, which looks up each child
 * by id in a fixed order. The first id that is not found stops the search and is turned into a
 * NullPointerException; once all six are found, the root is cast to RelativeLayout and the binding
 * is built. The instance only holds the references it was given.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

public final class ActivityInspectionUploadTrackerBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Container around progressHotspotDelete, bound separately from the progress bar inside it.
   */
  @NonNull
  public final LinearLayout deleteProgressIndicatorHolder;

  @NonNull
  public final ProgressBar progressHotspotDelete;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppBarLayout topBarUploadStatus;

  @NonNull
  public final ListView uploadItemList;

  /**
   * An androidx.appcompat Toolbar, not android.widget.Toolbar; the view under this id must be that
   * class or a subclass of it.
   */
  @NonNull
  public final Toolbar uploadStatustoolBar;

  private ActivityInspectionUploadTrackerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deleteProgressIndicatorHolder,
      @NonNull ProgressBar progressHotspotDelete, @NonNull TextView toolbarTitle,
      @NonNull AppBarLayout topBarUploadStatus, @NonNull ListView uploadItemList,
      @NonNull Toolbar uploadStatustoolBar) {
    this.rootView = rootView;
    this.deleteProgressIndicatorHolder = deleteProgressIndicatorHolder;
    this.progressHotspotDelete = progressHotspotDelete;
    this.toolbarTitle = toolbarTitle;
    this.topBarUploadStatus = topBarUploadStatus;
    this.uploadItemList = uploadItemList;
    this.uploadStatustoolBar = uploadStatustoolBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectionUploadTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionUploadTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value at this layout's root rather than the parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_inspection_upload_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionUploadTrackerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, findChildViewById finds nothing, so this first id is the
      // one named in the exception.
      id = R.id.deleteProgressIndicatorHolder;
      LinearLayout deleteProgressIndicatorHolder = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressIndicatorHolder == null) {
        break missingId;
      }

      id = R.id.progressHotspotDelete;
      ProgressBar progressHotspotDelete = ViewBindings.findChildViewById(rootView, id);
      if (progressHotspotDelete == null) {
        break missingId;
      }

      // The same R.id.toolbar_title is also looked up by ActivityInspectionItemsBinding; each
      // binding searches only within its own root, so the two do not interfere.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topBarUploadStatus;
      AppBarLayout topBarUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (topBarUploadStatus == null) {
        break missingId;
      }

      id = R.id.uploadItemList;
      ListView uploadItemList = ViewBindings.findChildViewById(rootView, id);
      if (uploadItemList == null) {
        break missingId;
      }

      id = R.id.uploadStatustoolBar;
      Toolbar uploadStatustoolBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatustoolBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; this cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityInspectionUploadTrackerBinding((RelativeLayout) rootView,
          deleteProgressIndicatorHolder, progressHotspotDelete, toolbarTitle, topBarUploadStatus,
          uploadItemList, uploadStatustoolBar);
    }
    // Yields e.g. "com.belmebex.android:id/uploadItemList", naming the layout id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
