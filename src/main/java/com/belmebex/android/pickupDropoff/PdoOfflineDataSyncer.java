/*
 * Pushes pickup/dropoff data stored offline in ObjectBox to the server, and deletes each stored
 * record once the server answers with HTTP 200. syncOfflinePdoData first injects the service
 * field, then walks the vehicle records and after that the action holders. Each pass reads every
 * row of its box and picks the rows that were never sent or were last sent more than 120000 ms
 * ago. It stamps each picked row with the current time, saves it and enqueues an asynchronous
 * Retrofit call. Deletion happens later in the callbacks, so a pass returns before any answer
 * arrives, and any other status or a network failure leaves the row stored for a later pass.
 */
package com.belmebex.android.pickupDropoff;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.PickupDeliveryVehicleOfflineDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryOfflineActionV3Db;
import com.belmebex.android.model.PickupDeliveryVehicleOfflineData;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineResponse;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PdoOfflineDataSyncer {
    /**
     * Holds null until syncOfflinePdoData runs the injection, so both private sync methods depend
     * on that call having happened first.
     */
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    /**
     * The injection must come before both passes because each one calls the service field. Vehicle
     * records are queued before action holders, but because the calls are asynchronous their
     * responses can arrive in any order.
     */
    public void syncOfflinePdoData(){
        MyApplication.getInstance().getAppComponent().inject(this);
        syncPDVehicleV3();
        syncMultiDealerPdo();
    }

    /**
     * Sends each stored action holder as one request that carries all of its actions and is keyed
     * by the holder's event UUID. Holders without an event UUID are never sent. The two branches
     * build the same request and differ only in the condition that admits the holder.
     */
    private void syncMultiDealerPdo(){
        Box<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderBoxV3 = MyApplication.getInstance().getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class);
        Box<PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionDbBoxV3 = MyApplication.getInstance().getBoxStore().boxFor(PickupDeliveryOfflineActionV3Db.class);
        for (PdoOfflineActionHolderV3Db pdoOfflineActionHolderV3 : pdoOfflineActionHolderBoxV3.getAll()) {
            // Resend window: a holder stamped at time t is skipped while now minus t is at most
            // 120000 ms. For example, 90000 ms after the stamp it is skipped, and 150000 ms after
            // it is sent again, which stops a call still in flight from being repeated by the next
            // pass.
            if(pdoOfflineActionHolderV3.getSyncTimeStamp() != null && ((new Date().getTime()) - (pdoOfflineActionHolderV3.getSyncTimeStamp().getTime())) > 120000) {
                if (pdoOfflineActionHolderV3.getEventUUID() != null) {
                    PickupDeliveryOfflineActionRequest pickupDeliveryOfflineActionRequest = new PickupDeliveryOfflineActionRequest();
                    List<PickupDeliveryOfflineActionV3> pickupDeliveryOfflineActionV3s = new ArrayList<>();
                    // Converts each stored action back into the request model, in the order the
                    // holder lists them.
                    for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {
                        pickupDeliveryOfflineActionV3s.add(PdoObjectBoxConverterV3.reverseConvertPickupDeliveryOfflineAction(pickupDeliveryOfflineActionV3Db));
                    }
                    // Department data comes from the dealer associate found for the holder's
                    // dealer UUID: the UUID of that associate's own department and the department
                    // UUID list derived from it.
                    DealerAssociateLiteMobileDb daFromDealerUUID = PickupDeliveryV3Utils.getDAFromDealerUUID(pdoOfflineActionHolderV3.getDealerUUID());
                    pickupDeliveryOfflineActionRequest.setLogActions(pickupDeliveryOfflineActionV3s);
                    pickupDeliveryOfflineActionRequest.setDepartmentUUID(daFromDealerUUID.dealerDepartment.getTarget().getUuid());
                    pickupDeliveryOfflineActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(daFromDealerUUID));
                    // Stamps and saves the holder before enqueueing, so it counts as sent from
                    // this moment even if the app stops before an answer comes. A later pass
                    // resends it once 120000 ms have elapsed.
                    pdoOfflineActionHolderV3.setSyncTimeStamp(new Date());
                    pdoOfflineActionHolderBoxV3.put(pdoOfflineActionHolderV3);

                    // The event UUID is passed to the call separately from the request body.
                    vehiclePickUpDropOffService.syncOfflinePdoDataV3(pickupDeliveryOfflineActionRequest, pdoOfflineActionHolderV3.getEventUUID()).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
                        @Override
                        public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                            // Only a code of exactly 200 deletes data: the child actions are
                            // removed by id first, then the holder itself. Any other code,
                            // including other 2xx codes, keeps both for a retry.
                            if (response.code() == 200) {
                                for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {
                                    pickupDeliveryOfflineActionDbBoxV3.remove(pickupDeliveryOfflineActionV3Db.getId());
                                }
                                pdoOfflineActionHolderBoxV3.remove(pdoOfflineActionHolderV3);
                            }
                        }

                        // A failed call changes nothing, so the stored timestamp alone decides
                        // when the holder is tried again.
                        @Override
                        public void onFailure(Call call, Throwable t) {

                        }
                    });
                }
            }else if(pdoOfflineActionHolderV3.getSyncTimeStamp() == null && pdoOfflineActionHolderV3.getEventUUID() != null){
                PickupDeliveryOfflineActionRequest pickupDeliveryOfflineActionRequest = new PickupDeliveryOfflineActionRequest();
                List<PickupDeliveryOfflineActionV3> pickupDeliveryOfflineActionV3s = new ArrayList<>();
                for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {
                    pickupDeliveryOfflineActionV3s.add(PdoObjectBoxConverterV3.reverseConvertPickupDeliveryOfflineAction(pickupDeliveryOfflineActionV3Db));
                }
                DealerAssociateLiteMobileDb daFromDealerUUID = PickupDeliveryV3Utils.getDAFromDealerUUID(pdoOfflineActionHolderV3.getDealerUUID());
                pickupDeliveryOfflineActionRequest.setLogActions(pickupDeliveryOfflineActionV3s);
                pickupDeliveryOfflineActionRequest.setDepartmentUUID(daFromDealerUUID.dealerDepartment.getTarget().getUuid());
                pickupDeliveryOfflineActionRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(daFromDealerUUID));
                // This first stamp marks the holder as in flight before its call is queued.
                pdoOfflineActionHolderV3.setSyncTimeStamp(new Date());
                pdoOfflineActionHolderBoxV3.put(pdoOfflineActionHolderV3);

                vehiclePickUpDropOffService.syncOfflinePdoDataV3(pickupDeliveryOfflineActionRequest, pdoOfflineActionHolderV3.getEventUUID()).enqueue(new Callback<PickupDeliveryLogActionResponse>() {
                    @Override
                    public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                        // Success handling matches the other branch: child actions are removed by
                        // id, then the holder.
                        if (response.code() == 200) {
                            for (PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionV3Db : pdoOfflineActionHolderV3.pickupDeliveryOfflineActionV3Db) {
                                pickupDeliveryOfflineActionDbBoxV3.remove(pickupDeliveryOfflineActionV3Db.getId());
                            }
                            pdoOfflineActionHolderBoxV3.remove(pdoOfflineActionHolderV3);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {

                    }
                });
            }
        }
    }

    /**
     * Sends the customer VIN of each multi-dealer vehicle record to the vehicle endpoint for its
     * event UUID. Records not flagged multi-dealer, or lacking an event UUID or a VIN, stay in the
     * box untouched.
     */
    private void syncPDVehicleV3() {
        Box<PickupDeliveryVehicleOfflineDataDb> pickupDeliveryVehicleOfflineDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(PickupDeliveryVehicleOfflineDataDb.class);

        for (PickupDeliveryVehicleOfflineDataDb pickupDeliveryVehicleOfflineDataDb : pickupDeliveryVehicleOfflineDataDbBox.getAll()) {
            if (pickupDeliveryVehicleOfflineDataDb.isMultiDealer()) {
                // Same 120000 ms resend window as the action holders, measured from this record's
                // own stamp.
                if(pickupDeliveryVehicleOfflineDataDb.getSyncTimeStamp() != null && ((new Date().getTime()) - (pickupDeliveryVehicleOfflineDataDb.getSyncTimeStamp().getTime())) > 120000) {
                    if (pickupDeliveryVehicleOfflineDataDb.getEventUUID() != null && pickupDeliveryVehicleOfflineDataDb.getCustomerVIN() != null) {
                        // Only the VIN is copied into the request; no other field of the stored
                        // record is sent.
                        PickupDeliveryVehicleOfflineData pickupDeliveryVehicleOfflineData = new PickupDeliveryVehicleOfflineData();

                        pickupDeliveryVehicleOfflineData.setCustomerVIN(pickupDeliveryVehicleOfflineDataDb.getCustomerVIN());
                        // Stamping and saving before the call keeps a record that is still waiting
                        // for an answer out of the next pass.
                        pickupDeliveryVehicleOfflineDataDb.setSyncTimeStamp(new Date());
                        pickupDeliveryVehicleOfflineDataDbBox.put(pickupDeliveryVehicleOfflineDataDb);

                        vehiclePickUpDropOffService.updatePdoVehicleV3(pickupDeliveryVehicleOfflineDataDb.getEventUUID(), pickupDeliveryVehicleOfflineData).enqueue(new Callback<PickupDeliveryOfflineResponse>() {
                            @Override
                            public void onResponse(Call<PickupDeliveryOfflineResponse> call, Response<PickupDeliveryOfflineResponse> response) {
                                // On 200 the record is removed by id. Otherwise it stays stamped
                                // and waits for the 120000 ms window to pass.
                                if (response.code() == 200) {
                                    pickupDeliveryVehicleOfflineDataDbBox.remove(pickupDeliveryVehicleOfflineDataDb.getId());
                                }
                            }

                            @Override
                            public void onFailure(Call<PickupDeliveryOfflineResponse> call, Throwable t) {

                            }
                        });
                    }
                }else if(pickupDeliveryVehicleOfflineDataDb.getSyncTimeStamp() == null && pickupDeliveryVehicleOfflineDataDb.getEventUUID() != null && pickupDeliveryVehicleOfflineDataDb.getCustomerVIN() != null){
                    PickupDeliveryVehicleOfflineData pickupDeliveryVehicleOfflineData = new PickupDeliveryVehicleOfflineData();

                    pickupDeliveryVehicleOfflineData.setCustomerVIN(pickupDeliveryVehicleOfflineDataDb.getCustomerVIN());
                    pickupDeliveryVehicleOfflineDataDb.setSyncTimeStamp(new Date());
                    pickupDeliveryVehicleOfflineDataDbBox.put(pickupDeliveryVehicleOfflineDataDb);

                    vehiclePickUpDropOffService.updatePdoVehicleV3(pickupDeliveryVehicleOfflineDataDb.getEventUUID(), pickupDeliveryVehicleOfflineData).enqueue(new Callback<PickupDeliveryOfflineResponse>() {
                        @Override
                        public void onResponse(Call<PickupDeliveryOfflineResponse> call, Response<PickupDeliveryOfflineResponse> response) {
                            if (response.code() == 200) {
                                pickupDeliveryVehicleOfflineDataDbBox.remove(pickupDeliveryVehicleOfflineDataDb.getId());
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

}
