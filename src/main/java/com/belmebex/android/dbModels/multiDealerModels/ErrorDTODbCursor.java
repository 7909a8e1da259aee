/*
 * Writes ErrorDTODb entities to ObjectBox. put first stores the linked
 * SessionExtendedDTOResponseDb target when its ToOne asks for it. It then sends title, message,
 * the link's target id and the nullable error code in one collect call. Finally it writes the
 * assigned id back and attaches the store so the relation can reach it later.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ErrorDTODbCursor extends Cursor<ErrorDTODb> {
    private static final ErrorDTODb_.ErrorDTODbIdGetter ID_GETTER = ErrorDTODb_.__ID_GETTER;


    private final static int __ID_errorTitle = ErrorDTODb_.errorTitle.id;

    private final static int __ID_errorMessage = ErrorDTODb_.errorMessage.id;

    private final static int __ID_errorCode = ErrorDTODb_.errorCode.id;

    private final static int __ID_SessionExtendedDTOResponseDbId = ErrorDTODb_.SessionExtendedDTOResponseDbId.id;

    public ErrorDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, ErrorDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(ErrorDTODb entity) {
      return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public long put(ErrorDTODb entity) {
      ToOne<SessionExtendedDTOResponseDb> SessionExtendedDTOResponseDb = entity.SessionExtendedDTOResponseDb;
      // The local variable shares the type's name. In the class literal on the next line the name
      // still means the type, since .class applies only to types.
      if (SessionExtendedDTOResponseDb != null && SessionExtendedDTOResponseDb.internalRequiresPutTarget()) {
        Cursor<SessionExtendedDTOResponseDb> targetCursor = getRelationTargetCursor(SessionExtendedDTOResponseDb.class);
        try {
          SessionExtendedDTOResponseDb.internalPutTarget(targetCursor);
        } finally {
          // The target cursor is closed in finally, so it is released even if storing the target
          // fails.
          targetCursor.close();
        }
      }
      String errorTitle = entity.errorTitle;
      int __id1 = errorTitle != null ? __ID_errorTitle : 0;
      String errorMessage = entity.errorMessage;
      int __id2 = errorMessage != null ? __ID_errorMessage : 0;

      Integer errorCode = entity.errorCode;

      // The Integer code goes into a long slot. A code of 404 is sent as 404L, and a null code
      // sends id 0 so nothing is written.
      int __id4 = errorCode != null ? __ID_errorCode : 0;
      // flags 3: first and complete put
      long __assignedId = collect313311(cursor, entity.id, 3,
          __id1, errorTitle, __id2, errorMessage, 0, null, 0, null, __ID_SessionExtendedDTOResponseDbId, entity.SessionExtendedDTOResponseDb.getTargetId(), __id4, __id4 != 0 ? errorCode.longValue() : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
      // The target was stored first, so the target id sent just above is already valid. The
      // returned id replaces 0 on a new entity.
      entity.id = __assignedId;

      // Gives the entity this cursor's BoxStore so its ToOne can use the store after the put.
      attachEntity(entity);
      return __assignedId;
    }

    private void attachEntity(ErrorDTODb entity) {
      entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<ErrorDTODb> {
      @Override
      public Cursor<ErrorDTODb> createCursor(Transaction tx, long cursor,
          BoxStore boxStoreForEntities) {
        return new ErrorDTODbCursor(tx, cursor, boxStoreForEntities);
      }
    }
  }
