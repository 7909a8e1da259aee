/*
 * Metadata for the PdoSignatureV3Db entity: entity id 55 and seven property descriptors, plus the
 * id getter and cursor factory that ObjectBox requests through the EntityInfo methods. Each of
 * those methods returns a static constant or a fixed literal. PdoSignatureV3DbCursor copies the
 * property ids from these descriptors when it writes an entity.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class PdoSignatureV3Db_ implements EntityInfo<PdoSignatureV3Db> {

    public static final String __DB_NAME = "PdoSignatureV3Db";

    /**
     * Repeated as a literal in getEntityId, so the two must be changed together.
     */
    public static final int __ENTITY_ID = 55;

    public static final String __ENTITY_NAME = "PdoSignatureV3Db";

    public final static Class<PdoSignatureV3Db> __ENTITY_CLASS = PdoSignatureV3Db.class;

    public final static CursorFactory<PdoSignatureV3Db> __CURSOR_FACTORY = new PdoSignatureV3DbCursor.Factory();

    static final PdoSignatureV3DbIdGetter __ID_GETTER = new PdoSignatureV3DbIdGetter();

    /**
     * Created before the Property fields because their constructors receive it and static
     * initializers run in source order.
     */
    public final static PdoSignatureV3Db_ __INSTANCE = new PdoSignatureV3Db_();

    /**
     * After the owner come the ordinal and the property id. Ids run from 1 for id to 7 for
     * departmentUuid, and the cursor's put tags values with these ids rather than sending them in
     * ordinal order.
     */
    public final static io.objectbox.Property<PdoSignatureV3Db> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static io.objectbox.Property<PdoSignatureV3Db> pdoSignatureEventUUID = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "pdoSignatureEventUUID");
    public final static io.objectbox.Property<PdoSignatureV3Db> signatureFileUrl = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "signatureFileUrl");
    public final static io.objectbox.Property<PdoSignatureV3Db> localSignatureFileUrl = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "localSignatureFileUrl");
    public final static io.objectbox.Property<PdoSignatureV3Db> syncTimeStamp = new io.objectbox.Property<>(__INSTANCE, 4, 5, Date.class, "syncTimeStamp");
    public final static io.objectbox.Property<PdoSignatureV3Db> sessionID = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "sessionID");
    public final static io.objectbox.Property<PdoSignatureV3Db> departmentUuid = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "departmentUuid");

    /**
     * Array order follows the ordinals 0 to 6, which is why syncTimeStamp sits before sessionID
     * and departmentUuid comes last.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<PdoSignatureV3Db>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        pdoSignatureEventUUID,
        signatureFileUrl,
        localSignatureFileUrl,
        syncTimeStamp,
        sessionID,
        departmentUuid
    };

    public final static io.objectbox.Property<PdoSignatureV3Db> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "PdoSignatureV3Db";
    }

    @Override
    public Class<PdoSignatureV3Db> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "PdoSignatureV3Db";
    }

    @Override
    public Property<PdoSignatureV3Db>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PdoSignatureV3Db> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PdoSignatureV3Db> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PdoSignatureV3Db> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 55;
    }

    /**
     * Reads the public id field directly, and the cursor reuses this same instance through
     * __ID_GETTER.
     */
    static final class PdoSignatureV3DbIdGetter implements IdGetter<PdoSignatureV3Db> {
        @Override
        public long getId(PdoSignatureV3Db object) {
            return object.id;
        }
    }
}
