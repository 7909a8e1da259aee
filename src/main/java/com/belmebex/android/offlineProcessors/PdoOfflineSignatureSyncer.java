/*
 * Completes offline signatures whose files travel to Amazon S3 through TransferUtility, tracking
 * each one in a PdoAwsSignature row. syncOfflineSignature runs three passes in order. First,
 * synced rows whose transfer has completed lose their local file and their row. Next, transfers
 * not yet completed are resumed. Last, unsynced rows have their S3 URL sent to the event endpoint,
 * and a reply of 200 with a true status marks them synced. A row is therefore removed only on a
 * later call, after both its transfer and its event update have succeeded.
 */
package com.belmebex.android.offlineProcessors;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.PdoAwsSignature;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineDataRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineResponse;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import io.objectbox.Box;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PdoOfflineSignatureSyncer {

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    /**
     * All instances share these static fields, which the constructor sets. A failed client
     * creation leaves s3 at its earlier value, which is null on first use.
     */
    public static TransferUtility transferUtility;
    public static AmazonS3 s3;
    public static Box<PdoAwsSignature> pdoAwsSignatureBox;


    /**
     * Builds an S3 client from the application's transport credentials provider. A failure is
     * logged, and the transfer utility is created only when a client exists.
     */
    public PdoOfflineSignatureSyncer() {
        try {
            s3= new AmazonS3Client(MyApplication.getInstance().getTransportationcredentialsProvider());
        }catch (Exception e){
            Timber.i(e);
        }
        if(s3!=null){
            transferUtility  = new TransferUtility(s3, MyApplication.getInstance());
        }
        pdoAwsSignatureBox = MyApplication.getInstance().getBoxStore().boxFor(PdoAwsSignature.class);

        // Injection runs last, so vehiclePickUpDropOffService is set once the constructor returns.
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Deletion acts on the state left by earlier calls. The event updates are only enqueued, so a
     * row they mark synced is deleted on a later call at the earliest.
     */
    public void syncOfflineSignature() {
        deleteSyncedSignatures();
        resumeStalledUploads();
        syncPendingSignatures();
    }

    private void deleteSyncedSignatures() {

        List<PdoAwsSignature> pdoAwsSignatureList = pdoAwsSignatureBox.getAll();
        for (PdoAwsSignature pdoAwsSignature:pdoAwsSignatureList) {
            if(pdoAwsSignature.isSignatureSynced()){
                // The observer is found by the transfer id saved on the row, and only a COMPLETED
                // state allows deleting the file and the row.
                TransferObserver observer = transferUtility.getTransferById(pdoAwsSignature.getObserverID());
                if(TransferState.COMPLETED.equals(observer.getState())){
                    GeneralUtils.Companion.deleteFile(pdoAwsSignature.getLocalSignatureUrl());
                    pdoAwsSignatureBox.remove(pdoAwsSignature);
                }
            }

        }

    }
    private void resumeStalledUploads() {

        List<PdoAwsSignature> pdoAwsSignatureList = pdoAwsSignatureBox.getAll();
        for (PdoAwsSignature pdoAwsSignature:pdoAwsSignatureList) {
            TransferObserver observer = transferUtility.getTransferById(pdoAwsSignature.getObserverID());
            // Every row whose transfer is not COMPLETED is resumed, whether or not its event
            // update is done.
            if(!(TransferState.COMPLETED.equals(observer.getState()))){
                transferUtility.resume(observer.getId());
            }
        }
    }

    private void syncPendingSignatures() {
        List<PdoAwsSignature> pdoAwsSignatureList = pdoAwsSignatureBox.getAll();
        for (final PdoAwsSignature pdoAwsSignature:pdoAwsSignatureList) {
            if(!pdoAwsSignature.isSignatureSynced()){
                // The associate for the row's dealer supplies the department UUID list sent along
                // with the URL.
                DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(pdoAwsSignature.getDealerUuid());
                PickupDeliveryOfflineDataRequest pickupDeliveryOfflineDataRequest = new PickupDeliveryOfflineDataRequest();
                pickupDeliveryOfflineDataRequest.setSignatureUrl(pdoAwsSignature.getAwsFileUrl());
                pickupDeliveryOfflineDataRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
                vehiclePickUpDropOffService.updateSignatureInspectionsV3(pickupDeliveryOfflineDataRequest, pdoAwsSignature.getPdoEventUUID())
                        .enqueue(new Callback<PickupDeliveryOfflineResponse>() {
                            @Override
                            public void onResponse(Call<PickupDeliveryOfflineResponse> call, Response<PickupDeliveryOfflineResponse> response) {
                                // Both HTTP 200 and a true status in the body are required;
                                // otherwise the row stays unsynced and is sent again on the next
                                // call.
                                if(response.code()==200&&response.body().isStatus()){
                                    pdoAwsSignature.setSignatureSynced(true);
                                    pdoAwsSignatureBox.put(pdoAwsSignature);
                                }
                            }

                            @Override
                            public void onFailure(Call<PickupDeliveryOfflineResponse> call, Throwable t) {

                            }
                        });
            }
        }
    }
}
