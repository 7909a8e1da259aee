/*
 * Reads and clears the locally stored session data of signed-in users, through ObjectBox boxes
 * reached from the application's BoxStore. getMkSessionFetchrequest fills a session fetch request
 * from the lookup helpers here, which walk the user, dealer associate, department and dealer
 * relations to collect UUID lists. The clear methods wipe whole entity boxes with removeAll.
 * getPreferredDealerAssociate and getForcePasswordreset read single values from the stored users
 * and associates. Every method queries the store again on each call, and nothing is cached in the
 * class.
 */
package com.belmebex.android.utils.multiDealerUtils;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.multiDealerModels.AuthorityDTODb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.DepartmentMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.ErrorDTODb;
import com.belmebex.android.dbModels.multiDealerModels.FeatureDTODb;
import com.belmebex.android.dbModels.multiDealerModels.MultiUserDb;
import com.belmebex.android.dbModels.multiDealerModels.PreferenceDTODb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTOResponseDb;
import com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.DepartmentUserMappingDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserDb;
import com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround.WalkaroundUserOrderDb;
import com.belmebex.android.dbModels.multiDealerModels.WarningDTODb;
import com.belmebex.android.model.multiDealerModels.MKSessionFetchRequest;
import com.belmebex.android.utils.DsoName;
import com.belmebex.android.utils.HasAuthority;
import com.belmebex.android.utils.HasFeature;
import com.belmebex.android.utils.HasPreference;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Util method for session fetch
 */
public class LoginUtils {

    /**
     * Fills the request in place. The same HasFeature.getFeatureNames list is sent as both the
     * dealer associate feature names and the dealer feature names. The three UUID lists reflect
     * whatever session data is in the store at call time, so an empty store yields empty lists.
     */
    public static void getMkSessionFetchrequest(MKSessionFetchRequest request) {
        request.setDealerUUIDs(getDealerUUIDList());
        request.setAuthorities(HasAuthority.getUserAuthorityList());
        request.setDealerAssociateFeatureNames(HasFeature.getFeatureNames());
        request.setPreferenceKeyNames(HasPreference.getPreferenceList());
        request.setDsoOptionKeys(DsoName.getDSOList());
        request.setDealerFeatureNames(HasFeature.getFeatureNames());
        request.setUserUUIDs(getUserUUIDList());
        request.setDealerDepartmentUUIDs(getDealerDepartmentList());
    }

