/*
 * Gson mapping of the error header, using the hyphenated JSON keys such as Status-Code.
 */
package com.telvofen.transactions.jsonresponse;

import com.google.gson.annotations.SerializedName;

public class ResponseHeader {

    @SerializedName("Status-Code")
    public String statusCode;

    @SerializedName("Status-Message")
    public String statusMessage;

    @SerializedName("X-GP-Request-Id")
    public String requestId;
}
