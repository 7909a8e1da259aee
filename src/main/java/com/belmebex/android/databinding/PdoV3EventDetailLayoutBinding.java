/*
 * Binds the views of the pdo_v3_event_detail_layout resource to typed final fields, so callers can
 * reach its buttons, labels, icons and panels without repeated id lookups. Instances come only
 * from the static factories. inflate builds the view tree and then delegates to bind, while bind
 * works on a root that is already inflated. bind looks up each required child in a fixed order and
 * throws on the first one that is absent, so every field of a returned binding is non-null. The
 * RelativeLayout root is exposed both through getRoot and through pdoTripsListParent.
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

/**
 * Holds view references only: every field is assigned once in the private constructor and never
 * changed afterwards.
 */
public final class PdoV3EventDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind also stores this same object as
   * pdoTripsListParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button assignToMeBtn;

  @NonNull
  public final ImageView cancelCompeleteImage;

  @NonNull
  public final LinearLayout cancelCompeleteParent;

  @NonNull
  public final LinearLayout dealerNameHolder;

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
  public final ImageView pdoDealerIcon;

  @NonNull
  public final TextView pdoDealerName;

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
   * Typed as a plain View rather than ImageView, so callers get only View methods here unless they
   * cast.
   */
  @NonNull
  public final View pdoTripTypeIcon1;

  /**
   * Also typed as a plain View, like pdoTripTypeIcon1.
   */
  @NonNull
  public final View pdoTripTypeIcon2;

  /**
   * Not found by a child lookup: bind fills it with the root view itself, so it is the same object
   * that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout pdoTripsListParent;

  @NonNull
  public final LinearLayout secondaryDriverPanel;

  /**
   * Private, so the only caller is bind, which has already rejected any null view before passing
   * them all here in declaration order.
   */
  private PdoV3EventDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button assignToMeBtn, @NonNull ImageView cancelCompeleteImage,
      @NonNull LinearLayout cancelCompeleteParent, @NonNull LinearLayout dealerNameHolder,
      @NonNull TextView leaveBy, @NonNull LinearLayout leaveByHolder,
      @NonNull ImageView pdoAddressIcon, @NonNull TextView pdoCustAddress,
      @NonNull TextView pdoCustomerName, @NonNull ImageView pdoDealerIcon,
      @NonNull TextView pdoDealerName, @NonNull Button pdoDeleteTrip,
      @NonNull TextView pdoLeaveTimeFormat, @NonNull TextView pdoPrimaryDriver,
      @NonNull TextView pdoRideType, @NonNull LinearLayout pdoRightIndicator,
      @NonNull TextView pdoSecondaryDriver, @NonNull TextView pdoSecondaryDriverLabel,
      @NonNull Button pdoStartTrip, @NonNull LinearLayout pdoSwipeActions,
      @NonNull TextView pdoTripApptLabel, @NonNull TextView pdoTripLeaveLabel,
      @NonNull TextView pdoTripTime, @NonNull TextView pdoTripTimeFormat,
      @NonNull ImageView pdoTripTypeIcon, @NonNull View pdoTripTypeIcon1,
      @NonNull View pdoTripTypeIcon2, @NonNull RelativeLayout pdoTripsListParent,
      @NonNull LinearLayout secondaryDriverPanel) {
    this.rootView = rootView;
    this.assignToMeBtn = assignToMeBtn;
    this.cancelCompeleteImage = cancelCompeleteImage;
    this.cancelCompeleteParent = cancelCompeleteParent;
    this.dealerNameHolder = dealerNameHolder;
    this.leaveBy = leaveBy;
    this.leaveByHolder = leaveByHolder;
    this.pdoAddressIcon = pdoAddressIcon;
    this.pdoCustAddress = pdoCustAddress;
    this.pdoCustomerName = pdoCustomerName;
    this.pdoDealerIcon = pdoDealerIcon;
    this.pdoDealerName = pdoDealerName;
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

  /**
   * Narrows the ViewBinding return type to RelativeLayout, the type that bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build the root's layout params from;
   * use the three-argument form when the view will go into a ViewGroup.
   */
  @NonNull
  public static PdoV3EventDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdoV3EventDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view yet; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.pdo_v3_event_detail_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, the exception is
    // thrown after root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static PdoV3EventDetailLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id kept in "id".
    int id;
    missingId: {
      // Lookups run in the order the fields are declared. For example, if pdo_dealerName were
      // absent, the ten lookups before it would succeed, id would hold R.id.pdo_dealerName at the
      // break, and the message would name that resource.
      id = R.id.assignToMeBtn;
      // findChildViewById searches the root's descendants for this id and returns null when none
      // carries it, which sends control straight to the throw after the block.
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

      id = R.id.dealerNameHolder;
      LinearLayout dealerNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameHolder == null) {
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

      id = R.id.pdo_dealerIcon;
      ImageView pdoDealerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pdoDealerIcon == null) {
        break missingId;
      }

      id = R.id.pdo_dealerName;
      TextView pdoDealerName = ViewBindings.findChildViewById(rootView, id);
      if (pdoDealerName == null) {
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

      id = R.id.pdo_tripTypeIcon1;
      // The result is taken as a plain View, so this lookup accepts whatever widget class the
      // layout uses for this id.
      View pdoTripTypeIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripTypeIcon1 == null) {
        break missingId;
      }

      id = R.id.pdo_tripTypeIcon2;
      View pdoTripTypeIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripTypeIcon2 == null) {
        break missingId;
      }

      // No lookup and no change to id here, because the root itself serves as pdoTripsListParent;
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout pdoTripsListParent = (RelativeLayout) rootView;

      id = R.id.secondaryDriverPanel;
      LinearLayout secondaryDriverPanel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDriverPanel == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the root is cast again here for the
      // private rootView field.
      return new PdoV3EventDetailLayoutBinding((RelativeLayout) rootView, assignToMeBtn,
          cancelCompeleteImage, cancelCompeleteParent, dealerNameHolder, leaveBy, leaveByHolder,
          pdoAddressIcon, pdoCustAddress, pdoCustomerName, pdoDealerIcon, pdoDealerName,
          pdoDeleteTrip, pdoLeaveTimeFormat, pdoPrimaryDriver, pdoRideType, pdoRightIndicator,
          pdoSecondaryDriver, pdoSecondaryDriverLabel, pdoStartTrip, pdoSwipeActions,
          pdoTripApptLabel, pdoTripLeaveLabel, pdoTripTime, pdoTripTimeFormat, pdoTripTypeIcon,
          pdoTripTypeIcon1, pdoTripTypeIcon2, pdoTripsListParent, secondaryDriverPanel);
    }
    // Runs only after a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially built binding escapes: a missing view always ends in this NullPointerException
    // instead of a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
