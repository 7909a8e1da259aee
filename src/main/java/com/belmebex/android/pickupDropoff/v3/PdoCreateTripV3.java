/*
 * Collects one pickup or dropoff trip on a single form and posts it to the server. onCreate reads
 * the customer and dealer from the launching intent and starts background loads of drivers,
 * advisors, the customer's last advisor, the dealer's origin address and the start-time buffer.
 * Each row opens a dialog, picker or child activity, and most answers go straight into the shared
 * pickUpDropOffEvent while boolean flags record what has been chosen. The ride type decides which
 * rows appear, and a directions lookup turns date, origin and destination into a must-leave-by
 * time. Saving checks the flags, fills the remaining event fields and submits.
 */
package com.belmebex.android.pickupDropoff.v3;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanner;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.AddressList;
import com.belmebex.android.model.CustomerDetailsFetchResponse;
import com.belmebex.android.model.DealerAssociateLiteExtended;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.LastServiceAdvisorForCustomerResponse;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Phone;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleConfig;
import com.belmebex.android.model.multiDealerModels.GetDealerAssociatesForDealerUUIDsResponseDTO;
import com.belmebex.android.model.multiDealerModels.PickupDeliveryCallRequest;
import com.belmebex.android.model.multiDealerModels.PickupDeliveryCallResponse;
import com.belmebex.android.model.multiDealerModels.RequestV2;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.DriverUser;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetDriverListRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetDriverListResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetLoanerByUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByCustomerAndRideTypeRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.LoanerVehicleListResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.SavePickupDeliveryTripResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.UpdatePickupDeliveryTripEventRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleModel;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The form's state lives in two places at once: the text of the row views and the flags below.
 * Several checks read the view text instead of a flag, for example a driver row still showing its
 * placeholder label means no driver is chosen. Any code that changes a row therefore has to keep
 * the label, the flag and the matching pickUpDropOffEvent field in step.
 */
