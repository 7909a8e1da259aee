package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import com.belmebex.android.model.multiDealerModels.RequestV2;

/**
 * Request carrying a customer search term on top of the RequestV2 base; the term is stored
 * unchanged, with no trimming or checks.
 */
public class CustomerSearchRequest extends RequestV2 {
    private String searchTerm;

    public String getSearchTerm() {
        return searchTerm;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }
}
