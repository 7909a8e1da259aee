/*
 * Mutable record of one inspection: identifiers for dealer, associate, department and customer,
 * the vehicle, a string-keyed hotspot map, check-in and processed video URLs with a duration,
 * customer and advisor names, mileage, a snapshot image, and device and network details. Each
 * field is an unvalidated value reached through a plain getter and setter. Nothing is set by
 * default, so unset members read as null. Every field here also appears with the same name and
 * type in VehicleInspectionData in this package.
 */
package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import com.belmebex.android.model.SizeImg;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VisualHotspot;

import java.util.HashMap;

/**
 * Does not implement Serializable, so Java serialization of an instance, or of any object holding
 * one in a non-transient field, throws NotSerializableException.
 */
public class LoanerVehicleInspectionData {
    /**
     * Fields have no access modifier, so any class in this package can read or write them
     * directly, bypassing the accessors.
     */
    String inspectionUUID;
    String dealerUUID;
    String dealerAssociateUUID;
    String dealerDepartmentUUID;
    String customerUUID;
    Vehicle vehicleIdentifier;
    /**
     * Declared as HashMap rather than Map, so the setter accepts only a HashMap or a subclass;
     * because map keys are unique, each string key holds one VisualHotspot.
     */
    HashMap<String,VisualHotspot> hotspots;
    /**
     * Held as text and never parsed here, so its format is whatever the caller supplies.
     */
    String checkInDateTime;
    String checkInVideoUrl;
    String processedVideoUrl;
    /**
     * Wrapper type: null means unset, as distinct from 0.0, and unboxing it to double while it is
     * null throws NullPointerException.
     */
    Double checkInVideoDurationInSec;
    String customerFname;
    String customerLname;
    String advisorFname;
    String advisorLname;
    /**
     * Kept as a String with no numeric check, so non-digit text is stored as given.
     */
    String mileage;
    SizeImg snapshotFrame;
    String hangTag;
    String appVersion;
    String deviceModel;
    /**
     * A String rather than a Boolean, so any text is accepted; this class assigns it no meaning.
     */
    String wifiOnlyPreference;
    String networkType;

    public String getInspectionUUID() {
        return inspectionUUID;
    }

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

    public String getCustomerUUID() {
        return customerUUID;
    }

    public void setCustomerUUID(String customerUUID) {
        this.customerUUID = customerUUID;
    }

    public Vehicle getVehicleIdentifier() {
        return vehicleIdentifier;
    }

    public void setVehicleIdentifier(Vehicle vehicleIdentifier) {
        this.vehicleIdentifier = vehicleIdentifier;
    }

    /**
     * Returns the stored map itself, so putting or removing entries through it changes this
     * object.
     */
    public HashMap<String, VisualHotspot> getHotspots() {
        return hotspots;
    }

    public void setHotspots(HashMap<String, VisualHotspot> hotspots) {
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

    public String getProcessedVideoUrl() {
        return processedVideoUrl;
    }

    public void setProcessedVideoUrl(String processedVideoUrl) {
        this.processedVideoUrl = processedVideoUrl;
    }

    public Double getCheckInVideoDurationInSec() {
        return checkInVideoDurationInSec;
    }

    public void setCheckInVideoDurationInSec(Double checkInVideoDurationInSec) {
        this.checkInVideoDurationInSec = checkInVideoDurationInSec;
    }

    public String getCustomerFname() {
        return customerFname;
    }

    public void setCustomerFname(String customerFname) {
        this.customerFname = customerFname;
    }

    public String getCustomerLname() {
        return customerLname;
    }

    public void setCustomerLname(String customerLname) {
        this.customerLname = customerLname;
    }

    public String getAdvisorFname() {
        return advisorFname;
    }

    public void setAdvisorFname(String advisorFname) {
        this.advisorFname = advisorFname;
    }

    public String getAdvisorLname() {
        return advisorLname;
    }

    public void setAdvisorLname(String advisorLname) {
        this.advisorLname = advisorLname;
    }

    public SizeImg getSnapshotFrame() {
        return snapshotFrame;
    }

    public void setSnapshotFrame(SizeImg snapshotFrame) {
        this.snapshotFrame = snapshotFrame;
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

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getWifiOnlyPreference() {
        return wifiOnlyPreference;
    }

    public void setWifiOnlyPreference(String wifiOnlyPreference) {
        this.wifiOnlyPreference = wifiOnlyPreference;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }
}
