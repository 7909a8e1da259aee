/*
 * Describes the ScUploadMediaDataDb entity to the ObjectBox runtime; its only stored property is
 * its long id. The scMediaItemDbs RelationInfo defines the to-many side as a backlink. Membership
 * is not stored here but derived from the scUploadMediaDataDbId column of ScMediaItemDb. The
 * relation uses getters for this entity's ToMany and for each media item's ToOne. The EntityInfo
 * methods give the store the class, name, entity id, id reader and the cursor factory from
 * ScUploadMediaDataDbCursor.
 */
package com.belmebex.android.dbModels.multiDealerModels.serviceCart;

import io.objectbox.EntityInfo;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Contains meta data information for {@link ScUploadMediaDataDb}.
 * Used for referencing DB entity properties in ObjectBox Queries.
 */

public final class ScUploadMediaDataDb_ implements EntityInfo<ScUploadMediaDataDb> {
    // Must be created before the properties, which all refer to it
    public static final ScUploadMediaDataDb_ __INSTANCE = new ScUploadMediaDataDb_();

    /**
     * The primary key sits at ordinal 0 with schema id 1, and the true flag marks it as the id.
     */
    public static final io.objectbox.Property<ScUploadMediaDataDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ScUploadMediaDataDb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id
    };

    public static final io.objectbox.Property<ScUploadMediaDataDb> __ID_PROPERTY = id;

    /**
     * Returns __DB_NAME, which holds the same text as __ENTITY_NAME here.
     */
    @Override
    public java.lang.String getEntityName() {
        return __DB_NAME;
    }

    /**
     * Reads the public id field; 0 means not yet stored, and ScUploadMediaDataDbCursor.put
     * replaces it with the assigned id.
     */
    static final class ScUploadMediaDataDbIdGetter implements IdGetter<ScUploadMediaDataDb> {
        @Override
        public long getId(ScUploadMediaDataDb object) {
            return object.id;
        }
    }

    /**
     * The DB name as it is used in the database.
     */
    public static final java.lang.String __DB_NAME = "ScUploadMediaDataDb";

    /**
     * The name of the Entity class as it is known in Java/Kotlin.
     */
    public static final java.lang.String __ENTITY_NAME = "ScUploadMediaDataDb";

    /** Links Java class and DB schema. */
    public static final java.lang.Class<ScUploadMediaDataDb> __ENTITY_CLASS = ScUploadMediaDataDb.class;

    /** Reads the ID of an entity. */
    static final ScUploadMediaDataDbIdGetter __ID_GETTER = new ScUploadMediaDataDbIdGetter();

    /** Used to create a cursor for an entity. */
    public static final io.objectbox.internal.CursorFactory<ScUploadMediaDataDb> __CURSOR_FACTORY = new ScUploadMediaDataDbCursor.Factory();

    /**
     * Entity id the store uses to find this class in its model.
     */
    public static final int __ENTITY_ID = 69;


    @Override
    public java.lang.Class<ScUploadMediaDataDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public java.lang.String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.internal.IdGetter<ScUploadMediaDataDb> getIdGetter() {
        return __ID_GETTER;
    }



    @Override
    public io.objectbox.internal.CursorFactory<ScUploadMediaDataDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.Property<ScUploadMediaDataDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ScUploadMediaDataDb> getIdProperty() {
        return __ID_PROPERTY;
    }


    /**
     * This constructor takes a ToMany getter plus the target's relation id property and its ToOne
     * getter, unlike the to-one form in ScMediaItemDb_. With these, the runtime lists members by
     * matching that column and updates each item's ToOne when the list changes.
     */
    public static final io.objectbox.relation.RelationInfo<ScUploadMediaDataDb, ScMediaItemDb> scMediaItemDbs =
            new io.objectbox.relation.RelationInfo<>(__INSTANCE, ScMediaItemDb_.__INSTANCE,
                    new io.objectbox.internal.ToManyGetter<ScUploadMediaDataDb, ScMediaItemDb>() {
                        @Override
                        public List<ScMediaItemDb> getToMany(ScUploadMediaDataDb entity) {
                            return entity.scMediaItemDbs;
                        }
                    },
                    ScMediaItemDb_.scUploadMediaDataDbId, new io.objectbox.internal.ToOneGetter<ScMediaItemDb, ScUploadMediaDataDb>() {
                        @Override
                        public ToOne<ScUploadMediaDataDb> getToOne(ScMediaItemDb entity) {
                            return entity.scUploadMediaDataDb;
                        }
                    });
}
