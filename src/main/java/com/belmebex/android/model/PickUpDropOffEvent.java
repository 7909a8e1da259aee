/*
 * Carries one event's data to and from JSON through Gson. Each field has a @SerializedName key, so
 * the JSON name, not the Java field name, decides which value lands where, and a key missing from
 * the input leaves the field at its Java default. The getters and setters pass values straight
 * through, with no copying or checking. equals and hashCode use the same set of fields, which is
 * every field except mustStartBy. getTripCompleteStatus reads the ride type, the status and the
 * sub-trip list to decide whether the event, or one driver's part of it, is finished.
 */
package com.belmebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Serializable lets instances go through Java serialization, which also needs the runtime objects
 * held in the Vehicle, list and map fields to be serializable.
 */
public class PickUpDropOffEvent implements Serializable {

    /**
     * Left out of equals and hashCode, so two events that differ only in this value compare equal
     * and share a hash code.
     */
    @SerializedName("mustStartBy")
    private String mustStartBy;
    @SerializedName("serviceAdvisorName")
    private String serviceAdvisorName;

    /**
     * Fields with no m prefix map the same way: Gson reads the key string, so renaming the Java
     * field leaves the JSON mapping unchanged, while editing the string changes which key fills
     * it.
     */
    @SerializedName("swappedLoanerDescription")
    private String swappedLoanerDescription;

    @SerializedName("loanerDescription")
    private String mLoanerDescription;

    /**
     * Free-form string pairs from the "optionalFields" object; null when that key is absent, and
     * compared by map equality in equals.
     */
    @SerializedName("optionalFields")
    private Map<String, String> mOptionalFields;

    @SerializedName("assignedByDealerAssociateUUID")
    private String mAssignedByDealerAssociateUUID;


    @SerializedName("customerFirstName")
    private String mCustomerFirstName;

    @SerializedName("customerLastName")
    private String mCustomerLastName;

    @SerializedName("customerSignatureUrl")
    private String mCustomerSignatureUrl;

    @SerializedName("customerUUID")
    private String mCustomerUUID;

    @SerializedName("dealerAssociateFirstName")
    private String mDealerAssociateFirstName;

    @SerializedName("dealerAssociateLastName")
    private String mDealerAssociateLastName;

    @SerializedName("dealerAssociateUUID")
    private String mDealerAssociateUUID;

    @SerializedName("dealerDepartmentUUID")
    private String mDealerDepartmentUUID;

    @SerializedName("dealerUUID")
    private String mDealerUUID;

    @SerializedName("endTime")
    private String mEndTime;

    @SerializedName("eventUUID")
    private String mEventUUID;

    @SerializedName("rideType")
    private String mRideType;

    @SerializedName("startTime")
    private String mStartTime;

    /**
     * Filled from the nested "vehicleIdentifiers" object, and compared in equals through Vehicle's
     * own equals.
     */
    @SerializedName("vehicleIdentifiers")
    private Vehicle mVehicleIdentifiers;

    @SerializedName("status")
    private String mStatus;

    /**
     * A primitive, so an absent "isValid" key leaves it false; the other boolean fields below
     * behave the same way.
     */
    @SerializedName("isValid")
    private boolean mIsValid;

    @SerializedName("createdDate")
    private String mCreatedDate;


    @SerializedName("updatedByDealerAssociateUuid")
    private String mupdatedByDealerAssociateUuid;


    @SerializedName("loanerVehicleRequired")
    private boolean mloanerVehicleRequired;


    @SerializedName("customerDlVerified")
    private boolean mcustomerDlVerified;


    @SerializedName("customerInsuranceVerified")
    private boolean mcustomerInsuranceVerified;


    /**
     * A boxed Double, so a missing coordinate stays null rather than 0.0; a caller that unboxes it
     * to double must check for null first, and the same holds for the other three coordinates.
     */
    @SerializedName("originLocationLat")
    private Double moriginLocationLat;


    @SerializedName("originLocationLon")
    private Double moriginLocationLon;


    @SerializedName("destLocationLat")
    private Double mdestLocationLat;


    @SerializedName("destLocationLon")
    private Double mdestLocationLon;


    @SerializedName("originAddress")
    private String moriginAddress;


    @SerializedName("destinationAddress")
    private String mdestinationAddress;


    @SerializedName("loanerModel")
    private String mloanerModel;


    @SerializedName("loanerVehicleUuid")
    private String mloanerVehicleUuid;

    @SerializedName("loanerVehicleInspectionId")
    private String loanerVehicleInspectionId;

