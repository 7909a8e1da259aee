/*
 * Lists one day's trips for the associate's dealerships, filtered by drawer switches, and lets the
 * user start, assign or cancel a trip. Creation starts background syncs, restores saved switch
 * flags and rebuilds the drawer. Every date change, resume or refresh cancels the running request
 * and posts a one-day filter request; its result is cached reversed in pdoEventsListCopy and
 * filtered by getAllTrips or getMyTrips before reaching the adapter. Starting a trip re-fetches
 * it, stores leg states in fields, secures location permission and settings, may load the
 * customer, and ends in moveToNavigation.
 */
package com.belmebex.android.pickupDropoff.v3;

import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.interfaces.OnCheckedChangeListener;
import com.mikepenz.materialdrawer.model.AbstractSwitchableDrawerItem;
import com.mikepenz.materialdrawer.model.SwitchDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.customView.multiDealerAdapters.PickUpListAdapterV3;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.model.CustomerDetailsFetchResponse;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.multiDealerModels.RequestV2;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.DeleteMulitplePickupDeliveryTripRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.DeletePickupDeliveryTripRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.DeleteTripResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripsByFilterRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.SavePickupDeliveryTripResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.UpdatePickupDeliveryTripEventRequest;
import com.belmebex.android.offlineProcessors.OfflineSignatureSyncer;
import com.belmebex.android.offlineProcessors.PdoOfflineSignatureSyncer;
import com.belmebex.android.pickupDropoff.PdoOfflineDataSyncer;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.ResponseConverter;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor;
import com.belmebex.android.vehicle.walkaround.WifiOnlyUploads;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The fragment is also the GoogleApiClient connection callback, so onConnected can continue the
 * start-trip flow once the location client built in getLocationPermission connects.
 */
public class PdoTripsV3 extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener{
	private View view;
	private ImageButton nextDatebtn;
	private ImageButton previousDateBtn;
	private ImageButton openCalendarBtn;
	private TextView monthName;
	private TextView dateValue;
	private TextView dayValue;
	/**
	 * Start of the selected day once onActivityCreated zeroes its time; the previous and next
	 * buttons change this same object in place, and getPickupDropOffTripsrequestData reads it as
	 * the window start.
	 */
	private Date currentDate = new Date();
	private CalendarView calendarView;
	private ListView tripsListView;
	private PickUpListAdapterV3 pickUpListAdapter;
	private TextView responseStatusMsg;
	private RelativeLayout progressBar;
	private RelativeLayout calendar_controller;
	private GetTripsByFilterRequest pickUpDropOffTripsRequestData;
	/**
	 * Latest trip-list call, kept so the next getPickupDropoffTripList can cancel it before
	 * sending another.
	 */
	private Call<PickupDeliveryTripsResponse> getEventListcall;
	private SwipeRefreshLayout swipeToRefresh;
	/**
	 * Holds a reversed copy of the last successful response, which refreshPdoFilter re-filters
	 * without a network call.
	 */
	private List<PickupDeliveryTripEvent> pdoEventsListCopy;	//stores all the pickup drop events
	private List<PickupDeliveryTripEvent> pdoMyTripsList;		//stores all the mytrips i.e. trips assigned to logged in user
	/**
	 * End of the query window, rewritten on each request to one calendar day after currentDate.
	 */
	private Date endDate = new Date();
	private PendingResult<LocationSettingsResult> result;
	private LocationRequest mLocationRequest;
	/**
	 * Request code given to startResolutionForResult when the location settings need the user's
	 * consent; the result goes to the hosting activity.
	 */
	private final static int REQUEST_LOCATION = 199;
	@Inject
	VehiclePickUpDropOffService vehiclePickUpDropOffService;
	@Inject
	MultiDealerCustomServices multiDealerCustomServices;
	@Inject
	CustomerInterface customerInterface;
	private GoogleApiClient mGoogleApiClient;
	/**
	 * Trip whose start is under way; startBtnClicked sets it and onConnected, fetchCustomer and
	 * moveToNavigation read it, so those rely on startBtnClicked having run first.
	 */
	private PickupDeliveryTripEvent pickUpDropOffEvent;
	/**
	 * Customer loaded by fetchCustomer for the trip being started; startBtnClicked clears it, and
	 * it is attached to the map intent only when not null.
	 */
	private MatchingCustomer matchingCustomer;
	
