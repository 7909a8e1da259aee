/*
 * Describes the PickUpDropOffEventDb entity to ObjectBox: its name, model id, every stored
 * property with its ordinal and property id, its id getter, its cursor factory and its three
 * relations. Query code uses the static Property fields to build conditions. The EntityInfo
 * methods at the end hand the same static objects to the library, so instance access and static
 * access always agree. All fields are static finals that refer to each other, and Java initializes
 * them in declaration order, so several references would be null if that order changed.
 */
package com.belmebex.android.dbModels;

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
 * Properties for entity "PickUpDropOffEventDb". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PickUpDropOffEventDb_ implements EntityInfo<PickUpDropOffEventDb> {

    /**
     * Name the store uses for the entity. It equals __ENTITY_NAME, but getDbName returns this
     * constant while getEntityName returns the other one.
     */
    public static final String __DB_NAME = "PickUpDropOffEventDb";

    /**
     * Model id of the entity, returned by getEntityId. It is a fixed number and is not derived
     * from anything in this class.
     */
    public static final int __ENTITY_ID = 21;
    public static final String __ENTITY_NAME = "PickUpDropOffEventDb";

    public static final Class<PickUpDropOffEventDb> __ENTITY_CLASS = PickUpDropOffEventDb.class;

    /**
     * Handed out by getCursorFactory, so the library can build a PickUpDropOffEventDbCursor
     * whenever it needs a cursor for this entity.
     */
    public static final CursorFactory<PickUpDropOffEventDb> __CURSOR_FACTORY = new PickUpDropOffEventDbCursor.Factory();
    
    /**
     * Package-private, so only classes in this package can reach it directly. getIdGetter exposes
     * it through the interface.
     */
    static final PickUpDropOffEventDbIdGetter __ID_GETTER = new PickUpDropOffEventDbIdGetter();

    /**
     * Must be declared before the Property and RelationInfo fields below. They receive __INSTANCE
     * while static initialization runs top to bottom, so moving this line after them would pass
     * null.
     */
    public static final PickUpDropOffEventDb_ __INSTANCE = new PickUpDropOffEventDb_();

    /**
     * Arguments are owner, ordinal, property id, Java type and name. Here the extra true marks the
     * id property, and the last argument is its name in the store. The ordinal is the position in
     * __ALL_PROPERTIES, and the property id is one higher throughout: for example, startTime has
     * ordinal 1 and id 2.
     */
    public static final Property<PickUpDropOffEventDb> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<PickUpDropOffEventDb> startTime = new Property<>(__INSTANCE, 1, 2, String.class, "startTime");

    public static final Property<PickUpDropOffEventDb> endTime = new Property<>(__INSTANCE, 2, 3, String.class, "endTime");

    public static final Property<PickUpDropOffEventDb> assignedByDealerAssociateUUID = new Property<>(__INSTANCE, 3, 4, String.class, "assignedByDealerAssociateUUID");

    public static final Property<PickUpDropOffEventDb> dealerAssociateUUID = new Property<>(__INSTANCE, 4, 5, String.class, "dealerAssociateUUID");

    public static final Property<PickUpDropOffEventDb> rideType = new Property<>(__INSTANCE, 5, 6, String.class, "rideType");

    public static final Property<PickUpDropOffEventDb> customerUUID = new Property<>(__INSTANCE, 6, 7, String.class, "customerUUID");

    public static final Property<PickUpDropOffEventDb> dealerUUID = new Property<>(__INSTANCE, 7, 8, String.class, "dealerUUID");

    public static final Property<PickUpDropOffEventDb> dealerDepartmentUUID = new Property<>(__INSTANCE, 8, 9, String.class, "dealerDepartmentUUID");

    /**
     * Coordinates are boxed Double, so the field may hold null. The primitive boolean flags
     * further down, by contrast, always carry a value.
     */
    public static final Property<PickUpDropOffEventDb> originLocationLat = new Property<>(__INSTANCE, 9, 10, Double.class, "originLocationLat");

    public static final Property<PickUpDropOffEventDb> originLocationLon = new Property<>(__INSTANCE, 10, 11, Double.class, "originLocationLon");

    public static final Property<PickUpDropOffEventDb> customerSignatureUrl = new Property<>(__INSTANCE, 11, 12, String.class, "customerSignatureUrl");

    public static final Property<PickUpDropOffEventDb> eventUUID = new Property<>(__INSTANCE, 12, 13, String.class, "eventUUID");

    public static final Property<PickUpDropOffEventDb> customerFirstName = new Property<>(__INSTANCE, 13, 14, String.class, "customerFirstName");

    public static final Property<PickUpDropOffEventDb> customerLastName = new Property<>(__INSTANCE, 14, 15, String.class, "customerLastName");

    public static final Property<PickUpDropOffEventDb> dealerAssociateFirstName = new Property<>(__INSTANCE, 15, 16, String.class, "dealerAssociateFirstName");

    public static final Property<PickUpDropOffEventDb> dealerAssociateLastName = new Property<>(__INSTANCE, 16, 17, String.class, "dealerAssociateLastName");

    public static final Property<PickUpDropOffEventDb> loanerModel = new Property<>(__INSTANCE, 17, 18, String.class, "loanerModel");

    public static final Property<PickUpDropOffEventDb> customerDlVerified = new Property<>(__INSTANCE, 18, 19, boolean.class, "customerDlVerified");

    public static final Property<PickUpDropOffEventDb> customerInsuranceVerified = new Property<>(__INSTANCE, 19, 20, boolean.class, "customerInsuranceVerified");

    public static final Property<PickUpDropOffEventDb> destLocationLat = new Property<>(__INSTANCE, 20, 21, Double.class, "destLocationLat");

    public static final Property<PickUpDropOffEventDb> destLocationLon = new Property<>(__INSTANCE, 21, 22, Double.class, "destLocationLon");

    public static final Property<PickUpDropOffEventDb> status = new Property<>(__INSTANCE, 22, 23, String.class, "status");

    public static final Property<PickUpDropOffEventDb> loanerVehicleRequired = new Property<>(__INSTANCE, 23, 24, boolean.class, "loanerVehicleRequired");

    public static final Property<PickUpDropOffEventDb> originAddress = new Property<>(__INSTANCE, 24, 25, String.class, "originAddress");

    public static final Property<PickUpDropOffEventDb> destinationAddress = new Property<>(__INSTANCE, 25, 26, String.class, "destinationAddress");

    public static final Property<PickUpDropOffEventDb> loanerVehicleUuid = new Property<>(__INSTANCE, 26, 27, String.class, "loanerVehicleUuid");

    public static final Property<PickUpDropOffEventDb> loanerVehicleInspectionId = new Property<>(__INSTANCE, 27, 28, String.class, "loanerVehicleInspectionId");

    public static final Property<PickUpDropOffEventDb> swappedLoanerVehicleUuid = new Property<>(__INSTANCE, 28, 29, String.class, "swappedLoanerVehicleUuid");

    public static final Property<PickUpDropOffEventDb> customerVehicleInspectionId = new Property<>(__INSTANCE, 29, 30, String.class, "customerVehicleInspectionId");

    public static final Property<PickUpDropOffEventDb> isValid = new Property<>(__INSTANCE, 30, 31, boolean.class, "isValid");

    public static final Property<PickUpDropOffEventDb> updatedByDealerAssociateUuid = new Property<>(__INSTANCE, 31, 32, String.class, "updatedByDealerAssociateUuid");

    public static final Property<PickUpDropOffEventDb> serviceAdvisorUUID = new Property<>(__INSTANCE, 32, 33, String.class, "serviceAdvisorUUID");

    public static final Property<PickUpDropOffEventDb> parentEventUUID = new Property<>(__INSTANCE, 33, 34, String.class, "parentEventUUID");

    public static final Property<PickUpDropOffEventDb> createdDate = new Property<>(__INSTANCE, 34, 35, String.class, "createdDate");

    public static final Property<PickUpDropOffEventDb> secondaryDriverUUID = new Property<>(__INSTANCE, 35, 36, String.class, "secondaryDriverUUID");

    public static final Property<PickUpDropOffEventDb> secondaryDriverFirstName = new Property<>(__INSTANCE, 36, 37, String.class, "secondaryDriverFirstName");

    public static final Property<PickUpDropOffEventDb> secondaryDriverLastName = new Property<>(__INSTANCE, 37, 38, String.class, "secondaryDriverLastName");

    public static final Property<PickUpDropOffEventDb> internalRideType = new Property<>(__INSTANCE, 38, 39, String.class, "internalRideType");

    public static final Property<PickUpDropOffEventDb> loanerDescription = new Property<>(__INSTANCE, 39, 40, String.class, "loanerDescription");

    public static final Property<PickUpDropOffEventDb> swappedLoanerDescription = new Property<>(__INSTANCE, 40, 41, String.class, "swappedLoanerDescription");

    public static final Property<PickUpDropOffEventDb> serviceAdvisorName = new Property<>(__INSTANCE, 41, 42, String.class, "serviceAdvisorName");

    public static final Property<PickUpDropOffEventDb> mustStartBy = new Property<>(__INSTANCE, 42, 43, String.class, "mustStartBy");

    /**
     * Stores the id of the VehiclePdoEventDb that the vehiclePdoEventDb relation below points to.
     * That RelationInfo is built from this property, so renaming or removing it breaks the
     * relation.
     */
    public static final Property<PickUpDropOffEventDb> vehiclePdoEventDbId = new Property<>(__INSTANCE, 43, 44, long.class, "vehiclePdoEventDbId", true);

    /**
     * Index i must hold the property with ordinal i, so the list follows the ordinals from 0 to
     * 43. It is declared after all 44 properties because referencing them any earlier would put
     * nulls into the array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PickUpDropOffEventDb>[] __ALL_PROPERTIES = new Property[]{
            id,
            startTime,
            endTime,
            assignedByDealerAssociateUUID,
            dealerAssociateUUID,
            rideType,
            customerUUID,
            dealerUUID,
            dealerDepartmentUUID,
            originLocationLat,
            originLocationLon,
            customerSignatureUrl,
            eventUUID,
            customerFirstName,
            customerLastName,
            dealerAssociateFirstName,
            dealerAssociateLastName,
            loanerModel,
            customerDlVerified,
            customerInsuranceVerified,
            destLocationLat,
            destLocationLon,
            status,
            loanerVehicleRequired,
            originAddress,
            destinationAddress,
            loanerVehicleUuid,
            loanerVehicleInspectionId,
            swappedLoanerVehicleUuid,
            customerVehicleInspectionId,
            isValid,
            updatedByDealerAssociateUuid,
            serviceAdvisorUUID,
            parentEventUUID,
            createdDate,
            secondaryDriverUUID,
            secondaryDriverFirstName,
            secondaryDriverLastName,
            internalRideType,
            loanerDescription,
            swappedLoanerDescription,
            serviceAdvisorName,
            mustStartBy,
            vehiclePdoEventDbId
    };

    /**
     * Alias of id, returned by getIdProperty. It is declared after id for the same initialization
     * reason.
     */
    public static final Property<PickUpDropOffEventDb> __ID_PROPERTY = id;

    /**
     * To-one link from this event to one VehiclePdoEventDb. The library reads the ToOne held in
     * the entity's vehiclePdoEventDb field and keeps its target id in vehiclePdoEventDbId.
     */
    public static final RelationInfo<PickUpDropOffEventDb, VehiclePdoEventDb> vehiclePdoEventDb = new RelationInfo<>(__INSTANCE, VehiclePdoEventDb_.__INSTANCE,
            vehiclePdoEventDbId,
            new ToOneGetter<PickUpDropOffEventDb, VehiclePdoEventDb>() {
                @Override
                public ToOne<VehiclePdoEventDb> getToOne(PickUpDropOffEventDb entity) {
                    return entity.vehiclePdoEventDb;
                }
            });
    /**
     * To-many backlink: no id is stored on this entity for it. Instead, each OptionalFieldsPdoDb
     * stores this event's id in its pickUpDropOffEventDbId property, and optionalFieldsPdoDbs
     * lists those children. The second getter reads each child's own ToOne back to this event, so
     * both sides describe the same link.
     */
    public static final RelationInfo<PickUpDropOffEventDb, OptionalFieldsPdoDb> optionalFieldsPdoDbs = new RelationInfo<>(__INSTANCE, OptionalFieldsPdoDb_.__INSTANCE,
            new ToManyGetter<PickUpDropOffEventDb, OptionalFieldsPdoDb>() {
                @Override
                public List<OptionalFieldsPdoDb> getToMany(PickUpDropOffEventDb entity) {
                    return entity.optionalFieldsPdoDbs;
                }
            },
            OptionalFieldsPdoDb_.pickUpDropOffEventDbId,
            new ToOneGetter<OptionalFieldsPdoDb, PickUpDropOffEventDb>() {
                @Override
                public ToOne<PickUpDropOffEventDb> getToOne(OptionalFieldsPdoDb entity) {
                    return entity.pickUpDropOffEventDb;
                }
            });
    /**
     * Same backlink form as optionalFieldsPdoDbs, here for SubTripLightDb children whose
     * pickUpDropOffEventDbId holds this event's id.
     */
    public static final RelationInfo<PickUpDropOffEventDb, SubTripLightDb> subTripLightDbs = new RelationInfo<>(__INSTANCE, SubTripLightDb_.__INSTANCE,
            new ToManyGetter<PickUpDropOffEventDb, SubTripLightDb>() {
                @Override
                public List<SubTripLightDb> getToMany(PickUpDropOffEventDb entity) {
                    return entity.subTripLightDbs;
                }
            },
            SubTripLightDb_.pickUpDropOffEventDbId,
            new ToOneGetter<SubTripLightDb, PickUpDropOffEventDb>() {
                @Override
                public ToOne<PickUpDropOffEventDb> getToOne(SubTripLightDb entity) {
                    return entity.pickUpDropOffEventDb;
                }
            });

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<PickUpDropOffEventDb> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Returns the shared static array itself, not a copy. A caller that writes into it changes the
     * property list for every user of this class.
     */
    @Override
    public Property<PickUpDropOffEventDb>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PickUpDropOffEventDb> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    @Override
    public IdGetter<PickUpDropOffEventDb> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<PickUpDropOffEventDb> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field directly, with no lookup in the store.
     */
    static final class PickUpDropOffEventDbIdGetter implements IdGetter<PickUpDropOffEventDb> {
        @Override
        public long getId(PickUpDropOffEventDb object) {
            return object.id;
        }
    }

}
