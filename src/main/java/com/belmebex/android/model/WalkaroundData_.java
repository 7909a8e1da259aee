/*
 * Describes the WalkaroundData entity to the ObjectBox runtime: its name, its numeric entity id,
 * each stored property, the cursor factory that reads and writes rows, and the id getter. The
 * store calls the EntityInfo getters at the bottom, which only hand back the static constants
 * above them. Query code uses the static Property and RelationInfo fields to name columns and
 * relations. Two to-one relations keep their target ids in long columns of this entity. Four
 * to-many relations keep no column here; each child row points back through its own
 * walkaroundDataId property.
 */
package com.belmebex.android.model;

import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.HotspotAwsMetaDataDb_;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.LocalFileUrlDb_;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb_;
import com.belmebex.android.dbModels.VehicleDb;
import com.belmebex.android.dbModels.VehicleDb_;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.VisualHotspotDb_;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "WalkaroundData". Can be used for QueryBuilder and for referencing DB names.
 */
public final class WalkaroundData_ implements EntityInfo<WalkaroundData> {

    public static final String __ENTITY_NAME = "WalkaroundData";

    /**
     * The entity name and the database name are the same string; getEntityName and getDbName
     * return them separately.
     */
    public static final String __DB_NAME = "WalkaroundData";

    public static final int __ENTITY_ID = 1;

    public static final Class<WalkaroundData> __ENTITY_CLASS = WalkaroundData.class;

    /**
     * Produces the WalkaroundDataCursor instances the store uses to move WalkaroundData objects to
     * and from rows.
     */
    public static final CursorFactory<WalkaroundData> __CURSOR_FACTORY = new WalkaroundDataCursor.Factory();

    static final WalkaroundDataIdGetter __ID_GETTER = new WalkaroundDataIdGetter();

    /**
     * Static fields initialise in textual order, so this instance must be created before every
     * Property and RelationInfo below that passes it as owner; declared later, it would still be
     * null when they are built.
     */
    public final static WalkaroundData_ __INSTANCE = new WalkaroundData_();

    /**
     * Arguments are the ordinal (position in __ALL_PROPERTIES, here 0), the property id in the
     * model (1), the Java type, the name, true for the id flag, and the database column name.
     */
    public final static Property<WalkaroundData> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<WalkaroundData> actualInspectionID = new Property<>(__INSTANCE, 1, 2, String.class, "actualInspectionID");

    public final static Property<WalkaroundData> offlineInspectionID = new Property<>(__INSTANCE, 2, 3, String.class, "offlineInspectionID");

    public final static Property<WalkaroundData> customerUUID = new Property<>(__INSTANCE, 3, 4, String.class, "customerUUID");

    public final static Property<WalkaroundData> checkInDateTime = new Property<>(__INSTANCE, 4, 5, String.class, "checkInDateTime");

    public final static Property<WalkaroundData> checkInVideoUrl = new Property<>(__INSTANCE, 5, 6, String.class, "checkInVideoUrl");

    public final static Property<WalkaroundData> mileage = new Property<>(__INSTANCE, 6, 7, String.class, "mileage");

    public final static Property<WalkaroundData> hangTag = new Property<>(__INSTANCE, 7, 8, String.class, "hangTag");

    /**
     * The ordinal and the model id differ here (8 versus 16): ordinals follow array order while
     * model ids need not be contiguous, so neither can be derived from the other.
     */
    public final static Property<WalkaroundData> dealerUUID = new Property<>(__INSTANCE, 8, 16, String.class, "dealerUUID");

    /**
     * Boxed Double and Long types let these values be null, unlike the primitive long and boolean
     * properties.
     */
    public final static Property<WalkaroundData> checkInVideoDurationInSec = new Property<>(__INSTANCE, 9, 9, Double.class, "checkInVideoDurationInSec");

    public final static Property<WalkaroundData> SnapshotWidth = new Property<>(__INSTANCE, 10, 10, Long.class, "SnapshotWidth");

