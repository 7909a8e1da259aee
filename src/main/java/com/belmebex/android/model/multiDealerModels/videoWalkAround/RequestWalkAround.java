package com.belmebex.android.model.multiDealerModels.videoWalkAround;

import java.util.List;

/**
 * Request body naming the departments a walkaround call acts for.
 */
public class RequestWalkAround {
    private List<String> filterDepartmentUUID;

    public List<String> getFilterDepartmentUUID() {
        return filterDepartmentUUID;
    }

    public void setFilterDepartmentUUID(List<String> filterDepartmentUUID) {
        this.filterDepartmentUUID = filterDepartmentUUID;
    }
}
