/*
 * Describes the DealerAssociateMinimalDTODb entity to ObjectBox: its database and entity names,
 * its five stored properties, its two to-one relations, and the objects the store uses to read IDs
 * and create cursors. Everything is a static constant built around the single __INSTANCE, and the
 * EntityInfo methods only return these constants. The cursor takes its property IDs from the
 * Property objects here, and queries can use the Property and RelationInfo constants directly.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "DealerAssociateMinimalDTODb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DealerAssociateMinimalDTODb_ implements EntityInfo<DealerAssociateMinimalDTODb> {
    public static final String __DB_NAME = "DealerAssociateMinimalDTODb";

    public static final String __ENTITY_NAME = "DealerAssociateMinimalDTODb";

    public static final Class<DealerAssociateMinimalDTODb> __ENTITY_CLASS = DealerAssociateMinimalDTODb.class;

    public static final CursorFactory<DealerAssociateMinimalDTODb> __CURSOR_FACTORY = new DealerAssociateMinimalDTODbCursor.Factory();

    static final DealerAssociateMinimalDTODbIdGetter __ID_GETTER = new DealerAssociateMinimalDTODbIdGetter();

    /**
     * Must be created before the Property and RelationInfo constants below, because static fields
     * are initialised in textual order and those constants take __INSTANCE as an argument;
     * declared after them, they would receive null.
     */
    public final static DealerAssociateMinimalDTODb_ __INSTANCE = new DealerAssociateMinimalDTODb_();

    /**
     * The first number is the ordinal, matching the position in __ALL_PROPERTIES, and the second
     * is the property ID the cursor passes to the native put; true with "id" marks this as the ID
     * property.
     */
    public final static io.objectbox.Property<DealerAssociateMinimalDTODb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<DealerAssociateMinimalDTODb> uuid = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "uuid");

    public final static io.objectbox.Property<DealerAssociateMinimalDTODb> userUuid = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "userUuid");

    /**
     * Holds the department's target ID; the cursor fills it from entity.department.getTargetId(),
     * not from a field of this name.
     */
    public final static io.objectbox.Property<DealerAssociateMinimalDTODb> departmentId = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "departmentId", true);

    public final static io.objectbox.Property<DealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODbId = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "userExtendedWithDealerAssociateMinimalDTODbId", true);

    /**
     * Listed in ordinal order, 0 to 4, as declared on each property above.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DealerAssociateMinimalDTODb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            uuid,
            userUuid,
            departmentId,
            userExtendedWithDealerAssociateMinimalDTODbId
    };
    public final static io.objectbox.Property<DealerAssociateMinimalDTODb> __ID_PROPERTY = id;

    /**
     * Links the departmentId property to the DepartmentMinimalDTODb entity info; the getter gives
     * ObjectBox the entity's ToOne field so relation code can read or set the target.
     */
    public final static RelationInfo<DealerAssociateMinimalDTODb, DepartmentMinimalDTODb> department =
            new RelationInfo<>(__INSTANCE, DepartmentMinimalDTODb_.__INSTANCE, departmentId, new ToOneGetter<DealerAssociateMinimalDTODb, DepartmentMinimalDTODb>() {
                @Override
                public ToOne<DepartmentMinimalDTODb> getToOne(DealerAssociateMinimalDTODb entity) {
                    return entity.department;
                }
                
            });
    /**
     * Same arrangement as department: userExtendedWithDealerAssociateMinimalDTODbId holds the key,
     * and the getter returns the matching ToOne field.
     */
    public final static RelationInfo<DealerAssociateMinimalDTODb, UserExtendedWithDealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODb =
            new RelationInfo<>(__INSTANCE, UserExtendedWithDealerAssociateMinimalDTODb_.__INSTANCE, userExtendedWithDealerAssociateMinimalDTODbId, new ToOneGetter<DealerAssociateMinimalDTODb, UserExtendedWithDealerAssociateMinimalDTODb>() {
                @Override
                public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getToOne(DealerAssociateMinimalDTODb entity) {
                    return entity.userExtendedWithDealerAssociateMinimalDTODb;
                }
            });


    /**
     * Reads entity.id directly; the cursor's getId goes through this same shared instance.
     */
    static final class DealerAssociateMinimalDTODbIdGetter implements IdGetter<DealerAssociateMinimalDTODb> {
        @Override
        public long getId(DealerAssociateMinimalDTODb entity) {
            return entity.id;
        }
    }

    @Override
    public io.objectbox.Property<DealerAssociateMinimalDTODb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<DealerAssociateMinimalDTODb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DealerAssociateMinimalDTODb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DealerAssociateMinimalDTODb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final int __ENTITY_ID = 51;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DealerAssociateMinimalDTODb> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
