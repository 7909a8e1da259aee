/*
 * Asks a server for the internal and external subscriber lists of a dealer, department and
 * customer, and shows them in two list views of the notification activity. onPreExecute shows the
 * progress bar, and doInBackground posts a JSON body and returns the raw answer text.
 * onPostExecute maps that text with Jackson to a SubscriptionList, stores both lists on the
 * activity and binds each to its own adapter. A failure during mapping or binding hides the
 * progress bar and shows the activity's failure toast instead.
 */
package com.belmebex.android.asyncTasks;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.belmebex.android.NotificationActivity;
import com.belmebex.android.customView.NotificationAdapter;
import com.belmebex.android.model.Subscribers;
import com.belmebex.android.model.SubscriptionList;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONObject;

/**
 * NotificationAsyncTask
 *
 * AsyncTask is used to fetch the Dealers Subscribers for notification
 *
 */
public class NotificationAsyncTask extends AsyncTask<Object, Void, String> {
    private static final String LOG_TAG = "NotificationAsyncTask";

    NotificationActivity notificationActivity;

    /**
     * Constructor
     * @param notificationActivity
     */
    public NotificationAsyncTask(NotificationActivity notificationActivity) {
        super();
        this.notificationActivity = notificationActivity;
    }

    @Override
    protected void onPreExecute() {
        notificationActivity.getNotificationProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(Object... params) {
        HttpURLConnection urlConnection = null;
        String inputStr = "";
        try {

            // Arguments: [0] dealer id, [1] customer id, [2] department id, [3] subscription type,
            // [4] base URL and [5] customer UUID. The path is appended to the base as is, so the
            // base must already end with its separator, for example a trailing "/".
            urlConnection = (HttpURLConnection) new URL(params[4]+"getsubscriptionlist").openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("POST");

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");

            Long dealerId = (Long) params[0];
            Long customerId = (Long) params[1];
            Long dealerDepartmentId = (Long) params[2];
            String revokedType = (String) params[3];
            String custUuid = (String) params[5];

            // org.json drops a key whose value is put as null, so null ids or UUID are left out of
            // the body.
            JSONObject json = new JSONObject();
            json.put("dealerID", dealerId);
            json.put("customerID", customerId);
            json.put("customerUUID", custUuid);
            json.put("dealerDepartmentID", dealerDepartmentId);
            json.put("subscriptionType", revokedType);

            OutputStream out = urlConnection.getOutputStream();
            DataOutputStream writer = new DataOutputStream(out);
            // writeBytes sends one byte per char, keeping only each char's low eight bits.
            writer.writeBytes(json.toString());
            writer.flush();
            writer.close();

            // HttpURLConnection throws here for a status of 400 or above, so an error answer never
            // reaches the parser and the catch path returns the empty string.
            InputStream inputStream = urlConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

            // Reads one char at a time and appends it until read returns -1 at end of stream.
            int data = inputStreamReader.read();
            while(data != -1){
                inputStr += (char) data;
                data = inputStreamReader.read();
            }

            return inputStr;

        } catch (Exception e) {
            Log.e(LOG_TAG,"Error-Get Subscribers",e);
        }
        finally {
            if(urlConnection!=null)
                urlConnection.disconnect();
        }
        // Reached after an exception; returns "" or the text read so far, never null, so
        // onPostExecute always gets a string.
        return inputStr;
    }

    @Override
    protected void onPostExecute(String result) {
        Log.i("Result: \n\n",result);
        try {
            ObjectMapper mapper = new ObjectMapper();
            // An empty or malformed string makes readValue throw. The catch then hides the
            // progress bar and shows the failure toast.
            SubscriptionList subsList = mapper.readValue(result, SubscriptionList.class);
            List<Subscribers> subscribersInternalList = subsList.getInternalSubscriberList();
            List<Subscribers> subscribersExternalList = subsList.getExternalSubscriberList();
            notificationActivity.setInternalSubscribers(subscribersInternalList);
            notificationActivity.setExternalSubscribers(subscribersExternalList);
            // Hidden only after both lists are stored on the activity; failures before this point
            // hide it in the catch.
            notificationActivity.getNotificationProgressBar().setVisibility(View.GONE);

            ListView internalListView = notificationActivity.getInternalListView();
            int scrollY = internalListView.getVerticalScrollbarPosition();

            // Each list view keeps its adapter across runs: the first run creates one, and later
            // runs replace its data and notify it. The boolean argument is true for the internal
            // adapter and false for the external one, and both get the current assignee.
            NotificationAdapter adapter = (NotificationAdapter) internalListView.getAdapter();
            if(adapter == null) {
                adapter  = new NotificationAdapter(subscribersInternalList, notificationActivity, true, notificationActivity.getCurrentAssignee());
                adapter.setRevokeSubscriberListener(notificationActivity);
                internalListView.setAdapter(adapter);
            } else {
                adapter.setSubscribersList(subscribersInternalList);
                adapter.setRevokeSubscriberListener(notificationActivity);
                adapter.notifyDataSetChanged();
            }
            internalListView.setVerticalScrollbarPosition(scrollY);


            ListView externalListView = notificationActivity.getExternalListView();
            int scrollEX = externalListView.getVerticalScrollbarPosition();

            NotificationAdapter adapterEx = (NotificationAdapter) externalListView.getAdapter();

            if(adapterEx == null) {
                adapterEx  = new NotificationAdapter(subscribersExternalList, notificationActivity, false, notificationActivity.getCurrentAssignee());
                adapterEx.setRevokeSubscriberListener(notificationActivity);
                externalListView.setAdapter(adapterEx);
            } else {
                adapterEx.setSubscribersList(subscribersExternalList);
                adapterEx.setRevokeSubscriberListener(notificationActivity);
                adapterEx.notifyDataSetChanged();
            }
            externalListView.setVerticalScrollbarPosition(scrollEX);

        } catch (Exception e) {
            notificationActivity.getNotificationProgressBar().setVisibility(View.GONE);
            notificationActivity.showFailureToast();
            Log.e(LOG_TAG,"Post-Get Subscribers",e);
        }
    }


}
