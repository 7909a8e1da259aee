/*
 * Lists the inspections that PastInspectionsListGenerator reports as currently uploading, and lets
 * the user open the upload tracker for one of them. onCreate fetches the list, hands it to the
 * adapter and wires row clicks. onRestart fetches and hands it over again, so coming back from the
 * tracker shows the current state. A row click looks up the row's WalkaroundData in the
 * application's box store. If the record still exists, InspectionUploadTracker opens with its ID;
 * otherwise a toast reports the inspection as uploaded.
 */
package com.belmebex.android.activity;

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

import org.json.JSONObject;

/*
 * This screen is only for maintaining the list of pending inspections and give
 * the status of listed inspections
 */
public class PendingInspectionList extends AppCompatActivity {
	/*UI components*/
	ListView penCustList;
	PendingCustInspectionListAdapter pendingCustInspectionListAdapter;
	
	/*Datasources*/
	JSONObject obj;
	/**
	 * Replaced rather than filled by generateInspectionList, so the adapter only sees a new list
	 * after setPendingCustomerList is called with it again.
	 */
	List<InspectionUnitHolder> inspectionList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pending_inspection_list);
		setSupportActionBar((Toolbar) findViewById(R.id.pending_inspection_toolbar));
		// Show the Up button in the action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("");

        penCustList = (ListView)findViewById(R.id.penCustList);
		generateInspectionList();
        pendingCustInspectionListAdapter = new PendingCustInspectionListAdapter(this);

        pendingCustInspectionListAdapter.setPendingCustomerList(inspectionList);
        penCustList.setAdapter(pendingCustInspectionListAdapter);
		pendingCustInspectionListAdapter.notifyDataSetChanged();

		penCustList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id) {
				// Refetches the currently uploading list, but takes the clicked row from the
				// displayed list.
				PendingInspectionList.this.generateInspectionList();
				InspectionUnitHolder result = (InspectionUnitHolder) parent.getItemAtPosition(position);
				// A missing WalkaroundData record for the row's ID is the only sign used here that
				// the upload has finished; the tracker opens only while the record still exists.
				if(MyApplication.get(PendingInspectionList.this).getBoxStore().boxFor(WalkaroundData.class).get(result.getWalkAroundDataID()) != null){
				    Intent i=new Intent(PendingInspectionList.this, InspectionUploadTracker.class);
				    i.putExtra("walkAroundDataId", result.getWalkAroundDataID());

				    startActivity(i);
                } else {
				    Toast.makeText(PendingInspectionList.this, R.string.inspectionUploaded, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

	@Override
    public void onRestart(){
        super.onRestart();
        generateInspectionList();
        // The field now points at a fresh list, so it must be handed to the adapter again before
        // notifying.
        pendingCustInspectionListAdapter.setPendingCustomerList(inspectionList);
        pendingCustInspectionListAdapter.notifyDataSetChanged();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Points inspectionList at the generator's current list; callers that want it shown must pass
	 * it to the adapter afterwards.
	 */
	private void generateInspectionList() {
		inspectionList=new ArrayList<>();
		inspectionList = PastInspectionsListGenerator.getCurrentlyUploadingList();
	}
}
