/*
 * Stores one ObjectBox record of trip state: three flags, two timestamps, and links to message
 * DTOs, message view data, a thread view, a matching customer and a PickupDeliveryTripEventDb. The
 * constructor binds the two ToMany lists and three ToOne links to this object.
 * PdoSharedDataV3DbCursor then saves the linked targets first, then the row, and last the list
 * changes.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import com.belmebex.android.dbModels.MatchingCustomerDb;
import com.belmebex.android.dbModels.MessageDTODb;
import com.belmebex.android.dbModels.MessageViewDataDb;
import com.belmebex.android.dbModels.ThreadViewDataDb;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;

public class PdoSharedDataV3Db {
    /**
     * Filled by the cursor's attachEntity on put so the relations can load through the store;
     * being transient keeps it out of the stored data.
     */
    transient BoxStore __boxStore;

    public long id;

    /**
     * Stored as 1 or 0; a new object starts with all three flags false.
     */
    public boolean inboundTripStarted;

    public boolean atDestination;

    public boolean tripEnded;

    /**
     * Either timestamp may be null, in which case the cursor writes nothing for it.
     */
    public Date autoCompleteTimeStamp;

    public Date secondaryTimerTimeStamp;

    public ToMany<MessageDTODb> messageDTODb;

    public ToMany<MessageViewDataDb> messageViewDataDb;

    /**
     * Each ToOne keeps its target's id in a separate stored property, for example
     * threadViewDataDbId in PdoSharedDataV3Db_, and the cursor writes that id with the row.
     */
    public ToOne<ThreadViewDataDb> threadViewDataDb;

    public ToOne<MatchingCustomerDb> matchingCustomerDb;

    public ToOne<PickupDeliveryTripEventDb> pickupDeliveryTripEventDb;

    /**
     * The cursor calls getTargetId on all three ToOne fields during put, so they must be bound
     * here and must never be null when the object is put.
     */
    public PdoSharedDataV3Db(){
        this.messageDTODb = new ToMany<>(this, PdoSharedDataV3Db_.messageDTODb);
        this.messageViewDataDb = new ToMany<>(this, PdoSharedDataV3Db_.messageViewDataDb);
        this.threadViewDataDb = new ToOne<>(this, PdoSharedDataV3Db_.threadViewDataDb);
        this.matchingCustomerDb = new ToOne<>(this, PdoSharedDataV3Db_.matchingCustomerDb);
        this.pickupDeliveryTripEventDb = new ToOne<>(this, PdoSharedDataV3Db_.pickupDeliveryTripEventDb);
    }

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

    public ToOne<PickupDeliveryTripEventDb> getPickupDeliveryTripEventDb() {
        return pickupDeliveryTripEventDb;
    }

    /**
     * The value passed here must not be null, because the cursor reads getTargetId from this field
     * on every put; the same holds for the other two ToOne setters.
     */
    public void setPickupDeliveryTripEventDb(ToOne<PickupDeliveryTripEventDb> pickupDeliveryTripEventDb) {
        this.pickupDeliveryTripEventDb = pickupDeliveryTripEventDb;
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
}
