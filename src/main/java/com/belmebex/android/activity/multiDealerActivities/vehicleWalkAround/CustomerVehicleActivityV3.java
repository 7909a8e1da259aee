/*
 * Shows one customer's name, phone and vehicles next to three lists of that customer's past
 * inspections, and lets the user start a walkaround recording or send or cancel an inspection
 * report. onCreate reads the intent extras and builds the vehicle list from the passed customer.
 * It then runs fetchCustomer, which merges the server's vehicles in by VIN, and fetchWalkarounds,
 * whose three requests each fill one list through populate. Confirming may first decode and attach
 * a scanned VIN, then startInspection hands off to one of two camera screens and finishes.
 * sendReport chains four steps (short links, thread metadata, template, message screen) and passes
 * its results along in the fields custShortUrl, internalshortUrl, reportFinalUrl, inspectionUUID
 * and inspectioncategory.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.cameraXRecorder.CameraXRecorder;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.customView.CustomerDetailAdapter;
import com.belmebex.android.customView.multiDealerAdapters.InspectionReportListAdapterV3;
import com.belmebex.android.customView.multiDealerAdapters.SentToCustInspectionAdapterV3;
import com.belmebex.android.databinding.ActivityCustomerVehicleV3Binding;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy;
import com.belmebex.android.model.CustomerDetailForRendering;
import com.belmebex.android.model.CustomerDetailsFetchResponse;
import com.belmebex.android.model.CustomerWithVehiclesMinimalResponse;
import com.belmebex.android.model.GetShortUrlsRequest;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Template;
import com.belmebex.android.model.TemplateFetchResponse;
import com.belmebex.android.model.TemplateFilters;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.Vin;
import com.belmebex.android.model.multiDealerModels.RequestV2;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundStatusUpdateRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundUpdateResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFilterRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFiltersV3;
import com.belmebex.android.services.CommunicationAggregatorService;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.ResponseConverter;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.vehicle.walkaround.HotspotViewer;
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * A customer's vehicles and walkaround history. The user picks the vehicle (the scanned VIN's
 * vehicle is picked already) and confirms, which starts the walkaround recording for this customer.
 * With isAssignToCustomer the scanned VIN is first attached to the customer.
 */
public class CustomerVehicleActivityV3 extends AppCompatActivity {

    /**
     * The injected services stay null until the inject call in onCreate runs, so no request may be
     * made before that call.
     */
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    @Inject
    VehicleInspectionService vehicleInspectionService;
    @Inject
    Inbox2Service inbox2Service;
    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;
    @Inject
    CustomerInterface customerInterface;
    @Inject
    CommunicationAggregatorService communicationAggregatorService;

