package com.belmebex.android.model.multiDealerModels.videoWalkAround;

/**
 * Response to a loaner inspection update; its boxed flag may be null.
 */
public class LoanerWalkaroundUpdateResponse {
    private Boolean updated;

    public Boolean getUpdated() {
        return updated;
    }
}
