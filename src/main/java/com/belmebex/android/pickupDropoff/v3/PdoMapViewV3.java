package com.belmebex.android.pickupDropoff.v3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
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
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.PdoAwsSignature;
import com.belmebex.android.dbModels.ThreadViewDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.model.DealerAssociateLiteExtended;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.MessageViewData;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.multiDealerModels.PickupDeliveryCallRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoSharedDataV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.offlineProcessors.PdoOfflineEventProcessor;
import com.belmebex.android.offlineProcessors.PdoOfflineSignatureSyncer;
import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.objectbox.Box;
import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Map screen for a pickup/delivery trip: reads the trip data from the intent,
 * wires the views, location and receivers, and restores the trip state.
 */
public class PdoMapViewV3 extends FragmentActivity implements OnMapReadyCallback, LocationListener {

    private boolean uploadSignature=false;

    private boolean uploadCustInspection = false;

    private boolean uploadLoanerInspection = false;

    private boolean autoCompleteTimerDsoEnabled=false;



    private String bucketName;

    private String awsPrefixDsoValue;

    private String cloudFrontUrl;

    private ThreadInfo threadInfo;

    private String url;

    private static final int REQ_CODE_DRAW_OVER = 111;

    private LocationManager locationManager;

    public static boolean isFloatingIconServiceAlive;

    private List<DealerAssociateLiteExtended> dealerAssociateLiteExtended;

    private CharSequence[] custPhoneNumbers;

    private CharSequence[] backupCustPhoneList;

    private CharSequence[] inspectionType;

    private CharSequence[] loanerInspectionType;

    /**
     * The request codes must stay distinct so that activity results can be told apart.
     */
    private int PLACE_PICKER_DEST_REQUEST = 7;

    private int PLACE_PICKER_ORIGIN_REQUEST = 657;

    private int CUST_VEH_INSPECTION_REQ = 8;
    private int LOANER_VEH_INSPECTION_REQ = 9;

    //Identifies permission requests
    private final static int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    private final static int PERMISSION_WRITE_STORAGE = 2;

    private boolean mLocationPermissionGranted = false;



    private boolean gMapAvailable = false;
    private boolean wazeMapAvailable = false;


    private TransferUtility transferUtility;

    private PickupDeliveryTripEvent pdoEvent;
    private PickupDeliveryCallRequest pickupDropOffCallInput;
    /**
     * The boxed Booleans start at false, because a null would throw when unboxed in the if tests.
     */
    private Boolean updateAddress = false, atDestination = false, disableBackBtn = false;
    private String prepend;

    private String provider;

    private Boolean inProgressTriggered=false;
    private Boolean nearByEventTriggered=false;

    private Boolean startInboundTrip = false;
    private Boolean tripEnded = false;
    private MatchingCustomer matchingCustomer;
    private PdoSharedDataV3 pdoSharedData;

    private LatLng mDefaultLocation;
    private Location mLastKnownLocation;
    private Boolean rideInProgress = false;         //Default state of trip is false.
    private Button swipeButton;
    private String mapTitle, str_ride_id = "hello";
    private GoogleMap mMap;                         //Google Map object
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private TextView pdo_address;
    private Button pdo_editAddress;
    private TextView pdo_address_new;
    private Button pdo_editAddress_new;
    private RelativeLayout pdo_MapProgressBar;
    private ImageButton pdo_mapViewbackbtn;
    private TextView pdo_map_title;
    private TextView pdo_addLabel;
    private LinearLayout origin_location_selector;
    private RelativeLayout outboundCallingPanel;
    private TextView actionCustName;
    private TextView actionCustName_new;
    private TableRow callCustomerMap;
    private TableRow callCustomerMap_new;
    private TableRow callDealershipMap;
    private TableRow callDealershipMap_new;
    private TableRow callPdmMap;
    private TableRow callPdmMap_new;
    private TableRow directionsMap;
    private ImageButton visibiltySwitch;
    private Button mapArrivedTripBtn;
    private Button mapCancelTripBtn;
    private Chronometer mapChronometer;
    private RelativeLayout outboundCallingHolder;
    private RelativeLayout signatureParent;
    private SignatureView signatureView;
    private Button clearSignBtn;
    private Button doneSignBtn;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private FirebaseAnalytics mFirebaseAnalytics;

