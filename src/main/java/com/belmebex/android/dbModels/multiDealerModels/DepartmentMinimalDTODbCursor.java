/*
 * Writes DepartmentMinimalDTODb entities to ObjectBox. put first stores the linked dealer when its
 * ToOne asks for it, then sends name, uuid and the dealer's target id in one collect call. It
 * writes the returned id back into the entity and attaches the store to it. The property ids are
 * read from DepartmentMinimalDTODb_, so the two classes must stay in step.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DepartmentMinimalDTODbCursor extends Cursor<DepartmentMinimalDTODb> {
    private static final DepartmentMinimalDTODb_.DepartmentMinimalDTODbIdGetter ID_GETTER = DepartmentMinimalDTODb_.__ID_GETTER;


    /**
     * Cached once from the metadata class; reading them runs that class's static setup first.
     */
    private final static int __ID_name = DepartmentMinimalDTODb_.name.id;

    private final static int __ID_uuid = DepartmentMinimalDTODb_.uuid.id;

    private final static int __ID_dealerId = DepartmentMinimalDTODb_.dealerId.id;

    public DepartmentMinimalDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, DepartmentMinimalDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DepartmentMinimalDTODb entity) {
      return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public long put(DepartmentMinimalDTODb entity) {
      ToOne<DealerMinimalDTODb> dealer = entity.dealer;
      // When the ToOne reports that its target needs storing, the target is put through the dealer
      // cursor first, so the target id read below for dealerId is already assigned.
      if (dealer != null && dealer.internalRequiresPutTarget()) {
        Cursor<DealerMinimalDTODb> targetCursor = getRelationTargetCursor(DealerMinimalDTODb.class);
        try {
          dealer.internalPutTarget(targetCursor);
        } finally {
          // Closed in finally so the relation cursor is released even when putting the target
          // throws.
          targetCursor.close();
        }
      }
      String name = entity.name;
      // A null string gets property id 0, which leaves its slot unwritten in the collect call. For
      // example, name null and uuid "x" sends only uuid. The call takes fixed slots grouped by
      // type, and unused ones are passed as id 0 with an empty value.
      int __id1 = name != null ? __ID_name : 0;
      String uuid = entity.uuid;
      int __id2 = uuid != null ? __ID_uuid : 0;

      // flags 3: first and complete put
      long __assignedId = collect313311(cursor, entity.id, 3,
          __id1, name, __id2, uuid, 0, null, 0, null, __ID_dealerId, entity.dealer.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
      // The store returns the entity's id, a fresh one when the entity came in with id 0. Writing
      // it back lets a later put update the same record.
      entity.id = __assignedId;

      attachEntity(entity);
      return __assignedId;
    }

    private void attachEntity(DepartmentMinimalDTODb entity) {
      // Hands the entity this cursor's BoxStore so its relation can reach the store after the put.
      entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<DepartmentMinimalDTODb> {
      @Override
      public Cursor<DepartmentMinimalDTODb> createCursor(Transaction tx, long cursor,
          BoxStore boxStoreForEntities) {
        return new DepartmentMinimalDTODbCursor(tx, cursor, boxStoreForEntities);
      }
    }
  }
