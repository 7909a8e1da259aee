/*
 * Write-only search body: a search term, a cap on results and the dealer UUIDs to search in.
 */
package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;
import java.util.List;

/**
 * Searches customers and their repair orders across the listed dealers.
 */
public class CustomerWithDealerOrderRequest implements Serializable {
    private String searchTerm;
    /**
     * This is a boxed Integer, so an unset cap stays null rather than 0.
     */
    private Integer maxResults;
    private List<String> dealerUUIDList;

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }

    public void setDealerUUIDList(List<String> dealerUUIDList) {
        this.dealerUUIDList = dealerUUIDList;
    }
}
