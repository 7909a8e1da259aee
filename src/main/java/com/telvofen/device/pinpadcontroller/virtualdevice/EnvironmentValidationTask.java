/*
 * Runs one platform request off the main thread. It pulls the header object out of the request
 * JSON, builds the recording URL from the header's X-GP-Environment value, and sends the request
 * with platform headers derived from that header. AsyncTask then delivers the APIResponse to the
 * callback on the main thread.
 */
package com.telvofen.device.pinpadcontroller.virtualdevice;

import android.os.AsyncTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvofen.transactions.gateway.APIResponse;
import com.telvofen.transactions.gateway.NetworkConnection;
import com.telvofen.transactions.validation.RequestValidationTask;

/**
 * Asks the platform whether the request's credentials and environment may record a virtual
 * device session. A request without a header object is refused here with 400.
 */
public class EnvironmentValidationTask extends AsyncTask<Void, Void, APIResponse> {
    private final String request;
    private final IEnvironmentValidation callback;

    public EnvironmentValidationTask(String request, IEnvironmentValidation callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    protected APIResponse doInBackground(Void... voids) {
        JsonObject header = null;
        try {
            // A parse error, a non-object root or a header that is not an object all leave header
            // null. Gson reports these as runtime exceptions, which are swallowed here.
            JsonElement element = JsonParser.parseString(request).getAsJsonObject().get("header");
            header = element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException ignored) {
        }
        // In this case no network call is made.
        if (header == null) {
            APIResponse response = new APIResponse();
            response.setResponseCode(400);
            response.setResponseMessage("Bad Request");
            return response;
        }
        JsonElement environment = header.get("X-GP-Environment");
        // An absent, JSON null or non-primitive environment value is passed on as null, and the
        // choice of base URL is left to getApiBaseUrl.
        String url = RequestValidationTask.getApiBaseUrl(environment != null && environment.isJsonPrimitive() ? environment.getAsString() : null)
                + "mobile_sdk/virtual_device/recording";
        return NetworkConnection.processRequest(url, RequestValidationTask.getPlatformHeaders(header), request);
    }

    @Override
    protected void onPostExecute(APIResponse apiResponse) {
        // With no callback, the response is dropped.
        if (callback != null) {
            callback.onValidatingRequest(apiResponse);
        }
    }
}
