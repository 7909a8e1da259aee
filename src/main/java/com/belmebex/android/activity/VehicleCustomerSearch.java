/*
 * Searches the signed-in dealer's customers during the vehicle walkaround and lets the user pick
 * one, skip, or create a new customer. onCreate reads the VIN, mileage, hang tag and flow flags
 * from the intent, may seed the list from a response passed by the caller, and wires the
 * listeners. Typing three or more characters sends a Retrofit search through customerInterface and
 * cancels any earlier call. renderSearcResults then fills the list or shows the no-match text. The
 * skipVinSearch flag decides whether a choice goes back to the caller as an activity result or is
 * carried forward by starting a VIN scan or camera screen.
 */
package com.belmebex.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.belmebex.android.customView.CustomerSearchAdapter;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.services.rest.RequestBuilderUtil;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.vehicle.walkaround.CameraActivity;

import java.util.Collections;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * This is for searching a customer in vehicle inspection flow for walkaround
 */
public class VehicleCustomerSearch extends AppCompatActivity {

    String mileage = "";
    String hangTag = "";
    //Injected services
    @Inject
    VehicleInspectionService vehicleInspectionService;
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Inject
    CustomerInterface customerInterface;

    /*UI components*/
    SearchView searchCustomerView;
    ImageButton createCustomerBtn;
    TextView searchCustomerText;
    TextView noMatchingCust;
    ListView customerSearchView;
    CustomerSearchAdapter customerSearchAdapter;
    ProgressBar progBar;
    View baseBoundary;

    /*Data Holder Objects*/
    Intent custSearch;
    /**
     * Built from the tapped row and passed on as the MatchingCustomer extra.
     */
    private MatchingCustomer customerSearchResult;
    private CustomerInfoWithDealerOrderInfo customerInfoWithDealerOrderInfo;
    /**
     * Decides the starting layout in onCreate and is otherwise only forwarded in result and onward
     * intents.
     */
    Boolean isAssignToCustomer;

    //Datasources
    boolean nativeScanner;
    boolean skipFlow;
    boolean skipVinSearch;
    String vinNumber;

