/*
 * Gathers dealer and department UUIDs, a parent and a child user UUID, a requester UUID and a list
 * of department UUIDs used for filtering. It is a plain holder with no logic, and every field
 * starts null.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class VideoWalkaroundUserOrderRequest implements Serializable {

    /**
     * Field names mix UUID and Uuid casing, and each accessor follows its own field exactly.
     */
    private String dealerUUID;
    private String departmentUuid;
    private String parentUserUuid;
    private String childUserUuid;
    private String requesterUserUUID;
    private List<String> filterDepartmentUUID;

    public String getDealerUUID() {
        return dealerUUID;
    }

    public void setDealerUUID(String dealerUUID) {
        this.dealerUUID = dealerUUID;
    }

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }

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

    public String getRequesterUserUUID() {
        return requesterUserUUID;
    }

    public void setRequesterUserUUID(String requesterUserUUID) {
        this.requesterUserUUID = requesterUserUUID;
    }

    public List<String> getFilterDepartmentUUID() {
        return filterDepartmentUUID;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through
     * getFilterDepartmentUUID.
     */
    public void setFilterDepartmentUUID(List<String> filterDepartmentUUID) {
        this.filterDepartmentUUID = filterDepartmentUUID;
    }
}