    @SerializedName("customerVehicleInspectionId")
    private String customerVehicleInspectionId;


    @SerializedName("swappedLoanerVehicleUuid")
    private String mSwappedLoanerVehicleUuid;

    @SerializedName("serviceAdvisorUUID")
    private String mServiceAdvisorUUID;

    @SerializedName("parentEventUUID")
    private String mParentEventUUID;


    @SerializedName("secondaryDriverUUID")
    private String mSecondaryDriverUUID;

    @SerializedName("secondaryDriverFirstName")
    private String mSecondaryDriverFirstName;

    @SerializedName("secondaryDriverLastName")
    private String mSecondaryDriverLastName;

    @SerializedName("internalRideType")
    private String mInternalRideType;

    /**
     * Scanned by getTripCompleteStatus, which needs it non-null unless the event is a completed
     * MISCELLANEOUS one.
     */
    @SerializedName("subTrips")
    private List<SubTripLight> mSubTrips;

    public String getAssignedByDealerAssociateUUID() {
        return mAssignedByDealerAssociateUUID;
    }

    public void setAssignedByDealerAssociateUUID(String assignedByDealerAssociateUUID) {
        mAssignedByDealerAssociateUUID = assignedByDealerAssociateUUID;
    }


    public String getCustomerFirstName() {
        return mCustomerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        mCustomerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return mCustomerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        mCustomerLastName = customerLastName;
    }

    public String getCustomerSignatureUrl() {
        return mCustomerSignatureUrl;
    }

    public void setCustomerSignatureUrl(String customerSignatureUrl) {
        mCustomerSignatureUrl = customerSignatureUrl;
    }

    public String getCustomerUUID() {
        return mCustomerUUID;
    }

    public void setCustomerUUID(String customerUUID) {
        mCustomerUUID = customerUUID;
    }

    public String getDealerAssociateFirstName() {
        return mDealerAssociateFirstName;
    }

    public void setDealerAssociateFirstName(String dealerAssociateFirstName) {
        mDealerAssociateFirstName = dealerAssociateFirstName;
    }

    public String getDealerAssociateLastName() {
        return mDealerAssociateLastName;
    }

    public void setDealerAssociateLastName(String dealerAssociateLastName) {
        mDealerAssociateLastName = dealerAssociateLastName;
    }

    public String getDealerAssociateUUID() {
        return mDealerAssociateUUID;
    }

    public void setDealerAssociateUUID(String dealerAssociateUUID) {
        mDealerAssociateUUID = dealerAssociateUUID;
    }

    public String getDealerDepartmentUUID() {
        return mDealerDepartmentUUID;
    }

    public void setDealerDepartmentUUID(String dealerDepartmentUUID) {
        mDealerDepartmentUUID = dealerDepartmentUUID;
    }

    public String getDealerUUID() {
        return mDealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        mDealerUUID = dealerUUID;
    }

    public String getEndTime() {
        return mEndTime;
    }

    public void setEndTime(String endTime) {
        mEndTime = endTime;
    }

    public String getEventUUID() {
        return mEventUUID;
    }

    public void setEventUUID(String eventUUID) {
        mEventUUID = eventUUID;
    }

    public String getRideType() {
        return mRideType;
    }

    public void setRideType(String rideType) {
        mRideType = rideType;
    }

    public String getStartTime() {
        return mStartTime;
    }

    public void setStartTime(String startTime) {
        mStartTime = startTime;
    }

    public Vehicle getVehicleIdentifiers() {
        return mVehicleIdentifiers;
    }

    public void setVehicleIdentifiers(Vehicle vehicleIdentifiers) {
        mVehicleIdentifiers = vehicleIdentifiers;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public boolean isIsValid() {
        return mIsValid;
    }

    public void setIsValid(boolean isValid) {
        mIsValid = isValid;
    }

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        mCreatedDate = createdDate;
    }


    public String getupdatedByDealerAssociateUuid() {
        return mupdatedByDealerAssociateUuid;
    }

    public void setupdatedByDealerAssociateUuid(String updatedByDealerAssociateUuid) {
        mupdatedByDealerAssociateUuid = updatedByDealerAssociateUuid;
    }


    public boolean isloanerVehicleRequired() {
        return mloanerVehicleRequired;
    }

    public void setloanerVehicleRequired(boolean loanerVehicleRequired) {
        mloanerVehicleRequired = loanerVehicleRequired;
    }

    public boolean iscustomerDlVerified() {
        return mcustomerDlVerified;
    }

