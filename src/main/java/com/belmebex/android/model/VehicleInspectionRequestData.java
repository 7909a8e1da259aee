/*
 * Mutable request body for a walkaround inspection, filled field by field through setters before
 * it is serialized. It brings together the dealer, associate and department UUIDs, a Vehicle
 * identifier, a map of VisualHotspot entries keyed by string, the check-in time, video url and
 * duration, a SizeImg snapshot frame, and customer and advisor names. Five values (inspectionUUID
 * and the four name fields) have setters but no getters, so they only travel outward in the
 * serialized body.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Walkaround inspection sent for a customer vehicle; the server returns the inspection UUID, so
 * inspectionUUID goes out empty.
 */
public class VehicleInspectionRequestData implements Serializable {
    private String inspectionUUID;
    private String dealerUUID;
    private String dealerAssociateUUID;
    private String dealerDepartmentUUID;
    private Vehicle vehicleIdentifier;
    /**
     * The setter stores the caller's HashMap itself rather than a copy, so later changes to that
     * map show up in this request.
     */
    private HashMap<String,VisualHotspot> hotspots;
    /**
     * The check-in time is kept as a string, and no date format is enforced here.
     */
    private String checkInDateTime;
    private String checkInVideoUrl;
    /**
     * The video length in seconds as a Double, so fractions are kept; for example, 42.5 means
     * forty-two and a half seconds.
     */
    private Double checkInVideoDurationInSec;
    /**
     * Mileage and hangTag are strings, so whatever format the caller enters is sent unchanged,
     * with no numeric check.
     */
    private String mileage;
    private String hangTag;
    /**
     * The pixel height and width of the snapshot frame, held as a SizeImg whose values are boxed
     * Long and may be null.
     */
    private SizeImg snapshotFrame;
    private String customerFname;
    private String customerLname;
    private String advisorFname;
    private String advisorLname;
    /**
     * The inspection category is free text, and this class checks no list of allowed categories.
     */
    private String inspectionCategory;

    /**
     * There is no matching getter, so the value set here is only written out with the body.
     */
    public void setInspectionUUID(String inspectionUUID) {
        this.inspectionUUID = inspectionUUID;
    }

    public String getDealerUUID() {
        return dealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }

    public String getDealerAssociateUUID() {
        return dealerAssociateUUID;
    }

    public void setDealerAssociateUUID(String dealerAssociateUUID) {
        this.dealerAssociateUUID = dealerAssociateUUID;
    }

    public String getDealerDepartmentUUID() {
        return dealerDepartmentUUID;
    }

    public void setDealerDepartmentUUID(String dealerDepartmentUUID) {
        this.dealerDepartmentUUID = dealerDepartmentUUID;
    }

    public Vehicle getVehicleIdentifier() {
        return vehicleIdentifier;
    }

    public void setVehicleIdentifier(Vehicle vehicleIdentifier) {
        this.vehicleIdentifier = vehicleIdentifier;
    }

    public HashMap<String,VisualHotspot> getHotspots() {
        return hotspots;
    }

    public void setHotspots(HashMap<String,VisualHotspot> hotspots) {
        this.hotspots = hotspots;
    }

    public String getCheckInDateTime() {
        return checkInDateTime;
    }

    public void setCheckInDateTime(String checkInDateTime) {
        this.checkInDateTime = checkInDateTime;
    }

    public String getCheckInVideoUrl() {
        return checkInVideoUrl;
    }

    public void setCheckInVideoUrl(String checkInVideoUrl) {
        this.checkInVideoUrl = checkInVideoUrl;
    }

    public Double getCheckInVideoDurationInSec() {
        return checkInVideoDurationInSec;
    }

    public void setCheckInVideoDurationInSec(Double checkInVideoDurationInSec) {
        this.checkInVideoDurationInSec = checkInVideoDurationInSec;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getHangTag() {
        return hangTag;
    }

    public void setHangTag(String hangTag) {
        this.hangTag = hangTag;
    }

    public SizeImg getSnapshotFrame() {
        return snapshotFrame;
    }

    public void setSnapshotFrame(SizeImg snapshotFrame) {
        this.snapshotFrame = snapshotFrame;
    }

    public void setCustomerFname(String customerFname) {
        this.customerFname = customerFname;
    }

    public void setCustomerLname(String customerLname) {
        this.customerLname = customerLname;
    }

    public void setAdvisorFname(String advisorFname) {
        this.advisorFname = advisorFname;
    }

    public void setAdvisorLname(String advisorLname) {
        this.advisorLname = advisorLname;
    }

    public String getInspectionCategory() {
        return inspectionCategory;
    }

    public void setInspectionCategory(String inspectionCategory) {
        this.inspectionCategory = inspectionCategory;
    }
}
