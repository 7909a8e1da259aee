/*
 * Captures a vehicle VIN, either from a barcode read by the camera or typed into the text field,
 * and sends it to the next step of a walk-around flow. Intent extras read in onCreate set the mode
 * flags (fromPdo, addLoaner, addCustVehicle, skipVinSearch), which are held in fields. Those flags
 * decide what happens to a VIN: a loaner save request, decodeVin, searchCustomerFromVin or, with
 * no network, an inspection started without a customer. The same dispatch runs from three places:
 * the keyboard action, the landscape Done button and the barcode processor. Screens launched for a
 * result report back through onActivityResult, which either opens the next screen or passes data
 * back to this screen's caller.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleConfig;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.DealerLoanerVehicle;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleModel;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.SaveLoanerVehicleRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.SaveLoanerVehicleResponse;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.VinValidator;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class VinScanNativeV3 extends AppCompatActivity {

    /**
     * Progress overlay, shown only while the loaner save request is in flight and hidden again in
     * both of its callbacks.
     */
    LinearLayout progressBar;
    SurfaceView scanCameraView;
    /**
     * Holds the VIN. A scanned value is written here only while the field is empty, and every
     * dispatch path reads the VIN back from this field.
     */
    EditText scanInfoText;
    private MatchingCustomer customer;
    BarcodeDetector barcodeDetector;
    CameraSource cameraSource;
    /**
     * Request codes for the permission dialogs. surfaceCreated asks only with
     * PERMISSION_VEHICLE_INSPECT, and onRequestPermissionsResult handles both codes.
     */
    private static final int PERMISSION_CAMERA = 777;
    private static final int PERMISSION_VEHICLE_INSPECT = 171;
    private Vibrator vibrate;
    private Button scanDone;
    private Button skipVinScan;
    /**
     * Compared with a detected barcode's format; a match means the value may carry extra
     * comma-separated data after the VIN.
     */
    private static final int QR_FORMAT = 256;
    /**
     * Set from the addLoaner extra near the end of onCreate; when true, an online VIN is saved as
     * a loaner instead of being searched.
     */
    private boolean addLoaner;
    Call<CustomerWithDealerOrderListResponse> searchRequest;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    /**
     * Passed to every launched inspection or customer screen. getStringExtra replaces the empty
     * default with null when the caller sent no extra.
     */
    private String mileage = "";
    private String hangTag = "";
    /**
     * When true, a VIN goes to decodeVin whatever the network state, and the skip button calls
     * startPdoInspection.
     */
    private boolean fromPdo = false;
    private boolean fromPdoMap = false;
    /**
     * Filled from the inspection screen's result under PDO_SCAN and handed back to this screen's
     * caller.
     */
    private String custInspectionUUID = "";
    /**
     * Identifies the dealer. onCreate resolves it to the dealer associate record that addLoaner
     * uses, and it is forwarded to each launched screen.
     */
    private String dealerUUID = "";
    /**
     * Vehicle handed in by the caller; skipToCustSearch passes it to startPdoInspection.
     */
    private Vehicle pdoVehicle;
    /**
     * Customer handed in by the caller; when it is null, startPdoInspection asks the camera screen
     * to skip the customer.
     */
    private MatchingCustomer pdoMatchingCustomer;
    private Vehicle vehicleIdentifier;

    @Inject
    VehicleInspectionService vehicleInspectionService;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    /**
     * Read from the intent. When true outside loaner and add-vehicle modes, onCreate forwards
     * straight to the customer vehicle screen.
     */
    boolean skipVinSearch;

    private ImageButton buttonFlash;
    /**
     * Camera taken out of cameraSource by getCamera on each flash toggle; it is null until the
     * camera source has started.
     */
    private Camera cam;
    /**
     * Current torch state. It flips only after the camera accepts the new flash mode, so the flag
     * and the button icon stay in step.
     */
    boolean flashOn = false;

    /**
     * Set from the addCustVehicle extra. When true, an online VIN goes to decodeVin and the skip
     * button opens a vehicle search instead of a customer search.
     */
    private boolean addCustvehicle;
    boolean OrientationLandscape = false;
    InputMethodManager imm;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;

    /**
     * Request codes matched in onActivityResult for the vehicle search result and the inspection
     * started by startPdoInspection.
     */
    private int SEARCH_VEHICLE = 16;
    private int PDO_SCAN= 67;

    /**
     * Builds the screen, reads the mode extras and wires up manual entry, the camera barcode
     * pipeline and the flash button. It can forward straight to the customer vehicle screen when
     * skipVinSearch is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_scan_native_v3);
        Toolbar toolbarVin = (Toolbar) findViewById(R.id.vin_toolbar);
        setSupportActionBar(toolbarVin);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        TextView toolbarTitle = (TextView) toolbarVin.findViewById(R.id.vin_toolbar_title);
        toolbarTitle.setText(getString(R.string.vin_number));
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Injects the services before any request can be made through them.
        MyApplication.get(this).getAppComponent().inject(this);
        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");
        fromPdo= getIntent().getBooleanExtra("fromPdo", false);
        fromPdoMap  = getIntent().getBooleanExtra("frompdoMap", false);
        pdoVehicle = (Vehicle)getIntent().getSerializableExtra("vehicleIdentifier");
        pdoMatchingCustomer = (MatchingCustomer) getIntent().getSerializableExtra("pdoMatchingCustomer");
        dealerUUID  = getIntent().getStringExtra("dealerUUID");
        // Looks up the dealer associate for this dealer. addLoaner dereferences the result, so the
        // loaner flow needs a match here.
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        scanDone = (Button) findViewById(R.id.vinScanDone);
        skipVinScan = (Button) findViewById(R.id.skipScan);
        progressBar = (LinearLayout)findViewById(R.id.progressHolder);
        scanCameraView = (SurfaceView) findViewById(R.id.scan_camera_view);
        scanInfoText = (EditText) findViewById(R.id.scan_info);
        // Focus starts on the VIN field, so typing works without tapping it first.
        scanInfoText.requestFocus();
        scanInfoText.setImeActionLabel("Done", EditorInfo.IME_ACTION_DONE);
        vibrate = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Handles the keyboard's Done action or an Enter key. With text present it turns the torch
        // off and dispatches the VIN by mode. An empty field returns true, which consumes the
        // action and sends nothing.
        scanInfoText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter arrives with a non-null event, while a soft keyboard Done may
                // arrive with a null event and only the action id, so both cases are checked.
                if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)){
                    if(scanInfoText.getText()!=null && !scanInfoText.getText().toString().isEmpty()) {
                        scanInfoText.clearFocus();
                        if (flashOn) {
                            toggleFlash();
                        }
                        // fromPdo is checked first, so in that mode the VIN goes to decodeVin even
                        // with no network.
                        if (fromPdo) {
                            decodeVin(scanInfoText.getText().toString());
                        } else {
                            // When online, addLoaner takes priority over addCustvehicle; with
                            // neither set, the VIN is searched against customers.
                            if (isNetworkAvailable()) {
                                if (addLoaner) {
                                    addLoaner(scanInfoText.getText().toString());
                                } else if (addCustvehicle) {
                                    decodeVin(scanInfoText.getText().toString());
                                } else {
                                    searchCustomerFromVin(scanInfoText.getText().toString());
                                }
                            } else {
                                // Offline fallback: wraps the VIN in a bare Vehicle and starts the
                                // inspection camera with skipCustomer set, passing mileage, hang
                                // tag and dealer along.
                                Vehicle vehicle = new Vehicle();
                                vehicle.setVin(scanInfoText.getText().toString());
                                Toast.makeText(VinScanNativeV3.this, R.string.noInternetInspection, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(VinScanNativeV3.this, CameraActivityV3.class);
                                intent.putExtra("skipCustomer", true);
                                intent.putExtra("vehicleIdentifier", vehicle);
                                intent.putExtra("mileage", mileage);
                                intent.putExtra("hangTag", hangTag);
                                intent.putExtra("dealerUUID", dealerUUID);
                                startActivity(intent);
                                return true;
                            }
                        }
                        // Online dispatches and the fromPdo path return false, which lets default
                        // editor handling continue. Only the offline launch and the empty-field
                        // case return true.
                        return false;
                    }
                    else
                        return true;
                }
                return false;
            }
        });
        // Landscape shows the Done button. Portrait hides it, leaving the keyboard action as the
        // way to submit typed text. Both keep the keyboard hidden at start and resize the window
        // when it opens.
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            OrientationLandscape = true;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            scanDone.setVisibility(View.VISIBLE);
        }else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            OrientationLandscape= false;
            scanInfoText.setEnabled(true);
            scanDone.setVisibility(View.GONE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        // Shows the soft keyboard while the VIN field has focus and hides it when focus leaves,
        // which is why each dispatch path clears focus first.
        scanInfoText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }else {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                }
            }
        });
        // Limits the detector to four symbologies: Code 128, Code 39, Data Matrix and QR.
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.CODE_128 | Barcode.CODE_39 | Barcode.DATA_MATRIX | Barcode.QR_CODE)
                .build();

        // Camera frames flow into barcodeDetector, whose processor below receives the results.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setAutoFocusEnabled(true)
                .build();

        // The camera can start only once the preview surface exists, so scanning starts here
        // rather than in onCreate and stops when the surface goes away.
        scanCameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // If every needed permission is already held, the camera starts at once.
                    // Otherwise the missing permissions are requested together, and
                    // onRequestPermissionsResult either starts the camera or closes the screen.
                    List<String >permissions = checkAndGetPermissionList();
                    if(permissions.isEmpty()) {
                        startScanning();
                    }
                    else{
                        String[] perms = permissions.toArray(new String[permissions.size()]);
                        ActivityCompat.requestPermissions(VinScanNativeV3.this,
                                perms,
                                PERMISSION_VEHICLE_INSPECT);
                    }

                } catch (Exception e) {
                    Log.e("CAMERA SOURCE", e.getMessage());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                //do nothing
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface is gone; the source itself is released only
                // in onDestroy.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
                //do nothing
            }

            // Receives each batch of detections from the detector; only the first barcode in a
            // non-empty batch is used.
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                try {
                    final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                    if (barcodes.size() != 0) {
                        // Work is posted to the VIN field so the views are touched on the UI
                        // thread rather than on the detector's thread.
                        scanInfoText.post(new Runnable() {
                            @Override
                            public void run() {


                                // Example: a QR value "VIN,EXTRA" is cut to "VIN" below, while a
                                // QR value with no comma is kept whole.
                                String scanQty = barcodes.valueAt(0).displayValue;

                                // QR codes carry the VIN before the first comma
                                if(barcodes.valueAt(0).format == QR_FORMAT){
                                    int ind = scanQty.indexOf(",");
                                    if (ind >= 0) {
                                        scanQty = scanQty.substring(0,ind);
                                    }
                                }
                                Integer qtyLength = scanQty.length();


                                // An 18-character read has its first character dropped before
                                // validation, leaving 17; for example "X" followed by a
                                // 17-character VIN becomes just the VIN. Reads of other lengths
                                // are validated as read.
                                if(qtyLength.intValue()== 18) {
                                    scanQty = scanQty.substring(1);
                                    // Filling only an empty field means the first accepted read
                                    // wins. Later frames of the same barcode find text already
                                    // present and are ignored, so one barcode is not dispatched
                                    // again and again.
                                    if (scanInfoText.getText().toString().isEmpty() && VinValidator.isValidVin(scanQty)) {
                                        scanInfoText.setText(scanQty);
                                        scanInfoText.requestFocus();
                                        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        mgr.showSoftInput( scanInfoText, InputMethodManager.SHOW_IMPLICIT);
                                        // Plays a short beep at volume 100 for 150 ms and releases
                                        // the generator on a delayed post after the tone ends; a
                                        // 200 ms vibration then confirms the read.
                                        final ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                                        toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                        scanInfoText.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                toneGen1.release();
                                            }
                                        }, 150);
                                        vibrate.vibrate(200);
                                        // Focus is cleared before dispatch, which sets the
                                        // keyboard state back to hidden through the focus
                                        // listener.
                                        scanInfoText.clearFocus();
                                        if(flashOn) {
                                            toggleFlash();
                                        }
                                        // Same mode dispatch as the keyboard action, including the
                                        // offline inspection fallback.
                                        if (fromPdo) {
                                            decodeVin(scanInfoText.getText().toString());
                                        } else {
                                            if (isNetworkAvailable()) {
                                                if (addLoaner) {
                                                    addLoaner(scanInfoText.getText().toString());
                                                } else if (addCustvehicle) {
                                                    decodeVin(scanInfoText.getText().toString());
                                                } else {
                                                    searchCustomerFromVin(scanInfoText.getText().toString());
                                                }
                                            } else {
                                                Vehicle vehicle = new Vehicle();
                                                vehicle.setVin(scanInfoText.getText().toString());
                                                Toast.makeText(VinScanNativeV3.this, R.string.noInternetInspection, Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(VinScanNativeV3.this, CameraActivityV3.class);
                                                intent.putExtra("skipCustomer", true);
                                                intent.putExtra("vehicleIdentifier", vehicle);
                                                intent.putExtra("mileage", mileage);
                                                intent.putExtra("hangTag", hangTag);
                                                intent.putExtra("dealerUUID", dealerUUID);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }
                                else{
                                    // Reads of any length other than 18 take this path; unlike the
                                    // 18-character path, it shows the keyboard without first
                                    // requesting focus.
                                    if (scanInfoText.getText().toString().isEmpty() && VinValidator.isValidVin(scanQty)) {
                                        scanInfoText.setText(scanQty);
                                        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        mgr.showSoftInput( scanInfoText, InputMethodManager.SHOW_IMPLICIT);
                                        final ToneGenerator toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                                        toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                        scanInfoText.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                toneGen1.release();
                                            }
                                        }, 150);
                                        vibrate.vibrate(200);
                                        scanInfoText.clearFocus();
                                        if(flashOn) {
                                            toggleFlash();

                                        }

                                        if (fromPdo) {
                                            decodeVin(scanInfoText.getText().toString());
                                        } else {

                                            if (isNetworkAvailable()) {
                                                if (addLoaner) {
                                                    addLoaner(scanInfoText.getText().toString());
                                                } else if (addCustvehicle) {
                                                    decodeVin(scanInfoText.getText().toString());
                                                } else {
                                                    searchCustomerFromVin(scanInfoText.getText().toString());
                                                }
                                            } else {
                                                Vehicle vehicle = new Vehicle();
                                                vehicle.setVin(scanInfoText.getText().toString());
                                                Toast.makeText(VinScanNativeV3.this, R.string.noInternetInspection, Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(VinScanNativeV3.this, CameraActivityV3.class);
                                                intent.putExtra("skipCustomer", true);
                                                intent.putExtra("vehicleIdentifier", vehicle);
                                                intent.putExtra("mileage", mileage);
                                                intent.putExtra("hangTag", hangTag);
                                                intent.putExtra("dealerUUID", dealerUUID);
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                }
                            }

                        });
                    }
                } catch (Exception exception) {
                    // A failure while reading detections is logged and that batch is dropped; the
                    // next batch is processed normally.
                    Timber.i(exception);
                }
            }
        });

        // The flash button toggles the torch and is hidden on devices that report no camera flash.
        buttonFlash = (ImageButton) findViewById(R.id.flashButton);
        buttonFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlash();
            }
        });
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            buttonFlash.setVisibility(View.GONE);
        }


        // The mode flags are read here, after the listeners are set up; the listeners read these
        // fields only when they fire, so they see these values.
        skipVinSearch = getIntent().getBooleanExtra("skipVinSearch", false);
        addLoaner = getIntent().getBooleanExtra("addLoaner", false);
        addCustvehicle = getIntent().getBooleanExtra("addCustVehicle", false);

        // The loaner flow has no skip option, so the skip button is hidden.
        if(addLoaner)
            skipVinScan.setVisibility(View.GONE);

        // In add-vehicle mode the skip button is relabelled as search, and the customer comes in
        // under the matchingCustomer key.
        if(addCustvehicle){
            skipVinScan.setText(getResources().getString(R.string.search));
            customer = (MatchingCustomer) getIntent().getSerializableExtra("matchingCustomer");
        }
        // Reads the customer under the MatchingCustomer key, which differs in case from the
        // add-vehicle key above, and forwards straight on while this screen stays on the back
        // stack.
        if (skipVinSearch && !addLoaner && !addCustvehicle) {
            openCustomerVehicleActivity((MatchingCustomer) getIntent().getSerializableExtra("MatchingCustomer"),
                    getIntent().getBooleanExtra("isAssignToCustomer", false),
                    getIntent().getStringExtra("vin"), skipVinSearch);
        }
    }

    /**
     * Starts the camera preview and detection on the surface. A SecurityException means the camera
     * permission is missing and is reported with a toast; an IOException is only logged.
     */
    private void startScanning() {
        try {
            cameraSource.start(scanCameraView.getHolder());
        } catch(SecurityException e){
            Log.e("CAMERA PERMISSION", e.getMessage());
            Toast.makeText(this, "Problem with Camera Permission", Toast.LENGTH_SHORT).show();
        }catch (IOException e) {
            Log.e("CAMERA SOURCE", e.getMessage());
        }
    }

    /**
     * Collects each of storage write, storage read, audio and camera that is not yet granted; an
     * empty list means scanning can start. Example: with only camera granted, the list holds the
     * other three.
     */
    private List<String> checkAndGetPermissionList(){
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int permissionCheckStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCheckRecord = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        int permissionCheckReadStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<String> permissionList = new ArrayList<String>();
        if(!(permissionCheckStorage == PackageManager.PERMISSION_GRANTED)){
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if(!(permissionCheckReadStorage == PackageManager.PERMISSION_GRANTED)){
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(permissionCheckRecord == PackageManager.PERMISSION_GRANTED)) {
            permissionList.add(Manifest.permission.RECORD_AUDIO);
        }
        if (!(permissionCheck == PackageManager.PERMISSION_GRANTED)) {
            permissionList.add(Manifest.permission.CAMERA);
        }
        return permissionList;
    }

    /**
     * Continues after the permission dialog. Under PERMISSION_VEHICLE_INSPECT, any denial, or an
     * empty result array when the request was interrupted, closes the screen; only a full grant
     * starts scanning.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        switch (requestCode)
        {
            case PERMISSION_VEHICLE_INSPECT: {
                Boolean allGranted = true;
                if (grantResults.length > 0) {
                    for(int i=0; i< grantResults.length; i++) {
                        if(!(grantResults[i] == PackageManager.PERMISSION_GRANTED)){
                            allGranted = false;
                            break;
                        }
                    }
                    if (allGranted) {
                        startScanning();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

                return;
            }

            // Under PERMISSION_CAMERA only the first result is checked.
            case PERMISSION_CAMERA: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startScanning();
                } else {
                    finish();
                }

                return;
            }
        }

    }

    /**
     * Switches the torch between TORCH and OFF on the camera inside cameraSource. Nothing happens
     * when no camera can be reached, and an exception from the camera leaves flashOn and the icon
     * unchanged.
     */
    private void toggleFlash(){
        cam = getCamera(cameraSource);
        if (cam != null) {
            try {
                Camera.Parameters flashParams = cam.getParameters();
                flashParams.setFlashMode(!flashOn ? Camera.Parameters.FLASH_MODE_TORCH: Camera.Parameters.FLASH_MODE_OFF);
                cam.setParameters(flashParams);
                flashOn = !flashOn;
                if(flashOn)
                    buttonFlash.setImageResource(R.drawable.flash_on);
                else
                    buttonFlash.setImageResource(R.drawable.flash_off);

            }
            catch(Exception e){
                Timber.i(e);
            }
        }
    }

    // CameraSource does not expose its Camera, so it is read by reflection
    private static Camera getCamera(CameraSource cameraSource) {
        // Scans the declared fields of CameraSource for the first one of type Camera and returns
        // its value, or null while that field is unset. Only that first match is tried: an access
        // failure breaks out and yields null, as does finding no such field.
        Field[] declaredFields = CameraSource.class.getDeclaredFields();

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                try {
                    Camera camera = (Camera) field.get(cameraSource);
                    if (camera != null) {
                        return camera;
                    }
                    return null;
                } catch (IllegalAccessException e) {
                    Timber.i(e);
                }
                break;
            }
        }
        return null;
    }

    /**
     * Saves the VIN as a loaner for the current dealer associate, department and dealer, then
     * closes with RESULT_OK when the save succeeds.
     */
    public void addLoaner(String vin) {

        progressBar.setVisibility(View.VISIBLE);
        SaveLoanerVehicleRequest saveLoanerVehicleRequest = new SaveLoanerVehicleRequest();
        LoanerVehicleModel loanerVehicleModel = new LoanerVehicleModel();
        List<DealerLoanerVehicle> dealerLoanerVehicleList = new ArrayList<>();
        DealerLoanerVehicle dealerLoanerVehicle = new DealerLoanerVehicle();
        // Builds the single DealerLoanerVehicle entry from the associate record resolved in
        // onCreate.
        dealerLoanerVehicle.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
        dealerLoanerVehicle.setDealerDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        dealerLoanerVehicle.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        dealerLoanerVehicleList.add(dealerLoanerVehicle);
        loanerVehicleModel.setDealerLoanerVehicleList(dealerLoanerVehicleList);
        loanerVehicleModel.setVin(vin);
        saveLoanerVehicleRequest.setLoanerVehicleModel(loanerVehicleModel);
        // The request also carries the associate's list of department UUIDs.
        saveLoanerVehicleRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        Call<SaveLoanerVehicleResponse> addLoanerRequest = vehiclePickUpDropOffService.addLoanerV3(saveLoanerVehicleRequest);
        addLoanerRequest.enqueue(new Callback<SaveLoanerVehicleResponse>() {
            @Override
            public void onResponse(Call<SaveLoanerVehicleResponse> call, Response<SaveLoanerVehicleResponse> response) {
                // Only status 200 counts as success, and the caller then gets RESULT_OK with an
                // empty intent. Any other code, including other 2xx codes, shows the generic error
                // and keeps the screen open for another try.
                if (response.code() == 200) {
                    progressBar.setVisibility(View.GONE);
                    Intent result = new Intent();
                    setResult(Activity.RESULT_OK, result);
                    finish();

                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(VinScanNativeV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }

            }

            // Network or conversion failures also show the generic error; the progress overlay is
            // hidden in every outcome.
            @Override
            public void onFailure(Call call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(VinScanNativeV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives null and so false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    public void decodeVin(final String vin) {

    }


    public void attachVehicleToCustomer(final Vehicle vehicle) {

    }


    /**
     * Picks the next screen by match count. A null response or zero matches opens
     * VehicleNotFoundActivityV3 for a result, exactly one match opens that customer's vehicle
     * screen directly, and two or more open the search list. Example: a response with 3 customers
     * goes to openCustomerSearch.
     */
    private void renderSearchResults(CustomerWithDealerOrderListResponse customerSearchResponse, String vin) {
        if (customerSearchResponse == null || customerSearchResponse.getCustomersWithDealerOrder() == null || customerSearchResponse.getCustomersWithDealerOrder().size() == 0) {
            Intent intent = new Intent(VinScanNativeV3.this, VehicleNotFoundActivityV3.class);
            intent.putExtra("vin", vin);
            startActivityForResult(intent, 23846);
        } else if (customerSearchResponse.getCustomersWithDealerOrder().size() == 1) {

            MatchingCustomer matchingCustomer = new MatchingCustomer();
            // Utils.convertCustomer copies the single match into a new MatchingCustomer.
            Utils.convertCustomer(matchingCustomer, customerSearchResponse.getCustomersWithDealerOrder().get(0));
            openCustomerVehicleActivity(matchingCustomer, false, vin, false);
        } else {
            openCustomerSearch(customerSearchResponse,vin);
        }
    }

    /**
     * Opens the customer vehicle screen without asking for a result, so this screen stays beneath
     * it; mileage, hang tag and dealer are always forwarded.
     */
    private void openCustomerVehicleActivity(MatchingCustomer matchingCustomer, boolean isAssignCUstomer, String vin, boolean skipVinSearch) {
        Intent intent = new Intent(VinScanNativeV3.this, CustomerVehicleActivityV3.class);
        intent.putExtra("matchingCustomer", matchingCustomer);
        intent.putExtra("isAssignToCustomer", isAssignCUstomer);
        intent.putExtra("vin", vin);
        intent.putExtra("skipVinSearch", skipVinSearch);
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        intent.putExtra("dealerUUID", dealerUUID);
        startActivity(intent);
    }


    /**
     * Opens the customer search screen for a result under 12121. A response fills the screen with
     * matches; null, as sent after the not-found screen, asks it to assign the VIN to a customer
     * instead.
     */
    private void openCustomerSearch(CustomerWithDealerOrderListResponse customerSearchResponse,String vin)
    {
        Intent intent = new Intent(VinScanNativeV3.this, VehicleCustomerSearchV3.class);

        if(customerSearchResponse != null){
            intent.putExtra("CustomerSearchResponse", customerSearchResponse);
            intent.putExtra("vin",vin);
            intent.putExtra("nativeScanner",true);
        }
        else{
            intent.putExtra("isAssignToCustomer", true);
            intent.putExtra("vin", vin);
            intent.putExtra("nativeScanner",true);
        }
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        intent.putExtra("dealerUUID", dealerUUID);
        startActivityForResult(intent, 12121);
    }

    /**
     * Starts an inspection for the VIN with no customer attached, the same launch the offline
     * fallback makes.
     */
    private void startUnassignedCustInspection(String vin) {

        Vehicle vehicle = new Vehicle();
        vehicle.setVin(vin);
        Intent intent = new Intent(VinScanNativeV3.this, CameraActivityV3.class);
        intent.putExtra("skipCustomer", true);
        intent.putExtra("vehicleIdentifier", vehicle);
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        intent.putExtra("dealerUUID", dealerUUID);
        startActivity(intent);
    }

    /**
     * Routes results from screens this one started: 12121 from the customer search, 23846 from the
     * not-found screen, SEARCH_VEHICLE from the vehicle search and PDO_SCAN from the inspection
     * camera. Other codes, and cancelled results under 12121, 23846 or SEARCH_VEHICLE, go to the
     * superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 12121 && resultCode == Activity.RESULT_OK) {
            MatchingCustomer matchingCustomer = (MatchingCustomer) data.getSerializableExtra("MatchingCustomer");
            boolean isAssignCustomer = data.getBooleanExtra("isAssignToCustomer", false);
            String vin = data.getStringExtra("vin");

            // A chosen customer opens that customer's vehicle screen; a result without one starts
            // an inspection with no customer.
            if (matchingCustomer != null) {
                    openCustomerVehicleActivity(matchingCustomer, isAssignCustomer, vin, false);
            } else {
                startUnassignedCustInspection(vin);
            }
        } else if (requestCode == 23846 && resultCode == Activity.RESULT_OK) {
            String vin = data.getStringExtra("vin");
            boolean skipCust = data.getBooleanExtra("skipCust", false);
            // skipCust means inspect without a customer; otherwise the search screen reopens in
            // assign mode with no response.
            if (skipCust) {
                  startUnassignedCustInspection(vin);
            } else {
                   openCustomerSearch(null, vin);
            }

        }else if(requestCode == SEARCH_VEHICLE && resultCode== Activity.RESULT_OK){
            // Hands the chosen vehicle configuration back to this screen's caller, marked as a
            // vehicle search, and closes.
            VehicleConfig vehicleConfig = (VehicleConfig) data.getSerializableExtra("vehicleConfig");
            Intent result = new Intent();
            result.putExtra("vehicleConfig", vehicleConfig);
            result.putExtra("searchVehicle", true);
            result.putExtra("dealerUUID", dealerUUID);

            setResult(Activity.RESULT_OK,result);
            finish();
        }else if(requestCode==PDO_SCAN){
            if(resultCode==Activity.RESULT_OK){
                // Sets the inspection UUID and vehicle as this screen's result, but the screen
                // stays open; the result reaches the caller when the screen later finishes, for
                // example through back or the toolbar up arrow. The incoming key is Vehicle and
                // the outgoing key is vehicle.
                custInspectionUUID = data.getStringExtra("inspectionUUID");
                Vehicle vehicle = (Vehicle) data.getSerializableExtra("Vehicle");
                Intent result = new Intent();
                result.putExtra("inspectionUUID", custInspectionUUID);
                result.putExtra("vehicle", vehicle);
                result.putExtra("dealerUUID", dealerUUID);
                setResult(Activity.RESULT_OK,result);
            } else {
                // A cancelled inspection only shows a toast and sets no result here.
                Toast.makeText(this, R.string.pdo_noInspection, Toast.LENGTH_SHORT).show();
            }
        }else
                 super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Back just finishes, so the caller receives whatever result was last set, or RESULT_CANCELED
     * if none was.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the camera source also releases its underlying barcode detector.
        cameraSource.release();
    }



    /**
     * The toolbar up arrow closes the screen the same way back does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void searchCustomerFromVin(String vin)
    {

    }

    /**
     * Takes the View a click handler receives. In fromPdo mode it starts the inspection with the
     * caller's vehicle, and in add-vehicle mode it opens a vehicle search under SEARCH_VEHICLE.
     * Otherwise it opens the customer search in skip mode under 12121.
     */
    public void skipToCustSearch(View view){
        if(fromPdo) {

            startPdoInspection(pdoVehicle);
        }
        else if(addCustvehicle){
            Intent intent = new Intent(this, VehicleSearchV3.class);
            startActivityForResult(intent, SEARCH_VEHICLE);
        }
        else{
            Intent intent = new Intent(VinScanNativeV3.this, VehicleCustomerSearchV3.class);
            intent.putExtra("skipFlow", true);
            intent.putExtra("nativeScanner", true);
            intent.putExtra("mileage", mileage);
            intent.putExtra("hangTag", hangTag);
            intent.putExtra("dealerUUID", dealerUUID);
            startActivityForResult(intent, 12121);
         }
    }

    /**
     * Submits typed text with the same mode dispatch as the keyboard action; an empty field does
     * nothing.
     */
    public void landscapeDone(View view){
        if(scanInfoText.getText()!=null && !scanInfoText.getText().toString().isEmpty()) {
            scanInfoText.clearFocus();
            if(flashOn){
                toggleFlash();
            }
            if (fromPdo) {
                decodeVin(scanInfoText.getText().toString());
            } else {
                if (isNetworkAvailable()) {
                    if (addLoaner) {
                        addLoaner(scanInfoText.getText().toString());
                    } else if (addCustvehicle) {
                        decodeVin(scanInfoText.getText().toString());
                    } else {
                        searchCustomerFromVin(scanInfoText.getText().toString());
                    }
                } else {
                    Vehicle vehicle = new Vehicle();
                    vehicle.setVin(scanInfoText.getText().toString());
                    Toast.makeText(VinScanNativeV3.this, R.string.noInternetInspection, Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(VinScanNativeV3.this, CameraActivityV3.class);
                    intent.putExtra("skipCustomer", true);
                    intent.putExtra("vehicleIdentifier", vehicle);
                    intent.putExtra("mileage", mileage);
                    intent.putExtra("hangTag", hangTag);
                    intent.putExtra("dealerUUID", dealerUUID);
                    startActivity(intent);
                }
            }
        }
    }




    /**
     * Starts the inspection camera for a result under PDO_SCAN. skipCustomer is true exactly when
     * the caller gave no customer, and the vehicle is attached only when it is non-null.
     */
    private void startPdoInspection(Vehicle vehicle){

        boolean skipCustomer;
        if(pdoMatchingCustomer==null)
            skipCustomer=true;
        else
            skipCustomer=false;
        Intent pdoIntent= new Intent(VinScanNativeV3.this, CameraActivityV3.class);
        pdoIntent.putExtra("matchingCustomer", pdoMatchingCustomer);
        pdoIntent.putExtra("skipCustomer", skipCustomer);
        pdoIntent.putExtra("fromPdo", true);
        pdoIntent.putExtra("dealerUUID", dealerUUID);
        if(vehicle!=null)
            pdoIntent.putExtra("vehicleIdentifier", vehicle);
        startActivityForResult(pdoIntent, PDO_SCAN);
    }


}
