/*
 * Uploads locally stored signatures and attaches each resulting server URL to its event, in two
 * asynchronous steps keyed by the stored row. syncSignature injects the services and walks every
 * PdoSignatureV3Db row in the ObjectBox store, passing eligible rows to uploadSignatureV3. A row
 * that already has a server URL goes straight to updateEventWithSignatureV3. Otherwise the local
 * file is posted as multipart, the returned URL is saved on the row, and then the event update is
 * sent. A row is removed only after the event update returns 200, so any row left in the box is
 * still pending work.
 */
package com.belmebex.android.offlineProcessors;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.multiDealerModels.PdoSignatureV3Db;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.UploadResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineDataRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineResponse;
import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehiclePickUpDropOffService;

import io.objectbox.Box;

import java.io.File;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineSignatureSyncer {

    /**
     * Both service fields stay null until syncSignature runs its inject call, so the other two
     * public methods need that call first.
     */
    @Inject
    PdoUploadSignatureService pdoUploadSignatureService;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    Session session;

    /**
     * When no session exists, the exception is printed and session stays null.
     */
    public OfflineSignatureSyncer() {
        try {
            session = MyApplication.getInstance().getSession();
        } catch (NoSessionFoundException e) {
            e.printStackTrace();
        }
    }

    public void syncSignature() {
        // Injection runs here rather than in the constructor.
        MyApplication.getInstance().getAppComponent().inject(this);
        Box<PdoSignatureV3Db> pdoSignatureDbBoxV3 = MyApplication.getInstance().getBoxStore().boxFor(PdoSignatureV3Db.class);
        List<PdoSignatureV3Db> pdoSignatureV3DbList = pdoSignatureDbBoxV3.getAll();
        for (PdoSignatureV3Db pdoSignatureV3Db: pdoSignatureV3DbList){
            // A stamped row is re-sent only when more than 120 000 ms have passed since its last
            // attempt. For example, a stamp set 90 s ago is skipped and one set 150 s ago is
            // re-sent, so a recent upload is not started again.
            if(pdoSignatureV3Db.getSyncTimeStamp()!=null && (new Date().getTime()-pdoSignatureV3Db.getSyncTimeStamp().getTime())>(120*1000)){
                uploadSignatureV3(pdoSignatureV3Db,pdoSignatureDbBoxV3);
            }
            else if(pdoSignatureV3Db.getSyncTimeStamp()==null){
                uploadSignatureV3(pdoSignatureV3Db,pdoSignatureDbBoxV3);
            }
        }
    }

    public void uploadSignatureV3(final PdoSignatureV3Db pdoSignatureV3Db, final Box<PdoSignatureV3Db> pdoSignatureDbBoxV3){
       // A non-empty server URL means an earlier upload succeeded, so only the event update is
       // repeated.
       if(pdoSignatureV3Db.getSignatureFileUrl()!=null && !pdoSignatureV3Db.getSignatureFileUrl().isEmpty()){
           updateEventWithSignatureV3(pdoSignatureV3Db.getId());
       } else{
           File sigFile = new File(pdoSignatureV3Db.getLocalSignatureFileUrl());
           RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), sigFile);
           MultipartBody.Part part = MultipartBody.Part.createFormData("uploadFile", sigFile.getName(), requestBody);
           // The attempt time is saved before enqueueing, so syncSignature holds off retries while
           // the call is in flight; after a failure the stamp remains and the row is retried once
           // two minutes pass.
           pdoSignatureV3Db.setSyncTimeStamp(new Date());
           pdoSignatureDbBoxV3.put(pdoSignatureV3Db);
           pdoUploadSignatureService.uploadPdoSignature("uploadFile",pdoSignatureV3Db.departmentUuid,part).enqueue(new Callback<UploadResponse>() {
               @Override
               public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                   // Only HTTP 200 stores the returned URL. The row is saved before the event
                   // update, so a later pass skips the upload even if that update fails.
                   if (response.code() == 200) {
                       UploadResponse uploadResponse = response.body();
                       pdoSignatureV3Db.setSignatureFileUrl(uploadResponse.getFileUrl());
                       pdoSignatureDbBoxV3.put(pdoSignatureV3Db);
                       updateEventWithSignatureV3(pdoSignatureV3Db.getId());
                   }
               }

               @Override
               public void onFailure(Call<UploadResponse> call, Throwable t) {
               }
           });
       }
    }

    /**
     * Re-reads the row by id from a fresh box and sends its stored URL to the endpoint for the
     * row's event UUID.
     */
    public void updateEventWithSignatureV3(Long pdoSignatureId){
        Box<PdoSignatureV3Db> pdoSignatureDbEventBoxV3 = MyApplication.getInstance().getBoxStore().boxFor(PdoSignatureV3Db.class);
        final PdoSignatureV3Db pdoSignatureV3Db =  pdoSignatureDbEventBoxV3.get(pdoSignatureId);
        PickupDeliveryOfflineDataRequest pickupDeliveryOfflineDataRequest = new PickupDeliveryOfflineDataRequest();
        pickupDeliveryOfflineDataRequest.setSignatureUrl(pdoSignatureV3Db.getSignatureFileUrl());
        vehiclePickUpDropOffService.updateSignatureInspectionsV3(pickupDeliveryOfflineDataRequest, pdoSignatureV3Db.getPdoSignatureEventUUID()).enqueue(new Callback<PickupDeliveryOfflineResponse>() {
                    @Override
                    public void onResponse(Call<PickupDeliveryOfflineResponse> call, Response<PickupDeliveryOfflineResponse> response) {
                        // On 200 the row is deleted, ending its sync. Any other code or failure
                        // leaves the row for the next syncSignature pass.
                        if(response.code()==200){
                            pdoSignatureDbEventBoxV3.remove(pdoSignatureV3Db.getId());
                        }
                    }
                    @Override
                    public void onFailure(Call<PickupDeliveryOfflineResponse> call, Throwable t) {

                    }
        });
    }
}
