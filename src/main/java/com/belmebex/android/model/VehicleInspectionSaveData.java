/*
 * Read-only record of one saved inspection, populated only by deserialization since it has no
 * setters. It shares much of its shape with VehicleInspectionRequestData: vehicle identifier,
 * hotspot map, check-in time and video url, and customer names. It adds customerUUID, a
 * processedVideoUrl held beside the raw checkInVideoUrl, and the inspectionMessageStatus string.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A saved walkaround inspection as listed by the server.
 */
public class VehicleInspectionSaveData implements Serializable {
    private String inspectionUUID;
    private String customerUUID;
    private String dealerAssociateUUID;
    private Vehicle vehicleIdentifier;
    /**
     * The getter returns the stored HashMap itself, so a caller that changes it alters this
     * record.
     */
    private HashMap<String,VisualHotspot> hotspots;
    private String checkInDateTime;
    private String checkInVideoUrl;
    /**
     * This is a separate url from checkInVideoUrl, and either may be null independently.
     */
    private String processedVideoUrl;
    private String customerFname;
    private String customerLname;
    private String inspectionCategory;
    private String inspectionMessageStatus;

    public String getInspectionUUID() {
        return inspectionUUID;
    }

    public String getCustomerUUID() {
        return customerUUID;
    }

    public String getDealerAssociateUUID() {
        return dealerAssociateUUID;
    }

    public Vehicle getVehicleIdentifier() {
        return vehicleIdentifier;
    }

    public HashMap<String,VisualHotspot> getHotspots() {
        return hotspots;
    }

    public String getCheckInDateTime() {
        return checkInDateTime;
    }

    public String getCheckInVideoUrl() {
        return checkInVideoUrl;
    }

    public String getProcessedVideoUrl() {
        return processedVideoUrl;
    }

    public String getCustomerFname() {
        return customerFname;
    }

    public String getCustomerLname() {
        return customerLname;
    }

    public String getInspectionCategory() {
        return inspectionCategory;
    }

    public String getInspectionMessageStatus() {
        return inspectionMessageStatus;
    }
}