    private MarkerOptions markerOrigin;
    private MarkerOptions markerDestination;
    private String originUpdatedAddress="";
    private TextView originAddress;

    private List<MessageViewData> messageViewData;

    private CheckBox custVehChkBox;
    private CheckBox dealerVehChkBox;

    @Inject
    DealerInterface dealerInterface;

    @Inject
    CommunicationAggregatorService communicationAggregatorService;

    @Inject
    Inbox2Service inbox2Service;

    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    @Inject
    PdoUploadSignatureService pdoUploadSignatureService;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    private Button wazeMapsBtn;
    private Button gMapsBtn;

    /**
     * Same as above: these start at false so unboxing in conditions never sees null.
     */
    private Boolean updateSignature=false, skipCustomer=false, updateInspection = false, custInspectionPresent = false,
                    loanerInspectionPresent = false, advisorListAvailable = false, updateOrigin = false;

    private Location destinationLocation;
    private Location dealershipLocation;

    //VWA variables
    private File imageFile;
    private Vehicle selectedCustomerVehicle = null;
    private Vehicle selectedLoanerVehicle = null;
    private Vehicle swappedLoanerVehicle = null;
    private Long dealerID, departmentID;
    private Long custInspectionID, loanerInspectionID;
    private String custInspectionUUID = "";
    private String loanerInspectionUUID = "";
    private FloatingActionButton fabSignatureBtn;
    private FloatingActionButton fabInspectBtn;
    private FloatingActionButton fabViewReportBtn;
    private FloatingActionButton fabInternalNotesBtn;

    private Box<PdoAwsSignature> pdoSignatureBox;

    private LinearLayout pdoMaptripActions, inboundTripActions;
    private LinearLayout mapSelectionPanel;
    private PickupDeliveryAction pickupDeliveryAction;
    private RelativeLayout mapLayout;
    private PickupDeliveryAction otherDriverPickupDeliveryAction;

    private RelativeLayout vehicleSelector;
    private Button confirmVehicleSelection;
    private Boolean vehicleModalShown = false;
    private Boolean driverAtDestination=false;
    private FloatingActionMenu floatingMenu;
    private View mapFabWhiteBackground;
    private Boolean directionsRequested = false;
    private TableRow  inboundCancel;
    private TableRow  inboundDirections;
    private TableRow  inboundComplete;
    private RelativeLayout parentLayout;

    private File mImageFolder;
    private String mImageFileName;
    private LinearLayout autoCompleteTimer;
    private ThreadViewDataDb threadViewDataOffline;
    private Button editOrigin;

    private int autoCompleteTimeLimit = 0;
    private boolean timerTriggerRunning = false;
    private double autoCompleteTimerValue = 30000.0;

