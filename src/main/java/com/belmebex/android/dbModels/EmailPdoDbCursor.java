/*
 * Writes EmailPdoDb objects into ObjectBox within a transaction. put first stores any unsaved
 * customer that the email's ToOne points to. It then sends all the email's properties in one
 * native collect call, and finally copies the returned ID and the store back into the object. The
 * property IDs it sends are read once from EmailPdoDb_ into static constants.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "EmailPdoDb".
 */
public final class EmailPdoDbCursor extends Cursor<EmailPdoDb> {
    /**
     * EmailPdoDb_.__CURSOR_FACTORY holds this factory, which wraps each native cursor handle and
     * transaction in a new cursor.
     */
    static final class Factory implements CursorFactory<EmailPdoDb> {
        @Override
        public Cursor<EmailPdoDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new EmailPdoDbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final EmailPdoDb_.EmailPdoDbIdGetter ID_GETTER = EmailPdoDb_.__ID_GETTER;

    private final static int __ID_emailAddress = EmailPdoDb_.emailAddress.id;
    private final static int __ID_label = EmailPdoDb_.label.id;
    private final static int __ID_okToEmail = EmailPdoDb_.okToEmail.id;
    private final static int __ID_customerDbId = EmailPdoDb_.customerDbId.id;

    public EmailPdoDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, EmailPdoDb_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(EmailPdoDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(EmailPdoDb entity) {
        // If the linked customer still has to be stored, it is put through a CustomerDb cursor
        // first, so getTargetId below yields its ID. The finally block closes that cursor even
        // when the put throws.
        ToOne<CustomerDb> customerDb = entity.customerDb;
        if (customerDb != null && customerDb.internalRequiresPutTarget()) {
            Cursor<CustomerDb> targetCursorCustomerDb = getRelationTargetCursor(CustomerDb.class);
            try {
                customerDb.internalPutTarget(targetCursorCustomerDb);
            } finally {
                targetCursorCustomerDb.close();
            }
        }

        String emailAddress = entity.emailAddress;
        // A null string is sent with property ID 0, so its slot carries no value; for example, a
        // null label leaves label unset.
        int __id2 = emailAddress != null ? __ID_emailAddress : 0;
        String label = entity.label;
        int __id3 = label != null ? __ID_label : 0;

        // PUT_FLAG_FIRST | PUT_FLAG_COMPLETE makes this single call the whole put. The unused
        // slots are zero, and okToEmail is written as 1 or 0.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id2, emailAddress, __id3, label, 0, null, 0, null, __ID_customerDbId, entity.customerDb.getTargetId(),
                __ID_okToEmail, entity.okToEmail ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // The returned ID replaces entity.id, so a new object that had id 0 now carries the ID it
        // was assigned.
        entity.id = __assignedId;
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(EmailPdoDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
