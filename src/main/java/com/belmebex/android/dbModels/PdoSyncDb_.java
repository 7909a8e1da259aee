/*
 * Describes the PdoSyncDb entity to ObjectBox: its table and entity names, its entity ID, its six
 * properties with their ordinals and property IDs, which property is the key, how to read an
 * object's ID, and which cursor factory opens cursors for it. All of this sits in static final
 * fields built once when the class initializes. The EntityInfo methods at the bottom return those
 * fields as they are, so the library always reads one shared description.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;

public final class PdoSyncDb_ implements EntityInfo<PdoSyncDb> {

    /** Internal DB name "PdoSyncDb". */
    public static final String __DB_NAME = "PdoSyncDb";

    /** Entity ID (table ID) that is only intended for low level debugging. Do not use as a real value! */
    public static final int __ENTITY_ID = 15;

    /** Internal DB name "PdoSyncDb". */
    public static final String __ENTITY_NAME = "PdoSyncDb";

    public static final Class<PdoSyncDb> __ENTITY_CLASS = PdoSyncDb.class;

    /** Cursor factory to all future Cursors of this entity (class). */
    public static final CursorFactory<PdoSyncDb> __CURSOR_FACTORY = new PdoSyncDbCursor.Factory();

    /* ref to its parent's getId for CursorFactory  */
    @SuppressWarnings("unused")
    static final PdoSyncDbIdGetter __ID_GETTER = new PdoSyncDbIdGetter();

    /**
     * Reads the key straight from the public id field, so a PdoSyncDb that was never put, whose
     * long id still defaults to 0, yields 0.
     */
    static final class PdoSyncDbIdGetter implements io.objectbox.internal.IdGetter<PdoSyncDb> {
        @Override
        public long getId(PdoSyncDb object) {
            return object.id;
        }
    }

    /**
     * Must stay above the Property fields: static fields initialize top to bottom, and each
     * Property receives __INSTANCE, which would still be null if this line moved below them.
     */
    public final static PdoSyncDb_ __INSTANCE = new PdoSyncDb_();

    /**
     * After the owner come ordinal, property ID, Java type and name. Ordinal 0 is this property's
     * index in __ALL_PROPERTIES, and the extra true flag with database name "id" marks it as the
     * key that __ID_PROPERTY reuses.
     */
    public final static io.objectbox.Property<PdoSyncDb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static io.objectbox.Property<PdoSyncDb> inspectLoaner = new io.objectbox.Property<>(__INSTANCE, 1, 2, boolean.class, "inspectLoaner");

    public final static io.objectbox.Property<PdoSyncDb> pdoEventUUID = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "pdoEventUUID");

    public final static io.objectbox.Property<PdoSyncDb> actualInspectionUUID = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "actualInspectionUUID");

    public final static io.objectbox.Property<PdoSyncDb> offlineInspectionID = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "offlineInspectionID");

    public final static io.objectbox.Property<PdoSyncDb> isMultiDealer = new io.objectbox.Property<>(__INSTANCE, 5, 6, boolean.class, "isMultiDealer");

    /**
     * Order must follow the ordinals passed above, 0 for id through 5 for isMultiDealer, so the
     * property with ordinal i sits at index i.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<PdoSyncDb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            inspectLoaner,
            pdoEventUUID,
            actualInspectionUUID,
            offlineInspectionID,
            isMultiDealer
    };

    /**
     * Points at the same object as id rather than a copy, so getIdProperty and getAllProperties
     * agree on the key.
     */
    public final static io.objectbox.Property<PdoSyncDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PdoSyncDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<PdoSyncDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PdoSyncDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<PdoSyncDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PdoSyncDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
