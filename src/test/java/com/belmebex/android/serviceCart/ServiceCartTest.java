/*
 * Tests the service cart flow, in which the app scans an inspection's code, records or picks media
 * for it, reviews it, then attaches and uploads it. Before each test Backend is reset, and a test
 * may add records before openServiceCart runs. openServiceCart sets up a back camera, signs in and
 * opens the entry fragment, and it fills the nav and entry fields that scan, text and
 * captureOptionsShown need. scan runs the scanner activity and hands its result back to nav. The
 * checks read the fragment's views, dialogs, toasts, Backend records, S3Api objects and the media
 * and inspection held in ServiceCartUtils.Companion, which persists across the recorder and review
 * activities.
 */
package com.belmebex.android.serviceCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.util.Size;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belmebex.android.AppTestRunner;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.serviceCart.activities.ScCameraScanner;
import com.belmebex.android.serviceCart.activities.ScReviewAttachment;
import com.belmebex.android.serviceCart.fragments.ServiceCartEntryFragment;
import com.belmebex.android.serviceCart.recorder.ScCameraFragment;
import com.belmebex.android.serviceCart.recorder.ScCameraRecorder;
import com.belmebex.android.serviceCart.utils.ServiceCartUtils;
import com.belmebex.backend.Backend;
import com.belmebex.backend.S3Api;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Service cart: scan an inspection's code, record media for it, review it and upload it. */
@RunWith(AppTestRunner.class)
public class ServiceCartTest {
    /**
     * MPI is scanned as the code of the inspection the backend already holds; the other two
     * identify a second user and that user's dealer associate record.
     */
    static final String MPI = "9c3e5a71-4b8d-4e2f-a6c0-7f1b3d5e9a08";
    static final String OTHER_USER = "7b2d4f60-1a3c-4e5d-9f8b-0c6e2a4d8f10";
    static final String OTHER_DA = "3f5a7c91-2b4d-4f6e-8a0c-1d3e5f7a9b11";

    private NavBarActivity nav;
    private ServiceCartEntryFragment entry;

    @Before
    public void seedOnly() {
        // Restores the backend's seed records, so records added by one test are gone in the next.
        Backend.reset();
    }

