/*
 * Finishes a single-dealer walkaround by building a WalkaroundData record from the recording,
 * filling the advisor names from the session, and queueing it through the inherited
 * queueInspection. When a session was obtained, it then sends the saved record to the
 * pickup/drop-off service. The response is handled asynchronously. On success, the record's
 * hotspot and local file rows tied to its offline inspection id are rekeyed to the server's
 * inspection UUID, and the record is stored again. finishInspection ends with done() whether or
 * not a submit was started.
 */
package com.belmebex.android.vehicle.walkaround;

import com.belmebex.android.MyApplication;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CameraRecorderV3;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.SizeImg;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleInspectionRequestData;
import com.belmebex.android.model.VehicleInspectionResponseData;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.WalkaroundObjectBoxConverter;

import io.objectbox.Box;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The single-dealer recorder: records and queues like CameraRecorderV3, but the dealer,
 * associate and department come from the session and the inspection is submitted here, since
 * WalkaroundProcessor only submits records that carry a dealer UUID.
 */
public class CameraRecorder extends CameraRecorderV3 {

    /**
     * Filled by inject() through the application component, so it stays null until inject runs.
     */
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    public static CameraRecorder newInstance() {
        return new CameraRecorder();
    }

    @Override
    protected void inject() {
        // Injection goes through the application object reached from the activity, so it needs an
        // attached activity when called.
        MyApplication.get(getActivity()).getAppComponent().inject(this);
    }

    @Override
    protected void finishInspection() {
        // The same bucket is used both to fill the record and to queue it, so the stored record
        // and the queued upload agree on where the video goes.
        String bucket = bucketName(null);
        WalkaroundData walkaroundData = new WalkaroundData();
        fillRecord(walkaroundData, bucket, keyPrefix(null));
        walkaroundData.setDealerUUID("");
        Session session = null;
        // The advisor names come from the session's dealer associate. Any exception while reading
        // them is only logged, and the names are left as they were.
        try {
            session = MyApplication.getInstance().getSession();
            walkaroundData.setAdvisorFname(session.getDealerUser().getDealerAssociate().getFname());
            walkaroundData.setAdvisorLname(session.getDealerUser().getDealerAssociate().getLname());
        } catch (Exception e) {
            Timber.i(e);
        }
        // The saved record returned by queueInspection is what gets submitted, so the id used in
        // the callback is the stored one.
        final WalkaroundData saved = queueInspection(walkaroundData, visualHotspotMetadata, bucket, null);
        // Without a session there is no dealer, associate or department to send, so the record
        // just stays queued.
        if (session != null) {
            submit(saved, session);
        }
        // The submit callback uses only the application singleton and the record id, so it does
        // not need this recorder's state after done().
        done();
    }

