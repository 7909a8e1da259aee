/*
 * Writes MessageExtnDTODb objects through an ObjectBox cursor: put sends the message body and
 * subject as string values in one collect313311 call and copies the returned id into the entity.
 * The entity has no links, so nothing is stored first and no store reference is attached.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class MessageExtnDTODbCursor extends Cursor<MessageExtnDTODb> {
    private static final MessageExtnDTODb_.MessageExtnDTODbIdGetter ID_GETTER = MessageExtnDTODb_.__ID_GETTER;

    private static final int __ID_messageBody = MessageExtnDTODb_.messageBody.id;
    private static final int __ID_subject = MessageExtnDTODb_.subject.id;

    public MessageExtnDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessageExtnDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(MessageExtnDTODb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MessageExtnDTODb entity) {
        String messageBody = entity.getMessageBody();
        // A null body or subject gets property id 0 and is left out. When both are set, they go
        // out under ids 2 and 3.
        int __id1 = messageBody != null ? __ID_messageBody : 0;
        String subject = entity.getSubject();
        int __id2 = subject != null ? __ID_subject : 0;

        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, messageBody, __id2, subject, 0, null, 0, null,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Keeping the assigned id means a later put of the same object updates this record.
        entity.id = __assignedId;

        return __assignedId;
    }

    static final class Factory implements CursorFactory<MessageExtnDTODb> {
        public Cursor<MessageExtnDTODb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MessageExtnDTODbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
