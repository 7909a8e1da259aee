/*
 * Writes WalkaroundSignature objects into the ObjectBox store. Property ids are read once from
 * WalkaroundSignature_. put splits the object's fields across two native collect calls inside the
 * cursor's transaction, then stores the returned id back on the object. The nested Factory lets
 * the store build this cursor.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class WalkaroundSignatureCursor extends Cursor<WalkaroundSignature> {

    /**
     * Shared getter instance from WalkaroundSignature_, which simply returns the public id field.
     */
    private final static WalkaroundSignature_.WalkaroundSignatureIdGetter ID_GETTER = WalkaroundSignature_.__ID_GETTER;

    /**
     * Copied once when the class loads; inspectionUUID has property id 2 in WalkaroundSignature_,
     * so this holds 2.
     */
    private final static int __ID_inspectionUUID = WalkaroundSignature_.inspectionUUID.id;
    private final static int __ID_offlineInspectionUUID = WalkaroundSignature_.offlineInspectionUUID.id;
    private final static int __ID_awsFileUrl = WalkaroundSignature_.awsFileUrl.id;
    private final static int __ID_observerID = WalkaroundSignature_.observerID.id;
    private final static int __ID_awsAttacherUrl = WalkaroundSignature_.awsAttacherUrl.id;
    private final static int __ID_localSignatureUrl = WalkaroundSignature_.localSignatureUrl.id;
    private final static int __ID_signatureSynced = WalkaroundSignature_.signatureSynced.id;

    public WalkaroundSignatureCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WalkaroundSignature_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WalkaroundSignature entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WalkaroundSignature entity) {
        String inspectionUUID = entity.getInspectionUUID();
        // A null string is sent with id 0, the same id used for the unused padding slots further
        // down. For example, a null inspectionUUID sends 0 instead of 2.
        int __id1 = inspectionUUID != null ? __ID_inspectionUUID : 0;
        String offlineInspectionUUID = entity.getOfflineInspectionUUID();
        int __id2 = offlineInspectionUUID != null ? __ID_offlineInspectionUUID : 0;
        String awsFileUrl = entity.getAwsFileUrl();
        int __id3 = awsFileUrl != null ? __ID_awsFileUrl : 0;
        String awsAttacherUrl = entity.getAwsAttacherUrl();
        int __id4 = awsAttacherUrl != null ? __ID_awsAttacherUrl : 0;

        // First chunk of a multi-part put; the second call completes it and assigns the id
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, inspectionUUID, __id2, offlineInspectionUUID, __id3, awsFileUrl, __id4, awsAttacherUrl);

        String localSignatureUrl = entity.getLocalSignatureUrl();
        int __id5 = localSignatureUrl != null ? __ID_localSignatureUrl : 0;

        // Completes the put with entity.id, so an object with id 0 gets a new id and any other id
        // replaces that record. The int slots carry observerID and the synced flag as 1 or 0, and
        // the unused slots are padded with 0 and null.
        long id1 = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id5, localSignatureUrl,
                0, null, 0, null, 0, null,
                __ID_observerID, entity.getObserverID(),
                __ID_signatureSynced, entity.isSignatureSynced() ? 1 : 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        // Writing the id back is what makes a second put of the same object update rather than
        // insert.
        entity.id = id1;

        return id1;
    }

    /**
     * Lets the store create this cursor from a transaction, a native cursor handle and the
     * BoxStore.
     */
    static final class Factory implements CursorFactory<WalkaroundSignature> {
        @Override
        public Cursor<WalkaroundSignature> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new WalkaroundSignatureCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
