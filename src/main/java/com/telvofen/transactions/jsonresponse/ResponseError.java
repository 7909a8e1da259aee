package com.telvofen.transactions.jsonresponse;

import com.google.gson.annotations.SerializedName;

/**
 * The JSON handed to the caller when a request fails before or at the server.
 */
public class ResponseError {

    @SerializedName("header")
    private ResponseHeader header;

    @SerializedName("payload")
    private ResponsePayload payload;

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public void setPayload(ResponsePayload payload) {
        this.payload = payload;
    }
}