    public void setcustomerDlVerified(boolean customerDlVerified) {
        mcustomerDlVerified = customerDlVerified;
    }

    public boolean iscustomerInsuranceVerified() {
        return mcustomerInsuranceVerified;
    }

    public void setcustomerInsuranceVerified(boolean customerInsuranceVerified) {
        mcustomerInsuranceVerified = customerInsuranceVerified;
    }

    public Double getoriginLocationLat() {
        return moriginLocationLat;
    }

    public void setoriginLocationLat(Double originLocationLat) {
        moriginLocationLat = originLocationLat;
    }

    public Double getoriginLocationLon() {
        return moriginLocationLon;
    }

    public void setoriginLocationLon(Double originLocationLon) {
        moriginLocationLon = originLocationLon;
    }

    public Double getdestLocationLat() {
        return mdestLocationLat;
    }

    public void setdestLocationLat(Double destLocationLat) {
        mdestLocationLat = destLocationLat;
    }

    public Double getdestLocationLon() {
        return mdestLocationLon;
    }

    public void setdestLocationLon(Double destLocationLon) {
        mdestLocationLon = destLocationLon;
    }

    public String getoriginAddress() {
        return moriginAddress;
    }

    public void setoriginAddress(String originAddress) {
        moriginAddress = originAddress;
    }

    public String getdestinationAddress() {
        return mdestinationAddress;
    }

    public void setdestinationAddress(String destinationAddress) {
        mdestinationAddress = destinationAddress;
    }

    public String getloanerModel() {
        return mloanerModel;
    }

    public void setloanerModel(String loanerModel) {
        mloanerModel = loanerModel;
    }


    public String getloanerVehicleUuid() {
        return mloanerVehicleUuid;
    }

    public void setloanerVehicleUuid(String loanerVehicleUuid) {
        mloanerVehicleUuid = loanerVehicleUuid;
    }

    public String getLoanerVehicleInspectionId() {
        return loanerVehicleInspectionId;
    }

    public void setLoanerVehicleInspectionId(String loanerVehicleInspectionId) {
        this.loanerVehicleInspectionId = loanerVehicleInspectionId;
    }

    public String getCustomerVehicleInspectionId() {
        return customerVehicleInspectionId;
    }

    public void setCustomerVehicleInspectionId(String customerVehicleInspectionId) {
        this.customerVehicleInspectionId = customerVehicleInspectionId;
    }



    public String getmSecondaryDriverUUID() {
        return mSecondaryDriverUUID;
    }

    public void setmSecondaryDriverUUID(String mSecondaryDriverUUID) {
        this.mSecondaryDriverUUID = mSecondaryDriverUUID;
    }

    public String getmSecondaryDriverFirstName() {
        return mSecondaryDriverFirstName;
    }

    public void setmSecondaryDriverFirstName(String mSecondaryDriverFirstName) {
        this.mSecondaryDriverFirstName = mSecondaryDriverFirstName;
    }

    public String getmSecondaryDriverLastName() {
        return mSecondaryDriverLastName;
    }

    public void setmSecondaryDriverLastName(String mSecondaryDriverLastName) {
        this.mSecondaryDriverLastName = mSecondaryDriverLastName;
    }



    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this event
     * and in its equals and hashCode results.
     */
    public List<SubTripLight> getmSubTrips() {
        return mSubTrips;
    }

    public void setmSubTrips(List<SubTripLight> mSubTrips) {
        this.mSubTrips = mSubTrips;
    }

    public String getmInternalRideType() {
        return mInternalRideType;
    }

    public void setmInternalRideType(String mInternalRideType) {
        this.mInternalRideType = mInternalRideType;
    }

    public String getmSwappedLoanerVehicleUuid() {
        return mSwappedLoanerVehicleUuid;
    }

    public void setmSwappedLoanerVehicleUuid(String mSwappedLoanerVehicleUuid) {
        this.mSwappedLoanerVehicleUuid = mSwappedLoanerVehicleUuid;
    }

    public String getmServiceAdvisorUUID() {
        return mServiceAdvisorUUID;
    }

    public void setmServiceAdvisorUUID(String mServiceAdvisorUUID) {
        this.mServiceAdvisorUUID = mServiceAdvisorUUID;
    }

    public String getmParentEventUUID() {
        return mParentEventUUID;
    }

    public void setmParentEventUUID(String mParentEventUUID) {
        this.mParentEventUUID = mParentEventUUID;
    }

