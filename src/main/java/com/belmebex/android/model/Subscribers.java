/*
 * Jackson-read record of one subscriber: its associate id, display name and assignee flag. Unknown
 * JSON properties are skipped, so extra server fields do not fail the parse.
 */
package com.belmebex.android.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * A subscriber of a customer thread's notifications. isAssignee stays null when the server does
 * not say.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Subscribers implements Serializable {
    private Long dealerAssociateID;
    private String dealerAssociateName;
    /**
     * This is a boxed Boolean, so callers must null-check it before unboxing. There is no setter
     * here, so the value comes only from the JSON reader.
     */
    private Boolean isAssignee;

    public Long getDealerAssociateID() {
        return dealerAssociateID;
    }

    public void setDealerAssociateID(Long dealerAssociateID) {
        this.dealerAssociateID = dealerAssociateID;
    }

    public String getDealerAssociateName() {
        return dealerAssociateName;
    }

    public void setDealerAssociateName(String dealerAssociateName) {
        this.dealerAssociateName = dealerAssociateName;
    }

    public Boolean getIsAssignee() {
        return isAssignee;
    }
}
