/*
 * Describes the MultiUserDb entity to ObjectBox: its stored name, its class, seven properties, the
 * id getter and MultiUserDbCursor.Factory. Each Property field gives a column an ordinal and a
 * model id. MultiUserDbCursor copies those ids into its own static fields, so renumbering a
 * property here changes what put writes. The EntityInfo getters simply return the static fields.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MultiUserDb_ implements EntityInfo<MultiUserDb> {

    // Leave initializing members here at the top!
    public static final String __DB_NAME = "MultiUserDb";

    public static final Class<MultiUserDb> __ENTITY_CLASS = MultiUserDb.class;

    public static final CursorFactory<MultiUserDb> __CURSOR_FACTORY = new MultiUserDbCursor.Factory();

    @Internal
    static final MultiUserDbIdGetter __ID_GETTER = new MultiUserDbIdGetter();

    /**
     * Must come before the Property fields, because they pass it to their constructors and would
     * otherwise receive null.
     */
    public final static MultiUserDb_ __INSTANCE = new MultiUserDb_();

    /**
     * The arguments are the ordinal (0), the model id (1), the Java type and the name. The
     * trailing true and "id" mark this as the ID property and give its stored name.
     */
    public final static Property<MultiUserDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<MultiUserDb> userFname = new Property<>(__INSTANCE, 1, 2, String.class, "userFname");

    public final static Property<MultiUserDb> userLname = new Property<>(__INSTANCE, 2, 3, String.class, "userLname");

    public final static Property<MultiUserDb> userUUID = new Property<>(__INSTANCE, 3, 4, String.class, "userUUID");

    public final static Property<MultiUserDb> userMkid = new Property<>(__INSTANCE, 4, 5, String.class, "userMkid");

    public final static Property<MultiUserDb> userKid = new Property<>(__INSTANCE, 5, 6, String.class, "userKid");

    /**
     * MultiUserDbCursor.put sends this boolean to the store as 1 or 0.
     */
    public final static Property<MultiUserDb> isActive = new Property<>(__INSTANCE, 6, 7, boolean.class, "isActive");

    /**
     * The entries follow ordinals 0 to 6, so each entry's index in the array equals its property's
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<MultiUserDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            userFname,
            userLname,
            userUUID,
            userMkid,
            userKid,
            isActive
    };

    public final static Property<MultiUserDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    @Override
    public Class<MultiUserDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<MultiUserDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MultiUserDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MultiUserDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MultiUserDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The same value that getEntityId returns; the two must agree.
     */
    public final static int __ENTITY_ID = 56;

    public final static String __ENTITY_NAME = __DB_NAME;

    @Override
    public int getEntityId() {
        return 56;
    }

    @Internal
    static final class MultiUserDbIdGetter implements IdGetter<MultiUserDb> {

        /**
         * Reads the public id field directly. It is 0 unless it was set through setId or assigned
         * by a put.
         */
        @Override
        public long getId(MultiUserDb object) {
            return object.id;
        }
    }
}
