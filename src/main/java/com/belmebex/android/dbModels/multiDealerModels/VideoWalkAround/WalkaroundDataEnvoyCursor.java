/*
 * Writes a WalkaroundDataEnvoy into ObjectBox in two native calls. The first sends the four
 * strings, and the second sends the five booleans with the id. The id returned by the second call
 * is copied back onto the entity. Property ids come from WalkaroundDataEnvoy_, and Factory lets
 * that class create this cursor for each transaction. The entity has no relations, so unlike the
 * other cursors no store is attached after the put.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class WalkaroundDataEnvoyCursor extends Cursor<WalkaroundDataEnvoy> {
    private final static WalkaroundDataEnvoy_.WalkaroundDataEnvoyIdGetter ID_GETTER = WalkaroundDataEnvoy_.__ID_GETTER;

    private final static int __ID_skipCustomer = WalkaroundDataEnvoy_.skipCustomer.id;
    private final static int __ID_mileage = WalkaroundDataEnvoy_.mileage.id;
    private final static int __ID_hangTag = WalkaroundDataEnvoy_.hangTag.id;
    private final static int __ID_dealerUUID = WalkaroundDataEnvoy_.dealerUUID.id;
    private final static int __ID_inspectionByUuid = WalkaroundDataEnvoy_.inspectionByUuid.id;
    private final static int __ID_inspectLoaner = WalkaroundDataEnvoy_.inspectLoaner.id;
    private final static int __ID_fromPdo = WalkaroundDataEnvoy_.fromPdo.id;
    private final static int __ID_defectLabellingEnabled = WalkaroundDataEnvoy_.defectLabellingEnabled.id;
    private final static int __ID_hotspotCommentEnabled = WalkaroundDataEnvoy_.hotspotCommentEnabled.id;

    public WalkaroundDataEnvoyCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WalkaroundDataEnvoy_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WalkaroundDataEnvoy entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WalkaroundDataEnvoy entity) {
        String mileage = entity.mileage;
        // A null string gets property id 0 and is skipped, while the default empty string keeps
        // its id and is written.
        int __id1 = mileage != null ? __ID_mileage : 0;
        String hangTag = entity.hangTag;
        int __id2 = hangTag != null ? __ID_hangTag : 0;
        String dealerUUID = entity.dealerUUID;
        int __id3 = dealerUUID != null ? __ID_dealerUUID : 0;
        String inspectionByUuid = entity.inspectionByUuid;
        int __id4 = inspectionByUuid != null ? __ID_inspectionByUuid : 0;

        // Starts the put: only the strings go here, and the entity id waits for the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, mileage, __id2, hangTag, __id3, dealerUUID, __id4, inspectionByUuid);

        // Finishes the put. Each boolean is sent as 1 or 0, so inspectLoaner true becomes 1, and
        // booleans always keep their ids because a primitive cannot be null.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
             0, null, 0, null, 0, null, 0, null, __ID_skipCustomer, entity.skipCustomer ? 1 : 0, __ID_inspectLoaner, entity.inspectLoaner ? 1 : 0, __ID_fromPdo, entity.fromPdo ? 1 : 0, __ID_defectLabellingEnabled, entity.defectLabellingEnabled ? 1 : 0,  __ID_hotspotCommentEnabled, entity.hotspotCommentEnabled ? 1 : 0, 0, 0, 0, 0, 0, 0);

        entity.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<WalkaroundDataEnvoy> {
        public Cursor<WalkaroundDataEnvoy> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {

            return new WalkaroundDataEnvoyCursor(tx, cursorHandle, boxStore);
        }
    }
}
