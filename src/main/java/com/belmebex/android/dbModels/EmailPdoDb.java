package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * Email entry that belongs to one CustomerDb.
 */
@Entity
public class EmailPdoDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String emailAddress;
    public String label;
    public boolean okToEmail;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<CustomerDb> customerDb = new ToOne<>(this, EmailPdoDb_.customerDb);

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isOkToEmail() {
        return okToEmail;
    }

    public void setOkToEmail(boolean okToEmail) {
        this.okToEmail = okToEmail;
    }
}
