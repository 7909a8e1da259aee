/*
 * Reads a vehicle VIN from the camera through the ManateeWorks barcode SDK or from typed input,
 * then routes it according to the flags passed in the launching intent: add a loaner, attach the
 * vehicle to a customer, run a loaner inspection, start a pickup/drop-off inspection, or search
 * for the owning customer. The camera flow runs from the surface callbacks to initCamera, then
 * restartPreviewAndDecode, then a decode message on decodeHandler, then a background decode
 * thread, and finally handleDecode on the main thread. The shared state field controls which of
 * these steps may run. Child screens return their results through onActivityResult, keyed by
 * request code. When there is no network, an inspection starts with only the VIN.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.manateeworks.BarcodeScanner;
import com.manateeworks.CameraManager;
import com.manateeworks.MWOverlay;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.activity.VinScanHere;
import com.belmebex.android.cameraXRecorder.CameraXRecorder;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy;
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.CustomerWithVehiclesMinimalResponse;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleConfig;
import com.belmebex.android.model.Vin;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.DealerLoanerVehicle;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleModel;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.SaveLoanerVehicleRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.SaveLoanerVehicleResponse;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.RequestBuilderUtil;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.VinValidator;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Implements SurfaceHolder.Callback so that the preview surface's lifecycle decides when the
 * camera driver is opened. Every routing method below forwards the same set of intent extras
 * (mileage, hangTag, dealerUUID, inspectLoaner, inspectionByUuid) to whichever screen comes next.
 */
