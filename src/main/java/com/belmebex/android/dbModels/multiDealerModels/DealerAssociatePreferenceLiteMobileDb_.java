/*
 * Registers the DealerAssociatePreferenceLiteMobileDb entity with ObjectBox as static metadata:
 * names, entity ID, four properties, a to-one relation to DealerAssociateLiteMobileDb, an ID
 * getter and the cursor factory. The EntityInfo methods only return these constants. The cursor
 * reads its property IDs from the Property objects here, and queries can build conditions from the
 * same constants.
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
 * Properties for entity "DealerAssociatePreferenceLiteMobileDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DealerAssociatePreferenceLiteMobileDb_ implements EntityInfo<DealerAssociatePreferenceLiteMobileDb> {
    public static final String __DB_NAME = "DealerAssociatePreferenceLiteMobileDb";
    public static final int __ENTITY_ID = 33;

    public static final String __ENTITY_NAME = "DealerAssociatePreferenceLiteMobileDb";

    public static final Class<DealerAssociatePreferenceLiteMobileDb> __ENTITY_CLASS = DealerAssociatePreferenceLiteMobileDb.class;

    public static final CursorFactory<DealerAssociatePreferenceLiteMobileDb> __CURSOR_FACTORY = new DealerAssociatePreferenceLiteMobileDbCursor.Factory();

    static final DealerAssociatePreferenceLiteMobileDbIdGetter __ID_GETTER = new DealerAssociatePreferenceLiteMobileDbIdGetter();

    /**
     * Has to precede the Property and RelationInfo constants, which take __INSTANCE as an
     * argument; static fields initialise top to bottom, so moving this below them would hand them
     * null.
     */
    public final static DealerAssociatePreferenceLiteMobileDb_ __INSTANCE = new DealerAssociatePreferenceLiteMobileDb_();

    /**
     * Arguments are ordinal, property ID, type and name; the ordinal matches the position in
     * __ALL_PROPERTIES, and the property ID is the one the cursor uses when writing, so both must
     * stay in step with the cursor and the array.
     */
    public final static io.objectbox.Property<DealerAssociatePreferenceLiteMobileDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static io.objectbox.Property<DealerAssociatePreferenceLiteMobileDb> keyName = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "keyName");
    public final static io.objectbox.Property<DealerAssociatePreferenceLiteMobileDb> value = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "value");
    /**
     * Stores the linked DealerAssociateLiteMobileDb's ID; the cursor takes it from the ToOne's
     * getTargetId() rather than from a field of this name.
     */
    public final static io.objectbox.Property<DealerAssociatePreferenceLiteMobileDb> dealerAssociateLiteMobileDbId= new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "dealerAssociateLiteMobileDbId", true);
    
    /**
     * Kept in ordinal order, 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<DealerAssociatePreferenceLiteMobileDb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    		id,
    		keyName,
    		value,
    		dealerAssociateLiteMobileDbId
    };
    public final static io.objectbox.Property<DealerAssociatePreferenceLiteMobileDb> __ID_PROPERTY = id;


    /**
     * Ties dealerAssociateLiteMobileDbId to the target entity info; the getter returns the
     * entity's ToOne field so relation code can read or set the linked object.
     */
    public final static RelationInfo<DealerAssociatePreferenceLiteMobileDb, DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb =
            new RelationInfo<>(__INSTANCE, DealerAssociateLiteMobileDb_.__INSTANCE, dealerAssociateLiteMobileDbId, new ToOneGetter<DealerAssociatePreferenceLiteMobileDb, DealerAssociateLiteMobileDb>() {
                @Override
                public ToOne<DealerAssociateLiteMobileDb> getToOne(DealerAssociatePreferenceLiteMobileDb entity) {
                    return entity.dealerAssociateLiteMobileDb;
                }
            });
    
    /**
     * Reads entity.id directly; the cursor's getId calls this same instance.
     */
    static final class DealerAssociatePreferenceLiteMobileDbIdGetter implements IdGetter<DealerAssociatePreferenceLiteMobileDb> {
        @Override
        public long getId(DealerAssociatePreferenceLiteMobileDb entity) {
            return entity.id;
        }
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DealerAssociatePreferenceLiteMobileDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DealerAssociatePreferenceLiteMobileDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DealerAssociatePreferenceLiteMobileDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DealerAssociatePreferenceLiteMobileDb> getCursorFactory() {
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
    public Class<DealerAssociatePreferenceLiteMobileDb> getEntityClass() {
        return __ENTITY_CLASS;
    }
}
