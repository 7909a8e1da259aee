package com.belmebex.android.model;

import java.io.Serializable;

/**
 * Holds only customerVIN as text, set through its single setter.
 */
public class PickupDeliveryVehicleOfflineData implements Serializable {
    private String customerVIN;

    public void setCustomerVIN(String customerVIN) {
        this.customerVIN = customerVIN;
    }
}