    public final static Property<WalkaroundData> SnapshotHeight = new Property<>(__INSTANCE, 11, 11, Long.class, "SnapshotHeight");

    public final static Property<WalkaroundData> advisorFname = new Property<>(__INSTANCE, 12, 17, String.class, "advisorFname");

    public final static Property<WalkaroundData> advisorLname = new Property<>(__INSTANCE, 13, 18, String.class, "advisorLname");

    public final static Property<WalkaroundData> customerFname = new Property<>(__INSTANCE, 14, 19, String.class, "customerFname");

    public final static Property<WalkaroundData> customerLname = new Property<>(__INSTANCE, 15, 20, String.class, "customerLname");

    public final static Property<WalkaroundData> bucketName = new Property<>(__INSTANCE, 16, 21, String.class, "bucketName");

    public final static Property<WalkaroundData> custSignUrl = new Property<>(__INSTANCE, 17, 23, String.class, "custSignUrl");

    public final static Property<WalkaroundData> isTechnicianInspection = new Property<>(__INSTANCE, 18, 22, boolean.class, "isTechnicianInspection");

    public final static Property<WalkaroundData> inspectLoaner = new Property<>(__INSTANCE, 19, 12, boolean.class, "inspectLoaner");

    public final static Property<WalkaroundData> syncDateTime = new Property<>(__INSTANCE, 20, 13, Date.class, "syncDateTime");

    /**
     * Holds the id of the target object of the visualHotspotMetaDataDb to-one relation;
     * vehicleDbId plays the same role for vehicleDb.
     */
    public final static Property<WalkaroundData> visualHotspotMetaDataDbId = new Property<>(__INSTANCE, 21, 14, long.class, "visualHotspotMetaDataDbId", true);

    public final static Property<WalkaroundData> vehicleDbId = new Property<>(__INSTANCE, 22, 15, long.class, "vehicleDbId", true);

    /**
     * Each entry sits at the index given as its ordinal (id at 0 through vehicleDbId at 22), so
     * adding or reordering a property means keeping both in step.
     */
    @SuppressWarnings("unchecked")
    public final static Property<WalkaroundData>[] __ALL_PROPERTIES = new Property[]{
            id,
            actualInspectionID,
            offlineInspectionID,
            customerUUID,
            checkInDateTime,
            checkInVideoUrl,
            mileage,
            hangTag,
            dealerUUID,
            checkInVideoDurationInSec,
            SnapshotWidth,
            SnapshotHeight,
            advisorFname,
            advisorLname,
            customerFname,
            customerLname,
            bucketName,
            custSignUrl,
            isTechnicianInspection,
            inspectLoaner,
            syncDateTime,
            visualHotspotMetaDataDbId,
            vehicleDbId
    };

    public final static Property<WalkaroundData> __ID_PROPERTY = id;

    /**
     * To-one link: the target id comes from visualHotspotMetaDataDbId, and the getter hands the
     * runtime the entity's ToOne field to load or set.
     */
    public final static RelationInfo<WalkaroundData, VisualHotspotMetaDataDb> visualHotspotMetaDataDb = new RelationInfo<>(__INSTANCE, VisualHotspotMetaDataDb_.__INSTANCE, visualHotspotMetaDataDbId, new ToOneGetter<WalkaroundData, VisualHotspotMetaDataDb>() {
        @Override
        public ToOne<VisualHotspotMetaDataDb> getToOne(WalkaroundData entity) {
            return entity.visualHotspotMetaDataDb;
        }
    });

    public final static RelationInfo<WalkaroundData, VehicleDb> vehicleDb = new RelationInfo<>(__INSTANCE, VehicleDb_.__INSTANCE, vehicleDbId, new ToOneGetter<WalkaroundData, VehicleDb>() {
        @Override
        public ToOne<VehicleDb> getToOne(WalkaroundData entity) {
            return entity.vehicleDb;
        }
    });

