package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import com.belmebex.android.model.PickupDeliveryAction;

/**
 * Request carrying one logged trip action and the department UUID it is logged under;
 * PdoTripDetailsV3 uses it to log a START, also filling in the base department list.
 */
public class PickupDeliveryLogActionRequest extends Request {
    private PickupDeliveryAction pickupDeliveryAction;
    private String departmentUUID;

    public void setPickupDeliveryAction(PickupDeliveryAction pickupDeliveryAction) {
        this.pickupDeliveryAction = pickupDeliveryAction;
    }

    public void setDepartmentUUID(String departmentUUID) {
        this.departmentUUID = departmentUUID;
    }
}
