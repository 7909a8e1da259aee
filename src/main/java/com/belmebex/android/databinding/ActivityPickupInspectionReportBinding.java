/*
 * Gives typed access to the views of layout activity_pickup_inspection_report. The layout's root
 * is a LinearLayout, and it has fourteen required children: two RecyclerViews, four ImageButtons,
 * seven TextViews, a Toolbar and an AppBarLayout. Inflate creates the tree and hands its root to
 * bind. Bind looks up every child in turn and either constructs the binding or throws on the first
 * ID it cannot find. Once built, the object only exposes these references; the class has no other
 * state or behaviour.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

/**
 * Final and implementing ViewBinding, so code written against that interface can get the root
 * without knowing this class.
 */
public final class ActivityPickupInspectionReportBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot exposes it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is assigned only in the constructor with a value bind has
   * already checked for null.
   */
  @NonNull
  public final RecyclerView custReportRecyclerView;

  @NonNull
  public final ImageButton leftScrollCust;

  @NonNull
  public final ImageButton leftScrollLoaner;

  @NonNull
  public final TextView loanerCustAddress;

  @NonNull
  public final TextView loanerCustomerName;

  @NonNull
  public final RecyclerView loanerReportRecyclerView;

  @NonNull
  public final TextView noLoanerReport;

  @NonNull
  public final TextView noVehicleReport;

  @NonNull
  public final Toolbar pdoInspectionReportToolbar;

  @NonNull
  public final ImageButton rightScrollCust;

  @NonNull
  public final ImageButton rightScrollLoaner;

  @NonNull
  public final AppBarLayout toolbarPdoInspectionReport;

  @NonNull
  public final TextView vehicleCustAddress;

  @NonNull
  public final TextView vehicleCustomerName;

  /**
   * Reachable only from bind, so all fifteen arguments are non-null by the time it runs.
   */
  private ActivityPickupInspectionReportBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView custReportRecyclerView, @NonNull ImageButton leftScrollCust,
      @NonNull ImageButton leftScrollLoaner, @NonNull TextView loanerCustAddress,
      @NonNull TextView loanerCustomerName, @NonNull RecyclerView loanerReportRecyclerView,
      @NonNull TextView noLoanerReport, @NonNull TextView noVehicleReport,
      @NonNull Toolbar pdoInspectionReportToolbar, @NonNull ImageButton rightScrollCust,
      @NonNull ImageButton rightScrollLoaner, @NonNull AppBarLayout toolbarPdoInspectionReport,
      @NonNull TextView vehicleCustAddress, @NonNull TextView vehicleCustomerName) {
    this.rootView = rootView;
    this.custReportRecyclerView = custReportRecyclerView;
    this.leftScrollCust = leftScrollCust;
    this.leftScrollLoaner = leftScrollLoaner;
    this.loanerCustAddress = loanerCustAddress;
    this.loanerCustomerName = loanerCustomerName;
    this.loanerReportRecyclerView = loanerReportRecyclerView;
    this.noLoanerReport = noLoanerReport;
    this.noVehicleReport = noVehicleReport;
    this.pdoInspectionReportToolbar = pdoInspectionReportToolbar;
    this.rightScrollCust = rightScrollCust;
    this.rightScrollLoaner = rightScrollLoaner;
    this.toolbarPdoInspectionReport = toolbarPdoInspectionReport;
    this.vehicleCustAddress = vehicleCustAddress;
    this.vehicleCustomerName = vehicleCustomerName;
  }

  /**
   * Returns the same root instance on every call and does no further lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place the returned root.
   */
  @NonNull
  public static ActivityPickupInspectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so that the value passed to bind is the layout root,
   * not the parent that LayoutInflater would return when attaching. Attaching is then done with
   * addView, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPickupInspectionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pickup_inspection_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; any other view type fails the cast
   * before the constructor call with ClassCastException.
   */
  @NonNull
  public static ActivityPickupInspectionReportBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Every lookup stores its ID in id before searching, so a break leaves id naming the one view
    // that was not found. With fourteen lookups in field order, a tree missing both noLoanerReport
    // and vehicleCustomerName reports noLoanerReport, the earlier one.
    missingId: {
      id = R.id.custReportRecyclerView;
      RecyclerView custReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (custReportRecyclerView == null) {
        break missingId;
      }

      id = R.id.leftScrollCust;
      ImageButton leftScrollCust = ViewBindings.findChildViewById(rootView, id);
      if (leftScrollCust == null) {
        break missingId;
      }

      id = R.id.leftScrollLoaner;
      ImageButton leftScrollLoaner = ViewBindings.findChildViewById(rootView, id);
      if (leftScrollLoaner == null) {
        break missingId;
      }

      id = R.id.loanerCustAddress;
      TextView loanerCustAddress = ViewBindings.findChildViewById(rootView, id);
      if (loanerCustAddress == null) {
        break missingId;
      }

      id = R.id.loanerCustomerName;
      TextView loanerCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (loanerCustomerName == null) {
        break missingId;
      }

      id = R.id.loanerReportRecyclerView;
      RecyclerView loanerReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (loanerReportRecyclerView == null) {
        break missingId;
      }

      id = R.id.noLoanerReport;
      TextView noLoanerReport = ViewBindings.findChildViewById(rootView, id);
      if (noLoanerReport == null) {
        break missingId;
      }

      id = R.id.noVehicleReport;
      TextView noVehicleReport = ViewBindings.findChildViewById(rootView, id);
      if (noVehicleReport == null) {
        break missingId;
      }

      // The resource name pdo_inspection_report_toolbar differs in form from the field name, and
      // error messages use the resource name.
      id = R.id.pdo_inspection_report_toolbar;
      Toolbar pdoInspectionReportToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdoInspectionReportToolbar == null) {
        break missingId;
      }

      id = R.id.rightScrollCust;
      ImageButton rightScrollCust = ViewBindings.findChildViewById(rootView, id);
      if (rightScrollCust == null) {
        break missingId;
      }

      id = R.id.rightScrollLoaner;
      ImageButton rightScrollLoaner = ViewBindings.findChildViewById(rootView, id);
      if (rightScrollLoaner == null) {
        break missingId;
      }

      // Here the resource ID and the field share the same name, unlike the toolbar above.
      id = R.id.toolbarPdoInspectionReport;
      AppBarLayout toolbarPdoInspectionReport = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPdoInspectionReport == null) {
        break missingId;
      }

      id = R.id.vehicleCustAddress;
      TextView vehicleCustAddress = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCustAddress == null) {
        break missingId;
      }

      id = R.id.vehicleCustomerName;
      TextView vehicleCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (vehicleCustomerName == null) {
        break missingId;
      }

      // Only reached after all fourteen lookups succeeded, so no argument is null.
      return new ActivityPickupInspectionReportBinding((LinearLayout) rootView,
          custReportRecyclerView, leftScrollCust, leftScrollLoaner, loanerCustAddress,
          loanerCustomerName, loanerReportRecyclerView, noLoanerReport, noVehicleReport,
          pdoInspectionReportToolbar, rightScrollCust, rightScrollLoaner, toolbarPdoInspectionReport,
          vehicleCustAddress, vehicleCustomerName);
    }
    // The numeric ID is resolved to a readable name such as
    // com.belmebex.android:id/custReportRecyclerView before it goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException stops construction rather than leaving a null in a field that
    // is marked non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
