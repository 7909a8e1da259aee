/*
 * Shows one day's inspections and the actions on them. onCreate reads the extras, resolves the
 * dealer associate and the saved "only mine" switch, and sets the title. It then hands today to
 * setDate, which zeroes the time and calls fetchInspectionList. fetchInspectionList cancels any
 * request still running, builds a one-day filter over all walkaround dealers, and shows either the
 * rows or a status message. The public methods act on one inspection: showHotSpots,
 * cancelMsgSending and sendReport. sendReport starts a chain of three requests (short URLs,
 * thread, template) that ends in the message screen, and it passes state from step to step through
 * the fields below.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.gson.Gson;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MessageViewActivityV2;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.customView.multiDealerAdapters.PastWalkAroundAdapterV3;
import com.belmebex.android.customView.multiDealerAdapters.SentToCustInspectionAdapterV3;
import com.belmebex.android.databinding.ActivityPastInspectionsCalendarV3Binding;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.GetShortUrlsRequest;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.Template;
import com.belmebex.android.model.TemplateFetchResponse;
import com.belmebex.android.model.TemplateFilters;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.UpdateVisualInspectionResponse;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundStatusUpdateRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.CustomerWalkaroundUpdateResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.VehicleInspectionData;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFilterRequest;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.WalkaroundFiltersV3;
import com.belmebex.android.services.Inbox2Service;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor;
import com.belmebex.android.vehicle.walkaround.HotspotViewer;
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * One day of past walkarounds ("pw"), technician inspections ("pti") or reports sent to
 * customers ("stc"), chosen by the "intentType" extra, for all walkaround dealers. The day is moved
 * with the arrows or picked in the calendar.
 */
public class PastInspectionsCalendarV3 extends AppCompatActivity {

    /**
     * The four services are filled by the app component's inject call in onCreate, so none may be
     * used before that call.
     */
    @Inject
    VehicleInspectionService vehicleInspectionService;
    @Inject
    Inbox2Service inbox2Service;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;

    private ActivityPastInspectionsCalendarV3Binding binding;
    /**
     * Chooses the title, the filter and the adapter. "pti" and "stc" have their own titles, and
     * any other value, null included, gets the past-walkarounds title. Only "pw" asks for REGULAR
     * inspections.
     */
    private String inspectionType;
    private String dealerUUID;
    /**
     * Stays null if the lookup in onCreate throws, and then the list is not narrowed to the user
     * even with the switch on.
     */
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    /**
     * Holds the start of the shown day; setDate in onCreate replaces the initial value before the
     * first fetch.
     */
    private Date currentDate = new Date();
    /**
     * The list request in flight, kept so that the next fetch can cancel it.
     */
    private Call<CustomerWalkaroundResponse> listCall;
    /**
     * True narrows the list to the signed-in associate's inspections; it stays true when no saved
     * switch value exists.
     */
    private boolean omiSwitchState = true;

    /**
     * The fields from here down are set by sendReport and its callbacks, and read by the later
     * steps of the same chain. Each new sendReport overwrites them.
     */
    private Long dealerID;
    private Long departmentID;
    /**
     * Index 0 of the short URL answer is the customer link; index 1 becomes internalshortUrl.
     */
    private String custShortUrl;
    private String internalshortUrl;
    /**
     * The message body handed to the message screen, built in openMessageActivity.
     */
    private String reportFinalUrl;
    private String inspectionUUID;
    private String inspectioncategory;
    private DealerAssociateLiteMobileDb reportDA;

