/*
 * Robolectric tests that drive the video walkaround flow through its real screens and then read
 * back what it left in the ObjectBox store, in the Backend records and in S3Api objects. Every
 * test starts from signIn, which empties Backend, signs in, grants permissions and waits for
 * upload credentials. The helpers chain together: openWalkaround reaches the start screen,
 * startRecorderIntent fills it in and confirms, record drives the recorder with one hotspot, and
 * until polls a condition while letting main-thread and background work run. Tests that need a
 * network state call network and then broadcast the change themselves, and tests about past
 * inspections seed server records with savedWalkaround.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import com.belmebex.android.AppTestRunner;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.cameraXRecorder.CameraXRecorder;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.backend.Backend;
import com.belmebex.backend.S3Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Video walkarounds: start, record, upload and submit, and the screens of past and pending inspections. */
@RunWith(AppTestRunner.class)
public class WalkaroundTest {
    /**
     * Expected dealer of the signed-in session: the recorder intent, the saved walkaround and the
     * multi-user result are all asserted to carry this value, and list screens are opened with it
     * as their dealerUUID extra.
     */
    static final String DEALER = "6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01";

    /**
     * Home activity from the sign-in, replaced before each test; it is the Context for intents,
     * preferences, broadcasts and each TransferUtility built here.
     */
    NavBarActivity nav;

    /**
     * Backend.reset runs before the sign-in so one test's records can't reach the next; counts
     * such as exactly one saved walkaround rely on it.
     */
    @Before
    public void signIn() {
        Backend.reset();
        nav = SignIn.signIn();
        Application app = RuntimeEnvironment.getApplication();
        // Granted on the shadow application, so every activity built later sees these permissions
        // as already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The Cognito pools behind the S3 uploads are fetched once the home screen opens.
        until("AWS credentials", () -> MyApplication.getInstance().getCredentialsProvider() != null);
    }

