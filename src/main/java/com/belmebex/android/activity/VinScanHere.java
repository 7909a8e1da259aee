/*
 * Scans a VIN barcode from the camera preview, or takes one typed into the field, and routes it
 * according to the intent flags read in onCreate. Preview frames reach decodeHandler as decode
 * messages, and decode hands each frame to a worker thread. The first thread to find a code sets
 * state to STOPPED and posts decode_succeeded; handleDecode then either accepts a valid VIN into
 * the field or sends restart_preview to keep scanning. landscapeDone picks one route: VIN decoding
 * for PDO or for adding a customer vehicle, loaner registration, customer search, or an inspection
 * without a customer when offline. Screens started for a result report back through
 * onActivityResult, which either opens the next screen or returns a result and finishes. The
 * camera starts only once both a surface and the camera permission exist.
 */
package com.belmebex.android.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.RectF;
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

import com.manateeworks.BarcodeScanner;
import com.manateeworks.CameraManager;
import com.manateeworks.MWOverlay;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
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
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.VinValidator;
import com.belmebex.android.vehicle.walkaround.CameraActivity;

import java.io.IOException;
import java.util.Collections;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Single-dealer VIN scan with the Manatee Works scanner over a SurfaceView preview, or a VIN typed
 * into the field. The VIN is routed like VinScanNative routes it.
 */
public class VinScanHere extends AppCompatActivity implements SurfaceHolder.Callback {

    /** Scanning area of the 1D codes: left, top, width and height in percent of the frame. */
    public static final RectF RECT_FULL_1D = new RectF(6, 6, 88, 88);
    /** Frames decoded at the same time. */
    public static final int MAX_THREADS = Runtime.getRuntime().availableProcessors();

    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_VIN_SCAN = 12322;
    /**
     * Request code for VehicleSearch, matched in onActivityResult.
     */
    private static final int SEARCH_VEHICLE = 16;
    /**
     * Request code for the PDO CameraActivity, matched in onActivityResult.
     */
    private static final int PDO_SCAN = 67;

    /**
     * STOPPED blocks decoding and tells running workers to drop their results;
     * restartPreviewAndDecode moves it to PREVIEW when frames are requested again.
     */
    private enum State {
        STOPPED, PREVIEW, DECODING
    }

    @Inject
    VehicleInspectionService vehicleInspectionService;
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Inject
    CustomerInterface customerInterface;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    private EditText scanInfoText;
    private ImageButton buttonFlash;
    private Button skipScanBtn;
    LinearLayout progressHolder;
    private SurfaceHolder surfaceHolder;
    private Vibrator vibrate;
    /**
     * Set and cleared by the surface callbacks; onResume and the permission result start the
     * camera only while this is true.
     */
    private boolean hasSurface;
    /**
     * Toggled by the flash button and reset in onPause, so initCamera's updateFlash call after a
     * resume applies the torch off.
     */
    private boolean flashOn = false;
    /**
     * Number of running decode workers, capped at MAX_THREADS; it is read and changed only while
     * holding the lock on this activity.
     */
    private volatile int activeThreads = 0;
    /**
     * Volatile because worker threads read it outside the lock.
     */
    private volatile State state = State.STOPPED;
    private ToneGenerator toneGenerator;
    private Handler decodeHandler;

