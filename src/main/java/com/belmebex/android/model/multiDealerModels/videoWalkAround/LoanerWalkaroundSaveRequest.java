package com.belmebex.android.model.multiDealerModels.videoWalkAround;

/**
 * Request saving one loaner vehicle inspection, with the department filter inherited from
 * RequestWalkAround.
 */
public class LoanerWalkaroundSaveRequest extends RequestWalkAround {
    private LoanerVehicleInspectionData inspectionData;

    public void setInspectionData(LoanerVehicleInspectionData inspectionData) {
        this.inspectionData = inspectionData;
    }
}
