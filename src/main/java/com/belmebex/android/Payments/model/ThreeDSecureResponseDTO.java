package com.belmebex.android.Payments.model;

import java.io.Serializable;

/**
 * One 3-D Secure approval request. listExpanded only records whether its row is open on screen.
 */
public class ThreeDSecureResponseDTO implements Serializable {
    private String threeDSecureApprovalRequestID;
    private boolean listExpanded;

    public String getThreeDSecureApprovalRequestID() {
        return threeDSecureApprovalRequestID;
    }

    public boolean getListExpanded() {
        return listExpanded;
    }

    public void setListExpanded(boolean listExpanded) {
        this.listExpanded = listExpanded;
    }
}
