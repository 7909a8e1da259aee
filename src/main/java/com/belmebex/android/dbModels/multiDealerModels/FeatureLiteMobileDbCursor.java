/*
 * Writes FeatureLiteMobileDb objects through an ObjectBox cursor. put stores each linked
 * DealerAssociateLiteMobileDb or DealerLiteMobileDb that its ToOne marks as needing a put. It then
 * sends the key and both target ids in a single collect313311 call and writes the returned id into
 * the entity. Finally it binds the entity to the store so its links can load their targets.
 * Factory creates these cursors for a transaction.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class FeatureLiteMobileDbCursor extends Cursor<FeatureLiteMobileDb> {
    private static final FeatureLiteMobileDb_.FeatureLiteMobileDbIdGetter ID_GETTER = FeatureLiteMobileDb_.__ID_GETTER;

    /**
     * Cached property ids from FeatureLiteMobileDb_: key is 2, the dealer associate link is 3 and
     * the dealer link is 4.
     */
    private static final int __ID_key = FeatureLiteMobileDb_.key.id;
    private static final int __ID_dealerAssociateLiteMobileDbId = FeatureLiteMobileDb_.dealerAssociateLiteMobileDbId.id;
    private static final int __ID_dealerLiteMobileDbId = FeatureLiteMobileDb_.dealerLiteMobileDbId.id;

    public FeatureLiteMobileDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FeatureLiteMobileDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FeatureLiteMobileDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FeatureLiteMobileDb entity) {
        ToOne<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb = entity.dealerAssociateLiteMobileDb;
        // Both targets must be stored before collect313311 runs, because each link is written as
        // its target's id. Each temporary target cursor is closed in a finally block, even if the
        // put throws.
        if (dealerAssociateLiteMobileDb != null && dealerAssociateLiteMobileDb.internalRequiresPutTarget()) {
            Cursor<DealerAssociateLiteMobileDb> targetCursor = (Cursor<DealerAssociateLiteMobileDb>) getRelationTargetCursor(DealerAssociateLiteMobileDb.class);
            try {
                dealerAssociateLiteMobileDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        ToOne<DealerLiteMobileDb> dealerLiteMobileDb = entity.dealerLiteMobileDb;
        if (dealerLiteMobileDb != null && dealerLiteMobileDb.internalRequiresPutTarget()) {
            Cursor<DealerLiteMobileDb> targetCursor = (Cursor<DealerLiteMobileDb>) getRelationTargetCursor(DealerLiteMobileDb.class);
            try {
                dealerLiteMobileDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String key = entity.key;
        // A null key gives property id 0, which leaves that string slot unused.
        int __id1 = key != null ? __ID_key : 0;

        // The two link ids travel with their column ids 3 and 4, and every other slot carries id 0
        // and is skipped. A new entity with id 0 gets an assigned id, for example 7, which then
        // stays in entity.id.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, key, 0, null, 0, null, 0, null,
                __ID_dealerAssociateLiteMobileDbId, entity.dealerAssociateLiteMobileDb.getTargetId(),
                __ID_dealerLiteMobileDbId, entity.dealerLiteMobileDb.getTargetId(),
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(FeatureLiteMobileDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<FeatureLiteMobileDb> {
        public Cursor<FeatureLiteMobileDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FeatureLiteMobileDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
