/*
 * Holds four boolean flags for a message: whether to add a footer, and whether texting, email and
 * calling are allowed. As primitives, all four start false.
 */
package com.belmebex.android.model.multiDealerModels.communications.kMessaging;

import java.io.Serializable;

public class Flags implements Serializable{
    private boolean addFooter;
    private boolean okToText;
    private boolean okToEmail;
    private boolean okToCall;

    public boolean getAddFooter() {
        return addFooter;
    }

    public void setAddFooter(boolean addFooter) {
        this.addFooter = addFooter;
    }

    public boolean getOkToText() {
        return okToText;
    }

    public void setOkToText(boolean okToText) {
        this.okToText = okToText;
    }

    public boolean getOkToEmail() {
        return okToEmail;
    }

    public void setOkToEmail(boolean okToEmail) {
        this.okToEmail = okToEmail;
    }

    public boolean getOkToCall() {
        return okToCall;
    }

    public void setOkToCall(boolean okToCall) {
        this.okToCall = okToCall;
    }


}
