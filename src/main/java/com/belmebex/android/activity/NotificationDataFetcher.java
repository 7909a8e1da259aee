/*
 * Opens the details of a pickup/delivery trip named in a notification's intent extras. onCreate
 * reads the event UUID, user type and dealer id, then fetchPdoEventV3 asks the multi-dealer
 * service for that trip. The request is built from local ObjectBox data: the mkid of the first
 * stored session row and the dealer associate matching the dealer id. Each response outcome ends
 * this activity. Success starts PdoTripDetailsV3 with the first returned trip; a failed reply
 * shows a toast and finishes.
 */
package com.belmebex.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.model.PickUpDropOffEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.pickupDropoff.v3.PdoTripDetailsV3;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import io.objectbox.BoxStore;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class NotificationDataFetcher extends AppCompatActivity {
    private String eventUuid;
    private PickUpDropOffEvent pdoEvent;
    private PickupDeliveryTripEvent pickupDeliveryTripEvent;
    private Long dealerID;
    private String userType;

    @Inject
    MultiDealerCustomServices multiDealerCustomServices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_data_fetcher);
        MyApplication.get(this).getAppComponent().inject(this);
        eventUuid = getIntent().getStringExtra("eventUUID");
        userType = getIntent().getStringExtra("userType");
        // A missing dealerID extra becomes 0, which is passed on as the string "0" to the dealer
        // lookup.
        dealerID = getIntent().getLongExtra("dealerID", 0);
        fetchPdoEventV3(eventUuid, dealerID);
    }

    /**
     * fetches pdo event v3 from backend
     */
    public void fetchPdoEventV3(String eventUuid, Long dealerID) {
        BoxStore store = MyApplication.get(this).getBoxStore();
        List<SessionExtendedDTODb> sessionExtendedDto = store.boxFor(SessionExtendedDTODb.class).getAll();
        // Starts empty, so with no stored session row the authorisation is just "mkid="; the loop
        // reads only the first row and breaks.
        String mkid = "";
        for (SessionExtendedDTODb sessionDb : sessionExtendedDto) {
            mkid = sessionDb.getMkID();
            break;
        }
        DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerID(String.valueOf(dealerID));
        GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
        // The request carries the UUID of the associate's linked dealer and, below, that
        // associate's department UUID list.
        getTripByTripUUIDRequest.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());

        getTripByTripUUIDRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));

        multiDealerCustomServices.fetchEventV3("mkid=" + mkid, eventUuid, getTripByTripUUIDRequest).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                if (response.code() == 200) {
                    try {
                        // Only the first trip in the list is shown. A null body or an empty list
                        // throws here and is caught below, as is any failure while building or
                        // starting the intent.
                        pickupDeliveryTripEvent = response.body().getPickupDeliveryTripsList().get(0);
                        Intent i = new Intent(NotificationDataFetcher.this, PdoTripDetailsV3.class);
                        i.putExtra("eventDetails", pickupDeliveryTripEvent);
                        i.putExtra("dealerUUID", pickupDeliveryTripEvent.getDealerUUID());
                        NotificationDataFetcher.this.startActivity(i);
                        // Finishing right after startActivity removes this screen once the details
                        // screen is on its way.
                        NotificationDataFetcher.this.finish();
                    } catch (Exception e) {
                        Toast.makeText(NotificationDataFetcher.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                        NotificationDataFetcher.this.finish();
                    }
                } else {
                    Toast.makeText(NotificationDataFetcher.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    NotificationDataFetcher.this.finish();
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                // The throwable is logged at info level, then the user sees the same toast as for
                // a non-200 reply.
                Timber.i(t);
                Toast.makeText(NotificationDataFetcher.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                NotificationDataFetcher.this.finish();
            }
        });
    }
}
