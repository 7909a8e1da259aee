package com.belmebex.android.model;

import java.io.Serializable;

/**
 * Asks for short links to the given URLs. The ids are kept as the text the local dealer records
 * hold; the Long setters take the parsed form.
 */
public class GetShortUrlsRequest implements Serializable {
    private String[] urls;
    private String dealerID;
    private String dealerDepartmentID;

    public String[] getUrls() {
        return urls;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    public String getDealerID() {
        return dealerID;
    }

    public void setDealerID(String dealerID) {
        this.dealerID = dealerID;
    }

    public String getDealerDepartmentID() {
        return dealerDepartmentID;
    }

    public void setDealerDepartmentID(String dealerDepartmentID) {
        this.dealerDepartmentID = dealerDepartmentID;
    }

    public void setDealerID(Long dealerID) {
        this.dealerID = dealerID == null ? null : String.valueOf(dealerID);
    }

    public void setDealerDepartmentID(Long dealerDepartmentID) {
        this.dealerDepartmentID = dealerDepartmentID == null ? null : String.valueOf(dealerDepartmentID);
    }
}
