package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * One dealer setup option (key, value and module) of a dealer.
 */
@Entity
public class DealerSetupOptionLiteMobileDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String optionKey;
    public String optionValue;
    public String inModule;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<DealerLiteMobileDb> dealerLiteMobileDb = new ToOne<>(this, DealerSetupOptionLiteMobileDb_.dealerLiteMobileDb);

    public String getOptionKey() {
        return optionKey;
    }

    public String getOptionValue() {
        return optionValue;
    }
}
