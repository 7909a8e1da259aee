/*
 * Writes PdoSignatureDb objects to ObjectBox in a single native collect call, using property ids
 * cached from PdoSignatureDb_; a nested factory creates one cursor per transaction.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class PdoSignatureDbCursor extends Cursor<PdoSignatureDb> {
    static final class Factory implements CursorFactory<PdoSignatureDb> {
        @Override
        public Cursor<PdoSignatureDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PdoSignatureDbCursor(tx, cursor, boxStore);
        }
    }

    private static final PdoSignatureDb_.PdoSignatureDbIdGetter ID_GETTER = PdoSignatureDb_.__ID_GETTER;

    private static final int __ID_pdoSignatureEventUUID = PdoSignatureDb_.pdoSignatureEventUUID.id;
    private static final int __ID_signatureFileUrl = PdoSignatureDb_.signatureFileUrl.id;
    private static final int __ID_localSignatureFileUrl = PdoSignatureDb_.localSignatureFileUrl.id;
    private static final int __ID_syncTimeStamp = PdoSignatureDb_.syncTimeStamp.id;


    public PdoSignatureDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PdoSignatureDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PdoSignatureDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PdoSignatureDb entity) {
        String pdoSignatureEventUUID = entity.getPdoSignatureEventUUID();
        // Each value's property id is swapped for 0 when the value is null, which makes collect
        // ignore that slot; for example, a null signatureFileUrl leaves __id2 at 0.
        int __id1 = pdoSignatureEventUUID != null ? __ID_pdoSignatureEventUUID : 0;
        String signatureFileUrl = entity.getSignatureFileUrl();
        int __id2 = signatureFileUrl != null ? __ID_signatureFileUrl : 0;
        String localSignatureFileUrl = entity.getLocalSignatureFileUrl();
        int __id3 = localSignatureFileUrl != null ? __ID_localSignatureFileUrl : 0;
        Date syncTimeStamp = entity.getSyncTimeStamp();
        int __id4 = syncTimeStamp != null ? __ID_syncTimeStamp : 0;

        // Flag 3 carries out the whole put in one call. The three strings take three of the four
        // string slots, and the sync time goes into the first long slot as getTime milliseconds.
        // Every remaining id-value pair is 0 and unused. The returned id is written to entity.id
        // and also returned.
        return entity.id = collect313311(cursor, entity.getId(),
                3, __id1, pdoSignatureEventUUID, __id2, signatureFileUrl, __id3, localSignatureFileUrl, 0, null,
                __id4, __id4 != 0 ? syncTimeStamp.getTime() : 0, 0,  0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0.0F,
                0, 0.0);
    }
}
