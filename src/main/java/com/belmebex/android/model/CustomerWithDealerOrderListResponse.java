/*
 * Wraps a list of customer-with-order results.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class CustomerWithDealerOrderListResponse implements Serializable {
    /**
     * This field has no initializer and no setter, so it stays null unless set reflectively.
     */
    private List<CustomerInfoWithDealerOrderInfo> customersWithDealerOrder;

    public List<CustomerInfoWithDealerOrderInfo> getCustomersWithDealerOrder() {
        return customersWithDealerOrder;
    }
}
