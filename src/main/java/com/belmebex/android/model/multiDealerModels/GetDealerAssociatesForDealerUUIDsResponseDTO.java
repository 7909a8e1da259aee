/*
 * Read-only response mapping each dealer UUID to a set of DealerAssociateDTO entries. The map
 * itself is null when the reply omits it.
 */
package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * Dealer associates keyed by dealer UUID.
 */
public class GetDealerAssociatesForDealerUUIDsResponseDTO implements Serializable {
    private Map<String,Set<DealerAssociateDTO>> dealerAssociates;

    public Map<String,Set<DealerAssociateDTO>> getDealerAssociates() {
        return dealerAssociates;
    }
}
