/*
 * Holds one customer: id, key, names, image URL, preferred communication text, lists of email and
 * phone entries and a BestTimeToContact window. Getters and setters pass references straight
 * through, so a list or BestTimeToContact read from a customer is the same object it holds, and
 * changing it changes the customer.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class Customer implements Serializable {
    /**
     * customerId and customerKey are separate strings; setting one does not touch the other.
     */
    private String customerId;
    private String customerKey;
    private String firstName;
    private String lastName;
    private String imageUrl;
    private String preferredCommunication;
    /**
     * Both lists are null until set; for Java serialization to succeed, the stored List and each
     * of its elements must be serializable.
     */
    private List<Email> email;
    private List<Phone> phone;
    private BestTimeToContact bestTimeToContact;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerKey() {
        return customerKey;
    }

    public void setCustomerKey(String customerKey) {
        this.customerKey = customerKey;
    }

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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPreferredCommunication() {
        return preferredCommunication;
    }

    public void setPreferredCommunication(String preferredCommunication) {
        this.preferredCommunication = preferredCommunication;
    }

    public List<Email> getEmail() {
        return email;
    }

    public void setEmail(List<Email> email) {
        this.email = email;
    }

    public List<Phone> getPhone() {
        return phone;
    }

    public void setPhone(List<Phone> phone) {
        this.phone = phone;
    }

    public BestTimeToContact getBestTimeToContact() {
        return bestTimeToContact;
    }

    public void setBestTimeToContact(BestTimeToContact bestTimeToContact) {
        this.bestTimeToContact = bestTimeToContact;
    }
}
