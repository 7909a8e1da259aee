/*
 * Ends the server session for a mobile client on a background thread. doInBackground takes a
 * session token and a base URL and posts platform=ANDROID to the end-session path, sending the
 * token as the kid cookie. It reads one character of the reply and returns nothing; errors are
 * only logged.
 */
package com.belmebex.android.asyncTasks;

import android.os.AsyncTask;
import android.util.Log;

import com.belmebex.android.utils.Utils;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class UnsubscribeAsyncTask extends AsyncTask<String, Void, Void> {
	private static final String LOG_TAG = "UnsubscribeAsyncTask";
	
	@Override
	protected Void doInBackground(String... params) {
		HttpURLConnection httpURLConnection = null;
		String sessionToken = params[0];
		try {
			// The path is appended directly, so params[1] needs a trailing slash, as in a base
			// ending in "/" plus "rest/session/endSessionForMobile".
			URL url = new URL(params[1]+"rest/session/endSessionForMobile");
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestProperty( "Cookie", "kid="+sessionToken);
			httpURLConnection.setRequestMethod("POST");
			List<NameValuePair> postParameters = new ArrayList<NameValuePair>();
			postParameters.add(new BasicNameValuePair("platform", "ANDROID"));
			OutputStream os = httpURLConnection.getOutputStream();
            // The form body is written as UTF-8.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(Utils.getQuery(postParameters));
            writer.flush();
            writer.close();
            os.close();
			InputStream responseStream = httpURLConnection.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(responseStream);
            // getInputStream sends the request and waits for the status; the single read discards
            // the reply content.
            inputStreamReader.read();
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error Logout", e);
		}
		finally {
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
		return null;
	}
}
