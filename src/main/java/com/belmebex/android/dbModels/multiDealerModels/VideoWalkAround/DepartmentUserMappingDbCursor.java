/*
 * Writes a DepartmentUserMappingDb into ObjectBox. put sends the UUID in one native call, copies
 * the returned id back onto the entity, attaches the store and then flushes pending changes to the
 * user list. Factory lets the entity description create this cursor for each transaction.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DepartmentUserMappingDbCursor extends Cursor<DepartmentUserMappingDb> {
    private final static DepartmentUserMappingDb_.DepartmentUserMappingDbIdGetter ID_GETTER = DepartmentUserMappingDb_.__ID_GETTER;

    private final static int __ID_departmentUuid = DepartmentUserMappingDb_.departmentUuid.id;

    public DepartmentUserMappingDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DepartmentUserMappingDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DepartmentUserMappingDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DepartmentUserMappingDb entity) {

        String departmentUuid = entity.departmentUuid;
        // A property id of 0 tells the collect call to skip that slot, so a null UUID is not
        // written.
        int __id1 = departmentUuid != null ? __ID_departmentUuid : 0;

        // The only property goes in a single call that both starts and finishes the put; an entity
        // id of 0 makes the store assign a new one.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, departmentUuid, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.id = __assignedId;

        attachEntity(entity);
        // Must follow the id assignment, because the users' stored link points at this owner's id.
        checkApplyToManyToDb(entity.walkaroundUserDbs, WalkaroundUserDb.class);
        return __assignedId;
    }

    private void attachEntity(DepartmentUserMappingDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DepartmentUserMappingDb> {
        public Cursor<DepartmentUserMappingDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new DepartmentUserMappingDbCursor(tx, cursorHandle, boxStore);
        }
    }
}
