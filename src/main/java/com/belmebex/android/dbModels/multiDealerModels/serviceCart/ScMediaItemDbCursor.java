/*
 * Writes ScMediaItemDb objects into an ObjectBox store within one transaction. put first saves the
 * ScUploadMediaDataDb target of the to-one relation if that target has not been stored, so its id
 * exists. It then streams the entity's seventeen stored values to the native cursor in four
 * collect calls. Three calls carry four strings each, and the last carries the final string, the
 * relation id, the int and the two booleans, and returns the assigned id. That id is written back
 * into the entity, which is then bound to the store.
 */
package com.belmebex.android.dbModels.multiDealerModels.serviceCart;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for DB entity
 */

public final class ScMediaItemDbCursor extends Cursor<ScMediaItemDb> {
    /**
     * Used by the store through ScMediaItemDb_.__CURSOR_FACTORY to open a cursor over a native
     * handle inside a given transaction.
     */
    static final class Factory implements CursorFactory<ScMediaItemDb> {
        @Override
        public Cursor<ScMediaItemDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ScMediaItemDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final ScMediaItemDb_.ScMediaItemDbIdGetter ID_GETTER = ScMediaItemDb_.__ID_GETTER;

    /**
     * Schema property ids are read once when the class loads, so put does not look them up on
     * every call; e.g. __ID_fileName is 2.
     */
    private final static int __ID_fileName = ScMediaItemDb_.fileName.id;
    private final static int __ID_filePath = ScMediaItemDb_.filePath.id;
    private final static int __ID_isVideo = ScMediaItemDb_.isVideo.id;
    private final static int __ID_xyCoordinates = ScMediaItemDb_.xyCoordinates.id;
    private final static int __ID_observerID = ScMediaItemDb_.observerID.id;
    private final static int __ID_awsFileAttacher = ScMediaItemDb_.awsFileAttacher.id;
    private final static int __ID_awsFileUrl = ScMediaItemDb_.awsFileUrl.id;
    private final static int __ID_dealerId = ScMediaItemDb_.dealerId.id;
    private final static int __ID_dealerName = ScMediaItemDb_.dealerName.id;
    private final static int __ID_dateTime = ScMediaItemDb_.dateTime.id;
    private final static int __ID_dealerUuid = ScMediaItemDb_.dealerUuid.id;
    private final static int __ID_inspectionUuid = ScMediaItemDb_.inspectionUuid.id;
    private final static int __ID_fromGallery = ScMediaItemDb_.fromGallery.id;
    private final static int __ID_bucketName = ScMediaItemDb_.bucketName.id;
    private final static int __ID_roNumber = ScMediaItemDb_.roNumber.id;
    private final static int __ID_customerName = ScMediaItemDb_.customerName.id;
    private final static int __ID_scUploadMediaDataDbId = ScMediaItemDb_.scUploadMediaDataDbId.id;

    /**
     * Binding to ScMediaItemDb_.__INSTANCE tells the base class which entity schema this cursor
     * writes.
     */
    public ScMediaItemDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScMediaItemDb_.__INSTANCE, boxStore);
    }

    /**
     * Returns the public id field through the shared getter, which is 0 for an entity not yet put.
     */
    @Override
    public long getId(ScMediaItemDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     * 
     * @return The ID of the object within its box.
     */
    @Override
    public long put(ScMediaItemDb entity) {
        {
            // to-one relation must be attached before determining ID to use ID assigned on put relation target for new entities
            ToOne<ScUploadMediaDataDb> relationEntity = entity.scUploadMediaDataDb;
            // The target is put here only when it still needs storing; otherwise its current id is
            // read as is in the final collect call.
            if (relationEntity != null && relationEntity.internalRequiresPutTarget()) {
                // A cursor for the target entity is opened in the same transaction, so both writes
                // commit or roll back together.
                Cursor target = getRelationTargetCursor(ScUploadMediaDataDb.class);
                try {
                    relationEntity.internalPutTarget(target);
                } finally {
                    // Closing in finally releases the native cursor even if putting the target
                    // throws.
                    target.close();
                }
            }
        }
        String fileName = entity.fileName;
        // A property id of 0 tells the native side to skip that slot, so a null string is left
        // unwritten; e.g. a null fileName gives __id2 = 0.
        int __id2 = fileName != null ? __ID_fileName : 0;
        String filePath = entity.filePath;
        int __id3 = filePath != null ? __ID_filePath : 0;
        String xyCoordinates = entity.xyCoordinates;
        int __id5 = xyCoordinates != null ? __ID_xyCoordinates : 0;
        String awsFileAttacher = entity.awsFileAttacher;
        int __id7 = awsFileAttacher != null ? __ID_awsFileAttacher : 0;

        // Flag 1 opens a multi-part put, and the key is 0 because the entity id is supplied only
        // in the closing call.
        collect400000(cursor, 0, 1, __id2, fileName, __id3, filePath, __id5, xyCoordinates,
                __id7, awsFileAttacher);

        String awsFileUrl = entity.awsFileUrl;
        int __id8 = awsFileUrl != null ? __ID_awsFileUrl : 0;
        String dealerId = entity.dealerId;
        int __id9 = dealerId != null ? __ID_dealerId : 0;
        String dealerName = entity.dealerName;
        int __id10 = dealerName != null ? __ID_dealerName : 0;
        String dateTime = entity.dateTime;
        int __id11 = dateTime != null ? __ID_dateTime : 0;

        // Flag 0 continues the same put with the next four strings.
        collect400000(cursor, 0, 0, __id8, awsFileUrl, __id9, dealerId, __id10, dealerName,
                __id11, dateTime);

        String dealerUuid = entity.dealerUuid;
        int __id12 = dealerUuid != null ? __ID_dealerUuid : 0;
        String inspectionUuid = entity.inspectionUuid;
        int __id13 = inspectionUuid != null ? __ID_inspectionUuid : 0;
        String bucketName = entity.bucketName;
        int __id15 = bucketName != null ? __ID_bucketName : 0;
        // roNumber and customerName are read through getters, while the other values are read from
        // fields.
        String roNumber = entity.getRoNumber();
        int __id16 = roNumber != null ? __ID_roNumber : 0;

        collect400000(cursor, 0, 0, __id12, dealerUuid, __id13, inspectionUuid, __id15, bucketName,
                __id16, roNumber);

        String customerName = entity.getCustomerName();
        int __id17 = customerName != null ? __ID_customerName : 0;
        // Flag 2 completes the put. This call passes the real entity id, the last string, the
        // relation's target id, observerID, and both booleans encoded as 1 or 0, with zero ids
        // filling the unused slots. It returns the id the store assigned, which is a new one when
        // entity.id was 0.
        long __assignedId = collect313311(cursor, entity.id, 2, __id17, customerName, 0, null, 0,
                null, 0, null, __ID_scUploadMediaDataDbId, entity.scUploadMediaDataDb.getTargetId(),
                __ID_observerID, entity.observerID, __ID_isVideo, entity.isVideo ? 1 : 0,
                __ID_fromGallery, entity.fromGallery ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Written back so the caller's object carries its stored id, and a later put updates the
        // same row instead of inserting another.
        entity.id = __assignedId;

        // Binding the store lets the entity's relations resolve their targets later.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(ScMediaItemDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
