/*
 * Extends DealerAssociateLite with six string fields, each behind a plain getter and setter with
 * no checks, so any of them may be null or empty. It overrides nothing, so every inherited member
 * behaves exactly as in the parent.
 */
package com.belmebex.android.model;

import com.belmebex.android.model.multiDealerModels.DealerAssociateLite;

/**
 * A dealer associate with its uuids, phone number and the names of its role, department and
 * dealer, as PickupDeliveryV3Utils builds it from the dealer's associate list.
 */
public class DealerAssociateLiteExtended extends DealerAssociateLite {

    /**
     * userUUID and dealerAssociateUUID are two separate fields. Nothing here keeps them consistent
     * with each other or with ids inherited from the parent.
     */
    private String userUUID;
    private String dealerAssociateUUID;
    /**
     * Raw text. No formatting or validation happens on set.
     */
    private String phoneNumber;
    /**
     * The role, department and dealer are each stored only by name, with no id or UUID beside
     * them.
     */
    private String roleName;
    private String departmentName;
    private String dealerName;

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getDealerAssociateUUID() {
        return dealerAssociateUUID;
    }

    public void setDealerAssociateUUID(String dealerAssociateUUID) {
        this.dealerAssociateUUID = dealerAssociateUUID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }
}
