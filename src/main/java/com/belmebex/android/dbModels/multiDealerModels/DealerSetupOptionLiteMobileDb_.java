/*
 * Describes the DealerSetupOptionLiteMobileDb entity to ObjectBox: its stored name, numeric entity
 * id, five properties, id property, id reader, cursor factory and its to-one link to
 * DealerLiteMobileDb. All of these are static constants built once when the class loads. The
 * EntityInfo methods only hand them back, so the shared __INSTANCE answers every call the same
 * way.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DealerSetupOptionLiteMobileDb_ implements EntityInfo<DealerSetupOptionLiteMobileDb> {

    public static final String __DB_NAME = "DealerSetupOptionLiteMobileDb";

    public static final int __ENTITY_ID = 27;

    public static final String __ENTITY_NAME = "DealerSetupOptionLiteMobileDb";

    public static final Class<DealerSetupOptionLiteMobileDb> __ENTITY_CLASS = DealerSetupOptionLiteMobileDb.class;

    public static final CursorFactory<DealerSetupOptionLiteMobileDb> __CURSOR_FACTORY = new DealerSetupOptionLiteMobileDbCursor.Factory();

    static final DealerSetupOptionLiteMobileDbIdGetter __ID_GETTER = new DealerSetupOptionLiteMobileDbIdGetter();

    /**
     * Built before the Property fields below because each one passes __INSTANCE to its
     * constructor. Java runs static initializers in text order, so moving this line beneath them
     * would hand them null.
     */
    public static final DealerSetupOptionLiteMobileDb_ __INSTANCE = new DealerSetupOptionLiteMobileDb_();

    /**
     * Each Property gets the owning info, its ordinal (its index in __ALL_PROPERTIES, 0 to 4) and
     * its property id (1 to 5). The id property also carries a true flag and the stored name "id".
     */
    public static final Property<DealerSetupOptionLiteMobileDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DealerSetupOptionLiteMobileDb> optionKey = new Property<>(__INSTANCE, 1, 2, String.class, "optionKey");

    public static final Property<DealerSetupOptionLiteMobileDb> optionValue = new Property<>(__INSTANCE, 2, 3, String.class, "optionValue");

    public static final Property<DealerSetupOptionLiteMobileDb> inModule = new Property<>(__INSTANCE, 3, 4, String.class, "inModule");

    /**
     * Backs the dealerLiteMobileDb relation declared below, whose RelationInfo names this property
     * as the one holding the linked dealer's id.
     */
    public static final Property<DealerSetupOptionLiteMobileDb> dealerLiteMobileDbId = new Property<>(__INSTANCE, 4, 5, long.class, "dealerLiteMobileDbId", true);

    /**
     * Kept in ordinal order, so index i holds the property built with ordinal i.
     */
    @SuppressWarnings("unchecked")
    public static final Property<DealerSetupOptionLiteMobileDb>[] __ALL_PROPERTIES = new Property[]{
        id,
        optionKey,
        optionValue,
        inModule,
        dealerLiteMobileDbId
    };

    public static final Property<DealerSetupOptionLiteMobileDb> __ID_PROPERTY = id;

    /**
     * Ties this entity to DealerLiteMobileDb through dealerLiteMobileDbId. The anonymous getter
     * gives the library the ToOne field of any entity instance.
     */
    public static final RelationInfo<DealerSetupOptionLiteMobileDb, DealerLiteMobileDb> dealerLiteMobileDb = new RelationInfo<>(__INSTANCE,
    DealerLiteMobileDb_.__INSTANCE, dealerLiteMobileDbId, new ToOneGetter<DealerSetupOptionLiteMobileDb, DealerLiteMobileDb>() {
        @Override
        public ToOne<DealerLiteMobileDb> getToOne(DealerSetupOptionLiteMobileDb entity) {
            return entity.dealerLiteMobileDb;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<DealerSetupOptionLiteMobileDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<DealerSetupOptionLiteMobileDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<DealerSetupOptionLiteMobileDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DealerSetupOptionLiteMobileDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DealerSetupOptionLiteMobileDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id field straight from the object, so a null entity throws NullPointerException
     * here.
     */
    static final class DealerSetupOptionLiteMobileDbIdGetter implements IdGetter<DealerSetupOptionLiteMobileDb> {
        @Override
        public long getId(DealerSetupOptionLiteMobileDb object) {
            return object.id;
        }
    }
}
