/*
 * Describes the PdoSharedDataDb entity to ObjectBox: its name, numeric entity id, the nine stored
 * properties with their ordinals and property ids, how to read an object's id, which cursor
 * factory writes it, and five relations. Each of the three to-one relations is tied to a long id
 * column on this entity. The two to-many relations are backlinks, resolved through the
 * pdoSharedDataDbId column and pdoSharedDataDb to-one of the child entities. PdoSharedDataDbCursor
 * reads its property ids and id getter from the static fields here.
 */
package com.belmebex.android.dbModels;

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

public final class PdoSharedDataDb_ implements EntityInfo<PdoSharedDataDb> {

    public static final String __DB_NAME = "PdoSharedDataDb";

    /**
     * Must equal the value returned by getEntityId, which repeats 10 as a literal.
     */
    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "PdoSharedDataDb";

    public static final Class<PdoSharedDataDb> __ENTITY_CLASS = PdoSharedDataDb.class;

    public static final CursorFactory<PdoSharedDataDb> __CURSOR_FACTORY = new PdoSharedDataDbCursor.Factory();

    static final PdoSharedDataDbIdGetter __ID_GETTER = new PdoSharedDataDbIdGetter();

    /**
     * __INSTANCE is declared before every Property and RelationInfo field because Java runs static
     * initialisers in order; declared later, those fields would receive null as their entity.
     */
    public static final PdoSharedDataDb_ __INSTANCE = new PdoSharedDataDb_();

