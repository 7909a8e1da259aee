/*
 * Writes AddressLiteMobileDb objects into an ObjectBox store through a native cursor. Property ids
 * are copied once from the AddressLiteMobileDb_ metadata into static fields. put sends the
 * thirteen non-id fields to the native side in four collect calls: the first is flagged
 * PUT_FLAG_FIRST, and the last is flagged PUT_FLAG_COMPLETE and carries the entity's id. The
 * nested Factory is handed out by the metadata so ObjectBox can wrap a native cursor handle in
 * this class.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor class for AddressLiteMobileDb. Implements methods to put entities into the database.
 *
 * @see Cursor
 */
public final class AddressLiteMobileDbCursor extends Cursor<AddressLiteMobileDb> {
    /**
     * Shared by every instance of this cursor; getId delegates to it, so id reading is defined in
     * the metadata class.
     */
    private static final AddressLiteMobileDb_.AddressLiteMobileDbIdGetter ID_GETTER = AddressLiteMobileDb_.__ID_GETTER;


    /**
     * Each constant copies a property's id when the class loads, so line1 is 2 and longitude is 14
     * given the Property declarations. put passes these ids, or 0, to the native collect calls.
     */
    private final static int __ID_line1 = AddressLiteMobileDb_.line1.id;
    private final static int __ID_line2 = AddressLiteMobileDb_.line2.id;
    private final static int __ID_city = AddressLiteMobileDb_.city.id;
    private final static int __ID_zip = AddressLiteMobileDb_.zip.id;
    private final static int __ID_zipExt = AddressLiteMobileDb_.zipExt.id;
    private final static int __ID_addressType = AddressLiteMobileDb_.addressType.id;
    private final static int __ID_phone = AddressLiteMobileDb_.phone.id;
    private final static int __ID_stateCode = AddressLiteMobileDb_.stateCode.id;
    private final static int __ID_stateDescription = AddressLiteMobileDb_.stateDescription.id;
    private final static int __ID_countryCode = AddressLiteMobileDb_.countryCode.id;
    private final static int __ID_country = AddressLiteMobileDb_.country.id;
    private final static int __ID_latitude = AddressLiteMobileDb_.latitude.id;
    private final static int __ID_longitude = AddressLiteMobileDb_.longitude.id;

    /**
     * The long argument is the native cursor handle; the metadata instance tells the base class
     * which entity this cursor serves.
     */
    public AddressLiteMobileDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AddressLiteMobileDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(AddressLiteMobileDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Writes the entity in several chunks and assigns the resulting id back to it.
     */
    @Override
    public long put(AddressLiteMobileDb entity) {
        String line1 = entity.line1;
        // A property id of 0 makes the native side skip that slot, so a null line1 is left
        // unwritten rather than stored. The same pattern covers every field below.
        int __id1 = line1 != null ? __ID_line1 : 0;
        String line2 = entity.line2;
        int __id2 = line2 != null ? __ID_line2 : 0;
        String city = entity.city;
        int __id3 = city != null ? __ID_city : 0;
        String zip = entity.zip;
        int __id4 = zip != null ? __ID_zip : 0;

        // collect400000 takes four strings per call. PUT_FLAG_FIRST opens a new pending record,
        // and the id argument 0 matters only on the final call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, line1, __id2, line2, __id3, city, __id4, zip);

        String zipExt = entity.zipExt;
        int __id5 = zipExt != null ? __ID_zipExt : 0;
        String addressType = entity.addressType;
        int __id6 = addressType != null ? __ID_addressType : 0;
        String phone = entity.phone;
        int __id7 = phone != null ? __ID_phone : 0;
        String stateCode = entity.stateCode;
        int __id8 = stateCode != null ? __ID_stateCode : 0;

        // Flag 0 appends these four strings to the record opened above without finishing it.
        collect400000(cursor, 0, 0,
                __id5, zipExt, __id6, addressType, __id7, phone, __id8, stateCode);

        String stateDescription = entity.stateDescription;
        int __id9 = stateDescription != null ? __ID_stateDescription : 0;
        String countryCode = entity.countryCode;
        int __id10 = countryCode != null ? __ID_countryCode : 0;
        String country = entity.country;
        int __id11 = country != null ? __ID_country : 0;
        Float latitude = entity.latitude;
        int __id12 = latitude != null ? __ID_latitude : 0;

        // collect313311 has slots for three strings, a byte array, three longs, three ints, one
        // float and one double; only the strings and the float are used here. The ternary avoids
        // unboxing a null Float, which would throw: a null latitude gives id 0 plus a dummy 0.0f
        // that is skipped.
        collect313311(cursor, 0, 0, __id9, stateDescription, __id10, countryCode, __id11, country, 0, null, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, __id12, __id12 != 0 ? latitude : 0.0f, 0, 0.0);

        Float longitude = entity.longitude;
        int __id13 = longitude != null ? __ID_longitude : 0;

        // PUT_FLAG_COMPLETE finishes the record and stores it under entity.id; by ObjectBox
        // convention an id of 0 requests a new id. The call returns the id actually used.
        long __insertedId = collect313311(cursor, entity.id, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, __id13, __id13 != 0 ? longitude : 0.0f, 0, 0.0);
        // Writing the id back means a second put of the same object updates that row instead of
        // inserting another.
        entity.id = __insertedId;
        return __insertedId;
    }

    static final class Factory implements CursorFactory<AddressLiteMobileDb> {
        @Override
        public Cursor<AddressLiteMobileDb> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AddressLiteMobileDbCursor(tx, cursor, boxStore);
        }
    }
}
