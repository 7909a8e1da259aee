/*
 * Describes AuthorityDTODb to ObjectBox: its names, its entity id, three properties, the id getter
 * and the cursor factory, plus a RelationInfo for its to-one link to
 * UserExtendedWithDealerAssociateMinimalDTODb. All of it is static and built once at class load.
 * The EntityInfo methods return these fields through __INSTANCE, and AuthorityDTODbCursor reads
 * its property ids from here.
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
 * Properties for entity "AuthorityDTODb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AuthorityDTODb_ implements EntityInfo<AuthorityDTODb>{

    /** Internal DB name "AuthorityDTODb" used for bindings. */
    public static final String __DB_NAME = "AuthorityDTODb";

    /**
     * Returned by getEntityId as this entity's numeric identity in the store's model.
     */
    public static final int __ENTITY_ID = 44;

    /** Entity name "AuthorityDTODb". */
    public static final String __ENTITY_NAME = "AuthorityDTODb";

    /** Class of the entity. */
    public static  final Class<AuthorityDTODb> __ENTITY_CLASS = AuthorityDTODb.class;

    /** Creates cursors for this entity. */
    public static final CursorFactory<AuthorityDTODb> __CURSOR_FACTORY = new AuthorityDTODbCursor.Factory();

    /**
     * Internal ID getter for the primary key 'id'.
     */
    final static AuthorityDTODbIdGetter __ID_GETTER = new AuthorityDTODbIdGetter();

    /**
     * Declared ahead of the Property and RelationInfo fields, which pass it to their constructors;
     * placed after them, it would still be null when they run.
     */
    public static final AuthorityDTODb_ __INSTANCE = new AuthorityDTODb_();

    /* Property ID used to access properties via cursor or query builder. */
    public final static Property<AuthorityDTODb> id = new Property<AuthorityDTODb>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<AuthorityDTODb> authority = new Property<AuthorityDTODb>(__INSTANCE, 1, 2, String.class, "authority");

    /**
     * A long property at position 2 with id 3 that stores the linked object's id; the cursor fills
     * it from the ToOne's target id on every put.
     */
    public final static Property<AuthorityDTODb> userExtendedWithDealerAssociateMinimalDTODbId = new Property<AuthorityDTODb>(__INSTANCE, 2, 3, long.class, "userExtendedWithDealerAssociateMinimalDTODbId", true);

    /**
     * Entries follow positions 0, 1 and 2, so a property's position indexes this array.
     */
    @SuppressWarnings("unchecked")
    public final static Property<AuthorityDTODb>[] __ALL_PROPERTIES = new Property[] {
        id,
        authority,
        userExtendedWithDealerAssociateMinimalDTODbId
    };

    public final static Property<AuthorityDTODb> __ID_PROPERTY = id;

    /**
     * Pairs this entity's info with the target's info and names the property that stores the link.
     * The getter lets ObjectBox reach an entity's ToOne field from metadata alone.
     */
    public final static RelationInfo<AuthorityDTODb, UserExtendedWithDealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODb = new RelationInfo<>(__INSTANCE, com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb_.__INSTANCE, userExtendedWithDealerAssociateMinimalDTODbId, new ToOneGetter<AuthorityDTODb, UserExtendedWithDealerAssociateMinimalDTODb>() {
        @Override
        public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getToOne(AuthorityDTODb entity) {
            // Returns the field unchanged; the cursor's put reads the same field before writing
            // the target id.
            return entity.userExtendedWithDealerAssociateMinimalDTODb;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<AuthorityDTODb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<AuthorityDTODb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AuthorityDTODb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<AuthorityDTODb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<AuthorityDTODb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id field that the cursor's put overwrites with the assigned id.
     */
    final static class AuthorityDTODbIdGetter implements IdGetter<AuthorityDTODb> {
        @Override
        public long getId(AuthorityDTODb object) {
            return object.id;
        }
    }

}