    /**
     * Collects the department UUID of every stored dealer associate in box order. Duplicates are
     * kept, so two associates in one department add its UUID twice, and each associate must have a
     * department target.
     */
    public static List<String> getDealerDepartmentList() {
        List<String> deptUUIDList = new ArrayList<>();
        for (DealerAssociateMinimalDTODb da : MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateMinimalDTODb.class).getAll()) {
            deptUUIDList.add(da.department.getTarget().getUuid());
        }
        return deptUUIDList;
    }

    /**
     * Collects the UUID of every stored user, one entry per row, in box order.
     */
    public static List<String> getUserUUIDList() {
        List<String> userUUIDList = new ArrayList<>();
        for (UserExtendedWithDealerAssociateMinimalDTODb user : MyApplication.getInstance().getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class).getAll()) {
            userUUIDList.add(user.getUuid());
        }
        return userUUIDList;
    }


    /**
     * Collects the UUID of each dealer associate across all users, skipping users whose associate
     * list is null or empty; duplicates are kept.
     */
    public static List<String> getDAUUIDList() {
        List<String> dealerUUIDList = new ArrayList<>();
        for (UserExtendedWithDealerAssociateMinimalDTODb user : MyApplication.getInstance().getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class).getAll()) {
            if (user.dealerAssociates == null || user.dealerAssociates.size() == 0) continue;
            for (DealerAssociateMinimalDTODb da : user.dealerAssociates) {
                dealerUUIDList.add(da.getUuid());
            }
        }
        return dealerUUIDList;
    }

    /**
     * Walks each user's associates through department to dealer and records the dealer UUID. The
     * result has one entry per associate, not one per dealer: a user with two associates at the
     * same dealer contributes that dealer's UUID twice.
     */
    public static List<String> getDealerUUIDList() {
        List<String> dealerUUIDList = new ArrayList<>();
        for (UserExtendedWithDealerAssociateMinimalDTODb user : MyApplication.getInstance().getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class).getAll()) {
            if (user.dealerAssociates == null || user.dealerAssociates.size() == 0) continue;
            for (DealerAssociateMinimalDTODb da : user.dealerAssociates) {
                dealerUUIDList.add(da.department.getTarget().dealer.getTarget().getUuid());
            }
        }
        return dealerUUIDList;
    }


    /**
     * Empties the ten boxes holding the session response and its sessions, users, associates,
     * preferences, features, authorities, departments, errors and warnings. Each removeAll runs on
     * its own, so a failure part way through leaves the earlier boxes already emptied.
     */
    public static void clearSessionExtendedDboResponseDb() {
        Box< SessionExtendedDTOResponseDb >  dboResponseDbBox = MyApplication.getInstance().getBoxStore().boxFor(SessionExtendedDTOResponseDb.class);
        Box<SessionExtendedDTODb> sessionDTOBox = MyApplication.getInstance().getBoxStore().boxFor(SessionExtendedDTODb.class);
        Box<ErrorDTODb> errorBox = MyApplication.getInstance().getBoxStore().boxFor(ErrorDTODb.class);
        Box<WarningDTODb> warningBox = MyApplication.getInstance().getBoxStore().boxFor(WarningDTODb.class);
        Box<UserExtendedWithDealerAssociateMinimalDTODb> userBox = MyApplication.getInstance().getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class);
        Box<DealerAssociateMinimalDTODb> dealerAssociateBox = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateMinimalDTODb.class);
        Box<PreferenceDTODb> userPref = MyApplication.getInstance().getBoxStore().boxFor(PreferenceDTODb.class);
        Box<FeatureDTODb> userFeatures = MyApplication.getInstance().getBoxStore().boxFor(FeatureDTODb.class);
        Box<AuthorityDTODb> userAuthorities = MyApplication.getInstance().getBoxStore().boxFor(AuthorityDTODb.class);
        Box<DepartmentMinimalDTODb> departmentMinimalDTOBox = MyApplication.getInstance().getBoxStore().boxFor(DepartmentMinimalDTODb.class);

        dboResponseDbBox.removeAll();
        sessionDTOBox.removeAll();
        errorBox.removeAll();
        warningBox.removeAll();
        userBox.removeAll();
        dealerAssociateBox.removeAll();
        userPref.removeAll();
        userFeatures.removeAll();
        userAuthorities.removeAll();
        departmentMinimalDTOBox.removeAll();
    }

    /**
     * Deletes every MultiUserDb row, which are the user records written by
     * MultiUserUtils.addMultiUser.
     */
    public static void clearMultiDealerDb() {
        Box<MultiUserDb> multiUserBox = MyApplication.getInstance().getBoxStore().boxFor(MultiUserDb.class);
        multiUserBox.removeAll();
    }

    /**
     * Deletes every row in the walkaround user, user order and department-user mapping boxes.
     */
    public static void clearMultiUserDb() {
        Box<WalkaroundUserDb> walkaroundUserBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundUserDb.class);
        Box<WalkaroundUserOrderDb> walkaroundUserOrderBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundUserOrderDb.class);
        Box<DepartmentUserMappingDb> userIdDepartmentNameDBox = MyApplication.getInstance().getBoxStore().boxFor(DepartmentUserMappingDb.class);

        walkaroundUserBox.removeAll();
        walkaroundUserOrderBox.removeAll();
        userIdDepartmentNameDBox.removeAll();

    }

    /**
     * Returns the associate whose dealer id matches a stored user preference. If none matches, it
     * returns the first stored associate, and it returns null when the associate box is empty.
     */
    public static DealerAssociateLiteMobileDb getPreferredDealerAssociate() {
        //you have a preference for dealer associate and you have the UserExtendedWithDealerAssociatesMinimal object
        Box<DealerAssociateLiteMobileDb> dblist = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class);

        for (UserExtendedWithDealerAssociateMinimalDTODb dealerAssociateDbo : MyApplication.getInstance().getBoxStore().
                boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class).getAll()) {
            for (PreferenceDTODb preferenceDTODb : dealerAssociateDbo.userPreferences) {
                // The key check and the dealer id comparison are both case-insensitive. The first
                // match across users and preferences wins, and the associate box is reloaded for
                // each matching preference.
                if (preferenceDTODb.getKeyName().equalsIgnoreCase("user.preferred.dealerid")) {
                    for (DealerAssociateLiteMobileDb db : dblist.getAll()) {
                        if (db.dealer.getTarget().getmId().equalsIgnoreCase(preferenceDTODb.getValue())) {
                            return db;
                        }
                    }
                }
            }
        }
        // No preference matched, so this falls back to the first associate in box order.
        Iterator<DealerAssociateLiteMobileDb> iterator = dblist.getAll().iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }

    /**
     * Reads the force-password-change flag from the first stored user only, and returns false when
     * no user is stored.
     */
    public static boolean getForcePasswordreset() {
        Iterator<UserExtendedWithDealerAssociateMinimalDTODb> iterator = MyApplication.getInstance().getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class).getAll().iterator();
        if (iterator.hasNext()) {
            return iterator.next().getForcePasswordChange();
        } else {
            return false;
        }
    }
}
