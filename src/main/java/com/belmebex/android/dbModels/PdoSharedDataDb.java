/*
 * Keeps shared pickup/drop-off trip state in ObjectBox: three boolean flags, two timestamps, and
 * links to a pickup/drop-off event, a matching customer, a thread view and lists of messages and
 * message views. The constructor creates every relation object, and the accessors hand back or
 * replace those relation wrappers rather than the related objects themselves.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;

@Entity
public class PdoSharedDataDb {

    // Set by the cursor when the entity is put
    transient BoxStore __boxStore;

    /**
     * Zero until the store assigns an id on the first put.
     */
    @Id
    public long id;

    /**
     * Plain flags that default to false on a new object.
     */
    public boolean inboundTripStarted;

    public boolean atDestination;

    public boolean tripEnded;

    public ToMany<MessageDTODb> messageDTODb;

    public ToMany<MessageViewDataDb> messageViewDataDb;

    /**
     * Each ToOne keeps the target's id on this entity and fetches the target on demand.
     */
    public ToOne<ThreadViewDataDb> threadViewDataDb;

    public ToOne<MatchingCustomerDb> matchingCustomerDb;

    public ToOne<PickUpDropOffEventDb> pickUpDropOffEventDb;

    /**
     * Either timestamp may be null until set.
     */
    public Date autoCompleteTimeStamp;
    public Date secondaryTimerTimeStamp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isInboundTripStarted() {
        return inboundTripStarted;
    }

    public void setInboundTripStarted(boolean inboundTripStarted) {
        this.inboundTripStarted = inboundTripStarted;
    }

    public boolean isAtDestination() {
        return atDestination;
    }

    public void setAtDestination(boolean atDestination) {
        this.atDestination = atDestination;
    }

    public boolean isTripEnded() {
        return tripEnded;
    }

    public void setTripEnded(boolean tripEnded) {
        this.tripEnded = tripEnded;
    }

    public ToOne<PickUpDropOffEventDb> getPickUpDropOffEventDb() {
        return pickUpDropOffEventDb;
    }

    public void setPickUpDropOffEventDb(ToOne<PickUpDropOffEventDb> pickUpDropOffEventDb) {
        this.pickUpDropOffEventDb = pickUpDropOffEventDb;
    }

    public ToOne<MatchingCustomerDb> getMatchingCustomerDb() {
        return matchingCustomerDb;
    }

    public void setMatchingCustomerDb(ToOne<MatchingCustomerDb> matchingCustomerDb) {
        this.matchingCustomerDb = matchingCustomerDb;
    }

    public ToOne<ThreadViewDataDb> getThreadViewDataDb() {
        return threadViewDataDb;
    }

    public void setThreadViewDataDb(ToOne<ThreadViewDataDb> threadViewDataDb) {
        this.threadViewDataDb = threadViewDataDb;
    }

    public ToMany<MessageViewDataDb> getMessageViewDataDb() {
        return messageViewDataDb;
    }

    public void setMessageViewDataDb(ToMany<MessageViewDataDb> messageViewDataDb) {
        this.messageViewDataDb = messageViewDataDb;
    }

    public ToMany<MessageDTODb> getMessageDTODb() {
        return messageDTODb;
    }

    public void setMessageDTODb(ToMany<MessageDTODb> messageDTODb) {
        this.messageDTODb = messageDTODb;
    }

    /**
     * Every relation wrapper is built with its RelationInfo from PdoSharedDataDb_, so none is null
     * on a new object and links can be set before the first put.
     */
    public PdoSharedDataDb() {
        this.messageDTODb = new ToMany<>(this, PdoSharedDataDb_.messageDTODb);
        this.messageViewDataDb = new ToMany<>(this, PdoSharedDataDb_.messageViewDataDb);
        this.threadViewDataDb = new ToOne<>(this, PdoSharedDataDb_.threadViewDataDb);
        this.matchingCustomerDb = new ToOne<>(this, PdoSharedDataDb_.matchingCustomerDb);
        this.pickUpDropOffEventDb = new ToOne<>(this, PdoSharedDataDb_.pickUpDropOffEventDb);
    }

    public Date getAutoCompleteTimeStamp() {
        return autoCompleteTimeStamp;
    }

    public void setAutoCompleteTimeStamp(Date autoCompleteTimeStamp) {
        this.autoCompleteTimeStamp = autoCompleteTimeStamp;
    }

    public Date getSecondaryTimerTimeStamp() {
        return secondaryTimerTimeStamp;
    }

    public void setSecondaryTimerTimeStamp(Date secondaryTimerTimeStamp) {
        this.secondaryTimerTimeStamp = secondaryTimerTimeStamp;
    }
}
