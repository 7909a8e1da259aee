/*
 * Describes the stored WalkaroundUserOrderDb entity to the ObjectBox runtime: a long primary key
 * plus four string columns for parent user, child user, department and dealer UUIDs. The static
 * Property objects act as schema metadata and as handles for building queries. The EntityInfo
 * methods give the store the class, names, numeric entity id, id reader and cursor factory. Every
 * value is a static constant built once when the class loads, so nothing mutable is shared.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;

public final class WalkaroundUserOrderDb_ implements EntityInfo<WalkaroundUserOrderDb> {

    // Must be created before the properties, which all refer to it
    public static final WalkaroundUserOrderDb_ __INSTANCE = new WalkaroundUserOrderDb_();

    /**
     * The arguments are owner, ordinal in __ALL_PROPERTIES, schema property id, Java type, field
     * name, primary-key flag and column name; the ordinal and the id must stay in step with the
     * stored model.
     */
    public static final io.objectbox.Property<WalkaroundUserOrderDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * String properties carry no id flag, and each schema id here is its ordinal plus one, e.g.
     * parentUserUuid is ordinal 1 and id 2.
     */
    public static final io.objectbox.Property<WalkaroundUserOrderDb> parentUserUuid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "parentUserUuid");
    public static final io.objectbox.Property<WalkaroundUserOrderDb> childUserUuid = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "childUserUuid");
    public static final io.objectbox.Property<WalkaroundUserOrderDb> departmentUuid = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "departmentUuid");
    public static final io.objectbox.Property<WalkaroundUserOrderDb> dealerUuid = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "dealerUuid");

    /**
     * Listed in ordinal order, from id at 0 to dealerUuid at 4, because getAllProperties hands
     * this array back unchanged.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<WalkaroundUserOrderDb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            parentUserUuid,
            childUserUuid,
            departmentUuid,
            dealerUuid
    };

    public static final io.objectbox.Property<WalkaroundUserOrderDb> __ID_PROPERTY = id;

    @Override
    public java.lang.String getEntityName() {
        // Returns the database name rather than __ENTITY_NAME; both hold the same text here, so
        // the result is the same.
        return __DB_NAME;
    }

    /**
     * Reads the public id field directly; an entity that has not been stored yet carries 0.
     */
    static final class WalkaroundUserOrderDbIdGetter implements IdGetter<WalkaroundUserOrderDb> {
        @Override
        public long getId(WalkaroundUserOrderDb object) {
            return object.id;
        }
    }

    /**
     * The DB name as it is used in the database.
     */
    public static final java.lang.String __DB_NAME = "WalkaroundUserOrderDb";

    /**
     * The name of the Entity class as it is known in Java/Kotlin.
     */
    public static final java.lang.String __ENTITY_NAME = "WalkaroundUserOrderDb";

    /** Links Java class and DB schema. */
    public static final java.lang.Class<WalkaroundUserOrderDb> __ENTITY_CLASS = WalkaroundUserOrderDb.class;

    /** Reads the ID of an entity. */
    static final WalkaroundUserOrderDbIdGetter __ID_GETTER = new WalkaroundUserOrderDbIdGetter();

    /** Used to create a cursor for an entity. */
    public static final io.objectbox.internal.CursorFactory<WalkaroundUserOrderDb> __CURSOR_FACTORY = new WalkaroundUserOrderDbCursor.Factory();

    /**
     * Numeric entity id returned by getEntityId, which the store uses to match this class to its
     * schema entry.
     */
    public static final int __ENTITY_ID = 60;

    @Override
    public java.lang.Class<WalkaroundUserOrderDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public java.lang.String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.internal.IdGetter<WalkaroundUserOrderDb> getIdGetter() {
        return __ID_GETTER;
    }



    @Override
    public io.objectbox.internal.CursorFactory<WalkaroundUserOrderDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
    @Override
    public io.objectbox.Property<WalkaroundUserOrderDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<WalkaroundUserOrderDb> getIdProperty() {
        return __ID_PROPERTY;
    }
}
