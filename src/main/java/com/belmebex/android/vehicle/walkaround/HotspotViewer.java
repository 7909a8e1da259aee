/*
 * Shows the hotspots of one vehicle walkaround and captures, stores and uploads the customer's
 * signature for that inspection. onCreate reads the inspection data from the intent and fills the
 * list, then picks the S3 bucket and key prefix from dealer setup options. A drawn signature is
 * saved as a JPEG and queued for S3 upload. It is then recorded in the local WalkaroundSignature
 * box under the inspection UUID, and its URL is sent to the inspection service. The box record and
 * custSignUrl decide which signature controls appear, and viewSignature opens the uploaded copy
 * or, while the upload is pending, the local file.
 */
package com.belmebex.android.vehicle.walkaround;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.customView.HotSpotViewerAdapter;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundSignature;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundSignature_;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.HotSpotViewerUnit;
import com.belmebex.android.model.WalkaroundSignatureRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundUpdateResponse;
import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HotspotViewer extends AppCompatActivity {
    private ListView showHotSpotList;
    private List<HotSpotViewerUnit> hotSpotList;
    private HotSpotViewerAdapter hotSpotViewerAdapter;
    private String customerName;
    private String inspectionUUID;
    private TextView hotspot_viewer_title;
    private LinearLayout getSignParent;
    private LinearLayout showSignParent;
    private Button btn_get_signature;
    private RelativeLayout signatureParent;
    private SignatureView signatureView;
    private File mImageFolder;
    private String mImageFileName;
    private File imageFile;
    /**
     * Signature location that viewSignature opens when no local record exists. It starts as the
     * intent value and becomes the remote URL after a confirmed sync, or the local file path
     * otherwise.
     */
    private String custSignUrl;
    /**
     * When false, both signature panels stay hidden whatever is stored.
     */
    private boolean custSignEnabled = false;
    private Button doneSignBtn;
    private RelativeLayout progressBar;
    private String bucketName;
    private String cloudFrontUrl;
    /**
     * Random file stem of the latest signature, reused as the file name at the end of the S3 key.
     */
    private String prepend;
    private Box<WalkaroundSignature> walkaroundSignatureBox;
    /**
     * Request code that onRequestPermissionsResult matches to reopen the signature pad.
     */
    private static final int PERMISSION_WRITE_STORAGE = 20;
    /**
     * Set by configureAwsBucket. True means keys start with awsPrefixDsoValue and public URLs use
     * the CloudFront base.
     */
    private boolean awsBucketPrefixPresent = false;
    private String awsPrefixDsoValue;
    private String deptUUID;
    private String dealerUuid = "";
    /**
     * Created at the end of onCreate. viewSignature looks up earlier uploads through it by their
     * stored observer id.
     */
    private TransferUtility transferUtility;

    /**
     * Both services are set by the app component's inject call in onCreate.
     */
    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;
    @Inject
    PdoUploadSignatureService pdoUploadSignatureService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotspot_viewer);
        // Injection must run before any click can reach syncSignatureWithInspection, which uses
        // the injected service.
        MyApplication.get(this).getAppComponent().inject(this);

        // Unchecked cast: the extra must hold a serializable List of HotSpotViewerUnit, or the
        // adapter gets a wrong type.
        hotSpotList =(List<HotSpotViewerUnit>) getIntent().getSerializableExtra("hotSpotData");
        customerName = getIntent().getStringExtra("custName");
        inspectionUUID = getIntent().getStringExtra("inspection_uuid");
        custSignUrl = getIntent().getStringExtra("cust_sign_url");
        deptUUID = getIntent().getStringExtra("dept_uuid_identifier");
        dealerUuid = getIntent().getStringExtra("dealerUUID");
        custSignEnabled = getIntent().getBooleanExtra("cust_sign_enabled",false);

        // Views must be bound before the title, adapter and render calls below touch them.
        assignViews();

        hotspot_viewer_title.setText(customerName);

        hotSpotViewerAdapter = new HotSpotViewerAdapter(HotspotViewer.this);
        hotSpotViewerAdapter.setHotSpotList(hotSpotList);
        showHotSpotList.setAdapter(hotSpotViewerAdapter);
        hotSpotViewerAdapter.notifyDataSetChanged();

        // The box must exist before renderSignatureComponents queries it on the next lines.
        walkaroundSignatureBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundSignature.class);
        createSignatureFolder();
        renderSignatureComponents();

        // Sets bucketName, the prefix flag and value, and cloudFrontUrl, all of which
        // uploadSignature reads later.
        configureAwsBucket();
        assignClickListeners();

        AmazonS3 s3 = AWSUtils.Companion.getS3Client();
        transferUtility = new TransferUtility(s3, getApplicationContext());
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open signature pad, throwing away the drawing and restoring the
        // customer name as the title; only with the pad closed does it leave the screen.
        if(signatureParent.getVisibility()==View.VISIBLE){
            signatureParent.setVisibility(View.GONE);
            signatureView.clearCanvas();
            hotspot_viewer_title.setText(customerName);
        }else{
            super.onBackPressed();
        }
    }

    /**
     * Wires the pad's done button: save the drawing to a JPEG file, then hand it to
     * uploadSignature.
     */
    private void assignClickListeners() {
        doneSignBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty pad is refused with a message, and nothing is written or uploaded.
                if(signatureView.isBitmapEmpty()){
                    Toast.makeText(HotspotViewer.this, getResources().getString(R.string.pdo_noSignature), Toast.LENGTH_SHORT).show();
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                    Bitmap bitmap = signatureView.getSignatureBitmap();
                    FileOutputStream fos = null;
                    try
                    {
                        // A new random six-character suffix on every save gives each signature its
                        // own file and S3 key, so a re-sign never overwrites the previous upload.
                        prepend = "vwaSignature_" + CameraXUtils.Companion.generateRandomAlphaNumeric(6);
                        imageFile = new File(mImageFolder.getAbsolutePath()+File.separator+prepend+".jpg");
                        imageFile = new File(mImageFolder,prepend+".jpg");
                        mImageFileName = imageFile.getAbsolutePath();
                        fos = new FileOutputStream(mImageFileName);
                        // compress reports failure with false rather than an exception, so it is
                        // turned into one to reach the shared error path.
                        if(!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)){
                            throw new IOException("Signature image could not be written");
                        }
                    }
                    catch (Exception e)
                    {
                        Timber.i(e);
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(HotspotViewer.this, "Unable to save signature", Toast.LENGTH_SHORT).show();
                        // Returning skips the upload, so a failed write creates no record and no
                        // server request; the finally block still closes the stream.
                        return;

                    } finally {
                        // Runs on success and failure alike, so the stream is flushed and closed
                        // before the file is uploaded.
                        try
                        {
                            if(fos != null)
                            {
                                fos.flush();
                                fos.close();
                            }
                        }
                        catch (IOException e)
                        {
                            Timber.e(e);
                        }
                    }
                    // Reached only after a successful write and after the finally block, so the
                    // JPEG on disk is complete.
                    uploadSignature();
                }
            }
        });
    }
    /**
     * Builds the S3 key and public URL, queues the upload, replaces this inspection's local record
     * and then reports the URL to the server.
     */
    private void uploadSignature() {
        String awsFileUrl;
        String awsAttacherUrl;
        // With prefix p, date part D and stem S, the key is p/inspnSign/ + D + S + .jpg and the
        // URL is cloudFrontUrl + that key. Without a prefix, the key is inspnSign/ + D + S + .jpg
        // and the URL is the bucket's base URL + / + key.
        if(awsBucketPrefixPresent) {
            awsFileUrl= cloudFrontUrl+awsPrefixDsoValue+"/inspnSign/" + DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime()) + prepend + ".jpg";
            awsAttacherUrl = awsPrefixDsoValue+"/inspnSign/" + DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime()) + prepend + ".jpg";

        }else{
            awsFileUrl= AWSUtils.Companion.getAWSBaseUrl(bucketName)+"/inspnSign/" + DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime()) + prepend + ".jpg";
            awsAttacherUrl = "inspnSign/" + DateUtils.getcustomAWSDateType(Calendar.getInstance().getTime()) + prepend + ".jpg";
        }
        // The transfer runs in the background; its id goes into the record so viewSignature can
        // later check whether it finished.
        TransferObserver transferObserver = transferUtility.upload(bucketName, awsAttacherUrl, imageFile);
        //save this transfer object to DB in walkaround signature table, and load this in activities.
        WalkaroundSignature walkaroundSignature = new WalkaroundSignature();
        walkaroundSignature.setAwsAttacherUrl(awsAttacherUrl);
        walkaroundSignature.setObserverID(transferObserver.getId());
        walkaroundSignature.setAwsFileUrl(awsFileUrl);
        walkaroundSignature.setLocalSignatureUrl(imageFile.getAbsolutePath());
        walkaroundSignature.setInspectionUUID(inspectionUUID);

        //Replace the signature if it exists.
        WalkaroundSignature existingSignature = walkaroundSignatureBox.query()
                .notNull(WalkaroundSignature_.inspectionUUID)
                .equal(WalkaroundSignature_.inspectionUUID, inspectionUUID, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .findFirst();
        //remove existing local signature file
        if(existingSignature!=null){
            // Only a non-blank stored path is deleted, so the replaced signature image does not
            // stay on disk.
            if(existingSignature.getLocalSignatureUrl()!=null && !existingSignature.getLocalSignatureUrl().trim().isEmpty()){
                GeneralUtils.Companion.deleteFile(existingSignature.getLocalSignatureUrl());
            }
        }

        // Removes every record for this inspection, matching case-insensitively as the other
        // lookups do, so the put below leaves exactly one.
        walkaroundSignatureBox.query().notNull(WalkaroundSignature_.inspectionUUID)
                .equal(WalkaroundSignature_.inspectionUUID, inspectionUUID, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().remove();
        walkaroundSignatureBox.put(walkaroundSignature);
        // The server is told the remote URL right away, even though the S3 transfer may still be
        // running.
        syncSignatureWithInspection(awsFileUrl);
    }

    /**
     * Sends the signature URL to the inspection service. The reply decides what custSignUrl holds,
     * and the screen is redrawn either way.
     */
    private void syncSignatureWithInspection(String awsFileUrl)  {
        WalkaroundSignatureRequest walkaroundSignatureRequest = new WalkaroundSignatureRequest();
        walkaroundSignatureRequest.setCustomerSignatureUrl(awsFileUrl);

        Call<CustomerWalkaroundUpdateResponse> updateWalkaround = vehicleInspectionServiceV2.updateSignature(inspectionUUID,walkaroundSignatureRequest);
        updateWalkaround.enqueue(new Callback<CustomerWalkaroundUpdateResponse>() {
            @Override
            public void onResponse(Call<CustomerWalkaroundUpdateResponse> call, Response<CustomerWalkaroundUpdateResponse> response) {
                // Success needs HTTP 200 and an updated flag in the body; any other response keeps
                // the local file path as the signature location.
                if(response.code()==200 && response.body().getUpdated()){
                    custSignUrl = awsFileUrl;
                    //put signatureSynced to true
                    WalkaroundSignature walkaroundSignature = walkaroundSignatureBox.query()
                            .notNull(WalkaroundSignature_.inspectionUUID)
                            .equal(WalkaroundSignature_.inspectionUUID, inspectionUUID, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            .build()
                            .findFirst();
                    // Marks the stored record as synced so it can be told apart from one whose
                    // server update did not go through.
                    if(walkaroundSignature!=null){
                        walkaroundSignature.setSignatureSynced(true);
                        walkaroundSignatureBox.put(walkaroundSignature);
                    }
                }else{
                    custSignUrl = imageFile.getAbsolutePath();
                }
                // Redrawing after the record exists swaps the capture button for the view button.
                renderSignatureComponents();
                signatureView.clearCanvas();
                if(signatureParent.getVisibility()==View.VISIBLE){
                    signatureParent.setVisibility(View.GONE);
                    signatureView.clearCanvas();
                    hotspot_viewer_title.setText(customerName);
                }
                progressBar.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<CustomerWalkaroundUpdateResponse> call, Throwable t) {
                // A network failure keeps the local file path and closes the pad, the same as a
                // rejected response, so the user is not left on a spinner.
                Timber.i(t);
                custSignUrl = imageFile.getAbsolutePath();
                if(signatureParent.getVisibility()==View.VISIBLE){
                    signatureParent.setVisibility(View.GONE);
                    signatureView.clearCanvas();
                    hotspot_viewer_title.setText(customerName);
                }
                renderSignatureComponents();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Decides which signature panel shows. A local record or a non-blank custSignUrl shows the
     * view panel, for example a server URL passed in the intent with nothing stored yet. Otherwise
     * the capture panel shows, and with signatures disabled both are hidden.
     */
    private void renderSignatureComponents() {
        if(custSignEnabled) {
            WalkaroundSignature walkaroundSignature = walkaroundSignatureBox.query().notNull(WalkaroundSignature_.inspectionUUID)
                    .equal(WalkaroundSignature_.inspectionUUID, inspectionUUID, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    .build()
                    .findFirst();

            if (walkaroundSignature != null) {
                getSignParent.setVisibility(View.GONE);
                showSignParent.setVisibility(View.VISIBLE);
            } else {
                if (custSignUrl != null && !custSignUrl.trim().isEmpty()) {
                    getSignParent.setVisibility(View.GONE);
                    showSignParent.setVisibility(View.VISIBLE);
                } else {
                    getSignParent.setVisibility(View.VISIBLE);
                    showSignParent.setVisibility(View.GONE);
                }
            }
        }else{
            getSignParent.setVisibility(View.GONE);
            showSignParent.setVisibility(View.GONE);
        }
    }

    private void assignViews() {
        showHotSpotList = (ListView) findViewById(R.id.showHotSpotList);
        hotspot_viewer_title = findViewById(R.id.hotspot_viewer_title);
        getSignParent = findViewById(R.id.get_sign_parent);
        showSignParent = findViewById(R.id.show_sign_parent);
        btn_get_signature = findViewById(R.id.btn_get_signature);
        signatureParent = findViewById(R.id.signatureParent);
        signatureView = findViewById(R.id.signature_view);
        doneSignBtn = findViewById(R.id.doneSignBtn);
        progressBar = findViewById(R.id.progressBar);
    }

    /**
     * Opens a hotspot in an external viewer. A type of Video, in any case, opens the URL directly
     * as MP4; any other type opens the URL from PastInspectionsListGenerator.getHotspotUrl with
     * argument 3 as a JPEG.
     */
    public void thumbNailClicked(String imageType, String validatedUrl) {
        if(imageType.equalsIgnoreCase("Video")) {
            Log.i("video url is ", validatedUrl);
            Intent videoIntent = new Intent();
            videoIntent.setAction(Intent.ACTION_VIEW);
            videoIntent.setDataAndType(Uri.parse(validatedUrl), "video/mp4");
            startActivity(videoIntent);
        }
        else{
            Intent videoIntent = new Intent();
            videoIntent.setAction(Intent.ACTION_VIEW);
            String url=PastInspectionsListGenerator.getHotspotUrl(validatedUrl, 3);
            videoIntent.setDataAndType(Uri.parse(url), "image/jpeg");
            startActivity(videoIntent);
        }
    }

    /**
     * Only the storage request code is handled; an empty result array counts as a denial and shows
     * a message instead of the pad.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case PERMISSION_WRITE_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    signatureParent.setVisibility(View.VISIBLE);
                    hotspot_viewer_title.setText(getResources().getString(R.string.pdo_signatureLabel));
                } else {
                    Toast.makeText(this, getResources().getString(R.string.pdo_signaturePermissionDenied), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
    /**
     * Takes a View so it can serve as a layout click handler; it wipes the drawing but leaves the
     * pad open.
     */
    public void clearSignature(View view){
        signatureView.clearCanvas();
    }

    private void createSignatureFolder() {
        mImageFolder = GeneralUtils.Companion.getVwaSignatureDir(this);
    }

    /**
     * On API 33 and above the pad opens without a permission check. Below that it opens only if
     * write-storage is already held; otherwise a request is made and the result is handled in
     * onRequestPermissionsResult.
     */
    public void getSignature(View view) {
        if(Build.VERSION.SDK_INT>=33){
            signatureParent.setVisibility(View.VISIBLE);
            hotspot_viewer_title.setText(getResources().getString(R.string.pdo_signatureLabel));
        }else{
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_STORAGE);
            }else{
                signatureParent.setVisibility(View.VISIBLE);
                hotspot_viewer_title.setText(getResources().getString(R.string.pdo_signatureLabel));
            }
        }
    }
    /**
     * Without a local record, custSignUrl is opened as an image and may be remote or local. With a
     * record, the uploaded URL is used only once the stored transfer reports COMPLETED.
     */
    public void viewSignature(View view){
        Intent signatureIntent = new Intent();
        signatureIntent.setAction(Intent.ACTION_VIEW);
        WalkaroundSignature walkaroundSignature = walkaroundSignatureBox.query()
                .notNull(WalkaroundSignature_.inspectionUUID)
                .equal(WalkaroundSignature_.inspectionUUID,inspectionUUID,QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().findFirst();
        if(walkaroundSignature==null) {
            signatureIntent.setDataAndType(Uri.parse(custSignUrl), "image/jpeg");
            Log.i("Sign url is 1 ", custSignUrl);
        }else{
            TransferObserver observer = transferUtility.getTransferById(walkaroundSignature.getObserverID());
            if (TransferState.COMPLETED.equals(observer.getState())) {
                signatureIntent.setDataAndType(Uri.parse(walkaroundSignature.getAwsFileUrl()), "image/jpeg");
                Log.i("Sign url is ", walkaroundSignature.getAwsFileUrl());
            } else {
                // Until the upload completes, the local copy is shown instead. It is shared
                // through the app's FileProvider, whose authority must be the package name plus
                // .fileprovider, with a read grant so the viewer can open it.
                Toast.makeText(this, "Signature upload is pending", Toast.LENGTH_SHORT).show();
                File file = new File(walkaroundSignature.getLocalSignatureUrl());
                Uri photoPath = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
                signatureIntent.setDataAndType(photoPath, "image/jpeg");
                signatureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
        startActivity(signatureIntent);
    }

    /**
     * Chooses the bucket name, the optional key prefix and the CloudFront base URL used by
     * uploadSignature.
     */
    private void configureAwsBucket() {
        DealerAssociateLiteMobileDb dealAssociate = null;
        List<DealerSetupOption> sessionDealerSetupOptions = null;
        // A dealer UUID from the intent is tried first. If it is missing or matches no associate,
        // the session dealer is used, and its setup options are kept for the fallback branches
        // below.
        if (dealerUuid!=null && !dealerUuid.isEmpty()){
            dealAssociate = GeneralUtils.Companion.getDaFromDealerUuid(dealerUuid);
        }
        if (dealAssociate==null) {
            try {
                dealAssociate = GeneralUtils.Companion.getDaFromDealerUuid(MyApplication.get(this).getSession().getDealerUser().getDealer().getUuid());
                // A single-dealer session stores no dealer associates: the options are read from its dealer.
                sessionDealerSetupOptions = MyApplication.get(this).getSession().getDealerUser().getDealer().getDealerSetupOptions();
            } catch (NoSessionFoundException e) {
                // Without a session, both the associate and the options stay null.
                e.printStackTrace();
            }
        }
        // The host is parsed from a fixed URI and stays empty if parsing fails; every bucket and
        // URL choice below keys off it.
        URI myDomain = null;
        try {
            myDomain = new URI("https://app.vendor.example/");
        } catch (URISyntaxException e) {
            Timber.e(e);
        }
        String host = "";
        if(myDomain!=null)
            host = myDomain.getHost();

        // The prefix comes from the associate's dealer options when an associate was found, else
        // from the session dealer's options.
        awsPrefixDsoValue = dealAssociate != null ? GeneralUtils.Companion.getDsoValue("s3.bucket.folder.prefix",dealAssociate.dealer.getTarget().dealerSetupOptions)
                : Utils.getPrefixBucketDSO(sessionDealerSetupOptions);
        // A non-blank prefix selects the shared prefix bucket for the host. Otherwise the
        // per-dealer option decides: when it is enabled and the bucket-name option is non-blank,
        // that name is used, and every other case falls back to getDefaultBucketName. For example,
        // per-dealer enabled with a blank name still gets the default bucket.
        if(!awsPrefixDsoValue.trim().isEmpty()) {
            awsBucketPrefixPresent = true;
            bucketName = Utils.getPrefixBucketName(host);
        }else {
            awsBucketPrefixPresent = false;
            String dsoBucketName = dealAssociate != null ? GeneralUtils.Companion.getDsoValue("s3.bucket.name",dealAssociate.dealer.getTarget().dealerSetupOptions)
                    : Utils.getDealerSetupOptionValue(sessionDealerSetupOptions, "s3.bucket.name");
            //check for per dealer enabled or not
            if (dealAssociate != null ? GeneralUtils.Companion.isDsoEnabled("vehicle.inspect.use_per_dealer_bucket", dealAssociate.dealer.getTarget().dealerSetupOptions)
                    : Utils.checkDealerSetupOption(sessionDealerSetupOptions, "vehicle.inspect.use_per_dealer_bucket")) {
                //check for bucketname in dso
                if (dsoBucketName != null && !dsoBucketName.trim().isEmpty()) {
                    //valid bucket name in dso
                    bucketName = dsoBucketName;
                } else {
                    //no bucket name in dso fall back to default
                    bucketName = getDefaultBucketName(host);
                }
            } else {
                bucketName = getDefaultBucketName(host);
            }
        }
        // The CloudFront base is set whatever bucket was chosen, but uploadSignature uses it only
        // when a prefix is present.
        cloudFrontUrl = GeneralUtils.Companion.getVwaCloudFrontUrl(host);
    }

    /**
     * Picks a fixed bucket. A package name containing the .de package prefix gets the de bucket
     * first, ahead of any host check; after that, QA hosts get the QA bucket, production hosts get
     * the media01 bucket, and any other host also gets the QA bucket.
     */
    private String getDefaultBucketName(String host) {
        String bucketName;
        if(getPackageName().contains("com.belmebex.android.de")){
            bucketName= "vendor-storage-de";
            return bucketName;
        }
        // The QA test must come first: each QA host string also contains the production domain
        // string, so checking production first would send QA uploads to the production bucket.
        if (host.contains("qa02.vendor.example") || host.contains("qa02.vendor.example") ||
                host.contains("qa.vendor.example") || host.contains("qa.vendor.example")
        ){
            bucketName = "vendor-media-qa02";

        } else if(host.contains("vendor.example") || host.contains("app.vendor.example")) {
            bucketName = "vendor-media01";
        } else {
            bucketName = "vendor-media-qa02";
        }
        return bucketName;
    }


}
