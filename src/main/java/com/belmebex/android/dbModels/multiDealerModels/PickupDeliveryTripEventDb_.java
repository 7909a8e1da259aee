/*
 * Describes the PickupDeliveryTripEventDb entity to the ObjectBox store: its names, numeric entity
 * id, 47 property descriptors, one to-one and two to-many relations, and the id getter and cursor
 * factory used to read and write it. Every descriptor is a static constant tied to the shared
 * __INSTANCE, and the EntityInfo methods at the end only return those constants. A Property's id
 * is the number a cursor passes when it writes that field. The RelationInfo constants tell the
 * store which column or which child property links each relation.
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
 * Holds no instance state; its one object, __INSTANCE, is what every Property and RelationInfo
 * below names as its owning entity.
 */
public final class PickupDeliveryTripEventDb_ implements EntityInfo<PickupDeliveryTripEventDb> {

  // region Internal API

  public static final String __DB_NAME = "PickupDeliveryTripEventDb";

  /**
   * Numeric entity id handed out by getEntityId; it names this type by number, while the db name
   * and entity name above are the same string.
   */
  public static final int __ENTITY_ID = 43;

  public static final String __ENTITY_NAME = "PickupDeliveryTripEventDb";

  public static final Class<PickupDeliveryTripEventDb> __ENTITY_CLASS = PickupDeliveryTripEventDb.class;

  /**
   * Returned by getCursorFactory; the store calls it to create this entity's cursor for a
   * transaction.
   */
  public static final CursorFactory<PickupDeliveryTripEventDb> __CURSOR_FACTORY = new PickupDeliveryTripEventDbCursor.Factory();

  /**
   * Package-private, so classes in this package can reuse this single getter, which has no fields,
   * instead of building their own.
   */
  static final PickupDeliveryTripEventDbIdGetter __ID_GETTER = new PickupDeliveryTripEventDbIdGetter();

  /**
   * Must be created before the Property and RelationInfo fields that pass it in, because static
   * fields initialize in source order; declared lower, they would all receive null.
   */
  public final static PickupDeliveryTripEventDb_ __INSTANCE = new PickupDeliveryTripEventDb_();

  /**
   * Arguments are the owner, the ordinal (its index in __ALL_PROPERTIES), the property id, the
   * Java type and the name, plus here the flag marking it as the id and the stored name. In this
   * class every property id is its ordinal plus one, e.g. ordinal 0 gives id 1 and ordinal 46
   * gives id 47.
   */
  public final static Property<PickupDeliveryTripEventDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  /**
   * Times such as this one, mustStartBy and createdDate are held as String, so any ordering or
   * range query on them compares text.
   */
  public final static Property<PickupDeliveryTripEventDb> appointmentTime = new Property<>(__INSTANCE, 1, 2, String.class, "appointmentTime");

  public final static Property<PickupDeliveryTripEventDb> mustStartBy = new Property<>(__INSTANCE, 2, 3, String.class, "mustStartBy");

  public final static Property<PickupDeliveryTripEventDb> rideType = new Property<>(__INSTANCE, 3, 4, String.class, "rideType");

  public final static Property<PickupDeliveryTripEventDb> eventUUID = new Property<>(__INSTANCE, 4, 5, String.class, "eventUUID");

  public final static Property<PickupDeliveryTripEventDb> tripStatus = new Property<>(__INSTANCE, 5, 6, String.class, "tripStatus");

  public final static Property<PickupDeliveryTripEventDb> parentEventUUID = new Property<>(__INSTANCE, 6, 7, String.class, "parentEventUUID");

  public final static Property<PickupDeliveryTripEventDb> internalRideType = new Property<>(__INSTANCE, 7, 8, String.class, "internalRideType");

  public final static Property<PickupDeliveryTripEventDb> customerUUID = new Property<>(__INSTANCE, 8, 9, String.class, "customerUUID");

  public final static Property<PickupDeliveryTripEventDb> customerFirstName = new Property<>(__INSTANCE, 9, 10, String.class, "customerFirstName");

  public final static Property<PickupDeliveryTripEventDb> customerLastName = new Property<>(__INSTANCE, 10, 11, String.class, "customerLastName");

