package com.belmebex.android.pickupDropoff.v3;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CameraActivityV3;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanner;
import com.belmebex.android.cameraXRecorder.CameraXRecorder;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetLoanerByUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.LoanerVehicleListResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleModel;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Activity that shows a pickup or delivery trip on a Google map, draws the route from the device
 * to the trip end, and starts customer or loaner vehicle inspections.
 */
public class PdoMapViewV3 extends FragmentActivity implements OnMapReadyCallback, LocationListener {
    private GoogleMap mMap;
    private MarkerOptions markerOrigin;
    private MarkerOptions markerDestination;
    private PickupDeliveryTripEvent pdoEvent;
    private Location mLastKnownLocation;
    private String provider;
    private LocationManager locationManager;
    private String url;
    private Vehicle selectedCustomerVehicle;
    private MatchingCustomer matchingCustomer;
    private boolean mLocationPermissionGranted;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LatLng mDefaultLocation;
    private Vehicle selectedLoanerVehicle;
    private Vehicle swappedLoanerVehicle;
    private String originUpdatedAddress;
    private Double originLat;
    private Double originLng;
    private Boolean updateOrigin;
    private Boolean skipCustomer;
    private Boolean startInboundTrip;
    private int CUST_VEH_INSPECTION_REQ;
    private int LOANER_VEH_INSPECTION_REQ;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private CharSequence[] loanerInspectionType;
    private CharSequence[] inspectionType;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    /**
     * Fetches the directions response off the main thread for the URL in strings[0], then chains
     * the parse step.
     */
    public class TaskRequestDirections extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            String responseString = "";
            try {
                // On an IOException the empty string is returned, and onPostExecute still passes
                // it to the parser.
                responseString = requestDirection(strings[0]);
            } catch (IOException e) {
                Timber.i(e);
            }
            return responseString;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // onPostExecute runs on the main thread, so parsing is handed to a second background
            // task instead of being done here.
            TaskParser taskParser = new TaskParser();
            taskParser.execute(s);
        }
    }

    /**
     * The two loaners are fetched independently and asynchronously. Until each response arrives,
     * its field stays null, and an inspection started meanwhile goes out without that vehicle.
     */
    public void fetchLoaners(){
        if(pdoEvent.getLoanerVehicleUuid()!=null){
            getLoanerVehicle(pdoEvent.getLoanerVehicleUuid(),"loaner");
        }
        if(pdoEvent.getSwappedLoanerVehicleUuid()!= null){
            getLoanerVehicle(pdoEvent.getSwappedLoanerVehicleUuid(),"SwapLoaner");
        }
    }

    public void getLoanerVehicle(String loanerVehicleUUID, final String vehicleType)
    {
        GetLoanerByUUIDRequest getLoanerRequestUUID = new GetLoanerByUUIDRequest();
        getLoanerRequestUUID.setUuid(loanerVehicleUUID);
        getLoanerRequestUUID.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.getLoanerVehicleV3(getLoanerRequestUUID).enqueue(new Callback<LoanerVehicleListResponse>() {
            @Override
            public void onResponse(Call<LoanerVehicleListResponse> call, Response<LoanerVehicleListResponse> response) {
                // Only a 200 with a non-empty loaner list updates a field. Any other response, or
                // a failure, leaves the previous value in place. Only the first list entry is
                // used.
                if(response.code()==200&&response.body()!=null&&response.body().getLoanerList()!=null&&!response.body().getLoanerList().isEmpty()){
                    Vehicle vehicle = new Vehicle();
                    vehicle.setEstimatedMileage(((LoanerVehicleModel) response.body().getLoanerList().get(0)).getLatestMileage());
                    vehicle.setVehicleMake(((LoanerVehicleModel) response.body().getLoanerList().get(0)).getMake());
                    vehicle.setVehicleModel(((LoanerVehicleModel) response.body().getLoanerList().get(0)).getModel());
                    vehicle.setVehicleYear(((LoanerVehicleModel) response.body().getLoanerList().get(0)).getYear());
                    vehicle.setVin(((LoanerVehicleModel) response.body().getLoanerList().get(0)).getVin());
                    // The comparison ignores case, so the "SwapLoaner" tag from fetchLoaners
                    // matches "swapLoaner" here. Any other tag builds the vehicle and then drops
                    // it.
                    if(vehicleType.equalsIgnoreCase("loaner"))
                        selectedLoanerVehicle=vehicle;
                    else if(vehicleType.equalsIgnoreCase("swapLoaner"))
                        swappedLoanerVehicle=vehicle;
                }
            }

            @Override
            public void onFailure(Call<LoanerVehicleListResponse> call, Throwable th) {
                Timber.i(th);
            }
        });
    }

    /**
     * Shows the inspection choice, then starts the matching scanner or camera activity for a
     * result.
     */
    public void showInspectionOptions() {
        ArrayList<CharSequence> options = new ArrayList<>();
        options.add(getResources().getString(R.string.pdo_customerVehicle));
        options.add(getResources().getString(R.string.pdo_LoanerVehicle));
        AlertDialog.Builder builder = new AlertDialog.Builder(PdoMapViewV3.this);
        builder.setTitle(getResources().getString(R.string.pdo_chooseInspecionType));
        inspectionType = options.toArray(new CharSequence[options.size()]);
        builder.setItems(inspectionType, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A missing matching customer makes every inspection launched from this dialog
                // skip the customer step. The flag is never set back to false here.
                if(matchingCustomer==null) {
                    skipCustomer = true;
                }

                // Indexes follow the order options were added: 0 is the customer vehicle, 1 is the
                // loaner.
                if (which == 0) {
                    Intent customerVin = new Intent(PdoMapViewV3.this, VinScanner.class);
                    customerVin.putExtra("pdoMatchingCustomer",matchingCustomer);
                    customerVin.putExtra("skipCustomer", skipCustomer);
                    customerVin.putExtra("fromPdo",true);
                    customerVin.putExtra("frompdoMap",true);
                    customerVin.putExtra("dealerUUID",dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                    // The vehicleIdentifier extra is added only when a customer vehicle is already
                    // selected. Without it, the scanner starts with no vehicle.
                    if(selectedCustomerVehicle==null) {
                        startActivityForResult(customerVin, CUST_VEH_INSPECTION_REQ);
                    }else{
                        customerVin.putExtra("vehicleIdentifier",selectedCustomerVehicle);
                        startActivityForResult(customerVin, CUST_VEH_INSPECTION_REQ);
                    }
                } else if (which == 1) {
                    // getRideType must not be null here. Only a LOANER_SWAP ride asks which loaner
                    // to inspect; all others go straight to the original loaner.
                    if(pdoEvent.getRideType().equalsIgnoreCase("LOANER_SWAP")){
                        ArrayList<CharSequence> loanerOptions = new ArrayList<>();
                        loanerOptions.add(getResources().getString(R.string.pdo_LoanerVehicle));
                        loanerOptions.add(getResources().getString(R.string.pdo_LoanerSwapVeh));
                        AlertDialog.Builder loanerBuilder = new AlertDialog.Builder(PdoMapViewV3.this);
                        loanerBuilder.setTitle(getResources().getString(R.string.pdo_chooseInspecionType));
                        loanerInspectionType = loanerOptions.toArray(new CharSequence[loanerOptions.size()]);
                        loanerBuilder.setItems(loanerInspectionType, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Index 0 inspects the original loaner (selectedLoanerVehicle) and
                                // index 1 the swapped one (swappedLoanerVehicle). Both report back
                                // with LOANER_VEH_INSPECTION_REQ.
                                if(which == 0) {
                                    // requireNonNull throws if no dealer associate is found for
                                    // this dealer's UUID. The upgrade authority chooses the
                                    // CameraX recorder over CameraActivityV3.
                                    if(GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid())).authorities)) {
                                        WalkaroundDataEnvoy recorderEnvoy = new WalkaroundDataEnvoy();
                                        recorderEnvoy.inspectLoaner = true;
                                        recorderEnvoy.skipCustomer = skipCustomer;
                                        recorderEnvoy.fromPdo = true;
                                        recorderEnvoy.dealerUUID = dealerAssociateLiteMobileDb.dealer.getTarget().getUuid();
                                        // The recorder takes its flags from the saved envoy, while
                                        // the customer and vehicle travel as intent extras. The
                                        // envoy is saved before the activity starts.
                                        CameraXUtils.Companion.saveWalkaroundDataEnvoy(recorderEnvoy);
                                        Intent cxPlayer = new Intent(PdoMapViewV3.this, CameraXRecorder.class);
                                        cxPlayer.putExtra("walkaround_customer_envoy", matchingCustomer);
                                        if(selectedLoanerVehicle!=null){
                                            cxPlayer.putExtra("walkaround_vehicle_envoy",selectedLoanerVehicle);
                                        }
                                        startActivityForResult(cxPlayer, LOANER_VEH_INSPECTION_REQ);
                                    } else {
                                        Intent loanerCarInspection = new Intent(PdoMapViewV3.this, CameraActivityV3.class);
                                        loanerCarInspection.putExtra("matchingCustomer", matchingCustomer);
                                        loanerCarInspection.putExtra("inspectLoaner", true);
                                        loanerCarInspection.putExtra("skipCustomer", skipCustomer);
                                        loanerCarInspection.putExtra("fromPdo",true);
                                        loanerCarInspection.putExtra("dealerUUID",dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                                        if(selectedLoanerVehicle==null) {
                                            startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                                        }else{
                                            loanerCarInspection.putExtra("vehicleIdentifier",selectedLoanerVehicle);
                                            startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                                        }
                                    }
                                }else if(which == 1){
                                    if(GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid())).authorities)) {
                                        WalkaroundDataEnvoy recorderEnvoy = new WalkaroundDataEnvoy();
                                        recorderEnvoy.inspectLoaner = true;
                                        recorderEnvoy.fromPdo = true;
                                        recorderEnvoy.dealerUUID = dealerAssociateLiteMobileDb.dealer.getTarget().getUuid();
                                        CameraXUtils.Companion.saveWalkaroundDataEnvoy(recorderEnvoy);
                                        Intent cxPlayer = new Intent(PdoMapViewV3.this, CameraXRecorder.class);
                                        cxPlayer.putExtra("walkaround_customer_envoy", matchingCustomer);
                                        if(swappedLoanerVehicle!=null){
                                            cxPlayer.putExtra("walkaround_vehicle_envoy",swappedLoanerVehicle);
                                        }
                                        startActivityForResult(cxPlayer, LOANER_VEH_INSPECTION_REQ);
                                    } else {
                                        Intent loanerCarInspection = new Intent(PdoMapViewV3.this, CameraActivityV3.class);
                                        loanerCarInspection.putExtra("matchingCustomer", matchingCustomer);
                                        loanerCarInspection.putExtra("inspectLoaner", true);
                                        loanerCarInspection.putExtra("fromPdo",true);
                                        loanerCarInspection.putExtra("dealerUUID",dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                                        if(swappedLoanerVehicle==null) {
                                            startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                                        }else{
                                            loanerCarInspection.putExtra("vehicleIdentifier",swappedLoanerVehicle);
                                            startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                                        }
                                    }
                                }
                            }
                        });
                        loanerBuilder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        // The dialog cannot be dismissed by back or an outside touch; only Cancel
                        // or a choice closes it.
                        loanerBuilder.setCancelable(false);
                        loanerBuilder.show();
                    }else {
                        if (GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid())).authorities)) {
                            WalkaroundDataEnvoy recorderEnvoy = new WalkaroundDataEnvoy();
                            recorderEnvoy.inspectLoaner = true;
                            recorderEnvoy.skipCustomer = skipCustomer;
                            recorderEnvoy.fromPdo = true;
                            recorderEnvoy.dealerUUID = dealerAssociateLiteMobileDb.dealer.getTarget().getUuid();
                            CameraXUtils.Companion.saveWalkaroundDataEnvoy(recorderEnvoy);
                            Intent cxPlayer = new Intent(PdoMapViewV3.this, CameraXRecorder.class);
                            cxPlayer.putExtra("walkaround_customer_envoy", matchingCustomer);
                            if(selectedLoanerVehicle!=null){
                                cxPlayer.putExtra("walkaround_vehicle_envoy",selectedLoanerVehicle);
                            }
                            startActivityForResult(cxPlayer, LOANER_VEH_INSPECTION_REQ);
                        } else {
                            Intent loanerCarInspection = new Intent(PdoMapViewV3.this, CameraActivityV3.class);
                            loanerCarInspection.putExtra("matchingCustomer", matchingCustomer);
                            loanerCarInspection.putExtra("inspectLoaner", true);
                            loanerCarInspection.putExtra("skipCustomer", skipCustomer);
                            loanerCarInspection.putExtra("fromPdo", true);
                            loanerCarInspection.putExtra("dealerUUID", dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
                            if (selectedLoanerVehicle == null) {
                                startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                            } else {
                                loanerCarInspection.putExtra("vehicleIdentifier", selectedLoanerVehicle);
                                startActivityForResult(loanerCarInspection, LOANER_VEH_INSPECTION_REQ);
                            }
                        }
                    }
                }
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        // As with the loaner dialog, only Cancel or an item choice closes this one.
        builder.setCancelable(false);
        builder.show();
    }

    public void showAndroid5Dialog() {
        // Custom styled dialog theme
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));

        builder.setMessage(getResources().getString(R.string.lollipopReq));
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog1, int id) {
                dialog1.cancel();
            }
        });

        //Creating dialog box
        AlertDialog dialog = builder.create();
        // 0xFFFFFFFF is opaque white in ARGB. The window exists only after create(), so this must
        // follow builder.create().
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // The dialog is closed only through the OK button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private static String randomAlphaNumeric(int length) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrtsuvwxyz0123456789";
        StringBuilder builder = new StringBuilder();
        // Appends exactly length characters; a length of 0 returns an empty string.
        while (length-- != 0) {
            // Math.random is in [0, 1), so the index stays below 62. For example, 0.999 * 62 =
            // 61.9 truncates to 61, the final '9'. Each character is drawn independently and
            // uniformly from the 62 entries.
            int character = (int) (Math.random() * alphabet.length());
            builder.append(alphabet.charAt(character));
        }
        return builder.toString();
    }

    /**
     * Plots from the device's last known location when it is available, and from mDefaultLocation
     * when it is not. It then starts live location updates.
     */
    private void getDeviceLocation() {
        try {
            // Without granted permission nothing is plotted and no updates are requested. The
            // SecurityException handler covers permission being revoked between the check and the
            // call.
            if (mLocationPermissionGranted) {
                Task<Location> locationResult = mFusedLocationProviderClient.getLastLocation();
                locationResult.addOnCompleteListener(this, new OnCompleteListener<Location>() {
                    @Override
                    public void onComplete(Task<Location> task) {
                        if (task.isSuccessful()) {
                            // Set the map's camera position to the current location of the device.
                            mLastKnownLocation = task.getResult();
                            // getLastLocation can succeed with a null result, for example when no
                            // fix is cached. In that case the map falls back to mDefaultLocation
                            // and hides the my-location button.
                            if (mLastKnownLocation != null) {
                                LatLng currentLocation = new LatLng(mLastKnownLocation.getLatitude(), mLastKnownLocation.getLongitude());
                                plotMarkers(currentLocation);
                            } else {
                                mMap.getUiSettings().setMyLocationButtonEnabled(false);
                                plotMarkers(mDefaultLocation);

                            }
                        } else {
                            mMap.getUiSettings().setMyLocationButtonEnabled(false);
                            plotMarkers(mDefaultLocation);
                        }
                        // Location updates are requested whether or not a last location was found.
                        // With enabledOnly false, the chosen provider may be one that is currently
                        // disabled.
                        provider = locationManager.getBestProvider(new Criteria(), false);
                        // A minimum time of 0 ms and a minimum distance of 100 m means this
                        // activity is called back after each move of at least 100 m, however soon
                        // it comes.
                        locationManager.requestLocationUpdates(provider, 0, 100, PdoMapViewV3.this);
                    }
                });
            }
        } catch (SecurityException e) {
            Timber.i(e);
        }
    }

    /**
     * Rebuilds the markers, fits the camera to both trip points, and requests a route between
     * them.
     */
    private void plotMarkers(LatLng currentLocation) {
        // Clearing first removes the previous marker and anything else drawn on the map, so
        // repeated plots do not stack.
        mMap.clear();

        // startInboundTrip and updateOrigin are Boolean objects that are unboxed here and below,
        // so both must be set before the first plot. An inbound trip routes from the device back
        // to the event's origin (or to the updated origin when updateOrigin is true). Otherwise
        // the route runs from the device to the event's destination.
        if (startInboundTrip) {
            if (updateOrigin) {
                markerOrigin = new MarkerOptions().position(currentLocation).title(originUpdatedAddress);
                markerDestination = new MarkerOptions().position(new LatLng(originLat, originLng)).title(originUpdatedAddress);
            } else {
                markerOrigin = new MarkerOptions().position(currentLocation).title(pdoEvent.getDestinationAddress());
                markerDestination = new MarkerOptions().position(new LatLng(pdoEvent.getOriginLocationLat(), pdoEvent.getOriginLocationLon())).title(pdoEvent.getOriginAddress());
            }
        } else {
            markerOrigin = new MarkerOptions().position(currentLocation).title(pdoEvent.getOriginAddress());
            markerDestination = new MarkerOptions().position(new LatLng(pdoEvent.getDestLocationLat(), pdoEvent.getDestLocationLon())).title(pdoEvent.getDestinationAddress());
        }

        // Only the destination gets a visible marker. The origin options exist only to give the
        // camera bounds their second point.
        mMap.addMarker(markerDestination);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(markerOrigin.getPosition());
        builder.include(markerDestination.getPosition());
        LatLngBounds bounds = builder.build();

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Padding is 35% of the screen width on every side. For example, a 1080 px wide screen
        // gives 378 px, leaving the two points in the central part of the map.
        int padding = (int) (width * 0.35);

        try {
            // Passing explicit width and height lets the bounds update work before the map view is
            // laid out. If it throws, the camera keeps its previous position and the route is
            // still requested.
            mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding));
        } catch (Exception e) {
            Timber.i(e);
        }
        if (startInboundTrip) {
            if (updateOrigin) {
                url = getRequestUrl(currentLocation, new LatLng(originLat, originLng));
            } else {
                url = getRequestUrl(currentLocation, new LatLng(pdoEvent.getOriginLocationLat(), pdoEvent.getOriginLocationLon()));
            }
        } else {
            url = getRequestUrl(currentLocation, new LatLng(pdoEvent.getDestLocationLat(), pdoEvent.getDestLocationLon()));
        }
        TaskRequestDirections taskRequestDirections = new TaskRequestDirections();
        taskRequestDirections.execute(url);
    }

    /**
     * Builds the Directions request URL from two points.
     */
    private String getRequestUrl(LatLng origin, LatLng dest) {
        // Coordinates are written with Double.toString. For example, (12.5, 77.6) gives
        // "origin=12.5,77.6". No URL encoding is applied, since only digits, dots, minus signs and
        // commas appear.
        String str_org = "origin=" + origin.latitude + "," +origin.longitude;
        String str_dest = "destination=" + dest.latitude +","+dest.longitude;
        String params = str_org+"&"+str_dest+"&sensor=false&mode=driving&key=YOUR_API_KEY";
        String output = "json";
        // The request asks the Directions web service for a driving route as JSON. The response
        // body is what TaskRequestDirections returns.
        String url = "https://maps.googleapis.com/maps/api/directions/"+output+"?"+params;
        return url;

    }

}
