/*
 * Wraps the views of the activity_inspection_upload_tracker_v3 layout in one object with a typed
 * field for each view: a toolbar with a title, a list, a progress bar and a group of views for
 * drawing and confirming a signature. Either inflate method builds the layout and hands its root
 * to bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when every lookup succeeds. A missing view ends binding with a NullPointerException that names
 * the first absent id, so the layout and this class have to keep the same ids and view types.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.R;

public final class ActivityInspectionUploadTrackerV3Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * RelativeLayout, so callers get the root without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGetSignature;

  @NonNull
  public final Button clearSignBtn;

  @NonNull
  public final LinearLayout deleteProgressIndicatorHolder;

  @NonNull
  public final Button doneSignBtn;

  @NonNull
  public final LinearLayout getSignParent;

  @NonNull
  public final ProgressBar progressHotspotDelete;

  @NonNull
  public final LinearLayout showSignParent;

  @NonNull
  public final LinearLayout signatureActions;

  @NonNull
  public final RelativeLayout signatureParent;

  /**
   * Like every field here, this holds the live view from the inflated layout, not a copy, so
   * changes made through it show on screen directly.
   */
  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final AppBarLayout topBarUploadStatus;

  @NonNull
  public final ListView uploadItemList;

  @NonNull
  public final Toolbar uploadStatustoolBar;

  /**
   * Only bind calls this, after it has already checked each view for null, so the fields never
   * hold null even though the constructor itself checks nothing.
   */
  private ActivityInspectionUploadTrackerV3Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGetSignature, @NonNull Button clearSignBtn,
      @NonNull LinearLayout deleteProgressIndicatorHolder, @NonNull Button doneSignBtn,
      @NonNull LinearLayout getSignParent, @NonNull ProgressBar progressHotspotDelete,
      @NonNull LinearLayout showSignParent, @NonNull LinearLayout signatureActions,
      @NonNull RelativeLayout signatureParent, @NonNull SignatureView signatureView,
      @NonNull TextView toolbarTitle, @NonNull AppBarLayout topBarUploadStatus,
      @NonNull ListView uploadItemList, @NonNull Toolbar uploadStatustoolBar) {
    this.rootView = rootView;
    this.btnGetSignature = btnGetSignature;
    this.clearSignBtn = clearSignBtn;
    this.deleteProgressIndicatorHolder = deleteProgressIndicatorHolder;
    this.doneSignBtn = doneSignBtn;
    this.getSignParent = getSignParent;
    this.progressHotspotDelete = progressHotspotDelete;
    this.showSignParent = showSignParent;
    this.signatureActions = signatureActions;
    this.signatureParent = signatureParent;
    this.signatureView = signatureView;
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
  public static ActivityInspectionUploadTrackerV3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout_* attributes against
    // and drops them; the result is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectionUploadTrackerV3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated root and not the parent, while still
    // using parent to build the root's layout params; attaching is then done by hand.
    // attachToParent set to true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_inspection_upload_tracker_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectionUploadTrackerV3Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set, for the error below.
    int id;
    missingId: {
      // The fourteen lookups run in this order and stop at the first null, so when several views
      // are missing only the earliest one here is reported. findChildViewById searches below
      // rootView, not rootView itself.
      id = R.id.btn_get_signature;
      Button btnGetSignature = ViewBindings.findChildViewById(rootView, id);
      if (btnGetSignature == null) {
        break missingId;
      }

      id = R.id.clearSignBtn;
      Button clearSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSignBtn == null) {
        break missingId;
      }

      id = R.id.deleteProgressIndicatorHolder;
      LinearLayout deleteProgressIndicatorHolder = ViewBindings.findChildViewById(rootView, id);
      if (deleteProgressIndicatorHolder == null) {
        break missingId;
      }

      id = R.id.doneSignBtn;
      Button doneSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneSignBtn == null) {
        break missingId;
      }

      id = R.id.get_sign_parent;
      LinearLayout getSignParent = ViewBindings.findChildViewById(rootView, id);
      if (getSignParent == null) {
        break missingId;
      }

      id = R.id.progressHotspotDelete;
      ProgressBar progressHotspotDelete = ViewBindings.findChildViewById(rootView, id);
      if (progressHotspotDelete == null) {
        break missingId;
      }

      id = R.id.show_sign_parent;
      LinearLayout showSignParent = ViewBindings.findChildViewById(rootView, id);
      if (showSignParent == null) {
        break missingId;
      }

      id = R.id.signatureActions;
      LinearLayout signatureActions = ViewBindings.findChildViewById(rootView, id);
      if (signatureActions == null) {
        break missingId;
      }

      id = R.id.signatureParent;
      RelativeLayout signatureParent = ViewBindings.findChildViewById(rootView, id);
      if (signatureParent == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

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

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here, and only after all fourteen lookups have passed.
      return new ActivityInspectionUploadTrackerV3Binding((RelativeLayout) rootView, btnGetSignature,
          clearSignBtn, deleteProgressIndicatorHolder, doneSignBtn, getSignParent,
          progressHotspotDelete, showSignParent, signatureActions, signatureParent, signatureView,
          toolbarTitle, topBarUploadStatus, uploadItemList, uploadStatustoolBar);
    }
    // getResourceName gives the full package:type/entry form, so a missing clear button yields a
    // message ending in id/clearSignBtn instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
