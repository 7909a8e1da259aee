package com.belmebex.android.model.multiDealerModels.videoWalkAround;

/**
 * Request updating a customer inspection's message status, given as a plain string, with the
 * inherited department filter.
 */
public class CustomerWalkaroundStatusUpdateRequest extends RequestWalkAround {
    private String inspectionMessageStatus;

    public void setInspectionMessageStatus(String inspectionMessageStatus) {
        this.inspectionMessageStatus = inspectionMessageStatus;
    }
}
