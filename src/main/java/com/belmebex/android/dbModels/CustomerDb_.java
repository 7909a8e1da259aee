/*
 * Describes the CustomerDb entity to ObjectBox: its name, model ID, eight stored properties,
 * cursor factory, ID getter and three relations, all held as static constants that the EntityInfo
 * getters return unchanged. Queries and cursors reference properties through these constants. The
 * to-one link to BestTimeToContactDb is stored in this entity's bestTimeToContactDbId. The email
 * and phone lists have no column on this entity; they are found through the customerDbId property
 * on the child entities.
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

import java.util.List;

/**
 * Properties for entity "CustomerDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CustomerDb_ implements EntityInfo<CustomerDb> {

// Constants for java to be compile time constants

    public static final Class<CustomerDb> __ENTITY_CLASS = CustomerDb.class;

    public static final String __DB_NAME = "CustomerDb";

    public static final String __ENTITY_NAME = "CustomerDb";

    public static final int __ENTITY_ID = 8;

    public static final CursorFactory<CustomerDb> __CURSOR_FACTORY = new CustomerDbCursor.Factory();
    static final CustomerDbIdGetter __ID_GETTER = new CustomerDbIdGetter();
    /**
     * __INSTANCE must stay above every Property and RelationInfo field. Static fields initialise
     * in text order, so any Property built with __INSTANCE before this line would receive null as
     * its entity.
     */
    public static final CustomerDb_ __INSTANCE = new CustomerDb_();

    /**
     * Each Property takes the entity, an ordinal, a property ID, a Java type and a name. The
     * ordinal is the index in __ALL_PROPERTIES, and the ID is what a cursor passes when writing
     * the value. Only id is built with the ID flag and the database name "id", and __ID_PROPERTY
     * points at it.
     */
    public static final Property<CustomerDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<CustomerDb> customerId = new Property<>(__INSTANCE, 1, 2, String.class, "customerId");

    public static final Property<CustomerDb> customerKey = new Property<>(__INSTANCE, 2, 3, String.class, "customerKey");

    public static final Property<CustomerDb> firstName = new Property<>(__INSTANCE, 3, 4, String.class, "firstName");

    public static final Property<CustomerDb> lastName = new Property<>(__INSTANCE, 4, 5, String.class, "lastName");

    public static final Property<CustomerDb> preferredCommunication = new Property<>(__INSTANCE, 5, 6, String.class, "preferredCommunication");

    public static final Property<CustomerDb> imageUrl = new Property<>(__INSTANCE, 6, 7, String.class, "imageUrl");

    /**
     * Holds the ID of the linked BestTimeToContactDb; the bestTimeToContactDb relation below reads
     * and writes the link through this property.
     */
    public static final Property<CustomerDb> bestTimeToContactDbId = new Property<>(__INSTANCE, 7, 8, long.class, "bestTimeToContactDbId",true);

    /**
     * Entries are in ordinal order, 0 through 7, so a property's ordinal is also its index in this
     * array.
     */
    public static final Property<CustomerDb>[] __ALL_PROPERTIES = new Property[]{
        id,
        customerId,
        customerKey,
        firstName,
        lastName,
        preferredCommunication,
        imageUrl,
        bestTimeToContactDbId
    };

    public static final Property<CustomerDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<CustomerDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CustomerDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CustomerDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CustomerDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CustomerDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** ToOne relation for field "bestTimeToContactDb". */
    public static final RelationInfo<CustomerDb, BestTimeToContactDb> bestTimeToContactDb = new RelationInfo<>(__INSTANCE,
            BestTimeToContactDb_.__INSTANCE,
            bestTimeToContactDbId,
             new ToOneGetter<CustomerDb,BestTimeToContactDb>() {
                // Hands the framework the customer's own ToOne field, whose target ID is the value
                // kept in bestTimeToContactDbId.
                @Override
                public ToOne<BestTimeToContactDb> getToOne(CustomerDb entity) {
                    return entity.bestTimeToContactDb;
                }
            });

    /** ToMany relation for field "emailPdoDbs". */
    public static final RelationInfo<CustomerDb, EmailPdoDb> emailPdoDbs = new RelationInfo<>(__INSTANCE,
            EmailPdoDb_.__INSTANCE,
             new ToManyGetter<CustomerDb,EmailPdoDb>() {
                // Returns the customer's emailPdoDbs list. The EmailPdoDb rows that belong in it
                // are those whose EmailPdoDb_.customerDbId, passed below, equals this customer's
                // id.
                @Override
                public List<EmailPdoDb> getToMany(CustomerDb entity) {
                    return entity.emailPdoDbs;
                }
            },
            EmailPdoDb_.customerDbId,
             new ToOneGetter<EmailPdoDb,CustomerDb>() {
                // Back-link from the child side: each EmailPdoDb's customerDb ToOne holds the
                // stored link to its customer.
                @Override
                public ToOne<CustomerDb> getToOne(EmailPdoDb entity) {
                    return entity.customerDb;
                }
            });

    /** ToMany relation for field "phonePdoDbs". */
    public static final RelationInfo<CustomerDb, PhonePdoDb> phonePdoDbs = new RelationInfo<>(__INSTANCE,
            PhonePdoDb_.__INSTANCE,
             new ToManyGetter<CustomerDb,PhonePdoDb>() {
                // Phones follow the same pattern as emails, keyed on PhonePdoDb_.customerDbId.
                @Override
                public List<PhonePdoDb> getToMany(CustomerDb entity) {
                    return entity.phonePdoDbs;
                }
            },
            PhonePdoDb_.customerDbId,
             new ToOneGetter<PhonePdoDb,CustomerDb>() {
                @Override
                public ToOne<CustomerDb> getToOne(PhonePdoDb entity) {
                    return entity.customerDb;
                }
            });

    /**
     * Reads the public id field directly. getIdGetter returns this object, and cursors use it to
     * fetch an object's ID, where 0 on a new object means no ID has been assigned yet.
     */
    static final class CustomerDbIdGetter implements IdGetter<CustomerDb> {
        @Override
        public long getId(CustomerDb object) {
            return object.id;
        }
    }

}
