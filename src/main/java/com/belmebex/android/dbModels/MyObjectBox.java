/*
 * Builds the ObjectBox schema for the app's local database and returns a store builder that
 * already knows it. builder() is the entry point: it passes the byte model from getModel() into a
 * new BoxStoreBuilder, then registers the meta-info instance of each entity class. getModel()
 * first records the model-wide highest entity, index and relation ids. It then calls one private
 * buildEntity method per entity; each opens an entity on the shared ModelBuilder, declares its
 * properties with type codes, ids, uids and flags, and closes it with entityDone() before the next
 * call. Entities link to one another only through indexed to-one target-id properties; no
 * standalone relations are declared.
 */
package com.belmebex.android.dbModels;

import com.belmebex.android.dbModels.multiDealerModels.AddressLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.AuthorityDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateAuthorityLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateMinimalDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociatePreferenceLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.DealerDepartmentLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.DealerLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.DealerMinimalDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.DealerSetupOptionLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.DepartmentMinimalDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.DraftMessageMetaDataDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.ErrorDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.FeatureDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.FeatureLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.MessageExtnDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.MessageMetaDataDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.MobileSessionDb_;
import com.belmebex.android.dbModels.multiDealerModels.MultiUserDb_;
import com.belmebex.android.dbModels.multiDealerModels.OptionalFieldsPdoV3Db_;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db_;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db_;
import com.belmebex.android.dbModels.multiDealerModels.PdoSignatureV3Db_;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryOfflineActionV3Db_;
import com.belmebex.android.dbModels.multiDealerModels.PickupDeliveryTripEventDb_;
import com.belmebex.android.dbModels.multiDealerModels.PreferenceDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.RoleLiteMobileDb_;
import com.belmebex.android.dbModels.multiDealerModels.RolloutCookiesDb_;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTOResponseDb_;
import com.belmebex.android.dbModels.multiDealerModels.SubTripLightV3Db_;
import com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.VehiclePdoEventV3Db_;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.DepartmentUserMappingDb_;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundDataEnvoy_;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundSignature_;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserDb_;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserOrderDb_;
import com.belmebex.android.dbModels.multiDealerModels.WarningDTODb_;
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScMediaItemDb_;
import com.belmebex.android.dbModels.multiDealerModels.serviceCart.ScUploadMediaDataDb_;
import com.belmebex.android.model.WalkaroundData_;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PdoOfflineActionHolderV3_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has no fields or instances, and all of its methods are static. Each call to builder() encodes
 * the whole model again and returns a new BoxStoreBuilder. Adding an entity means three edits: a
 * registration line in builder(), a buildEntity method with a fresh entity id and uid, and a call
 * to that method in getModel(), all under the same entity name.
 */
public class MyObjectBox {

    /**
     * Returns a builder that the caller still configures and turns into a BoxStore; this method
     * supplies only the schema and the entity meta classes. Registrations run in the same
     * alphabetical order as the buildEntity calls in getModel(), and the two lists name the same
     * 69 entities. That makes a missing or extra entity on either side easy to spot by comparing
     * them line by line.
     */
    public static BoxStoreBuilder builder() {
        // The serialized schema is a constructor argument, so the whole model is encoded before
        // any entity is registered on the builder.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(AddressLiteMobileDb_.__INSTANCE);
        builder.entity(AuthorityDTODb_.__INSTANCE);
        builder.entity(BestTimeToContactDb_.__INSTANCE);
        builder.entity(CustomerDb_.__INSTANCE);
        builder.entity(DealerAssociateAuthorityLiteMobileDb_.__INSTANCE);
        builder.entity(DealerAssociateLiteMobileDb_.__INSTANCE);
        builder.entity(DealerAssociateMinimalDTODb_.__INSTANCE);
        builder.entity(DealerAssociatePreferenceLiteMobileDb_.__INSTANCE);
        builder.entity(DealerDepartmentLiteMobileDb_.__INSTANCE);
        builder.entity(DealerLiteMobileDb_.__INSTANCE);
        builder.entity(DealerMinimalDTODb_.__INSTANCE);
        builder.entity(DealerSetupOptionLiteMobileDb_.__INSTANCE);
        builder.entity(DepartmentMinimalDTODb_.__INSTANCE);
        builder.entity(DepartmentUserMappingDb_.__INSTANCE);
        builder.entity(DraftMessageMetaDataDTODb_.__INSTANCE);
        builder.entity(EmailPdoDb_.__INSTANCE);
        builder.entity(ErrorDTODb_.__INSTANCE);
        builder.entity(FeatureDTODb_.__INSTANCE);
        builder.entity(FeatureLiteMobileDb_.__INSTANCE);
        builder.entity(HotspotAwsMetaDataDb_.__INSTANCE);
        builder.entity(LocalFileUrlDb_.__INSTANCE);
        builder.entity(MatchingCustomerDb_.__INSTANCE);
        builder.entity(MessageDTODb_.__INSTANCE);
        builder.entity(MessageExtnDTODb_.__INSTANCE);
        builder.entity(MessageMetaDataDTODb_.__INSTANCE);
        builder.entity(MessageViewDataDb_.__INSTANCE);
        builder.entity(MobileSessionDb_.__INSTANCE);
        builder.entity(MultiUserDb_.__INSTANCE);
        builder.entity(OptionalFieldsPdoDb_.__INSTANCE);
        builder.entity(OptionalFieldsPdoV3Db_.__INSTANCE);
        builder.entity(PdoAwsSignature_.__INSTANCE);
        builder.entity(PdoOfflineActionHolder_.__INSTANCE);
        // This meta class is imported from the model.multiDealerModels.pickupDelivery package, not
        // from dbModels. It registers the entity PdoOfflineActionHolderV3 (entity id 26), which is
        // separate from PdoOfflineActionHolderV3Db on the next line (entity id 53), although both
        // declare the same four property names.
        builder.entity(PdoOfflineActionHolderV3_.__INSTANCE);
        builder.entity(PdoOfflineActionHolderV3Db_.__INSTANCE);
        builder.entity(PdoSharedDataDb_.__INSTANCE);
        builder.entity(PdoSharedDataV3Db_.__INSTANCE);
        builder.entity(PdoSignatureDb_.__INSTANCE);
        builder.entity(PdoSignatureV3Db_.__INSTANCE);
        builder.entity(PdoSyncDb_.__INSTANCE);
        builder.entity(PhonePdoDb_.__INSTANCE);
        builder.entity(PickUpDropOffEventDb_.__INSTANCE);
        builder.entity(PickupDeliveryOfflineActionDb_.__INSTANCE);
        builder.entity(PickupDeliveryOfflineActionV3Db_.__INSTANCE);
        builder.entity(PickupDeliveryTripEventDb_.__INSTANCE);
        builder.entity(PickupDeliveryVehicleOfflineDataDb_.__INSTANCE);
        builder.entity(PreferenceDTODb_.__INSTANCE);
        builder.entity(RoleLiteMobileDb_.__INSTANCE);
        builder.entity(RolloutCookiesDb_.__INSTANCE);
        builder.entity(ScMediaItemDb_.__INSTANCE);
        builder.entity(ScUploadMediaDataDb_.__INSTANCE);
        builder.entity(SessionExtendedDTODb_.__INSTANCE);
        builder.entity(SessionExtendedDTOResponseDb_.__INSTANCE);
        builder.entity(SubTripLightDb_.__INSTANCE);
        builder.entity(SubTripLightV3Db_.__INSTANCE);
        builder.entity(ThreadViewDataDb_.__INSTANCE);
        builder.entity(UserExtendedWithDealerAssociateMinimalDTODb_.__INSTANCE);
        builder.entity(UuidToAwsIdDb_.__INSTANCE);
        builder.entity(VehicleDb_.__INSTANCE);
        builder.entity(VehiclePdoDb_.__INSTANCE);
        builder.entity(VehiclePdoEventDb_.__INSTANCE);
        builder.entity(VehiclePdoEventV3Db_.__INSTANCE);
        builder.entity(VisualHotspotDb_.__INSTANCE);
        builder.entity(VisualHotspotMetaDataDb_.__INSTANCE);
        // WalkaroundData_ comes from com.belmebex.android.model rather than from dbModels. It
        // registers the entity with entity id 1, which HotspotAwsMetaDataDb, LocalFileUrlDb,
        // UuidToAwsIdDb and VisualHotspotDb all point at through their walkaroundData links.
        builder.entity(WalkaroundData_.__INSTANCE);
        builder.entity(WalkaroundDataEnvoy_.__INSTANCE);
        builder.entity(WalkaroundSignature_.__INSTANCE);
        builder.entity(WalkaroundUserDb_.__INSTANCE);
        builder.entity(WalkaroundUserOrderDb_.__INSTANCE);
        builder.entity(WarningDTODb_.__INSTANCE);
        return builder;
    }

