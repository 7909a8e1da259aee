/*
 * Gives typed access to the past_walkarounds_view_v4 layout: its root LinearLayout plus eight
 * children found by id. Either inflate overload builds the tree and hands its root to bind. bind
 * checks each required child in a fixed order and either returns a fully filled binding or throws
 * naming the first absent id. The fields are final, so one binding stays tied to the one view tree
 * it was built from, and getRoot returns that tree's root.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class PastWalkaroundsViewV4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelMsgBtn;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView inspectionDate;

  /**
   * Alias of the root view, filled in bind by a cast instead of an id lookup.
   */
  @NonNull
  public final LinearLayout pastWalkaroundParentV4;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final TextView roNumber;

  @NonNull
  public final Button sendReport;

  /**
   * Found by id, so unlike pastWalkaroundParentV4 it is a LinearLayout nested inside the root, not
   * the root itself.
   */
  @NonNull
  public final LinearLayout sendReportParent;

  @NonNull
  public final TextView vehicleDetails;

  private PastWalkaroundsViewV4Binding(@NonNull LinearLayout rootView,
      @NonNull Button cancelMsgBtn, @NonNull TextView customerName,
      @NonNull TextView inspectionDate, @NonNull LinearLayout pastWalkaroundParentV4,
      @NonNull ImageView reportImage, @NonNull TextView roNumber, @NonNull Button sendReport,
      @NonNull LinearLayout sendReportParent, @NonNull TextView vehicleDetails) {
    this.rootView = rootView;
    this.cancelMsgBtn = cancelMsgBtn;
    this.customerName = customerName;
    this.inspectionDate = inspectionDate;
    this.pastWalkaroundParentV4 = pastWalkaroundParentV4;
    this.reportImage = reportImage;
    this.roNumber = roNumber;
    this.sendReport = sendReport;
    this.sendReportParent = sendReportParent;
    this.vehicleDetails = vehicleDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastWalkaroundsViewV4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means layout_* attributes on the layout's root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastWalkaroundsViewV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; attaching happens below on request, and
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.past_walkarounds_view_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastWalkaroundsViewV4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order cancelMsgBtn, customerName, inspectionDate, reportImage, roNumber,
    // sendReport, sendReportParent, vehicleDetails; when several are absent, only the first in
    // this order is reported.
    missingId: {
      id = R.id.cancelMsgBtn;
      Button cancelMsgBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelMsgBtn == null) {
        break missingId;
      }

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

      // This cast comes before the reportImage lookup, so a non-LinearLayout root throws
      // ClassCastException before any missing later child is reported.
      LinearLayout pastWalkaroundParentV4 = (LinearLayout) rootView;

      id = R.id.reportImage;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.roNumber;
      TextView roNumber = ViewBindings.findChildViewById(rootView, id);
      if (roNumber == null) {
        break missingId;
      }

      id = R.id.sendReport;
      Button sendReport = ViewBindings.findChildViewById(rootView, id);
      if (sendReport == null) {
        break missingId;
      }

      id = R.id.sendReportParent;
      LinearLayout sendReportParent = ViewBindings.findChildViewById(rootView, id);
      if (sendReportParent == null) {
        break missingId;
      }

      id = R.id.vehicleDetails;
      TextView vehicleDetails = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetails == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which keeps the @NonNull promise on each
      // public field.
      return new PastWalkaroundsViewV4Binding((LinearLayout) rootView, cancelMsgBtn, customerName,
          inspectionDate, pastWalkaroundParentV4, reportImage, roNumber, sendReport, sendReportParent, vehicleDetails);
    }
    // Example: with roNumber absent but the earlier five present, id equals R.id.roNumber and the
    // message ends in ":id/roNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
