/*
 * Writes DealerMinimalDTODb objects, which carry only a name and a uuid besides the ID, into the
 * store. put sends both strings in one collect313311 call with every other slot given ID 0, then
 * writes the assigned ID back. Unlike the dealer cursor, it handles no relations and does not
 * attach the store. Factory builds the cursor for a transaction.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class DealerMinimalDTODbCursor extends Cursor<DealerMinimalDTODb> {
  private final static DealerMinimalDTODb_.DealerMinimalDTODbIdGetter ID_GETTER = DealerMinimalDTODb_.__ID_GETTER;

  private final static int __ID_name = DealerMinimalDTODb_.name.id;

  private final static int __ID_uuid = DealerMinimalDTODb_.uuid.id;

  public DealerMinimalDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DealerMinimalDTODb_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(DealerMinimalDTODb entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(DealerMinimalDTODb entity) {
    String name = entity.name;
    // A null string is sent with property ID 0, so its value is left out. For example, uuid null
    // gives __id2 = 0.
    int __id1 = name != null ? __ID_name : 0;
    String uuid = entity.uuid;
    int __id2 = uuid != null ? __ID_uuid : 0;

    long __assignedEntityId = collect313311(cursor, entity.id, 3, __id1, name, __id2, uuid, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.id = __assignedEntityId;
    return __assignedEntityId;
  }

  static final class Factory implements CursorFactory<DealerMinimalDTODb> {
    @Override
    public Cursor<DealerMinimalDTODb> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new DealerMinimalDTODbCursor(tx, cursor, boxStore);
    }
  }
}
