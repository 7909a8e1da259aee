/*
 * Writes RolloutCookiesDb objects into the store: the Factory builds a cursor for a transaction,
 * and put packs the single string into one native collect call and copies the resulting id back
 * onto the object. Property ids are read from RolloutCookiesDb_, so this cursor and that metadata
 * have to agree.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class RolloutCookiesDbCursor extends Cursor<RolloutCookiesDb> {

    @Internal
    static final class Factory implements CursorFactory<RolloutCookiesDb> {
        @Override
        public Cursor<RolloutCookiesDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RolloutCookiesDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final RolloutCookiesDb_.RolloutCookiesDbIdGetter ID_GETTER = RolloutCookiesDb_.__ID_GETTER;

    /**
     * Read once from the metadata so put does not go through the Property on every call.
     */
    private final static int __ID_cookieKeyValue = RolloutCookiesDb_.cookieKeyValue.id;

    public RolloutCookiesDbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, RolloutCookiesDb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(RolloutCookiesDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(RolloutCookiesDb entity) {
        String cookieKeyValue = entity.cookieKeyValue;
        // A null string is sent with property id 0, which marks the slot as unused in the same way
        // as the zero-filled slots that follow.
        int __id3 = cookieKeyValue != null ? __ID_cookieKeyValue : 0;

        long __assignedId = collect313311(
                cursor, entity.id,
                3,
                __id3, cookieKeyValue,
                0, null, 0, null, 0, null,
                0, 0L, 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);

        // Writing the id back means a later put of the same object updates that record instead of
        // adding another.
        entity.id = __assignedId;

        return __assignedId;
    }

}
