/*
 * Writes PdoAwsSignature objects into the ObjectBox store and reports their ids. put passes the
 * field values in two native collect calls, the first opened with PUT_FLAG_FIRST and the second
 * closed with PUT_FLAG_COMPLETE, then copies the assigned id back onto the object; the Factory
 * lets the store build a cursor for each transaction.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for the entity "PdoAwsSignature".
 * Provides access to fields and the unique ID. Used internally by the ObjectBox framework.
 */
public final class PdoAwsSignatureCursor extends Cursor<PdoAwsSignature> {
    private final static PdoAwsSignature_.PdoAwsSignatureIdGetter ID_GETTER = PdoAwsSignature_.__ID_GETTER;

    /**
     * Property ids are read once from PdoAwsSignature_, so the cursor follows that class;
     * dealerUuid, for example, uses property id 9, not its position 1.
     */
    private final static int __ID_dealerUuid = PdoAwsSignature_.dealerUuid.id;
    private final static int __ID_pdoEventUUID = PdoAwsSignature_.pdoEventUUID.id;
    private final static int __ID_awsFileUrl = PdoAwsSignature_.awsFileUrl.id;
    private final static int __ID_observerID = PdoAwsSignature_.observerID.id;
    private final static int __ID_awsAttacherUrl = PdoAwsSignature_.awsAttacherUrl.id;
    private final static int __ID_localSignatureUrl = PdoAwsSignature_.localSignatureUrl.id;
    private final static int __ID_signatureSynced = PdoAwsSignature_.signatureSynced.id;

    public PdoAwsSignatureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PdoAwsSignature_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PdoAwsSignature entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its database representation and also returns the ID.
     */
    @Override
    public long put(PdoAwsSignature entity) {
        String dealerUuid = entity.getDealerUuid();
        // A null string is paired with property id 0, which makes the collect call skip that slot.
        int __id1 = dealerUuid != null ? __ID_dealerUuid : 0;
        String pdoEventUUID = entity.getPdoEventUUID();
        int __id2 = pdoEventUUID != null ? __ID_pdoEventUUID : 0;
        String awsFileUrl = entity.getAwsFileUrl();
        int __id5 = awsFileUrl != null ? __ID_awsFileUrl : 0;
        String awsAttacherUrl = entity.getAwsAttacherUrl();
        int __id6 = awsAttacherUrl != null ? __ID_awsAttacherUrl : 0;

        // The first call has room for four strings and no object id, so the fifth string moves
        // into the next call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, dealerUuid, __id2, pdoEventUUID, __id5, awsFileUrl,
                __id6, awsAttacherUrl);

        String localSignatureUrl = entity.getLocalSignatureUrl();
        int __id7 = localSignatureUrl != null ? __ID_localSignatureUrl : 0;

        // Finishes the record with the object's current id, where 0 asks for a new one; observerID
        // and signatureSynced are always written, the boolean as 1 or 0, and unused slots are
        // filled with 0 or null.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id7, localSignatureUrl, 0, null, 0, null, 0, null,
                __ID_observerID, entity.getObserverID(), __ID_signatureSynced, entity.isSignatureSynced() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Storing the id back means a second put of the same object updates rather than inserts.
        entity.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<PdoAwsSignature> {
        @Override
        public Cursor<PdoAwsSignature> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PdoAwsSignatureCursor(tx, cursor, boxStore);
        }
    }
}
