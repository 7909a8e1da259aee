/*
 * Request body that wraps a single Customer, filled only through setCustomer.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class SetCustomerRequest implements Serializable {
    private Customer customer;

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }
}
