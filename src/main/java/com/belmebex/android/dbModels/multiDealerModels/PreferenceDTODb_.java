/*
 * Describes the PreferenceDTODb entity to ObjectBox: four properties (id, keyName, value and the
 * link id), one to-one relation to UserExtendedWithDealerAssociateMinimalDTODb, the id getter and
 * the cursor factory. PreferenceDTODbCursor reads the property ids and __ID_GETTER from here, and
 * the EntityInfo methods just return the static constants.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class PreferenceDTODb_ implements EntityInfo<PreferenceDTODb> {

  // region Internal API

  public static final String __DB_NAME = "PreferenceDTODb";

  public static final int __ENTITY_ID = 52;

  public static final String __ENTITY_NAME = "PreferenceDTODb";

  public static final Class<PreferenceDTODb> __ENTITY_CLASS = PreferenceDTODb.class;

  public static final CursorFactory<PreferenceDTODb> __CURSOR_FACTORY = new PreferenceDTODbCursor.Factory();

  static final PreferenceDTODbIdGetter __ID_GETTER = new PreferenceDTODbIdGetter();

  /**
   * Built before the Property and RelationInfo fields that take it, as static fields initialize in
   * source order; moving it lower would hand them null.
   */
  public final static PreferenceDTODb_ __INSTANCE = new PreferenceDTODb_();

  public final static Property<PreferenceDTODb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public final static Property<PreferenceDTODb> keyName = new Property<>(__INSTANCE, 1, 2, String.class, "keyName");

  public final static Property<PreferenceDTODb> value = new Property<>(__INSTANCE, 2, 3, String.class, "value");

  /**
   * Holds the target id of the to-one relation below; PreferenceDTODbCursor writes it as the only
   * long slot in its collect call.
   */
  public final static Property<PreferenceDTODb> userExtendedWithDealerAssociateMinimalDTODbId = new Property<>(__INSTANCE, 3, 4, long.class, "userExtendedWithDealerAssociateMinimalDTODbId", true);

  /**
   * Index i must hold the property with ordinal i; each property id here is its ordinal plus one,
   * e.g. value has ordinal 2 and id 3.
   */
  @SuppressWarnings("unchecked")
  public final static Property<PreferenceDTODb>[] __ALL_PROPERTIES = new Property[]{
      id,
      keyName,
      value,
      userExtendedWithDealerAssociateMinimalDTODbId
  };

  public final static Property<PreferenceDTODb> __ID_PROPERTY = id;

  /**
   * The getter returns the entity's ToOne field, the same field PreferenceDTODbCursor.put reads to
   * store a pending target and to get its target id.
   */
  public final static RelationInfo<PreferenceDTODb, UserExtendedWithDealerAssociateMinimalDTODb> userExtendedWithDealerAssociateMinimalDTODb = new RelationInfo<>(__INSTANCE, UserExtendedWithDealerAssociateMinimalDTODb_.__INSTANCE, userExtendedWithDealerAssociateMinimalDTODbId, new ToOneGetter<PreferenceDTODb, UserExtendedWithDealerAssociateMinimalDTODb>() {
        @Override
        public ToOne<UserExtendedWithDealerAssociateMinimalDTODb> getToOne(PreferenceDTODb entity) {
            return entity.userExtendedWithDealerAssociateMinimalDTODb;
        }
    });

  @Override
  public Property<PreferenceDTODb> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<PreferenceDTODb>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Class<PreferenceDTODb> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public IdGetter<PreferenceDTODb> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public CursorFactory<PreferenceDTODb> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  static final class PreferenceDTODbIdGetter implements IdGetter<PreferenceDTODb> {
    @Override
    public long getId(PreferenceDTODb object) {
      return object.id;
    }
  }

  // endregion
}
