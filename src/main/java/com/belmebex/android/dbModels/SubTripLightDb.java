/*
 * Entity for a light sub-trip record: driver identity and name, status, transport and ride types,
 * the sub-trip UUID, and a to-one link to a PickUpDropOffEventDb. The ToOne is bound to
 * SubTripLightDb_.pickUpDropOffEventDb. The cursor fills __boxStore on put so the link can be
 * resolved later.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class SubTripLightDb {

    public long id;
    public String driverUUID;
    public String driverFirstName;
    public String driverLastName;
    public String subTripStatus;

    public String transportType;

    public String subRideType;

    public String subTripUUID;

    /**
     * Each new object starts with its own empty ToOne. The stored target id lives in this ToOne,
     * not in a field of the class, and the cursor reads it with getTargetId().
     */
    public ToOne<PickUpDropOffEventDb> pickUpDropOffEventDb = new ToOne<>(this, SubTripLightDb_.pickUpDropOffEventDb);


    /**
     * Set by the cursor after a put; transient keeps it out of Java serialization.
     */
    transient BoxStore __boxStore;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDriverUUID() {
        return driverUUID;
    }

    public void setDriverUUID(String driverUUID) {
        this.driverUUID = driverUUID;
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public void setDriverFirstName(String driverFirstName) {
        this.driverFirstName = driverFirstName;
    }

    public String getDriverLastName() {
        return driverLastName;
    }

    public void setDriverLastName(String driverLastName) {
        this.driverLastName = driverLastName;
    }

    public String getSubTripStatus() {
        return subTripStatus;
    }

    public void setSubTripStatus(String subTripStatus) {
        this.subTripStatus = subTripStatus;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getSubRideType() {
        return subRideType;
    }

    public void setSubRideType(String subRideType) {
        this.subRideType = subRideType;
    }

    public String getSubTripUUID() {
        return subTripUUID;
    }

    public void setSubTripUUID(String subTripUUID) {
        this.subTripUUID = subTripUUID;
    }

    public ToOne<PickUpDropOffEventDb> getPickUpDropOffEventDb() {
        return pickUpDropOffEventDb;
    }

    public void setPickUpDropOffEventDb(ToOne<PickUpDropOffEventDb> pickUpDropOffEventDb) {
        this.pickUpDropOffEventDb = pickUpDropOffEventDb;
    }
}
