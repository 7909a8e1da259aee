/*
 * Response listing saved inspections as VehicleInspectionSaveData entries. The list is null when
 * the reply omits it.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class VehicleInspectionResponseData implements Serializable {
    private List<VehicleInspectionSaveData> inspectionData;

    public List<VehicleInspectionSaveData> getInspectionData() {
        return inspectionData;
    }
}
