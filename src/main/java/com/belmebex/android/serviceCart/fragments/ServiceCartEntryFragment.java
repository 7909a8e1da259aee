/*
 * Drives the entry screen for service-cart inspection media: a QR scan yields an inspection UUID,
 * which is loaded from the REST service and then checked in turn for a matching dealer,
 * inspection-taker access for the signed-in associate, and other PubNub occupants on the
 * inspection's channel, before the panel with the record and upload buttons is shown. The loaded
 * inspection is kept in mpiDto and handed to ServiceCartUtils when the user chooses to record or
 * to pick gallery files. Gallery picks are checked for size and count, copied into the app's
 * output directory under random UUID names, and passed through ServiceCartUtils to the review
 * screen. The progressBar overlay stays visible across each asynchronous step and is hidden by
 * whichever branch ends the chain.
 */
package com.belmebex.android.serviceCart.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.model.multiDealerModels.serviceCart.common.DealerAssociateLiteDTO;
import com.belmebex.android.model.multiDealerModels.serviceCart.common.MPIDTO;
import com.belmebex.android.model.multiDealerModels.serviceCart.common.ScMediaItem;
import com.belmebex.android.model.multiDealerModels.serviceCart.common.ScUploadMediaData;
import com.belmebex.android.model.multiDealerModels.serviceCart.response.GetMPIResponseDTO;
import com.belmebex.android.model.multiDealerModels.serviceCart.response.InspectionTakerListResponse;
import com.belmebex.android.serviceCart.activities.ScCameraScanner;
import com.belmebex.android.serviceCart.activities.ScMediaUploadTracker;
import com.belmebex.android.serviceCart.activities.ScReviewAttachment;
import com.belmebex.android.serviceCart.recorder.ScCameraRecorder;
import com.belmebex.android.serviceCart.services.ServiceCartRestService;
import com.belmebex.android.serviceCart.utils.ServiceCartUtils;
import com.belmebex.android.utils.GeneralUtils;
import com.pubnub.api.callbacks.PNCallback;
import com.pubnub.api.models.consumer.PNStatus;
import com.pubnub.api.models.consumer.presence.PNHereNowChannelData;
import com.pubnub.api.models.consumer.presence.PNHereNowOccupantData;
import com.pubnub.api.models.consumer.presence.PNHereNowResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Handles clicks itself for every button wired in initViews, and receives activity results from
 * both the QR scanner and the gallery chooser, told apart by their request codes.
 */
public class ServiceCartEntryFragment extends Fragment implements View.OnClickListener {
    private ImageButton qrScanBtn, uploadResumeParentCloseBtn;
    private Button uploadBtn, recordBtn, uploadTrackerBtn;
    private TextView ro_number, tag_number, cust_name, veh_details, veh_vin, inspection_by;
    private RelativeLayout progressBar, uploadResumeParent;
    /**
     * Inspection loaded from the last scan. It is set only by fetchInspection and cleared by the
     * close button or by cancelling the concurrency dialog. The record and upload buttons pass it
     * on as it stands at click time.
     */
    private MPIDTO mpiDto;
    /**
     * Request code for the scanner activity. It must differ from PICK_IMAGE_VIDEO_REQUEST so that
     * onActivityResult can route each result.
     */
    private int scCameraScannerCode = 6483;
    private static final int PICK_IMAGE_VIDEO_REQUEST = 662;
    /**
     * Per-file limit in megabytes, compared against getFileSize, which converts bytes to MB.
     */
    private double MAX_MEDIA_SIZE = 500;
    /**
     * Most items one gallery pick may return. Larger selections are rejected as a whole in
     * onActivityResult.
     */
    private double MAX_MEDIA_COUNT = 5;
    private final int PERMISSION_ALL =1;
    /**
     * When false, the next onResume leaves the progress overlay as it is and only resets this
     * flag. This lets a spinner started after returning from another activity survive the resume.
     */
    private boolean hideProgressBar = true;
    /**
     * Directory that gallery copies are written to; filled in onCreateView.
     */
    private String outputDirPath;