    /**
     * Returns the stored map itself, so edits through it change this event's equality and hash
     * code.
     */
    public Map<String, String> getmOptionalFields() {
        return mOptionalFields;
    }

    public void setmOptionalFields(Map<String, String> mOptionalFields) {
        this.mOptionalFields = mOptionalFields;
    }

    public String getmLoanerDescription() {
        return mLoanerDescription;
    }

    public void setmLoanerDescription(String mLoanerDescription) {
        this.mLoanerDescription = mLoanerDescription;
    }

    public String getSwappedLoanerDescription() {
        return swappedLoanerDescription;
    }

    public void setSwappedLoanerDescription(String swappedLoanerDescription) {
        this.swappedLoanerDescription = swappedLoanerDescription;
    }

    public String getServiceAdvisorName() {
        return serviceAdvisorName;
    }

    public void setServiceAdvisorName(String serviceAdvisorName) {
        this.serviceAdvisorName = serviceAdvisorName;
    }

    public String getMustStartBy() {
        return mustStartBy;
    }

    public void setMustStartBy(String mustStartBy) {
        this.mustStartBy = mustStartBy;
    }

    /**
     * Compares the four booleans first and then the other fields with Objects.equals, which treats
     * two nulls as equal; the order only decides how soon a mismatch ends the chain.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rejects null, so equals(null) returns false, and it accepts subclasses as
        // well.
        if (!(o instanceof PickUpDropOffEvent)) return false;
        PickUpDropOffEvent that = (PickUpDropOffEvent) o;
        // The coordinates go through Double.equals, so NaN equals NaN while 0.0 and -0.0 differ;
        // the Vehicle, list and map fields rely on their own equals.
        return mcustomerDlVerified == that.mcustomerDlVerified &&
                mcustomerInsuranceVerified == that.mcustomerInsuranceVerified &&
                mloanerVehicleRequired == that.mloanerVehicleRequired &&
                mIsValid == that.mIsValid &&
                Objects.equals(mStartTime, that.mStartTime) &&
                Objects.equals(mEndTime, that.mEndTime) &&
                Objects.equals(mAssignedByDealerAssociateUUID, that.mAssignedByDealerAssociateUUID) &&
                Objects.equals(mDealerAssociateUUID, that.mDealerAssociateUUID) &&
                Objects.equals(mRideType, that.mRideType) &&
                Objects.equals(mCustomerUUID, that.mCustomerUUID) &&
                Objects.equals(mVehicleIdentifiers, that.mVehicleIdentifiers) &&
                Objects.equals(mDealerUUID, that.mDealerUUID) &&
                Objects.equals(mDealerDepartmentUUID, that.mDealerDepartmentUUID) &&
                Objects.equals(moriginLocationLat, that.moriginLocationLat) &&
                Objects.equals(moriginLocationLon, that.moriginLocationLon) &&
                Objects.equals(mCustomerSignatureUrl, that.mCustomerSignatureUrl) &&
                Objects.equals(mEventUUID, that.mEventUUID) &&
                Objects.equals(mCustomerFirstName, that.mCustomerFirstName) &&
                Objects.equals(mCustomerLastName, that.mCustomerLastName) &&
                Objects.equals(mDealerAssociateFirstName, that.mDealerAssociateFirstName) &&
                Objects.equals(mDealerAssociateLastName, that.mDealerAssociateLastName) &&
                Objects.equals(mloanerModel, that.mloanerModel) &&
                Objects.equals(mdestLocationLat, that.mdestLocationLat) &&
                Objects.equals(mdestLocationLon, that.mdestLocationLon) &&
                Objects.equals(mStatus, that.mStatus) &&
                Objects.equals(moriginAddress, that.moriginAddress) &&
                Objects.equals(mdestinationAddress, that.mdestinationAddress) &&
                Objects.equals(mloanerVehicleUuid, that.mloanerVehicleUuid) &&
                Objects.equals(loanerVehicleInspectionId,that.loanerVehicleInspectionId) &&
                Objects.equals(mSwappedLoanerVehicleUuid,that.mSwappedLoanerVehicleUuid) &&
                Objects.equals(customerVehicleInspectionId,that.customerVehicleInspectionId) &&
                Objects.equals(mupdatedByDealerAssociateUuid, that.mupdatedByDealerAssociateUuid) &&
                Objects.equals(mServiceAdvisorUUID, that.mServiceAdvisorUUID) &&
                Objects.equals(mParentEventUUID, that.mParentEventUUID) &&
                Objects.equals(mOptionalFields, that.mOptionalFields) &&
                Objects.equals(mCreatedDate, that.mCreatedDate) &&
                Objects.equals(mSecondaryDriverUUID, that.mSecondaryDriverUUID) &&
                Objects.equals(mSecondaryDriverFirstName, that.mSecondaryDriverFirstName) &&
                Objects.equals(mSecondaryDriverLastName, that.mSecondaryDriverLastName) &&
                Objects.equals(mInternalRideType, that.mInternalRideType) &&
                Objects.equals(mSubTrips, that.mSubTrips) &&
                Objects.equals(mLoanerDescription, that.mLoanerDescription) &&
                Objects.equals(swappedLoanerDescription, that.swappedLoanerDescription) &&
                Objects.equals(serviceAdvisorName, that.serviceAdvisorName);
    }

    /**
     * Hashes the same 44 fields that equals compares, which keeps equal events' hash codes equal;
     * a field added to one method has to be added to the other.
     */
    @Override
    public int hashCode() {
        // Because every mutable field feeds the hash, changing a field on an event already stored
        // in a HashSet or used as a HashMap key leaves it in the wrong bucket.
        return Objects.hash(mStartTime, mEndTime, mAssignedByDealerAssociateUUID, mDealerAssociateUUID, mRideType, mCustomerUUID, mVehicleIdentifiers, mDealerUUID, mDealerDepartmentUUID, moriginLocationLat, moriginLocationLon, mCustomerSignatureUrl, mEventUUID, mCustomerFirstName, mCustomerLastName, mDealerAssociateFirstName, mDealerAssociateLastName, mloanerModel, mcustomerDlVerified, mcustomerInsuranceVerified, mdestLocationLat, mdestLocationLon, mStatus, mloanerVehicleRequired, moriginAddress, mdestinationAddress, mloanerVehicleUuid,loanerVehicleInspectionId,mSwappedLoanerVehicleUuid,customerVehicleInspectionId, mIsValid, mupdatedByDealerAssociateUuid, mServiceAdvisorUUID, mParentEventUUID, mOptionalFields, mCreatedDate, mSecondaryDriverUUID, mSecondaryDriverFirstName, mSecondaryDriverLastName, mInternalRideType, mSubTrips, mLoanerDescription, swappedLoanerDescription, serviceAdvisorName);
    }

