/*
 * Lets the user pick a dealership and then a walkaround user, and hands the choice back to the
 * calling activity as a result intent. onCreate opens the ObjectBox boxes, and
 * populateDealerShipSpinner puts a dealership name in the toolbar title, which every later step
 * rereads as the current dealer. The user list for that dealer's department is built from the
 * WalkaroundUserDb cache, or fetched first through fetchWalkaroundEnabledUsers when the cache is
 * empty or a refresh is asked for. The Next button stores the last dealer and associate in shared
 * preferences, records an order entry and logs an analytics event, then getInspectionType finishes
 * with dealerUuid, inspectionByUuid and multiUserInspectionType extras. The public setters are how
 * row choices made outside this class reach it.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.customView.multiDealerAdapters.MultiUserAdapter;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.DepartmentUserMappingDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.DepartmentUserMappingDb_;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserDb_;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserOrderDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserOrderDb_;
import com.belmebex.android.model.WalkaroundEnabledUsersResponse;
import com.belmebex.android.model.WalkaroundRequest;
import com.belmebex.android.model.WalkaroundUser;
import com.belmebex.android.services.VehicleInspectionServiceV2;
import com.belmebex.android.services.multiDealerServices.MultiDealerCustomServices;
import com.belmebex.android.utils.AnalyticsHelper;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Most methods read the dealer and dealerDepartment targets of each dAList entry directly, so each
 * entry needs both set, and dealers are matched by display name in several places.
 */
public class MultiUserWalkaround extends AppCompatActivity {

    /**
     * Its text is the only record of which dealership is current; checkLoanerWalkaroundEnabled,
     * getselectedDepartmentUuid, fetchWalkaroundUserOrderList and the Next handler all reread it.
     */
    private TextView toolbar_title;

    @Inject
    VehicleInspectionServiceV2 vehicleInspectionServiceV2;

    @Inject
    MultiDealerCustomServices multiDealerCustomServices;

    /**
     * Associates from PickupDeliveryV3Utils; dealership names, department UUIDs, parent users and
     * the fallback user list are all derived from it.
     */
    private List<DealerAssociateLiteMobileDb> dAList;

    private RelativeLayout multiUserProgressBar;

    private Box<DepartmentUserMappingDb> departmentUserMappingBox;
    /**
     * Display names shown in the user list, in the same order as walkaroundUserListParent, or just
     * the placeholder row when that list is empty.
     */
    private List<String> dealerAssociateList;
    private Box<WalkaroundUserOrderDb> walkaroundUserOrderDbBox;
    private Box<WalkaroundUserDb> walkaroundUserDbBox;

    private Button nextBtn;
    private ImageButton changeDealershipBtn;

    /**
     * Set only in getInspectionType, just before the result is returned; it starts out empty.
     */
    private String inspectionType = "";
    private Box<DealerLiteMobileDb> dealerLiteMobileDbBox;

    /**
     * Overwritten from the toolbar title by several methods, so it reflects the title at the last
     * read.
     */
    private String selectedDealership = "";
    private String selectedDepartmentUUID = "";
    /**
     * Holds a display name, not a UUID; the Next handler finds the user by comparing it with
     * getAdvisorName of each listed user.
     */
    private String selectedDealerAssociate = "";
    /**
     * Dealership names for the dealer list; entry 0 is shown in the title on open, and the last
     * used dealer is placed first when one is stored.
     */
    private List<String> dealershipList;

