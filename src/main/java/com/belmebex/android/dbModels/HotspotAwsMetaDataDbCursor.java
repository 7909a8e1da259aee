/*
 * Writes HotspotAwsMetaDataDb objects into ObjectBox. put first stores an unsaved WalkaroundData
 * target when the ToOne asks for it. It then sends the properties in two native collect calls: the
 * four strings first, then the relation ID, number and coordinates together with the entity's id.
 * Finally it writes the assigned ID and the store back onto the object. The property IDs are read
 * from HotspotAwsMetaDataDb_ and cached in static constants.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.model.WalkaroundData;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "HotspotAwsMetaDataDb".
 */
public final class HotspotAwsMetaDataDbCursor extends Cursor<HotspotAwsMetaDataDb> {
    static final class Factory implements CursorFactory<HotspotAwsMetaDataDb> {
        @Override
        public Cursor<HotspotAwsMetaDataDb> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new HotspotAwsMetaDataDbCursor(tx, cursor, boxStoreForEntities);
        }
    }

    private static final HotspotAwsMetaDataDb_.HotspotAwsMetaDataDbIdGetter ID_GETTER = HotspotAwsMetaDataDb_.__ID_GETTER;

    private final static int __ID_latitude = HotspotAwsMetaDataDb_.latitude.id;
    private final static int __ID_longitude = HotspotAwsMetaDataDb_.longitude.id;
    private final static int __ID_hotspotNumber = HotspotAwsMetaDataDb_.hotspotNumber.id;
    private final static int __ID_hotspotDate = HotspotAwsMetaDataDb_.hotspotDate.id;
    private final static int __ID_hotspotUuidMeta = HotspotAwsMetaDataDb_.hotspotUuidMeta.id;
    private final static int __ID_centerXCordinate = HotspotAwsMetaDataDb_.centerXCordinate.id;
    private final static int __ID_centerYCordinate = HotspotAwsMetaDataDb_.centerYCordinate.id;
    private final static int __ID_walkaroundDataId = HotspotAwsMetaDataDb_.walkaroundDataId.id;

    public HotspotAwsMetaDataDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HotspotAwsMetaDataDb_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HotspotAwsMetaDataDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(HotspotAwsMetaDataDb entity) {
        ToOne<WalkaroundData> walkaroundData = entity.walkaroundData;
        // The linked WalkaroundData is stored first when needed, so getTargetId below returns its
        // ID. The finally block always closes the temporary target cursor.
        if (walkaroundData != null && walkaroundData.internalRequiresPutTarget()) {
            Cursor<WalkaroundData> targetCursorWalkaroundData = getRelationTargetCursor(WalkaroundData.class);
            try {
                walkaroundData.internalPutTarget(targetCursorWalkaroundData);
            } finally {
                targetCursorWalkaroundData.close();
            }
        }

        String hotspotDate = entity.getHotspotDate();
        // A null string gets property ID 0, so its slot carries no value.
        int __id5 = hotspotDate != null ? __ID_hotspotDate : 0;
        String hotspotUuidMeta = entity.getHotspotUuidMeta();
        int __id6 = hotspotUuidMeta != null ? __ID_hotspotUuidMeta : 0;
        String centerXCordinate = entity.getCenterXCordinate();
        int __id7 = centerXCordinate != null ? __ID_centerXCordinate : 0;
        String centerYCordinate = entity.getCenterYCordinate();
        int __id8 = centerYCordinate != null ? __ID_centerYCordinate : 0;

        // First part of a multi-call put: the string properties
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id5, hotspotDate, __id6, hotspotUuidMeta, __id7, centerXCordinate, __id8, centerYCordinate);

        // The first call passes ID 0 and only PUT_FLAG_FIRST, so nothing is assigned there. The
        // second call, flagged PUT_FLAG_COMPLETE, finishes the put and returns the ID, so the two
        // calls must stay in this order.
        Double latitude = entity.getLatitude();
        int __id2 = latitude != null ? __ID_latitude : 0;
        Double longitude = entity.getLongitude();
        int __id3 = longitude != null ? __ID_longitude : 0;

        // hotspotNumber is a primitive and is always written, 0 by default. The ternary unboxes
        // latitude only when __id2 is non-zero. A null latitude therefore sends ID 0 and value 0
        // instead of throwing, while a latitude of 12.5 sends __ID_latitude and 12.5.
        long __assignedId = collect002033(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_walkaroundDataId, entity.walkaroundData.getTargetId(), __ID_hotspotNumber, entity.getHotspotNumber(),
                0, 0, 0, 0, 0, 0, __id2, __id2 != 0 ? latitude : 0, __id3, __id3 != 0 ? longitude : 0,
                0, 0);

        // The assigned ID replaces entity.id, and attachEntity gives the object this cursor's
        // store.
        entity.id = __assignedId;
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(HotspotAwsMetaDataDb entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
