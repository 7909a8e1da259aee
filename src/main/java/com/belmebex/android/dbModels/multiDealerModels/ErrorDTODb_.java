/*
 * Describes the ErrorDTODb entity to ObjectBox: stored name, entity id, five properties, id
 * reader, cursor factory and a to-one link to SessionExtendedDTOResponseDb. ErrorDTODbCursor takes
 * its property ids from here. The EntityInfo methods return the static constants that are built
 * once when the class loads.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class ErrorDTODb_ implements EntityInfo<ErrorDTODb> {

    public static final String __DB_NAME = "ErrorDTODb";

    public static final int __ENTITY_ID = 41;

    public static final String __ENTITY_NAME = "ErrorDTODb";


    public static final Class<ErrorDTODb> __ENTITY_CLASS = ErrorDTODb.class;

    public static final CursorFactory<ErrorDTODb> __CURSOR_FACTORY = new ErrorDTODbCursor.Factory();

    static final ErrorDTODbIdGetter __ID_GETTER = new ErrorDTODbIdGetter();

    /**
     * Must be initialized before the Property and RelationInfo fields below, which receive it as
     * their owner.
     */
    public static final ErrorDTODb_ __INSTANCE = new ErrorDTODb_();

    /**
     * Ordinal 0 and property id 1; the true flag and the stored name "id" set it apart from the
     * data properties.
     */
    public static final Property<ErrorDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<ErrorDTODb> errorTitle = new Property<>(__INSTANCE, 1, 2, String.class, "errorTitle");

    public static final Property<ErrorDTODb> errorMessage = new Property<>(__INSTANCE, 2, 3, String.class, "errorMessage");

    /**
     * Declared as Integer so a missing code stays null instead of becoming 0.
     */
    public static final Property<ErrorDTODb> errorCode = new Property<>(__INSTANCE, 3, 4, Integer.class, "errorCode");

    /**
     * Holds the linked response's id, filled by the cursor from the ToOne's target id.
     */
    public static final Property<ErrorDTODb> SessionExtendedDTOResponseDbId = new Property<>(__INSTANCE, 4, 5, long.class, "SessionExtendedDTOResponseDbId", true);

    /**
     * Listed in ordinal order, 0 to 4.
     */
    @SuppressWarnings("unchecked") public static final Property<ErrorDTODb>[] __ALL_PROPERTIES = new Property[]{
        id,
        errorTitle,
        errorMessage,
        errorCode,
        SessionExtendedDTOResponseDbId
    };

    public static final Property<ErrorDTODb> __ID_PROPERTY = id;

    /**
     * Connects SessionExtendedDTOResponseDbId to the entity's ToOne field of the same name, which
     * the getter returns for any instance.
     */
    public static final RelationInfo<ErrorDTODb, SessionExtendedDTOResponseDb> SessionExtendedDTOResponseDb = new RelationInfo<>(__INSTANCE, SessionExtendedDTOResponseDb_.__INSTANCE,
      SessionExtendedDTOResponseDbId, new ToOneGetter<ErrorDTODb, SessionExtendedDTOResponseDb>() {
      @Override
      public ToOne<SessionExtendedDTOResponseDb> getToOne(ErrorDTODb entity) {
        return entity.SessionExtendedDTOResponseDb;
      }
    });

    @Override
    public String getEntityName() {
      return __ENTITY_NAME;
    }

    @Override
    public Class<ErrorDTODb> getEntityClass() {
      return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
      return __DB_NAME;
    }

    @Override
    public Property<ErrorDTODb>[] getAllProperties() {
      return __ALL_PROPERTIES;
    }

    @Override
    public Property<ErrorDTODb> getIdProperty() {
      return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ErrorDTODb> getIdGetter() {
      return __ID_GETTER;
    }

    @Override
    public CursorFactory<ErrorDTODb> getCursorFactory() {
      return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
      return __ENTITY_ID;
    }

    /**
     * Returns the id field as stored on the object; a null object throws NullPointerException.
     */
    static final class ErrorDTODbIdGetter implements IdGetter<ErrorDTODb> {
      @Override
      public long getId(ErrorDTODb object) {
        return object.id;
      }
    }
  }
