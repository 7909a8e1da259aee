package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Request naming the dealer for a trip lookup; PdoTripDetailsV3 also fills in its department list
 * through the base Request.
 */
public class GetTripByTripUUIDRequest extends Request {
    private String dealerUUID;

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }
}
