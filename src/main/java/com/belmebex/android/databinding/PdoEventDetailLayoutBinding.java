/*
 * Gives typed access to the pdo_event_detail_layout tree, whose root is a RelativeLayout. The
 * inflate overloads build the tree and pass it to bind. bind looks up every child below in a fixed
 * order and stops at the first one that is missing, so a returned binding always has every field
 * non-null. The root is reached twice: through the private rootView used by getRoot and through
 * the public pdoTripsListParent. Ids written with underscores, such as pdo_custAddress, appear
 * here as camel-case fields such as pdoCustAddress.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

public final class PdoEventDetailLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower RelativeLayout type, so callers need no cast to use
   * RelativeLayout methods.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button assignToMeBtn;

  @NonNull
  public final ImageView cancelCompeleteImage;

  /**
   * Looked up by id as a LinearLayout; a view with this id of another type makes bind fail with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout cancelCompeleteParent;

  @NonNull
  public final TextView leaveBy;

  @NonNull
  public final LinearLayout leaveByHolder;

  @NonNull
  public final ImageView pdoAddressIcon;

  @NonNull
  public final TextView pdoCustAddress;

  @NonNull
  public final TextView pdoCustomerName;

  @NonNull
  public final Button pdoDeleteTrip;

  @NonNull
  public final TextView pdoLeaveTimeFormat;

  @NonNull
  public final TextView pdoPrimaryDriver;

  @NonNull
  public final TextView pdoRideType;

  @NonNull
  public final LinearLayout pdoRightIndicator;

  @NonNull
  public final TextView pdoSecondaryDriver;

  @NonNull
  public final TextView pdoSecondaryDriverLabel;

  @NonNull
  public final Button pdoStartTrip;

  @NonNull
  public final LinearLayout pdoSwipeActions;

  @NonNull
  public final TextView pdoTripApptLabel;

  @NonNull
  public final TextView pdoTripLeaveLabel;

  @NonNull
  public final TextView pdoTripTime;

  @NonNull
  public final TextView pdoTripTimeFormat;

  @NonNull
  public final ImageView pdoTripTypeIcon;

  /**
   * Typed only as View, so any view class with this id is accepted, and callers get only the
   * methods of View.
   */
  @NonNull
  public final View pdoTripTypeIcon1;

  /**
   * Same as pdoTripTypeIcon1: a plain View found by id, with no check on its concrete class.
   */
  @NonNull
  public final View pdoTripTypeIcon2;

  /**
   * The root itself, not a child: bind assigns it from rootView, so it and getRoot refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout pdoTripsListParent;

  @NonNull
  public final LinearLayout secondaryDriverPanel;

  /**
   * Private, so the only way to get an instance is through bind, which checks every argument
   * first.
   */
  private PdoEventDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button assignToMeBtn, @NonNull ImageView cancelCompeleteImage,
      @NonNull LinearLayout cancelCompeleteParent, @NonNull TextView leaveBy,
      @NonNull LinearLayout leaveByHolder, @NonNull ImageView pdoAddressIcon,
      @NonNull TextView pdoCustAddress, @NonNull TextView pdoCustomerName,
      @NonNull Button pdoDeleteTrip, @NonNull TextView pdoLeaveTimeFormat,
      @NonNull TextView pdoPrimaryDriver, @NonNull TextView pdoRideType,
      @NonNull LinearLayout pdoRightIndicator, @NonNull TextView pdoSecondaryDriver,
      @NonNull TextView pdoSecondaryDriverLabel, @NonNull Button pdoStartTrip,
      @NonNull LinearLayout pdoSwipeActions, @NonNull TextView pdoTripApptLabel,
      @NonNull TextView pdoTripLeaveLabel, @NonNull TextView pdoTripTime,
      @NonNull TextView pdoTripTimeFormat, @NonNull ImageView pdoTripTypeIcon,
      @NonNull View pdoTripTypeIcon1, @NonNull View pdoTripTypeIcon2,
      @NonNull RelativeLayout pdoTripsListParent, @NonNull LinearLayout secondaryDriverPanel) {
    this.rootView = rootView;
    this.assignToMeBtn = assignToMeBtn;
    this.cancelCompeleteImage = cancelCompeleteImage;
    this.cancelCompeleteParent = cancelCompeleteParent;
    this.leaveBy = leaveBy;
    this.leaveByHolder = leaveByHolder;
    this.pdoAddressIcon = pdoAddressIcon;
    this.pdoCustAddress = pdoCustAddress;
    this.pdoCustomerName = pdoCustomerName;
    this.pdoDeleteTrip = pdoDeleteTrip;
    this.pdoLeaveTimeFormat = pdoLeaveTimeFormat;
    this.pdoPrimaryDriver = pdoPrimaryDriver;
    this.pdoRideType = pdoRideType;
    this.pdoRightIndicator = pdoRightIndicator;
    this.pdoSecondaryDriver = pdoSecondaryDriver;
    this.pdoSecondaryDriverLabel = pdoSecondaryDriverLabel;
    this.pdoStartTrip = pdoStartTrip;
    this.pdoSwipeActions = pdoSwipeActions;
    this.pdoTripApptLabel = pdoTripApptLabel;
    this.pdoTripLeaveLabel = pdoTripLeaveLabel;
    this.pdoTripTime = pdoTripTime;
    this.pdoTripTimeFormat = pdoTripTimeFormat;
    this.pdoTripTypeIcon = pdoTripTypeIcon;
    this.pdoTripTypeIcon1 = pdoTripTypeIcon1;
    this.pdoTripTypeIcon2 = pdoTripTypeIcon2;
    this.pdoTripsListParent = pdoTripsListParent;
    this.secondaryDriverPanel = secondaryDriverPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdoEventDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_* attributes have nothing to be resolved against, so
    // the list or container that later adds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdoEventDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout parameters, and the addView
    // below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.pdo_event_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path from inflation ends in bind, so a layout edited to drop or rename a required id
    // fails here at once instead of later at first use.
    return bind(root);
  }

  /**
   * Works on any root, whether inflated here, by a list adapter, or by another layout; the view
   * must be a RelativeLayout holding all required children.
   */
  @NonNull
  public static PdoEventDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so when the block is left early id names
      // exactly the view that was not found.
      id = R.id.assignToMeBtn;
      Button assignToMeBtn = ViewBindings.findChildViewById(rootView, id);
      if (assignToMeBtn == null) {
        break missingId;
      }

      id = R.id.cancelCompeleteImage;
      ImageView cancelCompeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelCompeleteImage == null) {
        break missingId;
      }

      id = R.id.cancelCompeleteParent;
      LinearLayout cancelCompeleteParent = ViewBindings.findChildViewById(rootView, id);
      if (cancelCompeleteParent == null) {
        break missingId;
      }

      id = R.id.leaveBy;
      TextView leaveBy = ViewBindings.findChildViewById(rootView, id);
      if (leaveBy == null) {
        break missingId;
      }

      id = R.id.leaveByHolder;
      LinearLayout leaveByHolder = ViewBindings.findChildViewById(rootView, id);
      if (leaveByHolder == null) {
        break missingId;
      }

      // From here the resource ids carry a pdo_ prefix with an underscore, while their fields drop
      // the underscore and capitalise the next letter.
      id = R.id.pdo_addressIcon;
      ImageView pdoAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdoAddressIcon == null) {
        break missingId;
      }

      id = R.id.pdo_custAddress;
      TextView pdoCustAddress = ViewBindings.findChildViewById(rootView, id);
      if (pdoCustAddress == null) {
        break missingId;
      }

      id = R.id.pdo_customerName;
      TextView pdoCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (pdoCustomerName == null) {
        break missingId;
      }

      id = R.id.pdo_deleteTrip;
      Button pdoDeleteTrip = ViewBindings.findChildViewById(rootView, id);
      if (pdoDeleteTrip == null) {
        break missingId;
      }

      id = R.id.pdo_leaveTimeFormat;
      TextView pdoLeaveTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (pdoLeaveTimeFormat == null) {
        break missingId;
      }

      id = R.id.pdo_primaryDriver;
      TextView pdoPrimaryDriver = ViewBindings.findChildViewById(rootView, id);
      if (pdoPrimaryDriver == null) {
        break missingId;
      }

      // The id is pdo_RideType with a capital R, but the field is pdoRideType; the mapping
      // lowercases nothing after the prefix except through the field's own naming.
      id = R.id.pdo_RideType;
      TextView pdoRideType = ViewBindings.findChildViewById(rootView, id);
      if (pdoRideType == null) {
        break missingId;
      }

      id = R.id.pdo_rightIndicator;
      LinearLayout pdoRightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pdoRightIndicator == null) {
        break missingId;
      }

      id = R.id.pdo_secondaryDriver;
      TextView pdoSecondaryDriver = ViewBindings.findChildViewById(rootView, id);
      if (pdoSecondaryDriver == null) {
        break missingId;
      }

      id = R.id.pdo_secondaryDriverLabel;
      TextView pdoSecondaryDriverLabel = ViewBindings.findChildViewById(rootView, id);
      if (pdoSecondaryDriverLabel == null) {
        break missingId;
      }

      id = R.id.pdo_startTrip;
      Button pdoStartTrip = ViewBindings.findChildViewById(rootView, id);
      if (pdoStartTrip == null) {
        break missingId;
      }

      id = R.id.pdo_swipeActions;
      LinearLayout pdoSwipeActions = ViewBindings.findChildViewById(rootView, id);
      if (pdoSwipeActions == null) {
        break missingId;
      }

      id = R.id.pdo_tripApptLabel;
      TextView pdoTripApptLabel = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripApptLabel == null) {
        break missingId;
      }

      id = R.id.pdo_tripLeaveLabel;
      TextView pdoTripLeaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripLeaveLabel == null) {
        break missingId;
      }

      id = R.id.pdo_tripTime;
      TextView pdoTripTime = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripTime == null) {
        break missingId;
      }

      id = R.id.pdo_tripTimeFormat;
      TextView pdoTripTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripTimeFormat == null) {
        break missingId;
      }

      id = R.id.pdo_tripTypeIcon;
      ImageView pdoTripTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripTypeIcon == null) {
        break missingId;
      }

      // A View-typed lookup never fails on type, only on absence, so this and the next check only
      // guard that the id exists.
      id = R.id.pdo_tripTypeIcon1;
      View pdoTripTypeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripTypeIcon1 == null) {
        break missingId;
      }

      id = R.id.pdo_tripTypeIcon2;
      View pdoTripTypeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripTypeIcon2 == null) {
        break missingId;
      }

      // The cast sits before the last lookup, so a non-RelativeLayout root throws
      // ClassCastException even if secondaryDriverPanel is also missing.
      RelativeLayout pdoTripsListParent = (RelativeLayout) rootView;

      // Last check in the chain; passing it means all required children were found.
      id = R.id.secondaryDriverPanel;
      LinearLayout secondaryDriverPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDriverPanel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly; several
      // parameters share a type, so a swap would compile but bind the wrong views.
      return new PdoEventDetailLayoutBinding((RelativeLayout) rootView, assignToMeBtn,
          cancelCompeleteImage, cancelCompeleteParent, leaveBy, leaveByHolder, pdoAddressIcon,
          pdoCustAddress, pdoCustomerName, pdoDeleteTrip, pdoLeaveTimeFormat, pdoPrimaryDriver,
          pdoRideType, pdoRightIndicator, pdoSecondaryDriver, pdoSecondaryDriverLabel, pdoStartTrip,
          pdoSwipeActions, pdoTripApptLabel, pdoTripLeaveLabel, pdoTripTime, pdoTripTimeFormat,
          pdoTripTypeIcon, pdoTripTypeIcon1, pdoTripTypeIcon2, pdoTripsListParent,
          secondaryDriverPanel);
    }
    // Example: if pdo_deleteTrip alone is missing, the first eight lookups pass, id holds
    // R.id.pdo_deleteTrip, and the message ends in ":id/pdo_deleteTrip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
