/*
 * Stores DealerDepartmentLiteMobileDb objects, three strings and a link to one DealerLiteMobileDb,
 * through ObjectBox's native cursor. put saves an unsaved linked target first, then writes mId,
 * uuid, name and the target ID in one collect313311 call. It copies the returned ID into entity.id
 * and attaches the box store. The nested Factory creates the cursor per transaction.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for entity DealerDepartmentLiteMobileDb.
 */
public final class DealerDepartmentLiteMobileDbCursor extends Cursor<DealerDepartmentLiteMobileDb> {
    private final static DealerDepartmentLiteMobileDb_.DealerDepartmentLiteMobileDbIdGetter ID_GETTER = DealerDepartmentLiteMobileDb_.__ID_GETTER;


    private final static int __ID_mId = DealerDepartmentLiteMobileDb_.mId.id;
    private final static int __ID_uuid = DealerDepartmentLiteMobileDb_.uuid.id;
    private final static int __ID_name = DealerDepartmentLiteMobileDb_.name.id;
    private final static int __ID_dealerLiteMobileDbId = DealerDepartmentLiteMobileDb_.dealerLiteMobileDbId.id;

    public DealerDepartmentLiteMobileDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DealerDepartmentLiteMobileDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DealerDepartmentLiteMobileDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DealerDepartmentLiteMobileDb entity) {
        ToOne<DealerLiteMobileDb> dealerLiteMobileDb = entity.dealerLiteMobileDb;
        // An unsaved target is put first so getTargetId below yields a real ID; the finally block
        // always closes the relation cursor.
        if (dealerLiteMobileDb != null && dealerLiteMobileDb.internalRequiresPutTarget()) {
            Cursor<DealerLiteMobileDb> targetCursor = getRelationTargetCursor(DealerLiteMobileDb.class);
            try {
                dealerLiteMobileDb.internalPutTarget(targetCursor);
            } finally {
                    targetCursor.close();
                
            }
        }
        String mId = entity.mId;
        // A property ID of 0 leaves that string slot unused, so any null string among mId, uuid
        // and name is skipped.
        int __id1 = mId != null ? __ID_mId : 0;
        String uuid = entity.uuid;
        int __id2 = uuid != null ? __ID_uuid : 0;
        String name = entity.name;
        int __id3 = name != null ? __ID_name : 0;

        // Uses all 3 string slots and 1 long slot, with every other slot at ID 0. entity.id of 0
        // requests a new ID; any other value replaces the stored object with that ID.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, mId, __id2, uuid, __id3, name, 0, null,
                __ID_dealerLiteMobileDbId, entity.dealerLiteMobileDb.getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, (float) 0, 0, 0);
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DealerDepartmentLiteMobileDb entity) {
        // Gives the entity the store so its ToOne can load the target later.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DealerDepartmentLiteMobileDb> {
        @Override
        public Cursor<DealerDepartmentLiteMobileDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DealerDepartmentLiteMobileDbCursor(tx, cursor, boxStore);
        }
    }
}
