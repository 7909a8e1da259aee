/*
 * Describes the WarningDTODb entity to ObjectBox: its names, numeric entity id, five properties,
 * cursor factory, id getter and a to-one relation to SessionExtendedDTOResponseDb. The relation
 * keeps the target's id in the SessionExtendedDTOResponseDbId property, which WarningDTODbCursor
 * writes on each put. The property constants must be created before __ALL_PROPERTIES and the
 * relation, because both read them during static initialisation.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class WarningDTODb_ implements EntityInfo<WarningDTODb> {

    public final static String __DB_NAME = "WarningDTODb";
    public final static int __ENTITY_ID = 45;
    public final static String __ENTITY_NAME = "WarningDTODb";
    public final static Class<WarningDTODb> __ENTITY_CLASS = WarningDTODb.class;
    /**
     * Created first, because every Property and the relation below take it as their owner.
     */
    public final static WarningDTODb_ __INSTANCE = new WarningDTODb_();

    public final static Property<WarningDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * The cursor refers to properties by their ids (2 to 5 here), not by the order they are
     * declared in.
     */
    public final static Property<WarningDTODb> warningCode = new Property<>(__INSTANCE, 1, 2, Integer.class, "warningCode");
    public final static Property<WarningDTODb> warningTitle = new Property<>(__INSTANCE, 2, 3, String.class, "warningTitle");
    public final static Property<WarningDTODb> warningMessage = new Property<>(__INSTANCE, 3, 4, String.class, "warningMessage");
    /**
     * Holds the to-one target id; a value of 0 means no target is linked.
     */
    public final static Property<WarningDTODb> SessionExtendedDTOResponseDbId = new Property<>(__INSTANCE, 4, 5, long.class, "SessionExtendedDTOResponseDbId", true);

    /**
     * Order matches the position arguments 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public final static Property<WarningDTODb>[] __ALL_PROPERTIES = new Property[]{
            id,
            warningCode,
            warningTitle,
            warningMessage,
            SessionExtendedDTOResponseDbId
    };

    public final static Property<WarningDTODb> __ID_PROPERTY = id;

    /**
     * Ties SessionExtendedDTOResponseDbId to the ToOne field on WarningDTODb, which has the same
     * name.
     */
    public final static RelationInfo<WarningDTODb,SessionExtendedDTOResponseDb> SessionExtendedDTOResponseDb = new RelationInfo<>(__INSTANCE,
            SessionExtendedDTOResponseDb_.__INSTANCE,
            SessionExtendedDTOResponseDbId,
            new ToOneGetter<WarningDTODb,SessionExtendedDTOResponseDb>() {
                @Override
                public ToOne<SessionExtendedDTOResponseDb> getToOne(WarningDTODb entity) {
                    return entity.SessionExtendedDTOResponseDb;
                }
            });

    @Override
    public String getEntityName() {
        return "WarningDTODb";
    }

    @Override
    public Class<WarningDTODb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<WarningDTODb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<WarningDTODb> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<WarningDTODb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<WarningDTODb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Equals __ENTITY_ID; change both together.
        return 45;
    }

    static final class WarningDTODbIdGetter implements IdGetter<WarningDTODb> {
        @Override
        public long getId(WarningDTODb entity) {
            // Reads the field directly, so it is 0 until the first put assigns an id.
            return entity.id;
        }
    }
    
    /**
     * Built after __INSTANCE; getCursorFactory and getIdGetter read these only after
     * initialisation.
     */
    public final static CursorFactory<WarningDTODb> __CURSOR_FACTORY = new WarningDTODbCursor.Factory();
    final static WarningDTODbIdGetter __ID_GETTER = new WarningDTODbIdGetter();
}