	/**
	 * Reused result list of getMyTrips: cleared and refilled on every call, so the adapter keeps
	 * receiving the same list object.
	 */
	List<PickupDeliveryTripEvent> myTripsList;
	/**
	 * Filter flags restored by getTripSwitchState and written back by saveTripSwitchState;
	 * setupEventsList checks allTripsEnabled before myTripsEnabled, and with both false nothing is
	 * listed.
	 */
	private boolean myTripsEnabled = false;
	private boolean allTripsEnabled = false;
	private boolean completedTripsEnabled = false;
	private boolean unAssignedTripsEnabled = false;
	private boolean scheduledTripsEnabled = false;
	/**
	 * Set by saveTripSwitchState so refreshPdoFilter knows the cached list must be re-filtered;
	 * cleared once it has been.
	 */
	private boolean switchChanged = false;
	private boolean cancelledTripsEnabled = false;
	/**
	 * Drawer switch items; every On/Off method replaces the object, so setDrawerClickListners must
	 * run again after each replacement to put listeners on the new one.
	 */
	private AbstractSwitchableDrawerItem myTripsSwitch;
	private AbstractSwitchableDrawerItem completedTrips;
	private AbstractSwitchableDrawerItem scheduledTrips;
	private AbstractSwitchableDrawerItem unAssignedTrips;
	private AbstractSwitchableDrawerItem cancelledTripsSwitch;
	private Drawer pdoDrawer;
	/**
	 * Request code for the fine-location permission prompt in getLocationPermission.
	 */
	private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 10;
	/**
	 * Action row of the most recently tapped or long-pressed list item; only that one row is
	 * tracked, and onPause hides it.
	 */
	private LinearLayout swipeActions;
	/**
	 * Six flags in the fixed order myTrips, allTrips, completed, scheduled, unassigned, cancelled,
	 * shared by the load and save methods.
	 */
	private Boolean[] pdoSwitch;
	/**
	 * Index 0 is blank because Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; a
	 * Tuesday gives 3 and shows "TUE".
	 */
	String[] weekday = {"", "SUN","MON","TUE","WED","THU","FRI","SAT"};
	/**
	 * Indexed by Calendar.MONTH, which runs from 0 to 11, so January is index 0.
	 */
	String[] month = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};
	/**
	 * Driver filter sent with each trip request; nothing in this class adds to it, so the request
	 * carries an empty list.
	 */
	private List<String> uuids = new ArrayList<String>();
	/**
	 * Status list cleared and refilled with nine values in getPickupDropOffTripsrequestData before
	 * each request.
	 */
	private List<String> events = new ArrayList<String>();
	/**
	 * Leg states recorded by startBtnClicked and read by moveToNavigation. They are not reset
	 * between starts, so a branch that sets only the outbound state leaves the inbound value from
	 * an earlier start.
	 */
	private String OutBoundLegStatus = "";
	private String InBoundLegStatus = "";
	/**
	 * Sub-trip id stored only when the outbound leg is ASSIGNED, which is also the only branch of
	 * moveToNavigation that sends it.
	 */
	private String subTripUUID = "";
	private Boolean mLocationPermissionGranted = false;
	private Boolean allTripsPrefEnabled = false;

	
	/**
	 * Inflates the layout into the view field that onActivityCreated searches, hides the soft
	 * keyboard if some view holds focus, and starts background syncs. Any exception from the syncs
	 * is logged so the screen still appears.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((NavBarActivity)getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.pdo_tripLabel));

		view = inflater.inflate(R.layout.fragment_pdo_trips_v3, container, false);
		// Lets this fragment contribute items to the action bar menu.
		setHasOptionsMenu(true);
		View currentFocus = getActivity().getCurrentFocus();
		if (currentFocus != null) {  
			InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
		}
		// A failing background sync must not stop the view from being returned.
		try {
			managePendingInspectionsAndLinking();
		} catch (Exception e) {
			Timber.i(e);
		}
		return view;
	}
	
	/**
	 * Order matters here: injection supplies the services used later, the saved flags are read
	 * before preparePdoDrawer shapes the drawer from them, listeners are attached after the drawer
	 * items are rebuilt, and views are found before the date and listeners touch them.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection happens here, so the @Inject services are null before this point; onResume,
		// which runs afterwards, is the first to use them.
		MyApplication.get(getActivity()).getAppComponent().inject(this);
		pdoDrawer = ((NavBarActivity)getActivity()).getPdo_Drawer();
		getTripSwitchState();
		
		preparePdoDrawer();
		setDrawerClickListners();
		
		calendar_controller = (RelativeLayout)view.findViewById(R.id.calendar_controller);
		responseStatusMsg = (TextView)view.findViewById(R.id.responseStatusMsg);
		swipeToRefresh = (SwipeRefreshLayout)view.findViewById(R.id.swipeToRefresh);
		tripsListView = (ListView)view.findViewById(R.id.tripsListView);
		previousDateBtn = (ImageButton)view.findViewById(R.id.previous_date_btn);
		nextDatebtn = (ImageButton)view.findViewById(R.id.next_date_btn);
		openCalendarBtn = (ImageButton)view.findViewById(R.id.open_calendar_btn);

		monthName = (TextView)view.findViewById(R.id.month_name);
		dateValue = (TextView)view.findViewById(R.id.date_value);
		dayValue = (TextView)view.findViewById(R.id.day_value);
		calendarView = (CalendarView)view.findViewById(R.id.calendar);
		progressBar = (RelativeLayout)view.findViewById(R.id.progressBar);
		
		// The time of day goes to zero so each request window starts at midnight of the chosen
		// day.
		currentDate = DateUtils.setToZeroTime(currentDate);
		// Shows today on the header and calendar; the trip fetch itself runs from onResume.
		setDate(new Date());
		setDateChangeListners();
		setItemClickListner();
		setSwipeRefreshListner();
		updateOfflineSignatures();
	}
	
	/**
	 * Pushes signatures captured while offline; any failure is only logged.
	 */
	private void updateOfflineSignatures() {
		try{
			PdoOfflineSignatureSyncer pdoOfflineSignatureSyncer = new PdoOfflineSignatureSyncer();
			pdoOfflineSignatureSyncer.syncOfflineSignature();
		} catch (Exception ex) {
			Timber.i(ex);
		}
	}
	
	/**
	 * Each return to the screen empties both cached lists and reloads trips for currentDate, so
	 * changes made on other screens show up; the fetch is started before super.onResume.
	 */
	@Override
	public void onResume() {
		if(pdoEventsListCopy == null){
			pdoEventsListCopy = new ArrayList<PickupDeliveryTripEvent>();	
		}
		else{
			pdoEventsListCopy.clear();
		}
		
		if(pdoMyTripsList == null){
			pdoMyTripsList = new ArrayList<PickupDeliveryTripEvent>();	
		}
		else{
			pdoMyTripsList.clear();
		}
		getPickupDropoffTripList();
		super.onResume();
	}
	
	/**
	 * Hides the open action row so the list comes back with every row closed.
	 */
	@Override
	public void onPause(){
		if(swipeActions != null){
			swipeActions.setVisibility(View.GONE);
		}
		super.onPause();
	}
	
	/**
	 * Disconnects the location client created by getLocationPermission, if one was built.
	 */
	@Override
	public void onDestroy(){
		if(mGoogleApiClient != null){
			mGoogleApiClient.disconnect();
		}
		super.onDestroy();
	}
	
	/**
	 * Pull-to-refresh reloads the same date; refreshTrips also stops the spinner.
	 */
	public void setSwipeRefreshListner(){
		//setting pull to refresh listener
		swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshTrips();	//fetch downloaded events for respective dates
			}
		});
	}
	
	/**
	 * A tap opens the trip details screen unless the row's action strip is showing, in which case
	 * the tap only closes it. A long press reveals the strip for trips that are still active. Both
	 * paths refuse a trip that still has offline actions waiting to sync.
	 */
	public void setItemClickListner(){	
		//opens the calendar view from calendar text view
		calendar_controller.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				controllCalendar();
			}
		});
		//listener for list view items click
		tripsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long arg) {
				// The row's strip is kept in the field so onPause can hide it later.
				swipeActions = (LinearLayout)view.findViewById(R.id.pdo_swipeActions);
				if(swipeActions.getVisibility() == View.VISIBLE){
					swipeActions.setVisibility(View.GONE);
				}else{
					PickupDeliveryTripEvent selectedPdoEvent = (PickupDeliveryTripEvent) adapter.getItemAtPosition(position);
					// A trip with queued offline actions is not opened; a toast is shown instead.
					if(offlineSyncOngoing(selectedPdoEvent.getEventUUID())) {
						Toast.makeText(getActivity(), R.string.offlineSyncOngoing, Toast.LENGTH_SHORT).show();
					} else {
						Intent pdoDetailsIntent = new Intent(getActivity(), PdoTripDetailsV3.class);
						// The whole event goes as an extra, so the details screen starts from this
						// list's copy of the trip.
						pdoDetailsIntent.putExtra("eventDetails",(PickupDeliveryTripEvent) adapter.getItemAtPosition(position));
						startActivity(pdoDetailsIntent);	
					}
				}
				
			}
		});
		
		//longClick listener to show swipe actions
		tripsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			
			@Override
			public boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
				PickupDeliveryTripEvent selectedPdoEvent = (PickupDeliveryTripEvent) adapter.getItemAtPosition(position);
				if(offlineSyncOngoing(selectedPdoEvent.getEventUUID())) {
					Toast.makeText(getActivity(), R.string.offlineSyncOngoing, Toast.LENGTH_SHORT).show();
				} else if(selectedPdoEvent.getTripStatus() == null || (selectedPdoEvent.getTripStatus().isEmpty() || selectedPdoEvent.getTripStatus().equalsIgnoreCase("COMPLETED")) || selectedPdoEvent.getTripStatus().equalsIgnoreCase("CANCELLED")) {
					return true;
				} else {
					swipeActions = (LinearLayout) view.findViewById(R.id.pdo_swipeActions);
					swipeActions.setVisibility(View.VISIBLE);
				}
				// Returning true in every branch keeps the normal click from also firing after a
				// long press.
				return true;
			}
		});
	}
	
	/**
	 * Loads every queued offline action from ObjectBox and returns true at the first whose event
	 * id matches, ignoring case; an empty queue gives false. The whole box is read on each call.
	 */
	private boolean offlineSyncOngoing(String eventUUID) {
		BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
		List<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3Dbs = boxStore.boxFor(PdoOfflineActionHolderV3Db.class)
			.getAll();
		for(PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db : pdoOfflineActionHolderV3Dbs) {
			if(pdoOfflineActionHolderV3Db.getEventUUID().equalsIgnoreCase(eventUUID)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Shared reload path for the date buttons and the refresh dialog: updates the header, empties
	 * both caches and fetches the date again.
	 */
	public void setDateAndFetchTrips(Date date){
		setDate(date);	//sets the date on views
		if(pdoEventsListCopy == null){
			pdoEventsListCopy = new ArrayList<PickupDeliveryTripEvent>();	
		}
		else{
			pdoEventsListCopy.clear();
		}
		
		if(pdoMyTripsList == null){
			pdoMyTripsList = new ArrayList<PickupDeliveryTripEvent>();	
		}
		else{
			pdoMyTripsList.clear();
		}
		getPickupDropoffTripList();
		
	}
	/**
	 * Writes month, day number and weekday from the given date into the header and moves the
	 * calendar to it; a date outside the calendar's allowed range only prints a stack trace.
	 * Example: Tuesday 5 March gives "MAR", "5" and "TUE".
	 */
	public void setDate(Date date){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
        monthName.setText(month[cal.get(Calendar.MONTH)]);
        dateValue.setText(String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        dayValue.setText(weekday[cal.get(Calendar.DAY_OF_WEEK)]);
        try {
			calendarView.setDate(cal);
		} catch (OutOfDateRangeException e) {
			e.printStackTrace();
		}
	}
	//moves to previous/next day list of events
	public void setDateChangeListners(){
		previousDateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closing an open calendar first re-enables the list after the jump.
				if(calendarView.getVisibility() == View.VISIBLE){
					calendarView.setVisibility(View.GONE);
					tripsListView.setEnabled(true);
					openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_down_black));
				}
				// currentDate is changed in place by one calendar day. Every
				// holder of this Date object sees the new value.
				Calendar cal = Calendar.getInstance();
				cal.setTime(currentDate);
				// Calendar arithmetic crosses month and year ends: 1 March minus one day gives the
				// last day of February.
				cal.add(Calendar.DAY_OF_MONTH, -1);
				currentDate.setTime(cal.getTimeInMillis());
				setDateAndFetchTrips(currentDate);
			}
		});	
		
		nextDatebtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(calendarView.getVisibility() == View.VISIBLE){
					calendarView.setVisibility(View.GONE);
					tripsListView.setEnabled(true);
					openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_down_black));
				}
				Calendar cal = Calendar.getInstance();
				cal.setTime(currentDate);
				// Example: 31 December plus one day becomes 1 January of the next year, stored
				// into the same currentDate object.
				cal.add(Calendar.DAY_OF_MONTH, 1);
				currentDate.setTime(cal.getTimeInMillis());
				setDateAndFetchTrips(currentDate);
			}
		});
		
		//opens up the calendar for date selection
		openCalendarBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				controllCalendar();
			}
		});
		
		//handles date selection from calendar.
		calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                Calendar calendar = eventDay.getCalendar();
                // Unlike the buttons, this assigns a new Date object rather than changing the old
                // one, taking the calendar's value as it comes.
                currentDate = calendar.getTime();
                monthName.setText(month[calendar.get(Calendar.MONTH)]);
                dateValue.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                dayValue.setText(weekday[calendar.get(Calendar.DAY_OF_WEEK)]);
                try {
        			calendarView.setDate(eventDay.getCalendar());
        		} catch (OutOfDateRangeException e) {
        			e.printStackTrace();
        		}
                // Picking a day closes the calendar at once, without the fade used by
                // controllCalendar.
                calendarView.setVisibility(View.GONE);
				openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_down_black));
				tripsListView.setEnabled(true);
				if(pdoEventsListCopy == null){
					pdoEventsListCopy = new ArrayList<PickupDeliveryTripEvent>();	
				}
				else{
					pdoEventsListCopy.clear();
				}
				
				if(pdoMyTripsList == null){
					pdoMyTripsList = new ArrayList<PickupDeliveryTripEvent>();	
				}
				else{
					pdoMyTripsList.clear();
				}
				// The caches are emptied first so nothing from the old date can be re-filtered
				// while the new request runs.
				getPickupDropoffTripList();
            }
        });
	}
	
	/**
	 * Toggles the calendar overlay. Showing sets alpha to zero before making it visible so the 300
	 * ms fade starts from transparent, and disables the list beneath. Hiding fades out over 300 ms
	 * and posts the GONE change after the same 300 ms, so the view disappears only once the fade
	 * has finished.
	 */
	public void controllCalendar(){
		if(calendarView.getVisibility() == View.GONE){
			calendarView.setAlpha(0.0f);
			calendarView.setVisibility(View.VISIBLE);
			calendarView.animate().alpha(1.0f).setDuration(300);
			tripsListView.setEnabled(false);
			openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_up_black));
		}
		else{
			calendarView.animate().alpha(0.0f).setDuration(300);
			
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					calendarView.setVisibility(View.GONE);
					tripsListView.setEnabled(true);
					openCalendarBtn.setImageDrawable(getResources().getDrawable(R.drawable.arrow_drop_down_black));
				}
			}, 300);
		}
	}
	
	/**
	 * Builds the filter request for currentDate from nine trip statuses, a one-day window, the
	 * driver list, and parallel dealer and department id lists.
	 */
	public void getPickupDropOffTripsrequestData(){
		events.clear();
		// All nine statuses are requested; the drawer switches filter them later on the client.
		events.addAll(Arrays.asList(new String[]{"ASSIGNED", "AT_DESTINATION", "INBOUND", "OUTBOUND", "UNASSIGNED","COMPLETED","AT_DEALERSHIP","READY_TO_DRIVE","CANCELLED"}));
		// The window ends one calendar day after currentDate.
		Calendar end = Calendar.getInstance();
		end.setTime(currentDate);
		end.add(Calendar.DAY_OF_MONTH, 1);
		// Example: currentDate at 00:00 on 10 May gives endDate 00:00 on 11 May.
		endDate.setTime(end.getTimeInMillis());	//endDate is set to next day
		pickUpDropOffTripsRequestData = new GetTripsByFilterRequest();
		// Both bounds are sent as ISO strings built by DateUtils.
		pickUpDropOffTripsRequestData.setStartAppointmentTime(DateUtils.getISODate(currentDate));
		pickUpDropOffTripsRequestData.setEndAppointmentTime(DateUtils.getISODate(endDate));	
		pickUpDropOffTripsRequestData.setDriverUUIDs(uuids);
		pickUpDropOffTripsRequestData.setTripStatusList(events);
		List<String> deptUUIDList = new ArrayList<String>();
		List<String> dealerUUIDList = new ArrayList<String>();
		BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
		Box<DealerAssociateLiteMobileDb> box = boxStore.boxFor(DealerAssociateLiteMobileDb.class);
		// Each stored associate record with pickup-delivery access adds one dealer id and one
		// department id at the same position, so the two lists stay aligned; records sharing a
		// dealer add that dealer more than once. An empty box leaves both lists empty.
		if (box != null && box.getAll() != null && box.getAll().size()!= 0){
			List<DealerAssociateLiteMobileDb> associateLiteMobileDbs = box.getAll();
			for (DealerAssociateLiteMobileDb liteMobileDb : associateLiteMobileDbs) {
				if (PickupDeliveryV3Utils.hasPickupDeliveryAccess(liteMobileDb)) {
					dealerUUIDList.add(liteMobileDb.dealer.getTarget().getUuid());
					deptUUIDList.add(liteMobileDb.dealerDepartment.getTarget().getUuid());
				}				
			}
		}
			
		pickUpDropOffTripsRequestData.setDealerUUIDList(dealerUUIDList);
		pickUpDropOffTripsRequestData.setDealerDepartmentUUIDList(deptUUIDList);
	}
		
	//function to get pickup dropoff list (trips)
	public void getPickupDropoffTripList(){
		
		// Cancelling the earlier call keeps a late response for the previous date from overwriting
		// this one; its onFailure sees isCanceled and returns without touching the screen.
		if (getEventListcall != null) {
			getEventListcall.cancel();
		}
			
		// List and message stay hidden behind the progress layout until a callback decides what to
		// show.
		tripsListView.setVisibility(View.GONE);
		responseStatusMsg.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		String mkID="";
		getPickupDropOffTripsrequestData();	//gets the reuqest for fetching PDO data
		ObjectMapper mapper = new ObjectMapper();
		try {
			String jsonInString = mapper.writeValueAsString(pickUpDropOffTripsRequestData);
			Log.i("Data is", jsonInString);
		} catch (JsonProcessingException e1) {
			e1.printStackTrace();
		}
		// The first stored session row supplies the value sent after the "mkid=" prefix; any later
		// rows are ignored.
		BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
		Box<SessionExtendedDTODb> box = boxStore.boxFor(SessionExtendedDTODb.class);
		SessionExtendedDTODb details;
		if (box != null && box.getAll() != null){
			Iterator<SessionExtendedDTODb> iterator = box.getAll().iterator();
			if (iterator.hasNext()) {
				details = iterator.next();
				mkID = details.getMkID();
			}
		}
		mkID = "mkid="+mkID;
		try {
			String jsonInString = mapper.writeValueAsString(pickUpDropOffTripsRequestData);
			Log.i("request data", jsonInString);
		} catch (JsonProcessingException e1) {
			e1.printStackTrace();
		}
		
		// making api call for pdoService 
		getEventListcall = vehiclePickUpDropOffService.getEventsForDateV3(mkID, pickUpDropOffTripsRequestData);		
		
		getEventListcall.enqueue(new Callback<PickupDeliveryTripsResponse>() {

			@Override
			public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
				if(pdoEventsListCopy == null){
					pdoEventsListCopy = new ArrayList<PickupDeliveryTripEvent>();	
				}
				else{
					pdoEventsListCopy.clear();
				}
				
				if(pdoMyTripsList == null){
					pdoMyTripsList = new ArrayList<PickupDeliveryTripEvent>();	
				}
				else{
					pdoMyTripsList.clear();
				}
				// Only a 200 with a body and a non-null list counts as data; 204 means no trips
				// for the day, and any other code shows the generic error.
				if(response.code() == 200 && response.body() != null && response.body().getPickupDeliveryTripsList() != null){
					//stores the fetched events to a local variable
					pdoEventsListCopy = arrangeTrips(response.body().getPickupDeliveryTripsList());
					responseStatusMsg.setVisibility(View.GONE);
					progressBar.setVisibility(View.GONE);
					ObjectMapper mapper = new ObjectMapper();
					try {
						String jsonInString = mapper.writeValueAsString(response.body());
						Log.i("trips data", jsonInString);
					} catch (JsonProcessingException e1) {
						e1.printStackTrace();
					}
					renderEventsList(response.body());
				}else if(response.code() == 204){
					tripsListView.setVisibility(View.GONE);
					responseStatusMsg.setText(getResources().getString(R.string.pdo_noTrips));
					progressBar.setVisibility(View.GONE);
					responseStatusMsg.setVisibility(View.VISIBLE);		
				}else{	//for all the errors a generic message is shown
					tripsListView.setVisibility(View.GONE);
					responseStatusMsg.setText(getResources().getString(R.string.somethingWrongMsg));
					progressBar.setVisibility(View.GONE);
					responseStatusMsg.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
				
				Timber.i(t);
				// A cancelled call was replaced by a newer request, so it must not change that
				// request's progress view or message.
				if (call.isCanceled())
				{
					return;
				}
				if(pdoEventsListCopy == null){
					pdoEventsListCopy = new ArrayList<PickupDeliveryTripEvent>();	
				}
				else{
					pdoEventsListCopy.clear();
				}
				
				if(pdoMyTripsList == null){
					pdoMyTripsList = new ArrayList<PickupDeliveryTripEvent>();	
				}
				else{
					pdoMyTripsList.clear();
				}
				tripsListView.setVisibility(View.GONE);
				// Lost connectivity gets its own message, separate from other failures.
				if(!Utils.isNetworkAvailable(getActivity())){
					responseStatusMsg.setText(getResources().getString(R.string.pdo_networkUnavailable));
				}else{
					responseStatusMsg.setText(getResources().getString(R.string.somethingWrongMsg));
				}
				responseStatusMsg.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			}
        });
	}
	
	/**
	 * A null response is shown as an empty day, which ends in the no-trips message.
	 */
	public void renderEventsList(PickupDeliveryTripsResponse apiResponse) {
		//checking if the response body contains any events
		if(apiResponse != null){
			setupEventsList(arrangeTrips(apiResponse.getPickupDeliveryTripsList()));	//if events are there initialize the ListView to show them
		}else{
			pdoEventsListCopy = new ArrayList<PickupDeliveryTripEvent>();
			setupEventsList(new ArrayList<PickupDeliveryTripEvent>());
		}
	}
	
	/**
	 * Returns a new list in reverse order, leaving the input unchanged; [A, B, C] becomes [C, B,
	 * A] and an empty list stays empty. A null list throws.
	 */
	public List<PickupDeliveryTripEvent> arrangeTrips(List<PickupDeliveryTripEvent> trip){
		int size = trip.size();
		List<PickupDeliveryTripEvent> sortedList = new ArrayList<PickupDeliveryTripEvent>();
		for(int i = size -1; i>=0; i--){
			sortedList.add(trip.get(i));
		}
		return sortedList;
	}
	
	//sets up the Trips list 
	public void setupEventsList(List<PickupDeliveryTripEvent> eventsList){
		// allTripsEnabled wins over myTripsEnabled; with neither set, the no-trips message shows
		// and the adapter is left as it was.
		List<PickupDeliveryTripEvent> displayEventsList;
		// setting the list according to the switch state 
		if(allTripsEnabled){
			displayEventsList = getAllTrips(eventsList);	
		}else if(myTripsEnabled){
			displayEventsList = getMyTrips(eventsList);
		}
		else{
			tripsListView.setVisibility(View.GONE);
			responseStatusMsg.setText(getResources().getString(R.string.pdo_noTrips));
			responseStatusMsg.setVisibility(View.VISIBLE);
			return;
		}
		// An adapter already on the list is reused and only its data swapped; a new adapter is
		// made only for the first non-empty list.
		pickUpListAdapter = (PickUpListAdapterV3) tripsListView.getAdapter();
		if(pickUpListAdapter == null){	//if the adapter is not created,create a new one and initialize the list to it
			if(displayEventsList.size() != 0 ){
				pickUpListAdapter = new PickUpListAdapterV3(getActivity(), PdoTripsV3.this);
				pickUpListAdapter.setPickUpDropOffEvents(displayEventsList);
				tripsListView.setAdapter(pickUpListAdapter);
				responseStatusMsg.setVisibility(View.GONE);
				// Each non-empty render fades the list in from transparent over 300 ms.
				tripsListView.setAlpha(0.0f);
				tripsListView.setVisibility(View.VISIBLE);
				tripsListView.animate().alpha(1.0f).setDuration(300);
			}else{
				tripsListView.setVisibility(View.GONE);
				responseStatusMsg.setText(getResources().getString(R.string.pdo_noTrips));
				responseStatusMsg.setVisibility(View.VISIBLE);
			}
		}else{		//if the adapter is already set, notify the adapter that list has been changed
			if(displayEventsList.size() != 0 ){
				pickUpListAdapter.setPickUpDropOffEvents(displayEventsList);
				pickUpListAdapter.notifyDataSetChanged();
				responseStatusMsg.setVisibility(View.GONE);
				tripsListView.setAlpha(0.0f);
				tripsListView.setVisibility(View.VISIBLE);
				tripsListView.animate().alpha(1.0f).setDuration(300);
			}else{
				tripsListView.setVisibility(View.GONE);
				responseStatusMsg.setText(getResources().getString(R.string.pdo_noTrips));
				responseStatusMsg.setVisibility(View.VISIBLE);
			}
		}
	}
	
	// function to set all the assign trip to logged agent(My Trips)
	public List<PickupDeliveryTripEvent>  getMyTrips(List<PickupDeliveryTripEvent> pdoEventsListCopy){
		// taking an empty list to store events
		if(myTripsList == null){
			myTripsList = new ArrayList<PickupDeliveryTripEvent>();	
		}
		else{
			myTripsList.clear();
		}
		
		//looping on the full list of events
		for(PickupDeliveryTripEvent event : pdoEventsListCopy){
			//checking the trip status 
			String secDriverUuid = "";
			// Each event's primary and secondary driver ids are matched, ignoring case, against
			// every stored associate record. COMPLETED and CANCELLED trips need their switch and a
			// driver match; UNASSIGNED trips need only their switch; active statuses are split by
			// getTripCompleteStatus for the matching driver, false going to the scheduled switch
			// and true to the completed switch. Any other or null status is dropped.
			if(event.getSecondaryDriverUUID() != null && !event.getSecondaryDriverUUID().isEmpty()){
				secDriverUuid = event.getSecondaryDriverUUID();
			}
			String driverUUID;
			if (event.getPrimaryDriverUUID() != null && !event.getPrimaryDriverUUID().isEmpty())
				driverUUID = event.getPrimaryDriverUUID();
			else
				driverUUID = "";
			
			// The associate box is read again for every matching event, because the query sits
			// inside the event loop.
			if(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("COMPLETED")){
				if(completedTripsEnabled){
					BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
					Box<DealerAssociateLiteMobileDb> box = boxStore.boxFor(DealerAssociateLiteMobileDb.class);
					if (box != null && box.getAll() != null && box.getAll().size() != 0) {
						Iterator<DealerAssociateLiteMobileDb> dealerAssociateIterator = box.getAll().iterator();
						while (dealerAssociateIterator.hasNext()) {
							DealerAssociateLiteMobileDb dA = dealerAssociateIterator.next();
							if (driverUUID.equalsIgnoreCase(dA.getUuid())) {
								myTripsList.add(event);
								// continue only skips the secondary-driver test for this record;
								// the loop moves on to the next record.
								continue;
							}
							if (secDriverUuid.equalsIgnoreCase(dA.getUuid())) {
								myTripsList.add(event);
								continue;
							}
						}	
					}					
				}							
			}
			else if(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("CANCELLED")){
				if(cancelledTripsEnabled){
					BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
					Box<DealerAssociateLiteMobileDb> box = boxStore.boxFor(DealerAssociateLiteMobileDb.class);
					if (box != null && box.getAll() != null && box.getAll().size() != 0) {
						Iterator<DealerAssociateLiteMobileDb> dealerAssociateIterator = box.getAll().iterator();
						while (dealerAssociateIterator.hasNext()) {
							DealerAssociateLiteMobileDb dA = dealerAssociateIterator.next();
							if(driverUUID.equalsIgnoreCase(dA.getUuid())) {
								myTripsList.add(event);
								continue;
							}
							if(secDriverUuid.equalsIgnoreCase(dA.getUuid())) {
								myTripsList.add(event);
								continue;
							}	
						}
					}
				}				
			}
			else if(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("UNASSIGNED")){
				//Unassigned trips are available to everyone.
				if(unAssignedTripsEnabled){
					myTripsList.add(event);
				}				
			}
			else if((event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("ASSIGNED")) || 
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("AT DESTINATION")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("AT_DESTINATION") ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("INBOUND"))) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("OUTBOUND")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("READY TO DRIVE")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("READY_TO_DRIVE")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("NEARBY")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("AT_DEALERSHIP")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("AT DEALERSHIP")))	{
				// Active statuses are accepted in both spaced and underscored forms, such as "AT
				// DESTINATION" and "AT_DESTINATION", ignoring case; NEARBY is accepted here
				// although the request does not ask for it.
				if(scheduledTripsEnabled){
					BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
					Box<DealerAssociateLiteMobileDb> box = boxStore.boxFor(DealerAssociateLiteMobileDb.class);
					if (box != null && box.getAll() != null && box.getAll().size() != 0) {
						Iterator<DealerAssociateLiteMobileDb> dealerAssociateIterator = box.getAll().iterator();
						while (dealerAssociateIterator.hasNext()) {
							DealerAssociateLiteMobileDb dA = dealerAssociateIterator.next();
							if(driverUUID.equalsIgnoreCase(dA.getUuid())) {
								// Example: an OUTBOUND trip for this driver whose
								// getTripCompleteStatus is false counts as scheduled; once it
								// reports true, the completed block below takes it instead.
								if(!event.getTripCompleteStatus(driverUUID)) {
									myTripsList.add(event);
								} 	
								continue;
							}
							if(secDriverUuid.equalsIgnoreCase(dA.getUuid())) {
								if(!event.getTripCompleteStatus(secDriverUuid)) {
									myTripsList.add(event);
								} 
							}
						}	
					}
				}
				// Active trips the matching driver has finished are listed under the completed
				// switch rather than the scheduled one.
				if(completedTripsEnabled){
					BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
					Box<DealerAssociateLiteMobileDb> box = boxStore.boxFor(DealerAssociateLiteMobileDb.class);
					if (box != null && box.getAll() != null && box.getAll().size() != 0) {
						Iterator<DealerAssociateLiteMobileDb> dealerAssociateIterator = box.getAll().iterator();
						while (dealerAssociateIterator.hasNext()) {
							DealerAssociateLiteMobileDb dA = dealerAssociateIterator.next();
							if(driverUUID.equalsIgnoreCase(dA.getUuid())) {
								if(event.getTripCompleteStatus(driverUUID)) {
									myTripsList.add(event);
								} 
								continue;
							}
							if(secDriverUuid.equalsIgnoreCase(dA.getUuid())) {
								if(event.getTripCompleteStatus(secDriverUuid)) {
									myTripsList.add(event);
								} 
							}
						}	
					}
				}
			}
		}		
		return myTripsList;
	}
	
	//function to set all the assign trip to all the agents(All Trips)
	public List<PickupDeliveryTripEvent>  getAllTrips(List<PickupDeliveryTripEvent> pdoEventsListCopy){
		// Builds a fresh list on each call. COMPLETED and CANCELLED trips need their switch plus
		// the "pickupdelivery.all.trips.show" authority on the record found by the event's dealer
		// id; UNASSIGNED trips need only their switch. Active statuses go through the two passes
		// below, and any other status is dropped.
		boolean hasUnassignedAccess = false;	//access for showing trips of all the agents
		// taking an empty list to store events
		List<PickupDeliveryTripEvent> myTripsList = new ArrayList<PickupDeliveryTripEvent>();
		
		//looping on the full list of events
		for(PickupDeliveryTripEvent event : pdoEventsListCopy){
			//checking the trip status 
			String secDriverUuid = "";
			if(event.getSecondaryDriverUUID() != null && !event.getSecondaryDriverUUID().isEmpty()){
				secDriverUuid = event.getSecondaryDriverUUID();
			}
			String driverUUID;
			if (event.getPrimaryDriverUUID() != null && !event.getPrimaryDriverUUID().isEmpty())
				driverUUID = event.getPrimaryDriverUUID();
			else
				driverUUID = "";
			
			if(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("COMPLETED")){
				if(completedTripsEnabled && PickupDeliveryV3Utils.hasAuthority("pickupdelivery.all.trips.show", 
						PickupDeliveryV3Utils.getDAFromDealerUUID(event.getDealerUUID()).authorities)){
					myTripsList.add(event);
				}
					
			}
			else if(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("UNASSIGNED")){
				if(unAssignedTripsEnabled){
					myTripsList.add(event);	
				}
			}
			else if(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("CANCELLED")){
				if(cancelledTripsEnabled && PickupDeliveryV3Utils.hasAuthority("pickupdelivery.all.trips.show",
						PickupDeliveryV3Utils.getDAFromDealerUUID(event.getDealerUUID()).authorities)){
					myTripsList.add(event);
				}
			}
			else if((event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("ASSIGNED")) || 
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("AT DESTINATION")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("AT_DESTINATION")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("INBOUND")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("READY TO DRIVE")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("READY_TO_DRIVE")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("NEARBY")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("AT DEALERSHIP")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("AT_DEALERSHIP")) ||
					(event.getTripStatus() != null && event.getTripStatus().equalsIgnoreCase("OUTBOUND"))){
				// In this pass a record that is the primary or secondary driver adds the event
				// only if that driver has not finished it, while a record matching neither driver
				// adds it outright. Each addition also needs the dealer's all-trips authority, and
				// alreadyAdded stops a second copy within this pass. Example: one stored record,
				// not a driver of the trip, authority present, so the trip is listed once.
				if(scheduledTripsEnabled){
					BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
					Box<DealerAssociateLiteMobileDb> box = boxStore.boxFor(DealerAssociateLiteMobileDb.class);
					if (box != null && box.getAll() != null && box.getAll().size() != 0) {
						boolean alreadyAdded = false;
						Iterator<DealerAssociateLiteMobileDb> dealerAssociateIterator = box.getAll().iterator();
						while (dealerAssociateIterator.hasNext()) {
							DealerAssociateLiteMobileDb dA = dealerAssociateIterator.next();
							if(driverUUID.equalsIgnoreCase(dA.getUuid())) {
								if(!event.getTripCompleteStatus(driverUUID) && !alreadyAdded) {
									hasUnassignedAccess = PickupDeliveryV3Utils.hasAuthority("pickupdelivery.all.trips.show",
											PickupDeliveryV3Utils.getDAFromDealerUUID(event.getDealerUUID()).authorities);
									if(hasUnassignedAccess==true) {
										myTripsList.add(event);
										alreadyAdded = true;
									}
								}
							} 
							else if(secDriverUuid.equalsIgnoreCase(dA.getUuid())) {
								if(!event.getTripCompleteStatus(secDriverUuid) && !alreadyAdded) {
									hasUnassignedAccess = PickupDeliveryV3Utils.hasAuthority("pickupdelivery.all.trips.show",
											PickupDeliveryV3Utils.getDAFromDealerUUID(event.getDealerUUID()).authorities);
									if(hasUnassignedAccess==true) { 
										myTripsList.add(event);
										alreadyAdded = true;
									}
								}
							} else if(!alreadyAdded) {
								hasUnassignedAccess = PickupDeliveryV3Utils.hasAuthority("pickupdelivery.all.trips.show",
									PickupDeliveryV3Utils.getDAFromDealerUUID(event.getDealerUUID()).authorities);
								if(hasUnassignedAccess==true) {
									myTripsList.add(event);
									alreadyAdded = true;
								}
							}
						}	
					}
				}
				// This pass adds an active event only when a stored record is one of its drivers
				// and getTripCompleteStatus reports that driver as finished, again subject to the
				// all-trips authority.
				if(completedTripsEnabled){
					BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
					Box<DealerAssociateLiteMobileDb> box = boxStore.boxFor(DealerAssociateLiteMobileDb.class);
					if (box != null && box.getAll() != null && box.getAll().size() != 0) {
						Iterator<DealerAssociateLiteMobileDb> dealerAssociateIterator = box.getAll().iterator();
						while (dealerAssociateIterator.hasNext()) {
							DealerAssociateLiteMobileDb dA = dealerAssociateIterator.next();
							if(driverUUID.equalsIgnoreCase(dA.getUuid())) {
								if(event.getTripCompleteStatus(driverUUID)) {
									hasUnassignedAccess = PickupDeliveryV3Utils.hasAuthority("pickupdelivery.all.trips.show",
											PickupDeliveryV3Utils.getDAFromDealerUUID(event.getDealerUUID()).authorities);
									if(hasUnassignedAccess==true) {
										myTripsList.add(event);
									}
								}
							} 
							else if(secDriverUuid.equalsIgnoreCase(dA.getUuid())) {
								if(event.getTripCompleteStatus(secDriverUuid)) { 
									hasUnassignedAccess = PickupDeliveryV3Utils.hasAuthority("pickupdelivery.all.trips.show",
											PickupDeliveryV3Utils.getDAFromDealerUUID(event.getDealerUUID()).authorities);
									if(hasUnassignedAccess==true) { 
										myTripsList.add(event);
									}
								}
							}
						}	
					}
				}
				
			}
		}		
		return myTripsList;
	}
	
	/**
	 * Returns true at the first record that has pickup-delivery access and the
	 * "pickupdelivery.create.delete.trip" authority, false for an empty box; preparePdoDrawer uses
	 * it to keep or remove drawer items 1 to 3.
	 */
	public boolean checkCreateTripAccess(){
		BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
		Box<DealerAssociateLiteMobileDb> box = boxStore.boxFor(DealerAssociateLiteMobileDb.class);
		if (box != null && box.getAll() != null && box.getAll().size() != 0) {
			List<DealerAssociateLiteMobileDb> associateLiteMobileDbs = box.getAll();
			for (DealerAssociateLiteMobileDb liteMobileDb : associateLiteMobileDbs) {
				if (PickupDeliveryV3Utils.hasPickupDeliveryAccess(liteMobileDb)) {
					if(liteMobileDb.authorities!= null && PickupDeliveryV3Utils.hasAuthority("pickupdelivery.create.delete.trip", liteMobileDb.authorities)){
						return true;
					}
				}				
			}
		}
		return false;
	}
	
	/**
	 * Same scan with the all-trips authority; it decides whether the switch with identifier 4
	 * stays and whether turning that switch off can show all trips.
	 */
	public boolean checkAllTripsAccess(){
		BoxStore boxStore = MyApplication.get(getActivity()).getBoxStore();
		Box<DealerAssociateLiteMobileDb> box = boxStore.boxFor(DealerAssociateLiteMobileDb.class);
		if (box != null && box.getAll() != null && box.getAll().size() != 0) {
			List<DealerAssociateLiteMobileDb> associateLiteMobileDbs = box.getAll();
			for (DealerAssociateLiteMobileDb liteMobileDb : associateLiteMobileDbs) {
				if (PickupDeliveryV3Utils.hasPickupDeliveryAccess(liteMobileDb)) {
					if(liteMobileDb.authorities!= null && PickupDeliveryV3Utils.hasAuthority("pickupdelivery.all.trips.show", liteMobileDb.authorities)){
						return true;
					}
				}				
			}
		}  
		return false;
	}

	//creates or removes the switch values according to  roles Access
	public void preparePdoDrawer(){
		// Takes the switch items created by the activity, removes what the user may not use, and
		// rebuilds each remaining switch so its checked state matches the restored flags.
		myTripsSwitch = ((NavBarActivity)getActivity()).myTripsSwitch;
		completedTrips = ((NavBarActivity)getActivity()).completedTrips;
		scheduledTrips = ((NavBarActivity)getActivity()).scheduledTrips;
		unAssignedTrips = ((NavBarActivity)getActivity()).unAssignedTrips;
		cancelledTripsSwitch = ((NavBarActivity)getActivity()).cancelledTripsSwitch;
		// Without create/delete authority the drawer items with identifiers 1, 2 and 3 are
		// removed; item 2 is the one that opens customer search.
		if(!checkCreateTripAccess()){
			pdoDrawer .removeItems(1,2,3);
		}
		if(!checkAllTripsAccess()){
			// Without all-trips authority a saved all-trips state falls back to My Trips, and the
			// switch with identifier 4 is removed in both cases.
			if(allTripsEnabled){
				myTripsEnabled = true;
				allTripsEnabled = false;
				pdoDrawer.removeItems(4);
			}else{
				pdoDrawer.removeItems(4);
			}
			
		}
		// The My Trips switch remains only with the authority, so only then is it rebuilt.
		if(checkAllTripsAccess()){
			if(myTripsEnabled){
				myTripsOn();
			}else{
				myTripsOff();
			}
		}
		// Each of these calls replaces a switch field and re-attaches listeners to the new object.
		if(completedTripsEnabled){
			completedTripsOn();
		}else{
			completedTripsOff();
		}
		if(scheduledTripsEnabled){
			scheduledTripsOn();
		}else{
			scheduledTripsOff();
		}
		if(unAssignedTripsEnabled){
			unassignedTripsOn();
		}else{
			unassignedTripsOff();
		}
		if(cancelledTripsEnabled){
			cancelledTripsOn();
		}else{
			cancelledTripsOff();
		}	
	}
	
	/**
	 * Attaches listeners to the current switch objects; since the On/Off methods swap in new
	 * objects, this runs again after each swap. A switch change stores the flags and marks them
	 * changed, but the list is re-filtered only when refreshPdoFilter runs.
	 */
	public void setDrawerClickListners(){
		pdoDrawer.setOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
			@Override
			public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
				// Only identifier 2 has an action: it opens customer search and closes the drawer.
				// Returning true marks every click as handled.
				switch ((int) drawerItem.getIdentifier()) {
					case 2:
						Intent pickupSearchintent = new Intent(getActivity(), PickupCustomerSearchV3.class);
						startActivity(pickupSearchintent);
						pdoDrawer.closeDrawer();
						break;
				}
				return true;
			}
		});
		
		myTripsSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
				// Turning My Trips on turns all trips off, so only one of the two views is active.
				if(isChecked){
					myTripsOn();
					allTripsEnabled = false;
					myTripsEnabled = true;
					saveTripSwitchState();
				}else {
					// Turning My Trips off shows all trips only with the all-trips authority;
					// without it both flags end false and setupEventsList lists nothing.
					myTripsOff();
					if(checkAllTripsAccess()){
						allTripsEnabled = true;
					}else{
						allTripsEnabled = false;
					}
					myTripsEnabled = false;
					saveTripSwitchState();
				}
			}
		});
		
		completedTrips.withOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					completedTripsEnabled = true;
					saveTripSwitchState();
				}else{
					completedTripsEnabled = false;
					saveTripSwitchState();
				}
				
			}
		});
		scheduledTrips.withOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					scheduledTripsEnabled = true;
					saveTripSwitchState();
				}else{
					scheduledTripsEnabled = false;
					saveTripSwitchState();
				}
				
			}
		});
		
		unAssignedTrips.withOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					unAssignedTripsEnabled = true;
					saveTripSwitchState();
				}else{
					unAssignedTripsEnabled = false;
					saveTripSwitchState();
				}
				
			}
		});
		
		cancelledTripsSwitch.withOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(IDrawerItem drawerItem, CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					cancelledTripsEnabled = true;
					saveTripSwitchState();
				}else{
					cancelledTripsEnabled = false;
					saveTripSwitchState();
				}
				
			}
		});
	}
	
	/**
	 * Builds a new checked switch with identifier 4 and lets updateItem replace the drawer entry
	 * carrying that identifier; listeners are re-attached because the new object has none.
	 */
	public void myTripsOn(){
		myTripsSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Only My Trips")
				.withIdentifier(4).withSelectable(false);
		myTripsSwitch = myTripsSwitch.withChecked(true);
		pdoDrawer.updateItem(myTripsSwitch);
		setDrawerClickListners();
	}
	
	public void myTripsOff(){
		myTripsSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Only My Trips")
				.withIdentifier(4).withSelectable(false);
		myTripsSwitch = myTripsSwitch.withChecked(false);
		pdoDrawer.updateItem(myTripsSwitch);
		setDrawerClickListners();
	}
	
	/**
	 * Same pattern as myTripsOn for the scheduled switch, identifier 8.
	 */
	public void scheduledTripsOn(){
		scheduledTrips = new SwitchDrawerItem().withSwitchEnabled(true).withName("Show Scheduled")
				.withIdentifier(8).withSelectable(false);
		scheduledTrips = scheduledTrips.withChecked(true);
		pdoDrawer.updateItem(scheduledTrips);
		setDrawerClickListners();
	}
	
	public void scheduledTripsOff(){
		scheduledTrips = new SwitchDrawerItem().withSwitchEnabled(true).withName("Show Scheduled")
				.withIdentifier(8).withSelectable(false);
		scheduledTrips = scheduledTrips.withChecked(false);
		pdoDrawer.updateItem(scheduledTrips);
		setDrawerClickListners();
	}
	
	/**
	 * Same pattern for the completed switch, identifier 7.
	 */
	public void completedTripsOn(){
		completedTrips = new SwitchDrawerItem().withSwitchEnabled(true).withName("Show Completed")
				.withIdentifier(7).withSelectable(false);
		completedTrips = completedTrips.withChecked(true);
		pdoDrawer.updateItem(completedTrips);
		setDrawerClickListners();
	}
	
	public void completedTripsOff(){
		completedTrips = new SwitchDrawerItem().withSwitchEnabled(true).withName("Show Completed")
				.withIdentifier(7).withSelectable(false);
		completedTrips = completedTrips.withChecked(false);
		pdoDrawer.updateItem(completedTrips);
		setDrawerClickListners();
	}
	
	/**
	 * Same pattern for the unassigned switch, identifier 9.
	 */
	public void unassignedTripsOn(){
		unAssignedTrips = new SwitchDrawerItem().withSwitchEnabled(true).withName("Show Unassigned")
				.withIdentifier(9).withSelectable(false);
		unAssignedTrips = unAssignedTrips.withChecked(true);
		pdoDrawer.updateItem(unAssignedTrips);
		setDrawerClickListners();
	}
	
	public void unassignedTripsOff(){
		unAssignedTrips = new SwitchDrawerItem().withSwitchEnabled(true).withName("Show Unassigned")
				.withIdentifier(9).withSelectable(false);
		unAssignedTrips = unAssignedTrips.withChecked(false);
		pdoDrawer.updateItem(unAssignedTrips);
		setDrawerClickListners();
	}
	
	/**
	 * Same pattern for the cancelled switch, identifier 10.
	 */
	public void cancelledTripsOn(){
		cancelledTripsSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Show Cancelled")
				.withIdentifier(10).withSelectable(false);
		cancelledTripsSwitch = cancelledTripsSwitch.withChecked(true);
		pdoDrawer.updateItem(cancelledTripsSwitch);
		setDrawerClickListners();
	}
	
	public void cancelledTripsOff(){
		cancelledTripsSwitch = new SwitchDrawerItem().withSwitchEnabled(true).withName("Show Cancelled")
				.withIdentifier(10).withSelectable(false);
		cancelledTripsSwitch = cancelledTripsSwitch.withChecked(false);
	}
	
	/**
	 * Reads the six stored flags in the order saveTripSwitchState writes them. An empty array
	 * gives the defaults: My Trips, scheduled and unassigned on; all, completed and cancelled off.
	 * Any exception while reading, such as a shorter array or a null element being unboxed,
	 * restores the same defaults and overwrites flags already copied.
	 */
	public void getTripSwitchState(){
		pdoSwitch = Utils.getPdoSwitch("pdoSwitch",getActivity());
		try{
			if(pdoSwitch.length != 0 ){
				myTripsEnabled  = pdoSwitch[0];
				allTripsEnabled =  pdoSwitch[1];
				completedTripsEnabled =  pdoSwitch[2];
				scheduledTripsEnabled =  pdoSwitch[3];
				unAssignedTripsEnabled =  pdoSwitch[4];
				cancelledTripsEnabled =  pdoSwitch[5];
			}else{
				myTripsEnabled = true;
				allTripsEnabled = false;
				completedTripsEnabled = false;
				scheduledTripsEnabled = true;
				unAssignedTripsEnabled = true;
				cancelledTripsEnabled = false;
			}
		}catch(Exception ex){
			Timber.i(ex);
			myTripsEnabled = true;
			allTripsEnabled = false;
			completedTripsEnabled = false;
			scheduledTripsEnabled = true;
			unAssignedTripsEnabled = true;
			cancelledTripsEnabled = false;
		}
		
	}
	
	/**
	 * Writes the flags as six values in the order getTripSwitchState reads them, then sets
	 * switchChanged so the next refreshPdoFilter re-filters.
	 */
	public void saveTripSwitchState(){
		pdoSwitch = new Boolean[6];
		pdoSwitch[0] = myTripsEnabled;
		pdoSwitch[1] = allTripsEnabled;
		pdoSwitch[2] = completedTripsEnabled;
		pdoSwitch[3] =  scheduledTripsEnabled;
		pdoSwitch[4] = unAssignedTripsEnabled ;
		pdoSwitch[5] = cancelledTripsEnabled;
		Utils.storePdoSwitch(pdoSwitch,"pdoSwitch",getActivity());
		switchChanged = true;
	}	

	/**
	 * Runs when the client from getLocationPermission connects. It asks Play services whether the
	 * device settings satisfy a high-accuracy request with a 30 s interval and 5 s fastest
	 * interval, and continues the start flow only when they do.
	 */
	@Override
	public void onConnected(Bundle arg0) {		
		mLocationRequest = LocationRequest.create();
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		mLocationRequest.setInterval(30 * 1000);
		mLocationRequest.setFastestInterval(5 * 1000);
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
		builder.setAlwaysShow(true); //this is the key ingredient
		result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
					// With settings satisfied, a trip with a customer id loads the customer first
					// and fetchCustomer then calls moveToNavigation; otherwise navigation starts
					// at once.
					case LocationSettingsStatusCodes.SUCCESS:
						// All location settings are satisfied.
						if (pickUpDropOffEvent.getCustomerUUID() != null) {
							// fetch customer
							fetchCustomer();
						} else {
							DealerAssociateLiteMobileDb dA = PickupDeliveryV3Utils.getToAssignDA(pickUpDropOffEvent);
							moveToNavigation(dA);
						}						
						break;
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						// Location settings are not satisfied. But could be
						// fixed by showing the user a dialog.
						try {
							// The resolution dialog is started on the activity, so its result with
							// REQUEST_LOCATION reaches the activity rather than this fragment.
							status.startResolutionForResult(getActivity(), REQUEST_LOCATION);
						} catch (IntentSender.SendIntentException e) {
							Timber.i(e);
						}
						break;
					case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
						// Location settings are not satisfied and cannot be
						// fixed here, so only a message is shown.
						Toast.makeText(getActivity(),R.string.pdo_locationServiceUnavailable,Toast.LENGTH_SHORT).show();
						break;
				}
			}
		});
	}

	@Override
	public void onConnectionSuspended(int arg0) {
		
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
		
	}

	/**
	 * Requests the customer and vehicles with the trip's assigner as requester and its one dealer
	 * id. A 200 moves on to moveToNavigation even when the body is null, leaving matchingCustomer
	 * null; any other code or a failure hides progress and shows the generic error.
	 */
	public void fetchCustomer(){
		progressBar.setVisibility(View.VISIBLE);
		RequestV2 requestV2 = new RequestV2();
		requestV2.setRequesterUserUUID(pickUpDropOffEvent.getAssignedByDealerAssociateUUID());
		List<String> dealerUUIDList= new ArrayList<String>();
		dealerUUIDList.add(pickUpDropOffEvent.getDealerUUID());
		requestV2.setDealerUUIDList(dealerUUIDList);
		Call<CustomerDetailsFetchResponse> call = customerInterface.getCustomerWithVehicles(requestV2, pickUpDropOffEvent.getCustomerUUID());
		call.enqueue(new Callback<CustomerDetailsFetchResponse>() {

			@Override
			public void onResponse(Call<CustomerDetailsFetchResponse> call, Response<CustomerDetailsFetchResponse> response) {
				if(response.code() == 200){
					if(response.body() != null){
						matchingCustomer = ResponseConverter.Companion.getMatchingCustomerFromCustomerFetchResponse(response.body());
					}
					DealerAssociateLiteMobileDb dA = PickupDeliveryV3Utils.getToAssignDA(pickUpDropOffEvent);
					moveToNavigation(dA);		
				}else{
					progressBar.setVisibility(View.GONE);
					Toast.makeText(getActivity(), R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
				}
				
			}

			@Override
			public void onFailure(Call<CustomerDetailsFetchResponse> call, Throwable t) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getActivity(), R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
				
			}
			
		});
	}
	
	//assigns the trip to the logged in agent if they have driving permission or the Driver role
	public void assignToMe(final PickupDeliveryTripEvent pdoAssignEvent){
		// Assigns the trip to the record returned by getToAssignDA after the user confirms. That
		// record needs the "driving.permission.enabled" authority or the role name Driver,
		// compared ignoring case. On confirmation the trip is fetched again and assigned only if
		// the server copy still matchesVersion the local one; otherwise a reload is offered.
		final DealerAssociateLiteMobileDb dA = PickupDeliveryV3Utils.getToAssignDA(pdoAssignEvent);
		if (dA == null) {
			Toast.makeText(getActivity(), R.string.pdo_unableToAssign, Toast.LENGTH_SHORT).show();
		} else {
			if (PickupDeliveryV3Utils.hasAuthority("driving.permission.enabled", dA.authorities) || dA.role.getTarget().getRoleName().equalsIgnoreCase("Driver")) {
				// The dialog can be dismissed with Back or its buttons but not by touching outside
				// it.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),R.style.myDialog));
				alertDialog.setMessage(getResources().getString(R.string.pdo_assignTripAlert));
				alertDialog.setCancelable(true);
				alertDialog.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						progressBar.setVisibility(View.VISIBLE);
						GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
						getTripByTripUUIDRequest.setDealerUUID(dA.dealer.getTarget().getUuid());
						List<String> deptUUIDList = new ArrayList<String>();
						deptUUIDList.add(dA.dealerDepartment.getTarget().getUuid());
						getTripByTripUUIDRequest.setDealerDepartmentUUIDList(deptUUIDList);
						Call<PickupDeliveryTripsResponse> call = vehiclePickUpDropOffService.fetchEventV3(pdoAssignEvent.getEventUUID(), getTripByTripUUIDRequest);
						call.enqueue(new Callback<PickupDeliveryTripsResponse>() {
							@Override
							public void onResponse(Call<PickupDeliveryTripsResponse> call,Response<PickupDeliveryTripsResponse> response) {
								if (response.code() == 200 ){
									//check if the local version matches the server version
									if (response.body().getPickupDeliveryTripsList().get(0).matchesVersion(pdoAssignEvent)) {
										// The local event becomes the update payload: its primary
										// driver fields take the record's values and its sub-trips
										// are cleared before sending.
										pdoAssignEvent.setPrimaryDriverUUID((dA.getUuid()));
										pdoAssignEvent.setPrimaryDriverFirstName((dA.getfName()));
										pdoAssignEvent.setPrimaryDriverLastName((dA.getlName()));
										pdoAssignEvent.setSubTrips(null);
										assignTripToUser(pdoAssignEvent);
									} else {
										progressBar.setVisibility(View.GONE);
										// A version mismatch means the listed copy is out of date,
										// so the user is asked to reload the day.
										showRefreshDialog(response.body().getPickupDeliveryTripsList().get(0));
									}
								} else {
									progressBar.setVisibility(View.GONE);
									Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
								}
							}		
							@Override
							public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
								progressBar.setVisibility(View.GONE);
								Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
								Timber.i(t);
							}
						});								
					}
				});
				alertDialog.setNegativeButton(getResources().getString(R.string.cancel),new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int id) {
						dialog.cancel();
					}
				});
				AlertDialog imageAlert = alertDialog.create();
				imageAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
				imageAlert.setCanceledOnTouchOutside(false);
				imageAlert.show();
			} else {
				Toast.makeText(getActivity(), R.string.pdo_drivingPermissions, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Offers to reload currentDate through setDateAndFetchTrips; the dialog closes only through
	 * its buttons or Back.
	 */
	public void showRefreshDialog(PickupDeliveryTripEvent newPdoAssignEvent) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),R.style.myDialog));
		alertDialog.setMessage(getResources().getString(R.string.pdo_refreshTripAlert));
		alertDialog.setCancelable(true);
		alertDialog.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				setDateAndFetchTrips(currentDate);
			}
		});
		alertDialog.setNegativeButton(getResources().getString(R.string.cancel),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
			}
		});
		AlertDialog imageAlert = alertDialog.create();
		imageAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		imageAlert.setCanceledOnTouchOutside(false);
		imageAlert.show();
	}
	
	/**
	 * Sends the edited event with the department ids of the record from getToAssignDA; a 200
	 * reloads the list so the new assignment shows.
	 */
	private void assignTripToUser(PickupDeliveryTripEvent pdoAssignEvent) {
		UpdatePickupDeliveryTripEventRequest updatePickupDeliveryTripEventRequest = new UpdatePickupDeliveryTripEventRequest();
		updatePickupDeliveryTripEventRequest.setPickupDeliveryTripEvent(pdoAssignEvent);
		updatePickupDeliveryTripEventRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(PickupDeliveryV3Utils.getToAssignDA(pdoAssignEvent)));
		Call<SavePickupDeliveryTripResponse> call = vehiclePickUpDropOffService.updatePdoEventV3(pdoAssignEvent.getEventUUID(), updatePickupDeliveryTripEventRequest);
		call.enqueue(new Callback<SavePickupDeliveryTripResponse>() {

			@Override
			public void onResponse(Call<SavePickupDeliveryTripResponse> call,Response<SavePickupDeliveryTripResponse> response) {
				progressBar.setVisibility(View.GONE);
				if(response.code() == 200){
					Toast.makeText(getActivity(), R.string.pdo_tripAssigned,Toast.LENGTH_SHORT).show();	
					refreshTrips();	
					
				}else{
					Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<SavePickupDeliveryTripResponse> call, Throwable t) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
				Timber.i(t);
			}
			
		});
	}
	
	
	//clears the local lists and fetches the trips again
	public void refreshTrips(){
		// The swipe spinner is stopped first because this also runs after an assignment and from
		// pull-to-refresh; then both caches are emptied and the date is fetched again.
		if(swipeToRefresh.isRefreshing()){
			swipeToRefresh.setRefreshing(false);
		}
		if(pdoEventsListCopy == null){
			pdoEventsListCopy = new ArrayList<PickupDeliveryTripEvent>();	
		}
		else{
			pdoEventsListCopy.clear();
		}
		
		if(pdoMyTripsList == null){
			pdoMyTripsList = new ArrayList<PickupDeliveryTripEvent>();	
		}
		else{
			pdoMyTripsList.clear();
		}
		getPickupDropoffTripList();
	}
	
	/**
	 * Decides on the server's current status before cancelling. An ASSIGNED trip may be cancelled
	 * only by the associate who assigned it, its service advisor or either driver; an UNASSIGNED
	 * trip goes straight to deleteTrip; any other status is refused with the in-progress message.
	 * deleteTrip then adds the connectivity and create/delete authority checks.
	 */
	public void checkDeleteStatus(final PickupDeliveryTripEvent pickupDeliveryTripEvent) {
		progressBar.setVisibility(View.VISIBLE);
		GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
		final DealerAssociateLiteMobileDb dA = PickupDeliveryV3Utils.getToAssignDA(pickupDeliveryTripEvent);
		if (dA == null) {
			progressBar.setVisibility(View.GONE);
			Toast.makeText(getActivity(), R.string.pdo_cancelTripAccessUnavailable,Toast.LENGTH_SHORT).show();
			return;
		}
		getTripByTripUUIDRequest.setDealerUUID(dA.dealer.getTarget().getUuid());
		List<String> deptUUIDList = new ArrayList<String>();
		deptUUIDList.add(dA.dealerDepartment.getTarget().getUuid());
		getTripByTripUUIDRequest.setDealerDepartmentUUIDList(deptUUIDList);
		Call<PickupDeliveryTripsResponse> call = vehiclePickUpDropOffService.fetchEventV3(pickupDeliveryTripEvent.getEventUUID(), getTripByTripUUIDRequest);
		call.enqueue(new Callback<PickupDeliveryTripsResponse>() {

			@Override
			public void onResponse(Call<PickupDeliveryTripsResponse> call,Response<PickupDeliveryTripsResponse> response) {
				if (response.code() == 200) {
					if(response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("ASSIGNED")) {
						PickupDeliveryTripEvent event = response.body().getPickupDeliveryTripsList().get(0);
						String currentAgentUUID = dA.getUuid();
						String assignedByAgentUUID = "";
						String agentUUIDFromEvent = "";
						String primaryDriverUUID = "";
						String secondaryDriverUUID = "";
						// Missing ids become empty strings so the comparisons below cannot throw
						// on null.
						if (event.getAssignedByDealerAssociateUUID() != null)
							assignedByAgentUUID = event.getAssignedByDealerAssociateUUID();
						if (event.getServiceAdvisorUUID() != null)
							agentUUIDFromEvent = event.getServiceAdvisorUUID();
						if (event.getPrimaryDriverUUID() != null)
							primaryDriverUUID = event.getPrimaryDriverUUID();
						if (event.getSecondaryDriverUUID() != null)
							secondaryDriverUUID = event.getSecondaryDriverUUID();
						if (assignedByAgentUUID.equalsIgnoreCase(currentAgentUUID) || agentUUIDFromEvent.equalsIgnoreCase(currentAgentUUID) ||
								primaryDriverUUID.equalsIgnoreCase(currentAgentUUID) || secondaryDriverUUID.equalsIgnoreCase(currentAgentUUID))
								deleteTrip(pickupDeliveryTripEvent, dA);
						else {
							progressBar.setVisibility(View.GONE);
							Toast.makeText(getActivity(), R.string.pdo_cancelTripAccessUnavailable,Toast.LENGTH_SHORT).show();
						}
					} else if (response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("UNASSIGNED")) {
						deleteTrip(pickupDeliveryTripEvent, dA);
					} else {
						progressBar.setVisibility(View.GONE);
						Toast.makeText(getActivity(), R.string.pdo_TripProgressCancelError,Toast.LENGTH_SHORT).show();
					}
				} else {
					progressBar.setVisibility(View.GONE);
					Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
				Timber.i(t);
			}
		});
	}
	
	/**
	 * Checks connectivity and the create/delete authority, then wraps the single trip in the
	 * multi-trip delete request with the record's department. A 200 whose status is true empties
	 * the caches and reloads; a false status, another code or a failure shows the generic error.
	 */
	private void deleteTrip(final PickupDeliveryTripEvent pickupDeliveryTripEvent, DealerAssociateLiteMobileDb dA) {
		if(!Utils.isNetworkAvailable(getActivity())){
			Toast.makeText(getActivity(), R.string.noInternet, Toast.LENGTH_SHORT).show();
			progressBar.setVisibility(View.GONE);
		}else{
			if (PickupDeliveryV3Utils.hasAuthority("pickupdelivery.create.delete.trip", dA.authorities)) {
				DeletePickupDeliveryTripRequest pickupDeliveryTripRequest = new DeletePickupDeliveryTripRequest();
				pickupDeliveryTripRequest.setTripUUUID(pickupDeliveryTripEvent.getEventUUID());
				DeleteMulitplePickupDeliveryTripRequest deleteMulitplePickupDeliveryTripRequest = new DeleteMulitplePickupDeliveryTripRequest();
				List<DeletePickupDeliveryTripRequest> deletePickupDeliveryTripRequests = new ArrayList<DeletePickupDeliveryTripRequest>();
				deletePickupDeliveryTripRequests.add(pickupDeliveryTripRequest);
				deleteMulitplePickupDeliveryTripRequest.setDeletePickupDeliveryTripRequests(deletePickupDeliveryTripRequests);
				List<String> depUUIDList = new ArrayList<String>();
				depUUIDList.add(dA.dealerDepartment.getTarget().getUuid());
				deleteMulitplePickupDeliveryTripRequest.setDealerDepartmentUUIDList(depUUIDList);
				Call<DeleteTripResponse> call = vehiclePickUpDropOffService.deleteTripV3(deleteMulitplePickupDeliveryTripRequest);
				call.enqueue(new Callback<DeleteTripResponse>() {

					@Override
					public void onResponse(Call<DeleteTripResponse> call,Response<DeleteTripResponse> response) {
						if(response.code() == 200){
							progressBar.setVisibility(View.GONE);
							if(response.body().getStatus()){
								Toast.makeText(getActivity(), R.string.pdo_cancelEvent,Toast.LENGTH_SHORT).show();
								if(swipeToRefresh.isRefreshing()){
									swipeToRefresh.setRefreshing(false);
								}
								if(pdoEventsListCopy == null){
									pdoEventsListCopy = new ArrayList<PickupDeliveryTripEvent>();	
								}
								else{
									pdoEventsListCopy.clear();
								}
								
								if(pdoMyTripsList == null){
									pdoMyTripsList = new ArrayList<PickupDeliveryTripEvent>();	
								}
								else{
									pdoMyTripsList.clear();
								}
								getPickupDropoffTripList();
							}else{
								progressBar.setVisibility(View.GONE);
								Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
							}
						}else {
							progressBar.setVisibility(View.GONE);
							Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFailure(Call<DeleteTripResponse> call, Throwable t) {
						progressBar.setVisibility(View.GONE);
						Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
						Timber.i(t);
					}
					
				});
			} else {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getActivity(), R.string.pdo_cancelTripAccessUnavailable,Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Starts or resumes a trip for the record from getToAssignDA. Missing origin or destination
	 * coordinates stop before any request. The trip is fetched again: a version mismatch asks for
	 * a refresh, and UNASSIGNED, COMPLETED or CANCELLED end with a message. Otherwise the OUTBOUND
	 * sub-trip driven by this record sets the leg fields and usually leads on to
	 * getLocationPermission.
	 */
	public void startBtnClicked(final PickupDeliveryTripEvent pdoEvent){
		PickupDeliveryTripEvent pickUpDropOffEvent = new PickupDeliveryTripEvent();
		// The field is set before validation so onConnected and moveToNavigation later work on
		// this trip.
		this.pickUpDropOffEvent = pdoEvent;
		// Clearing the customer keeps a previous trip's customer off this trip's map intent.
		matchingCustomer = null;
		if (pdoEvent.getOriginLocationLat() == null || pdoEvent.getOriginLocationLon() == null){
			Toast.makeText(getActivity(), getResources().getString(R.string.pdo_invalidOriginLocation), Toast.LENGTH_SHORT).show();
			return;
		} else if (pdoEvent.getDestLocationLat() == null || pdoEvent.getDestLocationLon() == null) {
			Toast.makeText(getActivity(), getResources().getString(R.string.pdo_invalidDestinationLocation), Toast.LENGTH_SHORT).show();
			return;
		}
		final DealerAssociateLiteMobileDb dA = PickupDeliveryV3Utils.getToAssignDA(pdoEvent);
		GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
		getTripByTripUUIDRequest.setDealerUUID(dA.dealer.getTarget().getUuid());
		List<String> deptUUIDList = new ArrayList<String>();
		deptUUIDList.add(dA.dealerDepartment.getTarget().getUuid());
		getTripByTripUUIDRequest.setDealerDepartmentUUIDList(deptUUIDList);
		progressBar.setVisibility(View.VISIBLE);
		Call<PickupDeliveryTripsResponse> call = vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), getTripByTripUUIDRequest);
		//check if updated values is there otherwise prompt to refresh
		call.enqueue(new Callback<PickupDeliveryTripsResponse>() {

			@Override
			public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
				// Only a 200 with a non-empty list is used, and its first entry is taken as the
				// trip.
				if (response.code() == 200 && response.body() != null && response.body().getPickupDeliveryTripsList() != null
						&& !response.body().getPickupDeliveryTripsList().isEmpty()) {
					if (response.body().getPickupDeliveryTripsList().get(0).matchesVersion(pdoEvent)) {
						if(response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("UNASSIGNED")) {
							progressBar.setVisibility(View.GONE);
							Toast.makeText(getActivity(), R.string.pdo_driverUnasssigned,Toast.LENGTH_SHORT).show();
							return;
						} else if (response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("COMPLETED")) {
							progressBar.setVisibility(View.GONE);
							Toast.makeText(getActivity(), R.string.pdo_tripComplete,Toast.LENGTH_SHORT).show();
							return;
						} else if (response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("CANCELLED")) {
							progressBar.setVisibility(View.GONE);
							Toast.makeText(getActivity(), R.string.pdo_tripCancelled,Toast.LENGTH_SHORT).show();
							return;
						} else {
							// Without sub-trips no leg can be found for this driver, so the start
							// is refused.
							if(response.body().getPickupDeliveryTripsList().get(0).getSubTrips() == null) {
								progressBar.setVisibility(View.GONE);
								Toast.makeText(getActivity(), R.string.pdo_tripUnableToStart,Toast.LENGTH_SHORT).show();
							} else {
								// Only the OUTBOUND leg whose driver id equals this record's id
								// counts; if none does, the loop ends and the "only assigned
								// driver" message shows.
								for (SubTripLight subTripLight : response.body().getPickupDeliveryTripsList().get(0).getSubTrips()) {
									if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND") && subTripLight.getmDriverUUID() != null && subTripLight.getmDriverUUID().equalsIgnoreCase(dA.getUuid())) {
										if (subTripLight.getSubTripStatus().equalsIgnoreCase("ASSIGNED")) {
											progressBar.setVisibility(View.GONE);
											// Both legs are marked ASSIGNED and the sub-trip id
											// kept, so moveToNavigation logs a START action for
											// this leg before opening the map.
											OutBoundLegStatus = "ASSIGNED";
											InBoundLegStatus = "ASSIGNED";
											subTripUUID = subTripLight.getmSubTripUUID();
											getLocationPermission();
											return;	
										} else if (subTripLight.getSubTripStatus().equalsIgnoreCase("READY_TO_DRIVE")) {
											OutBoundLegStatus = "READY_TO_DRIVE";
											InBoundLegStatus = "ASSIGNED";
											getLocationPermission();
											return;
										} else if (subTripLight.getSubTripStatus().equalsIgnoreCase("IN_PROGRESS")) {
											OutBoundLegStatus = "IN_PROGRESS";
											InBoundLegStatus = "ASSIGNED";
											getLocationPermission();
											return;													
										} else if (subTripLight.getSubTripStatus().equalsIgnoreCase("AT_DEALERSHIP")) {
											// An outbound leg already at the dealership skips the
											// location checks and goes straight to
											// moveToNavigation, which opens the map in trip-end
											// mode.
											OutBoundLegStatus = "AT_DEALERSHIP";
											moveToNavigation(dA);
											return;													
										} else if(subTripLight.getSubTripStatus().equalsIgnoreCase("COMPLETED")) {
											// A miscellaneous ride has no inbound leg to check, so
											// a completed outbound leg finishes it.
											if(response.body().getPickupDeliveryTripsList().get(0).getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
												progressBar.setVisibility(View.GONE);
												Toast.makeText(getActivity(), R.string.pdo_tripComplete,Toast.LENGTH_SHORT).show();
												return;
											}
											// For other ride types the INBOUND leg of the same
											// driver decides. Example: outbound COMPLETED and
											// inbound IN_PROGRESS make moveToNavigation pass the
											// outbound checks and open the map with the
											// inbound-started extra.
											for (SubTripLight subTripLight2 : response.body().getPickupDeliveryTripsList().get(0).getSubTrips()) {
												if (subTripLight2.getSubRideType().equalsIgnoreCase("INBOUND")&& subTripLight2.getmDriverUUID() != null && subTripLight2.getmDriverUUID().equalsIgnoreCase(dA.getUuid())) {
													if (subTripLight2.getSubTripStatus().equalsIgnoreCase("ASSIGNED")) {
														progressBar.setVisibility(View.GONE);
														OutBoundLegStatus = "COMPLETED";
														InBoundLegStatus = "ASSIGNED";
														getLocationPermission();
														return;
													} else if (subTripLight2.getSubTripStatus().equalsIgnoreCase("IN_PROGRESS")){
														progressBar.setVisibility(View.GONE);
														OutBoundLegStatus = "COMPLETED";
														InBoundLegStatus = "IN_PROGRESS";
														getLocationPermission();
														return;
													} else if (subTripLight2.getSubTripStatus().equalsIgnoreCase("AT_DEALERSHIP")) {
														OutBoundLegStatus = "COMPLETED";
														InBoundLegStatus = "AT_DEALERSHIP";
														getLocationPermission();
														return;													
													} else {
														progressBar.setVisibility(View.GONE);
														Toast.makeText(getActivity(), R.string.pdo_tripCompleted,Toast.LENGTH_SHORT).show();
														return;
													}
												} 
											}
											// No inbound leg for this driver: the outer loop
											// continues and ends with the "only assigned driver"
											// message.
											progressBar.setVisibility(View.GONE);
										} else {
											progressBar.setVisibility(View.GONE);
											Toast.makeText(getActivity(), R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();	
											return;
										}
									}
								}
								progressBar.setVisibility(View.GONE);
								Toast.makeText(getActivity(), R.string.pdo_onlyAssignedDriverstartTrip,Toast.LENGTH_SHORT).show();
							}
						}	
					}  else {
						progressBar.setVisibility(View.GONE);
						Toast.makeText(getActivity(), R.string.pdo_refreshTrip, Toast.LENGTH_SHORT).show();	
					}				
				}else{
					progressBar.setVisibility(View.GONE);
					Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
				Timber.i(t);
			}
			
		});								
	}
	
	/**
	 * With fine location granted, any earlier client is disconnected and a fresh one is built and
	 * connected, so onConnected runs for this start attempt. Without it, the permission prompt is
	 * shown with code 10 and its answer is delivered to the activity; the start flow in this class
	 * stops there.
	 */
	private void getLocationPermission() {
		if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			mLocationPermissionGranted = true;
			if (mGoogleApiClient != null) {
				mGoogleApiClient.disconnect();
			}
			mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(LocationServices.API).addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this).build();
			mGoogleApiClient.connect();
		} else {
			ActivityCompat.requestPermissions(getActivity(), new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION }, PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION);
		}
	}
	
	/**
	 * Re-filters the cached response after a switch change without a new request; it does nothing
	 * unless a switch changed since the last run and the cached list exists.
	 */
	public void refreshPdoFilter() {
		if(pdoEventsListCopy != null && (switchChanged)) {
			setupEventsList(pdoEventsListCopy);
			switchChanged = false;
		}
	}
	
	/**
	 * Asks for confirmation, then acts on the leg fields set by startBtnClicked, checking outbound
	 * states before inbound ones; the inbound state matters only when the outbound state is none
	 * of ASSIGNED, READY_TO_DRIVE, IN_PROGRESS or AT_DEALERSHIP. Each path opens the map screen
	 * with the trip, the customer when loaded, and extras naming the stage.
	 */
	public void moveToNavigation(final DealerAssociateLiteMobileDb dA) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(),R.style.myDialog));
		alertDialog.setMessage(getResources().getString(R.string.pdo_startMiscTrip));
		alertDialog.setCancelable(true);
		alertDialog.setPositiveButton(getResources().getString(R.string.yes),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				// A freshly assigned outbound leg first logs a START action at the trip's origin
				// with the current time; the map opens only after the server accepts it.
				if(OutBoundLegStatus.equalsIgnoreCase("ASSIGNED")) {
					progressBar.setVisibility(View.VISIBLE);
					PickupDeliveryAction pickupDeliveryAction = new PickupDeliveryAction();
					pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
					pickupDeliveryAction.setDriverUUID(dA.getUuid());
					pickupDeliveryAction.setLocationLat(String.valueOf(pickUpDropOffEvent.getOriginLocationLat()));
					pickupDeliveryAction.setLocationLon(String.valueOf(pickUpDropOffEvent.getOriginLocationLon()));
					pickupDeliveryAction.setSubTripUUID(subTripUUID);
					PickupDeliveryLogActionRequest pickupDeliveryLogActionRequest = new PickupDeliveryLogActionRequest();
					pickupDeliveryLogActionRequest.setPickupDeliveryAction(pickupDeliveryAction);
					pickupDeliveryLogActionRequest.setDepartmentUUID(dA.dealerDepartment.getTarget().getUuid());
					List<String> dealerDepartmentUUIDList = new ArrayList<String>();
					dealerDepartmentUUIDList.add(dA.dealerDepartment.getTarget().getUuid());
					pickupDeliveryLogActionRequest.setDealerDepartmentUUIDList(dealerDepartmentUUIDList);
					Call<PickupDeliveryLogActionResponse> call = vehiclePickUpDropOffService.logRideActionV3(pickupDeliveryLogActionRequest, pickUpDropOffEvent.getEventUUID(), "START");
					call.enqueue(new Callback<PickupDeliveryLogActionResponse>() {

						@Override
						public void onResponse(Call<PickupDeliveryLogActionResponse> call,Response<PickupDeliveryLogActionResponse> response) {
							// 208 is accepted like 200, so a START the server already recorded
							// still opens the map.
							if (response.code() == 200 || response.code() == 208 ){
								Intent pdoMiscIntent = new Intent(getActivity(), PdoMapViewV3.class);
								pdoMiscIntent.putExtra("eventDetails", pickUpDropOffEvent);
								if (matchingCustomer != null)
									pdoMiscIntent.putExtra("matchingCustomer", matchingCustomer);
								startActivity(pdoMiscIntent);
							} else {
								progressBar.setVisibility(View.GONE);
								Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
							progressBar.setVisibility(View.GONE);
							Toast.makeText(getActivity(), R.string.somethingWrongMsg,Toast.LENGTH_SHORT).show();
						}
					});
				} else if (OutBoundLegStatus.equalsIgnoreCase("READY_TO_DRIVE")) {
					Intent pdoMiscIntent = new Intent(getActivity(), PdoMapViewV3.class);
					pdoMiscIntent.putExtra("eventDetails", pickUpDropOffEvent);
					if (matchingCustomer != null)
						pdoMiscIntent.putExtra("matchingCustomer", matchingCustomer);					
					startActivity(pdoMiscIntent);
				} else if (OutBoundLegStatus.equalsIgnoreCase("IN_PROGRESS")) {
					Intent pdoMiscIntent = new Intent(getActivity(), PdoMapViewV3.class);
					pdoMiscIntent.putExtra("eventDetails", pickUpDropOffEvent);
					if (matchingCustomer != null)
						pdoMiscIntent.putExtra("matchingCustomer", matchingCustomer);
					pdoMiscIntent.putExtra(getResources().getString(R.string.rideInProgress), true);
					startActivity(pdoMiscIntent);
				} else if (OutBoundLegStatus.equalsIgnoreCase("AT_DEALERSHIP")) {
					Intent pdoMiscIntent = new Intent(getActivity(), PdoMapViewV3.class);
					pdoMiscIntent.putExtra("eventDetails", pickUpDropOffEvent);
					if (matchingCustomer != null)
						pdoMiscIntent.putExtra("matchingCustomer", matchingCustomer);
					pdoMiscIntent.putExtra(getResources().getString(R.string.pdo_tripEnd), true);
					startActivity(pdoMiscIntent);										
				} else if (InBoundLegStatus.equalsIgnoreCase("ASSIGNED")) {
					Intent pdoMiscIntent = new Intent(getActivity(), PdoMapViewV3.class);
					pdoMiscIntent.putExtra("eventDetails", pickUpDropOffEvent);
					if (matchingCustomer != null)
						pdoMiscIntent.putExtra("matchingCustomer", matchingCustomer);
					pdoMiscIntent.putExtra(getResources().getString(R.string.rideInProgress), true);
					pdoMiscIntent.putExtra(getResources().getString(R.string.pdo_intentAtDestination), true);
					startActivity(pdoMiscIntent);										
				} else if (InBoundLegStatus.equalsIgnoreCase("IN_PROGRESS")) {
					Intent pdoMiscIntent = new Intent(getActivity(), PdoMapViewV3.class);
					pdoMiscIntent.putExtra("eventDetails", pickUpDropOffEvent);
					if (matchingCustomer != null)
						pdoMiscIntent.putExtra("matchingCustomer", matchingCustomer);
					pdoMiscIntent.putExtra(getResources().getString(R.string.rideInProgress), true);
					pdoMiscIntent.putExtra(getResources().getString(R.string.pdo_intentInboundTripStarted), true);
					startActivity(pdoMiscIntent);
				} else if (InBoundLegStatus.equalsIgnoreCase("AT_DEALERSHIP")) {
					Intent pdoMiscIntent = new Intent(getActivity(), PdoMapViewV3.class);
					pdoMiscIntent.putExtra("eventDetails", pickUpDropOffEvent);
					if (matchingCustomer != null)
						pdoMiscIntent.putExtra("matchingCustomer", matchingCustomer);
					pdoMiscIntent.putExtra(getResources().getString(R.string.rideInProgress), true);
					pdoMiscIntent.putExtra(getResources().getString(R.string.pdo_tripEnd), true);
					startActivity(pdoMiscIntent);
				} else if (InBoundLegStatus.equalsIgnoreCase("COMPLETED")) {
					Toast.makeText(getActivity(), R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
				}
			}
		});
		alertDialog.setNegativeButton(getResources().getString(R.string.cancel),new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int id) {
				dialog.cancel();
			}
		});
		AlertDialog imageAlert = alertDialog.create();
		imageAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		imageAlert.setCanceledOnTouchOutside(false);
		imageAlert.show();
	}
	

	/**
	 * Runs the background work only with a connected network and the "offlineLogin" preference
	 * equal to "false". Each sync sits in its own try so one failure does not stop the rest. On
	 * Wi-Fi, uploads are started; on other networks the "wifi_only" preference decides between
	 * pausing and starting them.
	 */
	private void managePendingInspectionsAndLinking() {
		boolean wifiOnlyPref = getWifiPref();
		ConnectivityManager cm =  (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		
		if(networkInfo!=null && networkInfo.isConnected() && Utils.getSharedPreferenceValue("offlineLogin", MyApplication.getInstance()).equalsIgnoreCase("false")){
			try{
				WalkaroundProcessor walkaroundProcessor = new WalkaroundProcessor();
				walkaroundProcessor.getPendingCount();
			}catch(Exception ex){
				Timber.i(ex);
			}		
			try{
				new OfflineSignatureSyncer().syncSignature();
			}catch(Exception ex){
				Timber.i(ex);
			}
			
			try {
				PdoOfflineDataSyncer pdoOfflineDataSyncer = new PdoOfflineDataSyncer();
				pdoOfflineDataSyncer.syncOfflinePdoData();
			} catch (Exception e) {
				Timber.i(e);
			}
			
			if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI){
				try{
					new WifiOnlyUploads().processWifiOnlyUploads();	//start linking when wifi is there
				}catch(Exception ex){
					Timber.i(ex);
				}
	        }else{
	        	try {
	        		if (wifiOnlyPref) {
	        			new WifiOnlyUploads().pauseUploads();	//pause linking if settings says wifi only
					} else {
						new WifiOnlyUploads().processWifiOnlyUploads();	//start linking if settings says mobile network as well
					}
				}catch(Exception ex) {
					Timber.i(ex);
				}
	        		
	        
	        }
		}
	}
	
	/**
	 * True only when the stored "wifi_only" value is "true", ignoring case; any other text gives
	 * false.
	 */
	private boolean getWifiPref() {
        String wifiPrefValue = Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance());
        if(wifiPrefValue.equalsIgnoreCase("true")){
        	return true;
        }else{
        	return false;
        }
	}
}
