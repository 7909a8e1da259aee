/*
 * Writes PdoOfflineActionHolderV3Db objects to the store inside a transaction. put stores the
 * three scalar fields in one collect call and copies the returned id back onto the object. It then
 * binds the object to the store and applies any pending changes to its child list. The Factory
 * lets the store build this cursor for a given transaction.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class PdoOfflineActionHolderV3DbCursor extends Cursor<PdoOfflineActionHolderV3Db> {
    private static final PdoOfflineActionHolderV3Db_.PdoOfflineActionHolderV3DbIdGetter ID_GETTER = PdoOfflineActionHolderV3Db_.__ID_GETTER;

    /**
     * Property ids come from PdoOfflineActionHolderV3Db_, so the cursor and the entity description
     * agree on which slot each field fills.
     */
    private static final int __ID_eventUUID = PdoOfflineActionHolderV3Db_.eventUUID.id;
    private static final int __ID_syncTimeStamp = PdoOfflineActionHolderV3Db_.syncTimeStamp.id;
    private static final int __ID_dealerUUID = PdoOfflineActionHolderV3Db_.dealerUUID.id;

    public PdoOfflineActionHolderV3DbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PdoOfflineActionHolderV3Db_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PdoOfflineActionHolderV3Db entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PdoOfflineActionHolderV3Db entity) {
        String eventUUID = entity.eventUUID;
        // A null field gets property id 0, which leaves that slot unwritten; dealerUUID and
        // syncTimeStamp follow the same rule.
        int __id1 = eventUUID != null ? __ID_eventUUID : 0;
        String dealerUUID = entity.dealerUUID;
        int __id3 = dealerUUID != null ? __ID_dealerUUID : 0;
        Date syncTimeStamp = entity.syncTimeStamp;
        int __id2 = syncTimeStamp != null ? __ID_syncTimeStamp : 0;

        // Flag 3 makes this one complete write. An entity.id of 0 asks the store for a new id, and
        // the Date is stored as epoch milliseconds from getTime().
        long __assignedId = collect313311(cursor, entity.id, 3, __id1, eventUUID, __id3, dealerUUID, 0, null, 0, null, __id2, __id2 != 0 ? syncTimeStamp.getTime() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        attachEntity(entity);
        // Runs only after the id is written back, because the child rows link to this holder by
        // its id.
        checkApplyToManyToDb(entity.pickupDeliveryOfflineActionV3Db, PickupDeliveryOfflineActionV3Db.class);

        return __assignedId;
    }

    private void attachEntity(PdoOfflineActionHolderV3Db entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<PdoOfflineActionHolderV3Db> {
        @Override
        public Cursor<PdoOfflineActionHolderV3Db> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PdoOfflineActionHolderV3DbCursor(tx, cursor, boxStore);
        }
    }
}
