/*
 * Writes BestTimeToContactDb objects into an ObjectBox store. Factory builds the cursor, getId
 * reads the id through the shared id getter, and put sends both strings in one native call and
 * writes the returned id back to the entity.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@SuppressWarnings("unused")
public final class BestTimeToContactDbCursor extends Cursor<BestTimeToContactDb> {
    private final static BestTimeToContactDb_.BestTimeToContactDbIdGetter ID_GETTER = BestTimeToContactDb_.__ID_GETTER;


    /**
     * Property ids cached from BestTimeToContactDb_; they are 2 and 3, the second number in each
     * Property definition there.
     */
    private final static int __ID_mEndTime = BestTimeToContactDb_.mEndTime.id;
    private final static int __ID_mStartTime = BestTimeToContactDb_.mStartTime.id;

    public BestTimeToContactDbCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, BestTimeToContactDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BestTimeToContactDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    public long put(BestTimeToContactDb entity) {
        String mEndTime = entity.getMEndTime();
        // A null string is paired with id 0 instead of its property id, so no value is written for
        // it.
        int __id2 = mEndTime != null ? __ID_mEndTime : 0;
        String mStartTime = entity.getMStartTime();
        int __id3 = mStartTime != null ? __ID_mStartTime : 0;

        // One call carries both strings, with zeros and nulls in the unused slots; it receives
        // entity.id and returns the object's id within its box.
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id2, mEndTime, __id3, mStartTime,
                0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        // Writing the id back makes a later put of the same object update this record rather than
        // add a new one.
        entity.setId(__assignedId);

        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<BestTimeToContactDb> {
        @Override
        public Cursor<BestTimeToContactDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BestTimeToContactDbCursor(tx, cursor, boxStore);
        }
    }
}
