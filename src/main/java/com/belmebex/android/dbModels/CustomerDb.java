/*
 * Stores a customer as six strings and a long id. It also holds one linked BestTimeToContactDb and
 * two lists of linked email and phone objects, each relation field created with this entity and
 * the matching CustomerDb_ relation info. CustomerDbCursor.put reads every field through the
 * getters, writes the assigned id back through setId and fills __boxStore.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

@Entity
public class CustomerDb {
    /**
     * CustomerDbCursor.put calls getTargetId on whatever this field holds, so it must not be null
     * when the customer is saved.
     */
    public ToOne<BestTimeToContactDb> bestTimeToContactDb = new ToOne<>(this, CustomerDb_.bestTimeToContactDb);

    public String customerId;
    public String customerKey;
    public ToMany<EmailPdoDb> emailPdoDbs = new ToMany<>(this, CustomerDb_.emailPdoDbs);
    public String firstName;
    public String lastName;
    public String preferredCommunication;
    public ToMany<PhonePdoDb> phonePdoDbs = new ToMany<>(this, CustomerDb_.phonePdoDbs);


    public String imageUrl;

    @Id
    public long id;

    @Transient
    transient BoxStore __boxStore;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ToOne<BestTimeToContactDb> getBestTimeToContactDb() {
        return bestTimeToContactDb;
    }

    public void setBestTimeToContactDb(ToOne<BestTimeToContactDb> bestTimeToContactDb) {
        this.bestTimeToContactDb = bestTimeToContactDb;
    }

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

    public ToMany<EmailPdoDb> getEmailPdoDbs() {
        return emailPdoDbs;
    }

    public void setEmailPdoDbs(ToMany<EmailPdoDb> emailPdoDbs) {
        this.emailPdoDbs = emailPdoDbs;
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

    public String getPreferredCommunication() {
        return preferredCommunication;
    }

    public void setPreferredCommunication(String preferredCommunication) {
        this.preferredCommunication = preferredCommunication;
    }

    public ToMany<PhonePdoDb> getPhonePdoDbs() {
        return phonePdoDbs;
    }

    public void setPhonePdoDbs(ToMany<PhonePdoDb> phonePdoDbs) {
        this.phonePdoDbs = phonePdoDbs;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
