/*
 * Describes the PdoOfflineActionHolder entity to ObjectBox: names, entity id, its three stored
 * properties, the id getter and cursor factory, plus the RelationInfo for its action list. The
 * relation ties the holder's ToMany to the pdoOfflineActionHolderId property and ToOne of
 * PickupDeliveryOfflineActionDb, so the list is read from and written through the action side.
 */
package com.belmebex.android.dbModels;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "PdoOfflineActionHolder". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PdoOfflineActionHolder_ implements io.objectbox.EntityInfo<PdoOfflineActionHolder> {

public static final String __DB_NAME = "PdoOfflineActionHolder";

public static final int __ENTITY_ID = 23;

public static final String __ENTITY_NAME = "PdoOfflineActionHolder";

public static final Class<PdoOfflineActionHolder> __ENTITY_CLASS = PdoOfflineActionHolder.class;

public static final CursorFactory<PdoOfflineActionHolder> __CURSOR_FACTORY = new PdoOfflineActionHolderCursor.Factory();

@Internal
static final PdoOfflineActionHolderIdGetter __ID_GETTER = new PdoOfflineActionHolderIdGetter();

/**
 * Must be created before the Property and RelationInfo constants below, which receive it during
 * static initialization in text order.
 */
public final static PdoOfflineActionHolder_ __INSTANCE = new PdoOfflineActionHolder_();

/**
 * Position 0 with property id 1; the trailing true marks it as the id property.
 */
public final static io.objectbox.Property<PdoOfflineActionHolder> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

public final static io.objectbox.Property<PdoOfflineActionHolder> eventUUID = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "eventUUID");

/**
 * Typed as Date; the cursor writes it as a millisecond long.
 */
public final static io.objectbox.Property<PdoOfflineActionHolder> syncTimeStamp = new io.objectbox.Property<>(__INSTANCE, 2, 3, Date.class, "syncTimeStamp");

/**
 * Kept in position order; the relation is not listed because it has no column on this entity.
 */
@SuppressWarnings("unchecked")
public final static io.objectbox.Property<PdoOfflineActionHolder>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
    id,
    eventUUID,
    syncTimeStamp
};

public final static io.objectbox.Property<PdoOfflineActionHolder> __ID_PROPERTY = id;

@Override
public String getEntityName() {
    return __ENTITY_NAME;
}

@Override
public Class<PdoOfflineActionHolder> getEntityClass() {
    return __ENTITY_CLASS;
}

@Override
public String getDbName() {
    return __DB_NAME;
}

@Override
public io.objectbox.Property<PdoOfflineActionHolder>[] getAllProperties() {
    return __ALL_PROPERTIES;
}

@Override
public io.objectbox.Property<PdoOfflineActionHolder> getIdProperty() {
    return __ID_PROPERTY;
}

@Override
public IdGetter<PdoOfflineActionHolder> getIdGetter() {
    return __ID_GETTER;
}

@Override
public CursorFactory<PdoOfflineActionHolder> getCursorFactory() {
    return __CURSOR_FACTORY;
}

@Override
public int getEntityId() {
    return __ENTITY_ID;
}

@Internal
static final class PdoOfflineActionHolderIdGetter implements IdGetter<PdoOfflineActionHolder> {
    @Override
    public long getId(PdoOfflineActionHolder object) {
        // Returns 0 for a holder not yet put.
        return object.id;
    }
}


/** To-many relation "pickupDeliveryOfflineActionDb" to target entity "PickupDeliveryOfflineActionDb". */
public static final RelationInfo<PdoOfflineActionHolder, PickupDeliveryOfflineActionDb> pickupDeliveryOfflineActionDb = new RelationInfo<>(__INSTANCE, PickupDeliveryOfflineActionDb_.__INSTANCE,
    new ToManyGetter<PdoOfflineActionHolder, PickupDeliveryOfflineActionDb>() {
        // Gives the store the holder's live ToMany list for this relation.
        @Override
        public List<PickupDeliveryOfflineActionDb> getToMany(PdoOfflineActionHolder entity) {
            return entity.pickupDeliveryOfflineActionDb;
        }
    },
        PickupDeliveryOfflineActionDb_.pdoOfflineActionHolderId, new ToOneGetter<PickupDeliveryOfflineActionDb, PdoOfflineActionHolder>() {
            // The reverse link reads an action's ToOne back to its holder; the holder id stored in
            // pdoOfflineActionHolderId decides which actions appear in a holder's list.
            @Override
            public ToOne<PdoOfflineActionHolder> getToOne(PickupDeliveryOfflineActionDb entity) {
                return entity.pdoOfflineActionHolder;
            }
        }
);

}
