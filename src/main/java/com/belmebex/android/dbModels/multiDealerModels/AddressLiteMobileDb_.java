/*
 * Describes the AddressLiteMobileDb entity to ObjectBox: its names, its entity id, the fourteen
 * Property objects used by queries and by the cursor, and the objects that read ids and create
 * cursors. Everything is static and built once at class load. The EntityInfo methods just return
 * those fields, and ObjectBox reaches them through the shared __INSTANCE.
 * AddressLiteMobileDbCursor reads its property ids from here in its own static initialiser, so
 * this class is initialised first.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AddressLiteMobileDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AddressLiteMobileDb_ implements EntityInfo<AddressLiteMobileDb>{

    /** Internal DB name "AddressLiteMobileDb" used for bindings. */
    public static final String __DB_NAME = "AddressLiteMobileDb";

    /**
     * Returned by getEntityId; it identifies this entity within the store's model, apart from its
     * name.
     */
    public static final int __ENTITY_ID = 49;

    /** Entity name "AddressLiteMobileDb". */
    public static final String __ENTITY_NAME = "AddressLiteMobileDb";

    /** Class of the entity. */
    public static  final Class<AddressLiteMobileDb> __ENTITY_CLASS = AddressLiteMobileDb.class;

    /** Creates cursors for this entity. */
    public static final CursorFactory<AddressLiteMobileDb> __CURSOR_FACTORY = new AddressLiteMobileDbCursor.Factory();

    /**
     * Internal ID getter for the primary key 'id'.
     */
    final static AddressLiteMobileDbIdGetter __ID_GETTER = new AddressLiteMobileDbIdGetter();

    /**
     * Declared before the Property fields because each one passes __INSTANCE to its constructor.
     * Declared after them, static initialisation would hand those constructors null.
     */
    public static final AddressLiteMobileDb_ __INSTANCE = new AddressLiteMobileDb_();

    /* Property ID used to access properties via cursor or query builder. */
    public final static Property<AddressLiteMobileDb> id = new Property<AddressLiteMobileDb>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * After __INSTANCE come the position in __ALL_PROPERTIES, the property id the cursor writes
     * under, the Java type and the name. The id property sits at position 0 with id 1, so line1 is
     * position 1 with id 2, and each field below steps both by one.
     */
    public final static Property<AddressLiteMobileDb> line1 = new Property<AddressLiteMobileDb>(__INSTANCE, 1, 2, String.class, "line1");
    public final static Property<AddressLiteMobileDb> line2 = new Property<AddressLiteMobileDb>(__INSTANCE, 2, 3, String.class, "line2");
    public final static Property<AddressLiteMobileDb> city = new Property<AddressLiteMobileDb>(__INSTANCE, 3, 4, String.class, "city");
    public final static Property<AddressLiteMobileDb> zip = new Property<AddressLiteMobileDb>(__INSTANCE, 4, 5, String.class, "zip");
    public final static Property<AddressLiteMobileDb> zipExt = new Property<AddressLiteMobileDb>(__INSTANCE, 5, 6, String.class, "zipExt");
    public final static Property<AddressLiteMobileDb> addressType = new Property<AddressLiteMobileDb>(__INSTANCE, 6, 7, String.class, "addressType");
    public final static Property<AddressLiteMobileDb> phone = new Property<AddressLiteMobileDb>(__INSTANCE, 7, 8, String.class, "phone");
    public final static Property<AddressLiteMobileDb> stateCode = new Property<AddressLiteMobileDb>(__INSTANCE, 8, 9, String.class, "stateCode");
    public final static Property<AddressLiteMobileDb> stateDescription = new Property<AddressLiteMobileDb>(__INSTANCE, 9, 10, String.class, "stateDescription");
    public final static Property<AddressLiteMobileDb> countryCode = new Property<AddressLiteMobileDb>(__INSTANCE, 10, 11, String.class, "countryCode");
    public final static Property<AddressLiteMobileDb> country = new Property<AddressLiteMobileDb>(__INSTANCE, 11, 12, String.class, "country");
    /**
     * Float rather than float lets latitude and longitude be null; the cursor then passes property
     * id 0 and leaves them unwritten.
     */
    public final static Property<AddressLiteMobileDb> latitude = new Property<AddressLiteMobileDb>(__INSTANCE, 12, 13, Float.class, "latitude");
    public final static Property<AddressLiteMobileDb> longitude = new Property<AddressLiteMobileDb>(__INSTANCE, 13, 14, Float.class, "longitude");
    
    /**
     * The order follows the positions given to each Property, 0 for id through 13 for longitude,
     * so a property's position indexes this array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AddressLiteMobileDb>[] __ALL_PROPERTIES = new Property[] {
        id,
        line1,
        line2,
        city,
        zip,
        zipExt,
        addressType,
        phone,
        stateCode,
        stateDescription,
        countryCode,
        country,
        latitude,
        longitude
    };

    /**
     * The same object as id, kept under the name that getIdProperty returns.
     */
    public final static Property<AddressLiteMobileDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AddressLiteMobileDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array itself rather than a new one, so every caller sees the same
     * fourteen entries in position order.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Property<AddressLiteMobileDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AddressLiteMobileDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The getter reads the same id field that the cursor's put overwrites, so after a put it
     * yields the stored id.
     */
    @Override
    public IdGetter<AddressLiteMobileDb> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * ObjectBox calls the returned factory to build an AddressLiteMobileDbCursor when it opens a
     * cursor for this entity.
     */
    @Override
    public CursorFactory<AddressLiteMobileDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id field directly with no checks; passing null throws NullPointerException.
     */
    final static class AddressLiteMobileDbIdGetter implements IdGetter<AddressLiteMobileDb> {
        @Override
        public long getId(AddressLiteMobileDb object) {
            return object.id;
        }
    }

}
