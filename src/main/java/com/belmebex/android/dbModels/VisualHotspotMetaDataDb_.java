/*
 * Describes the VisualHotspotMetaDataDb entity to the store: its names, entity ID, class, five
 * properties, ID property, ID getter and cursor factory. VisualHotspotMetaDataDbCursor reads its
 * property IDs from here, and the store builds that cursor through the factory held here. The
 * EntityInfo methods only return these static constants.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "VisualHotspotMetaDataDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VisualHotspotMetaDataDb_ implements EntityInfo<VisualHotspotMetaDataDb> {

    // Constants for easy access to properties by name (getters/setters, QueryBuilder).
    public static final String __DB_NAME = "VisualHotspotMetaDataDb";

    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "VisualHotspotMetaDataDb";

    public static final Class<VisualHotspotMetaDataDb> __ENTITY_CLASS = VisualHotspotMetaDataDb.class;

    /**
     * getCursorFactory returns this instance; it creates VisualHotspotMetaDataDbCursor objects.
     */
    public static final CursorFactory<VisualHotspotMetaDataDb> __CURSOR_FACTORY = new VisualHotspotMetaDataDbCursor.Factory();

    @Internal
    static final VisualHotspotMetaDataDbIdGetter __ID_GETTER = new VisualHotspotMetaDataDbIdGetter();

    /**
     * Declared before the properties because their initialisers pass it as their owner, and static
     * fields are set in textual order.
     */
    public final static VisualHotspotMetaDataDb_ __INSTANCE = new VisualHotspotMetaDataDb_();

    /**
     * This is the ID property, at position 0 with property ID 1. The other four are strings with
     * property IDs 2 to 5.
     */
    public static final Property<VisualHotspotMetaDataDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<VisualHotspotMetaDataDb> customerName = new Property<>(__INSTANCE, 1, 2, String.class, "customerName");

    public static final Property<VisualHotspotMetaDataDb> inspectionType = new Property<>(__INSTANCE, 2, 3, String.class, "inspectionType");

    public static final Property<VisualHotspotMetaDataDb> videoUrl = new Property<>(__INSTANCE, 3, 4, String.class, "videoUrl");

    public static final Property<VisualHotspotMetaDataDb> awsVideoUrl = new Property<>(__INSTANCE, 4, 5, String.class, "awsVideoUrl");

    /**
     * The order matches the position arguments 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VisualHotspotMetaDataDb>[] __ALL_PROPERTIES = new Property[]{
        id,
        customerName,
        inspectionType,
        videoUrl,
        awsVideoUrl
    };

    /**
     * getIdProperty returns this long property, which the ID getter also reads.
     */
    public static final Property<VisualHotspotMetaDataDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VisualHotspotMetaDataDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VisualHotspotMetaDataDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VisualHotspotMetaDataDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VisualHotspotMetaDataDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VisualHotspotMetaDataDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class VisualHotspotMetaDataDbIdGetter implements IdGetter<VisualHotspotMetaDataDb> {
        @Override
        public long getId(VisualHotspotMetaDataDb object) {
            // Reads the public id field directly, with no accessor in between.
            return object.id;
        }
    }
}
