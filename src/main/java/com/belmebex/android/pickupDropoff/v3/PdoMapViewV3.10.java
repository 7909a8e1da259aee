package com.belmebex.android.pickupDropoff.v3;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationListener;
import android.net.Uri;
import android.provider.Settings;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryOfflineActionV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryTripEventDb;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoSharedDataV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.offlineProcessors.PdoOfflineEventProcessor;
import com.belmebex.android.utils.FloatingOverMapIconServiceV3;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.objectbox.Box;

import timber.log.Timber;

/**
 * Map screen for one pickup/delivery trip. It picks the next step from this driver's sub trip
 * statuses, hands navigation to Google Maps or Waze, and keeps the trip state and offline actions
 * in ObjectBox.
 */
public class PdoMapViewV3 extends FragmentActivity implements OnMapReadyCallback , LocationListener {

    private PickupDeliveryTripEvent pdoEvent;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private MatchingCustomer matchingCustomer;
    private LinearLayout mapSelectionPanel;
    private String str_ride_id;
    private PdoSharedDataV3 pdoSharedData;
    private PickupDeliveryAction pickupDeliveryAction;
    /**
     * Auto-complete timer in milliseconds, set from the dealer option.
     */
    private double autoCompleteTimerValue;
    private boolean autoCompleteTimerDsoEnabled;
    private RelativeLayout pdo_MapProgressBar;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Boolean startInboundTrip,tripEnded;
    private Boolean atDestination;
    private Boolean disableBackBtn;
    private Boolean vehicleModalShown;
    private boolean gMapAvailable, wazeMapAvailable;
    private Boolean directionsRequested, updateOrigin;
    private Double originLat, originLng;
    private Boolean rideInProgress;
    private RelativeLayout vehicleSelector;
    /**
     * Static, so the flag outlives this activity instance. It is cleared only in goTotrips.
     */
    public static boolean isFloatingIconServiceAlive = false;
    private String provider;
    public PdoMapViewV3.GetFloatingIconClick mGetServiceClick;

