/*
 * Describes the PhonePdoDb entity to ObjectBox: names, entity ID, six properties with ordinals 0
 * to 5 and property IDs 1 to 6, the key property and getter, the cursor factory, and the
 * customerDb relation to CustomerDb. PhonePdoDbCursor copies its property IDs from here and reuses
 * __ID_GETTER. PhonePdoDb builds its ToOne from the customerDb relation info, so changing an ID,
 * ordinal or order here changes what both classes write and read. The EntityInfo methods return
 * the static fields unchanged.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class PhonePdoDb_ implements EntityInfo<PhonePdoDb> {

    /** Internal DB name "PhonePdoDb". */
    public static final String __DB_NAME = "PhonePdoDb";

    /** Entity ID (table ID) that is only intended for low level debugging. Do not use as a real value! */
    public static final int __ENTITY_ID = 20;

    /** Internal DB name "PhonePdoDb". */
    public static final String __ENTITY_NAME = "PhonePdoDb";

    public static final Class<PhonePdoDb> __ENTITY_CLASS = PhonePdoDb.class;

    /** Cursor factory to all future Cursors of this entity (class). */
    public static final CursorFactory<PhonePdoDb> __CURSOR_FACTORY = new PhonePdoDbCursor.Factory();

    /* ref to its parent's getId for CursorFactory  */
    @SuppressWarnings("unused")
    static final PhonePdoDbIdGetter __ID_GETTER = new PhonePdoDbIdGetter();

    /**
     * Returns the public id field, which is 0 until the first put and the assigned key afterwards.
     */
    static final class PhonePdoDbIdGetter implements io.objectbox.internal.IdGetter<PhonePdoDb> {
        @Override
        public long getId(PhonePdoDb object) {
            return object.id;
        }
    }

    /**
     * Declared above the Property and RelationInfo fields because static initializers run top to
     * bottom and each of them takes __INSTANCE.
     */
    public final static PhonePdoDb_ __INSTANCE = new PhonePdoDb_();

    public final static io.objectbox.Property<PhonePdoDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Property ID 2 here becomes __ID_label in the cursor, the value it sends when label is not
     * null.
     */
    public final static io.objectbox.Property<PhonePdoDb> label = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "label");

    public final static io.objectbox.Property<PhonePdoDb> okToCall = new io.objectbox.Property<>(__INSTANCE, 2, 3, boolean.class, "okToCall");

    public final static io.objectbox.Property<PhonePdoDb> okToText = new io.objectbox.Property<>(__INSTANCE, 3, 4, boolean.class, "okToText");

    public final static io.objectbox.Property<PhonePdoDb> phoneNumber = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "phoneNumber");

    /**
     * Holds the target ID of the customerDb relation. PhonePdoDb has no field of this name, and
     * the cursor fills it from customerDb.getTargetId().
     */
    public final static io.objectbox.Property<PhonePdoDb> customerDbId = new io.objectbox.Property<>(__INSTANCE, 5, 6, long.class, "customerDbId", true);

    /**
     * Order matches the ordinals 0 to 5 passed above.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<PhonePdoDb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            label,
            okToCall,
            okToText,
            phoneNumber,
            customerDbId
    };

    public final static io.objectbox.Property<PhonePdoDb> __ID_PROPERTY = id;

    /**
     * Links this entity to CustomerDb through customerDbId, which must be initialized above this
     * line so it is not null here. The getter hands back the object's own ToOne, so the library
     * can reach the relation from any PhonePdoDb.
     */
    public final static io.objectbox.relation.RelationInfo<PhonePdoDb, CustomerDb> customerDb =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, CustomerDb_.__INSTANCE,
                    customerDbId, new io.objectbox.internal.ToOneGetter<PhonePdoDb, CustomerDb>() {
                @Override
                public io.objectbox.relation.ToOne<CustomerDb> getToOne(PhonePdoDb entity) {
                    return entity.customerDb;
                }
            });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PhonePdoDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PhonePdoDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PhonePdoDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<PhonePdoDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PhonePdoDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
