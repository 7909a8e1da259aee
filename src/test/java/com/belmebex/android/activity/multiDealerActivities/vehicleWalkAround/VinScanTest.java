/*
 * Robolectric tests of the VIN scan hub VinScanner, the scanners CameraScanner and VinScanHereV3,
 * and the screens a VIN leads to. The hub is driven through answer, which waits for the screen the
 * hub starts for a result, builds it, acts in it and hands its result back, so each step is a full
 * round trip through the hub's onActivityResult. signIn() resets the Backend, grants permissions
 * and gives Robolectric one back camera for CameraX, and shutDownCameraX ends the CameraX provider
 * after each test. frame draws a VIN as a Code 39 barcode into an NV21 buffer for the
 * android.hardware.Camera preview callback.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import static com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomersTest.DEALER;
import static com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomersTest.PATEL;
import static com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomersTest.REYES;
import static com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomersTest.customer;
import static com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CustomersTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.view.SurfaceView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belmebex.android.AppTestRunner;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.camera.CameraScanner;
import com.belmebex.android.model.Customer;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleConfig;
import com.belmebex.backend.Backend;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code39Writer;
import com.manateeworks.CameraManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

/** The VIN scan hub and the scanners: typed and scanned VINs routed to customers, vehicles and searches. */
@RunWith(AppTestRunner.class)
public class VinScanTest {
    /**
     * ACCORD is the VIN the tests expect to lead to the REYES customer.
     */
    static final String ACCORD = "1HGCV1F39KA012345";
    static final String COROLLA = "2T1BURHE4FC987654";

