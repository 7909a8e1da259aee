/*
 * Writes PickupDeliveryOfflineActionV3Db objects into the ObjectBox store. The put method first
 * saves the related PdoOfflineActionHolderV3Db when its ToOne reports that the target needs a put.
 * It then sends the fields in three native collect calls: four strings; the relation's target id
 * with latitude, longitude and altitude; and finally speed and orientation, with the last call
 * returning the entity id. After the write, the cursor stores that id on the entity and attaches
 * the store to it. Property ids come from PickupDeliveryOfflineActionV3Db_, whose cursor factory
 * is the nested Factory.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class PickupDeliveryOfflineActionV3DbCursor extends Cursor<PickupDeliveryOfflineActionV3Db> {

    private final static PickupDeliveryOfflineActionV3Db_.PickupDeliveryOfflineActionV3DbIdGetter ID_GETTER = PickupDeliveryOfflineActionV3Db_.__ID_GETTER;

    /**
     * Copied once from the metadata's Property objects; each put tags a value with one of these
     * ids, or with 0 when the value is null so the store skips it.
     */
    private final static int __ID_locationLat = PickupDeliveryOfflineActionV3Db_.locationLat.id;
    private final static int __ID_locationLon = PickupDeliveryOfflineActionV3Db_.locationLon.id;
    private final static int __ID_altitude = PickupDeliveryOfflineActionV3Db_.altitude.id;
    private final static int __ID_speed = PickupDeliveryOfflineActionV3Db_.speed.id;
    private final static int __ID_orientation = PickupDeliveryOfflineActionV3Db_.orientation.id;
    private final static int __ID_subTripUUID = PickupDeliveryOfflineActionV3Db_.subTripUUID.id;
    private final static int __ID_driverUUID = PickupDeliveryOfflineActionV3Db_.driverUUID.id;
    private final static int __ID_action = PickupDeliveryOfflineActionV3Db_.action.id;
    private final static int __ID_actionTimeStamp = PickupDeliveryOfflineActionV3Db_.actionTimeStamp.id;
    private final static int __ID_pdoOfflineActionHolderV3DbToOneId = PickupDeliveryOfflineActionV3Db_.pdoOfflineActionHolderV3DbToOneId.id;

    public PickupDeliveryOfflineActionV3DbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PickupDeliveryOfflineActionV3Db_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PickupDeliveryOfflineActionV3Db entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PickupDeliveryOfflineActionV3Db entity) {
        ToOne<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderV3Db = entity.pdoOfflineActionHolderV3DbToOne;
        // Putting the target first gives the holder its id, which the middle collect call then
        // reads through getTargetId; in the reverse order a new holder would not yet have an id to
        // link.
        if (pdoOfflineActionHolderV3Db != null && pdoOfflineActionHolderV3Db.internalRequiresPutTarget()) {
            Cursor<PdoOfflineActionHolderV3Db> targetCursor = getRelationTargetCursor(PdoOfflineActionHolderV3Db.class);
            try {
                pdoOfflineActionHolderV3Db.internalPutTarget(targetCursor);
            } finally {
                // The relation target cursor is closed in finally so it is released even when the
                // target put throws.
                targetCursor.close();
            }
        }

        String subTripUUID = entity.subTripUUID;
        int __id2 = subTripUUID != null ? __ID_subTripUUID : 0;
        String driverUUID = entity.driverUUID;
        int __id3 = driverUUID != null ? __ID_driverUUID : 0;
        String action = entity.action;
        int __id4 = action != null ? __ID_action : 0;
        String actionTimeStamp = entity.actionTimeStamp;
        int __id5 = actionTimeStamp != null ? __ID_actionTimeStamp : 0;

        // flag 1: first collect call of a multi-part put
        collect400000(cursor, 0, 1,
                __id2, subTripUUID, __id3, driverUUID, __id4, action, __id5, actionTimeStamp);

        Double locationLat = entity.locationLat;
        // Boxed Double fields may be null; a null value gives id 0, and the value 0 that follows
        // it in the call is ignored.
        int __id6 = locationLat != null ? __ID_locationLat : 0;
        Double locationLon = entity.locationLon;
        int __id7 = locationLon != null ? __ID_locationLon : 0;
        Double altitude = entity.altitude;
        int __id8 = altitude != null ? __ID_altitude : 0;

        // Flag 0 marks a middle collect call that neither starts nor completes the put; its long
        // slot carries the holder's id and its double slots carry the three position values.
        collect002033(cursor, 0, 0,
                __ID_pdoOfflineActionHolderV3DbToOneId, entity.pdoOfflineActionHolderV3DbToOne.getTargetId(),
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __id6, __id6 != 0 ? locationLat.doubleValue() : 0, __id7, __id7 != 0 ? locationLon.doubleValue() : 0, __id8, __id8 != 0 ? altitude.doubleValue() : 0);

        Double speed = entity.speed;
        int __id9 = speed != null ? __ID_speed : 0;
        Double orientation = entity.orientation;
        int __id10 = orientation != null ? __ID_orientation : 0;

        // flag 2: last collect call, completes the put
        long __id = collect002033(cursor, entity.id, 2,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                __id9, __id9 != 0 ? speed.doubleValue() : 0, __id10, __id10 != 0 ? orientation.doubleValue() : 0, 0, 0);
        entity.id = __id;

        // Setting __boxStore lets the entity's relation objects reach the store after the put.
        attachEntity(entity);
        return __id;
    }

    private void attachEntity(PickupDeliveryOfflineActionV3Db entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<PickupDeliveryOfflineActionV3Db> {
        @Override
        public Cursor<PickupDeliveryOfflineActionV3Db> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PickupDeliveryOfflineActionV3DbCursor(tx, cursor, boxStore);
        }
    }
}
