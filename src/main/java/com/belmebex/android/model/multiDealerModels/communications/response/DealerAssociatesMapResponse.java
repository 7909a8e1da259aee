/*
 * Response subtype carrying dealer associate objects keyed by string, as a Map instead of a list.
 */
package com.belmebex.android.model.multiDealerModels.communications.response;

import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO;
import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

import java.io.Serializable;
import java.util.Map;

public class DealerAssociatesMapResponse extends Response implements Serializable {

    /**
     * Package-private, unlike the other fields in this package's models. Classes in the same
     * package can read or replace it without going through the accessors.
     */
    Map<String, DealerAssociateDTO> dealerAssociates;

    public Map<String, DealerAssociateDTO> getDealerAssociates() {
        return dealerAssociates;
    }

    public void setDealerAssociates(Map<String, DealerAssociateDTO> dealerAssociates) {
        this.dealerAssociates = dealerAssociates;
    }
}
