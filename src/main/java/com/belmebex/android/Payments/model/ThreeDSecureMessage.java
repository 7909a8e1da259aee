package com.belmebex.android.Payments.model;

import java.io.Serializable;

/**
 * One message in the history of a 3-D Secure approval request; messageBody is HTML.
 */
public class ThreeDSecureMessage implements Serializable {
    private String createdTimestamp;
    private String status;
    private String messageBody;

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getStatus() {
        return status;
    }

    public String getMessageBody() {
        return messageBody;
    }
}
