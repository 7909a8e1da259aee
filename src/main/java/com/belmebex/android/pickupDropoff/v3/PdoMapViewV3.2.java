package com.belmebex.android.pickupDropoff.v3;
import android.location.LocationListener;
import android.os.Environment;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.MessageDTODb;
import com.belmebex.android.dbModels.MessageViewDataDb;
import com.belmebex.android.dbModels.ThreadViewDataDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.model.InternalNoteRequest;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.MessageViewData;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.multiDealerModels.communications.MessageDTO;
import com.belmebex.android.model.multiDealerModels.communications.request.FetchMessagesForCustomerRequest;
import com.belmebex.android.model.multiDealerModels.communications.response.CustomerMessagesFetchResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;

import io.objectbox.Box;
import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Map screen for one pickup/delivery trip event. It shows the customer and addresses, the call
 * options, and a countdown chronometer, and it caches the event's internal notes in ObjectBox for
 * offline use.
 */
public class PdoMapViewV3 extends FragmentActivity implements OnMapReadyCallback, LocationListener {
    @Inject
    CommunicationAggregatorService communicationAggregatorService;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    @Inject
    Inbox2Service inbox2Service;

    private TextView actionCustName;
    private TextView pdo_address;
    private TableRow callCustomerMap;
    private TableRow callDealershipMap;
    private TableRow callPdmMap;
    private Chronometer mapChronometer;

    private TextView originAddress;
    private TextView pdo_address_new;
    private TextView actionCustName_new;
    private TableRow callCustomerMap_new;
    private TableRow callDealershipMap_new;
    private TableRow callPdmMap_new;

    private PickupDeliveryTripEvent pdoEvent;
    private List<MessageViewData> messageViewData;
    private ThreadInfo threadInfo;
    private ThreadViewDataDb threadViewDataOffline;
    private Boolean tripEnded;
    private File mImageFolder;
    private Long dealerID;
    private Long departmentID;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private FirebaseAnalytics mFirebaseAnalytics;
    private MatchingCustomer matchingCustomer;

