/*
 * Builds the Dagger graph at start-up, injects its own fields, and then serves as the process-wide
 * holder of shared state. The session is read lazily from preferences and cached. Every identity
 * getter goes through currentSession, so it yields null instead of throwing when no one is signed
 * in. setAwsAndVWAComponents must run before the credentials providers or the upload listener are
 * non-null, because the providers are filled only when the asynchronous pool-id response arrives.
 * AwsUploadListener links stored walkaround uploads back to a sync run by reattaching itself to
 * their S3 transfers.
 */
package com.belmebex.android;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.google.gson.Gson;
import com.belmebex.android.broadcastReceivers.NetworkUtil;
import com.belmebex.android.dagger.component.AppComponent;
import com.belmebex.android.dagger.component.DaggerAppComponent;
import com.belmebex.android.dagger.module.AppModule;
import com.belmebex.android.dagger.module.NetworkModule;
import com.belmebex.android.dbModels.MyObjectBox;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.DealerDepartment;
import com.belmebex.android.model.ServiceAdvisorListResponse;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO;
import com.belmebex.android.model.multiDealerModels.aws.AwsPoolDetails;
import com.belmebex.android.model.multiDealerModels.aws.GetAwsPoolIdRequest;
import com.belmebex.android.model.multiDealerModels.aws.GetAwsPoolIdResponse;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.DsoName;
import com.belmebex.android.utils.InspectionsMigrator;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor;

import io.intercom.android.sdk.Intercom;
import io.objectbox.BoxStore;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The application: builds the Dagger component, opens the local database and holds the signed-in
 * user's session. The session is kept in memory and, as JSON, in the "sessionJSON" preference
 * (its id under R.string.session_id), so a restart reads it back; screens that switch user blank
 * both keys before they set the new session, and sign-out blanks them.
 */
public class MyApplication extends Application {

    /**
     * Preference key under which setSession writes, and getSession reads, the Gson form of the
     * session.
     */
    private static final String SESSION_JSON = "sessionJSON";

    /**
     * Used only as the URI the mkid cookie is filed under in the cookie store; the cookie's own
     * domain decides which hosts receive it.
     */
    private static final String APP_HOST = "https://app.service-portal.example/";

    /**
     * The leading dot lets the cookie domain-match the hosts beneath this domain rather than one
     * exact host.
     */
    private static final String COOKIE_DOMAIN = ".service-portal.example";

    /**
     * Pool type names sent together in one pool-id request and then matched, ignoring case,
     * against the type of each returned pool.
     */
    private static final String VWA_POOL = "VIDEO_WALKAROUND";

    private static final String TRANSPORTATION_POOL = "TRANSPORTATION";

    /**
     * Assigned first thing in onCreate; null before that, so code without a Context can reach the
     * app only after start-up.
     */
    public static MyApplication _instance;

    @Inject
    CookieManager cookieManager;

    @Inject
    Gson gson;

    @Inject
    BelmeBexRestService belmeBexRestService;

    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;

    @Inject
    DealerInterface dealerInterface;

    @Inject
    CommunicationAggregatorService communicationAggregatorService;

    private AppComponent appComponent;

    /**
     * Null until the first getBoxStore call opens the store.
     */
    private BoxStore boxStore;

    /**
     * The session in memory; null until set or read back from the preferences.
     */
    Session session;

    /**
     * In-memory caches only, never written to preferences; they start empty, not null, but the
     * setters accept whatever they are given.
     */
    private ServiceAdvisorListResponse userList = new ServiceAdvisorListResponse();

    private List<DealerAssociateDTO> dealerAssociates = new ArrayList<>();

    /**
     * Non-null marks the receiver as registered, which turns later registerNetworkBroadcast calls
     * into no-ops.
     */
    private NetworkUtil networkUtil;

    /**
     * Both providers stay null until a pool-id response lists a pool of the matching type, and
     * they stay null if the request fails.
     */
    private AWSCredentialsProvider credentialsProvider;

    private AWSCredentialsProvider transportationCredentialsProvider;

