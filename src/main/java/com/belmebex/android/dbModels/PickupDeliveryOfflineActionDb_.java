/*
 * Describes the PickupDeliveryOfflineActionDb entity to ObjectBox: its names, its entity id,
 * eleven persisted properties, the id property, the cursor factory, an id getter, and a to-one
 * relation to PdoOfflineActionHolder. Every Property and the RelationInfo point back to the single
 * __INSTANCE. The store reaches the cursor factory and the id getter through the EntityInfo
 * methods below, and each of those returns its static field unchanged. The relation's target id is
 * kept in pdoOfflineActionHolderId, which the relation getter pairs with the entity's
 * pdoOfflineActionHolder ToOne.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class PickupDeliveryOfflineActionDb_ implements EntityInfo<PickupDeliveryOfflineActionDb> {

    public static final String __DB_NAME = "PickupDeliveryOfflineActionDb";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "PickupDeliveryOfflineActionDb";

    public static final Class<PickupDeliveryOfflineActionDb> __ENTITY_CLASS = PickupDeliveryOfflineActionDb.class;

    public static final CursorFactory<PickupDeliveryOfflineActionDb> __CURSOR_FACTORY = new PickupDeliveryOfflineActionDbCursor.Factory();

    static final PickupDeliveryOfflineActionDbIdGetter __ID_GETTER = new PickupDeliveryOfflineActionDbIdGetter();

    /**
     * Java runs static initializers in source order, so __INSTANCE has to be assigned here, above
     * the Property and RelationInfo fields that pass it. If it were moved below them, they would
     * receive null.
     */
    public final static PickupDeliveryOfflineActionDb_ __INSTANCE = new PickupDeliveryOfflineActionDb_();

    /**
     * Each Property takes this instance, an ordinal equal to its index in __ALL_PROPERTIES, and a
     * property id. Here the ordinal is 0 and the id is 1, and the true with the trailing "id" mark
     * it as the id property.
     */
    public static final Property<PickupDeliveryOfflineActionDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<PickupDeliveryOfflineActionDb> actionTimeStamp = new Property<>(__INSTANCE, 1, 2, String.class, "actionTimeStamp");

    public static final Property<PickupDeliveryOfflineActionDb> locationLat = new Property<>(__INSTANCE, 2, 3, Double.class, "locationLat");

    public static final Property<PickupDeliveryOfflineActionDb> locationLon = new Property<>(__INSTANCE, 3, 4, Double.class, "locationLon");

    public static final Property<PickupDeliveryOfflineActionDb> altitude = new Property<>(__INSTANCE, 4, 5, Double.class, "altitude");

    public static final Property<PickupDeliveryOfflineActionDb> speed = new Property<>(__INSTANCE, 5, 6, Double.class, "speed");

    public static final Property<PickupDeliveryOfflineActionDb> orientation = new Property<>(__INSTANCE, 6, 7, Double.class, "orientation");

    public static final Property<PickupDeliveryOfflineActionDb> subTripUUID = new Property<>(__INSTANCE, 7, 8, String.class, "subTripUUID");

    public static final Property<PickupDeliveryOfflineActionDb> driverUUID = new Property<>(__INSTANCE, 8, 9, String.class, "driverUUID");

    public static final Property<PickupDeliveryOfflineActionDb> action = new Property<>(__INSTANCE, 9, 10, String.class, "action");

    /**
     * Holds the id of the linked PdoOfflineActionHolder rather than a value of its own; the
     * relation below names this property as the place where the target id is stored.
     */
    public static final Property<PickupDeliveryOfflineActionDb> pdoOfflineActionHolderId = new Property<>(__INSTANCE, 10, 11, long.class, "pdoOfflineActionHolderId", true);

    /**
     * Order must follow the ordinals above, from id at 0 through pdoOfflineActionHolderId at 10,
     * because an ordinal is the property's position in this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PickupDeliveryOfflineActionDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            actionTimeStamp,
            locationLat,
            locationLon,
            altitude,
            speed,
            orientation,
            subTripUUID,
            driverUUID,
            action,
            pdoOfflineActionHolderId
    };

    public static final Property<PickupDeliveryOfflineActionDb> __ID_PROPERTY = id;

    /**
     * Links this entity to PdoOfflineActionHolder through pdoOfflineActionHolderId; the anonymous
     * ToOneGetter lets the library fetch a given object's pdoOfflineActionHolder ToOne.
     */
    public static final RelationInfo<PickupDeliveryOfflineActionDb, PdoOfflineActionHolder> pdoOfflineActionHolder = new RelationInfo<>(__INSTANCE, PdoOfflineActionHolder_.__INSTANCE,
            pdoOfflineActionHolderId, new ToOneGetter<PickupDeliveryOfflineActionDb, PdoOfflineActionHolder>() {
        @Override
        public ToOne<PdoOfflineActionHolder> getToOne(PickupDeliveryOfflineActionDb entity) {
            return entity.pdoOfflineActionHolder;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PickupDeliveryOfflineActionDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PickupDeliveryOfflineActionDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PickupDeliveryOfflineActionDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PickupDeliveryOfflineActionDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PickupDeliveryOfflineActionDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field directly; an id of 0 is what the store treats as an object not yet
     * saved.
     */
    static final class PickupDeliveryOfflineActionDbIdGetter implements IdGetter<PickupDeliveryOfflineActionDb> {
        @Override
        public long getId(PickupDeliveryOfflineActionDb entity) {
            return entity.id;
        }
    }
}
