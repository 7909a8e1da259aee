package com.belmebex.android.model;

import java.io.Serializable;

/**
 * Links an inspection to a trip; inspectionType is LOANER_VEHICLE or CUSTOMER_VEHICLE.
 */
public class PickupDeliveryOfflineInspection implements Serializable {
    private String inspectionUuid;
    private String inspectionType;

    public void setInspectionUuid(String inspectionUuid) {
        this.inspectionUuid = inspectionUuid;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }
}
