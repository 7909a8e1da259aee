/*
 * Collects an outgoing draft's schedule, status and failure reason through setters only.
 */
package com.belmebex.android.model.multiDealerModels.communications;

public class DraftAttributes {
    /**
     * scheduledOn is taken as text, so the caller picks its format.
     */
    private String scheduledOn;
    private String draftStatus;
    /**
     * draftFailureReason is free text, and nothing here ties it to draftStatus.
     */
    private String draftFailureReason;

    public void setScheduledOn(String scheduledOn) {
        this.scheduledOn = scheduledOn;
    }

    public void setDraftStatus(String draftStatus) {
        this.draftStatus = draftStatus;
    }

    public void setDraftFailureReason(String draftFailureReason) {
        this.draftFailureReason = draftFailureReason;
    }
}
