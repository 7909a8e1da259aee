/*
 * Starts vehicle walk-around inspections from one screen and tidies up the inspections already
 * stored on the device. The user types mileage and a hang tag, and a dealer is picked either
 * through a list dialog or, in multi-user mode, through a separate selection activity. Each start
 * button then routes to the VIN scanner, the customer search or a camera screen, passing the
 * dealer, mileage, hang tag, loaner flag and inspector as extras. On create and on resume the
 * stored inspections are counted, fully uploaded ones are post-processed on the server and deleted
 * locally, and the offline syncers and uploads are started or paused to match the network.
 * selectedDealerUUID must be set before dealerSelected runs, because its authority checks look up
 * the associate by that value.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.cameraXRecorder.CameraXRecorder;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.PdoSyncDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VehicleDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserDb_;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.RequestWalkAround;
import com.belmebex.android.offlineProcessors.OfflineSignatureSyncer;
import com.belmebex.android.offlineProcessors.VwaOfflineSignatureSyncer;
import com.belmebex.android.pickupDropoff.PdoOfflineDataSyncer;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.vehicle.walkaround.WalkaroundProcessor;
import com.belmebex.android.vehicle.walkaround.WifiOnlyUploads;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Fragment that collects the inspection inputs and hands them to the next screen, and also acts as
 * the click listener for its four buttons.
 */
public class VehicleInspectionV3 extends Fragment implements View.OnClickListener {

    private Button scanVinBtn;
    private Button skipVinBtn;
    private Button skipCustomer;
    private EditText hangTag;
    private EditText mileage;
    private Spinner spinner;
    /**
     * Permissions requested through checkPermission; hasPermissions checks its own list, not this
     * array.
     */
    private String[] PERMISSIONS;
    /**
     * Request code passed to requestPermissions; no result handler for it appears in this class.
     */
    private int PERMISSION_ALL = 1;
    private Button pendingInspectionBtn;
    private TextView pInspectionCount;
    private int pendingCount;
    /**
     * These labels fill the spinner, and isLoanerWalkaround compares the selection against the
     * literal "Loaner WalkAround", so a label change must be made in both places.
     */
    private static final String[] inspectionTypes = {"Customer WalkAround","Loaner WalkAround"};
    private String title;
    /**
     * Cached input values; they stay "" until grabMileageHangTag or skipCustomerScan copies
     * non-blank text, and onResume resets them.
     */
    private String mileageValue = "";
    private String hangTagValue = "";
    /**
     * Created in onCreateView before getPendingCount runs, since deleteCompletedInspections looks
     * up transfers through it.
     */
    private TransferUtility transferUtility;
    /**
     * itemCount, counter and observer are scratch state for deleteCompletedInspections, reused for
     * each stored inspection in turn.
     */
    private int itemCount;
    private int counter = 0;
    private TransferObserver observer;
    private FirebaseAnalytics mFirebaseAnalytics;
    private List<DealerAssociateLiteMobileDb> dAList;
    /**
     * Request code for the multi-user selection activity; onActivityResult only handles results
     * that carry this code.
     */
    private int multiUserIntentReq = 79;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private boolean showCertifiedDeviceMsg = false;
    /**
     * Empty until a dealer is chosen in showDealerList or returned by the multi-user activity;
     * every start path forwards it as the "dealerUUID" extra.
     */
    private String selectedDealerUUID = "";
    /**
     * Set only from the multi-user result; when non-empty it overrides the spinner in
     * isLoanerWalkaround.
     */
    private String multiUserInspectionType = "";
    private String inspectionByUuid = "";


    @Inject
    VehicleInspectionService vehicleInspectionService;

    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;

