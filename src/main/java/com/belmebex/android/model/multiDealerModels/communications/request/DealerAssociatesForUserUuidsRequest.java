/*
 * Serializable holder for sets of user and department identifiers plus a validation flag. Each
 * setter stores its argument as given and each getter returns that same reference, with no checks.
 */
package com.belmebex.android.model.multiDealerModels.communications.request;

import java.io.Serializable;
import java.util.Set;

public class DealerAssociatesForUserUuidsRequest implements Serializable {
    private Set<String> userUuids;
    private Set<String> departmentUuids;
    /**
     * Boxed, so it stays null until set, which a caller can tell apart from an explicit false.
     */
    private Boolean validate;

    public Set<String> getUserUuids() {
        return userUuids;
    }

    public void setUserUuids(Set<String> userUuids) {
        this.userUuids = userUuids;
    }

    public Set<String> getDepartmentUuids() {
        return departmentUuids;
    }

    public void setDepartmentUuids(Set<String> departmentUuids) {
        this.departmentUuids = departmentUuids;
    }

    public Boolean getValidate() {
        return validate;
    }

    public void setValidate(Boolean validate) {
        this.validate = validate;
    }
}
