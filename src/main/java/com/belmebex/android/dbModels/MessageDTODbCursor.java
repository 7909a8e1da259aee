/*
 * An ObjectBox cursor that writes MessageDTODb entities into the native store within one
 * transaction. put first saves any pending to-one relation targets through cursors of their own
 * types, so their ids exist before they are read. It then sends the entity's properties to the
 * native cursor in batches of collect calls: the first carries PUT_FLAG_FIRST and the last carries
 * PUT_FLAG_COMPLETE and returns the stored id. That id is written back onto the entity, and the
 * entity is bound to the store. The nested Factory lets ObjectBox build one of these cursors for a
 * transaction and a native cursor handle.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.dbModels.multiDealerModels.DraftMessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageExtnDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor for {@link MessageDTODb}.
 */
public final class MessageDTODbCursor extends Cursor<MessageDTODb> {

    /**
     * Hands ObjectBox a way to create this cursor for a given transaction and native cursor
     * handle, with the store that entities read through this cursor should be attached to.
     */
    static final class Factory implements CursorFactory<MessageDTODb> {
        @Override
        public Cursor<MessageDTODb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new MessageDTODbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    /**
     * Reads the entity's id for getId, taking it from the metadata class instead of reflection.
     */
    private static final MessageDTODb_.MessageDTODbIdGetter ID_GETTER = MessageDTODb_.__ID_GETTER;

    /**
     * Property ids taken from the MessageDTODb_ metadata; they tell the native put which column
     * each value belongs to, and an id of 0 passed in their place marks a slot as empty.
     */
    private final static int __ID_messageId = MessageDTODb_.messageId.id;
    private final static int __ID_uuid = MessageDTODb_.uuid.id;
    private final static int __ID_messageType = MessageDTODb_.messageType.id;
    private final static int __ID_protocol = MessageDTODb_.protocol.id;
    private final static int __ID_fromName = MessageDTODb_.fromName.id;
    private final static int __ID_fromNumber = MessageDTODb_.fromNumber.id;
    private final static int __ID_toName = MessageDTODb_.toName.id;
    private final static int __ID_toNumber = MessageDTODb_.toNumber.id;

    private final static int __ID_messageSize = MessageDTODb_.messageSize.id;
    private final static int __ID_sentOn = MessageDTODb_.sentOn.id;
    private final static int __ID_receivedOn = MessageDTODb_.receivedOn.id;
    private final static int __ID_tags = MessageDTODb_.tags.id;
    private final static int __ID_emailMessageId = MessageDTODb_.emailMessageId.id;
    private final static int __ID_communicationUid = MessageDTODb_.communicationUid.id;
    private final static int __ID_messagePurpose = MessageDTODb_.messagePurpose.id;
    private final static int __ID_deliveryStatus = MessageDTODb_.deliveryStatus.id;
    private final static int __ID_dealerDepartmentUuid = MessageDTODb_.dealerDepartmentUuid.id;
    private final static int __ID_twilioDeliveryFailureMessage = MessageDTODb_.twilioDeliveryFailureMessage.id;
    private final static int __ID_numberofMessageAttachments = MessageDTODb_.numberofMessageAttachments.id;
    private final static int __ID_isManual = MessageDTODb_.isManual.id;
    private final static int __ID_customerUuid = MessageDTODb_.customerUuid.id;
    private final static int __ID_customerName = MessageDTODb_.customerName.id;
    private final static int __ID_dealerUuid = MessageDTODb_.dealerUuid.id;
    private final static int __ID_dealerAssociateUuid = MessageDTODb_.dealerAssociateUuid.id;
    private final static int __ID_isRead = MessageDTODb_.isRead.id;
    private final static int __ID_isArchive = MessageDTODb_.isArchive.id;
    private final static int __ID_messageExtnDTODbId = MessageDTODb_.messageExtnDTODbId.id;
    private final static int __ID_draftMessageMetaDataDTODbId = MessageDTODb_.draftMessageMetaDataDTODbId.id;
    private final static int __ID_messageMetaDataDTODbId = MessageDTODb_.messageMetaDataDTODbId.id;
    private final static int __ID_pdoSharedDataDbId = MessageDTODb_.pdoSharedDataDbId.id;
    private final static int __ID_pdoSharedDataV3DbId = MessageDTODb_.pdoSharedDataV3DbId.id;

