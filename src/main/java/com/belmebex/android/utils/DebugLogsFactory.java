package com.belmebex.android.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.belmebex.android.BuildConfig;
import com.belmebex.android.MyApplication;
import com.belmebex.android.services.VehicleInspectionService;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Keeps the app's debug events as Graylog (GELF) JSON lines until a push message asks for them;
 * getDebugLogs then sends them to the server's debug log.
 */
public class DebugLogsFactory {

    private static final String MODULE = "android";

    private static final List<String> debugLogs = new ArrayList<>();

    @Inject
    VehicleInspectionService vehicleInspectionService;

    public DebugLogsFactory() {
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    /**
     * Records the event with every value of its analytics bundle.
     */
    public static void prepareGrayLogDebugData(Bundle bundle, String eventName) {
        try {
            JSONObject entry = new JSONObject();
            entry.put("short_message", eventName);
            entry.put("timestamp", System.currentTimeMillis() / 1000.0);
            entry.put("_app", BuildConfig.APPLICATION_ID);
            for (String key : bundle.keySet()) {
                entry.put("_" + key, String.valueOf(bundle.get(key)));
            }
            synchronized (debugLogs) {
                debugLogs.add(entry.toString());
            }
        } catch (JSONException e) {
            Timber.i(e);
        }
    }

    /**
     * Sends the recorded lines, one per line; they are dropped once the server has taken them and
     * kept for the next request otherwise.
     */
    public static void getDebugLogs() {
        final int count;
        String content;
        synchronized (debugLogs) {
            count = debugLogs.size();
            content = TextUtils.join("\n", debugLogs);
        }
        if (count == 0) {
            return;
        }
        new DebugLogsFactory().vehicleInspectionService.debugLog(content, MODULE).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    synchronized (debugLogs) {
                        debugLogs.subList(0, count).clear();
                    }
                }
                if (response.body() != null) {
                    response.body().close();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.e(t);
            }
        });
    }
}
