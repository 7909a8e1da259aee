/*
 * Shows one appointment, passed in as a serialized ledger entry under the "sarForApptLedger"
 * extra, and lets the user edit its notes, pick or notify an advisor, and start a vehicle
 * walkaround recording. onCreate injects the REST interface, binds the views, resolves the dealer
 * associate, fills the text fields and then sets the look of the notify and walkaround buttons.
 * The ledger object is shared state: the notes and advisor screens each get a copy and return an
 * edited one, which onActivityResult puts in its place. The notify button either opens the advisor
 * picker, when no advisor is requested, or posts an arrival notification. While that request runs,
 * changeBtnUI shows sending, then sent or failed, and returns to ready after three seconds.
 */
package com.belmebex.android.appointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CameraActivityV3;
import com.belmebex.android.cameraXRecorder.CameraXRecorder;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.CustomerArrivalNotificationResponse;
import com.belmebex.android.model.DealerFeature;
import com.belmebex.android.model.DealerUserFeature;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.SARForApptLedger;
import com.belmebex.android.services.rest.interfaces.AppointmentInterface;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.vehicle.walkaround.CameraActivity;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class AppointmentDetails extends AppCompatActivity {

    /**
     * Request code for the advisor picker; onActivityResult compares it, EDIT_NOTES_REQ_CODE and
     * APPT_WALKAROUND_REQ to decide which returning screen it is handling.
     */
    private static final int ADD_ADVISOR_REQ = 434;
    private TextView toolBarTitle;
    private RelativeLayout notifyAdvisorBtn;
    private ImageView notifyBtnIcon;
    private TextView notifyBtnText;
    private TextView appt_day;
    private TextView appt_date;
    private TextView appt_time;
    private TextView appt_advisor;
    private TextView customer_name;
    private TextView vehicle_name;
    private TextView appt_notes;
    private TextView transport_option;
    private TextView scheduledOn;
    private TextView noteSaved;
    /**
     * Replaced whenever the notes or advisor screen returns RESULT_OK; if the launching intent
     * lacks the extra it is null, and the null checks in fillDetails then leave most fields at
     * their layout text.
     */
    private SARForApptLedger sarForApptLedger;
    /**
     * Set only by fillDetails when a start time is present; while it stays null,
     * checkNotifyDateAccess dims the notify button and returns false.
     */
    private Date apptDate;
    private Date scheduledOnTime;
    private static final int EDIT_NOTES_REQ_CODE = 21323;
    private static final int APPT_WALKAROUND_REQ = 322;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private ImageButton videoWalkaroundBtn;
    /**
     * Button states passed to changeBtnUI; NOTIFY_SENT and NOTIFY_FAILED both schedule a return to
     * NOTIFY_READY.
     */
    private static final int NOTIFY_READY=1;
    private static final int NOTIFY_SENDING=2;
    private static final int NOTIFY_SENT=3;
    private static final int NOTIFY_FAILED=4;

    /**
     * Assigned by the injector when onCreate calls the component's inject method;
     * notifyCustomerArrival uses it for the arrival request.
     */
    @Inject
    AppointmentInterface appointmentInterface;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_details);
        
        Toolbar mToolbar = findViewById(R.id.appt_details_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        MyApplication.get(this).getAppComponent().inject(this);

        // Views must be bound before the listeners are attached and before any later step writes
        // text or alpha to them.
        assignViews();
        setClickListeners();


        sarForApptLedger= (SARForApptLedger) getIntent().getSerializableExtra("sarForApptLedger");
        if(sarForApptLedger!=null && sarForApptLedger.getCustomerIdentifier() != null) {
            toolBarTitle.setText(Utils.getCustomerName(sarForApptLedger.getCustomerIdentifier()));
        }
        else{
            toolBarTitle.setText("N.A.");
        }


        // Order matters: fillDetails sets apptDate, which checkNotifyButtonAccess reads through
        // checkNotifyDateAccess; the boolean that method returns is ignored here, and it runs only
        // for the alpha it sets on the button.
        prepareSession();
        fillDetails();
        checkNotifyButtonAccess();
        checkVideoWalkaroundAccess();
    }

    @Override
    protected void onResume() {
        // Hides any keyboard left open, for example after coming back from the notes editor.
        hideSoftKeyboard();
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The walkaround button is visible only when both the dealer's feature list and the user's
     * feature list pass the "video-walkaround" check; without a session both lists stay null and
     * are passed as null.
     */
    private void checkVideoWalkaroundAccess() {
        List<DealerFeature> dealerFeatureList = null;
        List<DealerUserFeature> dealerUserFeatures = null;
        try {
            dealerFeatureList = MyApplication.get(this).getSession().getDealerUser().getDealer().getmDealerFeatures();
            dealerUserFeatures = MyApplication.get(this).getSession().getDealerUser().getmDealerUserFeatures();
        } catch (NoSessionFoundException e) {
            Timber.e(e);
        }

        if(Utils.checkDealerFeature(dealerFeatureList,"video-walkaround")
                && Utils.checkDealerUserFeature(dealerUserFeatures,"video-walkaround")) {
            videoWalkaroundBtn.setVisibility(View.VISIBLE);
        }
        else {
            videoWalkaroundBtn.setVisibility(View.GONE);
        }
    }

    private void assignViews() {
        toolBarTitle = findViewById(R.id.appt_toolbar_title);
        appt_day = findViewById(R.id.appt_day);
        appt_date = findViewById(R.id.appt_date);
        appt_time = findViewById(R.id.appt_time);
        appt_advisor = findViewById(R.id.appt_advisor);
        customer_name = findViewById(R.id.customer_name);
        vehicle_name = findViewById(R.id.vehicle_name);
        appt_notes = findViewById(R.id.appt_notes);
        transport_option = findViewById(R.id.transport_option);
        noteSaved = findViewById(R.id.noteSaved);
        scheduledOn = findViewById(R.id.scheduledOn);
        notifyAdvisorBtn = findViewById(R.id.notifyAdvisorBtn);
        notifyBtnIcon = findViewById(R.id.notifyBtnIcon);
        notifyBtnText = findViewById(R.id.notifyBtnText);
        videoWalkaroundBtn = findViewById(R.id.videoWalkaroundBtn);
    }

    private void setClickListeners() {
        notifyAdvisorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyAdvisor();
            }
        });
    }

    private void fillDetails() {

        // The date shows as MM/dd/yy: the four-digit year is cut to its last two characters by
        // substring(2,4), and the weekday name goes to its own field.
        if(sarForApptLedger!=null && sarForApptLedger.getApptDateStartTime()!=null && !sarForApptLedger.getApptDateStartTime().isEmpty()) {
            apptDate = DateUtils.getLocalDateFromISODate(sarForApptLedger.getApptDateStartTime());
            //Getting the day name
            String dayName = (String) DateFormat.format("EEEE",apptDate);
            //Getting the day of month
            String dayOfMonth = (String) DateFormat.format("dd",apptDate);
            //Getting month of year
            String monthOfYear = (String) DateFormat.format("MM",apptDate);
            //Getting year in Date
            String yearOfDate = (String) DateFormat.format("yyyy",apptDate);
            //Getting Last two digits of the year
            yearOfDate = yearOfDate.substring(2,4);
            //Joining the fetched data for Appointment Date
            String dateOfAppt = monthOfYear+ "/" + dayOfMonth + "/"+ yearOfDate;
            appt_day.setText(dayName);
            appt_date.setText(dateOfAppt);

            //Setting the Appointment Time
            String timeOfAppt = DateUtils.getLocalTimeFromISODate(sarForApptLedger.getApptDateStartTime()).substring(0,5)
                    + " " + DateUtils.getLocalTimeFromISODate(sarForApptLedger.getApptDateStartTime()).substring(6,8).toLowerCase();
            appt_time.setText(timeOfAppt);
        }

        String firstName = "";
        String lastLetter;
        String advisorName = "";
        // The advisor shows as first name plus last initial; first name F with a last name
        // starting L gives "F L.", no last name gives just "F", and both missing give an empty
        // string.
        if(sarForApptLedger!=null && sarForApptLedger.getRequestedSAFirstName()!=null && !sarForApptLedger.getRequestedSAFirstName().isEmpty()){
            firstName = sarForApptLedger.getRequestedSAFirstName();
        }
        if(sarForApptLedger!=null && sarForApptLedger.getRequestedSALastName()!=null && !sarForApptLedger.getRequestedSALastName().isEmpty()) {
            lastLetter = sarForApptLedger.getRequestedSALastName().substring(0,1);
            advisorName = firstName + " " + lastLetter + "." ;
        }
        else{
            advisorName = firstName;
        }
        appt_advisor.setText(advisorName);

        // Customer name falls back to "N.A.", like the toolbar title; vehicle, notes and transport
        // fields keep their layout text when the value is missing.
        if(sarForApptLedger!=null && sarForApptLedger.getCustomerIdentifier() != null) {
            customer_name.setText(Utils.getCustomerName(sarForApptLedger.getCustomerIdentifier()));
        }
        else{
            customer_name.setText("N.A.");
        }
        if(sarForApptLedger!=null && sarForApptLedger.getVehicleIdentifier() != null) {
            vehicle_name.setText(Utils.getVehicleName(sarForApptLedger.getVehicleIdentifier()));
        }
        if(sarForApptLedger!=null && sarForApptLedger.getTextNote() != null && !sarForApptLedger.getTextNote().isEmpty()) {
            appt_notes.setText(sarForApptLedger.getTextNote());
        }
        if(sarForApptLedger!=null && sarForApptLedger.getTransportOption() != null && !sarForApptLedger.getTransportOption().isEmpty()) {
            transport_option.setText(sarForApptLedger.getTransportOption());
        }
        // Scheduled-on uses the same date and time formatting as the appointment, joined by a
        // bullet, e.g. "MM/dd/yy • 09:30 am".
        if(sarForApptLedger!=null && sarForApptLedger.getScheduledOn() != null && !sarForApptLedger.getScheduledOn().isEmpty()) {
            scheduledOnTime = DateUtils.getLocalDateFromISODate(sarForApptLedger.getScheduledOn());
            //Getting the day of month
            String dayOfMonth = (String) DateFormat.format("dd",scheduledOnTime);
            //Getting month of year
            String monthOfYear = (String) DateFormat.format("MM",scheduledOnTime);
            //Getting year in Date
            String yearOfDate = (String) DateFormat.format("yyyy",scheduledOnTime);
            //Getting Last two digits of the year
            yearOfDate = yearOfDate.substring(2,4);
            //Joining the fetched data for Scheduled On Date
            String dateOfAppt = monthOfYear+ "/" + dayOfMonth + "/"+ yearOfDate;

            //Setting the Scheduled On Time
            String timeOfAppt = DateUtils.getLocalTimeFromISODate(sarForApptLedger.getScheduledOn()).substring(0,5)
                    + " " + DateUtils.getLocalTimeFromISODate(sarForApptLedger.getScheduledOn()).substring(6,8).toLowerCase();

            scheduledOn.setText(dateOfAppt + " \u2022 " + timeOfAppt);
        }

    }

    /**
     * Its public signature with a single View parameter is the one the Android layout onClick
     * attribute needs; the notes screen gets the current ledger and returns the edited copy.
     */
    public void editApptNotes(View v) {
        Intent intent = new Intent(AppointmentDetails.this, AppointmentNotes.class);
        intent.putExtra("sarForApptLedger", sarForApptLedger);
        startActivityForResult(intent, EDIT_NOTES_REQ_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned ledger replaces the current one, so later screens get the edited copy; the
        // text view changes only for a non-empty note, but the saved indicator runs either way.
        if(requestCode == EDIT_NOTES_REQ_CODE && resultCode == Activity.RESULT_OK) {
            sarForApptLedger = (SARForApptLedger) (data != null ? data.getSerializableExtra("sarForApptLedger") : null);
            if(sarForApptLedger!=null && sarForApptLedger.getTextNote() != null && !sarForApptLedger.getTextNote().isEmpty()) {
                appt_notes.setText(sarForApptLedger.getTextNote());
            }
            showNoteSavedAnimation();
        } else if(requestCode == APPT_WALKAROUND_REQ && resultCode == Activity.RESULT_OK) {
            Toast.makeText(AppointmentDetails.this, R.string.appt_walkaround_success, Toast.LENGTH_SHORT).show();
        } else if(requestCode == ADD_ADVISOR_REQ && resultCode == Activity.RESULT_OK) {
            // Takes the ledger returned by the advisor picker and rebuilds the advisor label with
            // the same first-name-plus-initial rule as fillDetails.
            sarForApptLedger = (SARForApptLedger) (data != null ? data.getSerializableExtra("sarForApptLedger") : null);
            String firstName = "";
            String lastLetter;
            String advisorName = "";
            if(sarForApptLedger.getRequestedSAFirstName()!=null && !sarForApptLedger.getRequestedSAFirstName().isEmpty()){
                firstName = sarForApptLedger.getRequestedSAFirstName();
            }
            if(sarForApptLedger.getRequestedSALastName()!=null && !sarForApptLedger.getRequestedSALastName().isEmpty()) {
                lastLetter = sarForApptLedger.getRequestedSALastName().substring(0,1);
                advisorName = firstName + " " + lastLetter + "." ;
            }
            else{
                advisorName = firstName;
            }
            appt_advisor.setText(advisorName);
        }
    }

    /**
     * Fades the indicator in over 2 seconds, then 4 seconds after the start fades it out over 2
     * seconds, so it is fully shown for about 2 seconds and gone after about 6.
     */
    private void showNoteSavedAnimation() {
        noteSaved.setAlpha(0);
        noteSaved.animate().alpha(1).setDuration(2000);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                noteSaved.animate().alpha(0).setDuration(2000);
            }
        }, 4000);
    }

    /**
     * Without the inspection authority only a toast is shown. In multi-dealer mode, the associate
     * for the current dealer picks the screen: with the recorder-upgrade authority it gets
     * CameraXRecorder, otherwise CameraActivityV3. Outside multi-dealer mode it gets
     * CameraActivity. Every path uses APPT_WALKAROUND_REQ, so RESULT_OK shows the success toast.
     */
    public void startApptWalkAround(View v) {
        if (GeneralUtils.Companion.hasAuthority("videowalkaround.perform.inspections", this.dealerAssociateLiteMobileDb.authorities)) {
            if(PickupDeliveryV3Utils.isMultiDealerActive()){
                String DEALER_UUID = this.dealerAssociateLiteMobileDb.dealer.getTarget().getUuid();
                // Objects.requireNonNull throws a NullPointerException if no dealer associate
                // matches the dealer UUID.
                if(GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(DEALER_UUID)).authorities)){
                    MatchingCustomer matchingCustomer = new MatchingCustomer();
                    matchingCustomer.setCustomer(sarForApptLedger.getCustomerIdentifier());
                    WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
                    walkaroundDataEnvoy.fromPdo = (true);
                    walkaroundDataEnvoy.dealerUUID = DEALER_UUID;

                    // The envoy with fromPdo and the dealer UUID is saved through CameraXUtils
                    // before launch; the recorder gets vehicle and customer through the "_envoy"
                    // extras instead of the keys the other camera screens use.
                    CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);
                    Intent i = new Intent(AppointmentDetails.this, CameraXRecorder.class);
                    i.putExtra("walkaround_vehicle_envoy", sarForApptLedger.getVehicleIdentifier());
                    i.putExtra("walkaround_customer_envoy", matchingCustomer);
                    startActivityForResult(i, APPT_WALKAROUND_REQ);
                }else{
                    Intent i = new Intent(AppointmentDetails.this, CameraActivityV3.class);
                    i.putExtra("vehicleIdentifier", sarForApptLedger.getVehicleIdentifier());
                    MatchingCustomer matchingCustomer = new MatchingCustomer();
                    matchingCustomer.setCustomer(sarForApptLedger.getCustomerIdentifier());
                    i.putExtra("matchingCustomer", matchingCustomer);
                    i.putExtra("fromPdo", true);
                    i.putExtra("dealerUUID",DEALER_UUID);
                    startActivityForResult(i, APPT_WALKAROUND_REQ);
                }
            }else{
                Intent i = new Intent(AppointmentDetails.this, CameraActivity.class);
                i.putExtra("vehicleIdentifier", sarForApptLedger.getVehicleIdentifier());
                MatchingCustomer matchingCustomer = new MatchingCustomer();
                matchingCustomer.setCustomer(sarForApptLedger.getCustomerIdentifier());
                i.putExtra("matchingCustomer", matchingCustomer);
                i.putExtra("fromPdo", true);
                i.putExtra("dealerUUID", dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                startActivityForResult(i, APPT_WALKAROUND_REQ);
            }
        } else {
            Toast.makeText(AppointmentDetails.this, R.string.vw_write_access_disabled, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * No requested advisor opens the picker; otherwise the arrival notification is posted only
     * inside the date window, and outside it a tap does nothing.
     */
    private void notifyAdvisor() {

        if(checkNotifyAdvAccess()) {
            Intent intent = new Intent(AppointmentDetails.this, AppointmentAdvisors.class);
            intent.putExtra("sarForApptLedger", sarForApptLedger);
            startActivityForResult(intent, ADD_ADVISOR_REQ);
        }
        else if(checkNotifyDateAccess()) {
            notifyCustomerArrival();
        }
    }

    /**
     * Called for the alpha that its two checks set; when advisor access succeeds the date check is
     * skipped and the button stays fully opaque.
     */
    private boolean checkNotifyButtonAccess() {
        if(checkNotifyAdvAccess()) {
            return true;
        } else if(checkNotifyDateAccess()) {
            return true;
        }
        return false;
    }


    /**
     * The window runs from the appointment time minus one day, passed through
     * DateUtils.setToZeroTime, to the time plus one day, passed through DateUtils.setToMidnight;
     * the current time must fall strictly between them to enable notifying.
     */
    private boolean checkNotifyDateAccess(){
        Date beforeAppDate = new Date();
        Date afterAppDate = new Date();
        Date currentDate = new Date();
        if(apptDate == null){
            notifyAdvisorBtn.setAlpha((float)0.5);
            return false;
        }
        // 24*60*60*1000 is 86,400,000 ms, one day, which fits in an int before it is subtracted
        // from the long time.
        beforeAppDate.setTime(apptDate.getTime() - 24*60*60*1000);
        beforeAppDate = DateUtils.setToZeroTime(beforeAppDate);
        afterAppDate.setTime(apptDate.getTime() + 24*60*60*1000);
        afterAppDate = DateUtils.setToMidnight(afterAppDate);
        if(currentDate.after(beforeAppDate) && currentDate.before(afterAppDate)){
            notifyAdvisorBtn.setAlpha(1);
            return true;
        } else {
            notifyAdvisorBtn.setAlpha((float)0.5);
        }
        return false;
    }

    /**
     * True only when a ledger exists and has no requested advisor id; a null ledger gives false
     * without changing alpha.
     */
    private boolean checkNotifyAdvAccess() {
        if(sarForApptLedger != null && sarForApptLedger.getRequestedSAID() == null){
            notifyAdvisorBtn.setAlpha(1);
            return true;
        }
        return false;
    }


    /**
     * Shows the sending state, then sends the request asynchronously; Retrofit on Android runs
     * these callbacks on the main thread, where the button views can be changed. Long.parseLong
     * throws NumberFormatException if the dealer's mId is not a whole number.
     */
    private void notifyCustomerArrival() {
        changeBtnUI(NOTIFY_SENDING);

        appointmentInterface.notifyAdvisor(sarForApptLedger.getSarID(), Long.parseLong(dealerAssociateLiteMobileDb.dealer.getTarget().mId)).enqueue(new retrofit2.Callback<CustomerArrivalNotificationResponse>() {
            @Override
            public void onResponse(@NonNull retrofit2.Call<CustomerArrivalNotificationResponse> call, @NonNull retrofit2.Response<CustomerArrivalNotificationResponse> response) {
                // Success needs both HTTP 200 and a body reporting the notification as posted; any
                // other code, including other 2xx codes, shows the failed state.
                if(response.code()==200 && response.body().getNotificationPosted()){
                    changeBtnUI(NOTIFY_SENT);
                }
                else{
                    changeBtnUI(NOTIFY_FAILED);
                }
            }

            @Override
            public void onFailure(@NonNull retrofit2.Call<CustomerArrivalNotificationResponse> call, @NonNull Throwable t) {
                // Network or conversion errors are logged and shown as failed, which still returns
                // to ready after three seconds.
                Timber.i(t);
                changeBtnUI(NOTIFY_FAILED);
            }
        });
    }


    /**
     * Sending hides the icon; sent and failed show their icon and colour, then after 3 seconds
     * post NOTIFY_READY through a Handler on the main looper.
     */
    private void changeBtnUI(int STATE){
        switch (STATE){
            case NOTIFY_READY:

                notifyAdvisorBtn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                notifyBtnIcon.setImageResource(R.drawable.appt_notify_icon);
                notifyBtnText.setText(getResources().getString(R.string.appt_notification_ready));
                notifyBtnText.setTextColor(getResources().getColor(R.color.white));
                // Re-applies the dimmed or full alpha, since the date window may have closed while
                // the request ran.
                checkNotifyButtonAccess();
                break;
            case NOTIFY_SENDING:
                notifyAdvisorBtn.setBackgroundColor(getResources().getColor(R.color.optInYellow));
                //Change Button Icon and Text
                notifyBtnIcon.setVisibility(View.GONE);
                notifyBtnText.setText(getResources().getString(R.string.appt_notification_sending));
                notifyBtnText.setTextColor(getResources().getColor(R.color.black));
                break;
            case NOTIFY_SENT:
                notifyAdvisorBtn.setBackgroundColor(getResources().getColor(R.color.green));
                //Change Button Icon and Text
                notifyBtnIcon.setImageResource(R.drawable.done_black);
                notifyBtnIcon.setVisibility(View.VISIBLE);
                notifyBtnText.setText(getResources().getString(R.string.appt_notification_sent));
                notifyBtnText.setTextColor(getResources().getColor(R.color.white));

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeBtnUI(NOTIFY_READY);
                    }
                }, 3000);
                break;
            case NOTIFY_FAILED:
                notifyAdvisorBtn.setBackgroundColor(getResources().getColor(R.color.errorText));
                //Change Button Icon and Text
                notifyBtnIcon.setImageResource(R.drawable.cross_black);
                notifyBtnIcon.setVisibility(View.VISIBLE);
                notifyBtnText.setText(getResources().getString(R.string.appt_notification_failed));
                notifyBtnText.setTextColor(getResources().getColor(R.color.white));

                Handler handler2 = new Handler();
                handler2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeBtnUI(NOTIFY_READY);
                    }
                }, 3000);
                break;
        }
    }


    /**
     * In multi-dealer mode loads the preferred dealer associate used by the walkaround and notify
     * paths; otherwise it calls onBackPressed, though onCreate still goes on with its remaining
     * steps.
     */
    private void prepareSession(){
        if(PickupDeliveryV3Utils.isMultiDealerActive()){
            dealerAssociateLiteMobileDb =  LoginUtils.getPreferredDealerAssociate();
        }
        else{
            onBackPressed();
        }
    }


    /**
     * Only a focused view has a window token to close the keyboard from; with no focus nothing
     * happens.
     */
    private void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
