/*
 * Describes the MessageViewDataDb entity to ObjectBox: one Property per stored field, the key
 * property, two to-one relations, and the cursor factory and id getter the store works through.
 * Everything hangs off the singleton __INSTANCE, which every Property and RelationInfo constructor
 * receives, and Java runs static initializers top to bottom, so it must stay first.
 * MessageViewDataDbCursor reads the property ids from here when writing records, and the
 * EntityInfo getters return the static constants so the library can reach them through the
 * interface.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db_;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class MessageViewDataDb_ implements EntityInfo<MessageViewDataDb> {

    /**
     * Declared before every Property field because their constructors take it; placed lower, it
     * would still be null when they are built.
     */
    public final static MessageViewDataDb_ __INSTANCE = new MessageViewDataDb_();

    /**
     * Key property: the first int is its position in __ALL_PROPERTIES and the second, 1, is the
     * property id that the cursor reads through .id.
     */
    public static final Property<MessageViewDataDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
            "id");

    /**
     * The nullable Long, Boolean and String properties follow one pattern: position n and property
     * id n + 1, so messageID is position 1 with id 2, matching the ids MessageViewDataDbCursor
     * sends.
     */
    public static final Property<MessageViewDataDb> messageID = new Property<>(__INSTANCE, 1, 2, Long.class, "messageID");

    public static final Property<MessageViewDataDb> customerID = new Property<>(__INSTANCE, 2, 3, Long.class, "customerID");

    public static final Property<MessageViewDataDb> dealerID = new Property<>(__INSTANCE, 3, 4, Long.class, "dealerID");

    public static final Property<MessageViewDataDb> dealerAssociateID = new Property<>(__INSTANCE, 4, 5, Long.class, "dealerAssociateID");

    public static final Property<MessageViewDataDb> dealerDepartmentID = new Property<>(__INSTANCE, 5, 6, Long.class, "dealerDepartmentID");

    public static final Property<MessageViewDataDb> fromName = new Property<>(__INSTANCE, 6, 7, String.class, "fromName");

    public static final Property<MessageViewDataDb> fromNumber = new Property<>(__INSTANCE, 7, 8, String.class, "fromNumber");

    public static final Property<MessageViewDataDb> toNumber = new Property<>(__INSTANCE, 8, 9, String.class, "toNumber");

    public static final Property<MessageViewDataDb> fromCustomer = new Property<>(__INSTANCE, 9, 10, Boolean.class, "fromCustomer");

    public static final Property<MessageViewDataDb> messageProtocol = new Property<>(__INSTANCE, 10, 11, String.class, "messageProtocol");

    public static final Property<MessageViewDataDb> messageBody = new Property<>(__INSTANCE, 11, 12, String.class, "messageBody");

    public static final Property<MessageViewDataDb> recUrl = new Property<>(__INSTANCE, 12, 13, String.class, "recUrl");

    public static final Property<MessageViewDataDb> messageType = new Property<>(__INSTANCE, 13, 14, String.class, "messageType");

    public static final Property<MessageViewDataDb> messageTimeStamp = new Property<>(__INSTANCE, 14, 15, String.class, "messageTimeStamp");

    public static final Property<MessageViewDataDb> recTranscription = new Property<>(__INSTANCE, 15, 16, String.class, "recTranscription");

    public static final Property<MessageViewDataDb> recDuration = new Property<>(__INSTANCE, 16, 17, String.class, "recDuration");

    public static final Property<MessageViewDataDb> customerPrefPhone = new Property<>(__INSTANCE, 17, 18, String.class, "customerPrefPhone");

    public static final Property<MessageViewDataDb> category = new Property<>(__INSTANCE, 18, 19, String.class, "category");

    public static final Property<MessageViewDataDb> threadId = new Property<>(__INSTANCE, 19, 20, Long.class, "threadId");

    public static final Property<MessageViewDataDb> deliveryStatus = new Property<>(__INSTANCE, 20, 21, String.class, "deliveryStatus");

    public static final Property<MessageViewDataDb> messagePurpose = new Property<>(__INSTANCE, 21, 22, String.class, "messagePurpose");

    /**
     * Holds the id of the linked PdoSharedDataDb; the pdoSharedDataDb RelationInfo below names
     * this property, and the cursor fills it from the ToOne's target id.
     */
    public static final Property<MessageViewDataDb> pdoSharedDataDbId = new Property<>(__INSTANCE, 22, 23, long.class, "pdoSharedDataDbId", true);

    public static final Property<MessageViewDataDb> pdoSharedDataV3DbId = new Property<>(__INSTANCE, 23, 24, long.class, "pdoSharedDataV3DbId", true);

    /**
     * Listed in order of each property's first constructor argument, from 0 for id to 23 for
     * pdoSharedDataV3DbId, so each property's position equals its index here; adding a property
     * means keeping that match.
     */
    @SuppressWarnings("unchecked")
    public static final Property<MessageViewDataDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            messageID,
            customerID,
            dealerID,
            dealerAssociateID,
            dealerDepartmentID,
            fromName,
            fromNumber,
            toNumber,
            fromCustomer,
            messageProtocol,
            messageBody,
            recUrl,
            messageType,
            messageTimeStamp,
            recTranscription,
            recDuration,
            customerPrefPhone,
            category,
            threadId,
            deliveryStatus,
            messagePurpose,
            pdoSharedDataDbId,
            pdoSharedDataV3DbId,
    };

    /**
     * getIdProperty returns this alias of id.
     */
    public static final Property<MessageViewDataDb> __ID_PROPERTY = id;

    /**
     * Ties MessageViewDataDb to PdoSharedDataDb through pdoSharedDataDbId; the getter returns the
     * entity's own ToOne field, so library code can reach the relation on any instance.
     */
    public static final RelationInfo<MessageViewDataDb, PdoSharedDataDb> pdoSharedDataDb =
            new RelationInfo<>(__INSTANCE, PdoSharedDataDb_.__INSTANCE,
                    pdoSharedDataDbId, new ToOneGetter<MessageViewDataDb, PdoSharedDataDb>() {
                        @Override
                        public ToOne<PdoSharedDataDb> getToOne(MessageViewDataDb entity) {
                            return entity.pdoSharedDataDb;
                        }
            });

    /**
     * Same link to PdoSharedDataV3Db, stored through pdoSharedDataV3DbId.
     */
    public static final RelationInfo<MessageViewDataDb,  PdoSharedDataV3Db> pdoSharedDataV3Db =
            new RelationInfo<>(__INSTANCE, PdoSharedDataV3Db_.__INSTANCE,
                    pdoSharedDataV3DbId, new ToOneGetter<MessageViewDataDb, PdoSharedDataV3Db>() {
                        @Override
                        public ToOne<PdoSharedDataV3Db> getToOne(MessageViewDataDb entity) {
                            return entity.pdoSharedDataV3Db;
                        }
            });


    /**
     * These getters return static constants, so every caller gets the same shared objects,
     * including the one __ALL_PROPERTIES array.
     */
    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<MessageViewDataDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<MessageViewDataDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MessageViewDataDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MessageViewDataDb> getIdGetter() {
        return  __ID_GETTER;
    }

    @Override
    public CursorFactory<MessageViewDataDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final Class<MessageViewDataDb> __ENTITY_CLASS = MessageViewDataDb.class;

    public static final String __ENTITY_NAME = "MessageViewDataDb";

    /**
     * Entity name and database name are the same string.
     */
    public static final String __DB_NAME = "MessageViewDataDb";

    /**
     * getEntityId returns the literal 22 rather than this constant, so the two must be changed
     * together.
     */
    public static final int __ENTITY_ID = 22;

    /**
     * Handed out by getCursorFactory; each cursor it builds writes records using the property ids
     * defined above.
     */
    public static final CursorFactory<MessageViewDataDb> __CURSOR_FACTORY = new MessageViewDataDbCursor.Factory();

    static final MessageViewDataDbIdGetter __ID_GETTER = new MessageViewDataDbIdGetter();

    /**
     * Reads the public id field directly; MessageViewDataDbCursor keeps the shared instance as its
     * ID_GETTER.
     */
    static final class MessageViewDataDbIdGetter implements IdGetter<MessageViewDataDb> {
        @Override
        public long getId(MessageViewDataDb object) {
            return object.id;
        }
    }

    @Override
    public int getEntityId() {
        return 22;
    }
}
