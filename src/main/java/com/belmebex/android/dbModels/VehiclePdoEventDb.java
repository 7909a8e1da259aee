/*
 * Stores one vehicle record in ObjectBox as five plain text values plus the id; each getter
 * returns exactly what its setter last stored, with no parsing or checks, so a null or empty value
 * stays as it is.
 */
package com.belmebex.android.dbModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Vehicle of a pickup or drop-off event.
 */
@Entity
public class VehiclePdoEventDb {

    /**
     * Left at 0, put inserts a new object and writes the assigned id back here; a non-zero id
     * makes put replace the object stored under that id.
     */
    @Id
    public long id;
    private String estimatedMileage;
    private String vehicleMake;
    private String vehicleModel;
    private String vehicleYear;
    private String vin;

    public String getEstimatedMileage() {
        return estimatedMileage;
    }

    public void setEstimatedMileage(String estimatedMileage) {
        this.estimatedMileage = estimatedMileage;
    }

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
}
