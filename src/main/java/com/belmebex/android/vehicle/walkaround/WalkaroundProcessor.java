/*
 * Sends walkaround inspections that were captured offline to the server, then clears their local
 * records once their S3 file uploads have finished. getPendingCount is the entry point. It builds
 * an S3 TransferUtility, deletes finished walkarounds when the stored associate matches, resends
 * rows that have no server inspection ID yet, and retries pending pickup/delivery links. When a
 * save succeeds, the callback replaces the temporary offline inspection ID with the server's UUID
 * in the related ObjectBox records. Setting that UUID is also what later lets
 * deleteCompletedInspections remove the walkaround. All requests are enqueued asynchronously, so
 * their database writes land after the calling method has returned.
 */
package com.belmebex.android.vehicle.walkaround;

import android.os.Bundle;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.asyncTasks.InspectionProcessor;
import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.PdoSyncDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VehicleDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundSignature;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundSignature_;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.PickupDeliveryOfflineInspection;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.SizeImg;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleInspectionRequestData;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineDataRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundSaveRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleInspectionData;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerWalkaroundResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerWalkaroundSaveRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.RequestWalkAround;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData;
import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.DebugLogsFactory;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.WalkaroundObjectBoxConverter;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * An instance keeps the transfer utility, the analytics handle and the last session between calls.
 * Its private cleanup path reads transferUtility, so it only works after getPendingCount has
 * created it in the same pass.
 */
public class WalkaroundProcessor {

    /**
     * Left unchanged when getS3Client throws. While it is null, getPendingCount skips all
     * walkaround work and only retries the pickup/delivery rows.
     */
    AmazonS3 s3;
    /**
     * Rebuilt on every getPendingCount pass that has a client, before deleteCompletedInspections
     * asks it for the state of each upload observer.
     */
    private TransferUtility transferUtility;
    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;

    /**
     * Overwritten by the non-V3 post-processing methods just before they start
     * InspectionProcessor. syncOfflineInspections uses its own local session instead of this
     * field.
     */
    private Session session;
    @Inject
    VehicleInspectionService vehicleInspectionService;

