/*
 * An ObjectBox entity holding one pickup or delivery trip event: scheduling strings, customer,
 * dealer, origin and destination, loaner-vehicle and driver details, plus relations to optional
 * fields, light sub-trips and one vehicle record. The constructor binds the three relation holders
 * to this instance through the generated PickupDeliveryTripEventDb_ meta class and sets three flag
 * defaults. Everything after it is plain get and set with no validation or parsing, so every
 * format rule for these values lives with the callers that fill and read them.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox builds the PickupDeliveryTripEventDb_ meta class from this entity's persisted fields.
 * Adding, removing or renaming a field changes the stored schema, and the constructor depends on
 * three of those generated properties.
 */
@Entity @SuppressWarnings("all")
public class PickupDeliveryTripEventDb {
    /**
     * ObjectBox treats an id of 0 as a new object and assigns a fresh id when it is put; a
     * non-zero id makes put overwrite the stored row with that id.
     */
    @Id
    public long id;
    public String appointmentTime;
    public String mustStartBy;
    public String rideType;
    public String eventUUID;
    public String tripStatus;
    public String parentEventUUID;
    /**
     * These relation holders are created in the constructor, not declared with initial values.
     * Adding or removing elements only changes the stored links once this entity is put.
     */
    public ToMany<OptionalFieldsPdoV3Db> optionalFieldsPdoV3Dbs;
    public ToMany<SubTripLightV3Db> subTripLightV3Dbs;
    public String internalRideType;
    public String customerUUID;
    public String customerFirstName;
    public String customerLastName;
    /**
     * ObjectBox keeps the linked vehicle as a stored target id. Reading the target loads that row
     * lazily through the attached store.
     */
    public ToOne<VehiclePdoEventV3Db> vehiclePdoEventV3Db;
    private String customerSignatureUrl;
    /**
     * These are boxed Booleans, so null means "never set". The constructor does not default them,
     * so a fresh or partly filled entity returns null, and unboxing that null throws.
     */
    private Boolean customerDlVerified;
    private Boolean customerInsuranceVerified;
    private String customerVehicleInspectionId;
    private Boolean sendMessageToCustomer;
    private String roNumber;
    private String dealerUUID;
    private String dealerDepartmentUUID;
    private String dealerName;
    private String originAddress;
    /**
     * Each coordinate is a nullable Double stored separately. Nothing here checks that latitude
     * and longitude are set together or lie in range.
     */
    private Double originLocationLat;
    private Double originLocationLon;
    private String destinationAddress;
    private Double destLocationLat;
    private Double destLocationLon;
    private String loanerModel;
    private Boolean loanerVehicleRequired;
    /**
     * This flag, isValid and sendMessageToCustomer are the only fields the constructor defaults.
     */
    private Boolean isDropCar;
    private String loanerVehicleUuid;
    /**
     * The swapped loaner id and description sit beside the original loaner fields with no link
     * between them here. Keeping the pairs consistent is up to the code that writes them.
     */
    private String swappedLoanerVehicleUuid;
    private String loanerVehicleInspectionId;
    private String loanerDescription;
    private String swappedLoanerDescription;
    /**
     * Starts as true for every new instance, including ones ObjectBox creates when it reads rows
     * back, before stored values are applied.
     */
    private Boolean isValid;
    private String assignedByDealerAssociateUUID;
    private String updatedByDealerAssociateUuid;
    private String serviceAdvisorUUID;
    private String serviceAdvisorName;
    private String primaryDriverUUID;
    private String primaryDriverFirstName;
    private String primaryDriverLastName;
    private String secondaryDriverUUID;
    private String secondaryDriverFirstName;
    private String secondaryDriverLastName;
    private String createdDate;
    /**
     * ObjectBox fills this when the entity is put or read. The relation holders need it to load
     * and save their targets, so an entity never attached to a store cannot resolve relations.
     * Being transient, it is not written as a property.
     */
    transient BoxStore __boxStore;

    /**
     * ObjectBox also calls this no-argument constructor when it reads objects back. The relations
     * must therefore be created here, each bound to this instance and to its generated relation
     * property, or reading or changing a relation would fail.
     */
    public PickupDeliveryTripEventDb() {
        this.vehiclePdoEventV3Db = new ToOne<>(this, PickupDeliveryTripEventDb_.vehiclePdoEventV3Db);
        this.subTripLightV3Dbs = new ToMany<>(this, PickupDeliveryTripEventDb_.subTripLightV3Dbs);
        this.optionalFieldsPdoV3Dbs = new ToMany<>(this, PickupDeliveryTripEventDb_.optionalFieldsPdoV3Dbs);
        // These defaults apply before stored values overwrite them, so they only show on objects
        // built by the app. A new trip starts with the drop-car and message flags false and the
        // valid flag true.
        this.isDropCar = false;
        isValid = true;
        sendMessageToCustomer=false;
    }