    /**
     * Polls done until it is true, failing with the given label once 30 seconds pass. Each round
     * drains the main looper so posted callbacks can run, then sleeps 20 ms so background threads
     * such as uploads can move on. If done is true on the first check it returns at once without
     * idling.
     */
    public static void until(String what, BooleanSupplier done) {
        // The deadline is fixed once, so a slow condition check still counts toward the same 30
        // seconds.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what);
            // Idling comes before the sleep so results that background threads post to the main
            // thread are applied before the next check.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed, which would let
                // the loop spin on.
                throw new AssertionError(e);
            }
        }
    }

    /** Opens Inspection > Video Walkaround in the drawer. */
    static VehicleInspectionV3 openWalkaround(NavBarActivity nav) {
        // Walks the drawer's groups and keeps the index of the one whose menuName matches the
        // inspection label; if several match, the last one wins.
        ExpandableListView list = nav.findViewById(R.id.expandableListView);
        int group = -1;
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (((MenuModel) list.getExpandableListAdapter().getGroup(i)).menuName.equals(nav.getString(R.string.nav_inspection))) group = i;
        }
        list.expandGroup(group);
        // With the group expanded, flat position group + 1 is its first child, assuming no group
        // above it is expanded; that child is the walkaround entry.
        list.performItemClick(null, group + 1, 0);
        // Commits the fragment replacement now so the lookup below sees the new fragment instead
        // of the old one.
        nav.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Fragment shown = nav.getFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue("walkaround screen: " + shown, shown instanceof VehicleInspectionV3);
        return (VehicleInspectionV3) shown;
    }

    /** The recorder as VehicleInspectionV3's "no VIN, no customer" button starts it. */
    Intent startRecorderIntent() {
        // Mileage and hang tag are set here because the recorder intent is expected to carry them
        // as extras.
        VehicleInspectionV3 start = openWalkaround(nav);
        ((android.widget.EditText) start.getView().findViewById(R.id.mileage)).setText("12345");
        ((android.widget.EditText) start.getView().findViewById(R.id.hangTag)).setText("T42");
        start.getView().findViewById(R.id.skipCustBtn).performClick();
        ShadowLooper.idleMainLooper();
        // The first walkaround asks to confirm a certified device.
        AlertDialog certified = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting is what leads to the started activity read below; the cast assumes the latest
        // dialog is an androidx AlertDialog.
        certified.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call
        // returns only activities started after this one.
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    @Test
    public void walkaroundStartsTheRecorderWithItsDetails() {
        // Each call goes through the walkaround screen and its dialog again, so this covers the
        // whole start path.
        Intent recorder = startRecorderIntent();
        assertEquals(CameraActivityV3.class.getName(), recorder.getComponent().getClassName());
        assertTrue(recorder.getBooleanExtra("skipCustomer", false));
        assertEquals("12345", recorder.getStringExtra("mileage"));
        assertEquals("T42", recorder.getStringExtra("hangTag"));
        assertEquals(DEALER, recorder.getStringExtra("dealerUUID"));
        // The default here is true, so the check passes only if the extra is present and
        // explicitly false; a missing extra would read as true and fail.
        assertFalse(recorder.getBooleanExtra("inspectLoaner", true));
    }

    /** Records a walkaround with one hotspot ("Dent", "rear bumper") through the recorder. */
    CameraRecorderV3 record() throws Exception {
        // Default recording: 4096 zero bytes, enough for the upload path when content doesn't
        // matter.
        return record(new byte[4096]);
    }

    /** The same, with the given video. */
    CameraRecorderV3 record(byte[] video) throws Exception {
        // The activity gets the same intent the walkaround screen started, so the recorder sees
        // the real mileage, hang tag and dealer extras.
        Activity camera = Robolectric.buildActivity(CameraActivityV3.class, startRecorderIntent()).setup().get();
        CameraRecorderV3 recorder = (CameraRecorderV3) camera.getFragmentManager().findFragmentById(R.id.container);
        // Robolectric renders no surface, so the texture callback is fired by hand with a 1280×720
        // size to let the recorder set up its preview.
        recorder.binding.texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 1280, 720);
        // First click on the video button starts recording and sets videoFile; the second click
        // below stops it, so the file has to be written between the two.
        recorder.binding.video.performClick();
        // The camera is Robolectric's: the run provides the recorded file.
        try (FileOutputStream out = new FileOutputStream(recorder.videoFile)) {
            out.write(video);
        }
        // Capturing during recording opens the defect list, which the next assertion checks before
        // a type is picked.
        recorder.binding.captureImageBtn.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(android.view.View.VISIBLE, recorder.binding.defectListHolder.getVisibility());
        // btn2 is the type the later checks expect as "Dent"; the comment text and done button
        // then complete the hotspot.
        recorder.binding.btn2.performClick();
        recorder.binding.commentBox.setText("rear bumper");
        recorder.binding.commentDoneBtn.performClick();
        recorder.binding.video.performClick();
        // Finishing shows the stop click completed the recording and queued the walkaround.
        assertTrue(camera.isFinishing());
        return recorder;
    }

    @Test
    public void recordingIsUploadedWithItsHotspotAndSubmitted() throws Exception {
        // 12 MB, which the SDK sends in parts.
        byte[] video = new byte[12 * 1024 * 1024];
        // A fixed seed gives the same non-zero content on every run; unlike zeros, random bytes
        // would reveal parts joined in the wrong order.
        new java.util.Random(18).nextBytes(video);
        CameraRecorderV3 recorder = record(video);
        List<WalkaroundData> queued = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).getAll();
        // Exactly one walkaround is queued locally, which depends on the Backend and store state
        // being fresh for this test.
        assertEquals(1, queued.size());
        WalkaroundData walkaround = queued.get(0);
        // Two transfers: the video and the hotspot's photo. Later tests tell them apart by hotspot
        // ID.
        assertEquals(2, walkaround.uuidToAwsID.size());
        // The dealer's bucket folder prefix picks the prefix bucket and heads each key.
        assertEquals("dealerhub-media-dev", walkaround.getBucketName());
        // The box is read again on each poll because the walkaround object above is a snapshot and
        // won't see the ID being set.
        until("submitted", () -> MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class)
                .get(walkaround.getId()).getActualInspectionID() != null);
        List<Map<String, Object>> saved = Backend.records("walkarounds");
        assertEquals(1, saved.size());
        assertEquals("12345", saved.get(0).get("mileage"));
        assertEquals(DEALER, saved.get(0).get("dealerUUID"));
        Map<?, ?> hotspots = (Map<?, ?>) saved.get(0).get("hotspots");
        // The hotspots map has a single entry here, so its first value is the recorded hotspot
        // whatever its key.
        Map<?, ?> hotspot = (Map<?, ?>) hotspots.values().iterator().next();
        assertEquals("Dent", hotspot.get("type"));
        assertEquals("rear bumper", hotspot.get("comment"));
        // Key layout: the dealer's folder prefix, then inspection, the offline inspection ID and
        // the video's file name.
        String videoKey = "harbor-point/inspection/" + walkaround.getOfflineInspectionID() + "/" + recorder.videoFile.getName();
        until("video in S3", () -> S3Api.object("dealerhub-media-dev", videoKey) != null);
        // Byte-for-byte equality of the 12 MB object shows the parts were reassembled in order.
        org.junit.Assert.assertArrayEquals(video, S3Api.object("dealerhub-media-dev", videoKey));
        assertTrue(((String) saved.get(0).get("checkInVideoUrl")).endsWith(videoKey));
    }

    /** The shown upload status of an upload list's first row. */
    static String uploadStatus(android.widget.ListView list) {
        // Builds row 0 fresh (null convert view) and reads its status text, so the list must have
        // at least one row.
        return ((android.widget.TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.uploadStatus)).getText().toString();
    }

    /** The device's network: none, or connected by Wi-Fi or mobile data. */
    static void network(Integer type) {
        // Null means no active network; otherwise a connected, available NetworkInfo of the given
        // type with subtype 0. Only the state changes here: callers send CONNECTIVITY_ACTION
        // themselves when the app must react.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(type == null ? null : org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, type, 0, true, android.net.NetworkInfo.State.CONNECTED));
    }

    @Test
    public void anUploadedWalkaroundShowsDoneAndIsSentForProcessing() throws Exception {
        // Uses the 4096-byte default video; only the upload state matters here.
        record();
        io.objectbox.Box<WalkaroundData> box = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
        WalkaroundData walkaround = box.getAll().get(0);
        until("submitted", () -> box.get(walkaround.getId()).getActualInspectionID() != null);
        // The SDK drops a transfer's record once it completes.
        com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility sdk = new com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility(
                com.belmebex.android.utils.AWSUtils.Companion.getS3Client(), nav);
        until("uploads completed", () -> walkaround.uuidToAwsID.stream().allMatch(u -> sdk.getTransferById(u.getObserverID()) == null));

        // Built only after every transfer is gone, so the pending list shows a finished upload.
        Activity pending = Robolectric.buildActivity(PendingInspectionsListV4.class,
                new Intent(nav, PendingInspectionsListV4.class).putExtra("dealerUUID", DEALER)).setup().get();
        android.widget.ListView list = pending.findViewById(R.id.penCustList);
        // The pending list shows this literal, while the past list below uses the done string
        // resource.
        assertEquals("DONE", uploadStatus(list));
        // The reopened tracker shows the finished video as completed, with no Retry.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity tracker = Robolectric.buildActivity(InspectionUploadTrackerV3.class, shadowOf(pending).getNextStartedActivity()).setup().get();
        android.widget.ListView items = tracker.findViewById(R.id.uploadItemList);
        // Row 0 is the video, so the tick and the hidden upload button describe the video's
        // upload.
        android.view.View video = items.getAdapter().getView(0, null, items);
        assertEquals(android.view.View.VISIBLE, video.findViewById(R.id.green_tick).getVisibility());
        assertEquals(android.view.View.GONE, video.findViewById(R.id.uploadBtn).getVisibility());
        Activity past = Robolectric.buildActivity(PastInspectionsV4.class,
                new Intent(nav, PastInspectionsV4.class).putExtra("dealerUUID", DEALER)).setup().get();
        assertEquals(nav.getString(R.string.done), uploadStatus(past.findViewById(R.id.cuListView)));
        // The walkaround screen cleans it up and sends it for processing.
        openWalkaround(nav);
        until("processed", () -> Boolean.TRUE.equals(Backend.records("walkarounds").get(0).get("processed")));
        // Its local copy goes once the server has taken it for processing.
        until("cleaned up", () -> box.count() == 0);
    }

    @Test
    public void aFailedHotspotUploadIsDeletedFromTheTracker() throws Exception {
        // With no network the uploads wait; the walkaround itself is submitted. The hotspot's photo
        // is gone from the device when the network comes back, so its upload fails; the tracker
        // offers delete for a failed or cancelled image.
        network(null);
        record();
        io.objectbox.Box<WalkaroundData> box = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
        WalkaroundData walkaround = box.getAll().get(0);
        until("submitted", () -> box.get(walkaround.getId()).getActualInspectionID() != null);
        // The first attachment is the one recorded hotspot; its ID picks out its photo's transfer.
        String hotspot = walkaround.attachmentMap.get(0).getHotspotUUID();
        com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility sdk = new com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility(
                com.belmebex.android.utils.AWSUtils.Companion.getS3Client(), nav);
        walkaround.uuidToAwsID.stream().filter(u -> u.getHotspotID().equalsIgnoreCase(hotspot))
                .forEach(u -> assertTrue(new java.io.File(sdk.getTransferById(u.getObserverID()).getAbsoluteFilePath()).delete()));
        network(android.net.ConnectivityManager.TYPE_WIFI);
        // Without this broadcast the app would not notice that the network came back, and the held
        // transfers would not resume.
        nav.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        // Every poll fetches fresh transfer records so the state change is seen.
        until("failed", () -> walkaround.uuidToAwsID.stream().filter(u -> u.getHotspotID().equalsIgnoreCase(hotspot)).allMatch(u ->
                com.amazonaws.mobileconnectors.s3.transferutility.TransferState.FAILED.equals(sdk.getTransferById(u.getObserverID()).getState())));
        // The video uploads, and the SDK drops its transfer's record.
        until("video uploaded", () -> walkaround.uuidToAwsID.stream().filter(u -> !u.getHotspotID().equalsIgnoreCase(hotspot))
                .allMatch(u -> sdk.getTransferById(u.getObserverID()) == null));
        Activity pending = Robolectric.buildActivity(PendingInspectionsListV4.class,
                new Intent(nav, PendingInspectionsListV4.class).putExtra("dealerUUID", DEALER)).setup().get();
        android.widget.ListView list = pending.findViewById(R.id.penCustList);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Activity tracker = Robolectric.buildActivity(InspectionUploadTrackerV3.class, shadowOf(pending).getNextStartedActivity()).setup().get();
        android.widget.ListView items = tracker.findViewById(R.id.uploadItemList);
        // Two rows, video first and the hotspot image second, so index 1 is the failed image.
        assertEquals(2, items.getAdapter().getCount());
        android.view.View image = items.getAdapter().getView(1, null, items);
        assertEquals(android.view.View.VISIBLE, image.findViewById(R.id.deleteBtn).getVisibility());
        image.findViewById(R.id.deleteBtn).performClick();
        // Both halves must hold: the server's hotspots map is empty and the tracker has dropped
        // the row.
        until("hotspot deleted", () -> ((Map<?, ?>) Backend.records("walkarounds").get(0).get("hotspots")).isEmpty()
                && items.getAdapter().getCount() == 1);
        // Idles once more so a failure toast posted after the delete would be recorded before the
        // check.
        ShadowLooper.idleMainLooper();
        assertFalse(org.robolectric.shadows.ShadowToast.showedToast("Unable to delete item"));
        // Read from the box again; the local walkaround must have lost its attachment too.
        assertEquals(0, box.get(walkaround.getId()).attachmentMap.size());
    }

    @Test
    public void aWifiOnlyUploadPausedOnMobileDataResumesOnWifi() throws Exception {
        // The preference is stored as the string "true".
        com.belmebex.android.utils.Utils.saveSharedPreference("wifi_only", "true", nav);
        network(android.net.ConnectivityManager.TYPE_MOBILE);
        CameraRecorderV3 recorder = record();
        WalkaroundData walkaround = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).getAll().get(0);
        com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility sdk = new com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility(
                com.belmebex.android.utils.AWSUtils.Companion.getS3Client(), nav);
        // Every transfer, video and photo, must reach PAUSED on mobile data, not just stay
        // pending.
        until("paused on mobile data", () -> walkaround.uuidToAwsID.stream().allMatch(u ->
                com.amazonaws.mobileconnectors.s3.transferutility.TransferState.PAUSED.equals(sdk.getTransferById(u.getObserverID()).getState())));
        String videoKey = "harbor-point/inspection/" + walkaround.getOfflineInspectionID() + "/" + recorder.videoFile.getName();
        // Nothing may reach S3 while paused.
        assertEquals(null, S3Api.object("dealerhub-media-dev", videoKey));

        network(android.net.ConnectivityManager.TYPE_WIFI);
        // Switching to Wi-Fi and broadcasting should resume the paused video and put it in S3.
        nav.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        until("video in S3", () -> S3Api.object("dealerhub-media-dev", videoKey) != null);
    }

    /** A technician walkaround of today for Jordan Reyes, with one hotspot, as the server keeps it. */
    static String savedWalkaround(String status) {
        // This associate UUID is the one the multi-user test expects as the only user listed.
        return savedWalkaround(status, "e2b9c6a1-5d3f-4a8e-9f07-1b4c7d2e6a04");
    }

    /** The same, recorded by the given dealer associate. */
    static String savedWalkaround(String status, String dealerAssociateUUID) {
        // Check-in time is now, so the record falls within today for the calendar and today's
        // lists.
        String now = com.belmebex.android.utils.DateUtils.getISODate(new java.util.Date());
        // A random inspection UUID keeps seeded records apart; callers use the return value to
        // find their record.
        String uuid = java.util.UUID.randomUUID().toString();
        // Built by string concatenation; every value is a fixed literal, a UUID or an ISO date, so
        // nothing needs JSON escaping. The status argument sets inspectionMessageStatus, which
        // decides the list the record shows in.
        Backend.add("walkarounds", "{\"inspectionUUID\":\"" + uuid + "\",\"walkaroundType\":\"CUSTOMER\",\"dealerUUID\":\"" + DEALER
                + "\",\"dealerAssociateUUID\":\"" + dealerAssociateUUID + "\",\"dealerDepartmentUUID\":\"a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702\""
                + ",\"customerUUID\":\"b7a4e1c9-3d2f-4f6b-8a15-9c0e2d4b7f05\",\"customerFname\":\"Jordan\",\"customerLname\":\"Reyes\",\"checkInDateTime\":\"" + now
                + "\",\"checkInVideoUrl\":\"https://s3.amazonaws.com/belmebex-media01/inspection/x/v.mp4\",\"inspectionCategory\":\"TECHNICIAN\""
                + ",\"inspectionMessageStatus\":\"" + status + "\",\"hotspots\":{\"h1\":{\"type\":\"Dent\",\"fileUrl\":\"https://s3.amazonaws.com/belmebex-media01/inspection/x/h1.jpg\"}}}");
        return uuid;
    }

    @Test
    public void multiUserPicksTheDealerAndTheInspectingUser() {
        // The dealer lets several users record on this device.
        io.objectbox.Box<com.belmebex.android.dbModels.multiDealerModels.DealerLiteMobileDb> dealers =
                MyApplication.getInstance().getBoxStore().boxFor(com.belmebex.android.dbModels.multiDealerModels.DealerLiteMobileDb.class);
        // The signed-in user's first stored dealer gets the option.
        com.belmebex.android.dbModels.multiDealerModels.DealerLiteMobileDb dealer = dealers.getAll().get(0);
        com.belmebex.android.dbModels.multiDealerModels.DealerSetupOptionLiteMobileDb multiUser = new com.belmebex.android.dbModels.multiDealerModels.DealerSetupOptionLiteMobileDb();
        // The option is stored as key and string value, as the screen reads dealer setup options.
        multiUser.optionKey = "video_walkaround.multiuser.enabled";
        multiUser.optionValue = "true";
        dealer.dealerSetupOptions.add(multiUser);
        // Putting the dealer back saves the new option before the multi-user screen opens.
        dealers.put(dealer);
        Activity pick = Robolectric.buildActivity(MultiUserWalkaround.class, new Intent(nav, MultiUserWalkaround.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView users = pick.findViewById(R.id.multiUserList);
        // The user list arrives asynchronously; exactly one user is expected.
        until("walkaround users", () -> users.getAdapter() != null && users.getAdapter().getItemCount() == 1);
        // Without a measure and layout RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        users.measure(1000, 2000);
        users.layout(0, 0, 1000, 2000);
        users.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.multiUserName).performClick();
        // A second layout applies the selection the click made before Next reads it.
        users.layout(0, 0, 1000, 2000);
        pick.findViewById(R.id.nextBtn).performClick();
        // Next returns RESULT_OK with the dealer, the chosen user and the walkaround type as
        // extras.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals(DEALER, result.getStringExtra("dealerUuid"));
        assertEquals("e2b9c6a1-5d3f-4a8e-9f07-1b4c7d2e6a04", result.getStringExtra("inspectionByUuid"));
        assertEquals("Customer WalkAround", result.getStringExtra("multiUserInspectionType"));
    }

    @Test
    public void pastInspectionsListTodaysReportAndCancelItsMessage() {
        // READY_TO_SEND puts the record in the sent-to-customer list read below.
        String uuid = savedWalkaround("READY_TO_SEND");
        PastInspectionsV4 past = Robolectric.buildActivity(PastInspectionsV4.class,
                new Intent(nav, PastInspectionsV4.class).putExtra("dealerUUID", DEALER)).setup().get();
        android.widget.ListView stc = past.findViewById(R.id.stcListView);
        until("sent to customer", () -> stc.getAdapter() != null && stc.getAdapter().getCount() == 1);
        android.view.View row = stc.getAdapter().getView(0, null, stc);
        row.findViewById(R.id.cancelMsgBtn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until("cancelled", () -> "CANCELLED".equals(Backend.records("walkarounds").get(0).get("inspectionMessageStatus")));
        // Still one record, the seeded one, now with CANCELLED status.
        assertEquals(uuid, Backend.records("walkarounds").get(0).get("inspectionUUID"));
    }

    @Test
    public void singleDealerPastInspectionsListTheWalkarounds() {
        // Recorded by the single-dealer user, whose list shows only the user's own inspections.
        savedWalkaround("SENT", "7d4e1b8c-2a9f-4e36-b5c1-9f0a3d6e2b13");
        // Clears the multi-dealer session so the single-dealer sign-in starts without it.
        MyApplication.getInstance().setSession(null);
        NavBarActivity sd = SignIn.signInSingleDealer();
        ExpandableListView drawer = sd.findViewById(R.id.expandableListView);
        // Same search as openWalkaround, but for the walkaround group, which is clicked directly
        // instead of expanded.
        int group = -1;
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
            if (((MenuModel) drawer.getExpandableListAdapter().getGroup(i)).menuName.equals(sd.getString(R.string.nav_walkaround))) group = i;
        }
        // Flat position equals the group index only when no group above it is expanded.
        drawer.performItemClick(null, group, 0);
        sd.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Fragment shown = sd.getFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue("walkaround screen: " + shown, shown instanceof com.belmebex.android.VehicleInspection);
        // This button opens the past inspections screen, as the next assertion checks.
        shown.getView().findViewById(R.id.pendingInspectionsBtn).performClick();
        Intent open = shadowOf(sd).getNextStartedActivity();
        assertEquals(com.belmebex.android.vehicle.walkaround.PastInspections.class.getName(), open.getComponent().getClassName());
        Activity past = Robolectric.buildActivity(com.belmebex.android.vehicle.walkaround.PastInspections.class, open).setup().get();
        android.widget.ListView tech = past.findViewById(R.id.pasttechInspectionsListView);
        until("technician inspections", () -> tech.getAdapter() != null && tech.getAdapter().getCount() == 1);
        // The list hands a row back to the adapter to draw again.
        android.view.View row = tech.getAdapter().getView(0, tech.getAdapter().getView(0, null, tech), tech);
        // The customer name shows first and last name joined by a space.
        assertEquals("Jordan Reyes", ((android.widget.TextView) row.findViewById(R.id.customerName)).getText().toString());
        // Tapping a technician inspection opens the hotspot viewer.
        row.performClick();
        Intent viewer = shadowOf(past).getNextStartedActivity();
        assertEquals(com.belmebex.android.vehicle.walkaround.HotspotViewer.class.getName(), viewer.getComponent().getClassName());
    }

    @Test
    public void sendReportOpensTheConversationWithTheReportsShortLink() throws Exception {
        // The UUID is kept to check the redirect target below.
        String uuid = savedWalkaround("READY_TO_SEND");
        PastInspectionsV4 past = Robolectric.buildActivity(PastInspectionsV4.class,
                new Intent(nav, PastInspectionsV4.class).putExtra("dealerUUID", DEALER)).setup().get();
        android.widget.ListView stc = past.findViewById(R.id.stcListView);
        until("sent to customer", () -> stc.getAdapter() != null && stc.getAdapter().getCount() == 1);
        stc.getAdapter().getView(0, null, stc).findViewById(R.id.sendReport).performClick();
        // A one-slot array lets the lambda store the intent it found, since a lambda can't assign
        // a local variable.
        Intent[] started = new Intent[1];
        // Each call takes one started intent off the queue; ones for other activities are dropped
        // until the conversation screen appears.
        until("the conversation", () -> (started[0] = shadowOf(past).getNextStartedActivity()) != null && started[0].getComponent() != null
                && com.belmebex.android.MessageViewActivity.class.getName().equals(started[0].getComponent().getClassName()));
        Intent conversation = started[0];
        String link = conversation.getStringExtra("custShortUrl");
        Activity shown = Robolectric.buildActivity(com.belmebex.android.MessageViewActivity.class, conversation).setup().get();
        // The message body prefilled for the customer must contain the short link.
        String text = ((android.widget.TextView) shown.findViewById(R.id.sendMessageBodyCustomer)).getText().toString();
        assertTrue(text, text.contains(link));
        // The short link leads to this walkaround's customer report.
        java.net.HttpURLConnection open = (java.net.HttpURLConnection) new java.net.URL(link).openConnection();
        // Redirects are not followed, so the Location header shows where the short link points;
        // getHeaderField makes the request.
        open.setInstanceFollowRedirects(false);
        String report = open.getHeaderField("Location");
        // The target must name this inspection and must not have source=internal, making it the
        // customer's report link.
        assertTrue(report, report.contains("inspection_uuid=" + uuid) && !report.contains("source=internal"));
    }

    @Test
    public void pastInspectionsOpenedWithoutADealerSendTheReportForTheInspectionsDealer() {
        savedWalkaround("READY_TO_SEND");
        // No dealerUUID extra here: the screen has to find the dealer from the inspection itself.
        PastInspectionsV4 past = Robolectric.buildActivity(PastInspectionsV4.class, new Intent(nav, PastInspectionsV4.class)).setup().get();
        android.widget.ListView stc = past.findViewById(R.id.stcListView);
        until("sent to customer", () -> stc.getAdapter() != null && stc.getAdapter().getCount() == 1);
        stc.getAdapter().getView(0, null, stc).findViewById(R.id.sendReport).performClick();
        // Polls the started intents until one carries a short link, showing the report could still
        // be sent.
        until("the conversation", () -> { Intent next = shadowOf(past).getNextStartedActivity();
            return next != null && next.getStringExtra("custShortUrl") != null; });
    }

    @Test
    public void calendarListsTheWalkaroundsOfTheDay() {
        savedWalkaround("SENT");
        // intentType is passed as the calendar expects it; dealerUUID limits the list to this
        // dealer.
        PastInspectionsCalendarV4 calendar = Robolectric.buildActivity(PastInspectionsCalendarV4.class, new Intent(nav, PastInspectionsCalendarV4.class)
                .putExtra("intentType", "pti").putExtra("dealerUUID", DEALER)).setup().get();
        android.widget.ListView list = calendar.findViewById(R.id.inspectionsListView);
        // SENT records also show here, as long as the check-in date is today.
        until("technician inspections of today", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        android.view.View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.pastWalkaroundParentV4).performClick();
        Intent viewer = shadowOf(calendar).getNextStartedActivity();
        assertEquals(com.belmebex.android.vehicle.walkaround.HotspotViewer.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets two entries for a record seeded with one hotspot.
        List<?> hotspots = (List<?>) viewer.getSerializableExtra("hotSpotData");
        assertEquals(2, hotspots.size());
        Activity shown = Robolectric.buildActivity(com.belmebex.android.vehicle.walkaround.HotspotViewer.class, viewer).setup().get();
        // The viewer keeps running, so it accepted the extras it was given.
        assertFalse(shown.isFinishing());
    }

    @Test
    public void pendingUploadOpensItsTracker() throws Exception {
        // The video is placed in the recorder's output directory and named after the offline
        // inspection ID, like a recorded one.
        File video = new File(CameraXRecorder.Companion.getOutputDirectory(nav), "offlineInspection_t.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[1024]);
        }
        WalkaroundData record = new WalkaroundData();
        record.setOfflineInspectionID("offlineInspection_t");
        record.setDealerUUID(DEALER);
        record.setCheckInDateTime(com.belmebex.android.utils.DateUtils.getISODate(new java.util.Date()));
        // Builds the metadata directly, so no recording is needed to get a queued walkaround.
        CameraRecorderV3.InspectionMedia media = CameraRecorderV3.newMetadata("Customer Vehicle", "Unassigned Customer");
        media.metaData.setVideoUrl(video.getAbsolutePath());
        media.metaData.setAwsVideoUrl("inspection/offlineInspection_t/" + video.getName());
        // The local file map is keyed by the offline inspection ID and points at the video on
        // disk.
        media.localFileURl.put("offlineInspection_t", video.getAbsolutePath());
        // Queueing stores the record, which gives it the ID the tracker intent is checked against.
        CameraRecorderV3.queueInspection(record, media, "belmebex-media01", DEALER);
        Activity pending = Robolectric.buildActivity(PendingInspectionsListV4.class,
                new Intent(nav, PendingInspectionsListV4.class).putExtra("dealerUUID", DEALER)).setup().get();
        android.widget.ListView list = pending.findViewById(R.id.penCustList);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent tracker = shadowOf(pending).getNextStartedActivity();
        assertEquals(InspectionUploadTrackerV3.class.getName(), tracker.getComponent().getClassName());
        assertEquals(record.getId(), tracker.getLongExtra("walkAroundDataId", -1));
        Activity trackerScreen = Robolectric.buildActivity(InspectionUploadTrackerV3.class, tracker).setup().get();
        android.widget.ListView items = trackerScreen.findViewById(R.id.uploadItemList);
        // One item, the video, since no hotspot was added.
        assertEquals(1, items.getAdapter().getCount());
    }

    @Test
    public void pendingListV3OpensTheTappedRowAfterAnotherUploadFinished() throws Exception {
        // With no network the uploads wait.
        network(null);
        WalkaroundData[] records = new WalkaroundData[2];
        // Queues two walkarounds, 0 then 1, each with its own 1024-byte video and customer label.
        for (int i = 0; i < 2; i++) {
            File video = new File(CameraXRecorder.Companion.getOutputDirectory(nav), "offlineInspection_" + i + ".mp4");
            try (FileOutputStream out = new FileOutputStream(video)) {
                out.write(new byte[1024]);
            }
            records[i] = new WalkaroundData();
            records[i].setOfflineInspectionID("offlineInspection_" + i);
            records[i].setDealerUUID(DEALER);
            CameraRecorderV3.InspectionMedia media = CameraRecorderV3.newMetadata("Customer Vehicle", "Customer " + i);
            media.metaData.setVideoUrl(video.getAbsolutePath());
            media.metaData.setAwsVideoUrl("inspection/offlineInspection_" + i + "/" + video.getName());
            media.localFileURl.put("offlineInspection_" + i, video.getAbsolutePath());
            CameraRecorderV3.queueInspection(records[i], media, "belmebex-media01", DEALER);
        }
        // As PastInspectionsV3's pending button opens it; the newest inspection is the first row.
        Activity pending = Robolectric.buildActivity(PendingInspectionListV3.class,
                new Intent(nav, PendingInspectionListV3.class).putExtra("dealerUUID", DEALER)).setup().get();
        android.widget.ListView list = pending.findViewById(R.id.penCustList);
        // Both queued walkarounds are listed, newest first, so row 0 is records[1] and row 1 is
        // records[0].
        assertEquals(2, list.getAdapter().getCount());
        // The first row's upload finishes and its local data goes while the list is shown.
        MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).remove(records[1].getId());
        // After the removal the box holds only records[0], while the list still shows two rows;
        // tapping row 1 must still open its own record.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent tracker = shadowOf(pending).getNextStartedActivity();
        assertEquals(InspectionUploadTrackerV3.class.getName(), tracker.getComponent().getClassName());
        // The tracker gets records[0]'s ID, the row that was tapped.
        assertEquals(records[0].getId(), tracker.getLongExtra("walkAroundDataId", -1));
    }
}
