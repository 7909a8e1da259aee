package com.belmebex.android.Payments.model;

import java.io.Serializable;
import java.util.List;

/**
 * One 3-D Secure approval request. listExpanded only records whether its row is open on screen.
 * status is PENDING until an associate acts (APPROVED, DECLINED or BLOCKED); messageUUID names the
 * message an action answers, and messages is the request's history.
 */
public class ThreeDSecureResponseDTO implements Serializable {
    private String threeDSecureApprovalRequestID;
    private String messageUUID;
    private String customerName;
    private String orderNumber;
    private String createdTimestamp;
    private String status;
    private String messageBody;
    private List<ThreeDSecureMessage> messages;
    private boolean listExpanded;

    public String getThreeDSecureApprovalRequestID() {
        return threeDSecureApprovalRequestID;
    }

    public String getMessageUUID() {
        return messageUUID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getCreatedTimestamp() {
        return createdTimestamp;
    }

    public String getStatus() {
        return status;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public List<ThreeDSecureMessage> getMessages() {
        return messages;
    }

    public boolean getListExpanded() {
        return listExpanded;
    }

    public void setListExpanded(boolean listExpanded) {
        this.listExpanded = listExpanded;
    }
}
