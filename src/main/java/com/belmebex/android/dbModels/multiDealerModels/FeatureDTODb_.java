/*
 * Describes the FeatureDTODb entity to ObjectBox: its name, numeric entity id, three stored
 * properties, the to-one link to UserExtendedWithDealerAssociateMinimalDTODb, the id getter and
 * the factory for FeatureDTODbCursor. The cursor reads its property ids from the constants here.
 * The EntityInfo methods at the bottom return the same static values so the store and queries can
 * look them up.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class FeatureDTODb_ implements EntityInfo<FeatureDTODb> {

    public static final Property<FeatureDTODb>[] __ALL_PROPERTIES;
    public static final Property<FeatureDTODb> __ID_PROPERTY;
    /**
     * __INSTANCE must stay above the Property and RelationInfo fields, because each of them is
     * built with it. Static fields initialise in text order, so moving it lower would hand them
     * null.
     */
    public static final FeatureDTODb_ __INSTANCE = new FeatureDTODb_();
    public static final String __DB_NAME = "FeatureDTODb";
    /**
     * The arguments are the position in __ALL_PROPERTIES, the property id, the Java type and the
     * name. id is the one marked as the id property, and __ID_PROPERTY points to it.
     */
    public static final Property<FeatureDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<FeatureDTODb> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    /**
     * This long column holds the id of the linked object, and the cursor fills it from the ToOne's
     * getTargetId under property id 3.
     */
    public static final Property<FeatureDTODb>
            userExtendedWithDealerAssociateMinimalDTODbId = new Property<>(__INSTANCE, 2, 3, long.class, "userExtendedWithDealerAssociateMinimalDTODbId", true);
    /**
     * Ties the link column to the target entity's metadata, and the getter hands the library an
     * entity's ToOne field for this link.
     */
    public static final RelationInfo<FeatureDTODb, UserExtendedWithDealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODb = new RelationInfo<>(__INSTANCE,
            UserExtendedWithDealerAssociateMinimalDTODb_.__INSTANCE,
            userExtendedWithDealerAssociateMinimalDTODbId, new ToOneGetter<FeatureDTODb, UserExtendedWithDealerAssociateMinimalDTODb>() {
        @Override
        public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getToOne(FeatureDTODb entity) {
            return entity.userExtendedWithDealerAssociateMinimalDTODb;
        }
    });
    public static final Class<FeatureDTODb> __ENTITY_CLASS = FeatureDTODb.class;
    public static final String __ENTITY_NAME = "FeatureDTODb";
    public static final int __ENTITY_ID = 54;
    public static final CursorFactory<FeatureDTODb> __CURSOR_FACTORY = new FeatureDTODbCursor.Factory();
    static final FeatureDTODbIdGetter __ID_GETTER = new FeatureDTODbIdGetter();

    static {
        // Filled in the static block after every Property field above exists, in the same order as
        // their positions 0 to 2.
        __ALL_PROPERTIES = new Property[]{
                id,
                key,
                userExtendedWithDealerAssociateMinimalDTODbId
        };
        __ID_PROPERTY = id;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<FeatureDTODb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FeatureDTODb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<FeatureDTODb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<FeatureDTODb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FeatureDTODb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field directly, and the cursor's getId goes through this getter.
     */
    static final class FeatureDTODbIdGetter implements IdGetter<FeatureDTODb> {
        public long getId(FeatureDTODb object) {
            return object.id;
        }
    }
}
