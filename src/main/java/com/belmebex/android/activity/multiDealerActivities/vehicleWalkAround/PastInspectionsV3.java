/*
 * Runs an inspection dashboard with four sections, each capped at five rows plus a see-more link.
 * One section lists uploads still in progress, read locally. The other three lists come from the
 * server six at a time and are filtered before binding: regular walkarounds, technician
 * inspections, and technician inspections sending or sent to customers. An end-side drawer holds
 * five switches saved as one array; closing it reapplies section visibility, and only the
 * only-my-inspections switch also reloads data. A customer search opens a customer's vehicles.
 * Public per-inspection methods open hotspots, cancel a pending message, or chain short-URL,
 * thread, template and message-screen steps to send a report.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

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
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.customView.CurrentlyUploadingAdapter;
import com.belmebex.android.customView.CustomerSearchAdapter;
import com.belmebex.android.customView.multiDealerAdapters.PastWalkAroundAdapterV3;
import com.belmebex.android.customView.multiDealerAdapters.SentToCustInspectionAdapterV3;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.GetShortUrlsRequest;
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
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundStatusUpdateRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundUpdateResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFilterRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFiltersV3;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.RequestBuilderUtil;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor;
import com.belmebex.android.vehicle.walkaround.HotspotViewer;
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

/**
 * Keeps view, list, switch and report state in fields shared by the lifecycle callbacks and the
 * Retrofit callbacks. On Android, Retrofit delivers enqueue callbacks on the main thread, which is
 * why those callbacks update views directly.
 */
public class PastInspectionsV3 extends AppCompatActivity {
    /**
     * The four section containers; applyInspectionFilter shows or hides each one from its switch
     * state field.
     */
    private LinearLayout currentlyUploading;
    private LinearLayout pastWalkarounds;
    private LinearLayout pastTechInspections;
    private LinearLayout sentToCustomer;
    /**
     * Visible only when all four section switches are off, so the screen is not left blank; the
     * only-mine switch plays no part in this.
     */
    private TextView searchVinLabel;
    /**
     * Empty-state views; each populate method shows its own view when its section ends up with no
     * rows.
     */
    private LinearLayout noCurrentUploads;
    private LinearLayout noPastWalkarounds;

    /**
     * See-more rows, visible only when a section has more than five matching items; each opens a
     * longer list screen for that section.
     */
    private LinearLayout currentSeeMore;
    private LinearLayout pwSeeMore;
    private LinearLayout ptiSeeMore;
    private LinearLayout stcSeeMore;

    private ListView cuListView;
    private ListView pastWalkaroundsListView;
    private ListView pasttechInspectionsListView;
    private ListView sentToCustomerListView;
    private LinearLayout noPasttechInspections;
    private LinearLayout noSentToCustomer;
    /**
     * Per-section spinners, shown before a fetch and hidden by the matching populate method
     * whether or not rows were found.
     */
    private ProgressBar pwProgressBar;
    private ProgressBar ptiprogressBar;
    private ProgressBar stcProgressBar;
    private ImageButton inspectionDrawerBtn;
    /**
     * Rebuilt by prepareInspectionFilter on every onResume.
     */
    public Drawer inspectionDrawer;
    /**
     * Current switch items; the on/off helpers replace these with new objects, so listeners are
     * attached through these fields after each replacement.
     */
    private AbstractSwitchableDrawerItem omiSwitch;
    private AbstractSwitchableDrawerItem cuSwitch;
    private AbstractSwitchableDrawerItem pwSwitch;
    private AbstractSwitchableDrawerItem ptiSwitch;
    private AbstractSwitchableDrawerItem stcSwitch;

    /**
     * These defaults of true stand until getTripSwitchState loads the saved values in onResume.
     */
    private Boolean omiSwitchState=true;
    private Boolean cuSwitchState=true;
    private Boolean pwSwitchState=true;
    private Boolean ptiSwitchState=true;
    private Boolean stcSwitchState=true;
    /**
     * Saved switch states in the fixed order only-mine, uploading, walkarounds, tech,
     * sent-to-customer; getTripSwitchState and saveTripSwitchState both depend on this order.
     */
    private Boolean[] inspectionSwitch;
    /**
     * Set only by the only-my-inspections switch; when the drawer next closes,
     * refreshInspectionFilter reloads all sections and clears it.
     */
    private Boolean switchChanged=false;
    /**
     * Set by the manual refresh of the uploading section, so the no-data toast appears only for
     * that refresh and not on each resume.
     */
    private Boolean cuRefreshSwitch=false;

    /**
     * Screen-wide spinner used by message cancellation, the report chain and customer search,
     * separate from the per-section spinners.
     */
    private RelativeLayout progressBar;
    /**
     * currentListAll holds every local upload; currentList holds at most its first five, the rows
     * actually shown.
     */
    private List<InspectionUnitHolder> currentList;
    private List<InspectionUnitHolder> currentListAll;
    /**
     * For each server section, the ListAll field holds the response after the ownership filter,
     * and the List field holds the rows shown.
     */
    private List<VehicleInspectionData> pwList;
    private List<VehicleInspectionData> pwListAll;
    private List<VehicleInspectionData> ptiList;
    private List<VehicleInspectionData> ptiListAll;
    private List<VehicleInspectionData> stcList;
    private List<VehicleInspectionData> stcListAll;

    /**
     * Status-filtered or category-filtered lists; the shown rows are cut from these, and their
     * sizes decide whether see-more appears.
     */
    private List<VehicleInspectionData> stcListMsg;
    private List<VehicleInspectionData> ptiListTechnician;
    private List<VehicleInspectionData> pwListRegular;

    private List<HotSpotViewerUnit> hotSpotList;
    private CurrentlyUploadingAdapter currentlyUploadingAdapter;
    private PastWalkAroundAdapterV3 pastWalkaroundAdapter;
    private PastWalkAroundAdapterV3 pastTechnicianAdapter;
    private SentToCustInspectionAdapterV3 sentToCustInspectionAdapter;
    /**
     * Last successful response list for each server section, replaced on every successful fetch of
     * that section.
     */
    private List<VehicleInspectionData> inspectionStcCopy;
    private List<VehicleInspectionData> inspectiontechCopy;
    private List<VehicleInspectionData> inspectionWalkaroundCopy;

    private Retrofit retrofitCustom;
    /**
     * DA resolved in onCreate for the launching dealer; its user UUID drives the only-mine request
     * filter.
     */
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    /**
     * DA for the dealer of the inspection being reported; sendReport sets it, and the short-URL
     * request and the session swap read it later.
     */
    private DealerAssociateLiteMobileDb reportDealerAssociate;
    private String dealerUUID="";
    /**
     * These start with the launching DA's IDs; sendReport overwrites both with the reported
     * inspection's dealer IDs before the thread lookup uses them.
     */
    private Long departmentID;
    private Long dealerID;

    /**
     * Results of the report chain: the customer and internal short URLs and the final message
     * text, all handed to the message screen.
     */
    private String custShortUrl;
    private String internalshortUrl;
    private String reportFinalUrl;
    /**
     * Recorded by sendReport and passed unchanged to the message screen as extras.
     */
    private String inspectionUUID;
    private String inspectioncategory;
    private CustomerInfoWithDealerOrderInfo customerInfoWithDealerOrderInfo;
    private MatchingCustomer matchingCustomer;
    private ListView customerSearchResultListView;
    private CustomerSearchAdapter customerSearchAdapter;
    private SearchView searchView;
    /**
     * The in-flight customer search, kept so that a newer query or a cleared box can cancel it.
     */
    private Call<CustomerWithDealerOrderListResponse> searchRequest;

