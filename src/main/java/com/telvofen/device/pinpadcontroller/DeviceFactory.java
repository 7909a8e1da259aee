/*
 * Turns a device type name into a PinPadDevice wired to the given IDevice listener.
 */
package com.telvofen.device.pinpadcontroller;

import android.content.Context;

import com.telvofen.device.pinpadcontroller.bbpos.bluetooth.WalkerBt;
import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.virtualdevice.VirtualDeviceBBPos;

public class DeviceFactory {

    /**
     * deviceType is a DeviceType name. Unknown names give null.
     */
    public static PinPadDevice getDeviceObject(Context context, IDevice iDevice, String deviceType) {
        // Matching is exact and case-sensitive against the enum names, so "walker_bt" gives null.
        // A null deviceType also gives null, because equals is called on the constant.
        if (DeviceEnums.DeviceType.WALKER_BT.name().equals(deviceType)) {
            return new WalkerBt(context, iDevice);
        }
        if (DeviceEnums.DeviceType.VIRTUAL_DEVICE.name().equals(deviceType)) {
            return new VirtualDeviceBBPos(context, iDevice);
        }
        return null;
    }
}
