/*
 * Describes the MessageMetaDataDTODb entity to ObjectBox. It gives the library the entity's stored
 * name, its Java class, its two properties (the long id and the String metaData), a way to read an
 * object's id, and the factory that creates MessageMetaDataDTODbCursor objects. Each EntityInfo
 * getter returns one of the static fields below, so the library reads all of this through the
 * single shared __INSTANCE.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MessageMetaDataDTODb_ implements EntityInfo<MessageMetaDataDTODb> {

    // Leave initializing members here at the top!
    public static final String __DB_NAME = "MessageMetaDataDTODb";

    public static final Class<MessageMetaDataDTODb> __ENTITY_CLASS = MessageMetaDataDTODb.class;

    public static final CursorFactory<MessageMetaDataDTODb> __CURSOR_FACTORY = new MessageMetaDataDTODbCursor.Factory();

    @Internal
    static final MessageMetaDataDTODbIdGetter __ID_GETTER = new MessageMetaDataDTODbIdGetter();

    /**
     * Created before the Property fields because each of them is constructed with this instance.
     * Java runs static initializers in textual order, so if this line came after them they would
     * receive null.
     */
    public final static MessageMetaDataDTODb_ __INSTANCE = new MessageMetaDataDTODb_();

    /**
     * The arguments are the ordinal (0, its position in __ALL_PROPERTIES), the model id (1), the
     * Java type and the name. The trailing true and "id" mark it as the ID property and give its
     * stored name.
     */
    public final static Property<MessageMetaDataDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<MessageMetaDataDTODb> metaData = new Property<>(__INSTANCE, 1, 2, String.class, "metaData");

    @SuppressWarnings("unchecked")
    public final static Property<MessageMetaDataDTODb>[] __ALL_PROPERTIES = new Property[]{
        id,
        metaData    };

    public final static Property<MessageMetaDataDTODb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }
    @Override
    public Class<MessageMetaDataDTODb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<MessageMetaDataDTODb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MessageMetaDataDTODb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MessageMetaDataDTODb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MessageMetaDataDTODb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final static int __ENTITY_ID = 66;

    public final static String __ENTITY_NAME = __DB_NAME;

    /**
     * Returns the literal 66, which is the same value as __ENTITY_ID, so a change to one has to be
     * repeated in the other.
     */
    @Override
    public int getEntityId() {
        return 66;
    }

    @Internal
    static final class MessageMetaDataDTODbIdGetter implements IdGetter<MessageMetaDataDTODb> {

        @Override
        public long getId(MessageMetaDataDTODb object) {
            return object.id;
        }
    }

}
