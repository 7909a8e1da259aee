/*
 * Describes the WalkaroundDataEnvoy entity to ObjectBox: its names, numeric entity id, ten
 * properties, cursor factory and id getter. WalkaroundDataEnvoyCursor takes its property ids from
 * the Property constants here, and the id getter reads the id field directly. The entity has no
 * relations, so no RelationInfo is declared.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WalkaroundDataEnvoy_ implements EntityInfo<WalkaroundDataEnvoy> {

    public final static String __DB_NAME = "WalkaroundDataEnvoy";
    public final static int __ENTITY_ID = 61;
    public final static String __ENTITY_NAME = "WalkaroundDataEnvoy";
    public final static Class<WalkaroundDataEnvoy> __ENTITY_CLASS = WalkaroundDataEnvoy.class;
    /**
     * Must come before the Property constants, which take it as their owner during static
     * initialisation.
     */
    public final static WalkaroundDataEnvoy_ __INSTANCE = new WalkaroundDataEnvoy_();

    /**
     * Position 0, property id 1; every property here has an id one higher than its position, so
     * mileage at position 2 has id 3.
     */
    public final static Property<WalkaroundDataEnvoy> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<WalkaroundDataEnvoy> skipCustomer = new Property<>(__INSTANCE, 1, 2, boolean.class, "skipCustomer");
    public final static Property<WalkaroundDataEnvoy> mileage = new Property<>(__INSTANCE, 2, 3, String.class, "mileage");
    public final static Property<WalkaroundDataEnvoy> hangTag = new Property<>(__INSTANCE, 3, 4, String.class, "hangTag");
    public final static Property<WalkaroundDataEnvoy> dealerUUID = new Property<>(__INSTANCE, 4, 5, String.class, "dealerUUID");
    public final static Property<WalkaroundDataEnvoy> inspectionByUuid = new Property<>(__INSTANCE, 5, 6, String.class, "inspectionByUuid");
    public final static Property<WalkaroundDataEnvoy> inspectLoaner = new Property<>(__INSTANCE, 6, 7, boolean.class, "inspectLoaner");
    public final static Property<WalkaroundDataEnvoy> fromPdo = new Property<>(__INSTANCE, 7, 8, boolean.class, "fromPdo");
    public final static Property<WalkaroundDataEnvoy> defectLabellingEnabled = new Property<>(__INSTANCE, 8, 9, boolean.class, "defectLabellingEnabled");
    public final static Property<WalkaroundDataEnvoy> hotspotCommentEnabled = new Property<>(__INSTANCE, 9, 10, boolean.class, "hotspotCommentEnabled");

    /**
     * Order follows the position argument from 0 to 9; a new property needs its own slot here and
     * a matching id in the cursor's put.
     */
    @SuppressWarnings("unchecked")
    public final static Property<WalkaroundDataEnvoy>[] __ALL_PROPERTIES = new Property[]{
            id,
            skipCustomer,
            mileage,
            hangTag,
            dealerUUID,
            inspectionByUuid,
            inspectLoaner,
            fromPdo,
            defectLabellingEnabled,
            hotspotCommentEnabled
    };

    /**
     * Returned by getIdProperty, so it must stay the id constant.
     */
    public final static Property<WalkaroundDataEnvoy> __ID_PROPERTY = id;


    @Override
    public String getEntityName() {
        // Same text as __ENTITY_NAME and __DB_NAME; keep all three in step.
        return "WalkaroundDataEnvoy";
    }

    @Override
    public Class<WalkaroundDataEnvoy> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<WalkaroundDataEnvoy>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WalkaroundDataEnvoy> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WalkaroundDataEnvoy> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WalkaroundDataEnvoy> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Equals __ENTITY_ID; change both together.
        return 61;
    }

    static final class WalkaroundDataEnvoyIdGetter implements IdGetter<WalkaroundDataEnvoy> {
        @Override
        public long getId(WalkaroundDataEnvoy entity) {
            // Reads the field as it is, so an unsaved entity reports 0.
            return entity.id;
        }
    }
    
    /**
     * Built after __INSTANCE and the properties, and reached only through the getters once
     * initialisation is done.
     */
    public final static CursorFactory<WalkaroundDataEnvoy> __CURSOR_FACTORY = new WalkaroundDataEnvoyCursor.Factory();
    final static WalkaroundDataEnvoyIdGetter __ID_GETTER = new WalkaroundDataEnvoyIdGetter();
}
