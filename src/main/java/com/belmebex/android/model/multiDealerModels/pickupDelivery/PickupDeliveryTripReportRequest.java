package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Request for a trip report, adding no fields to the pickup and delivery Request base.
 */
public class PickupDeliveryTripReportRequest extends Request {
}