    /**
     * The leading empty entry exists because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so
     * index 1 must be SUN. month needs no filler because Calendar.MONTH is 0-based.
     */
    private final String[] weekday = {"", "SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};
    private final String[] month = {"JAN", "FEB", "MAR", "APR", "MAY", "JUN", "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPastInspectionsCalendarV3Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection runs before setDate at the end of onCreate, so the V2 service is ready for the
        // first fetch.
        MyApplication.get(this).getAppComponent().inject(this);
        inspectionType = getIntent().getStringExtra("intentType");
        dealerUUID = getIntent().getStringExtra("dealerUUID");
        try {
            // Uses the dealerUUID extra when it holds non-blank text, else the session dealer's
            // UUID. An exception from either lookup is logged and leaves the associate null.
            dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID != null && !dealerUUID.trim().isEmpty()
                    ? dealerUUID : MyApplication.getInstance().getSession().getDealerUser().getDealer().getUuid());
        } catch (Exception e) {
            Timber.i(e);
        }
        // The "only my inspections" switch of the past-inspections screen applies here as well.
        Boolean[] inspectionSwitch = Utils.getPdoSwitch("inspectionSwitch", this);
        // Only the first element of the saved array is read; a null or empty array keeps the
        // default of true.
        if (inspectionSwitch != null && inspectionSwitch.length != 0) {
            omiSwitchState = inspectionSwitch[0];
        }
        if ("pti".equals(inspectionType)) {
            binding.inspectionsCalendarTitle.setText(R.string.pastTechInspectionsLabel);
        } else if ("stc".equals(inspectionType)) {
            binding.inspectionsCalendarTitle.setText(R.string.sentToCustomerLabel);
        } else {
            binding.inspectionsCalendarTitle.setText(R.string.pastWalkaroundsLabel);
        }
        binding.inspectionDrawerBtn.setVisibility(View.GONE);
        binding.calendar.setVisibility(View.GONE);
        binding.openCalendarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.calendar.setVisibility(binding.calendar.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            }
        });
        binding.previousDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // addDays moves by calendar days, so the previous and next arrows land on the
                // neighbouring date, and setDate then zeroes the time.
                setDate(addDays(currentDate, -1));
            }
        });
        binding.nextDateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(addDays(currentDate, 1));
            }
        });
        binding.calendar.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                // Hides the calendar before loading so that the list area shows again.
                binding.calendar.setVisibility(View.GONE);
                setDate(eventDay.getCalendar().getTime());
            }
        });
        binding.swipeToRefresh.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner stops at once; progressBar in fetchInspectionList shows the
                // load instead.
                binding.swipeToRefresh.setRefreshing(false);
                fetchInspectionList();
            }
        });
        // The first load is today; this call also sets currentDate and the header.
        setDate(new Date());
    }

    /**
     * Shows the day in the header and loads its inspections; currentDate is the start of the day.
     */
    private void setDate(Date date) {
        currentDate = DateUtils.setToZeroTime(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        // For a Tuesday in March, Calendar.MONTH gives 2, which maps to "MAR", and DAY_OF_WEEK
        // gives 3, which maps to "TUE".
        binding.monthName.setText(month[calendar.get(Calendar.MONTH)]);
        binding.dateValue.setText(String.valueOf(calendar.get(Calendar.DATE)));
        binding.dayValue.setText(weekday[calendar.get(Calendar.DAY_OF_WEEK)]);
        fetchInspectionList();
    }

    private void fetchInspectionList() {
        // A slower answer for an earlier day must not overwrite the newer one.
        if (listCall != null) {
            listCall.cancel();
        }
        // The list and the message are hidden while the request runs, so the previous day's rows
        // do not show beside the spinner.
        binding.inspectionsListView.setVisibility(View.GONE);
        binding.responseStatusMsg.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        WalkaroundFiltersV3 filter = new WalkaroundFiltersV3();
        // Start is the day's midnight and end is the next midnight from addDays, so one request
        // spans one calendar day.
        filter.setStartDate(DateUtils.getISODate(currentDate));
        filter.setEndDate(DateUtils.getISODate(addDays(currentDate, 1)));
        // Every walkaround dealer is queried, not only dealerUUID; the department list goes on the
        // request below.
        filter.setDealerUUIDList(PickupDeliveryV3Utils.getAllWalkAroundDealerUUIDList());
        // With the switch on and an associate known, the filter holds a one-element list with the
        // user's UUID. Otherwise no user filter is set.
        if (omiSwitchState && dealerAssociateLiteMobileDb != null) {
            filter.setWalkaroundDAUserUUIDList(new ArrayList<>(Arrays.asList(PickupDeliveryV3Utils.getUserUUID(dealerAssociateLiteMobileDb))));
        }
        if ("pw".equals(inspectionType)) {
            filter.setInspectionCategories(new ArrayList<>(Arrays.asList("REGULAR")));
        } else {
            filter.setInspectionCategories(new ArrayList<>(Arrays.asList("TECHNICIAN")));
        }
        // Sent-to-customer also needs a customer on the inspection and a message status of SENT,
        // PENDING or READY_TO_SEND. It keeps the TECHNICIAN category set just above.
        if ("stc".equals(inspectionType)) {
            filter.setCustomerRequired(true);
            filter.setInspectionMessageStatusList(new ArrayList<>(Arrays.asList("SENT", "PENDING", "READY_TO_SEND")));
        }
        WalkaroundFilterRequest request = new WalkaroundFilterRequest();
        request.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList());
        request.setWalkaroundFilters(filter);
        // The call is stored before enqueue so that a later fetch cancels exactly this one.
        listCall = vehicleInspectionServiceV2.getVehicleInspectionDataForCustomerV3(request);
        listCall.enqueue(new Callback<CustomerWalkaroundResponse>() {
            @Override
            public void onResponse(Call<CustomerWalkaroundResponse> call, Response<CustomerWalkaroundResponse> response) {
                binding.progressBar.setVisibility(View.GONE);
                // Rows are shown only for a 200 with a non-empty list. An empty 200 or a 204 shows
                // noData, and any other code shows the generic error.
                if (response.code() == 200 && response.body() != null && response.body().getInspectionData() != null
                        && !response.body().getInspectionData().isEmpty()) {
                    showList(response.body().getInspectionData());
                } else {
                    showMessage(response.code() == 200 || response.code() == 204 ? R.string.noData : R.string.somethingWrongMsg);
                }
            }

            @Override
            public void onFailure(Call<CustomerWalkaroundResponse> call, Throwable t) {
                // A call cancelled by a newer fetch ends here, which leaves the newer request's
                // spinner and views untouched.
                if (call.isCanceled()) {
                    return;
                }
                Timber.i(t);
                binding.progressBar.setVisibility(View.GONE);
                // Without a network the message says so; otherwise it shows the generic error.
                showMessage(Utils.isNetworkAvailable(PastInspectionsCalendarV3.this) ? R.string.somethingWrongMsg : R.string.pdo_networkUnavailable);
            }
        });
    }

    /**
     * Adds calendar days and keeps the time of day; a negative count goes back.
     */
    private Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Takes a string resource id, not text.
     */
    private void showMessage(int message) {
        binding.inspectionsListView.setVisibility(View.GONE);
        binding.responseStatusMsg.setText(message);
        binding.responseStatusMsg.setVisibility(View.VISIBLE);
    }

    private void showList(List<VehicleInspectionData> inspections) {
        // Sent-to-customer rows use their own adapter, while "pw" and "pti" share
        // PastWalkAroundAdapterV3. A new adapter is built on every load.
        if ("stc".equals(inspectionType)) {
            SentToCustInspectionAdapterV3 adapter = new SentToCustInspectionAdapterV3(this);
            adapter.setVehicleInspectionSaveDatas(inspections);
            binding.inspectionsListView.setAdapter(adapter);
        } else {
            PastWalkAroundAdapterV3 adapter = new PastWalkAroundAdapterV3(this);
            adapter.setVehicleInspectionSaveDatas(inspections);
            binding.inspectionsListView.setAdapter(adapter);
        }
        binding.responseStatusMsg.setVisibility(View.GONE);
        binding.inspectionsListView.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the hotspot viewer with the video first; nothing opens without a check-in video.
     */
    public void showHotSpots(VehicleInspectionData data, String customerName) {
        if (data != null && data.getCheckInVideoUrl() != null) {
            Intent intent = new Intent(this, HotspotViewer.class);
            // The cast fits because getHotSpotList returns an ArrayList, which implements
            // Serializable.
            intent.putExtra("hotSpotData", (Serializable) VWAUtils.Companion.getHotSpotList(data));
            intent.putExtra("custName", customerName);
            intent.putExtra("inspection_uuid", data.getInspectionUUID());
            intent.putExtra("cust_sign_url", data.getCustomerSignatureUrl());
            intent.putExtra("dept_uuid_identifier", data.getDealerDepartmentUUID());
            intent.putExtra("dealerUUID", data.getDealerUUID());
            // Signature is turned off only for LOANER, compared without case; a null category
            // leaves it on.
            intent.putExtra("cust_sign_enabled", !"LOANER".equalsIgnoreCase(data.getInspectionCategory()));
            startActivity(intent);
        }
    }

    /**
     * After confirmation sets the message status to CANCELLED and reloads the day. A 400 with
     * INVALID_INSPECTION_MESSAGE_STATUS means it was already sent: the day is reloaded too.
     */
    public void cancelMsgSending(final VehicleInspectionData visd) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.myDialog));
        builder.setMessage(R.string.msgCancelConfirmation);
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                binding.progressBar.setVisibility(View.VISIBLE);
                CustomerWalkaroundStatusUpdateRequest request = new CustomerWalkaroundStatusUpdateRequest();
                // The body carries only the new status and the department UUIDs; the inspection is
                // named by the UUID argument.
                request.setInspectionMessageStatus("CANCELLED");
                request.setFilterDepartmentUUID(PickupDeliveryV3Utils.getAllWalkAroundDeptUUIDList());
                vehicleInspectionServiceV2.cancelMsgSendingV3(visd.getInspectionUUID(), request).enqueue(new Callback<CustomerWalkaroundUpdateResponse>() {
                    @Override
                    public void onResponse(Call<CustomerWalkaroundUpdateResponse> call, Response<CustomerWalkaroundUpdateResponse> response) {
                        binding.progressBar.setVisibility(View.GONE);
                        // Success needs both a 200 and an updated flag of true. A 200 whose flag
                        // is false or null falls through to the generic error.
                        if (response.code() == 200 && response.body() != null && Boolean.TRUE.equals(response.body().getUpdated())) {
                            Toast.makeText(PastInspectionsCalendarV3.this, R.string.msgSendingCancelled, Toast.LENGTH_SHORT).show();
                            fetchInspectionList();
                        } else if (response.code() == 400 && alreadySent(response)) {
                            Toast.makeText(PastInspectionsCalendarV3.this, R.string.msgAlreadySent, Toast.LENGTH_SHORT).show();
                            fetchInspectionList();
                        } else {
                            Toast.makeText(PastInspectionsCalendarV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<CustomerWalkaroundUpdateResponse> call, Throwable t) {
                        Timber.i(t);
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(PastInspectionsCalendarV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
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
        // The background is set after create and before show. A touch outside does not close the
        // dialog, but back still cancels it because the builder was made cancelable.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    private boolean alreadySent(Response<?> response) {
        try {
            // Gson parses the error body into the shared error model. A null error body, a read
            // failure or bad JSON throws, is logged, and counts as not sent.
            UpdateVisualInspectionResponse apiResponse = new Gson().fromJson(response.errorBody().string(), UpdateVisualInspectionResponse.class);
            return apiResponse != null && apiResponse.getApiError() != null
                    && "INVALID_INSPECTION_MESSAGE_STATUS".equals(apiResponse.getApiError().getErrorCode());
        } catch (Exception e) {
            Timber.i(e);
            return false;
        }
    }

    /**
     * Short URLs for the report, then the customer's thread, then the technician template, then
     * the message screen with the report text. Without a linked customer only a toast is shown.
     */
    public void sendReport(final VehicleInspectionData data) {
        if (data.getCustomerUUID() == null || data.getCustomerUUID().isEmpty()) {
            Toast.makeText(this, R.string.noCustAssigned, Toast.LENGTH_SHORT).show();
            return;
        }
        // Looks up the associate of the inspection's own dealer, which may differ from the
        // screen's. Its department and dealer ids feed every later request in the chain.
        DealerAssociateLiteMobileDb inspectionDA = PickupDeliveryV3Utils.getDAFromDealerUUID(data.getDealerUUID());
        reportDA = inspectionDA;
        departmentID = Long.valueOf(inspectionDA.dealerDepartment.getTarget().getmId());
        dealerID = Long.valueOf(inspectionDA.dealer.getTarget().getmId());
        // A null category is passed on as REGULAR.
        inspectioncategory = data.getInspectionCategory() != null ? data.getInspectionCategory() : "REGULAR";
        inspectionUUID = data.getInspectionUUID();
        // The first two generated links are shortened in one request. The answer is read in the
        // same order: index 0 for the customer and index 1 for internal use.
        List<String> navigateLinks = Utils.generateReportReqUrl(data.getInspectionUUID(), data.getDealerUUID());
        GetShortUrlsRequest getShortUrlsRequest = new GetShortUrlsRequest();
        getShortUrlsRequest.setUrls(new String[]{navigateLinks.get(0), navigateLinks.get(1)});
        getShortUrlsRequest.setDealerID(dealerID);
        getShortUrlsRequest.setDealerDepartmentID(departmentID);
        // The spinner stays on through the whole chain; failed() hides it, or showMessageActivity
        // does after starting the message screen.
        binding.progressBar.setVisibility(View.VISIBLE);
        multiDealerCustomServices.getShortUrls(getShortUrlsRequest).enqueue(new Callback<String[]>() {
            @Override
            public void onResponse(Call<String[]> call, Response<String[]> response) {
                String[] res = response.body();
                // Exactly two non-empty URLs are required, and any other answer ends the chain
                // through failed().
                if (response.code() == 200 && res != null && res.length == 2 && res[0] != null && !res[0].isEmpty() && res[1] != null && !res[1].isEmpty()) {
                    custShortUrl = res[0];
                    internalshortUrl = res[1];
                    getThreadMetaData(data.getCustomerUUID(), data.getVehicleIdentifier());
                } else {
                    failed();
                }
            }

            @Override
            public void onFailure(Call<String[]> call, Throwable t) {
                failed();
            }
        });
    }

    /**
     * Ends the report chain at any step: it hides the spinner and shows the generic error toast.
     */
    private void failed() {
        binding.progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
    }

    private void getThreadMetaData(final String customerUUID, final Vehicle vehicle) {
        // The thread is looked up by customer UUID within the inspection's dealer and department,
        // with null as the first argument.
        inbox2Service.getThreadMetaData(null, customerUUID, dealerID, departmentID).enqueue(new Callback<ThreadInfo>() {
            @Override
            public void onResponse(Call<ThreadInfo> call, Response<ThreadInfo> response) {
                if (response.code() == 200 && response.body() != null) {
                    openMessageActivity(response.body(), customerUUID, vehicle);
                } else {
                    failed();
                }
            }

            @Override
            public void onFailure(Call<ThreadInfo> call, Throwable t) {
                Timber.e(t);
                failed();
            }
        });
    }

    /**
     * The report text comes from the dealer's video_walkaround.technician template, else the
     * techTemplate string and the customer link.
     */
    private void openMessageActivity(final ThreadInfo threadInfo, final String customerUUID, final Vehicle vehicle) {
        TemplateFilters templateFilters = new TemplateFilters();
        templateFilters.setEmailTemplateTypeNameList(new ArrayList<>(Arrays.asList("video_walkaround.technician")));
        templateFilters.setDealerID(dealerID);
        inbox2Service.fetchTemplate(templateFilters).enqueue(new Callback<TemplateFetchResponse>() {
            @Override
            public void onResponse(Call<TemplateFetchResponse> call, Response<TemplateFetchResponse> response) {
                // Only a non-200 stops the chain here; a 200 with no body or no matching template
                // goes on with the fallback text.
                if (response.code() != 200) {
                    failed();
                    return;
                }
                // The fallback comes first: the techTemplate string, a newline and the customer
                // link. A matching template with text replaces it below.
                reportFinalUrl = getResources().getString(R.string.techTemplate) + "\n" + custShortUrl;
                if (response.body() != null && response.body().getTemplateList() != null) {
                    for (Template template : response.body().getTemplateList()) {
                        if (template != null && "video_walkaround.technician".equalsIgnoreCase(template.getTemplateTypeName()) && template.getTemplate() != null) {
                            // The first match wins because of the break, and it is filled with the
                            // customer link and the vehicle.
                            reportFinalUrl = PastInspectionsListGenerator.generateTechTemplate(custShortUrl, template.getTemplate(), vehicle);
                            break;
                        }
                    }
                }
                showMessageActivity(threadInfo, customerUUID);
            }

            @Override
            public void onFailure(Call<TemplateFetchResponse> call, Throwable t) {
                Timber.e(t);
                failed();
            }
        });
    }

    private void showMessageActivity(ThreadInfo threadInfo, String customerUUID) {
        // Before the message screen opens, the app session is replaced with one built from the
        // inspection's associate, and the stored session id and session JSON are emptied.
        Session session = MobileSessionToSessionConvertor.convertMkSessionToSession(reportDA);
        Utils.saveSharedPreference(getString(R.string.session_id), "", this);
        Utils.saveSharedPreference("sessionJSON", "", this);
        MyApplication.get(this).setSession(session);
        ThreadViewData td = new ThreadViewData();
        // The customer id stays null; the customer's UUID travels as the custUUID extra.
        td.setCustomerID(null);
        td.setDealerDepartmentID(departmentID);
        td.setDealerID(dealerID);
        if (threadInfo != null) {
            td.setThreadID(threadInfo.getThreadId());
            td.setCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
            td.setAssigneeName(threadInfo.getThreadAssignee());
            td.setOrderNumber(threadInfo.getLatestRoNumber());
            td.setOrderStatus(threadInfo.getLatestRoStatus());
            td.setCustomerName(threadInfo.getCustomerName());
        }
        List<DealerSetupOption> dSetup = null;
        // Reads the session set just above; a failure is logged and leaves the options null.
        try {
            dSetup = MyApplication.get(this).getSession().getDealerUser().getDealer().getDealerSetupOptions();
        } catch (Exception e) {
            Timber.e(e);
        }
        // The rollout option chooses between the two message screens.
        Intent intent = new Intent(this, Utils.checkDealerSetupOption(dSetup, "communications.android.message.fetch.api.migration.rollout")
                ? MessageViewActivityV2.class : MessageViewActivity.class);
        intent.putExtra("threadViewData", td);
        intent.putExtra("reportShortUrl", reportFinalUrl);
        intent.putExtra("custShortUrl", custShortUrl);
        intent.putExtra("internalShortUrl", internalshortUrl);
        intent.putExtra("custUUID", customerUUID);
        intent.putExtra("dealerUUID", dealerUUID);
        intent.putExtra("pdoV3", true);
        intent.putExtra("inspectionUUID", inspectionUUID);
        intent.putExtra("inspectionCategory", inspectioncategory);
        startActivity(intent);
        // The spinner is hidden only after startActivity, the last step of a successful chain.
        binding.progressBar.setVisibility(View.GONE);
    }
}
