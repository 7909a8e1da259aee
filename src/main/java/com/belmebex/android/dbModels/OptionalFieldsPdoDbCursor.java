/*
 * Writes OptionalFieldsPdoDb objects, each holding two nullable strings and a link to a
 * PickUpDropOffEventDb, into an ObjectBox store. put first stores a new relation target, then
 * writes the whole record in one native collect call and writes the returned key back into the
 * entity. The nested Factory is handed out by OptionalFieldsPdoDb_ so the library can build a
 * cursor per transaction.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class OptionalFieldsPdoDbCursor extends Cursor<OptionalFieldsPdoDb> {
    private final static OptionalFieldsPdoDb_.OptionalFieldsPdoDbIdGetter ID_GETTER = OptionalFieldsPdoDb_.__ID_GETTER;
    private final static int __ID_fieldName =  OptionalFieldsPdoDb_.fieldName.id;
    private final static int __ID_fieldValue =  OptionalFieldsPdoDb_.fieldValue.id;
    private final static int __ID_pickUpDropOffEventDbId =  OptionalFieldsPdoDb_.pickUpDropOffEventDbId.id;

    public OptionalFieldsPdoDbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, OptionalFieldsPdoDb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(OptionalFieldsPdoDb entity) {
        return  ID_GETTER.getId(entity);
    }

    @Override
    public long put(OptionalFieldsPdoDb entity) {
        ToOne<PickUpDropOffEventDb> pickUpDropOffEventDb = entity.pickUpDropOffEventDb;
        // Stores an unsaved event target first through that entity's cursor, so getTargetId below
        // returns its real id; the cursor is closed in finally even when the target put throws.
        if (pickUpDropOffEventDb != null && pickUpDropOffEventDb.internalRequiresPutTarget()) {
            Cursor<PickUpDropOffEventDb> targetCursor = (Cursor<PickUpDropOffEventDb>) getRelationTargetCursor(PickUpDropOffEventDb.class);
            try {
                pickUpDropOffEventDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String fieldName = entity.fieldName;
        // Null strings get property id 0, so their slots are skipped and the properties stay
        // unset.
        int __id1 = fieldName != null ? __ID_fieldName : 0;
        String fieldValue = entity.fieldValue;
        int __id2 = fieldValue != null ? __ID_fieldValue : 0 ;

        // Flag 3 both opens and completes the record in this single call, since all values fit in
        // its slots; key entity.id of 0 makes the store assign a new key.
        long id = collect313311(cursor, entity.id, 3, __id1, fieldName,
                __id2, fieldValue, 0, null, 0, null, __ID_pickUpDropOffEventDbId,
                entity.pickUpDropOffEventDb.getTargetId(),0,0,0,0,0,0,0,0,0,0,0,0,0,0);

        // Keeping the key on the object makes a later put update this record instead of adding
        // another.
        entity.id = id;
        attachEntity(entity);
        return id;
    }

    /**
     * Gives the entity the cursor's BoxStore so its relation field can reach the store.
     */
    private void attachEntity(OptionalFieldsPdoDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<OptionalFieldsPdoDb> {
        @Override
        public Cursor<OptionalFieldsPdoDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new OptionalFieldsPdoDbCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
