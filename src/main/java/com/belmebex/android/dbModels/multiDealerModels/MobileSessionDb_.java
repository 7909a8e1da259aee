/*
 * Describes the MobileSessionDb entity to ObjectBox: its stored name, its class, the single stored
 * property id, the id getter and MobileSessionDbCursor.Factory. The dealerAssociateList relation
 * adds no property to this entity. It pairs the list on a session with the ToOne mobileSessionDb
 * on each DealerAssociateLiteMobileDb, and its link is held on that side through
 * DealerAssociateLiteMobileDb_.mobileSessionDbId.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

public final class MobileSessionDb_ implements EntityInfo<MobileSessionDb> {

  // Leave initializing members here at the top!
  public static final String __DB_NAME = "MobileSessionDb";

  public static final Class<MobileSessionDb> __ENTITY_CLASS = MobileSessionDb.class;

  public static final CursorFactory<MobileSessionDb> __CURSOR_FACTORY = new MobileSessionDbCursor.Factory();

  @Internal
  static final MobileSessionDbIdGetter __ID_GETTER = new MobileSessionDbIdGetter();

  /**
   * Must be built before id and dealerAssociateList, because both pass it to their constructors.
   * Static fields initialize in textual order, so moving this line lower would hand them null.
   */
  public final static MobileSessionDb_ __INSTANCE = new MobileSessionDb_();

  public final static Property<MobileSessionDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Only id is listed, because the to-many list is not a column of this entity.
   */
  @SuppressWarnings("unchecked")
  public final static Property<MobileSessionDb>[] __ALL_PROPERTIES = new Property[]{
      id    };

  public final static Property<MobileSessionDb> __ID_PROPERTY = id;

  /**
   * The ToManyGetter returns a session's list field, and the ToOneGetter returns an associate's
   * back link. Together they let the library walk the relation from either end.
   */
  public final static RelationInfo<MobileSessionDb, DealerAssociateLiteMobileDb> dealerAssociateList = new RelationInfo<>(__INSTANCE, DealerAssociateLiteMobileDb_.__INSTANCE,
      new ToManyGetter<MobileSessionDb, DealerAssociateLiteMobileDb>() {
        @Override
        public List<DealerAssociateLiteMobileDb> getToMany(MobileSessionDb entity) {
          return entity.dealerAssociateList;
        }
      },
      DealerAssociateLiteMobileDb_.mobileSessionDbId,
      new ToOneGetter<DealerAssociateLiteMobileDb, MobileSessionDb>() {
        @Override
        public ToOne<MobileSessionDb> getToOne(DealerAssociateLiteMobileDb entity) {
          return entity.mobileSessionDb;
        }
      });

  @Override
  public String getEntityName() {
      return __ENTITY_NAME;
  }

  @Override
  public Class<MobileSessionDb> getEntityClass() {
      return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<MobileSessionDb>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<MobileSessionDb> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<MobileSessionDb> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<MobileSessionDb> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Must match the 30 returned by getEntityId below.
   */
  public final static int __ENTITY_ID = 30;

  public final static String __ENTITY_NAME = __DB_NAME;

  @Internal
  static final class MobileSessionDbIdGetter implements IdGetter<MobileSessionDb> {
    @Override
      public long getId(MobileSessionDb object) {
        return object.id;
    }
  }
  @Override
    public int getEntityId() {
      return 30;
  }
}
