/*
 * Writes DealerSetupOptionLiteMobileDb objects, the child side of the dealer's dealerSetupOptions
 * backlink, into the store. put first saves the linked dealer if it has no ID yet. It then sends
 * the key, value and module strings, with the dealer's ID as dealerLiteMobileDbId, in one
 * collect313311 call. Finally it writes the assigned ID back and attaches the store. Factory
 * builds the cursor for a transaction.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class DealerSetupOptionLiteMobileDbCursor extends Cursor<DealerSetupOptionLiteMobileDb> {
  private final static DealerSetupOptionLiteMobileDb_.DealerSetupOptionLiteMobileDbIdGetter ID_GETTER = DealerSetupOptionLiteMobileDb_.__ID_GETTER;

  private final static int __ID_optionKey = DealerSetupOptionLiteMobileDb_.optionKey.id;

  private final static int __ID_optionValue = DealerSetupOptionLiteMobileDb_.optionValue.id;

  private final static int __ID_inModule = DealerSetupOptionLiteMobileDb_.inModule.id;

  private final static int __ID_dealerLiteMobileDbId = DealerSetupOptionLiteMobileDb_.dealerLiteMobileDbId.id;

  public DealerSetupOptionLiteMobileDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DealerSetupOptionLiteMobileDb_.__INSTANCE, boxStore);
  }

  @Override
  public final long getId(DealerSetupOptionLiteMobileDb entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(DealerSetupOptionLiteMobileDb entity) {
    {
      ToOne<DealerLiteMobileDb> dealerLiteMobileDb = entity.dealerLiteMobileDb;
      // A dealer without an ID is put first through a cursor for DealerLiteMobileDb, so that its
      // new ID can be stored as the link. That cursor is closed in finally, even if the put
      // throws.
      if (dealerLiteMobileDb != null && dealerLiteMobileDb.internalRequiresPutTarget()) {
        Cursor target = getRelationTargetCursor(DealerLiteMobileDb.class);
        try {
          dealerLiteMobileDb.internalPutTarget(target);
        } finally {
          target.close();
        }
      }
    }
    String optionKey = entity.optionKey;
    // Null strings are sent with property ID 0 and so are not written. For example, inModule null
    // gives __id3 = 0.
    int __id1 = optionKey != null ? __ID_optionKey : 0;
    String optionValue = entity.optionValue;
    int __id2 = optionValue != null ? __ID_optionValue : 0;
    String inModule = entity.inModule;
    int __id3 = inModule != null ? __ID_inModule : 0;

    // dealerLiteMobileDbId is the column the dealer's dealerSetupOptions relation reads to find
    // its children.
    long __assignedEntityId = collect313311(cursor, entity.id, 3, __id1, optionKey, __id2, optionValue, __id3, inModule, 0, null, __ID_dealerLiteMobileDbId, entity.dealerLiteMobileDb.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    entity.id = __assignedEntityId;
    attachEntity(entity);
    return __assignedEntityId;
  }

  private void attachEntity(DealerSetupOptionLiteMobileDb entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  static final class Factory implements CursorFactory<DealerSetupOptionLiteMobileDb> {
    @Override
    public Cursor<DealerSetupOptionLiteMobileDb> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new DealerSetupOptionLiteMobileDbCursor(tx, cursor, boxStore);
    }
  }
}
