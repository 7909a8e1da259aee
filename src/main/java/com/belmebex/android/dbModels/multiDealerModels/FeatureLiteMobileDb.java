/*
 * Holds one FeatureLiteMobileDb record: the store id, a key string and two to-one links, one to a
 * dealer and one to a dealer associate, whose target ids FeatureLiteMobileDbCursor writes on put.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class FeatureLiteMobileDb {
    /**
     * Set by the cursor after a put so the links can reach the store. It is transient, so Java
     * serialization skips it.
     */
    transient BoxStore __boxStore;

    public long id;

    public String key;

    public ToOne<DealerLiteMobileDb> dealerLiteMobileDb;

    public ToOne<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb;

    /**
     * Each ToOne is built with this entity and its RelationInfo from FeatureLiteMobileDb_, which
     * gives it the target type and the link column.
     */
    public FeatureLiteMobileDb() {
        dealerLiteMobileDb = new ToOne<>(this, FeatureLiteMobileDb_.dealerLiteMobileDb);
        dealerAssociateLiteMobileDb = new ToOne<>(this, FeatureLiteMobileDb_.dealerAssociateLiteMobileDb);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public ToOne<DealerAssociateLiteMobileDb> getDealerAssociateLiteMobileDb() {
        return dealerAssociateLiteMobileDb;
    }

    public void setDealerAssociateLiteMobileDb(ToOne<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb) {
        this.dealerAssociateLiteMobileDb = dealerAssociateLiteMobileDb;
    }

    public ToOne<DealerLiteMobileDb> getDealerLiteMobileDb() {
        return dealerLiteMobileDb;
    }

    public void setDealerLiteMobileDb(ToOne<DealerLiteMobileDb> dealerLiteMobileDb) {
        this.dealerLiteMobileDb = dealerLiteMobileDb;
    }
}
