/*
 * Writes PickUpDropOffEventDb entities into an ObjectBox store through a native cursor handle. The
 * put method first stores a pending VehiclePdoEventDb relation target. It then streams the
 * entity's properties in a fixed chain of collect calls, opened by PUT_FLAG_FIRST and closed by
 * PUT_FLAG_COMPLETE. Next it writes the returned ID back into the entity, links the entity to the
 * store and applies its two to-many lists. Property IDs come from the PickUpDropOffEventDb_
 * metadata class and are cached in static fields, and the nested Factory lets the store build this
 * cursor for a given transaction.
 */
package com.belmebex.android.dbModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for "PickUpDropOffEventDb".
 */
public final class PickUpDropOffEventDbCursor extends Cursor<PickUpDropOffEventDb> {
  /**
   * Reads the entity's id field; getId delegates to it so the store can tell a new object (ID 0)
   * from one that is already stored.
   */
  private static final PickUpDropOffEventDb_.PickUpDropOffEventDbIdGetter ID_GETTER = PickUpDropOffEventDb_.__ID_GETTER;

  /**
   * Property IDs from the entity's metadata, looked up once when the class loads; each put passes
   * them so the store knows which property every value belongs to, and passing 0 instead marks a
   * slot as unused.
   */
  private static final int __ID_startTime = PickUpDropOffEventDb_.startTime.id;
  private static final int __ID_endTime = PickUpDropOffEventDb_.endTime.id;
  private static final int __ID_assignedByDealerAssociateUUID = PickUpDropOffEventDb_.assignedByDealerAssociateUUID.id;
  private static final int __ID_dealerAssociateUUID = PickUpDropOffEventDb_.dealerAssociateUUID.id;
  private static final int __ID_rideType = PickUpDropOffEventDb_.rideType.id;
  private static final int __ID_customerUUID = PickUpDropOffEventDb_.customerUUID.id;
  private static final int __ID_dealerUUID = PickUpDropOffEventDb_.dealerUUID.id;
  private static final int __ID_dealerDepartmentUUID = PickUpDropOffEventDb_.dealerDepartmentUUID.id;
  private static final int __ID_originLocationLat = PickUpDropOffEventDb_.originLocationLat.id;
  private static final int __ID_originLocationLon = PickUpDropOffEventDb_.originLocationLon.id;
  private static final int __ID_customerSignatureUrl = PickUpDropOffEventDb_.customerSignatureUrl.id;
  private static final int __ID_eventUUID = PickUpDropOffEventDb_.eventUUID.id;
  private static final int __ID_customerFirstName = PickUpDropOffEventDb_.customerFirstName.id;
  private static final int __ID_customerLastName = PickUpDropOffEventDb_.customerLastName.id;
  private static final int __ID_dealerAssociateFirstName = PickUpDropOffEventDb_.dealerAssociateFirstName.id;
  private static final int __ID_dealerAssociateLastName = PickUpDropOffEventDb_.dealerAssociateLastName.id;
  private static final int __ID_loanerModel = PickUpDropOffEventDb_.loanerModel.id;
  private static final int __ID_customerDlVerified = PickUpDropOffEventDb_.customerDlVerified.id;
  private static final int __ID_customerInsuranceVerified = PickUpDropOffEventDb_.customerInsuranceVerified.id;
  private static final int __ID_destLocationLat = PickUpDropOffEventDb_.destLocationLat.id;
  private static final int __ID_destLocationLon = PickUpDropOffEventDb_.destLocationLon.id;
  private static final int __ID_status = PickUpDropOffEventDb_.status.id;
  private static final int __ID_loanerVehicleRequired = PickUpDropOffEventDb_.loanerVehicleRequired.id;
  private static final int __ID_originAddress = PickUpDropOffEventDb_.originAddress.id;
  private static final int __ID_destinationAddress = PickUpDropOffEventDb_.destinationAddress.id;
  private static final int __ID_loanerVehicleUuid = PickUpDropOffEventDb_.loanerVehicleUuid.id;
  private static final int __ID_loanerVehicleInspectionId = PickUpDropOffEventDb_.loanerVehicleInspectionId.id;
  private static final int __ID_swappedLoanerVehicleUuid = PickUpDropOffEventDb_.swappedLoanerVehicleUuid.id;
  private static final int __ID_customerVehicleInspectionId = PickUpDropOffEventDb_.customerVehicleInspectionId.id;
  private static final int __ID_isValid = PickUpDropOffEventDb_.isValid.id;
  private static final int __ID_updatedByDealerAssociateUuid = PickUpDropOffEventDb_.updatedByDealerAssociateUuid.id;
  private static final int __ID_serviceAdvisorUUID = PickUpDropOffEventDb_.serviceAdvisorUUID.id;
  private static final int __ID_parentEventUUID = PickUpDropOffEventDb_.parentEventUUID.id;
  private static final int __ID_createdDate = PickUpDropOffEventDb_.createdDate.id;
  private static final int __ID_secondaryDriverUUID = PickUpDropOffEventDb_.secondaryDriverUUID.id;
  private static final int __ID_secondaryDriverFirstName = PickUpDropOffEventDb_.secondaryDriverFirstName.id;
  private static final int __ID_secondaryDriverLastName = PickUpDropOffEventDb_.secondaryDriverLastName.id;
  private static final int __ID_internalRideType = PickUpDropOffEventDb_.internalRideType.id;
  private static final int __ID_loanerDescription = PickUpDropOffEventDb_.loanerDescription.id;
  private static final int __ID_swappedLoanerDescription = PickUpDropOffEventDb_.swappedLoanerDescription.id;
  private static final int __ID_serviceAdvisorName = PickUpDropOffEventDb_.serviceAdvisorName.id;
  private static final int __ID_mustStartBy = PickUpDropOffEventDb_.mustStartBy.id;
  private static final int __ID_vehiclePdoEventDbId = PickUpDropOffEventDb_.vehiclePdoEventDbId.id;


