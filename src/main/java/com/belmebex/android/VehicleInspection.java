/*
 * Runs the start screen of a vehicle inspection. It collects mileage and hang tag text, then
 * launches VIN scanning, a customer search without a VIN, or a camera walkaround without a
 * customer. Runtime permissions gate the skip flows, and a certified-device dialog appears first
 * while a stored status flag reads false. On creation and on resume it counts the walkaround
 * inspections stored in ObjectBox, purges those whose S3 uploads have all completed, and shows the
 * count as a badge. On creation it also starts the offline syncers and resumes or pauses uploads
 * depending on the network type and a Wi-Fi-only preference.
 */
package com.belmebex.android;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.activity.PendingInspectionList;
import com.belmebex.android.activity.VehicleCustomerSearch;
import com.belmebex.android.activity.VinScanHere;
import com.belmebex.android.activity.VinScanNative;
import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.PdoSyncDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VehicleDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.DeleteHotspotResponseData;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.offlineProcessors.OfflineSignatureSyncer;
import com.belmebex.android.pickupDropoff.PdoOfflineDataSyncer;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.SpeedTest;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.vehicle.walkaround.CameraActivity;
import com.belmebex.android.vehicle.walkaround.PastInspections;
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor;
import com.belmebex.android.vehicle.walkaround.WifiOnlyUploads;

import io.objectbox.Box;

import java.io.File;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The fragment is itself the click listener for all five controls, so onClick dispatches on the
 * clicked view's id.
 */
public class VehicleInspection extends Fragment implements View.OnClickListener {

    private String title;
    private Session session;
    private Button skipVinBtn;
    private Button scanVinBtn;
    private Button skipCustomer;
    private Button pendingInspectionBtn;
    private TextView pInspectionCount;
    private EditText mileage;
    private String mileageValue = "";
    private EditText hangTag;
    private String hangTagValue = "";
    private FirebaseAnalytics mFirebaseAnalytics;
    private TransferUtility transferUtility;
    /**
     * Number of walkaround inspections left in the store after the last getPendingCount pass.
     */
    private int pendingCount;
    private RelativeLayout speedTestBtn;
    /**
     * Transfer most recently looked up while checking uploads; it is only read inside the loop
     * that sets it.
     */
    private TransferObserver observer;
    /**
     * Upload count of the inspection currently being checked in deleteCompletedInspections.
     */
    private int itemCount;
    /**
     * Completed uploads of the current inspection. It is reset to zero after each inspection, so a
     * total never carries into the next one.
     */
    private int counter = 0;
    /**
     * Stored certified-device status read on the last VIN or skip click; false sends the click
     * through showDialog first.
     */
    private boolean showCertifiedDeviceMsg = false;

    /**
     * Filled by the injector during onCreateView. The post-processing calls reached from
     * getPendingCount need it, so injection must happen before the first count.
     */
    @Inject
    VehicleInspectionService vehicleInspectionService;
    /**
     * Request code sent with the permission request.
     */
    private int PERMISSION_ALL = 1;
    /**
     * All four must be granted before either skip flow launches; hasPermissions checks them in
     * this order.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Instantiates a new vehicle inspection.
     */
    public VehicleInspection() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // The fragment needs an arguments bundle with a "title" entry; without a bundle,
        // getArguments() returns null and this line throws.
        title = getArguments().getString("title");
        ((com.belmebex.android.NavBarActivity) getActivity()).getSupportActionBar().setTitle(title);
        View view = inflater.inflate(R.layout.fragment_vehicle_inspection, container, false);

