/*
 * Describes the VisualHotspotDb entity to the store: its names, entity ID, class, eleven
 * properties, ID property, ID getter, cursor factory and a to-one relation to WalkaroundData.
 * VisualHotspotDbCursor takes its property IDs from here and is created through the factory held
 * here. The relation object ties the walkaroundDataId property to each object's walkaroundData
 * field. The EntityInfo methods only return the constants.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.WalkaroundData_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "VisualHotspotDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class VisualHotspotDb_ implements EntityInfo<VisualHotspotDb> {

    // Constants for easy access to properties by name (getters/setters, QueryBuilder).
    public static final String __DB_NAME = "VisualHotspotDb";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "VisualHotspotDb";

    public static final Class<VisualHotspotDb> __ENTITY_CLASS = VisualHotspotDb.class;

    /**
     * getCursorFactory returns this instance; it creates VisualHotspotDbCursor objects.
     */
    public static final CursorFactory<VisualHotspotDb> __CURSOR_FACTORY = new VisualHotspotDbCursor.Factory();

    @Internal
    static final VisualHotspotDbIdGetter __ID_GETTER = new VisualHotspotDbIdGetter();

    /**
     * Must come before the Property and RelationInfo fields, because their initialisers pass it as
     * the owner and static fields are set in textual order.
     */
    public final static VisualHotspotDb_ __INSTANCE = new VisualHotspotDb_();

    /**
     * The position (0) indexes __ALL_PROPERTIES, and the property ID (1) is what the cursor passes
     * to collect calls. Only this property sets the ID flag.
     */
    public static final Property<VisualHotspotDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<VisualHotspotDb> hotspotUUID = new Property<>(__INSTANCE, 1, 2, String.class, "hotspotUUID");

    public static final Property<VisualHotspotDb> type = new Property<>(__INSTANCE, 2, 3, String.class, "type");

    public static final Property<VisualHotspotDb> dateTime = new Property<>(__INSTANCE, 3, 4, String.class, "dateTime");

    public static final Property<VisualHotspotDb> comment = new Property<>(__INSTANCE, 4, 5, String.class, "comment");

    public static final Property<VisualHotspotDb> fileUrl = new Property<>(__INSTANCE, 5, 6, String.class, "fileUrl");

    /**
     * The Double properties can hold null; the cursor writes each one only when its value is
     * non-null.
     */
    public static final Property<VisualHotspotDb> positionInSec = new Property<>(__INSTANCE, 6, 7, Double.class, "positionInSec");

    public static final Property<VisualHotspotDb> sizeInMB = new Property<>(__INSTANCE, 7, 8, Double.class, "sizeInMB");

    public static final Property<VisualHotspotDb> xCoordinate = new Property<>(__INSTANCE, 8, 9, Double.class, "xCoordinate");

    public static final Property<VisualHotspotDb> yCoordinate = new Property<>(__INSTANCE, 9, 10, Double.class, "yCoordinate");

    /**
     * The cursor reads no field for this property; its value comes from
     * entity.walkaroundData.getTargetId() when the object is put.
     */
    public static final Property<VisualHotspotDb> walkaroundDataId = new Property<>(__INSTANCE, 10, 11, long.class, "walkaroundDataId", true);

    /**
     * The order follows the position arguments 0 to 10 and must stay in step with them.
     */
    @SuppressWarnings("unchecked")
    public static final Property<VisualHotspotDb>[] __ALL_PROPERTIES = new Property[]{
        id,
        hotspotUUID,
        type,
        dateTime,
        comment,
        fileUrl,
        positionInSec,
        sizeInMB,
        xCoordinate,
        yCoordinate,
        walkaroundDataId
    };

    /**
     * getIdProperty returns this long id property.
     */
    public static final Property<VisualHotspotDb> __ID_PROPERTY = id;

    /**
     * Links this entity to WalkaroundData through walkaroundDataId. The anonymous getter hands
     * back each object's ToOne so the relation can be resolved from that object.
     */
    public static final RelationInfo<VisualHotspotDb, WalkaroundData> walkaroundData = new RelationInfo<>(__INSTANCE, WalkaroundData_.__INSTANCE,
        walkaroundDataId,
        new ToOneGetter<VisualHotspotDb, WalkaroundData>() {
            @Override
            public ToOne<WalkaroundData> getToOne(VisualHotspotDb entity) {
                return entity.walkaroundData;
            }
        });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<VisualHotspotDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<VisualHotspotDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VisualHotspotDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VisualHotspotDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<VisualHotspotDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class VisualHotspotDbIdGetter implements IdGetter<VisualHotspotDb> {
        @Override
        public long getId(VisualHotspotDb object) {
            // Reads the public id field directly; the cursor's getId delegates here.
            return object.id;
        }
    }
}
