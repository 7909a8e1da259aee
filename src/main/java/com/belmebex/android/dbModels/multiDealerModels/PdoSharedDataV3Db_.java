/*
 * Describes the PdoSharedDataV3Db entity to the ObjectBox store: its entity id, property
 * descriptors, relations, id getter and cursor factory. Each EntityInfo accessor returns either a
 * static constant or a fixed literal. The property descriptors supply the ids a cursor uses when
 * writing. The RelationInfo constants let ObjectBox follow three to-one links, whose target ids
 * are stored as properties here, and two to-many links, which are kept as to-one ids on the
 * message classes. Static fields are initialized in source order, so the instance must exist
 * before the properties and relations that reference it.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import com.belmebex.android.dbModels.MatchingCustomerDb;
import com.belmebex.android.dbModels.MatchingCustomerDb_;
import com.belmebex.android.dbModels.MessageDTODb;
import com.belmebex.android.dbModels.MessageDTODb_;
import com.belmebex.android.dbModels.MessageViewDataDb;
import com.belmebex.android.dbModels.MessageViewDataDb_;
import com.belmebex.android.dbModels.ThreadViewDataDb;
import com.belmebex.android.dbModels.ThreadViewDataDb_;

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

public final class PdoSharedDataV3Db_ implements EntityInfo<PdoSharedDataV3Db> {

    public static final String __DB_NAME = "PdoSharedDataV3Db";

    /**
     * Must equal the value from getEntityId, which repeats the literal 50 instead of reading this
     * constant; if one changes without the other, the store sees two different ids for the same
     * entity.
     */
    public static final int __ENTITY_ID = 50;

    public static final String __ENTITY_NAME = "PdoSharedDataV3Db";

    public final static Class<PdoSharedDataV3Db> __ENTITY_CLASS = PdoSharedDataV3Db.class;

    /**
     * Supplies the cursor that ObjectBox uses to read and write these entities inside a
     * transaction, and getCursorFactory returns it unchanged.
     */
    public final static CursorFactory<PdoSharedDataV3Db> __CURSOR_FACTORY = new PdoSharedDataV3DbCursor.Factory();

    static final PdoSharedDataV3DbIdGetter __ID_GETTER = new PdoSharedDataV3DbIdGetter();

    /**
     * Declared before every Property and RelationInfo because Java runs static initializers in
     * source order; placed below them, those constructors would receive null as their owning
     * entity.
     */
    public final static PdoSharedDataV3Db_ __INSTANCE = new PdoSharedDataV3Db_();

    /**
     * After the owner, the constructor takes the ordinal, the property id, the Java type and the
     * name. Ordinals run 0 to 8 and match positions in __ALL_PROPERTIES, while ids run 1 to 9 and
     * are what cursors read through Property.id when writing.
     */
    public final static io.objectbox.Property<PdoSharedDataV3Db> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static io.objectbox.Property<PdoSharedDataV3Db> inboundTripStarted = new io.objectbox.Property<>(__INSTANCE, 1, 2, boolean.class, "inboundTripStarted");
    public final static io.objectbox.Property<PdoSharedDataV3Db> atDestination = new io.objectbox.Property<>(__INSTANCE, 2, 3, boolean.class, "atDestination");
    public final static io.objectbox.Property<PdoSharedDataV3Db> tripEnded = new io.objectbox.Property<>(__INSTANCE, 3, 4, boolean.class, "tripEnded");
    public final static io.objectbox.Property<PdoSharedDataV3Db> autoCompleteTimeStamp = new io.objectbox.Property<>(__INSTANCE, 4, 5, Date.class, "autoCompleteTimeStamp");
    public final static io.objectbox.Property<PdoSharedDataV3Db> secondaryTimerTimeStamp = new io.objectbox.Property<>(__INSTANCE, 5, 6, Date.class, "secondaryTimerTimeStamp");
    /**
     * Holds the target id of the pickupDeliveryTripEventDb to-one relation, and the RelationInfo
     * below names this property as its link; the next two properties play the same role for
     * matchingCustomerDb and threadViewDataDb.
     */
    public final static io.objectbox.Property<PdoSharedDataV3Db> pickupDeliveryTripEventDbId = new io.objectbox.Property<>(__INSTANCE, 6, 7, long.class, "pickupDeliveryTripEventDbId", true);
    public final static io.objectbox.Property<PdoSharedDataV3Db> matchingCustomerDbId = new io.objectbox.Property<>(__INSTANCE, 7, 8, long.class, "matchingCustomerDbId", true);
    public final static io.objectbox.Property<PdoSharedDataV3Db> threadViewDataDbId = new io.objectbox.Property<>(__INSTANCE, 8, 9, long.class, "threadViewDataDbId", true);

    /**
     * Order must follow the ordinals given to each Property above, so index 6 is
     * pickupDeliveryTripEventDbId and index 8 is threadViewDataDbId.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<PdoSharedDataV3Db>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        id,
        inboundTripStarted,
        atDestination,
        tripEnded,
        autoCompleteTimeStamp,
        secondaryTimerTimeStamp,
        pickupDeliveryTripEventDbId,
        matchingCustomerDbId,
        threadViewDataDbId
    };

    public final static io.objectbox.Property<PdoSharedDataV3Db> __ID_PROPERTY = id;

    /**
     * To-one relation that links to PickupDeliveryTripEventDb through the local
     * pickupDeliveryTripEventDbId property; the getter hands ObjectBox the entity's ToOne field so
     * it can read or set the target.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<PdoSharedDataV3Db, PickupDeliveryTripEventDb> pickupDeliveryTripEventDb = new RelationInfo<>(__INSTANCE,
        PickupDeliveryTripEventDb_.__INSTANCE, pickupDeliveryTripEventDbId,
        new ToOneGetter<PdoSharedDataV3Db, PickupDeliveryTripEventDb>() {
            @Override
            public ToOne<PickupDeliveryTripEventDb> getToOne(PdoSharedDataV3Db entity) {
                return entity.pickupDeliveryTripEventDb;
            }
        }
    );
    @SuppressWarnings("unchecked")
    public final static RelationInfo<PdoSharedDataV3Db, MatchingCustomerDb> matchingCustomerDb = new RelationInfo<>(__INSTANCE,
        MatchingCustomerDb_.__INSTANCE, matchingCustomerDbId,
        new ToOneGetter<PdoSharedDataV3Db, MatchingCustomerDb>() {
            @Override
            public ToOne<MatchingCustomerDb> getToOne(PdoSharedDataV3Db entity) {
                return entity.matchingCustomerDb;
            }
        }
    );
    @SuppressWarnings("unchecked")
    public final static RelationInfo<PdoSharedDataV3Db, ThreadViewDataDb> threadViewDataDb = new RelationInfo<>(__INSTANCE,
        ThreadViewDataDb_.__INSTANCE, threadViewDataDbId,
        new ToOneGetter<PdoSharedDataV3Db, ThreadViewDataDb>() {
            @Override
            public ToOne<ThreadViewDataDb> getToOne(PdoSharedDataV3Db entity) {
                return entity.threadViewDataDb;
            }
        }
    );
    /**
     * To-many backlink: no id is stored on this entity. ObjectBox finds the related
     * MessageViewDataDb rows by their own pdoSharedDataV3DbId property and uses the second getter
     * to reach each row's ToOne pointing back here, while the first getter returns this entity's
     * list.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<PdoSharedDataV3Db, MessageViewDataDb> messageViewDataDb = new RelationInfo<>(__INSTANCE,
        MessageViewDataDb_.__INSTANCE,
        new ToManyGetter<PdoSharedDataV3Db, MessageViewDataDb>() {
            @Override
            public List<MessageViewDataDb> getToMany(PdoSharedDataV3Db entity) {
                return entity.messageViewDataDb;
            }
        },
        MessageViewDataDb_.pdoSharedDataV3DbId,
        new ToOneGetter<MessageViewDataDb, PdoSharedDataV3Db>() {
            @Override
            public ToOne<PdoSharedDataV3Db> getToOne(MessageViewDataDb entity) {
                return entity.pdoSharedDataV3Db;
            }
        }
    );
    /**
     * Same backlink pattern as messageViewDataDb, keyed on MessageDTODb_.pdoSharedDataV3DbId, so a
     * message joins this list by having its ToOne set to this entity.
     */
    @SuppressWarnings("unchecked")
    public final static RelationInfo<PdoSharedDataV3Db, MessageDTODb> messageDTODb = new RelationInfo<>(__INSTANCE,
        MessageDTODb_.__INSTANCE,
        new ToManyGetter<PdoSharedDataV3Db, MessageDTODb>() {
            @Override
            public List<MessageDTODb> getToMany(PdoSharedDataV3Db entity) {
                return entity.messageDTODb;
            }
        },
        MessageDTODb_.pdoSharedDataV3DbId,
        new ToOneGetter<MessageDTODb, PdoSharedDataV3Db>() {
            @Override
            public ToOne<PdoSharedDataV3Db> getToOne(MessageDTODb entity) {
                return entity.pdoSharedDataV3Db;
            }
        }
    );

    @Override
    public String getEntityName() {
        return "PdoSharedDataV3Db";
    }

    @Override
    public Class<PdoSharedDataV3Db> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the same literal as getEntityName, and both must match the __DB_NAME and
     * __ENTITY_NAME constants.
     */
    @Override
    public String getDbName() {
        return "PdoSharedDataV3Db";
    }

    @Override
    public Property<PdoSharedDataV3Db>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PdoSharedDataV3Db> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PdoSharedDataV3Db> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PdoSharedDataV3Db> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 50;
    }

    /**
     * Reads the public id field directly; the package-private __ID_GETTER instance lets
     * same-package code such as cursors reuse it without calling getIdGetter.
     */
    static final class PdoSharedDataV3DbIdGetter implements IdGetter<PdoSharedDataV3Db> {
        @Override
        public long getId(PdoSharedDataV3Db object) {
            return object.id;
        }
    }
}
