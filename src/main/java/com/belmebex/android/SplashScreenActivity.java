/*
 * Decides where the app goes at launch. It first handles force-logout and force-update notices,
 * then restores or refreshes the login and opens the main navigation screen, a pickup/delivery
 * trip screen, the password-change screen or the web login. onCreate calls
 * checkCustomNotificationEvents first, and only when that launched nothing does it read the stored
 * session and the first stored MK record. With no network it continues offline. With an empty MK
 * id it refreshes the session by its id; otherwise it chains getMKSession and then
 * getMobileSession, storing both results in ObjectBox before building the Session that
 * pickIntentV3 routes with.
 */
package com.belmebex.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belmebex.android.activity.CustomNotificationActions;
import com.belmebex.android.activity.ForcePasswordChange;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.MobileSessionDb;
import com.belmebex.android.dbModels.multiDealerModels.MultiUserDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTOResponseDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.PickUpDropOffEvent;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.multiDealerModels.MKSessionFetchRequest;
import com.belmebex.android.model.multiDealerModels.MobileSession;
import com.belmebex.android.model.multiDealerModels.SessionExtendedDTOResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoSharedDataV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.pickupDropoff.v3.PdoMapViewV3;
import com.belmebex.android.pickupDropoff.v3.PdoTripDetailsV3;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.MultiUserUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionConvertor;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor;
import com.belmebex.android.utils.objectBoxConvertors.MultiDealerConvertors;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.objectbox.Box;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.net.ssl.SSLException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Launch screen whose work is done in onCreate and in the network callbacks it queues; each
 * outcome ends by starting another activity.
 */
public class SplashScreenActivity extends BaseBelmeBexActivity {
    /**
     * Null until the inject call in onCreate fills it, so nothing here may use an injected field
     * before that call.
     */
    @Inject
    BelmeBexRestService belmeBexRestService;

    @Inject
    DealerInterface dealerInterface;
    private ImageView dcMkLogo;

    private RelativeLayout splashLoadingMsg;

    /**
     * Set only when a login request fails for a reason other than a network error; openLogin then
     * passes the stored username on to the login screen.
     */
    private boolean loginFailed = false;

    /**
     * Set by checkCustomNotificationEvents when it has already started CustomNotificationActions
     * and called finish(); onCreate then skips the whole login flow.
     */
    private boolean customNotification=false;

    private PickUpDropOffEvent pdoEvent;

