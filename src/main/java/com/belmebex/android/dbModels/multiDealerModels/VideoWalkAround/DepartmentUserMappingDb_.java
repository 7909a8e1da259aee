/*
 * Describes the DepartmentUserMappingDb entity to ObjectBox: its names, numeric entity id, two
 * properties, cursor factory, id getter and the walkaroundUserDbs relation. The cursor reads its
 * property ids and id getter from here, and the entity's ToMany is built from the relation object.
 * The relation is a backlink: membership is kept in the departmentUserMappingDbToOneId property of
 * each WalkaroundUserDb, so changing the list changes those users' to-one.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class DepartmentUserMappingDb_ implements EntityInfo<DepartmentUserMappingDb> {

    public final static String __DB_NAME = "DepartmentUserMappingDb";
    public final static int __ENTITY_ID = 59;
    public final static String __ENTITY_NAME = "DepartmentUserMappingDb";
    public final static Class<DepartmentUserMappingDb> __ENTITY_CLASS = DepartmentUserMappingDb.class;
    /**
     * Created before the properties below, because each Property takes it as its owner during
     * static initialisation.
     */
    public final static DepartmentUserMappingDb_ __INSTANCE = new DepartmentUserMappingDb_();

    /**
     * Arguments are owner, position in __ALL_PROPERTIES, property id, type and name; the cursor
     * passes the property id (2 for departmentUuid) to the store.
     */
    public final static Property<DepartmentUserMappingDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<DepartmentUserMappingDb> departmentUuid = new Property<>(__INSTANCE, 1, 2, String.class, "departmentUuid");

    /**
     * Order matches each property's position argument: id at 0, departmentUuid at 1.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DepartmentUserMappingDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            departmentUuid
    };

    public final static Property<DepartmentUserMappingDb> __ID_PROPERTY = id;

    /**
     * Pairs the list getter on this entity with the to-one id property and getter on
     * WalkaroundUserDb, so both sides act as one relation.
     */
    public final static RelationInfo<DepartmentUserMappingDb,WalkaroundUserDb> walkaroundUserDbs = new RelationInfo<>(__INSTANCE,
            WalkaroundUserDb_.__INSTANCE,
            new ToManyGetter<DepartmentUserMappingDb,WalkaroundUserDb>() {
                @Override
                public List<WalkaroundUserDb> getToMany(DepartmentUserMappingDb entity) {
                    return entity.walkaroundUserDbs;
                }
            },
            WalkaroundUserDb_.departmentUserMappingDbToOneId,
            new ToOneGetter<WalkaroundUserDb,DepartmentUserMappingDb>() {
                @Override
                public ToOne<DepartmentUserMappingDb> getToOne(WalkaroundUserDb entity) {
                    return entity.departmentUserMappingDbToOne;
                }
            });

    @Override
    public String getEntityName() {
        // Repeats __ENTITY_NAME as a literal; keep the two equal when renaming.
        return "DepartmentUserMappingDb";
    }

    @Override
    public Class<DepartmentUserMappingDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DepartmentUserMappingDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DepartmentUserMappingDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DepartmentUserMappingDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DepartmentUserMappingDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Returns the same number as __ENTITY_ID; change both together.
        return 59;
    }

    static final class DepartmentUserMappingDbIdGetter implements IdGetter<DepartmentUserMappingDb> {
        @Override
        public long getId(DepartmentUserMappingDb entity) {
            return entity.id;
        }
    }
    
    /**
     * Declared after __INSTANCE; the getters above read these only when called, after class
     * initialisation has finished.
     */
    public final static CursorFactory<DepartmentUserMappingDb> __CURSOR_FACTORY = new DepartmentUserMappingDbCursor.Factory();
    final static DepartmentUserMappingDbIdGetter __ID_GETTER = new DepartmentUserMappingDbIdGetter();
}
