package com.belmebex.android.model.multiDealerModels.videoWalkAround;

/**
 * Request carrying walkaround filters as a WalkaroundFiltersV3, together with the department list
 * inherited from RequestWalkAround.
 */
public class WalkaroundFilterRequest extends RequestWalkAround {
    private WalkaroundFiltersV3 walkaroundFilters;

    public WalkaroundFiltersV3 getWalkaroundFilters() {
        return walkaroundFilters;
    }

    public void setWalkaroundFilters(WalkaroundFiltersV3 walkaroundFilters) {
        this.walkaroundFilters = walkaroundFilters;
    }
}
