/*
 * Pairs an event type string with its CommunicationCategory, settable but not readable.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.io.Serializable;

public class Event implements Serializable {
    private String type;
    private CommunicationCategory category;

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Keeps the given category object itself rather than a copy.
     */
    public void setCategory(CommunicationCategory category) {
        this.category = category;
    }
}
