/*
 * Writes MatchingCustomerDb objects into the ObjectBox store. put stores an unsaved CustomerDb
 * target first, then writes the entity's only column, the customer target id. It reads back the
 * row id, attaches the store and then applies pending changes to the VehiclePdoDb list. The
 * Factory lets MatchingCustomerDb_ create this cursor per transaction.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class MatchingCustomerDbCursor extends Cursor<MatchingCustomerDb> {
    @Override
    public long getId(MatchingCustomerDb entity) {
        return MatchingCustomerDb_.__ID_GETTER.getId(entity);
    }
    public MatchingCustomerDbCursor(Transaction tx, long rawTx, BoxStore boxStore) {
        super(tx, rawTx, MatchingCustomerDb_.__INSTANCE, boxStore);
    }
    private static final int __ID_customerDbId = MatchingCustomerDb_.customerDbId.id;
    @Override
    public final long put(MatchingCustomerDb entity) {
        ToOne<CustomerDb> customerDb = entity.customerDb;
        // An unsaved CustomerDb is put first so that getTargetId below yields its stored id; the
        // target cursor is closed in finally.
        if (customerDb != null && customerDb.internalRequiresPutTarget()) {
            Cursor<CustomerDb> targetCursor = getRelationTargetCursor(CustomerDb.class);
            try {
                customerDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        long __id2 = entity.customerDb.getTargetId();
        int __id3 = __ID_customerDbId;
        // All string and byte slots are unused, with id 0, and only the customerDbId long pair is
        // set; an entity id of 0 makes the store assign a new one.
        long id = collect313311(cursor, entity.getId(), 3,
                0, null, 0, null, 0, null, 0, null,
                __id3, __id2, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.setId(id);

        attachEntity(entity);

        // Must follow setId, because each VehiclePdoDb is linked back through its
        // matchingCustomerDbId, which needs this entity's final id.
        checkApplyToManyToDb(entity.getVehiclePdoDbs(), VehiclePdoDb.class);
        return id;
    }

    private void attachEntity(MatchingCustomerDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<MatchingCustomerDb> {
        @Override
        public Cursor<MatchingCustomerDb> createCursor(Transaction tx, long rawTx, BoxStore boxStore) {
            return new MatchingCustomerDbCursor(tx, rawTx, boxStore);
        }
    }
}
