package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Request for the driver list, adding no fields to the pickup and delivery Request base.
 */
public class GetDriverListRequest extends Request {
}
