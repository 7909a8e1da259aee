/*
 * Static helpers shared across the app, all stateless apart from what they read or write in
 * Android preferences, the ObjectBox store reached through MyApplication, and the session it
 * holds. Preference helpers persist strings, Gson JSON, flags and indexed boolean arrays. The list
 * lookups scan server-supplied features, authorities, preferences and setup options by
 * case-insensitive key. Other helpers make two blocking HttpURLConnection calls and format names,
 * phones, vehicles and upload speeds. Environment-dependent names and report URLs are chosen by
 * substring tests on the application id and on fixed hosts. The rest feed Firebase Analytics and
 * Intercom, probe connectivity and media, and prune stored media files that no database record
 * points to.
 */
package com.belmebex.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.Toast;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.belmebex.android.BuildConfig;
import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.LocalFileUrlDb_;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.FeatureDTODb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb;
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTOResponseDb;
import com.belmebex.android.dbModels.multiDealerModels.UserExtendedWithDealerAssociateMinimalDTODb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.model.CommunicationInfo;
import com.belmebex.android.model.Customer;
import com.belmebex.android.model.CustomerInfo;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.DealerFeature;
import com.belmebex.android.model.DealerSetupOption;
import com.belmebex.android.model.DealerUserAuthority;
import com.belmebex.android.model.DealerUserFeature;
import com.belmebex.android.model.DealerUserPreference;
import com.belmebex.android.model.Email;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Phone;
import com.belmebex.android.model.PickUpDropOffEvent;
import com.belmebex.android.model.Session;
import com.belmebex.android.model.ThreadInfo;
import com.belmebex.android.model.ThreadViewData;
import com.belmebex.android.model.UploadItemHolder;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleInfo;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.WalkaroundData_;
import com.belmebex.android.utils.multiDealerUtils.LoginUtils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;
import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

import timber.log.Timber;

public class Utils {

    private static final String LOG_TAG = "Utils";
    /**
     * Public and non-final, so any caller can read or reassign these help-centre addresses at run
     * time.
     */
    public static String SUPPORT_TICKET_URL = "https://help.dealerhub.example/hc/en-us/requests/new";
    public static String HELP_CENTER_URL = "https://help.dealerhub.example/hc/en-us";


