/*
 * Writes a WarningDTODb into ObjectBox. put first saves the related SessionExtendedDTOResponseDb
 * when its ToOne holds a target not yet stored, so that the target id is known. It then writes the
 * title, message, code and that target id in one native call. Finally it copies the returned id to
 * the entity and attaches the store. Property ids and the id getter come from WarningDTODb_.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class WarningDTODbCursor extends Cursor<WarningDTODb> {
    private final static WarningDTODb_.WarningDTODbIdGetter ID_GETTER = WarningDTODb_.__ID_GETTER;

    private static final int __ID_warningTitle = WarningDTODb_.warningTitle.id;
    private static final int __ID_warningMessage = WarningDTODb_.warningMessage.id;
    private static final int __ID_warningCode = WarningDTODb_.warningCode.id;
    private static final int __ID_SessionExtendedDTOResponseDbId = WarningDTODb_.SessionExtendedDTOResponseDbId.id;

    public WarningDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WarningDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WarningDTODb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WarningDTODb entity) {
        ToOne<SessionExtendedDTOResponseDb> SessionExtendedDTOResponseDb = entity.SessionExtendedDTOResponseDb;
        // A new target is saved first through its own cursor, and the finally block closes that
        // cursor even when the put throws.
        if (SessionExtendedDTOResponseDb != null && SessionExtendedDTOResponseDb.internalRequiresPutTarget()) {
            Cursor<SessionExtendedDTOResponseDb> targetCursor = getRelationTargetCursor(SessionExtendedDTOResponseDb.class);
            try {
                SessionExtendedDTOResponseDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String warningTitle = entity.warningTitle;
        int __id1 = warningTitle != null ? __ID_warningTitle : 0;
        String warningMessage = entity.warningMessage;
        int __id2 = warningMessage != null ? __ID_warningMessage : 0;
        Integer warningCode = entity.warningCode;
        // warningCode is an Integer, so null yields id 0 and value 0 and the property is skipped;
        // null becomes (0, 0), and 404 becomes (its id, 404).
        int __id3 = warningCode != null ? __ID_warningCode : 0;

        // The ternary unboxes warningCode only when its id is non-zero, which avoids unboxing
        // null; the to-one target id goes through SessionExtendedDTOResponseDbId.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, warningTitle, __id2, warningMessage, 0, null, 0, null,
                __ID_SessionExtendedDTOResponseDbId, entity.SessionExtendedDTOResponseDb.getTargetId(), __id3, __id3 != 0 ? warningCode : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0);

        entity.id = __assignedId;

        // Attached after the id is set, which gives the ToOne a store to resolve its target
        // through.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(WarningDTODb entity) {
            entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<WarningDTODb> {
        public Cursor<WarningDTODb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {

            return new WarningDTODbCursor(tx, cursorHandle, boxStore);
        }
    }
}
