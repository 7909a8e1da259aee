/*
 * Writes PickupDeliveryVehicleOfflineDataDb objects into ObjectBox: put gathers the four data
 * fields and the id and hands them to the store in one call. It then copies the returned id back
 * into the entity. The property ids are read once from the metadata class, so put only does null
 * checks and conversions.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class PickupDeliveryVehicleOfflineDataDbCursor extends Cursor<PickupDeliveryVehicleOfflineDataDb> {
    private static final PickupDeliveryVehicleOfflineDataDb_.PickupDeliveryVehicleOfflineDataDbIdGetter ID_GETTER = PickupDeliveryVehicleOfflineDataDb_.__ID_GETTER;

    private final static int __ID_customerVIN = PickupDeliveryVehicleOfflineDataDb_.customerVIN.id;
    private final static int __ID_eventUUID = PickupDeliveryVehicleOfflineDataDb_.eventUUID.id;
    private final static int __ID_syncTimeStamp = PickupDeliveryVehicleOfflineDataDb_.syncTimeStamp.id;
    private final static int __ID_isMultiDealer = PickupDeliveryVehicleOfflineDataDb_.isMultiDealer.id;

    public PickupDeliveryVehicleOfflineDataDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PickupDeliveryVehicleOfflineDataDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PickupDeliveryVehicleOfflineDataDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PickupDeliveryVehicleOfflineDataDb entity) {
        String customerVIN = entity.getCustomerVIN();
        // A property id of 0 tells the collector to skip that slot, so a null field is stored as
        // absent rather than as an empty value.
        int __id1 = customerVIN != null ? __ID_customerVIN : 0;
        String eventUUID = entity.getEventUUID();
        int __id2 = eventUUID != null ? __ID_eventUUID : 0;
        Date syncTimeStamp = entity.getSyncTimeStamp();
        int __id3 = syncTimeStamp != null ? __ID_syncTimeStamp : 0;

        // FIRST and COMPLETE together mean this one call carries the whole object. An id of 0
        // makes the store assign a new id, while any other id overwrites that row. The Date goes
        // in as epoch milliseconds and the boolean as 1 or 0.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, customerVIN, __id2, eventUUID, 0, null, 0, null,
                __id3, __id3 != 0 ? syncTimeStamp.getTime() : 0, __ID_isMultiDealer, entity.isMultiDealer() ? 1 : 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0);
        // If this object gets id 7, a later put of it updates row 7 instead of inserting a copy.
        entity.setId(__assignedId);

        return __assignedId;
    }


    static final class Factory implements CursorFactory<PickupDeliveryVehicleOfflineDataDb> {
        @Override
        public Cursor<PickupDeliveryVehicleOfflineDataDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PickupDeliveryVehicleOfflineDataDbCursor(tx, cursor, boxStore);
        }
    }
}
