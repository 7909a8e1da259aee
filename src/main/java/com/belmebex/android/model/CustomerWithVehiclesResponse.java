/*
 * Carries a MatchingCustomer together with an error and warnings. All three can be read and
 * replaced through getters and setters.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * error and warnings are passed on in whatever shape they arrive.
 */
public class CustomerWithVehiclesResponse implements Serializable {
    private MatchingCustomer customerWithVehicles;
    /**
     * Typed as Object, so a caller must check its runtime type before casting. Both this and
     * warnings are null until set.
     */
    private Object error;
    private Object warnings;

    public MatchingCustomer getCustomerWithVehicles() {
        return customerWithVehicles;
    }

    public void setCustomerWithVehicles(MatchingCustomer customerWithVehicles) {
        this.customerWithVehicles = customerWithVehicles;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Object getWarnings() {
        return warnings;
    }

    public void setWarnings(Object warnings) {
        this.warnings = warnings;
    }
}
