/*
 * Carries a requesting user's UUID and a list of dealer department UUIDs, each with a plain getter
 * and setter.
 */
package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import java.util.List;

public class Request {
    private String requesterUserUUID;
    /**
     * The list starts null. The setter stores the caller's reference without copying it, so later
     * changes to that list show through the getter.
     */
    private List<String> dealerDepartmentUUIDList = null;

    public String getRequesterUserUUID() {
        return requesterUserUUID;
    }

    public void setRequesterUserUUID(String requesterUserUUID) {
        this.requesterUserUUID = requesterUserUUID;
    }

    public List<String> getDealerDepartmentUUIDList() {
        return dealerDepartmentUUIDList;
    }

    public void setDealerDepartmentUUIDList(List<String> dealerDepartmentUUIDList) {
        this.dealerDepartmentUUIDList = dealerDepartmentUUIDList;
    }
}
