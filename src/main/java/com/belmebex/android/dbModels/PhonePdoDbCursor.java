/*
 * Writes PhonePdoDb objects into the ObjectBox store. put first stores a pending CustomerDb
 * target, then passes every field to one native collect call, writes the returned key back to the
 * entity and attaches the store to it. Property IDs are copied once from PhonePdoDb_ into static
 * ints, so the two classes must agree on them.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class PhonePdoDbCursor extends Cursor<PhonePdoDb> {

    /** Internal API */
    static final class Factory implements CursorFactory<PhonePdoDb> {
        @Override
        public Cursor<PhonePdoDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PhonePdoDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * The same getter instance that PhonePdoDb_ hands to the library, so both read the key from
     * the id field.
     */
    private static final PhonePdoDb_.PhonePdoDbIdGetter ID_GETTER = PhonePdoDb_.__ID_GETTER;

    private final static int __ID_label = PhonePdoDb_.label.id;
    private final static int __ID_okToCall = PhonePdoDb_.okToCall.id;
    private final static int __ID_okToText = PhonePdoDb_.okToText.id;
    private final static int __ID_phoneNumber = PhonePdoDb_.phoneNumber.id;
    private final static int __ID_customerDbId = PhonePdoDb_.customerDbId.id;

    public PhonePdoDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PhonePdoDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PhonePdoDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public long put(PhonePdoDb entity) {
        // Collect related entities (ToOne and ToMany) into other boxes.
        ToOne<CustomerDb> customerDb = entity.customerDb;
        // The target goes through its own cursor before this row is written, so the getTargetId
        // call below already sees the new customer's ID. The finally block closes that cursor even
        // when the target put fails.
        if (customerDb != null && customerDb.internalRequiresPutTarget()) {
            Cursor<CustomerDb> targetCursor = getRelationTargetCursor(CustomerDb.class);
            try {
                customerDb.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String label = entity.label;
        // A null string passes property ID 0 instead of its own, the same 0 used for the spare
        // slots, so no value is written for it. Label "Home" gives ID 2, while a null label gives
        // 0.
        int __id1 = label != null ? __ID_label : 0;
        String phoneNumber = entity.phoneNumber;
        int __id5 = phoneNumber != null ? __ID_phoneNumber : 0;

        // Booleans go in as 1 or 0, so okToCall true is sent as property 3 with value 1. The long
        // returned is the key the row now has, which is new when entity.id was 0.
        long id = collect313311(this.cursor, entity.id, 3,
                __id1, label, __id5, phoneNumber, 0, null, 0, null,
                __ID_customerDbId, entity.customerDb.getTargetId(),
                __ID_okToCall, entity.okToCall ? 1 : 0,
                __ID_okToText, entity.okToText ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.id = id;

        
        // Gives the entity the store reference its ToOne needs to load the customer later.
        attachEntity(entity);
        return id;
    }

    private void attachEntity(PhonePdoDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
