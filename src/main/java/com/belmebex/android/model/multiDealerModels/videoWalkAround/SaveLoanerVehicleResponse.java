package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import com.belmebex.android.model.multiDealerModels.pickupDelivery.Response;

/**
 * Empty response to a loaner save, using the pickup and delivery Response base.
 */
public class SaveLoanerVehicleResponse extends Response {
}
