/*
 * Holds one email address with a label and a consent flag, all settable.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class Email implements Serializable {
    private String emailAddress;
    private String label;
    /**
     * A boxed Boolean, so it stays null when unknown. Unboxing it into a primitive boolean throws
     * on null.
     */
    private Boolean okToEmail;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Boolean getOkToEmail() {
        return okToEmail;
    }

    public void setOkToEmail(Boolean okToEmail) {
        this.okToEmail = okToEmail;
    }
}
