/*
 * A single mutable trip, pdoEvent, drives the screen. onCreate draws the copy passed in the
 * intent, then fetchTrip replaces it with the server's copy and redraws it through showTrip. Edits
 * change pdoEvent in place and send it through updateTrip, which refetches on success. Starting
 * follows a fixed chain: startTrip refetches and compares versions, legStatuses fills the leg
 * status fields, fetchCustomer runs when there is a customer, and moveToNavigation either logs
 * START through logStart or opens the map directly. The leg fields must be set by legStatuses
 * before moveToNavigation reads them.
 */
package com.belmebex.android.pickupDropoff.v3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.databinding.ActivityPdoTripDetailsV3Binding;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.CustomerDetailsFetchResponse;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.RequestV2;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.DeleteMulitplePickupDeliveryTripRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.DeletePickupDeliveryTripRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.DeleteTripResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetTripByTripUUIDRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryLogActionResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripsResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.SavePickupDeliveryTripResponse;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.UpdatePickupDeliveryTripEventRequest;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.PdoUploadSignatureService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.ResponseConverter;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.services.rest.interfaces.DealerInterface;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Details of one pickup/delivery trip, opened from the trip list or a notification with the trip
 * under "eventDetails" (and its dealer under "dealerUUID"). The trip is fetched again on open; it
 * can be started (handing over to PdoMapViewV3 the way the trip list does), cancelled, its
 * addresses and optional fields edited, the customer called and its inspection reports opened.
 */
public class PdoTripDetailsV3 extends AppCompatActivity {

    /**
     * These services are filled by the inject call in onCreate, so they are null before that call.
     */
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    @Inject
    PdoUploadSignatureService pdoUploadSignatureService;
    @Inject
    Inbox2Service inbox2Service;
    @Inject
    DealerInterface dealerInterface;
    @Inject
    CustomerInterface customerInterface;

    /**
     * Request codes for the place picker; onActivityResult tells origin from destination by these
     * codes and ignores any other code.
     */
    private static final int PLACE_PICKER_ORIGIN_REQUEST = 657;
    private static final int PLACE_PICKER_DEST_REQUEST = 7;

    private ActivityPdoTripDetailsV3Binding binding;
    /**
     * The trip on screen; each successful fetch replaces it, and address and optional-field edits
     * change it in place before updateTrip sends it.
     */
    private PickupDeliveryTripEvent pdoEvent;
    /**
     * This user's dealer associate record for the trip's dealer. It supplies the associate UUID,
     * the department list, the authorities and the advisor number used by every request here.
     */
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    private MatchingCustomer matchingCustomer;
    /**
     * Optional-field names in map order, rebuilt by showTrip; index i backs misc row i and
     * editMisc(i).
     */
    private List<String> miscKeys = new ArrayList<>();
    /**
     * The optional-field name being edited; set by editMisc and read by the Done button.
     */
    private String editingMiscKey;
    /**
     * Filled by legStatuses and read by moveToNavigation and logStart; the leg statuses start
     * empty, so the isEmpty checks in legStatuses work before any fetch.
     */
    private String outBoundLegStatus = "", inBoundLegStatus = "", subTripUUID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdoTripDetailsV3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.pdoTripDetailsToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        // Injection has to run before fetchTrip below, which calls the injected trip service.
        MyApplication.get(this).getAppComponent().inject(this);