    /**
     * Set in onCreate before anything else touches a view; every callback reaches the screen
     * through it.
     */
    private ActivityCustomerVehicleV3Binding binding;
    /**
     * Read from the intent and dereferenced at once in onCreate, so the extra must be present. A
     * successful fetchCustomer replaces only its customer part.
     */
    private MatchingCustomer matchingCustomer;
    /**
     * Backs the vehicle rows one to one, since showVehicles rebuilds the rows from this list in
     * order. A click position is therefore also an index into this list.
     */
    private List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Null means no vehicle is picked; confirm then starts the walkaround without a vehicle extra.
     */
    private Vehicle selectedVehicle;
    /**
     * Looked up from dealerUUID and supplies the requester UUID, the authorities and the
     * department UUID. startInspection checks it for null and falls back to the older camera
     * screen.
     */
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    /**
     * All four come from intent extras and default to false. Only isAssignToCustomer changes
     * later: it is cleared once a vehicle has been attached.
     */
    private boolean isAssignToCustomer, skipVinSearch, inspectLoaner, fromPastInspections;
    /**
     * Intent strings that are only passed on to the next screen. vin also decides which row is
     * pre-selected and whether confirm attaches a vehicle.
     */
    private String vin, mileage, hangTag, dealerUUID, inspectionByUuid;
    /**
     * Shared by the sendReport chain: each step stores what a later step needs, and
     * showMessageActivity reads them all into its extras.
     */
    private String custShortUrl, internalshortUrl, reportFinalUrl, inspectionUUID, inspectioncategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerVehicleV3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must come before fetchCustomer and fetchWalkarounds below, because both use
        // injected services.
        MyApplication.get(this).getAppComponent().inject(this);
        setSupportActionBar(binding.cvToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        binding.custVehicleTitle.setText(getString(R.string.vehicleWalkAroundLabel));

        // The cast assumes the extra holds a MatchingCustomer; showCustomer dereferences it right
        // after.
        matchingCustomer = (MatchingCustomer) getIntent().getSerializableExtra("matchingCustomer");
        isAssignToCustomer = getIntent().getBooleanExtra("isAssignToCustomer", false);
        skipVinSearch = getIntent().getBooleanExtra("skipVinSearch", false);
        fromPastInspections = getIntent().getBooleanExtra("fromPastInspections", false);
        inspectLoaner = getIntent().getBooleanExtra("inspectLoaner", false);
        vin = getIntent().getStringExtra("vin");
        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");
        dealerUUID = getIntent().getStringExtra("dealerUUID");
        inspectionByUuid = getIntent().getStringExtra("inspectionByUuid");
        // The result may be null when no associate matches dealerUUID.
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);

        showCustomer();
        // Copying into the activity's own list means later additions here leave the customer
        // object's vehicle list as it was.
        if (matchingCustomer.getVehicles() != null)
            vehicles.addAll(matchingCustomer.getVehicles());
        // A VIN that is to be assigned is not on file yet: it stands first, holding only the VIN.
        if (isAssignToCustomer && vin != null && !vin.isEmpty()) {
            Vehicle vehicle = new Vehicle();
            vehicle.setVin(vin);
            vehicles.add(0, vehicle);
        }
        // Single choice lets setItemChecked in showVehicles and in the click listener keep exactly
        // one row checked.
        binding.vehicleListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        showVehicles();
        // Coming from past inspections the screen is view-only, so the confirm button is hidden.
        binding.confirmBtnLayout.setVisibility(fromPastInspections ? View.GONE : View.VISIBLE);

