/*
 * Writes DealerLiteMobileDb objects into the store. put first saves an address target that has no
 * ID yet, then sends the three strings and the address target ID in one collect313311 call. It
 * then writes the assigned ID back, attaches the store, and finally applies the three to-many
 * lists. Factory creates the cursor for a transaction.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DealerLiteMobileDbCursor extends Cursor<DealerLiteMobileDb> {
  private final static DealerLiteMobileDb_.DealerLiteMobileDbIdGetter ID_GETTER = DealerLiteMobileDb_.__ID_GETTER;

  private final static int __ID_mId = DealerLiteMobileDb_.mId.id;

  private final static int __ID_uuid = DealerLiteMobileDb_.uuid.id;

  private final static int __ID_name = DealerLiteMobileDb_.name.id;

  private final static int __ID_addressId = DealerLiteMobileDb_.addressId.id;

  public DealerLiteMobileDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DealerLiteMobileDb_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(DealerLiteMobileDb entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(DealerLiteMobileDb entity) {
    {
      ToOne<AddressLiteMobileDb> address = entity.address;
      // An address without an ID must be put first, so that its ID exists when addressId is
      // written. The target cursor is closed in finally, even if that put throws.
      if (address != null && address.internalRequiresPutTarget()) {
        Cursor target = getRelationTargetCursor(AddressLiteMobileDb.class);
        try {
          address.internalPutTarget(target);
        } finally {
          target.close();
        }
      }
    }
    String mId = entity.mId;
    // A null string gets property ID 0, which leaves that value out of the record. For example,
    // with name null, __id3 is 0 and name is not written.
    int __id1 = mId != null ? __ID_mId : 0;
    String uuid = entity.uuid;
    int __id2 = uuid != null ? __ID_uuid : 0;
    String name = entity.name;
    int __id3 = name != null ? __ID_name : 0;

    // Unused string, byte array, long, int, float and double slots are passed with ID 0. addressId
    // comes from the ToOne's target ID.
    long __assignedEntityId = collect313311(cursor, entity.id, 3, __id1, mId, __id2, uuid, __id3, name, 0, null, __ID_addressId, entity.address.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.id = __assignedEntityId;
    attachEntity(entity);

    // These lists are applied only after the dealer has its ID, because the child rows store that
    // ID as their link.
    checkApplyToManyToDb(entity.dealerSetupOptions, DealerSetupOptionLiteMobileDb.class);
    checkApplyToManyToDb(entity.dealerFeatures, FeatureLiteMobileDb.class);
    checkApplyToManyToDb(entity.dealerDepartments, DealerDepartmentLiteMobileDb.class);
    return __assignedEntityId;
  }

  private void attachEntity(DealerLiteMobileDb entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  static final class Factory implements CursorFactory<DealerLiteMobileDb> {
    @Override
    public Cursor<DealerLiteMobileDb> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new DealerLiteMobileDbCursor(tx, cursor, boxStore);
    }
  }
}
