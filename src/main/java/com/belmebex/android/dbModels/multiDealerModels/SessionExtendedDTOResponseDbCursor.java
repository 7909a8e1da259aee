/*
 * Writes SessionExtendedDTOResponseDb objects: put saves a pending session target first, writes
 * only the session target id beside the object id, then copies the id back and attaches the store.
 * Pending changes to the error and warning lists are applied last, once the object has its id.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class SessionExtendedDTOResponseDbCursor extends Cursor<SessionExtendedDTOResponseDb> {

    @Internal
    static final class Factory implements CursorFactory<SessionExtendedDTOResponseDb> {
        @Override
        public Cursor<SessionExtendedDTOResponseDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SessionExtendedDTOResponseDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SessionExtendedDTOResponseDb_.SessionExtendedDTOResponseDbIdGetter ID_GETTER = SessionExtendedDTOResponseDb_.__ID_GETTER;

    /**
     * Property id of the column storing the linked session's id, the only column written besides
     * the id.
     */
    private final static int __ID_sessionId = SessionExtendedDTOResponseDb_.sessionId.id;


    public SessionExtendedDTOResponseDbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, SessionExtendedDTOResponseDb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(SessionExtendedDTOResponseDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SessionExtendedDTOResponseDb entity) {
        ToOne<SessionExtendedDTODb> session = entity.session;
        // A still-unsaved session is put first through the SessionExtendedDTODb cursor, whose own
        // put may in turn save its user first.
        if (session != null && session.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(SessionExtendedDTODb.class);
            try {
                session.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even if putting the session
                // throws.
                targetCursor.close();
            }
        }

        // Every string, long and int slot except the session link carries id 0, so the record
        // holds just its id and the session target id.
        long __assignedId = collect313311(
                cursor, entity.id,
                3,
                0, null,
                0, null, 0, null, 0, null,
                __ID_sessionId, entity.session.getTargetId(),
                0, 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.id = __assignedId;

        attachEntity(entity);
        // The to-many lists are applied only after entity.id has been set, because their links
        // need this object's id; for a new object still at 0 there would be no id to link to.
        checkApplyToManyToDb(entity.errors,ErrorDTODb.class);
        checkApplyToManyToDb(entity.warnings,WarningDTODb.class);

        return __assignedId;
    }

    private void attachEntity(SessionExtendedDTOResponseDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
