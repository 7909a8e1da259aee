/*
 * Binds the views of layout activity_pdo_map_view_v3 to typed, final fields, so callers can reach
 * each widget without repeated id lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root to bind, or calls bind directly on a root it already
 * has. bind looks up each field but the root by its R.id value in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only when every lookup succeeds does it
 * call the private constructor, so a binding object exists only when all its fields were found.
 * The object keeps no other state and does no work after construction.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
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
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.R;

/**
 * Holds one reference per required view. The fields are public and final, so callers read them
 * directly and none can be reassigned after bind returns. Field names follow the layout ids in
 * camel case, so an id such as callPdmMap_new becomes callPdmMapNew.
 */
public final class ActivityPdoMapViewV3Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as pdoMapViewParent,
   * because bind fills both from the one rootView argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actionControl;

  /**
   * actionCustName and actionCustNameNew come from separate ids, actionCustName and
   * actionCustName_new. Both must be present for bind to succeed, and the same holds for every
   * other field pair ending in New.
   */
  @NonNull
  public final TextView actionCustName;

  @NonNull
  public final TextView actionCustNameNew;

  @NonNull
  public final LinearLayout autoCompleteTimer;

  @NonNull
  public final TableRow callCustomerMap;

  @NonNull
  public final TableRow callCustomerMapNew;

  /**
   * Divider fields are typed only as View, so the layout may declare any view class under this id
   * and the lookup in bind still passes its cast.
   */
  @NonNull
  public final View callDealershipDivider;

  @NonNull
  public final View callDealershipDividerNew;

  @NonNull
  public final TableRow callDealershipMap;

  @NonNull
  public final TableRow callDealershipMapNew;

  @NonNull
  public final View callPdmDivider;

  @NonNull
  public final View callPdmDividerNew;

  @NonNull
  public final TableRow callPdmMap;

  @NonNull
  public final TableRow callPdmMapNew;

  @NonNull
  public final Button confirmVehicleSelection;

  @NonNull
  public final CheckBox custVehChkBox;

  @NonNull
  public final View customerDivider;

  @NonNull
  public final View customerDividerNew;

  @NonNull
  public final CheckBox dealerVehChkBox;

  @NonNull
  public final TextView destinationArrivedtext;

  /**
   * Typed as TextView, so callers get TextView methods only; a view of any TextView subclass under
   * R.id.directionsBtn binds here.
   */
  @NonNull
  public final TextView directionsBtn;

  @NonNull
  public final TableRow directionsMap;

  @NonNull
  public final Button editOrigin;

  @NonNull
  public final Button gMapsBtn;

  @NonNull
  public final TableRow inboundCancel;

  @NonNull
  public final TableRow inboundComplete;

  @NonNull
  public final TableRow inboundDirections;

  @NonNull
  public final LinearLayout inboundTripActions;

  @NonNull
  public final Button mapArrivedTripBtn;

  @NonNull
  public final Button mapCancelTripBtn;

  /**
   * Only a reference to the Chronometer found under R.id.mapChronometer; starting, stopping or
   * resetting it is left to whoever holds the binding.
   */
  @NonNull
  public final Chronometer mapChronometer;

  @NonNull
  public final Button mapClearSignBtn;

  @NonNull
  public final Button mapDoneSignBtn;

  @NonNull
  public final View mapFabWhiteBackground;

  /**
   * Menu and button types here come from the clans fab library. The layout must declare these ids
   * with those classes, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FloatingActionMenu mapFloatingMenu;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final LinearLayout mapSelectionPanel;

  @NonNull
  public final LinearLayout mapSignatureActions;

  @NonNull
  public final RelativeLayout mapSignatureParent;

  @NonNull
  public final SignatureView mapSignatureView;

  @NonNull
  public final FloatingActionButton mapfabInspectBtn;

  @NonNull
  public final FloatingActionButton mapfabInternalNotesBtn;

  @NonNull
  public final FloatingActionButton mapfabSignatureBtn;

  @NonNull
  public final FloatingActionButton mapfabViewReportBtn;

  @NonNull
  public final TextView originAddress;

  @NonNull
  public final LinearLayout originLocationSelector;

  @NonNull
  public final RelativeLayout outboundCallingHolder;

  @NonNull
  public final RelativeLayout outboundCallingPanel;

  @NonNull
  public final TextView pdoAddLabel;

  @NonNull
  public final TextView pdoAddLabelNew;

  @NonNull
  public final TextView pdoAddress;

  @NonNull
  public final TextView pdoAddressNew;

  @NonNull
  public final Button pdoEditAddress;

  @NonNull
  public final Button pdoEditAddressNew;

  @NonNull
  public final RelativeLayout pdoMapProgressBar;

  /**
   * Not looked up by id. bind casts rootView itself to RelativeLayout for this field, so it always
   * refers to the same object as the private rootView.
   */
  @NonNull
  public final RelativeLayout pdoMapViewParent;

  @NonNull
  public final TextView pdoMapViewTitle;

  @NonNull
  public final Toolbar pdoMapViewToolbar;

  @NonNull
  public final ImageButton pdoMapViewbackbtn;

  @NonNull
  public final LinearLayout pdoMaptripActions;

  @NonNull
  public final Button swipeBtn;

  @NonNull
  public final AppBarLayout toolbarPdoMapView;

  @NonNull
  public final TextView tripTimerEndText;

  @NonNull
  public final TableLayout vehicleSelectionTable;

  @NonNull
  public final TextView vehicleSelectionText;

  @NonNull
  public final RelativeLayout vehicleSelector;

  @NonNull
  public final ImageButton visibiltySwitch;

  @NonNull
  public final Button wazeMapsBtn;

  private ActivityPdoMapViewV3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionControl, @NonNull TextView actionCustName,
      @NonNull TextView actionCustNameNew, @NonNull LinearLayout autoCompleteTimer,
      @NonNull TableRow callCustomerMap, @NonNull TableRow callCustomerMapNew,
      @NonNull View callDealershipDivider, @NonNull View callDealershipDividerNew,
      @NonNull TableRow callDealershipMap, @NonNull TableRow callDealershipMapNew,
      @NonNull View callPdmDivider, @NonNull View callPdmDividerNew, @NonNull TableRow callPdmMap,
      @NonNull TableRow callPdmMapNew, @NonNull Button confirmVehicleSelection,
      @NonNull CheckBox custVehChkBox, @NonNull View customerDivider,
      @NonNull View customerDividerNew, @NonNull CheckBox dealerVehChkBox,
      @NonNull TextView destinationArrivedtext, @NonNull TextView directionsBtn,
      @NonNull TableRow directionsMap, @NonNull Button editOrigin, @NonNull Button gMapsBtn,
      @NonNull TableRow inboundCancel, @NonNull TableRow inboundComplete,
      @NonNull TableRow inboundDirections, @NonNull LinearLayout inboundTripActions,
      @NonNull Button mapArrivedTripBtn, @NonNull Button mapCancelTripBtn,
      @NonNull Chronometer mapChronometer, @NonNull Button mapClearSignBtn,
      @NonNull Button mapDoneSignBtn, @NonNull View mapFabWhiteBackground,
      @NonNull FloatingActionMenu mapFloatingMenu, @NonNull RelativeLayout mapLayout,
      @NonNull LinearLayout mapSelectionPanel, @NonNull LinearLayout mapSignatureActions,
      @NonNull RelativeLayout mapSignatureParent, @NonNull SignatureView mapSignatureView,
      @NonNull FloatingActionButton mapfabInspectBtn,
      @NonNull FloatingActionButton mapfabInternalNotesBtn,
      @NonNull FloatingActionButton mapfabSignatureBtn,
      @NonNull FloatingActionButton mapfabViewReportBtn, @NonNull TextView originAddress,
      @NonNull LinearLayout originLocationSelector, @NonNull RelativeLayout outboundCallingHolder,
      @NonNull RelativeLayout outboundCallingPanel, @NonNull TextView pdoAddLabel,
      @NonNull TextView pdoAddLabelNew, @NonNull TextView pdoAddress,
      @NonNull TextView pdoAddressNew, @NonNull Button pdoEditAddress,
      @NonNull Button pdoEditAddressNew, @NonNull RelativeLayout pdoMapProgressBar,
      @NonNull RelativeLayout pdoMapViewParent, @NonNull TextView pdoMapViewTitle,
      @NonNull Toolbar pdoMapViewToolbar, @NonNull ImageButton pdoMapViewbackbtn,
      @NonNull LinearLayout pdoMaptripActions, @NonNull Button swipeBtn,
      @NonNull AppBarLayout toolbarPdoMapView, @NonNull TextView tripTimerEndText,
      @NonNull TableLayout vehicleSelectionTable, @NonNull TextView vehicleSelectionText,
      @NonNull RelativeLayout vehicleSelector, @NonNull ImageButton visibiltySwitch,
      @NonNull Button wazeMapsBtn) {
    // Plain reference stores with no checks. The binding points at the live views of the tree, so
    // a change made through a field shows on screen.
    this.rootView = rootView;
    this.actionControl = actionControl;
    this.actionCustName = actionCustName;
    this.actionCustNameNew = actionCustNameNew;
    this.autoCompleteTimer = autoCompleteTimer;
    this.callCustomerMap = callCustomerMap;
    this.callCustomerMapNew = callCustomerMapNew;
    this.callDealershipDivider = callDealershipDivider;
    this.callDealershipDividerNew = callDealershipDividerNew;
    this.callDealershipMap = callDealershipMap;
    this.callDealershipMapNew = callDealershipMapNew;
    this.callPdmDivider = callPdmDivider;
    this.callPdmDividerNew = callPdmDividerNew;
    this.callPdmMap = callPdmMap;
    this.callPdmMapNew = callPdmMapNew;
    this.confirmVehicleSelection = confirmVehicleSelection;
    this.custVehChkBox = custVehChkBox;
    this.customerDivider = customerDivider;
    this.customerDividerNew = customerDividerNew;
    this.dealerVehChkBox = dealerVehChkBox;
    this.destinationArrivedtext = destinationArrivedtext;
    this.directionsBtn = directionsBtn;
    this.directionsMap = directionsMap;
    this.editOrigin = editOrigin;
    this.gMapsBtn = gMapsBtn;
    this.inboundCancel = inboundCancel;
    this.inboundComplete = inboundComplete;
    this.inboundDirections = inboundDirections;
    this.inboundTripActions = inboundTripActions;
    this.mapArrivedTripBtn = mapArrivedTripBtn;
    this.mapCancelTripBtn = mapCancelTripBtn;
    this.mapChronometer = mapChronometer;
    this.mapClearSignBtn = mapClearSignBtn;
    this.mapDoneSignBtn = mapDoneSignBtn;
    this.mapFabWhiteBackground = mapFabWhiteBackground;
    this.mapFloatingMenu = mapFloatingMenu;
    this.mapLayout = mapLayout;
    this.mapSelectionPanel = mapSelectionPanel;
    this.mapSignatureActions = mapSignatureActions;
    this.mapSignatureParent = mapSignatureParent;
    this.mapSignatureView = mapSignatureView;
    this.mapfabInspectBtn = mapfabInspectBtn;
    this.mapfabInternalNotesBtn = mapfabInternalNotesBtn;
    this.mapfabSignatureBtn = mapfabSignatureBtn;
    this.mapfabViewReportBtn = mapfabViewReportBtn;
    this.originAddress = originAddress;
    this.originLocationSelector = originLocationSelector;
    this.outboundCallingHolder = outboundCallingHolder;
    this.outboundCallingPanel = outboundCallingPanel;
    this.pdoAddLabel = pdoAddLabel;
    this.pdoAddLabelNew = pdoAddLabelNew;
    this.pdoAddress = pdoAddress;
    this.pdoAddressNew = pdoAddressNew;
    this.pdoEditAddress = pdoEditAddress;
    this.pdoEditAddressNew = pdoEditAddressNew;
    this.pdoMapProgressBar = pdoMapProgressBar;
    this.pdoMapViewParent = pdoMapViewParent;
    this.pdoMapViewTitle = pdoMapViewTitle;
    this.pdoMapViewToolbar = pdoMapViewToolbar;
    this.pdoMapViewbackbtn = pdoMapViewbackbtn;
    this.pdoMaptripActions = pdoMaptripActions;
    this.swipeBtn = swipeBtn;
    this.toolbarPdoMapView = toolbarPdoMapView;
    this.tripTimerEndText = tripTimerEndText;
    this.vehicleSelectionTable = vehicleSelectionTable;
    this.vehicleSelectionText = vehicleSelectionText;
    this.vehicleSelector = vehicleSelector;
    this.visibiltySwitch = visibiltySwitch;
    this.wazeMapsBtn = wazeMapsBtn;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so a caller can pass the root to
   * setContentView or use RelativeLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater has nothing to
   * build layout params from, so the root's own layout size attributes take effect only once the
   * view is added to a container.
   */
  @NonNull
  public static ActivityPdoMapViewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, and attachToParent decides whether the new root is also
   * added to parent. When attachToParent is true, parent must be non-null, since it is
   * dereferenced directly.
   */
  @NonNull
  public static ActivityPdoMapViewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent rather than
    // the inflated root, and bind needs the layout's own RelativeLayout root. parent is still
    // passed so the root gets layout params generated from it.
    View root = inflater.inflate(R.layout.activity_pdo_map_view_v3, parent, false);
    // Adding the view after inflation gives the same tree as inflating with attachToRoot true,
    // while root still names the inflated layout rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added before bind runs, so if a required id is missing and bind throws, the
    // inflated root stays in parent.
    return bind(root);
  }

  /**
   * Needs a root whose descendants carry all the required ids of this layout. Works on a root from
   * any source, such as one the platform inflated for setContentView, not only one from inflate.
   * Each call returns a new binding holding references to the same views.
   */
  @NonNull
  public static ActivityPdoMapViewV3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // The label lets any failed lookup jump past the constructor call to the throw at the end. The
    // label and the String missingId below share a name without clashing, because Java keeps
    // labels and local variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup, never after, so when a check breaks, id holds the key
      // that failed and not the previous one.
      id = R.id.actionControl;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. The result is assigned to a typed local, so a view of the wrong class fails here
      // with a ClassCastException rather than with the missing-view error.
      RelativeLayout actionControl = ViewBindings.findChildViewById(rootView, id);
      if (actionControl == null) {
        break missingId;
      }

      id = R.id.actionCustName;
      TextView actionCustName = ViewBindings.findChildViewById(rootView, id);
      if (actionCustName == null) {
        break missingId;
      }

      // Ids with an underscore map to camel-case locals, here actionCustName_new to
      // actionCustNameNew. The id constant, not the local name, decides what is searched.
      id = R.id.actionCustName_new;
      TextView actionCustNameNew = ViewBindings.findChildViewById(rootView, id);
      if (actionCustNameNew == null) {
        break missingId;
      }

      id = R.id.autoCompleteTimer;
      LinearLayout autoCompleteTimer = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTimer == null) {
        break missingId;
      }

      id = R.id.callCustomerMap;
      TableRow callCustomerMap = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerMap == null) {
        break missingId;
      }

      id = R.id.callCustomerMap_new;
      TableRow callCustomerMapNew = ViewBindings.findChildViewById(rootView, id);
      if (callCustomerMapNew == null) {
        break missingId;
      }

      id = R.id.callDealershipDivider;
      View callDealershipDivider = ViewBindings.findChildViewById(rootView, id);
      if (callDealershipDivider == null) {
        break missingId;
      }

      id = R.id.callDealershipDivider_new;
      View callDealershipDividerNew = ViewBindings.findChildViewById(rootView, id);
      if (callDealershipDividerNew == null) {
        break missingId;
      }

      id = R.id.callDealershipMap;
      TableRow callDealershipMap = ViewBindings.findChildViewById(rootView, id);
      if (callDealershipMap == null) {
        break missingId;
      }

      id = R.id.callDealershipMap_new;
      TableRow callDealershipMapNew = ViewBindings.findChildViewById(rootView, id);
      if (callDealershipMapNew == null) {
        break missingId;
      }

      id = R.id.callPdmDivider;
      View callPdmDivider = ViewBindings.findChildViewById(rootView, id);
      if (callPdmDivider == null) {
        break missingId;
      }

      id = R.id.callPdmDivider_new;
      View callPdmDividerNew = ViewBindings.findChildViewById(rootView, id);
      if (callPdmDividerNew == null) {
        break missingId;
      }

      id = R.id.callPdmMap;
      TableRow callPdmMap = ViewBindings.findChildViewById(rootView, id);
      if (callPdmMap == null) {
        break missingId;
      }

      id = R.id.callPdmMap_new;
      TableRow callPdmMapNew = ViewBindings.findChildViewById(rootView, id);
      if (callPdmMapNew == null) {
        break missingId;
      }

      id = R.id.confirmVehicleSelection;
      Button confirmVehicleSelection = ViewBindings.findChildViewById(rootView, id);
      if (confirmVehicleSelection == null) {
        break missingId;
      }

      // Order matters for error reporting. If custVehChkBox and dealerVehChkBox are both missing,
      // the message names custVehChkBox, because its check runs first and the break skips every
      // later lookup.
      id = R.id.custVehChkBox;
      CheckBox custVehChkBox = ViewBindings.findChildViewById(rootView, id);
      if (custVehChkBox == null) {
        break missingId;
      }

      id = R.id.customerDivider;
      View customerDivider = ViewBindings.findChildViewById(rootView, id);
      if (customerDivider == null) {
        break missingId;
      }

      id = R.id.customerDivider_new;
      View customerDividerNew = ViewBindings.findChildViewById(rootView, id);
      if (customerDividerNew == null) {
        break missingId;
      }

      id = R.id.dealerVehChkBox;
      CheckBox dealerVehChkBox = ViewBindings.findChildViewById(rootView, id);
      if (dealerVehChkBox == null) {
        break missingId;
      }

      id = R.id.destinationArrivedtext;
      TextView destinationArrivedtext = ViewBindings.findChildViewById(rootView, id);
      if (destinationArrivedtext == null) {
        break missingId;
      }

      id = R.id.directionsBtn;
      TextView directionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (directionsBtn == null) {
        break missingId;
      }

      id = R.id.directionsMap;
      TableRow directionsMap = ViewBindings.findChildViewById(rootView, id);
      if (directionsMap == null) {
        break missingId;
      }

      id = R.id.editOrigin;
      Button editOrigin = ViewBindings.findChildViewById(rootView, id);
      if (editOrigin == null) {
        break missingId;
      }

      id = R.id.gMapsBtn;
      Button gMapsBtn = ViewBindings.findChildViewById(rootView, id);
      if (gMapsBtn == null) {
        break missingId;
      }

      id = R.id.inboundCancel;
      TableRow inboundCancel = ViewBindings.findChildViewById(rootView, id);
      if (inboundCancel == null) {
        break missingId;
      }

      id = R.id.inboundComplete;
      TableRow inboundComplete = ViewBindings.findChildViewById(rootView, id);
      if (inboundComplete == null) {
        break missingId;
      }

      id = R.id.inboundDirections;
      TableRow inboundDirections = ViewBindings.findChildViewById(rootView, id);
      if (inboundDirections == null) {
        break missingId;
      }

      id = R.id.inboundTripActions;
      LinearLayout inboundTripActions = ViewBindings.findChildViewById(rootView, id);
      if (inboundTripActions == null) {
        break missingId;
      }

      id = R.id.mapArrivedTripBtn;
      Button mapArrivedTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapArrivedTripBtn == null) {
        break missingId;
      }

      id = R.id.mapCancelTripBtn;
      Button mapCancelTripBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapCancelTripBtn == null) {
        break missingId;
      }

      // Worked case: if the layout lacks mapChronometer but every earlier id exists, id is
      // R.id.mapChronometer when this check breaks. The exception text then ends with
      // id/mapChronometer, and no later id is searched.
      id = R.id.mapChronometer;
      Chronometer mapChronometer = ViewBindings.findChildViewById(rootView, id);
      if (mapChronometer == null) {
        break missingId;
      }

      id = R.id.mapClearSignBtn;
      Button mapClearSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapClearSignBtn == null) {
        break missingId;
      }

      id = R.id.mapDoneSignBtn;
      Button mapDoneSignBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapDoneSignBtn == null) {
        break missingId;
      }

      id = R.id.mapFabWhiteBackground;
      View mapFabWhiteBackground = ViewBindings.findChildViewById(rootView, id);
      if (mapFabWhiteBackground == null) {
        break missingId;
      }

      id = R.id.mapFloatingMenu;
      FloatingActionMenu mapFloatingMenu = ViewBindings.findChildViewById(rootView, id);
      if (mapFloatingMenu == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapSelectionPanel;
      LinearLayout mapSelectionPanel = ViewBindings.findChildViewById(rootView, id);
      if (mapSelectionPanel == null) {
        break missingId;
      }

      id = R.id.mapSignatureActions;
      LinearLayout mapSignatureActions = ViewBindings.findChildViewById(rootView, id);
      if (mapSignatureActions == null) {
        break missingId;
      }

      id = R.id.mapSignatureParent;
      RelativeLayout mapSignatureParent = ViewBindings.findChildViewById(rootView, id);
      if (mapSignatureParent == null) {
        break missingId;
      }

      id = R.id.mapSignature_view;
      SignatureView mapSignatureView = ViewBindings.findChildViewById(rootView, id);
      if (mapSignatureView == null) {
        break missingId;
      }

      id = R.id.mapfabInspectBtn;
      FloatingActionButton mapfabInspectBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapfabInspectBtn == null) {
        break missingId;
      }

      id = R.id.mapfabInternalNotesBtn;
      FloatingActionButton mapfabInternalNotesBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapfabInternalNotesBtn == null) {
        break missingId;
      }

      id = R.id.mapfabSignatureBtn;
      FloatingActionButton mapfabSignatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapfabSignatureBtn == null) {
        break missingId;
      }

      id = R.id.mapfabViewReportBtn;
      FloatingActionButton mapfabViewReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapfabViewReportBtn == null) {
        break missingId;
      }

      id = R.id.originAddress;
      TextView originAddress = ViewBindings.findChildViewById(rootView, id);
      if (originAddress == null) {
        break missingId;
      }

      id = R.id.origin_location_selector;
      LinearLayout originLocationSelector = ViewBindings.findChildViewById(rootView, id);
      if (originLocationSelector == null) {
        break missingId;
      }

      id = R.id.outboundCallingHolder;
      RelativeLayout outboundCallingHolder = ViewBindings.findChildViewById(rootView, id);
      if (outboundCallingHolder == null) {
        break missingId;
      }

      id = R.id.outboundCallingPanel;
      RelativeLayout outboundCallingPanel = ViewBindings.findChildViewById(rootView, id);
      if (outboundCallingPanel == null) {
        break missingId;
      }

      id = R.id.pdo_addLabel;
      TextView pdoAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (pdoAddLabel == null) {
        break missingId;
      }

      id = R.id.pdo_addLabel_new;
      TextView pdoAddLabelNew = ViewBindings.findChildViewById(rootView, id);
      if (pdoAddLabelNew == null) {
        break missingId;
      }

      id = R.id.pdo_address;
      TextView pdoAddress = ViewBindings.findChildViewById(rootView, id);
      if (pdoAddress == null) {
        break missingId;
      }

      id = R.id.pdo_address_new;
      TextView pdoAddressNew = ViewBindings.findChildViewById(rootView, id);
      if (pdoAddressNew == null) {
        break missingId;
      }

      id = R.id.pdo_editAddress;
      Button pdoEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (pdoEditAddress == null) {
        break missingId;
      }

      id = R.id.pdo_editAddress_new;
      Button pdoEditAddressNew = ViewBindings.findChildViewById(rootView, id);
      if (pdoEditAddressNew == null) {
        break missingId;
      }

      // pdo_MapProgressBar is bound as a RelativeLayout, not a progress widget, so code using
      // pdoMapProgressBar gets container methods only.
      id = R.id.pdo_MapProgressBar;
      RelativeLayout pdoMapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pdoMapProgressBar == null) {
        break missingId;
      }

      // The root is taken as is rather than searched for, since findChildViewById looks only below
      // rootView. This cast runs after all earlier lookups pass. A root that is not a
      // RelativeLayout therefore fails with a ClassCastException only when every earlier id is
      // present; otherwise the missing-view error comes first.
      RelativeLayout pdoMapViewParent = (RelativeLayout) rootView;

      id = R.id.pdo_mapView_title;
      TextView pdoMapViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (pdoMapViewTitle == null) {
        break missingId;
      }

      id = R.id.pdo_mapView_toolbar;
      Toolbar pdoMapViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pdoMapViewToolbar == null) {
        break missingId;
      }

      id = R.id.pdo_mapViewbackbtn;
      ImageButton pdoMapViewbackbtn = ViewBindings.findChildViewById(rootView, id);
      if (pdoMapViewbackbtn == null) {
        break missingId;
      }

      id = R.id.pdoMaptripActions;
      LinearLayout pdoMaptripActions = ViewBindings.findChildViewById(rootView, id);
      if (pdoMaptripActions == null) {
        break missingId;
      }

      id = R.id.swipe_btn;
      Button swipeBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeBtn == null) {
        break missingId;
      }

      id = R.id.toolbarPdoMapView;
      AppBarLayout toolbarPdoMapView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPdoMapView == null) {
        break missingId;
      }

      id = R.id.tripTimerEndText;
      TextView tripTimerEndText = ViewBindings.findChildViewById(rootView, id);
      if (tripTimerEndText == null) {
        break missingId;
      }

      id = R.id.vehicleSelectionTable;
      TableLayout vehicleSelectionTable = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionTable == null) {
        break missingId;
      }

      id = R.id.vehicleSelectionText;
      TextView vehicleSelectionText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionText == null) {
        break missingId;
      }

      id = R.id.vehicleSelector;
      RelativeLayout vehicleSelector = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelector == null) {
        break missingId;
      }

      id = R.id.visibiltySwitch;
      ImageButton visibiltySwitch = ViewBindings.findChildViewById(rootView, id);
      if (visibiltySwitch == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, no break can follow, and the constructor call below
      // always runs.
      id = R.id.wazeMapsBtn;
      Button wazeMapsBtn = ViewBindings.findChildViewById(rootView, id);
      if (wazeMapsBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is cast again here, which
      // cannot fail because pdoMapViewParent was already cast from the same object. Argument order
      // must match the constructor's parameter order.
      return new ActivityPdoMapViewV3Binding((RelativeLayout) rootView, actionControl,
          actionCustName, actionCustNameNew, autoCompleteTimer, callCustomerMap, callCustomerMapNew,
          callDealershipDivider, callDealershipDividerNew, callDealershipMap, callDealershipMapNew,
          callPdmDivider, callPdmDividerNew, callPdmMap, callPdmMapNew, confirmVehicleSelection,
          custVehChkBox, customerDivider, customerDividerNew, dealerVehChkBox,
          destinationArrivedtext, directionsBtn, directionsMap, editOrigin, gMapsBtn,
          inboundCancel, inboundComplete, inboundDirections, inboundTripActions, mapArrivedTripBtn,
          mapCancelTripBtn, mapChronometer, mapClearSignBtn, mapDoneSignBtn, mapFabWhiteBackground,
          mapFloatingMenu, mapLayout, mapSelectionPanel, mapSignatureActions, mapSignatureParent,
          mapSignatureView, mapfabInspectBtn, mapfabInternalNotesBtn, mapfabSignatureBtn,
          mapfabViewReportBtn, originAddress, originLocationSelector, outboundCallingHolder,
          outboundCallingPanel, pdoAddLabel, pdoAddLabelNew, pdoAddress, pdoAddressNew,
          pdoEditAddress, pdoEditAddressNew, pdoMapProgressBar, pdoMapViewParent, pdoMapViewTitle,
          pdoMapViewToolbar, pdoMapViewbackbtn, pdoMaptripActions, swipeBtn, toolbarPdoMapView,
          tripTimerEndText, vehicleSelectionTable, vehicleSelectionText, vehicleSelector,
          visibiltySwitch, wazeMapsBtn);
    }
    // This is reached only through a break, so id is always an R.id value of this layout.
    // getResourceName turns it into the full name, for example
    // "com.belmebex.android:id/wazeMapsBtn" when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it. A layout missing a
    // required id therefore fails at bind time instead of leaving a null field to fail later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
