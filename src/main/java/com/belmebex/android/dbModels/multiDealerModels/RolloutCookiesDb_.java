/*
 * Describes the RolloutCookiesDb entity to ObjectBox: names, model entity id, the id and
 * cookieKeyValue properties, the ID property, an ID getter and the cursor factory. All state is
 * static and final, and each Property is bound to the single __INSTANCE, so the interface getters
 * simply return these constants.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RolloutCookiesDb_ implements EntityInfo<RolloutCookiesDb> {

    public static final String __DB_NAME = "RolloutCookiesDb";

    public static final int __ENTITY_ID = 57;

    public static final String __ENTITY_NAME = "RolloutCookiesDb";

    public static final Class<RolloutCookiesDb> __ENTITY_CLASS = RolloutCookiesDb.class;

    /**
     * The store calls this factory to build a RolloutCookiesDbCursor whenever a transaction needs
     * a cursor for this entity.
     */
    public static final CursorFactory<RolloutCookiesDb> __CURSOR_FACTORY = new RolloutCookiesDbCursor.Factory();

    @Internal
    static final RolloutCookiesDbIdGetter __ID_GETTER = new RolloutCookiesDbIdGetter();

    /**
     * Declared before the Property fields because they take __INSTANCE as their owner; a later
     * position would give them null during static initialisation.
     */
    public final static RolloutCookiesDb_ __INSTANCE = new RolloutCookiesDb_();

    public final static Property<RolloutCookiesDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 in __ALL_PROPERTIES and property id 2; RolloutCookiesDbCursor caches this id as
     * __ID_cookieKeyValue for its put.
     */
    public final static Property<RolloutCookiesDb> cookieKeyValue = new Property<>(__INSTANCE, 1, 2, String.class, "cookieKeyValue");

    /**
     * Kept in the same order as the position numbers: id 0, cookieKeyValue 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<RolloutCookiesDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            cookieKeyValue
    };

    public final static Property<RolloutCookiesDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<RolloutCookiesDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<RolloutCookiesDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RolloutCookiesDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RolloutCookiesDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RolloutCookiesDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class RolloutCookiesDbIdGetter implements IdGetter<RolloutCookiesDb> {
        @Override
        public long getId(RolloutCookiesDb object) {
            return object.id;
        }
    }

}
