/*
 * Runs the app's main screen: a left navigation drawer drawn as an expandable list, a right-side
 * pickup/delivery filter drawer, and one content frame whose fragment is replaced on each
 * navigation. onCreate first reads the session, features, authorities and multi-dealer access
 * lists into hide/show flags. prepareMenuData then builds the menu rows from those flags, so the
 * flags must be set before it runs. The inbox is opened next, and intent extras or the user's role
 * may push another screen on top. List clicks (matched by title in switchFragment) and
 * NavigationView clicks (matched by item id in onNavigationItemSelected) both build screens
 * through the same fragment factory methods. Sign-out and user switching discard locally stored
 * trips, inspections and session records in ObjectBox before leaving for login or restarting the
 * app.
 */
package com.belmebex.android;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SwitchDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.belmebex.android.Payments.PaymentFragment;
import com.belmebex.android.Payments.fragments.PaymentRequestFragment;
import com.belmebex.android.Payments.fragments.ThreeDSApprovalFragment;
import com.belmebex.android.Payments.utils.PaymentsUtils;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VehicleInspectionV3;
import com.belmebex.android.appointment.Appointments;
import com.belmebex.android.customView.multiDealerAdapters.NavExpandableListAdapter;
import com.belmebex.android.dbModels.PdoSharedDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.MultiUserDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTOResponseDb;
import com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.DealerFeature;
import com.belmebex.android.model.DealerUserAuthority;
import com.belmebex.android.model.DealerUserFeature;
import com.belmebex.android.model.ExternalAgreementResponse;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoSharedDataV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.pickupDropoff.v3.PdoMapViewV3;
import com.belmebex.android.pickupDropoff.v3.PdoTripsV3;
import com.belmebex.android.playground.Playground;
import com.belmebex.android.serviceCart.fragments.ServiceCartEntryFragment;
import com.belmebex.android.serviceCart.utils.ServiceCartUtils;
import com.belmebex.android.services.LoanerService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.BiometricUtils;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.FilterName;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.PdoObjectBoxConverter;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.MultiUserUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionConvertor;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.intercom.android.sdk.Intercom;
import io.objectbox.Box;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NavBarActivity extends BaseBelmeBexActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Created in onCreate and used to log discard, logout and pending-inspection events. Every
     * dialog callback that logs relies on onCreate having already set it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    NavigationView navigationView;
    /**
     * Holds the NavigationView item id chosen last. onNavigationItemSelected sets it, and so do
     * openWalkaroundTab and openPickupDeliveryTab when they open a tab without a click.
     */
    int selectedItemID;
    /**
     * The associate's first and last name joined by a space. It stays null when no session exists.
     * It becomes the first menu row and the name on the first item of the pickup/delivery drawer,
     * so it must be set before preparePdoDrawerV3 and prepareMenuData run.
     */
    String advisorName = null;
    /**
     * Session cached once in onCreate. openTabBasedOnRole reads its role, features and
     * authorities.
     */
    private Session preferredSession = null;
    /**
     * Taken from the "first_launch" intent extra. openTabBasedOnRole resets it to false, so the
     * role-based tab opens only once per activity instance.
     */
    private boolean firstLaunch = false;
    /**
     * Intent-driven start-up flags. Each one that is true makes onCreate push one more screen
     * after the inbox.
     */
    boolean openWalkaround;
    boolean openPdo;
    boolean fromMap;
    HashMap<String, String> inspectionMap;
    /**
     * Top-level menu rows in display order. A row's index equals its group position in the
     * ExpandableListView, and both click listeners rely on that.
     */
    List<MenuModel> headerList = new ArrayList<>();
    /**
     * Maps each top-level row to its child rows, or to null for a row with no children. The
     * child-click handler skips rows that map to null.
     */
    HashMap<MenuModel, List<MenuModel>> childList = new HashMap<>();
    /**
     * Visibility flags for menu rows. They default to false, which means shown. The access checks
     * in onCreate set them before prepareMenuData reads them, and changing them later does not
     * rebuild the menu.
     */
    private boolean hidePickupDelivery = false;
    private boolean hideWalkAround = false;
    private boolean hideAppointments = false;
    private boolean hideInternalMessaging = false;
    /**
     * True only while the inbox is the current screen. onBackPressed uses it to send the app to
     * the home screen instead of opening the inbox again.
     */
    private boolean inboxSelected = false;
    private boolean hidePayment = false;
    private boolean hidePlayground = false;
    private boolean hideLoaner = false;
    /**
     * Set from ServiceCartUtils in onCreate. Combined with hideWalkAround, it decides whether the
     * menu gets an inspection group with two children or a single top-level row.
     */
    private boolean showServiceCart = false;
    /**
     * Set from intent extras. openPayments3DSApproval also makes getThreeDSApprovalFragment copy
     * the approval identifiers from the intent.
     */
    private boolean openPayments = false;
    private boolean openPayments3DSApproval = false;
    /**
     * Made visible by showMultiUserBtn and hidden by closePdoDrawer and by the pickup branch of
     * switchFragment. Its click is forwarded to the multi-dealer inspection fragment.
     */
    private Button multiUserBtn;
    /**
     * Set only when a multi-dealer walkaround screen is built. Until then the multi-user button
     * does nothing.
     */
    private VehicleInspectionV3 vehicleInspectionFragment;
    /**
     * The injected services are null until MyApplication's component injects this activity in
     * onCreate. Nothing may call them before that line.
     */
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    @Inject
    DealerInterface dealerInterface;
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Inject
    LoanerService loanerService;
    private Toolbar toolbar;
    private ExpandableListView expandableListView;
    private NavExpandableListAdapter expandableListAdapter;

    /**
     * Toggles the right-side pickup/delivery drawer. It is shown only while the pickup screen is
     * active.
     */
    private ImageButton pdoDrawerBtn;
    /**
     * Right-side filter drawer built by preparePdoDrawerV3. It is null until then, which is why
     * closePdoDrawer checks it.
     */
    public Drawer pdo_Drawer;
    /**
     * The layout behind pdo_Drawer. It stays locked closed except while the pickup screen is
     * showing.
     */
    public DrawerLayout pdoDrawerLayout;

    /**
     * One trip-list fragment created in preparePdoDrawerV3 and reused by every pickup transaction,
     * so filter refreshes from the drawer reach the instance on screen.
     */
    PdoTripsV3 pdoTripsV3;
    /**
     * Default filter switch states. signOut writes them to preferences under "pdoSwitch" so the
     * next login starts from the defaults.
     */
    private Boolean[] pdoSwitch;
    /**
     * Filter switches in the pickup/delivery drawer. They are public so other classes can read
     * their state.
     */
    public AbstractSwitchableDrawerItem myTripsSwitch;
    public AbstractSwitchableDrawerItem completedTrips;
    public AbstractSwitchableDrawerItem scheduledTrips;
    public AbstractSwitchableDrawerItem unAssignedTrips;
    public AbstractSwitchableDrawerItem cancelledTripsSwitch;
    private boolean openSettings = false;

    /**
     * Associates with 3-D Secure approval access and with payment-request access. prepareMenuData
     * fills both lists and uses them to decide which payment child rows appear.
     */
    private List<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDbListFor3DS = new ArrayList<>();
    private List<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDbListForPR = new ArrayList<>();
    /**
     * Registered as a field initializer because an activity result launcher has to be registered
     * before the activity reaches the started state. The callback only reports the user's choice
     * with a toast.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    Toast.makeText(this, R.string.notifications_enabled, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, R.string.notifications_disabled, Toast.LENGTH_SHORT).show();
                }
            });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content, otherwise the
        // platform throws.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        setContentView(R.layout.activity_nav_bar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setSupportActionBar(toolbar);
        // Injection has to happen before any code below uses the injected services.
        MyApplication.get(this).getAppComponent().inject(this);
        preferredSession = GeneralUtils.Companion.getPreferredSession();
        try {
            // The NoSessionFoundException catch leaves advisorName null, and the header row and
            // drawer item then show no name.
            advisorName = ((MyApplication) getApplication()).getSession().getDealerUser().getDealerAssociate().getFname() + " " + ((MyApplication) getApplication()).getSession().getDealerUser().getDealerAssociate().getLname();
        } catch (NoSessionFoundException e) {
            Timber.e(e, "session is null");
        }
        pdoDrawerBtn = (ImageButton) findViewById(R.id.pdoDrawerBtn);
        // Built before any switchFragment call, because closePdoDrawer and the pickup branch use
        // pdoDrawerLayout and pdoTripsV3, which this step creates.
        preparePdoDrawerV3();
        showServiceCart = ServiceCartUtils.Companion.isSCAvailable();
        // In multi-dealer mode the pickup and walkaround flags come from per-associate access
        // lists. Otherwise they come from session authorities and dealer or user features, and
        // those checks can only set flags to true.
        if (PickupDeliveryV3Utils.isMultiDealerActive()) {
            hidePickupDelivery();
            hideVideoWalkaround();
            hideMenuItemsBasedOnAuthorityV3();
        } else {
            hideMenuItemsBasedOnAuthority();
            hideMenuItemsBasedOnFeature();
        }
        checkAppointmentAccess();
        checkPlaygroundAccess();
        checkLoanerAccess();

        // Payments are hidden entirely outside multi-dealer mode, although the 3-D Secure list can
        // still bring in the payments group in prepareMenuData.
        if (PickupDeliveryV3Utils.isMultiDealerActive()) {
            hidePayments();
        } else {
            hidePayment = true;
        }
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
        // Builds the rows from the flags set above and then attaches them to the list. Both steps
        // must follow every access check.
        prepareMenuData();
        populateExpandableList();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Ties the left drawer to the toolbar's navigation icon. The override hides the soft
        // keyboard whenever the drawer opens, so it does not cover the menu.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Hide keyboard
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        };
        drawer.setDrawerListener(toggle);
        // Brings the toolbar icon into line with the drawer's current open or closed state.
        toggle.syncState();
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        multiUserBtn = (Button) findViewById(R.id.multiUserBtn);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setBackgroundColor(ContextCompat.getColor(this, R.color.navDrawerBG));
        // The inbox is always committed first, so it sits at the bottom of the back stack and
        // every extra handled below is pushed on top of it.
        switchFragment(getResources().getString(R.string.nav_inbox));
        // Several flags can be true together, and each adds a transaction. For example, openPdo
        // and openSettings both true commit inbox, pickup, then settings, and settings is what the
        // user sees.
        firstLaunch = getIntent().getBooleanExtra("first_launch", false);
        openWalkaround = getIntent().getBooleanExtra("openWalkaround", false);
        openPdo = getIntent().getBooleanExtra("openPdo", false);
        fromMap = getIntent().getBooleanExtra("fromMap", false);
        openSettings = getIntent().getBooleanExtra("openSettings", false);
        openPayments = getIntent().getBooleanExtra("openPayments", false);
        openPayments3DSApproval = getIntent().getBooleanExtra("openPayments3DSApproval", false);
        if (openWalkaround) {
            openWalkaroundTab();
        }
        if (openPdo) {
            openPickupDeliveryTab();
        }
        if (fromMap) {
            switchFragment(getResources().getString(R.string.nav_inbox));
        }
        if (firstLaunch) {
            openTabBasedOnRole();
        }
        if(openPayments) {
            switchFragment(getResources().getString(R.string.nav_payment));
        }

        if(openPayments3DSApproval) {
            switchFragment(getResources().getString(R.string.nav_3ds_approval));
        }

        if(openSettings) {
            switchFragment(getResources().getString(R.string.nav_settings_help));
        }

        // Any exception while checking another advisor's inspections is logged and ignored so the
        // rest of start-up still runs.
        try {
            deleteInspectonOtherAdvisor();
        } catch(Exception e){
            Timber.i(e);
        }

        assignClickListeners();
        MyApplication.getInstance().setAwsAndVWAComponents();

        // Both prompts run last, so they appear over the screen already chosen above.
        handleBiometricEnablePrompt();
        askNotificationPermission();
    }

    /**
     * Offers biometric login only when the session has the rollout authority, the device supports
     * biometrics, the user has not opted out, the prompt has not been shown before, and no
     * biometric mkid is stored yet. Without the authority it blanks the stored mkid. signOut then
     * treats the user as a non-biometric user and ends the server session.
     */
    private void handleBiometricEnablePrompt() {
        Session session = GeneralUtils.Companion.getPreferredSession();
        List<DealerUserAuthority> dealerUserAuthoritiesList = session.getDealerUser().getDealerUserAuthorities();
        String isAuthorized = "android.biometric.login.enable.rollout";
        boolean checkAuthority = Utils.checkUserAuthority(dealerUserAuthoritiesList, isAuthorized);
        if (checkAuthority) {
            String doNotShow = Utils.getSharedPreferenceValue("DO_NOT_SHOW_BIOMETRIC_ENABLE_PROMPT", MyApplication.getInstance());
            String alreadyShown = Utils.getSharedPreferenceValue("BIOMETRIC_ENABLE_PROMPT_ALREADY_SHOWN", MyApplication.getInstance());
            String sharedPrefBiometricMKID = Utils.getSharedPreferenceValue("biometric_login_mkid", MyApplication.getInstance());
            boolean iBiometricAuthAvailable = BiometricUtils.Companion.isBiometricAuthenticationAvailble(this);
            // check if user has biometric available, and, check if user has opted to never show this prompt
            if (iBiometricAuthAvailable && !"true".equalsIgnoreCase(doNotShow)) {

                // show prompt only if not shown already
                if (!"true".equalsIgnoreCase(alreadyShown)) {
                    // check if biometric shared prefs are empty, meaning the user has not logged in with biometric
                    if (sharedPrefBiometricMKID == null || sharedPrefBiometricMKID.isEmpty()) {
                        showBiometricDialog();
                    }
                }
            }
        } else {
            Utils.saveSharedPreference("biometric_login_mkid", "", MyApplication.getInstance());
        }

    }

    /**
     * The multi-user button only acts once a multi-dealer walkaround fragment exists. Before that
     * a tap is ignored.
     */
    private void assignClickListeners(){
        multiUserBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(vehicleInspectionFragment!=null){
                    vehicleInspectionFragment.showMultiUserSelection();
                }
            }
        });
    }

    /**
     * Appends rows in a fixed order: advisor name, inbox, optional internal notes, unread
     * customer, waiting, optional appointments, pickup, playground, then the inspection or service
     * cart rows, optional loaner, optional payments group, settings, sign out and version. The
     * lists are appended to and never cleared, so a second call would duplicate every row. Rows
     * built with a true third argument get a child list, and all other rows map to null.
     */
    private void prepareMenuData() {

        // The first row carries the advisor name, which is null when there was no session.
        MenuModel menuModel = new MenuModel(advisorName, true, false);
        headerList.add(menuModel);
        if (!menuModel.hasChildren) {
            childList.put(menuModel, null);
        }

        menuModel = new MenuModel(getResources().getString(R.string.nav_inbox), true, false);
        headerList.add(menuModel);
        if (!menuModel.hasChildren) {
            childList.put(menuModel, null);
        }

        if(!hideInternalMessaging) {
            menuModel = new MenuModel(getResources().getString(R.string.nav_unread_internal), true, false);
            headerList.add(menuModel);
            if (!menuModel.hasChildren) {
                childList.put(menuModel, null);
            }
        }

        menuModel = new MenuModel(getResources().getString(R.string.nav_unread_customer), true, false);
        headerList.add(menuModel);
        if (!menuModel.hasChildren) {
            childList.put(menuModel, null);
        }

        menuModel = new MenuModel(getResources().getString(R.string.nav_waiting_for_response), true, false);
        headerList.add(menuModel);
        if (!menuModel.hasChildren) {
            childList.put(menuModel, null);
        }

        if(!hideAppointments) {
            menuModel = new MenuModel(getResources().getString(R.string.nav_appointment), true, false);
            headerList.add(menuModel);
            if (!menuModel.hasChildren) {
                childList.put(menuModel, null);
            }
        }

        if(!hidePickupDelivery) {
            menuModel = new MenuModel(getResources().getString(R.string.nav_pickup_delivery), true, false);
            headerList.add(menuModel);
            if (!menuModel.hasChildren) {
                childList.put(menuModel, null);
            }
        }

        if(!hidePlayground) {
            menuModel = new MenuModel(getResources().getString(R.string.nav_playground), true, false);
            headerList.add(menuModel);
            if (!menuModel.hasChildren) {
                childList.put(menuModel, null);
            }
        }

        // With both features available they share one group row and its two child rows. For
        // example, walkaround allowed and service cart available give an inspection group whose
        // children call switchFragment with the walkaround and service cart titles. With only one
        // available, that one becomes a plain top-level row.
        if(!hideWalkAround && showServiceCart)
        {
            //2 nav items can be shown i.e Car Inspection and Service Cart
            ArrayList<MenuModel> childModelsList = new ArrayList<>();
            menuModel = new MenuModel(getResources().getString(R.string.nav_inspection), true, true);
            MenuModel walkAroundMenuModel = new MenuModel(getResources().getString(R.string.nav_walkaround), false, false);
            MenuModel serviceCartModel = new MenuModel(getResources().getString(R.string.nav_service_cart), false, false);
            childModelsList.add(walkAroundMenuModel);
            childModelsList.add(serviceCartModel);
            headerList.add(menuModel);
            childList.put(menuModel, childModelsList);

        }
        else if(!hideWalkAround)
        {
            menuModel = new MenuModel(getResources().getString(R.string.nav_walkaround), true, false);
            headerList.add(menuModel);
            if (!menuModel.hasChildren) {
                childList.put(menuModel, null);
            }
        }
        else if(showServiceCart)
        {
            menuModel = new MenuModel(getResources().getString(R.string.nav_service_cart), true, false);
            headerList.add(menuModel);
            if (!menuModel.hasChildren) {
                childList.put(menuModel, null);
            }

        }

        if(!hideLoaner) {
            menuModel = new MenuModel(getResources().getString(R.string.nav_loaner), true, false);
            headerList.add(menuModel);
            if (!menuModel.hasChildren) {
                childList.put(menuModel, null);
            }
        }

        dealerAssociateLiteMobileDbListFor3DS = PaymentsUtils.Companion.get3DSAccessList();
        dealerAssociateLiteMobileDbListForPR = PaymentsUtils.Companion.getPRAccessList();
        // && binds tighter than ||, so the payments group appears when the 3-D Secure list is
        // non-empty or payments are allowed. For example, a non-empty payment-request list with an
        // empty 3-D Secure list and hidePayment true adds no group, so the request child never
        // shows.
        if(dealerAssociateLiteMobileDbListFor3DS != null && dealerAssociateLiteMobileDbListFor3DS.size() > 0 || !hidePayment){
            menuModel = new MenuModel(getResources().getString(R.string.nav_payment_header), true, true);
            ArrayList<MenuModel> childModelsList = new ArrayList<>();
            // Child order is payment request, payment, then 3-D Secure approval. Each child is
            // added only when its own list or flag allows it.
            if(dealerAssociateLiteMobileDbListForPR != null && dealerAssociateLiteMobileDbListForPR.size() > 0){
                MenuModel prModel= new MenuModel(getResources().getString(R.string.nav_payment_request), false, false);
                childModelsList.add(prModel);
            }

            if(!hidePayment) {
                MenuModel paymentModel = new MenuModel(getResources().getString(R.string.nav_payment), false, false);
                childModelsList.add(paymentModel);
            }

            if(dealerAssociateLiteMobileDbListFor3DS != null && dealerAssociateLiteMobileDbListFor3DS.size() > 0){
                MenuModel threeDSModel = new MenuModel(getResources().getString(R.string.nav_3ds_approval), false, false);
                childModelsList.add(threeDSModel);
            }

            headerList.add(menuModel);
            childList.put(menuModel, childModelsList);
        }

        menuModel = new MenuModel(getResources().getString(R.string.nav_settings_help), true, false);
        headerList.add(menuModel);
        if (!menuModel.hasChildren) {
            childList.put(menuModel, null);
        }
        menuModel = new MenuModel(getResources().getString(R.string.nav_signout), true, false);
        headerList.add(menuModel);
        if (!menuModel.hasChildren) {
            childList.put(menuModel, null);
        }

        // The version row is built with false as the second argument, so the group-click handler
        // ignores it.
        menuModel = new MenuModel(getResources().getString(R.string.nav_versionName), false, false);
        headerList.add(menuModel);
        if (!menuModel.hasChildren) {
            childList.put(menuModel, null);
        }

    }

    /**
     * Attaches the adapter to the built rows and routes clicks into switchFragment by row title.
     * Returning false from both listeners leaves the list's default handling in place, so group
     * rows still expand and collapse.
     */
    private void populateExpandableList() {

        expandableListAdapter = new NavExpandableListAdapter();
        expandableListAdapter.setListData(this, headerList, childList);
        expandableListView.setAdapter(expandableListAdapter);
        expandableListAdapter.notifyDataSetChanged();

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                Log.i("Group position is", String.valueOf(groupPosition));
                // Only top-level rows without children navigate. Group rows such as payments only
                // expand.
                if (headerList.get(groupPosition).isGroup) {
                    if (!headerList.get(groupPosition).hasChildren) {
                        switchFragment(headerList.get(groupPosition).menuName);
                    }
                }
                return false;
            }
        });

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Finds the child through the header at the same group position. A header that
                // maps to null has no children to open.
                if (childList.get(headerList.get(groupPosition)) != null) {
                    MenuModel model = childList.get(headerList.get(groupPosition)).get(childPosition);
                    switchFragment(model.menuName);
                }

                return false;
            }
        });

    }

    /**
     * Discards all locally held work before switching to the user identified by mkid. It ends the
     * server sessions, logs each stored trip and inspection as discarded, clears them, stores a
     * fresh session response record pointing at that user's mkid, and restarts the app. Logging
     * must happen before each clear, because clearing removes the records being logged.
     */
    private void switchUser(String mkid){
        // Clear currently ongoing trips and inspections before switching user
        unSubscribeFromNotifications();
        // Trip logging is wrapped so an analytics or data error cannot stop the clearing that
        // follows.
        try{
            Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataV3Db.class);
            for(PdoSharedDataV3Db pdoSharedDataV3Db : pdoSharedDataV3DbBox.getAll()) {
                if (pdoSharedDataV3Db != null && pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget()!=null
                        && pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID()!=null) {
                    Bundle analyticsBundle= AnalyticsHelper.getInstance().getBundle();
                    analyticsBundle.putString("TRIP_UUID", pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID());
                    mFirebaseAnalytics.logEvent("trip_discard_on_userswitch", analyticsBundle);
                    DebugLogsFactory.prepareGrayLogDebugData(analyticsBundle, "trip_discard_on_userswitch");
                }
            }
        }
        catch (Exception ex){
            Timber.i(ex);
        }
        PdoObjectBoxConverter.clearOfflinePdoDb();

        for(WalkaroundData walkaroundData: MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class).getAll()) {
            if (walkaroundData.getActualInspectionID() != null && !walkaroundData.getActualInspectionID().isEmpty()) {
                Bundle analyticsBundle1= AnalyticsHelper.getInstance().getBundle();
                analyticsBundle1.putString("inspection_uuid", walkaroundData.getActualInspectionID());
                mFirebaseAnalytics.logEvent("inspection_discard_on_userswitch", analyticsBundle1);
                DebugLogsFactory.prepareGrayLogDebugData(analyticsBundle1, "inspection_discard_on_userswitch");
            }
        }
        MultiUserUtils.clearInspectionData();

        // Old session response records are cleared and exactly one new record is stored. If no
        // stored multi-user entry has a matching user UUID, the new record has no session target.
        LoginUtils.clearSessionExtendedDboResponseDb();
        Box<SessionExtendedDTOResponseDb> sessionExtendedDboResponseDb = MyApplication.get(this).getBoxStore().boxFor(SessionExtendedDTOResponseDb.class);
        Box<MultiUserDb> multiUserDbBox = MyApplication.get(this).getBoxStore().boxFor(MultiUserDb.class);
        SessionExtendedDTOResponseDb sessionExtendedDTOResponse = new SessionExtendedDTOResponseDb();
        for(MultiUserDb multiUserDb: multiUserDbBox.getAll()) {
            if(multiUserDb.getUserUUID().equals(mkid)) {
                SessionExtendedDTODb sessionExtendedDTODb = new SessionExtendedDTODb();
                sessionExtendedDTODb.setMkID(multiUserDb.getUserMkid());
                sessionExtendedDTOResponse.session.setTarget(sessionExtendedDTODb);
            }
        }

        sessionExtendedDboResponseDb.put(sessionExtendedDTOResponse);
        // A full restart makes start-up logic run again and pick up the newly stored session
        // record.
        restartApp();
    }

    /**
     * Case-insensitively matches the menu title against localized string resources, replaces the
     * content frame, and pushes a back-stack entry under a fixed tag. Most branches call
     * closePdoDrawer, which hides the drawer button and the multi-user button. The pickup branch
     * instead shows the drawer button and unlocks the drawer. A title that matches nothing changes
     * no screen, but it still clears inboxSelected and closes the left drawer.
     */
    private void switchFragment(String title) {
        // Cleared first so that only the inbox branch leaves it true.
        inboxSelected = false;
        FragmentManager fragmentManager = getFragmentManager();
        if (title.equalsIgnoreCase(getResources().getString(R.string.nav_inbox))) {
            closePdoDrawer();
            ThreadViewFragment inboxFragment = getFilterViewFragment(FilterName.INBOX.toString(), title);
            fragmentManager.beginTransaction().replace(R.id.content_frame, inboxFragment).addToBackStack("inbox").commit();
            inboxSelected = true;
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_unread_internal))) {
            closePdoDrawer();
            ThreadViewFragment unreadInternalFragment = getFilterViewFragment(FilterName.UNREAD_INTERNAL_NOTES.toString(), title);
            fragmentManager.beginTransaction().replace(R.id.content_frame, unreadInternalFragment).addToBackStack("unreadinternal").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_unread_customer))) {
            closePdoDrawer();
            ThreadViewFragment unOpenedFragment = getFilterViewFragment(FilterName.UNOPENED.toString(), title);
            fragmentManager.beginTransaction().replace(R.id.content_frame, unOpenedFragment).addToBackStack("unreadd").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_waiting_for_response))) {
            closePdoDrawer();
            ThreadViewFragment unRespondedFragment = getFilterViewFragment(FilterName.UNRESPONDED.toString(), title);
            fragmentManager.beginTransaction().replace(R.id.content_frame, unRespondedFragment).addToBackStack("unresponded").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_appointment))) {
            closePdoDrawer();
            // The appointments screen is titled with the ledger string, not the menu title that
            // was clicked.
            Appointments apptFragment = getAppointmentFeagment(FilterName.APPOINTMENT.toString(), getResources().getString(R.string.appt_ledger));
            fragmentManager.beginTransaction().replace(R.id.content_frame, apptFragment).addToBackStack("appointment").commit();
        } else if(title.equalsIgnoreCase(getResources().getString(R.string.nav_playground))) {
            closePdoDrawer();
            Playground apptFragment = getPlaygroundFragment("https://play.demo.example/kqna/home", "Demo Play");
            fragmentManager.beginTransaction().replace(R.id.content_frame, apptFragment).addToBackStack("playground").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_walkaround))) {
            closePdoDrawer();
            // In multi-dealer mode the fragment is kept in a field so the multi-user button can
            // reach it.
            if (PickupDeliveryV3Utils.isMultiDealerActive()) {
                vehicleInspectionFragment = getVehicleInspectionFragmentV3(FilterName.VEHICLE_INSPECTION.toString(), title);
                fragmentManager.beginTransaction().replace(R.id.content_frame, vehicleInspectionFragment).addToBackStack("vehicleinspection").commit();
            } else {
                VehicleInspection walkAroundFragment = getVehicleInspectionFragment(FilterName.VEHICLE_INSPECTION.toString(), title);
                fragmentManager.beginTransaction().replace(R.id.content_frame, walkAroundFragment).addToBackStack("vehicleinspection").commit();
            }
        }
        else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_service_cart)))
        {
            closePdoDrawer();
            ServiceCartEntryFragment serviceCartEntryFragment = new ServiceCartEntryFragment();
            fragmentManager.beginTransaction().replace(R.id.content_frame,serviceCartEntryFragment).addToBackStack("serviceCart").commit();
            
        }
        else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_payment))) {
            closePdoDrawer();
            PaymentFragment paymentFragment = getPaymentFragment(FilterName.PAYMENT.toString(), title);
            fragmentManager.beginTransaction().replace(R.id.content_frame,paymentFragment).addToBackStack("payment").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_payment_request))) {
            closePdoDrawer();
            PaymentRequestFragment paymentRequestFragment = getPaymentRequestFragment(FilterName.PAYMENT_REQUEST.toString(), title);
            fragmentManager.beginTransaction().replace(R.id.content_frame,paymentRequestFragment).addToBackStack("paymentRequest").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_3ds_approval))) {
            closePdoDrawer();
            ThreeDSApprovalFragment threeDSApprovalFragment = getThreeDSApprovalFragment(FilterName.THREEDSAPPROVAL.toString(), title);
            fragmentManager.beginTransaction().replace(R.id.content_frame,threeDSApprovalFragment).addToBackStack("threeDSApproval").commit();
        }else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_pickup_delivery))) {
            multiUserBtn.setVisibility(View.GONE);
            pdoDrawerBtn.setVisibility(View.VISIBLE);
            pdoDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            // Scans every stored trip record and keeps the last one. No record, or no associate
            // for that trip's dealer, falls back to the trip list. Otherwise the trip in progress
            // is reopened, and any exception there shows a generic error toast.
            Box<PdoSharedDataV3Db> pdoSharedDataV3BoxDb = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
            PdoSharedDataV3 pdoSharedDataV3 = null;
            for(PdoSharedDataV3Db pdoSharedDataV3Db: pdoSharedDataV3BoxDb.getAll()) {
                pdoSharedDataV3 = PdoObjectBoxConverterV3.reverseConvertpdoSharedDataV3(pdoSharedDataV3Db);

            }
            if (pdoSharedDataV3 == null) {
                fragmentManager.beginTransaction().replace(R.id.content_frame, pdoTripsV3).addToBackStack("pickup").commit();
            } else {
                DealerAssociateLiteMobileDb currentDA = PickupDeliveryV3Utils.getDAFromDealerUUID(pdoSharedDataV3.getPickupDeliveryTripEvent().getDealerUUID());
                if (currentDA == null) {
                    fragmentManager.beginTransaction().replace(R.id.content_frame, pdoTripsV3).addToBackStack("pickup").commit();
                } else {
                    try {
                        openTripInProgressViewV3(pdoSharedDataV3, fragmentManager);
                    } catch (Exception ex){
                        Timber.i(ex);
                        Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }

                }
            }


        }
        else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_loaner))){
            closePdoDrawer();
            fetchAndLoadExternalAgreementLinkForLoaner();
        }
        else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_settings_help))) {
            closePdoDrawer();
            SettingsAndHelp settingsHelpFragment = new SettingsAndHelp();
            fragmentManager.beginTransaction().replace(R.id.content_frame, settingsHelpFragment).addToBackStack("settings&help").commit();
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.nav_signout))) {
            closePdoDrawer();
            // When inspections are still stored, the user must confirm losing them before the trip
            // check and sign-out continue. Cancel keeps the user signed in.
            if (MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class).getAll().size() != 0) {
                AlertDialog.Builder uploadVideoDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
                uploadVideoDialogBuilder.setMessage(getResources().getString(R.string.looseInspectionsLoginChange));
                uploadVideoDialogBuilder.setCancelable(true);
                uploadVideoDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        checkPendingTrips();
                    }
                });

                uploadVideoDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                final AlertDialog alert = uploadVideoDialogBuilder.create();
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            } else {
                checkPendingTrips();
            }
        }
        // The left drawer closes after every selection, including titles that matched nothing.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Calls switchFragment for the walkaround title and then commits a second walkaround fragment
     * titled "Video WalkAround". The second one is on screen, and in multi-dealer mode it becomes
     * vehicleInspectionFragment.
     */
    private void openWalkaroundTab(){
        switchFragment(getResources().getString(R.string.nav_walkaround));
        FragmentManager fragmentManager = getFragmentManager();
        closePdoDrawer();
        if (PickupDeliveryV3Utils.isMultiDealerActive()) {
            vehicleInspectionFragment = getVehicleInspectionFragmentV3(FilterName.VEHICLE_INSPECTION.toString(), "Video WalkAround");
            fragmentManager.beginTransaction().replace(R.id.content_frame, vehicleInspectionFragment).addToBackStack("vehicleinspection").commit();
            selectedItemID = R.id.nav_vehicle_inspect;
        } else {
            VehicleInspection walkAroundFragment = getVehicleInspectionFragment(FilterName.VEHICLE_INSPECTION.toString(), "Video WalkAround");
            fragmentManager.beginTransaction().replace(R.id.content_frame, walkAroundFragment).addToBackStack("vehicleinspection").commit();
            selectedItemID = R.id.nav_vehicle_inspect;
        }
    }
    /**
     * The drawer button and lock are set here as well as in the switchFragment branch, so the
     * pickup drawer is usable as soon as the tab opens.
     */
    private void openPickupDeliveryTab(){
        selectedItemID=R.id.nav_pickup;
        pdoDrawerBtn.setVisibility(View.VISIBLE);
        pdoDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        switchFragment(getResources().getString(R.string.nav_pickup_delivery));

    }
    /**
     * Opens a starting tab for known roles, using the lower-cased role name: technicians get the
     * walkaround when both the dealer and the user have the feature, and drivers get
     * pickup/delivery when both have the feature and the user holds the Android authority.
     * Multi-dealer mode uses the hyphenated feature key. Any other role, or a session missing part
     * of the role chain, keeps the screen already opened.
     */
    private void openTabBasedOnRole(){
        firstLaunch = false;
        if(preferredSession!=null && preferredSession.getDealerUser()!=null && preferredSession.getDealerUser().getDealerAssociate()!=null
                && preferredSession.getDealerUser().getDealerAssociate().getRole()!=null && preferredSession.getDealerUser().getDealerAssociate().getRole().getRoleName()!=null) {
            List<DealerFeature> dealerFeatureList = preferredSession.getDealerUser().getDealer().getmDealerFeatures();
            List<DealerUserFeature> dealerUserFeatureList = preferredSession.getDealerUser().getmDealerUserFeatures();
            List<DealerUserAuthority> dealerUserAuthorityList = preferredSession.getDealerUser().getDealerUserAuthorities();
            String authorityJobRole = preferredSession.getDealerUser().getDealerAssociate().getRole().getRoleName().toLowerCase();
            switch (authorityJobRole) {
                case "technician":
                    if (PickupDeliveryV3Utils.isMultiDealerActive()) {
                        if (Utils.checkDealerFeature(dealerFeatureList, "video-walkaround") &&
                                Utils.checkDealerUserFeature(dealerUserFeatureList, "video-walkaround")) {
                            openWalkaroundTab();
                        }
                    } else {
                        if (Utils.checkDealerFeature(dealerFeatureList, "Video Walkaround") &&
                                Utils.checkDealerUserFeature(dealerUserFeatureList, "Video Walkaround")) {
                            openWalkaroundTab();
                        }
                    }
                    break;
                case "driver":
                    if (Utils.checkDealerFeature(dealerFeatureList, "Pick Up and Delivery") &&
                            Utils.checkDealerUserFeature(dealerUserFeatureList, "Pick Up and Delivery") &&
                            Utils.checkUserAuthority(dealerUserAuthorityList, "pickupdelivery.mobileapp.android")) {
                        openPickupDeliveryTab();
                    }
                    break;
            }
        }
    }
    /**
     * Hides appointments unless the session holds the appointment ledger authority. When there is
     * no session the authority list stays null and is passed on as it is.
     */
    private void checkAppointmentAccess() {
        List<DealerUserAuthority> dealerUserAuthorityList = null;
        try {
            dealerUserAuthorityList = MyApplication.get(this).getSession().getDealerUser().getDealerUserAuthorities();
        } catch (NoSessionFoundException e) {
            Timber.e(e, "session is null");
        }
        if (!Utils.checkUserAuthority(dealerUserAuthorityList, "appointment.ledger.mobileapp")) {
            hideAppointments = true;
        }
    }
    /**
     * The playground is only ever shown in multi-dealer mode, and only when the user has the
     * "belmebex-play" feature.
     */
    private void checkPlaygroundAccess(){
        if (PickupDeliveryV3Utils.isMultiDealerActive()) {
            //check feature for MD
            if (Utils.checkUserFeature("belmebex-play")) {
                hidePlayground = false;
            } else {
                hidePlayground = true;
            }
        }else {
            hidePlayground = true;
        }
    }

    /**
     * Shows the loaner row only when an associate exists for the current dealer ID, that dealer
     * enables the loaner setup option, and the associate has the loaner authority.
     * fetchAndLoadExternalAgreementLinkForLoaner relies on the same associate lookup succeeding.
     */
    private void checkLoanerAccess(){
        String dealerID = MyApplication.getInstance().getDealerID().toString();
        DealerAssociateLiteMobileDb currentDA = PickupDeliveryV3Utils.getDAFromDealerID(dealerID);
        if((currentDA != null &&  PickupDeliveryV3Utils.checkDso("loaner.tab.enable",currentDA.dealer.getTarget().dealerSetupOptions)
                && PickupDeliveryV3Utils.hasAuthority("loaner.tab", currentDA.authorities)) ) {
            hideLoaner = false;
        }
        else {
            hideLoaner = true;
        }

    }

    /**
     * Multi-dealer mode: pickup/delivery is shown when at least one associate has access. A null
     * or empty list hides it.
     */
    private void hidePickupDelivery() {
        List<DealerAssociateLiteMobileDb> pickupDeliveryAccessList = PickupDeliveryV3Utils.getPickupDeliveryAcessDAList();
        if(pickupDeliveryAccessList == null || pickupDeliveryAccessList.size() == 0) {
            hidePickupDelivery = true;
        }
        else {
            hidePickupDelivery = false;
        }
    }

    /**
     * Same rule as pickup/delivery, applied to the walkaround access list.
     */
    private void hideVideoWalkaround() {
        List<DealerAssociateLiteMobileDb> videoWalkAroundAccessList = PickupDeliveryV3Utils.getVideoWalkAroundAccessDAList();
        if(videoWalkAroundAccessList == null || videoWalkAroundAccessList.size() == 0) {
            hideWalkAround = true;
        }
        else {
            hideWalkAround = false;
        }
    }

    private void hidePayments() {
        // Uses the multi-dealer PaymentsUtils by its full name, because the imported class of the
        // same simple name serves the payment and 3-D Secure lists.
        List<DealerAssociateLiteMobileDb> paymentsAccessList = com.belmebex.android.utils.multiDealerUtils.PaymentsUtils.getPaymentsAccessList();
        if(paymentsAccessList != null && paymentsAccessList.size() > 0) {
            hidePayment = false;
        }
        else {
            hidePayment = true;
        }
    }

    /**
     * In multi-dealer mode only internal messaging is gated by session authority. Pickup and
     * walkaround come from the access lists instead.
     */
    private void hideMenuItemsBasedOnAuthorityV3() {
        List<DealerUserAuthority> dealerUserAuthorityList = null;
        try {
            dealerUserAuthorityList = MyApplication.get(this).getSession().getDealerUser().getDealerUserAuthorities();

        } catch (NoSessionFoundException e) {
            Timber.e(e, "session is null");
        }
        if (!Utils.checkUserAuthority(dealerUserAuthorityList, "Internal.Messaging")) {
            hideInternalMessaging = true;
        }

    }

    /**
     * Single-dealer authority checks. They can only hide rows, never show a row another check has
     * hidden.
     */
    private void hideMenuItemsBasedOnAuthority() {
        List<DealerUserAuthority> dealerUserAuthorityList = null;
        try {
            dealerUserAuthorityList = MyApplication.get(this).getSession().getDealerUser().getDealerUserAuthorities();
        } catch (NoSessionFoundException e) {
            Timber.e(e, "session is null");
        }
        if (!Utils.checkUserAuthority(dealerUserAuthorityList, "pickupdelivery.mobileapp.android")) {
            hidePickupDelivery = true;
        }
        if (!Utils.checkUserAuthority(dealerUserAuthorityList, "Internal.Messaging")) {
            hideInternalMessaging = true;
        }
    }

    /**
     * A feature is available only when both the dealer-level and the user-level feature lists
     * contain it, so missing either one hides the row.
     */
    private void hideMenuItemsBasedOnFeature() {
        List<DealerFeature> dealerFeatureList = null;
        List<DealerUserFeature> dealerUserFeatureList = null;
        try {
            dealerFeatureList = MyApplication.get(this).getSession().getDealerUser().getDealer().getmDealerFeatures();
            dealerUserFeatureList = MyApplication.get(this).getSession().getDealerUser().getmDealerUserFeatures();
        } catch (NoSessionFoundException e) {
            Timber.e(e);
        }

        if (!Utils.checkDealerFeature(dealerFeatureList, "Pick Up and Delivery") ||
                !Utils.checkDealerUserFeature(dealerUserFeatureList, "Pick Up and Delivery")) {
            hidePickupDelivery = true;
        }

        if (!Utils.checkDealerFeature(dealerFeatureList, "Video Walkaround") ||
                !Utils.checkDealerUserFeature(dealerUserFeatureList, "Video Walkaround")) {
            hideWalkAround = true;
        }
    }

    /**
     * Back closes the right drawer first, then the left drawer. On the inbox it moves the app to
     * the home screen, and anywhere else it opens the inbox. super is never called, so back never
     * finishes this activity or pops the back stack. For example, from Settings one press shows
     * the inbox and a second press goes to the home screen.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (pdo_Drawer.isDrawerOpen()) {
            pdo_Drawer.closeDrawer();
        } else {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else if (inboxSelected) {
                Intent minimizeIntent = new Intent(Intent.ACTION_MAIN);
                minimizeIntent.addCategory(Intent.CATEGORY_HOME);
                minimizeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(minimizeIntent);
            } else {
                switchFragment(getResources().getString(R.string.nav_inbox));
            }
        }
    }

    /**
     * Public entry for other screens to return to the inbox, closing the left drawer first if it
     * is open.
     */
    public void switchToInbox() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        switchFragment(getResources().getString(R.string.nav_inbox));
    }

    /**
     * Id-based counterpart of switchFragment for NavigationView items, using the item's title as
     * the fragment title. It covers fewer screens (no playground, service cart, loaner, payment
     * request or 3-D Secure). Its pickup branch does not hide the multi-user button. Returning
     * true marks the item as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        selectedItemID = item.getItemId();
        // Set before the branches, so only the inbox item leaves it true.
        inboxSelected = selectedItemID == R.id.nav_inbox;
        String menuText = item.getTitle().toString();
        FragmentManager fragmentManager = getFragmentManager();
        if (selectedItemID == (R.id.nav_inbox)) {
            closePdoDrawer();
            ThreadViewFragment inboxFragment = getFilterViewFragment(FilterName.INBOX.toString(), menuText);
            fragmentManager.beginTransaction().replace(R.id.content_frame, inboxFragment).addToBackStack("inbox").commit();
        } else if (selectedItemID == (R.id.nav_unread_internal)) {
            closePdoDrawer();
            ThreadViewFragment unreadInternalFragment = getFilterViewFragment(FilterName.UNREAD_INTERNAL_NOTES.toString(), menuText);
            fragmentManager.beginTransaction().replace(R.id.content_frame, unreadInternalFragment).addToBackStack("unreadinternal").commit();
        } else if (selectedItemID == (R.id.nav_unread_customer)) {
            closePdoDrawer();
            ThreadViewFragment unOpenedFragment = getFilterViewFragment(FilterName.UNOPENED.toString(), menuText);
            fragmentManager.beginTransaction().replace(R.id.content_frame, unOpenedFragment).addToBackStack("unreadd").commit();
        } else if (selectedItemID == (R.id.nav_waiting_for_response)) {
            closePdoDrawer();
            ThreadViewFragment unRespondedFragment = getFilterViewFragment(FilterName.UNRESPONDED.toString(), menuText);
            fragmentManager.beginTransaction().replace(R.id.content_frame, unRespondedFragment).addToBackStack("unresponded").commit();
        } else if (selectedItemID == (R.id.nav_payment)) {
            closePdoDrawer();
            PaymentFragment paymentFragment = getPaymentFragment(FilterName.PAYMENT.toString(), menuText);
            fragmentManager.beginTransaction().replace(R.id.content_frame,paymentFragment).addToBackStack("payment").commit();
        } else if (selectedItemID == (R.id.nav_appt)) {
            closePdoDrawer();
            Appointments apptFragment = getAppointmentFeagment(FilterName.APPOINTMENT.toString(), getResources().getString(R.string.appt_ledger));
            fragmentManager.beginTransaction().replace(R.id.content_frame, apptFragment).addToBackStack("appointment").commit();
        } else if (selectedItemID == (R.id.nav_vehicle_inspect)) {
            closePdoDrawer();
            if (PickupDeliveryV3Utils.isMultiDealerActive()) {
                VehicleInspectionV3 walkAroundFragment = getVehicleInspectionFragmentV3(FilterName.VEHICLE_INSPECTION.toString(), menuText);
                fragmentManager.beginTransaction().replace(R.id.content_frame, walkAroundFragment).addToBackStack("vehicleinspection").commit();
            } else {
                VehicleInspection walkAroundFragment = getVehicleInspectionFragment(FilterName.VEHICLE_INSPECTION.toString(), menuText);
                fragmentManager.beginTransaction().replace(R.id.content_frame, walkAroundFragment).addToBackStack("vehicleinspection").commit();
            }
        } else if (selectedItemID == (R.id.nav_pickup)) {
            pdoDrawerBtn.setVisibility(View.VISIBLE);
            pdoDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            // Same trip-in-progress choice as the pickup branch of switchFragment: the last stored
            // trip is reopened only when an associate for its dealer exists.
            Box<PdoSharedDataV3Db> pdoSharedDataV3BoxDb = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
            PdoSharedDataV3 pdoSharedDataV3 = null;
            for (PdoSharedDataV3Db pdoSharedDataV3Db : pdoSharedDataV3BoxDb.getAll()) {
                pdoSharedDataV3 = PdoObjectBoxConverterV3.reverseConvertpdoSharedDataV3(pdoSharedDataV3Db);

            }
            if (pdoSharedDataV3 == null) {
                fragmentManager.beginTransaction().replace(R.id.content_frame, pdoTripsV3).addToBackStack("pickup").commit();
            } else {
                DealerAssociateLiteMobileDb currentDA = PickupDeliveryV3Utils.getDAFromDealerUUID(pdoSharedDataV3.getPickupDeliveryTripEvent().getDealerUUID());
                if (currentDA == null) {
                    fragmentManager.beginTransaction().replace(R.id.content_frame, pdoTripsV3).addToBackStack("pickup").commit();
                } else {
                    try {
                        openTripInProgressViewV3(pdoSharedDataV3, fragmentManager);
                    } catch (Exception ex){
                        Timber.i(ex);
                        Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }

                }
            }

        } else if (selectedItemID == (R.id.nav_settings)) {
            closePdoDrawer();
            SettingsAndHelp settingsHelpFragment = new SettingsAndHelp();
            fragmentManager.beginTransaction().replace(R.id.content_frame, settingsHelpFragment).addToBackStack("settings&help").commit();
        } else if (selectedItemID == (R.id.nav_sign_out)) {
            closePdoDrawer();
            if (MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class).getAll().size() != 0) {
                AlertDialog.Builder uploadVideoDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
                uploadVideoDialogBuilder.setMessage(getResources().getString(R.string.looseInspectionsLoginChange));
                uploadVideoDialogBuilder.setCancelable(true);
                uploadVideoDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        checkPendingTrips();
                    }
                });

                uploadVideoDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                final AlertDialog alert = uploadVideoDialogBuilder.create();
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                alert.setCanceledOnTouchOutside(false);
                alert.show();
            } else {
                checkPendingTrips();
            }
        }
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Each factory below creates a new fragment and passes its inputs through the arguments
     * bundle. For the fragments built with filterName and title, the keys are "filterName" and
     * "title".
     */
    PaymentFragment getPaymentFragment(String filterName, String title) {
        PaymentFragment paymentFragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putString("filterName", filterName);
        args.putString("title", title);
        paymentFragment.setArguments(args);
        return paymentFragment;
    }

    PaymentRequestFragment getPaymentRequestFragment(String filterName, String title) {
        PaymentRequestFragment paymentRequestFragment = new PaymentRequestFragment();
        Bundle args = new Bundle();
        args.putString("filterName", filterName);
        args.putString("title", title);
        paymentRequestFragment.setArguments(args);
        return paymentRequestFragment;
    }

    /**
     * When the activity was opened for a 3-D Secure approval, the dealer, customer and approval
     * request IDs are copied from the intent, and missing extras become empty strings.
     */
    ThreeDSApprovalFragment getThreeDSApprovalFragment(String filterName, String title) {
        ThreeDSApprovalFragment threeDSApprovalFragment = new ThreeDSApprovalFragment();
        Bundle args = new Bundle();
        args.putString("filterName", filterName);
        args.putString("title", title);
        if (openPayments3DSApproval) {
            args.putString("dealerId", this.getIntent().getStringExtra("dealerId") != null ? this.getIntent().getStringExtra("dealerId"): "");
            args.putString("customerId", this.getIntent().getStringExtra("customerId") != null ? this.getIntent().getStringExtra("customerId"): "");
            args.putString("threeDSecureApprovalRequestID", this.getIntent().getStringExtra("threeDSecureApprovalRequestID") != null ? this.getIntent().getStringExtra("threeDSecureApprovalRequestID"): "");
            Log.i("dealerId",this.getIntent().getStringExtra("dealerId") != null ? this.getIntent().getStringExtra("dealerId"): "");
            Log.i("3DS id",this.getIntent().getStringExtra("threeDSecureApprovalRequestId") != null ? this.getIntent().getStringExtra("threeDSecureApprovalRequestId"): "");
        }
        threeDSApprovalFragment.setArguments(args);
        return threeDSApprovalFragment;
    }

    Appointments getAppointmentFeagment(String filterName, String title) {
        Appointments apptFragment = new Appointments();
        Bundle args = new Bundle();
        args.putString("filterName", filterName);
        args.putString("title", title);
        apptFragment.setArguments(args);
        return apptFragment;
    }

    /**
     * Playground and web view fragments take a "url" key instead of "filterName".
     */
    Playground getPlaygroundFragment(String url, String title) {
        Playground playground = new Playground();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        playground.setArguments(args);
        return playground;
    }

    VehicleInspection getVehicleInspectionFragment(String filterName, String title) {
        VehicleInspection walkAroundFragment = new VehicleInspection();
        Bundle args = new Bundle();
        args.putString("filterName", filterName);
        args.putString("title", title);
        walkAroundFragment.setArguments(args);
        return walkAroundFragment;
    }

    VehicleInspectionV3 getVehicleInspectionFragmentV3(String filterName, String title) {
        VehicleInspectionV3 walkAroundFragment = new VehicleInspectionV3();
        Bundle args = new Bundle();
        args.putString("filterName", filterName);
        args.putString("title", title);
        walkAroundFragment.setArguments(args);
        return walkAroundFragment;
    }
    PdoTripsV3 getPickUpDropOffFragmentV3(String filterName, String title) {
        PdoTripsV3 pickupDeliveryFragment = new PdoTripsV3();
        Bundle args = new Bundle();
        args.putString("filterName", filterName);
        args.putString("title", title);
        pickupDeliveryFragment.setArguments(args);
        return pickupDeliveryFragment;
    }
    ThreadViewFragment getFilterViewFragment(String filterName, String title) {
        ThreadViewFragment inboxFragment = new ThreadViewFragment();
        Bundle args = new Bundle();
        args.putString("filterName", filterName);
        args.putString("title", title);
        inboxFragment.setArguments(args);
        return inboxFragment;
    }

    FragmentWithWebView getWebViewFragment(String url, String title) {
        FragmentWithWebView walkAroundFragment = new FragmentWithWebView();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        walkAroundFragment.setArguments(args);
        return walkAroundFragment;
    }

    /**
     * Deletes depth-first: children first, because File.delete fails on a directory that is not
     * empty. listFiles returns null for a plain file, and that file is then deleted directly.
     */
    private void deleteInspections(File directory) {
        File[] children = directory.listFiles();
        if (directory.isDirectory() && children != null) {
            for (File child : children) {
                deleteInspections(child);
            }
        }
        directory.delete();
    }

    /**
     * Shows a one-button message dialog that cannot be closed by touching outside it. OK just
     * dismisses it.
     */
    public void showAndroid5Dialog() {
        AlertDialog.Builder uploadVideoDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        uploadVideoDialogBuilder.setMessage(getResources().getString(R.string.lollipopReq));
        uploadVideoDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        final AlertDialog alert = uploadVideoDialogBuilder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Offline it returns without changing the screen. Otherwise it shows a loading dialog and asks
     * the loaner service for the agreement link of the current dealer and associate. A 200
     * response with a body opens the link in a web view fragment, and any other response or
     * failure shows a toast. The dialog is dismissed on every path.
     */
    private void fetchAndLoadExternalAgreementLinkForLoaner(){
        if (!Utils.isNetworkAvailable(this))
            return;

        AlertDialog.Builder loadingDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        loadingDialogBuilder.setMessage(getResources().getString(R.string.loaner_fetchingLoanerPageMessage));
        final AlertDialog alert =loadingDialogBuilder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        String dealerID = MyApplication.getInstance().getDealerID().toString();
        // No null check here. The loaner row only exists when checkLoanerAccess found this same
        // associate during onCreate.
        DealerAssociateLiteMobileDb currentDA = PickupDeliveryV3Utils.getDAFromDealerID(dealerID);
        loanerService.getExternalAgreementLink(currentDA.dealer.getTarget().uuid, currentDA.uuid).enqueue(new Callback<ExternalAgreementResponse>() {
            @Override
            public void onResponse(Call<ExternalAgreementResponse> call, Response<ExternalAgreementResponse> response) {
                alert.dismiss();


                if(response.code()==200 && response.body()!=null){
                    String externalAgreementLink= response.body().getExternalAgreementLink();
                    FragmentWithWebView loanerFragment= getWebViewFragment(externalAgreementLink, getResources().getString(R.string.nav_loaner));
                    getFragmentManager().beginTransaction().replace(R.id.content_frame, loanerFragment).addToBackStack("loaner").commit();

                }
                else {
                    Timber.e("Non 200 code in fetching loaner externalAgreementLink " + response.code());
                    Toast.makeText(NavBarActivity.this, R.string.loaner_unableToFetchLoanerPageLink, Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<ExternalAgreementResponse> call, Throwable t) {
                alert.dismiss();
                Timber.e("Error in fetching loaner externalAgreementLink", t.getMessage());
                Toast.makeText(NavBarActivity.this, R.string.loaner_unableToFetchLoanerPageLink, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Offline, it reopens the trip from stored data straight away. Online, it fetches the trip by
     * event UUID for the dealer and its departments. A first result with status COMPLETED or
     * CANCELLED clears the stored V3 trip and shows the trip list. Any other status, a missing
     * status, a non-200 or empty response, or a network failure opens the trip view with the best
     * data at hand. Callers check beforehand that the associate lookup below succeeds.
     */
    private void openTripInProgressViewV3(PdoSharedDataV3 pdoSharedDataV3,FragmentManager fragmentManager) {
        if (!Utils.isNetworkAvailable(this)) {
            openTripViewV3(pdoSharedDataV3);
            return;
        }
        AlertDialog.Builder fetchTripsDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        fetchTripsDialogBuilder.setMessage(getResources().getString(R.string.pdo_fetchingTripsMessage));
        final AlertDialog alert = fetchTripsDialogBuilder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        alert.setCanceledOnTouchOutside(false);
        alert.show();
        DealerAssociateLiteMobileDb currentDA = PickupDeliveryV3Utils.getDAFromDealerUUID(pdoSharedDataV3.getPickupDeliveryTripEvent().getDealerUUID());
        GetTripByTripUUIDRequest tripReq = new GetTripByTripUUIDRequest();
        tripReq.setDealerUUID(currentDA.dealer.getTarget().getUuid());
        tripReq.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(currentDA));
        vehiclePickUpDropOffService.fetchEventV3(pdoSharedDataV3.getPickupDeliveryTripEvent().getEventUUID(),tripReq).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                if(response.code()==200 && response.body()!=null && response.body().getPickupDeliveryTripsList()!=null
                        && !response.body().getPickupDeliveryTripsList().isEmpty()){
                    PickupDeliveryTripEvent pickUpDropOffEvent=response.body().getPickupDeliveryTripsList().get(0);
                    if(pickUpDropOffEvent!=null && pickUpDropOffEvent.getTripStatus()!=null) {
                        // The fetched event replaces the stored one, so the trip view opens with
                        // the server's latest state.
                        pdoSharedDataV3.setPickupDeliveryTripEvent(pickUpDropOffEvent);
                        if (pickUpDropOffEvent.getTripStatus().equalsIgnoreCase("COMPLETED") || pickUpDropOffEvent.getTripStatus().equalsIgnoreCase("CANCELLED")) {
                            alert.dismiss();
                            PdoObjectBoxConverterV3.clearOfflinePdoDb();
                            fragmentManager.beginTransaction().replace(R.id.content_frame, pdoTripsV3).addToBackStack("pickup").commit();

                        } else {
                            alert.dismiss();
                            openTripViewV3(pdoSharedDataV3);
                        }
                    }
                    else {
                        alert.dismiss();
                        openTripViewV3(pdoSharedDataV3);
                    }


                }
                else {
                    alert.dismiss();
                    openTripViewV3(pdoSharedDataV3);
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                alert.dismiss();
                openTripViewV3(pdoSharedDataV3);
            }
        });


    }

    /**
     * Starts the map screen with the trip, the matching customer and its progress flags. The extra
     * keys come from string resources, so the receiving activity must read them with the same
     * resources.
     */
    public void openTripViewV3(PdoSharedDataV3 pdoSharedDataV3) {
        Intent tripView=new Intent(NavBarActivity.this, PdoMapViewV3.class);
        tripView.putExtra(getString(R.string.pdo_intentEventDetails), pdoSharedDataV3.getPickupDeliveryTripEvent());
        tripView.putExtra(getString(R.string.pdo_intentMatchingCustomer), pdoSharedDataV3.getMatchingCustomer());
        tripView.putExtra(getString(R.string.rideInProgress), true);
        tripView.putExtra(getString(R.string.pdo_intentInboundTripStarted), pdoSharedDataV3.isInboundTripStarted());
        tripView.putExtra(getString(R.string.pdo_intentAtDestination), pdoSharedDataV3.isAtDestination());
        tripView.putExtra(getString(R.string.pdo_tripEnd), pdoSharedDataV3.isTripEnded());
        startActivity(tripView);

    }

    /**
     * Creates the reusable trip-list fragment and the right-side filter drawer. The drawer holds a
     * name item, a create-trip item and five switches, separated by dividers with identifiers 1, 3
     * and 6. It stays locked closed until the pickup screen unlocks it. Closing the drawer
     * refreshes the trip filter, and the button toggles the drawer open or shut.
     */
    public void preparePdoDrawerV3(){
        pdoTripsV3 = getPickUpDropOffFragmentV3(FilterName.PICKUP_DROPOFF.toString(), getResources().getString(R.string.pdo_tripLabel));

        BadgeStyle grayBadgeStyle = new BadgeStyle().withTextColor(getResources().getColor(R.color.grayText));
        // This local variable hides the field of the same name, so the field is read through
        // this.advisorName. Tapping the item refreshes the filter and closes the drawer.
        PrimaryDrawerItem advisorName = new PrimaryDrawerItem()
                .withIdentifier(0).withBadgeStyle(grayBadgeStyle).withBadge("X").withName(this.advisorName).withTextColor(getResources().getColor(R.color.colorPrimary))
                .withTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {
                        pdoTripsV3.refreshPdoFilter();
                        pdo_Drawer.closeDrawer();
                        return false;

                    }
                });
        PrimaryDrawerItem createTrip = new PrimaryDrawerItem().withName("Create Trip")
                .withSelectable(false).withBadge("+").withIdentifier(2).withBadgeStyle(new BadgeStyle().
                        withColor(getResources().getColor(R.color.black)).withTextColor(getResources().getColor(R.color.white)).
                        withPaddingLeftRightDp(10));

        myTripsSwitch = (AbstractSwitchableDrawerItem)new SwitchDrawerItem().withSwitchEnabled(true)
                .withName("Only My Trips").withIdentifier(4).withSelectable(false);

        completedTrips = (AbstractSwitchableDrawerItem)new SwitchDrawerItem().withSwitchEnabled(true)
                .withName("Show Completed").withIdentifier(7).withSelectable(false);

        scheduledTrips = (AbstractSwitchableDrawerItem)new SwitchDrawerItem().withSwitchEnabled(true)
                .withName("Show Scheduled").withIdentifier(8).withSelectable(false);
        unAssignedTrips = (AbstractSwitchableDrawerItem)new SwitchDrawerItem().withSwitchEnabled(true)
                .withName("Show Unassigned").withIdentifier(9).withSelectable(false);
        cancelledTripsSwitch = (AbstractSwitchableDrawerItem)new SwitchDrawerItem().withSwitchEnabled(true)
                .withName("Show Cancelled").withIdentifier(10).withSelectable(false);

        // Gravity END puts this drawer on the right, apart from the START navigation drawer.
        // withCloseOnClick(false) keeps it open while several switches are flipped, so the refresh
        // runs once, when it closes.
        pdo_Drawer = new DrawerBuilder().withActivity(this)
                .withToolbar(toolbar).withDrawerGravity(Gravity.END)
                .withSliderBackgroundColor(getResources().getColor(R.color.borderGray))
                .withCloseOnClick(false)
                .addDrawerItems(
                        advisorName,
                        new DividerDrawerItem().withIdentifier(1), createTrip,
                        new DividerDrawerItem().withIdentifier(3),myTripsSwitch,unAssignedTrips,
                        new DividerDrawerItem().withIdentifier(6), completedTrips, scheduledTrips,cancelledTripsSwitch
                ).build();
        pdo_Drawer.setSelectionAtPosition(0);
        pdoDrawerLayout = pdo_Drawer.getDrawerLayout();
        // Locked closed at first so the user cannot swipe it open outside the pickup screen.
        pdoDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        pdoDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {

            }

            @Override

            public void onDrawerClosed(View view) {
                pdoTripsV3.refreshPdoFilter();
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
        pdoDrawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pdo_Drawer.isDrawerOpen()){
                    pdo_Drawer.closeDrawer();
                }
                else {
                    pdo_Drawer.openDrawer();
                }
            }
        });
    }

    public Drawer getPdo_Drawer() {
        return pdo_Drawer;
    }
    /**
     * Hides the pickup drawer button and the multi-user button, closes the drawer, and locks it
     * again. The lock is applied only once preparePdoDrawerV3 has built the drawer.
     */
    public void closePdoDrawer(){
        pdoDrawerBtn.setVisibility(View.GONE);
        multiUserBtn.setVisibility(View.GONE);
        if(pdo_Drawer!=null) {
            if (pdo_Drawer.isDrawerOpen()) {
                pdo_Drawer.closeDrawer();
            }
            pdoDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * If any legacy or V3 trip is stored, the user must confirm losing it. OK logs each legacy
     * trip with an event UUID as discarded, clears the legacy store, and signs out, and signOut
     * clears the V3 store as well. Cancel keeps the session. With no stored trips it signs out
     * directly.
     */
    public void checkPendingTrips(){
        Box<PdoSharedDataDb> pdoSharedDataBoxDb = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataDb.class);
        Box<PdoSharedDataV3Db> pdoSharedDataV3BoxDb = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
        if(pdoSharedDataBoxDb.getAll().size()!=0
                || pdoSharedDataV3BoxDb.getAll().size()!=0){
            AlertDialog.Builder uploadVideoDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
            uploadVideoDialogBuilder.setMessage(getResources().getString(R.string.looseTrips));
            uploadVideoDialogBuilder.setCancelable(true);
            uploadVideoDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    for(PdoSharedDataDb pdoSharedDataDb: MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataDb.class).getAll()) {
                        if (pdoSharedDataDb != null && pdoSharedDataDb.pickUpDropOffEventDb.getTarget()!=null
                                && pdoSharedDataDb.pickUpDropOffEventDb.getTarget().getEventUUID()!=null) {
                            Bundle analyticsBundle= AnalyticsHelper.getInstance().getBundle();
                            analyticsBundle.putString("TRIP_UUID", pdoSharedDataDb.pickUpDropOffEventDb.getTarget().getEventUUID());
                            mFirebaseAnalytics.logEvent("trip_discard_on_sign_out", analyticsBundle);
                            DebugLogsFactory.prepareGrayLogDebugData(analyticsBundle, "trip_discard_on_sign_out");
                        }
                    }
                    PdoObjectBoxConverter.clearOfflinePdoDb();
                    signOut();
                }
            });

            uploadVideoDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            final AlertDialog alert = uploadVideoDialogBuilder.create();
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            alert.setCanceledOnTouchOutside(false);
            alert.show();
        }
        else {
            signOut();
        }
    }
    /**
     * Resets the trip filter switches to their stored defaults, ends the server session unless a
     * biometric user is stored, logs out of analytics and Intercom, clears every local trip,
     * session and multi-dealer store, logs pending inspections, resets several preferences, and
     * opens the web login screen, finishing this one.
     */
    private void signOut(){
        pdoSwitch=new Boolean[]{true,false,false,true,true,false};
        Utils.storePdoSwitch(pdoSwitch, "pdoSwitch", this);

        // check for user biometric sharedpref, if not empty, we should not logout user from biometric auth
        String biometricUserMkId = Utils.getSharedPreferenceValue("biometric_login_mkid", MyApplication.getInstance());
        // With a stored biometric mkid, the session ID and session JSON are kept so that user can
        // sign back in with biometrics. Otherwise the server session is ended and both values are
        // blanked.
        if (biometricUserMkId == null || biometricUserMkId.isEmpty()) {
            // end the mobile session and erase data for the logged out user
            endMobileSession("");
            Utils.saveSharedPreference(getString(R.string.session_id), "", this);
            Utils.saveSharedPreference("sessionJSON", "", this);
        }

        Bundle analyticsBundle=AnalyticsHelper.getInstance().getBundle();
        mFirebaseAnalytics.logEvent("auth_logout", analyticsBundle);
        Intercom.client().logout();
        PdoObjectBoxConverter.clearOfflinePdoDb();
        PdoObjectBoxConverterV3.clearOfflinePdoDb();
        MobileSessionConvertor.clearMobileSessionDb();
        LoginUtils.clearSessionExtendedDboResponseDb();
        LoginUtils.clearMultiDealerDb();
        LoginUtils.clearMultiUserDb();
        logPendingInspectionsOnLogout();
        Utils.saveSharedPreference("video_walkaround_last_dealer", "", this);
        Utils.saveSharedPreference("video_walkaround_last_dealer_associate", "", this);
        Utils.saveSharedPreference("force_logout", "false", this);
        Utils.saveSharedPreference("enable_notifications", "false",this);
        startActivity(new Intent(this, WebLogin.class));
        finish();
    }
    /**
     * Logs an analytics event for each stored inspection with a non-empty ID. Any error is logged
     * and swallowed so sign-out still completes.
     */
    private void logPendingInspectionsOnLogout() {
        try {
            Box<WalkaroundData> walkaroundDataBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class);
            if (walkaroundDataBox.getAll().size() != 0) {
                for (WalkaroundData walkaroundData : walkaroundDataBox.getAll()) {
                    if (walkaroundData.getActualInspectionID() != null && !walkaroundData.getActualInspectionID().isEmpty()) {
                        Bundle analyticsBundle = AnalyticsHelper.getInstance().getBundle();
                        analyticsBundle.putString("inspection_uuid", walkaroundData.getActualInspectionID());
                        mFirebaseAnalytics.logEvent("inspection_pending_on_logout", analyticsBundle);
                    }
                }
            }
        } catch(Exception ex){
            Timber.i(ex);
        }
    }

    /**
     * Only in multi-dealer mode: makes one session-end request for each stored associate that has
     * a session ID.
     */
    public void unSubscribeFromNotifications(){
        if(PickupDeliveryV3Utils.isMultiDealerActive()){
            for(DealerAssociateLiteMobileDb currentDA: MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll()) {
                if(currentDA!=null && currentDA.getSessionID()!=null) {
                    endMobileSession(currentDA.getSessionID());
                }
            }
        }
    }

    /**
     * Builds whose package name contains the checked prefix open an email composer to the dealer's
     * "support.email" setup option. A missing option or any exception, such as having no session,
     * shows an error toast. Every other build opens the help center in a web view fragment.
     */
    public void openHelpCenter(){
        closePdoDrawer();
        if(getPackageName().contains("com.belmebex.android.de")){
            try{
                String supportEmail = Utils.getDealerSetupOptionValue(((MyApplication) getApplication()).getSession().getDealerUser().getDealer().getDealerSetupOptions(),"support.email");
                if(supportEmail!=null && !supportEmail.isEmpty()){
                    Toast.makeText(this, R.string.chooseEmailApp, Toast.LENGTH_SHORT).show();
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ supportEmail});
                    emailIntent.setType("message/rfc822");
                    startActivity(emailIntent);
                }
                else {
                    Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception ex){
                Timber.i(ex);
                Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            FragmentWithWebView helpCenterFragment=getWebViewFragment(Utils.HELP_CENTER_URL, "Help Center");
            getFragmentManager().beginTransaction().replace(R.id.content_frame,helpCenterFragment).addToBackStack("helpcenter").commit();
        }

    }

    /**
     * Same choice as openHelpCenter, but the web path opens the support ticket page under its own
     * back-stack tag.
     */
    public void submitSupport(){
        closePdoDrawer();
        if(getPackageName().contains("com.belmebex.android.de")){
            try{
                String supportEmail = Utils.getDealerSetupOptionValue(((MyApplication) getApplication()).getSession().getDealerUser().getDealer().getDealerSetupOptions(),"support.email");
                if(supportEmail!=null && !supportEmail.isEmpty()){
                    Toast.makeText(this, R.string.chooseEmailApp, Toast.LENGTH_SHORT).show();
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ supportEmail});
                    emailIntent.setType("message/rfc822");
                    startActivity(emailIntent);
                }
                else {
                    Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception ex){
                Timber.i(ex);
                Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            FragmentWithWebView helpCenterFragment=getWebViewFragment(Utils.SUPPORT_TICKET_URL, "Submit Support Ticket");
            getFragmentManager().beginTransaction().replace(R.id.content_frame,helpCenterFragment).addToBackStack("support").commit();
        }
    }

    /**
     * Sends the session-end request for the current mkid with platform "ANDROID" as a
     * fire-and-forget call, and both callbacks ignore the result.
     */
    private void endMobileSession(String sessionID){
        Call<ResponseBody> unsubscribeCall = dealerInterface.endMobileSession("mkid=" + GeneralUtils.Companion.getmkid(), "ANDROID");
        unsubscribeCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * Starts the app's launch activity in a new task with CLEAR_TOP and finishes this activity, so
     * start-up runs again with the current stored state.
     */
    private void restartApp() {
        Intent intent = getBaseContext().getPackageManager().
                getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();

    }

    /**
     * Gets the current advisor UUID from the first stored user record in multi-dealer mode, or
     * from the session otherwise. It is compared case-insensitively with the associate ID stored
     * in preferences. When they differ, the stored ID is not empty, and inspections exist, a
     * dialog that cannot be cancelled offers to discard them or to sign out. For example, stored
     * "A", current "B" and two inspections show the dialog. An empty stored ID shows nothing.
     */
    private void deleteInspectonOtherAdvisor(){
        String currentAdvisor="";
        if(PickupDeliveryV3Utils.isMultiDealerActive()) {
            Box<UserExtendedWithDealerAssociateMinimalDTODb> userExtendedBox = MyApplication.get(this).getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class);
            if (userExtendedBox.getAll().size() != 0) {
                for(UserExtendedWithDealerAssociateMinimalDTODb userExtendedWithDealerAssociateMinimalDTO: userExtendedBox.getAll()) {
                    currentAdvisor = userExtendedWithDealerAssociateMinimalDTO.getUuid();
                    break;
                }
            }
        }
        else {
            try {
                currentAdvisor = MyApplication.get(this).getSession().getDealerUser().getDealerAssociate().getUuid();
            } catch (NoSessionFoundException e) {
                Timber.i(e);
                e.printStackTrace();
            }
        }

        if(!currentAdvisor.equalsIgnoreCase(Utils.getAssociateID(this)) && !"".equals(Utils.getAssociateID(this))){
            Box<WalkaroundData> walkaroundDataBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class);
            if(walkaroundDataBox.getAll().size()!=0){
                AlertDialog.Builder uploadVideoDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
                uploadVideoDialogBuilder.setMessage(getResources().getString(R.string.looseInspectionsOtherAdv));
                uploadVideoDialogBuilder.setCancelable(true);
                uploadVideoDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Each discarded inspection with an ID is logged before
                        // clearInspectionData removes it.
                        for(WalkaroundData walkaroundData: walkaroundDataBox.getAll()) {
                            if (walkaroundData.getActualInspectionID() != null && !walkaroundData.getActualInspectionID().isEmpty()) {
                                Bundle analyticsBundle = AnalyticsHelper.getInstance().getBundle();
                                analyticsBundle.putString("inspection_uuid", walkaroundData.getActualInspectionID());
                                mFirebaseAnalytics.logEvent("inspection_discard_on_userswitch", analyticsBundle);
                                DebugLogsFactory.prepareGrayLogDebugData(analyticsBundle, "inspection_discard_on_userswitch");
                            }
                        }
                        MultiUserUtils.clearInspectionData();
                        dialog.cancel();
                    }
                });

                // The second button starts the sign-out flow, so the other advisor's inspections
                // are kept and the current user leaves instead.
                uploadVideoDialogBuilder.setNegativeButton(getResources().getString(R.string.logout_title), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        checkPendingTrips();
                    }
                });
                final AlertDialog alert = uploadVideoDialogBuilder.create();
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                alert.setCanceledOnTouchOutside(false);
                alert.setCancelable(false);
                alert.show();
            }
        }
    }

    /**
     * Both answers record that the prompt was shown, and a ticked checkbox also records the
     * opt-out. Yes checks availability again before starting the enable prompt. Back can still
     * dismiss the dialog without saving either value, and the prompt then returns on the next
     * start.
     */
    private void showBiometricDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        builder.setMessage(getResources().getString(R.string.biometric_prompt_enable_title));

        //checkbox for "do not show again" option
        LayoutInflater inflater = LayoutInflater.from(this);
        View checkboxView = inflater.inflate(R.layout.biometric_enable_prompt_checkbox, null);
        CheckBox doNotShowAgain = checkboxView.findViewById(R.id.biometric_do_not_show_checkbox);

        builder.setView(checkboxView);

        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (doNotShowAgain.isChecked()) {
                    Utils.saveSharedPreference("DO_NOT_SHOW_BIOMETRIC_ENABLE_PROMPT", "true", MyApplication.getInstance());
                }
                Utils.saveSharedPreference("BIOMETRIC_ENABLE_PROMPT_ALREADY_SHOWN", "true", MyApplication.getInstance());
                if (BiometricUtils.Companion.isBiometricAuthenticationAvailble(NavBarActivity.this)) {
                    BiometricPrompt.PromptInfo promptInfo = BiometricUtils.Companion.getBiometricPromptInfo(NavBarActivity.this);
                    BiometricPrompt biometricPrompt = BiometricUtils.Companion.getBiometricPrompt(NavBarActivity.this, getApplicationContext(), "BIOMETRIC_ACTION_ENABLE", null, null);
                    biometricPrompt.authenticate(promptInfo);
                } else {
                    dialog.cancel();
                }
            }
        });

        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (doNotShowAgain.isChecked()) {
                    Utils.saveSharedPreference("DO_NOT_SHOW_BIOMETRIC_ENABLE_PROMPT", "true", MyApplication.getInstance());
                }
                Utils.saveSharedPreference("BIOMETRIC_ENABLE_PROMPT_ALREADY_SHOWN", "true", MyApplication.getInstance());
                dialog.cancel();
            }
        });

        final AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Shows the multi-user button labelled with the given name. Most navigation hides it again
     * through closePdoDrawer.
     */
    public void showMultiUserBtn(String logisticName){
        multiUserBtn.setText(logisticName);
        multiUserBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The result is reported by requestPermissionLauncher. Below Android 13 the notification
     * permission is not requested at runtime, so nothing is asked.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // Already granted.
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }
}
