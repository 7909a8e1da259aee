package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import java.util.List;

/**
 * Request that filters loaner vehicles by status strings and by dealer IDs, which are Long values
 * here rather than UUIDs; both lists are write-only.
 */
public class GetLoanerVehiclsByFilterRequest extends Request {
    private List<String> loanerStatusList;
    private List<Long> dealerIDList;

    public void setLoanerStatusList(List<String> loanerStatusList) {
        this.loanerStatusList = loanerStatusList;
    }

    public void setDealerIDList(List<Long> dealerIDList) {
        this.dealerIDList = dealerIDList;
    }
}
