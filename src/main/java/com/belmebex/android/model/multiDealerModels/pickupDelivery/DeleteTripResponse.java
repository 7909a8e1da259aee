package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Delete-trip response whose status is a boxed Boolean, so it may be null.
 */
public class DeleteTripResponse extends Response {
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
