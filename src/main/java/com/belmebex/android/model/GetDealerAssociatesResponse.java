/*
 * Wraps a list of DealerAssociateLite. It has a getter only, so the list is null unless set
 * reflectively.
 */
package com.belmebex.android.model;

import com.belmebex.android.model.multiDealerModels.DealerAssociateLite;

import java.io.Serializable;
import java.util.List;

public class GetDealerAssociatesResponse implements Serializable {
    private List<DealerAssociateLite> daList;

    public List<DealerAssociateLite> getDaList() {
        return daList;
    }
}
