/*
 * Describes the WalkaroundUserDb entity to ObjectBox with nine properties, the id getter, the
 * cursor factory and names. It also holds a RelationInfo that ties the
 * departmentUserMappingDbToOne link to DepartmentUserMappingDb through the
 * departmentUserMappingDbToOneId property. All values are static fields on one shared instance,
 * and the EntityInfo methods return them. WalkaroundUserDb's ToOne field and
 * WalkaroundUserDbCursor both read from here.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class WalkaroundUserDb_ implements EntityInfo<WalkaroundUserDb> {
    // Must be initialized before the properties that refer to it
    public final static WalkaroundUserDb_ __INSTANCE = new WalkaroundUserDb_();

    /**
     * The two trailing arguments mark this as the id property with stored name id; it has ordinal
     * 0 and property id 1.
     */
    public static final Property<WalkaroundUserDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<WalkaroundUserDb> dealerAssociateUuid = new Property<>(__INSTANCE, 1, 2, String.class, "dealerAssociateUuid");

    public static final Property<WalkaroundUserDb> userUuid = new Property<>(__INSTANCE, 2, 3, String.class, "userUuid");

    public static final Property<WalkaroundUserDb> dealerUuid = new Property<>(__INSTANCE, 3, 4, String.class, "dealerUuid");

    public static final Property<WalkaroundUserDb> departmentUuid = new Property<>(__INSTANCE, 4, 5, String.class, "departmentUuid");

    public static final Property<WalkaroundUserDb> fname = new Property<>(__INSTANCE, 5, 6, String.class, "fname");

    public static final Property<WalkaroundUserDb> lname = new Property<>(__INSTANCE, 6, 7, String.class, "lname");

    /**
     * Ordinal 7 and property id 8; the cursor sends isTechnician() as 1 or 0 under id 8.
     */
    public static final Property<WalkaroundUserDb> isTechnician = new Property<>(__INSTANCE, 7, 8, boolean.class, "isTechnician");

    /**
     * No matching field exists in WalkaroundUserDb; the cursor fills this long from the ToOne's
     * target id. Unlike the other properties, it is built with a sixth argument, true.
     */
    public static final Property<WalkaroundUserDb> departmentUserMappingDbToOneId = new Property<>(__INSTANCE, 8, 9, long.class, "departmentUserMappingDbToOneId", true);

    /**
     * Nine entries in ordinal order 0 to 8, with the relation column last.
     */
    @SuppressWarnings("unchecked")
    public final static Property<WalkaroundUserDb>[] __ALL_PROPERTIES = new Property[] {
            id,
            dealerAssociateUuid,
            userUuid,
            dealerUuid,
            departmentUuid,
            fname,
            lname,
            isTechnician,
            departmentUserMappingDbToOneId

    };

    public final static Property<WalkaroundUserDb> __ID_PROPERTY = id;

    public final static io.objectbox.internal.CursorFactory<WalkaroundUserDb> __CURSOR_FACTORY = new WalkaroundUserDbCursor.Factory();

    /**
     * Shared with WalkaroundUserDbCursor as its ID_GETTER.
     */
    final static WalkaroundUserDbIdGetter __ID_GETTER = new WalkaroundUserDbIdGetter();

    static final class WalkaroundUserDbIdGetter implements IdGetter<WalkaroundUserDb> {
        @Override
        public long getId(WalkaroundUserDb object) {
            return object.id;
        }
    }

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    @Override
    public Class<WalkaroundUserDb> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public Property<WalkaroundUserDb>[] getAllProperties() { return __ALL_PROPERTIES; }

    public CursorFactory<WalkaroundUserDb> getCursorFactory() { return __CURSOR_FACTORY; }

    public IdGetter<WalkaroundUserDb> getIdGetter() { return __ID_GETTER; }

    public Property<WalkaroundUserDb> getIdProperty() { return __ID_PROPERTY; }

    /**
     * Fixed constant returned by getEntityId.
     */
    public static final int __ENTITY_ID = 58;

    public static final Class<WalkaroundUserDb> __ENTITY_CLASS = WalkaroundUserDb.class;

    public static final String __DB_NAME = "WalkaroundUserDb";

    public static final String __ENTITY_NAME = "WalkaroundUserDb";

    /**
     * Declared after departmentUserMappingDbToOneId because static fields initialize in text
     * order; placed earlier, it would capture a null property. The ToOneGetter lets the relation
     * reach each object's ToOne field.
     */
    public static final RelationInfo<WalkaroundUserDb, DepartmentUserMappingDb>  departmentUserMappingDbToOne = new RelationInfo<>(__INSTANCE, DepartmentUserMappingDb_.__INSTANCE,
            departmentUserMappingDbToOneId, new ToOneGetter<WalkaroundUserDb, DepartmentUserMappingDb>() {
        @Override
        public ToOne<DepartmentUserMappingDb> getToOne(WalkaroundUserDb entity) {
            // Returns the field itself, so a ToOne replaced through the setter is the one seen
            // here.
            return entity.departmentUserMappingDbToOne;
        }
    });

}
