/*
 * Describes the PdoOfflineActionHolderV3Db entity to ObjectBox: its names, entity id 53, its four
 * stored properties, the id getter, the cursor factory and the relation to
 * PickupDeliveryOfflineActionV3Db. The cursor reads its property ids from here. The interface
 * getters return these fixed static values, so the store and the cursor share one description.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

public final class PdoOfflineActionHolderV3Db_ implements EntityInfo<PdoOfflineActionHolderV3Db> {
    public static final String __DB_NAME = "PdoOfflineActionHolderV3Db";

    public static final int __ENTITY_ID = 53;

    public static final String __ENTITY_NAME = "PdoOfflineActionHolderV3Db";

    public static final Class<PdoOfflineActionHolderV3Db> __ENTITY_CLASS = PdoOfflineActionHolderV3Db.class;

    public static final CursorFactory<PdoOfflineActionHolderV3Db> __CURSOR_FACTORY = new PdoOfflineActionHolderV3DbCursor.Factory();

    static final PdoOfflineActionHolderV3DbIdGetter __ID_GETTER = new PdoOfflineActionHolderV3DbIdGetter();

    /**
     * Declared before the Property and RelationInfo fields, which pass it to their constructors.
     * Java runs static initializers in text order, so moving this line below them would hand them
     * null.
     */
    public static final PdoOfflineActionHolderV3Db_ __INSTANCE = new PdoOfflineActionHolderV3Db_();

    /**
     * Arguments are ordinal 0, property id 1, the type, the name, true to mark this as the id
     * property, and the stored name. The other properties follow with ordinals 1 to 3 and ids 2 to
     * 4.
     */
    public static final Property<PdoOfflineActionHolderV3Db> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<PdoOfflineActionHolderV3Db> eventUUID = new Property<>(__INSTANCE, 1, 2, String.class, "eventUUID");

    public static final Property<PdoOfflineActionHolderV3Db> syncTimeStamp = new Property<>(__INSTANCE, 2, 3, Date.class, "syncTimeStamp");

    public static final Property<PdoOfflineActionHolderV3Db> dealerUUID = new Property<>(__INSTANCE, 3, 4, String.class, "dealerUUID");

    /**
     * Listed in ordinal order, so each property's ordinal is its index in this array.
     */
    public static final Property<PdoOfflineActionHolderV3Db>[] __ALL_PROPERTIES = new Property[]{
            id,
            eventUUID,
            syncTimeStamp,
            dealerUUID
    };

    public static final Property<PdoOfflineActionHolderV3Db> __ID_PROPERTY = id;

    /**
     * The holder's list has no stored property of its own (it is absent from __ALL_PROPERTIES). It
     * is resolved through each child's pdoOfflineActionHolderV3DbToOneId. The two getters give the
     * library the list on the holder and the ToOne on the child.
     */
    public static final RelationInfo<PdoOfflineActionHolderV3Db, PickupDeliveryOfflineActionV3Db> pickupDeliveryOfflineActionV3Db = new RelationInfo<>(__INSTANCE, PickupDeliveryOfflineActionV3Db_.__INSTANCE, new ToManyGetter<PdoOfflineActionHolderV3Db, PickupDeliveryOfflineActionV3Db>() {
        @Override
        public List<PickupDeliveryOfflineActionV3Db> getToMany(PdoOfflineActionHolderV3Db entity) {
            return entity.pickupDeliveryOfflineActionV3Db;
        }
    }, PickupDeliveryOfflineActionV3Db_.pdoOfflineActionHolderV3DbToOneId, new ToOneGetter<PickupDeliveryOfflineActionV3Db, PdoOfflineActionHolderV3Db>() {
        @Override
        public ToOne<PdoOfflineActionHolderV3Db> getToOne(PickupDeliveryOfflineActionV3Db entity) {
            return entity.pdoOfflineActionHolderV3DbToOne;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PdoOfflineActionHolderV3Db> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<PdoOfflineActionHolderV3Db>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PdoOfflineActionHolderV3Db> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PdoOfflineActionHolderV3Db> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PdoOfflineActionHolderV3Db> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id field straight off the object; the cursor's getId goes through this getter.
     */
    static final class PdoOfflineActionHolderV3DbIdGetter implements IdGetter<PdoOfflineActionHolderV3Db> {
        @Override
        public long getId(PdoOfflineActionHolderV3Db object) {
            return object.id;
        }
    }
}
