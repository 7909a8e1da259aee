/*
 * Rebuilds the app's Session model from a stored DealerAssociateLiteMobileDb by reading its ToOne
 * and ToMany links. convertMkSessionToSession fills the dealer user and associate, and
 * convertDealer, convertDepartment and convertFeature map the linked entities. findUser looks up
 * the stored user record for the username and the password flag. Only part of the stored data
 * carries over: the role acronym, the setup option inModule and the preferences are not copied.
 */
package com.belmebex.android.utils.objectBoxConvertors;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateAuthorityLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.DealerDepartmentLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerSetupOptionLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.FeatureLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.RoleLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb;
import com.belmebex.android.model.DealerDepartment;
import com.belmebex.android.model.DealerFeature;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.DealerUserAuthority;
import com.belmebex.android.model.DealerUserFeature;
import com.belmebex.android.model.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the app Session for one stored dealer associate of the mobile session, so the screens
 * written for the single-dealer session work for an mkid sign-in too.
 */
public class MobileSessionToSessionConvertor {

    /**
     * The session id is the associate's own mobile session id. Username and the force-password
     * flag come from the stored user that lists this associate. A null associate gives null.
     */
    public static Session convertMkSessionToSession(DealerAssociateLiteMobileDb da) {
        if (da == null) {
            return null;
        }
        Session.DealerUser dealerUser = new Session.DealerUser();
        // The email comes from the associate, not from the stored user.
        dealerUser.setEmail(da.getEmail());
        // findUser scans every stored user, so its cost grows with the number of stored users and
        // their associates. With no match, the username and force-password flag stay unset.
        UserExtendedWithDealerAssociateMinimalDTODb user = findUser(da.getUuid());
        if (user != null) {
            dealerUser.setUsername(user.getUserName());
            dealerUser.setmForcePasswordChange(user.getForcePasswordChange());
        }

        Session.DealerAssociate dealerAssociate = new Session.DealerAssociate();
        dealerAssociate.setId(da.getmId());
        dealerAssociate.setUuid(da.getUuid());
        dealerAssociate.setFname(da.getfName());
        dealerAssociate.setLname(da.getlName());
        dealerAssociate.setPhone(da.getPhone());
        dealerAssociate.setTextNumber(da.getTextNumber());
        // getTarget returns null when no role was linked, for example when the server sent none
        // and convertDealerAssociate skipped it.
        RoleLiteMobileDb roleDb = da.role.getTarget();
        if (roleDb != null) {
            Session.Role role = new Session.Role();
            role.setRoleName(roleDb.getRoleName());
            dealerAssociate.setRole(role);
        }
        if (da.dealerDepartment.getTarget() != null) {
            dealerAssociate.setDealerDepartment(convertDepartment(da.dealerDepartment.getTarget()));
        }
        dealerUser.setDealerAssociate(dealerAssociate);

        DealerLiteMobileDb dealerDb = da.dealer.getTarget();
        if (dealerDb != null) {
            dealerUser.setDealer(convertDealer(dealerDb));
        }

        // Authorities and features are set as lists even when nothing is stored, in which case
        // they are empty rather than null.
        List<DealerUserAuthority> authorities = new ArrayList<>();
        for (DealerAssociateAuthorityLiteMobileDb authorityDb : da.authorities) {
            DealerUserAuthority.Authority authority = new DealerUserAuthority.Authority();
            authority.setAuthority(authorityDb.getAuthority());
            DealerUserAuthority dealerUserAuthority = new DealerUserAuthority();
            dealerUserAuthority.setAuthority(authority);
            authorities.add(dealerUserAuthority);
        }
        dealerUser.setDealerUserAuthorities(authorities);

        List<DealerUserFeature> userFeatures = new ArrayList<>();
        for (FeatureLiteMobileDb featureDb : da.features) {
            DealerUserFeature dealerUserFeature = new DealerUserFeature();
            // The stored feature key becomes the Feature's name.
            dealerUserFeature.setmFeature(convertFeature(featureDb));
            userFeatures.add(dealerUserFeature);
        }
        dealerUser.setmDealerUserFeatures(userFeatures);

        Session session = new Session();
        session.setId(da.getSessionID());
        session.setDealerUser(dealerUser);
        return session;
    }

    /**
     * Maps the stored dealer with its setup options, features and departments. Each list is built
     * fresh and is empty when nothing is linked.
     */
    private static Session.Dealer convertDealer(DealerLiteMobileDb dealerDb) {
        Session.Dealer dealer = new Session.Dealer();
        dealer.setId(dealerDb.getmId());
        dealer.setUuid(dealerDb.getUuid());
        dealer.setName(dealerDb.getName());

        List<DealerSetupOption> options = new ArrayList<>();
        for (DealerSetupOptionLiteMobileDb optionDb : dealerDb.dealerSetupOptions) {
            DealerSetupOption option = new DealerSetupOption();
            // Only key and value carry over; the stored inModule is dropped.
            option.setOptionKey(optionDb.getOptionKey());
            option.setOptionValue(optionDb.getOptionValue());
            options.add(option);
        }
        dealer.setDealerSetupOptions(options);

        List<DealerFeature> features = new ArrayList<>();
        for (FeatureLiteMobileDb featureDb : dealerDb.dealerFeatures) {
            DealerFeature dealerFeature = new DealerFeature();
            dealerFeature.setmFeature(convertFeature(featureDb));
            features.add(dealerFeature);
        }
        dealer.setmDealerFeatures(features);

        List<DealerDepartment> departments = new ArrayList<>();
        // These departments are converted separately from the associate's own department, so equal
        // departments become distinct DealerDepartment objects.
        for (DealerDepartmentLiteMobileDb departmentDb : dealerDb.dealerDepartments) {
            departments.add(convertDepartment(departmentDb));
        }
        dealer.setDealerDepartments(departments);
        return dealer;
    }

    private static DealerFeature.Feature convertFeature(FeatureLiteMobileDb featureDb) {
        DealerFeature.Feature feature = new DealerFeature.Feature();
        feature.setmName(featureDb.getKey());
        return feature;
    }

    private static DealerDepartment convertDepartment(DealerDepartmentLiteMobileDb departmentDb) {
        DealerDepartment department = new DealerDepartment();
        department.setId(departmentDb.getmId());
        department.setUuid(departmentDb.getUuid());
        department.setName(departmentDb.getName());
        return department;
    }

    /**
     * The first stored user with an associate of this uuid, or null.
     */
    private static UserExtendedWithDealerAssociateMinimalDTODb findUser(String daUuid) {
        // Reads all users from the store on each call and returns the first whose associate list
        // holds daUuid. A null daUuid never matches, since equals(null) is false, so it gives
        // null.
        for (UserExtendedWithDealerAssociateMinimalDTODb user : MyApplication.getInstance().getBoxStore()
                .boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class).getAll()) {
            for (DealerAssociateMinimalDTODb userDa : user.dealerAssociates) {
                if (userDa.getUuid() != null && userDa.getUuid().equals(daUuid)) {
                    return user;
                }
            }
        }
        return null;
    }
}
