/*
 * Takes a VIN, either scanned from a barcode or typed in, and passes it to the next step of one of
 * several vehicle flows. A CameraSource bound to the SurfaceView feeds frames to a
 * BarcodeDetector. Its processor trims and validates a detected code, writes it into the VIN
 * field, and dispatches it the same way as a VIN submitted from the keyboard or the landscape Done
 * button. Dispatch depends on flags read from the launching intent in onCreate. PDO mode decodes
 * the VIN and opens the inspection camera. Loaner mode registers a loaner. Customer-vehicle mode
 * decodes the VIN and attaches it to a customer. Otherwise the dealer's customers are searched,
 * and with no network an inspection without a customer starts. Child screens answer through
 * onActivityResult, which either opens the next screen or returns a result to this screen's
 * caller.
 */
package com.belmebex.android.activity;

import android.Manifest;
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
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.CustomerWithVehiclesMinimalResponse;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Session;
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
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.VinValidator;
import com.belmebex.android.vehicle.walkaround.CameraActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class VinScanNative extends AppCompatActivity {



    /**
     * Barcode format value that receiveDetections treats as a QR code, whose payload is cut at the
     * first comma before validation.
     */
    private static final int QR_FORMAT = 256;
    /**
     * Request code for the combined permission request made in surfaceCreated;
     * onRequestPermissionsResult starts scanning only if every returned entry is granted.
     */
    private static final int PERMISSION_VEHICLE_INSPECT = 171;
    /**
     * Request code whose branch in onRequestPermissionsResult checks only the first grant result
     * before starting the camera or closing the screen.
     */
    private static final int PERMISSION_CAMERA = 777;




    //Variable declaration

    CameraSource cameraSource;

    @Inject
    VehicleInspectionService vehicleInspectionService;
    boolean OrientationLandscape=false; /** Variable to identify orientation of device */

    /**
     * Tracks torch mode. toggleFlash flips it only after Camera.setParameters succeeds, and every
     * dispatch path turns the torch off first when this is set, before leaving for another screen.
     */
    boolean flashOn = false;
    /**
     * Read from the launching intent. Outside loaner and customer-vehicle modes, it makes onCreate
     * forward straight to CustomerVehicleActivity with the intent's customer and VIN.
     */
    boolean skipVinSearch;
    /**
     * Camera last found by reflection inside the CameraSource; it is looked up again on every
     * toggle.
     */
    private Camera cam;

    /**
     * Request code for VehicleSearch, started from skipToCustSearch in customer-vehicle mode; its
     * vehicleConfig reply is passed back to this screen's caller.
     */
    private int SEARCH_VEHICLE = 16;
    /**
     * Request code for the PDO inspection camera; a RESULT_OK reply is copied into this screen's
     * own result.
     */
    private int PDO_SCAN = 67;




    /**
     * Loaner mode, from the "addLoaner" extra. A submitted VIN goes to addLoaner, and onCreate
     * hides the skip button.
     */
    private boolean addLoaner;
    /**
     * Customer-vehicle mode, from the "addCustVehicle" extra. A VIN is decoded and attached to
     * customer, and the skip button is relabelled and opens VehicleSearch instead.
     */
    private boolean addCustvehicle;
    private Vehicle vehicleIdentifier;
    /**
     * Customer that attachVehicleToCustomer uses; it is read from the "matchingCustomer" extra
     * only in customer-vehicle mode.
     */
    private MatchingCustomer customer;
    /**
     * mileage and hangTag are copied from the launching intent into every inspection and customer
     * screen started here. The empty-string initializers are overwritten in onCreate, so a missing
     * extra leaves null.
     */
    private String mileage = "";
    private String hangTag = "";
    /**
     * When set, every submitted VIN goes to decodeVin before loaner or customer-vehicle mode is
     * considered, and a successful decode leads to startPdoInspection.
     */
    private boolean fromPdo = false;
    /**
     * Lets decodeVin open the PDO inspection with only the bare VIN when there is no network,
     * instead of closing the screen.
     */
    private boolean fromPdoMap = false;
    /**
     * Vehicle from the "vehicleIdentifier" extra; the skip button passes it to the PDO inspection
     * in place of a scanned VIN.
     */
    private Vehicle pdoVehicle;
    /**
     * Customer passed to the PDO inspection. When it is null, startPdoInspection sets skipCustomer
     * to true.
     */
    private MatchingCustomer pdoMatchingCustomer;



    /**
     * Inspection id returned by the PDO camera and forwarded in this screen's result.
     */
    private String custInspectionUUID = "";


    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Inject
    CustomerInterface customerInterface;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    private Session session;



    //End of variable declaration

    //UI declaration

    LinearLayout progressBar;
    InputMethodManager imm;
    /**
     * The customer search in flight. searchCustomerFromVin cancels it before starting another, so
     * an older, slower reply cannot open a result screen after a newer search.
     */
    Call<CustomerWithDealerOrderListResponse> searchRequest;
    SurfaceView scanCameraView;
    /**
     * Single VIN field shared by typing and scanning. A scan fills it only while it is empty, so a
     * value already present blocks further scans until clearVin empties it.
     */
    EditText scanInfoText;
    BarcodeDetector barcodeDetector;
    private Vibrator vibrate;
    /**
     * Created on first use by getToneGenerator and released and nulled in onDestroy.
     */
    private ToneGenerator toneGenerator;
    private ImageButton buttonFlash;
    private Button scanDone;
    private Button skipVinScan;


    //End of UI declaration





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_scan_native);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.vin_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        TextView toolbarTitle = (TextView)toolbar.findViewById(R.id.vin_toolbar_title);
        toolbarTitle.setText(getString(R.string.vin_number));
        imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // Injection must run before any VIN can be dispatched, because every dispatch path uses
        // the injected services.
        MyApplication.get(this).getAppComponent().inject(this);
        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");
        fromPdo = getIntent().getBooleanExtra("fromPdo",false);
        fromPdoMap = getIntent().getBooleanExtra("frompdoMap",false);
        pdoVehicle = (Vehicle)getIntent().getSerializableExtra("vehicleIdentifier");
        pdoMatchingCustomer = (MatchingCustomer) getIntent().getSerializableExtra("pdoMatchingCustomer");

        scanDone = (Button) findViewById(R.id.vinScanDone);
        skipVinScan = (Button)findViewById(R.id.skipScan);
        progressBar = (LinearLayout)findViewById(R.id.progressHolder);
        scanCameraView = (android.view.SurfaceView) findViewById(R.id.scan_camera_view);
        scanInfoText = (EditText) findViewById(R.id.scan_info);
        scanInfoText.requestFocus();

        scanInfoText.setImeActionLabel("Done",EditorInfo.IME_ACTION_DONE);

        //This vibrate vibrates the device when scan is completed
        vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        //Submits the entered VIN when the done or enter key is pressed
        scanInfoText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Reacts to a hardware Enter key event or the IME Done action. Any other action
                // returns false, so the system's default handling still runs.
                if((event!=null&& (event.getKeyCode()==KeyEvent.KEYCODE_ENTER))||(actionId == EditorInfo.IME_ACTION_DONE)){
                    // An empty or null field returns true, which consumes the action without
                    // dispatching anything.
                    if((scanInfoText.getText()!=null&&!scanInfoText.getText().toString().isEmpty())){

                        scanInfoText.clearFocus();
                        // Switches the torch off before leaving the scan screen, so it does not
                        // stay lit on the next screen.
                        if(flashOn){

                            toggleFlash();
                        }


                        // PDO mode is checked before the network, so decodeVin applies its own
                        // offline rule that depends on fromPdoMap.
                        if(fromPdo){
                            decodeVin(scanInfoText.getText().toString());

                        }
                        else {
                            if(isNetworkAvailable()) {

                                // Loaner mode wins over customer-vehicle mode when both flags are
                                // set; with neither flag, the VIN is searched among the dealer's
                                // customers.
                                if (addLoaner)
                                    addLoaner(scanInfoText.getText().toString());
                                else if (addCustvehicle)
                                    decodeVin(scanInfoText.getText().toString());
                                else
                                    searchCustomerFromVin(scanInfoText.getText().toString());

                            }
                            else{
                                // Offline fallback: starts an inspection with skipCustomer true
                                // and a Vehicle that holds only the VIN, and consumes the action
                                // by returning true.
                                Vehicle vehicle = new Vehicle();
                                vehicle.setVin(scanInfoText.getText().toString());
                                Toast.makeText(VinScanNative.this,R.string.noInternetInspection,Toast.LENGTH_SHORT).show();
                                Intent vehicleIntent = new Intent(VinScanNative.this, CameraActivity.class);
                                vehicleIntent.putExtra("skipCustomer", true);
                                vehicleIntent.putExtra("vehicleIdentifier",vehicle);
                                vehicleIntent.putExtra("mileage",mileage);
                                vehicleIntent.putExtra("hangTag",hangTag);
                                startActivity(vehicleIntent);
                                return true;
                            }
                        }
                        return false;

                    }
                    else{
                        return true;
                    }

                }
                return false;
            }
        });


        // In landscape the Done button (landscapeDone) is shown as the way to submit; in portrait
        // it is hidden and the keyboard's Done action is used. Both orientations start with the
        // keyboard hidden.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            OrientationLandscape = true;
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            scanDone.setVisibility(View.VISIBLE);




        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            OrientationLandscape = false;
            scanInfoText.setEnabled(true);

            scanDone.setVisibility(View.GONE);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN|WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);




        }


        // The keyboard follows the VIN field's focus: visible while focused, hidden otherwise.
        // Every dispatch path clears focus first, which hides the keyboard before the next screen
        // opens.
        scanInfoText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                }
                else{
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
            }
        });

        //This below logic inflates the barcode detector object to be used for barcode scanning i.e BarcodeDetector.Builder(this)
        //setBarcodeFormats(...) specifies the barcode formats we want to scan, here it is Datamatrix, QR, Code 39 and Code 128
        //.build() creates the detector

        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.DATA_MATRIX | Barcode.QR_CODE | Barcode.CODE_39 | Barcode.CODE_128)
                .build();

        //Here we link the camera source to the barcodeDetector object.
        //setAutoFocusEnabled(true) starts auto focus for the camera

        cameraSource = new CameraSource
                .Builder(this,barcodeDetector)
                .setAutoFocusEnabled(true)
                .build();

        /**This is the holder for the camera display, different from Preview
         */
        scanCameraView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The camera can start only after its surface exists. If any of the four
                // permissions is missing, all missing ones are requested together and
                // onRequestPermissionsResult starts scanning later.
                try {
                    List<String> permissionList = checkAndGetPermissionList();
                    if(permissionList.isEmpty()) {
                        startScanning();
                    }else{
                        String[] neededPermissions = permissionList.toArray(new String[permissionList.size()]);
                        ActivityCompat.requestPermissions(VinScanNative.this, neededPermissions,PERMISSION_VEHICLE_INSPECT);
                    }
                } catch (Exception e) {
                    Log.e("CAMERA SOURCE", e.getMessage());
                }

            }


            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the camera when the preview surface goes away; onDestroy still releases
                // the CameraSource itself.
                cameraSource.stop();
            }



            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }




        });


        //Here the detection is performed and this method is triggered everytime there is a valid barcode detected
        //barcodeDetector.setProcessor(new Detector.Processor<Barcode>() { is used to process the scanned object frames
        // receiveDetections(Detections<Barcode> detections) here the detections of the frames happen
        // SparseArray<Barcode> barcodes = detections.getDetectedItems(); transfers the recognized objects to the barcodes SparseArray

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections){
                try {
                    final SparseArray<Barcode> barcodes = detections.getDetectedItems();

                    //This skips empty results, e.g. when the camera is pointed at something without a barcode
                    if (barcodes.size() != 0) {
                        // The SparseArray is captured and read later inside run(), so the field is
                        // read and written through the VIN field's post queue instead of directly
                        // from the detector callback.
                        scanInfoText.post(new Runnable() {    // Use the post method of the TextView
                            public void run() {
                                // Only the first barcode in the detected set is used; any others
                                // in the same frame are ignored.
                                String vinCodes = barcodes.valueAt(0).displayValue;
                                int barcodeType = barcodes.valueAt(0).format;
                                if (barcodeType == QR_FORMAT) {
                                    // A QR code carries the VIN before the first comma
                                    int commaIndex = vinCodes.indexOf(",");
                                    if (commaIndex >= 0) {
                                        vinCodes = vinCodes.substring(0,commaIndex);
                                    }
                                }
                                // An 18 character code carries a one character prefix before the VIN
                                int modi=18;
                                Integer n =vinCodes.length();
                                // Example: an 18-character code, one prefix character followed by
                                // a 17-character VIN, has its first character dropped and the
                                // remaining 17 validated. A code of any other length is validated
                                // whole.
                                if(n==modi){
                                    // The empty-field check stops later frames of the same barcode
                                    // from dispatching again once the field holds a VIN.
                                    if((scanInfoText.getText().toString().isEmpty())&&(VinValidator.isValidVin(vinCodes.substring(1)))) {
                                        scanInfoText.setText(vinCodes.substring(1));
                                        scanInfoText.requestFocus();
                                        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        mgr.showSoftInput(scanInfoText, InputMethodManager.SHOW_IMPLICIT);
                                        // A short tone and a 200 ms vibration confirm an accepted
                                        // scan; a code that fails validation gives no feedback.
                                        ToneGenerator tg = getToneGenerator();
                                        tg.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                        vibrate.vibrate(200);
                                        scanInfoText.clearFocus();
                                        if(flashOn){

                                            toggleFlash();
                                        }


                                        if(fromPdo){
                                            decodeVin(scanInfoText.getText().toString());

                                        }
                                        else {
                                            if(isNetworkAvailable()) {

                                                if (addLoaner)
                                                    addLoaner(scanInfoText.getText().toString());
                                                else if (addCustvehicle)
                                                    decodeVin(scanInfoText.getText().toString());
                                                else
                                                    searchCustomerFromVin(scanInfoText.getText().toString());

                                            }
                                            else{
                                                Vehicle vehicle = new Vehicle();
                                                vehicle.setVin(scanInfoText.getText().toString());
                                                Toast.makeText(VinScanNative.this,R.string.noInternetInspection,Toast.LENGTH_SHORT).show();
                                                Intent vehicleIntent = new Intent(VinScanNative.this, CameraActivity.class);
                                                vehicleIntent.putExtra("skipCustomer", true);
                                                vehicleIntent.putExtra("vehicleIdentifier",vehicle);
                                                vehicleIntent.putExtra("mileage",mileage);
                                                vehicleIntent.putExtra("hangTag",hangTag);
                                                startActivity(vehicleIntent);
                                            }
                                        }

                                    }

                                }else{
                                    // Same accept-and-dispatch sequence as the 18-character case,
                                    // but the whole decoded string must pass VinValidator.
                                    if((scanInfoText.getText().toString().isEmpty())&&(VinValidator.isValidVin(vinCodes))) {
                                        scanInfoText.setText(vinCodes);
                                        InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        mgr.showSoftInput(scanInfoText, InputMethodManager.SHOW_IMPLICIT);
                                        ToneGenerator tg = getToneGenerator();
                                        tg.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                                        vibrate.vibrate(200);
                                        scanInfoText.clearFocus();
                                        if(flashOn){

                                            toggleFlash();
                                        }


                                        if(fromPdo){
                                            decodeVin(scanInfoText.getText().toString());

                                        }
                                        else {
                                            if(isNetworkAvailable()) {

                                                if (addLoaner)
                                                    addLoaner(scanInfoText.getText().toString());
                                                else if (addCustvehicle)
                                                    decodeVin(scanInfoText.getText().toString());
                                                else
                                                    searchCustomerFromVin(scanInfoText.getText().toString());

                                            }
                                            else{
                                                Vehicle vehicle = new Vehicle();
                                                vehicle.setVin(scanInfoText.getText().toString());
                                                Toast.makeText(VinScanNative.this,R.string.noInternetInspection,Toast.LENGTH_SHORT).show();
                                                Intent vehicleIntent = new Intent(VinScanNative.this, CameraActivity.class);
                                                vehicleIntent.putExtra("skipCustomer", true);
                                                vehicleIntent.putExtra("vehicleIdentifier",vehicle);
                                                vehicleIntent.putExtra("mileage",mileage);
                                                vehicleIntent.putExtra("hangTag",hangTag);
                                                startActivity(vehicleIntent);
                                            }
                                        }
                                    }
                                }
                            }
                        });

                    }
                }catch(Exception e){
                    // Exceptions are only logged, so a failure on one detection does not stop the
                    // processor from handling later frames.
                    Timber.i(e);
                }
            }

            @Override
            public void release() {

            }
        });

        //This is to setup the flash toggle, this is an on camera button
        buttonFlash = (ImageButton) findViewById(R.id.flashButton);
        buttonFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flash button only toggles the torch; it never starts or stops scanning.
                toggleFlash();

            }
        });

        //Just a check, so that in case the device does not have the features required for the flash functionality, there is no crash
        if (!getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            buttonFlash.setVisibility(View.GONE);
        }

        // These three flags choose the dispatch path on every submit route: the keyboard action,
        // the detector processor and landscapeDone.
        skipVinSearch = getIntent().getBooleanExtra("skipVinSearch",false);
        addLoaner = getIntent().getBooleanExtra("addLoaner",false);
        addCustvehicle = getIntent().getBooleanExtra("addCustVehicle", false);

        if(addLoaner)
            skipVinScan.setVisibility(View.GONE);
        if(addCustvehicle){
            skipVinScan.setText(getResources().getString(R.string.search));
            customer = (MatchingCustomer) getIntent().getSerializableExtra("matchingCustomer");
        }
        // Direct forward: in skip mode outside loaner and customer-vehicle modes,
        // CustomerVehicleActivity opens at once with the "MatchingCustomer", "isAssignToCustomer"
        // and "vin" extras, and this screen stays underneath it.
        if(skipVinSearch && !addLoaner && !addCustvehicle){
            MatchingCustomer matchingCustomer = (MatchingCustomer) getIntent().getSerializableExtra("MatchingCustomer");
            boolean isAssignedToCust = getIntent().getBooleanExtra("isAssignToCustomer",false);
            String vin = getIntent().getStringExtra("vin");
            openCustomerVehicleActivity(matchingCustomer, isAssignedToCust, vin, skipVinSearch);
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera source when the activity ends. The tone generator is freed and
        // nulled, so getToneGenerator would build a new one if it were called again.
        cameraSource.release();
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /**
     * Builds one ToneGenerator on the music stream at volume 100 on first use and reuses it for
     * every accepted scan.
     */
    private ToneGenerator getToneGenerator() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        }
        return toneGenerator;
    }

    /**
     * @desc starts the camera source on the scan view to scan for vins.
     */
    private void startScanning(){
        try {
            // Starting needs the surface holder to exist. A missing camera permission raises
            // SecurityException, which is logged and shown as a toast; an IOException is only
            // logged and scanning does not start.
            cameraSource.start(scanCameraView.getHolder());
        }catch (SecurityException se) {
            Log.e("CAMERA PERMISSION", se.getMessage());
            Toast.makeText(VinScanNative.this,"Problem with Camera Permission", Toast.LENGTH_SHORT).show();
        } catch (IOException ie) {
            Log.e("CAMERA SOURCE", ie.getMessage());
        }
    }

    /**
     * @return the list of permissions that are required, but not currently granted
     */
    private List<String> checkAndGetPermissionList(){

        // Checks camera, external storage write, audio recording and external storage read. Each
        // one not granted is added to the list, so an empty list means all four are held.
        int cameraPermRequest = ContextCompat.checkSelfPermission(VinScanNative.this, Manifest.permission.CAMERA);
        int extStorageWritePermissionReq = ContextCompat.checkSelfPermission(VinScanNative.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int recordAudioPermissionReq = ContextCompat.checkSelfPermission(VinScanNative.this, android.Manifest.permission.RECORD_AUDIO);
        int extStorageReadPermissionReq = ContextCompat.checkSelfPermission(VinScanNative.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> neededPermissions = new ArrayList<>();

        if(extStorageWritePermissionReq!= PackageManager.PERMISSION_GRANTED){
            neededPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if(extStorageReadPermissionReq!= PackageManager.PERMISSION_GRANTED){
            neededPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if(recordAudioPermissionReq!= PackageManager.PERMISSION_GRANTED){
            neededPermissions.add(android.Manifest.permission.RECORD_AUDIO);
        }

        if(cameraPermRequest!= PackageManager.PERMISSION_GRANTED){
            neededPermissions.add(android.Manifest.permission.CAMERA);
        }

        return neededPermissions;


    }

    /**
     * @desc starts scanning if all requested permissions were granted, otherwise closes the screen
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case PERMISSION_CAMERA:{
                // Only the first result is checked; a granted first entry starts the camera,
                // anything else closes the screen.
                if(grantResults.length>0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    startScanning();
                }else{
                    finish();
                }
                return;
            }
            case PERMISSION_VEHICLE_INSPECT:{
                Boolean permissionGranted=true;
                // An empty results array, as when the request is interrupted, closes the screen
                // the same as a denial. Any single denied entry also closes it.
                if (grantResults.length > 0) {
                    for (int i=0;i<grantResults.length;i++){
                        if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                            permissionGranted=false;
                            break;
                        }
                    }
                    if(permissionGranted){
                        startScanning();
                    }else{
                        finish();
                    }
                } else{
                    finish();
                }
                return;

            }
        }
    }


    /**
     * Searches the session dealer's customers for the VIN. Only the latest search is kept in
     * flight.
     */
    private void searchCustomerFromVin(final String vin){
        if(searchRequest != null){
            searchRequest.cancel();
        }
        // The search is scoped to the current associate UUID and a one-element list holding the
        // current dealer UUID.
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion.getCustomerSearchRequest(vin,
                MyApplication.get(this).getDealerAssociateUUID(), Collections.singletonList(MyApplication.get(this).getDealerUUID())));
        searchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
                if(response.isSuccessful()){
                    // A successful response may have a null body; renderSearchResults treats that
                    // the same as no matches.
                    renderSearchResults(response.body(), vin);
                } else {
                    Toast.makeText(VinScanNative.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
                Timber.i(t);
                // A search cancelled by a newer one also ends up in onFailure; the error toast is
                // skipped for it.
                if (!call.isCanceled()) {
                    Toast.makeText(VinScanNative.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * The decoded vehicle goes to the PDO inspection or is attached to the customer. A VIN the
     * server refuses shows an error. Offline, only a PDO started from the map goes on, with the
     * bare VIN.
     */
    public void decodeVin(String vin){
        // The Vehicle starts with only the VIN; year, model, mileage and make are filled in from a
        // successful decode.
        final Vehicle vehicle = new Vehicle();
        vehicle.setVin(vin);
        if(!isNetworkAvailable()){
            if(fromPdoMap){
                startPdoInspection(vehicle);
            } else {
                Toast.makeText(this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
                // Offline outside a map-started PDO, the screen closes after the toast and sets no
                // result.
                finish();
            }
            return;
        }
        // The session id is read from shared preferences under the session_id string key and sent
        // as "kid=" followed by that value.
        multiDealerCustomServices.decodeVin("kid=" + Utils.getSharedPreferenceValue(getString(R.string.session_id), this), vin).enqueue(new Callback<Vin>() {
            @Override
            public void onResponse(Call<Vin> call, Response<Vin> response) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // shows the generic error and leaves the screen open.
                if(response.code() == 200){
                    vehicle.setVehicleYear(response.body().getYear());
                    vehicle.setVehicleModel(response.body().getModel());
                    vehicle.setEstimatedMileage(response.body().getMileage());
                    vehicle.setVehicleMake(response.body().getBrand());
                    // PDO mode opens the inspection camera; otherwise the decoded vehicle is
                    // attached to customer.
                    if(fromPdo)
                        startPdoInspection(vehicle);
                    else
                        attachVehicleToCustomer(vehicle);
                } else {
                    Toast.makeText(VinScanNative.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Vin> call, Throwable t) {
                Toast.makeText(VinScanNative.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void renderSearchResults(CustomerWithDealerOrderListResponse response, String vin) {
        // Routes by match count: none opens VehicleNotFoundActivity (replying through request
        // 23846), exactly one opens that customer directly, and more open VehicleCustomerSearch
        // with the full response.
        if (response == null || response.getCustomersWithDealerOrder() == null ||
                response.getCustomersWithDealerOrder().size() == 0) {
            Intent intent = new Intent(VinScanNative.this, VehicleNotFoundActivity.class);
            intent.putExtra("vin", vin);
            startActivityForResult(intent, 23846);
        } else if (response.getCustomersWithDealerOrder().size() == 1) {
            MatchingCustomer matchingCustomer = new MatchingCustomer();
            // Utils.convertCustomer fills the new MatchingCustomer from the single response entry.
            Utils.convertCustomer(matchingCustomer, response.getCustomersWithDealerOrder().get(0));
            openCustomerVehicleActivity(matchingCustomer, false, vin, false);
        } else {
            openCustomerSearch(response, vin);
        }
    }

    /**
     * Every customer-vehicle route carries mileage and hangTag along with the customer, VIN and
     * flags.
     */
    private void openCustomerVehicleActivity(MatchingCustomer matchingCustomer, boolean isAssignToCustomer, String vin, boolean skipVinSearch) {
        Intent intent = new Intent(VinScanNative.this, CustomerVehicleActivity.class);
        intent.putExtra("matchingCustomer", matchingCustomer);
        intent.putExtra("isAssignToCustomer", isAssignToCustomer);
        intent.putExtra("vin", vin);
        intent.putExtra("skipVinSearch", skipVinSearch);
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        startActivity(intent);
    }

    private void openCustomerSearch(CustomerWithDealerOrderListResponse response, String vin) {
        Intent intent = new Intent(VinScanNative.this, VehicleCustomerSearch.class);
        // With a response, the search screen shows those results. With null, reached after
        // VehicleNotFoundActivity, it opens in assign-to-customer mode with only the VIN. Both
        // reply through request 12121.
        if (response != null) {
            intent.putExtra("CustomerSearchResponse", response);
            intent.putExtra("vin", vin);
            intent.putExtra("nativeScanner",true);
        } else {
            intent.putExtra("isAssignToCustomer", true);
            intent.putExtra("vin", vin);
            intent.putExtra("nativeScanner",true);
        }
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        startActivityForResult(intent, 12121);
    }


    /**
     * Inspection without a customer: skipCustomer is true and the Vehicle holds only the VIN, the
     * same extras as the offline fallback.
     */
    private void startUnassignedCustInspection(String vin) {
        Vehicle vehicle = new Vehicle();
        vehicle.setVin(vin);
        Intent vehicleIntent = new Intent(VinScanNative.this, CameraActivity.class);
        vehicleIntent.putExtra("skipCustomer", true);
        vehicleIntent.putExtra("vehicleIdentifier",vehicle);
        vehicleIntent.putExtra("mileage",mileage);
        vehicleIntent.putExtra("hangTag",hangTag);
        startActivity(vehicleIntent);
    }


    /**
     * Registers the VIN as a loaner of the session's associate, department and dealer. Success
     * returns RESULT_OK with no extras.
     */
    public void addLoaner(String vin){
        MyApplication app = MyApplication.get(this);
        // The loaner is tied to the session's associate, department and dealer UUIDs, wrapped in a
        // one-element list inside the model.
        DealerLoanerVehicle dealerLoanerVehicle = new DealerLoanerVehicle();
        dealerLoanerVehicle.setDealerAssociateUUID(app.getDealerAssociateUUID());
        dealerLoanerVehicle.setDealerDepartmentUUID(app.getDealerDepartmentUUID());
        dealerLoanerVehicle.setDealerUUID(app.getDealerUUID());
        LoanerVehicleModel loanerVehicleModel = new LoanerVehicleModel();
        loanerVehicleModel.setDealerLoanerVehicleList(Collections.singletonList(dealerLoanerVehicle));
        loanerVehicleModel.setVin(vin);
        SaveLoanerVehicleRequest request = new SaveLoanerVehicleRequest();
        request.setLoanerVehicleModel(loanerVehicleModel);
        // The department UUID is also sent as a one-element department list at the request level.
        request.setDealerDepartmentUUIDList(Collections.singletonList(app.getDealerDepartmentUUID()));
        vehiclePickUpDropOffService.addLoanerV3(request).enqueue(new Callback<SaveLoanerVehicleResponse>() {
            @Override
            public void onResponse(Call<SaveLoanerVehicleResponse> call, Response<SaveLoanerVehicleResponse> response) {
                // Only status 200 finishes the screen; any other code or a network failure shows a
                // toast and keeps the screen open, so the VIN can be submitted again.
                if(response.code() == 200){
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    Toast.makeText(VinScanNative.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SaveLoanerVehicleResponse> call, Throwable t) {
                Toast.makeText(VinScanNative.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reply from VehicleCustomerSearch: a chosen customer opens CustomerVehicleActivity with
        // the returned flag and VIN; no customer starts the inspection without a customer.
        if (requestCode == 12121 && resultCode == RESULT_OK) {
            MatchingCustomer matchingCustomer = (MatchingCustomer) data.getSerializableExtra("MatchingCustomer");
            boolean isAssignedToCust = data.getBooleanExtra("isAssignToCustomer", false);
            String vin = data.getStringExtra("vin");
            if (matchingCustomer != null) {
                openCustomerVehicleActivity(matchingCustomer, isAssignedToCust, vin, false);
            } else {
                startUnassignedCustInspection(vin);
            }
        } else if (requestCode == 23846 && resultCode == RESULT_OK) {
            // Reply from VehicleNotFoundActivity: skipCust starts the inspection without a
            // customer; otherwise the customer search opens in assign mode for the same VIN.
            String vin = data.getStringExtra("vin");
            boolean skipCust = data.getBooleanExtra("skipCust", false);
            if (skipCust) {
               startUnassignedCustInspection(vin);
            } else {
                openCustomerSearch(null, vin);
            }
        } else if(requestCode == SEARCH_VEHICLE && resultCode == RESULT_OK){
            // Reply from VehicleSearch: its vehicleConfig is forwarded with searchVehicle true,
            // and the screen finishes.
            VehicleConfig vehicleConfig = (VehicleConfig)data.getSerializableExtra("vehicleConfig");

            Intent pbxIntent = new Intent();
            pbxIntent.putExtra("vehicleConfig",vehicleConfig);
            pbxIntent.putExtra("searchVehicle",true);
            setResult(RESULT_OK,pbxIntent);
            finish();

        }else if(requestCode == PDO_SCAN){


            // On success the result is set from the inspection's "inspectionUUID" and "Vehicle"
            // extras, returned under "inspectionUUID" and "vehicle"; otherwise only a toast is
            // shown.
            if(resultCode == RESULT_OK) {

                custInspectionUUID = data.getStringExtra("inspectionUUID");
                Vehicle vehicle = (Vehicle)data.getSerializableExtra("Vehicle");
                Intent pdoIntent = new Intent();
                pdoIntent.putExtra("inspectionUUID",custInspectionUUID);
                pdoIntent.putExtra("vehicle",vehicle);
                setResult(RESULT_OK,pdoIntent);
            } else{
                Toast.makeText(this,R.string.pdo_noInspection,Toast.LENGTH_SHORT).show();
            }



        } else {
            // Any other request code or unsuccessful result goes to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {

        // Back closes the screen without setting a result here, so the caller sees whatever result
        // was set earlier, if any.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            // The toolbar's up arrow closes the screen the same way back does.
            case android.R.id.home:{
                finish();
                return true;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Click handler for the skip button. It follows the same mode order as dispatch: PDO first,
     * then customer-vehicle, then a plain customer search.
     */
    public void skipToCustSearch(View v) {
        // In PDO mode, pdoVehicle comes from the intent. If it is null, startPdoInspection omits
        // the vehicle extra.
        if(fromPdo) startPdoInspection(pdoVehicle);
        else {

            if (addCustvehicle) {

                Intent intent = new Intent(VinScanNative.this, VehicleSearch.class);
                startActivityForResult(intent, SEARCH_VEHICLE);

            } else {
                // Opens the customer search in skip flow with no VIN; its reply is handled under
                // request 12121 like a normal search.
                Intent intent = new Intent(VinScanNative.this, VehicleCustomerSearch.class);
                intent.putExtra("skipFlow", true);
                intent.putExtra("nativeScanner", true);
                intent.putExtra("mileage", mileage);
                intent.putExtra("hangTag", hangTag);
                startActivityForResult(intent, 12121);
            }

        }

    }


    public void landscapeDone(View v){

        // Same dispatch as the keyboard action, for the landscape Done button. An empty field does
        // nothing.
        if((scanInfoText.getText()!=null&&!scanInfoText.getText().toString().isEmpty())){

            scanInfoText.clearFocus();
            if(flashOn){

                toggleFlash();
            }


            if(fromPdo){
                decodeVin(scanInfoText.getText().toString());

            }
            else {
                if(isNetworkAvailable()) {

                    if (addLoaner)
                        addLoaner(scanInfoText.getText().toString());
                    else if (addCustvehicle)
                        decodeVin(scanInfoText.getText().toString());
                    else
                        searchCustomerFromVin(scanInfoText.getText().toString());

                }
                else{
                    Vehicle vehicle = new Vehicle();
                    vehicle.setVin(scanInfoText.getText().toString());
                    Toast.makeText(VinScanNative.this,R.string.noInternetInspection,Toast.LENGTH_SHORT).show();
                    Intent vehicleIntent = new Intent(VinScanNative.this, CameraActivity.class);
                    vehicleIntent.putExtra("skipCustomer", true);
                    vehicleIntent.putExtra("vehicleIdentifier",vehicle);
                    vehicleIntent.putExtra("mileage",mileage);
                    vehicleIntent.putExtra("hangTag",hangTag);
                    startActivity(vehicleIntent);
                }
            }

        }

    }




    private void toggleFlash(){

        // The Camera is looked up on every toggle; if none is found, for example before the camera
        // has started, the toggle does nothing and the state stays as it was.
        cam = getCamera(cameraSource);
        if (cam != null) {
            try {
                Camera.Parameters param = cam.getParameters();
                // Example: with flashOn false, torch mode is requested. Only after setParameters
                // succeeds does flashOn become true and the icon switch to flash_on.
                String cameraFlashMode = flashOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH;
                param.setFlashMode(cameraFlashMode);

                cam.setParameters(param);
                flashOn = !flashOn;
                if(flashOn){
                    buttonFlash.setImageResource(R.drawable.flash_on);
                }else{
                    buttonFlash.setImageResource(R.drawable.flash_off);
                }
            } catch (Exception e) {
                // A camera that rejects the parameters throws here, leaving flashOn and the icon
                // unchanged.
                Timber.i(e);
            }
        }
    }

    // Reads the camera held by the CameraSource through reflection
    private static Camera getCamera(CameraSource cameraSource) {
        // Finds the first field of CameraSource whose type is Camera and makes it readable.
        Field[] declaredFields = CameraSource.class.getDeclaredFields();

        for (Field field : declaredFields) {
            if (field.getType() == Camera.class) {
                field.setAccessible(true);
                Camera camera = null;
                try {
                    camera = (Camera) field.get(cameraSource);
                } catch (IllegalAccessException e) {
                    Timber.i(e);
                    return null;
                }
                // Returns the camera if that field is set; otherwise it stops searching and
                // returns null instead of looking at other fields.
                if (camera != null) {
                    return camera;
                }

                break;
            }
        }

        return null;
    }

    public void clearVin(View v){
        // Emptying the field re-enables scanning, because detections only fill an empty field.
        if(!scanInfoText.getText().toString().isEmpty()){
            scanInfoText.setText("");
        }
    }

    /**
     * Adds the vehicle to the customer in the session's department; on 200 the vehicle goes back
     * to the caller under "vehicleIdentifiers".
     */
    public void attachVehicleToCustomer(final Vehicle vehicle){
        // Uses the customer from the "matchingCustomer" extra and the session's department UUID.
        // Any code other than 200 or a network failure keeps the screen open.
        customerInterface.attachVehicleToCustomer(vehicle, customer.getCustomer().getCustomerId(), MyApplication.get(this).getDealerDepartmentUUID())
                .enqueue(new Callback<CustomerWithVehiclesMinimalResponse>() {
            @Override
            public void onResponse(Call<CustomerWithVehiclesMinimalResponse> call, Response<CustomerWithVehiclesMinimalResponse> response) {
                if(response.code() == 200){
                    Intent intent = new Intent();
                    intent.putExtra("vehicleIdentifiers", vehicle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(VinScanNative.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithVehiclesMinimalResponse> call, Throwable t) {
                Toast.makeText(VinScanNative.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startPdoInspection(Vehicle vehicle){

        // skipCustomer is true exactly when no PDO customer was passed in.
        boolean skipCust = pdoMatchingCustomer == null;
        Intent vehicleIntent = new Intent(this, CameraActivity.class);
        vehicleIntent.putExtra("matchingCustomer", pdoMatchingCustomer);
        vehicleIntent.putExtra("skipCustomer", skipCust);
        vehicleIntent.putExtra("fromPdo",true);
        // The vehicle extra is added only when a vehicle exists. The inspection's reply comes back
        // under PDO_SCAN.
        if(vehicle!=null){
            vehicleIntent.putExtra("vehicleIdentifier",vehicle);
        }
        startActivityForResult(vehicleIntent,PDO_SCAN);
    }



    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Reports online only when an active network exists and is connected; a null active
        // network counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }




}
