/*
 * Names a category and the event strings it groups, with setters only.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.io.Serializable;
import java.util.List;

public class CommunicationCategory implements Serializable {
    private String name;
    private List<String> events;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list reference, so later changes to that list show through here.
     */
    public void setEvents(List<String> events) {
        this.events = events;
    }
}
