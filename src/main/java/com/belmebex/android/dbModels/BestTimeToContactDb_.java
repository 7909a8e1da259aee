/*
 * Describes the BestTimeToContactDb entity to ObjectBox. It holds the entity's names and id, the
 * three Property objects used by queries and by BestTimeToContactDbCursor, and the factory and id
 * getter that the store uses. Every interface method returns one of these static fields or a
 * literal equal to one of them.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "BestTimeToContactDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BestTimeToContactDb_ implements EntityInfo<BestTimeToContactDb> {

    // Leave INSTANCE at the top.
    // This also makes sure Java static members (dependencies) are initialized in the correct order.
    public static final BestTimeToContactDb_ __INSTANCE = new BestTimeToContactDb_();

    public static final String __DB_NAME = "BestTimeToContactDb";

    /**
     * getEntityId returns the literal 12 rather than this field, so the two must change together.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "BestTimeToContactDb";

    /**
     * The arguments are: the owning info, the position in __ALL_PROPERTIES (0), the property id
     * that cursors read as .id (1), the Java type, the name, true marking this as the id property,
     * and the database name.
     */
    public static final Property<BestTimeToContactDb> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 and property id 2; BestTimeToContactDbCursor caches this 2 as __ID_mEndTime.
     */
    public static final Property<BestTimeToContactDb> mEndTime =
            new Property<>(__INSTANCE, 1, 2, String.class, "mEndTime");

    /**
     * Position 2 and property id 3, which the cursor caches as __ID_mStartTime.
     */
    public static final Property<BestTimeToContactDb> mStartTime =
            new Property<>(__INSTANCE, 2, 3, String.class, "mStartTime");

    /**
     * The array order matches each property's position number, 0 through 2.
     */
    @SuppressWarnings("unchecked")
    public static final Property<BestTimeToContactDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            mEndTime,
            mStartTime
    };

    public static final Property<BestTimeToContactDb> __ID_PROPERTY = id;

    @SuppressWarnings("unchecked")
    public static final Class<BestTimeToContactDb> __ENTITY_CLASS = BestTimeToContactDb.class;

    public static final CursorFactory<BestTimeToContactDb> __CURSOR_FACTORY = new BestTimeToContactDbCursor.Factory();

    @Internal
    static final BestTimeToContactDbIdGetter __ID_GETTER = new BestTimeToContactDbIdGetter();

    @Override
    public String getEntityName() {
        return "BestTimeToContactDb";
    }

    @Override
    public Class<BestTimeToContactDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "BestTimeToContactDb";
    }

    @Override
    public Property<BestTimeToContactDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Internal
    @Override
    public Property<BestTimeToContactDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return 12;
    }

    @Internal
    @Override
    public IdGetter<BestTimeToContactDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    @Override
    public CursorFactory<BestTimeToContactDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class BestTimeToContactDbIdGetter implements IdGetter<BestTimeToContactDb> {

        @Override
        public long getId(BestTimeToContactDb object) {
            // Reads the public id field directly; it stays 0 until put or setId sets it.
            return object.id;
        }
    }


}
