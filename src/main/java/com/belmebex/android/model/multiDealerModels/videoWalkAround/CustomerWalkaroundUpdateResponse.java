package com.belmebex.android.model.multiDealerModels.videoWalkAround;

/**
 * Response to a customer inspection update; its boxed flag may be null.
 */
public class CustomerWalkaroundUpdateResponse {
    private Boolean updated;

    public Boolean getUpdated() {
        return updated;
    }
}
