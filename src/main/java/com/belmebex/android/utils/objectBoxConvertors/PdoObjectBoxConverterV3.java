package com.belmebex.android.utils.objectBoxConvertors;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.BestTimeToContactDb;
import com.belmebex.android.dbModels.CustomerDb;
import com.belmebex.android.dbModels.EmailPdoDb;
import com.belmebex.android.dbModels.MatchingCustomerDb;
import com.belmebex.android.dbModels.MessageDTODb;
import com.belmebex.android.dbModels.MessageViewDataDb;
import com.belmebex.android.dbModels.OptionalFieldsPdoDb;
import com.belmebex.android.dbModels.PdoSharedDataDb;
import com.belmebex.android.dbModels.PhonePdoDb;
import com.belmebex.android.dbModels.PickUpDropOffEventDb;
import com.belmebex.android.dbModels.SubTripLightDb;
import com.belmebex.android.dbModels.ThreadViewDataDb;
import com.belmebex.android.dbModels.VehiclePdoDb;
import com.belmebex.android.dbModels.VehiclePdoEventDb;
import com.belmebex.android.dbModels.multiDealerModels.DraftMessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageExtnDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.OptionalFieldsPdoV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryOfflineActionV3Db;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryTripEventDb;
import com.belmebex.android.dbModels.multiDealerModels.SubTripLightV3Db;
import com.belmebex.android.dbModels.multiDealerModels.VehiclePdoEventV3Db;
import com.belmebex.android.model.BestTimeToContact;
import com.belmebex.android.model.Customer;
import com.belmebex.android.model.Email;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.MessageViewData;
import com.belmebex.android.model.Phone;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.multiDealerModels.communications.DraftMessageMetaDataDTO;
import com.belmebex.android.model.multiDealerModels.communications.MessageDTO;
import com.belmebex.android.model.multiDealerModels.communications.MessageExtnDTO;
import com.belmebex.android.model.multiDealerModels.communications.MessageMetaDataDTO;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoSharedDataV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryOfflineActionV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no fields and only static methods; the methods that touch storage reach the shared store
 * through MyApplication.getInstance().getBoxStore(), so they need the application instance and its
 * store to be ready.
 */
public class PdoObjectBoxConverterV3 {


    /**
     * Returns a shared-data entity for the incoming trip. It reuses a stored one whose linked
     * event UUID matches and otherwise uses a new one. It then overwrites the flags and relinks
     * customer and event. Example: stored entries link events "ab12" and "cd34" and the incoming
     * event has UUID "AB12". The first entry is reused because the comparison ignores case. With
     * "ef56", the new entity is kept. pdoSharedData itself must be non-null, since its getters are
     * called directly.
     */
    public static PdoSharedDataV3Db convertpdoSharedData(PdoSharedDataV3 pdoSharedData) {
        // This new entity is the fallback. When a stored entry matches, this variable is replaced,
        // and every later step changes that stored object in memory.
        PdoSharedDataV3Db pdoSharedDataDb = new PdoSharedDataV3Db();

        // Reads every stored shared-data entity into memory for a linear scan, so the work grows
        // with the number of stored records.
        List<PdoSharedDataV3Db> pdoSharedDataV3DbList = MyApplication.getInstance()
                .getBoxStore().boxFor(PdoSharedDataV3Db.class).getAll();

        // Reuse the stored entry for the same event, if any
        for(PdoSharedDataV3Db pdoSharedDataV3Db : pdoSharedDataV3DbList)
        {


            // When any entry is stored, every stored entry must link to a trip event with a UUID.
            // The stored side is read here without a check. Incoming data without a trip event
            // matches nothing. When the box is empty, the loop body never runs.
            if(pdoSharedData.getPickupDeliveryTripEvent() != null && pdoSharedDataV3Db.pickupDeliveryTripEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoSharedData.getPickupDeliveryTripEvent().getEventUUID()))
            {
                // The loop has no break. If more than one stored entry matches, the last one in
                // getAll order is the one updated.
                pdoSharedDataDb = pdoSharedDataV3Db;
            }

        }

        // The three trip flags are copied on both paths, so on a reused entity they replace
        // whatever was stored before.
        pdoSharedDataDb.setInboundTripStarted(pdoSharedData.isInboundTripStarted());
        pdoSharedDataDb.setAtDestination(pdoSharedData.isAtDestination());
        pdoSharedDataDb.setTripEnded(pdoSharedData.isTripEnded());


        Box<MatchingCustomerDb> matchingBox = MyApplication.getInstance().getBoxStore().boxFor(MatchingCustomerDb.class);


        Box<PickUpDropOffEventDb> pickUpDropOffEventDbBox = MyApplication.getInstance().getBoxStore().boxFor(PickUpDropOffEventDb.class);

        // Removes every stored matching customer and pick-up/drop-off event, not only those tied
        // to this record, before the new customer is built below.
        matchingBox.removeAll();
        pickUpDropOffEventDbBox.removeAll();

        // When the incoming customer is null, this relation is not touched, so a reused entity
        // keeps the target id it already had.
        if(pdoSharedData.getMatchingCustomer() != null) {
            MatchingCustomerDb matchingCustomerDb = convertMatchingCustomer(pdoSharedData.getMatchingCustomer());
            // The customer entity is new on every call, never the previously linked one;
            // convertMatchingCustomer also empties the customer box when the incoming customer is
            // present.
            pdoSharedDataDb.matchingCustomerDb.setTarget(matchingCustomerDb);
        }

        // A new event entity is built, not an update of the one already linked. The event
        // conversion empties the event-vehicle box as a side effect.
        if(pdoSharedData.getPickupDeliveryTripEvent() != null) {
            pdoSharedDataDb.pickupDeliveryTripEventDb.setTarget(convertPickupDeliveryEvent(pdoSharedData.getPickupDeliveryTripEvent()));
        }


