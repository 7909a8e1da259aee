package com.belmebex.android.pickupDropoff.v3;
import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryOfflineActionV3Db;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoSharedDataV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import java.util.Date;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PdoMapViewV3  extends FragmentActivity implements OnMapReadyCallback, LocationListener {

    //Bundles
    private PickupDeliveryTripEvent pdoEvent;

    //Locations
    private Location mLastKnownLocation;
    private Location destinationLocation;
    private Location dealershipLocation;

    //Services
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    //Managers
    private GoogleMap mMap;
    private LocationManager locationManager;
    //Models
    private PickupDeliveryAction pickupDeliveryAction;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private PdoSharedDataV3 pdoSharedData;

    //Variables
    private double autoCompleteTimerValue;
    private boolean mLocationPermissionGranted;
    private boolean autoCompleteTimerDsoEnabled;
    private boolean timerTriggerRunning;
    /**
     * These Boolean objects are unboxed in onLocationChanged. They must be assigned before the
     * first location fix, or unboxing null throws.
     */
    private Boolean rideInProgress;
    private Boolean driverAtDestination;
    private Boolean startInboundTrip;
    private Boolean nearByEventTriggered;
    private Boolean tripEnded;
    private Boolean inProgressTriggered;

    //UI
    private LinearLayout autoCompleteTimer;
    private RelativeLayout signatureParent;
    private FloatingActionMenu floatingMenu;
    private TextView pdo_map_title;
    private String mapTitle;
    private View mapFabWhiteBackground;


    /**
     * Decides whether this driver may continue and sets the ride flags. Whole-trip statuses are
     * checked first, then this driver's OUTBOUND sub-trip, and after a completed outbound, the
     * INBOUND one. Every branch that sets flags returns. Any case that matches nothing falls
     * through to the final toast and leaves the screen.
     */
    public void setTripState() {
        // getTripStatus must not be null here, since equalsIgnoreCase is called on it.
        if(pdoEvent.getTripStatus().equalsIgnoreCase("UNASSIGNED"))
        {
            Toast.makeText(this , R.string.pdo_driverUnasssigned,
                    Toast.LENGTH_SHORT).show();
            goTotrips();
            return;
        }
        else if(pdoEvent.getTripStatus().equalsIgnoreCase("COMPLETED"))
        {
            Toast.makeText(this , R.string.pdo_tripComplete,
                    Toast.LENGTH_SHORT).show();
            goTotrips();
            return ;
        }
        else if(pdoEvent.getTripStatus().equalsIgnoreCase("CANCELLED")){
            Toast.makeText(this , R.string.pdo_tripCancelled,
                    Toast.LENGTH_SHORT).show();
            goTotrips();
            return ;
        }
        else if(pdoEvent.getTripStatus().equalsIgnoreCase("ASSIGNED")){
            Toast.makeText(this , R.string.pdo_tripCannotStart,
                    Toast.LENGTH_SHORT).show();
            goTotrips();
            return ;
        }
        else if(pdoEvent.getSubTrips() == null){
            Toast.makeText(this , R.string.pdo_tripUnableToStart,
                    Toast.LENGTH_SHORT).show();
            return ;
        }

        for(SubTripLight subTrip : pdoEvent.getSubTrips())
        {
            if(subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND"))
            {
                // A sub-trip with no driver is skipped rather than compared.
                if(subTrip.getmDriverUUID() != null && subTrip.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid()))
                {
                    if(subTrip.getSubTripStatus().equalsIgnoreCase("ASSIGNED"))
                    {
                        Toast.makeText(this , R.string.pdo_tripCannotStart,
                                Toast.LENGTH_SHORT).show();
                        goTotrips();
                        return ;
                    }
                    else if (subTrip.getSubTripStatus().equalsIgnoreCase("READY_TO_DRIVE"))
                    {
                        rideInProgress = false;
                        driverAtDestination = false;
                        startInboundTrip = false;
                        tripEnded = false;

                        return;
                    }
                    else if (subTrip.getSubTripStatus().equalsIgnoreCase("IN_PROGRESS"))
                    {
                        rideInProgress = true;
                        driverAtDestination = false;
                        startInboundTrip = false;
                        tripEnded = false;
                        return;
                    }
                    else if(subTrip.getSubTripStatus().equalsIgnoreCase("AT_DEALERSHIP")){
                        // The outbound leg has reached the dealership, so the ride counts as in
                        // progress and ended at the same time.
                        rideInProgress = true;
                        tripEnded = true;
                        driverAtDestination = false;
                        startInboundTrip = false;
                        return;
                    }
                    else if(subTrip.getSubTripStatus().equalsIgnoreCase("COMPLETED"))
                    {
                        // A MISCELLANEOUS ride has no inbound leg here, so a completed outbound
                        // ends the whole trip.
                        if(pdoEvent.getRideType().equalsIgnoreCase("MISCELLANEOUS"))
                        {
                            Toast.makeText(this , R.string.pdo_tripCompleted,
                                    Toast.LENGTH_SHORT).show();
                            goTotrips();
                            return ;
                        }

                        // With the outbound leg done, the state comes from this driver's INBOUND
                        // sub-trip. Here its driver UUID must be non-null.
                        for(SubTripLight inBoundsubTrip : pdoEvent.getSubTrips())
                        {
                            if(inBoundsubTrip.getSubRideType().equalsIgnoreCase("INBOUND"))
                            {
                                if(inBoundsubTrip.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid()))
                                {
                                    if(inBoundsubTrip.getSubTripStatus().equalsIgnoreCase("ASSIGNED"))
                                    {
                                        // The inbound leg is assigned but not started, so the
                                        // driver is waiting at the destination.
                                        rideInProgress = true;
                                        driverAtDestination = true;
                                        startInboundTrip = false;
                                        tripEnded = false;
                                        return;
                                    }
                                    else if(inBoundsubTrip.getSubTripStatus().equalsIgnoreCase("IN_PROGRESS"))
                                    {
                                        rideInProgress = true;
                                        startInboundTrip = true;
                                        driverAtDestination = false;
                                        tripEnded = false;
                                        return;
                                    }
                                    else if(inBoundsubTrip.getSubTripStatus().equalsIgnoreCase("AT_DEALERSHIP"))
                                    {
                                        rideInProgress = true;
                                        startInboundTrip = false;
                                        driverAtDestination = false;
                                        tripEnded = true;
                                        return;
                                    }
                                    else if(inBoundsubTrip.getSubTripStatus().equalsIgnoreCase("COMPLETED"))
                                    {
                                        Toast.makeText(this , R.string.pdo_tripComplete, Toast.LENGTH_SHORT).show();
                                        goTotrips();
                                        return ;
                                    }
                                }
                            }

                        }
                    }

                }
            }
        }

        // Reached when no OUTBOUND sub-trip belongs to this driver, or when its status matches
        // none of the cases above.
        Toast.makeText(this , R.string.pdo_onlyAssignedDriverstartTrip,
                Toast.LENGTH_SHORT).show();
        goTotrips();
    }

    /**
     * Queues the current action under the event UUID, so that one holder per event collects its
     * actions in call order.
     */
    private void triggerEventOfflineHandeler(String eventType)
    {

        BoxStore boxStore = MyApplication.get(this).getBoxStore();
        Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderDbBox = boxStore.boxFor(PdoOfflineActionHolderV3Db.class);

        PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db = PdoObjectBoxConverterV3.generateOfflinePdoActionV3(pickupDeliveryAction,eventType);

        PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3Db = PdoObjectBoxConverterV3.getPdoOfflineActionHolder(pdoEvent.getEventUUID());

        if(pdoOfflineActionHolderV3Db !=null)
        {

            pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db.add(pickupDeliveryOfflineActionV3Db);
            // The appended action is stored only when the holder is put.
            pdoOfflineActionHolderDbBox.put(pdoOfflineActionHolderV3Db);
        }
        else
        {
            pdoOfflineActionHolderV3Db = new PdoOfflineActionHolderV3Db();
            pdoOfflineActionHolderV3Db.setEventUUID(pdoEvent.getEventUUID());
            pdoOfflineActionHolderV3Db.pickupDeliveryOfflineActionV3Db.add(pickupDeliveryOfflineActionV3Db);
            pdoOfflineActionHolderDbBox.put(pdoOfflineActionHolderV3Db);
        }
    }

    //Listeners
    @Override
    public void onLocationChanged(Location location) {

        if(location != null)
        {

            Double latitude = location.getLatitude();
            Double longitude = location.getLongitude();

            // The stored location is updated in place only if it already exists; it is never
            // created here.
            if(mLastKnownLocation != null)
            {
                mLastKnownLocation.setLatitude(location.getLatitude());
                mLastKnownLocation.setLongitude(location.getLongitude());
            }

            // While this is false, every fix refreshes the action and, during a ride, sends
            // IN_PROGRESS.
            if(!inProgressTriggered)
            {
                // The first fix builds the action. It uses the INBOUND sub-trip UUID once the
                // inbound leg has started, and the OUTBOUND one otherwise. If several sub-trips
                // match, the last match wins.
                if(pickupDeliveryAction == null)
                {
                    pickupDeliveryAction = new PickupDeliveryAction();
                    pickupDeliveryAction.setDriverUUID(dealerAssociateLiteMobileDb.getUuid());
                    pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
                    pickupDeliveryAction.setLocationLat(String.valueOf(latitude));
                    pickupDeliveryAction.setLocationLon(String.valueOf(longitude));

                    // Failures reading altitude, speed or bearing are only logged, and the
                    // position already set is kept.
                    try{
                        pickupDeliveryAction.setAltitude(location.getAltitude());
                        pickupDeliveryAction.setSpeed((double)location.getSpeed());
                        pickupDeliveryAction.setOrientation((double)location.getBearing());
                    }catch (Exception e){
                        Timber.i(e);
                    }

                    for(SubTripLight subTrip : pdoEvent.getSubTrips())
                        if(subTrip.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid()))
                            if(startInboundTrip) {
                                if (subTrip.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                    pickupDeliveryAction.setSubTripUUID(subTrip.getmSubTripUUID());
                                }
                            }
                            else
                                if (subTrip.getSubRideType().equalsIgnoreCase(("OUTBOUND")))
                                    pickupDeliveryAction.setSubTripUUID(subTrip.getmSubTripUUID());


                }

                if(pickupDeliveryAction!=null)
                {
                    pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
                    pickupDeliveryAction.setLocationLat(String.valueOf(latitude));
                    pickupDeliveryAction.setLocationLon(String.valueOf(longitude));

                    try{
                        pickupDeliveryAction.setAltitude(location.getAltitude());
                        pickupDeliveryAction.setSpeed((double)location.getSpeed());
                        pickupDeliveryAction.setOrientation((double)location.getBearing());
                    }catch (Exception e){
                        Timber.i(e);
                    }
                }

                if(rideInProgress)
                {
                    // When offline, the event is queued. A failed online send is queued as well,
                    // inside triggerEvent.
                    if(Utils.isNetworkAvailable(this))
                        triggerEvent("IN_PROGRESS");
                    else
                        triggerEventOfflineHandeler("IN_PROGRESS");
                }

            }

            if(!nearByEventTriggered)
            {
                // distanceTo returns metres, so this means within 100 m. destinationLocation must
                // be non-null.
                if (location.distanceTo(destinationLocation) <= 100) {
                    // The flag is set before sending, so NEARBY goes out at most once per
                    // instance, whether sent or queued.
                    nearByEventTriggered = true;
                    if(pickupDeliveryAction!=null)
                    {
                        pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
                        pickupDeliveryAction.setLocationLat(String.valueOf(latitude));
                        pickupDeliveryAction.setLocationLon(String.valueOf(longitude));

                        try{
                            pickupDeliveryAction.setAltitude(location.getAltitude());
                            pickupDeliveryAction.setSpeed((double)location.getSpeed());
                            pickupDeliveryAction.setOrientation((double)location.getBearing());
                        }catch (Exception e){
                            Timber.i(e);
                        }
                    }
                    else
                    {
                        pickupDeliveryAction = new PickupDeliveryAction();
                        pickupDeliveryAction.setDriverUUID(dealerAssociateLiteMobileDb.getUuid());
                        pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
                        pickupDeliveryAction.setLocationLat(String.valueOf(latitude));
                        pickupDeliveryAction.setLocationLon(String.valueOf(longitude));

                        try{
                            pickupDeliveryAction.setAltitude(location.getAltitude());
                            pickupDeliveryAction.setSpeed((double)location.getSpeed());
                            pickupDeliveryAction.setOrientation((double)location.getBearing());
                        }catch (Exception e){
                            Timber.i(e);
                        }

                        for(SubTripLight subTrip : pdoEvent.getSubTrips())
                            if(subTrip.getmDriverUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid()))
                                if(startInboundTrip) {
                                    if (subTrip.getSubRideType().equalsIgnoreCase("INBOUND")) {
                                        pickupDeliveryAction.setSubTripUUID(subTrip.getmSubTripUUID());
                                    }
                                }
                                else
                                    if (subTrip.getSubRideType().equalsIgnoreCase(("OUTBOUND")))
                                        pickupDeliveryAction.setSubTripUUID(subTrip.getmSubTripUUID());
                    }

                    if(Utils.isNetworkAvailable(this))
                        triggerEvent("NEARBY");
                    else
                        triggerEventOfflineHandeler("NEARBY");
                }
            }

            if(startInboundTrip){

                getBufferTime();
                if(autoCompleteTimerDsoEnabled)
                {
                    // The same 100 m radius applies around the dealership.
                    if(location.distanceTo(dealershipLocation) <= 100)
                    {

                        // timerTriggerRunning stops every later fix inside the radius from
                        // starting another CountDownTimer or calling END_DRIVING again.
                        if(autoCompleteTimer.getVisibility() == View.GONE && !timerTriggerRunning)
                        {
                            BoxStore boxStore = MyApplication.get(this).getBoxStore();
                            Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = boxStore.boxFor(PdoSharedDataV3Db.class);
                            PdoSharedDataV3Db pdoSharedDataV3Db = getPdoSharedData();

                            // The first arrival time is stored in the database so that elapsed
                            // time is measured from that arrival, not from whenever this screen
                            // was opened.
                            if(pdoSharedDataV3Db.getSecondaryTimerTimeStamp() == null)
                            {
                                pdoSharedDataV3Db.setSecondaryTimerTimeStamp(new Date());
                                pdoSharedDataV3DbBox.put(pdoSharedDataV3Db);
                            }

                            // autoCompleteTimerValue is compared with a difference of epoch
                            // milliseconds, so it is in milliseconds. For example, with a value of
                            // 300000 and an arrival 120000 ms ago, 120000 <= 300000 and the
                            // countdown starts. The countdown then runs for the full 300000 ms,
                            // not the remaining 180000.
                            if(new Date().getTime() - pdoSharedDataV3Db.getSecondaryTimerTimeStamp().getTime() <= autoCompleteTimerValue)
                            {
                                timerTriggerRunning = true;

                                // The cast drops any fractional milliseconds. Ticks come every
                                // 1000 ms but do nothing; only onFinish acts.
                                new CountDownTimer((long)autoCompleteTimerValue, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {
                                        changeTripStatus("END_DRIVING");
                                    }
                                }.start();
                            }
                            else
                            {
                                // The wait has already passed, so the trip ends at once. The flag
                                // is still set so that later fixes do not repeat the call.
                                timerTriggerRunning = true;
                                changeTripStatus("END_DRIVING");
                            }
                        }

                    }
                    else {
                        // Leaving the radius clears the flag and the stored arrival time, so the
                        // next arrival starts a fresh wait.
                        if (autoCompleteTimer.getVisibility() == View.GONE && timerTriggerRunning) {
                            timerTriggerRunning = false;
                            BoxStore boxStore = MyApplication.get(this).getBoxStore();
                            Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = boxStore.boxFor(PdoSharedDataV3Db.class);
                            PdoSharedDataV3Db pdoSharedDataV3Db = getPdoSharedData();

                            pdoSharedDataV3Db.setSecondaryTimerTimeStamp(null);
                            pdoSharedDataV3DbBox.put(pdoSharedDataV3Db);
                        }
                    }
                }
            }
        }

    }

    /**
     * The listener is registered again with no minimum time and a minimum distance of 100 m
     * between updates.
     */
    @Override
    public void onProviderEnabled(String provider) {
        if(mLocationPermissionGranted)
            locationManager.requestLocationUpdates(provider,0,100,this);
    }

    @Override
    public void onProviderDisabled(String provider) {
        // removeUpdates drops this listener from all providers, not only the one that was
        // disabled.
        locationManager.removeUpdates(this);
    }

    /**
     * Sends the current pickupDeliveryAction. A failure, or any code other than 200 or 208, queues
     * it through triggerEventOfflineHandeler.
     */
    public void triggerEvent(String eventType){

        PickupDeliveryLogActionRequest pickupDeliveryLogActionRequest = new PickupDeliveryLogActionRequest();
        pickupDeliveryLogActionRequest.setPickupDeliveryAction(pickupDeliveryAction);
        // The associate's department relation must have a target, or getUuid fails.
        pickupDeliveryLogActionRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        pickupDeliveryLogActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));

        vehiclePickUpDropOffService.logRideActionV3(pickupDeliveryLogActionRequest, pdoEvent.getEventUUID(), eventType).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                // 200 = OK, 208 = already reported
                if(response.code() != 200 && response.code() != 208)
                    triggerEventOfflineHandeler(eventType);
            }

            @Override
            public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                triggerEventOfflineHandeler(eventType);
                Timber.i(t);
            }
        });
    }

    //Map-initilisation
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // If permission is not yet granted, the request is asynchronous, and prepareMap runs later
        // from onRequestPermissionsResult.
        getLocationPermission();

        if (mLocationPermissionGranted) {
            prepareMap();
        }
    }

    private void prepareMap() {
        updateLocationUI();
        getDeviceLocation();
    }

    private void updateLocationUI() {
        if(mMap == null) return;
        try{
            if(mLocationPermissionGranted)
            {
                mMap.setMyLocationEnabled(true);
                mMap.getUiSettings().setMyLocationButtonEnabled(true);
            }
            else
            {
                mMap.setMyLocationEnabled(false);
                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                // Without permission, the last known location is cleared and permission is
                // requested again.
                mLastKnownLocation = null;

                getLocationPermission();
            }
        }catch (SecurityException e){
            Log.e("Exception: %s", e.getMessage());
        }
    }

    private void getLocationPermission() {

        if (ContextCompat.checkSelfPermission(this.getApplicationContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            mLocationPermissionGranted = true;
        } else {
            // request code 1: location permission
            ActivityCompat.requestPermissions(this,
                    new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                    1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        // This is reset first, so only a granted result for request code 1 sets it back to true.
        mLocationPermissionGranted = false;
        switch (requestCode) {
            // location permission
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mLocationPermissionGranted = true;
                    prepareMap();

                } else {
                    // Refusing location permission closes the screen, since the map flow depends
                    // on it.
                    finish();
                }
                break;
            }
            // signature permission
            case 2: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    signatureParent.setVisibility(View.VISIBLE);
                    // The current title is kept in mapTitle before the signature label replaces
                    // it.
                    mapTitle = pdo_map_title.getText().toString();
                    pdo_map_title.setText(getResources().getString(R.string.pdo_signatureLabel));
                    floatingMenu.close(true);
                    mapFabWhiteBackground.setVisibility(View.GONE);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.pdo_signaturePermissionDenied), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