    /**
     * Sets the visibility of each call row and its divider in both the original and the "_new"
     * layout, keeping the two in step.
     */
    public void checkAvailableCallingOptions() {

        // The customer call row and its divider, in both layouts, depend on this dealer setup
        // option and on a matching customer being present.
        if (PickupDeliveryV3Utils.checkDso("pickupdropoff.driver_customer.call.enabled", dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)) {
            if (matchingCustomer != null) {
                if (matchingCustomer.getCustomer() != null && matchingCustomer.getCustomer().getPhone() != null) {
                    callCustomerMap.setVisibility(TextView.VISIBLE);
                    findViewById(R.id.customerDivider).setVisibility(View.VISIBLE);
                    callCustomerMap_new.setVisibility(TextView.VISIBLE);
                    findViewById(R.id.customerDivider_new).setVisibility(View.VISIBLE);
                }
            } else {
                callCustomerMap.setVisibility(TextView.GONE);
                findViewById(R.id.customerDivider).setVisibility(View.GONE);
                callCustomerMap_new.setVisibility(TextView.GONE);
                findViewById(R.id.customerDivider_new).setVisibility(View.GONE);
            }
        } else {
            callCustomerMap.setVisibility(TextView.GONE);
            findViewById(R.id.customerDivider).setVisibility(View.GONE);
            callCustomerMap_new.setVisibility(TextView.GONE);
            findViewById(R.id.customerDivider_new).setVisibility(View.GONE);
        }

        // Without the current associate's UUID, the dealership and PDM call rows are always
        // hidden. With it, each row shows only when the other party's UUID is non-empty and
        // differs from the current associate, ignoring case, so nobody is offered a call to
        // themselves.
        if (dealerAssociateLiteMobileDb.getUuid() != null && !dealerAssociateLiteMobileDb.getUuid().isEmpty()) {
            if (pdoEvent.getServiceAdvisorUUID() != null && !pdoEvent.getServiceAdvisorUUID().isEmpty()) {
                if (!dealerAssociateLiteMobileDb.getUuid().equalsIgnoreCase(pdoEvent.getServiceAdvisorUUID())) {
                    callDealershipMap.setVisibility(TableRow.VISIBLE);
                    findViewById(R.id.callDealershipDivider).setVisibility(View.VISIBLE);
                    callDealershipMap_new.setVisibility(TableRow.VISIBLE);
                    findViewById(R.id.callDealershipDivider_new).setVisibility(View.VISIBLE);
                } else {
                    callDealershipMap.setVisibility(TableRow.GONE);
                    findViewById(R.id.callDealershipDivider).setVisibility(View.GONE);
                    callDealershipMap_new.setVisibility(TableRow.GONE);
                    findViewById(R.id.callDealershipDivider_new).setVisibility(View.GONE);
                }
            } else {
                callDealershipMap.setVisibility(TableRow.GONE);
                findViewById(R.id.callDealershipDivider).setVisibility(View.GONE);
                callDealershipMap_new.setVisibility(TableRow.GONE);
                findViewById(R.id.callDealershipDivider_new).setVisibility(View.GONE);
            }

            if (pdoEvent.getAssignedByDealerAssociateUUID() != null && !pdoEvent.getAssignedByDealerAssociateUUID().isEmpty()) {
                if (!pdoEvent.getAssignedByDealerAssociateUUID().equalsIgnoreCase(dealerAssociateLiteMobileDb.getUuid())) {
                    callPdmMap.setVisibility(TableRow.VISIBLE);
                    findViewById(R.id.callPdmDivider).setVisibility(View.VISIBLE);
                    callPdmMap_new.setVisibility(TableRow.VISIBLE);
                    findViewById(R.id.callPdmDivider_new).setVisibility(View.VISIBLE);
                } else {
                    callPdmMap.setVisibility(TableRow.GONE);
                    findViewById(R.id.callPdmDivider).setVisibility(View.GONE);
                    callPdmMap_new.setVisibility(TableRow.GONE);
                    findViewById(R.id.callPdmDivider_new).setVisibility(View.GONE);
                }
            } else {
                callPdmMap.setVisibility(TableRow.GONE);
                findViewById(R.id.callPdmDivider).setVisibility(View.GONE);
                callPdmMap_new.setVisibility(TableRow.GONE);
                findViewById(R.id.callPdmDivider_new).setVisibility(View.GONE);
            }
        } else {
            callDealershipMap.setVisibility(TableRow.GONE);
            findViewById(R.id.callDealershipDivider).setVisibility(View.GONE);
            callPdmMap.setVisibility(TableRow.GONE);
            findViewById(R.id.callPdmDivider).setVisibility(View.GONE);
            callDealershipMap_new.setVisibility(TableRow.GONE);
            findViewById(R.id.callDealershipDivider_new).setVisibility(View.GONE);
            callPdmMap_new.setVisibility(TableRow.GONE);
            findViewById(R.id.callPdmDivider_new).setVisibility(View.GONE);
        }

    }

