/*
 * A stored session record that holds only an id and a to-many list of DealerAssociateLiteMobileDb
 * objects. The list is bound at construction to this object and to the dealerAssociateList
 * relation declared in MobileSessionDb_.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;

@Entity
public class MobileSessionDb {

    /**
     * Set by MobileSessionDbCursor.put after each write. It is transient, so it is never stored as
     * a property.
     */
    transient BoxStore __boxStore;

    @Id
    public long id;

    public ToMany<DealerAssociateLiteMobileDb> dealerAssociateList = new ToMany<>(this, MobileSessionDb_.dealerAssociateList);

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ToMany<DealerAssociateLiteMobileDb> getDealerAssociateList() {
        return dealerAssociateList;
    }

    public void setDealerAssociateList(ToMany<DealerAssociateLiteMobileDb> dealerAssociateList) {
        this.dealerAssociateList = dealerAssociateList;
    }
}
