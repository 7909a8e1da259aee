package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Offline upload response with a primitive status, so it reads false when never set.
 */
public class PickupDeliveryOfflineResponse extends Response {
    private boolean status;

    public boolean isStatus() {
        return status;
    }
}