    /**
     * Encodes the schema with the library's ModelBuilder and returns the bytes from build(). The
     * alphabetical order of the buildEntity calls has no effect on the result. Each entity and
     * property is identified by its numeric id together with its uid, not by its position.
     * ObjectBox compares those pairs with the schema already stored in the database file.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids 1 to 69 are each used once by the methods below. Id 69, with this same uid,
        // belongs to ScUploadMediaDataDb, so this pair names the newest entity. A new entity takes
        // id 70 with a fresh uid, and this line must be raised to match. Reusing a lower id or an
        // existing uid would collide with an entity already defined here.
        modelBuilder.lastEntityId(69, 6002893789063797256L);
        // Index ids 1 to 55 are each used once by the relation properties below. Id 55 with this
        // uid is the index on ScMediaItemDb's scUploadMediaDataDb link, the most recent one. Any
        // new indexed property, including a new to-one link, takes index id 56 with a fresh uid,
        // and this pair moves with it.
        modelBuilder.lastIndexId(55, 8975280407109283153L);
        // Zero means the model declares no standalone relations. Every link between entities below
        // is a to-one target-id property with type code 11; those links use index ids, not
        // relation ids.
        modelBuilder.lastRelationId(0, 0L);

        buildEntityAddressLiteMobileDb(modelBuilder);
        buildEntityAuthorityDTODb(modelBuilder);
        buildEntityBestTimeToContactDb(modelBuilder);
        buildEntityCustomerDb(modelBuilder);
        buildEntityDealerAssociateAuthorityLiteMobileDb(modelBuilder);
        buildEntityDealerAssociateLiteMobileDb(modelBuilder);
        buildEntityDealerAssociateMinimalDTODb(modelBuilder);
        buildEntityDealerAssociatePreferenceLiteMobileDb(modelBuilder);
        buildEntityDealerDepartmentLiteMobileDb(modelBuilder);
        buildEntityDealerLiteMobileDb(modelBuilder);
        buildEntityDealerMinimalDTODb(modelBuilder);
        buildEntityDealerSetupOptionLiteMobileDb(modelBuilder);
        buildEntityDepartmentMinimalDTODb(modelBuilder);
        buildEntityDepartmentUserMappingDb(modelBuilder);
        buildEntityDraftMessageMetaDataDTODb(modelBuilder);
        buildEntityEmailPdoDb(modelBuilder);
        buildEntityErrorDTODb(modelBuilder);
        buildEntityFeatureDTODb(modelBuilder);
        buildEntityFeatureLiteMobileDb(modelBuilder);
        buildEntityHotspotAwsMetaDataDb(modelBuilder);
        buildEntityLocalFileUrlDb(modelBuilder);
        buildEntityMatchingCustomerDb(modelBuilder);
        buildEntityMessageDTODb(modelBuilder);
        buildEntityMessageExtnDTODb(modelBuilder);
        buildEntityMessageMetaDataDTODb(modelBuilder);
        buildEntityMessageViewDataDb(modelBuilder);
        buildEntityMobileSessionDb(modelBuilder);
        buildEntityMultiUserDb(modelBuilder);
        buildEntityOptionalFieldsPdoDb(modelBuilder);
        buildEntityOptionalFieldsPdoV3Db(modelBuilder);
        buildEntityPdoAwsSignature(modelBuilder);
        buildEntityPdoOfflineActionHolder(modelBuilder);
        buildEntityPdoOfflineActionHolderV3(modelBuilder);
        buildEntityPdoOfflineActionHolderV3Db(modelBuilder);
        buildEntityPdoSharedDataDb(modelBuilder);
        buildEntityPdoSharedDataV3Db(modelBuilder);
        buildEntityPdoSignatureDb(modelBuilder);
        buildEntityPdoSignatureV3Db(modelBuilder);
        buildEntityPdoSyncDb(modelBuilder);
        buildEntityPhonePdoDb(modelBuilder);
        buildEntityPickUpDropOffEventDb(modelBuilder);
        buildEntityPickupDeliveryOfflineActionDb(modelBuilder);
        buildEntityPickupDeliveryOfflineActionV3Db(modelBuilder);
        buildEntityPickupDeliveryTripEventDb(modelBuilder);
        buildEntityPickupDeliveryVehicleOfflineDataDb(modelBuilder);
        buildEntityPreferenceDTODb(modelBuilder);
        buildEntityRoleLiteMobileDb(modelBuilder);
        buildEntityRolloutCookiesDb(modelBuilder);
        buildEntityScMediaItemDb(modelBuilder);
        buildEntityScUploadMediaDataDb(modelBuilder);
        buildEntitySessionExtendedDTODb(modelBuilder);
        buildEntitySessionExtendedDTOResponseDb(modelBuilder);
        buildEntitySubTripLightDb(modelBuilder);
        buildEntitySubTripLightV3Db(modelBuilder);
        buildEntityThreadViewDataDb(modelBuilder);
        buildEntityUserExtendedWithDealerAssociateMinimalDTODb(modelBuilder);
        buildEntityUuidToAwsIdDb(modelBuilder);
        buildEntityVehicleDb(modelBuilder);
        buildEntityVehiclePdoDb(modelBuilder);
        buildEntityVehiclePdoEventDb(modelBuilder);
        buildEntityVehiclePdoEventV3Db(modelBuilder);
        buildEntityVisualHotspotDb(modelBuilder);
        buildEntityVisualHotspotMetaDataDb(modelBuilder);
        buildEntityWalkaroundData(modelBuilder);
        buildEntityWalkaroundDataEnvoy(modelBuilder);
        buildEntityWalkaroundSignature(modelBuilder);
        buildEntityWalkaroundUserDb(modelBuilder);
        buildEntityWalkaroundUserOrderDb(modelBuilder);
        buildEntityWarningDTODb(modelBuilder);

        // build() serializes everything added above into the flat byte array that the
        // BoxStoreBuilder constructor in builder() takes. Nothing is cached, so each call repeats
        // the whole encoding.
        return modelBuilder.build();
    }

    /**
     * Declares the address entity that DealerLiteMobileDb reaches through its address link. Apart
     * from the long id, its properties are twelve strings and two coordinates.
     */
    private static void buildEntityAddressLiteMobileDb(ModelBuilder modelBuilder) {
        // This name is the one paired with AddressLiteMobileDb_ in builder(). It is also the
        // target name that DealerLiteMobileDb's addressId property gives, so renaming it means
        // updating both places.
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AddressLiteMobileDb");
        // id(49, uid) identifies the entity itself. lastPropertyId(14, uid) repeats the id and uid
        // of its highest property, longitude. A property added later takes id 15 with a fresh uid
        // and moves this bound. The same pairing between lastPropertyId and the highest property
        // holds in every entity method below.
        entityBuilder.id(49, 8682531896019436958L).lastPropertyId(14, 5134048924346344043L);
        // Entity flag 1 is the library's USE_NO_ARG_CONSTRUCTOR. Objects are read back by calling
        // the class's no-argument constructor and then filling its fields. Every entity in this
        // model sets the flag, so each entity class relies on having that constructor.
        entityBuilder.flags(1);
        // Type code 6 is the library's 64-bit long, and property flag 1 marks it as the object id.
        // An id of 0 means the object is not yet stored, and putting it assigns the next free id.
        entityBuilder.property("id", 6).id(1, 32678396084803624L).flags(1);
        // Type code 9 is a string. With no flags set, the store accepts null for it, and the same
        // holds for every unflagged string property below.
        entityBuilder.property("line1", 9).id(2, 1396476251024371320L);
        entityBuilder.property("line2", 9).id(3, 4600283243839715046L);
        entityBuilder.property("city", 9).id(4, 427173947733234630L);
        entityBuilder.property("zip", 9).id(5, 6344630557445066149L);
        entityBuilder.property("zipExt", 9).id(6, 1979928488564250766L);
        entityBuilder.property("addressType", 9).id(7, 1109514634945297347L);
        entityBuilder.property("phone", 9).id(8, 2663444830512012309L);
        entityBuilder.property("stateCode", 9).id(9, 243105998524739636L);
        entityBuilder.property("stateDescription", 9).id(10, 6004963769403431541L);
        entityBuilder.property("countryCode", 9).id(11, 8100473757151599720L);
        entityBuilder.property("country", 9).id(12, 7731388563775809921L);
        // Type code 7 is a 32-bit float, and flag 2 marks it not null. HotspotAwsMetaDataDb and
        // the trip entities store coordinates as type 8 doubles, so these two values hold only
        // float precision by comparison.
        entityBuilder.property("latitude", 7).id(13, 7207486543515870299L).flags(2);
        entityBuilder.property("longitude", 7).id(14, 5134048924346344043L).flags(2);
        // entityDone() closes this entity on the shared ModelBuilder. Every property of
        // AddressLiteMobileDb must be declared before it, because the next buildEntity call opens
        // a different entity.
        entityBuilder.entityDone();
    }

