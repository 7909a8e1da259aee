/*
 * Maps the server's mobile session model onto ObjectBox entities and wipes the stored copy.
 * convertMobileSession builds a fresh, unsaved entity graph with one DealerAssociateLiteMobileDb
 * per associate through convertDealerAssociate. Each associate's dealer is built by convertDealer
 * and each department by convertDepartment, linked through ToOne and ToMany relations.
 * clearMobileSessionDb empties the box of every entity type this graph uses. The entities
 * MultiDealerConvertors builds are not among the boxes it clears.
 */
package com.belmebex.android.utils.objectBoxConvertors;

import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.multiDealerModels.AddressLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateAuthorityLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociatePreferenceLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerDepartmentLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerSetupOptionLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.FeatureLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.MobileSessionDb;
import com.belmebex.android.dbModels.multiDealerModels.RoleLiteMobileDb;
import com.belmebex.android.model.multiDealerModels.MobileSession;

import io.objectbox.BoxStore;

/**
 * Turns the server's mobile session into ObjectBox entities and clears them again. Putting the
 * returned MobileSessionDb stores every dealer associate with its role, department, dealer,
 * authorities, features and preferences.
 */
public class MobileSessionConvertor {

    /**
     * Empties every box the mobile session is stored in.
     */
    public static void clearMobileSessionDb() {
        // ObjectBox does not delete related objects with their parent, so each box is emptied on
        // its own. Otherwise roles, addresses and the other children would stay behind.
        BoxStore boxStore = MyApplication.getInstance().getBoxStore();
        boxStore.boxFor(MobileSessionDb.class).removeAll();
        boxStore.boxFor(DealerAssociateLiteMobileDb.class).removeAll();
        boxStore.boxFor(DealerAssociateAuthorityLiteMobileDb.class).removeAll();
        boxStore.boxFor(DealerAssociatePreferenceLiteMobileDb.class).removeAll();
        boxStore.boxFor(FeatureLiteMobileDb.class).removeAll();
        boxStore.boxFor(RoleLiteMobileDb.class).removeAll();
        boxStore.boxFor(DealerDepartmentLiteMobileDb.class).removeAll();
        boxStore.boxFor(DealerLiteMobileDb.class).removeAll();
        boxStore.boxFor(DealerSetupOptionLiteMobileDb.class).removeAll();
        boxStore.boxFor(AddressLiteMobileDb.class).removeAll();
    }

    /**
     * A missing list adds nothing, and a missing role, department, dealer or address leaves that
     * link empty. Each associate gets its own dealer entity, even when two share a dealer.
     */
    public static MobileSessionDb convertMobileSession(MobileSession mobileSession) {
        // A null mobileSession itself throws; only its list may be null.
        MobileSessionDb mobileSessionDb = new MobileSessionDb();
        if (mobileSession.dealerAssociateList != null) {
            for (MobileSession.DealerAssociateLiteMobile da : mobileSession.dealerAssociateList) {
                mobileSessionDb.dealerAssociateList.add(convertDealerAssociate(da));
            }
        }
        return mobileSessionDb;
    }

