/*
 * Sends one add or revoke event for a single subscriber to a server and, on a "true" answer, asks
 * the notification activity to refresh its subscriber lists. doInBackground stores its arguments
 * in fields, builds a JSON body whose id key depends on the event name, posts it and returns the
 * raw answer. onPostExecute reads the subscriber and event name back from those fields. Any other
 * answer, or an exception there, shows an error toast.
 */
package com.belmebex.android.asyncTasks;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.belmebex.android.NotificationActivity;
import com.belmebex.android.model.Subscribers;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * NotificationSubscriberAsyncTask
 *
 * AsyncTask is used to Revoke/ Add the Dealers subscribers
 *
 */
public class NotificationSubscriberAsyncTask extends AsyncTask<Object, Void, String> {
    private static final String LOG_TAG = "NotiSubsAsyncTask";

    private NotificationActivity notificationActivity;
    /**
     * These fields are static, so every instance of this task shares them and each run overwrites
     * the values left by the one before.
     */
    private static Long dealerID;
    private static Long dealerDepartmentID;
    private static Long customerID;
    private static Boolean isRevoked = false;
    private String subscriptionType;
    private String custUUID;
    private Subscribers addRevokeSubscriber;

    /**
     * Constructor
     * @param notificationActivity
     */
    public NotificationSubscriberAsyncTask(NotificationActivity notificationActivity) {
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
            // Arguments: [0] dealer id, [1] department id, [2] customer id, [3] event name, [4]
            // the Subscribers whose dealer-associate id is sent, [5] the full URL and [6] the
            // customer UUID.
            urlConnection = (HttpURLConnection) new URL((String)params[5]).openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("POST");

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Content-Type", "application/json");

            dealerID = (Long) params[0];
            dealerDepartmentID = (Long) params[1];
            customerID = (Long) params[2];
            subscriptionType = (String) params[3];
            addRevokeSubscriber = (Subscribers) params[4];
            custUUID = (String) params[6];

            // A null Subscribers throws here, and the task then returns "".
            String addRevokeSubscriberID = String.valueOf(addRevokeSubscriber.getDealerAssociateID());

            JSONObject json = new JSONObject();
            json.put("dealerID", dealerID);
            json.put("customerID", customerID);
            json.put("customerUUID", custUUID);
            json.put("dealerDepartmentID", dealerDepartmentID);
            json.put("eventName", subscriptionType);

            // Only the two added-event names, compared ignoring case, send the id as
            // subscriberDAID. Every other event name sends it as revokedDAID. A null event name
            // throws NullPointerException, which is caught below.
            if(subscriptionType.equalsIgnoreCase("INTERNAL_SUBSRICTION_ADDED") || subscriptionType.equalsIgnoreCase("EXTERNAL_SUBSRIPTION_ADDED")) {
                isRevoked = false;
                json.put("subscriberDAID", addRevokeSubscriberID);
            } else {
                json.put("revokedDAID", addRevokeSubscriberID);
                isRevoked = true;
            }

            OutputStream out = urlConnection.getOutputStream();
            DataOutputStream writer = new DataOutputStream(out);
            writer.writeBytes(json.toString());
            writer.flush();
            writer.close();

            InputStream inputStream = urlConnection.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            int data = inputStreamReader.read();
            while(data != -1){
                inputStr += (char) data;
                data = inputStreamReader.read();
            }

            return inputStr;

        } catch (Exception e) {
            Log.e(LOG_TAG,"Error-Register Subsribers",e);
        }
        finally {
            if(urlConnection!=null)
                urlConnection.disconnect();
        }
        // Reached after an exception; returns "" or the text read before it.
        return inputStr;
    }

    @Override
    protected void onPostExecute(String result) {
        Log.i("Result: \n\n",result);
        try {

            notificationActivity.getNotificationProgressBar().setVisibility(View.GONE);
            // Succeeds only when the whole answer equals "true" ignoring case. "TRUE" passes, but
            // "true" followed by a newline fails, because the answer is read char by char with
            // nothing trimmed.
            if("true".equalsIgnoreCase(result))
                notificationActivity.refereshSubscriberList(addRevokeSubscriber, subscriptionType);
            else
                (notificationActivity).showToastMessage("Some error occurred");
        } catch (Exception e) {
            Log.e(LOG_TAG,"Post-Register Subsribers",e);
            (notificationActivity).showToastMessage("Some error occurred");
        }
    }
}
