/*
 * Stores one address in ObjectBox as public string fields plus optional coordinates; only line1,
 * line2, latitude and longitude have getters, and the rest are read and written as fields.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Postal address of a dealer, stored through DealerLiteMobileDb.address.
 */
@Entity
public class AddressLiteMobileDb {

    @Id
    public long id;
    public String line1;
    public String line2;
    public String city;
    public String zip;
    public String zipExt;
    public String addressType;
    public String phone;
    public String stateCode;
    public String stateDescription;
    public String countryCode;
    public String country;
    /**
     * These are boxed Floats, so either may be null; unboxing a null one throws
     * NullPointerException.
     */
    public Float latitude;
    public Float longitude;

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }
}
