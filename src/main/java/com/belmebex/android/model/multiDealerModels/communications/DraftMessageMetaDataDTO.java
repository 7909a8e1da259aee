/*
 * A mutable bean for a draft's status, scheduled time, last failure reason and signature flag,
 * with a getter and a setter for each. It is the read-side counterpart carried by
 * MessageDTO.draftMessageMetaDataDTO.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.io.Serializable;
import java.util.Date;

public class DraftMessageMetaDataDTO implements Serializable {
    private String status;
    /**
     * scheduledOn is a mutable java.util.Date stored and returned by reference, so changing the
     * returned object changes this one.
     */
    private Date scheduledOn;
    private String reasonForLastFailure;
    /**
     * addSignature is a boxed Boolean; null is distinct from false, and unboxing null throws
     * NullPointerException.
     */
    private Boolean addSignature;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getScheduledOn() {
        return scheduledOn;
    }

    public void setScheduledOn(Date scheduledOn) {
        this.scheduledOn = scheduledOn;
    }

    public String getReasonForLastFailure() {
        return reasonForLastFailure;
    }

    public void setReasonForLastFailure(String reasonForLastFailure) {
        this.reasonForLastFailure = reasonForLastFailure;
    }

    public Boolean getAddSignature() {
        return addSignature;
    }

    public void setAddSignature(Boolean addSignature) {
        this.addSignature = addSignature;
    }
}
