/*
 * Holds one phone number with a label and two consent flags, and links it to a single CustomerDb
 * through a ToOne. PhonePdoDbCursor writes these fields when the object is put, then stores the
 * assigned key in id and fills __boxStore.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity
public class PhonePdoDb {

    /**
     * Transient, so it is never stored as a column. PhonePdoDbCursor sets it after each put so the
     * customer relation can reach the store.
     */
    transient BoxStore __boxStore;

    /**
     * Stays 0 until the first put, which writes the assigned key back here.
     */
    @Id
    public long id;
    public String label;

    public boolean okToCall;

    public boolean okToText;

    public String phoneNumber;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isOkToCall() {
        return okToCall;
    }

    public void setOkToCall(boolean okToCall) {
        this.okToCall = okToCall;
    }

    public boolean isOkToText() {
        return okToText;
    }

    public void setOkToText(boolean okToText) {
        this.okToText = okToText;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    //Relationship between M-1
    public ToOne<CustomerDb> customerDb = new ToOne<>(this, PhonePdoDb_.customerDb);

    public ToOne<CustomerDb> getCustomerDb() {
        return customerDb;
    }

    public void setCustomerDb(ToOne<CustomerDb> customerDb) {
        this.customerDb = customerDb;
    }
}
