/*
 * Holds the string values of a transaction request's header as Gson reads them from the JSON
 * "header" object; TransactionRequestModel fills in a missing request id and environment.
 */
package com.telvofen.transactions.jsonrequest;

import com.google.gson.annotations.SerializedName;

public class Header {

    @SerializedName("Authorization")
    public String authorization;

    @SerializedName("X-GP-Environment")
    public String environment;

    @SerializedName("X-GP-Api-Key")
    public String apiKey;

    @SerializedName("X-GP-Source-App-Name")
    public String partnerAppName;

    @SerializedName("X-GP-Source-App-Version")
    public String partnerAppVersion;

    @SerializedName("X-GP-HostedPayPage")
    public String hostedPayPage;

    @SerializedName("X-GP-Request-Id")
    public String requestId;
}
