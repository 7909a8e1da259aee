package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import java.util.Map;

/**
 * A driver as listed for trip assignment. One driver user can drive for several dealers, under a
 * different dealer associate at each.
 */
public class DriverUser {
    private String firstName;
    private String lastName;
    private Map<String, String> dealerAssociateUUIDMap;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The driver's dealer associate UUID at the given dealer, or null when the driver has none
     * there.
     */
    public String getDriverUUID(String dealerUUID) {
        return dealerAssociateUUIDMap == null ? null : dealerAssociateUUIDMap.get(dealerUUID);
    }
}
