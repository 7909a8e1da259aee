/*
 * Describes the VehiclePdoEventV3Db entity to ObjectBox: entity id 42, a long id plus five String
 * properties, the id getter and the factory for VehiclePdoEventV3DbCursor, with no relations.
 * Static fields initialise in text order, so the shared __INSTANCE handed to every Property must
 * stay declared above them, and __ALL_PROPERTIES below them.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VehiclePdoEventV3Db". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VehiclePdoEventV3Db_ implements EntityInfo<VehiclePdoEventV3Db> {

    /**
     * Matches __ENTITY_NAME, getEntityName and getDbName; keep all four equal.
     */
    public final static String __DB_NAME = "VehiclePdoEventV3Db";

    /**
     * Must equal the literal returned by getEntityId.
     */
    public final static int __ENTITY_ID = 42;

    public final static String __ENTITY_NAME = "VehiclePdoEventV3Db";

    final static VehiclePdoEventV3DbIdGetter __ID_GETTER = new VehiclePdoEventV3DbIdGetter();

    public final static VehiclePdoEventV3Db_ __INSTANCE = new VehiclePdoEventV3Db_();

    /**
     * The true flag makes this the id property, with ordinal 0 and property id 1.
     */
    public final static Property<VehiclePdoEventV3Db> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<VehiclePdoEventV3Db> estimatedMileage = new Property<>(__INSTANCE, 1, 2, String.class, "estimatedMileage");

    public final static Property<VehiclePdoEventV3Db> vehicleMake = new Property<>(__INSTANCE, 2, 3, String.class, "vehicleMake");

    public final static Property<VehiclePdoEventV3Db> vehicleModel = new Property<>(__INSTANCE, 3, 4, String.class, "vehicleModel");

    public final static Property<VehiclePdoEventV3Db> vehicleYear = new Property<>(__INSTANCE, 4, 5, String.class, "vehicleYear");

    /**
     * vin has property id 6, the value the cursor pairs with the vin string.
     */
    public final static Property<VehiclePdoEventV3Db> vin = new Property<>(__INSTANCE, 5, 6, String.class, "vin");

    @SuppressWarnings("unchecked")
    public final static Property<VehiclePdoEventV3Db>[] __ALL_PROPERTIES = new Property[]{
            id,
            estimatedMileage,
            vehicleMake,
            vehicleModel,
            vehicleYear,
            vin
    };

    /**
     * Same object as id, exposed through getIdProperty.
     */
    public final static Property<VehiclePdoEventV3Db> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "VehiclePdoEventV3Db";
    }

    @Override
    public Class<VehiclePdoEventV3Db> getEntityClass() {
        return __ENTITY_CLASS;
    }
    public final static Class<VehiclePdoEventV3Db> __ENTITY_CLASS = VehiclePdoEventV3Db.class;

    @Override
    public String getDbName() {
        return "VehiclePdoEventV3Db";
    }

    @Override
    public Property<VehiclePdoEventV3Db>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehiclePdoEventV3Db> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehiclePdoEventV3Db> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Builds VehiclePdoEventV3DbCursor instances for ObjectBox; the cursor reads its property ids
     * and id getter back from this class.
     */
    public final static CursorFactory<VehiclePdoEventV3Db> __CURSOR_FACTORY = new VehiclePdoEventV3DbCursor.Factory();

    @Override
    public CursorFactory<VehiclePdoEventV3Db> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 42;
    }

    static final class VehiclePdoEventV3DbIdGetter implements IdGetter<VehiclePdoEventV3Db> {
        @Override
        public long getId(VehiclePdoEventV3Db object) {
            // Returns the public id field, which is 0 until the object has been put.
            return object.id;
        }
    }
}
