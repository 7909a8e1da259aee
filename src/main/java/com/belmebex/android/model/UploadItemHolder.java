/*
 * Holds the mutable state of one upload item: identifiers, remote and local file locations,
 * progress figures, location and hotspot data, and timing values, each behind a plain getter and
 * setter. The fields have no access modifier, so classes in the same package can read and write
 * them directly without the accessors. Nothing here updates one field from another, so progress,
 * state, byte counts and speed each have to be set explicitly. Serializable lets the whole holder,
 * including its Date, be written with Java serialization.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.Date;

public class UploadItemHolder implements Serializable {

    String UUID;
    String fileURL;
    String type;

    /**
     * The int fields start at 0 and isTechnicianInspection starts false, while every object field
     * starts null. A new holder therefore reads as 0 percent progress with no upload state.
     */
    int observerID;
    int progresspercent;
    /**
     * Upload state is a plain String, so writers and readers must use exactly the same spelling.
     * Nothing here limits its values.
     */
    String uploadState;
    String localFileUrl;
    String awsVideoUrl;
    /**
     * Latitude, longitude, hotspot number, date-time and the center X/Y values are all kept as
     * Strings. This class does no numeric or date parsing.
     */
    String latitude;
    String longitude;
    String hotspotNumber;
    String dateTime;
    String dealerUUID;
    Date lastUpdatedTime;
    /**
     * This is a boxed Long, so it is null until set. Unboxing it before the first
     * setLastUploadedBytes call throws NullPointerException.
     */
    Long lastUploadedBytes;
    String uploadSpeed;
    boolean isTechnicianInspection;
    String centerXCordinate;
    String centerYCordinate;

    /**
     * The no-argument constructor leaves every field at its default, and values are filled in
     * through setters.
     */
    public UploadItemHolder() {
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getObserverID() {
        return observerID;
    }

    public void setObserverID(int observerID) {
        this.observerID = observerID;
    }

    public int getProgresspercent() {
        return progresspercent;
    }

    public void setProgresspercent(int progresspercent) {
        this.progresspercent = progresspercent;
    }

    public String getUploadState() {
        return uploadState;
    }

    public void setUploadState(String uploadState) {
        this.uploadState = uploadState;
    }

    public String getLocalFileUrl() {
        return localFileUrl;
    }

    public void setLocalFileUrl(String localFileUrl) {
        this.localFileUrl = localFileUrl;
    }

    public String getAwsVideoUrl() {
        return awsVideoUrl;
    }

    public void setAwsVideoUrl(String awsVideoUrl) {
        this.awsVideoUrl = awsVideoUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getHotspotNumber() {
        return hotspotNumber;
    }

    public void setHotspotNumber(String hotspotNumber) {
        this.hotspotNumber = hotspotNumber;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDealerUUID() {
        return dealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }

    public Date getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void setLastUpdatedTime(Date lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    public Long getLastUploadedBytes() {
        return lastUploadedBytes;
    }

    public void setLastUploadedBytes(Long lastUploadedBytes) {
        this.lastUploadedBytes = lastUploadedBytes;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }

    public boolean isTechnicianInspection() {
        return isTechnicianInspection;
    }

    public void setTechnicianInspection(boolean technicianInspection) {
        isTechnicianInspection = technicianInspection;
    }

    public String getCenterXCordinate() {
        return centerXCordinate;
    }

    public void setCenterXCordinate(String centerXCordinate) {
        this.centerXCordinate = centerXCordinate;
    }

    public String getCenterYCordinate() {
        return centerYCordinate;
    }

    public void setCenterYCordinate(String centerYCordinate) {
        this.centerYCordinate = centerYCordinate;
    }
}