    /**
     * A return of 0 means the entity has not been put yet, since ObjectBox assigns the id on the
     * first put.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getMustStartBy() {
        return mustStartBy;
    }

    public void setMustStartBy(String mustStartBy) {
        this.mustStartBy = mustStartBy;
    }

    public String getRideType() {
        return rideType;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public String getEventUUID() {
        return eventUUID;
    }

    public void setEventUUID(String eventUUID) {
        this.eventUUID = eventUUID;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getParentEventUUID() {
        return parentEventUUID;
    }

    public void setParentEventUUID(String parentEventUUID) {
        this.parentEventUUID = parentEventUUID;
    }

    /**
     * The accessor names leave out the V3 that appears in the field name. Code searching for this
     * relation by getter name must use getOptionalFieldsPdoDbs.
     */
    public ToMany<OptionalFieldsPdoV3Db> getOptionalFieldsPdoDbs() {
        return optionalFieldsPdoV3Dbs;
    }

    /**
     * Stores the given holder as is, in place of the one the constructor bound to this instance
     * and its relation property.
     */
    public void setOptionalFieldsPdoDbs(ToMany<OptionalFieldsPdoV3Db> optionalFieldsPdoV3Dbs) {
        this.optionalFieldsPdoV3Dbs = optionalFieldsPdoV3Dbs;
    }

    public ToMany<SubTripLightV3Db> getSubTripLightV3Dbs() {
        return subTripLightV3Dbs;
    }

    public void setSubTripLightV3Dbs(ToMany<SubTripLightV3Db> subTripLightV3Dbs) {
        this.subTripLightV3Dbs = subTripLightV3Dbs;
    }

    public String getInternalRideType() {
        return internalRideType;
    }

    public void setInternalRideType(String internalRideType) {
        this.internalRideType = internalRideType;
    }

    public String getCustomerUUID() {
        return customerUUID;
    }

