/*
 * Writes PdoSharedDataDb entities into the ObjectBox store. The nested factory builds one cursor
 * per transaction. On put, the cursor first saves any unsaved to-one targets, then sends the
 * scalar and relation-id values in two native collect calls. It then writes the returned id back
 * to the entity, binds the entity to the store and finally applies its two to-many lists. Property
 * ids are read once from PdoSharedDataDb_ into static fields, so each put only passes integers.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class PdoSharedDataDbCursor extends Cursor<PdoSharedDataDb> {
    /**
     * Handed out through PdoSharedDataDb_.__CURSOR_FACTORY; it creates one cursor bound to the
     * given transaction and native cursor handle.
     */
    static final class Factory implements CursorFactory<PdoSharedDataDb> {
        public Cursor<PdoSharedDataDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PdoSharedDataDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final PdoSharedDataDb_.PdoSharedDataDbIdGetter ID_GETTER = PdoSharedDataDb_.__ID_GETTER;

    /**
     * Numeric property ids that tell the native collect calls which column each value belongs to;
     * they are copied from the Property objects in PdoSharedDataDb_.
     */
    private static final int __ID_inboundTripStarted = PdoSharedDataDb_.inboundTripStarted.id;
    private static final int __ID_atDestination = PdoSharedDataDb_.atDestination.id;
    private static final int __ID_tripEnded = PdoSharedDataDb_.tripEnded.id;
    private static final int __ID_autoCompleteTimeStamp = PdoSharedDataDb_.autoCompleteTimeStamp.id;
    private static final int __ID_secondaryTimerTimeStamp = PdoSharedDataDb_.secondaryTimerTimeStamp.id;
    private static final int __ID_pickUpDropOffEventDbId = PdoSharedDataDb_.pickUpDropOffEventDbId.id;
    private static final int __ID_matchingCustomerDbId = PdoSharedDataDb_.matchingCustomerDbId.id;
    private static final int __ID_threadViewDataDbId = PdoSharedDataDb_.threadViewDataDbId.id;

    public PdoSharedDataDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PdoSharedDataDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PdoSharedDataDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PdoSharedDataDb entity) {
        {
            // A to-one whose target object is set but not yet stored is saved here first, through
            // a cursor for the target type, so that getTargetId in the collect call below yields
            // the stored target's id.
            ToOne<PickUpDropOffEventDb> toOne = entity.pickUpDropOffEventDb;
            if (toOne != null && toOne.internalRequiresPutTarget()) {
                Cursor<PickUpDropOffEventDb> targetCursor = getRelationTargetCursor(PickUpDropOffEventDb.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    // The target cursor is closed in finally so it is released even if saving the
                    // target throws.
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<MatchingCustomerDb> toOne = entity.matchingCustomerDb;
            if (toOne != null && toOne.internalRequiresPutTarget()) {
                Cursor<MatchingCustomerDb> targetCursor = getRelationTargetCursor(MatchingCustomerDb.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<ThreadViewDataDb> toOne = entity.threadViewDataDb;
            if (toOne != null && toOne.internalRequiresPutTarget()) {
                Cursor<ThreadViewDataDb> targetCursor = getRelationTargetCursor(ThreadViewDataDb.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        long __assignedId;

            // First of two collect calls: id 0 and flag 1 open the put, the three relation target
            // ids fill long slots, and each boolean is passed as 1 or 0, so tripEnded true is sent
            // as 1.
            __assignedId = collect313311(cursor, 0, 1, 0, null, 0, null, 0, null, 0, null,
                    __ID_pickUpDropOffEventDbId, entity.pickUpDropOffEventDb.getTargetId(), __ID_matchingCustomerDbId, entity.matchingCustomerDb.getTargetId(), __ID_threadViewDataDbId, entity.threadViewDataDb.getTargetId(), __ID_inboundTripStarted, entity.inboundTripStarted ? 1 : 0, __ID_atDestination, entity.atDestination ? 1 : 0, __ID_tripEnded, entity.tripEnded ? 1 : 0, 0, 0, 0, 0);

        // Put remaining props
        java.util.Date valueAutoCompleteTimeStamp = entity.autoCompleteTimeStamp;
        // A property id of 0 tells collect to skip that slot, so a null Date is left unwritten; a
        // non-null Date is sent as epoch milliseconds from getTime.
        int valueAutoCompleteTimeStampId = valueAutoCompleteTimeStamp != null ? __ID_autoCompleteTimeStamp : 0;
        java.util.Date valueSecondaryTimerTimeStamp = entity.secondaryTimerTimeStamp;
        int valueSecondaryTimerTimeStampId = valueSecondaryTimerTimeStamp != null ? __ID_secondaryTimerTimeStamp : 0;

        // Collect 4 long properties with a single JNI call
        __assignedId = collect004000(cursor, entity.id, 2,
                valueAutoCompleteTimeStampId, valueAutoCompleteTimeStampId != 0 ? valueAutoCompleteTimeStamp.getTime() : 0,
                valueSecondaryTimerTimeStampId, valueSecondaryTimerTimeStampId != 0 ? valueSecondaryTimerTimeStamp.getTime() : 0,
                0, 0,
                0, 0);

        // The store's id is copied back so that a later put of the same object updates it instead
        // of inserting a new one.
        entity.id = __assignedId;

        attachEntity(entity);
        // To-many lists are applied only after the id is known, since their entries point back to
        // this object through their pdoSharedDataDbId column.
        checkApplyToManyToDb(entity.messageViewDataDb, MessageViewDataDb.class);
        checkApplyToManyToDb(entity.messageDTODb, MessageDTODb.class);
        return __assignedId;
    }

    /**
     * Sets the entity's __boxStore field to the store that owns this cursor.
     */
    private void attachEntity(PdoSharedDataDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
