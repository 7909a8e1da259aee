package com.belmebex.android.asyncTasks;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Asks the server to post-process an uploaded inspection (merge its photos into the video).
 * params[0] is the session id, params[1] the inspection UUID, params[2] "Customer" or "Loaner" and
 * params[3] the base URL, which must end with "/".
 */
public class InspectionProcessor extends AsyncTask<String, Void, Integer> {
	private static final String LOG_TAG = "InspectionProcessor";

	@Override
	protected Integer doInBackground(String... params) {
		HttpURLConnection httpURLConnection = null;
		String sessionId = params[0];
		String inspectionUUID = params[1];
		String path = "Loaner".equalsIgnoreCase(params[2]) ? "inspection/v1/loaner/visual/walkaround/" : "inspection/v1/visual/walkaround/";
		try {
			URL url = new URL(params[3] + path + inspectionUUID + "/process");
			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestProperty("Cookie", "kid=" + sessionId);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setDoOutput(true);
			httpURLConnection.getOutputStream().close();
			int code = httpURLConnection.getResponseCode();
			if (code < 400) {
				InputStream responseStream = httpURLConnection.getInputStream();
				responseStream.close();
			}
			return code;
		} catch (Exception e) {
			// The result is not acted on; a failure is only logged.
			Log.e(LOG_TAG, "Error processing inspection " + inspectionUUID, e);
		} finally {
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
		return -1;
	}
}
