/*
 * Writes WalkaroundUserDb objects into the store in a fixed order. First the linked
 * DepartmentUserMappingDb is written if its ToOne needs it. Then the four UUID strings are sent,
 * and a completing call sends the names, relation target id and technician flag. The returned id
 * goes back on the object, the cursor's BoxStore is attached to it, and the nested Factory builds
 * this cursor.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class WalkaroundUserDbCursor extends Cursor<WalkaroundUserDb> {

    private final static WalkaroundUserDb_.WalkaroundUserDbIdGetter ID_GETTER = WalkaroundUserDb_.__ID_GETTER;

    private final static int __ID_dealerAssociateUuid = WalkaroundUserDb_.dealerAssociateUuid.id;
    private final static int __ID_userUuid = WalkaroundUserDb_.userUuid.id;
    private final static int __ID_dealerUuid = WalkaroundUserDb_.dealerUuid.id;
    private final static int __ID_departmentUuid = WalkaroundUserDb_.departmentUuid.id;
    private final static int __ID_fname = WalkaroundUserDb_.fname.id;
    private final static int __ID_lname = WalkaroundUserDb_.lname.id;
    private final static int __ID_isTechnician = WalkaroundUserDb_.isTechnician.id;
    /**
     * The stored relation column. It has no field in WalkaroundUserDb and is filled from the
     * ToOne's target id.
     */
    private final static int __ID_departmentUserMappingDbToOneId = WalkaroundUserDb_.departmentUserMappingDbToOneId.id;

    public WalkaroundUserDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, WalkaroundUserDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(WalkaroundUserDb entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(WalkaroundUserDb entity) {
        // Store a new or changed relation target first so its id is known
        ToOne<DepartmentUserMappingDb> departmentUserMappingDbToOne = entity.departmentUserMappingDbToOne;
        // The target write is skipped when there is no link object or internalRequiresPutTarget
        // reports nothing to store.
        if (departmentUserMappingDbToOne != null && departmentUserMappingDbToOne.internalRequiresPutTarget()) {
            Cursor<DepartmentUserMappingDb> targetCursor = getRelationTargetCursor(DepartmentUserMappingDb.class);
            // The finally block closes the target cursor even if putting the target throws.
            try {
                departmentUserMappingDbToOne.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String dealerAssociateUuid = entity.getDealerAssociateUuid();
        // Null strings go with id 0, matching the empty padding slots.
        int __id1 = dealerAssociateUuid != null ? __ID_dealerAssociateUuid : 0;
        String userUuid = entity.getUserUuid();
        int __id2 = userUuid != null ? __ID_userUuid : 0;
        String dealerUuid = entity.getDealerUuid();
        int __id3 = dealerUuid != null ? __ID_dealerUuid : 0;
        String departmentUuid = entity.getDepartmentUuid();
        int __id4 = departmentUuid != null ? __ID_departmentUuid : 0;

        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, dealerAssociateUuid, __id2, userUuid, __id3, dealerUuid, __id4, departmentUuid);

        String fname = entity.getFname();
        int __id5 = fname != null ? __ID_fname : 0;
        String lname = entity.getLname();
        int __id6 = lname != null ? __ID_lname : 0;

        // Completes the put. The long slot carries the link's target id, so a target stored above
        // with id 5 leaves 5 in departmentUserMappingDbToOneId, while an empty link gives 0.
        long id2 = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id5, fname,
                __id6, lname,
                0, null, 0, null,
                __ID_departmentUserMappingDbToOneId, entity.departmentUserMappingDbToOne.getTargetId(),
                __ID_isTechnician, entity.isTechnician() ? 1 : 0,
                0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);

        entity.id = id2;

        // Runs only after entity.id is set, giving the object the store it belongs to through
        // __boxStore.
        attachEntity(entity);

        return id2;
    }

    /**
     * boxStoreForEntities is the BoxStore passed to this cursor's constructor.
     */
    private void attachEntity(WalkaroundUserDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<WalkaroundUserDb> {
        @Override
        public Cursor<WalkaroundUserDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new WalkaroundUserDbCursor(tx, cursor, boxStoreForEntities);
        }
    }
}
