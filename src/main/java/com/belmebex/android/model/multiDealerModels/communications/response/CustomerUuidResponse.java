/*
 * Response carrying one customer UUID, which has no setter and reads null until something fills
 * it.
 */
package com.belmebex.android.model.multiDealerModels.communications.response;

import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

public class CustomerUuidResponse extends Response {
    private String customerUUID;

    public String getCustomerUUID() {
        return customerUUID;
    }
}
