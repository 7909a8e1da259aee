/*
 * Writes OptionalFieldsPdoV3Db objects, each holding two strings (fieldName and fieldValue) and a
 * ToOne link to a PickupDeliveryTripEventDb. put first stores the linked event if it still needs
 * storing, so that the event has an id. It then writes both strings and the target id in one
 * complete call, writes the assigned id back, and records the store on the object.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class OptionalFieldsPdoV3DbCursor extends Cursor<OptionalFieldsPdoV3Db> {
    @Internal
    static final class Factory implements CursorFactory<OptionalFieldsPdoV3Db> {
        @Override
        public Cursor<OptionalFieldsPdoV3Db> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new OptionalFieldsPdoV3DbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final OptionalFieldsPdoV3Db_.OptionalFieldsPdoV3DbIdGetter ID_GETTER = OptionalFieldsPdoV3Db_.__ID_GETTER;

    private final static int __ID_fieldName = OptionalFieldsPdoV3Db_.fieldName.id;
    private final static int __ID_fieldValue = OptionalFieldsPdoV3Db_.fieldValue.id;
    private final static int __ID_pickupDeliveryTripEventDbId = OptionalFieldsPdoV3Db_.pickupDeliveryTripEventDbId.id;



    public OptionalFieldsPdoV3DbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, OptionalFieldsPdoV3Db_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(OptionalFieldsPdoV3Db entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(OptionalFieldsPdoV3Db entity) {
        ToOne<PickupDeliveryTripEventDb> pickupDeliveryTripEventDb = entity.pickupDeliveryTripEventDb;
        // The target is put first because the link column holds the target's id. A new, unsaved
        // event would otherwise have no id to write.
        if (pickupDeliveryTripEventDb != null && pickupDeliveryTripEventDb.internalRequiresPutTarget()) {
            // A separate cursor for the target entity, closed in the finally block so it is
            // released even if putting the target throws.
            Cursor<PickupDeliveryTripEventDb> targetCursor = getRelationTargetCursor(PickupDeliveryTripEventDb.class);
            try {
                pickupDeliveryTripEventDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String fieldName = entity.fieldName;
        // A property id of 0 makes the collect call skip that slot, so a null fieldName or
        // fieldValue is left out of the record.
        int __id1 = fieldName != null ? __ID_fieldName : 0;
        String fieldValue = entity.fieldValue;
        int __id2 = fieldValue != null ? __ID_fieldValue : 0;
        // FIRST and COMPLETE together make this single call the whole write. Only the two string
        // slots and one long slot, the target id, are used; the rest are 0. A 0 entity.id makes
        // the store assign a new id.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, fieldName, __id2, fieldValue, 0, null, 0, null, __ID_pickupDeliveryTripEventDbId, entity.pickupDeliveryTripEventDb.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }
    private void attachEntity(OptionalFieldsPdoV3Db entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