    /**
     * Loads thread metadata for the event's customer. Only on a successful response does it build
     * the offline thread record and fetch the notes, and a failure is just logged.
     */
    private void prepareOfflineInternalNotesList() {
        inbox2Service.getThreadMetaData(null, pdoEvent.getCustomerUUID(), dealerID, departmentID).enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                if (response.isSuccessful()) {
                    threadInfo = response.body();

                    // The offline thread record is built even when the body is null. In that case
                    // it carries only the dealer and department IDs, and the customer ID is always
                    // null.
                    threadViewDataOffline = new ThreadViewDataDb();

                    threadViewDataOffline.setmCustomerID(null);
                    threadViewDataOffline.setmDealerDepartmentID(departmentID);
                    threadViewDataOffline.setmDealerID(dealerID);

                    if (threadInfo != null) {
                        threadViewDataOffline.setmThreadID(threadInfo.getThreadId());
                        threadViewDataOffline.setmCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
                        threadViewDataOffline.setmAssigneeName(threadInfo.getThreadAssignee());
                        threadViewDataOffline.setmOrderNumber(threadInfo.getLatestRoNumber());
                        threadViewDataOffline.setmOrderStatus(threadInfo.getLatestRoStatus());
                        threadViewDataOffline.setmCustomerName(threadInfo.getCustomerName());
                    }

                    // This dealer setup option picks the newer message fetch over the older
                    // internal-notes call. Both write the result to the same offline record.
                    if (PickupDeliveryV3Utils.checkDso("communications.android.message.fetch.api.migration.rollout",dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)) {
                        getInternalMessagesV2();
                    } else {
                        getInternalMessages();
                    }
                }
            }

            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.i(t);
            }
        });

    }

    /**
     * Older path: requests PDNOTES notes for the customer from the event's creation date, filtered
     * to this pickup/dropoff event UUID.
     */
    public void getInternalMessages() {
        InternalNoteRequest internalNoteRequest = new InternalNoteRequest();
        internalNoteRequest.setCustomerUUID(pdoEvent.getCustomerUUID());
        internalNoteRequest.setStartDate(pdoEvent.getCreatedDate());
        internalNoteRequest.setMessagePurpose("PDNOTES");
        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("UUID_TYPE", "PICKUPDROPOFF");
        metaData.put("UUID", pdoEvent.getEventUUID());
        internalNoteRequest.setFilter(metaData);
        internalNoteRequest.setDealerID(dealerID);
        inbox2Service.getInternalMessages(internalNoteRequest).enqueue(new Callback<List<MessageViewData>>() {
            @Override
            public void onResponse(Call<List<MessageViewData>> call, Response<List<MessageViewData>> response) {
                // Only an exact 200 is processed. Any other status, including other 2xx codes,
                // leaves the stored notes unchanged.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    messageViewData = response.body();
                    Box<PdoSharedDataV3Db> pdoSharedDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                    Box<ThreadViewDataDb> threadViewDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(ThreadViewDataDb.class);
                    Box<MessageViewDataDb> messageViewDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(MessageViewDataDb.class);
                    List<PdoSharedDataV3Db> pdoSharedDataV3Dbs = pdoSharedDataDbBox.getAll();
                    for (PdoSharedDataV3Db pdoSharedDataV3Db : pdoSharedDataV3Dbs) {
                        if (pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                            // These calls empty the whole thread and message boxes, not just the
                            // rows for this event, so offline notes are kept for one event at a
                            // time. The break means only the first stored record matching the
                            // event UUID is updated.
                            threadViewDataDbBox.removeAll();
                            messageViewDataDbBox.removeAll();
                            pdoSharedDataV3Db.threadViewDataDb.setTarget(threadViewDataOffline);
                            PdoObjectBoxConverterV3.convertMessageViewData(messageViewData, pdoSharedDataV3Db);
                            pdoSharedDataDbBox.put(pdoSharedDataV3Db);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<MessageViewData>> call, Throwable t) {
                Timber.i(t);
            }
        });
    }

    /**
     * Newer path: same filter and purpose as the older call, sent through the communication
     * aggregator keyed by the event's department and customer UUIDs.
     */
    public void getInternalMessagesV2() {
        FetchMessagesForCustomerRequest fetchMessagesForCustomerRequest = new FetchMessagesForCustomerRequest();
        // If reading or setting the created date throws, the error is logged and the request is
        // still sent without that date.
        try {
            fetchMessagesForCustomerRequest.setLastMessageReceivedOn(pdoEvent.getCreatedDate());
        } catch (Exception e) {
            Timber.e(e.getMessage());
        }
        fetchMessagesForCustomerRequest.setMessagePurposesSupported(Collections.singletonList("PDNOTES"));
        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("UUID_TYPE", "PICKUPDROPOFF");
        metaData.put("UUID", pdoEvent.getEventUUID());
        fetchMessagesForCustomerRequest.setMetaData(metaData);
        communicationAggregatorService.fetchMessagesForCustomer(pdoEvent.getDealerDepartmentUUID(), "", pdoEvent.getCustomerUUID(), fetchMessagesForCustomerRequest).enqueue(new Callback<CustomerMessagesFetchResponse>() {
            @Override
            public void onResponse(Call<CustomerMessagesFetchResponse> call, Response<CustomerMessagesFetchResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    CustomerMessagesFetchResponse customerMessagesResponse = response.body();
                    List<MessageDTO> messageDTOList = new ArrayList<>();
                    // Messages from all map entries are flattened into one list in map iteration
                    // order. A null body, null map or empty map leaves the list empty, and the
                    // stored notes are still replaced with nothing.
                    if (response.body() != null && response.body().getMessagesMap() != null) {
                        if (!response.body().getMessagesMap().isEmpty()) {
                            for (List<MessageDTO> messages : response.body().getMessagesMap().values()) {
                                if (!CollectionUtils.isEmpty(messages)) {
                                    messageDTOList.addAll(messages);
                                }
                            }
                        }
                    }
                    // Removes every null element, not just the first, so the converter never
                    // receives a null message.
                    messageDTOList.removeAll(Collections.singletonList(null));
                    Box<PdoSharedDataV3Db> pdoSharedDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(PdoSharedDataV3Db.class);
                    Box<ThreadViewDataDb> threadViewDataDbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(ThreadViewDataDb.class);
                    Box<MessageDTODb> messageDTODbBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(MessageDTODb.class);
                    List<PdoSharedDataV3Db> pdoSharedDataV3Dbs = pdoSharedDataDbBox.getAll();
                    for (PdoSharedDataV3Db pdoSharedDataV3Db : pdoSharedDataV3Dbs) {
                        if (pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoEvent.getEventUUID())) {
                            // As in the older path, the whole thread and message-DTO boxes are
                            // cleared before the fresh notes are attached to the single matching
                            // record.
                            threadViewDataDbBox.removeAll();
                            messageDTODbBox.removeAll();
                            pdoSharedDataV3Db.threadViewDataDb.setTarget(threadViewDataOffline);
                            PdoObjectBoxConverterV3.convertMessageDTO(messageDTOList, pdoSharedDataV3Db);
                            pdoSharedDataDbBox.put(pdoSharedDataV3Db);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerMessagesFetchResponse> call, Throwable t) {
                Timber.e("Error in calling communicationAggregatorService.fetchMessagesForCustomer : ", t.getMessage());
            }
        });
    }

    /**
     * Asks the server for the current state of this event, scoped to the associate's dealer and
     * department UUIDs, and leaves the screen if the trip is over or no longer assigned.
     */
    public void checkTripStatus() {
        GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
        getTripByTripUUIDRequest.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        List<String> departmentUUIDList = PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb);
        getTripByTripUUIDRequest.setDealerDepartmentUUIDList(departmentUUIDList);
        vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), getTripByTripUUIDRequest).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    // Only the first trip in the list is checked, and statuses are compared
                    // case-insensitively. Completed, cancelled and unassigned trips show a message
                    // and leave this screen, while any other status keeps it open.
                    if (response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("COMPLETED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCompleted, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    } else if (response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("CANCELLED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_tripCancelled, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    } else if (response.body().getPickupDeliveryTripsList().get(0).getTripStatus().equalsIgnoreCase("UNASSIGNED")) {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_refreshTrip, Toast.LENGTH_SHORT).show();
                        goTotrips();
                    }
                }
            }


            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the name and address labels in both layouts. Only the original layout has an origin
     * address.
     */
    public void setActionLabels() {
        // Missing name parts are replaced separately, e.g. first "Ann" with a null last name gives
        // "Ann Customer", and both null gives "No Customer".
        actionCustName.setText((pdoEvent.getCustomerFirstName() != null ? pdoEvent.getCustomerFirstName() : "No") + " " + (pdoEvent.getCustomerLastName() != null ? pdoEvent.getCustomerLastName() : "Customer"));
        pdo_address.setText(pdoEvent.getDestinationAddress() != null ? pdoEvent.getDestinationAddress() : "Not Available");
        originAddress.setText(pdoEvent.getOriginAddress() != null ? pdoEvent.getOriginAddress() : "Not Available");
        actionCustName_new.setText((pdoEvent.getCustomerFirstName() != null ? pdoEvent.getCustomerFirstName() : "No") + " " +
                (pdoEvent.getCustomerLastName() != null ? pdoEvent.getCustomerLastName() : "Customer"));
        pdo_address_new.setText(pdoEvent.getDestinationAddress() != null ? pdoEvent.getDestinationAddress() : "Not Available");
    }

    private void createSignatureFolder() {
        // Resolves to <external storage>/Pictures/mK Inspection/Pictures/. mkdirs also creates any
        // missing parent folders, and its result is not checked.
        mImageFolder = new File(Environment.getExternalStorageDirectory().getPath()
                + File.separator + "Pictures" + File.separator +
                "mK Inspection" + File.separator
                + "Pictures" + File.separator);
        if (!mImageFolder.exists()) {
            mImageFolder.mkdirs();
        }
    }

    /**
     * When the countdown reaches zero, the chronometer is stopped and the label is pinned to
     * 00:00.
     */
    private void setChronometerTickListener() {
        mapChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // A six-character text, one longer than the five characters of MM:SS, also ends
                // the countdown, so a tick that moves past 00:00 without showing it still stops
                // the timer and resets the label to 00:00.
                if (chronometer.getText().toString().equals("00:00") || chronometer.getText().toString().length() == 6) {
                    mapChronometer.stop();
                    mapChronometer.setText("00:00");
                    // The trip is marked complete only when tripEnded is set. The analytics event
                    // is logged before the status change is requested.
                    if (PdoMapViewV3.this.tripEnded) {
                        Utils.logPickupDeliveryActioninFirebase("COMPLETE", pdoEvent.getEventUUID(), mFirebaseAnalytics);
                        changeTripStatus("COMPLETE");
                    }
                }
            }
        });
    }
}
