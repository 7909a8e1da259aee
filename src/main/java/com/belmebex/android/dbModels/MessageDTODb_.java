/*
 * Describes the MessageDTODb entity to the ObjectBox store: its name, its numeric entity id, one
 * Property per persisted field, and five to-one relations whose target ids live in long properties
 * of the entity. The store reads all of this through the EntityInfo methods at the bottom. Those
 * methods return the static array and singletons built above, an IdGetter that maps a null id to
 * 0, and a cursor factory. Other code can also use the public Property and RelationInfo constants
 * directly, for example in query conditions. All state is static and is built once at class
 * initialization, in declaration order.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.dbModels.multiDealerModels.DraftMessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.DraftMessageMetaDataDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.MessageExtnDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageExtnDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.MessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageMetaDataDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db_;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Holds no per-instance state; the single shared instance is __INSTANCE, and every Property and
 * RelationInfo below points back to it.
 */
public final class MessageDTODb_ implements EntityInfo<MessageDTODb> {

public static final String __DB_NAME = "MessageDTODb";

/**
 * getEntityId returns its own literal 67 rather than this constant, so the two have to be changed
 * together.
 */
public static final int __ENTITY_ID = 67;

public static final String __ENTITY_NAME = "MessageDTODb";

public static final Class<MessageDTODb> __ENTITY_CLASS = MessageDTODb.class;

/**
 * Must stay above the Property fields: static initializers run top to bottom, so a Property built
 * before this line would capture a null owner.
 */
public static final MessageDTODb_ __INSTANCE = new MessageDTODb_();

// Properties for entity "MessageDTODb"
public static final io.objectbox.Property<MessageDTODb> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

/**
 * The two numbers are the property's position in __ALL_PROPERTIES and its property id in the
 * store's model; for messageId they are 1 and 2, one apart like every field up to receivedOn.
 */
public static final io.objectbox.Property<MessageDTODb> messageId = new io.objectbox.Property<>(__INSTANCE, 1, 2, Long.class, "messageId");

public static final io.objectbox.Property<MessageDTODb> uuid = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "uuid");

public static final io.objectbox.Property<MessageDTODb> messageType = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "messageType");

public static final io.objectbox.Property<MessageDTODb> protocol = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "protocol");

public static final io.objectbox.Property<MessageDTODb> fromName = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "fromName");

public static final io.objectbox.Property<MessageDTODb> fromNumber = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "fromNumber");

public static final io.objectbox.Property<MessageDTODb> toName = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "toName");

public static final io.objectbox.Property<MessageDTODb> toNumber = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "toNumber");

public static final io.objectbox.Property<MessageDTODb> messageSize = new io.objectbox.Property<>(__INSTANCE, 9, 10, Integer.class, "messageSize");

public static final io.objectbox.Property<MessageDTODb> sentOn = new io.objectbox.Property<>(__INSTANCE, 10, 11, java.util.Date.class, "sentOn");

public static final io.objectbox.Property<MessageDTODb> receivedOn = new io.objectbox.Property<>(__INSTANCE, 11, 12, java.util.Date.class, "receivedOn");

/**
 * From tags on, the property id runs two ahead of the position (position 12, id 14), since no
 * property here uses id 13, so neither number can be computed from the other.
 */
public static final io.objectbox.Property<MessageDTODb> tags = new io.objectbox.Property<>(__INSTANCE, 12, 14, String.class, "tags");

public static final io.objectbox.Property<MessageDTODb> emailMessageId = new io.objectbox.Property<>(__INSTANCE, 13, 15, String.class, "emailMessageId");

public static final io.objectbox.Property<MessageDTODb> communicationUid = new io.objectbox.Property<>(__INSTANCE, 14, 16, String.class, "communicationUid");

public static final io.objectbox.Property<MessageDTODb> messagePurpose = new io.objectbox.Property<>(__INSTANCE, 15, 17, String.class, "messagePurpose");

public static final io.objectbox.Property<MessageDTODb> deliveryStatus = new io.objectbox.Property<>(__INSTANCE, 16, 18, String.class, "deliveryStatus");

public static final io.objectbox.Property<MessageDTODb> dealerDepartmentUuid = new io.objectbox.Property<>(__INSTANCE, 17, 19, String.class, "dealerDepartmentUuid");

