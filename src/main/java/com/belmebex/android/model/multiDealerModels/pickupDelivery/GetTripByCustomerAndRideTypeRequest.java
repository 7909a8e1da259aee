package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Request for trips at one dealer and of one ride type, both given as plain strings through
 * write-only setters.
 */
public class GetTripByCustomerAndRideTypeRequest extends Request {
    private String dealerUUID;
    private String rideType;

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }
}
