/*
 * Receives push messages and token updates, then routes each data message by its eventType value
 * to a posted notification, an activity launch or a debug-log fetch. onMessageReceived resets the
 * per-message flags, injects dependencies, and then stores title, dataPayload and pendingIntent in
 * instance fields. fireNotification and getNotificationBuilder read those fields, so a branch must
 * set them before it posts. On API 26 and above, createChannels runs before each post. A new token
 * is saved to preferences and then registered through either the cookie path or the session path,
 * depending on whether multi-dealer mode is active.
 */
package com.belmebex.android.firebaseServices;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.activity.CustomNotificationActions;
import com.belmebex.android.activity.NotificationDataFetcher;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Payload keys: ALERT_TITLE and PDOTITLE give the notification title on the message and pickup
     * paths, and SUBTITLE and ALERT_BODY give the two inbox-style lines.
     */
    private final String ALERT_TITLE = "alertTitle";
    private final String PDOTITLE = "title";
    private final String SUBTITLE = "subtitle";
    private final String ALERT_BODY = "alertBody";
    /**
     * Together with pendingIntent and title, this holds the state of the message being handled;
     * each posting branch builds them just before fireNotification reads them.
     */
    private Intent intent;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The same id is used to create the channel and to build each notification, so the two must
     * stay equal.
     */
    public static final String incomingNotificationsChannelID =
            "com.belmebex.android.notifications";
    public static final String incomingNotificationsChannelName = "Notifications";
    private String title;
    /**
     * Replaced by each data message and kept afterwards; getNotificationBuilder reads it, so
     * building only works after a data message has arrived.
     */
    private Map<String,String> dataPayload;
    /**
     * At most one of these is set per message, chosen by a case-insensitive match on eventType.
     */
    private boolean isPdNotification;
    private boolean isForceLogout = false;
    private boolean isForceUpdate = false;
    private boolean isBackgroundSessionRefresh = false;
    private boolean fetchDebugLogs = false;
    private boolean isThreeDSNotification = false;
    /**
     * Null until inject runs; sendRegistrationToServerV3 checks for null before using it.
     */
    @Inject
    DealerInterface dealerInterface;

    /**
     * Called if the FCM registration token is updated. Note that this is called when the
     * FCM registration token is initially generated so this is where you would
     * retrieve the token.
     */
    @Override
    public void onNewToken(String token) {
        // A null or empty token is ignored, so nothing is saved or sent.
        if (token != null && !token.isEmpty()) {
            // Injection is done here too because this callback can run before any message arrives,
            // and the V3 path needs dealerInterface.
            MyApplication.get(this).getAppComponent().inject(this);
            // The token is stored even when the registration below is skipped for lack of a
            // session or mkid.
            Utils.saveSharedPreference(getString(R.string.token), token, this);
            if (PickupDeliveryV3Utils.isMultiDealerActive()) {
                sendRegistrationToServerV3(token);
            } else {
                sendRegistrationToServer(token);
            }
        }
    }

    /**
     * Registers only when a session id is stored; otherwise the token stays only in preferences.
     */
    private void sendRegistrationToServer(String token) {
        String session_id = Utils.getSharedPreferenceValue(getString(R.string.session_id), this);
        if (session_id != null && !session_id.isEmpty()) {
            String baseUrl = "https://app.dealer-messaging.example/";
            Utils.saveFirebaseToken(token, session_id, baseUrl);
        }
    }


    /**
     * Returns without doing anything when dealerInterface is not injected or no mkid is known.
     */
    private void sendRegistrationToServerV3(String token) {
        if (dealerInterface != null && GeneralUtils.Companion.getmkid() != null && !GeneralUtils.Companion.getmkid().isEmpty()) {

            // For example, an mkid of abc is sent as the cookie "mkid=abc".
            String cookie = "mkid="+GeneralUtils.Companion.getmkid();
            // The call is asynchronous; a response is ignored and a failure is only logged, so
            // nothing retries.
            dealerInterface.registerFirebaseToken(cookie,token, "ANDROID", "com.belmebex.android").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) { }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Timber.i(t);
                }
            });
        }

    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The flags belong to one message; this instance may handle several.
        isPdNotification = isForceLogout = isForceUpdate = isBackgroundSessionRefresh = fetchDebugLogs = isThreeDSNotification = false;

        // Injection runs on every message, because this callback may be the first to use the
        // injected fields.
        MyApplication.get(this).getAppComponent().inject(this);

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Only an explicit "false" suppresses handling, and a missing value lets messages through.
        // Because this check comes before the payload is read, it also blocks force logout, force
        // update and the other control events.
        if("false".equalsIgnoreCase(Utils.getSharedPreferenceValue("enable_notifications",this)))
            return;

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            dataPayload = remoteMessage.getData();
            // An eventType that is present but unknown sets no flag, and because it is not null it
            // also misses the final branch, so the message is dropped.
            if(dataPayload.get("eventType")!=null) {
                if (dataPayload.get("eventType").equalsIgnoreCase("PICKUP_DROPOFF")) {
                    isPdNotification = true;
                } else if(dataPayload.get("eventType").equalsIgnoreCase("force_logout")) {
                    isForceLogout = true;
                } else if(dataPayload.get("eventType").equalsIgnoreCase("force_update")) {
                    isForceUpdate = true;
                } else if(dataPayload.get("eventType").equalsIgnoreCase("background_session_refresh")) {
                    isBackgroundSessionRefresh = true;
                }else if(dataPayload.get("eventType").equalsIgnoreCase("fetch_debug_logs")) {
                    fetchDebugLogs = true;
                }
                else if(dataPayload.get("eventType").equalsIgnoreCase("threeDSecure")) {
                    isThreeDSNotification = true;
                }
            }
            if (isPdNotification) {
                String evenUUID = String.valueOf(dataPayload.get("eventUuid"));
                // If dealerId is missing or not numeric, Long.valueOf throws and handling of this
                // message ends.
                Long dealerID = Long.valueOf(dataPayload.get("dealerId"));
                title = dataPayload.get(PDOTITLE);
                if (title == null) {
                    title = "New Message";
                }
                // Each stored record is converted, so pdoSharedDataV3 ends up as the last record's
                // result, or null when the box is empty.
                List<PdoSharedDataV3Db> pdoSharedDataV3DbList = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class).getAll();
                Object pdoSharedDataV3 = null;
                for (PdoSharedDataV3Db pdoSharedDataV3Temp : pdoSharedDataV3DbList) {
                    pdoSharedDataV3 = PdoObjectBoxConverterV3.reverseConvertpdoSharedDataV3(pdoSharedDataV3Temp);
                }
                // Both outcomes build the same fetcher intent with user type "multiDealer" and
                // then post.
                if (pdoSharedDataV3 == null) {
                    // This must run before fireNotification, because it sets the pendingIntent
                    // that the notification uses on tap.
                    prepareNotificationFetcher(evenUUID, dealerID, "multiDealer");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createChannels();
                    }
                    fireNotification();
                } else {
                    prepareNotificationFetcher(evenUUID, dealerID, "multiDealer");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createChannels();
                    }
                    fireNotification();
                }
            } else {
                if (isForceUpdate) {
                    try {
                        // A missing version code defaults to "1", which never exceeds 220, so no
                        // update screen is shown; a non-numeric value throws and is only logged.
                        String latestAppVersionCode = dataPayload.get("belmeBexAppVersionCode") != null ? dataPayload.get("belmeBexAppVersionCode") : "1";
                        int latestAppVersionCodeInt = Integer.parseInt(latestAppVersionCode);
                        // Installed version code
                        if (220 < latestAppVersionCodeInt) {
                            Intent intent = new Intent(this, CustomNotificationActions.class);
                            intent.putExtra("forceUpdate", true);
                            intent.putExtra("latestVersion", latestAppVersionCodeInt);
                            // NEW_TASK is required to start an activity from a service context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    } catch (Exception e){
                        Timber.i(e);
                    }
                } else if(isForceLogout) {
                    // Logout is launched only when a session exists; otherwise the exception is
                    // printed and nothing opens.
                    Object session = null;
                    try {
                        session = MyApplication.getInstance().getSession();
                    } catch (NoSessionFoundException e) {
                        e.printStackTrace();
                    }
                    if(session != null) {
                        Intent intent = new Intent(this, CustomNotificationActions.class);
                        intent.putExtra("forceLogout", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else if(isBackgroundSessionRefresh) {
                    // Unlike force logout, this is launched without checking for a session.
                    Intent intent = new Intent(this, CustomNotificationActions.class);
                    intent.putExtra("forceRefresh", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else if(fetchDebugLogs) {
                    DebugLogsFactory.getDebugLogs();
                    fetchDebugLogs = false;
                }
                else if(isThreeDSNotification) {

                    isThreeDSNotification = false;
                    Timber.i("opening 3ds filter");
                    // Missing fields become empty strings, so the extras below are never null.
                    String dealerId = dataPayload.get("dealerId") != null ? dataPayload.get("dealerId") : "";
                    String customerId = dataPayload.get("customerId") != null ? dataPayload.get("customerId") : "";
                    String threeDSecureApprovalRequestID = dataPayload.get("threeDSecureApprovalRequestID") != null ? dataPayload.get("threeDSecureApprovalRequestID") : "";
                    intent = new Intent(this, NavBarActivity.class);
                    intent.putExtra("openPayments3DSApproval", true);
                    intent.putExtra("dealerId", dealerId);
                    intent.putExtra("customerId", customerId);
                    intent.putExtra("threeDSecureApprovalRequestID", threeDSecureApprovalRequestID);

                    // The back stack is NavBarActivity's declared parents followed by the target
                    // intent, so Back returns through that hierarchy.
                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(NavBarActivity.class);
                    stackBuilder.addNextIntent(intent);

                    // A random four-digit request code keeps this PendingIntent apart from earlier
                    // ones that have the same target; for example, "0427" parses to 427.
                    int requestCode = Integer.parseInt(GeneralUtils.Companion.generateRandomNumeric(4));

                    pendingIntent = stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_IMMUTABLE);
                    // Falls back to "New Message" when the payload has no alertTitle.
                    title = dataPayload.get(ALERT_TITLE) != null ? dataPayload.get(ALERT_TITLE) : "New Message";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createChannels();
                    }
                    fireNotification();

                }
                else if(null == dataPayload.get("eventType")) {
                    // customerId, dealerId and departmentID must all be present and numeric;
                    // otherwise Long.valueOf throws and no notification is posted.
                    Long customerID = Long.valueOf(dataPayload.get("customerId"));
                    Long dealerID = Long.valueOf(dataPayload.get("dealerId"));
                    Long dept = Long.valueOf(dataPayload.get("departmentID"));
                    String baseUrl = "https://app.dealer-messaging.example/viewapi/";
                    ThreadViewData threadViewData = Utils.getThreadMetaData(customerID, dept, dealerID, baseUrl);
                    // Only a NullPointerException from analytics is caught, so that failure does
                    // not stop the notification from being posted.
                    try {
                        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                        Bundle analyticsBundle = AnalyticsHelper.getInstance().getBundle();
                        analyticsBundle.putLong("customer_id", customerID);
                        mFirebaseAnalytics.logEvent("notification_received", analyticsBundle);
                    } catch (NullPointerException e) {
                        Timber.e(e);
                    }
                    PickupDeliveryV3Utils.getDAFromDealerID(dealerID.toString());
                    intent = new Intent(this, MessageViewActivityV2.class);
                    intent.putExtra("threadViewData", threadViewData);
                    // The extra carries the dealer id as a Long.
                    intent.putExtra("fromNotification", dealerID);

                    TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                    stackBuilder.addParentStack(MessageViewActivityV2.class);
                    stackBuilder.addNextIntent(intent);

                    pendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(GeneralUtils.Companion.generateRandomNumeric(4)), PendingIntent.FLAG_IMMUTABLE);
                    title = dataPayload.get(ALERT_TITLE) != null ? dataPayload.get(ALERT_TITLE) : "New Message";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createChannels();
                    }
                    fireNotification();
                }
            }
        }
    }
    /**
     * Sets intent and pendingIntent for the pickup path: a tap opens NotificationDataFetcher with
     * the event id, dealer id and user type, on top of MessageViewActivityV2's parent stack.
     * dealerID must not be null, because toString is called on it.
     */
    public void prepareNotificationFetcher(String evenUUID, Long dealerID, String userType) {
        intent = new Intent(this, NotificationDataFetcher.class);
        intent.putExtra("eventUUID", evenUUID);
        intent.putExtra("dealerID", dealerID);
        intent.putExtra("userType", userType);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        PickupDeliveryV3Utils.getDAFromDealerID(dealerID.toString());
        stackBuilder.addParentStack(MessageViewActivityV2.class);
        stackBuilder.addNextIntent(intent);
        pendingIntent = stackBuilder.getPendingIntent(Integer.parseInt(GeneralUtils.Companion.generateRandomNumeric(4)), PendingIntent.FLAG_IMMUTABLE);
    }
    @TargetApi(Build.VERSION_CODES.O)
    public void createChannels()
    {
        // Creating a channel with an existing id does not duplicate it, so calling this before
        // every post is allowed; VISIBILITY_PRIVATE hides the content on a secure lock screen.
        NotificationChannel notificationsChannel = new NotificationChannel(incomingNotificationsChannelID, incomingNotificationsChannelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationsChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getNotificationManager().createNotificationChannel(notificationsChannel);
    }
    /**
     * Fetched once and then cached in the field.
     */
    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public void fireNotification() {
        NotificationCompat.Builder notificationBuilder = getNotificationBuilder();

        // The id is seconds since the epoch modulo Integer.MAX_VALUE; for example,
        // 1,700,000,000,500 ms gives 1,700,000,000, which fits in an int unchanged. Two posts
        // within the same second share an id, so the later one replaces the earlier.
        getNotificationManager().notify((int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE), notificationBuilder.build());
    }

    /**
     * Reads dataPayload, title and pendingIntent, so all three must be set for the current message
     * before this is called.
     */
    public NotificationCompat.Builder getNotificationBuilder() {
        // With no subtitle, the first line and the content text are empty. Otherwise the bold span
        // covers the whole subtitle; for example, a length of 5 covers indices 0 to 5.
        Spannable sb = new SpannableString("");
        if(dataPayload.get(SUBTITLE) != null) {
            sb = new SpannableString(dataPayload.get(SUBTITLE));
            sb.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, dataPayload.get(SUBTITLE).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), incomingNotificationsChannelID)
                .setStyle(new NotificationCompat.InboxStyle()
                        .addLine(sb)
                        .addLine(dataPayload.get(ALERT_BODY)))
                .setSmallIcon(R.drawable.transparent_notification_icon)
                .setContentTitle(title)
                .setContentText(sb)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setGroup(GeneralUtils.Companion.generateRandomNumeric(3))
                .setAutoCancel(true);

        return notificationBuilder;
    }

}
