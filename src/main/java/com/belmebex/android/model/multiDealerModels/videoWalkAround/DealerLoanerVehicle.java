/*
 * Serializable per-dealer registration of a loaner vehicle: its own UUID plus the dealer,
 * department and associate UUIDs. The UUID has only a getter, while the other three can also be
 * set.
 */
package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import java.io.Serializable;

/**
 * A loaner vehicle as registered at one dealer.
 */
public class DealerLoanerVehicle implements Serializable {
    private String uuid;
    private String dealerUUID;
    private String dealerDepartmentUUID;
    /**
     * The associate UUID at that dealer, stored as given, with no check that it belongs to that
     * dealer or department.
     */
    private String dealerAssociateUUID;

    public String getUuid() {
        return uuid;
    }

    public String getDealerUUID() {
        return dealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }

    public String getDealerDepartmentUUID() {
        return dealerDepartmentUUID;
    }

    public void setDealerDepartmentUUID(String dealerDepartmentUUID) {
        this.dealerDepartmentUUID = dealerDepartmentUUID;
    }

    public String getDealerAssociateUUID() {
        return dealerAssociateUUID;
    }

    public void setDealerAssociateUUID(String dealerAssociateUUID) {
        this.dealerAssociateUUID = dealerAssociateUUID;
    }
}
