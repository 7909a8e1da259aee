/*
 * Binds the views of the activity_pdo_trip_details_v3 layout to typed, final fields, so callers
 * reach each widget without their own findViewById calls and casts. A caller gets an instance
 * through one of the inflate methods, which inflate the layout and hand its root to bind. A caller
 * can also call bind directly with a root that already exists. bind looks up every required id
 * under that root in a fixed order, stops at the first id it cannot find and throws, and otherwise
 * passes every view to the private constructor. The instance then only holds references; it keeps
 * no other state and runs no further lookups.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.R;

/**
 * Every field except rootView is public and final, so a caller reads a widget straight off the
 * instance. The references are the ones captured during bind and stay fixed even if views are
 * later added to or removed from the hierarchy. An instance exists only when all lookups
 * succeeded, so no field is ever null on one.
 */
public final class ActivityPdoTripDetailsV3Binding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; it is typed as
   * RelativeLayout because bind casts the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Material Components TabLayout, imported from com.google.android.material.tabs rather than a
   * framework widget class, so code using it needs that library on the classpath.
   */
  @NonNull
  public final TabLayout buttonTabs;

  /**
   * Typed as ImageButton, so the lookup in bind throws ClassCastException if the layout declares a
   * plain Button with this id, since Button does not extend ImageButton.
   */
  @NonNull
  public final ImageButton callCustomerBtn;

  @NonNull
  public final Button clearSignBtn;

  @NonNull
  public final TextView commentLabel;

  /**
   * customerVehicleRow and customerVehicleText are found by separate lookups from the same root.
   * Nothing here checks that the text view sits inside the row, so moving either one in the layout
   * keeps binding working as long as both ids remain.
   */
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
  public final Button deleteTripBtn;

  @NonNull
  public final TableRow destinationRow;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final Button doneSignBtn;

  @NonNull
  public final TableRow driver1Row;

  @NonNull
  public final TextView driver1Text;

  @NonNull
  public final ImageView driver2Icon;

  @NonNull
  public final TableRow driver2Row;

  @NonNull
  public final TextView driver2Text;

  @NonNull
  public final LinearLayout dropOffLabelParent;

  @NonNull
  public final Button editCustVehicle;

  @NonNull
  public final Button editDateTime;

  @NonNull
  public final Button editDestination;

  @NonNull
  public final Button editDriver1;

  @NonNull
  public final Button editDriver2;

  @NonNull
  public final Button editLoanerVehicle;

  @NonNull
  public final Button editMisc1;

  @NonNull
  public final Button editMisc2;

  @NonNull
  public final Button editMisc3;

  @NonNull
  public final Button editMisc4;

  @NonNull
  public final Button editOrigin;

  @NonNull
  public final Button editServiceAdvisor;

  /**
   * The four fab fields and floatingMenu use the FloatingActionButton and FloatingActionMenu
   * classes from com.github.clans.fab, not the Material button with the same simple name. A layout
   * that declares the other class under these ids would make the implicit cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabInspectBtn;

  @NonNull
  public final FloatingActionButton fabInternalNotesBtn;

  @NonNull
  public final FloatingActionButton fabSignatureBtn;

  @NonNull
  public final FloatingActionButton fabViewReportBtn;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup, and only View
   * methods are available without a further cast.
   */
  @NonNull
  public final View fabWhiteBackground;

  @NonNull
  public final FloatingActionMenu floatingMenu;

  /**
   * insuranceChkBox, licenseChkBox and loanerReqChkBox are bound as CheckBox; this class reads
   * none of their checked states, which stay as the layout or the caller sets them.
   */
  @NonNull
  public final CheckBox insuranceChkBox;

  @NonNull
  public final CheckBox licenseChkBox;

  @NonNull
  public final TableRow licenseInsuranceRow;

  /**
   * Only the ListView itself is bound; no adapter is attached here, so its rows exist only once
   * the caller supplies one.
   */
  @NonNull
  public final ListView linkedTripsListView;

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
  public final TableRow loanerVehicleRow;

  @NonNull
  public final TextView loanerVehicleText;

  @NonNull
  public final TextView miscFourText;

  @NonNull
  public final TextView miscOneText;

  /**
   * miscRow1 to miscRow4 are four separate fields looked up one by one, with no array, so code
   * treating them as a group must list them itself. Their text fields are named One to Four rather
   * than 1 to 4.
   */
  @NonNull
  public final TableRow miscRow1;

  @NonNull
  public final TableRow miscRow2;

  @NonNull
  public final TableRow miscRow3;

  @NonNull
  public final TableRow miscRow4;

  @NonNull
  public final TextView miscThreeText;

  @NonNull
  public final TextView miscTwoText;

  @NonNull
  public final EditText miscValueBox;

  @NonNull
  public final Button miscValueDone;

  @NonNull
  public final RelativeLayout miscValueHolder;

  @NonNull
  public final TableRow mustLeaveByRow;

  @NonNull
  public final TextView mustLeaveByText;

  @NonNull
  public final TextView noTripMessage;

  @NonNull
  public final TableRow originRow;

  @NonNull
  public final TextView originText;

  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TableRow paymentReportRow;

  /**
   * A plain View like fabWhiteBackground, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View pdoDetailsDivider;

  /**
   * Bound from R.id.pdo_toolbar_title, and the field name is the camel-cased form of that id. A
   * missing-view error for this field therefore names pdo_toolbar_title, not pdoToolbarTitle.
   */
  @NonNull
  public final TextView pdoToolbarTitle;

  /**
   * Bound from R.id.pdo_TripDetailsProgressBar and typed as RelativeLayout, so the lookup succeeds
   * only if the view with that id is a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout pdoTripDetailsProgressBar;

  /**
   * An androidx.appcompat Toolbar, not android.widget.Toolbar, bound from the id
   * pdo_trip_details_toolbar.
   */
  @NonNull
  public final Toolbar pdoTripDetailsToolbar;

  @NonNull
  public final LinearLayout pickupLabelParent;

  @NonNull
  public final TextView reportMiles;

  @NonNull
  public final TextView reportMins;

  @NonNull
  public final TableRow rideTypeRow;

  @NonNull
  public final TextView rideTypeText;

  @NonNull
  public final TableRow serviceAdvisorRow;

  @NonNull
  public final TextView serviceAdvisorText;

  @NonNull
  public final LinearLayout signatureActions;

  @NonNull
  public final RelativeLayout signatureParent;

  /**
   * A SignatureView from com.kyanogen.signatureview, bound from the id signature_view.
   */
  @NonNull
  public final SignatureView signatureView;

  /**
   * Bound from the id special_sign; as with the other snake_case ids, the error message uses that
   * spelling rather than the field name.
   */
  @NonNull
  public final TextView specialSign;

  @NonNull
  public final Button startTripBtn;

  /**
   * This field holds the AppBarLayout, while the Toolbar itself is pdoTripDetailsToolbar; the two
   * names are easy to swap when editing.
   */
  @NonNull
  public final AppBarLayout toolbarPdoTripDetails;

  @NonNull
  public final LinearLayout tripActions;

  /**
   * Looked up last in bind, so it is reported as missing only when every other required view was
   * found.
   */
  @NonNull
  public final ScrollView tripDetailsScrollView;

  private ActivityPdoTripDetailsV3Binding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout buttonTabs, @NonNull ImageButton callCustomerBtn,
      @NonNull Button clearSignBtn, @NonNull TextView commentLabel,
      @NonNull TableRow customerVehicleRow, @NonNull TextView customerVehicleText,
      @NonNull TableRow dateTimeRow, @NonNull TextView dateTimeText,
      @NonNull TableRow dealerNameRow, @NonNull TextView dealerNameText,
      @NonNull Button deleteTripBtn, @NonNull TableRow destinationRow,
      @NonNull TextView destinationText, @NonNull Button doneSignBtn, @NonNull TableRow driver1Row,
      @NonNull TextView driver1Text, @NonNull ImageView driver2Icon, @NonNull TableRow driver2Row,
      @NonNull TextView driver2Text, @NonNull LinearLayout dropOffLabelParent,
      @NonNull Button editCustVehicle, @NonNull Button editDateTime,
      @NonNull Button editDestination, @NonNull Button editDriver1, @NonNull Button editDriver2,
      @NonNull Button editLoanerVehicle, @NonNull Button editMisc1, @NonNull Button editMisc2,
      @NonNull Button editMisc3, @NonNull Button editMisc4, @NonNull Button editOrigin,
      @NonNull Button editServiceAdvisor, @NonNull FloatingActionButton fabInspectBtn,
      @NonNull FloatingActionButton fabInternalNotesBtn,
      @NonNull FloatingActionButton fabSignatureBtn,
      @NonNull FloatingActionButton fabViewReportBtn, @NonNull View fabWhiteBackground,
      @NonNull FloatingActionMenu floatingMenu, @NonNull CheckBox insuranceChkBox,
      @NonNull CheckBox licenseChkBox, @NonNull TableRow licenseInsuranceRow,
      @NonNull ListView linkedTripsListView, @NonNull CheckBox loanerReqChkBox,
      @NonNull LinearLayout loanerSwap1, @NonNull LinearLayout loanerSwap2,
      @NonNull TableRow loanerSwapRow, @NonNull TextView loanerSwapTextView1,
      @NonNull TextView loanerSwapTextView2, @NonNull TableRow loanerVehicleRow,
      @NonNull TextView loanerVehicleText, @NonNull TextView miscFourText,
      @NonNull TextView miscOneText, @NonNull TableRow miscRow1, @NonNull TableRow miscRow2,
      @NonNull TableRow miscRow3, @NonNull TableRow miscRow4, @NonNull TextView miscThreeText,
      @NonNull TextView miscTwoText, @NonNull EditText miscValueBox, @NonNull Button miscValueDone,
      @NonNull RelativeLayout miscValueHolder, @NonNull TableRow mustLeaveByRow,
      @NonNull TextView mustLeaveByText, @NonNull TextView noTripMessage,
      @NonNull TableRow originRow, @NonNull TextView originText, @NonNull TextView paymentAmount,
      @NonNull ImageView paymentIcon, @NonNull TableRow paymentReportRow,
      @NonNull View pdoDetailsDivider, @NonNull TextView pdoToolbarTitle,
      @NonNull RelativeLayout pdoTripDetailsProgressBar, @NonNull Toolbar pdoTripDetailsToolbar,
      @NonNull LinearLayout pickupLabelParent, @NonNull TextView reportMiles,
      @NonNull TextView reportMins, @NonNull TableRow rideTypeRow, @NonNull TextView rideTypeText,
      @NonNull TableRow serviceAdvisorRow, @NonNull TextView serviceAdvisorText,
      @NonNull LinearLayout signatureActions, @NonNull RelativeLayout signatureParent,
      @NonNull SignatureView signatureView, @NonNull TextView specialSign,
      @NonNull Button startTripBtn, @NonNull AppBarLayout toolbarPdoTripDetails,
      @NonNull LinearLayout tripActions, @NonNull ScrollView tripDetailsScrollView) {
    // These are plain assignments with no copying or checks. Adding a view means adding a field, a
    // parameter here, a lookup in bind and an argument in the call that ends bind, all in matching
    // positions.
    this.rootView = rootView;
    this.buttonTabs = buttonTabs;
    this.callCustomerBtn = callCustomerBtn;
    this.clearSignBtn = clearSignBtn;
    this.commentLabel = commentLabel;
    this.customerVehicleRow = customerVehicleRow;
    this.customerVehicleText = customerVehicleText;
    this.dateTimeRow = dateTimeRow;
    this.dateTimeText = dateTimeText;
    this.dealerNameRow = dealerNameRow;
    this.dealerNameText = dealerNameText;
    this.deleteTripBtn = deleteTripBtn;
    this.destinationRow = destinationRow;
    this.destinationText = destinationText;
    this.doneSignBtn = doneSignBtn;
    this.driver1Row = driver1Row;
    this.driver1Text = driver1Text;
    this.driver2Icon = driver2Icon;
    this.driver2Row = driver2Row;
    this.driver2Text = driver2Text;
    this.dropOffLabelParent = dropOffLabelParent;
    this.editCustVehicle = editCustVehicle;
    this.editDateTime = editDateTime;
    this.editDestination = editDestination;
    this.editDriver1 = editDriver1;
    this.editDriver2 = editDriver2;
    this.editLoanerVehicle = editLoanerVehicle;
    this.editMisc1 = editMisc1;
    this.editMisc2 = editMisc2;
    this.editMisc3 = editMisc3;
    this.editMisc4 = editMisc4;
    this.editOrigin = editOrigin;
    this.editServiceAdvisor = editServiceAdvisor;
    this.fabInspectBtn = fabInspectBtn;
    this.fabInternalNotesBtn = fabInternalNotesBtn;
    this.fabSignatureBtn = fabSignatureBtn;
    this.fabViewReportBtn = fabViewReportBtn;
    this.fabWhiteBackground = fabWhiteBackground;
    this.floatingMenu = floatingMenu;
    this.insuranceChkBox = insuranceChkBox;
    this.licenseChkBox = licenseChkBox;
    this.licenseInsuranceRow = licenseInsuranceRow;
    this.linkedTripsListView = linkedTripsListView;
    this.loanerReqChkBox = loanerReqChkBox;
    this.loanerSwap1 = loanerSwap1;
    this.loanerSwap2 = loanerSwap2;
    this.loanerSwapRow = loanerSwapRow;
    this.loanerSwapTextView1 = loanerSwapTextView1;
    this.loanerSwapTextView2 = loanerSwapTextView2;
    this.loanerVehicleRow = loanerVehicleRow;
    this.loanerVehicleText = loanerVehicleText;
    this.miscFourText = miscFourText;
    this.miscOneText = miscOneText;
    this.miscRow1 = miscRow1;
    this.miscRow2 = miscRow2;
    this.miscRow3 = miscRow3;
    this.miscRow4 = miscRow4;
    this.miscThreeText = miscThreeText;
    this.miscTwoText = miscTwoText;
    this.miscValueBox = miscValueBox;
    this.miscValueDone = miscValueDone;
    this.miscValueHolder = miscValueHolder;
    this.mustLeaveByRow = mustLeaveByRow;
    this.mustLeaveByText = mustLeaveByText;
    this.noTripMessage = noTripMessage;
    this.originRow = originRow;
    this.originText = originText;
    this.paymentAmount = paymentAmount;
    this.paymentIcon = paymentIcon;
    this.paymentReportRow = paymentReportRow;
    this.pdoDetailsDivider = pdoDetailsDivider;
    this.pdoToolbarTitle = pdoToolbarTitle;
    this.pdoTripDetailsProgressBar = pdoTripDetailsProgressBar;
    this.pdoTripDetailsToolbar = pdoTripDetailsToolbar;
    this.pickupLabelParent = pickupLabelParent;
    this.reportMiles = reportMiles;
    this.reportMins = reportMins;
    this.rideTypeRow = rideTypeRow;
    this.rideTypeText = rideTypeText;
    this.serviceAdvisorRow = serviceAdvisorRow;
    this.serviceAdvisorText = serviceAdvisorText;
    this.signatureActions = signatureActions;
    this.signatureParent = signatureParent;
    this.signatureView = signatureView;
    this.specialSign = specialSign;
    this.startTripBtn = startTripBtn;
    this.toolbarPdoTripDetails = toolbarPdoTripDetails;
    this.tripActions = tripActions;
    this.tripDetailsScrollView = tripDetailsScrollView;
  }

  /**
   * Satisfies ViewBinding by returning the same RelativeLayout that was passed to bind, whether
   * that view came from inflate or from a caller.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, for callers that place the root view
   * themselves.
   */
  @NonNull
  public static ActivityPdoTripDetailsV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so
    // layout_* attributes on the root element of the XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only while attachToParent is false,
   * because attaching calls addView on it.
   */
  @NonNull
  public static ActivityPdoTripDetailsV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. Passing parent still
    // lets the inflater build layout parameters for the root. With attachToRoot false, inflate
    // returns the layout's own root view rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_pdo_trip_details_v3, parent, false);
    // Attaching is done by hand after inflation, so the view handed to bind stays the layout root.
    // With attachToParent true and a null parent, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is bound after it has been attached, so if bind throws, the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves every required view below rootView and builds the binding, or throws
   * NullPointerException naming the first id it could not resolve. The lookups run in alphabetical
   * order of field name, and that order decides which id gets reported. rootView must be a
   * RelativeLayout, but the cast comes only after every lookup succeeds. A root of another class
   * with all ids present therefore fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static ActivityPdoTripDetailsV3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set for the error message.
    int id;
    // A labeled block, not a loop: break missingId jumps past the return to the error path.
    // Execution never falls off the end of the block, because its last statement returns.
    missingId: {
      // id is reassigned before each lookup, so on failure it already holds the id that was
      // requested.
      id = R.id.buttonTabs;
      // findChildViewById is generic in its return type, so the assignment to TabLayout carries an
      // implicit cast. A view with this id that is not a TabLayout throws ClassCastException here
      // instead of reaching the null check.
      TabLayout buttonTabs = ViewBindings.findChildViewById(rootView, id);
      // A null result ends the block at once and no later id is looked up, which is why only this
      // one is reported.
      if (buttonTabs == null) {
        break missingId;
      }

      id = R.id.callCustomerBtn;
      ImageButton callCustomerBtn = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerBtn == null) {
        break missingId;
      }

      id = R.id.clearSignBtn;
      Button clearSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearSignBtn == null) {
        break missingId;
      }

      id = R.id.commentLabel;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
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

      id = R.id.deleteTripBtn;
      Button deleteTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteTripBtn == null) {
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

      id = R.id.doneSignBtn;
      Button doneSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneSignBtn == null) {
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

      id = R.id.driver2Icon;
      ImageView driver2Icon = ViewBindings.findChildViewById(rootView, id);
      if (driver2Icon == null) {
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

      id = R.id.dropOffLabelParent;
      LinearLayout dropOffLabelParent = ViewBindings.findChildViewById(rootView, id);
      if (dropOffLabelParent == null) {
        break missingId;
      }

      id = R.id.editCustVehicle;
      Button editCustVehicle = ViewBindings.findChildViewById(rootView, id);
      if (editCustVehicle == null) {
        break missingId;
      }

      id = R.id.editDateTime;
      Button editDateTime = ViewBindings.findChildViewById(rootView, id);
      if (editDateTime == null) {
        break missingId;
      }

      id = R.id.editDestination;
      Button editDestination = ViewBindings.findChildViewById(rootView, id);
      if (editDestination == null) {
        break missingId;
      }

      id = R.id.editDriver1;
      Button editDriver1 = ViewBindings.findChildViewById(rootView, id);
      if (editDriver1 == null) {
        break missingId;
      }

      id = R.id.editDriver2;
      Button editDriver2 = ViewBindings.findChildViewById(rootView, id);
      if (editDriver2 == null) {
        break missingId;
      }

      id = R.id.editLoanerVehicle;
      Button editLoanerVehicle = ViewBindings.findChildViewById(rootView, id);
      if (editLoanerVehicle == null) {
        break missingId;
      }

      id = R.id.editMisc1;
      Button editMisc1 = ViewBindings.findChildViewById(rootView, id);
      if (editMisc1 == null) {
        break missingId;
      }

      id = R.id.editMisc2;
      Button editMisc2 = ViewBindings.findChildViewById(rootView, id);
      if (editMisc2 == null) {
        break missingId;
      }

      id = R.id.editMisc3;
      Button editMisc3 = ViewBindings.findChildViewById(rootView, id);
      if (editMisc3 == null) {
        break missingId;
      }

      id = R.id.editMisc4;
      Button editMisc4 = ViewBindings.findChildViewById(rootView, id);
      if (editMisc4 == null) {
        break missingId;
      }

      id = R.id.editOrigin;
      Button editOrigin = ViewBindings.findChildViewById(rootView, id);
      if (editOrigin == null) {
        break missingId;
      }

      id = R.id.editServiceAdvisor;
      Button editServiceAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (editServiceAdvisor == null) {
        break missingId;
      }

      id = R.id.fabInspectBtn;
      FloatingActionButton fabInspectBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabInspectBtn == null) {
        break missingId;
      }

      id = R.id.fabInternalNotesBtn;
      FloatingActionButton fabInternalNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabInternalNotesBtn == null) {
        break missingId;
      }

      id = R.id.fabSignatureBtn;
      FloatingActionButton fabSignatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabSignatureBtn == null) {
        break missingId;
      }

      id = R.id.fabViewReportBtn;
      FloatingActionButton fabViewReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabViewReportBtn == null) {
        break missingId;
      }

      // Any View matches here, so unlike most lookups this one can fail only because the id is
      // missing, never because of the view's class.
      id = R.id.fabWhiteBackground;
      View fabWhiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (fabWhiteBackground == null) {
        break missingId;
      }

      id = R.id.floatingMenu;
      FloatingActionMenu floatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (floatingMenu == null) {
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

      id = R.id.linkedTripsListView;
      ListView linkedTripsListView = ViewBindings.findChildViewById(rootView, id);
      if (linkedTripsListView == null) {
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

      id = R.id.loanerVehicleRow;
      TableRow loanerVehicleRow = ViewBindings.findChildViewById(rootView, id);
      if (loanerVehicleRow == null) {
        break missingId;
      }

      id = R.id.loanerVehicleText;
      TextView loanerVehicleText = ViewBindings.findChildViewById(rootView, id);
      if (loanerVehicleText == null) {
        break missingId;
      }

      id = R.id.miscFourText;
      TextView miscFourText = ViewBindings.findChildViewById(rootView, id);
      if (miscFourText == null) {
        break missingId;
      }

      id = R.id.miscOneText;
      TextView miscOneText = ViewBindings.findChildViewById(rootView, id);
      if (miscOneText == null) {
        break missingId;
      }

      id = R.id.miscRow1;
      TableRow miscRow1 = ViewBindings.findChildViewById(rootView, id);
      if (miscRow1 == null) {
        break missingId;
      }

      id = R.id.miscRow2;
      TableRow miscRow2 = ViewBindings.findChildViewById(rootView, id);
      if (miscRow2 == null) {
        break missingId;
      }

      id = R.id.miscRow3;
      TableRow miscRow3 = ViewBindings.findChildViewById(rootView, id);
      if (miscRow3 == null) {
        break missingId;
      }

      id = R.id.miscRow4;
      TableRow miscRow4 = ViewBindings.findChildViewById(rootView, id);
      if (miscRow4 == null) {
        break missingId;
      }

      id = R.id.miscThreeText;
      TextView miscThreeText = ViewBindings.findChildViewById(rootView, id);
      if (miscThreeText == null) {
        break missingId;
      }

      id = R.id.miscTwoText;
      TextView miscTwoText = ViewBindings.findChildViewById(rootView, id);
      if (miscTwoText == null) {
        break missingId;
      }

      id = R.id.miscValueBox;
      EditText miscValueBox = ViewBindings.findChildViewById(rootView, id);
      if (miscValueBox == null) {
        break missingId;
      }

      id = R.id.miscValueDone;
      Button miscValueDone = ViewBindings.findChildViewById(rootView, id);
      if (miscValueDone == null) {
        break missingId;
      }

      id = R.id.miscValueHolder;
      RelativeLayout miscValueHolder = ViewBindings.findChildViewById(rootView, id);
      if (miscValueHolder == null) {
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

      id = R.id.noTripMessage;
      TextView noTripMessage = ViewBindings.findChildViewById(rootView, id);
      if (noTripMessage == null) {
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

      id = R.id.paymentAmount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.paymentReportRow;
      TableRow paymentReportRow = ViewBindings.findChildViewById(rootView, id);
      if (paymentReportRow == null) {
        break missingId;
      }

      id = R.id.pdoDetailsDivider;
      View pdoDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (pdoDetailsDivider == null) {
        break missingId;
      }

      // This id uses underscores while the field is camel case. For example, if this view is
      // absent and every earlier one was found, the message ends in :id/pdo_toolbar_title.
      id = R.id.pdo_toolbar_title;
      TextView pdoToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdoToolbarTitle == null) {
        break missingId;
      }

      // The id mixes cases, pdo_TripDetailsProgressBar. R.id names follow the layout's ids
      // exactly, so this reference must change if the XML id is renamed.
      id = R.id.pdo_TripDetailsProgressBar;
      RelativeLayout pdoTripDetailsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripDetailsProgressBar == null) {
        break missingId;
      }

      id = R.id.pdo_trip_details_toolbar;
      Toolbar pdoTripDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdoTripDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.pickupLabelParent;
      LinearLayout pickupLabelParent = ViewBindings.findChildViewById(rootView, id);
      if (pickupLabelParent == null) {
        break missingId;
      }

      id = R.id.reportMiles;
      TextView reportMiles = ViewBindings.findChildViewById(rootView, id);
      if (reportMiles == null) {
        break missingId;
      }

      id = R.id.reportMins;
      TextView reportMins = ViewBindings.findChildViewById(rootView, id);
      if (reportMins == null) {
        break missingId;
      }

      id = R.id.rideTypeRow;
      TableRow rideTypeRow = ViewBindings.findChildViewById(rootView, id);
      if (rideTypeRow == null) {
        break missingId;
      }

      id = R.id.rideTypeText;
      TextView rideTypeText = ViewBindings.findChildViewById(rootView, id);
      if (rideTypeText == null) {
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

      // The snake_case ids signature_view and special_sign still sit in the alphabetical-by-field
      // order, between signatureParent and startTripBtn, which is where they fall when deciding
      // which missing id is reported.
      id = R.id.signature_view;
      SignatureView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.special_sign;
      TextView specialSign = ViewBindings.findChildViewById(rootView, id);
      if (specialSign == null) {
        break missingId;
      }

      id = R.id.startTripBtn;
      Button startTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (startTripBtn == null) {
        break missingId;
      }

      id = R.id.toolbarPdoTripDetails;
      AppBarLayout toolbarPdoTripDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPdoTripDetails == null) {
        break missingId;
      }

      id = R.id.tripActions;
      LinearLayout tripActions = ViewBindings.findChildViewById(rootView, id);
      if (tripActions == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required view was resolved.
      id = R.id.tripDetailsScrollView;
      ScrollView tripDetailsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tripDetailsScrollView == null) {
        break missingId;
      }

      // The cast to RelativeLayout is first checked here. The argument list must stay in the
      // constructor's parameter order: many neighbouring parameters share a type, so a swap would
      // still compile but bind the wrong views.
      return new ActivityPdoTripDetailsV3Binding((RelativeLayout) rootView, buttonTabs,
          callCustomerBtn, clearSignBtn, commentLabel, customerVehicleRow, customerVehicleText,
          dateTimeRow, dateTimeText, dealerNameRow, dealerNameText, deleteTripBtn, destinationRow,
          destinationText, doneSignBtn, driver1Row, driver1Text, driver2Icon, driver2Row,
          driver2Text, dropOffLabelParent, editCustVehicle, editDateTime, editDestination,
          editDriver1, editDriver2, editLoanerVehicle, editMisc1, editMisc2, editMisc3, editMisc4,
          editOrigin, editServiceAdvisor, fabInspectBtn, fabInternalNotesBtn, fabSignatureBtn,
          fabViewReportBtn, fabWhiteBackground, floatingMenu, insuranceChkBox, licenseChkBox,
          licenseInsuranceRow, linkedTripsListView, loanerReqChkBox, loanerSwap1, loanerSwap2,
          loanerSwapRow, loanerSwapTextView1, loanerSwapTextView2, loanerVehicleRow,
          loanerVehicleText, miscFourText, miscOneText, miscRow1, miscRow2, miscRow3, miscRow4,
          miscThreeText, miscTwoText, miscValueBox, miscValueDone, miscValueHolder, mustLeaveByRow,
          mustLeaveByText, noTripMessage, originRow, originText, paymentAmount, paymentIcon,
          paymentReportRow, pdoDetailsDivider, pdoToolbarTitle, pdoTripDetailsProgressBar,
          pdoTripDetailsToolbar, pickupLabelParent, reportMiles, reportMins, rideTypeRow,
          rideTypeText, serviceAdvisorRow, serviceAdvisorText, signatureActions, signatureParent,
          signatureView, specialSign, startTripBtn, toolbarPdoTripDetails, tripActions,
          tripDetailsScrollView);
    }
    // id still holds the lookup that failed, so the message names only one view: the first one not
    // found, in the order above, even if several are absent. getResourceName returns the full
    // "package:type/entry" form, e.g. "com.belmebex.android:id/buttonTabs".
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name to the fixed prefix. NullPointerException is
    // unchecked, so callers of inflate and bind are not forced to catch it, and a layout missing
    // any required id fails on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