    /**
     * Injected fields stay null until the inject call in onCreate runs.
     */
    @Inject
    CustomerInterface customerInterface;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Inject
    VehicleInspectionService vehicleInspectionService;

    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;

    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    @Inject
    Inbox2Service inbox2Service;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_inspections_v3);

        // Fills the @Inject fields before any request is built.
        MyApplication.get(this).getAppComponent().inject(this);
        // A missing or blank dealerUUID extra falls back to the dealer of the current session.
        dealerUUID=getIntent().getStringExtra("dealerUUID");
        if(dealerUUID!=null&&!dealerUUID.trim().isEmpty()){
            dealerAssociateLiteMobileDb=PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        } else {
            try{
                dealerAssociateLiteMobileDb=PickupDeliveryV3Utils.getDAFromDealerUUID(MyApplication.getInstance().getSession().getDealerUser().getDealer().getUuid());
            } catch (NoSessionFoundException e){
                e.printStackTrace();
            }
        }
        // Department and dealer IDs come from the DA's related entities.
        departmentID=Long.valueOf(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getmId());
        dealerID=Long.valueOf(dealerAssociateLiteMobileDb.dealer.getTarget().getmId());

        // Views must be looked up before setupCustomerSearch wires the search box and the result
        // list.
        assignViews();
        setupCustomerSearch();

        retrofitCustom = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl("https://app.dealer-platform.example/")
                .build();

    }

    /**
     * Back first closes an open drawer; only when the drawer is closed does back leave the screen.
     */
    @Override
    public void onBackPressed(){
        if (inspectionDrawer.isDrawerOpen()) {
            inspectionDrawer.closeDrawer();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The order matters. Saved switch states are loaded before the drawer is built from them, and
     * the drawer items exist before listeners are attached. populateFilters then loads all
     * sections. applyInspectionFilter runs before the new drawer exists and uses only the state
     * fields and section views.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTripSwitchState();
        applyInspectionFilter();
        prepareInspectionFilter();
        setDrawerClickListners();
        assignClickListeners();
        populateFilters();
    }

    /**
     * Must run before any method that touches these view fields; onCreate calls it before the
     * search setup.
     */
    private void assignViews() {
        inspectionDrawerBtn=findViewById(R.id.inspectionDrawerBtn);
        currentlyUploading=findViewById(R.id.currentlyUploading);
        pastWalkarounds=findViewById(R.id.pastWalkarounds);
        pastTechInspections=findViewById(R.id.pastTechInspections);
        sentToCustomer=findViewById(R.id.sentToCustomer);
        searchVinLabel=findViewById(R.id.searchVinLabel);

        noCurrentUploads=findViewById(R.id.noCurrentUploads);
        noPastWalkarounds=findViewById(R.id.noPastWalkarounds);
        currentSeeMore=findViewById(R.id.currentSeeMore);
        pwSeeMore=findViewById(R.id.pwSeeMore);
        ptiSeeMore=findViewById(R.id.ptiSeeMore);
        stcSeeMore=findViewById(R.id.stcSeeMore);
        cuListView=findViewById(R.id.cuListView);
        pastWalkaroundsListView=findViewById(R.id.pastWalkaroundsListView);
        pasttechInspectionsListView=findViewById(R.id.pasttechInspectionsListView);
        sentToCustomerListView=findViewById(R.id.sentToCustomerListView);

        noPasttechInspections=findViewById(R.id.noPasttechInspections);
        noSentToCustomer=findViewById(R.id.noSentToCustomer);
        pwProgressBar=findViewById(R.id.pwProgressbar);
        ptiprogressBar=findViewById(R.id.ptiProgressbar);
        stcProgressBar=findViewById(R.id.stcProgressbar);
        progressBar=findViewById(R.id.progressBar);

        customerSearchResultListView=findViewById(R.id.customerSearchResultListView);
        searchView=findViewById(R.id.pastInspectionsSearchView);
    }

    /**
     * Runs on each onResume; setting a click listener again replaces the earlier one on the same
     * view.
     */
    private void assignClickListeners() {
        inspectionDrawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header button toggles the drawer from whichever state it is in.
                if (inspectionDrawer.isDrawerOpen()) {
                    inspectionDrawer.closeDrawer();
                } else {
                    inspectionDrawer.openDrawer();
                }
            }
        });
        currentSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The uploading section opens the pending-upload list; the other three open the
                // calendar screen with a section key.
                Intent i=new Intent(PastInspectionsV3.this, PendingInspectionListV3.class);
                i.putExtra("dealerUUID",dealerUUID);
                startActivity(i);
            }
        });
        pwSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(PastInspectionsV3.this, PastInspectionsCalendarV3 .class);
                // intentType pw, pti or stc tells the calendar screen which section to list;
                // dealerUUID is passed through as it was received.
                i.putExtra("intentType","pw");
                i.putExtra("dealerUUID",dealerUUID);
                startActivity(i);
            }
        });
        ptiSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(PastInspectionsV3.this, PastInspectionsCalendarV3 .class);
                i.putExtra("intentType","pti");
                i.putExtra("dealerUUID",dealerUUID);
                startActivity(i);
            }
        });
        stcSeeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(PastInspectionsV3.this, PastInspectionsCalendarV3 .class);
                i.putExtra("intentType","stc");
                i.putExtra("dealerUUID",dealerUUID);
                startActivity(i);
            }
        });
    }

    /**
     * Visibility comes from the switch state fields, not from the drawer items, so this works
     * before the drawer is rebuilt.
     */
    private void applyInspectionFilter(){
        if(cuSwitchState){
            currentlyUploading.setVisibility(View.VISIBLE);
        } else {
            currentlyUploading.setVisibility(View.GONE);
        }
        if(pwSwitchState) {
            pastWalkarounds.setVisibility(View.VISIBLE);
        } else {
            pastWalkarounds.setVisibility(View.GONE);
        }
        if(ptiSwitchState) {
            pastTechInspections.setVisibility(View.VISIBLE);
        } else {
            pastTechInspections.setVisibility(View.GONE);
        }
        if(stcSwitchState) {
            sentToCustomer.setVisibility(View.VISIBLE);
        } else {
            sentToCustomer.setVisibility(View.GONE);
        }

        // Example: with all four section switches off, only this label shows; turning any one of
        // them on hides it again.
        if(cuSwitchState||pwSwitchState||ptiSwitchState||stcSwitchState){
            searchVinLabel.setVisibility(View.GONE);
        } else {
            searchVinLabel.setVisibility(View.VISIBLE);
        }

        // Reloads data only when the only-mine switch changed since the last reload.
        refreshInspectionFilter();
    }

    /**
     * Clears the flag after populateFilters, so one change causes one reload.
     */
    private void refreshInspectionFilter() {
        if(switchChanged){
            populateFilters();
            switchChanged=false;
        }
    }

    /**
     * The View parameter fits Android's onClick layout attribute. Offline, only a toast is shown
     * and the section keeps its current rows.
     */
    public void refreshRegularWalkarounds(View view){
        if(Utils.isNetworkAvailable(this)){
            // Hides the old rows, empty state and see-more while the request runs;
            // populatepastWalkarounds restores the right views when the callback arrives.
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
     * Same pattern as refreshRegularWalkarounds, for the technician section.
     */
    public void refreshTechWalkarounds(View view){
        if(Utils.isNetworkAvailable(this)){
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
     * Same pattern as refreshRegularWalkarounds, for the sent-to-customer section.
     */
    public void refreshStc(View view){
        if(Utils.isNetworkAvailable(this)){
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
     * Puts all three server sections into the loading state, then fires three independent
     * requests. Each callback updates only its own section, in whatever order the responses
     * arrive.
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
     * Asks for technician inspections that have a customer; the filter for sending or sent status
     * is applied locally in populateSentToCustomer.
     */
    private void fetchSentToCustomer() {
        WalkaroundFilterRequest walkaroundFilterRequest=new WalkaroundFilterRequest();
        WalkaroundFiltersV3 filter=new WalkaroundFiltersV3();
        List<String> userList=new ArrayList<>();
        // With only-mine on, the request is limited to the current user and getMyInspections
        // filters the response again locally. With it off, no user list is set.
        if(omiSwitchState){
            userList.add(PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb));
            filter.setWalkaroundDAUserUUIDList(userList);
        }

        ArrayList<String> sentStatus = new ArrayList<>(Arrays.asList("SENT","READY_TO_SEND"));

        List<String> list=new ArrayList<>();
        list.add("TECHNICIAN");
        filter.setCustomerRequired(true);
        // Six is one more than the five rows shown, so a sixth item is what lets the populate step
        // show see-more.
        filter.setPageSize(6);
        // Covers every walkaround dealer and department, not just the launching dealer.
        filter.setDealerUUIDList(PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList());
        filter.setInspectionCategories(list);
        walkaroundFilterRequest.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList());
        walkaroundFilterRequest.setWalkaroundFilters(filter);
        vehicleInspectionServiceV2.getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest).enqueue(new Callback<CustomerWalkaroundResponse>() {
            @Override
            public void onResponse(Call<CustomerWalkaroundResponse> call, Response<CustomerWalkaroundResponse> response) {
                // A 200 with inspection data populates the section. A 200 without data and a 204
                // both show the empty state. Other codes and failures add an error toast before
                // the empty state.
                if(response.code()==200){
                    if(response!=null&&response.body()!=null&&response.body().getInspectionData()!=null){
                        // Empties the previous response list before the field is pointed at the
                        // new one.
                        if(inspectionStcCopy==null){
                            inspectionStcCopy=new ArrayList<>();
                        } else {
                            inspectionStcCopy.clear();
                        }
                        inspectionStcCopy= response.body().getInspectionData();
                        // The response list is passed on as it is; the populate step applies
                        // ownership, status and the five-row cap.
                        populateSentToCustomer(response.body().getInspectionData());
                    } else {
                        emptyPastInspections(3);
                    }
                } else if(response.code()==204){
                    emptyPastInspections(3);
                } else {
                    Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    emptyPastInspections(3);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalkaroundResponse> call, Throwable t) {
                Timber.i(t);
                Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                emptyPastInspections(3);
            }
        });
    }

    /**
     * Same request as fetchSentToCustomer but without the customer requirement; it feeds the
     * technician section.
     */
    private void fetchTechWalkarounds() {
        WalkaroundFilterRequest walkaroundFilterRequest=new WalkaroundFilterRequest();
        WalkaroundFiltersV3 filter=new WalkaroundFiltersV3();
        List<String> userList=new ArrayList<>();
        if(omiSwitchState){
            userList.add(PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb));
            filter.setWalkaroundDAUserUUIDList(userList);
        }
        List<String> list=new ArrayList<>();
        list.add("TECHNICIAN");
        filter.setPageSize(6);
        filter.setDealerUUIDList(PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList());
        filter.setInspectionCategories(list);
        walkaroundFilterRequest.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList());
        walkaroundFilterRequest.setWalkaroundFilters(filter);
        vehicleInspectionServiceV2.getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest).enqueue(new Callback<CustomerWalkaroundResponse>() {
            @Override
            public void onResponse(Call<CustomerWalkaroundResponse> call, Response<CustomerWalkaroundResponse> response) {
                // Same outcome handling as the sent-to-customer fetch, with section 2 used for the
                // empty state.
                if(response.code()==200){
                    if(response!=null&&response.body()!=null&&response.body().getInspectionData()!=null){
                        if(inspectiontechCopy==null){
                            inspectiontechCopy=new ArrayList<>();
                        } else {
                            inspectiontechCopy.clear();
                        }
                        inspectiontechCopy = response.body().getInspectionData();
                        populatepastTechInspections(response.body().getInspectionData());
                    } else {
                        emptyPastInspections(2);
                    }
                } else if(response.code()==204){
                    emptyPastInspections(2);
                } else {
                    Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    emptyPastInspections(2);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalkaroundResponse> call, Throwable t) {
                Timber.i(t);
                Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                emptyPastInspections(2);
            }
        });
    }

    /**
     * Same request shape for the REGULAR category; populatepastWalkarounds additionally keeps
     * items that have no category.
     */
    private void fetchRegularWalkarounds() {
        WalkaroundFilterRequest walkaroundFilterRequest=new WalkaroundFilterRequest();
        WalkaroundFiltersV3 filter=new WalkaroundFiltersV3();
        List<String> userList=new ArrayList<>();
        if(omiSwitchState){
            userList.add(PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb));
            filter.setWalkaroundDAUserUUIDList(userList);
        }
        List<String> list=new ArrayList<>();
        list.add("REGULAR");
        filter.setPageSize(6);
        filter.setDealerUUIDList(PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList());
        filter.setInspectionCategories(list);
        walkaroundFilterRequest.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList());
        walkaroundFilterRequest.setWalkaroundFilters(filter);
        vehicleInspectionServiceV2.getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest).enqueue(new Callback<CustomerWalkaroundResponse>() {
            @Override
            public void onResponse(Call<CustomerWalkaroundResponse> call, Response<CustomerWalkaroundResponse> response) {
                // Section 1 gets the empty state in every outcome that has no data.
                if(response.code()==200){
                    if(response!=null&&response.body()!=null&&response.body().getInspectionData()!=null){
                        if(inspectionWalkaroundCopy==null){
                            inspectionWalkaroundCopy=new ArrayList<>();
                        } else {
                            inspectionWalkaroundCopy.clear();
                        }
                        inspectionWalkaroundCopy = response.body().getInspectionData();
                        populatepastWalkarounds(response.body().getInspectionData());
                    } else {
                        emptyPastInspections(1);
                    }
                } else if(response.code()==204){
                    emptyPastInspections(1);
                } else {
                    Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    emptyPastInspections(1);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalkaroundResponse> call, Throwable t) {
                Timber.i(t);
                Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                emptyPastInspections(1);
            }
        });
    }

    /**
     * Keeps the items whose DA UUID PickupDeliveryV3Utils.hasMatchingDA accepts. Null input gives
     * an empty list rather than null.
     */
    private List<VehicleInspectionData> getMyInspections(List<VehicleInspectionData> allInspections){
        List<VehicleInspectionData> myInspections= new ArrayList<>();
        if(allInspections!=null) {
            for (VehicleInspectionData obj : allInspections) {
                if(PickupDeliveryV3Utils.hasMatchingDA(obj.getDealerAssociateUUID())) myInspections.add(obj);
            }
        }
        return myInspections;
    }

    /**
     * Accepts null, which emptyPastInspections uses to force the empty state. Example: 7 items
     * with only-mine off, of which 6 are SENT, PENDING or READY_TO_SEND, show 5 rows plus
     * see-more.
     */
    private void populateSentToCustomer(List<VehicleInspectionData> stcListAll) {
        // Fresh lists on each call, so nothing from the previous response remains.
        this.stcListAll=new ArrayList<>();
        stcList = new ArrayList<>();
        stcListMsg = new ArrayList<>();

        // With only-mine off and a null argument, the full list stays the empty list created
        // above.
        if(omiSwitchState) this.stcListAll=getMyInspections(stcListAll);
        else if(stcListAll!=null){
            this.stcListAll = stcListAll;
        }
        for(VehicleInspectionData obj:this.stcListAll){
            // Status matching ignores case; an item with a null status is left out.
            if(obj.getInspectionMessageStatus()!=null&&(obj.getInspectionMessageStatus().equalsIgnoreCase("SENT")||(obj.getInspectionMessageStatus().equalsIgnoreCase("PENDING")||obj.getInspectionMessageStatus().equalsIgnoreCase("READY_TO_SEND")))){
                stcListMsg.add(obj);
            }
        }
        // subList returns a view backed by stcListMsg. Exactly 5 matching items show 5 rows and no
        // see-more; 6 show 5 rows with see-more.
        if(stcListMsg!=null&&stcListMsg.size()>=5){
            stcList=stcListMsg.subList(0,5);
        } else if(stcListMsg!=null) {
            stcList=stcListMsg;
        }

        if(stcList.size()!=0){
            stcProgressBar.setVisibility(View.GONE);
            noSentToCustomer.setVisibility(View.GONE);
            if(stcListMsg!=null&&stcListMsg.size()>5) stcSeeMore.setVisibility(View.VISIBLE);
            else stcSeeMore.setVisibility(View.GONE);
            sentToCustomerListView.setVisibility(View.VISIBLE);

            // The adapter is made once and reused; later calls swap its data and resize the list
            // view.
            if (sentToCustInspectionAdapter==null) {
                sentToCustInspectionAdapter = new SentToCustInspectionAdapterV3(PastInspectionsV3.this);
                sentToCustInspectionAdapter.setVehicleInspectionSaveDatas(stcList);
                sentToCustomerListView.setAdapter(sentToCustInspectionAdapter);
                // The list view is resized only after the adapter is attached and holds its rows.
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(sentToCustomerListView);
                sentToCustInspectionAdapter.notifyDataSetChanged();
            } else {
                sentToCustInspectionAdapter.setVehicleInspectionSaveDatas(stcList);
                PastInspectionsListGenerator.setListViewHeightBasedOnItems(sentToCustomerListView);
                sentToCustInspectionAdapter.notifyDataSetChanged();
            }
        } else {
            // With no rows, the list and spinner are hidden and the empty view is shown.
            sentToCustomerListView.setVisibility(View.GONE);
            stcProgressBar.setVisibility(View.GONE);
            noSentToCustomer.setVisibility(View.VISIBLE);
            stcSeeMore.setVisibility(View.GONE);
        }
    }

    /**
     * Works like populateSentToCustomer but keeps TECHNICIAN items; null input ends in the empty
     * state.
     */
    private void populatepastTechInspections(List<VehicleInspectionData> ptiListAll) {
        this.ptiListAll=new ArrayList<>();
        ptiList = new ArrayList<>();
        ptiListTechnician=new ArrayList<>();
        // A null argument skips the ownership filter and leaves the full list empty.
        if(ptiListAll!=null) {
            if(omiSwitchState) this.ptiListAll=getMyInspections(ptiListAll);
            else if(ptiListAll!=null){
                this.ptiListAll = ptiListAll;
            }
        }
        for(VehicleInspectionData obj:this.ptiListAll){
            // The category test ignores case; items with a null category are left out here, unlike
            // in the walkaround section.
            if(obj.getInspectionCategory()!=null&&obj.getInspectionCategory().equalsIgnoreCase("TECHNICIAN")){
                ptiListTechnician.add(obj);
            }
        }
        // Five or more items show the first five; see-more needs a sixth item.
        if(ptiListTechnician!=null&&ptiListTechnician.size()>=5){
            ptiList=ptiListTechnician.subList(0,5);
        } else if(ptiListTechnician!=null) {
            ptiList=ptiListTechnician;
        }

        if(ptiList.size()!=0){
            ptiprogressBar.setVisibility(View.GONE);
            noPasttechInspections.setVisibility(View.GONE);
            if(ptiListTechnician!=null&&ptiListTechnician.size()>5) ptiSeeMore.setVisibility(View.VISIBLE);
            else ptiSeeMore.setVisibility(View.GONE);
            pasttechInspectionsListView.setVisibility(View.VISIBLE);

            // Uses the same adapter class as the walkaround section, but a separate instance bound
            // to the technician list.
            if (pastTechnicianAdapter==null) {
                pastTechnicianAdapter = new PastWalkAroundAdapterV3(PastInspectionsV3.this);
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
     * Null input ends in the empty state, as in the other populate methods.
     */
    private void populatepastWalkarounds(List<VehicleInspectionData> pwListAll) {
        this.pwListAll=new ArrayList<>();
        pwList = new ArrayList<>();
        pwListRegular=new ArrayList<>();

        if(pwListAll!=null){
            if(omiSwitchState) this.pwListAll=getMyInspections(pwListAll);
            else if(pwListAll!=null){
                this.pwListAll = pwListAll;
            }
        }
        // Inspections without a category count as regular walkarounds
        for(VehicleInspectionData obj:this.pwListAll){
            if(obj.getInspectionCategory()!=null&&obj.getInspectionCategory().equalsIgnoreCase("REGULAR")){
                pwListRegular.add(obj);
            } else if(obj.getInspectionCategory()==null){
                pwListRegular.add(obj);
            }
        }


        // Example: 3 regular items show 3 rows with no see-more; 6 show 5 rows with see-more.
        if(pwListRegular!=null&&pwListRegular.size()>=5){
            pwList=pwListRegular.subList(0,5);
        } else if(pwListRegular!=null) {
            pwList=pwListRegular;
        }

        if(pwList.size()!=0){
            pwProgressBar.setVisibility(View.GONE);
            noPastWalkarounds.setVisibility(View.GONE);
            if(pwListRegular!=null&&pwListRegular.size()>5) pwSeeMore.setVisibility(View.VISIBLE);
            else pwSeeMore.setVisibility(View.GONE);
            pastWalkaroundsListView.setVisibility(View.VISIBLE);

            // Created once, then reused across reloads.
            if (pastWalkaroundAdapter==null) {
                pastWalkaroundAdapter = new PastWalkAroundAdapterV3(PastInspectionsV3.this);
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
     * Manual refresh of local uploads; it makes no network request and sets the flag for the
     * no-data toast.
     */
    public void refreshUploading(View view){
        cuRefreshSwitch=true;
        populateCurrentlyUploading();
    }

    /**
     * Local uploads are redrawn on every call. Server sections are fetched when online; otherwise
     * all three go straight to their empty state and a toast explains why.
     */
    private void populateFilters() {
        populateCurrentlyUploading();
        if(Utils.isNetworkAvailable(this)) {
            fetchWalkarounds();
        } else {
            emptyPastInspections(1);
            emptyPastInspections(2);
            emptyPastInspections(3);
            Toast.makeText(PastInspectionsV3.this, R.string.noInternet, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 1 is walkarounds, 2 is technician inspections and 3 is sent-to-customer; any other value
     * does nothing.
     */
    private void emptyPastInspections(int i){
        switch (i){
            case 1: populatepastWalkarounds(null);
                break;
            case 2: populatepastTechInspections(null);
                break;
            case 3: populateSentToCustomer(null);
        }

    }

    /**
     * Rebuilt from PastInspectionsListGenerator on each call, with a new adapter and a new click
     * listener each time.
     */
    private void populateCurrentlyUploading() {
        currentListAll= new ArrayList<>();
        currentList = new ArrayList<>();
        currentListAll = PastInspectionsListGenerator.getCurrentlyUploadingList();
        // Example: 8 uploads show the first 5 with see-more; exactly 5 show all five without it.
        if(currentListAll!=null&&currentListAll.size()>=5){
            currentList=currentListAll.subList(0,5);
        } else {
            currentList = currentListAll;
        }

        if(currentList.size()!=0){
            noCurrentUploads.setVisibility(View.GONE);
            if(currentListAll!=null&&currentListAll.size()>5) currentSeeMore.setVisibility(View.VISIBLE);
            else currentSeeMore.setVisibility(View.GONE);
            currentlyUploadingAdapter=new CurrentlyUploadingAdapter(PastInspectionsV3.this);
            currentlyUploadingAdapter.setPendingCustomerList(currentList);
            cuListView.setAdapter(currentlyUploadingAdapter);
            PastInspectionsListGenerator.setListViewHeightBasedOnItems(cuListView);
            currentlyUploadingAdapter.notifyDataSetChanged();
            cuListView.setVisibility(View.VISIBLE);
            // The click reads currentList, so a position maps onto the slice that is shown.
            cuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    InspectionUnitHolder item = currentList.get(position);
                    // Opens the upload tracker only while the WalkaroundData record still exists
                    // in the ObjectBox store; a missing record leads to the inspection-uploaded
                    // toast instead.
                    if(MyApplication.get(PastInspectionsV3.this).getBoxStore().boxFor(WalkaroundData.class).get(item.getWalkAroundDataID())!=null) {
                        Intent i= new Intent(PastInspectionsV3.this, InspectionUploadTrackerV3.class);
                        i.putExtra("walkAroundDataId",item.getWalkAroundDataID());
                        startActivity(i);
                    } else {
                        Toast.makeText(PastInspectionsV3.this, R.string.inspectionUploaded, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            cuListView.setVisibility(View.GONE);
            noCurrentUploads.setVisibility(View.VISIBLE);
            currentSeeMore.setVisibility(View.GONE);
            // The toast fires only after a manual refresh, and the flag is cleared so that later
            // empty redraws stay silent.
            if(cuRefreshSwitch){
                cuRefreshSwitch = false;
                Toast.makeText(this, R.string.noDataAvailable, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Fills the five state fields from the saved array, in the order saveTripSwitchState writes
     * them. An empty array or any exception sets all five to true. Example: a three-element array
     * assigns the first three, then index 3 throws and the catch resets all five to true.
     */
    public void getTripSwitchState(){
        inspectionSwitch= Utils.getPdoSwitch("inspectionSwitch",this);
        try {
            if(inspectionSwitch.length!=0) {
            omiSwitchState=inspectionSwitch[0];
            cuSwitchState=inspectionSwitch[1];
            pwSwitchState=inspectionSwitch[2];
            ptiSwitchState=inspectionSwitch[3];
            stcSwitchState=inspectionSwitch[4];
            } else {
                omiSwitchState=true;
                cuSwitchState=true;
                pwSwitchState=true;
                ptiSwitchState=true;
                stcSwitchState=true;
            }
        } catch (Exception e){
            Timber.i(e);
            omiSwitchState=true;
            cuSwitchState=true;
            pwSwitchState=true;
            ptiSwitchState=true;
            stcSwitchState=true;
        }
    }

    /**
     * Builds a new drawer each time from the current state fields, so it opens showing the loaded
     * switch positions.
     */
    private void prepareInspectionFilter() {
        BadgeStyle grayBadge = new BadgeStyle().withTextColor(getResources().getColor(R.color.grayText));

        // Header item showing the advisor name; tapping it closes the drawer.
        PrimaryDrawerItem itemName = new PrimaryDrawerItem().withIdentifier(0L).withBadgeStyle(grayBadge)
                .withBadge("X")
                .withName(Utils.getAdvisorName())
                .withTextColor(getResources().getColor(R.color.colorPrimary))
                .withTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        inspectionDrawer.closeDrawer();
                        // Returning false leaves the drawer's own click handling in place.
                        return false;
                    }
                });

        // Identifiers 2 and 4 to 7 must match the ones the on/off helpers use, because those
        // helpers replace items by identifier.
        omiSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Only My Inspections")
                .withIdentifier(2L)
                .withSelectable(false)
                .withChecked(omiSwitchState);
        cuSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Currently Uploading")
                .withIdentifier(4L)
                .withSelectable(false)
                .withChecked(cuSwitchState);
        pwSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Past Walkarounds")
                .withIdentifier(5L)
                .withSelectable(false)
                .withChecked(pwSwitchState);
        ptiSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Past Tech Inspections")
                .withIdentifier(6L)
                .withSelectable(false)
                .withChecked(ptiSwitchState);
        stcSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Sending/Sent to Customer")
                .withIdentifier(7L)
                .withSelectable(false)
                .withChecked(stcSwitchState);

         // Opens from the end side, has no toolbar toggle and stays open on item clicks, so
         // several switches can be changed before it is closed.
         inspectionDrawer = new DrawerBuilder().withActivity(this)
                .withActionBarDrawerToggle(false)
                .withDrawerGravity(Gravity.END)
                .withSliderBackgroundColor(getResources().getColor(R.color.borderGray))
                .withCloseOnClick(false)
                .addDrawerItems(
                        itemName,
                        new DividerDrawerItem().withIdentifier(1L),
                        omiSwitch,
                        new DividerDrawerItem().withIdentifier(3L),
                        cuSwitch,pwSwitch,ptiSwitch,stcSwitch
                ).build();
        // Position 0 is the header item.
        inspectionDrawer.setSelectionAtPosition(0);


        // Only closing matters: it reapplies section visibility and, after an only-mine change,
        // reloads data.
        inspectionDrawer.getDrawerLayout().setDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                applyInspectionFilter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Attaches the five toggle listeners to the current switch items. Each on/off helper calls
     * this again because its new item carries no listener.
     */
    private void setDrawerClickListners(){
        omiSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                // Only this switch sets switchChanged, because it changes what the requests and
                // local filters return; the reload waits until the drawer closes. Each toggle is
                // saved at once.
                if(isChecked) {
                    omiOn();
                    omiSwitchState=true;
                    switchChanged = true;
                    saveTripSwitchState();
                } else {
                    omiOff();
                    omiSwitchState=false;
                    switchChanged = true;
                    saveTripSwitchState();
                }
            }
        });
        // The section switches only change visibility, which is applied when the drawer closes.
        cuSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    cuOn();
                    cuSwitchState=true;
                    saveTripSwitchState();
                } else {
                    cuOff();
                    cuSwitchState=false;
                    saveTripSwitchState();
                }
            }
        });
        pwSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    pwOn();
                    pwSwitchState=true;
                    saveTripSwitchState();
                } else {
                    pwOff();
                    pwSwitchState=false;
                    saveTripSwitchState();
                }
            }
        });
        ptiSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    ptiOn();
                    ptiSwitchState=true;
                    saveTripSwitchState();
                } else {
                    ptiOff();
                    ptiSwitchState=false;
                    saveTripSwitchState();
                }
            }
        });
        stcSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    stcOn();
                    stcSwitchState=true;
                    saveTripSwitchState();
                } else {
                    stcOff();
                    stcSwitchState=false;
                    saveTripSwitchState();
                }
            }
        });
    }

    /**
     * Replaces the switch with a new checked item under the same identifier, then re-attaches all
     * listeners so that the new item responds to toggles.
     */
    private void omiOn() {
        omiSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Only My Inspections")
                .withIdentifier(2L)
                .withSelectable(false)
                .withChecked(true);
        inspectionDrawer.updateItem(omiSwitch);
        setDrawerClickListners();
    }

    private void omiOff() {
        omiSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Only My Inspections")
                .withIdentifier(2L)
                .withSelectable(false)
                .withChecked(false);
        inspectionDrawer.updateItem(omiSwitch);
        setDrawerClickListners();
    }

    /**
     * The uploading, walkaround, tech and sent-to-customer helpers repeat this pattern with
     * identifiers 4, 5, 6 and 7.
     */
    private void cuOn() {
        cuSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Currently Uploading")
                .withIdentifier(4L)
                .withSelectable(false)
                .withChecked(true);
        inspectionDrawer.updateItem(cuSwitch);
        setDrawerClickListners();
    }
    private void cuOff() {
        cuSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Currently Uploading")
                .withIdentifier(4L)
                .withSelectable(false)
                .withChecked(false);
        inspectionDrawer.updateItem(cuSwitch);
        setDrawerClickListners();
    }

    private void pwOn() {
        pwSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Past Walkarounds")
                .withIdentifier(5L)
                .withSelectable(false)
                .withChecked(true);
        inspectionDrawer.updateItem(pwSwitch);
        setDrawerClickListners();
    }
    private void pwOff() {
        pwSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Past Walkarounds")
                .withIdentifier(5L)
                .withSelectable(false)
                .withChecked(false);
        inspectionDrawer.updateItem(pwSwitch);
        setDrawerClickListners();
    }

    private void ptiOn() {
        ptiSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Past Tech Inspections")
                .withIdentifier(6L)
                .withSelectable(false)
                .withChecked(true);
        inspectionDrawer.updateItem(ptiSwitch);
        setDrawerClickListners();
    }
    private void ptiOff() {
        ptiSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Past Tech Inspections")
                .withIdentifier(6L)
                .withSelectable(false)
                .withChecked(false);
        inspectionDrawer.updateItem(ptiSwitch);
        setDrawerClickListners();
    }

    private void stcOn() {
        stcSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Sending/Sent to Customer")
                .withIdentifier(7L)
                .withSelectable(false)
                .withChecked(true);
        inspectionDrawer.updateItem(stcSwitch);
        setDrawerClickListners();
    }

    private void stcOff() {
        stcSwitch = new SwitchDrawerItem()
                .withSwitchEnabled(true)
                .withName("Sending/Sent to Customer")
                .withIdentifier(7L)
                .withSelectable(false)
                .withChecked(false);
        inspectionDrawer.updateItem(stcSwitch);
        setDrawerClickListners();
    }

    /**
     * Writes the five states in the order getTripSwitchState reads them.
     */
    private void saveTripSwitchState(){
        inspectionSwitch = new Boolean[5];
        inspectionSwitch[0]=omiSwitchState;
        inspectionSwitch[1]=cuSwitchState;
        inspectionSwitch[2]=pwSwitchState;
        inspectionSwitch[3]=ptiSwitchState;
        inspectionSwitch[4]=stcSwitchState;
        Utils.storePdoSwitch(inspectionSwitch,"inspectionSwitch",this);
    }

    /**
     * Does nothing unless the inspection has a check-in video URL.
     */
    public void showHotSpots(VehicleInspectionData data,String customerName) {
        if(data!=null&&data.getCheckInVideoUrl()!=null){
            hotSpotList=VWAUtils.Companion.getHotSpotList(data);
            Intent hotSpotIntent = new Intent(this, HotspotViewer.class);
            // The list is cast to Serializable for the extra, so the list VWAUtils returns must be
            // serializable for the intent to be written.
            hotSpotIntent.putExtra("hotSpotData", (Serializable) hotSpotList);
            hotSpotIntent.putExtra("custName",customerName);
            hotSpotIntent.putExtra("inspection_uuid", data.inspectionUUID);
            hotSpotIntent.putExtra("cust_sign_url", data.customerSignatureUrl);
            hotSpotIntent.putExtra("dept_uuid_identifier", data.dealerDepartmentUUID);
            hotSpotIntent.putExtra("dealerUUID", data.getDealerUUID());
            // cust_sign_enabled is sent as true for every inspection opened from here.
            hotSpotIntent.putExtra("cust_sign_enabled",true);
            startActivity(hotSpotIntent);
        }

    }

    /**
     * Asks for confirmation, then requests status CANCELLED for the inspection's message. Success,
     * or the already-sent error, reloads the sent-to-customer section.
     */
    public void cancelMsgSending(VehicleInspectionData visd) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        builder.setMessage(R.string.msgCancelConfirmation);
        // Back cancels the dialog, while outside touches do not, as set below.
        builder.setCancelable(true);

        builder.setPositiveButton(
                getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The screen spinner stays up until the callback hides it, which happens
                        // in every outcome.
                        progressBar.setVisibility(View.VISIBLE);
                        CustomerWalkaroundStatusUpdateRequest customerWalkaroundStatusUpdateRequest=new CustomerWalkaroundStatusUpdateRequest();
                        customerWalkaroundStatusUpdateRequest.setInspectionMessageStatus("CANCELLED");
                        customerWalkaroundStatusUpdateRequest.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList());
                        vehicleInspectionServiceV2.cancelMsgSendingV3(visd.getInspectionUUID(), customerWalkaroundStatusUpdateRequest).enqueue(new Callback<CustomerWalkaroundUpdateResponse>() {
                            @Override
                            public void onResponse(Call<CustomerWalkaroundUpdateResponse> call, Response<CustomerWalkaroundUpdateResponse> response) {
                                progressBar.setVisibility(View.GONE);
                                if(response.code()==200){
                                    // A 200 whose body reports not updated only shows the error
                                    // toast and leaves the list unchanged.
                                    if(response.body().getUpdated()){
                                        Toast.makeText(PastInspectionsV3.this, R.string.msgSendingCancelled, Toast.LENGTH_SHORT).show();
                                        stcProgressBar.setVisibility(View.VISIBLE);
                                        sentToCustomerListView.setVisibility(View.GONE);
                                        fetchSentToCustomer();
                                    } else {
                                        Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                    }
                                } else if(response.code()==400){
                                    try {
                                        UpdateVisualInspectionResponse apiResponse=new Gson().fromJson(response.errorBody().string(), UpdateVisualInspectionResponse.class);
                                        if(apiResponse!=null&&apiResponse.getApiError()!=null&&apiResponse.getApiError().getErrorCode()!=null&&apiResponse.getApiError().getErrorCode().equals("INVALID_INSPECTION_MESSAGE_STATUS")){
                                            stcProgressBar.setVisibility(View.VISIBLE);
                                            sentToCustomerListView.setVisibility(View.GONE);
                                            fetchSentToCustomer();
                                            Toast.makeText(PastInspectionsV3.this, R.string.msgAlreadySent, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e){
                                        Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }

                                } else {
                                    Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<CustomerWalkaroundUpdateResponse> call, Throwable t) {
                                Timber.i(t);
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        // The background is set before show so the dialog appears white.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Starts a chain of calls: short URLs, then the message thread, then the message template,
     * then the message screen. departmentID and dealerID are replaced with the IDs for the
     * inspection's dealer, whose DA also builds the report links, the short-URL request and the
     * session. Without a customer UUID, only a toast is shown. A null category is sent as REGULAR.
     */
    public void sendReport(VehicleInspectionData data) {
        // The DA and both IDs are replaced before the customer check, so they change even when no
        // report is sent.
        reportDealerAssociate = PickupDeliveryV3Utils.getDAFromDealerUUID(data.getDealerUUID());
        departmentID = Long.valueOf(reportDealerAssociate.dealerDepartment.getTarget().getmId());
        dealerID = Long.valueOf(reportDealerAssociate.dealer.getTarget().getmId());
        if(data.getCustomerUUID()!=null&&!data.getCustomerUUID().isEmpty()) {
            inspectioncategory=data.getInspectionCategory()!=null?data.getInspectionCategory():"REGULAR";
            inspectionUUID=data.getInspectionUUID();
            // Only the first two generated links are sent for shortening.
            List<String> navigateLinks = Utils.generateReportReqUrl(data.getInspectionUUID(), data.getDealerUUID());
            progressBar.setVisibility(View.VISIBLE);
            // The spinner stays up until the short-URL callback hides it.
            getInspectionReportUrl(new String[] {navigateLinks.get(0),navigateLinks.get(1)}, data.getCustomerUUID(), data.getVehicleIdentifier());
        } else {
            Toast.makeText(this, R.string.noCustAssigned, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dealer and department IDs come from reportDealerAssociate, so sendReport must set it first.
     */
    private void getInspectionReportUrl(String[] urlList, String custUUID, Vehicle vehicle){
        GetShortUrlsRequest getShortUrlsRequest =new GetShortUrlsRequest();
        getShortUrlsRequest.setUrls(urlList);
        getShortUrlsRequest.setDealerID(Long.valueOf(reportDealerAssociate.dealer.getTarget().getmId()));
        getShortUrlsRequest.setDealerDepartmentID(Long.valueOf(reportDealerAssociate.dealerDepartment.getTarget().getmId()));
        multiDealerCustomServices.getShortUrls(getShortUrlsRequest).enqueue(new Callback<String[]>() {
            @Override
            public void onResponse(Call<String[]> call, Response<String[]> response) {
                if(response.code()==200){
                    if(response!=null&&response.body()!=null){
                        String[] res=response.body();
                        // Expects the customer short url first and the internal one second
                        if(res.length==2&&res[0]!=null&&!res[0].isEmpty()&&res[1]!=null&&!res[1].isEmpty()){
                            custShortUrl=res[0];
                            internalshortUrl=res[1];
                            // The spinner is hidden here and shown again at once by
                            // getThreadMetaData.
                            progressBar.setVisibility(View.GONE);
                            // Passes the dealer and department fields that sendReport just
                            // overwrote; the customer ID is null.
                            getThreadMetaData(null,dealerID,departmentID,custUUID,vehicle);
                        } else {
                            // Any other array, such as one with a single element or with an empty
                            // string, ends the chain with a toast.
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String[]> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * customerID is forwarded to the next step, but the request sends null in its place and passes
     * the customer UUID with the dealer and department IDs.
     */
    private void getThreadMetaData(Long customerID, final Long dealerID, final Long departmentID, String customerUUID, Vehicle vehicle) {
        progressBar.setVisibility(View.VISIBLE);
        Call<ThreadInfo> request = inbox2Service.getThreadMetaData(null, customerUUID, dealerID, departmentID);
        request.enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                // Only a 200 with a body continues; the spinner then stays up for the template
                // step.
                if(response.code()==200&&response.body()!=null){
                    openMessageActivity(response.body(),customerID, departmentID, dealerID,customerUUID,vehicle);
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.e(t);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up the dealer's technician walkaround template to build the message text, then opens
     * the thread screen.
     */
    private void openMessageActivity(final ThreadInfo threadInfo,Long customerID, final Long departmentID, final Long dealerID, String customerUUID, Vehicle vehicle) {
        progressBar.setVisibility(View.VISIBLE);
        List<String> templateTypeNameList=new ArrayList<>();
        templateTypeNameList.add("video_walkaround.technician");
        TemplateFilters templateFilters=new TemplateFilters();
        templateFilters.setEmailTemplateTypeNameList(templateTypeNameList);
        templateFilters.setDealerID(dealerID);
        Call<TemplateFetchResponse> templateRequest=inbox2Service.fetchTemplate(templateFilters);
        templateRequest.enqueue(new Callback<TemplateFetchResponse>() {
            @Override
            public void onResponse(Call<TemplateFetchResponse> call, Response<TemplateFetchResponse> response) {
                if(response.code()==200){
                    if(response.body()!=null){
                        boolean templateFound=false;
                        List<Template> templateList= response.body().getTemplateList();
                        // Takes the first template whose type name matches without regard to case
                        // and whose text is present.
                        for(Template template:templateList){
                            if(template!=null){
                                if(template.getTemplateTypeName()!=null&&template.getTemplateTypeName().equalsIgnoreCase("video_walkaround.technician")){
                                    if(template.getTemplate()!=null){
                                        // generateTechTemplate combines the customer short URL,
                                        // the template text and the vehicle; the internal short
                                        // URL is not part of the text.
                                        reportFinalUrl=PastInspectionsListGenerator.generateTechTemplate(custShortUrl,template.getTemplate(),vehicle);
                                        templateFound=true;
                                        showMessageActivity(threadInfo, customerID, departmentID, dealerID, customerUUID);
                                        break;
                                    }
                                }
                            }
                        }
                        // Fall back to the default technician message when no template matches
                        if(!templateFound){
                            // The fallback text is the techTemplate string, then a newline, then
                            // the customer short URL.
                            reportFinalUrl=getResources().getString(R.string.techTemplate)+"\n"+custShortUrl;
                            showMessageActivity(threadInfo, customerID, departmentID, dealerID, customerUUID);

                            progressBar.setVisibility(View.GONE);
                        }
                    } else {
                        // A 200 without a body uses the same fallback text.
                        reportFinalUrl=getResources().getString(R.string.techTemplate)+"\n"+custShortUrl;
                        showMessageActivity(threadInfo, customerID, departmentID, dealerID, customerUUID);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<TemplateFetchResponse> call, Throwable t) {
                Timber.e(t);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PastInspectionsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Installs a session built from the reported inspection's DA before opening the thread; the stored
     * session values are blanked first. A dealer setup option chooses between
     * MessageViewActivityV2 and MessageViewActivity. If reading the options throws, null is passed
     * to the check.
     */
    private void showMessageActivity(ThreadInfo threadInfo,Long customerID, Long departmentID, Long dealerID, String customerUUID) {
        Session session = MobileSessionToSessionConvertor.convertMkSessionToSession(reportDealerAssociate);
        // Clear the persisted session values before switching to the dealer's session
        Utils.saveSharedPreference(getString(R.string.session_id),"",this);
        Utils.saveSharedPreference("sessionJSON","",this);
        MyApplication.get(this).setSession(session);

        ThreadViewData td= new ThreadViewData();
        // No customer ID is set; the customer reaches the message screen as the custUUID extra.
        td.setCustomerID(null);
        td.setDealerDepartmentID(departmentID);
        td.setDealerID(dealerID);

        // A null ThreadInfo leaves the thread, assignee, order and customer name unset.
        if(threadInfo!=null) {
            td.setThreadID(threadInfo.getThreadId());
            td.setCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
            td.setAssigneeName(threadInfo.getThreadAssignee());
            td.setOrderNumber(threadInfo.getLatestRoNumber());
            td.setOrderStatus(threadInfo.getLatestRoStatus());
            td.setCustomerName(threadInfo.getCustomerName());
        }

        List<DealerSetupOption> dSetup = null;
        try {
                dSetup = ((MyApplication) this.getApplication()).getSession().getDealerUser().getDealer().getDealerSetupOptions();
        } catch (Exception e){
            Timber.e("Exception in Getting Universal Messaging Enabled DSO Value",e);
        }

        Intent intent=null;

        Boolean pullFromAPI = Utils.checkDealerSetupOption(dSetup, "communications.android.message.fetch.api.migration.rollout");

        if(pullFromAPI) {
            intent = new Intent(this, MessageViewActivityV2.class);
        } else {
            intent = new Intent(this, MessageViewActivity.class);
        }

        intent.putExtra("threadViewData",td);
        intent.putExtra("reportShortUrl",reportFinalUrl);
        intent.putExtra("custShortUrl",custShortUrl);
        intent.putExtra("internalShortUrl",internalshortUrl);
        intent.putExtra("custUUID",customerUUID);
        // This dealerUUID is the field from the launching intent, not the reported inspection's
        // dealer.
        intent.putExtra("dealerUUID",dealerUUID);
        intent.putExtra("pdoV3",true);
        intent.putExtra("inspectionUUID",inspectionUUID);
        intent.putExtra("inspectionCategory",inspectioncategory);
        startActivity(intent);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The search box starts expanded but without focus; the results share the screen-wide spinner
     * with other requests.
     */
    private void setupCustomerSearch(){
        customerSearchAdapter = new CustomerSearchAdapter(this);
        customerSearchResultListView.setAdapter(customerSearchAdapter);
        searchView.setFocusable(false);
        searchView.setIconified(false);
        searchView.clearFocus();
        // Tapping the box expands it again if it was collapsed.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is not handled here; searching runs as the text changes.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Blank or whitespace text cancels any pending search and hides the results. Other
                // text searches only from three characters: 'ab' does nothing, 'abc' searches.
                // Length counts the untrimmed text, so two letters after a space also search.
                if(newText.trim().isEmpty()) {
                    if (searchRequest != null) {
                        searchRequest.cancel();
                    }
                    progressBar.setVisibility(View.GONE);
                    customerSearchResultListView.setVisibility(View.GONE);
                } else if(newText.length()>=3) {
                    getSearchResult(newText);
                }
                return false;
            }
        };
        // Returning true replaces SearchView's default close handling; the screen only records a
        // cancelled result.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                setResult(RESULT_CANCELED);
                return true;
            }
        });
        searchView.setOnQueryTextListener(queryTextListener);
        customerSearchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped result is converted into a MatchingCustomer for the vehicle screen,
                // which is told to skip VIN search and that it was opened from past inspections.
                customerInfoWithDealerOrderInfo = (CustomerInfoWithDealerOrderInfo) parent.getItemAtPosition(position);
                matchingCustomer=new MatchingCustomer();
                Utils.convertCustomer(matchingCustomer,customerInfoWithDealerOrderInfo);
                Intent customerVehicleIntent = new Intent(PastInspectionsV3.this, CustomerVehicleActivityV3.class);
                customerVehicleIntent.putExtra("matchingCustomer", matchingCustomer);
                customerVehicleIntent.putExtra("isAssignToCustomer", false);
                customerVehicleIntent.putExtra("skipVinSearch",true);
                customerVehicleIntent.putExtra("fromPastInspections",true);
                // The dealer comes from the chosen result, not from this screen's dealerUUID.
                customerVehicleIntent.putExtra("dealerUUID",customerInfoWithDealerOrderInfo.getDealerInfo().getDealerUUID());
                boolean isIntentNativeScanner = false;
                // The native scanner flag is set when the app's package name contains the given
                // text.
                if (getPackageName().contains("com.connect.android.app")) {
                    isIntentNativeScanner = true;
                }
                customerVehicleIntent.putExtra("nativeScanner", isIntentNativeScanner);
                startActivity(customerVehicleIntent);
            }
        });
    }

    /**
     * Each call cancels the previous request, so only the newest query's response is rendered.
     */
    private void getSearchResult(String query) {
        customerSearchResultListView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Drop any in-flight search so only the latest query is shown
        if (searchRequest != null) {
            searchRequest.cancel();
        }
        // Searches with the first user UUID from LoginUtils and the walkaround dealer UUID list.
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion.getCustomerSearchRequest(query, LoginUtils.getUserUUIDList().get(0), PickupDeliveryV3Utils.getWalkAroundDealerUUIDList()));
        searchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
                if (response.code() == 200) {
                    // A 200 with an empty or missing customer list hides the results with a
                    // no-match toast. Non-200 codes hide only the spinner and show an error toast.
                    if(response.body()!=null&&response.body().getCustomersWithDealerOrder()!=null&&response.body().getCustomersWithDealerOrder().size()!=0) {
                        renderSearchResults(response.body(),query);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        customerSearchResultListView.setVisibility(View.GONE);
                        Toast.makeText(PastInspectionsV3.this, getResources().getString(R.string.noMatchingCustomer), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspectionsV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
                // A cancelled call arrives here after a newer query or a cleared box. It is only
                // logged, so it neither hides the newer request's spinner nor shows an error.
                if(call.isCanceled()){
                    Timber.i("Request cancelled");
                } else {
                    progressBar.setVisibility(View.GONE);
                    // Offline failures get the no-internet message; other failures get the generic
                    // error.
                    if(Utils.isNetworkAvailable(PastInspectionsV3.this)) Toast.makeText(PastInspectionsV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                    else Toast.makeText(PastInspectionsV3.this, getResources().getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show();
                    Timber.e(t);
                }
            }
        });
    }

    /**
     * Shows the result list and hands the customers to the adapter; a missing list only hides the
     * spinner.
     */
    private void renderSearchResults(CustomerWithDealerOrderListResponse customerWithDealerOrderListResponse,String query) {
        if (customerWithDealerOrderListResponse.getCustomersWithDealerOrder() != null) {
            customerSearchResultListView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            customerSearchAdapter.setList(customerWithDealerOrderListResponse.getCustomersWithDealerOrder());
            customerSearchAdapter.notifyDataSetChanged();
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }
}
