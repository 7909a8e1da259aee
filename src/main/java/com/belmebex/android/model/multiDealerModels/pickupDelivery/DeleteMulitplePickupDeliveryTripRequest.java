package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import java.util.List;

/**
 * Request wrapping a list of single-trip delete requests, so several trips can go in one call;
 * PdoTripDetailsV3 sends it with a one-element list.
 */
public class DeleteMulitplePickupDeliveryTripRequest extends Request {
    private List<DeletePickupDeliveryTripRequest> deletePickupDeliveryTripRequests;

    public void setDeletePickupDeliveryTripRequests(List<DeletePickupDeliveryTripRequest> deletePickupDeliveryTripRequests) {
        this.deletePickupDeliveryTripRequests = deletePickupDeliveryTripRequests;
    }
}