    /**
     * Copied into every screen this activity opens; getStringExtra replaces the initial empty
     * string with null when the extra is absent.
     */
    private String mileage = "";
    private String hangTag = "";
    private boolean fromPdo = false;
    /**
     * addLoaner and addCustvehicle choose the route in landscapeDone; skipVinSearch alone makes
     * onCreate forward and close.
     */
    private boolean addLoaner, addCustvehicle, skipVinSearch;
    /**
     * Vehicle handed to the PDO inspection when the skip button is pressed in PDO mode; it may be
     * null.
     */
    private Vehicle pdoVehicle;
    private MatchingCustomer pdoMatchingCustomer;
    /**
     * Set only in addCustvehicle mode, from the matchingCustomer extra; attachVehicleToCustomer
     * reads its customer id.
     */
    private MatchingCustomer customer;
    /**
     * The most recent customer search, kept so that a newer search can cancel it.
     */
    private Call<CustomerWithDealerOrderListResponse> searchRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vin_scan_here);
        Toolbar toolbar = findViewById(R.id.vin_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        ((TextView) toolbar.findViewById(R.id.vin_toolbar_title_native)).setText(getString(R.string.vin_number));
        // Injection has to happen before any route uses the injected services.
        MyApplication.get(this).getAppComponent().inject(this);

        // Intent extras fix the mode for the whole lifetime of the activity.
        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");
        fromPdo = getIntent().getBooleanExtra("fromPdo", false);
        pdoVehicle = (Vehicle) getIntent().getSerializableExtra("vehicleIdentifier");
        pdoMatchingCustomer = (MatchingCustomer) getIntent().getSerializableExtra("pdoMatchingCustomer");
        skipVinSearch = getIntent().getBooleanExtra("skipVinSearch", false);
        addLoaner = getIntent().getBooleanExtra("addLoaner", false);
        addCustvehicle = getIntent().getBooleanExtra("addCustVehicle", false);

        progressHolder = findViewById(R.id.progressHolder);
        skipScanBtn = findViewById(R.id.skipScanNative);
        buttonFlash = findViewById(R.id.flashButton);
        scanInfoText = findViewById(R.id.scan_info);
        vibrate = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Button scanDone = findViewById(R.id.vinScanDone);
        // The Done button shows only in landscape; in portrait the field's editor action calls the
        // same landscapeDone.
        scanDone.setVisibility(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
        // Keeps the keyboard hidden at start so the preview stays visible, and resizes the layout
        // when the keyboard does open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        scanInfoText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter from a hardware key, where event is non-null, and the IME Done action both
                // submit; returning true consumes the action.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    landscapeDone(v);
                    return true;
                }
                return false;
            }
        });
        buttonFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flashOn = !flashOn;
                updateFlash();
            }
        });

        // A non-zero registration result is only logged, and scanner setup continues.
        if (BarcodeScanner.MWBregisterSDK("YOUR_MANATEEWORKS_KEY", this) != 0)
            Log.e("MWBregisterSDK", "Registration Invalid Key");
        // Scanner options are set once here, before any camera frame is decoded; the same
        // RECT_FULL_1D area is applied under three separate selectors.
        BarcodeScanner.MWBsetDirection(3);
        BarcodeScanner.MWBsetActiveCodes(43);
        BarcodeScanner.MWBsetScanningRect(8, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(32, RECT_FULL_1D);
        BarcodeScanner.MWBsetScanningRect(16, RECT_FULL_1D);
        BarcodeScanner.MWBsetLevel(3);
        BarcodeScanner.MWBsetResultType(2);
        // CameraManager must be initialized before CameraManager.get() is used in initCamera,
        // onPause or the handler.
        CameraManager.init(getApplication());

        // Created on the main thread, so every message, including the decode requests, is handled
        // there; decode messages carry the frame in obj and its width and height in arg1 and arg2.
        decodeHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Decoding is started from here, but the scan itself runs on a worker thread
                // inside decode.
                if (msg.what == R.id.decode) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                } else if (msg.what == R.id.decode_succeeded) {
                    state = State.STOPPED;
                    handleDecode((BarcodeScanner.MWResult) msg.obj);
                } else if (msg.what == R.id.restart_preview) {
                    restartPreviewAndDecode();
                } else if (msg.what == R.id.auto_focus && state != State.STOPPED) {
                    CameraManager.get().requestAutoFocus(decodeHandler, R.id.auto_focus);
                }
                return false;
            }
        });

        // Loaner mode offers no skip route, so the skip button is hidden.
        if (addLoaner)
            skipScanBtn.setVisibility(View.GONE);
        // In customer-vehicle mode the skip button becomes a search that opens VehicleSearch
        // through skipToCustSearch.
        if (addCustvehicle) {
            skipScanBtn.setText(getResources().getString(R.string.search));
            customer = (MatchingCustomer) getIntent().getSerializableExtra("matchingCustomer");
        }
        // With only skipVinSearch set, the activity forwards to CustomerVehicleActivity and
        // finishes inside onCreate, so the preview is never started.
        if (skipVinSearch && !addLoaner && !addCustvehicle) {
            openCustomerVehicleActivity((MatchingCustomer) getIntent().getSerializableExtra("MatchingCustomer"),
                    getIntent().getBooleanExtra("isAssignToCustomer", false), getIntent().getStringExtra("vin"), true);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final SurfaceView surfaceView = findViewById(R.id.preview_view);
        surfaceHolder = surfaceView.getHolder();
        // Any earlier overlay is removed first; the new one is posted so that it is added after
        // onResume returns.
        MWOverlay.removeOverlay();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MWOverlay.addOverlay(VinScanHere.this, surfaceView);
            }
        }, 1);
        // If the surface still exists, the camera starts now; otherwise surfaceChanged starts it
        // once the callback reports a sized surface.
        if (hasSurface) {
            initCamera();
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MWOverlay.removeOverlay();
        // Camera failures here are logged and swallowed so that the rest of onPause still runs.
        try {
            CameraManager.get().stopPreview();
            CameraManager.get().closeDriver();
        } catch (RuntimeException re) {
            Timber.e(re);
        }
        // With STOPPED set, workers that are still running discard their results, and pending
        // auto_focus messages stop re-requesting focus.
        state = State.STOPPED;
        flashOn = false;
    }

    @Override
    protected void onDestroy() {
        // The tone generator is created lazily in handleDecode and released here.
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
        super.onDestroy();
    }

    private void initCamera() {
        // Without the permission, the method asks for it and returns; onRequestPermissionsResult
        // calls it again if access is granted and the surface exists.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_VIN_SCAN);
            return;
        }
        try {
            // The preview size follows the core count: 2 cores give 800x480 and 8 cores give
            // 1280x720.
            CameraManager.setDesiredPreviewSize(MAX_THREADS <= 2 ? 800 : 1280, MAX_THREADS <= 2 ? 480 : 720);
            CameraManager.get().openDriver(surfaceHolder, getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
        } catch (IOException | RuntimeException e) {
            Timber.e(e);
            // On failure the camera stays closed until the next surface change or resume calls
            // initCamera again.
            Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            return;
        }
        CameraManager.get().startPreview();
        // This works on the first start and after a resume because state is STOPPED at both
        // points, from its initial value or from onPause.
        restartPreviewAndDecode();
        updateFlash();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, because only the camera permission is requested
        // under this code.
        if (requestCode == PERMISSION_VIN_SCAN && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && hasSurface)
            initCamera();
    }

    /**
     * Hides the button when there is no torch; otherwise the icon and the torch both follow
     * flashOn, and camera errors are logged.
     */
    private void updateFlash() {
        try {
            if (!CameraManager.get().isTorchAvailable()) {
                buttonFlash.setVisibility(View.GONE);
                return;
            }
            buttonFlash.setVisibility(View.VISIBLE);
            buttonFlash.setImageResource(flashOn ? R.drawable.flash_on : R.drawable.flash_off);
            CameraManager.get().setTorch(flashOn);
        } catch (RuntimeException re) {
            Timber.e(re);
        }
    }

    private void restartPreviewAndDecode() {
        // The guard stops repeated restart messages from requesting extra frames and focus while
        // scanning is already running.
        if (state == State.STOPPED) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, R.id.decode);
            CameraManager.get().requestAutoFocus(decodeHandler, R.id.auto_focus);
        }
    }

    private void decode(final byte[] data, final int width, final int height) {
        // The check and the increment share one lock, so a frame that arrives while MAX_THREADS
        // workers are busy is dropped; with 4 cores, a fifth frame during four scans is skipped.
        synchronized (this) {
            if (activeThreads >= MAX_THREADS || state == State.STOPPED)
                return;
            activeThreads++;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The grayscale scan runs off the main thread.
                byte[] scanResult = BarcodeScanner.MWBscanGrayscaleImage(data, width, height);
                // A result is ignored if another worker or onPause has already stopped scanning.
                if (state != State.STOPPED && scanResult != null) {
                    BarcodeScanner.MWResults res = new BarcodeScanner.MWResults(scanResult);
                    if (res.count > 0) {
                        // State is checked again under the lock so that only one worker posts
                        // decode_succeeded: if two find a code together, the second sees STOPPED
                        // and posts nothing.
                        synchronized (VinScanHere.this) {
                            if (state != State.STOPPED) {
                                state = State.STOPPED;
                                Message.obtain(decodeHandler, R.id.decode_succeeded, res.getResult(0)).sendToTarget();
                            }
                        }
                    }
                }
                // The count goes down whether or not the worker found a code.
                synchronized (VinScanHere.this) {
                    activeThreads--;
                }
            }
        }).start();
    }

    /** A scanned 18-character code carries one lead character before the VIN. */
    public void handleDecode(BarcodeScanner.MWResult obj) {
        String rawResult = obj.text;
        // A QR text that contains a comma keeps only the part before the first comma, so "ABC,123"
        // becomes "ABC".
        if ("QR".equalsIgnoreCase(obj.typeName) && rawResult.contains(","))
            rawResult = rawResult.substring(0, rawResult.indexOf(","));
        // Codes of any length other than 18 are left unchanged, and VinValidator decides whether
        // they are accepted.
        if (rawResult.length() == 18)
            rawResult = rawResult.substring(1);
        // A scan is accepted only into an empty field, so a typed or earlier VIN is never
        // overwritten; a rejected scan restarts scanning instead.
        if (scanInfoText.getText().toString().isEmpty() && VinValidator.isValidVin(rawResult)) {
            scanInfoText.setText(rawResult);
            if (toneGenerator == null)
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
            vibrate.vibrate(200);
            // An accepted scan is submitted at once, just as if Done had been pressed.
            landscapeDone(scanInfoText);
        } else {
            // state is already STOPPED from decode_succeeded, so this restart request does resume
            // scanning.
            decodeHandler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    public void landscapeDone(View v) {
        // An empty field is ignored.
        if (scanInfoText.getText() == null || scanInfoText.getText().toString().isEmpty())
            return;
        scanInfoText.clearFocus();
        String vin = scanInfoText.getText().toString();
        // PDO mode decodes the VIN without checking the network; every other mode needs a
        // connection, and offline, including loaner and customer-vehicle modes, it starts an
        // inspection without a customer.
        if (fromPdo) {
            decodeVin(vin);
        } else if (isNetworkAvailable()) {
            if (addLoaner)
                addLoaner(vin);
            else if (addCustvehicle)
                decodeVin(vin);
            else
                searchCustomerFromVin(vin);
        } else {
            Toast.makeText(this, R.string.noInternetInspection, Toast.LENGTH_SHORT).show();
            startUnassignedCustInspection(vin);
        }
    }

    public void clearVin(View v) {
        // Does nothing when the field is already empty; otherwise it clears the field and resumes
        // scanning so the next scan can fill it.
        if (!scanInfoText.getText().toString().isEmpty()) {
            scanInfoText.setText("");
            decodeHandler.sendEmptyMessage(R.id.restart_preview);
        }
    }

    public void skipToCustSearch(View v) {
        // PDO mode goes to the inspection with the vehicle from the intent, customer-vehicle mode
        // opens VehicleSearch, and the default opens the customer search in skip mode under the
        // same request code as openCustomerSearch.
        if (fromPdo) {
            startPdoInspection(pdoVehicle);
        } else if (addCustvehicle) {
            startActivityForResult(new Intent(this, VehicleSearch.class), SEARCH_VEHICLE);
        } else {
            Intent intent = new Intent(this, VehicleCustomerSearch.class);
            intent.putExtra("skipFlow", true);
            intent.putExtra("nativeScanner", false);
            intent.putExtra("mileage", mileage);
            intent.putExtra("hangTag", hangTag);
            startActivityForResult(intent, 12121);
        }
    }

    /** Searches the session dealer's customers for the VIN; only the latest search stays in flight. */
    private void searchCustomerFromVin(final String vin) {
        // Cancelling the previous call makes Retrofit report it to onFailure with isCanceled true,
        // so no toast appears for it.
        if (searchRequest != null)
            searchRequest.cancel();
        // The search is limited to the session's associate and to a list holding only the session
        // dealer.
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion.getCustomerSearchRequest(vin,
                MyApplication.get(this).getDealerAssociateUUID(), Collections.singletonList(MyApplication.get(this).getDealerUUID())));
        searchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
                // A successful response with a null body still goes on, and renderSearchResults
                // treats it as no match.
                if (response.isSuccessful())
                    renderSearchResults(response.body(), vin);
                else
                    Toast.makeText(VinScanHere.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
                Timber.i(t);
                if (!call.isCanceled())
                    Toast.makeText(VinScanHere.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** No match opens the not-found screen, one match its customer's vehicles, more the customer search. */
    private void renderSearchResults(CustomerWithDealerOrderListResponse response, String vin) {
        if (response == null || response.getCustomersWithDealerOrder() == null || response.getCustomersWithDealerOrder().isEmpty()) {
            // The not-found screen's answer returns under request code 23846.
            startActivityForResult(new Intent(this, VehicleNotFoundActivity.class).putExtra("vin", vin), 23846);
        } else if (response.getCustomersWithDealerOrder().size() == 1) {
            // The single match is converted into a MatchingCustomer and opened as not assigned to
            // a customer.
            MatchingCustomer matchingCustomer = new MatchingCustomer();
            Utils.convertCustomer(matchingCustomer, response.getCustomersWithDealerOrder().get(0));
            openCustomerVehicleActivity(matchingCustomer, false, vin, false);
        } else {
            openCustomerSearch(response, vin);
        }
    }

    /** The decoded vehicle goes to the PDO inspection or is attached to the customer; a VIN the server refuses shows an error. */
    public void decodeVin(String vin) {
        // The vehicle gets its VIN before the call, so the callback only adds the decoded year,
        // model, mileage and make.
        final Vehicle vehicle = new Vehicle();
        vehicle.setVin(vin);
        // The session id from shared preferences is sent with a "kid=" prefix.
        multiDealerCustomServices.decodeVin("kid=" + Utils.getSharedPreferenceValue(getString(R.string.session_id), this), vin).enqueue(new Callback<Vin>() {
            @Override
            public void onResponse(Call<Vin> call, Response<Vin> response) {
                // Only status 200 counts as success; any other code shows the error toast.
                if (response.code() == 200) {
                    vehicle.setVehicleYear(response.body().getYear());
                    vehicle.setVehicleModel(response.body().getModel());
                    vehicle.setEstimatedMileage(response.body().getMileage());
                    vehicle.setVehicleMake(response.body().getBrand());
                    if (fromPdo)
                        startPdoInspection(vehicle);
                    else
                        attachVehicleToCustomer(vehicle);
                } else {
                    Toast.makeText(VinScanHere.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Vin> call, Throwable t) {
                Toast.makeText(VinScanHere.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** On 200 the vehicle goes back to the caller under "vehicleIdentifiers". */
    private void attachVehicleToCustomer(final Vehicle vehicle) {
        // Reached only in customer-vehicle mode, since landscapeDone calls decodeVin outside PDO
        // only when addCustvehicle is set.
        customerInterface.attachVehicleToCustomer(vehicle, customer.getCustomer().getCustomerId(), MyApplication.get(this).getDealerDepartmentUUID())
                .enqueue(new Callback<CustomerWithVehiclesMinimalResponse>() {
            @Override
            public void onResponse(Call<CustomerWithVehiclesMinimalResponse> call, Response<CustomerWithVehiclesMinimalResponse> response) {
                if (response.code() == 200) {
                    setResult(RESULT_OK, new Intent().putExtra("vehicleIdentifiers", vehicle));
                    finish();
                } else {
                    Toast.makeText(VinScanHere.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithVehiclesMinimalResponse> call, Throwable t) {
                Toast.makeText(VinScanHere.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Registers the VIN as a loaner of the session's associate, department and dealer. */
    public void addLoaner(String vin) {
        MyApplication app = MyApplication.get(this);
        // The loaner is tied to one dealer entry, and the request lists only the session
        // department.
        DealerLoanerVehicle dealerLoanerVehicle = new DealerLoanerVehicle();
        dealerLoanerVehicle.setDealerAssociateUUID(app.getDealerAssociateUUID());
        dealerLoanerVehicle.setDealerDepartmentUUID(app.getDealerDepartmentUUID());
        dealerLoanerVehicle.setDealerUUID(app.getDealerUUID());
        LoanerVehicleModel loanerVehicleModel = new LoanerVehicleModel();
        loanerVehicleModel.setDealerLoanerVehicleList(Collections.singletonList(dealerLoanerVehicle));
        loanerVehicleModel.setVin(vin);
        SaveLoanerVehicleRequest request = new SaveLoanerVehicleRequest();
        request.setLoanerVehicleModel(loanerVehicleModel);
        request.setDealerDepartmentUUIDList(Collections.singletonList(app.getDealerDepartmentUUID()));
        vehiclePickUpDropOffService.addLoanerV3(request).enqueue(new Callback<SaveLoanerVehicleResponse>() {
            @Override
            public void onResponse(Call<SaveLoanerVehicleResponse> call, Response<SaveLoanerVehicleResponse> response) {
                if (response.code() == 200) {
                    // On success the caller gets RESULT_OK with an empty intent.
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    Toast.makeText(VinScanHere.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SaveLoanerVehicleResponse> call, Throwable t) {
                Toast.makeText(VinScanHere.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Started without a result, so the scanner stays in the back stack, except on onCreate's
     * forwarding path, which finishes.
     */
    private void openCustomerVehicleActivity(MatchingCustomer matchingCustomer, boolean isAssignToCustomer, String vin, boolean skipVinSearch) {
        Intent intent = new Intent(this, CustomerVehicleActivity.class);
        intent.putExtra("matchingCustomer", matchingCustomer);
        intent.putExtra("isAssignToCustomer", isAssignToCustomer);
        intent.putExtra("vin", vin);
        intent.putExtra("skipVinSearch", skipVinSearch);
        intent.putExtra("nativeScanner", false);
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        startActivity(intent);
    }

    private void openCustomerSearch(CustomerWithDealerOrderListResponse response, String vin) {
        Intent intent = new Intent(this, VehicleCustomerSearch.class);
        // A null response, which comes from the not-found screen, asks for the customer to be
        // assigned instead of passing search results.
        if (response != null)
            intent.putExtra("CustomerSearchResponse", response);
        else
            intent.putExtra("isAssignToCustomer", true);
        intent.putExtra("vin", vin);
        intent.putExtra("nativeScanner", false);
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        startActivityForResult(intent, 12121);
    }

    private void startUnassignedCustInspection(String vin) {
        // The vehicle carries only the VIN, and skipCustomer makes the inspection run without a
        // customer.
        Vehicle vehicle = new Vehicle();
        vehicle.setVin(vin);
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("skipCustomer", true);
        intent.putExtra("vehicleIdentifier", vehicle);
        intent.putExtra("mileage", mileage);
        intent.putExtra("hangTag", hangTag);
        startActivity(intent);
    }

    private void startPdoInspection(Vehicle vehicle) {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("matchingCustomer", pdoMatchingCustomer);
        // Without a PDO customer the inspection skips the customer, and the vehicle extra is left
        // out when there is no vehicle.
        intent.putExtra("skipCustomer", pdoMatchingCustomer == null);
        intent.putExtra("fromPdo", true);
        if (vehicle != null)
            intent.putExtra("vehicleIdentifier", vehicle);
        startActivityForResult(intent, PDO_SCAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A customer chosen in the customer search opens its vehicles; no customer starts an
        // inspection without one.
        if (requestCode == 12121 && resultCode == RESULT_OK) {
            MatchingCustomer matchingCustomer = (MatchingCustomer) data.getSerializableExtra("MatchingCustomer");
            String vin = data.getStringExtra("vin");
            if (matchingCustomer != null)
                openCustomerVehicleActivity(matchingCustomer, data.getBooleanExtra("isAssignToCustomer", false), vin, false);
            else
                startUnassignedCustInspection(vin);
        } else if (requestCode == 23846 && resultCode == RESULT_OK) {
            // The not-found screen either skips the customer or asks for a customer search with no
            // prior results.
            String vin = data.getStringExtra("vin");
            if (data.getBooleanExtra("skipCust", false))
                startUnassignedCustInspection(vin);
            else
                openCustomerSearch(null, vin);
        } else if (requestCode == SEARCH_VEHICLE && resultCode == RESULT_OK) {
            // The vehicle config chosen in VehicleSearch goes back to the caller, marked with
            // searchVehicle.
            Intent intent = new Intent();
            intent.putExtra("vehicleConfig", (VehicleConfig) data.getSerializableExtra("vehicleConfig"));
            intent.putExtra("searchVehicle", true);
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == PDO_SCAN) {
            // A finished PDO inspection returns its UUID and vehicle to the caller; otherwise a
            // toast is shown and the scanner stays open.
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                intent.putExtra("inspectionUUID", data.getStringExtra("inspectionUUID"));
                intent.putExtra("vehicle", data.getSerializableExtra("Vehicle"));
                setResult(RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(this, R.string.pdo_noInspection, Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the scanner.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only records that the surface exists; the camera opens in surfaceChanged.
        hasSurface = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The platform calls surfaceChanged at least once after surfaceCreated, when the surface
        // has its size, so the camera opens here.
        initCamera();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that onResume waits for a new surface before starting the camera.
        hasSurface = false;
    }

    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no active network, which counts as
        // offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
