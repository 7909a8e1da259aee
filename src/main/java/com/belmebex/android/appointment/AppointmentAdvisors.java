/*
 * Lets the user pick an advisor for the appointment record passed in the launching intent, assigns
 * that advisor through the appointment service, and returns the updated record to the caller.
 * onCreate injects the service, binds the views and reads the preferred dealer associate from the
 * session, then fetches the dealer's advisors. renderAdvisorList keeps a backup copy that the
 * adapter's filter searches, while the adapter's own list is cleared and refilled on each query.
 * Tapping a row calls editAppointment; on success the record's requested-advisor fields are
 * updated and sent back with RESULT_OK, while the home button returns RESULT_CANCELED. Both
 * requests take the dealer id from dealerAssociateLiteMobileDb, so prepareSession has to run
 * before either of them.
 */
package com.belmebex.android.appointment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.GetDealerAssociatesResponse;
import com.belmebex.android.model.SARForApptLedger;
import com.belmebex.android.model.UpdateAppointmentResponseForLedger;
import com.belmebex.android.model.multiDealerModels.DealerAssociateLite;
import com.belmebex.android.services.rest.interfaces.AppointmentInterface;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class AppointmentAdvisors extends AppCompatActivity {

    /**
     * Filled by AppointmentAdvisors_MembersInjector when onCreate calls inject, so it is null
     * until then; both network methods depend on it.
     */
    @Inject
    AppointmentInterface appointmentInterface;

    private SearchView searchView;
    private ListView searchListView;
    private Button cancel_advisorSearch,retryAdvisorList;
    private RelativeLayout advisorProgressBar;
    private TextView noAdvisorLabel;
    private SwipeRefreshLayout swipeToRefreshAdvisorList;
    /**
     * Full advisor list from the last successful fetch. The filter always searches this copy,
     * because the adapter's own list is cleared and refilled on every query.
     */
    private List<DealerAssociateLite> backUpadvisorList = new ArrayList<>();
    /**
     * Rebuilt on every non-empty query inside performFiltering; it holds the matches that are
     * handed to publishResults.
     */
    private List<DealerAssociateLite> filteredAdvisors;
    /**
     * Session dealer associate. Its dealer target's mId, parsed as a long, is the dealer id sent
     * with both the advisor fetch and the edit request.
     */
    private DealerAssociateLiteMobileDb dealerAssociateLiteMobileDb;
    /**
     * Appointment record read from the launch intent under the key "sarForApptLedger". Its SAR id
     * names the appointment to edit, and the record is changed in place and returned on success.
     */
    private SARForApptLedger sarForApptLedger;
    private AppointmentAdvisorsAdapter appointmentAdvisorsAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appointment_advisors);

        Toolbar toolbar = (Toolbar) findViewById(R.id.appt_advisor_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        // Injection runs before any request, so appointmentInterface is set by the time
        // getAdvisorList is called at the end of onCreate.
        MyApplication.get(this).getAppComponent().inject(this);
        assignViews();
        // Reads the session before the fetch because getAdvisorList needs the dealer id from it.
        // When multi-dealer mode is off, it calls onBackPressed instead and leaves the associate
        // unset.
        prepareSession();
        sarForApptLedger=(SARForApptLedger) getIntent().getSerializableExtra("sarForApptLedger");

        appointmentAdvisorsAdapter=new AppointmentAdvisorsAdapter(this);
        searchListView.setAdapter(appointmentAdvisorsAdapter);
        setClickListeners();
        getAdvisorList();
        // Expands the search view so its text field is open at once and the user can type a filter
        // without tapping first.
        searchView.setIconified(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Sends back the launching intent with RESULT_CANCELED, so the caller sees no
                // advisor change.
                setResult(RESULT_CANCELED, getIntent());
                this.finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void assignViews() {
        searchListView=(ListView) findViewById(R.id.advisorSearchResultListView);
        advisorProgressBar=(RelativeLayout) findViewById(R.id.advisorProgressBar);
        noAdvisorLabel=(TextView) findViewById(R.id.noAdvisorLabel);
        retryAdvisorList=(Button) findViewById(R.id.retryAdvisorList);
        swipeToRefreshAdvisorList=(SwipeRefreshLayout) findViewById(R.id.swipeToRefreshAdvisorList);
        searchView=(SearchView) findViewById(R.id.advisorSearchView);
        cancel_advisorSearch=(Button) findViewById(R.id.cancel_advisorSearch);
    }

    private void setClickListeners(){
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                noAdvisorLabel.setVisibility(View.GONE);
                appointmentAdvisorsAdapter.getFilter().filter(newText);
                return false;
            }
        });
        searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row object comes from the adapter's current list, which after filtering
                // holds only the matching advisors, so the position matches the visible row.
                DealerAssociateLite advisor=(DealerAssociateLite)parent.getItemAtPosition(position);
                assignAdvisortoAppt(advisor);
            }
        });
        retryAdvisorList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdvisorList();
            }
        });
        cancel_advisorSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onQueryTextChange with an empty query, and the filter
                // then republishes the whole backup list.
                searchView.setQuery("",false);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close event, so the close button does not collapse
                // the search view back to an icon.
                return true;
            }
        });
        setSwipeRefreshListner();
    }

    public void setSwipeRefreshListner(){
        swipeToRefreshAdvisorList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops the swipe spinner at once, because getAdvisorList shows its own progress
                // overlay.
                if(swipeToRefreshAdvisorList.isRefreshing()){
                    swipeToRefreshAdvisorList.setRefreshing(false);
                }
                getAdvisorList();
            }
        });
    }

    private void prepareSession(){
        if(PickupDeliveryV3Utils.isMultiDealerActive()) {
            dealerAssociateLiteMobileDb = LoginUtils.getPreferredDealerAssociate();
        }
        else{
            onBackPressed();
        }
    }

    /**
     * Sends a one-field edit that sets the appointment's "DealerAssociateID" to the chosen
     * advisor's id. The progress overlay stays visible until the callback runs.
     */
    private void assignAdvisortoAppt(final DealerAssociateLite advisor){
        advisorProgressBar.setVisibility(View.VISIBLE);
        appointmentInterface.editAppointment(sarForApptLedger.getSarID(), "DealerAssociateID", String.valueOf(advisor.getId()),Long.parseLong(dealerAssociateLiteMobileDb.dealer.getTarget().mId)).
                enqueue(new Callback<UpdateAppointmentResponseForLedger>() {
                    @Override
                    public void onResponse(Call<UpdateAppointmentResponseForLedger> call, Response<UpdateAppointmentResponseForLedger> response) {
                        advisorProgressBar.setVisibility(View.GONE);
                        // Success needs both HTTP 200 and the updated flag in the body. Any other
                        // outcome shows the generic error toast and keeps the screen open so
                        // another advisor can be tried.
                        if(response.code()==200 &&response.body().getUpdated()){
                            // Null names are stored as empty strings, so the returned record
                            // carries empty rather than null advisor names.
                            sarForApptLedger.setRequestedSAFirstName(advisor.getFname()!=null ?advisor.getFname():"");
                            sarForApptLedger.setRequestedSALastName(advisor.getLname()!=null ?advisor.getLname():"");
                            sarForApptLedger.setRequestedSAID(advisor.getId());
                            // Reuses the launching intent, so the extras the caller passed come
                            // back along with the updated record under the same key.
                            Intent returnIntent=getIntent();
                            returnIntent.putExtra("sarForApptLedger",sarForApptLedger);
                            setResult(RESULT_OK,returnIntent);
                            AppointmentAdvisors.this.finish();
                        }
                        else{
                            advisorProgressBar.setVisibility(View.GONE);
                            Toast.makeText(AppointmentAdvisors.this,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onFailure(Call<UpdateAppointmentResponseForLedger> call, Throwable t) {
                        Timber.i(t);
                        advisorProgressBar.setVisibility(View.GONE);
                        Toast.makeText(AppointmentAdvisors.this,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shows only the progress overlay while the advisors load. The callback then takes one of
     * three paths: an empty list shows the no-advisor label, a non-empty list is rendered, and a
     * bad response or a failure shows the retry button and an error toast.
     */
    private void getAdvisorList(){
        searchListView.setVisibility(View.GONE);
        advisorProgressBar.setVisibility(View.VISIBLE);
        noAdvisorLabel.setVisibility(View.GONE);
        retryAdvisorList.setVisibility(View.GONE);
        appointmentInterface.fetchApptAdvisors(Long.parseLong(dealerAssociateLiteMobileDb.dealer.getTarget().mId)).
                enqueue(new Callback<GetDealerAssociatesResponse>() {
                    @Override
                    public void onResponse(Call<GetDealerAssociatesResponse> call, Response<GetDealerAssociatesResponse> response) {
                        advisorProgressBar.setVisibility(View.GONE);
                        // Dismisses the keyboard that the expanded search view may have opened,
                        // once results arrive.
                        hideKeyboard();
                        if(response.code()==200 &&response.body()!=null && response.body().getDaList()!=null){
                            if(response.body().getDaList().isEmpty()){
                                noAdvisorLabel.setVisibility(View.VISIBLE);
                            }
                            else {
                                renderAdvisorList(response.body().getDaList());
                            }
                        }
                        else{
                            advisorProgressBar.setVisibility(View.GONE);
                            retryAdvisorList.setVisibility(View.VISIBLE);
                            Toast.makeText(AppointmentAdvisors.this,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();

                        }
                    }
                    @Override
                    public void onFailure(Call<GetDealerAssociatesResponse> call, Throwable t) {
                        Timber.i(t);
                        advisorProgressBar.setVisibility(View.GONE);
                        retryAdvisorList.setVisibility(View.VISIBLE);
                        Toast.makeText(AppointmentAdvisors.this,getResources().getString(R.string.somethingWrongMsg),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void renderAdvisorList(List<DealerAssociateLite> advisorList){
        // A separate copy is made so that the filter's list.clear() on the adapter's list, which
        // is advisorList itself, cannot empty the search source.
        backUpadvisorList=new ArrayList<>();
        backUpadvisorList.addAll(advisorList);
        appointmentAdvisorsAdapter.setList(advisorList);
        searchListView.setVisibility(View.VISIBLE);
        appointmentAdvisorsAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter showing each advisor's name and photo, with filtering by name. setList swaps its
     * list in, and the filter later clears and refills it.
     */
    public class AppointmentAdvisorsAdapter extends BaseAdapter implements Filterable {

        private final LayoutInflater layoutInflater;
        private Context context = null;
        private List<DealerAssociateLite> list = new ArrayList<>();

        public AppointmentAdvisorsAdapter(Context context) {
            super();
            this.context = context;
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions; rows are looked up with getItemAtPosition, not by id.
            return position;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View rowView;

            // Inflates a new row on every call; convertView is not reused.
            rowView = layoutInflater.inflate(R.layout.appt_advisor_search_layout, parent, false);
            RequestOptions  options=new RequestOptions();
            options.placeholder(R.drawable.appt_contact);
            options.error(R.drawable.appt_contact);
            options.circleCrop();

            TextView detailTextView=(TextView) rowView.findViewById(R.id.advisorDetailTextView);
            ImageView advisorPic=(ImageView) rowView.findViewById(R.id.advisor_pic);
            detailTextView.setText(getAdvisorName(list.get(position)));
            // The photo is requested from the file service, with the advisor's image name
            // URL-encoded as the filename parameter. The contact drawable is shown as the
            // placeholder and on error, and the image is cropped to a circle.
            String advisorPicURL="https://files.example/service/AccessUploadedFileServlet?filename="+Uri.encode(list.get(position).getUrlImage());
            Glide.with(rowView)
                    .load(advisorPicURL).
                    apply(options)
                    .into(advisorPic);

            return rowView;
        }

        public void setList(List<DealerAssociateLite> list){
            this.list=list;
        }

        /**
         * Joins the first and last name with one space and treats a null part as empty. For
         * example, first name "A" with a null last name gives "A ", and a null advisor gives "".
         */
        private  String getAdvisorName(DealerAssociateLite advisor){
            String advisorName="";
            if (advisor!=null){
                String firstName=advisor.getFname()!=null ?advisor.getFname() :"";
                String lastName = advisor.getLname()!=null ?advisor.getLname() :"";
                advisorName=firstName+" "+lastName;

            }
            return advisorName;
        }

        @Override
        public Filter getFilter() {
            Filter filter=new Filter() {
                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    list.clear();
                    // With no matches the list stays empty, the view is invalidated and the
                    // no-advisor label is shown.
                    if(results.count==0){
                        notifyDataSetInvalidated();
                        noAdvisorLabel.setVisibility(View.VISIBLE);
                    }
                    else {
                        list.addAll((List<DealerAssociateLite>) results.values);
                        appointmentAdvisorsAdapter.notifyDataSetChanged();
                    }
                }
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    filteredAdvisors = new ArrayList<>();

                    // An empty or null query returns the whole backup list without filtering.
                    if (constraint == null || constraint.length() == 0) {
                        results.values = backUpadvisorList;
                        results.count = backUpadvisorList.size();

                    } else {
                        // Case-insensitive substring match on the full name. For example, the
                        // query "A L" becomes "a l", which is found in "ana lee", so the name "Ana
                        // Lee" matches across the space.
                        constraint=constraint.toString().toLowerCase();

                        for (DealerAssociateLite advisor : backUpadvisorList) {
                                if(getAdvisorName(advisor).toLowerCase().contains(constraint.toString()))
                                    filteredAdvisors.add(advisor);
                        }

                        results.count = filteredAdvisors.size();
                        results.values = filteredAdvisors;
                    }
                    return results;
                }
            };
            return filter;
        }
    }

    /**
     * The keyboard is hidden only when some view has focus, because the window token comes from
     * that view.
     */
    private void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


}
