/*
 * Pairs one User with the events added to and revoked from that user. Only the user can be read
 * back.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.io.Serializable;
import java.util.List;

public class UserEvent implements Serializable {
    private User user;
    /**
     * addedEvents and revokedEvents are separate lists, with no check that an event appears in
     * only one of them.
     */
    private List<Event> addedEvents;
    private List<Event> revokedEvents;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setAddedEvents(List<Event> addedEvents) {
        this.addedEvents = addedEvents;
    }

    public void setRevokedEvents(List<Event> revokedEvents) {
        this.revokedEvents = revokedEvents;
    }
}
