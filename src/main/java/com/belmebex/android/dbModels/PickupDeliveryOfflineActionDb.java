/*
 * Records one driver action with its time, position, altitude, speed and orientation, the sub-trip
 * and driver it concerns, and a link to the PdoOfflineActionHolder it belongs to. The fields are
 * public and also have getter and setter pairs, so code may use either route.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * A trip action taken offline, kept until it is sent.
 */
@Entity
public class PickupDeliveryOfflineActionDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    /**
     * Zero until the store assigns an id on the first put.
     */
    @Id
    public long id;
    /**
     * The time is kept as text, so it is stored and compared as written rather than as a date
     * value.
     */
    public String actionTimeStamp;
    /**
     * Position and motion values are Double, so each may be null; unboxing a null one, as in
     * double lat = getLocationLat(), throws a NullPointerException.
     */
    public Double locationLat;
    public Double locationLon;
    public Double altitude;
    public Double speed;
    public Double orientation;
    public String subTripUUID;
    public String driverUUID;
    /**
     * Free text; nothing here limits which action names are accepted.
     */
    public String action;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<PdoOfflineActionHolder> pdoOfflineActionHolder = new ToOne<>(this, PickupDeliveryOfflineActionDb_.pdoOfflineActionHolder);

    /**
     * Each getter and setter reads or writes the public field directly, so both routes always see
     * the same value.
     */
    public String getActionTimeStamp() {
        return actionTimeStamp;
    }

    public void setActionTimeStamp(String actionTimeStamp) {
        this.actionTimeStamp = actionTimeStamp;
    }

    public Double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public Double getLocationLon() {
        return locationLon;
    }

    public void setLocationLon(Double locationLon) {
        this.locationLon = locationLon;
    }

    public Double getAltitude() {
        return altitude;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Double getOrientation() {
        return orientation;
    }

    public void setOrientation(Double orientation) {
        this.orientation = orientation;
    }

    public String getSubTripUUID() {
        return subTripUUID;
    }

    public void setSubTripUUID(String subTripUUID) {
        this.subTripUUID = subTripUUID;
    }

    public String getDriverUUID() {
        return driverUUID;
    }

    public void setDriverUUID(String driverUUID) {
        this.driverUUID = driverUUID;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
