package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * Vehicle of a matching customer.
 */
@Entity
public class VehiclePdoDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String vehicleMake;
    public String vehicleModel;
    public String vehicleYear;
    public String vin;
    public String estimatedMileage;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<MatchingCustomerDb> matchingCustomerDb = new ToOne<>(this, VehiclePdoDb_.matchingCustomerDb);

    public String getVehicleMake() {
        return vehicleMake;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleYear() {
        return vehicleYear;
    }

    public void setVehicleYear(String vehicleYear) {
        this.vehicleYear = vehicleYear;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEstimatedMileage() {
        return estimatedMileage;
    }

    public void setEstimatedMileage(String estimatedMileage) {
        this.estimatedMileage = estimatedMileage;
    }
}
