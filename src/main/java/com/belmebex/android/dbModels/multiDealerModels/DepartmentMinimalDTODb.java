package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * Department of a dealer associate in the session response, linked to its dealer.
 */
@Entity
public class DepartmentMinimalDTODb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String name;
    public String uuid;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<DealerMinimalDTODb> dealer = new ToOne<>(this, DepartmentMinimalDTODb_.dealer);

    public String getUuid() {
        return uuid;
    }
}
