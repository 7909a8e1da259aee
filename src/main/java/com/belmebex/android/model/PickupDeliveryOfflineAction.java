/*
 * Collects one driver action for offline storage: its time, position, motion, sub-trip and driver
 * UUIDs, and the action name. The class has setters only, so its fields are read directly or
 * reflectively by whatever stores it.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * A driver action recorded offline; action names the screen action that produced it.
 */
public class PickupDeliveryOfflineAction implements Serializable {
    private String actionTimeStamp;
    /**
     * Coordinates are Double here but String in PickupDeliveryAction, so converting between the
     * two types needs parsing or formatting.
     */
    private Double locationLat;
    private Double locationLon;
    private Double altitude;
    private Double speed;
    private Double orientation;
    private String subTripUUID;
    private String driverUUID;
    /**
     * Free text, not checked against any fixed set.
     */
    private String action;

    public void setActionTimeStamp(String actionTimeStamp) {
        this.actionTimeStamp = actionTimeStamp;
    }

    public void setLocationLat(Double locationLat) {
        this.locationLat = locationLat;
    }

    public void setLocationLon(Double locationLon) {
        this.locationLon = locationLon;
    }

    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setOrientation(Double orientation) {
        this.orientation = orientation;
    }

    public void setSubTripUUID(String subTripUUID) {
        this.subTripUUID = subTripUUID;
    }

    public void setDriverUUID(String driverUUID) {
        this.driverUUID = driverUUID;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
