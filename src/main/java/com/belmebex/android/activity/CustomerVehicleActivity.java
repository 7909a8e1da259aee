/*
 * Shows one matching customer's vehicles as a single-choice list, together with their past
 * walkarounds, and starts a new walkaround recording for that customer. onCreate reads the
 * customer, VIN, mileage and hang tag from the intent, builds the vehicle rows and preselects the
 * vehicle whose VIN matches. It then fetches the customer's inspections and splits them into three
 * sections. showHotSpots, cancelMsgSending and sendReport are public entry points for viewing a
 * walkaround, cancelling its message and sending its report. sendReport chains a short-link
 * request, a thread lookup and the message screen, sharing state through fields.
 */
package com.belmebex.android.activity;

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
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.customView.CustomerDetailAdapter;
import com.belmebex.android.customView.InspectionReportListAdapter;
import com.belmebex.android.customView.SentToCustInspectionAdapter;
import com.belmebex.android.databinding.ActivityCustomerVehicleBinding;
import com.belmebex.android.model.CustomerDetailForRendering;
import com.belmebex.android.model.HotSpotViewerUnit;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.UpdateVisualInspectionResponse;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleInspectionResponseData;
import com.belmebex.android.model.VehicleInspectionSaveData;
import com.belmebex.android.model.VisualHotspot;
import com.belmebex.android.model.VisualInspectionStatusUpdateRequest;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.vehicle.walkaround.CameraActivity;
import com.belmebex.android.vehicle.walkaround.HotspotViewer;
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import timber.log.Timber;

/**
 * Single-dealer screen of a customer's vehicles and walkaround history. Confirming starts the
 * walkaround recording for this customer and the picked vehicle.
 */
public class CustomerVehicleActivity extends AppCompatActivity {

    /**
     * Null until inject(this) in onCreate, which runs before fetchWalkarounds first uses the
     * inspection service.
     */
    @Inject
    VehicleInspectionService vehicleInspectionService;
    @Inject
    Inbox2Service inbox2Service;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    private ActivityCustomerVehicleBinding binding;
    private MatchingCustomer matchingCustomer;
    /**
     * Final and filled once in onCreate. Positions in this list match the adapter rows one to one,
     * which the click listener relies on.
     */
    private final List<Vehicle> vehicles = new ArrayList<>();
    /**
     * Null until a VIN match or a tap sets it; confirming with it null starts the recording
     * without a vehicle extra.
     */
    private Vehicle selectedVehicle;
    /**
     * All three come from the launching intent; mileage and hangTag are only passed on to the
     * camera screen.
     */
    private String vin, mileage, hangTag;
    /**
     * Set by sendReport and read once its thread lookup succeeds; they describe the report
     * currently being sent.
     */
    private String reportShortUrl, inspectionUUID, inspectioncategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomerVehicleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before fetchWalkarounds at the end of onCreate, which needs the
        // inspection service.
        MyApplication.get(this).getAppComponent().inject(this);
        setSupportActionBar(binding.cvToolbar);
        // Not null here because the toolbar was just set as the support action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        binding.custVehicleTitle.setText(getString(R.string.vehicleWalkAroundLabel));

        // The lines below dereference matchingCustomer and its customer without checks, so the
        // intent must carry it.
        matchingCustomer = (MatchingCustomer) getIntent().getSerializableExtra("matchingCustomer");
        vin = getIntent().getStringExtra("vin");
        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");
        // When opened from past inspections the screen is for browsing only, so the confirm button
        // is hidden.
        binding.confirmBtnLayout.setVisibility(getIntent().getBooleanExtra("fromPastInspections", false) ? View.GONE : View.VISIBLE);

        // Null name parts become empty strings and the result is trimmed. A customer with only a
        // first name shows just that name, and one with neither shows an empty title.
        String name = (matchingCustomer.getCustomer().getFirstName() != null ? matchingCustomer.getCustomer().getFirstName() : "")
                + " " + (matchingCustomer.getCustomer().getLastName() != null ? matchingCustomer.getCustomer().getLastName() : "");
        binding.custName.setText(name.trim());
        // Only the first phone number is shown; a null or empty phone list leaves the field as it
        // is.
        if (matchingCustomer.getCustomer().getPhone() != null && !matchingCustomer.getCustomer().getPhone().isEmpty())
            binding.customerPhone.setText(matchingCustomer.getCustomer().getPhone().get(0).getPhoneNumber());

