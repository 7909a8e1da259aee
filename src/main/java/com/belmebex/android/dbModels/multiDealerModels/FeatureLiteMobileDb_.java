/*
 * Describes FeatureLiteMobileDb to ObjectBox: its name, numeric entity id, four stored properties,
 * two to-one links, the id getter and the cursor factory. FeatureLiteMobileDbCursor takes its
 * property ids from the fields here. The FeatureLiteMobileDb constructor takes the two
 * RelationInfo objects for its ToOne fields. The EntityInfo methods return the same static values
 * to the store.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class FeatureLiteMobileDb_ implements EntityInfo<FeatureLiteMobileDb> {

    public static final Property<FeatureLiteMobileDb>[] __ALL_PROPERTIES;
    public static final Property<FeatureLiteMobileDb> __ID_PROPERTY;
    /**
     * __INSTANCE must stay above the Property and RelationInfo fields. Static fields initialise in
     * text order, and each of those fields is built with __INSTANCE.
     */
    public static final FeatureLiteMobileDb_ __INSTANCE = new FeatureLiteMobileDb_();
    public static final String __DB_NAME = "FeatureLiteMobileDb";
    public static final Property<FeatureLiteMobileDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<FeatureLiteMobileDb> key = new Property<>(__INSTANCE, 1, 2, String.class, "key");
    /**
     * This long column holds the target id of the dealer associate link, and the cursor writes it
     * under property id 3.
     */
    public static final Property<FeatureLiteMobileDb>
            dealerAssociateLiteMobileDbId = new Property<>(__INSTANCE, 2, 3, long.class, "dealerAssociateLiteMobileDbId", true);
    /**
     * Ties that column to DealerAssociateLiteMobileDb, and the getter returns an entity's ToOne
     * field so the library can reach the link from an object.
     */
    public static final RelationInfo<FeatureLiteMobileDb, DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb = new RelationInfo<>(__INSTANCE,
            DealerAssociateLiteMobileDb_.__INSTANCE,
            dealerAssociateLiteMobileDbId, new ToOneGetter<FeatureLiteMobileDb, DealerAssociateLiteMobileDb>() {
        @Override
        public ToOne<DealerAssociateLiteMobileDb> getToOne(FeatureLiteMobileDb entity) {
            return entity.dealerAssociateLiteMobileDb;
        }
    });
    public static final Property<FeatureLiteMobileDb>
            dealerLiteMobileDbId = new Property<>(__INSTANCE, 3, 4, long.class, "dealerLiteMobileDbId", true);
    /**
     * The dealer link follows the same pattern, stored in the column with property id 4.
     */
    public static final RelationInfo<FeatureLiteMobileDb, DealerLiteMobileDb> dealerLiteMobileDb = new RelationInfo<>(__INSTANCE,
            DealerLiteMobileDb_.__INSTANCE,
            dealerLiteMobileDbId, new ToOneGetter<FeatureLiteMobileDb, DealerLiteMobileDb>() {
        @Override
        public ToOne<DealerLiteMobileDb> getToOne(FeatureLiteMobileDb entity) {
            return entity.dealerLiteMobileDb;
        }
    });
    public static final Class<FeatureLiteMobileDb> __ENTITY_CLASS = FeatureLiteMobileDb.class;
    public static final String __ENTITY_NAME = "FeatureLiteMobileDb";
    public static final int __ENTITY_ID = 35;
    public static final CursorFactory<FeatureLiteMobileDb> __CURSOR_FACTORY = new FeatureLiteMobileDbCursor.Factory();
    static final FeatureLiteMobileDbIdGetter __ID_GETTER = new FeatureLiteMobileDbIdGetter();

    static {
        // Built in the static block once every property above exists, and the array order matches
        // the positions 0 to 3 given to each Property.
        __ALL_PROPERTIES = new Property[]{
                id,
                key,
                dealerAssociateLiteMobileDbId,
                dealerLiteMobileDbId
        };
        __ID_PROPERTY = id;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<FeatureLiteMobileDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<FeatureLiteMobileDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<FeatureLiteMobileDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<FeatureLiteMobileDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FeatureLiteMobileDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the public id field directly, and the cursor's getId goes through this getter.
     */
    static final class FeatureLiteMobileDbIdGetter implements IdGetter<FeatureLiteMobileDb> {
        public long getId(FeatureLiteMobileDb object) {
            return object.id;
        }
    }
}
