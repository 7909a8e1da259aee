/*
 * Writes AuthorityDTODb objects through an ObjectBox native cursor, including their to-one link to
 * a UserExtendedWithDealerAssociateMinimalDTODb. put first stores a linked object that still needs
 * storing. It then writes the authority string and the link's target id in a single native call,
 * writes the assigned id back and attaches the store to the entity. Property ids come from the
 * AuthorityDTODb_ metadata, whose Factory creates this cursor.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for AuthorityDTODb. Implements methods to put entities into the database.
 *
 * @see Cursor
 */
public final class AuthorityDTODbCursor extends Cursor<AuthorityDTODb> {
    private static final AuthorityDTODb_.AuthorityDTODbIdGetter ID_GETTER = AuthorityDTODb_.__ID_GETTER;


    /**
     * Holds id 2 per the metadata; the next constant, id 3, is the property that stores the linked
     * object's id.
     */
    private final static int __ID_authority = AuthorityDTODb_.authority.id;
    private final static int __ID_userExtendedWithDealerAssociateMinimalDTODbId = AuthorityDTODb_.userExtendedWithDealerAssociateMinimalDTODbId.id;

    public AuthorityDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AuthorityDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AuthorityDTODb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores a pending relation target first, then the entity, and assigns the resulting id back to it.
     */
    @Override
    public long put(AuthorityDTODb entity) {
        ToOne<UserExtendedWithDealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODb = entity.userExtendedWithDealerAssociateMinimalDTODb;
        // The target must be stored before this entity so that getTargetId below returns its new
        // id rather than 0. The try block closes the borrowed target cursor even if that put
        // throws.
        if (userExtendedWithDealerAssociateMinimalDTODb != null && userExtendedWithDealerAssociateMinimalDTODb.internalRequiresPutTarget()) {
            try (Cursor<UserExtendedWithDealerAssociateMinimalDTODb> targetCursor = getRelationTargetCursor(UserExtendedWithDealerAssociateMinimalDTODb.class)) {
                userExtendedWithDealerAssociateMinimalDTODb.internalPutTarget(targetCursor);
            }
        }
        String authority = entity.authority;
        int __id1 = authority != null ? __ID_authority : 0;

        // One call carries every field, so it is flagged both first and complete. The link's
        // target id goes in the first long slot under its property id, and it is passed whatever
        // its value.
        long __insertedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, authority, 0, null, 0, null, 0, null, __ID_userExtendedWithDealerAssociateMinimalDTODbId, entity.userExtendedWithDealerAssociateMinimalDTODb.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.id = __insertedId;
        // Gives the entity the store reference that its relation uses to load its target later.
        attachEntity(entity);
        return __insertedId;
    }

    private void attachEntity(AuthorityDTODb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<AuthorityDTODb> {
        @Override
        public Cursor<AuthorityDTODb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AuthorityDTODbCursor(tx, cursor, boxStore);
        }
    }
}
