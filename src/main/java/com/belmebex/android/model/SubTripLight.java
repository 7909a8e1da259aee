/*
 * Holds one sub-trip leg as Gson reads it. Each field is bound by @SerializedName to its JSON key,
 * so the m prefix on some Java field names does not appear on the wire. The getters and setters
 * are plain pass-throughs. Value equality over all seven fields lets callers compare or hash legs
 * instead of relying on identity.
 */
package com.belmebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * One leg of a pickup or delivery trip: subRideType is OUTBOUND or INBOUND, and the driver fields
 * name the driver of this leg.
 */
public class SubTripLight implements Serializable {
    /**
     * The JSON key is the field name without the m prefix. Renaming the field leaves the mapping
     * intact, but changing this string changes which key Gson reads.
     */
    @SerializedName("driverUUID")
    private String mDriverUUID;
    @SerializedName("driverFirstName")
    private String mDriverFirstName;
    @SerializedName("driverLastName")
    private String mDriverLastName;
    @SerializedName("subTripUUID")
    private String mSubTripUUID;
    /**
     * subTripStatus and transportType are free strings, and this class checks no set of allowed
     * values.
     */
    @SerializedName("subTripStatus")
    private String subTripStatus;
    @SerializedName("transportType")
    private String transportType;
    @SerializedName("subRideType")
    private String subRideType;

    /**
     * The accessor names keep the field's m prefix, so callers use getmDriverUUID rather than
     * getDriverUUID.
     */
    public String getmDriverUUID() {
        return mDriverUUID;
    }

    public void setmDriverUUID(String mDriverUUID) {
        this.mDriverUUID = mDriverUUID;
    }

    public String getmDriverFirstName() {
        return mDriverFirstName;
    }

    public void setmDriverFirstName(String mDriverFirstName) {
        this.mDriverFirstName = mDriverFirstName;
    }

    public String getmDriverLastName() {
        return mDriverLastName;
    }

    public void setmDriverLastName(String mDriverLastName) {
        this.mDriverLastName = mDriverLastName;
    }

    public String getmSubTripUUID() {
        return mSubTripUUID;
    }

    public void setmSubTripUUID(String mSubTripUUID) {
        this.mSubTripUUID = mSubTripUUID;
    }

    public String getSubTripStatus() {
        return subTripStatus;
    }

    public void setSubTripStatus(String subTripStatus) {
        this.subTripStatus = subTripStatus;
    }

    public String getTransportType() {
        return transportType;
    }

    public void setTransportType(String transportType) {
        this.transportType = transportType;
    }

    public String getSubRideType() {
        return subRideType;
    }

    public void setSubRideType(String subRideType) {
        this.subRideType = subRideType;
    }

    /**
     * Compares every field null-safely, so trip events holding equal sub-trips compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubTripLight)) return false;
        SubTripLight that = (SubTripLight) o;
        return Objects.equals(mDriverUUID, that.mDriverUUID) &&
                Objects.equals(mDriverFirstName, that.mDriverFirstName) &&
                Objects.equals(mDriverLastName, that.mDriverLastName) &&
                Objects.equals(mSubTripUUID, that.mSubTripUUID) &&
                Objects.equals(subTripStatus, that.subTripStatus) &&
                Objects.equals(transportType, that.transportType) &&
                Objects.equals(subRideType, that.subRideType);
    }

    /**
     * Hashes the same seven fields that equals compares, so two equal sub-trips always give the
     * same hash and can serve as map keys or set members.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mDriverUUID, mDriverFirstName, mDriverLastName, mSubTripUUID, subTripStatus, transportType, subRideType);
    }
}
