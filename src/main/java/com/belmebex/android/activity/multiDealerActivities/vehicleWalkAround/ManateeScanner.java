/*
 * Runs a camera barcode scanner that reads a VIN and returns it to the calling activity as its
 * result. onCreate registers and configures the BarcodeScanner engine and builds decodeHandler on
 * the main thread. onResume waits for the preview surface, initCamera opens the camera, and
 * restartPreviewAndDecode asks CameraManager for a preview frame and an autofocus pass, which come
 * back as messages on decodeHandler. Each MSG_DECODE frame is scanned on a background thread,
 * capped by activeThreads, and a hit returns as MSG_DECODE_DONE, where handleDecode validates the
 * text and opens the confirm panel. The shared state field gates new frame requests, and the
 * confirm, edit, typed-entry, skip and OCR-switch paths all end in setResult and finish.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.manateeworks.BarcodeScanner;
import com.manateeworks.CameraManager;
import com.manateeworks.MWOverlay;
import com.belmebex.android.R;
import com.belmebex.android.activity.VinScanHere;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.VinValidator;

import java.io.IOException;

import timber.log.Timber;

/**
 * Implements SurfaceHolder.Callback so the camera is opened only once the preview surface exists
 * and has a size.
 */
public class ManateeScanner extends AppCompatActivity implements SurfaceHolder.Callback{

    /**
     * Prefix for the error dialog text; the exception message from opening the camera is appended
     * to it.
     */
    private static final String MSG_CAMERA_FRAMEWORK_BUG =
            "Sorry, the Android camera encountered a problem: ";
    /**
     * Fixed at OM_MWOVERLAY, so the OM_IMAGE branches in onCreate are skipped and
     * recycleOverlayImage always clears the image view.
     */
    public static final OverlayMode OVERLAY_MODE =  OverlayMode.OM_MWOVERLAY;

    // Message codes used between the camera, the decode threads and decodeHandler
    private static final int MSG_AUTO_FOCUS = 1;
    private static final int MSG_DECODE = 2;
    /**
     * Posted by clearVin to resume scanning after the VIN field is emptied.
     */
    private static final int MSG_RESTART_PREVIEW = 4;
    /**
     * Carries the BarcodeScanner.MWResult in obj; MSG_DECODE_FAILED is posted by decode threads
     * when a frame yields nothing.
     */
    private static final int MSG_DECODE_DONE = 8;
    private static final int MSG_DECODE_FAILED = 16;

    private ImageButton buttonFlash;
    private EditText scanInfoText;
    private Handler decodeHandler;
    private ImageView imageOverlay;
    private Button skipScanBtn;
    /**
     * Cached package name, used for getIdentifier lookups of the preview view and the app name
     * string.
     */
    private String package_name;
    /**
     * Index cycled 0, 1, 2 by the zoom button: 0 maps to zoom 100, 1 to firstZoom and 2 to
     * secondZoom.
     */
    private int zoomLevel = 0;
    /**
     * Defaults for the two zoom steps; initCamera lowers both when the camera's maximum zoom is
     * below 300.
     */
    private int firstZoom = 150;
    private int secondZoom = 300;
    private ImageButton zoomButton;

    /**
     * flashOn is the torch state updateFlash applies; flashReq keeps the user's last choice so
     * initCamera can turn the torch back on after stopScaner has reset flashOn.
     */
    private boolean flashOn = false;
    private boolean flashReq = false;

    private SurfaceHolder surfaceHolder;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between opening
     * the camera at once or waiting for the callback.
     */
    private boolean hasSurface;

    /**
     * Number of running decode threads, changed only inside the synchronized reserveThread and
     * releaseThread.
     */
    private int activeThreads = 0;
    private int registerResult;
    private FirebaseAnalytics mFirebaseAnalytics;

    // Edit or confirm vin views
    private ImageButton ocrSwitchBtn;
    private EditText confirmVinBox;
    private RelativeLayout confirmVinParent;
    private ImageView closeConfirmVinBtn;
    private Button editVinBtn, confirmVinBtn;
    /**
     * The VIN as first detected, kept for analytics even after the user edits confirmVinBox.
     */
    private String scannedVin;
    private InputMethodManager lManager;
    /**
     * Created on the first detection and released in onDestroy.
     */
    private ToneGenerator toneGen1;

