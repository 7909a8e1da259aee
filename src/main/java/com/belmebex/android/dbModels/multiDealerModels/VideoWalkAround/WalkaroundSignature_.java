/*
 * Describes the WalkaroundSignature entity to ObjectBox. It holds one Property per stored field,
 * the id property, the cursor factory and the id getter, all as static fields tied to a single
 * shared instance. WalkaroundSignatureCursor reads its property ids from here, and the EntityInfo
 * methods just return these statics.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class WalkaroundSignature_ implements EntityInfo<WalkaroundSignature> {
    // Must be initialized before the properties that refer to it
    public final static WalkaroundSignature_ __INSTANCE = new WalkaroundSignature_();

    /**
     * Arguments are the owning info, ordinal, property id, type and name. The trailing true and
     * "id" mark this as the id property with its stored name.
     */
    public static final Property<WalkaroundSignature> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<WalkaroundSignature> inspectionUUID = new Property<>(__INSTANCE, 1, 2, String.class, "inspectionUUID");

    public static final Property<WalkaroundSignature> offlineInspectionUUID = new Property<>(__INSTANCE, 2, 3, String.class, "offlineInspectionUUID");

    public static final Property<WalkaroundSignature> awsFileUrl = new Property<>(__INSTANCE, 3, 4, String.class, "awsFileUrl");

    /**
     * Ordinal 4 and property id 5, so the cursor sends getObserverID() under id 5, and this entry
     * sits fifth in __ALL_PROPERTIES.
     */
    public static final Property<WalkaroundSignature> observerID = new Property<>(__INSTANCE, 4, 5, int.class, "observerID");

    public static final Property<WalkaroundSignature> awsAttacherUrl = new Property<>(__INSTANCE, 5, 6, String.class, "awsAttacherUrl");

    public static final Property<WalkaroundSignature> localSignatureUrl = new Property<>(__INSTANCE, 6, 7, String.class, "localSignatureUrl");

    public static final Property<WalkaroundSignature> signatureSynced = new Property<>(__INSTANCE, 7, 8, boolean.class, "signatureSynced");

    /**
     * Listed in ordinal order 0 to 7, so each property's position matches the second argument it
     * was built with.
     */
    @SuppressWarnings("unchecked")
    public final static Property<WalkaroundSignature>[] __ALL_PROPERTIES = new Property[] {
            id,
            inspectionUUID,
            offlineInspectionUUID,
            awsFileUrl,
            observerID,
            awsAttacherUrl,
            localSignatureUrl,
            signatureSynced

    };

    /**
     * The same object as id; getIdProperty returns it.
     */
    public final static Property<WalkaroundSignature> __ID_PROPERTY = id;

    /**
     * Builds WalkaroundSignatureCursor instances; getCursorFactory returns it.
     */
    public final static io.objectbox.internal.CursorFactory<WalkaroundSignature> __CURSOR_FACTORY = new WalkaroundSignatureCursor.Factory();

    final static WalkaroundSignatureIdGetter __ID_GETTER = new WalkaroundSignatureIdGetter();

    /**
     * Returns the public id field, so it reads 0 for an object that was never put.
     */
    static final class WalkaroundSignatureIdGetter implements IdGetter<WalkaroundSignature> {
        @Override
        public long getId(WalkaroundSignature object) {
            return object.id;
        }
    }

    @Override
    public String getEntityName() { return __ENTITY_NAME; }

    @Override
    public int getEntityId() { return __ENTITY_ID; }

    @Override
    public Class<WalkaroundSignature> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return __DB_NAME; }

    @Override
    public Property<WalkaroundSignature>[] getAllProperties() { return __ALL_PROPERTIES; }

    public CursorFactory<WalkaroundSignature> getCursorFactory() { return __CURSOR_FACTORY; }

    public IdGetter<WalkaroundSignature> getIdGetter() { return __ID_GETTER; }

    public Property<WalkaroundSignature> getIdProperty() { return __ID_PROPERTY; }

    /**
     * Fixed constant returned by getEntityId.
     */
    public static final int __ENTITY_ID = 62;

    public static final Class<WalkaroundSignature> __ENTITY_CLASS = WalkaroundSignature.class;

    /**
     * Stored name and entity name are the same string, so getDbName and getEntityName return equal
     * values.
     */
    public static final String __DB_NAME = "WalkaroundSignature";

    public static final String __ENTITY_NAME = "WalkaroundSignature";

}
