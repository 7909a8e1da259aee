/*
 * Writes PdoSyncDb objects to ObjectBox with one native collect call per put, using property ids
 * cached from PdoSyncDb_; the nested factory makes one cursor per transaction.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PdoSyncDbCursor extends Cursor<PdoSyncDb> {
    static final class Factory implements CursorFactory<PdoSyncDb> {
        @Override
        public Cursor<PdoSyncDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PdoSyncDbCursor(tx, cursor, boxStore);
        }
    }

    private static final PdoSyncDb_.PdoSyncDbIdGetter ID_GETTER = PdoSyncDb_.__ID_GETTER;

    private static final int __ID_inspectLoaner = PdoSyncDb_.inspectLoaner.id;
    private static final int __ID_pdoEventUUID = PdoSyncDb_.pdoEventUUID.id;
    private static final int __ID_actualInspectionUUID = PdoSyncDb_.actualInspectionUUID.id;
    private static final int __ID_offlineInspectionID = PdoSyncDb_.offlineInspectionID.id;
    private static final int __ID_isMultiDealer = PdoSyncDb_.isMultiDealer.id;

    public PdoSyncDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PdoSyncDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PdoSyncDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PdoSyncDb entity) {
        String pdoEventUUID = entity.getPdoEventUUID();
        // A null string gets property id 0 so collect leaves that slot out; for example, a null
        // offlineInspectionID makes __id3 0.
        int __id1 = pdoEventUUID != null ? __ID_pdoEventUUID : 0;
        String actualInspectionUUID = entity.getActualInspectionUUID();
        int __id2 = actualInspectionUUID != null ? __ID_actualInspectionUUID : 0;
        String offlineInspectionID = entity.getOfflineInspectionID();
        int __id3 = offlineInspectionID != null ? __ID_offlineInspectionID : 0;

        // Flag 3 completes the put in one call. The three strings use three of the four string
        // slots. Both booleans go into long slots as 1 or 0, so isMultiDealer true is sent as 1.
        // The rest are zero-id unused slots. The store's id is assigned to entity.id and returned.
        return entity.id = collect313311(cursor, entity.getId(),
                3, __id1, pdoEventUUID, __id2, actualInspectionUUID, __id3, offlineInspectionID, 0, null,
                __ID_inspectLoaner, entity.inspectLoaner ? 1 : 0,
                __ID_isMultiDealer, entity.isMultiDealer ? 1 : 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);
    }
}
