/*
 * Holds a parsed result's header and payload, plus a response code and raw JSON text that callers
 * fill in through setters.
 */
package com.telvofen.transactions.traci;

import com.google.gson.annotations.SerializedName;

public class TraciResult {


    @SerializedName("header")
    protected TraciHeader header;

    @SerializedName("payload")
    protected TraciPayload payload;
    
    /**
     * Marked transient, so Gson neither reads nor writes it; only the setter fills it.
     */
    private transient int responseCode;
    private String jsonResponse;
	public int getResponseCode() {
		return responseCode;
	}
	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}
	public String getJsonResponse() {
		return jsonResponse;
	}
	public void setJsonResponse(String jsonResponse) {
		this.jsonResponse = jsonResponse;
	}   


}
