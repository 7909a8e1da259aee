/*
 * Stores one PickUpDropOffEventDb record as an ObjectBox entity: plain fields for times, people,
 * places, loaner vehicles and verification flags, plus three relations. Two ToMany lists are
 * backlinks whose entries come from OptionalFieldsPdoDb and SubTripLightDb objects that point at
 * this event. One ToOne points at a VehiclePdoEventDb. Every field is public, and the getters and
 * setters only read or assign it without checks or conversion, so callers may equally touch the
 * fields directly. The relation holders are built from PickUpDropOffEventDb_ metadata whenever an
 * instance is created.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

@Entity
public class PickUpDropOffEventDb {

    /**
     * Transient, so never stored as a column. The relation holders need a store reference to load
     * their targets, as PhonePdoDbCursor.attachEntity supplies for PhonePdoDb.
     */
    transient BoxStore __boxStore;

    /**
     * 0 means not stored yet; a put assigns the real key.
     */
    @Id
    public long id;

    /**
     * Times and dates here, like createdDate and mustStartBy below, are kept as plain strings. No
     * format is enforced, and sorting them sorts text, so "9:00" would come after "10:00".
     */
    public String startTime;
    public String endTime;
    /**
     * People, dealers and departments are referenced by UUID text rather than by relations.
     * Nothing ties these values to stored rows, and null simply means unset.
     */
    public String assignedByDealerAssociateUUID;
    public String dealerAssociateUUID;
    public String updatedByDealerAssociateUuid;
    public String rideType;
    public String customerUUID;
    public String dealerUUID;
    public String dealerDepartmentUUID;
    /**
     * Coordinates are boxed Double, so a missing location can be null instead of a misleading 0.0.
     * Unboxing a null one into a double throws NullPointerException, so check before arithmetic.
     */
    public Double originLocationLat;
    public Double originLocationLon;
    public String originAddress;
    public String destinationAddress;
    public String customerSignatureUrl;
    public Double destLocationLat;
    public Double destLocationLon;
    /**
     * Primitive booleans like this one and the verification flags default to false on a new object
     * and cannot express unknown.
     */
    public boolean loanerVehicleRequired;
    /**
     * Free text; no set of allowed statuses is checked anywhere in this class.
     */
    public String status;
    public String eventUUID;
    public String customerFirstName;
    public String customerLastName;
    public String dealerAssociateFirstName;
    public String dealerAssociateLastName;
    public String loanerModel;
    public boolean customerDlVerified;
    public boolean customerInsuranceVerified;
    public String loanerVehicleUuid;
    /**
     * Inspection references are strings, so an empty string and null are different stored values.
     */
    public String loanerVehicleInspectionId;
    public String swappedLoanerVehicleUuid;
    public String customerVehicleInspectionId;
    /**
     * Because the field is named isValid, its getter is isValid() and its setter is setValid. The
     * setter's parameter is called valid, which lets it assign the field without this.
     */
    public boolean isValid;
    public String serviceAdvisorUUID;
    /**
     * Points to another event only by UUID text; no relation loads that event.
     */
    public String parentEventUUID;
    public String createdDate;
    public String secondaryDriverUUID;
    public String secondaryDriverFirstName;
    public String secondaryDriverLastName;
    /**
     * Stored apart from rideType, and nothing here keeps the two in step.
     */
    public String internalRideType;
    public String loanerDescription;
    public String swappedLoanerDescription;
    public String serviceAdvisorName;
    public String mustStartBy;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getAssignedByDealerAssociateUUID() {
        return assignedByDealerAssociateUUID;
    }

    public void setAssignedByDealerAssociateUUID(String assignedByDealerAssociateUUID) {
        this.assignedByDealerAssociateUUID = assignedByDealerAssociateUUID;
    }

    public String getDealerAssociateUUID() {
        return dealerAssociateUUID;
    }

    public void setDealerAssociateUUID(String dealerAssociateUUID) {
        this.dealerAssociateUUID = dealerAssociateUUID;
    }

    public String getRideType() {
        return rideType;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public String getCustomerUUID() {
        return customerUUID;
    }

    public void setCustomerUUID(String customerUUID) {
        this.customerUUID = customerUUID;
    }

    public String getDealerUUID() {
        return dealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }

    public String getDealerDepartmentUUID() {
        return dealerDepartmentUUID;
    }

    public void setDealerDepartmentUUID(String dealerDepartmentUUID) {
        this.dealerDepartmentUUID = dealerDepartmentUUID;
    }

    /**
     * Returns null when no origin latitude was set, as it is for a new object.
     */
    public Double getOriginLocationLat() {
        return originLocationLat;
    }

    public void setOriginLocationLat(Double originLocationLat) {
        this.originLocationLat = originLocationLat;
    }

    public Double getOriginLocationLon() {
        return originLocationLon;
    }

    public void setOriginLocationLon(Double originLocationLon) {
        this.originLocationLon = originLocationLon;
    }

    public String getCustomerSignatureUrl() {
        return customerSignatureUrl;
    }

    public void setCustomerSignatureUrl(String customerSignatureUrl) {
        this.customerSignatureUrl = customerSignatureUrl;
    }

    public String getEventUUID() {
        return eventUUID;
    }

    public void setEventUUID(String eventUUID) {
        this.eventUUID = eventUUID;
    }

    public String getCustomerFirstName() {
        return customerFirstName;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public String getCustomerLastName() {
        return customerLastName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public String getDealerAssociateFirstName() {
        return dealerAssociateFirstName;
    }

    public void setDealerAssociateFirstName(String dealerAssociateFirstName) {
        this.dealerAssociateFirstName = dealerAssociateFirstName;
    }

    public String getDealerAssociateLastName() {
        return dealerAssociateLastName;
    }

    public void setDealerAssociateLastName(String dealerAssociateLastName) {
        this.dealerAssociateLastName = dealerAssociateLastName;
    }

    public String getLoanerModel() {
        return loanerModel;
    }

    public void setLoanerModel(String loanerModel) {
        this.loanerModel = loanerModel;
    }

    public boolean isCustomerDlVerified() {
        return customerDlVerified;
    }

    public void setCustomerDlVerified(boolean customerDlVerified) {
        this.customerDlVerified = customerDlVerified;
    }

    public boolean isCustomerInsuranceVerified() {
        return customerInsuranceVerified;
    }

    public void setCustomerInsuranceVerified(boolean customerInsuranceVerified) {
        this.customerInsuranceVerified = customerInsuranceVerified;
    }

    public Double getDestLocationLat() {
        return destLocationLat;
    }

    public void setDestLocationLat(Double destLocationLat) {
        this.destLocationLat = destLocationLat;
    }

    public Double getDestLocationLon() {
        return destLocationLon;
    }

    public void setDestLocationLon(Double destLocationLon) {
        this.destLocationLon = destLocationLon;
    }

    /**
     * Returns the status text exactly as stored, possibly null.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isLoanerVehicleRequired() {
        return loanerVehicleRequired;
    }

    public void setLoanerVehicleRequired(boolean loanerVehicleRequired) {
        this.loanerVehicleRequired = loanerVehicleRequired;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

    public String getLoanerVehicleUuid() {
        return loanerVehicleUuid;
    }

    public void setLoanerVehicleUuid(String loanerVehicleUuid) {
        this.loanerVehicleUuid = loanerVehicleUuid;
    }

    public String getLoanerVehicleInspectionId() {
        return loanerVehicleInspectionId;
    }

    public void setLoanerVehicleInspectionId(String loanerVehicleInspectionId) {
        this.loanerVehicleInspectionId = loanerVehicleInspectionId;
    }

    public String getSwappedLoanerVehicleUuid() {
        return swappedLoanerVehicleUuid;
    }

    public void setSwappedLoanerVehicleUuid(String swappedLoanerVehicleUuid) {
        this.swappedLoanerVehicleUuid = swappedLoanerVehicleUuid;
    }

    public String getCustomerVehicleInspectionId() {
        return customerVehicleInspectionId;
    }

    public void setCustomerVehicleInspectionId(String customerVehicleInspectionId) {
        this.customerVehicleInspectionId = customerVehicleInspectionId;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public String getUpdatedByDealerAssociateUuid() {
        return updatedByDealerAssociateUuid;
    }

    public void setUpdatedByDealerAssociateUuid(String updatedByDealerAssociateUuid) {
        this.updatedByDealerAssociateUuid = updatedByDealerAssociateUuid;
    }

    /**
     * Service advisor UUID
     *
     * @return UUID
     */
    public String getServiceAdvisorUUID() {
        return serviceAdvisorUUID;
    }

    public void setServiceAdvisorUUID(String serviceAdvisorUUID) {
        this.serviceAdvisorUUID = serviceAdvisorUUID;
    }

    /**
     * Resolving this UUID to an event is left to the caller; this class only carries the text.
     */
    public String getParentEventUUID() {
        return parentEventUUID;
    }

    public void setParentEventUUID(String parentEventUUID) {
        this.parentEventUUID = parentEventUUID;
    }


    //Relationship between M-M
    @Backlink
    public ToMany<OptionalFieldsPdoDb> optionalFieldsPdoDbs = new ToMany<>(this,
            PickUpDropOffEventDb_.optionalFieldsPdoDbs);

    public ToMany<OptionalFieldsPdoDb> getOptionalFieldsPdoDbs() {
        return optionalFieldsPdoDbs;
    }

    public void setOptionalFieldsPdoDbs(ToMany<OptionalFieldsPdoDb> optionalFieldsPdoDbs) {
        this.optionalFieldsPdoDbs = optionalFieldsPdoDbs;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getSecondaryDriverUUID() {
        return secondaryDriverUUID;
    }

    public void setSecondaryDriverUUID(String secondaryDriverUUID) {
        this.secondaryDriverUUID = secondaryDriverUUID;
    }

    public String getSecondaryDriverFirstName() {
        return secondaryDriverFirstName;
    }

    public void setSecondaryDriverFirstName(String secondaryDriverFirstName) {
        this.secondaryDriverFirstName = secondaryDriverFirstName;
    }

    public String getSecondaryDriverLastName() {
        return secondaryDriverLastName;
    }

    public void setSecondaryDriverLastName(String secondaryDriverLastName) {
        this.secondaryDriverLastName = secondaryDriverLastName;
    }

    /**
     * Kept apart from getRideType; a caller that needs both must read both.
     */
    public String getInternalRideType() {
        return internalRideType;
    }

    public void setInternalRideType(String internalRideType) {
        this.internalRideType = internalRideType;
    }

    public String getLoanerDescription() {
        return loanerDescription;
    }

    public void setLoanerDescription(String loanerDescription) {
        this.loanerDescription = loanerDescription;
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

    /**
     * Returns the raw text; no deadline is computed or compared here.
     */
    public String getMustStartBy() {
        return mustStartBy;
    }

    public void setMustStartBy(String mustStartBy) {
        this.mustStartBy = mustStartBy;
    }

    //Relationship between M-M
    @Backlink
    public ToMany<SubTripLightDb> subTripLightDbs = new ToMany<>(this, PickUpDropOffEventDb_.subTripLightDbs);

    /**
     * Another backlink: entries are the SubTripLightDb objects whose relation points at this
     * event, loaded through __boxStore.
     */
    public ToMany<SubTripLightDb> getSubTripLightDbs() {
        return subTripLightDbs;
    }

    public void setSubTripLightDbs(ToMany<SubTripLightDb> subTripLightDbs) {
        this.subTripLightDbs = subTripLightDbs;
    }

    //Relationship between M-1
    public ToOne<VehiclePdoEventDb> vehiclePdoEventDb = new ToOne<>(this, PickUpDropOffEventDb_.vehiclePdoEventDb);

    /**
     * Returns the holder, not the vehicle event itself. Its target is loaded through the store
     * reference in __boxStore, and an unset relation has target ID 0.
     */
    public ToOne<VehiclePdoEventDb> getVehiclePdoEventDb() {
        return vehiclePdoEventDb;
    }

    public void setVehiclePdoEventDb(ToOne<VehiclePdoEventDb> vehiclePdoEventDb) {
        this.vehiclePdoEventDb = vehiclePdoEventDb;
    }
}
