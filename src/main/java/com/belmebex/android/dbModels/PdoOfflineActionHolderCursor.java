/*
 * Writes PdoOfflineActionHolder objects to the ObjectBox store in one native collect call, assigns
 * the id back, attaches the store to the object and then saves changes made to its backlinked
 * action list.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for the entity "PdoOfflineActionHolder".
 * Provides access to fields and the unique ID. Used internally by the ObjectBox framework.
 */
public final class PdoOfflineActionHolderCursor extends Cursor<PdoOfflineActionHolder> {
    private final static PdoOfflineActionHolder_.PdoOfflineActionHolderIdGetter ID_GETTER = PdoOfflineActionHolder_.__ID_GETTER;

    private final static int __ID_eventUUID = PdoOfflineActionHolder_.eventUUID.id;
    private final static int __ID_syncTimeStamp = PdoOfflineActionHolder_.syncTimeStamp.id;

    public PdoOfflineActionHolderCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PdoOfflineActionHolder_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PdoOfflineActionHolder entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database representation and also returns the ID.
     */
    @Override
    public long put(PdoOfflineActionHolder entity) {
        String eventUUID = entity.eventUUID;
        int __id1 = eventUUID != null ? __ID_eventUUID : 0;

        java.util.Date syncTimeStamp = entity.syncTimeStamp;
        // A null timestamp gets id 0 so its slot is skipped; otherwise the Date is stored as
        // milliseconds from getTime(), so a Date one second after the epoch is stored as 1000.
        int __id2 = syncTimeStamp != null ? __ID_syncTimeStamp : 0;

        // FIRST and COMPLETE together mean this single call both opens and finishes the record.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, eventUUID, 0, null, 0, null, 0, null,
                __id2, __id2 != 0 ? syncTimeStamp.getTime() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0);
        entity.id = __assignedId;

        // Gives the object the store reference its relation needs to load targets lazily.
        attachEntity(entity);
        // Runs after the id is set, because the related actions are linked by pointing at this id,
        // which is still 0 for a new holder before the put.
        checkApplyToManyToDb(entity.pickupDeliveryOfflineActionDb, PickupDeliveryOfflineActionDb.class);
        return __assignedId;
    }

    private void attachEntity(PdoOfflineActionHolder entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<PdoOfflineActionHolder> {
        @Override
        public Cursor<PdoOfflineActionHolder> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PdoOfflineActionHolderCursor(tx, cursor, boxStore);
        }
    }
}
