/*
 * Persists one walkaround hotspot in ObjectBox: a UUID, type, timestamp text, comment and file
 * URL, plus optional numbers for playback position, file size and an x/y point, and a link to a
 * WalkaroundData. Plain setters store values as given. The link is set through the walkaroundData
 * ToOne before put, which keeps the target's id in this object.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;
import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * A hotspot (photo, video or note) of a walkaround inspection.
 */
@Entity
public class VisualHotspotDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    /**
     * Starts at 0 so put inserts the object and assigns an id, which getId then returns.
     */
    @Id
    public long id;
    public String hotspotUUID;
    public String type;
    /**
     * The timestamp is kept as text, and no format is checked here.
     */
    public String dateTime;
    public String comment;
    public String fileUrl;
    /**
     * The four Double fields are boxed, so each may be null when not set; unboxing a null one into
     * double throws NullPointerException.
     */
    public Double positionInSec;
    public Double sizeInMB;
    public Double xCoordinate;
    public Double yCoordinate;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<WalkaroundData> walkaroundData = new ToOne<>(this, VisualHotspotDb_.walkaroundData);

    public long getId() {
        return id;
    }

    public String getHotspotUUID() {
        return hotspotUUID;
    }

    public void setHotspotUUID(String hotspotUUID) {
        this.hotspotUUID = hotspotUUID;
    }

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

    public Double getxCoordinate() {
        return xCoordinate;
    }

    public void setxCoordinate(Double xCoordinate) {
        this.xCoordinate = xCoordinate;
    }

    public Double getyCoordinate() {
        return yCoordinate;
    }

    public void setyCoordinate(Double yCoordinate) {
        this.yCoordinate = yCoordinate;
    }
}