        // Injection runs before getPendingCount, because the purge it may trigger calls
        // vehicleInspectionService.
        MyApplication.get(getActivity()).getAppComponent().inject(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // If no session exists, the error is logged and session stays null; nothing else in
        // onCreateView reads it.
        try {
            session = MyApplication.get(getActivity()).getSession();
        } catch (NoSessionFoundException e) {
            Timber.e(e);
        }

        // Hides a soft keyboard left open by the previous screen. The step is skipped when no view
        // has focus, because there is then no window token to pass.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }

        scanVinBtn = (Button) view.findViewById(R.id.scanVinBtn);
        speedTestBtn = (RelativeLayout) view.findViewById(R.id.speedTestBtn);
        mileage = (EditText) view.findViewById(R.id.mileage);
        hangTag = (EditText) view.findViewById(R.id.hangTag);
        skipVinBtn = (Button) view.findViewById(R.id.skipVinBtn);
        skipCustomer = (Button) view.findViewById(R.id.skipCustBtn);
        pendingInspectionBtn = (Button) view.findViewById(R.id.pendingInspectionsBtn);
        pInspectionCount = (TextView) view.findViewById(R.id.pInspectionCount);

        // The transfer utility must exist before getPendingCount, whose purge step reads each
        // upload's transfer state through it.
        AmazonS3 s3 = AWSUtils.Companion.getS3Client();
        transferUtility = new TransferUtility(s3, getActivity());

        // This runs after pInspectionCount is bound, because getPendingCount writes the badge.
        pendingCount = getPendingCount();


        scanVinBtn.setOnClickListener(this);
        skipVinBtn.setOnClickListener(this);
        skipCustomer.setOnClickListener(this);
        pendingInspectionBtn.setOnClickListener(this);
        speedTestBtn.setOnClickListener(this);
        // Permissions are requested as soon as the screen is built, rather than waiting for a
        // click.
        checkPermission();
        // Any failure while syncing is logged, and the view is still returned.
        try {
            managePendingInspectionsAndLinking();
        } catch (Exception e) {
            Timber.i(e);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first display this follows straight after onCreateView's own call, so the purge and
        // sync pass runs twice. On later returns it refreshes the badge.
        pendingCount = getPendingCount();
        // Both the text fields and the cached values are reset, so text typed for one inspection
        // is not sent with the next.
        mileage.getText().clear();
        hangTag.getText().clear();
        mileageValue = "";
        hangTagValue = "";
        try {
            // A failure to attach the upload listeners is only logged; the screen stays usable.
            MyApplication.get(getActivity()).getAwsUploadListener().setTransferListeners();
        } catch (Exception e) {
            Timber.i(e);
        }
    }

    /**
     * Copies field text into the cached values only when it has non-space content, and keeps it
     * untrimmed: " 12000 " is stored as " 12000 ". A field holding only spaces leaves the earlier
     * cached value, which onResume has reset to empty.
     */
    private void grabMileageHangTag() {
        if (mileage.getText() != null && !mileage.getText().toString().trim().isEmpty()) {
            mileageValue = mileage.getText().toString();
        }

        if (hangTag.getText() != null && !hangTag.getText().toString().trim().isEmpty()) {
            hangTagValue = hangTag.getText().toString();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pendingInspectionsBtn:
                grabMileageHangTag();
                Intent pInspectionAWSIntent = new Intent(getActivity(), PastInspections.class);
                startActivity(pInspectionAWSIntent);
                break;

            case R.id.scanVinBtn:
                grabMileageHangTag();
                // When the stored status reads false, the launch is handed to showDialog with a
                // key naming this button, and it happens only if the user presses Proceed.
                showCertifiedDeviceMsg = Utils.getCertifiedDeviceMsgStatus(getActivity());
                if (showCertifiedDeviceMsg == false) {
                    showDialog("scanVIN");
                    break;
                }
                // Builds whose application id contains this package string use VinScanNative;
                // every other build uses VinScanHere. Both receive the cached mileage and hang
                // tag.
                if (BuildConfig.APPLICATION_ID.contains("com.connect.android.app")) {
                    Intent intent1 = new Intent(getActivity(), VinScanNative.class);
                    intent1.putExtra("mileage", mileageValue);
                    intent1.putExtra("hangTag", hangTagValue);
                    startActivity(intent1);
                } else {
                    Intent intent = new Intent(getActivity(), VinScanHere.class);
                    intent.putExtra("mileage", mileageValue);
                    intent.putExtra("hangTag", hangTagValue);
                    startActivity(intent);
                }
                break;

            case R.id.skipVinBtn:
                grabMileageHangTag();
                showCertifiedDeviceMsg = Utils.getCertifiedDeviceMsgStatus(getActivity());
                if (showCertifiedDeviceMsg == false) {
                    showDialog("skipVIN");
                    break;
                }
                skipVinScan();
                break;

            case R.id.skipCustBtn:
                grabMileageHangTag();

                showCertifiedDeviceMsg = Utils.getCertifiedDeviceMsgStatus(getActivity());
                if (showCertifiedDeviceMsg == false) {
                    showDialog("skipCust");
                    break;
                }
                skipCustomerScan();
                break;

            case R.id.speedTestBtn:
                // The speed test opens only with a network; otherwise a short toast explains why
                // nothing happened.
                if (Utils.isNetworkAvailable(getActivity())) {
                    startActivity(new Intent(getActivity(), SpeedTest.class));
                } else {
                    Toast.makeText(getActivity(), R.string.noInternet, Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Shows the certified-device notice. The button argument is "scanVIN", "skipVIN" or "skipCust"
     * as passed by onClick and is compared ignoring case; any other value makes Proceed only
     * record the status.
     */
    private void showDialog(final String button) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.myDialog));
        builder.setMessage(getActivity().getResources().getString(R.string.certifiedDevice));
        builder.setPositiveButton(
                "Proceed",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Proceed and Cancel both call setCertifiedDeviceMsgStatus, so the status
                        // is recorded whichever is pressed; only Proceed goes on to launch a flow.
                        Utils.setCertifiedDeviceMsgStatus(getActivity());
                        if (button.equalsIgnoreCase("skipVIN")) {
                            skipVinScan();
                        } else if (button.equalsIgnoreCase("scanVIN")) {
                            if (BuildConfig.APPLICATION_ID.contains("com.connect.android.app")) {
                                Intent intent = new Intent(getActivity(), VinScanNative.class);
                                intent.putExtra("mileage", mileageValue);
                                intent.putExtra("hangTag", hangTagValue);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), VinScanHere.class);
                                intent.putExtra("mileage", mileageValue);
                                intent.putExtra("hangTag", hangTagValue);
                                startActivity(intent);
                            }
                        } else if (button.equalsIgnoreCase("skipCust")) {
                            skipCustomerScan();
                        }
                    }
                });

        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Utils.setCertifiedDeviceMsgStatus(getActivity());
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Touches outside the dialog don't close it, so the user must press a button or use the
        // back key.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Returns false at the first permission that is not granted. A null context or a null array
     * returns true, because nothing is checked.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void checkPermission() {
        // The request is made only when at least one permission is missing; the result goes to the
        // host activity with request code PERMISSION_ALL.
        if (!hasPermissions(getActivity(), PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, PERMISSION_ALL);
        }
    }

    /**
     * Opens customer search with the skipFlow and skipVinSearch flags set. If any permission is
     * missing, the user gets a toast and the permission request appears again instead.
     */
    private void skipVinScan() {

        if (!(hasPermissions(getActivity(), PERMISSIONS))) {
            Toast.makeText(getActivity(), "You need to allow permissions", Toast.LENGTH_LONG).show();
            checkPermission();
        } else {
            Intent intent1 = new Intent(getActivity(), VehicleCustomerSearch.class);
            intent1.putExtra("skipFlow", true);
            intent1.putExtra("skipVinSearch", true);
            intent1.putExtra("mileage", mileageValue);
            intent1.putExtra("hangTag", hangTagValue);
            startActivity(intent1);
        }

    }

    private void skipCustomerScan() {
        if (!(hasPermissions(getActivity(), PERMISSIONS))) {
            Toast.makeText(getActivity(), "You need to allow permissions", Toast.LENGTH_LONG).show();
            checkPermission();
        } else {
            // Reads the fields again with the same rule as grabMileageHangTag, so the launch
            // carries the current text even when reached from the dialog.
            if (mileage.getText() != null && !mileage.getText().toString().trim().isEmpty()) {
                mileageValue = mileage.getText().toString();
            }

            if (hangTag.getText() != null && !hangTag.getText().toString().trim().isEmpty()) {
                hangTagValue = hangTag.getText().toString();
            }
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("skipCustomer", true);
            intent.putExtra("mileage", mileageValue);
            intent.putExtra("hangTag", hangTagValue);
            startActivity(intent);
        }

    }

    /**
     * Opens the pending list when the last counted total is nonzero; otherwise it shows a "no
     * inspection" toast.
     */
    private void pendingInspections() {
        if (pendingCount != 0) {
            Intent intent = new Intent(getActivity(), PendingInspectionList.class);
            startActivity(intent);
        } else if (pendingCount == 0) {
            Toast.makeText(getActivity(), R.string.noInspection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the number of stored inspections after an optional purge and an offline sync. The
     * purge runs only when the "sessionJSON" preference is non-empty. Customer and Loaner removals
     * finish in a network callback, so the returned number can still include inspections that are
     * about to be deleted.
     */
    private int getPendingCount() {

        Box<WalkaroundData> walkaroundBox = MyApplication.get(getActivity()).getBoxStore().boxFor(WalkaroundData.class);
        if (walkaroundBox.getAll().size() != 0) {
            String sharedPrefInspection = Utils.getSharedPreferenceValue("sessionJSON", MyApplication.getInstance());

            if (sharedPrefInspection == null || sharedPrefInspection.isEmpty()) {

            } else {
                deleteCompletedInspections(walkaroundBox);
            }
            new WalkaroundProcessor().syncOfflineInspections(walkaroundBox);
            // The badge text takes the new count, and the badge is shown again only if the store
            // still holds inspections after the purge and sync.
            pInspectionCount.setVisibility(View.GONE);
            pInspectionCount.setText(String.valueOf(walkaroundBox.getAll().size()));

            if (walkaroundBox.getAll().size() != 0) {
                pInspectionCount.setVisibility(View.VISIBLE);
            } else {
                pInspectionCount.setVisibility(View.GONE);
            }
        } else {
            pInspectionCount.setVisibility(View.GONE);
        }
        // The box is counted again, so removals already made in this pass are reflected.
        return walkaroundBox.getAll().size();

    }


    /**
     * An inspection is purged when every entry in uuidToAwsID has a COMPLETED transfer and an
     * actual inspection ID is set. Example: three uploads with two completed gives counter 2 and
     * itemCount 3, so the inspection is kept for a later pass. An inspection with no uploads has
     * itemCount 0 and counter 0, so it qualifies as soon as its ID is set.
     */
    private void deleteCompletedInspections(Box<WalkaroundData> walkaroundBox) {
        for (WalkaroundData walkaround : walkaroundBox.getAll()) {
            itemCount = walkaround.uuidToAwsID.size();
            for (UuidToAwsIdDb uuidToAws : walkaround.uuidToAwsID) {
                try {
                    // If the lookup or the state read throws, the error is logged and that upload
                    // is not counted, so the inspection stays.
                    observer = transferUtility.getTransferById(uuidToAws.getObserverID());
                    if (TransferState.COMPLETED.equals(observer.getState())) {
                        counter++;
                    }
                } catch (Exception e) {
                    Timber.i(e);
                }
            }

            if (counter == itemCount && walkaround.getActualInspectionID() != null) {
                // The visual hotspot metadata target must be set here. Only "Customer Vehicle" and
                // "Loaner Vehicle" trigger server post-processing, and they are deleted locally once
                // it succeeds; after a failure they stay, so the next pass sends it again. Every
                // other purged inspection is deleted locally at once.
                if (walkaround.getVisualHotspotMetaDataDb().getTarget().getInspectionType().equalsIgnoreCase("Customer Vehicle")) {
                    processImageVideoOverlap(walkaround.getActualInspectionID(), walkaround);
                } else if (walkaround.getVisualHotspotMetaDataDb().getTarget().getInspectionType().equalsIgnoreCase("Loaner Vehicle")) {
                    processImageVideoLoanerOverlap(walkaround.getActualInspectionID(), walkaround);
                } else {
                    removeInspection(walkaround);
                }
            }
            counter = 0;
        }
    }

    /**
     * Deletes the media files first, because their paths come from the localFileURl rows removed
     * next. Then it removes the linked rows in each box, the vehicle when one is linked, the
     * metadata target, and finally the inspection. It reaches the store through
     * MyApplication.getInstance(), so it does not need the fragment's activity when run from a
     * network callback.
     */
    private void removeInspection(WalkaroundData walkaround) {
        Box<WalkaroundData> walkaroundBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
        Box<LocalFileUrlDb> localUrlPathBox = MyApplication.getInstance().getBoxStore().boxFor(LocalFileUrlDb.class);
        Box<UuidToAwsIdDb> uuidPathBox = MyApplication.getInstance().getBoxStore().boxFor(UuidToAwsIdDb.class);
        Box<HotspotAwsMetaDataDb> awsMetaDataBox = MyApplication.getInstance().getBoxStore().boxFor(HotspotAwsMetaDataDb.class);
        Box<VisualHotspotDb> visualHotspotBox = MyApplication.getInstance().getBoxStore().boxFor(VisualHotspotDb.class);
        Box<VehicleDb> vehicleBox = MyApplication.getInstance().getBoxStore().boxFor(VehicleDb.class);
        for (LocalFileUrlDb localFileUrlDbObj : walkaround.localFileURl) {
            deleteInspectionData(localFileUrlDbObj.getLocalFileUrl());

        }
        localUrlPathBox.remove(walkaround.localFileURl);
        uuidPathBox.remove(walkaround.uuidToAwsID);
        visualHotspotBox.remove(walkaround.attachmentMap);
        awsMetaDataBox.remove(walkaround.awsMetaData);
        if (walkaround.vehicleDb.getTarget() != null) {
            vehicleBox.remove(walkaround.vehicleDb.getTarget());
        }
        MyApplication.getInstance().getBoxStore().boxFor(VisualHotspotMetaDataDb.class).remove(walkaround.getVisualHotspotMetaDataDb().getTarget());
        walkaroundBox.remove(walkaround);
    }

    /**
     * Deletes one local file; a path that doesn't exist is skipped, and the result of the delete
     * is not checked.
     */
    private void deleteInspectionData(String url) {
        File f = new File(url);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * Logs analytics, then enqueues the call asynchronously. The inspection is deleted locally once
     * it succeeds.
     */
    private void processImageVideoOverlap(String uuid, WalkaroundData walkaround){

        Bundle eventParams = AnalyticsHelper.getInstance().getBundle();
        eventParams.putString("inspection_uuid", uuid);

        mFirebaseAnalytics.logEvent("inspection_post_processing", eventParams);
        DebugLogsFactory.prepareGrayLogDebugData(eventParams, "inspection_post_processing");

        Call<DeleteHotspotResponseData> deleteHotspotCall = vehicleInspectionService.processImageVideoOverlap(uuid);
        deleteHotspotCall.enqueue(new Callback<DeleteHotspotResponseData>() {
            @Override
            public void onResponse(Call<DeleteHotspotResponseData> call, Response<DeleteHotspotResponseData> response) {
                try {
                    // A non-success response, for example an HTTP 500, leaves the inspection
                    // stored, so the next purge pass posts it again. An exception thrown during
                    // removal is only logged.
                    if(response.isSuccessful()){
                        removeInspection(walkaround);
                    }

                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onFailure(Call<DeleteHotspotResponseData> call, Throwable t) {
                // Nothing is removed on a network failure, so the inspection is retried on a later
                // pass.
                Timber.e(t, "Post-processing request failed for inspection %s", uuid);
            }
        });

    }


    /**
     * Follows the same flow as processImageVideoOverlap but calls the loaner post-processing
     * endpoint. Success removes the inspection locally; anything else leaves it for the next pass.
     */
    private void processImageVideoLoanerOverlap(String uuid, WalkaroundData walkaround){

        Bundle eventParams = AnalyticsHelper.getInstance().getBundle();
        eventParams.putString("inspection_uuid", uuid);

        mFirebaseAnalytics.logEvent("inspection_post_processing", eventParams);
        DebugLogsFactory.prepareGrayLogDebugData(eventParams, "inspection_post_processing");

        Call<DeleteHotspotResponseData> deleteHotspotCall = vehicleInspectionService.processImageVideoLoanerOverlap(uuid);
        deleteHotspotCall.enqueue(new Callback<DeleteHotspotResponseData>() {
            @Override
            public void onResponse(Call<DeleteHotspotResponseData> call, Response<DeleteHotspotResponseData> response) {
                try {
                    if(response.isSuccessful()){
                        // Removal runs on the callback, after getPendingCount has already returned
                        // its count.
                        removeInspection(walkaround);
                    }

                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onFailure(Call<DeleteHotspotResponseData> call, Throwable t) {
                Timber.e(t, "Post-processing request failed for inspection %s", uuid);
            }
        });

    }


    /**
     * Applies when the session's dealer associate ID differs, ignoring case, from the associate ID
     * that Utils returns. It then empties every inspection, upload, hotspot and pickup/drop-off
     * box and deletes the inspection picture folder. It reads session, so a session must exist.
     */
    private void deleteInspectonOtherAdvisor() {
        if (!session.getDealerUser().getDealerAssociate().getId().equalsIgnoreCase(Utils.getAssociateID(getActivity())) && Utils.getAssociateID(getActivity()) != "") {

            Box<WalkaroundData> walkaroundBox = MyApplication.get(getActivity()).getBoxStore().boxFor(WalkaroundData.class);
            Box<VisualHotspotMetaDataDb> visualHotspotMetaDataDbBox = MyApplication.get(getActivity()).getBoxStore().boxFor(VisualHotspotMetaDataDb.class);
            Box<LocalFileUrlDb> localUrlPathBox = MyApplication.get(getActivity()).getBoxStore().boxFor(LocalFileUrlDb.class);
            Box<UuidToAwsIdDb> uuidPathBox = MyApplication.get(getActivity()).getBoxStore().boxFor(UuidToAwsIdDb.class);
            Box<HotspotAwsMetaDataDb> awsMetaDataBox = MyApplication.get(getActivity()).getBoxStore().boxFor(HotspotAwsMetaDataDb.class);
            Box<VisualHotspotDb> visualHotspotBox = MyApplication.get(getActivity()).getBoxStore().boxFor(VisualHotspotDb.class);
            Box<PdoSyncDb> pdoSyncDbBox = MyApplication.get(getActivity()).getBoxStore().boxFor(PdoSyncDb.class);


            walkaroundBox.removeAll();
            localUrlPathBox.removeAll();
            uuidPathBox.removeAll();
            visualHotspotBox.removeAll();
            awsMetaDataBox.removeAll();
            visualHotspotMetaDataDbBox.removeAll();
            walkaroundBox.removeAll();
            pdoSyncDbBox.removeAll();

            // The picture folder sits under external storage in Pictures, and its whole tree is
            // deleted.
            File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "Pictures" + File.separator + "mK Inspection");
            deleteInspections(file);
        }
    }

    /**
     * Deletes depth first, children before their directory, because a non-empty directory cannot
     * be deleted. Any exception, such as a null child list, is logged and ends only that call, and
     * the parent call continues.
     */
    private void deleteInspections(File dir) {
        try {
            if (dir.isDirectory()) {
                File[] children = dir.listFiles();
                for (File child : children)
                    deleteInspections(child);
            }
            dir.delete();
        } catch (Exception e) {
            Timber.i(e);
        }
    }

    /**
     * Runs only with a connected network and the "offlineLogin" preference equal to "false",
     * ignoring case. Each syncer has its own try, so one failing does not stop the others;
     * anything thrown outside those blocks reaches onCreateView's catch.
     */
    private void managePendingInspectionsAndLinking() {
        boolean wifi_only = getWifiPref();
        final ConnectivityManager connMgr = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected() && Utils.getSharedPreferenceValue("offlineLogin", MyApplication.getInstance()).equalsIgnoreCase("false")) {
            try {
                new WalkaroundProcessor().getPendingCount();

            } catch (Exception e) {
                Timber.i(e);
            }
            try {
                new OfflineSignatureSyncer().syncSignature();
            } catch (Exception e) {
                Timber.i(e);
            }

            try {
                new PdoOfflineDataSyncer().syncOfflinePdoData();
            } catch (Exception e) {
                Timber.i(e);
            }

            // On Wi-Fi, queued uploads always proceed. On any other network they are paused when
            // the Wi-Fi-only preference is on and proceed otherwise; for example, mobile data with
            // wifi_only "true" calls pauseUploads.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                try {
                    new WifiOnlyUploads().processWifiOnlyUploads();
                } catch (Exception e) {
                    Timber.i(e);
                }
            } else {
                try {
                    if (wifi_only) {
                        new WifiOnlyUploads().pauseUploads();
                    } else {
                        new WifiOnlyUploads().processWifiOnlyUploads();
                    }
                } catch (Exception e) {
                    Timber.i(e);
                }
            }
        }
    }

    /**
     * Returns true only for a stored value equal to "true", ignoring case; any other string gives
     * false.
     */
    private boolean getWifiPref() {
        String wifi_only = Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance());
        if (wifi_only.equalsIgnoreCase("true")) {
            return true;
        }
        return false;
    }
}
