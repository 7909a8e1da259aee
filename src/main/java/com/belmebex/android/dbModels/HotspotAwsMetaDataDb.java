/*
 * Holds one record of coordinates, a number, a date string, an identifier string and two centre
 * coordinates kept as strings. It is an ObjectBox entity with a to-one link to a WalkaroundData.
 * When storing it, HotspotAwsMetaDataDbCursor reads the values through the getters and the id
 * directly, then writes back id and __boxStore.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.io.Serializable;

public class HotspotAwsMetaDataDb implements Serializable {

    /**
     * The cursor sets this after each put. It is transient, so serialising the object does not
     * carry the store along.
     */
    transient BoxStore __boxStore;

    public long id;

    /**
     * These are boxed so that null can mean unset; the cursor leaves null coordinates out of the
     * put.
     */
    Double latitude;
    Double longitude;
    int hotspotNumber ;
    String hotspotDate;
    String hotspotUuidMeta;
    String centerXCordinate ;
    String centerYCordinate ;
    public ToOne<WalkaroundData> walkaroundData;

    /**
     * The ToOne is created here, bound to HotspotAwsMetaDataDb_.walkaroundData, because put reads
     * its target ID unconditionally.
     */
    public HotspotAwsMetaDataDb() {
        this.walkaroundData = new ToOne<>(this, HotspotAwsMetaDataDb_.walkaroundData);
    }


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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


    public String getHotspotUuidMeta() {
        return hotspotUuidMeta;
    }

    public void setHotspotUuidMeta(String hotspotUuidMeta) {
        this.hotspotUuidMeta = hotspotUuidMeta;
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