    /**
     * Copies the associate's scalar fields and builds new child entities for each related object.
     * Nothing here reads the store, so converting the same session twice yields two separate
     * graphs.
     */
    private static DealerAssociateLiteMobileDb convertDealerAssociate(MobileSession.DealerAssociateLiteMobile da) {
        DealerAssociateLiteMobileDb daDb = new DealerAssociateLiteMobileDb();
        daDb.sessionID = da.sessionID;
        daDb.mId = da.id;
        daDb.uuid = da.uuid;
        daDb.fName = da.fName;
        daDb.lName = da.lName;
        daDb.phone = da.phone;
        daDb.textNumber = da.textNumber;
        daDb.email = da.email;
        if (da.role != null) {
            // Only the role name and acronym are kept.
            RoleLiteMobileDb roleDb = new RoleLiteMobileDb();
            roleDb.roleName = da.role.roleName;
            roleDb.roleAcronym = da.role.roleAcronym;
            daDb.role.setTarget(roleDb);
        }
        if (da.dealerDepartment != null) {
            // The associate's department is a separate entity from any copy of the same department
            // in its dealer's department list, even when the ids match.
            daDb.dealerDepartment.setTarget(convertDepartment(da.dealerDepartment));
        }
        if (da.dealer != null) {
            daDb.dealer.setTarget(convertDealer(da.dealer));
        }
        // Duplicate entries are stored as separate rows, since no entry is checked against
        // another.
        if (da.authorities != null) {
            for (MobileSession.AuthorityLiteMobile authority : da.authorities) {
                DealerAssociateAuthorityLiteMobileDb authorityDb = new DealerAssociateAuthorityLiteMobileDb();
                authorityDb.authority = authority.authority;
                daDb.authorities.add(authorityDb);
            }
        }
        if (da.features != null) {
            for (MobileSession.FeatureLiteMobile feature : da.features) {
                FeatureLiteMobileDb featureDb = new FeatureLiteMobileDb();
                featureDb.key = feature.key;
                daDb.features.add(featureDb);
            }
        }
        if (da.preferences != null) {
            for (MobileSession.PreferenceLiteMobile preference : da.preferences) {
                DealerAssociatePreferenceLiteMobileDb preferenceDb = new DealerAssociatePreferenceLiteMobileDb();
                preferenceDb.keyName = preference.keyName;
                preferenceDb.value = preference.value;
                daDb.preferences.add(preferenceDb);
            }
        }
        return daDb;
    }

    /**
     * Builds the dealer with its address, departments, features and setup options. A missing
     * address leaves the ToOne empty, and a missing list adds nothing.
     */
    private static DealerLiteMobileDb convertDealer(MobileSession.DealerLiteMobile dealer) {
        DealerLiteMobileDb dealerDb = new DealerLiteMobileDb();
        dealerDb.mId = dealer.id;
        dealerDb.uuid = dealer.uuid;
        dealerDb.name = dealer.name;
        if (dealer.address != null) {
            MobileSession.AddressLiteMobile address = dealer.address;
            // Every address field, latitude and longitude included, is copied as is.
            AddressLiteMobileDb addressDb = new AddressLiteMobileDb();
            addressDb.line1 = address.line1;
            addressDb.line2 = address.line2;
            addressDb.city = address.city;
            addressDb.zip = address.zip;
            addressDb.zipExt = address.zipExt;
            addressDb.addressType = address.addressType;
            addressDb.phone = address.phone;
            addressDb.stateCode = address.stateCode;
            addressDb.stateDescription = address.stateDescription;
            addressDb.countryCode = address.countryCode;
            addressDb.country = address.country;
            addressDb.latitude = address.latitude;
            addressDb.longitude = address.longitude;
            dealerDb.address.setTarget(addressDb);
        }
        if (dealer.dealerDepartments != null) {
            for (MobileSession.DealerDepartmentLiteMobile department : dealer.dealerDepartments) {
                // Each department goes through the same convertDepartment the associate's own
                // department uses, so both carry id, uuid and name.
                dealerDb.dealerDepartments.add(convertDepartment(department));
            }
        }
        if (dealer.dealerFeatures != null) {
            for (MobileSession.FeatureLiteMobile feature : dealer.dealerFeatures) {
                FeatureLiteMobileDb featureDb = new FeatureLiteMobileDb();
                featureDb.key = feature.key;
                dealerDb.dealerFeatures.add(featureDb);
            }
        }
        if (dealer.dealerSetupOptions != null) {
            for (MobileSession.DealerSetupOptionLiteMobile option : dealer.dealerSetupOptions) {
                DealerSetupOptionLiteMobileDb optionDb = new DealerSetupOptionLiteMobileDb();
                optionDb.optionKey = option.optionKey;
                optionDb.optionValue = option.optionValue;
                // inModule is kept here even though MobileSessionToSessionConvertor copies only
                // key and value back into the app session.
                optionDb.inModule = option.inModule;
                dealerDb.dealerSetupOptions.add(optionDb);
            }
        }
        return dealerDb;
    }

    /**
     * Copies id, uuid and name into a new entity on every call, with id going to mId.
     */
    private static DealerDepartmentLiteMobileDb convertDepartment(MobileSession.DealerDepartmentLiteMobile department) {
        DealerDepartmentLiteMobileDb departmentDb = new DealerDepartmentLiteMobileDb();
        departmentDb.mId = department.id;
        departmentDb.uuid = department.uuid;
        departmentDb.name = department.name;
        return departmentDb;
    }
}