    /**
     * Backlink to-many: VisualHotspotDb rows whose walkaroundDataId matches this entity's id form
     * the list. The first getter exposes the list on this side, and the second exposes the child's
     * ToOne back to the parent.
     */
    public final static RelationInfo<WalkaroundData, VisualHotspotDb> attachmentMap = new RelationInfo<>(__INSTANCE, VisualHotspotDb_.__INSTANCE,
            new ToManyGetter<WalkaroundData, VisualHotspotDb>() {
                @Override
                public List<VisualHotspotDb> getToMany(WalkaroundData entity) {
                    return entity.attachmentMap;
                }
            }, VisualHotspotDb_.walkaroundDataId, new ToOneGetter<VisualHotspotDb, WalkaroundData>() {
        @Override
        public ToOne<WalkaroundData> getToOne(VisualHotspotDb entity) {
            return entity.walkaroundData;
        }
    });

    /**
     * Same backlink pattern as attachmentMap, keyed on HotspotAwsMetaDataDb_.walkaroundDataId.
     */
    public final static RelationInfo<WalkaroundData, HotspotAwsMetaDataDb> awsMetaData = new RelationInfo<>(__INSTANCE, HotspotAwsMetaDataDb_.__INSTANCE,
            new ToManyGetter<WalkaroundData, HotspotAwsMetaDataDb>() {
                @Override
                public List<HotspotAwsMetaDataDb> getToMany(WalkaroundData entity) {
                    return entity.awsMetaData;
                }
            }, HotspotAwsMetaDataDb_.walkaroundDataId, new ToOneGetter<HotspotAwsMetaDataDb, WalkaroundData>() {
        @Override
        public ToOne<WalkaroundData> getToOne(HotspotAwsMetaDataDb entity) {
            return entity.walkaroundData;
        }
    });

    /**
     * Same backlink pattern, keyed on LocalFileUrlDb_.walkaroundDataId.
     */
    public final static RelationInfo<WalkaroundData, LocalFileUrlDb> localFileURl = new RelationInfo<>(__INSTANCE, LocalFileUrlDb_.__INSTANCE,
            new ToManyGetter<WalkaroundData, LocalFileUrlDb>() {
                @Override
                public List<LocalFileUrlDb> getToMany(WalkaroundData entity) {
                    return entity.localFileURl;
                }
            }, LocalFileUrlDb_.walkaroundDataId, new ToOneGetter<LocalFileUrlDb, WalkaroundData>() {
        @Override
        public ToOne<WalkaroundData> getToOne(LocalFileUrlDb entity) {
            return entity.walkaroundData;
        }
    });

    /**
     * Same backlink pattern, keyed on UuidToAwsIdDb_.walkaroundDataId.
     */
    public final static RelationInfo<WalkaroundData, UuidToAwsIdDb> uuidToAwsID = new RelationInfo<>(__INSTANCE, UuidToAwsIdDb_.__INSTANCE,
            new ToManyGetter<WalkaroundData, UuidToAwsIdDb>() {
                @Override
                public List<UuidToAwsIdDb> getToMany(WalkaroundData entity) {
                    return entity.uuidToAwsID;
                }
            }, UuidToAwsIdDb_.walkaroundDataId, new ToOneGetter<UuidToAwsIdDb, WalkaroundData>() {
        @Override
        public ToOne<WalkaroundData> getToOne(UuidToAwsIdDb entity) {
            return entity.walkaroundData;
        }
    });

    /**
     * These overrides return the shared static constants, so every caller gets the same instances.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<WalkaroundData> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<WalkaroundData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WalkaroundData> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WalkaroundData> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WalkaroundData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field directly, without calling any accessor on WalkaroundData.
     */
    static final class WalkaroundDataIdGetter implements IdGetter<WalkaroundData> {
        @Override
        public long getId(WalkaroundData object) {
            return object.id;
        }
    }

}
