package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * One preference (key and value) of a dealer associate.
 */
@Entity
public class DealerAssociatePreferenceLiteMobileDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String keyName;
    public String value;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb = new ToOne<>(this, DealerAssociatePreferenceLiteMobileDb_.dealerAssociateLiteMobileDb);

    public String getKeyName() {
        return keyName;
    }

    public String getValue() {
        return value;
    }
}
