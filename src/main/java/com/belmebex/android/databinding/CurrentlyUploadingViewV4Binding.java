/*
 * Binds the views of the currently_uploading_view_v4 layout to typed final fields under a
 * LinearLayout root: text views, a progress bar with its text, an image, a button and their
 * containers. Either inflate overload inflates the layout and hands the root to bind. bind looks
 * up each required child by ID in a fixed order and throws a NullPointerException naming the first
 * one that is absent, so any returned instance has every field set. The root is also stored as
 * currentlyUploadingV4.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class CurrentlyUploadingViewV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout circularProgressBar;

  @NonNull
  public final RelativeLayout controlUploadState;

  /**
   * Same object as rootView, taken from the root rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout currentlyUploadingV4;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView inspectionDate;

  /**
   * Here the progressBar ID is bound as a ProgressBar, while the camera container binds an ID of
   * the same name as a RelativeLayout. Each layout must keep its own class for that ID.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final Button sendReport;

  @NonNull
  public final LinearLayout sendReportParent;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView uploadStatus;

  @NonNull
  public final TextView vehicleDetails;

  /**
   * Stores the views without checks; only bind calls it, after every lookup has succeeded.
   */
  private CurrentlyUploadingViewV4Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout circularProgressBar, @NonNull RelativeLayout controlUploadState,
      @NonNull LinearLayout currentlyUploadingV4, @NonNull TextView customerName,
      @NonNull TextView inspectionDate, @NonNull ProgressBar progressBar,
      @NonNull ImageView reportImage, @NonNull Button sendReport,
      @NonNull LinearLayout sendReportParent, @NonNull TextView txtProgress,
      @NonNull TextView uploadStatus, @NonNull TextView vehicleDetails) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.controlUploadState = controlUploadState;
    this.currentlyUploadingV4 = currentlyUploadingV4;
    this.customerName = customerName;
    this.inspectionDate = inspectionDate;
    this.progressBar = progressBar;
    this.reportImage = reportImage;
    this.sendReport = sendReport;
    this.sendReportParent = sendReportParent;
    this.txtProgress = txtProgress;
    this.uploadStatus = uploadStatus;
    this.vehicleDetails = vehicleDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentlyUploadingViewV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentlyUploadingViewV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only supplies layout parameters and the new root is returned.
    // Attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.currently_uploading_view_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentlyUploadingViewV4Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several views are missing, the message names the
    // earliest one; for example, circularProgressBar is reported before vehicleDetails.
    missingId: {
      id = R.id.circularProgressBar;
      RelativeLayout circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.controlUploadState;
      RelativeLayout controlUploadState = ViewBindings.findChildViewById(rootView, id);
      if (controlUploadState == null) {
        break missingId;
      }

      // The root cast sits between lookups. A missing circularProgressBar or controlUploadState is
      // reported first, but a root that is not a LinearLayout throws ClassCastException before
      // customerName is checked.
      LinearLayout currentlyUploadingV4 = (LinearLayout) rootView;

      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.inspectionDate;
      TextView inspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (inspectionDate == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reportImage;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.sendReport;
      Button sendReport = ViewBindings.findChildViewById(rootView, id);
      if (sendReport == null) {
        break missingId;
      }

      // A view with the right ID but another class, such as a sendReportParent that is not a
      // LinearLayout, fails at the cast with ClassCastException instead of reaching the
      // missing-view path.
      id = R.id.sendReportParent;
      LinearLayout sendReportParent = ViewBindings.findChildViewById(rootView, id);
      if (sendReportParent == null) {
        break missingId;
      }

      id = R.id.txtProgress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.uploadStatus;
      TextView uploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (uploadStatus == null) {
        break missingId;
      }

      id = R.id.vehicleDetails;
      TextView vehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetails == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as currentlyUploadingV4.
      return new CurrentlyUploadingViewV4Binding((LinearLayout) rootView, circularProgressBar,
          controlUploadState, currentlyUploadingV4, customerName, inspectionDate, progressBar,
          reportImage, sendReport, sendReportParent, txtProgress, uploadStatus, vehicleDetails);
    }
    // At the break, id still holds the ID being searched, and getResourceName supplies its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
