/*
 * Inflates the layout R.layout.activity_pdo_create_trip_v3 and exposes its root RelativeLayout
 * plus 57 child views as final, typed public fields. Control runs from either inflate overload
 * into bind, which looks up each view by its R.id in field-declaration order. If a view is absent,
 * bind stops at the first such view and throws a NullPointerException naming its id. Otherwise
 * bind hands every view to the private constructor. The object holds no state beyond these
 * references, which are the very views in the inflated hierarchy. bind may also be called directly
 * on a hierarchy inflated elsewhere, provided its root is a RelativeLayout.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belmebex.android.R;

/**
 * Declared final with a private constructor, so instances come only from the static inflate and
 * bind methods, and every instance has already passed bind's full set of lookups.
 */
public final class ActivityPdoCreateTripV3Binding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to RelativeLayout, so a layout
   * with another root element type fails there with a ClassCastException before any instance
   * exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set only from a lookup in bind that returned non-null,
   * so callers need no null check. The fields are final, so each reference stays fixed for the
   * life of the binding.
   */
  @NonNull
  public final ImageButton callBtn;

  @NonNull
  public final Button cancelRideType;

  @NonNull
  public final TableRow customerVehicleRow;

  @NonNull
  public final TextView customerVehicleText;

  @NonNull
  public final TableRow dateTimeRow;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TableRow dealerNameRow;

  @NonNull
  public final TextView dealerNameText;

  @NonNull
  public final TableRow destinationRow;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TableRow driver1Row;

  @NonNull
  public final TextView driver1Text;

  @NonNull
  public final TableRow driver2Row;

  @NonNull
  public final TextView driver2Text;

  @NonNull
  public final TextView driver2TextHint;

  @NonNull
  public final ImageView driver2icon;

  @NonNull
  public final CheckBox insuranceChkBox;

  @NonNull
  public final CheckBox licenseChkBox;

  @NonNull
  public final TableRow licenseInsuranceRow;

  @NonNull
  public final CheckBox loanerReqChkBox;

  @NonNull
  public final LinearLayout loanerSwap1;

  @NonNull
  public final LinearLayout loanerSwap2;

  @NonNull
  public final TableRow loanerSwapRow;

  @NonNull
  public final TextView loanerSwapTextView1;

  @NonNull
  public final TextView loanerSwapTextView2;

  @NonNull
  public final TextView loanerTextView;

  @NonNull
  public final TableRow loanerVehicleRow;

  @NonNull
  public final TableRow miscFourRow;

  @NonNull
  public final EditText miscFourText;

  @NonNull
  public final TableRow miscOneRow;

  @NonNull
  public final EditText miscOneText;

  @NonNull
  public final TableRow miscThreeRow;

  @NonNull
  public final EditText miscThreeText;

  @NonNull
  public final TableRow miscTwoRow;

  @NonNull
  public final EditText miscTwoText;

  @NonNull
  public final TextView mustLeaveByLabel;

  @NonNull
  public final TableRow mustLeaveByRow;

  @NonNull
  public final TextView mustLeaveByText;

  @NonNull
  public final TableRow originRow;

  @NonNull
  public final TextView originText;

  /**
   * Found through R.id.pdo_create_trip_title. Here the field name is the camel-case form of an
   * underscored id, unlike most fields, whose names match their ids exactly.
   */
  @NonNull
  public final TextView pdoCreateTripTitle;

  /**
   * Found through R.id.pdo_create_trip_toolbar and typed as the androidx Toolbar. It is a
   * different view from toolbarPdoCreateTrip, which is bound as an AppBarLayout.
   */
  @NonNull
  public final Toolbar pdoCreateTripToolbar;

  @NonNull
  public final ImageView pdoDottedDivider;

  /**
   * Typed as a RelativeLayout, not a progress widget, so the view carrying this id in the layout
   * must be a RelativeLayout or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout pdoProgressBar;

  @NonNull
  public final NumberPicker rideTypePickerPanel;

  @NonNull
  public final TableRow rideTypeRow;

  @NonNull
  public final RelativeLayout rideTypeSelector;

  @NonNull
  public final TextView rideTypeText;

  @NonNull
  public final Button saveTripBtn;

  @NonNull
  public final ImageView scrollUpIndicator;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound to R.id.selectTideType exactly as spelled. The lookup in bind depends only on that id,
   * so renaming this field leaves the binding intact, but renaming the id in the layout does not.
   */
  @NonNull
  public final Button selectTideType;

  @NonNull
  public final TableRow serviceAdvisorRow;

  @NonNull
  public final TextView serviceAdvisorText;

  @NonNull
  public final AppBarLayout toolbarPdoCreateTrip;

  @NonNull
  public final TextView tsdTextView;

  @NonNull
  public final TableRow tsdVehicleRow;

  /**
   * The parameters are positional, and many share a type (TableRow, TextView, EditText). The call
   * in bind must list its arguments in exactly this order, because swapping two same-typed
   * arguments still compiles but stores the wrong view in a field.
   */
  private ActivityPdoCreateTripV3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton callBtn, @NonNull Button cancelRideType,
      @NonNull TableRow customerVehicleRow, @NonNull TextView customerVehicleText,
      @NonNull TableRow dateTimeRow, @NonNull TextView dateTimeText,
      @NonNull TableRow dealerNameRow, @NonNull TextView dealerNameText,
      @NonNull TableRow destinationRow, @NonNull TextView destinationText,
      @NonNull TableRow driver1Row, @NonNull TextView driver1Text, @NonNull TableRow driver2Row,
      @NonNull TextView driver2Text, @NonNull TextView driver2TextHint,
      @NonNull ImageView driver2icon, @NonNull CheckBox insuranceChkBox,
      @NonNull CheckBox licenseChkBox, @NonNull TableRow licenseInsuranceRow,
      @NonNull CheckBox loanerReqChkBox, @NonNull LinearLayout loanerSwap1,
      @NonNull LinearLayout loanerSwap2, @NonNull TableRow loanerSwapRow,
      @NonNull TextView loanerSwapTextView1, @NonNull TextView loanerSwapTextView2,
      @NonNull TextView loanerTextView, @NonNull TableRow loanerVehicleRow,
      @NonNull TableRow miscFourRow, @NonNull EditText miscFourText, @NonNull TableRow miscOneRow,
      @NonNull EditText miscOneText, @NonNull TableRow miscThreeRow,
      @NonNull EditText miscThreeText, @NonNull TableRow miscTwoRow, @NonNull EditText miscTwoText,
      @NonNull TextView mustLeaveByLabel, @NonNull TableRow mustLeaveByRow,
      @NonNull TextView mustLeaveByText, @NonNull TableRow originRow, @NonNull TextView originText,
      @NonNull TextView pdoCreateTripTitle, @NonNull Toolbar pdoCreateTripToolbar,
      @NonNull ImageView pdoDottedDivider, @NonNull RelativeLayout pdoProgressBar,
      @NonNull NumberPicker rideTypePickerPanel, @NonNull TableRow rideTypeRow,
      @NonNull RelativeLayout rideTypeSelector, @NonNull TextView rideTypeText,
      @NonNull Button saveTripBtn, @NonNull ImageView scrollUpIndicator,
      @NonNull ScrollView scrollView, @NonNull Button selectTideType,
      @NonNull TableRow serviceAdvisorRow, @NonNull TextView serviceAdvisorText,
      @NonNull AppBarLayout toolbarPdoCreateTrip, @NonNull TextView tsdTextView,
      @NonNull TableRow tsdVehicleRow) {
    // The stored root is the same View object bind received, so getRoot returns the live hierarchy
    // that all the other fields point into.
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.cancelRideType = cancelRideType;
    this.customerVehicleRow = customerVehicleRow;
    this.customerVehicleText = customerVehicleText;
    this.dateTimeRow = dateTimeRow;
    this.dateTimeText = dateTimeText;
    this.dealerNameRow = dealerNameRow;
    this.dealerNameText = dealerNameText;
    this.destinationRow = destinationRow;
    this.destinationText = destinationText;
    this.driver1Row = driver1Row;
    this.driver1Text = driver1Text;
    this.driver2Row = driver2Row;
    this.driver2Text = driver2Text;
    this.driver2TextHint = driver2TextHint;
    this.driver2icon = driver2icon;
    this.insuranceChkBox = insuranceChkBox;
    this.licenseChkBox = licenseChkBox;
    this.licenseInsuranceRow = licenseInsuranceRow;
    this.loanerReqChkBox = loanerReqChkBox;
    this.loanerSwap1 = loanerSwap1;
    this.loanerSwap2 = loanerSwap2;
    this.loanerSwapRow = loanerSwapRow;
    this.loanerSwapTextView1 = loanerSwapTextView1;
    this.loanerSwapTextView2 = loanerSwapTextView2;
    this.loanerTextView = loanerTextView;
    this.loanerVehicleRow = loanerVehicleRow;
    this.miscFourRow = miscFourRow;
    this.miscFourText = miscFourText;
    this.miscOneRow = miscOneRow;
    this.miscOneText = miscOneText;
    this.miscThreeRow = miscThreeRow;
    this.miscThreeText = miscThreeText;
    this.miscTwoRow = miscTwoRow;
    this.miscTwoText = miscTwoText;
    this.mustLeaveByLabel = mustLeaveByLabel;
    this.mustLeaveByRow = mustLeaveByRow;
    this.mustLeaveByText = mustLeaveByText;
    this.originRow = originRow;
    this.originText = originText;
    this.pdoCreateTripTitle = pdoCreateTripTitle;
    this.pdoCreateTripToolbar = pdoCreateTripToolbar;
    this.pdoDottedDivider = pdoDottedDivider;
    this.pdoProgressBar = pdoProgressBar;
    this.rideTypePickerPanel = rideTypePickerPanel;
    this.rideTypeRow = rideTypeRow;
    this.rideTypeSelector = rideTypeSelector;
    this.rideTypeText = rideTypeText;
    this.saveTripBtn = saveTripBtn;
    this.scrollUpIndicator = scrollUpIndicator;
    this.scrollView = scrollView;
    this.selectTideType = selectTideType;
    this.serviceAdvisorRow = serviceAdvisorRow;
    this.serviceAdvisorText = serviceAdvisorText;
    this.toolbarPdoCreateTrip = toolbarPdoCreateTrip;
    this.tsdTextView = tsdTextView;
    this.tsdVehicleRow = tsdVehicleRow;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to RelativeLayout through a
   * covariant override, so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdoCreateTripV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from any parent and is
    // attached nowhere. The caller must place the returned getRoot() into a window or container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls parent.addView directly. With attachToParent false, parent may be null.
   */
  @NonNull
  public static ActivityPdoCreateTripV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot, so the inflater returns the layout's own root rather
    // than the parent. A non-null parent is still used by LayoutInflater to build layout params
    // for that root.
    View root = inflater.inflate(R.layout.activity_pdo_create_trip_v3, parent, false);
    // Attaching manually after inflation keeps root pointing at the layout's RelativeLayout, which
    // bind needs. Had the inflater attached it, inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the failure path live in bind, so both inflate overloads and direct callers
    // of bind share the same checks.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout's hierarchy and must be a RelativeLayout. If any of
   * the 57 ids is not found beneath it, no binding is returned and a NullPointerException is
   * raised instead.
   */
  @NonNull
  public static ActivityPdoCreateTripV3Binding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it. The
    // successful path returns from inside the block, so control only reaches the code after the
    // block through a break.
    missingId: {
      // id is assigned before every lookup so that, at a break, it still holds the id that was
      // just searched for and not found.
      id = R.id.callBtn;
      // findChildViewById returns null when no matching view exists. Its generic result is cast to
      // the declared local type on assignment, so a view with this id but an incompatible class
      // raises a ClassCastException rather than a null.
      ImageButton callBtn = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks loanerSwap2 but has everything before it, the first 21
      // lookups succeed. id then becomes R.id.loanerSwap2, this kind of check breaks out, the
      // remaining 35 views are never searched, and the exception names loanerSwap2.
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.cancelRideType;
      Button cancelRideType = ViewBindings.findChildViewById(rootView, id);
      if (cancelRideType == null) {
        break missingId;
      }

      id = R.id.customerVehicleRow;
      TableRow customerVehicleRow = ViewBindings.findChildViewById(rootView, id);
      if (customerVehicleRow == null) {
        break missingId;
      }

      id = R.id.customerVehicleText;
      TextView customerVehicleText = ViewBindings.findChildViewById(rootView, id);
      if (customerVehicleText == null) {
        break missingId;
      }

      id = R.id.dateTimeRow;
      TableRow dateTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeRow == null) {
        break missingId;
      }

      id = R.id.dateTimeText;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.dealerNameRow;
      TableRow dealerNameRow = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameRow == null) {
        break missingId;
      }

      id = R.id.dealerNameText;
      TextView dealerNameText = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameText == null) {
        break missingId;
      }

      id = R.id.destinationRow;
      TableRow destinationRow = ViewBindings.findChildViewById(rootView, id);
      if (destinationRow == null) {
        break missingId;
      }

      id = R.id.destinationText;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.driver1Row;
      TableRow driver1Row = ViewBindings.findChildViewById(rootView, id);
      if (driver1Row == null) {
        break missingId;
      }

      id = R.id.driver1Text;
      TextView driver1Text = ViewBindings.findChildViewById(rootView, id);
      if (driver1Text == null) {
        break missingId;
      }

      id = R.id.driver2Row;
      TableRow driver2Row = ViewBindings.findChildViewById(rootView, id);
      if (driver2Row == null) {
        break missingId;
      }

      id = R.id.driver2Text;
      TextView driver2Text = ViewBindings.findChildViewById(rootView, id);
      if (driver2Text == null) {
        break missingId;
      }

      id = R.id.driver2TextHint;
      TextView driver2TextHint = ViewBindings.findChildViewById(rootView, id);
      if (driver2TextHint == null) {
        break missingId;
      }

      id = R.id.driver2icon;
      ImageView driver2icon = ViewBindings.findChildViewById(rootView, id);
      if (driver2icon == null) {
        break missingId;
      }

      id = R.id.insuranceChkBox;
      CheckBox insuranceChkBox = ViewBindings.findChildViewById(rootView, id);
      if (insuranceChkBox == null) {
        break missingId;
      }

      id = R.id.licenseChkBox;
      CheckBox licenseChkBox = ViewBindings.findChildViewById(rootView, id);
      if (licenseChkBox == null) {
        break missingId;
      }

      id = R.id.licenseInsuranceRow;
      TableRow licenseInsuranceRow = ViewBindings.findChildViewById(rootView, id);
      if (licenseInsuranceRow == null) {
        break missingId;
      }

      id = R.id.loanerReqChkBox;
      CheckBox loanerReqChkBox = ViewBindings.findChildViewById(rootView, id);
      if (loanerReqChkBox == null) {
        break missingId;
      }

      id = R.id.loanerSwap1;
      LinearLayout loanerSwap1 = ViewBindings.findChildViewById(rootView, id);
      if (loanerSwap1 == null) {
        break missingId;
      }

      id = R.id.loanerSwap2;
      LinearLayout loanerSwap2 = ViewBindings.findChildViewById(rootView, id);
      if (loanerSwap2 == null) {
        break missingId;
      }

      id = R.id.loanerSwapRow;
      TableRow loanerSwapRow = ViewBindings.findChildViewById(rootView, id);
      if (loanerSwapRow == null) {
        break missingId;
      }

      id = R.id.loanerSwapTextView1;
      TextView loanerSwapTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (loanerSwapTextView1 == null) {
        break missingId;
      }

      id = R.id.loanerSwapTextView2;
      TextView loanerSwapTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (loanerSwapTextView2 == null) {
        break missingId;
      }

      id = R.id.loanerTextView;
      TextView loanerTextView = ViewBindings.findChildViewById(rootView, id);
      if (loanerTextView == null) {
        break missingId;
      }

      id = R.id.loanerVehicleRow;
      TableRow loanerVehicleRow = ViewBindings.findChildViewById(rootView, id);
      if (loanerVehicleRow == null) {
        break missingId;
      }

      id = R.id.miscFourRow;
      TableRow miscFourRow = ViewBindings.findChildViewById(rootView, id);
      if (miscFourRow == null) {
        break missingId;
      }

      id = R.id.miscFourText;
      EditText miscFourText = ViewBindings.findChildViewById(rootView, id);
      if (miscFourText == null) {
        break missingId;
      }

      id = R.id.miscOneRow;
      TableRow miscOneRow = ViewBindings.findChildViewById(rootView, id);
      if (miscOneRow == null) {
        break missingId;
      }

      id = R.id.miscOneText;
      EditText miscOneText = ViewBindings.findChildViewById(rootView, id);
      if (miscOneText == null) {
        break missingId;
      }

      id = R.id.miscThreeRow;
      TableRow miscThreeRow = ViewBindings.findChildViewById(rootView, id);
      if (miscThreeRow == null) {
        break missingId;
      }

      id = R.id.miscThreeText;
      EditText miscThreeText = ViewBindings.findChildViewById(rootView, id);
      if (miscThreeText == null) {
        break missingId;
      }

      id = R.id.miscTwoRow;
      TableRow miscTwoRow = ViewBindings.findChildViewById(rootView, id);
      if (miscTwoRow == null) {
        break missingId;
      }

      id = R.id.miscTwoText;
      EditText miscTwoText = ViewBindings.findChildViewById(rootView, id);
      if (miscTwoText == null) {
        break missingId;
      }

      id = R.id.mustLeaveByLabel;
      TextView mustLeaveByLabel = ViewBindings.findChildViewById(rootView, id);
      if (mustLeaveByLabel == null) {
        break missingId;
      }

      id = R.id.mustLeaveByRow;
      TableRow mustLeaveByRow = ViewBindings.findChildViewById(rootView, id);
      if (mustLeaveByRow == null) {
        break missingId;
      }

      id = R.id.mustLeaveByText;
      TextView mustLeaveByText = ViewBindings.findChildViewById(rootView, id);
      if (mustLeaveByText == null) {
        break missingId;
      }

      id = R.id.originRow;
      TableRow originRow = ViewBindings.findChildViewById(rootView, id);
      if (originRow == null) {
        break missingId;
      }

      id = R.id.originText;
      TextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      // Uses the underscored resource id while the local and field keep the camel-case name.
      // Changing the id in the layout requires changing this reference, not the field.
      id = R.id.pdo_create_trip_title;
      TextView pdoCreateTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdoCreateTripTitle == null) {
        break missingId;
      }

      id = R.id.pdo_create_trip_toolbar;
      Toolbar pdoCreateTripToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdoCreateTripToolbar == null) {
        break missingId;
      }

      id = R.id.pdoDottedDivider;
      ImageView pdoDottedDivider = ViewBindings.findChildViewById(rootView, id);
      if (pdoDottedDivider == null) {
        break missingId;
      }

      id = R.id.pdoProgressBar;
      RelativeLayout pdoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pdoProgressBar == null) {
        break missingId;
      }

      id = R.id.rideTypePickerPanel;
      NumberPicker rideTypePickerPanel = ViewBindings.findChildViewById(rootView, id);
      if (rideTypePickerPanel == null) {
        break missingId;
      }

      id = R.id.rideTypeRow;
      TableRow rideTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (rideTypeRow == null) {
        break missingId;
      }

      id = R.id.rideTypeSelector;
      RelativeLayout rideTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (rideTypeSelector == null) {
        break missingId;
      }

      id = R.id.rideTypeText;
      TextView rideTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rideTypeText == null) {
        break missingId;
      }

      id = R.id.saveTripBtn;
      Button saveTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveTripBtn == null) {
        break missingId;
      }

      id = R.id.scrollUpIndicator;
      ImageView scrollUpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (scrollUpIndicator == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectTideType;
      Button selectTideType = ViewBindings.findChildViewById(rootView, id);
      if (selectTideType == null) {
        break missingId;
      }

      id = R.id.serviceAdvisorRow;
      TableRow serviceAdvisorRow = ViewBindings.findChildViewById(rootView, id);
      if (serviceAdvisorRow == null) {
        break missingId;
      }

      id = R.id.serviceAdvisorText;
      TextView serviceAdvisorText = ViewBindings.findChildViewById(rootView, id);
      if (serviceAdvisorText == null) {
        break missingId;
      }

      id = R.id.toolbarPdoCreateTrip;
      AppBarLayout toolbarPdoCreateTrip = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPdoCreateTrip == null) {
        break missingId;
      }

      id = R.id.tsdTextView;
      TextView tsdTextView = ViewBindings.findChildViewById(rootView, id);
      if (tsdTextView == null) {
        break missingId;
      }

      id = R.id.tsdVehicleRow;
      TableRow tsdVehicleRow = ViewBindings.findChildViewById(rootView, id);
      if (tsdVehicleRow == null) {
        break missingId;
      }

      // Reached only when all 57 lookups returned non-null. The cast assumes the root element is a
      // RelativeLayout, and the argument list must match the constructor's parameter order
      // one-for-one.
      return new ActivityPdoCreateTripV3Binding((RelativeLayout) rootView, callBtn, cancelRideType,
          customerVehicleRow, customerVehicleText, dateTimeRow, dateTimeText, dealerNameRow,
          dealerNameText, destinationRow, destinationText, driver1Row, driver1Text, driver2Row,
          driver2Text, driver2TextHint, driver2icon, insuranceChkBox, licenseChkBox,
          licenseInsuranceRow, loanerReqChkBox, loanerSwap1, loanerSwap2, loanerSwapRow,
          loanerSwapTextView1, loanerSwapTextView2, loanerTextView, loanerVehicleRow, miscFourRow,
          miscFourText, miscOneRow, miscOneText, miscThreeRow, miscThreeText, miscTwoRow,
          miscTwoText, mustLeaveByLabel, mustLeaveByRow, mustLeaveByText, originRow, originText,
          pdoCreateTripTitle, pdoCreateTripToolbar, pdoDottedDivider, pdoProgressBar,
          rideTypePickerPanel, rideTypeRow, rideTypeSelector, rideTypeText, saveTripBtn,
          scrollUpIndicator, scrollView, selectTideType, serviceAdvisorRow, serviceAdvisorText,
          toolbarPdoCreateTrip, tsdTextView, tsdVehicleRow);
    }
    // Reached only through a break, so id holds the first id whose lookup failed. getResourceName
    // turns it into the full package:type/entry name, which makes the message readable instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means inflate and bind never hand back a partially
    // populated binding. The message is the fixed prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
