/*
 * Describes DealerAssociateAuthorityLiteMobileDb to ObjectBox: its names, its entity id, three
 * properties, the id getter and the cursor factory, plus a RelationInfo for its to-one link to
 * DealerAssociateLiteMobileDb. Every member is static and created once at class load. The
 * EntityInfo overrides hand these fields back through __INSTANCE, and the cursor class copies its
 * property ids from here.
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
 * Properties for entity "DealerAssociateAuthorityLiteMobileDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DealerAssociateAuthorityLiteMobileDb_ implements EntityInfo<DealerAssociateAuthorityLiteMobileDb> {

    /** Internal DB name "DealerAssociateAuthorityLiteMobileDb" used for bindings. */
    public static final String __DB_NAME = "DealerAssociateAuthorityLiteMobileDb";

    /**
     * getEntityId returns this value as the entity's numeric identity in the store's model.
     */
    public static final int __ENTITY_ID = 37;

    /** Entity name "DealerAssociateAuthorityLiteMobileDb". */
    public static final String __ENTITY_NAME = "DealerAssociateAuthorityLiteMobileDb";

    /** Class of the entity. */
    public static  final Class<DealerAssociateAuthorityLiteMobileDb> __ENTITY_CLASS = DealerAssociateAuthorityLiteMobileDb.class;

    /** Creates cursors for this entity. */
    public static final CursorFactory<DealerAssociateAuthorityLiteMobileDb> __CURSOR_FACTORY = new DealerAssociateAuthorityLiteMobileDbCursor.Factory();

    /**
     * Internal ID getter for the primary key 'id'.
     */
    final static DealerAssociateAuthorityLiteMobileDbIdGetter __ID_GETTER = new DealerAssociateAuthorityLiteMobileDbIdGetter();

    /**
     * Has to come before the Property and RelationInfo fields because their constructors receive
     * it; if declared later it would be null at that point.
     */
    public static final DealerAssociateAuthorityLiteMobileDb_ __INSTANCE = new DealerAssociateAuthorityLiteMobileDb_();

    /* Property ID used to access properties via cursor or query builder. */
    public final static Property<DealerAssociateAuthorityLiteMobileDb> id = new Property<DealerAssociateAuthorityLiteMobileDb>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Position 1 with property id 2; the cursor writes authority under id 2 only when it is
     * non-null.
     */
    public final static Property<DealerAssociateAuthorityLiteMobileDb> authority = new Property<DealerAssociateAuthorityLiteMobileDb>(__INSTANCE, 1, 2, String.class, "authority");

    /**
     * The long property at position 2 with id 3 that holds the linked
     * DealerAssociateLiteMobileDb's id. The cursor writes it from the ToOne's target id on each
     * put.
     */
    public final static Property<DealerAssociateAuthorityLiteMobileDb> dealerAssociateLiteMobileDbId = new Property<DealerAssociateAuthorityLiteMobileDb>(__INSTANCE, 2, 3, long.class, "dealerAssociateLiteMobileDbId", true);

    /**
     * Order matches positions 0 to 2, so a property's position indexes this array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DealerAssociateAuthorityLiteMobileDb>[] __ALL_PROPERTIES = new Property[] {
        id,
        authority,
        dealerAssociateLiteMobileDbId
    };

    /**
     * The same object as id, exposed under the name getIdProperty returns.
     */
    public final static Property<DealerAssociateAuthorityLiteMobileDb> __ID_PROPERTY = id;

    /**
     * Connects this entity's info to DealerAssociateLiteMobileDb_'s info through the property that
     * stores the link. The anonymous getter reaches the ToOne field of a given entity.
     */
    public final static RelationInfo<DealerAssociateAuthorityLiteMobileDb, DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb = new RelationInfo<>(__INSTANCE, com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb_.__INSTANCE, dealerAssociateLiteMobileDbId, new ToOneGetter<DealerAssociateAuthorityLiteMobileDb, DealerAssociateLiteMobileDb>() {
        @Override
        public ToOne<DealerAssociateLiteMobileDb> getToOne(DealerAssociateAuthorityLiteMobileDb entity) {
            // Hands back the field itself; put in the cursor uses the same field to find and store
            // the target.
            return entity.dealerAssociateLiteMobileDb;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DealerAssociateAuthorityLiteMobileDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<DealerAssociateAuthorityLiteMobileDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DealerAssociateAuthorityLiteMobileDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The returned getter reads the id field that put overwrites, so after a put it gives the
     * stored id.
     */
    @Override
    public IdGetter<DealerAssociateAuthorityLiteMobileDb> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * ObjectBox uses this factory to wrap native cursor handles for this entity in
     * DealerAssociateAuthorityLiteMobileDbCursor.
     */
    @Override
    public CursorFactory<DealerAssociateAuthorityLiteMobileDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Direct field read with no null check; a null argument throws NullPointerException.
     */
    final static class DealerAssociateAuthorityLiteMobileDbIdGetter implements IdGetter<DealerAssociateAuthorityLiteMobileDb> {
        @Override
        public long getId(DealerAssociateAuthorityLiteMobileDb object) {
            return object.id;
        }
    }

}
