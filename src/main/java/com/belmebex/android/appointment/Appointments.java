/*
 * Shows the appointments of one selected day for the current dealer, both as a list and in a
 * week-view calendar, switched by two tabs. onCreateView injects the services, picks the dealer
 * associate and calls setDate, which updates the date header and fetches through
 * getAppointmentList; the previous/next buttons, swipe-to-refresh and later resumes fetch again.
 * Each fetch cancels any call still running, clears apptList and redraws the calendar. The
 * callback then stores the returned list in apptList, which the month listener reads to build
 * calendar events, and hands the same data to the list adapter. Tapping a list row or a calendar
 * event opens AppointmentDetails with that appointment.
 */
package com.belmebex.android.appointment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.alamkanak.weekview.MonthLoader;
import com.belmebex.android.alamkanak.weekview.WeekView;
import com.belmebex.android.alamkanak.weekview.WeekViewEvent;
import com.belmebex.android.customView.AppointmentLedgerAdapter;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.SARForApptLedger;
import com.belmebex.android.model.multiDealerModels.GetSARResponse;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.AppointmentInterface;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class Appointments extends Fragment implements TabLayout.OnTabSelectedListener{
    /**
     * Used by getAppointmentList to fetch the day's appointments.
     */
    @Inject
    AppointmentInterface appointmentInterface;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    private TabLayout tabLayout;
    private TextView monthName, dateValue, dayValue,responseStatusMsg;
    private ImageButton previousDateBtn,nextDatebtn;
    private RelativeLayout listScreen,calendarScreen,progressBar;
    /**
     * The selected day. The arrow buttons change this same object in place, so setDate and every
     * fetch read its latest value.
     */
    private Date currentDate = new Date();
    /**
     * Index 0 is blank because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so value
     * 1 maps to "SUN".
     */
    private String[] weekday = {"","SUN","MON","TUE","WED","THU","FRI","SAT"};
    /**
     * Indexed by the zero-based Calendar.MONTH: 0 gives "JAN." and 11 gives "DEC.".
     */
    private String[] month = {"JAN.","FEB.","MAR.","APR.","MAY.","JUN.","JUL.","AUG.","SEP.","OCT.","NOV.","DEC."};
    private ListView apptListView;
    private AppointmentLedgerAdapter appointmentLedgerAdapter;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    /**
     * Sentinel returned by calculateTimeDifference when the appointment lasts at least 30 minutes.
     * It lies outside every hour (0–23) and minute (0–59) value, so it cannot clash with a real
     * result.
     */
    private static final int NO_CHANGE = 657;
    private WeekView mWeekView;
    /**
     * Holds the last successful day's appointments. The month listener builds calendar events from
     * it, so it is emptied before each fetch to keep the previous day's events off the calendar.
     */
    private List<SARForApptLedger> apptList;
    private SwipeRefreshLayout swipeToRefresh;
    /**
     * Lets onResume skip the first resume, because onCreateView has already requested that data
     * through setDate.
     */
    private boolean firstRun = true;
    private int add=0;
    /**
     * Latest fetch, kept so that a newer request or the view's destruction can cancel it.
     */
    private Call<GetSARResponse> getApptListcall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((NavBarActivity)getActivity()).getSupportActionBar().setTitle(getArguments().getString("title"));
        // Injection precedes prepareSession and any fetch, both of which need the injected
        // services.
        MyApplication.get(getActivity()).getAppComponent().inject(this);

        View view = inflater.inflate(R.layout.fragment_appointments,container,false );
        assignViews(view);
        prepareSession();
        // The stored day goes through DateUtils.setToZeroTime once; after that the arrow buttons
        // move it only by whole calendar days.
        currentDate = DateUtils.setToZeroTime(currentDate);
        // Shows today in the header and, through setDate, starts the first fetch for currentDate.
        setDate(new Date());
        setClickListeners();
        hideSoftKeyboard();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches when the fragment comes back into view, for example after returning from
        // AppointmentDetails, so the list matches the server again.
        if(!firstRun) {
            getAppointmentList();
        }
        firstRun = false;
    }

    @Override
    public void onDestroyView() {
        // Cancelling keeps the callback from touching views that are being torn down; Retrofit
        // reports the cancelled call through onFailure.
        if(getApptListcall!=null) {
            getApptListcall.cancel();
        }
        super.onDestroyView();
    }

    private void prepareSession() {
        if(PickupDeliveryV3Utils.isMultiDealerActive()) {
            // Prefers the associate that matches the application's current dealer id.
            dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerID(MyApplication.getInstance().getDealerID().toString());
            if(dealerAssociateLiteMobileDb == null) {
                // Fall back to the preferred dealer associate
                dealerAssociateLiteMobileDb = LoginUtils.getPreferredDealerAssociate();
            }
        }
        else {
            // When multi-dealer mode is off, the fragment leaves through the activity's back
            // handling. dealerAssociateLiteMobileDb then stays null, so getAppointmentList returns
            // without a request.
            getActivity().onBackPressed();
        }
    }

    private void assignViews(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.apptTabLayout);
        monthName = (TextView) view.findViewById(R.id.month_name);
        dateValue = (TextView) view.findViewById(R.id.date_value);
        dayValue = (TextView) view.findViewById(R.id.day_value);
        previousDateBtn = (ImageButton)view.findViewById(R.id.previous_date_btn);
        nextDatebtn = (ImageButton)view.findViewById(R.id.next_date_btn);
        listScreen = (RelativeLayout) view.findViewById(R.id.listScreen);
        calendarScreen = (RelativeLayout) view.findViewById(R.id.calendarScreen);
        progressBar = (RelativeLayout) view.findViewById(R.id.progressBar);
        swipeToRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        apptListView = (ListView) view.findViewById(R.id.apptListView);
        responseStatusMsg = (TextView) view.findViewById(R.id.responseStatusMsg);
        mWeekView = (WeekView) view.findViewById(R.id.weekView);
        // Registering the month listener lets the week view ask for events whenever it loads a
        // month.
        mWeekView.setMonthChangeListener(mMonthChangeListener);
    }

    /**
     * Builds the week-view events from apptList for the requested year and month. The date comes
     * from the appointment's start, hour and minute from its time strings; appointments of other
     * months are left out.
     */
    MonthLoader.MonthChangeListener mMonthChangeListener = new MonthLoader.MonthChangeListener() {
        @Override
        public List<WeekViewEvent> onMonthChange(int newYear, int newMonth) {
            // Populate the week view with some events.
            List<WeekViewEvent> events = new ArrayList<WeekViewEvent>();

            // A missing or empty list yields no events; this is also the state while a fetch is
            // running.
            if(apptList == null || apptList.size() == 0) {
                return events;
            }

            // Ids start at 1 and count only the events kept for the requested month.
            int eventId =1;
            for(SARForApptLedger sarForApptLedger : apptList){

                Calendar startTime = Calendar.getInstance();
                startTime.setTime(DateUtils.getLocalDateFromISODate(sarForApptLedger.getApptDateStartTime()));
                // newMonth is 1-based while Calendar.MONTH is 0-based. An appointment starting on
                // 5 March has MONTH 2, so it matches only newMonth 3 of the same year.
                if (startTime.get(Calendar.MONTH) != newMonth-1 || startTime.get(Calendar.YEAR) != newYear) {
                    continue;
                }
                // Only the date part of the ISO start is kept. Hour and minute come from the time
                // strings, and the end keeps the start's day.
                startTime.set(Calendar.HOUR_OF_DAY, getHourofAppt(sarForApptLedger,true));
                startTime.set(Calendar.MINUTE, getMinuteofAppt(sarForApptLedger,true));
                Calendar endTime = (Calendar) startTime.clone();
                endTime.set(Calendar.HOUR_OF_DAY, getHourofAppt(sarForApptLedger,false));
                endTime.set(Calendar.MINUTE, getMinuteofAppt(sarForApptLedger,false));

                String eventName = Utils.getVehicleName(sarForApptLedger.getVehicleIdentifier());
                String eventSubject = getAdvisorName(sarForApptLedger);
                String eventCustomers = Utils.getCustomerName(sarForApptLedger.getCustomerIdentifier());
                WeekViewEvent event = new WeekViewEvent(eventId, eventName, startTime, endTime,eventSubject,eventCustomers,sarForApptLedger);

                events.add(event);
                eventId++;
            }
            return events;
        }
    };

    /**
     * Builds a label from the requested advisor's first name and last initial, e.g. "Alex" and
     * "Brown" give "Alex B.". A missing first name gives " B.", a missing last name gives just
     * "Alex", and both missing give "".
     */
    private String getAdvisorName(SARForApptLedger sarForApptLedger) {

        String requestedSAFirstName = sarForApptLedger.getRequestedSAFirstName() != null && !sarForApptLedger.getRequestedSAFirstName().isEmpty() ? sarForApptLedger.getRequestedSAFirstName() : "";
        String requestedSALastName = sarForApptLedger.getRequestedSALastName() != null && !sarForApptLedger.getRequestedSALastName().isEmpty() ? " "+sarForApptLedger.getRequestedSALastName().substring(0,1)+"." : "";
        return requestedSAFirstName + requestedSALastName;

    }

    /**
     * Reads the hour from the first two characters of an HH:mm-style string, dropping one leading
     * zero before parsing: "09" gives 9 and "00" gives 0. For the end hour, an appointment shorter
     * than 30 minutes uses the hour of start plus 30 minutes instead of the string.
     */
    private int getHourofAppt(SARForApptLedger sarForApptLedger, boolean isStart) {
        if(isStart) {
            String hour = sarForApptLedger.getStartTimeStr().substring(0, 2);

            if (hour.equalsIgnoreCase("0")) {
                return 0;
            } else {
                return Integer.parseInt(hour.startsWith("0") ? hour.substring(1) : hour);
            }

        }
        else{

            String hour;

            // calculateTimeDifference runs twice here, once for the NO_CHANGE test and once for
            // the value. Both calls read the same appointment, so they agree.
            if(calculateTimeDifference(sarForApptLedger,true) != NO_CHANGE){

                // The value is already an int, so the string round trip returns it unchanged: 14
                // becomes "14" and then 14 again.
                hour = String.valueOf(calculateTimeDifference(sarForApptLedger,true));

                if (hour.equalsIgnoreCase("0")) {
                    return 0;
                } else {
                    return Integer.parseInt(hour.startsWith("0") ? hour.substring(1) : hour);
                }

            }

            else {
                hour = sarForApptLedger.getEndTimeStr().substring(0, 2);

                if (hour.equalsIgnoreCase("0")) {
                    return 0;
                } else {
                    return Integer.parseInt(hour.startsWith("0") ? hour.substring(1) : hour);
                }

            }



        }
    }

    /**
     * Same scheme as getHourofAppt, using the characters at positions 3–4: "10:05" gives 5 and
     * "10:30" gives 30.
     */
    private int getMinuteofAppt(SARForApptLedger sarForApptLedger, boolean isStart) {
        if(isStart) {
            String minute = sarForApptLedger.getStartTimeStr().substring(3, 5);
            if (minute.equalsIgnoreCase("0")) {
                return 0;
            } else {
                return Integer.parseInt(minute.startsWith("0") ? minute.substring(1) : minute);
            }
        }

        else{

            String minute;

            // Uses the same under-30-minute test as the hour, so the end hour and end minute
            // always come from the same source.
            if(calculateTimeDifference(sarForApptLedger,false) != NO_CHANGE){

                minute = String.valueOf(calculateTimeDifference(sarForApptLedger,false));

                if (minute.equalsIgnoreCase("0")) {
                    return 0;
                } else {
                    return Integer.parseInt(minute.startsWith("0") ? minute.substring(1) : minute);
                }

            }

            else {

                minute = sarForApptLedger.getEndTimeStr().substring(3, 5);


                if (minute.equalsIgnoreCase("0")) {
                    return 0;
                } else {
                    return Integer.parseInt(minute.startsWith("0") ? minute.substring(1) : minute);
                }

            }


        }
    }

    /**
     * Compares the ISO start and end. When the appointment is shorter than 30 minutes, it returns
     * the hour or minute of start plus 30 minutes in local time; otherwise it returns NO_CHANGE.
     * Example: start 10:50 and end 11:00 is 10 minutes, so the end becomes 11:20, giving hour 11
     * and minute 20. As a result, short appointments take at least 30 minutes on the calendar.
     */
    private int calculateTimeDifference(SARForApptLedger sarForApptLedger, boolean hour) {

        Date startTime = DateUtils.getLocalDateFromISODate(sarForApptLedger.getApptDateStartTime());
        Date endTime = DateUtils.getLocalDateFromISODate(sarForApptLedger.getApptDateEndTime());

        long diff = endTime.getTime() - startTime.getTime();
        // toMinutes truncates, so 29 minutes 59 seconds counts as 29 and is extended. A negative
        // span, with the end before the start, is extended too.
        long mins = TimeUnit.MILLISECONDS.toMinutes(diff);
        if(mins < 30) {
            Date newEndTime = new Date(startTime.getTime() + 30*60*1000);
            Calendar newEndCal = Calendar.getInstance();
            newEndCal.setTime(newEndTime);
            if (hour) {
                return newEndCal.get(Calendar.HOUR_OF_DAY);
            } else {
                return newEndCal.get(Calendar.MINUTE);
            }
        } else{
            return NO_CHANGE;
        }

    }

    private void setClickListeners() {
        // The fragment itself receives tab changes through onTabSelected.
        tabLayout.addOnTabSelectedListener(this);
        previousDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap moves exactly one calendar day, also across daylight-saving changes,
                // and then refetches.
                Calendar c = Calendar.getInstance();
                c.setTime(currentDate);
                c.add(Calendar.DATE, -1);
                currentDate.setTime(c.getTimeInMillis());
                setDate(currentDate);
            }
        });

        nextDatebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the previous-day button: one calendar day forward, then a refetch
                // through setDate.
                Calendar c = Calendar.getInstance();
                c.setTime(currentDate);
                c.add(Calendar.DATE, 1);
                currentDate.setTime(c.getTimeInMillis());
                setDate(currentDate);
            }
        });

        // A pull starts the same fetch as the arrow buttons.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshAppointments();
            }
        });

        apptListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Each row is the SARForApptLedger from the adapter, passed whole as the
                // serializable extra that AppointmentDetails receives.
                final SARForApptLedger sarForApptLedger = (SARForApptLedger) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), AppointmentDetails.class);
                intent.putExtra("sarForApptLedger",sarForApptLedger);
                startActivity(intent);

            }
        });

        mWeekView.setOnEventClickListener(new WeekView.EventClickListener() {
            @Override
            public void onEventClick(WeekViewEvent event, RectF eventRect) {
                // Each calendar event carries its appointment, attached in onMonthChange, so no
                // lookup in apptList is needed.
                final SARForApptLedger sarForApptLedger = event.getSarForApptLedger();
                Intent intent = new Intent(getActivity(), AppointmentDetails.class);
                intent.putExtra("sarForApptLedger", sarForApptLedger);
                startActivity(intent);
            }
        });


    }

    private void hideSoftKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Position 0 shows the list and position 1 the calendar; any other position leaves the screens
     * as they are. Both screens show data from the same fetch, so switching tabs needs no request.
     */
    public void onTabSelected(TabLayout.Tab tab) {
        if(tab.getPosition() == 0) {
            calendarScreen.setVisibility(View.GONE);
            listScreen.setVisibility(View.VISIBLE);
        } else if(tab.getPosition() == 1 ) {
            listScreen.setVisibility(View.GONE);
            calendarScreen.setVisibility(View.VISIBLE);
        }
    }

    public void onTabUnselected(TabLayout.Tab tab) {

    }

    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The header uses the date passed in, but the fetch always reads currentDate. The arrow
     * buttons pass currentDate itself, and the first call passes a new Date for today, the same
     * day as currentDate.
     */
    private void setDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        monthName.setText(month[c.get(Calendar.MONTH)]);
        dateValue.setText(String.valueOf(c.get(Calendar.DATE)));
        dayValue.setText(weekday[c.get(Calendar.DAY_OF_WEEK)]);
        getAppointmentList();
    }


    /**
     * Stops the swipe indicator at once; the progress overlay shown by getAppointmentList takes
     * over while loading.
     */
    public void refreshAppointments() {
        if(swipeToRefresh.isRefreshing()) {
            swipeToRefresh.setRefreshing(false);
        }
        getAppointmentList();
    }

    /**
     * Moves the week view to the selected day and makes it ask the month listener for events
     * again, so it reflects apptList as it is at that moment.
     */
    private void refreshCalendar() {
        Calendar c = Calendar.getInstance();
        c.setTime(currentDate);
        mWeekView.goToDate(c);
        mWeekView.notifyDatasetChanged();
    }

    /**
     * Does nothing without a dealer associate. Otherwise it empties apptList and redraws the
     * calendar, so the calendar is blank while loading. It cancels any earlier call so that a late
     * reply cannot overwrite this day, hides the list and the message behind the progress overlay,
     * and requests currentDate's appointments for the dealer's id.
     */
    private void getAppointmentList() {
        if(dealerAssociateLiteMobileDb == null) {
            return;
        }
        if(apptList == null) {
            apptList = new ArrayList<SARForApptLedger>();
        }
        else{
            apptList.clear();
        }

        if(getApptListcall!=null)
        {
            getApptListcall.cancel();
        }
        refreshCalendar();
        apptListView.setVisibility(View.GONE);
        responseStatusMsg.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        getApptListcall =appointmentInterface.fetchAppointments(DateUtils.getISODate(currentDate), Long.parseLong(dealerAssociateLiteMobileDb.dealer.getTarget().mId));
        getApptListcall.enqueue(new Callback<GetSARResponse>() {
            @Override
            public void onResponse(Call<GetSARResponse> call, Response<GetSARResponse> response) {
                if(apptList == null) {
                    apptList = new ArrayList<SARForApptLedger>();
                }
                else{
                    apptList.clear();
                }
                // On 200, the body's list replaces apptList and feeds both the list, through
                // renderAppointmentList, and the calendar, through refreshCalendar.
                if(response.code() == 200) {
                    apptList = response.body().getSarList();
                    responseStatusMsg.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    renderAppointmentList(response.body());
                    refreshCalendar();
                }

                else if(response.code() == 204) {
                    // A 204 carries no body, so the "no appointments" message is shown. apptList
                    // stays empty, and the calendar keeps the blank state drawn before the
                    // request.
                    apptListView.setVisibility(View.GONE);
                    responseStatusMsg.setText(getResources().getString(R.string.appt_noAppts));
                    progressBar.setVisibility(View.GONE);
                    responseStatusMsg.setVisibility(View.VISIBLE);
                }
                else{
                    // Any other status shows the generic error message.
                    apptListView.setVisibility(View.GONE);
                    responseStatusMsg.setText(getResources().getString(R.string.somethingWrongMsg));
                    progressBar.setVisibility(View.GONE);
                    responseStatusMsg.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<GetSARResponse> call, Throwable t) {
                Timber.i(t);
                if(apptList == null) {
                    apptList = new ArrayList<SARForApptLedger>();
                }
                else{
                    apptList.clear();
                }
                apptListView.setVisibility(View.GONE);
                responseStatusMsg.setVisibility(View.GONE);
                // A cancelled call was stopped either by a newer getAppointmentList, whose request
                // is now running, or by onDestroyView. In that case the overlay stays visible
                // instead of an error appearing.
                if(call.isCanceled()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                else{
                    // Other failures show a connectivity message when the network is unavailable
                    // and the generic error otherwise.
                    if(!Utils.isNetworkAvailable(getActivity())){
                        responseStatusMsg.setText(getResources().getString(R.string.pdo_networkUnavailable));
                        responseStatusMsg.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    } else {
                        responseStatusMsg.setText(getResources().getString(R.string.somethingWrongMsg));
                        responseStatusMsg.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * A null body is treated as a day with no appointments.
     */
    private void renderAppointmentList(GetSARResponse getSARResponse) {
        if(getSARResponse != null) {
            setupApptsList(getSARResponse.getSarList());
        } else {
            setupApptsList(new ArrayList<SARForApptLedger>());
        }
    }

    private void setupApptsList(List<SARForApptLedger> sarForApptLedgerList) {
        // A null or empty list shows the "no appointments" message instead of the list.
        if(sarForApptLedgerList == null || sarForApptLedgerList.size() == 0) {
            apptListView.setVisibility(View.GONE);
            responseStatusMsg.setText(getResources().getString(R.string.appt_noAppts));
            progressBar.setVisibility(View.GONE);
            responseStatusMsg.setVisibility(View.VISIBLE);
            return;
        }
        // Sorts the list in place, using the natural ordering of SARForApptLedger, before display.
        Collections.sort(sarForApptLedgerList);
        // The adapter is created on the first fill and reused with the new list afterwards. Either
        // way the list fades in from transparent over 300 ms.
        appointmentLedgerAdapter = (AppointmentLedgerAdapter) apptListView.getAdapter();
        if(appointmentLedgerAdapter == null) {
            appointmentLedgerAdapter = new AppointmentLedgerAdapter(getActivity(),this);
            appointmentLedgerAdapter.setAppointmentList(sarForApptLedgerList);
            apptListView.setAdapter(appointmentLedgerAdapter);
            responseStatusMsg.setVisibility(View.GONE);
            apptListView.setAlpha(0f);
            apptListView.setVisibility(View.VISIBLE);
            apptListView.animate().alpha(1f).setDuration(300L);
        }
        else {
            appointmentLedgerAdapter.setAppointmentList(sarForApptLedgerList);
            appointmentLedgerAdapter.notifyDataSetChanged();
            responseStatusMsg.setVisibility(View.GONE);
            apptListView.setAlpha(0f);
            apptListView.setVisibility(View.VISIBLE);
            apptListView.animate().alpha(1f).setDuration(300L);
        }


    }
}
