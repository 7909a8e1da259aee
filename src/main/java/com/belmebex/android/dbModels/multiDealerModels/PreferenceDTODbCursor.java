/*
 * Writes PreferenceDTODb objects into ObjectBox through one native collect call per put. put first
 * stores the related user object if its ToOne needs that, then sends keyName, value and the
 * relation's target id, and copies the id the store returns into the entity. Property ids are read
 * from PreferenceDTODb_ once into static ints, and Factory builds a cursor around each transaction
 * handle the store passes in.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class PreferenceDTODbCursor extends Cursor<PreferenceDTODb> {


  private static final PreferenceDTODb_.PreferenceDTODbIdGetter ID_GETTER = PreferenceDTODb_.__ID_GETTER;


  private final static int __ID_keyName = PreferenceDTODb_.keyName.id;

  private final static int __ID_value = PreferenceDTODb_.value.id;

  private final static int __ID_userExtendedWithDealerAssociateMinimalDTODbId = PreferenceDTODb_.userExtendedWithDealerAssociateMinimalDTODbId.id;


  public PreferenceDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PreferenceDTODb_.__INSTANCE, boxStore);
  }


  @Override
  public final long getId(PreferenceDTODb entity) {
    return ID_GETTER.getId(entity);
  }


  @Override
  public final long put(PreferenceDTODb entity) {
   ToOne<UserExtendedWithDealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODb = entity.userExtendedWithDealerAssociateMinimalDTODb;
    // A pending target is put first so it has an id before getTargetId is read below; the finally
    // block closes the target cursor even if that put throws.
    if (userExtendedWithDealerAssociateMinimalDTODb != null && userExtendedWithDealerAssociateMinimalDTODb.internalRequiresPutTarget()) {
      Cursor<UserExtendedWithDealerAssociateMinimalDTODb> targetCursorUserExtendedWithDealerAssociateMinimalDTODb = getRelationTargetCursor(UserExtendedWithDealerAssociateMinimalDTODb.class);
      try {
        userExtendedWithDealerAssociateMinimalDTODb.internalPutTarget(targetCursorUserExtendedWithDealerAssociateMinimalDTODb);
      } finally {
        targetCursorUserExtendedWithDealerAssociateMinimalDTODb.close();
      }
    }

    String keyName = entity.keyName;
    // A property id of 0 marks an unused slot, so a null string is left out of the write; with
    // keyName null, __id1 is 0 and keyName is not stored.
    int __id1 = keyName != null ? __ID_keyName : 0;
    String value = entity.value;
    int __id2 = value != null ? __ID_value : 0;

    long id = entity.id;
    long __assignedId;
    // collect313311: 3 strings, 1 byte array, 3 longs, 3 ints, 1 float, 1 double
    if (id == 0) {
      // Key 0 asks the store to assign a new id. Only two string slots and one long slot carry
      // data; the remaining slots are passed as 0 with null or zero values.
      __assignedId = collect313311(cursor, 0, 3, __id1, keyName, __id2, value, 0, null, 0, null, __ID_userExtendedWithDealerAssociateMinimalDTODbId, entity.userExtendedWithDealerAssociateMinimalDTODb.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    } else {
      __assignedId = collect313311(cursor, id, 3, __id1, keyName, __id2, value, 0, null, 0, null, __ID_userExtendedWithDealerAssociateMinimalDTODbId, entity.userExtendedWithDealerAssociateMinimalDTODb.getTargetId(), 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }
    // Writing the id back makes a second put of the same object update that row instead of adding
    // another.
    entity.id = __assignedId;

    // Transient: BoxStore
    { entity.__boxStore = boxStoreForEntities;}
    return __assignedId;
  }
  static final class Factory implements CursorFactory<PreferenceDTODb> {
    @Override
    public Cursor<PreferenceDTODb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new PreferenceDTODbCursor(tx, cursor, boxStore);
    }
  }
}
