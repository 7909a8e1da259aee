/*
 * Groups offline pickup/delivery actions under one event UUID with a sync timestamp, stored in
 * ObjectBox; the actions themselves point at their holder, and this class sees them through a
 * backlinked list.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

import java.util.Date;

@Entity
public class PdoOfflineActionHolder {

    // Set by the cursor when the entity is put
    transient BoxStore __boxStore;

    @Id
    public long id;

    public String eventUUID;


    /**
     * No column is stored here: the list is filled from PickupDeliveryOfflineActionDb rows whose
     * pdoOfflineActionHolder to-one targets this holder.
     */
    @Backlink(to = "pdoOfflineActionHolder")
    public ToMany<PickupDeliveryOfflineActionDb> pickupDeliveryOfflineActionDb;

    public Date syncTimeStamp;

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

    public ToMany<PickupDeliveryOfflineActionDb> getPickupDeliveryOfflineActionDb() {
        return pickupDeliveryOfflineActionDb;
    }

    public void setPickupDeliveryOfflineActionDb(ToMany<PickupDeliveryOfflineActionDb> pickupDeliveryOfflineActionDb) {
        this.pickupDeliveryOfflineActionDb = pickupDeliveryOfflineActionDb;
    }

    /**
     * Builds the ToMany up front so it is non-null when the cursor applies pending list changes on
     * put.
     */
    public PdoOfflineActionHolder() {
        this.pickupDeliveryOfflineActionDb = new ToMany<>(this, PdoOfflineActionHolder_.pickupDeliveryOfflineActionDb);
    }

    public Date getSyncTimeStamp() {
        return syncTimeStamp;
    }

    public void setSyncTimeStamp(Date syncTimeStamp) {
        this.syncTimeStamp = syncTimeStamp;
    }
}
