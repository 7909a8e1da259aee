/*
 * Describes the RoleLiteMobileDb entity to ObjectBox: its stored and entity names, its model
 * entity id, its three properties, which of them is the ID, how to read an object's ID and which
 * factory builds its cursors. Every field is static and final, and each Property is bound to the
 * single __INSTANCE, so the interface getters below only hand back these constants.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class RoleLiteMobileDb_ implements EntityInfo<RoleLiteMobileDb> {

    public static final String __DB_NAME = "RoleLiteMobileDb";

    public static final int __ENTITY_ID = 40;

    public static final String __ENTITY_NAME = "RoleLiteMobileDb";

    public static final Class<RoleLiteMobileDb> __ENTITY_CLASS = RoleLiteMobileDb.class;

    public static final CursorFactory<RoleLiteMobileDb> __CURSOR_FACTORY = new RoleLiteMobileDbCursor.Factory();

    @Internal
    static final RoleLiteMobileDbIdGetter __ID_GETTER = new RoleLiteMobileDbIdGetter();

    /**
     * Declared before the Property fields because each of them takes __INSTANCE as its owner;
     * static fields initialise in order, so placing this later would pass null.
     */
    public final static RoleLiteMobileDb_ __INSTANCE = new RoleLiteMobileDb_();

    /**
     * The two numbers are the property's position in __ALL_PROPERTIES (0) and its property id (1);
     * the flag after the name marks it as the ID property, matching __ID_PROPERTY below.
     */
    public final static Property<RoleLiteMobileDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<RoleLiteMobileDb> roleName = new Property<>(__INSTANCE, 1, 2, String.class, "roleName");

    public final static Property<RoleLiteMobileDb> roleAcronym = new Property<>(__INSTANCE, 2, 3, String.class, "roleAcronym");

    /**
     * Listed in the same order as the position numbers given to each Property: id 0, roleName 1,
     * roleAcronym 2.
     */
    @SuppressWarnings("unchecked")
    public final static Property<RoleLiteMobileDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            roleName,
            roleAcronym
    };

    public final static Property<RoleLiteMobileDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<RoleLiteMobileDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<RoleLiteMobileDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<RoleLiteMobileDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<RoleLiteMobileDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<RoleLiteMobileDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class RoleLiteMobileDbIdGetter implements IdGetter<RoleLiteMobileDb> {
        @Override
        public long getId(RoleLiteMobileDb object) {
            return object.id;
        }
    }

}
