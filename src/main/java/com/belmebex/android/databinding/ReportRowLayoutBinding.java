/*
 * Gives typed access to the report_row_layout views. inflate builds the tree and bind finds two
 * TextViews, an ImageView and an ImageButton by id. bind wraps them with the LinearLayout root in
 * a holder whose final fields are never null. When a view is absent, bind throws an exception
 * naming its id instead of returning.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class ReportRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inspectionDate;

  @NonNull
  public final TextView oldVehicleDetail;

  @NonNull
  public final ImageView reportImage;

  /**
   * Must be an ImageButton; a plain ImageView under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageButton sendInspectionReport;

  private ReportRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inspectionDate, @NonNull TextView oldVehicleDetail,
      @NonNull ImageView reportImage, @NonNull ImageButton sendInspectionReport) {
    this.rootView = rootView;
    this.inspectionDate = inspectionDate;
    this.oldVehicleDetail = oldVehicleDetail;
    this.reportImage = reportImage;
    this.sendInspectionReport = sendInspectionReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root pick up the parent's LayoutParams
    // while the returned view stays the row itself.
    View root = inflater.inflate(R.layout.report_row_layout, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportRowLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first absent view. If reportImage and sendInspectionReport are both
    // absent, the search ends at reportImage, id holds R.id.reportImage, and the exception names
    // only that view.
    missingId: {
      id = R.id.inspectionDate;
      TextView inspectionDate = ViewBindings.findChildViewById(rootView, id);
      if (inspectionDate == null) {
        break missingId;
      }

      id = R.id.oldVehicleDetail;
      TextView oldVehicleDetail = ViewBindings.findChildViewById(rootView, id);
      if (oldVehicleDetail == null) {
        break missingId;
      }

      id = R.id.reportImage;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.sendInspectionReport;
      ImageButton sendInspectionReport = ViewBindings.findChildViewById(rootView, id);
      if (sendInspectionReport == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // children were found.
      return new ReportRowLayoutBinding((LinearLayout) rootView, inspectionDate, oldVehicleDetail,
          reportImage, sendInspectionReport);
    }
    // The resource name of the id left by the break becomes the message, such as one ending in
    // id/reportImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