        // Nothing in this method puts the returned entity or its new children into a box. Until
        // that happens, the removals above are the only changes in the store.
        return pdoSharedDataDb;
    }


    /**
     * Rebuilds the model object from a stored entity: three flags, then the linked customer and
     * event, each through its own reverse helper. Message lists on the entity are not read here.
     */
    public static PdoSharedDataV3 reverseConvertpdoSharedDataV3(PdoSharedDataV3Db pdoSharedDataDb) {
        PdoSharedDataV3 pdoSharedData = new PdoSharedDataV3();
        pdoSharedData.setInboundTripStarted(pdoSharedDataDb.isInboundTripStarted());
        pdoSharedData.setAtDestination(pdoSharedDataDb.isAtDestination());
        pdoSharedData.setTripEnded(pdoSharedDataDb.isTripEnded());
        // getTarget gives null when no customer is linked. reverseConvertMatchingCustomer turns
        // that into an empty MatchingCustomer, so this path never sets a null customer.
        pdoSharedData.setMatchingCustomer(reverseConvertMatchingCustomer(pdoSharedDataDb.matchingCustomerDb.getTarget()));
        // reverseConvertPickUpDeliveryEvent reads its argument without a null check, so the stored
        // entity must have a linked event for this call to succeed.
        pdoSharedData.setPickupDeliveryTripEvent(reverseConvertPickUpDeliveryEvent(pdoSharedDataDb.pickupDeliveryTripEventDb.getTarget()));
        return pdoSharedData;
    }

    /**
     * Builds a new event entity from the model event. Scalars are copied one to one, optional
     * fields and sub-trips are appended as child rows, and a new vehicle entity is linked. The
     * argument must be non-null, because its getters are called without a check.
     */
    public static PickupDeliveryTripEventDb convertPickupDeliveryEvent(PickupDeliveryTripEvent pickupDeliveryTripEvent) {
        PickupDeliveryTripEventDb pickupDeliveryTripEventDb = new PickupDeliveryTripEventDb();
        pickupDeliveryTripEventDb.setAppointmentTime(pickupDeliveryTripEvent.getAppointmentTime());
        pickupDeliveryTripEventDb.setMustStartBy(pickupDeliveryTripEvent.getMustStartBy());
        pickupDeliveryTripEventDb.setRideType(pickupDeliveryTripEvent.getRideType());
        pickupDeliveryTripEventDb.setEventUUID(pickupDeliveryTripEvent.getEventUUID());
        pickupDeliveryTripEventDb.setTripStatus(pickupDeliveryTripEvent.getTripStatus());
        pickupDeliveryTripEventDb.setParentEventUUID(pickupDeliveryTripEvent.getParentEventUUID());
        // Both helpers append to the ToMany lists of the entity passed in and never clear them.
        // Each call here therefore adds one row per incoming map entry and sub-trip.
        convertOptionalFieldsPdoV3(pickupDeliveryTripEvent.getOptionalFields(),pickupDeliveryTripEventDb);
        convertSubTripLighV3(pickupDeliveryTripEvent.getSubTrips(),pickupDeliveryTripEventDb);
        pickupDeliveryTripEventDb.setInternalRideType(pickupDeliveryTripEvent.getInternalRideType());
        pickupDeliveryTripEventDb.setCustomerUUID(pickupDeliveryTripEvent.getCustomerUUID());
        pickupDeliveryTripEventDb.setCustomerFirstName(pickupDeliveryTripEvent.getCustomerFirstName());
        pickupDeliveryTripEventDb.setCustomerLastName(pickupDeliveryTripEvent.getCustomerLastName());



        Box<VehiclePdoEventV3Db> vehiclePdoEventDbBox = MyApplication.getInstance().getBoxStore().boxFor(VehiclePdoEventV3Db.class);

        // Empties the whole event-vehicle box, including vehicles linked to other stored events,
        // before the new vehicle entity is created.
        vehiclePdoEventDbBox.removeAll();

        // convertEventVehicleV3 never returns null. The event always gets a vehicle target, an
        // empty one when the incoming identifiers are null.
        VehiclePdoEventV3Db vehiclePdoDb = convertEventVehicleV3(pickupDeliveryTripEvent.getVehicleIdentifiers());

        pickupDeliveryTripEventDb.vehiclePdoEventV3Db.setTarget(vehiclePdoDb);

        // The remaining fields are straight copies. reverseConvertPickUpDeliveryEvent copies the
        // same set back, so a field added on one side needs a matching line on the other to
        // survive a round trip.
        pickupDeliveryTripEventDb.setCustomerSignatureUrl(pickupDeliveryTripEvent.getCustomerSignatureUrl());
        pickupDeliveryTripEventDb.setCustomerDlVerified(pickupDeliveryTripEvent.getCustomerDlVerified());
        pickupDeliveryTripEventDb.setCustomerInsuranceVerified(pickupDeliveryTripEvent.getCustomerInsuranceVerified());
        pickupDeliveryTripEventDb.setCustomerVehicleInspectionId(pickupDeliveryTripEvent.getCustomerVehicleInspectionId());
        pickupDeliveryTripEventDb.setSendMessageToCustomer(pickupDeliveryTripEvent.getSendMessageToCustomer());
        pickupDeliveryTripEventDb.setRoNumber(pickupDeliveryTripEvent.getRoNumber());
        pickupDeliveryTripEventDb.setDealerUUID(pickupDeliveryTripEvent.getDealerUUID());
        pickupDeliveryTripEventDb.setDealerDepartmentUUID(pickupDeliveryTripEvent.getDealerDepartmentUUID());
        pickupDeliveryTripEventDb.setDealerName(pickupDeliveryTripEvent.getDealerName());
        pickupDeliveryTripEventDb.setOriginAddress(pickupDeliveryTripEvent.getOriginAddress());
        pickupDeliveryTripEventDb.setOriginLocationLat(pickupDeliveryTripEvent.getOriginLocationLat());
        pickupDeliveryTripEventDb.setOriginLocationLon(pickupDeliveryTripEvent.getOriginLocationLon());
        pickupDeliveryTripEventDb.setDestinationAddress(pickupDeliveryTripEvent.getDestinationAddress());
        pickupDeliveryTripEventDb.setDestLocationLat(pickupDeliveryTripEvent.getDestLocationLat());
        pickupDeliveryTripEventDb.setDestLocationLon(pickupDeliveryTripEvent.getDestLocationLon());
        pickupDeliveryTripEventDb.setLoanerModel(pickupDeliveryTripEvent.getLoanerModel());
        pickupDeliveryTripEventDb.setLoanerVehicleRequired(pickupDeliveryTripEvent.getLoanerVehicleRequired());
        pickupDeliveryTripEventDb.setIsDropCar(pickupDeliveryTripEvent.getIsDropCar());
        pickupDeliveryTripEventDb.setLoanerVehicleUuid(pickupDeliveryTripEvent.getLoanerVehicleUuid());
        pickupDeliveryTripEventDb.setSwappedLoanerVehicleUuid(pickupDeliveryTripEvent.getSwappedLoanerVehicleUuid());
        pickupDeliveryTripEventDb.setLoanerVehicleInspectionId(pickupDeliveryTripEvent.getLoanerVehicleInspectionId());
        pickupDeliveryTripEventDb.setLoanerDescription(pickupDeliveryTripEvent.getLoanerDescription());
        pickupDeliveryTripEventDb.setSwappedLoanerDescription(pickupDeliveryTripEvent.getSwappedLoanerDescription());
        pickupDeliveryTripEventDb.setIsValid(pickupDeliveryTripEvent.getIsValid());
        pickupDeliveryTripEventDb.setAssignedByDealerAssociateUUID(pickupDeliveryTripEvent.getAssignedByDealerAssociateUUID());
        pickupDeliveryTripEventDb.setUpdatedByDealerAssociateUuid(pickupDeliveryTripEvent.getUpdatedByDealerAssociateUuid());
        pickupDeliveryTripEventDb.setServiceAdvisorUUID(pickupDeliveryTripEvent.getServiceAdvisorUUID());
        pickupDeliveryTripEventDb.setServiceAdvisorName(pickupDeliveryTripEvent.getServiceAdvisorName());
        pickupDeliveryTripEventDb.setPrimaryDriverUUID(pickupDeliveryTripEvent.getPrimaryDriverUUID());
        pickupDeliveryTripEventDb.setPrimaryDriverFirstName(pickupDeliveryTripEvent.getPrimaryDriverFirstName());
        pickupDeliveryTripEventDb.setPrimaryDriverLastName(pickupDeliveryTripEvent.getPrimaryDriverLastName());
        pickupDeliveryTripEventDb.setSecondaryDriverUUID(pickupDeliveryTripEvent.getSecondaryDriverUUID());
        pickupDeliveryTripEventDb.setSecondaryDriverFirstName(pickupDeliveryTripEvent.getSecondaryDriverFirstName());
        pickupDeliveryTripEventDb.setSecondaryDriverLastName(pickupDeliveryTripEvent.getSecondaryDriverLastName());
        pickupDeliveryTripEventDb.setCreatedDate(pickupDeliveryTripEvent.getCreatedDate());
        return pickupDeliveryTripEventDb;
    }


    /**
     * Copies the five vehicle fields into a new entity. For a null vehicle it returns an empty
     * entity instead of null, so callers can link it without checking.
     */
    public static VehiclePdoEventV3Db convertEventVehicleV3(Vehicle vehicle)
    {
        VehiclePdoEventV3Db vehiclePdoEventDb = new VehiclePdoEventV3Db();

        if(vehicle!=null) {
            vehiclePdoEventDb.setVehicleMake(vehicle.getVehicleMake());
            vehiclePdoEventDb.setVehicleModel(vehicle.getVehicleModel());
            vehiclePdoEventDb.setVehicleYear(vehicle.getVehicleYear());
            vehiclePdoEventDb.setVin(vehicle.getVin());
            vehiclePdoEventDb.setEstimatedMileage(vehicle.getEstimatedMileage());
        }
        return vehiclePdoEventDb;
    }


    /**
     * Appends one sub-trip row per list element, keeping list order. A null list adds nothing.
     * Elements are read without a null check, so a null element throws.
     */
    public static void convertSubTripLighV3(List<SubTripLight> subTripLightList,PickupDeliveryTripEventDb pickupDeliveryTripEventDb)
    {

        if(subTripLightList!=null) {
            for (SubTripLight subTripLight : subTripLightList) {
                SubTripLightV3Db subTripLightDb = new SubTripLightV3Db();
                subTripLightDb.setDriverUUID(subTripLight.getmDriverUUID());
                subTripLightDb.setDriverFirstName(subTripLight.getmDriverFirstName());
                subTripLightDb.setDriverLastName(subTripLight.getmDriverLastName());
                subTripLightDb.setSubTripStatus(subTripLight.getSubTripStatus());
                subTripLightDb.setTransportType(subTripLight.getTransportType());
                subTripLightDb.setSubRideType(subTripLight.getSubRideType());
                subTripLightDb.setSubTripUUID(subTripLight.getmSubTripUUID());
                pickupDeliveryTripEventDb.subTripLightV3Dbs.add(subTripLightDb);
            }
        }
    }


    /**
     * Appends one name/value row per map entry, in the map's iteration order. Example:
     * {"gate":"3","note":"x"} adds two rows, gate/3 and note/x. A null map adds nothing, and null
     * keys or values are copied as they are.
     */
    public static void convertOptionalFieldsPdoV3(Map<String,String> optionalFields,PickupDeliveryTripEventDb pickupDeliveryTripEventDb)
    {

        if(optionalFields!=null) {
            for (Map.Entry<String, String> entry : optionalFields.entrySet()) {
                OptionalFieldsPdoV3Db optionalFieldsPdoV3Db = new OptionalFieldsPdoV3Db();
                optionalFieldsPdoV3Db.setFieldName(entry.getKey());
                optionalFieldsPdoV3Db.setFieldValue(entry.getValue());
                pickupDeliveryTripEventDb.optionalFieldsPdoV3Dbs.add(optionalFieldsPdoV3Db);
            }
        }
    }


    /**
     * Builds a matching-customer entity with its vehicles and linked customer. For a null input it
     * returns an empty entity with no vehicles and no customer target. The customer box is emptied
     * only in the non-null branch.
     */
    public static MatchingCustomerDb convertMatchingCustomer(MatchingCustomer matchingCustomer) {
        MatchingCustomerDb matchingCustomerDb = new MatchingCustomerDb();

        if(matchingCustomer!=null) {
            // Vehicles go into the new entity's list. Stored VehiclePdoDb rows are not removed
            // here, only customers below.
            convertPdoVehicle(matchingCustomer.getVehicles(), matchingCustomerDb);
            Box<CustomerDb> customerDbBox = MyApplication.getInstance().getBoxStore().boxFor(CustomerDb.class);
            // Removes every stored customer before building the new one. This runs after
            // convertpdoSharedData has already emptied the matching-customer box.
            customerDbBox.removeAll();
            CustomerDb customerDb = convertPdoCustomer(matchingCustomer.getCustomer());
            matchingCustomerDb.customerDb.setTarget(customerDb);
        }

        return matchingCustomerDb;

    }


    /**
     * Appends one vehicle row per list element, in order, to the entity passed in. A null list
     * adds nothing; a null element throws when its getters are called.
     */
    public static void convertPdoVehicle(List<Vehicle> vehicleList, MatchingCustomerDb matchingCustomerDb) {

        if(vehicleList!=null) {
            for (Vehicle vehicle : vehicleList
            ) {
                VehiclePdoDb vehiclePdoDb = new VehiclePdoDb();
                vehiclePdoDb.setVehicleMake(vehicle.getVehicleMake());
                vehiclePdoDb.setVehicleModel(vehicle.getVehicleModel());
                vehiclePdoDb.setVehicleYear(vehicle.getVehicleYear());
                vehiclePdoDb.setVin(vehicle.getVin());
                vehiclePdoDb.setEstimatedMileage(vehicle.getEstimatedMileage());
                matchingCustomerDb.vehiclePdoDbs.add(vehiclePdoDb);
            }
        }

    }

    /**
     * Builds a customer entity with its contact time, emails and phones. A null customer yields an
     * empty entity with no contact-time target, and in that case the contact-time box is left
     * alone.
     */
    public static CustomerDb convertPdoCustomer(Customer customer) {

        CustomerDb customerDb = new CustomerDb();

        if(customer!=null) {
            Box<BestTimeToContactDb> bestTimeToContactDbBox = MyApplication.getInstance().getBoxStore().boxFor(BestTimeToContactDb.class);

            // Empties the contact-time box first, so only the time built next, plus any added
            // later, remains stored.
            bestTimeToContactDbBox.removeAll();
            // convertBestTimeToContact never returns null, so a present customer always gets a
            // contact-time target, empty when the customer has no time set.
            BestTimeToContactDb bestTimeToContactDb = convertBestTimeToContact(customer.getBestTimeToContact());
            customerDb.bestTimeToContactDb.setTarget(bestTimeToContactDb);
            customerDb.setCustomerId(customer.getCustomerId());
            customerDb.setCustomerKey(customer.getCustomerKey());
            convertPdoEmails(customer.getEmail(), customerDb);
            customerDb.setFirstName(customer.getFirstName());
            customerDb.setLastName(customer.getLastName());
            customerDb.setPreferredCommunication(customer.getPreferredCommunication());
            customerDb.setImageUrl(customer.getImageUrl());
            convertPdoPhones(customer.getPhone(), customerDb);

        }

        return customerDb;
    }

    /**
     * Copies start and end time into a new entity. A null input gives an empty entity, never null.
     */
    public static BestTimeToContactDb convertBestTimeToContact(BestTimeToContact bestTimeToContact) {

        BestTimeToContactDb bestTimeToContactDb = new BestTimeToContactDb();
        if(bestTimeToContact!=null)
        {
            bestTimeToContactDb.setmStartTime(bestTimeToContact.getStartTime());
            bestTimeToContactDb.setmEndTime(bestTimeToContact.getEndTime());
        }

        return bestTimeToContactDb;
    }

    /**
     * Appends one email row per element. A null address or label is stored as an empty string, so
     * a round trip through reverseConvertEmails returns "" where the model had null.
     */
    public static void convertPdoEmails(List<Email> emailList, CustomerDb customerDb) {

        if(emailList!=null) {
            for (Email email : emailList
            ) {
                EmailPdoDb emailPdoDb = new EmailPdoDb();
                emailPdoDb.setEmailAddress(email.getEmailAddress() != null ? email.getEmailAddress() : "");
                emailPdoDb.setLabel(email.getLabel() != null ? email.getLabel() : "");
                // Only a non-null flag is copied. A null flag leaves the entity's own default, and
                // reverseConvertEmails reads that default back through isOkToEmail.
                if (email.getOkToEmail() != null) {
                    emailPdoDb.setOkToEmail(email.getOkToEmail());
                }
                customerDb.emailPdoDbs.add(emailPdoDb);
            }
        }

    }

    /**
     * Appends one phone row per element and fills gaps with defaults: a null label or number
     * becomes "", a null call or text flag becomes false. Example: label null, number "123",
     * okToCall null, okToText true gives "", "123", false, true.
     */
    public static void convertPdoPhones(List<Phone> phoneList, CustomerDb customerDb) {

        if(phoneList!=null) {
            for (Phone phone : phoneList
            ) {
                PhonePdoDb phonePdoDb = new PhonePdoDb();
                phonePdoDb.setLabel(phone.getLabel() != null ? phone.getLabel() : "");
                phonePdoDb.setOkToCall(phone.getOkToCall() != null ? phone.getOkToCall() : false);
                phonePdoDb.setOkToText(phone.getOkToText() != null ? phone.getOkToText() : false);
                phonePdoDb.setPhoneNumber(phone.getPhoneNumber() != null ? phone.getPhoneNumber() : "");
                customerDb.phonePdoDbs.add(phonePdoDb);
            }
        }

    }

    /**
     * Empties the trip, customer, contact, vehicle, thread and message boxes, twenty-two in all.
     * Offline action holders and offline action entities are not among them, so queued offline
     * actions survive this call.
     */
    public static void clearOfflinePdoDb()
    {
        Box<BestTimeToContactDb> bestTimeToContactDbBox = MyApplication.getInstance().getBoxStore().boxFor(BestTimeToContactDb.class);
        Box<CustomerDb> customerDbBox = MyApplication.getInstance().getBoxStore().boxFor(CustomerDb.class);
        Box<EmailPdoDb> emailPdoDbBox = MyApplication.getInstance().getBoxStore().boxFor(EmailPdoDb.class);
        Box<MatchingCustomerDb> matchingCustomerDbBox = MyApplication.getInstance().getBoxStore().boxFor(MatchingCustomerDb.class);
        Box<OptionalFieldsPdoDb> optionalFieldsPdoDbBox = MyApplication.getInstance().getBoxStore().boxFor(OptionalFieldsPdoDb.class);
        Box<OptionalFieldsPdoV3Db> optionalFieldsPdoV3DbBox = MyApplication.getInstance().getBoxStore().boxFor(OptionalFieldsPdoV3Db.class);
        Box<PdoSharedDataDb> pdoSharedDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataDb.class);
        Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataV3Db.class);
        Box<PhonePdoDb> phonePdoDbBox = MyApplication.getInstance().getBoxStore().boxFor(PhonePdoDb.class);
        Box<PickUpDropOffEventDb> pickUpDropOffEventDbBox = MyApplication.getInstance().getBoxStore().boxFor(PickUpDropOffEventDb.class);
        Box<SubTripLightDb> subTripLightDbBox = MyApplication.getInstance().getBoxStore().boxFor(SubTripLightDb.class);
        Box<SubTripLightV3Db> subTripLightV3DbBox = MyApplication.getInstance().getBoxStore().boxFor(SubTripLightV3Db.class);
        Box<VehiclePdoDb> vehiclePdoDbBox = MyApplication.getInstance().getBoxStore().boxFor(VehiclePdoDb.class);
        Box<VehiclePdoEventDb> vehiclePdoEventDbBox = MyApplication.getInstance().getBoxStore().boxFor(VehiclePdoEventDb.class);
        Box<VehiclePdoEventV3Db> vehiclePdoEventV3DbBox = MyApplication.getInstance().getBoxStore().boxFor(VehiclePdoEventV3Db.class);
        Box<ThreadViewDataDb> threadViewDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(ThreadViewDataDb.class);
        Box<MessageViewDataDb> messageViewDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(MessageViewDataDb.class);
        Box<PickupDeliveryTripEventDb> pickupDeliveryTripEventDbBox = MyApplication.getInstance().getBoxStore().boxFor(PickupDeliveryTripEventDb.class);
        Box<MessageDTODb> messageDTODbBox = MyApplication.getInstance().getBoxStore().boxFor(MessageDTODb.class);
        Box<MessageExtnDTODb> messageExtnDTODbBox = MyApplication.getInstance().getBoxStore().boxFor(MessageExtnDTODb.class);
        Box<MessageMetaDataDTODb> messageMetaDataDTODbBox = MyApplication.getInstance().getBoxStore().boxFor(MessageMetaDataDTODb.class);
        Box<DraftMessageMetaDataDTODb> draftMessageMetaDataDTODbBox = MyApplication.getInstance().getBoxStore().boxFor(DraftMessageMetaDataDTODb.class);
        // Each removeAll runs on its own, with no surrounding transaction here. A failure partway
        // leaves the boxes before it already empty.
        pickupDeliveryTripEventDbBox.removeAll();
        bestTimeToContactDbBox.removeAll();
        customerDbBox.removeAll();
        emailPdoDbBox.removeAll();
        matchingCustomerDbBox.removeAll();
        optionalFieldsPdoDbBox.removeAll();
        optionalFieldsPdoV3DbBox.removeAll();
        pdoSharedDataDbBox.removeAll();
        phonePdoDbBox.removeAll();
        pickUpDropOffEventDbBox.removeAll();
        subTripLightDbBox.removeAll();
        subTripLightV3DbBox.removeAll();
        vehiclePdoDbBox.removeAll();
        vehiclePdoEventDbBox.removeAll();
        vehiclePdoEventV3DbBox.removeAll();
        threadViewDataDbBox.removeAll();
        messageViewDataDbBox.removeAll();
        pdoSharedDataV3DbBox.removeAll();
        messageDTODbBox.removeAll();
        messageExtnDTODbBox.removeAll();
        messageMetaDataDTODbBox.removeAll();
        draftMessageMetaDataDTODbBox.removeAll();
    }


    /**
     * Rebuilds a model event from a stored one, field by field, with child rows turned back into a
     * map and a list. The argument must be non-null, since its getters are called directly.
     */
    public static PickupDeliveryTripEvent reverseConvertPickUpDeliveryEvent(PickupDeliveryTripEventDb pickupDeliveryTripEventDb) {
        PickupDeliveryTripEvent pickupDeliveryTripEvent = new PickupDeliveryTripEvent();
        pickupDeliveryTripEvent.setAppointmentTime(pickupDeliveryTripEventDb.getAppointmentTime());
        pickupDeliveryTripEvent.setMustStartBy(pickupDeliveryTripEventDb.getMustStartBy());
        pickupDeliveryTripEvent.setRideType(pickupDeliveryTripEventDb.getRideType());
        pickupDeliveryTripEvent.setEventUUID(pickupDeliveryTripEventDb.getEventUUID());
        pickupDeliveryTripEvent.setTripStatus(pickupDeliveryTripEventDb.getTripStatus());
        pickupDeliveryTripEvent.setParentEventUUID(pickupDeliveryTripEventDb.getParentEventUUID());
        // Child rows become a HashMap. Row order is lost, and rows sharing a field name collapse
        // to the last one read.
        pickupDeliveryTripEvent.setOptionalFields(reverseConvertOptionalFieldsV3(pickupDeliveryTripEventDb.optionalFieldsPdoV3Dbs));
        // Sub-trips come back as a new list in the stored ToMany order.
        pickupDeliveryTripEvent.setSubTrips(reverseConvertSubTripLightV3(pickupDeliveryTripEventDb.subTripLightV3Dbs));
        pickupDeliveryTripEvent.setInternalRideType(pickupDeliveryTripEventDb.getInternalRideType());
        pickupDeliveryTripEvent.setCustomerUUID(pickupDeliveryTripEventDb.getCustomerUUID());
        pickupDeliveryTripEvent.setCustomerFirstName(pickupDeliveryTripEventDb.getCustomerFirstName());
        pickupDeliveryTripEvent.setCustomerLastName(pickupDeliveryTripEventDb.getCustomerLastName());
        // A missing vehicle target turns into an empty Vehicle, so the rebuilt event never carries
        // null identifiers from this path.
        pickupDeliveryTripEvent.setVehicleIdentifiers(reverseConvertEventVehicleV3(pickupDeliveryTripEventDb.vehiclePdoEventV3Db.getTarget()));
        pickupDeliveryTripEvent.setCustomerSignatureUrl(pickupDeliveryTripEventDb.getCustomerSignatureUrl());
        pickupDeliveryTripEvent.setCustomerDlVerified(pickupDeliveryTripEventDb.getCustomerDlVerified());
        pickupDeliveryTripEvent.setCustomerInsuranceVerified(pickupDeliveryTripEventDb.getCustomerInsuranceVerified());
        pickupDeliveryTripEvent.setCustomerVehicleInspectionId(pickupDeliveryTripEventDb.getCustomerVehicleInspectionId());
        pickupDeliveryTripEvent.setSendMessageToCustomer(pickupDeliveryTripEventDb.getSendMessageToCustomer());
        pickupDeliveryTripEvent.setRoNumber(pickupDeliveryTripEventDb.getRoNumber());
        pickupDeliveryTripEvent.setDealerUUID(pickupDeliveryTripEventDb.getDealerUUID());
        pickupDeliveryTripEvent.setDealerDepartmentUUID(pickupDeliveryTripEventDb.getDealerDepartmentUUID());
        pickupDeliveryTripEvent.setDealerName(pickupDeliveryTripEventDb.getDealerName());
        pickupDeliveryTripEvent.setOriginAddress(pickupDeliveryTripEventDb.getOriginAddress());
        pickupDeliveryTripEvent.setOriginLocationLat(pickupDeliveryTripEventDb.getOriginLocationLat());
        pickupDeliveryTripEvent.setOriginLocationLon(pickupDeliveryTripEventDb.getOriginLocationLon());
        pickupDeliveryTripEvent.setDestinationAddress(pickupDeliveryTripEventDb.getDestinationAddress());
        pickupDeliveryTripEvent.setDestLocationLat(pickupDeliveryTripEventDb.getDestLocationLat());
        pickupDeliveryTripEvent.setDestLocationLon(pickupDeliveryTripEventDb.getDestLocationLon());
        pickupDeliveryTripEvent.setLoanerModel(pickupDeliveryTripEventDb.getLoanerModel());
        pickupDeliveryTripEvent.setLoanerVehicleRequired(pickupDeliveryTripEventDb.getLoanerVehicleRequired());
        pickupDeliveryTripEvent.setIsDropCar(pickupDeliveryTripEventDb.getIsDropCar());
        pickupDeliveryTripEvent.setLoanerVehicleUuid(pickupDeliveryTripEventDb.getLoanerVehicleUuid());
        pickupDeliveryTripEvent.setSwappedLoanerVehicleUuid(pickupDeliveryTripEventDb.getSwappedLoanerVehicleUuid());
        pickupDeliveryTripEvent.setLoanerVehicleInspectionId(pickupDeliveryTripEventDb.getLoanerVehicleInspectionId());
        pickupDeliveryTripEvent.setLoanerDescription(pickupDeliveryTripEventDb.getLoanerDescription());
        pickupDeliveryTripEvent.setSwappedLoanerDescription(pickupDeliveryTripEventDb.getSwappedLoanerDescription());
        pickupDeliveryTripEvent.setIsValid(pickupDeliveryTripEventDb.getIsValid());
        pickupDeliveryTripEvent.setAssignedByDealerAssociateUUID(pickupDeliveryTripEventDb.getAssignedByDealerAssociateUUID());
        pickupDeliveryTripEvent.setUpdatedByDealerAssociateUuid(pickupDeliveryTripEventDb.getUpdatedByDealerAssociateUuid());
        pickupDeliveryTripEvent.setServiceAdvisorUUID(pickupDeliveryTripEventDb.getServiceAdvisorUUID());
        pickupDeliveryTripEvent.setServiceAdvisorName(pickupDeliveryTripEventDb.getServiceAdvisorName());
        pickupDeliveryTripEvent.setPrimaryDriverUUID(pickupDeliveryTripEventDb.getPrimaryDriverUUID());
        pickupDeliveryTripEvent.setPrimaryDriverFirstName(pickupDeliveryTripEventDb.getPrimaryDriverFirstName());
        pickupDeliveryTripEvent.setPrimaryDriverLastName(pickupDeliveryTripEventDb.getPrimaryDriverLastName());
        pickupDeliveryTripEvent.setSecondaryDriverUUID(pickupDeliveryTripEventDb.getSecondaryDriverUUID());
        pickupDeliveryTripEvent.setSecondaryDriverFirstName(pickupDeliveryTripEventDb.getSecondaryDriverFirstName());
        pickupDeliveryTripEvent.setSecondaryDriverLastName(pickupDeliveryTripEventDb.getSecondaryDriverLastName());
        pickupDeliveryTripEvent.setCreatedDate(pickupDeliveryTripEventDb.getCreatedDate());
        return  pickupDeliveryTripEvent;
    }

    /**
     * Copies the five stored vehicle fields back. A null entity gives an empty Vehicle instead of
     * null.
     */
    public static Vehicle reverseConvertEventVehicleV3(VehiclePdoEventV3Db vehiclePdoEventDb) {
        Vehicle vehicle = new Vehicle();

        if(vehiclePdoEventDb!=null) {
            vehicle.setEstimatedMileage(vehiclePdoEventDb.getEstimatedMileage());
            vehicle.setVehicleMake(vehiclePdoEventDb.getVehicleMake());
            vehicle.setVehicleModel(vehiclePdoEventDb.getVehicleModel());
            vehicle.setVehicleYear(vehiclePdoEventDb.getVehicleYear());
            vehicle.setVin(vehiclePdoEventDb.getVin());
        }

        return vehicle;

    }

    /**
     * Returns a new list with one SubTripLight per stored row, in order. A null input gives an
     * empty list, never null.
     */
    public static List<SubTripLight> reverseConvertSubTripLightV3(List<SubTripLightV3Db> subTripLightDbs) {
        List<SubTripLight> subTripList = new ArrayList<>();

        if(subTripLightDbs!=null) {
            for (SubTripLightV3Db subTripLightDb : subTripLightDbs
            ) {
                SubTripLight subTripLight = new SubTripLight();
                subTripLight.setmDriverFirstName(subTripLightDb.getDriverFirstName());
                subTripLight.setmDriverLastName(subTripLightDb.getDriverLastName());
                subTripLight.setmDriverUUID(subTripLightDb.getDriverUUID());
                subTripLight.setmSubTripUUID(subTripLightDb.getSubTripUUID());
                subTripLight.setSubRideType(subTripLightDb.getSubRideType());
                subTripLight.setSubTripStatus(subTripLightDb.getSubTripStatus());
                subTripLight.setTransportType(subTripLightDb.getTransportType());
                subTripList.add(subTripLight);
            }
        }

        return subTripList;
    }
    /**
     * Folds name/value rows into a HashMap. Example: rows (gate,3), (gate,4), (note,x) give
     * {gate=4, note=x}, because put replaces the earlier value. A null input gives an empty map.
     */
    public static Map<String, String> reverseConvertOptionalFieldsV3(List<OptionalFieldsPdoV3Db> optionalFieldsPdoV3Dbs) {
        Map<String,String> optionalFields = new HashMap<>();

        if(optionalFieldsPdoV3Dbs!=null) {
            for (OptionalFieldsPdoV3Db optionalFieldsPdoV3Db : optionalFieldsPdoV3Dbs
            ) {
                optionalFields.put(optionalFieldsPdoV3Db.getFieldName(), optionalFieldsPdoV3Db.getFieldValue());
            }
        }

        return optionalFields;

    }

    /**
     * A null entity gives an empty MatchingCustomer with neither customer nor vehicles set.
     * Otherwise both are rebuilt, and a missing customer target still becomes an empty Customer.
     */
    public static MatchingCustomer reverseConvertMatchingCustomer( MatchingCustomerDb matchingCustomerDb) {
        MatchingCustomer matchingCustomer = new MatchingCustomer();

        if(matchingCustomerDb!=null) {
            matchingCustomer.setCustomer(reverseConvertCustomer(matchingCustomerDb.customerDb.getTarget()));
            matchingCustomer.setVehicles(reverseConvertVehicles(matchingCustomerDb.vehiclePdoDbs));
        }

        return matchingCustomer;

    }

    /**
     * One Vehicle per stored row, in order. A null list gives an empty list.
     */
    public static List<Vehicle> reverseConvertVehicles(List<VehiclePdoDb> vehiclePdoDbs) {
        List<Vehicle> vehicleList = new ArrayList<>();

        if(vehiclePdoDbs!=null) {
            for (VehiclePdoDb vehiclePdoDb : vehiclePdoDbs
            ) {
                Vehicle vehicle = new Vehicle();
                vehicle.setVin(vehiclePdoDb.getVin());
                vehicle.setVehicleYear(vehiclePdoDb.getVehicleYear());
                vehicle.setVehicleModel(vehiclePdoDb.getVehicleModel());
                vehicle.setVehicleMake(vehiclePdoDb.getVehicleMake());
                vehicle.setEstimatedMileage(vehiclePdoDb.getEstimatedMileage());
                vehicleList.add(vehicle);
            }
        }

        return vehicleList;
    }

    /**
     * A null entity gives an empty Customer. Otherwise scalars are copied, and the contact time,
     * emails and phones are rebuilt through their helpers, each of which returns an object, never
     * null.
     */
    public static Customer reverseConvertCustomer(CustomerDb customerDb) {

        Customer customer = new Customer();

        if(customerDb!=null) {
            // A missing contact-time target becomes an empty BestTimeToContact instead of null.
            customer.setBestTimeToContact(reverseConvertBestTimeToContact(customerDb.bestTimeToContactDb.getTarget()));
            customer.setCustomerId(customerDb.getCustomerId());
            customer.setCustomerKey(customerDb.getCustomerKey());
            customer.setFirstName(customerDb.getFirstName());
            customer.setLastName(customerDb.getLastName());
            customer.setPreferredCommunication(customerDb.getPreferredCommunication());
            customer.setImageUrl(customerDb.getImageUrl());
            customer.setEmail(reverseConvertEmails(customerDb.emailPdoDbs));
            customer.setPhone(reverseConvertPhones(customerDb.phonePdoDbs));

        }

        return customer;
    }

    /**
     * Returns phones in stored order. Values that convertPdoPhones defaulted come back as those
     * defaults ("" or false), not as the original nulls.
     */
    public static List<Phone> reverseConvertPhones(List<PhonePdoDb> phonePdoDbs) {
        List<Phone> phones = new ArrayList<>();

        if(phonePdoDbs!=null) {
            for (PhonePdoDb phonePdoDb : phonePdoDbs
            ) {
                Phone phone = new Phone();
                phone.setPhoneNumber(phonePdoDb.getPhoneNumber());
                phone.setLabel(phonePdoDb.getLabel());
                phone.setOkToCall(phonePdoDb.isOkToCall());
                phone.setOkToText(phonePdoDb.isOkToText());
                phones.add(phone);
            }
        }

        return phones;
    }

    public static List<Email> reverseConvertEmails(List<EmailPdoDb> emailPdoDbs) {
        List<Email> emails = new ArrayList<>();

        if(emailPdoDbs!=null) {
            for (EmailPdoDb emailPdoDb : emailPdoDbs
            ) {
                Email email = new Email();
                email.setEmailAddress(emailPdoDb.getEmailAddress());
                email.setLabel(emailPdoDb.getLabel());
                // Reads the stored flag as is; when the flag was null on input this is whatever
                // default the entity held.
                email.setOkToEmail(emailPdoDb.isOkToEmail());
                emails.add(email);
            }
        }

        return emails;
    }

    /**
     * A null entity gives an empty BestTimeToContact; otherwise start and end time are copied
     * back.
     */
    public static BestTimeToContact reverseConvertBestTimeToContact(BestTimeToContactDb bestTimeToContactDb) {

        BestTimeToContact bestTimeToContact = new BestTimeToContact();

        if(bestTimeToContactDb!=null) {
            bestTimeToContact.setStartTime(bestTimeToContactDb.getMStartTime());
            bestTimeToContact.setEndTime(bestTimeToContactDb.getMEndTime());

        }

        return bestTimeToContact;
    }


    /**
     * Appends one message row per element to the shared-data entity's list. The list is not
     * cleared first, so calling twice with the same messages stores each twice. A null list adds
     * nothing.
     */
    public static void convertMessageViewData(List<MessageViewData> messageViewDatas,PdoSharedDataV3Db pdoSharedDataV3Db)
    {

        if(messageViewDatas!=null) {
            for (MessageViewData messageViewData : messageViewDatas
            ) {
                MessageViewDataDb messageViewDataDb = new MessageViewDataDb();
                messageViewDataDb.setMessageID(messageViewData.getMessageID());
                messageViewDataDb.setCustomerID(messageViewData.getCustomerID());
                messageViewDataDb.setDealerID(messageViewData.getDealerID());
                messageViewDataDb.setDealerAssociateID(messageViewData.getDealerAssociateID());
                messageViewDataDb.setDealerDepartmentID(messageViewData.getDealerDepartmentID());
                messageViewDataDb.setFromName(messageViewData.getFromName());
                messageViewDataDb.setFromNumber(messageViewData.getFromNumber());
                messageViewDataDb.setToNumber(messageViewData.getToNumber());
                messageViewDataDb.setFromCustomer(messageViewData.getFromCustomer());
                // The protocol is stored as its toString text and must be non-null.
                // reverseConvertMessageViewData parses it with valueOf, which accepts only the
                // constant's name.
                messageViewDataDb.setMessageProtocol(messageViewData.getMessageProtocol().toString());
                messageViewDataDb.setMessageBody(messageViewData.getMessageBody());
                messageViewDataDb.setRecUrl(messageViewData.getRecUrl());
                messageViewDataDb.setMessageType(messageViewData.getMessageType());
                messageViewDataDb.setMessageTimeStamp(messageViewData.getMessageTimeStamp());
                messageViewDataDb.setRecTranscription(messageViewData.getRecTranscription());
                messageViewDataDb.setRecDuration(messageViewData.getRecDuration());
                messageViewDataDb.setCustomerPrefPhone(messageViewData.getCustomerPrefPhone());
                // The category follows the same rule as the protocol: non-null here, and its text
                // must equal a constant name to be read back.
                messageViewDataDb.setCategory(messageViewData.getCategory().toString());
                messageViewDataDb.setThreadId(messageViewData.getThreadId());
                messageViewDataDb.setDeliveryStatus(messageViewData.getDeliveryStatus());
                messageViewDataDb.setMessagePurpose(messageViewData.getMessagePurpose());
                pdoSharedDataV3Db.messageViewDataDb.add(messageViewDataDb);
            }
        }
    }

    /**
     * Rebuilds message models from stored rows, in order, parsing protocol and category back into
     * enums. A null list gives an empty list.
     */
    public static List<MessageViewData> reverseConvertMessageViewData(List<MessageViewDataDb> messageViewDataDbs)
    {
        List<MessageViewData> messageViewDatas = new ArrayList<>();

        if(messageViewDataDbs!=null) {
            for (MessageViewDataDb messageViewDataDb : messageViewDataDbs
            ) {
                MessageViewData messageViewData = new MessageViewData();
                messageViewData.setMessageID(messageViewDataDb.getMessageID());
                messageViewData.setCustomerID(messageViewDataDb.getCustomerID());
                messageViewData.setDealerID(messageViewDataDb.getDealerID());
                messageViewData.setDealerAssociateID(messageViewDataDb.getDealerAssociateID());
                messageViewData.setDealerDepartmentID(messageViewDataDb.getDealerDepartmentID());
                messageViewData.setFromName(messageViewDataDb.getFromName());
                messageViewData.setFromNumber(messageViewDataDb.getFromNumber());
                messageViewData.setToNumber(messageViewDataDb.getToNumber());
                messageViewData.setFromCustomer(messageViewDataDb.getFromCustomer());
                // Enum valueOf throws IllegalArgumentException for text that matches no constant,
                // and NullPointerException for null text.
                messageViewData.setMessageProtocol(MessageViewData.Protocol.valueOf(messageViewDataDb.getMessageProtocol()));
                messageViewData.setMessageBody(messageViewDataDb.getMessageBody());
                messageViewData.setRecUrl(messageViewDataDb.getRecUrl());
                messageViewData.setMessageType(messageViewDataDb.getMessageType());
                messageViewData.setMessageTimeStamp(messageViewDataDb.getMessageTimeStamp());
                // Attachments are not stored by convertMessageViewData, so rebuilt messages always
                // have none.
                messageViewData.setAttachments(null);
                messageViewData.setRecTranscription(messageViewDataDb.getRecTranscription());
                messageViewData.setRecDuration(messageViewDataDb.getRecDuration());
                messageViewData.setCustomerPrefPhone(messageViewDataDb.getCustomerPrefPhone());
                messageViewData.setCategory(MessageViewData.Category.valueOf(messageViewDataDb.getCategory()));
                messageViewData.setThreadId(messageViewDataDb.getThreadId());
                messageViewData.setDeliveryStatus(messageViewDataDb.getDeliveryStatus());
                messageViewData.setMessagePurpose(messageViewDataDb.getMessagePurpose());
                messageViewDatas.add(messageViewData);
            }
        }

        return messageViewDatas;
    }

    /**
     * Copies body and subject. A null input gives an empty entity, so convertMessageDTO can always
     * set it as a target.
     */
    public static MessageExtnDTODb convertMessageExtnDTO(MessageExtnDTO messageExtnDTO)
    {
        MessageExtnDTODb messageExtnDTODb = new MessageExtnDTODb();
        if(messageExtnDTO!=null) {
            messageExtnDTODb.setMessageBody(messageExtnDTO.getMessageBody());
            messageExtnDTODb.setSubject(messageExtnDTO.getSubject());
        }
        return messageExtnDTODb;
    }

    /**
     * Copies the metadata. A null input gives an empty entity rather than null.
     */
    public static MessageMetaDataDTODb convertMessageMetaDataDTO(MessageMetaDataDTO messageMetaDataDTO)
    {
        MessageMetaDataDTODb messageMetaDataDTODb = new MessageMetaDataDTODb();
        if(messageMetaDataDTO!=null) {
            messageMetaDataDTODb.setMetaData(messageMetaDataDTO.getMetaData());
        }
        return messageMetaDataDTODb;
    }

    /**
     * Copies signature flag, status, last failure reason and schedule. A null input gives an empty
     * entity rather than null.
     */
    public static DraftMessageMetaDataDTODb convertDraftMessageMetaDataDTO(DraftMessageMetaDataDTO draftMessageMetaDataDTO)
    {
        DraftMessageMetaDataDTODb draftMessageMetaDataDTODb = new DraftMessageMetaDataDTODb();
        if(draftMessageMetaDataDTO!=null) {
            draftMessageMetaDataDTODb.setAddSignature(draftMessageMetaDataDTO.getAddSignature());
            draftMessageMetaDataDTODb.setStatus(draftMessageMetaDataDTO.getStatus());
            draftMessageMetaDataDTODb.setReasonForLastFailure(draftMessageMetaDataDTO.getReasonForLastFailure());
            draftMessageMetaDataDTODb.setScheduledOn(draftMessageMetaDataDTO.getScheduledOn());
        }
        return draftMessageMetaDataDTODb;
    }


    /**
     * Appends one stored message per element to the shared-data entity's list, without clearing it
     * first. Each stored message gets its extension, metadata and draft metadata as ToOne targets.
     * A null list adds nothing.
     */
    public static void convertMessageDTO(List<MessageDTO> messageDTOList,PdoSharedDataV3Db pdoSharedDataV3Db)
    {

        if(messageDTOList!=null) {
            for (MessageDTO messageDTO : messageDTOList
            ) {
                MessageDTODb messageDTODb = new MessageDTODb();
                messageDTODb.setMessageId(messageDTO.getId());
                messageDTODb.setUuid(messageDTO.getUuid());
                messageDTODb.setMessageType(messageDTO.getMessageType());
                messageDTODb.setProtocol(messageDTO.getProtocol());
                messageDTODb.setFromName(messageDTO.getFromName());
                messageDTODb.setFromNumber(messageDTO.getFromNumber());
                messageDTODb.setToName(messageDTO.getToName());
                messageDTODb.setToNumber(messageDTO.getToNumber());
                messageDTODb.setMessageSize(messageDTO.getMessageSize());
                messageDTODb.setSentOn(messageDTO.getSentOn());
                messageDTODb.setReceivedOn(messageDTO.getReceivedOn());
                messageDTODb.setTags(messageDTO.getTags());
                messageDTODb.setEmailMessageId(messageDTO.getEmailMessageId());
                messageDTODb.setCommunicationUid(messageDTO.getCommunicationUid());
                messageDTODb.setMessagePurpose(messageDTO.getMessagePurpose());
                messageDTODb.setDeliveryStatus(messageDTO.getDeliveryStatus());
                messageDTODb.setDealerDepartmentUuid(messageDTO.getDealerDepartmentUuid());
                messageDTODb.setTwilioDeliveryFailureMessage(messageDTO.getTwilioDeliveryFailureMessage());
                messageDTODb.setIsManual(messageDTO.getManual());
                messageDTODb.setCustomerUuid(messageDTO.getCustomerUuid());
                messageDTODb.setCustomerName(messageDTO.getCustomerName());
                messageDTODb.setDealerUuid(messageDTO.getDealerUuid());
                messageDTODb.setDealerAssociateUuid(messageDTO.getDealerAssociateUuid());
                messageDTODb.setIsRead(messageDTO.getRead());
                messageDTODb.setIsArchive(messageDTO.getArchive());
                // The three helpers never return null, so every stored message has all three
                // targets set, some of them possibly empty.
                messageDTODb.messageExtnDTODb.setTarget(convertMessageExtnDTO(messageDTO.getMessageExtnDTO()));
                messageDTODb.messageMetaDataDTODb.setTarget(convertMessageMetaDataDTO(messageDTO.getMessageMetaDataDTO()));
                messageDTODb.draftMessageMetaDataDTODb.setTarget(convertDraftMessageMetaDataDTO(messageDTO.getDraftMessageMetaDataDTO()));
                messageDTODb.setDocFiles(messageDTO.getDocFiles());
                pdoSharedDataV3Db.messageDTODb.add(messageDTODb);
            }
        }
    }

    /**
     * Rebuilds thread data from a stored row. A null row gives an empty ThreadViewData.
     */
    public static ThreadViewData reverseConvertThreadViewData(ThreadViewDataDb threadViewDataDb)
    {
        ThreadViewData threadViewData = new ThreadViewData();
        if(threadViewDataDb!=null) {
            // The customer id is always set to null here; no stored value is read for it.
            threadViewData.setCustomerID(null);
            threadViewData.setDealerID(threadViewDataDb.getMDealerID());
            threadViewData.setDealerDepartmentID(threadViewDataDb.getMDealerDepartmentID());
            threadViewData.setThreadID(threadViewDataDb.getMThreadID());
            threadViewData.setCurrentThreadOwnerDAID(threadViewDataDb.getMCurrentThreadOwnerDAID());
            threadViewData.setAssigneeName(threadViewDataDb.getMAssigneeName());
            threadViewData.setOrderNumber(threadViewDataDb.getMOrderNumber());
            threadViewData.setOrderStatus(threadViewDataDb.getMOrderStatus());
            threadViewData.setCustomerName(threadViewDataDb.getMCustomerName());
        }
        return threadViewData;
    }





    /**
     * Builds an offline action entity from a model action and an action type supplied separately.
     * Latitude and longitude arrive as strings and are stored as Double. Example: "12.5" becomes
     * 12.5, and null stays null. The action itself must be non-null.
     */
    public static PickupDeliveryOfflineActionV3Db generateOfflinePdoActionV3(PickupDeliveryAction offlineAction, String actionType) {
        PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionDb = new PickupDeliveryOfflineActionV3Db();
        pickupDeliveryOfflineActionDb.setActionTimeStamp(offlineAction.getActionTimeStamp());
        // Double.parseDouble throws NumberFormatException for text it cannot parse, so a malformed
        // coordinate stops the whole conversion.
        pickupDeliveryOfflineActionDb.setLocationLat(offlineAction.getLocationLat()!=null ? Double.valueOf(Double.parseDouble(offlineAction.getLocationLat())) : null);
        pickupDeliveryOfflineActionDb.setLocationLon(offlineAction.getLocationLon()!=null ? Double.valueOf(Double.parseDouble(offlineAction.getLocationLon())) : null);
        pickupDeliveryOfflineActionDb.setAltitude(offlineAction.getAltitude());
        pickupDeliveryOfflineActionDb.setSpeed(offlineAction.getSpeed());
        pickupDeliveryOfflineActionDb.setOrientation(offlineAction.getOrientation());
        pickupDeliveryOfflineActionDb.setSubTripUUID(offlineAction.getSubTripUUID());
        pickupDeliveryOfflineActionDb.setDriverUUID(offlineAction.getDriverUUID());
        // The action type comes from the parameter, not from the model action, so the caller
        // decides what is stored.
        pickupDeliveryOfflineActionDb.setAction(actionType);
        return pickupDeliveryOfflineActionDb;
    }

    /**
     * Copies every stored field back into a model action, including the action type. The argument
     * must be non-null.
     */
    public static PickupDeliveryOfflineActionV3 reverseConvertPickupDeliveryOfflineAction(PickupDeliveryOfflineActionV3Db pickupDeliveryOfflineActionDb) {
        PickupDeliveryOfflineActionV3 pickupDeliveryOfflineAction = new PickupDeliveryOfflineActionV3();
        pickupDeliveryOfflineAction.setActionTimeStamp(pickupDeliveryOfflineActionDb.getActionTimeStamp());
        pickupDeliveryOfflineAction.setLocationLat(pickupDeliveryOfflineActionDb.getLocationLat());
        pickupDeliveryOfflineAction.setLocationLon(pickupDeliveryOfflineActionDb.getLocationLon());
        pickupDeliveryOfflineAction.setAltitude(pickupDeliveryOfflineActionDb.getAltitude());
        pickupDeliveryOfflineAction.setSpeed(pickupDeliveryOfflineActionDb.getSpeed());
        pickupDeliveryOfflineAction.setOrientation(pickupDeliveryOfflineActionDb.getOrientation());
        pickupDeliveryOfflineAction.setSubTripUUID(pickupDeliveryOfflineActionDb.getSubTripUUID());
        pickupDeliveryOfflineAction.setDriverUUID(pickupDeliveryOfflineActionDb.getDriverUUID());
        pickupDeliveryOfflineAction.setAction(pickupDeliveryOfflineActionDb.getAction());
        return pickupDeliveryOfflineAction;
    }


    /**
     * Scans every stored holder and returns the first whose event UUID equals the given one,
     * ignoring case. It returns null when none match, and also when eventUuid is null, since
     * equalsIgnoreCase(null) is false.
     */
    public static PdoOfflineActionHolderV3Db getPdoOfflineActionHolder(String eventUuid)
    {
        List<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderDbList = MyApplication.getInstance()
                .getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class).getAll();

        for(PdoOfflineActionHolderV3Db pdoOfflineActionHolderDb : pdoOfflineActionHolderDbList)
        {
            // Holders without an event UUID are skipped, so they can never be returned.
            if(pdoOfflineActionHolderDb.getEventUUID()!=null && pdoOfflineActionHolderDb.getEventUUID().equalsIgnoreCase(eventUuid)) {
                return pdoOfflineActionHolderDb;
            }
        }

        return null;

    }

    /**
     * Uses the same match rule as getPdoOfflineActionHolder with its own scan, so it is true
     * exactly when that method would return a holder. The two conditions need to stay in step.
     */
    public static boolean pdoOfflineHolderExistsV3(String eventUuid)
    {
        List<PdoOfflineActionHolderV3Db> pdoOfflineActionHolderDbList = MyApplication.getInstance()
                .getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class).getAll();

        for(PdoOfflineActionHolderV3Db pdoOfflineActionHolderDb : pdoOfflineActionHolderDbList)
        {
            if(pdoOfflineActionHolderDb.getEventUUID()!=null && pdoOfflineActionHolderDb.getEventUUID().equalsIgnoreCase(eventUuid)) {
                return true;
            }
        }

        return false;
    }
}
