/*
 * Describes the SessionExtendedDTODb entity to ObjectBox: names, model entity id, four properties
 * including userId, which holds the linked user's id, the ID getter, the cursor factory and the
 * user relation. Static fields initialise top to bottom, so __INSTANCE comes before the properties
 * and userId before the RelationInfo that takes both. SessionExtendedDTODb builds its ToOne from
 * the user field here, and SessionExtendedDTODbCursor reads its property ids from these
 * properties.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class SessionExtendedDTODb_ implements EntityInfo<SessionExtendedDTODb> {

    public static final String __DB_NAME = "SessionExtendedDTODb";

    public static final int __ENTITY_ID = 38;

    public static final String __ENTITY_NAME = "SessionExtendedDTODb";

    public static final Class<SessionExtendedDTODb> __ENTITY_CLASS = SessionExtendedDTODb.class;

    public static final CursorFactory<SessionExtendedDTODb> __CURSOR_FACTORY = new SessionExtendedDTODbCursor.Factory();

    @Internal
    static final SessionExtendedDTODbIdGetter __ID_GETTER = new SessionExtendedDTODbIdGetter();

    /**
     * Must precede every Property and the RelationInfo, which all take it as an argument during
     * static initialisation.
     */
    public final static SessionExtendedDTODb_ __INSTANCE = new SessionExtendedDTODb_();

    public final static Property<SessionExtendedDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<SessionExtendedDTODb> mkID = new Property<>(__INSTANCE, 1, 2, String.class, "mkID");

    /**
     * Declared as Boolean; the cursor stores it in a long slot as 1 or 0, and a null value is left
     * out.
     */
    public final static Property<SessionExtendedDTODb> isImpersonate = new Property<>(__INSTANCE, 2, 3, Boolean.class, "isImpersonate");

    /**
     * Holds the user relation's target id; the cursor writes entity.user.getTargetId() into this
     * column.
     */
    public final static Property<SessionExtendedDTODb> userId = new Property<>(__INSTANCE, 3, 4, long.class, "userId", true);

    /**
     * Same order as the position numbers: id 0, mkID 1, isImpersonate 2, userId 3.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SessionExtendedDTODb>[] __ALL_PROPERTIES = new Property[]{
            id,
            mkID,
            isImpersonate,
            userId
    };

    public final static Property<SessionExtendedDTODb> __ID_PROPERTY = id;

    /**
     * Links the user ToOne to this metadata: the source is this entity, the target is the user
     * entity's metadata, the target id is kept in userId, and the getter lets the library reach
     * each object's ToOne.
     */
    public final static RelationInfo<SessionExtendedDTODb, UserExtendedWithDealerAssociateMinimalDTODb> user = new RelationInfo<>(__INSTANCE, UserExtendedWithDealerAssociateMinimalDTODb_.__INSTANCE, userId, new ToOneGetter<SessionExtendedDTODb,UserExtendedWithDealerAssociateMinimalDTODb>() {
        @Override
        public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getToOne(SessionExtendedDTODb entity) {
            return entity.user;
        }
    });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<SessionExtendedDTODb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SessionExtendedDTODb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SessionExtendedDTODb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SessionExtendedDTODb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SessionExtendedDTODb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class SessionExtendedDTODbIdGetter implements IdGetter<SessionExtendedDTODb> {
        @Override
        public long getId(SessionExtendedDTODb object) {
            return object.id;
        }
    }

}
