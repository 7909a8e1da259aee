/*
 * Thin wrapper over a context's default SharedPreferences that stores and reads string, boolean
 * and int values by key. It also holds the key names for the saved device type and for one device
 * MAC address. The setters and removeSetting do nothing when the context is null, and they log any
 * exception instead of throwing. The getters fall back to null, false or 0 when the context is
 * null or the key is absent.
 */
package com.telvofen.device.pinpadcontroller.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

public class SettingsFile {

    /**
     * Read by DeviceUtils.getSavedDeviceType, which passes the stored string to Devices.getDevice.
     */
    public static final String PREFERENCE_KEY_DEVICE_TYPE = "Client_DeviceType";
    public static final String PREFERENCE_KEY_MAC_ADDRESS_ANYWHERE_COMMERCE= "Client_MacAddress_ANYWHERE_COMMERCE";

    /**
     * @param setting key to save
     * @param value String value to save
     */
    public static void setSetting(String setting, String value, Context mContext) {

        try {

            if (mContext != null) {
                SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor mEditor = mSettings.edit();
                mEditor.putString(setting, value);
                // apply updates the in-memory copy at once and writes to disk asynchronously. A
                // read right after sees the new value, but the write result is not reported.
                mEditor.apply();
            }

        } catch (Exception e) {
            OELogger.logEvent("SettingsFile", e.getMessage(), LogLevel.Error);
        }
    }

    /**
     * @param setting key to save
     * @param value boolean value to save
     */
    public static void setSetting(String setting, Boolean value, Context mContext) {

        try {
            if (mContext != null) {
                SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor mEditor = mSettings.edit();
                // A null Boolean fails when unboxed for putBoolean, and the catch below logs that
                // failure.
                mEditor.putBoolean(setting, value);
                mEditor.apply();
            }
        } catch (Exception e) {
            OELogger.logEvent("SettingsFile", e.getMessage(), LogLevel.Error);
        }
    }

    /**
     * @param setting key to save
     * @param value Integer value to save
     */
    public static void setSetting(String setting, int value, Context mContext) {

        try {

            if (mContext != null) {
                SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor mEditor = mSettings.edit();
                mEditor.putInt(setting, value);
                mEditor.apply();
            }

        } catch (Exception e) {
            OELogger.logEvent("SettingsFile", e.getMessage(), LogLevel.Error);
        }
    }

    /**
     * @param setting key to remove from shared preference
     */
    public static void removeSetting(String setting, Context mContext) {

        try {

            if (mContext != null) {
                SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
                SharedPreferences.Editor mEditor = mSettings.edit();
                // Removing a key that is not present leaves the preferences as they were.
                mEditor.remove(setting);
                mEditor.apply();
            }

        } catch (Exception e) {
            OELogger.logEvent("SettingsFile", e.getMessage(), LogLevel.Error);
        }
    }

	/**
	 * @param setting key to retrieve
	 * @return A String value
	 */
	public static String getStringSetting(String setting, Context mContext){
        if (mContext != null) {
            SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
            // A missing key and a null context both give null, so callers can't tell the two cases
            // apart.
            return mSettings.getString(setting, null);
        } else {
            return null;
        }
	}

	/**
	 * @param setting key to retrieve
	 * @return A Boolean value
	 */
    public static Boolean getBooleanSetting(String setting, Context mContext){
        if (mContext != null) {
            SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
            try {
                // getBoolean throws ClassCastException when the key holds another type. That case,
                // a missing key and a null context all read as false.
                return mSettings.getBoolean(setting, false);
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
	}

	/**
	 * @param setting key to retrieve
	 * @return An Integer value
	 */
    public static Integer getIntegerSetting(String setting, Context mContext) {
        if (mContext != null) {
            SharedPreferences mSettings = PreferenceManager.getDefaultSharedPreferences(mContext);
            try {
                // A missing key, a non-int value or a null context all give 0, which looks the
                // same as a stored 0.
                return mSettings.getInt(setting, 0);
            } catch (Exception e) {
                return 0;
            }
        } else {
            return 0;
        }
    }
}
