/*
 * Holds one customer id string, readable but with no setter here.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class CustomerCreationResponse implements Serializable {
    private String customerId;

    public String getCustomerId() {
        return customerId;
    }
}
