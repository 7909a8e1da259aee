/*
 * Writes DealerAssociateAuthorityLiteMobileDb objects through an ObjectBox native cursor together
 * with their to-one link to a DealerAssociateLiteMobileDb. put stores a linked object that still
 * needs storing. It then writes the authority string and the link's target id in one native call,
 * copies the assigned id into the entity and attaches the store. Property ids are copied from the
 * DealerAssociateAuthorityLiteMobileDb_ metadata, which also holds this class's Factory.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for DealerAssociateAuthorityLiteMobileDb. Implements methods to put entities into the database.
 *
 * @see Cursor
 */
public final class DealerAssociateAuthorityLiteMobileDbCursor extends Cursor<DealerAssociateAuthorityLiteMobileDb> {
    private static final DealerAssociateAuthorityLiteMobileDb_.DealerAssociateAuthorityLiteMobileDbIdGetter ID_GETTER = DealerAssociateAuthorityLiteMobileDb_.__ID_GETTER;


    /**
     * Id 2 per the metadata; the next constant, id 3, names the long property that keeps the
     * linked object's id.
     */
    private final static int __ID_authority = DealerAssociateAuthorityLiteMobileDb_.authority.id;
    private final static int __ID_dealerAssociateLiteMobileDbId = DealerAssociateAuthorityLiteMobileDb_.dealerAssociateLiteMobileDbId.id;

    public DealerAssociateAuthorityLiteMobileDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DealerAssociateAuthorityLiteMobileDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DealerAssociateAuthorityLiteMobileDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Stores a pending relation target first, then the entity, and assigns the resulting id back to it.
     */
    @Override
    public long put(DealerAssociateAuthorityLiteMobileDb entity) {
        ToOne<DealerAssociateLiteMobileDb> dealerAssociateLiteMobileDb = entity.dealerAssociateLiteMobileDb;
        // Runs only when the link has a target that still needs storing. Putting it first gives it
        // an id, so getTargetId below is not 0 for a new target. try-with-resources releases the
        // target cursor either way.
        if (dealerAssociateLiteMobileDb != null && dealerAssociateLiteMobileDb.internalRequiresPutTarget()) {
            try (Cursor<DealerAssociateLiteMobileDb> targetCursor = getRelationTargetCursor(DealerAssociateLiteMobileDb.class)) {
                dealerAssociateLiteMobileDb.internalPutTarget(targetCursor);
            }
        }
        String authority = entity.authority;
        int __id1 = authority != null ? __ID_authority : 0;

        // A single call with both flags both opens and finishes the record. The authority string
        // fills the first string slot, and the target id fills the first long slot.
        long __insertedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, authority, 0, null, 0, null, 0, null, __ID_dealerAssociateLiteMobileDbId, entity.dealerAssociateLiteMobileDb.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);
        // The returned id is written back so later puts of this object update its row.
        entity.id = __insertedId;
        // Links the entity to this store so its relation can fetch the target later.
        attachEntity(entity);
        return __insertedId;
    }

    private void attachEntity(DealerAssociateAuthorityLiteMobileDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DealerAssociateAuthorityLiteMobileDb> {
        @Override
        public Cursor<DealerAssociateAuthorityLiteMobileDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DealerAssociateAuthorityLiteMobileDbCursor(tx, cursor, boxStore);
        }
    }
}
