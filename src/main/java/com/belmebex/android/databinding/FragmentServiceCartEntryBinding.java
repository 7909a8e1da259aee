/*
 * Binds the service cart entry layout, rooted in a FrameLayout, to typed fields. These cover
 * customer and vehicle text, scan, record and upload buttons, and two progress widgets. inflate
 * leads to bind, which checks fourteen required children in field order and throws on the first
 * absent one. The private constructor therefore receives only non-null views.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class FragmentServiceCartEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView custName;

  @NonNull
  public final TextView inspectionBy;

  /**
   * A RelativeLayout, distinct from progressSpinner, which holds the ProgressBar; the two are
   * looked up under separate ids.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final ImageButton qrScanBtn;

  @NonNull
  public final Button recordBtn;

  @NonNull
  public final TextView roNumber;

  @NonNull
  public final TextView tagNumber;

  @NonNull
  public final Button uploadBtn;

  /**
   * Its close button is a separate child, uploadResumeParentCloseBtn, looked up by its own id
   * against the whole root. Both must exist somewhere under the root.
   */
  @NonNull
  public final RelativeLayout uploadResumeParent;

  @NonNull
  public final ImageButton uploadResumeParentCloseBtn;

  @NonNull
  public final Button uploadTrackerBtn;

  @NonNull
  public final TextView vehDetails;

  @NonNull
  public final TextView vehVin;

  /**
   * bind supplies arguments in field order. Many share TextView or Button, so a reordered call
   * compiles but binds the wrong views.
   */
  private FragmentServiceCartEntryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView custName, @NonNull TextView inspectionBy,
      @NonNull RelativeLayout progressBar, @NonNull ProgressBar progressSpinner,
      @NonNull ImageButton qrScanBtn, @NonNull Button recordBtn, @NonNull TextView roNumber,
      @NonNull TextView tagNumber, @NonNull Button uploadBtn,
      @NonNull RelativeLayout uploadResumeParent,
      @NonNull ImageButton uploadResumeParentCloseBtn, @NonNull Button uploadTrackerBtn,
      @NonNull TextView vehDetails, @NonNull TextView vehVin) {
    this.rootView = rootView;
    this.custName = custName;
    this.inspectionBy = inspectionBy;
    this.progressBar = progressBar;
    this.progressSpinner = progressSpinner;
    this.qrScanBtn = qrScanBtn;
    this.recordBtn = recordBtn;
    this.roNumber = roNumber;
    this.tagNumber = tagNumber;
    this.uploadBtn = uploadBtn;
    this.uploadResumeParent = uploadResumeParent;
    this.uploadResumeParentCloseBtn = uploadResumeParentCloseBtn;
    this.uploadTrackerBtn = uploadTrackerBtn;
    this.vehDetails = vehDetails;
    this.vehVin = vehVin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceCartEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceCartEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the FrameLayout root, not parent. When
    // parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_service_cart_entry, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with null it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceCartEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing child view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the error path, where the id
    // variable names the lookup that failed.
    missingId: {
      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.inspection_by;
      TextView inspectionBy = ViewBindings.findChildViewById(rootView, id);
      if (inspectionBy == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressSpinner;
      // A view under this id that is not a ProgressBar throws ClassCastException at this
      // assignment rather than being reported as missing.
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.qr_scan_btn;
      ImageButton qrScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrScanBtn == null) {
        break missingId;
      }

      id = R.id.recordBtn;
      Button recordBtn = ViewBindings.findChildViewById(rootView, id);
      if (recordBtn == null) {
        break missingId;
      }

      id = R.id.ro_number;
      TextView roNumber = ViewBindings.findChildViewById(rootView, id);
      if (roNumber == null) {
        break missingId;
      }

      id = R.id.tag_number;
      TextView tagNumber = ViewBindings.findChildViewById(rootView, id);
      if (tagNumber == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      Button uploadBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      id = R.id.uploadResumeParent;
      RelativeLayout uploadResumeParent = ViewBindings.findChildViewById(rootView, id);
      if (uploadResumeParent == null) {
        break missingId;
      }

      id = R.id.uploadResumeParentCloseBtn;
      ImageButton uploadResumeParentCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadResumeParentCloseBtn == null) {
        break missingId;
      }

      id = R.id.uploadTrackerBtn;
      Button uploadTrackerBtn = ViewBindings.findChildViewById(rootView, id);
      if (uploadTrackerBtn == null) {
        break missingId;
      }

      id = R.id.veh_details;
      TextView vehDetails = ViewBindings.findChildViewById(rootView, id);
      if (vehDetails == null) {
        break missingId;
      }

      id = R.id.veh_vin;
      TextView vehVin = ViewBindings.findChildViewById(rootView, id);
      if (vehVin == null) {
        break missingId;
      }

      // The root cast to FrameLayout runs last, so a root of another class passes all lookups and
      // then throws ClassCastException.
      return new FragmentServiceCartEntryBinding((FrameLayout) rootView, custName, inspectionBy,
          progressBar, progressSpinner, qrScanBtn, recordBtn, roNumber, tagNumber, uploadBtn,
          uploadResumeParent, uploadResumeParentCloseBtn, uploadTrackerBtn, vehDetails, vehVin);
    }
    // For instance, if vehVin is the only absent child, thirteen lookups succeed and the message
    // carries the resource name of R.id.veh_vin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
