package com.belmebex.android.model.multiDealerModels.pickupDelivery;

import java.util.List;

/**
 * Request sending a batch of trip actions recorded offline, as PickupDeliveryOfflineActionV3
 * items, together with the department UUID they belong to.
 */
public class PickupDeliveryOfflineActionRequest extends Request {
    private List<PickupDeliveryOfflineActionV3> logActions;
    private String departmentUUID;

    public void setLogActions(List<PickupDeliveryOfflineActionV3> logActions) {
        this.logActions = logActions;
    }

    public void setDepartmentUUID(String departmentUUID) {
        this.departmentUUID = departmentUUID;
    }
}
