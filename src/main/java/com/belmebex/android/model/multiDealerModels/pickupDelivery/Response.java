package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Base of the pickup and delivery service responses.
 */
public class Response {
}
