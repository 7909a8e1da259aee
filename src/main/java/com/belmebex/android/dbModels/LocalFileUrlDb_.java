/*
 * Describes the LocalFileUrlDb entity to ObjectBox: its entity id and names, the four stored
 * properties, the to-one relation to WalkaroundData, and the id getter and cursor factory the
 * store uses. LocalFileUrlDbCursor reads property ids and __ID_GETTER from here, and the store
 * reaches that cursor through getCursorFactory. All state is static and filled once during class
 * initialization.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.WalkaroundData_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class LocalFileUrlDb_ implements EntityInfo<LocalFileUrlDb> {

    public static final String __DB_NAME = "LocalFileUrlDb";
    public static final int __ENTITY_ID = 6;
    public static final String __ENTITY_NAME = "LocalFileUrlDb";
    public static final Class<LocalFileUrlDb> __ENTITY_CLASS = LocalFileUrlDb.class;
    public static final CursorFactory<LocalFileUrlDb> __CURSOR_FACTORY = new LocalFileUrlDbCursor.Factory();

    public static final Property<LocalFileUrlDb>[] __ALL_PROPERTIES;
    public static final Property<LocalFileUrlDb> __ID_PROPERTY;
    /**
     * __INSTANCE must be assigned before the Property and RelationInfo fields below, since static
     * fields initialize top to bottom and each of them receives it.
     */
    public static final LocalFileUrlDb_ __INSTANCE = new LocalFileUrlDb_();

    /**
     * The numbers are the ordinal, which is the position in __ALL_PROPERTIES, and the property id
     * that the cursor sends with each value, e.g. 2 for hotspotUUID.
     */
    public static final io.objectbox.Property<LocalFileUrlDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final io.objectbox.Property<LocalFileUrlDb> hotspotUUID = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "hotspotUUID");

    public static final io.objectbox.Property<LocalFileUrlDb> localFileUrl = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "localFileUrl");

    /**
     * Holds the WalkaroundData target id; the cursor takes its value from the ToOne's getTargetId,
     * not from a field of the entity.
     */
    public static final Property<LocalFileUrlDb> walkaroundDataId = new Property<>(__INSTANCE, 3, 4, long.class, "walkaroundDataId", true);

    /**
     * Ties the walkaroundData ToOne to the walkaroundDataId property; the getter lets the store
     * reach the ToOne of any LocalFileUrlDb instance.
     */
    public static final RelationInfo<LocalFileUrlDb, WalkaroundData> walkaroundData = new RelationInfo<>(__INSTANCE, WalkaroundData_.__INSTANCE,
            walkaroundDataId, new ToOneGetter<LocalFileUrlDb, WalkaroundData>() {
        @Override
        public ToOne<WalkaroundData> getToOne(LocalFileUrlDb entity) {
            return entity.walkaroundData;
        }
    });

    @Override
    public Property<LocalFileUrlDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<LocalFileUrlDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<LocalFileUrlDb> getIdGetter() {
        return __ID_GETTER;
    }

    static final class LocalFileUrlDbIdGetter implements IdGetter<LocalFileUrlDb> {
        @Override
        public long getId(LocalFileUrlDb object) {
            return object.id;
        }
    }

    /**
     * The cursor's getId delegates to this getter, which reads the public id field directly.
     */
    final static LocalFileUrlDbIdGetter __ID_GETTER = new LocalFileUrlDbIdGetter();

    static {
        // Runs after the property fields above are set, so the array holds no nulls; its order
        // must match the ordinals 0 to 3.
        __ALL_PROPERTIES = new Property[]{
                id,
                hotspotUUID,
                localFileUrl,
                walkaroundDataId
        };
        __ID_PROPERTY = id;
    }

    @Override
    public Class<LocalFileUrlDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "LocalFileUrlDb";
    }

    @Override
    public String getDbName() {
        return "LocalFileUrlDb";
    }

    @Override
    public int getEntityId() {
        // Must stay equal to __ENTITY_ID, just as the literal names above repeat __ENTITY_NAME and
        // __DB_NAME.
        return 6;
    }

    @Override
    public CursorFactory<LocalFileUrlDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
}
