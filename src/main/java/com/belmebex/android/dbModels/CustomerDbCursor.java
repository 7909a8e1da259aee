/*
 * Writes CustomerDb objects to the store in a fixed order. First the related BestTimeToContactDb
 * is saved if it needs it; then the six strings go over two native calls, with the relation's
 * target id in the second. After that the id is copied back, the store is attached, and the email
 * and phone lists are synced. The target is saved first so its id exists when the customer row
 * records it, and the lists come last because their links need the customer's id.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

@SuppressWarnings("unused")
public final class CustomerDbCursor extends Cursor<CustomerDb> {
    private final static CustomerDb_.CustomerDbIdGetter ID_GETTER = CustomerDb_.__ID_GETTER;


    private final static int __ID_customerId = CustomerDb_.customerId.id;
    private final static int __ID_customerKey = CustomerDb_.customerKey.id;
    private final static int __ID_firstName = CustomerDb_.firstName.id;
    private final static int __ID_lastName = CustomerDb_.lastName.id;
    private final static int __ID_preferredCommunication = CustomerDb_.preferredCommunication.id;
    private final static int __ID_imageUrl = CustomerDb_.imageUrl.id;
    private final static int __ID_bestTimeToContactDbId = CustomerDb_.bestTimeToContactDbId.id;

    public CustomerDbCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, CustomerDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(CustomerDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    public long put(CustomerDb entity) {
        ToOne<BestTimeToContactDb> bestTimeToContactDb = entity.getBestTimeToContactDb();
        // The target is written through its own cursor, which is closed in finally so it is
        // released even if that put throws.
        if (bestTimeToContactDb != null && bestTimeToContactDb.internalRequiresPutTarget()) {
            Cursor cursorBestTimeToContactDb = getRelationTargetCursor(BestTimeToContactDb.class);
            try {
                bestTimeToContactDb.internalPutTarget(cursorBestTimeToContactDb);
            } finally {
                cursorBestTimeToContactDb.close();
            }
        }
        String customerId = entity.getCustomerId();
        // A null string gets id 0 instead of its property id, so no value is sent for it.
        int __id = customerId != null ? __ID_customerId : 0;
        String customerKey = entity.getCustomerKey();
        int __id2 = customerKey != null ? __ID_customerKey : 0;
        String firstName = entity.getFirstName();
        int __id3 = firstName != null ? __ID_firstName : 0;
        String lastName = entity.getLastName();
        int __id4 = lastName != null ? __ID_lastName : 0;

        // The first call, marked 1 and with id 0, carries four of the six strings; the other two
        // go with the relation id in the closing call below.
        collect400000(cursor, 0, 1, __id, customerId, __id2, customerKey, __id3, firstName, __id4, lastName);

        String preferredCommunication = entity.getPreferredCommunication();
        int __id5 = preferredCommunication != null ? __ID_preferredCommunication : 0;
        String imageUrl = entity.getImageUrl();
        int __id6 = imageUrl != null ? __ID_imageUrl : 0;

        // This closing call, marked 2, passes entity.id and the target id, which the target put
        // above has already set for a new target. It returns the stored customer's id.
        long __assignedId = collect313311(cursor, entity.id, 2,
                __id5, preferredCommunication, __id6, imageUrl,
                0, null, 0, null, __ID_bestTimeToContactDbId, entity.getBestTimeToContactDb().getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0.0f, 0, 0.0);

        entity.setId(__assignedId);
        attachEntity(entity);

        // Apply changes to relations
        checkApplyToManyToDb(entity.getEmailPdoDbs(), EmailPdoDb.class);
        // Both list updates run after setId, so each link can refer to this customer's id.
        checkApplyToManyToDb(entity.getPhonePdoDbs(), PhonePdoDb.class);
        return __assignedId;
    }

    private void attachEntity(CustomerDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    static final class Factory implements CursorFactory<CustomerDb> {
        @Override
        public Cursor<CustomerDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CustomerDbCursor(tx, cursor, boxStore);
        }
    }
}
