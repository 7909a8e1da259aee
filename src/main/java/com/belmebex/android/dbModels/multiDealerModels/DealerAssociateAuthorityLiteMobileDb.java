package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * One authority granted to a dealer associate of the mobile session.
 */
@Entity
public class DealerAssociateAuthorityLiteMobileDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String authority;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb = new ToOne<>(this, DealerAssociateAuthorityLiteMobileDb_.dealerAssociateLiteMobileDb);

    public String getAuthority() {
        return authority;
    }
}