        if (matchingCustomer.getVehicles() != null)
            vehicles.addAll(matchingCustomer.getVehicles());
        // When assigning a scanned VIN, a bare Vehicle holding only that VIN goes to position 0.
        // It is added even if the customer already has that VIN, and the selection loop below then
        // keeps the later copy, because single-choice mode holds only the last checked item.
        if (getIntent().getBooleanExtra("isAssignToCustomer", false) && vin != null && !vin.isEmpty()) {
            Vehicle vehicle = new Vehicle();
            vehicle.setVin(vin);
            vehicles.add(0, vehicle);
        }
        List<CustomerDetailForRendering> rows = new ArrayList<>();
        for (int i = 0; i < vehicles.size(); i++) {
            CustomerDetailForRendering row = new CustomerDetailForRendering();
            Vehicle vehicle = vehicles.get(i);
            // A vehicle with neither year nor make, such as the bare VIN entry above, shows its
            // VIN; all others use Utils.getVehicleDetail.
            row.setValue(vehicle.getVehicleYear() == null && vehicle.getVehicleMake() == null ? vehicle.getVin() : Utils.getVehicleDetail(vehicle));
            row.setDetailType(CustomerDetailForRendering.DetailType.CustomerVehicle);
            rows.add(row);
        }
        binding.vehicleListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        binding.vehicleListView.setAdapter(new CustomerDetailAdapter(rows, this));
        binding.noVehicles.setVisibility(vehicles.isEmpty() ? View.VISIBLE : View.GONE);
        // There is no break, so with several matches the last one wins. A null or empty VIN
        // selects nothing, and vehicles with a null VIN never match.
        for (int i = 0; i < vehicles.size(); i++) {
            if (vin != null && !vin.isEmpty() && vin.equalsIgnoreCase(vehicles.get(i).getVin())) {
                selectedVehicle = vehicles.get(i);
                binding.vehicleListView.setItemChecked(i, true);
            }
        }
        binding.vehicleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes vehicles directly, because the rows were built in the same
                // order.
                selectedVehicle = vehicles.get(position);
            }
        });
        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish removes this screen, so going back from the camera does not return here.
                Intent intent = new Intent(CustomerVehicleActivity.this, CameraActivity.class);
                intent.putExtra("matchingCustomer", matchingCustomer);
                if (selectedVehicle != null) intent.putExtra("vehicleIdentifier", selectedVehicle);
                intent.putExtra("mileage", mileage);
                intent.putExtra("hangTag", hangTag);
                startActivity(intent);
                finish();
            }
        });
        binding.refreshWalkAround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchWalkarounds();
            }
        });
        fetchWalkarounds();
    }

    /** The customer's walkarounds, split into regular, technician and sent-to-customer ones. */
    private void fetchWalkarounds() {
        // Called on open, on refresh and after a successful cancel; each call rebuilds all three
        // sections from scratch.
        vehicleInspectionService.getVehicleInspectionDataForCustomer(matchingCustomer.getCustomer().getCustomerId()).enqueue(new Callback<VehicleInspectionResponseData>() {
            @Override
            public void onResponse(Call<VehicleInspectionResponseData> call, Response<VehicleInspectionResponseData> response) {
                // A non-200 reply, a null body or null inspection data all become an empty list,
                // so the sections show their empty states; only a non-200 reply also shows a
                // toast.
                List<VehicleInspectionSaveData> all = response.code() == 200 && response.body() != null && response.body().getInspectionData() != null
                        ? response.body().getInspectionData() : new ArrayList<VehicleInspectionSaveData>();
                if (response.code() != 200)
                    Toast.makeText(CustomerVehicleActivity.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                List<VehicleInspectionSaveData> regular = new ArrayList<>(), tech = new ArrayList<>(), sent = new ArrayList<>();
                for (VehicleInspectionSaveData data : all) {
                    // TECHNICIAN, compared case-insensitively, goes to the technician list; any
                    // other category, null included, is regular. A technician inspection with a
                    // message status is also listed as sent, so it appears in two sections, while
                    // regular ones never appear as sent.
                    if ("TECHNICIAN".equalsIgnoreCase(data.getInspectionCategory())) {
                        tech.add(data);
                        if (data.getInspectionMessageStatus() != null)
                            sent.add(data);
                    } else {
                        regular.add(data);
                    }
                }
                showSection(regular, binding.pastWalkaroundsListView, binding.noPastWalkarounds, binding.pwProgressbar);
                showSection(tech, binding.pasttechInspectionsListView, binding.noPasttechInspections, binding.ptiProgressbar);
                // The sent section uses its own adapter type, so showSection cannot build it, but
                // the visibility steps here mirror it.
                SentToCustInspectionAdapter sentAdapter = new SentToCustInspectionAdapter(CustomerVehicleActivity.this);
                sentAdapter.setVehicleInspectionSaveDatas(sent);
                binding.sentToCustomerListView.setAdapter(sentAdapter);
                binding.stcProgressbar.setVisibility(View.GONE);
                binding.noSentToCustomer.setVisibility(sent.isEmpty() ? View.VISIBLE : View.GONE);
                binding.sentToCustomerListView.setVisibility(sent.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(Call<VehicleInspectionResponseData> call, Throwable t) {
                Timber.i(t);
                // On failure all three sections show their empty states, as for an empty reply,
                // and a toast is added.
                showSection(new ArrayList<VehicleInspectionSaveData>(), binding.pastWalkaroundsListView, binding.noPastWalkarounds, binding.pwProgressbar);
                showSection(new ArrayList<VehicleInspectionSaveData>(), binding.pasttechInspectionsListView, binding.noPasttechInspections, binding.ptiProgressbar);
                binding.stcProgressbar.setVisibility(View.GONE);
                binding.noSentToCustomer.setVisibility(View.VISIBLE);
                binding.sentToCustomerListView.setVisibility(View.GONE);
                Toast.makeText(CustomerVehicleActivity.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * A new adapter replaces any earlier list. The progress bar is hidden, and exactly one of the
     * list and its empty view stays visible.
     */
    private void showSection(List<VehicleInspectionSaveData> list, ListView listView, View empty, View progress) {
        InspectionReportListAdapter adapter = new InspectionReportListAdapter(this);
        adapter.setVehicleInspectionSaveDatas(list);
        listView.setAdapter(adapter);
        progress.setVisibility(View.GONE);
        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The processed video, else the check-in video, comes first, then the hotspots. */
    public void showHotSpots(VehicleInspectionSaveData data, String custName) {
        // Nothing opens without a check-in video URL, even if a processed video or hotspots exist.
        if (data == null || data.getCheckInVideoUrl() == null)
            return;
        ArrayList<HotSpotViewerUnit> hotSpotList = new ArrayList<>();
        HotSpotViewerUnit video = new HotSpotViewerUnit();
        video.setType("Video");
        // A non-empty processed URL takes precedence; an empty one falls back to the check-in URL.
        // If the chosen URL is blank, no video item is added, but the hotspots still open.
        video.setUrl(data.getProcessedVideoUrl() != null && !data.getProcessedVideoUrl().isEmpty() ? data.getProcessedVideoUrl() : data.getCheckInVideoUrl());
        if (!video.getUrl().trim().isEmpty())
            hotSpotList.add(video);
        if (data.getHotspots() != null) {
            // Hotspots follow the order of the map's values. A null type becomes an empty string,
            // and the file URL is passed on as it is.
            for (VisualHotspot vh : data.getHotspots().values()) {
                HotSpotViewerUnit unit = new HotSpotViewerUnit();
                unit.setType(vh.getType() != null ? vh.getType() : "");
                unit.setUrl(vh.getFileUrl());
                hotSpotList.add(unit);
            }
        }
        Intent intent = new Intent(this, HotspotViewer.class);
        // The cast selects the Serializable overload, so the whole list travels as one extra.
        intent.putExtra("hotSpotData", (Serializable) hotSpotList);
        intent.putExtra("custName", custName);
        startActivity(intent);
    }

    public void cancelMsgSending(final VehicleInspectionSaveData visd) {
        // Built on a themed context with a white window background. The dialog can be dismissed
        // with back but not by tapping outside it.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        builder.setMessage(R.string.msgCancelConfirmation);
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                binding.progressBarCustVehicle.setVisibility(View.VISIBLE);
                VisualInspectionStatusUpdateRequest request = new VisualInspectionStatusUpdateRequest();
                // Cancelling is a status update to CANCELLED on this inspection's UUID.
                request.setInspectionMessageStatus("CANCELLED");
                vehicleInspectionService.cancelMsgSending(visd.getInspectionUUID(), request).enqueue(new Callback<UpdateVisualInspectionResponse>() {
                    @Override
                    public void onResponse(Call<UpdateVisualInspectionResponse> call, Response<UpdateVisualInspectionResponse> response) {
                        binding.progressBarCustVehicle.setVisibility(View.GONE);
                        // Success needs a 200 reply, a body and updated equal to true, so a null
                        // updated counts as failure. On success the lists reload to show the new
                        // status.
                        if (response.code() == 200 && response.body() != null && Boolean.TRUE.equals(response.body().getUpdated())) {
                            Toast.makeText(CustomerVehicleActivity.this, R.string.msgSendingCancelled, Toast.LENGTH_SHORT).show();
                            fetchWalkarounds();
                        } else {
                            Toast.makeText(CustomerVehicleActivity.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateVisualInspectionResponse> call, Throwable t) {
                        Timber.i(t);
                        binding.progressBarCustVehicle.setVisibility(View.GONE);
                        Toast.makeText(CustomerVehicleActivity.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /** Short report link, then the customer's thread, then the message screen with the report. */
    public void sendReport(final VehicleInspectionSaveData data) {
        // Without a customer UUID there is no thread to send to, so the method stops with a toast
        // before any network call.
        if (data.getCustomerUUID() == null || data.getCustomerUUID().isEmpty()) {
            Toast.makeText(this, R.string.noCustAssigned, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null category is passed on as REGULAR.
        inspectioncategory = data.getInspectionCategory() != null ? data.getInspectionCategory() : "REGULAR";
        inspectionUUID = data.getInspectionUUID();
        binding.progressBarCustVehicle.setVisibility(View.VISIBLE);
        // A separate Retrofit instance with the scalars converter, so the short-link reply body is
        // read as a plain String.
        Retrofit retrofitCustom = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .baseUrl("https://app.inspections.example/")
                .build();
        retrofitCustom.create(VehicleInspectionService.class).getShortUrlForService(PastInspectionsListGenerator.generateReportReqUrl(inspectionUUID), "VEHICLE_WALKAROUND").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful reply with a non-empty body moves on to the thread lookup;
                // anything else ends in reportFailed.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    reportShortUrl = response.body();
                    getThreadMetaData(data.getCustomerUUID());
                } else {
                    reportFailed();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                reportFailed();
            }
        });
    }

    /**
     * Each failure in sendReport's chain ends here, hiding the progress bar that sendReport showed
     * at the start.
     */
    private void reportFailed() {
        binding.progressBarCustVehicle.setVisibility(View.GONE);
        Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
    }

    private void getThreadMetaData(final String customerUUID) {
        // Dealer and department come from the application object; both are sent in the lookup and
        // also copied into the thread data.
        final Long dealerID = ((MyApplication) getApplication()).getDealerID();
        final Long departmentID = ((MyApplication) getApplication()).getDealerDepartmentID();
        // The first argument is null, and the customer is identified by UUID.
        inbox2Service.getThreadMetaData(null, customerUUID, dealerID, departmentID).enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                if (response.code() != 200 || response.body() == null) {
                    reportFailed();
                    return;
                }
                ThreadInfo threadInfo = response.body();
                ThreadViewData threadViewData = new ThreadViewData();
                // The customer ID is left null, and the customer UUID is passed separately as
                // custUUID below.
                threadViewData.setCustomerID(null);
                threadViewData.setDealerDepartmentID(departmentID);
                threadViewData.setDealerID(dealerID);
                threadViewData.setThreadID(threadInfo.getThreadId());
                threadViewData.setCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
                threadViewData.setAssigneeName(threadInfo.getThreadAssignee());
                threadViewData.setOrderNumber(threadInfo.getLatestRoNumber());
                threadViewData.setOrderStatus(threadInfo.getLatestRoStatus());
                threadViewData.setCustomerName(threadInfo.getCustomerName());
                Intent intent = new Intent(CustomerVehicleActivity.this, MessageViewActivity.class);
                intent.putExtra("threadViewData", threadViewData);
                // The message text is the technician template, a newline, and then the short link.
                intent.putExtra("reportShortUrl", getResources().getString(R.string.techTemplate) + "\n" + reportShortUrl);
                intent.putExtra("custUUID", customerUUID);
                intent.putExtra("inspectionUUID", inspectionUUID);
                intent.putExtra("inspectionCategory", inspectioncategory);
                startActivity(intent);
                // On this success path the progress bar is hidden only after the message screen
                // has been started.
                binding.progressBarCustVehicle.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.e(t);
                reportFailed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
