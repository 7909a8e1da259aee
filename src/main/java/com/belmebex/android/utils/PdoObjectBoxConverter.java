/*
 * Converts pickup/drop-off (PDO) model objects into ObjectBox entities for offline storage,
 * converts them back, and looks up stored offline-action holders. The forward path starts at
 * convertpdoSharedData, which reuses or creates a PdoSharedDataDb and then builds the
 * matching-customer and event graphs through nested converters. Those converters fill ToOne
 * targets and append to ToMany lists. No method here calls put, so the caller must store the
 * returned root. Several forward converters call removeAll on child boxes before building
 * replacements, and every box comes from the single BoxStore returned by
 * MyApplication.getInstance().
 */
package com.belmebex.android.utils;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.BestTimeToContactDb;
import com.belmebex.android.dbModels.CustomerDb;
import com.belmebex.android.dbModels.EmailPdoDb;
import com.belmebex.android.dbModels.MatchingCustomerDb;
import com.belmebex.android.dbModels.MessageDTODb;
import com.belmebex.android.dbModels.MessageViewDataDb;
import com.belmebex.android.dbModels.OptionalFieldsPdoDb;
import com.belmebex.android.dbModels.PdoOfflineActionHolder;
import com.belmebex.android.dbModels.PdoSharedDataDb;
import com.belmebex.android.dbModels.PhonePdoDb;
import com.belmebex.android.dbModels.PickUpDropOffEventDb;
import com.belmebex.android.dbModels.PickupDeliveryOfflineActionDb;
import com.belmebex.android.dbModels.SubTripLightDb;
import com.belmebex.android.dbModels.ThreadViewDataDb;
import com.belmebex.android.dbModels.VehiclePdoDb;
import com.belmebex.android.dbModels.VehiclePdoEventDb;
import com.belmebex.android.dbModels.multiDealerModels.DraftMessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageExtnDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MessageMetaDataDTODb;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.model.BestTimeToContact;
import com.belmebex.android.model.Customer;
import com.belmebex.android.model.Email;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.MessageViewData;
import com.belmebex.android.model.PdoSharedData;
import com.belmebex.android.model.Phone;
import com.belmebex.android.model.PickUpDropOffEvent;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.model.PickupDeliveryOfflineAction;
import com.belmebex.android.model.SubTripLight;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.multiDealerModels.communications.DraftMessageMetaDataDTO;
import com.belmebex.android.model.multiDealerModels.communications.MessageDTO;
import com.belmebex.android.model.multiDealerModels.communications.MessageExtnDTO;
import com.belmebex.android.model.multiDealerModels.communications.MessageMetaDataDTO;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Generates helper function required to insert data in PdoObjectBox
 */

public class PdoObjectBoxConverter {

    /**
     * Builds the root entity for one shared PDO state; nothing is stored here. If a stored row's
     * event UUID matches the incoming event's UUID (ignoring case), that row is reused, so a later
     * put keeps its id instead of adding a second root. With no match, or a null incoming event, a
     * new instance is used. Requires pdoSharedData to be non-null.
     */
    public static PdoSharedDataDb convertpdoSharedData(PdoSharedData pdoSharedData) {
        Box<PdoSharedDataDb> pdoSharedDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataDb.class);
        // Every stored root is loaded and scanned in order. The loop has no break, so if several
        // rows carry the same event UUID, the last one in the list wins.
        List<PdoSharedDataDb> pdoSharedsDataDb = pdoSharedDataDbBox.getAll();
        // Default when nothing matches: a new entity that a later put would insert as a new row.
        PdoSharedDataDb pdoSharedDataDb = new PdoSharedDataDb();
        for (PdoSharedDataDb sharedData : pdoSharedsDataDb) {
            // Rows whose event relation has no target are skipped, and no row matches when the
            // incoming data has no event. This lookup must run before the removeAll calls below,
            // because those delete the stored events whose UUIDs are compared here.
            if (pdoSharedData.getPickUpDropOffEvent() != null && sharedData.pickUpDropOffEventDb.getTarget() != null
                    && sharedData.pickUpDropOffEventDb.getTarget().getEventUUID().equalsIgnoreCase(pdoSharedData.getPickUpDropOffEvent().getEventUUID())) {
                pdoSharedDataDb = sharedData;
            }
        }

        // The three trip flags are written onto the chosen instance and overwrite whatever values
        // a reused row held.
        pdoSharedDataDb.setInboundTripStarted(pdoSharedData.isInboundTripStarted());
        pdoSharedDataDb.setAtDestination(pdoSharedData.isAtDestination());
        pdoSharedDataDb.setTripEnded(pdoSharedData.hasTripEnded());

        Box<MatchingCustomerDb> matchingCustomerDbBox = MyApplication.getInstance().getBoxStore().boxFor(MatchingCustomerDb.class);
        Box<PickUpDropOffEventDb> pickUpDropOffEventDbBox = MyApplication.getInstance().getBoxStore().boxFor(PickUpDropOffEventDb.class);
        // Every stored MatchingCustomerDb and PickUpDropOffEventDb is deleted. As a result, only
        // the graphs created on the next lines remain for those two entity types.
        matchingCustomerDbBox.removeAll();
        pickUpDropOffEventDbBox.removeAll();
        // When the incoming matching customer is null, the relation is not reassigned. The same
        // rule applies to the event on the following branch.
        if(pdoSharedData.getMatchingCustomer() != null) {
            // convertMatchingCustomer in turn empties the CustomerDb and BestTimeToContactDb boxes
            // when given a non-null customer.
            pdoSharedDataDb.matchingCustomerDb.setTarget(convertMatchingCustomer(pdoSharedData.getMatchingCustomer()));
        }
        if(pdoSharedData.getPickUpDropOffEvent() != null) {
            // convertPickupDropoffEvent in turn empties the VehiclePdoEventDb box before attaching
            // a new event vehicle.
            pdoSharedDataDb.pickUpDropOffEventDb.setTarget(convertPickupDropoffEvent(pdoSharedData.getPickUpDropOffEvent()));
        }

