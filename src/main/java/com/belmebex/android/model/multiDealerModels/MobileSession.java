/*
 * Plain public-field tree for the mobile session reply, with no methods. Its list holds associate
 * entries, each pointing at its role, department and dealer and at lists of authorities, features
 * and preferences. Each dealer entry in turn holds its address, its departments, its dealer-level
 * features and its setup options. Every id is a string and every leaf is a reference type, so a
 * missing value reads as null rather than zero.
 */
package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;
import java.util.List;

/**
 * The server's mobile session for an mkid: one entry per dealer associate of the signed-in user,
 * each with its own session id, role, department and dealer. MobileSessionConvertor stores it as
 * a MobileSessionDb.
 */
public class MobileSession implements Serializable {

    public List<DealerAssociateLiteMobile> dealerAssociateList;

    public static class DealerAssociateLiteMobile implements Serializable {

        public String sessionID;
        /** The associate's numeric id, kept as a string. */
        public String id;
        public String uuid;
        public String fName;
        public String lName;
        public String phone;
        public String textNumber;
        public String email;
        public RoleLiteMobile role;
        /**
         * The department is held here beside the dealer, and nothing in these types ties it to one
         * of the entries in dealer.dealerDepartments.
         */
        public DealerDepartmentLiteMobile dealerDepartment;
        public DealerLiteMobile dealer;
        public List<AuthorityLiteMobile> authorities;
        public List<FeatureLiteMobile> features;
        public List<PreferenceLiteMobile> preferences;
    }

    public static class DealerLiteMobile implements Serializable {

        /** The dealer's numeric id, kept as a string. */
        public String id;
        public String uuid;
        public String name;
        public AddressLiteMobile address;
        /**
         * This list holds the dealer's departments, separate from the single department an
         * associate entry holds in dealerDepartment.
         */
        public List<DealerDepartmentLiteMobile> dealerDepartments;
        public List<FeatureLiteMobile> dealerFeatures;
        public List<DealerSetupOptionLiteMobile> dealerSetupOptions;
    }

    public static class AddressLiteMobile implements Serializable {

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
         * Latitude and longitude are Float, so only about seven significant digits are kept.
         */
        public Float latitude;
        public Float longitude;
    }

    public static class RoleLiteMobile implements Serializable {

        public String roleName;
        public String roleAcronym;
    }

    public static class DealerDepartmentLiteMobile implements Serializable {

        public String id;
        public String uuid;
        public String name;
    }

    public static class DealerSetupOptionLiteMobile implements Serializable {

        public String optionKey;
        public String optionValue;
        /**
         * The optionValue is text, so the reader must parse a numeric or boolean option itself.
         */
        public String inModule;
    }

    public static class FeatureLiteMobile implements Serializable {

        /**
         * A feature holds only its key string, so a list of them is in effect a list of feature
         * names.
         */
        public String key;
    }

    public static class AuthorityLiteMobile implements Serializable {

        /**
         * An authority holds only its name string, which makes a list of them a list of names.
         */
        public String authority;
    }

    public static class PreferenceLiteMobile implements Serializable {

        /**
         * A preference pairs a keyName with a string value, and the value stays text even when it
         * stands for a number or a flag.
         */
        public String keyName;
        public String value;
    }
}
