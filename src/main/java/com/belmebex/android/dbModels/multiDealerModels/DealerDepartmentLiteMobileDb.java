package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * Department of a dealer, shared by the dealer and its associates.
 */
@Entity
public class DealerDepartmentLiteMobileDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String mId;
    public String uuid;
    public String name;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<DealerLiteMobileDb> dealerLiteMobileDb = new ToOne<>(this, DealerDepartmentLiteMobileDb_.dealerLiteMobileDb);

    public String getmId() {
        return mId;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }
}
