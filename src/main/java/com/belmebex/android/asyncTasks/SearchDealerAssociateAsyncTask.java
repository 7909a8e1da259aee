/*
 * Searches for dealer associates in the background and shows the matches in the activity's list.
 * doInBackground reads six positional parameters, posts them as a form body and returns the raw
 * reply text. onPostExecute splits that reply into records and space-separated fields and turns
 * each record into an AssociateSearchResult. It then either creates the list adapter or refreshes
 * the existing one.
 */
package com.belmebex.android.asyncTasks;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;

import com.belmebex.android.DealerAssociateSearchActivity;
import com.belmebex.android.customView.AssociateSearchViewAdapter;
import com.belmebex.android.model.AssociateSearchResult;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SearchDealerAssociateAsyncTask extends AsyncTask<Object,Void,String>{

	private static final String LOG_TAG = "SearchDAAsyncTask";
	DealerAssociateSearchActivity dealerAssociateSearchActivity;
	/**
	 * A subscription status equal to this value, in any letter case, makes the search send no
	 * department id.
	 */
	private final String SUBSCRIPTION_INTERNAL="INTERNAL_SUBSRICTION_ADDED";
	public SearchDealerAssociateAsyncTask(DealerAssociateSearchActivity dealerAssociateSearchActivity) {
		this.dealerAssociateSearchActivity=dealerAssociateSearchActivity;
	}

	@Override
	protected String doInBackground(Object... params) {
		URL url;
		String responseString="";
		HttpURLConnection httpURLConnection = null;
		
		try {
			// Parameter slots: 0 customer id (Long), 1 excluded associate list, 2 email or phone,
			// 3 department id (Long), 4 subscription status, 5 request URL.
			url = new URL((String)params[5]);
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setReadTimeout(10000);
			httpURLConnection.setConnectTimeout(15000);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			
			Long customerId = (Long)params[0];
			ArrayList<String> exclusion = (ArrayList<String>)params[1];
			// Exclusions are joined by spaces, so ["12","34"] becomes "12 34".
			String accessStr=TextUtils.join(" ", exclusion);
			String emailOrPhone=(String)params[2];
			Long dealerDepartmentID=(Long)params[3];		
			String url_str="";
			String subscriptionStatus=(String)params[4];
			String department_id;
			if(SUBSCRIPTION_INTERNAL.equalsIgnoreCase(subscriptionStatus))
			{
				// String concatenation below turns this null into the text "null" in the body.
				department_id=null;
			}
			else
			{
				department_id=String.valueOf(dealerDepartmentID);
			}
			url_str = "info="+ emailOrPhone+"&id="+ customerId+ "&notDA=" + accessStr+"&department_id="+department_id;
			
			DataOutputStream dos = new DataOutputStream(
					httpURLConnection.getOutputStream());
			dos.writeBytes(url_str);
			dos.flush();
			dos.close();
			InputStream responseStream = null;
			responseStream = httpURLConnection.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(
					responseStream);
			int i;
			i = inputStreamReader.read();
			while (i != -1) {
				responseString=responseString+(char)i;
				i = inputStreamReader.read();
				
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error Fetching Dealer Associates", e);
		}
		finally {
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
		return responseString;
		
	}
	@Override
	protected void onPostExecute(String resultAdapter) {
		super.onPostExecute(resultAdapter);
		Log.i("TAG",resultAdapter);
		// Only a reply of exactly one newline counts as no results. An empty reply from a failed
		// request still reaches the parsing below and ends as an empty list.
		if(resultAdapter!=null && !resultAdapter.equalsIgnoreCase("\n"))
		{
			// Records are separated by "~~~~", and the piece after the last separator is dropped.
			// For example, "a~~~~b~~~~\n" yields records a and b.
			String[] tokens= resultAdapter.split("~~~~");
			List<String> associates = new ArrayList<String>();
			for(String token:tokens)
			{
				associates.add(token);
			}
			associates.remove(associates.size()-1);
			
			
			List<AssociateSearchResult> associateList = new ArrayList<AssociateSearchResult>();
			for(String associate: associates)
			{
				// Fields are split on single spaces as id, first name, last name, phone,
				// department and role, and the name is rebuilt from two tokens.
				String[] tokens_associate = associate.split(" ");
				AssociateSearchResult associateSearchResult= new AssociateSearchResult();
				associateSearchResult.setDealerAssociateID(tokens_associate[0]);
				associateSearchResult.setAssociateName(tokens_associate[1]+" "+tokens_associate[2]);
				associateSearchResult.setPhone(tokens_associate[3]);
				associateSearchResult.setDepartmentName(tokens_associate[4]);
				associateSearchResult.setRole(tokens_associate[5]);
				associateList.add(associateSearchResult);
			}
			 ListView lv = dealerAssociateSearchActivity.getAssociateSearchListView();
	         AssociateSearchViewAdapter dealerAssociateSearchAdapter = (AssociateSearchViewAdapter) lv.getAdapter();
	         // The first search creates the adapter, and later searches swap its data and notify
	         // the list.
	         if(dealerAssociateSearchAdapter==null){
	        	 dealerAssociateSearchAdapter = new AssociateSearchViewAdapter(associateList,dealerAssociateSearchActivity);
	        	 lv.setAdapter(dealerAssociateSearchAdapter);
	         }
	         else{
	        	 dealerAssociateSearchAdapter.setAssociateSearchResults(associateList);
	        	 dealerAssociateSearchAdapter.notifyDataSetChanged();
	         }
			 
		}
		else
		{
			dealerAssociateSearchActivity.showToastMessage("No search results found");
		}
	}


}
