/*
 * Writes MessageViewDataDb objects into an ObjectBox store through the native collect calls of the
 * Cursor base class. put first stores any new targets of the entity's two to-one relations. It
 * then sends the entity's strings, Longs and Boolean in a chain of batched calls that must run in
 * this order: the first opens the record, the middle ones add values, and the last passes the
 * entity key and the relation target ids and returns the key the record was stored under. Property
 * ids come from the MessageViewDataDb_ metadata, which hands the nested Factory to the library so
 * it can build a cursor per transaction.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class MessageViewDataDbCursor extends Cursor<MessageViewDataDb> {
    /**
     * Shared getter from the metadata class that reads entity.id; getId delegates to it.
     */
    private final static MessageViewDataDb_.MessageViewDataDbIdGetter ID_GETTER = MessageViewDataDb_.__ID_GETTER;
    /**
     * Property ids from MessageViewDataDb_, read once when the class loads; put pairs each value
     * with one of these so the native side knows which property the value fills.
     */
    private final static int __ID_messageID =  MessageViewDataDb_.messageID.id;
    private final static int __ID_customerID =  MessageViewDataDb_.customerID.id;
    private final static int __ID_dealerID =  MessageViewDataDb_.dealerID.id;
    private final static int __ID_dealerAssociateID =  MessageViewDataDb_.dealerAssociateID.id;
    private final static int __ID_dealerDepartmentID =  MessageViewDataDb_.dealerDepartmentID.id;
    private final static int __ID_fromName =  MessageViewDataDb_.fromName.id;
    private final static int __ID_fromNumber =  MessageViewDataDb_.fromNumber.id;
    private final static int __ID_toNumber =  MessageViewDataDb_.toNumber.id;
    private final static int __ID_fromCustomer =  MessageViewDataDb_.fromCustomer.id;
    private final static int __ID_messageProtocol =  MessageViewDataDb_.messageProtocol.id;
    private final static int __ID_messageBody =  MessageViewDataDb_.messageBody.id;
    private final static int __ID_recUrl =  MessageViewDataDb_.recUrl.id;
    private final static int __ID_messageType =  MessageViewDataDb_.messageType.id;
    private final static int __ID_messageTimeStamp =  MessageViewDataDb_.messageTimeStamp.id;
    private final static int __ID_recTranscription =  MessageViewDataDb_.recTranscription.id;
    private final static int __ID_recDuration =  MessageViewDataDb_.recDuration.id;
    private final static int __ID_customerPrefPhone =  MessageViewDataDb_.customerPrefPhone.id;
    private final static int __ID_category =  MessageViewDataDb_.category.id;
    private final static int __ID_threadId =  MessageViewDataDb_.threadId.id;
    private final static int __ID_deliveryStatus =  MessageViewDataDb_.deliveryStatus.id;
    private final static int __ID_messagePurpose =  MessageViewDataDb_.messagePurpose.id;
    private final static int __ID_pdoSharedDataDbId =  MessageViewDataDb_.pdoSharedDataDbId.id;
    private final static int __ID_pdoSharedDataV3DbId =  MessageViewDataDb_.pdoSharedDataV3DbId.id;

    /**
     * Binds the native cursor handle to this entity's metadata instance and keeps the store that
     * put later attaches to each entity.
     */
    public MessageViewDataDbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, MessageViewDataDb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(MessageViewDataDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(MessageViewDataDb entity) {
        // A ToOne whose target still needs storing is put through the target entity's cursor
        // before this record is written, so that getTargetId in the final collect call returns a
        // real id to link to.
        ToOne<PdoSharedDataDb> pdoSharedDataDb = entity.pdoSharedDataDb;
        if(pdoSharedDataDb != null && pdoSharedDataDb.internalRequiresPutTarget()) {
            Cursor<PdoSharedDataDb> targetCursor = (Cursor<PdoSharedDataDb>) getRelationTargetCursor(PdoSharedDataDb.class);
            try {
                pdoSharedDataDb.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally releases the borrowed target cursor even when the target put
                // throws.
                targetCursor.close();
            }
        }
        // Same step for the second relation, using the PdoSharedDataV3Db cursor.
        ToOne<PdoSharedDataV3Db> pdoSharedDataV3Db = entity.pdoSharedDataV3Db;
        if(pdoSharedDataV3Db != null && pdoSharedDataV3Db.internalRequiresPutTarget()) {
            Cursor<PdoSharedDataV3Db> targetCursor = (Cursor<PdoSharedDataV3Db>) getRelationTargetCursor(PdoSharedDataV3Db.class);
            try {
                pdoSharedDataV3Db.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String fromName = entity.getFromName();
        // A null value is paired with property id 0 instead of its real id, so the native side
        // skips that slot and the property stays unset; for example fromName "abc" gives __id6 =
        // __ID_fromName, while null gives __id6 = 0.
        int __id6 = fromName != null ? __ID_fromName : 0;
        String fromNumber = entity.getFromNumber();
        int __id7 = fromNumber != null ? __ID_fromNumber : 0;
        String toNumber = entity.getToNumber();
        int __id8 = toNumber != null ? __ID_toNumber : 0;
        String messageProtocol = entity.getMessageProtocol();
        int __id11 = messageProtocol != null ? __ID_messageProtocol : 0;
        // First call of the chain: flag 1 opens a new record and key 0 is passed because the key
        // is only supplied in the last call. collect400000 takes four string slots, so the
        // fourteen strings go out four at a time, with the last two carried by the next call.
        collect400000(cursor, 0, 1, __id6, fromName, __id7, fromNumber, __id8, toNumber, __id11, messageProtocol );
        String messageBody = entity.getMessageBody();
        int __id12 = messageBody != null ? __ID_messageBody : 0;
        String recUrl = entity.getRecUrl();
        int __id13 = recUrl != null ? __ID_recUrl  : 0;
        String messageType = entity.getMessageType();
        int __id14 = messageType != null ? __ID_messageType : 0;
        String messageTimeStamp = entity.getMessageTimeStamp();
        int __id15 = messageTimeStamp != null ? __ID_messageTimeStamp : 0;
        // Flag 0 adds values to the record opened above without finishing it.
        collect400000(cursor, 0, 0, __id12, messageBody, __id13, recUrl, __id14, messageType, __id15, messageTimeStamp);
        String recTranscription = entity.getRecTranscription();
        int __id16 = recTranscription != null ? __ID_recTranscription : 0;
        String recDuration = entity.getRecDuration();
        int __id17 = recDuration != null ? __ID_recDuration : 0;
        String customerPrefPhone = entity.getCustomerPrefPhone();
        int __id18 = customerPrefPhone != null ? __ID_customerPrefPhone : 0;
        String category = entity.getCategory();
        int __id19 = category != null ? __ID_category : 0;
        collect400000(cursor, 0, 0, __id16, recTranscription, __id17, recDuration, __id18, customerPrefPhone, __id19, category);
        String deliveryStatus = entity.getDeliveryStatus();
        int __id21 = deliveryStatus != null ? __ID_deliveryStatus : 0;
        String messagePurpose = entity.getMessagePurpose();
        int __id22 = messagePurpose != null ? __ID_messagePurpose : 0;

        Long messageID = entity.getMessageID();
        // The ternary in the call below unboxes messageID only when this id is non-zero, so a null
        // Long is never unboxed; null gives id 0 and value 0, which the native side ignores.
        int __id1 = messageID != null ? __ID_messageID : 0;
        Long customerID = entity.getCustomerID();
        int __id2 = customerID != null ? __ID_customerID : 0;
        Long dealerID = entity.getDealerID();
        int __id3 = dealerID != null ? __ID_dealerID : 0;
        Boolean fromCustomer = entity.getFromCustomer();
        // The Boolean is sent through an int slot as 1 or 0, and && stops before unboxing a null;
        // null gives id 0 and value 0, TRUE gives __ID_fromCustomer and 1.
        int __id9 = fromCustomer != null ? __ID_fromCustomer : 0;

        // Carries the last two strings, three Long ids and the Boolean; every slot paired with id
        // 0, including the (0, null) pairs, writes nothing.
        collect313311(cursor, 0, 0,
                __id21, deliveryStatus,
                __id22, messagePurpose,
                0, null, 0, null,
                __id1, __id1 != 0 ? messageID : 0,
                __id2, __id2 != 0 ? customerID : 0,
                __id3, __id3 != 0 ? dealerID : 0,
                __id9, __id9 != 0 && fromCustomer  ? 1 : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);

        Long dealerAssociateID = entity.getDealerAssociateID();
        int __id4 = dealerAssociateID != null ? __ID_dealerAssociateID : 0;
        Long dealerDepartmentID = entity.getDealerDepartmentID();
        int __id5 = dealerDepartmentID != null ? __ID_dealerDepartmentID : 0;
        Long threadId = entity.getThreadId();
        int __id20 = threadId != null ? __ID_threadId : 0;

        // Adds the remaining three nullable Longs with flag 0; every other slot has id 0.
        collect313311(cursor, 0, 0,
                0,null, 0, null,
                0, null, 0, null,
                __id4, __id4 != 0 ? dealerAssociateID : 0,
                __id5, __id5 != 0 ? dealerDepartmentID : 0,
                __id20, __id20 != 0 ? threadId : 0,
                0,0,0,0,
                0, 0, 0, 0, 0, 0);
        // Final call: flag 2 completes the record under entity.id, where 0 makes the store assign
        // a new key, and the key the record was stored under is returned. It writes both relation
        // ids from getTargetId, which is why the targets were put at the top of put.
        long pk = collect313311(cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null,
                __ID_pdoSharedDataDbId, entity.pdoSharedDataDb.getTargetId(),
                __ID_pdoSharedDataV3DbId, entity.pdoSharedDataV3Db.getTargetId(),0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the key back makes a later put of the same object update this record rather than
        // add another one.
        entity.id = pk;

        attachEntity(entity);
        return pk;
    }


    /**
     * Gives the entity this cursor's BoxStore so its relation fields can reach the store after the
     * put.
     */
    private void attachEntity(MessageViewDataDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }


    /**
     * Returned by MessageViewDataDb_.getCursorFactory so the library can wrap each transaction's
     * native cursor handle in a MessageViewDataDbCursor.
     */
    static final class Factory implements CursorFactory<MessageViewDataDb> {
        @Override
        public Cursor<MessageViewDataDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new MessageViewDataDbCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
