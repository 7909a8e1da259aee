package com.belmebex.android.pickupDropoff.v3;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.location.Location;
import android.location.LocationListener;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryOfflineActionV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryTripEventDb;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.offlineProcessors.PdoOfflineEventProcessor;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Map screen for one pickup or delivery event. It fetches the event, lets the driver pick a
 * vehicle, and fires the trip start actions, online or queued offline.
 */
public class PdoMapViewV3 extends FragmentActivity implements OnMapReadyCallback, LocationListener {

    private RelativeLayout pdo_MapProgressBar;

    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    private PickupDeliveryAction pickupDeliveryAction;

    private PickupDeliveryTripEvent pdoEvent;

    /**
     * May be null when there is no fix yet. changeEventStatus then falls back to the trip's own
     * coordinates.
     */
    private Location mLastKnownLocation;

    private CheckBox dealerVehChkBox;

    private RelativeLayout vehicleSelector;

    /**
     * startInboundTrip decides between START and START_DRIVING and which trip coordinates serve as
     * a fallback location. rideInProgress is set to true when START_DRIVING is built. These flags
     * are unboxed in conditions and logged with every status change.
     */
    private Boolean startInboundTrip, rideInProgress, atDestination, tripEnded;

    /**
     * This method is responsible for fetching
     * the latest event and, based on its trip status,
     * changing the event status, going back to the trips,
     * or setting the transport type of the inbound
     * sub trips from the dealer vehicle selection
     */

