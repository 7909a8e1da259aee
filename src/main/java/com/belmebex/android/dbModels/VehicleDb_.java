/*
 * Describes the VehicleDb entity to ObjectBox: a singleton __INSTANCE, six properties (the id plus
 * five strings), and fixed names and entity id. VehicleDbCursor copies its property ids and id
 * getter from here. The store uses the getters to find the property list, id property, id getter
 * and cursor factory. There is no relation info, matching the cursor, which stores no related
 * objects.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VehicleDb_ implements EntityInfo<VehicleDb> {

    public final static VehicleDb_ __INSTANCE = new VehicleDb_();

    /**
     * Arguments run: owning entity info, ordinal, property id, Java type and name. The property id
     * is what VehicleDbCursor writes into each record slot.
     */
    public final static Property<VehicleDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<VehicleDb> estimatedMileage = new Property<>(__INSTANCE, 1, 2, String.class, "estimatedMileage");

    public final static Property<VehicleDb> vehicleMake = new Property<>(__INSTANCE, 2, 3, String.class, "vehicleMake");

    public final static Property<VehicleDb> vehicleModel = new Property<>(__INSTANCE, 3, 4, String.class, "vehicleModel");

    public final static Property<VehicleDb> vehicleYear = new Property<>(__INSTANCE, 4, 5, String.class, "vehicleYear");

    public final static Property<VehicleDb> vin = new Property<>(__INSTANCE, 5, 6, String.class, "vin");

    /**
     * Listed in ordinal order, 0 to 5. getAllProperties hands out this same array each time.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VehicleDb>[] __ALL_PROPERTIES = new Property[]{
             id,
             estimatedMileage,
             vehicleMake,
             vehicleModel,
             vehicleYear,
             vin
    };

    public final static io.objectbox.Property<VehicleDb> __ID_PROPERTY = id;

    @Override
    public Property<VehicleDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehicleDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehicleDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehicleDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "VehicleDb";
    }

    @Override
    public Class<VehicleDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID below, so the two need to change together.
        return 3;
    }

    @Override
    public String getEntityName() {
        return "VehicleDb";
    }

    /**
     * Reads the public id field directly; VehicleDbCursor keeps this instance as its ID_GETTER.
     */
    static final class VehicleDbIdGetter implements IdGetter<VehicleDb> {

        @Override
        public long getId(VehicleDb object) {

            return object.id;
        }
    }
    /**
     * Declared below the methods that return it, which works because they run only after class
     * initialisation.
     */
    static final VehicleDbIdGetter __ID_GETTER = new VehicleDbIdGetter();
    public final static Class<VehicleDb> __ENTITY_CLASS = VehicleDb.class;
    public final static String __DB_NAME = "VehicleDb";
    public final static int __ENTITY_ID = 3;
    public final static String __ENTITY_NAME = "VehicleDb";
    /**
     * Creates a VehicleDbCursor for each transaction and cursor handle; getCursorFactory returns
     * it.
     */
    public final static CursorFactory<VehicleDb> __CURSOR_FACTORY = new VehicleDbCursor.Factory();
}
