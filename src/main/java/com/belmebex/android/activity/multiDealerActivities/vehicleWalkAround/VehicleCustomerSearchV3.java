/*
 * Lets a user pick a dealer customer for a vehicle walkaround by typing into a SearchView, then
 * sends that choice, or a skip, to the next step. Intent extras set the mode flags (inspectLoaner,
 * isAssignToCustomer, skipFlow, skipVinSearch) and the walkaround values (mileage, hangTag,
 * dealerUUID, inspectionByUuid), and those values are copied onto each intent the screen sends
 * out. Each text change of three or more characters goes through getSearchResult, whose Retrofit
 * callback passes the body to renderSearcResults. searchRequest holds the one live call and is
 * cancelled before the next one starts. A tapped row, skipCustomer, back and up each end by
 * returning a result, starting an inspection screen or reopening VinScanner.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.CustomerCreationV3;
import com.belmebex.android.cameraXRecorder.CameraXRecorder;
import com.belmebex.android.cameraXRecorder.utils.CameraXUtils;
import com.belmebex.android.customView.CustomerSearchAdapter;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.RequestBuilderUtil;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.GeneralUtils;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class VehicleCustomerSearchV3 extends AppCompatActivity {

    SearchView searchCustomerView;
    ListView customerSearchView;
    CustomerSearchAdapter customerSearchAdapter;
    /**
     * Filled only in the default mode, from the "CustomerSearchResponse" extra, so a list is shown
     * before the user types.
     */
    CustomerWithDealerOrderListResponse customerSearchResponse;
    Intent custSearch;
    ProgressBar progBar;
    TextView noMatchingCust,searchCustomerText;
    String vinNumber;
    @Inject
    CustomerInterface customerInterface;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    ImageButton createCustomerBtn;
    /**
     * Null until a row is tapped, yet back and up still put it into the VinScanner intent, so that
     * screen can receive a null customer.
     */
    private MatchingCustomer customerSearchResult;
    boolean nativeScanner;
    private Vehicle vehicle;
    private CustomerInfoWithDealerOrderInfo customerInfoWithDealerOrderInfo;
    /**
     * Boxed, but always set from getBooleanExtra with a false default, so it is never null once
     * onCreate has run.
     */
    Boolean isAssignToCustomer;
    /**
     * onCreate replaces these defaults with getStringExtra, which returns null when the caller
     * sent no such extra.
     */
    String mileage = "";
    String hangTag = "", dealerUUID = "";
    Boolean inspectLoaner = false;
    boolean skipFlow,skipVinSearch;
    String inspectionByUuid;
    /**
     * The single search call in flight, kept so that a newer query can cancel it.
     */
    Call<CustomerWithDealerOrderListResponse> searchRequest;
    /**
     * Looked up from dealerUUID in onCreate. Its uuid goes into every search request, so
     * getSearchResult needs it to be non-null.
     */
    DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_customer_search_v3);
        // Must run before any search, because customerInterface is set only by injection.
        MyApplication.get(this).getAppComponent().inject(this);
        Toolbar toolbar = findViewById(R.id.vc_search_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        TextView title = toolbar.findViewById(R.id.customer_search_title);
        title.setText(getString(R.string.vehicleWalkAroundLabel));
        vehicle = (Vehicle) getIntent().getSerializableExtra("vehicleIdentifier");
        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");
        inspectLoaner = getIntent().getBooleanExtra("inspectLoaner", false);
        inspectionByUuid = getIntent().getStringExtra("inspectionByUuid");
        dealerUUID = getIntent().getStringExtra("dealerUUID");
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        vinNumber = getIntent().getStringExtra("vin");
        customerSearchAdapter = new CustomerSearchAdapter(this);
        customerSearchView = findViewById(R.id.searchCustomerlistView);
        customerSearchView.setAdapter(customerSearchAdapter);
        searchCustomerText = (TextView) findViewById(R.id.textSearchCustomer);
        noMatchingCust = findViewById(R.id.noMatchCust);
        progBar = findViewById(R.id.progressBarSearch);
        createCustomerBtn = (ImageButton) findViewById(R.id.createCustomer);
        // Customer creation is hidden in the Connect app build
        String packageName = getPackageName();
        if (packageName.contains("com.connect.android.app")) {
            createCustomerBtn.setVisibility(View.GONE);
        }
        searchCustomerView = (SearchView) findViewById(R.id.searchVehicleCustomer);
        // Opens the search field expanded instead of as an icon, so the user can type at once.
        searchCustomerView.setIconified(false);
        skipFlow = getIntent().getBooleanExtra("skipFlow",false);
        skipVinSearch = getIntent().getBooleanExtra("skipVinSearch",false);
        nativeScanner = getIntent().getBooleanExtra("nativeScanner", false);
        isAssignToCustomer = getIntent().getBooleanExtra("isAssignToCustomer", false);

        // The cases are checked in order, so inspectLoaner wins over isAssignToCustomer and
        // skipFlow, and those three modes only show the prompt text. Only the default mode, with
        // none of these flags set, reads the "CustomerSearchResponse" extra, and setList
        // dereferences it, so that mode requires the extra.
        if (inspectLoaner) {
            searchCustomerText.setVisibility(View.VISIBLE);
        } else if (isAssignToCustomer) {
            searchCustomerText.setVisibility(View.VISIBLE);
        } else if (!isAssignToCustomer && !skipFlow) {
            customerSearchView.setVisibility(View.VISIBLE);
            searchCustomerText.setVisibility(View.GONE);
            customerSearchResponse = (CustomerWithDealerOrderListResponse) getIntent().getSerializableExtra("CustomerSearchResponse");
            // The VIN is written into the field before the query listener is attached below, so
            // this prefill starts no search. The list comes from the passed response instead.
            searchCustomerView.setQuery(vinNumber,false);
            customerSearchAdapter.setList(customerSearchResponse.getCustomersWithDealerOrder());
            customerSearchAdapter.notifyDataSetChanged();
        }
        else if (skipFlow){
            searchCustomerText.setVisibility(View.VISIBLE);
        }
        // Opens customer creation on top of this screen without finishing it; the vin and vehicle
        // are not passed along.
        createCustomerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent custCreate = new Intent(VehicleCustomerSearchV3.this, CustomerCreationV3.class);
                custCreate.putExtra("mileage", mileage);
                custCreate.putExtra("hangTag", hangTag);
                custCreate.putExtra("dealerUUID", dealerUUID);
                custCreate.putExtra("inspectLoaner", inspectLoaner);
                custCreate.putExtra("inspectionByUuid", inspectionByUuid);
                startActivity(custCreate);
            }
        });
        searchCustomerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchCustomerView.setIconified(false);
            }
        });

        searchCustomerView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit handling to the SearchView, so searching is driven
                // only by text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Blank or whitespace-only text hides the list, spinner and no-match label. Text
                // of 3 or more characters searches, and the length counts untrimmed text: "ab"
                // sends nothing, "abc" sends a request. With 1–2 characters a pending search is
                // cancelled and the no-match label hidden; a list already shown stays on screen.
                if (searchRequest != null) {
                    searchRequest.cancel();
                }
                if (newText.trim().isEmpty()) {
                    customerSearchView.setVisibility(View.GONE);
                    progBar.setVisibility(View.GONE);
                    noMatchingCust.setVisibility(View.GONE);
                }
                else if (newText.length() >= 3) {
                    // The request starts before the spinner is shown. getSearchResult also makes
                    // the list visible and hides the prompt.
                    getSearchResult(newText);
                    noMatchingCust.setVisibility(View.GONE);
                    progBar.setVisibility(View.VISIBLE);
                }
                else{
                    progBar.setVisibility(View.GONE);
                    noMatchingCust.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Returning true consumes the close event. The result is marked cancelled, but the
        // activity stays open.
        searchCustomerView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                setResult(RESULT_CANCELED);
                return true;
            }
        });
        customerSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The adapter item is converted into a fresh MatchingCustomer, which is also kept
                // in customerSearchResult for back and up navigation.
                customerInfoWithDealerOrderInfo = (CustomerInfoWithDealerOrderInfo) adapterView.getItemAtPosition(i);
                customerSearchResult = new MatchingCustomer();
                Utils.convertCustomer(customerSearchResult, customerInfoWithDealerOrderInfo);
                // Loaner mode goes straight to inspection. Otherwise, without skipVinSearch the
                // customer is returned to the caller as the activity result; with skipVinSearch,
                // VinScanner is opened with the customer and skipVinSearch set.
                if (inspectLoaner) {
                    startLoanerInspection(customerSearchResult);
                } else if (!skipVinSearch) {
                    final Intent output = new Intent();
                    output.putExtra("MatchingCustomer", customerSearchResult);
                    output.putExtra("isAssignToCustomer", isAssignToCustomer);
                    output.putExtra("vin", vinNumber);
                    output.putExtra("mileage", mileage);
                    output.putExtra("hangTag", hangTag);
                    output.putExtra("dealerUUID", dealerUUID);
                    output.putExtra("inspectLoaner",inspectLoaner);
                    output.putExtra("inspectionByUuid",inspectionByUuid);
                    setResult(RESULT_OK, output);
                    finish();
                } else {
                    // Started from the application context, and this screen finishes so that
                    // VinScanner takes its place.
                    custSearch = new Intent(getApplicationContext(), VinScanner.class);
                    custSearch.putExtra("skipVinSearch",true);
                    custSearch.putExtra("MatchingCustomer",customerSearchResult);
                    custSearch.putExtra("isAssignToCustomer", isAssignToCustomer);
                    custSearch.putExtra("vin", vinNumber);
                    custSearch.putExtra("mileage", mileage);
                    custSearch.putExtra("hangTag", hangTag);
                    custSearch.putExtra("dealerUUID",dealerUUID);
                    custSearch.putExtra("inspectLoaner", inspectLoaner);
                    custSearch.putExtra("inspectionByUuid",inspectionByUuid);
                    startActivity(custSearch);
                    finish();
                }
            }
        });
    }

    /**
     * Sends the query with the associate's uuid and a one-item list holding dealerUUID, and runs
     * it asynchronously. Retrofit on Android calls back on the main thread, which is why the
     * callbacks update views directly.
     */
    private void getSearchResult(final String newText) {
        if(searchRequest != null){
            searchRequest.cancel();
        }
        // The list and prompt are switched before the reply arrives, so earlier rows stay visible
        // while the new query runs.
        customerSearchView.setVisibility(View.VISIBLE);
        searchCustomerText.setVisibility(View.GONE);
        List<String> dealerUUIDs = new ArrayList<>();
        dealerUUIDs.add(dealerUUID);
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion
                .getCustomerSearchRequest(newText, dealerAssociateLiteMobileDb.uuid, dealerUUIDs));
        searchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
                // Unsuccessful HTTP responses only hide the spinner.
                if(response.isSuccessful()){
                    CustomerWithDealerOrderListResponse body = response.body();
                    renderSearcResults(body,newText);
                } else {
                    progBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
                // Failure always hides the list, but a cancelled call keeps the spinner, since a
                // newer request replaced it. Example: typing "abc" and then "abcd" cancels the
                // "abc" call, whose onFailure logs and hides the list; the list comes back when
                // the "abcd" reply is rendered.
                customerSearchView.setVisibility(View.GONE);
                if (call.isCanceled()) {
                    Timber.i("Request cancelled");
                } else {
                    progBar.setVisibility(View.GONE);
                    Timber.e(t);
                }
            }
        });
    }

    /**
     * A null customer list counts as no match: the no-match label shows and the list hides. Any
     * non-null list, including an empty one, replaces the adapter contents and is shown.
     */
    private void renderSearcResults(CustomerWithDealerOrderListResponse body,String newText) {
        if (body.getCustomersWithDealerOrder() != null) {
            progBar.setVisibility(View.GONE);
            searchCustomerText.setVisibility(View.GONE);
            customerSearchView.setVisibility(View.VISIBLE);
            noMatchingCust.setVisibility(View.GONE);
            customerSearchAdapter.setList(body.getCustomersWithDealerOrder());
            customerSearchAdapter.notifyDataSetChanged();
        } else {
            progBar.setVisibility(View.GONE);
            searchCustomerText.setVisibility(View.GONE);
            customerSearchView.setVisibility(View.GONE);
            noMatchingCust.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // The loaner and skipVinSearch flows just close. Otherwise VinScanner is reopened with the
        // walkaround values so that it can continue.
        if(inspectLoaner || skipVinSearch)
            finish();
        else{
            Intent i = new Intent(VehicleCustomerSearchV3.this,VinScanner.class);
            i.putExtra("MatchingCustomer", customerSearchResult);
            i.putExtra("isAssignToCustomer", isAssignToCustomer);
            i.putExtra("vin", vinNumber);
            i.putExtra("mileage", mileage);
            i.putExtra("hangTag", hangTag);
            i.putExtra("dealerUUID", dealerUUID);
            i.putExtra("inspectLoaner", inspectLoaner);
            i.putExtra("inspectionByUuid", inspectionByUuid);
            // If VinScanner is already in the task, CLEAR_TOP removes the activities above it
            // rather than stacking a second copy on top.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                // Up differs from back: only skipVinSearch closes directly, so a loaner inspection
                // without skipVinSearch returns to VinScanner here.
                View view = getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before leaving so it does not stay open over the
                    // next screen.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if(skipVinSearch){
                    finish();
                }else{
                    Intent i = new Intent(VehicleCustomerSearchV3.this, VinScanner.class);
                    i.putExtra("MatchingCustomer", customerSearchResult);
                    i.putExtra("isAssignToCustomer", isAssignToCustomer);
                    i.putExtra("vin", vinNumber);
                    i.putExtra("mileage", mileage);
                    i.putExtra("hangTag", hangTag);
                    i.putExtra("dealerUUID", dealerUUID);
                    i.putExtra("inspectLoaner", inspectLoaner);
                    i.putExtra("inspectionByUuid", inspectionByUuid);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
                // Returning true marks the up press as handled.
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * The dealer associate's recorder-upgrade authority picks the camera screen, and
     * requireNonNull throws if no associate matches dealerUUID. The CameraX path saves the
     * walkaround values through saveWalkaroundDataEnvoy and passes only the vehicle and customer
     * as extras, while CameraActivityV3 gets every value as an extra.
     */
    private void startLoanerInspection(MatchingCustomer customer){
        if(GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade",
                Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {
            WalkaroundDataEnvoy walkaroundData = new WalkaroundDataEnvoy();
            walkaroundData.mileage = mileage;
            walkaroundData.hangTag = hangTag;
            walkaroundData.dealerUUID = dealerUUID;
            walkaroundData.inspectLoaner = inspectLoaner;
            walkaroundData.inspectionByUuid = inspectionByUuid;
            CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundData);
            Intent inspectionCXIntent = new Intent(VehicleCustomerSearchV3.this, CameraXRecorder.class);
            inspectionCXIntent.putExtra("walkaround_vehicle_envoy",vehicle);
            inspectionCXIntent.putExtra("walkaround_customer_envoy",customer);
            startActivity(inspectionCXIntent);
        } else {
            Intent inspectionIntent = new Intent(VehicleCustomerSearchV3.this, CameraActivityV3.class);
            inspectionIntent.putExtra("vehicleIdentifier", vehicle);
            inspectionIntent.putExtra("matchingCustomer", customer);
            inspectionIntent.putExtra("mileage", mileage);
            inspectionIntent.putExtra("hangTag", hangTag);
            inspectionIntent.putExtra("dealerUUID", dealerUUID);
            inspectionIntent.putExtra("inspectLoaner", inspectLoaner);
            inspectionIntent.putExtra("inspectionByUuid", inspectionByUuid);
            if (!skipVinSearch)
                inspectionIntent.putExtra("vehicleIdentifier", vehicle);
            startActivity(inspectionIntent);
        }
        // Both branches end this screen, so going back from the camera does not land here.
        finish();
    }

    /**
     * Takes a View, the shape of a click handler. There are four cases. Loaner without
     * skipVinSearch starts an inspection with the vehicle and skipCustomer set. Loaner or
     * non-loaner with skipVinSearch starts one with neither vehicle nor customer. Non-loaner
     * without skipVinSearch returns RESULT_OK with no MatchingCustomer extra.
     */
    public void skipCustomer(View v){
        if (inspectLoaner) {
            if(!skipVinSearch){
                if(GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade",
                        Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {
                    WalkaroundDataEnvoy walkaroundData = new WalkaroundDataEnvoy();
                    // The saved data carries skipCustomer because no customer extra is sent on
                    // this path.
                    walkaroundData.skipCustomer = true;
                    walkaroundData.mileage = mileage;
                    walkaroundData.hangTag = hangTag;
                    walkaroundData.dealerUUID = dealerUUID;
                    walkaroundData.inspectLoaner = inspectLoaner;
                    walkaroundData.inspectionByUuid = inspectionByUuid;
                    CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundData);
                    Intent inspectionCXIntent = new Intent(VehicleCustomerSearchV3.this, CameraXRecorder.class);
                    inspectionCXIntent.putExtra("walkaround_vehicle_envoy",vehicle);
                    startActivity(inspectionCXIntent);
                } else {
                    Intent inspection = new Intent(VehicleCustomerSearchV3.this, CameraActivityV3.class);
                    inspection.putExtra("vehicleIdentifier", vehicle);
                    inspection.putExtra("skipCustomer",true);
                    inspection.putExtra("mileage", mileage);
                    inspection.putExtra("hangTag", hangTag);
                    inspection.putExtra("dealerUUID", dealerUUID);
                    inspection.putExtra("inspectLoaner", inspectLoaner);
                    inspection.putExtra("inspectionByUuid", inspectionByUuid);
                    startActivity(inspection);
                }
                finish();
            }
            else{
                startUnassignedCustInspection();
                finish();
            }
        }else{
            if(!skipVinSearch){
                final Intent output = new Intent();
                output.putExtra("isAssignToCustomer", isAssignToCustomer);
                output.putExtra("vin", vinNumber);
                output.putExtra("mileage", mileage);
                output.putExtra("hangTag", hangTag);
                output.putExtra("dealerUUID",dealerUUID);
                output.putExtra("inspectLoaner", inspectLoaner);
                output.putExtra("inspectionByUuid", inspectionByUuid);
                setResult(RESULT_OK, output);
                finish();
            }else{
                startUnassignedCustInspection();
                finish();
            }
        }
    }

    /**
     * Uses the same authority check as startLoanerInspection, but sends no vehicle or customer and
     * sets skipCustomer. It does not finish, so both callers finish right after it.
     */
    private void startUnassignedCustInspection(){
        if(GeneralUtils.Companion.hasAuthority("videowalkaround.android.recorder.upgrade",
                Objects.requireNonNull(GeneralUtils.Companion.getDaFromDealerUuid(dealerUUID)).authorities)) {
            WalkaroundDataEnvoy walkaroundData = new WalkaroundDataEnvoy();
            walkaroundData.skipCustomer = true;
            walkaroundData.mileage = mileage;
            walkaroundData.hangTag = hangTag;
            walkaroundData.dealerUUID = dealerUUID;
            walkaroundData.inspectLoaner = inspectLoaner;
            walkaroundData.inspectionByUuid = inspectionByUuid;
            CameraXUtils.Companion.saveWalkaroundDataEnvoy(walkaroundData);
            Intent inspectionCXIntent = new Intent(VehicleCustomerSearchV3.this, CameraXRecorder.class);
            // The CameraX recorder gets no extras here; it relies on the data saved just above.
            startActivity(inspectionCXIntent);
        } else {
            Intent inspection = new Intent(VehicleCustomerSearchV3.this, CameraActivityV3.class);
            inspection.putExtra("skipCustomer",true);
            inspection.putExtra("mileage", mileage);
            inspection.putExtra("hangTag", hangTag);
            inspection.putExtra("dealerUUID", dealerUUID);
            inspection.putExtra("inspectLoaner", inspectLoaner);
            inspection.putExtra("inspectionByUuid", inspectionByUuid);
            startActivity(inspection);
        }
    }
}
