/*
 * A plain holder for one search row: an id, its display text and a phone number. All three are
 * strings with getters and setters.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One row of the inbox customer search. customerDetail is the text shown for the row.
 */
public class CustomerSearchResult implements Serializable {
    /**
     * Kept as text, so no parsing or range check happens here.
     */
    private String customerID;
    private String customerDetail;
    /**
     * Stored as given, null or otherwise. Nothing here formats or checks the number.
     */
    private String custPhoneNumber;

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getCustomerDetail() {
        return customerDetail;
    }

    public void setCustomerDetail(String customerDetail) {
        this.customerDetail = customerDetail;
    }

    public String getCustPhoneNumber() {
        return custPhoneNumber;
    }

    public void setCustPhoneNumber(String custPhoneNumber) {
        this.custPhoneNumber = custPhoneNumber;
    }
}