    private enum State {
        STOPPED, PREVIEW, DECODING
    }

    private enum OverlayMode {
        OM_IMAGE, OM_MWOVERLAY
    }

    /**
     * Read and written both on the main thread and on decode threads.
     */
    State state = State.STOPPED;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        package_name = getPackageName();
        setContentView(R.layout.activity_manatee_scanner);

        Toolbar toolbar = findViewById(R.id.vin_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        assignViews();
        assignClickListeners();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // 1 hides the skip button and 2 relabels it as search; an absent extra gives 0, which
        // leaves the button unchanged.
        int skipbtnState = getIntent().getIntExtra("skipVinBtnState",0);
        handleSkipBtn(skipbtnState);

        scanInfoText.setEnabled(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //Register your SDK key
        if (getPackageName().contains("com.belmebex.android.dsd")){
            // Packages whose name contains the dsd segment register with a separate key from all
            // others.
            registerResult = BarcodeScanner.MWBregisterSDK("YOUR_DSD_MANATEE_SDK_KEY", this);
        } else {
            registerResult = BarcodeScanner.MWBregisterSDK("YOUR_MANATEE_SDK_KEY", this);
        }


        // The result is only logged; a failed registration does not stop the activity.
        switch (registerResult) {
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

        // Direction, code masks and result type are the SDK's numeric values
        BarcodeScanner.MWBsetDirection(3);
        BarcodeScanner.MWBsetActiveCodes(43);
        BarcodeScanner.MWBsetScanningRect(8, VinScanHere.RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(32, VinScanHere.RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(16, VinScanHere.RECT_FULL_1D);
        BarcodeScanner.MWBsetLevel(3);

        if (OVERLAY_MODE == OverlayMode.OM_IMAGE) {
            imageOverlay.setVisibility(View.VISIBLE);
        }

        BarcodeScanner.MWBsetLevel(3);
        BarcodeScanner.MWBsetResultType(2);
        BarcodeScanner.MWBsetMinLength(256, 5);
        BarcodeScanner.MWBsetMinLength(8192, 5);
        BarcodeScanner.MWBsetMinLength(8, 5);
        BarcodeScanner.MWBsetMinLength(1024, 5);
        BarcodeScanner.MWBsetMinLength(4096, 5);

        // Must run before any CameraManager.get() call in initCamera, updateFlash and the
        // handlers.
        CameraManager.init(getApplication());

        hasSurface = false;
        state = State.STOPPED;

        // Created on the main thread, so every message, including those posted by decode threads,
        // is handled on the main thread.
        decodeHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {

                switch (msg.what) {
                    // decode reads obj as the grayscale frame bytes and arg1 and arg2 as its width
                    // and height.
                    case MSG_DECODE:
                        decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                        break;
                    case MSG_AUTO_FOCUS:
                        // Re-requesting autofocus each time the previous pass reports keeps focus
                        // cycling while scanning and lets it lapse once state is STOPPED.
                        if (state == State.PREVIEW || state == State.DECODING)
                            CameraManager.get().requestAutoFocus(decodeHandler, MSG_AUTO_FOCUS);

                        break;
                    case MSG_RESTART_PREVIEW:
                        restartPreviewAndDecode();
                        break;
                    case MSG_DECODE_DONE:
                        // Stays STOPPED while the confirm panel shows; otherwise scanning restarts.
                        state = State.STOPPED;
                        handleDecode((BarcodeScanner.MWResult) msg.obj);
                        // The lifecycle check keeps this from asking the camera for frames after
                        // onPause has stopped it; a visible confirm panel also blocks the restart.
                        if (confirmVinParent.getVisibility() != View.VISIBLE
                                && getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED))
                            restartPreviewAndDecode();
                        break;
                }

                // Returning false lets the message fall through to the Handler's own
                // handleMessage.
                return false;
            }
        });

        lManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // An absent extra yields false, so the OCR switch stays hidden.
        Boolean ocrEnabled = getIntent().getBooleanExtra("ocrEnabled", false);
        setupOcrSwitch(ocrEnabled);
    }

    private void logSwitchScanner() {
        try {
            Bundle bundle = AnalyticsHelper.getInstance().getBundle();
            bundle.putString("switched_from", "cognex");
            bundle.putString("switched_to", "text_detection");
            mFirebaseAnalytics.logEvent("scanner_switch_button_clicked", bundle);
        } catch(Exception e) {
            Timber.i(e);
        }
    }

    private void setupOcrSwitch(Boolean ocrEnabled){
        if(ocrEnabled != null && ocrEnabled) {
            ocrSwitchBtn.setVisibility(View.VISIBLE);
            ocrSwitchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logSwitchScanner();
                    // Returns RESULT_OK with ocrEnabled true and no detectedVin, so the caller can
                    // tell a scanner switch from a scan.
                    Intent intent = new Intent();
                    intent.putExtra("ocrEnabled", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }else{
            ocrSwitchBtn.setVisibility(View.GONE);
        }
    }

    private void logVinScanned(String scannedVin) {
        try {
            Bundle bundle = AnalyticsHelper.getInstance().getBundle();
            bundle.putString("scanned_vin", scannedVin);
            bundle.putString("scanner_used", "cognex");
            mFirebaseAnalytics.logEvent("vin_scanned", bundle);
        }catch(Exception e) {
            Timber.i(e);
        }
    }

    /**
     * Filling both fields and showing the panel means handleDecode ignores further results and
     * MSG_DECODE_DONE stops restarting the scanner.
     */
    private void vinDetected(String vin){
        scannedVin = vin;
        logVinScanned(vin);
        signalVinDetected();
        scanInfoText.setText(vin);
        confirmVinBox.setText(vin);
        confirmVinParent.setVisibility(View.VISIBLE);
    }

    private void signalVinDetected(){
        // The tone is built at volume 100 on the music stream; each detection plays a 150 ms pip
        // and vibrates for 200 ms.
        if (toneGen1 == null)
            toneGen1 = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        toneGen1.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
        GeneralUtils.Companion.vibratePhone(200L, this);
    }

    /**
     * Also used with an empty string by onBackPressed, so the caller always receives RESULT_OK
     * with a detectedVin extra.
     */
    private void goBackWithVin(String vin){
        scanInfoText.setText(vin);
        Intent i = new Intent();
        i.putExtra("detectedVin",vin);
        setResult(Activity.RESULT_OK,i);
        finish();
    }


    /**
     * Runs on the main thread for each MSG_DECODE; a frame is dropped when scanning is stopped or
     * when all MAX_THREADS slots are busy.
     */
    private void decode(final byte[] data, final int width, final int height) {

        if (state != State.STOPPED && reserveThread()) {

            Thread decodeThread = new Thread(new Runnable() {

                public void run() {
                    BarcodeScanner.MWResult res = null;

                    // Blocking scan of the whole frame, done off the main thread.
                    byte[] rawResult = BarcodeScanner.MWBscanGrayscaleImage(data, width, height);

                    // State can change while the scan runs, for example through onPause; the
                    // result is then discarded, and the slot must still be released on this early
                    // exit.
                    if (state == State.STOPPED) {
                        releaseThread();
                        return;
                    }


                    if (rawResult != null) {
                        // onCreate sets the result type to 2, so this branch is the one normally
                        // taken; only the first result of the set is used.
                        if(BarcodeScanner.MWBgetResultType() == 2){
                            BarcodeScanner.MWResults results = new BarcodeScanner.MWResults(rawResult);

                            if (results.count > 0) {
                                res = results.getResult(0);
                                byte[] bytes = res.bytes;
                            }
                        }
                        else if(BarcodeScanner.MWBgetResultType() == 1){
                            res = new BarcodeScanner.MWResult();
                            res.bytes = rawResult;
                            res.text = rawResult.toString();
                            res.type = BarcodeScanner.MWBgetLastType();
                            res.bytesLength = rawResult.length;
                        }
                    }


                    if (res != null) {
                        // Setting STOPPED before posting makes other threads that reach the state
                        // check afterwards drop their results, so one hit produces one
                        // MSG_DECODE_DONE.
                        state = State.STOPPED;
                        Message message = Message.obtain(getHandler(), MSG_DECODE_DONE, res);
                        // arg1 carries the barcode type; the handler reads only obj.
                        message.arg1 = res.type;

                        message.sendToTarget();
                    } else {
                        Message.obtain(getHandler(), MSG_DECODE_FAILED).sendToTarget();
                    }

                    // Reached on both the success and failure paths, balancing the reserveThread
                    // call in decode.
                    releaseThread();
                }
            });

            decodeThread.start();

        }

    }

    @Override
    protected void onResume() {

        super.onResume();

        // The preview view is looked up by name through getIdentifier rather than by a generated
        // id.
        final SurfaceView surfaceView = (SurfaceView) findViewById(getResources().getIdentifier("preview_view", "id", package_name));
        surfaceHolder = surfaceView.getHolder();
        surfaceView.setZOrderMediaOverlay(true);

        recycleOverlayImage();

        // The overlay is removed, then added again on a later main-loop turn through a 1 ms post.
        if (OVERLAY_MODE == OverlayMode.OM_MWOVERLAY) {
            MWOverlay.removeOverlay();
            Handler mhandler = new Handler();
            mhandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    MWOverlay.addOverlay(ManateeScanner.this, surfaceView);
                }
            }, 1);
        }

        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera();
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is closed on every pause; onResume reopens it either directly or through the
        // surface callbacks.
        stopScaner();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScaner();
        if (toneGen1 != null) {
            toneGen1.release();
            toneGen1 = null;
        }
    }

    /**
     * Setting STOPPED makes running decode threads drop their results and stops MSG_AUTO_FOCUS
     * from re-requesting focus. flashOn is cleared and updateFlash turns the torch off, while
     * flashReq is left as is so the next initCamera restores it.
     */
    private void stopScaner() {
        if (OVERLAY_MODE == OverlayMode.OM_MWOVERLAY) {
            MWOverlay.removeOverlay();
        }

        imageOverlay.setImageDrawable(null);

        try {
            CameraManager.get().stopPreview();
            CameraManager.get().closeDriver();
        } catch (RuntimeException ex) {
            Timber.e(ex);
        }

        state = State.STOPPED;
        flashOn = false;
        updateFlash();
    }

    /**
     * With OM_MWOVERLAY, clears the image view and recycles its bitmap if it holds one that has
     * not been recycled.
     */
    protected void recycleOverlayImage() {
        if (OVERLAY_MODE != OverlayMode.OM_IMAGE) {
            Drawable hilight = imageOverlay.getDrawable();
            imageOverlay.setImageDrawable(null);

            if (hilight != null && hilight instanceof BitmapDrawable) {
                BitmapDrawable bmpDraw = (BitmapDrawable) hilight;

                if (!bmpDraw.getBitmap().isRecycled())
                    bmpDraw.getBitmap().recycle();
            }
        }
    }

    private void handleSkipBtn(int skipBtnState){
        switch (skipBtnState){
            case 1:
                skipScanBtn.setVisibility(View.GONE);
                break;
            case 2:
                skipScanBtn.setText(getResources().getString(R.string.search));
                break;
            default:
                break;
        }
    }

    private void assignViews(){
        zoomButton  = (ImageButton) findViewById(R.id.zoomButton);

        buttonFlash = (ImageButton) findViewById(R.id.flashButton);
        scanInfoText = (EditText) findViewById(R.id.scan_info);

        imageOverlay = (ImageView) findViewById(R.id.imageOverlay);

        skipScanBtn = (Button)findViewById(R.id.skipScanNative);
        ocrSwitchBtn = findViewById(R.id.ocrSwitchBtn);
        confirmVinBox = findViewById(R.id.confirmVinBox);
        confirmVinParent = findViewById(R.id.confirmVinParent);
        closeConfirmVinBtn = findViewById(R.id.closeConfirmVinBtn);
        editVinBtn = findViewById(R.id.editVinBtn);
        confirmVinBtn = findViewById(R.id.confirmVinBtn);
    }

    @Override
    public void onBackPressed(){
        // Back first closes an open confirm panel and resumes scanning; otherwise it returns
        // RESULT_OK with an empty VIN.
        if(confirmVinParent.getVisibility() == View.VISIBLE){
            handleCloseConfirmVinBtn();
        }else{
            goBackWithVin("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:{
                onBackPressed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void assignClickListeners(){
        zoomButton.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Cycles 0 to 1 to 2 and back to 0, applying the matching zoom at once.
                zoomLevel++;
                if (zoomLevel > 2)
                    zoomLevel = 0;

                switch (zoomLevel) {
                    case 0:
                        CameraManager.get().setZoom(100);
                        break;
                    case 1:
                        CameraManager.get().setZoom(firstZoom);
                        break;
                    case 2:
                        CameraManager.get().setZoom(secondZoom);
                        break;
                }

            }
        });

        buttonFlash.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleFlash();
            }
        });

        scanInfoText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter or Done with empty text is consumed and does nothing; any other text is
                // returned as the VIN without validation.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    if(scanInfoText.getText() == null || scanInfoText.getText().toString().isEmpty()){
                        return true;
                    }
                    scanInfoText.clearFocus();
                    goBackWithVin(scanInfoText.getText().toString());
                    return false;
                }
                return false;
            }

        });
        closeConfirmVinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleCloseConfirmVinBtn();
            }
        });
        editVinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleEditVin();
            }
        });
        confirmVinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleConfirmVinBtn();
            }
        });
    }

    /**
     * Restores the edit and confirm labels and clears both fields so handleDecode accepts the next
     * scan; state is STOPPED after a hit, so the restart request goes through.
     */
    private void handleCloseConfirmVinBtn(){
        GeneralUtils.Companion.hideKeyboard(ManateeScanner.this);
        editVinBtn.setText(getResources().getString(R.string.vwa_edit_vin));
        confirmVinBtn.setText(getResources().getString(R.string.vwa_confirm_vin));
        confirmVinBox.setText("");
        confirmVinParent.setVisibility(View.GONE);
        scanInfoText.setText("");
        restartPreviewAndDecode();
    }

    private void handleConfirmVinBtn(){
        // The button label serves as the mode: the confirm label finishes with the VIN, while the
        // save label stores the edited text in scanInfoText and locks the box.
        if(confirmVinBtn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.vwa_confirm_vin))){
            vinConfirmed();
        }else{
            editVinBtn.setText(getResources().getString(R.string.vwa_edit_vin));
            confirmVinBtn.setText(getResources().getString(R.string.vwa_confirm_vin));
            scanInfoText.setText(confirmVinBox.getText().toString());
            confirmVinBox.setEnabled(false);
            GeneralUtils.Companion.hideKeyboard(ManateeScanner.this);
        }
    }

    private void vinConfirmed(){
        // An empty box shows a toast and keeps the activity open.
        if(confirmVinBox.getText() == null || confirmVinBox.getText().toString().isEmpty()){
            Toast.makeText(this, "No VIN entered", Toast.LENGTH_SHORT).show();
            return;
        }
        logEditConfirmVinBtn("confirm_vin");
        goBackWithVin(confirmVinBox.getText().toString());
    }

    private void handleEditVin(){
        // The edit label enters edit mode, with the labels switched to cancel and save. Otherwise
        // this is a cancel, which restores the box from scanInfoText, the last scanned or saved
        // value.
        if(editVinBtn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.vwa_edit_vin))){
            logEditConfirmVinBtn("edit_vin");
            editVinBtn.setText(getResources().getString(R.string.cancel));
            confirmVinBtn.setText(getResources().getString(R.string.save));
            confirmVinBox.setEnabled(true);
            // Posted to the box's queue so focus, cursor placement and the keyboard are applied on
            // a later turn, after the box has been enabled.
            confirmVinBox.post(new Runnable() {
                @Override
                public void run() {
                    confirmVinBox.requestFocusFromTouch();
                    confirmVinBox.setSelection(confirmVinBox.getText().length());
                    lManager.showSoftInput(confirmVinBox, 0);
                }
            });
        }else{
            editVinBtn.setText(getResources().getString(R.string.vwa_edit_vin));
            confirmVinBtn.setText(getResources().getString(R.string.vwa_confirm_vin));
            confirmVinBox.setText(scanInfoText.getText().toString());
            confirmVinBox.setEnabled(false);
            GeneralUtils.Companion.hideKeyboard(ManateeScanner.this);
        }
    }

    private void logEditConfirmVinBtn(String clickedBtnName) {
        try {
            Bundle bundle = AnalyticsHelper.getInstance().getBundle();
            bundle.putString("button_clicked", clickedBtnName);
            bundle.putString("scanner_used", "cognex");
            bundle.putString("vin", confirmVinBox.getText().toString());
            bundle.putString("scanned_vin", scannedVin);
            mFirebaseAnalytics.logEvent("edit_or_confirm_vin_clicked", bundle);
        }catch(Exception e){
            Timber.i(e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only records that the surface exists; the camera is opened in surfaceChanged.
        if (!hasSurface) {
            hasSurface = true;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs on every size or format change, and each one opens the camera again through
        // initCamera.
        initCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            // Handle these events so they don't launch the Camera app
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initCamera() {
        try {
            // Preview size follows VinScanHere.MAX_THREADS: 2 or fewer gives 800x480, anything
            // more gives 1280x720.
            if (VinScanHere.MAX_THREADS <= 2 ){
                CameraManager.setDesiredPreviewSize(800, 480);
            }
            else {
                CameraManager.setDesiredPreviewSize(1280, 720);
            }

            CameraManager.get().openDriver(surfaceHolder, getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            int maxZoom = CameraManager.get().getMaxZoom();
            // A maximum below 100 hides the zoom button. Below 300 the steps are rescaled, so
            // maxZoom 200 gives secondZoom 200 and firstZoom 100 + (200 - 100) / 2 = 150. At 300
            // or more the steps stay 150 and 300.
            if (maxZoom < 100)
                zoomButton.setVisibility(View.GONE);
            else {
                zoomButton.setVisibility(View.VISIBLE);
                if (maxZoom < 300) {
                    secondZoom = maxZoom;
                    firstZoom = 100 + (maxZoom - 100) / 2;
                }
            }

        } catch (IOException ioe) {
            // Shows the error dialog and skips preview start; the dialog's OK button finishes the
            // activity.
            displayFrameworkBugMessageAndExit(ioe.getMessage());
            return;
        } catch (RuntimeException e) {
            displayFrameworkBugMessageAndExit(e.getMessage());
            return;
        }

        // Reset so that updateFlash starts with the torch off; the flashReq check below then
        // re-applies the user's choice through toggleFlash.
        flashOn = false;


        Handler mhandler = new Handler();
        // The current zoomLevel is re-applied 300 ms later, so the chosen step survives a camera
        // reopen.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (zoomLevel) {
                    case 0:
                        CameraManager.get().setZoom(100);
                        break;
                    case 1:
                        CameraManager.get().setZoom(firstZoom);
                        break;
                    case 2:
                        CameraManager.get().setZoom(secondZoom);
                        break;
                }
            }
        }, 300);

        CameraManager.get().startPreview();
        // state is STOPPED here after onCreate or stopScaner, so this starts the frame and focus
        // requests.
        restartPreviewAndDecode();
        updateFlash();
        if (flashReq)
            toggleFlash();
    }

    /**
     * Acts only from STOPPED, so repeated calls while in PREVIEW do not queue extra frame or focus
     * requests.
     */
    private void restartPreviewAndDecode() {

        if (state == State.STOPPED) {
            state = State.PREVIEW;

            CameraManager.get().requestPreviewFrame(getHandler(), MSG_DECODE);
            CameraManager.get().requestAutoFocus(getHandler(), MSG_AUTO_FOCUS);

        }

    }

    private void displayFrameworkBugMessageAndExit(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The app name is looked up by name, and its resource id is passed to setTitle.
        builder.setTitle(getResources().getIdentifier("app_name", "string", package_name));
        builder.setMessage(MSG_CAMERA_FRAMEWORK_BUG + message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }

    private void toggleFlash() {
        // Sets both fields to the same new value, so the choice is remembered across camera
        // reopens.
        flashReq = flashOn = !flashOn;
        updateFlash();
    }

    private void updateFlash() {
        try {
            // Without a torch the flash button is hidden and nothing else happens; any
            // RuntimeException from the camera is logged instead of thrown.
            boolean flashAvailable = CameraManager.get().isTorchAvailable();
            if (!flashAvailable) {
                buttonFlash.setVisibility(View.GONE);
                return;
            }
            buttonFlash.setVisibility(View.VISIBLE);
            if (flashOn) {
                buttonFlash.setImageResource(R.drawable.flash_on);
            } else {
                buttonFlash.setImageResource(R.drawable.flash_off);
            }

            CameraManager.get().setTorch(flashOn);
            buttonFlash.postInvalidate();
        } catch (RuntimeException ex) {
            Timber.e(ex);
        }
    }

    /**
     * Builds the type name, with " (GS1)" appended for GS1 codes. For QR codes it keeps only the
     * text before the first comma; text with no comma makes substring throw, which is caught, so
     * the full text is kept.
     */
    private void handleDecode(BarcodeScanner.MWResult result) {
        try {
            String resType = result.typeName;
            String resText = result.text;
            if (result.isGS1) {
                resType += " (GS1)";
            }

            if (resType.equalsIgnoreCase("QR")) {
                try {
                    resText = resText.substring(0, resText.indexOf(","));
                } catch (Exception ex) {
                    Timber.i(ex);
                }
            }

            // 18-character codes carry one leading character before the VIN
            if (resText.length() == 18) {
                // A scan is accepted only while both fields are empty, so a VIN already shown or
                // being edited is never overwritten.
                if ((scanInfoText.getText() == null || scanInfoText.getText().toString().trim().isEmpty()) && (confirmVinBox.getText() == null || confirmVinBox.getText().toString().trim().isEmpty())) {
                    // Valid vin detected
                    if (VinValidator.isValidVin(resText.substring(1))) {
                        scanInfoText.setText(resText.substring(1));
                        scanInfoText.clearFocus();
                        vinDetected(resText.substring(1));
                    }
                }
            } else {
                // Text of any other length is validated as it is; invalid text is ignored with no
                // feedback.
                if ((scanInfoText.getText() == null || scanInfoText.getText().toString().trim().isEmpty()) && (confirmVinBox.getText() == null || confirmVinBox.getText().toString().trim().isEmpty())) {
                    // Valid vin detected
                    if (VinValidator.isValidVin(resText)) {
                        scanInfoText.setText(resText);
                        scanInfoText.clearFocus();
                        vinDetected(resText);
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure is logged and the result dropped; MSG_DECODE_DONE then decides whether
            // to restart.
            Timber.i(ex);
        }
    }


    /**
     * Public with a View parameter so it can be bound as a layout onClick handler; the restart is
     * posted only when there was text to clear.
     */
    public void clearVin(View v) {
        if (!scanInfoText.getText().toString().isEmpty()) {
            scanInfoText.setText("");
            if (decodeHandler != null)
                decodeHandler.sendEmptyMessage(MSG_RESTART_PREVIEW);
        }
    }

    public void skipToCustSearch(View v){
        Intent i = new Intent();
        // Puts a boolean under the same key that arrives in onCreate as an int.
        i.putExtra("skipVinBtnState",true);
        setResult(Activity.RESULT_OK,i);
        finish();
    }

    /**
     * Returns the main-thread handler that decode threads and CameraManager requests post to.
     */
    public Handler getHandler() {
        return decodeHandler;
    }

    /**
     * Returns false once MAX_THREADS threads are running; synchronized on the activity together
     * with releaseThread.
     */
    private synchronized boolean reserveThread() {
        if (activeThreads >= VinScanHere.MAX_THREADS)
            return false;
        activeThreads++;
        return true;
    }

    private synchronized void releaseThread() {
        // Called once for each successful reserveThread, when the decode thread finishes.
        activeThreads--;
    }
}