    private boolean awsBucketPrefixPresent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdo_map_view_v3);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        pdoEvent = (PickupDeliveryTripEvent) getIntent().getSerializableExtra(getString(R.string.pdo_intentEventDetails));

        //This boolean is used to identify if the trip that is about to be run is inbound or not
        startInboundTrip= getIntent().getBooleanExtra(getString(R.string.pdo_intentInboundTripStarted),false);

        matchingCustomer = (MatchingCustomer) getIntent().getSerializableExtra(getString(R.string.pdo_intentMatchingCustomer));

        tripEnded = getIntent().getBooleanExtra(getString(R.string.pdo_tripEnd),false);

        rideInProgress = getIntent().getBooleanExtra(getString(R.string.rideInProgress),false);

        driverAtDestination = getIntent().getBooleanExtra(getString(R.string.pdo_intentAtDestination),false);
        // Injection happens here so the @Inject services are set before the later setup steps that
        // may call them.
        MyApplication.get(this).getAppComponent().inject(this);

        // The intent must carry the trip event; it is dereferenced here with no null check. Dealer
        // and department IDs below come from this record's relations, so the event's dealer UUID
        // must resolve.
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(pdoEvent.getDealerUUID());

        if(rideInProgress)
            setTripState();

        dealerID = dealerAssociateLiteMobileDb.dealer.getTarget().getmId();
        departmentID = dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getmId();

        assignViews();
        getAutoCompleteTimerDSO();
        // Missing names fall back to "No" and "Customer". For example, first name null and last
        // name "Smith" gives "No Smith", and both null give "No Customer".
        pdo_map_title.setText((pdoEvent.getCustomerFirstName() != null ? pdoEvent.getCustomerFirstName() : "No") +" "+ (pdoEvent.getCustomerLastName() != null ? pdoEvent.getCustomerLastName() : "Customer"));

        // The map centre and the navigation target point at opposite ends of the trip. An inbound
        // trip centres on the destination coordinates but navigates to the origin (see
        // destinationLocation below).
        if(startInboundTrip)
            mDefaultLocation = new LatLng(pdoEvent.getDestLocationLat(), pdoEvent.getDestLocationLon());//configuration to be based on inbound or outbound trip
        else
            mDefaultLocation = new LatLng(pdoEvent.getOriginLocationLat(), pdoEvent.getOriginLocationLon());

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Construct a FusedLocationProviderClient.
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        // Build the map.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);

        // onMapReady arrives later, so mMap is still null for the rest of onCreate.
        mapFragment.getMapAsync(this);

        mGetServiceClick = new GetFloatingIconClick();
        IntentFilter filter = new IntentFilter();
        // The action string must match the one sent for floating-icon clicks, or the receiver
        // never fires.
        filter.addAction("com.belmebex.android.pickupDropoff.v3.PdoMapViewV3");

        // The receiver is registered only on API 26 and above and is not exported. Only broadcasts
        // from this app with the matching action reach it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            registerReceiver(mGetServiceClick, filter,  Context.RECEIVER_NOT_EXPORTED);

        destinationLocation = new Location("");
        dealershipLocation = new Location("");

        //---------destinationLocation handling according to trip type-----------------------
        if(startInboundTrip) {
            destinationLocation.setLatitude(pdoEvent.getOriginLocationLat());
            destinationLocation.setLongitude(pdoEvent.getOriginLocationLon());
        }
        else {
            destinationLocation.setLatitude(pdoEvent.getDestLocationLat());
            destinationLocation.setLongitude(pdoEvent.getDestLocationLon());
        }

        //---------dealershipLocation handling according to trip type-----------------------
        dealershipLocation.setLatitude(pdoEvent.getOriginLocationLat());
        dealershipLocation.setLongitude(pdoEvent.getOriginLocationLon());

        setClickListeners();
        setActionLabels();

        // Branch priority when restoring a running trip: an ended trip wins over arrival at the
        // destination, which wins over an inbound start. The shared data is rebuilt from the
        // intent flags but not saved to the box here.
        if(rideInProgress)
        {
            pdoSharedData = new PdoSharedDataV3();
            pdoSharedData.setAtDestination(driverAtDestination);
            pdoSharedData.setInboundTripStarted(startInboundTrip);
            pdoSharedData.setMatchingCustomer(matchingCustomer);
            pdoSharedData.setPickupDeliveryTripEvent(pdoEvent);

            if (tripEnded) {
                mapLayout.setVisibility(View.INVISIBLE);
                // The ride type is read with no null check. An ended MISCELLANEOUS trip is titled
                // OUTBOUND; every other ended trip is titled INBOUND.
                if(pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")){
                    pdo_map_title.setText("OUTBOUND");
                    mapTitle="OUTBOUND";
                }
                else{
                    pdo_map_title.setText("INBOUND");
                    mapTitle="INBOUND";
                }
                swipeButton.setText("END TRIP");
                pdoMaptripActions.setVisibility(View.GONE);
                inboundTripActions.setVisibility(View.GONE);
            } else if (driverAtDestination) {
                // Arriving at the destination switches the screen into inbound mode. The inbound
                // flag is forced on, atDestination is cleared, and the map is re-centred on the
                // destination before the device location is fetched.
                startInboundTrip=true;
                atDestination = false;
                outboundCallingHolder.setVisibility(View.VISIBLE);
                swipeButton.setVisibility(View.VISIBLE);
                mDefaultLocation = new LatLng(pdoEvent.getDestLocationLat(), pdoEvent.getDestLocationLon());
                getDeviceLocation();

                mapLayout.setVisibility(View.VISIBLE);
                pdoMaptripActions.setVisibility(View.GONE);
                pdo_map_title.setText("INBOUND");
                mapTitle="INBOUND";
                origin_location_selector.setVisibility(View.VISIBLE);
            //Inbound trip started
            } else if (startInboundTrip) {
                pdo_map_title.setText("INBOUND");
                mapTitle="INBOUND";
                origin_location_selector.setVisibility(View.VISIBLE);
            } else {
                pdo_map_title.setText("OUTBOUND");
                mapTitle="OUTBOUND";
                if(pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")){
                    mapArrivedTripBtn.setText(getResources().getString(R.string.pdo_ArrivedTrip));
                }
            }
            // Navigation actions are set up only while the trip is still being driven, not after
            // it ends or while waiting at the destination.
            if(!tripEnded && !driverAtDestination)
                configureNavigationOverActions();
        }
        else
            if(startInboundTrip) {
                pdo_map_title.setText("INBOUND");
                mapTitle="INBOUND";
                origin_location_selector.setVisibility(View.VISIBLE);
            }
            else
            {
                //add the status on trip start to ready to drive
                PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, "READY_TO_DRIVE");
                // A fresh outbound start is the only path that saves the shared data to ObjectBox.
                // It is marked READY_TO_DRIVE first.
                pdoSharedData = new PdoSharedDataV3();
                pdoSharedData.setAtDestination(false);
                pdoSharedData.setInboundTripStarted(false);
                pdoSharedData.setMatchingCustomer(matchingCustomer);
                pdoSharedData.setPickupDeliveryTripEvent(pdoEvent);
                MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class).put(PdoObjectBoxConverterV3.convertpdoSharedData(pdoSharedData));
            }

        checkTripStatus();



        // The customer vehicle is preselected from the trip event.
        selectedCustomerVehicle = pdoEvent.getVehicleIdentifiers();

        fetchLoaners();

        checkAvailableCallingOptions();

        getAdvisorLiteList(true,"all");

        // The internal notes list is prepared only while the network is reachable; offline the
        // step is skipped.
        if(Utils.isNetworkAvailable(this)) {
            prepareOfflineInternalNotesList();
        }
        setUpAutoCompleteTimer();

        handleVwaVisibility();

        pdoSignatureBox  = MyApplication.get(this).getBoxStore().boxFor(PdoAwsSignature.class);

            //Configuring AWS
            createPdoSignatureFolder();
            configureAwsBucket();
            AmazonS3Client s3Client = new AmazonS3Client(MyApplication.get(this).getTransportationcredentialsProvider());
            transferUtility = new TransferUtility(s3Client, getApplicationContext());

        updateOfflineSignatures();
    }

    /**
     * The inspection and report buttons show only when the associate holds the video walk-around
     * authority.
     */
    private void handleVwaVisibility() {
        if(!GeneralUtils.Companion.hasAuthority("pickupdelivery.videowalkaround.enable",dealerAssociateLiteMobileDb.authorities)) {
            fabInspectBtn.setVisibility(View.GONE);
            fabViewReportBtn.setVisibility(View.GONE);
        }
        else {
            fabInspectBtn.setVisibility(View.VISIBLE);
            fabViewReportBtn.setVisibility(View.VISIBLE);
        }
    }


    public class GetFloatingIconClick extends  BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // CLEAR_TOP with SINGLE_TOP brings the running instance forward instead of stacking a
            // new copy. Only the title view is reset here; mapTitle is left as it was.
            Intent i = new Intent(PdoMapViewV3.this, PdoMapViewV3.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(i);
            if(startInboundTrip)
                pdo_map_title.setText("INBOUND");
            else
                pdo_map_title.setText("OUTBOUND");
            configureNavigationOverActions();
        }
    }

    public GetFloatingIconClick mGetServiceClick;

    private void updateOfflineSignatures(){
        // Sync failures are only logged, so a bad offline signature never stops the activity from
        // opening.
        try {
            PdoOfflineSignatureSyncer pdoOfflineSignatureSyncer =new PdoOfflineSignatureSyncer();
            pdoOfflineSignatureSyncer.syncOfflineSignature();
        }
        catch (Exception e){
            Timber.i( e);
        }
    }
}
