/*
 * Holds the values for a pickup/delivery call request, each set through its own setter. Nothing
 * here reads them back: the class has no getters. It extends Request and implements Serializable,
 * so these five fields travel alongside whatever the parent class contributes.
 */
package com.belmebex.android.model.multiDealerModels;

import com.belmebex.android.model.multiDealerModels.pickupDelivery.Request;

import java.io.Serializable;

/**
 * Asks the server to connect a call: advisorNumber is rung first and then put through to
 * customerNumber.
 */
public class PickupDeliveryCallRequest extends Request implements Serializable {
    /**
     * All five fields stay null until their setters run, and every value, including the two phone
     * numbers, is an unvalidated String.
     */
    private String dealerAssociateUUID;
    private String departmentUUID;
    private String customerUUID;
    private String customerNumber;
    private String advisorNumber;

    public void setDealerAssociateUUID(String dealerAssociateUUID) {
        this.dealerAssociateUUID = dealerAssociateUUID;
    }

    public void setDepartmentUUID(String departmentUUID) {
        this.departmentUUID = departmentUUID;
    }

    public void setCustomerUUID(String customerUUID) {
        this.customerUUID = customerUUID;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public void setAdvisorNumber(String advisorNumber) {
        this.advisorNumber = advisorNumber;
    }
}
