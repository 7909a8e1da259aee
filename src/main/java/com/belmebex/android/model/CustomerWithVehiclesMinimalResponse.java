package com.belmebex.android.model;

/**
 * Wrapper for a response carrying one customer with vehicles. error and warnings are typed as
 * Object, so their payload is kept in whatever shape it arrives; callers must check the type
 * before use.
 */
public class CustomerWithVehiclesMinimalResponse {

    private CustomerWithVehiclesMinimal customerWithVehicles;
    private Object error;
    private Object warnings;

    /**
     *
     * @return
     * The customerWithVehicles
     */
    public CustomerWithVehiclesMinimal getCustomerWithVehicles() {
        return customerWithVehicles;
    }

    /**
     *
     * @param customerWithVehicles
     * The customerWithVehicles
     */
    public void setCustomerWithVehicles(CustomerWithVehiclesMinimal customerWithVehicles) {
        this.customerWithVehicles = customerWithVehicles;
    }

    /**
     *
     * @return
     * The error
     */
    public Object getError() {
        return error;
    }

    /**
     *
     * @param error
     * The error
     */
    public void setError(Object error) {
        this.error = error;
    }

    /**
     *
     * @return
     * The warnings
     */
    public Object getWarnings() {
        return warnings;
    }

    /**
     *
     * @param warnings
     * The warnings
     */
    public void setWarnings(Object warnings) {
        this.warnings = warnings;
    }

}
