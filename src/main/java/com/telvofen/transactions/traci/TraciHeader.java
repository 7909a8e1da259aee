package com.telvofen.transactions.traci;

import com.google.gson.annotations.SerializedName;

public class TraciHeader {

    @SerializedName("Status-Code")
    public int statusCode;

    @SerializedName("Status-Message")
    public String statusMessage;

    @SerializedName("X-GP-PlatformToken")
    public String platformToken;

    @SerializedName("X-GP-Request-Id")
    public String requestID;
}
