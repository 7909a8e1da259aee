/*
 * Describes PdoSignatureDb to ObjectBox: entity name, entity id 13, its five properties with
 * ordinals and property ids, the id property, an id getter that calls getId, and the factory for
 * PdoSignatureDbCursor, which takes its property ids from here.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class PdoSignatureDb_ implements EntityInfo<PdoSignatureDb> {

    public static final String __DB_NAME = "PdoSignatureDb";

    /**
     * getEntityId returns 13 as a literal, so both must match.
     */
    public static final int __ENTITY_ID = 13;

    public static final String __ENTITY_NAME = "PdoSignatureDb";

    public static final Class<PdoSignatureDb> __ENTITY_CLASS = PdoSignatureDb.class;

    public static final CursorFactory<PdoSignatureDb> __CURSOR_FACTORY = new PdoSignatureDbCursor.Factory();

    static final PdoSignatureDbIdGetter __ID_GETTER = new PdoSignatureDbIdGetter();

    /**
     * Declared before the Property fields, which pass it as their entity; Java's in-order static
     * initialisation would give them null otherwise.
     */
    public static final PdoSignatureDb_ __INSTANCE = new PdoSignatureDb_();

    /**
     * The second number is the property id sent with each value in PdoSignatureDbCursor.put; the
     * first is the position in __ALL_PROPERTIES.
     */
    public static final Property<PdoSignatureDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<PdoSignatureDb> pdoSignatureEventUUID = new Property<>(__INSTANCE, 1, 2, String.class, "pdoSignatureEventUUID");
    public static final Property<PdoSignatureDb> signatureFileUrl = new Property<>(__INSTANCE, 2, 3, String.class, "signatureFileUrl");
    public static final Property<PdoSignatureDb> localSignatureFileUrl = new Property<>(__INSTANCE, 3, 4, String.class, "localSignatureFileUrl");
    public static final Property<PdoSignatureDb> syncTimeStamp = new Property<>(__INSTANCE, 4, 5, Date.class, "syncTimeStamp");

    /**
     * Order matches the ordinals 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PdoSignatureDb>[] __ALL_PROPERTIES = new Property[]{
            id, pdoSignatureEventUUID, signatureFileUrl, localSignatureFileUrl, syncTimeStamp
    };

    public static final Property<PdoSignatureDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return "PdoSignatureDb";
    }

    @Override
    public Class<PdoSignatureDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return "PdoSignatureDb";
    }

    @Override
    public Property<PdoSignatureDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PdoSignatureDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PdoSignatureDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PdoSignatureDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 13;
    }

    static final class PdoSignatureDbIdGetter implements IdGetter<PdoSignatureDb> {
        @Override
        public long getId(PdoSignatureDb object) {
            // Goes through getId rather than the field; getId returns the id field unchanged.
            return object.getId();
        }
    }


}
