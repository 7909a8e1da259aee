package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * One preference (key and value) of a signed-in user.
 */
@Entity
public class PreferenceDTODb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String keyName;
    public String value;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODb = new ToOne<>(this, PreferenceDTODb_.userExtendedWithDealerAssociateMinimalDTODb);

    public String getKeyName() {
        return keyName;
    }

    public String getValue() {
        return value;
    }
}
