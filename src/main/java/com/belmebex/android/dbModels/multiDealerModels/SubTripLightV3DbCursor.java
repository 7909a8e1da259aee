/*
 * Writes SubTripLightV3Db objects into ObjectBox. put first stores a linked
 * PickupDeliveryTripEventDb if that target has no id yet, so its id can go into the row. It then
 * sends the fields to the native cursor in two collect calls and writes the returned id back into
 * the entity. Factory is the hook that SubTripLightV3Db_ hands to the store for creating these
 * cursors.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class SubTripLightV3DbCursor extends Cursor<SubTripLightV3Db> {
    /**
     * A shared getter that reads the entity's public id field.
     */
    private static final SubTripLightV3Db_.SubTripLightV3DbIdGetter ID_GETTER = SubTripLightV3Db_.__ID_GETTER;
    /**
     * These are the property ids defined in SubTripLightV3Db_, not ordinals; for example
     * driverFirstName is 2 and pickupDeliveryTripEventDbId is 9.
     */
    private static final int __ID_driverFirstName = SubTripLightV3Db_.driverFirstName.id;
    private static final int __ID_driverLastName = SubTripLightV3Db_.driverLastName.id;
    private static final int __ID_subTripStatus = SubTripLightV3Db_.subTripStatus.id;
    private static final int __ID_transportType = SubTripLightV3Db_.transportType.id;
    private static final int __ID_subRideType = SubTripLightV3Db_.subRideType.id;
    private static final int __ID_subTripUUID = SubTripLightV3Db_.subTripUUID.id;
    private static final int __ID_driverUUID = SubTripLightV3Db_.driverUUID.id;
    private static final int __ID_pickupDeliveryTripEventDbId = SubTripLightV3Db_.pickupDeliveryTripEventDbId.id;


    public SubTripLightV3DbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SubTripLightV3Db_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SubTripLightV3Db entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Order matters here: the relation target must be stored before the row, because the row
     * records the target's id.
     */
    @Override
    public final long put(SubTripLightV3Db entity) {
        {
            // to-one relation SubTripLightV3Db.pickupDeliveryTripEventDb
            final ToOne<PickupDeliveryTripEventDb> pickupDeliveryTripEventDb = entity.pickupDeliveryTripEventDb;
            // internalRequiresPutTarget is true when a target object is set but has not been
            // stored yet. Storing it here through its own cursor gives it an id that getTargetId
            // can return below.
            if (pickupDeliveryTripEventDb != null && pickupDeliveryTripEventDb.internalRequiresPutTarget()) {
                Cursor<PickupDeliveryTripEventDb> targetCursor = getRelationTargetCursor(PickupDeliveryTripEventDb.class);
                try {
                    pickupDeliveryTripEventDb.internalPutTarget(targetCursor);
                } finally {
                    // Closed in finally so the borrowed target cursor is released even if the
                    // target put throws.
                    targetCursor.close();
                }
            }
        }

        String driverFirstName = entity.driverFirstName;
        // A property id of 0 marks the slot as empty, so a null value is not written; for example,
        // a null driverLastName makes __id2 0.
        int __id1 = driverFirstName != null ? __ID_driverFirstName : 0;
        String driverLastName = entity.driverLastName;
        int __id2 = driverLastName != null ? __ID_driverLastName : 0;
        String subTripStatus = entity.subTripStatus;
        int __id3 = subTripStatus != null ? __ID_subTripStatus : 0;
        String transportType = entity.transportType;
        int __id4 = transportType != null ? __ID_transportType : 0;
        // The first call passes key 0 and flag 1 and carries the first four strings of the record.
        collect400000(cursor, 0, 1, __id1, driverFirstName, __id2, driverLastName, __id3, subTripStatus, __id4, transportType);

        String subRideType = entity.subRideType;
        int __id5 = subRideType != null ? __ID_subRideType : 0;
        String subTripUUID = entity.subTripUUID;
        int __id6 = subTripUUID != null ? __ID_subTripUUID : 0;
        String driverUUID = entity.driverUUID;
        int __id7 = driverUUID != null ? __ID_driverUUID : 0;
        // The closing call passes the entity's current id and flag 2. It carries the other three
        // strings, an unused string slot (0, null), the relation's target id, and zero-filled
        // numeric slots. It returns the stored id, which is a new one when the entity's id was 0.
        long id = collect313311(cursor, entity.getId(), 2, __id5, subRideType, __id6, subTripUUID, __id7, driverUUID, 0, null,
                __ID_pickupDeliveryTripEventDbId, entity.pickupDeliveryTripEventDb.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0);
        // Writes the id back so the next put updates this row instead of adding another one.
        entity.setId(id);
        // Gives the entity the store reference, so its ToOne can load the target later.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(SubTripLightV3Db entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * The store calls createCursor with a transaction and a native cursor handle, and gets back a
     * cursor bound to the same store.
     */
    static final class Factory implements CursorFactory<SubTripLightV3Db> {
        @Override
        public Cursor<SubTripLightV3Db> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SubTripLightV3DbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
