/*
 * Wraps the list of customers with their dealer order information that a response returns, on top
 * of the shared Response base class.
 */
package com.belmebex.android.model.multiDealerModels;

import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.Response;

import java.io.Serializable;
import java.util.List;

public class CustomerWithDealerOrderResponse extends Response implements Serializable {
    /**
     * Null until set, either by the setter or by whatever fills the response; callers should check
     * for null before iterating.
     */
    private List<CustomerInfoWithDealerOrderInfo> customersWithDealerOrder;

    public List<CustomerInfoWithDealerOrderInfo> getCustomersWithDealerOrder() {
        return customersWithDealerOrder;
    }

    public void setCustomersWithDealerOrder(List<CustomerInfoWithDealerOrderInfo> customersWithDealerOrder) {
        this.customersWithDealerOrder = customersWithDealerOrder;
    }
}
