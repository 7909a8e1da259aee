/*
 * Static metadata for the DealerMinimalDTODb entity: its names and entity ID, the cursor factory,
 * the ID getter, and three properties (id, name and uuid), with no relations.
 * DealerMinimalDTODbCursor takes the name and uuid property IDs from here when it writes an
 * object.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "DealerMinimalDTODb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DealerMinimalDTODb_ implements EntityInfo<DealerMinimalDTODb> {

  public final static String __DB_NAME = "DealerMinimalDTODb";

  public final static int __ENTITY_ID = 39;

  public final static String __ENTITY_NAME = "DealerMinimalDTODb";

  public final static Class<DealerMinimalDTODb> __ENTITY_CLASS = DealerMinimalDTODb.class;

  public final static CursorFactory<DealerMinimalDTODb> __CURSOR_FACTORY = new DealerMinimalDTODbCursor.Factory();

  final static DealerMinimalDTODbIdGetter __ID_GETTER = new DealerMinimalDTODbIdGetter();

  /**
   * __INSTANCE must stay above the properties that receive it, because static fields are
   * initialised in declaration order.
   */
  public final static DealerMinimalDTODb_ __INSTANCE = new DealerMinimalDTODb_();

  // region Properties

  public final static Property<DealerMinimalDTODb> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
          "id");

  /**
   * The arguments are the entity info, the ordinal (its index in __ALL_PROPERTIES), the property
   * ID and the name. name has ordinal 1 and ID 2, and uuid has ordinal 2 and ID 3.
   */
  public final static Property<DealerMinimalDTODb> name =
      new Property<>(__INSTANCE, 1, 2, String.class, "name");

  public final static Property<DealerMinimalDTODb> uuid =
      new Property<>(__INSTANCE, 2, 3, String.class, "uuid");
  // endregion

  @SuppressWarnings("unchecked")
  public final static Property<DealerMinimalDTODb>[] __ALL_PROPERTIES = new Property[]{
      id,
      name,
      uuid
  };

  public final static Property<DealerMinimalDTODb> __ID_PROPERTY = id;

  @Override
  public String getEntityName() {
    // Kept equal to __ENTITY_NAME, just as getEntityId's literal matches __ENTITY_ID.
    return "DealerMinimalDTODb";
  }

  @Override
  public int getEntityId() {
    return 39;
  }

  @Override
  public Class<DealerMinimalDTODb> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "DealerMinimalDTODb";
  }

  @Override
  public Property<DealerMinimalDTODb>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DealerMinimalDTODb> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DealerMinimalDTODb> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DealerMinimalDTODb> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Used both by getIdGetter and by the cursor's getId. It reads the id field directly.
   */
  static final class DealerMinimalDTODbIdGetter implements IdGetter<DealerMinimalDTODb> {
      @Override
      public long getId(DealerMinimalDTODb object) {
          return object.id;
      }
  }
}
