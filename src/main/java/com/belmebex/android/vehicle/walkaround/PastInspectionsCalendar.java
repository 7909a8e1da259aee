/*
 * Shows one day's past vehicle inspections in a list, with a day header, previous and next arrows,
 * a pop-up calendar, pull-to-refresh and an end-side drawer holding an "Only My Inspections"
 * switch. Each change of day clears the cached rows and refetches: with no customer UUID extra it
 * asks the server for a date and category window, otherwise it fetches all of that customer's
 * inspections and keeps those inside the window locally. Responses are cached unfiltered in
 * inspectionListCopy, and setupInspectionList narrows them by the switch, the mode and the message
 * status before binding one of two adapters. The public methods showHotSpots, cancelMsgSending and
 * sendReport act on one inspection; sendReport starts a chain of four requests whose results
 * collect in fields and end up as extras for a message screen.
 */
package com.belmebex.android.vehicle.walkaround;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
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
import com.belmebex.android.customView.PastWalkaroundAdapter;
import com.belmebex.android.customView.SentToCustInspectionAdapter;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.HotSpotViewerUnit;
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
import com.belmebex.android.model.WalkaroundFilters;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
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

/**
 * All state lives in fields shared by the click handlers and the Retrofit callbacks; on Android,
 * Retrofit's enqueue delivers callbacks on the main thread, so the views and lists are touched
 * from one thread.
 */
public class PastInspectionsCalendar extends AppCompatActivity {

    private ImageButton inspectionDrawerBtn;
    private ImageButton openCalendarBtn;
    private ImageButton nextDatebtn;
    private ImageButton previousDateBtn;
    private TextView dateValue;
    private TextView dayValue;
    private TextView monthName;
    private CalendarView calendarView;
    private SwipeRefreshLayout swipeToRefresh;
    private TextView responseStatusMsg;
    private TextView inspectionsCalendar_title;
    private ListView inspectionsListView;
    private RelativeLayout progressBar;
    /**
     * Rows left after the switch and mode filters, as last handed to an adapter; getSentToCustList
     * reads this field again in stc mode.
     */
    private List<VehicleInspectionSaveData> inspectionList;
    private List<VehicleInspectionSaveData> sentToCustList;
    /**
     * Built fresh in showHotSpots and passed whole to the hotspot viewer.
     */
    private List<HotSpotViewerUnit> hotSpotList;
    /**
     * Persisted flags in a fixed order: index 0 is the only-my-inspections flag, then cu, pw, pti
     * and stc. getTripSwitchState and saveTripSwitchState must agree on this order.
     */
    private Boolean[] inspectionSwitch;
    /**
     * Unfiltered inspections for the displayed day, kept so a switch change can re-filter without
     * another request. Each date change and each fetch callback empties it first, so rows from a
     * previous day are not re-filtered after the day changes.
     */
    private List<VehicleInspectionSaveData> inspectionListCopy;

    public Drawer inspectionDrawer;
    private AbstractSwitchableDrawerItem omiSwitch;
    private WalkaroundFilters walkaroundFilters;
    private PastWalkaroundAdapter pastWalkaroundAdapter;
    private SentToCustInspectionAdapter sentToCustInspectionAdapter;

    /**
     * reportShortUrl, reportFinalUrl, inspectionUUID and inspectioncategory are filled step by
     * step by the sendReport chain and read together in showMessageActivity, so a second send
     * started before the first ends overwrites them.
     */
    private String reportShortUrl;
    private String reportFinalUrl;
    private String inspectionUUID;
    private String inspectioncategory;
    private String inspectionType;
    /**
     * Read from the intent. When present, the screen uses the per-customer query with local date
     * filtering instead of the date-window server query.
     */
    private String customerUUID;

    /**
     * Both IDs come from the application object in onCreate and are passed to the thread lookup
     * and the template fetch.
     */
    private Long departmentID;
    private Long dealerID;
    /**
     * Indexed by Calendar.DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday, so slot 0
     * is an unused blank; for example a Tuesday gives 3 and "TUE".
     */
    private String[] weekday = {"", "SUN","MON","TUE", "WED", "THU", "FRI", "SAT"};
    /**
     * Indexed by Calendar.MONTH, which is zero-based: January is 0 and December is 11.
     */
    private String[] month = {"JAN","FEB","MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

    /**
     * All flags default to on. Only omiSwitchState drives any filtering here; the other four are
     * only loaded and stored again.
     */
    private Boolean omiSwitchState=true;
    private Boolean cuSwitchState=true;
    private Boolean pwSwitchState=true;
    private Boolean ptiSwitchState=true;
    private Boolean stcSwitchState=true;
    /**
     * Set by each toggle and cleared once applyInspectionFilter re-filters on drawer close, so
     * closing the drawer without a toggle does no work.
     */
    private Boolean switchChanged=false;

    /**
     * Start of the shown day. onCreate zeroes its time so the window begins at midnight, and the
     * arrows shift it by 86,400,000 ms, which is 24 × 60 × 60 × 1000.
     */
    private Date currentDate = new Date();
    /**
     * Recomputed by getWalkaroundFilterData as currentDate plus one day; checkDateRange reads it,
     * so that method must run before any local date filtering.
     */
    private Date endDate = new Date();

    /**
     * The single outstanding list request. Both fetch methods cancel it before starting another,
     * so only the response for the latest day reaches the screen.
     */
    private Call<VehicleInspectionResponseData> getInspectionListCall;

    @Inject
    VehicleInspectionService vehicleInspectionService;

    /**
     * Built in onCreate and used only to request the report short URL.
     */
    private Retrofit retrofitCustom;

    @Inject
    Inbox2Service inbox2Service;

    /**
     * Read by getMyInspections for the signed-in associate's UUID.
     */
    private Session session = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_past_inspections_calendar);
        // Injection must come before any fetch, because the two service fields are filled here.
        MyApplication.get(this).getAppComponent().inject(this);
        try {
            // A missing session is only logged and the screen carries on with session left null.
            session = MyApplication.get(this).getSession();
        } catch (NoSessionFoundException e) {
            e.printStackTrace();
        }
        departmentID=((MyApplication) getApplication()).getDealerDepartmentID();
        dealerID=((MyApplication) getApplication()).getDealerID();

