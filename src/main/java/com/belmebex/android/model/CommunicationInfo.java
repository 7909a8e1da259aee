package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One contact entry of a customer: commType "E" holds an email address and "P" a phone number in
 * commValue.
 */
public class CommunicationInfo implements Serializable {
    private String commType;
    private String commValue;
    private String commLabel;

    public String getCommType() {
        return commType;
    }

    public String getCommValue() {
        return commValue;
    }

    public String getCommLabel() {
        return commLabel;
    }
}
