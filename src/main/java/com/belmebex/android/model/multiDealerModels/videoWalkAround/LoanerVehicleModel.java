/*
 * Serializable loaner vehicle: VIN, year, make, model, latest mileage and key as strings, plus the
 * list of its per-dealer registrations. Only the VIN and the registration list have setters. Year
 * and mileage are strings, so no numeric checks apply to them.
 */
package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import java.io.Serializable;
import java.util.List;

/**
 * A loaner vehicle and the dealers it is registered at; passed back as the "loanerVehicle" extra.
 */
public class LoanerVehicleModel implements Serializable {
    private String vin;
    private String year;
    private String make;
    private String model;
    private String latestMileage;
    private String loanerKey;
    private List<DealerLoanerVehicle> dealerLoanerVehicleList;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getYear() {
        return year;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getLatestMileage() {
        return latestMileage;
    }

    public String getLoanerKey() {
        return loanerKey;
    }

    public List<DealerLoanerVehicle> getDealerLoanerVehicleList() {
        return dealerLoanerVehicleList;
    }

    /**
     * Stores the given list itself; SaveLoanerVehicleRequest sends this model whole.
     */
    public void setDealerLoanerVehicleList(List<DealerLoanerVehicle> dealerLoanerVehicleList) {
        this.dealerLoanerVehicleList = dealerLoanerVehicleList;
    }
}
