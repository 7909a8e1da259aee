/*
 * Describes the VehiclePdoDb entity to ObjectBox: a singleton __INSTANCE, an id, five string
 * properties and a matchingCustomerDbId property. That last property backs the relation to
 * MatchingCustomerDb, built from it together with a getter for the entity's ToOne field.
 * VehiclePdoDbCursor copies its property ids and id getter from here. The store calls the
 * overridden getters for the property list, id property, id getter and cursor factory, and gets
 * fixed names and an entity id.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class VehiclePdoDb_ implements EntityInfo<VehiclePdoDb> {

    public final static VehiclePdoDb_ __INSTANCE = new VehiclePdoDb_();

    /**
     * Arguments run: owning entity info, ordinal, property id, Java type and name. The cursor
     * writes each value under the property id.
     */
    public final static Property<VehiclePdoDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<VehiclePdoDb> vehicleMake = new Property<>(__INSTANCE, 1, 2, String.class, "vehicleMake");

    public final static Property<VehiclePdoDb> vehicleModel = new Property<>(__INSTANCE, 2, 3, String.class, "vehicleModel");

    public final static Property<VehiclePdoDb> vehicleYear = new Property<>(__INSTANCE, 3, 4, String.class, "vehicleYear");

    public final static Property<VehiclePdoDb> vin = new Property<>(__INSTANCE, 4, 5, String.class, "vin");

    public final static Property<VehiclePdoDb> estimatedMileage = new Property<>(__INSTANCE, 5, 6, String.class, "estimatedMileage");

    // ToOne with DbName "matchingCustomerDbId" is only present to establish a DB relation to its target
    public final static Property<VehiclePdoDb> matchingCustomerDbId = new Property<>(__INSTANCE, 6, 7, long.class, "matchingCustomerDbId", true);

    /**
     * Listed in ordinal order, 0 to 6. getAllProperties returns this same array each time.
     */
    @SuppressWarnings("unchecked")
    public final static Property<VehiclePdoDb>[] __ALL_PROPERTIES = new Property[]{
             id,
             vehicleMake,
             vehicleModel,
             vehicleYear,
             vin,
             estimatedMileage,
             matchingCustomerDbId
    };

    public final static io.objectbox.Property<VehiclePdoDb> __ID_PROPERTY = id;

    /**
     * Pairs this entity with MatchingCustomerDb_ through matchingCustomerDbId. The anonymous
     * getter returns each object's own ToOne field, which the store uses to reach the relation.
     */
    public final static RelationInfo<VehiclePdoDb, MatchingCustomerDb> matchingCustomerDb = new RelationInfo<>(__INSTANCE, MatchingCustomerDb_.__INSTANCE,
                matchingCustomerDbId, new ToOneGetter<VehiclePdoDb, MatchingCustomerDb>() {
            @Override
            public ToOne<MatchingCustomerDb> getToOne(VehiclePdoDb entity) {
                return entity.matchingCustomerDb;
            }
        });

    @Override
    public Property<VehiclePdoDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VehiclePdoDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VehiclePdoDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VehiclePdoDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "VehiclePdoDb";
    }

    @Override
    public Class<VehiclePdoDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        // Returns the same value as __ENTITY_ID below, so the two need to change together.
        return 7;
    }

    @Override
    public String getEntityName() {
        return "VehiclePdoDb";
    }

    /**
     * Reads the public id field directly; VehiclePdoDbCursor keeps this instance as its ID_GETTER.
     */
    static final class VehiclePdoDbIdGetter implements IdGetter<VehiclePdoDb> {

        @Override
        public long getId(VehiclePdoDb object) {

            return object.id;
        }
    }
    /**
     * Declared below the methods that return it, which works because they run only after class
     * initialisation.
     */
    static final VehiclePdoDbIdGetter __ID_GETTER = new VehiclePdoDbIdGetter();
    public final static Class<VehiclePdoDb> __ENTITY_CLASS = VehiclePdoDb.class;
    public final static String __DB_NAME = "VehiclePdoDb";
    public final static int __ENTITY_ID = 7;
    public final static String __ENTITY_NAME = "VehiclePdoDb";
    /**
     * Creates a VehiclePdoDbCursor for each transaction and cursor handle; getCursorFactory
     * returns it.
     */
    public final static CursorFactory<VehiclePdoDb> __CURSOR_FACTORY = new VehiclePdoDbCursor.Factory();
}
