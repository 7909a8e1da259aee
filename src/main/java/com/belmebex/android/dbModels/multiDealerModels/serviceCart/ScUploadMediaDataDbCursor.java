/*
 * Writes ScUploadMediaDataDb objects within one transaction: put stores the bare entity, takes
 * back its assigned id, binds the entity to the store, and then applies any pending changes to its
 * to-many list of media items.
 */
package com.belmebex.android.dbModels.multiDealerModels.serviceCart;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity
 */

public final class ScUploadMediaDataDbCursor extends Cursor<ScUploadMediaDataDb> {
    static final class Factory implements CursorFactory<ScUploadMediaDataDb> {
        @Override
        public Cursor<ScUploadMediaDataDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ScUploadMediaDataDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final ScUploadMediaDataDb_.ScUploadMediaDataDbIdGetter ID_GETTER = ScUploadMediaDataDb_.__ID_GETTER;


    public ScUploadMediaDataDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScUploadMediaDataDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ScUploadMediaDataDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     * 
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ScUploadMediaDataDb entity) {

        // Flag 3 opens and completes the put in a single call, and every property slot is 0
        // because the id is the only stored value.
        long __assignedId = collect004000(cursor, entity.id, 3, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        attachEntity(entity);
        // Runs after the id is assigned, because the linked ScMediaItemDb rows need this id in
        // their scUploadMediaDataDbId column.
        checkApplyToManyToDb(entity.scMediaItemDbs, ScMediaItemDb.class);
        return __assignedId;
    }

    private void attachEntity(ScUploadMediaDataDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
