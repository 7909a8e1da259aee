/*
 * Shows a dealer user's vehicle inspections in four sections: uploads still in progress (read from
 * local storage), past regular walkarounds, past technician inspections, and technician
 * inspections being sent or already sent to customers. It also offers a customer search. Each
 * resume reads five persisted switch flags, sets which sections are visible, builds the right-side
 * filter drawer on the first resume, and reloads every section. Each server section goes from its
 * fetch method to its populate method, which filters by owner and by category or status and shows
 * the first five rows. Sending a report chains four asynchronous calls that pass data through
 * shared fields.
 */
package com.belmebex.android.vehicle.walkaround;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.Gson;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener;
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SwitchDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.belmebex.android.BuildConfig;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.activity.CustomerVehicleActivity;
import com.belmebex.android.activity.InspectionUploadTracker;
import com.belmebex.android.activity.PendingInspectionList;
import com.belmebex.android.customView.CurrentlyUploadingAdapter;
import com.belmebex.android.customView.CustomerSearchAdapter;
import com.belmebex.android.customView.PastWalkaroundAdapter;
import com.belmebex.android.customView.SentToCustInspectionAdapter;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.HotSpotViewerUnit;
import com.belmebex.android.model.InspectionUnitHolder;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.Template;
import com.belmebex.android.model.TemplateFetchResponse;
import com.belmebex.android.model.TemplateFilters;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.UpdateVisualInspectionResponse;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleInspectionResponseData;
import com.belmebex.android.model.VehicleInspectionSaveData;
import com.belmebex.android.model.VisualHotspot;
import com.belmebex.android.model.VisualInspectionStatusUpdateRequest;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.WalkaroundFilters;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.rest.RequestBuilderUtil;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

public class PastInspections extends AppCompatActivity {

    /**
     * Built on the first onResume, so it is null during onCreate. onBackPressed and the drawer
     * button read it only after that first resume has run.
     */
    public Drawer inspectionDrawer;
    /**
     * For each section there is a container whose visibility follows a switch, a see-more link,
     * and an empty-state view. The populate methods keep these three in step with the row count.
     */
    private LinearLayout currentlyUploading,pastWalkarounds,pastTechInspections,sentToCustomer,currentSeeMore,pwSeeMore,ptiSeeMore,stcSeeMore,noPastWalkarounds,noPasttechInspections,noSentToCustomer,noCurrentUploads;
    /**
     * Four section lists plus the customer search result list, which overlays the screen while a
     * query is active.
     */
    private ListView pastWalkaroundsListView,pasttechInspectionsListView,sentToCustomerListView,customerSearchResultListView,cuListView;
    private ImageButton inspectionDrawerBtn;
    private TextView searchVinLabel;
    /**
     * One spinner per server section, so each of the three independent fetches can show and clear
     * its own loading state. The RelativeLayout below is the full-screen spinner used by search,
     * cancelling and report sending.
     */
    private ProgressBar pwProgressBar,ptiprogressBar,stcProgressBar;
    private RelativeLayout progressBar;
    /**
     * Read from the application object in onCreate. Used only by the report-sending chain, where
     * they pick the message thread and the dealer's templates.
     */
    private Long departmentID;
    private Long dealerID;
    /**
     * Persisted form of the five switch flags, in this order: only-mine, currently uploading, past
     * walkarounds, past tech inspections, sent to customer. The index positions must match between
     * getTripSwitchState and saveTripSwitchState.
     */
    private Boolean[] inspectionSwitch;
    /**
     * The five drawer rows. Each on/off helper replaces one of these with a new object, so the
     * fields always hold the items currently in the drawer.
     */
    private AbstractSwitchableDrawerItem omiSwitch,cuSwitch,pwSwitch,ptiSwitch,stcSwitch;
    /**
     * All flags default to true. A first run with no stored state shows every section and limits
     * the lists to the signed-in associate.
     */
    private Boolean omiSwitchState = true;
    private Boolean cuSwitchState = true;
    private Boolean pwSwitchState = true;
    private Boolean ptiSwitchState = true;
    private Boolean stcSwitchState = true;
    /**
     * Set only by the only-mine switch. That is the one flag that changes what the server is asked
     * for. refreshInspectionFilter consumes it, so the lists are refetched when the drawer closes.
     */
    private Boolean switchChanged = false;
    /**
     * Marks a hand refresh of the currently-uploading list, so an empty result shows a toast. It
     * is cleared only when an empty result uses it.
     */
    private Boolean cuRefreshSwitch = false;
    /**
     * Must be non-null once onCreate has returned. The three fetches and getMyInspections read the
     * associate UUID through it.
     */
    private Session session = null;
    /**
     * These four services are filled by the application component's inject call in onCreate. They
     * are null until that call runs.
     */
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Inject
    VehicleInspectionService vehicleInspectionService;
    @Inject
    Inbox2Service inbox2Service;
    @Inject
    CustomerInterface customerInterface;

    /**
     * currentListAll holds every pending upload from the local generator. currentList holds the
     * first five or fewer and is what both the adapter and the item click handler index.
     */
    private List<InspectionUnitHolder> currentList, currentListAll;
    /**
     * Each server section keeps three lists. The *All list is taken after the only-mine filter.
     * The *Regular, *Technician or *Msg list is taken after the category or status filter. The
     * plain-named list holds the first five rows shown. The *Copy fields keep the last list
     * returned by each fetch.
     */
    private List<VehicleInspectionSaveData> pwList,pwListAll,pwListRegular,ptiList,ptiListTechnician,ptiListAll,stcList,stcListAll,stcListMsg,inspectionWalkaroundCopy,inspectiontechCopy,inspectionStcCopy;
    private List<HotSpotViewerUnit> hotSpotList;
    private SearchView searchView;
    private CustomerSearchAdapter customerSearchAdapter;
    /**
     * The sent and past adapters are created once and reused. The currently-uploading adapter is
     * rebuilt on each populate.
     */
    private CurrentlyUploadingAdapter currentlyUploadingAdapter;
    private SentToCustInspectionAdapter sentToCustInspectionAdapter;
    private PastWalkaroundAdapter pastWalkaroundAdapter, pastTechnicianAdapter;
    /**
     * The in-flight customer search. It is kept so that a newer keystroke, or clearing the query,
     * can cancel it.
     */
    private Call<CustomerWithDealerOrderListResponse> searchRequest;
    /**
     * Set from the clicked search row and converted into matchingCustomer before the customer
     * vehicle screen opens.
     */
    private CustomerInfoWithDealerOrderInfo customerInfoWithDealerOrderInfo;
    private MatchingCustomer matchingCustomer;

