/*
 * Describes the stored ScMediaItemDb entity to the ObjectBox runtime: a long primary key, thirteen
 * string columns, an int, two booleans and the id column of a to-one relation to
 * ScUploadMediaDataDb. ScMediaItemDbCursor reads the schema property ids from these Property
 * constants when it writes, and queries use the same constants as handles. The EntityInfo methods
 * give the store the class, name, entity id, id reader and cursor factory. The scUploadMediaDataDb
 * RelationInfo ties the relation id column to the entity's ToOne field, and ScUploadMediaDataDb_
 * points its to-many relation at the same column, so one stored id serves both sides.
 */
package com.belmebex.android.dbModels.multiDealerModels.serviceCart;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.ToOne;

/**
 * Contains meta data information for {@link ScMediaItemDb}.
 */

public final class ScMediaItemDb_ implements EntityInfo<ScMediaItemDb> {
    // Must be created before the properties, which all refer to it
    public static final ScMediaItemDb_ __INSTANCE = new ScMediaItemDb_();

    /**
     * The seventh argument, true, marks the primary key; the second argument is the ordinal within
     * __ALL_PROPERTIES and the third is the schema id the cursor uses when writing.
     */
    public static final io.objectbox.Property<ScMediaItemDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * Each schema id in this class is its ordinal plus one, e.g. fileName is ordinal 1 and id 2,
     * which the cursor caches as __ID_fileName.
     */
    public static final io.objectbox.Property<ScMediaItemDb> fileName = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "fileName");
    public static final io.objectbox.Property<ScMediaItemDb> filePath = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "filePath");
    /**
     * The cursor's put stores booleans as 1 or 0.
     */
    public static final io.objectbox.Property<ScMediaItemDb> isVideo = new io.objectbox.Property<>(__INSTANCE, 3, 4, boolean.class, "isVideo");
    public static final io.objectbox.Property<ScMediaItemDb> xyCoordinates = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "xyCoordinates");
    /**
     * This int has no null case, unlike the strings: the cursor always sends its id, so a value of
     * 0 is stored as a value.
     */
    public static final io.objectbox.Property<ScMediaItemDb> observerID = new io.objectbox.Property<>(__INSTANCE, 5, 6, int.class, "observerID");
    public static final io.objectbox.Property<ScMediaItemDb> awsFileAttacher = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "awsFileAttacher");
    public static final io.objectbox.Property<ScMediaItemDb> awsFileUrl = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "awsFileUrl");
    public static final io.objectbox.Property<ScMediaItemDb> dealerId = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "dealerId");
    public static final io.objectbox.Property<ScMediaItemDb> dealerName = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "dealerName");
    public static final io.objectbox.Property<ScMediaItemDb> dateTime = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "dateTime");
    public static final io.objectbox.Property<ScMediaItemDb> dealerUuid = new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "dealerUuid");
    public static final io.objectbox.Property<ScMediaItemDb> inspectionUuid = new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "inspectionUuid");
    public static final io.objectbox.Property<ScMediaItemDb> fromGallery = new io.objectbox.Property<>(__INSTANCE, 13, 14, boolean.class, "fromGallery");
    public static final io.objectbox.Property<ScMediaItemDb> bucketName = new io.objectbox.Property<>(__INSTANCE, 14, 15, String.class, "bucketName");
    public static final io.objectbox.Property<ScMediaItemDb> roNumber = new io.objectbox.Property<>(__INSTANCE, 15, 16, String.class, "roNumber");
    public static final io.objectbox.Property<ScMediaItemDb> customerName = new io.objectbox.Property<>(__INSTANCE, 16, 17, String.class, "customerName");
    /**
     * The sixth argument, true, marks this property as virtual: the entity has no such field, and
     * the cursor takes the value from the ToOne's target id.
     */
    public static final io.objectbox.Property<ScMediaItemDb> scUploadMediaDataDbId = new io.objectbox.Property<>(__INSTANCE, 17, 18, long.class, "scUploadMediaDataDbId", true);

    /**
     * Listed in ordinal order, from id at 0 to scUploadMediaDataDbId at 17, matching the second
     * constructor argument of each property.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ScMediaItemDb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            fileName,
            filePath,
            isVideo,
            xyCoordinates,
            observerID,
            awsFileAttacher,
            awsFileUrl,
            dealerId,
            dealerName,
            dateTime,
            dealerUuid,
            inspectionUuid,
            fromGallery,
            bucketName,
            roNumber,
            customerName,
            scUploadMediaDataDbId
    };

    public static final io.objectbox.Property<ScMediaItemDb> __ID_PROPERTY = id;

    /**
     * Connects ScMediaItemDb to ScUploadMediaDataDb through the scUploadMediaDataDbId column; the
     * getter returns the entity's ToOne field so the runtime can read or set the target.
     */
    public static final io.objectbox.relation.RelationInfo<ScMediaItemDb, ScUploadMediaDataDb> scUploadMediaDataDb = new io.objectbox.relation.RelationInfo<>(__INSTANCE, ScUploadMediaDataDb_.__INSTANCE,
            scUploadMediaDataDbId, new io.objectbox.internal.ToOneGetter<ScMediaItemDb, ScUploadMediaDataDb>() {
                @Override
                public ToOne<ScUploadMediaDataDb> getToOne(ScMediaItemDb entity) {
                    return entity.scUploadMediaDataDb;
                }
            });

    /**
     * Returns __DB_NAME, which holds the same text as __ENTITY_NAME here.
     */
    @Override
    public java.lang.String getEntityName() {
        return __DB_NAME;
    }

    /**
     * Reads the public id field directly; 0 stands for an entity not yet stored.
     */
    static final class ScMediaItemDbIdGetter implements IdGetter<ScMediaItemDb> {
        @Override
        public long getId(ScMediaItemDb object) {
            return object.id;
        }
    }

    /**
     * The DB name as it is used in the database.
     */
    public static final java.lang.String __DB_NAME = "ScMediaItemDb";

    /**
     * The name of the Entity class as it is known in Java/Kotlin.
     */
    public static final java.lang.String __ENTITY_NAME = "ScMediaItemDb";

    /** Links Java class and DB schema. */
    public static final java.lang.Class<ScMediaItemDb> __ENTITY_CLASS = ScMediaItemDb.class;

    /** Reads the ID of an entity. */
    static final ScMediaItemDbIdGetter __ID_GETTER = new ScMediaItemDbIdGetter();

    /** Used to create a cursor for an entity. */
    public static final io.objectbox.internal.CursorFactory<ScMediaItemDb> __CURSOR_FACTORY = new ScMediaItemDbCursor.Factory();

    /**
     * Entity id the store uses to match this class to its model entry; the upload entity next to
     * it uses 69.
     */
    public static final int __ENTITY_ID = 68;

    @Override
    public java.lang.Class<ScMediaItemDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public java.lang.String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.internal.IdGetter<ScMediaItemDb> getIdGetter() {
        return __ID_GETTER;
    }



    @Override
    public io.objectbox.internal.CursorFactory<ScMediaItemDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.Property<ScMediaItemDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ScMediaItemDb> getIdProperty() {
        return __ID_PROPERTY;
    }
}
