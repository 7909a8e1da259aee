/*
 * Write-only request body for placing a voice call between two numbers on behalf of a user. Every
 * field starts as null, so any setter that is never called leaves its field null in the body.
 */
package com.belmebex.android.model.multiDealerModels.communications.request;

public class VoiceCallRequest {
    private String userUUID;
    private String party1Number;
    private String party2Number;
    /**
     * A boxed Boolean, so it can stay null instead of defaulting to false.
     */
    private Boolean supportCall;
    private String twilioCallBackPath;

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public void setParty1Number(String party1Number) {
        this.party1Number = party1Number;
    }

    public void setParty2Number(String party2Number) {
        this.party2Number = party2Number;
    }

    public void setSupportCall(Boolean supportCall) {
        this.supportCall = supportCall;
    }

    public void setTwilioCallBackPath(String twilioCallBackPath) {
        this.twilioCallBackPath = twilioCallBackPath;
    }
}
