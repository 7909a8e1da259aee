/*
 * Holds one pickup/delivery trip event as a mutable, serializable bean: scheduling strings,
 * identifiers, customer and dealer details, origin and destination with coordinates,
 * loaner-vehicle data, drivers, and a list of SubTripLight legs. Plain accessors read and write
 * each field. isDropCar and isValid each have two accessor pairs that share one field. equals and
 * hashCode cover every field except version, and matchesVersion compares only version, treating a
 * null on either side as a match. getTripCompleteStatus works out, for one driver, whether the
 * trip is done, using the ride type, the trip status and that driver's legs.
 */
package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.Vehicle;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Only the implicit no-argument constructor exists, so every field starts null until a setter or a
 * deserializer fills it. The Boolean, Long and Double wrappers let null stay distinct from false
 * or 0.
 */
public class PickupDeliveryTripEvent implements Serializable {
    /**
     * Times and dates here, and createdDate below, are kept as raw strings that this class never
     * parses or compares, so their format is whatever the producer supplies.
     */
    private String appointmentTime;
    private String mustStartBy;
    private String eventUUID;
    /**
     * version is the one field that equals and hashCode leave out. Only matchesVersion reads it,
     * and there a null version matches any other version.
     */
    private Long version;
    private String parentEventUUID;
    /**
     * equals compares this map through Map.equals, so two events whose maps hold the same entries
     * count as equal even if the map implementations differ.
     */
    private Map<String, String> optionalFields;
    /**
     * getTripCompleteStatus reads this only after rideType equals MISCELLANEOUS ignoring case,
     * because && short-circuits, so it must be non-null in that case.
     */
    private String tripStatus;
    /**
     * equals compares this with List.equals, which depends on order, although
     * getTripCompleteStatus ignores leg order. That method loops over the list directly, so the
     * list must be non-null unless the ride is a completed MISCELLANEOUS one.
     */
    private List<SubTripLight> subTrips;
    /**
     * getTripCompleteStatus calls equalsIgnoreCase on this value first, so it must be non-null
     * whenever that method runs.
     */
    private String rideType;
    private String internalRideType;
    private String customerUUID;
    private String customerFirstName;
    private String customerLastName;
    private Vehicle vehicleIdentifiers;
    private String customerSignatureUrl;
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
     * equals compares the coordinate wrappers with Double.equals, which compares bit patterns: 0.0
     * and -0.0 count as different, and NaN equals NaN.
     */
    private Double originLocationLat;
    private Double originLocationLon;
    private String destinationAddress;
    private Double destLocationLat;
    private Double destLocationLon;
    private String loanerModel;
    private Boolean loanerVehicleRequired;
    /**
     * Both getIsDropCar/setIsDropCar and getDropCar/setDropCar read and write this same field, so
     * a change made through one pair shows through the other.
     */
    private Boolean isDropCar;
    private String loanerVehicleUuid;
    private String swappedLoanerVehicleUuid;
    private String loanerVehicleInspectionId;
    private String loanerDescription;
    private String swappedLoanerDescription;
    /**
     * Both getIsValid/setIsValid and getValid/setValid read and write this one field.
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
    private String vehicleBookingStatus;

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

    public String getEventUUID() {
        return eventUUID;
    }

    public void setEventUUID(String eventUUID) {
        this.eventUUID = eventUUID;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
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

    public Map<String, String> getOptionalFields() {
        return optionalFields;
    }

    public void setOptionalFields(Map<String, String> optionalFields) {
        this.optionalFields = optionalFields;
    }

    public List<SubTripLight> getSubTrips() {
        return subTrips;
    }

    public void setSubTrips(List<SubTripLight> subTrips) {
        this.subTrips = subTrips;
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

    public Vehicle getVehicleIdentifiers() {
        return vehicleIdentifiers;
    }

    public void setVehicleIdentifiers(Vehicle vehicleIdentifiers) {
        this.vehicleIdentifiers = vehicleIdentifiers;
    }

    public String getCustomerSignatureUrl() {
        return customerSignatureUrl;
    }

    public void setCustomerSignatureUrl(String customerSignatureUrl) {
        this.customerSignatureUrl = customerSignatureUrl;
    }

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

    public Boolean getIsDropCar() {
        return isDropCar;
    }

    public void setIsDropCar(Boolean isDropCar) {
        this.isDropCar = isDropCar;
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
     * The parameter is named valid, so the bare field name needs no this prefix. The effect is the
     * same as setValid.
     */
    public void setIsValid(Boolean valid) {
        isValid = valid;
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

    public String getRideType() {
        return rideType;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    /**
     * Reads the same field as getIsDropCar.
     */
    public Boolean getDropCar() {
        return isDropCar;
    }

    /**
     * Writes the same field as setIsDropCar.
     */
    public void setDropCar(Boolean dropCar) {
        isDropCar = dropCar;
    }

    /**
     * Reads the same field as getIsValid.
     */
    public Boolean getValid() {
        return isValid;
    }

    public void setValid(Boolean valid) {
        isValid = valid;
    }

    /**
     * Checks whether two events carry the same version and ignores every other field. Examples:
     * versions 3 and 3 give true, 3 and 4 give false, null and 4 give true, and a null event gives
     * false. This method and equals are independent of each other: two events can match by version
     * yet differ in equals, or the reverse.
     */
    public boolean matchesVersion(PickupDeliveryTripEvent event) {
        if(event == null) {
            return false;
        } else if(event.getVersion() == null || getVersion() == null) {
            return true;
        } else {
            // Long.equals compares numeric values. Comparing the boxed values with == would
            // compare references, which fails for values outside the cached range of -128 to 127.
            return (event.getVersion().equals(getVersion()));
        }
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getVehicleBookingStatus() {return vehicleBookingStatus;}

    public void setVehicleBookingStatus(String vehicleBookingStatus) {this.vehicleBookingStatus = vehicleBookingStatus;}

    /**
     * The getClass check means an instance of a subclass never equals an instance of this class.
     * Every field except version is compared with Objects.equals, which is null-safe. For example,
     * two events that differ only in version are equal and also share a hash code.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PickupDeliveryTripEvent that = (PickupDeliveryTripEvent) o;
        return Objects.equals(appointmentTime, that.appointmentTime) && Objects.equals(mustStartBy, that.mustStartBy) && Objects.equals(rideType, that.rideType) && Objects.equals(eventUUID, that.eventUUID) && Objects.equals(tripStatus, that.tripStatus) && Objects.equals(parentEventUUID, that.parentEventUUID) && Objects.equals(optionalFields, that.optionalFields) && Objects.equals(subTrips, that.subTrips) && Objects.equals(internalRideType, that.internalRideType) && Objects.equals(customerUUID, that.customerUUID) && Objects.equals(customerFirstName, that.customerFirstName) && Objects.equals(customerLastName, that.customerLastName) && Objects.equals(vehicleIdentifiers, that.vehicleIdentifiers) && Objects.equals(customerSignatureUrl, that.customerSignatureUrl) && Objects.equals(customerDlVerified, that.customerDlVerified) && Objects.equals(customerInsuranceVerified, that.customerInsuranceVerified) && Objects.equals(customerVehicleInspectionId, that.customerVehicleInspectionId) && Objects.equals(sendMessageToCustomer, that.sendMessageToCustomer) && Objects.equals(roNumber, that.roNumber) && Objects.equals(dealerUUID, that.dealerUUID) && Objects.equals(dealerDepartmentUUID, that.dealerDepartmentUUID) && Objects.equals(dealerName, that.dealerName) && Objects.equals(originAddress, that.originAddress) && Objects.equals(originLocationLat, that.originLocationLat) && Objects.equals(originLocationLon, that.originLocationLon) && Objects.equals(destinationAddress, that.destinationAddress) && Objects.equals(destLocationLat, that.destLocationLat) && Objects.equals(destLocationLon, that.destLocationLon) && Objects.equals(loanerModel, that.loanerModel) && Objects.equals(loanerVehicleRequired, that.loanerVehicleRequired) && Objects.equals(isDropCar, that.isDropCar) && Objects.equals(loanerVehicleUuid, that.loanerVehicleUuid) && Objects.equals(swappedLoanerVehicleUuid, that.swappedLoanerVehicleUuid) && Objects.equals(loanerVehicleInspectionId, that.loanerVehicleInspectionId) && Objects.equals(loanerDescription, that.loanerDescription) && Objects.equals(swappedLoanerDescription, that.swappedLoanerDescription) && Objects.equals(isValid, that.isValid) && Objects.equals(assignedByDealerAssociateUUID, that.assignedByDealerAssociateUUID) && Objects.equals(updatedByDealerAssociateUuid, that.updatedByDealerAssociateUuid) && Objects.equals(serviceAdvisorUUID, that.serviceAdvisorUUID) && Objects.equals(serviceAdvisorName, that.serviceAdvisorName) && Objects.equals(primaryDriverUUID, that.primaryDriverUUID) && Objects.equals(primaryDriverFirstName, that.primaryDriverFirstName) && Objects.equals(primaryDriverLastName, that.primaryDriverLastName) && Objects.equals(secondaryDriverUUID, that.secondaryDriverUUID) && Objects.equals(secondaryDriverFirstName, that.secondaryDriverFirstName) && Objects.equals(secondaryDriverLastName, that.secondaryDriverLastName) && Objects.equals(createdDate, that.createdDate) && Objects.equals(vehicleBookingStatus, that.vehicleBookingStatus);
    }

    /**
     * This hashes the same field list that equals compares, which keeps the equals/hashCode
     * contract, so a field added to one must be added to the other. The object is mutable, so
     * changing any hashed field after placing it in a HashSet or using it as a HashMap key leaves
     * it under a stale hash.
     */
    public int hashCode() {
        return Objects.hash(
                appointmentTime, mustStartBy, rideType, eventUUID, tripStatus, parentEventUUID, optionalFields,
                subTrips, internalRideType, customerUUID, customerFirstName, customerLastName, vehicleIdentifiers,
                customerSignatureUrl, customerDlVerified, customerInsuranceVerified, customerVehicleInspectionId,
                sendMessageToCustomer, roNumber, dealerUUID, dealerDepartmentUUID, dealerName, originAddress,
                originLocationLat, originLocationLon, destinationAddress, destLocationLat, destLocationLon, loanerModel,
                loanerVehicleRequired, isDropCar, loanerVehicleUuid, swappedLoanerVehicleUuid, loanerVehicleInspectionId,
                loanerDescription, swappedLoanerDescription, isValid, assignedByDealerAssociateUUID,
                updatedByDealerAssociateUuid, serviceAdvisorUUID, serviceAdvisorName, primaryDriverUUID,
                primaryDriverFirstName, primaryDriverLastName, secondaryDriverUUID, secondaryDriverFirstName,
                secondaryDriverLastName, createdDate, vehicleBookingStatus
                );
    }

    /**
     * A MISCELLANEOUS ride whose trip status is COMPLETED returns true without reading the legs.
     * Otherwise the result is true only when the legs whose driver UUID equals driverUUID ignoring
     * case include a completed OUTBOUND leg and a completed INBOUND leg. For driver D1 with legs
     * (OUTBOUND, COMPLETED, D1) and (INBOUND, COMPLETED, D1), the result is true. If the inbound
     * leg has any other status or belongs to D2, the result is false. A null driverUUID matches no
     * leg, because equalsIgnoreCase(null) returns false.
     */
    public boolean getTripCompleteStatus(String driverUUID){
        /*
         * Check for outbound and inbound ride completion separately for assigned driver's ride.
         *
         * 1. Is Inbound subTrip completed
         * 2. Is Outbound subTrip Completed
         *
         * If both are true then return true
         * else return false
         */

        if(this.getRideType().equalsIgnoreCase("MISCELLANEOUS")
           && this.getTripStatus().equalsIgnoreCase("COMPLETED")){
            return true;
        }



        // These flags only ever change from false to true. Once a direction has one completed leg,
        // a later unfinished leg in the same direction cannot reset it.
        Boolean isInboundRideCompleted = false;
        Boolean isOutboundRideCompleted = false;

        // An empty list sets neither flag and leads to false. A null list throws before any leg is
        // read.
        for(SubTripLight subTripLight : this.getSubTrips()){
            // Legs with no driver are skipped here, because the next line calls equalsIgnoreCase
            // on the driver UUID.
            if(subTripLight.getmDriverUUID() != null)
                if(subTripLight.getmDriverUUID().equalsIgnoreCase(driverUUID)){
                    // A matching leg must have a non-null sub-ride type and sub-trip status. A leg
                    // whose type is neither OUTBOUND nor INBOUND is read but changes nothing.
                    if(subTripLight.getSubRideType().equalsIgnoreCase("OUTBOUND")){
                        if(subTripLight.getSubTripStatus().equalsIgnoreCase("COMPLETED")){
                            isOutboundRideCompleted = true;
                        }
                    }
                    else if(subTripLight.getSubRideType().equalsIgnoreCase("INBOUND")){
                        if(subTripLight.getSubTripStatus().equalsIgnoreCase("COMPLETED")){
                            isInboundRideCompleted = true;
                        }
                    }



                }
        }


        // Both directions are needed. A driver who has only a completed OUTBOUND leg gets false.
        if(isInboundRideCompleted && isOutboundRideCompleted){
            return true;
        }else{
            return false;

        }
    }

}
