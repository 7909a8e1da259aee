package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One postal address of a customer; addressType is "P" for home and "B" for work.
 */
public class AddressList implements Serializable {
    private String addressType;
    private String line1;
    private String line2;
    private String city;
    private String stateCode;
    private String country;

    public String getAddressType() {
        return addressType;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getCity() {
        return city;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getCountry() {
        return country;
    }
}
