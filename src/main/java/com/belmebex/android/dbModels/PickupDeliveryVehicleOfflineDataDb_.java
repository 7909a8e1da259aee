/*
 * Metadata ObjectBox uses for PickupDeliveryVehicleOfflineDataDb: its names, its entity id, five
 * properties, the id property, an id getter, and the cursor factory that builds
 * PickupDeliveryVehicleOfflineDataDbCursor. The cursor copies each property's id out of this class
 * into its own static fields, so changing a property id here changes what put writes. No relation
 * is declared, so the entity carries no ToOne and no box store reference.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class PickupDeliveryVehicleOfflineDataDb_ implements EntityInfo<PickupDeliveryVehicleOfflineDataDb> {

    public static final String __DB_NAME = "PickupDeliveryVehicleOfflineDataDb";

    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "PickupDeliveryVehicleOfflineDataDb";

    public static final Class<PickupDeliveryVehicleOfflineDataDb> __ENTITY_CLASS = PickupDeliveryVehicleOfflineDataDb.class;

    public static final CursorFactory<PickupDeliveryVehicleOfflineDataDb> __CURSOR_FACTORY = new PickupDeliveryVehicleOfflineDataDbCursor.Factory();

    static final PickupDeliveryVehicleOfflineDataDbIdGetter __ID_GETTER = new PickupDeliveryVehicleOfflineDataDbIdGetter();

    /**
     * Must come before the Property fields, which pass it as their owner. Java initializes statics
     * top to bottom, so moving it lower would hand them null.
     */
    public final static PickupDeliveryVehicleOfflineDataDb_ __INSTANCE = new PickupDeliveryVehicleOfflineDataDb_();

    /**
     * The true and the trailing "id" mark this as the id property; its ordinal is 0 and its
     * property id is 1.
     */
    public static final Property<PickupDeliveryVehicleOfflineDataDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<PickupDeliveryVehicleOfflineDataDb> customerVIN = new Property<>(__INSTANCE, 1, 2, String.class, "customerVIN");

    public static final Property<PickupDeliveryVehicleOfflineDataDb> eventUUID = new Property<>(__INSTANCE, 2, 3, String.class, "eventUUID");

    /**
     * Declared with type Date; the cursor converts the value with getTime(), so the stored value
     * is milliseconds since the epoch.
     */
    public static final Property<PickupDeliveryVehicleOfflineDataDb> syncTimeStamp = new Property<>(__INSTANCE, 3, 4, Date.class, "syncTimeStamp");

    public static final Property<PickupDeliveryVehicleOfflineDataDb> isMultiDealer = new Property<>(__INSTANCE, 4, 5, boolean.class, "isMultiDealer");

    /**
     * Each entry sits at the index given by its property's ordinal, from 0 for id through 4 for
     * isMultiDealer.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PickupDeliveryVehicleOfflineDataDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            customerVIN,
            eventUUID,
            syncTimeStamp,
            isMultiDealer
    };

    public static final Property<PickupDeliveryVehicleOfflineDataDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PickupDeliveryVehicleOfflineDataDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PickupDeliveryVehicleOfflineDataDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PickupDeliveryVehicleOfflineDataDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PickupDeliveryVehicleOfflineDataDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PickupDeliveryVehicleOfflineDataDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id through getId(), which returns the same field the cursor sets with setId after
     * a put.
     */
    static final class PickupDeliveryVehicleOfflineDataDbIdGetter implements IdGetter<PickupDeliveryVehicleOfflineDataDb> {
        @Override
        public long getId(PickupDeliveryVehicleOfflineDataDb object) {
            return object.getId();
        }
    }
}