    /**
     * A completed MISCELLANEOUS event counts as complete for any user. Otherwise the user needs at
     * least one completed OUTBOUND sub-trip and at least one completed INBOUND sub-trip that they
     * drove. All string tests ignore case.
     */
    public boolean getTripCompleteStatus(String userUUID) {
        boolean isCompleted;

        // getRideType must be non-null here; getStatus is only read when the ride type matches,
        // because && stops early. A MISCELLANEOUS event whose status is not COMPLETED falls
        // through to the sub-trip scan.
        if (getRideType().equalsIgnoreCase("MISCELLANEOUS") && getStatus().equalsIgnoreCase("COMPLETED")) {
            isCompleted = true;
        } else {
            // The flags are only ever set and never cleared, so sub-trip order and duplicates do
            // not matter: one completed leg of a kind is enough even if another leg of that kind
            // is unfinished.
            boolean outBound = false;
            boolean inBound = false;

            // getmSubTrips must be non-null here; an empty list leaves both flags false, so the
            // result is false.
            for (SubTripLight subTripLight : getmSubTrips()) {
                // Sub-trips with no driver UUID, or with another driver's UUID, are skipped; a
                // null userUUID matches none of them because equalsIgnoreCase(null) is false.
                if (subTripLight.getmDriverUUID() != null && subTripLight.getmDriverUUID().equalsIgnoreCase(userUUID)) {
                    // For a sub-trip the user drove, the sub-ride type and status must be
                    // non-null; types other than OUTBOUND and INBOUND set neither flag.
                    if (subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND")) {
                        if (subTripLight.getSubTripStatus().equalsIgnoreCase("COMPLETED")) {
                            outBound = true;
                        }
                    } else if (subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")) {
                        if (subTripLight.getSubTripStatus().equalsIgnoreCase("COMPLETED")) {
                            inBound = true;
                        }
                    }
                }
            }

            // Example: the user drove a COMPLETED OUTBOUND leg and an INBOUND leg with any other
            // status, so outBound is true, inBound is false and the result is false; once that
            // INBOUND leg reads "completed", both flags are true and the result is true.
            isCompleted = inBound && outBound;
        }

        return isCompleted;
    }


}
