/*
 * Writes UserExtendedWithDealerAssociateMinimalDTODb objects to ObjectBox through the native
 * cursor handle kept by the base Cursor class. put pairs each nullable field with its property id
 * from UserExtendedWithDealerAssociateMinimalDTODb_, or 0 when the field is null, and sends them
 * in three collect calls that must run in order: PUT_FLAG_FIRST opens the record and
 * PUT_FLAG_COMPLETE closes it and returns the row id. That id is written back to the entity, which
 * then gets the store reference before its four to-many lists are applied. The nested Factory is
 * how the meta class builds this cursor.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for DB entity.
 *
 * <p>Encapsulates queries to the database and will be used to write entity objects when inserting/putting them.
 *
 * <p>Also sets object IDs of new inserts.
 * See {@link io.objectbox.annotation.Id Id} annotation in {@link com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb}.
 *
 * @see UserExtendedWithDealerAssociateMinimalDTODb
 */
public final class UserExtendedWithDealerAssociateMinimalDTODbCursor extends Cursor<UserExtendedWithDealerAssociateMinimalDTODb> {
    private final static UserExtendedWithDealerAssociateMinimalDTODb_.UserExtendedWithDealerAssociateMinimalDTODbIdGetter ID_GETTER = UserExtendedWithDealerAssociateMinimalDTODb_.__ID_GETTER;

    /**
     * Property ids are read once from the meta class, and put sends them to native code to name
     * the slot each value fills; for example, firstName is written under id 2.
     */
    private final static int __ID_firstName = UserExtendedWithDealerAssociateMinimalDTODb_.firstName.id;
    private final static int __ID_lastName = UserExtendedWithDealerAssociateMinimalDTODb_.lastName.id;
    private final static int __ID_userName = UserExtendedWithDealerAssociateMinimalDTODb_.userName.id;
    private final static int __ID_email = UserExtendedWithDealerAssociateMinimalDTODb_.email.id;
    private final static int __ID_phone = UserExtendedWithDealerAssociateMinimalDTODb_.phone.id;
    private final static int __ID_passwordExpires = UserExtendedWithDealerAssociateMinimalDTODb_.passwordExpires.id;
    private final static int __ID_forcePasswordChange = UserExtendedWithDealerAssociateMinimalDTODb_.forcePasswordChange.id;
    private final static int __ID_nickName = UserExtendedWithDealerAssociateMinimalDTODb_.nickName.id;
    private final static int __ID_textNumber = UserExtendedWithDealerAssociateMinimalDTODb_.textNumber.id;
    private final static int __ID_uuid = UserExtendedWithDealerAssociateMinimalDTODb_.uuid.id;

    public UserExtendedWithDealerAssociateMinimalDTODbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserExtendedWithDealerAssociateMinimalDTODb_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserExtendedWithDealerAssociateMinimalDTODb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID row of the object (the same as the object ID property)
     */
    @Override
    public final long put(UserExtendedWithDealerAssociateMinimalDTODb entity) {
        String firstName = entity.firstName;
        // A property id of 0 marks the slot as empty, so a null field is left out of the record;
        // every field below follows the same pattern.
        int __id1 = firstName != null ? __ID_firstName : 0;
        String lastName = entity.lastName;
        int __id2 = lastName != null ? __ID_lastName : 0;
        String userName = entity.userName;
        int __id3 = userName != null ? __ID_userName : 0;
        String email = entity.email;
        int __id4 = email != null ? __ID_email : 0;

        // The first batch passes 0 as the id because only the final call carries it.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, firstName, __id2, lastName, __id3, userName, __id4, email);

        String phone = entity.phone;
        int __id5 = phone != null ? __ID_phone : 0;
        String passwordExpires = entity.passwordExpires;
        int __id6 = passwordExpires != null ? __ID_passwordExpires : 0;
        String nickName = entity.nickName;
        int __id7 = nickName != null ? __ID_nickName : 0;
        String textNumber = entity.textNumber;
        int __id8 = textNumber != null ? __ID_textNumber : 0;

        // Flag 0 means this middle batch neither opens nor completes the put.
        collect400000(cursor, 0, 0, __id5, phone, __id6, passwordExpires, __id7, nickName, __id8, textNumber);

        String uuid = entity.getUuid();
        int __id9 = uuid != null ? __ID_uuid : 0;
        Boolean forcePasswordChange = entity.forcePasswordChange;
        int __id10 = forcePasswordChange != null ? __ID_forcePasswordChange : 0;

        // Completes the put with entity.id and returns the id the store assigned; unused slots are
        // zero or null. The && check keeps a null Boolean from being unboxed: null gives id 0 and
        // value 0, while TRUE gives the forcePasswordChange id and value 1.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE, __id9, uuid, 0, null, 0, null, 0, null,
                __id10, __id10 != 0 && forcePasswordChange ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back makes a later put of this object update the same row.
        entity.id = __assignedId;

        attachEntity(entity);
        // Runs after the id is set, since each related type links back through a
        // userExtendedWithDealerAssociateMinimalDTODbId property that needs this row's id.
        checkApplyToManyToDb(entity.dealerAssociates, DealerAssociateMinimalDTODb.class);
        checkApplyToManyToDb(entity.userPreferences, PreferenceDTODb.class);
        checkApplyToManyToDb(entity.userFeatures, FeatureDTODb.class);
        checkApplyToManyToDb(entity.userAuthorities, AuthorityDTODb.class);

        return __assignedId;
    }

    private void attachEntity(UserExtendedWithDealerAssociateMinimalDTODb entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Only used by {@link io.objectbox.internal.CursorFactory UserExtendedWithDealerAssociateMinimalDTODb_}, ignore!
     */
    static final class Factory implements CursorFactory<UserExtendedWithDealerAssociateMinimalDTODb> {
        @Override
        public Cursor<UserExtendedWithDealerAssociateMinimalDTODb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserExtendedWithDealerAssociateMinimalDTODbCursor(tx, cursor, boxStore);
        }
    }
}
