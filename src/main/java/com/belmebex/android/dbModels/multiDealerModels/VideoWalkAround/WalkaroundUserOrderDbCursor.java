/*
 * Writes WalkaroundUserOrderDb objects into the store in one native call, since all four
 * properties are strings. put reads property ids once from WalkaroundUserOrderDb_ and replaces the
 * id of each null string with 0. It then stores the returned id back on the object, and the nested
 * Factory builds this cursor.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class WalkaroundUserOrderDbCursor extends Cursor<WalkaroundUserOrderDb> {

    private final static WalkaroundUserOrderDb_.WalkaroundUserOrderDbIdGetter ID_GETTER = WalkaroundUserOrderDb_.__ID_GETTER;

    private final static int __ID_parentUserUuid = WalkaroundUserOrderDb_.parentUserUuid.id;
    private final static int __ID_childUserUuid = WalkaroundUserOrderDb_.childUserUuid.id;
    private final static int __ID_departmentUuid = WalkaroundUserOrderDb_.departmentUuid.id;
    private final static int __ID_dealerUuid = WalkaroundUserOrderDb_.dealerUuid.id;

    public WalkaroundUserOrderDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WalkaroundUserOrderDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WalkaroundUserOrderDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WalkaroundUserOrderDb entity) {
        String parentUserUuid = entity.getParentUserUuid();
        // For example, a null parentUserUuid is sent with id 0, the same as an unused slot.
        int __id1 = parentUserUuid != null ? __ID_parentUserUuid : 0;
        String childUserUuid = entity.getChildUserUuid();
        int __id2 = childUserUuid != null ? __ID_childUserUuid : 0;
        String departmentUuid = entity.getDepartmentUuid();
        int __id3 = departmentUuid != null ? __ID_departmentUuid : 0;
        String dealerUuid = entity.getDealerUuid();
        int __id4 = dealerUuid != null ? __ID_dealerUuid : 0;

        // All properties fit into a single call, so it is both first and complete
        long id1 = collect400000(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, parentUserUuid, __id2, childUserUuid, __id3, departmentUuid, __id4, dealerUuid);

        // With entity.id 0 the store assigns a new id; writing it back makes the next put of this
        // object update the same record.
        entity.id = id1;

        return id1;
    }

    /**
     * Builds this cursor from a transaction, a native cursor handle and the store.
     */
    static final class Factory implements CursorFactory<WalkaroundUserOrderDb> {
        @Override
        public Cursor<WalkaroundUserOrderDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new WalkaroundUserOrderDbCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