        return pdoSharedDataDb;
    }

    /**
     * Copies a model event field by field into a new, unsaved PickUpDropOffEventDb. It then
     * attaches a vehicle entity through the ToOne relation and adds sub-trip and optional-field
     * rows to its ToMany lists. Requires a non-null event; the helpers accept null for the
     * vehicle, the sub-trip list and the optional-field map.
     */
    public static PickUpDropOffEventDb convertPickupDropoffEvent(PickUpDropOffEvent pickUpDropOffEvent) {
        PickUpDropOffEventDb pickUpDropOffEventDb = new PickUpDropOffEventDb();
        pickUpDropOffEventDb.setStartTime(pickUpDropOffEvent.getStartTime());
        pickUpDropOffEventDb.setEndTime(pickUpDropOffEvent.getEndTime());
        pickUpDropOffEventDb.setAssignedByDealerAssociateUUID(pickUpDropOffEvent.getAssignedByDealerAssociateUUID());
        pickUpDropOffEventDb.setDealerAssociateUUID(pickUpDropOffEvent.getDealerAssociateUUID());
        pickUpDropOffEventDb.setRideType(pickUpDropOffEvent.getRideType());
        pickUpDropOffEventDb.setCustomerUUID(pickUpDropOffEvent.getCustomerUUID());

        Box<VehiclePdoEventDb> vehiclePdoEventDbBox = MyApplication.getInstance().getBoxStore().boxFor(VehiclePdoEventDb.class);
        // Every stored VehiclePdoEventDb is deleted before the new one is attached, so repeated
        // conversions do not pile up event vehicles.
        vehiclePdoEventDbBox.removeAll();
        // convertEventVehicle never returns null. For a null vehicle it returns an entity with no
        // fields set, so this relation always gets a target.
        pickUpDropOffEventDb.vehiclePdoEventDb.setTarget(convertEventVehicle(pickUpDropOffEvent.getVehicleIdentifiers()));

        pickUpDropOffEventDb.setDealerUUID(pickUpDropOffEvent.getDealerUUID());
        pickUpDropOffEventDb.setDealerDepartmentUUID(pickUpDropOffEvent.getDealerDepartmentUUID());
        pickUpDropOffEventDb.setOriginLocationLat(pickUpDropOffEvent.getoriginLocationLat());
        pickUpDropOffEventDb.setOriginLocationLon(pickUpDropOffEvent.getoriginLocationLon());
        pickUpDropOffEventDb.setCustomerSignatureUrl(pickUpDropOffEvent.getCustomerSignatureUrl());
        pickUpDropOffEventDb.setEventUUID(pickUpDropOffEvent.getEventUUID());
        pickUpDropOffEventDb.setCustomerFirstName(pickUpDropOffEvent.getCustomerFirstName());
        pickUpDropOffEventDb.setCustomerLastName(pickUpDropOffEvent.getCustomerLastName());
        pickUpDropOffEventDb.setDealerAssociateFirstName(pickUpDropOffEvent.getDealerAssociateFirstName());
        pickUpDropOffEventDb.setDealerAssociateLastName(pickUpDropOffEvent.getDealerAssociateLastName());
        pickUpDropOffEventDb.setLoanerModel(pickUpDropOffEvent.getloanerModel());
        pickUpDropOffEventDb.setCustomerDlVerified(pickUpDropOffEvent.iscustomerDlVerified());
        pickUpDropOffEventDb.setCustomerInsuranceVerified(pickUpDropOffEvent.iscustomerInsuranceVerified());
        pickUpDropOffEventDb.setDestLocationLat(pickUpDropOffEvent.getdestLocationLat());

        pickUpDropOffEventDb.setDestLocationLon(pickUpDropOffEvent.getdestLocationLon());
        pickUpDropOffEventDb.setStatus(pickUpDropOffEvent.getStatus());
        pickUpDropOffEventDb.setLoanerVehicleRequired(pickUpDropOffEvent.isloanerVehicleRequired());
        pickUpDropOffEventDb.setOriginAddress(pickUpDropOffEvent.getoriginAddress());
        pickUpDropOffEventDb.setDestinationAddress(pickUpDropOffEvent.getdestinationAddress());
        pickUpDropOffEventDb.setLoanerVehicleUuid(pickUpDropOffEvent.getloanerVehicleUuid());
        pickUpDropOffEventDb.setLoanerVehicleInspectionId(pickUpDropOffEvent.getLoanerVehicleInspectionId());
        pickUpDropOffEventDb.setSwappedLoanerVehicleUuid(pickUpDropOffEvent.getmSwappedLoanerVehicleUuid());
        pickUpDropOffEventDb.setCustomerVehicleInspectionId(pickUpDropOffEvent.getCustomerVehicleInspectionId());
        // The model's isIsValid flag is stored through setValid and read back by the inverse
        // through isValid and setIsValid.
        pickUpDropOffEventDb.setValid(pickUpDropOffEvent.isIsValid());
        pickUpDropOffEventDb.setUpdatedByDealerAssociateUuid(pickUpDropOffEvent.getupdatedByDealerAssociateUuid());
        pickUpDropOffEventDb.setServiceAdvisorUUID(pickUpDropOffEvent.getmServiceAdvisorUUID());
        pickUpDropOffEventDb.setParentEventUUID(pickUpDropOffEvent.getmParentEventUUID());
        pickUpDropOffEventDb.setCreatedDate(pickUpDropOffEvent.getCreatedDate());
        pickUpDropOffEventDb.setSecondaryDriverUUID(pickUpDropOffEvent.getmSecondaryDriverUUID());
        pickUpDropOffEventDb.setSecondaryDriverFirstName(pickUpDropOffEvent.getmSecondaryDriverFirstName());
        pickUpDropOffEventDb.setSecondaryDriverLastName(pickUpDropOffEvent.getmSecondaryDriverLastName());
        pickUpDropOffEventDb.setInternalRideType(pickUpDropOffEvent.getmInternalRideType());
        pickUpDropOffEventDb.setLoanerDescription(pickUpDropOffEvent.getmLoanerDescription());
        pickUpDropOffEventDb.setSwappedLoanerDescription(pickUpDropOffEvent.getSwappedLoanerDescription());
        pickUpDropOffEventDb.setServiceAdvisorName(pickUpDropOffEvent.getServiceAdvisorName());
        pickUpDropOffEventDb.setMustStartBy(pickUpDropOffEvent.getMustStartBy());


        // Both helpers append to the ToMany lists of the entity created above and add nothing when
        // their input is null.
        convertSubTripLight(pickUpDropOffEvent.getmSubTrips(), pickUpDropOffEventDb);
        convertOptionalFieldsPdo(pickUpDropOffEvent.getmOptionalFields(), pickUpDropOffEventDb);

        return pickUpDropOffEventDb;
    }

    /**
     * Turns each map entry into one name/value row appended to the event's optional-field list. A
     * null or empty map adds nothing, and row order follows the map's iteration order.
     * reverseConvertOptionalFields rebuilds a map from these rows.
     */
    public static void convertOptionalFieldsPdo(Map<String, String> mOptionalFields, PickUpDropOffEventDb pickUpDropOffEventDb) {
        if(mOptionalFields != null) {
            for (Map.Entry<String, String> entry : mOptionalFields.entrySet()) {
                OptionalFieldsPdoDb optionalFieldsPdoDb = new OptionalFieldsPdoDb();
                optionalFieldsPdoDb.setFieldName(entry.getKey());
                optionalFieldsPdoDb.setFieldValue(entry.getValue());
                pickUpDropOffEventDb.optionalFieldsPdoDbs.add(optionalFieldsPdoDb);

            }
        }
    }

    /**
     * Appends one SubTripLightDb per sub-trip, in list order, copying the driver, status,
     * transport and ride-type values. A null list adds nothing.
     */
    public static void convertSubTripLight(List<SubTripLight> mSubTrips, PickUpDropOffEventDb pickUpDropOffEventDb) {
        if(mSubTrips != null) {
            for (SubTripLight subTripLight : mSubTrips) {
                SubTripLightDb subTripLightDb = new SubTripLightDb();
                subTripLightDb.setDriverUUID(subTripLight.getmDriverUUID());
                subTripLightDb.setDriverFirstName(subTripLight.getmDriverFirstName());
                subTripLightDb.setDriverLastName(subTripLight.getmDriverLastName());
                subTripLightDb.setSubTripStatus(subTripLight.getSubTripStatus());
                subTripLightDb.setTransportType(subTripLight.getTransportType());
                subTripLightDb.setSubRideType(subTripLight.getSubRideType());
                subTripLightDb.setSubTripUUID(subTripLight.getmSubTripUUID());
                pickUpDropOffEventDb.subTripLightDbs.add(subTripLightDb);
            }
        }
    }

    /**
     * Copies the five vehicle fields into a new event-vehicle entity. For a null vehicle, the
     * entity comes back empty rather than null, so callers can assign it to a relation without a
     * check. reverseConvertEventVehicle is its inverse.
     */
    public static VehiclePdoEventDb convertEventVehicle(Vehicle vehicle) {
        VehiclePdoEventDb vehiclePdoCustomerDb  = new VehiclePdoEventDb();
        if(vehicle != null) {
            vehiclePdoCustomerDb.setVehicleMake(vehicle.getVehicleMake());
            vehiclePdoCustomerDb.setVehicleModel(vehicle.getVehicleModel());
            vehiclePdoCustomerDb.setVehicleYear(vehicle.getVehicleYear());
            vehiclePdoCustomerDb.setVin(vehicle.getVin());
            vehiclePdoCustomerDb.setEstimatedMileage(vehicle.getEstimatedMileage());
        }
        return vehiclePdoCustomerDb;
    }

    /**
     * Builds a matching-customer entity with its vehicle list and customer relation. A null input
     * yields an empty entity with no vehicles and no customer target, and in that case the
     * CustomerDb box is not cleared.
     */
    public static MatchingCustomerDb convertMatchingCustomer(MatchingCustomer matchingCustomer) {
        MatchingCustomerDb matchingCustomerDb = new MatchingCustomerDb();
        if(matchingCustomer != null) {
            convertPdoVehicle(matchingCustomer.getVehicles(), matchingCustomerDb);

            Box<CustomerDb> customerDbBox = MyApplication.getInstance().getBoxStore().boxFor(CustomerDb.class);
            // Every stored CustomerDb is deleted before the new customer is attached, so repeated
            // conversions replace customers rather than add them.
            customerDbBox.removeAll();
            matchingCustomerDb.customerDb.setTarget(convertPdoCustomer(matchingCustomer.getCustomer()));
        }
        return matchingCustomerDb;
    }

    /**
     * Appends one VehiclePdoDb per vehicle to the matching customer's list, in input order; a null
     * list adds nothing. Unlike the single event vehicle, these go into a ToMany list, so a
     * customer can keep several vehicles.
     */
    public static void convertPdoVehicle(List<Vehicle> vehicles, MatchingCustomerDb matchingCustomerDb) {
        if(vehicles != null) {
            for (Vehicle vehicle : vehicles) {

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
     * Builds a customer entity with its best-time relation and its email and phone lists. A null
     * customer yields an empty entity, and the BestTimeToContactDb box is then left uncleared.
     */
    public static CustomerDb convertPdoCustomer(Customer customer) {
        CustomerDb customerDb = new CustomerDb();
        if(customer != null) {

            Box<BestTimeToContactDb> bestTimeToContactDbBox = MyApplication.getInstance().getBoxStore().boxFor(BestTimeToContactDb.class);
            // The best-time box is emptied before the replacement is attached.
            // convertBestTimeToContact returns an empty entity for null input, so the relation
            // always gets a target here.
            bestTimeToContactDbBox.removeAll();
            customerDb.bestTimeToContactDb.setTarget(convertBestTimeToContact(customer.getBestTimeToContact()));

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
     * Copies the start and end time into the entity's mStartTime and mEndTime setters. A null
     * input gives an entity with neither value set.
     */
    public static BestTimeToContactDb convertBestTimeToContact(BestTimeToContact bestTimeToContact) {
        BestTimeToContactDb bestTimeToContactDb = new BestTimeToContactDb();
        if(bestTimeToContact != null) {
            bestTimeToContactDb.setmStartTime(bestTimeToContact.getStartTime());
            bestTimeToContactDb.setmEndTime(bestTimeToContact.getEndTime());

        }
        return bestTimeToContactDb;
    }

    /**
     * Appends one EmailPdoDb per email, in list order; a null list adds nothing. A null address or
     * label is stored as an empty string. For example, an email with a null label comes back from
     * reverseConvertEmails with label "" rather than null.
     */
    public static void convertPdoEmails(List<Email> emails, CustomerDb customerDb) {
        if(emails != null) {
            for (Email email : emails) {
                EmailPdoDb emailPdoDb = new EmailPdoDb();
                emailPdoDb.setEmailAddress(email.getEmailAddress() != null ? email.getEmailAddress() : "");
                emailPdoDb.setLabel(email.getLabel() != null ? email.getLabel() : "");
                emailPdoDb.setOkToEmail(email.getOkToEmail());
                customerDb.emailPdoDbs.add(emailPdoDb);
            }
        }
    }

    /**
     * Appends one PhonePdoDb per phone, using the same null-to-empty rule for label and number.
     * For example, a phone with number null and label "Home" is stored with number "" and label
     * "Home". The call and text permission flags are copied unchanged.
     */
    public static void convertPdoPhones(List<Phone> phones, CustomerDb customerDb) {
        if(phones != null) {
            for (Phone phone : phones) {
                PhonePdoDb phonePdoDb = new PhonePdoDb();
                phonePdoDb.setLabel(phone.getLabel() != null ? phone.getLabel() : "");
                phonePdoDb.setOkToCall(phone.getOkToCall());
                phonePdoDb.setOkToText(phone.getOkToText());
                phonePdoDb.setPhoneNumber(phone.getPhoneNumber() != null ? phone.getPhoneNumber() : "");

                customerDb.phonePdoDbs.add(phonePdoDb);
            }
        }
    }

    /**
     * Empties eighteen entity boxes holding the PDO state, customers, vehicles, events, threads
     * and message records. The PdoOfflineActionHolder and PickupDeliveryOfflineActionDb boxes are
     * not among them, so rows in those boxes remain after this call.
     */
    public static void clearOfflinePdoDb() {
        Box<BestTimeToContactDb> bestTimeToContactDbBox = MyApplication.getInstance().getBoxStore().boxFor(BestTimeToContactDb.class);
        Box<CustomerDb> customerDbBox = MyApplication.getInstance().getBoxStore().boxFor(CustomerDb.class);
        Box<EmailPdoDb> emailPdoDbBox = MyApplication.getInstance().getBoxStore().boxFor(EmailPdoDb.class);
        Box<MatchingCustomerDb> matchingCustomerDbBox = MyApplication.getInstance().getBoxStore().boxFor(MatchingCustomerDb.class);
        Box<OptionalFieldsPdoDb> optionalFieldsPdoDbBox = MyApplication.getInstance().getBoxStore().boxFor(OptionalFieldsPdoDb.class);
        Box<PdoSharedDataDb> pdoSharedDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataDb.class);
        Box<PdoSharedDataV3Db> pdoSharedDataV3DbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataV3Db.class);
        Box<PhonePdoDb> phonePdoDbBox = MyApplication.getInstance().getBoxStore().boxFor(PhonePdoDb.class);
        Box<PickUpDropOffEventDb> pickUpDropOffEventDbBox = MyApplication.getInstance().getBoxStore().boxFor(PickUpDropOffEventDb.class);
        Box<SubTripLightDb> subTripLightDbBox = MyApplication.getInstance().getBoxStore().boxFor(SubTripLightDb.class);
        Box<VehiclePdoDb> vehiclePdoDbBox = MyApplication.getInstance().getBoxStore().boxFor(VehiclePdoDb.class);
        Box<VehiclePdoEventDb> vehiclePdoEventDbBox = MyApplication.getInstance().getBoxStore().boxFor(VehiclePdoEventDb.class);
        Box<ThreadViewDataDb> threadViewDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(ThreadViewDataDb.class);
        Box<MessageViewDataDb> messageViewDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(MessageViewDataDb.class);
        Box<MessageDTODb> messageDTODbBox = MyApplication.getInstance().getBoxStore().boxFor(MessageDTODb.class);
        Box<MessageExtnDTODb> messageExtnDTODbBox = MyApplication.getInstance().getBoxStore().boxFor(MessageExtnDTODb.class);
        Box<MessageMetaDataDTODb> messageMetaDataDTODbBox = MyApplication.getInstance().getBoxStore().boxFor(MessageMetaDataDTODb.class);
        Box<DraftMessageMetaDataDTODb> draftMessageMetaDataDTODbBox = MyApplication.getInstance().getBoxStore().boxFor(DraftMessageMetaDataDTODb.class);


        // Each removeAll deletes all objects of one entity type as a separate call. If an
        // exception stops the sequence partway, the boxes cleared earlier stay empty.
        bestTimeToContactDbBox.removeAll();
        customerDbBox.removeAll();
        emailPdoDbBox.removeAll();
        matchingCustomerDbBox.removeAll();
        optionalFieldsPdoDbBox.removeAll();
        pdoSharedDataDbBox.removeAll();
        pdoSharedDataV3DbBox.removeAll();
        phonePdoDbBox.removeAll();
        pickUpDropOffEventDbBox.removeAll();
        subTripLightDbBox.removeAll();
        vehiclePdoDbBox.removeAll();
        vehiclePdoEventDbBox.removeAll();
        threadViewDataDbBox.removeAll();
        messageViewDataDbBox.removeAll();
        messageDTODbBox.removeAll();
        messageExtnDTODbBox.removeAll();
        messageMetaDataDTODbBox.removeAll();
        draftMessageMetaDataDTODbBox.removeAll();
    }

    /**
     * Rebuilds a model state from a loaded root: it copies the three flags and then converts both
     * relation targets. An empty matching-customer relation becomes an empty MatchingCustomer. The
     * event relation must have a target, because reverseConvertPickUpDropOffEvent reads the
     * entity's fields without a null check. The root's message view data is not read here.
     */
    public static PdoSharedData reverseConvertpdoSharedData(PdoSharedDataDb pdoSharedDataDb){
        PdoSharedData pdoSharedData = new PdoSharedData();
        pdoSharedData.setInboundTripStarted(pdoSharedDataDb.isInboundTripStarted());
        pdoSharedData.setAtDestination(pdoSharedDataDb.isAtDestination());
        pdoSharedData.setTripEnded(pdoSharedDataDb.isTripEnded());

        pdoSharedData.setMatchingCustomer(reverseConvertMatchingCustomer(pdoSharedDataDb.matchingCustomerDb.getTarget()));
        pdoSharedData.setPickUpDropOffEvent(reverseConvertPickUpDropOffEvent(pdoSharedDataDb.pickUpDropOffEventDb.getTarget()));

        return pdoSharedData;
    }

    /**
     * Field-by-field inverse of convertPickupDropoffEvent, producing a new model event. The
     * vehicle identifiers are always a Vehicle object, empty when the relation has no target.
     * Sub-trips and optional fields are always non-null collections, possibly empty.
     */
    public static PickUpDropOffEvent reverseConvertPickUpDropOffEvent(PickUpDropOffEventDb pickUpDropOffEventDb) {
        PickUpDropOffEvent pickUpDropOffEvent = new PickUpDropOffEvent();
        pickUpDropOffEvent.setStartTime(pickUpDropOffEventDb.getStartTime());
        pickUpDropOffEvent.setEndTime(pickUpDropOffEventDb.getEndTime());
        pickUpDropOffEvent.setAssignedByDealerAssociateUUID(pickUpDropOffEventDb.getAssignedByDealerAssociateUUID());
        pickUpDropOffEvent.setDealerAssociateUUID(pickUpDropOffEventDb.getDealerAssociateUUID());
        pickUpDropOffEvent.setRideType(pickUpDropOffEventDb.getRideType());
        pickUpDropOffEvent.setCustomerUUID(pickUpDropOffEventDb.getCustomerUUID());
        // reverseConvertEventVehicle handles a missing target by returning an empty Vehicle
        // instead of null.
        pickUpDropOffEvent.setVehicleIdentifiers(reverseConvertEventVehicle(pickUpDropOffEventDb.vehiclePdoEventDb.getTarget()));
        pickUpDropOffEvent.setDealerUUID(pickUpDropOffEventDb.getDealerUUID());
        pickUpDropOffEvent.setDealerDepartmentUUID(pickUpDropOffEventDb.getDealerDepartmentUUID());
        pickUpDropOffEvent.setoriginLocationLat(pickUpDropOffEventDb.getOriginLocationLat());
        pickUpDropOffEvent.setoriginLocationLon(pickUpDropOffEventDb.getOriginLocationLon());
        pickUpDropOffEvent.setCustomerSignatureUrl(pickUpDropOffEventDb.getCustomerSignatureUrl());
        pickUpDropOffEvent.setEventUUID(pickUpDropOffEventDb.getEventUUID());
        pickUpDropOffEvent.setCustomerFirstName(pickUpDropOffEventDb.getCustomerFirstName());
        pickUpDropOffEvent.setCustomerLastName(pickUpDropOffEventDb.getCustomerLastName());
        pickUpDropOffEvent.setDealerAssociateFirstName(pickUpDropOffEventDb.getDealerAssociateFirstName());
        pickUpDropOffEvent.setDealerAssociateLastName(pickUpDropOffEventDb.getDealerAssociateLastName());
        pickUpDropOffEvent.setloanerModel(pickUpDropOffEventDb.getLoanerModel());
        pickUpDropOffEvent.setcustomerDlVerified(pickUpDropOffEventDb.isCustomerDlVerified());
        pickUpDropOffEvent.setcustomerInsuranceVerified(pickUpDropOffEventDb.isCustomerInsuranceVerified());
        pickUpDropOffEvent.setdestLocationLat(pickUpDropOffEventDb.getDestLocationLat());
        pickUpDropOffEvent.setdestLocationLon(pickUpDropOffEventDb.getDestLocationLon());
        pickUpDropOffEvent.setStatus(pickUpDropOffEventDb.getStatus());
        pickUpDropOffEvent.setloanerVehicleRequired(pickUpDropOffEventDb.isLoanerVehicleRequired());
        pickUpDropOffEvent.setoriginAddress(pickUpDropOffEventDb.getOriginAddress());
        pickUpDropOffEvent.setdestinationAddress(pickUpDropOffEventDb.getDestinationAddress());
        pickUpDropOffEvent.setloanerVehicleUuid(pickUpDropOffEventDb.getLoanerVehicleUuid());
        pickUpDropOffEvent.setLoanerVehicleInspectionId(pickUpDropOffEventDb.getLoanerVehicleInspectionId());
        pickUpDropOffEvent.setmSwappedLoanerVehicleUuid(pickUpDropOffEventDb.getSwappedLoanerVehicleUuid());
        pickUpDropOffEvent.setCustomerVehicleInspectionId(pickUpDropOffEventDb.getCustomerVehicleInspectionId());
        pickUpDropOffEvent.setIsValid(pickUpDropOffEventDb.isValid());
        pickUpDropOffEvent.setupdatedByDealerAssociateUuid(pickUpDropOffEventDb.getUpdatedByDealerAssociateUuid());
        pickUpDropOffEvent.setmServiceAdvisorUUID(pickUpDropOffEventDb.getServiceAdvisorUUID());
        pickUpDropOffEvent.setmParentEventUUID(pickUpDropOffEventDb.getParentEventUUID());
        // Optional fields are rebuilt into a HashMap, so the iteration order of the map that was
        // originally stored is not guaranteed to be kept.
        pickUpDropOffEvent.setmOptionalFields(reverseConvertOptionalFields(pickUpDropOffEventDb.optionalFieldsPdoDbs));
        pickUpDropOffEvent.setCreatedDate(pickUpDropOffEventDb.getCreatedDate());
        pickUpDropOffEvent.setmSecondaryDriverUUID(pickUpDropOffEventDb.getSecondaryDriverUUID());
        pickUpDropOffEvent.setmSecondaryDriverFirstName(pickUpDropOffEventDb.getSecondaryDriverFirstName());
        pickUpDropOffEvent.setmSecondaryDriverLastName(pickUpDropOffEventDb.getSecondaryDriverLastName());
        pickUpDropOffEvent.setmInternalRideType(pickUpDropOffEventDb.getInternalRideType());
        pickUpDropOffEvent.setmSubTrips(reverseConvertSubTripLight(pickUpDropOffEventDb.subTripLightDbs));
        pickUpDropOffEvent.setmLoanerDescription(pickUpDropOffEventDb.getLoanerDescription());
        pickUpDropOffEvent.setSwappedLoanerDescription(pickUpDropOffEventDb.getSwappedLoanerDescription());
        pickUpDropOffEvent.setServiceAdvisorName(pickUpDropOffEventDb.getServiceAdvisorName());
        pickUpDropOffEvent.setMustStartBy(pickUpDropOffEventDb.getMustStartBy());

        return pickUpDropOffEvent;
    }

    /**
     * Builds a new list with one SubTripLight per stored row, in list order. A null input gives an
     * empty list rather than null.
     */
    public static List<SubTripLight> reverseConvertSubTripLight(List<SubTripLightDb> subTripLightDbs) {
        List<SubTripLight> list = new ArrayList<SubTripLight>();
        if(subTripLightDbs != null) {
            for (SubTripLightDb subTripLightDb : subTripLightDbs) {
                SubTripLight subTripLight = new SubTripLight();
                subTripLight.setmDriverFirstName(subTripLightDb.getDriverFirstName());
                subTripLight.setmDriverLastName(subTripLightDb.getDriverLastName());
                subTripLight.setmDriverUUID(subTripLightDb.getDriverUUID());
                subTripLight.setmSubTripUUID(subTripLightDb.getSubTripUUID());
                subTripLight.setSubRideType(subTripLightDb.getSubRideType());
                subTripLight.setSubTripStatus(subTripLightDb.getSubTripStatus());
                subTripLight.setTransportType(subTripLightDb.getTransportType());
                list.add(subTripLight);
            }
        }

        return list;
    }

    /**
     * Collects the stored name/value rows into a new HashMap; a null list gives an empty map.
     * Duplicate names collapse, with the later row winning: rows ("notes","a") then ("notes","b")
     * give a map holding only notes=b.
     */
    public static Map<String, String> reverseConvertOptionalFields(List<OptionalFieldsPdoDb> mOptionalFields) {
        Map<String, String>  map = new HashMap<String, String>();
        if(mOptionalFields != null) {
            for (OptionalFieldsPdoDb optionalFieldsPdoDb : mOptionalFields) {
                map.put(optionalFieldsPdoDb.getFieldName(), optionalFieldsPdoDb.getFieldValue());
            }
        }

        return map;
    }

    /**
     * Inverse of convertEventVehicle. A null entity gives a Vehicle with no fields set, never
     * null.
     */
    public static Vehicle reverseConvertEventVehicle(VehiclePdoEventDb eventDb) {
        Vehicle vehicle = new Vehicle();
        if(eventDb != null) {
            vehicle.setEstimatedMileage(eventDb.getEstimatedMileage());
            vehicle.setVehicleMake(eventDb.getVehicleMake());
            vehicle.setVehicleModel(eventDb.getVehicleModel());
            vehicle.setVehicleYear(eventDb.getVehicleYear());
            vehicle.setVin(eventDb.getVin());
        }
        return vehicle;
    }

    /**
     * A null entity yields an empty MatchingCustomer with customer and vehicles left unset.
     * Otherwise the customer is rebuilt through reverseConvertCustomer, which also accepts an
     * empty relation, and the vehicle list is always non-null.
     */
    public static MatchingCustomer reverseConvertMatchingCustomer(MatchingCustomerDb matchingCustomerDb) {
        MatchingCustomer matchingCustomer = new MatchingCustomer();
        if(matchingCustomerDb != null) {
            matchingCustomer.setCustomer(reverseConvertCustomer(matchingCustomerDb.customerDb.getTarget()));
            matchingCustomer.setVehicles(reverseConvertVehicles(matchingCustomerDb.vehiclePdoDbs));
        }
        return matchingCustomer;
    }

    /**
     * Creates one Vehicle per stored row, in order, copying the same five fields that
     * convertPdoVehicle wrote. A null input gives an empty list.
     */
    public static List<Vehicle> reverseConvertVehicles(List<VehiclePdoDb> vehiclePdoDbs) {
        List<Vehicle> list = new ArrayList<Vehicle>();

        if(vehiclePdoDbs != null) {
            for (VehiclePdoDb vehiclePdoDb : vehiclePdoDbs) {
                Vehicle vehicle = new Vehicle();
                vehicle.setVin(vehiclePdoDb.getVin());
                vehicle.setVehicleYear(vehiclePdoDb.getVehicleYear());
                vehicle.setVehicleModel(vehiclePdoDb.getVehicleModel());
                vehicle.setVehicleMake(vehiclePdoDb.getVehicleMake());
                vehicle.setEstimatedMileage(vehiclePdoDb.getEstimatedMileage());
                list.add(vehicle);
            }
        }

        return list;
    }


    /**
     * A null entity yields a Customer with nothing set. Otherwise it copies the best time,
     * identifiers, names, preferred channel, image, and the email and phone lists. The lists are
     * always non-null, and the best time is an empty object when its relation has no target.
     */
    public static Customer  reverseConvertCustomer(CustomerDb customerDb) {
        Customer customer = new Customer();
        if(customerDb != null) {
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
     * Creates one Phone per row, in order. Numbers and labels that convertPdoPhones stored as
     * empty strings come back as "", not null.
     */
    public static List<Phone> reverseConvertPhones(List<PhonePdoDb> phonePdoDbs) {
        List<Phone> list = new ArrayList<Phone>();
        if(phonePdoDbs != null) {
            for (PhonePdoDb phonePdoDb : phonePdoDbs) {
                Phone phone = new Phone();
                phone.setPhoneNumber(phonePdoDb.getPhoneNumber());
                phone.setLabel(phonePdoDb.getLabel());
                phone.setOkToCall(phonePdoDb.isOkToCall());
                phone.setOkToText(phonePdoDb.isOkToText());
                list.add(phone);
            }
        }
        return list;
    }

    /**
     * Creates one Email per row, in order; a null input gives an empty list. Addresses or labels
     * that were null before storage come back as "".
     */
    public static List<Email> reverseConvertEmails(List<EmailPdoDb> emailPdoDbs) {
        List<Email> list = new ArrayList<Email>();
        if(emailPdoDbs != null) {
            for (EmailPdoDb emailPdoDb : emailPdoDbs) {
                Email email = new Email();
                email.setEmailAddress(emailPdoDb.getEmailAddress());
                email.setLabel(emailPdoDb.getLabel());
                email.setOkToEmail(emailPdoDb.isOkToEmail());
                list.add(email);
            }
        }

        return list;
    }

    /**
     * Reads the values through the mStartTime and mEndTime getters. A null entity gives an empty
     * BestTimeToContact.
     */
    public static BestTimeToContact reverseConvertBestTimeToContact(BestTimeToContactDb timeToContactDb) {
        BestTimeToContact bestTimeToContact = new BestTimeToContact();
        if(timeToContactDb != null) {
            bestTimeToContact.setStartTime(timeToContactDb.getMStartTime());
            bestTimeToContact.setEndTime(timeToContactDb.getMEndTime());
        }
        return bestTimeToContact;
    }

    /**
     * Appends one MessageViewDataDb per message to the given root's message list; a null list adds
     * nothing and nothing is stored here. Protocol and category are stored as text through
     * toString, so both must be non-null on every message.
     */
    public static void convertMessageViewData(List<MessageViewData> messageViewDataList, PdoSharedDataDb dataDb) {
        if(messageViewDataList != null) {
            for(MessageViewData messageViewData : messageViewDataList) {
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
                // reverseConvertMessageViewData reads this text back with Protocol.valueOf. The
                // round trip therefore only works if toString returns the constant's exact name.
                messageViewDataDb.setMessageProtocol(messageViewData.getMessageProtocol().toString());
                messageViewDataDb.setMessageBody(messageViewData.getMessageBody());
                messageViewDataDb.setRecUrl(messageViewData.getRecUrl());
                messageViewDataDb.setMessageType(messageViewData.getMessageType());
                messageViewDataDb.setMessageTimeStamp(messageViewData.getMessageTimeStamp());
                messageViewDataDb.setRecTranscription(messageViewData.getRecTranscription());
                messageViewDataDb.setRecDuration(messageViewData.getRecDuration());
                messageViewDataDb.setCustomerPrefPhone(messageViewData.getCustomerPrefPhone());
                messageViewDataDb.setCategory(messageViewData.getCategory().toString());
                messageViewDataDb.setThreadId(messageViewData.getThreadId());
                messageViewDataDb.setDeliveryStatus(messageViewData.getDeliveryStatus());
                messageViewDataDb.setMessagePurpose(messageViewData.getMessagePurpose());

                dataDb.messageViewDataDb.add(messageViewDataDb);
            }
        }
    }

    /**
     * Rebuilds messages in list order; a null input gives an empty list. Attachments are not
     * stored, so each rebuilt message has them set to null.
     */
    public static List<MessageViewData> reverseConvertMessageViewData(List<MessageViewDataDb> messageViewDataDbs) {
        List<MessageViewData> messageViewDataList = new ArrayList<>();
        if(messageViewDataDbs != null) {
            for(MessageViewDataDb messageViewDataDb : messageViewDataDbs ) {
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
                // Protocol and category come back through valueOf. It throws
                // IllegalArgumentException if the stored text names no constant, and
                // NullPointerException if the text is null.
                messageViewData.setMessageProtocol(MessageViewData.Protocol.valueOf(messageViewDataDb.getMessageProtocol()));
                messageViewData.setMessageBody(messageViewDataDb.getMessageBody());
                messageViewData.setRecUrl(messageViewDataDb.getRecUrl());
                messageViewData.setMessageType(messageViewDataDb.getMessageType());
                messageViewData.setMessageTimeStamp(messageViewDataDb.getMessageTimeStamp());
                // Explicitly null, because convertMessageViewData does not store attachments.
                messageViewData.setAttachments(null);
                messageViewData.setRecTranscription(messageViewDataDb.getRecTranscription());
                messageViewData.setRecDuration(messageViewDataDb.getRecDuration());
                messageViewData.setCustomerPrefPhone(messageViewDataDb.getCustomerPrefPhone());
                messageViewData.setCategory(MessageViewData.Category.valueOf(messageViewDataDb.getCategory()));
                messageViewData.setThreadId(messageViewDataDb.getThreadId());
                messageViewData.setDeliveryStatus(messageViewDataDb.getDeliveryStatus());
                messageViewData.setMessagePurpose(messageViewDataDb.getMessagePurpose());
                messageViewDataList.add(messageViewData);
            }
        }
        return messageViewDataList;
    }

    /**
     * Copies the subject and body. A null entity gives an empty DTO, so callers can assign the
     * result without a check.
     */
    public static MessageExtnDTO reverseConvertMessageExtnDTO(MessageExtnDTODb messageExtnDTODb) {
        MessageExtnDTO messageExtnDTO = new MessageExtnDTO();
        if(messageExtnDTODb != null) {
            messageExtnDTO.setSubject(messageExtnDTODb.getSubject());
            messageExtnDTO.setMessageBody(messageExtnDTODb.getMessageBody());
        }
        return messageExtnDTO;
    }

    /**
     * Copies only the metadata value. A null entity gives an empty DTO.
     */
    public static MessageMetaDataDTO reverseConvertMessageMetaDataDTO(MessageMetaDataDTODb messageMetaDataDTODb) {
        MessageMetaDataDTO messageMetaDataDTO = new MessageMetaDataDTO();
        if(messageMetaDataDTODb != null) {
            messageMetaDataDTO.setMetaData(messageMetaDataDTODb.getMetaData());
        }
        return  messageMetaDataDTO;
    }

    /**
     * Copies the signature flag, status, scheduled time and last-failure reason. A null entity
     * gives an empty DTO.
     */
    public static DraftMessageMetaDataDTO reverseConvertDraftMessageMetaDataDTO(DraftMessageMetaDataDTODb draftMessageMetaDataDTODb) {
        DraftMessageMetaDataDTO draftMessageMetaDataDTO = new DraftMessageMetaDataDTO();
        if(draftMessageMetaDataDTODb != null) {
            draftMessageMetaDataDTO.setAddSignature(draftMessageMetaDataDTODb.getAddSignature());
            draftMessageMetaDataDTO.setStatus(draftMessageMetaDataDTODb.getStatus());
            draftMessageMetaDataDTO.setScheduledOn(draftMessageMetaDataDTODb.getScheduledOn());
            draftMessageMetaDataDTO.setReasonForLastFailure(draftMessageMetaDataDTODb.getReasonForLastFailure());
        }
        return draftMessageMetaDataDTO;
    }

    /**
     * Rebuilds each stored message in order: it copies the scalar fields, then converts the
     * message's three ToOne relations. A null list gives an empty list.
     */
    public static List<MessageDTO> reverseConvertMessageDTO(List<MessageDTODb> messageDTODbList) {
        List<MessageDTO> messageDTOList = new ArrayList<>();
        if(messageDTODbList != null) {
            for(MessageDTODb messageDTODb : messageDTODbList) {
                MessageDTO messageDTO = new MessageDTO();
                messageDTO.setId(messageDTODb.getMessageId());
                messageDTO.setUuid(messageDTODb.getUuid());
                messageDTO.setMessageType(messageDTODb.getMessageType());
                messageDTO.setProtocol(messageDTODb.getProtocol());
                messageDTO.setFromName(messageDTODb.getFromName());
                messageDTO.setFromNumber(messageDTODb.getFromNumber());
                messageDTO.setToName(messageDTODb.getToName());
                messageDTO.setToNumber(messageDTODb.getToNumber());
                messageDTO.setMessageSize(messageDTODb.getMessageSize());
                messageDTO.setSentOn(messageDTODb.getSentOn());
                messageDTO.setReceivedOn(messageDTODb.getReceivedOn());
                messageDTO.setTags(messageDTODb.getTags());
                messageDTO.setEmailMessageId(messageDTODb.getEmailMessageId());
                messageDTO.setCommunicationUid(messageDTODb.getCommunicationUid());
                messageDTO.setMessagePurpose(messageDTODb.getMessagePurpose());
                messageDTO.setDeliveryStatus(messageDTODb.getDeliveryStatus());
                messageDTO.setDealerDepartmentUuid(messageDTODb.getDealerDepartmentUuid());
                messageDTO.setTwilioDeliveryFailureMessage(messageDTODb.getTwilioDeliveryFailureMessage());
                messageDTO.setNumberofMessageAttachments(messageDTODb.getNumberofMessageAttachments());
                messageDTO.setManual(messageDTODb.getIsManual());
                messageDTO.setCustomerUuid(messageDTODb.getCustomerUuid());
                messageDTO.setCustomerName(messageDTODb.getCustomerName());
                messageDTO.setDealerUuid(messageDTODb.getDealerUuid());
                messageDTO.setDealerAssociateUuid(messageDTODb.getDealerAssociateUuid());
                messageDTO.setRead(messageDTODb.getIsRead());
                messageDTO.setArchive(messageDTODb.getIsArchive());

                // Each getTarget returns null when its relation is empty. The three reverse
                // helpers then return empty DTOs, so every rebuilt message carries non-null
                // extension, draft and metadata objects.
                MessageExtnDTODb messageExtnDTODb = messageDTODb.getMessageExtnDTODb().getTarget();
                messageDTO.setMessageExtnDTO(reverseConvertMessageExtnDTO(messageExtnDTODb));

                DraftMessageMetaDataDTODb draftMessageMetaDataDTODb = messageDTODb.getDraftMessageMetaDataDTODb().getTarget();
                messageDTO.setDraftMessageMetaDataDTO(reverseConvertDraftMessageMetaDataDTO(draftMessageMetaDataDTODb));

                MessageMetaDataDTODb messageMetaDataDTODb = messageDTODb.getMessageMetaDataDTODb().getTarget();
                messageDTO.setMessageMetaDataDTO(reverseConvertMessageMetaDataDTO(messageMetaDataDTODb));

                // Document files are not kept in storage and are always null on a rebuilt message.
                messageDTO.setDocFiles(null);

                messageDTOList.add(messageDTO);
            }
        }
        return messageDTOList;
    }


    /**
     * Copies the thread fields from the entity's M-prefixed getters. A null entity gives an empty
     * ThreadViewData.
     */
    public static ThreadViewData reverseConvertThreadViewData(ThreadViewDataDb threadViewDataDb) {
        ThreadViewData threadViewData =  new ThreadViewData();
        if(threadViewDataDb != null) {
            // The customer id is set to null explicitly rather than read from the stored thread.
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
     * Builds a new, unsaved offline action record from a live action plus the action label passed
     * by the caller. Latitude and longitude arrive as strings and are parsed to doubles: "40.5"
     * becomes 40.5, null stays null, and non-numeric text makes Double.parseDouble throw
     * NumberFormatException.
     */
    public static PickupDeliveryOfflineActionDb generateOfflinePdoAction(PickupDeliveryAction pickupDeliveryAction,String screenAction) {
        PickupDeliveryOfflineActionDb pickupDeliveryOfflineAction = new PickupDeliveryOfflineActionDb();
        pickupDeliveryOfflineAction.setActionTimeStamp(pickupDeliveryAction.getActionTimeStamp());
        pickupDeliveryOfflineAction.setLocationLat(pickupDeliveryAction.getLocationLat() != null ? Double.parseDouble(pickupDeliveryAction.getLocationLat()) : null);
        pickupDeliveryOfflineAction.setLocationLon(pickupDeliveryAction.getLocationLon() != null ? Double.parseDouble(pickupDeliveryAction.getLocationLon()) : null);
        pickupDeliveryOfflineAction.setAltitude(pickupDeliveryAction.getAltitude());
        pickupDeliveryOfflineAction.setSpeed(pickupDeliveryAction.getSpeed());
        pickupDeliveryOfflineAction.setOrientation(pickupDeliveryAction.getOrientation());
        pickupDeliveryOfflineAction.setSubTripUUID(pickupDeliveryAction.getSubTripUUID());
        pickupDeliveryOfflineAction.setDriverUUID(pickupDeliveryAction.getDriverUUID());
        // The stored action label comes from screenAction, not from pickupDeliveryAction.
        pickupDeliveryOfflineAction.setAction(screenAction);

        return pickupDeliveryOfflineAction;
    }

    /**
     * Copies every stored field, including the action label, into a new model object. Coordinates
     * pass through in their stored numeric form. Requires a non-null entity.
     */
    public static PickupDeliveryOfflineAction reverseConvertPickupDeliveryOfflineAction (PickupDeliveryOfflineActionDb pickupDeliveryOfflineActionDb){
        PickupDeliveryOfflineAction pickupDeliveryOfflineAction = new PickupDeliveryOfflineAction();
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
     * Scans every stored holder and returns true at the first whose event UUID equals the argument
     * ignoring case; for example, "ABC-1" matches "abc-1". Holders with a null UUID are skipped,
     * and a null argument never matches because equalsIgnoreCase(null) is false. The result is the
     * same as getPdoOfflineActionHolder(eventUUID) != null.
     */
    public static boolean pdoOfflineHolderExists(String eventUUID) {

        Box<PdoOfflineActionHolder> pdoOfflineActionHolderBox = MyApplication.getInstance().getBoxStore().boxFor(PdoOfflineActionHolder.class);
        for (PdoOfflineActionHolder pdoOfflineActionHolder : pdoOfflineActionHolderBox.getAll()) {
            if(pdoOfflineActionHolder.getEventUUID() != null  && pdoOfflineActionHolder.getEventUUID().equalsIgnoreCase(eventUUID)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Uses the same case-insensitive linear scan as pdoOfflineHolderExists but returns the first
     * matching holder in getAll order. It returns null when nothing matches or eventUUID is null.
     */
    public static PdoOfflineActionHolder getPdoOfflineActionHolder(String eventUUID) {

        Box<PdoOfflineActionHolder> pdoOfflineActionHolderBox = MyApplication.getInstance().getBoxStore().boxFor(PdoOfflineActionHolder.class);
        for (PdoOfflineActionHolder pdoOfflineActionHolder : pdoOfflineActionHolderBox.getAll()) {
            if(pdoOfflineActionHolder.getEventUUID() != null && pdoOfflineActionHolder.getEventUUID().equalsIgnoreCase(eventUUID)) {
                return pdoOfflineActionHolder;
            }
        }

        return null;
    }
}
