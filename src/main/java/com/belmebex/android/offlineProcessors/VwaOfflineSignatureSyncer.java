/*
 * Pushes locally stored walkaround signatures to the inspection service. Once both the server
 * update and the signature's S3 upload have finished, it deletes that signature's local file and
 * database record. The constructor fills the static S3 client, TransferUtility and ObjectBox box
 * that every instance shares, then has the app component inject the service. syncOfflineSignature
 * runs three passes in order: clear finished records, send server updates for unsynced ones, then
 * resume unfinished uploads for synced ones. Server updates run asynchronously, so each callback
 * repeats the cleanup check for its own record.
 */
package com.belmebex.android.offlineProcessors;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3;
import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundSignature;
import com.belmebex.android.model.WalkaroundSignatureRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundUpdateResponse;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.utils.AWSUtils;
import com.belmebex.android.utils.GeneralUtils;

import io.objectbox.Box;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class VwaOfflineSignatureSyncer {

    /**
     * These fields are static, so each new instance replaces the client, utility and box that
     * every other instance sees.
     */
    public static AmazonS3 s3;
    public static TransferUtility transferUtility;

    public static Box<WalkaroundSignature> walkaroundSignatureBox;

    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;

    public VwaOfflineSignatureSyncer() {
        try {
            s3 = AWSUtils.Companion.getS3Client();
        } catch (Exception e) {
            Timber.i(e);
        }
        // A TransferUtility is created only when an S3 client was obtained; if getS3Client threw,
        // the exception is only logged and transferUtility keeps whatever value it had before.
        if (s3 != null) {
            transferUtility = new TransferUtility(s3, MyApplication.getInstance());
        }
        walkaroundSignatureBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundSignature.class);

        // Injection runs last; vehicleInspectionServiceV2 is unset until this call returns, and
        // only syncPendingSignatures uses it.
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    public void syncOfflineSignature() {

        // Cleanup runs first so that the resume pass meets only synced records whose transfer is
        // still unfinished; a record marked synced by an update callback is handled by that
        // callback or by the next call.
        deleteSyncedSignatures();

        syncPendingSignatures();

        resumeStalledUploads();
    }

    /**
     * Restarts the S3 transfer of a record the server has accepted whose transfer record still
     * exists and is not COMPLETED, so a later cleanup pass can clear it.
     */
    private void resumeStalledUploads() {
        WalkaroundSignature walkaroundSignature;
        TransferObserver observer;
        List<WalkaroundSignature> walkaroundSignatureList = walkaroundSignatureBox.getAll();
        Iterator<WalkaroundSignature> iterator = walkaroundSignatureList.iterator();
        while(iterator.hasNext()) {
            walkaroundSignature = iterator.next();
            if (walkaroundSignature.isSignatureSynced()) {
                observer = transferUtility.getTransferById(walkaroundSignature.getObserverID());
                if (observer != null && !TransferState.COMPLETED.equals(observer.getState())) {
                    transferUtility.resume(observer.getId());
                }
            }
        }
    }

    public void deleteSyncedSignatures() {
        WalkaroundSignature walkaroundSignature;
        TransferObserver observer;
        List<WalkaroundSignature> walkaroundSignatureList = walkaroundSignatureBox.getAll();
        Iterator<WalkaroundSignature> iterator = walkaroundSignatureList.iterator();
        while(iterator.hasNext()) {
            walkaroundSignature = iterator.next();
            // Only records the server has accepted are cleared here; unsynced ones are left for
            // syncPendingSignatures.
            if (walkaroundSignature.isSignatureSynced()) {
                observer = transferUtility.getTransferById(walkaroundSignature.getObserverID());
                // The SDK drops a completed transfer's record, so a missing one counts as completed.
                if (observer == null || TransferState.COMPLETED.equals(observer.getState())) {
                    GeneralUtils.Companion.deleteFile(walkaroundSignature.getLocalSignatureUrl());
                    walkaroundSignatureBox.remove(walkaroundSignature);
                }
            }
        }
    }

    public void syncPendingSignatures() {
        List<WalkaroundSignature> walkaroundSignatureList = walkaroundSignatureBox.getAll();
        Iterator<WalkaroundSignature> iterator = walkaroundSignatureList.iterator();
        while(iterator.hasNext()) {
            final WalkaroundSignature walkaroundSignature = iterator.next();
            // A record is sent only while it is unsynced and tied to a non-blank inspection UUID;
            // a record without one waits until a UUID is set.
            if (!walkaroundSignature.isSignatureSynced()
                    && walkaroundSignature.getInspectionUUID() != null
                    && !walkaroundSignature.getInspectionUUID().trim().isEmpty()) {
                WalkaroundSignatureRequest walkaroundSignatureRequest = new WalkaroundSignatureRequest();
                // The request carries the signature's S3 URL, not the local file, so the server
                // update does not wait for the upload to finish.
                walkaroundSignatureRequest.setCustomerSignatureUrl(walkaroundSignature.getAwsFileUrl());
                vehicleInspectionServiceV2.updateSignature(walkaroundSignature.getInspectionUUID(),
                        walkaroundSignatureRequest)
                        .enqueue(new Callback<CustomerWalkaroundUpdateResponse>() {
                            @Override
                            public void onResponse(Call<CustomerWalkaroundUpdateResponse> call,
                                                   Response<CustomerWalkaroundUpdateResponse> response) {
                                // A record counts as synced only on HTTP 200 with updated set in
                                // the body; any other status leaves it unsynced, and it is sent
                                // again on the next sync.
                                if (response.code() == 200 && response.body().getUpdated()) {
                                    walkaroundSignature.setSignatureSynced(true);
                                    walkaroundSignatureBox.put(walkaroundSignature);
                                }
                                TransferObserver observer = transferUtility.getTransferById(walkaroundSignature.getObserverID());
                                // The rule matches deleteSyncedSignatures: the file and record are
                                // removed only when the server accepted them and the upload is
                                // done or no longer tracked; otherwise resumeStalledUploads and a
                                // later cleanup take over.
                                if (walkaroundSignature.isSignatureSynced()
                                        && (observer == null || TransferState.COMPLETED.equals(observer.getState()))) {
                                    GeneralUtils.Companion.deleteFile(walkaroundSignature.getLocalSignatureUrl());
                                    walkaroundSignatureBox.remove(walkaroundSignature);
                                }
                            }

                            @Override
                            public void onFailure(Call<CustomerWalkaroundUpdateResponse> call, Throwable t) {
                                // A failed call is only logged; the record stays unsynced and is
                                // retried by the next syncPendingSignatures.
                                Timber.i(t);
                            }
                        });
            }
        }
    }
}
