/*
 * Plain entity holding, per row, a customer VIN, an event UUID, a sync time and a multi-dealer
 * flag. The cursor reads it through the getters and writes the assigned id back through setId.
 */
package com.belmebex.android.dbModels;

import java.util.Date;

public class PickupDeliveryVehicleOfflineDataDb {

    public long id;

    public String customerVIN;

    public String eventUUID;

    public Date syncTimeStamp;

    /**
     * Defaults to false, so a row saved without calling setMultiDealer is stored with the flag
     * off.
     */
    public boolean isMultiDealer = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCustomerVIN() {
        return customerVIN;
    }

    public void setCustomerVIN(String customerVIN) {
        this.customerVIN = customerVIN;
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

    public boolean isMultiDealer() {
        return isMultiDealer;
    }

    public void setMultiDealer(boolean multiDealer) {
        isMultiDealer = multiDealer;
    }
}
