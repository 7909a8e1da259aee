/*
 * Serializable value holder for one hotspot's position data: a centre point kept as two strings, a
 * latitude/longitude pair, a hotspot number and a date string, each read and written through its
 * own getter and setter with no checks or conversion.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class HotspotAwsMetaData implements Serializable{
    /**
     * Centre coordinates are text, so no numeric parsing or range check happens here.
     */
    String centerXCordinate;
    String centerYCordinate;

    /**
     * Boxed Doubles stay null until set, unlike hotspotNumber, which defaults to 0.
     */
    Double latitude;
    Double longitude;
    int hotspotNumber;
    String hotspotDate;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }



    public int getHotspotNumber() {
        return hotspotNumber;
    }

    public void setHotspotNumber(int hotspotNumber) {
        this.hotspotNumber = hotspotNumber;
    }

    public String getHotspotDate() {
        return hotspotDate;
    }

    public void setHotspotDate(String hotspotDate) {
        this.hotspotDate = hotspotDate;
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
