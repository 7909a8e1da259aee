/*
 * Collects stateless helpers: it picks storage base URLs and an environment label from a domain
 * and the build's application ID, finds authorities, setup options and preferences in dealer
 * lists, reads the mkid and the current session, and performs small device tasks. Several helpers
 * read the MyApplication singleton and its box store, so the application must be initialised, and
 * session helpers need a stored session. List lookups match keys case-insensitively and return the
 * first hit in list order.
 */
package com.belmebex.android.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.google.firebase.analytics.FirebaseAnalytics
import com.belmebex.android.BuildConfig
import com.belmebex.android.MyApplication
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateAuthorityLiteMobileDb
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociatePreferenceLiteMobileDb
import com.belmebex.android.dbModels.multiDealerModels.DealerSetupOptionLiteMobileDb
import com.belmebex.android.dbModels.multiDealerModels.SessionExtendedDTODb
import com.belmebex.android.exception.NoSessionFoundException
import com.belmebex.android.model.Session
import com.belmebex.android.utils.multiDealerUtils.LoginUtils
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils
import com.belmebex.android.utils.objectBoxConvertors.MobileSessionToSessionConvertor

import java.io.File
import java.net.URI
import java.net.URISyntaxException

import timber.log.Timber

class GeneralUtils {