    /**
     * Parses the given HTML text in legacy mode
     */
    public static Spanned fromHtml(String s) {
        // FROM_HTML_MODE_LEGACY puts block-level elements such as paragraphs apart with blank
        // lines; a null input is not checked here.
        return Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * This method logs inspection Uuid in firebase by fetching inspections to which video is associate
     * and sets app_state = background
     */
    public static void logBackgroundEvent(){
        // Any failure from the store, the query or analytics is logged and swallowed, so a caller
        // on the background transition is never interrupted.
        try{
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MyApplication.getInstance());
            // The notNull filter alone lets empty strings through, which is why the loop below
            // tests for emptiness again.
            List<WalkaroundData> allVideoObjects = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).query().notNull(WalkaroundData_.actualInspectionID).build().find();
            for(WalkaroundData walkaroundData : allVideoObjects){
                if (walkaroundData.getActualInspectionID() != null && !walkaroundData.getActualInspectionID().isEmpty()) {
                    // Each qualifying inspection gets its own app_state_change event, so three
                    // stored walkarounds with ids give three events.
                    Bundle bundle = AnalyticsHelper.getInstance().getBundle();
                    bundle.putString("app_state", "BACKGROUND");
                    bundle.putString("inspection_uuid", walkaroundData.getActualInspectionID());
                    firebaseAnalytics.logEvent("app_state_change", bundle);
                }
            }
        }
        catch (Exception e){
            Timber.i(e);
        }
    }

    // methods to save metadata in shared preferences

    public static void saveSharedPreference(String key, String value,Context context) {
        // Writes to the app's default preferences file, the same one that getSharedPreferenceValue
        // and getInspectionMetaSharedPrefs read.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString(key, value);
        // commit writes to disk synchronously before returning, unlike the apply calls in the
        // other setters, so a value saved here is on disk when the method ends.
        editor.commit();
    }

    public static String getSharedPreferenceValue(String key,Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key yields the empty string rather than null, so callers can call string
        // methods on the result without a null check.
        return sharedPrefs.getString(key, "");
    }

    /**
     * Serializes any object with Gson and stores the JSON text under the key; apply persists
     * asynchronously while the in-memory value is visible at once.
     */
    public static void saveObjectSharedPrefs(String key,Object value,Context context){
        SharedPreferences preferences =PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString(key,json);
        editor.apply();
    }

    /**
     * Stores the value as Gson JSON in the default preferences. getInspectionMetaSharedPrefs only
     * finds it again if the key is exactly 24 characters long.
     */
    public static void saveInspectionMetaSharedPrefs(String key,Object value,Context context){
        SharedPreferences preferences =PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(value);
        editor.putString(key,json);
        editor.apply();
    }

    /**
     * Scans every entry of the default preferences and returns only those whose key length is 24,
     * mapped to their stored string. Keys of any other length, such as associateID, are skipped.
     */
    public static HashMap<String,String> getInspectionMetaSharedPrefs(Context context) {
        SharedPreferences preferences =PreferenceManager.getDefaultSharedPreferences(context);
        HashMap<String,String> inspectionMetaHashMap = new HashMap<>();
        Set<String> keySet = preferences.getAll().keySet();
        for(String key:keySet) {
            // inspection metadata keys are recognised by their length of 24
            if(key.length()==24){
              inspectionMetaHashMap.put(key,preferences.getString(key,""));
            }
        }
        return inspectionMetaHashMap;
    }


    /**
     * Defaults to false; setCertifiedDeviceMsgStatus can only switch it to true, and nothing in
     * this class resets it.
     */
    public static boolean getCertifiedDeviceMsgStatus(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPrefs.getBoolean("showCertifiedDeviceMsg", false);
    }

    public static void setCertifiedDeviceMsgStatus(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("showCertifiedDeviceMsg", true);
        editor.apply();
    }

    /**
     * Removes one key of any type from the default preferences; removing a missing key does
     * nothing.
     */
    public static void deleteMetadata(String key,Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }

    public static void saveAssociateID(String associateID,Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("associateID", associateID);
        editor.apply();
    }

    public static String getAssociateID(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns the empty string when no associate id was ever saved.
        return sharedPrefs.getString("associateID", "");
    }

    // get whether trip in progress or not
    public static Boolean isTripInProgress(Context context){
        // The event JSON is stored under a key taken from a string resource, so the key name is
        // defined in resources rather than here.
        String pdoJson = Utils.getSharedPreferenceValue(context.getString(R.string.pickupDropOffEvent),context);
        // When nothing is stored the value is the empty string, and Gson returns null for it,
        // which the null check below turns into false.
        PickUpDropOffEvent pdo = new Gson().fromJson(pdoJson,PickUpDropOffEvent.class);
        // A trip counts as in progress only when the stored event has a non-empty UUID; an event
        // with a null or empty UUID reads as no trip.
        return pdo != null && pdo.getEventUUID()!=null && (!pdo.getEventUUID().isEmpty());
    }


    /**
     * @param token means device token
     * @param jsession means valid session id
     * Save FireBase Token to the server
     */
    public static void saveFirebaseToken(String token,String jsession,String urlPrefix){
        // Posts the device token as a form body to the session's notification-subscription
        // endpoint, authenticated by the session id sent as a cookie. Every exception is logged,
        // not rethrown, so the caller gets no sign of failure.
        int read;
        HttpURLConnection con = null;
        try {
            URL url = new URL(urlPrefix+"/rest/session/subscribetomobilenotifications");
            con = (HttpURLConnection) url.openConnection();
            // The session id is sent in a cookie named kid, not as a form field.
            con.setRequestProperty("Cookie", "kid="+jsession);
            con.setRequestMethod("POST");
            List<NameValuePair> params = new ArrayList<>();
            params.add(new BasicNameValuePair("deviceToken", token));
            params.add(new BasicNameValuePair("platform", "ANDROID"));
            params.add(new BasicNameValuePair("source", BuildConfig.APPLICATION_ID));
            OutputStream os = con.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, "UTF-8"));
            // getQuery builds the form-encoded body from the three pairs, for example
            // deviceToken=abc&platform=ANDROID&source=<application id>.
            writer.write(Utils.getQuery(params));
            writer.flush();
            writer.close();
            os.close();
            InputStream inputStream = null;
            String result = "";
            // Opening the input stream is the step that carries out the request and throws on an
            // error status.
            inputStream = con.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(
                    inputStream);
            // Reads the response one character at a time until the end of the stream; the text is
            // gathered into result.
            read = inputStreamReader.read();
            while (read != -1) {
                char c = (char) read;
                result = result + c;
                read = inputStreamReader.read();
            }
        } catch (Exception e) {
            Log.e(LOG_TAG,"Error Save Firebase token",e);
        } finally {
            // Disconnect runs on success and on failure alike, releasing the connection.
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * Joins name=value pairs with '&', each side URL-encoded in UTF-8. For example [(a, "x y"),
     * (b, "1&2")] gives a=x+y&b=1%262. An empty list gives the empty string.
     */
    public static String getQuery(List<NameValuePair> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (NameValuePair pair : params) {
            // The first flag puts the separator only between pairs, so there is no leading '&'.
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(pair.getName(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
        }
        return result.toString();
    }

    /**
     * Posts customer, department and dealer ids and maps the JSON reply into a ThreadViewData. On
     * any failure it still returns an object carrying the three ids, so callers always get a
     * non-null result, with thread fields left unset.
     */
    public static ThreadViewData getThreadMetaData(Long custId, Long departmentId, Long dealerId, String urlPrefix) {
        int read;
        HttpURLConnection con = null;
        try {
            String data;
            // The prefix is joined directly to the path, so it must already end with a '/' for the
            // URL to be well formed.
            URL url = new URL(urlPrefix+"getthreadmetadata");
            con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            DataOutputStream wr = new DataOutputStream(con.getOutputStream());
            // Values are written unencoded; a null id is written as the text null.
            data = "customerid=" + custId + "&departmentid=" + departmentId + "&dealerid=" + dealerId;
            wr.writeBytes(data);
            wr.flush();
            wr.close();
            InputStream inputStream = null;
            String result = "";
            inputStream = con.getInputStream();
            InputStreamReader inputStreamReader = new InputStreamReader(
                    inputStream);
            read = inputStreamReader.read();
            while (read != -1) {
                char c = (char) read;
                result = result + c;
                read = inputStreamReader.read();
            }
            // Building a JSONObject makes a reply that is not a JSON object throw here, which
            // sends control to the fallback branch.
            JSONObject jsonObject = new JSONObject(result);
            ObjectMapper objectMapper = new ObjectMapper();
            // Jackson maps the same text onto ThreadInfo, whose getters supply the thread id,
            // assignee, latest order and customer name.
            ThreadInfo threadInfo = objectMapper.readValue(result, ThreadInfo.class);
            ThreadViewData toReturnThreadData = new ThreadViewData();
            toReturnThreadData.setCustomerID(custId);
            toReturnThreadData.setDealerDepartmentID(departmentId);
            toReturnThreadData.setDealerID(dealerId);
            toReturnThreadData.setThreadID(threadInfo.getThreadId());
            toReturnThreadData.setCurrentThreadOwnerDAID(threadInfo.getAssigneeDAID());
            toReturnThreadData.setAssigneeName(threadInfo.getThreadAssignee());
            toReturnThreadData.setOrderNumber(threadInfo.getLatestRoNumber());
            toReturnThreadData.setOrderStatus(threadInfo.getLatestRoStatus());
            toReturnThreadData.setCustomerName(threadInfo.getCustomerName());
            return toReturnThreadData;
        } catch (Exception e) {
            Log.e(LOG_TAG,"Error in fetch thread meta data",e);
            ThreadViewData toReturnThreadData = new ThreadViewData();
            toReturnThreadData.setCustomerID(custId);
            toReturnThreadData.setDealerDepartmentID(departmentId);
            toReturnThreadData.setDealerID(dealerId);
            return toReturnThreadData;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    /**
     * check whether feature passed in param , if server is returning it for dealer or not
     */
    public static Boolean checkDealerFeature(List<DealerFeature> features, String feature) {
        try {
            // A null feature list makes the loop throw NullPointerException, which is caught
            // below, so the method then returns false.
            for (DealerFeature f : features) {
                if (f != null) {
                    if (f.getmFeature() != null) {
                        if (f.getmFeature().getmName() != null) {
                            // The name match ignores case, so "Walkaround" and "WALKAROUND" both
                            // match.
                            if (f.getmFeature().getmName().equalsIgnoreCase(feature)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        catch (NullPointerException ex){
            Timber.i(ex);
        }
        return false;
    }

    /**
     * check whether feature passed in param , if server is returning it for user or not
     */
    public static Boolean checkDealerUserFeature(List<DealerUserFeature> mDealerUserFeatures, String dealerUserFeature) {
        try {
            // Same walk as checkDealerFeature over user-level features: null entries and missing
            // names are skipped, and a null list ends in false through the caught
            // NullPointerException.
            for (DealerUserFeature df : mDealerUserFeatures) {
                if (df != null) {
                    if (df.getmFeature() != null) {
                        if (df.getmFeature().getmName() != null) {
                            if (df.getmFeature().getmName().equalsIgnoreCase(dealerUserFeature)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        catch (NullPointerException ex){
            Timber.i(ex);
        }
        return false;
    }

    public static Boolean checkUserAuthority(List<DealerUserAuthority> authorityList, String authority) {
        // Unlike the feature checks there are no null guards, so a null list, entry or authority
        // throws to the caller.
        for(DealerUserAuthority da : authorityList){
            if(da.getAuthority().getAuthority().equalsIgnoreCase(authority)){
                return true;
            }
        }
        return false;
    }

    public static Boolean checkUserPreference(List<DealerUserPreference> dealerUserPreferences, String preference) {
        // Returns true on the first preference whose key name matches, ignoring case, whatever its
        // value; null elements throw to the caller.
        for(DealerUserPreference dealerUserPreference : dealerUserPreferences){
            if(dealerUserPreference.getPreference().getKeyName().equalsIgnoreCase(preference)){
                return true;
            }
        }
        return false;
    }

    /**
     * use this to get feature flag from logged in users session
     * @return true, if flag is enabled else false
     */
    public static boolean checkUserFeature(String featureToCheck){
        try{
            // Queries the same box twice: the first call only guards against a null box, and the
            // second fetches all records.
            List<UserExtendedWithDealerAssociateMinimalDTODb> mDealerUserDb = MyApplication.getInstance().getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class)
                    ==null? null:MyApplication.getInstance().getBoxStore().boxFor(UserExtendedWithDealerAssociateMinimalDTODb.class).getAll();
            if(mDealerUserDb != null) {
                for(UserExtendedWithDealerAssociateMinimalDTODb userExtendedWithDealerAssociateMinimalDTODb: mDealerUserDb){
                    if (userExtendedWithDealerAssociateMinimalDTODb.userFeatures != null) {
                        for (FeatureDTODb featureDTODb: userExtendedWithDealerAssociateMinimalDTODb.userFeatures) {
                            if (featureDTODb != null) {
                                if (featureDTODb.getKey() != null) {
                                    if (featureDTODb.getKey().equalsIgnoreCase(featureToCheck)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e){
            Timber.i(e);
        }
        return false;
    }

    /**
     * Returns the value of the first preference whose key matches, ignoring case, and whose value
     * is non-empty. A match with an empty value is passed over, and the empty string means no
     * usable value. A null list throws.
     */
    public static String getUserPreferenceValue(List<DealerUserPreference> dealerUserPreferences, String preference) {
        for(DealerUserPreference dealerUserPreference : dealerUserPreferences){
            if(dealerUserPreference != null){
                if(dealerUserPreference.getPreference() != null){
                    if(dealerUserPreference.getPreference().getKeyName()!=null&&dealerUserPreference.getPreference().getKeyName().equalsIgnoreCase(preference)){
                        if(dealerUserPreference.getValue()!= null&&!dealerUserPreference.getValue().isEmpty()){
                            return dealerUserPreference.getValue();
                        }
                    }
                }
            }
        }
        return "";
    }

    public static Boolean checkDealerSetupOption(List<DealerSetupOption> dealerSetupOptions, String option) {
        // A null list returns false. Only the first entry whose key matches, ignoring case, is
        // examined, and the break stops the search even when its value is not "true".
        Boolean isDealerOptionAvailable = false;
        if(dealerSetupOptions == null)
            return false;
        for(DealerSetupOption dealerSetupOption : dealerSetupOptions){
            if(dealerSetupOption.getOptionKey().equalsIgnoreCase(option)){
                if (dealerSetupOption.getOptionValue() != null) {
                    String optionValue = dealerSetupOption.getOptionValue();
                    String trimmedOptionValue = optionValue.trim();
                    
                    // Surrounding spaces and case are ignored, so " TRUE " counts as enabled,
                    // while "yes" or "1" do not.
                    if("true".equalsIgnoreCase(trimmedOptionValue)) {
                        isDealerOptionAvailable = true;
                    }
                }
                break;
            }
        }
        return isDealerOptionAvailable;
    }

    public static String getDealerSetupOptionValue(List<DealerSetupOption> dealerSetupOptions, String option) {
        // Returns the first non-empty value among entries whose key matches, ignoring case; later
        // duplicates are reached only if earlier ones are empty. Null when nothing matches. A null
        // list or key throws.
        for(DealerSetupOption dealerSetupOption : dealerSetupOptions){
            if(dealerSetupOption.getOptionKey().equalsIgnoreCase(option)){
                if(dealerSetupOption.getOptionValue()!=null&&!dealerSetupOption.getOptionValue().isEmpty()){
                    return dealerSetupOption.getOptionValue();
                }
            }
        }
        return null;
    }

    public static String getFullName(String fname,String lname){
        // The first name gets a trailing space only when present: ("Ann", null) gives "Ann ",
        // (null, "Lee") gives "Lee", and two nulls give "".
        return (fname!=null?(fname+" "):"")+(lname==null?"":lname);
    }

    /*
     * Returns a frame of the video at the given path
     */
    public static Bitmap retriveVideoFrameFromVideo(String videoPath) throws Throwable{
        Bitmap bitmap = null;
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try
        {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            // The empty header map is passed to the overload that accepts a path or URL with
            // request headers.
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap<>());
            bitmap = mediaMetadataRetriever.getFrameAtTime();
        } catch (Exception e) {
            Timber.e(e);
            throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)"
                    + e.getMessage());
        } finally {
            if (mediaMetadataRetriever != null) {
                // Releasing in finally frees the retriever's native resources on both success and
                // failure.
                mediaMetadataRetriever.release();
            }
        }
        return bitmap;
    }

    public static Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // MediaStore.Images.Media.insertImage writes the bitmap into the shared image collection
        // with the title "Title" and returns the new item's content URI as a string, which is
        // parsed into the returned Uri.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Formats digit strings by length only: 10 digits "5551234567" give "(555) 123-4567". 11
     * digits drop the first character and give " (555) 123-4567" with a leading space. 12
     * characters drop the first two. Null and other lengths come back unchanged.
     */
    public static String getFormattedPhoneNumber(String number){
        if(number == null){
            return number;
        }
        if(number.length()!=10 && number.length()!=11 && number.length()!=12){
            return number;
        }
        else if(number.length()==10){
            return "("+number.substring(0,3)+") "+number.substring(3,6)+"-"+number.substring(6,10);
        }
        else if(number.length()==11){
            return " ("+number.substring(1,4)+") "+number.substring(4,7)+"-"+number.substring(7,11);
        }
        else if(number.length()==12){
            return "("+number.substring(2,5)+") "+number.substring(5,8)+"-"+number.substring(8,12);
        }
        // Not reached, since the branches above cover every length.
        return null;
    }

    /**
     * Joins year, model and make, in that order, each present part followed by two spaces except
     * the make. For example 2020, Civic, Honda gives "2020  Civic  Honda". A null vehicle gives
     * "Unassigned Vehicle", and all-empty fields give "".
     */
    public static String getVehicleDetail(Vehicle vehicle) {
        StringBuilder vehicleDetail = new StringBuilder();
        {
            if(vehicle == null){
                return "Unassigned Vehicle";
            }
            if(vehicle.getVehicleYear()!=null&&!vehicle.getVehicleYear().isEmpty()){
                vehicleDetail.append(vehicle.getVehicleYear());
                vehicleDetail.append("  ");
            }
            if(vehicle.getVehicleModel()!=null&&!vehicle.getVehicleModel().isEmpty()){
                vehicleDetail.append(vehicle.getVehicleModel());
                vehicleDetail.append("  ");
            }
            if(vehicle.getVehicleMake()!=null&&!vehicle.getVehicleMake().isEmpty()){
                vehicleDetail.append(vehicle.getVehicleMake());
            }
        }
        return vehicleDetail.toString();
    }

    public static boolean getForceSignoutStatus(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so until setForceSignoutStatus stores false, callers see a forced
        // sign-out as pending.
        return sharedPrefs.getBoolean("forceSignOut", true);
    }

    public static void setForceSignoutStatus(Context context, boolean forceSignOut) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("forceSignOut", forceSignOut);
        editor.apply();
    }

    

    public static void setDefaultMap(Context context, String defaultMap) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("defaultMap", defaultMap);
        editor.apply();
    }

    public static String getDefaultMap(Context context) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Returns "none" when no map was chosen.
        return sharedPrefs.getString("defaultMap", "none");
    }

    /**
     * Stores the array in its own preferences file as a size entry plus one boolean per index. For
     * arrayName "pdo" and three values that is pdo_size=3 and pdo_0 to pdo_2. commit writes
     * synchronously and its result is returned.
     */
    public static boolean storePdoSwitch(Boolean[] array, String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // getPdoSwitch reads only up to this size, so after a shorter array is saved, older
        // higher-index entries stay in the file but are never read.
        editor.putInt(arrayName + "_size", array.length);
        for (int i = 0; i < array.length; i++)
            editor.putBoolean(arrayName + "_" + i, array[i]);
        return editor.commit();
    }

    public static Boolean[] getPdoSwitch(String arrayName, Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("preferencename", android.content.Context.MODE_PRIVATE);

        // With nothing stored, size is 0 and an empty array comes back; an index missing within
        // the size reads as false.
        int size = prefs.getInt(arrayName + "_size", 0);
        Boolean array[] = new Boolean[size];
        for (int i = 0; i < size; i++)
            array[i] = prefs.getBoolean(arrayName + "_" + i, false);
        return array;
    }

    /**
     * Maps a fixed endpoint string to an environment label by substring tests in order. With the
     * endpoint string given here the first test matches, so the result is "prod".
     */
    public static String getKaarmaEnvironment(){
        String currentEndpoint = "https://app.dealerhub.example/";
        if(currentEndpoint.contains("app.dealerhub.example") || currentEndpoint.contains("dealerhub.example")){
            return "prod";
        }
        else if(currentEndpoint.contains("qa.dealerhub.example") || currentEndpoint.contains("qa02.dealerhub.example") || currentEndpoint.contains("qa02.dealerhub.example")){
            return "qa";
        }
        else{
            return "dev";
        }
    }


    public static boolean isNetworkAvailable(Context context) {
        // Returns whether the active network reports itself connected. Null active info, such as
        // in airplane mode, gives false.
        boolean isConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = null;
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            isConnected = (activeNetwork != null)
                    && activeNetwork.isConnected();
        }
        catch (Exception e){
            Timber.i(e);
            // allow all requests to execute by default
            return true;
        }
        return isConnected;
    }

    public static boolean isWifiAvailable(Context context) {
        boolean isConnected = false;
        // A null context gives false instead of throwing.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = null;
                activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null) {
                // True only when the active network is connected and is of Wi-Fi type; a connected
                // cellular network gives false.
                isConnected = activeNetwork.isConnected() && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            }

        }
        return isConnected;
    }

    /**
     * Builds "first last" from the session's dealer associate, with a missing part replaced by the
     * empty string: only a last name gives " Lee". When there is no session the result is the
     * empty string. Other exceptions, such as a null dealer user, reach the caller.
     */
    public static String getAdvisorName() {
        String advisor = "";
        try {
            advisor =(MyApplication.getInstance().getSession().getDealerUser().getDealerAssociate().getFname()!=null? MyApplication.getInstance().getSession().getDealerUser().getDealerAssociate().getFname():"")
                    + " "
                    + (MyApplication.getInstance().getSession().getDealerUser().getDealerAssociate().getLname()!=null?MyApplication.getInstance().getSession().getDealerUser().getDealerAssociate().getLname():"");
        } catch (NoSessionFoundException exception) {
            Timber.e(exception,"session is null");
        }
        return advisor;
    }

    /**
     * Copies customer data from the search result into selectedCustomer by mutating it: a new
     * Customer with its emails and phones, then the vehicles. When the result has no customer
     * info, selectedCustomer is left untouched.
     */
    public static void convertCustomer(MatchingCustomer selectedCustomer, CustomerInfoWithDealerOrderInfo cItem) {
        if (cItem.getCustomerInfo() != null) {
            Customer customer = new Customer();
            // String.valueOf turns a null UUID into the text null rather than leaving the id null.
            customer.setCustomerId(String.valueOf(cItem.getCustomerInfo().getUuid()));
            customer.setCustomerKey(cItem.getCustomerInfo().getCustomerKey());
            customer.setFirstName(cItem.getCustomerInfo().getFname());
            customer.setLastName(cItem.getCustomerInfo().getLname());
            List<Email> emails = new ArrayList<>();
            List<Phone> phones = new ArrayList<>();
            if (cItem.getCustomerInfo().getCommunications() != null) {
                for (CommunicationInfo communication : cItem.getCustomerInfo().getCommunications()) {
                    // Communications are sorted by type letter, ignoring case: E becomes an Email,
                    // P becomes a Phone, and any other or null type is dropped.
                    if (communication.getCommType() != null && communication.getCommType().equalsIgnoreCase("E")) {
                        Email email = new Email();
                        email.setEmailAddress(communication.getCommValue());
                        email.setLabel(communication.getCommLabel());
                        emails.add(email);
                    }
                    else if (communication.getCommType() != null && communication.getCommType().equalsIgnoreCase("P")) {
                        Phone phone = new Phone();
                        phone.setPhoneNumber(communication.getCommValue());
                        phone.setLabel(communication.getCommLabel());
                        phones.add(phone);
                    }
                }
            }
            customer.setPhone(phones);
            customer.setEmail(emails);
            selectedCustomer.setCustomer(customer);
            List<Vehicle> vehicles = new ArrayList<>();
            if (cItem.getCustomerInfo().getVehicles() != null) {
                for (VehicleInfo vehicleInfo : cItem.getCustomerInfo().getVehicles()) {
                    Vehicle vehicle = new Vehicle();
                    vehicle.setVehicleMake(vehicleInfo.getMake());
                    vehicle.setVehicleModel(vehicleInfo.getModel());
                    vehicle.setVehicleYear(vehicleInfo.getYear());
                    vehicle.setVin(vehicleInfo.getVin());
                    vehicles.add(vehicle);
                }
                // Vehicles are replaced only when the source list exists, so a customer without a
                // vehicle list keeps whatever vehicles selectedCustomer already had.
                selectedCustomer.setVehicles(vehicles);
            }
        }
    }


    /**
     * Scans all setup options without breaking, so when several carry the bucket-folder key the
     * last non-empty value wins. No match gives "".
     */
    public static String getPrefixBucketDSO(List<DealerSetupOption> dealerSetupOptions){
        String prefixBucketName = "";
        for(DealerSetupOption dealerSetupOption : dealerSetupOptions){
            if(dealerSetupOption.getOptionKey().equalsIgnoreCase("s3.bucket.folder.prefix")){
                if(dealerSetupOption.getOptionValue()!=null&&!dealerSetupOption.getOptionValue().isEmpty()){
                    prefixBucketName = dealerSetupOption.getOptionValue();
                }
            }
        }
        return prefixBucketName;
    }

    /**
     * Chooses a storage bucket name from the application id, then from substrings of the given
     * URL. A build whose id contains the de marker always takes the first branch, before the URL
     * is looked at.
     */
    public static String getPrefixBucketName(String url){
        String prefixBucketName = "";
        if(BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")){
            prefixBucketName = "dealerhub-storage-de";
        }else if(url.contains("qa02.dealerhub.example") || url.contains("qa02.dealerhub.example") || url.contains("qa.dealerhub.example") || url.contains("qa.dealerhub.example")){
            prefixBucketName = BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd")?"dsd-storage-qa":"dealerhub-storage-qa";
        }
        else if(url.contains("dealerhub.example") || url.contains("app.dealerhub.example")){
            prefixBucketName = BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd")?"dsd-storage":"dealerhub-storage";;
        }
        else{
            prefixBucketName = BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd")?"dsd-storage-qa":"dealerhub-media-dev";
        }
        return prefixBucketName;
    }
    public static String getTransportationPrefixBucketName(String url){
        String prefixBucketName = "";
       // Same ordering as getPrefixBucketName: the qa test must run first, because qa hosts also
       // contain the plain domain. URLs matching neither fall to the dev bucket too.
       if(url.contains("qa02.dealerhub.example") || url.contains("qa02.dealerhub.example") || url.contains("qa.dealerhub.example") || url.contains("qa.dealerhub.example")){
               prefixBucketName = "mk-transportation-files-dev";
       }
       else if(url.contains("dealerhub.example") || url.contains("app.dealerhub.example")){
           prefixBucketName = "mk-transportations-files";
       }
       else{
           prefixBucketName = "mk-transportation-files-dev";
       }
        return prefixBucketName;
    }

    public static String removeSpecialChars(String str){
        // Replaces each character outside letters, digits and space with one space, keeping the
        // length: "a-b!c" becomes "a b c". Null gives "".
        return str==null?"":str.replaceAll("[^a-zA-Z0-9 ]"," ");
    }

    public static String getLoginUrl(){
        // Picks the login page by application id, testing the de marker first, then dsd, with the
        // default skin otherwise.
        return BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")?"https://app.dealerhub-de.example/?partner=dealerhub&skin=dealerhub":(BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd")?"https://app.dealerhub.example/?partner=dealerhub&skin=dsd":"https://app.dealerhub.example/?partner=dealerhub&skin=dealerhub");
    }

    public static String getSpeedTestUrl(){
        // The network_type query value follows isWifiAvailable, so a device on cellular or offline
        // gets the Cellular variant.
        return isWifiAvailable(MyApplication.getInstance())?"https://speedtest.dealerhub.example/mobile.html?network_type=WiFi":"https://speedtest.dealerhub.example/mobile.html?network_type=Cellular";
    }

    /**
     * Takes a path without extension, appends ".mp4", and returns the duration in seconds. A
     * stored 12500 ms gives 12.5. Missing duration metadata makes parseDouble throw a
     * NullPointerException to the caller.
     */
    public static Double getVideoDuration(String videofilePath){
        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        try {
            metaRetriever.setDataSource(videofilePath + ".mp4");
            double duration = Double.parseDouble(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return duration/1000;
        } finally {
            try {
                // A failure while releasing is only logged, so it never hides the result or an
                // exception already thrown.
                metaRetriever.release();
            } catch (Exception e) {
                Timber.i(e);
            }
        }
    }

    public static String getCustomerName(Customer customer){
        // Missing parts become empty strings around one space, so only a first name gives "Ann ".
        // Both missing gives "N.A." through the trim test below.
        String name = (customer.getFirstName()!=null?customer.getFirstName():"")+" "+(customer.getLastName()!=null?customer.getLastName():"");
        if(name.trim().isEmpty()) name="N.A.";
        return name;
    }

    /**
     * Joins year, make, model and VIN, in that order, each of the first three followed by a space.
     * For example 2020, Honda, Civic, 1HG gives "2020 Honda Civic 1HG". All empty gives "No
     * Vehicle Selected".
     */
    public static String getVehicleName(Vehicle vehicleInfo){
        String vehicleName = "";
        if(vehicleInfo.getVehicleYear()!=null && !vehicleInfo.getVehicleYear().isEmpty()){
            vehicleName = vehicleName+vehicleInfo.getVehicleYear()+" ";
        }
        if(vehicleInfo.getVehicleMake()!=null && !vehicleInfo.getVehicleMake().isEmpty()){
            vehicleName = vehicleName+vehicleInfo.getVehicleMake()+" ";
        }
        if(vehicleInfo.getVehicleModel()!=null && !vehicleInfo.getVehicleModel().isEmpty()){
            vehicleName = vehicleName+vehicleInfo.getVehicleModel()+" ";
        }
        if(vehicleInfo.getVin()!=null && !vehicleInfo.getVin().isEmpty()){
            vehicleName = vehicleName+vehicleInfo.getVin();
        }
        if(vehicleName.trim().equalsIgnoreCase("")){
            vehicleName="No Vehicle Selected";
        }
        return vehicleName;
    }

    /**
     * @param cItem customer info obj
     * @return function return concatenated string of customer key, customer name, ro number, vehicle vins, emails and phones
     */
    public static String getCustomerDetail(CustomerInfoWithDealerOrderInfo cItem) {
        // Builds one string from several helpers, each of which adds its own leading space. A null
        // customer info throws, since it is read without a check.
        StringBuilder customerDetail = new StringBuilder();
        {
            CustomerInfo customerInfo = cItem.getCustomerInfo();
            // The customer key is added only when it has non-blank text.
            if(customerInfo.getCustomerKey()!=null&&!customerInfo.getCustomerKey().trim().isEmpty()){
                customerDetail.append(customerInfo.getCustomerKey()).append(" ");
            }

            customerDetail.append(getCustomerNameFromCustomerInfo(customerInfo));
            customerDetail.append(getRoFromCustomerInfoWithDealerOrderInfo(cItem));
            customerDetail.append(getVinFromCustomerInfo(customerInfo));
            customerDetail.append(getEmailListFromCustomerInfo(customerInfo));
            customerDetail.append(getPhoneListFromCustomerInfo(customerInfo));
        }
        return customerDetail.toString();
    }

    /**
     * Returns a single space when the order number is absent, so the text still has a separator in
     * that position.
     */
    public static String getRoFromCustomerInfoWithDealerOrderInfo(CustomerInfoWithDealerOrderInfo cItem){
        if(cItem==null||cItem.getDealerOrderInfo()==null|| cItem.getDealerOrderInfo().getOrder_number() == null || cItem.getDealerOrderInfo().getOrder_number().isEmpty()){
            return " ";
        }
        return " "+cItem.getDealerOrderInfo().getOrder_number();
    }

    /**
     * VINs are appended after one leading space with no separator between them: VINs A1 and B2
     * give " A1B2". A missing customer or vehicle list gives " ".
     */
    public static String getVinFromCustomerInfo(CustomerInfo customerInfo){
        String vinDetail = " ";
        if(customerInfo == null || customerInfo.getVehicles() == null){
            return " ";
        }
        else{
            for (VehicleInfo vehicleInfo : customerInfo.getVehicles()) {
                if(vehicleInfo.getVin() != null && !vehicleInfo.getVin().trim().isEmpty()){
                    vinDetail+=vehicleInfo.getVin();
                }
            }
        }
        return vinDetail;
    }

    public static String getCustomerNameFromCustomerInfo(CustomerInfo customerInfo){
        // Same null-to-empty rule as getCustomerName, but without the "N.A." fallback, so two
        // missing names give " ".
        return (customerInfo.getFname() != null ? customerInfo.getFname() : "") + " "
                + (customerInfo.getLname() != null ? customerInfo.getLname() : "");
    }

    /**
     * Each email value is followed by a space after an initial space, so two addresses give " a b
     * ". A null communication list gives " ".
     */
    public static String getEmailListFromCustomerInfo(CustomerInfo customerInfo){
        String emailInfo = " ";
        if(customerInfo.getCommunications() != null){
            for (CommunicationInfo communication : customerInfo.getCommunications()) {
                if(communication.getCommType() != null && communication.getCommType().equalsIgnoreCase("E")){
                    emailInfo+=communication.getCommValue()+" ";
                }
            }
        }
        return emailInfo;
    }
    /**
     * Same as the email list but for type P entries.
     */
    public static String getPhoneListFromCustomerInfo(CustomerInfo customerInfo){
        String phoneInfo = " ";
        if(customerInfo.getCommunications() != null){
            for (CommunicationInfo communication : customerInfo.getCommunications()) {
                if(communication.getCommType() != null && communication.getCommType().equalsIgnoreCase("P")){
                    phoneInfo+=communication.getCommValue()+" ";
                }
            }
        }
        return phoneInfo;
    }

    /**
     * Returns the first phone-type value in list order, or "" when none exists or the list is
     * null.
     */
    public static String getPhoneFromCustomerInfo(CustomerInfo customerInfo){
        if(customerInfo.getCommunications() != null){
            for (CommunicationInfo communication : customerInfo.getCommunications()) {
                if(communication.getCommType() != null && communication.getCommType().equalsIgnoreCase("P")){
                    return communication.getCommValue();
                }
            }
        }
        return "";
    }


    /**
     * Adds two string parameters to the caller's analytics bundle in place: the wifi_only
     * preference as ON or OFF, and the current network as WiFi or CELLULAR. Failures are logged
     * and leave the bundle partly filled.
     */
    public static void setFirebaseBundle(Bundle bundle) {
        try {
            //Wifi only flag
            boolean wifiOnly = Utils.getSharedPreferenceValue("wifi_only", MyApplication.getInstance()).equalsIgnoreCase("true");
            if (wifiOnly) {
                bundle.putString("wifi_only_preference", "ON");
            } else
                bundle.putString("wifi_only_preference", "OFF");

            if (Utils.isWifiAvailable(MyApplication.getInstance())) {
                bundle.putString("network_type", "WiFi");
            } else
                bundle.putString("network_type", "CELLULAR");
        }catch (Exception e){
            Timber.i(e);
        }
    }

    /**
     * Sets a speed label from bytes sent since the previous call divided by elapsed whole seconds.
     * From 1,048,576 to 4,194,304 bytes over 2 s gives 1,572,864 B/s, shown as "↑ 1 MB/s". On the
     * first call it only records a baseline.
     */
    public static void getUploadSpeed(UploadItemHolder uploadItemHolder,long totalUploadedBytes){
        try{
            if(uploadItemHolder!=null &&uploadItemHolder.getLastUploadedBytes()!= null && uploadItemHolder.getLastUpdatedTime() != null){
                long totalBytesInALastMinModulu = totalUploadedBytes - uploadItemHolder.getLastUploadedBytes();
                long timeSpentInSeconds = (new Date().getTime() - uploadItemHolder.getLastUpdatedTime().getTime())/1000;
                // Elapsed time is truncated to whole seconds, and a gap under one second is
                // treated as 1 s to avoid division by zero.
                long averageUploadSpeed = totalBytesInALastMinModulu/(timeSpentInSeconds==0?1:timeSpentInSeconds);
                // Units use 1024 steps with integer division, so 1,572,863 B/s shows as 1 MB/s,
                // not 1.5.
                if(averageUploadSpeed>=1024*1024){
                    uploadItemHolder.setUploadSpeed("\u2191 "+String.valueOf(averageUploadSpeed/(1024*1024))+" MB/s");
                }
                else if(averageUploadSpeed >= 1024){
                    uploadItemHolder.setUploadSpeed("\u2191 "+String.valueOf(averageUploadSpeed/1024)+" KB/s");
                }
                else if(averageUploadSpeed>0) {
                    uploadItemHolder.setUploadSpeed("\u2191 "+String.valueOf(averageUploadSpeed)+" bytes/s");
                }
                // Moving the baseline forward makes each reading cover only the interval since the
                // previous call.
                uploadItemHolder.setLastUploadedBytes(totalUploadedBytes);
                uploadItemHolder.setLastUpdatedTime(new Date());
            }
            else if(uploadItemHolder !=null){
                uploadItemHolder.setLastUploadedBytes(totalUploadedBytes);
                uploadItemHolder.setLastUpdatedTime(new Date());
            }
        }
        catch (Exception e){
            Timber.i(e);
        }
    }

    /**
     * Prefers the associate's text number; when it is absent, shows a toast naming the plain phone
     * number and returns that. Returns "" when neither exists. Toast.show needs a thread with a
     * Looper, so callers reaching that branch should be on the main thread.
     */
    public static String getAdvisorNumber(Session session){
        if(session.getDealerUser().getDealerAssociate().getTextNumber()!= null && !session.getDealerUser().getDealerAssociate().getTextNumber().isEmpty()) {
            return session.getDealerUser().getDealerAssociate().getTextNumber();
        }
        else if(session.getDealerUser().getDealerAssociate().getPhone()!=null && !session.getDealerUser().getDealerAssociate().getPhone().isEmpty()){
            String toast = MyApplication.getInstance().getResources().getString(R.string.textNumberUnavailable)+ " "+ session.getDealerUser().getDealerAssociate().getPhone();
            Toast.makeText(MyApplication.getInstance(),toast,Toast.LENGTH_SHORT).show();
            return session.getDealerUser().getDealerAssociate().getPhone();
        }
        return "";
    }

    /**
     * Resolves the session the same way as getPreferredUser and then checks the
     * mobile.multi_user.enabled setup option. No session gives false; a session without dealer
     * user or dealer throws.
     */
    public static boolean isMultiUserEnabled(){
        Session session = null;
        if(PickupDeliveryV3Utils.isMultiDealerActive()){
            session = MobileSessionToSessionConvertor.convertMkSessionToSession(LoginUtils.getPreferredDealerAssociate());
        }else {
            try {
                session = MyApplication.getInstance().getSession();
            } catch (NoSessionFoundException e) {
                Timber.i(e);

            }
        }
        if(session == null){
            return false;
        }
        //check if multi user feature enabled
        if(Utils.checkDealerSetupOption(session.getDealerUser().getDealer().getDealerSetupOptions(), "mobile.multi_user.enabled")){
            return true;
        }
        return false;
    }

    /**
     * With multi-dealer mode active, converts the preferred dealer associate from LoginUtils into
     * a Session; otherwise uses the application's current session. Returns null when there is no
     * session.
     */
    public static Session getPreferredUser(){
        Session session = null;
        if(PickupDeliveryV3Utils.isMultiDealerActive()){
            session = MobileSessionToSessionConvertor.convertMkSessionToSession(LoginUtils.getPreferredDealerAssociate());
        }else {
            try {
                session = MyApplication.getInstance().getSession();
            } catch (NoSessionFoundException e) {
                Timber.i(e);

            }
        }
        return session;
    }

    /**
     * Registers the user with Intercom and then updates the attributes, which apply to the user
     * just registered, so the order matters. Any missing session part throws inside the try and is
     * only logged, leaving Intercom unregistered.
     */
    public static void  registerWithIntercom(Session session){
        try {
            String fullName = session.getDealerUser().getDealerAssociate().getFname() + " " + session.getDealerUser().getDealerAssociate().getLname();
            String role = session.getDealerUser().getDealerAssociate().getRole().getRoleName();
            String kaarmaUserName = session.getDealerUser().getUsername();
            // The user id joins the associate id and the device's ANDROID_ID with an underscore,
            // so the same associate on two devices becomes two distinct users.
            String userId = session.getDealerUser().getDealerAssociate().getId() + "_" + Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);

            String email = session.getDealerUser().getEmail();
            String dealerName = session.getDealerUser().getDealer().getName();
            String dealerId = session.getDealerUser().getDealer().getId();
            Registration registration = Registration.create().withUserId(userId);
            Intercom.client().registerIdentifiedUser(registration);

            UserAttributes attributes = new UserAttributes.Builder()
                    .withName(fullName)
                    .withEmail(email)
                    .withCustomAttribute("Dealer Name", dealerName)
                    .withCustomAttribute("Dealer Id", dealerId)
                    .withCustomAttribute("Role", role)
                    .withCustomAttribute("Environment", getKaarmaEnvironment())
                    .withCustomAttribute("Login Id", kaarmaUserName)
                    .withCustomAttribute("App Identifier", BuildConfig.APPLICATION_ID)
                    .build();
            //Update the attributes in Intercom
            Intercom.client().updateUser(attributes);
        }
        catch (Exception e){
            Timber.i(e);
        }

    }

    public static void logPickupDeliveryActioninFirebase(String action, String tripUuid,FirebaseAnalytics firebaseAnalytics) {
        try {
            // The bundle comes from AnalyticsHelper, so any shared parameters it holds travel with
            // the action and trip id; a null firebaseAnalytics ends up in the catch.
            Bundle bundle = AnalyticsHelper.getInstance().getBundle();
            bundle.putString("action", action);
            bundle.putString("TRIP_UUID",tripUuid);
            firebaseAnalytics.logEvent("pickup_Delivery_Action", bundle);
        }
        catch (Exception e){
            Timber.i(e);
        }
    }
    /**
     * Returns the model alone when it already begins with the manufacturer, which avoids
     * repetition such as "Google Google Pixel"; otherwise "manufacturer model". The prefix test is
     * case-sensitive.
     */
    public static String getDeviceName() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + " " + model;
        }
    }

    /**
     * Returns a two-element list of report URLs for the inspection: index 0 is the shared report,
     * and index 1 is the same URL with source=internal appended. The host is chosen from the
     * dealer's white-label prefix, then the application id, then a fixed base host.
     */
    public static List<String> generateReportReqUrl(String inspectionUuid,String dealerId){
         String urlPrefix = null;
        DealerAssociateLiteMobileDb da;
        // A non-blank dealerId picks that dealer's associate record; otherwise the current
        // session's dealer UUID is used, and a missing session leaves no record and so no prefix.
        if(dealerId!= null && !dealerId.trim().isEmpty()){
            da = PickupDeliveryV3Utils.getDAFromDealerUUID(dealerId);
        }else {
            try {
                da = PickupDeliveryV3Utils.getDAFromDealerUUID(MyApplication.getInstance().getSession().getDealerUser().getDealer().getUuid());
            } catch (NoSessionFoundException e) {
                e.printStackTrace();
                da =null;
            }
        }
         if(da != null){
             // The prefix comes from the whitelabelled.url.prefix setup option of the associate's
             // dealer; without a record it is "", which selects the default hosts.
             urlPrefix = PickupDeliveryV3Utils.getDSOValue("whitelabelled.url.prefix",da.dealer.getTarget().dealerSetupOptions);
         }
         else {
             urlPrefix = "";
         }
         URI uri = null;
         try {
             uri = new URI("https://app.dealerhub.example/");
         } catch (URISyntaxException e) {
             Timber.e(e);
         }
         // The host of a fixed URI decides the environment branch below, so the result does not
         // depend on the server the app is talking to.
         String baseUrl = uri.getHost();

         List<String> list = new ArrayList<>();
         // A non-empty prefix becomes the subdomain of each report host, giving each dealer its
         // own branded report address.
         if(urlPrefix!=null&&!urlPrefix.trim().isEmpty()){
             // dealer white label reportUrl
             if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
                 // de reportUrl
                 String reportUrl = "https://" + urlPrefix + ".dealerhub-de.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid;
                 String inspectionReportUrl = "https://" + urlPrefix + ".dealerhub-de.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid+"&source=internal";
                 list.add(0,reportUrl);
                 list.add(1,inspectionReportUrl);
                 return list;

             }else if (baseUrl.contains("qa02.dealerhub.example") || baseUrl.contains("qa02.dealerhub.example") || baseUrl.contains("qa.dealerhub.example") || baseUrl.contains("qa.dealerhub.example")) {
                 //qa reportUrl
                 String reportUrl = "https://" + urlPrefix + ".dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid;
                 String inspectionReportUrl = "https://" + urlPrefix + ".dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid+"&source=internal";

                 list.add(0,reportUrl);
                 list.add(1,inspectionReportUrl);
                 return list;
             }
             else if(baseUrl.contains("dealerhub.example") || baseUrl.contains("app.dealerhub.example")){
                 //prod reportUrl
                 String reportUrl = "https://" + urlPrefix + ".dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid;
                 String inspectionReportUrl = "https://" + urlPrefix + ".dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid+"&source=internal";

                 list.add(0,reportUrl);
                 list.add(1,inspectionReportUrl);
                 return list;
             }
             else{
                 //dev reportUrl
                 String reportUrl = "https://" + urlPrefix + ".dealerhub-dev.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid;
                 String inspectionReportUrl = "https://" + urlPrefix + ".dealerhub-dev.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid+"&source=internal";

                 list.add(0,reportUrl);
                 list.add(1,inspectionReportUrl);
                 return list;
             }
         }
         else{
             // default white label reportUrl
             if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
                 // de reportUrl
                 String reportUrl = "https://api.dealerhub-de.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid;
                 String inspectionReportUrl = "https://api.dealerhub-de.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid + "&source=internal";

                 list.add(0, reportUrl);
                 list.add(1, inspectionReportUrl);
                 return list;
             }

                 if (baseUrl.contains("qa02.dealerhub.example") || baseUrl.contains("qa02.dealerhub.example") || baseUrl.contains("qa.dealerhub.example") || baseUrl.contains("qa.dealerhub.example")) {
                     //qa reportUrl
                     String reportUrl = "https://qa-api.dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid;
                     String inspectionReportUrl = "https://qa-api.dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid + "&source=internal";

                     list.add(0, reportUrl);
                     list.add(1, inspectionReportUrl);
                     return list;
                 } else if (baseUrl.contains("dealerhub.example") || baseUrl.contains("app.dealerhub.example")) {
                     //prod reportUrl
                     String reportUrl = "https://api.dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid;
                     String inspectionReportUrl = "https://api.dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid + "&source=internal";

                     list.add(0, reportUrl);
                     list.add(1, inspectionReportUrl);
                     return list;
                 } else {
                     //dev reportUrl
                     String reportUrl = "https://app.dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid;
                     String inspectionReportUrl = "https://app.dealerhub.example/inspection/v1/walkaround.html?fileType=image_and_video&inspection_uuid=" + inspectionUuid + "&source=internal";

                     list.add(0, reportUrl);
                     list.add(1, inspectionReportUrl);
                     return list;
                 }
            }
    }

    /**
     * Deletes files in the app's external inspectionMedia folder that no LocalFileUrlDb record
     * points to, matching the full path without regard to case. A missing folder returns at once;
     * any error is logged and the sweep stops.
     */
    public static void deleteRedundantWalkaroundMedia(Context context) {

        try {
            File mediaStorageDir = new File(context.getExternalFilesDir(null), "inspectionMedia");
            if (!mediaStorageDir.exists()) {
                return;
            }
            Box<LocalFileUrlDb> localFileUrlDbBox = MyApplication.getInstance().getBoxStore().boxFor(LocalFileUrlDb.class);
            // listFiles returns null when the path cannot be listed, and the loop then throws into
            // the catch.
            File[] videoArray = mediaStorageDir.listFiles();
            List<File> redundantFileList = new ArrayList<>();
            for (File video : videoArray) {
                // One query per file looks for a record whose stored path equals this file's path;
                // findFirst is null when no record references the file.
                LocalFileUrlDb localFileUrlDb = localFileUrlDbBox
                        .query()
                        .notNull(LocalFileUrlDb_.localFileUrl)
                        .equal(LocalFileUrlDb_.localFileUrl, video.getPath(), QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        .build()
                        .findFirst();
                if (localFileUrlDb == null) {
                    redundantFileList.add(video);
                }
            }
            if (!redundantFileList.isEmpty()) {
                for (File file1 : redundantFileList) {
                    // The boolean result of delete is ignored, so a file that cannot be deleted
                    // stays without notice and is found again on the next sweep.
                    file1.delete();
                }
            }
        } catch (Exception e) {
            Timber.i(e);
        }

    }


    /**
     * Returns the MkID of the first stored session record, since the loop returns on its first
     * pass, or "" when the box is empty.
     */
    public static String getMkid() {
        Box<SessionExtendedDTODb> box = MyApplication.getInstance().getBoxStore().boxFor(SessionExtendedDTODb.class);
        for (SessionExtendedDTODb session : box.getAll()) {
            return session.getMkID();
        }
        return "";
    }

    public static String getCurrentUserUUID(){
        Box<SessionExtendedDTOResponseDb> box = MyApplication.getInstance().getBoxStore().boxFor(SessionExtendedDTOResponseDb.class);
        // Only the first stored response is used; the box is read twice, once for the size and
        // once for the element.
        SessionExtendedDTOResponseDb sessionExtendedDTOResponseDb = box.getAll().size()>0?box.getAll().get(0):null;
        // Follows the session and user relations, returning "" as soon as either target or the
        // UUID is null. A null session relation object itself would throw.
        return sessionExtendedDTOResponseDb != null && sessionExtendedDTOResponseDb.getSession().getTarget()!=null &&
                sessionExtendedDTOResponseDb.getSession().getTarget().getUser().getTarget()!=null &&
                sessionExtendedDTOResponseDb.getSession().getTarget().getUser().getTarget().getUuid()!=null?
                sessionExtendedDTOResponseDb.getSession().getTarget().getUser().getTarget().getUuid():"";
    }

    /**
     * Valid only if java.net.URL accepts the protocol and toURI accepts the syntax, so "abc"
     * without a scheme and a URL with a raw space both give false.
     */
    public static boolean isValidUrl(String url) {
        try {
            new java.net.URL(url).toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Serializes with a new Jackson ObjectMapper and returns the JSON text, or null when
     * serialization fails, so callers must handle a null result.
     */
    public static String toString(Object object){
        try{
            return new ObjectMapper().writeValueAsString(object);
        }
        catch (Exception e){
            Timber.e("Exception in converting object to string",e.getMessage());
            return null;
        }

    }

    // returns the given path unchanged
    public static String checkRotationAndGetPath(Context context, String path) throws IOException {
        // The IOException in the signature is never thrown here, yet callers must still handle it.
        return path;
    }

}
