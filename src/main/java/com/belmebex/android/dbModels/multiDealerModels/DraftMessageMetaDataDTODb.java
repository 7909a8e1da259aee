/*
 * Keeps a message draft's status text, scheduled time, last failure reason and signature flag in
 * ObjectBox; each field is private and is read or written only through its getter and setter.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import java.util.Date;

/**
 * Draft state of a stored message.
 */
@Entity
public class DraftMessageMetaDataDTODb {

    @Id
    public long id;
    private String status;
    /**
     * The setter keeps the mutable Date it is given, so later changes to that Date also change
     * this field.
     */
    private Date scheduledOn;
    private String reasonForLastFailure;
    /**
     * This is a boxed Boolean, so it may be null; unboxing null throws.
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
