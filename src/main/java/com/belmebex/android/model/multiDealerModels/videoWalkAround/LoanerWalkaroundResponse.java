package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import java.util.List;

/**
 * Response holding loaner vehicle inspection data as a list, with no base class and no setter.
 */
public class LoanerWalkaroundResponse {
    private List<LoanerVehicleInspectionData> inspectionData;

    public List<LoanerVehicleInspectionData> getInspectionData() {
        return inspectionData;
    }
}
