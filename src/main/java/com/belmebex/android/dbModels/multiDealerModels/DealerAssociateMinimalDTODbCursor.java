/*
 * Writes DealerAssociateMinimalDTODb objects into ObjectBox through the native cursor, using
 * property IDs taken from DealerAssociateMinimalDTODb_. put first stores any unsaved department or
 * userExtendedWithDealerAssociateMinimalDTODb target through a cursor for that entity, so the
 * later getTargetId calls return real IDs. It then writes both strings and both target IDs in one
 * collect313311 call, copies the assigned ID back into entity.id and attaches the box store. The
 * nested Factory is how the entity info creates this cursor for a transaction.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor class for entity DealerAssociateMinimalDTODb.
 */
public final class DealerAssociateMinimalDTODbCursor extends Cursor<DealerAssociateMinimalDTODb> {
    private final static DealerAssociateMinimalDTODb_.DealerAssociateMinimalDTODbIdGetter ID_GETTER = DealerAssociateMinimalDTODb_.__ID_GETTER;


    /**
     * Property IDs are read once from the entity info; they name the slots filled in collect313311
     * and so must match the IDs declared there.
     */
    private final static int __ID_uuid = DealerAssociateMinimalDTODb_.uuid.id;
    private final static int __ID_userUuid = DealerAssociateMinimalDTODb_.userUuid.id;
    private final static int __ID_departmentId = DealerAssociateMinimalDTODb_.departmentId.id;
    private final static int __ID_userExtendedWithDealerAssociateMinimalDTODbId = DealerAssociateMinimalDTODb_.userExtendedWithDealerAssociateMinimalDTODbId.id;

    public DealerAssociateMinimalDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DealerAssociateMinimalDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DealerAssociateMinimalDTODb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DealerAssociateMinimalDTODb entity) {
        ToOne<DepartmentMinimalDTODb> department = entity.department;
        // A target that is set but not yet stored is put first, in the same transaction, so it has
        // an ID before the foreign key is written; the finally block closes the relation cursor
        // even if that nested put throws.
        if (department != null && department.internalRequiresPutTarget()) {
            Cursor<DepartmentMinimalDTODb> targetCursor = getRelationTargetCursor(DepartmentMinimalDTODb.class);
            try {
                department.internalPutTarget(targetCursor);
            } finally {
                    targetCursor.close();
                
            }
        }
        ToOne<UserExtendedWithDealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODb = entity.userExtendedWithDealerAssociateMinimalDTODb;
        if (userExtendedWithDealerAssociateMinimalDTODb != null && userExtendedWithDealerAssociateMinimalDTODb.internalRequiresPutTarget()) {
            Cursor<UserExtendedWithDealerAssociateMinimalDTODb> targetCursor = getRelationTargetCursor(UserExtendedWithDealerAssociateMinimalDTODb.class);
            try {
                userExtendedWithDealerAssociateMinimalDTODb.internalPutTarget(targetCursor);
            } finally {
                    targetCursor.close();
                
            }
        }
        String uuid = entity.uuid;
        // A property ID of 0 leaves a string slot unused, so a null uuid or userUuid is left out
        // of the write instead of being stored.
        int __id1 = uuid != null ? __ID_uuid : 0;
        String userUuid = entity.userUuid;
        int __id2 = userUuid != null ? __ID_userUuid : 0;

        // Fills 2 of the 3 string slots and 2 of the 3 long slots of this fixed-shape call, and
        // every other slot gets ID 0. FIRST together with COMPLETE marks this one call as the
        // whole put. An entity.id of 0 asks the store for a new ID; any other value overwrites the
        // object with that ID.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, uuid, __id2, userUuid, 0, null, 0, null,
                __ID_departmentId, entity.department.getTargetId(), __ID_userExtendedWithDealerAssociateMinimalDTODbId, entity.userExtendedWithDealerAssociateMinimalDTODb.getTargetId(),
                0, 0, 0, 0, 0, 0, 0, 0, 0, (float) 0, 0, 0);
        // Writing the ID back makes a later put of the same object update it rather than insert a
        // copy.
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(DealerAssociateMinimalDTODb entity) {
        // Gives the entity the store so its ToOne fields can resolve their targets later.
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DealerAssociateMinimalDTODb> {
        @Override
        public Cursor<DealerAssociateMinimalDTODb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DealerAssociateMinimalDTODbCursor(tx, cursor, boxStore);
        }
    }
}