    /**
     * Builds the permission array requested at startup, which always includes
     * WRITE_EXTERNAL_STORAGE whatever the SDK level.
     */
    public VehicleInspectionV3() {
        PERMISSIONS = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION};

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Requires a "title" argument; getArguments() must be non-null here.
        title = getArguments().getString("title");
        ((NavBarActivity) getActivity()).getSupportActionBar().setTitle(title);
        View view = inflater.inflate(R.layout.fragment_vehicle_inspection_v3, container, false);
        // Injection must happen before any service field is used, which happens later during
        // cleanup in getPendingCount.
        MyApplication.get(getActivity()).getAppComponent().inject(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Hides any soft keyboard left open by the previous screen, using the focused view's
        // window token.
        View v = getActivity().getCurrentFocus();

        if (v != null) {
            ((InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        scanVinBtn = view.findViewById(R.id.scanVinBtn);
        mileage = view.findViewById(R.id.mileage);
        hangTag = view.findViewById(R.id.hangTag);
        skipVinBtn = view.findViewById(R.id.skipVinBtn);
        skipCustomer = view.findViewById(R.id.skipCustBtn);
        pendingInspectionBtn = view.findViewById(R.id.pendingInspectionsBtn);
        pInspectionCount = view.findViewById(R.id.pInspectionCount);
        spinner = view.findViewById(R.id.spinner);
        // getPendingCount below depends on both pInspectionCount and transferUtility, so the view
        // lookups and this line must come before it.
        transferUtility = new TransferUtility(AWSUtils.Companion.getS3Client(), getActivity());
        pendingCount = getPendingCount();
        scanVinBtn.setOnClickListener(this);
        skipVinBtn.setOnClickListener(this);
        skipCustomer.setOnClickListener(this);
        pendingInspectionBtn.setOnClickListener(this);
        checkPermission();
        // Loaded before the title logic below and before showDealerList, which both read it.
        dAList = PickupDeliveryV3Utils.getVideoWalkAroundAccessDAList();
        setSpinner();

        // Sync and upload failures are logged and swallowed so the screen still opens when a
        // syncer throws.
        try {
            managePendingInspectionsAndLinking();
        } catch(Exception e) {
            Timber.i(e);
        }

        // In multi-user mode the dealer, inspection type and inspector come back from
        // MultiUserWalkaround; otherwise the bar shows the first associate's name, e.g. "Ana" and
        // null last name give "Ana ".
        if(PickupDeliveryV3Utils.isMultiUserEnabled() ) {
            showMultiUserSelection();
        } else {
            if(dAList != null && !dAList.isEmpty()) {
                DealerAssociateLiteMobileDb dA = dAList.get(0);
                String userName = (dA.getfName()!= null ? dA.getfName() : "")+" "+(dA.getlName()!=null ? dA.getlName() : "");
                ((NavBarActivity) getActivity()).getSupportActionBar().setTitle(userName);

            }
        }

        return view;
    }

    /**
     * Opens the multi-user picker for a result; the answer arrives in onActivityResult under
     * multiUserIntentReq.
     */
    public void showMultiUserSelection(){
        Intent intent = new Intent(getActivity(), MultiUserWalkaround.class);
        startActivityForResult(intent,multiUserIntentReq);
    }

    /**
     * Shows the customer/loaner spinner only when the dealer option
     * "video_walkaround.loaner.inspection.enabled" is on and multi-user mode is off; in multi-user
     * mode the type comes from the picker instead.
     */
    private void setSpinner() {

        if(Utils.checkDealerSetupOption(Utils.getPreferredUser().getDealerUser().getDealer().getDealerSetupOptions(),
                "video_walkaround.loaner.inspection.enabled") && !PickupDeliveryV3Utils.isMultiUserEnabled() ) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, inspectionTypes);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setVisibility(View.VISIBLE);
        } else {
            spinner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pendingCount = getPendingCount();
        // Clears both inputs and their cached copies so values from the last inspection are not
        // forwarded to the next one.
        mileage.getText().clear();
        hangTag.getText().clear();
        mileageValue = "";
        hangTagValue = "";

        try {
            // Reattaches the application's upload listeners; a failure is only logged.
            MyApplication.get(getActivity()).getAwsUploadListener().setTransferListeners();
        } catch(Exception e) {
            Timber.i(e);
        }
    }

    /**
     * Copies the inputs into the cached fields only when they are non-blank, keeping the untrimmed
     * text; blank input leaves the previous value, normally the "" set by onResume.
     */
    private void grabMileageHangTag(){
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
            case R.id.scanVinBtn:
                logFireBaseEvent("SCAN_VIN");
                if(PickupDeliveryV3Utils.isMultiUserEnabled()){
                    dealerSelected(21);
                }else {
                    showDealerList(21);
                }
                break;
            case R.id.skipVinBtn:
                logFireBaseEvent("NO_VIN");
                if(PickupDeliveryV3Utils.isMultiUserEnabled()){
                    dealerSelected(22);
                }else {
                    showDealerList(22);
                }
                break;
            case R.id.skipCustBtn:
                logFireBaseEvent("NO_VIN_NO_CUSTOMER");
                if(PickupDeliveryV3Utils.isMultiUserEnabled()){
                    dealerSelected(23);
                }else {
                    showDealerList(23);
                }
                break;
            case R.id.pendingInspectionsBtn:
                // Captures the inputs before leaving, although only the dealer UUID is passed to
                // the pending list.
                grabMileageHangTag();
                Intent intent = new Intent(getActivity(), PastInspectionsV4.class);
                intent.putExtra("dealerUUID",selectedDealerUUID);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,final Intent data) {
        if (requestCode == multiUserIntentReq && resultCode == Activity.RESULT_OK) {
            // A picker closed with back sends the user to the inbox instead of leaving this screen
            // without a chosen inspector.
            boolean backPressed = data.getBooleanExtra("backPressed", false);
            if(backPressed) {
                ((NavBarActivity) getActivity()).switchToInbox();
            } else {
                selectedDealerUUID = data.getStringExtra("dealerUuid");
                multiUserInspectionType = data.getStringExtra("multiUserInspectionType");
                inspectionByUuid = data.getStringExtra("inspectionByUuid");
                // The title is shown for the inspector, not the dealer, so inspectionByUuid is the
                // key.
                setMultiUserNameinTitle(inspectionByUuid);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setMultiUserNameinTitle(String uuid) {
        // Finds the walk-around user whose associate UUID matches case-insensitively, ignoring
        // rows where that UUID is null.
        WalkaroundUserDb dA = MyApplication.get(getActivity()).getBoxStore().boxFor(WalkaroundUserDb.class).query().notNull(WalkaroundUserDb_.dealerAssociateUuid).equal(WalkaroundUserDb_.dealerAssociateUuid,uuid, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
        if(dA != null) {
            String userName = (dA.getFname() != null ? dA.getFname() : "") + " " + (dA.getLname() != null ? dA.getLname() : "");
            ((NavBarActivity) getActivity()).getSupportActionBar().setTitle(userName);

            String fName = dA.getFname();
            String lName = dA.getLname();

            // Initials are the first letter of the first name plus, if present, the first letter
            // of the last name, e.g. "Ana" and "Lee" give "AL"; with a blank first name no button
            // is shown.
            if(fName != null && !fName.trim().isEmpty()) {
                String initials = fName.substring(0,1);

                if(lName != null && !lName.trim().isEmpty()) {
                    initials += lName.substring(0,1);
                }

                ((NavBarActivity) getActivity()).showMultiUserBtn(initials);
            }

        } else {
            // When no walk-around user matches, the first associate from dAList supplies the name
            // and initials in the same way.
            if(dAList != null && !dAList.isEmpty()) {
                DealerAssociateLiteMobileDb dA1 = dAList.get(0);
                String userName = (dA1.getfName()!= null ? dA1.getfName() : "")+" "+(dA1.getlName()!=null ? dA1.getlName() : "");
                ((NavBarActivity) getActivity()).getSupportActionBar().setTitle(userName);

                if(dA1.getfName() != null && !dA1.getfName().trim().isEmpty()) {
                    String initials = dA1.getfName().substring(0,1);

                    if(dA1.getlName() != null && !dA1.getlName().trim().isEmpty()) {
                        initials += dA1.getlName().substring(0,1);
                    }

                    ((NavBarActivity) getActivity()).showMultiUserBtn(initials);
                }
            }
        }
    }

    /**
     * button is a key ("scanVIN", "skipVIN" or "skipCust") naming the action to run once the user
     * proceeds.
     */
    private void showDialog(final String button) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.myDialog));
        alertDialog.setMessage(getActivity().getResources().getString(R.string.certifiedDevice));
        alertDialog.setPositiveButton(getResources().getString(R.string.proceed), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons record the certified-device status, so it is updated whether the
                // user proceeds or cancels.
                Utils.setCertifiedDeviceMsgStatus(getActivity());
                if(button.equalsIgnoreCase("skipVIN")){
                    skipVinScan();
                }else if(button.equalsIgnoreCase("scanVIN")){
                    // Same extras as the direct VIN-scanner path in dealerSelected; the two must
                    // be kept in step.
                    Intent intent = new Intent(getActivity(), VinScanner.class);
                    intent.putExtra("mileage", mileageValue);
                    intent.putExtra("hangTag", hangTagValue);
                    intent.putExtra("dealerUUID", selectedDealerUUID);
                    intent.putExtra("inspectLoaner", isLoanerWalkaround());
                    intent.putExtra("inspectionByUuid", inspectionByUuid);
                    startActivity(intent);
                }else if(button.equalsIgnoreCase("skipCust")){
                    skipCustomerScan();
                }
            }
        });

        alertDialog.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Utils.setCertifiedDeviceMsgStatus(getActivity());
                dialog.cancel();
            }
        });

        AlertDialog alert11 = alertDialog.create();
        alert11.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Stops an accidental outside tap from dismissing the dialog without the status being
        // recorded.
        alert11.setCanceledOnTouchOutside(false);
        alert11.show();

    }

    /**
     * Without permissions it shows a toast and asks again rather than starting; the user must
     * press the button again after granting.
     */
    private void skipVinScan() {
        if (!hasPermissions(getActivity(), PERMISSIONS)) {
            Toast.makeText(getActivity(), "You need to allow permissions", Toast.LENGTH_LONG).show();
            checkPermission();
        } else {
            Intent intent = new Intent(getActivity(), VehicleCustomerSearchV3.class);
            // skipFlow and skipVinSearch tell the customer search screen that no VIN was scanned.
            intent.putExtra("skipFlow", true);
            intent.putExtra("skipVinSearch", true);
            intent.putExtra("mileage", mileageValue);
            intent.putExtra("hangTag", hangTagValue);
            intent.putExtra("dealerUUID", selectedDealerUUID);
            intent.putExtra("inspectLoaner", isLoanerWalkaround());
            intent.putExtra("inspectionByUuid", inspectionByUuid);
            startActivity(intent);
        }
    }

    private void skipCustomerScan() {
        if (!hasPermissions(getActivity(), PERMISSIONS)) {
            Toast.makeText(getActivity(), "You need to allow permissions", Toast.LENGTH_LONG).show();
            checkPermission();
        } else {

            // Repeats the input capture so values typed after dealerSelected ran are still
            // included.
            if (mileage.getText() != null && !mileage.getText().toString().trim().isEmpty()) {
                mileageValue = mileage.getText().toString();
            }
            if (hangTag.getText() != null && !hangTag.getText().toString().trim().isEmpty()) {
                hangTagValue = hangTag.getText().toString();
            }
            // Throws NullPointerException if no associate exists for selectedDealerUUID.
            // Associates with the recorder upgrade authority get the CameraX recorder, which reads
            // its inputs from a saved envoy instead of intent extras.
            if(GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(selectedDealerUUID)).authorities)){

                WalkaroundDataEnvoy walkaroundDataEnvoy= new WalkaroundDataEnvoy();
                walkaroundDataEnvoy.skipCustomer = true;
                walkaroundDataEnvoy.mileage = mileageValue;
                walkaroundDataEnvoy.hangTag = hangTagValue;
                walkaroundDataEnvoy.dealerUUID = selectedDealerUUID;
                walkaroundDataEnvoy.inspectLoaner = isLoanerWalkaround();
                walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid;

                // The envoy must be saved before the recorder starts, since the recorder's intent
                // carries no extras.
                CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);
                Intent cameraXRecorderIntent = new Intent(getActivity(), CameraXRecorder.class);
                startActivity(cameraXRecorderIntent);
            }else {
                // Older camera path, given the same values as intent extras.
                Intent intent = new Intent(getActivity(), CameraActivityV3.class);
                intent.putExtra("skipCustomer", true);
                intent.putExtra("mileage", mileageValue);
                intent.putExtra("hangTag", hangTagValue);
                intent.putExtra("dealerUUID", selectedDealerUUID);
                intent.putExtra("inspectLoaner", isLoanerWalkaround());
                intent.putExtra("inspectionByUuid", inspectionByUuid);
                startActivity(intent);
            }
        }
    }

    /**
     * Checks a fixed list chosen by SDK level, leaving out WRITE_EXTERNAL_STORAGE from TIRAMISU
     * on; the permissions argument only has to be non-null. A null context or null argument skips
     * the loop and returns true.
     */
    private static boolean hasPermissions(Context context, String... permissions) {

        String[] permission_list;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission_list = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        } else {
            permission_list = new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION};
        }
        if (context != null && permissions != null) {
            for (String permission : permission_list) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Requests PERMISSIONS only when at least one permission in the checked list is missing.
     */
    private void checkPermission() {
        if (!hasPermissions(getActivity(), PERMISSIONS)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, PERMISSION_ALL);
        }
    }

    /**
     * Returns how many inspections are stored locally and shows that count in the badge, hiding
     * the badge at zero.
     */
    private int getPendingCount() {
        Box<WalkaroundData> walkaroundData = MyApplication.get(getActivity()).getBoxStore().boxFor(WalkaroundData.class);
        if (walkaroundData.getAll().size() != 0) {


            // Cleanup needs a saved session; without one the stored inspections are only synced
            // and counted.
            if (Utils.getSharedPreferenceValue("sessionJSON", MyApplication.getInstance()) != null && !Utils.getSharedPreferenceValue("sessionJSON", getActivity()).isEmpty()) {
                deleteCompletedInspections(walkaroundData);
            }
            WalkaroundProcessor walkaroundProcessor = new WalkaroundProcessor();
            // Hands the remaining stored inspections to the processor to sync.
            walkaroundProcessor.syncOfflineInspections(walkaroundData);
            pInspectionCount.setVisibility(View.GONE);
            // Post-processing started by the cleanup is asynchronous, so inspections whose server
            // call is still running are included in this count.
            pInspectionCount.setText(String.valueOf(walkaroundData.getAll().size()));
            if (walkaroundData.getAll().size() != 0) {
                pInspectionCount.setVisibility(View.VISIBLE);
            } else {
                pInspectionCount.setVisibility(View.GONE);
            }

        } else {
            pInspectionCount.setVisibility(View.GONE);
        }
        return walkaroundData.getAll().size();
    }

    /**
     * An inspection is deleted only when every upload in uuidToAwsID reports COMPLETED through
     * transferUtility, or has no transfer record left (the SDK drops a completed transfer's record),
     * and a server inspection id is set. An inspection with no uploads gives itemCount 0,
     * which equals counter 0, so it is deleted as soon as its id is set.
     */
    private void deleteCompletedInspections(Box<WalkaroundData> walkaroundData) {
        for (WalkaroundData walkaroundData1 : walkaroundData.getAll()) {
            // Expected number of finished uploads for this inspection; counter is compared against
            // it after the loop.
            itemCount = walkaroundData1.uuidToAwsID.size();
            for (UuidToAwsIdDb uuidToAwsID : walkaroundData1.uuidToAwsID) {
                try {
                    // A missing transfer record counts as done; a lookup that throws is not
                    // counted, so that inspection is kept for a later pass. With 3 uploads of
                    // which 2 completed, counter ends at 2, not 3, and nothing is removed.
                    observer = transferUtility.getTransferById(uuidToAwsID.getObserverID());
                    if (observer == null || TransferState.COMPLETED.equals(observer.getState())) {
                        counter++;
                    }
                } catch (Exception e) {
                    Timber.i(e);
                }
            }
            // Clean up only once every upload of the inspection has completed
            if (counter == itemCount && walkaroundData1.getActualInspectionID() != null) {
                // Only "Customer Vehicle" and "Loaner Vehicle" trigger server post-processing, and
                // their local rows are removed once it succeeds; after a failure they stay, so the
                // next cleanup sends the request again. Other types are deleted locally at once.
                if (walkaroundData1.visualHotspotMetaDataDb.getTarget().getInspectionType().equalsIgnoreCase("Customer Vehicle")) {
                    processImageVideoOverlap(walkaroundData1.getActualInspectionID(), walkaroundData1.getDealerUUID(), walkaroundData1);
                } else if (walkaroundData1.visualHotspotMetaDataDb.getTarget().getInspectionType().equalsIgnoreCase("Loaner Vehicle")) {
                    processImageVideoLoanerOverlap(walkaroundData1.getActualInspectionID(), walkaroundData1.getDealerUUID(), walkaroundData1);
                } else {
                    removeInspection(walkaroundData1);
                }
            }
            // counter is a field, so it must be reset here; otherwise counts from one inspection
            // would carry into the next and meet itemCount too early.
            counter = 0;
        }


    }

    /**
     * Deletes the inspection's files from disk first, then its related rows, then the inspection
     * itself; the file paths are read from the relations, so the files must go before those rows
     * are removed.
     */
    private void removeInspection(WalkaroundData walkaroundData1) {
        Box<WalkaroundData> walkaroundData = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
        Box<LocalFileUrlDb> localFileUrlDbs = MyApplication.getInstance().getBoxStore().boxFor(LocalFileUrlDb.class);
        Box<UuidToAwsIdDb> uuidToAwsIdDbs = MyApplication.getInstance().getBoxStore().boxFor(UuidToAwsIdDb.class);
        Box<HotspotAwsMetaDataDb> hotspotAwsMetaDataDbs = MyApplication.getInstance().getBoxStore().boxFor(HotspotAwsMetaDataDb.class);
        Box<VisualHotspotDb> visualHotspotDbs = MyApplication.getInstance().getBoxStore().boxFor(VisualHotspotDb.class);
        Box<VehicleDb> vehicleDbs = MyApplication.getInstance().getBoxStore().boxFor(VehicleDb.class);
        for (LocalFileUrlDb localFileUrlDb : walkaroundData1.localFileURl) {
            deleteInspectionData(localFileUrlDb.getLocalFileUrl());
        }

        localFileUrlDbs.remove(walkaroundData1.localFileURl);
        uuidToAwsIdDbs.remove(walkaroundData1.uuidToAwsID);
        visualHotspotDbs.remove(walkaroundData1.attachmentMap);
        hotspotAwsMetaDataDbs.remove(walkaroundData1.awsMetaData);
        // The vehicle relation may be empty, so it is removed only when set.
        if (walkaroundData1.vehicleDb.getTarget() != null) {
            vehicleDbs.remove(walkaroundData1.vehicleDb.getTarget());
        }
        MyApplication.getInstance().getBoxStore().boxFor(VisualHotspotMetaDataDb.class).remove(walkaroundData1.getVisualHotspotMetaDataDb().getTarget());

        walkaroundData.remove(walkaroundData1);
    }

    /**
     * Deletes the file only when it exists; the result of delete is not checked, so a failed
     * delete leaves the file behind.
     */
    private void deleteInspectionData(String localFileUrl) {
        File data = new File(localFileUrl);
        if (data.exists()) {
            data.delete();
        }
    }

    /**
     * Runs only when a network is connected and the "offlineLogin" preference is "false". Each
     * syncer has its own try so a failure in one still lets the later ones run.
     */
    private void managePendingInspectionsAndLinking(){
        boolean isWifiPref = getWifiPref();
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() && Utils.getSharedPreferenceValue("offlineLogin", MyApplication.getInstance()).equalsIgnoreCase("false")) {
            try {
                WalkaroundProcessor walkaroundProcessor = new WalkaroundProcessor();
                walkaroundProcessor.getPendingCount();
            } catch(Exception e) {
                Timber.i(e);
            }

            try {
                OfflineSignatureSyncer offlineSignatureSyncer = new OfflineSignatureSyncer();
                offlineSignatureSyncer.syncSignature();
            } catch(Exception e) {
                Timber.i(e);
            }

            try {
                PdoOfflineDataSyncer pdoOfflineDataSyncer = new PdoOfflineDataSyncer();
                pdoOfflineDataSyncer.syncOfflinePdoData();
            } catch(Exception e) {
                Timber.i(e);
            }

            try {
                VwaOfflineSignatureSyncer vwaOfflineSignatureSyncer = new VwaOfflineSignatureSyncer();
                vwaOfflineSignatureSyncer.syncOfflineSignature();
            } catch(Exception e) {
                Timber.i(e);
            }

            // On Wi-Fi queued uploads always run; on other networks they are paused when the user
            // chose Wi-Fi-only and run otherwise.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                try {
                    WifiOnlyUploads wifiOnlyUploads = new WifiOnlyUploads();
                    wifiOnlyUploads.processWifiOnlyUploads();
                } catch(Exception e) {
                    Timber.i(e);
                }
            } else {
                try {
                    if (isWifiPref) {
                        WifiOnlyUploads wifiOnlyUploads = new WifiOnlyUploads();
                        wifiOnlyUploads.pauseUploads();
                    } else {
                        WifiOnlyUploads wifiOnlyUploads = new WifiOnlyUploads();
                        wifiOnlyUploads.processWifiOnlyUploads();
                    }
                } catch(Exception e) {
                    Timber.i(e);
                }
            }
        }
    }

    private void deleteInspectonOtherAdvisor() {
        Box<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDbBox = MyApplication.get(getActivity()).getBoxStore().boxFor(DealerAssociateLiteMobileDb.class);
        Boolean isSame = false;
        for(DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb : dealerAssociateLiteMobileDbBox.getAll()) {
            if(dealerAssociateLiteMobileDb.getUuid().equalsIgnoreCase(Utils.getAssociateID(getActivity()))) {
                isSame = true;
                break;
            }
        }

        if(!isSame) {
            Box<WalkaroundData> walkaroundDataBox = MyApplication.get(getActivity()).getBoxStore().boxFor(WalkaroundData.class);
            Box<VisualHotspotMetaDataDb> visualHotspotMetaDataDbBox =  MyApplication.get(getActivity()).getBoxStore().boxFor(VisualHotspotMetaDataDb.class);
            Box<LocalFileUrlDb> localFileUrlDbs = MyApplication.get(getActivity()).getBoxStore().boxFor(LocalFileUrlDb.class);
            Box<UuidToAwsIdDb> uuidToAwsIdDbs = MyApplication.get(getActivity()).getBoxStore().boxFor(UuidToAwsIdDb.class);
            Box<HotspotAwsMetaDataDb> hotspotAwsMetaDataDbs = MyApplication.get(getActivity()).getBoxStore().boxFor(HotspotAwsMetaDataDb.class);
            Box<VisualHotspotDb> visualHotspotDbs = MyApplication.get(getActivity()).getBoxStore().boxFor(VisualHotspotDb.class);
            Box<PdoSyncDb> pdoSyncDbs = MyApplication.get(getActivity()).getBoxStore().boxFor(PdoSyncDb.class);
            walkaroundDataBox.removeAll();
            localFileUrlDbs.removeAll();
            uuidToAwsIdDbs.removeAll();
            visualHotspotDbs.removeAll();
            hotspotAwsMetaDataDbs.removeAll();
            visualHotspotMetaDataDbBox.removeAll();
            walkaroundDataBox.removeAll();
            pdoSyncDbs.removeAll();


            File file = new File(Environment.getExternalStorageDirectory().getPath()
                    + File.separator + Environment.DIRECTORY_PICTURES
                    + File.separator + "mK Inspection");
            deleteInspections(file);
        }
    }

    private void deleteInspections(File inspectionFilesDir) {
        try {

            if (inspectionFilesDir.isDirectory()) {
                File[] inspectionFiles = inspectionFilesDir.listFiles();
                for (int i = 0, length = inspectionFiles.length; i < length; i++) {
                    deleteInspections(inspectionFiles[i]);
                }
            }
            inspectionFilesDir.delete();
        } catch(Exception e){
            Timber.i(e);
        }
    }

    // 21 = scan VIN, 22 = no VIN, 23 = no VIN and no customer
    private void dealerSelected(int selection){
        switch(selection){

            case 21:
                boolean scanAuthority = GeneralUtils.Companion.hasAuthority(
                        "videowalkaround.perform.inspections", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(selectedDealerUUID)).authorities);
                if(scanAuthority){
                    // The inputs are captured before any branch so both the dialog path and the
                    // direct path forward the current values.
                    grabMileageHangTag();
                    showCertifiedDeviceMsg = Utils.getCertifiedDeviceMsgStatus(getActivity());
                    if (!showCertifiedDeviceMsg) {
                        showDialog("scanVIN");
                    } else {
                        Intent intent = new Intent(getActivity(), VinScanner.class);
                        intent.putExtra("mileage", mileageValue);
                        intent.putExtra("hangTag", hangTagValue);
                        intent.putExtra("dealerUUID", selectedDealerUUID);
                        intent.putExtra("inspectLoaner", isLoanerWalkaround());
                        intent.putExtra("inspectionByUuid", inspectionByUuid);
                        startActivity(intent);
                    }
                }else{
                    Toast.makeText(getActivity(),R.string.vw_write_access_disabled, Toast.LENGTH_SHORT).show();
                }
                break;
            case 22:
                boolean noVinAuthority = GeneralUtils.Companion.hasAuthority(
                        "videowalkaround.perform.inspections", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(selectedDealerUUID)).authorities);
                if(noVinAuthority){
                    grabMileageHangTag();
                    showCertifiedDeviceMsg = Utils.getCertifiedDeviceMsgStatus(getActivity());
                    if (!showCertifiedDeviceMsg) {
                        showDialog("skipVIN");
                    } else {
                        skipVinScan();
                    }
                }else{
                    Toast.makeText(getActivity(),R.string.vw_write_access_disabled, Toast.LENGTH_SHORT).show();
                }
                break;
            case 23:
                boolean noCustAuthority = GeneralUtils.Companion.hasAuthority(
                        "videowalkaround.perform.inspections", Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(selectedDealerUUID)).authorities);
                if(noCustAuthority){
                    grabMileageHangTag();
                    showCertifiedDeviceMsg = Utils.getCertifiedDeviceMsgStatus(getActivity());
                    if (!showCertifiedDeviceMsg) {
                        showDialog("skipCust");
                    } else {
                        skipCustomerScan();
                    }
                }else{
                    Toast.makeText(getActivity(),R.string.vw_write_access_disabled, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * A single associate is picked automatically without a dialog; with none, a toast reports no
     * access.
     */
    private void showDealerList(final int selection){
        if(dAList != null && dAList.size() == 1){
            selectedDealerUUID = dAList.get(0).dealer.getTarget().getUuid();
            dealerSelected(selection);
        }else{
            List<String> items = new ArrayList<>();
            for (DealerAssociateLiteMobileDb da : dAList) {
                items.add(da.dealer.getTarget().getName());
            }
            if(items.size()==0){
                Toast.makeText(getActivity(), R.string.walkAround_noAccess, Toast.LENGTH_SHORT).show();
            }
            else {
                // Dialog positions match dAList positions because items is built from dAList in
                // the same order, so index item picks the right dealer.
                final CharSequence[] dialogItems = items.toArray(new CharSequence[items.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select Dealership");
                builder.setItems(dialogItems, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        selectedDealerUUID = dAList.get(item).dealer.getTarget().getUuid();
                        dealerSelected(selection);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                // The dialog is not cancelable, so it closes only through a dealer choice or
                // Cancel.
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    /**
     * Logs the post-processing event to analytics and the debug log, then posts the inspection
     * with the department UUIDs of the dealer's associate.
     */
    private void processImageVideoOverlap(String inspectionUuid, String dealerUUID, WalkaroundData inspection) {
        Bundle bundle = AnalyticsHelper.getInstance().getBundle();
        bundle.putString("inspection_uuid",inspectionUuid);
        mFirebaseAnalytics.logEvent("inspection_post_processing", bundle);
        DebugLogsFactory.prepareGrayLogDebugData(bundle,"inspection_post_processing");

        DealerAssociateLiteMobileDb dA = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        RequestWalkAround requestwalkAround = new RequestWalkAround();
        requestwalkAround.setFilterDepartmentUUID(PickupDeliveryV3Utils.getDepartmentUUIDList(dA));
        Call<ResponseBody> processImageVideoOverlapCall = vehicleInspectionServiceV2.processImageVideoOverlapV3(inspectionUuid,requestwalkAround);
        processImageVideoOverlapCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Local data is removed only on a successful HTTP status; an error status or a
                    // failure keeps it, so the next cleanup pass sends the request again.
                    if (response.isSuccessful()) removeInspection(inspection);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e(t, "Inspection post-processing request failed for %s", inspectionUuid);
            }
        });
    }
    /**
     * Loaner counterpart of processImageVideoOverlap: same logging, request body and removal rule,
     * sent to the loaner endpoint.
     */
    private void processImageVideoLoanerOverlap(String inspectionUuid, String dealerUUID, WalkaroundData inspection) {
        Bundle bundle = AnalyticsHelper.getInstance().getBundle();
        bundle.putString("inspection_uuid",inspectionUuid);
        mFirebaseAnalytics.logEvent("inspection_post_processing", bundle);
        DebugLogsFactory.prepareGrayLogDebugData(bundle,"inspection_post_processing");

        DealerAssociateLiteMobileDb dA = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        RequestWalkAround requestwalkAround = new RequestWalkAround();
        requestwalkAround.setFilterDepartmentUUID(PickupDeliveryV3Utils.getDepartmentUUIDList(dA));
        Call<ResponseBody> processImageVideoOverlapLoanerCall = vehicleInspectionServiceV2.processImageVideoLoanerOverlapV3(inspectionUuid,requestwalkAround);
        processImageVideoOverlapLoanerCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) removeInspection(inspection);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e(t, "Loaner inspection post-processing request failed for %s", inspectionUuid);
            }
        });
    }

    /**
     * True only when the "wifi_only" preference equals "true" ignoring case; any other value means
     * uploads may use mobile data.
     */
    private boolean getWifiPref() {
        boolean isWifiPref;
        if (Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance()).equalsIgnoreCase("true")) {
            isWifiPref = true;
        } else {
            isWifiPref = false;
        }

        return isWifiPref;
    }

    /**
     * A multi-user type wins: any value other than "Customer WalkAround" counts as loaner.
     * Otherwise the spinner decides; a hidden spinner with no adapter has no selection, which
     * gives false.
     */
    private boolean isLoanerWalkaround(){
        if(multiUserInspectionType != null && !multiUserInspectionType.isEmpty()) {
            return !multiUserInspectionType.equalsIgnoreCase("Customer WalkAround") ? true : false;
        }

        return (spinner != null && spinner.getSelectedItem()!=null && spinner.getSelectedItem().toString().equalsIgnoreCase("Loaner WalkAround"))? true : false;
    }


    /**
     * The option value equals the action name for the three known actions; any other name logs the
     * event without an option. Failures are only logged, so analytics cannot block the button's
     * action.
     */
    private void logFireBaseEvent(String actionName) {
        try {
            Bundle bundle = AnalyticsHelper.getInstance().getBundle();

            switch(actionName) {
                case "SCAN_VIN":
                    bundle.putString("option_selected","SCAN_VIN");
                    break;

                case "NO_VIN":
                    bundle.putString("option_selected","NO_VIN");
                    break;

                case "NO_VIN_NO_CUSTOMER":
                    bundle.putString("option_selected","NO_VIN_NO_CUSTOMER");
                    break;
            }

            mFirebaseAnalytics.logEvent("walkaround_triggered", bundle);
        } catch(Exception e) {
            Timber.i(e);
        }
    }

}
