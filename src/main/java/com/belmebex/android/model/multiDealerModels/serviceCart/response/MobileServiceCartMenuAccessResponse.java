/*
 * Extends Response with two public string-to-Boolean maps; in this class only
 * showServiceCartButtonMap has accessors, and map values can be null as well as true or false.
 */
package com.belmebex.android.model.multiDealerModels.serviceCart.response;

import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

import java.util.Map;

public class MobileServiceCartMenuAccessResponse extends Response {

    public Map<String, Boolean> getShowServiceCartButtonMap() {
        return showServiceCartButtonMap;
    }

    public void setShowServiceCartButtonMap(Map<String, Boolean> showServiceCartButtonMap) {
        this.showServiceCartButtonMap = showServiceCartButtonMap;
    }

    /**
     * Reachable only by direct field access.
     */
    public Map<String, Boolean> internalUserMap;
    public Map<String, Boolean> showServiceCartButtonMap;
}
