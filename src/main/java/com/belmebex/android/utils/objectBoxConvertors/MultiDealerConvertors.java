/*
 * Builds an unsaved ObjectBox graph from the mkid session answer. convertMkBasicSession copies the
 * session flags, errors and warnings, and hands the user to convertUser. convertUser adds the
 * user's dealer associates with their department and dealer, plus the preferences, features and
 * authorities. Once stored, these user entities are what MobileSessionToSessionConvertor.findUser
 * searches by associate uuid.
 */
package com.belmebex.android.utils.objectBoxConvertors;

import com.belmebex.android.dbModels.multiDealerModels.AuthorityDTODb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.DealerMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.DepartmentMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.ErrorDTODb;
import com.belmebex.android.dbModels.multiDealerModels.FeatureDTODb;
import com.belmebex.android.dbModels.multiDealerModels.PreferenceDTODb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTOResponseDb;
import com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.WarningDTODb;
import com.belmebex.android.model.multiDealerModels.SessionExtendedDTOResponse;

/**
 * Turns the server's mkid session answer into ObjectBox entities. Nothing is stored here: putting
 * the returned SessionExtendedDTOResponseDb stores the session, its user and everything linked to
 * them in one go.
 */
public class MultiDealerConvertors {

    /**
     * A missing session, user, department or dealer leaves that link empty, and a missing list
     * adds nothing.
     */
    public static SessionExtendedDTOResponseDb convertMkBasicSession(SessionExtendedDTOResponse response) {
        // The response itself must be non-null; only its fields are checked.
        SessionExtendedDTOResponseDb responseDb = new SessionExtendedDTOResponseDb();
        if (response.session != null) {
            SessionExtendedDTODb sessionDb = new SessionExtendedDTODb();
            // mkID and isImpersonate are the only scalar fields of the session that are copied.
            sessionDb.mkID = response.session.mkID;
            sessionDb.isImpersonate = response.session.isImpersonate;
            if (response.session.user != null) {
                sessionDb.user.setTarget(convertUser(response.session.user));
            }
            responseDb.session.setTarget(sessionDb);
        }
        if (response.errors != null) {
            // Errors and warnings are copied field by field into new entities, one per entry,
            // duplicates included.
            for (SessionExtendedDTOResponse.ErrorDTO error : response.errors) {
                ErrorDTODb errorDb = new ErrorDTODb();
                errorDb.errorCode = error.errorCode;
                errorDb.errorTitle = error.errorTitle;
                errorDb.errorMessage = error.errorMessage;
                responseDb.errors.add(errorDb);
            }
        }
        if (response.warnings != null) {
            for (SessionExtendedDTOResponse.WarningDTO warning : response.warnings) {
                WarningDTODb warningDb = new WarningDTODb();
                warningDb.warningCode = warning.warningCode;
                warningDb.warningTitle = warning.warningTitle;
                warningDb.warningMessage = warning.warningMessage;
                responseDb.warnings.add(warningDb);
            }
        }
        return responseDb;
    }

    private static UserExtendedWithDealerAssociateMinimalDTODb convertUser(SessionExtendedDTOResponse.UserExtendedWithDealerAssociateMinimalDTO user) {
        UserExtendedWithDealerAssociateMinimalDTODb userDb = new UserExtendedWithDealerAssociateMinimalDTODb();
        // The uuid goes through its setter while the other fields are written directly. findUser
        // compares associate uuids, not this one.
        userDb.setUuid(user.uuid);
        userDb.firstName = user.firstName;
        userDb.lastName = user.lastName;
        userDb.userName = user.userName;
        userDb.email = user.email;
        userDb.phone = user.phone;
        userDb.passwordExpires = user.passwordExpires;
        // forcePasswordChange is copied as is, and MobileSessionToSessionConvertor reads it back
        // into the dealer user's force-password flag.
        userDb.forcePasswordChange = user.forcePasswordChange;
        userDb.nickName = user.nickName;
        userDb.textNumber = user.textNumber;

        if (user.dealerAssociates != null) {
            for (SessionExtendedDTOResponse.DealerAssociateMinimalDTO da : user.dealerAssociates) {
                // Each associate gets its own department and dealer entities, so two associates at
                // the same dealer store that dealer twice.
                DealerAssociateMinimalDTODb daDb = new DealerAssociateMinimalDTODb();
                // userUuid is copied as sent and is not compared with the user's own uuid.
                daDb.uuid = da.uuid;
                daDb.userUuid = da.userUuid;
                if (da.department != null) {
                    DepartmentMinimalDTODb departmentDb = new DepartmentMinimalDTODb();
                    departmentDb.uuid = da.department.uuid;
                    departmentDb.name = da.department.name;
                    // The dealer is reached only through the department, so an associate with no
                    // department has no dealer link either.
                    if (da.department.dealer != null) {
                        DealerMinimalDTODb dealerDb = new DealerMinimalDTODb();
                        dealerDb.uuid = da.department.dealer.uuid;
                        dealerDb.name = da.department.dealer.name;
                        departmentDb.dealer.setTarget(dealerDb);
                    }
                    daDb.department.setTarget(departmentDb);
                }
                userDb.dealerAssociates.add(daDb);
            }
        }
        // Preferences keep keyName and value, features keep key, and authorities keep the
        // authority string. A missing list adds nothing to that ToMany.
        if (user.userPreferences != null) {
            for (SessionExtendedDTOResponse.PreferenceDTO preference : user.userPreferences) {
                PreferenceDTODb preferenceDb = new PreferenceDTODb();
                preferenceDb.keyName = preference.keyName;
                preferenceDb.value = preference.value;
                userDb.userPreferences.add(preferenceDb);
            }
        }
        if (user.userFeatures != null) {
            for (SessionExtendedDTOResponse.FeatureDTO feature : user.userFeatures) {
                FeatureDTODb featureDb = new FeatureDTODb();
                featureDb.key = feature.key;
                userDb.userFeatures.add(featureDb);
            }
        }
        if (user.userAuthorities != null) {
            for (SessionExtendedDTOResponse.AuthorityDTO authority : user.userAuthorities) {
                AuthorityDTODb authorityDb = new AuthorityDTODb();
                authorityDb.authority = authority.authority;
                userDb.userAuthorities.add(authorityDb);
            }
        }
        // The user is returned unsaved; it is stored only when the enclosing response graph is
        // put.
        return userDb;
    }
}
