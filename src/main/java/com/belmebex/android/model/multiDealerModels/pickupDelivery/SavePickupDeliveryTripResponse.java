package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Empty response to a trip save; PdoTripDetailsV3 acts on the HTTP status only.
 */
public class SavePickupDeliveryTripResponse extends Response {
}
