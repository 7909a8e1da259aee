/*
 * Describes MessageExtnDTODb to ObjectBox: its name, numeric entity id, three properties, the id
 * getter and the factory for MessageExtnDTODbCursor. The cursor caches the ids of messageBody and
 * subject from here, and the EntityInfo methods hand the same static values to the store.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MessageExtnDTODb_ implements EntityInfo<MessageExtnDTODb> {

    public static final Property<MessageExtnDTODb>[] __ALL_PROPERTIES;
    public static final Property<MessageExtnDTODb> __ID_PROPERTY;
    /**
     * __INSTANCE is declared ahead of the Property fields because they are built with it, and
     * static fields initialise in text order.
     */
    public static final MessageExtnDTODb_ __INSTANCE = new MessageExtnDTODb_();
    public static final String __DB_NAME = "MessageExtnDTODb";
    /**
     * id has position 0 and property id 1, and it is marked as the id property used as
     * __ID_PROPERTY. messageBody and subject follow as string properties 2 and 3.
     */
    public static final Property<MessageExtnDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<MessageExtnDTODb> messageBody = new Property<>(__INSTANCE, 1, 2, String.class, "messageBody");
    public static final Property<MessageExtnDTODb> subject = new Property<>(__INSTANCE, 2, 3, String.class, "subject");
    public static final Class<MessageExtnDTODb> __ENTITY_CLASS = MessageExtnDTODb.class;
    public static final String __ENTITY_NAME = "MessageExtnDTODb";
    public static final int __ENTITY_ID = 64;
    public static final CursorFactory<MessageExtnDTODb> __CURSOR_FACTORY = new MessageExtnDTODbCursor.Factory();
    static final MessageExtnDTODbIdGetter __ID_GETTER = new MessageExtnDTODbIdGetter();

    static {
        // Set in the static block after all three properties exist, in position order.
        __ALL_PROPERTIES = new Property[]{
                id,
                messageBody,
                subject
        };
        __ID_PROPERTY = id;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<MessageExtnDTODb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MessageExtnDTODb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<MessageExtnDTODb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<MessageExtnDTODb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MessageExtnDTODb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads the id field directly for callers of getIdGetter and for the cursor's getId.
     */
    static final class MessageExtnDTODbIdGetter implements IdGetter<MessageExtnDTODb> {
        public long getId(MessageExtnDTODb object) {
            return object.id;
        }
    }
}
