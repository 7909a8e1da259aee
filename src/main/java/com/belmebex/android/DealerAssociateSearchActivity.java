package com.belmebex.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belmebex.android.asyncTasks.SearchDealerAssociateAsyncTask;
import com.belmebex.android.model.AssociateSearchResult;
import com.belmebex.android.model.ThreadViewData;

import java.util.ArrayList;

/**
 * Picks a dealer associate to subscribe to a thread. Started for a result by NotificationActivity
 * with "threadViewData", "eventName" and "subscriberIds" (the associates already subscribed, who
 * are left out of the search); returns the pick as the "AssociateSearchResult" extra.
 */
public class DealerAssociateSearchActivity extends AppCompatActivity {

	private ListView associateSearchListView;
	private ThreadViewData threadViewData;
	private String eventName;
	private ArrayList<String> subscriberIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_associate_search);
		Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setTitle(getResources().getString(R.string.search));

		threadViewData = (ThreadViewData) getIntent().getSerializableExtra("threadViewData");
		eventName = getIntent().getStringExtra("eventName");
		subscriberIds = getIntent().getStringArrayListExtra("subscriberIds");
		if (subscriberIds == null) {
			subscriberIds = new ArrayList<>();
		}

		associateSearchListView = (ListView) findViewById(R.id.searchDAlistView);
		associateSearchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				AssociateSearchResult result = (AssociateSearchResult) adapterView.getItemAtPosition(i);
				Intent data = new Intent();
				data.putExtra("AssociateSearchResult", result);
				setResult(RESULT_OK, data);
				finish();
			}
		});

		SearchView searchView = (SearchView) findViewById(R.id.searchView);
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String s) {
				searchAssociates(s);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String s) {
				// Like the inbox search, three characters start a search.
				if (s.trim().length() >= 3) {
					searchAssociates(s.trim());
				}
				return false;
			}
		});
	}

	private void searchAssociates(String emailOrPhone) {
		new SearchDealerAssociateAsyncTask(this).execute(threadViewData.getCustomerID(), subscriberIds, emailOrPhone,
				threadViewData.getDealerDepartmentID(), eventName, "https://app.dealerapp.example/viewapi/searchdealerassociate");
	}

	public ListView getAssociateSearchListView() {
		return associateSearchListView;
	}

	public void showToastMessage(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
