package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * One optional field (name and value) of a PickUpDropOffEventDb.
 */
@Entity
public class OptionalFieldsPdoDb {

    /** Set by the cursor on put; lets the ToOne fields resolve their targets. */
    transient BoxStore __boxStore;

    @Id
    public long id;
    public String fieldName;
    public String fieldValue;

    /** put reads getTargetId() on each link without a null check, so none may be null. */
    public ToOne<PickUpDropOffEventDb> pickUpDropOffEventDb = new ToOne<>(this, OptionalFieldsPdoDb_.pickUpDropOffEventDb);

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }
}
