/*
 * Writes a VisualHotspotMetaDataDb object into the store. Its four string properties fit in one
 * collect call, so put sends them all at once with both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE, then
 * stores the returned ID in the object. The entity has no relations, so nothing else is saved and
 * no store link is set.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for entity "VisualHotspotMetaDataDb". Do not instantiate directly - use {@link VisualHotspotMetaDataDb_#__CURSOR_FACTORY} instead.
 */
public final class VisualHotspotMetaDataDbCursor extends Cursor<VisualHotspotMetaDataDb> {

    @Internal
    static final class Factory implements CursorFactory<VisualHotspotMetaDataDb> {
        @Override
        public Cursor<VisualHotspotMetaDataDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new VisualHotspotMetaDataDbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final VisualHotspotMetaDataDb_.VisualHotspotMetaDataDbIdGetter ID_GETTER = VisualHotspotMetaDataDb_.__ID_GETTER;


    /**
     * These property IDs, 2 to 5, are copied from the metadata and must match it.
     */
    private static final int __ID_customerName = VisualHotspotMetaDataDb_.customerName.id;
    private static final int __ID_inspectionType = VisualHotspotMetaDataDb_.inspectionType.id;
    private static final int __ID_videoUrl = VisualHotspotMetaDataDb_.videoUrl.id;
    private static final int __ID_awsVideoUrl = VisualHotspotMetaDataDb_.awsVideoUrl.id;

    public VisualHotspotMetaDataDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VisualHotspotMetaDataDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(VisualHotspotMetaDataDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same as {@link #getId(Object)}).
     */
    @SuppressWarnings("UnusedReturnValue")
    @Override
    public long put(VisualHotspotMetaDataDb entity) {

        String customerName = entity.customerName;
        // A null string gets property ID 0 and is skipped; for example, a null videoUrl gives
        // __id3 = 0.
        int __id1 = customerName != null ? __ID_customerName : 0;
        String inspectionType = entity.inspectionType;
        int __id2 = inspectionType != null ? __ID_inspectionType : 0;
        String videoUrl = entity.videoUrl;
        int __id3 = videoUrl != null ? __ID_videoUrl : 0;
        String awsVideoUrl = entity.awsVideoUrl;
        int __id4 = awsVideoUrl != null ? __ID_awsVideoUrl : 0;

        // One call both starts and completes the write. It takes entity.id in and returns the ID
        // the store used.
        long __assignedId = collect400000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, customerName, __id2, inspectionType, __id3, videoUrl, __id4, awsVideoUrl);
        // Copied back so the object carries its stored ID afterwards.
        entity.id = __assignedId;
        return __assignedId;
    }
}
