/*
 * Writes MobileSessionDb objects through an ObjectBox cursor, and Factory creates one cursor for
 * each transaction. put stores the id, records the store on the object, and then applies any
 * pending changes to its dealer list.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MobileSessionDbCursor extends Cursor<MobileSessionDb> {
    @Internal
    static final class Factory implements CursorFactory<MobileSessionDb> {
        @Override
        public Cursor<MobileSessionDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MobileSessionDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final MobileSessionDb_.MobileSessionDbIdGetter ID_GETTER = MobileSessionDb_.__ID_GETTER;





    public MobileSessionDbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, MobileSessionDb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(MobileSessionDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */

     @Override
     public long put(MobileSessionDb entity) {
        // This entity has no plain properties, so the call carries just the id and both flags,
        // making it a single complete write. An id of 0 asks the store to assign a new id, and
        // that id is returned.
        long __assignedId = collect004000(cursor, entity.id, PUT_FLAG_FIRST|PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        attachEntity(entity);
        // Runs after entity.id has been set, so that the list entries are linked to the object's
        // real id rather than to 0.
        checkApplyToManyToDb(entity.getDealerAssociateList(), DealerAssociateLiteMobileDb.class);
        return __assignedId;
    }
    private void attachEntity(MobileSessionDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
