/*
 * Writes PickupDeliveryOfflineActionDb entities into the ObjectBox store within one transaction;
 * the library gets instances through the nested Factory. put first saves a new or changed
 * pdoOfflineActionHolder target so that its id exists. It then sends the fields in three collect
 * calls: the four strings; then the holder id and three doubles; then the last two doubles
 * together with the entity id. The id returned by the final call is written back into the entity
 * before attachEntity links it to the store.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for DB entity {@link PickupDeliveryOfflineActionDb}.
 */
public final class PickupDeliveryOfflineActionDbCursor extends Cursor<PickupDeliveryOfflineActionDb> {
    static final class Factory implements CursorFactory<PickupDeliveryOfflineActionDb> {
        @Override
        public Cursor<PickupDeliveryOfflineActionDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PickupDeliveryOfflineActionDbCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared with PickupDeliveryOfflineActionDb_, so getId reads the same id field that the entity
     * info reports.
     */
    private static final PickupDeliveryOfflineActionDb_.PickupDeliveryOfflineActionDbIdGetter ID_GETTER = PickupDeliveryOfflineActionDb_.__ID_GETTER;


    /**
     * Property ids are copied once from the entity info. The collect calls take these numbers, not
     * Property objects, to say which field each value belongs to.
     */
    private static final int __ID_actionTimeStamp = PickupDeliveryOfflineActionDb_.actionTimeStamp.id;
    private static final int __ID_locationLat = PickupDeliveryOfflineActionDb_.locationLat.id;
    private static final int __ID_locationLon = PickupDeliveryOfflineActionDb_.locationLon.id;
    private static final int __ID_altitude = PickupDeliveryOfflineActionDb_.altitude.id;
    private static final int __ID_speed = PickupDeliveryOfflineActionDb_.speed.id;
    private static final int __ID_orientation = PickupDeliveryOfflineActionDb_.orientation.id;
    private static final int __ID_subTripUUID = PickupDeliveryOfflineActionDb_.subTripUUID.id;
    private static final int __ID_driverUUID = PickupDeliveryOfflineActionDb_.driverUUID.id;
    private static final int __ID_action = PickupDeliveryOfflineActionDb_.action.id;
    private static final int __ID_pdoOfflineActionHolderId = PickupDeliveryOfflineActionDb_.pdoOfflineActionHolderId.id;

    public PickupDeliveryOfflineActionDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PickupDeliveryOfflineActionDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PickupDeliveryOfflineActionDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * One put is split over several collect calls, because each call only has slots for a fixed
     * mix of types. The first call opens the write with PUT_FLAG_FIRST and the last one
     * finishes it with PUT_FLAG_COMPLETE.
     */
    @Override
    public long put(PickupDeliveryOfflineActionDb entity) {

        ToOne<PdoOfflineActionHolder> pdoOfflineActionHolder = entity.pdoOfflineActionHolder;
        // Only a ToOne whose target still needs saving is written here. The write goes through a
        // cursor on the target entity that closes when the block ends, so the holder id read later
        // is already assigned.
        if (pdoOfflineActionHolder != null && pdoOfflineActionHolder.internalRequiresPutTarget()) {
            try (Cursor<PdoOfflineActionHolder> targetCursor = getRelationTargetCursor(PdoOfflineActionHolder.class)) {
                pdoOfflineActionHolder.internalPutTarget(targetCursor);
            }
        }

        String actionTimeStamp = entity.actionTimeStamp;
        // A null string gets property id 0, which leaves its collect slot unused, so the field is
        // stored as absent rather than as a value.
        int __id_actionTimeStamp = actionTimeStamp != null ? __ID_actionTimeStamp : 0;
        String subTripUUID = entity.subTripUUID;
        int __id_subTripUUID = subTripUUID != null ? __ID_subTripUUID : 0;
        String driverUUID = entity.driverUUID;
        int __id_driverUUID = driverUUID != null ? __ID_driverUUID : 0;
        String action = entity.action;
        int __id_action = action != null ? __ID_action : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST, __id_actionTimeStamp, actionTimeStamp, __id_subTripUUID, subTripUUID, __id_driverUUID, driverUUID, __id_action, action);

        Double locationLat = entity.locationLat;
        int __id_locationLat = locationLat != null ? __ID_locationLat : 0;
        Double locationLon = entity.locationLon;
        int __id_locationLon = locationLon != null ? __ID_locationLon : 0;
        Double altitude = entity.altitude;
        int __id_altitude = altitude != null ? __ID_altitude : 0;

        // Each Double argument is unboxed only when its id is non-zero, and the ternary yields 0
        // otherwise. A null coordinate therefore neither throws on unboxing nor gets written.
        collect002033(cursor, 0, 0, __ID_pdoOfflineActionHolderId, entity.pdoOfflineActionHolder.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0,
                __id_locationLat, __id_locationLat != 0 ? locationLat : 0, __id_locationLon,
                __id_locationLon != 0 ? locationLon : 0, __id_altitude, __id_altitude != 0 ? altitude : 0);

        Double speed = entity.speed;
        int __id_speed = speed != null ? __ID_speed : 0;
        Double orientation = entity.orientation;
        int __id_orientation = orientation != null ? __ID_orientation : 0;

        // entity.id is 0 for a new object, so the store assigns an id. That id is written back to
        // the entity and also returned.
        long __assignedId = entity.id = collect002033(cursor, entity.id, PUT_FLAG_COMPLETE, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0,
                __id_speed, __id_speed != 0 ? speed : 0, __id_orientation, __id_orientation != 0 ? orientation : 0,
                0, 0);

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(PickupDeliveryOfflineActionDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
