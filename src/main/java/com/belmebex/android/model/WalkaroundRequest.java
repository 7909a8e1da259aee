/*
 * Serializable request carrying the requesting user's UUID and a list of department UUIDs; both
 * fields are null until set.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class WalkaroundRequest implements Serializable {
    private String requesterUserUUID;
    /**
     * The setter stores the given list itself, so changes the caller makes to it later are visible
     * here.
     */
    private List<String> filterDepartmentUUID;

    public String getRequesterUserUUID() {
        return requesterUserUUID;
    }

    public void setRequesterUserUUID(String requesterUserUUID) {
        this.requesterUserUUID = requesterUserUUID;
    }

    public List<String> getFilterDepartmentUUID() {
        return filterDepartmentUUID;
    }

    public void setFilterDepartmentUUID(List<String> filterDepartmentUUID) {
        this.filterDepartmentUUID = filterDepartmentUUID;
    }
}