  public final static Property<PickupDeliveryTripEventDb> customerSignatureUrl = new Property<>(__INSTANCE, 11, 12, String.class, "customerSignatureUrl");

  /**
   * Declared with the Boolean wrapper rather than boolean, so the value can be null; the other
   * Boolean properties and the Double coordinates are declared the same way.
   */
  public final static Property<PickupDeliveryTripEventDb> customerDlVerified = new Property<>(__INSTANCE, 12, 13, Boolean.class, "customerDlVerified");

  public final static Property<PickupDeliveryTripEventDb> customerInsuranceVerified = new Property<>(__INSTANCE, 13, 14, Boolean.class, "customerInsuranceVerified");

  public final static Property<PickupDeliveryTripEventDb> customerVehicleInspectionId = new Property<>(__INSTANCE, 14, 15, String.class, "customerVehicleInspectionId");

  public final static Property<PickupDeliveryTripEventDb> sendMessageToCustomer = new Property<>(__INSTANCE, 15, 16, Boolean.class, "sendMessageToCustomer");

  public final static Property<PickupDeliveryTripEventDb> roNumber = new Property<>(__INSTANCE, 16, 17, String.class, "roNumber");

  public final static Property<PickupDeliveryTripEventDb> dealerUUID = new Property<>(__INSTANCE, 17, 18, String.class, "dealerUUID");

  public final static Property<PickupDeliveryTripEventDb> dealerDepartmentUUID = new Property<>(__INSTANCE, 18, 19, String.class, "dealerDepartmentUUID");

  public final static Property<PickupDeliveryTripEventDb> dealerName = new Property<>(__INSTANCE, 19, 20, String.class, "dealerName");

  public final static Property<PickupDeliveryTripEventDb> originAddress = new Property<>(__INSTANCE, 20, 21, String.class, "originAddress");

  /**
   * The origin's latitude and longitude are two separate Double properties; destLocationLat and
   * destLocationLon follow the same pattern for the destination.
   */
  public final static Property<PickupDeliveryTripEventDb> originLocationLat = new Property<>(__INSTANCE, 21, 22, Double.class, "originLocationLat");

  public final static Property<PickupDeliveryTripEventDb> originLocationLon = new Property<>(__INSTANCE, 22, 23, Double.class, "originLocationLon");

  public final static Property<PickupDeliveryTripEventDb> destinationAddress = new Property<>(__INSTANCE, 23, 24, String.class, "destinationAddress");

  public final static Property<PickupDeliveryTripEventDb> destLocationLat = new Property<>(__INSTANCE, 24, 25, Double.class, "destLocationLat");

  public final static Property<PickupDeliveryTripEventDb> destLocationLon = new Property<>(__INSTANCE, 25, 26, Double.class, "destLocationLon");

  public final static Property<PickupDeliveryTripEventDb> loanerModel = new Property<>(__INSTANCE, 26, 27, String.class, "loanerModel");

  public final static Property<PickupDeliveryTripEventDb> loanerVehicleRequired = new Property<>(__INSTANCE, 27, 28, Boolean.class, "loanerVehicleRequired");

  public final static Property<PickupDeliveryTripEventDb> isDropCar = new Property<>(__INSTANCE, 28, 29, Boolean.class, "isDropCar");

  public final static Property<PickupDeliveryTripEventDb> loanerVehicleUuid = new Property<>(__INSTANCE, 29, 30, String.class, "loanerVehicleUuid");

  public final static Property<PickupDeliveryTripEventDb> swappedLoanerVehicleUuid = new Property<>(__INSTANCE, 30, 31, String.class, "swappedLoanerVehicleUuid");

  public final static Property<PickupDeliveryTripEventDb> loanerVehicleInspectionId = new Property<>(__INSTANCE, 31, 32, String.class, "loanerVehicleInspectionId");

  public final static Property<PickupDeliveryTripEventDb> loanerDescription = new Property<>(__INSTANCE, 32, 33, String.class, "loanerDescription");

  public final static Property<PickupDeliveryTripEventDb> swappedLoanerDescription = new Property<>(__INSTANCE, 33, 34, String.class, "swappedLoanerDescription");

