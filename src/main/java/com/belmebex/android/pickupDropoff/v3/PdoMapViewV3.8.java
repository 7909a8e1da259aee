package com.belmebex.android.pickupDropoff.v3;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryOfflineActionV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryTripEventDb;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoSharedDataV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.offlineProcessors.PdoOfflineEventProcessor;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.objectbox.Box;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * This map screen for a pickup or delivery trip moves through outbound, arrival, inbound, end and
 * complete steps. Each step is logged to the server, with offline storage as the fallback.
 */
public class PdoMapViewV3 extends FragmentActivity implements OnMapReadyCallback, LocationListener {

    private LatLng mDefaultLocation;

    private PickupDeliveryTripEvent pdoEvent;
    private Button mapArrivedTripBtn;
    private boolean gMapAvailable;
    private boolean wazeMapAvailable;
    private Boolean atDestination;

    private LinearLayout pdoMaptripActions;
    private LinearLayout inboundTripActions;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    private Boolean startInboundTrip;

    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private String mapTitle;
    private Button swipeButton;
    private Boolean tripEnded;
    private LinearLayout autoCompleteTimer;
    private Chronometer mapChronometer;


    private boolean autoCompleteTimerDsoEnabled;
    private int autoCompleteTimeLimit;
    private RelativeLayout outboundCallingHolder;
    private RelativeLayout mapLayout;
    private LinearLayout origin_location_selector;
    private PdoSharedDataV3 pdoSharedData;
    private FirebaseAnalytics mFirebaseAnalytics;

    private PickupDeliveryAction pickupDeliveryAction;
    private RelativeLayout pdo_MapProgressBar;
    private TextView pdo_map_title;



