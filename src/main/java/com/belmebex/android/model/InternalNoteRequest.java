/*
 * Gson-mapped request body carrying a dealer ID, message purpose, customer UUID, start date and a
 * string-to-string filter map, each exposed by a plain getter and setter.
 */
package com.belmebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class InternalNoteRequest implements Serializable{
    private Long dealerID;

    @SerializedName("messagePurpose")
    private String messagePurpose;

    @SerializedName("customerUUID")
    private String customerUUID;

    @SerializedName("startDate")
    private String startDate;

    /**
     * Declared as HashMap, so callers must pass that class, not any Map.
     */
    @SerializedName("filter")
    private HashMap<String,String> filter;


    public Long getDealerID() {
        return dealerID;
    }

    public void setDealerID(Long dealerID) {
        this.dealerID = dealerID;
    }

    public String getMessagePurpose() {
        return messagePurpose;
    }

    public void setMessagePurpose(String messagePurpose) {
        this.messagePurpose = messagePurpose;
    }

    public String getCustomerUUID() {
        return customerUUID;
    }

    public void setCustomerUUID(String customerUUID) {
        this.customerUUID = customerUUID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public HashMap<String,String> getFilter() {
        return filter;
    }

    public void setFilter(HashMap<String,String> filter) {
        this.filter = filter;
    }

}
