/*
 * Gson mappings for an error payload. The error object nests an optional detail object.
 */
package com.telvofen.transactions.jsonresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of an error response: {"error": {"code", "message", "info", "detail"}}.
 */
public class ResponsePayload {

    @SerializedName("error")
    public Error error;

    public static class Error {
        @SerializedName("code")
        public String code;

        @SerializedName("message")
        public String message;

        @SerializedName("info")
        public String info;

        /**
         * detail is a nested object rather than a string, holding a description and the data_path
         * of the failing field.
         */
        @SerializedName("detail")
        public Detail detail;
    }

    public static class Detail {
        @SerializedName("description")
        public String description;

        @SerializedName("data_path")
        public String dataPath;
    }
}
