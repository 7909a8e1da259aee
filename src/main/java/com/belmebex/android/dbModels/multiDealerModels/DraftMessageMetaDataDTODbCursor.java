/*
 * Writes DraftMessageMetaDataDTODb entities to ObjectBox with no relations to store first. put
 * reads each field through its getter and turns nullable values into property-id and value pairs.
 * It sends them in one collect call and writes the returned id back. Unlike the cursors with ToOne
 * links, it does not attach the store to the entity.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class DraftMessageMetaDataDTODbCursor extends Cursor<DraftMessageMetaDataDTODb> {
    private static final DraftMessageMetaDataDTODb_.DraftMessageMetaDataDTODbIdGetter ID_GETTER = DraftMessageMetaDataDTODb_.__ID_GETTER;


    private final static int __ID_status = DraftMessageMetaDataDTODb_.status.id;

    private final static int __ID_scheduledOn = DraftMessageMetaDataDTODb_.scheduledOn.id;

    private final static int __ID_reasonForLastFailure = DraftMessageMetaDataDTODb_.reasonForLastFailure.id;

    private final static int __ID_addSignature = DraftMessageMetaDataDTODb_.addSignature.id;

    public DraftMessageMetaDataDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
      super(tx, cursor, DraftMessageMetaDataDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DraftMessageMetaDataDTODb entity) {
      return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public long put(DraftMessageMetaDataDTODb entity) {

      String status = entity.getStatus();
      // Each nullable value gets property id 0 when null, so the collect call skips that slot. For
      // example, a null status leaves it unwritten instead of storing a value.
      int __id1 = status != null ? __ID_status : 0;
      String reasonForLastFailure = entity.getReasonForLastFailure();
      int __id3 = reasonForLastFailure != null ? __ID_reasonForLastFailure : 0;

      // A Date goes into a long slot as getTime(), milliseconds since the epoch. A date 1000 ms
      // after the epoch stores 1000L, and a null date sends id 0 with 0L.
      Date scheduledOn = entity.getScheduledOn();
      int __id2 = scheduledOn != null ? __ID_scheduledOn : 0;

      // The Boolean is stored as a long. The check on __id5 comes first in the call, so a null
      // value is never unboxed: true gives 1L, false gives 0L, and null gives id 0.
      Boolean addSignature = entity.getAddSignature();
      int __id5 = addSignature != null ? __ID_addSignature : 0;

      // flags 3: first and complete put
      long __assignedId = collect313311(cursor, entity.id, 3,
          __id1, status, __id3, reasonForLastFailure, 0, null, 0, null, __id2, __id2 != 0 ? scheduledOn.getTime() : 0L, __id5, __id5 != 0 && addSignature ? 1L : 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
      // A new entity with id 0 receives its assigned id here, so a later put updates the same
      // record.
      entity.id = __assignedId;

      return __assignedId;
    }

    static final class Factory implements CursorFactory<DraftMessageMetaDataDTODb> {
      @Override
      public Cursor<DraftMessageMetaDataDTODb> createCursor(Transaction tx, long cursor,
          BoxStore boxStoreForEntities) {
        return new DraftMessageMetaDataDTODbCursor(tx, cursor, boxStoreForEntities);
      }
    }
  }
