/*
 * Keeps a customer's names, key, contact lists and contact preferences as plain fields. Names,
 * emails and phone numbers also have setters, while customerKey, bestTimeToContact and
 * preferredCommunication have only getters, so this class can read them but never change them.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Identifying details of a customer, sent when a customer is created and read back in the minimal
 * customer-with-vehicles response.
 */
public class CustomerIdentifiers implements Serializable {
    private String firstName;
    private String lastName;
    private String customerKey;
    /**
     * Each Email carries its own label and okToEmail flag. The list is null until set.
     */
    private List<Email> emails;
    /**
     * Each Phone carries its own okToCall and okToText flags, so consent is held per number rather
     * than once per customer.
     */
    private List<Phone> phoneNumbers;
    private BestTimeToContact bestTimeToContact;
    /**
     * Free text. Nothing here checks it against a fixed set of values.
     */
    private String preferredCommunication;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public void setEmails(List<Email> emails) {
        this.emails = emails;
    }

    public List<Phone> getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(List<Phone> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public BestTimeToContact getBestTimeToContact() {
        return bestTimeToContact;
    }

    public String getPreferredCommunication() {
        return preferredCommunication;
    }
}
