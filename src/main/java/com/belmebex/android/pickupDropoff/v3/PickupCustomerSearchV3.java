/*
 * Lets the user choose a dealership, search that dealership's customers, and then open trip
 * creation for the chosen customer or with no customer. onCreate loads the dealer associates the
 * user may access and selects the first one, requests injection, and wires up the search box,
 * results list and buttons. Typing three or more characters starts a Retrofit search through
 * customerInterface, scoped to the selected dealer. A newer query, a cleared box or a dealer
 * switch cancels the request in flight, and the cancelled call's failure callback only logs. The
 * selected dealer UUID is the state these handlers share, and it is passed to every screen this
 * activity starts.
 */
package com.belmebex.android.pickupDropoff.v3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.CustomerCreationV3;
import com.belmebex.android.customView.multiDealerAdapters.PickupCustomerAdapterV3;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.CustomerWithDealerOrderListResponse;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.services.rest.RequestBuilderUtil;
import com.belmebex.android.services.rest.interfaces.CustomerInterface;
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

public class PickupCustomerSearchV3 extends AppCompatActivity{

    private ProgressBar pickupProgressBar;
    private PickupCustomerAdapterV3 pickupCustomerAdapter;
    /**
     * The search call in flight, if any. It is kept so that a newer query, a cleared box or a
     * dealer change can cancel it before its callbacks touch the list.
     */
    private Call<CustomerWithDealerOrderListResponse> searchRequest;
    private MatchingCustomer customerSearchResult;
    private ListView searchListView;
    private CustomerInfoWithDealerOrderInfo customerInfoWithDealerOrderInfo;
    private SearchView searchView;
    private Button pdo_skipCustomerSelection;
    private ImageButton selectDealer; private LinearLayout dealerParent;
    /**
     * Positions in dAList match positions in the dealer dialog, so dialog item i refers to
     * dAList.get(i).
     */
    private TextView dealerName; private List<DealerAssociateLiteMobileDb> dAList;
    @Inject MultiDealerCustomServices multiDealerCustomServices;
    @Inject CustomerInterface customerInterface;
    /**
     * Rebuilt as "kid=" plus the selected associate's session ID whenever the dealer changes.
     */
    private String kid = "";
    /**
     * Empty until setDealer runs. It is then forwarded with each started screen and sent as the
     * only app ID in the search request.
     */
    private String selectedDealerUUID = "";
    private ImageButton createCustomerBtn;
    private TextView toolBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_customer_search_v3);
        Toolbar toolbar = findViewById(R.id.pdo_cust_search_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");

        toolBarTitle = findViewById(R.id.pdo_cust_search_title);
        toolBarTitle.setText(getResources().getString(R.string.pdo_selectCustLabel));

        dealerName = findViewById(R.id.dealerNameText);
        selectDealer = findViewById(R.id.selectDealer);
        dealerParent = findViewById(R.id.dealerparent);
        // Runs before the search views are looked up. If the user has no dealer access it calls
        // finish, but onCreate still carries on and sets up the remaining views.
        setDealer();
        setDealerSelector();

        pdo_skipCustomerSelection = findViewById(R.id.pdo_skipCustomerSelection);
        pickupProgressBar = findViewById(R.id.pickupProgressBar);
        // Injection has to happen before any search, because getSearchResult reads
        // customerInterface. Here it precedes the registration of every listener.
        MyApplication.get(this).getAppComponent().inject(this);
        pickupCustomerAdapter = new PickupCustomerAdapterV3(this);
        searchListView = findViewById(R.id.customerSearchResultListView);
        searchListView.setAdapter(pickupCustomerAdapter);

        createCustomerBtn = findViewById(R.id.createCustomer);

        // Customer creation is hidden in the Connect app build
        if (getPackageName().contains("com.connect.android.app"))
            createCustomerBtn.setVisibility(View.GONE);

        createCustomerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PickupCustomerSearchV3.this, CustomerCreationV3.class);
                intent.putExtra("caller","pdo");
                intent.putExtra("dealerUUID",selectedDealerUUID);
                startActivity(intent);
            }
        });

        searchView = findViewById(R.id.customerSearchView);
        searchView.setIconified(false);

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView default, because
                // searches are started while typing instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Blank or whitespace-only text cancels the pending call and hides both the list
                // and the spinner. Non-blank text shorter than three characters does nothing, so
                // earlier results stay on screen. The length check uses the untrimmed text, so "
                // ab" with its leading space counts as three and starts a search.
                if(newText.trim().isEmpty()){
                    if (searchRequest!= null){
                        searchRequest.cancel();
                    }
                    pickupProgressBar.setVisibility(View.GONE);
                    searchListView.setVisibility(View.GONE);
                }else if(newText.length()>=3){
                    getSearchResult(newText);
                }
                return false;
            }

        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search view only sets a cancelled result. Returning true suppresses
                // the SearchView's default close handling, and the activity stays open.
                setResult(RESULT_CANCELED);
                return true;
            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is converted into a MatchingCustomer, which is the form
                // PdoCreateTripV3 receives under the matchingCustomer extra.
                customerInfoWithDealerOrderInfo = (CustomerInfoWithDealerOrderInfo)parent.getItemAtPosition(position);
                customerSearchResult = new MatchingCustomer();
                Utils.convertCustomer(customerSearchResult, customerInfoWithDealerOrderInfo);
                // Hides the soft keyboard before leaving, but only when some view holds focus.
                if(getCurrentFocus()!=null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                Intent intent = new Intent(PickupCustomerSearchV3.this, PdoCreateTripV3.class);
                intent.putExtra("matchingCustomer",customerSearchResult);
                intent.putExtra("dealerUUID",selectedDealerUUID);
                startActivity(intent);
            }
        });
        pdo_skipCustomerSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts trip creation with skipCustomer set and no customer extra, still scoped
                // to the selected dealer.
                Intent intent = new Intent(PickupCustomerSearchV3.this, PdoCreateTripV3.class);
                intent.putExtra("skipCustomer", true);
                intent.putExtra("dealerUUID",selectedDealerUUID);
                startActivity(intent);
            }
        });
    }
    /**
     * Shows the spinner, cancels any earlier call, then enqueues a search for searchText against
     * the selected dealer. The associate UUID in the request is looked up from selectedDealerUUID,
     * and Objects.requireNonNull throws a NullPointerException if no associate matches it.
     */
    private void getSearchResult(String searchText){

        searchListView.setVisibility(View.GONE);
        pickupProgressBar.setVisibility(View.VISIBLE);

        if (searchRequest!= null){
            searchRequest.cancel();
        }

        List<String> appIds = new ArrayList<>(); appIds.add(selectedDealerUUID);
        searchRequest = customerInterface.getCustomerWithRoList(RequestBuilderUtil.Companion.getCustomerSearchRequest(searchText, Objects.requireNonNull(PickupDeliveryV3Utils.getDAFromDealerUUID(selectedDealerUUID)).uuid,appIds));

        searchRequest.enqueue(new Callback<CustomerWithDealerOrderListResponse>() {
            @Override
            public void onResponse(Call<CustomerWithDealerOrderListResponse> call, Response<CustomerWithDealerOrderListResponse> response) {
                // Only HTTP 200 counts as success. A null body, a null list or an empty list shows
                // the no-match toast and leaves the list hidden; any other status code shows the
                // generic error.
                if(response.code() ==200){
                    if(response.body() == null|| response.body().getCustomersWithDealerOrder() == null|| response.body().getCustomersWithDealerOrder().size()==0){
                        pickupProgressBar.setVisibility(View.GONE);
                        Toast.makeText(PickupCustomerSearchV3.this, getResources().getString(R.string.noMatchingCustomer), Toast.LENGTH_SHORT).show();
                    }else{
                        renderSearchResults(response.body(),searchText);
                    }
                }else{
                    pickupProgressBar.setVisibility(View.GONE);
                    Toast.makeText(PickupCustomerSearchV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CustomerWithDealerOrderListResponse> call, Throwable t) {
                // Calls cancelled by a newer query, a cleared box or a dealer switch arrive here
                // too. They are only logged, so the spinner and list state set by the newer action
                // is left as it is.
                if(call.isCanceled()){
                    Timber.i("Request cancelled");
                }
                else {
                    pickupProgressBar.setVisibility(View.GONE);
                    // The toast is chosen by connectivity: a failure while the network is
                    // available shows the generic message, and otherwise the offline message is
                    // shown.
                    if(Utils.isNetworkAvailable(PickupCustomerSearchV3.this))
                        Toast.makeText(PickupCustomerSearchV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(PickupCustomerSearchV3.this, getResources().getString(R.string.noInternetBanner), Toast.LENGTH_SHORT).show();
                    Timber.e(t);
                }

            }
        });
    }

    private void renderSearchResults(CustomerWithDealerOrderListResponse resp, String pattern){
        if(resp.getCustomersWithDealerOrder() != null){
            searchListView.setVisibility(View.VISIBLE);
            pickupProgressBar.setVisibility(View.GONE);
            // The query is split on single spaces, so "john smi" gives the words john and smi.
            // Consecutive spaces put empty strings into that array.
            pickupCustomerAdapter.setWords(pattern.split(" "));
            pickupCustomerAdapter.setList(resp.getCustomersWithDealerOrder());
            pickupCustomerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the first accessible associate as the default dealer. A null or empty list shows the
     * no-access toast and finishes the activity.
     */
    private void setDealer(){
        dAList = PickupDeliveryV3Utils.getPickupDeliveryAcessDAList();
        if (dAList == null || dAList.size() == 0){
            Toast.makeText(this, R.string.pdo_noAccess,Toast.LENGTH_SHORT).show();
            finish();
        }else {
            kid = "kid="+dAList.get(0).getSessionID();
            dealerName.setText(dAList.get(0).dealer.getTarget().getName());
            selectedDealerUUID = dAList.get(0).dealer.getTarget().getUuid();
        }
    }

    private void setDealerSelector(){
        selectDealer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDealerList();
            }
        });

        dealerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDealerList();
            }
        });

        dealerParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDealerList();
            }
        });
    }

    private void showDealerList(){
        // Names are collected in dAList order, so dialog position i maps back to dAList.get(i) in
        // the click handler.
        List<String> dealerList = new ArrayList<>();
        for (DealerAssociateLiteMobileDb da : dAList){
            dealerList.add(da.dealer.getTarget().getName());
        }
        if (dealerList.size() == 0){
            Toast.makeText(this,R.string.pdo_noAccess, Toast.LENGTH_SHORT).show();
            finish();
        }
        CharSequence[] dealerListNE = dealerList.toArray(new CharSequence[dealerList.size()]);
        AlertDialog.Builder dealerSelector = new AlertDialog.Builder(this);
        dealerSelector.setTitle("Select Dealership");
        dealerSelector.setItems(dealerListNE, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Switching dealer resets the screen: the old results and the spinner are hidden,
                // and any in-flight search is cancelled because it belongs to the previous dealer.
                // The query text stays, but no new search starts until the text changes.
                dealerName.setText(dealerListNE[i]);
                kid = "kid="+dAList.get(i).getSessionID();
                selectedDealerUUID = dAList.get(i).dealer.getTarget().getUuid();
                searchListView.setVisibility(View.GONE);
                pickupProgressBar.setVisibility(View.GONE);
                if (searchRequest!= null){
                    searchRequest.cancel();
                }
            }
        });

        dealerSelector.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });

        // Because back press and outside touch cannot dismiss the dialog, it closes only when a
        // dealer is picked or Cancel is pressed.
        dealerSelector.setCancelable(false);
        dealerSelector.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Up button closes this screen directly and does not navigate to a declared
                // parent.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
