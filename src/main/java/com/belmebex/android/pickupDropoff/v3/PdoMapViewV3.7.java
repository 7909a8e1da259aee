package com.belmebex.android.pickupDropoff.v3;

import android.location.Location;
import android.location.LocationListener;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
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
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoSharedDataV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.offlineProcessors.PdoOfflineEventProcessor;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.objectbox.Box;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map screen for one pickup/dropoff event. It records trip status changes for the signed-in
 * driver, sending them when a network is available and queueing them in ObjectBox for this event
 * when it is not.
 */
public class PdoMapViewV3 extends FragmentActivity implements
        OnMapReadyCallback, LocationListener {

    private PdoSharedDataV3 pdoSharedData;
    private PickupDeliveryTripEvent pdoEvent;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private PickupDeliveryAction pickupDeliveryAction;
    private Boolean startInboundTrip, tripEnded, atDestination;
    private Location mLastKnownLocation;
    private String mapTitle;
    private LatLng mDefaultLocation;
    private RelativeLayout mapLayout;
    private RelativeLayout pdo_MapProgressBar;
    private LinearLayout inboundTripActions;
    private TextView pdo_map_title;
    private Button swipeButton;
    private LinearLayout origin_location_selector, pdoMaptripActions;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    /**
     * Builds the action for this driver, with the current time, a location and a subtrip. When
     * online, it flushes this event's queued offline actions first, then sends the status. When
     * offline, it queues the action.
     */
    public void changeTripStatus(final String action) {
        // mLastKnownLocation is read right after this call. If it is still null, the event's
        // stored coordinates are used instead.
        getDeviceLocation();

        pdo_MapProgressBar.setVisibility(View.VISIBLE);

        pickupDeliveryAction = new PickupDeliveryAction();
        pickupDeliveryAction.setDriverUUID(dealerAssociateLiteMobileDb.getUuid());
        pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
        if (mLastKnownLocation != null) {
            pickupDeliveryAction.setLocationLat(String.valueOf(mLastKnownLocation.getLatitude()));
            pickupDeliveryAction.setLocationLon(String.valueOf(mLastKnownLocation.getLongitude()));
        } else {
            // No device fix: fall back to the event's own coordinates
            if (action.equalsIgnoreCase("END_DRIVING")) {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getOriginLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getOriginLocationLon()));
            } else if (startInboundTrip) {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getDestLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getDestLocationLon()));
            } else {
                pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getOriginLocationLat()));
                pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getOriginLocationLon()));

            }
        }
        // Only subtrips assigned to this driver are considered. Before the inbound leg or trip
        // end, the OUTBOUND subtrip is used. After that, MISCELLANEOUS trips keep using OUTBOUND
        // because they have one leg, and other trips use INBOUND. If nothing matches, the subtrip
        // UUID stays unset; if several match, the last one wins.
        for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
            if (subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                if (!(startInboundTrip || tripEnded)) {
                    if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND")) {
                        pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                    }
                } else {
                    if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                        if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND")) {
                            pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                            // atDestination is cleared only when a matching outbound subtrip is
                            // found for a MISCELLANEOUS trip.
                            atDestination = false;
                        }
                    } else {
                        if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                            pickupDeliveryAction.setSubTripUUID(subTripLight.getmSubTripUUID());
                        }
                    }
                }
            }
        }

        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);

            // Queued offline actions for this event are synced before the new status is sent
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3 = PdoObjectBoxConverterV3.getPdoOfflineActionHolder(pdoEvent.getEventUUID());

            // A null holder means nothing is queued for this event, so the status goes out
            // directly.
            if(pdoOfflineActionHolderV3 !=null) {

                PickupDeliveryOfflineActionRequest pickupDeliveryOfflineActionRequest = new PickupDeliveryOfflineActionRequest();
                List<PickupDeliveryOfflineActionV3> logActionRequests = new ArrayList<>();
                for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {

                    PickupDeliveryOfflineActionV3 mOfflineAction = PdoObjectBoxConverterV3.reverseConvertPickupDeliveryOfflineAction(pickupDeliveryOfflineActionV3Db);
                    logActionRequests.add(mOfflineAction);

                }
                pickupDeliveryOfflineActionRequest.setLogActions(logActionRequests);
                // The department UUID comes from the associate's dealerDepartment relation, read
                // when the request is built.
                pickupDeliveryOfflineActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
                pickupDeliveryOfflineActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
                // The sync call is asynchronous, and changeTripStatusBranched runs in all three
                // outcomes (200, other code, failure). The new status is sent even when the queue
                // could not be flushed, and the queued rows then stay in the store for the next
                // attempt.
                vehiclePickUpDropOffService.syncOfflinePdoDataV3(pickupDeliveryOfflineActionRequest, pdoEvent.getEventUUID()).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
                    @Override
                    public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                        // Only an exact 200 clears the queue. Any other code, including other 2xx
                        // codes, keeps every queued action.
                        if (response.code() == 200) {
                            Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3sdb = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class);
                            Box<PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryOfflineActionV3Db.class);

                            // The child action rows are removed by id before their holder, so no
                            // action rows are left behind without a holder. The loop walks the
                            // holder's in-memory list as loaded before the call.
                            for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db1 : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {
                                pickupDeliveryOfflineActionV3Db.remove(pickupDeliveryOfflineActionV3Db1.getId());
                            }
                            pdoOfflineActionHolderV3sdb.remove(pdoOfflineActionHolderV3);
                            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "syncOfflinePdoDataV3 response received", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                            changeTripStatusBranched(action);
                        } else {
                            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "syncOfflinePdoDataV3 response received but not 200", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                            pdo_MapProgressBar.setVisibility(View.GONE);
                            changeTripStatusBranched(action);
                        }
                    }

                    @Override
                    public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "syncOfflinePdoDataV3 call failed", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                        pdo_MapProgressBar.setVisibility(View.GONE);
                        changeTripStatusBranched(action);
                    }
                });

            } else {
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "pdoOfflineActionHolderV3 is null", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
                changeTripStatusBranched(action);
            }
        } else {
            PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status", "Network not available", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);
            changetripStatusOfflineHandeler(action);
        }
    }

    /**
     * Queues the action for this event in ObjectBox. It appends to the event's holder or creates a
     * new holder. It then moves the screen and the cached shared data to the state the action
     * implies, as the server would.
     */
    private void changetripStatusOfflineHandeler(String action) {
        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(action, pdoEvent.getEventUUID(), "change_trip_status_offline_handler", "inside changetripStatusOfflineHandeler", startInboundTrip, tripEnded, atDestination, pickupDeliveryAction.getSubTripUUID(), mFirebaseAnalytics);

        Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class);
        PickupDeliveryOfflineActionV3Db mpickupDeliveryOfflineActionV3Db = PdoObjectBoxConverterV3.generateOfflinePdoActionV3(pickupDeliveryAction, action);


        // Holders are matched by event UUID ignoring case, and holders with a null UUID are
        // skipped. If several holders match, the action is added to each of them.
        if (PdoObjectBoxConverterV3.pdoOfflineHolderExistsV3(pdoEvent.getEventUUID())) {
            List<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3DbList = pdoOfflineActionHolderV3Db.getAll();
            for (PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db1 : pdoOfflineActionHolderV3DbList) {
                if (pdoOfflineActionHolderV3Db1.getEventUUID() != null && pdoOfflineActionHolderV3Db1.getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                    pdoOfflineActionHolderV3Db1.pickupDeliveryOfflineActionV3Db.add(mpickupDeliveryOfflineActionV3Db);
                    pdoOfflineActionHolderV3Db.put(pdoOfflineActionHolderV3Db1);
                }
            }
        } else {
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db1 = new PdoOfflineActionHolderV3Db();
            pdoOfflineActionHolderV3Db1.setEventUUID(pdoEvent.getEventUUID());
            // A new holder takes the dealer UUID from the associate's dealer relation.
            pdoOfflineActionHolderV3Db1.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
            pdoOfflineActionHolderV3Db1.pickupDeliveryOfflineActionV3Db.add(mpickupDeliveryOfflineActionV3Db);
            pdoOfflineActionHolderV3Db.put(pdoOfflineActionHolderV3Db1);
        }

        pdo_MapProgressBar.setVisibility(View.GONE);

        // CANCEL is checked before atDestination, so a cancel always leaves the screen whatever
        // leg is active.
        if (action.equalsIgnoreCase("CANCEL")) {
            goTotrips();
        } else if (atDestination) {
            // A MISCELLANEOUS trip has a single leg. Reaching the destination goes straight to END
            // TRIP with tripEnded set and the auto-complete timer started, with no inbound leg.
            if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                tripEnded = true;
                pdo_map_title.setText("OUTBOUND");
                mapTitle = "OUTBOUND";
                swipeButton.setText("END TRIP");
                pdoMaptripActions.setVisibility(View.GONE);
                inboundTripActions.setVisibility(View.GONE);
                swipeButton.setVisibility(View.VISIBLE);
                setUpAutoCompleteTimer();

                // The status is applied to pdoEvent before it is converted and stored, so the
                // cached copy carries the new status.
                PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, action);
                Box<PdoSharedDataV3Db> pdoSharedDataV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);

                for (PdoSharedDataV3Db pdoSharedDataV3Db1 : pdoSharedDataV3Db.getAll()) {
                    if (pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {

                        pdoSharedDataV3Db1.setAtDestination(true);
                        // The old trip event row is deleted by id before the new target is set.
                        // Otherwise each update would leave a stale event row behind.
                        pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getId());
                        pdoSharedDataV3Db1.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                        pdoSharedDataV3Db.put(pdoSharedDataV3Db1);

                    }
                }
            } else {
                // For the other ride types, arriving at the destination starts the inbound leg.
                // atDestination is reset and startInboundTrip is set, so the next change picks the
                // INBOUND subtrip and destination coordinates.
                pdoSharedData.setAtDestination(true);

                PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, action);
                Box<PdoSharedDataV3Db> pdoSharedDataV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);

                for (PdoSharedDataV3Db pdoSharedDataV3Db1 : pdoSharedDataV3Db.getAll()) {
                    if (pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                        pdoSharedDataV3Db1.setAtDestination(true);
                        pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getId());
                        pdoSharedDataV3Db1.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                        pdoSharedDataV3Db.put(pdoSharedDataV3Db1);
                    }
                }

                atDestination = false;
                startInboundTrip = true;
                swipeButton.setVisibility(View.VISIBLE);
                // The map's default centre moves to the destination because the inbound leg starts
                // there.
                mDefaultLocation = new LatLng(pdoEvent.getDestLocationLat(),
                        pdoEvent.getDestLocationLon());
                getDeviceLocation();
                mapLayout.setVisibility(View.VISIBLE);
                pdoMaptripActions.setVisibility(View.GONE);
                pdo_map_title.setText("INBOUND");
                origin_location_selector.setVisibility(View.VISIBLE);
            }
        } else {
            // A MISCELLANEOUS trip ends on END_DRIVING and leaves the screen. Other ride types
            // stay here and wait for END TRIP.
            if (action.equalsIgnoreCase("END_DRIVING")) {
                if (pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS")) {
                    Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                    goTotrips();
                } else {

                    PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, action);
                    Box<PdoSharedDataV3Db> pdoSharedDataV3Db = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                    Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);

                    for (PdoSharedDataV3Db pdoSharedDataV3Db1 : pdoSharedDataV3Db.getAll()) {
                        if (pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                            pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db1.pickupDeliveryTripEventDb.getTarget().getId());
                            pdoSharedDataV3Db1.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                            pdoSharedDataV3Db.put(pdoSharedDataV3Db1);
                        }
                    }
                    tripEnded = true;
                    // tripEnded is set before saveTripState so the saved state includes it.
                    saveTripState();
                    inboundTripActions.setVisibility(View.GONE);
                    origin_location_selector.setVisibility(View.GONE);
                    swipeButton.setText("END TRIP");
                    swipeButton.setVisibility(View.VISIBLE);
                    setUpAutoCompleteTimer();
                }
            } else if (action.equalsIgnoreCase("COMPLETE")){
                Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                goTotrips();

            }
        }
    }

}
