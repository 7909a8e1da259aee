/*
 * Fetches one page of messages from a server in the background and shows them in the message
 * activity's list. doInBackground reads positional arguments whose layout depends on a leading
 * go-back flag. It posts them as a URL-encoded form with a cookie and turns the JSON array answer
 * into MessageViewData objects appended to the activity's message list. onPostExecute binds that
 * list to the list view, toggles the no-data and progress views, and uses the activity's fetch
 * flag to decide whether another page may be requested; every run sets that flag first.
 */
package com.belmebex.android.asyncTasks;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.belmebex.android.MessageViewActivity;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.customView.MessageViewAdapter;
import com.belmebex.android.model.MessageViewData;
import com.belmebex.android.utils.Utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MessageAsyncTask
 * <p/>
 * AsyncTask is used to fetch the messages from the sever
 */
public class MessageAsyncTask extends AsyncTask<Object, Void, List<MessageViewData>> {
    private static final String LOG_TAG = "MessageAsyncTask";

    /**
     * Supplies the message list, the views and the fetch flag; set by the constructor and used
     * from both the background thread and the UI thread.
     */
    MessageViewActivity messageViewActivity;

    NavBarActivity navBarActivity;

    /**
     * Both are copied from the arguments in doInBackground and sent as form fields of the same
     * names.
     */
    private String messageIDsToBeFiltered;
    private String lastMessageReceivedOn;
    /**
     * Page-size threshold: onPostExecute re-enables fetching only when the fetched page holds at
     * least this many items.
     */
    static int itemCount = 7;
    /**
     * Number of items parsed from the latest server response.
     */
    private int fetchedPageSize;
    /**
     * Constructor
     * @param messageViewActivity
     */
    public MessageAsyncTask(MessageViewActivity messageViewActivity) {
        super();
        this.messageViewActivity = messageViewActivity;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected List<MessageViewData> doInBackground(Object... params) {
        // Blocks further fetch requests while this one runs. Only onPostExecute clears it, and
        // only for a non-empty list whose fetched page holds at least itemCount items. After an
        // error or an empty answer it stays set.
        messageViewActivity.setDoNotFireFetchRequest(true);
        HttpURLConnection urlConnection = null;
        String cookie = "mkid=" + Utils.getMkid();
        try {
            // With the flag true, [1] is the department id, [2] the last received time, [3] the
            // ids to filter, [4] max results, [5] the URL and [6] the dealer id. With it false, a
            // customer id sits at [1], the rest move up one, and the dealer id is at [7]. A wrong
            // type in any slot throws ClassCastException, which the catch turns into a null
            // result.
            boolean goBackAction = (Boolean) params[0];
            String url;
            int maxResults;

            Long dealerId, customerId;
            Long dealerDepartmentId;
            if (goBackAction) {
                url = (String) params[5];
                customerId = null;
                dealerDepartmentId =(Long) params[1];
                maxResults = (Integer)params[4];
                lastMessageReceivedOn = (String) params[2];
                messageIDsToBeFiltered = (String) params[3];

                dealerId = (Long) params[6];

            } else {
                url = (String) params[6];
                customerId = (Long) params[1];
                dealerDepartmentId = (Long) params[2];
                maxResults = (Integer)params[5];
                lastMessageReceivedOn = (String) params[3];
                messageIDsToBeFiltered = (String) params[4];

                dealerId = (Long) params[7];

            }
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(15000);
            urlConnection.setRequestMethod("POST");

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            urlConnection.setRequestProperty("Cookie", cookie);
            List<NameValuePair> params2 = new ArrayList<NameValuePair>();
            // Only the forward layout carries a customer id, so the field is left out when going
            // back.
            if (!goBackAction)
                params2.add(new BasicNameValuePair("customerId", String.valueOf(customerId)));
            // String.valueOf turns a null Long into the text "null", so a missing id is still sent
            // as a field.
            params2.add(new BasicNameValuePair("dealerID", String.valueOf(dealerId)));
            params2.add(new BasicNameValuePair("dealerDepartmentId", String.valueOf(dealerDepartmentId)));
            params2.add(new BasicNameValuePair("lastMessageReceivedOn", lastMessageReceivedOn));
            params2.add(new BasicNameValuePair("messageIDsToBeFiltered", messageIDsToBeFiltered));
            params2.add(new BasicNameValuePair("maxResults", String.valueOf(maxResults)));

            OutputStream out = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out, "UTF-8"));
            writer.write(getQuery(params2));
            writer.flush();
            writer.close();
            out.close();

            int statusCode = urlConnection.getResponseCode();
            String response = "";

            // Any other status leaves response empty, and new JSONArray("") throws a
            // JSONException. The catch then returns null, and onPostExecute shows the no-data
            // view.
            if (statusCode == 200) {
                InputStream inputStream = urlConnection.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader streamReader = new BufferedReader(inputStreamReader);
                String inputStr;

                while ((inputStr = streamReader.readLine()) != null)
                    response += inputStr;
            }
            JSONArray jArray = new JSONArray(response);

            List<MessageViewData> response_dealer_list = getMessageViewDataFromResponse(jArray);
            return response_dealer_list;

        } catch (Exception e) {
            Log.e(LOG_TAG,"Error-Get Messages",e);
        }
        finally {
            if(urlConnection!=null)
                urlConnection.disconnect();
        }
        // Reached only after an exception; null leaves the fetch flag set and shows the no-data
        // text.
        return null;
    }

    /**
     * Parses the JSONArray to  MessageViewData
     * @param jArray
     * @return
     */
    private List<MessageViewData> getMessageViewDataFromResponse(JSONArray jArray) {

        // New items are appended to the list the activity returns, so earlier pages stay in front
        // of them, and the combined list is what the task returns.
        List<MessageViewData> temp = messageViewActivity.getMessageViewDataList();

        try {
            // Walks the array from last to first, so an answer [a, b, c] is appended as c, b, a.
            for (int i = jArray.length()-1; i >=0; i--) {
                JSONObject json = jArray.getJSONObject(i);

                // Field visibility ANY lets Jackson bind JSON keys to fields of any visibility,
                // private ones included.
                ObjectMapper mapper = new ObjectMapper();
                mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
                MessageViewData eachDealerDetail = mapper.readValue(json.toString(), MessageViewData.class);
                temp.add(eachDealerDetail);
                // Counts only items that parsed. The first failing item ends the loop but keeps
                // what was appended before it. An AsyncTask instance runs once, so the count
                // starts at zero for each fetch.
                fetchedPageSize++;
            }
        } catch (Exception e) {
            Log.e(LOG_TAG,"Error-Parsing Messages",e);
        }
        // Also returned after a parse error, so a partial page still reaches onPostExecute.
        return temp;
    }

    @Override
    protected void onPostExecute(List<MessageViewData> result) {
        super.onPostExecute(result);
        messageViewActivity.getMessageViewProgressBar().setVisibility(View.GONE);
        try {
            // With itemCount 7, a page of 7 or more clears the fetch flag and a page of 5 keeps it
            // set. A non-empty list can come from earlier pages alone; if the new page parsed
            // nothing, the old list is shown again and a count of 0 keeps fetching blocked.
            if (result != null && !result.isEmpty()) {
                messageViewActivity.getNoDataTextView().setVisibility(View.GONE);
                ListView messageListView = messageViewActivity.getListView();
                int scrollY = messageListView.getVerticalScrollbarPosition();

                MessageViewAdapter messageViewAdapter = messageViewActivity.getMessageViewAdapter();

                // The first successful load creates and attaches an adapter. Later loads give the
                // existing adapter the list, register the activity as its listeners again and
                // notify it.
                if(messageViewAdapter == null) {
                    MessageViewAdapter adapter = new MessageViewAdapter(result, messageViewActivity);
                    adapter.setMessageViewAdapterListener(messageViewActivity);
                    adapter.setPlayVideoAdapterListner(messageViewActivity);
                    messageListView.setAdapter(adapter);
                } else {
                    messageViewAdapter.setMessageViewDatas(result);
                    messageViewAdapter.setMessageViewAdapterListener(messageViewActivity);
                    messageViewAdapter.setPlayVideoAdapterListner(messageViewActivity);
                    messageViewAdapter.notifyDataSetChanged();
                }
                messageListView.setVerticalScrollbarPosition(scrollY);
                // The size counted here covers only the items of the new page.
                if(fetchedPageSize < itemCount)
                    messageViewActivity.setDoNotFireFetchRequest(true);
                else
                    messageViewActivity.setDoNotFireFetchRequest(false);

            } else  {
                // For a null or empty result only the no-data text changes, and the fetch flag
                // stays set.
                messageViewActivity.getNoDataTextView().setVisibility(View.VISIBLE);
            }
            messageViewActivity.getMessageViewProgressBar().setVisibility(View.GONE);
            // Runs on both branches and ends any pull-to-refresh indicator; an exception above
            // skips it.
            messageViewActivity.getSwipeRefreshMessageLayout().setRefreshing(false);
        } catch (Exception e) {
            Log.e(LOG_TAG,"Error-Post Get Messages",e);
        }
    }

    /**
     * Builds a URL-encoded form body from the given pairs.
     * @param params
     * @return
     * @throws UnsupportedEncodingException
     */
    private String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        // Pairs are joined as name=value with & between them, both sides URL-encoded as UTF-8. For
        // example, (a, "1") and (b, "x y") give "a=1&b=x+y"; an empty list gives "".
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (NameValuePair pair : params) {
            if (first) {
                first = false;
            } else {
                result.append("&");
            }
            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