        // The call order matters: views must exist before listeners attach, the stored switch
        // state must be loaded before prepareInspectionFilter builds the switch with it, and the
        // drawer and omiSwitch must exist before setDrawerClickListners and the drawer button use
        // them.
        assignViews();
        getTripSwitchState();
        prepareInspectionFilter();
        setDrawerClickListners();
        assignClickListeners();

        // Both extras are read before setTitle and setDate, since the title switch and the first
        // fetch depend on them.
        inspectionType = getIntent().getStringExtra("intentType");
        customerUUID = getIntent().getStringExtra("customerUUID");
        setTitle();
        // Zeroing the time makes the request window start at midnight; for example 14:35 becomes
        // 00:00 of the same day, so the window covers that whole day.
        currentDate=DateUtils.setToZeroTime(currentDate);
        // The fresh Date is used only for the header labels and the calendar selection; the fetch
        // it triggers builds its window from the zeroed currentDate.
        setDate(new Date());

        /*
         * Separate retrofit instance used for the short url request of inspection reports
         */
        retrofitCustom = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create()) //response body is returned as a plain string
                .baseUrl("https://app.inspections.example/").build();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, which also runs the re-filter through onDrawerClosed.
        if (inspectionDrawer.isDrawerOpen()) {
            inspectionDrawer.closeDrawer();
        }else{
            super.onBackPressed();
        }
    }

    private void assignViews(){
        inspectionsCalendar_title=findViewById(R.id.inspectionsCalendar_title);
        monthName=findViewById(R.id.month_name);
        dateValue=findViewById(R.id.date_value);
        dayValue=findViewById(R.id.day_value);
        calendarView=findViewById(R.id.calendar);
        openCalendarBtn=findViewById(R.id.open_calendar_btn);
        nextDatebtn=findViewById(R.id.next_date_btn);
        previousDateBtn=findViewById(R.id.previous_date_btn);
        swipeToRefresh=findViewById(R.id.swipeToRefresh);
        inspectionDrawerBtn=findViewById(R.id.inspectionDrawerBtn);
        inspectionsListView=findViewById(R.id.inspectionsListView);
        progressBar=findViewById(R.id.progressBar);
        responseStatusMsg=findViewById(R.id.responseStatusMsg);
    }

    /**
     * Loads the five persisted flags. An empty array falls back to all flags on, and any exception
     * while reading, such as an index error from an array shorter than five or a null array, falls
     * back the same way.
     */
    public void getTripSwitchState(){
        inspectionSwitch= Utils.getPdoSwitch("inspectionSwitch",this);
        try{
            if(inspectionSwitch.length!=0){
                omiSwitchState = inspectionSwitch[0];
                cuSwitchState = inspectionSwitch[1];
                pwSwitchState = inspectionSwitch[2];
                ptiSwitchState = inspectionSwitch[3];
                stcSwitchState = inspectionSwitch[4];
            }
            else{
                omiSwitchState = true;
                cuSwitchState = true;
                pwSwitchState = true;
                ptiSwitchState = true;
                stcSwitchState = true;
            }
        }catch(Exception ex){
            Timber.i(ex);
            omiSwitchState = true;
            cuSwitchState = true;
            pwSwitchState = true;
            ptiSwitchState = true;
            stcSwitchState = true;
        }
    }

    /**
     * Wires the buttons, the calendar and pull-to-refresh. Each day-changing path ends in the same
     * choice between the two fetches, based on whether customerUUID is set.
     */
    private void assignClickListeners(){

        inspectionDrawerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button both opens and closes the drawer, depending on its current
                // state.
                if (inspectionDrawer.isDrawerOpen()) {
                    inspectionDrawer.closeDrawer();
                }else{
                    inspectionDrawer.openDrawer();
                }
            }
        });

        openCalendarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controllCalendar();
            }
        });

        previousDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open calendar is hidden at once rather than faded, and its arrow icon is
                // reset to match.
                if(calendarView.getVisibility() == View.VISIBLE){
                    calendarView.setVisibility(View.GONE);
                    openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_down_black));
                }
                // Moves currentDate back one day in place; for example midnight on the 10th
                // becomes midnight on the 9th, and setDate then refetches for it.
                currentDate.setTime((currentDate.getTime() - 86400000L));
                setDate(currentDate);
            }
        });

        nextDatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(calendarView.getVisibility() == View.VISIBLE){
                    calendarView.setVisibility(View.GONE);
                    openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_down_black));
                }
                // Moves currentDate forward one day in place, the mirror of the previous-day
                // button.
                currentDate.setTime((currentDate.getTime() + 86400000L));
                setDate(currentDate);
            }
        });

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                // The picked day's Calendar replaces currentDate. The header is filled the same
                // way setDate does it, but setDate itself is not called here.
                Calendar clickedDayCalendar = eventDay.getCalendar();
                currentDate = clickedDayCalendar.getTime();
                monthName.setText(month[clickedDayCalendar.get(Calendar.MONTH)]);
                dateValue.setText(String.valueOf(clickedDayCalendar.get(Calendar.DATE)));
                dayValue.setText(weekday[clickedDayCalendar.get(Calendar.DAY_OF_WEEK)]);
                try {
                    calendarView.setDate(eventDay.getCalendar());
                } catch (OutOfDateRangeException e) {
                    e.printStackTrace();
                }
                calendarView.setVisibility(View.GONE);
                openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_down_black));

                // Clearing the cache before refetching keeps the drawer filter from reusing the
                // old day's rows while the new request runs.
                if(inspectionListCopy==null)
                    inspectionListCopy=new ArrayList<VehicleInspectionSaveData>();
                else
                    inspectionListCopy.clear();

                if(customerUUID==null) {
                    fetchInspectionList();
                }
                else {
                    fetchPreviousInspectionReports();
                }
            }
        });

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull refetches the current day without moving it.
                refreshInspections();
            }
        });
    }

    private void refreshInspections(){
        // The pull spinner is stopped at once; loading is shown through progressBar instead.
        if(swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(false);
        }

        if(inspectionListCopy == null)
            inspectionListCopy = new ArrayList<VehicleInspectionSaveData>();
        else
            inspectionListCopy.clear();

        if(customerUUID==null){
            fetchInspectionList();
        }
        else{
            fetchPreviousInspectionReports();
        }
    }

    private void setTitle(){
        // Expects intentType to be set, because a switch on a String needs a non-null value.
        // Values other than the three cases leave the layout's title unchanged.
        switch(inspectionType){
            case "pw":
                inspectionsCalendar_title.setText(getResources().getString(R.string.pastWalkaroundsLabel));
                break;
            case "pti":
                inspectionsCalendar_title.setText(getResources().getString(R.string.pastTechInspectionsLabel));
                break;
            case "stc":
                inspectionsCalendar_title.setText(getResources().getString(R.string.sentToCustomerLabel));
                break;
        }
    }

    /**
     * Updates the header labels and the calendar selection for the given date, clears the cached
     * day and starts the fetch.
     */
    private void setDate(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        monthName.setText(month[calendar.get(Calendar.MONTH)]);
        dateValue.setText(String.valueOf(calendar.get(Calendar.DATE)));
        dayValue.setText(weekday[calendar.get(Calendar.DAY_OF_WEEK)]);
        try {
            calendarView.setDate(calendar);
        } catch (OutOfDateRangeException e) {
            e.printStackTrace();
        }
        if(inspectionListCopy==null)
            inspectionListCopy=new ArrayList<VehicleInspectionSaveData>();
        else
            inspectionListCopy.clear();

        if(customerUUID==null) {
            fetchInspectionList();
        }
        else {
            fetchPreviousInspectionReports();
        }
    }

    /**
     * Builds the request window from currentDate to currentDate plus 24 hours as ISO strings,
     * together with the category filters for the mode. For example, with currentDate at midnight
     * on the 9th, endDate becomes midnight on the 10th. Setting endDate here is also what
     * checkDateRange relies on.
     */
    private void getWalkaroundFilterData(){
        endDate.setTime(currentDate.getTime() + 86400000L);
        walkaroundFilters = new WalkaroundFilters();
        walkaroundFilters.setStartDate(DateUtils.getISODate(currentDate));
        walkaroundFilters.setEndDate(DateUtils.getISODate(endDate));
        // Matching ignores case; an inspectionType outside the three modes sends the window with
        // no category filter.
        if(inspectionType.equalsIgnoreCase("pw")){
            List<String> inspectionCatList = new ArrayList<>();
            inspectionCatList.add("REGULAR");
            walkaroundFilters.setInspectionCategories(inspectionCatList);
        }
        else if(inspectionType.equalsIgnoreCase("pti")){
            List<String> inspectionCatList = new ArrayList<>();
            inspectionCatList.add("TECHNICIAN");
            walkaroundFilters.setInspectionCategories(inspectionCatList);
        }
        else if(inspectionType.equalsIgnoreCase("stc")){
            List<String> inspectionCatList = new ArrayList<>();
            List<String> inspectionMsgStatusList = new ArrayList<>();
            String[] msgType = { "SENT" , "PENDING" , "READY_TO_SEND" };
            inspectionMsgStatusList.addAll(Arrays.asList(msgType));
            inspectionCatList.add("TECHNICIAN");
            walkaroundFilters.setInspectionCategories(inspectionCatList);
            walkaroundFilters.setInspectionMessageStatusList(inspectionMsgStatusList);
        }
    }

    /**
     * Date-window query. 200 with inspection data caches and renders it, 204 shows the no-data
     * message, and any other code shows the generic error message.
     */
    private void fetchInspectionList(){
        if(getInspectionListCall !=null){
            // Cancelling the earlier call stops a late response for a previous day from
            // overwriting the new one.
            getInspectionListCall.cancel();
        }
        inspectionsListView.setVisibility(View.GONE);
        responseStatusMsg.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        getWalkaroundFilterData();
        getInspectionListCall = vehicleInspectionService.fetchPastInspections(walkaroundFilters);
        getInspectionListCall.enqueue(new Callback<VehicleInspectionResponseData>() {
            @Override
            public void onResponse(Call<VehicleInspectionResponseData> call, Response<VehicleInspectionResponseData> response) {
                // The cache is emptied before anything else, so a failed or empty reply never
                // leaves an older day's rows cached.
                if(inspectionListCopy==null)
                    inspectionListCopy=new ArrayList<VehicleInspectionSaveData>();
                else
                    inspectionListCopy.clear();

                if(response.code()==HttpURLConnection.HTTP_OK) {
                    if(response!=null && response.body()!=null && response.body().getInspectionData()!=null) {
                        // The raw day list is cached unfiltered so the drawer switch can re-filter
                        // it later.
                        inspectionListCopy = response.body().getInspectionData();
                        responseStatusMsg.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        renderInspectionList(response.body().getInspectionData());
                    }
                }
                else if(response.code()==HttpURLConnection.HTTP_NO_CONTENT){
                    inspectionsListView.setVisibility(View.GONE);
                    responseStatusMsg.setText(getResources().getString(R.string.noData));
                    progressBar.setVisibility(View.GONE);
                    responseStatusMsg.setVisibility(View.VISIBLE);
                }
                else {
                    inspectionsListView.setVisibility(View.GONE);
                    responseStatusMsg.setText(getResources().getString(R.string.somethingWrongMsg));
                    progressBar.setVisibility(View.GONE);
                    responseStatusMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<VehicleInspectionResponseData> call, Throwable t) {
                if(inspectionListCopy==null)
                    inspectionListCopy=new ArrayList<VehicleInspectionSaveData>();
                else
                    inspectionListCopy.clear();

                inspectionsListView.setVisibility(View.GONE);
                responseStatusMsg.setVisibility(View.GONE);

                // A cancelled call means a newer fetch has replaced it, so the spinner is left for
                // that fetch instead of an error message.
                if(call.isCanceled()){
                    progressBar.setVisibility(View.VISIBLE);
                }
                else{
                    // Without a network connection a dedicated message is shown; any other failure
                    // shows the generic error.
                    if (!Utils.isNetworkAvailable(PastInspectionsCalendar.this)) {
                        responseStatusMsg.setText(getResources().getString(R.string.pdo_networkUnavailable));
                    } else {
                        responseStatusMsg.setText(getResources().getString(R.string.somethingWrongMsg));
                    }
                    responseStatusMsg.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Customer query: fetches every inspection for customerUUID, keeps those inside the current
     * day window and renders them. A list that is empty after filtering shows the no-data message.
     */
    private void fetchPreviousInspectionReports(){
        if(getInspectionListCall !=null){
            getInspectionListCall.cancel();
        }
        inspectionsListView.setVisibility(View.GONE);
        responseStatusMsg.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Only endDate from this call is used here, by checkDateRange; the customer request itself
        // sends no filters.
        getWalkaroundFilterData();
        getInspectionListCall = vehicleInspectionService.getVehicleInspectionDataForCustomer(customerUUID);
        getInspectionListCall.enqueue(new Callback<VehicleInspectionResponseData>() {
            @Override
            public void onResponse(Call<VehicleInspectionResponseData> call, Response<VehicleInspectionResponseData> response) {
                if(inspectionListCopy==null)
                    inspectionListCopy=new ArrayList<VehicleInspectionSaveData>();
                else
                    inspectionListCopy.clear();

                if(response.code()==HttpURLConnection.HTTP_OK) {
                    if(response!=null && response.body()!=null && response.body().getInspectionData()!=null) {
                        // The cache holds the filtered list here, so a later switch change
                        // re-filters only that customer's rows for the day.
                        inspectionListCopy = filterListForCustomerAndDate(response.body().getInspectionData());
                        if (inspectionListCopy != null && inspectionListCopy.size() != 0) {
                            responseStatusMsg.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            renderInspectionList(inspectionListCopy);
                        } else {
                            inspectionsListView.setVisibility(View.GONE);
                            responseStatusMsg.setText(getResources().getString(R.string.noData));
                            progressBar.setVisibility(View.GONE);
                            responseStatusMsg.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else if(response.code()==HttpURLConnection.HTTP_NO_CONTENT){
                    inspectionsListView.setVisibility(View.GONE);
                    responseStatusMsg.setText(getResources().getString(R.string.noData));
                    progressBar.setVisibility(View.GONE);
                    responseStatusMsg.setVisibility(View.VISIBLE);
                }
                else {
                    inspectionsListView.setVisibility(View.GONE);
                    responseStatusMsg.setText(getResources().getString(R.string.somethingWrongMsg));
                    progressBar.setVisibility(View.GONE);
                    responseStatusMsg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<VehicleInspectionResponseData> call, Throwable t) {
                if(inspectionListCopy==null)
                    inspectionListCopy=new ArrayList<VehicleInspectionSaveData>();
                else
                    inspectionListCopy.clear();

                inspectionsListView.setVisibility(View.GONE);
                responseStatusMsg.setVisibility(View.GONE);

                if(call.isCanceled()){
                    progressBar.setVisibility(View.VISIBLE);
                }
                else{
                    if (!Utils.isNetworkAvailable(PastInspectionsCalendar.this)) {
                        responseStatusMsg.setText(getResources().getString(R.string.pdo_networkUnavailable));
                    } else {
                        responseStatusMsg.setText(getResources().getString(R.string.somethingWrongMsg));
                    }
                    responseStatusMsg.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Keeps entries whose customer UUID matches, ignoring case, and whose check-in time lies in
     * the current day window. Entries with no customer UUID are dropped.
     */
    private List<VehicleInspectionSaveData> filterListForCustomerAndDate(List<VehicleInspectionSaveData> inspectionDataList){
        List<VehicleInspectionSaveData> filteredInspectionList = new ArrayList<>();
        for(VehicleInspectionSaveData vis: inspectionDataList){
            Date checkInDate = DateUtils.getLocalDateFromISODate(vis.getCheckInDateTime());
            if(vis.getCustomerUUID() != null && vis.getCustomerUUID().equalsIgnoreCase(customerUUID) && checkDateRange(checkInDate)) {
                filteredInspectionList.add(vis);
            }
        }
        return filteredInspectionList;
    }

    private boolean checkDateRange(Date checkInDate) {
        // Date.compareTo returns -1, 0 or 1, so the product is non-negative when checkInDate lies
        // between currentDate and endDate inclusive. For example, with currentDate at midnight on
        // the 9th and a check-in at 10:00 that day, both values are -1 and the product is 1, so it
        // is kept; a check-in on the 8th gives 1 × -1 = -1 and is dropped.
        long diff1 = currentDate.compareTo(checkInDate);
        long diff2 = checkInDate.compareTo(endDate);
        if(diff1*diff2>=0)
            return true;
        else
            return false;
    }

    /**
     * A null list becomes an empty cache and an empty render, which ends in the no-data message.
     */
    private void renderInspectionList(List<VehicleInspectionSaveData> inspectionList){
        if(inspectionList!=null) {
            setupInspectionList(inspectionList);
        }
        else{
            inspectionListCopy = new ArrayList<VehicleInspectionSaveData>();
            setupInspectionList(new ArrayList<VehicleInspectionSaveData>());
        }
    }

    /**
     * Keeps entries whose category matches the mode. A missing category is treated as REGULAR.
     */
    private List<VehicleInspectionSaveData> getCustomerSpecificList(List<VehicleInspectionSaveData> inspectionList) {
        List<VehicleInspectionSaveData> customerSpecificList = new ArrayList<VehicleInspectionSaveData>();
        if(inspectionList!=null) {
            if (inspectionList.size() != 0) {
                for (VehicleInspectionSaveData vis : inspectionList) {
                    String category = vis.getInspectionCategory() != null ? vis.getInspectionCategory() : "REGULAR";
                    if (category.equalsIgnoreCase(getInspectionCategory())) {
                        customerSpecificList.add(vis);
                    }
                }
            }
        }
        return customerSpecificList;
    }

    /**
     * Chooses which rows to show, then binds them. With the switch on, only the signed-in
     * associate's rows are kept; with it off and no customer, every row; with it off and a
     * customer, rows of the mode's category. stc mode further narrows by message status and uses
     * SentToCustInspectionAdapter, other modes use PastWalkaroundAdapter.
     */
    private void setupInspectionList(List<VehicleInspectionSaveData> inspectionList){
        if(inspectionList!=null) {
            if(omiSwitchState){
                this.inspectionList=getMyInspections(inspectionList);
            }
            else if (customerUUID == null){
                this.inspectionList=inspectionList;
            }
            else {
                this.inspectionList = getCustomerSpecificList(inspectionList);
            }

            // inspectionType is set once in onCreate, so each screen uses only one of the two
            // adapter types and the cast below matches what was attached earlier.
            if(inspectionType.equalsIgnoreCase("stc")){
                sentToCustList=getSentToCustList();
                // An adapter already on the list view is reused: its data is swapped and
                // notifyDataSetChanged redraws it, instead of a new adapter being attached on each
                // fetch.
                sentToCustInspectionAdapter = (SentToCustInspectionAdapter)(inspectionsListView.getAdapter());
                if(sentToCustInspectionAdapter==null) {
                    if(sentToCustList != null && sentToCustList.size() != 0) {
                        sentToCustInspectionAdapter = new SentToCustInspectionAdapter(PastInspectionsCalendar.this);
                        sentToCustInspectionAdapter.setVehicleInspectionSaveDatas(sentToCustList);
                        inspectionsListView.setAdapter(sentToCustInspectionAdapter);
                        responseStatusMsg.setVisibility(View.GONE);
                        // The list fades in over 300 ms from fully transparent, the same way on
                        // every path that shows rows.
                        inspectionsListView.setAlpha(0f);
                        inspectionsListView.setVisibility(View.VISIBLE);
                        inspectionsListView.animate().alpha(1f).setDuration(300);
                    }
                   else {
                        inspectionsListView.setVisibility(View.GONE);
                        responseStatusMsg.setText(getResources().getString(R.string.noData));
                        responseStatusMsg.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if(sentToCustList != null && sentToCustList.size() != 0) {
                        sentToCustInspectionAdapter.setVehicleInspectionSaveDatas(sentToCustList);
                        sentToCustInspectionAdapter.notifyDataSetChanged();
                        responseStatusMsg.setVisibility(View.GONE);
                        inspectionsListView.setAlpha(0f);
                        inspectionsListView.setVisibility(View.VISIBLE);
                        inspectionsListView.animate().alpha(1f).setDuration(300);
                    }
                    else{
                        inspectionsListView.setVisibility(View.GONE);
                        responseStatusMsg.setText(getResources().getString(R.string.noData));
                        responseStatusMsg.setVisibility(View.VISIBLE);
                    }
                }
            }
            else {
                pastWalkaroundAdapter = (PastWalkaroundAdapter) (inspectionsListView.getAdapter());
                if (pastWalkaroundAdapter == null) {
                    if(this.inspectionList != null && this.inspectionList.size() != 0) {
                        pastWalkaroundAdapter = new PastWalkaroundAdapter(PastInspectionsCalendar.this);
                        pastWalkaroundAdapter.setVehicleInspectionSaveDatas(this.inspectionList);
                        inspectionsListView.setAdapter(pastWalkaroundAdapter);
                        responseStatusMsg.setVisibility(View.GONE);
                        inspectionsListView.setAlpha(0f);
                        inspectionsListView.setVisibility(View.VISIBLE);
                        inspectionsListView.animate().alpha(1f).setDuration(300);
                    }
                    else {
                        inspectionsListView.setVisibility(View.GONE);
                        responseStatusMsg.setText(getResources().getString(R.string.noData));
                        responseStatusMsg.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    if(this.inspectionList != null && this.inspectionList.size() != 0) {
                        pastWalkaroundAdapter.setVehicleInspectionSaveDatas(this.inspectionList);
                        pastWalkaroundAdapter.notifyDataSetChanged();
                        responseStatusMsg.setVisibility(View.GONE);
                        inspectionsListView.setAlpha(0f);
                        inspectionsListView.setVisibility(View.VISIBLE);
                        inspectionsListView.animate().alpha(1f).setDuration(300);
                    }
                    else{
                        inspectionsListView.setVisibility(View.GONE);
                        responseStatusMsg.setText(getResources().getString(R.string.noData));
                        responseStatusMsg.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        else{
            // A null list cannot arrive from renderInspectionList, but the branch still shows the
            // no-data message for any other caller.
            inspectionsListView.setVisibility(View.GONE);
            responseStatusMsg.setText(getResources().getString(R.string.noData));
            responseStatusMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the field inspectionList rather than an argument, so it must run after
     * setupInspectionList has assigned it. Status names compare ignoring case.
     */
    private List<VehicleInspectionSaveData> getSentToCustList() {
        List<VehicleInspectionSaveData> sentToCustList = new ArrayList<VehicleInspectionSaveData>();
        if(inspectionList!=null){
            for(VehicleInspectionSaveData vis:inspectionList){
                if(vis.getInspectionMessageStatus()!=null
                        && (vis.getInspectionMessageStatus().equalsIgnoreCase("SENT")
                        || vis.getInspectionMessageStatus().equalsIgnoreCase("PENDING")
                        || vis.getInspectionMessageStatus().equalsIgnoreCase("READY_TO_SEND"))){
                    sentToCustList.add(vis);
                }
            }
        }
        return sentToCustList;
    }

    /**
     * Matches each row's associate UUID, ignoring case, against the signed-in associate's UUID
     * from the session. In the customer view a row must also have the mode's category, with a
     * missing category counted as REGULAR, the same rule getCustomerSpecificList uses.
     */
    private List<VehicleInspectionSaveData> getMyInspections(List<VehicleInspectionSaveData> inspectionList) {
        List<VehicleInspectionSaveData> myInspectionList = new ArrayList<VehicleInspectionSaveData>();
        if(inspectionList!=null){
            for(VehicleInspectionSaveData vis:inspectionList){
                if(vis.getDealerAssociateUUID()!=null
                        && vis.getDealerAssociateUUID().equalsIgnoreCase(session.getDealerUser().getDealerAssociate().getUuid())){
                    if (customerUUID == null){
                        myInspectionList.add(vis);
                    }
                    else {
                        String category = vis.getInspectionCategory() != null ? vis.getInspectionCategory() : "REGULAR";
                        if(category.equalsIgnoreCase(getInspectionCategory())){
                            myInspectionList.add(vis);
                        }
                    }
                }
            }
        }
        return myInspectionList;
    }

    /**
     * Category the server uses for the mode: "pw" gives REGULAR, "pti" and "stc" give TECHNICIAN,
     * anything else gives "".
     */
    private String getInspectionCategory(){
        switch (inspectionType){
            case "pw":
                return "REGULAR";
            case "pti":
            case "stc":
                return "TECHNICIAN";
            default:
                return "";
        }
    }

    /**
     * Showing fades in over 300 ms. Hiding fades out and then sets GONE after the same 300 ms
     * through a Handler on the calling thread's looper, so the view is removed only once it is
     * invisible; the arrow icon changes at that moment.
     */
    private void controllCalendar(){
        if(calendarView.getVisibility()==View.GONE){
            calendarView.setAlpha(0f);
            calendarView.setVisibility(View.VISIBLE);
            calendarView.animate().alpha(1f).setDuration(300);
            openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_up_black));
        }
        else{
            calendarView.animate().alpha(0f).setDuration(300);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    calendarView.setVisibility(View.GONE);
                    openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_down_black));
                }
            }, 300);
        }
    }

    /**
     * Builds the end-side drawer with a name header, a divider and the switch, with identifiers 0,
     * 1 and 2. The switch starts from the loaded omiSwitchState. Close-on-click is off, so
     * toggling the switch keeps the drawer open and filtering waits until it closes.
     */
    private void prepareInspectionFilter(){
        //create the drawer and remember the `Drawer` result object
        BadgeStyle badgeStyle = new BadgeStyle().withTextColor(getResources().getColor(R.color.grayText));

        PrimaryDrawerItem header = new PrimaryDrawerItem()
                .withIdentifier(0)
                .withBadgeStyle(badgeStyle)
                .withBadge("X")
                .withName(Utils.getAdvisorName())
                .withTextColor(getResources().getColor(R.color.colorPrimary))
                .withTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                    @Override
                    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                        // Tapping the header closes the drawer, which runs the filter through
                        // onDrawerClosed.
                        inspectionDrawer.closeDrawer();
                        return false;
                    }
                });
        omiSwitch =  new SwitchDrawerItem().
                withSwitchEnabled(true).withName("Only My Inspections").withIdentifier(2).withSelectable(false).withChecked(omiSwitchState);

        inspectionDrawer = new DrawerBuilder()
                .withActivity(this)
                .withActionBarDrawerToggle(false)
                .withDrawerGravity(Gravity.END)
                .withSliderBackgroundColor(getResources().getColor(R.color.borderGray))
                .withCloseOnClick(false)
                .addDrawerItems(
                        header,
                        (IDrawerItem) new DividerDrawerItem().withIdentifier(1),
                        omiSwitch
                ).build();
        inspectionDrawer.setSelectionAtPosition(0); //header is at position 0 of the adapter

        // Sets a single listener on the drawer layout that acts only on close; the slide, open and
        // state callbacks are left empty.
        inspectionDrawer.getDrawerLayout().setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                applyInspectionFilter();
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Re-filters the cached day without a request, and only when the switch changed since the last
     * close.
     */
    private void applyInspectionFilter() {
        if(inspectionListCopy != null) {
            if(switchChanged) {
                setupInspectionList(inspectionListCopy);
                switchChanged = false;
            }
        }
    }

    /**
     * Attaches the toggle handler to the current omiSwitch object. omiOn and omiOff replace that
     * object, so they call this again to keep a handler on the new one.
     */
    private void setDrawerClickListners(){
        omiSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
                // Each toggle rebuilds the drawer item, records the new state and persists all
                // five flags, which also marks switchChanged for the next drawer close.
                if(isChecked) {
                    omiOn();
                    omiSwitchState = true;
                    saveTripSwitchState();
                }
                else {
                    omiOff();
                    omiSwitchState = false;
                    saveTripSwitchState();
                }
            }
        });
    }

    /**
     * Rebuilds the switch item with identifier 2, so updateItem replaces the existing drawer entry
     * in place with the checked state.
     */
    private void omiOn(){
        omiSwitch = new SwitchDrawerItem().
                withSwitchEnabled(true).withName("Only My Inspections").withIdentifier(2).withSelectable(false).withChecked(true);
        inspectionDrawer.updateItem(omiSwitch);
        setDrawerClickListners();
    }

    private void omiOff(){
        omiSwitch = new SwitchDrawerItem().
                withSwitchEnabled(true).withName("Only My Inspections").withIdentifier(2).withSelectable(false).withChecked(false);
        inspectionDrawer.updateItem(omiSwitch);
        setDrawerClickListners();
    }

    /**
     * Writes the five flags in the order getTripSwitchState reads them back, then flags the change
     * for applyInspectionFilter.
     */
    private void saveTripSwitchState(){
        inspectionSwitch = new Boolean[5];
        inspectionSwitch[0]=omiSwitchState;
        inspectionSwitch[1]=cuSwitchState;
        inspectionSwitch[2]=pwSwitchState;
        inspectionSwitch[3]=ptiSwitchState;
        inspectionSwitch[4]=stcSwitchState;
        Utils.storePdoSwitch(inspectionSwitch,"inspectionSwitch",this);
        switchChanged=true;
    }

    /**
     * Opens the hotspot viewer only when a check-in video URL exists. The first unit is the video,
     * preferring a non-empty processed URL over a non-blank check-in URL; one unit per hotspot map
     * entry follows in the map's iteration order, with a missing type given as an empty string.
     */
    public void showHotSpots(VehicleInspectionSaveData inspectionData, String custName) {
        if (inspectionData != null && inspectionData.getCheckInVideoUrl() != null) {
            hotSpotList = new ArrayList<HotSpotViewerUnit>();
            HotSpotViewerUnit hotSpot = new HotSpotViewerUnit();
            if ((inspectionData.getProcessedVideoUrl() != null && !(inspectionData.getProcessedVideoUrl().isEmpty())) == true) {
                hotSpot.setType("Video");
                hotSpot.setUrl(inspectionData.getProcessedVideoUrl());
                hotSpotList.add(hotSpot);
            } else if (inspectionData.getCheckInVideoUrl() != null && !inspectionData.getCheckInVideoUrl().trim().isEmpty()) {
                hotSpot.setType("Video");
                hotSpot.setUrl(inspectionData.getCheckInVideoUrl());
                hotSpotList.add(hotSpot);
            }
            if (inspectionData.getHotspots() != null) {
                Iterator<Map.Entry<String, VisualHotspot>> iterator = inspectionData.getHotspots().entrySet().iterator();
                while (iterator.hasNext()) {
                    HotSpotViewerUnit hotspot = new HotSpotViewerUnit();
                    VisualHotspot visualHotspot = iterator.next().getValue();
                    hotspot.setType(visualHotspot.getType()!=null?visualHotspot.getType():"");
                    hotspot.setUrl(visualHotspot.getFileUrl());
                    hotSpotList.add(hotspot);
                }
            }
            Intent intent = new Intent(this, HotspotViewer.class);
            // An ArrayList implements Serializable, so the whole list travels as one extra
            // together with the customer name.
            intent.putExtra("hotSpotData", (Serializable) hotSpotList);
            intent.putExtra("custName",custName);
            startActivity(intent);
        }
    }

    /**
     * Asks for confirmation, then sets the inspection's message status to CANCELLED on the server.
     * 200 with updated true refreshes the list; 400 with error code
     * INVALID_INSPECTION_MESSAGE_STATUS means the message could no longer be cancelled, so the
     * list is refreshed to show its real status; any other result only shows an error toast.
     */
    public void cancelMsgSending(final VehicleInspectionSaveData visd){
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        builder.setMessage(R.string.msgCancelConfirmation);
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        progressBar.setVisibility(View.VISIBLE);
                        VisualInspectionStatusUpdateRequest updateStatus=new VisualInspectionStatusUpdateRequest();
                        updateStatus.setInspectionMessageStatus("CANCELLED");

                        vehicleInspectionService.cancelMsgSending(visd.getInspectionUUID(),updateStatus).enqueue(new Callback<UpdateVisualInspectionResponse>() {
                            @Override
                            public void onResponse(Call<UpdateVisualInspectionResponse> call, Response<UpdateVisualInspectionResponse> response) {
                                progressBar.setVisibility(View.GONE);
                                if (response.code() == HttpURLConnection.HTTP_OK) {
                                    if (response.body().getUpdated()) {
                                        Toast.makeText(PastInspectionsCalendar.this, R.string.msgSendingCancelled, Toast.LENGTH_SHORT).show();
                                        refreshInspections();
                                    }
                                    else {
                                        Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                    }
                                } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                                    try {
                                        Gson gson = new Gson();
                                        // The error body is parsed with Gson into the same
                                        // response type; a read or parse failure lands in the
                                        // catch and shows the generic error.
                                        UpdateVisualInspectionResponse updateVisualInspectionResponse = gson.fromJson(response.errorBody().string(), UpdateVisualInspectionResponse.class);
                                        if (updateVisualInspectionResponse != null && updateVisualInspectionResponse.getApiError() != null && updateVisualInspectionResponse.getApiError().getErrorCode() != null && updateVisualInspectionResponse.getApiError().getErrorCode().equals("INVALID_INSPECTION_MESSAGE_STATUS")) {
                                            refreshInspections();
                                            Toast.makeText(PastInspectionsCalendar.this, R.string.msgAlreadySent, Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }
                                }
                                else {
                                    Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                                }
                            }
                            @Override
                            public void onFailure(Call<UpdateVisualInspectionResponse> call, Throwable t) {
                                Timber.i(t);
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
        builder.setNegativeButton( getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        // The window is styled between create and show to give a white background. Outside touches
        // do not dismiss the dialog, but Back still can because it is cancelable.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Starts the report chain: short URL, then thread lookup, then template, then the message
     * screen. Rows without a customer UUID stop here with a toast. The category defaults to
     * REGULAR, and it and the inspection UUID are kept in fields for the final intent.
     */
    public void sendReport(VehicleInspectionSaveData visd) {
        if(visd.getCustomerUUID() == null || visd.getCustomerUUID().isEmpty()){
            Toast.makeText(PastInspectionsCalendar.this, R.string.noCustAssigned, Toast.LENGTH_SHORT).show();
        }
        else {

            if (visd.getInspectionCategory() != null)
                inspectioncategory = visd.getInspectionCategory();
            else
                inspectioncategory = "REGULAR";

            inspectionUUID = visd.getInspectionUUID();

            String reqUrlForReport = PastInspectionsListGenerator.generateReportReqUrl(visd.getInspectionUUID());
            progressBar.setVisibility(View.VISIBLE);
            getInspectionReportUrl(reqUrlForReport, visd.getCustomerUUID(), visd.getVehicleIdentifier());
        }
    }

    /**
     * Requests a short URL for the report through the string-returning Retrofit instance with the
     * service type VEHICLE_WALKAROUND.
     */
    private void getInspectionReportUrl(final String reqUrlForReport, final String custUUID, final Vehicle vehicleData){
        retrofitCustom.create(VehicleInspectionService.class)
                .getShortUrlForService(reqUrlForReport,"VEHICLE_WALKAROUND").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A successful, non-empty body is stored in reportShortUrl and the chain
                // continues; a missing body, an error code or a failure ends it with a toast, and
                // an empty body ends it with no further step.
                if(response.isSuccessful()) {
                    if (response == null || response.body()==null) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                        return;
                    }                    if(!response.body().isEmpty()) {
                        progressBar.setVisibility(View.GONE);
                        reportShortUrl = response.body();
                        getThreadMetaData(null, dealerID, departmentID, custUUID, vehicleData);
                    }
                }
                else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up the customer's message thread for this dealer and department. 200 with a body
     * continues to the template step; anything else ends the chain with a toast. The message ID is
     * null from the only caller here and is just carried forward.
     */
    private void getThreadMetaData(final Long correspondingMessageId, final Long dealerID, final Long departmentID, final String custUUID,final Vehicle vehicle){
        progressBar.setVisibility(View.VISIBLE);
        inbox2Service.getThreadMetaData(null,custUUID, dealerID,departmentID).enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                if(response.code()==HttpURLConnection.HTTP_OK && (response.body()!=null)) {
                    openMessageActivity(response.body(),correspondingMessageId,departmentID,dealerID, custUUID,vehicle);
                }
                else{
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.e(t);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the dealer's video_walkaround.technician template and builds reportFinalUrl from it,
     * the short URL and the vehicle.
     */
    private void openMessageActivity(final ThreadInfo threadInfo, final Long correspondingMessageId, final Long departmentID, final Long dealerID, final String custUUID, final Vehicle vehicle){
        progressBar.setVisibility(View.VISIBLE);
        List<String> templateName = new ArrayList<String>();
        templateName.add("video_walkaround.technician");

        TemplateFilters templateFilters = new TemplateFilters();
        templateFilters.setEmailTemplateTypeNameList(templateName);
        templateFilters.setDealerID(dealerID);

        inbox2Service.fetchTemplate(templateFilters).enqueue(new Callback<TemplateFetchResponse>() {
            @Override
            public void onResponse(Call<TemplateFetchResponse> call, Response<TemplateFetchResponse> response) {
                if(response.code()==HttpURLConnection.HTTP_OK) {
                    if(response.body()!=null && response.body().getTemplateList() != null && response.body().getTemplateList().size()!=0){
                        // The first template whose type name matches, ignoring case, and whose
                        // text is present wins. A non-empty list with no usable match stops the
                        // chain with the spinner hidden and no screen opened.
                        for(Template t: response.body().getTemplateList()){
                            if(t!=null && t.getTemplateTypeName()!=null && t.getTemplateTypeName().equalsIgnoreCase("video_walkaround.technician") && t.getTemplate()!=null){
                                reportFinalUrl = PastInspectionsListGenerator.generateTechTemplate(reportShortUrl,t.getTemplate(),vehicle);
                                showMessageActivity(threadInfo,correspondingMessageId,departmentID,dealerID,custUUID);
                                return;
                            }
                        }
                        progressBar.setVisibility(View.GONE);
                    }
                    else {
                        // With no templates returned, the message falls back to a resource text, a
                        // newline and the short URL; for example text T and URL U give "T\nU".
                        reportFinalUrl = getResources().getString(R.string.techTemplate)+"\n"+ reportShortUrl;
                        showMessageActivity(threadInfo,correspondingMessageId,departmentID,dealerID,custUUID);
                    }
                }
                else{
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<TemplateFetchResponse> call, Throwable t) {
                Timber.e(t);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(PastInspectionsCalendar.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Assembles ThreadViewData from the thread info when present and starts the message screen
     * with the report text, customer, inspection UUID and category as extras.
     */
    private void showMessageActivity(ThreadInfo threadInfo,Long correspondingMessageId, Long departmentID, Long dealerID, String custUUID){
        ThreadViewData threadViewData = new ThreadViewData();
        threadViewData.setCustomerID(null);
        threadViewData.setDealerDepartmentID(departmentID);
        threadViewData.setDealerID(dealerID);
        if(threadInfo!=null){
            threadViewData.setThreadID(threadInfo.getThreadId());
            threadViewData.setCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
            threadViewData.setAssigneeName(threadInfo.getThreadAssignee());
            threadViewData.setOrderNumber(threadInfo.getLatestRoNumber());
            threadViewData.setOrderStatus(threadInfo.getLatestRoStatus());
            threadViewData.setCustomerName(threadInfo.getCustomerName());
        }

        List<DealerSetupOption> dealerSetupOptionList=null;
        // If reading the dealer setup options throws, the list stays null and that null is what
        // the option check below receives.
        try{
            dealerSetupOptionList=((MyApplication) getApplication()).getSession().getDealerUser().getDealer().getDealerSetupOptions();
        }catch (Exception ex){
            Timber.e("Exception in Getting Universal Messaging Enabled DSO Value",ex);
        }
        Intent intent = null;
        // This dealer setup option selects the V2 message screen; otherwise the original screen
        // opens.
        if(Utils.checkDealerSetupOption(dealerSetupOptionList,"communications.android.message.fetch.api.migration.rollout")){
            intent = new Intent(this, MessageViewActivityV2.class);
        }else{
            intent = new Intent(this, MessageViewActivity.class);
        }

        intent.putExtra("threadViewData", threadViewData);
        // The extra keeps the name reportShortUrl but carries reportFinalUrl, the full message
        // text built from the template.
        intent.putExtra("reportShortUrl", reportFinalUrl);
        intent.putExtra("custUUID", custUUID);
        intent.putExtra("inspectionUUID", inspectionUUID);
        intent.putExtra("inspectionCategory", inspectioncategory);
        startActivity(intent);
        // The spinner is hidden only after the intent is started, which ends the chain begun in
        // sendReport.
        progressBar.setVisibility(View.GONE);
    }
}
