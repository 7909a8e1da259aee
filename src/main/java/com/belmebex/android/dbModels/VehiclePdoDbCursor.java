/*
 * Writes VehiclePdoDb objects into ObjectBox. Any pending MatchingCustomerDb target is stored
 * first. Then two native collect calls run in a fixed order: four strings with PUT_FLAG_FIRST,
 * then estimated mileage, the relation's target id and the entity id with PUT_FLAG_COMPLETE. The
 * last call returns the assigned id, which is copied back before the store is attached to the
 * entity. Fields are read directly rather than through getters.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class is responsible for putting and fetching properties 
 * of VehiclePdoDb to objectbox
 */
public final class VehiclePdoDbCursor extends Cursor<VehiclePdoDb> {
    static final class Factory implements CursorFactory<VehiclePdoDb> {
        @Override
        public Cursor<VehiclePdoDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VehiclePdoDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    /**
     * Property ids are copied once from VehiclePdoDb_, so both collect calls use the ids the model
     * declares.
     */
    private static final VehiclePdoDb_.VehiclePdoDbIdGetter ID_GETTER = VehiclePdoDb_.__ID_GETTER;
    private static final int __ID_vehicleMake = VehiclePdoDb_.vehicleMake.id;
    private static final int __ID_vehicleModel = VehiclePdoDb_.vehicleModel.id;
    private static final int __ID_vehicleYear = VehiclePdoDb_.vehicleYear.id;
    private static final int __ID_vin = VehiclePdoDb_.vin.id;

    private static final int __ID_estimatedMileage = VehiclePdoDb_.estimatedMileage.id;
    private static final int __ID_matchingCustomerDbId = VehiclePdoDb_.matchingCustomerDbId.id;

    public VehiclePdoDbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, VehiclePdoDb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(VehiclePdoDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(VehiclePdoDb entity) {
        ToOne<MatchingCustomerDb> matchingCustomerDb = entity.matchingCustomerDb;
        // Only a target that is set but not yet stored needs a put. It runs through its own
        // MatchingCustomerDb cursor, closed in finally even if the put throws, so the target has
        // an id before getTargetId is read below.
        if (matchingCustomerDb != null && matchingCustomerDb.internalRequiresPutTarget()) {
            Cursor<MatchingCustomerDb> targetCursor = getRelationTargetCursor(MatchingCustomerDb.class);
            try {
                matchingCustomerDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String vehicleMake = entity.vehicleMake;
        // A property id of 0 marks the slot as empty, so each null string is left out of the
        // record instead of stored.
        int __id1 = vehicleMake != null ? __ID_vehicleMake : 0;
        String vehicleModel = entity.vehicleModel;
        int __id2 = vehicleModel != null ? __ID_vehicleModel : 0;
        String vehicleYear = entity.vehicleYear;
        int __id3 = vehicleYear != null ? __ID_vehicleYear : 0;
        String vin = entity.vin;
        int __id4 = vin != null ? __ID_vin : 0;

        // Passes key 0 and PUT_FLAG_FIRST, which opens the record without finishing it. It must
        // run before the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, vehicleMake, __id2, vehicleModel, __id3, vehicleYear, __id4, vin);

        // The fifth string goes into the second call, because the four string slots above are
        // already used.
        String estimatedMileage = entity.estimatedMileage;
        int __id5 = estimatedMileage != null ? __ID_estimatedMileage : 0;

        // The relation's target id goes into a long slot under matchingCustomerDbId. Only this
        // call carries entity.id and PUT_FLAG_COMPLETE and returns the stored id.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                        __id5, estimatedMileage, 0, null, 0, null, 0, null,
                        __ID_matchingCustomerDbId, entity.matchingCustomerDb.getTargetId(), 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0);
        entity.id = __assignedId;

        // Attaching the store lets the matchingCustomerDb relation on this object reach the
        // database later.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(VehiclePdoDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
