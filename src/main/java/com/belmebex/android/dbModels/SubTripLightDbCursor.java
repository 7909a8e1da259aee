/*
 * Writes SubTripLightDb objects into ObjectBox using two collector calls, because its seven
 * strings do not fit in one. The first call passes four strings and opens the record. The second
 * passes the remaining three strings, the relation's target id and the key, and closes the record.
 * Before this, put stores an unsaved related PickUpDropOffEventDb so its id is known. Afterwards
 * it writes the assigned id back and attaches the box store.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class SubTripLightDbCursor extends Cursor<SubTripLightDb> {
    private static final SubTripLightDb_.SubTripLightDbIdGetter ID_GETTER = SubTripLightDb_.__ID_GETTER;

    private final static int __ID_driverUUID = SubTripLightDb_.driverUUID.id;
    private final static int __ID_driverFirstName = SubTripLightDb_.driverFirstName.id;
    private final static int __ID_driverLastName = SubTripLightDb_.driverLastName.id;
    private final static int __ID_subTripStatus = SubTripLightDb_.subTripStatus.id;
    private final static int __ID_transportType = SubTripLightDb_.transportType.id;
    private final static int __ID_subRideType = SubTripLightDb_.subRideType.id;
    private final static int __ID_subTripUUID = SubTripLightDb_.subTripUUID.id;
    private final static int __ID_pickUpDropOffEventDbId = SubTripLightDb_.pickUpDropOffEventDbId.id;

    public SubTripLightDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SubTripLightDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(SubTripLightDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(SubTripLightDb entity) {
        ToOne<PickUpDropOffEventDb> pickUpDropOffEventDb = entity.getPickUpDropOffEventDb();
        // When the linked event still needs storing, it is put first through a cursor for its own
        // entity. Without this step, getTargetId below would still return 0 and the link would not
        // be saved.
        if (pickUpDropOffEventDb != null && pickUpDropOffEventDb.internalRequiresPutTarget()) {
            try (Cursor<PickUpDropOffEventDb> targetCursor = getRelationTargetCursor(PickUpDropOffEventDb.class)) {
                pickUpDropOffEventDb.internalPutTarget(targetCursor);
            }

        }

        String driverUUID = entity.getDriverUUID();
        int __id1 = driverUUID != null ? __ID_driverUUID : 0;
        String driverFirstName = entity.getDriverFirstName();
        int __id2 = driverFirstName != null ? __ID_driverFirstName : 0;
        String driverLastName = entity.getDriverLastName();
        int __id3 = driverLastName != null ? __ID_driverLastName : 0;
        String subTripStatus = entity.getSubTripStatus();
        int __id4 = subTripStatus != null ? __ID_subTripStatus : 0;

        // PUT_FLAG_FIRST without COMPLETE leaves the record open; the entity id is passed only in
        // the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, driverUUID, __id2, driverFirstName, __id3, driverLastName, __id4, subTripStatus);

        String transportType = entity.getTransportType();
        int __id6 = transportType != null ? __ID_transportType : 0;
        String subRideType = entity.getSubRideType();
        int __id7 = subRideType != null ? __ID_subRideType : 0;
        String subTripUUID = entity.getSubTripUUID();
        int __id8 = subTripUUID != null ? __ID_subTripUUID : 0;

        // PUT_FLAG_COMPLETE closes the record opened above, so the two calls must stay in this
        // order. For a new entity, the id of 0 makes the store assign one, and the target id
        // written here is the one fixed by the earlier put of the event.
        long __assignedId = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id6, transportType, __id7, subRideType, __id8, subTripUUID, 0, null,
                __ID_pickUpDropOffEventDbId, entity.getPickUpDropOffEventDb().getTargetId(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(__assignedId);
        // Gives the entity the store so that its ToOne can load the linked event later.
        attachEntity(entity);

        return __assignedId;
    }

    private void attachEntity(SubTripLightDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<SubTripLightDb> {
        @Override
        public Cursor<SubTripLightDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new SubTripLightDbCursor(tx, cursor, boxStore);
        }
    }
}
