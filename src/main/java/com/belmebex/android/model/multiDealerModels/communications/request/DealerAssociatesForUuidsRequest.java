/*
 * Request holder for lists of dealer associate and department identifiers plus a validation flag.
 * Because the fields are Lists, order and duplicates are kept as supplied. Unlike the set-based
 * request, this class does not implement Serializable.
 */
package com.belmebex.android.model.multiDealerModels.communications.request;

import java.util.List;

public class DealerAssociatesForUuidsRequest {

    private List<String> dealerAssociateUuids;
    private List<String> departmentUuids;
    /**
     * A Boolean rather than a boolean, so it is null until set and absence differs from false.
     */
    private Boolean validate;

    public List<String> getDealerAssociateUuids() {
        return dealerAssociateUuids;
    }

    public void setDealerAssociateUuids(List<String> dealerAssociateUuids) {
        this.dealerAssociateUuids = dealerAssociateUuids;
    }

    public List<String> getDepartmentUuids() {
        return departmentUuids;
    }

    public void setDepartmentUuids(List<String> departmentUuids) {
        this.departmentUuids = departmentUuids;
    }

    public Boolean getValidate() {
        return validate;
    }

    public void setValidate(Boolean validate) {
        this.validate = validate;
    }
}
