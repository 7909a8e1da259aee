package com.belmebex.android.pickupDropoff.v3;
import android.location.LocationListener;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.R;

/**
 * Activity for the map screen. It implements both the Google Maps ready callback and a location
 * listener, so those callbacks are delivered to this instance.
 */
public class PdoMapViewV3 extends FragmentActivity
    implements OnMapReadyCallback, LocationListener{
    /**
     * Every view field stays null until assignViews runs, so any use of one before then throws
     * NullPointerException.
     */
    private RelativeLayout mapLayout;
    private RelativeLayout parentLayout;
    private ImageButton pdo_mapViewbackbtn;
    private TextView pdo_addLabel;
    private TextView pdo_address;
    private TextView pdo_address_new;
    private LinearLayout mapSelectionPanel;
    private RelativeLayout pdo_MapProgressBar;
    private TextView actionCustName;
    private TextView actionCustName_new;
    private TableRow directionsMap;
    private Button swipeButton;
    private LinearLayout pdoMaptripActions;
    private Button pdo_editAddress;
    private Button pdo_editAddress_new;
    private Button wazeMapsBtn;
    private Button gMapsBtn;
    private TableRow callCustomerMap;
    private TableRow callCustomerMap_new;
    private TableRow callDealershipMap;
    private TableRow callDealershipMap_new;
    private TableRow callPdmMap;
    private TableRow callPdmMap_new;
    private Button mapCancelTripBtn;
    private Button mapArrivedTripBtn;
    private RelativeLayout vehicleSelector;
    private Button confirmVehicleSelection;
    private TextView pdo_map_title;
    private CheckBox custVehChkBox;
    private CheckBox dealerVehChkBox;
    private LinearLayout inboundTripActions;
    private TableRow inboundDirections;
    private TableRow inboundComplete;
    private TableRow inboundCancel;
    /**
     * These types come from the com.github.clans.fab library, not from Material components. The
     * matching layout elements must use the same classes, or the lookup fails with
     * ClassCastException.
     */
    private FloatingActionMenu floatingMenu;
    private FloatingActionButton fabSignatureBtn;
    private FloatingActionButton fabInternalNotesBtn;
    private FloatingActionButton fabViewReportBtn;
    private FloatingActionButton fabInspectBtn;
    private RelativeLayout signatureParent;
    private SignatureView signatureView;
    private Button clearSignBtn, doneSignBtn;
    private View mapFabWhiteBackground;
    private LinearLayout origin_location_selector;
    private TextView originAddress;
    private Button editOrigin;
    private LinearLayout autoCompleteTimer;
    private Chronometer mapChronometer;
    private ImageButton visibiltySwitch;
    private RelativeLayout outboundCallingPanel;
    private RelativeLayout outboundCallingHolder;

    // Looks up each view of the map screen by its resource id.
    public void assignViews(){
        // Call this only after setContentView. findViewById searches just the current content view
        // and returns null for an id it cannot find there. R.id constants are shared by all
        // layouts, so an id from another layout still compiles but leaves the field null. The
        // generic findViewById casts to each field's type, so a layout element of a different
        // class throws ClassCastException here.
        pdo_map_title = findViewById(R.id.pdo_mapView_title);
        pdo_mapViewbackbtn = findViewById(R.id.pdo_mapViewbackbtn);
        swipeButton = findViewById(R.id.swipe_btn);
        pdoMaptripActions = findViewById(R.id.pdoMaptripActions);
        mapLayout = findViewById(R.id.mapLayout);
        parentLayout = findViewById(R.id.pdo_mapViewParent);
        pdo_addLabel = findViewById(R.id.pdo_addLabel);
        pdo_address = findViewById(R.id.pdo_address);
        // Views with the _new suffix have their own ids and are looked up separately from their
        // unsuffixed counterparts. Each pair member is non-null only if its own id exists in the
        // layout.
        pdo_address_new = findViewById(R.id.pdo_address_new);
        pdo_editAddress = findViewById(R.id.pdo_editAddress);
        pdo_editAddress_new = findViewById(R.id.pdo_editAddress_new);
        mapSelectionPanel = findViewById(R.id.mapSelectionPanel);
        wazeMapsBtn = findViewById(R.id.wazeMapsBtn);
        gMapsBtn = findViewById(R.id.gMapsBtn);
        pdo_MapProgressBar = findViewById(R.id.pdo_MapProgressBar);
        actionCustName = findViewById(R.id.actionCustName);
        actionCustName_new = findViewById(R.id.actionCustName_new);
        callCustomerMap = findViewById(R.id.callCustomerMap);
        callCustomerMap_new = findViewById(R.id.callCustomerMap_new);
        callDealershipMap = findViewById(R.id.callDealershipMap);
        callDealershipMap_new = findViewById(R.id.callDealershipMap_new);
        callPdmMap = findViewById(R.id.callPdmMap);
        callPdmMap_new = findViewById(R.id.callPdmMap_new);
        directionsMap = findViewById(R.id.directionsMap);
        mapCancelTripBtn = findViewById(R.id.mapCancelTripBtn);
        mapArrivedTripBtn = findViewById(R.id.mapArrivedTripBtn);
        vehicleSelector = findViewById(R.id.vehicleSelector);
        custVehChkBox = findViewById(R.id.custVehChkBox);
        dealerVehChkBox = findViewById(R.id.dealerVehChkBox);
        confirmVehicleSelection = findViewById(R.id.confirmVehicleSelection);
        inboundTripActions = findViewById(R.id.inboundTripActions);
        inboundDirections = findViewById(R.id.inboundDirections);
        inboundComplete = findViewById(R.id.inboundComplete);
        inboundCancel = findViewById(R.id.inboundCancel);
        // Some fields are named differently from their ids, for example floatingMenu uses
        // R.id.mapFloatingMenu. Search by id when tracing a view from the layout.
        floatingMenu = findViewById(R.id.mapFloatingMenu);
        fabSignatureBtn = findViewById(R.id.mapfabSignatureBtn);
        fabInternalNotesBtn = findViewById(R.id.mapfabInternalNotesBtn);
        fabViewReportBtn = findViewById(R.id.mapfabViewReportBtn);
        fabInspectBtn = findViewById(R.id.mapfabInspectBtn);
        signatureParent = findViewById(R.id.mapSignatureParent);
        signatureView = findViewById(R.id.mapSignature_view);
        clearSignBtn = findViewById(R.id.mapClearSignBtn);
        doneSignBtn = findViewById(R.id.mapDoneSignBtn);
        mapFabWhiteBackground = findViewById(R.id.mapFabWhiteBackground);
        origin_location_selector = findViewById(R.id.origin_location_selector);
        originAddress = findViewById(R.id.originAddress);
        editOrigin = findViewById(R.id.editOrigin);
        autoCompleteTimer = findViewById(R.id.autoCompleteTimer);
        mapChronometer = findViewById(R.id.mapChronometer);
        visibiltySwitch = findViewById(R.id.visibiltySwitch);
        outboundCallingPanel = findViewById(R.id.outboundCallingPanel);
        outboundCallingHolder = findViewById(R.id.outboundCallingHolder);
    }
}
