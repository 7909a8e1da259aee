package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * Dealer associate of a signed-in user, linked to its department.
 */
@Entity
public class DealerAssociateMinimalDTODb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String uuid;
    public String userUuid;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<DepartmentMinimalDTODb> department = new ToOne<>(this, DealerAssociateMinimalDTODb_.department);
    public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODb = new ToOne<>(this, DealerAssociateMinimalDTODb_.userExtendedWithDealerAssociateMinimalDTODb);

    public String getUuid() {
        return uuid;
    }

    public String getUserUuid() {
        return userUuid;
    }
}