    /**
     * Filled by the fetchEventV3 callback in pickIntentV3 and read by openTripDetailsV3, which
     * must only run after it is set.
     */
    private PickupDeliveryTripEvent pdoEventV3;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    /**
     * Starts as an empty string so that, when the SessionExtendedDTODb box is empty, the check in
     * onCreate takes the session-id login path.
     */
    private String mKId="";
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    /**
     * Replaced at each successful login step so that later steps, and openLogin, read the newest
     * session.
     */
    private Session session;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // the splash theme.
        setTheme(R.style.splashScreenTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        splashLoadingMsg = (RelativeLayout) findViewById(R.id.splashLoadingMsg);
        dcMkLogo=(ImageView) findViewById(R.id.dcMkLogo);
        // The logo stays as the layout defines it for build variants whose application ID contains
        // this package prefix, and is shown for every other variant.
        if(!BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd")) {
            dcMkLogo.setVisibility(View.VISIBLE);
        }

        // Injection comes before checkCustomNotificationEvents and the login calls, which use the
        // injected services.
        MyApplication.get(this).getAppComponent().inject(this);

        // Runs first because a force-logout or force-update notice must win over a normal login;
        // it reports its result through customNotification.
        checkCustomNotificationEvents();

        if(!customNotification) {


            // Any exception in this block is only logged. Without a session, BaseBelmeBexActivity
            // has already opened the login screen and finished this one.
            try {
                // Throws NoSessionFoundException when nothing is stored; the catch below then only
                // logs it.
                session = MyApplication.get(this).getSession();

                Box<SessionExtendedDTODb> sessionExtendedDTODbBox = MyApplication.get(this).getBoxStore().boxFor(SessionExtendedDTODb.class);
                List<SessionExtendedDTODb> sessionExtendedDTODblist = sessionExtendedDTODbBox.getAll();
                Iterator<SessionExtendedDTODb> sessionExtendedDTODbIterator = sessionExtendedDTODblist.iterator();
                // Only the first stored record supplies the MK id; if the box is empty, mKId keeps
                // its empty default.
                if (sessionExtendedDTODbIterator.hasNext()) {
                    SessionExtendedDTODb sessionExtendedDTODb = sessionExtendedDTODbIterator.next();
                    mKId = sessionExtendedDTODb.getMkID();
                }
                // Offline start: the user goes straight to the main screen with the cached
                // session, the network broadcast receiver is registered, and the offlineLogin
                // preference records this mode.
                if (!Utils.isNetworkAvailable(this.getApplicationContext())) {
                    Toast.makeText(this, R.string.offlineLoginLabel, Toast.LENGTH_LONG).show();
                    MyApplication.get(this).registerNetworkBroadcast();
                    Utils.saveSharedPreference("offlineLogin", "true", this);
                    openThreadView();
                } else {
                    // Cleared for an online start so that other screens don't keep an offline flag
                    // from an earlier launch.
                    Utils.saveSharedPreference("offlineLogin", "false", this);
                    splashLoadingMsg.setVisibility(View.VISIBLE);
                    // A null or blank MK id (for example "  ") means there is no multi-dealer
                    // record, so the session is refreshed by its id instead.
                    if(mKId==null || mKId.trim().isEmpty()){
                        belmeBexRestService.login(session.getId()).enqueue(new Callback<Session>() {
                            @Override
                            public void onResponse(Call<Session> call, Response<Session> response) {
                                if (response.code() == 200) {
                                    if (response.body() != null) {
                                        // The new session is stored and read back, so the field
                                        // holds what MyApplication keeps rather than the raw
                                        // response.
                                        MyApplication.get(SplashScreenActivity.this).setSession(response.body());
                                        try {
                                            session = MyApplication.get(SplashScreenActivity.this).getSession();
                                        } catch (NoSessionFoundException e) {
                                            e.printStackTrace();
                                        }
                                        splashLoadingMsg.setVisibility(View.GONE);
                                        // A null flag is treated the same as false: only an
                                        // explicit true sends the user to ForcePasswordChange.
                                        if (session.getDealerUser().getmForcePasswordChange() == null) {
                                            pickIntent();
                                        } else if (session.getDealerUser().getmForcePasswordChange()) {
                                            Intent i = new Intent(SplashScreenActivity.this, ForcePasswordChange.class);
                                            startActivity(i);
                                        } else
                                            pickIntent();
                                    } else {
                                        splashLoadingMsg.setVisibility(View.GONE);
                                        invalidateSession();
                                        openLogin();
                                    }
                                } else {
                                    splashLoadingMsg.setVisibility(View.GONE);
                                    invalidateSession();
                                    openLogin();
                                }
                            }

                            @Override
                            public void onFailure(Call<Session> call, Throwable t) {
                                Timber.e(t);
                                // These four failure types are treated as having no connection and
                                // fall back to offline use of the cached session. Any other
                                // failure marks the login as failed and opens the login screen
                                // with the username filled in.
                                if (t instanceof SocketTimeoutException || t instanceof UnknownHostException || t instanceof ConnectException || t instanceof SSLException) {
                                    //offline login
                                    splashLoadingMsg.setVisibility(View.GONE);
                                    Toast.makeText(SplashScreenActivity.this, R.string.offlineLoginLabel, Toast.LENGTH_LONG).show();
                                    MyApplication.get(SplashScreenActivity.this).registerNetworkBroadcast();
                                    Utils.saveSharedPreference("offlineLogin", "true", SplashScreenActivity.this);
                                    openThreadView();
                                } else {
                                    splashLoadingMsg.setVisibility(View.GONE);
                                    loginFailed = true;
                                    openLogin();
                                }
                            }
                        });
                    }
                    else{
                        belmeBexRestService.getMKSession(mKId).enqueue(new Callback<SessionExtendedDTOResponse>() {
                            @Override
                            public void onResponse(Call<SessionExtendedDTOResponse> call, Response<SessionExtendedDTOResponse> response) {
                                // Both a 200 code and a body are required; anything else drops
                                // this MK id from the stored user list and sends the user to log
                                // in.
                                if (response.code() == 200 && response.body()!=null) {
                                    // The old record is cleared before the put, so the box holds
                                    // only the latest MK session response.
                                    LoginUtils.clearSessionExtendedDboResponseDb();
                                    MyApplication.get(SplashScreenActivity.this).getBoxStore().boxFor(SessionExtendedDTOResponseDb.class).put(MultiDealerConvertors.convertMkBasicSession(response.body()));

                                    // Marks the matching stored user as active, or adds the user
                                    // to the multi-user list if no match is found.
                                    populateMultiUserDb(response.body(), mKId);
                                    MKSessionFetchRequest mkSessionFetchReqeust=new MKSessionFetchRequest();
                                    // The request object is filled by LoginUtils before it is sent
                                    // with the mkid cookie string, e.g. "mkid=abc".
                                    LoginUtils.getMkSessionFetchrequest(mkSessionFetchReqeust);

                                    dealerInterface.getMobileSession("mkid" + "=" + mKId, "false",mkSessionFetchReqeust).enqueue(new Callback<MobileSession>() {
                                        @Override
                                        public void onResponse(Call<MobileSession> call, Response<MobileSession> response) {
                                            if (response.code() == 200) {
                                                // The old mobile session is cleared before the new
                                                // one is stored, and the mkid cookie is set before
                                                // any later request needs it.
                                                MobileSessionConvertor.clearMobileSessionDb();
                                                MyApplication.get(SplashScreenActivity.this).setGlobalMkidCookie(mKId);
                                                MyApplication.getInstance().getBoxStore().boxFor(MobileSessionDb.class).put(MobileSessionConvertor.convertMobileSession(response.body()));
                                                DealerAssociateLiteMobileDb preferredDa=LoginUtils.getPreferredDealerAssociate();
                                                // The app-wide Session is built from the preferred
                                                // dealer associate read back from the mobile session
                                                // just stored, so it must come after the put above.
                                                session= MobileSessionToSessionConvertor.convertMkSessionToSession(preferredDa);
                                                MyApplication.get(SplashScreenActivity.this).setSession(session);
                                                if (LoginUtils.getForcePasswordreset()) {
                                                    Intent intent=new Intent(SplashScreenActivity.this, ForcePasswordChange.class);
                                                    // Tells ForcePasswordChange that this user came
                                                    // through the multi-dealer login; the session-id
                                                    // path above starts it without this extra.
                                                    intent.putExtra("multiDealerUser", true);
                                                    startActivity(intent);
                                                } else {
                                                    pickIntentV3();
                                                }
                                            } else {
                                                splashLoadingMsg.setVisibility(View.GONE);
                                                try {
                                                    // Removal errors are only logged so that the user
                                                    // still reaches the login screen.
                                                    removeUserFromMultiUserList(mKId);
                                                } catch (Exception e) {
                                                    Timber.i(e);
                                                }
                                                invalidateSession();
                                                openLogin();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<MobileSession> call, Throwable t) {
                                            Timber.e(t);
                                            // Same split as the other failure handlers:
                                            // network-type errors continue offline, any other
                                            // error opens the login screen with the username
                                            // filled in.
                                            if (t instanceof SocketTimeoutException || t instanceof UnknownHostException || t instanceof ConnectException || t instanceof SSLException) {
                                                //offline login
                                                splashLoadingMsg.setVisibility(View.GONE);
                                                Toast.makeText(SplashScreenActivity.this, R.string.offlineLoginLabel, Toast.LENGTH_LONG).show();
                                                MyApplication.get(SplashScreenActivity.this).registerNetworkBroadcast();
                                                Utils.saveSharedPreference("offlineLogin", "true", SplashScreenActivity.this);
                                                openThreadView();
                                            } else {
                                                splashLoadingMsg.setVisibility(View.GONE);
                                                loginFailed = true;
                                                openLogin();
                                            }
                                        }
                                    });
                                } else {
                                    // The MK session was refused or came back empty: the server
                                    // session is ended, this MK id is removed from the stored user
                                    // list, and the login screen opens.
                                    splashLoadingMsg.setVisibility(View.GONE);
                                    invalidateSession();
                                    try {
                                        removeUserFromMultiUserList(mKId);
                                    } catch (Exception e) {
                                        Timber.i(e);
                                    }
                                    openLogin();
                                }
                            }

                            @Override
                            public void onFailure(Call<SessionExtendedDTOResponse> call, Throwable t) {
                                Timber.e(t);
                                // Network-type failures of the MK session request also fall back
                                // to offline use, so a stored MK user can still start without a
                                // server.
                                if (t instanceof SocketTimeoutException || t instanceof UnknownHostException || t instanceof ConnectException || t instanceof SSLException) {
                                    //offline login
                                    splashLoadingMsg.setVisibility(View.GONE);
                                    Toast.makeText(SplashScreenActivity.this, R.string.offlineLoginLabel, Toast.LENGTH_LONG).show();
                                    MyApplication.get(SplashScreenActivity.this).registerNetworkBroadcast();
                                    Utils.saveSharedPreference("offlineLogin", "true", SplashScreenActivity.this);
                                    openThreadView();
                                } else {
                                    splashLoadingMsg.setVisibility(View.GONE);
                                    loginFailed = true;
                                    openLogin();
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "session is null");
            }
        }
    }



    /**
     * Searches every stored multi-user entry for this MK id; when several match, only the last one
     * found is removed, and none is removed when nothing matches or an entry's id is null.
     */
    private void removeUserFromMultiUserList(String mKId){
        Box<MultiUserDb> multiUserDbBox = MyApplication.get(this).getBoxStore().boxFor(MultiUserDb.class);
        List<MultiUserDb> multiUserDbList = multiUserDbBox.getAll();
        MultiUserDb multiUserDbDelete=null;
        for(MultiUserDb multiUserDb : multiUserDbList) {
            if(multiUserDb.getUserMkid()!=null&&multiUserDb.getUserMkid().equals(mKId)){
                Log.i("mkid matched",mKId);
                multiUserDbDelete=multiUserDb;
            }
        }
        if(multiUserDbDelete!=null){
            multiUserDbBox.remove(multiUserDbDelete);
        }
    }

    /**
     * Opens the map view for an in-progress trip, passing the stored trip event, the matching
     * customer and the inbound, arrival and end flags under keys taken from string resources.
     */
    private void openTripViewV3(PdoSharedDataV3 pdoSharedDataV3) {
        Intent i = new Intent(this, PdoMapViewV3.class);

        i.putExtra(getString(R.string.pdo_intentEventDetails), pdoSharedDataV3.getPickupDeliveryTripEvent());
        i.putExtra(getString(R.string.pdo_intentMatchingCustomer), pdoSharedDataV3.getMatchingCustomer());
        i.putExtra(getString(R.string.rideInProgress), true);
        i.putExtra(getString(R.string.pdo_intentInboundTripStarted), pdoSharedDataV3.isInboundTripStarted());
        i.putExtra(getString(R.string.pdo_intentAtDestination), pdoSharedDataV3.isAtDestination());
        i.putExtra(getString(R.string.pdo_tripEnd), pdoSharedDataV3.isTripEnded());
        startActivity(i);
    }
    /**
     * Used by the session-id login path; it just hides the loading view and opens the main screen.
     */
    private void pickIntent() {
        splashLoadingMsg.setVisibility(View.GONE);
        openThreadView();
    }

    /**
     * The first_launch extra tells NavBarActivity that it was opened from this launch screen.
     */
    public void openThreadView() {
        Intent i = new Intent(SplashScreenActivity.this, NavBarActivity.class);
        i.putExtra("first_launch",true);
        startActivity(i);
    }




    /**
     * Requires pdoEventV3 to be set already; it passes the event and its dealer UUID to the trip
     * details screen.
     */
    public  void openTripDetailsV3(){
        Intent intent=new Intent(SplashScreenActivity.this,PdoTripDetailsV3.class);
        intent.putExtra("eventDetails", pdoEventV3);
        intent.putExtra("dealerUUID", pdoEventV3.getDealerUUID());
        startActivity(intent);
    }

    private void openLogin() {
        Intent i = new Intent(SplashScreenActivity.this, WebLogin.class);
        // Starts the login screen in a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The username is filled in only after a failed login attempt, not when the session was
        // refused or ended.
        if (loginFailed)
            i.putExtra("userName", session.getDealerUser().getUsername());
        startActivity(i);
    }

    /**
     * Ends the server-side mobile session for the mkid kept by GeneralUtils, with platform
     * "ANDROID". The result is ignored: both callbacks are empty, and callers open the login
     * screen without waiting.
     */
    private void invalidateSession() {
        dealerInterface.endMobileSession("mkid" + "=" + GeneralUtils.Companion.getmkid(), "ANDROID").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) { }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Routes the multi-dealer user after login. A stored trip snapshot takes priority; without
     * one, the launch extras dealerId and eventUuid decide whether a trip is fetched. Every other
     * case ends on the main screen.
     */
    private void pickIntentV3() {
        DealerAssociateLiteMobileDb da=null;
        PdoSharedDataV3 pdoSharedDataV3=null;
        Box<PdoSharedDataV3Db> sdBox = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
        List<PdoSharedDataV3Db> sdCompleteList = sdBox.getAll();
        Iterator<PdoSharedDataV3Db> sdIt = sdCompleteList.iterator();
        // The loop keeps only the last stored snapshot, converted back to a model object, so with
        // several records the last one wins.
        while (sdIt.hasNext()) {
            PdoSharedDataV3Db pdoSharedDataV3Db = sdIt.next();
            pdoSharedDataV3 = PdoObjectBoxConverterV3.reverseConvertpdoSharedDataV3(pdoSharedDataV3Db);
        }
        if(pdoSharedDataV3 != null){
                try {
                    // With a stored snapshot, an eventUuid key in the launch extras (matched in
                    // any letter case) reopens the trip map; without one, the main screen opens.
                    if(getIntent().getExtras()!=null) {
                        for (String key : getIntent().getExtras().keySet()) {
                            if (key.equalsIgnoreCase("eventUuid")) {
                                splashLoadingMsg.setVisibility(View.GONE);
                                openTripViewV3(pdoSharedDataV3);
                                return;
                            }
                        }
                    }
                    splashLoadingMsg.setVisibility(View.GONE);
                    openThreadView();
                } catch (Exception e) {
                    Timber.i(e);
                    splashLoadingMsg.setVisibility(View.GONE);
                    openThreadView();
                }
            } else {
                if (getIntent().getExtras() != null) {
                    for (String key : getIntent().getExtras().keySet()) {
                        Log.i("keys is", key);
                        // The dealer associate is looked up first, in a separate pass, because the
                        // eventUuid pass below needs it no matter what order the keys come in.
                        if (key.equalsIgnoreCase("dealerId")) {
                            da = PickupDeliveryV3Utils.getDAFromDealerID(String.valueOf(getIntent().getExtras().getString("dealerId")));
                        }
                    }
                    for (String key : getIntent().getExtras().keySet()) {
                        // A trip is fetched only when the extras carry eventUuid and dealerId
                        // resolved to a dealer associate; the request carries the dealer's UUID
                        // and its department UUIDs.
                        if (key.equalsIgnoreCase("eventUuid") && da != null) {
                            splashLoadingMsg.setVisibility(View.VISIBLE);
                            GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
                            getTripByTripUUIDRequest.setDealerUUID(da.dealer.getTarget().getUuid());
                            getTripByTripUUIDRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(da));
                            vehiclePickUpDropOffService.fetchEventV3(getIntent().getExtras().getString("eventUuid"),getTripByTripUUIDRequest)
                                    .enqueue(new Callback<PickupDeliveryTripsResponse>() {
                                        @Override
                                        public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                                            // The loading view is hidden on every outcome of the
                                            // fetch.
                                            splashLoadingMsg.setVisibility(View.GONE);
                                            if (response.code() == 200) {
                                                try{
                                                pdoEventV3 = new PickupDeliveryTripEvent();
                                                // Takes the first trip in the response; an empty
                                                // list or a null body throws here, is caught, and
                                                // sends the user to the main screen instead.
                                                pdoEventV3 = response.body().getPickupDeliveryTripsList().get(0);
                                                openTripDetailsV3();
                                                    } catch (Exception e){
                                                        Timber.i(e);
                                                        openThreadView();
                                                    }
                                                } else {
                                                    openThreadView();
                                                }
                                            }
                                        @Override
                                        public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                                            splashLoadingMsg.setVisibility(View.GONE);
                                            openThreadView();
                                        }
                                    });
                            // Returns right after queueing the fetch so the main-screen fallback
                            // below does not also run; the callback decides which screen opens.
                            return;
                                }
                    }
                    // Reached when the extras lack eventUuid or the dealer associate was not
                    // found, so no trip can be fetched.
                    splashLoadingMsg.setVisibility(View.GONE);
                    openThreadView();
                } else {
                    splashLoadingMsg.setVisibility(View.GONE);
                    openThreadView();
                }
            }
    }

    /**
     * Checks the launch extras first and then two stored preferences for a force-logout or
     * force-update notice, starting CustomNotificationActions for the first one that applies and
     * finishing this screen. Any exception, such as a version that is not a number, is only logged
     * and resets the flag so onCreate still runs the normal login.
     */
    private void checkCustomNotificationEvents(){
        try {
            Bundle bundle = getIntent().getExtras();
            Session session = null;
            if (bundle != null) {
                for (String key : getIntent().getExtras().keySet()) {
                    // The eventType key is matched in any letter case; its value is read as a
                    // string so that any stored type compares against the switch cases.
                    if (key.equalsIgnoreCase("eventType")) {
                        switch (String.valueOf(getIntent().getExtras().get(key))) {
                            case "force_logout":
                                try {
                                    session = MyApplication.getInstance().getSession();
                                } catch (NoSessionFoundException e) {
                                    e.printStackTrace();
                                }
                                // A force logout is acted on only if a session exists; with no
                                // session, nothing is started and the normal flow goes on.
                                if (session != null) {
                                    Intent i = new Intent(SplashScreenActivity.this, CustomNotificationActions.class);
                                    i.putExtra("forceLogout", true);
                                    startActivity(i);
                                    customNotification = true;
                                    finish();
                                }
                                break;
                            case "force_update":
                                // Example: belmeBexAppVersionCode "221" is above 220, so the
                                // update screen opens with latestVersion 221; "220" or lower does
                                // nothing.
                                for (String key1 : getIntent().getExtras().keySet()) {
                                    if (key1.equalsIgnoreCase("belmeBexAppVersionCode")) {
                                        String latestVersion = String.valueOf(getIntent().getExtras().get(key1));
                                        // 220 is the installed app's version code
                                        if (220 < Integer.parseInt(latestVersion)) {
                                            Intent i = new Intent(SplashScreenActivity.this, CustomNotificationActions.class);
                                            i.putExtra("forceUpdate", true);
                                            i.putExtra("latestVersion", Integer.parseInt(latestVersion));
                                            startActivity(i);
                                            customNotification = true;
                                            finish();
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
            }
            // The stored preferences are checked only when no launch extra already started a
            // notice screen; force_logout is checked before force_update.
            if(!customNotification) {
                if (Utils.getSharedPreferenceValue("force_logout", this).equalsIgnoreCase("true")) {
                    try {
                        session = MyApplication.getInstance().getSession();
                    } catch (NoSessionFoundException e) {
                        e.printStackTrace();
                    }
                    if (session != null) {
                        Intent i = new Intent(SplashScreenActivity.this, CustomNotificationActions.class);
                        i.putExtra("forceLogout", true);
                        startActivity(i);
                        customNotification = true;
                        finish();
                    }
                } else if(!Utils.getSharedPreferenceValue("force_update", this).isEmpty()) {
                    // Works like the extra: a stored force_update of "230" opens the update screen
                    // with 230, while a non-numeric value throws and lands in the catch below.
                    if(220 < Integer.parseInt(Utils.getSharedPreferenceValue("force_update", this))){
                        Intent i = new Intent(SplashScreenActivity.this, CustomNotificationActions.class);
                        i.putExtra("forceUpdate", true);
                        i.putExtra("latestVersion", Integer.parseInt(Utils.getSharedPreferenceValue("force_update", this)));
                        startActivity(i);
                        customNotification = true;
                        finish();
                    }
                }
            }
        }catch (Exception e){
            // Makes sure onCreate goes on with the normal login after a failure here.
            customNotification = false;
            Timber.i(e);
        }
    }

    /**
     * Marks as active each stored user whose UUID matches a stored MK session record, and all
     * others as inactive. If no stored user matches, it adds a new entry built from the response
     * and MK id.
     */
    private void populateMultiUserDb(SessionExtendedDTOResponse response, String mKId) {
        Box<SessionExtendedDTODb> sesisonextbox=MyApplication.get(this).getBoxStore().boxFor(SessionExtendedDTODb.class);
        Box<MultiUserDb> multiUserDbBox=MyApplication.get(this).getBoxStore().boxFor(MultiUserDb.class);
        List<SessionExtendedDTODb> sessionExtendedDTODblist=sesisonextbox.getAll();
        boolean added=false;
        // Each session record makes its own pass over all stored users and rewrites every flag, so
        // with several records the last record decides the active flags, while any match at all
        // sets added.
        for(SessionExtendedDTODb sessionExtendedDTODb : sessionExtendedDTODblist){
            List<MultiUserDb> multiUserDbList=multiUserDbBox.getAll();
            for(MultiUserDb multiUserDb : multiUserDbList){
                if(multiUserDb.getUserUUID().equals(sessionExtendedDTODb.user.getTarget().getUuid())){
                    added=true;
                    multiUserDb.setActive(true);
                    multiUserDbBox.put(multiUserDb);
                }
                else{
                    multiUserDb.setActive(false);
                    multiUserDbBox.put(multiUserDb);
                }
            }
        }
        if(!added){
            MultiUserUtils.addMultiUser(response,mKId);
        }
    }
}
