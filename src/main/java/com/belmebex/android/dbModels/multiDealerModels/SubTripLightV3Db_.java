/*
 * Describes the SubTripLightV3Db entity to ObjectBox: its name, entity id 32, nine properties and
 * the to-one relation to PickupDeliveryTripEventDb. The cursor reads its property ids from here,
 * and the entity's ToOne is built from the relation info declared here. The store gets the cursor
 * factory and the id getter through the EntityInfo methods.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class SubTripLightV3Db_ implements EntityInfo<SubTripLightV3Db> {

    public static final String __DB_NAME = "SubTripLightV3Db";
    /**
     * getEntityId returns the same 32 as a literal, so the two values must be kept in step.
     */
    public static final int __ENTITY_ID = 32;
    public static final String __ENTITY_NAME = "SubTripLightV3Db";
    public static final Class<SubTripLightV3Db> __ENTITY_CLASS = SubTripLightV3Db.class;
    /**
     * Created before the fields that follow, because every Property and RelationInfo takes it as
     * its owner.
     */
    public final static SubTripLightV3Db_ __INSTANCE = new SubTripLightV3Db_();

    // Properties
    public final static Property<SubTripLightV3Db> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The string properties have ordinals 1 to 7 and property ids 2 to 8, always one apart; the
     * cursor uses the second number.
     */
    public final static Property<SubTripLightV3Db> driverFirstName = new Property<>(__INSTANCE, 1, 2, String.class, "driverFirstName");
    public final static Property<SubTripLightV3Db> driverLastName = new Property<>(__INSTANCE, 2, 3, String.class, "driverLastName");
    public final static Property<SubTripLightV3Db> subTripStatus = new Property<>(__INSTANCE, 3, 4, String.class, "subTripStatus");
    public final static Property<SubTripLightV3Db> transportType = new Property<>(__INSTANCE, 4, 5, String.class, "transportType");
    public final static Property<SubTripLightV3Db> subRideType = new Property<>(__INSTANCE, 5, 6, String.class, "subRideType");
    public final static Property<SubTripLightV3Db> subTripUUID = new Property<>(__INSTANCE, 6, 7, String.class, "subTripUUID");
    public final static Property<SubTripLightV3Db> driverUUID = new Property<>(__INSTANCE, 7, 8, String.class, "driverUUID");

    /**
     * A long column holding the relation's target id, with ordinal 8 and property id 9. It has no
     * matching field in the entity and is filled from the ToOne.
     */
    public final static Property<SubTripLightV3Db> pickupDeliveryTripEventDbId = new Property<>(__INSTANCE, 8, 9, long.class, "pickupDeliveryTripEventDbId", true);
    
    /**
     * The array order must follow the ordinals, from id at index 0 to pickupDeliveryTripEventDbId
     * at index 8.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SubTripLightV3Db>[] __ALL_PROPERTIES = new Property[]{
            id,
            driverFirstName,
            driverLastName,
            subTripStatus,
            transportType,
            subRideType,
            subTripUUID,
            driverUUID,
            pickupDeliveryTripEventDbId
    };
    public final static Property<SubTripLightV3Db> __ID_PROPERTY = id;

    /**
     * Links pickupDeliveryTripEventDbId to the entity's ToOne field. The getter gives the store
     * access to that holder when it loads or sets the target.
     */
    public final static RelationInfo<SubTripLightV3Db, PickupDeliveryTripEventDb> pickupDeliveryTripEventDb =
            new RelationInfo<>(__INSTANCE, PickupDeliveryTripEventDb_.__INSTANCE,
                    pickupDeliveryTripEventDbId, new ToOneGetter<SubTripLightV3Db, PickupDeliveryTripEventDb>() {
                @Override
                public ToOne<PickupDeliveryTripEventDb> getToOne(SubTripLightV3Db entity) {
                    return entity.pickupDeliveryTripEventDb;
                }
            });

    @Override
    public String getEntityName() {
        return "SubTripLightV3Db";
    }

    @Override
    public Class<SubTripLightV3Db> getEntityClass() {
        return SubTripLightV3Db.class;
    }

    @Override
    public String getDbName() {
        return "SubTripLightV3Db";
    }

    @Override
    public Property<SubTripLightV3Db>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SubTripLightV3Db> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Both returned fields are declared at the end of the class, but they are set during class
     * initialisation, before any call can reach these methods.
     */
    @Override
    public IdGetter<SubTripLightV3Db> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SubTripLightV3Db> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 32;
    }

    /**
     * Returns the public id field, which is 0 for an object that has never been stored.
     */
    static final class SubTripLightV3DbIdGetter implements IdGetter<SubTripLightV3Db> {
        @Override
        public long getId(SubTripLightV3Db object) {
            return object.id;
        }
    }

    /**
     * The store uses this factory to create a SubTripLightV3DbCursor for each native cursor it
     * opens.
     */
    public final static CursorFactory<SubTripLightV3Db> __CURSOR_FACTORY = new SubTripLightV3DbCursor.Factory();

    final static SubTripLightV3DbIdGetter __ID_GETTER = new SubTripLightV3DbIdGetter();
}