        binding.vehicleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into vehicles because showVehicles built the rows in
                // the same order.
                selectedVehicle = vehicles.get(position);
                binding.vehicleListView.setItemChecked(position, true);
            }
        });
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The actual work happens in confirm, which may first attach a vehicle.
                confirm();
            }
        });
        binding.refreshWalkAround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads all three inspection lists; the vehicle list is left as it is.
                fetchWalkarounds();
            }
        });
        // Both start requests at once, and the order in which the responses arrive is not fixed.
        // Each callback touches only its own part of the screen.
        fetchCustomer();
        fetchWalkarounds();
    }

    private void showCustomer() {
        // A missing name part becomes an empty string and trim drops the spare space. For example,
        // only a last name gives " Lee", which shows as "Lee".
        String name = (matchingCustomer.getCustomer().getFirstName() != null ? matchingCustomer.getCustomer().getFirstName() : "")
                + " " + (matchingCustomer.getCustomer().getLastName() != null ? matchingCustomer.getCustomer().getLastName() : "");
        binding.custName.setText(name.trim());
        // Only the first phone number is shown; with no numbers the field keeps its layout text.
        if (matchingCustomer.getCustomer().getPhone() != null && !matchingCustomer.getCustomer().getPhone().isEmpty())
            binding.customerPhone.setText(matchingCustomer.getCustomer().getPhone().get(0).getPhoneNumber());
    }

    /** A vehicle already picked stays selected; otherwise the vehicle whose VIN was scanned is selected. */
    private void showVehicles() {
        // Rebuilds every row from vehicles on each call, so the method can run again after
        // fetchCustomer adds vehicles.
        List<CustomerDetailForRendering> rows = new ArrayList<>();
        for (Vehicle vehicle : vehicles) {
            CustomerDetailForRendering row = new CustomerDetailForRendering();
            // A vehicle with neither year nor make, such as the VIN-only entry added in onCreate,
            // shows its VIN instead of the detail text.
            row.setValue(vehicle.getVehicleYear() == null && vehicle.getVehicleMake() == null ? vehicle.getVin() : Utils.getVehicleDetail(vehicle));
            row.setDetailType(CustomerDetailForRendering.DetailType.CustomerVehicle);
            rows.add(row);
        }
        // A fresh adapter drops the checked state, which is why the selection is restored below.
        binding.vehicleListView.setAdapter(new CustomerDetailAdapter(rows, this));
        binding.noVehicles.setVisibility(vehicles.isEmpty() ? View.VISIBLE : View.GONE);
        // The earlier pick is kept by reference, so it survives a rebuild even when new vehicles
        // are added. Clearing the field first means a pick that is no longer in the list ends up
        // null.
        Vehicle previous = selectedVehicle;
        selectedVehicle = null;
        for (int i = 0; i < vehicles.size(); i++) {
            // Without an earlier pick, the scanned VIN is matched case-insensitively: vin "abc"
            // selects a vehicle with VIN "ABC". If several rows match, the last one ends up
            // selected.
            if (previous != null ? previous == vehicles.get(i) : vin != null && !vin.isEmpty() && vin.equalsIgnoreCase(vehicles.get(i).getVin())) {
                selectedVehicle = vehicles.get(i);
                binding.vehicleListView.setItemChecked(i, true);
            }
        }
    }

    /** Reloads the customer with the vehicles on file. */
    private void fetchCustomer() {
        RequestV2 requestV2 = new RequestV2();
        // The request carries the associate's UUID as requester and is limited to this screen's
        // dealer.
        requestV2.setRequesterUserUUID(dealerAssociateLiteMobileDb.uuid);
        requestV2.setDealerUUIDList(Collections.singletonList(dealerUUID));
        customerInterface.getCustomerWithVehicles(requestV2, matchingCustomer.getCustomer().getCustomerId()).enqueue(new Callback<CustomerDetailsFetchResponse>() {
            @Override
            public void onResponse(Call<CustomerDetailsFetchResponse> call, Response<CustomerDetailsFetchResponse> response) {
                // Any other response, including a body without customer info, leaves the screen
                // unchanged.
                if (response.code() == 200 && response.body() != null && response.body().getCustomerInfo() != null) {
                    MatchingCustomer fetched = ResponseConverter.Companion.getMatchingCustomerFromCustomerFetchResponse(response.body());
                    // Only the customer part is replaced; the merged vehicles stay in the
                    // activity's own list.
                    matchingCustomer.setCustomer(fetched.getCustomer());
                    showCustomer();
                    if (fetched.getVehicles() != null) {
                        for (Vehicle vehicle : fetched.getVehicles()) {
                            // Vehicles are merged by VIN, so entries already listed, including the
                            // VIN-only entry added in onCreate, are not shown twice. A vehicle
                            // with a null VIN never matches and is always added.
                            if (!containsVin(vehicle.getVin()))
                                vehicles.add(vehicle);
                        }
                        // Called only when vehicles came back; the earlier selection is restored
                        // by reference.
                        showVehicles();
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerDetailsFetchResponse> call, Throwable t) {
                Timber.i(t);
            }
        });
    }

    /**
     * Compares without regard to case and skips listed vehicles whose VIN is null, so a null
     * vinNumber always returns false.
     */
    private boolean containsVin(String vinNumber) {
        for (Vehicle vehicle : vehicles) {
            if (vehicle.getVin() != null && vehicle.getVin().equalsIgnoreCase(vinNumber))
                return true;
        }
        return false;
    }

    /**
     * A VIN to assign is decoded and, when it decodes, attached to the customer first. Without a picked vehicle the
     * walkaround starts with none.
     */
    private void confirm() {
        // The attach path runs only when assigning is on and the picked vehicle carries the
        // scanned VIN. Picking any other vehicle skips attaching. The button is disabled so a
        // second tap cannot start another request while this one is running.
        if (isAssignToCustomer && selectedVehicle != null && vin != null && vin.equalsIgnoreCase(selectedVehicle.getVin())) {
            binding.confirmProgress.setVisibility(View.VISIBLE);
            binding.confirmBtn.setEnabled(false);
            decodeAndAttach(selectedVehicle);
        } else {
            // Covers every other case, including no pick at all, in which case vehicle is null.
            startInspection(selectedVehicle);
        }
    }

    private void decodeAndAttach(final Vehicle vehicle) {
        // The decoded year, brand, model and mileage are written into the same Vehicle object, so
        // the attach request and the camera screen both get them.
        multiDealerCustomServices.decodeVin("mkid=" + GeneralUtils.Companion.getmkid(), vehicle.getVin()).enqueue(new Callback<Vin>() {
            @Override
            public void onResponse(Call<Vin> call, Response<Vin> response) {
                if (response.code() == 200 && response.body() != null) {
                    vehicle.setVehicleYear(response.body().getYear());
                    vehicle.setVehicleMake(response.body().getBrand());
                    vehicle.setVehicleModel(response.body().getModel());
                    vehicle.setEstimatedMileage(response.body().getMileage());
                    attachVehicle(vehicle);
                } else {
                    // A non-200 or empty response is handled like a network failure.
                    decodeFailed();
                }
            }

            @Override
            public void onFailure(Call<Vin> call, Throwable t) {
                Timber.i(t);
                decodeFailed();
            }
        });
    }

    /**
     * Undoes the busy state set in confirm so the user can try again.
     */
    private void decodeFailed() {
        binding.confirmProgress.setVisibility(View.GONE);
        binding.confirmBtn.setEnabled(true);
        Toast.makeText(CustomerVehicleActivityV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
    }

    private void attachVehicle(final Vehicle vehicle) {
        // The vehicle is attached under the department of the associate found for dealerUUID.
        customerInterface.attachVehicleToCustomer(vehicle, matchingCustomer.getCustomer().getCustomerId(),
                dealerAssociateLiteMobileDb.dealerDepartment.getTarget().getUuid()).enqueue(new Callback<CustomerWithVehiclesMinimalResponse>() {
            @Override
            public void onResponse(Call<CustomerWithVehiclesMinimalResponse> call, Response<CustomerWithVehiclesMinimalResponse> response) {
                // The busy state is cleared before the status is checked, so the button comes back
                // whatever the result.
                binding.confirmProgress.setVisibility(View.GONE);
                binding.confirmBtn.setEnabled(true);
                if (response.code() == 200) {
                    // Clearing the flag makes any later confirm skip straight to startInspection.
                    isAssignToCustomer = false;
                    startInspection(vehicle);
                } else {
                    // On a non-200 response the user stays on this screen with the button enabled
                    // again.
                    Toast.makeText(CustomerVehicleActivityV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithVehiclesMinimalResponse> call, Throwable t) {
                Timber.i(t);
                binding.confirmProgress.setVisibility(View.GONE);
                binding.confirmBtn.setEnabled(true);
                Toast.makeText(CustomerVehicleActivityV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void startInspection(Vehicle vehicle) {
        // Associates holding this authority get CameraXRecorder; everyone else, including the case
        // of no associate, gets CameraActivityV3.
        if (dealerAssociateLiteMobileDb != null && GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade", dealerAssociateLiteMobileDb.authorities)) {
            WalkaroundDataEnvoy walkaroundDataEnvoy = new WalkaroundDataEnvoy();
            walkaroundDataEnvoy.skipCustomer = false;
            walkaroundDataEnvoy.mileage = mileage;
            walkaroundDataEnvoy.hangTag = hangTag;
            walkaroundDataEnvoy.dealerUUID = dealerUUID;
            walkaroundDataEnvoy.inspectLoaner = inspectLoaner;
            walkaroundDataEnvoy.inspectionByUuid = inspectionByUuid;
            // The recorder gets the walkaround settings through this saved object, while the
            // customer and vehicle still go as intent extras.
            CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundDataEnvoy);
            Intent intent = new Intent(this, CameraXRecorder.class);
            intent.putExtra("walkaround_customer_envoy", matchingCustomer);
            // The vehicle extra is left out when no vehicle was picked, so the recorder has to
            // handle its absence.
            if (vehicle != null) intent.putExtra("walkaround_vehicle_envoy", vehicle);
            startActivity(intent);
        } else {
            // The older camera takes the same values as separate extras under its own key names.
            Intent intent = new Intent(this, CameraActivityV3.class);
            intent.putExtra("matchingCustomer", matchingCustomer);
            if (vehicle != null) intent.putExtra("vehicleIdentifier", vehicle);
            intent.putExtra("mileage", mileage);
            intent.putExtra("hangTag", hangTag);
            intent.putExtra("dealerUUID", dealerUUID);
            intent.putExtra("inspectLoaner", inspectLoaner);
            intent.putExtra("inspectionByUuid", inspectionByUuid);
            startActivity(intent);
        }
        // Finishing here means going back from the camera does not return to this screen.
        finish();
    }

    /** Regular walkarounds, technician inspections and messages sent to this customer. */
    private void fetchWalkarounds() {
        // The last argument is the section number that populate uses to choose the target list.
        fetchSection(Collections.singletonList("REGULAR"), null, 1);
        fetchSection(Collections.singletonList("TECHNICIAN"), null, 2);
        // The third section narrows technician inspections to those whose message is sent or ready
        // to send.
        fetchSection(Collections.singletonList("TECHNICIAN"), Arrays.asList("SENT", "READY_TO_SEND"), 3);
    }

    private void fetchSection(List<String> categories, List<String> messageStatus, final int section) {
        WalkaroundFilterRequest walkaroundFilterRequest = new WalkaroundFilterRequest();
        WalkaroundFiltersV3 filter = new WalkaroundFiltersV3();
        filter.setCustomerUUIDList(Collections.singletonList(matchingCustomer.getCustomer().getCustomerId()));
        filter.setDealerUUIDList(Collections.singletonList(dealerUUID));
        filter.setInspectionCategories(categories);
        // Only the sent-to-customer section passes statuses; it also requires a customer on the
        // inspection.
        if (messageStatus != null) {
            filter.setCustomerRequired(true);
            filter.setInspectionMessageStatusList(messageStatus);
        }
        // Each section asks for at most five inspections.
        filter.setPageSize(5);
        walkaroundFilterRequest.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList());
        walkaroundFilterRequest.setWalkaroundFilters(filter);
        vehicleInspectionServiceV2.getVehicleInspectionDataForCustomerV3(walkaroundFilterRequest).enqueue(new Callback<CustomerWalkaroundResponse>() {
            @Override
            public void onResponse(Call<CustomerWalkaroundResponse> call, Response<CustomerWalkaroundResponse> response) {
                // A non-200 response, a missing body or missing data all become an empty list. The
                // section still hides its spinner and shows its empty label.
                List<VehicleInspectionData> list = response.code() == 200 && response.body() != null ? response.body().getInspectionData() : null;
                populate(section, list == null ? new ArrayList<VehicleInspectionData>() : list);
            }

            @Override
            public void onFailure(Call<CustomerWalkaroundResponse> call, Throwable t) {
                Timber.i(t);
                // A failed request is shown as an empty section rather than an error.
                populate(section, new ArrayList<VehicleInspectionData>());
            }
        });
    }

    /**
     * Section 3 fills the sent-to-customer list, section 1 the past walkarounds, and any other
     * number the technician inspections. Each call builds a new adapter, so a refresh replaces the
     * old rows.
     */
    private void populate(int section, List<VehicleInspectionData> list) {
        boolean empty = list.isEmpty();
        if (section == 3) {
            binding.stcProgressbar.setVisibility(View.GONE);
            binding.noSentToCustomer.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.sentToCustomerListView.setVisibility(empty ? View.GONE : View.VISIBLE);
            SentToCustInspectionAdapterV3 adapter = new SentToCustInspectionAdapterV3(this);
            adapter.setVehicleInspectionSaveDatas(list);
            binding.sentToCustomerListView.setAdapter(adapter);
            // Returning here stops section 3 from also building the report-list adapter below.
            return;
        }
        InspectionReportListAdapterV3 adapter = new InspectionReportListAdapterV3(this);
        adapter.setVehicleInspectionSaveDatas(list);
        if (section == 1) {
            binding.pwProgressbar.setVisibility(View.GONE);
            binding.noPastWalkarounds.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.pastWalkaroundsListView.setVisibility(empty ? View.GONE : View.VISIBLE);
            binding.pastWalkaroundsListView.setAdapter(adapter);
        } else {
            binding.ptiProgressbar.setVisibility(View.GONE);
            binding.noPasttechInspections.setVisibility(empty ? View.VISIBLE : View.GONE);
            binding.pasttechInspectionsListView.setVisibility(empty ? View.GONE : View.VISIBLE);
            binding.pasttechInspectionsListView.setAdapter(adapter);
        }
    }

    /**
     * Opens the hotspot viewer only when the inspection has a check-in video URL; otherwise the
     * call does nothing.
     */
    public void showHotSpots(VehicleInspectionData data, String customerName) {
        if (data != null && data.getCheckInVideoUrl() != null) {
            Intent hotSpotIntent = new Intent(this, HotspotViewer.class);
            // The hotspot list is cast to Serializable so it can travel as an intent extra.
            hotSpotIntent.putExtra("hotSpotData", (Serializable) VWAUtils.Companion.getHotSpotList(data));
            hotSpotIntent.putExtra("custName", customerName);
            hotSpotIntent.putExtra("inspection_uuid", data.inspectionUUID);
            hotSpotIntent.putExtra("cust_sign_url", data.customerSignatureUrl);
            hotSpotIntent.putExtra("dept_uuid_identifier", data.dealerDepartmentUUID);
            hotSpotIntent.putExtra("dealerUUID", data.getDealerUUID());
            // The viewer is always told that the customer signature is enabled.
            hotSpotIntent.putExtra("cust_sign_enabled", true);
            startActivity(hotSpotIntent);
        }
    }

    /** After a confirmation the scheduled message is cancelled and the sent list reloaded. */
    public void cancelMsgSending(final VehicleInspectionData visd) {
        // The dialog uses the app's dialog style through a themed context.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        builder.setMessage(R.string.msgCancelConfirmation);
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                binding.progressBarCustVehicle.setVisibility(View.VISIBLE);
                CustomerWalkaroundStatusUpdateRequest request = new CustomerWalkaroundStatusUpdateRequest();
                // The request asks the server to set this inspection's message status to
                // CANCELLED.
                request.setInspectionMessageStatus("CANCELLED");
                request.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList());
                vehicleInspectionServiceV2.cancelMsgSendingV3(visd.getInspectionUUID(), request).enqueue(new Callback<CustomerWalkaroundUpdateResponse>() {
                    @Override
                    public void onResponse(Call<CustomerWalkaroundUpdateResponse> call, Response<CustomerWalkaroundUpdateResponse> response) {
                        binding.progressBarCustVehicle.setVisibility(View.GONE);
                        // A null or false updated flag counts as a failure, even with status 200.
                        if (response.code() == 200 && response.body() != null && Boolean.TRUE.equals(response.body().getUpdated())) {
                            Toast.makeText(CustomerVehicleActivityV3.this, R.string.msgSendingCancelled, Toast.LENGTH_SHORT).show();
                            // Only the sent-to-customer section is reloaded, since that is the
                            // only list filtered by message status.
                            fetchSection(Collections.singletonList("TECHNICIAN"), Arrays.asList("SENT", "READY_TO_SEND"), 3);
                        } else {
                            Toast.makeText(CustomerVehicleActivityV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerWalkaroundUpdateResponse> call, Throwable t) {
                        Timber.i(t);
                        binding.progressBarCustVehicle.setVisibility(View.GONE);
                        Toast.makeText(CustomerVehicleActivityV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        // create builds the window, so it can be given a white background before show.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Touching outside does nothing; the buttons or back must be used to close the dialog.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Short report links, then the customer's thread, then the technician template, then the
     * message screen with the report text.
     */
    public void sendReport(final VehicleInspectionData data) {
        // Without a customer on the inspection there is nobody to message, so the chain does not
        // start.
        if (data.getCustomerUUID() == null || data.getCustomerUUID().isEmpty()) {
            Toast.makeText(this, R.string.noCustAssigned, Toast.LENGTH_SHORT).show();
            return;
        }
        // The associate is looked up from the inspection's dealer, which may differ from this
        // screen's dealerUUID.
        final DealerAssociateLiteMobileDb da = PickupDeliveryV3Utils.getDAFromDealerUUID(data.getDealerUUID());
        // A missing category is sent on as REGULAR.
        inspectioncategory = data.getInspectionCategory() != null ? data.getInspectionCategory() : "REGULAR";
        inspectionUUID = data.getInspectionUUID();
        // Only the first two generated links are shortened; the response must keep their order.
        List<String> links = Utils.generateReportReqUrl(data.getInspectionUUID(), data.getDealerUUID());
        GetShortUrlsRequest getShortUrlsRequest = new GetShortUrlsRequest();
        getShortUrlsRequest.setUrls(new String[]{links.get(0), links.get(1)});
        // The short-link request is identified by numeric dealer and department IDs taken from the
        // associate.
        getShortUrlsRequest.setDealerID(Long.valueOf(da.dealer.getTarget().getmId()));
        getShortUrlsRequest.setDealerDepartmentID(Long.valueOf(da.dealerDepartment.getTarget().getmId()));
        // The spinner stays visible until reportFailed or showMessageActivity hides it.
        binding.progressBarCustVehicle.setVisibility(View.VISIBLE);
        multiDealerCustomServices.getShortUrls(getShortUrlsRequest).enqueue(new Callback<String[]>() {
            @Override
            public void onResponse(Call<String[]> call, Response<String[]> response) {
                String[] res = response.body();
                // The response must hold exactly two non-empty links: index 0 is kept as the
                // customer link and index 1 as the internal link.
                if (response.code() == 200 && res != null && res.length == 2 && res[0] != null && !res[0].isEmpty() && res[1] != null && !res[1].isEmpty()) {
                    custShortUrl = res[0];
                    internalshortUrl = res[1];
                    // Continues with the inspection's customer and vehicle so the template can use
                    // them.
                    getThreadMetaData(Long.valueOf(da.dealer.getTarget().getmId()), Long.valueOf(da.dealerDepartment.getTarget().getmId()), data.getCustomerUUID(), data.getVehicleIdentifier());
                } else {
                    reportFailed();
                }
            }

            @Override
            public void onFailure(Call<String[]> call, Throwable t) {
                reportFailed();
            }
        });
    }

    /**
     * Every failed step of the report chain ends here, which hides the spinner and shows a toast.
     */
    private void reportFailed() {
        binding.progressBarCustVehicle.setVisibility(View.GONE);
        Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
    }

    private void getThreadMetaData(final Long dealerID, final Long departmentID, final String customerUUID, final Vehicle vehicle) {
        // The thread is looked up by customer, dealer and department; the first argument is passed
        // as null.
        inbox2Service.getThreadMetaData(null, customerUUID, dealerID, departmentID).enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                if (response.code() == 200 && response.body() != null)
                    fetchTemplate(response.body(), dealerID, departmentID, customerUUID, vehicle);
                else
                    reportFailed();
            }

            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.e(t);
                reportFailed();
            }
        });
    }

    /**
     * Asks only for the dealer's technician template type.
     */
    private void fetchTemplate(final ThreadInfo threadInfo, final Long dealerID, final Long departmentID, final String customerUUID, final Vehicle vehicle) {
        TemplateFilters templateFilters = new TemplateFilters();
        templateFilters.setEmailTemplateTypeNameList(Collections.singletonList("video_walkaround.technician"));
        templateFilters.setDealerID(dealerID);
        inbox2Service.fetchTemplate(templateFilters).enqueue(new Callback<TemplateFetchResponse>() {
            @Override
            public void onResponse(Call<TemplateFetchResponse> call, Response<TemplateFetchResponse> response) {
                // Only a non-200 status stops the chain; a missing body or list falls back to the
                // default text below.
                if (response.code() != 200) {
                    reportFailed();
                    return;
                }
                // The default text is the built-in technician message, a line break, and the
                // customer short link.
                reportFinalUrl = getResources().getString(R.string.techTemplate) + "\n" + custShortUrl;
                if (response.body() != null && response.body().getTemplateList() != null) {
                    // The first template whose type matches and whose text is present replaces the
                    // default, built from the short link and the vehicle.
                    for (Template template : response.body().getTemplateList()) {
                        if (template != null && "video_walkaround.technician".equalsIgnoreCase(template.getTemplateTypeName()) && template.getTemplate() != null) {
                            reportFinalUrl = PastInspectionsListGenerator.generateTechTemplate(custShortUrl, template.getTemplate(), vehicle);
                            break;
                        }
                    }
                }
                // The thread info fetched one step earlier is passed on here.
                showMessageActivity(threadInfo, dealerID, departmentID, customerUUID);
            }

            @Override
            public void onFailure(Call<TemplateFetchResponse> call, Throwable t) {
                Timber.e(t);
                reportFailed();
            }
        });
    }

    /**
     * Builds the thread view from the thread metadata; the customer ID is left null and the
     * customer is sent as custUUID instead.
     */
    private void showMessageActivity(ThreadInfo threadInfo, Long dealerID, Long departmentID, String customerUUID) {
        ThreadViewData td = new ThreadViewData();
        td.setCustomerID(null);
        td.setDealerDepartmentID(departmentID);
        td.setDealerID(dealerID);
        td.setThreadID(threadInfo.getThreadId());
        td.setCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
        td.setAssigneeName(threadInfo.getThreadAssignee());
        td.setOrderNumber(threadInfo.getLatestRoNumber());
        td.setOrderStatus(threadInfo.getLatestRoStatus());
        td.setCustomerName(threadInfo.getCustomerName());
        // Any exception while reading the dealer option leaves the flag false, which opens the
        // older message screen.
        Boolean pullFromAPI = false;
        try {
            pullFromAPI = Utils.checkDealerSetupOption(MyApplication.get(this).getSession().getDealerUser().getDealer().getDealerSetupOptions(), "communications.android.message.fetch.api.migration.rollout");
        } catch (Exception e) {
            Timber.e(e);
        }
        Intent intent = new Intent(this, pullFromAPI ? MessageViewActivityV2.class : MessageViewActivity.class);
        intent.putExtra("threadViewData", td);
        // Despite its key name, this extra holds the whole report text built in fetchTemplate, not
        // a bare link.
        intent.putExtra("reportShortUrl", reportFinalUrl);
        intent.putExtra("custShortUrl", custShortUrl);
        intent.putExtra("internalShortUrl", internalshortUrl);
        intent.putExtra("custUUID", customerUUID);
        // This is the screen's own dealerUUID, not the inspection's dealer used for the lookups
        // above.
        intent.putExtra("dealerUUID", dealerUUID);
        intent.putExtra("pdoV3", true);
        intent.putExtra("inspectionUUID", inspectionUUID);
        intent.putExtra("inspectionCategory", inspectioncategory);
        startActivity(intent);
        // The activity is not finished, so closing the message screen returns here with the
        // spinner already hidden.
        binding.progressBarCustVehicle.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
