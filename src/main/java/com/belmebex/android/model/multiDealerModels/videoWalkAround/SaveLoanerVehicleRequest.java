package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import com.belmebex.android.model.multiDealerModels.pickupDelivery.Request;

/**
 * Request saving a whole LoanerVehicleModel, built on the pickup and delivery Request base rather
 * than on RequestWalkAround.
 */
public class SaveLoanerVehicleRequest extends Request {
    private LoanerVehicleModel loanerVehicleModel;

    public void setLoanerVehicleModel(LoanerVehicleModel loanerVehicleModel) {
        this.loanerVehicleModel = loanerVehicleModel;
    }
}