    /**
     * Created by setAwsAndVWAComponents, so it is null before that method first runs.
     */
    private AwsUploadListener awsUploadListener;

    public static MyApplication get(Context context) {
        // The cast holds only when this class is the app's declared Application class; otherwise
        // it throws ClassCastException.
        return (MyApplication) context.getApplicationContext();
    }

    public static MyApplication getInstance() {
        return _instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        _instance = this;
        // The treeCount check stops a second DebugTree from being planted, which would log every
        // message twice; release builds plant nothing.
        if (BuildConfig.DEBUG && Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();
        // Injection must follow build and come before anything that uses gson or the services,
        // such as getSession or setAwsAndVWAComponents.
        appComponent.inject(this);
        // sign-out logs the user out of Intercom, whose client exists only once initialised
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id));
        // connectivity broadcasts reach only a receiver registered at run time
        registerNetworkBroadcast();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Opened on first use and kept open for the life of the process.
     */
    public synchronized BoxStore getBoxStore() {
        // The method is synchronized so that two threads racing on first use cannot each build a
        // store.
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(this).build();
        }
        return boxStore;
    }

    public Session getSession() throws NoSessionFoundException {
        // Memory is checked first; once parsed, the session stays cached, so later preference
        // changes are seen only through setSession.
        if (session == null) {
            String sessionJSON = Utils.getSharedPreferenceValue(SESSION_JSON, this);
            // An empty string is exactly what setSession(null) writes, so a signed-out state
            // throws here.
            if (sessionJSON.isEmpty()) {
                throw new NoSessionFoundException();
            }
            session = gson.fromJson(sessionJSON, Session.class);
        }
        return session;
    }

    /**
     * Stores the session, or with null drops it, in memory and in the preferences.
     */
    public void setSession(Session session) {
        this.session = session;
        // The key is blanked rather than removed, so getSession's isEmpty check reads it as no
        // session.
        Utils.saveSharedPreference(SESSION_JSON, session != null ? gson.toJson(session) : "", this);
        // The session id is kept under its own key in step with the JSON; both keys are blanked
        // together on null.
        Utils.saveSharedPreference(getString(R.string.session_id), session != null ? session.getId() : "", this);
    }

    /**
     * The session, or null (logged) when there is none.
     */
    private Session currentSession() {
        try {
            return getSession();
        } catch (NoSessionFoundException e) {
            // Logged and swallowed, so every getter below returns null with no session and callers
            // must handle null.
            Timber.e(e, "session is null");
            return null;
        }
    }

    public Long getDealerID() {
        Session session = currentSession();
        // For example, with no stored session this returns null instead of throwing
        // NoSessionFoundException.
        return session != null ? Long.valueOf(session.getDealerUser().getDealer().getId()) : null;
    }

    public Long getDealerDepartmentID() {
        Session session = currentSession();
        return session != null ? Long.valueOf(session.getDealerUser().getDealerAssociate().getDealerDepartment().getId()) : null;
    }

    public Long getDealerAssociateID() {
        Session session = currentSession();
        return session != null ? Long.valueOf(session.getDealerUser().getDealerAssociate().getId()) : null;
    }

    public String getDealerAssociateUUID() {
        Session session = currentSession();
        return session != null ? session.getDealerUser().getDealerAssociate().getUuid() : null;
    }

    public String getDealerDepartmentUUID() {
        Session session = currentSession();
        return session != null ? session.getDealerUser().getDealerAssociate().getDealerDepartment().getUuid() : null;
    }

    public String getDealerUUID() {
        Session session = currentSession();
        return session != null ? session.getDealerUser().getDealer().getUuid() : null;
    }

    public String getDealerName() {
        Session session = currentSession();
        return session != null ? session.getDealerUser().getDealer().getName() : null;
    }

    public String getAdvisorName() {
        Session session = currentSession();
        // The first and last name are both taken from the dealer associate and joined by
        // Utils.getFullName.
        return session != null ? Utils.getFullName(session.getDealerUser().getDealerAssociate().getFname(),
                session.getDealerUser().getDealerAssociate().getLname()) : null;
    }

    public String getadvisorEmail() {
        Session session = currentSession();
        // The email comes from the dealer user, not from the associate.
        return session != null ? session.getDealerUser().getEmail() : null;
    }

    public String getAdvisorUsername() {
        Session session = currentSession();
        return session != null ? session.getDealerUser().getUsername() : null;
    }

    /**
     * Department id to name, for the session's dealer; empty without a session.
     */
    public HashMap<Long, String> getDealerDepartmentMap() {
        // A new map is built on every call, so a caller's edits never reach the session.
        HashMap<Long, String> dealerDepartmentMap = new HashMap<>();
        Session session = currentSession();
        // A null department list yields an empty map; if two departments share an id, the later
        // one overwrites the earlier.
        if (session != null && session.getDealerUser().getDealer().getDealerDepartments() != null) {
            for (DealerDepartment dealerDepartment : session.getDealerUser().getDealer().getDealerDepartments()) {
                dealerDepartmentMap.put(Long.valueOf(dealerDepartment.getId()), dealerDepartment.getName());
            }
        }
        return dealerDepartmentMap;
    }

    public ServiceAdvisorListResponse getUserList() {
        return userList;
    }

    public void setUserList(ServiceAdvisorListResponse userList) {
        this.userList = userList;
    }

    public List<DealerAssociateDTO> getDealerAssociates() {
        return dealerAssociates;
    }

    public void setDealerAssociates(List<DealerAssociateDTO> dealerAssociates) {
        this.dealerAssociates = dealerAssociates;
    }

    /**
     * The associates that can be mentioned in a message: those of the signed-in dealer.
     */
    public List<DealerAssociateDTO> getSearchableDealerAssociates() {
        // Returns the same list object that setDealerAssociates stored, so changes made through
        // either getter are seen by both.
        return dealerAssociates;
    }

    /**
     * Puts the mkid cookie in the cookie store the app's HTTP clients share, for every host of the
     * service domain.
     */
    public void setGlobalMkidCookie(String mkid) {
        HttpCookie cookie = new HttpCookie("mkid", mkid);
        cookie.setDomain(COOKIE_DOMAIN);
        // Path "/" sends the cookie with requests to every path on matching hosts.
        cookie.setPath("/");
        // Version 0 makes HttpCookie format the cookie as a plain name=value pair.
        cookie.setVersion(0);
        // CookieStore.add replaces an existing cookie with the same name, domain and path, so a
        // new mkid overwrites the old one.
        cookieManager.getCookieStore().add(URI.create(APP_HOST), cookie);
    }

    /**
     * Listens for network changes, which push pending offline work; registered once.
     */
    public void registerNetworkBroadcast() {
        if (networkUtil == null) {
            networkUtil = new NetworkUtil();
            // Registered on the application context, so the receiver lives as long as the process.
            registerReceiver(networkUtil, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * Video walkaround and service cart uploads.
     */
    public AWSCredentialsProvider getCredentialsProvider() {
        return credentialsProvider;
    }

    /**
     * Pickup and delivery signature uploads.
     */
    public AWSCredentialsProvider getTransportationcredentialsProvider() {
        return transportationCredentialsProvider;
    }

    public AwsUploadListener getAwsUploadListener() {
        return awsUploadListener;
    }

    /**
     * Run once the user is in: asks the server for the two Cognito pools and builds their
     * credentials providers, moves walkarounds kept in the old preferences into the database and
     * removes media files no walkaround refers to.
     */
    public void setAwsAndVWAComponents() {
        AWSUtils.Companion.enableS3Sign4();
        // A fresh listener is made on each call; setTransferListeners must be called on it to
        // attach it to transfers.
        awsUploadListener = new AwsUploadListener();
        GetAwsPoolIdRequest getAwsPoolIdRequest = new GetAwsPoolIdRequest();
        getAwsPoolIdRequest.setPoolType(Arrays.asList(VWA_POOL, TRANSPORTATION_POOL));
        // The mkid is passed explicitly as a cookie header value; enqueue returns at once, and the
        // callback fills the providers later.
        vehicleInspectionServiceV2.getAwsPoolId("mkid=" + Utils.getMkid(), getAwsPoolIdRequest).enqueue(new Callback<GetAwsPoolIdResponse>() {
            @Override
            public void onResponse(Call<GetAwsPoolIdResponse> call, Response<GetAwsPoolIdResponse> response) {
                // A non-200 code, an empty body or a null pool list leaves both providers as they
                // were.
                if (response.code() == 200 && response.body() != null && response.body().getAwsPoolDetails() != null) {
                    // The region is resolved once per response and shared by both pools.
                    Regions region = getCognitoRegion();
                    for (AwsPoolDetails awsPoolDetails : response.body().getAwsPoolDetails()) {
                        // Unknown pool types are ignored; if the same type appears twice, the
                        // later pool's provider replaces the earlier one.
                        if (VWA_POOL.equalsIgnoreCase(awsPoolDetails.getPoolType())) {
                            credentialsProvider = new CognitoCachingCredentialsProvider(MyApplication.this, awsPoolDetails.getPoolId(), region);
                        } else if (TRANSPORTATION_POOL.equalsIgnoreCase(awsPoolDetails.getPoolType())) {
                            transportationCredentialsProvider = new CognitoCachingCredentialsProvider(MyApplication.this, awsPoolDetails.getPoolId(), region);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAwsPoolIdResponse> call, Throwable t) {
                // On failure the providers keep their previous values, which are null on a first
                // run.
                Timber.e(t);
            }
        });
        // Migration and media cleanup run right after the request is queued and do not wait for
        // its response.
        new InspectionsMigrator().migrateTripstoDb();
        Utils.deleteRedundantWalkaroundMedia(this);
    }

    /**
     * The region the session's dealer sets for Cognito, else us-east-1.
     */
    private Regions getCognitoRegion() {
        try {
            // Any failure on this chain, such as no preferred user, a missing dealer or a name
            // Regions.fromName rejects, lands in the catch and falls back to the default.
            String region = Utils.getDealerSetupOptionValue(Utils.getPreferredUser().getDealerUser().getDealer().getDealerSetupOptions(), DsoName.AWS_COGNITO_REGION);
            if (region != null) {
                return Regions.fromName(region);
            }
        } catch (Exception e) {
            Timber.i(e);
        }
        return Regions.US_EAST_1;
    }

    /**
     * Follows the S3 transfers of the stored walkarounds; each finished transfer runs a walkaround
     * sync, which submits pending walkarounds and clears those whose uploads are all done.
     */
    public class AwsUploadListener implements TransferListener {

        public void setTransferListeners() {
            // A new TransferUtility is built on each call from the shared S3 client.
            TransferUtility transferUtility = new TransferUtility(AWSUtils.Companion.getS3Client(), MyApplication.this);
            // Every stored walkaround is walked, and each uuidToAwsID entry holds the observer id
            // of one upload.
            for (WalkaroundData walkaroundData : getBoxStore().boxFor(WalkaroundData.class).getAll()) {
                for (UuidToAwsIdDb uuidToAwsIdDb : walkaroundData.uuidToAwsID) {
                    TransferObserver transferObserver = transferUtility.getTransferById(uuidToAwsIdDb.getObserverID());
                    // Transfers whose records no longer exist come back null and are skipped.
                    if (transferObserver != null) {
                        // The same listener is attached to every transfer, so callbacks know only
                        // the transfer id, not the walkaround.
                        transferObserver.setTransferListener(this);
                    }
                }
            }
        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            // Only COMPLETED starts a sync, so a walkaround with three uploads triggers three
            // separate sync runs; other states are ignored.
            if (TransferState.COMPLETED.equals(state)) {
                // The returned count is discarded; the call is made for the sync it runs.
                new WalkaroundProcessor().getPendingCount();
            }
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
        }

        @Override
        public void onError(int id, Exception ex) {
            // Errors are only logged; they do not start a sync.
            Timber.e(ex);
        }
    }
}
