/*
 * Stores PickupDeliveryTripEventDb objects in ObjectBox through a native cursor handle. put first
 * stores the related VehiclePdoEventV3Db if its ToOne needs it. It then streams every property to
 * the native layer in a fixed series of collect calls, opened by PUT_FLAG_FIRST and closed by
 * PUT_FLAG_COMPLETE, which returns the row id. The property ids used as keys in those calls are
 * read once into static fields from the PickupDeliveryTripEventDb_ metadata class. After the id is
 * written back, the entity is bound to the store and its two to-many lists are applied; Factory
 * builds one cursor per transaction and native handle.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor implementation for "PickupDeliveryTripEventDb". Note that this is a low-level class: usually you should stick with
 * {@link Box}, which uses this Cursor "under the hood" and provides a more convenient API.
 *
 * @see Box
 */
public final class PickupDeliveryTripEventDbCursor extends Cursor<PickupDeliveryTripEventDb> {
    /**
     * Reads the entity's id through the metadata class, so getId does not touch the entity's field
     * directly.
     */
    private static final PickupDeliveryTripEventDb_.PickupDeliveryTripEventDbIdGetter ID_GETTER = PickupDeliveryTripEventDb_.__ID_GETTER;

    /**
     * Each constant is the schema id of one property, resolved once at class load. put passes it
     * beside a value to say which property the value fills, and passes 0 instead to mark a slot as
     * empty.
     */
    private static final int __ID_appointmentTime = PickupDeliveryTripEventDb_.appointmentTime.id;
    private static final int __ID_mustStartBy = PickupDeliveryTripEventDb_.mustStartBy.id;
    private static final int __ID_rideType = PickupDeliveryTripEventDb_.rideType.id;
    private static final int __ID_eventUUID = PickupDeliveryTripEventDb_.eventUUID.id;
    private static final int __ID_tripStatus = PickupDeliveryTripEventDb_.tripStatus.id;
    private static final int __ID_parentEventUUID = PickupDeliveryTripEventDb_.parentEventUUID.id;
    private static final int __ID_internalRideType = PickupDeliveryTripEventDb_.internalRideType.id;
    private static final int __ID_customerUUID = PickupDeliveryTripEventDb_.customerUUID.id;
    private static final int __ID_customerFirstName = PickupDeliveryTripEventDb_.customerFirstName.id;
    private static final int __ID_customerLastName = PickupDeliveryTripEventDb_.customerLastName.id;
    private static final int __ID_customerSignatureUrl = PickupDeliveryTripEventDb_.customerSignatureUrl.id;
    private static final int __ID_customerDlVerified = PickupDeliveryTripEventDb_.customerDlVerified.id;
    private static final int __ID_customerInsuranceVerified = PickupDeliveryTripEventDb_.customerInsuranceVerified.id;
    private static final int __ID_customerVehicleInspectionId = PickupDeliveryTripEventDb_.customerVehicleInspectionId.id;
    private static final int __ID_sendMessageToCustomer = PickupDeliveryTripEventDb_.sendMessageToCustomer.id;
    private static final int __ID_roNumber = PickupDeliveryTripEventDb_.roNumber.id;
    private static final int __ID_dealerUUID = PickupDeliveryTripEventDb_.dealerUUID.id;
    private static final int __ID_dealerDepartmentUUID = PickupDeliveryTripEventDb_.dealerDepartmentUUID.id;
    private static final int __ID_dealerName = PickupDeliveryTripEventDb_.dealerName.id;
    private static final int __ID_originAddress = PickupDeliveryTripEventDb_.originAddress.id;
    private static final int __ID_originLocationLat = PickupDeliveryTripEventDb_.originLocationLat.id;
    private static final int __ID_originLocationLon = PickupDeliveryTripEventDb_.originLocationLon.id;
    private static final int __ID_destinationAddress = PickupDeliveryTripEventDb_.destinationAddress.id;
    private static final int __ID_destLocationLat = PickupDeliveryTripEventDb_.destLocationLat.id;
    private static final int __ID_destLocationLon = PickupDeliveryTripEventDb_.destLocationLon.id;
    private static final int __ID_loanerModel = PickupDeliveryTripEventDb_.loanerModel.id;
    private static final int __ID_loanerVehicleRequired = PickupDeliveryTripEventDb_.loanerVehicleRequired.id;
    private static final int __ID_isDropCar = PickupDeliveryTripEventDb_.isDropCar.id;
    private static final int __ID_loanerVehicleUuid = PickupDeliveryTripEventDb_.loanerVehicleUuid.id;
    private static final int __ID_swappedLoanerVehicleUuid = PickupDeliveryTripEventDb_.swappedLoanerVehicleUuid.id;
    private static final int __ID_loanerVehicleInspectionId = PickupDeliveryTripEventDb_.loanerVehicleInspectionId.id;
    private static final int __ID_loanerDescription = PickupDeliveryTripEventDb_.loanerDescription.id;
    private static final int __ID_swappedLoanerDescription = PickupDeliveryTripEventDb_.swappedLoanerDescription.id;
    private static final int __ID_isValid = PickupDeliveryTripEventDb_.isValid.id;
    private static final int __ID_assignedByDealerAssociateUUID = PickupDeliveryTripEventDb_.assignedByDealerAssociateUUID.id;
    private static final int __ID_updatedByDealerAssociateUuid = PickupDeliveryTripEventDb_.updatedByDealerAssociateUuid.id;
    private static final int __ID_serviceAdvisorUUID = PickupDeliveryTripEventDb_.serviceAdvisorUUID.id;
    private static final int __ID_serviceAdvisorName = PickupDeliveryTripEventDb_.serviceAdvisorName.id;
    private static final int __ID_primaryDriverUUID = PickupDeliveryTripEventDb_.primaryDriverUUID.id;
    private static final int __ID_primaryDriverFirstName = PickupDeliveryTripEventDb_.primaryDriverFirstName.id;
    private static final int __ID_primaryDriverLastName = PickupDeliveryTripEventDb_.primaryDriverLastName.id;
    private static final int __ID_secondaryDriverUUID = PickupDeliveryTripEventDb_.secondaryDriverUUID.id;
    private static final int __ID_secondaryDriverFirstName = PickupDeliveryTripEventDb_.secondaryDriverFirstName.id;
    private static final int __ID_secondaryDriverLastName = PickupDeliveryTripEventDb_.secondaryDriverLastName.id;
    private static final int __ID_createdDate = PickupDeliveryTripEventDb_.createdDate.id;
    private static final int __ID_vehiclePdoEventV3DbId = PickupDeliveryTripEventDb_.vehiclePdoEventV3DbId.id;

