/*
 * Describes the VehiclePdoEventDb entity to the ObjectBox store. It gives the entity's name,
 * numeric entity ID and Java class, its six properties with their positions and property IDs,
 * which property is the ID, how to read an object's ID, and how to open a cursor for it. Every
 * value is a static constant that the EntityInfo methods return unchanged, so the store, queries
 * and cursors all work from one description.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VehiclePdoEventDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VehiclePdoEventDb_ implements EntityInfo<VehiclePdoEventDb> {

    // Constants for easy access to properties by name (getters/setters, QueryBuilder).
    public static final String __DB_NAME = "VehiclePdoEventDb";

    /**
     * getEntityId returns this number to the store.
     */
    public static final int __ENTITY_ID = 24;

    public static final String __ENTITY_NAME = "VehiclePdoEventDb";

    public static final Class<VehiclePdoEventDb> __ENTITY_CLASS = VehiclePdoEventDb.class;

    /**
     * getCursorFactory returns this shared factory, so every cursor for this entity is built the
     * same way.
     */
    public static final CursorFactory<VehiclePdoEventDb> __CURSOR_FACTORY = new VehiclePdoEventDbCursor.Factory();

    @Internal
    static final VehiclePdoEventDbIdGetter __ID_GETTER = new VehiclePdoEventDbIdGetter();

    /**
     * Must be declared before the Property fields, because each one passes it as its owner and
     * static fields are initialised in textual order.
     */
    public final static VehiclePdoEventDb_ __INSTANCE = new VehiclePdoEventDb_();

    /**
     * Arguments are the owner, the position in __ALL_PROPERTIES (0), the property ID (1), the type
     * and the name, then an ID flag and the database name. Only id sets the ID flag.
     */
    public static final Property<VehiclePdoEventDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<VehiclePdoEventDb> estimatedMileage = new Property<>(__INSTANCE, 1, 2, String.class, "estimatedMileage");

    public static final Property<VehiclePdoEventDb> vehicleMake = new Property<>(__INSTANCE, 2, 3, String.class, "vehicleMake");

    public static final Property<VehiclePdoEventDb> vehicleModel = new Property<>(__INSTANCE, 3, 4, String.class, "vehicleModel");

    public static final Property<VehiclePdoEventDb> vehicleYear = new Property<>(__INSTANCE, 4, 5, String.class, "vehicleYear");

    public static final Property<VehiclePdoEventDb> vin = new Property<>(__INSTANCE, 5, 6, String.class, "vin");

    /**
     * The order must match each property's position argument, 0 through 5, and this field must
     * follow them so none of the entries is still null.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VehiclePdoEventDb>[] __ALL_PROPERTIES = new Property[]{
        id,
        estimatedMileage,
        vehicleMake,
        vehicleModel,
        vehicleYear,
        vin
    };

    /**
     * getIdProperty returns this, so queries by ID use the same long property that the ID getter
     * reads.
     */
    public static final Property<VehiclePdoEventDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VehiclePdoEventDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VehiclePdoEventDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehiclePdoEventDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehiclePdoEventDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehiclePdoEventDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class VehiclePdoEventDbIdGetter implements IdGetter<VehiclePdoEventDb> {
        @Override
        public long getId(VehiclePdoEventDb object) {
            // Reads the public id field directly, with no accessor in between.
            return object.id;
        }
    }
}