  public final static Property<PickupDeliveryTripEventDb> isValid = new Property<>(__INSTANCE, 34, 35, Boolean.class, "isValid");

  public final static Property<PickupDeliveryTripEventDb> assignedByDealerAssociateUUID = new Property<>(__INSTANCE, 35, 36, String.class, "assignedByDealerAssociateUUID");

  public final static Property<PickupDeliveryTripEventDb> updatedByDealerAssociateUuid = new Property<>(__INSTANCE, 36, 37, String.class, "updatedByDealerAssociateUuid");

  public final static Property<PickupDeliveryTripEventDb> serviceAdvisorUUID = new Property<>(__INSTANCE, 37, 38, String.class, "serviceAdvisorUUID");

  public final static Property<PickupDeliveryTripEventDb> serviceAdvisorName = new Property<>(__INSTANCE, 38, 39, String.class, "serviceAdvisorName");

  public final static Property<PickupDeliveryTripEventDb> primaryDriverUUID = new Property<>(__INSTANCE, 39, 40, String.class, "primaryDriverUUID");

  public final static Property<PickupDeliveryTripEventDb> primaryDriverFirstName = new Property<>(__INSTANCE, 40, 41, String.class, "primaryDriverFirstName");

  public final static Property<PickupDeliveryTripEventDb> primaryDriverLastName = new Property<>(__INSTANCE, 41, 42, String.class, "primaryDriverLastName");

  public final static Property<PickupDeliveryTripEventDb> secondaryDriverUUID = new Property<>(__INSTANCE, 42, 43, String.class, "secondaryDriverUUID");

  public final static Property<PickupDeliveryTripEventDb> secondaryDriverFirstName = new Property<>(__INSTANCE, 43, 44, String.class, "secondaryDriverFirstName");

  public final static Property<PickupDeliveryTripEventDb> secondaryDriverLastName = new Property<>(__INSTANCE, 44, 45, String.class, "secondaryDriverLastName");

  public final static Property<PickupDeliveryTripEventDb> createdDate = new Property<>(__INSTANCE, 45, 46, String.class, "createdDate");

  /**
   * Holds the target id of the vehiclePdoEventV3Db to-one relation below, which names this
   * property as its link column; it is the only long property besides id.
   */
  public final static Property<PickupDeliveryTripEventDb> vehiclePdoEventV3DbId = new Property<>(__INSTANCE, 46, 47, long.class, "vehiclePdoEventV3DbId", true);

  /**
   * Order matters: position i must hold the property whose ordinal is i, from id at 0 to
   * vehiclePdoEventV3DbId at 46. getAllProperties returns this array itself, so a caller writing
   * into it changes it for every later caller.
   */
  @SuppressWarnings("unchecked")
  public final static Property<PickupDeliveryTripEventDb>[] __ALL_PROPERTIES = new Property[]{
      id,
      appointmentTime,
      mustStartBy,
      rideType,
      eventUUID,
      tripStatus,
      parentEventUUID,
      internalRideType,
      customerUUID,
      customerFirstName,
      customerLastName,
      customerSignatureUrl,
      customerDlVerified,
      customerInsuranceVerified,
      customerVehicleInspectionId,
      sendMessageToCustomer,
      roNumber,
      dealerUUID,
      dealerDepartmentUUID,
      dealerName,
      originAddress,
      originLocationLat,
      originLocationLon,
      destinationAddress,
      destLocationLat,
      destLocationLon,
      loanerModel,
      loanerVehicleRequired,
      isDropCar,
      loanerVehicleUuid,
      swappedLoanerVehicleUuid,
      loanerVehicleInspectionId,
      loanerDescription,
      swappedLoanerDescription,
      isValid,
      assignedByDealerAssociateUUID,
      updatedByDealerAssociateUuid,
      serviceAdvisorUUID,
      serviceAdvisorName,
      primaryDriverUUID,
      primaryDriverFirstName,
      primaryDriverLastName,
      secondaryDriverUUID,
      secondaryDriverFirstName,
      secondaryDriverLastName,
      createdDate,
      vehiclePdoEventV3DbId
  };

