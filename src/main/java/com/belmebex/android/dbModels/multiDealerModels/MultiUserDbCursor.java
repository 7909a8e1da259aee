/*
 * Writes MultiUserDb objects to ObjectBox, and Factory creates a cursor for each transaction. put
 * splits one entity across two collect calls: the first opens the write and the second completes
 * it and returns the id.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class MultiUserDbCursor extends Cursor<MultiUserDb> {
    @Internal
    static final class Factory implements CursorFactory<MultiUserDb> {
        @Override
        public Cursor<MultiUserDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new MultiUserDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final MultiUserDb_.MultiUserDbIdGetter ID_GETTER = MultiUserDb_.__ID_GETTER;

    /**
     * These are the model ids copied from MultiUserDb_: userFname is 2 there and isActive is 7.
     * Renumbering a property in MultiUserDb_ therefore changes where put writes it.
     */
    private final static int __ID_userFname = MultiUserDb_.userFname.id;
    private final static int __ID_userLname = MultiUserDb_.userLname.id;
    private final static int __ID_userUUID = MultiUserDb_.userUUID.id;
    private final static int __ID_userMkid = MultiUserDb_.userMkid.id;
    private final static int __ID_userKid = MultiUserDb_.userKid.id;
    private final static int __ID_isActive = MultiUserDb_.isActive.id;



    public MultiUserDbCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, MultiUserDb_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public long getId(MultiUserDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(MultiUserDb entity) {
        String userFname = entity.getUserFname();
        // A property id of 0 tells the collect call to skip that slot. A null userFname is
        // therefore simply not written; the same rule applies to the other strings below.
        int __id2 = userFname != null ? __ID_userFname : 0;
        String userLname = entity.getUserLname();
        int __id3 = userLname != null ? __ID_userLname : 0;
        String userUUID = entity.getUserUUID();
        int __id4 = userUUID != null ? __ID_userUUID : 0;
        String userMkid = entity.getUserMkid();
        int __id5 = userMkid != null ? __ID_userMkid : 0;
        // PUT_FLAG_FIRST opens the write with the four name and identifier strings. The id
        // argument here is 0, because the entity's id is passed only with the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, userFname, __id3, userLname, __id4, userUUID, __id5, userMkid);
        String userKid = entity.getUserKid();
        int __id6 = userKid != null ? __ID_userKid : 0;
        // PUT_FLAG_COMPLETE finishes the write, carrying userKid and isActive, which is sent as 1
        // or 0; the unused slots have id 0. If entity.id is 0 the store assigns a new id, and it
        // is written back to the entity before being returned.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id6, userKid, 0, null, 0, null, 0, null, __ID_isActive, entity.isActive()?1:0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;
        return __assignedId;
    }
}
