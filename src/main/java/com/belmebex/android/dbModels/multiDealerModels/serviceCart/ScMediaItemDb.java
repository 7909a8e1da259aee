package com.belmebex.android.dbModels.multiDealerModels.serviceCart;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * A service cart photo or video queued for upload, part of one ScUploadMediaDataDb.
 */
@Entity
public class ScMediaItemDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String fileName;
    public String filePath;
    public boolean isVideo;
    public String xyCoordinates;
    public int observerID;
    public String awsFileAttacher;
    public String awsFileUrl;
    public String dealerId;
    public String dealerName;
    public String dateTime;
    public String dealerUuid;
    public String inspectionUuid;
    public boolean fromGallery;
    public String bucketName;
    private String roNumber;
    private String customerName;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<ScUploadMediaDataDb> scUploadMediaDataDb = new ToOne<>(this, ScMediaItemDb_.scUploadMediaDataDb);

    public String getFilePath() {
        return filePath;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public int getObserverID() {
        return observerID;
    }

    public String getAwsFileAttacher() {
        return awsFileAttacher;
    }

    public String getDateTime() {
        return dateTime;
    }

    public boolean isFromGallery() {
        return fromGallery;
    }

    public void setFromGallery(boolean fromGallery) {
        this.fromGallery = fromGallery;
    }

    public String getRoNumber() {
        return roNumber;
    }

    public void setRoNumber(String roNumber) {
        this.roNumber = roNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
