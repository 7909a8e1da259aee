/*
 * Mutable hotspot record used as a map value keyed by string in inspection requests, saved
 * inspections and stored metadata. Every field has a plain getter and setter. All fields are boxed
 * or reference types, so an unset value is null rather than zero.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One hotspot of a walkaround: a photo or video taken at positionInSec of the video, marked at
 * coordinate on the frame.
 */
public class VisualHotspot implements Serializable {
    /**
     * The type is free text, and this class checks no allowed set of values.
     */
    private String type;
    private String dateTime;
    private String comment;
    private String fileUrl;
    /**
     * The offset into the walkaround video in seconds; for example, 12.5 means twelve and a half
     * seconds in.
     */
    private Double positionInSec;
    /**
     * The file size in megabytes as a Double; for example, 1.5 is a file of one and a half
     * megabytes.
     */
    private Double sizeInMB;
    private Coordinate coordinate;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public Double getPositionInSec() {
        return positionInSec;
    }

    public void setPositionInSec(Double positionInSec) {
        this.positionInSec = positionInSec;
    }

    public Double getSizeInMB() {
        return sizeInMB;
    }

    public void setSizeInMB(Double sizeInMB) {
        this.sizeInMB = sizeInMB;
    }

    public Coordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(Coordinate coordinate) {
        this.coordinate = coordinate;
    }
}