    /**
     * reportShortUrl is set by getInspectionReportUrl. reportFinalUrl is built in
     * openMessageActivity. showMessageActivity reads both, so they carry data between the steps of
     * the report chain.
     */
    private String reportFinalUrl,reportShortUrl;
    /**
     * Set by sendReport and read only at the end of the chain, in showMessageActivity. A second
     * sendReport started before the first finishes overwrites them.
     */
    private String inspectionUUID, inspectioncategory;
    /**
     * A separate Retrofit client with only the scalars converter. The short-URL call can therefore
     * return its body as a plain String instead of a parsed object.
     */
    private Retrofit retrofitCustom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_inspections);

        // Injection must come before any use of the four injected services.
        MyApplication.get(this).getAppComponent().inject(this);
        // When no session exists, the exception is printed and the screen closes.
        try {
            session = MyApplication.get(this).getSession();
        }catch (NoSessionFoundException e) {
            e.printStackTrace();
            finish();
            // finish() does not end the method. The return keeps the rest of onCreate from running
            // without a session, which the fetches would need.
            return;
        }
        // These IDs come from the application object, not the session. They feed only the
        // report-sending chain.
        departmentID = ((MyApplication)getApplication()).getDealerDepartmentID();
        dealerID = ((MyApplication)getApplication()).getDealerID();
        // Must run before setupCustomerSearch, which uses the search view, the result list and the
        // spinner that this method looks up.
        assignViews();

        setupCustomerSearch();

        // Built once here and reused by every getInspectionReportUrl call.
        retrofitCustom = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl("https://app.inspections.example/")
                .build();
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open drawer. The screen is left only on a press made
        // while the drawer is closed.
        if(inspectionDrawer.isDrawerOpen()){
            inspectionDrawer.closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Order matters. Persisted switch states are read first, so the section visibility and the new
     * drawer items both start from them. Listeners can only be attached after
     * prepareInspectionFilter has created the items. The drawer is built on the first resume, and
     * all server lists are rebuilt on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTripSwitchState();
        applyInspectionFilter();
        if (inspectionDrawer == null) {
            prepareInspectionFilter();
            setDrawerClickListners();
        }
        // Setting a click listener again replaces the previous one, so reattaching on every resume
        // does not stack handlers.
        assignClickListeners();
        // Runs on every resume, so returning from a detail or calendar screen reloads all four
        // sections.
        populateFilters();
    }

    /**
     * Wires the search box, its result list, and the hand-off from a chosen customer to the
     * customer vehicle screen.
     */
    private void setupCustomerSearch() {

        customerSearchAdapter = new CustomerSearchAdapter(PastInspections.this);
        customerSearchResultListView.setAdapter(customerSearchAdapter);

        // These three calls leave the search box expanded but unfocused, so opening the screen
        // does not pop up the keyboard. Tapping the box expands it again.
        searchView.setFocusable(false);
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setIconified(false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets SearchView run its default submit handling. Searching
                // happens as the text changes, not on submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                //do not give call if : 1. text is empty 2. text is less than 3 characters
                if (s.trim().isEmpty()) {
                    // Emptying the box also cancels any pending search and hides the spinner and
                    // the old results, so stale results do not stay on screen.
                    if (searchRequest != null) {
                        searchRequest.cancel();
                    }
                    progressBar.setVisibility(View.GONE);
                    customerSearchResultListView.setVisibility(View.GONE);
                    return false;
                } else if (s.length() < 3) {
                    return false;
                } else {
                    // Every change from three characters up starts a new search. getSearchResult
                    // cancels the previous one first.
                    getSearchResult(s);
                }

                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true tells SearchView the listener handled the close, so its default
                // clearing and collapsing does not run. Only the activity result is set to
                // cancelled.
                PastInspections.this.setResult(RESULT_CANCELED);
                return true;
            }
        });

        customerSearchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked row is converted into a MatchingCustomer. It is then passed to the
                // customer vehicle screen with flags that skip the VIN search and mark this screen
                // as the origin.
                customerInfoWithDealerOrderInfo = (CustomerInfoWithDealerOrderInfo) adapterView.getItemAtPosition(i);

                matchingCustomer = new MatchingCustomer();

                Utils.convertCustomer(matchingCustomer, customerInfoWithDealerOrderInfo);

                Intent intent = new Intent(PastInspections.this, CustomerVehicleActivity.class);
                intent.putExtra("matchingCustomer", matchingCustomer);
                intent.putExtra("isAssignToCustomer", false);
                intent.putExtra("skipVinSearch", true);
                intent.putExtra("fromPastInspections", true);

                // nativeScanner is true only for builds whose application ID contains the given
                // package string. Every other build sends false.
                if (BuildConfig.APPLICATION_ID.contains("com.connect.android.app")) {
                    intent.putExtra("nativeScanner", true);
                } else {
                    intent.putExtra("nativeScanner", false);
                }

                startActivity(intent);

            }
        });
    }

    /**
     * When the customer list is null, only the spinner is hidden and the previously shown results
     * stay as they were. Otherwise the adapter receives the whole list and the result list is
     * shown.
     */
    private void renderSearchResults(CustomerWithDealerOrderListResponse response, String query) {
        if(response.getCustomersWithDealerOrder()!=null) {
            customerSearchResultListView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            customerSearchAdapter.setList(response.getCustomersWithDealerOrder());
            customerSearchAdapter.notifyDataSetChanged();
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Only looks up views by ID; no listeners are set here. It must run before any method that
     * touches these fields.
     */
    private void assignViews() {
        inspectionDrawerBtn = (ImageButton) findViewById(R.id.inspectionDrawerBtn);
        currentlyUploading = (LinearLayout) findViewById(R.id.currentlyUploading);
        pastWalkarounds = (LinearLayout) findViewById(R.id.pastWalkarounds);
        pastTechInspections  = (LinearLayout) findViewById(R.id.pastTechInspections);
        sentToCustomer = (LinearLayout) findViewById(R.id.sentToCustomer);
        searchVinLabel = (TextView) findViewById(R.id.searchVinLabel);
        noCurrentUploads = (LinearLayout) findViewById(R.id.noCurrentUploads);
        noPastWalkarounds = (LinearLayout) findViewById(R.id.noPastWalkarounds);
        currentSeeMore = (LinearLayout) findViewById(R.id.currentSeeMore);
        pwSeeMore = (LinearLayout) findViewById(R.id.pwSeeMore);
        ptiSeeMore = (LinearLayout) findViewById(R.id.ptiSeeMore);
        stcSeeMore = (LinearLayout) findViewById(R.id.stcSeeMore);
        cuListView = (ListView) findViewById(R.id.cuListView);
        pastWalkaroundsListView =  (ListView) findViewById(R.id.pastWalkaroundsListView);
        pasttechInspectionsListView = (ListView) findViewById(R.id.pasttechInspectionsListView);
        sentToCustomerListView = (ListView) findViewById(R.id.sentToCustomerListView);
        noPasttechInspections = (LinearLayout) findViewById(R.id.noPasttechInspections);
        noSentToCustomer = (LinearLayout) findViewById(R.id.noSentToCustomer);
        pwProgressBar = (ProgressBar) findViewById(R.id.pwProgressbar);
        ptiprogressBar = (ProgressBar) findViewById(R.id.ptiProgressbar);
        stcProgressBar = (ProgressBar) findViewById(R.id.stcProgressbar);
        progressBar = (RelativeLayout) findViewById(R.id.progressBar);
        customerSearchResultListView = (ListView) findViewById(R.id.customerSearchResultListView);
        searchView = (SearchView) findViewById(R.id.pastInspectionsSearchView);
    }

    /**
     * The drawer button toggles the drawer. The uploads see-more opens the pending-inspection
     * list. Each of the other three opens the calendar screen with intentType "pw", "pti" or "stc"
     * naming its section.
     */
    private void assignClickListeners() {
        inspectionDrawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(inspectionDrawer.isDrawerOpen()){
                    inspectionDrawer.closeDrawer();
                } else {
                    inspectionDrawer.openDrawer();
                }
            }
        });
        currentSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PastInspections.this,PendingInspectionList.class);
                startActivity(intent);
            }
        });
        pwSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PastInspections.this,PastInspectionsCalendar.class);
                intent.putExtra("intentType","pw");
                startActivity(intent);
            }
        });
        ptiSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PastInspections.this,PastInspectionsCalendar.class);
                intent.putExtra("intentType","pti");
                startActivity(intent);
            }
        });
        stcSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PastInspections.this,PastInspectionsCalendar.class);
                intent.putExtra("intentType","stc");
                startActivity(intent);
            }
        });
    }

    /**
     * Any failure falls back to all true. An empty array takes the else branch. A null array fails
     * on length, and a stored array shorter than five fails on its index; both land in the catch.
     * For example, a stored [false, true] assigns omi and cu, fails at index 2, and the catch then
     * resets all five to true.
     */
    public void getTripSwitchState(){
        inspectionSwitch = Utils.getPdoSwitch("inspectionSwitch",PastInspections.this);
        try {
            if (inspectionSwitch.length != 0) {
                omiSwitchState = inspectionSwitch[0];
                cuSwitchState = inspectionSwitch[1];
                pwSwitchState = inspectionSwitch[2];
                ptiSwitchState = inspectionSwitch[3];
                stcSwitchState = inspectionSwitch[4];
            } else {
                omiSwitchState = true;
                cuSwitchState = true;
                pwSwitchState = true;
                ptiSwitchState = true;
                stcSwitchState = true;
            }
        }catch (Exception e){
            Timber.i(e);
            omiSwitchState = true;
            cuSwitchState = true;
            pwSwitchState = true;
            ptiSwitchState = true;
            stcSwitchState = true;
        }
    }

    /**
     * The header row shows the advisor name with an "X" badge and closes the drawer when tapped.
     * Identifiers 0 to 7 are fixed, and each switch's identifier must match the one its on/off
     * helpers reuse, because updateItem finds the item to replace by identifier.
     */
    private void prepareInspectionFilter(){
        final PrimaryDrawerItem x = new PrimaryDrawerItem().withIdentifier(0).withBadgeStyle(new BadgeStyle().withTextColor(getResources().getColor(R.color.grayText))).withBadge("X").withName(Utils.getAdvisorName()).withTextColor(getResources().getColor(R.color.colorPrimary)).withTypeface(Typeface.defaultFromStyle(Typeface.BOLD)).withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                inspectionDrawer.closeDrawer();
                // Returning false lets the drawer library continue its normal click handling after
                // the drawer has been closed here.
                return false;
            }
        });


        // Each switch starts from the state read in getTripSwitchState. withSelectable(false)
        // keeps a toggle from moving the drawer's selection away from the header.
        omiSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Only My Inspections").withIdentifier(2).withSelectable(false).withChecked(omiSwitchState);
        cuSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Currently Uploading").withIdentifier(4).withSelectable(false).withChecked(cuSwitchState);
        pwSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Past Walkarounds").withIdentifier(5).withSelectable(false).withChecked(pwSwitchState);
        ptiSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Past Tech Inspections").withIdentifier(6).withSelectable(false).withChecked(ptiSwitchState);
        stcSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Sending/Sent to Customer").withIdentifier(7).withSelectable(false).withChecked(stcSwitchState);

        // withCloseOnClick(false) keeps the drawer open while several switches are toggled.
        // Gravity END opens it from the right edge. The action bar toggle is off because
        // inspectionDrawerBtn opens it instead.
        inspectionDrawer = new DrawerBuilder()
                .withActivity(this)
                .withActionBarDrawerToggle(false)
                .withDrawerGravity(Gravity.END)
                .withSliderBackgroundColor(getResources().getColor(R.color.borderGray))
                .withCloseOnClick(false)
                .addDrawerItems(
                        x,
                        new DividerDrawerItem().withIdentifier(1),
                        omiSwitch,
                        new DividerDrawerItem().withIdentifier(3),
                        cuSwitch,
                        pwSwitch,
                        ptiSwitch,
                        stcSwitch
                )
                .build();
        inspectionDrawer.setSelectionAtPosition(0);

        // Switch changes take effect only here, when the drawer closes: sections are shown or
        // hidden, and the lists are refetched if only-mine changed. The other three callbacks do
        // nothing.
        inspectionDrawer.getDrawerLayout().setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerClosed(View v) {
                applyInspectionFilter();
            }

            @Override
            public void onDrawerOpened(View v) {

            }

            @Override
            public void onDrawerSlide(View v, float p) {

            }

            @Override
            public void onDrawerStateChanged(int c) {

            }
        });


    }

    /**
     * Attaches a listener to each of the five current switch objects. Each on/off helper swaps in
     * a new item with no listener, so it calls this again, and every call reattaches all five.
     */
    private void setDrawerClickListners(){

        omiSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                // Flipping only-mine replaces the row, records the flag, marks switchChanged so
                // the lists are refetched on close, and saves all five flags.
                if (isChecked) {
                    omiOn();
                    omiSwitchState = true;
                    switchChanged =true;
                    saveTripSwitchState();
                } else {
                    omiOff();
                    omiSwitchState = false;
                    switchChanged =true;
                    saveTripSwitchState();
                }
            }
        });

        // The four section switches follow the same steps but leave switchChanged alone. Their
        // effect is a visibility change applied on drawer close, with no new fetch.
        cuSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cuOn();
                    cuSwitchState = true;
                    saveTripSwitchState();
                } else {
                    cuOff();
                    cuSwitchState = false;
                    saveTripSwitchState();
                }
            }
        });

        pwSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pwOn();
                    pwSwitchState = true;
                    saveTripSwitchState();
                } else {
                    pwOff();
                    pwSwitchState = false;
                    saveTripSwitchState();
                }
            }
        });

        ptiSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ptiOn();
                    ptiSwitchState = true;
                    saveTripSwitchState();
                } else {
                    ptiOff();
                    ptiSwitchState = false;
                    saveTripSwitchState();
                }
            }
        });

        stcSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    stcOn();
                    stcSwitchState = true;
                    saveTripSwitchState();
                } else {
                    stcOff();
                    stcSwitchState = false;
                    saveTripSwitchState();
                }
            }
        });
    }

    /**
     * Replaces the drawer row with a new item holding the new checked state. It pushes the item
     * with updateItem, matched by identifier 2, then reattaches listeners because the new item has
     * none. The other nine helpers follow the same pattern for identifiers 4 to 7.
     */
    private void omiOn(){
        omiSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Only My Inspections").withIdentifier(2).withSelectable(false).withChecked(true);
        inspectionDrawer.updateItem(omiSwitch);
        setDrawerClickListners();
    }

    private void omiOff(){
        omiSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Only My Inspections").withIdentifier(2).withSelectable(false).withChecked(false);
        inspectionDrawer.updateItem(omiSwitch);
        setDrawerClickListners();
    }

    private void cuOn(){
        cuSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Currently Uploading").withIdentifier(4).withSelectable(false).withChecked(true);
        inspectionDrawer.updateItem(cuSwitch);
        setDrawerClickListners();
    }

    private void cuOff(){
        cuSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Currently Uploading").withIdentifier(4).withSelectable(false).withChecked(false);
        inspectionDrawer.updateItem(cuSwitch);
        setDrawerClickListners();
    }

    private void pwOn(){
        pwSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Past Walkarounds").withIdentifier(5).withSelectable(false).withChecked(true);
        inspectionDrawer.updateItem(pwSwitch);
        setDrawerClickListners();
    }

    private void pwOff(){
        pwSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Past Walkarounds").withIdentifier(5).withSelectable(false).withChecked(false);
        inspectionDrawer.updateItem(pwSwitch);
        setDrawerClickListners();
    }

    private void ptiOn(){
        ptiSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Past Tech Inspections").withIdentifier(6).withSelectable(false).withChecked(true);
        inspectionDrawer.updateItem(ptiSwitch);
        setDrawerClickListners();
    }

    private void ptiOff(){
        ptiSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Past Tech Inspections").withIdentifier(6).withSelectable(false).withChecked(false);
        inspectionDrawer.updateItem(ptiSwitch);
        setDrawerClickListners();
    }

    private void stcOn(){
        stcSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Sending/Sent to Customer").withIdentifier(7).withSelectable(false).withChecked(true);
        inspectionDrawer.updateItem(stcSwitch);
        setDrawerClickListners();
    }

    private void stcOff(){
        stcSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Sending/Sent to Customer").withIdentifier(7).withSelectable(false).withChecked(false);
        inspectionDrawer.updateItem(stcSwitch);
        setDrawerClickListners();
    }

    /**
     * Writes a fresh five-element array in the same order getTripSwitchState reads it. Reordering
     * either side would mix up the flags on the next launch.
     */
    private void saveTripSwitchState(){
        inspectionSwitch = new Boolean[5];
        inspectionSwitch[0] = omiSwitchState;
        inspectionSwitch[1] = cuSwitchState;
        inspectionSwitch[2] = pwSwitchState;
        inspectionSwitch[3] = ptiSwitchState;
        inspectionSwitch[4] = stcSwitchState;
        Utils.storePdoSwitch(inspectionSwitch, "inspectionSwitch", PastInspections.this);
    }

    /**
     * Shows or hides each section from its flag. Only-mine has no section of its own; it changes
     * only what the fetches request and keep.
     */
    private void applyInspectionFilter(){

        if(cuSwitchState){
            currentlyUploading.setVisibility(View.VISIBLE);
        } else {
            currentlyUploading.setVisibility(View.GONE);
        }
        if(pwSwitchState){
            pastWalkarounds.setVisibility(View.VISIBLE);
        } else {
            pastWalkarounds.setVisibility(View.GONE);
        }
        if(ptiSwitchState){
            pastTechInspections.setVisibility(View.VISIBLE);
        } else {
            pastTechInspections.setVisibility(View.GONE);
        }
        if(stcSwitchState){
            sentToCustomer.setVisibility(View.VISIBLE);
        } else {
            sentToCustomer.setVisibility(View.GONE);
        }

        // The search hint label appears only when all four sections are hidden, so the screen does
        // not go blank. Only-mine does not count: cu, pw, pti and stc all false show the label
        // even with only-mine on.
        if(!cuSwitchState && !pwSwitchState && !ptiSwitchState && !stcSwitchState){
            searchVinLabel.setVisibility(View.VISIBLE);
        } else {
            searchVinLabel.setVisibility(View.GONE);
        }

        // Called last, so that any refetch caused by an only-mine change starts after visibility
        // is settled.
        refreshInspectionFilter();
    }


    /**
     * Currently uploading is local and is filled every time. The three server sections need the
     * network. When offline, each is filled with null so it shows its empty view, followed by a
     * single toast.
     */
    private void populateFilters() {

        populateCurrentlyUploading();

        if (Utils.isNetworkAvailable(this)) {
            fetchWalkarounds();
        } else {

            emptyPastInspections(1);
            emptyPastInspections(2);
            emptyPastInspections(3);

            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show();
        }

    }

    // 1: past walkarounds, 2: past tech inspections, 3: sent to customer
    private void emptyPastInspections(int intentType) {

        // Passing null makes the populate method hide the spinner and show its empty view. Values
        // outside 1 to 3 do nothing.
        switch (intentType) {
            case 1:
                populatepastWalkarounds(null);
                break;

            case 2:
                populatepastTechInspections(null);
                break;

            case 3:
                populateSentToCustomer(null);
                break;

            default:
                break;
        }

    }

    /**
     * Requests regular walkarounds, six per page, limited to the signed-in associate when
     * only-mine is on. Without only-mine no associate list is set at all. Six is one more than the
     * five rows shown, so with that page size a sixth result is what brings up see-more.
     */
    private void fetchRegularWalkarounds() {
        WalkaroundFilters filters = new WalkaroundFilters();
        List<String> daList = new ArrayList<>();
        if (omiSwitchState) {
            daList.add(session.getDealerUser().getDealerAssociate().getUuid());
            filters.setWalkaroundDAList(daList);
        }
        List<String> categories = new ArrayList<>();
        categories.add("REGULAR");
        filters.setPageSize(6);
        filters.setInspectionCategories(categories);

        Call<VehicleInspectionResponseData> vehicleCall = vehicleInspectionService.fetchPastInspections(filters);
        vehicleCall.enqueue(new Callback<VehicleInspectionResponseData>() {
            @Override
            public void onResponse(Call<VehicleInspectionResponseData> call, Response<VehicleInspectionResponseData> response) {
                // A 200 with inspection data fills the section. A 200 without data, or a 204,
                // shows the empty view with no toast. Any other code, or a network failure, shows
                // the error toast and then the empty view. Every path hides the spinner through
                // populatepastWalkarounds.
                if (response.code() == 200) {
                    if (response != null && response.body() != null && response.body().getInspectionData() != null) {
                        if (inspectionWalkaroundCopy == null) {
                            inspectionWalkaroundCopy = new ArrayList<>();
                        } else {
                            inspectionWalkaroundCopy.clear();
                        }
                        // The latest server list is kept in inspectionWalkaroundCopy before the
                        // section is filled.
                        inspectionWalkaroundCopy = response.body().getInspectionData();
                        populatepastWalkarounds(response.body().getInspectionData());
                    } else {
                        emptyPastInspections(1);
                    }
                } else if (response.code() == 204) {
                    emptyPastInspections(1);
                } else {
                    Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    emptyPastInspections(1);
                }
            }

            @Override
            public void onFailure(Call<VehicleInspectionResponseData> call, Throwable t) {
                Timber.i(t);
                Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                emptyPastInspections(1);
            }
        });

    }

    /**
     * Same request and response handling as the regular fetch, but for category TECHNICIAN. It
     * fills the tech section, which is index 2 for the empty view.
     */
    private void fetchTechWalkarounds() {
        WalkaroundFilters filters = new WalkaroundFilters();
        List<String> daList = new ArrayList<>();
        if (omiSwitchState) {
            daList.add(session.getDealerUser().getDealerAssociate().getUuid());
            filters.setWalkaroundDAList(daList);
        }
        List<String> categories = new ArrayList<>();
        categories.add("TECHNICIAN");
        filters.setPageSize(6);
        filters.setInspectionCategories(categories);

        Call<VehicleInspectionResponseData> vehicleCall = vehicleInspectionService.fetchPastInspections(filters);
        vehicleCall.enqueue(new Callback<VehicleInspectionResponseData>() {
            @Override
            public void onResponse(Call<VehicleInspectionResponseData> call, Response<VehicleInspectionResponseData> response) {

                if (response.code() == 200) {
                    if (response != null && response.body() != null && response.body().getInspectionData() != null) {
                        if (inspectiontechCopy == null) {
                            inspectiontechCopy = new ArrayList<>();
                        } else {
                            inspectiontechCopy.clear();
                        }
                        inspectiontechCopy = response.body().getInspectionData();
                        populatepastTechInspections(response.body().getInspectionData());
                    } else {
                        emptyPastInspections(2);
                    }
                } else if (response.code() == 204) {
                    emptyPastInspections(2);
                } else {
                    Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    emptyPastInspections(2);
                }
            }

            @Override
            public void onFailure(Call<VehicleInspectionResponseData> call, Throwable t) {
                Timber.i(t);
                Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                emptyPastInspections(2);
            }
        });
    }

    /**
     * Requests technician inspections whose message status is SENT, PENDING or READY_TO_SEND.
     * populateSentToCustomer checks the same three statuses again on the client, ignoring case.
     */
    private void fetchSentToCustomer() {
        WalkaroundFilters filters = new WalkaroundFilters();
        List<String> daList = new ArrayList<>();
        if (omiSwitchState) {
            daList.add(session.getDealerUser().getDealerAssociate().getUuid());
            filters.setWalkaroundDAList(daList);
        }
        List<String> categories = new ArrayList<>();
        List<String> statuses = new ArrayList<>();
        statuses.addAll(Arrays.asList("SENT", "PENDING", "READY_TO_SEND"));
        categories.add("TECHNICIAN");
        filters.setPageSize(6);
        filters.setInspectionCategories(categories);
        filters.setInspectionMessageStatusList(statuses);

        Call<VehicleInspectionResponseData> vehicleCall = vehicleInspectionService.fetchPastInspections(filters);
        vehicleCall.enqueue(new Callback<VehicleInspectionResponseData>() {
            @Override
            public void onResponse(Call<VehicleInspectionResponseData> call, Response<VehicleInspectionResponseData> response) {

                if (response.code() == 200) {
                    if (response != null && response.body() != null && response.body().getInspectionData() != null) {
                        if (inspectionStcCopy == null) {
                            inspectionStcCopy = new ArrayList<>();
                        } else {
                            inspectionStcCopy.clear();
                        }
                        inspectionStcCopy = response.body().getInspectionData();
                        populateSentToCustomer(response.body().getInspectionData());
                    } else {
                        emptyPastInspections(3);
                    }
                } else if (response.code() == 204) {
                    emptyPastInspections(3);
                } else {
                    Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    emptyPastInspections(3);
                }
            }

            @Override
            public void onFailure(Call<VehicleInspectionResponseData> call, Throwable t) {
                Timber.i(t);
                Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                emptyPastInspections(3);
            }
        });
    }

    /**
     * Puts all three server sections into a loading state: spinner on, and list, see-more and
     * empty view hidden. It then starts three independent calls, which may finish in any order;
     * each updates only its own section.
     */
    private void fetchWalkarounds() {
        pwProgressBar.setVisibility(View.VISIBLE);
        ptiprogressBar.setVisibility(View.VISIBLE);
        stcProgressBar.setVisibility(View.VISIBLE);
        pwSeeMore.setVisibility(View.GONE);
        ptiSeeMore.setVisibility(View.GONE);
        stcSeeMore.setVisibility(View.GONE);
        noPastWalkarounds.setVisibility(View.GONE);
        noPasttechInspections.setVisibility(View.GONE);
        noSentToCustomer.setVisibility(View.GONE);
        pastWalkaroundsListView.setVisibility(View.GONE);
        pasttechInspectionsListView.setVisibility(View.GONE);
        sentToCustomerListView.setVisibility(View.GONE);

        fetchRegularWalkarounds();
        fetchTechWalkarounds();
        fetchSentToCustomer();

    }

    /**
     * Public with a View parameter, the signature a layout onClick handler needs. It reloads just
     * this section. When offline it only shows the toast and leaves the current rows in place.
     */
    public void refreshRegularWalkarounds(View view) {
        if (Utils.isNetworkAvailable(this)) {
            pwProgressBar.setVisibility(View.VISIBLE);
            pwSeeMore.setVisibility(View.GONE);
            noPastWalkarounds.setVisibility(View.GONE);
            pastWalkaroundsListView.setVisibility(View.GONE);
            fetchRegularWalkarounds();
        } else {
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads only the tech section, with the same offline behaviour as refreshRegularWalkarounds.
     */
    public void refreshTechWalkarounds(View view) {
        if (Utils.isNetworkAvailable(this)) {
            ptiprogressBar.setVisibility(View.VISIBLE);
            ptiSeeMore.setVisibility(View.GONE);
            noPasttechInspections.setVisibility(View.GONE);
            pasttechInspectionsListView.setVisibility(View.GONE);
            fetchTechWalkarounds();
        } else {
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads only the sent-to-customer section, with the same offline behaviour as the other
     * refresh handlers.
     */
    public void refreshStc(View view) {
        if (Utils.isNetworkAvailable(this)) {
            stcProgressBar.setVisibility(View.VISIBLE);
            stcSeeMore.setVisibility(View.GONE);
            noSentToCustomer.setVisibility(View.GONE);
            sentToCustomerListView.setVisibility(View.GONE);

            fetchSentToCustomer();
        } else {
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the section from scratch on each call. It applies the owner filter when only-mine
     * is on, then the status filter, then takes the first five rows. A null list gives an empty
     * section either way, because getMyInspections returns an empty list for null.
     */
    private void populateSentToCustomer(List<VehicleInspectionSaveData> list) {
        stcListAll = new ArrayList<>();
        stcList = new ArrayList<>();
        stcListMsg = new ArrayList<>();

        if (omiSwitchState) {
            stcListAll = getMyInspections(list);
        } else {
            if (list != null) {
                stcListAll = list;
            }
        }

        for (VehicleInspectionSaveData data : stcListAll) {
            // A row with a null status is dropped. Status comparison ignores case, so "sent" and
            // "SENT" both count.
            if (data.getInspectionMessageStatus() != null && (data.getInspectionMessageStatus().equalsIgnoreCase("SENT") || data.getInspectionMessageStatus().equalsIgnoreCase("PENDING") || data.getInspectionMessageStatus().equalsIgnoreCase("READY_TO_SEND"))) {
                stcListMsg.add(data);
            }
        }
        // At most five rows are shown, and see-more needs more than five. For example, seven
        // matches show five rows with see-more, exactly five show five rows without it, and zero
        // shows the empty view.
        if (stcListMsg != null && stcListMsg.size() >= 5) {
            stcList = stcListMsg.subList(0, 5);
        } else if (stcListMsg != null) {
            stcList = stcListMsg;
        }

        if (stcList.size() != 0) {
            stcProgressBar.setVisibility(View.GONE);
            noSentToCustomer.setVisibility(View.GONE);
            if (stcListMsg != null && stcListMsg.size() > 5) {
                stcSeeMore.setVisibility(View.VISIBLE);
            } else {
                stcSeeMore.setVisibility(View.GONE);
            }
            sentToCustomerListView.setVisibility(View.VISIBLE);
            // The adapter is created only on the first non-empty result. Later calls swap the new
            // list into the same adapter and notify it.
            if (sentToCustInspectionAdapter == null) {
                sentToCustInspectionAdapter = new SentToCustInspectionAdapter(this);
                sentToCustInspectionAdapter.setVehicleInspectionSaveDatas(stcList);
                sentToCustomerListView.setAdapter(sentToCustInspectionAdapter);
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(sentToCustomerListView);
                sentToCustInspectionAdapter.notifyDataSetChanged();
            } else {
                sentToCustInspectionAdapter.setVehicleInspectionSaveDatas(stcList);
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(sentToCustomerListView);
                sentToCustInspectionAdapter.notifyDataSetChanged();
            }
        } else {

            sentToCustomerListView.setVisibility(View.GONE);
            stcProgressBar.setVisibility(View.GONE);
            noSentToCustomer.setVisibility(View.VISIBLE);
            stcSeeMore.setVisibility(View.GONE);
        }

    }

    /**
     * Same pipeline as the sent section, but it keeps only rows whose category is TECHNICIAN,
     * ignoring case. A null input skips the owner step and leaves the empty list.
     */
    private void populatepastTechInspections(List<VehicleInspectionSaveData> list) {
        ptiListAll = new ArrayList<>();
        ptiList = new ArrayList<>();
        ptiListTechnician = new ArrayList<>();

        if (list != null) {
            if (omiSwitchState) {
                ptiListAll = getMyInspections(list);
            } else {
                if (list != null) {
                    ptiListAll = list;
                }
            }
        }

        // A row with a null category is dropped here, while the walkaround section keeps such
        // rows.
        for (VehicleInspectionSaveData data : ptiListAll) {
            if (data.getInspectionCategory() != null && data.getInspectionCategory().equalsIgnoreCase("TECHNICIAN")) {
                ptiListTechnician.add(data);
            }
        }
        // First five rows. See-more appears only with six or more technician rows, matching the
        // other sections.
        if (ptiListTechnician != null && ptiListTechnician.size() >= 5) {
            ptiList = ptiListTechnician.subList(0, 5);
        } else if (ptiListTechnician != null) {
            ptiList = ptiListTechnician;
        }

        if (ptiList.size() != 0) {
            ptiprogressBar.setVisibility(View.GONE);
            noPasttechInspections.setVisibility(View.GONE);
            if (ptiListTechnician != null && ptiListTechnician.size() > 5) {
                ptiSeeMore.setVisibility(View.VISIBLE);
            } else {
                ptiSeeMore.setVisibility(View.GONE);
            }
            pasttechInspectionsListView.setVisibility(View.VISIBLE);
            if (pastTechnicianAdapter == null) {
                pastTechnicianAdapter = new PastWalkaroundAdapter(this);
                pastTechnicianAdapter.setVehicleInspectionSaveDatas(ptiList);
                pasttechInspectionsListView.setAdapter(pastTechnicianAdapter);
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pasttechInspectionsListView);
                pastTechnicianAdapter.notifyDataSetChanged();
            } else {
                pastTechnicianAdapter.setVehicleInspectionSaveDatas(ptiList);
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pasttechInspectionsListView);
                pastTechnicianAdapter.notifyDataSetChanged();
            }
        } else {
            ptiprogressBar.setVisibility(View.GONE);
            noPasttechInspections.setVisibility(View.VISIBLE);
            pasttechInspectionsListView.setVisibility(View.GONE);
            ptiSeeMore.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps rows whose associate UUID equals the session associate's UUID, ignoring case. Rows
     * with a null UUID are dropped, and a null input returns an empty list rather than null.
     */
    private List<VehicleInspectionSaveData> getMyInspections(List<VehicleInspectionSaveData> list) {
        List<VehicleInspectionSaveData> myList = new ArrayList<>();

        if (list != null) {
            for (VehicleInspectionSaveData data : list) {
                if (data.getDealerAssociateUUID() != null && data.getDealerAssociateUUID().equalsIgnoreCase(session.getDealerUser().getDealerAssociate().getUuid())) {
                    myList.add(data);
                }
            }
        }

        return myList;
    }

    /**
     * Same pipeline for regular walkarounds. A row counts as regular when its category is REGULAR,
     * ignoring case, or is null. For example, rows with categories REGULAR, null and TECHNICIAN
     * leave two.
     */
    private void populatepastWalkarounds(List<VehicleInspectionSaveData> list) {
        pwListAll = new ArrayList<>();
        pwList = new ArrayList<>();
        pwListRegular = new ArrayList<>();
        if (list != null) {

            if (omiSwitchState) {
                pwListAll = getMyInspections(list);
            } else {
                if (list != null) {
                    pwListAll = list;
                }
            }
        }
        for (VehicleInspectionSaveData data : pwListAll) {
            if (data.getInspectionCategory() != null && data.getInspectionCategory().equalsIgnoreCase("REGULAR")) {
                pwListRegular.add(data);
            } else if (data.getInspectionCategory() == null) {
                pwListRegular.add(data);
            }
        }

        if (pwListRegular != null && pwListRegular.size() >= 5) {
            pwList = pwListRegular.subList(0, 5);
        } else if (pwListRegular != null) {
            pwList = pwListRegular;
        }

        if (pwList.size() != 0) {
            pwProgressBar.setVisibility(View.GONE);
            noPastWalkarounds.setVisibility(View.GONE);
            if (pwListRegular != null && pwListRegular.size() > 5) {
                pwSeeMore.setVisibility(View.VISIBLE);
            } else {
                pwSeeMore.setVisibility(View.GONE);
            }
            pastWalkaroundsListView.setVisibility(View.VISIBLE);
            if (pastWalkaroundAdapter == null) {
                pastWalkaroundAdapter = new PastWalkaroundAdapter(this);
                pastWalkaroundAdapter.setVehicleInspectionSaveDatas(pwList);
                pastWalkaroundsListView.setAdapter(pastWalkaroundAdapter);
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastWalkaroundsListView);
                pastWalkaroundAdapter.notifyDataSetChanged();
            } else {
                pastWalkaroundAdapter.setVehicleInspectionSaveDatas(pwList);
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(pastWalkaroundsListView);
                pastWalkaroundAdapter.notifyDataSetChanged();
            }
        } else {
            pwProgressBar.setVisibility(View.GONE);
            noPastWalkarounds.setVisibility(View.VISIBLE);
            pastWalkaroundsListView.setVisibility(View.GONE);
            pwSeeMore.setVisibility(View.GONE);
        }
    }

    /**
     * Reads pending uploads from PastInspectionsListGenerator rather than the server, so it works
     * offline and runs before the network check. Unlike the other sections, it sets a new adapter
     * and click listener each time.
     */
    private void populateCurrentlyUploading() {
        currentListAll = new ArrayList<>();
        currentList = new ArrayList<>();

        currentListAll = PastInspectionsListGenerator.getCurrentlyUploadingList();

        // Same five-row limit. For example, six pending uploads show five rows with see-more, and
        // five show five rows without it.
        if (currentListAll != null && currentListAll.size() >= 5) {
            currentList = currentListAll.subList(0, 5);
        } else {
            currentList = currentListAll;
        }
        if (currentList.size() != 0) {
            noCurrentUploads.setVisibility(View.GONE);
            if (currentListAll != null && currentListAll.size() > 5) {
                currentSeeMore.setVisibility(View.VISIBLE);
            } else {
                currentSeeMore.setVisibility(View.GONE);
            }
            currentlyUploadingAdapter = new CurrentlyUploadingAdapter(this);
            currentlyUploadingAdapter.setPendingCustomerList(currentList);
            cuListView.setAdapter(currentlyUploadingAdapter);
            PastInspectionsListGenerator.setListViewHeightBasedOnItems(cuListView);
            currentlyUploadingAdapter.notifyDataSetChanged();
            cuListView.setVisibility(View.VISIBLE);
            cuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // position indexes currentList, the same list the adapter shows. The upload
                    // tracker opens only while the walkaround record, looked up by its ID, still
                    // exists in the local box store. A missing record shows the uploaded toast
                    // instead.
                    InspectionUnitHolder holder = currentList.get(position);
                    if (MyApplication.get(PastInspections.this).getBoxStore().boxFor(WalkaroundData.class).get(holder.getWalkAroundDataID()) != null) {
                        Intent intent = new Intent(PastInspections.this, InspectionUploadTracker.class);
                        intent.putExtra("walkAroundDataId", holder.getWalkAroundDataID());
                        startActivity(intent);
                    } else {
                        Toast.makeText(PastInspections.this, R.string.inspectionUploaded, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            cuListView.setVisibility(View.GONE);
            noCurrentUploads.setVisibility(View.VISIBLE);
            currentSeeMore.setVisibility(View.GONE);
            // The no-data toast appears only when a hand refresh finds nothing. The flag is then
            // cleared, so the automatic reloads on resume stay quiet.
            if (cuRefreshSwitch) {
                cuRefreshSwitch = false;
                Toast.makeText(PastInspections.this, R.string.noDataAvailable, Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Sets the flag first, so populateCurrentlyUploading can tell a user refresh from an automatic
     * one. If the list is not empty, the flag stays set until a later empty result.
     */
    public void refreshUploading(View view) {
        cuRefreshSwitch = true;
        populateCurrentlyUploading();
    }

    /**
     * Refetches only after only-mine changed, then clears the flag. The next drawer close without
     * a change therefore does not refetch.
     */
    private void refreshInspectionFilter() {
        if (switchChanged) {
            populateFilters();
            switchChanged = false;
        }
    }

    /**
     * Builds the media list for the hotspot viewer: at most one video first, then one entry per
     * hotspot. It returns without opening anything when the inspection or its check-in video URL
     * is null, even if a processed video exists.
     */
    public void showHotSpots(VehicleInspectionSaveData vehicleInspectionSaveData, String locStr) {
        if (vehicleInspectionSaveData == null || vehicleInspectionSaveData.getCheckInVideoUrl() == null)
            return;
        hotSpotList = new ArrayList<>();
        HotSpotViewerUnit hotSpotUnit;

        hotSpotUnit = new HotSpotViewerUnit();

        // A processed video takes priority over the check-in video. The processed URL is tested
        // with isEmpty, but the check-in URL is trimmed first, so a check-in URL of only spaces
        // adds no video and the list starts with the hotspots.
        if (vehicleInspectionSaveData.getProcessedVideoUrl() != null && !vehicleInspectionSaveData.getProcessedVideoUrl().isEmpty()) {
            hotSpotUnit.setType("Video");
            hotSpotUnit.setUrl(vehicleInspectionSaveData.getProcessedVideoUrl());
            hotSpotList.add(hotSpotUnit);
        } else if (vehicleInspectionSaveData.getCheckInVideoUrl() != null && !vehicleInspectionSaveData.getCheckInVideoUrl().trim().isEmpty()) {
            hotSpotUnit.setType("Video");
            hotSpotUnit.setUrl(vehicleInspectionSaveData.getCheckInVideoUrl());
            hotSpotList.add(hotSpotUnit);
        }

        // Hotspots are added in the map's iteration order. A null type becomes an empty string,
        // and the file URL is passed as it is.
        if (vehicleInspectionSaveData.getHotspots() != null) {
            Iterator it = vehicleInspectionSaveData.getHotspots().entrySet().iterator();
            while (it.hasNext()) {
                hotSpotUnit = new HotSpotViewerUnit();
                Map.Entry pair = (Map.Entry) it.next();
                VisualHotspot vh = (VisualHotspot) pair.getValue();
                hotSpotUnit.setType(vh.getType() != null ? vh.getType() : "");
                hotSpotUnit.setUrl(vh.getFileUrl());
                hotSpotList.add(hotSpotUnit);
            }
        }

        Intent intent = new Intent(this, HotspotViewer.class);
        intent.putExtra("hotSpotData", (Serializable) hotSpotList);
        intent.putExtra("custName", locStr);
        startActivity(intent);
    }

    /**
     * Asks for confirmation, then sets the inspection's message status to CANCELLED on the server.
     * The back key cancels the dialog, but a tap outside it does not.
     */
    public void cancelMsgSending(final VehicleInspectionSaveData visd){
        AlertDialog.Builder msgBuilder = new AlertDialog.Builder(new ContextThemeWrapper(PastInspections.this, R.style.myDialog));
        msgBuilder.setMessage(R.string.msgCancelConfirmation);
        msgBuilder.setCancelable(true);

        msgBuilder.setPositiveButton(getResources().getString(R.string.yes), new
                DialogInterface.OnClickListener(){
                    public void onClick(DialogInterface dialog, int id) {
                        // The full-screen spinner stays up until the call answers. Both the
                        // response and the failure path hide it.
                        progressBar.setVisibility(View.VISIBLE);

                        VisualInspectionStatusUpdateRequest visualInspectionStatusUpdateRequest = new VisualInspectionStatusUpdateRequest();
                        visualInspectionStatusUpdateRequest.setInspectionMessageStatus("CANCELLED");

                        Call<UpdateVisualInspectionResponse> call = vehicleInspectionService.cancelMsgSending(visd.getInspectionUUID(),visualInspectionStatusUpdateRequest);
                        call.enqueue(new Callback<UpdateVisualInspectionResponse>() {
                            @Override
                            public void onResponse(Call<UpdateVisualInspectionResponse> call, Response<UpdateVisualInspectionResponse> response) {
                                progressBar.setVisibility(View.GONE);
                                // A 200 whose body reports updated reloads the sent section, whose
                                // server filter asks only for SENT, PENDING and READY_TO_SEND. A
                                // 200 without updated shows only the generic error.
                                if (response.code() == 200) {
                                    if (response.body().getUpdated()) {
                                        Toast.makeText(PastInspections.this, R.string.msgSendingCancelled, Toast.LENGTH_SHORT).show();
                                        stcProgressBar.setVisibility(View.VISIBLE);
                                        sentToCustomerListView.setVisibility(View.GONE);
                                        fetchSentToCustomer();
                                    } else {
                                        Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                    }

                                } else if (response.code() == 400) {
                                    // A 400 carries a JSON error body, parsed here with Gson.
                                    // Error code INVALID_INSPECTION_MESSAGE_STATUS gets a reload
                                    // of the sent section and the already-sent message. Any other
                                    // code, a missing error, or an unreadable body gives the
                                    // generic error.
                                    try {
                                        Gson gson = new Gson();
                                        UpdateVisualInspectionResponse updateVisualInspectionResponse = gson.fromJson(response.errorBody().string(), UpdateVisualInspectionResponse.class);
                                        if (updateVisualInspectionResponse != null && updateVisualInspectionResponse.getApiError() != null && updateVisualInspectionResponse.getApiError().getErrorCode() != null && updateVisualInspectionResponse.getApiError().getErrorCode().equals("INVALID_INSPECTION_MESSAGE_STATUS")) {
                                            stcProgressBar.setVisibility(View.VISIBLE);
                                            sentToCustomerListView.setVisibility(View.GONE);
                                            fetchSentToCustomer();
                                            Toast.makeText(PastInspections.this, R.string.msgAlreadySent, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }
                                } else {
                                    Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                }


                            }

                            @Override
                            public void onFailure(Call<UpdateVisualInspectionResponse> call, Throwable t) {
                                Timber.i(t);
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
        msgBuilder.setNegativeButton(getResources().getString(R.string.no), new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // The window background is set after create and before show. Touching outside the dialog
        // does not dismiss it, so the choice must be made with a button or the back key.
        AlertDialog alert11 = msgBuilder.create();
        alert11.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.WHITE));
        alert11.setCanceledOnTouchOutside(false);
        alert11.show();
    }

    /**
     * First step of a four-call chain: get the short URL, then the message thread, then the
     * template, then open the message screen. Without a customer UUID nothing is sent and a toast
     * explains why. The category defaults to REGULAR when null.
     */
    public void sendReport(VehicleInspectionSaveData vehicleInspectionSaveData){

        if (vehicleInspectionSaveData.getCustomerUUID()!= null && !vehicleInspectionSaveData.getCustomerUUID().isEmpty()) {

            inspectioncategory = vehicleInspectionSaveData.getInspectionCategory()!=null ? vehicleInspectionSaveData.getInspectionCategory() : "REGULAR";
            inspectionUUID = vehicleInspectionSaveData.getInspectionUUID();
            // The report request URL is built from the inspection UUID alone. The customer UUID
            // and the vehicle travel down the chain as parameters.
            String reportReqUrl = PastInspectionsListGenerator.generateReportReqUrl(vehicleInspectionSaveData.getInspectionUUID());

            progressBar.setVisibility(View.VISIBLE);

            getInspectionReportUrl(reportReqUrl, vehicleInspectionSaveData.getCustomerUUID(), vehicleInspectionSaveData.getVehicleIdentifier());

        } else {
            Toast.makeText(PastInspections.this,R.string.noCustAssigned,Toast.LENGTH_SHORT).show();
        }

    }

    private void getInspectionReportUrl(String reportReqUrl, final String custUUID, final Vehicle vehicle) {
        // Uses retrofitCustom, so the body arrives as a plain String. The second argument names
        // the service the short URL is for.
        Call<String> call = retrofitCustom.create(VehicleInspectionService.class).getShortUrlForService(reportReqUrl, "VEHICLE_WALKAROUND");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Only a successful, non-null, non-empty body moves on. Every other path hides the
                // spinner and shows the generic error, which ends the chain.
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {

                        if(!response.body().isEmpty()) {
                            progressBar.setVisibility(View.GONE);
                            // Stored in a field because it is read two calls later, in
                            // openMessageActivity.
                            reportShortUrl = response.body();

                            // The customer ID is null here; the thread is looked up by customer
                            // UUID together with the dealer and department.
                            getThreadMetaData(null, dealerID, departmentID, custUUID, vehicle);

                        } else {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PastInspections.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(PastInspections.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspections.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PastInspections.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Looks up the message thread for this customer in the dealer department. Only a 200 with a
     * body continues. The spinner is shown again because the previous step hid it.
     */
    private void getThreadMetaData(final Long customerID, final Long dealerID, final Long dealerDepartmentID, final String customerUUID, final Vehicle vehicle) {

        progressBar.setVisibility(View.VISIBLE);

        Call<ThreadInfo> threadInfoCall;
        threadInfoCall = inbox2Service.getThreadMetaData(null, customerUUID, dealerID, dealerDepartmentID);

        threadInfoCall.enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                if (response.code() == 200 && response.body() != null) {
                    ThreadInfo threadInfo = response.body();

                    openMessageActivity(threadInfo, customerID, dealerDepartmentID, dealerID, customerUUID, vehicle);

                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspections.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();

                }


            }

            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.e(t);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PastInspections.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Fetches the dealer's templates of type video_walkaround.technician and builds the message
     * text from the first usable match. If no template matches, or a 200 has no body, it falls
     * back to the techTemplate string. A non-200 response stops the chain with the generic error.
     */
    private void openMessageActivity(final ThreadInfo threadInfo, final Long customerID, final Long dealerDepartmentID, final Long dealerID, final String customerUUID, final Vehicle vehicle) {
        progressBar.setVisibility(View.VISIBLE);
        List<String> emailTemplateTypeNameList = new ArrayList<>();
        emailTemplateTypeNameList.add("video_walkaround.technician");
        TemplateFilters templateFilters = new TemplateFilters();
        templateFilters.setEmailTemplateTypeNameList(emailTemplateTypeNameList);
        templateFilters.setDealerID(dealerID);

        Call<TemplateFetchResponse> call;
        call = inbox2Service.fetchTemplate(templateFilters);
        call.enqueue(new Callback<TemplateFetchResponse>() {
            @Override
            public void onResponse(Call<TemplateFetchResponse> call, Response<TemplateFetchResponse> response) {

                if (response.code() == 200) {
                    if (response.body() != null) {
                        List<Template> templateList = response.body().getTemplateList();
                        for (Template template : templateList) {
                            // A template is usable only when the item, its type name and its
                            // template text are all non-null and the type name matches, ignoring
                            // case.
                            if(template!= null && template.getTemplateTypeName()!=null && template.getTemplateTypeName().equalsIgnoreCase("video_walkaround.technician") && template.getTemplate()!=null){

                                reportFinalUrl = PastInspectionsListGenerator.generateTechTemplate(reportShortUrl,template.getTemplate(),vehicle);
                                showMessageActivity(threadInfo,customerID,dealerDepartmentID,dealerID,customerUUID);
                                // Returning after the first match stops the loop, so later
                                // matching templates are ignored. The spinner stays up until
                                // showMessageActivity hides it.
                                return;

                            }
                        }
                        // Fallback text: with techTemplate text T and short URL U, reportFinalUrl
                        // becomes T, a newline, then U.
                        reportFinalUrl = getResources().getString(R.string.techTemplate) + "\n" + reportShortUrl;
                        showMessageActivity(threadInfo,customerID,dealerDepartmentID,dealerID,customerUUID);
                        progressBar.setVisibility(View.GONE);

                    } else {
                        reportFinalUrl = getResources().getString(R.string.techTemplate) + "\n" + reportShortUrl;
                        showMessageActivity(threadInfo,customerID,dealerDepartmentID,dealerID,customerUUID);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TemplateFetchResponse> call, Throwable t) {
                Timber.e(t);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PastInspections.this,R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();

            }
        });


    }
    /**
     * Fills ThreadViewData from the thread info, with the customer ID set to null. It then picks
     * which message screen to open from a dealer setup option. Both screens receive the same five
     * extras.
     */
    private void showMessageActivity(ThreadInfo threadInfo,Long customerID, Long dealerDepartmentID, Long dealerID, String customerUUID) {

        ThreadViewData threadViewData = new ThreadViewData();

        threadViewData.setCustomerID(null);
        threadViewData.setDealerDepartmentID(dealerDepartmentID);
        threadViewData.setDealerID(dealerID);
        // Without thread info, only the dealer and department IDs are set, and the thread fields
        // stay at their defaults.
        if(threadInfo!=null) {
            threadViewData.setThreadID(threadInfo.getThreadId());
            threadViewData.setCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
            threadViewData.setAssigneeName(threadInfo.getThreadAssignee());
            threadViewData.setOrderNumber(threadInfo.getLatestRoNumber());
            threadViewData.setOrderStatus(threadInfo.getLatestRoStatus());
            threadViewData.setCustomerName(threadInfo.getCustomerName());
        }
        List<DealerSetupOption> dealerSetupOptionList = null;

        try
        {
            // If reading the setup options throws, the error is logged and the option check below
            // runs with a null list.
            dealerSetupOptionList = ((MyApplication)getApplication()).getSession().getDealerUser().getDealer().getDealerSetupOptions();
        }
        catch(Exception e)
        {
            Timber.e("Exception in Getting Universal Messaging Enabled DSO Value",e);
        }

        Intent messageViewIntent;
        // The named setup option decides between the two message screens. When it is off, or the
        // list could not be read, the choice depends on how Utils.checkDealerSetupOption treats
        // that input.
        if(Utils.checkDealerSetupOption(dealerSetupOptionList, "communications.android.message.fetch.api.migration.rollout")) {
            messageViewIntent = new Intent(PastInspections.this, MessageViewActivityV2.class);
        }
        else {
            messageViewIntent = new Intent(PastInspections.this, MessageViewActivity.class);
        }
        messageViewIntent.putExtra("threadViewData",threadViewData);
        messageViewIntent.putExtra("reportShortUrl",reportFinalUrl);
        messageViewIntent.putExtra("custUUID",customerUUID);
        messageViewIntent.putExtra("inspectionUUID",inspectionUUID);
        messageViewIntent.putExtra("inspectionCategory",inspectioncategory);
        startActivity(messageViewIntent);
        // Hidden after the new screen is started, which ends the report chain.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Cancels any earlier request, then searches the signed-in dealer's customers on behalf of the
     * session's associate.
     */
    private void getSearchResult(final String query) {
        if(searchRequest != null){
            searchRequest.cancel();
        }
        progressBar.setVisibility(View.VISIBLE);
        // The request carries the query, the app's associate UUID and a one-item list holding the
        // dealer UUID.
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion.getCustomerSearchRequest(query,
                MyApplication.get(this).getDealerAssociateUUID(), Collections.singletonList(MyApplication.get(this).getDealerUUID())));
        searchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
                // Any non-success response hides the spinner and shows the generic error, leaving
                // the previous results as they were.
                if(response.isSuccessful()){
                    renderSearchResults(response.body(), query);
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspections.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
                // A newer keystroke cancels the older call; the newer response shows the list again.
                progressBar.setVisibility(View.GONE);
                Timber.i(t);
            }
        });
    }
}
