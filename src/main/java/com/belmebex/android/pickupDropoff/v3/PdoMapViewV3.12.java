package com.belmebex.android.pickupDropoff.v3;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationListener;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.PdoAwsSignature;
import com.belmebex.android.dbModels.PdoAwsSignature_;
import com.belmebex.android.dbModels.PdoSyncDb;
import com.belmebex.android.dbModels.PickupDeliveryVehicleOfflineDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.SavePickupDeliveryTripResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.UpdatePickupDeliveryTripEventRequest;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.DirectionsParser;
import com.belmebex.android.utils.FloatingOverMapIconServiceV3;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * This map screen drives a pickup/delivery trip: route drawing, destination and origin changes,
 * vehicle inspections and customer signature upload, each pushed to the server through
 * updateVehicle.
 */
public class PdoMapViewV3 extends FragmentActivity implements OnMapReadyCallback, LocationListener {

    private RelativeLayout pdo_MapProgressBar;
    private TextView pdo_map_title;
    private File mImageFolder;
    private GoogleMap mMap;
    /**
     * This is static, so it is shared by every instance of this activity and lasts as long as the
     * process.
     */
    public static boolean isFloatingIconServiceAlive = false;
    private TransferUtility transferUtility;
    private File imageFile;
    private String bucketName;
    private String cloudFrontUrl;
    private Box<PdoAwsSignature> pdoSignatureBox;
    private Boolean updateSignature;
    private String awsPrefixDsoValue;
    private String prepend;
    private String mapTitle;
    private TextView pdo_address;
    //current
    private TextView originAddress;
    private Double originLat,originLng;
    private String originUpdatedAddress;
    //next
    private TextView pdo_address_new;

    private boolean awsBucketPrefixPresent;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    private Boolean updateInspection;

