package com.belmebex.android.model.multiDealerModels.pickupDelivery;

/**
 * Request for one loaner vehicle, identified by the UUID given to its setter.
 */
public class GetLoanerByUUIDRequest extends Request {
    private String uuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
