/*
 * Validates one request on a background thread and hands the ValidationResult to the callback on
 * the main thread. doInBackground parses the request JSON and checks it locally with findError.
 * Only when no rule is broken does it post the unchanged request to the platform's
 * mobile_sdk/validations endpoint for the given TransactionType. Every failure goes through
 * toErrorJson, so callers always get a header-plus-payload error JSON. Local failures use status
 * 400 and the code invalid_request, while platform failures carry the platform's status code and
 * its parsed error payload. The request and callback are fixed at construction, so an instance
 * serves a single request.
 */
package com.telvofen.transactions.validation;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.transactions.TransactionType;
import com.telvofen.transactions.gateway.APIResponse;
import com.telvofen.transactions.gateway.NetworkConnection;
import com.telvofen.transactions.jsonresponse.ResponseError;
import com.telvofen.transactions.jsonresponse.ResponseHeader;
import com.telvofen.transactions.jsonresponse.ResponsePayload;
import com.telvofen.transactions.web.TransactionEnum;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Checks a request JSON against the rules the SDK relies on, then has the platform validate it,
 * which issues the platform token and a reference id. Runs with the request's TransactionType.
 */
public class RequestValidationTask extends AsyncTask<TransactionType, Void, ValidationResult> {
    private static final String TAG = "RequestValidationTask";
    private final String request;
    private final IRequestValidation callback;

    public RequestValidationTask(String request, IRequestValidation callback) {
        this.request = request;
        this.callback = callback;
    }

    /**
     * The platform API host of an environment; unknown or null environments use prod.
     */
    public static String getApiBaseUrl(String environment) {
        for (TransactionEnum.Environment env : TransactionEnum.Environment.values()) {
            if (env != TransactionEnum.Environment.prod && env.toString().equals(environment)) {
                return "https://api." + env + ".paygateway.com/";
            }
        }
        return "https://api.paygateway.com/";
    }

