/*
 * Represents a vehicle as five JSON-mapped Strings and builds a display name from its year, make
 * and model. equals and hashCode both use all five fields, so equal instances also hash alike in
 * hash-based collections.
 */
package com.belmebex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class Vehicle implements Serializable {

    @SerializedName("estimatedMileage")
    private String mEstimatedMileage;

    @SerializedName("vehicleMake")
    private String mVehicleMake;

    @SerializedName("vehicleModel")
    private String mVehicleModel;

    @SerializedName("vehicleYear")
    private String mVehicleYear;

    @SerializedName("vin")
    private String mVin;

    public String getEstimatedMileage() {
        return mEstimatedMileage;
    }

    public void setEstimatedMileage(String mEstimatedMileage) {
        this.mEstimatedMileage = mEstimatedMileage;
    }

    public String getVehicleMake() {
        return mVehicleMake;
    }

    public void setVehicleMake(String mVehicleMake) {
        this.mVehicleMake = mVehicleMake;
    }

    public String getVehicleModel() {
        return mVehicleModel;
    }

    public void setVehicleModel(String mVehicleModel) {
        this.mVehicleModel = mVehicleModel;
    }

    public String getVehicleYear() {
        return mVehicleYear;
    }

    public void setVehicleYear(String mVehicleYear) {
        this.mVehicleYear = mVehicleYear;
    }

    public String getVin() {
        return mVin;
    }

    public void setVin(String mVin) {
        this.mVin = mVin;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because the check uses instanceof, a subclass instance can equal a Vehicle with the same
        // five values. A null o returns false.
        if (!(o instanceof Vehicle)) return false;
        Vehicle vehicle = (Vehicle) o;
        // Objects.equals treats two nulls as equal, so vehicles with the same missing fields still
        // match.
        return Objects.equals(mEstimatedMileage, vehicle.mEstimatedMileage) &&
                Objects.equals(mVehicleMake, vehicle.mVehicleMake) &&
                Objects.equals(mVehicleModel, vehicle.mVehicleModel) &&
                Objects.equals(mVehicleYear, vehicle.mVehicleYear) &&
                Objects.equals(mVin, vehicle.mVin);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mEstimatedMileage, mVehicleMake, mVehicleModel, mVehicleYear, mVin);
    }

    /**
     * Reads only the argument, never this, and throws NullPointerException if vehicle is null. A
     * null year skips make and model too and returns "", while an empty year is simply left out.
     * Year and make each add a trailing space. For example, year "2019", make "Ford" and an empty
     * model give "2019 Ford ", while year "", make "Ford" and model "Focus" give "Ford Focus".
     */
    public String getVehicleName(Vehicle vehicle){
        String vehicleName="";
        if(vehicle.getVehicleYear()!=null) {
            if(!vehicle.getVehicleYear().isEmpty()){
                vehicleName = vehicleName + vehicle.getVehicleYear()+" ";
            }
            if(vehicle.getVehicleMake()!=null && !vehicle.getVehicleMake().isEmpty()){
                vehicleName = vehicleName + vehicle.getVehicleMake()+" ";
            }
            if(vehicle.getVehicleModel()!=null && !vehicle.getVehicleModel().isEmpty()){
                vehicleName = vehicleName + vehicle.getVehicleModel();
            }
        }
        return vehicleName;
    }
}