  /**
   * Returned by getIdProperty; it is the same object as id, not a new Property.
   */
  public final static Property<PickupDeliveryTripEventDb> __ID_PROPERTY = id;

  /**
   * To-one link to VehiclePdoEventV3Db: the target's id is kept in vehiclePdoEventV3DbId, and the
   * getter hands the library the entity's ToOne field so it can read or set the target.
   */
  public final static RelationInfo<PickupDeliveryTripEventDb, VehiclePdoEventV3Db> vehiclePdoEventV3Db = new RelationInfo<>(__INSTANCE, VehiclePdoEventV3Db_.__INSTANCE, vehiclePdoEventV3DbId, new ToOneGetter<PickupDeliveryTripEventDb, VehiclePdoEventV3Db>() {
        @Override
        public ToOne<VehiclePdoEventV3Db> getToOne(PickupDeliveryTripEventDb entity) {
            return entity.vehiclePdoEventV3Db;
        }
    });

  /**
   * To-many backlink to OptionalFieldsPdoV3Db: this entity keeps no list column; its children are
   * the rows whose pickupDeliveryTripEventDbId equals this entity's id. For example, an event with
   * id 7 lists every OptionalFieldsPdoV3Db whose pickupDeliveryTripEventDbId is 7. The second
   * getter returns each child's ToOne back to this entity, the side that holds the link.
   */
  public final static RelationInfo<PickupDeliveryTripEventDb, OptionalFieldsPdoV3Db> optionalFieldsPdoV3Dbs = new RelationInfo<>(__INSTANCE, OptionalFieldsPdoV3Db_.__INSTANCE, new ToManyGetter<PickupDeliveryTripEventDb, OptionalFieldsPdoV3Db>() {
        @Override
        public List<OptionalFieldsPdoV3Db> getToMany(PickupDeliveryTripEventDb entity) {
          return entity.optionalFieldsPdoV3Dbs;
        }
      }, OptionalFieldsPdoV3Db_.pickupDeliveryTripEventDbId, new ToOneGetter<OptionalFieldsPdoV3Db, PickupDeliveryTripEventDb>() {
          @Override
          public ToOne<PickupDeliveryTripEventDb> getToOne(OptionalFieldsPdoV3Db entity) {
            return entity.pickupDeliveryTripEventDb;
          }
        });

  /**
   * Same backlink shape as above for SubTripLightV3Db, matching children through
   * SubTripLightV3Db_.pickupDeliveryTripEventDbId and their pickupDeliveryTripEventDb ToOne.
   */
  public final static RelationInfo<PickupDeliveryTripEventDb, SubTripLightV3Db> subTripLightV3Dbs = new RelationInfo<>(__INSTANCE, SubTripLightV3Db_.__INSTANCE, new ToManyGetter<PickupDeliveryTripEventDb, SubTripLightV3Db>() {
        @Override
        public List<SubTripLightV3Db> getToMany(PickupDeliveryTripEventDb entity) {
          return entity.subTripLightV3Dbs;
        }
      }, SubTripLightV3Db_.pickupDeliveryTripEventDbId, new ToOneGetter<SubTripLightV3Db, PickupDeliveryTripEventDb>() {
          @Override
          public ToOne<PickupDeliveryTripEventDb> getToOne(SubTripLightV3Db entity) {
            return entity.pickupDeliveryTripEventDb;
          }
        });

  /**
   * Each EntityInfo method below returns a static constant, so repeated calls hand back the same
   * shared objects and do no work.
   */
  @Override
  public Property<PickupDeliveryTripEventDb> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public Property<PickupDeliveryTripEventDb>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Class<PickupDeliveryTripEventDb> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public IdGetter<PickupDeliveryTripEventDb> getIdGetter() {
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
  public CursorFactory<PickupDeliveryTripEventDb> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * Reads the id field straight from the object; a null object throws NullPointerException.
   */
  static final class PickupDeliveryTripEventDbIdGetter implements IdGetter<PickupDeliveryTripEventDb> {
    @Override
    public long getId(PickupDeliveryTripEventDb object) {
      return object.id;
    }
  }

  // endregion
}
