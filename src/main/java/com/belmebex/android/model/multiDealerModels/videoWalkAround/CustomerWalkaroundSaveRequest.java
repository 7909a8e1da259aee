package com.belmebex.android.model.multiDealerModels.videoWalkAround;

/**
 * Request saving one customer vehicle inspection, with the department filter inherited from
 * RequestWalkAround.
 */
public class CustomerWalkaroundSaveRequest extends RequestWalkAround {
    private VehicleInspectionData inspectionData;

    public void setInspectionData(VehicleInspectionData inspectionData) {
        this.inspectionData = inspectionData;
    }
}