    private Boolean startInboundTrip;
    private Boolean updateAddress;
    private Boolean updateOrigin;
    private PickupDeliveryTripEvent pdoEvent;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private SignatureView signatureView;
    private RelativeLayout signatureParent;
    private RelativeLayout vehicleSelector;
    private boolean uploadSignature;
    private boolean uploadCustInspection;
    private boolean uploadLoanerInspection;
    private int PLACE_PICKER_DEST_REQUEST;
    private int PLACE_PICKER_ORIGIN_REQUEST;
    private int CUST_VEH_INSPECTION_REQ;
    private int LOANER_VEH_INSPECTION_REQ;
    private String custInspectionUUID;
    private String loanerInspectionUUID;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The status change goes ahead only if the overlay permission was granted on return.
        // Otherwise the result is dropped without a message.
        if (requestCode == 111) {
            if (Settings.canDrawOverlays(PdoMapViewV3.this)) {
                changeEventStatus();
            }
        }else if(requestCode == 1234){
            if(startInboundTrip){
                pdo_map_title.setText("INBOUND");
            }else{
                pdo_map_title.setText("OUTBOUND");
            }
            configureNavigationOverActions();
            // Here a failure to stop the service still resets the flag, so the next start is not
            // blocked by a stale true.
            try {
                if (isFloatingIconServiceAlive) {
                    Intent i = new Intent(PdoMapViewV3.this, FloatingOverMapIconServiceV3.class);
                    stopService(i);
                    isFloatingIconServiceAlive = false;
                }
            }catch (Exception e){
                Timber.i(e);
                isFloatingIconServiceAlive = false;
            }

        }else if(requestCode == 4321){
            if(startInboundTrip){
                pdo_map_title.setText("INBOUND");
            }else{
                pdo_map_title.setText("OUTBOUND");
            }
            configureNavigationOverActions();
            if (isFloatingIconServiceAlive) {
                Intent i = new Intent(PdoMapViewV3.this,FloatingOverMapIconServiceV3.class);
                stopService(i);
                isFloatingIconServiceAlive = false;
            }
        }else if (requestCode == PLACE_PICKER_DEST_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                pdoEvent.setDestLocationLat(place.getLatLng().latitude);
                pdoEvent.setDestLocationLon(place.getLatLng().longitude);
                pdoEvent.setDestinationAddress(String.valueOf(place.getAddress()));
                // When the place name contains a degree sign, the address is shown in place of the
                // name. The event always stores the address.
                if(String.valueOf(place.getName()).contains("°")){
                    pdo_address.setText(place.getAddress());
                    pdo_address_new.setText(place.getAddress());
                }else{
                    pdo_address.setText(place.getName());
                    pdo_address_new.setText(place.getName());
                }
                // With updateAddress set, a successful updateVehicle redraws the route through
                // getDeviceLocation. It does not hide the vehicle selector or change the event
                // status.
                updateAddress = true;
                updateVehicle();
            }
        }  else if (requestCode == PLACE_PICKER_ORIGIN_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The picked origin is kept only in these fields and is not written to pdoEvent;
                // getDeviceLocation then uses it for the map.
                updateOrigin = true;
                originLat = place.getLatLng().latitude;
                originLng = place.getLatLng().longitude;
                originUpdatedAddress = String.valueOf(place.getAddress());
                if(String.valueOf(place.getName()).contains("°")){
                    originAddress.setText(place.getAddress());
                }else{
                    originAddress.setText(place.getName());
                }
                getDeviceLocation();
            }
        } else if (requestCode == CUST_VEH_INSPECTION_REQ) {
            if (resultCode == Activity.RESULT_OK) {
                custInspectionUUID = data.getStringExtra("inspectionUUID");
                Vehicle customerVehicle = (Vehicle) data.getSerializableExtra("vehicle");
                // Inspection IDs with the "offlineInspection_" prefix are queued in PdoSyncDb for
                // a later sync instead of being attached now. The result must carry an
                // inspectionUUID extra, or startsWith throws on null.
                if (!custInspectionUUID.startsWith("offlineInspection_")) {
                    uploadCustInspection = true;
                    fetchOnlyPdoEvent(customerVehicle);
                } else {
                    Box<PdoSyncDb> pdoSyncDbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSyncDb.class);
                    PdoSyncDb pdoSyncDb = new PdoSyncDb();
                    pdoSyncDb.setInspectLoaner(false);
                    pdoSyncDb.setMultiDealer(true);
                    pdoSyncDb.setPdoEventUUID(pdoEvent.getEventUUID());
                    pdoSyncDb.setOfflineInspectionID(custInspectionUUID);
                    // A VIN record is queued only when the returned vehicle has a VIN.
                    if(customerVehicle != null && customerVehicle.getVin() != null){
                        Box<PickupDeliveryVehicleOfflineDataDb> pickupDeliveryVehicleOfflineDataDbBox = MyApplication.get(this).getBoxStore().boxFor(PickupDeliveryVehicleOfflineDataDb.class);
                        PickupDeliveryVehicleOfflineDataDb pickupDeliveryVehicleOfflineDataDb = new PickupDeliveryVehicleOfflineDataDb();
                        pickupDeliveryVehicleOfflineDataDb.setCustomerVIN(customerVehicle.getVin());
                        pickupDeliveryVehicleOfflineDataDb.setMultiDealer(true);
                        pickupDeliveryVehicleOfflineDataDb.setEventUUID(pdoEvent.getEventUUID());
                        pickupDeliveryVehicleOfflineDataDbBox.put(pickupDeliveryVehicleOfflineDataDb);
                    }
                    pdoSyncDbBox.put(pdoSyncDb);
                }
            }
        } else if (requestCode == LOANER_VEH_INSPECTION_REQ) {
            if (resultCode == Activity.RESULT_OK) {
                loanerInspectionUUID = data.getStringExtra("inspectionUUID");
                if (!loanerInspectionUUID.startsWith("offlineInspection_")) {
                    uploadLoanerInspection = true;
                    fetchOnlyPdoEvent(null);
                } else {
                    Box<PdoSyncDb> pdoSyncDbBox = MyApplication.get(this).getBoxStore().boxFor(PdoSyncDb.class);
                    PdoSyncDb pdoSyncDb = new PdoSyncDb();
                    pdoSyncDb.setInspectLoaner(true);
                    pdoSyncDb.setMultiDealer(true);
                    pdoSyncDb.setPdoEventUUID(pdoEvent.getEventUUID());
                    pdoSyncDb.setOfflineInspectionID(loanerInspectionUUID);
                    pdoSyncDbBox.put(pdoSyncDb);
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    private void uploadSignature() {
        // fetchUrl is cloudFrontUrl followed by the same path as awsFileKey. For example, prefix
        // "p", date part "D" and prepend "x" give the key "p/pdoSignature/Dx.jpg".
        String fetchUrl = cloudFrontUrl + awsPrefixDsoValue +"/pdoSignature/"+ DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime())+prepend+".jpg";
        String  awsFileKey = awsPrefixDsoValue +"/pdoSignature/"+ DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime())+prepend+".jpg";
        TransferObserver transferObserver = transferUtility.upload(bucketName, awsFileKey, imageFile);
        PdoAwsSignature pdoAwsSignature = new PdoAwsSignature();
        pdoAwsSignature.setAwsAttacherUrl(awsFileKey);
        pdoAwsSignature.setObserverID(transferObserver.getId());
        pdoAwsSignature.setAwsFileUrl(fetchUrl);
        pdoAwsSignature.setLocalSignatureUrl(imageFile.getAbsolutePath());
        pdoAwsSignature.setPdoEventUUID(pdoEvent.getEventUUID());
        pdoAwsSignature.setDealerUuid(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        // Before the new record is stored, any earlier signature row for this event is removed,
        // along with its local image file, matching the UUID case-insensitively. That leaves at
        // most one signature row per event.
        PdoAwsSignature pdoAwsSignatureAlreadySaved = pdoSignatureBox.query().notNull(PdoAwsSignature_.pdoEventUUID).equal(PdoAwsSignature_.pdoEventUUID,pdoEvent.getEventUUID(),QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
        if(pdoAwsSignatureAlreadySaved!=null && pdoAwsSignatureAlreadySaved.getLocalSignatureUrl()!=null && !pdoAwsSignatureAlreadySaved.getLocalSignatureUrl().trim().isEmpty()) {
            GeneralUtils.Companion.deleteFile(pdoAwsSignatureAlreadySaved.getLocalSignatureUrl());
        }
        pdoSignatureBox.query().notNull(PdoAwsSignature_.pdoEventUUID).equal(PdoAwsSignature_.pdoEventUUID,pdoEvent.getEventUUID(),QueryBuilder.StringOrder.CASE_INSENSITIVE).build().remove();
        // With network, the record is stored, the URL is set on the event, and updateSignature
        // lets a successful updateVehicle close the signature pad. Offline, the record is kept
        // with signatureSynced false, the event is left untouched, and the pad closes at once.
        if(Utils.isNetworkAvailable(this)) {
            pdoSignatureBox.put(pdoAwsSignature);
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
            pdoEvent.setCustomerSignatureUrl(fetchUrl);
            updateSignature = true;
            updateVehicle();
        } else {
            pdoAwsSignature.setSignatureSynced(false);
            pdoSignatureBox.put(pdoAwsSignature);
            pdo_MapProgressBar.setVisibility(View.GONE);
            updateSignature = false;
            signatureView.clearCanvas();
            if (signatureParent.getVisibility() == View.VISIBLE) {
                signatureParent.setVisibility(View.GONE);
                signatureView.clearCanvas();
                pdo_map_title.setText(mapTitle);
            }
        }
    }
    public void fetchOnlyPdoEvent(Vehicle customerVehicle) {
        if(Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
            GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
            getTripByTripUUIDRequest.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
            List<String> deptUuidList = new ArrayList<>();
            deptUuidList.add(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
            getTripByTripUUIDRequest.setDealerDepartmentUUIDList(deptUuidList);
            // Pending changes are applied to a fresh copy of the event, the first trip in the
            // response, so the update is built on the server's latest state. The signature upload
            // runs whatever the outcome: success, non-200, failure or no network. Inspection
            // updates run only on a 200.
            vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), getTripByTripUUIDRequest).enqueue(new Callback<PickupDeliveryTripsResponse>() {
                @Override
                public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        pdoEvent = response.body().getPickupDeliveryTripsList().get(0);
                        if (uploadSignature) {
                            // Each flag is cleared before its work starts, so a second response or
                            // callback cannot repeat the same upload or update.
                            uploadSignature = false;
                            uploadSignature();
                        }
                        if (uploadCustInspection) {
                            uploadCustInspection = false;
                            pdoEvent.setCustomerVehicleInspectionId(custInspectionUUID);
                            pdoEvent.setVehicleIdentifiers(customerVehicle);
                            // The event has already been given the value before this check, so a
                            // null ID goes to the server as null while the field becomes "".
                            if (custInspectionUUID == null) {
                                custInspectionUUID = "";
                            }
                            updateInspection = true;
                            updateVehicle();
                        }
                        if (uploadLoanerInspection) {
                            uploadLoanerInspection = false;
                            pdoEvent.setLoanerVehicleInspectionId(loanerInspectionUUID);
                            if (loanerInspectionUUID == null) {
                                loanerInspectionUUID = "";
                            }
                            updateInspection = true;
                            updateVehicle();
                        }
                    } else {
                        if (uploadSignature) {
                            uploadSignature = false;
                            uploadSignature();
                        }
                    }
                }

                @Override
                public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                    Timber.i(t);
                    if (uploadSignature) {
                        uploadSignature = false;
                        uploadSignature();
                    }
                }
            });
        } else {
            if (uploadSignature) {
                uploadSignature = false;
                uploadSignature();
            }
        }
    }
    /**
     * This sends the whole current pdoEvent. Callers set one of the update flags first to choose
     * what happens after a successful save.
     */
    public void updateVehicle() {
        pdo_MapProgressBar.setVisibility(View.VISIBLE);
        UpdatePickupDeliveryTripEventRequest updatePickupDeliveryTripEventRequest = new UpdatePickupDeliveryTripEventRequest();
        updatePickupDeliveryTripEventRequest.setPickupDeliveryTripEvent(pdoEvent);
        updatePickupDeliveryTripEventRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.updatePdoEventV3(pdoEvent.getEventUUID(),updatePickupDeliveryTripEventRequest).enqueue(new Callback<SavePickupDeliveryTripResponse>() {
            @Override
            public void onResponse(Call<SavePickupDeliveryTripResponse> call, Response<SavePickupDeliveryTripResponse> response) {
                // Only one pending flag is used per response: an inspection first, then a
                // signature, otherwise the trip itself. On a non-200 or a failure, every flag
                // stays set until a later update succeeds.
                if(response.code() == 200) {
                    if(updateInspection) {
                        updateInspection = false;
                    } else if(updateSignature) {
                        updateSignature = false;
                        signatureView.clearCanvas();
                        if (signatureParent.getVisibility() == View.VISIBLE) {
                        signatureParent.setVisibility(View.GONE);
                        signatureView.clearCanvas();
                        pdo_map_title.setText(mapTitle);
                        }
                    } else {
                        saveTripState();
                        if (updateAddress) {
                            getDeviceLocation();
                            updateAddress = false;
                        } else {
                            vehicleSelector.setVisibility(View.GONE);
                            changeEventStatus();
                        }
                    }
                    pdo_MapProgressBar.setVisibility(View.GONE);
                } else {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<SavePickupDeliveryTripResponse> call, Throwable t) {
                pdo_MapProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                Timber.i(t);
            }
        });
    }
    //code to fetch the direction and parse into a routing between the two points
    public class TaskRequestDirections extends AsyncTask<String,Void,String> {
        @Override
        protected String doInBackground(String... urls) {
            // An IOException leaves an empty string. TaskParser then fails to build a JSONObject
            // from it and shows the "directions unavailable" toast.
            String responseString = "";
            try {
                responseString = requestDirection(urls[0]);
            } catch (IOException e) {
                Timber.i(e);
            }
            return responseString;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            //Gets the data and parse into multiple points forming a line
            new TaskParser().execute(result);
        }
    }
    /**
     * Routes come back null when the text is not valid JSON; that shows a toast and draws nothing.
     */
    public class TaskParser extends AsyncTask<String, Void, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            JSONObject jsonObject;
            List<List<HashMap<String, String>>> routes = null;
            try {
                jsonObject = new JSONObject(jsonData[0]);
                DirectionsParser directionsParser = new DirectionsParser();
                routes = directionsParser.parse(jsonObject);
            } catch (JSONException e) {
                Timber.i(e);
            }
            return routes;
        }
        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> routes) {
            // Only the last path's polyline survives, because rectLine is replaced on every pass
            // and drawn once after the loop. An empty route list leaves it null, which falls back
            // to getDeviceLocation instead of drawing.
            PolylineOptions rectLine = null;
            if(routes != null){
                for (List<HashMap<String, String>> path : routes) {

                    ArrayList<LatLng> points = new ArrayList<>();
                    rectLine = new PolylineOptions();

                    for (HashMap<String, String> point : path) {
                        // Every point map must hold "lat" and "lon" keys; parseDouble throws on a
                        // missing one.
                        double lat = Double.parseDouble(point.get("lat"));
                        double lon = Double.parseDouble(point.get("lon"));
                        points.add(new LatLng(lat, lon));
                    }

                    rectLine.addAll(points);
                    rectLine.width(15);
                    rectLine.color(getResources().getColor(R.color.pdo_blue));
                    rectLine.geodesic(true);

                }
                if(rectLine!=null){
                    mMap.addPolyline(rectLine);
                }else{
                    getDeviceLocation();
                }
            }else{
                Toast.makeText(PdoMapViewV3.this, R.string.pdo_directionsUnavailable, Toast.LENGTH_SHORT).show();
            }
        }
    }

    //do a http request and get the response for the call
    private String requestDirection(String reqUrl) throws IOException {
        String responseString = "";
        InputStream inputStream = null;
        HttpURLConnection httpURLConnection = null;
        try{
            URL url = new URL(reqUrl);
            httpURLConnection = (HttpURLConnection)url.openConnection();
            httpURLConnection.connect();

            inputStream = httpURLConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            String line = "";

            // readLine drops line breaks, so the body is joined into one string with no
            // separators, which is enough for JSON parsing.
            while( ( line=bufferedReader.readLine() ) != null){
                stringBuffer.append(line);
            }
            responseString = stringBuffer.toString();
            bufferedReader.close();
            inputStreamReader.close();
        }catch (Exception e){
            Timber.i(e);
        }finally {
            if(inputStream != null){
                inputStream.close();
            }
            httpURLConnection.disconnect();
        }
        return responseString;
    }

    //This is to create the folder for Pdo signatures
    private void createPdoSignatureFolder() {
        mImageFolder = GeneralUtils.Companion.getPdoSignatureDir(PdoMapViewV3.this);
    }

    private void configureAwsBucket(){
        URI main_url=null;
        try {
            main_url = new URI("https://app.example/");
        } catch (URISyntaxException e) {
            Timber.e(e);
        }
        // Only the host of the fixed URI is used to pick the bucket name and the CloudFront URL.
        // It becomes "" if the URI cannot be parsed.
        String serverAddress= main_url!=null?main_url.getHost():"";
        //check for dso value for bucket folder prefix
        awsPrefixDsoValue = GeneralUtils.Companion.getDsoValue("s3.bucket.folder.prefix",dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions);
        // bucketName is set only when the dealer has a non-empty folder prefix; otherwise it keeps
        // its earlier value. The option value must not be null, since trim is called on it.
        if (!awsPrefixDsoValue.trim().isEmpty()) {
            awsBucketPrefixPresent = true;
            bucketName = Utils.getTransportationPrefixBucketName(serverAddress);
        } else {
            awsBucketPrefixPresent = false;
        }
        cloudFrontUrl = GeneralUtils.Companion.getPdoCloudFrontUrl(serverAddress);
    }
    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }
    /**
     * A tap on the floating icon brings this screen back, restores the trip direction title and
     * resets the navigation actions.
     */
    public class GetFloatingIconClick extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intent intent1 = new Intent(PdoMapViewV3.this, PdoMapViewV3.class);
            // CLEAR_TOP closes activities above the existing instance, and SINGLE_TOP hands it
            // this intent instead of creating a new one. REORDER_TO_FRONT is ignored when
            // CLEAR_TOP is also set.
            intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent1);
            if(startInboundTrip){
                pdo_map_title.setText("INBOUND");
            }else{
                pdo_map_title.setText("OUTBOUND");
            }
            configureNavigationOverActions();
        }
    }
}
