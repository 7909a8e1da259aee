/*
 * Describes HotspotAwsMetaDataDb to ObjectBox: its entity name, model ID, nine properties, cursor
 * factory, ID getter and to-one relation to WalkaroundData. Each is a static constant that the
 * EntityInfo getters return unchanged. HotspotAwsMetaDataDbCursor reads its property IDs from
 * here. The entity's constructor binds its ToOne to the walkaroundData relation info.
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

/**
 * Properties for entity "HotspotAwsMetaDataDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HotspotAwsMetaDataDb_ implements EntityInfo<HotspotAwsMetaDataDb> {

// Constants for java to be compile time constants

    public static final Class<HotspotAwsMetaDataDb> __ENTITY_CLASS = HotspotAwsMetaDataDb.class;

    public static final String __DB_NAME = "HotspotAwsMetaDataDb";

    public static final String __ENTITY_NAME = "HotspotAwsMetaDataDb";

    public static final int __ENTITY_ID = 18;

    public static final CursorFactory<HotspotAwsMetaDataDb> __CURSOR_FACTORY = new HotspotAwsMetaDataDbCursor.Factory();
    static final HotspotAwsMetaDataDbIdGetter __ID_GETTER = new HotspotAwsMetaDataDbIdGetter();
    /**
     * __INSTANCE must precede the properties and the relation, which are built with it during
     * static initialisation in text order.
     */
    public static final HotspotAwsMetaDataDb_ __INSTANCE = new HotspotAwsMetaDataDb_();

    public static final Property<HotspotAwsMetaDataDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Declared as Double to match the nullable entity fields; the cursor leaves these out of a put
     * when they are null.
     */
    public static final Property<HotspotAwsMetaDataDb> latitude = new Property<>(__INSTANCE, 1, 2, Double.class, "latitude");

    public static final Property<HotspotAwsMetaDataDb> longitude = new Property<>(__INSTANCE, 2, 3, Double.class, "longitude");

    public static final Property<HotspotAwsMetaDataDb> hotspotNumber = new Property<>(__INSTANCE, 3, 4, int.class, "hotspotNumber");

    public static final Property<HotspotAwsMetaDataDb> hotspotDate = new Property<>(__INSTANCE, 4, 5, String.class, "hotspotDate");

    public static final Property<HotspotAwsMetaDataDb> hotspotUuidMeta = new Property<>(__INSTANCE, 5, 6, String.class, "hotspotUuidMeta");

    /**
     * From here the ordinals and property IDs differ: centerXCordinate is ordinal 6 with ID 8,
     * centerYCordinate is ordinal 7 with ID 9, and walkaroundDataId is ordinal 8 with ID 7. The
     * cursor writes by ID, so changing an ID here changes which stored value a field maps to.
     */
    public static final Property<HotspotAwsMetaDataDb> centerXCordinate = new Property<>(__INSTANCE, 6, 8, String.class, "centerXCordinate");

    public static final Property<HotspotAwsMetaDataDb> centerYCordinate = new Property<>(__INSTANCE, 7, 9, String.class, "centerYCordinate");

    /**
     * Holds the linked WalkaroundData's ID and backs the walkaroundData relation below.
     */
    public static final Property<HotspotAwsMetaDataDb> walkaroundDataId = new Property<>(__INSTANCE, 8, 7, long.class, "walkaroundDataId",true);

    /**
     * Listed in ordinal order, 0 through 8, not in property-ID order.
     */
    public static final Property<HotspotAwsMetaDataDb>[] __ALL_PROPERTIES = new Property[]{
        id,
        latitude,
        longitude,
        hotspotNumber,
        hotspotDate,
        hotspotUuidMeta,
        centerXCordinate,
        centerYCordinate,
        walkaroundDataId
    };

    public static final Property<HotspotAwsMetaDataDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<HotspotAwsMetaDataDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<HotspotAwsMetaDataDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HotspotAwsMetaDataDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HotspotAwsMetaDataDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HotspotAwsMetaDataDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** ToOne relation for field "walkaroundData". */
    public static final RelationInfo<HotspotAwsMetaDataDb, WalkaroundData> walkaroundData = new RelationInfo<>(__INSTANCE,
            WalkaroundData_.__INSTANCE,
            walkaroundDataId,
             new ToOneGetter<HotspotAwsMetaDataDb,WalkaroundData>() {
                // Returns the entity's ToOne so the framework can read and set the linked
                // WalkaroundData.
                @Override
                public ToOne<WalkaroundData> getToOne(HotspotAwsMetaDataDb entity) {
                    return entity.walkaroundData;
                }
            });

    /**
     * Reads id directly; the cursor's getId delegates here.
     */
    static final class HotspotAwsMetaDataDbIdGetter implements IdGetter<HotspotAwsMetaDataDb> {
        @Override
        public long getId(HotspotAwsMetaDataDb object) {
            return object.id;
        }
    }

}
