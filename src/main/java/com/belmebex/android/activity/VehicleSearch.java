/*
 * Lets the user search vehicle configurations by typing and returns the chosen one to the calling
 * activity as a result. Each query change of three or more characters cancels the request in
 * flight and enqueues a new one through the injected multi-dealer service, using the stored
 * session value and the app's dealer id. The callback then shows the result list, a no-match label
 * or an error toast. The searchRequest field is the one handle shared by the query listener,
 * getSearchResult and onDestroy, so any of them can cancel the latest call.
 */
package com.belmebex.android.activity;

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
import com.belmebex.android.model.VehicleConfig;
import com.belmebex.android.services.VehicleInspectionService;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class VehicleSearch extends AppCompatActivity{

    /**
     * View references are looked up in onCreate and stay null before it, so no listener or
     * callback may touch them earlier.
     */
    SearchView searchVehicleView;
    ProgressBar progBar;
    TextView searchVehicleText, noMatchingVehicle;
    ListView vehicleSearchView;
    VehicleSearchAdapter vehicleSearchAdapter;
    @Inject
    VehicleInspectionService vehicleInspectionService;
    @Inject
    MultiDealerCustomServices multiDealerCustomServices;
    /**
     * Latest search call, or null before the first query of three or more characters; only this
     * one call is tracked, so cancelling it supersedes every earlier search.
     */
    Call<List<VehicleConfig>> searchRequest;

    private View baseBoundary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_search);
        // Must run before any text change, since the first keystroke that reaches getSearchResult
        // dereferences multiDealerCustomServices.
        MyApplication.get(this).getAppComponent().inject(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.vehicle_search_toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Blanks the default activity title so only the custom TextView inside the toolbar shows a
        // label.
        setTitle("");

        TextView toolbarTitleView = (TextView) toolbar.findViewById(R.id.vehicle_search_title);
        toolbarTitleView.setText(getString(R.string.searchVehicleLabel));

        baseBoundary = findViewById(R.id.vehicleSearchBaseBoundary);

        //Setting the vehicle search adapter
        vehicleSearchAdapter = new VehicleSearchAdapter(this);
        vehicleSearchView = (ListView) findViewById(R.id.searchvehiclelistView);
        vehicleSearchView.setAdapter(vehicleSearchAdapter);

        searchVehicleText = (TextView) findViewById(R.id.textSearchVehicle);
        noMatchingVehicle = (TextView) findViewById(R.id.noMatchVehicle);
        progBar = (ProgressBar) findViewById(R.id.vehicleProgressBarSearch);
        searchVehicleView = (SearchView) findViewById(R.id.searchVehicle);
        // Opens the search field already expanded with the text box ready for input.
        searchVehicleView.setIconified(false);
        //If the user clicks anywhere on the search view, we expand the search box
        searchVehicleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchVehicleView.setIconified(false);
            }
        });

        searchVehicleView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit to SearchView's default handling, since searching
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace counts as empty, so "   " cancels the pending call and hides the
                // list, spinner and no-match label.
                if(newText.trim().isEmpty()) {
                    if(searchRequest != null) {
                        searchRequest.cancel();
                    }
                    vehicleSearchView.setVisibility(View.GONE);
                    progBar.setVisibility(View.GONE);
                    noMatchingVehicle.setVisibility(View.GONE);
                } else if(newText.length() >= 3) {
                        // The spinner is shown after the call is enqueued; it is hidden again by
                        // renderSearchResults or either error path.
                        getSearchResult(newText);
                        noMatchingVehicle.setVisibility(View.GONE);
                        progBar.setVisibility(View.VISIBLE);
                } else {
                    //length is less than 3, don't search for it
                    noMatchingVehicle.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Returning true consumes the close event, so SearchView neither clears its text nor
        // collapses; the result is set to cancelled but the activity stays open.
        searchVehicleView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                setResult(RESULT_CANCELED);
                return true;
            }
        });

        vehicleSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast depends on VehicleSearchAdapter handing back VehicleConfig items;
                // putExtra with it compiles only because VehicleConfig is Parcelable or
                // Serializable.
                VehicleConfig vehicleConfig = (VehicleConfig)parent.getItemAtPosition(position);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("vehicleConfig", vehicleConfig);
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    /**
     * Cancels the previous call first, so only the latest query renders. The session's kid is the
     * call's cookie and its dealer is searched.
     */
    private void getSearchResult(final String query) {
        // A cancelled Retrofit call reports through onFailure, which returns early on isCanceled,
        // so a superseded query never overwrites newer results.
        if(searchRequest != null) {
            searchRequest.cancel();
        }
        // Switches from the prompt text to the list area before the response arrives.
        vehicleSearchView.setVisibility(View.VISIBLE);
        searchVehicleText.setVisibility(View.GONE);
        // The first argument is the session value read from shared preferences with "kid=" in
        // front, e.g. a stored value abc becomes "kid=abc"; the dealer id is sent as its decimal
        // string.
        searchRequest = multiDealerCustomServices.getVehicleList("kid=" + Utils.getSharedPreferenceValue(getString(R.string.session_id), this),
                query, String.valueOf(MyApplication.get(this).getDealerID()));
        // enqueue runs the request off the main thread; Retrofit's Android default delivers these
        // callbacks on the main thread, which the view updates rely on.
        searchRequest.enqueue(new Callback<List<VehicleConfig>>() {
            @Override
            public void onResponse(Call<List<VehicleConfig>> call, Response<List<VehicleConfig>> response) {
                // Only status 200 renders; any other code, including other 2xx codes such as 204,
                // hides the spinner and shows the error toast.
                if(response.code() == 200) {
                    renderSearchResults(response.body(), query);
                } else {
                    progBar.setVisibility(View.GONE);
                    Toast.makeText(VehicleSearch.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<VehicleConfig>> call, Throwable t) {
                // Cancellation by a newer query, an emptied field or onDestroy ends here silently,
                // leaving the views for the newer state.
                if(call.isCanceled()) {
                    return;
                }
                progBar.setVisibility(View.GONE);
                vehicleSearchView.setVisibility(View.GONE);
                Toast.makeText(VehicleSearch.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                // Logs the throwable at info level.
                Timber.i(t);
            }
        });
    }

    /**
     * A non-empty list replaces the adapter contents and shows the list; an empty list only shows
     * the no-match label and leaves the list's visibility unchanged.
     */
    private void renderSearchResults(List<VehicleConfig> vehicleConfigList, String query) {
        if(vehicleConfigList.size() > 0) {
            progBar.setVisibility(View.GONE);
            searchVehicleText.setVisibility(View.GONE);
            vehicleSearchView.setVisibility(View.VISIBLE);
            noMatchingVehicle.setVisibility(View.GONE);

            // notifyDataSetChanged must follow setList so the ListView redraws with the new rows.
            vehicleSearchAdapter.setList(vehicleConfigList);
            vehicleSearchAdapter.notifyDataSetChanged();
        } else {
            progBar.setVisibility(View.GONE);
            searchVehicleText.setVisibility(View.GONE);
            noMatchingVehicle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here routes the pending callback to the isCanceled return, so it never
        // touches views of a destroyed activity.
        if(searchRequest != null) {
            searchRequest.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // getCurrentFocus returns null when no view has focus, and then there is no keyboard
        // window token to hide.
        if(id == android.R.id.home) {
            View view = this.getCurrentFocus();
            if(view != null){
                InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            onBackPressed();
        }
        // Returns true for every item, so all menu selections are consumed here, not just home.
        return true;
    }


}
