/*
 * ObjectBox entity with one row per stored event, each row tagged with a dealer; every getter and
 * setter reads or writes the public field of the same name.
 */
package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;

/**
 * Stored record of an event UUID and its sync time for a dealer.
 */
@Entity
public class PdoOfflineActionHolderV3 {
    /**
     * ObjectBox treats an id of 0 as a new object and assigns the id when the object is put.
     */
    @Id
    public long id;

    public String eventUUID;
    /**
     * Null until setSyncTimeStamp is called.
     */
    public Date syncTimeStamp;

    /**
     * Links the event row to its dealer.
     */
    public String dealerUUID;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEventUUID() {
        return eventUUID;
    }

    public void setEventUUID(String eventUUID) {
        this.eventUUID = eventUUID;
    }

    public Date getSyncTimeStamp() {
        return syncTimeStamp;
    }

    public void setSyncTimeStamp(Date syncTimeStamp) {
        this.syncTimeStamp = syncTimeStamp;
    }

    public String getDealerUUID() {
        return dealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }
}
