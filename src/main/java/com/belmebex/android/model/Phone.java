/*
 * Holds one phone number with a label and separate consent flags for calling and texting.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class Phone implements Serializable {
    private String phoneNumber;
    private String label;
    /**
     * okToCall and okToText are boxed Booleans that may each be null independently. Unboxing a
     * null throws.
     */
    private Boolean okToCall;
    private Boolean okToText;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getOkToCall() {
        return okToCall;
    }

    public void setOkToCall(Boolean okToCall) {
        this.okToCall = okToCall;
    }

    public Boolean getOkToText() {
        return okToText;
    }

    public void setOkToText(Boolean okToText) {
        this.okToText = okToText;
    }
}
