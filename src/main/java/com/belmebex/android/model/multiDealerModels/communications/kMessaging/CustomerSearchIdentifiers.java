/*
 * Collects the identifiers used to find a customer, namely an id, a key and first and last names,
 * through setters only. It fills KMessagingSendMessageRequest.customerSearchIdentifiers.
 */
package com.belmebex.android.model.multiDealerModels.communications.kMessaging;

public class CustomerSearchIdentifiers {
    /**
     * All four fields are Strings that stay null unless set.
     */
    private String customerId;
    private String customerKey;
    private String firstName;
    private String lastName;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
