/*
 * Describes the DepartmentMinimalDTODb entity to ObjectBox: its name, entity id, four properties,
 * id reader, cursor factory and a to-one link to DealerMinimalDTODb through dealerId.
 * DepartmentMinimalDTODbCursor reads the property ids defined here when it writes entities, and
 * the EntityInfo methods return the same static constants on every call.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class DepartmentMinimalDTODb_ implements EntityInfo<DepartmentMinimalDTODb> {

    public static final String __DB_NAME = "DepartmentMinimalDTODb";

    public static final int __ENTITY_ID = 29;

    public static final String __ENTITY_NAME = "DepartmentMinimalDTODb";


    public static final Class<DepartmentMinimalDTODb> __ENTITY_CLASS = DepartmentMinimalDTODb.class;

    public static final CursorFactory<DepartmentMinimalDTODb> __CURSOR_FACTORY = new DepartmentMinimalDTODbCursor.Factory();

    static final DepartmentMinimalDTODbIdGetter __ID_GETTER = new DepartmentMinimalDTODbIdGetter();

    /**
     * Must stay above the Property and RelationInfo fields, which pass it to their constructors
     * during static initialization in text order.
     */
    public static final DepartmentMinimalDTODb_ __INSTANCE = new DepartmentMinimalDTODb_();

    /**
     * Arguments are the owning info, ordinal 0, property id 1, the Java type, the field name, a
     * true flag and the stored name "id".
     */
    public static final Property<DepartmentMinimalDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<DepartmentMinimalDTODb> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<DepartmentMinimalDTODb> uuid = new Property<>(__INSTANCE, 2, 3, String.class, "uuid");

    /**
     * Holds the dealer's target id; the cursor fills it from entity.dealer.getTargetId() rather
     * than from a plain field.
     */
    public static final Property<DepartmentMinimalDTODb> dealerId = new Property<>(__INSTANCE, 3, 4, long.class, "dealerId", true);

    /**
     * Order matches the ordinals 0 to 3 given to each property above.
     */
    @SuppressWarnings("unchecked") public static final Property<DepartmentMinimalDTODb>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        uuid,
        dealerId
    };

    public static final Property<DepartmentMinimalDTODb> __ID_PROPERTY = id;

    /**
     * Links dealerId to the entity's dealer ToOne. The getter returns that field so the library
     * can read or set the link on any instance.
     */
    public static final RelationInfo<DepartmentMinimalDTODb, DealerMinimalDTODb> dealer = new RelationInfo<>(__INSTANCE, DealerMinimalDTODb_.__INSTANCE,
      dealerId, new ToOneGetter<DepartmentMinimalDTODb, DealerMinimalDTODb>() {
      @Override
      public ToOne<DealerMinimalDTODb> getToOne(DepartmentMinimalDTODb entity) {
        return entity.dealer;
      }
    });

    @Override
    public String getEntityName() {
      return __ENTITY_NAME;
    }

    @Override
    public Class<DepartmentMinimalDTODb> getEntityClass() {
      return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
      return __DB_NAME;
    }

    @Override
    public Property<DepartmentMinimalDTODb>[] getAllProperties() {
      return __ALL_PROPERTIES;
    }

    @Override
    public Property<DepartmentMinimalDTODb> getIdProperty() {
      return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DepartmentMinimalDTODb> getIdGetter() {
      return __ID_GETTER;
    }

    @Override
    public CursorFactory<DepartmentMinimalDTODb> getCursorFactory() {
      return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
      return __ENTITY_ID;
    }

    /**
     * Returns the id field directly; an entity not yet stored reports whatever id it currently
     * holds.
     */
    static final class DepartmentMinimalDTODbIdGetter implements IdGetter<DepartmentMinimalDTODb> {
      @Override
      public long getId(DepartmentMinimalDTODb object) {
        return object.id;
      }
    }
  }
