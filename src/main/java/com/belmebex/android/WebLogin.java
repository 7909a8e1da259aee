/*
 * Signs a user in through a web login page, takes the session cookie it sets, and turns it into a
 * stored app session. A WebView loads the login URL, and its client reads the cookies after each
 * page finishes, preferring an "mkid" value over a "kid" value. An mkid leads to an extended
 * session, then biometric bookkeeping, then a mobile-session fetch. A kid leads to a direct login
 * call. Both end by opening the main screen or a forced password change. In add-user mode, an mkid
 * instead registers another stored user and relaunches the app. Flags shared with the WebView
 * client (kidsCaptured, fetchReqFired, loadingFinished, redirect) keep repeated page-finish
 * callbacks from starting more than one session fetch.
 */
package com.belmebex.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.activity.ForcePasswordChange;
import com.belmebex.android.dbModels.PdoSharedDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.MobileSessionDb;
import com.belmebex.android.dbModels.multiDealerModels.MultiUserDb;
import com.belmebex.android.dbModels.multiDealerModels.RolloutCookiesDb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTOResponseDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.DealerAssociateLiteExtended;
import com.belmebex.android.model.ServiceAdvisorListResponse;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.GetDealerAssociatesForDealerUUIDsResponseDTO;
import com.belmebex.android.model.multiDealerModels.MKSessionFetchRequest;
import com.belmebex.android.model.multiDealerModels.MobileSession;
import com.belmebex.android.model.multiDealerModels.SessionExtendedDTOResponse;
import com.belmebex.android.services.BelmeBexRestService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.BiometricUtils;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.PdoObjectBoxConverter;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.MultiUserUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionConvertor;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor;
import com.belmebex.android.utils.objectBoxConvertors.MultiDealerConvertors;

