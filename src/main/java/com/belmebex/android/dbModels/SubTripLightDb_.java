/*
 * Metadata ObjectBox uses for SubTripLightDb: its names, its entity id, nine properties, the id
 * property, the cursor factory, an id getter, and the to-one relation to PickUpDropOffEventDb. The
 * entity's ToOne field is constructed with the pickUpDropOffEventDb RelationInfo declared here.
 * SubTripLightDbCursor copies property ids out of this class for its put, so both the entity and
 * the cursor depend on these declarations.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class SubTripLightDb_ implements EntityInfo<SubTripLightDb> {

    public static final String __DB_NAME = "SubTripLightDb";

    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "SubTripLightDb";

    public static final Class<SubTripLightDb> __ENTITY_CLASS = SubTripLightDb.class;

    public static final CursorFactory<SubTripLightDb> __CURSOR_FACTORY = new SubTripLightDbCursor.Factory();

    static final SubTripLightDbIdGetter __ID_GETTER = new SubTripLightDbIdGetter();

    /**
     * Assigned before the properties and the relation because their constructors take it, and Java
     * runs these static initializers in source order.
     */
    public final static SubTripLightDb_ __INSTANCE = new SubTripLightDb_();

    /**
     * The true and the trailing "id" mark this as the id property, with ordinal 0 and property id
     * 1.
     */
    public static final Property<SubTripLightDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<SubTripLightDb> driverUUID = new Property<>(__INSTANCE, 1, 2, String.class, "driverUUID");

    public static final Property<SubTripLightDb> driverFirstName = new Property<>(__INSTANCE, 2, 3, String.class, "driverFirstName");

    public static final Property<SubTripLightDb> driverLastName = new Property<>(__INSTANCE, 3, 4, String.class, "driverLastName");

    public static final Property<SubTripLightDb> subTripStatus = new Property<>(__INSTANCE, 4, 5, String.class, "subTripStatus");

    public static final Property<SubTripLightDb> transportType = new Property<>(__INSTANCE, 5, 6, String.class, "transportType");

    public static final Property<SubTripLightDb> subRideType = new Property<>(__INSTANCE, 6, 7, String.class, "subRideType");

    public static final Property<SubTripLightDb> subTripUUID = new Property<>(__INSTANCE, 7, 8, String.class, "subTripUUID");

    /**
     * Has no matching field on SubTripLightDb; the cursor fills it from the ToOne's target id.
     */
    public static final Property<SubTripLightDb> pickUpDropOffEventDbId = new Property<>(__INSTANCE, 8, 9, long.class, "pickUpDropOffEventDbId", true);

    /**
     * Listed in ordinal order, from 0 for id through 8 for pickUpDropOffEventDbId, since each
     * ordinal is the index into this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<SubTripLightDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            driverUUID,
            driverFirstName,
            driverLastName,
            subTripStatus,
            transportType,
            subRideType,
            subTripUUID,
            pickUpDropOffEventDbId
    };

    public static final Property<SubTripLightDb> __ID_PROPERTY = id;

    /**
     * Ties this entity to PickUpDropOffEventDb_ through pickUpDropOffEventDbId, and the getter
     * hands the library the entity's pickUpDropOffEventDb ToOne. For example, a SubTripLightDb
     * whose ToOne points at an event stored with id 12 holds 12 in pickUpDropOffEventDbId after
     * put.
     */
    public static final RelationInfo<SubTripLightDb, PickUpDropOffEventDb> pickUpDropOffEventDb = new RelationInfo<>(__INSTANCE, PickUpDropOffEventDb_.__INSTANCE,
            pickUpDropOffEventDbId, new ToOneGetter<SubTripLightDb, PickUpDropOffEventDb>() {
        @Override
        public ToOne<PickUpDropOffEventDb> getToOne(SubTripLightDb entity) {
            return entity.pickUpDropOffEventDb;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<SubTripLightDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SubTripLightDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SubTripLightDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SubTripLightDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SubTripLightDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field; a value of 0 marks an object the store has not saved yet.
     */
    static final class SubTripLightDbIdGetter implements IdGetter<SubTripLightDb> {
        @Override
        public long getId(SubTripLightDb object) {
            return object.id;
        }
    }
}