    /**
     * Latest search call, kept so that the next keystroke, an emptied query or onDestroy can
     * cancel it.
     */
    Call<CustomerWithDealerOrderListResponse> searchRequest;
    CustomerWithDealerOrderListResponse customerSearchResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_customer_search);
        // Injection has to happen before any listener uses customerInterface, which the search
        // listener needs.
        MyApplication.get(this).getAppComponent().inject(this);
        Toolbar vc_search_toolbar = (Toolbar)findViewById(R.id.vc_search_toolbar);
        setSupportActionBar(vc_search_toolbar);
        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        TextView customer_search_title = (TextView)vc_search_toolbar.findViewById(R.id.customer_search_title);
        customer_search_title.setText(getString(R.string.vehicleWalkAroundLabel));

        mileage = getIntent().getStringExtra("mileage");
        hangTag = getIntent().getStringExtra("hangTag");
        vinNumber = getIntent().getStringExtra("vin");
        customerSearchAdapter = new CustomerSearchAdapter(this);
        customerSearchView = (ListView)findViewById(R.id.searchCustomerlistView);
        customerSearchView.setAdapter(customerSearchAdapter);
        searchCustomerText = (TextView)findViewById(R.id.textSearchCustomer);
        noMatchingCust = (TextView)findViewById(R.id.noMatchCust);
        progBar = (ProgressBar)findViewById(R.id.progressBarSearch);
        createCustomerBtn = (ImageButton)findViewById(R.id.createCustomer);

        // Builds whose package name contains this fragment offer no create-customer button.
        if(getPackageName().contains("com.connect.android.app"))
            createCustomerBtn.setVisibility(View.GONE);

        searchCustomerView = (SearchView)findViewById(R.id.searchVehicleCustomer);
        // Expands the search field at once so the user can type without tapping it first.
        searchCustomerView.setIconified(false);

        skipFlow = getIntent().getBooleanExtra("skipFlow", false);

        skipVinSearch = getIntent().getBooleanExtra("skipVinSearch", false);

        //Whether the VIN came from the native scanner
        nativeScanner = getIntent().getBooleanExtra("nativeScanner", false);

        isAssignToCustomer = getIntent().getBooleanExtra("isAssignToCustomer", false);
        // isAssignToCustomer wins over the other flags; the caller's earlier response is shown
        // only when neither it nor skipFlow is set.
        if(isAssignToCustomer){
            searchCustomerText.setVisibility(View.VISIBLE);
        } else if(!skipFlow) {
            customerSearchView.setVisibility(View.VISIBLE);
            searchCustomerText.setVisibility(View.GONE);
            // In this middle case the caller must pass a CustomerSearchResponse extra, because its
            // customer list is read on the next lines without a null check.
            customerSearchResponse = (CustomerWithDealerOrderListResponse)getIntent().getSerializableExtra("CustomerSearchResponse");
            // The query listener is attached further down, so pre-filling the VIN here starts no
            // search, and passing false does not submit either.
            searchCustomerView.setQuery(vinNumber, false);
            customerSearchAdapter.setList(customerSearchResponse.getCustomersWithDealerOrder());
            customerSearchAdapter.notifyDataSetChanged();
        } else if(skipFlow){
            searchCustomerText.setVisibility(View.VISIBLE);
        }

        createCustomerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(VehicleCustomerSearch.this, CustomerCreation.class);
                i.putExtra("mileage", mileage);
                i.putExtra("hangTag", hangTag);
                startActivity(i);
            }
        });

        searchCustomerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchCustomerView.setIconified(false);
            }
        });

        searchCustomerView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String newText) {
                // Blank input cancels the pending call and hides the list, spinner and no-match
                // text. Length is counted before trimming: "ab" only hides the no-match text,
                // while "abc", or "ab" with a trailing space, starts a search and shows the
                // spinner.
                if(newText.trim().isEmpty()) {
                    if(searchRequest != null) {
                        searchRequest.cancel();
                    }
                    customerSearchView.setVisibility(View.GONE);
                    progBar.setVisibility(View.GONE);
                    noMatchingCust.setVisibility(View.GONE);
                } else if(newText.length() >= 3) {
                    getSearchResult(newText);
                    noMatchingCust.setVisibility(View.GONE);
                    progBar.setVisibility(View.VISIBLE);
                } else{
                    noMatchingCust.setVisibility(View.GONE);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        searchCustomerView.setOnCloseListener(new SearchView.OnCloseListener(){
            public boolean onClose(){
                // Returning true overrides the SearchView's default clearing and collapsing; a
                // cancelled result is set, but the activity keeps running.
                setResult(RESULT_CANCELED);
                return true;
            }
        });

        customerSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                customerInfoWithDealerOrderInfo = (CustomerInfoWithDealerOrderInfo)parent.getItemAtPosition(position);
                customerSearchResult = new MatchingCustomer();
                // convertCustomer fills the fresh MatchingCustomer from the tapped row.
                Utils.convertCustomer(customerSearchResult, customerInfoWithDealerOrderInfo);

                // Without skipVinSearch the caller is waiting for a result, so the choice goes
                // back together with the flow data. With it, the flow moves forward to a VIN
                // scanner, which also receives skipVinSearch as true.
                if(!skipVinSearch) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("MatchingCustomer", customerSearchResult);
                    returnIntent.putExtra("isAssignToCustomer", isAssignToCustomer);
                    returnIntent.putExtra("vin", vinNumber);
                    returnIntent.putExtra("mileage", mileage);
                    returnIntent.putExtra("hangTag", hangTag);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    // nativeScanner records which scanner started this flow, so the user continues
                    // in the same one.
                    if(nativeScanner) {
                        custSearch = new Intent(getApplicationContext(), VinScanNative.class);
                    } else {
                        custSearch = new Intent(getApplicationContext(), VinScanHere.class);
                    }

                    custSearch.putExtra("skipVinSearch", true);
                    custSearch.putExtra("MatchingCustomer", customerSearchResult);
                    custSearch.putExtra("isAssignToCustomer", isAssignToCustomer);
                    custSearch.putExtra("vin", vinNumber);
                    custSearch.putExtra("mileage", mileage);
                    custSearch.putExtra("hangTag", hangTag);
                    Log.i("VCS mil", String.valueOf(mileage));
                    Log.i("VCS hang", String.valueOf(hangTag));
                    startActivity(custSearch);
                    finish();
                }
            }
        });
    }

    /**
     * A null customer list means no match. A non-null but empty list still shows the empty list
     * view instead of the no-match text.
     */
    private void renderSearcResults(CustomerWithDealerOrderListResponse responseBody, String searchTerm){
        if(responseBody.getCustomersWithDealerOrder() != null){
            progBar.setVisibility(View.GONE);
            searchCustomerText.setVisibility(View.GONE);
            customerSearchView.setVisibility(View.VISIBLE);
            noMatchingCust.setVisibility(View.GONE);
            customerSearchAdapter.setList(responseBody.getCustomersWithDealerOrder());
            customerSearchAdapter.notifyDataSetChanged();
        } else {
            progBar.setVisibility(View.GONE);
            searchCustomerText.setVisibility(View.GONE);
            customerSearchView.setVisibility(View.GONE);
            noMatchingCust.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Cancels any earlier request, then searches the signed-in dealer's customers on behalf of the
     * session's associate.
     */
    private void getSearchResult(final String searchTerm) {
        if(searchRequest != null){
            searchRequest.cancel();
        }
        // The list area is shown while the request runs, so the old rows stay visible until the
        // response replaces them.
        customerSearchView.setVisibility(View.VISIBLE);
        searchCustomerText.setVisibility(View.GONE);
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion.getCustomerSearchRequest(searchTerm,
                MyApplication.get(this).getDealerAssociateUUID(), Collections.singletonList(MyApplication.get(this).getDealerUUID())));
        searchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
                // An unsuccessful HTTP status only stops the spinner; the list keeps its previous
                // rows.
                if(response.isSuccessful()){
                    renderSearcResults(response.body(), searchTerm);
                } else {
                    progBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
                // A newer keystroke cancels the older call; the newer response shows the list again.
                customerSearchView.setVisibility(View.GONE);
                // A cancelled call leaves the spinner up, because the request that replaced it is
                // still loading.
                if(!call.isCanceled()) {
                    progBar.setVisibility(View.GONE);
                }
                Timber.i(t);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back and Up behave alike. In the skipVinSearch flow the screen simply closes. Otherwise
        // the matching VIN scanner is brought forward with CLEAR_TOP, which removes any activities
        // stacked above an existing instance of it in the task.
        if(skipVinSearch) {
            finish();
        } else if(nativeScanner) {
            Intent i = new Intent(this, VinScanNative.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else {
            Intent i = new Intent(this, VinScanHere.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling ends the network call; Retrofit then reports it through onFailure, where the
        // spinner is left alone because isCanceled is true.
        if(searchRequest != null) {
            searchRequest.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The search field holds focus and the keyboard, so the keyboard is hidden before
                // leaving.
                View view = this.getCurrentFocus();
                if (view != null)
                {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if(skipVinSearch) {
                    finish();
                } else if(nativeScanner) {
                    Intent i = new Intent(this, VinScanNative.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(this, VinScanHere.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    finish();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Skipping puts no MatchingCustomer extra in the result; with skipVinSearch the inspection
     * starts without a customer instead.
     */
    public void skipCustomer(View v){
        if(!skipVinSearch) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("isAssignToCustomer", isAssignToCustomer);
            returnIntent.putExtra("vin", vinNumber);
            returnIntent.putExtra("mileage", mileage);
            returnIntent.putExtra("hangTag", hangTag);
            setResult(RESULT_OK, returnIntent);
            finish();
        } else {
            startUnassignedCustInspection();
            finish();
        }
    }

    private void startUnassignedCustInspection() {
        // The camera screen gets skipCustomer as true plus the mileage and hang tag; no VIN is
        // passed.
        Intent takePictureIntent = new Intent(this, CameraActivity.class);
        takePictureIntent.putExtra("skipCustomer", true);
        takePictureIntent.putExtra("mileage", mileage);
        takePictureIntent.putExtra("hangTag", hangTag);
        startActivity(takePictureIntent);

    }

}