    private void askDrawOverPermission() {
        // Without overlay permission the system settings screen is opened with request code 111,
        // and neither maps nor the event fetch runs yet.
        if (!Settings.canDrawOverlays(this)) {
            Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getApplicationContext().getPackageName()));
            startActivityForResult(myIntent, 111);
        } else {
            // The flag is cleared before opening maps, so a later grant with the flag still false
            // fetches the event instead.
            if(directionsRequested){
                directionsRequested = false;
                createFloatingBackButton();
            }
            else{
                fetchpdoEvent();
            }
        }
    }

    private void changeEventStatusOfflineHandler(String tripStatus) {
        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(tripStatus,pdoEvent.getEventUUID(),"change_event_status_offline_handler","",startInboundTrip,tripEnded,atDestination,pickupDeliveryAction.getSubTripUUID(),mFirebaseAnalytics);
        Box<PdoOfflineActionHolderV3Db> offlineActionBox = MyApplication.get(this).getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class);

        //offline mode add entry to db
        PickupDeliveryOfflineActionV3Db offlineActionObj = PdoObjectBoxConverterV3.generateOfflinePdoActionV3(pickupDeliveryAction, tripStatus);
        boolean offlineActionExists = PdoObjectBoxConverterV3.pdoOfflineHolderExistsV3(pdoEvent.getEventUUID());
        if (offlineActionExists) {

            // The new action is appended to every holder whose event UUID matches, ignoring case,
            // and each one is saved separately.
            for (PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db : offlineActionBox.getAll()) {
                if(pdoOfflineActionHolderV3Db.getEventUUID() != null && pdoOfflineActionHolderV3Db.getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())){
                    pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db.add(offlineActionObj);
                    offlineActionBox.put(pdoOfflineActionHolderV3Db);
                }
            }
        } else {
            // This is the first offline action for the event, so a new holder is created and
            // tagged with the dealer of the signed-in associate.
            PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db = new PdoOfflineActionHolderV3Db();
            pdoOfflineActionHolderV3Db.setEventUUID(pdoEvent.getEventUUID());
            pdoOfflineActionHolderV3Db.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
            pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db.add(offlineActionObj);
            offlineActionBox.put(pdoOfflineActionHolderV3Db);
        }



        //converting trip status
        PdoOfflineEventProcessor.convertOfflineTripStatusV3(pdoEvent, tripStatus);

        //update local db with updated pdo status
        Box<PdoSharedDataV3Db> eventBoxLocal = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);

        Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.get(this).getBoxStore().boxFor(PickupDeliveryTripEventDb.class);

        for (PdoSharedDataV3Db pdoSharedDataV3Db : eventBoxLocal.getAll()) {
            if (pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                // The old trip event row must be removed before setTarget replaces the relation,
                // because its id can only be read from the current target. The fresh converted
                // event is then stored with the holder on put.
                pickupDeliveryTripEventDbBox.remove(pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getId());
                pdoSharedDataV3Db.pickupDeliveryTripEventDb.setTarget(PdoObjectBoxConverterV3.convertPickupDeliveryEvent(pdoEvent));
                eventBoxLocal.put(pdoSharedDataV3Db);
            }
        }
        pdo_MapProgressBar.setVisibility(View.GONE);
        createFloatingBackButton();
    }

    private void processTripViaStatus() {
        String statusToTrack="";
        // Only this driver's OUTBOUND sub trip counts, and if several match the last one wins. If
        // none matches, the status stays "" and the default case sends the driver back to the trip
        // list.
        for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
            if (subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND"))
                    statusToTrack = subTripLight.getSubTripStatus();
            }
        }
        PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),"process_trip_via_status","OUTBOUND subTripStatus = " + statusToTrack,mFirebaseAnalytics);

        switch (statusToTrack) {
            case "ASSIGNED":
                changeEventStatus();
                break;
            case "READY_TO_DRIVE":
                changeEventStatus();
                break;
            case "IN_PROGRESS": {

                saveTripState();
                Intent intent = new Intent(PdoMapViewV3.this, PdoMapViewV3.class);
                intent.putExtra("eventDetails", pdoEvent);
                if (matchingCustomer != null)
                    intent.putExtra("matchingCustomer", matchingCustomer);

                Boolean rideInProgress = true;
                intent.putExtra(getResources().getString(R.string.rideInProgress), rideInProgress);
                // The activity restarts itself with the ride flagged in progress. Trip state is
                // saved first so the new instance can restore it from the store.
                finish();
                startActivity(intent);
            }
            break;
            case "COMPLETED": {
                // keeps the outbound status when this driver has no inbound sub trip
                String statusToTrack1=statusToTrack;
                for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
                    if (subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                        if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND"))
                            statusToTrack1 = subTripLight.getSubTripStatus();
                    }
                }
                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),"process_trip_via_status","INBOUND subTripStatus = " + statusToTrack1,mFirebaseAnalytics);

                // With no inbound sub trip for this driver the value is still the outbound
                // "COMPLETED", so the trip ends through the COMPLETED case below. Inbound statuses
                // not listed here, such as AT_DEALERSHIP, leave the screen unchanged.
                switch (statusToTrack1){
                    case "ASSIGNED":
                        atDestination = false;
                        startInboundTrip = true;
                        if (pdoEvent.getRideType().equalsIgnoreCase("PICKUP_VEHICLE")) {
                            if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
                                pdo_MapProgressBar.setVisibility(View.VISIBLE);

                                if (pdoEvent.getInternalRideType().equalsIgnoreCase("PICKUP_VEHICLE_2_DRIVER_WITH_LOANER") ||
                                        pdoEvent.getInternalRideType().equalsIgnoreCase("PICKUP_VEHICLE_NO_LOANER")) {
                                    pdo_MapProgressBar.setVisibility(View.GONE);
                                    for (SubTripLight subTripLight : pdoEvent.getSubTrips()) {
                                        if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                            if (!subTripLight.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                                                //modal shows only once the other driver has started the inbound ride
                                                if (subTripLight.getSubTripStatus().equalsIgnoreCase("IN_PROGRESS") || subTripLight.getSubTripStatus().equalsIgnoreCase("COMPLETED") || subTripLight.getSubTripStatus().equalsIgnoreCase("AT_DEALERSHIP")) {
                                                    // The driver is told the opposite vehicle to the
                                                    // other driver's inbound transport type. For
                                                    // example, CUSTOMER_VEHICLE there means this driver
                                                    // returns in the dealership vehicle. One dialog is
                                                    // shown per matching inbound sub trip.
                                                    String transportType = subTripLight.getTransportType().equalsIgnoreCase("CUSTOMER_VEHICLE") ? "Dealership Vehicle" : "Customer Vehicle";
                                                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
                                                    builder.setMessage("You will drive back in ".concat(transportType));
                                                    builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            saveTripState();
                                                            changeEventStatus();
                                                        }
                                                    });
                                                    AlertDialog dialog = builder.create();
                                                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                                                    dialog.setCanceledOnTouchOutside(false);
                                                    dialog.show();
                                                    vehicleModalShown = true;
                                                } else {
                                                    vehicleSelector.setVisibility(View.VISIBLE);
                                                    // Returning here skips changeEventStatus entirely.
                                                    // The status changes only after the driver picks a
                                                    // vehicle from the selector, once another driver's
                                                    // inbound sub trip exists but has not started.
                                                    return;
                                                }
                                            }
                                        }
                                    }

                                    // When the modal was shown, the status change is deferred to
                                    // its OK button. Calling it here as well would change the
                                    // status before the driver confirms.
                                    if (!vehicleModalShown) {
                                        changeEventStatus();
                                    }
                                } else {
                                    changeEventStatus();
                                }

                            } else {
                                // Without a network the status still changes here, with no vehicle
                                // check against the other driver.
                                PickupDeliveryV3Utils.logPickupDeliveryTripAndroidLogsInFirebase(pdoEvent.getEventUUID(),"process_trip_via_status","No network available",mFirebaseAnalytics);
                                changeEventStatus();
                            }
                        } else {
                            changeEventStatus();
                        }
                        break;
                    // The inbound ride is already running, so the screen reopens with both the
                    // in-progress and inbound-started extras set.
                    case "IN_PROGRESS": {

                        tripEnded = false;
                        atDestination = false;
                        
                        saveTripState();
                        Intent intent = new Intent(PdoMapViewV3.this, PdoMapViewV3.class);
                        intent.putExtra("eventDetails", pdoEvent);
                        Boolean rideInProgress = true;
                        intent.putExtra(getResources().getString(R.string.rideInProgress), rideInProgress);

                        if (matchingCustomer != null)
                            intent.putExtra("matchingCustomer", matchingCustomer);

                        Boolean isInboundTripStarted = true;
                        intent.putExtra(getResources().getString(R.string.rideInProgress), rideInProgress);
                        intent.putExtra(getResources().getString(R.string.pdo_intentInboundTripStarted), isInboundTripStarted);
                        finish();
                        startActivity(intent);
                    }
                    break;
                    case "MISCELLANEOUS":{
                        // The trip is marked ended before saving, so the stored state reports the
                        // trip as ended with no inbound trip started.
                        tripEnded = true;

                        saveTripState();
                        Intent intent = new Intent(PdoMapViewV3.this, PdoMapViewV3.class);
                        intent.putExtra("eventDetails", pdoEvent);
                        Boolean rideInProgress = true;
                        intent.putExtra(getResources().getString(R.string.rideInProgress), rideInProgress);

                        if (matchingCustomer != null)
                            intent.putExtra("matchingCustomer", matchingCustomer);

                        Boolean isInboundTripEnded = true;
                        intent.putExtra(getResources().getString(R.string.pdo_tripEnd), isInboundTripEnded);

                        finish();
                        startActivity(intent);

                    }
                    break;
                    case "COMPLETED":{
                        Toast.makeText(PdoMapViewV3.this,R.string.pdo_tripCompleted,Toast.LENGTH_SHORT).show();
                        goTotrips();

                    }
                    break;
                }
            }
            break;
            default:
                // Any outbound status not handled above means the trip cannot start here.
                Toast.makeText(PdoMapViewV3.this,R.string.pdo_tripUnableToStart,Toast.LENGTH_SHORT).show();
                goTotrips();
                finish();
                break;
        }
    }

    private void createFloatingBackButton() {
        // With no preferred map, the single installed app opens directly. The selection panel
        // appears when both apps are installed or neither is. With a preference, the other app is
        // the fallback, and nothing opens when neither is installed or the preference has another
        // value.
        if (Utils.getDefaultMap(this).equalsIgnoreCase("none")) {
            if (gMapAvailable && !wazeMapAvailable) {
                openGMaps(pdoEvent.getTripStatus());
            } else if (!gMapAvailable && wazeMapAvailable) {
                openWazeMaps(pdoEvent.getTripStatus());
            } else {
                mapSelectionPanel.setVisibility(View.VISIBLE);
            }
        } else if (Utils.getDefaultMap(this).equalsIgnoreCase("gMaps")) {
            if (gMapAvailable) {
                openGMaps(pdoEvent.getTripStatus());
            } else if (wazeMapAvailable) {
                openWazeMaps(pdoEvent.getTripStatus());
            }
        } else if (Utils.getDefaultMap(this).equalsIgnoreCase("wazeMaps")) {
            if (wazeMapAvailable) {
                openWazeMaps(pdoEvent.getTripStatus());
            } else if (gMapAvailable) {
                openGMaps(pdoEvent.getTripStatus());
            }
        }
    }

    public void saveTripState() {
        pdoSharedData = new PdoSharedDataV3();
        PickupDeliveryTripEvent event = pdoEvent;

        pdoSharedData.setPickupDeliveryTripEvent(event);
        if (matchingCustomer != null) {
            pdoSharedData.setMatchingCustomer(matchingCustomer);
        } else {
            pdoSharedData.setMatchingCustomer(null);
        }

        // An ended trip always saves inbound-started as false, even when startInboundTrip is true.
        if (tripEnded) {
            pdoSharedData.setTripEnded(true);
            pdoSharedData.setAtDestination(false);
            pdoSharedData.setInboundTripStarted(false);
        } else {
            if (startInboundTrip)
                pdoSharedData.setInboundTripStarted(true);
            else
                pdoSharedData.setInboundTripStarted(false);
        }
        // atDestination is always saved as false, whatever the branches above set.
        pdoSharedData.setAtDestination(false);

        PdoSharedDataV3Db sharedDataV3Db = PdoObjectBoxConverterV3.convertpdoSharedData(pdoSharedData);
        Box<PdoSharedDataV3Db> eventBox = MyApplication.get(this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
        // The store holds one shared-data row at a time. Everything is cleared before the put, so
        // saving one trip drops the saved state of any other trip.
        eventBox.removeAll();
        eventBox.put(sharedDataV3Db);
    }

    private void openGMaps(String tripStatus) {
        saveTripState();
        Intent serviceIntent = new Intent(this, FloatingOverMapIconServiceV3.class);
        serviceIntent.putExtra("RIDE_ID", str_ride_id);
        if(!startInboundTrip){
            // Outbound trips navigate to the destination, while inbound trips navigate to an
            // origin. mode=d asks Google Maps for driving directions. For example, lat 12.5 and
            // lng 77.6 give "google.navigation:q=12.5,77.6&mode=d".
            String uri = "google.navigation:q=" + pdoEvent.getDestLocationLat() + "," + pdoEvent.getDestLocationLon() + "&mode=d";

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Pinning the package keeps the navigation intent from resolving to any other app.
            intent.setPackage("com.google.android.apps.maps");
            startActivityForResult(intent, 1234);

        }else{
            // updateOrigin selects the origin held in this activity over the event's own origin
            // coordinates.
            if(updateOrigin){
                if(originLat==null || originLng==null){
                    Toast.makeText(this, getResources().getString(R.string.pdo_invalidOriginLocation), Toast.LENGTH_SHORT).show();
                    // Returning here skips startService, so the floating icon service is not
                    // started when the origin is unknown.
                    return;
                }else{
                    String uri = "google.navigation:q=" + originLat + "," + originLng + "&mode=d";

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage("com.google.android.apps.maps");
                    startActivityForResult(intent, 1234);
                }
            }
            else{
                if(pdoEvent.getOriginLocationLat() == null || pdoEvent.getOriginLocationLon() == null){
                    Toast.makeText(this, getResources().getString(R.string.pdo_invalidOriginLocation), Toast.LENGTH_SHORT).show();
                    return;
                }
                else{
                    String uri = "google.navigation:q=" + pdoEvent.getOriginLocationLat() + "," + pdoEvent.getOriginLocationLon() + "&mode=d";

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                    intent.setPackage("com.google.android.apps.maps");
                    startActivityForResult(intent, 1234);
                }
            }

        }
        startService(serviceIntent);

    }

    private void openWazeMaps(String tripStatus) {

        // The back button is disabled even when an invalid origin below stops the navigation.
        disableBackBtn = true;
        saveTripState();
        Intent serviceIntent = new Intent(this, FloatingOverMapIconServiceV3.class);
        serviceIntent.putExtra("RIDE_ID", str_ride_id);
        if(!startInboundTrip){
            // This link is opened without a package, so any app that handles it may open it, not
            // only Waze.
            String url = "https://waze.com/ul?ll=" + pdoEvent.getDestLocationLat() + "," + pdoEvent.getDestLocationLon();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivityForResult(intent, 4321);
        }else{
            if(updateOrigin){
                if(originLat == null || originLng == null){
                    Toast.makeText(this, getResources().getString(R.string.pdo_invalidOriginLocation), Toast.LENGTH_SHORT).show();
                    return;
                }
                else{
                    String url = "https://waze.com/ul?ll=" + originLat + "," + originLng;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

                    startActivityForResult(intent, 4321);
                }
            }else{
                if(pdoEvent.getOriginLocationLat() == null || pdoEvent.getOriginLocationLon() == null){
                    Toast.makeText(this, getResources().getString(R.string.pdo_invalidOriginLocation), Toast.LENGTH_SHORT).show();
                    return;
                }
                else{
                    String url = "https://waze.com/ul?ll=" + pdoEvent.getOriginLocationLat() + "," + pdoEvent.getOriginLocationLon();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivityForResult(intent, 4321);
                }
            }

        }
        startService(serviceIntent);


    }


    private void getAutoCompleteTimerDSO(){
        String key = "pickupdelivery.auto.complete.trip.timer.enable";
        autoCompleteTimerDsoEnabled = PickupDeliveryV3Utils.checkDso(key, dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);

        try {
            String key1 = "pickupdelivery.endtrip.timer";
            String timerValueStr = GeneralUtils.Companion.getDsoValue(key1, dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);
            if (timerValueStr != null && !timerValueStr.isEmpty()) {
                // The option is read in seconds and stored in milliseconds, floored. For example,
                // "12.5" gives 12500.0 and "0.0015" gives 1.0. A missing or empty value keeps the
                // previous timer.
                autoCompleteTimerValue =  Math.floor(Double.parseDouble(timerValueStr) * 1000);
            }
        }
        catch (Exception e){
            // This default is applied only when reading or parsing the option throws, for example
            // on a non-numeric value.
            autoCompleteTimerValue = 30000;
            Timber.i(e);
        }
    }

    public void goTotrips() {
        // All pending offline trip actions are cleared before leaving the trip screen.
        PdoObjectBoxConverterV3.clearOfflinePdoDb();
        try
        {
            // unregisterReceiver throws if the receiver is not registered. In that case the flag
            // below is left unchanged, so it is reset only when the unregister succeeds.
            unregisterReceiver(mGetServiceClick);
            isFloatingIconServiceAlive = false;
        }
        catch (Exception e)
        {
            Timber.i(e);
        }

        if(provider != null){
            onProviderDisabled(provider);
        }
        Intent intent = new Intent(PdoMapViewV3.this, NavBarActivity.class);
        intent.putExtra("openPdo", true);
        startActivity(intent);
        finish();
    }



}
