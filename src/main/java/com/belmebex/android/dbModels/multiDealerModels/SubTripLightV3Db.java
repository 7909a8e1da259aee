/*
 * Holds one lightweight sub-trip row as an ObjectBox entity: seven driver and trip strings, a long
 * id and a single link to a PickupDeliveryTripEventDb. SubTripLightV3DbCursor writes these fields,
 * and SubTripLightV3Db_ describes their columns.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToOne;

@Entity
public class SubTripLightV3Db {

    /**
     * Stays 0 until the first put, which assigns an id and writes it back through setId.
     */
    @Id
    public long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * All seven strings may be null, and the cursor skips null strings when it writes a row.
     */
    public String driverUUID;

    public String driverFirstName;

    public String driverLastName;

    public String subTripStatus;

    public String transportType;

    public String subRideType;

    public String subTripUUID;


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

    /**
     * Bound to this object and to the relation metadata, so the target's id ends up in the
     * pickupDeliveryTripEventDbId column. Replacing the holder through the setter swaps out that
     * binding.
     */
    public ToOne<PickupDeliveryTripEventDb> pickupDeliveryTripEventDb = new ToOne<>(this,SubTripLightV3Db_.pickupDeliveryTripEventDb);

    public ToOne<PickupDeliveryTripEventDb> getPickupDeliveryTripEventDb() {
        return pickupDeliveryTripEventDb;
    }

    public void setPickupDeliveryTripEventDb(ToOne<PickupDeliveryTripEventDb> pickupDeliveryTripEventDb) {
        this.pickupDeliveryTripEventDb = pickupDeliveryTripEventDb;
    }

    /**
     * ObjectBox builds instances through this no-argument constructor when it reads rows.
     */
    public SubTripLightV3Db() {
    }
    @Transient
    transient BoxStore __boxStore;
}
