/*
 * Serializable record of one user: dealer, user, dealer-associate and department UUIDs, first and
 * last name, and a technician flag. Each field is read and written only through its matching
 * getter and setter.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class WalkaroundUser implements Serializable {
    private String dealerUuid;
    private String userUuid;
    private String dealerAssociateUuid;
    private String departmentUuid;
    private String fname;
    private String lname;
    /**
     * The explicit false matches the primitive default, so a new user is not a technician until
     * setTechnician(true) is called.
     */
    private boolean technician = false;

    /**
     * Leaves every string field null and technician false; values arrive only through the setters.
     */
    public WalkaroundUser() {
    }

    public boolean isTechnician() {
        return technician;
    }

    public void setTechnician(boolean technician) {
        this.technician = technician;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getDealerAssociateUuid() {
        return dealerAssociateUuid;
    }

    public void setDealerAssociateUuid(String dealerAssociateUuid) {
        this.dealerAssociateUuid = dealerAssociateUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getDealerUuid() {
        return dealerUuid;
    }

    public void setDealerUuid(String dealerUuid) {
        this.dealerUuid = dealerUuid;
    }

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }
}