    /**
     * Passes MessageDTODb_.__INSTANCE to the base cursor, which ties this cursor to the
     * MessageDTODb entity metadata.
     */
    public MessageDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MessageDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MessageDTODb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: this method may change the entity's ID for new entities.
     * ObjectBox internally calls this method to put entities.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(MessageDTODb entity) {
        // Relation targets are stored before the entity's own properties, because the collect
        // calls further down read getTargetId; a target that still needs a put is saved here
        // first. Its cursor is closed in finally so a failed put does not leak it.
        ToOne<MessageExtnDTODb> messageExtnDTODbId = entity.messageExtnDTODb;
        if (messageExtnDTODbId != null && messageExtnDTODbId.internalRequiresPutTarget()) {
            Cursor<MessageExtnDTODb> targetCursor = getRelationTargetCursor(MessageExtnDTODb.class);
            try {
                messageExtnDTODbId.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same step for the draft metadata relation: save the target first if the ToOne asks for
        // it, then close the borrowed cursor.
        ToOne<DraftMessageMetaDataDTODb> draftMessageMetaDataDTODbId = entity.draftMessageMetaDataDTODb;
        if (draftMessageMetaDataDTODbId != null && draftMessageMetaDataDTODbId.internalRequiresPutTarget()) {
            Cursor<DraftMessageMetaDataDTODb> targetCursor = getRelationTargetCursor(DraftMessageMetaDataDTODb.class);
            try {
                draftMessageMetaDataDTODbId.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same step for the message metadata relation.
        ToOne<MessageMetaDataDTODb> messageMetaDataDTODbId = entity.messageMetaDataDTODb;
        if (messageMetaDataDTODbId != null && messageMetaDataDTODbId.internalRequiresPutTarget()) {
            Cursor<MessageMetaDataDTODb> targetCursor = getRelationTargetCursor(MessageMetaDataDTODb.class);
            try {
                messageMetaDataDTODbId.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same step for the PdoSharedDataDb relation.
        ToOne<PdoSharedDataDb> pdoSharedDataDbId = entity.pdoSharedDataDb;
        if (pdoSharedDataDbId != null && pdoSharedDataDbId.internalRequiresPutTarget()) {
            Cursor<PdoSharedDataDb> targetCursor = getRelationTargetCursor(PdoSharedDataDb.class);
            try {
                pdoSharedDataDbId.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Same step for the PdoSharedDataV3Db relation, the last of the five to-one targets saved
        // before any property is written.
        ToOne<PdoSharedDataV3Db> pdoSharedDataV3DbId = entity.pdoSharedDataV3Db;
        if (pdoSharedDataV3DbId != null && pdoSharedDataV3DbId.internalRequiresPutTarget()) {
            Cursor<PdoSharedDataV3Db> targetCursor = getRelationTargetCursor(PdoSharedDataV3Db.class);
            try {
                pdoSharedDataV3DbId.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Each property is paired with its column id, or 0 when the value is null, so a null
        // getter result leaves that slot out of the write; for example, a null uuid sends id 0 and
        // nothing is written for it.
        String uuid = entity.getUuid();
        int __id4 = uuid != null ? __ID_uuid : 0;
        String messageType = entity.getMessageType();
        int __id5 = messageType != null ? __ID_messageType : 0;
        String protocol = entity.getProtocol();
        int __id6 = protocol != null ? __ID_protocol : 0;
        String fromName = entity.getFromName();
        int __id7 = fromName != null ? __ID_fromName : 0;

        // The opening batch uses key 0 and PUT_FLAG_FIRST to start a new put on the native cursor;
        // four string slots are filled per collect400000 call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id4, uuid, __id5, messageType, __id6, protocol, __id7, fromName);

        String fromNumber = entity.getFromNumber();
        int __id8 = fromNumber != null ? __ID_fromNumber : 0;
        String toName = entity.getToName();
        int __id9 = toName != null ? __ID_toName : 0;
        String toNumber = entity.getToNumber();
        int __id10 = toNumber != null ? __ID_toNumber : 0;
        String tags = entity.getTags();
        int __id11 = tags != null ? __ID_tags : 0;

        // Middle batches pass flag 0, which continues the put that the first batch opened.
        collect400000(cursor, 0, 0, __id8, fromNumber, __id9, toName, __id10, toNumber, __id11, tags);

        String emailMessageId = entity.getEmailMessageId();
        int __id14 = emailMessageId != null ? __ID_emailMessageId : 0;
        String communicationUid = entity.getCommunicationUid();
        int __id15 = communicationUid != null ? __ID_communicationUid : 0;
        String messagePurpose = entity.getMessagePurpose();
        int __id16 = messagePurpose != null ? __ID_messagePurpose : 0;
        String deliveryStatus = entity.getDeliveryStatus();
        int __id17 = deliveryStatus != null ? __ID_deliveryStatus : 0;

        collect400000(cursor, 0, 0, __id14, emailMessageId, __id15, communicationUid, __id16, messagePurpose, __id17, deliveryStatus);

        String dealerDepartmentUuid = entity.getDealerDepartmentUuid();
        int __id18 = dealerDepartmentUuid != null ? __ID_dealerDepartmentUuid : 0;
        String twilioDeliveryFailureMessage = entity.getTwilioDeliveryFailureMessage();
        int __id19 = twilioDeliveryFailureMessage != null ? __ID_twilioDeliveryFailureMessage : 0;
        String customerUuid = entity.getCustomerUuid();
        int __id20 = customerUuid != null ? __ID_customerUuid : 0;
        String customerName = entity.getCustomerName();
        int __id21 = customerName != null ? __ID_customerName : 0;

        collect400000(cursor, 0, 0, __id18, dealerDepartmentUuid, __id19, twilioDeliveryFailureMessage, __id20, customerUuid, __id21, customerName);

        String dealerUuid = entity.getDealerUuid();
        int __id22 = dealerUuid != null ? __ID_dealerUuid : 0;
        String dealerAssociateUuid = entity.getDealerAssociateUuid();
        int __id23 = dealerAssociateUuid != null ? __ID_dealerAssociateUuid : 0;
        // Boxed numbers and Booleans are kept boxed here so null can be told apart from 0 or
        // false.
        Long messageId = entity.getMessageId();
        int __id2 = messageId != null ? __ID_messageId : 0;
        Integer messageSize = entity.getMessageSize();
        int __id24 = messageSize != null ? __ID_messageSize : 0;
        Integer numberofMessageAttachments = entity.getNumberofMessageAttachments();
        int __id25 = numberofMessageAttachments != null ? __ID_numberofMessageAttachments : 0;
        Boolean isManual = entity.getIsManual();
        int __id26 = isManual != null ? __ID_isManual : 0;

        // The ternaries unbox only when the id is non-zero, so a null Long, Integer or Boolean
        // never throws here and is sent as id 0 with value 0. isManual is written as 1 or 0; for
        // example, Boolean.FALSE gives the isManual id with 0, and null gives id 0 with 0. The
        // unused string and byte-array slots are passed as id 0 with null.
        collect313311(cursor, 0, 0, __id22, dealerUuid, __id23, dealerAssociateUuid, 0, null, 0, null, __id2, __id2 != 0 ? messageId : 0, __ID_messageExtnDTODbId, entity.messageExtnDTODb.getTargetId(), __ID_draftMessageMetaDataDTODbId, entity.draftMessageMetaDataDTODb.getTargetId(), __id24, __id24 != 0 ? messageSize : 0, __id25, __id25 != 0 ? numberofMessageAttachments : 0, __id26, __id26 != 0 && isManual ? 1 : 0, 0, 0, 0, 0);

        Boolean isRead = entity.getIsRead();
        int __id27 = isRead != null ? __ID_isRead : 0;
        Boolean isArchive = entity.getIsArchive();
        int __id28 = isArchive != null ? __ID_isArchive : 0;


        // The remaining relation target ids and the isRead and isArchive flags go through the same
        // numeric slots as the call above, with the string slots left empty.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_messageMetaDataDTODbId, entity.messageMetaDataDTODb.getTargetId(), __ID_pdoSharedDataDbId, entity.pdoSharedDataDb.getTargetId(), __ID_pdoSharedDataV3DbId, entity.pdoSharedDataV3Db.getTargetId(), __id27, __id27 != 0 && isRead ? 1 : 0, __id28, __id28 != 0 && isArchive ? 1 : 0, 0, 0, 0, 0, 0, 0);


        // Dates are stored as epoch milliseconds from getTime; a null date gets id 0 and 0.
        Date sentOn = entity.getSentOn();
        int __id12 = sentOn != null ? __ID_sentOn : 0;
        Date receivedOn = entity.getReceivedOn();
        int __id13 = receivedOn != null ? __ID_receivedOn : 0;

        // The final call carries the entity's current id, or 0 when id is null so the store treats
        // the entity as new, and PUT_FLAG_COMPLETE to commit the collected values. It returns the
        // id the row was stored under.
        long id = collect004000(cursor, entity.id != null ? entity.id : 0, PUT_FLAG_COMPLETE, __id12, __id12 != 0 ? sentOn.getTime() : 0, __id13, __id13 != 0 ? receivedOn.getTime() : 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates this row instead of
        // inserting another one.
        entity.id = id;

        // Attaching happens only after a successful put, so only stored entities get the store
        // reference.
        attachEntity(entity);
        return id;
    }

    /**
     * Stores this cursor's boxStoreForEntities in the entity's __boxStore field, which binds the
     * stored entity to the store it was written to.
     */
    private void attachEntity(MessageDTODb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
