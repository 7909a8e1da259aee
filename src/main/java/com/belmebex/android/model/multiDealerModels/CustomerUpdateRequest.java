/*
 * Holds a customer update and a department UUID as a request, on top of whatever the shared
 * Request base class carries. The accessors only store and return values, so both fields stay null
 * until set and nothing is checked here.
 */
package com.belmebex.android.model.multiDealerModels;

import com.belmebex.android.model.multiDealerModels.pickupDelivery.Request;

import java.io.Serializable;

public class CustomerUpdateRequest extends Request implements Serializable {

    private CustomerUpdate customer;
    private String departmentUUID;

    public CustomerUpdate getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerUpdate customer) {
        this.customer = customer;
    }

    public String getDepartmentUUID() {
        return departmentUUID;
    }

    public void setDepartmentUUID(String departmentUUID) {
        this.departmentUUID = departmentUUID;
    }
}