public class VinScanHereV3 extends AppCompatActivity implements SurfaceHolder.Callback, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Prefix shown in the error dialog ahead of the exception message from a failed camera open.
     */
    private static final String MSG_CAMERA_FRAMEWORK_BUG = "Sorry, the Android camera encountered a problem: ";

    /**
     * Selects between a static image overlay and the rectangle that MWOverlay draws over the
     * preview.
     */
    private enum OverlayMode {
        OM_IMAGE,
        OM_MWOVERLAY
    }

    /**
     * Because this constant is OM_MWOVERLAY, the OM_IMAGE-only branch in onCreate is skipped,
     * recycleOverlayImage goes on to its bitmap cleanup, and onResume and stopScaner add and
     * remove the MWOverlay.
     */
    public static final OverlayMode OVERLAY_MODE = OverlayMode.OM_MWOVERLAY;

    private EditText scanInfoText;
    private ImageView imageOverlay;
    private SurfaceHolder surfaceHolder;
    private ImageButton buttonFlash;
    private ImageButton zoomButton;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. onResume reads it to decide whether
     * to open the camera at once or wait for surfaceChanged.
     */
    private boolean hasSurface;
    private boolean surfaceChanged = false;
    private Vibrator vibrate;
    /**
     * Taken from the launching intent and passed unchanged to the inspection and search screens.
     */
    private String mileage = "";
    private String hangTag = "";
    private String dealerUUID = "";
    /**
     * With fromPdo set, decodeVin leads to startPdoInspection. fromPdoMap additionally lets
     * decodeVin start that inspection when offline, with only the VIN.
     */
    private boolean fromPdo = false, fromPdoMap = false;
    /**
     * Switches routing to the loaner-inspection paths: decodeVin, then searchCustomerForLoaner or
     * decodeLoanerVehicle.
     */
    private boolean inspectLoaner=false;
    /**
     * The torch state the user asked for. It is saved in onSaveInstanceState and reapplied at the
     * end of initCamera, so it survives stopScaner turning the torch off.
     */
    private boolean flashReq=false;
    /**
     * Shown while a network call runs and hidden in its callbacks.
     */
    LinearLayout progressHolder;
    private String package_name;
    private Button scanDone;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    @Inject
    CustomerInterface customerInterface;
    @Inject
    VehicleInspectionService vehicleInspectionService;
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    /**
     * Kept so that a new customer search cancels the one still in flight.
     */
    Call<CustomerWithDealerOrderListResponse> searchRequest;

    boolean OrientationLandscape=false;

    /**
     * activeThreads counts decode worker threads and is only changed inside synchronized(this).
     * zoomLevel cycles through 0, 1 and 2. PDO_SCAN is the request code for the pickup/drop-off
     * inspection.
     */
    private int activeThreads = 0, zoomLevel = 0, PDO_SCAN = 67;

    private Vehicle pdoVehicle;
    private MatchingCustomer pdoMatchingCustomer;

    private Vehicle vehicleIdentifier;

    /**
     * STOPPED means no preview frame is requested and decode drops frames. PREVIEW means a frame
     * and autofocus have been requested. The autofocus handler keeps refocusing only while the
     * state is PREVIEW or DECODING.
     */
    private enum State {
        STOPPED, PREVIEW, DECODING
    }

    /**
     * Zoom values on the same scale as setZoom(100), which the code uses for no zoom. initCamera
     * lowers these when the camera's maximum is under 300; for example, a maximum of 200 gives
     * secondZoom 200 and firstZoom (200-100)/2+100 = 150.
     */
    private int firstZoom = 150, secondZoom = 300;

    /**
     * Target of attachVehicleToCustomer. It is only filled from the intent when addCustVehicle is
     * true.
     */
    private MatchingCustomer customer;

    /**
     * flashOn is the torch's current state. skipVinSearch makes onCreate forward straight to the
     * customer-vehicle screen, and startLoanerInspection finish this activity.
     */
    boolean flashOn = false,skipVinSearch;

    private Button skipScanBtn;

    /**
     * addLoaner routes a VIN to addLoaner. addCustvehicle routes it to decodeVin and then
     * attachVehicleToCustomer, and relabels the skip button.
     */
    private boolean addLoaner,addCustvehicle;

    /**
     * Request code for VehicleSearchV3. Its result is handed back to this activity's caller.
     */
    private int SEARCH_VEHICLE=16;

    /**
     * Inspection id returned by the PDO inspection screen and passed back up to the caller.
     */
    private String custInspectionUUID = "";


    /**
     * Created in onCreate on the main thread, so every case in its callback, including
     * handleDecode and restartPreviewAndDecode, runs on the UI thread even when a decode worker
     * sends the message.
     */
    private Handler decodeHandler;

    /**
     * Target the CameraManager frame and autofocus requests and the decode workers post their
     * messages to.
     */
    public Handler getHandler() {
        return decodeHandler;
    }

    private String inspectionByUuid;

    /**
     * Written by the main thread and by decode worker threads. The worker sets STOPPED as soon as
     * it has a result.
     */
    State state = State.STOPPED;
    int registerResult;

    /**
     * Order matters: setContentView must come before the findViewById calls, the injection before
     * any service use, and CameraManager.init before any CameraManager.get in the surface and
     * resume callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        surfaceChanged = false;
        package_name = getPackageName();
        setContentView(R.layout.activity_vin_scan_here_v3);

        Toolbar toolbar = findViewById(R.id.vin_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        MyApplication.get(VinScanHereV3.this).getAppComponent().inject(VinScanHereV3.this);
        scanDone = findViewById(R.id.vinScanDone);
        imageOverlay    = findViewById(R.id.imageOverlay);
        progressHolder = findViewById(R.id.progressHolder);
        skipScanBtn = findViewById(R.id.skipScanNative);
        vibrate = (Vibrator)getSystemService( Context.VIBRATOR_SERVICE );
        buttonFlash = findViewById(R.id.flashButton);
        scanInfoText = findViewById(R.id.scan_info);
        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");
        inspectLoaner = getIntent().getBooleanExtra("inspectLoaner",false);
        inspectionByUuid = getIntent().getStringExtra("inspectionByUuid");
        fromPdo = getIntent().getBooleanExtra("fromPdo", false);
        fromPdoMap = getIntent().getBooleanExtra("frompdoMap", false);
        pdoVehicle = (Vehicle)getIntent().getSerializableExtra("vehicleIdentifier");
        pdoMatchingCustomer = (MatchingCustomer)getIntent().getSerializableExtra("pdoMatchingCustomer");
        dealerUUID = getIntent().getStringExtra("dealerUUID");
        // The associate record found for the dealer. Its uuid, department and dealer feed
        // searchCustomerFromVin, addLoaner and attachVehicleToCustomer.
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        // Submits a typed VIN when the hardware Enter key or the IME Done action fires. keyEvent
        // is null for IME actions, hence the null check. Empty input is consumed with no action.
        scanInfoText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if ((keyEvent != null&&keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE) {

		    if(scanInfoText.getText() == null || scanInfoText.getText().toString().isEmpty()){
                        return true;
                    }
                    scanInfoText.clearFocus();
                    // The PDO flow goes straight to decodeVin without a network check here,
                    // because decodeVin runs its own offline branch that can still start a PDO
                    // inspection.
                    if(fromPdo){
                        decodeVin(scanInfoText.getText().toString());
                    }else {
                        // Online routing, checked in this order: addLoaner, addCustvehicle,
                        // inspectLoaner, and otherwise a customer lookup by VIN.
                        if (isNetworkAvailable()) {
                            if (addLoaner) {
                                addLoaner(scanInfoText.getText().toString());
                            } else if (addCustvehicle) {
                                decodeVin(scanInfoText.getText().toString());
                            } else if(inspectLoaner){
                                decodeVin(scanInfoText.getText().toString());
                            } else {
                                searchCustomerFromVin(scanInfoText.getText().toString());
                            }
                        } else {
                            // Offline: starts an inspection without a customer, carrying only the
                            // VIN. If no associate is found for dealerUUID, requireNonNull throws
                            // before either screen is chosen.
                            Toast.makeText(VinScanHereV3.this, R.string.noInternetInspection, Toast.LENGTH_SHORT).show();
                            Vehicle vehicle = new Vehicle();
                            vehicle.setVin(scanInfoText.getText().toString());
                            // Holders of this authority get CameraXRecorder. Its settings go
                            // through the envoy saved by CameraXUtils, and only the vehicle
                            // travels as an intent extra. Everyone else gets CameraActivityV3 with
                            // plain extras.
                            if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {

                                WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
                                walkaroundDataEnvoy.skipCustomer = true;
                                walkaroundDataEnvoy.mileage = mileage;
                                walkaroundDataEnvoy.hangTag = hangTag;
                                walkaroundDataEnvoy.dealerUUID = dealerUUID;
                                walkaroundDataEnvoy.inspectLoaner = inspectLoaner;
                                walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid;
                                CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);

                                Intent intent = new Intent(VinScanHereV3.this, CameraXRecorder.class);
                                intent.putExtra("walkaround_vehicle_envoy", vehicle);
                                startActivity(intent);
                                return true;
                            }
                            Intent intent = new Intent(VinScanHereV3.this, CameraActivityV3.class);
                            intent.putExtra("skipCustomer", true);
                            intent.putExtra("vehicleIdentifier", vehicle);
                            intent.putExtra("mileage",mileage);
                            intent.putExtra("hangTag",hangTag);
                            intent.putExtra("dealerUUID",dealerUUID);
                            intent.putExtra("inspectLoaner",inspectLoaner);
                            intent.putExtra("inspectionByUuid",inspectionByUuid);
                            startActivity(intent);
                            return true;
                        }
                    }
                }
                // Returning false for other actions leaves them to the EditText's default
                // handling.
                return false;
            }
        });
        // Landscape shows the Done button, wired to landscapeDone. Portrait hides it and relies on
        // the editor action. Both branches restore flashReq from a saved state and keep the soft
        // keyboard hidden on entry.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            if(savedInstanceState != null)
            {
                flashReq = savedInstanceState.getBoolean("flashReq");
            }
            OrientationLandscape = true;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            scanDone.setVisibility(View.VISIBLE);
        }
        else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            if(savedInstanceState != null)
            {
                flashReq = savedInstanceState.getBoolean("flashReq");
            }
            OrientationLandscape = false;
            scanInfoText.setEnabled(true);
            scanDone.setVisibility(View.GONE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // The package name decides which key registers the SDK. The result is only logged below,
        // and setup continues whatever it is.
        if (getPackageName().contains("com.belmebex.android.dsd"))
            registerResult = BarcodeScanner.MWBregisterSDK("YOUR_MANATEEWORKS_DSD_KEY", this);
        else
            registerResult = BarcodeScanner.MWBregisterSDK("YOUR_MANATEEWORKS_KEY", this);

        switch (registerResult)
        {
            case 0:
                Log.i("MWBregisterSDK", "Registration OK");
                break;
            case -1:
                Log.e("MWBregisterSDK", "Registration Invalid Key");
                break;
            case -2:
                Log.e("MWBregisterSDK", "Registration Invalid Checksum");
                break;
            case -3:
                Log.e("MWBregisterSDK", "Registration Invalid Application");
                break;
            case -4:
                Log.e("MWBregisterSDK", "Registration Invalid SDK Version");
                break;
            case -5:
                Log.e("MWBregisterSDK", "Registration Invalid Key Version");
                break;
            case -6:
                Log.e("MWBregisterSDK", "Registration Invalid Platform");
                break;
            case -7:
                Log.e("MWBregisterSDK", "Registration Key Expired");
                break;
            default:
                Log.e("MWBregisterSDK", "Registration Unknown Error");
                break;
        }

        // These are static calls on BarcodeScanner, so they configure the SDK as a whole rather
        // than this activity instance. They must run before any frame reaches
        // MWBscanGrayscaleImage in decode.
        BarcodeScanner.MWBsetDirection(3);

        BarcodeScanner.MWBsetActiveCodes(43);

        // The scanning rectangle comes from the shared constant on VinScanHere, so both scanner
        // screens use the same area.
        BarcodeScanner.MWBsetScanningRect(8, VinScanHere.RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(32, VinScanHere.RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(16, VinScanHere.RECT_FULL_1D);
        BarcodeScanner.MWBsetLevel(3);

        if (OVERLAY_MODE == OverlayMode.OM_IMAGE) {
            imageOverlay.setVisibility(View.VISIBLE);
        }

        BarcodeScanner.MWBsetLevel(3);
        // decode checks MWBgetResultType() against 2 to parse the output with MWResults. This call
        // selects that branch.
        BarcodeScanner.MWBsetResultType(2);

        // to reduce minimum length
        BarcodeScanner.MWBsetMinLength(256, 5);
        BarcodeScanner.MWBsetMinLength(8192, 5);
        BarcodeScanner.MWBsetMinLength(8, 5);
        BarcodeScanner.MWBsetMinLength(1024, 5);
        BarcodeScanner.MWBsetMinLength(4096, 5);

        // Must run before the first CameraManager.get(), which the zoom button, initCamera and
        // stopScaner all use.
        CameraManager.init(getApplication());

        hasSurface = false;
        state = State.STOPPED;
        // Routes camera and decoder messages. restart_preview comes from clearVin, decode carries
        // a preview frame with its width and height in arg1 and arg2, decode_failed is ignored,
        // and decode_succeeded carries the MWResult.
        decodeHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {

                    case R.id.restart_preview:
                        restartPreviewAndDecode();
                        break;

                    case R.id.decode:
                        decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                        break;

                    case R.id.decode_failed:

                        break;

                    case R.id.decode_succeeded:
                        // Setting STOPPED before handleDecode is what lets a later
                        // restart_preview, for example from clearVin, request frames again.
                        state = State.STOPPED;
                        handleDecode((BarcodeScanner.MWResult) msg.obj);
                        break;

                    // Each autofocus completion asks for another while scanning is active, so
                    // focusing repeats until the state becomes STOPPED.
                    case R.id.auto_focus:
                        if (state == State.PREVIEW || state == State.DECODING)
                            CameraManager.get().requestAutoFocus(decodeHandler,
                                    R.id.auto_focus);

                        break;
                }
                return false;
            }
        });

        zoomButton = findViewById(R.id.zoomButton);
        // Each tap moves to the next level and wraps from 2 back to 0. With the defaults the zoom
        // goes 150, 300, 100, 150 and so on.
        zoomButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                zoomLevel++;
                if (zoomLevel > 2)
                    zoomLevel = 0;

                switch (zoomLevel) {
                    case 0: {
                        CameraManager.get().setZoom(100);
                        break;
                    }
                    case 1: {
                        CameraManager.get().setZoom(firstZoom);
                        break;
                    }
                    case 2: {
                        CameraManager.get().setZoom(secondZoom);
                        break;
                    }
                }
            }
        });

        buttonFlash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                toggleFlash();
            }
        });
        // These flags are read after the listeners are wired. addLoaner hides the skip button, and
        // addCustvehicle turns it into a vehicle search (see skipToCustSearch).
        skipVinSearch = getIntent().getBooleanExtra("skipVinSearch", false);
        addLoaner =  getIntent().getBooleanExtra("addLoaner",false);
        addCustvehicle = getIntent().getBooleanExtra("addCustVehicle",false);
        if (addLoaner){
            skipScanBtn.setVisibility(View.GONE);
        }
        if(addCustvehicle){
            skipScanBtn.setText(getResources().getString(R.string.search));
            customer = (MatchingCustomer)getIntent().getSerializableExtra("matchingCustomer");
        }
        // A caller that already has the VIN and customer skips scanning.
        // openCustomerVehicleActivity finishes this activity because skipVinSearch is true.
        if(skipVinSearch&&!addLoaner&&!addCustvehicle){
            MatchingCustomer matchingCustomer = (MatchingCustomer)getIntent().getSerializableExtra("MatchingCustomer");
            boolean isAssignedToCustomer = getIntent().getBooleanExtra("isAssignToCustomer", false);
            String vin = getIntent().getStringExtra("vin");
            openCustomerVehicleActivity(matchingCustomer,isAssignedToCustomer, vin, skipVinSearch);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Looks up the preview SurfaceView by resource name, recycles any overlay bitmap and re-adds
     * the MWOverlay, then opens the camera or waits for the surface.
     */
    @Override
    protected void onResume() {
        super.onResume();

        int resID = getResources().getIdentifier("preview_view", "id", package_name);
        final SurfaceView surfaceView = (SurfaceView) findViewById(resID);
        surfaceHolder = surfaceView.getHolder();
        surfaceView.setZOrderMediaOverlay(true);
        recycleOverlayImage();

        if (OVERLAY_MODE == OverlayMode.OM_MWOVERLAY)
        {
            MWOverlay.removeOverlay();

            // Posted rather than called directly, so the overlay is added after onResume returns.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // MWOverlay draws a semitransparent rectangle on top of the scanning area.
                    MWOverlay.addOverlay(VinScanHereV3.this, surfaceView);
                }
            }, 1);
        }


        // If the surface survived the pause, the camera opens now. Otherwise the callback
        // registered below opens it from surfaceChanged.
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists.

            initCamera();
        } else {
            // Install the callback and wait for surfaceChanged() to init the
            // camera.

            surfaceHolder.addCallback(this);
            surfaceHolder
                    .setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    /**
     * Releases the camera whenever the activity leaves the foreground, so other apps and the
     * recorder screens can open it.
     */
    @Override
    protected void onPause() {
        super.onPause();

        stopScaner();
    }

    /**
     * Calling stopScaner a second time after onPause is tolerated, because camera errors are
     * caught and logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScaner();
    }

    /**
     * Removes the overlay, stops the preview and closes the driver, then marks the scanner
     * STOPPED. That also makes any decode worker still running drop its result. The torch is
     * switched off through flashOn, while flashReq keeps the user's choice for the next
     * initCamera.
     */
    private void stopScaner() {
        if (OVERLAY_MODE == OverlayMode.OM_MWOVERLAY)
            MWOverlay.removeOverlay();

        imageOverlay.setImageDrawable(null);

        try {
            CameraManager.get().stopPreview();
            CameraManager.get().closeDriver();
        }
        catch (RuntimeException re) {
            Timber.e(re);
        }

        state = State.STOPPED;

        flashOn = false;
        updateFlash();
    }

    /**
     * Passes the display's current rotation to the camera so the preview stays oriented after a
     * rotation that does not recreate the activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        int rot = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        CameraManager.get().updateCameraOrientation(rot);
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Checks permissions in sequence. Audio is requested without blocking. If storage is missing,
     * only storage is requested and the camera is not opened. The camera permission is checked
     * only once storage is granted, and the driver opens only when both are granted. All requests
     * share code 12322.
     */
    private void initCamera() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {

            // If the user has declined before, an explanation dialog comes first. OK asks again,
            // and Cancel leaves the screen through onBackPressed.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.RECORD_AUDIO)) {

                new AlertDialog.Builder(this)
                        .setMessage("You need to allow access to record Audio")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityCompat.requestPermissions(VinScanHereV3.this,
                                        new String[]{Manifest.permission
                                                .RECORD_AUDIO},
                                        12322);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        })
                        .create()
                        .show();


            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.RECORD_AUDIO},
                        12322);

            }
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED)
        {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission
                            .WRITE_EXTERNAL_STORAGE))
            {
                new AlertDialog.Builder(this)
                        .setMessage("You need to allow access to storage")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //Prompt the user once explanation has been shown
                                ActivityCompat.requestPermissions(VinScanHereV3.this,
                                        new String[]{Manifest.permission
                                                .WRITE_EXTERNAL_STORAGE},
                                        12322);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        })
                        .create()
                        .show();


            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        12322);

            }
        }
       else
        {
            // Reached only when storage permission is already granted. Because the permission
            // callback does nothing, the camera opens on a later initCamera call, such as from
            // onResume when the surface still exists.
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission
                            .CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {

                    new AlertDialog.Builder(this)
                            .setMessage("You need to allow access to the Camera")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    //Prompt the user once explanation has been shown
                                    ActivityCompat.requestPermissions(VinScanHereV3.this,
                                            new String[]{Manifest.permission
                                                    .CAMERA},
                                            12322);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    onBackPressed();
                                }
                            })
                            .create()
                            .show();


                } else {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CAMERA},
                            12322);

                }
            }
            else {
                try {

                    // The preview size depends on the decoder thread limit shared with
                    // VinScanHere: a limit of 2 or less asks for 800x480, otherwise 1280x720.
                    if (VinScanHere.MAX_THREADS <= 2) {
                        CameraManager.setDesiredPreviewSize(800, 480);
                    } else {
                        CameraManager.setDesiredPreviewSize(1280, 720);
                    }

                    CameraManager.get().openDriver(surfaceHolder, this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

                    // A maximum zoom under 100 hides the zoom button. Between 100 and 300 the two
                    // steps are scaled down: with a maximum of 250, secondZoom becomes 250 and
                    // firstZoom becomes (250-100)/2+100 = 175.
                    int maxZoom = CameraManager.get().getMaxZoom();
                    if (maxZoom < 100) {
                        zoomButton.setVisibility(View.GONE);
                    } else {
                        zoomButton.setVisibility(View.VISIBLE);

                        if (maxZoom < 300) {
                            secondZoom = maxZoom;
                            firstZoom = (maxZoom - 100) / 2 + 100;
                        }
                    }

                } catch (IOException ioe) {
                    // Any IOException or RuntimeException while opening shows the error dialog,
                    // whose OK button finishes the activity. The return skips starting the
                    // preview.
                    displayFrameworkBugMessageAndExit(ioe.getMessage());
                    return;
                } catch (RuntimeException e) {
                    displayFrameworkBugMessageAndExit(e.getMessage());
                    return;
                }

                flashOn = false;

                // Reapplies the zoom level chosen before the pause, 300 ms after the driver opens,
                // rather than inline.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        switch (zoomLevel) {
                            case 0: {
                                CameraManager.get().setZoom(100);
                                break;
                            }
                            case 1: {
                                CameraManager.get().setZoom(firstZoom);
                                break;
                            }
                            case 2: {
                                CameraManager.get().setZoom(secondZoom);
                                break;
                            }
                        }
                    }
                }, 300);

                // restartPreviewAndDecode only requests frames from STOPPED, which stopScaner and
                // onCreate both leave in place before this point.
                CameraManager.get().startPreview();

                restartPreviewAndDecode();

                updateFlash();

                // Because flashOn was just reset to false, toggling turns the torch back on when
                // the user had requested it.
                if(flashReq)
                    toggleFlash();
            }
        }
    }

    /**
     * Click handler for the landscape Done button. It submits the typed VIN the same way as the
     * editor action, with addCustvehicle and inspectLoaner both going to decodeVin.
     */
    public void landscapeDone(View v){
        if(scanInfoText.getText() == null || scanInfoText.getText().toString().isEmpty()){
            return;
        }
        scanInfoText.clearFocus();
        if(fromPdo){
            decodeVin(scanInfoText.getText().toString());
        }else {
            if (isNetworkAvailable()) {
                if (addLoaner) {
                    addLoaner(scanInfoText.getText().toString());
                } else if (!addCustvehicle && !inspectLoaner) {
                    searchCustomerFromVin(scanInfoText.getText().toString());
                } else {
                    decodeVin(scanInfoText.getText().toString());
                }
            } else {
                Toast.makeText(VinScanHereV3.this, R.string.noInternetInspection, Toast.LENGTH_SHORT).show();
                Vehicle vehicle = new Vehicle();
                vehicle.setVin(scanInfoText.getText().toString());
                if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {

                    WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
                    walkaroundDataEnvoy.skipCustomer = true;
                    walkaroundDataEnvoy.mileage = mileage;
                    walkaroundDataEnvoy.hangTag = hangTag;
                    walkaroundDataEnvoy.dealerUUID = dealerUUID;
                    walkaroundDataEnvoy.inspectLoaner = inspectLoaner;
                    walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid;
                    CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);

                    Intent intent = new Intent(VinScanHereV3.this, CameraXRecorder.class);
                    intent.putExtra("walkaround_vehicle_envoy", vehicle);
                    startActivity(intent);
                    return;
                }
                Intent intent = new Intent(VinScanHereV3.this, CameraActivityV3.class);
                intent.putExtra("skipCustomer", true);
                intent.putExtra("vehicleIdentifier", vehicle);
                intent.putExtra("mileage",mileage);
                intent.putExtra("hangTag",hangTag);
                intent.putExtra("dealerUUID",dealerUUID);
                intent.putExtra("inspectLoaner",inspectLoaner);
                intent.putExtra("inspectionByUuid",inspectionByUuid);
                startActivity(intent);
            }
        }
    }

    /**
     * Starts the PDO inspection for the result, under PDO_SCAN, so onActivityResult can hand the
     * inspection id and vehicle back to this screen's caller. A missing PDO customer means the
     * inspection runs without one. pdoVehicle is attached only when present.
     */
    private void startPdoInspection(Vehicle pdoVehicle){
        boolean skipCustomer = false;
        if(pdoMatchingCustomer == null){
            skipCustomer = true;
        }
        if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {

            WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
            walkaroundDataEnvoy.skipCustomer = skipCustomer;
            walkaroundDataEnvoy.fromPdo = true;
            walkaroundDataEnvoy.dealerUUID = dealerUUID;
            CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);

            Intent intent = new Intent(VinScanHereV3.this, CameraXRecorder.class);
            intent.putExtra("walkaround_customer_envoy", pdoMatchingCustomer);
            if(pdoVehicle!=null) intent.putExtra("walkaround_vehicle_envoy", pdoVehicle);
            startActivityForResult(intent,PDO_SCAN);
            return;
        }
        Intent intent = new Intent(VinScanHereV3.this, CameraActivityV3.class);
        intent.putExtra("matchingCustomer", pdoMatchingCustomer);
        intent.putExtra("skipCustomer", skipCustomer);
        intent.putExtra("fromPdo", true);
        intent.putExtra("dealerUUID", dealerUUID);
        if(pdoVehicle!=null)intent.putExtra("vehicleIdentifier",pdoVehicle);
        startActivityForResult(intent,PDO_SCAN);
    }


    /**
     * Skip button: in the PDO flow it starts the inspection with the vehicle passed in. With
     * addCustvehicle it opens a vehicle search under SEARCH_VEHICLE. Otherwise it opens the
     * customer search in skip mode under 12121.
     */
    public void skipToCustSearch(View v){


        if(fromPdo){
            startPdoInspection(pdoVehicle);
        }else if(addCustvehicle){
            Intent intent = new Intent(this,VehicleSearchV3.class);
            intent.putExtra("dealerUUID",dealerUUID);
            startActivityForResult(intent,SEARCH_VEHICLE);
        }else {
            Intent intent = new Intent(this, VehicleCustomerSearchV3.class);
            intent.putExtra("skipFlow", true);
            intent.putExtra("nativeScanner", false);
            intent.putExtra("mileage", mileage);
            intent.putExtra("hangTag", hangTag);
            intent.putExtra("dealerUUID", dealerUUID);
            intent.putExtra("inspectLoaner", inspectLoaner);
            intent.putExtra("inspectionByUuid",inspectionByUuid);
            startActivityForResult(intent, 12121);
        }
    }

    /**
     * handleDecode accepts a scan only while the field is empty, and decode_succeeded leaves the
     * scanner STOPPED. Clearing the field and posting restart_preview is what makes the next scan
     * possible.
     */
    public void clearVin(View v){
        if(!scanInfoText.getText().toString().isEmpty()) {
            scanInfoText.setText("");
            if (decodeHandler != null) {
                decodeHandler.sendEmptyMessage(R.id.restart_preview);
            }
        }
    }

    /**
     * Shows the camera error with the app name looked up as a string resource id. Confirming
     * finishes the activity.
     */
    private void displayFrameworkBugMessageAndExit(String cameraErrorString) {

        // camera error

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getIdentifier("app_name", "string", package_name));
        builder.setMessage(MSG_CAMERA_FRAMEWORK_BUG + cameraErrorString);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Does nothing in OM_IMAGE mode. Otherwise it detaches the overlay image and recycles its
     * bitmap if it is a BitmapDrawable not already recycled.
     */
    protected void recycleOverlayImage() {

        if (OVERLAY_MODE == OverlayMode.OM_IMAGE)
            return;

        Drawable dd = imageOverlay.getDrawable();
        imageOverlay.setImageDrawable(null);
        if ((dd == null) || !(dd instanceof BitmapDrawable))
            return;
        BitmapDrawable bd = (BitmapDrawable)dd;
        if (!bd.getBitmap().isRecycled())
            bd.getBitmap().recycle();
    }

    /**
     * Sets flashOn and flashReq together, so the new choice also survives pause and rotation.
     */
    private void toggleFlash() {
        flashReq = flashOn = !flashOn;
        updateFlash();
    }

    /**
     * Hides the button when the camera reports no torch. Otherwise the icon follows flashOn and
     * the torch is set to match. Camera errors, such as after closeDriver, are only logged.
     */
    private void updateFlash() {
        try {
            if (!CameraManager.get().isTorchAvailable()) {
                buttonFlash.setVisibility(View.GONE);
                return;
            } else {
                buttonFlash.setVisibility(View.VISIBLE);
            }

            if (flashOn) {
                buttonFlash.setImageResource(R.drawable.flash_on);
            } else {
                buttonFlash.setImageResource(R.drawable.flash_off);
            }

            CameraManager.get().setTorch(flashOn);
            buttonFlash.postInvalidate();
        }
        catch (RuntimeException re) {
            Timber.e(re);
        }
    }

    /**
     * Only acts from STOPPED, so repeated calls do not stack duplicate frame and autofocus
     * requests.
     */
    private void restartPreviewAndDecode() {
        if (state == State.STOPPED) {

            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(getHandler(), R.id.decode);
            CameraManager.get().requestAutoFocus(getHandler(), R.id.auto_focus);
        }
    }

    /**
     * Each scan creates a ToneGenerator and releases it 300 ms later, after the 150 ms tone has
     * finished.
     */
    private void playScanTone() {
        final ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        tg.startTone(44, 150);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tg.release();
            }
        }, 300);
    }

    // Handles the decoded contents of a scanned barcode.
    public void handleDecode(BarcodeScanner.MWResult obj) {
        // handleDecode runs on the main thread from decode_succeeded. It trims QR payloads, strips
        // a leading character from 18-character results, validates the VIN, and accepts it only
        // while the field is empty. It then gives sound and vibration feedback and routes the VIN
        // the same way as typed input. Any exception is logged and shown as a generic error toast.
        try {
            String rawResult = obj.text;
            String standardResult = obj.typeName;
            // The suffix means a GS1 QR code's name reads "QR (GS1)" and fails the "QR" comparison
            // below, so it is not trimmed.
            if (obj.isGS1)
                standardResult += " (GS1)";

            if (standardResult.equalsIgnoreCase("QR")) {
                // Keeps the text before the first comma: "ABC,DEF" becomes "ABC". With no comma,
                // indexOf returns -1, substring throws, and the catch leaves rawResult unchanged.
                try {
                    /*here we give only the first part before first comma, which we need to send */
                    int index = rawResult.indexOf(",");
                    rawResult = rawResult.substring(0, index);
                } catch (Exception ignored) {
                    Timber.i(ignored);
                }
            }

            Integer len = rawResult.length();
            // An 18-character result is checked without its first character. For example, one
            // leading character plus a 17-character VIN is validated and entered as the 17
            // characters.
            if (len == 18) {
                if (scanInfoText.getText().toString().isEmpty() && VinValidator.isValidVin(rawResult.substring(1))) {
                    scanInfoText.setText(rawResult.substring(1));
                    scanInfoText.requestFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.showSoftInput(scanInfoText, InputMethodManager.SHOW_IMPLICIT);
                    // Sound and vibration confirm only an accepted VIN. Rejected or repeat scans
                    // stay silent.
                    playScanTone();
                    vibrate.vibrate(200);
                    scanInfoText.clearFocus();
                    if(fromPdo){
                        decodeVin(scanInfoText.getText().toString());
                    }else {
                        if (isNetworkAvailable()) {
                            if (addLoaner) {
                                addLoaner(scanInfoText.getText().toString());
                            } else if (addCustvehicle) {
                                decodeVin(scanInfoText.getText().toString());
                            } else if (inspectLoaner) {
                                decodeVin(scanInfoText.getText().toString());
                            } else {
                                searchCustomerFromVin(scanInfoText.getText().toString());
                            }
                        } else {
                            Toast.makeText(VinScanHereV3.this, R.string.noInternetInspection, Toast.LENGTH_SHORT).show();
                            Vehicle vehicle = new Vehicle();
                            vehicle.setVin(scanInfoText.getText().toString());
                            if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {

                                WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
                                walkaroundDataEnvoy.skipCustomer = true;
                                walkaroundDataEnvoy.mileage = mileage;
                                walkaroundDataEnvoy.hangTag = hangTag;
                                walkaroundDataEnvoy.dealerUUID = dealerUUID;
                                walkaroundDataEnvoy.inspectLoaner = inspectLoaner;
                                walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid;
                                CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);

                                Intent intent = new Intent(VinScanHereV3.this, CameraXRecorder.class);
                                intent.putExtra("walkaround_vehicle_envoy", vehicle);
                                startActivity(intent);
                                return;
                            }
                            Intent intent = new Intent(VinScanHereV3.this, CameraActivityV3.class);
                            intent.putExtra("skipCustomer", true);
                            intent.putExtra("vehicleIdentifier", vehicle);
                            intent.putExtra("mileage", mileage);
                            intent.putExtra("hangTag", hangTag);
                            intent.putExtra("dealerUUID", dealerUUID);
                            intent.putExtra("inspectLoaner", inspectLoaner);
                            intent.putExtra("inspectionByUuid",inspectionByUuid);
                            startActivity(intent);
                        }
                    }
                }
            } else {
                // Results of any other length are validated whole and routed exactly like the
                // 18-character case.
                if (scanInfoText.getText().toString().isEmpty() && VinValidator.isValidVin(rawResult)) {
                    scanInfoText.setText(rawResult);
                    InputMethodManager imm = (InputMethodManager)getSystemService(
                            INPUT_METHOD_SERVICE);
                    imm.showSoftInput(scanInfoText, InputMethodManager.SHOW_IMPLICIT);
                    playScanTone();
                    vibrate.vibrate(200);
                    scanInfoText.clearFocus();
                    if(fromPdo){
                        decodeVin(scanInfoText.getText().toString());
                    }else {
                        if (isNetworkAvailable()) {
                            if (addLoaner) {
                                addLoaner(scanInfoText.getText().toString());
                            } else if (addCustvehicle) {
                                decodeVin(scanInfoText.getText().toString());
                            } else if (inspectLoaner) {
                                decodeVin(scanInfoText.getText().toString());
                            } else {
                                searchCustomerFromVin(scanInfoText.getText().toString());
                            }
                        } else {
                            Toast.makeText(VinScanHereV3.this, R.string.noInternetInspection, Toast.LENGTH_SHORT).show();
                            Vehicle vehicle = new Vehicle();
                            vehicle.setVin(scanInfoText.getText().toString());
                            if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {

                                WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
                                walkaroundDataEnvoy.skipCustomer = true;
                                walkaroundDataEnvoy.mileage = mileage;
                                walkaroundDataEnvoy.hangTag = hangTag;
                                walkaroundDataEnvoy.dealerUUID = dealerUUID;
                                walkaroundDataEnvoy.inspectLoaner = inspectLoaner;
                                walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid;
                                CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);

                                Intent intent = new Intent(VinScanHereV3.this, CameraXRecorder.class);
                                intent.putExtra("walkaround_vehicle_envoy", vehicle);
                                startActivity(intent);
                                return;
                            }
                            Intent intent = new Intent(VinScanHereV3.this, CameraActivityV3.class);
                            intent.putExtra("skipCustomer", true);
                            intent.putExtra("vehicleIdentifier", vehicle);
                            intent.putExtra("mileage", mileage);
                            intent.putExtra("hangTag", hangTag);
                            intent.putExtra("dealerUUID", dealerUUID);
                            intent.putExtra("inspectLoaner", inspectLoaner);
                            intent.putExtra("inspectionByUuid",inspectionByUuid);
                            startActivity(intent);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            // Catches anything thrown during trimming, validation or routing, including the
            // NullPointerException from requireNonNull when no associate matches dealerUUID.
            Timber.e(e);
            Toast.makeText(VinScanHereV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on the main thread for each preview frame. The check and increment happen under one
     * lock, so no more than VinScanHere.MAX_THREADS workers run at once, and frames are dropped
     * while STOPPED.
     */
    private void decode(final byte[] data, final int width, final int height) {
        synchronized (this) {
            if (activeThreads >= VinScanHere.MAX_THREADS)
                return;
            if (state == State.STOPPED)
                return;
            activeThreads++;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The counter was raised before this worker thread started. Every exit path below
                // must lower it again, or later frames would be refused once the count reaches
                // MAX_THREADS.

                BarcodeScanner.MWResult rawResult = null;
                // Scans the raw preview frame with the width and height from the decode message.
                byte[] scanResult = BarcodeScanner.MWBscanGrayscaleImage(data, width,
                        height);

                // Rechecks the state after the slow scan, so a result found after stopScaner or
                // after another worker's success is discarded.
                if(state == State.STOPPED){
                    synchronized (VinScanHereV3.this) {
                        activeThreads--;
                    }
                    return;
                }
                // With result type 2, the output is parsed into MWResults and only the first
                // result is used.
                if ((scanResult != null) &&
                        (BarcodeScanner.MWBgetResultType() == 2)) {
                    BarcodeScanner.MWResults res = new BarcodeScanner.MWResults(scanResult);
                    if (res.count > 0) {
                        rawResult = res.getResult(0);

                        byte[] resultBytes = rawResult.bytes;

                    }
                } else if ((scanResult != null) &&
                        (BarcodeScanner.MWBgetResultType() == 1)) {
                    // With result type 1, a single MWResult is built from the raw output and the
                    // SDK's last detected type.
                    rawResult = new BarcodeScanner.MWResult();
                    rawResult.bytes = scanResult;
                    rawResult.text = scanResult.toString();
                    rawResult.type = BarcodeScanner.MWBgetLastType();
                    rawResult.bytesLength = scanResult.length;
                }
                // Setting STOPPED on the worker makes decode refuse new frames at once, before the
                // main thread handles the message. The barcode type goes in arg1.
                if (rawResult != null) {
                    state = State.STOPPED;
                    Message message = Message.obtain(getHandler(),
                            R.id.decode_succeeded, rawResult);
                    message.arg1 = rawResult.type;
                    message.sendToTarget();
                } else {
                    Message message = Message.obtain(
                            getHandler(), R.id.decode_failed);
                    message.sendToTarget();
                }

                synchronized (VinScanHereV3.this) {
                    activeThreads--;
                }
            }
        }).start();
    }

    /**
     * Only records that the surface exists. The camera is opened from surfaceChanged, once the
     * surface has its size.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

        // Each size or format change reopens the camera through initCamera.
        initCamera();
        surfaceChanged = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The focus and camera hardware keys are consumed so they never reach the default key
        // handling.
        if (keyCode == KeyEvent.KEYCODE_FOCUS) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Looks up customers by VIN for this dealer only, sending a one-element dealer list and the
     * associate's uuid. Any earlier search is cancelled first. A successful response goes to
     * renderSearcResults, and an unsuccessful HTTP response only hides the progress view.
     */
    private void searchCustomerFromVin(String vin){
        if(searchRequest != null)
            searchRequest.cancel();
        if(vehicleInspectionService == null){
            Toast.makeText(this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
            return;
        }
        progressHolder.setVisibility(View.VISIBLE);
        List<String> dealerUUIDs = new ArrayList<>();
        dealerUUIDs.add(dealerUUID);
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion
                        .getCustomerSearchRequest(vin,dealerAssociateLiteMobileDb.uuid,dealerUUIDs));
        searchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
                progressHolder.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    renderSearcResults(response.body(),vin);
                }
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
                // On failure, including cancellation, the VIN field is cleared and refocused so
                // the user can enter or scan another VIN. Cancellations are logged at info level
                // only.
                progressHolder.setVisibility(View.GONE);
                scanInfoText.setText("");
                scanInfoText.requestFocus();
                if (call.isCanceled()) {
                    Timber.i("Request cancelled");
                } else {
                    Timber.e(t);
                }
            }

        });
    }

    /**
     * No matches opens VehicleNotFoundActivityV3 under 23846, or for a loaner inspection the
     * customer search under 12121. Exactly one match is converted to a MatchingCustomer and opened
     * directly. Two or more go to the customer search with the full response.
     */
    private void renderSearcResults(CustomerWithDealerOrderListResponse customerWithDealerOrderListResponse,String vin) {
        if (customerWithDealerOrderListResponse == null || customerWithDealerOrderListResponse.getCustomersWithDealerOrder() == null || customerWithDealerOrderListResponse.getCustomersWithDealerOrder().size() == 0) {
            if(!inspectLoaner){
                Intent intent = new Intent(this, VehicleNotFoundActivityV3.class);
                intent.putExtra("vin",vin);
                intent.putExtra("dealerUUID",dealerUUID);
                startActivityForResult(intent,23846);
            }else {
                Intent intent = new Intent(this, VehicleCustomerSearchV3.class);
                intent.putExtra("isAssignToCustomer",false);
                intent.putExtra("vin",vin);
                intent.putExtra("nativeScanner", false);
                intent.putExtra("nativeScanner", false);
                intent.putExtra("mileage", mileage);
                intent.putExtra("hangTag", hangTag);
                intent.putExtra("dealerUUID", dealerUUID);
                intent.putExtra("inspectLoaner", inspectLoaner);
                intent.putExtra("skipFlow",true);
                startActivityForResult(intent, 12121);
            }
        } else if (customerWithDealerOrderListResponse.getCustomersWithDealerOrder().size() == 1) {
            MatchingCustomer matchingCustomer = new MatchingCustomer();
            Utils.convertCustomer(matchingCustomer,customerWithDealerOrderListResponse.getCustomersWithDealerOrder().get(0));
            openCustomerVehicleActivity(matchingCustomer,false,vin,false);
        } else {
            openCustomerSearch(customerWithDealerOrderListResponse,vin);
        }
    }

    /**
     * Opens the customer's vehicle screen. This activity is finished only when skipVinSearch is
     * true, which is how the onCreate shortcut closes the scanner.
     */
    private void openCustomerVehicleActivity(MatchingCustomer matchingCustomer, boolean isAssignedToCustomer, String vin, boolean skipVinSearch){
        Intent intent = new Intent(this, CustomerVehicleActivityV3.class);
        intent.putExtra("matchingCustomer", matchingCustomer);
        intent.putExtra("isAssignToCustomer", isAssignedToCustomer);
        intent.putExtra("vin", vin);
        intent.putExtra("skipVinSearch", skipVinSearch);
        intent.putExtra("nativeScanner", false);
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        intent.putExtra("dealerUUID", dealerUUID);
        intent.putExtra("inspectLoaner", inspectLoaner);
        intent.putExtra("inspectionByUuid",inspectionByUuid);
        startActivity(intent);
        if(skipVinSearch) finish();
    }

    /**
     * A null response, which the not-found path passes, opens the search in assign-to-customer
     * mode rather than with listed results. Its result comes back under 12121.
     */
    private void openCustomerSearch(CustomerWithDealerOrderListResponse customerWithDealerOrderListResponse,String vin) {
        Intent intent = new Intent(this, VehicleCustomerSearchV3.class);
        if (customerWithDealerOrderListResponse!=null){
            intent.putExtra("CustomerSearchResponse",customerWithDealerOrderListResponse);
            intent.putExtra("vin", vin);
            intent.putExtra("nativeScanner", false);
        }else {
            intent.putExtra("isAssignToCustomer", true);
            intent.putExtra("vin", vin);
            intent.putExtra("nativeScanner", false);
        }
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        intent.putExtra("dealerUUID", dealerUUID);
        intent.putExtra("inspectLoaner", inspectLoaner);
        intent.putExtra("inspectionByUuid",inspectionByUuid);
        startActivityForResult(intent, 12121);
    }

    /**
     * Hands the decoded loaner vehicle to the customer search and finishes, so no result returns
     * here.
     */
    private void searchCustomerForLoaner(Vehicle vehicle){
        Intent intent = new Intent(this, VehicleCustomerSearchV3.class);
        intent.putExtra("vehicleIdentifier",vehicle);
        intent.putExtra("nativeScanner", false);
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        intent.putExtra("dealerUUID", dealerUUID);
        intent.putExtra("inspectLoaner",inspectLoaner);
        intent.putExtra("inspectionByUuid",inspectionByUuid);
        startActivity(intent);
        finish();
    }

    /**
     * Registers the VIN as a loaner for the associate's dealer and department, with a single
     * DealerLoanerVehicle entry plus the associate's department list. Only HTTP 200 returns
     * RESULT_OK to the caller and finishes. Any other code, for example 201, shows the error toast
     * and keeps the scanner open.
     */
    public void addLoaner(String vin){
        progressHolder.setVisibility(View.VISIBLE);
        SaveLoanerVehicleRequest saveLoanerVehicleRequest = new SaveLoanerVehicleRequest();
        LoanerVehicleModel loanerVehicleModel = new LoanerVehicleModel();
        List<DealerLoanerVehicle> dealerLoanerVehicleList = new ArrayList<>();
        DealerLoanerVehicle dealerLoanerVehicle  = new DealerLoanerVehicle();
        dealerLoanerVehicle.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
        dealerLoanerVehicle.setDealerDepartmentUUID(dealerAssociateLiteMobileDb
                .dealerDepartment.getTarget().getUuid());
        dealerLoanerVehicle.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        dealerLoanerVehicleList.add(dealerLoanerVehicle);
        loanerVehicleModel.setDealerLoanerVehicleList(dealerLoanerVehicleList);
        loanerVehicleModel.setVin(vin);
        saveLoanerVehicleRequest.setLoanerVehicleModel(loanerVehicleModel);
        saveLoanerVehicleRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.addLoanerV3(saveLoanerVehicleRequest).enqueue(new Callback<SaveLoanerVehicleResponse>() {

            @Override
            public void onResponse(Call<SaveLoanerVehicleResponse> call, Response<SaveLoanerVehicleResponse> response) {
                if(response.code() == HttpURLConnection.HTTP_OK){
                    progressHolder.setVisibility(View.GONE);
                    Intent data = new Intent();
                    setResult(RESULT_OK,data);
                    finish();
                }else{
                    progressHolder.setVisibility(View.GONE);
                    Toast.makeText(VinScanHereV3.this,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                progressHolder.setVisibility(View.GONE);
                Toast.makeText(VinScanHereV3.this,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Returns true only when an active network exists and is connected. getActiveNetworkInfo
     * returns null when there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Fills in year, model, mileage and make from the VIN decode service, then starts the loaner
     * inspection. It starts the inspection on every outcome: after a non-200 code or a failure it
     * continues with only the VIN set. unassignedCust chooses between the no-customer and
     * with-customer paths.
     */
    public void decodeLoanerVehicle(String vin, boolean unassignedCust, MatchingCustomer matchingCustomer) {
        Vehicle vehicleIdentifier = new Vehicle();
        vehicleIdentifier.setVin(vin);
        progressHolder.setVisibility(View.VISIBLE);
        multiDealerCustomServices.decodeVin("mkid=" + GeneralUtils.Companion.getmkid(), vin).enqueue(new Callback<Vin>() {
            @Override
            public void onResponse(Call<Vin> call, Response<Vin> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    vehicleIdentifier.setVehicleYear(response.body().getYear()==null?null:response.body().getYear());
                    vehicleIdentifier.setVehicleModel(response.body().getModel()==null?null:response.body().getModel());
                    vehicleIdentifier.setEstimatedMileage(response.body().getMileage()==null?null:response.body().getMileage());
                    vehicleIdentifier.setVin(vin);
                    vehicleIdentifier.setVehicleMake(response.body().getBrand()==null?null:response.body().getBrand());
                    progressHolder.setVisibility(View.GONE);
                    if (unassignedCust) {
                        startUnassignedLoanerInspection(vehicleIdentifier);
                    } else {
                        startLoanerInspection(matchingCustomer, vehicleIdentifier);
                    }
                } else {
                    progressHolder.setVisibility(View.GONE);
                    if (unassignedCust) {
                        startUnassignedLoanerInspection(vehicleIdentifier);
                    } else {
                        startLoanerInspection(matchingCustomer, vehicleIdentifier);
                    }
                }
            }

            @Override
            public void onFailure(Call<Vin> call, Throwable t) {
                progressHolder.setVisibility(View.GONE);
                if (unassignedCust) {
                    startUnassignedLoanerInspection(vehicleIdentifier);
                } else {
                    startLoanerInspection(matchingCustomer, vehicleIdentifier);
                }
            }
        });
    }

    /**
     * Starts the loaner inspection with the chosen customer. The recorder authority chooses
     * CameraXRecorder or CameraActivityV3 as elsewhere, and this activity is finished only when
     * skipVinSearch is true.
     */
    private void startLoanerInspection(MatchingCustomer matchingCustomer, Vehicle vehicleIdentifier) {
        if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {

            WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
            walkaroundDataEnvoy.mileage = mileage;
            walkaroundDataEnvoy.hangTag = hangTag;
            walkaroundDataEnvoy.dealerUUID = dealerUUID;
            walkaroundDataEnvoy.inspectLoaner = inspectLoaner;
            walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid;
            CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);

            Intent intent = new Intent(this, CameraXRecorder.class);
            intent.putExtra("walkaround_customer_envoy", matchingCustomer);
            intent.putExtra("walkaround_vehicle_envoy", vehicleIdentifier);
            startActivity(intent);
        } else {
            Intent intent = new Intent(VinScanHereV3.this, CameraActivityV3.class);
            intent.putExtra("matchingCustomer", matchingCustomer);
            intent.putExtra("vehicleIdentifier", vehicleIdentifier);
            intent.putExtra("mileage", mileage);
            intent.putExtra("hangTag", hangTag);
            intent.putExtra("dealerUUID", dealerUUID);
            intent.putExtra("inspectLoaner", inspectLoaner);
            intent.putExtra("inspectionByUuid",inspectionByUuid);
            startActivity(intent);
        }
        if(skipVinSearch) finish();
    }

    /**
     * Same screen choice as startLoanerInspection, but with skipCustomer set and no customer
     * passed. The scanner stays open afterwards.
     */
    private void startUnassignedLoanerInspection(Vehicle vehicleIdentifier) {
        if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {

            WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
            walkaroundDataEnvoy.skipCustomer  = true;
            walkaroundDataEnvoy.mileage = mileage;
            walkaroundDataEnvoy.hangTag = hangTag;
            walkaroundDataEnvoy.dealerUUID = dealerUUID;
            walkaroundDataEnvoy.inspectLoaner = inspectLoaner;
            walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid;
            CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);

            Intent intent = new Intent(this, CameraXRecorder.class);
            intent.putExtra("walkaround_vehicle_envoy", vehicleIdentifier);
            startActivity(intent);
        } else {
            Intent intent = new Intent(VinScanHereV3.this, CameraActivityV3.class);
            intent.putExtra("skipCustomer", true);
            intent.putExtra("vehicleIdentifier", vehicleIdentifier);
            intent.putExtra("mileage", mileage);
            intent.putExtra("hangTag", hangTag);
            intent.putExtra("dealerUUID", dealerUUID);
            intent.putExtra("inspectLoaner", inspectLoaner);
            intent.putExtra("inspectionByUuid",inspectionByUuid);
            startActivity(intent);
        }
    }

    /**
     * A loaner inspection first enriches the vehicle through decodeLoanerVehicle. Other
     * inspections start at once with only the VIN and no customer.
     */
    private void startUnassignedCustInspection(String vinNumber){
        if(inspectLoaner){
            decodeLoanerVehicle(vinNumber,true,null);
        }else {
            Vehicle vehicle = new Vehicle();
            vehicle.setVin(vinNumber);
            if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {

                WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
                walkaroundDataEnvoy.skipCustomer = true;
                walkaroundDataEnvoy.mileage = mileage;
                walkaroundDataEnvoy.hangTag = hangTag;
                walkaroundDataEnvoy.dealerUUID = dealerUUID;
                walkaroundDataEnvoy.inspectLoaner = inspectLoaner;
                walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid;
                CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);

                Intent intent = new Intent(this, CameraXRecorder.class);
                intent.putExtra("walkaround_vehicle_envoy", vehicle);
                startActivity(intent);
                return;
            }
            Intent intent = new Intent(VinScanHereV3.this, CameraActivityV3.class);
            intent.putExtra("skipCustomer", true);
            intent.putExtra("vehicleIdentifier", vehicle);
            intent.putExtra("mileage", mileage);
            intent.putExtra("hangTag", hangTag);
            intent.putExtra("dealerUUID", dealerUUID);
            intent.putExtra("inspectLoaner", inspectLoaner);
            intent.putExtra("inspectionByUuid",inspectionByUuid);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result from the customer search. A returned customer leads to the loaner decode or the
        // customer-vehicle screen, and no customer leads to an unassigned inspection. RESULT_OK
        // requires the child to return a data intent, since it is read without a null check.
        if(requestCode == 12121 && resultCode == RESULT_OK){
            MatchingCustomer matchingCustomer = (MatchingCustomer)data.getSerializableExtra("MatchingCustomer");
            boolean isAssignedToCustomer = data.getBooleanExtra("isAssignToCustomer", false);
            String vinNumber = data.getStringExtra("vin");
            if(matchingCustomer != null) {
                if(inspectLoaner){
                    decodeLoanerVehicle(vinNumber,false,matchingCustomer);
                }else {
                    openCustomerVehicleActivity(matchingCustomer, isAssignedToCustomer, vinNumber,false);
                }
            }else{
                startUnassignedCustInspection(vinNumber);
            }
        }else if(requestCode==23846 && resultCode == RESULT_OK){
            String vinNumber = data.getStringExtra("vin");
            boolean skipCust = data.getBooleanExtra("skipCust",false);
            if(skipCust){
                startUnassignedCustInspection(vinNumber);
            }else {
                openCustomerSearch(null,vinNumber);
            }
        }else if(requestCode == SEARCH_VEHICLE && resultCode == RESULT_OK){
            // Passes the chosen vehicle configuration straight back to this screen's caller and
            // finishes.
            VehicleConfig vehicleConfig = (VehicleConfig) data.getSerializableExtra("vehicleConfig");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("vehicleConfig", vehicleConfig);
            returnIntent.putExtra("searchVehicle", true);
            returnIntent.putExtra("dealerUUID", dealerUUID);
            setResult(RESULT_OK,returnIntent);
            finish();
        }
        else if(requestCode == PDO_SCAN) {
            // A completed PDO inspection returns its id and vehicle to the caller and finishes.
            // Any other result shows a toast and leaves the scanner open, but scanning is not
            // re-armed there.
            if (resultCode == RESULT_OK) {
                custInspectionUUID = data.getStringExtra("inspectionUUID");
                Vehicle vehicle = (Vehicle) data.getSerializableExtra("Vehicle");
                Intent returnIntent = new Intent();
                returnIntent.putExtra("inspectionUUID", custInspectionUUID);
                returnIntent.putExtra("vehicle", vehicle);
                returnIntent.putExtra("dealerUUID", dealerUUID);
                setResult(RESULT_OK, returnIntent);
                finish();
            } else{
                Toast.makeText(this, R.string.pdo_noInspection, Toast.LENGTH_SHORT).show();
            }
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores a Vehicle holding the VIN in the shared field, then enriches it from the VIN decode
     * service. On HTTP 200 it continues in this order: loaner search, then PDO inspection, then
     * attaching to the customer. On other codes or failure only the loaner path continues; the
     * others show an error and stay.
     */
    public void decodeVin(String vinNumber){
        vehicleIdentifier = new Vehicle();
        vehicleIdentifier.setVin(vinNumber);
        if(isNetworkAvailable()){
            progressHolder.setVisibility(View.VISIBLE);
            multiDealerCustomServices.decodeVin("mkid=" + GeneralUtils.Companion.getmkid(), vinNumber).enqueue(new Callback<Vin>() {
                @Override
                public void onResponse(Call<Vin> call, Response<Vin> response) {
                    if(response.code() == HttpURLConnection.HTTP_OK){
                        // Copies year, model, mileage and the brand, as make, from the decoded Vin
                        // onto the vehicle, keeping any null as null. The progress view stays
                        // visible until the next screen opens or the attach call fails.
                        vehicleIdentifier.setVehicleYear(response.body().getYear()==null?null:response.body().getYear());
                        vehicleIdentifier.setVehicleModel(response.body().getModel()==null?null:response.body().getModel());
                        vehicleIdentifier.setEstimatedMileage(response.body().getMileage()==null?null:response.body().getMileage());
                        vehicleIdentifier.setVin(vinNumber);
                        vehicleIdentifier.setVehicleMake(response.body().getBrand()==null?null:response.body().getBrand());
                        if(inspectLoaner){
                            searchCustomerForLoaner(vehicleIdentifier);
                        }else if(fromPdo){
                            startPdoInspection(vehicleIdentifier);
                        }else {
                            attachVehicleToCustomer(vehicleIdentifier);
                        }
                    }else{
                        progressHolder.setVisibility(View.GONE);
                        if(inspectLoaner){
                            searchCustomerForLoaner(vehicleIdentifier);
                        }else{
                            Toast.makeText(VinScanHereV3.this,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Vin> call, Throwable t) {
                    progressHolder.setVisibility(View.GONE);
                    if(inspectLoaner){
                        searchCustomerForLoaner(vehicleIdentifier);
                    }else {
                        Toast.makeText(VinScanHereV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }else{
            // Offline: loaner inspections still go to the customer search and PDO map launches
            // still start the inspection, both with only the VIN. Any other case shows the
            // no-internet message and finishes.
            if(inspectLoaner){
                searchCustomerForLoaner(vehicleIdentifier);
            }else if(fromPdoMap){
                startPdoInspection(vehicleIdentifier);
            }else {
                progressHolder.setVisibility(View.GONE);
                Toast.makeText(VinScanHereV3.this, getResources().getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Requires customer, which is only set when the addCustVehicle extra was true. On HTTP 200 the
     * vehicle goes back to the caller under "vehicleIdentifiers" and the activity finishes. Any
     * other code or a failure hides the progress view and shows an error.
     */
    public void attachVehicleToCustomer(Vehicle vehicle){
        customerInterface.attachVehicleToCustomer(vehicle,customer.getCustomer().getCustomerId()
                ,dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid()).enqueue( new Callback<CustomerWithVehiclesMinimalResponse>() {
            @Override
            public void onResponse(Call<CustomerWithVehiclesMinimalResponse> call, Response<CustomerWithVehiclesMinimalResponse> response) {
                if(response.code() == HttpURLConnection.HTTP_OK){
                    Intent data = new Intent();
                    data.putExtra("vehicleIdentifiers",vehicle);
                    data.putExtra("dealerUUID",dealerUUID);
                    setResult(RESULT_OK, data);
                    finish();
                }else{
                    progressHolder.setVisibility(View.GONE);
                    Toast.makeText(VinScanHereV3.this,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithVehiclesMinimalResponse> call, Throwable t) {
                Timber.i(t);
                progressHolder.setVisibility(View.GONE);
                Toast.makeText(VinScanHereV3.this,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save UI state changes to the savedInstanceState.
        super.onSaveInstanceState(savedInstanceState);
        // Only the torch request is saved. onCreate reads it back in either orientation.
        savedInstanceState.putBoolean("flashReq",flashReq);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
    }

}