    /*
     * Logs the given trip action on the server and updates the screen for the next step.
     * Falls back to the offline handler when the request fails or returns neither 200 nor 208.
     */
    private void changeTripStatusBranched(final String status) {
        pdo_MapProgressBar.setVisibility(View.VISIBLE);
        PickupDeliveryLogActionRequest v3request = new PickupDeliveryLogActionRequest();
        v3request.setPickupDeliveryAction(pickupDeliveryAction);
        v3request.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        v3request.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        Call<PickupDeliveryLogActionResponse> call = vehiclePickUpDropOffService.logRideActionV3(v3request, pdoEvent.getEventUUID(), status);

        call.enqueue(new Callback<PickupDeliveryLogActionResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                // Both 200 and 208 count as success and drive the screen to its next state. Any
                // other code is handed to the offline handler below.
                if( response.code() == 200 || response.code() == 208) {
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(status, pdoEvent.getEventUUID(), "change_trip_status_branched", "logRideActionV3 response received", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (status.equalsIgnoreCase("CANCEL")) {
                        goTotrips();
                    } else {
                        // While at the destination this branch runs for every status other than
                        // CANCEL, before END_DRIVING or COMPLETE are checked.
                        if (atDestination) {
                            if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                                tripEnded = true;
                                pdo_map_title.setText("OUTBOUND");
                                mapTitle = "OUTBOUND";
                                swipeButton.setText("END TRIP");
                                pdoMaptripActions.setVisibility(View.GONE);
                                inboundTripActions.setVisibility(View.GONE);
                                swipeButton.setVisibility(View.VISIBLE);
                                setUpAutoCompleteTimer();
                            } else {
                                pdoSharedData.setAtDestination(true);
                                PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, status);
                                pdoSharedData.setPickupDeliveryTripEvent(pdoEvent);
                                PdoSharedDataV3Db pdoSharedDataV3Db = PdoObjectBoxConverterV3.convertpdoSharedData(pdoSharedData);
                                Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                                // removeAll before put leaves exactly one shared-data record in
                                // the box, namely the one for this event.
                                pdoSharedDataV3DbBox.removeAll();
                                pdoSharedDataV3DbBox.put(pdoSharedDataV3Db);
                                // Clearing atDestination and setting startInboundTrip switches the
                                // next action to the inbound leg. The map is re-centred on the
                                // destination coordinates.
                                atDestination = false;
                                startInboundTrip = true;
                                outboundCallingHolder.setVisibility(View.VISIBLE);
                                swipeButton.setVisibility(View.VISIBLE);
                                mDefaultLocation = new LatLng(pdoEvent.getDestLocationLat(), pdoEvent.getDestLocationLon());
                                getDeviceLocation();
                                mapLayout.setVisibility(View.VISIBLE);
                                pdoMaptripActions.setVisibility(View.GONE);
                                pdo_map_title.setText("INBOUND");
                                origin_location_selector.setVisibility(View.VISIBLE);
                            }
                        } else if (status.equalsIgnoreCase("END_DRIVING")) {
                            if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                                Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                                goTotrips();
                            } else {
                                PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, "END_DRIVING");
                                Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                                Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);
                                List<PdoSharedDataV3Db> pdoSharedDataV3DbList = pdoSharedDataV3DbBox.getAll();
                                for (PdoSharedDataV3Db pdoSharedDatum : pdoSharedDataV3DbList) {
                                    // Records are matched to this event by a case-insensitive UUID
                                    // comparison. Every match is updated, not just the first.
                                    if (pdoSharedDatum.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                                        //remove the existing trip event
                                        pickupDeliveryTripEventDbBox.remove(pdoSharedDatum.pickupDeliveryTripEventDb.getTarget().getId());
                                        //add the new trip event
                                        pdoSharedDatum.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                                        pdoSharedDataV3DbBox.put(pdoSharedDatum);
                                    }
                                }
                                // tripEnded must be true before setUpAutoCompleteTimer, because
                                // the timer starts only for an ended trip.
                                tripEnded = true;
                                saveTripState();
                                inboundTripActions.setVisibility(View.GONE);
                                origin_location_selector.setVisibility(View.GONE);
                                swipeButton.setText("END TRIP");
                                swipeButton.setVisibility(View.VISIBLE);
                                setUpAutoCompleteTimer();
                            }
                        } else if (status.equalsIgnoreCase("COMPLETE")) {
                            Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                            goTotrips();
                        }
                    }
                } else {
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(status, pdoEvent.getEventUUID(), "change_trip_status_branched", "logRideActionV3 response received but not 200", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    changetripStatusOfflineHandeler(status);
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                // A network failure takes the same offline path as a non-success status code,
                // after logging.
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(status, pdoEvent.getEventUUID(), "change_trip_status_branched", "logRideActionV3 request failed", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                pdo_MapProgressBar.setVisibility(View.GONE);
                changetripStatusOfflineHandeler(status);
                Timber.i(t);
            }
        });
    }




    //auto timer completion method
    /**
     * Sets up the auto-complete timer based on trip status and dealer settings.
     * If enabled, the timer starts once the trip has ended and completes
     * the trip when the DSO time expires.
     */

    private void setUpAutoCompleteTimer() {
        // The GONE check keeps a countdown that is already visible from being started a second
        // time. The timer is only considered once tripEnded has been set.
        if (autoCompleteTimerDsoEnabled && autoCompleteTimer.getVisibility() == View.GONE && tripEnded == true) {
            PdoSharedDataV3Db pdoSharedDataV3Db = getPdoSharedData();
            Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
               // The limit is re-read from the dealer settings on every call, before it is used
               // below.
               getBufferTime();

            if (pdoSharedDataV3Db != null) {
                // The start stamp is written only once and then persisted, so the countdown is
                // measured from the first time the trip ended. Re-entering the screen resumes the
                // same countdown instead of restarting it.
                if (pdoSharedDataV3Db.getAutoCompleteTimeStamp() == null) {
                    pdoSharedDataV3Db.setAutoCompleteTimeStamp(new Date());
                    pdoSharedDataV3DbBox.put(pdoSharedDataV3Db);
                }

                long currentTimeInMillis = new Date().getTime();
                long autoCompleteTimeStamp = pdoSharedDataV3Db.getAutoCompleteTimeStamp().getTime();
                // The cast to long comes before the multiplication so the product never overflows
                // int. For example, a limit of 10 gives 10 * 60 * 1000 = 600000 ms.
                long autoCompleteTimeLimitInMillis = (long) autoCompleteTimeLimit * 60 * 1000;

                // The comparison is strict, so when exactly the limit has passed the countdown is
                // still shown with zero remaining rather than completing the trip.
                if (currentTimeInMillis - autoCompleteTimeStamp > autoCompleteTimeLimitInMillis) {
                    // Timer has expired, complete the trip
                    if (tripEnded) {
                        changeTripStatus("COMPLETE");
                    }
                } else {
                    // Timer is still running, show countdown
                    long remainingTime = (autoCompleteTimeStamp + autoCompleteTimeLimitInMillis) - currentTimeInMillis;
                    // The stored stamp uses wall-clock time, but Chronometer works on
                    // elapsedRealtime, so only the remaining duration is carried over. For
                    // example, with a 600000 ms limit and 240000 ms already passed, the base lands
                    // 360000 ms ahead of now.
                    mapChronometer.setBase(SystemClock.elapsedRealtime() + remainingTime);

                    autoCompleteTimer.setVisibility(View.VISIBLE);
                    mapChronometer.start();
                    setChronometerTickListener();
                }
            }
        }
    }


    /**
     * Retrieves the shared PDO data from local storage.
     *
     * @return PdoSharedDataV3Db object if found, null otherwise
     */
    @Nullable
    private PdoSharedDataV3Db getPdoSharedData() {
        // This returns the first stored record whose trip event UUID matches this event, ignoring
        // case. It returns null when none match or the box is empty.
        Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
        List<PdoSharedDataV3Db> pdoSharedDataV3DbList = pdoSharedDataV3DbBox.getAll();
        for (PdoSharedDataV3Db pdoSharedDatum : pdoSharedDataV3DbList) {
            if (pdoSharedDatum.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                return pdoSharedDatum;
            }
        }
        return null;
    }

    /**
     * Reads the buffer time setting from dealer settings into autoCompleteTimeLimit.
     * Uses a default of 10 minutes if the setting is missing or empty.
     */
    private void getBufferTime() {
        // The setting is looked up twice with the same key. A blank value falls back to 10
        // minutes. A value that is not an integer makes Integer.parseInt throw
        // NumberFormatException.
        if (PickupDeliveryV3Utils.getDSOValue("pickupdelivery.start.time.buffer", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions) != null) {
            String autoCompleteTime = PickupDeliveryV3Utils.getDSOValue("pickupdelivery.start.time.buffer", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);
            if (autoCompleteTime != null && !autoCompleteTime.trim().isEmpty()) {
                autoCompleteTimeLimit = Integer.parseInt(autoCompleteTime);
            } else {
                autoCompleteTimeLimit = 10; // Default to 10 minutes
            }
        } else {
            autoCompleteTimeLimit = 10; // Default to 10 minutes
        }
    }



    public void changeAddress(int request_id) {
        // The autocomplete result carries only coordinates, address and name.
        List<Place.Field> fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(
                                                        AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        // request_id comes back in onActivityResult, so callers can tell which address was being
        // changed.
        startActivityForResult(intent, request_id);
    }

    // Checks availability of map apps; asks for draw-over permission if at least one is installed.
    private void checkMapsAvailability(){
        try {
            ApplicationInfo ai = getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            // An app that is installed but disabled counts as unavailable.
            gMapAvailable = ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            gMapAvailable = false;
            Timber.i(e);
        }

        try{
            ApplicationInfo ai = getPackageManager().getApplicationInfo("com.waze",0);
            wazeMapAvailable = ai.enabled;
        }catch (PackageManager.NameNotFoundException ep){
            wazeMapAvailable = false;
            Timber.i(ep);
        }

        // The draw-over permission is requested only when at least one navigation app can be used.
        if(!gMapAvailable && !wazeMapAvailable){
            Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.noMapDisclaimer), Toast.LENGTH_SHORT).show();
        } else {
            askDrawOverPermission();
        }
    }

    public void configureNavigationOverActions(){

            //set the swipe button invisible
            swipeButton.setVisibility(View.GONE);

            //hide the layout which displays the map
            mapLayout.setVisibility(View.INVISIBLE);

            //set the values of the trip actions to visible
            if(startInboundTrip) {
                pdoMaptripActions.setVisibility(View.GONE);
                outboundCallingHolder.setVisibility(View.GONE);
                inboundTripActions.setVisibility(View.VISIBLE);
            }
            else{
                inboundTripActions.setVisibility(View.GONE);
                pdoMaptripActions.setVisibility(View.VISIBLE);

                // Miscellaneous rides relabel the arrived button. Other ride types keep its
                // existing text.
                if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                    mapArrivedTripBtn.setText(getResources().getString(R.string.pdo_ArrivedTrip));
                }
            }
        }

    public void fetchpdoEvent(){
        if(Utils.isNetworkAvailable(this)) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
            // Pending offline actions for this event are sent before refetching, so the server
            // sees them first.
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3 = PdoObjectBoxConverterV3.getPdoOfflineActionHolder(pdoEvent.getEventUUID());
            if(pdoOfflineActionHolderV3 != null) {
                PickupDeliveryOfflineActionRequest pickupDeliveryOfflineActionRequest = new PickupDeliveryOfflineActionRequest();
                List<PickupDeliveryOfflineActionV3> pickupDeliveryOfflineActionList = new ArrayList<>();
                // Each stored action is converted back to its request model, keeping the stored
                // order.
                for(PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db){
                    pickupDeliveryOfflineActionList.add(PdoObjectBoxConverterV3.reverseConvertPickupDeliveryOfflineAction(pickupDeliveryOfflineActionV3Db));
                }
                pickupDeliveryOfflineActionRequest.setLogActions(pickupDeliveryOfflineActionList);
                pickupDeliveryOfflineActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
                pickupDeliveryOfflineActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
                Call<PickupDeliveryLogActionResponse> call = vehiclePickUpDropOffService.syncOfflinePdoDataV3(pickupDeliveryOfflineActionRequest, pdoEvent.getEventUUID());
                call.enqueue(new Callback<PickupDeliveryLogActionResponse>() {
                    @Override
                    public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                        // Only a 200 removes the queued offline actions, each by id, followed by
                        // their holder. On any other code or a failure they stay stored for a
                        // later sync.
                        if (response.code() == 200) {
                            Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3DbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class);
                            Box<PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionV3DbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryOfflineActionV3Db.class);
                            for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionHolderV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {
                                pickupDeliveryOfflineActionV3DbBox.remove(pickupDeliveryOfflineActionHolderV3Db.getId());
                            }
                            pdoOfflineActionHolderV3DbBox.remove(pdoOfflineActionHolderV3);
                        }
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(), "fetch_pdo_event","syncOfflinePdoDataV3 response received", mFirebaseAnalytics);
                        // The event is refetched whatever the sync outcome, so the screen still
                        // loads when the sync is rejected.
                        fetchPdoEventBranched();
                    }

                    @Override
                    public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(), "fetch_pdo_event", "syncOfflinePdoDataV3 request failed", mFirebaseAnalytics);
                        fetchPdoEventBranched();
                    }
                });
            }
            else{
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(), "fetch_pdo_event", "pdoOfflineActionHolderV3 is null", mFirebaseAnalytics);
                fetchPdoEventBranched();
            }
        }
        else{
            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(), "fetch_pdo_event", "No network Available", mFirebaseAnalytics);
            // Without a network, the screen is rebuilt from the locally held trip status only.
            processTripViaStatus();
        }
    }

}
