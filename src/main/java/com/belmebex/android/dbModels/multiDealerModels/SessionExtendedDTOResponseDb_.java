/*
 * Describes how ObjectBox stores the SessionExtendedDTOResponseDb entity: its table name, entity
 * id 47, two long properties and three relations. The session relation keeps its target's id in
 * this entity's sessionId column. The errors and warnings lists are stored on the child side
 * instead: each ErrorDTODb or WarningDTODb row holds this entity's id. The cursor factory and id
 * getter at the end are handed to the store through the EntityInfo methods whenever it opens a
 * cursor or needs an object's id.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class SessionExtendedDTOResponseDb_ implements EntityInfo<SessionExtendedDTOResponseDb> {

    /**
     * __DB_NAME, __ENTITY_NAME, getEntityName and getDbName all repeat the same string, so a
     * rename has to change all four.
     */
    public static final String __DB_NAME = "SessionExtendedDTOResponseDb";
    /**
     * getEntityId returns the same 47 as a literal, so the two values must be kept in step.
     */
    public static final int __ENTITY_ID = 47;
    public static final String __ENTITY_NAME = "SessionExtendedDTOResponseDb";
    public static final Class<SessionExtendedDTOResponseDb> __ENTITY_CLASS = SessionExtendedDTOResponseDb.class;
    /**
     * Created before the properties and relations because each of them takes this instance as its
     * owning entity.
     */
    public final static SessionExtendedDTOResponseDb_ __INSTANCE = new SessionExtendedDTOResponseDb_();

    // Properties
    public final static Property<SessionExtendedDTOResponseDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * Ordinal 1 and property id 2; this column holds the target id that the session relation below
     * reads and writes.
     */
    public final static Property<SessionExtendedDTOResponseDb> sessionId = new Property<>(__INSTANCE, 1, 2, long.class, "sessionId", true);
    
    /**
     * The array order follows the ordinals, so index 0 is id and index 1 is sessionId.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SessionExtendedDTOResponseDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            sessionId
    };
    public final static Property<SessionExtendedDTOResponseDb> __ID_PROPERTY = id;

    /**
     * A to-one relation whose link lives in sessionId; the getter hands the store the entity's own
     * ToOne holder so the store can load or set the target.
     */
    public final static RelationInfo<SessionExtendedDTOResponseDb, SessionExtendedDTODb> session =
            new RelationInfo<>(__INSTANCE, SessionExtendedDTODb_.__INSTANCE,
            sessionId, new ToOneGetter<SessionExtendedDTOResponseDb, SessionExtendedDTODb>() {
        @Override
        public ToOne<SessionExtendedDTODb> getToOne(SessionExtendedDTOResponseDb entity) {
            return entity.session;
        }
    });
    
    /**
     * Backlink list: no column is added here; the store finds the errors whose
     * SessionExtendedDTOResponseDbId equals this entity's id, and the second getter reaches each
     * error's ToOne so that adding an error to the list sets that link.
     */
    public final static RelationInfo<SessionExtendedDTOResponseDb, ErrorDTODb> errors =
            new RelationInfo<>(__INSTANCE, ErrorDTODb_.__INSTANCE,
            new ToManyGetter<SessionExtendedDTOResponseDb, ErrorDTODb>() {
        @Override
        public List<ErrorDTODb> getToMany(SessionExtendedDTOResponseDb entity) {
            return entity.errors;
        }
    }, ErrorDTODb_.SessionExtendedDTOResponseDbId,
            new ToOneGetter<ErrorDTODb, SessionExtendedDTOResponseDb>() {
        @Override
        public ToOne<SessionExtendedDTOResponseDb> getToOne(ErrorDTODb entity) {
            return entity.SessionExtendedDTOResponseDb;
        }
    });
    
    /**
     * Same backlink pattern as errors, using WarningDTODb's SessionExtendedDTOResponseDbId
     * property and its ToOne field.
     */
    public final static RelationInfo<SessionExtendedDTOResponseDb, WarningDTODb> warnings =
            new RelationInfo<>(__INSTANCE, WarningDTODb_.__INSTANCE,
            new ToManyGetter<SessionExtendedDTOResponseDb, WarningDTODb>() {
        @Override
        public List<WarningDTODb> getToMany(SessionExtendedDTOResponseDb entity) {
            return entity.warnings;
        }
    }, WarningDTODb_.SessionExtendedDTOResponseDbId,
            new ToOneGetter<WarningDTODb, SessionExtendedDTOResponseDb>() {
        @Override
        public ToOne<SessionExtendedDTOResponseDb> getToOne(WarningDTODb entity) {
            return entity.SessionExtendedDTOResponseDb;
        }
    });

    @Override
    public String getEntityName() {
        return "SessionExtendedDTOResponseDb";
    }

    @Override
    public Class<SessionExtendedDTOResponseDb> getEntityClass() {
        return SessionExtendedDTOResponseDb.class;
    }

    @Override
    public String getDbName() {
        return "SessionExtendedDTOResponseDb";
    }

    @Override
    public Property<SessionExtendedDTOResponseDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SessionExtendedDTOResponseDb> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * __ID_GETTER and __CURSOR_FACTORY are declared after these methods, but static fields are set
     * during class initialisation, before any instance method can run, so both are ready here.
     */
    @Override
    public IdGetter<SessionExtendedDTOResponseDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SessionExtendedDTOResponseDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 47;
    }

    /**
     * Reads the public id field directly; a value of 0 is what an object that has not been stored
     * yet carries.
     */
    static final class SessionExtendedDTOResponseDbIdGetter implements IdGetter<SessionExtendedDTOResponseDb> {
        @Override
        public long getId(SessionExtendedDTOResponseDb object) {
            return object.id;
        }
    }

    /**
     * Each time the store opens a cursor for this entity, it asks this factory to wrap the native
     * cursor handle in a SessionExtendedDTOResponseDbCursor.
     */
    public final static CursorFactory<SessionExtendedDTOResponseDb> __CURSOR_FACTORY = new SessionExtendedDTOResponseDbCursor.Factory();

    final static SessionExtendedDTOResponseDbIdGetter __ID_GETTER = new SessionExtendedDTOResponseDbIdGetter();
}
