/*
 * Stores one offline-action record as an ObjectBox entity: an event UUID, a dealer UUID, a sync
 * time and a to-many list of PickupDeliveryOfflineActionV3Db children.
 * PdoOfflineActionHolderV3DbCursor writes the scalar fields and then applies pending changes to
 * the child list. PdoOfflineActionHolderV3Db_ describes the properties and the relation.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

import java.util.Date;

public class PdoOfflineActionHolderV3Db {
    /**
     * Set by the cursor on put so the ToMany can reach the store; being transient keeps it out of
     * the stored properties.
     */
    transient BoxStore __boxStore;

    /**
     * Stays 0 until the first put, which writes the assigned id back here.
     */
    public long id;

    public String eventUUID;

    public String dealerUUID;

    public Date syncTimeStamp;

    public ToMany<PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionV3Db;

    public PdoOfflineActionHolderV3Db(){
        // Binds the list to this object through the relation info, so it is ready before any put
        // or read.
        pickupDeliveryOfflineActionV3Db = new ToMany<>(this, PdoOfflineActionHolderV3Db_.pickupDeliveryOfflineActionV3Db);
    }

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

    public ToMany<PickupDeliveryOfflineActionV3Db> getPickupDeliveryOfflineActionV3Db() {
        return pickupDeliveryOfflineActionV3Db;
    }

    public void setPickupDeliveryOfflineActionV3Db(ToMany<PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionV3Db) {
        this.pickupDeliveryOfflineActionV3Db = pickupDeliveryOfflineActionV3Db;
    }

    public String getDealerUUID() {
        return dealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }
}
