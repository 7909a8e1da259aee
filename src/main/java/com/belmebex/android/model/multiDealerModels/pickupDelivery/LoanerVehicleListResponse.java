package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import com.belmebex.android.model.multiDealerModels.videoWalkAround.LoanerVehicleModel;

import java.util.List;

/**
 * Response holding a list of LoanerVehicleModel items; the list has no setter and reads null until
 * filled.
 */
public class LoanerVehicleListResponse extends Response {
    private List<LoanerVehicleModel> loanerList;

    public List<LoanerVehicleModel> getLoanerList() {
        return loanerList;
    }
}
