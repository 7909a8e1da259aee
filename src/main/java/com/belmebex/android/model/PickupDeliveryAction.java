/*
 * Records one timed, located driver action, tied to a sub-trip and a driver by UUID. Every field
 * has a plain getter and setter with no checks.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One driver action on a sub-trip. Latitude and longitude travel as text; altitude, speed and
 * bearing stay null when the location has none.
 */
public class PickupDeliveryAction implements Serializable {
    /**
     * Kept as a string in whatever format the caller writes, since nothing here parses or checks
     * it.
     */
    private String actionTimeStamp;
    /**
     * Coordinates are String here but Double in PickupDeliveryOfflineAction, so moving an action
     * between the two types means formatting or parsing them.
     */
    private String locationLat;
    private String locationLon;
    private Double altitude;
    private Double speed;
    /**
     * This is the bearing value. Like altitude and speed it is boxed, so null passes through the
     * getter.
     */
    private Double orientation;
    /**
     * These two plain strings are the only links to the sub-trip and the driver. Neither is
     * checked for format.
     */
    private String subTripUUID;
    private String driverUUID;

    public String getActionTimeStamp() {
        return actionTimeStamp;
    }

    public void setActionTimeStamp(String actionTimeStamp) {
        this.actionTimeStamp = actionTimeStamp;
    }

    public String getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(String locationLat) {
        this.locationLat = locationLat;
    }

    public String getLocationLon() {
        return locationLon;
    }

    public void setLocationLon(String locationLon) {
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
}
