/*
 * Describes the OptionalFieldsPdoV3Db entity to ObjectBox: its stored name, its class, four
 * properties, the id getter and OptionalFieldsPdoV3DbCursor.Factory. Besides id and the two
 * strings fieldName and fieldValue, the entity has pickupDeliveryTripEventDbId, a long holding the
 * id of the linked PickupDeliveryTripEventDb. The pickupDeliveryTripEventDb relation ties that
 * column to the entity's ToOne field, and OptionalFieldsPdoV3DbCursor.put fills the column from
 * the ToOne's target id.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class OptionalFieldsPdoV3Db_ implements EntityInfo<OptionalFieldsPdoV3Db> {

    // Leave initializing members here at the top!
    public static final String __DB_NAME = "OptionalFieldsPdoV3Db";

    public static final Class<OptionalFieldsPdoV3Db> __ENTITY_CLASS = OptionalFieldsPdoV3Db.class;

    public static final CursorFactory<OptionalFieldsPdoV3Db> __CURSOR_FACTORY = new OptionalFieldsPdoV3DbCursor.Factory();

    @Internal
    static final OptionalFieldsPdoV3DbIdGetter __ID_GETTER = new OptionalFieldsPdoV3DbIdGetter();

    /**
     * Built ahead of the properties and the relation, because all of them pass it to their
     * constructors and would get null if it came later.
     */
    public final static OptionalFieldsPdoV3Db_ __INSTANCE = new OptionalFieldsPdoV3Db_();

    public final static Property<OptionalFieldsPdoV3Db> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<OptionalFieldsPdoV3Db> fieldName = new Property<>(__INSTANCE, 1, 2, String.class, "fieldName");

    public final static Property<OptionalFieldsPdoV3Db> fieldValue = new Property<>(__INSTANCE, 2, 3, String.class, "fieldValue");

    /**
     * Ordinal 3 and model id 4. OptionalFieldsPdoV3DbCursor reads this id to know which slot
     * receives the target id.
     */
    public final static Property<OptionalFieldsPdoV3Db> pickupDeliveryTripEventDbId = new Property<>(__INSTANCE, 3, 4, long.class, "pickupDeliveryTripEventDbId", true);

    /**
     * The entries are in ordinal order 0 to 3, matching the Property declarations above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<OptionalFieldsPdoV3Db>[] __ALL_PROPERTIES = new Property[]{
            id,
            fieldName,
            fieldValue,
            pickupDeliveryTripEventDbId
    };

    public final static Property<OptionalFieldsPdoV3Db> __ID_PROPERTY = id;

    /**
     * Declared after pickupDeliveryTripEventDbId because it takes that property as an argument.
     * The ToOneGetter lets the library reach an object's ToOne field to read or set its target.
     */
    public final static RelationInfo<OptionalFieldsPdoV3Db, PickupDeliveryTripEventDb> pickupDeliveryTripEventDb = new RelationInfo<>(__INSTANCE, PickupDeliveryTripEventDb_.__INSTANCE,
            pickupDeliveryTripEventDbId,
            new ToOneGetter<OptionalFieldsPdoV3Db, PickupDeliveryTripEventDb>() {
            @Override
            public ToOne<PickupDeliveryTripEventDb> getToOne(OptionalFieldsPdoV3Db entity) {
                return entity.pickupDeliveryTripEventDb;
            }
        });

    @Override

    public String getEntityName() {
        return __ENTITY_NAME;
    }
    public Class<OptionalFieldsPdoV3Db> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getDbName() {
        return __DB_NAME;
    }
    public Property<OptionalFieldsPdoV3Db>[] getAllProperties() {
            return __ALL_PROPERTIES;
        }

    public Property<OptionalFieldsPdoV3Db> getIdProperty() {
        return __ID_PROPERTY;
    }

    public IdGetter<OptionalFieldsPdoV3Db> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<OptionalFieldsPdoV3Db> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Must equal the 31 returned by getEntityId below.
     */
    public final static int __ENTITY_ID = 31;

    public final static String __ENTITY_NAME = __DB_NAME;

    @Internal
    static final class OptionalFieldsPdoV3DbIdGetter implements IdGetter<OptionalFieldsPdoV3Db> {

        @Override
        public long getId(OptionalFieldsPdoV3Db object) {
            // Reads the public id field directly, which is 0 for an object that has not been
            // assigned an id.
            return object.id;
        }
    }
    @Override
    public int getEntityId() {
        return 31;
    }
}
