/*
 * Response subtype carrying a list of dealer associate objects. Java serialization writes the
 * superclass's own fields only if Response is itself Serializable.
 */
package com.belmebex.android.model.multiDealerModels.communications.response;

import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO;
import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

import java.io.Serializable;
import java.util.List;

public class DealerAssociatesListResponse extends Response implements Serializable {

    /**
     * Null until set. The list is stored by reference, so later changes to the caller's list show
     * through the getter.
     */
    private List<DealerAssociateDTO> dealerAssociates;

    public List<DealerAssociateDTO> getDealerAssociates() {
        return dealerAssociates;
    }

    public void setDealerAssociates(List<DealerAssociateDTO> dealerAssociates) {
        this.dealerAssociates = dealerAssociates;
    }
}
