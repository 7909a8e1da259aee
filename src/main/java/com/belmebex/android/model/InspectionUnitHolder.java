/*
 * Serializable carrier for one inspection as a unit: customer name, vehicle, check-in time,
 * inspection type, local and remote video locations, the inspection and dealer UUIDs, and
 * database-entity lists of hotspots, UUID-to-remote-ID pairs, local file URLs and hotspot
 * metadata, plus a button-state string and a progress integer. Every accessor passes the stored
 * reference straight through, so a list returned by a getter is the holder's own, and edits to it
 * change the holder.
 */
package com.belmebex.android.model;

import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VisualHotspotDb;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if Vehicle and the element types of each
 * non-null list are themselves Serializable. With no serialVersionUID declared, the runtime
 * derives one from the class shape, so adding or removing fields stops older serialized instances
 * from loading.
 */
public class InspectionUnitHolder implements Serializable {
    List<VisualHotspotDb> attachmentMap;
    String customerName;
    Vehicle vehicle;
    String checkInDateTime;
    String inspectionType;
    String videoUrl;
    String inspectionUUID;
    String awsVideoUrl;
    List<UuidToAwsIdDb> uuidToAwsID;
    List<LocalFileUrlDb> localFilesUrl;
    /**
     * Starts as an empty string rather than null, so callers can compare it without a null check
     * until a setter stores null.
     */
    String buttonState="";
    /**
     * Defaults to 0; the setter stores any int, so nothing here keeps it within 0 to 100.
     */
    int progressPercent=0;
    List<HotspotAwsMetaDataDb> awsMetaData;
    /**
     * Primitive long, so an unset holder reports 0 rather than null.
     */
    long walkAroundDataID;
    String dealerUUID;

    public String getButtonState() {
        return buttonState;
    }

    public void setButtonState(String buttonState) {
        this.buttonState = buttonState;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public String getCheckInDateTime() {
        return checkInDateTime;
    }

    public void setCheckInDateTime(String checkInDateTime) {
        this.checkInDateTime = checkInDateTime;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getInspectionUUID() {
        return inspectionUUID;
    }

    public void setInspectionUUID(String inspectionUUID) {
        this.inspectionUUID = inspectionUUID;
    }

    public List<VisualHotspotDb> getAttachmentMap() {
        return attachmentMap;
    }

    public void setAttachmentMap(List<VisualHotspotDb> attachmentMap) {
        this.attachmentMap = attachmentMap;
    }

    public String getAwsVideoUrl() {
        return awsVideoUrl;
    }

    public void setAwsVideoUrl(String awsVideoUrl) {
        this.awsVideoUrl = awsVideoUrl;
    }

    public List<UuidToAwsIdDb> getUuidToAwsID() {
        return uuidToAwsID;
    }

    public void setUuidToAwsID(List<UuidToAwsIdDb> uuidToAwsID) {
        this.uuidToAwsID = uuidToAwsID;
    }

    public List<LocalFileUrlDb> getLocalFilesUrl() {
        return localFilesUrl;
    }

    public void setLocalFilesUrl(List<LocalFileUrlDb> localFilesUrl) {
        this.localFilesUrl = localFilesUrl;
    }

    public List<HotspotAwsMetaDataDb> getAwsMetaData() {
        return awsMetaData;
    }

    public void setAwsMetaData(List<HotspotAwsMetaDataDb> awsMetaData) {
        this.awsMetaData = awsMetaData;
    }

    public long getWalkAroundDataID() {
        return walkAroundDataID;
    }

    public void setWalkAroundDataID(long walkAroundDataID) {
        this.walkAroundDataID = walkAroundDataID;
    }

    public String getDealerUUID() {
        return dealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }
}
