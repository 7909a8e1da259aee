/*
 * Response wrapping a list of SARForApptLedger entries, and the getter returns the stored list
 * itself.
 */
package com.belmebex.android.model.multiDealerModels;

import com.belmebex.android.model.SARForApptLedger;

import java.io.Serializable;
import java.util.List;

public class GetSARResponse implements Serializable {
    private List<SARForApptLedger> sarList;

    public List<SARForApptLedger> getSarList() {
        return sarList;
    }
}
