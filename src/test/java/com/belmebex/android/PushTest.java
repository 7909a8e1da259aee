/*
 * Tests the push messaging service under Robolectric. Each test signs in through SignIn.signIn,
 * builds MyFirebaseMessagingService and hands it a new token or a RemoteMessage, then checks the
 * result: backend records, posted notifications or started activities. The eventType entry in the
 * message's data map picks the path the service takes. Where the service's work finishes later,
 * the test idles the main looper in a loop bounded by a deadline. Where a notification matters,
 * the test reads the Intent inside its PendingIntent and launches the target activity with it to
 * check the screen it opens.
 */
package com.belmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belmebex.android.Payments.fragments.ThreeDSApprovalFragment;
import com.belmebex.android.activity.CustomNotificationActions;
import com.belmebex.android.activity.NotificationDataFetcher;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.firebaseServices.MyFirebaseMessagingService;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoSharedDataV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.pickupDropoff.v3.PdoTripDetailsV3;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;
import com.belmebex.backend.Backend;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

/** Push: the token is registered for the user and each message kind opens its screen. */
@RunWith(AppTestRunner.class)
public class PushTest {

    /**
     * Wraps a data map in a RemoteMessage from a fixed sender; the tests send only data payloads.
     */
    private static RemoteMessage message(Map<String, String> data) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build();
    }

    @Test
    public void newTokenIsRegisteredForTheSignedInUser() {
        SignIn.signIn();
        // The nanoTime suffix makes the token unique, so token records left by earlier tests
        // cannot satisfy the search below.
        String token = "token-" + System.nanoTime();
        // onNewToken is called directly on a created service; registering the token with the
        // backend completes later, so the loop below polls for it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken(token);
        // Polls for up to 10 seconds: each pass runs queued main-looper work, rereads the
        // deviceTokens records and keeps only those holding this token. If the deadline passes
        // with none left, get(0) below throws and the test fails.
        long end = System.currentTimeMillis() + 10000;
        List<Map<String, Object>> found;
        do {
            ShadowLooper.idleMainLooper();
            found = Backend.records("deviceTokens");
            found.removeIf(t -> !token.equals(t.get("deviceToken")));
        } while (found.isEmpty() && System.currentTimeMillis() < end);
        // The record must name the ANDROID platform and the fixed user uuid expected for the
        // account that SignIn.signIn uses.
        assertEquals("ANDROID", found.get(0).get("platform"));
        assertEquals("c8e1b7d4-2f6a-4e93-b1c5-7a9d0e3f8b03", found.get(0).get("userUuid"));
    }

    @Test
    public void debugLogsRequestSendsTheRecordedEvents() {
        SignIn.signIn();
        // Records a debug event whose inspection id is later searched for in the uploaded lines,
        // so the upload is shown to carry the recorded events.
        android.os.Bundle event = new android.os.Bundle();
        event.putString("inspection_id", "offlineInspection_d");
        com.belmebex.android.utils.DebugLogsFactory.prepareGrayLogDebugData(event, "inspection_video_upload");
        // A fetch_debug_logs message needs no data fields besides eventType.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message(Map.of("eventType", "fetch_debug_logs")));
        // Waits up to 10 seconds for the first debugLogs record, idling the main looper on each
        // pass.
        long end = System.currentTimeMillis() + 10000;
        while (Backend.records("debugLogs").isEmpty() && System.currentTimeMillis() < end) ShadowLooper.idleMainLooper();
        Map<String, Object> log = Backend.records("debugLogs").get(0);
        assertEquals("android", log.get("module"));
        // The assertion message is the uploaded lines themselves, so a failure shows what was
        // sent.
        assertTrue(String.valueOf(log.get("lines")), String.valueOf(log.get("lines")).contains("offlineInspection_d"));
    }

    @Test
    public void threeDSecureMessageNotifiesAndOpensTheApprovalTab() {
        SignIn.signIn();
        // The message carries the dealer, customer and approval request ids and an alert title.
        // The checks after it run without idling the looper, so the notification must be posted
        // within onMessageReceived.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message(Map.of(
                "eventType", "threeDSecure", "dealerId", "11", "customerId", "51",
                "threeDSecureApprovalRequestID", "req-7", "alertTitle", "Approve a payment")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification is expected, titled with the message's alertTitle.
        assertEquals(1, posted.size());
        assertEquals("Approve a payment", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent returns the Intent held by the notification's PendingIntent; the request
        // id must travel on it to the screen.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals("req-7", open.getStringExtra("threeDSecureApprovalRequestID"));
        // Launching NavBarActivity with that intent and flushing pending fragment transactions
        // makes the fragment it chose for the request visible in content_frame.
        NavBarActivity nav = Robolectric.buildActivity(NavBarActivity.class, open).setup().get();
        nav.getFragmentManager().executePendingTransactions();
        Fragment shown = nav.getFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(shown), shown instanceof ThreeDSApprovalFragment);
    }

    @Test
    public void forceUpdateMessageOpensTheUpdateScreenOnlyForANewerVersion() {
        SignIn.signIn();
        // The same service instance receives every message in this test.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // getNextStartedActivity removes the intent it returns, so this empty loop drains the
        // queue and the checks below see only what the messages start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the sign-in opened
        }
        // Version code 220 must start nothing, while 221 starts the update screen. So 220 counts
        // as not newer and 221 as newer.
        service.onMessageReceived(message(Map.of("eventType", "force_update", "belmeBexAppVersionCode", "220")));
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        service.onMessageReceived(message(Map.of("eventType", "force_update", "belmeBexAppVersionCode", "221")));
        Intent update = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomNotificationActions.class.getName(), update.getComponent().getClassName());
        // Setting up CustomNotificationActions with the update intent stores the requested version
        // code, 221, under force_update.
        Robolectric.buildActivity(CustomNotificationActions.class, update).setup();
        assertEquals("221", Utils.getSharedPreferenceValue("force_update", RuntimeEnvironment.getApplication()));
        // the next message to the same service goes its own way
        service.onMessageReceived(message(Map.of("eventType", "background_session_refresh")));
        // The refresh message starts an activity with forceRefresh set. The extra defaults to
        // false, so an intent without the flag fails the check.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBooleanExtra("forceRefresh", false));
    }

    @Test
    public void forceLogoutMessageOpensTheScreenWhoseButtonSignsOut() {
        SignIn.signIn();
        // Read before the logout, so the final check can look for this session in the backend.
        String mkid = GeneralUtils.Companion.getmkid();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens the sign-in opened
        }
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message(Map.of("eventType", "force_logout")));
        Intent logout = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomNotificationActions.class.getName(), logout.getComponent().getClassName());
        CustomNotificationActions screen = Robolectric.buildActivity(CustomNotificationActions.class, logout).setup().get();
        TextView title = screen.findViewById(R.id.customNotification_title);
        assertEquals(screen.getString(R.string.logout_title), title.getText().toString());
        // The button is found by position: the last child of the view group that holds
        // alertMessage. Its text is checked so that a wrong view fails here.
        ViewGroup content = (ViewGroup) screen.findViewById(R.id.alertMessage).getParent();
        Button button = (Button) content.getChildAt(content.getChildCount() - 1);
        assertEquals(screen.getString(R.string.ok), button.getText().toString());
        // The click must open WebLogin and end the session on the backend.
        button.performClick();
        assertEquals(WebLogin.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Polls for up to 10 seconds until no sessions record carries the saved mkid; the
        // assertion after the loop fails if one still does.
        long end = System.currentTimeMillis() + 10000;
        while (Backend.records("sessions").stream().anyMatch(s -> mkid.equals(s.get("mkid"))) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(Backend.records("sessions").stream().noneMatch(s -> mkid.equals(s.get("mkid"))));
    }

    @Test
    public void tripMessageOpensTheTripThroughTheFetcher() {
        SignIn.signIn();
        // A unique trip id keeps this trip apart from trips added by other tests.
        String trip = "trip-" + System.nanoTime();
        // The trip must exist in the backend before the message arrives. The details intent's
        // dealerUUID is checked against this record, because the message itself carries only
        // dealerId 11.
        Backend.add("pdoTrips", "{\"eventUUID\":\"" + trip + "\",\"version\":1,\"tripStatus\":\"SCHEDULED\","
                + "\"dealerUUID\":\"6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01\",\"subTrips\":[]}");
        // The message's eventUuid field comes back on the notification intent as the eventUUID
        // extra.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message(Map.of(
                "eventType", "PICKUP_DROPOFF", "eventUuid", trip, "dealerId", "11", "title", "Trip assigned")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(trip, open.getStringExtra("eventUUID"));
        // The fetcher loads the trip, starts PdoTripDetailsV3 and finishes itself; awaitNext idles
        // until that start appears.
        NotificationDataFetcher fetcher = Robolectric.buildActivity(NotificationDataFetcher.class, open).setup().get();
        Intent details = SignIn.awaitNext(fetcher, PdoTripDetailsV3.class);
        assertEquals("6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01", details.getStringExtra("dealerUUID"));
        assertTrue(fetcher.isFinishing());
        // A second trip's notification opens that trip.
        String second = "trip-" + System.nanoTime();
        // A later trip gets a notification whose intent carries its own id. anyMatch is used
        // because the first notification may still be posted.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message(Map.of(
                "eventType", "PICKUP_DROPOFF", "eventUuid", second, "dealerId", "11", "title", "Trip assigned")));
        assertTrue(shadowOf(manager).getAllNotifications().stream()
                .anyMatch(n -> second.equals(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("eventUUID"))));
    }

    @Test
    public void tripMessageDuringATripInProgressOpensTheNewTrip() {
        SignIn.signIn();
        // Stores a trip as the in-progress one in the local ObjectBox store before the message
        // arrives.
        PdoSharedDataV3 saved = new PdoSharedDataV3();
        PickupDeliveryTripEvent inProgress = new PickupDeliveryTripEvent();
        inProgress.setEventUUID("trip-in-progress");
        saved.setPickupDeliveryTripEvent(inProgress);
        MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataV3Db.class).put(PdoObjectBoxConverterV3.convertpdoSharedData(saved));
        String trip = "trip-" + System.nanoTime();
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message(Map.of(
                "eventType", "PICKUP_DROPOFF", "eventUuid", trip, "dealerId", "11", "title", "Trip assigned")));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification must open the trip named in the message, not the in-progress trip
        // stored above.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(trip, shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("eventUUID"));
    }
}
