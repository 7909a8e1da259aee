/*
 * Lets the user type a vehicle search, queries the dealer's vehicle list over Retrofit and returns
 * the tapped VehicleConfig with the dealer UUID as a RESULT_OK result. Each text change cancels
 * the pending call held in searchRequest, and only text of three or more characters starts a new
 * one through getSearchResult. renderSearchResults then switches between the result list and the
 * no-match message. The dealer id comes from the association looked up in onCreate and the mkid
 * from the first stored session record, so onCreate, including injection, must have run before any
 * search.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.customView.VehicleSearchAdapter;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.model.VehicleConfig;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class VehicleSearchV3 extends AppCompatActivity {

    private View baseBoundary;
    ListView vehicleSearchView;
    SearchView searchVehicleView;
    VehicleSearchAdapter vehicleSearchAdapter;
    TextView searchVehicleText;
    TextView noMatchingVehicle;
    ProgressBar progBar;
    /**
     * Holds the latest in-flight search so the next keystroke can cancel it; a cancelled call
     * still reaches onFailure, where isCanceled tells it apart.
     */
    Call<List<VehicleConfig>> searchRequest;
    String dealerUUID = "";
    DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;

    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_search_v3);
        // Fills multiDealerCustomServices, which getSearchResult needs for every request.
        MyApplication.get(this).getAppComponent().inject(this);
        Toolbar toolbar =  findViewById(R.id.vehicle_search_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");
        TextView toolbarTitle = toolbar.findViewById(R.id.vehicle_search_title);
        toolbarTitle.setText(getString(R.string.searchVehicleLabel));
        baseBoundary = findViewById(R.id.vehicleSearchBaseBoundary);
        vehicleSearchAdapter = new VehicleSearchAdapter(this);
        vehicleSearchView = findViewById(R.id.searchvehiclelistView);
        vehicleSearchView.setAdapter(vehicleSearchAdapter);
        searchVehicleText = findViewById(R.id.textSearchVehicle);
        noMatchingVehicle = findViewById(R.id.noMatchVehicle);
        progBar = findViewById(R.id.vehicleProgressBarSearch);
        searchVehicleView = findViewById(R.id.searchVehicle);
        // Opens the search field expanded rather than as an icon; the click listener below expands
        // it again if it has collapsed.
        searchVehicleView.setIconified(false);

        dealerUUID = getIntent().getStringExtra("dealerUUID");
        // Resolved once here; getSearchResult reads the dealer's mId from this association for
        // every request.
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);

        searchVehicleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchVehicleView.setIconified(false);
            }
        });

        searchVehicleView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // searching runs off text changes only.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(searchRequest!=null){
                    searchRequest.cancel();
                }
                // Worked cases: "" or "   " hides the list, spinner and no-match message; "ab"
                // sends nothing; "abc" sends a request and shows the spinner. The three-character
                // test counts the untrimmed text.
                if(newText.trim().isEmpty()){
                    vehicleSearchView.setVisibility(View.GONE);
                    progBar.setVisibility(View.GONE);
                    noMatchingVehicle.setVisibility(View.GONE);
                }
                else if(newText.length() >= 3){
                    getSearchResult(newText);
                    noMatchingVehicle.setVisibility(View.GONE);
                    progBar.setVisibility(View.VISIBLE);
                }
                else{
                    progBar.setVisibility(View.GONE);
                    noMatchingVehicle.setVisibility(View.GONE);
                }
                return false;
            }
        });

        searchVehicleView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Marks the result as cancelled when the search field is closed; the activity
                // itself stays open.
                setResult(Activity.RESULT_CANCELED);
                return true;
            }
        });

        vehicleSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item at the tapped position is cast straight to VehicleConfig.
                VehicleConfig vehicleConfig = (VehicleConfig) parent.getItemAtPosition(position);
                Intent intent = new Intent();
                intent.putExtra("vehicleConfig", vehicleConfig);
                intent.putExtra("dealerUUID", dealerUUID);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void getSearchResult(String newText){
        if(searchRequest!=null){
            searchRequest.cancel();
        }
        vehicleSearchView.setVisibility(View.VISIBLE);
        searchVehicleText.setVisibility(View.GONE);
        String mkID = "";
        // Only the first stored session is needed
        for(SessionExtendedDTODb sessionExtendedDTODb : MyApplication.get(this).getBoxStore().boxFor(SessionExtendedDTODb.class).getAll()){
            mkID = sessionExtendedDTODb.getMkID();
            break;
        }
        // The mkid value is sent with an "mkid=" prefix, the query text is sent as typed, and the
        // dealer id comes from the association resolved in onCreate.
        searchRequest = multiDealerCustomServices.getVehicleList("mkid=" + mkID, newText, dealerAssociateLiteMobileDb.dealer.getTarget().mId);
        // Retrofit runs the call in the background and, on Android, delivers these callbacks on
        // the main thread, which is why they can update views directly.
        searchRequest.enqueue(new Callback<List<VehicleConfig>>() {
            @Override
            public void onResponse(Call<List<VehicleConfig>> call, Response<List<VehicleConfig>> response) {
                // Only status 200 counts as success. Any other status, including other 2xx codes,
                // hides the spinner and shows a generic error toast while leaving the list as it
                // was.
                if (response.code() == 200) {
                    renderSearchResults(response.body(), newText);
                } else {
                    progBar.setVisibility(View.GONE);
                    Toast.makeText(
                            VehicleSearchV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<VehicleConfig>> call, Throwable t) {
                // The list is hidden for every failure, cancellation included; the text change
                // that caused a cancel has already set the spinner and messages for the new state.
                vehicleSearchView.setVisibility(View.GONE);
                // In this class, a cancel comes only from the query text changing, so it
                // is logged at info level rather than as an error.
                if (call.isCanceled()) {
                    Timber.i("Request cancelled");
                } else {
                    Timber.e(t);
                    progBar.setVisibility(View.GONE);
                    Toast.makeText(
                            VehicleSearchV3.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Switches the screen between a filled result list and the no-match message; the spinner and
     * the initial search hint are hidden in both branches.
     */
    private void renderSearchResults(List<VehicleConfig> data, String newText) {
        if(data.size()>0){
            progBar.setVisibility(View.GONE);
            searchVehicleText.setVisibility(View.GONE);
            vehicleSearchView.setVisibility(View.VISIBLE);
            noMatchingVehicle.setVisibility(View.GONE);
            // The adapter gets the new list and is told to redraw, replacing earlier results.
            vehicleSearchAdapter.setList(data);
            vehicleSearchAdapter.notifyDataSetChanged();
        } else {
            progBar.setVisibility(View.GONE);
            searchVehicleText.setVisibility(View.GONE);
            vehicleSearchView.setVisibility(View.GONE);
            noMatchingVehicle.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Hides the soft keyboard before finishing, using whichever view currently has focus;
            // with no focused view there is nothing to hide.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            onBackPressed();
        }
        // Returns true for every menu item, so none is passed on to the superclass handler.
        return true;
    }
}
