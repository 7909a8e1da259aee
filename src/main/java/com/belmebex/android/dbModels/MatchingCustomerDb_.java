/*
 * Describes the MatchingCustomerDb entity to ObjectBox: its entity id and names, its two stored
 * properties, and its two relations. The customerDb relation is stored in the customerDbId column.
 * The vehiclePdoDbs relation is kept on the VehiclePdoDb side. MatchingCustomerDbCursor reads
 * property ids and __ID_GETTER from here, and the store creates that cursor through
 * getCursorFactory. All state is static and set once during class initialization.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class MatchingCustomerDb_ implements EntityInfo<MatchingCustomerDb> {

    public static final String __DB_NAME = "MatchingCustomerDb";
    public static final int __ENTITY_ID = 17;
    public static final String __ENTITY_NAME = "MatchingCustomerDb";
    public static final Class<MatchingCustomerDb> __ENTITY_CLASS = MatchingCustomerDb.class;
    public static final CursorFactory<MatchingCustomerDb> __CURSOR_FACTORY = new MatchingCustomerDbCursor.Factory();

    public static final Property<MatchingCustomerDb>[] __ALL_PROPERTIES;
    public static final Property<MatchingCustomerDb> __ID_PROPERTY;
    /**
     * Must be assigned before the Property and RelationInfo fields below, since static fields
     * initialize in order and each of them receives it.
     */
    public static final MatchingCustomerDb_ __INSTANCE = new MatchingCustomerDb_();

    public static final io.objectbox.Property<MatchingCustomerDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Stores the CustomerDb target id; MatchingCustomerDbCursor fills it from
     * customerDb.getTargetId().
     */
    public static final Property<MatchingCustomerDb> customerDbId = new Property<>(__INSTANCE, 1, 2, long.class, "customerDbId", true);

    public static final RelationInfo<MatchingCustomerDb, CustomerDb> customerDb = new RelationInfo<>(__INSTANCE, CustomerDb_.__INSTANCE,
            customerDbId, new ToOneGetter<MatchingCustomerDb, CustomerDb>() {
        @Override
        public ToOne<CustomerDb> getToOne(MatchingCustomerDb entity) {
            return entity.customerDb;
        }
    });

    /**
     * A backlink: no column on this entity holds the list. It is the set of VehiclePdoDb objects
     * whose matchingCustomerDbId equals this entity's id, reached through their matchingCustomerDb
     * ToOne, which is why __ALL_PROPERTIES lists only id and customerDbId.
     */
    public static final RelationInfo<MatchingCustomerDb, VehiclePdoDb> vehiclePdoDbs = new RelationInfo<>(__INSTANCE, VehiclePdoDb_.__INSTANCE,
            new ToManyGetter<MatchingCustomerDb, VehiclePdoDb>() {
                @Override
                public List<VehiclePdoDb> getToMany(MatchingCustomerDb entity) {
                    // Goes through the getter, so a ToMany replaced with setVehiclePdoDbs is the
                    // one the store sees.
                    return entity.getVehiclePdoDbs();
                }
            }, VehiclePdoDb_.matchingCustomerDbId, new ToOneGetter<VehiclePdoDb, MatchingCustomerDb>() {
        @Override
        public ToOne<MatchingCustomerDb> getToOne(VehiclePdoDb entity) {
            return entity.matchingCustomerDb;
        }
    });

    @Override
    public Property<MatchingCustomerDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<MatchingCustomerDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<MatchingCustomerDb> getIdGetter() {
        return __ID_GETTER;
    }

    static final class MatchingCustomerDbIdGetter implements IdGetter<MatchingCustomerDb> {
        @Override
        public long getId(MatchingCustomerDb object) {
            return object.id;
        }
    }

    final static MatchingCustomerDbIdGetter __ID_GETTER = new MatchingCustomerDbIdGetter();

    static {
        // Runs after the property fields above exist, so the array holds no nulls; its order must
        // match ordinals 0 and 1.
        __ALL_PROPERTIES = new Property[]{
                id,
                customerDbId
        };
        __ID_PROPERTY = id;
    }

    @Override
    public Class<MatchingCustomerDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "MatchingCustomerDb";
    }

    @Override
    public String getDbName() {
        return "MatchingCustomerDb";
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID, as the literal names above must match __ENTITY_NAME and
        // __DB_NAME.
        return 17;
    }

    @Override
    public CursorFactory<MatchingCustomerDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
