/*
 * Static metadata that describes DealerLiteMobileDb to ObjectBox: entity names and ID, the cursor
 * factory, the ID getter, one Property per stored column and one RelationInfo per relation. The
 * cursor reads property IDs from here, and the entity's relation fields are built from the
 * RelationInfo constants. These constants therefore tie together the entity class, its cursor and
 * the three child entities. The address relation keeps its link in this entity's addressId column.
 * Each to-many relation is a backlink whose link lives in the child's dealerLiteMobileDbId column.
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

/**
 * Properties for entity "DealerLiteMobileDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DealerLiteMobileDb_ implements EntityInfo<DealerLiteMobileDb> {

  public final static String __DB_NAME = "DealerLiteMobileDb";

  public final static int __ENTITY_ID = 36;

  public final static String __ENTITY_NAME = "DealerLiteMobileDb";

  public final static Class<DealerLiteMobileDb> __ENTITY_CLASS = DealerLiteMobileDb.class;

  public final static CursorFactory<DealerLiteMobileDb> __CURSOR_FACTORY = new DealerLiteMobileDbCursor.Factory();

  final static DealerLiteMobileDbIdGetter __ID_GETTER = new DealerLiteMobileDbIdGetter();

  /**
   * __INSTANCE must stay above the Property and RelationInfo constants, which receive it, because
   * static fields are initialised in declaration order.
   */
  public final static DealerLiteMobileDb_ __INSTANCE = new DealerLiteMobileDb_();

  // region Properties

  public final static Property<DealerLiteMobileDb> id =
      new Property<>(__INSTANCE, 0, 1, long.class, "id", true,
          "id");

  /**
   * A Property takes the entity info, its ordinal, its property ID and its name. The ordinal
   * matches its index in __ALL_PROPERTIES, and the property ID is what the cursor passes to
   * collect313311. For example, mId has ordinal 1 and ID 2.
   */
  public final static Property<DealerLiteMobileDb> mId =
      new Property<>(__INSTANCE, 1, 2, String.class, "mId");

  public final static Property<DealerLiteMobileDb> uuid =
      new Property<>(__INSTANCE, 2, 3, String.class, "uuid");

  public final static Property<DealerLiteMobileDb> name =
      new Property<>(__INSTANCE, 3, 4, String.class, "name");

  /**
   * DealerLiteMobileDb has no field for this column. The cursor fills it from
   * address.getTargetId(), and the address relation below uses it as its link column.
   */
  public final static Property<DealerLiteMobileDb> addressId =
      new Property<>(__INSTANCE, 4, 5, long.class, "addressId", true);
  // endregion

  @SuppressWarnings("unchecked")
  public final static Property<DealerLiteMobileDb>[] __ALL_PROPERTIES = new Property[]{
      id,
      mId,
      uuid,
      name,
      addressId
  };

  public final static Property<DealerLiteMobileDb> __ID_PROPERTY = id;

  // region Relations

  public final static RelationInfo<DealerLiteMobileDb, AddressLiteMobileDb> address =
      new RelationInfo<DealerLiteMobileDb, AddressLiteMobileDb>(__INSTANCE,
          AddressLiteMobileDb_.__INSTANCE,
          addressId,
          new ToOneGetter<DealerLiteMobileDb, AddressLiteMobileDb>() {
              // Lets the relation reach an entity's address ToOne given only the object.
              @Override
              public ToOne<AddressLiteMobileDb> getToOne(DealerLiteMobileDb entity) {
                  return entity.address;
              }
          });

  /**
   * A backlink. The dealer's list is read through the ToManyGetter, while the link is the child's
   * dealerLiteMobileDbId, reached through the child's dealerLiteMobileDb ToOne.
   * DealerSetupOptionLiteMobileDbCursor writes that column from the ToOne's target ID.
   */
  public final static RelationInfo<DealerLiteMobileDb, DealerSetupOptionLiteMobileDb> dealerSetupOptions =
      new RelationInfo<DealerLiteMobileDb, DealerSetupOptionLiteMobileDb>(__INSTANCE,
          DealerSetupOptionLiteMobileDb_.__INSTANCE,
          new ToManyGetter<DealerLiteMobileDb, DealerSetupOptionLiteMobileDb>() {
              @Override
              public List<DealerSetupOptionLiteMobileDb> getToMany(DealerLiteMobileDb entity) {
                  return entity.dealerSetupOptions;
              }
          },
          DealerSetupOptionLiteMobileDb_.dealerLiteMobileDbId,
          new ToOneGetter<DealerSetupOptionLiteMobileDb, DealerLiteMobileDb>() {
              @Override
              public ToOne<DealerLiteMobileDb> getToOne(DealerSetupOptionLiteMobileDb entity) {
                  return entity.dealerLiteMobileDb;
              }
          });

  /**
   * Same backlink shape as dealerSetupOptions, using FeatureLiteMobileDb's dealerLiteMobileDbId
   * column and dealerLiteMobileDb ToOne as the link.
   */
  public final static RelationInfo<DealerLiteMobileDb, FeatureLiteMobileDb> dealerFeatures =
      new RelationInfo<DealerLiteMobileDb, FeatureLiteMobileDb>(__INSTANCE,
          FeatureLiteMobileDb_.__INSTANCE,
          new ToManyGetter<DealerLiteMobileDb, FeatureLiteMobileDb>() {
              @Override
              public List<FeatureLiteMobileDb> getToMany(DealerLiteMobileDb entity) {
                  return entity.dealerFeatures;
              }
          },
          FeatureLiteMobileDb_.dealerLiteMobileDbId,
          new ToOneGetter<FeatureLiteMobileDb, DealerLiteMobileDb>() {
              @Override
              public ToOne<DealerLiteMobileDb> getToOne(FeatureLiteMobileDb entity) {
                  return entity.dealerLiteMobileDb;
              }
          });

  /**
   * Same backlink shape again, using DealerDepartmentLiteMobileDb's dealerLiteMobileDbId column
   * and dealerLiteMobileDb ToOne.
   */
  public final static RelationInfo<DealerLiteMobileDb, DealerDepartmentLiteMobileDb> dealerDepartments =
      new RelationInfo<DealerLiteMobileDb, DealerDepartmentLiteMobileDb>(__INSTANCE,
          DealerDepartmentLiteMobileDb_.__INSTANCE,
          new ToManyGetter<DealerLiteMobileDb, DealerDepartmentLiteMobileDb>() {
              @Override
              public List<DealerDepartmentLiteMobileDb> getToMany(DealerLiteMobileDb entity) {
                  return entity.dealerDepartments;
              }
          },
          DealerDepartmentLiteMobileDb_.dealerLiteMobileDbId,
          new ToOneGetter<DealerDepartmentLiteMobileDb, DealerLiteMobileDb>() {
              @Override
              public ToOne<DealerLiteMobileDb> getToOne(DealerDepartmentLiteMobileDb entity) {
                  return entity.dealerLiteMobileDb;
              }
          });
  // endregion

  @Override
  public String getEntityName() {
    // This literal, the one in getDbName and the one in getEntityId repeat __ENTITY_NAME,
    // __DB_NAME and __ENTITY_ID. A change to one must be matched in the other.
    return "DealerLiteMobileDb";
  }

  @Override
  public int getEntityId() {
    return 36;
  }

  @Override
  public Class<DealerLiteMobileDb> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getDbName() {
    return "DealerLiteMobileDb";
  }

  @Override
  public Property<DealerLiteMobileDb>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DealerLiteMobileDb> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DealerLiteMobileDb> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DealerLiteMobileDb> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id field directly. The cursor's getId goes through this getter.
   */
  static final class DealerLiteMobileDbIdGetter implements IdGetter<DealerLiteMobileDb> {
      @Override
      public long getId(DealerLiteMobileDb object) {
          return object.id;
      }
  }
}
