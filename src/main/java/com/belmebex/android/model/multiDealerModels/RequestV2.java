/*
 * Names the requesting user and a list of dealer UUIDs for a request. Unlike the other request
 * types here, it has no base class and is not Serializable.
 */
package com.belmebex.android.model.multiDealerModels;

import java.util.List;

public class RequestV2 {

    private String requesterUserUUID;

    /**
     * The list reference is stored as given, so later changes to the caller's list show up here.
     */
    private List<String> dealerUUIDList; // Cross Dealer Uuids

    public String getRequesterUserUUID() {
        return requesterUserUUID;
    }

    public void setRequesterUserUUID(String requesterUserUUID) {
        this.requesterUserUUID = requesterUserUUID;
    }

    public List<String> getDealerUUIDList() {
        return dealerUUIDList;
    }

    public void setDealerUUIDList(List<String> dealerUUIDList) {
        this.dealerUUIDList = dealerUUIDList;
    }

}
