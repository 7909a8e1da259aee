/*
 * Runs one pickup or delivery trip for the signed-in driver on a map screen. The trip event comes
 * from the launching intent. setTripState and processTripViaStatus turn sub-trip statuses into the
 * outbound, at-destination, inbound and ended states, and navigation is handed to an external map
 * app with a floating return icon. Every status change first replays the event's queued offline
 * actions, then logs the new action with the server; on failure it queues the action in ObjectBox
 * and updates the local copy. Location fixes drive IN_PROGRESS and NEARBY events, and asynchronous
 * callbacks read shared fields such as pdoEvent, startInboundTrip and tripEnded when they finish.
 */
package com.belmebex.android.pickupDropoff.v3;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.ContextThemeWrapper;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import android.widget.CompoundButton;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CameraActivityV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanner;
import com.belmebex.android.cameraXRecorder.CameraXRecorder;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.dbModels.MessageDTODb;
import com.belmebex.android.dbModels.MessageViewDataDb;
import com.belmebex.android.dbModels.PdoAwsSignature_;
import com.belmebex.android.dbModels.PdoSharedDataDb;
import com.belmebex.android.dbModels.PdoSyncDb;
import com.belmebex.android.dbModels.PickupDeliveryVehicleOfflineDataDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryOfflineActionV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryTripEventDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy;
import com.belmebex.android.model.InternalNoteRequest;
import com.belmebex.android.model.Phone;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.GetDealerAssociatesForDealerUUIDsResponseDTO;
import com.belmebex.android.model.multiDealerModels.PickupDeliveryCallResponse;
import com.belmebex.android.model.multiDealerModels.communications.MessageDTO;
import com.belmebex.android.model.multiDealerModels.communications.request.FetchMessagesForCustomerRequest;
import com.belmebex.android.model.multiDealerModels.communications.response.CustomerMessagesFetchResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetLoanerByUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.LoanerVehicleListResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.SavePickupDeliveryTripResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.UpdatePickupDeliveryTripEventRequest;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.DirectionsParser;
import com.belmebex.android.utils.FloatingOverMapIconServiceV3;
import com.belmebex.android.utils.PdoObjectBoxConverter;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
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

    /**
     * Pending-work flag set by the done-signature button. fetchOnlyPdoEvent clears it and calls
     * the uploadSignature() method of the same name once the event has been refetched, and also
     * when the refetch fails or there is no network.
     */
    private boolean uploadSignature=false;

    /**
     * Set when a customer-vehicle inspection returns with a server id. fetchOnlyPdoEvent clears it
     * and writes that id into the refetched event, but only when the refetch answers 200.
     */
    private boolean uploadCustInspection = false;

    /**
     * Loaner counterpart of uploadCustInspection. A 200 refetch puts loanerInspectionUUID into the
     * event before updateVehicle runs.
     */
    private boolean uploadLoanerInspection = false;

    /**
     * Dealer setup option read in getAutoCompleteTimerDSO. It gates both the completion countdown
     * in setUpAutoCompleteTimer and the END_DRIVING countdown near the dealership in
     * onLocationChanged.
     */
    private boolean autoCompleteTimerDsoEnabled=false;



    /**
     * S3 bucket for signature images. configureAwsBucket assigns it only when the folder-prefix
     * option is non-empty, which is also the only case in which the signature panel can open.
     */
    private String bucketName;

    /**
     * Folder prefix from the dealer setup options. Both the S3 object key and the public fetch URL
     * built in uploadSignature() start with it.
     */
    private String awsPrefixDsoValue;

    /**
     * Base URL that uploadSignature() puts in front of the object key to form the fetch URL stored
     * on the event.
     */
    private String cloudFrontUrl;

    /**
     * Thread metadata from the last successful lookup in prepareOfflineInternalNotesList. Its
     * fields are copied into threadViewDataOffline.
     */
    private ThreadInfo threadInfo;

    /**
     * Most recent directions request URL, built by plotMarkers and handed to
     * TaskRequestDirections.
     */
    private String url;

    /**
     * Overlay-permission request code. askDrawOverPermission and onActivityResult use the literal
     * 111, which equals this value.
     */
    private static final int REQ_CODE_DRAW_OVER = 111;

    /**
     * System location manager for raw provider updates into onLocationChanged. It is separate from
     * the fused client, which supplies only the last known fix.
     */
    private LocationManager locationManager;

    /**
     * Static flag for the floating map icon service. This class only reads and clears it: on
     * return from navigation it stops the service when the flag is true.
     */
    public static boolean isFloatingIconServiceAlive;

    /**
     * Associates of the driver's dealer, filled by getAdvisorLiteList. callPdm and callDealership
     * search it by UUID and read it only once advisorListAvailable is true.
     */
    private List<DealerAssociateLiteExtended> dealerAssociateLiteExtended;

    /**
     * Formatted customer numbers shown in the call picker. backupCustPhoneList holds the raw
     * numbers at the same indexes, so the tapped item index selects the number actually sent to
     * the server.
     */
    private CharSequence[] custPhoneNumbers;

    private CharSequence[] backupCustPhoneList;

    /**
     * Items of the first inspection dialog. Index 0 is the customer vehicle and index 1 the
     * loaner, matching the which values tested in showInspectionOptions.
     */
    private CharSequence[] inspectionType;

    /**
     * Second-level items, shown only for LOANER_SWAP rides: index 0 inspects the original loaner,
     * index 1 the swapped one.
     */
    private CharSequence[] loanerInspectionType;

    /**
     * Request code for the destination place picker. onActivityResult writes the place into the
     * event and pushes it with updateVehicle.
     */
    private int PLACE_PICKER_DEST_REQUEST = 7;

    /**
     * Request code for the origin place picker. The chosen point only overrides the inbound target
     * on this device and is not sent to the server.
     */
    private int PLACE_PICKER_ORIGIN_REQUEST = 657;

    /**
     * Request codes for the two inspection flows. Both the CameraX recorder and the older camera
     * screen return through them into onActivityResult.
     */
    private int CUST_VEH_INSPECTION_REQ = 8;
    private int LOANER_VEH_INSPECTION_REQ = 9;

    //Identifies permission requests
    private final static int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;
    /**
     * Request code for the storage permission that the signature button asks for below API 33. The
     * button passes the literal 2, which equals this value.
     */
    private final static int PERMISSION_WRITE_STORAGE = 2;

    /**
     * True once fine location is granted. Without it getDeviceLocation and onProviderEnabled do
     * nothing, so no fix is plotted and no updates are requested.
     */
    private boolean mLocationPermissionGranted = false;



    /**
     * Whether each navigation app is installed and enabled, refreshed by checkMapsAvailability.
     * createFloatingBackButton reads them, so that check has to run first in the flow.
     */
    private boolean gMapAvailable = false;
    private boolean wazeMapAvailable = false;


    /**
     * Uploader for signature images, built in onCreate from the application's transportation
     * credentials provider.
     */
    private TransferUtility transferUtility;

    /**
     * The trip being run. Several responses replace it with the server copy, and
     * convertOfflineTripStatusV3 edits it in place, so later requests send the latest local state.
     */
    private PickupDeliveryTripEvent pdoEvent;
    /**
     * Request body for the server-placed phone calls; each call attempt builds a new one.
     */
    private PickupDeliveryCallRequest pickupDropOffCallInput;
    /**
     * updateAddress makes updateVehicle's success path re-plot the route instead of starting the
     * trip. atDestination is set by the arrived button and tells the status handlers to switch to
     * the inbound or ended layout; they clear it afterwards.
     */
    private Boolean updateAddress = false, atDestination = false, disableBackBtn = false;
    /**
     * Base file name of the last saved signature. The local JPEG and its S3 key both end with it.
     */
    private String prepend;

    /**
     * Provider chosen in getDeviceLocation. When it is non-null, leaving the screen passes it to
     * onProviderDisabled to stop updates.
     */
    private String provider;

    /**
     * Read on each location fix. While it is false the fix refreshes the shared
     * pickupDeliveryAction and, during a ride, reports IN_PROGRESS.
     */
    private Boolean inProgressTriggered=false;
    /**
     * Latches after the first fix within 100 metres of destinationLocation, so NEARBY is reported
     * at most once per activity instance.
     */
    private Boolean nearByEventTriggered=false;

    /**
     * True while the inbound leg is being driven. It flips which coordinates serve as target and
     * fallback, and which sub-trip UUID goes into actions.
     */
    private Boolean startInboundTrip = false;
    /**
     * True once driving has ended but the trip is not yet completed. The swipe button then
     * completes the trip, and the completion countdown may run.
     */
    private Boolean tripEnded = false;
    private MatchingCustomer matchingCustomer;
    /**
     * In-memory form of the row stored as PdoSharedDataV3Db. saveTripState rebuilds it from the
     * current fields before persisting it.
     */
    private PdoSharedDataV3 pdoSharedData;

    /**
     * Fallback position for markers and directions when the fused client has no last fix.
     */
    private LatLng mDefaultLocation;
    /**
     * Last fix from the fused client. onLocationChanged updates it in place, but only after a
     * first non-null result has set it.
     */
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

    /**
     * Marker options rebuilt by plotMarkers. Both positions feed the camera bounds.
     */
    private MarkerOptions markerOrigin;
    private MarkerOptions markerDestination;
    /**
     * Origin override picked during the inbound leg. originLat and originLng stay null until a
     * place is chosen, which is why openGMaps and openWazeMaps check them before navigating.
     */
    private String originUpdatedAddress="";
    private Double originLat, originLng;
    private TextView originAddress;

    /**
     * Internal notes from the last legacy notes response, converted into the offline store.
     */
    private List<MessageViewData> messageViewData;

    /**
     * Transport choice in the vehicle selector. Checking one unchecks the other, so at most one is
     * checked, though both may be clear.
     */
    private CheckBox custVehChkBox;
    private CheckBox dealerVehChkBox;

    /**
     * Injected by the app component in onCreate. These services stay null until inject runs, so no
     * request may be made before that call.
     */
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
     * updateSignature and updateInspection pick updateVehicle's success branch. skipCustomer is
     * set when there is no matching customer and stays set. The two Present flags and
     * advisorListAvailable latch true once satisfied. updateOrigin switches the inbound target to
     * the picked origin.
     */
    private Boolean updateSignature=false, skipCustomer=false, updateInspection = false, custInspectionPresent = false,
                    loanerInspectionPresent = false, advisorListAvailable = false, updateOrigin = false;

    /**
     * Target for the one-time NEARBY event: the origin coordinates on the inbound leg, otherwise
     * the destination.
     */
    private Location destinationLocation;
    /**
     * Always the event's origin. On the inbound leg, the END_DRIVING countdown starts within 100
     * metres of it.
     */
    private Location dealershipLocation;

    //VWA variables
    private File imageFile;
    /**
     * Vehicles handed to the inspection screens. The customer vehicle comes from the event; the
     * two loaners are filled asynchronously by getLoanerVehicle and stay null if that call fails
     * or has not answered yet.
     */
    private Vehicle selectedCustomerVehicle = null;
    private Vehicle selectedLoanerVehicle = null;
    private Vehicle swappedLoanerVehicle = null;
    /**
     * Numeric ids read from the associate's dealer and department relations in onCreate. They are
     * used by the thread and internal-note APIs.
     */
    private Long dealerID, departmentID;
    /**
     * ObjectBox ids of the matching walkaround records found by findAvailableReports. They are
     * passed to the report screen.
     */
    private Long custInspectionID, loanerInspectionID;
    /**
     * Inspection UUIDs from the last inspection results. They start empty and are filled in
     * onActivityResult; findAvailableReports compares stored record ids against them.
     */
    private String custInspectionUUID = "";
    private String loanerInspectionUUID = "";
    private FloatingActionButton fabSignatureBtn;
    private FloatingActionButton fabInspectBtn;
    private FloatingActionButton fabViewReportBtn;
    private FloatingActionButton fabInternalNotesBtn;

    /**
     * Box of signature upload records. uploadSignature() keeps at most one record per event UUID,
     * compared case-insensitively.
     */
    private Box<PdoAwsSignature> pdoSignatureBox;

    private LinearLayout pdoMaptripActions, inboundTripActions;
    private LinearLayout mapSelectionPanel;
    private PickupDeliveryAction pickupDeliveryAction;
    private RelativeLayout mapLayout;
    private PickupDeliveryAction otherDriverPickupDeliveryAction;

    private RelativeLayout vehicleSelector;
    private Button confirmVehicleSelection;
    /**
     * Set when the drive-back dialog is shown in processTripViaStatus. The fall-through
     * changeEventStatus call is then skipped, and the dialog's OK button starts the leg instead.
     */
    private Boolean vehicleModalShown = false;
    /**
     * Intent extra, later possibly overwritten by setTripState, meaning the outbound leg is done
     * and the inbound one has not started. onCreate then opens the map in inbound mode.
     */
    private Boolean driverAtDestination=false;
    private FloatingActionMenu floatingMenu;
    private View mapFabWhiteBackground;
    /**
     * Set by the directions rows. askDrawOverPermission then opens navigation directly and clears
     * it, instead of refetching the event and starting the trip.
     */
    private Boolean directionsRequested = false;
    private TableRow  inboundCancel;
    private TableRow  inboundDirections;
    private TableRow  inboundComplete;
    private RelativeLayout parentLayout;

    /**
     * Folder for signature JPEGs, from GeneralUtils.getPdoSignatureDir. mImageFileName is the full
     * path of the last saved file.
     */
    private File mImageFolder;
    private String mImageFileName;
    private LinearLayout autoCompleteTimer;
    /**
     * Thread header built in prepareOfflineInternalNotesList. Both notes callbacks attach it to
     * the event's shared-data row for offline note viewing.
     */
    private ThreadViewDataDb threadViewDataOffline;
    private Button editOrigin;

    /**
     * Minutes before an ended trip is completed automatically. getBufferTime sets it, with 10 when
     * the setting is missing or blank.
     */
    private int autoCompleteTimeLimit = 0;
    /**
     * True while the arrival countdown near the dealership is running or has fired, so later fixes
     * inside the radius do not start another.
     */
    private boolean timerTriggerRunning = false;
    /**
     * Arrival countdown. It is cancelled when the driver leaves the radius and in onDestroy.
     */
    private CountDownTimer secondaryCountDownTimer;
    /**
     * Arrival delay in milliseconds, 30000 by default. getAutoCompleteTimerDSO converts the setup
     * value from seconds, so 45 becomes 45000.
     */
    private double autoCompleteTimerValue = 30000.0;

    /**
     * Set in configureAwsBucket. The signature panel opens only when it is true; otherwise the
     * button shows a toast.
     */
    private boolean awsBucketPrefixPresent = false;

    /**
     * Builds the screen in a fixed order: read the trip extras, inject services, resolve the
     * driver's associate record, restore state, bind views, then start the map, receiver and
     * network checks. setTripState runs before the views exist and may already leave for the trips
     * list, but the rest of onCreate still runs afterwards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdo_map_view_v3);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The trip event is required. Almost every method reads pdoEvent without a null check.
        pdoEvent = (PickupDeliveryTripEvent) getIntent().getSerializableExtra(getString(R.string.pdo_intentEventDetails));

        //This boolean is used to identify if the trip that is about to be run is inbound or not
        startInboundTrip= getIntent().getBooleanExtra(getString(R.string.pdo_intentInboundTripStarted),false);

        matchingCustomer = (MatchingCustomer) getIntent().getSerializableExtra(getString(R.string.pdo_intentMatchingCustomer));

        // These flags only seed the state. When rideInProgress is true, setTripState recomputes
        // all four from the event's sub-trip statuses.
        tripEnded = getIntent().getBooleanExtra(getString(R.string.pdo_tripEnd),false);

        rideInProgress = getIntent().getBooleanExtra(getString(R.string.rideInProgress),false);

        driverAtDestination = getIntent().getBooleanExtra(getString(R.string.pdo_intentAtDestination),false);
        // Must run before any injected service is used; checkTripStatus and the other requests
        // further down depend on it.
        MyApplication.get(this).getAppComponent().inject(this);

        // Associate record for the event's dealer. It supplies the driver UUID compared with
        // sub-trip drivers, the dealer setup options and the department UUIDs sent with every
        // request.
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(pdoEvent.getDealerUUID());

        // Overwrites rideInProgress, driverAtDestination, startInboundTrip and tripEnded from this
        // driver's own sub-trips, or leaves for the trips list when the trip cannot be resumed.
        if(rideInProgress)
            setTripState();

        // Both ToOne targets must be present. These ids feed the thread metadata and internal-note
        // requests.
        dealerID = Long.valueOf(dealerAssociateLiteMobileDb.dealer.getTarget().getmId());
        departmentID = Long.valueOf(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getmId());

        // assignViews has to come before every view call below, and getAutoCompleteTimerDSO before
        // setUpAutoCompleteTimer, which reads the flag it sets.
        assignViews();
        getAutoCompleteTimerDSO();
        // Missing names fall back to "No" and "Customer", so a customer with neither name shows as
        // "No Customer".
        pdo_map_title.setText((pdoEvent.getCustomerFirstName() != null ? pdoEvent.getCustomerFirstName() : "No") +" "+ (pdoEvent.getCustomerLastName() != null ? pdoEvent.getCustomerLastName() : "Customer"));

        // Stands in for the driver's position when there is no fix. It is the starting point of
        // the current leg: the destination on the inbound leg, the origin on the outbound leg.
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

        // The map arrives later in onMapReady, which asks for location permission and plots
        // markers. No mMap call can succeed before that callback.
        mapFragment.getMapAsync(this);

        // A broadcast with this action brings the screen back through GetFloatingIconClick. Below
        // API 26 nothing is registered here, and the later unregister calls end in their catch
        // blocks.
        mGetServiceClick = new GetFloatingIconClick();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.belmebex.android.pickupDropoff.v3.PdoMapViewV3");

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            registerReceiver(mGetServiceClick, filter,  Context.RECEIVER_NOT_EXPORTED);

        // Plain Location objects used only to hold coordinates for the distanceTo checks in
        // onLocationChanged.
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

        // Resuming a running ride. The shared data is rebuilt in memory only; saveTripState or
        // later handlers persist it.
        if(rideInProgress)
        {
            pdoSharedData = new PdoSharedDataV3();
            pdoSharedData.setAtDestination(driverAtDestination);
            pdoSharedData.setInboundTripStarted(startInboundTrip);
            pdoSharedData.setMatchingCustomer(matchingCustomer);
            pdoSharedData.setPickupDeliveryTripEvent(pdoEvent);

            // Ended trip: the map is hidden and the swipe button becomes END TRIP, which asks
            // before completing. Miscellaneous trips show OUTBOUND because changeTripStatus logs
            // their end on the outbound sub-trip.
            if (tripEnded) {
                mapLayout.setVisibility(View.INVISIBLE);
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
            // Only a leg that is being driven hides the map behind the trip action panel. Ended or
            // at-destination states keep the map and the swipe button.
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
                // A fresh outbound start persists the shared data at once, so getPdoSharedData,
                // the internal-note caching and the offline handlers can find a row for this
                // event.
                pdoSharedData = new PdoSharedDataV3();
                pdoSharedData.setAtDestination(false);
                pdoSharedData.setInboundTripStarted(false);
                pdoSharedData.setMatchingCustomer(matchingCustomer);
                pdoSharedData.setPickupDeliveryTripEvent(pdoEvent);
                MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class).put(PdoObjectBoxConverterV3.convertpdoSharedData(pdoSharedData));
            }

        // Asynchronous server check. A COMPLETED, CANCELLED or UNASSIGNED trip leaves this screen
        // with a toast.
        checkTripStatus();



        // Prefills the VIN scanner. When it is null the scanner starts without a vehicle.
        selectedCustomerVehicle = pdoEvent.getVehicleIdentifiers();

        // Loaner details arrive asynchronously. A loaner inspection started before they arrive
        // opens without a vehicle.
        fetchLoaners();

        checkAvailableCallingOptions();

        // Silent prefetch. With initialCall true no spinner or error toast is shown, and the
        // action "all" matches neither follow-up, so no call is placed.
        getAdvisorLiteList(true,"all");

        // Internal notes are cached for offline viewing only while online. An offline start relies
        // on whatever an earlier online start saved.
        if(Utils.isNetworkAvailable(this)) {
            prepareOfflineInternalNotesList();
        }
        // Resumes the completion countdown when the screen reopens on an ended trip. The stored
        // start timestamp keeps the remaining time across restarts.
        setUpAutoCompleteTimer();

        handleVwaVisibility();

        pdoSignatureBox  = MyApplication.get(this).getBoxStore().boxFor(PdoAwsSignature.class);

            //Configuring AWS
            createPdoSignatureFolder();
            // Sets the prefix, the bucket and the CloudFront URL. Without a prefix the signature
            // button only shows a toast.
            configureAwsBucket();
            AmazonS3Client s3Client = new AmazonS3Client(MyApplication.get(this).getTransportationcredentialsProvider());
            transferUtility = new TransferUtility(s3Client, getApplicationContext());

        // Pushes signatures saved while offline. Any exception is logged, so startup continues.
        updateOfflineSignatures();
    }

    /**
     * The inspect and report buttons are shown only when the driver has the video walkaround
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


    /**
     * Receives the return broadcast while this activity is alive. The intent flags reuse the
     * existing instance in the task instead of stacking a new one. The title and the action panel
     * for the current leg are then restored.
     */
    public class GetFloatingIconClick extends  BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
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

    /**
     * Created in onCreate and unregistered by back, onDestroy and goTotrips, each inside try
     * because it may not be registered.
     */
    public GetFloatingIconClick mGetServiceClick;

    /**
     * Hands pending offline signature records to PdoOfflineSignatureSyncer; a failure is only
     * logged.
     */
    private void updateOfflineSignatures(){
        try {
            PdoOfflineSignatureSyncer pdoOfflineSignatureSyncer =new PdoOfflineSignatureSyncer();
            pdoOfflineSignatureSyncer.syncOfflineSignature();
        }
        catch (Exception e){
            Timber.i( e);
        }
    }


    /**
     * Shows or hides three call rows, each with a twin row and divider in the second panel.
     * Customer calls need the dealer option and a phone list. Advisor and dispatcher calls need
     * the driver's UUID and a different associate on the event. A matching customer with a null
     * phone list leaves the customer rows as they were.
     */
    public void checkAvailableCallingOptions() {

        if (PickupDeliveryV3Utils.checkDso("pickupdropoff.driver_customer.call.enabled", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)) {
            if (matchingCustomer != null) {
                if (matchingCustomer.getCustomer() != null && matchingCustomer.getCustomer().getPhone() != null) {
                    callCustomerMap.setVisibility(TextView.VISIBLE);
                    findViewById(R.id.customerDivider).setVisibility(View.VISIBLE);
                    callCustomerMap_new.setVisibility(TextView.VISIBLE);
                    findViewById(R.id.customerDivider_new).setVisibility(View.VISIBLE);
                }
            } else {
                callCustomerMap.setVisibility(TextView.GONE);
                findViewById(R.id.customerDivider).setVisibility(View.GONE);
                callCustomerMap_new.setVisibility(TextView.GONE);
                findViewById(R.id.customerDivider_new).setVisibility(View.GONE);
            }
        } else {
            callCustomerMap.setVisibility(TextView.GONE);
            findViewById(R.id.customerDivider).setVisibility(View.GONE);
            callCustomerMap_new.setVisibility(TextView.GONE);
            findViewById(R.id.customerDivider_new).setVisibility(View.GONE);
        }

        // Each associate row is hidden when its UUID is missing, empty, or equal to the driver's
        // own UUID, compared case-insensitively.
        if (dealerAssociateLiteMobileDb.getUuid() != null && !dealerAssociateLiteMobileDb.getUuid().isEmpty()) {
            if (pdoEvent.getServiceAdvisorUUID() != null && !pdoEvent.getServiceAdvisorUUID().isEmpty()) {
                if (!dealerAssociateLiteMobileDb.getUuid().equalsIgnoreCase(pdoEvent.getServiceAdvisorUUID())) {
                    callDealershipMap.setVisibility(TableRow.VISIBLE);
                    findViewById(R.id.callDealershipDivider).setVisibility(View.VISIBLE);
                    callDealershipMap_new.setVisibility(TableRow.VISIBLE);
                    findViewById(R.id.callDealershipDivider_new).setVisibility(View.VISIBLE);
                } else {
                    callDealershipMap.setVisibility(TableRow.GONE);
                    findViewById(R.id.callDealershipDivider).setVisibility(View.GONE);
                    callDealershipMap_new.setVisibility(TableRow.GONE);
                    findViewById(R.id.callDealershipDivider_new).setVisibility(View.GONE);
                }
            } else {
                callDealershipMap.setVisibility(TableRow.GONE);
                findViewById(R.id.callDealershipDivider).setVisibility(View.GONE);
                callDealershipMap_new.setVisibility(TableRow.GONE);
                findViewById(R.id.callDealershipDivider_new).setVisibility(View.GONE);
            }

            // The dispatcher row uses the UUID of the associate who assigned the trip.
            if (pdoEvent.getAssignedByDealerAssociateUUID() != null && !pdoEvent.getAssignedByDealerAssociateUUID().isEmpty()) {
                if (!pdoEvent.getAssignedByDealerAssociateUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                    callPdmMap.setVisibility(TableRow.VISIBLE);
                    findViewById(R.id.callPdmDivider).setVisibility(View.VISIBLE);
                    callPdmMap_new.setVisibility(TableRow.VISIBLE);
                    findViewById(R.id.callPdmDivider_new).setVisibility(View.VISIBLE);
                } else {
                    callPdmMap.setVisibility(TableRow.GONE);
                    findViewById(R.id.callPdmDivider).setVisibility(View.GONE);
                    callPdmMap_new.setVisibility(TableRow.GONE);
                    findViewById(R.id.callPdmDivider_new).setVisibility(View.GONE);
                }
            } else {
                callPdmMap.setVisibility(TableRow.GONE);
                findViewById(R.id.callPdmDivider).setVisibility(View.GONE);
                callPdmMap_new.setVisibility(TableRow.GONE);
                findViewById(R.id.callPdmDivider_new).setVisibility(View.GONE);
            }
        } else {
            callDealershipMap.setVisibility(TableRow.GONE);
            findViewById(R.id.callDealershipDivider).setVisibility(View.GONE);
            callPdmMap.setVisibility(TableRow.GONE);
            findViewById(R.id.callPdmDivider).setVisibility(View.GONE);
            callDealershipMap_new.setVisibility(TableRow.GONE);
            findViewById(R.id.callDealershipDivider_new).setVisibility(View.GONE);
            callPdmMap_new.setVisibility(TableRow.GONE);
            findViewById(R.id.callPdmDivider_new).setVisibility(View.GONE);
        }

    }


    /**
     * Caches internal notes for offline use in two steps. It fetches thread metadata by customer
     * UUID and builds threadViewDataOffline from it, then fetches the notes through the API chosen
     * by the migration option. The header is built before the notes request starts, so either
     * notes callback can attach it. Failures are only logged.
     */
    private void prepareOfflineInternalNotesList() {
        inbox2Service.getThreadMetaData(null, pdoEvent.getCustomerUUID(), dealerID, departmentID).enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                if (response.isSuccessful()) {
                    threadInfo = response.body();

                    threadViewDataOffline = new ThreadViewDataDb();

                    // The numeric customer id stays null; the lookup above addressed the thread by
                    // customer UUID.
                    threadViewDataOffline.setmCustomerID(null);
                    threadViewDataOffline.setmDealerDepartmentID(departmentID);
                    threadViewDataOffline.setmDealerID(dealerID);

                    if (threadInfo != null) {
                        threadViewDataOffline.setmThreadID(threadInfo.getThreadId());
                        threadViewDataOffline.setmCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
                        threadViewDataOffline.setmAssigneeName(threadInfo.getThreadAssignee());
                        threadViewDataOffline.setmOrderNumber(threadInfo.getLatestRoNumber());
                        threadViewDataOffline.setmOrderStatus(threadInfo.getLatestRoStatus());
                        threadViewDataOffline.setmCustomerName(threadInfo.getCustomerName());
                    }

                    // The same setup option also chooses between the two message screens in
                    // openMessageActivity and in the offline notes button.
                    if (PickupDeliveryV3Utils.checkDso("communications.android.message.fetch.api.migration.rollout",dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)) {
                        getInternalMessagesV2();
                    } else {
                        getInternalMessages();
                    }
                }
            }

            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.i(t);
            }
        });

    }


    /**
     * Legacy notes fetch: PDNOTES messages for this customer since the event was created, filtered
     * through metadata to this event's UUID.
     */
    public void getInternalMessages() {
        InternalNoteRequest internalNoteRequest = new InternalNoteRequest();
        internalNoteRequest.setCustomerUUID(pdoEvent.getCustomerUUID());
        internalNoteRequest.setStartDate(pdoEvent.getCreatedDate());
        internalNoteRequest.setMessagePurpose("PDNOTES");
        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("UUID_TYPE", "PICKUPDROPOFF");
        metaData.put("UUID", pdoEvent.getEventUUID());
        internalNoteRequest.setFilter(metaData);
        internalNoteRequest.setDealerID(dealerID);
        inbox2Service.getInternalMessages(internalNoteRequest).enqueue(new Callback<List<MessageViewData>>() {
            @Override
            public void onResponse(Call<List<MessageViewData>> call, Response<List<MessageViewData>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    messageViewData = response.body();
                    // removeAll empties the whole thread and message boxes, not only this event's
                    // rows, so only the most recently fetched event's notes stay cached.
                    Box<PdoSharedDataV3Db> pdoSharedDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                    Box<ThreadViewDataDb> threadViewDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(ThreadViewDataDb.class);
                    Box<MessageViewDataDb> messageViewDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(MessageViewDataDb.class);
                    List<PdoSharedDataV3Db> pdoSharedDataV3Dbs = pdoSharedDataDbBox.getAll();
                    for (PdoSharedDataV3Db pdoSharedDataV3Db : pdoSharedDataV3Dbs) {
                        if (pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                            threadViewDataDbBox.removeAll();
                            messageViewDataDbBox.removeAll();
                            pdoSharedDataV3Db.threadViewDataDb.setTarget(threadViewDataOffline);
                            PdoObjectBoxConverterV3.convertMessageViewData(messageViewData, pdoSharedDataV3Db);
                            pdoSharedDataDbBox.put(pdoSharedDataV3Db);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MessageViewData>> call, Throwable t) {
                Timber.i(t);
            }
        });
    }


    /**
     * Newer notes fetch. The response maps keys to message lists, which are concatenated with
     * empty lists skipped and nulls removed: {a:[m1,m2], b:[]} gives [m1,m2]. A missing body or
     * map yields an empty list, and that empty list still replaces the cached notes.
     */
    public void getInternalMessagesV2() {
        FetchMessagesForCustomerRequest fetchMessagesForCustomerRequest = new FetchMessagesForCustomerRequest();
        try {
            // A failure while setting the start date is logged, and the request still goes out.
            fetchMessagesForCustomerRequest.setLastMessageReceivedOn(pdoEvent.getCreatedDate());
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        fetchMessagesForCustomerRequest.setMessagePurposesSupported(Collections.singletonList("PDNOTES"));
        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("UUID_TYPE", "PICKUPDROPOFF");
        metaData.put("UUID", pdoEvent.getEventUUID());
        fetchMessagesForCustomerRequest.setMetaData(metaData);
        communicationAggregatorService.fetchMessagesForCustomer(pdoEvent.getDealerDepartmentUUID(), "", pdoEvent.getCustomerUUID(), fetchMessagesForCustomerRequest).enqueue(new Callback<CustomerMessagesFetchResponse>() {
            @Override
            public void onResponse(Call<CustomerMessagesFetchResponse> call, Response<CustomerMessagesFetchResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    CustomerMessagesFetchResponse customerMessagesResponse = response.body();
                    List<MessageDTO> messageDTOList = new ArrayList<>();
                    if (response.body() != null && response.body().getMessagesMap() != null) {
                        if (!response.body().getMessagesMap().isEmpty()) {
                            for (List<MessageDTO> messages : response.body().getMessagesMap().values()) {
                                if (!CollectionUtils.isEmpty(messages)) {
                                    messageDTOList.addAll(messages);
                                }
                            }
                        }
                    }
                    // removeAll with a one-element list holding null strips every null entry, not
                    // only the first.
                    messageDTOList.removeAll(Collections.singletonList(null));
                    Box<PdoSharedDataV3Db> pdoSharedDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                    Box<ThreadViewDataDb> threadViewDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(ThreadViewDataDb.class);
                    Box<MessageDTODb> messageDTODbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(MessageDTODb.class);
                    List<PdoSharedDataV3Db> pdoSharedDataV3Dbs = pdoSharedDataDbBox.getAll();
                    for (PdoSharedDataV3Db pdoSharedDataV3Db : pdoSharedDataV3Dbs) {
                        if (pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                            // As in the legacy path, every cached thread and message row is
                            // deleted before this event's rows are attached.
                            threadViewDataDbBox.removeAll();
                            messageDTODbBox.removeAll();
                            pdoSharedDataV3Db.threadViewDataDb.setTarget(threadViewDataOffline);
                            PdoObjectBoxConverterV3.convertMessageDTO(messageDTOList, pdoSharedDataV3Db);
                            pdoSharedDataDbBox.put(pdoSharedDataV3Db);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerMessagesFetchResponse> call, Throwable t) {
                Timber.e("Error in calling communicationAggregatorService.fetchMessagesForCustomer : ", t.getMessage());
            }
        });
    }


    /**
     * Server status check at startup. Only the first trip in the response is examined. Other
     * statuses leave the screen as it is, and a failed call is ignored.
     */
    public void checkTripStatus() {
        GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
        getTripByTripUUIDRequest.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        List<String> departmentUUIDList = PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb);
        getTripByTripUUIDRequest.setDealerDepartmentUUIDList(departmentUUIDList);
        vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), getTripByTripUUIDRequest).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("COMPLETED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    } else if (response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("CANCELLED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCancelled, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    } else if (response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("UNASSIGNED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_refreshTrip, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    }
                }
            }


            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Fills both action panels with the same names and destination. A missing address reads "Not
     * Available".
     */
    public void setActionLabels() {
        actionCustName.setText((pdoEvent.getCustomerFirstName() != null ? pdoEvent.getCustomerFirstName() : "No") + " " + (pdoEvent.getCustomerLastName() != null ? pdoEvent.getCustomerLastName() : "Customer"));
        pdo_address.setText(pdoEvent.getDestinationAddress() != null ? pdoEvent.getDestinationAddress() : "Not Available");
        originAddress.setText(pdoEvent.getOriginAddress() != null ? pdoEvent.getOriginAddress() : "Not Available");
        actionCustName_new.setText((pdoEvent.getCustomerFirstName() != null ? pdoEvent.getCustomerFirstName() : "No") + " " +
                (pdoEvent.getCustomerLastName() != null ? pdoEvent.getCustomerLastName() : "Customer"));
        pdo_address_new.setText(pdoEvent.getDestinationAddress() != null ? pdoEvent.getDestinationAddress() : "Not Available");
    }


    private void createSignatureFolder() {
        mImageFolder = new File(Environment.getExternalStorageDirectory().getPath()
                + File.separator + "Pictures" + File.separator +
                "mK Inspection" + File.separator
                + "Pictures" + File.separator);
        if (!mImageFolder.exists()) {
            mImageFolder.mkdirs();
        }
    }


    /**
     * Each tick checks the displayed text. "00:00", or any six-character text, stops the
     * chronometer and resets it to "00:00". If the trip has ended, COMPLETE is then logged and
     * sent.
     */
    private void setChronometerTickListener() {
        mapChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                if (chronometer.getText().toString().equals("00:00") || chronometer.getText().toString().length() == 6) {
                    mapChronometer.stop();
                    mapChronometer.setText("00:00");
                    if (PdoMapViewV3.this.tripEnded) {
                        Utils.logPickupDeliveryActioninFirebase("COMPLETE", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                        changeTripStatus("COMPLETE");
                    }
                }
            }
        });
    }


    // Looks up each view of the map screen by its resource id.
    public void assignViews(){
        pdo_map_title = findViewById(R.id.pdo_mapView_title);
        pdo_mapViewbackbtn = findViewById(R.id.pdo_mapViewbackbtn);
        swipeButton = findViewById(R.id.swipe_btn);
        pdoMaptripActions = findViewById(R.id.pdoMaptripActions);
        mapLayout = findViewById(R.id.mapLayout);
        parentLayout = findViewById(R.id.pdo_mapViewParent);
        pdo_addLabel = findViewById(R.id.pdo_addLabel);
        pdo_address = findViewById(R.id.pdo_address);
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


    /**
     * Wires every control. Most handlers first close an open floating menu and hide its white
     * scrim, then do their own work.
     */
    public void setClickListeners() {

        //floating action menu action when the additional FAB are opened/closed
        floatingMenu.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (opened) {
                    mapFabWhiteBackground.setVisibility(View.VISIBLE);
                } else {
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
            }
        });

        // Tapping the scrim behind an open menu closes the menu.
        mapFabWhiteBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
            }
        });

        // Toggles the outbound calling panel. The arrow points up when the panel is hidden and
        // down when it is shown.
        visibiltySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (outboundCallingPanel.getVisibility() == View.VISIBLE) {
                    outboundCallingPanel.setVisibility(View.GONE);
                    visibiltySwitch.setImageResource(R.drawable.up_arrow);
                } else {
                    outboundCallingPanel.setVisibility(View.VISIBLE);
                    visibiltySwitch.setImageResource(R.drawable.down_arrow);
                }
            }
        });

        // Both origin controls open the place picker for the inbound return point. The result
        // changes only the local target.
        origin_location_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                changeAddress(PLACE_PICKER_ORIGIN_REQUEST);

            }
        });

        editOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                changeAddress(PLACE_PICKER_ORIGIN_REQUEST);
            }
        });

        // directionsRequested makes askDrawOverPermission go straight to navigation instead of
        // refetching and restarting the trip.
        inboundDirections.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                directionsRequested = true;
                checkMapsAvailability();
            }
        });

        // Ends the inbound drive. The handler then shows END TRIP and may start the completion
        // countdown.
        inboundComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                Utils.logPickupDeliveryActioninFirebase("END_DRIVING", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                changeTripStatus("END_DRIVING");
            }
        });

        // Local trip data is cleared through clearOfflinePdoDb before CANCEL goes out. Unlike the
        // outbound cancel button, there is no confirmation dialog.
        inboundCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                PdoObjectBoxConverterV3.clearOfflinePdoDb();
                Utils.logPickupDeliveryActioninFirebase("CANCEL", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                changeTripStatus("CANCEL");
            }
        });


        // Both destination controls open the place picker. The picked place is written into the
        // event and pushed with updateVehicle.
        pdo_editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                changeAddress(PLACE_PICKER_DEST_REQUEST);
            }
        });

        pdo_editAddress_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                changeAddress(PLACE_PICKER_DEST_REQUEST);
            }
        });

        // Requires one transport choice. checkVehicleAvailability then refetches the event and
        // sets the inbound transport types.
        confirmVehicleSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                if (custVehChkBox.isChecked() || dealerVehChkBox.isChecked()) {
                    checkVehicleAvailability();
                } else {
                    Toast.makeText(PdoMapViewV3.this, R.string.pdo_selectVehicle, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Checking one box unchecks the other. Unchecking leaves both clear, which the confirm
        // button rejects.
        custVehChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                if (isChecked) {
                    dealerVehChkBox.setChecked(false);
                }
            }
        });
        dealerVehChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            	if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                if (isChecked) {
                    custVehChkBox.setChecked(false);
                }
            }
        });

        // Same exit as onBackPressed. An open signature panel is closed first. Otherwise the
        // receiver is dropped, location updates stop, and the trips screen opens with fromMap,
        // without finishing this activity.
        pdo_mapViewbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                if (signatureParent.getVisibility() == View.VISIBLE) {
                    signatureParent.setVisibility(View.GONE);
                    signatureView.clearCanvas();
                    pdo_map_title.setText(mapTitle);
                } else {
                    try {
                        unregisterReceiver(mGetServiceClick);
                    } catch (Exception e) {
                        Timber.i(e);
                    }
                    if (provider != null) {
                        onProviderDisabled(provider);
                    }
                    Intent intent = new Intent(PdoMapViewV3.this, NavBarActivity.class);
                    intent.putExtra("fromMap", true);
                    startActivity(intent);
                }
            }
        });

        // One button, two modes. With the trip ended it confirms and sends COMPLETE. Otherwise it
        // confirms and starts navigation through checkMapsAvailability, which leads to
        // fetchpdoEvent and the start action.
        swipeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                if (tripEnded) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(PdoMapViewV3.this, R.style.myDialog));
                    alertDialogBuilder.setMessage(PdoMapViewV3.this.getResources().getString(R.string.pdo_endTrip));
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setPositiveButton(PdoMapViewV3.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeTripStatus("COMPLETE");
                        }
                    });
                    alertDialogBuilder.setNegativeButton(PdoMapViewV3.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                } else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(PdoMapViewV3.this, R.style.myDialog));
                    alertDialogBuilder.setMessage(PdoMapViewV3.this.getResources().getString(R.string.pdo_startNavigationAlert));
                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setPositiveButton(PdoMapViewV3.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            checkMapsAvailability();
                        }
                    });
                    alertDialogBuilder.setNegativeButton(PdoMapViewV3.this.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.show();
                }
            }
        });

        // Choosing an app saves it as the default, so createFloatingBackButton opens it directly
        // next time instead of the selection panel.
        gMapsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                Utils.setDefaultMap(PdoMapViewV3.this, "gMaps");
                mapSelectionPanel.setVisibility(View.GONE);
                openGMaps(pdoEvent.getTripStatus());
            }
        });


        wazeMapsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                Utils.setDefaultMap(PdoMapViewV3.this, "wazeMaps");
                mapSelectionPanel.setVisibility(View.GONE);
                openWazeMaps(pdoEvent.getTripStatus());
            }
        });

        callCustomerMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                callCustomer();
            }
        });
        callCustomerMap_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                callCustomer();
            }
        });

        callDealershipMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDealership();
            }
        });
        callDealershipMap_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDealership();
            }
        });

        callPdmMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPdm();
            }
        });
        callPdmMap_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPdm();
            }
        });

        directionsMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                directionsRequested = true;
                checkMapsAvailability();
            }
        });

        // Outbound cancel asks first. Yes clears local trip data and sends CANCEL; no only closes
        // the dialog.
        mapCancelTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(PdoMapViewV3.this, R.style.myDialog));
                alertDialogBuilder.setMessage(PdoMapViewV3.this.getResources().getString(R.string.pdo_cancelAlert));
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setPositiveButton(PdoMapViewV3.this.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PdoObjectBoxConverterV3.clearOfflinePdoDb();
                        changeTripStatus("CANCEL");
                    }
                });
                alertDialogBuilder.setNegativeButton(PdoMapViewV3.this.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }
        });

        // Arrived. atDestination is set before the status change so the handlers switch to the
        // inbound or ended layout. Miscellaneous trips send END_DRIVING, the others COMPLETE, both
        // on the outbound sub-trip.
        mapArrivedTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh the device location before the trip status changes
                getDeviceLocation();
                if (floatingMenu.isOpened()) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                }
                // getDeviceLocation above is asynchronous, so the action built in changeTripStatus
                // may still carry the previous fix or the fallback coordinates.
                atDestination = true;
                if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                    Utils.logPickupDeliveryActioninFirebase("END_DRIVING", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                    changeTripStatus("END_DRIVING");
                } else {
                    changeTripStatus("COMPLETE");
                }
            }
        });

        // From API 33 no storage permission is requested. Below it, WRITE_EXTERNAL_STORAGE is
        // requested with code 2, and onRequestPermissionsResult opens the panel when it is
        // granted. The current title is saved in mapTitle so closing the panel can restore it.
        fabSignatureBtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (awsBucketPrefixPresent) {
                        signatureParent.setVisibility(View.VISIBLE);
                        mapTitle = pdo_map_title.getText().toString();
                        pdo_map_title.setText(getResources().getString(R.string.pdo_signatureLabel));
                        floatingMenu.close(true);
                        mapFabWhiteBackground.setVisibility(View.GONE);
                    } else {
                        Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.pdo_sign_unavailable), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(PdoMapViewV3.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PdoMapViewV3.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                    } else {
                        if (awsBucketPrefixPresent) {
                            signatureParent.setVisibility(View.VISIBLE);
                            mapTitle = pdo_map_title.getText().toString();
                            pdo_map_title.setText(getResources().getString(R.string.pdo_signatureLabel));
                            floatingMenu.close(true);
                            mapFabWhiteBackground.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.pdo_sign_unavailable), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });

        // Notes need a customer UUID. Online, thread metadata is fetched first. Offline, the
        // thread header cached for this event is used; the last matching row wins, and data stays
        // null when no row matches.
        fabInternalNotesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pdoEvent.getCustomerUUID() == null) {
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.noMatchingCustomer), Toast.LENGTH_SHORT).show();
                } else {
                    //fetch thread metadata when the network is available, else use the thread view data stored with the pdo event
                    if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
                        // The customer UUID is passed in getThreadMetaData's customerPhone
                        // parameter, which becomes the lookup's second argument.
                        getThreadMetaData(null, dealerID, departmentID, pdoEvent.getCustomerUUID());
                    } else {
                        ThreadViewData data = null;
                        MyApplication application = MyApplication.get(PdoMapViewV3.this);
                        List<PdoSharedDataV3Db> sharedDataV3DbList = application.getBoxStore().boxFor(PdoSharedDataV3Db.class).getAll();
                        for (PdoSharedDataV3Db tempDataDb : sharedDataV3DbList) {
                            if (tempDataDb.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                                data = PdoObjectBoxConverter.reverseConvertThreadViewData(tempDataDb.threadViewDataDb.getTarget());
                            }
                        }
                        //checking dso "communications.android.message.fetch.api.migration.rollout"
                        Intent intent;
                        if (PickupDeliveryV3Utils.checkDso("communications.android.message.fetch.api.migration.rollout", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)) {
                            intent = new Intent(PdoMapViewV3.this, MessageViewActivityV2.class);
                        } else {
                            intent = new Intent(PdoMapViewV3.this, MessageViewActivity.class);
                        }
                        intent.putExtra("threadViewData", data);
                        intent.putExtra("custUUID", pdoEvent.getCustomerUUID());
                        intent.putExtra("onlyInternalText", true);
                        intent.putExtra("pdoEvent", pdoEvent);
                        intent.putExtra("offlineMode", true);
                        intent.putExtra("dealerUUID", dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                        startActivity(intent);
                    }
                }
            }
        });

        clearSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signatureView.clearCanvas();
            }
        });

        // Saves the drawing as a quality-100 JPEG named pdoSignature_ plus six random characters,
        // for example pdoSignature_aB3xQ9.jpg. It then refetches the event so the upload patches
        // the latest copy. A failed write is only logged, and the upload flag is set regardless.
        doneSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!signatureView.isBitmapEmpty()) {
                    pdo_MapProgressBar.setVisibility(View.VISIBLE);
                    Bitmap signatureBitmap = signatureView.getSignatureBitmap();
                    FileOutputStream fos = null;
                    try {
                        prepend = "pdoSignature_" + randomAlphaNumeric(6);
                        imageFile = new File(mImageFolder.getAbsolutePath() + File.separator + prepend + ".jpg");
                        mImageFileName = imageFile.getAbsolutePath();
                        fos = new FileOutputStream(mImageFileName);
                        signatureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } catch (Exception e) {
                        Timber.i(e);
                    } finally {
                        try {
                            if (fos != null) {
                                fos.flush();
                                fos.close();
                            }
                        } catch (IOException e) {
                            Timber.e(e);
                        }
                    }
                    uploadSignature = true;
                    fetchOnlyPdoEvent(null);
                } else {
                    Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.pdo_noSignature), Toast.LENGTH_SHORT).show();
                }
            }
        });


        //Inspections implementation
        fabInspectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inspections need the perform authority. Without it a toast says write access is
                // disabled.
                floatingMenu.close(true);
                mapFabWhiteBackground.setVisibility(View.GONE);
                if (GeneralUtils.Companion.hasAuthority("videowalkaround.perform.inspections", dealerAssociateLiteMobileDb.authorities)) {
                    showInspectionOptions();
                } else {
                    Toast.makeText(PdoMapViewV3.this, R.string.vw_write_access_disabled, Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens reports only for inspections returned to this screen; findAvailableReports shows a
        // toast when none match.
        fabViewReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingMenu.close(true);
                mapFabWhiteBackground.setVisibility(View.GONE);
                findAvailableReports();
            }
        });
    }


    /**
     * Same exit as the in-app back button. The finally block stops updates and opens the trips
     * screen even if unregistering throws.
     */
    @Override
    public void onBackPressed() {

        if (signatureParent.getVisibility() == View.VISIBLE) {
            signatureParent.setVisibility(View.GONE);
            signatureView.clearCanvas();
            pdo_map_title.setText(mapTitle);

        } else {
            try {
                unregisterReceiver(mGetServiceClick);
            } catch (Exception e) {
                Timber.i(e);
            } finally {
                if (provider != null) {
                    onProviderDisabled(provider);
                }
                Intent nav_bar = new Intent(PdoMapViewV3.this,
                        NavBarActivity.class);
                nav_bar.putExtra("fromMap",true);
                startActivity(nav_bar);
            }

        }
    }


    /**
     * Cancels the arrival countdown so it cannot send END_DRIVING after the screen is gone. It
     * then stops location updates and drops the receiver; finish in finally runs even if
     * unregistering throws.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (secondaryCountDownTimer != null) {
            secondaryCountDownTimer.cancel();
        }
        try {
            if (provider != null) {
                onProviderDisabled(provider);
            }
            unregisterReceiver(mGetServiceClick);
            isFloatingIconServiceAlive = false;
        } catch (Exception e) {
            Timber.i(e);
        } finally {
            finish();
        }
    }


    /**
     * Online internal-notes path. It shows the spinner, fetches thread metadata and opens the
     * message screen on success. Any error hides the spinner and shows a generic toast.
     */
    public void getThreadMetaData(final Long customerId, final Long dealerId, final Long departmentId, String customerPhone) {
        pdo_MapProgressBar.setVisibility(View.VISIBLE);
        inbox2Service.getThreadMetaData(null, customerPhone, dealerId, departmentId).enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                if (response.isSuccessful()) {
                    openMessageActivity(response.body(), customerId, departmentId, dealerId);
                } else {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.i(t);
                pdo_MapProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Installs a Session built from the associate record on the application, after clearing the
     * stored session id and session JSON preferences. It then opens the message screen limited to
     * internal text for this event. A null thread model still opens the screen, with only the
     * dealer and department set.
     */
    protected void openMessageActivity(ThreadInfo threadInfoModel, final Long customerId, final Long departmentId, final Long dealerId) {
        Session session = MobileSessionToSessionConvertor.convertMkSessionToSession(dealerAssociateLiteMobileDb);
        Utils.saveSharedPreference(getString(R.string.session_id), "", this);
        Utils.saveSharedPreference("sessionJSON", "", this);
        MyApplication.get(PdoMapViewV3.this).setSession(session);

        ThreadViewData threadViewData = new ThreadViewData();
        threadViewData.setCustomerID(null);
        threadViewData.setDealerDepartmentID(departmentId);
        threadViewData.setDealerID(dealerId);
        if (threadInfoModel != null) {
            threadViewData.setThreadID(threadInfoModel.getThreadId());
            threadViewData.setCurrentThreadOwnerDAID(threadInfoModel.getAssigneeDAID());
            threadViewData.setAssigneeName(threadInfoModel.getThreadAssignee());
            threadViewData.setOrderNumber(threadInfoModel.getLatestRoNumber());
            threadViewData.setOrderStatus(threadInfoModel.getLatestRoStatus());
            threadViewData.setCustomerName(threadInfoModel.getCustomerName());
        }

        Intent messageActivityIntent;
        if(PickupDeliveryV3Utils.checkDso("communications.android.message.fetch.api.migration.rollout",dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)) {
            messageActivityIntent = new
                    Intent(PdoMapViewV3.this, MessageViewActivityV2.class);
        }else {
            messageActivityIntent = new
                    Intent(PdoMapViewV3.this, MessageViewActivity.class);
        }
        messageActivityIntent.putExtra("threadViewData", threadViewData);
        messageActivityIntent.putExtra("custUUID", pdoEvent.getCustomerUUID());
        messageActivityIntent.putExtra("onlyInternalText", true);
        messageActivityIntent.putExtra("pdoEvent",pdoEvent);
        messageActivityIntent.putExtra("dealerUUID", dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        messageActivityIntent.putExtra("pdoV3", true);
        startActivity(messageActivityIntent);
        pdo_MapProgressBar.setVisibility(View.GONE);
        floatingMenu.close(true);
        mapFabWhiteBackground.setVisibility(View.GONE);
    }


    /**
     * Loads the dealer's associates. initialCall true is a silent prefetch. False shows the
     * spinner and, on success, replays the requested call, callAdv or callPdm. A failed refresh
     * keeps any earlier list and reports an error only when no list exists yet.
     */
    public void getAdvisorLiteList(boolean initialCall, String action) {

        if (!initialCall) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
        }


        List<String> uuidList = new ArrayList<>();
        uuidList.add(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());

        dealerInterface.getDealerAssociatesLiteListForDealer("mkid=" + GeneralUtils.Companion.getmkid(), uuidList).enqueue(new Callback<GetDealerAssociatesForDealerUUIDsResponseDTO>() {
            @Override
            public void onResponse(Call<GetDealerAssociatesForDealerUUIDsResponseDTO> call, Response<GetDealerAssociatesForDealerUUIDsResponseDTO> response) {
                int responseCode = response.code();
                if (responseCode == 200) {
                    GetDealerAssociatesForDealerUUIDsResponseDTO getDealerAssociatesForDealerUUIDsResponseDTO = response.body();
                    dealerAssociateLiteExtended = new ArrayList<>();
                    PickupDeliveryV3Utils.convertDealerAssociateListStructure(dealerAssociateLiteExtended,getDealerAssociatesForDealerUUIDsResponseDTO);
                    advisorListAvailable = true;

                    if (!initialCall) {
                        if (action.equalsIgnoreCase("callAdv")) {
                            callDealership();
                        } else if (action.equalsIgnoreCase("callPdm")) {
                            callPdm();
                        }
                        pdo_MapProgressBar.setVisibility(View.GONE);
                    }

                } else {
                    if (!advisorListAvailable) {
                        pdo_MapProgressBar.setVisibility(View.GONE);
                        if (!initialCall) {
                            Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetDealerAssociatesForDealerUUIDsResponseDTO> call, Throwable t) {
                pdo_MapProgressBar.setVisibility(View.GONE);
                if (!initialCall) {
                    Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
                Timber.i(t);
            }
        });
    }


    /**
     * Calls the associate who assigned the trip. Without a loaded list it fetches one and is
     * called again from that response. If the assigner is not in the list, the spinner is hidden
     * with no message.
     */
    public void callPdm() {
        if (advisorListAvailable) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
            for (DealerAssociateLiteExtended dealerAssociateLiteExtended : dealerAssociateLiteExtended) {
                if (pdoEvent.getAssignedByDealerAssociateUUID().equalsIgnoreCase(dealerAssociateLiteExtended.getDealerAssociateUUID())) {
                    if (dealerAssociateLiteExtended.getPhoneNumber() != null && !dealerAssociateLiteExtended.getPhoneNumber().isEmpty()) {
                        // The driver's own number. placeCallToPdm sends it as the advisor number,
                        // and the confirmation toast names it as the number that will be called.
                        String advisorNumber = PickupDeliveryV3Utils.getMultiDealerEnabledAdvisorNumber(dealerAssociateLiteMobileDb);
                        placeCallToPdm(advisorNumber, dealerAssociateLiteExtended.getPhoneNumber());
                        return;
                    } else {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_noPdmNumber, Toast.LENGTH_SHORT).show();
                        pdo_MapProgressBar.setVisibility(View.GONE);
                        return;
                    }
                }
            }
            pdo_MapProgressBar.setVisibility(View.GONE);
        } else {
            getAdvisorLiteList(false, "callPdm");
        }
    }


    /**
     * Asks the server to set up the call. The advisor field carries the driver's number, which the
     * toast names, and the customer field carries the dispatcher's number.
     */
    public void placeCallToPdm(String advisorPhoneNumber, String pdmPhoneNumber) {
        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pickupDropOffCallInput = new PickupDeliveryCallRequest();
            pickupDropOffCallInput.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
            pickupDropOffCallInput.setCustomerUUID(pdoEvent.getCustomerUUID());
            pickupDropOffCallInput.setCustomerNumber(pdmPhoneNumber);
            pickupDropOffCallInput.setAdvisorNumber(advisorPhoneNumber);
            pickupDropOffCallInput.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
            pickupDropOffCallInput.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
            vehiclePickUpDropOffService.callDriverToPdmV3(pickupDropOffCallInput, pdoEvent.getEventUUID()).enqueue(new Callback<PickupDeliveryCallResponse>() {
                @Override
                public void onResponse(Call<PickupDeliveryCallResponse> call, Response<PickupDeliveryCallResponse> response) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        String displayMessage = "You will receive a call on the number " + advisorPhoneNumber + ", shortly.";
                        Toast.makeText(PdoMapViewV3.this, displayMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PickupDeliveryCallResponse> call, Throwable t) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    Timber.i(t);
                }
            });
        } else {
            pdo_MapProgressBar.setVisibility(View.GONE);
            Toast.makeText(PdoMapViewV3.this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Calls the event's service advisor. Unlike callPdm, it checks the network before anything
     * else. A null or empty advisor number shows the same toast either way.
     */
    public void callDealership() {
        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            if (advisorListAvailable) {
                pdo_MapProgressBar.setVisibility(View.VISIBLE);
                for (DealerAssociateLiteExtended dealerAssociateLiteExtended : dealerAssociateLiteExtended) {
                    if (pdoEvent.getServiceAdvisorUUID().equalsIgnoreCase(dealerAssociateLiteExtended.getDealerAssociateUUID())) {
                        if (dealerAssociateLiteExtended.getPhoneNumber() != null) {
                            if (!dealerAssociateLiteExtended.getPhoneNumber().isEmpty()) {
                                String advisorNumber = PickupDeliveryV3Utils.getMultiDealerEnabledAdvisorNumber(dealerAssociateLiteMobileDb);
                                placeCallToAdvisor(advisorNumber, dealerAssociateLiteExtended.getPhoneNumber());
                            } else {
                                Toast.makeText(PdoMapViewV3.this, R.string.pdo_noSaPhoneNumber, Toast.LENGTH_SHORT).show();
                                pdo_MapProgressBar.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(PdoMapViewV3.this, R.string.pdo_noSaPhoneNumber, Toast.LENGTH_SHORT).show();
                            pdo_MapProgressBar.setVisibility(View.GONE);
                        }
                        return;
                    }
                }

                pdo_MapProgressBar.setVisibility(View.GONE);
            } else {
                getAdvisorLiteList(false, "callAdv");
            }
        } else {
            pdo_MapProgressBar.setVisibility(View.GONE);
            Toast.makeText(PdoMapViewV3.this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Same request shape as placeCallToPdm, sent to the advisor endpoint with the advisor's number
     * in the customer field.
     */
    public void placeCallToAdvisor(String advisorPhoneNumber, String saPhoneNumber) {
        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pickupDropOffCallInput = new PickupDeliveryCallRequest();
            pickupDropOffCallInput.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
            pickupDropOffCallInput.setCustomerUUID(pdoEvent.getCustomerUUID());
            pickupDropOffCallInput.setCustomerNumber(saPhoneNumber);
            pickupDropOffCallInput.setAdvisorNumber(advisorPhoneNumber);
            pickupDropOffCallInput.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
            pickupDropOffCallInput.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
            vehiclePickUpDropOffService.callDriverToAdvisorV3(pickupDropOffCallInput, pdoEvent.getEventUUID()).enqueue(new Callback<PickupDeliveryCallResponse>() {
                @Override
                public void onResponse(Call<PickupDeliveryCallResponse> call, Response<PickupDeliveryCallResponse> response) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        String displayMessage = "You will receive a call on the number " + advisorPhoneNumber + ", shortly.";
                        Toast.makeText(PdoMapViewV3.this, displayMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PickupDeliveryCallResponse> call, Throwable t) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();

                    Timber.i(t);
                }
            });
        } else {
            pdo_MapProgressBar.setVisibility(View.GONE);
            Toast.makeText(PdoMapViewV3.this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Lets the driver pick one of the customer's numbers. It needs a non-empty phone list and a
     * text number on the driver's record; otherwise a toast says which one is missing.
     */
    public void callCustomer() {
        List<CharSequence> phoneNames = new ArrayList<>();
        List<CharSequence> phoneValues = new ArrayList<>();

        if (matchingCustomer.getCustomer().getPhone() != null) {
            if (matchingCustomer.getCustomer().getPhone().size() == 0) {
                Toast.makeText(PdoMapViewV3.this, R.string.pdo_CustNoPhone, Toast.LENGTH_SHORT).show();
            } else {

                if (dealerAssociateLiteMobileDb.getTextNumber() != null) {
                    if (!dealerAssociateLiteMobileDb.getTextNumber().isEmpty()) {

                        for (Phone phone : matchingCustomer.getCustomer().getPhone()) {
                            phoneNames.add(formatPhoneNumber(phone.getPhoneNumber()));
                            phoneValues.add(phone.getPhoneNumber());
                        }

                        // The display array and the raw array share indexes; the click handler
                        // uses the tapped index into the raw one.
                        custPhoneNumbers = phoneNames.toArray(new CharSequence[phoneNames.size()]);
                        backupCustPhoneList = phoneValues.toArray(new CharSequence[phoneValues.size()]);

                        final AlertDialog.Builder builder = new AlertDialog.Builder(PdoMapViewV3.this);
                        builder.setTitle(R.string.pdo_selectPhoneToCallLabel);
                        builder.setItems(custPhoneNumbers, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                pdo_MapProgressBar.setVisibility(View.VISIBLE);
                                String advisorNumber = PickupDeliveryV3Utils.getMultiDealerEnabledAdvisorNumber(dealerAssociateLiteMobileDb);
                                placeCallToCustomer(advisorNumber, String.valueOf(backupCustPhoneList[item]));
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }

                        });
                        builder.setCancelable(false);
                        builder.show();
                    } else {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_advisorNoPhone, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(PdoMapViewV3.this, R.string.pdo_advisorNoPhone, Toast.LENGTH_SHORT).show();
                }


            }
        } else {
            Toast.makeText(PdoMapViewV3.this, R.string.pdo_CustNoPhone, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only failures are toasted; a successful request shows nothing more.
     */
    public void placeCallToCustomer(String advisorPhoneNumber, String customerPhoneNumber) {
        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pickupDropOffCallInput = new PickupDeliveryCallRequest();
            pickupDropOffCallInput.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
            pickupDropOffCallInput.setCustomerUUID(matchingCustomer.getCustomer().getCustomerId());
            pickupDropOffCallInput.setCustomerNumber(customerPhoneNumber);
            pickupDropOffCallInput.setAdvisorNumber(advisorPhoneNumber);
            pickupDropOffCallInput.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
            pickupDropOffCallInput.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
            vehiclePickUpDropOffService.callDriverToCustomerV3(pickupDropOffCallInput).enqueue(new Callback<PickupDeliveryCallResponse>() {
                @Override
                public void onResponse(Call<PickupDeliveryCallResponse> call, Response<PickupDeliveryCallResponse> response) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (response.code() != 200) {
                        Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PickupDeliveryCallResponse> call, Throwable t) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    Timber.i(t);
                }
            });
        } else {
            pdo_MapProgressBar.setVisibility(View.GONE);
            Toast.makeText(PdoMapViewV3.this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Formats as (AAA) BBB-CCCC. It first assumes a two-character prefix, so "+15551234567" gives
     * "(555) 123-4567". A shorter string makes a substring throw and falls back to reading from
     * index 0, so "5551234567" gives the same result. Input under ten characters throws from the
     * fallback too.
     */
    public String formatPhoneNumber(String phoneNumber) {
        String cust_PhoneNumber = "";

        try {
            cust_PhoneNumber = "(" + phoneNumber.substring(2, 5) + ") " + phoneNumber.substring(5, 8) + "-" + phoneNumber.substring(8, 12);

        } catch (Exception e) {
            cust_PhoneNumber = "(" + phoneNumber.substring(0, 3) + ") " + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6, 10);
        }
        return cust_PhoneNumber;
    }


    /**
     * Finds stored walkaround records whose id matches an inspection UUID returned to this screen.
     * A server id is preferred over an offline id, and the loop stops once both are found. The
     * present flags are not reset between calls, so a match from an earlier call still counts.
     */
    public void findAvailableReports() {
        Box<WalkaroundData> walkAroundDataBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(WalkaroundData.class);
        if (walkAroundDataBox.getAll().size() == 0) {
            Toast.makeText(PdoMapViewV3.this, R.string.pdo_noReportsAvailable, Toast.LENGTH_SHORT).show();
            return;
        }

        for (WalkaroundData walkaroundData : walkAroundDataBox.getAll()) {
            String inspectionUUID = null;

            if (walkaroundData.getActualInspectionID() != null) {
                inspectionUUID = walkaroundData.getActualInspectionID();
            } else {
                inspectionUUID = walkaroundData.getOfflineInspectionID();
            }

            if (inspectionUUID.equalsIgnoreCase(custInspectionUUID)) {
                custInspectionID = walkaroundData.getId();
                custInspectionPresent = true;
            }

            if (inspectionUUID.equalsIgnoreCase(loanerInspectionUUID)) {
                loanerInspectionID = walkaroundData.getId();
                loanerInspectionPresent = true;
            }

            if (custInspectionPresent && loanerInspectionPresent) {
                break;
            }
        }

        if (!custInspectionPresent && !loanerInspectionPresent) {
            Toast.makeText(PdoMapViewV3.this, R.string.pdo_noReportsAvailable, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent pdoMapViewToPdoMenuView = new Intent(PdoMapViewV3.this, PdoInspectionReportV3.class);
        pdoMapViewToPdoMenuView.putExtra("pdoEvent", pdoEvent);

        if (custInspectionPresent) {
            pdoMapViewToPdoMenuView.putExtra("custInspectionID", custInspectionID);
        }

        if (loanerInspectionPresent) {
            pdoMapViewToPdoMenuView.putExtra("loanerInspectionID", loanerInspectionID);
        }

        startActivity(pdoMapViewToPdoMenuView);
    }


    /**
     * Fetches the directions JSON off the main thread and hands it to TaskParser in onPostExecute.
     * An IOException leaves an empty string, which the parser turns into the unavailable toast.
     */
    public class TaskRequestDirections extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String responseString = "";
            try {
                responseString = requestDirection(strings[0]);
            } catch (IOException e) {
                Timber.i(e);
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            TaskParser taskParser = new TaskParser();
            taskParser.execute(s);
        }
    }


    /**
     * Starts up to two independent loaner lookups; each fills its own field when it answers.
     */
    public void fetchLoaners(){
        if(pdoEvent.getLoanerVehicleUuid()!=null){
            getLoanerVehicle(pdoEvent.getLoanerVehicleUuid(),"loaner");
        }
        if(pdoEvent.getSwappedLoanerVehicleUuid()!= null){
            getLoanerVehicle(pdoEvent.getSwappedLoanerVehicleUuid(),"SwapLoaner");
        }
    }


    /**
     * Reads only the first loaner in the response into a Vehicle. The type tag is compared
     * case-insensitively, so "SwapLoaner" from fetchLoaners matches "swapLoaner". Errors are
     * logged and the field keeps its old value.
     */
    public void getLoanerVehicle(String loanerVehicleUUID, final String vehicleType)
    {
        GetLoanerByUUIDRequest getLoanerRequestUUID = new GetLoanerByUUIDRequest();
        getLoanerRequestUUID.setUuid(loanerVehicleUUID);
        getLoanerRequestUUID.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.getLoanerVehicleV3(getLoanerRequestUUID).enqueue(new Callback<LoanerVehicleListResponse>() {
            @Override
            public void onResponse(Call<LoanerVehicleListResponse> call, Response<LoanerVehicleListResponse> response) {
                if(response.code()==200&&response.body()!=null&&response.body().getLoanerList()!=null&&!response.body().getLoanerList().isEmpty()){
                    Vehicle vehicle = new Vehicle();
                    vehicle.setEstimatedMileage(response.body().getLoanerList().get(0).getLatestMileage());
                    vehicle.setVehicleMake(response.body().getLoanerList().get(0).getMake());
                    vehicle.setVehicleModel(response.body().getLoanerList().get(0).getModel());
                    vehicle.setVehicleYear(response.body().getLoanerList().get(0).getYear());
                    vehicle.setVin(response.body().getLoanerList().get(0).getVin());
                    if(vehicleType.equalsIgnoreCase("loaner"))
                        selectedLoanerVehicle=vehicle;
                    else if(vehicleType.equalsIgnoreCase("swapLoaner"))
                        swappedLoanerVehicle=vehicle;
                }
            }

            @Override
            public void onFailure(Call<LoanerVehicleListResponse> call, Throwable th) {
                Timber.i(th);
            }
        });
    }


    /**
     * Two-step inspection chooser. The customer vehicle goes to the VIN scanner. A loaner goes to
     * the CameraX recorder when the driver has the recorder-upgrade authority, with settings saved
     * through saveWalkaroundDataEnvoy before launch, otherwise to CameraActivityV3. LOANER_SWAP
     * rides first ask which loaner. Results come back under the customer or loaner request code.
     */
    public void showInspectionOptions() {
        ArrayList<CharSequence> options = new ArrayList<>();
        options.add(getResources().getString(R.string.pdo_customerVehicle));
        options.add(getResources().getString(R.string.pdo_LoanerVehicle));
        AlertDialog.Builder builder = new AlertDialog.Builder(PdoMapViewV3.this);
        builder.setTitle(getResources().getString(R.string.pdo_chooseInspecionType));
        inspectionType = options.toArray(new CharSequence[options.size()]);
        builder.setItems(inspectionType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Once set, skipCustomer stays true for later inspections on this screen.
                if(matchingCustomer==null) {
                    skipCustomer = true;
                }

                if (which == 0) {
                    Intent customerVin = new Intent(PdoMapViewV3.this, VinScanner.class);
                    customerVin.putExtra("pdoMatchingCustomer",matchingCustomer);
                    customerVin.putExtra("skipCustomer", skipCustomer);
                    customerVin.putExtra("fromPdo",true);
                    customerVin.putExtra("frompdoMap",true);
                    customerVin.putExtra("dealerUUID",dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                    if(selectedCustomerVehicle==null) {
                        startActivityForResult(customerVin, CUST_VEH_INSPECTION_REQ);
                    }else{
                        customerVin.putExtra("vehicleIdentifier",selectedCustomerVehicle);
                        startActivityForResult(customerVin, CUST_VEH_INSPECTION_REQ);
                    }
                } else if (which == 1) {
                    if(pdoEvent.getRideType().equalsIgnoreCase("LOANER_SWAP")){
                        ArrayList<CharSequence> loanerOptions = new ArrayList<>();
                        loanerOptions.add(getResources().getString(R.string.pdo_LoanerVehicle));
                        loanerOptions.add(getResources().getString(R.string.pdo_LoanerSwapVeh));
                        AlertDialog.Builder loanerBuilder = new AlertDialog.Builder(PdoMapViewV3.this);
                        loanerBuilder.setTitle(getResources().getString(R.string.pdo_chooseInspecionType));
                        loanerInspectionType = loanerOptions.toArray(new CharSequence[loanerOptions.size()]);
                        loanerBuilder.setItems(loanerInspectionType, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if(which == 0) {
                                    // requireNonNull throws at once when no associate is found for
                                    // the dealer UUID.
                                    if(GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid())).authorities)) {
                                        WalkaroundDataEnvoy recorderEnvoy = new WalkaroundDataEnvoy();
                                        recorderEnvoy.inspectLoaner = true;
                                        recorderEnvoy.skipCustomer = skipCustomer;
                                        recorderEnvoy.fromPdo = true;
                                        recorderEnvoy.dealerUUID = dealerAssociateLiteMobileDb.dealer.getTarget().getUuid();
                                        CameraXUtils.Companion.saveWalkaroundDataEnvoy(recorderEnvoy);
                                        Intent cxPlayer = new Intent(PdoMapViewV3.this, CameraXRecorder.class);
                                        cxPlayer.putExtra("walkaround_customer_envoy", matchingCustomer);
                                        if(selectedLoanerVehicle!=null){
                                            cxPlayer.putExtra("walkaround_vehicle_envoy",selectedLoanerVehicle);
                                        }
                                        startActivityForResult(cxPlayer, LOANER_VEH_INSPECTION_REQ);
                                    } else {
                                        Intent loanerCarInspection = new Intent(PdoMapViewV3.this, CameraActivityV3.class);
                                        loanerCarInspection.putExtra("matchingCustomer", matchingCustomer);
                                        loanerCarInspection.putExtra("inspectLoaner", true);
                                        loanerCarInspection.putExtra("skipCustomer", skipCustomer);
                                        loanerCarInspection.putExtra("fromPdo",true);
                                        loanerCarInspection.putExtra("dealerUUID",dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                                        if(selectedLoanerVehicle==null) {
                                            startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                                        }else{
                                            loanerCarInspection.putExtra("vehicleIdentifier",selectedLoanerVehicle);
                                            startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                                        }
                                    }
                                }else if(which == 1){
                                    if(GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid())).authorities)) {
                                        WalkaroundDataEnvoy recorderEnvoy = new WalkaroundDataEnvoy();
                                        recorderEnvoy.inspectLoaner = true;
                                        recorderEnvoy.fromPdo = true;
                                        recorderEnvoy.dealerUUID = dealerAssociateLiteMobileDb.dealer.getTarget().getUuid();
                                        CameraXUtils.Companion.saveWalkaroundDataEnvoy(recorderEnvoy);
                                        Intent cxPlayer = new Intent(PdoMapViewV3.this, CameraXRecorder.class);
                                        cxPlayer.putExtra("walkaround_customer_envoy", matchingCustomer);
                                        if(swappedLoanerVehicle!=null){
                                            cxPlayer.putExtra("walkaround_vehicle_envoy",swappedLoanerVehicle);
                                        }
                                        startActivityForResult(cxPlayer, LOANER_VEH_INSPECTION_REQ);
                                    } else {
                                        Intent loanerCarInspection = new Intent(PdoMapViewV3.this, CameraActivityV3.class);
                                        loanerCarInspection.putExtra("matchingCustomer", matchingCustomer);
                                        loanerCarInspection.putExtra("inspectLoaner", true);
                                        loanerCarInspection.putExtra("fromPdo",true);
                                        loanerCarInspection.putExtra("dealerUUID",dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                                        if(swappedLoanerVehicle==null) {
                                            startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                                        }else{
                                            loanerCarInspection.putExtra("vehicleIdentifier",swappedLoanerVehicle);
                                            startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                                        }
                                    }
                                }
                            }
                        });
                        loanerBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        loanerBuilder.setCancelable(false);
                        loanerBuilder.show();
                    }else {
                        if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid())).authorities)) {
                            WalkaroundDataEnvoy recorderEnvoy = new WalkaroundDataEnvoy();
                            recorderEnvoy.inspectLoaner = true;
                            recorderEnvoy.skipCustomer = skipCustomer;
                            recorderEnvoy.fromPdo = true;
                            recorderEnvoy.dealerUUID = dealerAssociateLiteMobileDb.dealer.getTarget().getUuid();
                            CameraXUtils.Companion.saveWalkaroundDataEnvoy(recorderEnvoy);
                            Intent cxPlayer = new Intent(PdoMapViewV3.this, CameraXRecorder.class);
                            cxPlayer.putExtra("walkaround_customer_envoy", matchingCustomer);
                            if(selectedLoanerVehicle!=null){
                                cxPlayer.putExtra("walkaround_vehicle_envoy",selectedLoanerVehicle);
                            }
                            startActivityForResult(cxPlayer, LOANER_VEH_INSPECTION_REQ);
                        } else {
                            Intent loanerCarInspection = new Intent(PdoMapViewV3.this, CameraActivityV3.class);
                            loanerCarInspection.putExtra("matchingCustomer", matchingCustomer);
                            loanerCarInspection.putExtra("inspectLoaner", true);
                            loanerCarInspection.putExtra("skipCustomer", skipCustomer);
                            loanerCarInspection.putExtra("fromPdo", true);
                            loanerCarInspection.putExtra("dealerUUID", dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                            if (selectedLoanerVehicle == null) {
                                startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                            } else {
                                loanerCarInspection.putExtra("vehicleIdentifier", selectedLoanerVehicle);
                                startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                            }
                        }
                    }
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }


    public void showAndroid5Dialog() {
        // Custom styled dialog theme
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));

        builder.setMessage(getResources().getString(R.string.lollipopReq));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog1, int id) {
                dialog1.cancel();
            }
        });

        //Creating dialog box
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Builds a name suffix from a 62-character alphabet. Math.random() times 62, truncated to an
     * int, gives an index from 0 to 61, so every draw is a valid position.
     */
    private static String randomAlphaNumeric(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrtsuvwxyz0123456789";
        StringBuilder builder = new StringBuilder();
        while (length-- != 0) {
            int character = (int) (Math.random() * alphabet.length());
            builder.append(alphabet.charAt(character));
        }
        return builder.toString();
    }


    /**
     * Plots from the fused client's last fix, or from mDefaultLocation when there is none or the
     * task fails. It then picks the best provider, enabled or not, and registers for updates with
     * no minimum time and a 100-metre minimum distance. Without permission it does nothing, and
     * callers see mLastKnownLocation change only later.
     */
    private void getDeviceLocation() {
        try {
            if (mLocationPermissionGranted) {
                Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(Task<Location> task) {
                        if (task.isSuccessful()) {
                            // Set the map's camera position to the current location of the device.
                            mLastKnownLocation = task.getResult();
                            if (mLastKnownLocation != null) {
                                LatLng currentLocation = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                                plotMarkers(currentLocation);
                            } else {
                                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                                plotMarkers(mDefaultLocation);

                            }
                        } else {
                            mMap.getUiSettings().setMyLocationButtonEnabled(false);
                            plotMarkers(mDefaultLocation);
                        }
                        provider = locationManager.getBestProvider(new Criteria(), false);
                        locationManager.requestLocationUpdates(provider, 0, 100, PdoMapViewV3.this);
                    }
                });
            }
        } catch (SecurityException e) {
            Timber.i(e);
        }
    }


    /**
     * Clears the map, adds the target marker, fits the camera to the current position and the
     * target, then requests a route. The inbound target is the picked origin when updateOrigin is
     * set, otherwise the event origin; the outbound target is the destination.
     */
    private void plotMarkers(LatLng currentLocation) {
        mMap.clear();

        if (startInboundTrip) {
            if (updateOrigin) {
                markerOrigin = new MarkerOptions().position(currentLocation).title(originUpdatedAddress);
                markerDestination = new MarkerOptions().position(new LatLng(originLat, originLng)).title(originUpdatedAddress);
            } else {
                markerOrigin = new MarkerOptions().position(currentLocation).title(pdoEvent.getDestinationAddress());
                markerDestination = new MarkerOptions().position(new LatLng(pdoEvent.getOriginLocationLat(), pdoEvent.getOriginLocationLon())).title(pdoEvent.getOriginAddress());
            }
        } else {
            markerOrigin = new MarkerOptions().position(currentLocation).title(pdoEvent.getOriginAddress());
            markerDestination = new MarkerOptions().position(new LatLng(pdoEvent.getDestLocationLat(), pdoEvent.getDestLocationLon())).title(pdoEvent.getDestinationAddress());
        }

        mMap.addMarker(markerDestination);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(markerOrigin.getPosition());
        builder.include(markerDestination.getPosition());
        LatLngBounds bounds = builder.build();

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Padding is 35% of the screen width, for example 378 px on a 1080 px screen. Passing
        // width and height lets the bounds apply before layout, and failures are only logged.
        int padding = (int) (width * 0.35);

        try {
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
        } catch (Exception e) {
            Timber.i(e);
        }
        if (startInboundTrip) {
            if (updateOrigin) {
                url = getRequestUrl(currentLocation, new LatLng(originLat, originLng));
            } else {
                url = getRequestUrl(currentLocation, new LatLng(pdoEvent.getOriginLocationLat(), pdoEvent.getOriginLocationLon()));
            }
        } else {
            url = getRequestUrl(currentLocation, new LatLng(pdoEvent.getDestLocationLat(), pdoEvent.getDestLocationLon()));
        }
        TaskRequestDirections taskRequestDirections = new TaskRequestDirections();
        taskRequestDirections.execute(url);
    }


    /**
     * Builds a driving directions request. For example, origin 40.1,-75.2 and destination
     * 40.3,-75.0 give json?origin=40.1,-75.2&destination=40.3,-75.0&sensor=false&mode=driving,
     * followed by the key parameter.
     */
    private String getRequestUrl(LatLng origin, LatLng dest) {
        String str_org = "origin=" + origin.latitude + "," +origin.longitude;
        String str_dest = "destination=" + dest.latitude +","+dest.longitude;
        String params = str_org+"&"+str_dest+"&sensor=false&mode=driving&key=YOUR_API_KEY";
        String output = "json";
        String url = "https://maps.googleapis.com/maps/api/directions/"+output+"?"+params;
        return url;

    }


    /**
     * Common path for END_DRIVING, COMPLETE and CANCEL. It builds the action with the driver, the
     * time, a position and this leg's sub-trip. Online, it replays queued offline actions first
     * and then calls changeTripStatusBranched whether or not that sync worked. Offline, it goes
     * straight to the offline handler.
     */
    public void changeTripStatus(final String action) {
        getDeviceLocation();

        pdo_MapProgressBar.setVisibility(View.VISIBLE);

        pickupDeliveryAction = new PickupDeliveryAction();
        pickupDeliveryAction.setDriverUUID(dealerAssociateLiteMobileDb.getUuid());
        pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
        // The getDeviceLocation call at the start is asynchronous, so this reads the previous fix.
        // Without one, END_DRIVING uses the origin, the inbound leg the destination, and the
        // outbound leg the origin.
        if (mLastKnownLocation != null) {
            pickupDeliveryAction.setLocationLat(String.valueOf(mLastKnownLocation.getLatitude()));
            pickupDeliveryAction.setLocationLon(String.valueOf(mLastKnownLocation.getLongitude()));
        } else {
            // No device fix: fall back to the event's own coordinates
            if (action.equalsIgnoreCase("END_DRIVING")) {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getOriginLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getOriginLocationLon()));
            } else if (startInboundTrip) {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getDestLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getDestLocationLon()));
            } else {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getOriginLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getOriginLocationLon()));

            }
        }
        // Picks this driver's sub-trip: OUTBOUND while driving out. Once inbound or ended,
        // miscellaneous trips use OUTBOUND and clear atDestination; other trips use INBOUND. Other
        // drivers' sub-trips are skipped, and with no match no sub-trip UUID is set.
        for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
            if (subTripLight.getmDriverUUID() != null && subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                if (!(startInboundTrip || tripEnded)) {
                    if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND")) {
                        pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                    }
                } else {
                    if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                        if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND")) {
                            pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                            atDestination = false;
                        }
                    } else {
                        if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                            pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                        }
                    }
                }
            }
        }

        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);

            // Queued offline actions for this event are synced before the new status is sent
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3 = PdoObjectBoxConverterV3.getPdoOfflineActionHolder(pdoEvent.getEventUUID());

            // A holder means actions were queued offline. They are sent first, so the server
            // receives them before the new one.
            if(pdoOfflineActionHolderV3 !=null) {

                PickupDeliveryOfflineActionRequest pickupDeliveryOfflineActionRequest = new PickupDeliveryOfflineActionRequest();
                List<PickupDeliveryOfflineActionV3> logActionRequests = new ArrayList<>();
                for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {

                    PickupDeliveryOfflineActionV3 mOfflineAction = PdoObjectBoxConverterV3.reverseConvertPickupDeliveryOfflineAction(pickupDeliveryOfflineActionV3Db);
                    logActionRequests.add(mOfflineAction);

                }
                pickupDeliveryOfflineActionRequest.setLogActions(logActionRequests);
                pickupDeliveryOfflineActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
                pickupDeliveryOfflineActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
                vehiclePickUpDropOffService.syncOfflinePdoDataV3(pickupDeliveryOfflineActionRequest, pdoEvent.getEventUUID()).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
                    @Override
                    public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                        // Only a 200 deletes the synced actions and their holder; other answers
                        // keep them for a later retry. The new status is sent either way.
                        if (response.code() == 200) {
                            Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3sdb = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class);
                            Box<PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryOfflineActionV3Db.class);

                            for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db1 : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {
                                pickupDeliveryOfflineActionV3Db.remove(pickupDeliveryOfflineActionV3Db1.getId());
                            }
                            pdoOfflineActionHolderV3sdb.remove(pdoOfflineActionHolderV3);
                            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "syncOfflinePdoDataV3 response received", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                            changeTripStatusBranched(action);
                        } else {
                            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "syncOfflinePdoDataV3 response received but not 200", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                            pdo_MapProgressBar.setVisibility(View.GONE);
                            changeTripStatusBranched(action);
                        }
                    }

                    @Override
                    public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "syncOfflinePdoDataV3 call failed", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                        pdo_MapProgressBar.setVisibility(View.GONE);
                        changeTripStatusBranched(action);
                    }
                });

            } else {
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "pdoOfflineActionHolderV3 is null", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                changeTripStatusBranched(action);
            }
        } else {
            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "Network not available", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
            changetripStatusOfflineHandeler(action);
        }
    }


    /**
     * Queues the action for later sync, then mirrors the online success branches on the local
     * copy. CANCEL leaves. atDestination switches to the ended state for miscellaneous trips and
     * to the inbound leg otherwise. END_DRIVING ends a normal trip or leaves for a miscellaneous
     * one. COMPLETE leaves.
     */
    private void changetripStatusOfflineHandeler(String action) {
        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status_offline_handler", "inside changetripStatusOfflineHandeler", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);

        Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class);
        PickupDeliveryOfflineActionV3Db mpickupDeliveryOfflineActionV3Db = PdoObjectBoxConverterV3.generateOfflinePdoActionV3(pickupDeliveryAction, action);


        // Appends to every holder with this event UUID, or creates one tagged with the event and
        // dealer UUIDs.
        if (PdoObjectBoxConverterV3.pdoOfflineHolderExistsV3(pdoEvent.getEventUUID())) {
            List<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3DbList = pdoOfflineActionHolderV3Db.getAll();
            for (PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db1 : pdoOfflineActionHolderV3DbList) {
                if (pdoOfflineActionHolderV3Db1.getEventUUID() != null && pdoOfflineActionHolderV3Db1.getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                    pdoOfflineActionHolderV3Db1.pickupDeliveryOfflineActionV3Db.add(mpickupDeliveryOfflineActionV3Db);
                    pdoOfflineActionHolderV3Db.put(pdoOfflineActionHolderV3Db1);
                }
            }
        } else {
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db1 = new PdoOfflineActionHolderV3Db();
            pdoOfflineActionHolderV3Db1.setEventUUID(pdoEvent.getEventUUID());
            pdoOfflineActionHolderV3Db1.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
            pdoOfflineActionHolderV3Db1.pickupDeliveryOfflineActionV3Db.add(mpickupDeliveryOfflineActionV3Db);
            pdoOfflineActionHolderV3Db.put(pdoOfflineActionHolderV3Db1);
        }

        pdo_MapProgressBar.setVisibility(View.GONE);

        if (action.equalsIgnoreCase("CANCEL")) {
            goTotrips();
        } else if (atDestination) {
            if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                tripEnded = true;
                pdo_map_title.setText("OUTBOUND");
                mapTitle = "OUTBOUND";
                swipeButton.setText("END TRIP");
                pdoMaptripActions.setVisibility(View.GONE);
                inboundTripActions.setVisibility(View.GONE);
                swipeButton.setVisibility(View.VISIBLE);
                setUpAutoCompleteTimer();

                // convertOfflineTripStatusV3 edits pdoEvent in place; the stored copy is then
                // replaced by a fresh conversion of it.
                PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, action);
                Box<PdoSharedDataV3Db> pdoSharedDataV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);

                for (PdoSharedDataV3Db pdoSharedDataV3Db1 : pdoSharedDataV3Db.getAll()) {
                    if (pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {

                        pdoSharedDataV3Db1.setAtDestination(true);
                        // The old event row is removed by id before the new one is attached, so
                        // replaced rows do not pile up in the box.
                        pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getId());
                        pdoSharedDataV3Db1.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                        pdoSharedDataV3Db.put(pdoSharedDataV3Db1);

                    }
                }
            } else {
                pdoSharedData.setAtDestination(true);

                PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, action);
                Box<PdoSharedDataV3Db> pdoSharedDataV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);

                for (PdoSharedDataV3Db pdoSharedDataV3Db1 : pdoSharedDataV3Db.getAll()) {
                    if (pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                        pdoSharedDataV3Db1.setAtDestination(true);
                        pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getId());
                        pdoSharedDataV3Db1.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                        pdoSharedDataV3Db.put(pdoSharedDataV3Db1);
                    }
                }

                // Switches to the inbound leg. Target and fallback flip to the way back, and the
                // origin picker appears.
                atDestination = false;
                startInboundTrip = true;
                swipeButton.setVisibility(View.VISIBLE);
                mDefaultLocation = new LatLng(pdoEvent.getDestLocationLat(),
                        pdoEvent.getDestLocationLon());
                getDeviceLocation();
                mapLayout.setVisibility(View.VISIBLE);
                pdoMaptripActions.setVisibility(View.GONE);
                pdo_map_title.setText("INBOUND");
                origin_location_selector.setVisibility(View.VISIBLE);
            }
        } else {
            if (action.equalsIgnoreCase("END_DRIVING")) {
                if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                    Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                    goTotrips();
                } else {

                    PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, action);
                    Box<PdoSharedDataV3Db> pdoSharedDataV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                    Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);

                    for (PdoSharedDataV3Db pdoSharedDataV3Db1 : pdoSharedDataV3Db.getAll()) {
                        if (pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                            pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getId());
                            pdoSharedDataV3Db1.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                            pdoSharedDataV3Db.put(pdoSharedDataV3Db1);
                        }
                    }
                    // Persisting tripEnded lets a restart reopen in the ended state, with END TRIP
                    // and the countdown.
                    tripEnded = true;
                    saveTripState();
                    inboundTripActions.setVisibility(View.GONE);
                    origin_location_selector.setVisibility(View.GONE);
                    swipeButton.setText("END TRIP");
                    swipeButton.setVisibility(View.VISIBLE);
                    setUpAutoCompleteTimer();
                }
            } else if (action.equalsIgnoreCase("COMPLETE")){
                Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                goTotrips();

            }
        }
    }




    /*
     * Logs the given trip action on the server and updates the screen for the next step.
     * Falls back to the offline handler when the request fails or returns neither 200 nor 208.
     */
    private void changeTripStatusBranched(final String status) {
        pdo_MapProgressBar.setVisibility(View.VISIBLE);
        PickupDeliveryLogActionRequest v3request = new PickupDeliveryLogActionRequest();
        v3request.setPickupDeliveryAction(pickupDeliveryAction);
        v3request.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        v3request.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        Call<PickupDeliveryLogActionResponse> call = vehiclePickUpDropOffService.logRideActionV3(v3request, pdoEvent.getEventUUID(), status);

        call.enqueue(new Callback<PickupDeliveryLogActionResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                // 208 is treated like 200, as in triggerEvent. Any other code, or a failure,
                // queues the action offline and still moves the screen on.
                if( response.code() == 200 || response.code() == 208) {
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(status, pdoEvent.getEventUUID(), "change_trip_status_branched", "logRideActionV3 response received", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (status.equalsIgnoreCase("CANCEL")) {
                        goTotrips();
                    } else {
                        if (atDestination) {
                            if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                                tripEnded = true;
                                pdo_map_title.setText("OUTBOUND");
                                mapTitle = "OUTBOUND";
                                swipeButton.setText("END TRIP");
                                pdoMaptripActions.setVisibility(View.GONE);
                                inboundTripActions.setVisibility(View.GONE);
                                swipeButton.setVisibility(View.VISIBLE);
                                setUpAutoCompleteTimer();
                            } else {
                                // Here the whole shared-data box is replaced by this trip's row,
                                // holding the event as converted after its status change.
                                pdoSharedData.setAtDestination(true);
                                PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, status);
                                pdoSharedData.setPickupDeliveryTripEvent(pdoEvent);
                                PdoSharedDataV3Db pdoSharedDataV3Db = PdoObjectBoxConverterV3.convertpdoSharedData(pdoSharedData);
                                Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                                pdoSharedDataV3DbBox.removeAll();
                                pdoSharedDataV3DbBox.put(pdoSharedDataV3Db);
                                atDestination = false;
                                startInboundTrip = true;
                                outboundCallingHolder.setVisibility(View.VISIBLE);
                                swipeButton.setVisibility(View.VISIBLE);
                                mDefaultLocation = new LatLng(pdoEvent.getDestLocationLat(), pdoEvent.getDestLocationLon());
                                getDeviceLocation();
                                mapLayout.setVisibility(View.VISIBLE);
                                pdoMaptripActions.setVisibility(View.GONE);
                                pdo_map_title.setText("INBOUND");
                                origin_location_selector.setVisibility(View.VISIBLE);
                            }
                        } else if (status.equalsIgnoreCase("END_DRIVING")) {
                            if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                                Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                                goTotrips();
                            } else {
                                PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, "END_DRIVING");
                                Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                                Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);
                                List<PdoSharedDataV3Db> pdoSharedDataV3DbList = pdoSharedDataV3DbBox.getAll();
                                for (PdoSharedDataV3Db pdoSharedDatum : pdoSharedDataV3DbList) {
                                    if (pdoSharedDatum.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                                        //remove the existing trip event
                                        pickupDeliveryTripEventDbBox.remove(pdoSharedDatum.pickupDeliveryTripEventDb.getTarget().getId());
                                        //add the new trip event
                                        pdoSharedDatum.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                                        pdoSharedDataV3DbBox.put(pdoSharedDatum);
                                    }
                                }
                                tripEnded = true;
                                saveTripState();
                                inboundTripActions.setVisibility(View.GONE);
                                origin_location_selector.setVisibility(View.GONE);
                                swipeButton.setText("END TRIP");
                                swipeButton.setVisibility(View.VISIBLE);
                                setUpAutoCompleteTimer();
                            }
                        } else if (status.equalsIgnoreCase("COMPLETE")) {
                            Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                            goTotrips();
                        }
                    }
                } else {
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(status, pdoEvent.getEventUUID(), "change_trip_status_branched", "logRideActionV3 response received but not 200", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    changetripStatusOfflineHandeler(status);
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(status, pdoEvent.getEventUUID(), "change_trip_status_branched", "logRideActionV3 request failed", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                pdo_MapProgressBar.setVisibility(View.GONE);
                changetripStatusOfflineHandeler(status);
                Timber.i(t);
            }
        });
    }





    //auto timer completion method
    /**
     * Sets up the auto-complete timer based on trip status and dealer settings.
     * If enabled, the timer starts once the trip has ended and completes
     * the trip when the DSO time expires.
     */

    private void setUpAutoCompleteTimer() {
        // Runs only with the option on, the trip ended and the timer still hidden, so repeated
        // calls do not restart it. The first call stores the start time, so reopening the screen
        // resumes the countdown instead of restarting it.
        if (autoCompleteTimerDsoEnabled && autoCompleteTimer.getVisibility() == View.GONE && tripEnded == true) {
            PdoSharedDataV3Db pdoSharedDataV3Db = getPdoSharedData();
            Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
               // Loads autoCompleteTimeLimit, in minutes, before the elapsed time is compared with
               // it.
               getBufferTime();

            if (pdoSharedDataV3Db != null) {
                if (pdoSharedDataV3Db.getAutoCompleteTimeStamp() == null) {
                    pdoSharedDataV3Db.setAutoCompleteTimeStamp(new Date());
                    pdoSharedDataV3DbBox.put(pdoSharedDataV3Db);
                }

                long currentTimeInMillis = new Date().getTime();
                long autoCompleteTimeStamp = pdoSharedDataV3Db.getAutoCompleteTimeStamp().getTime();
                // For example, a 10-minute limit is 600000 ms. Started 4 minutes ago, 240000 ms
                // have passed, so 360000 ms remain and the chronometer base is set that far ahead.
                long autoCompleteTimeLimitInMillis = (long) autoCompleteTimeLimit * 60 * 1000;

                // Past the limit, COMPLETE is sent at once and the timer is never shown.
                if (currentTimeInMillis - autoCompleteTimeStamp > autoCompleteTimeLimitInMillis) {
                    // Timer has expired, complete the trip
                    if (tripEnded) {
                        changeTripStatus("COMPLETE");
                    }
                } else {
                    // Timer is still running, show countdown
                    long remainingTime = (autoCompleteTimeStamp + autoCompleteTimeLimitInMillis) - currentTimeInMillis;
                    mapChronometer.setBase(SystemClock.elapsedRealtime() + remainingTime);

                    autoCompleteTimer.setVisibility(View.VISIBLE);
                    mapChronometer.start();
                    setChronometerTickListener();
                }
            }
        }
    }



    /**
     * Retrieves the shared PDO data from local storage.
     *
     * @return PdoSharedDataV3Db object if found, null otherwise
     */
    @Nullable
    private PdoSharedDataV3Db getPdoSharedData() {
        // Scans every shared-data row. The first one whose event UUID matches, ignoring case, is
        // returned.
        Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
        List<PdoSharedDataV3Db> pdoSharedDataV3DbList = pdoSharedDataV3DbBox.getAll();
        for (PdoSharedDataV3Db pdoSharedDatum : pdoSharedDataV3DbList) {
            if (pdoSharedDatum.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                return pdoSharedDatum;
            }
        }
        return null;
    }


    /**
     * Reads the buffer time setting from dealer settings into autoCompleteTimeLimit.
     * Uses a default of 10 minutes if the setting is missing or empty.
     */
    private void getBufferTime() {
        // The value is read as a whole number of minutes; a non-numeric setting such as "10.5"
        // makes parseInt throw.
        if (PickupDeliveryV3Utils.getDSOValue("pickupdelivery.start.time.buffer", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions) != null) {
            String autoCompleteTime = PickupDeliveryV3Utils.getDSOValue("pickupdelivery.start.time.buffer", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);
            if (autoCompleteTime != null && !autoCompleteTime.trim().isEmpty()) {
                autoCompleteTimeLimit = Integer.parseInt(autoCompleteTime);
            } else {
                autoCompleteTimeLimit = 10; // Default to 10 minutes
            }
        } else {
            autoCompleteTimeLimit = 10; // Default to 10 minutes
        }
    }




    /**
     * Full-screen place autocomplete returning coordinates, address and name. onActivityResult
     * tells origin from destination by the request id passed in.
     */
    public void changeAddress(int request_id) {
        List<Place.Field> fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(
                                                        AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        startActivityForResult(intent, request_id);
    }


    // Checks availability of map apps; asks for draw-over permission if at least one is installed.
    private void checkMapsAvailability(){
        // An app that is installed but disabled counts as missing, through
        // ApplicationInfo.enabled. With neither app usable the flow stops at a toast; otherwise
        // the overlay permission is checked next.
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            gMapAvailable = ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            gMapAvailable = false;
            Timber.i(e);
        }

        try{
            ApplicationInfo ai = getPackageManager().getApplicationInfo("com.waze",0);
            wazeMapAvailable = ai.enabled;
        }catch (PackageManager.NameNotFoundException ep){
            wazeMapAvailable = false;
            Timber.i(ep);
        }

        if(!gMapAvailable && !wazeMapAvailable){
            Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.noMapDisclaimer), Toast.LENGTH_SHORT).show();
        } else {
            askDrawOverPermission();
        }
    }


    /**
     * Used while navigation runs in another app. The map and the swipe button are hidden and the
     * action panel for the current leg appears, with Arrived relabelled for miscellaneous trips.
     */
    public void configureNavigationOverActions(){

            //set the swipe button invisible
            swipeButton.setVisibility(View.GONE);

            //hide the layout which displays the map
            mapLayout.setVisibility(View.INVISIBLE);

            //set the values of the trip actions to visible
            if(startInboundTrip) {
                pdoMaptripActions.setVisibility(View.GONE);
                outboundCallingHolder.setVisibility(View.GONE);
                inboundTripActions.setVisibility(View.VISIBLE);
            }
            else{
                inboundTripActions.setVisibility(View.GONE);
                pdoMaptripActions.setVisibility(View.VISIBLE);

                if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                    mapArrivedTripBtn.setText(getResources().getString(R.string.pdo_ArrivedTrip));
                }
            }
        }


    /**
     * Start flow after the overlay check. Online, it replays queued actions, deleting them only on
     * 200, and then refetches the event. Offline, it decides from the local copy through
     * processTripViaStatus.
     */
    public void fetchpdoEvent(){
        if(Utils.isNetworkAvailable(this)) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3 = PdoObjectBoxConverterV3.getPdoOfflineActionHolder(pdoEvent.getEventUUID());
            if(pdoOfflineActionHolderV3 != null) {
                PickupDeliveryOfflineActionRequest pickupDeliveryOfflineActionRequest = new PickupDeliveryOfflineActionRequest();
                List<PickupDeliveryOfflineActionV3> pickupDeliveryOfflineActionList = new ArrayList<>();
                for(PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db){
                    pickupDeliveryOfflineActionList.add(PdoObjectBoxConverterV3.reverseConvertPickupDeliveryOfflineAction(pickupDeliveryOfflineActionV3Db));
                }
                pickupDeliveryOfflineActionRequest.setLogActions(pickupDeliveryOfflineActionList);
                pickupDeliveryOfflineActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
                pickupDeliveryOfflineActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
                Call<PickupDeliveryLogActionResponse> call = vehiclePickUpDropOffService.syncOfflinePdoDataV3(pickupDeliveryOfflineActionRequest, pdoEvent.getEventUUID());
                call.enqueue(new Callback<PickupDeliveryLogActionResponse>() {
                    @Override
                    public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                        if (response.code() == 200) {
                            Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3DbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class);
                            Box<PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionV3DbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryOfflineActionV3Db.class);
                            for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionHolderV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {
                                pickupDeliveryOfflineActionV3DbBox.remove(pickupDeliveryOfflineActionHolderV3Db.getId());
                            }
                            pdoOfflineActionHolderV3DbBox.remove(pdoOfflineActionHolderV3);
                        }
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(), "fetch_pdo_event","syncOfflinePdoDataV3 response received", mFirebaseAnalytics);
                        fetchPdoEventBranched();
                    }

                    @Override
                    public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(), "fetch_pdo_event", "syncOfflinePdoDataV3 request failed", mFirebaseAnalytics);
                        fetchPdoEventBranched();
                    }
                });
            }
            else{
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(), "fetch_pdo_event", "pdoOfflineActionHolderV3 is null", mFirebaseAnalytics);
                fetchPdoEventBranched();
            }
        }
        else{
            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(), "fetch_pdo_event", "No network Available", mFirebaseAnalytics);
            processTripViaStatus();
        }
    }


    /**
     * This method is responsible for fetching
     * the latest event and, based on its trip status,
     * changing the event status, going back to the trips,
     * or setting the transport type of the inbound
     * sub trips from the dealer vehicle selection
     */

    public void checkVehicleAvailability() {
        pdo_MapProgressBar.setVisibility(VISIBLE);
        GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
        getTripByTripUUIDRequest.setDealerUUID(this.dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        getTripByTripUUIDRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), getTripByTripUUIDRequest).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                if (response.code() == 200) {
                    pdoEvent = response.body().getPickupDeliveryTripsList().get(0);
                    // IN_PROGRESS means the trip is already running, so the transport update is
                    // skipped and the start action goes out directly.
                    if(pdoEvent.getTripStatus().equalsIgnoreCase("IN_PROGRESS")){
                        vehicleSelector.setVisibility(GONE);
                        changeEventStatus();
                    } else if(pdoEvent.getTripStatus().equalsIgnoreCase("CANCELLED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCancelled, Toast.LENGTH_SHORT).show();
                        goTotrips();
                        finish();
                    } else if (pdoEvent.getTripStatus().equalsIgnoreCase("COMPLETED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripComplete, Toast.LENGTH_SHORT).show();
                        goTotrips();
                        finish();
                    } else {
                        // With the dealer box checked, this driver's INBOUND sub-trip gets
                        // DEALERSHIP_VEHICLE and every other INBOUND sub-trip gets
                        // CUSTOMER_VEHICLE. The customer box reverses both.
                        if (dealerVehChkBox.isChecked()) {
                            for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
                                if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                    if(subTripLight.getmDriverUUID() != null && subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())){
                                        subTripLight.setTransportType("DEALERSHIP_VEHICLE");
                                    } else {
                                        subTripLight.setTransportType("CUSTOMER_VEHICLE");
                                    }
                                }
                            }
                        } else {
                            for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
                                if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                    if(subTripLight.getmDriverUUID() != null && subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())){
                                        subTripLight.setTransportType("CUSTOMER_VEHICLE");
                                    } else {
                                        subTripLight.setTransportType("DEALERSHIP_VEHICLE");
                                    }
                                }
                            }
                        }
                        // updateVehicle pushes the event. With no update flags set, its success
                        // path saves state and calls changeEventStatus.
                        updateVehicle();
                    }
                } else {
                    // A failed refetch still starts the leg, using the event already in memory.
                    pdo_MapProgressBar.setVisibility(GONE);
                    vehicleSelector.setVisibility(GONE);
                    changeEventStatus();
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                pdo_MapProgressBar.setVisibility(GONE);
                vehicleSelector.setVisibility(GONE);
                changeEventStatus();
                Timber.i(t);
            }
        });

    }


    /**
     * This method is responsible for
     * refreshing the event and continuing
     * with the flow matching its trip status;
     * completed or cancelled trips go
     * back to the trips
     */

    private void fetchPdoEventBranched(){
        // Refetch after the sync. On success the server copy replaces pdoEvent before
        // processTripViaStatus reads its sub-trips; on errors the flow continues with the local
        // copy.
        pdo_MapProgressBar.setVisibility(VISIBLE);
        GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
        getTripByTripUUIDRequest.setDealerUUID(this.dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        getTripByTripUUIDRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), getTripByTripUUIDRequest).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                if (response.code() == 200) {
                    if(response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("COMPLETED")){
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    }else if(response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("CANCELLED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCancelled, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    } else {
                        pdoEvent = response.body().getPickupDeliveryTripsList().get(0);
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),
                                "fecth_pdo_event_branched", "fetchEventV3 response received", mFirebaseAnalytics);
                        processTripViaStatus();
                    }
                }else {
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),
                            "fecth_pdo_event_branched", "fetchEventV3 response received but not 200", mFirebaseAnalytics);
                    pdo_MapProgressBar.setVisibility(GONE);
                    processTripViaStatus();
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),
                        "fecth_pdo_event_branched", "syncOfflinePdoDataV3 request failed", mFirebaseAnalytics);
                Timber.i(t);
                pdo_MapProgressBar.setVisibility(GONE);
                processTripViaStatus();
            }
        });
    }


    /**
     * This method is responsible for building
     * the START or START_DRIVING action of this driver,
     * syncing pending offline actions first when online
     * and falling back to the offline handler otherwise
     */

    private void changeEventStatus(){

        // Builds the start action for this driver's sub-trip: START on the inbound leg,
        // START_DRIVING on the outbound leg. START_DRIVING also sets rideInProgress, so later
        // location fixes report IN_PROGRESS. With no sub-trip for this driver, fireAction stays
        // empty.
        String fireAction="";
        pdo_MapProgressBar.setVisibility(VISIBLE);
        pickupDeliveryAction = new PickupDeliveryAction();
        pickupDeliveryAction.setDriverUUID(dealerAssociateLiteMobileDb.getUuid());
        pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
        if (mLastKnownLocation != null) {
            pickupDeliveryAction.setLocationLat(String.valueOf(mLastKnownLocation.getLatitude()));
            pickupDeliveryAction.setLocationLon(String.valueOf(mLastKnownLocation.getLongitude()));
        } else {
            if(startInboundTrip) {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getDestLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getDestLocationLon()));
            } else {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getOriginLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getOriginLocationLon()));
            }
        }

        for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
            if (subTripLight.getmDriverUUID() != null && subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                if (startInboundTrip) {
                    fireAction = "START";
                    Utils.logPickupDeliveryActioninFirebase("START", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                    if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                        pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                    }
                } else {
                    fireAction = "START_DRIVING";
                    Utils.logPickupDeliveryActioninFirebase("START_DRIVING", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                    rideInProgress = true;
                    if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND")) {
                        pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                    }
                }

            }
        }
        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(fireAction, pdoEvent.getEventUUID(),
                "change_event_status", "", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
        if (Utils.isNetworkAvailable(this)) {
            pdo_MapProgressBar.setVisibility(VISIBLE);
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db = PdoObjectBoxConverterV3.getPdoOfflineActionHolder(pdoEvent.getEventUUID());
            if (pdoOfflineActionHolderV3Db != null) {
                PickupDeliveryOfflineActionRequest pickupDeliveryOfflineActionRequest = new PickupDeliveryOfflineActionRequest();
                List<PickupDeliveryOfflineActionV3> pickupDeliveryOfflineActionList = new ArrayList<>();
                for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionDb : pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db) {
                    pickupDeliveryOfflineActionList.add(PdoObjectBoxConverterV3.reverseConvertPickupDeliveryOfflineAction(pickupDeliveryOfflineActionDb));
                }
                pickupDeliveryOfflineActionRequest.setLogActions(pickupDeliveryOfflineActionList);
                pickupDeliveryOfflineActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
                pickupDeliveryOfflineActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
                // Effectively final copy, so the anonymous callback can capture it.
                String finalFireAction = fireAction;
                vehiclePickUpDropOffService.syncOfflinePdoDataV3(pickupDeliveryOfflineActionRequest, pdoEvent.getEventUUID()).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
                    @Override
                    public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                        if (response.code() == 200) {
                            BoxStore boxStore = MyApplication.get(PdoMapViewV3.this).getBoxStore();
                            Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderBox = boxStore.boxFor(PdoOfflineActionHolderV3Db.class);
                            Box<PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionBox = boxStore.boxFor(PickupDeliveryOfflineActionV3Db.class);
                            for (PickupDeliveryOfflineActionV3Db p : pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db) {
                                pickupDeliveryOfflineActionBox.remove(p.getId());
                            }
                            pdoOfflineActionHolderBox.remove(pdoOfflineActionHolderV3Db);
                            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(finalFireAction, pdoEvent.getEventUUID(),
                                    "change_event_status", "syncOfflinePdoDataV3 response received", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                            changeEventStatusBranched(finalFireAction);

                        } else {
                            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(finalFireAction, pdoEvent.getEventUUID(),
                                    "change_event_status", "syncOfflinePdoDataV3 response received but not 200", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                            pdo_MapProgressBar.setVisibility(GONE);
                            changeEventStatusBranched(finalFireAction);
                        }
                    }

                    @Override
                    public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                        pdo_MapProgressBar.setVisibility(GONE);
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(finalFireAction, pdoEvent.getEventUUID(),
                                "change_event_status", "syncOfflinePdoDataV3 request failed", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                        changeEventStatusBranched(finalFireAction);
                    }
                });
            } else {
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase( fireAction, pdoEvent.getEventUUID(),
                        "change_event_status", "pdoOfflineActionHolderV3 is null", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                changeEventStatusBranched(fireAction);
            }
        } else {
            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(fireAction, pdoEvent.getEventUUID(),
                    "change_event_status", "No network Available", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
            changeEventStatusOfflineHandler(fireAction);


        }
    }


    /**
     * This method is responsible for firing
     * the event status action api
     */

    private void changeEventStatusBranched(String fireAction){
        // On 200 or 208 the local event and its stored copy get the new status and navigation
        // opens. Otherwise the action is queued offline, and that path also opens navigation.
        pdo_MapProgressBar.setVisibility(VISIBLE);

        PickupDeliveryLogActionRequest pickupDeliveryLogActionRequest = new PickupDeliveryLogActionRequest();
        pickupDeliveryLogActionRequest.setPickupDeliveryAction(pickupDeliveryAction);
        pickupDeliveryLogActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        pickupDeliveryLogActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.logRideActionV3(pickupDeliveryLogActionRequest, pdoEvent.getEventUUID(), fireAction).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                if (response.code() == 200|| response.code() == 208) {
                    pdo_MapProgressBar.setVisibility(GONE);
                    PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, fireAction);
                    BoxStore boxStore = MyApplication.get(PdoMapViewV3.this).getBoxStore();
                    Box<PdoSharedDataV3Db> pdoSharedDataDb = boxStore.boxFor(PdoSharedDataV3Db.class);
                    Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = boxStore.boxFor(PickupDeliveryTripEventDb.class);
                    List<PdoSharedDataV3Db> pdoSharedDataDbList = pdoSharedDataDb.getAll();
                    for (PdoSharedDataV3Db pdoSharedDataV3Db : pdoSharedDataDbList) {
                        if (pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                            pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getId());
                            pdoSharedDataV3Db.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                            pdoSharedDataDb.put(pdoSharedDataV3Db);
                        }
                    }
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase( fireAction, pdoEvent.getEventUUID(),
                            "change_event_status_branched", "logRideActionV3 response received", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                    createFloatingBackButton();
                } else {
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase( fireAction, pdoEvent.getEventUUID(),
                            "change_event_status_branched", "logRideActionV3 response received but not 200", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                    pdo_MapProgressBar.setVisibility(GONE);
                    changeEventStatusOfflineHandler(fireAction);
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                pdo_MapProgressBar.setVisibility(GONE);
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(fireAction, pdoEvent.getEventUUID(),
                        "change_event_status_branched", "logRideActionV3 request failed", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                changeEventStatusOfflineHandler(fireAction);
                Timber.i(t);
            }
        });
    }


    /**
     * Navigation floats an icon over the map app, so drawing over other apps is required. Without
     * it, the settings screen opens with code 111 and onActivityResult calls back here once it is
     * granted. With it, a directions request opens navigation; otherwise the start flow runs.
     */
    private void askDrawOverPermission() {
        if (!Settings.canDrawOverlays(this)) {
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getApplicationContext().getPackageName()));
            startActivityForResult(myIntent, 111);
        } else {
            if(directionsRequested){
                directionsRequested = false;
                createFloatingBackButton();
            }
            else{
                fetchpdoEvent();
            }
        }
    }


    /**
     * Offline start. It queues the action, applies the status to the local copy, replaces the
     * stored event and opens navigation anyway.
     */
    private void changeEventStatusOfflineHandler(String tripStatus) {
        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(tripStatus,pdoEvent.getEventUUID(),"change_event_status_offline_handler","",startInboundTrip,tripEnded,atDestination,pickupDeliveryAction.getSubTripUUID(),mFirebaseAnalytics);
        Box<PdoOfflineActionHolderV3Db> offlineActionBox = MyApplication.get(this).getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class);

        //offline mode add entry to db
        PickupDeliveryOfflineActionV3Db offlineActionObj = PdoObjectBoxConverterV3.generateOfflinePdoActionV3(pickupDeliveryAction, tripStatus);
        boolean offlineActionExists = PdoObjectBoxConverterV3.pdoOfflineHolderExistsV3(pdoEvent.getEventUUID());
        if (offlineActionExists) {

            for (PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db : offlineActionBox.getAll()) {
                if(pdoOfflineActionHolderV3Db.getEventUUID() != null && pdoOfflineActionHolderV3Db.getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())){
                    pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db.add(offlineActionObj);
                    offlineActionBox.put(pdoOfflineActionHolderV3Db);
                }
            }
        } else {
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db = new PdoOfflineActionHolderV3Db();
            pdoOfflineActionHolderV3Db.setEventUUID(pdoEvent.getEventUUID());
            pdoOfflineActionHolderV3Db.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
            pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db.add(offlineActionObj);
            offlineActionBox.put(pdoOfflineActionHolderV3Db);
        }



        //converting trip status
        PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, tripStatus);

        //update local db with updated pdo status
        Box<PdoSharedDataV3Db> eventBoxLocal = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);

        Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);

        for (PdoSharedDataV3Db pdoSharedDataV3Db : eventBoxLocal.getAll()) {
            if (pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getId());
                pdoSharedDataV3Db.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                eventBoxLocal.put(pdoSharedDataV3Db);
            }
        }
        pdo_MapProgressBar.setVisibility(View.GONE);
        createFloatingBackButton();
    }


    /**
     * Decides from this driver's OUTBOUND sub-trip status and, once that is COMPLETED, from the
     * INBOUND one. The restart cases save state, finish, and relaunch this activity with ride
     * flags, so onCreate and setTripState rebuild the screen.
     */
    private void processTripViaStatus() {
        String statusToTrack="";
        for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
            if (subTripLight.getmDriverUUID() != null && subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND"))
                    statusToTrack = subTripLight.getSubTripStatus();
            }
        }
        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),"process_trip_via_status","OUTBOUND subTripStatus = " + statusToTrack,mFirebaseAnalytics);

        // An empty status, meaning no OUTBOUND sub-trip for this driver, falls to default and
        // leaves.
        switch (statusToTrack) {
            case "ASSIGNED":
                changeEventStatus();
                break;
            case "READY_TO_DRIVE":
                changeEventStatus();
                break;
            case "IN_PROGRESS": {

                saveTripState();
                Intent intent = new Intent(PdoMapViewV3.this, PdoMapViewV3.class);
                intent.putExtra("eventDetails", pdoEvent);
                if (matchingCustomer != null)
                    intent.putExtra("matchingCustomer", matchingCustomer);

                Boolean rideInProgress = true;
                intent.putExtra(getResources().getString(R.string.rideInProgress), rideInProgress);
                finish();
                startActivity(intent);
            }
            break;
            case "COMPLETED": {
                // keeps the outbound status when this driver has no inbound sub trip
                String statusToTrack1=statusToTrack;
                for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
                    if (subTripLight.getmDriverUUID() != null && subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                        if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND"))
                            statusToTrack1 = subTripLight.getSubTripStatus();
                    }
                }
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),"process_trip_via_status","INBOUND subTripStatus = " + statusToTrack1,mFirebaseAnalytics);

                switch (statusToTrack1){
                    case "ASSIGNED":
                        atDestination = false;
                        startInboundTrip = true;
                        // Only pickup rides of these two internal types check the other driver
                        // before this one drives back.
                        if (pdoEvent.getRideType().equalsIgnoreCase("PICKUP_VEHICLE")) {
                            if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
                                pdo_MapProgressBar.setVisibility(View.VISIBLE);

                                if (pdoEvent.getInternalRideType().equalsIgnoreCase("PICKUP_VEHICLE_2_DRIVER_WITH_LOANER") ||
                                        pdoEvent.getInternalRideType().equalsIgnoreCase("PICKUP_VEHICLE_NO_LOANER")) {
                                    pdo_MapProgressBar.setVisibility(View.GONE);
                                    for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
                                        if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                            if (subTripLight.getmDriverUUID() == null || !subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                                                //modal shows only once the other driver has started the inbound ride
                                                if (subTripLight.getSubTripStatus().equalsIgnoreCase("IN_PROGRESS") || subTripLight.getSubTripStatus().equalsIgnoreCase("COMPLETED") || subTripLight.getSubTripStatus().equalsIgnoreCase("AT_DEALERSHIP")) {
                                                    // The message names the other vehicle: if the other
                                                    // driver took the customer vehicle, this one drives
                                                    // back in the dealership vehicle, and the other way
                                                    // round.
                                                    String transportType = subTripLight.getTransportType().equalsIgnoreCase("CUSTOMER_VEHICLE") ? "Dealership Vehicle" : "Customer Vehicle";
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
                                                    builder.setMessage("You will drive back in ".concat(transportType));
                                                    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            saveTripState();
                                                            changeEventStatus();
                                                        }
                                                    });
                                                    AlertDialog dialog = builder.create();
                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                                    dialog.setCanceledOnTouchOutside(false);
                                                    dialog.show();
                                                    vehicleModalShown = true;
                                                } else {
                                                    // The other driver has not started. The selector
                                                    // asks which vehicle to take, and its confirm button
                                                    // continues through checkVehicleAvailability.
                                                    vehicleSelector.setVisibility(View.VISIBLE);
                                                    return;
                                                }
                                            }
                                        }
                                    }

                                    if (!vehicleModalShown) {
                                        changeEventStatus();
                                    }
                                } else {
                                    changeEventStatus();
                                }

                            } else {
                                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),"process_trip_via_status","No network available",mFirebaseAnalytics);
                                changeEventStatus();
                            }
                        } else {
                            changeEventStatus();
                        }
                        break;
                    case "IN_PROGRESS": {

                        tripEnded = false;
                        atDestination = false;
                        
                        saveTripState();
                        Intent intent = new Intent(PdoMapViewV3.this, PdoMapViewV3.class);
                        intent.putExtra("eventDetails", pdoEvent);
                        Boolean rideInProgress = true;
                        intent.putExtra(getResources().getString(R.string.rideInProgress), rideInProgress);

                        if (matchingCustomer != null)
                            intent.putExtra("matchingCustomer", matchingCustomer);

                        Boolean isInboundTripStarted = true;
                        intent.putExtra(getResources().getString(R.string.rideInProgress), rideInProgress);
                        intent.putExtra(getResources().getString(R.string.pdo_intentInboundTripStarted), isInboundTripStarted);
                        finish();
                        startActivity(intent);
                    }
                    break;
                    // A MISCELLANEOUS value as the inbound status relaunches the screen in the
                    // ended state.
                    case "MISCELLANEOUS":{
                        tripEnded = true;

                        saveTripState();
                        Intent intent = new Intent(PdoMapViewV3.this, PdoMapViewV3.class);
                        intent.putExtra("eventDetails", pdoEvent);
                        Boolean rideInProgress = true;
                        intent.putExtra(getResources().getString(R.string.rideInProgress), rideInProgress);

                        if (matchingCustomer != null)
                            intent.putExtra("matchingCustomer", matchingCustomer);

                        Boolean isInboundTripEnded = true;
                        intent.putExtra(getResources().getString(R.string.pdo_tripEnd), isInboundTripEnded);

                        finish();
                        startActivity(intent);

                    }
                    break;
                    case "COMPLETED":{
                        Toast.makeText(PdoMapViewV3.this,R.string.pdo_tripCompleted,Toast.LENGTH_SHORT).show();
                        goTotrips();

                    }
                    break;
                }
            }
            break;
            default:
                Toast.makeText(PdoMapViewV3.this,R.string.pdo_tripUnableToStart,Toast.LENGTH_SHORT).show();
                goTotrips();
                finish();
                break;
        }
    }


    /**
     * Opens navigation in the saved default app, falling back to the other app when the default is
     * missing. With no default, a single usable app opens directly and two show the selection
     * panel.
     */
    private void createFloatingBackButton() {
        if (Utils.getDefaultMap(this).equalsIgnoreCase("none")) {
            if (gMapAvailable && !wazeMapAvailable) {
                openGMaps(pdoEvent.getTripStatus());
            } else if (!gMapAvailable && wazeMapAvailable) {
                openWazeMaps(pdoEvent.getTripStatus());
            } else {
                mapSelectionPanel.setVisibility(View.VISIBLE);
            }
        } else if (Utils.getDefaultMap(this).equalsIgnoreCase("gMaps")) {
            if (gMapAvailable) {
                openGMaps(pdoEvent.getTripStatus());
            } else if (wazeMapAvailable) {
                openWazeMaps(pdoEvent.getTripStatus());
            }
        } else if (Utils.getDefaultMap(this).equalsIgnoreCase("wazeMaps")) {
            if (wazeMapAvailable) {
                openWazeMaps(pdoEvent.getTripStatus());
            } else if (gMapAvailable) {
                openGMaps(pdoEvent.getTripStatus());
            }
        }
    }


    /**
     * Persists the current flags as the only row in the shared-data box. An ended trip overrides
     * the inbound flag, and atDestination is always stored false.
     */
    public void saveTripState() {
        pdoSharedData = new PdoSharedDataV3();
        PickupDeliveryTripEvent event = pdoEvent;

        pdoSharedData.setPickupDeliveryTripEvent(event);
        if (matchingCustomer != null) {
            pdoSharedData.setMatchingCustomer(matchingCustomer);
        } else {
            pdoSharedData.setMatchingCustomer(null);
        }

        if (tripEnded) {
            pdoSharedData.setTripEnded(true);
            pdoSharedData.setAtDestination(false);
            pdoSharedData.setInboundTripStarted(false);
        } else {
            if (startInboundTrip)
                pdoSharedData.setInboundTripStarted(true);
            else
                pdoSharedData.setInboundTripStarted(false);
        }
        pdoSharedData.setAtDestination(false);

        PdoSharedDataV3Db sharedDataV3Db = PdoObjectBoxConverterV3.convertpdoSharedData(pdoSharedData);
        Box<PdoSharedDataV3Db> eventBox = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
        eventBox.removeAll();
        eventBox.put(sharedDataV3Db);
    }


    /**
     * Saves state, then opens turn-by-turn navigation pinned to the Google Maps package: outbound
     * to the destination, inbound to the picked origin or the event origin. Missing coordinates
     * stop with a toast before the floating icon service starts. The return comes into
     * onActivityResult with code 1234.
     */
    private void openGMaps(String tripStatus) {
        saveTripState();
        Intent serviceIntent = new Intent(this, FloatingOverMapIconServiceV3.class);
        serviceIntent.putExtra("RIDE_ID", str_ride_id);
        if(!startInboundTrip){
            String uri = "google.navigation:q=" + pdoEvent.getDestLocationLat() + "," + pdoEvent.getDestLocationLon() + "&mode=d";

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.setPackage("com.google.android.apps.maps");
            startActivityForResult(intent, 1234);

        }else{
            if(updateOrigin){
                if(originLat==null || originLng==null){
                    Toast.makeText(this, getResources().getString(R.string.pdo_invalidOriginLocation), Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    String uri = "google.navigation:q=" + originLat + "," + originLng + "&mode=d";

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage("com.google.android.apps.maps");
                    startActivityForResult(intent, 1234);
                }
            }
            else{
                if(pdoEvent.getOriginLocationLat() == null || pdoEvent.getOriginLocationLon() == null){
                    Toast.makeText(this, getResources().getString(R.string.pdo_invalidOriginLocation), Toast.LENGTH_SHORT).show();
                    return;
                }
                else{
                    String uri = "google.navigation:q=" + pdoEvent.getOriginLocationLat() + "," + pdoEvent.getOriginLocationLon() + "&mode=d";

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage("com.google.android.apps.maps");
                    startActivityForResult(intent, 1234);
                }
            }

        }
        startService(serviceIntent);

    }


    /**
     * Same flow for Waze through its universal link, returning with code 4321. This link is not
     * pinned to a package.
     */
    private void openWazeMaps(String tripStatus) {

        disableBackBtn = true;
        saveTripState();
        Intent serviceIntent = new Intent(this, FloatingOverMapIconServiceV3.class);
        serviceIntent.putExtra("RIDE_ID", str_ride_id);
        if(!startInboundTrip){
            String url = "https://waze.com/ul?ll=" + pdoEvent.getDestLocationLat() + "," + pdoEvent.getDestLocationLon();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivityForResult(intent, 4321);
        }else{
            if(updateOrigin){
                if(originLat == null || originLng == null){
                    Toast.makeText(this, getResources().getString(R.string.pdo_invalidOriginLocation), Toast.LENGTH_SHORT).show();
                    return;
                }
                else{
                    String url = "https://waze.com/ul?ll=" + originLat + "," + originLng;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    startActivityForResult(intent, 4321);
                }
            }else{
                if(pdoEvent.getOriginLocationLat() == null || pdoEvent.getOriginLocationLon() == null){
                    Toast.makeText(this, getResources().getString(R.string.pdo_invalidOriginLocation), Toast.LENGTH_SHORT).show();
                    return;
                }
                else{
                    String url = "https://waze.com/ul?ll=" + pdoEvent.getOriginLocationLat() + "," + pdoEvent.getOriginLocationLon();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivityForResult(intent, 4321);
                }
            }

        }
        startService(serviceIntent);


    }



    /**
     * Reads the enable flag and the arrival delay, given in seconds, converted to milliseconds and
     * floored, so "2.5" gives 2500. A missing value keeps 30000, and an unparsable one resets it
     * to 30000.
     */
    private void getAutoCompleteTimerDSO(){
        String key = "pickupdelivery.auto.complete.trip.timer.enable";
        autoCompleteTimerDsoEnabled = PickupDeliveryV3Utils.checkDso(key, dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);

        try {
            String key1 = "pickupdelivery.endtrip.timer";
            String timerValueStr = GeneralUtils.Companion.getDsoValue(key1, dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);
            if (timerValueStr != null && !timerValueStr.isEmpty()) {
                autoCompleteTimerValue =  Math.floor(Double.parseDouble(timerValueStr) * 1000);
            }
        }
        catch (Exception e){
            autoCompleteTimerValue = 30000;
            Timber.i(e);
        }
    }


    public void goTotrips() {
        // Offline trip data is cleared before leaving the trip screen; queued actions stay for the syncer.
        PdoObjectBoxConverterV3.clearOfflinePdoDb();
        try
        {
            unregisterReceiver(mGetServiceClick);
            isFloatingIconServiceAlive = false;
        }
        catch (Exception e)
        {
            Timber.i(e);
        }

        // Stops location updates, opens the trips list with openPdo and finishes this activity.
        if(provider != null){
            onProviderDisabled(provider);
        }
        Intent intent = new Intent(PdoMapViewV3.this, NavBarActivity.class);
        intent.putExtra("openPdo", true);
        startActivity(intent);
        finish();
    }



    /**
     * Turns the event into resume flags. UNASSIGNED, COMPLETED, CANCELLED and ASSIGNED events
     * leave. With no sub-trips only a toast is shown, and the intent flags stay. Otherwise this
     * driver's OUTBOUND sub-trip decides, and a COMPLETED one defers to the INBOUND sub-trip.
     * Anything unmatched leaves with the only-assigned-driver toast.
     */
    public void setTripState() {
        if(pdoEvent.getTripStatus().equalsIgnoreCase("UNASSIGNED"))
        {
            Toast.makeText(this , R.string.pdo_driverUnasssigned,
                    Toast.LENGTH_SHORT).show();
            goTotrips();
            return;
        }
        else if(pdoEvent.getTripStatus().equalsIgnoreCase("COMPLETED"))
        {
            Toast.makeText(this , R.string.pdo_tripComplete,
                    Toast.LENGTH_SHORT).show();
            goTotrips();
            return ;
        }
        else if(pdoEvent.getTripStatus().equalsIgnoreCase("CANCELLED")){
            Toast.makeText(this , R.string.pdo_tripCancelled,
                    Toast.LENGTH_SHORT).show();
            goTotrips();
            return ;
        }
        else if(pdoEvent.getTripStatus().equalsIgnoreCase("ASSIGNED")){
            Toast.makeText(this , R.string.pdo_tripCannotStart,
                    Toast.LENGTH_SHORT).show();
            goTotrips();
            return ;
        }
        else if(pdoEvent.getSubTrips() == null){
            Toast.makeText(this , R.string.pdo_tripUnableToStart,
                    Toast.LENGTH_SHORT).show();
            return ;
        }

        for(SubTripLight subTrip : pdoEvent.getSubTrips())
        {
            if(subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
            {
                if(subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid()))
                {
                    if(subTrip.getSubTripStatus().equalsIgnoreCase("ASSIGNED"))
                    {
                        Toast.makeText(this , R.string.pdo_tripCannotStart,
                                Toast.LENGTH_SHORT).show();
                        goTotrips();
                        return ;
                    }
                    else if (subTrip.getSubTripStatus().equalsIgnoreCase("READY_TO_DRIVE"))
                    {
                        // READY_TO_DRIVE means not started yet, so onCreate treats it as a fresh
                        // outbound start.
                        rideInProgress = false;
                        driverAtDestination = false;
                        startInboundTrip = false;
                        tripEnded = false;

                        return;
                    }
                    else if (subTrip.getSubTripStatus().equalsIgnoreCase("IN_PROGRESS"))
                    {
                        rideInProgress = true;
                        driverAtDestination = false;
                        startInboundTrip = false;
                        tripEnded = false;
                        return;
                    }
                    else if(subTrip.getSubTripStatus().equalsIgnoreCase("AT_DEALERSHIP")){
                        rideInProgress = true;
                        tripEnded = true;
                        driverAtDestination = false;
                        startInboundTrip = false;
                        return;
                    }
                    else if(subTrip.getSubTripStatus().equalsIgnoreCase("COMPLETED"))
                    {
                        if(pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS"))
                        {
                            Toast.makeText(this , R.string.pdo_tripCompleted,
                                    Toast.LENGTH_SHORT).show();
                            goTotrips();
                            return ;
                        }

                        // With the outbound leg done, the state comes from this driver's INBOUND
                        // sub-trip; one with no driver is skipped.
                        for(SubTripLight inBoundsubTrip : pdoEvent.getSubTrips())
                        {
                            if(inBoundsubTrip.getSubRideType().equalsIgnoreCase("INBOUND"))
                            {
                                if(inBoundsubTrip.getmDriverUUID() != null && inBoundsubTrip.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid()))
                                {
                                    // Inbound ASSIGNED: the outbound leg is done, so the screen
                                    // opens at the destination, ready to drive back.
                                    if(inBoundsubTrip.getSubTripStatus().equalsIgnoreCase("ASSIGNED"))
                                    {
                                        rideInProgress = true;
                                        driverAtDestination = true;
                                        startInboundTrip = false;
                                        tripEnded = false;
                                        return;
                                    }
                                    else if(inBoundsubTrip.getSubTripStatus().equalsIgnoreCase("IN_PROGRESS"))
                                    {
                                        rideInProgress = true;
                                        startInboundTrip = true;
                                        driverAtDestination = false;
                                        tripEnded = false;
                                        return;
                                    }
                                    else if(inBoundsubTrip.getSubTripStatus().equalsIgnoreCase("AT_DEALERSHIP"))
                                    {
                                        rideInProgress = true;
                                        startInboundTrip = false;
                                        driverAtDestination = false;
                                        tripEnded = true;
                                        return;
                                    }
                                    else if(inBoundsubTrip.getSubTripStatus().equalsIgnoreCase("COMPLETED"))
                                    {
                                        Toast.makeText(this , R.string.pdo_tripComplete, Toast.LENGTH_SHORT).show();
                                        goTotrips();
                                        return ;
                                    }
                                }
                            }

                        }
                    }

                }
            }
        }

        Toast.makeText(this , R.string.pdo_onlyAssignedDriverstartTrip,
                Toast.LENGTH_SHORT).show();
        goTotrips();
    }


    /**
     * Queues a location event for later sync, appending it to the event's holder or creating a new
     * one.
     */
    private void triggerEventOfflineHandeler(String eventType)
    {

        BoxStore boxStore = MyApplication.get(this).getBoxStore();
        Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderDbBox = boxStore.boxFor(PdoOfflineActionHolderV3Db.class);

        PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db = PdoObjectBoxConverterV3.generateOfflinePdoActionV3(pickupDeliveryAction,eventType);

        PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db = PdoObjectBoxConverterV3.getPdoOfflineActionHolder(pdoEvent.getEventUUID());

        if(pdoOfflineActionHolderV3Db !=null)
        {

            pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db.add(pickupDeliveryOfflineActionV3Db);
            pdoOfflineActionHolderDbBox.put(pdoOfflineActionHolderV3Db);
        }
        else
        {
            pdoOfflineActionHolderV3Db = new PdoOfflineActionHolderV3Db();
            pdoOfflineActionHolderV3Db.setEventUUID(pdoEvent.getEventUUID());
            pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db.add(pickupDeliveryOfflineActionV3Db);
            pdoOfflineActionHolderDbBox.put(pdoOfflineActionHolderV3Db);
        }
    }


    //Listeners
    @Override
    public void onLocationChanged(Location location) {

        // Each fix updates the stored position, refreshes the shared action and may report
        // IN_PROGRESS. It then checks the NEARBY radius and, on the inbound leg, the countdown
        // near the dealership.
        if(location != null)
        {

            Double latitude = location.getLatitude();
            Double longitude = location.getLongitude();

            // Only an existing fix is updated in place. If the fused client never returned one, it
            // stays null, and status actions use the fallback coordinates.
            if(mLastKnownLocation != null)
            {
                mLastKnownLocation.setLatitude(location.getLatitude());
                mLastKnownLocation.setLongitude(location.getLongitude());
            }

            if(!inProgressTriggered)
            {
                // The first fix with no action builds one with this leg's sub-trip. Later fixes
                // reuse it with fresh time, position, altitude, speed and bearing.
                if(pickupDeliveryAction == null)
                {
                    pickupDeliveryAction = new PickupDeliveryAction();
                    pickupDeliveryAction.setDriverUUID(dealerAssociateLiteMobileDb.getUuid());
                    pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
                    pickupDeliveryAction.setLocationLat(String.valueOf(latitude));
                    pickupDeliveryAction.setLocationLon(String.valueOf(longitude));

                    try{
                        pickupDeliveryAction.setAltitude(location.getAltitude());
                        pickupDeliveryAction.setSpeed((double)location.getSpeed());
                        pickupDeliveryAction.setOrientation((double)location.getBearing());
                    }catch (Exception e){
                        Timber.i(e);
                    }

                    for(SubTripLight subTrip : pdoEvent.getSubTrips())
                        if(subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid()))
                            if(startInboundTrip) {
                                if (subTrip.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                    pickupDeliveryAction.setSubTripUUID(subTrip.getmSubTripUUID());
                                }
                            }
                            else
                                if (subTrip.getSubRideType().equalsIgnoreCase(("OUTBOUND")))
                                    pickupDeliveryAction.setSubTripUUID(subTrip.getmSubTripUUID());


                }

                if(pickupDeliveryAction!=null)
                {
                    pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
                    pickupDeliveryAction.setLocationLat(String.valueOf(latitude));
                    pickupDeliveryAction.setLocationLon(String.valueOf(longitude));

                    try{
                        pickupDeliveryAction.setAltitude(location.getAltitude());
                        pickupDeliveryAction.setSpeed((double)location.getSpeed());
                        pickupDeliveryAction.setOrientation((double)location.getBearing());
                    }catch (Exception e){
                        Timber.i(e);
                    }
                }

                // Updates come at least 100 metres apart, so while the ride runs IN_PROGRESS goes
                // out about every 100 metres, queued offline when there is no network.
                if(rideInProgress)
                {
                    if(Utils.isNetworkAvailable(this))
                        triggerEvent("IN_PROGRESS");
                    else
                        triggerEventOfflineHandeler("IN_PROGRESS");
                }

            }

            if(!nearByEventTriggered)
            {
                // distanceTo is in metres. A fix 80 m from the target triggers NEARBY once; one at
                // 150 m does not.
                if (location.distanceTo(destinationLocation) <= 100) {
                    nearByEventTriggered = true;
                    if(pickupDeliveryAction!=null)
                    {
                        pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
                        pickupDeliveryAction.setLocationLat(String.valueOf(latitude));
                        pickupDeliveryAction.setLocationLon(String.valueOf(longitude));

                        try{
                            pickupDeliveryAction.setAltitude(location.getAltitude());
                            pickupDeliveryAction.setSpeed((double)location.getSpeed());
                            pickupDeliveryAction.setOrientation((double)location.getBearing());
                        }catch (Exception e){
                            Timber.i(e);
                        }
                    }
                    else
                    {
                        pickupDeliveryAction = new PickupDeliveryAction();
                        pickupDeliveryAction.setDriverUUID(dealerAssociateLiteMobileDb.getUuid());
                        pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
                        pickupDeliveryAction.setLocationLat(String.valueOf(latitude));
                        pickupDeliveryAction.setLocationLon(String.valueOf(longitude));

                        try{
                            pickupDeliveryAction.setAltitude(location.getAltitude());
                            pickupDeliveryAction.setSpeed((double)location.getSpeed());
                            pickupDeliveryAction.setOrientation((double)location.getBearing());
                        }catch (Exception e){
                            Timber.i(e);
                        }

                        for(SubTripLight subTrip : pdoEvent.getSubTrips())
                            if(subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid()))
                                if(startInboundTrip) {
                                    if (subTrip.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                        pickupDeliveryAction.setSubTripUUID(subTrip.getmSubTripUUID());
                                    }
                                }
                                else
                                    if (subTrip.getSubRideType().equalsIgnoreCase(("OUTBOUND")))
                                        pickupDeliveryAction.setSubTripUUID(subTrip.getmSubTripUUID());
                    }

                    if(Utils.isNetworkAvailable(this))
                        triggerEvent("NEARBY");
                    else
                        triggerEventOfflineHandeler("NEARBY");
                }
            }

            // On the inbound leg with the option on, arriving within 100 m of the dealership
            // starts an END_DRIVING countdown.
            if(startInboundTrip){

                getBufferTime();
                if(autoCompleteTimerDsoEnabled)
                {
                    if(location.distanceTo(dealershipLocation) <= 100)
                    {

                        if(autoCompleteTimer.getVisibility() == View.GONE && !timerTriggerRunning)
                        {
                            BoxStore boxStore = MyApplication.get(this).getBoxStore();
                            Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = boxStore.boxFor(PdoSharedDataV3Db.class);
                            PdoSharedDataV3Db pdoSharedDataV3Db = getPdoSharedData();

                            // The first arrival time is stored, so a restart inside the radius
                            // continues the same countdown.
                            if(pdoSharedDataV3Db.getSecondaryTimerTimeStamp() == null)
                            {
                                pdoSharedDataV3Db.setSecondaryTimerTimeStamp(new Date());
                                pdoSharedDataV3DbBox.put(pdoSharedDataV3Db);
                            }

                            // autoCompleteTimerValue is compared with a difference of epoch
                            // milliseconds, so it is in milliseconds. For example, with a value of
                            // 300000 and an arrival 120000 ms ago, 120000 <= 300000 and the
                            // countdown starts. The countdown then runs for the remaining
                            // 180000 ms, not the full 300000.
                            if(new Date().getTime() - pdoSharedDataV3Db.getSecondaryTimerTimeStamp().getTime() <= autoCompleteTimerValue)
                            {
                                timerTriggerRunning = true;

                                // Runs for the time left, ticking each second with no work per
                                // tick. onFinish sends END_DRIVING.
                                secondaryCountDownTimer = new CountDownTimer((long)autoCompleteTimerValue - (new Date().getTime() - pdoSharedDataV3Db.getSecondaryTimerTimeStamp().getTime()), 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        changeTripStatus("END_DRIVING");
                                    }
                                }.start();
                            }
                            else
                            {
                                // The time is already used up, for example after a long restart,
                                // so END_DRIVING is sent at once.
                                timerTriggerRunning = true;
                                changeTripStatus("END_DRIVING");
                            }
                        }

                    }
                    else {
                        // Leaving the radius cancels a pending countdown and clears the stored
                        // arrival time, so re-entering starts from zero.
                        if (autoCompleteTimer.getVisibility() == View.GONE && timerTriggerRunning) {
                            timerTriggerRunning = false;
                            if (secondaryCountDownTimer != null) {
                                secondaryCountDownTimer.cancel();
                                secondaryCountDownTimer = null;
                            }
                            BoxStore boxStore = MyApplication.get(this).getBoxStore();
                            Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = boxStore.boxFor(PdoSharedDataV3Db.class);
                            PdoSharedDataV3Db pdoSharedDataV3Db = getPdoSharedData();

                            pdoSharedDataV3Db.setSecondaryTimerTimeStamp(null);
                            pdoSharedDataV3DbBox.put(pdoSharedDataV3Db);
                        }
                    }
                }
            }
        }

    }


    @Override
    public void onProviderEnabled(String provider) {
        // Re-registers for the newly enabled provider only while permission is held.
        if(mLocationPermissionGranted)
            locationManager.requestLocationUpdates(provider,0,100,this);
    }


    @Override
    public void onProviderDisabled(String provider) {
        // Removes all updates for this listener, whatever provider is named, so the class also
        // calls it to stop tracking when leaving.
        locationManager.removeUpdates(this);
    }


    public void triggerEvent(String eventType){

        // Sends a location event with the shared action. A non-success answer or a failure queues
        // it offline without any message.
        PickupDeliveryLogActionRequest pickupDeliveryLogActionRequest = new PickupDeliveryLogActionRequest();
        pickupDeliveryLogActionRequest.setPickupDeliveryAction(pickupDeliveryAction);
        pickupDeliveryLogActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        pickupDeliveryLogActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));

        vehiclePickUpDropOffService.logRideActionV3(pickupDeliveryLogActionRequest, pdoEvent.getEventUUID(), eventType).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                // 200 = OK, 208 = already reported
                if(response.code() != 200 && response.code() != 208)
                    triggerEventOfflineHandeler(eventType);
            }

            @Override
            public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                triggerEventOfflineHandeler(eventType);
                Timber.i(t);
            }
        });
    }


    //Map-initilisation
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // The map is stored before the permission check, because prepareMap needs it, whether it
        // runs now or from the permission result.
        mMap = googleMap;

        getLocationPermission();

        if (mLocationPermissionGranted) {
            prepareMap();
        }
    }


    private void prepareMap() {
        updateLocationUI();
        getDeviceLocation();
    }


    /**
     * Shows the my-location layer only with permission. Otherwise it clears the fix and asks
     * again.
     */
    private void updateLocationUI() {
        if(mMap == null) return;
        try{
            if(mLocationPermissionGranted)
            {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            }
            else
            {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                mLastKnownLocation = null;

                getLocationPermission();
            }
        }catch (SecurityException e){
            Log.e("Exception: %s", e.getMessage());
        }
    }


    private void getLocationPermission() {

        // Sets the flag when permission is already granted. Otherwise the answer comes through
        // onRequestPermissionsResult with code 1.
        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            // request code 1: location permission
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // Only a location result (request code 1) resets this, and only a granted one sets it back to true.
        if (requestCode == PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
            mLocationPermissionGranted = false;
        // Refusing location closes the screen; granting it prepares the map. A granted storage
        // permission opens the signature panel.
        switch (requestCode) {
            // location permission
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                    prepareMap();

                } else {
                    finish();
                }
                break;
            }
            // signature permission
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    signatureParent.setVisibility(View.VISIBLE);
                    mapTitle = pdo_map_title.getText().toString();
                    pdo_map_title.setText(getResources().getString(R.string.pdo_signatureLabel));
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.pdo_signaturePermissionDenied), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Navigation or the event refetch goes ahead only if the overlay permission was granted
        // on return. Otherwise the result is dropped without a message.
        if (requestCode == 111) {
            if (Settings.canDrawOverlays(PdoMapViewV3.this)) {
                askDrawOverPermission();
            }
        }else if(requestCode == 1234){
            if(startInboundTrip){
                pdo_map_title.setText("INBOUND");
            }else{
                pdo_map_title.setText("OUTBOUND");
            }
            configureNavigationOverActions();
            try {
                if (isFloatingIconServiceAlive) {
                    Intent i = new Intent(PdoMapViewV3.this, FloatingOverMapIconServiceV3.class);
                    stopService(i);
                    isFloatingIconServiceAlive = false;
                }
            }catch (Exception e){
                Timber.i(e);
                isFloatingIconServiceAlive = false;
            }

        }else if(requestCode == 4321){
            if(startInboundTrip){
                pdo_map_title.setText("INBOUND");
            }else{
                pdo_map_title.setText("OUTBOUND");
            }
            configureNavigationOverActions();
            if (isFloatingIconServiceAlive) {
                Intent i = new Intent(PdoMapViewV3.this,FloatingOverMapIconServiceV3.class);
                stopService(i);
                isFloatingIconServiceAlive = false;
            }
        }else if (requestCode == PLACE_PICKER_DEST_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                pdoEvent.setDestLocationLat(place.getLatLng().latitude);
                pdoEvent.setDestLocationLon(place.getLatLng().longitude);
                pdoEvent.setDestinationAddress(String.valueOf(place.getAddress()));
                if(String.valueOf(place.getName()).contains("°")){
                    pdo_address.setText(place.getAddress());
                    pdo_address_new.setText(place.getAddress());
                }else{
                    pdo_address.setText(place.getName());
                    pdo_address_new.setText(place.getName());
                }
                updateAddress = true;
                updateVehicle();
            }
        }  else if (requestCode == PLACE_PICKER_ORIGIN_REQUEST) {
            // The origin override stays local. updateOrigin makes plotMarkers and the navigation
            // methods target this point, and getDeviceLocation re-plots the route.
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                updateOrigin = true;
                originLat = place.getLatLng().latitude;
                originLng = place.getLatLng().longitude;
                originUpdatedAddress = String.valueOf(place.getAddress());
                if(String.valueOf(place.getName()).contains("°")){
                    originAddress.setText(place.getAddress());
                }else{
                    originAddress.setText(place.getName());
                }
                getDeviceLocation();
            }
        } else if (requestCode == CUST_VEH_INSPECTION_REQ) {
            // A server id is written into the event after a refetch. An id starting with
            // offlineInspection_ is queued in PdoSyncDb for later sync, with the VIN stored
            // separately when it is known.
            if (resultCode == Activity.RESULT_OK) {
                custInspectionUUID = data.getStringExtra("inspectionUUID");
                Vehicle customerVehicle = (Vehicle) data.getSerializableExtra("vehicle");
                if (!custInspectionUUID.startsWith("offlineInspection_")) {
                    uploadCustInspection = true;
                    fetchOnlyPdoEvent(customerVehicle);
                } else {
                    Box<PdoSyncDb> pdoSyncDbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSyncDb.class);
                    PdoSyncDb pdoSyncDb = new PdoSyncDb();
                    pdoSyncDb.setInspectLoaner(false);
                    pdoSyncDb.setMultiDealer(true);
                    pdoSyncDb.setPdoEventUUID(pdoEvent.getEventUUID());
                    pdoSyncDb.setOfflineInspectionID(custInspectionUUID);
                    if(customerVehicle != null && customerVehicle.getVin() != null){
                        Box<PickupDeliveryVehicleOfflineDataDb> pickupDeliveryVehicleOfflineDataDbBox = MyApplication.get(this).getBoxStore().boxFor(PickupDeliveryVehicleOfflineDataDb.class);
                        PickupDeliveryVehicleOfflineDataDb pickupDeliveryVehicleOfflineDataDb = new PickupDeliveryVehicleOfflineDataDb();
                        pickupDeliveryVehicleOfflineDataDb.setCustomerVIN(customerVehicle.getVin());
                        pickupDeliveryVehicleOfflineDataDb.setMultiDealer(true);
                        pickupDeliveryVehicleOfflineDataDb.setEventUUID(pdoEvent.getEventUUID());
                        pickupDeliveryVehicleOfflineDataDbBox.put(pickupDeliveryVehicleOfflineDataDb);
                    }
                    pdoSyncDbBox.put(pdoSyncDb);
                }
            }
        } else if (requestCode == LOANER_VEH_INSPECTION_REQ) {
            if (resultCode == Activity.RESULT_OK) {
                loanerInspectionUUID = data.getStringExtra("inspectionUUID");
                if (!loanerInspectionUUID.startsWith("offlineInspection_")) {
                    uploadLoanerInspection = true;
                    fetchOnlyPdoEvent(null);
                } else {
                    Box<PdoSyncDb> pdoSyncDbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSyncDb.class);
                    PdoSyncDb pdoSyncDb = new PdoSyncDb();
                    pdoSyncDb.setInspectLoaner(true);
                    pdoSyncDb.setMultiDealer(true);
                    pdoSyncDb.setPdoEventUUID(pdoEvent.getEventUUID());
                    pdoSyncDb.setOfflineInspectionID(loanerInspectionUUID);
                    pdoSyncDbBox.put(pdoSyncDb);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Starts the S3 upload under prefix/pdoSignature/ plus a date part, the file base name and
     * .jpg, and records it. Any earlier record for this event is removed and its local file
     * deleted. Online, the fetch URL goes into the event and updateVehicle saves it; offline, the
     * record is marked unsynced. The transfer is started in both cases.
     */
    private void uploadSignature() {
        String fetchUrl = cloudFrontUrl + awsPrefixDsoValue +"/pdoSignature/"+ DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime())+prepend+".jpg";
        String  awsFileKey = awsPrefixDsoValue +"/pdoSignature/"+ DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime())+prepend+".jpg";
        TransferObserver transferObserver = transferUtility.upload(bucketName, awsFileKey, imageFile);
        PdoAwsSignature pdoAwsSignature = new PdoAwsSignature();
        pdoAwsSignature.setAwsAttacherUrl(awsFileKey);
        pdoAwsSignature.setObserverID(transferObserver.getId());
        pdoAwsSignature.setAwsFileUrl(fetchUrl);
        pdoAwsSignature.setLocalSignatureUrl(imageFile.getAbsolutePath());
        pdoAwsSignature.setPdoEventUUID(pdoEvent.getEventUUID());
        pdoAwsSignature.setDealerUuid(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        PdoAwsSignature pdoAwsSignatureAlreadySaved = pdoSignatureBox.query().notNull(PdoAwsSignature_.pdoEventUUID).equal(PdoAwsSignature_.pdoEventUUID,pdoEvent.getEventUUID(),QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
        if(pdoAwsSignatureAlreadySaved!=null && pdoAwsSignatureAlreadySaved.getLocalSignatureUrl()!=null && !pdoAwsSignatureAlreadySaved.getLocalSignatureUrl().trim().isEmpty()) {
            GeneralUtils.Companion.deleteFile(pdoAwsSignatureAlreadySaved.getLocalSignatureUrl());
        }
        pdoSignatureBox.query().notNull(PdoAwsSignature_.pdoEventUUID).equal(PdoAwsSignature_.pdoEventUUID,pdoEvent.getEventUUID(),QueryBuilder.StringOrder.CASE_INSENSITIVE).build().remove();
        if(Utils.isNetworkAvailable(this)) {
            pdoSignatureBox.put(pdoAwsSignature);
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
            pdoEvent.setCustomerSignatureUrl(fetchUrl);
            updateSignature = true;
            updateVehicle();
        } else {
            pdoAwsSignature.setSignatureSynced(false);
            pdoSignatureBox.put(pdoAwsSignature);
            pdo_MapProgressBar.setVisibility(View.GONE);
            updateSignature = false;
            signatureView.clearCanvas();
            if (signatureParent.getVisibility() == View.VISIBLE) {
                signatureParent.setVisibility(View.GONE);
                signatureView.clearCanvas();
                pdo_map_title.setText(mapTitle);
            }
        }
    }

    /**
     * Refetches the event so pending uploads patch the latest copy. A signature goes ahead even
     * when the refetch fails or there is no network; inspection ids are applied only after a 200.
     * Only the driver's own department is sent.
     */
    public void fetchOnlyPdoEvent(Vehicle customerVehicle) {
        if(Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
            GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
            getTripByTripUUIDRequest.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
            List<String> deptUuidList = new ArrayList<>();
            deptUuidList.add(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
            getTripByTripUUIDRequest.setDealerDepartmentUUIDList(deptUuidList);
            vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), getTripByTripUUIDRequest).enqueue(new Callback<PickupDeliveryTripsResponse>() {
                @Override
                public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        pdoEvent = response.body().getPickupDeliveryTripsList().get(0);
                        if (uploadSignature) {
                            uploadSignature = false;
                            uploadSignature();
                        }
                        if (uploadCustInspection) {
                            uploadCustInspection = false;
                            pdoEvent.setCustomerVehicleInspectionId(custInspectionUUID);
                            pdoEvent.setVehicleIdentifiers(customerVehicle);
                            if (custInspectionUUID == null) {
                                custInspectionUUID = "";
                            }
                            updateInspection = true;
                            updateVehicle();
                        }
                        if (uploadLoanerInspection) {
                            uploadLoanerInspection = false;
                            pdoEvent.setLoanerVehicleInspectionId(loanerInspectionUUID);
                            if (loanerInspectionUUID == null) {
                                loanerInspectionUUID = "";
                            }
                            updateInspection = true;
                            updateVehicle();
                        }
                    } else {
                        if (uploadSignature) {
                            uploadSignature = false;
                            uploadSignature();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                    Timber.i(t);
                    if (uploadSignature) {
                        uploadSignature = false;
                        uploadSignature();
                    }
                }
            });
        } else {
            if (uploadSignature) {
                uploadSignature = false;
                uploadSignature();
            }
        }
    }

    /**
     * Pushes the whole event. On 200 the flags pick the follow-up. An inspection update ends
     * there, and a signature update closes the panel. Otherwise state is saved, then either the
     * route is re-plotted after an address change, or the selector closes and the start action
     * goes out.
     */
    public void updateVehicle() {
        pdo_MapProgressBar.setVisibility(View.VISIBLE);
        UpdatePickupDeliveryTripEventRequest updatePickupDeliveryTripEventRequest = new UpdatePickupDeliveryTripEventRequest();
        updatePickupDeliveryTripEventRequest.setPickupDeliveryTripEvent(pdoEvent);
        updatePickupDeliveryTripEventRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.updatePdoEventV3(pdoEvent.getEventUUID(),updatePickupDeliveryTripEventRequest).enqueue(new Callback<SavePickupDeliveryTripResponse>() {
            @Override
            public void onResponse(Call<SavePickupDeliveryTripResponse> call, Response<SavePickupDeliveryTripResponse> response) {
                if(response.code() == 200) {
                    if(updateInspection) {
                        updateInspection = false;
                    } else if(updateSignature) {
                        updateSignature = false;
                        signatureView.clearCanvas();
                        if (signatureParent.getVisibility() == View.VISIBLE) {
                        signatureParent.setVisibility(View.GONE);
                        signatureView.clearCanvas();
                        pdo_map_title.setText(mapTitle);
                        }
                    } else {
                        saveTripState();
                        if (updateAddress) {
                            getDeviceLocation();
                            updateAddress = false;
                        } else {
                            vehicleSelector.setVisibility(View.GONE);
                            changeEventStatus();
                        }
                    }
                    pdo_MapProgressBar.setVisibility(View.GONE);
                } else {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SavePickupDeliveryTripResponse> call, Throwable t) {
                pdo_MapProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                Timber.i(t);
            }
        });
    }

    /**
     * Parses the directions JSON off the main thread. A parse error leaves routes null, which
     * shows the unavailable toast. Each point is a map holding lat and lon strings.
     */
    public class TaskParser extends AsyncTask<String, Void, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            JSONObject jsonObject;
            List<List<HashMap<String, String>>> routes = null;
            try {
                jsonObject = new JSONObject(jsonData[0]);
                DirectionsParser directionsParser = new DirectionsParser();
                routes = directionsParser.parse(jsonObject);
            } catch (JSONException e) {
                Timber.i(e);
            }
            return routes;
        }
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> routes) {
            // Only the last path's polyline survives, because rectLine is replaced on every pass
            // and drawn once after the loop. An empty route list leaves it null, which shows the
            // directions-unavailable toast instead of drawing.
            PolylineOptions rectLine = null;
            if(routes != null){
                for (List<HashMap<String, String>> path : routes) {

                    ArrayList<LatLng> points = new ArrayList<>();
                    rectLine = new PolylineOptions();

                    for (HashMap<String, String> point : path) {
                        double lat = Double.parseDouble(point.get("lat"));
                        double lon = Double.parseDouble(point.get("lon"));
                        points.add(new LatLng(lat, lon));
                    }

                    rectLine.addAll(points);
                    rectLine.width(15);
                    rectLine.color(getResources().getColor(R.color.pdo_blue));
                    rectLine.geodesic(true);

                }
                if(rectLine!=null){
                    mMap.addPolyline(rectLine);
                }else{
                    Toast.makeText(PdoMapViewV3.this, R.string.pdo_directionsUnavailable, Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(PdoMapViewV3.this, R.string.pdo_directionsUnavailable, Toast.LENGTH_SHORT).show();
            }
        }
    }


    //do a http request and get the response for the call
    private String requestDirection(String reqUrl) throws IOException {
        // Reads the whole body into one string, with lines joined without separators. Errors are
        // logged and the empty string is returned, which TaskParser cannot parse as JSON.
        String responseString = "";
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        try{
            URL url = new URL(reqUrl);
            httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.connect();

            inputStream = httpURLConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            String line = "";

            while( ( line=bufferedReader.readLine() ) != null){
                stringBuffer.append(line);
            }
            responseString = stringBuffer.toString();
            bufferedReader.close();
            inputStreamReader.close();
        }catch (Exception e){
            Timber.i(e);
        }finally {
            if(inputStream != null){
                inputStream.close();
            }
            httpURLConnection.disconnect();
        }
        return responseString;
    }


    //This is to create the folder for Pdo signatures
    private void createPdoSignatureFolder() {
        // The folder comes from GeneralUtils.getPdoSignatureDir for this context.
        mImageFolder = GeneralUtils.Companion.getPdoSignatureDir(PdoMapViewV3.this);
    }


    /**
     * Takes the host of a fixed server URI to derive the bucket name and the CloudFront URL. A
     * non-empty folder-prefix option enables signatures and sets the bucket; an empty one disables
     * them.
     */
    private void configureAwsBucket(){
        URI main_url=null;
        try {
            main_url = new URI("https://app.example/");
        } catch (URISyntaxException e) {
            Timber.e(e);
        }
        String serverAddress= main_url!=null?main_url.getHost():"";
        //check for dso value for bucket folder prefix
        awsPrefixDsoValue = GeneralUtils.Companion.getDsoValue("s3.bucket.folder.prefix",dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);
        if (!awsPrefixDsoValue.trim().isEmpty()) {
            awsBucketPrefixPresent = true;
            bucketName = Utils.getTransportationPrefixBucketName(serverAddress);
        } else {
            awsBucketPrefixPresent = false;
        }
        cloudFrontUrl = GeneralUtils.Companion.getPdoCloudFrontUrl(serverAddress);
    }

    /**
     * Required by LocationListener; status changes are ignored.
     */
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }
}
