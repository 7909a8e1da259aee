package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import java.util.List;

/**
 * Response holding a list of trip events; PdoTripDetailsV3 treats a null or empty list as no trip
 * and otherwise uses only the first item.
 */
public class PickupDeliveryTripsResponse extends Response {
    private List<PickupDeliveryTripEvent> pickupDeliveryTripsList;

    public List<PickupDeliveryTripEvent> getPickupDeliveryTripsList() {
        return pickupDeliveryTripsList;
    }
}
