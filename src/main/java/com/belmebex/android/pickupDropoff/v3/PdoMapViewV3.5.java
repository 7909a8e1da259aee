package com.belmebex.android.pickupDropoff.v3;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationListener;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.kyanogen.signatureview.SignatureView;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.DealerAssociateLiteExtended;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Phone;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.GetDealerAssociatesForDealerUUIDsResponseDTO;
import com.belmebex.android.model.multiDealerModels.PickupDeliveryCallRequest;
import com.belmebex.android.model.multiDealerModels.PickupDeliveryCallResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor;

import io.objectbox.Box;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PdoMapViewV3 extends FragmentActivity implements OnMapReadyCallback, LocationListener {

    //UI elements
    private FloatingActionMenu floatingMenu;

    private MatchingCustomer matchingCustomer;


    //ActivityVars
    private CharSequence[] custPhoneNumbers;
    private CharSequence[] backupCustPhoneList;


    /**
     * Static, so the flag is shared by every instance of this activity.
     */
    public static boolean isFloatingIconServiceAlive = false;
    public GetFloatingIconClick mGetServiceClick;
    private String provider;

    /**
     * Each call request replaces this, so only the latest one is held.
     */
    private PickupDeliveryCallRequest pickupDropOffCallInput;

    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;

    @Inject
    Inbox2Service inbox2Service;

    @Inject
    DealerInterface dealerInterface;


    private List<DealerAssociateLiteExtended> dealerAssociateLiteExtended;
    private Boolean advisorListAvailable;
    private String mapTitle;
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;

    private PickupDeliveryTripEvent pdoEvent;
    private RelativeLayout pdo_MapProgressBar;

    private RelativeLayout signatureParent;

    private SignatureView signatureView;

    private Boolean custInspectionPresent;
    private Boolean loanerInspectionPresent;

    private String custInspectionUUID;
    private String loanerInspectionUUID;

    private Long custInspectionID;
    private Long loanerInspectionID;

    private TextView pdo_map_title;

    private View mapFabWhiteBackground;

    @Override
    public void onBackPressed() {

        // While the signature pad is open, back only closes and clears it and restores the map
        // title.
        if (signatureParent.getVisibility() == View.VISIBLE) {
            signatureParent.setVisibility(View.GONE);
            signatureView.clearCanvas();
            pdo_map_title.setText(mapTitle);

        } else {
            try {
                // Throws if the receiver is not registered; finally still navigates away.
                unregisterReceiver(mGetServiceClick);
            } catch (Exception e) {
                Timber.i(e);
            } finally {
                if (provider != null) {
                    // Invokes the LocationListener callback directly to stop location handling for
                    // this provider.
                    onProviderDisabled(provider);
                }
                // super.onBackPressed is not called. Back opens NavBarActivity with fromMap set
                // instead of finishing this screen.
                Intent nav_bar = new Intent(PdoMapViewV3.this,
                        NavBarActivity.class);
                nav_bar.putExtra("fromMap",true);
                startActivity(nav_bar);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (provider != null) {
                onProviderDisabled(provider);
            }
            unregisterReceiver(mGetServiceClick);
            // Cleared only when unregistering succeeds, since an exception skips this line.
            isFloatingIconServiceAlive = false;
        } catch (Exception e) {
            Timber.i(e);
        } finally {
            // In finally so the activity finishes even when teardown throws.
            finish();
        }
    }

    /**
     * Fetches the thread for the customer's phone and opens the message screen. customerId is not
     * sent; the thread is found by phone number, dealer and department.
     */
    public void getThreadMetaData(final Long customerId, final Long dealerId, final Long departmentId, String customerPhone) {
        pdo_MapProgressBar.setVisibility(View.VISIBLE);
        inbox2Service.getThreadMetaData(null, customerPhone, dealerId, departmentId).enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                // On success the spinner stays up until openMessageActivity hides it.
                if (response.isSuccessful()) {
                    openMessageActivity(response.body(), customerId, departmentId, dealerId);
                } else {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.i(t);
                pdo_MapProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected void openMessageActivity(ThreadInfo threadInfoModel, final Long customerId, final Long departmentId, final Long dealerId) {
        Session session = MobileSessionToSessionConvertor.convertMkSessionToSession(dealerAssociateLiteMobileDb);
        // The stored session id and JSON are blanked, and the in-memory session is replaced with
        // one built from the local associate record, so the message screen runs under that
        // associate.
        Utils.saveSharedPreference(getString(R.string.session_id), "", this);
        Utils.saveSharedPreference("sessionJSON", "", this);
        MyApplication.get(PdoMapViewV3.this).setSession(session);

        ThreadViewData threadViewData = new ThreadViewData();
        // The customer is identified through the custUUID extra rather than an ID.
        threadViewData.setCustomerID(null);
        threadViewData.setDealerDepartmentID(departmentId);
        threadViewData.setDealerID(dealerId);
        // A successful response may carry no body; then only dealer and department are set.
        if (threadInfoModel != null) {
            threadViewData.setThreadID(threadInfoModel.getThreadId());
            threadViewData.setCurrentThreadOwnerDAID(threadInfoModel.getAssigneeDAID());
            threadViewData.setAssigneeName(threadInfoModel.getThreadAssignee());
            threadViewData.setOrderNumber(threadInfoModel.getLatestRoNumber());
            threadViewData.setOrderStatus(threadInfoModel.getLatestRoStatus());
            threadViewData.setCustomerName(threadInfoModel.getCustomerName());
        }

        Intent messageActivityIntent;
        // This dealer setup option selects MessageViewActivityV2 over MessageViewActivity.
        if(PickupDeliveryV3Utils.checkDso("communications.android.message.fetch.api.migration.rollout",dealerAssociateLiteMobileDb.dealer.getTarget().dealerSetupOptions)) {
            messageActivityIntent = new
                    Intent(PdoMapViewV3.this, MessageViewActivityV2.class);
        }else {
            messageActivityIntent = new
                    Intent(PdoMapViewV3.this, MessageViewActivity.class);
        }
        messageActivityIntent.putExtra("threadViewData", threadViewData);
        messageActivityIntent.putExtra("custUUID", pdoEvent.getCustomerUUID());
        messageActivityIntent.putExtra("onlyInternalText", true);
        messageActivityIntent.putExtra("pdoEvent",pdoEvent);
        messageActivityIntent.putExtra("dealerUUID", dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        messageActivityIntent.putExtra("pdoV3", true);
        startActivity(messageActivityIntent);
        pdo_MapProgressBar.setVisibility(View.GONE);
        floatingMenu.close(true);
        mapFabWhiteBackground.setVisibility(View.GONE);
    }

    public void getAdvisorLiteList(boolean initialCall, String action) {

        // An initial call runs without a spinner or an error toast, so a failed prefetch stays
        // silent.
        if (!initialCall) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
        }


        List<String> uuidList = new ArrayList<>();
        uuidList.add(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());

        dealerInterface.getDealerAssociatesLiteListForDealer("mkid=" + GeneralUtils.Companion.getmkid(), uuidList).enqueue(new Callback<GetDealerAssociatesForDealerUUIDsResponseDTO>() {
            @Override
            public void onResponse(Call<GetDealerAssociatesForDealerUUIDsResponseDTO> call, Response<GetDealerAssociatesForDealerUUIDsResponseDTO> response) {
                int responseCode = response.code();
                if (responseCode == 200) {
                    GetDealerAssociatesForDealerUUIDsResponseDTO getDealerAssociatesForDealerUUIDsResponseDTO = response.body();
                    dealerAssociateLiteExtended = new ArrayList<>();
                    PickupDeliveryV3Utils.convertDealerAssociateListStructure(dealerAssociateLiteExtended,getDealerAssociatesForDealerUUIDsResponseDTO);
                    // Once this is true, callPdm and callDealership use the cached list rather
                    // than fetching.
                    advisorListAvailable = true;

                    if (!initialCall) {
                        // Resumes the action that triggered the fetch. callDealership and callPdm
                        // now see advisorListAvailable as true and use the new list instead of
                        // fetching again. Any other action string only hides the spinner.
                        if (action.equalsIgnoreCase("callAdv")) {
                            callDealership();
                        } else if (action.equalsIgnoreCase("callPdm")) {
                            callPdm();
                        }
                        pdo_MapProgressBar.setVisibility(View.GONE);
                    }

                } else {
                    // An error response keeps any list already fetched; the spinner is hidden only
                    // when there is none.
                    if (!advisorListAvailable) {
                        pdo_MapProgressBar.setVisibility(View.GONE);
                        if (!initialCall) {
                            Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetDealerAssociatesForDealerUUIDsResponseDTO> call, Throwable t) {
                pdo_MapProgressBar.setVisibility(View.GONE);
                if (!initialCall) {
                    Toast.makeText(PdoMapViewV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
                Timber.i(t);
            }
        });
    }

    /**
     * Calls the associate who assigned the event, fetching the advisor list first if it is not
     * cached yet.
     */
    public void callPdm() {
        if (advisorListAvailable) {
            pdo_MapProgressBar.setVisibility(View.VISIBLE);
            for (DealerAssociateLiteExtended dealerAssociateLiteExtended : dealerAssociateLiteExtended) {
                // The PDM is the associate who assigned the event. The first match ends the
                // search, and no match only hides the spinner.
                if (pdoEvent.getAssignedByDealerAssociateUUID().equalsIgnoreCase(dealerAssociateLiteExtended.getDealerAssociateUUID())) {
                    if (dealerAssociateLiteExtended.getPhoneNumber() != null && !dealerAssociateLiteExtended.getPhoneNumber().isEmpty()) {
                        String advisorNumber = PickupDeliveryV3Utils.getMultiDealerEnabledAdvisorNumber(dealerAssociateLiteMobileDb);
                        // The request rings advisorNumber, the user's own number according to the
                        // success toast. The PDM number travels in the customerNumber field.
                        placeCallToPdm(advisorNumber, dealerAssociateLiteExtended.getPhoneNumber());
                        return;
                    } else {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_noPdmNumber, Toast.LENGTH_SHORT).show();
                        pdo_MapProgressBar.setVisibility(View.GONE);
                        return;
                    }
                }
            }
            pdo_MapProgressBar.setVisibility(View.GONE);
        } else {
            getAdvisorLiteList(false, "callPdm");
        }
    }

    public void placeCallToPdm(String advisorPhoneNumber, String pdmPhoneNumber) {
        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pickupDropOffCallInput = new PickupDeliveryCallRequest();
            pickupDropOffCallInput.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
            pickupDropOffCallInput.setCustomerUUID(pdoEvent.getCustomerUUID());
            pickupDropOffCallInput.setCustomerNumber(pdmPhoneNumber);
            pickupDropOffCallInput.setAdvisorNumber(advisorPhoneNumber);
            pickupDropOffCallInput.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
            pickupDropOffCallInput.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
            vehiclePickUpDropOffService.callDriverToPdmV3(pickupDropOffCallInput, pdoEvent.getEventUUID()).enqueue(new Callback<PickupDeliveryCallResponse>() {
                @Override
                public void onResponse(Call<PickupDeliveryCallResponse> call, Response<PickupDeliveryCallResponse> response) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        // Shows advisorPhoneNumber because that number receives the call.
                        String displayMessage = "You will receive a call on the number " + advisorPhoneNumber + ", shortly.";
                        Toast.makeText(PdoMapViewV3.this, displayMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PickupDeliveryCallResponse> call, Throwable t) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    Timber.i(t);
                }
            });
        } else {
            pdo_MapProgressBar.setVisibility(View.GONE);
            Toast.makeText(PdoMapViewV3.this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Calls the event's service advisor, fetching the advisor list first if it is not cached yet.
     */
    public void callDealership() {
        // Network is checked before the list, so being offline also skips the advisor fetch.
        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            if (advisorListAvailable) {
                pdo_MapProgressBar.setVisibility(View.VISIBLE);
                for (DealerAssociateLiteExtended dealerAssociateLiteExtended : dealerAssociateLiteExtended) {
                    // The event's service advisor is matched the same way as the PDM in callPdm. A
                    // null or empty phone gives the same toast.
                    if (pdoEvent.getServiceAdvisorUUID().equalsIgnoreCase(dealerAssociateLiteExtended.getDealerAssociateUUID())) {
                        if (dealerAssociateLiteExtended.getPhoneNumber() != null) {
                            if (!dealerAssociateLiteExtended.getPhoneNumber().isEmpty()) {
                                String advisorNumber = PickupDeliveryV3Utils.getMultiDealerEnabledAdvisorNumber(dealerAssociateLiteMobileDb);
                                placeCallToAdvisor(advisorNumber, dealerAssociateLiteExtended.getPhoneNumber());
                            } else {
                                Toast.makeText(PdoMapViewV3.this, R.string.pdo_noSaPhoneNumber, Toast.LENGTH_SHORT).show();
                                pdo_MapProgressBar.setVisibility(View.GONE);
                            }
                        } else {
                            Toast.makeText(PdoMapViewV3.this, R.string.pdo_noSaPhoneNumber, Toast.LENGTH_SHORT).show();
                            pdo_MapProgressBar.setVisibility(View.GONE);
                        }
                        return;
                    }
                }

                pdo_MapProgressBar.setVisibility(View.GONE);
            } else {
                getAdvisorLiteList(false, "callAdv");
            }
        } else {
            pdo_MapProgressBar.setVisibility(View.GONE);
            Toast.makeText(PdoMapViewV3.this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
        }
    }

    public void placeCallToAdvisor(String advisorPhoneNumber, String saPhoneNumber) {
        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pickupDropOffCallInput = new PickupDeliveryCallRequest();
            pickupDropOffCallInput.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
            pickupDropOffCallInput.setCustomerUUID(pdoEvent.getCustomerUUID());
            pickupDropOffCallInput.setCustomerNumber(saPhoneNumber);
            pickupDropOffCallInput.setAdvisorNumber(advisorPhoneNumber);
            pickupDropOffCallInput.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
            pickupDropOffCallInput.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
            vehiclePickUpDropOffService.callDriverToAdvisorV3(pickupDropOffCallInput, pdoEvent.getEventUUID()).enqueue(new Callback<PickupDeliveryCallResponse>() {
                @Override
                public void onResponse(Call<PickupDeliveryCallResponse> call, Response<PickupDeliveryCallResponse> response) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (response.code() == 200) {
                        String displayMessage = "You will receive a call on the number " + advisorPhoneNumber + ", shortly.";
                        Toast.makeText(PdoMapViewV3.this, displayMessage, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PickupDeliveryCallResponse> call, Throwable t) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();

                    Timber.i(t);
                }
            });
        } else {
            pdo_MapProgressBar.setVisibility(View.GONE);
            Toast.makeText(PdoMapViewV3.this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lists the customer's numbers for the user to pick. This needs a non-empty customer phone
     * list and a non-empty text number for the user; otherwise only a toast is shown.
     */
    public void callCustomer() {
        List<CharSequence> phoneNames = new ArrayList<>();
        List<CharSequence> phoneValues = new ArrayList<>();

        if (matchingCustomer.getCustomer().getPhone() != null) {
            if (matchingCustomer.getCustomer().getPhone().size() == 0) {
                Toast.makeText(PdoMapViewV3.this, R.string.pdo_CustNoPhone, Toast.LENGTH_SHORT).show();
            } else {

                if (dealerAssociateLiteMobileDb.getTextNumber() != null) {
                    if (!dealerAssociateLiteMobileDb.getTextNumber().isEmpty()) {

                        for (Phone phone : matchingCustomer.getCustomer().getPhone()) {
                            phoneNames.add(formatPhoneNumber(phone.getPhoneNumber()));
                            phoneValues.add(phone.getPhoneNumber());
                        }

                        custPhoneNumbers = phoneNames.toArray(new CharSequence[phoneNames.size()]);
                        // Raw numbers are kept in the same order as the formatted labels, so the
                        // dialog's item index picks the unformatted number to dial.
                        backupCustPhoneList = phoneValues.toArray(new CharSequence[phoneValues.size()]);

                        final AlertDialog.Builder builder = new AlertDialog.Builder(PdoMapViewV3.this);
                        builder.setTitle(R.string.pdo_selectPhoneToCallLabel);
                        builder.setItems(custPhoneNumbers, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                pdo_MapProgressBar.setVisibility(View.VISIBLE);
                                String advisorNumber = PickupDeliveryV3Utils.getMultiDealerEnabledAdvisorNumber(dealerAssociateLiteMobileDb);
                                // item indexes backupCustPhoneList, which relies on it being built
                                // in step with custPhoneNumbers.
                                placeCallToCustomer(advisorNumber, String.valueOf(backupCustPhoneList[item]));
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }

                        });
                        // Not cancelable, so the dialog closes only through Cancel or by choosing
                        // a number.
                        builder.setCancelable(false);
                        builder.show();
                    } else {
                        Toast.makeText(PdoMapViewV3.this, R.string.pdo_advisorNoPhone, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(PdoMapViewV3.this, R.string.pdo_advisorNoPhone, Toast.LENGTH_SHORT).show();
                }


            }
        } else {
            Toast.makeText(PdoMapViewV3.this, R.string.pdo_CustNoPhone, Toast.LENGTH_SHORT).show();
        }
    }

    public void placeCallToCustomer(String advisorPhoneNumber, String customerPhoneNumber) {
        if (Utils.isNetworkAvailable(PdoMapViewV3.this)) {
            pickupDropOffCallInput = new PickupDeliveryCallRequest();
            pickupDropOffCallInput.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
            // The matched customer's ID is sent in the customer UUID field.
            pickupDropOffCallInput.setCustomerUUID(matchingCustomer.getCustomer().getCustomerId());
            pickupDropOffCallInput.setCustomerNumber(customerPhoneNumber);
            pickupDropOffCallInput.setAdvisorNumber(advisorPhoneNumber);
            pickupDropOffCallInput.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
            pickupDropOffCallInput.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
            // Unlike the advisor and PDM calls, no event UUID is sent and success shows no toast.
            vehiclePickUpDropOffService.callDriverToCustomerV3(pickupDropOffCallInput).enqueue(new Callback<PickupDeliveryCallResponse>() {
                @Override
                public void onResponse(Call<PickupDeliveryCallResponse> call, Response<PickupDeliveryCallResponse> response) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    if (response.code() != 200) {
                        Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PickupDeliveryCallResponse> call, Throwable t) {
                    pdo_MapProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PdoMapViewV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    Timber.i(t);
                }
            });
        } else {
            pdo_MapProgressBar.setVisibility(View.GONE);
            Toast.makeText(PdoMapViewV3.this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
        }
    }

    public String formatPhoneNumber(String phoneNumber) {
        String cust_PhoneNumber = "";

        try {
            // Assumes a two-character prefix before a ten-digit number, so "+15551234567" becomes
            // "(555) 123-4567"; anything past the twelfth character is dropped.
            cust_PhoneNumber = "(" + phoneNumber.substring(2, 5) + ") " + phoneNumber.substring(5, 8) + "-" + phoneNumber.substring(8, 12);

        } catch (Exception e) {
            // Reached when the string is shorter than 12 characters. A plain ten-digit
            // "5551234567" also becomes "(555) 123-4567", and an 11-character string is read from
            // its first ten. This branch itself needs at least 10 characters.
            cust_PhoneNumber = "(" + phoneNumber.substring(0, 3) + ") " + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6, 10);
        }
        return cust_PhoneNumber;
    }

    public void findAvailableReports() {
        Box<WalkaroundData> walkAroundDataBox = MyApplication.get(PdoMapViewV3.this).getBoxStore().boxFor(WalkaroundData.class);
        // An empty store means nothing could match, so this returns before scanning.
        if (walkAroundDataBox.getAll().size() == 0) {
            Toast.makeText(PdoMapViewV3.this, R.string.pdo_noReportsAvailable, Toast.LENGTH_SHORT).show();
            return;
        }

        for (WalkaroundData walkaroundData : walkAroundDataBox.getAll()) {
            String inspectionUUID = null;

            // The actual inspection ID wins over the offline one. Each record needs at least one
            // of them, since inspectionUUID is dereferenced below.
            if (walkaroundData.getActualInspectionID() != null) {
                inspectionUUID = walkaroundData.getActualInspectionID();
            } else {
                inspectionUUID = walkaroundData.getOfflineInspectionID();
            }

            // equalsIgnoreCase(null) is false, so a null custInspectionUUID or
            // loanerInspectionUUID never matches.
            if (inspectionUUID.equalsIgnoreCase(custInspectionUUID)) {
                custInspectionID = walkaroundData.getId();
                custInspectionPresent = true;
            }

            if (inspectionUUID.equalsIgnoreCase(loanerInspectionUUID)) {
                loanerInspectionID = walkaroundData.getId();
                loanerInspectionPresent = true;
            }

            // Stops once both reports are found. custInspectionPresent and loanerInspectionPresent
            // are unboxed here, so they must be non-null before this method runs. This loop only
            // sets them to true, so a true left from an earlier call carries over.
            if (custInspectionPresent && loanerInspectionPresent) {
                break;
            }
        }

        if (!custInspectionPresent && !loanerInspectionPresent) {
            Toast.makeText(PdoMapViewV3.this, R.string.pdo_noReportsAvailable, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent pdoMapViewToPdoMenuView = new Intent(PdoMapViewV3.this, PdoInspectionReportV3.class);
        pdoMapViewToPdoMenuView.putExtra("pdoEvent", pdoEvent);

        // Only reports that were found are passed, so PdoInspectionReportV3 receives one or both
        // IDs.
        if (custInspectionPresent) {
            pdoMapViewToPdoMenuView.putExtra("custInspectionID", custInspectionID);
        }

        if (loanerInspectionPresent) {
            pdoMapViewToPdoMenuView.putExtra("loanerInspectionID", loanerInspectionID);
        }

        startActivity(pdoMapViewToPdoMenuView);
    }

}
