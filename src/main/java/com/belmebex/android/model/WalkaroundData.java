/*
 * Persists one inspection record as an ObjectBox entity, holding plain scalar columns plus
 * relations to vehicle, hotspot, file and id-mapping rows. Callers fill the scalars through the
 * setters, and work with the related rows through the ToOne and ToMany objects. The relation
 * objects resolve against the store attached to this instance when it is put or read through a
 * Box. It is Serializable, but the transient store reference is dropped on serialization, so a
 * deserialized copy must be reattached before it can lazily load relations.
 */
package com.belmebex.android.model;

import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VehicleDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.io.Serializable;
import java.util.Date;

@Entity
public class WalkaroundData implements Serializable {
	
	/**
	 * ObjectBox treats an id of 0 as a new object and assigns the next free id on put. A nonzero
	 * id makes put overwrite the row with that id.
	 */
	@Id
	public long id;

    /**
     * Identifiers, names, URLs and even the mileage and check-in time are kept as text, so nothing
     * here checks their format and any of them may be null.
     */
    String actualInspectionID;
    String offlineInspectionID;
    String customerUUID;
    String checkInDateTime;
    String checkInVideoUrl;
    String custSignUrl;
    /**
     * Boxed type, so null can mean no video duration is recorded, unlike a primitive double that
     * would read as 0.0.
     */
    Double checkInVideoDurationInSec;
    /**
     * The only timestamp stored as a Date. checkInDateTime is text, so the two are not comparable
     * without parsing.
     */
    Date syncDateTime;
    String mileage;
    String hangTag;
    String dealerUUID;
    /**
     * Boxed like the height below, so an unset snapshot size stays null rather than 0.
     */
    Long SnapshotWidth;
    Long SnapshotHeight;
    String bucketName;
    String advisorFname;
    String advisorLname;
    String customerFname;
    String customerLname;
    /**
     * Primitive booleans default to false on a new object and can never be null.
     */
    boolean isTechnicianInspection;
    boolean inspectLoaner;

    // Set by the cursor when the entity is put, so relations can resolve against the store
    transient BoxStore __boxStore;


    @Backlink
    public ToMany<UuidToAwsIdDb> uuidToAwsID = new ToMany<>(this, WalkaroundData_.uuidToAwsID);

    /**
     * Same backlink scheme as above. Adding a child here and putting this entity sets that child's
     * back-pointer.
     */
    @Backlink
    public ToMany<LocalFileUrlDb> localFileURl = new ToMany<>(this, WalkaroundData_.localFileURl);

    @Backlink
    public ToMany<HotspotAwsMetaDataDb> awsMetaData = new ToMany<>(this, WalkaroundData_.awsMetaData);

    /**
     * Holds VisualHotspotDb children resolved through their link to this record.
     */
    @Backlink
    public ToMany<VisualHotspotDb> attachmentMap = new ToMany<>(this, WalkaroundData_.attachmentMap);

    /**
     * A ToOne stores the target's id in a column of this entity. A put of this entity saves that
     * link.
     */
    public ToOne<VehicleDb> vehicleDb = new ToOne<>(this, WalkaroundData_.vehicleDb);

    public ToOne<VisualHotspotMetaDataDb> visualHotspotMetaDataDb = new ToOne<>(this, WalkaroundData_.visualHotspotMetaDataDb);
    public String getCustSignUrl() {
        return custSignUrl;
    }

    public void setCustSignUrl(String custSignUrl) {
        this.custSignUrl = custSignUrl;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public String getActualInspectionID() {
        return actualInspectionID;
    }

    public void setActualInspectionID(String actualInspectionID) {
        this.actualInspectionID = actualInspectionID;
    }

    public ToOne<VisualHotspotMetaDataDb> getVisualHotspotMetaDataDb() {
        return visualHotspotMetaDataDb;
    }

    /**
     * The relation object is bound to the entity passed at construction and carries unsaved
     * changes. Replacing it discards those changes, and a replacement built for another entity
     * writes there.
     */
    public void setVisualHotspotMetaDataDb(ToOne<VisualHotspotMetaDataDb> visualHotspotMetaDataDb) {
        this.visualHotspotMetaDataDb = visualHotspotMetaDataDb;
    }

    public ToMany<VisualHotspotDb> getAttachmentMap() {
        return attachmentMap;
    }

    /**
     * Same concern as the ToOne setter. Pending adds or removals held by the old list are lost
     * when it is replaced.
     */
    public void setAttachmentMap(ToMany<VisualHotspotDb> attachmentMap) {
        this.attachmentMap = attachmentMap;
    }

    public ToMany<HotspotAwsMetaDataDb> getAwsMetaData() {
        return awsMetaData;
    }

    public void setAwsMetaData(ToMany<HotspotAwsMetaDataDb> awsMetaData) {
        this.awsMetaData = awsMetaData;
    }

    public ToMany<LocalFileUrlDb> getLocalFileURl() {
        return localFileURl;
    }

    public void setLocalFileURl(ToMany<LocalFileUrlDb> localFileURl) {
        this.localFileURl = localFileURl;
    }

    public ToMany<UuidToAwsIdDb> getUuidToAwsID() {
        return uuidToAwsID;
    }

    public void setUuidToAwsID(ToMany<UuidToAwsIdDb> uuidToAwsID) {
        this.uuidToAwsID = uuidToAwsID;
    }

    public String getOfflineInspectionID() {
        return offlineInspectionID;
    }

    public void setOfflineInspectionID(String offlineInspectionID) {
        this.offlineInspectionID = offlineInspectionID;
    }

    public String getCustomerUUID() {
        return customerUUID;
    }

    public void setCustomerUUID(String customerUUID) {
        this.customerUUID = customerUUID;
    }

    public ToOne<VehicleDb> getVehicleDb() {
        return vehicleDb;
    }

    public void setVehicleDb(ToOne<VehicleDb> vehicleDb) {
        this.vehicleDb = vehicleDb;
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

    public Long getSnapshotWidth() {
        return SnapshotWidth;
    }

    /**
     * Writes the capitalized SnapshotWidth field, which the parameter name does not shadow, so no
     * this is needed.
     */
    public void setSnapshotWidth(Long snapshotWidth) {
        SnapshotWidth = snapshotWidth;
    }

    public Long getSnapshotHeight() {
        return SnapshotHeight;
    }

    public void setSnapshotHeight(Long snapshotHeight) {
        SnapshotHeight = snapshotHeight;
    }

    public boolean isInspectLoaner() {
        return inspectLoaner;
    }

    public void setInspectLoaner(boolean inspectLoaner) {
        this.inspectLoaner = inspectLoaner;
    }



    public Date getSyncDateTime() {
        return syncDateTime;
    }

    public void setSyncDateTime(Date syncDateTime) {
        this.syncDateTime = syncDateTime;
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

    public String getDealerUUID() {
        return dealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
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

        public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public boolean isTechnicianInspection() {
        return isTechnicianInspection;
    }

    /**
     * The setter drops the is prefix of the field isTechnicianInspection, while the getter keeps
     * it.
     */
    public void setTechnicianInspection(boolean technicianInspection) {
        isTechnicianInspection = technicianInspection;
    }
}