public static final io.objectbox.Property<MessageDTODb> twilioDeliveryFailureMessage = new io.objectbox.Property<>(__INSTANCE, 18, 20, String.class, "twilioDeliveryFailureMessage");

public static final io.objectbox.Property<MessageDTODb> numberofMessageAttachments = new io.objectbox.Property<>(__INSTANCE, 19, 21, Integer.class, "numberofMessageAttachments");

public static final io.objectbox.Property<MessageDTODb> isManual = new io.objectbox.Property<>(__INSTANCE, 20, 22, Boolean.class, "isManual");

public static final io.objectbox.Property<MessageDTODb> customerUuid = new io.objectbox.Property<>(__INSTANCE, 21, 23, String.class, "customerUuid");

public static final io.objectbox.Property<MessageDTODb> customerName = new io.objectbox.Property<>(__INSTANCE, 22, 24, String.class, "customerName");

public static final io.objectbox.Property<MessageDTODb> dealerUuid = new io.objectbox.Property<>(__INSTANCE, 23, 25, String.class, "dealerUuid");

public static final io.objectbox.Property<MessageDTODb> dealerAssociateUuid = new io.objectbox.Property<>(__INSTANCE, 24, 26, String.class, "dealerAssociateUuid");

public static final io.objectbox.Property<MessageDTODb> isRead = new io.objectbox.Property<>(__INSTANCE, 25, 27, Boolean.class, "isRead");

public static final io.objectbox.Property<MessageDTODb> isArchive = new io.objectbox.Property<>(__INSTANCE, 26, 28, Boolean.class, "isArchive");

/**
 * These five primitive long properties hold the ids of related objects, with 0 meaning no target,
 * and each is the key of one RelationInfo below; they carry an extra true flag that the scalar
 * properties lack.
 */
public static final io.objectbox.Property<MessageDTODb> messageExtnDTODbId = new io.objectbox.Property<>(__INSTANCE, 27, 29, long.class, "messageExtnDTODbId", true);

public static final io.objectbox.Property<MessageDTODb> draftMessageMetaDataDTODbId = new io.objectbox.Property<>(__INSTANCE, 28, 30, long.class, "draftMessageMetaDataDTODbId", true);

public static final io.objectbox.Property<MessageDTODb> messageMetaDataDTODbId = new io.objectbox.Property<>(__INSTANCE, 29, 31, long.class, "messageMetaDataDTODbId", true);

public static final io.objectbox.Property<MessageDTODb> pdoSharedDataDbId = new io.objectbox.Property<>(__INSTANCE, 30, 32, long.class, "pdoSharedDataDbId", true);

public static final io.objectbox.Property<MessageDTODb> pdoSharedDataV3DbId = new io.objectbox.Property<>(__INSTANCE, 31, 33, long.class, "pdoSharedDataV3DbId", true);

/**
 * Entries are listed in position order, so __ALL_PROPERTIES[n] is the property built with position
 * n, from id at 0 to pdoSharedDataV3DbId at 31.
 */
@SuppressWarnings("unchecked")
public static final io.objectbox.Property<MessageDTODb>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    messageId,
    uuid,
    messageType,
    protocol,
    fromName,
    fromNumber,
    toName,
    toNumber,
    messageSize,
    sentOn,
    receivedOn,
    tags,
    emailMessageId,
    communicationUid,
    messagePurpose,
    deliveryStatus,
    dealerDepartmentUuid,
    twilioDeliveryFailureMessage,
    numberofMessageAttachments,
    isManual,
    customerUuid,
    customerName,
    dealerUuid,
    dealerAssociateUuid,
    isRead,
    isArchive,
    messageExtnDTODbId,
    draftMessageMetaDataDTODbId,
    messageMetaDataDTODbId,
    pdoSharedDataDbId,
    pdoSharedDataV3DbId
};

/**
 * The primary key is the only Property built with the isId flag and an explicit database name.
 */
public static final io.objectbox.Property<MessageDTODb> __ID_PROPERTY = id;

/**
 * Pairs the messageExtnDTODbId property with MessageExtnDTODb; the getter returns the entity's own
 * ToOne field, so the store reads and sets the target through that object.
 */