    @Before
    public void signIn() {
        Backend.reset();
        SignIn.signIn();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        // The host's part: Android's start runs ML Kit's init provider, and the device has a back camera with a flash.
        MlKitContext.initializeIfNeeded(app);
        // One back-facing camera with a flash, sensor turned 90°, LIMITED hardware level and the
        // BACKWARD_COMPATIBLE capability, which CameraX requires before it will use a camera.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics lens = Shadow.extract(back);
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        lens.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        lens.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        lens.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        lens.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        // Output sizes of 320×240 in YUV_420_888 and PRIVATE, the formats of CameraX image
        // analysis and preview streams.
        lens.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240)).addOutputSize(ImageFormat.PRIVATE, new Size(320, 240)).build());
        // Registered as camera "0" with the camera2 CameraManager shadow, where CameraX's camera
        // lookup finds it.
        shadowOf(app.getSystemService(android.hardware.camera2.CameraManager.class)).addCamera("0", back);
    }

    /** CameraX keeps one provider a process; each test is a new start of the app. */
    @After
    public void shutDownCameraX() throws Exception {
        // The first get waits for the provider and the second for its shutdown to finish, so the
        // next test starts with nothing bound.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get().shutdownAsync().get();
    }

    /** VinScanner as VehicleInspectionV3's scan button opens it, with extras added. */
    static VinScanner hub(Intent extras) {
        // Points the caller's Intent at VinScanner and adds the hub's usual extras; the caller's
        // own extras, such as addCustVehicle, are kept.
        extras.setClass(RuntimeEnvironment.getApplication(), VinScanner.class).putExtra("mileage", "1200")
                .putExtra("hangTag", "T7").putExtra("dealerUUID", DEALER).putExtra("inspectLoaner", false);
        return Robolectric.buildActivity(VinScanner.class, extras).setup().get();
    }

    /** Runs the screen the activity started for a result and hands its result back. */
    static <T extends Activity> T answer(Activity from, Class<T> screen, java.util.function.Consumer<T> use) {
        // A one-element array lets the lambda record the match, since a captured local must be
        // effectively final.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        until(screen.getSimpleName() + " opened", () -> {
            // Each poll takes the next for-result start off the queue; one for a different screen,
            // or with no component, is consumed and dropped and cannot be answered later.
            ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(screen.getName())) asked[0] = next;
            return asked[0] != null;
        });
        // Built from the recorded Intent, because Robolectric does not run started activities.
        T started = Robolectric.buildActivity(screen, asked[0].intent).setup().get();
        use.accept(started);
        // use must end with the screen finishing; otherwise the test fails here before any result
        // is delivered.
        assertTrue(screen.getSimpleName() + " did not finish", started.isFinishing());
        // receiveResult calls the hub's onActivityResult on the test thread with the recorded
        // request, the screen's result code and its result Intent.
        shadowOf(from).receiveResult(asked[0].intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        return started;
    }

    /** Types the VIN into the camera scanner's field and presses Done. */
    static void type(Activity scanner, int field, String vin) {
        EditText text = scanner.findViewById(field);
        text.setText(vin);
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void typedVinOfAKnownVehicleOpensItsCustomer() {
        VinScanner hub = hub(new Intent());
        // Typed into CameraScanner's scanInfoText, the VIN goes back to the hub, which then starts
        // CustomerVehicleActivityV3 for REYES with the VIN and hang tag.
        answer(hub, CameraScanner.class, scanner -> type(scanner, R.id.scanInfoText, ACCORD));
        Intent next = SignIn.awaitNext(hub, CustomerVehicleActivityV3.class);
        assertEquals(ACCORD, next.getStringExtra("vin"));
        assertEquals(REYES, ((MatchingCustomer) next.getSerializableExtra("matchingCustomer")).getCustomer().getCustomerId());
        assertEquals("T7", next.getStringExtra("hangTag"));
    }

    @Test
    public void unknownVinIsAssignedToTheCustomerPickedOnlyWhenItDecodes() {
        VinScanner hub = hub(new Intent());
        // A VIN with no stored vehicle, so the hub goes on to VehicleNotFoundActivityV3 and from
        // there to the customer search in assign mode.
        answer(hub, CameraScanner.class, scanner -> type(scanner, R.id.scanInfoText, "2T1BURHE0FC999111"));
        answer(hub, VehicleNotFoundActivityV3.class, notFound -> notFound.findViewById(R.id.assingCustomerBtn).performClick());
        answer(hub, VehicleCustomerSearchV3.class, search -> {
            assertTrue(search.isAssignToCustomer);
            search.searchCustomerView.setQuery("Patel", false);
            until("search results", () -> search.customerSearchView.getAdapter().getCount() == 1);
            // Clicking the single PATEL row ends the search with that customer.
            search.customerSearchView.performItemClick(null, 0, 0);
        });
        // The vehicle screen is a plain start, not a for-result one, so it is read with
        // getNextStartedActivity.
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(CustomerVehicleActivityV3.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isAssignToCustomer", false));
        assertEquals("2T1BURHE0FC999111", next.getStringExtra("vin"));
        assertEquals(PATEL, ((MatchingCustomer) next.getSerializableExtra("matchingCustomer")).getCustomer().getCustomerId());

        // The assign screen lists PATEL's vehicle and the new VIN; confirm tries to attach that
        // VIN.
        CustomerVehicleActivityV3 vehicles = Robolectric.buildActivity(CustomerVehicleActivityV3.class, next).setup().get();
        until("the customer's vehicles", () -> ((android.widget.ListView) vehicles.findViewById(R.id.vehicleListView)).getAdapter().getCount() == 2);
        vehicles.findViewById(R.id.confirmBtn).performClick();
        // confirmBtn enabled again marks the end of the failed attach; the toast and PATEL's
        // unchanged count of one vehicle show the VIN, which does not decode, was not attached.
        until("the refusal", () -> vehicles.findViewById(R.id.confirmBtn).isEnabled());
        assertEquals(vehicles.getString(R.string.somethingWrongMsg), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((List<?>) customer(PATEL).get("vehicles")).size());
    }

    /** As PdoCreateTripV3 opens VinScanner to add a vehicle to a customer. */
    static VinScanner addVehicleTo(String customerUuid) {
        // Only the id is set on the customer handed to the hub.
        Customer customer = new Customer();
        customer.setCustomerId(customerUuid);
        MatchingCustomer matching = new MatchingCustomer();
        matching.setCustomer(customer);
        return hub(new Intent().putExtra("addCustVehicle", true).putExtra("matchingCustomer", matching));
    }

    /** A misread VIN, scanned (handed on as the analyser does) and confirmed with one press, is refused; edited, it is attached. */
    @Test
    public void badVinIsRefusedAndAGoodOneIsAttachedToTheCustomer() {
        VinScanner hub = addVehicleTo(PATEL);
        answer(hub, CameraScanner.class, scanner -> {
            // vinDetected hands the VIN on as the analyser would; one press of confirmVinBtn sends
            // it unchanged.
            scanner.vinDetected("1FTEW1E50MK456789", "native");
            scanner.findViewById(R.id.confirmVinBtn).performClick();
        });
        // The refusal shows on the hub once CameraScanner's result comes back, and PATEL keeps one
        // vehicle.
        until("the refusal", () -> hub.getString(R.string.somethingWrongMsg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ((List<?>) customer(PATEL).get("vehicles")).size());

        answer(hub, CameraScanner.class, scanner -> {
            scanner.vinDetected("1FTEW1E50MK456789", "native");
            // editVinBtn makes the confirm field editable; the first confirm press copies the
            // edited VIN into the scan field, as asserted, and the second press sends it.
            scanner.findViewById(R.id.editVinBtn).performClick();
            assertTrue(scanner.getConfirmTextField().isEnabled());
            scanner.getConfirmTextField().setText("1FTEW1E55MK456789");
            scanner.findViewById(R.id.confirmVinBtn).performClick();
            assertEquals("1FTEW1E55MK456789", scanner.getScanTextField().getText().toString());
            scanner.findViewById(R.id.confirmVinBtn).performClick();
        });
        // The hub finishes with the added Vehicle under vehicleIdentifiers, and the stored list
        // grows to two.
        until("the vehicle attached", hub::isFinishing);
        Vehicle added = (Vehicle) shadowOf(hub).getResultIntent().getSerializableExtra("vehicleIdentifiers");
        assertEquals("2021 Ford F-150", added.getVehicleYear() + " " + added.getVehicleMake() + " " + added.getVehicleModel());
        assertEquals(2, ((List<?>) customer(PATEL).get("vehicles")).size());
    }

    @Test
    public void skippedScanSearchesMakeAndModel() {
        VinScanner hub = addVehicleTo(REYES);
        // skipScanNative sends the hub to VehicleSearchV3 instead of a VIN lookup.
        answer(hub, CameraScanner.class, scanner -> scanner.findViewById(R.id.skipScanNative).performClick());
        answer(hub, VehicleSearchV3.class, search -> {
            search.searchVehicleView.setQuery("ford f", false);
            until("vehicle search results", () -> search.vehicleSearchView.getAdapter().getCount() == 1);
            search.vehicleSearchView.performItemClick(null, 0, 0);
        });
        // receiveResult runs the hub's result handling synchronously, so the hub is already
        // finishing when answer returns, with searchVehicle set and the picked VehicleConfig.
        assertTrue(hub.isFinishing());
        assertTrue(shadowOf(hub).getResultIntent().getBooleanExtra("searchVehicle", false));
        VehicleConfig config = (VehicleConfig) shadowOf(hub).getResultIntent().getSerializableExtra("vehicleConfig");
        assertEquals("2021 Ford F-150", config.getYear() + " " + config.getMake() + " " + config.getModel());
    }

    /** A search that finds nothing after one that found a vehicle leaves no stale vehicle to pick. */
    @Test
    public void searchWithNoMatchHidesTheEarlierVehicles() {
        VehicleSearchV3 search = Robolectric.buildActivity(VehicleSearchV3.class, new Intent(RuntimeEnvironment.getApplication(),
                VehicleSearchV3.class).putExtra("dealerUUID", DEALER)).setup().get();
        search.searchVehicleView.setQuery("ford f", false);
        until("vehicle search results", () -> search.vehicleSearchView.getAdapter().getCount() == 1);
        // A second query that matches nothing must show noMatchingVehicle and hide the list, so
        // the row left from "ford f" cannot be picked.
        search.searchVehicleView.setQuery("ford mustang", false);
        until("no match", () -> search.noMatchingVehicle.getVisibility() == android.view.View.VISIBLE);
        assertEquals(android.view.View.GONE, search.vehicleSearchView.getVisibility());
    }

    /** A loaner's VIN, typed and confirmed with the Done button, is decoded and the loaner's customer searched. */
    @Test
    public void loanerVinConfirmedWithDoneSearchesTheLoanersCustomer() {
        // inspectLoaner is true here, and the VIN is confirmed with the vinScanDone button instead
        // of the editor action.
        VinScanHereV3 scanner = Robolectric.buildActivity(VinScanHereV3.class, new Intent(RuntimeEnvironment.getApplication(),
                VinScanHereV3.class).putExtra("mileage", "1200").putExtra("hangTag", "T7").putExtra("dealerUUID", DEALER)
                .putExtra("inspectLoaner", true)).setup().get();
        ((EditText) scanner.findViewById(R.id.scan_info)).setText(ACCORD);
        scanner.findViewById(R.id.vinScanDone).performClick();
        // The decoded vehicle reaches VehicleCustomerSearchV3 as vehicleIdentifier.
        Intent next = SignIn.awaitNext(scanner, VehicleCustomerSearchV3.class);
        assertEquals("Accord", ((Vehicle) next.getSerializableExtra("vehicleIdentifier")).getVehicleModel());
    }

    /** A grey camera frame (the Y plane of NV21) showing the text as a Code 39 barcode. */
    static byte[] frame(String text, int width, int height) throws Exception {
        // Code 39 bars of at least 540×200; the matrix is wider if the text needs more modules.
        BitMatrix bars = new Code39Writer().encode(text, BarcodeFormat.CODE_39, 540, 200);
        // NV21 size is a full Y plane of width × height plus an interleaved VU plane half that
        // size: 640×480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 255 makes the whole Y plane white; the chroma bytes are set to 255 as well.
        java.util.Arrays.fill(nv21, (byte) 255);
        // Centres the bars: for 640×480 and a 540×200 matrix, left = 50 and top = 140; a frame
        // smaller than the matrix makes these offsets negative.
        int left = (width - bars.getWidth()) / 2, top = (height - bars.getHeight()) / 2;
        for (int y = 0; y < bars.getHeight(); y++)
            for (int x = 0; x < bars.getWidth(); x++)
                if (bars.get(x, y)) nv21[(top + y) * width + left + x] = 0;
        return nv21;
    }

    @Test
    public void scannedVinComesMaskedWithoutALicenceSoItIsTyped() throws Exception {
        VinScanHereV3 scanner = Robolectric.buildActivity(VinScanHereV3.class, new Intent(RuntimeEnvironment.getApplication(),
                VinScanHereV3.class).putExtra("mileage", "1200").putExtra("hangTag", "T7").putExtra("dealerUUID", DEALER)).setup().get();
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        // The surface callbacks are called directly with 640×480, because no real surface is ever
        // created to call them.
        scanner.surfaceCreated(preview.getHolder());
        scanner.surfaceChanged(preview.getHolder(), 0, 640, 480);
        // CameraManager keeps its Camera in a private field named camera, read by reflection from
        // the CameraManager.get() instance.
        Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(CameraManager.get());
        assertTrue(shadowOf(camera).isPreviewing());
        // The frame uses the preview size the camera was set to, which need not be the 640×480
        // passed above.
        Camera.Size size = camera.getParameters().getPreviewSize();
        shadowOf(camera).invokePreviewCallback(frame(ACCORD, size.width, size.height));
        // A fixed 1.5 s window during which until keeps idling the main looper so a decode could
        // post its result.
        long end = System.currentTimeMillis() + 1500;
        until("the frame decoded", () -> System.currentTimeMillis() > end);
        EditText vin = scanner.findViewById(R.id.scan_info);
        // The field is still empty after the frame, so the scanned VIN did not come through and
        // the VIN is typed instead.
        assertEquals("", vin.getText().toString());

        type(scanner, R.id.scan_info, ACCORD);
        Intent next = SignIn.awaitNext(scanner, CustomerVehicleActivityV3.class);
        assertEquals(REYES, ((MatchingCustomer) next.getSerializableExtra("matchingCustomer")).getCustomer().getCustomerId());
        assertEquals(ACCORD, next.getStringExtra("vin"));
    }
}
