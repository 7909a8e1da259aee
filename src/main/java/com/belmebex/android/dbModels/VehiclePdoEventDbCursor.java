/*
 * Writes VehiclePdoEventDb objects into ObjectBox using two native collect calls in a fixed order.
 * The first call takes estimated mileage, make, model and year with PUT_FLAG_FIRST. The second
 * takes the VIN and the entity id with PUT_FLAG_COMPLETE and returns the assigned id. Values are
 * read through the entity's getters. No relations are stored and no store is attached to the
 * entity, so only its id changes.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class is responsible for putting and fetching properties 
 * of VehiclePdoEventDb to objectbox
 */
public final class VehiclePdoEventDbCursor extends Cursor<VehiclePdoEventDb> {
    static final class Factory implements CursorFactory<VehiclePdoEventDb> {
        @Override
        public Cursor<VehiclePdoEventDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VehiclePdoEventDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
    /**
     * Property ids are copied once from VehiclePdoEventDb_, so both collect calls use the ids that
     * model declares.
     */
    private static final VehiclePdoEventDb_.VehiclePdoEventDbIdGetter ID_GETTER = VehiclePdoEventDb_.__ID_GETTER;
    private static final int __ID_estimatedMileage = VehiclePdoEventDb_.estimatedMileage.id;
    private static final int __ID_vehicleMake = VehiclePdoEventDb_.vehicleMake.id;
    private static final int __ID_vehicleModel = VehiclePdoEventDb_.vehicleModel.id;
    private static final int __ID_vehicleYear = VehiclePdoEventDb_.vehicleYear.id;
    private static final int __ID_vin = VehiclePdoEventDb_.vin.id;

    public VehiclePdoEventDbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, VehiclePdoEventDb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(VehiclePdoEventDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(VehiclePdoEventDb entity) {
        String estimatedMileage = entity.getEstimatedMileage();
        // A property id of 0 marks the slot as empty, so each null string is left out of the
        // record instead of stored.
        int __id1 = estimatedMileage != null ? __ID_estimatedMileage : 0;
        String vehicleMake = entity.getVehicleMake();
        int __id2 = vehicleMake != null ? __ID_vehicleMake : 0;
        String vehicleModel = entity.getVehicleModel();
        int __id3 = vehicleModel != null ? __ID_vehicleModel : 0;
        String vehicleYear = entity.getVehicleYear();
        int __id4 = vehicleYear != null ? __ID_vehicleYear : 0;

        // Passes key 0 and only PUT_FLAG_FIRST, which opens the record without finishing it. This
        // has to happen before the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, estimatedMileage, __id2, vehicleMake, __id3, vehicleModel, __id4, vehicleYear);


        // The VIN is the fifth string, so it goes into the second call after the four string slots
        // above are filled.
        String vin = entity.getVin();
        int __id5 = vin != null ? __ID_vin : 0;

        // Only this call carries entity.id and PUT_FLAG_COMPLETE. It finishes the record and
        // returns its id, for example a fresh id for an object whose id is 0.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                        __id5, vin, 0, null, 0, null, 0, null,
                        0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0, 0, 0,
                        0, 0, 0, 0);
        // The id is written back so the same object updates its existing record on the next put.
        entity.id = __assignedId;

        return __assignedId;
    }

}
