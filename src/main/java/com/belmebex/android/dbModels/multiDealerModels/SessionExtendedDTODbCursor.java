/*
 * Writes SessionExtendedDTODb objects: put first saves a still-unsaved user target through that
 * entity's cursor, then writes mkID, the user target id and isImpersonate in one native call. It
 * copies the returned id onto the object and attaches the store so the user relation can be
 * resolved later.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class SessionExtendedDTODbCursor extends Cursor<SessionExtendedDTODb> {

    @Internal
    static final class Factory implements CursorFactory<SessionExtendedDTODb> {
        @Override
        public Cursor<SessionExtendedDTODb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SessionExtendedDTODbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SessionExtendedDTODb_.SessionExtendedDTODbIdGetter ID_GETTER = SessionExtendedDTODb_.__ID_GETTER;

    private final static int __ID_mkID = SessionExtendedDTODb_.mkID.id;
    private final static int __ID_isImpersonate = SessionExtendedDTODb_.isImpersonate.id;
    /**
     * Property id of the column holding the linked user's id.
     */
    private final static int __ID_userId = SessionExtendedDTODb_.userId.id;


    public SessionExtendedDTODbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, SessionExtendedDTODb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(SessionExtendedDTODb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(SessionExtendedDTODb entity) {
        ToOne<UserExtendedWithDealerAssociateMinimalDTODb> user = entity.user;
        // The user is put first only when its ToOne holds a target that still needs saving, so
        // that target has an id before getTargetId() is written below.
        if (user != null && user.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(UserExtendedWithDealerAssociateMinimalDTODb.class);
            try {
                user.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even if putting the user
                // throws.
                targetCursor.close();
            }
        }
        String mkID = entity.mkID;
        int __id3 = mkID != null ? __ID_mkID : 0;
        Boolean isImpersonate = entity.isImpersonate;
        // With isImpersonate null, __id4 is 0 and the expression below stops at __id4 != 0, so
        // null is never unboxed and 0L goes out under id 0; true sends __ID_isImpersonate with 1L,
        // false sends it with 0L.
        int __id4 = isImpersonate != null ? __ID_isImpersonate : 0;

        long __assignedId = collect313311(
                cursor, entity.id,
                3,
                __id3, mkID,
                0, null, 0, null, 0, null,
                __ID_userId, entity.user.getTargetId(),
                __id4, __id4 != 0 && isImpersonate ? 1L : 0L,
                0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        entity.id = __assignedId;

        // Attaching after the id is set gives the saved object the store its user relation loads
        // from.
        attachEntity(entity);

        return __assignedId;
    }

    private void attachEntity(SessionExtendedDTODb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

}