    companion object{

        /**
         * The first match wins: the de application ID overrides any domain, then the qa substrings
         * are checked, then vendor.example, then a qa-style default. Every qa domain also contains
         * vendor.example, so the qa test must stay first; for example, 'qa.vendor.example' yields
         * the qa URL and 'app.vendor.example' yields the partner URL. In each branch, the dsd
         * application ID selects the dsd bucket.
         */
        fun getVwaCloudFrontUrl(domain: String): String {
            if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
                return "https://storage-de.example/"
            }
            if (domain.contains("qa02.vendor.example") ||
                domain.contains("qa02.vendor.example") ||
                domain.contains("qa.vendor.example") ||
                domain.contains("qa.vendor.example")) {
                return if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd")) {
                    "https://qa-dsd-walkaround-files.vendor.example/"
                } else {
                    "https://qa-walkaround-files.vendor.example/"
                }
            }
            if (domain.contains("vendor.example") ||
                domain.contains("app.vendor.example")
            ) {
                return if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd")) {
                    "https://walkaround-dsd-files.partner.example/"
                } else {
                    "https://walkaround-files.partner.example/"
                }
            }
            return if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.dsd")) {
                "https://qa-dsd-walkaround-files.vendor.example/"
            } else {
                "https://qa-walkaround-files.vendor.example/"
            }
        }


        fun getEnvironment(): String? {
            //environment(dev/qa/prod) is decided by this url
            var myUrl: URI? = null
            var domain =""
            try {
                myUrl = URI("https://app.vendor.example/")
            }
            catch (e: URISyntaxException) {
                Timber.e(e)
            }
            if (myUrl != null) {
                domain = myUrl.host
            }

            // As in getVwaCloudFrontUrl, the qa substrings are tested before vendor.example. With
            // the host 'app.vendor.example' the result is 'prod', and an empty domain left by a
            // parse failure yields 'dev'.
            val environment: String =
                    if (domain.contains("qa02.vendor.example") ||
                            domain.contains("qa02.vendor.example") ||
                            domain.contains("qa.vendor.example") ||
                            domain.contains("qa.vendor.example")
                    ) {
                        "qa"
                    } else if (domain.contains("vendor.example") ||
                            domain.contains("app.vendor.example")
                    ) {
                        "prod"
                    } else {
                        "dev"
                    }

            return environment;
        }

        /**
         * There is no qa branch here, so any domain containing vendor.example, qa ones included,
         * gets the non-dev transportation URL.
         */
        fun getPdoCloudFrontUrl(domain: String): String {
            if (BuildConfig.APPLICATION_ID.contains("com.belmebex.android.de")) {
                return "https://storage-de.example/"
            }
            return if (domain.contains("vendor.example") ||
                    domain.contains("app.vendor.example")
            ) {
                "https://transportation-files.vendor.example/"
            } else {
                "https://dev-transportation-files.vendor.example/"
            }
        }

        /**
         * Skips null entries and null authority fields, and returns true on the first
         * case-insensitive match; an empty list gives false.
         */
        fun hasAuthority(authorityName:String, authorityList: List<DealerAssociateAuthorityLiteMobileDb>): Boolean{
            if (authorityList.isNotEmpty()){
                for(daAuthority in authorityList){
                    if(daAuthority!=null && daAuthority.authority!=null && daAuthority.authority.equals(authorityName, true))
                        return true
                }
            }
            return false
        }

        fun getDaFromDealerUuid(dealerUuid: String): DealerAssociateLiteMobileDb?{
            // Scans every stored dealer associate and matches the target dealer's UUID ignoring
            // case; it returns the first match in box order, or null if there is none.
            val daBox =  MyApplication.getInstance().boxStore.boxFor(DealerAssociateLiteMobileDb::class.java)
            if (daBox.all != null && daBox.all.size != 0){
                for(da in daBox.all){
                    if(da.dealer.target.getUuid().equals(dealerUuid, true)){
                        return da
                    }
                }
            }
            return null
        }

        /**
         * A matching key with a null or empty value is skipped, so a later duplicate key can still
         * supply the value. The empty-string result cannot be told apart from an option that is
         * present but empty.
         */
        fun getDsoValue(dsoName:String, dsoList: List<DealerSetupOptionLiteMobileDb>): String{
            if (dsoList.isNotEmpty()){
                for(dso in dsoList){
                    if(dso!=null && dso.optionKey!=null && dso.optionKey.equals(dsoName, true)) {
                        val dsoValue = dso.optionValue?:""
                        if(dsoValue.isNullOrEmpty())
                            continue
                        return dsoValue
                    }
                }
            }
            return ""
        }

        /**
         * The trimmed value must equal 'true' ignoring case, so ' TRUE ' counts but 'yes' and '1'
         * do not; scanning continues past non-true duplicates.
         */
        fun isDsoEnabled(dsoName:String, dsoList: List<DealerSetupOptionLiteMobileDb>): Boolean{
            if (dsoList.isNotEmpty()){
                for(dso in dsoList){
                    if(dso!=null && dso.optionKey!=null && dso.optionKey.equals(dsoName, true) && dso!!.optionValue != null && dso.optionValue.trim().equals("true", true))
                        return true
                }
            }
            return false
        }

        /**
         * Returns the first matching key with a non-null value, even if that value is empty; when
         * nothing matches, it returns an empty string.
         */
        fun getUserPreferenceValue(preferenceName:String, preferenceList: List<DealerAssociatePreferenceLiteMobileDb>): String{
            if (preferenceList.isNotEmpty()){
                for(dsp in preferenceList){
                    if(dsp!=null && dsp.keyName!=null && dsp.keyName.equals(preferenceName, true) && dsp.value != null)
                        return dsp.value
                }
            }
            return ""
        }

        /**
         * Returns the mkID of the first stored session DTO in box order, or an empty string when
         * the box is empty; the loop stops after one element.
         */
        fun getmkid(): String {
            var mkid = ""
            val sessionExtendedDTOBox = MyApplication._instance.boxStore.boxFor(SessionExtendedDTODb::class.java)
            for (sessionExtendedDTO in sessionExtendedDTOBox.all) {
                mkid = sessionExtendedDTO.mkID
                break
            }
            return mkid
        }

        /**
         * Folder where the signature taken for IW (inpection workflow) as vwa type will be store
         */
        fun getVwaSignatureDir(context: Context): File {
            // mkdirs() runs on every call so callers can write straight into the returned folder;
            // it does nothing if the folder already exists, and its result is not checked.
            val mediaDir = File(context.applicationContext.getExternalFilesDir(null), "inspectionSignature")
            mediaDir.mkdirs()
            return mediaDir
        }

        /**
         * Folder where the signature taken for PDO (Pickup delivery) as pdo type will be store
         */
        fun getPdoSignatureDir(context: Context): File {
            val mediaDir = File(context.applicationContext.getExternalFilesDir(null), "pdoSignature")
            mediaDir.mkdirs()
            return mediaDir
        }

        /**
         * Deletes the file at the given path
         * @param path Location to delete the file from
         *
         * **/
        fun deleteFile(path: String) {
            val file = File(path)
            // A missing path is skipped, and the boolean result of delete() is not checked.
            if(file.exists()) {
                file.delete()
            }
        }

        /**
         * Utlity method to get the running session i.e. the session user can see after login
         */
        fun getRunningSession(context: Activity): Session?
        {
            var session: Session?

            try {
                // A NoSessionFoundException is turned into null, so callers handle a null session
                // instead of catching the exception.
                session = ((MyApplication.get(context)).session)
            } catch (e: NoSessionFoundException) {
                Timber.i(e)
                session = null
            }

            return session
        }

        fun hideKeyboard(activity: Activity) {

            Log.i("###",activity.localClassName);
            val view: View? = activity.getCurrentFocus()
            // The keyboard is hidden against the focused view's window token; when no view has
            // focus, nothing is hidden.
            if (view != null) {
                Log.i("###","2");
                val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
            }
        }

        /**
         * Math.random() * 10 lies in [0, 10), so truncating it always gives an index from 0 to 9.
         * For example, n = 4 gives four digits such as '0381', with leading zeros kept; n <= 0
         * gives an empty string.
         */
        fun generateRandomNumeric(n: Int): String {
            val sb = StringBuilder()
            val ext = "0123456789"
            var i = 1
            while (i <= n) {
                val index = (Math.random() * 10).toInt()
                sb.append(ext[index])
                i++
            }
            return sb.toString()
        }

        fun isBgLocationPermissionEnabled(context: Context): Boolean {
            // From API 29 (Q), background location has its own permission; on older versions the
            // fine location grant is checked instead.
            return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
            }
        }

        fun vibratePhone(mills: Long, context: Context){
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(mills, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                //deprecated in API 26
                vibrator.vibrate(mills)
            }
        }

        fun logFirebaseEvent(context: Context, event: String) {
            // Exceptions from Firebase are logged and swallowed, so analytics problems never reach
            // the caller.
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                firebaseAnalytics.logEvent(event, AnalyticsHelper.getInstance().bundle)
            } catch (e: Exception) {
                Timber.i(e)
            }
        }

        fun getPreferredSession(): Session?{
            // In multi-dealer mode, the session is converted from the preferred dealer associate;
            // otherwise the single application session is used, and a missing session yields null.
            if (PickupDeliveryV3Utils.isMultiDealerActive()) {
                val mobileSession = LoginUtils.getPreferredDealerAssociate()
                return MobileSessionToSessionConvertor.convertMkSessionToSession(mobileSession)
            }

            else {
                return try {
                    MyApplication.getInstance().session
                } catch (e: NoSessionFoundException) {
                    Timber.i(e)
                    null
                }
            }
        }

        fun getLoggedInDAName():String {


            // Unlike getRunningSession, this does not catch NoSessionFoundException, so a session
            // must exist before it is called.
            val dealerAssociate = MyApplication.getInstance().session.dealerUser.getDealerAssociate()
            var fname = dealerAssociate.fname
            val lname = dealerAssociate.lname
            // Joins the first and last names: 'Ann' and 'Lee' give 'Ann Lee'; a null first name
            // with 'Lee' gives ' Lee' with a leading space; if both are empty the result is ''.
            val empName = if ( fname != null && fname.isNotEmpty()) {
                (fname)
            } else {
                ""
            }

            fname = if (lname != null && lname.isNotEmpty()) {
                (empName + " " + lname)
            } else {
                empName
            }
            return fname
        }

        fun getDeviceName(): String {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // Avoids repeating the maker name when the model already starts with it; for example,
            // 'Acme' with 'Acme X1' gives 'Acme X1'. The comparison is case-sensitive.
            return if (model.startsWith(manufacturer)) {
                model
            } else "$manufacturer $model"
        }

    }
}