    /**
     * The headers the platform takes from the request header; absent values are left out.
     */
    public static HashMap<String, String> getPlatformHeaders(JsonObject header) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // Only these six names are copied from the request header; any other header entry is not
        // forwarded. Content-Type is set whatever the header holds.
        for (String name : new String[]{"Authorization", "X-GP-Api-Key", "X-GP-Environment", "X-GP-Request-Id",
                "X-GP-Source-App-Name", "X-GP-Source-App-Version"}) {
            String value = getString(header, name);
            if (value != null) {
                headers.put(name, value);
            }
        }
        return headers;
    }

    @Override
    protected ValidationResult doInBackground(TransactionType... transactionTypes) {
        // Only the first argument is read, so execute must be given at least one type or this
        // throws.
        TransactionType type = transactionTypes[0];
        JsonObject json;
        try {
            // Malformed text makes parseString throw, and a JSON array or primitive makes
            // getAsJsonObject throw. Both are RuntimeExceptions, caught below. No request id can
            // be read yet, so the error carries null.
            json = JsonParser.parseString(request).getAsJsonObject();
        } catch (RuntimeException e) {
            return invalid(null, "Invalid JSON request");
        }
        JsonObject header = getObject(json, "header");
        // Read before validating, so that local errors also echo the caller's request id.
        String requestId = getString(header, "X-GP-Request-Id");
        String error = findError(header, getObject(json, "payload"), type);
        if (error != null) {
            OELogger.logEvent(TAG, error, LogLevel.Info);
            return invalid(requestId, error);
        }

        APIResponse response = NetworkConnection.processRequest(getApiBaseUrl(getString(header, "X-GP-Environment"))
                + "mobile_sdk/validations/" + type.apiName, getPlatformHeaders(header), request);
        if (!response.isSuccess()) {
            // The platform's error text is parsed as a ResponsePayload. If it does not parse, the
            // error JSON is sent with a null payload.
            return new ValidationResult(false, toErrorJson(String.valueOf(response.getResponseCode()), response.getResponseMessage(),
                    requestId, parseErrorPayload(response.getErrorMessage())), null, null);
        }
        try {
            // A body without a header object or a blank token falls through to the invalid result
            // below. A missing payload only leaves the reference id null on success.
            JsonObject body = JsonParser.parseString(response.getResponseBody()).getAsJsonObject();
            String platformToken = getString(getObject(body, "header"), "X-GP-PlatformToken");
            if (!isEmpty(platformToken)) {
                return new ValidationResult(true, null, getString(getObject(body, "payload"), "reference_id"), platformToken);
            }
        } catch (RuntimeException ignored) {
        }
        // The gateway takes the platform token as its credential, so a reply without one fails.
        return invalid(requestId, "Invalid validation response");
    }

    @Override
    protected void onPostExecute(ValidationResult validationResult) {
        if (callback != null) {
            callback.onValidatingRequest(validationResult);
        }
    }

    /**
     * Returns the first broken rule, or null when the request may be sent.
     */
    static String findError(JsonObject header, JsonObject payload, TransactionType type) {
        // Rules are checked in a fixed order, and only the first broken one is reported: both
        // objects, both credentials, environment, amount, then the type's id field.
        if (header == null) {
            return "Missing field: header";
        }
        if (payload == null) {
            return "Missing field: payload";
        }
        for (String name : new String[]{"Authorization", "X-GP-Api-Key"}) {
            if (isEmpty(getString(header, name))) {
                return "Missing field: header." + name;
            }
        }
        String environment = getString(header, "X-GP-Environment");
        // The environment is optional, but when present it must match an Environment name exactly,
        // so "Prod" is rejected while "prod" passes.
        if (environment != null && !isEnvironment(environment)) {
            return "Invalid field: header.X-GP-Environment";
        }
        String amount = getString(getObject(payload, "payment"), "amount");
        // These four types must carry an amount. For other types it is optional, but it is still
        // checked when present.
        if (amount == null && (type == TransactionType.CREATE_SALE || type == TransactionType.CREATE_AUTH
                || type == TransactionType.RETURN_SALE || type == TransactionType.RETURN_CAPTURE)) {
            return "Missing field: payload.payment.amount";
        }
        if (amount != null) {
            BigDecimal value;
            try {
                // getString also reads JSON numbers, so 10.5 and "10.50" both parse here. "$10"
                // throws and is reported as invalid.
                value = new BigDecimal(amount);
            } catch (NumberFormatException e) {
                return "Invalid field: payload.payment.amount";
            }
            // Only an auth may be for zero, which makes it an account inquiry.
            if (value.signum() < 0 || (value.signum() == 0 && type != TransactionType.CREATE_AUTH)) {
                return "Invalid field: payload.payment.amount";
            }
        }
        // Types with a non-null idField must name a non-blank value under that payload key, e.g.
        // an idField of "x" needs payload.x.
        if (type.idField != null && isEmpty(getString(payload, type.idField))) {
            return "Missing field: payload." + type.idField;
        }
        return null;
    }

    private static boolean isEnvironment(String environment) {
        for (TransactionEnum.Environment env : TransactionEnum.Environment.values()) {
            if (env.toString().equals(environment)) {
                return true;
            }
        }
        return false;
    }

    private static ValidationResult invalid(String requestId, String message) {
        ResponsePayload payload = new ResponsePayload();
        payload.error = new ResponsePayload.Error();
        payload.error.code = "invalid_request";
        payload.error.message = message;
        // Local failures always report 400 Bad Request, keeping the same JSON shape as platform
        // errors.
        return new ValidationResult(false, toErrorJson("400", "Bad Request", requestId, payload), null, null);
    }

    static String toErrorJson(String statusCode, String statusMessage, String requestId, ResponsePayload payload) {
        ResponseHeader header = new ResponseHeader();
        header.statusCode = statusCode;
        header.statusMessage = statusMessage;
        header.requestId = requestId;
        ResponseError error = new ResponseError();
        error.setHeader(header);
        error.setPayload(payload);
        return new Gson().toJson(error);
    }

    private static ResponsePayload parseErrorPayload(String errorMessage) {
        try {
            // Malformed text throws JsonSyntaxException, a RuntimeException, and the error is then
            // sent with no payload.
            return new Gson().fromJson(errorMessage, ResponsePayload.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject getObject(JsonObject parent, String name) {
        // Null-tolerant lookup: a null parent, a missing key or a non-object value all give null,
        // so chained calls such as getObject(getObject(...)) never throw.
        JsonElement element = parent == null ? null : parent.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    private static String getString(JsonObject parent, String name) {
        // A JSON null is not a primitive, so it counts as absent. A nested object or array under
        // the name also yields null.
        JsonElement element = parent == null ? null : parent.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    private static boolean isEmpty(String value) {
        // Whitespace-only values such as "  " count as empty.
        return value == null || value.trim().isEmpty();
    }
}
