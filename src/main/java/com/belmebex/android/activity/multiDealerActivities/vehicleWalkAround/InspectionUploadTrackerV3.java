/*
 * Shows the upload status of one walkaround inspection's video and hotspot attachments, drives
 * their transfers to S3 through TransferUtility, and captures and uploads a customer signature.
 * onCreate reads the WalkaroundData id from the intent, picks the bucket and optional key prefix
 * from dealer setup options, builds uploadItemsList (the video row first, then one row per
 * attachment) and binds it to the list adapter. The public *Clicked methods take a row position
 * into uploadItemsList. An upload writes its new transfer id into the UuidToAwsIdDb record, then
 * updateSharedPref rebuilds the rows and initData reattaches UploadListener, which routes progress
 * and state back to rows by transfer id. Listeners are detached in onPause and reattached in
 * onResume.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.BuildConfig;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.customView.multiDealerAdapters.UploadItemListAdapterV3;
import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundSignature;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundSignature_;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.InspectionUnitHolder;
import com.belmebex.android.model.UploadItemHolder;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.WalkaroundSignatureRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundUpdateResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerWalkaroundUpdateResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.RequestWalkAround;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.WalkaroundObjectBoxConverter;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class InspectionUploadTrackerV3 extends AppCompatActivity {

   /**
    * Single transfer client for this screen, built in onCreate from the shared S3 client; every
    * upload, pause, resume, cancel and transfer lookup goes through it.
    */
   TransferUtility transferUtility;
   /**
    * Scratch reference overwritten by generateUploadList, initData and uploadToAws; it holds
    * whichever transfer was looked up or started last.
    */
   TransferObserver observer;
   /**
    * Target bucket for every upload. getBucketName sets it from dealer setup options, then
    * onCreate replaces it with the walkaround's own bucket name when that is non-empty.
    */
   String MY_BUCKET_NEW;
   String OBJECT_KEY;  //Key for the file to get in the S3 bucket
   /**
    * File handed to the most recent uploadToAws call.
    */
   File MY_FILE;
   LinearLayout progressHolder;
   /**
    * Working row reused while generateUploadList fills uploadItemsList.
    */
   UploadItemHolder uploadItemHolder;
   /**
    * Rows shown by the adapter. Row 0 is the video; the rest follow the walkaround's attachment
    * order. Click handlers address rows by index into this list.
    */
   List<UploadItemHolder> uploadItemsList = new ArrayList<>();
   UploadItemListAdapterV3 uploadItemListAdapter;
   ListView uploadItemList;
   /**
    * Current snapshot of the inspection. Its walkaround id is used to reread the database, and
    * regenerateinspectiondata replaces it after each persisted change.
    */
   InspectionUnitHolder inspectionData;
   @Inject VehicleInspectionService vehicleInspectionService;
   private String dealerUUID = "";
   /**
    * Built fresh by regenerateinspectiondata and then copied into inspectionData.
    */
   InspectionUnitHolder inspectionUnitHolder;
   @Inject VehicleInspectionServiceV2 vehicleInspectionServiceV2;
   Box<WalkaroundData> walkaroundDataBox;
   /**
    * ObjectBox id of the walkaround from the intent; it is 0 when the extra is absent.
    */
   Long walkArounddataID;
   /**
    * Pieces of an attachment's file URL split on "inspection"; uploadToAws builds the object key
    * from the second piece.
    */
   String[] finale;
   /**
    * Value of the "s3.bucket.folder.prefix" dealer option. When it is non-blank,
    * aws_bucket_prefix_present is true and every object key starts with this value and a slash.
    */
   String AWS_PREFIX_DSO_VALUE = "";
   private boolean aws_bucket_prefix_present = false;

   /**
    * Refreshed from the "wifi_only" shared preference before each network check.
    */
   private Boolean wifiOnlyUpload = false;

   /**
    * Transfers that initData looked up; listeners are attached to some of them and removed from
    * all of them in cleanTransferListeners.
    */
   private List<TransferObserver> observers = new ArrayList<>();

   /**
    * Dealer associate for the intent's dealer UUID, or for the session dealer when that lookup
    * gives null; its dealer supplies S3 metadata and setup options.
    */
   private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;

   /**
    * Signature drawing panel. While it is visible, the options menu is hidden and Back closes the
    * panel.
    */
   private RelativeLayout signatureParent;
   private SignatureView signatureView;
   private Button doneSignBtn;
   private Box<WalkaroundSignature> walkaroundSignatureBox;

   /**
    * Mutually exclusive panels: "get" asks for a signature, "show" offers to view one;
    * renderSignatureComponents toggles them.
    */
   private LinearLayout getSignParent, showSignParent;
   private TextView toolbar_title;
   /**
    * Most recently written signature JPEG; uploadSignature uploads it and records its path.
    */
   private File imageFile;
   /**
    * Folder for signature images. It is set by createSignatureFolder and must be set before the
    * done button writes a file.
    */
   private File mImageFolder;
   String mImageFileName;

   /**
    * Request code passed with the storage permission request in getSignature.
    */
   private static final int PERMISSION_WRITE_STORAGE = 20;
   private FirebaseAnalytics mFirebaseAnalytics;

   /**
    * Base name of the current signature, "vwaSignature_" plus six random alphanumerics; it is
    * shared by the local file name and the S3 key so both end the same.
    */
   String prepend;


   /**
    * The order of steps matters: injection comes before any use of the injected services, the
    * bucket comes before any upload key, the rows exist before the adapter is bound, and views are
    * assigned before the title is set or the signature panels are toggled.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_inspection_upload_tracker_v3);
      MyApplication.get(this).getAppComponent().inject(this);
      Toolbar toolbar = (Toolbar) findViewById(R.id.uploadStatustoolBar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle("");


      Intent receiveIntent = getIntent();
      dealerUUID = receiveIntent.getStringExtra("dealerUUID");
      // This can give null; the block below then falls back to the dealer of the logged-in
      // session, and only logs when there is no session.
      dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);

      progressHolder = (LinearLayout) findViewById(R.id.deleteProgressIndicatorHolder);


      mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

      AmazonS3 s3Client = AWSUtils.Companion.getS3Client();
      transferUtility = new TransferUtility(s3Client, getApplicationContext());

      Intent receivedIntent = getIntent();
      // Defaults to 0 when the extra is missing, which makes the box lookup below return no
      // record.
      walkArounddataID = receivedIntent.getLongExtra("walkAroundDataId",0);
      walkaroundDataBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
      WalkaroundData walkaroundData = walkaroundDataBox.get(walkArounddataID);

      if(dealerAssociateLiteMobileDb==null)
      {
         try {
            dealerAssociateLiteMobileDb = GeneralUtils.Companion.getDaFromDealerUuid(MyApplication.get(this).getSession().getDealerUser().getDealer().getUuid());
         } catch (NoSessionFoundException e) {
            e.printStackTrace();
         }
      }

      // Dealer options decide the bucket and the prefix flag first. A bucket name stored on the
      // walkaround then takes precedence over the bucket, but the prefix flag from the options
      // still applies.
      getBucketName(walkaroundData.getDealerUUID());
      if(walkaroundData.getBucketName()!=null && !walkaroundData.getBucketName().isEmpty())
      {
         MY_BUCKET_NEW =  walkaroundData.getBucketName();
      }




      // Builds the holder that generateUploadList reads for the inspection UUID, video URL and
      // metadata.
      inspectionData = WalkaroundObjectBoxConverter.convertDbDataToUnitHolder(walkArounddataID);

      uploadItemList = (ListView) findViewById(R.id.uploadItemList);

      generateUploadList(inspectionData);
      uploadItemListAdapter = new UploadItemListAdapterV3(this);
      uploadItemListAdapter.setUploadItemsList(uploadItemsList);
      uploadItemList.setAdapter(uploadItemListAdapter);
      uploadItemListAdapter.notifyDataSetChanged();

      StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder().build();
      StrictMode.setVmPolicy(policy);
      // Pauses every transfer when the user allows Wi-Fi only and the active network is not Wi-Fi.
      handleWifiUploads();

      assignViews();


      String title = getResources().getString(R.string.uploadAttLabel);
      toolbar_title.setText(title);

      walkaroundSignatureBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundSignature.class);

      // The folder must be known before the done button writes a signature file into it.
      createSignatureFolder();

      // Picks the get or show signature panel from the stored signature state.
      renderSignatureComponents();

      assignClickListeners();
   }




   /**
    * Looks up the signature and toolbar views; onCreate calls it before anything touches them.
    */
   private void assignViews() {

      getSignParent = findViewById(R.id.get_sign_parent);

      showSignParent = findViewById(R.id.show_sign_parent);

      toolbar_title = findViewById(R.id.toolbar_title);

      signatureParent = findViewById(R.id.signatureParent);
      signatureView = (SignatureView) findViewById(R.id.signature_view);
      doneSignBtn = findViewById(R.id.doneSignBtn);

   }

   /**
    * The done button saves a drawn signature as a JPEG and uploads it. An empty canvas only shows
    * a toast; otherwise the progress overlay stays up until a server callback in
    * syncSignatureWithInspection hides it.
    */
   private void assignClickListeners() {
      doneSignBtn.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            if(signatureView.isBitmapEmpty())
            {
               Toast.makeText(InspectionUploadTrackerV3.this,getResources().getString(R.string.pdo_noSignature),Toast.LENGTH_SHORT).show();
            }
            else
            {
               progressHolder.setVisibility(View.VISIBLE);
               Bitmap bitmap = signatureView.getSignatureBitmap();
               FileOutputStream outputStream = null;
               try
               {
                  // Six random characters keep signatures of the same inspection from overwriting
                  // each other's file or key.
                  prepend = "vwaSignature_" + CameraXUtils.Companion.generateRandomAlphaNumeric(6);
                  imageFile = new File(mImageFolder.getAbsolutePath()+File.separator+prepend+".jpg");
                  imageFile = new File(mImageFolder, prepend+".jpg");
                  mImageFileName = imageFile.getAbsolutePath();
                  outputStream = new FileOutputStream(mImageFileName);
                  // Quality 100 is the highest JPEG setting; the stream is flushed and closed in
                  // the finally block.
                  bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream);
               }
               catch (Exception e)
               {
                  // A failed write is only logged; the code still goes on to uploadSignature with
                  // imageFile as set above.
                  Timber.i(e);
               }
               finally
               {
                  if(outputStream != null)
                  {
                     try
                     {
                        outputStream.flush();
                        outputStream.close();
                     } catch (IOException e) {
                        Timber.e(e);
                     }
                  }
               }
               // Runs on both the success path and the logged-failure path of the write.
               uploadSignature();
            }
         }
      });
   }

   /**
    * Starts the S3 upload of imageFile, stores a WalkaroundSignature row holding the key, the full
    * URL, the local path and the transfer id, and then tells the server the URL without waiting
    * for the transfer to finish. With prefix "p", the key is "p/inspnSign/" + a DateUtils date
    * part + "vwaSignature_ab12cd.jpg", and the URL is the bucket base URL plus "/" plus that key.
    */
   private void uploadSignature() {

      String signatureUrl;
      String signOBJECT_KEY;
      if (aws_bucket_prefix_present) {
         signatureUrl =  AWSUtils.Companion.getAWSBaseUrl(MY_BUCKET_NEW)+"/"+AWS_PREFIX_DSO_VALUE + "/inspnSign/" + DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime()) + prepend + ".jpg";
         signOBJECT_KEY = AWS_PREFIX_DSO_VALUE + "/inspnSign/" + DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime()) + prepend +".jpg";
      } else {
         signatureUrl =  AWSUtils.Companion.getAWSBaseUrl(MY_BUCKET_NEW)+"/inspnSign/" + DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime()) + prepend + ".jpg";
         signOBJECT_KEY = "inspnSign/" + DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime()) + prepend + ".jpg";
      }
      // upload returns at once; the transfer id is stored so that viewSignature can later tell a
      // finished upload from a pending one.
      TransferObserver signatureObserver = transferUtility.upload(
              MY_BUCKET_NEW,     /* The bucket to upload to */
              signOBJECT_KEY,    /* The key for the uploaded object */
              imageFile);

      // Both ids default to "", and an empty id skips its delete query below, so a walkaround
      // without ids only adds a row.
      WalkaroundData data = walkaroundDataBox.get(walkArounddataID);
      String inspectionId="";
      String offlineInspectionId="";
      if(data!=null)
      {
         inspectionId = data.getActualInspectionID()!=null ? data.getActualInspectionID() : "";
         offlineInspectionId = data.getOfflineInspectionID()!=null ? data.getOfflineInspectionID() : "";
      }
         String finalInspectionId = inspectionId;
         String finalOfflineInspectionId = offlineInspectionId;

      WalkaroundSignature walkaroundSignature = new WalkaroundSignature();
      walkaroundSignature.setAwsAttacherUrl(signOBJECT_KEY);
      walkaroundSignature.setObserverID(signatureObserver.getId());
      walkaroundSignature.setAwsFileUrl(signatureUrl);
      walkaroundSignature.setLocalSignatureUrl(imageFile.getAbsolutePath());
      walkaroundSignature.setInspectionUUID(finalInspectionId);
      walkaroundSignature.setOfflineInspectionUUID(finalOfflineInspectionId);
      // Deleting earlier rows with the same inspection id before the put leaves one signature row
      // for that id; the match ignores case.
      if (!finalInspectionId.isEmpty())
         walkaroundSignatureBox.query().notNull(WalkaroundSignature_.inspectionUUID).equal(WalkaroundSignature_.inspectionUUID,finalInspectionId, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().remove();
      if (!finalOfflineInspectionId.isEmpty())
         walkaroundSignatureBox.query().notNull(WalkaroundSignature_.offlineInspectionUUID).equal(WalkaroundSignature_.offlineInspectionUUID,finalOfflineInspectionId, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().remove();
      walkaroundSignatureBox.put(walkaroundSignature);
      // The server gets the URL while the file may still be uploading.
      syncSignatureWithInspection(signatureUrl);
   }

   /**
    * Sends the signature URL to the server for the walkaround's actual inspection id. On success
    * or failure it saves the URL on the walkaround, closes the panel and hides the overlay; only a
    * 200 reply with updated=true also marks the stored signature as synced.
    */
   private void syncSignatureWithInspection(String signatureUrl) {

      WalkaroundData walkaroundData = walkaroundDataBox.get(walkArounddataID);

      WalkaroundSignatureRequest walkaroundSignatureRequest = new WalkaroundSignatureRequest();
      String url;
      url = signatureUrl;

      walkaroundSignatureRequest.setCustomerSignatureUrl(url);

      vehicleInspectionServiceV2.updateSignature(walkaroundData.getActualInspectionID(), walkaroundSignatureRequest).
              enqueue(new Callback<CustomerWalkaroundUpdateResponse>() {
           @Override
           public void onResponse(Call<CustomerWalkaroundUpdateResponse> call, Response<CustomerWalkaroundUpdateResponse> response) {
              if(response.code()==200 && response.body().getUpdated())
              {
                 // Only a row keyed by the actual inspection id is found; a signature saved under
                 // the offline id alone is not marked as synced.
                 WalkaroundSignature walkaroundSignature = walkaroundSignatureBox.query().notNull(WalkaroundSignature_.inspectionUUID).equal(WalkaroundSignature_.inspectionUUID,walkaroundData.getActualInspectionID(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
                 if(walkaroundSignature!=null)
                 {
                    walkaroundSignature.setSignatureSynced(true);
                    walkaroundSignatureBox.put(walkaroundSignature);
                 }
              }
              // Saved whatever the response code, so renderSignatureComponents switches to the
              // show panel.
              walkaroundData.setCustSignUrl(signatureUrl);
              walkaroundDataBox.put(walkaroundData);
              renderSignatureComponents();
              signatureView.clearCanvas();
              // invalidateOptionsMenu makes onCreateOptionsMenu run again, which brings back the
              // Upload All menu once the panel is gone.
              if (signatureParent.getVisibility() == View.VISIBLE) {
                 signatureParent.setVisibility(View.GONE);
                 signatureView.clearCanvas();
                 String title = getResources().getString(R.string.uploadAttLabel);
                 toolbar_title.setText(title);
                 invalidateOptionsMenu();
              }
              progressHolder.setVisibility(View.GONE);
           }

           @Override
           public void onFailure(Call<CustomerWalkaroundUpdateResponse> call, Throwable t) {
              Timber.i(t);
              if (signatureParent.getVisibility() == View.VISIBLE) {
                 signatureParent.setVisibility(View.GONE);
                 signatureView.clearCanvas();
                 String title = getResources().getString(R.string.uploadAttLabel);
                 toolbar_title.setText(title);
                 invalidateOptionsMenu();
              }
              // The failure path also saves the URL locally, so the screen shows a signature even
              // though the server was not updated.
              walkaroundData.setCustSignUrl(signatureUrl);
              walkaroundDataBox.put(walkaroundData);
              renderSignatureComponents();
              progressHolder.setVisibility(View.GONE);
           }
        });
   }


   /**
    * Back first closes an open signature panel, clearing the strokes and restoring the title and
    * menu; only with the panel closed does it leave the screen.
    */
   @Override
   public void onBackPressed() {
      if(signatureParent.getVisibility()==View.VISIBLE)
      {
         signatureParent.setVisibility(View.GONE);
         signatureView.clearCanvas();
         String title = getResources().getString(R.string.uploadAttLabel);
         toolbar_title.setText(title);
         invalidateOptionsMenu();
      }
      else
      {
         super.onBackPressed();
      }
   }

   /**
    * Home acts like Back, so it also closes the signature panel first.
    */
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      int itemId = item.getItemId();
      if (itemId == android.R.id.home) {
         onBackPressed();
         return true;
      } else if (itemId == R.id.uploadAll) {
         uploadAllClicked();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   /**
    * The upload menu is inflated only while the signature panel is hidden; returning false shows
    * no menu. invalidateOptionsMenu calls elsewhere make this run again after the panel is
    * toggled.
    */
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      if (signatureParent.getVisibility() != View.VISIBLE) {
         MenuInflater menuInflater = new MenuInflater(this);
         menuInflater.inflate(R.menu.inspection_upload_menu, menu);
         return super.onCreateOptionsMenu(menu);
      }
      return false;
   }

   /**
    * Sets MY_BUCKET_NEW and the prefix flag from the dealer's setup options. A non-blank prefix
    * option selects the prefixed bucket for the host. Without it, the per-dealer option selects
    * the dealer's "s3.bucket.name" when that is non-blank, and anything else falls back to
    * getDefaultBucketName. For example, prefix "abc" gives Utils.getPrefixBucketName(host), and
    * uploads are keyed "abc/inspection...".
    */
   private void getBucketName(String dealerUUID)
   {
      DealerAssociateLiteMobileDb da = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
      // Only the host of this fixed endpoint is used, as input for choosing the bucket name.
      String prodEndpointId = "https://app.vendor.example/";
      URI prodUri = null;
      try {
         prodUri = new URI(prodEndpointId);

      } catch (URISyntaxException e) {
        Timber.e(e);
      }
      String host = prodUri.getHost();
      // The prefix is read every time, so aws_bucket_prefix_present always matches the dealer
      // passed in here.
      AWS_PREFIX_DSO_VALUE = PickupDeliveryV3Utils.getDSOValue("s3.bucket.folder.prefix", da.dealer.getTarget().dealerSetupOptions);

      if (AWS_PREFIX_DSO_VALUE != null && !AWS_PREFIX_DSO_VALUE.trim().isEmpty()) {
         aws_bucket_prefix_present = true;
         MY_BUCKET_NEW = Utils.getPrefixBucketName(host);
      } else {
         aws_bucket_prefix_present = false;

         if (PickupDeliveryV3Utils.hasDSO("vehicle.inspect.use_per_dealer_bucket", da.dealer.getTarget().dealerSetupOptions)) {
            //use the bucket name specified for dealer
            if (PickupDeliveryV3Utils.getDSOValue("s3.bucket.name", da.dealer.getTarget().dealerSetupOptions) != null && !PickupDeliveryV3Utils.getDSOValue("s3.bucket.name", da.dealer.getTarget().dealerSetupOptions).trim().isEmpty()) {
               MY_BUCKET_NEW = PickupDeliveryV3Utils.getDSOValue("s3.bucket.name", da.dealer.getTarget().dealerSetupOptions);
            } else {
               MY_BUCKET_NEW = getDefaultBucketName(host);
            }
         } else {
            MY_BUCKET_NEW = getDefaultBucketName(host);
         }
      }
   }

   /**
    * The application-id check is made first and wins over any host. The QA host tests must come
    * before the production test, because each QA host string also contains the production
    * substring. A host that matches nothing gets the QA bucket.
    */
   private String getDefaultBucketName(String host)
   {
      if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
         return "vendor-storage-de";
      } else if (host.contains("qa02.vendor.example") || host.contains("qa02.vendor.example") || host.contains("qa.vendor.example") || host.contains(("qa.vendor.example"))) {
         return "vendor-media-qa02";
      } else if (host.contains("vendor.example") || host.contains("app.vendor.example")) {
         return "vendor-media01";
      } else {
         return "vendor-media-qa02";
      }
   }


   /**
    * Rebuilds uploadItemsList from the stored walkaround: a video row keyed by the inspection
    * UUID, then one row per attachment. Each row takes its local path, transfer id and hotspot
    * metadata from the record whose UUID matches ignoring case; when several match, the last one
    * wins. Progress is bytes sent times 100 over the total, so 512 of 2048 bytes gives 25.
    */
   private void generateUploadList(InspectionUnitHolder inspection)
   {
      WalkaroundData walkaroundData = walkaroundDataBox.get(inspection.getWalkAroundDataID());
      // Clearing first makes repeated calls from updateSharedPref replace the rows instead of
      // appending to them.
      uploadItemsList.clear();
      uploadItemHolder = new UploadItemHolder();
      uploadItemHolder.setUUID(inspection.getInspectionUUID());
      uploadItemHolder.setFileURL(inspection.getVideoUrl());
      uploadItemHolder.setType("Video");
      // String.valueOf stores the text "null" when the inspection has no AWS video URL;
      // uploadToAws later uses this value as the video's object key.
      uploadItemHolder.setAwsVideoUrl(String.valueOf(inspection.getAwsVideoUrl()));
      if (walkaroundData.isTechnicianInspection()) {
         uploadItemHolder.setTechnicianInspection(true);
      } else {
         uploadItemHolder.setTechnicianInspection(false);
      }
      for(LocalFileUrlDb localFileUrlDb: walkaroundData.localFileURl)
      {
         if(localFileUrlDb.getHotspotUUID().equalsIgnoreCase(inspection.getInspectionUUID()))
            uploadItemHolder.setLocalFileUrl(localFileUrlDb.getLocalFileUrl());
      }
      for(UuidToAwsIdDb uuidToAwsIdDbtemp1: walkaroundData.uuidToAwsID)
      {
         if(uuidToAwsIdDbtemp1.getHotspotID().equalsIgnoreCase(inspection.getInspectionUUID()))
            uploadItemHolder.setObserverID(uuidToAwsIdDbtemp1.getObserverID());
      }
      // If the lookup gives no observer, the resulting exception is caught below.
      observer = transferUtility.getTransferById(uploadItemHolder.getObserverID());
      try {
         uploadItemHolder.setUploadState(String.valueOf(observer.getState()));
         uploadItemHolder.setProgresspercent((int) ((observer.getBytesTransferred() * 100.0) / observer.getBytesTotal()));
      } catch (Exception e) {
         // A stored transfer id with no record left has completed (the SDK drops a completed
         // transfer's record); an item with no stored id stays FAILED for Upload All.
         boolean completed = observer == null && uploadItemHolder.getObserverID() != 0;
         uploadItemHolder.setUploadState(completed ? "COMPLETED" : "FAILED");
         uploadItemHolder.setProgresspercent(completed ? 100 : 0);
         Timber.i(e);
      }
      // Added before any attachment row, so the video is always at position 0.
      uploadItemsList.add(uploadItemHolder);
      // Attachment rows follow the order of attachmentMap, which keeps positions stable between
      // rebuilds of unchanged data.
      for(VisualHotspotDb visualHotspotDb : walkaroundData.attachmentMap)
      {
         uploadItemHolder = new UploadItemHolder();
         uploadItemHolder.setUUID(visualHotspotDb.getHotspotUUID());
         uploadItemHolder.setFileURL(visualHotspotDb.getFileUrl());
         uploadItemHolder.setType(visualHotspotDb.getType());
         // Each attachment row takes the center X from the inspection's first metadata entry, not
         // from an entry matched by UUID.
         if(inspection.getAwsMetaData()!=null && !inspection.getAwsMetaData().isEmpty())
            uploadItemHolder.setCenterXCordinate(inspection.getAwsMetaData().get(0).getCenterXCordinate());

         for(UuidToAwsIdDb uuidToAwsIdDbtemp1: walkaroundData.uuidToAwsID)
         {
            if(uuidToAwsIdDbtemp1.getHotspotID().equalsIgnoreCase(uploadItemHolder.getUUID()))
               uploadItemHolder.setObserverID(uuidToAwsIdDbtemp1.getObserverID());
         }
         // The same lookup and fallback as for the video row decide the state of each attachment
         // row.
         observer = transferUtility.getTransferById(uploadItemHolder.getObserverID());
         try {
            uploadItemHolder.setUploadState(String.valueOf(observer.getState()));
            uploadItemHolder.setProgresspercent((int) ((observer.getBytesTransferred() * 100.0) / observer.getBytesTotal()));
         } catch (Exception e) {
            // A stored transfer id with no record left has completed (the SDK drops a completed
            // transfer's record); an item with no stored id stays FAILED for Upload All.
            boolean completed = observer == null && uploadItemHolder.getObserverID() != 0;
            uploadItemHolder.setUploadState(completed ? "COMPLETED" : "FAILED");
            uploadItemHolder.setProgresspercent(completed ? 100 : 0);
            Timber.i(e);
         }
         // A null latitude or longitude stays null and a null date becomes "", and uploadClicked
         // copies these values into the S3 metadata.
         for(HotspotAwsMetaDataDb hotspotAwsMetaDataDb: walkaroundData.awsMetaData)
         {
            if(hotspotAwsMetaDataDb.getHotspotUuidMeta().equalsIgnoreCase(uploadItemHolder.getUUID()))
            {
               uploadItemHolder.setHotspotNumber(String.valueOf(hotspotAwsMetaDataDb.getHotspotNumber()));
               uploadItemHolder.setHotspotNumber(String.valueOf(hotspotAwsMetaDataDb.getHotspotNumber()));
               uploadItemHolder.setLatitude(hotspotAwsMetaDataDb.getLatitude() != null ? String.valueOf(hotspotAwsMetaDataDb.getLatitude()) : null);
               uploadItemHolder.setLongitude(hotspotAwsMetaDataDb.getLongitude() != null ? String.valueOf(hotspotAwsMetaDataDb.getLongitude()) : null);
               uploadItemHolder.setDateTime(hotspotAwsMetaDataDb.getHotspotDate() != null ? hotspotAwsMetaDataDb.getHotspotDate() : "");
            }
         }
         for(LocalFileUrlDb localFileUrlDb: walkaroundData.localFileURl)
         {
            if(localFileUrlDb.getHotspotUUID().equalsIgnoreCase(uploadItemHolder.getUUID()))
               uploadItemHolder.setLocalFileUrl(localFileUrlDb.getLocalFileUrl());
         }
         uploadItemsList.add(uploadItemHolder);
      }

   }

   /**
    * Reattaches progress listeners each time the screen comes back, pairing with their removal in
    * onPause.
    */
   @Override
   protected void onResume() {
      super.onResume();
      initData();
   }

   /**
    * Detaching here stops transfer callbacks from updating rows and the adapter while the screen
    * is paused.
    */
   @Override
   protected void onPause() {
      super.onPause();
      cleanTransferListeners();
   }

   /**
    * Null entries are skipped, because initData can add null for ids that have no transfer record.
    */
   private void cleanTransferListeners() {
      for (TransferObserver transferObserver : observers) {
         if (transferObserver != null) {
            transferObserver.cleanTransferListener();
         }
      }
   }

   /**
    * Drops the old listeners, looks up every stored transfer id for the walkaround, and attaches
    * one shared UploadListener to those that can still change state. Both updateSharedPref and
    * onResume call it after transfer ids change.
    */
   public void initData()
   {
      cleanTransferListeners();
      observers.clear();
      try {
         WalkaroundData walkaroundData = walkaroundDataBox.get(inspectionData.getWalkAroundDataID());
         for (UuidToAwsIdDb uuidToAwsIdDbtemp: walkaroundData.uuidToAwsID) {
            observer = transferUtility.getTransferById(uuidToAwsIdDbtemp.getObserverID());
            observers.add(observer);

         }
      } catch (Exception e) {
         // When reading the walkaround fails the screen is finished, but the loop below still runs
         // over whatever was collected.
         finish();
      }
      TransferListener listener = new UploadListener();
      for (TransferObserver observer : observers) {
         try {
            // Listeners go only to waiting, network-waiting, in-progress, paused, canceled or
            // failed transfers; any other state, such as COMPLETED, is skipped. A null observer
            // throws here and is only logged.
            if (!TransferState.WAITING.equals(observer.getState()) &&
                    !TransferState.WAITING_FOR_NETWORK.equals(observer.getState()) &&
                    !TransferState.IN_PROGRESS.equals(observer.getState()) &&
                    !TransferState.PAUSED.equals(observer.getState()) &&
                    !TransferState.CANCELED.equals(observer.getState()) &&
                    !TransferState.FAILED.equals(observer.getState())
                    ) {
               continue;
            }
            observer.setTransferListener(listener);
         } catch (Exception e) {
            Timber.i(e);
         }
      }
   }

   /**
    * Forwards transfer callbacks to the row lookups by transfer id; errors are only logged, since
    * a failure also arrives as a FAILED state change.
    */
   private class UploadListener implements TransferListener {
      // Simply updates the list when notified.
      @Override
      public void onError(int id, Exception e) {
         Log.e("Error Message", "Error during upload: " + id, e);
      }

      @Override
      public void onProgressChanged(int id, long current, long total) {
         // Progress is current times 100 over total, so 3 MB of 4 MB gives 75.
         updateList(id, (int) ((current * 100.0) / total), current);
      }

      @Override
      public void onStateChanged(int id, TransferState state) {
         updateState(id, state);
      }
   }

   /**
    * Opens the signature panel. On Android 13 and above no storage permission is checked. Below
    * that, a missing WRITE_EXTERNAL_STORAGE permission is requested and the panel is not opened in
    * this call.
    */
   public void getSignature(View view) {

      if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         signatureParent.setVisibility(View.VISIBLE);
         String title = getResources().getString(R.string.pdo_signatureLabel);
         toolbar_title.setText(title);
         invalidateOptionsMenu();
      }
      else if (ContextCompat.checkSelfPermission(InspectionUploadTrackerV3.this,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)
              !=
              PackageManager.PERMISSION_GRANTED) {
         ActivityCompat.requestPermissions(InspectionUploadTrackerV3.this,
                 new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                 PERMISSION_WRITE_STORAGE);
      } else {
         signatureParent.setVisibility(View.VISIBLE);
         String title = getResources().getString(R.string.pdo_signatureLabel);
         toolbar_title.setText(title);
         invalidateOptionsMenu();
      }
   }


   /**
    * Clears only the drawn strokes; no stored file or record is touched.
    */
   public void clearSignature(View view) {
      signatureView.clearCanvas();
   }

   /**
    * Every row whose transfer id matches gets the new percent and an upload speed from
    * Utils.getUploadSpeed, and the adapter is notified for each match.
    */
   private void updateList(int id, int progresspercent, long bytesTransferred) {
      for (UploadItemHolder uploadItemHolder : uploadItemsList) {
         if (id == uploadItemHolder.getObserverID()) {
            uploadItemHolder.setProgresspercent(progresspercent);
            Utils.getUploadSpeed(uploadItemHolder, bytesTransferred);
            uploadItemListAdapter.notifyDataSetChanged();
         }
      }
   }

   /**
    * Sends one analytics event for a user action on a row. Size, capture time and duration go out
    * as fixed zero or empty values. Video rows report the AWS video key under the video event
    * name; other rows report the file URL under the image event name.
    */
   private void logFirebaseEvent(UploadItemHolder uploadItem,String status) {
      Bundle bundle = AnalyticsHelper.getInstance().getBundle();
      bundle.putString("status", status);
      bundle.putString("damage_type", uploadItem.getType());
      bundle.putString("inspection_uuid", uploadItem.getUUID());
      bundle.putDouble("size_in_MB", 0);
      bundle.putString("captured_time", "");
      bundle.putDouble("duration_in_sec", 0);
      bundle.putString("orientation", "PORTRAIT");
      bundle.putString("comment_present", "Unknown");
      if (uploadItem.getType().equalsIgnoreCase("Video")) {
         bundle.putString("file_url", uploadItem.getAwsVideoUrl());
         mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
         DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_video_upload");
      } else{
         bundle.putString("file_url", uploadItem.getFileURL());
         mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
         DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_image_upload");
      }
   }


   /**
    * Cancels by transfer id; the row's state changes later, when the listener reports it. The
    * position is used only to pick the row for analytics.
    */
   public void cancelClicked(int observerId, int position) {
      logFirebaseEvent(uploadItemsList.get(position),"CANCEL");
      transferUtility.cancel(observerId);
   }

   /**
    * Pauses by transfer id; the row shows PAUSED only after the listener's state callback.
    */
   public void pauseClicked(int observerId, int position) {
      logFirebaseEvent(uploadItemsList.get(position),"PAUSE");
      transferUtility.pause(observerId);
   }

   /**
    * Resumes the same transfer id, which leaves the row's stored id unchanged.
    */
   public void resumeClicked(int observerId, int position) {
      logFirebaseEvent(uploadItemsList.get(position),"RESUME");
      transferUtility.resume(observerId);
   }

   /**
    * Uploads one row again as a new transfer with S3 user metadata. A missing local file stops
    * with a toast. Attachment rows send dealer id and name, the capture date, hotspot_info (number
    * "3" and type "Scratch" give "3::Scratch"; an empty type gives "3") and location "lat::long".
    * Video rows replace all of this with the dealer fields, the current time, the category and the
    * video flags.
    */
   public void uploadClicked(int observerId, int position) {
      String localFileUrl = uploadItemsList.get(position).getLocalFileUrl();
      File file1 = new File(localFileUrl);
      if(!file1.exists())
      {
         Toast.makeText(InspectionUploadTrackerV3.this,R.string.fileMissing,Toast.LENGTH_SHORT).show();
         return;
      }
      ObjectMetadata metadata = new ObjectMetadata();
      try
      {
         String hotspotNumber = uploadItemsList.get(position).getHotspotNumber();
         String latitude  = uploadItemsList.get(position).getLatitude();
         String longitude = uploadItemsList.get(position).getLongitude();
         String dateTime = uploadItemsList.get(position).getDateTime();
         String hotspotType = uploadItemsList.get(position).getType();
         boolean isTechnicianInspection = uploadItemsList.get(position).isTechnicianInspection();

         Map<String, String> metadataMap = new HashMap<>();
         MyApplication.get(this).getSession();
         metadataMap.put("dealer_id", dealerAssociateLiteMobileDb.dealer.getTarget().getmId());
         metadataMap.put("dealer_name", Utils.removeSpecialChars(dealerAssociateLiteMobileDb.dealer.getTarget().getName()));
         metadataMap.put("date_time", dateTime);

         if(hotspotType.isEmpty())
            metadataMap.put("hotspot_info", hotspotNumber);
         else
            metadataMap.put("hotspot_info",hotspotNumber+ "::" + hotspotType);

         // Null coordinates are concatenated as the text "null", for example "null::null".
         metadataMap.put("location",latitude + "::" + longitude);

         if (hotspotType.equalsIgnoreCase("Video")) {
            // Video metadata starts again from an empty map, so hotspot and location keys are
            // never sent for a video.
            metadataMap.clear();
            metadataMap.put("dealer_id", dealerAssociateLiteMobileDb.dealer.getTarget().getmId());
            metadataMap.put("dealer_name", Utils.removeSpecialChars(dealerAssociateLiteMobileDb.dealer.getTarget().getName()));
            // The video's date is the current time, passed through an ISO string into local time,
            // not the capture time.
            java.util.Date localTime = DateUtils.getLocalDateFromISODate(getTime());
            String format = DateUtils.getInspectionDateFormat(localTime);
            metadataMap.put("date_time", format);
            if (isTechnicianInspection) {
               metadataMap.put("inspection_category", "TECHNICIAN");
            } else {
               metadataMap.put("inspection_category", "REGULAR");
            }
            if (uploadItemsList.get(position).getUUID() != null)
               metadataMap.put("inspection_uuid", uploadItemsList.get(position).getUUID());

            // The adaptive generation flag is always sent, as "true" or "false"; the noise
            // cancellation flag below is sent only when it is enabled.
            if (GeneralUtils.Companion.isDsoEnabled("inspection.video.adaptive.generation.enable", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)
            ) {
               metadataMap.put("video_adaptive_generation_enable", "true");
            } else {
               metadataMap.put("video_adaptive_generation_enable", "false");
            }

            if (GeneralUtils.Companion.isDsoEnabled("inspection.video.noise.cancellation.enable", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)
            ) {
               metadataMap.put("video_noise_cancellation_enable", "true");
            }


            metadata.setUserMetadata(metadataMap);
         } else {
            metadata.setUserMetadata(metadataMap);
         }
      }
      catch (Exception e)
      {
         Timber.i(e);
      }
      // metadata is never null here, so uploadToAws always takes its metadata branch on this path.
      uploadToAws(uploadItemsList.get(position).getUUID(),uploadItemsList.get(position).getLocalFileUrl(), position, observerId, metadata);
   }

   /**
    * The current time as an ISO string, which uploadClicked turns back into a local date.
    */
   private String getTime() {
      return DateUtils.getISODate(Calendar.getInstance().getTime());
   }

   /**
    * Uploads again every row that is CANCELED, FAILED or PAUSED, after checking for a connection
    * and, when the Wi-Fi-only preference is on, for Wi-Fi. Paused rows are started as new
    * transfers rather than resumed. The overlay is shown and hidden within this one call.
    */
   public void uploadAllClicked() {
      wifiOnlyUpload = getWifiPref();
      boolean wifiAvailable = false;
      ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
      if (networkInfo != null && networkInfo.isConnected()) {
         if (networkInfo.getType() == (ConnectivityManager.TYPE_WIFI)) {
            wifiAvailable = true;
         }
         if (wifiOnlyUpload && wifiAvailable == false) {
            Toast.makeText(InspectionUploadTrackerV3.this, R.string.noWifi, Toast.LENGTH_SHORT).show();
            return;
         }
         progressHolder.setVisibility(View.VISIBLE);

         int counter = 0;

         // Iterates a copy because each uploadClicked ends in updateSharedPref, which clears and
         // refills uploadItemsList; counter still addresses the right row because the rebuild
         // keeps the same order.
         List<UploadItemHolder> uploadItemHolders = new ArrayList<UploadItemHolder>( uploadItemsList );
         for(UploadItemHolder tempUploadItem : uploadItemHolders)
         {
            if ((tempUploadItem.getUploadState().equalsIgnoreCase("CANCELED")) || (tempUploadItem.getUploadState().equalsIgnoreCase("FAILED")) || (tempUploadItem.getUploadState().equalsIgnoreCase("PAUSED"))) {
               uploadClicked(tempUploadItem.getObserverID(), counter);
            }
            counter++;
         }
         progressHolder.setVisibility(View.GONE);
      } else

         Toast.makeText(InspectionUploadTrackerV3.this, R.string.noInternet, Toast.LENGTH_SHORT).show();
   }

   /**
    * Matches rows by transfer id, stores the state's name and refreshes the adapter. COMPLETED
    * logs a SUCCESS analytics event and FAILED a FAILED one, with the same fixed fields as
    * logFirebaseEvent. WAITING_FOR_NETWORK also shows a toast, even when no row matches.
    */
   public void updateState(int id, TransferState state) {
      if ("WAITING_FOR_NETWORK".equals(String.valueOf(state))) {
         Toast.makeText(InspectionUploadTrackerV3.this, "Waiting For Network", Toast.LENGTH_SHORT).show();
      }
      for (UploadItemHolder uploadItemHolder : uploadItemsList) {
         if (id == uploadItemHolder.getObserverID()) {
            uploadItemHolder.setUploadState(String.valueOf(state));
            uploadItemListAdapter.notifyDataSetChanged();

            if (String.valueOf(state).equalsIgnoreCase("COMPLETED")) {
               Bundle bundle = AnalyticsHelper.getInstance().getBundle();
               bundle.putString("status", "SUCCESS");
               bundle.putString("damage_type", uploadItemHolder.getType());
               bundle.putString("inspection_uuid", uploadItemHolder.getUUID());
               bundle.putDouble("size_in_MB", 0);
               bundle.putString("captured_time", "");
               bundle.putDouble("duration_in_sec", 0);
               bundle.putString("orientation", "PORTRAIT");
               bundle.putString("comment_present", "Unknown");
               if (uploadItemHolder.getType().equalsIgnoreCase("Video")) {
                  bundle.putString("file_url", uploadItemHolder.getAwsVideoUrl());
                  mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
                  DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_video_upload");
               } else{
                  bundle.putString("file_url", uploadItemHolder.getFileURL());
                  mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
                  DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_image_upload");
               }
            } else if (String.valueOf(state).equalsIgnoreCase("FAILED")) {
               Bundle bundle = AnalyticsHelper.getInstance().getBundle();
               bundle.putString("status", "FAILED");
               bundle.putString("damage_type", uploadItemHolder.getType());
               bundle.putString("inspection_uuid", uploadItemHolder.getUUID());
               bundle.putDouble("size_in_MB", 0);
               bundle.putString("captured_time", "");
               bundle.putDouble("duration_in_sec", 0);
               bundle.putString("orientation", "PORTRAIT");
               bundle.putString("comment_present", "Unknown");
               if (uploadItemHolder.getType().equalsIgnoreCase("Video")) {
                  bundle.putString("file_url", uploadItemHolder.getAwsVideoUrl());
                  mFirebaseAnalytics.logEvent("inspection_video_upload", bundle);
                  DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_video_upload");
               } else{
                  bundle.putString("file_url", uploadItemHolder.getFileURL());
                  mFirebaseAnalytics.logEvent("inspection_image_upload", bundle);
                  DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_image_upload");
               }
            }

         }


      }
   }

   public void thumbnailClicked(String localFilePath, int position, String type) {
      if (type.equalsIgnoreCase("Video")) {
         Intent intent = new Intent();
         intent.setAction(Intent.ACTION_VIEW);
         Uri uri = Uri.fromFile(new File(localFilePath));
         intent.setDataAndType(uri, "video/mp4");
         startActivity(intent);
      }
      if (!type.equalsIgnoreCase("Video")) {
         Intent intent = new Intent();
         intent.setAction(Intent.ACTION_VIEW);
         Uri uri = Uri.fromFile(new File(localFilePath));
         intent.setDataAndType(uri, "image/jpeg");
         startActivity(intent);
      }


   }

   /**
    * Builds the object key and starts the transfer. Non-video rows cut the file URL at
    * "inspection" and keep the text after its first occurrence: ".../inspection/x/a.jpg" gives
    * "/x/a.jpg", so the key is "inspection/x/a.jpg", or "abc/inspection/x/a.jpg" with prefix
    * "abc". The URL must contain "inspection", or finale[1] is out of range. Video rows use the
    * stored AWS video URL as the key.
    */
   public void uploadToAws( String inspectionUUID,String fileName, int position, int id, ObjectMetadata metadata) {

      if (!uploadItemsList.get(position).getType().equals("Video")) {
         // When "inspection" appears more than once, only the text between the first and second
         // occurrence is kept.
         finale = uploadItemsList.get(position).getFileURL().split("inspection");

         if (aws_bucket_prefix_present) {
            OBJECT_KEY = AWS_PREFIX_DSO_VALUE + "/inspection" + finale[1];
         } else {
            OBJECT_KEY = "inspection" + finale[1];
         }
      } else if (uploadItemsList.get(position).getType().equals("Video")) {
         OBJECT_KEY = uploadItemsList.get(position).getAwsVideoUrl();
      }

      // A null metadata starts the transfer without user metadata; otherwise the metadata is
      // attached to the object.
      if (metadata == null) {
         MY_FILE = new File(fileName);
         observer = transferUtility.upload(
                 MY_BUCKET_NEW,     /* The bucket to upload to */
                 OBJECT_KEY,    /* The key for the uploaded object */
                 MY_FILE
           /* The file where the data to upload exists */);
      } else {
         MY_FILE = new File(fileName);
         observer = transferUtility.upload(
                 MY_BUCKET_NEW,     /* The bucket to upload to */
                 OBJECT_KEY,    /* The key for the uploaded object */
                 MY_FILE,
                 metadata
         /* The file where the data to upload exists */);
      }


      Log.i("Bucket name is ", MY_BUCKET_NEW);
      Log.i("Object name is ", OBJECT_KEY);

      // The row takes the new transfer id before it is saved; the save then rebuilds the rows from
      // the database.
      uploadItemsList.get(position).setObserverID(observer.getId());
      updateSharedPref(observer.getId(), position, false);
   }

   /**
    * Writes a row's change to ObjectBox and refreshes the screen. With isRemove, it deletes the
    * first UuidToAwsIdDb, VisualHotspotDb, LocalFileUrlDb and HotspotAwsMetaDataDb record whose
    * UUID matches the row. Otherwise it sets Id on every matching UuidToAwsIdDb record; a row with
    * no such record keeps no id after the rebuild.
    */
   private void updateSharedPref(int Id, int position, boolean isRemove) {

      Box<UuidToAwsIdDb> uuidToAwsIdDbBox = MyApplication.get(this).getBoxStore().boxFor(UuidToAwsIdDb.class);
      Box<LocalFileUrlDb> localFileDbBox = MyApplication.get(this).getBoxStore().boxFor(LocalFileUrlDb.class);
      Box<HotspotAwsMetaDataDb> hotspotAwsMetaDataDbBox = MyApplication.get(this).getBoxStore().boxFor(HotspotAwsMetaDataDb.class);
      Box<VisualHotspotDb> visualHotspotDbBox = MyApplication.get(this).getBoxStore().boxFor(VisualHotspotDb.class);

      // The row at position is read from uploadItemsList before any rebuild, so the UUID
      // comparisons below use the row that was clicked.
      WalkaroundData walkaroundData = walkaroundDataBox.get(inspectionData.getWalkAroundDataID());

      if (isRemove) {

         for (UuidToAwsIdDb uuidToAwsIdDb : walkaroundData.uuidToAwsID) {
            if (uuidToAwsIdDb.getHotspotID().equalsIgnoreCase(uploadItemsList.get(position).getUUID())) {
               uuidToAwsIdDbBox.remove(uuidToAwsIdDb.getId());
               break;
            }
         }
         for (VisualHotspotDb visualHotspotDb : walkaroundData.attachmentMap) {
            if (visualHotspotDb.getHotspotUUID().equalsIgnoreCase(uploadItemsList.get(position).getUUID())) {
               visualHotspotDbBox.remove(visualHotspotDb.getId());
               break;
            }
         }

         for (LocalFileUrlDb localFileUrlDb : walkaroundData.localFileURl) {
            if (localFileUrlDb.getHotspotUUID().equalsIgnoreCase(uploadItemsList.get(position).getUUID())) {
               localFileDbBox.remove(localFileUrlDb.getId());
               break;
            }
         }
         for (HotspotAwsMetaDataDb hotspotAwsMetaDataDb : walkaroundData.awsMetaData) {
            if (hotspotAwsMetaDataDb.getHotspotUuidMeta().equalsIgnoreCase(uploadItemsList.get(position).getUUID())) {
               hotspotAwsMetaDataDbBox.remove(hotspotAwsMetaDataDb.getId());
               break;
            }
         }
      } else {
         for (UuidToAwsIdDb uuidToAwsIdDb : walkaroundData.uuidToAwsID) {
            if (uuidToAwsIdDb.getHotspotID().equalsIgnoreCase(uploadItemsList.get(position).getUUID())) {
               // The record is changed through the walkaround's relation and then put, so the new
               // transfer id is what generateUploadList reads back.
               walkaroundData.uuidToAwsID.getById(uuidToAwsIdDb.getId()).setObserverID(Id);
               uuidToAwsIdDbBox.put(walkaroundData.uuidToAwsID.getById(uuidToAwsIdDb.getId()));
            }
         }
      }

      // The holder is rebuilt before the rows because generateUploadList reads the inspection UUID
      // and video URL from it; initData comes last so listeners attach to the new transfer ids.
      regenerateinspectiondata();
      generateUploadList(inspectionData);
      uploadItemListAdapter.notifyDataSetChanged();
      initData();
   }

   /**
    * Rebuilds inspectionData from the stored walkaround, using the actual inspection id when
    * present and the offline id otherwise; the video fields come from the hotspot metadata target.
    */
   private void regenerateinspectiondata() {
      WalkaroundData walkaroundData = walkaroundDataBox.get(inspectionData.getWalkAroundDataID());
      inspectionUnitHolder = new InspectionUnitHolder();
      inspectionUnitHolder.setInspectionUUID(walkaroundData.getActualInspectionID()!=null? walkaroundData.getActualInspectionID() : walkaroundData.getOfflineInspectionID());
      inspectionUnitHolder.setInspectionType(walkaroundData.visualHotspotMetaDataDb.getTarget().getInspectionType());
      inspectionUnitHolder.setCustomerName(walkaroundData.visualHotspotMetaDataDb.getTarget().getCustomerName());
      inspectionUnitHolder.setVideoUrl(walkaroundData.visualHotspotMetaDataDb.getTarget().getVideoUrl());
      inspectionUnitHolder.setAttachmentMap(walkaroundData.attachmentMap);
      inspectionUnitHolder.setUuidToAwsID(walkaroundData.uuidToAwsID);
      inspectionUnitHolder.setLocalFilesUrl(walkaroundData.localFileURl);
      inspectionUnitHolder.setAwsVideoUrl(walkaroundData.visualHotspotMetaDataDb.getTarget().getAwsVideoUrl());
      inspectionUnitHolder.setAwsMetaData(walkaroundData.awsMetaData);
      inspectionUnitHolder.setWalkAroundDataID(inspectionData.getWalkAroundDataID());
      inspectionData = inspectionUnitHolder;
   }

   /**
    * Shows the overlay and starts the deletion of the row at position under the actual or offline
    * inspection id; deleteHotspotMeta or its callbacks hide the overlay.
    */
   public void deleteClicked(int Id, int position) {
      progressHolder.setVisibility(View.VISIBLE);
      WalkaroundData walkaroundData = walkaroundDataBox.get(inspectionData.getWalkAroundDataID());
      deleteHotspotMeta(walkaroundData.getActualInspectionID()!=null? walkaroundData.getActualInspectionID() : walkaroundData.getOfflineInspectionID(), uploadItemsList.get(position).getUUID(), position, inspectionData.getInspectionType(), walkaroundData.getDealerUUID());
   }

   /**
    * Deletes one hotspot. An offline inspection is removed locally at once. Otherwise the server
    * is asked first, through the customer endpoint when the type equals "Customer Vehicle"
    * ignoring case and through the loaner endpoint for any other type. On success the local
    * records and the local file are removed; on failure a toast is shown.
    */
   private void deleteHotspotMeta(String inspectionId, String hotspotUuid, int position,String inspectionType,String dealerUuid) {

      // offline inspections exist only locally, so the hotspot is removed without a server call
      if (inspectionId.startsWith("offlineInspection_")) {


         // The path is read before updateSharedPref rebuilds the list and position comes to refer
         // to another row.
         String localFileUrl = uploadItemsList.get(position).getLocalFileUrl();
         updateSharedPref(uploadItemsList.get(position).getObserverID(), position, true);
         deletehotspotImage(localFileUrl);
         progressHolder.setVisibility(View.GONE);
         return;
      }
      if(inspectionType.equalsIgnoreCase("Customer Vehicle")) {
         RequestWalkAround customerRequestWalkAround = new RequestWalkAround();
         DealerAssociateLiteMobileDb daLite = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUuid);
         // The server request carries the dealer's department UUIDs as a filter.
         List<String> departmentList = PickupDeliveryV3Utils.getDepartmentUUIDList(daLite);
         customerRequestWalkAround.setFilterDepartmentUUID(departmentList);


         vehicleInspectionServiceV2.deleteHotspotMetadataV3(inspectionId, hotspotUuid,customerRequestWalkAround).enqueue(new Callback<CustomerWalkaroundUpdateResponse>() {

            @Override
            public void onResponse(Call<CustomerWalkaroundUpdateResponse> call, Response<CustomerWalkaroundUpdateResponse> response) {
               try {
                  // Success needs both a 2xx code and updated=true in the body.
                  if (response.isSuccessful() && response.body().getUpdated()) {
                     // Read the item before updateSharedPref rebuilds uploadItemsList and shifts
                     // what this position refers to.
                     UploadItemHolder deleted = uploadItemsList.get(position);
                     String localFileUrl = deleted.getLocalFileUrl();
                     updateSharedPref(uploadItemsList.get(position).getObserverID(), position, true);
                     deletehotspotImage(localFileUrl);
                     progressHolder.setVisibility(View.GONE);
                     logFirebaseEvent(deleted,"DELETE");
                  } else {
                     progressHolder.setVisibility(View.GONE);
                     Toast.makeText(InspectionUploadTrackerV3.this, "Unable to delete item", Toast.LENGTH_SHORT).show();
                  }
               } catch (Exception e) {
                  Timber.i(e);
                  Toast.makeText(InspectionUploadTrackerV3.this, "Unable to delete item", Toast.LENGTH_SHORT).show();

               }
            }

            @Override
            public void onFailure(Call<CustomerWalkaroundUpdateResponse> call, Throwable t) {
               progressHolder.setVisibility(View.GONE);
               Timber.e("Error uploading file", t);
               Toast.makeText(InspectionUploadTrackerV3.this, "Unable to delete item", Toast.LENGTH_SHORT).show();
            }


         });
      } else {
         RequestWalkAround loanerRequestWalkAround =new RequestWalkAround();
         DealerAssociateLiteMobileDb daLite = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUuid);
         List<String> departmentList = PickupDeliveryV3Utils.getDepartmentUUIDList(daLite);
         loanerRequestWalkAround.setFilterDepartmentUUID(departmentList);
         vehicleInspectionServiceV2.deleteLoanerHotspotMetadataV3(inspectionId, hotspotUuid,loanerRequestWalkAround).enqueue(new Callback<LoanerWalkaroundUpdateResponse>() {

            @Override
            public void onResponse(Call<LoanerWalkaroundUpdateResponse> call, Response<LoanerWalkaroundUpdateResponse> response) {
               try {
                  if (response.isSuccessful() && response.body().getUpdated()) {
                     // Same local cleanup as the customer branch, with the path read before the
                     // rebuild; no analytics event is logged for loaner deletes.
                     String localFileUrl = uploadItemsList.get(position).getLocalFileUrl();
                     updateSharedPref(uploadItemsList.get(position).getObserverID(), position, true);
                     deletehotspotImage(localFileUrl);
                     progressHolder.setVisibility(View.GONE);
                  } else {
                     progressHolder.setVisibility(View.GONE);
                     Toast.makeText(InspectionUploadTrackerV3.this, "Unable to delete item", Toast.LENGTH_SHORT).show();
                  }
               } catch (Exception e) {
                  Timber.i(e);
                  Toast.makeText(InspectionUploadTrackerV3.this, "Unable to delete item", Toast.LENGTH_SHORT).show();

               }
            }

            @Override
            public void onFailure(Call<LoanerWalkaroundUpdateResponse> call, Throwable t) {
               progressHolder.setVisibility(View.GONE);
               Timber.e("Error uploading file", t);
               Toast.makeText(InspectionUploadTrackerV3.this, "Unable to delete item", Toast.LENGTH_SHORT).show();
            }


         });
      }

   }






   /**
    * Removes the local copy when it exists; a missing file is a no-op.
    */
   private void deletehotspotImage(String localFileURl)
   {
      File localFile = new File(localFileURl);
      if(localFile.exists())
      {
         localFile.delete();
      }
   }

   /**
    * At screen start, pauses all transfers of any type when the Wi-Fi-only preference is on and
    * the active network is connected but not Wi-Fi. With no connection, nothing is paused.
    */
   private void handleWifiUploads() {
      wifiOnlyUpload = getWifiPref();
      boolean wifiAvailable = false;
      ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
      if (networkInfo != null && networkInfo.isConnected()) {
         if (networkInfo.getType() == (ConnectivityManager.TYPE_WIFI)) {
            wifiAvailable = true;
         }
         if (wifiOnlyUpload && wifiAvailable == false) {
            try {
               transferUtility.pauseAllWithType(TransferType.ANY);
            } catch (Exception e) {
               Timber.i(e);
            }
         }

      }
   }

   /**
    * Only the value "true", in any case, turns on Wi-Fi-only mode; any other value turns it off.
    */
   private boolean getWifiPref() {
      String wifiOnly = Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance());
      if (wifiOnly.equalsIgnoreCase("true")) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Resolves the signature folder through GeneralUtils; onCreate calls it before the done button
    * can be used.
    */
   private void createSignatureFolder() {
      mImageFolder = GeneralUtils.Companion.getVwaSignatureDir(this);
   }

   /**
    * Opens the signature in a viewer. The stored row is looked up by actual inspection id, then by
    * offline id. Without a row, the walkaround's saved URL is used. If there is neither a row nor
    * a URL, the intent carries no data.
    */
   public void viewSignature(View view) {
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      WalkaroundData walkaroundData = walkaroundDataBox.get(walkArounddataID);
      WalkaroundSignature walkaroundSignature = null;
      try{
         // Query errors, such as a null id, are ignored so that the lookup by offline id can still
         // run.
         walkaroundSignature = walkaroundSignatureBox.query().notNull(WalkaroundSignature_.inspectionUUID).equal(WalkaroundSignature_.inspectionUUID,walkaroundData.getActualInspectionID(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
      }catch (Exception ignored)
      {

      }
      try{
         if(walkaroundSignature==null)
         {
            walkaroundSignature = walkaroundSignatureBox.query().notNull(WalkaroundSignature_.offlineInspectionUUID).equal(WalkaroundSignature_.offlineInspectionUUID,walkaroundData.getOfflineInspectionID(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
         }
      }catch (Exception ignored)
      {
      }
      if(walkaroundSignature==null)
      {
         if(walkaroundData.getCustSignUrl()!=null && !walkaroundData.getCustSignUrl().trim().isEmpty()){
            Uri uri = Uri.parse(walkaroundData.getCustSignUrl());
            intent.setDataAndType(uri, "image/jpeg");
         }
      }
      else
      {
         TransferObserver observer;
         observer = transferUtility.getTransferById(walkaroundSignature.getObserverID());
         // A completed upload, or one whose transfer record is gone, opens the remote URL.
         // Otherwise the local copy is shared through the FileProvider, with a read grant for the
         // viewer.
         if(observer == null || TransferState.COMPLETED.equals(observer.getState())){
            Uri uri = Uri.parse(walkaroundSignature.getAwsFileUrl());
            intent.setDataAndType(uri, "image/jpeg");
         }
         else
         {
            Toast.makeText(InspectionUploadTrackerV3.this,"Signature upload is pending",Toast.LENGTH_SHORT).show();
            File file = new File(walkaroundSignature.getLocalSignatureUrl());
            Uri uri = FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".fileprovider",file);
            intent.setDataAndType(uri, "image/jpeg");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
         }
      }
      startActivity(intent);

   }

   /**
    * Shows the show panel when a signature row exists for the actual or offline inspection id, or
    * when the walkaround has a non-blank signature URL; otherwise it shows the get panel. Query
    * errors count as having no row.
    */
   private void renderSignatureComponents() {
         WalkaroundData walkaroundData = walkaroundDataBox.get(walkArounddataID);
         WalkaroundSignature walkaroundSignature = null;
      try {
         walkaroundSignature = walkaroundSignatureBox.query().notNull(WalkaroundSignature_.inspectionUUID).equal(WalkaroundSignature_.inspectionUUID,walkaroundData.getActualInspectionID(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
      } catch (Exception ignored) {
      }
      if(walkaroundSignature==null)
      {
         try{
            walkaroundSignature = walkaroundSignatureBox.query().notNull(WalkaroundSignature_.offlineInspectionUUID).equal(WalkaroundSignature_.offlineInspectionUUID,walkaroundData.getOfflineInspectionID(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
         }catch (Exception ignored)
         {
         }
         if(walkaroundSignature==null)
         {
            if(walkaroundData.getCustSignUrl()!=null && !walkaroundData.getCustSignUrl().trim().isEmpty()){
               getSignParent.setVisibility(View.GONE);
               showSignParent.setVisibility(View.VISIBLE);
            }
            else
            {
               getSignParent.setVisibility(View.VISIBLE);
               showSignParent.setVisibility(View.GONE);
            }
         }
         else
         {
            getSignParent.setVisibility(View.GONE);
            showSignParent.setVisibility(View.VISIBLE);
         }
      }
      else
      {
         getSignParent.setVisibility(View.GONE);
         showSignParent.setVisibility(View.VISIBLE);
      }
   }
}
