/*
 * Writes PdoSignatureV3Db objects into the ObjectBox store. The put method reads each field
 * through the entity's getters and maps every null value to property id 0 so its slot is skipped.
 * It sends the values in two native collect calls: the first carries four strings, and the second
 * carries the fifth string and the date and returns the final id. The property ids come from
 * PdoSignatureV3Db_, and that metadata class hands the nested Factory to ObjectBox for creating
 * cursors.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class PdoSignatureV3DbCursor extends Cursor<PdoSignatureV3Db> {

    /**
     * Resolved once at class load from the metadata class, so the ids used in put match the
     * Property declarations there.
     */
    private final static PdoSignatureV3Db_.PdoSignatureV3DbIdGetter ID_GETTER = PdoSignatureV3Db_.__ID_GETTER;

    private final static int __ID_pdoSignatureEventUUID = PdoSignatureV3Db_.pdoSignatureEventUUID.id;
    private final static int __ID_signatureFileUrl = PdoSignatureV3Db_.signatureFileUrl.id;
    private final static int __ID_localSignatureFileUrl = PdoSignatureV3Db_.localSignatureFileUrl.id;
    private final static int __ID_syncTimeStamp = PdoSignatureV3Db_.syncTimeStamp.id;
    private final static int __ID_sessionID = PdoSignatureV3Db_.sessionID.id;
    private final static int __ID_departmentUuid = PdoSignatureV3Db_.departmentUuid.id;

    public PdoSignatureV3DbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PdoSignatureV3Db_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PdoSignatureV3Db entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(PdoSignatureV3Db entity) {
        String pdoSignatureEventUUID = entity.getPdoSignatureEventUUID();
        // Example: a non-null UUID is tagged with property id 2 from PdoSignatureV3Db_, while a
        // null one is tagged 0 and no value is stored.
        int __id2 = pdoSignatureEventUUID != null ? __ID_pdoSignatureEventUUID : 0;
        String signatureFileUrl = entity.getSignatureFileUrl();
        int __id3 = signatureFileUrl != null ? __ID_signatureFileUrl : 0;
        String localSignatureFileUrl = entity.getLocalSignatureFileUrl();
        int __id4 = localSignatureFileUrl != null ? __ID_localSignatureFileUrl : 0;
        String sessionID = entity.getSessionID();
        int __id5 = sessionID != null ? __ID_sessionID : 0;

        // flag 1: first collect call of a multi-part put
        collect400000(cursor, 0, 1,
                __id2, pdoSignatureEventUUID, __id3, signatureFileUrl, __id4, localSignatureFileUrl, __id5, sessionID);

        // departmentUuid is the fifth string and the first call has only four string slots, so it
        // goes in the first string slot of the final call.
        String departmentUuid = entity.getDepartmentUuid();
        int __id6 = departmentUuid != null ? __ID_departmentUuid : 0;

        Date syncTimeStamp = entity.getSyncTimeStamp();
        // The date is sent as a long of epoch milliseconds, and testing __id7 instead of the Date
        // avoids calling getTime on null.
        int __id7 = syncTimeStamp != null ? __ID_syncTimeStamp : 0;

        // flag 2: last collect call, completes the put
        long __id = collect313311(cursor, entity.getId(), 2,
                __id6, departmentUuid,
                0, null,
                0, null,
                0, null,
                __id7, __id7 != 0 ? syncTimeStamp.getTime() : 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Writing the assigned id back makes a later put of the same object update its row instead
        // of inserting a new one.
        entity.setId(__id);
        return __id;
    }

    static final class Factory implements CursorFactory<PdoSignatureV3Db> {
        @Override
        public Cursor<PdoSignatureV3Db> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PdoSignatureV3DbCursor(tx, cursor, boxStore);
        }
    }
}
