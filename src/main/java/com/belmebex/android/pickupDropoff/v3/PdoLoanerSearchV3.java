/*
 * Lets the user pick a loaner vehicle for a pickup or dropoff ride and returns the choice to the
 * calling activity. onCreate reads the ride type and dealer UUID from the launching intent, wires
 * the views and starts getLoanerList, which asks the service for that dealer's loaners filtered by
 * status and hands the response to renderLoanerList. The inner adapter shows that list and filters
 * it by matching the typed query against the text from getLoanerName, with backUpLoanerList kept
 * as the unfiltered source. Tapping a row or the no-loaner button finishes with a result, while
 * refresh, retry and a return from adding a loaner reload the list.
 */
package com.belmebex.android.pickupDropoff.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.VinScanner;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.GetLoanerVehiclsByFilterRequest;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.LoanerVehicleListResponse;
import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleModel;
import com.belmebex.android.services.VehiclePickUpDropOffService;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class PdoLoanerSearchV3 extends AppCompatActivity {
    private List<String> loanerStatus;
    /**
     * Unfiltered copy of the last fetched loaners that every filter pass reads from; it is a
     * separate list from the adapter's, so clearing the adapter list during filtering does not
     * lose the source data.
     */
    private List<LoanerVehicleModel> backUpLoanerList = new ArrayList<>();
    private TextView toolBarTitle;
    private Button pdo_noLoanerVehicle;
    private String rideType;
    private ImageButton addLoanerBtn;
    private TextView noLoanerLabel;
    /**
     * Matches built by the latest filter pass; replaced with a new list at the start of each pass
     * and handed to publishResults as the result values.
     */
    private List<LoanerVehicleModel> filteredLoaners;
    private Button retryLoanerList;
    private LoanerSearchAdapterV3 loanerSearchAdapter;
    private RelativeLayout loanerProgressBar;
    private ListView searchListView;
    SearchView searchView;
    private GetLoanerVehiclsByFilterRequest loanerVehicleFilteredList;
    private SwipeRefreshLayout swipeToRefreshLoanerList;
    private String dealerUUID;
    /**
     * Request code for the add-loaner scanner; onActivityResult compares against it to know when
     * to reload.
     */
    private int ADD_LOANER_REQ = 1;
    DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    @Inject
    VehiclePickUpDropOffService vehiclePickUpDropOffService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdo_loaner_search_v3);
        Toolbar actToolBar = findViewById(R.id.pdo_loaner_search_toolbar);
        setSupportActionBar(actToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        toolBarTitle = findViewById(R.id.pdo_loaner_search_title);
        toolBarTitle.setText(getResources().getString(R.string.pdo_selectVeh));
        // Injection has to run before getLoanerList below, because that call uses
        // vehiclePickUpDropOffService.
        MyApplication.get(this).getAppComponent().inject(this);
        retryLoanerList = findViewById(R.id.retryLoanerList);
        loanerSearchAdapter = new LoanerSearchAdapterV3(this);
        // The RideType extra must be present, since getLoanerList calls equalsIgnoreCase on it to
        // choose the status filter.
        rideType = getIntent().getStringExtra("RideType");
        dealerUUID = getIntent().getStringExtra("dealerUUID");
        // Dealer record for this UUID; getLoanerList reads its dealer id for the request.
        dealerAssociateLiteMobileDb = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID);
        loanerProgressBar = findViewById(R.id.loanerProgressBar);
        swipeToRefreshLoanerList = findViewById(R.id.swipeToRefreshLoanerList);
        searchListView = findViewById(R.id.loanerSearchResultListView);
        searchListView.setAdapter(loanerSearchAdapter);
        searchView = findViewById(R.id.loanerSearchView);
        pdo_noLoanerVehicle = findViewById(R.id.pdo_noLoanerVehicle);
        addLoanerBtn = findViewById(R.id.createLoaner);
        noLoanerLabel = findViewById(R.id.noLoanerLabel);
        getLoanerList();
        // Opens the search field expanded so typing can start at once; the click listener expands
        // it again if it collapses.
        searchView.setIconified(false);
        searchView.setOnClickListener(view -> searchView.setIconified(false));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The empty label is hidden first; publishResults shows it again only if this
                // query matches nothing.
                noLoanerLabel.setVisibility(View.GONE);
                loanerSearchAdapter.getFilter().filter(newText);
                return false;
            }
        });

        //implement onclose
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close event, so the SearchView does not run its own
                // clear-and-collapse handling.
                return true;
            }
        });

        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The position refers to the adapter's current, possibly filtered, list, so the
                // tapped row is the loaner returned.
                LoanerVehicleModel selectedLoaner = (LoanerVehicleModel) arg0.getItemAtPosition(position);
                Intent resultIntent = new Intent();
                // The caller receives the model, its display text from getLoanerName and the
                // dealer UUID it passed in.
                resultIntent.putExtra("loanerVehicle", selectedLoaner);
                resultIntent.putExtra("loaner", getLoanerName(selectedLoaner));
                resultIntent.putExtra("dealerUUID",dealerUUID);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });

        retryLoanerList.setOnClickListener(view -> {
            getLoanerList();
        });

        pdo_noLoanerVehicle.setOnClickListener(view -> {
            Intent resultIntent = new Intent();
            // Signals that the ride goes ahead with no loaner; no loanerVehicle extra is set on
            // this path.
            resultIntent.putExtra("noLoanerSelected", true);
            resultIntent.putExtra("dealerUUID",dealerUUID);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        });

        addLoanerBtn.setOnClickListener(view -> {

            Intent loanerIntent = new Intent(PdoLoanerSearchV3.this, VinScanner.class);
            loanerIntent.putExtra("addLoaner", true);
            loanerIntent.putExtra("dealerUUID",dealerUUID);
            // Launches the VIN scanner in add-loaner mode for this dealer; its return is handled
            // in onActivityResult.
            startActivityForResult(loanerIntent, ADD_LOANER_REQ);
        });
        setSwipeRefreshListner();
    }

    public void setSwipeRefreshListner(){
        swipeToRefreshLoanerList.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // This method performs the actual data-refresh operation.
                        if(swipeToRefreshLoanerList.isRefreshing())
                            swipeToRefreshLoanerList.setRefreshing(false);
                        // The swipe spinner is stopped right away; getLoanerList shows its own
                        // progress view while the request runs.
                        getLoanerList();
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for any result code on this request, so the list is fetched again even when
        // adding was cancelled.
        if (requestCode == ADD_LOANER_REQ) {
            getLoanerList();
        }
    }

    /**
     * Resets the screen to its loading state, builds the status and dealer filter and fetches
     * loaners asynchronously; the callback then shows the list, the empty label or the retry
     * button. Called at start, on retry, on swipe refresh and after adding a loaner.
     */
    public void getLoanerList() {

        searchListView.setVisibility(View.GONE);
        loanerProgressBar.setVisibility(View.VISIBLE);
        noLoanerLabel.setVisibility(View.GONE);
        retryLoanerList.setVisibility(View.GONE);

        loanerStatus = new ArrayList<>();
        // Dropoff rides also offer CHECKED_OUT loaners: rideType "dropoff vehicle" matches
        // case-insensitively and sends three statuses, while any other ride type sends only
        // AVAILABLE and RESERVED.
        if (rideType.equalsIgnoreCase("Dropoff Vehicle")) {
            loanerStatus.add("AVAILABLE");
            loanerStatus.add("RESERVED");
            loanerStatus.add("CHECKED_OUT");
        } else {
            loanerStatus.add("AVAILABLE");
            loanerStatus.add("RESERVED");
        }
        List<Long> dealerlist = new ArrayList<>();
        // Only one dealer id is sent, taken from the dealer linked to the record found for
        // dealerUUID.
        dealerlist.add(Long.valueOf(dealerAssociateLiteMobileDb.dealer.getTarget().getmId()));
        loanerVehicleFilteredList = new GetLoanerVehiclsByFilterRequest();
        loanerVehicleFilteredList.setLoanerStatusList(loanerStatus);
        // Department UUIDs come from the same dealer UUID lookup that onCreate used.
        loanerVehicleFilteredList.setDealerDepartmentUUIDList(PickupDeliveryV3Utils.getDepartmentUUIDList(PickupDeliveryV3Utils.getDAFromDealerUUID(dealerUUID)));
        loanerVehicleFilteredList.setDealerIDList(dealerlist);
        Call<LoanerVehicleListResponse> getCallLoaner = vehiclePickUpDropOffService.getLoanerListV3(loanerVehicleFilteredList);
        // Retrofit runs the request off the main thread and delivers this callback on it, so the
        // views can be changed directly.
        getCallLoaner.enqueue(new Callback<LoanerVehicleListResponse>() {
            @Override
            public void onResponse(Call<LoanerVehicleListResponse> call, Response<LoanerVehicleListResponse> response) {
                loanerProgressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // With a null body nothing more is shown: the list, empty label and retry
                    // button all stay hidden.
                    if (response.body() != null) {
                        if (response.body().getLoanerList().isEmpty()) {
                            noLoanerLabel.setVisibility(View.VISIBLE);
                        } else
                            renderLoanerList(response.body());
                    }
                } else {
                    // A non-2xx response is handled like a network failure, with the retry button
                    // and a toast.
                    loanerProgressBar.setVisibility(View.GONE);
                    retryLoanerList.setVisibility(View.VISIBLE);
                    Toast.makeText(PdoLoanerSearchV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoanerVehicleListResponse> call, Throwable t) {
                loanerProgressBar.setVisibility(View.GONE);
                retryLoanerList.setVisibility(View.VISIBLE);
                Toast.makeText(PdoLoanerSearchV3.this, getResources().getString(R.string.somethingWrongMsg), Toast.LENGTH_SHORT).show();
                Timber.i(t);
            }
        });
    }

    /**
     * Stores a fresh copy of the loaners as the filter source and gives the response's own list to
     * the adapter; the two must stay separate lists because publishResults clears the adapter list
     * before refilling it. A query typed before a reload is not applied again to the new data.
     */
    public void renderLoanerList(LoanerVehicleListResponse loanerListResponse) {
        backUpLoanerList = new ArrayList<>();
        backUpLoanerList.addAll(loanerListResponse.getLoanerList());
        loanerSearchAdapter.setList(loanerListResponse.getLoanerList());
        searchListView.setVisibility(View.VISIBLE);
        loanerSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter over the loaners currently shown; each row shows getLoanerName text, and filtering
     * refills list in place from backUpLoanerList.
     */
    public class LoanerSearchAdapterV3 extends BaseAdapter implements Filterable {
        Context context;
        private List<LoanerVehicleModel> list = new ArrayList<>();
        private final LayoutInflater layoutInflater;
        private Filter loanerFilter;

        public LoanerSearchAdapterV3(Context loanerActivityContext) {
            context = loanerActivityContext;
            layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return this.list.size();
        }

        @Override
        public Object getItem(int position) {
            return this.list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they change whenever the list is filtered.
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call instead of reusing view, so an odd row never
            // keeps the gray of an earlier even row.
            View rowView = layoutInflater.inflate(R.layout.pdo_loaner_search_row_layout, viewGroup, false);
            LinearLayout parentView = rowView.findViewById(R.id.pdoLoanerSearchParent);
            TextView loanerDetailTextView = rowView.findViewById(R.id.loanerDetailTextView);
            loanerDetailTextView.setText(getLoanerName(list.get(i)));
            // Even positions (0, 2, 4 and so on) get a light gray background, striping the list.
            if (i % 2 == 0) {
                parentView.setBackgroundColor(getResources().getColor(R.color.lightGray));
            }

            return rowView;
        }

        /**
         * Keeps the given list itself, not a copy; later filter passes clear and refill this same
         * list.
         */
        public void setList(List<LoanerVehicleModel> loanerWithSO) {
            this.list = loanerWithSO;
        }

        @Override
        public Filter getFilter() {
            // Every call returns the same Filter, so filter passes run one at a time.
            if (loanerFilter != null) return loanerFilter;
            return loanerFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    FilterResults results = new FilterResults();
                    filteredLoaners = new ArrayList<>();
                    if (charSequence == null || charSequence.length() == 0) {
                        results.values = backUpLoanerList;
                        results.count = backUpLoanerList.size();
                    } else {
                        int count = backUpLoanerList.size();
                        String searchTerm = charSequence.toString().toLowerCase();
                        LoanerVehicleModel filterableString;
                        for (int i = 0; i < count; i++) {
                            filterableString = backUpLoanerList.get(i);
                            if (getLoanerName(filterableString).toLowerCase().contains(searchTerm.toString())) {
                                filteredLoaners.add(filterableString);
                            }
                        }
                        results.count = filteredLoaners.size();
                        results.values = filteredLoaners;

                    }
                    return results;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Runs on the main thread; the shown list is emptied first so that only this
                    // pass's results remain.
                    list.clear();
                    // Zero matches brings up the empty label, which the next query change hides
                    // again.
                    if (filterResults.count == 0) {
                        notifyDataSetInvalidated();
                        noLoanerLabel.setVisibility(View.VISIBLE);
                    } else {
                        // For an empty query this copies backUpLoanerList's entries, so list never
                        // becomes the backup list itself.
                        list.addAll((List<LoanerVehicleModel>) filterResults.values);
                        loanerSearchAdapter.notifyDataSetChanged();
                    }
                }
            };
        }
    }

    /**
     * Builds the text shown for a row, returned to the caller and searched by the filter: year,
     * make, model, VIN and loaner key joined by single spaces, with null fields left empty. For
     * example, year "2020", make "Ford", model null, VIN "V1" and key "K9" give "2020 Ford  V1
     * K9", with two spaces where the model would be.
     */
    public String getLoanerName(LoanerVehicleModel loanernow) {
        String loanerDetail = "";
        String loanerMake = loanernow.getMake() == null ? "" : loanernow.getMake();
        String loanerModel = loanernow.getModel() == null ? "" : loanernow.getModel();
        String loanerYear = loanernow.getYear() == null ? "" : loanernow.getYear();
        String loanerVin = loanernow.getVin() == null ? "" : loanernow.getVin();
        String loanerKey = loanernow.getLoanerKey() == null ? "" : loanernow.getLoanerKey();
        loanerDetail = loanerYear + " " + loanerMake + " "
                + loanerModel + " " + loanerVin + " " + loanerKey;

        return loanerDetail;
    }
}
