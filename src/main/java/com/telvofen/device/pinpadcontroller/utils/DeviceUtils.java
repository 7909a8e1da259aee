/*
 * Static helpers for the pin-pad controller. They read the saved device choice from the default
 * shared preferences, run card-number and service-code prefix checks, convert hex in both
 * directions, and check Bluetooth state and runtime permissions. None of the methods keeps state.
 * isStringNullOrEmpty is the shared null-or-blank guard used by the card checks, the hex helpers
 * and other classes in the package.
 */
package com.telvofen.device.pinpadcontroller.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.settings.PermissionsHelper;

public class DeviceUtils {

    /**
     * Reads the device name stored under the device-type key, resolves it with Devices.getDevice,
     * and maps it to the device type to set up. Any value other than the two handled cases gives
     * NONE, including a missing key, which is read as "".
     */
    public static DeviceEnums.DeviceType getSavedDeviceType(Context context) {

        SharedPreferences _savedSettings = PreferenceManager.getDefaultSharedPreferences(context);
        String savedDeviceTypeString = _savedSettings.getString(SettingsFile.PREFERENCE_KEY_DEVICE_TYPE, "");
        DeviceEnums.Devices savedDevice = DeviceEnums.Devices.getDevice(savedDeviceTypeString);
        DeviceEnums.DeviceType deviceTypeToSetUp;
        switch (savedDevice) {
            case ANYWHERE_COMMERCE:
                deviceTypeToSetUp = DeviceEnums.DeviceType.WALKER_BT;
                break;
            case VIRTUAL:
                deviceTypeToSetUp = DeviceEnums.DeviceType.VIRTUAL_DEVICE;
                break;
            default:
                // set deviceTypeToSetUp to NONE if none of settings match
                deviceTypeToSetUp = DeviceEnums.DeviceType.NONE;
        }
        return deviceTypeToSetUp;
    }

    public static boolean isStringNullOrEmpty(String s) {
        // Treats null, "" and whitespace-only strings the same way, so "  " counts as empty.
        return (s == null || s.isEmpty() || s.trim().equals(""));
    }

    /**
     * Converts string to hex string
     *
     * @return hexadecimal representation of the string
     */
    public static String toHexString(String toHex) {

        // Each char becomes its hex code with no zero padding. "A" gives "41", but a char below
        // 0x10 gives a single digit, so the output can't always be split back into two-digit
        // pairs.
        if (isStringNullOrEmpty(toHex))
            return "";
        char[] chars = toHex.toCharArray();
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            hex.append(Integer.toHexString((int) chars[i]));
        }
        return hex.toString();
    }

    /**
     * True when the service code's first digit is 2 or 6, the digits that mark a chip card on a
     * magnetic stripe. A null or empty code gives false.
     */
    public static boolean isICC_CardSwiped(String serviceCode) {

        return serviceCode != null
                && serviceCode.length() > 0
                && (serviceCode.startsWith("2") || serviceCode.startsWith("6"));
    }

    public static boolean isDiscoverCard(String pan) {
        // These are prefix checks only, with no length or check-digit test, so "6500" alone passes
        // as Discover.
        return !isStringNullOrEmpty(pan) && (pan.startsWith("6011") || pan.startsWith("62") || pan.startsWith("64") || pan.startsWith("65"));
    }

    public static boolean isVisaCard(String pan) {
        return !isStringNullOrEmpty(pan) && pan.startsWith("4");
    }

    public static boolean isAmexCard(String pan) {
        return !isStringNullOrEmpty(pan) && (pan.startsWith("34") || pan.startsWith("37"));
    }

    public static String getPrintableValue(String data) {
        // Decodes each pair of hex digits into one char, so "4142" gives "AB". With an odd length
        // or a non-hex pair, the exception is swallowed before data is reassigned, and the input
        // comes back unchanged.
        if (DeviceUtils.isStringNullOrEmpty(data)) {
            return "";
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < data.length(); i += 2) {
                String s = data.substring(i, i + 2);
                int n = Integer.parseInt(s, 16);
                stringBuilder.append((char) n);

            }
            data = stringBuilder.toString();
        } catch (NumberFormatException | StringIndexOutOfBoundsException ignored) {
        }
        return data;
    }

    public static BluetoothDevice getBluetoothDevice(String macAddress) {
        BluetoothAdapter mBlueToothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Returns null on hardware without a Bluetooth adapter; otherwise the adapter builds the
        // remote device for that address.
        if (mBlueToothAdapter == null) {
            return null;
        }

        return mBlueToothAdapter.getRemoteDevice(macAddress);
    }

    public static boolean isBluetoothEnablingNeeded(PinPadDevice pinPadDevice) {
        BluetoothAdapter mBlueToothAdapter = BluetoothAdapter.getDefaultAdapter();
        // True only when an adapter exists, the pin pad declares Bluetooth support, the adapter is
        // off, and it is not already turning on. The last check stops a second enable prompt while
        // enabling is in progress.
        return mBlueToothAdapter != null && pinPadDevice != null &&
                pinPadDevice.supportsFeature(DeviceEnums.Features.Bluetooth)
                && (!mBlueToothAdapter.isEnabled()) && (mBlueToothAdapter.getState() != BluetoothAdapter.STATE_TURNING_ON);
    }

    public static boolean isLocationEnablingNeeded(Context context) {
        // Only coarse location is checked; fine location is not asked about.
        return !PermissionsHelper.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isAudioEnablingNeeded(Context context) {
        return !PermissionsHelper.hasPermission(context, Manifest.permission.RECORD_AUDIO);
    }

    // convert nanoseconds to seconds
    public static long nanoTimeInSeconds(long timeInNanoSeconds) {
        // Integer division truncates, so 1999999999 ns gives 1 s.
        return timeInNanoSeconds / 1000000000L;
    }
}
