/*
 * Holds a CustomerInfo and its list of AddressList entries; with no setters, both fields can be
 * set only inside the class or reflectively.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class CustomerDetailsFetchResponse implements Serializable {
    private CustomerInfo customerInfo;
    private List<AddressList> addressList;

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public List<AddressList> getAddressList() {
        return addressList;
    }
}
