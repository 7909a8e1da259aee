/*
 * Mutable record of one inspection that carries every field of LoanerVehicleInspectionData, with
 * the same names and types. On top of those it adds playlist URLs for both videos, an order
 * number, a second advisor name pair, a service advisor identifier, a primitive flag, category and
 * status strings, and a signature URL. Every field is public and also has a plain getter and
 * setter, so callers may use either path, and both read the same storage. Nothing is validated or
 * derived: each accessor only copies a reference or value, and every field except the flag starts
 * null.
 */
package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import com.belmebex.android.model.SizeImg;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VisualHotspot;

import java.util.HashMap;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to create it, and
 * all setup goes through the fields or setters.
 */
public class VehicleInspectionData {
    public String inspectionUUID;
    public String dealerUUID;
    public String dealerAssociateUUID;
    public String dealerDepartmentUUID;
    public String customerUUID;
    public Vehicle vehicleIdentifier;
    /**
     * HashMap-typed, as in the loaner class; keys are strings and each key holds one
     * VisualHotspot, so putting an existing key replaces its hotspot.
     */
    public HashMap<String,VisualHotspot> hotspots;
    /**
     * Kept as unparsed text in whatever format the caller supplies.
     */
    public String checkInDateTime;
    public String checkInVideoUrl;
    /**
     * Playlist URLs and plain video URLs are independent fields; setting one never updates or
     * clears its counterpart, so callers must keep each pair consistent themselves.
     */
    public String checkInVideoPlaylistUrl;
    public String processedVideoUrl;
    public String processedVideoPlaylistUrl;
    /**
     * Null means no duration was set; reading it into a double while it is null throws
     * NullPointerException.
     */
    public Double checkInVideoDurationInSec;
    public String customerFname;
    public String customerLname;
    /**
     * The order number is text, so leading zeros or letters survive unchanged.
     */
    public String orderNumber;
    /**
     * FName and LName are capitalised here, unlike advisorFname and advisorLname below; accessor
     * names follow each field exactly, so the bean property names of the two pairs differ in case.
     */
    public String roAdvisorFName;
    public String roAdvisorLName;
    /**
     * Stored separately from dealerAssociateUUID; nothing here links or compares the two
     * identifiers.
     */
    public String serviceAdvisorDAUUID;
    public String advisorFname;
    public String advisorLname;
    public String mileage;
    public SizeImg snapshotFrame;
    public String hangTag;
    /**
     * Primitive, so it can never be null, and it reads false until setStc(true) is called.
     */
    public boolean isStc = false;
    /**
     * The category and both status values are free text, with no allowed set checked here;
     * WalkaroundFiltersV3 in this package carries string lists with matching names.
     */
    public String inspectionCategory;
    public String inspectionFileStatus;
    public String inspectionMessageStatus;
    public String appVersion;
    public String deviceModel;
    public String networkType;
    public String customerSignatureUrl;
    /**
     * Text, not a Boolean, so any value is stored as given.
     */
    public String wifiOnlyPreference;

    public String getProcessedVideoPlaylistUrl() {
        return processedVideoPlaylistUrl;
    }

    public void setProcessedVideoPlaylistUrl(String processedVideoPlaylistUrl) {
        this.processedVideoPlaylistUrl = processedVideoPlaylistUrl;
    }

    public String getCheckInVideoPlaylistUrl() {
        return checkInVideoPlaylistUrl;
    }

    public void setCheckInVideoPlaylistUrl(String checkInVideoPlaylistUrl) {
        this.checkInVideoPlaylistUrl = checkInVideoPlaylistUrl;
    }

    public String getCustomerSignatureUrl() {
        return customerSignatureUrl;
    }

    public void setCustomerSignatureUrl(String customerSignatureUrl) {
        this.customerSignatureUrl = customerSignatureUrl;
    }

    /**
     * Bean naming turns this pair into a property called stc, while the public field is named
     * isStc, so accessor-based and field-based access see different names.
     */
    public boolean isStc() {
        return isStc;
    }

    /**
     * The parameter is named stc, so the unqualified isStc on the left is the field, and the
     * assignment needs no this.
     */
    public void setStc(boolean stc) {
        isStc = stc;
    }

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
     * Returns the live map; changes made through it are changes to this object.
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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRoAdvisorFName() {
        return roAdvisorFName;
    }

    public void setRoAdvisorFName(String roAdvisorFName) {
        this.roAdvisorFName = roAdvisorFName;
    }

    public String getRoAdvisorLName() {
        return roAdvisorLName;
    }

    public void setRoAdvisorLName(String roAdvisorLName) {
        this.roAdvisorLName = roAdvisorLName;
    }

    public String getServiceAdvisorDAUUID() {
        return serviceAdvisorDAUUID;
    }

    public void setServiceAdvisorDAUUID(String serviceAdvisorDAUUID) {
        this.serviceAdvisorDAUUID = serviceAdvisorDAUUID;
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

    public String getInspectionFileStatus() {
        return inspectionFileStatus;
    }

    public void setInspectionFileStatus(String inspectionFileStatus) {
        this.inspectionFileStatus = inspectionFileStatus;
    }

    public String getInspectionMessageStatus() {
        return inspectionMessageStatus;
    }

    public void setInspectionMessageStatus(String inspectionMessageStatus) {
        this.inspectionMessageStatus = inspectionMessageStatus;
    }

    public String getInspectionCategory() {
        return inspectionCategory;
    }

    public void setInspectionCategory(String inspectionCategory) {
        this.inspectionCategory = inspectionCategory;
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
}