        // The intent's copy is drawn at once by showTrip and then replaced by the copy fetchTrip
        // gets from the server.
        pdoEvent = (PickupDeliveryTripEvent) getIntent().getSerializableExtra("eventDetails");
        String dealerUUID = getIntent().getStringExtra("dealerUUID");
        // The trip list sends no dealer UUID: the trip's own dealer is used then.
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID != null ? dealerUUID : pdoEvent.getDealerUUID());

        // Listeners go first because setClickListeners also hides the controls this screen never
        // uses; showTrip then sets the remaining visibility from the trip.
        setClickListeners();
        showTrip();
        fetchTrip();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setClickListeners() {
        binding.startTripBtn.setOnClickListener(v -> startTrip());
        binding.deleteTripBtn.setOnClickListener(v -> confirmDelete());
        binding.callCustomerBtn.setOnClickListener(v -> callCustomer());
        binding.editOrigin.setOnClickListener(v -> pickAddress(PLACE_PICKER_ORIGIN_REQUEST));
        binding.editDestination.setOnClickListener(v -> pickAddress(PLACE_PICKER_DEST_REQUEST));
        binding.editMisc1.setOnClickListener(v -> editMisc(0));
        binding.editMisc2.setOnClickListener(v -> editMisc(1));
        binding.editMisc3.setOnClickListener(v -> editMisc(2));
        binding.editMisc4.setOnClickListener(v -> editMisc(3));
        binding.miscValueDone.setOnClickListener(v -> {
            // Copies the optional fields into a new LinkedHashMap so the shown order is kept, then
            // writes the trimmed value under the key being edited; for example {"PO": "12"} with "
            // 15 " entered becomes {"PO": "15"}. A null field map starts as an empty one.
            Map<String, String> optionalFields = pdoEvent.getOptionalFields() != null ? new LinkedHashMap<>(pdoEvent.getOptionalFields()) : new LinkedHashMap<>();
            optionalFields.put(editingMiscKey, binding.miscValueBox.getText().toString().trim());
            pdoEvent.setOptionalFields(optionalFields);
            binding.miscValueHolder.setVisibility(View.GONE);
            // updateTrip refetches after a successful save, and that refetch redraws the rows.
            updateTrip();
        });
        binding.fabViewReportBtn.setOnClickListener(v -> openReports());
        // Editing drivers, advisor, date and vehicles is done when the trip is created.
        for (View v : new View[]{binding.editDriver1, binding.editDriver2, binding.editServiceAdvisor, binding.editDateTime,
                binding.editCustVehicle, binding.editLoanerVehicle, binding.fabSignatureBtn, binding.fabInspectBtn, binding.fabInternalNotesBtn})
            v.setVisibility(View.GONE);
        binding.signatureParent.setVisibility(View.GONE);
        binding.miscValueHolder.setVisibility(View.GONE);
        binding.paymentReportRow.setVisibility(View.GONE);
    }

    private void showTrip() {
        // The no-customer label is used only when both names are null; if only one is null it
        // becomes empty, so first name "A" and last name null give the title "A".
        boolean noCustomer = pdoEvent.getCustomerFirstName() == null && pdoEvent.getCustomerLastName() == null;
        binding.pdoToolbarTitle.setText(noCustomer ? getString(R.string.pdo_noCustomerLabel)
                : ((pdoEvent.getCustomerFirstName() != null ? pdoEvent.getCustomerFirstName() : "") + " " + (pdoEvent.getCustomerLastName() != null ? pdoEvent.getCustomerLastName() : "")).trim());
        // Calling goes through the customer UUID, so the button is hidden when the trip has none.
        binding.callCustomerBtn.setVisibility(pdoEvent.getCustomerUUID() != null ? View.VISIBLE : View.GONE);
        binding.rideTypeText.setText(pdoEvent.getRideType());
        binding.dealerNameText.setText(pdoEvent.getDealerName());
        // The ISO appointment time is shown in local time, or left empty when absent.
        binding.dateTimeText.setText(pdoEvent.getAppointmentTime() != null ? DateUtils.getLocalTimeFromISODate(pdoEvent.getAppointmentTime()) : "");
        // The must-leave-by row shows only for a non-empty value, and its text is also set only
        // then.
        showRow(binding.mustLeaveByRow, pdoEvent.getMustStartBy() != null && !pdoEvent.getMustStartBy().isEmpty());
        if (pdoEvent.getMustStartBy() != null && !pdoEvent.getMustStartBy().isEmpty())
            binding.mustLeaveByText.setText(DateUtils.getLocalTimeFromISODate(pdoEvent.getMustStartBy()));
        binding.originText.setText(pdoEvent.getOriginAddress());
        binding.destinationText.setText(pdoEvent.getDestinationAddress());
        binding.driver1Text.setText(fullName(pdoEvent.getPrimaryDriverFirstName(), pdoEvent.getPrimaryDriverLastName()));
        // Whether the second driver row shows depends on the second driver's UUID, not on the
        // names.
        showRow(binding.driver2Row, pdoEvent.getSecondaryDriverUUID() != null);
        binding.driver2Text.setText(fullName(pdoEvent.getSecondaryDriverFirstName(), pdoEvent.getSecondaryDriverLastName()));
        binding.serviceAdvisorText.setText(pdoEvent.getServiceAdvisorName());
        showRow(binding.customerVehicleRow, pdoEvent.getVehicleIdentifiers() != null);
        if (pdoEvent.getVehicleIdentifiers() != null)
            binding.customerVehicleText.setText(pdoEvent.getVehicleIdentifiers().getVehicleName(pdoEvent.getVehicleIdentifiers()));
        // Boolean.TRUE.equals treats null as unchecked; the box is for display only, so it is
        // disabled.
        binding.loanerReqChkBox.setChecked(Boolean.TRUE.equals(pdoEvent.getLoanerVehicleRequired()));
        binding.loanerReqChkBox.setEnabled(false);
        showRow(binding.loanerVehicleRow, pdoEvent.getLoanerDescription() != null);
        binding.loanerVehicleText.setText(pdoEvent.getLoanerDescription());
        // The swap row shows the original loaner beside the swapped one whenever a swapped
        // description exists.
        showRow(binding.loanerSwapRow, pdoEvent.getSwappedLoanerDescription() != null);
        binding.loanerSwapTextView1.setText(pdoEvent.getLoanerDescription());
        binding.loanerSwapTextView2.setText(pdoEvent.getSwappedLoanerDescription());
        // The license and insurance checks only make sense for a trip with a customer, so the row
        // is hidden otherwise.
        showRow(binding.licenseInsuranceRow, pdoEvent.getCustomerUUID() != null);
        binding.licenseChkBox.setChecked(Boolean.TRUE.equals(pdoEvent.getCustomerDlVerified()));
        binding.insuranceChkBox.setChecked(Boolean.TRUE.equals(pdoEvent.getCustomerInsuranceVerified()));
        binding.licenseChkBox.setEnabled(false);
        binding.insuranceChkBox.setEnabled(false);

        // Up to four optional fields, shown as "name: value".
        miscKeys = pdoEvent.getOptionalFields() != null ? new ArrayList<>(pdoEvent.getOptionalFields().keySet()) : new ArrayList<>();
        // At most four optional fields are shown. With three keys, rows 1 to 3 show "name: value"
        // and row 4 is hidden; any key past the fourth is not shown.
        View[] miscRows = {binding.miscRow1, binding.miscRow2, binding.miscRow3, binding.miscRow4};
        android.widget.TextView[] miscTexts = {binding.miscOneText, binding.miscTwoText, binding.miscThreeText, binding.miscFourText};
        for (int i = 0; i < 4; i++) {
            boolean present = i < miscKeys.size();
            miscRows[i].setVisibility(present ? View.VISIBLE : View.GONE);
            miscTexts[i].setVisibility(present ? View.VISIBLE : View.GONE);
            if (present)
                miscTexts[i].setText(miscKeys.get(i) + ": " + pdoEvent.getOptionalFields().get(miscKeys.get(i)));
        }

        // Each leg becomes one list line of the form "type - driver - status", for example
        // "OUTBOUND - A B - ASSIGNED".
        List<String> legs = new ArrayList<>();
        if (pdoEvent.getSubTrips() != null) {
            for (SubTripLight subTrip : pdoEvent.getSubTrips())
                legs.add(subTrip.getSubRideType() + " - " + fullName(subTrip.getmDriverFirstName(), subTrip.getmDriverLastName()) + " - " + subTrip.getSubTripStatus());
        }
        binding.linkedTripsListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, legs));

        // A finished or cancelled trip can no longer be started, changed or cancelled.
        boolean closed = pdoEvent.getTripStatus() != null && (pdoEvent.getTripStatus().equalsIgnoreCase("COMPLETED") || pdoEvent.getTripStatus().equalsIgnoreCase("CANCELLED"));
        // A COMPLETED or CANCELLED trip, matched case-insensitively, hides the start, cancel and
        // edit controls; a null status counts as open.
        binding.tripActions.setVisibility(closed ? View.GONE : View.VISIBLE);
        binding.startTripBtn.setVisibility(closed ? View.GONE : View.VISIBLE);
        binding.deleteTripBtn.setVisibility(closed ? View.GONE : View.VISIBLE);
        for (View v : new View[]{binding.editOrigin, binding.editDestination, binding.editMisc1, binding.editMisc2, binding.editMisc3, binding.editMisc4})
            v.setVisibility(closed ? View.GONE : View.VISIBLE);
        // A successful draw hides the no-trip message that an earlier failed fetch may have shown.
        binding.noTripMessage.setVisibility(View.GONE);
    }

    private void showRow(View row, boolean visible) {
        row.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private String fullName(String first, String last) {
        // A null part becomes empty and the result is trimmed, so (null, "B") gives "B" and (null,
        // null) gives "".
        return ((first != null ? first : "") + " " + (last != null ? last : "")).trim();
    }

    private GetTripByTripUUIDRequest tripRequest() {
        // Built fresh for each fetch from the associate's dealer UUID and its department list.
        GetTripByTripUUIDRequest getTripByTripUUIDRequest = new GetTripByTripUUIDRequest();
        getTripByTripUUIDRequest.setDealerUUID(dealerAssociateLiteMobileDb.dealer.getTarget().getUuid());
        getTripByTripUUIDRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        return getTripByTripUUIDRequest;
    }

    public void fetchTrip() {
        // Without a network the intent's copy simply stays on screen, with no message shown.
        if (!Utils.isNetworkAvailable(this))
            return;
        binding.pdoTripDetailsProgressBar.setVisibility(View.VISIBLE);
        vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), tripRequest()).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                // Only a 200 with a non-empty list counts as success, and only its first trip is
                // used; anything else shows the no-trip message and a toast.
                if (response.code() == 200 && response.body() != null && response.body().getPickupDeliveryTripsList() != null
                        && !response.body().getPickupDeliveryTripsList().isEmpty()) {
                    pdoEvent = response.body().getPickupDeliveryTripsList().get(0);
                    showTrip();
                } else {
                    binding.noTripMessage.setVisibility(View.VISIBLE);
                    Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                // A network failure is only logged, leaving the last drawn copy on screen.
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                Timber.i(t);
            }
        });
    }

    private void updateTrip() {
        binding.pdoTripDetailsProgressBar.setVisibility(View.VISIBLE);
        UpdatePickupDeliveryTripEventRequest request = new UpdatePickupDeliveryTripEventRequest();
        // Sends the whole current event, so every local edit made so far goes in the same save.
        request.setPickupDeliveryTripEvent(pdoEvent);
        request.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.updatePdoEventV3(pdoEvent.getEventUUID(), request).enqueue(new Callback<SavePickupDeliveryTripResponse>() {
            @Override
            public void onResponse(Call<SavePickupDeliveryTripResponse> call, Response<SavePickupDeliveryTripResponse> response) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                // On 200 the trip is fetched again, so the screen shows the server's saved copy
                // rather than the local one.
                if (response.code() == 200)
                    fetchTrip();
                else
                    Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<SavePickupDeliveryTripResponse> call, Throwable t) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                Timber.i(t);
            }
        });
    }

    private void editMisc(int index) {
        // An index past the known keys does nothing; otherwise the box is filled with the current
        // value and the editor is shown.
        if (index >= miscKeys.size())
            return;
        editingMiscKey = miscKeys.get(index);
        binding.miscValueBox.setText(pdoEvent.getOptionalFields().get(editingMiscKey));
        binding.miscValueHolder.setVisibility(View.VISIBLE);
    }

    private void pickAddress(int requestCode) {
        // Opens the full-screen Places autocomplete asking for coordinates, address and name; the
        // result comes back through onActivityResult under the given request code.
        List<Place.Field> fields = Arrays.asList(Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.NAME);
        startActivityForResult(new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this), requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or an unrelated request code is ignored before the result intent is
        // read.
        if (resultCode != Activity.RESULT_OK || (requestCode != PLACE_PICKER_ORIGIN_REQUEST && requestCode != PLACE_PICKER_DEST_REQUEST))
            return;
        Place place = Autocomplete.getPlaceFromIntent(data);
        // The origin code updates the origin's coordinates and address and any other accepted code
        // updates the destination's; the whole trip is saved in either case.
        if (requestCode == PLACE_PICKER_ORIGIN_REQUEST) {
            pdoEvent.setOriginLocationLat(place.getLatLng().latitude);
            pdoEvent.setOriginLocationLon(place.getLatLng().longitude);
            // String.valueOf turns a null address into the text "null".
            pdoEvent.setOriginAddress(String.valueOf(place.getAddress()));
        } else {
            pdoEvent.setDestLocationLat(place.getLatLng().latitude);
            pdoEvent.setDestLocationLon(place.getLatLng().longitude);
            pdoEvent.setDestinationAddress(String.valueOf(place.getAddress()));
        }
        updateTrip();
    }

    /**
     * Same rules as the trip list: only ASSIGNED trips (by their assigner, advisor or drivers) and
     * UNASSIGNED trips can be cancelled, and only with the delete authority.
     */
    private void confirmDelete() {
        // Only asks for confirmation; the status and permission checks run in deleteTrip after
        // "yes".
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        alertDialog.setMessage(R.string.pdo_cancelAlert);
        alertDialog.setPositiveButton(R.string.yes, (dialog, id) -> deleteTrip());
        alertDialog.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
        AlertDialog alert = alertDialog.create();
        // The dialog window gets a white background behind the themed dialog.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        alert.show();
    }

    private void deleteTrip() {
        if (!Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.noInternet, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null status becomes empty and so fails the status check below.
        String status = pdoEvent.getTripStatus() != null ? pdoEvent.getTripStatus() : "";
        String me = dealerAssociateLiteMobileDb.getUuid();
        // The associate counts as involved if they assigned, advise or drive the trip;
        // equalsIgnoreCase returns false for a null UUID.
        boolean involved = me.equalsIgnoreCase(pdoEvent.getAssignedByDealerAssociateUUID()) || me.equalsIgnoreCase(pdoEvent.getServiceAdvisorUUID())
                || me.equalsIgnoreCase(pdoEvent.getPrimaryDriverUUID()) || me.equalsIgnoreCase(pdoEvent.getSecondaryDriverUUID());
        // Only UNASSIGNED or ASSIGNED trips can be cancelled; any other status, including an empty
        // one, stops here.
        if (!status.equalsIgnoreCase("UNASSIGNED") && !status.equalsIgnoreCase("ASSIGNED")) {
            Toast.makeText(this, R.string.pdo_TripProgressCancelError, Toast.LENGTH_SHORT).show();
            return;
        }
        // An ASSIGNED trip also needs an involved associate, and either status needs the delete
        // authority. For example, an UNASSIGNED trip passes for any associate holding the
        // authority.
        if ((status.equalsIgnoreCase("ASSIGNED") && !involved) || !PickupDeliveryV3Utils.hasAuthority("pickupdelivery.create.delete.trip", dealerAssociateLiteMobileDb.authorities)) {
            Toast.makeText(this, R.string.pdo_cancelTripAccessUnavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        DeletePickupDeliveryTripRequest tripRequest = new DeletePickupDeliveryTripRequest();
        // A single trip is sent as a one-element batch request.
        tripRequest.setTripUUUID(pdoEvent.getEventUUID());
        DeleteMulitplePickupDeliveryTripRequest request = new DeleteMulitplePickupDeliveryTripRequest();
        List<DeletePickupDeliveryTripRequest> requests = new ArrayList<>();
        requests.add(tripRequest);
        request.setDeletePickupDeliveryTripRequests(requests);
        request.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        binding.pdoTripDetailsProgressBar.setVisibility(View.VISIBLE);
        vehiclePickUpDropOffService.deleteTripV3(request).enqueue(new Callback<DeleteTripResponse>() {
            @Override
            public void onResponse(Call<DeleteTripResponse> call, Response<DeleteTripResponse> response) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                // Only a 200 with a true status counts as cancelled; the screen then closes.
                if (response.code() == 200 && response.body() != null && response.body().getStatus()) {
                    Toast.makeText(PdoTripDetailsV3.this, R.string.pdo_cancelEvent, Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteTripResponse> call, Throwable t) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                Timber.i(t);
            }
        });
    }

    /**
     * Same checks as the trip list's start: the server copy must match this one, the trip must be
     * assigned, and this associate must drive the leg to start. The customer is fetched for the
     * map's calling options.
     */
    private void startTrip() {
        // Both ends need coordinates before anything else. The origin is checked first, so a trip
        // missing both shows only the origin message.
        if (pdoEvent.getOriginLocationLat() == null || pdoEvent.getOriginLocationLon() == null) {
            Toast.makeText(this, R.string.pdo_invalidOriginLocation, Toast.LENGTH_SHORT).show();
            return;
        } else if (pdoEvent.getDestLocationLat() == null || pdoEvent.getDestLocationLon() == null) {
            Toast.makeText(this, R.string.pdo_invalidDestinationLocation, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.pdoTripDetailsProgressBar.setVisibility(View.VISIBLE);
        // The trip is fetched again so that the start is judged on the server's current copy.
        vehiclePickUpDropOffService.fetchEventV3(pdoEvent.getEventUUID(), tripRequest()).enqueue(new Callback<PickupDeliveryTripsResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryTripsResponse> call, Response<PickupDeliveryTripsResponse> response) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                if (response.code() != 200 || response.body() == null || response.body().getPickupDeliveryTripsList() == null
                        || response.body().getPickupDeliveryTripsList().isEmpty()) {
                    Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    return;
                }
                PickupDeliveryTripEvent serverEvent = response.body().getPickupDeliveryTripsList().get(0);
                // If the server copy differs, it replaces the local one and is redrawn, and the
                // user has to tap start again.
                if (!serverEvent.matchesVersion(pdoEvent)) {
                    pdoEvent = serverEvent;
                    showTrip();
                    Toast.makeText(PdoTripDetailsV3.this, R.string.pdo_refreshTrip, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Besides returning a message, legStatuses fills the leg fields that
                // moveToNavigation and logStart read, so it must run before them.
                int message = legStatuses(serverEvent);
                if (message != 0) {
                    Toast.makeText(PdoTripDetailsV3.this, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The customer is fetched only when the trip has one; otherwise the map opens
                // without customer details.
                if (pdoEvent.getCustomerUUID() != null)
                    fetchCustomer();
                else
                    moveToNavigation();
            }

            @Override
            public void onFailure(Call<PickupDeliveryTripsResponse> call, Throwable t) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                Timber.i(t);
            }
        });
    }

    /**
     * Reads this associate's outbound and inbound legs into the leg statuses; returns the message
     * to show when the trip cannot be started, or 0.
     */
    private int legStatuses(PickupDeliveryTripEvent event) {
        // Checks run in order: trip status first, then this associate's outbound leg, then their
        // inbound leg. The first failing check picks the message.
        String status = event.getTripStatus() != null ? event.getTripStatus() : "";
        if (status.equalsIgnoreCase("UNASSIGNED"))
            return R.string.pdo_driverUnasssigned;
        if (status.equalsIgnoreCase("COMPLETED"))
            return R.string.pdo_tripComplete;
        if (status.equalsIgnoreCase("CANCELLED"))
            return R.string.pdo_tripCancelled;
        // A trip with no sub-trips has no leg that could be started.
        if (event.getSubTrips() == null)
            return R.string.pdo_tripUnableToStart;
        String me = dealerAssociateLiteMobileDb.getUuid();
        // The fields are cleared so that values from an earlier call do not carry over.
        outBoundLegStatus = "";
        inBoundLegStatus = "";
        for (SubTripLight subTrip : event.getSubTrips()) {
            // Only legs driven by this associate count; if several outbound legs match, the last
            // one's status wins.
            if (subTrip.getmDriverUUID() == null || !subTrip.getmDriverUUID().equalsIgnoreCase(me))
                continue;
            if (subTrip.getSubRideType().equalsIgnoreCase("OUTBOUND")) {
                outBoundLegStatus = subTrip.getSubTripStatus();
                if (outBoundLegStatus.equalsIgnoreCase("ASSIGNED"))
                    subTripUUID = subTrip.getmSubTripUUID();
            } else if (subTrip.getSubRideType().equalsIgnoreCase("INBOUND")) {
                inBoundLegStatus = subTrip.getSubTripStatus();
            }
        }
        // No outbound leg for this associate means they are not the assigned driver.
        if (outBoundLegStatus.isEmpty())
            return R.string.pdo_onlyAssignedDriverstartTrip;
        // Any active outbound status allows the start. For example, outbound IN_PROGRESS returns
        // 0, and so does outbound COMPLETED with inbound ASSIGNED, while outbound COMPLETED with
        // inbound COMPLETED returns pdo_tripCompleted.
        if (Arrays.asList("ASSIGNED", "READY_TO_DRIVE", "IN_PROGRESS", "AT_DEALERSHIP").contains(outBoundLegStatus.toUpperCase()))
            return 0;
        // Any other outbound status that is not COMPLETED gets the generic error.
        if (!outBoundLegStatus.equalsIgnoreCase("COMPLETED"))
            return R.string.somethingWrongMsg;
        // A MISCELLANEOUS trip has no inbound leg.
        if (event.getRideType().equalsIgnoreCase("MISCELLANEOUS"))
            return R.string.pdo_tripComplete;
        // Once the outbound leg is done, this associate must also drive an inbound leg.
        if (inBoundLegStatus.isEmpty())
            return R.string.pdo_onlyAssignedDriverstartTrip;
        // An inbound leg that is no longer active means the whole trip is done for this driver.
        if (!Arrays.asList("ASSIGNED", "IN_PROGRESS", "AT_DEALERSHIP").contains(inBoundLegStatus.toUpperCase()))
            return R.string.pdo_tripCompleted;
        return 0;
    }

    private void fetchCustomer() {
        binding.pdoTripDetailsProgressBar.setVisibility(View.VISIBLE);
        RequestV2 requestV2 = new RequestV2();
        // The request names the trip's assigner as requester and the trip's dealer as the only
        // dealer.
        requestV2.setRequesterUserUUID(pdoEvent.getAssignedByDealerAssociateUUID());
        List<String> dealerUUIDList = new ArrayList<>();
        dealerUUIDList.add(pdoEvent.getDealerUUID());
        requestV2.setDealerUUIDList(dealerUUIDList);
        customerInterface.getCustomerWithVehicles(requestV2, pdoEvent.getCustomerUUID()).enqueue(new Callback<CustomerDetailsFetchResponse>() {
            @Override
            public void onResponse(Call<CustomerDetailsFetchResponse> call, Response<CustomerDetailsFetchResponse> response) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                // A 200 without a body still continues to the map, just without the customer
                // extra.
                if (response.code() == 200) {
                    if (response.body() != null)
                        matchingCustomer = ResponseConverter.Companion.getMatchingCustomerFromCustomerFetchResponse(response.body());
                    moveToNavigation();
                } else {
                    Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerDetailsFetchResponse> call, Throwable t) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the map with the extras for the leg's state, as the trip list does; a fresh outbound
     * start is logged (START) first.
     */
    private void moveToNavigation() {
        // Asks for confirmation first; the branch then follows the outbound leg while it is active
        // and the inbound leg after that.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        alertDialog.setMessage(R.string.pdo_startMiscTrip);
        alertDialog.setPositiveButton(R.string.yes, (dialog, id) -> {
            // Outbound ASSIGNED logs START first. READY_TO_DRIVE opens the map with no flags,
            // IN_PROGRESS sets ride-in-progress and AT_DEALERSHIP sets trip-end. Inbound ASSIGNED
            // sets ride-in-progress plus at-destination, inbound IN_PROGRESS sets ride-in-progress
            // plus inbound-started, and inbound AT_DEALERSHIP sets ride-in-progress plus trip-end.
            if (outBoundLegStatus.equalsIgnoreCase("ASSIGNED"))
                logStart();
            else if (outBoundLegStatus.equalsIgnoreCase("READY_TO_DRIVE"))
                openMap(false, false, false, false);
            else if (outBoundLegStatus.equalsIgnoreCase("IN_PROGRESS"))
                openMap(true, false, false, false);
            else if (outBoundLegStatus.equalsIgnoreCase("AT_DEALERSHIP"))
                openMap(false, true, false, false);
            else if (inBoundLegStatus.equalsIgnoreCase("ASSIGNED"))
                openMap(true, false, true, false);
            else if (inBoundLegStatus.equalsIgnoreCase("IN_PROGRESS"))
                openMap(true, false, false, true);
            else if (inBoundLegStatus.equalsIgnoreCase("AT_DEALERSHIP"))
                openMap(true, true, false, false);
        });
        alertDialog.setNegativeButton(R.string.cancel, (dialog, id) -> dialog.cancel());
        AlertDialog alert = alertDialog.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The dialog cannot be dismissed by tapping outside it; only its buttons close it.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    private void logStart() {
        binding.pdoTripDetailsProgressBar.setVisibility(View.VISIBLE);
        PickupDeliveryAction pickupDeliveryAction = new PickupDeliveryAction();
        // The action is stamped with the current time in ISO form and with the trip's origin as
        // its location, not a device position.
        pickupDeliveryAction.setActionTimeStamp(DateUtils.getISODate(new Date()));
        pickupDeliveryAction.setDriverUUID(dealerAssociateLiteMobileDb.getUuid());
        pickupDeliveryAction.setLocationLat(String.valueOf(pdoEvent.getOriginLocationLat()));
        pickupDeliveryAction.setLocationLon(String.valueOf(pdoEvent.getOriginLocationLon()));
        // The sub-trip UUID was set by legStatuses for this associate's ASSIGNED outbound leg.
        pickupDeliveryAction.setSubTripUUID(subTripUUID);
        PickupDeliveryLogActionRequest request = new PickupDeliveryLogActionRequest();
        request.setPickupDeliveryAction(pickupDeliveryAction);
        request.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        request.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        vehiclePickUpDropOffService.logRideActionV3(request, pdoEvent.getEventUUID(), "START").enqueue(new Callback<PickupDeliveryLogActionResponse>() {
            @Override
            public void onResponse(Call<PickupDeliveryLogActionResponse> call, Response<PickupDeliveryLogActionResponse> response) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                // A 208 is accepted like a 200, and either one opens the map with no flags, the
                // same as for READY_TO_DRIVE.
                if (response.code() == 200 || response.code() == 208)
                    openMap(false, false, false, false);
                else
                    Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<PickupDeliveryLogActionResponse> call, Throwable t) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void openMap(boolean rideInProgress, boolean tripEnd, boolean atDestination, boolean inboundStarted) {
        // Each flag extra is added only when true, so a false flag arrives as a missing extra; the
        // extra keys come from string resources.
        Intent pdoMapIntent = new Intent(this, PdoMapViewV3.class);
        pdoMapIntent.putExtra("eventDetails", pdoEvent);
        // The customer extra is added only after a successful customer fetch.
        if (matchingCustomer != null)
            pdoMapIntent.putExtra("matchingCustomer", matchingCustomer);
        if (rideInProgress)
            pdoMapIntent.putExtra(getString(R.string.rideInProgress), true);
        if (tripEnd)
            pdoMapIntent.putExtra(getString(R.string.pdo_tripEnd), true);
        if (atDestination)
            pdoMapIntent.putExtra(getString(R.string.pdo_intentAtDestination), true);
        if (inboundStarted)
            pdoMapIntent.putExtra(getString(R.string.pdo_intentInboundTripStarted), true);
        startActivity(pdoMapIntent);
    }

    /**
     * The masked call goes through the server, which rings the advisor line and the customer.
     */
    private void callCustomer() {
        if (!Utils.isNetworkAvailable(this)) {
            Toast.makeText(this, R.string.noInternetBanner, Toast.LENGTH_SHORT).show();
            return;
        }
        String advisorNumber = PickupDeliveryV3Utils.getMultiDealerEnabledAdvisorNumber(dealerAssociateLiteMobileDb);
        // No call is requested when there is no advisor number; the server call needs it to ring
        // the advisor.
        if (advisorNumber == null || advisorNumber.isEmpty()) {
            Toast.makeText(this, R.string.pdo_advisorNoPhone, Toast.LENGTH_SHORT).show();
            return;
        }
        // The request carries this associate, the customer, the advisor number and the department,
        // plus the department list.
        com.belmebex.android.model.multiDealerModels.PickupDeliveryCallRequest callRequest = new com.belmebex.android.model.multiDealerModels.PickupDeliveryCallRequest();
        callRequest.setDealerAssociateUUID(dealerAssociateLiteMobileDb.getUuid());
        callRequest.setCustomerUUID(pdoEvent.getCustomerUUID());
        callRequest.setAdvisorNumber(advisorNumber);
        callRequest.setDepartmentUUID(dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid());
        callRequest.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(dealerAssociateLiteMobileDb));
        binding.pdoTripDetailsProgressBar.setVisibility(View.VISIBLE);
        vehiclePickUpDropOffService.callDriverToCustomerV3(callRequest).enqueue(new Callback<com.belmebex.android.model.multiDealerModels.PickupDeliveryCallResponse>() {
            @Override
            public void onResponse(Call<com.belmebex.android.model.multiDealerModels.PickupDeliveryCallResponse> call, Response<com.belmebex.android.model.multiDealerModels.PickupDeliveryCallResponse> response) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                // Only a failure shows a message; a 200 leaves the screen unchanged.
                if (response.code() != 200)
                    Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<com.belmebex.android.model.multiDealerModels.PickupDeliveryCallResponse> call, Throwable t) {
                binding.pdoTripDetailsProgressBar.setVisibility(View.GONE);
                Toast.makeText(PdoTripDetailsV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the trip's inspection reports kept on this device, as the map screen does.
     */
    private void openReports() {
        Long custInspectionID = null, loanerInspectionID = null;
        // Scans every walkaround stored on the device and matches on its actual inspection ID, or
        // on its offline ID when there is no actual one. A later match overwrites an earlier one.
        for (WalkaroundData walkaroundData : MyApplication.get(this).getBoxStore().boxFor(WalkaroundData.class).getAll()) {
            String inspectionUUID = walkaroundData.getActualInspectionID() != null ? walkaroundData.getActualInspectionID() : walkaroundData.getOfflineInspectionID();
            // A walkaround with neither ID cannot match and is skipped.
            if (inspectionUUID == null)
                continue;
            if (inspectionUUID.equalsIgnoreCase(pdoEvent.getCustomerVehicleInspectionId()))
                custInspectionID = walkaroundData.getId();
            if (inspectionUUID.equalsIgnoreCase(pdoEvent.getLoanerVehicleInspectionId()))
                loanerInspectionID = walkaroundData.getId();
        }
        // When neither report is found, nothing opens.
        if (custInspectionID == null && loanerInspectionID == null) {
            Toast.makeText(this, R.string.pdo_noReportsAvailable, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent reportIntent = new Intent(this, PdoInspectionReportV3.class);
        reportIntent.putExtra("pdoEvent", pdoEvent);
        if (custInspectionID != null)
            reportIntent.putExtra("custInspectionID", (long) custInspectionID);
        if (loanerInspectionID != null)
            reportIntent.putExtra("loanerInspectionID", (long) loanerInspectionID);
        startActivity(reportIntent);
    }
}
