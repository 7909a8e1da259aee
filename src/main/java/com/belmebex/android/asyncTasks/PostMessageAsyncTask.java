/*
 * Posts one chat message to the server in the background and, once the reply arrives, resets the
 * message screen and starts a reload of the thread. doInBackground reads an eleven-slot positional
 * parameter array, builds a JSON body and posts it with the session cookie. It returns the reply
 * text, or whatever was read before a failure, which is often empty. onPostExecute runs on the UI
 * thread, clears the inputs, attachments and keyboard, and then either shows the opted-out dialog
 * or launches MessageAsyncTask. It reads reportRequested and custUUID, which only doInBackground
 * sets.
 */
package com.belmebex.android.asyncTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.MyApplication;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.ThreadViewData;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostMessageAsyncTask extends AsyncTask<Object, Void, String> {
	private static final String LOG_TAG = "PostMessageAsyncTask";
	MessageViewActivity messageViewActivity;

	/**
	 * These fields carry values from the background step to onPostExecute.
	 */
	Boolean isCustomerMsg = false;
	String custUUID;
	String inspectionUUID;
	String inspectionCategory;
	Boolean reportRequested;
	public PostMessageAsyncTask(MessageViewActivity messageViewActivity) {
		this.messageViewActivity=messageViewActivity;
	}
	
	@Override
	protected String doInBackground(Object... parameters) {
		URL url;
		String responseString="";
		HttpURLConnection urlConn = null;
		String sessionId="";
		// A missing session leaves the Cookie header empty; the message is still sent.
		try {
			
			sessionId= "kid="+MyApplication.getInstance().getSession().getId();
		} catch (NoSessionFoundException e1) {
			e1.printStackTrace();
			sessionId="";
		}
		try {
			// Parameter slots: 0 customer id (Long), 1 department id (Long), 2 message text, 3
			// attachment list, 4 recipient number, 5 customer flag, 6 request URL, 7 report flag,
			// 8 customer UUID, 9 inspection category, 10 inspection UUID. A wrong type throws
			// ClassCastException, which the catch below logs.
			isCustomerMsg=(Boolean)parameters[5];
            String requestURLFromActivity = (String) parameters[6];
			url = new URL(requestURLFromActivity);
			urlConn = (HttpURLConnection) url.openConnection();
			// Timeouts are in milliseconds: 10 s to read and 15 s to connect.
			urlConn.setReadTimeout(10000);
			urlConn.setConnectTimeout(15000);
			urlConn.setRequestMethod("POST");
			urlConn.setDoInput(true);
			urlConn.setDoOutput(true);
			urlConn.setRequestProperty("Cookie", sessionId);
			Long customerID=(Long)parameters[0];
			Long dealerDepartmentID=(Long)parameters[1];
			String messageText=(String)parameters[2];
			List<String> attachments=(List<String>)parameters[3];
			reportRequested=(Boolean)parameters[7];
			custUUID=(String)parameters[8];
			inspectionCategory=(String)parameters[9];
			inspectionUUID=(String)parameters[10];
			JSONArray attachmentsArray= new JSONArray(attachments);
			
			String toCustNo = (String) parameters[4];
			
			JSONObject messageDetails=new JSONObject();
			messageDetails.put("customerId", customerID);
			messageDetails.put("customerUUID", custUUID);
			messageDetails.put("dealerAssociateId", dealerDepartmentID);
			messageDetails.put("messageText", messageText);
			messageDetails.put("attachments", attachmentsArray);
			messageDetails.put("toCustomerNumber", toCustNo);
			// Only text containing both "kvwa" and ".html" gets these extra fields. For example,
			// category "technician" matches case-insensitively and gives VWA_TECH_MANUAL, and any
			// other category adds no messagePurpose.
			if(messageText!=null && messageText.contains("kvwa") && messageText.contains(".html")){
				if(inspectionUUID!=null && !inspectionUUID.isEmpty()){
					Map<String,String> uuidTypeAndUuidMap = new HashMap<>();
					uuidTypeAndUuidMap.put("UUID_TYPE", "VIDEO_WALKAROUND");
					uuidTypeAndUuidMap.put("UUID", inspectionUUID);
					messageDetails.put("filter", new JSONObject(uuidTypeAndUuidMap));
				}
				if(inspectionCategory!=null && !inspectionCategory.isEmpty()){
					if(inspectionCategory.equalsIgnoreCase("REGULAR")) {
						messageDetails.put("messagePurpose", "VWA_REGULAR_MANUAL");
					}
					else if(inspectionCategory.equalsIgnoreCase("TECHNICIAN")) {
						messageDetails.put("messagePurpose", "VWA_TECH_MANUAL");
					}
				}
			}

			DataOutputStream dos = new DataOutputStream(urlConn.getOutputStream());
			String messageDataStr = messageDetails.toString();
			// The JSON goes out as a single form field named messageDetails. writeBytes writes
			// only the low eight bits of each char.
			String writeStr="messageDetails="+messageDataStr;
			Log.i("",writeStr);
			dos.writeBytes(writeStr);
			dos.flush();
			dos.close();
			// getInputStream throws for HTTP error statuses, so the catch is reached and the
			// returned string stays empty.
			InputStream responseStream = urlConn.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(responseStream);

			int i;
			i = inputStreamReader.read();
			while (i != -1) {
				responseString=responseString+(char)i;
				i = inputStreamReader.read();
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error sending text", e);
		}
		finally {
            // Runs on success and on failure, releasing the connection either way.
            if(urlConn != null) {
            	urlConn.disconnect();
            }
		}
		return responseString;
	}
	
	@Override
	protected void onPostExecute(String resultAdapter) {
		try {
			messageViewActivity.getProgressDialog().dismiss();
			messageViewActivity.getProgressDialog().setTitle("Loading");
			messageViewActivity.getInternalMessageEditView().setText("");
			messageViewActivity.getInternalMessageEditView().clearFocus();
			messageViewActivity.getCustomerMessageEditView().setText("");
			messageViewActivity.getInternalMessageEditView().clearFocus();
			messageViewActivity.clearAttachments();
			InputMethodManager imm = (InputMethodManager)messageViewActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden only when some view holds focus.
			if(messageViewActivity!=null && messageViewActivity.getCurrentFocus()!=null){
			imm.hideSoftInputFromWindow(messageViewActivity.getCurrentFocus().getWindowToken(), 0);
			messageViewActivity.getWindow().getDecorView().clearFocus();}
			// An exact CUSTOMER_NOT_OPTED_IN reply, in any letter case, shows the dialog. Any
			// other reply, including an empty one, clears the list and reloads.
			if(resultAdapter.equalsIgnoreCase("CUSTOMER_NOT_OPTED_IN"))
			{
				//show error message
				messageViewActivity.showCustomerOptedOutDialog();
			}
			else
			{	
				messageViewActivity.getMessageViewDataList().clear();
				ThreadViewData viewData = messageViewActivity.getThreadViewData();
				messageViewActivity.getSwipeRefreshMessageLayout().setRefreshing(true);
				// The two reloads pass different argument lists. The non-report call passes
				// customer and department ids, two empty strings, 20, the URL and the dealer id.
				// The report call omits the customer id and appends custUUID to the URL path.
				if(!reportRequested)
					new MessageAsyncTask(messageViewActivity).execute(reportRequested, viewData.getCustomerID(),viewData.getDealerDepartmentID(), "", "", 20, "https://app.messaging-service.example//rest03/text/v2/getConcatenatedMessagesForCustomer", viewData.getDealerID());
				else
					{
					messageViewActivity.clearReportUrlData();//clear all data if you fetch new report
					new MessageAsyncTask(messageViewActivity).execute(reportRequested, viewData.getDealerDepartmentID(), "", "",20,"https://app.messaging-service.example//rest03/text/v2/getConcatenatedMessagesForCustomer/"+custUUID,viewData.getDealerID());
					}
					
			}
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error-Post Message Send", e);
		}
	}
}
