/*
 * Writes PdoSharedDataV3Db objects to the store. put first saves any ToOne targets that need it
 * through their own cursors, so their ids are known. It then writes the row in two collect calls,
 * with link ids and flags in the first and the timestamps and the real id in the second. Finally
 * it copies the assigned id back, binds the object to the store and applies pending changes to the
 * two ToMany lists.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import com.belmebex.android.dbModels.MatchingCustomerDb;
import com.belmebex.android.dbModels.MessageDTODb;
import com.belmebex.android.dbModels.MessageViewDataDb;
import com.belmebex.android.dbModels.ThreadViewDataDb;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class PdoSharedDataV3DbCursor extends Cursor<PdoSharedDataV3Db> {
    private static final PdoSharedDataV3Db_.PdoSharedDataV3DbIdGetter ID_GETTER = PdoSharedDataV3Db_.__ID_GETTER;

    private static final int __ID_inboundTripStarted = PdoSharedDataV3Db_.inboundTripStarted.id;
    private static final int __ID_atDestination = PdoSharedDataV3Db_.atDestination.id;
    private static final int __ID_tripEnded = PdoSharedDataV3Db_.tripEnded.id;
    private static final int __ID_autoCompleteTimeStamp = PdoSharedDataV3Db_.autoCompleteTimeStamp.id;
    private static final int __ID_secondaryTimerTimeStamp = PdoSharedDataV3Db_.secondaryTimerTimeStamp.id;
    private static final int __ID_pickupDeliveryTripEventDbId = PdoSharedDataV3Db_.pickupDeliveryTripEventDbId.id;
    private static final int __ID_matchingCustomerDbId = PdoSharedDataV3Db_.matchingCustomerDbId.id;
    private static final int __ID_threadViewDataDbId = PdoSharedDataV3Db_.threadViewDataDbId.id;

    public PdoSharedDataV3DbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PdoSharedDataV3Db_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PdoSharedDataV3Db entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PdoSharedDataV3Db entity) {
        ToOne<PickupDeliveryTripEventDb> pickupDeliveryTripEventDb = entity.pickupDeliveryTripEventDb;
        // internalRequiresPutTarget is true when the link holds a target that must be saved first;
        // saving it here gives it an id before the row records that id.
        if (pickupDeliveryTripEventDb != null && pickupDeliveryTripEventDb.internalRequiresPutTarget()) {
            Cursor<PickupDeliveryTripEventDb> targetCursor = getRelationTargetCursor(PickupDeliveryTripEventDb.class);
            try {
                pickupDeliveryTripEventDb.internalPutTarget(targetCursor);
            } finally {
                // The target cursor is closed in finally so it is released even if the put throws;
                // the next two links repeat this pattern.
                targetCursor.close();
            }
        }
        ToOne<MatchingCustomerDb> matchingCustomerDb = entity.matchingCustomerDb;
        if (matchingCustomerDb != null && matchingCustomerDb.internalRequiresPutTarget()) {
            Cursor<MatchingCustomerDb> targetCursor = getRelationTargetCursor(MatchingCustomerDb.class);
            try {
                matchingCustomerDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<ThreadViewDataDb> threadViewDataDb = entity.threadViewDataDb;
        if (threadViewDataDb != null && threadViewDataDb.internalRequiresPutTarget()) {
            Cursor<ThreadViewDataDb> targetCursor = getRelationTargetCursor(ThreadViewDataDb.class);
            try {
                threadViewDataDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // First of two calls for one row. Id 0 with flag 1 opens the write, and the value it
        // returns is replaced by the second call's. The three target ids and the three flags (true
        // as 1) go in here.
        long __assignedId = collect313311(cursor, 0, 1, 0, null, 0, null, 0, null, 0, null, __ID_pickupDeliveryTripEventDbId, entity.pickupDeliveryTripEventDb.getTargetId(), __ID_matchingCustomerDbId, entity.matchingCustomerDb.getTargetId(), __ID_threadViewDataDbId, entity.threadViewDataDb.getTargetId(), __ID_inboundTripStarted, entity.inboundTripStarted ? 1 : 0, __ID_atDestination, entity.atDestination ? 1 : 0, __ID_tripEnded, entity.tripEnded ? 1 : 0, 0, 0, 0, 0);

        Date autoCompleteTimeStamp = entity.autoCompleteTimeStamp;
        // A null timestamp gets property id 0, so nothing is written for it. Otherwise it is
        // stored as epoch milliseconds: a Date 1.5 seconds after the epoch is stored as 1500.
        int __id4 = autoCompleteTimeStamp != null ? __ID_autoCompleteTimeStamp : 0;
        Date secondaryTimerTimeStamp = entity.secondaryTimerTimeStamp;
        int __id5 = secondaryTimerTimeStamp != null ? __ID_secondaryTimerTimeStamp : 0;

        // Flag 2 completes the write opened above and passes entity.id, where 0 means a new row;
        // the id returned here is the one kept.
        __assignedId = collect004000(cursor, entity.id, 2, __id4, __id4 != 0 ? autoCompleteTimeStamp.getTime() : 0, __id5, __id5 != 0 ? secondaryTimerTimeStamp.getTime() : 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        attachEntity(entity);
        // The lists are applied only after the id has been set on the object, since their links
        // need this object's id.
        checkApplyToManyToDb(entity.messageViewDataDb, MessageViewDataDb.class);
        checkApplyToManyToDb(entity.messageDTODb, MessageDTODb.class);

        return __assignedId;
    }

    private void attachEntity(PdoSharedDataV3Db entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<PdoSharedDataV3Db> {
        @Override
        public Cursor<PdoSharedDataV3Db> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PdoSharedDataV3DbCursor(tx, cursor, boxStore);
        }
    }
}
