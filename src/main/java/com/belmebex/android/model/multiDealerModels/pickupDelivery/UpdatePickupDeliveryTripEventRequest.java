package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Request carrying a whole edited trip event to save; PdoTripDetailsV3 sends its current event
 * after changing addresses or optional fields.
 */
public class UpdatePickupDeliveryTripEventRequest extends Request {
    private PickupDeliveryTripEvent pickupDeliveryTripEvent;

    public void setPickupDeliveryTripEvent(PickupDeliveryTripEvent pickupDeliveryTripEvent) {
        this.pickupDeliveryTripEvent = pickupDeliveryTripEvent;
    }
}