    private MultiUserAdapter multiUserAdapter;
    private RecyclerView multiUserList,dealerList;
    private SearchView searchView;
    private Button refreshAssociateList;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Users behind the visible list; getWalkaroundUserFromDb and getDefaultUser each replace it
     * with a new list rather than appending.
     */
    private List<WalkaroundUser> walkaroundUserListParent;

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_user_walkaround);
        // Injection has to come before gatherData, because populateDealerShipSpinner may call
        // getDealerAssociateList, which uses the injected service at once.
        MyApplication.get(this).getAppComponent().inject(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        departmentUserMappingBox = MyApplication.get(this).getBoxStore().boxFor(DepartmentUserMappingDb.class);
        walkaroundUserDbBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundUserDb.class);
        dealerLiteMobileDbBox = MyApplication.get(this).getBoxStore().boxFor(DealerLiteMobileDb.class);
        walkaroundUserOrderDbBox = MyApplication.get(this).getBoxStore().boxFor(WalkaroundUserOrderDb.class);
        // Views are found before listeners and data are set up, since gatherData writes the title
        // and may start a network call that hides and shows views.
        assignViews();
        assignClickListeners();
        gatherData();
        setupMultiUserSearching();
    }

    private void setupMultiUserSearching() {

        // Expands the search field on a tap anywhere on the view, not only on its icon.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setIconified(false);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra; filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the adapter attached to the user list, since the shared field may hold the
                // dealer adapter. The search view is hidden with the dealer list.
                ((MultiUserAdapter) multiUserList.getAdapter()).getFilter().filter(newText);
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning true consumes the close event, so SearchView skips its default of
                // clearing the text and collapsing to the icon.
                return true;
            }
        });

    }

    @Override
    public void onBackPressed(){
        // Back also returns RESULT_OK, so the backPressed extra is what lets the caller tell a
        // back-out from a completed choice.
        Intent data = new Intent();
        data.putExtra("backPressed", true);

        setResult(Activity.RESULT_OK, data);
        finish();
        super.onBackPressed();
    }

    private void assignClickListeners() {

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dealer row is found by its name, case-insensitively; if none matches,
                    // getUuid below throws and the outer catch shows a toast and finishes.
                    selectedDealership = toolbar_title.getText().toString();
                    DealerLiteMobileDb dealerLiteMobileDb = dealerLiteMobileDbBox.query().equal(DealerLiteMobileDb_.name, selectedDealership, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();

                    // This UUID makes populateDealerShipSpinner list the same dealership first the
                    // next time the screen opens.
                    Utils.saveSharedPreference("video_walkaround_last_dealer", dealerLiteMobileDb.getUuid(), MultiUserWalkaround.this);

                    String childUserUuid = "";

                    // Users are matched by display name, so if two share a name the last match
                    // wins. With no match, childUserUuid and the stored last dealer associate stay
                    // "", which getInspectionType then returns as inspectionByUuid.
                    Utils.saveSharedPreference("video_walkaround_last_dealer_associate", "", MultiUserWalkaround.this);
                    // Walks the whole list without stopping, so every user whose display name
                    // equals the chosen name overwrites the stored values in turn.
                    for (WalkaroundUser walkaround : walkaroundUserListParent) {
                        if (selectedDealerAssociate.equalsIgnoreCase(getAdvisorName(walkaround))) {
                            Utils.saveSharedPreference("video_walkaround_last_dealer_associate", walkaround.getDealerAssociateUuid(), MultiUserWalkaround.this);
                            childUserUuid = walkaround.getUserUuid();
                        }
                    }

                    // Writes the order record that makes this user appear first in
                    // getWalkaroundUserFromDb for this department next time.
                    saveWalkaroundUserOrder(dealerLiteMobileDb.getUuid(), childUserUuid);

                    // Analytics runs in its own try block, so a failure while building or logging
                    // the event still lets the inspection type step run.
                    try {
                        Bundle bundle = AnalyticsHelper.getInstance().getBundle();
                        bundle.putString("walkaround_dealer_id", dealerLiteMobileDb.getmId());
                        bundle.putString("walkaround_child_dealer_associate_uuid", childUserUuid);
                        // If several associates belong to this dealer, the last matching one in
                        // dAList supplies the parent associate UUID.
                        for (DealerAssociateLiteMobileDb dealerAssociate : dAList) {
                            if (dealerAssociate.dealer.getTarget().getUuid().equalsIgnoreCase(dealerLiteMobileDb.getUuid())) {
                                bundle.putString("walkaround_parent_dealer_associate_uuid", dealerAssociate.getUuid());
                            }
                        }
                        bundle.putString("walkaround_inspection_type", inspectionType);
                        mFirebaseAnalytics.logEvent("walkaround_multiuser_triggered", bundle);
                    } catch (Exception e) {
                        Timber.i(e);
                    }

                    // getInspectionType ends the activity with the result, either directly or once
                    // a type is picked from its dialog.
                    getInspectionType(dealerLiteMobileDb.getUuid());
                } catch (Exception e) {
                    Timber.i(e);
                    Toast.makeText(MultiUserWalkaround.this, R.string.somethingWrongMsg, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });

        changeDealershipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search view's visibility serves as the toggle state: visible means the user
                // list is showing, so a tap opens the dealer list instead.
                if (searchView.getVisibility() == View.VISIBLE) {
                    controlButtons(false);
                    showDealerList();
                } else {
                    // Only restores the user-list views; no refetch happens, since the dealer did
                    // not change.
                    controlButtons(true);
                }
            }
        });

        refreshAssociateList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refetches from the server for the current dealership, which replaces that
                // department's cached users on success.
                getDealerAssociateList();
            }
        });
    }

    /**
     * true shows the search field and user list with Next and Refresh enabled; false shows the
     * dealer list and disables both, so Next can't be pressed mid-choice, and the arrow icon flips
     * to match.
     */
    private void controlButtons(boolean showMultiUser) {
        if (showMultiUser) {
            searchView.setVisibility(View.VISIBLE);
            multiUserList.setVisibility(View.VISIBLE);
            refreshAssociateList.setEnabled(true);
            dealerList.setVisibility(View.GONE);
            refreshAssociateList.setBackground(getDrawable(R.drawable.gray_btn_selected));
            nextBtn.setEnabled(true);
            nextBtn.setBackground(getDrawable(R.drawable.gray_btn_selected));
            changeDealershipBtn.setImageDrawable(getDrawable(R.drawable.ic_drop_down));
        } else {
            searchView.setVisibility(View.GONE);
            multiUserList.setVisibility(View.GONE);
            refreshAssociateList.setEnabled(false);
            dealerList.setVisibility(View.VISIBLE);
            refreshAssociateList.setBackground(getDrawable(R.drawable.gray_btn));
            nextBtn.setEnabled(false);
            nextBtn.setBackground(getDrawable(R.drawable.gray_btn));
            changeDealershipBtn.setImageDrawable(getDrawable(R.drawable.ic_drop_up));
        }
    }


    private void showDealerList() {

        // With no dealerships to offer, goes straight back to the user-list state after the toast.
        if (dealershipList == null || dealershipList.isEmpty()) {
            Toast.makeText(this, R.string.walkAround_noAccess, Toast.LENGTH_SHORT).show();
            controlButtons(true);
            return;
        }

        // The true flag puts the adapter in dealer mode; the shared field now refers to this
        // adapter until populateDealerAssociateSpinner replaces it.
        multiUserAdapter = new MultiUserAdapter(this, dealershipList,true);
        dealerList.setHasFixedSize(true);
        // The count check stops a further divider being added each time the list is rebuilt.
        if (dealerList.getItemDecorationCount() == 0) {
            dealerList.addItemDecoration(new DividerItemDecoration(multiUserList.getContext(), DividerItemDecoration.VERTICAL));
        }
        dealerList.setLayoutManager(new LinearLayoutManager(this));
        dealerList.setAdapter(multiUserAdapter);
    }

    private void assignViews() {
        multiUserProgressBar = findViewById(R.id.multiUserProgressBar);
        nextBtn = findViewById(R.id.nextBtn);
        toolbar_title = findViewById(R.id.toolbar_title);
        changeDealershipBtn = findViewById(R.id.changeDealershipBtn);
        multiUserList = findViewById(R.id.multiUserList);
        searchView = findViewById(R.id.multiUserSearchView);
        refreshAssociateList = findViewById(R.id.refreshAssociateList);
        dealerList = findViewById(R.id.dealerList);
    }

    private void gatherData() {
        dAList = PickupDeliveryV3Utils.getVideoWalkAroundMultiUserAccessDAList();
        // Zero or one associate leaves nothing to switch to, so the change button is hidden; a
        // null list leaves it visible.
        if (dAList != null && dAList.size() <= 1) {
            changeDealershipBtn.setVisibility(View.GONE);
        }
        populateDealerShipSpinner();
    }

    /**
     * Returns true only when a dealer row matches the title by name and its setup options include
     * the loaner inspection flag; with no matching row it returns false.
     */
    private boolean checkLoanerWalkaroundEnabled() {
        selectedDealership = toolbar_title.getText().toString();

        DealerLiteMobileDb dealerLiteMobileDb = dealerLiteMobileDbBox.query().equal(DealerLiteMobileDb_.name, selectedDealership, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
        if (dealerLiteMobileDb != null) {
            return PickupDeliveryV3Utils.hasDSO("video_walkaround.loaner.inspection.enabled", dealerLiteMobileDb.dealerSetupOptions);
        } else {
            return false;
        }
    }

    /**
     * Sends the current department to the server and, on both success and failure, rebuilds the
     * user list from the local cache afterwards.
     */
    private void getDealerAssociateList() {

        if (searchView != null) {
            // Clears the search text first so the rebuilt list is not shown through a stale
            // filter.
            searchView.setQuery("", false);
        }

        multiUserProgressBar.setVisibility(View.VISIBLE);
        Box<SessionExtendedDTODb> sessionExtendedDTODbBox = MyApplication.get(this).getBoxStore().boxFor(SessionExtendedDTODb.class);
        String mkid = "";
        // Only the first stored session is read; with none stored the header is sent as "mkid="
        // with an empty value.
        for (SessionExtendedDTODb sessionExtendedDTODb : sessionExtendedDTODbBox.getAll()) {
            mkid = sessionExtendedDTODb.getMkID();
            break;
        }

        List<String> selectedDepartmentUuidList = new ArrayList<>();
        // The request always carries exactly one department, the current dealership's, or "" when
        // the title matches no associate.
        selectedDepartmentUuidList.add(getselectedDepartmentUuid());

        WalkaroundRequest walkaroundRequest = new WalkaroundRequest();
        walkaroundRequest.setFilterDepartmentUUID(selectedDepartmentUuidList);

        // Hidden while loading; both callbacks show the list again and hide the progress bar.
        multiUserList.setVisibility(View.INVISIBLE);

        Call<WalkaroundEnabledUsersResponse> call = vehicleInspectionServiceV2.fetchWalkaroundEnabledUsers("mkid=" + mkid, walkaroundRequest);
        call.enqueue(new Callback<WalkaroundEnabledUsersResponse>() {
            @Override
            public void onResponse(Call<WalkaroundEnabledUsersResponse> call, Response<WalkaroundEnabledUsersResponse> response) {
                // Only status 200 counts as success; any other code, including other 2xx codes,
                // takes the same path as a network failure.
                if (response.code() == 200) {
                    saveDepartmentUserMapping(walkaroundRequest.getFilterDepartmentUUID().get(0), response.body().getWalkaroundUser());
                } else {
                    switchToAvailableDealer();
                }
                // Runs after the save or the title switch, so the list reflects whichever
                // dealership the title now names.
                fetchWalkaroundUserOrderList();
                multiUserList.setVisibility(View.VISIBLE);
                multiUserProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<WalkaroundEnabledUsersResponse> call, Throwable t) {
                // On failure the title may change to a dealership with cached users before the
                // list is rebuilt from that cache.
                switchToAvailableDealer();
                 multiUserList.setVisibility(View.VISIBLE);
                 multiUserProgressBar.setVisibility(View.GONE);
                 fetchWalkaroundUserOrderList();
            }
        });
    }

    /**
     * Returns the department of the first associate whose dealer name matches the title, and also
     * keeps it in selectedDepartmentUUID; returns "" when none matches.
     */
    private String getselectedDepartmentUuid() {

        selectedDealership = toolbar_title.getText().toString();

        for (DealerAssociateLiteMobileDb dAO : dAList) {
            if (dAO.dealer.getTarget().getName().equalsIgnoreCase(selectedDealership)) {
                return selectedDepartmentUUID = dAO.dealerDepartment.getTarget().getUuid();
            }
        }

        return "";
    }

    /**
     * Points the title at a dealership whose users are already cached so the rebuilt list has
     * something to show, and always ends with the fetch-failed toast.
     */
    private void switchToAvailableDealer() {

        // getAll is called up to three times here; the first stored mapping decides which
        // department counts as available.
        if (departmentUserMappingBox != null && departmentUserMappingBox.getAll() != null && !departmentUserMappingBox.getAll().isEmpty()) {
            List<DepartmentUserMappingDb> oldList = departmentUserMappingBox.getAll();
            String departmenUuid = oldList.get(0).getDepartmentUuid();
            for (DealerAssociateLiteMobileDb dao : dAList) {
                if (dao.dealerDepartment.getTarget().getUuid().equalsIgnoreCase(departmenUuid)) {
                    toolbar_title.setText(dao.dealer.getTarget().getName());
                }
            }
        } else {
            // With no cached mapping at all, falls back to the first dealership in the list.
            toolbar_title.setText(dealershipList.get(0));
        }
        Toast.makeText(this, R.string.multiuser_fetch_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null or empty user list leaves the existing cache untouched, so an empty response never
     * wipes stored users.
     */
    private void saveDepartmentUserMapping(String departmentUuid, List<WalkaroundUser> walkaroundUserList) {

        if (walkaroundUserList != null && !walkaroundUserList.isEmpty()) {

            DepartmentUserMappingDb departmentUserMappingDb = new DepartmentUserMappingDb();
            departmentUserMappingDb.setDepartmentUuid(departmentUuid);

            for (WalkaroundUser walkaroundUser : walkaroundUserList) {
                WalkaroundUserDb walkaroundUserDb = new WalkaroundUserDb();
                walkaroundUserDb.setDealerAssociateUuid(walkaroundUser.getDealerAssociateUuid());
                walkaroundUserDb.setDealerUuid(walkaroundUser.getDealerUuid());
                walkaroundUserDb.setDepartmentUuid(walkaroundUser.getDepartmentUuid());
                walkaroundUserDb.setUserUuid(walkaroundUser.getUserUuid());
                walkaroundUserDb.setFname(walkaroundUser.getFname());
                walkaroundUserDb.setLname(walkaroundUser.getLname());
                walkaroundUserDb.setTechnician(walkaroundUser.isTechnician());
                departmentUserMappingDb.walkaroundUserDbs.add(walkaroundUserDb);
            }

            // The new mapping is fully built before the old rows are removed, then the removal
            // makes the save a replacement rather than an addition to the department's users.
            clearDepartmentUserMapping(departmentUuid);

            departmentUserMappingBox.put(departmentUserMappingDb);
        }
    }

    /**
     * Removes both the user rows and the mapping rows whose department UUID matches, ignoring
     * case.
     */
    private void clearDepartmentUserMapping(String departmentuuid) {

        walkaroundUserDbBox.query()
                .notNull(WalkaroundUserDb_.departmentUuid)
                .equal(WalkaroundUserDb_.departmentUuid, departmentuuid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .remove();

        departmentUserMappingBox.query()
                .notNull(DepartmentUserMappingDb_.departmentUuid)
                .equal(DepartmentUserMappingDb_.departmentUuid, departmentuuid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .remove();
    }

    /**
     * Builds "First Last"; with only a last name the result starts with a space, e.g. fname null
     * and lname "Lee" give " Lee", and with neither it is "". Users are matched everywhere by this
     * string.
     */
    private String getAdvisorName(WalkaroundUser advisor) {

        String advisorName = "";
        if (advisor.getFname() != null && !advisor.getFname().isEmpty()) {
            advisorName = advisorName + advisor.getFname();
        }
        if (advisor.getLname() != null && !advisor.getLname().isEmpty()) {
            advisorName = advisorName + " " + advisor.getLname();
        }
        return advisorName;
    }

    /**
     * Builds the list in three passes: users from order records, newest first; then associates
     * from dAList whose first and last name match a cached user; then the remaining cached users.
     * The later two passes skip any name already listed.
     */
    private void getWalkaroundUserFromDb(String departmentUuid) {

        List<WalkaroundUserDb> walkaroundUserDbList = walkaroundUserDbBox.query()
                .notNull(WalkaroundUserDb_.departmentUuid)
                .equal(WalkaroundUserDb_.departmentUuid, departmentUuid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .order(WalkaroundUserDb_.fname)
                .build()
                .find();

        List<WalkaroundUserOrderDb> walkaroundUserOrderDbList = walkaroundUserOrderDbBox.query()
                                                                    .notNull(WalkaroundUserOrderDb_.departmentUuid)
                                                                    .equal(WalkaroundUserOrderDb_.departmentUuid, departmentUuid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                                                    .order(WalkaroundUserOrderDb_.id, QueryBuilder.DESCENDING)
                                                                    .build().find();

        // A fresh list each call; when the department has no cached users it stays empty and the
        // caller falls back to getDefaultUser.
        walkaroundUserListParent = new ArrayList<>();

        if (walkaroundUserDbList != null && !walkaroundUserDbList.isEmpty()) {

            if (walkaroundUserOrderDbList != null && !walkaroundUserOrderDbList.isEmpty()) {
                for (WalkaroundUserOrderDb walkaroundUserOrderDb : walkaroundUserOrderDbList) {

                    // Each order record is resolved to a cached user by department and user UUID;
                    // records whose user is no longer cached are skipped.
                    WalkaroundUserDb walkaroundUserDb = walkaroundUserDbBox.query()
                                                            .notNull(WalkaroundUserDb_.departmentUuid)
                                                            .equal(WalkaroundUserDb_.departmentUuid, walkaroundUserOrderDb.getDepartmentUuid(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                                            .equal(WalkaroundUserDb_.userUuid, walkaroundUserOrderDb.getChildUserUuid(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                                            .build().findFirst();

                    if (walkaroundUserDb != null) {
                        WalkaroundUser walkaroundUser = new WalkaroundUser();
                        walkaroundUser.setDealerAssociateUuid(walkaroundUserDb.getDealerAssociateUuid());
                        walkaroundUser.setDealerUuid(walkaroundUserDb.getDealerUuid());
                        walkaroundUser.setDepartmentUuid(walkaroundUserDb.getDepartmentUuid());
                        walkaroundUser.setFname(walkaroundUserDb.getFname());
                        walkaroundUser.setLname(walkaroundUserDb.getLname());
                        walkaroundUser.setUserUuid(walkaroundUserDb.getUserUuid());
                        walkaroundUser.setTechnician(walkaroundUserDb.isTechnician());
                        walkaroundUserListParent.add(walkaroundUser);
                    }

                }
            }

            // Runs only when the department has cached users; matched associates are listed with
            // data built from dAList, not from the cached row.
            for (DealerAssociateLiteMobileDb dao : dAList) {
                if (dao.dealerDepartment.getTarget().getUuid().equalsIgnoreCase(departmentUuid)) {
                    // A case-insensitive match on department, first name and last name against the
                    // cache decides whether the associate is listed.
                    if (walkaroundUserDbBox.query()
                            .notNull(WalkaroundUserDb_.departmentUuid)
                            .notNull(WalkaroundUserDb_.fname)
                            .notNull(WalkaroundUserDb_.lname)
                            .equal(WalkaroundUserDb_.departmentUuid, departmentUuid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            .equal(WalkaroundUserDb_.fname, dao.getfName(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            .equal(WalkaroundUserDb_.lname, dao.getlName(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                            .build()
                            .findFirst() != null) {
                        WalkaroundUser walkaroundUser = new WalkaroundUser();
                        walkaroundUser.setDealerAssociateUuid(dao.getUuid());
                        walkaroundUser.setUserUuid(PickupDeliveryV3Utils.getUserUUID(dao));
                        walkaroundUser.setTechnician(PickupDeliveryV3Utils.hasAuthority("video_walkaround.technician.role.enable", dao.authorities));
                        walkaroundUser.setFname(dao.getfName());
                        walkaroundUser.setLname(dao.getlName());
                        walkaroundUser.setDepartmentUuid(departmentUuid);
                        walkaroundUser.setDealerUuid(dao.dealer.getTarget().getUuid());
                        // For example, if "Ann Lee" was already added from an order record, the
                        // associate "ann lee" is not added again.
                        if (!isUserPresent(getAdvisorName(walkaroundUser))) {
                            walkaroundUserListParent.add(walkaroundUser);
                        }
                    }
                }
            }

            // The cached list came sorted by fname, so users left over from the first two passes
            // appear alphabetically by first name.
            for (WalkaroundUserDb walkaroundUserDb : walkaroundUserDbList) {
                WalkaroundUser walkaroundUser = new WalkaroundUser();
                walkaroundUser.setDealerAssociateUuid(walkaroundUserDb.getDealerAssociateUuid());
                walkaroundUser.setDealerUuid(walkaroundUserDb.getDealerUuid());
                walkaroundUser.setDepartmentUuid(walkaroundUserDb.getDepartmentUuid());
                walkaroundUser.setFname(walkaroundUserDb.getFname());
                walkaroundUser.setLname(walkaroundUserDb.getLname());
                walkaroundUser.setUserUuid(walkaroundUserDb.getUserUuid());
                walkaroundUser.setTechnician(walkaroundUserDb.isTechnician());
                if(!isUserPresent(getAdvisorName(walkaroundUser))){
                    walkaroundUserListParent.add(walkaroundUser);
                }
            }
        }
    }

    /**
     * Linear scan comparing display names case-insensitively, so "ann lee" and "Ann Lee" count as
     * the same user.
     */
    private boolean isUserPresent(String walkaroundUserName){
        for(WalkaroundUser walkaroundUser : walkaroundUserListParent){
            if(getAdvisorName(walkaroundUser).equalsIgnoreCase(walkaroundUserName)){
                return true;
            }
        }
        return false;
    }

    /**
     * Fallback list built only from dAList entries of the department, in dAList order and without
     * removing duplicate names.
     */
    private void getDefaultUser(String departmentUuid) {
        walkaroundUserListParent = new ArrayList<>();
        for (DealerAssociateLiteMobileDb dao : dAList) {
            if (dao.dealerDepartment.getTarget().getUuid().equalsIgnoreCase(departmentUuid)) {
                WalkaroundUser walkaroundUser = new WalkaroundUser();
                walkaroundUser.setDealerAssociateUuid(dao.getUuid());
                walkaroundUser.setUserUuid(PickupDeliveryV3Utils.getUserUUID(dao));
                walkaroundUser.setTechnician(PickupDeliveryV3Utils.hasAuthority("video_walkaround.technician.role.enable", dao.authorities));
                walkaroundUser.setFname(dao.getfName());
                walkaroundUser.setLname(dao.getlName());
                walkaroundUser.setDepartmentUuid(departmentUuid);
                walkaroundUser.setDealerUuid(dao.dealer.getTarget().getUuid());
                walkaroundUserListParent.add(walkaroundUser);
            }
        }
    }

    /**
     * Replaces the user adapter with one built for the given department, trying the cache first
     * and dAList second.
     */
    private void populateDealerAssociateSpinner(String departmentUuid) {

        dealerAssociateList = new ArrayList<>();

        getWalkaroundUserFromDb(departmentUuid);

        // An empty result from the cache path, whether from no cached users or nothing resolved,
        // triggers the dAList fallback.
        if (walkaroundUserListParent.size() == 0) {
            getDefaultUser(departmentUuid);
        }

        for (WalkaroundUser advisor : walkaroundUserListParent) {
            dealerAssociateList.add(getAdvisorName(advisor));
        }

        if (dealerAssociateList.size() == 0) {
            // The placeholder row keeps the list from being blank; as a name it matches no user in
            // the Next handler.
            dealerAssociateList.add("No users found");
        }

        // false selects user-list mode; a new adapter also means any earlier filter no longer
        // applies.
        multiUserAdapter = new MultiUserAdapter(this, dealerAssociateList,false);
        multiUserList.setHasFixedSize(true);
        if (multiUserList.getItemDecorationCount() == 0) {
            multiUserList.addItemDecoration(new DividerItemDecoration(multiUserList.getContext(), DividerItemDecoration.VERTICAL));
        }
        multiUserList.setLayoutManager(new LinearLayoutManager(this));
        multiUserList.setAdapter(multiUserAdapter);
    }

    /**
     * Orders the dealership names, shows the first one in the title and decides whether that
     * dealer's users come from the cache or the server. With one associate, or no last dealer
     * stored, dAList order is used; otherwise the last used dealer comes first, e.g. dealers A, B,
     * C with last B give B, A, C.
     */
    private void populateDealerShipSpinner() {

        List<WalkaroundUserDb> walkaroundUserDbList = null;
        if (dAList != null && dAList.size() == 1) {
            dealershipList = new ArrayList<>();
            dealershipList.add(dAList.get(0).dealer.getTarget().getName());
            walkaroundUserDbList = walkaroundUserDbBox.query()
                                                    .notNull(WalkaroundUserDb_.departmentUuid)
                                                    .equal(WalkaroundUserDb_.departmentUuid, dAList.get(0).dealerDepartment.getTarget().getUuid(),QueryBuilder.StringOrder.CASE_INSENSITIVE)
                                                    .order(WalkaroundUserDb_.fname)
                                                    .build()
                                                    .find();
        } else {
            // An empty stored value means no dealership has yet been confirmed with Next on this
            // device.
            if (Utils.getSharedPreferenceValue("video_walkaround_last_dealer", this).isEmpty()) {
                dealershipList = new ArrayList<>();

                for (DealerAssociateLiteMobileDb i : dAList) {
                    dealershipList.add(i.dealer.getTarget().getName());

                    // Only the first dealership's cached users are read, because that is the one
                    // placed in the title.
                    if (walkaroundUserDbList == null) {
                        walkaroundUserDbList = walkaroundUserDbBox.query().notNull(WalkaroundUserDb_.departmentUuid).equal(WalkaroundUserDb_.departmentUuid, i.dealerDepartment.getTarget().getUuid(), QueryBuilder.StringOrder.CASE_INSENSITIVE).order(WalkaroundUserDb_.fname).build().find();
                    }
                }
            } else {
                dealershipList = new ArrayList<>();
                // Holds a dealer UUID, so it is compared with dealer UUIDs, while the list itself
                // stores names.
                String lastDealership = Utils.getSharedPreferenceValue("video_walkaround_last_dealer", this);

                for (DealerAssociateLiteMobileDb i : dAList) {
                    if (i.dealer.getTarget().getUuid().equalsIgnoreCase(lastDealership)) {
                        dealershipList.add(i.dealer.getTarget().getName());

                        if (walkaroundUserDbList == null) {
                            walkaroundUserDbList = walkaroundUserDbBox.query().notNull(WalkaroundUserDb_.departmentUuid).equal(WalkaroundUserDb_.departmentUuid, i.dealerDepartment.getTarget().getUuid(), QueryBuilder.StringOrder.CASE_INSENSITIVE).order(WalkaroundUserDb_.fname).build().find();
                        }
                    }
                }

                // Appends the remaining dealerships; the name check keeps the last used dealer,
                // and any repeated name, from being listed twice.
                for (DealerAssociateLiteMobileDb i : dAList) {
                    if (!dealershipList.contains(i.dealer.getTarget().getName())) {
                        dealershipList.add(i.dealer.getTarget().getName());

                        if (walkaroundUserDbList == null) {
                            walkaroundUserDbList = walkaroundUserDbBox.query().notNull(WalkaroundUserDb_.departmentUuid).equal(WalkaroundUserDb_.departmentUuid, i.dealerDepartment.getTarget().getUuid(), QueryBuilder.StringOrder.CASE_INSENSITIVE).order(WalkaroundUserDb_.fname).build().find();
                        }
                    }
                }
            }
        }

        // dealershipList is never null at this point, and its first entry becomes the current
        // dealership.
        toolbar_title.setText(dealershipList.get(0));

        // No cached users for the first dealership means a server fetch; otherwise the list is
        // built from the cache with no network call.
        if (walkaroundUserDbList == null || walkaroundUserDbList.isEmpty()) {
            getDealerAssociateList();
        } else {
            fetchWalkaroundUserOrderList();
        }
    }

    /**
     * Rebuilds the user list for each associate whose dealer name matches the title; if several
     * match, the last one's department is what stays shown, and with no match the list is left as
     * it was.
     */
    private void fetchWalkaroundUserOrderList() {

            selectedDealership = toolbar_title.getText().toString();

            for (DealerAssociateLiteMobileDb dAO : dAList) {
                if (dAO.dealer.getTarget().getName().equalsIgnoreCase(selectedDealership)) {
                    String dealerDepartmentUuid = dAO.dealerDepartment.getTarget().getUuid();
                    populateDealerAssociateSpinner(dealerDepartmentUuid);
                }
            }
    }


    /**
     * Department and parent user come from the last dAList entry whose dealer UUID matches.
     */
    private void saveWalkaroundUserOrder(String dealerUuid, String childUserUuid) {
        WalkaroundUserOrderDb walkaroundUserOrderDb = new WalkaroundUserOrderDb();
        walkaroundUserOrderDb.setChildUserUuid(childUserUuid);
        walkaroundUserOrderDb.setDealerUuid(dealerUuid);

        for (DealerAssociateLiteMobileDb dAO : dAList) {
            if (dAO.dealer.getTarget().getUuid().equalsIgnoreCase(dealerUuid)) {
                walkaroundUserOrderDb.setDepartmentUuid(dAO.dealerDepartment.getTarget().getUuid());
                walkaroundUserOrderDb.setParentUserUuid(PickupDeliveryV3Utils.getUserUUID(dAO));
            }
        }

        // Removes earlier records for the same child user in any department, so each child keeps
        // one record and the new put gets a newer id, placing it first in the newest-first order.
        walkaroundUserOrderDbBox.query()
                .notNull(WalkaroundUserOrderDb_.childUserUuid)
                .equal(WalkaroundUserOrderDb_.childUserUuid,childUserUuid, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build()
                .remove();


        // With no matched child the record is stored with an empty child UUID, which no cached
        // user matches later.
        walkaroundUserOrderDbBox.put(walkaroundUserOrderDb);

    }

    /**
     * Stores the chosen display name; nothing is resolved until Next is pressed.
     */
    public void setSelectedUser(String selectedDealerAssociate){
        this.selectedDealerAssociate = selectedDealerAssociate;
    }

    /**
     * Switches back to the user list, clears the chosen user and refetches users for the newly
     * chosen dealer.
     */
    public void setSelectedDealer(String selectedDealer){
        // The title is set first because getDealerAssociateList reads the department from it.
        toolbar_title.setText(selectedDealer);
        controlButtons(true);
        selectedDealerAssociate = "";
        getDealerAssociateList();
    }
    /**
     * Sets both the enabled state and the background, the same pair controlButtons sets for Next.
     */
    public void enableNextBtn(boolean enabled){
        if(enabled){
            nextBtn.setEnabled(true);
            nextBtn.setBackground(getDrawable(R.drawable.gray_btn_selected));
        }else{
            nextBtn.setEnabled(false);
            nextBtn.setBackground(getDrawable(R.drawable.gray_btn));
        }
    }

    /**
     * Ends the activity with the chosen dealer, the stored associate UUID and an inspection type;
     * the type is asked for only when the dealer has loaner walkarounds enabled.
     */
    private void getInspectionType(String dealerUUID) {
        if (checkLoanerWalkaroundEnabled()) {

            // Both choices are localized strings, and the picked string itself is returned as
            // multiUserInspectionType.
            final String[] inspectionTypes = new String[]{getResources().getString(R.string.vwa_cust_walkaround), getResources().getString(R.string.vwa_loaner_walkaround)};
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(getResources().getString(R.string.vwa_select_inspection_type));
            dialog.setItems(inspectionTypes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    inspectionType = inspectionTypes[which];
                    Intent data = new Intent();
                    data.putExtra("dealerUuid", dealerUUID);
                    data.putExtra("inspectionByUuid", Utils.getSharedPreferenceValue("video_walkaround_last_dealer_associate",MultiUserWalkaround.this ));
                    data.putExtra("multiUserInspectionType", inspectionType);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            });
            dialog.show();
        } else {
            // Without loaner support the type is the fixed text "Customer WalkAround", not the
            // localized string offered in the dialog.
            inspectionType = "Customer WalkAround";
            Intent data = new Intent();
            data.putExtra("dealerUuid", dealerUUID);
            // The associate UUID is read back from shared preferences, where the Next handler
            // saved it, or "" when no user matched.
            data.putExtra("inspectionByUuid", Utils.getSharedPreferenceValue("video_walkaround_last_dealer_associate",MultiUserWalkaround.this ));
            data.putExtra("multiUserInspectionType", inspectionType);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
