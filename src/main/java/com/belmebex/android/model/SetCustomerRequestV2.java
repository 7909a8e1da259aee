/*
 * Bundles a customer's identifiers with a department UUID, the requesting user's UUID and a list
 * of dealer UUIDs, plus a validateVin flag. It has only getters and setters, and validateVin is
 * the one field that starts out non-null.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class SetCustomerRequestV2 implements Serializable {
    private CustomerIdentifiers customer;
    private String departmentUUID;
    private String requesterUserUUID;
    private List<String> dealerUUIDList;
    /**
     * Starts as true for each instance built by the constructor; as a boxed Boolean it can also be
     * set to null, which getValidateVin returns unchanged.
     */
    private Boolean validateVin =  true;

    public CustomerIdentifiers getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerIdentifiers customer) {
        this.customer = customer;
    }

    public Boolean getValidateVin() {
        return validateVin;
    }

    public void setValidateVin(Boolean validateVin) {
        this.validateVin = validateVin;
    }

    public String getDepartmentUUID() {
        return departmentUUID;
    }

    public void setDepartmentUUID(String departmentUUID) {
        this.departmentUUID = departmentUUID;
    }

    public String getRequesterUserUUID() {
        return requesterUserUUID;
    }

    public void setRequesterUserUUID(String requesterUserUUID) {
        this.requesterUserUUID = requesterUserUUID;
    }

    public List<String> getDealerUUIDList() {
        return dealerUUIDList;
    }

    public void setDealerUUIDList(List<String> dealerUUIDList) {
        this.dealerUUIDList = dealerUUIDList;
    }
}
