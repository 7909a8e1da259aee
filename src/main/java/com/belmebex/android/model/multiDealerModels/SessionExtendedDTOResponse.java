/*
 * Models the nested session reply as plain public fields. The reply holds a session plus error and
 * warning lists, and the session holds a user. The user holds lists of dealer associates,
 * preferences, features and authorities. Each dealer associate points to a department, and each
 * department points to a dealer. Nothing here initializes any field, so any object or list may be
 * null, and every nested class is Serializable so the whole tree serializes with the reply.
 */
package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;
import java.util.List;

/**
 * The server's answer for an mkid session: the session with its signed-in user, plus any errors
 * and warnings. MultiDealerConvertors.convertMkBasicSession stores it as a
 * SessionExtendedDTOResponseDb.
 */
public class SessionExtendedDTOResponse implements Serializable {

    /**
     * These fields are public and can be read directly. session also has a getter; errors and
     * warnings have none.
     */
    public SessionExtendedDTO session;
    public List<ErrorDTO> errors;
    public List<WarningDTO> warnings;

    public SessionExtendedDTO getSession() {
        return session;
    }

    public static class SessionExtendedDTO implements Serializable {

        /** The mkid of this session, sent back as the "mkid" cookie. */
        public String mkID;
        /**
         * isImpersonate is a boxed Boolean and may be null, so test it with Boolean.TRUE.equals
         * rather than by unboxing.
         */
        public Boolean isImpersonate;
        public UserExtendedWithDealerAssociateMinimalDTO user;

        public UserExtendedWithDealerAssociateMinimalDTO getUser() {
            return user;
        }
    }

    /**
     * Only uuid, firstName and lastName have getters; every other field is read directly.
     */
    public static class UserExtendedWithDealerAssociateMinimalDTO implements Serializable {

        public String uuid;
        public String firstName;
        public String lastName;
        public String userName;
        public String email;
        public String phone;
        /**
         * passwordExpires is kept as a String and is not parsed into a date here.
         */
        public String passwordExpires;
        public Boolean forcePasswordChange;
        public String nickName;
        public String textNumber;
        /**
         * Each entry ties the user to one department, and through that department to one dealer.
         */
        public List<DealerAssociateMinimalDTO> dealerAssociates;
        public List<PreferenceDTO> userPreferences;
        public List<FeatureDTO> userFeatures;
        public List<AuthorityDTO> userAuthorities;

        public String getUuid() {
            return uuid;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }

    public static class DealerAssociateMinimalDTO implements Serializable {

        public String uuid;
        public String userUuid;
        public DepartmentMinimalDTO department;
    }

    public static class DepartmentMinimalDTO implements Serializable {

        public String uuid;
        public String name;
        public DealerMinimalDTO dealer;
    }

    public static class DealerMinimalDTO implements Serializable {

        public String uuid;
        public String name;
    }

    /**
     * A preference is a keyName/value pair of Strings. The list is not a map, so nothing stops a
     * keyName from appearing twice.
     */
    public static class PreferenceDTO implements Serializable {

        public String keyName;
        public String value;
    }

    public static class FeatureDTO implements Serializable {

        public String key;
    }

    public static class AuthorityDTO implements Serializable {

        public String authority;
    }

    /**
     * errorCode here and warningCode below are boxed Integers that can be null.
     */
    public static class ErrorDTO implements Serializable {

        public Integer errorCode;
        public String errorTitle;
        public String errorMessage;
    }

    public static class WarningDTO implements Serializable {

        public Integer warningCode;
        public String warningTitle;
        public String warningMessage;
    }
}
