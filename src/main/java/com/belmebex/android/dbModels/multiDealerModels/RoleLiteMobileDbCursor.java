/*
 * Writes RoleLiteMobileDb objects, which have just two string properties, into ObjectBox through
 * one native collect call per put and writes the assigned id back into the entity; Factory creates
 * a cursor for each transaction handle.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class RoleLiteMobileDbCursor extends Cursor<RoleLiteMobileDb> {


  private static final RoleLiteMobileDb_.RoleLiteMobileDbIdGetter ID_GETTER = RoleLiteMobileDb_.__ID_GETTER;


  private final static int __ID_roleName = RoleLiteMobileDb_.roleName.id;

  private final static int __ID_roleAcronym = RoleLiteMobileDb_.roleAcronym.id;


  public RoleLiteMobileDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, RoleLiteMobileDb_.__INSTANCE, boxStore);
  }


  @Override
  public final long getId(RoleLiteMobileDb entity) {
    return ID_GETTER.getId(entity);
  }


  @Override
  public final long put(RoleLiteMobileDb entity) {
    String roleName = entity.roleName;
    // A null string gets property id 0, which leaves that slot out of the write.
    int __id1 = roleName != null ? __ID_roleName : 0;
    String roleAcronym = entity.roleAcronym;
    int __id2 = roleAcronym != null ? __ID_roleAcronym : 0;

    long id = entity.id;
    long __assignedId;
    // collect313311: 3 strings, 1 byte array, 3 longs, 3 ints, 1 float, 1 double
    if (id == 0) {
      // Only the two string slots carry data; every other slot, including all the longs, is 0
      // because this entity has no relation to store. Key 0 asks for a new id.
      __assignedId = collect313311(cursor, 0, 3, __id1, roleName, __id2, roleAcronym, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    } else {
      __assignedId = collect313311(cursor, id, 3, __id1, roleName, __id2, roleAcronym, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
    }
    // Updated so a later put of the same object replaces this row.
    entity.id = __assignedId;

    return __assignedId;
  }
  static final class Factory implements CursorFactory<RoleLiteMobileDb> {
    @Override
    public Cursor<RoleLiteMobileDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new RoleLiteMobileDbCursor(tx, cursor, boxStore);
    }
  }
}
