/*
 * Holds one dealer associate from a search as five string fields (id, name, phone, department and
 * role) with plain getters and setters, and implements Serializable, so Java serialization writes
 * all five fields.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One row of the dealer associate search; every value is kept as the text it was parsed from.
 */
public class AssociateSearchResult implements Serializable {
    /**
     * The ID stays a string, so comparing two results needs equals, and leading zeros or
     * non-digits are kept as given.
     */
    private String dealerAssociateID;
    private String associateName;
    private String phone;
    private String departmentName;
    private String role;

    public String getDealerAssociateID() {
        return dealerAssociateID;
    }

    public void setDealerAssociateID(String dealerAssociateID) {
        this.dealerAssociateID = dealerAssociateID;
    }

    public String getAssociateName() {
        return associateName;
    }

    public void setAssociateName(String associateName) {
        this.associateName = associateName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
