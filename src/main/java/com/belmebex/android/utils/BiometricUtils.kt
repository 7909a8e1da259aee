/*
 * Wraps the AndroidX biometric API: it builds a prompt whose callbacks react according to an
 * action string, builds the prompt's dialog text, and checks whether the device can authenticate.
 * Only the exact strings BIOMETRIC_ACTION_ENABLE and BIOMETRIC_ACTION_LOGIN do more than show a
 * toast. A successful ENABLE stores the current mkid under a preference key, and a later LOGIN
 * reads that key back, so an enable must succeed before a login has a value to pass on.
 */
package com.belmebex.android.utils

import android.content.Context
import android.widget.Toast

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.belmebex.android.MyApplication
import com.belmebex.android.R
import com.belmebex.android.SettingsAndHelp
import com.belmebex.android.WebLogin

import timber.log.Timber

class BiometricUtils {

    companion object{


        fun getBiometricPrompt(
                activity: FragmentActivity,
                applicationContext: Context,
                biometricAction: String,
                webLogin: WebLogin?,
                settingsAndHelp: SettingsAndHelp?
        ): BiometricPrompt {
            // Callbacks run on the main executor, so the toasts and the settings switch updates
            // happen on the UI thread.
            val executor = ContextCompat.getMainExecutor(activity)

            return BiometricPrompt(activity, executor,
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(
                                errorCode: Int,
                                errString: CharSequence
                        ) {
                            super.onAuthenticationError(errorCode, errString)
                            Toast.makeText(
                                    applicationContext,
                                    activity.getString(R.string.auth_error, errString),
                                    Toast.LENGTH_SHORT
                            ).show()
                            // An error during enabling resets the settings switch to off; when
                            // settingsAndHelp is null, only the toast appears.
                            if ("BIOMETRIC_ACTION_ENABLE" == biometricAction) {
                                settingsAndHelp?.setBiometricLoginSwitch(false)

                            }
                        }

                        override fun onAuthenticationSucceeded(
                                result: BiometricPrompt.AuthenticationResult
                        ) {
                            super.onAuthenticationSucceeded(result)
                            Toast.makeText(
                                    applicationContext,
                                    R.string.auth_success, Toast.LENGTH_SHORT
                            ).show()
                            if ("BIOMETRIC_ACTION_ENABLE" == biometricAction) {
                                // The key biometric_login_mkid must match the one read in the
                                // LOGIN branch below, or login will read a different value.
                                Utils.saveSharedPreference("biometric_login_mkid", Utils.getMkid(), MyApplication.getInstance())
                                settingsAndHelp?.setBiometricLoginSwitch(true)
                                // Analytics failures are only logged, so they cannot undo the
                                // switch that has already been set above.
                                try {
                                    val firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext)
                                    firebaseAnalytics.logEvent("biometric_enabled_android",AnalyticsHelper.getInstance().bundle)
                                } catch (e: Exception) {
                                    Timber.i(e)
                                }
                            } else if ("BIOMETRIC_ACTION_LOGIN" == biometricAction) {
                                // Reads the mkid saved by an earlier successful ENABLE; when
                                // webLogin is null, the value is dropped.
                                val biometricLoginMKid = Utils.getSharedPreferenceValue("biometric_login_mkid", MyApplication.getInstance())
                                webLogin?.loginUsingExistingMkID(biometricLoginMKid)
                            }
                        }

                        // Handles a rejected attempt, such as an unrecognised biometric; the
                        // switch is still reset when the action is enabling.
                        override fun onAuthenticationFailed() {
                            super.onAuthenticationFailed()
                            Toast.makeText(
                                    applicationContext, R.string.auth_failed,
                                    Toast.LENGTH_SHORT
                            ).show()
                            if ("BIOMETRIC_ACTION_ENABLE" == biometricAction) {
                                settingsAndHelp?.setBiometricLoginSwitch(false)

                            }
                        }
                    })

        }

        fun getBiometricPromptInfo(context: Context): BiometricPrompt.PromptInfo {
            return BiometricPrompt.PromptInfo.Builder()
                    .setTitle(context.resources.getString(R.string.biometric_prompt_title))
                    .setSubtitle(" ")
                    .setDescription(context.resources.getString(R.string.biometric_prompt_message))
                    .setNegativeButtonText(context.resources.getString(R.string.cancel))
                    .build()
        }

        fun isBiometricAuthenticationAvailble(context: Context): Boolean {
            val biometricManager = BiometricManager.from(context)
            // Every result other than BIOMETRIC_SUCCESS maps to false, so missing hardware,
            // unavailable hardware, no enrolment and any unlisted code all report that biometrics
            // are unavailable.
            return when (biometricManager.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> true
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> false
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> false
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> false
                else -> false
            }
        }
    }
}
