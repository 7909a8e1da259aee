/*
 * Describes the EmailPdoDb entity to ObjectBox: its name, model ID, five properties, cursor
 * factory, ID getter and to-one link to CustomerDb. All are static constants that the EntityInfo
 * getters return. EmailPdoDbCursor reads the property IDs from here when writing. CustomerDb_ uses
 * customerDbId and the customerDb getter as the back-link for its emailPdoDbs list.
 */
package com.belmebex.android.dbModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "EmailPdoDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class EmailPdoDb_ implements EntityInfo<EmailPdoDb> {

// Constants for java to be compile time constants

    public static final Class<EmailPdoDb> __ENTITY_CLASS = EmailPdoDb.class;

    public static final String __DB_NAME = "EmailPdoDb";

    public static final String __ENTITY_NAME = "EmailPdoDb";

    public static final int __ENTITY_ID = 9;

    public static final CursorFactory<EmailPdoDb> __CURSOR_FACTORY = new EmailPdoDbCursor.Factory();
    static final EmailPdoDbIdGetter __ID_GETTER = new EmailPdoDbIdGetter();
    /**
     * __INSTANCE comes before the properties because they are built with it during static
     * initialisation in text order.
     */
    public static final EmailPdoDb_ __INSTANCE = new EmailPdoDb_();

    public static final Property<EmailPdoDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<EmailPdoDb> emailAddress = new Property<>(__INSTANCE, 1, 2, String.class, "emailAddress");

    public static final Property<EmailPdoDb> label = new Property<>(__INSTANCE, 2, 3, String.class, "label");

    /**
     * okToEmail is declared as boolean, and the cursor writes it as a long 1 or 0.
     */
    public static final Property<EmailPdoDb> okToEmail = new Property<>(__INSTANCE, 3, 4, boolean.class, "okToEmail");

    /**
     * Stores the linked CustomerDb ID. This entity's customerDb relation and
     * CustomerDb_.emailPdoDbs both key on it, so a customer's emails are the rows whose value
     * equals that customer's id.
     */
    public static final Property<EmailPdoDb> customerDbId = new Property<>(__INSTANCE, 4, 5, long.class, "customerDbId",true);

    /**
     * The array order equals the ordinals, 0 through 4.
     */
    public static final Property<EmailPdoDb>[] __ALL_PROPERTIES = new Property[]{
        id,
        emailAddress,
        label,
        okToEmail,
        customerDbId
    };

    public static final Property<EmailPdoDb> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<EmailPdoDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<EmailPdoDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<EmailPdoDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<EmailPdoDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<EmailPdoDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /** ToOne relation for field "customerDb". */
    public static final RelationInfo<EmailPdoDb, CustomerDb> customerDb = new RelationInfo<>(__INSTANCE,
            CustomerDb_.__INSTANCE,
            customerDbId,
             new ToOneGetter<EmailPdoDb,CustomerDb>() {
                // Exposes the email's customerDb ToOne; the linked customer's ID is kept in
                // customerDbId.
                @Override
                public ToOne<CustomerDb> getToOne(EmailPdoDb entity) {
                    return entity.customerDb;
                }
            });

    /**
     * Reads id directly; EmailPdoDbCursor.getId delegates here.
     */
    static final class EmailPdoDbIdGetter implements IdGetter<EmailPdoDb> {
        @Override
        public long getId(EmailPdoDb object) {
            return object.id;
        }
    }

}
