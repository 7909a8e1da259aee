/*
 * Pairs a parent user UUID with a child user UUID, scoped by department and dealer UUIDs, in four
 * plain String fields with getters and setters. Nothing validates the UUID format, and every field
 * starts null until set.
 */
package com.belmebex.android.model;

import java.io.Serializable;

public class VideoWalkaroundOrderedUser implements Serializable {

    private String parentUserUuid;
    private String childUserUuid;
    private String departmentUuid;
    private String dealerUuid;

    public String getParentUserUuid() {
        return parentUserUuid;
    }

    public void setParentUserUuid(String parentUserUuid) {
        this.parentUserUuid = parentUserUuid;
    }

    public String getChildUserUuid() {
        return childUserUuid;
    }

    public void setChildUserUuid(String childUserUuid) {
        this.childUserUuid = childUserUuid;
    }

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }

    public String getDealerUuid() {
        return dealerUuid;
    }

    public void setDealerUuid(String dealerUuid) {
        this.dealerUuid = dealerUuid;
    }
}