    /**
     * Arguments are the owning entity, the ordinal (position in __ALL_PROPERTIES), the property id
     * the cursor sends with each value, the Java type and the name; the id property additionally
     * passes true and a database name.
     */
    public static final Property<PdoSharedDataDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",
            true, "id");

    public static final Property<PdoSharedDataDb> inboundTripStarted = new Property<>(__INSTANCE, 1, 2, boolean.class, "inboundTripStarted");

    public static final Property<PdoSharedDataDb> atDestination = new Property<>(__INSTANCE, 2, 3, boolean.class, "atDestination");

    public static final Property<PdoSharedDataDb> tripEnded = new Property<>(__INSTANCE, 3, 4, boolean.class, "tripEnded");

    public static final Property<PdoSharedDataDb> autoCompleteTimeStamp = new Property<>(__INSTANCE, 4, 5, Date.class, "autoCompleteTimeStamp");

    public static final Property<PdoSharedDataDb> secondaryTimerTimeStamp = new Property<>(__INSTANCE, 5, 6, Date.class, "secondaryTimerTimeStamp");

    /**
     * Holds the target id of the pickUpDropOffEventDb to-one; the cursor fills it from that
     * ToOne's getTargetId rather than from a field of its own.
     */
    public static final Property<PdoSharedDataDb> pickUpDropOffEventDbId = new Property<>(__INSTANCE, 6, 7, long.class, "pickUpDropOffEventDbId", true);

    public static final Property<PdoSharedDataDb> matchingCustomerDbId = new Property<>(__INSTANCE, 7, 8, long.class, "matchingCustomerDbId", true);

    public static final Property<PdoSharedDataDb> threadViewDataDbId = new Property<>(__INSTANCE, 8, 9, long.class, "threadViewDataDbId", true);

    /**
     * Order follows the ordinals 0 to 8 given to each Property above.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PdoSharedDataDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            inboundTripStarted,
            atDestination,
            tripEnded,
            autoCompleteTimeStamp,
            secondaryTimerTimeStamp,
            pickUpDropOffEventDbId,
            matchingCustomerDbId,
            threadViewDataDbId
    };

    public static final Property<PdoSharedDataDb> __ID_PROPERTY = id;

    /**
     * To-one relation: pairs the target entity info with the id column pickUpDropOffEventDbId and
     * a getter that returns the entity's ToOne field; the two relations below follow the same
     * pattern.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<PdoSharedDataDb, PickUpDropOffEventDb> pickUpDropOffEventDb = new RelationInfo<>(__INSTANCE,
            PickUpDropOffEventDb_.__INSTANCE,
            pickUpDropOffEventDbId, new ToOneGetter<PdoSharedDataDb, PickUpDropOffEventDb>() {
        @Override
        public ToOne<PickUpDropOffEventDb> getToOne(PdoSharedDataDb entity) {
            return entity.pickUpDropOffEventDb;
        }
    });

    @SuppressWarnings("unchecked")
    public static final RelationInfo<PdoSharedDataDb, MatchingCustomerDb> matchingCustomerDb = new RelationInfo<>(__INSTANCE,
            MatchingCustomerDb_.__INSTANCE,
            matchingCustomerDbId, new ToOneGetter<PdoSharedDataDb, MatchingCustomerDb>() {
        @Override
        public ToOne<MatchingCustomerDb> getToOne(PdoSharedDataDb entity) {
            return entity.matchingCustomerDb;
        }
    });

    @SuppressWarnings("unchecked")
    public static final RelationInfo<PdoSharedDataDb, ThreadViewDataDb> threadViewDataDb = new RelationInfo<>(__INSTANCE,
            ThreadViewDataDb_.__INSTANCE,
            threadViewDataDbId, new ToOneGetter<PdoSharedDataDb, ThreadViewDataDb>() {
        @Override
        public ToOne<ThreadViewDataDb> getToOne(PdoSharedDataDb entity) {
            return entity.threadViewDataDb;
        }
    });

    /**
     * To-many backlink: the list is taken from messageViewDataDb on this entity. Membership is
     * stored on each MessageViewDataDb in its pdoSharedDataDbId column, reached through its
     * pdoSharedDataDb to-one; messageDTODb below works the same way.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<PdoSharedDataDb, MessageViewDataDb> messageViewDataDb = new RelationInfo<>(__INSTANCE, MessageViewDataDb_.__INSTANCE,
            new ToManyGetter<PdoSharedDataDb, MessageViewDataDb>() {
        @Override
        public List<MessageViewDataDb> getToMany(PdoSharedDataDb entity) {
            return entity.messageViewDataDb;
        }
    }, MessageViewDataDb_.pdoSharedDataDbId, new ToOneGetter<MessageViewDataDb, PdoSharedDataDb>() {
        @Override
        public ToOne<PdoSharedDataDb> getToOne(MessageViewDataDb entity) {
            return entity.pdoSharedDataDb;
        }
    });

    @SuppressWarnings("unchecked")
    public static final RelationInfo<PdoSharedDataDb, MessageDTODb> messageDTODb = new RelationInfo<>(__INSTANCE, MessageDTODb_.__INSTANCE,
            new ToManyGetter<PdoSharedDataDb, MessageDTODb>() {
        @Override
        public List<MessageDTODb> getToMany(PdoSharedDataDb entity) {
            return entity.messageDTODb;
        }
    }, MessageDTODb_.pdoSharedDataDbId, new ToOneGetter<MessageDTODb, PdoSharedDataDb>() {
        @Override
        public ToOne<PdoSharedDataDb> getToOne(MessageDTODb entity) {
            return entity.pdoSharedDataDb;
        }
    });

    @Override
    public String getEntityName() {
        // Returns a literal equal to __ENTITY_NAME and to what getDbName returns, so all three
        // must change together.
        return "PdoSharedDataDb";
    }

    @Override
    public Class<PdoSharedDataDb> getEntityClass() {
        return PdoSharedDataDb.class;
    }

    @Override
    public String getDbName() {
        return "PdoSharedDataDb";
    }

    @Override
    public Property<PdoSharedDataDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PdoSharedDataDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<PdoSharedDataDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PdoSharedDataDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Repeats __ENTITY_ID as a literal, so the two have to be kept equal.
        return 10;
    }

    /**
     * Reads the id field directly; PdoSharedDataDbCursor.getId goes through this getter.
     */
    static final class PdoSharedDataDbIdGetter implements IdGetter<PdoSharedDataDb> {
        @Override
        public long getId(PdoSharedDataDb object) {
            return object.id;
        }
    }
}