import io.objectbox.Box;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class WebLogin extends AppCompatActivity{
    /**
     * Injected in onCreate, so these four are null until the inject call runs and must not be used
     * before it.
     */
    @Inject
    DealerInterface dealerInterface;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    @Inject
    BelmeBexRestService belmeBexRestService;
    @Inject
    CookieManager cookieManager;
    private WebView webView;
    private LinearLayout noInternetDisclaimer;
    private Button tryAgainBtn;
    private RelativeLayout logInWaiter;
    private RelativeLayout progressBar;
    private ImageView logo_service_home;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Stores the cookies whose text contains "rollout". They are saved once a login cookie is
     * found and restored into the WebView before each login page load, so they outlive the
     * session-cookie wipe.
     */
    private Box<RolloutCookiesDb> rolloutCookieBox;



    /**
     * Last session built by either login path; it is read right after being set to request the
     * dealer user list.
     */
    private Session session;
    /**
     * Becomes true once a session fetch has been decided; onPageFinished then stops reading
     * mkid/kid values from cookies.
     */
    private boolean kidsCaptured = false;
    /**
     * loadingFinished and redirect together decide when the progress bar may hide: only a page
     * that finishes without a redirect having started during its load.
     */
    boolean loadingFinished = true;
    boolean redirect = false;
    /**
     * Read from the "addMultiUser" intent extra. When true, a found mkid adds another user and
     * restarts the app instead of logging in, and back with no WebView history only leaves this
     * screen.
     */
    private boolean addMultiUser;
    /**
     * Guards against a second session request, because onPageFinished can fire again with the same
     * cookies before the first response arrives.
     */
    boolean fetchReqFired = false;
    private static final int READ_SMS =27;
    private static final int RECEIVE_SMS =28;
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 26;
    /**
     * Rollout cookie strings seen across page loads, kept without duplicates in memory until
     * saveRolloutCookies writes them to the box.
     */
    private List<String> rolloutCookies = new ArrayList<>();
    /**
     * Injection and the rollout box must be ready before checkInternet, because openWebLogin at
     * once uses cookieManager and rolloutCookieBox.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_login);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        MyApplication.get(this).getAppComponent().inject(this);
        assignViews();
        setClickListeners();
        addMultiUser = getIntent().getBooleanExtra("addMultiUser", false);
        rolloutCookieBox = MyApplication.get(this).getBoxStore().boxFor(RolloutCookiesDb.class);
        checkInternet();
        // The service-home logo is shown only when the application ID contains neither of the two
        // listed package names.
        if(!BuildConfig.APPLICATION_ID.contains("com.connect.android.app") && !BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd"))
        {
            logo_service_home.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every start, so returning to this screen can offer the biometric prompt again
     * whenever a biometric mkid is stored.
     */
    @Override
    protected void onStart() {
        super.onStart();
        handleBiometricPromptOnAppStart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first steps through WebView history. With no history left, add-user mode
            // returns to the previous screen and other modes close the whole task. Consuming the
            // event keeps the default back handling from also running.
            if (webView.canGoBack()) {
                webView.goBack();
            } else if(addMultiUser == true){
                super.onBackPressed();
            }else
                finishAffinity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void assignViews(){
        webView = findViewById(R.id.webview);
        noInternetDisclaimer = findViewById(R.id.noInternetDisclaimer);
        tryAgainBtn =findViewById(R.id.tryAgain);
        logInWaiter =findViewById(R.id.logInWaiter);
        progressBar = findViewById(R.id.progressBar);
        logo_service_home = findViewById(R.id.logo_service_home);
    }
    /**
     * Try again re-runs the network check, which reloads the login page when a connection is
     * present.
     */
    private void setClickListeners(){
        tryAgainBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                checkInternet();
            }
        });
    }

    //CHECKING WHETHER NET IS AVAILABLE OR NOT BEFORE LOADING WEB LOGIN URL
    private void checkInternet(){
        // The progress bar is shown here and hidden by onPageFinished once a non-redirected page
        // completes.
        if(Utils.isNetworkAvailable(this)){
            noInternetDisclaimer.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            openWebLogin();
        }
        else{
            Toast.makeText(this,R.string.noInternet,Toast.LENGTH_SHORT).show();
            noInternetDisclaimer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    //LOADING THE LOGIN URL IN THE WEBVIEW AND CAPTURING THE LOGIN COOKIES
    private void openWebLogin(){
        // Resetting both flags lets a reload after any failure capture a new cookie and fire a new
        // request.
        kidsCaptured = false;
        fetchReqFired = false;
        // Overwrites any earlier mkid in the shared cookie store with an empty value, so calls
        // made before the new login do not carry the old session.
        setGlobalMkidCookie("");
        webView.setVisibility(View.VISIBLE);
        logInWaiter.setVisibility(View.GONE);  //WAITING VIEW IS SHOWN ONLY ONCE THE LOGIN COOKIE IS CAPTURED
        // Drops WebView session cookies so an old mkid/kid cannot be read on the first page
        // finish. Rollout cookies are then put back from the box.
        android.webkit.CookieManager.getInstance().removeSessionCookies(null);
        setRollOutCookies();
        // Clearing cache and history also makes back after a reload leave the screen rather than
        // return to earlier login pages.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSavePassword(false);

        // The client is replaced on every call, so reloads do not stack handlers.
        webView.setWebViewClient(new WebViewClient() {
            // Loads each navigation inside the WebView. If a load starts before the previous one
            // finished, that earlier load is treated as redirected so its finish does not hide the
            // progress bar.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!loadingFinished) {
                    redirect = true;
                }
                loadingFinished = false;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon){
                loadingFinished = false;
            }

            // Only main-frame errors are acted on; failing sub-resources such as images are
            // ignored.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i("error received",String.valueOf(error.getDescription()));
                if(!request.isForMainFrame()){
                    return;
                }
                // -2 matches WebViewClient.ERROR_HOST_LOOKUP, which is handled as no connection.
                // Any other main-frame error code reloads the login page from scratch.
                if(String.valueOf(error.getErrorCode()).equalsIgnoreCase("-2")){
                    view.stopLoading();
                    webView.setVisibility(View.INVISIBLE);
                        checkInternet();
                }
                else{
                    view.clearView();
                    openWebLogin();
                       }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Example: page A starts, then redirects to B. A's finish sees redirect true,
                // keeps loadingFinished false and clears redirect. B's finish then sets
                // loadingFinished and hides the bar.
                if(!redirect){
                    loadingFinished = true;
                }

                if(loadingFinished && !redirect){
                    progressBar.setVisibility(View.GONE);
                } else{
                    redirect = false;
                }
                Log.i("error received",url);
                // Cookies are read on every finish, redirects included, so a login cookie set by
                // an intermediate page is still caught.
                String cookie = android.webkit.CookieManager.getInstance().getCookie(url);
                if (cookie!=null)
                {
                    // The cookie header has the form "name=value; name2=value2". Each part keeps
                    // its leading space, so only the rollout check trims.
                    String[] parts = cookie.split(";");
                    String mkid = "";
                    String kid = "";
                    for (String item : parts) {
                        if(item.trim().contains("rollout")){
                            if(!rolloutCookies.contains(item.trim()))
                            rolloutCookies.add(item.trim());
                        }
                        // mkid is tested before kid because "kid" is a substring of "mkid";
                        // otherwise an mkid part would be taken as a kid. The waiter view replaces
                        // the page as soon as either is seen.
                        if(!kidsCaptured){
                            if(item.contains("mkid")){
                                logInWaiter.setVisibility(View.VISIBLE);
                                view.stopLoading();
                                // Takes the text between the first and second '=' as the value.
                                // For example, " mkid=abc" gives "abc".
                                mkid = item.split("=")[1];
                            } else if(item.contains("kid")){
                                logInWaiter.setVisibility(View.VISIBLE);
                                view.stopLoading();
                                kid = item.split("=")[1];
                            }

                        }

                    }
                    // kid is only assigned inside the !kidsCaptured block, so both branches
                    // effectively need this to be the first capture. mkid still wins when both are
                    // present.
                    if((!kidsCaptured && mkid != null && !mkid.isEmpty()) || (!(kid == null) && !kid.isEmpty())){
                        // Saved before the fetch so a later login page load, including a retry
                        // after failure, restores the same rollout cookies.
                        saveRolloutCookies();
                        if(addMultiUser){
                            fetchMultiUserSession(mkid, kid);
                        } else {
                            fetchSessions(mkid, kid);
                        }
                    }
                }



            }

        });
        webView.loadUrl(Utils.getLoginUrl());
    }

    /**
     * Add-user mode accepts only an mkid. A kid-only login shows an invalid-user message and
     * closes this screen without adding anyone.
     */
    private void fetchMultiUserSession(String mkid, String kid) {
        kidsCaptured = true;
        if(!fetchReqFired){
            if(mkid != null && !mkid.isEmpty()){
                fetchMultiUserMkSession(mkid);
            } else{
                Toast.makeText(WebLogin.this,R.string.invalid_user_login,Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Fetches the extended session for the new user. Every failure path blanks the WebView,
     * reloads the login page and hides the waiter, so the user can sign in again.
     */
    private void fetchMultiUserMkSession(String mkid) {
        belmeBexRestService.getMKSession(mkid).enqueue(new Callback<SessionExtendedDTOResponse>() {
            @Override
            public void onResponse(Call<SessionExtendedDTOResponse> call, Response<SessionExtendedDTOResponse> response) {
                // The stored extended session is replaced first, so it holds only this user's data
                // before the multi-user records are changed.
                if(response.code() == 200 && response.body() != null){
                    LoginUtils.clearSessionExtendedDboResponseDb();

                    MyApplication.get(WebLogin.this).getBoxStore().boxFor(SessionExtendedDTOResponseDb.class).put(MultiDealerConvertors.convertMkBasicSession(response.body()));
                    // For a known user, the old record is removed and populateMultiUserDb runs
                    // against the remaining records. It adds the user again through MultiUserUtils
                    // only if no stored session's user matches a remaining record.
                    if(userAlreadyExists(response.body())){
                        removeExistingMultiUser(response.body());
                        populateMultiUserDb(response.body(), mkid);
                    } else {
                        MultiUserUtils.addMultiUser(response.body(), mkid);
                    }
                    // The relaunch discards in-progress trips and inspections from the previous
                    // user context.
                    restartApp();
                } else{
                    Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                    clearWebView();
                    openWebLogin();
                    logInWaiter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SessionExtendedDTOResponse> call, Throwable t) {
                Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                clearWebView();
                openWebLogin();
                logInWaiter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * If several records share the UUID, the last one in box order is removed. With no match,
     * nothing changes.
     */
    private void removeExistingMultiUser(SessionExtendedDTOResponse data) {
        Box<MultiUserDb> multiUserDbBox = MyApplication.get(this).getBoxStore().boxFor(MultiUserDb.class);
        List<MultiUserDb> multiUserDbs = multiUserDbBox.getAll();
        MultiUserDb multiUserDb = null;
        for(MultiUserDb m : multiUserDbs){
            if(m.getUserUUID().equals(data.getSession().getUser().getUuid())){
                multiUserDb = m;
            }
        }
        if(multiUserDb != null){
            multiUserDbBox.remove(multiUserDb);
        }
    }

    private boolean userAlreadyExists(SessionExtendedDTOResponse data) {
        String userUUID ="";
        // Any missing link in the session/user chain leaves the UUID empty. Only a stored record
        // whose UUID equals the empty string, ignoring case, can then match.
        if(data != null && data.getSession() != null && data.getSession().getUser() != null
                && data.getSession().getUser().getUuid() != null){
            userUUID = data.getSession().getUser().getUuid();
        }
        List<MultiUserDb> multiUserDbs = MyApplication.get(this).getBoxStore().boxFor(MultiUserDb.class).getAll();
        for(MultiUserDb data1 : multiUserDbs){
            if(data1 != null && data1.getUserUUID() != null && data1.getUserUUID().equalsIgnoreCase(userUUID)){
                return true;
            }
        }
        return false;
    }

    /**
     * For each stored extended session, every multi-user record is marked active when its UUID
     * matches that session's user and inactive otherwise, and each is written back. The flags left
     * afterwards are those set for the last stored session.
     */
    private void populateMultiUserDb(SessionExtendedDTOResponse body, String mkId) {
        Box<SessionExtendedDTODb> mkSessionDbBox = MyApplication.get(this).getBoxStore().boxFor(SessionExtendedDTODb.class);
        Box<MultiUserDb> multiUserDbBox = MyApplication.get(this).getBoxStore().boxFor(MultiUserDb.class);
        List<SessionExtendedDTODb> sessionExtendedDTODbList = mkSessionDbBox.getAll();
        boolean found = false;
        for(SessionExtendedDTODb s : sessionExtendedDTODbList){
            List<MultiUserDb> multiUserDbList = multiUserDbBox.getAll();
            for(MultiUserDb m : multiUserDbList){
                if(m.getUserUUID().equals(s.user.getTarget().getUuid())){
                    found = true;
                    m.setActive(true);
                    multiUserDbBox.put(m);
                } else{
                    m.setActive(false);
                    multiUserDbBox.put(m);
                }
            }
        }
        // found is true if any session matched any record. Only when none did is the user added as
        // a new multi-user entry.
        if(!found){
            MultiUserUtils.addMultiUser(body, mkId);
        }
    }

    /**
     * Sets kidsCaptured right away so later page finishes stop reading cookies. fetchReqFired
     * makes this a one-shot until openWebLogin resets it. An empty or null mkid falls through to
     * the kid path even when kid is null.
     */
    private void fetchSessions(String mkid, String kid) {
        kidsCaptured = true;
        if(!fetchReqFired){
            if(mkid != null && !mkid.isEmpty()){
                fetchReqFired = true;
                fetchMkSession(mkid);
            } else{
                fetchReqFired = true;
                fetchKidSession(kid);
            }
        }
    }

    /**
     * Single-user mkid login. On success it stores the extended session, refreshes multi-user
     * flags, then hands off to the biometric bookkeeping, which ends in the mobile-session fetch.
     */
    private void fetchMkSession(String mkid) {
        belmeBexRestService.getMKSession(mkid).enqueue(new Callback<SessionExtendedDTOResponse>() {
            @Override
            public void onResponse(Call<SessionExtendedDTOResponse> call, Response<SessionExtendedDTOResponse> response) {
                if(response.code() == 200 && response.body() != null){
                    LoginUtils.clearSessionExtendedDboResponseDb();

                    MyApplication.get(WebLogin.this).getBoxStore().boxFor(SessionExtendedDTOResponseDb.class).put(MultiDealerConvertors.convertMkBasicSession(response.body()));
                    populateMultiUserDb(response.body(), mkid);
                    // Empties the shared cookie store, including the blank mkid set by
                    // openWebLogin, before setCookiesAndLogin adds the real mkid cookie.
                    clearGlobalCookies();
                    setupBiometricsDataAndLogin(mkid);
                } else{
                    Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                    clearWebView();
                    openWebLogin();
                    logInWaiter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SessionExtendedDTOResponse> call, Throwable t) {
                Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                clearWebView();
                openWebLogin();
                logInWaiter.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Requests the mobile session with the mkid sent as a "mkid=<value>" header string, a "false"
     * flag and a request body filled in by LoginUtils.
     */
    private void fetchMobileSession(String mkid) {
            MKSessionFetchRequest sessionFetchRequest = new MKSessionFetchRequest();
            LoginUtils.getMkSessionFetchrequest(sessionFetchRequest);
            dealerInterface.getMobileSession("mkid=" + mkid, "false", sessionFetchRequest).enqueue(new Callback<MobileSession>() {
                @Override
                public void onResponse(Call<MobileSession> call, Response<MobileSession> response) {
                    // On 200, the stored mobile session is replaced and the app session is rebuilt
                    // from the preferred dealer associate. The rest of the app then reads its
                    // session from MyApplication.
                    if(response.code() == 200){
                        MobileSessionConvertor.clearMobileSessionDb();
                        MyApplication.getInstance().getBoxStore().boxFor(MobileSessionDb.class).put(MobileSessionConvertor.convertMobileSession(response.body()));
                        DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb = LoginUtils.getPreferredDealerAssociate();
                        session = MobileSessionToSessionConvertor.convertMkSessionToSession(dealerAssociateLiteMobileDb);
                        MyApplication.get(WebLogin.this).setSession(session);
                        Utils.saveSharedPreference("offlineLogin", "false", WebLogin.this);

                        // Fire-and-forget: navigation below does not wait for the dealer user
                        // list, so screens opened next may briefly lack it.
                        getDealerUserList(session.getDealerUser().getDealer().getUuid(), session.getId());

                        Utils.saveSharedPreference("enable_notifications", "true", WebLogin.this);
                        // A forced reset opens the password screen with the multiDealerUser extra.
                        // The main screen and the success analytics are skipped on that path.
                        if(LoginUtils.getForcePasswordreset()){
                            //start the Forcepassword change activity
                            Intent intent1 = new Intent(WebLogin.this, ForcePasswordChange.class);
                            intent1.putExtra("multiDealerUser", true);
                            startActivity(intent1);

                        } else {
                            // Analytics is wrapped so that a failure building or logging the event
                            // never stops openThreadView.
                            try {


                                Bundle b = AnalyticsHelper.getInstance().createBundle(MyApplication.get(WebLogin.this).getDealerName(),
                                        MyApplication.get(WebLogin.this).getAdvisorName(),
                                        MyApplication.get(WebLogin.this).getadvisorEmail(),
                                        MyApplication.get(WebLogin.this).getAdvisorUsername(),
                                        MyApplication.get(WebLogin.this).getDealerID(),
                                        MyApplication.get(WebLogin.this).getDealerAssociateID());
                                mFirebaseAnalytics.logEvent("auth_login_success", b);
                                b.putString("mkid_present", "true");
                                mFirebaseAnalytics.logEvent("mkid_present", b);


                            } catch (Exception e) {
                                Timber.i(e);

                            }
                            openThreadView();

                        }


                    } else {
                        Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                        clearWebView();
                        openWebLogin();
                        logInWaiter.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<MobileSession> call, Throwable t) {
                    Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                    clearWebView();
                    openWebLogin();
                    logInWaiter.setVisibility(View.GONE);

                }
            });
    }

    /**
     * Loading a blank page stops the current page and any further cookie reads before openWebLogin
     * loads the login URL again.
     */
    private void clearWebView() {
        webView.loadUrl("about:blank");
    }

    //FETCH SESSION BASED ON KID
    private void fetchKidSession(String kid){
        // Both mkid-based stores are cleared first, so a kid login does not keep session data from
        // an earlier mkid login.
        LoginUtils.clearSessionExtendedDboResponseDb();
        MobileSessionConvertor.clearMobileSessionDb();
        // Unlike the mkid path, a transport failure calls checkInternet. That reloads the login
        // page when the network is up, or shows the no-internet view otherwise.
        belmeBexRestService.login(kid).enqueue(new Callback<Session>() {
            @Override
            public void onResponse(Call<Session> call, Response<Session> response) {
                if(response.code()==200 && response.body()!=null){
                    MyApplication.get(WebLogin.this).setSession(response.body());
                    Utils.saveSharedPreference("offlineLogin", "false", WebLogin.this);

                        try {
                            session = MyApplication.get(WebLogin.this).getSession();
                            getDealerUserList(session.getDealerUser().getDealer().getUuid(), session.getId());

                            // A null or false force-change flag opens the main screen, and true
                            // opens the password change screen. Success analytics is logged after
                            // either screen has been started.
                            if(session.getDealerUser().getmForcePasswordChange() == null
                                    || session.getDealerUser().getmForcePasswordChange() == false) {
                                openThreadView();
                            } else if(session.getDealerUser().getmForcePasswordChange()){
                                //start the Forcepassword change activity
                                Intent intent = new Intent(WebLogin.this, ForcePasswordChange.class);
                                startActivity(intent);

                            } else {
                                openThreadView();
                            }

                            Bundle bundle = AnalyticsHelper.getInstance().createBundle(MyApplication.get(WebLogin.this).getDealerName(),
                                    MyApplication.get(WebLogin.this).getAdvisorName(),
                                    MyApplication.get(WebLogin.this).getadvisorEmail(),
                                    MyApplication.get(WebLogin.this).getAdvisorUsername(),
                                    MyApplication.get(WebLogin.this).getDealerID(),
                                    MyApplication.get(WebLogin.this).getDealerAssociateID());
                            mFirebaseAnalytics.logEvent("auth_login_success", bundle);


                        } catch (NoSessionFoundException e) {
                            Timber.i(e);

                        }

                }
                else {

                    // A non-200 or empty response logs a failed-login event with an empty bundle
                    // and restarts the web login.
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("auth_login_failed",bundle);
                    webView.clearView();
                    openWebLogin();

                    logInWaiter.setVisibility(View.GONE);
                    Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Session> call, Throwable t) {
                Timber.i(t);

                checkInternet();
                Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * This activity stays in the back stack. The first_launch extra tells NavBarActivity it was
     * reached from login.
     */
    private void openThreadView() {
        Intent intent = new Intent(this,NavBarActivity.class);
        intent.putExtra("first_launch",true);
        startActivity(intent);
    }

    /**
     * The mkid comes from GeneralUtils rather than the arguments, and only the one dealer UUID is
     * requested. The sessionId argument is not used here.
     */
    private void getDealerUserList(String dealerUUID, String sessionId){
        List<String> dealerUUIDs = new ArrayList<>();
        dealerUUIDs.add(dealerUUID);
        dealerInterface.getDealerAssociatesLiteListForDealer("mkid=" + GeneralUtils.Companion.getmkid(),dealerUUIDs).enqueue(
                new Callback<GetDealerAssociatesForDealerUUIDsResponseDTO>() {
                    @Override
                    public void onResponse(Call<GetDealerAssociatesForDealerUUIDsResponseDTO> call, Response<GetDealerAssociatesForDealerUUIDsResponseDTO> response) {
                        // Both the advisor list and the dealer associates are set only from a
                        // non-null body. On failure or an empty body, whatever MyApplication held
                        // before stays.
                        if(response.body()!=null) {
                            ArrayList<DealerAssociateLiteExtended> dealerAssociateExtendedArrayList = new ArrayList<>();
                            PickupDeliveryV3Utils.convertDealerAssociateListStructure(dealerAssociateExtendedArrayList, response.body());
                            ServiceAdvisorListResponse serviceAdvisorListResponse = new ServiceAdvisorListResponse();
                            serviceAdvisorListResponse.setServiceAdvisorList(dealerAssociateExtendedArrayList);
                            MyApplication.get(WebLogin.this).setUserList(serviceAdvisorListResponse);
                            MyApplication.get(WebLogin.this).setDealerAssociates(PickupDeliveryV3Utils.getDealerAssociatesList(response.body()));
                        }
                    }

                    @Override
                    public void onFailure(Call<GetDealerAssociatesForDealerUUIDsResponseDTO> call, Throwable t) {
                        //Do nothing
                    }
                }
        );
    }

    /**
     * Removes every cookie in the injected manager, not just mkid.
     */
    private void clearGlobalCookies(){
        cookieManager.getCookieStore().removeAll();
    }

    /**
     * Registers the injected manager as the process-wide default java.net cookie handler. It then
     * stores an mkid cookie, scoped to the host, for each of two fixed hosts.
     */
    private void setGlobalMkidCookie(String mkid){
        try
        {
            CookieHandler.setDefault(cookieManager);
            // A fresh HttpCookie is made for the second host because setDomain changes the object,
            // and the first host's stored cookie should keep its own domain.
            HttpCookie httpCookie = new HttpCookie("mkid", mkid);
            String cookieBaseUrl = new URI("https://app.dealer-platform.example/").getHost();
            httpCookie.setDomain(cookieBaseUrl);
            cookieManager.getCookieStore().add(new URI(cookieBaseUrl), httpCookie);
            httpCookie = new HttpCookie("mkid", mkid);
            cookieBaseUrl = new URI("https://api.dealer-platform.example/").getHost();
            httpCookie.setDomain(cookieBaseUrl);
            cookieManager.getCookieStore().add(new URI(cookieBaseUrl), httpCookie);
        } catch (Exception e){
            Timber.e(e);
        }
    }


    /**
     * Used after adding a user. It logs each pending pickup/drop-off trip and each started
     * inspection, clears their stores, then relaunches the launcher activity in a new task and
     * finishes this one.
     */
    private void restartApp(){
        //clear walkaround and pdo data
        Box<PdoSharedDataDb> pdoSharedDataDbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataDb.class);
        List<PdoSharedDataDb> pdoSharedDataDbList = pdoSharedDataDbBox.getAll();

        // Only trips with a linked event UUID are reported; the clear below removes all offline
        // trip data regardless.
        for(PdoSharedDataDb p : pdoSharedDataDbList){
            if(p != null && p.pickUpDropOffEventDb.getTarget() != null
                    && p.pickUpDropOffEventDb.getTarget().getEventUUID() != null){
                Bundle p1 = AnalyticsHelper.getInstance().getBundle();
                p1.putString("TRIP_UUID", p.pickUpDropOffEventDb.getTarget().getEventUUID());
                mFirebaseAnalytics.logEvent("trip_discard_on_user_add", p1);
                DebugLogsFactory.prepareGrayLogDebugData(p1,"trip_discard_on_user_add");
            }
        }
        PdoObjectBoxConverter.clearOfflinePdoDb();

        List<WalkaroundData> walkaroundData = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class).getAll();
        for(WalkaroundData w : walkaroundData){
            // Walkaround entries without an inspection ID are cleared without an event being
            // logged.
            if(w.getActualInspectionID() != null && !w.getActualInspectionID().isEmpty()){
                Bundle p1 = AnalyticsHelper.getInstance().getBundle();
                p1.putString("inspection_uuid", w.getActualInspectionID());
                mFirebaseAnalytics.logEvent("inspection_discard_on_user_add", p1);
                DebugLogsFactory.prepareGrayLogDebugData(p1,"inspection_discard_on_user_add");
            }
        }

        MultiUserUtils.clearInspectionData();
        Intent mStartActivity = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // CLEAR_TOP with NEW_TASK starts the launcher activity afresh, so it reads the newly added
        // user's data.
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
        finish();
    }

    /**
     * Replaces the whole box with the current list. An empty list leaves the box empty, and no
     * rollout cookies are restored on the next load.
     */
    private void saveRolloutCookies(){
        rolloutCookieBox.removeAll();
        if(rolloutCookies != null && rolloutCookies.size() != 0){
            for(String s : rolloutCookies){
                RolloutCookiesDb rolloutCookiesDb = new RolloutCookiesDb();
                rolloutCookiesDb.setCookieKeyValue(s);
                rolloutCookieBox.put(rolloutCookiesDb);
            }
        }
    }

    /**
     * Each stored "name=value" string is set against the login URL, so the first login request
     * already carries it. Empty or null entries are skipped.
     */
    private void setRollOutCookies(){
        List<RolloutCookiesDb> rolloutCookiesDbList = rolloutCookieBox.getAll();
        for(RolloutCookiesDb s : rolloutCookiesDbList){
            if(s.getCookieKeyValue() != null && !s.getCookieKeyValue().isEmpty())
            android.webkit.CookieManager.getInstance().setCookie(Utils.getLoginUrl(), s.getCookieKeyValue());
        }
    }

    /**
     * The prompt appears only when the device supports biometrics and a biometric mkid was saved
     * by an earlier login. Any exception is logged, and the web login page stays usable.
     */
    private void handleBiometricPromptOnAppStart()
    {
        try {
            String mkid = Utils.getSharedPreferenceValue("biometric_login_mkid", MyApplication.getInstance());
            if(BiometricUtils.Companion.isBiometricAuthenticationAvailble(this) && mkid != null && !mkid.isEmpty())
            {
                BiometricPrompt.PromptInfo promptInfo = BiometricUtils.Companion.getBiometricPromptInfo(this);
                BiometricUtils.Companion.getBiometricPrompt(this,this.getApplicationContext(),
                        "BIOMETRIC_ACTION_LOGIN", this,null).authenticate(promptInfo);
            }
        } catch (Exception e) {
            Timber.i(e);
        }

    }

    /**
     * Ends the previous user's mobile session using the old mkid. Only after a 200 is the new mkid
     * cookie set and the new mobile session fetched; anything else restarts the web login.
     */
    private void endMobileSession(String mkid, String oldmkID){
        dealerInterface.endMobileSession("mkid=" + oldmkID, "ANDROID").enqueue(
                new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if(response.code() == 200) {
                            setGlobalMkidCookie(mkid);
                            fetchMobileSession(mkid);
                        } else{
                            Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                            clearWebView();
                            openWebLogin();
                            logInWaiter.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Toast.makeText(WebLogin.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                        clearWebView();
                        openWebLogin();
                        logInWaiter.setVisibility(View.GONE);
                    }
                });
    }


    /**
     * Entry point that skips the web page: shows the waiter and starts the mkid path directly. An
     * empty mkid leads to a kid login with a null kid.
     */
    public void loginUsingExistingMkID(String mkid){
        logInWaiter.setVisibility(View.VISIBLE);
        fetchSessions(mkid, null);
    }

    /**
     * Reconciles stored biometric data with the new login before the mobile-session fetch. The
     * prompt-shown flag is reset to false and set back to true only when the same user keeps
     * biometric login.
     */
    private void setupBiometricsDataAndLogin(String mkid){

        // Both old values are read before any write below, so setCookiesAndLogin still receives
        // the previous mkid even after the preference has been replaced.
        String oldmkID = Utils.getSharedPreferenceValue("biometric_login_mkid", MyApplication.getInstance());
        String oldUserUUID = Utils.getSharedPreferenceValue("biometric_user_uuid", MyApplication.getInstance());
        String newUserUUID = Utils.getCurrentUserUUID();
        Utils.saveSharedPreference("BIOMETRIC_ENABLE_PROMPT_ALREADY_SHOWN", "false",MyApplication.getInstance());

        // Same mkid: keep everything and mark the prompt as shown. New mkid, same user: store the
        // new mkid. New mkid, different user: clear the stored mkid, which disables biometric
        // login on the next start, and log the discard.
        if (oldmkID != null && !oldmkID.isEmpty() ) {
            if(!oldmkID.equals(mkid)) {
                if(newUserUUID.equals(oldUserUUID)){
                    Utils.saveSharedPreference("BIOMETRIC_ENABLE_PROMPT_ALREADY_SHOWN", "true",MyApplication.getInstance());
                    Utils.saveSharedPreference("biometric_login_mkid",mkid, MyApplication.getInstance());

                } else {
                    Utils.saveSharedPreference("biometric_login_mkid", "", MyApplication.getInstance());
                    try {
                        Bundle b = AnalyticsHelper.getInstance().getBundle();
                        mFirebaseAnalytics.logEvent("biometric_discard_on_logout", b);

                } catch (Exception e) {
                        Timber.i(e);
                    }

                }
            } else {
                Utils.saveSharedPreference("BIOMETRIC_ENABLE_PROMPT_ALREADY_SHOWN", "true",MyApplication.getInstance());
            }
        }
        // For a different user, the do-not-show preference is reset and the new UUID stored. A
        // first-ever login has no stored UUID, so it also passes through here.
        if(!newUserUUID.equals(oldUserUUID)){
            //allow the biometric enable prompt for the new user
            Utils.saveSharedPreference("DO_NOT_SHOW_BIOMETRIC_ENABLE_PROMPT", "false",MyApplication.getInstance());
            Utils.saveSharedPreference("biometric_user_uuid", newUserUUID, MyApplication.getInstance());
        }
        setCookiesAndLogin(mkid, oldmkID, newUserUUID, oldUserUUID);
    }

    /**
     * Example: stored mkid "A" for user U1, new login gives mkid "B" for user U2. The old session
     * is ended first, and then B is used. For the same user, or with no or an unchanged stored
     * mkid, the cookie is set and the mobile session is fetched directly.
     */
    private void setCookiesAndLogin(String mkid, String oldmkID, String newUserUUID, String oldUserUUID){
        if((oldmkID != null && !oldmkID.isEmpty()) && (!oldmkID.equals(mkid))){
            //make end mobile session call
            if(!newUserUUID.equals(oldUserUUID)) {
                endMobileSession(mkid, oldmkID);
            } else {
                setGlobalMkidCookie(mkid);
                fetchMobileSession(mkid);
            }
        } else{
            // start login
            setGlobalMkidCookie(mkid);
            fetchMobileSession(mkid);
        }
    }
}