public class PdoCreateTripV3 extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Many of these labels double as state. Comparing them with their placeholder string resources
     * (pdo_driver1, pdo_driver2, pdo_selectDealerVeh, pdo_selectLoanerVeh, the TSD request
     * strings) is how the listeners tell "nothing chosen" from a real choice. Changing those
     * resources, or writing a chosen value that equals one of them, changes the logic.
     */
    private TextView dealerNameText,toolBarTitle,rideTypeText, dateTimeText, mustLeaveByText, originText, destinationText, customerVehicleText, loanerTextView, tsdTextView, loanerSwapTextView1, loanerSwapTextView2,
            serviceAdvisorText, driver1Text, driver2Text;
    private ImageButton callBtn;
    private ImageView driver2icon;
    private TableRow rideTypeRow, dateTimeRow, mustLeaveByRow, originRow, destinationRow, customerVehicleRow,loanerVehicleRow, tsdVehicleRow,licenseInsuranceRow, loanerSwapRow, serviceAdvisorRow, driver1Row, driver2Row ;
    private LinearLayout loanerSwap1, loanerSwap2;
    private RelativeLayout rideTypeSelector, pdoProgressBar;
    private NumberPicker rideTypePickerPanel;
    private Button selectTideType, cancelRideType, saveTripBtn;
    private CheckBox loanerReqChkBox, licenseChkBox, insuranceChkBox;
    private ScrollView scrollView;
    /**
     * Up to four free-text inputs for the miscellaneous ride type. Index i here pairs with
     * miscRow[i] and with entry i of miscValuesList, whose label becomes the key for this input's
     * text when the event is prepared.
     */
    private EditText[] miscText = new EditText[4];

    /**
     * Each flag mirrors a choice made on the form. ridetypeSelected and dateTimeSelected gate the
     * save button; loanerRequired and driver2Selected are kept mutually exclusive by the
     * listeners; origin, destination and date flags gate the leave-by lookup. skipCustomer comes
     * from the launching intent and locks the ride type to Miscellaneous.
     */
    private boolean ridetypeSelected = false, dateTimeSelected = false, advisorListAvailable = false, loanerRequired = false, driverListAvailable = false,
            licenseVerified = false, insuranceVerified = false, loanerSelected = false, driver2Selected = false, loanerSwap1Selected = false, loanerSwap2Selected=false,
            originSelected = false, destinationSelected = false, setCanReachByDate = false, tsdVehicleRequired = false, skipCustomer;
    private TableRow[] miscRow = new TableRow[4];
    private Calendar date;
    /**
     * hourOfDay is the hour preselected in the time picker. loanerType records which loaner row
     * launched the loaner search, because all three loaner rows share one request code and the
     * result handler needs this value to know which slot to fill.
     */
    private int hourOfDay, loanerType;
    /**
     * vehBookingStatus is empty while no TSD vehicle is requested and becomes the reservation
     * request text when one is; an empty value is sent to the server as null.
     */
    private String dealerUUID,vehBookingStatus="";
    private Vehicle selectedCustomerVehicle = null;
    private MatchingCustomer matchingCustomer;
    private PickupDeliveryTripEvent pickUpDropOffEvent = new PickupDeliveryTripEvent();
    /**
     * custPhoneNumbers and backupCustPhoneList are filled with the same numbers in the same order,
     * so the dialog index picks the matching number. customerAddress holds the address-type labels
     * shown in the destination dialog.
     */
    private CharSequence[] custPhoneNumbers, backupCustPhoneList, customerAddress;
    private CharSequence[] custvehicles;
    /**
     * The number picker's value indexes this array, so its order fixes which label each picker
     * position selects. The labels must match the switch cases in getRideType and
     * arrangeRideTypeLayout exactly, since both switch on this display text.
     */
    private final String[] rideTypes = {"Pickup Customer", "Pickup Vehicle", "Dropoff Customer", "Dropoff Vehicle", "Loaner Swap", "Miscellaneous"};
    private CharSequence[] driver1, driver2, serviceAdvisorList;
    /**
     * The place-picker codes and ADD_CUST_VEHICLE_REQ route results in onActivityResult and must
     * stay distinct. LOANER_REQ, LOANER_SWAP1_REQ and LOANER_SWAP2_REQ are only stored in
     * loanerType; every loaner search is started with SEARCH_LOANER_REQ.
     */
    private int PLACE_PICKER_REQUEST_ORIGIN = 1, PLACE_PICKER_REQUEST_DEST = 2, ADD_CUST_VEHICLE_REQ = 7, LOANER_REQ = 4, SEARCH_LOANER_REQ = 3, LOANER_SWAP1_REQ = 5, LOANER_SWAP2_REQ = 6;
    /**
     * The backup lists hold the objects behind each dialog's string items in the same order.
     * Driver dialogs put a header item at index 0, so item i maps to backup entry i - 1; the
     * advisor dialog has no header, so item i maps to entry i.
     */
    private List<DealerAssociateLiteExtended> dealerAssociateLiteExtended, driver1backupList, serviceAdvBackupList, driver2BackupList;
    private List<DriverUser> driverList, driver1NewBackupList, driver2newBackupList;
    /**
     * The most recent loaner returned by the loaner search; its fields are copied into the event
     * for whichever loaner slot loanerType names.
     */
    private LoanerVehicleModel loanerVehicleResponse;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    /**
     * Labels for the miscellaneous inputs, read from a dealer setup option and cut to at most four
     * so they fit the four rows.
     */
    private List<String> miscValuesList;
    private Map<String, String> optionalFields;
    /**
     * leaveByDate is sent as the trip's must-start-by time once it has been computed;
     * leaveTimeMills is scratch for deriving it. canReachByDate is the appointment moved to now
     * plus travel time when even leaving at once would be late.
     */
    private Long leaveTimeMills;
    private Date leaveByDate, canReachByDate;
    /**
     * travelTime is in seconds, taken from the directions response. bufferTime is also in seconds:
     * the dealer option is read in minutes and multiplied by 60, so an option of 15 gives 900.
     */
    private int travelTime, bufferTime=0;
    /**
     * Fixed English month abbreviations indexed by Calendar.MONTH, which counts from 0, so March
     * (2) gives "Mar". The date label uses these, while getCustomLeaveTime formats the month
     * through the device locale.
     */
    private String[] month = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * The four injected services are null until MyApplication's component injects this activity in
     * onCreate, so no network call may be issued before that point.
     */
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    @Inject
    DealerInterface dealerInterface;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    @Inject
    CustomerInterface customerInterface;

    /**
     * Rebuilt on every call placed to the customer, then sent by placeCallToCustomer.
     */
    private PickupDeliveryCallRequest pickupDropOffCallInput;
    /**
     * Created lazily by the first geocode or directions lookup and shared by both afterwards;
     * onDestroy stops it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before assignViews, since every findViewById in it looks up this
        // layout's views.
        setContentView(R.layout.activity_pdo_create_trip_v3);

        toolbar = findViewById(R.id.pdo_create_trip_toolbar);
        setSupportActionBar(toolbar);
        // Enabling the up arrow is what makes android.R.id.home reach onOptionsItemSelected, which
        // closes the screen without saving.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        assignViews();
        // The title starts as the "no customer" label and is replaced by the customer's full name
        // when the intent carries a matchingCustomer.
        toolBarTitle.setText(getResources().getString(R.string.pdo_noCustomerLabel));
        // matchingCustomer may be absent. When skipCustomer is false, checkCustomerCallingAccess
        // and later calls such as setLastServiceAdvisor and getLastRideDetails dereference it, so
        // that launch mode needs a customer.
        matchingCustomer = (MatchingCustomer) getIntent().getSerializableExtra("matchingCustomer");
        dealerUUID = getIntent().getStringExtra("dealerUUID");
        if (matchingCustomer != null) {
            toolBarTitle.setText(matchingCustomer.getCustomer().getFirstName() + " " + matchingCustomer.getCustomer().getLastName());
        }
        // Injection has to come before the driver, advisor and last-advisor requests further down,
        // which use the injected services.
        MyApplication.get(this).getAppComponent().inject(this);
        // When true, the screen creates a trip with no customer: the ride type is fixed to
        // Miscellaneous and the call button is hidden.
        skipCustomer = getIntent().getBooleanExtra("skipCustomer",false);

        //Set dealer name
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        // dealerAssociateLiteMobileDb is dereferenced here and throughout the class, so the
        // dealerUUID passed in must resolve to an associate whose dealer target is set.
        dealerNameText.setText(dealerAssociateLiteMobileDb.dealer.getTarget().getName());
        dealerNameText.setTypeface(null,Typeface.NORMAL);

        // In customer-less mode the ride type is preset. checkSaveBtnState does nothing yet,
        // because no date has been chosen, so save stays disabled until a time is picked.
        if(skipCustomer){
            callBtn.setVisibility(View.GONE);
            rideTypeText.setText("Miscellaneous");
            rideTypeText.setTypeface(null, Typeface.NORMAL);
            ridetypeSelected = true;
            checkSaveBtnState();
            // Lays out the Miscellaneous rows immediately, which also loads the optional misc
            // fields and hides the advisor row for this mode.
            arrangeRideTypeLayout("Miscellaneous");
        }else if(!skipCustomer){
            // Hides the call button unless the dealer enables customer calling and the customer
            // has an id.
            checkCustomerCallingAccess();
        }

        // The picker is configured once here; the overlay that shows it is only opened from the
        // ride type row.
        prepareRideTypePicker();

        assignClickListners();
        // With initialCall true these two loads run silently: no spinner, no dialog, no error
        // toast. They only cache the lists so the rows can open their dialogs without waiting
        // later.
        getDriverList(true, "all");
        getAdvisorLiteList(true, "all");
        if(matchingCustomer!=null)
            setLastServiceAdvisor();
        // The dealer's own address becomes the default origin, so only the destination usually has
        // to be picked.
        setDefaultOriginAddress();
        getBufferTime();
        // Chooses between the plain loaner row and the TSD request row from the dealer's
        // loaner-system option; arrangeRideTypeLayout re-applies this when the ride type changes.
        handleTSDVisibility();
    }

    @Override
    protected void onDestroy() {
        // Stopping the shared queue keeps queued geocode and directions requests from being
        // dispatched after the screen is gone.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    //method to assign views
    public void assignViews() {
        // Every id below must exist in the layout set in onCreate; a missing id leaves its field
        // null and fails on first use.
        dealerNameText = findViewById(R.id.dealerNameText);
        toolBarTitle = findViewById(R.id.pdo_create_trip_title);
        callBtn = findViewById(R.id.callBtn);
        scrollView = findViewById(R.id.scrollView);
        rideTypeText = findViewById(R.id.rideTypeText);
        dateTimeText = findViewById(R.id.dateTimeText);
        mustLeaveByText = findViewById(R.id.mustLeaveByText);
        originText = findViewById(R.id.originText);
        destinationText = findViewById(R.id.destinationText);
        customerVehicleText = findViewById(R.id.customerVehicleText);
        loanerTextView = findViewById(R.id.loanerTextView);
        tsdTextView = findViewById(R.id.tsdTextView);
        loanerSwapTextView1 = findViewById(R.id.loanerSwapTextView1);
        loanerSwapTextView2 = findViewById(R.id.loanerSwapTextView2);
        serviceAdvisorText = findViewById(R.id.serviceAdvisorText);
        driver1Text = findViewById(R.id.driver1Text);
        driver2Text = findViewById(R.id.driver2Text);
        miscText[0]  = findViewById(R.id.miscOneText);
        miscText[1]  = findViewById(R.id.miscTwoText);
        miscText[2]  = findViewById(R.id.miscThreeText);
        miscText[3]  = findViewById(R.id.miscFourText);
        rideTypeRow = findViewById(R.id.rideTypeRow);
        dateTimeRow = findViewById(R.id.dateTimeRow);
        mustLeaveByRow = findViewById(R.id.mustLeaveByRow);
        originRow = findViewById(R.id.originRow);
        destinationRow = findViewById(R.id.destinationRow);
        customerVehicleRow = findViewById(R.id.customerVehicleRow);
        loanerVehicleRow = findViewById(R.id.loanerVehicleRow);
        tsdVehicleRow= findViewById(R.id.tsdVehicleRow);
        licenseInsuranceRow = findViewById(R.id.licenseInsuranceRow);
        loanerSwapRow = findViewById(R.id.loanerSwapRow);
        serviceAdvisorRow = findViewById(R.id.serviceAdvisorRow);
        driver1Row = findViewById(R.id.driver1Row);
        driver2Row = findViewById(R.id.driver2Row);
        loanerSwap1 = findViewById(R.id.loanerSwap1);
        loanerSwap2 = findViewById(R.id.loanerSwap2);
        loanerReqChkBox = findViewById(R.id.loanerReqChkBox);
        licenseChkBox = findViewById(R.id.licenseChkBox);
        insuranceChkBox = findViewById(R.id.insuranceChkBox);
        driver2icon = findViewById(R.id.driver2icon);
        rideTypeSelector = findViewById(R.id.rideTypeSelector);
        rideTypePickerPanel = findViewById(R.id.rideTypePickerPanel);
        selectTideType = findViewById(R.id.selectTideType);
        cancelRideType = findViewById(R.id.cancelRideType);
        pdoProgressBar = findViewById(R.id.pdoProgressBar);
        saveTripBtn = findViewById(R.id.saveTripBtn);
        miscRow[0] = findViewById(R.id.miscOneRow);
        miscRow[1] = findViewById(R.id.miscTwoRow);
        miscRow[2] = findViewById(R.id.miscThreeRow);
        miscRow[3] = findViewById(R.id.miscFourRow);
    }

    //function to assign the onclick listners
    public void assignClickListners() {

        // The first loaner-swap slot searches for the loaner the customer currently has.
        // loanerType is set before launching so the shared SEARCH_LOANER_REQ result is applied to
        // this slot.
        loanerSwap1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loanerType = LOANER_SWAP1_REQ;
                Intent intent = new Intent(PdoCreateTripV3.this, PdoLoanerSearchV3.class);
                // The ride type is passed as its display label, not as the API code that
                // getRideType produces.
                intent.putExtra("RideType", rideTypeText.getText().toString());
                intent.putExtra("dealerUUID", dealerUUID);
                startActivityForResult(intent,SEARCH_LOANER_REQ);
            }
        });

        loanerSwap2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the TSD loaner system, the second swap slot is not a vehicle search but a
                // toggle for a reservation request. Turning it on stores the request status and
                // shows wording that depends on whether the loaner box is checked; turning it off
                // clears both.
                if(isTSDEnabled()){
                    if(!tsdVehicleRequired){
                        tsdVehicleRequired = true;
                        vehBookingStatus = "REQUEST_RESERVATION";
                        if (loanerReqChkBox.isChecked()){
                            loanerSwapTextView2.setText(getResources().getString(R.string.pdo_requestedTSDVehLoaner));
                        } else {
                            loanerSwapTextView2.setText(getResources().getString(R.string.pdo_requestedTSDVehDealer));
                        }
                        loanerSwap2.setBackgroundColor(getResources().getColor(R.color.tsd_selector_bg));
                    }
                    else{
                        tsdVehicleRequired = false;
                        vehBookingStatus = "";
                        loanerSwapTextView2.setText(getResources().getString(R.string.pdo_requestTSDVeh));
                        loanerSwap2.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
                else {
                    // Without TSD the second slot searches like the first; the result handler
                    // rejects a vehicle whose label equals the first slot's.
                    loanerType = LOANER_SWAP2_REQ;
                    Intent intent = new Intent(PdoCreateTripV3.this, PdoLoanerSearchV3.class);
                    intent.putExtra("RideType", rideTypeText.getText().toString());
                    intent.putExtra("dealerUUID", dealerUUID);
                    startActivityForResult(intent,SEARCH_LOANER_REQ);
                }

            }
        });

        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateCalling();
            }
        });

        rideTypeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In customer-less mode the ride type is fixed to Miscellaneous, so the overlay is
                // not opened.
                if (skipCustomer) {
                    Toast.makeText(PdoCreateTripV3.this, getResources().getString(R.string.pdo_rideNonEditable), Toast.LENGTH_SHORT).show();
                } else {
                    // Save is disabled while the ride type overlay is open; both overlay buttons
                    // re-enable it when closing, Cancel only once a ride type and date are set.
                    saveTripBtn.setEnabled(false);
                    rideTypeSelector.setAlpha(0.0f);
                    rideTypeSelector.setVisibility(View.VISIBLE);
                    rideTypeSelector.animate().alpha(1.0f).setDuration(300);
                }
            }
        });

        cancelRideType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both overlay buttons fade it out over 300 ms and only set it GONE after a
                // matching delay, so the fade finishes while the overlay still covers the form.
                rideTypeSelector.animate().alpha(0.0f).setDuration(300);
                checkSaveBtnState();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rideTypeSelector.setVisibility(View.GONE);
                    }
                },300);
            }
        });

        selectTideType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a type re-enables save straight away even if no date is set yet; the
                // save handler rejects a missing date with a toast.
                rideTypeSelector.animate().alpha(0.0f).setDuration(300);
                saveTripBtn.setEnabled(true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rideTypeSelector.setVisibility(View.GONE);
                    }
                },300);
                // The picker value is an index into rideTypes, for example value 4 gives "Loaner
                // Swap", and the same label then drives the layout switch.
                rideTypeText.setText(rideTypes[rideTypePickerPanel.getValue()]);
                rideTypeText.setTypeface(null, Typeface.NORMAL);
                ridetypeSelected = true;
                arrangeRideTypeLayout(rideTypes[rideTypePickerPanel.getValue()]);

                checkSaveBtnState();
            }
        });

        saveTripBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order on save: a date must exist, it must still be in the future, the
                // loaner and second-driver pairing must hold for vehicle rides, and a non-TSD
                // loaner swap needs both slots filled.
                if (date == null) {
                    Toast.makeText(PdoCreateTripV3.this, R.string.pdo_selectSlot, Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // A time that was in the future when picked but has passed since is
                        // rejected here, so a form left open too long needs a new time.
                        if (date.compareTo(Calendar.getInstance()) < 0) {
                            Toast.makeText(PdoCreateTripV3.this, R.string.pdo_oldDateMessage, Toast.LENGTH_SHORT).show();
                        } else {
                            // For vehicle rides without a required loaner, a second driver and a
                            // vehicle must come together: with TSD the vehicle is the TSD request,
                            // otherwise the selected loaner. Example: a loaner chosen and no
                            // second driver shows pdo_driver2LoanerPresent and saves nothing;
                            // neither chosen passes.
                            if (((getRideType(rideTypeText.getText().toString()).equalsIgnoreCase("PICKUP_VEHICLE")) || (getRideType(rideTypeText.getText().toString()).equalsIgnoreCase("DROPOFF_VEHICLE")))
                                    && !loanerRequired) {
                                if (isTSDEnabled()) {
                                    if ((tsdVehicleRequired && driver2Selected) || (!tsdVehicleRequired && !driver2Selected)) {
                                        // Proceed if both are true or both are false
                                    } else {
                                        Toast.makeText(PdoCreateTripV3.this, R.string.pdo_driver2LoanerPresent, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                } else {
                                    if ((loanerSelected && driver2Selected) || (!loanerSelected && !driver2Selected)) {
                                        // Proceed if both are true or both are false
                                    } else {
                                        Toast.makeText(PdoCreateTripV3.this, R.string.pdo_driver2LoanerPresent, Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                            // With TSD the second swap slot is only a request toggle, so
                            // both-slots-filled is only demanded without TSD.
                            if (getRideType(rideTypeText.getText().toString()).equalsIgnoreCase("LOANER_SWAP") && !isTSDEnabled() && (!loanerSwap1Selected || !loanerSwap2Selected)) {
                                Toast.makeText(PdoCreateTripV3.this, R.string.pdo_loanerSwapEmpty, Toast.LENGTH_SHORT).show();
                            } else {
                                // The event is filled before the button is disabled and the
                                // request starts; createTrip re-enables the button on failure so
                                // the same form can be submitted again.
                                preparePdoEventData();
                                saveTripBtn.setEnabled(false);
                                createTrip();
                            }
                        }
                    } catch (Exception e) {
                        Timber.i(e);
                        Toast.makeText(PdoCreateTripV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }
                }
            }
        });

        dateTimeRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateTimePicker();
            }
        });

        originRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown before the picker opens; onActivityResult hides it for both
                // place results whatever the result code, and the address and geocode callbacks
                // hide it on their paths.
                pdoProgressBar.setVisibility(View.VISIBLE);
                chooseLocation(PLACE_PICKER_REQUEST_ORIGIN);
            }
        });

        destinationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdoProgressBar.setVisibility(View.VISIBLE);
                chooseLocation(PLACE_PICKER_REQUEST_DEST);
            }
        });

        loanerVehicleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the plain loaner row as the target of the next loaner search result.
                loanerType = LOANER_REQ;
                Intent intent = new Intent(PdoCreateTripV3.this, PdoLoanerSearchV3.class);
                intent.putExtra("RideType", rideTypeText.getText().toString());
                intent.putExtra("dealerUUID", dealerUUID);
                startActivityForResult(intent,SEARCH_LOANER_REQ);
            }
        });

        tsdVehicleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as the TSD swap slot, on the TSD row used by the other ride types:
                // on stores the reservation request and highlights the row, off clears it.
                if(!tsdVehicleRequired){
                    tsdVehicleRequired = true;
                    vehBookingStatus = "REQUEST_RESERVATION";
                    if (loanerReqChkBox.isChecked()){
                        tsdTextView.setText(getResources().getString(R.string.pdo_requestedTSDVehLoaner));
                    } else {
                        tsdTextView.setText(getResources().getString(R.string.pdo_requestedTSDVehDealer));
                    }
                    tsdVehicleRow.setBackgroundColor(getResources().getColor(R.color.tsd_selector_bg));
                }
                else{
                    tsdVehicleRequired = false;
                    vehBookingStatus = "";
                    tsdTextView.setText(getResources().getString(R.string.pdo_requestTSDVeh));
                    tsdVehicleRow.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });

        serviceAdvisorRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first successful load caches the advisor list; until then, tapping the row
                // loads it with a spinner and opens the dialog when it arrives.
                if (advisorListAvailable) {
                    prepareAdvisorList("all");
                }
                else
                    getAdvisorLiteList(false, "all");

            }
        });

        driver1Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The driver list is cached the same way; the row name passed through decides
                // which driver dialog opens after loading.
                if (driverListAvailable) {
                    prepareDriverList(getResources().getString(R.string.pdo_driver1));
                } else {
                    getDriverList(false, getResources().getString(R.string.pdo_driver1));
                }
            }
        });

        driver2Row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second driver can only be chosen after the first; "no first driver" is
                // detected by driver1Text still showing its placeholder.
                if (driver1Text.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_driver1))) {
                    Toast.makeText(PdoCreateTripV3.this, getResources().getString(R.string.pdo_selectDriver1), Toast.LENGTH_SHORT).show();
                } else {
                    if (driverListAvailable) {
                        prepareDriverList(getResources().getString(R.string.pdo_driver2));
                    } else {
                        getDriverList(false, getResources().getString(R.string.pdo_driver2));
                    }
                }
            }
        });

        customerVehicleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomerVehicle();
            }
        });

        licenseChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The verification flags just mirror the boxes; getLastRideDetails sets the boxes
                // and flags together when it prefills them.
                if (isChecked) {
                    licenseVerified = true;
                } else {
                    licenseVerified = false;
                }
            }
        });

        insuranceChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    insuranceVerified = true;
                } else {
                    insuranceVerified = false;
                }
            }
        });

        loanerReqChkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A required loaner and a second driver are kept mutually exclusive. Checking the
                // box switches placeholder wording from dealer vehicle to loaner only where a
                // placeholder is still shown, greys out driver 2 and, if one was chosen, drops
                // driver2Selected and shows the constraint dialog.
                if (isChecked) {
                    if(loanerTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectDealerVeh))){
                        loanerTextView.setText(getResources().getString(R.string.pdo_selectLoanerVeh));
                    }
                    if(tsdTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_requestedTSDVehDealer))){
                        tsdTextView.setText(getResources().getString(R.string.pdo_requestedTSDVehLoaner));
                    }
                    if(loanerSwapTextView2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_requestedTSDVehDealer))){
                        loanerSwapTextView2.setText(getResources().getString(R.string.pdo_requestedTSDVehLoaner));
                    }
                    loanerRequired = true;
                    loanerReqChkBox.setTextColor(getResources().getColor(R.color.black));
                    driver2Text.setTextColor(getResources().getColor(R.color.grayText));
                    driver2icon.setColorFilter(getResources().getColor(R.color.grayText));
                    // Only the flag is cleared; driver2Text still shows the name and the event
                    // keeps the secondary driver until preparePdoEventData nulls it because the
                    // flag is false.
                    if (driver2Selected) {
                        driver2Selected = false;
                        showloaner2DriverModalMessage();
                    }
                } else {
                    if(loanerTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectLoanerVeh))){
                        loanerTextView.setText(getResources().getString(R.string.pdo_selectDealerVeh));
                    }
                    if(tsdTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_requestedTSDVehLoaner))){
                        tsdTextView.setText(getResources().getString(R.string.pdo_requestedTSDVehDealer));
                    }
                    // Unchecking restores driver2Selected when driver2Text still shows a real
                    // name, so a second driver hidden by the loaner comes back without being
                    // picked again.
                    if (!driver2Text.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_driver2))) {
                        driver2Selected = true;
                    }

                    loanerRequired = false;
                    driver2Text.setTextColor(getResources().getColor(R.color.black));
                    driver2icon.setColorFilter(getResources().getColor(R.color.black));
                }
            }
        });
    }

    //method to handle the back button in the app bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without saving; other items go to the default handling.
        boolean consum = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                consum = super.onOptionsItemSelected(item);
        }
        return consum;
    }

    //show customer vehicle picker
    public void showCustomerVehicle() {
        List<String> custvehiclesList = new ArrayList<>();
        // Index 0 is always the add-vehicle entry, so dialog item i maps to the customer's vehicle
        // i - 1. Example: two vehicles give [add, first, second], and tapping item 2 selects
        // getVehicles().get(1). With no customer only the add entry is listed.
        custvehiclesList.add(getResources().getString(R.string.pdo_addVehicleLabel));
        if (matchingCustomer != null && matchingCustomer.getVehicles() != null && matchingCustomer.getVehicles().size() > 0) {
            for (Vehicle cVehicle : matchingCustomer.getVehicles()) {
                String temp = cVehicle.getVehicleYear() + " " + cVehicle.getVehicleMake() + " "
                        + cVehicle.getVehicleModel();
                custvehiclesList.add(temp);
            }
        }
        custvehicles = custvehiclesList.toArray(new CharSequence[custvehiclesList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.pdo_pickVehicleLabel));
        builder.setItems(custvehicles, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    addCustomerVehicle();
                } else {
                    customerVehicleText.setText(String.valueOf(custvehicles[i]));
                    customerVehicleText.setTypeface(null, Typeface.NORMAL);
                    selectedCustomerVehicle = matchingCustomer.getVehicles().get(i - 1);
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        // Not cancelable by back or outside touch; only the Cancel button or a choice closes it.
        builder.setCancelable(false);
        builder.show();
    }

    //launch vinscanner to add customer vehicle
    public void addCustomerVehicle() {
        // The scanner returns either a full vehicle or a searched configuration under
        // ADD_CUST_VEHICLE_REQ; the result handler appends it to matchingCustomer's vehicles, so
        // it needs a customer.
        Intent intent = new Intent(PdoCreateTripV3.this, VinScanner.class);
        intent.putExtra("addCustVehicle", true);
        intent.putExtra("matchingCustomer", matchingCustomer);
        intent.putExtra("dealerUUID", dealerUUID);
        startActivityForResult(intent,ADD_CUST_VEHICLE_REQ);
    }

    //method to set default origin address
    public void setDefaultOriginAddress() {
        String originAddress = getDealerLine1Address() + " "
                + getDealerLine2Address();
        if(!originAddress.trim().isEmpty()){
            originText.setText(originAddress);
            originText.setTypeface(null, Typeface.NORMAL);
            pickUpDropOffEvent.setOriginAddress(originAddress);
            // If reading the dealer coordinates throws, the address and originSelected are still
            // set; checkMustLeaveByStatus then only computes travel time when all four coordinates
            // are non-null.
            try {
                pickUpDropOffEvent.setOriginLocationLat((double) dealerAssociateLiteMobileDb.dealer.getTarget().getAddress().getTarget().getLatitude());
                pickUpDropOffEvent.setOriginLocationLon((double) dealerAssociateLiteMobileDb.dealer.getTarget().getAddress().getTarget().getLongitude());
            } catch (Exception e) {
                Timber.i(e);
            }
            originSelected = true;
            // At start-up no date or destination exists yet, so this call only keeps the leave-by
            // row hidden.
            checkMustLeaveByStatus();
        }

    }

    public String getDealerLine1Address() {
        // Returns "" for a missing or empty line so the joined origin never contains the text
        // "null". The dealer's address target must be present, as it is read without a check.
        if (dealerAssociateLiteMobileDb.dealer.getTarget().getAddress().getTarget().getLine1() != null && !dealerAssociateLiteMobileDb.dealer.getTarget().getAddress().getTarget().getLine1().isEmpty()) {
            return dealerAssociateLiteMobileDb.dealer.getTarget().getAddress().getTarget().getLine1();
        } else {
            return "";
        }
    }

    public String getDealerLine2Address() {
        if (dealerAssociateLiteMobileDb.dealer.getTarget().getAddress().getTarget().getLine2() != null && !dealerAssociateLiteMobileDb.dealer.getTarget().getAddress().getTarget().getLine2().isEmpty()) {
            return dealerAssociateLiteMobileDb.dealer.getTarget().getAddress().getTarget().getLine2();
        } else {
            return "";
        }
    }

    //method to open google place picker to select location
    public void chooseLocation(int requestType) {
        // The picker is asked for location, address and name, the three values onActivityResult
        // reads from the chosen Place.
        List<com.google.android.libraries.places.api.model.Place.Field> fields = Arrays.asList(com.google.android.libraries.places.api.model.Place.Field.LAT_LNG, com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                com.google.android.libraries.places.api.model.Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(PdoCreateTripV3.this);
        if (requestType == PLACE_PICKER_REQUEST_ORIGIN) {
            startActivityForResult(intent, PLACE_PICKER_REQUEST_ORIGIN);
        } else if (requestType == PLACE_PICKER_REQUEST_DEST) {
            // With a known customer, the destination first offers the customer's saved addresses;
            // only without one does the free search open directly.
            if (matchingCustomer == null) {
                startActivityForResult(intent, PLACE_PICKER_REQUEST_DEST);
            } else {
                fetchCustomerAddress();
            }
        }
    }

    //method to fetch customer address
    public void fetchCustomerAddress() {
        // The lookup is scoped to this dealer and requester. Every fallback, whether a non-200
        // code, no address list, an empty list or a network failure, opens the free search
        // instead.
        pdoProgressBar.setVisibility(View.VISIBLE);
        RequestV2 requestV2 = new RequestV2();
        requestV2.setRequesterUserUUID(dealerAssociateLiteMobileDb.uuid);
        List<String> dealerUUIDList = new ArrayList<>();
        dealerUUIDList.add(dealerUUID);
        requestV2.setDealerUUIDList(dealerUUIDList);
        Call<CustomerDetailsFetchResponse> customerAddressCall = customerInterface.getCustomerWithVehicles(requestV2, matchingCustomer.getCustomer().getCustomerId());
        customerAddressCall.enqueue(new Callback<CustomerDetailsFetchResponse>() {
            @Override
            public void onResponse(Call<CustomerDetailsFetchResponse> call, Response<CustomerDetailsFetchResponse> response) {
                pdoProgressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // A 200 response's body is read without a null check.
                    List<AddressList> addressList = response.body().getAddressList();
                    if (addressList != null) {
                        if (addressList.size() == 0) {
                            selectDestinationAddress();
                        } else {
                            List<String> customerAddressType = new ArrayList<>();
                            List<AddressList> typedAddresses = new ArrayList<>();
                            // Only type P (shown as Home) and type B (shown as Work) are offered;
                            // others are dropped. typedAddresses grows in step with the labels, so
                            // label i belongs to typedAddresses.get(i). Example: types [P, X, B]
                            // give labels [Home, Work] and addresses [first, third].
                            for (AddressList addressItem : addressList) {
                                if (addressItem.getAddressType() != null) {
                                    if (addressItem.getAddressType().equalsIgnoreCase("P")) {
                                        customerAddressType.add("Home");
                                        typedAddresses.add(addressItem);
                                    } else if (addressItem.getAddressType().equalsIgnoreCase("B")) {
                                        customerAddressType.add("Work");
                                        typedAddresses.add(addressItem);
                                    }
                                }
                            }
                            // When nothing carries an offered type, the dialog would hold only
                            // "Other", so the free search opens instead.
                            if (customerAddressType.size() == 0) {
                                selectDestinationAddress();
                                return;
                            }
                            // "Other" is added last and has no entry in typedAddresses; it is
                            // recognised by its label text, not by index.
                            customerAddressType.add("Other");
                            customerAddress = customerAddressType.toArray(new CharSequence[customerAddressType.size()]);
                            AlertDialog.Builder builder = new AlertDialog.Builder(PdoCreateTripV3.this);
                            builder.setTitle("Select Address");
                            builder.setItems(customerAddress, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (customerAddress[i].toString().equalsIgnoreCase("Other")) {
                                        selectDestinationAddress();
                                    } else {
                                        String customerAddress = "";
                                        if (typedAddresses.get(i).getLine1() != null && !typedAddresses.get(i).getLine1().isEmpty()) {
                                            customerAddress += typedAddresses.get(i).getLine1().trim();
                                        }
                                        if (typedAddresses.get(i).getLine2() != null && !typedAddresses.get(i).getLine2().isEmpty()) {
                                            customerAddress += (customerAddress.isEmpty() ? "" : ",") + typedAddresses.get(i).getLine2().trim();
                                        }
                                        if (typedAddresses.get(i).getCity() != null && !typedAddresses.get(i).getCity().isEmpty()) {
                                            customerAddress += (customerAddress.isEmpty() ? "" : ",") + typedAddresses.get(i).getCity().trim();
                                        }
                                        if (typedAddresses.get(i).getStateCode() != null && !typedAddresses.get(i).getStateCode().isEmpty()) {
                                            customerAddress += (customerAddress.isEmpty() ? "" : ",") + typedAddresses.get(i).getStateCode().trim();
                                        }
                                        if (typedAddresses.get(i).getCountry() != null && !typedAddresses.get(i).getCountry().isEmpty()) {
                                            customerAddress += (customerAddress.isEmpty() ? "" : ",") + typedAddresses.get(i).getCountry().trim();
                                        }
                                        getGeoLatLang(customerAddress);
                                    }
                                }
                            });
                            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.cancel();
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        selectDestinationAddress();
                    }
                } else {
                    selectDestinationAddress();
                }
            }

            @Override
            public void onFailure(Call<CustomerDetailsFetchResponse> call, Throwable t) {
                pdoProgressBar.setVisibility(View.GONE);
                selectDestinationAddress();
            }
        });
    }

    //method to get latitude and longitude from address
    public void getGeoLatLang(String customerAddress) {
        // Geocodes the saved address, then opens the place search prefilled with that text and
        // biased to a box 0.001 degrees each way around the first match, so the user confirms a
        // real place and the result arrives as an ordinary destination result.
        pdoProgressBar.setVisibility(View.VISIBLE);
        final String apiAddress = "https://maps.googleapis.com/maps/api/geocode/json?address=";
        // The address is URL-encoded so commas and spaces survive as one query parameter.
        String getLatLang = apiAddress + Uri.encode(customerAddress) +
                "&key=YOUR_MAPS_API_KEY";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getLatLang, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pdoProgressBar.setVisibility(View.GONE);
                try {
                    JSONObject code = new JSONObject(response);
                    JSONArray codeJsonArray = code.getJSONArray("results");
                    // An empty results array makes get(0) throw JSONException, which, like any
                    // malformed response, falls back to the free search.
                    JSONObject codeFinalJson = (JSONObject) codeJsonArray.get(0);
                    JSONObject geotry = (JSONObject) codeFinalJson.get("geometry");
                    JSONObject location = (JSONObject) geotry.get("location");
                    double lat = location.getDouble("lat");
                    double lng = location.getDouble("lng");
                    // 0.001 degrees of latitude is roughly 111 metres, so the bias box is a little
                    // over 200 metres tall.
                    LatLng bounds1 = new LatLng(lat - 0.001, lng - 0.001);
                    LatLng bounds2 = new LatLng(lat + 0.001, lng + 0.001);
                    List<com.google.android.libraries.places.api.model.Place.Field> fields = Arrays.asList(com.google.android.libraries.places.api.model.Place.Field.LAT_LNG, com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                            com.google.android.libraries.places.api.model.Place.Field.NAME);
                    Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                            .setInitialQuery(customerAddress)
                            .setLocationBias(RectangularBounds.newInstance(bounds1, bounds2))
                            .build(getApplicationContext());
                    startActivityForResult(intent, PLACE_PICKER_REQUEST_DEST);
                } catch (JSONException e) {
                    selectDestinationAddress();
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error also falls back to the free search.
                pdoProgressBar.setVisibility(View.GONE);
                selectDestinationAddress();
            }
        });
        // The queue is created on first use and reused by the directions lookup.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(stringRequest);
    }

    //method to choose destination address
    public void selectDestinationAddress() {
        // A plain destination search with the same three fields and no bias; used as the fallback
        // from every step of the saved-address path.
        List<com.google.android.libraries.places.api.model.Place.Field> fields = Arrays.asList(com.google.android.libraries.places.api.model.Place.Field.LAT_LNG, com.google.android.libraries.places.api.model.Place.Field.ADDRESS,
                com.google.android.libraries.places.api.model.Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                .build(PdoCreateTripV3.this);
        startActivityForResult(intent, PLACE_PICKER_REQUEST_DEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Origin and destination results store coordinates and address in the event. The label
        // shows the place name unless the name contains a degree sign, in which case the address
        // is shown. A cancelled picker leaves the earlier value and flags as they were, and the
        // intent is only read on RESULT_OK.
        if (requestCode == PLACE_PICKER_REQUEST_ORIGIN) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                pickUpDropOffEvent.setOriginLocationLat(place.getLatLng().latitude);
                pickUpDropOffEvent.setOriginLocationLon(place.getLatLng().longitude);
                pickUpDropOffEvent.setOriginAddress(String.valueOf(place.getAddress()));
                originText.setTypeface(null, Typeface.NORMAL);
                if (String.valueOf(place.getName()).contains("°")) {
                    originText.setText(place.getAddress());
                } else {
                    originText.setText(place.getName());
                }
                originSelected = true;
                // Each new origin or destination reruns the leave-by calculation when a date is
                // already set.
                checkMustLeaveByStatus();
            }
            pdoProgressBar.setVisibility(View.GONE);
        } else if (requestCode == PLACE_PICKER_REQUEST_DEST) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                pickUpDropOffEvent.setDestLocationLat(place.getLatLng().latitude);
                pickUpDropOffEvent.setDestLocationLon(place.getLatLng().longitude);
                pickUpDropOffEvent.setDestinationAddress(String.valueOf(place.getAddress()));
                destinationText.setTypeface(null, Typeface.NORMAL);
                if (String.valueOf(place.getName()).contains("°")) {
                    destinationText.setText(place.getAddress());
                } else {
                    destinationText.setText(place.getName());
                }
                destinationSelected = true;
                checkMustLeaveByStatus();
            }
            pdoProgressBar.setVisibility(View.GONE);
        } else if (requestCode == ADD_CUST_VEHICLE_REQ) {
            if (resultCode == Activity.RESULT_OK) {
                // VinScanner returns either a vehicle config ("searchVehicle" true), from which
                // only year, make and model are copied, or a full Vehicle under
                // "vehicleIdentifiers". Either way the vehicle is appended to the customer's list,
                // made if missing, so it appears in the next vehicle dialog, and it becomes the
                // selected vehicle. This needs matchingCustomer.
                if (matchingCustomer.getVehicles() == null)
                    matchingCustomer.setVehicles(new ArrayList<>());
                // searchVehicle marks a configuration-only result; only year, make and model are
                // copied from it into a new Vehicle.
                boolean isVehicleconfigSearched = data.getBooleanExtra("searchVehicle", false);
                if (isVehicleconfigSearched) {
                    VehicleConfig vehicleConfig = (VehicleConfig) data.getSerializableExtra("vehicleConfig");
                    Vehicle receivedVehicle = new Vehicle();
                    receivedVehicle.setVehicleYear(vehicleConfig.getYear());
                    receivedVehicle.setVehicleMake(vehicleConfig.getMake());
                    receivedVehicle.setVehicleModel(vehicleConfig.getModel());
                    matchingCustomer.getVehicles().add(receivedVehicle);
                    String vehicleName = receivedVehicle.getVehicleYear() + " " + receivedVehicle.getVehicleMake() + " " + receivedVehicle.getVehicleModel();
                    customerVehicleText.setText(vehicleName);
                    customerVehicleText.setTypeface(null, Typeface.NORMAL);
                    selectedCustomerVehicle = receivedVehicle;
                } else {
                    Vehicle receivedVehicle = (Vehicle) data.getSerializableExtra("vehicleIdentifiers");
                    matchingCustomer.getVehicles().add(receivedVehicle);
                    String vehicleName = receivedVehicle.getVehicleYear() + " " + receivedVehicle.getVehicleMake() + " " + receivedVehicle.getVehicleModel();
                    customerVehicleText.setText(vehicleName);
                    customerVehicleText.setTypeface(null, Typeface.NORMAL);
                    selectedCustomerVehicle = receivedVehicle;
                }
            }
        } else if (requestCode == SEARCH_LOANER_REQ) {
            // The shared loaner request code is resolved by loanerType, which holds the row that
            // last opened the search, so this result always fills the most recently opened loaner
            // slot.
            if (resultCode == Activity.RESULT_OK) {
                // noLoanerSelected clears the slot. For the loaner row, unchecking the box also
                // fires its listener, which restores dealer wording and can bring back a second
                // driver.
                if (data.getBooleanExtra("noLoanerSelected", false)) {
                    if (loanerType == LOANER_REQ) {
                        loanerSelected = false;
                        loanerReqChkBox.setChecked(false);
                        loanerRequired = false;
                        loanerTextView.setText(getResources().getString(R.string.pdo_selectDealerVeh));
                        loanerTextView.setTypeface(null,Typeface.ITALIC);
                        pickUpDropOffEvent.setLoanerModel(null);
                        pickUpDropOffEvent.setLoanerVehicleUuid(null);
                        pickUpDropOffEvent.setLoanerDescription(null);
                    } else if (loanerType == LOANER_SWAP1_REQ) {
                        loanerSwap1Selected = false;
                        pickUpDropOffEvent.setLoanerModel(null);
                        pickUpDropOffEvent.setLoanerVehicleUuid(null);
                        pickUpDropOffEvent.setLoanerDescription(null);
                        loanerSwapTextView1.setText(getResources().getString(R.string.pdo_LoanerVehicle));
                        loanerSwapTextView1.setTypeface(null, Typeface.ITALIC);
                    } else if (loanerType == LOANER_SWAP2_REQ) {
                        // Slot 2 uses the separate swapped-loaner fields, leaving the slot 1
                        // loaner untouched.
                        loanerSwap2Selected = false;
                        loanerSwapTextView2.setText(getResources().getString(R.string.pdo_LoanerSwapVeh));
                        loanerSwapTextView2.setTypeface(null, Typeface.ITALIC);
                        pickUpDropOffEvent.setSwappedLoanerDescription(null);
                        pickUpDropOffEvent.setSwappedLoanerVehicleUuid(null);
                    }
                } else {
                    // "loaner" is the display label chosen in the search; the event fields are
                    // only filled when the returned model is non-null, otherwise only the label
                    // and flag change.
                    String loaner = data.getStringExtra("loaner");
                    loanerVehicleResponse = (LoanerVehicleModel) data.getSerializableExtra("loanerVehicle");
                    if (loanerType == LOANER_REQ) {
                        loanerSelected = true;
                        if (loanerVehicleResponse.getModel() != null){
                            // An empty model is stored as null while the description still joins
                            // year, make and model, so year 2022, make Ford and an empty model
                            // give "2022 Ford ". The vehicle UUID is the first entry of the dealer
                            // loaner vehicle list.
                            pickUpDropOffEvent.setLoanerModel(loanerVehicleResponse.getModel().isEmpty() ? null : loanerVehicleResponse.getModel());
                            pickUpDropOffEvent.setLoanerVehicleUuid(loanerVehicleResponse.getDealerLoanerVehicleList().get(0).getUuid());
                            pickUpDropOffEvent.setLoanerDescription(loanerVehicleResponse.getYear() + " " + loanerVehicleResponse.getMake() + " " + loanerVehicleResponse.getModel());
                        }
                        loanerTextView.setText(loaner);
                        loanerTextView.setTypeface(null, Typeface.NORMAL);
                    } else if (loanerType == LOANER_SWAP1_REQ) {
                        loanerSwap1Selected = true;
                        loanerSwapTextView1.setText(loaner);
                        loanerSwapTextView1.setTypeface(null, Typeface.NORMAL);
                        if (loanerVehicleResponse.getModel() != null){
                            pickUpDropOffEvent.setLoanerModel(loanerVehicleResponse.getModel().isEmpty() ? null : loanerVehicleResponse.getModel());
                            pickUpDropOffEvent.setLoanerVehicleUuid(loanerVehicleResponse.getDealerLoanerVehicleList().get(0).getUuid());
                            pickUpDropOffEvent.setLoanerDescription(loanerVehicleResponse.getYear() + " " + loanerVehicleResponse.getMake() + " " + loanerVehicleResponse.getModel());
                        }
                    } else if (loanerType == LOANER_SWAP2_REQ) {
                        // A second slot whose label equals the first slot's, ignoring case, is
                        // rejected with a toast and the slot keeps its earlier value.
                        if(loaner.equalsIgnoreCase(loanerSwapTextView1.getText().toString())){
                            Toast.makeText(PdoCreateTripV3.this, R.string.pdo_loanerSwapSame, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        loanerSwap2Selected = true;
                        loanerSwapTextView2.setTypeface(null, Typeface.NORMAL);
                        loanerSwapTextView2.setText(loaner);
                        if (loanerVehicleResponse.getModel() != null){
                            pickUpDropOffEvent.setSwappedLoanerVehicleUuid(loanerVehicleResponse.getDealerLoanerVehicleList().get(0).getUuid());
                            pickUpDropOffEvent.setSwappedLoanerDescription(loanerVehicleResponse.getYear() + " " + loanerVehicleResponse.getMake() + " " + loanerVehicleResponse.getModel());
                            pickUpDropOffEvent.setSwappedLoanerDescription(loanerVehicleResponse.getYear() + " " + loanerVehicleResponse.getMake() + " " + loanerVehicleResponse.getModel());
                        }
                    }
                }
            }
        }

    }

    /**
     * Reads the dealer's start-time buffer in minutes from the session's setup options and stores
     * it in seconds. A missing option counts as "0". The value must be an integer string, since
     * Integer.parseInt throws NumberFormatException otherwise, and this runs during onCreate.
     */
    public void getBufferTime() {
        List<DealerSetupOption> dealerSetupOptions = null;
        try{
            dealerSetupOptions = MyApplication.get(this).getSession().getDealerUser().getDealer().getDealerSetupOptions();
        } catch (NoSessionFoundException e) {
            e.printStackTrace();
        }
        String timeBufferTemp = Utils.getDealerSetupOptionValue(dealerSetupOptions, "pickupdelivery.start.time.buffer")!=null?Utils.getDealerSetupOptionValue(dealerSetupOptions, "pickupdelivery.start.time.buffer"):"0";
        int timeBuffer = Integer.parseInt(timeBufferTemp);
        bufferTime = timeBuffer*60;
    }

    //method to fetch driver list from server
    public void getDriverList(boolean initialCall, String listName) {
        // initialCall true is the silent prefetch from onCreate; false comes from a row tap and
        // shows a spinner, then opens the dialog named by listName once the list arrives.
        if (!initialCall) {
            pdoProgressBar.setVisibility(View.VISIBLE);
        }
        GetDriverListRequest getDriverListRequest = new GetDriverListRequest();
        getDriverListRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        Call<GetDriverListResponse> driverListCall = vehiclePickUpDropOffService.fetchDriverListV3(getDriverListRequest);
        driverListCall.enqueue(new Callback<GetDriverListResponse>() {
            @Override
            public void onResponse(Call<GetDriverListResponse> call, Response<GetDriverListResponse> response) {
                if (response.code() == 200) {
                    driverList = new ArrayList<>();
                    // A 200 response replaces any cached list; its body is read without a null
                    // check.
                    driverList = response.body().getDriverUserList();
                    driverListAvailable = true;
                    if (!initialCall) {
                        if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver1))) {
                            prepareDriverList(getResources().getString(R.string.pdo_driver1));
                        } else if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver2))) {
                            prepareDriverList(getResources().getString(R.string.pdo_driver2));
                        }
                        pdoProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    // An error response is only reported while nothing is cached, and the toast is
                    // shown only for a tap-triggered load.
                    if (!driverListAvailable) {
                        pdoProgressBar.setVisibility(View.GONE);
                        if (!initialCall) {
                            Toast.makeText(PdoCreateTripV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetDriverListResponse> call, Throwable t) {
                pdoProgressBar.setVisibility(View.GONE);
                if (!initialCall) {
                    Toast.makeText(PdoCreateTripV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
                Timber.i(t);
            }
        });
    }

    //method to show driver list according to list name
    public void prepareDriverList(String listName) {
        // Builds the dialog for one driver slot from the cached driver list, leaving out the name
        // currently shown in the other slot so one person cannot fill both. Names are first plus
        // last and compared ignoring case, so two drivers with the same name hide each other.
        List<String> driver1DriverList = new ArrayList<>();
        List<String> driver2DriverList = new ArrayList<>();
        driver1NewBackupList = new ArrayList<>();
        driver2newBackupList = new ArrayList<>();
        String listTitle = "";
        if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver1))) {
            listTitle = getResources().getString(R.string.pdo_chooseDriver1Label);
        } else if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver2))) {
            listTitle = getResources().getString(R.string.pdo_chooseDriver2Label);
        }
        for (DriverUser driverUser : driverList) {
            try {
                String name = driverUser.getFirstName() + " " + driverUser.getLastName();
                if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver1)) && (!name.equalsIgnoreCase(driver2Text.getText().toString()))) {
                    driver1NewBackupList.add(driverUser);
                    driver1DriverList.add(name);
                }
                if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver2)) && (!name.equalsIgnoreCase(driver1Text.getText().toString()))) {
                    driver2newBackupList.add(driverUser);
                    driver2DriverList.add(name);
                }
            } catch (NullPointerException nullEx) {
                Timber.i(nullEx);
            }
        }

        // A non-empty list gets a "select driver" header at index 0; an empty one gets a single
        // "no drivers" item. Either way, tapping item 0 lands in the reset branch of the click
        // handler.
        if (driver1DriverList.size() == 0) {
            driver1DriverList.add(getResources().getString(R.string.pdo_noDriversAvailable));
        } else driver1DriverList.add(0, getResources().getString(R.string.pdo_selectDriver));

        if (driver2DriverList.size() == 0) {
            driver2DriverList.add(getResources().getString(R.string.pdo_noDriversAvailable));
        } else driver2DriverList.add(0, getResources().getString(R.string.pdo_selectDriver));

        driver1 = driver1DriverList.toArray(new CharSequence[driver1DriverList.size()]);
        driver2 = driver2DriverList.toArray(new CharSequence[driver2DriverList.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(listTitle);
        if (listTitle.equalsIgnoreCase(getResources().getString(R.string.pdo_chooseDriver1Label))) {
            builder.setItems(driver1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    driver1Text.setText(driver1[i]);
                    // Item i maps to driver1NewBackupList.get(i - 1) because of the header.
                    // Choosing the header or the no-drivers item resets the row to its placeholder
                    // and clears the primary driver in the event, which later marks the trip
                    // UNASSIGNED.
                    if (i > 0 && !driver1Text.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectDriver))) {
                        driver1Text.setTypeface(null, Typeface.NORMAL);
                        pickUpDropOffEvent.setPrimaryDriverUUID(driver1NewBackupList.get(i - 1).getDriverUUID(dealerUUID));
                        pickUpDropOffEvent.setPrimaryDriverFirstName(driver1NewBackupList.get(i - 1).getFirstName());
                        pickUpDropOffEvent.setPrimaryDriverLastName(driver1NewBackupList.get(i - 1).getLastName());
                    } else {
                        driver1Text.setText(getResources().getString(R.string.pdo_driver1));
                        pickUpDropOffEvent.setPrimaryDriverUUID(null);
                        pickUpDropOffEvent.setPrimaryDriverFirstName(null);
                        pickUpDropOffEvent.setPrimaryDriverLastName(null);
                        driver1Text.setTypeface(null, Typeface.ITALIC);
                    }
                }
            });
        } else if (listTitle.equalsIgnoreCase(getResources().getString(R.string.pdo_chooseDriver2Label))) {
            builder.setItems(driver2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    driver2Text.setText(driver2[i]);
                    // Choosing a second driver sets driver2Selected and greys the loaner checkbox.
                    // If a loaner was required, loanerRequired is cleared first, then unchecking
                    // the box also runs the checkbox listener's unchecked branch; the wording
                    // reverts and the constraint dialog is shown.
                    if (i > 0 && !driver2Text.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectDriver))) {
                        pickUpDropOffEvent.setSecondaryDriverUUID(driver2newBackupList.get(i - 1).getDriverUUID(dealerUUID));
                        pickUpDropOffEvent.setSecondaryDriverFirstName(driver2newBackupList.get(i - 1).getFirstName());
                        pickUpDropOffEvent.setSecondaryDriverLastName(driver2newBackupList.get(i - 1).getLastName());
                        driver2Text.setTypeface(null, Typeface.NORMAL);
                        driver2Text.setTextColor(getResources().getColor(R.color.black));
                        driver2icon.setColorFilter(getResources().getColor(R.color.black));
                        driver2Selected = true;
                        loanerReqChkBox.setTextColor(getResources().getColor(R.color.grayText));
                        if (loanerRequired) {
                            loanerRequired = false;
                            loanerReqChkBox.setChecked(false);
                            if(loanerTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectLoanerVeh))){
                                loanerTextView.setText(getResources().getString(R.string.pdo_selectDealerVeh));
                            }
                            if(tsdTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_requestedTSDVehLoaner))){
                                tsdTextView.setText(getResources().getString(R.string.pdo_requestedTSDVehDealer));
                            }
                            if(loanerSwapTextView2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_requestedTSDVehLoaner))){
                                loanerSwapTextView2.setText(getResources().getString(R.string.pdo_requestedTSDVehDealer));
                            }
                            showloaner2DriverModalMessage();
                        }
                    } else {
                        // Resetting driver 2 restores the placeholder, clears the secondary driver
                        // fields and makes the loaner checkbox look active again.
                        driver2Text.setText(getResources().getString(R.string.pdo_driver2));
                        pickUpDropOffEvent.setSecondaryDriverUUID(null);
                        pickUpDropOffEvent.setSecondaryDriverFirstName(null);
                        pickUpDropOffEvent.setSecondaryDriverLastName(null);
                        driver2Text.setTypeface(null, Typeface.ITALIC);
                        loanerReqChkBox.setTextColor(getResources().getColor(R.color.black));
                        driver2Selected = false;
                    }
                }
            });
        }
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    //method to fetch the dealer associate list from the server
    public void getAdvisorLiteList(boolean initialCall, String listName) {
        // Loads every associate of the dealer, tagged with the mkid query value; the response is
        // reshaped into dealerAssociateLiteExtended, from which the dialogs filter by role.
        if (!initialCall) {
            pdoProgressBar.setVisibility(View.VISIBLE);
        }
        List<String> uuidList = new ArrayList<>();
        uuidList.add(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        Call<GetDealerAssociatesForDealerUUIDsResponseDTO> call = dealerInterface.getDealerAssociatesLiteListForDealer("mkid=" + GeneralUtils.Companion.getmkid(), uuidList);
        call.enqueue(new Callback<GetDealerAssociatesForDealerUUIDsResponseDTO>() {
            @Override
            public void onResponse(Call<GetDealerAssociatesForDealerUUIDsResponseDTO> call, Response<GetDealerAssociatesForDealerUUIDsResponseDTO> response) {
                if (response.code() == 200) {
                    dealerAssociateLiteExtended = new ArrayList<>();
                    PickupDeliveryV3Utils.convertDealerAssociateListStructure(dealerAssociateLiteExtended, response.body());
                    advisorListAvailable = true;
                    if (!initialCall) {
                        if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver1))) {
                            prepareAdvisorList(getResources().getString(R.string.pdo_driver1));
                        } else if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver2))) {
                            prepareAdvisorList(getResources().getString(R.string.pdo_driver2));
                        }else if(listName.equalsIgnoreCase("all")) {
                            prepareAdvisorList("all");
                        }
                        pdoProgressBar.setVisibility(View.GONE);
                    }
                } else {
                    if (!advisorListAvailable) {
                        pdoProgressBar.setVisibility(View.GONE);
                        if (!initialCall) {
                            Toast.makeText(PdoCreateTripV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetDealerAssociatesForDealerUUIDsResponseDTO> call, Throwable t) {
                pdoProgressBar.setVisibility(View.GONE);
                if (!initialCall) {
                    Toast.makeText(PdoCreateTripV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
                Timber.i(t);
            }
        });
    }

    //method to show the driver or service advisor list
    public void prepareAdvisorList(String listName) {
        // Filters the cached associates by role name in one pass: "driver" for the driver slots,
        // again leaving out the other slot's name, and "Service Advisor" for the advisor list,
        // both compared ignoring case. Only the list matching listName is offered.
        List<String> driver1DriverList = new ArrayList<>();
        List<String> driver2DriverList = new ArrayList<>();
        List<String> serviceAdvisorAdvyzonList = new ArrayList<>();
        serviceAdvBackupList = new ArrayList<>();
        driver1backupList = new ArrayList<>();
        driver2BackupList = new ArrayList<>();
        String listTitle = "";
        if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver1))) {
            listTitle = getResources().getString(R.string.pdo_chooseDriver1Label);
        } else if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver2))) {
            listTitle = getResources().getString(R.string.pdo_chooseDriver2Label);
        } else if(listName.equalsIgnoreCase("all")){
            listTitle = getResources().getString(R.string.pdo_chooseSaLabel);
        }
        for (DealerAssociateLiteExtended dealerAssociates : dealerAssociateLiteExtended) {
            try {
                String name = dealerAssociates.getFname() + " " + dealerAssociates.getLname();
                if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver1)) && dealerAssociates.getRoleName().equalsIgnoreCase("driver") && (!name.equalsIgnoreCase(driver2Text.getText().toString()))) {
                    driver1backupList.add(dealerAssociates);
                    driver1DriverList.add(name);
                }
                if (listName.equalsIgnoreCase(getResources().getString(R.string.pdo_driver2)) && dealerAssociates.getRoleName().equalsIgnoreCase("driver") && (!name.equalsIgnoreCase(driver1Text.getText().toString()))) {
                    driver2BackupList.add(dealerAssociates);
                    driver2DriverList.add(name);
                }
                if(listName.equalsIgnoreCase("all") && dealerAssociates.getRoleName().equalsIgnoreCase("Service Advisor")) {
                    serviceAdvBackupList.add(dealerAssociates);
                    serviceAdvisorAdvyzonList.add(name);
                }
            } catch (NullPointerException nullEx) {
                Timber.i(nullEx);
            }
        }
        // Driver lists get the same header or no-drivers item as in prepareDriverList; the advisor
        // list gets none.
        if (driver1DriverList.size() == 0) {
            driver1DriverList.add(getResources().getString(R.string.pdo_noDriversAvailable));
        } else driver1DriverList.add(0, getResources().getString(R.string.pdo_selectDriver));

        if (driver2DriverList.size() == 0) {
            driver2DriverList.add(getResources().getString(R.string.pdo_noDriversAvailable));
        } else driver2DriverList.add(0, getResources().getString(R.string.pdo_selectDriver));

        driver1 = driver1DriverList.toArray(new CharSequence[driver1DriverList.size()]);
        driver2 = driver2DriverList.toArray(new CharSequence[driver2DriverList.size()]);
        serviceAdvisorList = serviceAdvisorAdvyzonList.toArray(new CharSequence[serviceAdvisorAdvyzonList.size()]);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(listTitle);
        if (listTitle.equalsIgnoreCase(getResources().getString(R.string.pdo_chooseDriver1Label))) {
            builder.setItems(driver1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    driver1Text.setText(driver1[i]);
                    // Here the header is detected by its text only, and a picked item i maps to
                    // driver1backupList.get(i - 1).
                    if (!driver1Text.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectDriver))) {
                        driver1Text.setTypeface(null, Typeface.NORMAL);
                        pickUpDropOffEvent.setPrimaryDriverUUID(driver1backupList.get(i - 1).getDealerAssociateUUID());
                        pickUpDropOffEvent.setPrimaryDriverFirstName(driver1backupList.get(i - 1).getFname());
                        pickUpDropOffEvent.setPrimaryDriverLastName(driver1backupList.get(i - 1).getLname());
                    } else {
                        driver1Text.setText(getResources().getString(R.string.pdo_driver1));
                        pickUpDropOffEvent.setPrimaryDriverUUID(null);
                        pickUpDropOffEvent.setPrimaryDriverFirstName(null);
                        pickUpDropOffEvent.setPrimaryDriverLastName(null);
                        driver1Text.setTypeface(null, Typeface.ITALIC);
                    }
                }
            });
        } else if (listTitle.equalsIgnoreCase(getResources().getString(R.string.pdo_chooseDriver2Label))) {
            builder.setItems(driver2, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    driver2Text.setText(driver2[i]);
                    // Same second-driver rules as in prepareDriverList, using associate UUIDs and
                    // names instead of driver users.
                    if (!driver2Text.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectDriver))) {
                        pickUpDropOffEvent.setSecondaryDriverUUID(driver2BackupList.get(i - 1).getDealerAssociateUUID());
                        pickUpDropOffEvent.setSecondaryDriverFirstName(driver2BackupList.get(i - 1).getFname());
                        pickUpDropOffEvent.setSecondaryDriverLastName(driver2BackupList.get(i - 1).getLname());

                        driver2Text.setTypeface(null, Typeface.NORMAL);
                        driver2Text.setTextColor(getResources().getColor(R.color.black));
                        driver2icon.setColorFilter(getResources().getColor(R.color.black));
                        driver2Selected = true;
                        loanerReqChkBox.setTextColor(getResources().getColor(R.color.grayText));
                        if (loanerRequired) {
                            loanerRequired = false;
                            loanerReqChkBox.setChecked(false);
                            if(loanerTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectLoanerVeh))){
                                loanerTextView.setText(getResources().getString(R.string.pdo_selectDealerVeh));
                            }
                            if(tsdTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_requestedTSDVehLoaner))){
                                tsdTextView.setText(getResources().getString(R.string.pdo_requestedTSDVehDealer));
                            }
                            if(loanerSwapTextView2.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_requestedTSDVehLoaner))){
                                loanerSwapTextView2.setText(getResources().getString(R.string.pdo_requestedTSDVehDealer));
                            }
                            showloaner2DriverModalMessage();
                        }
                    } else {
                        driver2Text.setText(getResources().getString(R.string.pdo_driver2));
                        pickUpDropOffEvent.setSecondaryDriverUUID(null);
                        pickUpDropOffEvent.setSecondaryDriverFirstName(null);
                        pickUpDropOffEvent.setSecondaryDriverLastName(null);
                        driver2Text.setTypeface(null, Typeface.ITALIC);
                        loanerReqChkBox.setTextColor(getResources().getColor(R.color.black));
                        driver2Selected = false;
                    }
                }
            });
        } else if(listTitle.equalsIgnoreCase(getResources().getString(R.string.pdo_chooseSaLabel))){
            // With no header, advisor item i maps directly to serviceAdvBackupList.get(i). An
            // empty advisor list shows a dialog with only its title and Cancel.
            builder.setItems(serviceAdvisorList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // A manual pick replaces the advisor prefilled by setLastServiceAdvisor.
                    pickUpDropOffEvent.setServiceAdvisorUUID(serviceAdvBackupList.get(i).getDealerAssociateUUID());
                    pickUpDropOffEvent.setServiceAdvisorName(serviceAdvisorList[i].toString());
                    serviceAdvisorText.setText(serviceAdvisorList[i]);
                    serviceAdvisorText.setTypeface(null, Typeface.NORMAL);
                }
            });
        }

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    //method to show loaner 2 driver constraint message
    public void showloaner2DriverModalMessage() {
        // Tells the user that a loaner and a second driver were not kept together; it must be
        // closed with OK or back, not by touching outside.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        alertDialogBuilder.setMessage(getResources().getString(R.string.pdo_loanerTwoDriverError));
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dInterface, int which) {
                dInterface.cancel();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    //save trip details to server
    public void createTrip() {
        // Wraps the prepared event with the department UUID list and posts it. The Jackson
        // serialization only feeds the log line; if it fails the request is still sent.
        pdoProgressBar.setVisibility(View.VISIBLE);
        UpdatePickupDeliveryTripEventRequest pickupDeliveryRequest = new UpdatePickupDeliveryTripEventRequest();
        pickupDeliveryRequest.setPickupDeliveryTripEvent(pickUpDropOffEvent);
        pickupDeliveryRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));

        ObjectMapper mapper = new ObjectMapper();
        String jsonms = null;
        try {
            jsonms = mapper.writeValueAsString(pickupDeliveryRequest);
            Log.i("trip create", jsonms);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }


        Call<SavePickupDeliveryTripResponse> createTripCall = vehiclePickUpDropOffService.createTripV3(pickupDeliveryRequest);
        createTripCall.enqueue(new Callback<SavePickupDeliveryTripResponse>() {
            @Override
            public void onResponse(Call<SavePickupDeliveryTripResponse> call, Response<SavePickupDeliveryTripResponse> response) {
                // Success opens the main screen on its trip list via openPdo and finishes this
                // one, so back does not return to the form.
                if (response.isSuccessful()) {
                    pdoProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoCreateTripV3.this, R.string.pdo_tripCreated, Toast.LENGTH_SHORT).show();
                    Intent pdoList = new Intent(PdoCreateTripV3.this, NavBarActivity.class);
                    pdoList.putExtra("openPdo", true);
                    startActivity(pdoList);
                    finish();
                } else {
                    // Any error or failure re-enables save; the event object keeps its fields, and
                    // the next save refills it through preparePdoEventData.
                    saveTripBtn.setEnabled(true);
                    pdoProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoCreateTripV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SavePickupDeliveryTripResponse> call, Throwable t) {
                pdoProgressBar.setVisibility(View.GONE);
                saveTripBtn.setEnabled(true);
                Toast.makeText(PdoCreateTripV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                Timber.i(t);
            }
        });
    }

    //method to set last service advisor
    public void setLastServiceAdvisor() {
        // Looks up the customer's last service advisor in this department and prefills the row and
        // event. Failures are ignored, leaving the placeholder. The reply arrives asynchronously,
        // so if the user picks an advisor first, this reply replaces that pick.
        String departmentUUID = dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid();
        String customerUUID = matchingCustomer.getCustomer().getCustomerId();
        Call<LastServiceAdvisorForCustomerResponse> call = vehiclePickUpDropOffService.getLastServiceAdvisorForCustomerV3(departmentUUID,customerUUID);
        call.enqueue(new Callback<LastServiceAdvisorForCustomerResponse>() {
            @Override
            public void onResponse(Call<LastServiceAdvisorForCustomerResponse> call, Response<LastServiceAdvisorForCustomerResponse> response) {
                // A 200 reply without a last advisor leaves the row unchanged.
                if (response.code() == 200 && response.body().getLastServiceAdvisor()!=null) {
                    pickUpDropOffEvent.setServiceAdvisorUUID(response.body().getLastServiceAdvisor().getDealerAssociateUUID());
                    pickUpDropOffEvent.setServiceAdvisorName(response.body().getLastServiceAdvisor().getFname()+" "+response.body().getLastServiceAdvisor().getLname());
                    serviceAdvisorText.setText(response.body().getLastServiceAdvisor().getFname()+" "+response.body().getLastServiceAdvisor().getLname());
                    serviceAdvisorText.setTypeface(null, Typeface.NORMAL);
                }
            }

            @Override
            public void onFailure(Call<LastServiceAdvisorForCustomerResponse> call, Throwable t) {

            }
        });
    }

    //method to get ride type
    public String getRideType(String rideTemplate) {
        // Maps a display label from rideTypes to the API ride type code, and returns null for any
        // other text. The save handler calls equalsIgnoreCase on the result, so an unknown label
        // ends in its exception path.
        switch(rideTemplate)
        {
            case "Miscellaneous":
                return "MISCELLANEOUS";
            case "Loaner Swap":
                return "LOANER_SWAP";
            case "Pickup Vehicle":
                return "PICKUP_VEHICLE";
            case "Dropoff Vehicle":
                return "DROPOFF_VEHICLE";
            case "Pickup Customer":
                return "PICKUP_CUSTOMER";
            case "Dropoff Customer":
                return "DROPOFF_CUSTOMER";
            default:
                return null;
        }
    }

    //method to show datetime picker
    public void showDateTimePicker() {
        // Each opening starts a new calendar at now, which replaces date only once a valid time
        // is set. The dialogs set only year, month, day, hour
        // and minute, so seconds and milliseconds stay at the moment the picker opened.
        final Calendar currentDate = Calendar.getInstance();
        // pickedDate starts at the current moment, so until the time is set it carries today's
        // time of day on the chosen date.
        final Calendar pickedDate = Calendar.getInstance();

        // The suggested hour is the next full hour, wrapping 23 to 0. Example: at 14:37 the time
        // picker opens at 15:00, and at 23:10 it opens at 00:00 on whatever date was chosen.
        hourOfDay = currentDate.get(Calendar.HOUR_OF_DAY);
        if(hourOfDay==23){
            hourOfDay=0;
        }
        else hourOfDay +=1;

        DatePickerDialog.OnDateSetListener DatePickerDialogOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The date listener opens the time picker itself, so a time is only asked for
                // after a date is chosen; cancelling either dialog leaves date unchanged.
                pickedDate.set(year, monthOfYear, dayOfMonth);
                TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        pickedDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        pickedDate.set(Calendar.MINUTE, minute);
                        // A past choice only shows a toast; date, the label and dateTimeSelected
                        // keep their earlier state.
                        if (pickedDate.compareTo(Calendar.getInstance()) < 0) {
                            Toast.makeText(PdoCreateTripV3.this, R.string.pdo_oldDateMessage, Toast.LENGTH_SHORT).show();
                        } else {
                            date = pickedDate;
                            // The label joins "hh:mma " from getCustomPdoTime, a month from the
                            // fixed English array and " dd". Example: 15:30 on 5 March gives
                            // "03:30PM Mar 05".
                            String formattedDate = getCustomPdoTime(date.getTime(),"time") + month[date.get(Calendar.MONTH)] + getCustomPdoTime(date.getTime(), "day");
                            dateTimeText.setText(formattedDate);
                            dateTimeText.setTypeface(null, Typeface.NORMAL);
                            dateTimeSelected = true;
                            // Every accepted time reruns the leave-by lookup, then lets the save
                            // button enable if a ride type is already set.
                            checkMustLeaveByStatus();
                            checkSaveBtnState();
                        }

                    }
                };
                // The time picker uses a 12-hour clock and opens at the suggested hour with minute
                // 0.
                TimePickerDialog timePickerDialog = new TimePickerDialog(PdoCreateTripV3.this, onTimeSetListener, hourOfDay, 0, false);
                timePickerDialog.show();
            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(PdoCreateTripV3.this, DatePickerDialogOnDateSetListener, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        // Dates before today cannot be picked; the one-second margin keeps today itself
        // selectable.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }

    /**
     * "time" gives "hh:mma " with a trailing space, any other pattern gives " dd" with a leading
     * space, so the two pieces and a month can be concatenated directly. The AM/PM marker follows
     * the device locale.
     */
    public static String getCustomPdoTime(Date date, String pattern) {
        SimpleDateFormat simpleDateFormat;
        if (pattern.equalsIgnoreCase("time")) {
            simpleDateFormat = new SimpleDateFormat("hh:mma ", Locale.getDefault());
            String dateTime = simpleDateFormat.format(date);
            return dateTime;
        } else {
            simpleDateFormat = new SimpleDateFormat(" dd", Locale.getDefault());
            String dateTime = simpleDateFormat.format(date);
            return dateTime;
        }
    }

    /**
     * The leave-by row is only computed once date, origin and destination flags are all set and
     * all four coordinates are non-null; otherwise it is hidden. Origin, destination and date
     * changes all call this.
     */
    private void checkMustLeaveByStatus() {
        if (!(dateTimeSelected && originSelected && destinationSelected)) {
            mustLeaveByRow.setVisibility(View.GONE);
        } else {
            if (pickUpDropOffEvent.getOriginLocationLat() != null && pickUpDropOffEvent.getOriginLocationLon() != null && pickUpDropOffEvent.getDestLocationLat() != null
                    && pickUpDropOffEvent.getDestLocationLon() != null) {
                fetchTravelTime();
            } else {
                mustLeaveByRow.setVisibility(View.GONE);
            }
        }
    }

    //fetch travel time between origin and destination pointer
    public void fetchTravelTime() {
        // Asks the directions service for a route from origin to destination coordinates and
        // stores the first leg of the first route's duration, in seconds, then derives the
        // leave-by time. Missing routes, JSON errors and network errors hide the row.
        final String apiAddress = "https://maps.googleapis.com/maps/api/directions/json?origin=";
        // Coordinates are written with Double's default text form, for example "41.88,-87.63".
        String getLatLang = apiAddress + pickUpDropOffEvent.getOriginLocationLat()
                + "," + pickUpDropOffEvent.getOriginLocationLon()
                + "&destination=" + pickUpDropOffEvent.getDestLocationLat() + "," + pickUpDropOffEvent.getDestLocationLon() +
                "&key=YOUR_MAPS_API_KEY";
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        RequestQueue queue = requestQueue;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, getLatLang, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject code = new JSONObject(response);
                    JSONArray codeJsonArray = code.getJSONArray("routes");
                    JSONObject codeFinalJson = (JSONObject) codeJsonArray.get(0);
                    JSONArray legsJsonArray = codeFinalJson.getJSONArray("legs");
                    JSONObject legsJsonObj = (JSONObject) legsJsonArray.get(0);
                    JSONObject durationJsonObj = (JSONObject) legsJsonObj.get("duration");
                    travelTime = (int) durationJsonObj.get("value");
                    processLeaveByTime();
                } catch (JSONException e) {
                    //hide must leave by row.
                    mustLeaveByRow.setVisibility(View.GONE);
                    Timber.i(e);
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //hide must leave by row.
                mustLeaveByRow.setVisibility(View.GONE);
            }
        });
        queue.add(stringRequest);
    }

    public void processLeaveByTime() {
        // Leave-by is the appointment minus buffer plus travel time. Example: appointment 15:00,
        // buffer 900 s, travel 1800 s gives 2,700,000 ms less, so 14:15. The product is computed
        // in int before widening, so it holds only while buffer plus travel stays under 2,147,483
        // seconds.
        leaveTimeMills = (date.getTimeInMillis() - ((bufferTime + travelTime) * 1000));
        leaveByDate = new Date(leaveTimeMills);

        // check for exceed
        if (leaveByDate.compareTo(new Date()) < 0) {
            // fall back to the current time
            leaveByDate = new Date();
            mustLeaveByText.setText(getCustomLeaveTime(leaveByDate));
            mustLeaveByRow.setVisibility(View.VISIBLE);
            showLeaveTimeWarning();
        } else {
            mustLeaveByText.setText(getCustomLeaveTime(leaveByDate));
            mustLeaveByRow.setVisibility(View.VISIBLE);
        }

    }

    public void showLeaveTimeWarning() {
        // show custom warning
        // there are two warnings
        // 1. if it could still be serviced if driver left right away
        // 2. if it cannot even if driver left right away
        leaveTimeMills = date.getTimeInMillis() - (travelTime * 1000);
        // leaveByDate already holds the bufferless time before the user answers; OK only displays
        // it, while Cancel sets it back to now.
        leaveByDate = new Date(leaveTimeMills);

        if (leaveByDate.compareTo(new Date()) >= 0) {
            //if it could still be serviced if driver left right away
            //show dialog
            String leaveByString = "You need to leave by " + getCustomLeaveTime(leaveByDate) + " to reach the customer on the appointment time.";

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
            alertDialogBuilder.setMessage(leaveByString);
            alertDialogBuilder.setCancelable(true);

            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dInterface, int which) {
                    //yes, accept leave by
                    mustLeaveByText.setText(getCustomLeaveTime(leaveByDate));
                    mustLeaveByRow.setVisibility(View.VISIBLE);
                    dInterface.cancel();
                }
            });

            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dInterface, int which) {
                            // current time
                            leaveByDate = new Date();
                            mustLeaveByText.setText(getCustomLeaveTime(leaveByDate));
                            mustLeaveByRow.setVisibility(View.VISIBLE);
                            dInterface.cancel();

                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } else {
            //if it cannot even if driver left right away
            //assume the leaveBy to be current time for now.
            leaveByDate = new Date();
            mustLeaveByText.setText(getCustomLeaveTime(leaveByDate));
            mustLeaveByRow.setVisibility(View.VISIBLE);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
            alertDialogBuilder.setMessage(getResources().getString(R.string.pdo_leaveWarning));
            alertDialogBuilder.setCancelable(true);

            alertDialogBuilder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dInterface, int which) {
                    //set appointment time to current time + travel time in seconds
                    long canReachBy = (new Date().getTime()) + (travelTime * 1000);
                    canReachByDate = new Date(canReachBy);
                    dateTimeText.setText(getCustomLeaveTime(canReachByDate));
                    date = Calendar.getInstance();
                    date.setTime(canReachByDate);
                }
            });

            alertDialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dInterface, int which) {
                            dInterface.cancel();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    /**
     * Formats as "hh:mma " plus the locale's short month plus " dd", for example "02:15PM Mar 05".
     * Unlike the date row, the month name here follows the device locale.
     */
    public String getCustomLeaveTime(Date date) {
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat = new SimpleDateFormat("hh:mma ", Locale.getDefault());
        String dateTime = simpleDateFormat.format(date);
        SimpleDateFormat dateFormat;
        dateFormat = new SimpleDateFormat("MMM", Locale.getDefault());
        String monthName = dateFormat.format(date);
        dateFormat = new SimpleDateFormat(" dd", Locale.getDefault());
        String dayName = dateFormat.format(date);
        return dateTime + monthName + dayName;
    }

    //method to prepare pickupdrop off object
    public void preparePdoEventData() {
        // Customer-less trips are always sent as MISCELLANEOUS; otherwise the code comes from the
        // ride type label.
        if(skipCustomer)
            pickUpDropOffEvent.setRideType("MISCELLANEOUS");
        else
         pickUpDropOffEvent.setRideType(getRideType(rideTypeText.getText().toString()));
        // A trip with no primary driver chosen, detected by the placeholder label, is sent as
        // UNASSIGNED.
        if (driver1Text.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_driver1))) {
            pickUpDropOffEvent.setTripStatus("UNASSIGNED");
        } else {
            pickUpDropOffEvent.setTripStatus("ASSIGNED");
        }
        // The secondary driver fields can still hold a name after a loaner was required, so they
        // are cleared whenever driver2Selected is false.
        if (!driver2Selected) {
            pickUpDropOffEvent.setSecondaryDriverUUID(null);
            pickUpDropOffEvent.setSecondaryDriverFirstName(null);
            pickUpDropOffEvent.setSecondaryDriverLastName(null);
        }
        // mustStartBy is only set once a leave-by time has been computed; the appointment time
        // comes from date, which the save handler already checked is non-null.
        if (leaveByDate != null)
            pickUpDropOffEvent.setMustStartBy(DateUtils.getISODate(leaveByDate));
        pickUpDropOffEvent.setAppointmentTime(DateUtils.getISODate(date.getTime()));
        pickUpDropOffEvent.setAssignedByDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
        pickUpDropOffEvent.setDealerUUID(dealerUUID);
        pickUpDropOffEvent.setDealerName(dealerAssociateLiteMobileDb.dealer.getTarget().getName());
        pickUpDropOffEvent.setDealerDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        pickUpDropOffEvent.setIsValid(true);
        pickUpDropOffEvent.setCreatedDate(DateUtils.getISODate(new Date()));
        // May be null, or the customer's first vehicle prefilled by setCustomerVehicle or a later
        // pick.
        pickUpDropOffEvent.setVehicleIdentifiers(selectedCustomerVehicle);
        pickUpDropOffEvent.setLoanerVehicleRequired(loanerRequired);
        pickUpDropOffEvent.setCustomerInsuranceVerified(insuranceVerified);
        pickUpDropOffEvent.setCustomerDlVerified(licenseVerified);

        pickUpDropOffEvent.setIsDropCar(false);
        // An empty booking status, meaning no TSD request, is sent as null.
        pickUpDropOffEvent.setVehicleBookingStatus(vehBookingStatus !=null && !vehBookingStatus.isEmpty()?vehBookingStatus:null);
        if (matchingCustomer != null) {
            pickUpDropOffEvent.setCustomerUUID(matchingCustomer.getCustomer().getCustomerId());
            // Empty customer names are sent as null; null names leave the fields unset.
            if(matchingCustomer.getCustomer().getFirstName()!=null)
                pickUpDropOffEvent.setCustomerFirstName(matchingCustomer.getCustomer().getFirstName().isEmpty()?null:matchingCustomer.getCustomer().getFirstName());
            if(matchingCustomer.getCustomer().getLastName()!=null)
                pickUpDropOffEvent.setCustomerLastName(matchingCustomer.getCustomer().getLastName().isEmpty()?null:matchingCustomer.getCustomer().getLastName());
        }
        //set dso fields
        if(miscValuesList!=null && rideTypeText.getText().toString().equalsIgnoreCase("MISCELLANEOUS")){
            optionalFields = new HashMap<>();
            int i = 0;
            for(String temp : miscValuesList){
                optionalFields.put(temp,miscText[i].getText().toString()!=null?miscText[i].getText().toString():"");
                i++;
            }
            pickUpDropOffEvent.setOptionalFields(optionalFields);
        }

    }

    //method to check save button state
    public void checkSaveBtnState() {
        // Only ever enables and styles the button, never disables it; disabling happens at the
        // overlay and during a save request.
        if (ridetypeSelected && dateTimeSelected) {
            saveTripBtn.setEnabled(true);
            saveTripBtn.setBackgroundColor(getResources().getColor(R.color.pdo_green));
            saveTripBtn.setAlpha(1f);
        }
    }

    public void checkCustomerCallingAccess() {
        // The call button is hidden when the dealer option is off or the customer has no id;
        // otherwise it keeps its layout visibility. The else branch needs a matchingCustomer.
        boolean availability = PickupDeliveryV3Utils.hasDSO("pickupdropoff.driver_customer.call.enabled", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);
        if (!availability) {
            callBtn.setVisibility(View.GONE);
        } else {
            if (matchingCustomer.getCustomer().getCustomerId() == null)
                callBtn.setVisibility(View.GONE);
        }
    }

    private boolean isTSDEnabled() {
        // Read from the dealer's options on every call rather than cached. Comparing against the
        // constant first means a missing option gives false instead of an exception.
        String value = PickupDeliveryV3Utils.getDSOValue("dealer.loaner.system", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);
        return "tsd".equalsIgnoreCase(value);
    }

    //method to call customer from department number.
    public void placeCallToCustomer(String advisorPhoneNumber, String customerNumber) {
        // Asks the server to connect a call between the associate's number and the chosen customer
        // number for this department. The spinner is shown by the dialog that calls this and
        // hidden in both callbacks.
        pickupDropOffCallInput = new PickupDeliveryCallRequest();
        pickupDropOffCallInput.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
        pickupDropOffCallInput.setCustomerUUID(matchingCustomer.getCustomer().getCustomerId());
        pickupDropOffCallInput.setCustomerNumber(customerNumber);
        pickupDropOffCallInput.setAdvisorNumber(advisorPhoneNumber);
        pickupDropOffCallInput.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        pickupDropOffCallInput.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        Call<PickupDeliveryCallResponse> call = vehiclePickUpDropOffService.callDriverToCustomerV3(pickupDropOffCallInput);
        call.enqueue(new Callback<PickupDeliveryCallResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryCallResponse> call, Response<PickupDeliveryCallResponse> response) {
                pdoProgressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // The toast tells the associate they will be called on their own number.
                    String message = "You will receive a call on the number " + advisorPhoneNumber + ", shortly.";
                    Toast.makeText(PdoCreateTripV3.this, message, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PdoCreateTripV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryCallResponse> call, Throwable t) {
                pdoProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoCreateTripV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                Timber.i(t);
            }
        });
    }

    //method to init calling
    public void initiateCalling() {
        AlertDialog.Builder builder;
        List<String> phoneNumberList = new ArrayList<>();
        List<String> backupList = new ArrayList<>();
        // A call needs at least one customer phone and a non-empty phone for the associate; each
        // missing piece gets its own toast. The button is hidden in customer-less mode, so
        // matchingCustomer is present here.
        if (matchingCustomer.getCustomer().getPhone() != null) {
            if (matchingCustomer.getCustomer().getPhone().size() == 0) {
                Toast.makeText(PdoCreateTripV3.this, R.string.pdo_CustNoPhone, Toast.LENGTH_SHORT).show();
            } else {
                if (dealerAssociateLiteMobileDb.getPhone() != null) {
                    if (!dealerAssociateLiteMobileDb.getPhone().isEmpty()) {
                        for (Phone dAphone : matchingCustomer.getCustomer().getPhone()) {
                            phoneNumberList.add(dAphone.getPhoneNumber());
                            backupList.add(dAphone.getPhoneNumber());
                        }
                        // Both arrays hold the same numbers in the same order, so dialog item i
                        // dials backupCustPhoneList[i].
                        custPhoneNumbers = phoneNumberList.toArray(new CharSequence[phoneNumberList.size()]);
                        backupCustPhoneList = backupList.toArray(new CharSequence[backupList.size()]);
                        builder = new AlertDialog.Builder(this);
                        builder.setTitle(R.string.pdo_selectPhoneToCallLabel);
                        builder.setItems(custPhoneNumbers, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                pdoProgressBar.setVisibility(View.VISIBLE);
                                placeCallToCustomer(dealerAssociateLiteMobileDb.getPhone(), String.valueOf(backupCustPhoneList[i]));
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });
                        builder.setCancelable(false);
                        builder.show();

                    } else
                        Toast.makeText(PdoCreateTripV3.this, R.string.pdo_advisorNoPhone, Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(PdoCreateTripV3.this, R.string.pdo_advisorNoPhone, Toast.LENGTH_SHORT).show();

            }

        } else Toast.makeText(PdoCreateTripV3.this, R.string.pdo_CustNoPhone, Toast.LENGTH_SHORT).show();
    }

    //custom function to format phone number
    public String formatPhoneNumber(String phone) {
        // Takes characters 2 to 4, 5 to 7 and 8 to 11, so the input must have at least 12
        // characters. Example: "+15551234567" gives "(555) 123-4567"; shorter input makes
        // substring throw StringIndexOutOfBoundsException.
        return "(" + phone.substring(2, 5) + ") " + phone.substring(5, 8) + "-" + phone.substring(8, 12);
    }

    //method to prepare pickup dropoff type number picker
    public void prepareRideTypePicker() {
        // The range 0 to 5 matches the six labels, and wrapping is off so the wheel stops at the
        // first and last type.
        rideTypePickerPanel.setMinValue(0);
        rideTypePickerPanel.setMaxValue(rideTypes.length - 1);
        rideTypePickerPanel.setDisplayedValues(rideTypes);
        rideTypePickerPanel.setWrapSelectorWheel(false);
    }

    private void handleTSDVisibility() {
        // Exactly one of the plain loaner row and the TSD request row is visible and enabled,
        // chosen by the dealer's loaner system option.
        if (isTSDEnabled()) {
            loanerVehicleRow.setVisibility(View.GONE);
            loanerVehicleRow.setEnabled(false);
            tsdVehicleRow.setVisibility(View.VISIBLE);
            tsdVehicleRow.setEnabled(true);
        }
        else{
            loanerVehicleRow.setVisibility(View.VISIBLE);
            loanerVehicleRow.setEnabled(true);
            tsdVehicleRow.setVisibility(View.GONE);
            tsdVehicleRow.setEnabled(false);
        }
    }

    //arrange create trip screen according to ride type
    public void arrangeRideTypeLayout(String rideType) {
        // Shows and hides rows per ride type label. Values chosen under an earlier type, such as a
        // loaner, a checked box or a second driver, stay in the flags and the event; only
        // visibility changes here. Labels outside the six cases change nothing.
        switch (rideType) {
            case "Pickup Customer":
                customerVehicleRow.setVisibility(View.GONE);
                driver2Row.setVisibility(View.GONE);
                loanerSwapRow.setVisibility(View.GONE);
                licenseInsuranceRow.setVisibility(View.GONE);
                serviceAdvisorRow.setVisibility(View.VISIBLE);
                hideMiscRows();
                handleTSDVisibility();
                break;
            case "Dropoff Customer":
                customerVehicleRow.setVisibility(View.GONE);
                driver2Row.setVisibility(View.GONE);
                loanerSwapRow.setVisibility(View.GONE);
                licenseInsuranceRow.setVisibility(View.GONE);
                serviceAdvisorRow.setVisibility(View.VISIBLE);
                hideMiscRows();
                handleTSDVisibility();
                break;
            // Vehicle rides show the vehicle, second driver and licence rows and prefill the
            // customer's first vehicle, replacing any vehicle picked before.
            case "Pickup Vehicle":
                loanerSwapRow.setVisibility(View.GONE);
                customerVehicleRow.setVisibility(View.VISIBLE);
                driver2Row.setVisibility(View.VISIBLE);
                licenseInsuranceRow.setVisibility(View.VISIBLE);
                serviceAdvisorRow.setVisibility(View.VISIBLE);
                handleTSDVisibility();
                hideMiscRows();
                setCustomerVehicle();
                break;
            case "Dropoff Vehicle":
                customerVehicleRow.setVisibility(View.VISIBLE);
                driver2Row.setVisibility(View.VISIBLE);
                loanerSwapRow.setVisibility(View.GONE);
                licenseInsuranceRow.setVisibility(View.VISIBLE);
                serviceAdvisorRow.setVisibility(View.VISIBLE);
                handleTSDVisibility();
                // Dropoff Vehicle hides the TSD row after handleTSDVisibility, so with TSD neither
                // loaner row is shown, while without TSD the plain loaner row stays.
                tsdVehicleRow.setVisibility(View.GONE);
                tsdVehicleRow.setEnabled(false);
                hideMiscRows();
                setCustomerVehicle();

                // Prefills licence, insurance and loaner details from the customer's last vehicle
                // pickup; this needs matchingCustomer.
                getLastRideDetails();
                break;
            case "Loaner Swap":
                customerVehicleRow.setVisibility(View.GONE);
                driver2Row.setVisibility(View.GONE);
                licenseInsuranceRow.setVisibility(View.VISIBLE);
                loanerSwapRow.setVisibility(View.VISIBLE);
                serviceAdvisorRow.setVisibility(View.VISIBLE);
                loanerVehicleRow.setEnabled(false);
                // Checking the box here fires its listener, which switches wording and drops any
                // second driver; the loaner row itself is disabled because the swap slots take its
                // place.
                loanerReqChkBox.setChecked(true);
                loanerRequired = true;
                if(loanerTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectDealerVeh))){
                    loanerTextView.setText(getResources().getString(R.string.pdo_selectLoanerVeh));
                }
                hideMiscRows();

                getLastRideDetails();

                tsdVehicleRow.setVisibility(View.GONE);

                //Reset the TSD vehicle request
                if(isTSDEnabled()){
                    loanerSwap1.setEnabled(false);
                    tsdVehicleRequired = false;
                    vehBookingStatus = "";
                    tsdTextView.setText(getResources().getString(R.string.pdo_requestTSDVeh));
                    loanerSwapTextView2.setText(getResources().getString(R.string.pdo_requestTSDVeh));

                    tsdVehicleRow.setBackgroundColor(getResources().getColor(R.color.white));
                    loanerSwap2.setBackgroundColor(getResources().getColor(R.color.white));
                }

                break;
            case "Miscellaneous":
                customerVehicleRow.setVisibility(View.GONE);
                loanerSwapRow.setVisibility(View.GONE);
                driver2Row.setVisibility(View.GONE);
                licenseInsuranceRow.setVisibility(View.VISIBLE);
                getMiscDsoValues();
                handleTSDVisibility();
                // Customer-less trips cannot request a loaner and have no advisor. With a
                // customer, the last pickup details are only loaded when TSD is off.
                if(skipCustomer) {
                    loanerReqChkBox.setEnabled(false);
                    serviceAdvisorRow.setVisibility(View.GONE);
                }
                else {
                    if(!isTSDEnabled()) getLastRideDetails();
                }
                break;
        }
    }

    //method to hide misc rows
    public void hideMiscRows() {
        // Only hides the rows; their text and miscValuesList stay, but preparePdoEventData only
        // reads them for the Miscellaneous label.
        miscRow[0].setVisibility(View.GONE);
        miscRow[1].setVisibility(View.GONE);
        miscRow[2].setVisibility(View.GONE);
        miscRow[3].setVisibility(View.GONE);
    }

    //method to get misc dso values
    public void getMiscDsoValues() {
        // The option is a comma list; trimming and splitting on commas with surrounding spaces
        // gives clean labels. Example: " PO , Notes,Tag " gives [PO, Notes, Tag]. Two commas in a
        // row yield an empty label. More than four labels are cut to four, one per row.
        String optionalFields = PickupDeliveryV3Utils.getDSOValue("pickupdelivery.miscellaneous.optional.fields", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);
        if(optionalFields!= null && !optionalFields.isEmpty()){
            miscValuesList = Arrays.asList(optionalFields.trim().split("\\s*,\\s*"));
            if (miscValuesList.size() > 4) {
                miscValuesList = miscValuesList.subList(0,4);
            }
            int i = 0;
            for(String temp : miscValuesList){
                miscText[i].setHint(temp);
                miscRow[i].setVisibility(View.VISIBLE);
                i++;
            }
        }
    }

    /**
     * Prefills the customer's first vehicle when its name, built by Vehicle.getVehicleName, is
     * non-empty; otherwise the row and selection are left as they were.
     */
    public void setCustomerVehicle() {
        if (matchingCustomer != null && matchingCustomer.getVehicles() != null && matchingCustomer.getVehicles().size() > 0) {
            if (matchingCustomer.getVehicles().get(0) != null) {
                Vehicle customerVehicle = matchingCustomer.getVehicles().get(0);
                Vehicle cVehicle = new Vehicle();
                String vehicleName = cVehicle.getVehicleName(customerVehicle);
                if (!vehicleName.isEmpty()) {
                    customerVehicleText.setText(vehicleName);
                    selectedCustomerVehicle = customerVehicle;
                }
            }
        }
    }

    // Get last pickup vehicle details
    public void getLastRideDetails(){

        // Always asks for the customer's PICKUP_VEHICLE trips, whatever the current ride type, and
        // reads only the first trip returned. It can only turn the boxes and loaner on, never off.
        GetTripByCustomerAndRideTypeRequest getTripByCustomerAndRideTypeRequest = new GetTripByCustomerAndRideTypeRequest();
        getTripByCustomerAndRideTypeRequest.setDealerUUID(dealerUUID);
        getTripByCustomerAndRideTypeRequest.setRideType("PICKUP_VEHICLE");
        getTripByCustomerAndRideTypeRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        Call<PickupDeliveryTripsResponse> call = vehiclePickUpDropOffService.getRideTypeSpecificEventForCustomerV3(matchingCustomer.getCustomer().getCustomerId(), getTripByCustomerAndRideTypeRequest);
        call.enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                if(response.code() == 200) {
                    if (response.body().getPickupDeliveryTripsList() != null && !response.body().getPickupDeliveryTripsList().isEmpty()) {
                        // These verification values are unboxed from the trip without a null
                        // check.
                        if (response.body().getPickupDeliveryTripsList().get(0).getCustomerDlVerified()){
                            licenseChkBox.setChecked(true);
                            licenseVerified = true;
                        }
                        if (response.body().getPickupDeliveryTripsList().get(0).getCustomerInsuranceVerified()){
                            insuranceChkBox.setChecked(true);
                            insuranceVerified = true;
                        }
                        if (response.body().getPickupDeliveryTripsList().get(0).getLoanerVehicleRequired()){
                            // Checking the box fires its listener as well; driver 2 is then greyed
                            // out and unselected to keep the loaner and second-driver rule.
                            loanerReqChkBox.setChecked(true);
                            loanerRequired = true;
                            if(!isTSDEnabled()){
                                if(loanerTextView.getText().toString().equalsIgnoreCase(getResources().getString(R.string.pdo_selectDealerVeh))){
                                    loanerTextView.setText(getResources().getString(R.string.pdo_selectLoanerVeh));
                                }
                            }
                            driver2Text.setTextColor(getResources().getColor(R.color.grayText));
                            driver2icon.setColorFilter(getResources().getColor(R.color.grayText));
                            driver2Selected = false;
                        }
                        // With TSD the loaner is looked up through the pickup trip's event UUID,
                        // otherwise through the trip's loaner vehicle UUID.
                        if(isTSDEnabled()){
                            if(response.body().getPickupDeliveryTripsList().get(0).getEventUUID() != null){
                                getLoanerSystemVehicle(response.body().getPickupDeliveryTripsList().get(0).getEventUUID());
                            }
                        }
                        else {
                            if(response.body().getPickupDeliveryTripsList().get(0).getLoanerVehicleUuid() != null){
                                getLoanerVehicle(response.body().getPickupDeliveryTripsList().get(0).getLoanerVehicleUuid());
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                Timber.i(t);
            }
        });
    }

    //method to get loaner system vehicle
    private void getLoanerSystemVehicle(String loanerUUID) {
        // Looks up the loaner recorded in the TSD system for that trip. On success it shows the
        // first loaner in both the loaner row and swap slot 1, locks both and marks them selected;
        // the event's loaner fields are not filled here.
        GetLoanerByUUIDRequest request = new GetLoanerByUUIDRequest();
        request.setUuid(loanerUUID);
        request.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        Call<LoanerVehicleListResponse> getLoanerCall = vehiclePickUpDropOffService.getLoanerSystemVehicle(request);
        getLoanerCall.enqueue(new Callback<LoanerVehicleListResponse>() {
            @Override
            public void onResponse(Call<LoanerVehicleListResponse> call, Response<LoanerVehicleListResponse> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getLoanerList() != null && !response.body().getLoanerList().isEmpty()) {
                            loanerTextView.setText(getLoanerName(response.body().getLoanerList().get(0)));
                            loanerVehicleRow.setEnabled(false);
                            // The loaner row is made visible even when handleTSDVisibility had
                            // hidden it for TSD, so the carried-over loaner can be seen.
                            loanerVehicleRow.setVisibility(View.VISIBLE);
                            loanerSwap1.setEnabled(false);
                            loanerSwapTextView1.setText(getLoanerName(response.body().getLoanerList().get(0)));
                            loanerTextView.setTypeface(null, Typeface.NORMAL);
                            loanerSwapTextView1.setTypeface(null, Typeface.NORMAL);
                            loanerSelected = true;
                            loanerSwap1Selected = true;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoanerVehicleListResponse> call, Throwable t) {
                Timber.i(t);
            }
        });

    }

    // Get loaner vehicle details
    public void getLoanerVehicle(String loanerUUID){
        // Looks up the loaner by UUID and, on success, shows the first result in the loaner row
        // and swap slot 1, marks both selected and writes its model, empty meaning null, and first
        // dealer loaner UUID into the event. Unlike the TSD path the rows stay enabled.
        GetLoanerByUUIDRequest request = new GetLoanerByUUIDRequest();
        request.setUuid(loanerUUID);
        request.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        Call<LoanerVehicleListResponse> getLoanerCall = vehiclePickUpDropOffService.getLoanerVehicleV3(request);
        getLoanerCall.enqueue(new Callback<LoanerVehicleListResponse>() {
            @Override
            public void onResponse(Call<LoanerVehicleListResponse> call, Response<LoanerVehicleListResponse> response) {
                if (response.code() == 200) {
                    if(response.body()!=null) {
                        if (response.body().getLoanerList() != null && !response.body().getLoanerList().isEmpty()) {
                            loanerTextView.setText(getLoanerName(response.body().getLoanerList().get(0)));
                            loanerSwapTextView1.setText(getLoanerName(response.body().getLoanerList().get(0)));
                            loanerTextView.setTypeface(null, Typeface.NORMAL);
                            loanerSwapTextView1.setTypeface(null, Typeface.NORMAL);
                            loanerSelected = true;
                            loanerSwap1Selected = true;
                            pickUpDropOffEvent.setLoanerModel(response.body().getLoanerList().get(0).getModel().isEmpty() ? null : response.body().getLoanerList().get(0).getModel());
                            pickUpDropOffEvent.setLoanerVehicleUuid(response.body().getLoanerList().get(0).getDealerLoanerVehicleList().get(0).getUuid());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LoanerVehicleListResponse> call, Throwable t) {
                Timber.i(t);
            }
        });
    }

    // Get loaner vehicle name from LoanerVehicleModel
    public String getLoanerName(LoanerVehicleModel loanerVehicleModel){
        // Null parts become "" and all five are joined with single spaces, so missing parts leave
        // double spaces. Example: 2021, Ford, Focus, no VIN and key L12 give "2021 Ford Focus
        // L12".
        String make = loanerVehicleModel.getMake()==null ? "" : loanerVehicleModel.getMake();
        String model = loanerVehicleModel.getModel()==null ? "" : loanerVehicleModel.getModel();
        String year = loanerVehicleModel.getYear()==null ? "" : loanerVehicleModel.getYear();
        String licensePlate = loanerVehicleModel.getVin()==null ? "" : loanerVehicleModel.getVin();
        String loanerTag = loanerVehicleModel.getLoanerKey()!=null ? loanerVehicleModel.getLoanerKey() : "";
        return year + " " + make + " " + model +" "+ licensePlate + " " + loanerTag;
    }
}