    /**
     * Hands the metadata instance to the base Cursor so it knows the entity type; tx and cursor
     * are the transaction and native handle this instance works on.
     */
    public PickupDeliveryTripEventDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PickupDeliveryTripEventDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PickupDeliveryTripEventDb entity) {
        // Delegates to ID_GETTER; put later overwrites the same id with the one the store returns.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PickupDeliveryTripEventDb entity) {
        // The relation target is handled before any property is collected, because its target id
        // is read further down as part of this row. When the ToOne needs its target stored, the
        // target is stored first through a cursor of the VehiclePdoEventV3Db type.
        ToOne<VehiclePdoEventV3Db> vehiclePdoEventV3Db = entity.vehiclePdoEventV3Db;
        if (vehiclePdoEventV3Db != null && vehiclePdoEventV3Db.internalRequiresPutTarget()) {
            Cursor<VehiclePdoEventV3Db> targetCursor = getRelationTargetCursor(VehiclePdoEventV3Db.class);
            try {
                vehiclePdoEventV3Db.internalPutTarget(targetCursor);
            } finally {
                // Closing in finally releases the target cursor even when storing the target
                // throws, before the exception leaves put.
                targetCursor.close();
            }
        }

        String appointmentTime = entity.appointmentTime;
        // Every nullable value follows this pattern: a null value gets id 0, so its slot goes out
        // as (0, null) and the property is not written. For example, when appointmentTime is null,
        // __id1 is 0 and only the other three strings in this call are stored.
        int __id1 = appointmentTime != null ? __ID_appointmentTime : 0;
        String mustStartBy = entity.mustStartBy;
        int __id2 = mustStartBy != null ? __ID_mustStartBy : 0;
        String rideType = entity.rideType;
        int __id3 = rideType != null ? __ID_rideType : 0;
        String eventUUID = entity.eventUUID;
        int __id4 = eventUUID != null ? __ID_eventUUID : 0;
        // Each collect400000 call carries up to four (id, string) pairs. PUT_FLAG_FIRST opens a
        // new put, and the id argument is 0 because the row id is given only on the last call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, appointmentTime, __id2, mustStartBy, __id3, rideType, __id4, eventUUID);
        String tripStatus = entity.tripStatus;
        int __id5 = tripStatus != null ? __ID_tripStatus : 0;
        String parentEventUUID = entity.parentEventUUID;
        int __id6 = parentEventUUID != null ? __ID_parentEventUUID : 0;
        String internalRideType = entity.internalRideType;
        int __id7 = internalRideType != null ? __ID_internalRideType : 0;
        String customerUUID = entity.customerUUID;
        int __id8 = customerUUID != null ? __ID_customerUUID : 0;
        // A flag of 0 continues the put opened above. These calls must come after the
        // PUT_FLAG_FIRST call and before the PUT_FLAG_COMPLETE call, or the values would not join
        // the same row.
        collect400000(cursor, 0, 0,
                __id5, tripStatus, __id6, parentEventUUID, __id7, internalRideType, __id8, customerUUID);
        String customerFirstName = entity.customerFirstName;
        int __id9 = customerFirstName != null ? __ID_customerFirstName : 0;
        String customerLastName = entity.customerLastName;
        int __id10 = customerLastName != null ? __ID_customerLastName : 0;
        // From here on values are read through getters rather than fields; null checks and the
        // id-or-0 rule are the same.
        String customerSignatureUrl = entity.getCustomerSignatureUrl();
        int __id11 = customerSignatureUrl != null ? __ID_customerSignatureUrl : 0;
        String customerVehicleInspectionId = entity.getCustomerVehicleInspectionId();
        int __id12 = customerVehicleInspectionId != null ? __ID_customerVehicleInspectionId : 0;
        collect400000(cursor, 0, 0,
                __id9, customerFirstName, __id10, customerLastName, __id11, customerSignatureUrl, __id12, customerVehicleInspectionId);
        String roNumber = entity.getRoNumber();
        int __id13 = roNumber != null ? __ID_roNumber : 0;
        String dealerUUID = entity.getDealerUUID();
        int __id14 = dealerUUID != null ? __ID_dealerUUID : 0;
        String dealerDepartmentUUID = entity.getDealerDepartmentUUID();
        int __id15 = dealerDepartmentUUID != null ? __ID_dealerDepartmentUUID : 0;
        String dealerName = entity.getDealerName();
        int __id16 = dealerName != null ? __ID_dealerName : 0;
        collect400000(cursor, 0, 0,
                __id13, roNumber, __id14, dealerUUID, __id15, dealerDepartmentUUID, __id16, dealerName);
        String originAddress = entity.getOriginAddress();
        int __id17 = originAddress != null ? __ID_originAddress : 0;
        String destinationAddress = entity.getDestinationAddress();
        int __id18 = destinationAddress != null ? __ID_destinationAddress : 0;
        String loanerModel = entity.getLoanerModel();
        int __id19 = loanerModel != null ? __ID_loanerModel : 0;
        String loanerVehicleUuid = entity.getLoanerVehicleUuid();
        int __id20 = loanerVehicleUuid != null ? __ID_loanerVehicleUuid : 0;
        collect400000(cursor, 0, 0,
                __id17, originAddress, __id18, destinationAddress, __id19, loanerModel, __id20, loanerVehicleUuid);
        String swappedLoanerVehicleUuid = entity.getSwappedLoanerVehicleUuid();
        int __id21 = swappedLoanerVehicleUuid != null ? __ID_swappedLoanerVehicleUuid : 0;
        String loanerVehicleInspectionId = entity.getLoanerVehicleInspectionId();
        int __id22 = loanerVehicleInspectionId != null ? __ID_loanerVehicleInspectionId : 0;
        String loanerDescription = entity.getLoanerDescription();
        int __id23 = loanerDescription != null ? __ID_loanerDescription : 0;
        String swappedLoanerDescription = entity.getSwappedLoanerDescription();
        int __id24 = swappedLoanerDescription != null ? __ID_swappedLoanerDescription : 0;
        collect400000(cursor, 0, 0,
                __id21, swappedLoanerVehicleUuid, __id22, loanerVehicleInspectionId, __id23, loanerDescription, __id24, swappedLoanerDescription);
        String assignedByDealerAssociateUUID = entity.getAssignedByDealerAssociateUUID();
        int __id25 = assignedByDealerAssociateUUID != null ? __ID_assignedByDealerAssociateUUID : 0;
        String updatedByDealerAssociateUuid = entity.getUpdatedByDealerAssociateUuid();
        int __id26 = updatedByDealerAssociateUuid != null ? __ID_updatedByDealerAssociateUuid : 0;
        String serviceAdvisorUUID = entity.getServiceAdvisorUUID();
        int __id27 = serviceAdvisorUUID != null ? __ID_serviceAdvisorUUID : 0;
        String serviceAdvisorName = entity.getServiceAdvisorName();
        int __id28 = serviceAdvisorName != null ? __ID_serviceAdvisorName : 0;
        collect400000(cursor, 0, 0,
                __id25, assignedByDealerAssociateUUID, __id26, updatedByDealerAssociateUuid, __id27, serviceAdvisorUUID, __id28, serviceAdvisorName);
        String primaryDriverUUID = entity.getPrimaryDriverUUID();
        int __id29 = primaryDriverUUID != null ? __ID_primaryDriverUUID : 0;
        String primaryDriverFirstName = entity.getPrimaryDriverFirstName();
        int __id30 = primaryDriverFirstName != null ? __ID_primaryDriverFirstName : 0;
        String primaryDriverLastName = entity.getPrimaryDriverLastName();
        int __id31 = primaryDriverLastName != null ? __ID_primaryDriverLastName : 0;
        String secondaryDriverUUID = entity.getSecondaryDriverUUID();
        int __id32 = secondaryDriverUUID != null ? __ID_secondaryDriverUUID : 0;
        collect400000(cursor, 0, 0,
                __id29, primaryDriverUUID, __id30, primaryDriverFirstName, __id31, primaryDriverLastName, __id32, secondaryDriverUUID);
        String secondaryDriverFirstName = entity.getSecondaryDriverFirstName();
        int __id33 = secondaryDriverFirstName != null ? __ID_secondaryDriverFirstName : 0;
        String secondaryDriverLastName = entity.getSecondaryDriverLastName();
        int __id34 = secondaryDriverLastName != null ? __ID_secondaryDriverLastName : 0;
        String createdDate = entity.getCreatedDate();
        int __id35 = createdDate != null ? __ID_createdDate : 0;
        // Booleans and Doubles are boxed and may be null. Each gets its id from the same null
        // check, and that id also guards the later unboxing.
        Boolean customerDlVerified = entity.getCustomerDlVerified();
        int __id36 = customerDlVerified != null ? __ID_customerDlVerified : 0;
        Boolean customerInsuranceVerified = entity.getCustomerInsuranceVerified();
        int __id37 = customerInsuranceVerified != null ? __ID_customerInsuranceVerified : 0;
        Boolean sendMessageToCustomer = entity.getSendMessageToCustomer();
        int __id38 = sendMessageToCustomer != null ? __ID_sendMessageToCustomer : 0;
        Boolean loanerVehicleRequired = entity.getLoanerVehicleRequired();
        int __id39 = loanerVehicleRequired != null ? __ID_loanerVehicleRequired : 0;
        Boolean isDropCar = entity.getIsDropCar();
        int __id40 = isDropCar != null ? __ID_isDropCar : 0;
        Double originLocationLat = entity.getOriginLocationLat();
        int __id41 = originLocationLat != null ? __ID_originLocationLat : 0;
        // This call mixes types: three string pairs, one unused pair (0, null), then numeric
        // pairs. A Boolean is sent as 1 or 0 only when its id is nonzero; when it is null the
        // ternary yields 0 without unboxing it, which avoids a NullPointerException. For example,
        // isDropCar = TRUE sends (__ID_isDropCar, 1), while null sends (0, 0). The relation's
        // target id is always sent under __ID_vehiclePdoEventV3DbId, without the null check the
        // other properties get. The (0, 0) pair before the latitude is an unused slot.
        collect313311(cursor, 0, 0,
                __id33, secondaryDriverFirstName, __id34, secondaryDriverLastName, __id35, createdDate, 0, null, __ID_vehiclePdoEventV3DbId, entity.vehiclePdoEventV3Db.getTargetId(), __id36, __id36 != 0 ? (customerDlVerified ? 1 : 0) : 0, __id37, __id37 != 0 ? (customerInsuranceVerified ? 1 : 0) : 0, __id38, __id38 != 0 ? (sendMessageToCustomer ? 1 : 0) : 0, __id39, __id39 != 0 ? (loanerVehicleRequired ? 1 : 0) : 0, __id40, __id40 != 0 ? (isDropCar ? 1 : 0) : 0, 0, 0, __id41, __id41 != 0 ? originLocationLat : 0);
        // isValid, the origin longitude and the destination coordinates are left for the final
        // call, because the earlier calls have no free slots of these types.
        Boolean isValid = entity.getIsValid();
        int __id42 = isValid != null ? __ID_isValid : 0;
        Double originLocationLon = entity.getOriginLocationLon();
        int __id43 = originLocationLon != null ? __ID_originLocationLon : 0;
        Double destLocationLat = entity.getDestLocationLat();
        int __id44 = destLocationLat != null ? __ID_destLocationLat : 0;
        Double destLocationLon = entity.getDestLocationLon();
        int __id45 = destLocationLon != null ? __ID_destLocationLon : 0;
        // The closing call passes entity.id and PUT_FLAG_COMPLETE and returns the id the row was
        // stored under. By ObjectBox convention an id of 0 means a new object and gets a fresh id,
        // while a nonzero id overwrites that row. The zero pairs are unused slots; isValid uses
        // the same null-guarded 1/0 encoding, and each coordinate is sent only when its id is
        // nonzero.
        long __assignedId = collect002033(cursor, entity.id, PUT_FLAG_COMPLETE,
                __id42, __id42 != 0 ? (isValid ? 1 : 0) : 0, 0, 0, 0, 0, 0, 0, 0, 0, __id43, __id43 != 0 ? originLocationLon : 0, __id44, __id44 != 0 ? destLocationLat : 0, __id45, __id45 != 0 ? destLocationLon : 0);
        // Writing the id back means a second put of the same object updates this row instead of
        // adding another, and the to-many steps below can link rows to it.
        entity.id = __assignedId;

        // The entity is attached before the to-many lists are applied, so the relations have a
        // store to work against.
        attachEntity(entity);
        // To-many changes are applied only after the row id is known, because the related rows are
        // linked to this entity's id. The two lists are handled one after the other with their own
        // target types.
        checkApplyToManyToDb(entity.optionalFieldsPdoV3Dbs, OptionalFieldsPdoV3Db.class);
        checkApplyToManyToDb(entity.subTripLightV3Dbs, SubTripLightV3Db.class);
        return __assignedId;
    }

    /**
     * Sets the entity's __boxStore to this cursor's store; put does this for each stored entity
     * before the to-many step.
     */
    private void attachEntity(PickupDeliveryTripEventDb entity) {
        // Lets the entity resolve its relations lazily through this store
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Holds no state: the store calls createCursor whenever it needs a cursor for this entity type
     * within a transaction.
     */
    static final class Factory implements CursorFactory<PickupDeliveryTripEventDb> {
        @Override
        public Cursor<PickupDeliveryTripEventDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call returns a new cursor bound to the given transaction, native handle and
            // store; none are reused.
            return new PickupDeliveryTripEventDbCursor(tx, cursor, boxStore);
        }
    }
}
