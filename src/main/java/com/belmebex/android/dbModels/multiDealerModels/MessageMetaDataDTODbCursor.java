/*
 * Writes MessageMetaDataDTODb objects through an ObjectBox cursor: put sends the single metaData
 * string in one collect313311 call and stores the returned id back in the entity. There are no
 * links, so no target is put first and no store reference is attached.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MessageMetaDataDTODbCursor extends Cursor<MessageMetaDataDTODb> {
    private static final MessageMetaDataDTODb_.MessageMetaDataDTODbIdGetter ID_GETTER = MessageMetaDataDTODb_.__ID_GETTER;

    /**
     * Cached once from MessageMetaDataDTODb_, so each put passes the column id without looking it
     * up.
     */
    private static final int __ID_metaData = MessageMetaDataDTODb_.metaData.id;

    public MessageMetaDataDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessageMetaDataDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MessageMetaDataDTODb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MessageMetaDataDTODb entity) {
        String metaData = entity.getMetaData();
        // A null metaData passes property id 0, so no value is written for it.
        int __id1 = metaData != null ? __ID_metaData : 0;

        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, metaData, 0, null, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // A new entity put with id 0 keeps the id the store assigned, so the next put updates the
        // same record.
        entity.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<MessageMetaDataDTODb> {
        public Cursor<MessageMetaDataDTODb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MessageMetaDataDTODbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
