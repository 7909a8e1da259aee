/*
 * Writes FeatureDTODb objects through an ObjectBox cursor. put first stores the linked
 * UserExtendedWithDealerAssociateMinimalDTODb when its ToOne asks for that. It then sends the key
 * and the link's target id in one collect313311 call, writes the returned id back into the entity
 * and binds the entity to the store. Factory builds these cursors for a transaction, using the
 * metadata in FeatureDTODb_.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class FeatureDTODbCursor extends Cursor<FeatureDTODb> {
    private static final FeatureDTODb_.FeatureDTODbIdGetter ID_GETTER = FeatureDTODb_.__ID_GETTER;

    /**
     * Property ids are cached from FeatureDTODb_, with key as 2 and the link column as 3, and are
     * passed beside each value so the store knows which column it fills.
     */
    private static final int __ID_key = FeatureDTODb_.key.id;
    private static final int __ID_userExtendedWithDealerAssociateMinimalDTODbId = FeatureDTODb_.userExtendedWithDealerAssociateMinimalDTODbId.id;

    public FeatureDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FeatureDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FeatureDTODb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FeatureDTODb entity) {
        ToOne<UserExtendedWithDealerAssociateMinimalDTODb> toOne = entity.userExtendedWithDealerAssociateMinimalDTODb;
        // The target is stored first, inside the same transaction, so it has an id before that id
        // is written into the link column. The finally block closes the borrowed target cursor
        // even when that put throws.
        if (toOne != null && toOne.internalRequiresPutTarget()) {
            Cursor<UserExtendedWithDealerAssociateMinimalDTODb> targetCursor = (Cursor<UserExtendedWithDealerAssociateMinimalDTODb>) getRelationTargetCursor(UserExtendedWithDealerAssociateMinimalDTODb.class);
            try {
                toOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String key = entity.key;
        // Property id 0 leaves a slot unused, so a key of "A" goes out under property id 2 while a
        // null key writes nothing.
        int __id1 = key != null ? __ID_key : 0;

        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, key, 0, null, 0, null, 0, null,
                __ID_userExtendedWithDealerAssociateMinimalDTODbId, entity.userExtendedWithDealerAssociateMinimalDTODb.getTargetId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // An entity put with id 0 comes back holding the id the store assigned, so the next put
        // updates the same record instead of adding one.
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(FeatureDTODb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<FeatureDTODb> {
        public Cursor<FeatureDTODb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new FeatureDTODbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
