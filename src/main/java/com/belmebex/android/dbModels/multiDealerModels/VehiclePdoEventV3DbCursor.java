package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity.
 *
 * <p>Encapsulates queries to the database and will be used to write entity objects when inserting/putting them.
 *
 * <p>Also sets object IDs of new inserts.
 * See {@link io.objectbox.annotation.Id Id} annotation in {@link com.belmebex.android.dbModels.multiDealerModels.VehiclePdoEventV3Db}.
 *
 * @see VehiclePdoEventV3Db
 */
public final class VehiclePdoEventV3DbCursor extends Cursor<VehiclePdoEventV3Db> {
    /**
     * The put method reads entity IDs through this getter, which reads the public id field
     * directly.
     */
    private final static VehiclePdoEventV3Db_.VehiclePdoEventV3DbIdGetter ID_GETTER = VehiclePdoEventV3Db_.__ID_GETTER;

    /**
     * These are the property IDs from VehiclePdoEventV3Db_ that the collect calls use to pick
     * columns.
     */
    private final static int __ID_estimatedMileage = VehiclePdoEventV3Db_.estimatedMileage.id;
    private final static int __ID_vehicleMake = VehiclePdoEventV3Db_.vehicleMake.id;
    private final static int __ID_vehicleModel = VehiclePdoEventV3Db_.vehicleModel.id;
    private final static int __ID_vehicleYear = VehiclePdoEventV3Db_.vehicleYear.id;
    private final static int __ID_vin = VehiclePdoEventV3Db_.vin.id;

    public VehiclePdoEventV3DbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VehiclePdoEventV3Db_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VehiclePdoEventV3Db entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID row of the object (the same as the object ID property)
     */
    @Override
    public final long put(VehiclePdoEventV3Db entity) {
        String estimatedMileage = entity.getEstimatedMileage();
        // A null value gets ID 0, and the collect call then leaves it unwritten.
        int __id1 = estimatedMileage != null ? __ID_estimatedMileage : 0;
        String vehicleMake = entity.getVehicleMake();
        int __id2 = vehicleMake != null ? __ID_vehicleMake : 0;
        String vehicleModel = entity.getVehicleModel();
        int __id3 = vehicleModel != null ? __ID_vehicleModel : 0;
        String vehicleYear = entity.getVehicleYear();
        int __id4 = vehicleYear != null ? __ID_vehicleYear : 0;

        // Four strings fit in one call, so the fifth, vin, goes into the final call. The first
        // call must carry PUT_FLAG_FIRST.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, estimatedMileage, __id2, vehicleMake, __id3, vehicleModel, __id4, vehicleYear);

        String vin = entity.getVin();
        int __id5 = vin != null ? __ID_vin : 0;

        // This closes the put. An entity id of 0 asks for a new ID, and any other value writes
        // that row. The number slots are unused and stay zero.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, __id5, vin, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0);
        // The ID is written back so that a later put of the same object updates this row.
        entity.id = __assignedId;

        return __assignedId;
    }


    /**
     * Only used by {@link io.objectbox.internal.CursorFactory VehiclePdoEventV3Db_}, ignore!
     */
    static final class Factory implements CursorFactory<VehiclePdoEventV3Db> {
        @Override
        public Cursor<VehiclePdoEventV3Db> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new VehiclePdoEventV3DbCursor(tx, cursor, boxStore);
        }
    }
}
