/*
 * Serializable request holding one string-to-string map; the setter keeps the caller's map itself,
 * and the getter returns that same instance, so changes show through either way.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.request;

import java.io.Serializable;
import java.util.Map;

public class MobileServiceCartMenuAccessRequest implements Serializable {
    private Map<String, String> dealerDealerAssociateUUIDMap;

    public Map<String, String> getDealerDealerAssociateUUIDMap() {
        return dealerDealerAssociateUUIDMap;
    }

    public void setDealerDealerAssociateUUIDMap(Map<String, String> dealerDealerAssociateUUIDMap) {
        this.dealerDealerAssociateUUIDMap = dealerDealerAssociateUUIDMap;
    }
}
