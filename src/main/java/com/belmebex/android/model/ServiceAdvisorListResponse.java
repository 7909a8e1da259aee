package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a settable list of DealerAssociateLiteExtended entries.
 */
public class ServiceAdvisorListResponse implements Serializable {
    private List<DealerAssociateLiteExtended> serviceAdvisorList;

    public List<DealerAssociateLiteExtended> getServiceAdvisorList() {
        return serviceAdvisorList;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through here.
     */
    public void setServiceAdvisorList(List<DealerAssociateLiteExtended> serviceAdvisorList) {
        this.serviceAdvisorList = serviceAdvisorList;
    }
}
