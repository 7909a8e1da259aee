/*
 * Describes the OptionalFieldsPdoDb entity to ObjectBox: its four properties, the key property,
 * the to-one relation to PickUpDropOffEventDb, and the factory and id getter the store uses. The
 * singleton __INSTANCE comes first because every Property and the RelationInfo take it and static
 * fields initialize top to bottom. OptionalFieldsPdoDbCursor reads property ids from here when
 * writing, and the EntityInfo getters expose the static constants through the interface.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class OptionalFieldsPdoDb_ implements EntityInfo<OptionalFieldsPdoDb> {

    /**
     * Must stay above the Property fields; declared later, it would be null when their
     * constructors run.
     */
    public final static OptionalFieldsPdoDb_ __INSTANCE = new OptionalFieldsPdoDb_();

    /**
     * Key property: position 0 in __ALL_PROPERTIES and property id 1, the id the cursor reads
     * through .id.
     */
    public static final Property<OptionalFieldsPdoDb> id = new Property<OptionalFieldsPdoDb>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    public static final Property<OptionalFieldsPdoDb> fieldName = new Property<>(__INSTANCE, 1, 2, String.class, "fieldName");

    public static final Property<OptionalFieldsPdoDb> fieldValue = new Property<>(__INSTANCE, 2, 3, String.class, "fieldValue");

    /**
     * Holds the linked PickUpDropOffEventDb's id; the cursor fills it from the ToOne's target id,
     * and the RelationInfo below names it.
     */
    public static final Property<OptionalFieldsPdoDb> pickUpDropOffEventDbId = new Property<>(__INSTANCE, 3, 4, long.class, "pickUpDropOffEventDbId", true);

    @SuppressWarnings("unchecked")
    public static final Property<OptionalFieldsPdoDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            fieldName,
            fieldValue,
            pickUpDropOffEventDbId,
    };

    public static final Property<OptionalFieldsPdoDb> __ID_PROPERTY = id;

    /**
     * Ties OptionalFieldsPdoDb to PickUpDropOffEventDb through pickUpDropOffEventDbId; the getter
     * returns the entity's own ToOne field so library code can reach the relation on any instance.
     */
    public static final RelationInfo<OptionalFieldsPdoDb, PickUpDropOffEventDb> pickUpDropOffEventDb =
            new RelationInfo<>(__INSTANCE, PickUpDropOffEventDb_.__INSTANCE,
                    pickUpDropOffEventDbId, new ToOneGetter<OptionalFieldsPdoDb, PickUpDropOffEventDb>() {
                        @Override
                        public ToOne<PickUpDropOffEventDb> getToOne(OptionalFieldsPdoDb entity) {
                            return entity.pickUpDropOffEventDb;
                        }
            });

    /**
     * Each getter returns a static constant, so callers share the same objects, including the one
     * __ALL_PROPERTIES array.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<OptionalFieldsPdoDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<OptionalFieldsPdoDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<OptionalFieldsPdoDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<OptionalFieldsPdoDb> getIdGetter() {
        return  __ID_GETTER;
    }

    @Override
    public CursorFactory<OptionalFieldsPdoDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final Class<OptionalFieldsPdoDb> __ENTITY_CLASS = OptionalFieldsPdoDb.class;

    public static final String __ENTITY_NAME = "OptionalFieldsPdoDb";

    public static final String __DB_NAME = "OptionalFieldsPdoDb";

    /**
     * getEntityId returns the literal 11 rather than this constant, so both must be changed
     * together.
     */
    public static final int __ENTITY_ID = 11;

    @SuppressWarnings("unchecked")
    public static final CursorFactory<OptionalFieldsPdoDb> __CURSOR_FACTORY = new OptionalFieldsPdoDbCursor.Factory();

    static final OptionalFieldsPdoDbIdGetter __ID_GETTER = new OptionalFieldsPdoDbIdGetter();

    /**
     * Reads the public id field; OptionalFieldsPdoDbCursor keeps the shared instance as its
     * ID_GETTER.
     */
    static final class OptionalFieldsPdoDbIdGetter implements IdGetter<OptionalFieldsPdoDb> {
        @Override
        public long getId(OptionalFieldsPdoDb object) {
            return object.id;
        }
    }

    @Override
    public int getEntityId() {
        return 11;
    }
}