    public void setCustomerUUID(String customerUUID) {
        this.customerUUID = customerUUID;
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

    /**
     * Returns the holder, not the vehicle. Callers read or change the linked row through it, and a
     * new link is saved only when this entity or the holder is put.
     */
    public ToOne<VehiclePdoEventV3Db> getVehiclePdoEventV3Db() {
        return vehiclePdoEventV3Db;
    }

    public void setVehiclePdoEventV3Db(ToOne<VehiclePdoEventV3Db> vehiclePdoEventV3Db) {
        this.vehiclePdoEventV3Db = vehiclePdoEventV3Db;
    }

    public String getCustomerSignatureUrl() {
        return customerSignatureUrl;
    }

    public void setCustomerSignatureUrl(String customerSignatureUrl) {
        this.customerSignatureUrl = customerSignatureUrl;
    }

    /**
     * Can return null because the field has no default. Compare with Boolean.TRUE.equals rather
     * than unboxing.
     */
    public Boolean getCustomerDlVerified() {
        return customerDlVerified;
    }

    public void setCustomerDlVerified(Boolean customerDlVerified) {
        this.customerDlVerified = customerDlVerified;
    }

    public Boolean getCustomerInsuranceVerified() {
        return customerInsuranceVerified;
    }

    public void setCustomerInsuranceVerified(Boolean customerInsuranceVerified) {
        this.customerInsuranceVerified = customerInsuranceVerified;
    }

    public String getCustomerVehicleInspectionId() {
        return customerVehicleInspectionId;
    }

    public void setCustomerVehicleInspectionId(String customerVehicleInspectionId) {
        this.customerVehicleInspectionId = customerVehicleInspectionId;
    }

    /**
     * Starts as false on new instances, but the setter accepts null, so a caller can still read
     * null back here.
     */
    public Boolean getSendMessageToCustomer() {
        return sendMessageToCustomer;
    }

    public void setSendMessageToCustomer(Boolean sendMessageToCustomer) {
        this.sendMessageToCustomer = sendMessageToCustomer;
    }

    public String getRoNumber() {
        return roNumber;
    }

    public void setRoNumber(String roNumber) {
        this.roNumber = roNumber;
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

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getOriginAddress() {
        return originAddress;
    }

    public void setOriginAddress(String originAddress) {
        this.originAddress = originAddress;
    }

    /**
     * Returns null when the origin was never located, so check for null before doing map or
     * distance math.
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

    public String getDestinationAddress() {
        return destinationAddress;
    }

    public void setDestinationAddress(String destinationAddress) {
        this.destinationAddress = destinationAddress;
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

    public String getLoanerModel() {
        return loanerModel;
    }

    public void setLoanerModel(String loanerModel) {
        this.loanerModel = loanerModel;
    }

    public Boolean getLoanerVehicleRequired() {
        return loanerVehicleRequired;
    }

    public void setLoanerVehicleRequired(Boolean loanerVehicleRequired) {
        this.loanerVehicleRequired = loanerVehicleRequired;
    }

    /**
     * Uses the getIsX naming rather than isX, matching the field name isDropCar and the
     * setIsDropCar below.
     */
    public Boolean getIsDropCar() {
        return isDropCar;
    }

    /**
     * A null argument replaces the false default with null, so readers of getIsDropCar must handle
     * null after such a call.
     */
    public void setIsDropCar(Boolean dropCar) {
        isDropCar = dropCar;
    }

    public String getLoanerVehicleUuid() {
        return loanerVehicleUuid;
    }

    public void setLoanerVehicleUuid(String loanerVehicleUuid) {
        this.loanerVehicleUuid = loanerVehicleUuid;
    }

    public String getSwappedLoanerVehicleUuid() {
        return swappedLoanerVehicleUuid;
    }

    public void setSwappedLoanerVehicleUuid(String swappedLoanerVehicleUuid) {
        this.swappedLoanerVehicleUuid = swappedLoanerVehicleUuid;
    }

    public String getLoanerVehicleInspectionId() {
        return loanerVehicleInspectionId;
    }

    public void setLoanerVehicleInspectionId(String loanerVehicleInspectionId) {
        this.loanerVehicleInspectionId = loanerVehicleInspectionId;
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

    public Boolean getIsValid() {
        return isValid;
    }

    /**
     * Accepts any Boolean, including null, and overwrites the true default without further checks.
     */
    public void setIsValid(Boolean isValid) {
        this.isValid = isValid;
    }

    public String getAssignedByDealerAssociateUUID() {
        return assignedByDealerAssociateUUID;
    }

    public void setAssignedByDealerAssociateUUID(String assignedByDealerAssociateUUID) {
        this.assignedByDealerAssociateUUID = assignedByDealerAssociateUUID;
    }

    public String getUpdatedByDealerAssociateUuid() {
        return updatedByDealerAssociateUuid;
    }

    public void setUpdatedByDealerAssociateUuid(String updatedByDealerAssociateUuid) {
        this.updatedByDealerAssociateUuid = updatedByDealerAssociateUuid;
    }

    public String getServiceAdvisorUUID() {
        return serviceAdvisorUUID;
    }

    public void setServiceAdvisorUUID(String serviceAdvisorUUID) {
        this.serviceAdvisorUUID = serviceAdvisorUUID;
    }

    public String getServiceAdvisorName() {
        return serviceAdvisorName;
    }

    public void setServiceAdvisorName(String serviceAdvisorName) {
        this.serviceAdvisorName = serviceAdvisorName;
    }

    /**
     * The primary and secondary driver each keep an id and a split first and last name. Nothing
     * here keeps the names in sync with the ids, so all three must be updated together.
     */
    public String getPrimaryDriverUUID() {
        return primaryDriverUUID;
    }

    public void setPrimaryDriverUUID(String primaryDriverUUID) {
        this.primaryDriverUUID = primaryDriverUUID;
    }

    public String getPrimaryDriverFirstName() {
        return primaryDriverFirstName;
    }

    public void setPrimaryDriverFirstName(String primaryDriverFirstName) {
        this.primaryDriverFirstName = primaryDriverFirstName;
    }

    public String getPrimaryDriverLastName() {
        return primaryDriverLastName;
    }

    public void setPrimaryDriverLastName(String primaryDriverLastName) {
        this.primaryDriverLastName = primaryDriverLastName;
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
     * Stored as an unparsed String, like appointmentTime and mustStartBy, so sorting or comparing
     * these values needs parsing by the caller.
     */
    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