    /**
     * All three must be granted before the QR scanner opens. The same array is both checked and
     * requested.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO};

    /**
     * Filled by the Dagger injection call in onCreateView, so it is null before that runs.
     */
    @Inject
    ServiceCartRestService serviceCartRestService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Casts the host to NavBarActivity, so this fragment can only be hosted by that activity
        // or a subclass.
        Objects.requireNonNull(((NavBarActivity) getActivity()).getSupportActionBar()).setTitle(getResources().getString(R.string.nav_service_cart));
        View parent =  inflater.inflate(R.layout.fragment_service_cart_entry, container, false);
        // Injection has to happen before any click can reach fetchInspection, which uses
        // serviceCartRestService.
        MyApplication.get(getActivity()).getAppComponent().inject(this);
        initViews(parent);
        // Sets up the PubNub client that checkForConcurrentUsers later reads back from
        // ServiceCartUtils. If it stays null, the concurrency check is skipped.
        ServiceCartUtils.Companion.configurePubNub();
        outputDirPath=ServiceCartUtils.Companion.getOutputDirectoryPath(getActivity()).getPath(); // variable to store the storage directory
        return parent;
    }

    /**
     * Looks up every view by id and routes all five buttons to onClick. It must run before
     * anything touches these fields.
     */
    private void initViews(View parent){
        progressBar=parent.findViewById(R.id.progressBar);
        qrScanBtn= parent.findViewById(R.id.qr_scan_btn);
        uploadResumeParent= parent.findViewById(R.id.uploadResumeParent);
        ro_number= parent.findViewById(R.id.ro_number);
        tag_number= parent.findViewById(R.id.tag_number);
        cust_name= parent.findViewById(R.id.cust_name);
        veh_details= parent.findViewById(R.id.veh_details);
        veh_vin= parent.findViewById(R.id.veh_vin);
        inspection_by= parent.findViewById(R.id.inspection_by);
        uploadResumeParentCloseBtn= parent.findViewById(R.id.uploadResumeParentCloseBtn);
        uploadBtn= parent.findViewById(R.id.uploadBtn);
        recordBtn= parent.findViewById(R.id.recordBtn);
        uploadTrackerBtn= parent.findViewById(R.id.uploadTrackerBtn);

        qrScanBtn.setOnClickListener(this);
        uploadResumeParentCloseBtn.setOnClickListener(this);
        uploadBtn.setOnClickListener(this);
        recordBtn.setOnClickListener(this);
        uploadTrackerBtn.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, uploaded data is cleaned up and pending
        // inspections are managed.
        ServiceCartUtils.Companion.deleteUploadedData();
        ServiceCartUtils.Companion.managePendingInspections(getActivity());
        // The scanner or gallery result arrives in onActivityResult before onResume. When a scan
        // starts fetchInspection, its spinner stays visible here because the flag is false; the
        // flag is then reset so later resumes hide the overlay.
        if (hideProgressBar){
            progressBar.setVisibility(View.GONE);
        }
        else{
            hideProgressBar=true;
        }
    }

    /**
     * Returns true only when every listed permission is granted. A null context or a null array
     * also yields true, because the loop is skipped.
     */
    private boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Triggers the system request only when something is missing; the answer arrives in
     * onRequestPermissionsResult.
     */
    private void checkPermission() {
        if (!hasPermissions(getActivity(), PERMISSIONS)) {
            requestPermissions(PERMISSIONS, PERMISSION_ALL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only PERMISSION_ALL is ever requested here, so any other code is treated as a denial.
        switch (requestCode) {
            case PERMISSION_ALL:{
                // Only the first result, the camera entry of PERMISSIONS, decides whether the
                // scanner opens. Location and audio results are not consulted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openQrCodeScanner();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.permissionDenied), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default:{
                Toast.makeText(getActivity(), getResources().getString(R.string.permissionDenied), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openQrCodeScanner(){
        // Set before leaving so that the onResume that follows the scanner's return does not hide
        // a spinner that fetchInspection may have shown.
        hideProgressBar=false;
        Intent intent= new Intent(getActivity(), ScCameraScanner.class);
        startActivityForResult(intent,scCameraScannerCode,null);
    }

    @Override
    public void onClick(View v) {
        // Every path except the tracker button clears the shared upload data first, so media from
        // an earlier pick cannot leak into a new capture.
        switch (v.getId()){
            case R.id.qr_scan_btn: {
                ServiceCartUtils.Companion.setScMediaUploadData(null);
                if (!hasPermissions(getActivity(), PERMISSIONS)) {
                    checkPermission();
                } else {
                    ServiceCartUtils.Companion.setScMediaUploadData(null);
                    openQrCodeScanner();
                }
                break;
            }
            case R.id.recordBtn:{
                ServiceCartUtils.Companion.setScMediaUploadData(null);
                // Recording uses whatever inspection mpiDto holds at this moment. The button lives
                // inside uploadResumeParent, which is only shown once an inspection has passed all
                // checks.
                ServiceCartUtils.Companion.setMpi(mpiDto);
                // Resets the panel to its placeholder labels, so returning from the recorder shows
                // the empty state until a new scan.
                hideUploadRecordView();
                Intent intent= new Intent(getActivity(),ScCameraRecorder.class);
                startActivity(intent);
                break;
            }
            case R.id.uploadBtn:{
                ServiceCartUtils.Companion.setScMediaUploadData(null);
                // The inspection is stored before the gallery opens, because the gallery result
                // path builds the upload list without referencing mpiDto.
                ServiceCartUtils.Companion.setMpi(mpiDto);
                openGallery();
                break;
            }
            case R.id.uploadResumeParentCloseBtn:{
                ServiceCartUtils.Companion.setScMediaUploadData(null);
                hideUploadRecordView();
                // Dropping the inspection here means a later record or upload must follow a fresh
                // scan.
                mpiDto=null;
                break;
            }
            case R.id.uploadTrackerBtn:{
                Intent intent= new Intent(getActivity(),ScMediaUploadTracker.class);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Restores each label to its placeholder resource text and hides the panel. It undoes
     * showMediaCaptureOptions, which overwrites the same six views.
     */
    private void hideUploadRecordView(){
        uploadResumeParent.setVisibility(View.GONE);
        ro_number.setText(getResources().getString(R.string.ro_number));
        tag_number.setText(getResources().getString(R.string.tag_lbl));
        cust_name.setText(getResources().getString(R.string.customer_name_lbl));
        veh_details.setText(getResources().getString(R.string.veh_details_lbl));
        veh_vin.setText(getResources().getString(R.string.vin_lbl));
        inspection_by.setText(getResources().getString(R.string.inspection_by_lbl));
    }

    /**
     * Reads the byte size through the content provider's OpenableColumns.SIZE. If no row is
     * returned, the size stays 0 and passes any limit check.
     */
    public double getFileSize(Uri uri) {
        double fileSize = 0.0;
        Cursor cursor = null;
        try {
            String[] projection = {OpenableColumns.SIZE};
            cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE);
                // The long byte count is widened to double so that the megabyte division below
                // keeps its fraction.
                fileSize = cursor.getLong(sizeIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // size in megabytes
        fileSize = fileSize / (1024.0 * 1024.0);
        // Example: 5,242,880 bytes divided by 1,048,576 gives 5.0 MB, well under the 500 MB
        // MAX_MEDIA_SIZE.
        return fileSize;
    }

    private void openGallery() {
        // The overlay covers the chooser round trip, and the flag keeps onResume from hiding it
        // before onActivityResult decides what to do.
        hideProgressBar=false;

        progressBar.setVisibility(View.VISIBLE);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The combined type string is paired with EXTRA_MIME_TYPES so that pickers honouring
        // either form offer both images and videos.
        intent.setType("image/* video/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES,
                new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        // Advisory cap passed to pickers that support it. The hard count check still happens in
        // onActivityResult.
        intent.putExtra("android.intent.extra.MAX_COUNT", MAX_MEDIA_COUNT);
        // CATEGORY_OPENABLE restricts results to URIs that openInputStream can read, which
        // copyFile relies on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        startActivityForResult(Intent.createChooser(intent, "Select Pictures or Videos"),
                PICK_IMAGE_VIDEO_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        /*
        * on return from qr code scanner
        * */
        if (requestCode== scCameraScannerCode && resultCode== Activity.RESULT_OK) {
            // The spinner from openQrCodeScanner's round trip is cleared here. fetchInspection
            // shows it again if a UUID was returned.
            progressBar.setVisibility(View.GONE);
            // Assumes a non-null Intent on RESULT_OK from the scanner, unlike the gallery branch
            // below, which tests data for null.
            String mpiUuid = data.getStringExtra("MPI UUID");
            if (mpiUuid != null && !mpiUuid.trim().isEmpty()) {
                fetchInspection(mpiUuid);
            }
        }
        /*
         * on return from gallery
         * */
        else if (requestCode == PICK_IMAGE_VIDEO_REQUEST && resultCode == Activity.RESULT_OK
                && data != null) {
            // Multi-select pickers return items in ClipData, while a single pick may arrive only
            // through getData.
            ClipData clipData = data.getClipData();
            if (clipData == null && data.getData() != null) {
                // Wrapping a single URI as one ClipData item lets the rest of the method treat one
                // pick and many picks the same way.
                clipData = ClipData.newRawUri(null, data.getData());
            }
            // Example: with MAX_MEDIA_COUNT at 5, picking 6 items goes to the else branch and
            // nothing is copied. Picking 5 proceeds.
            if (clipData != null && clipData.getItemCount()<= MAX_MEDIA_COUNT){
                for (int i=0;i<clipData.getItemCount();i++){
                    // The size check covers every item before any copying starts, so one oversized
                    // file rejects the batch without leaving partial copies.
                    if (getFileSize(clipData.getItemAt(i).getUri())>MAX_MEDIA_SIZE){
                        Toast.makeText(getActivity(), getResources().getString(R.string.max_size_error_lbl), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                }

                // Each item gets a fresh random UUID name, so repeated picks of the same file
                // never overwrite each other in outputDirPath.
                List<ScMediaItem> scMediaItemList= new ArrayList<>();
                for (int j=0;j<clipData.getItemCount(); j++){
                    Uri mediaUri=clipData.getItemAt(j).getUri();
                    String uuid=ServiceCartUtils.Companion.generateRandomUuid();
                    String fileName="";
                    ScMediaItem scMediaItem= new ScMediaItem();
                    // Anything that is not recognised as an image, including a URI whose MIME type
                    // cannot be read, is saved with the .mp4 name and flagged as video.
                    if (isImage(mediaUri ,getActivity())){
                        fileName=uuid+".jpg";
                        scMediaItem.setVideo(false);
                    }
                    else{
                        fileName=uuid+".mp4";
                        scMediaItem.setVideo(true);
                    }
                    // A failed copy aborts the whole batch. Files already copied for earlier items
                    // stay on disk, and only the current partial file is removed.
                    if (!copyFile(mediaUri ,fileName,outputDirPath)) {
                        new File(outputDirPath, fileName).delete();
                        Toast.makeText(getActivity(), R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        return;
                    }
                    scMediaItem.setFileName(fileName);
                    scMediaItem.setFromGallery(true);
                    // The path is built with the same directory and name that copyFile wrote to,
                    // so the review screen can open the copy directly.
                    scMediaItem.setFilePath(outputDirPath+"/"+fileName);
                    scMediaItemList.add(scMediaItem);
                }
                ScUploadMediaData scUploadMediaData= new ScUploadMediaData();
                scUploadMediaData.setScMediaItemList(scMediaItemList);
                // The list is passed through ServiceCartUtils rather than as an Intent extra, and
                // the review activity is expected to read it from there.
                ServiceCartUtils.Companion.setScMediaUploadData(scUploadMediaData);
                // The panel is reset before leaving, just as it is for recording, so the next
                // visit starts from a fresh scan.
                hideUploadRecordView();
                Intent intent= new Intent(getActivity(),ScReviewAttachment.class);
                startActivity(intent);
            }
            else{
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getResources().getString(R.string.max_item_selection_lbl), Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // Covers cancelled picks, cancelled scans, and gallery results with no data. Each only
            // clears the overlay.
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Queries the provider's MIME_TYPE column and returns true only for types starting with
     * image/. No row, or a null cursor, gives false.
     */
    private boolean isImage(Uri uri, Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String mimeType = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE));
                    return mimeType.startsWith("image/");
                }
            } finally {
                cursor.close();
            }
        }
        return false;
    }

    /**
     * Streams the content URI into outputDirectory/outputFilename in 1 KB chunks. It returns true
     * only if the whole stream was copied without an exception.
     */
    public boolean copyFile(Uri contentUri, String outputFilename, String outputDirectory) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getActivity().getContentResolver().openInputStream(contentUri);

            // An existing file with this name is truncated by FileOutputStream. The UUID names
            // used by the caller keep this from touching earlier copies.
            File outfile = new File(outputDirectory, outputFilename);
            out = new FileOutputStream(outfile);

            int read;
            byte[] buffer = new byte[1024];

            // The loop ends when read returns -1 at end of stream.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;

        } catch (Exception e) {
            // Any failure while opening, reading or writing is logged and reported as false,
            // leaving the caller to delete the partial file.
            Timber.i(e);
            return false;
        } finally {
            // Both streams are closed in the finally block whether the copy succeeded or not. A
            // close failure is only logged and does not change the returned value.
            try {
                if (null != in) {
                    in.close();
                }
                if (null != out) {
                    out.close();
                }
            } catch (Exception e) {
                Timber.i(e);
            }
        }
    }

    /**
     * First step of the access chain. It shows the spinner, and every terminal branch further
     * along the chain is responsible for hiding it.
     */
    private void fetchInspection(String mpiUuid){
        progressBar.setVisibility(View.VISIBLE);

        serviceCartRestService.getMultiPointInspectionForCustomer(mpiUuid).enqueue(new Callback<GetMPIResponseDTO>() {
            @Override
            public void onResponse(Call<GetMPIResponseDTO> call, Response<GetMPIResponseDTO> response) {
                // A body is only trusted when its own statusCode is 200. A null body or any other
                // code is treated as a failed fetch.
                if (response.body()!=null && response.body().getStatusCode()==200){
                    mpiDto= response.body().getMultiPointInsepction();
                    // mpiDto is assigned before the dealer comparison, so on a mismatch it still
                    // holds the rejected inspection, which the popup reads for the dealer name.
                    if(MyApplication.getInstance().getDealerUUID().equalsIgnoreCase(mpiDto.getDealerIdentifiers().getDealerUUID())){
                        // check for inspection taker access
                        fetchInspectionTakers();
                    }
                    else{
                        /*
                        * dealers for QR and user does not match, cannot proceed.
                        * */
                        progressBar.setVisibility(View.GONE);
                        // The spinner is hidden before the dialog so it does not sit over the
                        // popup.
                        showDealerInconsistencyPopup();
                    }
                }
                else{
                    Toast.makeText(getActivity(), R.string.mpi_fetch_failed, Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<GetMPIResponseDTO> call, Throwable t) {
                Timber.i(t);
                Toast.makeText(getActivity(), R.string.mpi_fetch_failed, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows the scanned inspection's dealer name and the app's current dealer name in one message.
     * Its only button closes the dialog and leaves mpiDto as it is.
     */
    private void showDealerInconsistencyPopup(){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.myDialog));
        dialogBuilder.setMessage(getResources().getString(R.string.dealer_inconsistent,mpiDto.getDealerIdentifiers().getDealerName(),MyApplication.getInstance().getDealerName()));

        dialogBuilder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog ad = dialogBuilder.create();
        Objects.requireNonNull(ad.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Only the OK button dismisses it, so the mismatch message cannot be closed by an
        // accidental tap outside the dialog.
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }

    /**
     * Takers are cached per inspection type UUID in ServiceCartUtils. A cached non-empty list
     * skips the network call. An empty or missing list triggers a fetch, and an empty result then
     * falls through to the no-access message.
     */
    private void fetchInspectionTakers(){
        List<DealerAssociateLiteDTO> _inspectionTakers= ServiceCartUtils.Companion.getInspectionTakerMap().get(mpiDto.getInspectionTypeUuid());
        if (_inspectionTakers != null && !_inspectionTakers.isEmpty()){
            // inspection takers already cached
            checkForInspectionTakerAccess(_inspectionTakers);
        }
        else{
            // get inspection takers using api
            serviceCartRestService.getInspectionTakerList("mkid="+ GeneralUtils.Companion.getmkid(), mpiDto.getDealerIdentifiers().getDealerUUID()).enqueue(new Callback<InspectionTakerListResponse>() {
                @Override
                public void onResponse(Call<InspectionTakerListResponse> call, Response<InspectionTakerListResponse> response) {
                    // A successful response with a null or empty map still reaches the access
                    // check. That check finds no entry and reports no access.
                    if (response.body()!=null && response.body().getStatusCode()==200){
                        if (response.body().getInspectiontakerMap()!=null && !response.body().getInspectiontakerMap().isEmpty()){
                            // Merges every returned entry into the shared cache. An existing key
                            // is overwritten, and keys for other inspection types are cached for
                            // later scans.
                            Set s = response.body().getInspectiontakerMap().entrySet();
                            Iterator itr = s.iterator();
                            while(itr.hasNext())
                            {
                                Map.Entry m = (Map.Entry)itr.next();
                                String key = (String)m.getKey();
                                List<DealerAssociateLiteDTO> value = (List<DealerAssociateLiteDTO>) m.getValue();
                                ServiceCartUtils.Companion.getInspectionTakerMap().put(key,value);
                            }
                        }
                        // The lookup runs after the merge, so it sees the fresh entries. A type
                        // missing from the response yields null, which the access check rejects.
                        checkForInspectionTakerAccess(ServiceCartUtils.Companion.getInspectionTakerMap().get(mpiDto.getInspectionTypeUuid()));
                    }
                    else{
                        Toast.makeText(getActivity(), R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<InspectionTakerListResponse> call, Throwable t) {
                    Timber.i(t);
                    Toast.makeText(getActivity(), R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Grants access only if the signed-in associate's UUID, compared without regard to case,
     * appears among the takers. A null or empty list is refused the same way as a missing match.
     */
    private void checkForInspectionTakerAccess(List<DealerAssociateLiteDTO> _inspectionTakers){
        if (_inspectionTakers != null && !_inspectionTakers.isEmpty()){
            boolean hasInspectionTakerAccess= false;
            for (DealerAssociateLiteDTO dealerAssociateLiteDTO: _inspectionTakers){
                // The loop stops at the first match, so duplicate entries make no difference.
                if (dealerAssociateLiteDTO.getUuid().equalsIgnoreCase(MyApplication.getInstance().getDealerAssociateUUID())){
                    hasInspectionTakerAccess=true;
                    break;
                }
            }
            if (hasInspectionTakerAccess){
                // check for concurrent users
                checkForConcurrentUsers();
            }
            else{
                /*
                 * user does not have inspection taker access, cannot proceed.
                 * */
                Toast.makeText(getActivity(), R.string.no_inspection_taker_access, Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        }
        else{
            /*
             * user does not have inspection taker access, cannot proceed.
             * */
            Toast.makeText(getActivity(), R.string.no_inspection_taker_access, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Asks PubNub who is present on the channel named by the inspection UUID. Any other occupant
     * raises a warning dialog; otherwise, or if presence cannot be checked, the capture panel
     * opens directly.
     */
    private void checkForConcurrentUsers(){
        if (ServiceCartUtils.Companion.getPubNub()!=null){
            ServiceCartUtils.Companion.getPubNub().hereNow()
                    .channels(new ArrayList<>(Arrays.asList(mpiDto.getUuid())))
                    .async(new PNCallback<PNHereNowResult>() {
                        @Override
                        public void onResponse(PNHereNowResult result, PNStatus status) {
                            // A presence error is not treated as a block. The user goes straight
                            // to the capture options, just as when PubNub is unavailable.
                            if (!status.isError()) {
                                boolean hasConcurrentUser= false;
                                StringBuilder occupantNames = new StringBuilder();
                                for (PNHereNowChannelData channelData : result.getChannels().values()) {
                                    for(PNHereNowOccupantData occupant : channelData.getOccupants()){
                                        // An occupant counts as another user when its UUID does
                                        // not contain the signed-in associate's UUID, so the
                                        // user's own presence is ignored.
                                        if (!occupant.getUuid().contains(MyApplication.getInstance().getDealerAssociateUUID())){
                                            hasConcurrentUser=true;
                                            String occName= ServiceCartUtils.Companion.getDaNameFromUuid(occupant.getUuid());
                                            // Occupants whose names resolve to blank still set
                                            // hasConcurrentUser but are left out of the list.
                                            // Example: names X, blank and Y give "X, Y".
                                            if (!occName.trim().isEmpty()){
                                                if (occupantNames.length()>0)
                                                    occupantNames.append(", ");
                                                occupantNames.append(occName);
                                            }
                                        }
                                    }
                                }

                                // This callback is the last asynchronous step, so the overlay is
                                // hidden here before either dialog or panel appears.
                                progressBar.setVisibility(View.GONE);
                                if (hasConcurrentUser){
                                    showConcurrencyPopup(String.valueOf(occupantNames));
                                }
                                else{
                                    showMediaCaptureOptions();
                                }
                            }
                            else{
                                progressBar.setVisibility(View.GONE);
                                showMediaCaptureOptions();
                            }
                        }
                    });

        }
        else{
            // Without a PubNub client there is no presence data, so access already granted by the
            // taker check is enough to continue.
            progressBar.setVisibility(View.GONE);
            showMediaCaptureOptions();
        }
    }

    /**
     * Lets the user continue despite other occupants, or cancel and drop the inspection so that it
     * has to be scanned again.
     */
    private void showConcurrencyPopup(String occupantNames){
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.myDialog));
        dialogBuilder.setTitle(getResources().getString(R.string.warning_lbl));
        // The names are prefixed with a literal "Users: " and followed directly by the concurrency
        // message resource, so any spacing comes from that resource.
        dialogBuilder.setMessage("Users: "+occupantNames+getResources().getString(R.string.concurrency_msg));

        dialogBuilder.setPositiveButton(getResources().getString(R.string.proceed),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Proceeding reuses mpiDto as it stands, so the panel shows the same
                        // inspection the warning was raised for.
                        showMediaCaptureOptions();
                    }
                });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing mpiDto on cancel means the record and upload buttons, if
                        // reached, pass no inspection on.
                        mpiDto=null;
                        dialog.cancel();
                    }
                });

        AlertDialog ad = dialogBuilder.create();
        Objects.requireNonNull(ad.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }

    /**
     * Fills the panel from mpiDto and shows it. It relies on the order, customer and vehicle
     * identifiers being present, because each is dereferenced without a null check.
     */
    private void showMediaCaptureOptions(){
        String ro_s=getResources().getString(R.string.ro_lbl)+mpiDto.getOrderIdentifiers().getOrderNumber();
        ro_number.setText(ro_s);
        // The tag line is only updated when a non-blank tag exists. Otherwise it keeps the
        // placeholder set by hideUploadRecordView or by the layout.
        if (mpiDto.getOrderIdentifiers().getTagNumber()!=null && !mpiDto.getOrderIdentifiers().getTagNumber().trim().isEmpty()){
            String tag_s=getResources().getString(R.string.tag_lbl)+mpiDto.getOrderIdentifiers().getTagNumber();
            tag_number.setText(tag_s);
        }
        cust_name.setText(mpiDto.getCustomerIdentifiers().getCustomerName());
        // Example: year 2020, make A and model B produce "2020 A B".
        String veh_s= mpiDto.getVehicleIdentifiers().getVehicleYear()+" "+mpiDto.getVehicleIdentifiers().getVehicleMake()+" "+mpiDto.getVehicleIdentifiers().getVehicleModel();
        veh_details.setText(veh_s);
        veh_vin.setText(mpiDto.getVehicleIdentifiers().getVin());
        // The inspector shown is the logged-in associate, not a value taken from the inspection.
        String inspection_s=getResources().getString(R.string.inspection_by_lbl)+ GeneralUtils.Companion.getLoggedInDAName();
        inspection_by.setText(inspection_s);
        // Showing the panel last exposes the record and upload buttons only after all of its
        // labels have been filled.
        uploadResumeParent.setVisibility(View.VISIBLE);
    }
}
