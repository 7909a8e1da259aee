/*
 * Activity listing the inspections that PastInspectionsListGenerator currently reports as
 * uploading. It builds that list in onCreate, shows it through PendingCustInspectionListAdapter,
 * and rebuilds it and pushes it to the adapter in onRestart, so the screen is refreshed when the
 * user comes back to it. Tapping a row looks up that row's WalkaroundData in the ObjectBox store.
 * If the record exists, InspectionUploadTrackerV3 opens with the dealer UUID and record id. If it
 * does not, a toast is shown instead.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.customView.PendingCustInspectionListAdapter;
import com.belmebex.android.model.InspectionUnitHolder;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.vehicle.walkaround.PastInspectionsListGenerator;

import java.util.ArrayList;
import java.util.List;

public class PendingInspectionListV3 extends AppCompatActivity {
    List<InspectionUnitHolder> inspectionList = new ArrayList<>();
    ListView penCustList;
    PendingCustInspectionListAdapter pendingCustInspectionListAdapter;
    /**
     * Replaced in onCreate by the intent extra, which is null when the launching intent carried no
     * "dealerUUID". That value is forwarded unchanged to the tracker screen.
     */
    String dealerUUID = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_inspection_list_v3);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.pending_inspection_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just above is what makes getSupportActionBar non-null here. The up
        // arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        penCustList = (ListView) findViewById(R.id.penCustList);
        dealerUUID = getIntent().getStringExtra("dealerUUID");
        // The list must exist before the adapter is given it below, or the adapter would start
        // with the empty initial list.
        generateInspectionList();
        pendingCustInspectionListAdapter = new PendingCustInspectionListAdapter(PendingInspectionListV3.this);
        pendingCustInspectionListAdapter.setPendingCustomerList(inspectionList);
        penCustList.setAdapter(pendingCustInspectionListAdapter);
        pendingCustInspectionListAdapter.notifyDataSetChanged();
        penCustList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebuilds the list, but takes the tapped row from the displayed list.
                generateInspectionList();
                final InspectionUnitHolder inspectionUnitHolder = (InspectionUnitHolder) adapterView.getItemAtPosition(i);
                // Box.get returns null when no record has this id, which drives the branch below.
                WalkaroundData walkAroundData = MyApplication.get(PendingInspectionListV3.this).getBoxStore().boxFor(WalkaroundData.class).get(inspectionUnitHolder.getWalkAroundDataID());
                if(walkAroundData != null) {
                    Intent uploadTrackerIntent = new Intent(PendingInspectionListV3.this, InspectionUploadTrackerV3.class);
                    uploadTrackerIntent.putExtra("dealerUUID", dealerUUID);
                    uploadTrackerIntent.putExtra("walkAroundDataId", inspectionUnitHolder.getWalkAroundDataID());
                    startActivity(uploadTrackerIntent);
                } else {
                    // A row whose record is gone from the store shows this message instead of
                    // opening the tracker.
                    Toast.makeText(PendingInspectionListV3.this, R.string.inspectionUploaded, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        generateInspectionList();
        // The field now points to a new list, so the adapter must be handed it again.
        // notifyDataSetChanged alone would keep showing the old list.
        pendingCustInspectionListAdapter.setPendingCustomerList(inspectionList);
        pendingCustInspectionListAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Treats the toolbar's up arrow like the back button. Returning true marks the
                // event as handled.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void generateInspectionList() {
        // The field ends up holding whatever getCurrentlyUploadingList returns, so the adapter
        // shows that list.
        inspectionList = new ArrayList<InspectionUnitHolder>();
        inspectionList = PastInspectionsListGenerator.getCurrentlyUploadingList();
    }
}
