/*
 * Write-only customer update body. It carries the customer's identity by customerUuid and
 * customerKey, the names, email and phone lists, best time to contact and preferred communication.
 * Every field has only a setter, so values go out in the serialized body and are never read back
 * through this class. Lists are stored by reference, so later changes to the caller's list still
 * show up.
 */
package com.belmebex.android.model.multiDealerModels;

import com.belmebex.android.model.BestTimeToContact;
import com.belmebex.android.model.Email;
import com.belmebex.android.model.Phone;

import java.io.Serializable;
import java.util.List;

public class CustomerUpdate implements Serializable {
    /**
     * Two separate identifiers are carried, and this class does not check that they name the same
     * customer.
     */
    private String customerUuid;
    private String customerKey;
    private String firstName;
    private String lastName;
    private List<Email> emails;
    private List<Phone> phoneNumbers;
    private BestTimeToContact bestTimeToContact;
    /**
     * The preferred channel is free text, and no allowed values are enforced here.
     */
    private String preferredCommunication;

    public void setCustomerUuid(String customerUuid) {
        this.customerUuid = customerUuid;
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

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public void setPhoneNumbers(List<Phone> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public void setBestTimeToContact(BestTimeToContact bestTimeToContact) {
        this.bestTimeToContact = bestTimeToContact;
    }

    public void setPreferredCommunication(String preferredCommunication) {
        this.preferredCommunication = preferredCommunication;
    }
}
