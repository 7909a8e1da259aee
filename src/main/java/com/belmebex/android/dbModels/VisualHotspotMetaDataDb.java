/*
 * Holds one ObjectBox row of walkaround meta data: a customer name, an inspection type and two
 * video URLs, all plain strings that the setters store without checks.
 */
package com.belmebex.android.dbModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Customer, inspection type and video links of a walkaround inspection.
 */
@Entity
public class VisualHotspotMetaDataDb {

    /**
     * An id of 0 makes ObjectBox insert the object and assign a new id on put.
     */
    @Id
    public long id;
    public String customerName;
    public String inspectionType;
    /**
     * videoUrl and awsVideoUrl are separate fields; setting one leaves the other unchanged.
     */
    public String videoUrl;
    public String awsVideoUrl;

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getAwsVideoUrl() {
        return awsVideoUrl;
    }

    public void setAwsVideoUrl(String awsVideoUrl) {
        this.awsVideoUrl = awsVideoUrl;
    }
}
