/*
 * Describes the PdoAwsSignature entity to ObjectBox: its names, numeric entity id, the eight
 * stored properties, how to read an object's id and which factory builds its cursor. The Property
 * constants are also what queries refer to, and PdoAwsSignatureCursor reads their id values to
 * address each field when writing.
 */
package com.belmebex.android.dbModels;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "PdoAwsSignature". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PdoAwsSignature_ implements io.objectbox.EntityInfo<PdoAwsSignature> {

public static final String __DB_NAME = "PdoAwsSignature";

public static final int __ENTITY_ID = 63;

public static final String __ENTITY_NAME = "PdoAwsSignature";

public static final Class<PdoAwsSignature> __ENTITY_CLASS = PdoAwsSignature.class;

public static final CursorFactory<PdoAwsSignature> __CURSOR_FACTORY = new PdoAwsSignatureCursor.Factory();

@Internal
static final PdoAwsSignatureIdGetter __ID_GETTER = new PdoAwsSignatureIdGetter();

/**
 * Static fields initialize in text order, so this instance must come before the Property constants
 * that pass it in; placed below them, they would receive null.
 */
public final static PdoAwsSignature_ __INSTANCE = new PdoAwsSignature_();

/**
 * The arguments give the owning entity, the property's position in __ALL_PROPERTIES, its property
 * id, Java type and name; the trailing true and name mark this property as the id.
 */
public final static io.objectbox.Property<PdoAwsSignature> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

/**
 * Position and property id differ here: dealerUuid is at position 1 but has id 9, and
 * signatureSynced below is at 7 with id 8, so storage must be addressed by the id field, not the
 * position.
 */
public final static io.objectbox.Property<PdoAwsSignature> dealerUuid = new io.objectbox.Property<>(__INSTANCE, 1, 9, String.class, "dealerUuid");

public final static io.objectbox.Property<PdoAwsSignature> pdoEventUUID = new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "pdoEventUUID");

public final static io.objectbox.Property<PdoAwsSignature> awsFileUrl = new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "awsFileUrl");

public final static io.objectbox.Property<PdoAwsSignature> observerID = new io.objectbox.Property<>(__INSTANCE, 4, 4, int.class, "observerID");

public final static io.objectbox.Property<PdoAwsSignature> awsAttacherUrl = new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "awsAttacherUrl");

public final static io.objectbox.Property<PdoAwsSignature> localSignatureUrl = new io.objectbox.Property<>(__INSTANCE, 6, 6, String.class, "localSignatureUrl");

public final static io.objectbox.Property<PdoAwsSignature> signatureSynced = new io.objectbox.Property<>(__INSTANCE, 7, 8, boolean.class, "signatureSynced");

/**
 * Listed in position order, matching the second constructor argument of each property.
 */
@SuppressWarnings("unchecked")
public final static io.objectbox.Property<PdoAwsSignature>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    dealerUuid,
    pdoEventUUID,
    awsFileUrl,
    observerID,
    awsAttacherUrl,
    localSignatureUrl,
    signatureSynced
};

public final static io.objectbox.Property<PdoAwsSignature> __ID_PROPERTY = id;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<PdoAwsSignature> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public io.objectbox.Property<PdoAwsSignature>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public io.objectbox.Property<PdoAwsSignature> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<PdoAwsSignature> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<PdoAwsSignature> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Internal
static final class PdoAwsSignatureIdGetter implements IdGetter<PdoAwsSignature> {
    @Override
    public long getId(PdoAwsSignature object) {
        // Reads the public id field directly, giving 0 for an object not yet put.
        return object.id;
    }
}

}