    /**
     * Sends the inspection with the session's dealer, associate and department. A 200 with an
     * inspection UUID rekeys the video's rows to that UUID and stores it, which also makes the
     * record eligible for cleanup; otherwise the record stays queued.
     */
    private void submit(final WalkaroundData walkaroundData, Session session) {
        VehicleInspectionRequestData requestData = new VehicleInspectionRequestData();
        requestData.setInspectionUUID("");
        requestData.setDealerUUID(session.getDealerUser().getDealer().getUuid());
        requestData.setDealerAssociateUUID(String.valueOf(session.getDealerUser().getDealerAssociate().getUuid()));
        // The department is optional. When the associate has none, its UUID is left unset in the
        // request.
        if (session.getDealerUser().getDealerAssociate().getDealerDepartment() != null) {
            requestData.setDealerDepartmentUUID(String.valueOf(session.getDealerUser().getDealerAssociate().getDealerDepartment().getUuid()));
        }
        // When the record has no linked vehicle, an empty Vehicle is sent, so the request always
        // carries a vehicle identifier object.
        requestData.setVehicleIdentifier(walkaroundData.vehicleDb.getTarget() != null
                ? WalkaroundObjectBoxConverter.reverseConvertVehicle(walkaroundData.vehicleDb.getTarget()) : new Vehicle());
        requestData.setHotspots(WalkaroundObjectBoxConverter.reverseConvertVisualHotspot(walkaroundData.attachmentMap));
        requestData.setCheckInDateTime(walkaroundData.getCheckInDateTime());
        requestData.setCheckInVideoUrl(walkaroundData.getCheckInVideoUrl());
        requestData.setCheckInVideoDurationInSec(walkaroundData.getCheckInVideoDurationInSec());
        requestData.setMileage(walkaroundData.getMileage());
        requestData.setHangTag(walkaroundData.getHangTag());
        requestData.setCustomerFname(walkaroundData.getCustomerFname());
        requestData.setCustomerLname(walkaroundData.getCustomerLname());
        requestData.setAdvisorFname(walkaroundData.getAdvisorFname());
        requestData.setAdvisorLname(walkaroundData.getAdvisorLname());
        // The snapshot frame is rebuilt from the width and height stored on the record.
        SizeImg sizeImg = new SizeImg();
        sizeImg.setHeight(walkaroundData.getSnapshotHeight());
        sizeImg.setWidth(walkaroundData.getSnapshotWidth());
        requestData.setSnapshotFrame(sizeImg);
        // Loaner inspections and customer vehicle inspections use different endpoints. Both are
        // keyed by the record's customer UUID.
        Call<VehicleInspectionResponseData> call = walkaroundData.isInspectLoaner()
                ? vehiclePickUpDropOffService.updateLoanerInspection(walkaroundData.getCustomerUUID(), requestData)
                : vehiclePickUpDropOffService.updateVehicleInspection(walkaroundData.getCustomerUUID(), requestData);
        // Only the id is captured. The callback reloads the record from the box, so it works on
        // the stored copy as it is when the response arrives.
        final long walkaroundId = walkaroundData.getId();
        call.enqueue(new Callback<VehicleInspectionResponseData>() {
            @Override
            public void onResponse(Call<VehicleInspectionResponseData> call, Response<VehicleInspectionResponseData> response) {
                // Any non-200 code, a missing body or an empty inspection list ends here without
                // logging, and the record stays queued.
                if (response.code() != 200 || response.body() == null || response.body().getInspectionData() == null
                        || response.body().getInspectionData().isEmpty()) {
                    return;
                }
                // Only the first inspection entry's UUID is used.
                String inspectionUUID = response.body().getInspectionData().get(0).getInspectionUUID();
                Box<WalkaroundData> box = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
                WalkaroundData record = box.get(walkaroundId);
                // This also covers a record that was deleted from the box while the call was in
                // flight.
                if (inspectionUUID == null || inspectionUUID.isEmpty() || record == null) {
                    return;
                }
                // Rows whose hotspot id matches the offline inspection id, ignoring case, are
                // rewritten and stored one by one. For example, an offline id "abc" also matches a
                // row holding "ABC". Rows with other ids are left untouched.
                for (UuidToAwsIdDb uuidToAwsIdDb : record.uuidToAwsID) {
                    if (record.getOfflineInspectionID().equalsIgnoreCase(uuidToAwsIdDb.getHotspotID())) {
                        uuidToAwsIdDb.setHotspotID(inspectionUUID);
                        MyApplication.getInstance().getBoxStore().boxFor(UuidToAwsIdDb.class).put(uuidToAwsIdDb);
                    }
                }
                // The same rekeying applies to the local file rows, matched on their hotspot UUID.
                for (LocalFileUrlDb localFileUrlDb : record.localFileURl) {
                    if (record.getOfflineInspectionID().equalsIgnoreCase(localFileUrlDb.getHotspotUUID())) {
                        localFileUrlDb.setHotspotUUID(inspectionUUID);
                        MyApplication.getInstance().getBoxStore().boxFor(LocalFileUrlDb.class).put(localFileUrlDb);
                    }
                }
                // The actual inspection id is set and saved only after every matching child row
                // has been rekeyed.
                record.setActualInspectionID(inspectionUUID);
                box.put(record);
            }

            @Override
            public void onFailure(Call<VehicleInspectionResponseData> call, Throwable t) {
                // A failed call is only logged. There is no retry here, and the record stays
                // queued.
                Timber.i(t);
            }
        });
    }
}