    public void checkVehicleAvailability() {
        pdo_MapProgressBar.setVisibility(VISIBLE);
        GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
        getTripByTripUUIDRequest.setDealerUUID(this.dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        getTripByTripUUIDRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), getTripByTripUUIDRequest).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                if (response.code() == 200) {
                    // The cached event is replaced by the first trip in the response before its
                    // status is checked. From here on, the transport type edits and
                    // changeEventStatus work on server state.
                    pdoEvent = response.body().getPickupDeliveryTripsList().get(0);
                    // An IN_PROGRESS trip has already started, so vehicle selection is hidden and
                    // no transport types are edited before the action is fired.
                    if(pdoEvent.getTripStatus().equalsIgnoreCase("IN_PROGRESS")){
                        vehicleSelector.setVisibility(GONE);
                        changeEventStatus();
                    } else if(pdoEvent.getTripStatus().equalsIgnoreCase("CANCELLED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCancelled, Toast.LENGTH_SHORT).show();
                        goTotrips();
                        finish();
                    } else if (pdoEvent.getTripStatus().equalsIgnoreCase("COMPLETED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripComplete, Toast.LENGTH_SHORT).show();
                        goTotrips();
                        finish();
                    } else {
                        // Only INBOUND sub trips are changed here, and outbound ones keep the
                        // transport type the server sent. With the dealer vehicle box checked,
                        // this driver's own inbound sub trip becomes DEALERSHIP_VEHICLE and every
                        // other inbound sub trip becomes CUSTOMER_VEHICLE. With it unchecked, the
                        // two values swap, so the driver's leg and the other leg always get
                        // opposite types.
                        if (dealerVehChkBox.isChecked()) {
                            for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
                                if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                    if(subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())){
                                        subTripLight.setTransportType("DEALERSHIP_VEHICLE");
                                    } else {
                                        subTripLight.setTransportType("CUSTOMER_VEHICLE");
                                    }
                                }
                            }
                        } else {
                            for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
                                if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                    if(subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())){
                                        subTripLight.setTransportType("CUSTOMER_VEHICLE");
                                    } else {
                                        subTripLight.setTransportType("DEALERSHIP_VEHICLE");
                                    }
                                }
                            }
                        }
                        // Reached only after the inbound transport types above have been set on
                        // pdoEvent.
                        updateVehicle();
                    }
                } else {
                    // If the refresh fails, the flow still continues with the cached event rather
                    // than stopping. The vehicle selection is dropped and the transport types stay
                    // unchanged.
                    pdo_MapProgressBar.setVisibility(GONE);
                    vehicleSelector.setVisibility(GONE);
                    changeEventStatus();
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                pdo_MapProgressBar.setVisibility(GONE);
                vehicleSelector.setVisibility(GONE);
                changeEventStatus();
                Timber.i(t);
            }
        });

    }

    /**
     * This method is responsible for
     * refreshing the event and continuing
     * with the flow matching its trip status;
     * completed or cancelled trips go
     * back to the trips
     */

    private void fetchPdoEventBranched(){
        pdo_MapProgressBar.setVisibility(VISIBLE);
        GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
        getTripByTripUUIDRequest.setDealerUUID(this.dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        getTripByTripUUIDRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), getTripByTripUUIDRequest).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                if (response.code() == 200) {
                    // Completed and cancelled trips send the driver back to the trips, and the
                    // cached event is not replaced. Only other statuses continue through
                    // processTripViaStatus.
                    if(response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("COMPLETED")){
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    }else if(response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("CANCELLED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCancelled, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    } else {
                        pdoEvent = response.body().getPickupDeliveryTripsList().get(0);
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),
                                "fecth_pdo_event_branched", "fetchEventV3 response received", mFirebaseAnalytics);
                        processTripViaStatus();
                    }
                }else {
                    // On a non-200 response or a failed request, processTripViaStatus runs on the
                    // cached event, so the flow continues without a fresh copy.
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),
                            "fecth_pdo_event_branched", "fetchEventV3 response received but not 200", mFirebaseAnalytics);
                    pdo_MapProgressBar.setVisibility(GONE);
                    processTripViaStatus();
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),
                        "fecth_pdo_event_branched", "syncOfflinePdoDataV3 request failed", mFirebaseAnalytics);
                Timber.i(t);
                pdo_MapProgressBar.setVisibility(GONE);
                processTripViaStatus();
            }
        });
    }

    /**
     * This method is responsible for building
     * the START or START_DRIVING action of this driver,
     * syncing pending offline actions first when online
     * and falling back to the offline handler otherwise
     */

    private void changeEventStatus(){

        // Starts empty and is filled only by the sub trip loop below.
        String fireAction="";
        pdo_MapProgressBar.setVisibility(VISIBLE);
        pickupDeliveryAction = new PickupDeliveryAction();
        pickupDeliveryAction.setDriverUUID(dealerAssociateLiteMobileDb.getUuid());
        pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
        // Without a location fix, the action is stamped with trip coordinates instead. A START of
        // the inbound trip uses the trip destination, and a START_DRIVING uses the trip origin.
        if (mLastKnownLocation != null) {
            pickupDeliveryAction.setLocationLat(String.valueOf(mLastKnownLocation.getLatitude()));
            pickupDeliveryAction.setLocationLon(String.valueOf(mLastKnownLocation.getLongitude()));
        } else {
            if(startInboundTrip) {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getDestLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getDestLocationLon()));
            } else {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getOriginLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getOriginLocationLon()));
            }
        }

        // Every sub trip assigned to this driver sets fireAction from startInboundTrip. The sub
        // trip UUID is taken only from the sub trip whose direction matches: INBOUND for START,
        // OUTBOUND for START_DRIVING. If several match, the last one wins. If no sub trip has this
        // driver's UUID, fireAction stays as initialised and no sub trip UUID is set.
        for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
            if (subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                if (startInboundTrip) {
                    fireAction = "START";
                    Utils.logPickupDeliveryActioninFirebase("START", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                    if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                        pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                    }
                } else {
                    fireAction = "START_DRIVING";
                    Utils.logPickupDeliveryActioninFirebase("START_DRIVING", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                    rideInProgress = true;
                    if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND")) {
                        pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                    }
                }

            }
        }
        // Logged before the network check, so every attempt records the chosen action and sub trip
        // whichever path follows.
        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(fireAction, pdoEvent.getEventUUID(),
                "change_event_status", "", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
        // When online, queued offline actions for this event are sent first, and the new action
        // goes out only from that request's callback. This keeps the queued actions ahead of this
        // one on the server. The new action is sent whether the sync succeeds, fails or returns a
        // non-200 code.
        if (Utils.isNetworkAvailable(this)) {
            pdo_MapProgressBar.setVisibility(VISIBLE);
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db = PdoObjectBoxConverterV3.getPdoOfflineActionHolder(pdoEvent.getEventUUID());
            if (pdoOfflineActionHolderV3Db != null) {
                PickupDeliveryOfflineActionRequest pickupDeliveryOfflineActionRequest = new PickupDeliveryOfflineActionRequest();
                List<PickupDeliveryOfflineActionV3> pickupDeliveryOfflineActionList = new ArrayList<>();
                for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionDb : pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db) {
                    pickupDeliveryOfflineActionList.add(PdoObjectBoxConverterV3.reverseConvertPickupDeliveryOfflineAction(pickupDeliveryOfflineActionDb));
                }
                pickupDeliveryOfflineActionRequest.setLogActions(pickupDeliveryOfflineActionList);
                pickupDeliveryOfflineActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
                pickupDeliveryOfflineActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
                // fireAction is reassigned in the loop above, so it is not effectively final and
                // cannot be read inside the anonymous callback. This copy can.
                String finalFireAction = fireAction;
                vehiclePickUpDropOffService.syncOfflinePdoDataV3(pickupDeliveryOfflineActionRequest, pdoEvent.getEventUUID()).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
                    @Override
                    public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                        // Only a 200 removes the local queue: each queued action by id, then its
                        // holder. On any other outcome the queued actions stay stored for a later
                        // attempt.
                        if (response.code() == 200) {
                            BoxStore boxStore = MyApplication.get(PdoMapViewV3.this).getBoxStore();
                            Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderBox = boxStore.boxFor(PdoOfflineActionHolderV3Db.class);
                            Box<PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionBox = boxStore.boxFor(PickupDeliveryOfflineActionV3Db.class);
                            for (PickupDeliveryOfflineActionV3Db p : pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db) {
                                pickupDeliveryOfflineActionBox.remove(p.getId());
                            }
                            pdoOfflineActionHolderBox.remove(pdoOfflineActionHolderV3Db);
                            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(finalFireAction, pdoEvent.getEventUUID(),
                                    "change_event_status", "syncOfflinePdoDataV3 response received", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                            changeEventStatusBranched(finalFireAction);

                        } else {
                            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(finalFireAction, pdoEvent.getEventUUID(),
                                    "change_event_status", "syncOfflinePdoDataV3 response received but not 200", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                            pdo_MapProgressBar.setVisibility(GONE);
                            changeEventStatusBranched(finalFireAction);
                        }
                    }

                    @Override
                    public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                        pdo_MapProgressBar.setVisibility(GONE);
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(finalFireAction, pdoEvent.getEventUUID(),
                                "change_event_status", "syncOfflinePdoDataV3 request failed", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                        changeEventStatusBranched(finalFireAction);
                    }
                });
            } else {
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase( fireAction, pdoEvent.getEventUUID(),
                        "change_event_status", "pdoOfflineActionHolderV3 is null", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                changeEventStatusBranched(fireAction);
            }
        } else {
            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(fireAction, pdoEvent.getEventUUID(),
                    "change_event_status", "No network Available", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
            // With no network, nothing is sent and the action is passed to the offline handler.
            changeEventStatusOfflineHandler(fireAction);


        }
    }

    /**
     * This method is responsible for firing
     * the event status action api
     */

    private void changeEventStatusBranched(String fireAction){
        pdo_MapProgressBar.setVisibility(VISIBLE);

        PickupDeliveryLogActionRequest pickupDeliveryLogActionRequest = new PickupDeliveryLogActionRequest();
        pickupDeliveryLogActionRequest.setPickupDeliveryAction(pickupDeliveryAction);
        pickupDeliveryLogActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        pickupDeliveryLogActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        // The action name is sent with the event UUID, and pickupDeliveryAction must already be
        // built by changeEventStatus.
        vehiclePickUpDropOffService.logRideActionV3(pickupDeliveryLogActionRequest, pdoEvent.getEventUUID(), fireAction).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                // 208 (Already Reported) is treated like 200, so an action the server already has
                // does not fall through to the offline handler.
                if (response.code() == 200|| response.code() == 208) {
                    pdo_MapProgressBar.setVisibility(GONE);
                    // The trip status is advanced locally before the event is converted and
                    // stored, so the stored copy carries the new status.
                    PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, fireAction);
                    BoxStore boxStore = MyApplication.get(PdoMapViewV3.this).getBoxStore();
                    Box<PdoSharedDataV3Db> pdoSharedDataDb = boxStore.boxFor(PdoSharedDataV3Db.class);
                    Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = boxStore.boxFor(PickupDeliveryTripEventDb.class);
                    List<PdoSharedDataV3Db> pdoSharedDataDbList = pdoSharedDataDb.getAll();
                    // Every shared data entry whose event UUID matches, ignoring case, gets its
                    // old event row deleted and a freshly converted event attached. The put then
                    // saves the new relation. Entries for other events are left as they are.
                    for (PdoSharedDataV3Db pdoSharedDataV3Db : pdoSharedDataDbList) {
                        if (pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                            pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getId());
                            pdoSharedDataV3Db.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                            pdoSharedDataDb.put(pdoSharedDataV3Db);
                        }
                    }
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase( fireAction, pdoEvent.getEventUUID(),
                            "change_event_status_branched", "logRideActionV3 response received", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                    createFloatingBackButton();
                } else {
                    PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase( fireAction, pdoEvent.getEventUUID(),
                            "change_event_status_branched", "logRideActionV3 response received but not 200", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                    pdo_MapProgressBar.setVisibility(GONE);
                    // A non-success code is handled the same way as a network failure: the action
                    // goes to the offline handler.
                    changeEventStatusOfflineHandler(fireAction);
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                pdo_MapProgressBar.setVisibility(GONE);
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(fireAction, pdoEvent.getEventUUID(),
                        "change_event_status_branched", "logRideActionV3 request failed", startInboundTrip,tripEnded,atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                changeEventStatusOfflineHandler(fireAction);
                Timber.i(t);
            }
        });
    }

}
