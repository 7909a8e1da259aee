package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * A customer with the vehicles on file. vehicles stays null until set.
 */
public class MatchingCustomer implements Serializable {
    private Customer customer;
    private List<Vehicle> vehicles;

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }
}
