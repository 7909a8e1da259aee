/*
 * Virtual device variant that never asks for permissions and does nothing when asked to stop a
 * Bluetooth scan. It encodes a CardData as a pipe-delimited string of a fixed tag, the KSN and the
 * encrypted tracks.
 */
package com.telvofen.device.pinpadcontroller.virtualdevice;

import android.content.Context;

import com.telvofen.device.pinpadcontroller.IDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.device.pinpadcontroller.utils.DeviceUtils;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

public class VirtualDeviceBBPos extends virtualDevice {

    private final String logTag = "VirtualDeviceBBPos";

    public VirtualDeviceBBPos() {
    }

    @Override
    public boolean needPermissions(DeviceEnums.Permissions permission) {
        return false;
    }

    public VirtualDeviceBBPos(Context context, IDevice pinPadDevice) {
        super(context, pinPadDevice);
        OELogger.logEvent(logTag, "VirtualDeviceBBPos()", LogLevel.Info);
    }

    @Override
    public void stopBtScan() {

    }

    @Override
    public String getDeviceEncryptedData(CardData cardData) {
        // Stays null for null card data. With KSN K, track 1 T1, track 2 empty and track 3 T3, the
        // result is "tag|K|T1||T3|". With all tracks present it is "tag|K|T1|T2|T3|", and with
        // tracks 2 and 3 empty it is "tag|K|T1|".
        String encryptedCardData = null;

        if (cardData != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("WALKER|");
            if (!DeviceUtils.isStringNullOrEmpty(cardData.getKsn())) {
                stringBuilder.append(cardData.getKsn());
            }
            stringBuilder.append("|");
            if (!DeviceUtils.isStringNullOrEmpty(cardData.getEncTrack1())) {
                stringBuilder.append(cardData.getEncTrack1());
            }
            stringBuilder.append("|");
            if (!DeviceUtils.isStringNullOrEmpty(cardData.getEncTrack2())) {
                stringBuilder.append(cardData.getEncTrack2()).append("|");
            } else if (!DeviceUtils.isStringNullOrEmpty(cardData.getEncTrack3())) {
                stringBuilder.append("|");
            }
            if (!DeviceUtils.isStringNullOrEmpty(cardData.getEncTrack3())) {
                stringBuilder.append(cardData.getEncTrack3()).append("|");
            }
            encryptedCardData = stringBuilder.toString();
        }

        return encryptedCardData;
    }


}