    /**
     * Obtained once here and used to log the inspection_post_processing event before each
     * post-processing request.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    @Inject
    PdoUploadSignatureService pdoUploadSignatureService;

    public WalkaroundProcessor(){
        MyApplication.getInstance().getAppComponent().inject(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getInstance());
    }

    /**
     * Returns nothing and counts nothing; it runs one full sync pass. The order is S3 client,
     * cleanup of finished walkarounds, resend of unsynced walkarounds, then the pickup/delivery
     * retry, which runs even when no S3 client is available.
     */
    public void getPendingCount(){

        // A failure to create the client is only logged, so the pickup/delivery retry at the end
        // of the method still runs.
        try {
            s3 = AWSUtils.Companion.getS3Client();
        }catch (Exception e)
        {
            Timber.i(e);
        }

        // Without a client no upload state can be read, so both the cleanup and the walkaround
        // resend are skipped for this pass.
        if(s3!=null) {
            transferUtility = new TransferUtility(s3, MyApplication.getInstance());
            Box<WalkaroundData> walkaroundDataBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
            // An empty walkaround box means there is nothing to clean up or resend, and the method
            // goes straight to the pickup/delivery retry.
            if (walkaroundDataBox.getAll().size() != 0) {
                // Cleanup needs a non-empty stored session ID. The resend below runs whether or
                // not this check passes.
                String SessionID = Utils.getSharedPreferenceValue("session_id", MyApplication.getInstance());
                if (!"".equals(SessionID)) {
                    /*
                    Completed inspections are only cleaned up when the session belongs to the stored associate
                     */
                    String DealerAssociateUUID = "";
                    // In multi-dealer mode the UUID comes from the first stored dealer-user
                    // record; the loop breaks after one. Otherwise it comes from the session's
                    // dealer associate. If there is no record or no session, the UUID stays empty
                    // when it is compared below.
                    if (PickupDeliveryV3Utils.isMultiDealerActive()) {
                        Box<UserExtendedWithDealerAssociateMinimalDTODb> dealerUserBox = MyApplication.getInstance().getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class);
                        if (dealerUserBox.getAll().size() != 0) {
                            for (final UserExtendedWithDealerAssociateMinimalDTODb dealerUserDb : dealerUserBox.getAll()) {
                                DealerAssociateUUID = dealerUserDb.getUuid();
                                break;
                            }
                        }
                    } else {
                        try {
                            DealerAssociateUUID = MyApplication.getInstance().getSession().getDealerUser().getDealerAssociate().getUuid();
                        } catch (NoSessionFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // The comparison ignores case. When it fails, finished walkarounds stay in the
                    // box until a pass where the associates match.
                    if (DealerAssociateUUID.equalsIgnoreCase(Utils.getAssociateID(MyApplication.getInstance()))) {
                        deleteCompletedInspections(walkaroundDataBox);
                    }
                }
                // Runs after the cleanup and reads the box again, so rows deleted above are not
                // resent.
                syncOfflineInspections(walkaroundDataBox);

            }
        }
        syncPickupDeliveryInspections();
    }

    /**
     * Only rows never attempted, or last attempted more than 120000 ms (two minutes) ago, are
     * processed. For example, an attempt 90 s ago gives 90000, which is not greater than 120000,
     * so the row is skipped; an attempt 121 s ago gives 121000, so it is resent.
     */
    public void syncOfflineInspections(Box<WalkaroundData> walkaroundDataBox){
        final List<WalkaroundData> walkaroundDataList = walkaroundDataBox.getAll();
        for (final WalkaroundData walkaroundData : walkaroundDataList){
            if ((walkaroundData.getSyncDateTime()!= null && (new Date()).getTime() - (walkaroundData.getSyncDateTime()).getTime() > 120000L) || walkaroundData.getSyncDateTime()== null)
            {
                try {

                    // Update the sync date to now

                    walkaroundData.setSyncDateTime(new Date());
                    // The attempt time is stored before the request is built. If building fails,
                    // the exception is logged, the row still counts as attempted and waits out the
                    // next two-minute window.
                    walkaroundDataBox.put(walkaroundData);

                    // Rows that already carry a server inspection ID are left alone. From then on
                    // only deleteCompletedInspections handles them.
                    if (walkaroundData.getActualInspectionID()==null) {
                        Session session = null;
                        try {
                            // A missing session is only printed. It matters only in the
                            // single-dealer branch below, which dereferences the session.
                            session = MyApplication.getInstance().getSession();
                        } catch (NoSessionFoundException e) {
                            e.printStackTrace();
                        }
                        String customerUUID = walkaroundData.getCustomerUUID();
                        VehicleInspectionRequestData vehicleInspectionData = new VehicleInspectionRequestData();
                        // Sent empty; the UUID used afterwards is the one read back from the save
                        // response.
                        vehicleInspectionData.setInspectionUUID("");
                        // Single-dealer mode takes the dealer, associate and department from the
                        // session. Multi-dealer mode looks up the associate stored for this row's
                        // own dealer UUID.
                        if (!PickupDeliveryV3Utils.isMultiDealerActive()) {
                            vehicleInspectionData.setDealerUUID(session.getDealerUser().getDealer().getUuid());
                            vehicleInspectionData.setDealerAssociateUUID(String.valueOf(session.getDealerUser().getDealerAssociate().getUuid()));
                            // The department is optional here; without one the request keeps
                            // whatever department value it had by default.
                            if (session.getDealerUser().getDealerAssociate().getDealerDepartment() != null) {
                                vehicleInspectionData.setDealerDepartmentUUID(String.valueOf(session.getDealerUser().getDealerAssociate().getDealerDepartment().getUuid()));
                            }
                        } else {
                            DealerAssociateLiteMobileDb dealerAssociateDTO = PickupDeliveryV3Utils.getDAFromDealerUUID(walkaroundData.getDealerUUID());
                            vehicleInspectionData.setDealerUUID(dealerAssociateDTO.dealer.getTarget().getUuid());
                            vehicleInspectionData.setDealerAssociateUUID(dealerAssociateDTO.getUuid());
                            vehicleInspectionData.setDealerDepartmentUUID(String.valueOf(dealerAssociateDTO.dealerDepartment.getTarget().getUuid()));
                        }
                        // A row with no stored vehicle is sent with an empty Vehicle object
                        // instead of being skipped.
                        if (walkaroundData.vehicleDb.getTarget() != null) {
                            vehicleInspectionData.setVehicleIdentifier(WalkaroundObjectBoxConverter.reverseConvertVehicle(walkaroundData.vehicleDb.getTarget()));
                        } else {
                            vehicleInspectionData.setVehicleIdentifier(new Vehicle());
                        }
                        // Hotspots are converted back from their ObjectBox form into the model
                        // used by the request.
                        vehicleInspectionData.setHotspots(WalkaroundObjectBoxConverter.reverseConvertVisualHotspot(walkaroundData.attachmentMap));
                        vehicleInspectionData.setCheckInDateTime(walkaroundData.getCheckInDateTime());
                        vehicleInspectionData.setCheckInVideoUrl(walkaroundData.getCheckInVideoUrl());
                        vehicleInspectionData.setMileage(walkaroundData.getMileage());
                        vehicleInspectionData.setHangTag(walkaroundData.getHangTag());
                        vehicleInspectionData.setCheckInVideoDurationInSec(walkaroundData.getCheckInVideoDurationInSec());
                        // The stored snapshot width and height are packed into a SizeImg for the
                        // request's snapshotFrame.
                        SizeImg sizeImg = new SizeImg();
                        sizeImg.setHeight(walkaroundData.getSnapshotHeight());
                        sizeImg.setWidth(walkaroundData.getSnapshotWidth());
                        vehicleInspectionData.setSnapshotFrame(sizeImg);
                        // Only rows with a non-empty dealer UUID are sent. Other rows still had
                        // their attempt time updated above, so they are checked again on each
                        // later window without a request being made.
                        if (walkaroundData.getDealerUUID() != null && !walkaroundData.getDealerUUID().isEmpty()) {
                            syncMultiDealerInspection(walkaroundData.getId(), customerUUID, vehicleInspectionData, walkaroundData.isInspectLoaner(),walkaroundDataBox);

                        }
                    }
                }catch (Exception e)
                {
                    // An exception on one row is logged and the loop moves on to the next row.
                    Timber.i(e);
                }
            }
        }
    }

    /**
     * Builds either a loaner or a customer save request from the shared request data and enqueues
     * it. On a 200 response whose first inspection has a non-empty UUID, the callback copies that
     * UUID into every record keyed by the row's offline inspection ID.
     */
    private void syncMultiDealerInspection(Long walkAroundID,String customerUUID, VehicleInspectionRequestData vehicleInspectionData, boolean isInspectLoaner, Box<WalkaroundData> walkaroundDataBox) {
        if(isInspectLoaner){
            // Update the data for loaner
            // That means the request will be for LoanerWalkaroundSaveRequest

            LoanerWalkaroundSaveRequest loanerWalkaroundSaveRequest = new LoanerWalkaroundSaveRequest();
            // The loaner body is converted first, so the advisor and customer names are set on the
            // converted object rather than on the shared request.
            LoanerVehicleInspectionData loanerVehicleInspectionData = getLoanerVehicleInspectionrequestData(vehicleInspectionData);

            // The row is reloaded by ID because the shared request data does not carry advisor or
            // customer names.
            WalkaroundData saveWalkaroundData_ = walkaroundDataBox.get(walkAroundID);
            loanerVehicleInspectionData.setAdvisorFname(saveWalkaroundData_.getAdvisorFname());
            loanerVehicleInspectionData.setAdvisorLname(saveWalkaroundData_.getAdvisorLname());
            loanerVehicleInspectionData.setCustomerFname(saveWalkaroundData_.getCustomerFname());
            loanerVehicleInspectionData.setCustomerLname(saveWalkaroundData_.getCustomerLname());

            loanerWalkaroundSaveRequest.setInspectionData(loanerVehicleInspectionData);
            // The department filter is a one-element list holding the department chosen while the
            // request was built.
            List<String> dealerDepartmentUUIDList = new ArrayList<>();
            dealerDepartmentUUIDList.add(vehicleInspectionData.getDealerDepartmentUUID());
            loanerWalkaroundSaveRequest.setFilterDepartmentUUID(dealerDepartmentUUIDList);


            // Enqueued asynchronously. Until the callback writes a UUID, the row keeps a null
            // actual ID and may be resent after its two-minute window.
            Call<LoanerWalkaroundResponse> loanerWalkaroundResponseCall = vehicleInspectionServiceV2.updateLoanerInspectionV3(customerUUID,loanerWalkaroundSaveRequest);
            loanerWalkaroundResponseCall.enqueue(new Callback<LoanerWalkaroundResponse>() {
                @Override
                public void onResponse(Call<LoanerWalkaroundResponse> call, Response<LoanerWalkaroundResponse> response) {
                    // Only status 200 is handled. Any other code leaves the row unchanged, so it
                    // is resent on a later window.
                    if (response.code() == 200) {
                        if(response.body().getInspectionData().get(0).getInspectionUUID()!= null && !response.body().getInspectionData().get(0).getInspectionUUID().isEmpty()) {
                            Box<UuidToAwsIdDb> uuidToAwsIdDbBox = MyApplication.getInstance().getBoxStore().boxFor(UuidToAwsIdDb.class);
                            Box<LocalFileUrlDb> localFileUrlDbBox = MyApplication.getInstance().getBoxStore().boxFor(LocalFileUrlDb.class);
                            Box<PdoSyncDb> pdoSyncDbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSyncDb.class);
                            // Reloaded inside the callback so the writes below start from the
                            // stored row rather than the copy read before the request.
                            WalkaroundData walkaroundData_ = walkaroundDataBox.get(walkAroundID);
                            // Each hotspot-ID mapping whose ID matches the offline inspection ID
                            // (case ignored) gets the server UUID. The changed entity is fetched
                            // through the relation and put into its own box so the change is
                            // saved.
                            for (UuidToAwsIdDb uuidToAwsIdDb : walkaroundData_.uuidToAwsID) {
                                if (walkaroundData_.getOfflineInspectionID().equalsIgnoreCase(uuidToAwsIdDb.getHotspotID())) {
                                    walkaroundData_.uuidToAwsID.getById(uuidToAwsIdDb.getId()).setHotspotID(response.body().getInspectionData().get(0).getInspectionUUID());
                                    uuidToAwsIdDbBox.put(walkaroundData_.uuidToAwsID.getById(uuidToAwsIdDb.getId()));
                                }
                            }
                            // File-path records keyed by the offline ID are moved to the server
                            // UUID in the same way.
                            for (LocalFileUrlDb localFileUrlDb : walkaroundData_.localFileURl) {
                                if (walkaroundData_.getOfflineInspectionID().equalsIgnoreCase(localFileUrlDb.getHotspotUUID())) {
                                    walkaroundData_.localFileURl.getById(localFileUrlDb.getId()).setHotspotUUID(response.body().getInspectionData().get(0).getInspectionUUID());
                                    localFileUrlDbBox.put(walkaroundData_.localFileURl.getById(localFileUrlDb.getId()));
                                }
                            }
                            // Storing the server UUID marks the row as synced:
                            // syncOfflineInspections now skips it, and deleteCompletedInspections
                            // may remove it.
                            walkaroundData_.setActualInspectionID(response.body().getInspectionData().get(0).getInspectionUUID());
                            walkaroundDataBox.put(walkaroundData_);
                            // Pickup/delivery rows waiting for this offline inspection get the
                            // server UUID and are pushed at once. If that push fails, the row now
                            // has a non-empty UUID, so syncPickupDeliveryInspections retries it on
                            // later passes.
                            for (PdoSyncDb pdoSyncDb : pdoSyncDbBox.getAll()) {
                                if (walkaroundData_.getOfflineInspectionID().equalsIgnoreCase(pdoSyncDb.getOfflineInspectionID())) {
                                    pdoSyncDb.setActualInspectionUUID(walkaroundData_.getActualInspectionID());
                                    pdoSyncDbBox.put(pdoSyncDb);
                                    syncIndividualPDInspectionsV3(pdoSyncDb);
                                }
                            }
                            // The signature lookup runs only for a non-blank offline ID. It
                            // matches offlineInspectionUUID case-insensitively and updates only
                            // the first match.
                            if (walkaroundData_.getOfflineInspectionID() != null && !walkaroundData_.getOfflineInspectionID().trim().isEmpty()) {
                                final Box<WalkaroundSignature> walkaroundSignatureBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundSignature.class);
                                WalkaroundSignature walkaroundSignature = walkaroundSignatureBox.query().notNull(WalkaroundSignature_.offlineInspectionUUID).equal(WalkaroundSignature_.offlineInspectionUUID, walkaroundData_.getOfflineInspectionID(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
                                if (walkaroundSignature != null) {
                                    walkaroundSignature.setInspectionUUID(response.body().getInspectionData().get(0).getInspectionUUID());
                                    walkaroundSignatureBox.put(walkaroundSignature);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<LoanerWalkaroundResponse> call, Throwable t) {
                    // A failed call is only logged. The row keeps a null actual ID and is resent
                    // after its two-minute window.
                    Timber.i(t);
                }
            });
        }
        else{
            // Update the data for customer

            CustomerWalkaroundSaveRequest customerWalkaroundSaveRequest = new CustomerWalkaroundSaveRequest();

            // The names and category are set on the shared request before conversion, because
            // getCustVehicleInspectionrequestData copies the category but the loaner conversion
            // does not.
            WalkaroundData saveWalkaroundData_ = walkaroundDataBox.get(walkAroundID);
            vehicleInspectionData.setAdvisorFname(saveWalkaroundData_.getAdvisorFname());
            vehicleInspectionData.setAdvisorLname(saveWalkaroundData_.getAdvisorLname());
            vehicleInspectionData.setCustomerFname(saveWalkaroundData_.getCustomerFname());
            vehicleInspectionData.setCustomerLname(saveWalkaroundData_.getCustomerLname());
            // A technician inspection is labelled TECHNICIAN; every other customer inspection is
            // labelled REGULAR.
            if(saveWalkaroundData_.isTechnicianInspection())
            {
                vehicleInspectionData.setInspectionCategory("TECHNICIAN");
            } else {
                vehicleInspectionData.setInspectionCategory("REGULAR");
            }
            customerWalkaroundSaveRequest.setInspectionData(getCustVehicleInspectionrequestData(vehicleInspectionData));
            List<String> dealerDepartmentUUIDList = new ArrayList<>();
            dealerDepartmentUUIDList.add(vehicleInspectionData.getDealerDepartmentUUID());
            customerWalkaroundSaveRequest.setFilterDepartmentUUID(dealerDepartmentUUIDList);


            // This goes to the customer endpoint. The response is handled like the loaner branch:
            // only status 200 with a non-empty first inspection UUID updates the records.
            Call<CustomerWalkaroundResponse> custVehicleInspectionResponseCall = vehicleInspectionServiceV2.updateVehicleInspectionV3(customerUUID,customerWalkaroundSaveRequest);
            custVehicleInspectionResponseCall.enqueue(new Callback<CustomerWalkaroundResponse>() {
                @Override
                public void onResponse(Call<CustomerWalkaroundResponse> call, Response<CustomerWalkaroundResponse> response) {
                    if (response.code() == 200) {
                        if(response.body().getInspectionData().get(0).getInspectionUUID()!= null && !response.body().getInspectionData().get(0).getInspectionUUID().isEmpty()) {
                            Box<UuidToAwsIdDb> uuidToAwsIdDbBox = MyApplication.getInstance().getBoxStore().boxFor(UuidToAwsIdDb.class);
                            Box<LocalFileUrlDb> localFileUrlDbBox = MyApplication.getInstance().getBoxStore().boxFor(LocalFileUrlDb.class);
                            Box<PdoSyncDb> pdoSyncDbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSyncDb.class);
                            // Reloaded inside the callback; the replacement steps below match the
                            // loaner branch one for one.
                            WalkaroundData walkaroundData_ = walkaroundDataBox.get(walkAroundID);
                            for (UuidToAwsIdDb uuidToAwsIdDb : walkaroundData_.uuidToAwsID) {
                                if (walkaroundData_.getOfflineInspectionID().equalsIgnoreCase(uuidToAwsIdDb.getHotspotID())) {
                                    walkaroundData_.uuidToAwsID.getById(uuidToAwsIdDb.getId()).setHotspotID(response.body().getInspectionData().get(0).getInspectionUUID());
                                    uuidToAwsIdDbBox.put(walkaroundData_.uuidToAwsID.getById(uuidToAwsIdDb.getId()));
                                }
                            }
                            for (LocalFileUrlDb localFileUrlDb : walkaroundData_.localFileURl) {
                                if (walkaroundData_.getOfflineInspectionID().equalsIgnoreCase(localFileUrlDb.getHotspotUUID())) {
                                    walkaroundData_.localFileURl.getById(localFileUrlDb.getId()).setHotspotUUID(response.body().getInspectionData().get(0).getInspectionUUID());
                                    localFileUrlDbBox.put(walkaroundData_.localFileURl.getById(localFileUrlDb.getId()));
                                }
                            }
                            walkaroundData_.setActualInspectionID(response.body().getInspectionData().get(0).getInspectionUUID());
                            walkaroundDataBox.put(walkaroundData_);
                            // Pickup/delivery rows linked to this offline ID get the server UUID
                            // and are pushed at once. Rows that fail stay for
                            // syncPickupDeliveryInspections.
                            for (PdoSyncDb pdoSyncDb : pdoSyncDbBox.getAll()) {
                                if (walkaroundData_.getOfflineInspectionID().equalsIgnoreCase(pdoSyncDb.getOfflineInspectionID())) {
                                    pdoSyncDb.setActualInspectionUUID(walkaroundData_.getActualInspectionID());
                                    pdoSyncDbBox.put(pdoSyncDb);
                                    syncIndividualPDInspectionsV3(pdoSyncDb);
                                }
                            }
                            // Only the first signature whose offline UUID matches, case ignored,
                            // gets the server UUID.
                            if (walkaroundData_.getOfflineInspectionID() != null && !walkaroundData_.getOfflineInspectionID().trim().isEmpty()) {
                                final Box<WalkaroundSignature> walkaroundSignatureBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundSignature.class);
                                WalkaroundSignature walkaroundSignature = walkaroundSignatureBox.query().notNull(WalkaroundSignature_.offlineInspectionUUID).equal(WalkaroundSignature_.offlineInspectionUUID, walkaroundData_.getOfflineInspectionID(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
                                if (walkaroundSignature != null) {
                                    walkaroundSignature.setInspectionUUID(response.body().getInspectionData().get(0).getInspectionUUID());
                                    walkaroundSignatureBox.put(walkaroundSignature);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<CustomerWalkaroundResponse> call, Throwable t) {
                    // Only logged; the row is resent after its two-minute window.
                    Timber.i(t);
                }
            });
        }
    }

    /**
     * Copies the shared request field by field into a loaner body, without the inspection
     * category, then adds the client metadata. If reading the metadata throws, the fields set
     * before the failure stay, the rest stay unset, and the body is still returned.
     */
    private LoanerVehicleInspectionData getLoanerVehicleInspectionrequestData(VehicleInspectionRequestData vehicleInspectionRequestData) {
        LoanerVehicleInspectionData loanerVehicleInspectionData = new LoanerVehicleInspectionData();
        loanerVehicleInspectionData.setInspectionUUID("");
        loanerVehicleInspectionData.setDealerUUID(vehicleInspectionRequestData.getDealerUUID());
        loanerVehicleInspectionData.setDealerAssociateUUID(vehicleInspectionRequestData.getDealerAssociateUUID());
        loanerVehicleInspectionData.setDealerDepartmentUUID(vehicleInspectionRequestData.getDealerDepartmentUUID());
        loanerVehicleInspectionData.setVehicleIdentifier(vehicleInspectionRequestData.getVehicleIdentifier());
        loanerVehicleInspectionData.setHotspots(vehicleInspectionRequestData.getHotspots());
        loanerVehicleInspectionData.setCheckInDateTime(vehicleInspectionRequestData.getCheckInDateTime());
        loanerVehicleInspectionData.setCheckInVideoUrl(vehicleInspectionRequestData.getCheckInVideoUrl());
        loanerVehicleInspectionData.setCheckInVideoDurationInSec(vehicleInspectionRequestData.getCheckInVideoDurationInSec());
        loanerVehicleInspectionData.setSnapshotFrame(vehicleInspectionRequestData.getSnapshotFrame());
        loanerVehicleInspectionData.setMileage(vehicleInspectionRequestData.getMileage());
        loanerVehicleInspectionData.setHangTag(vehicleInspectionRequestData.getHangTag());
        try
        {
            // The wifi_only preference becomes ON only when it equals "true" with case ignored;
            // any other value becomes OFF.
            String wifiOnlyPreference = Utils.getSharedPreferenceValue("wifi_only",MyApplication.getInstance());
            if(wifiOnlyPreference.equalsIgnoreCase("true"))
            {
                loanerVehicleInspectionData.setWifiOnlyPreference("ON");
            }else {
                loanerVehicleInspectionData.setWifiOnlyPreference("OFF");
            }

            // The network type reflects connectivity at the moment the body is built.
            if (Utils.isWifiAvailable(MyApplication.getInstance())) {

                loanerVehicleInspectionData.setNetworkType("WiFi");

            } else {

                loanerVehicleInspectionData.setNetworkType("CELLULAR");
            }

            loanerVehicleInspectionData.setAppVersion("4.27.0");

            loanerVehicleInspectionData.setDeviceModel(Utils.getDeviceName());

        }catch (Exception e)
        {
            Timber.i(e);
        }

        return loanerVehicleInspectionData;
    }

    /**
     * Same copy as the loaner version plus the inspection category, which
     * syncMultiDealerInspection sets to TECHNICIAN or REGULAR beforehand.
     */
    private VehicleInspectionData getCustVehicleInspectionrequestData(VehicleInspectionRequestData vehicleInspectionRequestData) {
        VehicleInspectionData custVehicleInspectionData = new VehicleInspectionData();
        custVehicleInspectionData.setInspectionUUID("");
        custVehicleInspectionData.setDealerUUID(vehicleInspectionRequestData.getDealerUUID());
        custVehicleInspectionData.setDealerAssociateUUID(vehicleInspectionRequestData.getDealerAssociateUUID());
        custVehicleInspectionData.setDealerDepartmentUUID(vehicleInspectionRequestData.getDealerDepartmentUUID());
        custVehicleInspectionData.setVehicleIdentifier(vehicleInspectionRequestData.getVehicleIdentifier());
        custVehicleInspectionData.setHotspots(vehicleInspectionRequestData.getHotspots());
        custVehicleInspectionData.setCheckInDateTime(vehicleInspectionRequestData.getCheckInDateTime());
        custVehicleInspectionData.setCheckInVideoUrl(vehicleInspectionRequestData.getCheckInVideoUrl());
        custVehicleInspectionData.setCheckInVideoDurationInSec(vehicleInspectionRequestData.getCheckInVideoDurationInSec());
        custVehicleInspectionData.setSnapshotFrame(vehicleInspectionRequestData.getSnapshotFrame());
        custVehicleInspectionData.setMileage(vehicleInspectionRequestData.getMileage());
        custVehicleInspectionData.setHangTag(vehicleInspectionRequestData.getHangTag());
        custVehicleInspectionData.setInspectionCategory(vehicleInspectionRequestData.getInspectionCategory());
        try
        {
            // Same ON/OFF mapping as the loaner body: only a value equal to "true", case ignored,
            // gives ON.
            String wifiOnlyPreference = Utils.getSharedPreferenceValue("wifi_only",MyApplication.getInstance());
            if(wifiOnlyPreference.equalsIgnoreCase("true"))
            {
                custVehicleInspectionData.setWifiOnlyPreference("ON");
            }else {
                custVehicleInspectionData.setWifiOnlyPreference("OFF");
            }

            // The network type is WiFi when WiFi is available while the body is built, and
            // CELLULAR otherwise.
            if (Utils.isWifiAvailable(MyApplication.getInstance())) {

                custVehicleInspectionData.setNetworkType("WiFi");

            } else {

                custVehicleInspectionData.setNetworkType("CELLULAR");
            }

            custVehicleInspectionData.setAppVersion("4.27.0");

            custVehicleInspectionData.setDeviceModel(Utils.getDeviceName());

        }catch (Exception e)
        {
            Timber.i(e);
        }

        return custVehicleInspectionData;
    }

    /**
     * Sends one pickup/delivery row right after its walkaround received a server UUID. The request
     * lists that single inspection, typed by the row's loaner flag, against the row's event UUID.
     */
    private void syncIndividualPDInspectionsV3(final PdoSyncDb pdoSyncDb) {
        final Box<PdoSyncDb> pdoSyncDbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSyncDb.class);
        List<PickupDeliveryOfflineInspection> pickupDeliveryOfflineInspections = new ArrayList<>();
        PickupDeliveryOfflineInspection pickupDeliveryOfflineInspection = new PickupDeliveryOfflineInspection();
        pickupDeliveryOfflineInspection.setInspectionUuid(pdoSyncDb.getActualInspectionUUID());
        // The loaner flag chooses LOANER_VEHICLE, and otherwise CUSTOMER_VEHICLE.
        pickupDeliveryOfflineInspection.setInspectionType(pdoSyncDb.isInspectLoaner() ? "LOANER_VEHICLE" : "CUSTOMER_VEHICLE");
        pickupDeliveryOfflineInspections.add(pickupDeliveryOfflineInspection);
        PickupDeliveryOfflineDataRequest pickupDeliveryOfflineDataRequest = new PickupDeliveryOfflineDataRequest();
        pickupDeliveryOfflineDataRequest.setInspections(pickupDeliveryOfflineInspections);
        Call<PickupDeliveryOfflineResponse> call = vehiclePickUpDropOffService.updateSignatureInspectionsV3(pickupDeliveryOfflineDataRequest, pdoSyncDb.getPdoEventUUID());

        call.enqueue(new Callback<PickupDeliveryOfflineResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryOfflineResponse> call, Response<PickupDeliveryOfflineResponse> response) {
                // The row is removed only on 200. Otherwise it keeps its server UUID and is picked
                // up by syncPickupDeliveryInspections on a later pass.
                if(response.code() == 200)
                {
                    pdoSyncDbBox.remove(pdoSyncDb);
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryOfflineResponse> call, Throwable t) {
                Timber.i(t);
            }
        });
    }

    /**
     * Retries every stored pickup/delivery row that already has a server inspection UUID, one
     * request per row. Rows whose walkaround has not been saved yet have no UUID and are skipped.
     */
    private void syncPickupDeliveryInspections(){
        final Box<PdoSyncDb> pdoSyncDbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSyncDb.class);
        for (final PdoSyncDb pdoSyncDb : pdoSyncDbBox.getAll()){
            if(pdoSyncDb.getActualInspectionUUID() != null && !pdoSyncDb.getActualInspectionUUID().isEmpty())
            {
                List<PickupDeliveryOfflineInspection> pickupDeliveryOfflineInspections = new ArrayList<>();
                PickupDeliveryOfflineInspection pickupDeliveryOfflineInspection = new PickupDeliveryOfflineInspection();
                pickupDeliveryOfflineInspection.setInspectionUuid(pdoSyncDb.getActualInspectionUUID());
                pickupDeliveryOfflineInspection.setInspectionType(pdoSyncDb.isInspectLoaner() ? "LOANER_VEHICLE" : "CUSTOMER_VEHICLE");
                pickupDeliveryOfflineInspections.add(pickupDeliveryOfflineInspection);
                PickupDeliveryOfflineDataRequest pickupDeliveryOfflineDataRequest = new PickupDeliveryOfflineDataRequest();
                pickupDeliveryOfflineDataRequest.setInspections(pickupDeliveryOfflineInspections);
                Call<PickupDeliveryOfflineResponse> call = vehiclePickUpDropOffService.updateSignatureInspectionsV3(pickupDeliveryOfflineDataRequest,pdoSyncDb.getPdoEventUUID());

                call.enqueue(new Callback<PickupDeliveryOfflineResponse>() {
                    @Override
                    public void onResponse(Call<PickupDeliveryOfflineResponse> call, Response<PickupDeliveryOfflineResponse> response) {
                        // A 200 response deletes the row; any other result leaves it for the next
                        // pass.
                        if (response.code() == 200) {
                            pdoSyncDbBox.remove(pdoSyncDb);
                        }
                    }

                    @Override
                    public void onFailure(Call<PickupDeliveryOfflineResponse> call, Throwable t) {
                        Timber.i(t);
                    }
                });
            }
        }
    }


    /**
     * Removes a walkaround and its related records once every mapped S3 upload reports COMPLETED
     * and the row has a server inspection ID. Before deleting, it requests server-side image/video
     * post-processing for that inspection.
     */
    private void deleteCompletedInspections(Box<WalkaroundData> walkaroundDataBox) {

        final List<WalkaroundData> walkaroundDataList = walkaroundDataBox.getAll();
        for (final WalkaroundData walkaroundData : walkaroundDataList) {
            // Completed uploads are counted against the number of mappings. A lookup that throws
            // is logged and not counted.
            int uuidAWSCount = walkaroundData.uuidToAwsID.size();
            int countCompleted = 0;
            for (UuidToAwsIdDb uuidToAwsIdDb : walkaroundData.uuidToAwsID) {
                try {
                    TransferObserver transferObserver;
                    transferObserver = transferUtility.getTransferById(uuidToAwsIdDb.getObserverID());
                    if (TransferState.COMPLETED.equals(transferObserver.getState())) {
                        countCompleted++;
                    }
                } catch (Exception e) {
                    Timber.i(e);
                }
            }

            // For example, 3 mappings with 2 completed gives 2 ≠ 3, so the row is kept for a later
            // pass. A row with no mappings gives 0 == 0 and counts as finished.
            if (countCompleted == uuidAWSCount ) {
                // A row still waiting for its save response is kept, even if its uploads are done.
                if (walkaroundData.getActualInspectionID() != null)
                {
                    final Box<LocalFileUrlDb> localFileUrlDbBox = MyApplication.getInstance().getBoxStore().boxFor(LocalFileUrlDb.class);
                    final Box<UuidToAwsIdDb> uuidToAwsIdDbBox = MyApplication.getInstance().getBoxStore().boxFor(UuidToAwsIdDb.class);
                    final Box<HotspotAwsMetaDataDb> hotspotAwsMetaDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(HotspotAwsMetaDataDb.class);
                    final Box<VisualHotspotDb> visualHotspotDbBox = MyApplication.getInstance().getBoxStore().boxFor(VisualHotspotDb.class);
                    final Box<VehicleDb> vehicleDbBox = MyApplication.getInstance().getBoxStore().boxFor(VehicleDb.class);
                    // The stored inspection type chooses the customer or loaner post-processing,
                    // case ignored. A non-empty dealer UUID selects the V3 endpoint. Any other
                    // type gets no post-processing but is still deleted below.
                    if(walkaroundData.getVisualHotspotMetaDataDb().getTarget().getInspectionType().equalsIgnoreCase("Customer Vehicle"))
                    {
                        if(walkaroundData.getDealerUUID() != null && !walkaroundData.getDealerUUID().isEmpty())
                        {
                            processImageVideoOverlapV3(walkaroundData.getActualInspectionID(), walkaroundData.getDealerUUID());
                        }
                        else {
                            processImageVideoOverlap(walkaroundData.getActualInspectionID());
                        }
                    }
                    else if(walkaroundData.getVisualHotspotMetaDataDb().getTarget().getInspectionType().equalsIgnoreCase("Loaner Vehicle"))
                    {
                        if(walkaroundData.getDealerUUID() != null && !walkaroundData.getDealerUUID().isEmpty())
                        {
                            processImageVideoLoanerOverlapV3(walkaroundData.getActualInspectionID(), walkaroundData.getDealerUUID());
                        }
                        else {
                            processImageVideoLoanerOverlap(walkaroundData.getActualInspectionID());
                        }
                    }
                    // Files on disk are deleted before their records, since the records are the
                    // only place their paths are kept.
                    for (LocalFileUrlDb localFileUrlDb : walkaroundData.localFileURl) {
                        deleteInspectionData(localFileUrlDb.getLocalFileUrl());
                    }
                    // The related boxes are cleared first and the walkaround row last. The
                    // post-processing calls above only carry the inspection and dealer IDs, so
                    // they do not need these records.
                    localFileUrlDbBox.remove(walkaroundData.localFileURl);
                    uuidToAwsIdDbBox.remove(walkaroundData.uuidToAwsID);
                    visualHotspotDbBox.remove(walkaroundData.attachmentMap);
                    hotspotAwsMetaDataDbBox.remove(walkaroundData.awsMetaData);
                    if (walkaroundData.vehicleDb.getTarget() != null) {
                        vehicleDbBox.remove(walkaroundData.vehicleDb.getTarget());
                    }
                    MyApplication.getInstance().getBoxStore().boxFor(VisualHotspotMetaDataDb.class)
                            .remove(walkaroundData.getVisualHotspotMetaDataDb().getTarget());

                    walkaroundDataBox.remove(walkaroundData);
                }
            }
        }
    }

    /**
     * Logs the post-processing event, then starts InspectionProcessor with the session ID, the
     * inspection UUID, the Customer label and a fixed base URL. Without a session nothing is
     * started, and the caller still deletes the row.
     */
    private void processImageVideoOverlap(String inspectionUUID){

        Bundle bundle = AnalyticsHelper.getInstance().getBundle();
        bundle.putString("inspection_uuid", inspectionUUID);
        mFirebaseAnalytics.logEvent("inspection_post_processing", bundle);
        DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_post_processing");
        try {
            session = MyApplication.getInstance().getSession();
            new InspectionProcessor().execute(session.getId(),inspectionUUID,"Customer", "https://app.inspections.example/");
        } catch (NoSessionFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the dealer associate stored for the given dealer UUID and sends its department UUID
     * list as the filter. The result is not acted on, and because the caller deletes the row right
     * after, the request is not repeated.
     */
    private void processImageVideoOverlapV3(String inspectionUUID, String dealerUUID){
        Bundle bundle = AnalyticsHelper.getInstance().getBundle();
        bundle.putString("inspection_uuid", inspectionUUID);
        mFirebaseAnalytics.logEvent("inspection_post_processing", bundle);
        DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_post_processing");
        DealerAssociateLiteMobileDb dealerAssociateDTO = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        RequestWalkAround requestWalkAround = new RequestWalkAround();
        List<String> dealerDepartmentUUIDList = PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateDTO);
        requestWalkAround.setFilterDepartmentUUID(dealerDepartmentUUIDList);
        // Enqueued asynchronously; the callbacks below only touch the response and never change
        // local data.
        Call<ResponseBody> createElasticCall = vehicleInspectionServiceV2.processImageVideoOverlapV3(inspectionUUID, requestWalkAround);

        createElasticCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    response.isSuccessful();
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Same as processImageVideoOverlap but with the Loaner label. A missing session is logged
     * through Timber and nothing is started.
     */
    private void processImageVideoLoanerOverlap(String inspectionUUID){

        Bundle bundle = AnalyticsHelper.getInstance().getBundle();
        bundle.putString("inspection_uuid", inspectionUUID);
        mFirebaseAnalytics.logEvent("inspection_post_processing", bundle);
        DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_post_processing");

        try {
            session = MyApplication.getInstance().getSession();
            new InspectionProcessor().execute(session.getId(),inspectionUUID,"Loaner", "https://app.inspections.example/");
        } catch (NoSessionFoundException e) {
            Timber.i(e);
        }
    }

    /**
     * Loaner counterpart of processImageVideoOverlapV3, with the same department filter lookup by
     * dealer UUID and a response that is not acted on.
     */
    private void processImageVideoLoanerOverlapV3(String inspectionUUID, String dealerUUID){
        Bundle bundle = AnalyticsHelper.getInstance().getBundle();
        bundle.putString("inspection_uuid", inspectionUUID);
        mFirebaseAnalytics.logEvent("inspection_post_processing", bundle);
        DebugLogsFactory.prepareGrayLogDebugData(bundle, "inspection_post_processing");
        DealerAssociateLiteMobileDb dealerAssociateDTO = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        RequestWalkAround requestWalkAround = new RequestWalkAround();
        List<String> dealerDepartmentUUIDList = PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateDTO);
        requestWalkAround.setFilterDepartmentUUID(dealerDepartmentUUIDList);
        Call<ResponseBody> createElasticCall = vehicleInspectionServiceV2.processImageVideoLoanerOverlapV3(inspectionUUID, requestWalkAround);

        createElasticCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    response.isSuccessful();
                } catch (Exception ex) {
                    Timber.e(ex);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Deletes the file at the given path if it exists; a missing file is skipped. The result of
     * delete is not checked, and the caller removes the record either way.
     */
    private void deleteInspectionData(String inspectionPath) {
        File inspectionFile = new File(inspectionPath);
        if (inspectionFile.exists()) {
            inspectionFile.delete();
        }
    }


}
