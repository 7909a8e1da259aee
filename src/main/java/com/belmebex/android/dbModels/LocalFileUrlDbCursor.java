/*
 * Writes LocalFileUrlDb objects into the ObjectBox store through a native cursor. put first stores
 * a not-yet-saved WalkaroundData target of the to-one relation. It then packs the two string
 * columns and the relation's target id into one collect call, writes the returned id back to the
 * entity and attaches the store. Property ids come from LocalFileUrlDb_, and the nested Factory is
 * how that class creates this cursor for each transaction.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class LocalFileUrlDbCursor extends Cursor<LocalFileUrlDb> {
    @Override
    public long getId(LocalFileUrlDb entity) {
        return LocalFileUrlDb_.__ID_GETTER.getId(entity);
    }
    public LocalFileUrlDbCursor(Transaction tx, long rawTx, BoxStore boxStore) {
        super(tx, rawTx, LocalFileUrlDb_.__INSTANCE, boxStore);
    }
    private static final int __ID_hotspotUUID = LocalFileUrlDb_.hotspotUUID.id;
    private static final int __ID_localFileUrl = LocalFileUrlDb_.localFileUrl.id;
    private static final int __ID_walkaroundDataId = LocalFileUrlDb_.walkaroundDataId.id;
    @Override
    public final long put(LocalFileUrlDb entity) {
        ToOne<WalkaroundData> walkaroundData = entity.walkaroundData;
        // internalRequiresPutTarget is true when the target object has not been stored yet;
        // putting it first gives it an id for getTargetId below, and the target cursor is closed
        // in finally even if that put throws.
        if (walkaroundData != null && walkaroundData.internalRequiresPutTarget()) {
            Cursor<WalkaroundData> targetCursor = getRelationTargetCursor(WalkaroundData.class);
            try {
                walkaroundData.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String hotspotUUID = entity.hotspotUUID;
        // A property id of 0 leaves the slot unused, so a null string is skipped rather than
        // written; for example hotspotUUID "a" is sent with id 2, while null is sent with id 0.
        int __id1 = hotspotUUID != null ? __ID_hotspotUUID : 0;
        String localFileUrl = entity.localFileUrl;
        int __id2 = localFileUrl != null ? __ID_localFileUrl : 0;
        long __id3 = entity.walkaroundData.getTargetId();
        int __id4 = __ID_walkaroundDataId;
        // An entity id of 0 makes the store assign a new id, otherwise the existing row is
        // overwritten; the unused string, byte, long, int, float and double slots are padded with
        // 0 id pairs.
        long id = collect313311(cursor, entity.id, 3,
                __id1, hotspotUUID, __id2, localFileUrl, 0, null, 0, null,
                __id4, __id3, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = id;

        // Setting __boxStore lets the entity's ToOne resolve its target from the store later.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(LocalFileUrlDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<LocalFileUrlDb> {
        @Override
        public Cursor<LocalFileUrlDb> createCursor(Transaction tx, long rawTx, BoxStore boxStore) {
            return new LocalFileUrlDbCursor(tx, rawTx, boxStore);
        }
    }
}