public static final RelationInfo<MessageDTODb, MessageExtnDTODb> messageExtnDTODb = new RelationInfo<>(__INSTANCE,
    MessageExtnDTODb_.__INSTANCE,
    messageExtnDTODbId,
 new ToOneGetter<MessageDTODb, MessageExtnDTODb>() {
    @Override
    public ToOne<MessageExtnDTODb> getToOne(MessageDTODb entity) {
       return entity.messageExtnDTODb;
    }
});

public static final RelationInfo<MessageDTODb, DraftMessageMetaDataDTODb> draftMessageMetaDataDTODb = new RelationInfo<>(__INSTANCE,
    DraftMessageMetaDataDTODb_.__INSTANCE,
    draftMessageMetaDataDTODbId,
 new ToOneGetter<MessageDTODb, DraftMessageMetaDataDTODb>() {
    @Override
    public ToOne<DraftMessageMetaDataDTODb> getToOne(MessageDTODb entity) {
       return entity.draftMessageMetaDataDTODb;
    }
});

public static final RelationInfo<MessageDTODb, MessageMetaDataDTODb> messageMetaDataDTODb = new RelationInfo<>(__INSTANCE,
    MessageMetaDataDTODb_.__INSTANCE,
    messageMetaDataDTODbId,
 new ToOneGetter<MessageDTODb, MessageMetaDataDTODb>() {
    @Override
    public ToOne<MessageMetaDataDTODb> getToOne(MessageDTODb entity) {
       return entity.messageMetaDataDTODb;
    }
});

/**
 * Same pattern as the other relations, but PdoSharedDataDb_ comes from this package, while the
 * other four targets come from multiDealerModels.
 */
public static final RelationInfo<MessageDTODb, PdoSharedDataDb> pdoSharedDataDb = new RelationInfo<>(__INSTANCE,
    PdoSharedDataDb_.__INSTANCE,
    pdoSharedDataDbId,
 new ToOneGetter<MessageDTODb, PdoSharedDataDb>() {
    @Override
    public ToOne<PdoSharedDataDb> getToOne(MessageDTODb entity) {
       return entity.pdoSharedDataDb;
    }
});

public static final RelationInfo<MessageDTODb, PdoSharedDataV3Db> pdoSharedDataV3Db = new RelationInfo<>(__INSTANCE,
    PdoSharedDataV3Db_.__INSTANCE,
    pdoSharedDataV3DbId,
 new ToOneGetter<MessageDTODb, PdoSharedDataV3Db>() {
    @Override
    public ToOne<PdoSharedDataV3Db> getToOne(MessageDTODb entity) {
       return entity.pdoSharedDataV3Db;
    }
});

/**
 * Returns a literal instead of __ENTITY_NAME, so renaming the entity means editing both places,
 * and likewise getDbName.
 */
@Override
public String getEntityName() { return "MessageDTODb"; }

@Override
public Class<MessageDTODb> getEntityClass() { return MessageDTODb.class; }

@Override
public int getEntityId() { return 67; }

@Override
public String getDbName() { return "MessageDTODb"; }

@Override
@SuppressWarnings("unchecked")
public io.objectbox.Property<MessageDTODb>[] getAllProperties() { return __ALL_PROPERTIES; }

@Override
public io.objectbox.Property<MessageDTODb> getIdProperty() { return __ID_PROPERTY; }

@Override
public IdGetter<MessageDTODb> getIdGetter() { return __ID_GETTER; }

/**
 * The factory is created once at class initialization from MessageDTODbCursor.Factory and shared
 * by every caller.
 */
@Override
public CursorFactory<MessageDTODb> getCursorFactory() { return __CURSOR_FACTORY; }

/**
 * Converts the boxed entity id into the primitive long the store works with.
 */
static final class MessageDTODbIdGetter implements IdGetter<MessageDTODb> {
   @Override
   public long getId(MessageDTODb entity) {
   Long id = entity.id;
   // A null id becomes 0, which ObjectBox treats as an object not yet stored, so a put assigns a
   // fresh id; a new MessageDTODb with id null is inserted, while one with id 42 updates object
   // 42.
   return id != null ? id : 0;
   }
}

/**
 * The getter keeps no state, so this one instance serves every call.
 */
static final MessageDTODbIdGetter __ID_GETTER = new MessageDTODbIdGetter();

public static final CursorFactory<MessageDTODb> __CURSOR_FACTORY = new MessageDTODbCursor.Factory();

}
