/*
 * Static helpers over the locally stored dealer associates (DealerAssociateLiteMobileDb in the
 * ObjectBox store). They decide which associates and dealers have pickup-and-delivery, video
 * walkaround or multi-user access, find associates by dealer, UUID or dealer id, and read
 * features, authorities, setup options and preferences by case-insensitive key. Most methods call
 * boxFor(...).getAll() on every call and scan the result in a straight line, and no state is kept
 * between calls, so each answer reflects whatever is stored at that moment. The list builders
 * reuse the boolean access checks, and those checks are built from hasFeature, hasAuthority and
 * hasDSO. The rest log trip events to Firebase Analytics and flatten a dealer-associates response
 * map into lists.
 */
package com.belmebex.android.utils.multiDealerUtils;

import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateAuthorityLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateMinimalDTODb;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociatePreferenceLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerSetupOptionLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.FeatureLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb;
import com.belmebex.android.model.DealerAssociateLiteExtended;
import com.belmebex.android.model.multiDealerModels.DealerAssociateDTO;
import com.belmebex.android.model.multiDealerModels.GetDealerAssociatesForDealerUUIDsResponseDTO;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.utils.AnalyticsHelper;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class PickupDeliveryV3Utils {

    /**
     * Keeps the associates that pass hasPickupDeliveryAccess, in store order, and returns an empty
     * list when none are stored or none qualify.
     */
    public static List<DealerAssociateLiteMobileDb> getPickupDeliveryAcessDAList() {
        List<DealerAssociateLiteMobileDb> result = new ArrayList<>();
        List<DealerAssociateLiteMobileDb> daList = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll();
        for(DealerAssociateLiteMobileDb da : daList) {
            if(hasPickupDeliveryAccess(da)) {
                result.add(da);
            }
        }
        return result;
    }

     /**
      * Adds one dealer UUID per qualifying associate and does not remove duplicates, so a dealer
      * with two walkaround associates appears twice. The result matches
      * getAllWalkAroundDealerUUIDList, which reaches it through getVideoWalkAroundAccessDAList.
      */
     public static List<String> getWalkAroundDealerUUIDList()
    {
        List<String> dealerUUIDList = new ArrayList<>();
        List<DealerAssociateLiteMobileDb> allDAList = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll();
        for (DealerAssociateLiteMobileDb da : allDAList) {
            if(hasVideoWalkAroundAccess(da)) {
                // Assumes every stored associate has its dealer relation set, because the target
                // is dereferenced directly.
                dealerUUIDList.add(da.dealer.getTarget().getUuid());
            }
        }
        return dealerUUIDList;
    }

    public static List<DealerAssociateLiteMobileDb> getVideoWalkAroundAccessDAList() {
        List<DealerAssociateLiteMobileDb> result = new ArrayList<>();
        List<DealerAssociateLiteMobileDb> daList = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll();
        for(DealerAssociateLiteMobileDb da : daList) {
            if(hasVideoWalkAroundAccess(da)) {
                result.add(da);
            }
        }
        return result;
    }

    /**
     * An associate qualifies only when walkaround access (on both the associate and its dealer)
     * and the dealer's multi-user setup option are all present.
     */
    public static List<DealerAssociateLiteMobileDb> getVideoWalkAroundMultiUserAccessDAList() {
        List<DealerAssociateLiteMobileDb> result = new ArrayList<>();
        List<DealerAssociateLiteMobileDb> daList = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll();
        for(DealerAssociateLiteMobileDb da : daList) {
            if(hasVideoWalkAroundAccess(da) && hasMultiUserAccess(da)) {
                result.add(da);
            }
        }
        return result;
    }

    /**
     * A null associate gives false instead of throwing. The option is read from the associate's
     * dealer, so every associate of one dealer gets the same answer.
     */
    public static boolean hasMultiUserAccess(DealerAssociateLiteMobileDb da) {
        return da != null && hasDSO("video_walkaround.multiuser.enabled", da.dealer.getTarget().dealerSetupOptions);
    }

    /**
     * Compares associate UUIDs ignoring case and stops at the first match. doesDriverMatch
     * performs the same scan.
     */
    public static boolean hasMatchingDA(String dealerAssociateUUID) {
        List<DealerAssociateLiteMobileDb> daList = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll();
        for (DealerAssociateLiteMobileDb dealerAssociate : daList) {
            if (dealerAssociate.getUuid().equalsIgnoreCase(dealerAssociateUUID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns one department UUID per walkaround associate, with duplicates kept when several
     * associates share a department.
     */
    public static List<String> getAllWalkAroundDeptUUIDList() {
        List<String> departmentUUIDList = new ArrayList<>();
        List<DealerAssociateLiteMobileDb> daList = PickupDeliveryV3Utils.getVideoWalkAroundAccessDAList();
        for (DealerAssociateLiteMobileDb da : daList) {
            departmentUUIDList.add(da.dealerDepartment.getTarget().getUuid());
        }
        return departmentUUIDList;
    }

    public static List<String> getAllWalkAroundDealerUUIDList() {
        List<String> dealerUUIDList = new ArrayList<>();
        List<DealerAssociateLiteMobileDb> daList = PickupDeliveryV3Utils.getVideoWalkAroundAccessDAList();
        for (DealerAssociateLiteMobileDb da : daList) {
            dealerUUIDList.add(da.dealer.getTarget().getUuid());
        }
        return dealerUUIDList;
    }

    /**
     * All three must hold: the associate's authority, the associate-level feature and the
     * dealer-level feature. The && chain stops at the first false, so the later lists are not
     * scanned.
     */
    public static boolean hasPickupDeliveryAccess(DealerAssociateLiteMobileDb da) {
        return hasAuthority("pickupdelivery.mobileapp.android", da.authorities)
                && hasFeature("Pick Up and Delivery", da.features)
                && hasFeature("Pick Up and Delivery", da.dealer.getTarget().dealerFeatures);
    }

    /**
     * Unlike pickup and delivery, no authority is needed here, but both the associate and its
     * dealer must list the feature.
     */
    public static boolean hasVideoWalkAroundAccess(DealerAssociateLiteMobileDb da) {
        return hasFeature("video-walkaround", da.features)
                && hasFeature("video-walkaround", da.dealer.getTarget().dealerFeatures);
    }

    /**
     * Returns false for a null list or when no key matches, and skips entries with null keys. For
     * example, "Pick Up and Delivery" matches a stored key "pick up and delivery".
     */
    public static boolean hasFeature(String key, List<FeatureLiteMobileDb> featureList) {
        if(featureList != null) {
            for (FeatureLiteMobileDb featureObj : featureList) {
                if(featureObj.getKey() != null && featureObj.getKey().equalsIgnoreCase(key))
                    return true;
            }
        }
        return false;
    }

    /**
     * Any exception raised while iterating is logged and treated as "no authority", so callers
     * only ever see true or false.
     */
    public static boolean hasAuthority(String key, List<DealerAssociateAuthorityLiteMobileDb> authorityList) {
        try {
             if(authorityList != null) {
                for (DealerAssociateAuthorityLiteMobileDb authorityObj : authorityList) {
                    if (authorityObj.getAuthority() != null && authorityObj.getAuthority().equalsIgnoreCase(key))
                        return true;
                }
            }
        }catch (Exception e) {
            Timber.i(e);
        }
        return false;
    }

    /**
     * Returns true as soon as any stored associate qualifies. Unlike
     * getVideoWalkAroundMultiUserAccessDAList, it checks only the associate's own walkaround
     * feature and not the dealer's feature list.
     */
    public static boolean isMultiUserEnabled() {
        List<DealerAssociateLiteMobileDb> daList = new ArrayList<>();
        List<DealerAssociateLiteMobileDb> daBoxList = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll();
        for (DealerAssociateLiteMobileDb dealerAssociate : daBoxList) {
            if(hasDSO("video_walkaround.multiuser.enabled", dealerAssociate.dealer.getTarget().dealerSetupOptions)
                && hasFeature("video-walkaround", dealerAssociate.features))
                return true;
        }
        return false;
    }


    /**
     * True if any option with the key has the value "true" after trimming, ignoring case. " TRUE "
     * passes and "yes" does not. A later duplicate key can still satisfy the check, which is where
     * this differs from checkDso.
     */
    public static boolean hasDSO(String key, List<DealerSetupOptionLiteMobileDb> featureList) {
        if(featureList != null) {
            for (DealerSetupOptionLiteMobileDb featureObj : featureList) {
                if(featureObj.getOptionKey().equalsIgnoreCase(key)
                    && featureObj.getOptionValue() != null
                    && featureObj.getOptionValue().trim().equalsIgnoreCase("true"))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the untrimmed value of the first matching option whose value is not blank, so a
     * blank duplicate is passed over in favour of a later one. Returns "" when nothing matches,
     * which callers cannot tell apart from an absent option.
     */
    public static String getDSOValue(String key, List<DealerSetupOptionLiteMobileDb> featureList) {
        if(featureList != null) {
            for (DealerSetupOptionLiteMobileDb featureObj : featureList) {
                if(featureObj.getOptionKey().equalsIgnoreCase(key)
                    && featureObj.getOptionValue() != null
                    && !featureObj.getOptionValue().trim().equals(""))
                    return featureObj.getOptionValue();
            }
        }
        return "";
    }

    /**
     * With options [("k","false"), ("k","true")] this returns false, whereas hasDSO returns true
     * for the same list.
     */
    public static boolean checkDso(String key, List<DealerSetupOptionLiteMobileDb> dsoList) {
        if (dsoList != null) {
            for (DealerSetupOptionLiteMobileDb dso : dsoList) {
                // only the first option with a matching key is considered
                if(dso.getOptionKey().equalsIgnoreCase(key))
                    return dso.getOptionValue() != null && dso.getOptionValue().trim().equalsIgnoreCase("true");
            }
        }
        return false;
    }

    /**
     * Returns the first associate whose dealer UUID equals the trip's dealer UUID, ignoring case.
     * It returns null when the trip has no dealer UUID, the store is empty, or no dealer matches.
     * The box is read up to three times before the loop.
     */
    public static DealerAssociateLiteMobileDb getToAssignDA(PickupDeliveryTripEvent trip) {
        Box<DealerAssociateLiteMobileDb> daBox = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class);
        if(daBox != null && daBox.getAll() != null && daBox.getAll().size() != 0) {
            List<DealerAssociateLiteMobileDb> daList = daBox.getAll();
            for (DealerAssociateLiteMobileDb dealerAssociate : daList) {
                if(trip.getDealerUUID() != null && !trip.getDealerUUID().isEmpty()
                    && dealerAssociate.dealer.getTarget().getUuid().equalsIgnoreCase(trip.getDealerUUID()))
                    return dealerAssociate;
            }
        }
        return null;
    }

    /**
     * True when at least one associate is stored. Other methods use this as the test for
     * multi-dealer mode.
     */
    public static boolean isMultiDealerActive() {
        Box<DealerAssociateLiteMobileDb> daBox = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class);
        return daBox != null && daBox.getAll() != null && daBox.getAll().size() != 0;
    }

    /**
     * Returns the first associate whose dealer UUID matches, ignoring case, or null. A null
     * argument never matches because equalsIgnoreCase(null) is false.
     */
    public static DealerAssociateLiteMobileDb getDAFromDealerUUID(String dealerUUID) {
        Box<DealerAssociateLiteMobileDb> daBox = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class);
        if(daBox != null && daBox.getAll() != null && daBox.getAll().size() != 0) {
            List<DealerAssociateLiteMobileDb> daList = daBox.getAll();
            for (DealerAssociateLiteMobileDb dealerAssociate : daList) {
                if(dealerAssociate.dealer.getTarget().getUuid().equalsIgnoreCase(dealerUUID))
                    return dealerAssociate;
            }
        }
        return null;
    }

    /**
     * Same scan as getDAFromDealerUUID, but it compares the dealer's getmId string instead of its
     * UUID.
     */
    public static DealerAssociateLiteMobileDb getDAFromDealerID(String dealerID) {
        Box<DealerAssociateLiteMobileDb> daBox = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class);
        if(daBox != null && daBox.getAll() != null && daBox.getAll().size() != 0) {
            List<DealerAssociateLiteMobileDb> daList = daBox.getAll();
            for (DealerAssociateLiteMobileDb dealerAssociate : daList) {
                if(dealerAssociate.dealer.getTarget().getmId().equalsIgnoreCase(dealerID))
                    return dealerAssociate;
            }
        }
        return null;
    }

    /**
     * Returns a one-element list holding the associate's department UUID, or an empty list for a
     * null associate.
     */
    public static List<String> getDepartmentUUIDList(DealerAssociateLiteMobileDb da){
        List<String> departmentUUIDList = new ArrayList<>();
        if(da != null){
            departmentUUIDList.add(da.dealerDepartment.getTarget().getUuid());
        }
        return departmentUUIDList;
    }

    /**
     * The first preference with a matching key decides the result: its value, or "" when that
     * value is null. A missing key also gives "", so an empty value and an absent key look the
     * same.
     */
    public static String getPreferenceValue(String keyName, List<DealerAssociatePreferenceLiteMobileDb> preferenceList){
        if(preferenceList != null) {
            for (DealerAssociatePreferenceLiteMobileDb preference : preferenceList) {
                if(preference.getKeyName() != null && preference.getKeyName().equalsIgnoreCase(keyName)){
                    if(preference.getValue() != null){
                        return preference.getValue();
                    }
                    return "";
                }
            }
        }
        return  "";
    }

    /**
     * Searches the separate user box, through each user's nested associates, for one with this
     * associate's UUID and returns its user UUID, or "" if none is found. The argument must not be
     * null.
     */
    public static String getUserUUID(DealerAssociateLiteMobileDb da) {
        List<UserExtendedWithDealerAssociateMinimalDTODb> userList = MyApplication.getInstance().getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class).getAll();
        for (UserExtendedWithDealerAssociateMinimalDTODb user : userList) {
            for(DealerAssociateMinimalDTODb dealerAssociate: user.dealerAssociates) {
                if(dealerAssociate.getUuid().equalsIgnoreCase(da.getUuid())) {
                    return dealerAssociate.getUserUuid();
                }
            }
        }
        return "";
    }

    /**
     * Keeps the first associate seen for each dealer id, comparing getmId through isUserPresent.
     * For example, A(dealer 1), B(dealer 1), C(dealer 2) gives [A, C]. The nested scan grows
     * quadratically with the number of stored associates.
     */
    public static List<DealerAssociateLiteMobileDb> getUniqueUserList() {
        List<DealerAssociateLiteMobileDb> uniqueUserList = new ArrayList<>();
        List<DealerAssociateLiteMobileDb> allUserList = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll();
        for(DealerAssociateLiteMobileDb user : allUserList) {
            if(!isUserPresent(user,uniqueUserList))
                uniqueUserList.add(user);
        }
        return uniqueUserList;
    }

    /**
     * Matches on the dealer id of both associates, ignoring case, rather than on the associates
     * themselves.
     */
    public static boolean isUserPresent(DealerAssociateLiteMobileDb user, List<DealerAssociateLiteMobileDb> uniqueUserList) {
        for(DealerAssociateLiteMobileDb dealerAssociate : uniqueUserList) {
            if(user.dealer.getTarget().getmId().equalsIgnoreCase(dealerAssociate.dealer.getTarget().getmId()))
                return true;
        }
        return false;
    }

    public static boolean doesDriverMatch(String driverUuid) {
        List<DealerAssociateLiteMobileDb> daList = MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).getAll();
        for (DealerAssociateLiteMobileDb dealerAssociate : daList) {
            if(dealerAssociate.getUuid().equalsIgnoreCase(driverUuid))
                return true;
        }
        return false;
    }

    /**
     * Prefers the text number. It falls back to the phone number, showing a short toast that no
     * text number is available, and returns "" when both are blank. Because of the toast, it must
     * be called on a thread with a Looper, typically the main thread.
     */
    public static String getMultiDealerEnabledAdvisorNumber(DealerAssociateLiteMobileDb dealerAssociate) {

        if(dealerAssociate.getTextNumber()!=null && !dealerAssociate.getTextNumber().trim().isEmpty()) {
            return dealerAssociate.getTextNumber();
        }
        else if(dealerAssociate.getPhone()!=null && !dealerAssociate.getPhone().trim().isEmpty())
        {
            String message = MyApplication.getInstance().getResources().getString(R.string.textNumberUnavailable)+" "+dealerAssociate.getPhone();
            Toast.makeText(MyApplication.getInstance(),message,Toast.LENGTH_SHORT).show();
            return dealerAssociate.getPhone();
        }
        return "";
    }

    /**
     * Fills the shared bundle from AnalyticsHelper. Any exception is logged and swallowed, so a
     * logging failure never interrupts the trip flow.
     */
    public static void logPickupDeliveryTripAndroidLogsInFirebase(String tripUuid, String functionName, String comments, FirebaseAnalytics mFirebaseAnalytics){
        try {
            Bundle bundle = AnalyticsHelper.getInstance().getBundle();
            bundle.putString("TRIP_UUID",tripUuid);
            bundle.putString("function_name",functionName);
            bundle.putString("comments",comments);
            mFirebaseAnalytics.logEvent("pnd_trip_android_logs",bundle);
        }catch (Exception ex){
            Timber.i(ex);
        }
    }

    /**
     * putBoolean takes primitive booleans, so a null Boolean argument throws NullPointerException
     * during unboxing. The catch then logs it and the event is not sent.
     */
    public static void logPickupDeliveryTripAndroidLogsWithAdditionalDataInFirebase(String action, String tripUuid, String functionName, String comments, Boolean startInboundTrip, Boolean tripEnded, Boolean atDestination, String subTripUuid, FirebaseAnalytics mFirebaseAnalytics){

        try {
            Bundle bundle = AnalyticsHelper.getInstance().getBundle();
            bundle.putString("action",action);
            bundle.putString("TRIP_UUID",tripUuid);
            bundle.putString("sub_trip_uuid",subTripUuid);
            bundle.putString("function_name",functionName);
            bundle.putString("comments",comments);
            bundle.putBoolean("start_inbound_trip",startInboundTrip);
            bundle.putBoolean("trip_ended",tripEnded);
            bundle.putBoolean("at_destination",atDestination);
            mFirebaseAnalytics.logEvent("pnd_trip_android_logs_with_info",bundle);
        }catch (Exception ex){
            Timber.i(ex);
        }
    }

    /**
     * Appends to the caller's list instead of returning a new one, adding one entry per DTO across
     * all map values. An associate listed under two keys is therefore added twice. Role,
     * department and dealer names stay unset when their nested objects are null.
     */
    public static void convertDealerAssociateListStructure(List<DealerAssociateLiteExtended> list, GetDealerAssociatesForDealerUUIDsResponseDTO dealerAssociateListResponse) {
        if(dealerAssociateListResponse!=null && dealerAssociateListResponse.getDealerAssociates()!=null){
            for(Map.Entry<String,Set<DealerAssociateDTO>> entry: dealerAssociateListResponse.getDealerAssociates().entrySet()){
                if(entry!=null && entry.getValue()!=null){
                    for(DealerAssociateDTO dealerAssociateDTO : entry.getValue()){
                        DealerAssociateLiteExtended da = new DealerAssociateLiteExtended();
                        da.setId(dealerAssociateDTO.getId());
                        da.setUserUUID(dealerAssociateDTO.getUserUuid());
                        da.setFname(dealerAssociateDTO.getFirstName());
                        da.setLname(dealerAssociateDTO.getLastName());
                        da.setUrlImage(dealerAssociateDTO.getImageUrl());
                        da.setPhoneNumber(dealerAssociateDTO.getCellPhone());
                        da.setDealerAssociateUUID(dealerAssociateDTO.getUuid());
                        if(dealerAssociateDTO.getRole()!=null){
                            da.setRoleName(dealerAssociateDTO.getRole().getRoleName());
                        }
                        if(dealerAssociateDTO.getDepartment()!=null){
                            da.setDepartmentName(dealerAssociateDTO.getDepartment().getName());
                            if(dealerAssociateDTO.getDepartment().getDealer()!=null){
                                da.setDealerName(dealerAssociateDTO.getDepartment().getDealer().getName());
                            }
                        }
                        list.add(da);
                    }
                }
            }
        }
    }

    /**
     * Flattens every set in the response map into one new list, in map iteration order. Returns an
     * empty list when the response or its map is null, and skips null sets.
     */
    public static List<DealerAssociateDTO> getDealerAssociatesList(GetDealerAssociatesForDealerUUIDsResponseDTO dealerAssociateListResponse) {
        List<DealerAssociateDTO> list = new ArrayList<>();
        if(dealerAssociateListResponse!=null && dealerAssociateListResponse.getDealerAssociates()!=null){
            for(Map.Entry<String,Set<DealerAssociateDTO>> entry: dealerAssociateListResponse.getDealerAssociates().entrySet()){
                if(entry!=null && entry.getValue()!=null){
                    list.addAll(entry.getValue());
                }
            }
        }
        return list;
    }
}
