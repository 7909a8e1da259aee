/*
 * Shows the upload status of one walkaround inspection's video and hotspot attachments, and drives
 * their S3 uploads through TransferUtility. onCreate loads the ObjectBox WalkaroundData for the id
 * in the intent, picks the target bucket and builds uploadItemsList with the video first and then
 * each attachment, then binds that list to the adapter. onResume attaches an UploadListener to
 * each stored transfer in an unfinished state, and onPause detaches them, so progress and state
 * callbacks reach the rows only while the screen is in front. The public *Clicked methods take a
 * row position that indexes uploadItemsList. Each upload or delete writes transfer ids back to
 * ObjectBox and then rebuilds inspectionData, the list and the listeners, in that order.
 */
package com.belmebex.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.customView.UploadItemListAdapter;
import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.DeleteHotspotResponseData;
import com.belmebex.android.model.InspectionUnitHolder;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.UploadItemHolder;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.WalkaroundObjectBoxConverter;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import io.objectbox.Box;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class InspectionUploadTracker extends AppCompatActivity {

    LinearLayout progressHolder;
    TransferUtility transferUtility;
    /**
     * Scratch holder for the observer most recently fetched or created. It is overwritten by
     * generateUploadList, initData and uploadToAws, so it cannot be relied on across calls.
     */
    TransferObserver observer;
    /**
     * One row per upload. The list object is kept, but its contents are cleared and refilled by
     * generateUploadList, so a row position is only valid until the next rebuild.
     */
    List<UploadItemHolder> uploadItemsList = new ArrayList<>();
    UploadItemListAdapter uploadItemListAdapter;
    /**
     * Comes from the "walkAroundDataId" intent extra and falls back to 0 when the extra is absent.
     */
    Long walkArounddataID;
    UploadItemHolder uploadItemHolder;
    /**
     * Replaced with a fresh holder by regenerateinspectiondata after each ObjectBox write. Its
     * walkaround id is then the key that every later lookup uses.
     */
    InspectionUnitHolder inspectionData;
    ListView uploadItemList;
    String[] finale;
    File MY_FILE;
    @Inject
    VehicleInspectionService vehicleInspectionService;
    InspectionUnitHolder inspectionUnitHolder;
    /**
     * The bucket for every upload. The bucket lookup in onCreate sets it first, and then a
     * non-empty bucket name stored on the walkaround overrides it.
     */
    String MY_BUCKET_NEW;

    String OBJECT_KEY ;
    /**
     * Folder prefix read from the dealer setup options. uploadToAws prepends it to image keys only
     * when aws_bucket_prefix_present is true.
     */
    String AWS_PREFIX_DSO_VALUE = "";


    /**
     * Observers for every stored transfer id of this walkaround. clearTransferListeners detaches
     * from all of them, and entries can be null when no transfer record exists for an id.
     */
    private List<TransferObserver> observers = new ArrayList<>();
    private Boolean wifiOnlyUpload = false;
    private boolean aws_bucket_prefix_present= false;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_upload_tracker);

        //Inject activity
        MyApplication.get(this).getAppComponent().inject(this);

        Toolbar toolbar = findViewById(R.id.uploadStatustoolBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        progressHolder = findViewById(R.id.deleteProgressIndicatorHolder);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        AmazonS3 s3 = AWSUtils.Companion.getS3Client();

        transferUtility = new TransferUtility(s3, getApplicationContext());

        // getLongExtra returns 0 when the extra is missing, so the ObjectBox get then looks up id
        // 0.
        walkArounddataID = getIntent().getLongExtra("walkAroundDataId",0);

        WalkaroundData data = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).get(walkArounddataID);

        // A walkaround with a dealer UUID takes its bucket settings from that dealer's stored
        // setup options. Otherwise the logged-in session's dealer options are used.
        if(data.getDealerUUID()!=null && !data.getDealerUUID().isEmpty()) {
            getBucketNameV3(data.getDealerUUID());
        }else{
            getBucketName();
        }

        // Runs after the lookup on purpose, so a bucket already saved with the walkaround wins
        // over the computed one.
        if(data.getBucketName()!=null && !data.getBucketName().isEmpty()){
             MY_BUCKET_NEW = data.getBucketName();
        }

        inspectionData = WalkaroundObjectBoxConverter.convertDbDataToUnitHolder(walkArounddataID);

        uploadItemList = (ListView)findViewById(R.id.uploadItemList);

        // The list must be filled before the adapter receives it, because the adapter is handed
        // this same list instance.
        generateUploadList(inspectionData);

        uploadItemListAdapter = new UploadItemListAdapter(this);
        uploadItemListAdapter.setUploadItemsList(uploadItemsList);
        uploadItemList.setAdapter(uploadItemListAdapter);
        uploadItemListAdapter.notifyDataSetChanged();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Runs once at creation and pauses every transfer when uploads are restricted to Wi-Fi but
        // the current network is not Wi-Fi.
        handleWifiUploads();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home arrow acts as back, and the uploadAll menu item retries every cancelled, failed
        // or paused row. Other ids fall through to the superclass.
        switch (id){
            case android.R.id.home:
                onBackPressed();
                return  true;
            case R.id.uploadAll:
                uploadAllClicked();
                return  true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = new MenuInflater(this);
        menuInflater.inflate(R.menu.inspection_upload_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The first row is the inspection video, built from inspectionData. One row then follows per
     * attachment in attachmentMap order, which keeps positions stable between rebuilds as long as
     * nothing is deleted. For each row the matching records are found by a case-insensitive UUID
     * comparison. The loops never break, so when several records match, the last one wins.
     */
    private void generateUploadList(InspectionUnitHolder inspectionData) {
        WalkaroundData data = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class).get(inspectionData.getWalkAroundDataID());
        uploadItemsList.clear();
        uploadItemHolder = new UploadItemHolder();
        uploadItemHolder.setUUID(inspectionData.getInspectionUUID());
        uploadItemHolder.setFileURL(inspectionData.getVideoUrl());
        uploadItemHolder.setType("Video");
        uploadItemHolder.setAwsVideoUrl(String.valueOf(inspectionData.getAwsVideoUrl()));
        uploadItemHolder.setDealerUUID(data.getDealerUUID());
        if(data.isTechnicianInspection())
            uploadItemHolder.setTechnicianInspection(true);
        else
            uploadItemHolder.setTechnicianInspection(false);



        for(LocalFileUrlDb localFileUrl: data.localFileURl){
            if(localFileUrl.getHotspotUUID().equalsIgnoreCase(inspectionData.getInspectionUUID())){
                uploadItemHolder.setLocalFileUrl(localFileUrl.getLocalFileUrl());

            }
        }

        for(UuidToAwsIdDb uuidToAws: data.uuidToAwsID){
            if(uuidToAws.getHotspotID().equalsIgnoreCase(inspectionData.getInspectionUUID())){
                uploadItemHolder.setObserverID(uuidToAws.getObserverID());
            }
        }
        // The row's transfer id comes from the UuidToAwsIdDb matched above. The state and percent
        // shown are then read from that transfer.
        observer = transferUtility.getTransferById(uploadItemHolder.getObserverID());
        try{
            // If no transfer exists for the stored id, the call here throws and the catch decides.
            uploadItemHolder.setUploadState(String.valueOf(observer.getState()));
            // Because the division is done in double, a zero total cannot throw here. A total of 0
            // gives NaN or Infinity, which cast to 0 or Integer.MAX_VALUE. For example, 512 of
            // 2048 bytes gives 25.
            uploadItemHolder.setProgresspercent((int) (observer.getBytesTransferred() * 100.0 / observer.getBytesTotal()));
        }
        catch (Exception e){
            // A stored transfer id with no record left has completed (the SDK drops a completed
            // transfer's record); an item with no stored id stays FAILED for Upload All.
            boolean completed = observer == null && uploadItemHolder.getObserverID() != 0;
            uploadItemHolder.setUploadState(completed ? "COMPLETED" : "FAILED");
            uploadItemHolder.setProgresspercent(completed ? 100 : 0);
            Timber.i(e);
        }


        uploadItemsList.add(uploadItemHolder);

        // Each attachment row receives the same id, state and percent treatment as the video row.
        // It also gets hotspot metadata and a local file path.
        for(VisualHotspotDb attachments : data.attachmentMap){
            uploadItemHolder = new UploadItemHolder();
            uploadItemHolder.setUUID(attachments.getHotspotUUID());
            uploadItemHolder.setFileURL(attachments.getFileUrl());
            uploadItemHolder.setType(attachments.getType());
            uploadItemHolder.setDealerUUID(data.getDealerUUID());

            for(UuidToAwsIdDb uuidToAws: data.uuidToAwsID){
                if(uuidToAws.getHotspotID().equalsIgnoreCase(uploadItemHolder.getUUID())){
                    uploadItemHolder.setObserverID(uuidToAws.getObserverID());
                }
            }
            observer = transferUtility.getTransferById(uploadItemHolder.getObserverID());
            try{
                uploadItemHolder.setUploadState(String.valueOf(observer.getState()));
                uploadItemHolder.setProgresspercent((int) (observer.getBytesTransferred() * 100.0 / observer.getBytesTotal()));
            }
            catch (Exception e){
                // A stored transfer id with no record left has completed (the SDK drops a completed
                // transfer's record); an item with no stored id stays FAILED for Upload All.
                boolean completed = observer == null && uploadItemHolder.getObserverID() != 0;
                uploadItemHolder.setUploadState(completed ? "COMPLETED" : "FAILED");
                uploadItemHolder.setProgresspercent(completed ? 100 : 0);
                Timber.i(e);
            }



            // A null latitude or longitude stays null, while a null date becomes an empty string.
            // uploadClicked later concatenates these values into metadata text.
            for(HotspotAwsMetaDataDb hotspotMetaData : data.awsMetaData){
                if(hotspotMetaData.getHotspotUuidMeta().equalsIgnoreCase(uploadItemHolder.getUUID())){
                    uploadItemHolder.setHotspotNumber(String.valueOf(hotspotMetaData.getHotspotNumber()));
                    uploadItemHolder.setHotspotNumber(String.valueOf(hotspotMetaData.getHotspotNumber()));
                    uploadItemHolder.setLatitude((hotspotMetaData.getLatitude() == null)?null:String.valueOf(hotspotMetaData.getLatitude()));
                    uploadItemHolder.setLongitude((hotspotMetaData.getLongitude()== null)?null:String.valueOf(hotspotMetaData.getLongitude()));
                    uploadItemHolder.setDateTime((hotspotMetaData.getHotspotDate()== null)? "": hotspotMetaData.getHotspotDate());
                }
            }

            for(LocalFileUrlDb localFileUrl: data.localFileURl){
                if(localFileUrl.getHotspotUUID().equalsIgnoreCase(uploadItemHolder.getUUID())){
                    uploadItemHolder.setLocalFileUrl(localFileUrl.getLocalFileUrl());
                }
            }

            uploadItemsList.add(uploadItemHolder);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are reattached on every resume, so callbacks missed while paused do not leave
        // rows stuck. The rows were read from the transfer records when the list was last built.
        initData();
    }

    @Override
    protected void onPause() {
        // Detaching before the superclass pause stops callbacks from updating the list while the
        // activity is off screen.
        clearTransferListeners();
        super.onPause();
    }

    private void clearTransferListeners() {
        for (TransferObserver o : observers) {
            if (o != null)
                o.cleanTransferListener();
        }
    }

    /**
     * Safe to call repeatedly, because it first detaches and forgets the previous observers before
     * collecting new ones for every stored transfer id.
     */
    public void initData() {
        clearTransferListeners();
        observers.clear();
        Box walkaroundData = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class);
        try {
            WalkaroundData walkaroundDataData = (WalkaroundData) walkaroundData.get(inspectionData.getWalkAroundDataID() );

            for (UuidToAwsIdDb uuidToAws : walkaroundDataData.uuidToAwsID) {
                TransferObserver temp = observer = transferUtility.getTransferById(uuidToAws.getObserverID());
                observers.add(temp);
            }
        }
        catch (Exception e){
            // finish() only schedules the activity to close. The method still runs on and attaches
            // listeners to whatever observers were collected before the failure.
            finish();
        }
        UploadListener listener = new UploadListener();

        // A null observer throws on getState, and the catch skips it. COMPLETED transfers, and any
        // state not listed, get no listener because nothing more will arrive for them.
        for (TransferObserver observer : observers) {
            try{
                if ( TransferState.WAITING.equals(observer.getState()) ||
                        TransferState.WAITING_FOR_NETWORK.equals(observer.getState()) ||
                        TransferState.IN_PROGRESS.equals(observer.getState()) ||
                        TransferState.PAUSED.equals(observer.getState())  ||
                        TransferState.CANCELED.equals(observer.getState())||
                        TransferState.FAILED.equals(observer.getState())) {
                    observer.setTransferListener(listener);

                }
            }
            catch (Exception e)
            {
                Timber.i(e);
            }
        }


    }
    /**
     * Finds the row by transfer id and passes the byte count to Utils.getUploadSpeed together with
     * the row. The adapter is refreshed once per matching row.
     */
    private void updateList(int observerId, int progressPercent, long bytesCurrent) {
        for (UploadItemHolder uploadItem : uploadItemsList) {
            if (observerId == uploadItem.getObserverID()) {
                uploadItem.setProgresspercent(progressPercent);
                Utils.getUploadSpeed(uploadItem,bytesCurrent);
                uploadItemListAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Sends the same event to Firebase Analytics and DebugLogsFactory. The video row reports its
     * S3 key as file_url, and every other row reports its file URL. The size, duration and
     * orientation values are fixed placeholders in the bundle.
     */
    private void logFirebaseEvent(UploadItemHolder uploadItemHolder,String Status) {

        Bundle bundle = AnalyticsHelper.getInstance().getBundle();
        bundle.putString("status", Status);
        bundle.putString("damage_type", uploadItemHolder.getType());
        bundle.putString("inspection_uuid",uploadItemHolder.getUUID());
        bundle.putDouble("size_in_MB",0.0);
        bundle.putString("captured_time","");
        bundle.putDouble("duration_in_sec",0.0);
        bundle.putString("orientation","PORTRAIT");
        bundle.putString("comment_present","Unknown");
        if(uploadItemHolder.getType().equalsIgnoreCase("Video")){
            bundle.putString("file_url", uploadItemHolder.getAwsVideoUrl());
            mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
            DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_video_upload");
        }else {
            bundle.putString("file_url", uploadItemHolder.getFileURL());
            mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
            DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_image_upload");
        }

    }

    /**
     * Logs before acting on the transfer. position must index the current uploadItemsList, which
     * is rebuilt after uploads and deletes.
     */
    public void cancelClicked(int ObserverID,int position){
        logFirebaseEvent(uploadItemsList.get(position),"CANCEL");
        transferUtility.cancel(ObserverID);

    }

    public void pauseClicked(int ObserverID,int position){
        logFirebaseEvent(uploadItemsList.get(position),"PAUSE");
        transferUtility.pause(ObserverID);

    }

    public void resumeClicked(int ObserverID,int position){
        logFirebaseEvent(uploadItemsList.get(position),"RESUME");
        transferUtility.resume(ObserverID);

    }

    /**
     * Called per row and by uploadAllClicked. It returns early with a toast if the local file is
     * gone, builds the S3 user metadata, and then starts a new transfer through uploadToAws.
     */
    public void uploadClicked(int ObserverID,int position){
        if(!new File(uploadItemsList.get(position).getLocalFileUrl()).exists()){
            Toast.makeText(this,R.string.fileMissing,Toast.LENGTH_SHORT).show();
                return;
        }
        String Uuid,filelocalUrl;
        ObjectMetadata metadata =  new ObjectMetadata();
        try {
            // Every field is read inside the try block. If any lookup throws, the upload still
            // goes ahead, but setUserMetadata has not yet run, so the object carries no user
            // metadata.
            String hotspotNumber = uploadItemsList.get(position).getHotspotNumber();
            String latitude  = uploadItemsList.get(position).getLatitude();
            String longitude =  uploadItemsList.get(position).getLongitude();
            String date = uploadItemsList.get(position).getDateTime();
            String type = uploadItemsList.get(position).getType();
            String dealerUuid = uploadItemsList.get(position).getDealerUUID();
            boolean isTechInspection = uploadItemsList.get(position).isTechnicianInspection();


            Map<String, String> userMetaData =  new HashMap<>();
            //Setting Meta Data for Images
            if(dealerUuid!=null && !dealerUuid.isEmpty()) {
                userMetaData.put("dealer_id", PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUuid).dealer.getTarget().getmId());
                userMetaData.put("dealer_name", PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUuid).dealer.getTarget().getName());
            }else{
                Session session = MyApplication.get(this).getSession();
                userMetaData.put("dealer_id", session.getDealerUser().getDealer().getId());
                userMetaData.put("dealer_name", Utils.removeSpecialChars(session.getDealerUser().getDealer().getName()));
            }
            userMetaData.put("date_time",date);

            // For example, hotspot "3" with type "Scratch" gives "3::Scratch", and an empty type
            // gives just "3".
            if(type.isEmpty())
                userMetaData.put("hotspot_info",hotspotNumber);
            else
                userMetaData.put("hotspot_info",hotspotNumber+"::"+type);


            // String concatenation turns a missing coordinate into the text "null". A row with no
            // location therefore sends "null::null".
            userMetaData.put("location",latitude+"::"+longitude);

            //Setting Meta Data for Videos
            if(type.equalsIgnoreCase("Video")){
                userMetaData.clear();
                if(dealerUuid!=null && !dealerUuid.isEmpty()) {
                    userMetaData.put("dealer_id", PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUuid).dealer.getTarget().getmId());
                    userMetaData.put("dealer_name", PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUuid).dealer.getTarget().getName());
                    // The dealer-UUID path formats the plain ISO time. The session path formats
                    // getTime's variant with a colon in the zone offset.
                    userMetaData.put("date_time", DateUtils.getInspectionDateFormat(DateUtils.getLocalDateFromISODate(getTimeV3())));
                }else{
                    Session session = MyApplication.get(this).getSession();
                    userMetaData.put("dealer_id", session.getDealerUser().getDealer().getId());
                    userMetaData.put("dealer_name", Utils.removeSpecialChars(session.getDealerUser().getDealer().getName()));
                    userMetaData.put("date_time", DateUtils.getInspectionDateFormat(DateUtils.getLocalDateFromISODate(getTime())));
                }
                if(isTechInspection)
                    userMetaData.put("inspection_category","TECHNICIAN");
                else
                    userMetaData.put("inspection_category","REGULAR");

                metadata.setUserMetadata(userMetaData);
            }
            else
                metadata.setUserMetadata(userMetaData);

        }
        catch (Exception e){
            Timber.i(e);
        }
        Uuid = uploadItemsList.get(position).getUUID();
        filelocalUrl = uploadItemsList.get(position).getLocalFileUrl();
        uploadToAws(Uuid,filelocalUrl,position,ObserverID,metadata);

    }

    // ISO date with a colon inserted before the last two characters of the zone offset
    private String getTime() {
        String localTime = DateUtils.getISODate(Calendar.getInstance().getTime());
        StringBuffer buffer = new StringBuffer(localTime);
        localTime = buffer.insert(localTime.length()-2,":").toString();
        return localTime;
    }
    private String getTimeV3() {
        return DateUtils.getISODate(Calendar.getInstance().getTime());
    }

    public boolean getWifiPref(){

        // The preference counts as on only when its stored text equals "true", ignoring case. Any
        // other text means uploads may use any network.
        if(Utils.getSharedPreferenceValue("wifi_only",MyApplication.getInstance()).equalsIgnoreCase("true"))
            return true;
        else
            return false;

    }

    /**
     * Needs an active connection, and Wi-Fi when the wifi-only preference is on. It then restarts
     * every row whose state is CANCELED, FAILED or PAUSED as a brand-new transfer rather than
     * resuming the old one.
     */
    public  void uploadAllClicked() {

        wifiOnlyUpload = getWifiPref();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnected()) {
            boolean isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;

            if (wifiOnlyUpload && !isWiFi) {
                Toast.makeText(this, R.string.noWifi, Toast.LENGTH_SHORT).show();
                return;
            } else {
                progressHolder.setVisibility(View.VISIBLE);

                int position = 0;
                // The loop walks a copy because every uploadClicked ends in generateUploadList,
                // which clears and refills uploadItemsList. position is still used to index the
                // rebuilt list, which depends on rebuilds keeping row order.
                List<UploadItemHolder> uploadItems = new ArrayList<>(uploadItemsList);
                for (UploadItemHolder uploadItemHolder : uploadItems) {
                    if (uploadItemHolder.getUploadState().equalsIgnoreCase("CANCELED")
                            || uploadItemHolder.getUploadState().equalsIgnoreCase("FAILED")
                            || uploadItemHolder.getUploadState().equalsIgnoreCase("PAUSED")) {
                        uploadClicked(uploadItemHolder.getObserverID(), position);

                    }
                    position++;
                }
                // Everything above runs synchronously on the calling thread, so the indicator is
                // hidden again as soon as the transfers have been queued.
                progressHolder.setVisibility(View.GONE);
            }
        }
        else {
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Stores the new state text on the matching row so the adapter can show it. A Firebase and
     * DebugLogsFactory event is logged only for COMPLETED, sent as status SUCCESS, and for FAILED.
     * Other states only refresh the list.
     */
    public void updateState(int ObserverId,TransferState state){

        if(String.valueOf(state).equals("WAITING_FOR_NETWORK")){
            Toast.makeText(this,"Waiting For Network",Toast.LENGTH_SHORT).show();
        }

        for (UploadItemHolder uploadItem : uploadItemsList) {
            if (ObserverId == uploadItem.getObserverID()) {
                uploadItem.setUploadState(String.valueOf(state));
                uploadItemListAdapter.notifyDataSetChanged();
                if(String.valueOf(state).equalsIgnoreCase("COMPLETED")){
                    Bundle bundle = AnalyticsHelper.getInstance().getBundle();
                    bundle.putString("status", "SUCCESS");
                    bundle.putString("damage_type", uploadItem.getType());
                    bundle.putString("inspection_uuid", uploadItem.getUUID());
                    bundle.putDouble("size_in_MB", 0.0);
                    bundle.putString("captured_time", "");
                    bundle.putDouble("duration_in_sec", 0.0);
                    bundle.putString("orientation", "PORTRAIT");
                    bundle.putString("comment_present", "Unknown");
                    if (uploadItem.getType().equalsIgnoreCase("Video")) {
                        bundle.putString("file_url", uploadItem.getAwsVideoUrl());
                        mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
                        DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_video_upload");
                    } else {
                        bundle.putString("file_url", uploadItem.getFileURL());
                        mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
                        DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_image_upload");
                    }
                }else if(String.valueOf(state).equalsIgnoreCase("FAILED")){
                    Bundle bundle = AnalyticsHelper.getInstance().getBundle();
                    bundle.putString("status", "FAILED");
                    bundle.putString("damage_type", uploadItem.getType());
                    bundle.putString("inspection_uuid", uploadItem.getUUID());
                    bundle.putDouble("size_in_MB", 0.0);
                    bundle.putString("captured_time", "");
                    bundle.putDouble("duration_in_sec", 0.0);
                    bundle.putString("orientation", "PORTRAIT");
                    bundle.putString("comment_present", "Unknown");
                    if (uploadItem.getType().equalsIgnoreCase("Video")) {
                        bundle.putString("file_url", uploadItem.getAwsVideoUrl());
                        mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
                        DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_video_upload");
                    } else {
                        bundle.putString("file_url", uploadItem.getFileURL());
                        mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
                        DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_image_upload");
                    }
                }
            }
        }

    }

    public void thumbnailClicked(String filePath,int position, String type){

        //Launch Video Player
        if(type.equalsIgnoreCase("Video")){
            Intent i = new Intent();
            i.setAction(android.content.Intent.ACTION_VIEW);
            File file = new File(filePath);
            i.setDataAndType(Uri.fromFile(file), "video/mp4");
            startActivity(i);
        }

        //Launch Image gallery
        if(!type.equalsIgnoreCase("Video")){
            Intent i = new Intent();
            i.setAction(android.content.Intent.ACTION_VIEW);
            File file = new File(filePath);
            i.setDataAndType(Uri.fromFile(file), "image/jpeg");
            startActivity(i);
        }
    }

    /**
     * One instance is shared by all observers attached in initData. It routes each callback to the
     * activity by transfer id.
     */
    private class UploadListener implements TransferListener {

        // Simply updates the UI list when notified.
        @Override
        public void onError(int id, Exception e) {
            Log.e("Error Message", "Error during upload: " + id, e);

        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
            // Same double arithmetic as in generateUploadList, so a zero total gives 0 or
            // Integer.MAX_VALUE instead of throwing.
            int done = (int) (current * 100.0 / total);
            updateList(id, done, current);

        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            updateState(id, state);
        }

    }

    /**
     * Builds the S3 key from the row and starts a new upload. It then stores the new transfer id
     * on the row and in ObjectBox; that step also rebuilds the list and reattaches the listeners.
     */
    public void uploadToAws(String uniqueID, String localfileUrl, int position, int observerID, ObjectMetadata metadata) {

            if (!uploadItemsList.get(position).getType().equals("Video")) {
                // The key is the file URL's text after "inspection", with "inspection" put back in
                // front. For example, ".../inspection/ab/1.jpg" gives "inspection/ab/1.jpg", or
                // "P/inspection/ab/1.jpg" when the prefix is "P". This relies on the URL
                // containing "inspection".
                finale = uploadItemsList.get(position).getFileURL().split("inspection");
                if (aws_bucket_prefix_present) {
                   OBJECT_KEY = AWS_PREFIX_DSO_VALUE +"/"+ "inspection" + finale[1];
                }else {
                    OBJECT_KEY = "inspection" + finale[1];
                }
            } else if (uploadItemsList.get(position).getType().equals("Video")) {
                // The video's key is the stored S3 video key as is, so the bucket prefix is never
                // applied to videos.
                OBJECT_KEY = uploadItemsList.get(position).getAwsVideoUrl();

            }

            if(metadata==null){
                MY_FILE = new File(localfileUrl);
                observer = transferUtility.upload(MY_BUCKET_NEW, OBJECT_KEY, MY_FILE);

            }
            else
            {
                MY_FILE = new File(localfileUrl);
                observer = transferUtility.upload(MY_BUCKET_NEW, OBJECT_KEY, MY_FILE,metadata);

            }
            // The new id is set on the row here, but the rebuild inside updateSharedPref replaces
            // every row. From then on the id persists only through the UuidToAwsIdDb record.
            uploadItemsList.get(position).setObserverID(observer.getId());
            updateSharedPref(observer.getId(), position, false);



    }

    /**
     * Writes ObjectBox, not shared preferences. When remove is true, it deletes the first record
     * matching the row's UUID from each of the four per-hotspot boxes. Otherwise it writes the new
     * transfer id into every UuidToAwsIdDb matching that UUID. Either way it then rebuilds
     * inspectionData, the list and the listeners, so position refers to the list as it was before
     * the call.
     */
    private void updateSharedPref(int observerId,int position,boolean remove) {
        Box walkaroundData = MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class);
        Box uuidToAwsIdBox = MyApplication.get(this).getBoxStore().boxFor(UuidToAwsIdDb.class);
        Box localUrlBox = MyApplication.get(this).getBoxStore().boxFor(LocalFileUrlDb.class);
        Box hotspotMetaBox = MyApplication.get(this).getBoxStore().boxFor(HotspotAwsMetaDataDb.class);
        Box hotspotBox = MyApplication.get(this).getBoxStore().boxFor(VisualHotspotDb.class);

        WalkaroundData walkaroundDataData = (WalkaroundData) walkaroundData.get(inspectionData.getWalkAroundDataID() );
        if(remove){
            for(UuidToAwsIdDb uuidToAwsIdDb: walkaroundDataData.uuidToAwsID){
                if(uuidToAwsIdDb.getHotspotID().equalsIgnoreCase(uploadItemsList.get(position).getUUID())){
                    uuidToAwsIdBox.remove(uuidToAwsIdDb.getId());
                    break;
                }
            }

            for(VisualHotspotDb visualHotspotDb : walkaroundDataData.attachmentMap){
                if(visualHotspotDb.getHotspotUUID().equalsIgnoreCase(uploadItemsList.get(position).getUUID())){
                    hotspotBox.remove(visualHotspotDb.getId());
                    break;
                }
            }

            for(LocalFileUrlDb localFileUrlDb : walkaroundDataData.localFileURl){
                if(localFileUrlDb.getHotspotUUID().equalsIgnoreCase(uploadItemsList.get(position).getUUID())){
                    localUrlBox.remove(localFileUrlDb.getId());
                    break;
                }
            }

            for(HotspotAwsMetaDataDb hotspotAwsMetaDataDb : walkaroundDataData.awsMetaData){
                if(hotspotAwsMetaDataDb.getHotspotUuidMeta().equalsIgnoreCase(uploadItemsList.get(position).getUUID())){
                    hotspotMetaBox.remove(hotspotAwsMetaDataDb.getId());
                    break;
                }
            }
        }
        else
        {
            // If no UuidToAwsIdDb record matches the row's UUID, nothing is written. The rebuilt
            // row then carries no transfer id for the new upload.
            for (UuidToAwsIdDb uuidToAwsIdDb : walkaroundDataData.uuidToAwsID) {
                if (uuidToAwsIdDb.getHotspotID().equalsIgnoreCase(uploadItemsList.get(position).getUUID())) {
                    walkaroundDataData.uuidToAwsID.getById(uuidToAwsIdDb.getId()).setObserverID(observerId);
                    uuidToAwsIdBox.put(walkaroundDataData.uuidToAwsID.getById(uuidToAwsIdDb.getId()));
                }
            }
        }

        //Regenerate data
        regenerateinspectiondata();
        generateUploadList(inspectionData);
        initData();

    }

    /**
     * Rebuilds the holder from the stored walkaround. The actual inspection id is preferred, with
     * the offline id used when that is null. The walkaround id is carried over from the old
     * holder, so it never changes for this screen.
     */
    private void regenerateinspectiondata() {

        WalkaroundData walkData =  MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class).get(inspectionData.getWalkAroundDataID());
        inspectionUnitHolder = new InspectionUnitHolder();
        inspectionUnitHolder.setInspectionUUID((walkData.getActualInspectionID()!=null)? walkData.getActualInspectionID() : walkData.getOfflineInspectionID());
        inspectionUnitHolder.setInspectionType(walkData.visualHotspotMetaDataDb.getTarget().getInspectionType());
        inspectionUnitHolder.setCustomerName(walkData.visualHotspotMetaDataDb.getTarget().getCustomerName());
        inspectionUnitHolder.setVideoUrl(walkData.visualHotspotMetaDataDb.getTarget().getVideoUrl());
        inspectionUnitHolder.setAttachmentMap(walkData.attachmentMap);
        inspectionUnitHolder.setUuidToAwsID(walkData.uuidToAwsID);
        inspectionUnitHolder.setLocalFilesUrl(walkData.localFileURl);
        inspectionUnitHolder.setAwsVideoUrl(walkData.visualHotspotMetaDataDb.getTarget().getAwsVideoUrl());
        inspectionUnitHolder.setAwsMetaData(walkData.awsMetaData);
        inspectionUnitHolder.setWalkAroundDataID(inspectionData.getWalkAroundDataID());
        inspectionData = inspectionUnitHolder;

    }

    /**
     * Shows the indicator and passes the inspection id, using the actual id when it is non-null
     * and the offline id otherwise, on to deleteHotspotMeta. Each branch there hides the indicator
     * again, except the exception path in the server callback.
     */
    public void deleteClicked(int observerId, int position) {
        progressHolder.setVisibility(View.VISIBLE);

        WalkaroundData walkData =  MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class).get(inspectionData.getWalkAroundDataID());
        deleteHotspotMeta((walkData.getActualInspectionID()!=null)? walkData.getActualInspectionID() : walkData.getOfflineInspectionID(),uploadItemsList.get(position).getUUID(),position, inspectionData.getInspectionType());
    }

    private  void deleteHotspotMeta(String uniqueID,String hotspotUuid,int position,String type){

        // An offline-only inspection has nothing on the server, so the row is removed from
        // ObjectBox and disk straight away. The path is read first, because updateSharedPref
        // rebuilds the list and position then points at a different row.
        if(uniqueID.startsWith("offlineInspection_")){
            String localFileUrl = uploadItemsList.get(position).getLocalFileUrl();
            updateSharedPref(0,position,true);
            deletehotspotImage(localFileUrl);
            progressHolder.setVisibility(View.GONE);

            return;
        }

        Call<DeleteHotspotResponseData> call;

        // Customer vehicle inspections and all other types use different delete endpoints, both
        // keyed by inspection id and hotspot UUID.
        if(type.equalsIgnoreCase("Customer Vehicle")){
                call = vehicleInspectionService.deleteHotspotMetadata(uniqueID,hotspotUuid);
        }
        else {
                call = vehicleInspectionService.deleteLoanerHotspotMetadata(uniqueID,hotspotUuid);
        }

        call.enqueue(new Callback<DeleteHotspotResponseData>() {
            @Override
            public void onResponse(Call<DeleteHotspotResponseData> call, Response<DeleteHotspotResponseData> response) {
                try
                {
                    if (response.isSuccessful()) {
                        // The row is captured before updateSharedPref rebuilds the list. This
                        // keeps the file path and the logged item those of the row that was
                        // deleted.
                        UploadItemHolder deletedItem = uploadItemsList.get(position);
                        String localFileUrl = deletedItem.getLocalFileUrl();
                        updateSharedPref(0,position,true);
                        deletehotspotImage(localFileUrl);
                        progressHolder.setVisibility(View.GONE);
                        logFirebaseEvent(deletedItem,"DELETE");

                    } else {
                        progressHolder.setVisibility(View.GONE);
                        Toast.makeText(InspectionUploadTracker.this, "Unable to delete item", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e){
                    Timber.i(e);
                    Toast.makeText(InspectionUploadTracker.this, "Unable to delete item", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<DeleteHotspotResponseData> call, Throwable t) {
                progressHolder.setVisibility(View.GONE);
                Timber.e("Error uploading file",t);
                Toast.makeText(InspectionUploadTracker.this,"Unable to delete item",Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A missing file is skipped silently, and the result of delete() is ignored.
     */
    private void deletehotspotImage(String localFileUrl) {
        File file = new File(localFileUrl);
        if(file.exists())
            file.delete();
    }

    /**
     * The precedence runs as follows. A non-blank folder-prefix option selects the prefix bucket
     * derived from the host. Otherwise, the per-dealer-bucket option together with a non-blank
     * bucket-name option selects that name. Anything else falls back to the default bucket for the
     * host.
     */
    private void getBucketNameV3(String dealerUuid) {

        DealerAssociateLiteMobileDb dealerAssociateDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUuid);

        URI uri = null;
        try {
            uri = new URI("https://app.autoinspect.example/");
        } catch (URISyntaxException e) {
            Timber.e(e);
        }
        String baseUrl = uri.getHost();


        AWS_PREFIX_DSO_VALUE = PickupDeliveryV3Utils.getDSOValue("s3.bucket.folder.prefix",dealerAssociateDb.dealer.getTarget().dealerSetupOptions);

        if (!(AWS_PREFIX_DSO_VALUE==null || AWS_PREFIX_DSO_VALUE.trim().isEmpty())) {
            aws_bucket_prefix_present = true;
            MY_BUCKET_NEW = Utils.getPrefixBucketName(baseUrl);
        } else {
            aws_bucket_prefix_present = false;
            if (PickupDeliveryV3Utils.hasDSO("vehicle.inspect.use_per_dealer_bucket",dealerAssociateDb.dealer.getTarget().dealerSetupOptions)) {
                // The bucket-name option is looked up twice, once to test that it is non-blank and
                // once more to take the value.
                if (!(PickupDeliveryV3Utils.getDSOValue("s3.bucket.name",dealerAssociateDb.dealer.getTarget().dealerSetupOptions) == null || PickupDeliveryV3Utils.getDSOValue("s3.bucket.name",dealerAssociateDb.dealer.getTarget().dealerSetupOptions).trim().isEmpty())) {
                    MY_BUCKET_NEW = PickupDeliveryV3Utils.getDSOValue("s3.bucket.name",dealerAssociateDb.dealer.getTarget().dealerSetupOptions);
                } else {
                    MY_BUCKET_NEW = getDefaultBucketName(baseUrl);
                }
            } else {
                MY_BUCKET_NEW = getDefaultBucketName(baseUrl);
            }
        }

    }

    /**
     * Same precedence as getBucketNameV3, but it reads the session dealer's options. If the
     * session lookup throws, the list stays null and is passed on as it is.
     */
    private void getBucketName(){

        List<DealerSetupOption> dealerSetupOptionList = null;

        URI uri = null;
        try {
            uri = new URI("https://app.autoinspect.example/");
        } catch (URISyntaxException e) {
            Timber.e(e);
        }
        String baseUrl = uri.getHost();


        try {
            dealerSetupOptionList = MyApplication.get(this).getSession().getDealerUser().getDealer().getDealerSetupOptions();
        } catch (NoSessionFoundException e) {
            Timber.e(e,"session is null");
        }
        AWS_PREFIX_DSO_VALUE = Utils.getPrefixBucketDSO(dealerSetupOptionList);



        if(!(AWS_PREFIX_DSO_VALUE.equalsIgnoreCase(""))){
                aws_bucket_prefix_present = true;
            MY_BUCKET_NEW = Utils.getPrefixBucketName(baseUrl);
        }
        else {
            aws_bucket_prefix_present= false;
            if(Utils.checkDealerSetupOption(dealerSetupOptionList, "vehicle.inspect.use_per_dealer_bucket")){
                // The result is the value of the first "s3.bucket.name" option when that value is
                // non-empty, and the default bucket otherwise. Each non-matching option sets the
                // default, and the matching option ends the loop.
                for (DealerSetupOption dso: dealerSetupOptionList) {
                    if(dso.getOptionKey().equalsIgnoreCase("s3.bucket.name")) {
                        if(!(dso.getOptionValue().isEmpty()))
                            MY_BUCKET_NEW = dso.getOptionValue();
                        else{
                            MY_BUCKET_NEW = getDefaultBucketName(baseUrl);
                            break;
                        }
                        break;
                    }
                    else
                        MY_BUCKET_NEW = getDefaultBucketName(baseUrl);
                }
            }
            else
                MY_BUCKET_NEW = getDefaultBucketName(baseUrl);
        }

    }

    /**
     * A package name containing the ".de" variant always uses the German bucket. Otherwise the
     * host picks the QA bucket when it is a QA host and the production bucket when it is in the
     * production domain; any other host falls back to the QA bucket. With the fixed base URL used
     * above, the host contains the production domain and none of the QA names, so the production
     * bucket is returned.
     */
    private String getDefaultBucketName(String baseUrl) {
        String bucketName = "";
        if ((getPackageName().contains("com.belmebex.android.de"))) {
            bucketName = "autoinspect-storage-de";
        } else {
            if (baseUrl.contains("qa02.autoinspect.example") || baseUrl.contains("qa02.autoinspect.example") || baseUrl.contains("qa.autoinspect.example")
                    || baseUrl.contains("qa.autoinspect.example")) {
                bucketName = "autoinspect-media-qa02";
            } else if (baseUrl.contains("autoinspect.example") || baseUrl.contains("app.autoinspect.example")) {
                bucketName = "autoinspect-media01";
            } else {
                bucketName = "autoinspect-media-qa02";
            }
        }
        return bucketName;
    }

    /**
     * Does nothing when there is no connection or Wi-Fi is available. The exception from
     * pauseAllWithType is only logged, so the screen still opens.
     */
    private void handleWifiUploads(){
        wifiOnlyUpload = getWifiPref();
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(activeNetwork != null && activeNetwork.isConnected()) {
            boolean isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;

            if (wifiOnlyUpload && !isWiFi) {
                try{
                    transferUtility.pauseAllWithType(TransferType.ANY);
                }
                catch (Exception e){
                    Timber.i(e);
                }

            }

        }
    }
}