    /**
     * Stores one authority string per row, linked to a
     * UserExtendedWithDealerAssociateMinimalDTODb. A user's authorities are therefore the rows
     * whose target id equals that user's id, found through index 33.
     */
    private static void buildEntityAuthorityDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AuthorityDTODb");
        entityBuilder.id(44, 6058602834325949916L).lastPropertyId(3, 3851783801818553584L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5328353610462117685L).flags(1);
        entityBuilder.property("authority", 9).id(2, 4649530019707361718L);
        // A relation property takes four arguments: its own name, the target entity's name, the
        // name of the to-one field it backs, and type code 11. Flags 1544 combine VIRTUAL (1024:
        // no dedicated id field in the class), INDEXED (8) and INDEX_PARTIAL_SKIP_ZERO (512). Rows
        // whose target id is 0, meaning no link, are left out of the index. Every relation
        // property in this model uses 1544.
        entityBuilder.property("userExtendedWithDealerAssociateMinimalDTODbId",
                "UserExtendedWithDealerAssociateMinimalDTODb",
                "userExtendedWithDealerAssociateMinimalDTODb", 11).id(3, 3851783801818553584L).flags(1544).indexId(33, 8064090588107082840L);
        entityBuilder.entityDone();
    }

    /**
     * Holds a contact window as two strings. CustomerDb refers to it through bestTimeToContactDb.
     */
    private static void buildEntityBestTimeToContactDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("BestTimeToContactDb");
        entityBuilder.id(12, 4378684947908162807L).lastPropertyId(3, 4588614868789016394L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1431625936926646869L).flags(1);
        // Both times are type 9 strings, so the store does no time parsing or time ordering on
        // them. End time is declared before start time, which has no effect, because ids 2 and 3
        // identify the two properties.
        entityBuilder.property("mEndTime", 9).id(2, 3120385822434821734L);
        entityBuilder.property("mStartTime", 9).id(3, 4588614868789016394L);
        entityBuilder.entityDone();
    }

    /**
     * The customer record. EmailPdoDb, PhonePdoDb and MatchingCustomerDb each link to it through
     * customerDb, so one customer can have many email and phone rows. Its only outgoing link is to
     * a BestTimeToContactDb.
     */
    private static void buildEntityCustomerDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CustomerDb");
        entityBuilder.id(8, 4345558423472586201L).lastPropertyId(8, 7150294883450876689L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3670697837207684809L).flags(1);
        entityBuilder.property("customerId", 9).id(2, 2782913723235351961L);
        entityBuilder.property("customerKey", 9).id(3, 8033014889215677561L);
        entityBuilder.property("firstName", 9).id(4, 1169104473674220685L);
        entityBuilder.property("lastName", 9).id(5, 764652051505192434L);
        entityBuilder.property("preferredCommunication", 9).id(6, 2868750960714844269L);
        entityBuilder.property("imageUrl", 9).id(7, 4351828891778964162L);
        // Index 8 covers this target id, so finding the customers that use a given
        // BestTimeToContactDb row goes through the index. Customers without a contact window hold
        // 0 here and are skipped by it.
        entityBuilder.property("bestTimeToContactDbId", "BestTimeToContactDb",
                "bestTimeToContactDb", 11).id(8, 7150294883450876689L).flags(1544).indexId(8, 8772847243977250422L);
        entityBuilder.entityDone();
    }

    /**
     * One authority string per row, tied to a DealerAssociateLiteMobileDb. It is the
     * associate-side counterpart of AuthorityDTODb, which ties authorities to a user instead; its
     * link uses index 29.
     */
    private static void buildEntityDealerAssociateAuthorityLiteMobileDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DealerAssociateAuthorityLiteMobileDb");
        entityBuilder.id(37, 8124451750138261613L).lastPropertyId(3, 1283012852121862490L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6540417432316866839L).flags(1);
        entityBuilder.property("authority", 9).id(2, 7990404407009228452L);
        entityBuilder.property("dealerAssociateLiteMobileDbId", "DealerAssociateLiteMobileDb",
                "dealerAssociateLiteMobileDb", 11).id(3, 1283012852121862490L).flags(1544).indexId(29, 2462628383117035695L);
        entityBuilder.entityDone();
    }

    /**
     * An associate with text identity and contact fields plus four to-one links: to a role, a
     * department, a dealer and a MobileSessionDb. DealerAssociateAuthorityLiteMobileDb,
     * DealerAssociatePreferenceLiteMobileDb and FeatureLiteMobileDb all point back at it through
     * dealerAssociateLiteMobileDb.
     */
    private static void buildEntityDealerAssociateLiteMobileDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DealerAssociateLiteMobileDb");
        entityBuilder.id(48, 3202522608746701045L).lastPropertyId(13, 391606458696774940L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1389657883484195643L).flags(1);
        entityBuilder.property("sessionID", 9).id(2, 8325581181246867446L);
        entityBuilder.property("uuid", 9).id(3, 8777106853853374803L);
        entityBuilder.property("mId", 9).id(4, 7024458534663174556L);
        entityBuilder.property("fName", 9).id(5, 1025279905287580737L);
        entityBuilder.property("lName", 9).id(6, 7142954443796220504L);
        entityBuilder.property("phone", 9).id(7, 8970729324308030865L);
        // textNumber is declared between phone and email but carries id 13, the highest here,
        // matching lastPropertyId(13, ...). Ids and uids, not declaration order, tie a property to
        // its stored data. Its position in this list can move freely, but its id and uid must stay
        // as they are.
        entityBuilder.property("textNumber", 9).id(13, 391606458696774940L);
        entityBuilder.property("email", 9).id(8, 5275257809298868606L);
        // Here the backing to-one field is named role while its id property is roleId, so the
        // third argument gives the field name. The four links of this entity hold index ids 37 to
        // 40 in declaration order.
        entityBuilder.property("roleId", "RoleLiteMobileDb",
                "role", 11).id(9, 9028443219957752086L).flags(1544).indexId(37, 4851191074681961648L);
        entityBuilder.property("dealerDepartmentId", "DealerDepartmentLiteMobileDb",
                "dealerDepartment", 11).id(10, 7255043627005543302L).flags(1544).indexId(38, 3710449090247942008L);
        entityBuilder.property("dealerId", "DealerLiteMobileDb",
                "dealer", 11).id(11, 6944448130303023876L).flags(1544).indexId(39, 5116386657912803511L);
        // MobileSessionDb declares nothing but its id, so this link can only attach an associate
        // to a session row; no other data is read from the target.
        entityBuilder.property("mobileSessionDbId", "MobileSessionDb",
                "mobileSessionDb", 11).id(12, 6846502417961714672L).flags(1544).indexId(40, 3645738797498009074L);
        entityBuilder.entityDone();
    }

    /**
     * A minimal associate keyed by uuid and userUuid. It links to a DepartmentMinimalDTODb through
     * department and to its owning UserExtendedWithDealerAssociateMinimalDTODb, using index ids 44
     * and 45.
     */
    private static void buildEntityDealerAssociateMinimalDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DealerAssociateMinimalDTODb");
        entityBuilder.id(51, 8410591242715645187L).lastPropertyId(5, 2188349268666198215L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 402890062478109021L).flags(1);
        entityBuilder.property("uuid", 9).id(2, 217020516082446754L);
        entityBuilder.property("userUuid", 9).id(3, 140479483451609836L);
        entityBuilder.property("departmentId", "DepartmentMinimalDTODb",
                "department", 11).id(4, 8149288738410732779L).flags(1544).indexId(44, 1612843045663285217L);
        entityBuilder.property("userExtendedWithDealerAssociateMinimalDTODbId",
                "UserExtendedWithDealerAssociateMinimalDTODb",
                "userExtendedWithDealerAssociateMinimalDTODb", 11).id(5, 2188349268666198215L).flags(1544).indexId(45, 2965170761623905628L);
        entityBuilder.entityDone();
    }

    /**
     * Key–value preference rows, both strings, attached to a DealerAssociateLiteMobileDb. No
     * property carries a unique flag, so the schema allows the same keyName twice for one
     * associate. A reader that expects one value per key must settle which row wins.
     */
    private static void buildEntityDealerAssociatePreferenceLiteMobileDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DealerAssociatePreferenceLiteMobileDb");
        entityBuilder.id(33, 196661579436073669L).lastPropertyId(4, 2071525476692843974L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3659445733117919437L).flags(1);
        entityBuilder.property("keyName", 9).id(2, 2500520220005649229L);
        entityBuilder.property("value", 9).id(3, 4223666502296641706L);
        entityBuilder.property("dealerAssociateLiteMobileDbId", "DealerAssociateLiteMobileDb",
                "dealerAssociateLiteMobileDb", 11).id(4, 2071525476692843974L).flags(1544).indexId(25, 6043491618936684153L);
        entityBuilder.entityDone();
    }

    /**
     * A department with mId, uuid and name, tied to the DealerLiteMobileDb that owns it through
     * index 35. DealerAssociateLiteMobileDb reaches it through dealerDepartment.
     */
    private static void buildEntityDealerDepartmentLiteMobileDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DealerDepartmentLiteMobileDb");
        entityBuilder.id(46, 6201357928650666391L).lastPropertyId(5, 8165954432984750446L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6724852520346115152L).flags(1);
        entityBuilder.property("mId", 9).id(2, 4407473637172537521L);
        entityBuilder.property("uuid", 9).id(3, 7667371639039469852L);
        entityBuilder.property("name", 9).id(4, 2464163420481244956L);
        entityBuilder.property("dealerLiteMobileDbId", "DealerLiteMobileDb",
                "dealerLiteMobileDb", 11).id(5, 8165954432984750446L).flags(1544).indexId(35, 7814889956942894725L);
        entityBuilder.entityDone();
    }

    /**
     * A dealer with mId, uuid and name plus one link to its AddressLiteMobileDb. Departments,
     * setup options and features point back at it through dealerLiteMobileDb, and associates
     * through dealer.
     */
    private static void buildEntityDealerLiteMobileDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DealerLiteMobileDb");
        entityBuilder.id(36, 7091379680759102586L).lastPropertyId(5, 4451677361700137055L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5644241601149256861L).flags(1);
        entityBuilder.property("mId", 9).id(2, 4245145219209434931L);
        entityBuilder.property("uuid", 9).id(3, 7353502791637412689L);
        entityBuilder.property("name", 9).id(4, 4499608813158776839L);
        entityBuilder.property("addressId", "AddressLiteMobileDb",
                "address", 11).id(5, 4451677361700137055L).flags(1544).indexId(28, 1335786038591983787L);
        entityBuilder.entityDone();
    }

    /**
     * A dealer reduced to name and uuid, with no outgoing links. DepartmentMinimalDTODb points at
     * it through dealer, and the store does not relate it to DealerLiteMobileDb.
     */
    private static void buildEntityDealerMinimalDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DealerMinimalDTODb");
        entityBuilder.id(39, 8029847781022685974L).lastPropertyId(3, 6910043860780243309L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3219296920774403619L).flags(1);
        entityBuilder.property("name", 9).id(2, 8430444529272018067L);
        entityBuilder.property("uuid", 9).id(3, 6910043860780243309L);
        entityBuilder.entityDone();
    }

    /**
     * Setup option rows whose key, value and inModule are all strings, attached to a
     * DealerLiteMobileDb through index 20. The store keeps optionValue only as text, so any number
     * or boolean inside it has to be parsed by the reader.
     */
    private static void buildEntityDealerSetupOptionLiteMobileDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DealerSetupOptionLiteMobileDb");
        entityBuilder.id(27, 7782783001760823221L).lastPropertyId(5, 5932454479893723362L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3485067298430195791L).flags(1);
        entityBuilder.property("optionKey", 9).id(2, 2255923042004070292L);
        entityBuilder.property("optionValue", 9).id(3, 1924075842126152245L);
        entityBuilder.property("inModule", 9).id(4, 4048983176391086535L);
        entityBuilder.property("dealerLiteMobileDbId", "DealerLiteMobileDb",
                "dealerLiteMobileDb", 11).id(5, 5932454479893723362L).flags(1544).indexId(20, 7294188356046540147L);
        entityBuilder.entityDone();
    }

    /**
     * Department name and uuid, linked to a DealerMinimalDTODb through index 22.
     * DealerAssociateMinimalDTODb reaches it through department.
     */
    private static void buildEntityDepartmentMinimalDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DepartmentMinimalDTODb");
        entityBuilder.id(29, 5617710854508374097L).lastPropertyId(4, 975793721142113193L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4608699710206614692L).flags(1);
        entityBuilder.property("name", 9).id(2, 8380718135204762139L);
        entityBuilder.property("uuid", 9).id(3, 5148103449378055456L);
        entityBuilder.property("dealerId", "DealerMinimalDTODb",
                "dealer", 11).id(4, 975793721142113193L).flags(1544).indexId(22, 4071531613023076059L);
        entityBuilder.entityDone();
    }

    /**
     * Holds only a departmentUuid. WalkaroundUserDb rows point at it through
     * departmentUserMappingDbToOne, so the users mapped to a department are found from this row
     * through index 49.
     */
    private static void buildEntityDepartmentUserMappingDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DepartmentUserMappingDb");
        entityBuilder.id(59, 8288531979274132700L).lastPropertyId(2, 601151553031802639L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8296942075859011544L).flags(1);
        entityBuilder.property("departmentUuid", 9).id(2, 601151553031802639L);
        entityBuilder.entityDone();
    }

    /**
     * Draft state for a message: status text, a scheduled time, the reason for the last failure
     * and a signature flag. MessageDTODb links to it through draftMessageMetaDataDTODb.
     */
    private static void buildEntityDraftMessageMetaDataDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DraftMessageMetaDataDTODb");
        entityBuilder.id(65, 2596674560486174983L).lastPropertyId(5, 7486176541314152142L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5241470077836680410L).flags(1);
        entityBuilder.property("status", 9).id(2, 7234051340666846291L);
        // Type code 10 is a date, which ObjectBox stores as milliseconds since the epoch. Without
        // flag 2, the value may be null.
        entityBuilder.property("scheduledOn", 10).id(3, 4083096214253887128L);
        entityBuilder.property("reasonForLastFailure", 9).id(4, 3506024029769737526L);
        // Type code 1 is a boolean, and flag 2 makes it not null. This differs from booleans such
        // as okToEmail in EmailPdoDb, which carry no flag.
        entityBuilder.property("addSignature", 1).id(5, 7486176541314152142L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * One email address per row, with a label and an okToEmail permission, attached to a
     * CustomerDb so that one customer can hold several addresses.
     */
    private static void buildEntityEmailPdoDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("EmailPdoDb");
        entityBuilder.id(9, 701981527729202966L).lastPropertyId(5, 3858727994490998917L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7620030581126788274L).flags(1);
        entityBuilder.property("emailAddress", 9).id(2, 1390721353564852540L);
        entityBuilder.property("label", 9).id(3, 2937256551204282250L);
        // A boolean without flag 2, so the store can hold null here besides true and false. A
        // reader has to decide what a missing permission means.
        entityBuilder.property("okToEmail", 1).id(4, 6630890901046699270L);
        entityBuilder.property("customerDbId", "CustomerDb",
                "customerDb", 11).id(5, 3858727994490998917L).flags(1544).indexId(9, 5639549384357907062L);
        entityBuilder.entityDone();
    }

    /**
     * Error title, message and integer code attached to a SessionExtendedDTOResponseDb through
     * index 31. WarningDTODb has the same shape for warnings.
     */
    private static void buildEntityErrorDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ErrorDTODb");
        entityBuilder.id(41, 4552224058979506407L).lastPropertyId(5, 1280542314106658644L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6795027017758239108L).flags(1);
        entityBuilder.property("errorTitle", 9).id(2, 4344702020580201697L);
        entityBuilder.property("errorMessage", 9).id(3, 9007178164082815784L);
        // Type code 5 is a 32-bit int, marked not null, so an absent code is stored as a number.
        entityBuilder.property("errorCode", 5).id(4, 6518778694535335844L).flags(2);
        // The id property, the target and the backing field name here all begin with an upper-case
        // S, unlike the other relation names in the model. Property id 5 and its uid still tie
        // this link to stored data under these names.
        entityBuilder.property("SessionExtendedDTOResponseDbId", "SessionExtendedDTOResponseDb",
                "SessionExtendedDTOResponseDb", 11).id(5, 1280542314106658644L).flags(1544).indexId(31, 3296221934122626723L);
        entityBuilder.entityDone();
    }

    /**
     * A feature key attached to a UserExtendedWithDealerAssociateMinimalDTODb through index 47.
     * FeatureLiteMobileDb holds the same kind of key for dealer-side entities.
     */
    private static void buildEntityFeatureDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FeatureDTODb");
        entityBuilder.id(54, 8865152600656839492L).lastPropertyId(3, 8685619708124275763L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8676776128202032420L).flags(1);
        entityBuilder.property("key", 9).id(2, 3689592550638753454L);
        entityBuilder.property("userExtendedWithDealerAssociateMinimalDTODbId",
                "UserExtendedWithDealerAssociateMinimalDTODb",
                "userExtendedWithDealerAssociateMinimalDTODb", 11).id(3, 8685619708124275763L).flags(1544).indexId(47, 6473044659887520281L);
        entityBuilder.entityDone();
    }

    /**
     * A feature key with two independent links, to a DealerAssociateLiteMobileDb and to a
     * DealerLiteMobileDb. A row may fill either link, both or neither, since each target id may be
     * 0, and such rows are left out of indexes 26 and 27.
     */
    private static void buildEntityFeatureLiteMobileDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FeatureLiteMobileDb");
        entityBuilder.id(35, 359128904802926663L).lastPropertyId(4, 1235536286208531848L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6604158844895325357L).flags(1);
        entityBuilder.property("key", 9).id(2, 4111348825659861656L);
        entityBuilder.property("dealerAssociateLiteMobileDbId", "DealerAssociateLiteMobileDb",
                "dealerAssociateLiteMobileDb", 11).id(3, 3240921154665704417L).flags(1544).indexId(26, 5113526421906546209L);
        entityBuilder.property("dealerLiteMobileDbId", "DealerLiteMobileDb",
                "dealerLiteMobileDb", 11).id(4, 1235536286208531848L).flags(1544).indexId(27, 2599988535760822497L);
        entityBuilder.entityDone();
    }

    /**
     * Metadata for one hotspot of a WalkaroundData: double coordinates, a number, a date as text,
     * a uuid and centre coordinates. It links to its walkaround through index 15.
     */
    private static void buildEntityHotspotAwsMetaDataDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HotspotAwsMetaDataDb");
        entityBuilder.id(18, 3161349618797693643L).lastPropertyId(9, 4413167692208372321L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2191627743241485056L).flags(1);
        // Type code 8 is a 64-bit double, marked not null, so a missing location is stored as a
        // number.
        entityBuilder.property("latitude", 8).id(2, 2823377204014789852L).flags(2);
        entityBuilder.property("longitude", 8).id(3, 7437290944558568767L).flags(2);
        // hotspotNumber is an int without flag 2, so it may be null, unlike the coordinates above
        // it.
        entityBuilder.property("hotspotNumber", 5).id(4, 5746100761800704926L);
        entityBuilder.property("hotspotDate", 9).id(5, 3981382746394730622L);
        entityBuilder.property("hotspotUuidMeta", 9).id(6, 1571985310369495440L);
        // The centre coordinates are strings, not numbers. They carry ids 8 and 9 yet are declared
        // before the relation with id 7. lastPropertyId(9, ...) matches centerYCordinate, so the
        // next property takes id 10.
        entityBuilder.property("centerXCordinate", 9).id(8, 6946994235910193343L);
        entityBuilder.property("centerYCordinate", 9).id(9, 4413167692208372321L);
        entityBuilder.property("walkaroundDataId", "WalkaroundData",
                "walkaroundData", 11).id(7, 4792706159800648212L).flags(1544).indexId(15, 7177382706629840912L);
        entityBuilder.entityDone();
    }

    /**
     * Maps a hotspotUUID to a local file path, attached to a WalkaroundData through index 6, so
     * one walkaround can list several local files by hotspot.
     */
    private static void buildEntityLocalFileUrlDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LocalFileUrlDb");
        entityBuilder.id(6, 2540435338110270536L).lastPropertyId(4, 2264086593387773931L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1112006920687297194L).flags(1);
        entityBuilder.property("hotspotUUID", 9).id(2, 5389786090048459549L);
        entityBuilder.property("localFileUrl", 9).id(3, 6450907406064913703L);
        entityBuilder.property("walkaroundDataId", "WalkaroundData",
                "walkaroundData", 11).id(4, 2264086593387773931L).flags(1544).indexId(6, 3267961232608564990L);
        entityBuilder.entityDone();
    }

    /**
     * Only an id and a link to a CustomerDb. PdoSharedDataDb, PdoSharedDataV3Db and VehiclePdoDb
     * each point at it through matchingCustomerDb, which joins those records to one customer
     * through this row.
     */
    private static void buildEntityMatchingCustomerDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MatchingCustomerDb");
        entityBuilder.id(17, 4961455754567094620L).lastPropertyId(2, 4832418980223044377L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5424115481208072289L).flags(1);
        entityBuilder.property("customerDbId", "CustomerDb",
                "customerDb", 11).id(2, 4832418980223044377L).flags(1544).indexId(14, 3983777879437984782L);
        entityBuilder.entityDone();
    }

    /**
     * A full message record: identifiers, sender and recipient, size, sent and received dates,
     * status text, read and archive flags, and five links. No property has id 13, but ids reach 33
     * and lastPropertyId(33, ...) bounds them, so the next property takes 34.
     */
    private static void buildEntityMessageDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageDTODb");
        entityBuilder.id(67, 7013497843602230930L).lastPropertyId(33, 6613901273808858338L);
        entityBuilder.flags(1);
        // Unlike the other id properties, this one carries flags 3: ID (1) plus NOT_NULL (2).
        entityBuilder.property("id", 6).id(1, 2070400497044431434L).flags(3);
        // messageId is a not-null long kept apart from the store's own id. Nothing in the schema
        // marks it unique, so two rows may share a messageId, and lookups by it can return more
        // than one row.
        entityBuilder.property("messageId", 6).id(2, 2069191525849856372L).flags(2);
        entityBuilder.property("uuid", 9).id(3, 8135721261903132151L);
        entityBuilder.property("messageType", 9).id(4, 1561941101854784241L);
        entityBuilder.property("protocol", 9).id(5, 4517433529645663340L);
        entityBuilder.property("fromName", 9).id(6, 767376109526053535L);
        entityBuilder.property("fromNumber", 9).id(7, 7916405391732142580L);
        entityBuilder.property("toName", 9).id(8, 5549251280504109494L);
        entityBuilder.property("toNumber", 9).id(9, 1077360255652258230L);
        entityBuilder.property("messageSize", 5).id(10, 1904745906958355512L).flags(2);
        // sentOn and receivedOn are type 10 dates without flag 2, so either may be null, for
        // example a message with no receive time.
        entityBuilder.property("sentOn", 10).id(11, 8299854474501183820L);
        entityBuilder.property("receivedOn", 10).id(12, 7663519706566187110L);
        entityBuilder.property("tags", 9).id(14, 305743499762055446L);
        entityBuilder.property("emailMessageId", 9).id(15, 216822000680102388L);
        entityBuilder.property("communicationUid", 9).id(16, 915732907455693L);
        entityBuilder.property("messagePurpose", 9).id(17, 7026804096087956901L);
        entityBuilder.property("deliveryStatus", 9).id(18, 3344330026222870314L);
        entityBuilder.property("dealerDepartmentUuid", 9).id(19, 248325747768697947L);
        entityBuilder.property("twilioDeliveryFailureMessage", 9).id(20, 5000343215895946165L);
        entityBuilder.property("numberofMessageAttachments", 5).id(21, 7192363337868628253L).flags(2);
        entityBuilder.property("isManual", 1).id(22, 952422032197584108L).flags(2);
        entityBuilder.property("customerUuid", 9).id(23, 8272422070331216992L);
        entityBuilder.property("customerName", 9).id(24, 3344822918473804689L);
        entityBuilder.property("dealerUuid", 9).id(25, 1044206585858483392L);
        entityBuilder.property("dealerAssociateUuid", 9).id(26, 8156140108033204556L);
        entityBuilder.property("isRead", 1).id(27, 5885081718084624271L).flags(2);
        entityBuilder.property("isArchive", 1).id(28, 3682126068979365370L).flags(2);
        // The five links use index ids 50 to 54 in declaration order. A message without a body,
        // draft, metadata or shared-data target keeps 0 in that property and stays out of the
        // matching index.
        entityBuilder.property("messageExtnDTODbId", "MessageExtnDTODb",
                "messageExtnDTODb", 11).id(29, 7704780294861107798L).flags(1544).indexId(50, 892030471176408928L);
        entityBuilder.property("draftMessageMetaDataDTODbId", "DraftMessageMetaDataDTODb",
                "draftMessageMetaDataDTODb", 11).id(30, 1547017935804260455L).flags(1544).indexId(51, 5895145367684021208L);
        entityBuilder.property("messageMetaDataDTODbId", "MessageMetaDataDTODb",
                "messageMetaDataDTODb", 11).id(31, 8655759051547506831L).flags(1544).indexId(52, 8852533090128450142L);
        entityBuilder.property("pdoSharedDataDbId", "PdoSharedDataDb",
                "pdoSharedDataDb", 11).id(32, 6663239896883775708L).flags(1544).indexId(53, 6226830004741112096L);
        entityBuilder.property("pdoSharedDataV3DbId", "PdoSharedDataV3Db",
                "pdoSharedDataV3Db", 11).id(33, 6613901273808858338L).flags(1544).indexId(54, 1181111438041334058L);
        entityBuilder.entityDone();
    }

    /**
     * Body and subject text kept apart from MessageDTODb, which links to it through
     * messageExtnDTODb, so reading a message's text means loading this target.
     */
    private static void buildEntityMessageExtnDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageExtnDTODb");
        entityBuilder.id(64, 4471118222432531254L).lastPropertyId(3, 3031607787724867051L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1722157914080633206L).flags(1);
        entityBuilder.property("messageBody", 9).id(2, 571812854446927825L);
        entityBuilder.property("subject", 9).id(3, 3031607787724867051L);
        entityBuilder.entityDone();
    }

    /**
     * One metaData string per row, linked from MessageDTODb. The store treats it as opaque text,
     * and any structure inside it is parsed by the reader.
     */
    private static void buildEntityMessageMetaDataDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageMetaDataDTODb");
        entityBuilder.id(66, 3465085530264641731L).lastPropertyId(2, 1895253802138082602L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1776156066021816857L).flags(1);
        entityBuilder.property("metaData", 9).id(2, 1895253802138082602L);
        entityBuilder.entityDone();
    }

    /**
     * A message view record with long ids for message, customer, dealer, associate, department and
     * thread, and text fields for sender, body, recording and status. It also links to the two
     * shared-data entities. The long ids are plain not-null numbers, not relations, so the store
     * does not resolve them to other entities.
     */
    private static void buildEntityMessageViewDataDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MessageViewDataDb");
        entityBuilder.id(22, 3943319648920696062L).lastPropertyId(24, 889116287564047024L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1629926146219479286L).flags(1);
        entityBuilder.property("messageID", 6).id(2, 7014912129522625300L).flags(2);
        entityBuilder.property("customerID", 6).id(3, 8105380683875437633L).flags(2);
        entityBuilder.property("dealerID", 6).id(4, 866882634233531635L).flags(2);
        entityBuilder.property("dealerAssociateID", 6).id(5, 1354688384926643845L).flags(2);
        entityBuilder.property("dealerDepartmentID", 6).id(6, 5675224090790574064L).flags(2);
        entityBuilder.property("fromName", 9).id(7, 2709185484493648276L);
        entityBuilder.property("fromNumber", 9).id(8, 3831519577877737735L);
        entityBuilder.property("toNumber", 9).id(9, 6391205350848099591L);
        entityBuilder.property("fromCustomer", 1).id(10, 5368943389977600636L).flags(2);
        entityBuilder.property("messageProtocol", 9).id(11, 2990222026241745962L);
        entityBuilder.property("messageBody", 9).id(12, 5177002781890566808L);
        entityBuilder.property("recUrl", 9).id(13, 4065865768696770230L);
        entityBuilder.property("messageType", 9).id(14, 1461207446378615299L);
        // messageTimeStamp is stored as text, unlike the type 10 dates of MessageDTODb, so
        // ordering by it compares strings character by character rather than by time.
        entityBuilder.property("messageTimeStamp", 9).id(15, 3202119196964944674L);
        entityBuilder.property("recTranscription", 9).id(16, 8419123053121176174L);
        entityBuilder.property("recDuration", 9).id(17, 3670255431458408602L);
        entityBuilder.property("customerPrefPhone", 9).id(18, 7320820072801303855L);
        entityBuilder.property("category", 9).id(19, 4114669226048589628L);
        entityBuilder.property("threadId", 6).id(20, 7244465123211683277L).flags(2);
        entityBuilder.property("deliveryStatus", 9).id(21, 5105373539340099522L);
        entityBuilder.property("messagePurpose", 9).id(22, 2914234311487878867L);
        entityBuilder.property("pdoSharedDataDbId", "PdoSharedDataDb",
                "pdoSharedDataDb", 11).id(23, 5260654590043646304L).flags(1544).indexId(19, 2947490504624333917L);
        // This link has property id 24 but index id 48, far above the 19 of the link before it.
        // Index ids are numbered across the whole model, not per entity.
        entityBuilder.property("pdoSharedDataV3DbId", "PdoSharedDataV3Db",
                "pdoSharedDataV3Db", 11).id(24, 889116287564047024L).flags(1544).indexId(48, 8858970859197820583L);
        entityBuilder.entityDone();
    }

    /**
     * Declares only its id, so that id is also the property named by lastPropertyId.
     * DealerAssociateLiteMobileDb links to it through mobileSessionDb.
     */
    private static void buildEntityMobileSessionDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MobileSessionDb");
        entityBuilder.id(30, 3628816652365205609L).lastPropertyId(1, 2729422090785646528L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2729422090785646528L).flags(1);
        entityBuilder.entityDone();
    }

    /**
     * User identity as strings: first and last name, a uuid and two further ids. Its isActive
     * boolean has no not-null flag and so may be null.
     */
    private static void buildEntityMultiUserDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MultiUserDb");
        entityBuilder.id(56, 8871801670169709594L).lastPropertyId(7, 6798679790386845826L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4215813874746655322L).flags(1);
        entityBuilder.property("userFname", 9).id(2, 3109678725565864956L);
        entityBuilder.property("userLname", 9).id(3, 2610633794462590688L);
        entityBuilder.property("userUUID", 9).id(4, 55908954876987301L);
        entityBuilder.property("userMkid", 9).id(5, 7553220926617037303L);
        entityBuilder.property("userKid", 9).id(6, 1390136326530356817L);
        entityBuilder.property("isActive", 1).id(7, 6798679790386845826L);
        entityBuilder.entityDone();
    }

    /**
     * Name–value pairs attached to a PickUpDropOffEventDb through index 13, so an event can carry
     * any number of extra fields without a schema change.
     */
    private static void buildEntityOptionalFieldsPdoDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OptionalFieldsPdoDb");
        entityBuilder.id(11, 7913252741688442602L).lastPropertyId(4, 3615552840001486876L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1437862810167230086L).flags(1);
        entityBuilder.property("fieldName", 9).id(2, 6013804893321018224L);
        entityBuilder.property("fieldValue", 9).id(3, 8460164466493528839L);
        entityBuilder.property("pickUpDropOffEventDbId", "PickUpDropOffEventDb",
                "pickUpDropOffEventDb", 11).id(4, 3615552840001486876L).flags(1544).indexId(13, 139365563637638315L);
        entityBuilder.entityDone();
    }

    /**
     * The same name–value shape as OptionalFieldsPdoDb, attached instead to a
     * PickupDeliveryTripEventDb through index 23.
     */
    private static void buildEntityOptionalFieldsPdoV3Db(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("OptionalFieldsPdoV3Db");
        entityBuilder.id(31, 5169891369476290137L).lastPropertyId(4, 2921071858478988787L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1611940776180458560L).flags(1);
        entityBuilder.property("fieldName", 9).id(2, 6571592235610301079L);
        entityBuilder.property("fieldValue", 9).id(3, 3556331955465155575L);
        entityBuilder.property("pickupDeliveryTripEventDbId", "PickupDeliveryTripEventDb",
                "pickupDeliveryTripEventDb", 11).id(4, 2921071858478988787L).flags(1544).indexId(23, 5544880711449333420L);
        entityBuilder.entityDone();
    }

    /**
     * A signature record keyed by pdoEventUUID, with remote and local URLs, an int observerID and
     * a synced flag. dealerUuid is declared first with id 9. No property has id 7, and
     * lastPropertyId is 9, so a new property takes id 10.
     */
    private static void buildEntityPdoAwsSignature(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PdoAwsSignature");
        entityBuilder.id(63, 2216216484241246704L).lastPropertyId(9, 4964291948105846821L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 534008430051322605L).flags(1);
        entityBuilder.property("dealerUuid", 9).id(9, 4964291948105846821L);
        entityBuilder.property("pdoEventUUID", 9).id(2, 2925635099911052482L);
        entityBuilder.property("awsFileUrl", 9).id(3, 6946297059450870526L);
        entityBuilder.property("observerID", 5).id(4, 4659665410905406460L);
        entityBuilder.property("awsAttacherUrl", 9).id(5, 4884597722021171080L);
        entityBuilder.property("localSignatureUrl", 9).id(6, 3597168061351224580L);
        // signatureSynced has no not-null flag, so the store can hold null as well as true and
        // false; code that checks for unsynced rows has to treat null on its own.
        entityBuilder.property("signatureSynced", 1).id(8, 5128348584898713204L);
        entityBuilder.entityDone();
    }

    /**
     * Groups offline actions for one event, with an eventUUID and a syncTimeStamp date.
     * PickupDeliveryOfflineActionDb rows point at it through pdoOfflineActionHolder, index 4.
     */
    private static void buildEntityPdoOfflineActionHolder(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PdoOfflineActionHolder");
        entityBuilder.id(23, 5217293381559087934L).lastPropertyId(3, 6964911283541710587L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3811124482518515417L).flags(1);
        entityBuilder.property("eventUUID", 9).id(2, 3331092265609308992L);
        entityBuilder.property("syncTimeStamp", 10).id(3, 6964911283541710587L);
        entityBuilder.entityDone();
    }

    /**
     * The fields of PdoOfflineActionHolder plus dealerUUID, under entity id 26. Its meta class is
     * registered from the model package, and it is a separate entity from
     * PdoOfflineActionHolderV3Db.
     */
    private static void buildEntityPdoOfflineActionHolderV3(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PdoOfflineActionHolderV3");
        entityBuilder.id(26, 5277124076834094618L).lastPropertyId(4, 7709722491215307562L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2100688655628166620L).flags(1);
        entityBuilder.property("eventUUID", 9).id(2, 8506706758348777609L);
        entityBuilder.property("syncTimeStamp", 10).id(3, 5480224439825664019L);
        entityBuilder.property("dealerUUID", 9).id(4, 7709722491215307562L);
        entityBuilder.entityDone();
    }

    /**
     * The same four properties as PdoOfflineActionHolderV3, under entity id 53.
     * PickupDeliveryOfflineActionV3Db links to this entity, not to PdoOfflineActionHolderV3,
     * through pdoOfflineActionHolderV3DbToOne.
     */
    private static void buildEntityPdoOfflineActionHolderV3Db(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PdoOfflineActionHolderV3Db");
        entityBuilder.id(53, 4885871421675522261L).lastPropertyId(4, 4566846554388961952L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6460617872289480581L).flags(1);
        entityBuilder.property("eventUUID", 9).id(2, 5347217391692996084L);
        entityBuilder.property("syncTimeStamp", 10).id(3, 8216434684545875544L);
        entityBuilder.property("dealerUUID", 9).id(4, 4566846554388961952L);
        entityBuilder.entityDone();
    }

    /**
     * Trip progress flags (inbound started, at destination, ended), two timer dates and three
     * links: to a PickUpDropOffEventDb, a MatchingCustomerDb and a ThreadViewDataDb. MessageDTODb
     * and MessageViewDataDb point at it through pdoSharedDataDb.
     */
    private static void buildEntityPdoSharedDataDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PdoSharedDataDb");
        entityBuilder.id(10, 2587769784096863059L).lastPropertyId(9, 1547857414384894788L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2942305351943181142L).flags(1);
        // These three booleans have no not-null flag, so each may be null besides true or false.
        entityBuilder.property("inboundTripStarted", 1).id(2, 6845270249533889233L);
        entityBuilder.property("atDestination", 1).id(3, 1199019648377052731L);
        entityBuilder.property("tripEnded", 1).id(4, 3313777271876778385L);
        entityBuilder.property("autoCompleteTimeStamp", 10).id(5, 3111335584284582699L);
        entityBuilder.property("secondaryTimerTimeStamp", 10).id(6, 8056521771693314155L);
        entityBuilder.property("pickUpDropOffEventDbId", "PickUpDropOffEventDb", "pickUpDropOffEventDb", 11).id(7, 1129453053351095944L).flags(1544).indexId(10, 2698627185129438990L);
        entityBuilder.property("matchingCustomerDbId", "MatchingCustomerDb",
                "matchingCustomerDb", 11).id(8, 7033400985231484881L).flags(1544).indexId(11, 1271763245099023395L);
        entityBuilder.property("threadViewDataDbId", "ThreadViewDataDb",
                "threadViewDataDb", 11).id(9, 1547857414384894788L).flags(1544).indexId(12, 6711867940681017075L);
        entityBuilder.entityDone();
    }

    /**
     * The same fields as PdoSharedDataDb, with the event link aimed at PickupDeliveryTripEventDb
     * instead of PickUpDropOffEventDb. Index ids 41 to 43 cover its three links.
     */
    private static void buildEntityPdoSharedDataV3Db(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PdoSharedDataV3Db");
        entityBuilder.id(50, 7579240020178269757L).lastPropertyId(9, 1847255461576299628L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1405884879991776156L).flags(1);
        entityBuilder.property("inboundTripStarted", 1).id(2, 7404392356395957587L);
        entityBuilder.property("atDestination", 1).id(3, 3206978459973839324L);
        entityBuilder.property("tripEnded", 1).id(4, 6264749237680143337L);
        entityBuilder.property("autoCompleteTimeStamp", 10).id(5, 3734821315830925320L);
        entityBuilder.property("secondaryTimerTimeStamp", 10).id(6, 3953055345312494185L);
        entityBuilder.property("pickupDeliveryTripEventDbId", "PickupDeliveryTripEventDb",
                "pickupDeliveryTripEventDb", 11).id(7, 1988629909085962709L).flags(1544).indexId(41, 8295451026032203536L);
        entityBuilder.property("matchingCustomerDbId", "MatchingCustomerDb",
                "matchingCustomerDb", 11).id(8, 7730364051670139323L).flags(1544).indexId(42, 4916800621884853136L);
        entityBuilder.property("threadViewDataDbId", "ThreadViewDataDb",
                "threadViewDataDb", 11).id(9, 1847255461576299628L).flags(1544).indexId(43, 4556354748404051232L);
        entityBuilder.entityDone();
    }

    /**
     * Remote and local signature file URLs for one pdoSignatureEventUUID, with the sync time as a
     * date that may be null.
     */
    private static void buildEntityPdoSignatureDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PdoSignatureDb");
        entityBuilder.id(13, 6770907952148500541L).lastPropertyId(5, 4374421960425237675L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8696910563326847482L).flags(1);
        entityBuilder.property("pdoSignatureEventUUID", 9).id(2, 3313556940655604468L);
        entityBuilder.property("signatureFileUrl", 9).id(3, 5256676175212160276L);
        entityBuilder.property("localSignatureFileUrl", 9).id(4, 4469205527798287883L);
        entityBuilder.property("syncTimeStamp", 10).id(5, 4374421960425237675L);
        entityBuilder.entityDone();
    }

    /**
     * The properties of PdoSignatureDb plus sessionID and departmentUuid, under entity id 55 with
     * its own property uids.
     */
    private static void buildEntityPdoSignatureV3Db(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PdoSignatureV3Db");
        entityBuilder.id(55, 6889094297941093173L).lastPropertyId(7, 7640953215570606413L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2828903417992962153L).flags(1);
        entityBuilder.property("pdoSignatureEventUUID", 9).id(2, 5042358550107604912L);
        entityBuilder.property("signatureFileUrl", 9).id(3, 3809225439304122200L);
        entityBuilder.property("localSignatureFileUrl", 9).id(4, 3511786089213903836L);
        entityBuilder.property("syncTimeStamp", 10).id(5, 887168928410500138L);
        entityBuilder.property("sessionID", 9).id(6, 3273797123952925488L);
        entityBuilder.property("departmentUuid", 9).id(7, 7640953215570606413L);
        entityBuilder.entityDone();
    }

    /**
     * Ties a pdoEventUUID to an actual and an offline inspection id. Its inspectLoaner and
     * isMultiDealer booleans have no not-null flag.
     */
    private static void buildEntityPdoSyncDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PdoSyncDb");
        entityBuilder.id(15, 767514515360912045L).lastPropertyId(6, 700875597373762982L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8850950381128185671L).flags(1);
        entityBuilder.property("inspectLoaner", 1).id(2, 6747029977242407770L);
        entityBuilder.property("pdoEventUUID", 9).id(3, 6595507172353450278L);
        entityBuilder.property("actualInspectionUUID", 9).id(4, 7391794367540973214L);
        entityBuilder.property("offlineInspectionID", 9).id(5, 7232040558400450474L);
        entityBuilder.property("isMultiDealer", 1).id(6, 700875597373762982L);
        entityBuilder.entityDone();
    }

    /**
     * One phone number per row, with a label and call and text permissions, attached to a
     * CustomerDb like EmailPdoDb. The two permission booleans may be null.
     */
    private static void buildEntityPhonePdoDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PhonePdoDb");
        entityBuilder.id(20, 8358406269652169638L).lastPropertyId(6, 3627599494985601785L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9093406552976648494L).flags(1);
        entityBuilder.property("label", 9).id(2, 5519733844969478462L);
        entityBuilder.property("okToCall", 1).id(3, 6679697545602785391L);
        entityBuilder.property("okToText", 1).id(4, 6043701891086395196L);
        entityBuilder.property("phoneNumber", 9).id(5, 370216483349749585L);
        entityBuilder.property("customerDbId", "CustomerDb",
                "customerDb", 11).id(6, 3627599494985601785L).flags(1544).indexId(17, 7240233165658412606L);
        entityBuilder.entityDone();
    }

    /**
     * An event entity with property ids 1 to 44, the last being its link to a VehiclePdoEventDb.
     * The other properties cover times, people, ride type, origin and destination, loaner vehicles
     * and status. OptionalFieldsPdoDb, PdoSharedDataDb and SubTripLightDb point at it through
     * pickUpDropOffEventDb.
     */
    private static void buildEntityPickUpDropOffEventDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PickUpDropOffEventDb");
        entityBuilder.id(21, 4967906800924594296L).lastPropertyId(44, 1786715129012743077L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1193685772613882944L).flags(1);
        // Times and dates in this entity, such as startTime, endTime, createdDate and mustStartBy,
        // are type 9 strings, so the store neither converts nor checks them.
        entityBuilder.property("startTime", 9).id(2, 4824458442165560287L);
        entityBuilder.property("endTime", 9).id(3, 2663055727995962074L);
        entityBuilder.property("assignedByDealerAssociateUUID", 9).id(4, 1643795659878354648L);
        entityBuilder.property("dealerAssociateUUID", 9).id(5, 7272831677440762619L);
        entityBuilder.property("rideType", 9).id(6, 4415745381353656140L);
        entityBuilder.property("customerUUID", 9).id(7, 201471012064255814L);
        entityBuilder.property("dealerUUID", 9).id(8, 8769450719805541564L);
        entityBuilder.property("dealerDepartmentUUID", 9).id(9, 8392349355272035728L);
        // The origin and destination coordinates are not-null doubles, so a missing location is
        // stored as a number rather than null.
        entityBuilder.property("originLocationLat", 8).id(10, 151666196098630826L).flags(2);
        entityBuilder.property("originLocationLon", 8).id(11, 3111223311374188824L).flags(2);
        entityBuilder.property("customerSignatureUrl", 9).id(12, 8093226505037959828L);
        entityBuilder.property("eventUUID", 9).id(13, 4455871833216312373L);
        entityBuilder.property("customerFirstName", 9).id(14, 3777702196177724271L);
        entityBuilder.property("customerLastName", 9).id(15, 6134251103400248686L);
        entityBuilder.property("dealerAssociateFirstName", 9).id(16, 2607502427064973301L);
        entityBuilder.property("dealerAssociateLastName", 9).id(17, 7804853785674501212L);
        entityBuilder.property("loanerModel", 9).id(18, 1380622876179711662L);
        // These verification booleans have no not-null flag, while PickupDeliveryTripEventDb marks
        // its same-named booleans not null.
        entityBuilder.property("customerDlVerified", 1).id(19, 4502638729865914712L);
        entityBuilder.property("customerInsuranceVerified", 1).id(20, 570103250754974411L);
        entityBuilder.property("destLocationLat", 8).id(21, 7416028231149632809L).flags(2);
        entityBuilder.property("destLocationLon", 8).id(22, 2938774836670053604L).flags(2);
        entityBuilder.property("status", 9).id(23, 5294429736329782843L);
        entityBuilder.property("loanerVehicleRequired", 1).id(24, 9086151533137086906L);
        entityBuilder.property("originAddress", 9).id(25, 5063825242435285450L);
        entityBuilder.property("destinationAddress", 9).id(26, 7288673965664407597L);
        entityBuilder.property("loanerVehicleUuid", 9).id(27, 163479208442379552L);
        entityBuilder.property("loanerVehicleInspectionId", 9).id(28, 5609906308146193543L);
        entityBuilder.property("swappedLoanerVehicleUuid", 9).id(29, 1766415668981897476L);
        entityBuilder.property("customerVehicleInspectionId", 9).id(30, 4462538513228803669L);
        entityBuilder.property("isValid", 1).id(31, 2434188505193988666L);
        entityBuilder.property("updatedByDealerAssociateUuid", 9).id(32, 8622899298460463715L);
        entityBuilder.property("serviceAdvisorUUID", 9).id(33, 4738671581576582035L);
        entityBuilder.property("parentEventUUID", 9).id(34, 7279055442565552775L);
        entityBuilder.property("createdDate", 9).id(35, 2436430506336611904L);
        entityBuilder.property("secondaryDriverUUID", 9).id(36, 5899866267946405996L);
        entityBuilder.property("secondaryDriverFirstName", 9).id(37, 2007954466797316266L);
        entityBuilder.property("secondaryDriverLastName", 9).id(38, 7270883925657888026L);
        entityBuilder.property("internalRideType", 9).id(39, 8765608544258493000L);
        entityBuilder.property("loanerDescription", 9).id(40, 8638417107686835124L);
        entityBuilder.property("swappedLoanerDescription", 9).id(41, 6636791586054398179L);
        entityBuilder.property("serviceAdvisorName", 9).id(42, 9051815800082952116L);
        entityBuilder.property("mustStartBy", 9).id(43, 3612064202868109159L);
        entityBuilder.property("vehiclePdoEventDbId", "VehiclePdoEventDb",
                "vehiclePdoEventDb", 11).id(44, 1786715129012743077L).flags(1544).indexId(18, 2451551600842969201L);
        entityBuilder.entityDone();
    }

    /**
     * One recorded driver action, with its time as text; location, altitude, speed and orientation
     * as not-null doubles; sub-trip and driver uuids; and a link to the PdoOfflineActionHolder
     * that groups it.
     */
    private static void buildEntityPickupDeliveryOfflineActionDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PickupDeliveryOfflineActionDb");
        entityBuilder.id(4, 7466742234777339705L).lastPropertyId(11, 6725649875899921899L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2156563617479250166L).flags(1);
        entityBuilder.property("actionTimeStamp", 9).id(2, 7626322535206001328L);
        entityBuilder.property("locationLat", 8).id(3, 6971315522094584009L).flags(2);
        entityBuilder.property("locationLon", 8).id(4, 8376248549368538561L).flags(2);
        entityBuilder.property("altitude", 8).id(5, 8425071498807656262L).flags(2);
        entityBuilder.property("speed", 8).id(6, 3280798255149798249L).flags(2);
        entityBuilder.property("orientation", 8).id(7, 7975203899493885491L).flags(2);
        entityBuilder.property("subTripUUID", 9).id(8, 2795385445455389053L);
        entityBuilder.property("driverUUID", 9).id(9, 4314105957393264001L);
        entityBuilder.property("action", 9).id(10, 8226669014146910900L);
        entityBuilder.property("pdoOfflineActionHolderId", "PdoOfflineActionHolder",
                "pdoOfflineActionHolder", 11).id(11, 6725649875899921899L).flags(1544).indexId(4, 3219654315085634761L);
        entityBuilder.entityDone();
    }

    /**
     * The same data as PickupDeliveryOfflineActionDb, with actionTimeStamp at id 10 and the holder
     * link aimed at PdoOfflineActionHolderV3Db. The ids differ from the other entity's, which
     * matters to no one, because each entity numbers its properties on its own.
     */
    private static void buildEntityPickupDeliveryOfflineActionV3Db(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PickupDeliveryOfflineActionV3Db");
        entityBuilder.id(28, 6166763883474079867L).lastPropertyId(11, 4066263660207892604L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7770959299378361257L).flags(1);
        entityBuilder.property("locationLat", 8).id(2, 7183162997555303752L).flags(2);
        entityBuilder.property("locationLon", 8).id(3, 5829780405887842601L).flags(2);
        entityBuilder.property("altitude", 8).id(4, 1207222562100734532L).flags(2);
        entityBuilder.property("speed", 8).id(5, 8584900180332387566L).flags(2);
        entityBuilder.property("orientation", 8).id(6, 6985421379060743889L).flags(2);
        entityBuilder.property("subTripUUID", 9).id(7, 3548631352895157536L);
        entityBuilder.property("driverUUID", 9).id(8, 1898726149398060088L);
        entityBuilder.property("action", 9).id(9, 6455147521011086335L);
        entityBuilder.property("actionTimeStamp", 9).id(10, 8471093068435399405L);
        entityBuilder.property("pdoOfflineActionHolderV3DbToOneId", "PdoOfflineActionHolderV3Db",
                "pdoOfflineActionHolderV3DbToOne", 11).id(11, 4066263660207892604L).flags(1544).indexId(21, 4287163853080152822L);
        entityBuilder.entityDone();
    }

    /**
     * A trip event with property ids 1 to 47, ending with a link to a VehiclePdoEventV3Db. Most
     * values are strings, coordinates are not-null doubles, and each boolean here is marked not
     * null. OptionalFieldsPdoV3Db, PdoSharedDataV3Db and SubTripLightV3Db point back at it through
     * pickupDeliveryTripEventDb.
     */
    private static void buildEntityPickupDeliveryTripEventDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PickupDeliveryTripEventDb");
        entityBuilder.id(43, 5098990152861043208L).lastPropertyId(47, 1726099464307957172L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6298570668193500458L).flags(1);
        entityBuilder.property("appointmentTime", 9).id(2, 5099375697759946824L);
        entityBuilder.property("mustStartBy", 9).id(3, 3032392577637850777L);
        entityBuilder.property("rideType", 9).id(4, 5958040380227627114L);
        entityBuilder.property("eventUUID", 9).id(5, 6775499375476379056L);
        entityBuilder.property("tripStatus", 9).id(6, 7164249339708227439L);
        entityBuilder.property("parentEventUUID", 9).id(7, 9102983018977016747L);
        entityBuilder.property("internalRideType", 9).id(8, 6172658656839580811L);
        entityBuilder.property("customerUUID", 9).id(9, 1043321239299077654L);
        entityBuilder.property("customerFirstName", 9).id(10, 8753842610706454962L);
        entityBuilder.property("customerLastName", 9).id(11, 2462735109218456288L);
        entityBuilder.property("customerSignatureUrl", 9).id(12, 1111256143451466925L);
        entityBuilder.property("customerDlVerified", 1).id(13, 4467063997424549619L).flags(2);
        entityBuilder.property("customerInsuranceVerified", 1).id(14, 7715767717782695360L).flags(2);
        entityBuilder.property("customerVehicleInspectionId", 9).id(15, 4278966854467466116L);
        entityBuilder.property("sendMessageToCustomer", 1).id(16, 4900771054213427154L).flags(2);
        entityBuilder.property("roNumber", 9).id(17, 7732942839679186900L);
        entityBuilder.property("dealerUUID", 9).id(18, 3014297948440199508L);
        entityBuilder.property("dealerDepartmentUUID", 9).id(19, 3071974286901629110L);
        entityBuilder.property("dealerName", 9).id(20, 958983287262409576L);
        entityBuilder.property("originAddress", 9).id(21, 1130460255205323721L);
        entityBuilder.property("originLocationLat", 8).id(22, 4118617935864532375L).flags(2);
        entityBuilder.property("originLocationLon", 8).id(23, 6641470261749992078L).flags(2);
        entityBuilder.property("destinationAddress", 9).id(24, 5450155592370794121L);
        entityBuilder.property("destLocationLat", 8).id(25, 7526861995093836318L).flags(2);
        entityBuilder.property("destLocationLon", 8).id(26, 2044661979035671700L).flags(2);
        entityBuilder.property("loanerModel", 9).id(27, 7313727896568725117L);
        entityBuilder.property("loanerVehicleRequired", 1).id(28, 3984292691897008731L).flags(2);
        entityBuilder.property("isDropCar", 1).id(29, 1435721963029239467L).flags(2);
        entityBuilder.property("loanerVehicleUuid", 9).id(30, 8948341171985856691L);
        entityBuilder.property("swappedLoanerVehicleUuid", 9).id(31, 917257674229824238L);
        entityBuilder.property("loanerVehicleInspectionId", 9).id(32, 5837107039157003759L);
        entityBuilder.property("loanerDescription", 9).id(33, 1423896536288713314L);
        entityBuilder.property("swappedLoanerDescription", 9).id(34, 3877214359946189162L);
        entityBuilder.property("isValid", 1).id(35, 5131742893338697989L).flags(2);
        entityBuilder.property("assignedByDealerAssociateUUID", 9).id(36, 6282257156912769098L);
        entityBuilder.property("updatedByDealerAssociateUuid", 9).id(37, 1813305148032511673L);
        entityBuilder.property("serviceAdvisorUUID", 9).id(38, 822873724803395119L);
        entityBuilder.property("serviceAdvisorName", 9).id(39, 5711379805752281393L);
        // Besides the secondary driver that PickUpDropOffEventDb also records, this entity stores
        // a primary driver's uuid and names.
        entityBuilder.property("primaryDriverUUID", 9).id(40, 641707383601823135L);
        entityBuilder.property("primaryDriverFirstName", 9).id(41, 3708001178764078320L);
        entityBuilder.property("primaryDriverLastName", 9).id(42, 4889023286624168732L);
        entityBuilder.property("secondaryDriverUUID", 9).id(43, 956811140883358451L);
        entityBuilder.property("secondaryDriverFirstName", 9).id(44, 5904859478732020494L);
        entityBuilder.property("secondaryDriverLastName", 9).id(45, 5137589823208081545L);
        entityBuilder.property("createdDate", 9).id(46, 2710595354184225441L);
        entityBuilder.property("vehiclePdoEventV3DbId", "VehiclePdoEventV3Db",
                "vehiclePdoEventV3Db", 11).id(47, 1726099464307957172L).flags(1544).indexId(32, 8836065586378948395L);
        entityBuilder.entityDone();
    }

    /**
     * A customerVIN and an eventUUID with a sync date and an isMultiDealer boolean that may be
     * null.
     */
    private static void buildEntityPickupDeliveryVehicleOfflineDataDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PickupDeliveryVehicleOfflineDataDb");
        entityBuilder.id(16, 6027216632417804385L).lastPropertyId(5, 7412693607328141182L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4811261775001029309L).flags(1);
        entityBuilder.property("customerVIN", 9).id(2, 3221406650001744574L);
        entityBuilder.property("eventUUID", 9).id(3, 6028304789247867184L);
        entityBuilder.property("syncTimeStamp", 10).id(4, 1335845277834819612L);
        entityBuilder.property("isMultiDealer", 1).id(5, 7412693607328141182L);
        entityBuilder.entityDone();
    }

    /**
     * Key–value preference rows attached to a UserExtendedWithDealerAssociateMinimalDTODb through
     * index 46. It is the user-side counterpart of DealerAssociatePreferenceLiteMobileDb, and it
     * likewise allows duplicate keys.
     */
    private static void buildEntityPreferenceDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PreferenceDTODb");
        entityBuilder.id(52, 1392299219342287396L).lastPropertyId(4, 7929311693882600703L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 734578140408628002L).flags(1);
        entityBuilder.property("keyName", 9).id(2, 1801774036848332657L);
        entityBuilder.property("value", 9).id(3, 1479864875892216954L);
        entityBuilder.property("userExtendedWithDealerAssociateMinimalDTODbId",
                "UserExtendedWithDealerAssociateMinimalDTODb",
                "userExtendedWithDealerAssociateMinimalDTODb", 11).id(4, 7929311693882600703L).flags(1544).indexId(46, 8802937672248064396L);
        entityBuilder.entityDone();
    }

    /**
     * Role name and acronym with no links. DealerAssociateLiteMobileDb points at it through role,
     * so several associates can share one role row.
     */
    private static void buildEntityRoleLiteMobileDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RoleLiteMobileDb");
        entityBuilder.id(40, 7503457253743530667L).lastPropertyId(3, 6565191162306352326L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5614424517178571007L).flags(1);
        entityBuilder.property("roleName", 9).id(2, 2790394353606418825L);
        entityBuilder.property("roleAcronym", 9).id(3, 6565191162306352326L);
        entityBuilder.entityDone();
    }

    /**
     * A single cookieKeyValue string per row. The store keeps it whole, so any split into key and
     * value happens in the reader.
     */
    private static void buildEntityRolloutCookiesDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RolloutCookiesDb");
        entityBuilder.id(57, 7668805951633212517L).lastPropertyId(2, 7578631161557450192L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3486441699371659083L).flags(1);
        entityBuilder.property("cookieKeyValue", 9).id(2, 7578631161557450192L);
        entityBuilder.entityDone();
    }

    /**
     * A media item: file name and path, a video flag, coordinates as text, an observer id, remote
     * file fields, dealer and inspection identifiers, and a link to the ScUploadMediaDataDb that
     * groups it. That link holds index 55, the value recorded by lastIndexId in getModel().
     */
    private static void buildEntityScMediaItemDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScMediaItemDb");
        entityBuilder.id(68, 1188504407574363133L).lastPropertyId(18, 5767564699001501561L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 216338326290677378L).flags(1);
        entityBuilder.property("fileName", 9).id(2, 7016158162412044123L);
        entityBuilder.property("filePath", 9).id(3, 970241192515823868L);
        entityBuilder.property("isVideo", 1).id(4, 1515195929030765843L);
        entityBuilder.property("xyCoordinates", 9).id(5, 6182144957260385627L);
        entityBuilder.property("observerID", 5).id(6, 4474682234821872021L);
        entityBuilder.property("awsFileAttacher", 9).id(7, 1633461694576558025L);
        entityBuilder.property("awsFileUrl", 9).id(8, 545966427089456856L);
        // dealerId here is a plain string property, unlike the dealerId relation properties of
        // DealerAssociateLiteMobileDb and DepartmentMinimalDTODb.
        entityBuilder.property("dealerId", 9).id(9, 4205089304961406439L);
        entityBuilder.property("dealerName", 9).id(10, 1061686289623756327L);
        entityBuilder.property("dateTime", 9).id(11, 4212662104822862086L);
        entityBuilder.property("dealerUuid", 9).id(12, 8707364850031260764L);
        entityBuilder.property("inspectionUuid", 9).id(13, 4488129295071113206L);
        entityBuilder.property("fromGallery", 1).id(14, 1885500846013056757L);
        entityBuilder.property("bucketName", 9).id(15, 8404071618023240732L);
        entityBuilder.property("roNumber", 9).id(16, 7233187345900764523L);
        entityBuilder.property("customerName", 9).id(17, 2052702074944289964L);
        entityBuilder.property("scUploadMediaDataDbId", "ScUploadMediaDataDb",
                "scUploadMediaDataDb", 11).id(18, 5767564699001501561L).flags(1544).indexId(55, 8975280407109283153L);
        entityBuilder.entityDone();
    }

    /**
     * Declares only its id. ScMediaItemDb rows that hold the same target id form one group under
     * it. Its entity id 69 and uid are the pair recorded by lastEntityId.
     */
    private static void buildEntityScUploadMediaDataDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScUploadMediaDataDb");
        entityBuilder.id(69, 6002893789063797256L).lastPropertyId(1, 763683058125541586L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 763683058125541586L).flags(1);
        entityBuilder.entityDone();
    }

    /**
     * A session with mkID text, a not-null isImpersonate flag and a link to its user through index
     * 30. SessionExtendedDTOResponseDb links to it through session.
     */
    private static void buildEntitySessionExtendedDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SessionExtendedDTODb");
        entityBuilder.id(38, 5350970952771763395L).lastPropertyId(4, 3078989429740273066L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 237110408302742244L).flags(1);
        entityBuilder.property("mkID", 9).id(2, 855834771071418206L);
        entityBuilder.property("isImpersonate", 1).id(3, 877860224902066825L).flags(2);
        entityBuilder.property("userId", "UserExtendedWithDealerAssociateMinimalDTODb",
                "user", 11).id(4, 3078989429740273066L).flags(1544).indexId(30, 5228994630682122246L);
        entityBuilder.entityDone();
    }

    /**
     * Only an id and the link to a session. ErrorDTODb and WarningDTODb rows point back at it, so
     * a response's errors and warnings are found by querying those entities for this id.
     */
    private static void buildEntitySessionExtendedDTOResponseDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SessionExtendedDTOResponseDb");
        entityBuilder.id(47, 8141122261031894005L).lastPropertyId(2, 8037858984735215462L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6448887861816404833L).flags(1);
        entityBuilder.property("sessionId", "SessionExtendedDTODb",
                "session", 11).id(2, 8037858984735215462L).flags(1544).indexId(36, 8880900595932313425L);
        entityBuilder.entityDone();
    }

    /**
     * One leg of a PickUpDropOffEventDb, with driver uuid and names, status, transport and ride
     * type and its own subTripUUID. It links through index 3.
     */
    private static void buildEntitySubTripLightDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SubTripLightDb");
        entityBuilder.id(2, 1126829483226374289L).lastPropertyId(9, 8067776605512916744L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 9188807288564921347L).flags(1);
        entityBuilder.property("driverUUID", 9).id(2, 967375696114925086L);
        entityBuilder.property("driverFirstName", 9).id(3, 854613913574709081L);
        entityBuilder.property("driverLastName", 9).id(4, 7265566484088551943L);
        entityBuilder.property("subTripStatus", 9).id(5, 7611483232999510584L);
        entityBuilder.property("transportType", 9).id(6, 7589500490323427920L);
        entityBuilder.property("subRideType", 9).id(7, 7151428900192763396L);
        entityBuilder.property("subTripUUID", 9).id(8, 8138384905011677526L);
        entityBuilder.property("pickUpDropOffEventDbId", "PickUpDropOffEventDb",
                "pickUpDropOffEventDb", 11).id(9, 8067776605512916744L).flags(1544).indexId(3, 6756317359517269982L);
        entityBuilder.entityDone();
    }

    /**
     * The same fields as SubTripLightDb, with driverUUID at id 8 and the link aimed at
     * PickupDeliveryTripEventDb through index 24.
     */
    private static void buildEntitySubTripLightV3Db(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SubTripLightV3Db");
        entityBuilder.id(32, 5022320179963399797L).lastPropertyId(9, 8205451878553716288L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 706504143863161141L).flags(1);
        entityBuilder.property("driverFirstName", 9).id(2, 1616521606132501459L);
        entityBuilder.property("driverLastName", 9).id(3, 5782474091294565498L);
        entityBuilder.property("subTripStatus", 9).id(4, 3032127815982623225L);
        entityBuilder.property("transportType", 9).id(5, 3332741039341504892L);
        entityBuilder.property("subRideType", 9).id(6, 934242247148890625L);
        entityBuilder.property("subTripUUID", 9).id(7, 2119114853527114131L);
        entityBuilder.property("driverUUID", 9).id(8, 3532412451571707124L);
        entityBuilder.property("pickupDeliveryTripEventDbId", "PickupDeliveryTripEventDb",
                "pickupDeliveryTripEventDb", 11).id(9, 8205451878553716288L).flags(1544).indexId(24, 1086576438206458722L);
        entityBuilder.entityDone();
    }

    /**
     * A thread summary: owner, customer, dealer, associate, department, last-message and thread
     * ids as not-null longs, unread and status booleans, and last-message and order text.
     * PdoSharedDataDb and PdoSharedDataV3Db link to it through threadViewDataDb.
     */
    private static void buildEntityThreadViewDataDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ThreadViewDataDb");
        entityBuilder.id(14, 8671158987996642038L).lastPropertyId(22, 4065344405179784645L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1320836288282997385L).flags(1);
        entityBuilder.property("mAssigneeName", 9).id(2, 8352196479247655191L);
        entityBuilder.property("mCurrentThreadOwnerDAID", 6).id(3, 6610304496707193291L).flags(2);
        entityBuilder.property("mCustomerID", 6).id(4, 8832229785757780222L).flags(2);
        entityBuilder.property("mCustomerName", 9).id(5, 393582545236270474L);
        entityBuilder.property("mDealerAssociateID", 6).id(6, 5189796927803050377L).flags(2);
        entityBuilder.property("mDealerDepartmentID", 6).id(7, 419000292668250556L).flags(2);
        entityBuilder.property("mDealerID", 6).id(8, 6113433164061648578L).flags(2);
        entityBuilder.property("mHasUnreadExternal", 1).id(9, 1116848133845942030L).flags(2);
        entityBuilder.property("mHasUnreadInternal", 1).id(10, 7269491144951807012L).flags(2);
        entityBuilder.property("mIsUnresponded", 1).id(11, 3037609527143109981L).flags(2);
        entityBuilder.property("mLastMessageBody", 9).id(12, 7800599863050010694L);
        entityBuilder.property("mLastMessageID", 6).id(13, 8004916369844993862L).flags(2);
        // mLastMessageOn, mOrderOpenedDate and mUpdatedDate are type 6 longs, not type 10 dates,
        // so they are stored and read back as plain numbers with no Date conversion.
        entityBuilder.property("mLastMessageOn", 6).id(14, 1806797784527997096L).flags(2);
        entityBuilder.property("mLastMessageProtocol", 9).id(15, 7898178410253065052L);
        entityBuilder.property("mOrderNumber", 9).id(16, 7512714191927155445L);
        entityBuilder.property("mOrderOpenedDate", 6).id(17, 1633459425316416072L).flags(2);
        entityBuilder.property("mOrderStatus", 9).id(18, 8245448144299475833L);
        entityBuilder.property("mOutboundTextStatus", 1).id(19, 6985158812195794110L).flags(2);
        // mStatus and mOutboundTextStatus are not-null booleans, so each holds only true or false.
        entityBuilder.property("mStatus", 1).id(20, 8958392372092527131L).flags(2);
        entityBuilder.property("mThreadID", 6).id(21, 6367209342694906922L).flags(2);
        entityBuilder.property("mUpdatedDate", 6).id(22, 4065344405179784645L).flags(2);
        entityBuilder.entityDone();
    }

    /**
     * User profile fields as strings plus a not-null forcePasswordChange flag. AuthorityDTODb,
     * FeatureDTODb, PreferenceDTODb and DealerAssociateMinimalDTODb point at it, and
     * SessionExtendedDTODb does so through user.
     */
    private static void buildEntityUserExtendedWithDealerAssociateMinimalDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserExtendedWithDealerAssociateMinimalDTODb");
        entityBuilder.id(34, 8488737045157172937L).lastPropertyId(11, 6730807960012249213L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3018507655343863143L).flags(1);
        entityBuilder.property("firstName", 9).id(2, 8295009633253646651L);
        entityBuilder.property("lastName", 9).id(3, 9125738813265463748L);
        entityBuilder.property("userName", 9).id(4, 1422581346921595487L);
        entityBuilder.property("email", 9).id(5, 8786615853103418328L);
        entityBuilder.property("phone", 9).id(6, 2353563809882656138L);
        // passwordExpires is a string, so the store does no date handling on it, and any expiry
        // check parses it first.
        entityBuilder.property("passwordExpires", 9).id(7, 4934364535540343286L);
        entityBuilder.property("forcePasswordChange", 1).id(8, 319076896778068247L).flags(2);
        entityBuilder.property("nickName", 9).id(9, 7976749725205019538L);
        entityBuilder.property("textNumber", 9).id(10, 6116059684765320853L);
        entityBuilder.property("uuid", 9).id(11, 6730807960012249213L);
        entityBuilder.entityDone();
    }

    /**
     * Pairs a hotspotID string with an int observerID for one WalkaroundData, linked through index
     * 16. observerID has no not-null flag.
     */
    private static void buildEntityUuidToAwsIdDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UuidToAwsIdDb");
        entityBuilder.id(19, 9092358602865360366L).lastPropertyId(4, 6943085041678322722L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3677564231377478365L).flags(1);
        entityBuilder.property("hotspotID", 9).id(2, 1045054929293737304L);
        entityBuilder.property("observerID", 5).id(3, 2616974621895178387L);
        entityBuilder.property("walkaroundDataId", "WalkaroundData",
                "walkaroundData", 11).id(4, 6943085041678322722L).flags(1544).indexId(16, 4663006378948226173L);
        entityBuilder.entityDone();
    }

    /**
     * Vehicle make, model, year, mileage and VIN, all strings. WalkaroundData links to it through
     * vehicleDb.
     */
    private static void buildEntityVehicleDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehicleDb");
        entityBuilder.id(3, 3425879533116837846L).lastPropertyId(6, 337630550130545410L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4327931998314082833L).flags(1);
        // Mileage and year are strings, so store queries on them compare text; for example, "90"
        // sorts after "100".
        entityBuilder.property("estimatedMileage", 9).id(2, 8641053971544563361L);
        entityBuilder.property("vehicleMake", 9).id(3, 5958325180921148554L);
        entityBuilder.property("vehicleModel", 9).id(4, 8020265003262645842L);
        entityBuilder.property("vehicleYear", 9).id(5, 962383713300577243L);
        entityBuilder.property("vin", 9).id(6, 337630550130545410L);
        entityBuilder.entityDone();
    }

    /**
     * The same vehicle string fields in a different id order, plus a link to a MatchingCustomerDb
     * through index 7.
     */
    private static void buildEntityVehiclePdoDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehiclePdoDb");
        entityBuilder.id(7, 6539875053974384342L).lastPropertyId(7, 9204315225466981375L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 8246167286640423549L).flags(1);
        entityBuilder.property("vehicleMake", 9).id(2, 6403212029251118601L);
        entityBuilder.property("vehicleModel", 9).id(3, 1006314223224679386L);
        entityBuilder.property("vehicleYear", 9).id(4, 5037313612044985246L);
        entityBuilder.property("vin", 9).id(5, 6458587655537957393L);
        entityBuilder.property("estimatedMileage", 9).id(6, 4316420764239637027L);
        entityBuilder.property("matchingCustomerDbId", "MatchingCustomerDb",
                "matchingCustomerDb", 11).id(7, 9204315225466981375L).flags(1544).indexId(7, 7194677166147418579L);
        entityBuilder.entityDone();
    }

    /**
     * Vehicle string fields with no outgoing link. PickUpDropOffEventDb points at it through
     * vehiclePdoEventDb.
     */
    private static void buildEntityVehiclePdoEventDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehiclePdoEventDb");
        entityBuilder.id(24, 3804052398034627630L).lastPropertyId(6, 7817131044156971166L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1204712753514202589L).flags(1);
        entityBuilder.property("estimatedMileage", 9).id(2, 4825401428171210843L);
        entityBuilder.property("vehicleMake", 9).id(3, 8858901398180972141L);
        entityBuilder.property("vehicleModel", 9).id(4, 1354293882640964307L);
        entityBuilder.property("vehicleYear", 9).id(5, 7009337029458642429L);
        entityBuilder.property("vin", 9).id(6, 7817131044156971166L);
        entityBuilder.entityDone();
    }

    /**
     * The same fields as VehiclePdoEventDb under entity id 42. PickupDeliveryTripEventDb points at
     * this entity instead.
     */
    private static void buildEntityVehiclePdoEventV3Db(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VehiclePdoEventV3Db");
        entityBuilder.id(42, 1865926210532904137L).lastPropertyId(6, 1378904256693190454L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4080369654081033663L).flags(1);
        entityBuilder.property("estimatedMileage", 9).id(2, 609814934144218613L);
        entityBuilder.property("vehicleMake", 9).id(3, 3371585541564235385L);
        entityBuilder.property("vehicleModel", 9).id(4, 7034607591526663259L);
        entityBuilder.property("vehicleYear", 9).id(5, 6233899535700723995L);
        entityBuilder.property("vin", 9).id(6, 1378904256693190454L);
        entityBuilder.entityDone();
    }

    /**
     * One hotspot on a WalkaroundData: uuid, type, time, comment and file URL as strings, and
     * not-null doubles for video position, size and x and y coordinates.
     */
    private static void buildEntityVisualHotspotDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VisualHotspotDb");
        entityBuilder.id(5, 1766797420653294313L).lastPropertyId(11, 7463975591494424552L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 1190837615896066179L).flags(1);
        entityBuilder.property("hotspotUUID", 9).id(2, 1956824349966924784L);
        entityBuilder.property("type", 9).id(3, 1015492687043427346L);
        entityBuilder.property("dateTime", 9).id(4, 6648708106495873813L);
        entityBuilder.property("comment", 9).id(5, 3892234871140521808L);
        entityBuilder.property("fileUrl", 9).id(6, 1953606119657003749L);
        entityBuilder.property("positionInSec", 8).id(7, 8527113873077900666L).flags(2);
        entityBuilder.property("sizeInMB", 8).id(8, 7395765856671952543L).flags(2);
        entityBuilder.property("xCoordinate", 8).id(9, 5978303086065106400L).flags(2);
        entityBuilder.property("yCoordinate", 8).id(10, 4005872345341149873L).flags(2);
        entityBuilder.property("walkaroundDataId", "WalkaroundData",
                "walkaroundData", 11).id(11, 7463975591494424552L).flags(1544).indexId(5, 3224236681072652857L);
        entityBuilder.entityDone();
    }

    /**
     * Customer name, inspection type, and local and remote video URLs, all strings. WalkaroundData
     * links to it through visualHotspotMetaDataDb.
     */
    private static void buildEntityVisualHotspotMetaDataDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("VisualHotspotMetaDataDb");
        entityBuilder.id(25, 4610042646418123423L).lastPropertyId(5, 9175915224670252834L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5273675083735155308L).flags(1);
        entityBuilder.property("customerName", 9).id(2, 7091483760479161977L);
        entityBuilder.property("inspectionType", 9).id(3, 4667009239542234095L);
        entityBuilder.property("videoUrl", 9).id(4, 8781723719410510858L);
        entityBuilder.property("awsVideoUrl", 9).id(5, 9175915224670252834L);
        entityBuilder.entityDone();
    }

    /**
     * The walkaround record, at entity id 1: inspection ids, customer, check-in fields, advisor
     * and customer names, flags and two links, to its hotspot metadata and its vehicle.
     * HotspotAwsMetaDataDb, LocalFileUrlDb, UuidToAwsIdDb and VisualHotspotDb all point back at it
     * through walkaroundData.
     */
    private static void buildEntityWalkaroundData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WalkaroundData");
        entityBuilder.id(1, 7114865964125069303L).lastPropertyId(23, 2313174979808277101L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3559445603911125908L).flags(1);
        entityBuilder.property("actualInspectionID", 9).id(2, 1356626468906548738L);
        entityBuilder.property("offlineInspectionID", 9).id(3, 8652370399454198800L);
        entityBuilder.property("customerUUID", 9).id(4, 5402406028260939456L);
        entityBuilder.property("checkInDateTime", 9).id(5, 6233524172232594590L);
        entityBuilder.property("checkInVideoUrl", 9).id(6, 1707824019060702424L);
        entityBuilder.property("mileage", 9).id(7, 256598638280236994L);
        entityBuilder.property("hangTag", 9).id(8, 5253923727404750555L);
        // dealerUUID sits among the early fields but has id 16. Ids run to 23, and
        // lastPropertyId(23, ...) matches custSignUrl, so the next property takes id 24.
        entityBuilder.property("dealerUUID", 9).id(16, 1544466224055061188L);
        entityBuilder.property("checkInVideoDurationInSec", 8).id(9, 5898143075633508993L).flags(2);
        // SnapshotWidth and SnapshotHeight begin with capitals and are not-null longs, so a
        // missing size is stored as a number.
        entityBuilder.property("SnapshotWidth", 6).id(10, 7415767794240876512L).flags(2);
        entityBuilder.property("SnapshotHeight", 6).id(11, 6304763352858961190L).flags(2);
        entityBuilder.property("advisorFname", 9).id(17, 6120661993717296818L);
        entityBuilder.property("advisorLname", 9).id(18, 8121800939636227876L);
        entityBuilder.property("customerFname", 9).id(19, 4939633566260186122L);
        entityBuilder.property("customerLname", 9).id(20, 9187824865215691950L);
        entityBuilder.property("bucketName", 9).id(21, 7871321592339704325L);
        entityBuilder.property("custSignUrl", 9).id(23, 2313174979808277101L);
        // isTechnicianInspection and inspectLoaner have no not-null flag, so either may be null.
        entityBuilder.property("isTechnicianInspection", 1).id(22, 7082713327141258077L);
        entityBuilder.property("inspectLoaner", 1).id(12, 4776378026519305595L);
        entityBuilder.property("syncDateTime", 10).id(13, 7733599429562230394L);
        // These two links hold index ids 1 and 2, the lowest in the model.
        entityBuilder.property("visualHotspotMetaDataDbId", "VisualHotspotMetaDataDb",
                "visualHotspotMetaDataDb", 11).id(14, 3846188698760821535L).flags(1544).indexId(1, 8494637054035470901L);
        entityBuilder.property("vehicleDbId", "VehicleDb",
                "vehicleDb", 11).id(15, 5348245215137459203L).flags(1544).indexId(2, 1136332642600760598L);
        entityBuilder.entityDone();
    }

    /**
     * Walkaround settings: mileage, hang tag, and dealer and inspector uuids as strings, plus five
     * booleans, none of them marked not null.
     */
    private static void buildEntityWalkaroundDataEnvoy(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WalkaroundDataEnvoy");
        entityBuilder.id(61, 4680878461919714606L).lastPropertyId(10, 3044467256483368255L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5893383019385109278L).flags(1);
        entityBuilder.property("skipCustomer", 1).id(2, 2209548710927323687L);
        entityBuilder.property("mileage", 9).id(3, 7699945026913395248L);
        entityBuilder.property("hangTag", 9).id(4, 6521655126244190737L);
        entityBuilder.property("dealerUUID", 9).id(5, 6374397806583941964L);
        entityBuilder.property("inspectionByUuid", 9).id(6, 8270777682241278214L);
        entityBuilder.property("inspectLoaner", 1).id(7, 5881574756232962103L);
        entityBuilder.property("fromPdo", 1).id(8, 8765519898255688048L);
        entityBuilder.property("defectLabellingEnabled", 1).id(9, 98150515678084557L);
        entityBuilder.property("hotspotCommentEnabled", 1).id(10, 3044467256483368255L);
        entityBuilder.entityDone();
    }

    /**
     * The same signature fields as PdoAwsSignature, keyed by online and offline inspection uuids
     * instead of an event uuid and a dealer, with ids 1 to 8 in order.
     */
    private static void buildEntityWalkaroundSignature(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WalkaroundSignature");
        entityBuilder.id(62, 885578028181132166L).lastPropertyId(8, 4178378318400367459L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3918115256645649151L).flags(1);
        entityBuilder.property("inspectionUUID", 9).id(2, 8408748076153762506L);
        entityBuilder.property("offlineInspectionUUID", 9).id(3, 2738205684657501403L);
        entityBuilder.property("awsFileUrl", 9).id(4, 2465937983454865855L);
        entityBuilder.property("observerID", 5).id(5, 6175341108331276265L);
        entityBuilder.property("awsAttacherUrl", 9).id(6, 5436178744524407788L);
        entityBuilder.property("localSignatureUrl", 9).id(7, 6625949176209412920L);
        entityBuilder.property("signatureSynced", 1).id(8, 4178378318400367459L);
        entityBuilder.entityDone();
    }

    /**
     * A walkaround user with associate, user, dealer and department uuids, names, an isTechnician
     * flag that may be null, and a link to a DepartmentUserMappingDb. Index 49 covers that link.
     */
    private static void buildEntityWalkaroundUserDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WalkaroundUserDb");
        entityBuilder.id(58, 6698621491283129017L).lastPropertyId(9, 6517608302372835877L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 3332768967316892155L).flags(1);
        entityBuilder.property("dealerAssociateUuid", 9).id(2, 4643437316201140736L);
        entityBuilder.property("userUuid", 9).id(3, 5648379559960453870L);
        entityBuilder.property("dealerUuid", 9).id(4, 7170983522634228779L);
        entityBuilder.property("departmentUuid", 9).id(5, 2847565520357337131L);
        entityBuilder.property("fname", 9).id(6, 1366957779984436966L);
        entityBuilder.property("lname", 9).id(7, 4172497020719545396L);
        entityBuilder.property("isTechnician", 1).id(8, 2557646792706516918L);
        entityBuilder.property("departmentUserMappingDbToOneId", "DepartmentUserMappingDb",
                "departmentUserMappingDbToOne", 11).id(9, 6517608302372835877L).flags(1544).indexId(49, 520575763001604426L);
        entityBuilder.entityDone();
    }

    /**
     * Pairs a parent and a child user uuid within a department and dealer, all strings, with no
     * links. Any connection to user rows comes from matching uuids, not from a relation.
     */
    private static void buildEntityWalkaroundUserOrderDb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WalkaroundUserOrderDb");
        entityBuilder.id(60, 2208115622663372060L).lastPropertyId(5, 767424475815630624L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 946324144673531743L).flags(1);
        entityBuilder.property("parentUserUuid", 9).id(2, 7170122981988572940L);
        entityBuilder.property("childUserUuid", 9).id(3, 3398544644851978362L);
        entityBuilder.property("departmentUuid", 9).id(4, 8747442077794079402L);
        entityBuilder.property("dealerUuid", 9).id(5, 767424475815630624L);
        entityBuilder.entityDone();
    }

    /**
     * Warning code, title and message attached to a SessionExtendedDTOResponseDb, the same shape
     * as ErrorDTODb with the not-null int code declared first.
     */
    private static void buildEntityWarningDTODb(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("WarningDTODb");
        entityBuilder.id(45, 6799377136190656915L).lastPropertyId(5, 2983606358440971654L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7361334808666384215L).flags(1);
        entityBuilder.property("warningCode", 5).id(2, 2450019104108047939L).flags(2);
        entityBuilder.property("warningTitle", 9).id(3, 8777595428305218737L);
        entityBuilder.property("warningMessage", 9).id(4, 3040247026368108095L);
        // Uses the same capitalized names as ErrorDTODb's link, with index 34. Warnings for one
        // response are the rows that hold its id here.
        entityBuilder.property("SessionExtendedDTOResponseDbId",
                "SessionExtendedDTOResponseDb",
                "SessionExtendedDTOResponseDb", 11).id(5, 2983606358440971654L).flags(1544).indexId(34, 4918926479297189706L);
        entityBuilder.entityDone();
    }

}
