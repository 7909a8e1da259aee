/*
 * Pairs a CustomerIdentifiers with its Vehicle list. Both fields are read-only here and null
 * unless set reflectively.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class CustomerWithVehiclesMinimal implements Serializable {
    private CustomerIdentifiers customer;
    private List<Vehicle> vehicles;

    public CustomerIdentifiers getCustomer() {
        return customer;
    }

    public List<Vehicle> getVehicles() {
        return vehicles;
    }
}
