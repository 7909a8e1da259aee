/*
 * Writes UuidToAwsIdDb objects into an ObjectBox store. A WalkaroundData target that is still
 * pending is stored first. Then the hotspot string, the relation id and the observer number go
 * into one native collect call. The nested Factory is what UuidToAwsIdDb_ hands ObjectBox so it
 * can make a cursor for each transaction. Ids are read through the shared id getter from
 * UuidToAwsIdDb_, and after a put the assigned id and the store are written back onto the entity.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class is responsible for putting and fetching properties 
 * of UuidToAwsIdDb to objectbox
 */
public final class UuidToAwsIdDbCursor extends Cursor<UuidToAwsIdDb> {
    static final class Factory implements CursorFactory<UuidToAwsIdDb> {
        @Override
        public Cursor<UuidToAwsIdDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UuidToAwsIdDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    /**
     * Property ids are copied once from UuidToAwsIdDb_, so put uses exactly the ids the model
     * declares.
     */
    private static final UuidToAwsIdDb_.UuidToAwsIdDbIdGetter ID_GETTER = UuidToAwsIdDb_.__ID_GETTER;
    private static final int __ID_hotspotID = UuidToAwsIdDb_.hotspotID.id;
    private static final int __ID_observerID = UuidToAwsIdDb_.observerID.id;

    private static final int __ID_walkaroundDataId = UuidToAwsIdDb_.walkaroundDataId.id;

    public UuidToAwsIdDbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, UuidToAwsIdDb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(UuidToAwsIdDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UuidToAwsIdDb entity) {
        ToOne<WalkaroundData> walkaroundData = entity.walkaroundData;
        // Only a target that is set but not yet stored needs a put. It goes through a separate
        // WalkaroundData cursor, which the finally block closes even if the put throws, so the
        // target has an id before getTargetId is read below.
        if (walkaroundData != null && walkaroundData.internalRequiresPutTarget()) {
            Cursor<WalkaroundData> targetCursor = getRelationTargetCursor(WalkaroundData.class);
            try {
                walkaroundData.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String hotspotID = entity.hotspotID;
        // A property id of 0 marks the slot as empty, so a null hotspotID is left out of the
        // record rather than written.
        int __id1 = hotspotID != null ? __ID_hotspotID : 0;

        // the observer id goes into the second long slot
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                        __id1, hotspotID, 0, null, 0, null, 0, null,
                        __ID_walkaroundDataId, entity.walkaroundData.getTargetId(), __ID_observerID, entity.observerID, 0, 0,
                        0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0);
        // The store's id is copied back, so a new object stops looking unsaved to later calls.
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(UuidToAwsIdDb entity) {
        // Keeping the store on the entity lets its walkaroundData relation reach the database
        // after this put.
        entity.__boxStore = boxStoreForEntities;
    }
}
