/*
 * Stores DealerAssociatePreferenceLiteMobileDb objects, each a key name and value linked to one
 * DealerAssociateLiteMobileDb, through ObjectBox's native cursor. put writes an unsaved linked
 * target first, then passes both strings and the target ID to one collect313311 call. It copies
 * the assigned ID into entity.id and attaches the box store. Property IDs come from
 * DealerAssociatePreferenceLiteMobileDb_, and the nested Factory creates this cursor for each
 * transaction.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for entity DealerAssociatePreferenceLiteMobileDb.
 */
public final class DealerAssociatePreferenceLiteMobileDbCursor extends Cursor<DealerAssociatePreferenceLiteMobileDb> {
    private final static DealerAssociatePreferenceLiteMobileDb_.DealerAssociatePreferenceLiteMobileDbIdGetter ID_GETTER = DealerAssociatePreferenceLiteMobileDb_.__ID_GETTER;


    private final static int __ID_keyName = DealerAssociatePreferenceLiteMobileDb_.keyName.id;
    private final static int __ID_value = DealerAssociatePreferenceLiteMobileDb_.value.id;
    private final static int __ID_dealerAssociateLiteMobileDbId = DealerAssociatePreferenceLiteMobileDb_.dealerAssociateLiteMobileDbId.id;

    public DealerAssociatePreferenceLiteMobileDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DealerAssociatePreferenceLiteMobileDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DealerAssociatePreferenceLiteMobileDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DealerAssociatePreferenceLiteMobileDb entity) {
        ToOne<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb = entity.dealerAssociateLiteMobileDb;
        // Putting an unsaved target first gives getTargetId below a real ID to store; the finally
        // block closes the relation cursor whether or not that put succeeds.
        if (dealerAssociateLiteMobileDb != null && dealerAssociateLiteMobileDb.internalRequiresPutTarget()) {
            Cursor<DealerAssociateLiteMobileDb> targetCursor = getRelationTargetCursor(DealerAssociateLiteMobileDb.class);
            try {
                dealerAssociateLiteMobileDb.internalPutTarget(targetCursor);
            } finally {
                    targetCursor.close();
                
            }
        }
        String keyName = entity.keyName;
        // Property ID 0 drops a null keyName or value from the write instead of storing it.
        int __id1 = keyName != null ? __ID_keyName : 0;
        String value = entity.value;
        int __id2 = value != null ? __ID_value : 0;

        // Uses 2 string slots and 1 long slot, and every other slot gets ID 0. An entity.id of 0
        // makes the store assign a new ID, which is returned and written back below.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, keyName, __id2, value, 0, null, 0, null,
                __ID_dealerAssociateLiteMobileDbId, entity.dealerAssociateLiteMobileDb.getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, (float) 0, 0, 0);
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DealerAssociatePreferenceLiteMobileDb entity) {
        // Lets the entity's ToOne resolve its target through the store later.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DealerAssociatePreferenceLiteMobileDb> {
        @Override
        public Cursor<DealerAssociatePreferenceLiteMobileDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DealerAssociatePreferenceLiteMobileDbCursor(tx, cursor, boxStore);
        }
    }
}
