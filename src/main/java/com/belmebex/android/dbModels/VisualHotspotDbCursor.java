/*
 * Writes a VisualHotspotDb object into the store through an open native cursor. put first stores
 * the related WalkaroundData if its ToOne reports that the target still needs saving. It then
 * sends the properties in three collect calls flagged first, middle and complete. Finally it
 * copies the ID the store assigned back into the object and links the object to the store.
 * Property IDs are read once from VisualHotspotDb_, so the two classes must agree on them.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for entity "VisualHotspotDb". Do not instantiate directly - use {@link VisualHotspotDb_#__CURSOR_FACTORY} instead.
 */
public final class VisualHotspotDbCursor extends Cursor<VisualHotspotDb> {

    @Internal
    static final class Factory implements CursorFactory<VisualHotspotDb> {
        @Override
        public Cursor<VisualHotspotDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new VisualHotspotDbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Shares the single getter from VisualHotspotDb_, which returns the entity's id field.
     */
    private static final VisualHotspotDb_.VisualHotspotDbIdGetter ID_GETTER = VisualHotspotDb_.__ID_GETTER;


    /**
     * These are property IDs cached from the metadata: hotspotUUID is 2 and yCoordinate is 10.
     * Passing 0 in place of one of these IDs makes a collect call skip that value.
     */
    private static final int __ID_hotspotUUID = VisualHotspotDb_.hotspotUUID.id;
    private static final int __ID_type = VisualHotspotDb_.type.id;
    private static final int __ID_dateTime = VisualHotspotDb_.dateTime.id;
    private static final int __ID_comment = VisualHotspotDb_.comment.id;
    private static final int __ID_fileUrl = VisualHotspotDb_.fileUrl.id;
    private static final int __ID_positionInSec = VisualHotspotDb_.positionInSec.id;
    private static final int __ID_sizeInMB = VisualHotspotDb_.sizeInMB.id;
    private static final int __ID_xCoordinate = VisualHotspotDb_.xCoordinate.id;
    private static final int __ID_yCoordinate = VisualHotspotDb_.yCoordinate.id;
    private static final int __ID_walkaroundDataId = VisualHotspotDb_.walkaroundDataId.id;

    public VisualHotspotDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VisualHotspotDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VisualHotspotDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same as {@link #getId(Object)}).
     */
    @SuppressWarnings("UnusedReturnValue")
    @Override
    public long put(VisualHotspotDb entity) {
        ToOne<WalkaroundData> walkaroundData = entity.walkaroundData;
        // The target must be saved first so that getTargetId, further down, yields a stored ID to
        // write into walkaroundDataId.
        if (walkaroundData != null && walkaroundData.internalRequiresPutTarget()) {
            //noinspection ConstantConditions
            Cursor<WalkaroundData> targetCursor = getRelationTargetCursor(WalkaroundData.class);
            try {
                walkaroundData.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even if the target put
                // throws.
                targetCursor.close();
            }
        }

        String hotspotUUID = entity.hotspotUUID;
        // A null string gets property ID 0 and is left out of the write; for example, a null type
        // gives __id2 = 0.
        int __id1 = hotspotUUID != null ? __ID_hotspotUUID : 0;
        String type = entity.type;
        int __id2 = type != null ? __ID_type : 0;
        String dateTime = entity.dateTime;
        int __id3 = dateTime != null ? __ID_dateTime : 0;
        String comment = entity.comment;
        int __id4 = comment != null ? __ID_comment : 0;

        // The first call carries the four leading strings and PUT_FLAG_FIRST. Its ID argument is 0
        // and its result is not used.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, hotspotUUID, __id2, type, __id3, dateTime, __id4, comment);
        String fileUrl = entity.fileUrl;
        int __id5 = fileUrl != null ? __ID_fileUrl : 0;
        Double positionInSec = entity.positionInSec;
        int __id6 = positionInSec != null ? __ID_positionInSec : 0;
        // The middle call, with flag 0, writes fileUrl, the relation's target ID and
        // positionInSec, each value following its property ID. When positionInSec is null, __id6
        // is 0 and the literal 0 is passed, so the null Double is never unboxed.
        collect313311(cursor, 0, 0, __id5, fileUrl, 0, null, 0, null, 0, null, __ID_walkaroundDataId, entity.walkaroundData.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id6, __id6 != 0 ? positionInSec : 0);
        Double sizeInMB = entity.sizeInMB;
        int __id7 = sizeInMB != null ? __ID_sizeInMB : 0;
        Double xCoordinate = entity.xCoordinate;
        int __id8 = xCoordinate != null ? __ID_xCoordinate : 0;
        Double yCoordinate = entity.yCoordinate;
        int __id9 = yCoordinate != null ? __ID_yCoordinate : 0;
        // The last call carries PUT_FLAG_COMPLETE and the entity's current id, writing the three
        // remaining Doubles with the same null guard. Its return value is the ID the store used
        // for the object.
        long __assignedId = collect002033(cursor, entity.id, PUT_FLAG_COMPLETE, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id7, __id7 != 0 ? sizeInMB : 0, __id8, __id8 != 0 ? xCoordinate : 0, __id9, __id9 != 0 ? yCoordinate : 0);
        entity.id = __assignedId;

        // Sets the entity's __boxStore to the store this cursor writes to.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(VisualHotspotDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
