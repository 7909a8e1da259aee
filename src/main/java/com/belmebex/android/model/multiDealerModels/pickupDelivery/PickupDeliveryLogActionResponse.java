package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Empty response to a logged trip action; PdoTripDetailsV3 acts on the HTTP status alone.
 */
public class PickupDeliveryLogActionResponse extends Response {
}
