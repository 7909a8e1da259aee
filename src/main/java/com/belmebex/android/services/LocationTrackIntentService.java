/*
 * Handles location updates delivered as Intents. It logs the latest latitude and longitude, then
 * reads the stored pick-up/drop-off event JSON from shared preferences and parses it with Gson
 * into a PickUpDropOffEvent.
 */
package com.belmebex.android.services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;
import com.belmebex.android.R;
import com.belmebex.android.model.PickUpDropOffEvent;
import com.belmebex.android.utils.Utils;

import javax.inject.Inject;

import timber.log.Timber;

public class LocationTrackIntentService extends IntentService {

    /**
     * Field injection: these fields are set by whoever injects the service, not by its
     * constructor.
     */
    @Inject
    MapsAPIService mapsAPIService;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    public LocationTrackIntentService() {
        super("LocationTrackIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Intents that carry no LocationResult are ignored.
        if(LocationResult.hasResult(intent))
        {
            LocationResult locationResult = LocationResult.extractResult(intent);
            Timber.i("lat: %s long %s",locationResult.getLastLocation().getLatitude(),locationResult.getLastLocation().getLongitude());

            // The preference key comes from a string resource, so any writer that uses the same
            // resource reads and writes the same entry.
            String pickUpDropOffEventString = Utils.getSharedPreferenceValue(getString(R.string.pickupDropOffEvent),this);

            Log.i("pickUpDropOffEvent",pickUpDropOffEventString);

            PickUpDropOffEvent pickUpDropOffEvent = new Gson().fromJson(pickUpDropOffEventString,PickUpDropOffEvent.class);



        }
    }
}
