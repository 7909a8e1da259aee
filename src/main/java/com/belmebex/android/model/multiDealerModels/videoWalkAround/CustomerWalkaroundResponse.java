package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import java.util.List;

/**
 * Response holding customer vehicle inspection data as a list, with no base class and no setter.
 */
public class CustomerWalkaroundResponse {
    private List<VehicleInspectionData> inspectionData;

    public List<VehicleInspectionData> getInspectionData() {
        return inspectionData;
    }
}
