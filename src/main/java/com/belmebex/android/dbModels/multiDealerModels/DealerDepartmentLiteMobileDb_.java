/*
 * Describes the DealerDepartmentLiteMobileDb entity to ObjectBox: database and entity names,
 * entity ID, five properties, a to-one relation to DealerLiteMobileDb, the ID getter and the
 * cursor factory. Each is a static constant built around __INSTANCE, and the EntityInfo methods
 * just return them. The cursor takes its property IDs from here, and queries can use the Property
 * constants.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "DealerDepartmentLiteMobileDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DealerDepartmentLiteMobileDb_ implements EntityInfo<DealerDepartmentLiteMobileDb> {
    public static final String __DB_NAME = "DealerDepartmentLiteMobileDb";
    public static final int __ENTITY_ID = 46;

    public static final String __ENTITY_NAME = "DealerDepartmentLiteMobileDb";

    public static final Class<DealerDepartmentLiteMobileDb> __ENTITY_CLASS = DealerDepartmentLiteMobileDb.class;

    public static final CursorFactory<DealerDepartmentLiteMobileDb> __CURSOR_FACTORY = new DealerDepartmentLiteMobileDbCursor.Factory();

    static final DealerDepartmentLiteMobileDbIdGetter __ID_GETTER = new DealerDepartmentLiteMobileDbIdGetter();

    /**
     * Must stay above the Property and RelationInfo constants that take it as an argument, because
     * static fields initialise in order and a later declaration would leave them holding null.
     */
    public final static DealerDepartmentLiteMobileDb_ __INSTANCE = new DealerDepartmentLiteMobileDb_();

    /**
     * Arguments are ordinal, property ID, type and name; ordinals follow __ALL_PROPERTIES, and the
     * cursor passes the property IDs to the native put, so neither can change on one side alone.
     */
    public final static io.objectbox.Property<DealerDepartmentLiteMobileDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static io.objectbox.Property<DealerDepartmentLiteMobileDb> mId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "mId");
    public final static io.objectbox.Property<DealerDepartmentLiteMobileDb> uuid = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "uuid");
    public final static io.objectbox.Property<DealerDepartmentLiteMobileDb> name = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "name");
    /**
     * Holds the linked DealerLiteMobileDb's ID, which the cursor fills from the ToOne's
     * getTargetId().
     */
    public final static io.objectbox.Property<DealerDepartmentLiteMobileDb> dealerLiteMobileDbId= new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "dealerLiteMobileDbId", true);
    
    /**
     * In ordinal order, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DealerDepartmentLiteMobileDb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    		id,
    		mId,
    		uuid,
    		name,
    		dealerLiteMobileDbId
    };
    public final static io.objectbox.Property<DealerDepartmentLiteMobileDb> __ID_PROPERTY = id;


    /**
     * Binds dealerLiteMobileDbId to the target entity info; the getter hands ObjectBox the
     * entity's ToOne field for reading or setting the link.
     */
    public final static RelationInfo<DealerDepartmentLiteMobileDb, DealerLiteMobileDb> dealerLiteMobileDb =
            new RelationInfo<>(__INSTANCE, DealerLiteMobileDb_.__INSTANCE, dealerLiteMobileDbId, new ToOneGetter<DealerDepartmentLiteMobileDb, DealerLiteMobileDb>() {
                @Override
                public ToOne<DealerLiteMobileDb> getToOne(DealerDepartmentLiteMobileDb entity) {
                    return entity.dealerLiteMobileDb;
                }
            });
    /**
     * Reads entity.id directly; the cursor's getId delegates here.
     */
    static final class DealerDepartmentLiteMobileDbIdGetter implements IdGetter<DealerDepartmentLiteMobileDb> {
        @Override
        public long getId(DealerDepartmentLiteMobileDb entity) {
            return entity.id;
        }
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DealerDepartmentLiteMobileDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DealerDepartmentLiteMobileDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DealerDepartmentLiteMobileDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DealerDepartmentLiteMobileDb> getCursorFactory() {
        return __CURSOR_FACTORY;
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
    public Class<DealerDepartmentLiteMobileDb> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