    /** Signs in and opens Inspection > Service Cart from the drawer. */
    private void openServiceCart() {
        // The host: a back camera with a flash (CameraX's camera2 backend finds it through the manifest)
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = shadowOf(back);
        camera.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        camera.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        camera.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // The active array and every stream size below share the 4:3 shape, with 1280 by 960 as
        // the largest.
        camera.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 1280, 960));
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Each of the three formats gets the same three sizes, giving nine output configurations.
        for (int format : new int[]{0x21, 0x22, 0x23}) { // the HAL's BLOB, IMPLEMENTATION_DEFINED and YCbCr_420_888
            for (Size size : new Size[]{new Size(176, 144), new Size(320, 240), new Size(1280, 960)}) sizes.addOutputSize(format, size);
        }
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        // Camera id "0" is registered with the CameraManager, which is where CameraX's camera2
        // backend looks it up.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", back);
        // Retrofit hands its callbacks to the main looper only when it sees Android's VM
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        nav = SignIn.signIn();
        // Camera, location and audio permissions are granted before the screens start, so neither
        // the scanner nor the recorder stops to ask.
        shadowOf(nav.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        ExpandableListView list = nav.findViewById(R.id.expandableListView);
        int group = -1;
        // The loop finds the Inspection group's index. If no group matches, group stays -1.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (nav.getString(R.string.nav_inspection).equals(((MenuModel) list.getExpandableListAdapter().getGroup(i)).menuName)) group = i;
        }
        // The group is clicked first to expand it. Only then does getFlatListPosition give a valid
        // position for child 1, the Service Cart entry.
        list.performItemClick(null, group, 0);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, 1)), 0);
        nav.getFragmentManager().executePendingTransactions();
        entry = (ServiceCartEntryFragment) nav.getFragmentManager().findFragmentById(R.id.content_frame);
        assertNotNull(entry);
    }

    /** Taps scan; the scanner reads the code (ScQrCodeAnalyser hands ML Kit's text to qrDetected) and returns it. */
    private void scan(String code) {
        entry.getView().findViewById(R.id.qr_scan_btn).performClick();
        // The scan button starts ScCameraScanner for a result from the activity, so the result
        // must later be delivered to nav with this same Intent.
        Intent scan = shadowOf(nav).getNextStartedActivityForResult().intent;
        assertEquals(ScCameraScanner.class.getName(), scan.getComponent().getClassName());
        ActivityController<ScCameraScanner> controller = Robolectric.buildActivity(ScCameraScanner.class, scan).setup();
        ScCameraScanner scanner = controller.get();
        // qrDetected is only called once the camera has been bound.
        await("the camera", () -> scanner.getCamera() != null);
        scanner.qrDetected(code);
        assertTrue(scanner.isFinishing());
        // Tearing the scanner down releases its camera before the result is handed back through
        // nav to the fragment.
        controller.pause().stop().destroy();
        shadowOf(nav).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private boolean captureOptionsShown() {
        // The upload and resume panel becomes visible only once a scanned inspection has been
        // accepted, so the refusal tests check that it stays hidden.
        return entry.getView().findViewById(R.id.uploadResumeParent).getVisibility() == View.VISIBLE;
    }

    private String text(int id) {
        return ((TextView) entry.getView().findViewById(id)).getText().toString();
    }

    /**
     * Polls until done returns true, idling the main looper and sleeping 20 ms between rounds so
     * that background network work can finish and post back. It fails once 20000 ms have passed.
     */
    private static void await(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Records a photo (the file is what CameraX's capture would save) and leaves the camera for the review. */
    private Intent recordPhoto() throws Exception {
        entry.getView().findViewById(R.id.recordBtn).performClick();
        Intent record = shadowOf(nav).getNextStartedActivity();
        ActivityController<ScCameraRecorder> controller = Robolectric.buildActivity(ScCameraRecorder.class, record).setup();
        ScCameraRecorder recorder = controller.get();
        ScCameraFragment camera = (ScCameraFragment) recorder.getSupportFragmentManager().findFragmentById(R.id.sc_fragment_container);
        // The photo is written where the recorder expects captured media, as a 32 by 24 JPEG at
        // quality 80.
        File photo = new File(ServiceCartUtils.Companion.getOutputDirectoryPath(recorder), "capture.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The second argument is false, and the file is handed to the fragment as if the camera
        // had just captured it.
        camera.onMediaCaptured(photo, false);
        // The back button finishes the recorder and starts the review screen. The returned Intent
        // lets a caller launch that review with the same extras.
        recorder.findViewById(R.id.sc_camera_back_button).performClick();
        assertTrue(recorder.isFinishing());
        controller.pause().stop().destroy();
        Intent review = shadowOf(recorder).getNextStartedActivity();
        assertEquals(ScReviewAttachment.class.getName(), review.getComponent().getClassName());
        return review;
    }

    @Test
    public void scannedInspectionOpensForAnInspectionTaker() {
        openServiceCart();
        scan(MPI);
        await("the capture options", this::captureOptionsShown);
        // The labels come from the inspection record fetched after the scan.
        assertEquals("RO: RO-48213", text(R.id.ro_number));
        assertEquals("Jordan Reyes", text(R.id.cust_name));
        assertEquals("2021 Toyota Camry", text(R.id.veh_details));
    }

    @Test
    public void busyInspectionWarnsAndCancelDropsIt() {
        // The second user and their dealer associate are added before sign-in, so the name lookup
        // finds them.
        Backend.add("users", "{\"uuid\":\"" + OTHER_USER + "\",\"userName\":\"riley.chen\",\"firstName\":\"Riley\",\"lastName\":\"Chen\","
                + "\"authorities\":[],\"features\":[],\"preferences\":[]}");
        Backend.add("dealerAssociates", "{\"uuid\":\"" + OTHER_DA + "\",\"userUuid\":\"" + OTHER_USER + "\","
                + "\"departmentUuid\":\"a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702\",\"roleName\":\"Technician\","
                + "\"authorities\":[],\"features\":[],\"preferences\":[]}");
        openServiceCart();
        // The presence record is added after sign-in but before the scan. It marks that associate
        // as present on the inspection's channel, and the check made at scan time turns this into
        // the warning.
        Backend.add("presence", "{\"channel\":\"" + MPI + "\",\"uuid\":\"" + OTHER_DA + "\"}");
        scan(MPI);
        await("the warning", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warning.findViewById(android.R.id.message)).getText().toString().startsWith("Users: Riley Chen are working"));
        // The negative button cancels, and after the looper has run, the capture options stay
        // hidden.
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(captureOptionsShown());
    }

    @Test
    public void userWhoIsNotAnInspectionTakerIsRefused() {
        String type = "2c4e6a80-9b1d-4f3e-8c5a-7d9f1b3e5a12";
        String mpi = "6d8f0b24-3c5e-4a7f-9b1d-2e4f6a8c0e13";
        // This inspection type lists only the other associate as an inspection taker, so the
        // signed-in user is not allowed.
        Backend.add("mpiInspectionTypes", "{\"uuid\":\"" + type + "\",\"dealerUuid\":\"6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01\","
                + "\"inspectionTakers\":[\"" + OTHER_DA + "\"]}");
        // A copy of the seeded inspection is made. Removing id lets Backend give the copy its own
        // record, and the new uuid and type make it the refused inspection.
        Map<String, Object> other = Backend.records("mpis").get(0);
        other.remove("id");
        other.put("uuid", mpi);
        other.put("inspectionTypeUuid", type);
        Backend.add("mpis", new Gson().toJson(other));
        openServiceCart();
        scan(mpi);
        await("the refusal", () -> nav.getString(R.string.no_inspection_taker_access).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(captureOptionsShown());
    }

    @Test
    public void inspectionOfAnotherDealerIsRefused() {
        String mpi = "8a0c2e46-5d7f-4b9a-8c1e-3f5a7b9d1e14";
        Map<String, Object> other = Backend.records("mpis").get(0);
        other.remove("id");
        other.put("uuid", mpi);
        // Only the dealer identifiers differ from the seeded inspection. The dialog names the
        // inspection's dealer and the signed-in one.
        other.put("dealerIdentifiers", Map.of("dealerUUID", "0e2f4a68-7b9c-4d1e-9f3a-5c7e9b1d3f15", "dealerName", "Bayview Auto"));
        Backend.add("mpis", new Gson().toJson(other));
        openServiceCart();
        scan(mpi);
        await("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("This order belongs to Bayview Auto, but you are signed in to Harbor Point Motors.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(captureOptionsShown());
    }

    @Test
    public void recordedPhotoGoesToTheReview() throws Exception {
        openServiceCart();
        scan(MPI);
        await("the capture options", this::captureOptionsShown);
        recordPhoto();
        List<?> media = ServiceCartUtils.Companion.getScMediaUploadData().getScMediaItemList();
        // The single recorded photo is the only media item. The shared inspection is the one just
        // scanned.
        assertEquals(1, media.size());
        assertEquals(MPI, ServiceCartUtils.Companion.getMpi().getUuid());
    }

    /** One file picked in the gallery comes back as the result's data, without clip data, and goes to the review. */
    @Test
    public void singlePickedFileGoesToTheReview() {
        openServiceCart();
        scan(MPI);
        await("the capture options", this::captureOptionsShown);
        entry.getView().findViewById(R.id.uploadBtn).performClick();
        Intent pick = shadowOf(nav).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/41");
        // Registering a stream for the content URI lets the app read the picked file.
        shadowOf(nav.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        // A single pick comes back as getData with no ClipData, the case this test covers.
        shadowOf(nav).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        SignIn.awaitNext(nav, ScReviewAttachment.class);
        assertEquals(1, ServiceCartUtils.Companion.getScMediaUploadData().getScMediaItemList().size());
    }

    @Test
    public void reviewedPhotoIsAttachedToTheInspectionAndUploaded() throws Exception {
        openServiceCart();
        scan(MPI);
        await("the capture options", this::captureOptionsShown);
        ScReviewAttachment review = Robolectric.buildActivity(ScReviewAttachment.class, recordPhoto()).setup().get();
        review.findViewById(R.id.attachAll).performClick();
        await("the attach", review::isFinishing);
        Map<String, Object> mpi = Backend.records("mpis").get(0);
        // Attaching raises the inspection's version to 2, which the record holds as the number
        // 2.0.
        assertEquals(2.0, mpi.get("version"));
        List<?> attachments = (List<?>) mpi.get("attachments");
        assertEquals(1, attachments.size());
        String link = (String) ((Map<?, ?>) attachments.get(0)).get("link");
        // The link is a path-style S3 URL. After the prefix, the bucket is the text up to the
        // first slash and the key is the rest; for example, "b/k/x.jpg" gives bucket "b" and key
        // "k/x.jpg".
        String bucketAndKey = link.substring("https://s3.amazonaws.com/".length());
        String bucket = bucketAndKey.substring(0, bucketAndKey.indexOf('/'));
        String key = bucketAndKey.substring(bucket.length() + 1);
        assertTrue(key, key.startsWith("harbor-point/service-cart/"));
        // The attachment link is written before the upload finishes, so the object is awaited
        // separately.
        await("the upload", () -> S3Api.object(bucket, key) != null);
    }
}