  /**
   * Wraps a native cursor handle opened within tx; the base Cursor keeps the transaction and
   * handle and binds them to the entity's metadata instance.
   */
  public PickUpDropOffEventDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PickUpDropOffEventDb_.__INSTANCE, boxStore);
  }

  /**
   * Lets the base Cursor read the ID without knowing the concrete entity type.
   */
  @Override
  public final long getId(PickUpDropOffEventDb entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * Puts an object into its box.
   *
   * @return The ID of the object within its box.
   */
  @Override
  public final long put(PickUpDropOffEventDb entity) {
    // The related VehiclePdoEventDb has to be stored before this entity, because its ID is read
    // into the relation property further down; the ToOne reports whether its target still needs to
    // be put.
    ToOne<VehiclePdoEventDb> vehiclePdoEventDb = entity.vehiclePdoEventDb;
    if (vehiclePdoEventDb != null && vehiclePdoEventDb.internalRequiresPutTarget()) {
      // A separate cursor on the target's box is used for that put and closed in finally, so it is
      // released even if the put throws.
      Cursor<VehiclePdoEventDb> targetCursor = getRelationTargetCursor(VehiclePdoEventDb.class);
      try {
        vehiclePdoEventDb.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }

    // Strings are sent four per call; a null value gets property ID 0, so its slot is skipped and
    // the property is left absent rather than written.
    String startTime = entity.startTime;
    int __id1 = startTime != null ? __ID_startTime : 0;
    String endTime = entity.endTime;
    int __id2 = endTime != null ? __ID_endTime : 0;
    String assignedByDealerAssociateUUID = entity.assignedByDealerAssociateUUID;
    int __id3 = assignedByDealerAssociateUUID != null ? __ID_assignedByDealerAssociateUUID : 0;
    String dealerAssociateUUID = entity.dealerAssociateUUID;
    int __id4 = dealerAssociateUUID != null ? __ID_dealerAssociateUUID : 0;
    // PUT_FLAG_FIRST starts the record; every later call passes flag 0 and ID 0 to keep appending
    // to it, so the order first, middle calls, complete must be kept.
    collect400000(cursor, 0, PUT_FLAG_FIRST,
        __id1, startTime, __id2, endTime, __id3, assignedByDealerAssociateUUID, __id4, dealerAssociateUUID);

    String rideType = entity.rideType;
    int __id5 = rideType != null ? __ID_rideType : 0;
    String customerUUID = entity.customerUUID;
    int __id6 = customerUUID != null ? __ID_customerUUID : 0;
    String dealerUUID = entity.dealerUUID;
    int __id7 = dealerUUID != null ? __ID_dealerUUID : 0;
    String dealerDepartmentUUID = entity.dealerDepartmentUUID;
    int __id8 = dealerDepartmentUUID != null ? __ID_dealerDepartmentUUID : 0;
    collect400000(cursor, 0, 0,
        __id5, rideType, __id6, customerUUID, __id7, dealerUUID, __id8, dealerDepartmentUUID);

    String customerSignatureUrl = entity.customerSignatureUrl;
    int __id9 = customerSignatureUrl != null ? __ID_customerSignatureUrl : 0;
    String eventUUID = entity.eventUUID;
    int __id10 = eventUUID != null ? __ID_eventUUID : 0;
    String customerFirstName = entity.customerFirstName;
    int __id11 = customerFirstName != null ? __ID_customerFirstName : 0;
    String customerLastName = entity.customerLastName;
    int __id12 = customerLastName != null ? __ID_customerLastName : 0;
    collect400000(cursor, 0, 0,
        __id9, customerSignatureUrl, __id10, eventUUID, __id11, customerFirstName, __id12, customerLastName);

    String dealerAssociateFirstName = entity.dealerAssociateFirstName;
    int __id13 = dealerAssociateFirstName != null ? __ID_dealerAssociateFirstName : 0;
    String dealerAssociateLastName = entity.dealerAssociateLastName;
    int __id14 = dealerAssociateLastName != null ? __ID_dealerAssociateLastName : 0;
    String loanerModel = entity.loanerModel;
    int __id15 = loanerModel != null ? __ID_loanerModel : 0;
    String status = entity.status;
    int __id16 = status != null ? __ID_status : 0;
    collect400000(cursor, 0, 0,
        __id13, dealerAssociateFirstName, __id14, dealerAssociateLastName, __id15, loanerModel, __id16, status);

    String originAddress = entity.originAddress;
    int __id17 = originAddress != null ? __ID_originAddress : 0;
    String destinationAddress = entity.destinationAddress;
    int __id18 = destinationAddress != null ? __ID_destinationAddress : 0;
    String loanerVehicleUuid = entity.loanerVehicleUuid;
    int __id19 = loanerVehicleUuid != null ? __ID_loanerVehicleUuid : 0;
    String loanerVehicleInspectionId = entity.loanerVehicleInspectionId;
    int __id20 = loanerVehicleInspectionId != null ? __ID_loanerVehicleInspectionId : 0;
    collect400000(cursor, 0, 0,
        __id17, originAddress, __id18, destinationAddress, __id19, loanerVehicleUuid, __id20, loanerVehicleInspectionId);

    String swappedLoanerVehicleUuid = entity.swappedLoanerVehicleUuid;
    int __id21 = swappedLoanerVehicleUuid != null ? __ID_swappedLoanerVehicleUuid : 0;
    String customerVehicleInspectionId = entity.customerVehicleInspectionId;
    int __id22 = customerVehicleInspectionId != null ? __ID_customerVehicleInspectionId : 0;
    String updatedByDealerAssociateUuid = entity.updatedByDealerAssociateUuid;
    int __id23 = updatedByDealerAssociateUuid != null ? __ID_updatedByDealerAssociateUuid : 0;
    String serviceAdvisorUUID = entity.serviceAdvisorUUID;
    int __id24 = serviceAdvisorUUID != null ? __ID_serviceAdvisorUUID : 0;
    collect400000(cursor, 0, 0,
        __id21, swappedLoanerVehicleUuid, __id22, customerVehicleInspectionId, __id23, updatedByDealerAssociateUuid, __id24, serviceAdvisorUUID);

    String parentEventUUID = entity.parentEventUUID;
    int __id25 = parentEventUUID != null ? __ID_parentEventUUID : 0;
    String createdDate = entity.createdDate;
    int __id26 = createdDate != null ? __ID_createdDate : 0;
    String secondaryDriverUUID = entity.secondaryDriverUUID;
    int __id27 = secondaryDriverUUID != null ? __ID_secondaryDriverUUID : 0;
    String secondaryDriverFirstName = entity.secondaryDriverFirstName;
    int __id28 = secondaryDriverFirstName != null ? __ID_secondaryDriverFirstName : 0;
    collect400000(cursor, 0, 0,
        __id25, parentEventUUID, __id26, createdDate, __id27, secondaryDriverUUID, __id28, secondaryDriverFirstName);

    String secondaryDriverLastName = entity.secondaryDriverLastName;
    int __id29 = secondaryDriverLastName != null ? __ID_secondaryDriverLastName : 0;
    String internalRideType = entity.internalRideType;
    int __id30 = internalRideType != null ? __ID_internalRideType : 0;
    String loanerDescription = entity.loanerDescription;
    int __id31 = loanerDescription != null ? __ID_loanerDescription : 0;
    String swappedLoanerDescription = entity.swappedLoanerDescription;
    int __id32 = swappedLoanerDescription != null ? __ID_swappedLoanerDescription : 0;
    collect400000(cursor, 0, 0,
        __id29, secondaryDriverLastName, __id30, internalRideType, __id31, loanerDescription, __id32, swappedLoanerDescription);

    String serviceAdvisorName = entity.serviceAdvisorName;
    int __id33 = serviceAdvisorName != null ? __ID_serviceAdvisorName : 0;
    String mustStartBy = entity.mustStartBy;
    int __id34 = mustStartBy != null ? __ID_mustStartBy : 0;
    Double originLocationLat = entity.originLocationLat;
    int __id35 = originLocationLat != null ? __ID_originLocationLat : 0;
    Double originLocationLon = entity.originLocationLon;
    int __id36 = originLocationLon != null ? __ID_originLocationLon : 0;
    // The relation is stored as an ordinary long property holding the target's ID, which after the
    // target put above is the ID assigned to that object.
    int __id38 = __ID_vehiclePdoEventDbId;
    long __id39 = entity.vehiclePdoEventDb.getTargetId();
    // Booleans are encoded as numbers, e.g. customerDlVerified true becomes 1 and false becomes 0.
    int __id40 = __ID_customerDlVerified;
    long __id41 = entity.customerDlVerified ? 1 : 0;
    int __id42 = __ID_customerInsuranceVerified;
    long __id43 = entity.customerInsuranceVerified ? 1 : 0;
    // loanerVehicleRequired and isValid go into int slots while the two booleans above use long
    // slots; both carry the same 1/0 encoding.
    int __id44 = __ID_loanerVehicleRequired;
    int __id45 = entity.loanerVehicleRequired ? 1 : 0;
    int __id46 = __ID_isValid;
    int __id47 = entity.isValid ? 1 : 0;
    // The argument layout is three string pairs (the third unused), one unused byte-array pair,
    // three long pairs, three int pairs (the last unused), one unused float pair and one double
    // pair. The ternary keeps a null Double from being unboxed: for a null originLocationLat,
    // __id35 is 0, so the literal 0 is chosen and the property is skipped.
    collect313311(cursor, 0, 0,
        __id33, serviceAdvisorName, __id34, mustStartBy, 0, null, 0, null, __id38, __id39, __id40, __id41, __id42, __id43, __id44, __id45, __id46, __id47,0,0,0,0,__id35, __id35 != 0 ? originLocationLat : 0);

    // The remaining three doubles are sent in the closing call, guarded by the same null-to-ID-0
    // rule.
    Double destLocationLat = entity.destLocationLat;
    int __id37 = destLocationLat != null ? __ID_destLocationLat : 0;
    Double destLocationLon = entity.destLocationLon;
    int __id48 = destLocationLon != null ? __ID_destLocationLon : 0;

    // PUT_FLAG_COMPLETE finishes the record under entity.id; the ten leading zeros fill this
    // call's unused long and float slots. An ID of 0 makes the store assign a fresh one, which is
    // returned and written back so later puts update the same object.
    long __assignedId = collect002033(cursor, entity.id, PUT_FLAG_COMPLETE,
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            __id36, __id36 != 0 ? originLocationLon : 0, __id37, __id37 != 0 ? destLocationLat : 0, __id48, __id48 != 0 ? destLocationLon : 0);
    entity.id = __assignedId;

    // Runs after the ID is known, since the to-many updates that follow need the owning entity's
    // ID to link its OptionalFieldsPdoDb and SubTripLightDb objects to it.
    attachEntity(entity);
    checkApplyToManyToDb(entity.optionalFieldsPdoDbs, OptionalFieldsPdoDb.class);
    checkApplyToManyToDb(entity.subTripLightDbs, SubTripLightDb.class);
    return __assignedId;
  }

  /**
   * Hands the entity the store this cursor writes to, which its relation fields use when loading
   * or applying changes.
   */
  private void attachEntity(PickUpDropOffEventDb entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  /**
   * Builds this cursor type for the store, passing through the transaction and native handle it is
   * given.
   */
  static final class Factory implements CursorFactory<PickUpDropOffEventDb> {
    @Override
    public Cursor<PickUpDropOffEventDb> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new PickUpDropOffEventDbCursor(tx, cursor, boxStore);
    }
  }
}
