package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * One error of a stored session response.
 */
@Entity
public class ErrorDTODb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String errorTitle;
    public String errorMessage;
    public Integer errorCode;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<SessionExtendedDTOResponseDb> SessionExtendedDTOResponseDb = new ToOne<>(this, ErrorDTODb_.SessionExtendedDTOResponseDb);
}
