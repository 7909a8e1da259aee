/*
 * Chooses the transaction handler for a pin pad. A device reporting both the EMV and CountryUs
 * features gets UsEmvHandler, and every other case, including a null device, gets UsHandler. A new
 * handler is built on each call.
 */
package com.telvofen.transactions.handlers;

import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.transactions.handlers.US.UsEmvHandler;
import com.telvofen.transactions.handlers.US.UsHandler;

public class HandlerFactory {

    public static IHandler getHandlerObject(PinPadDevice pinPadDevice) {
        boolean hasEmv = pinPadDevice != null && pinPadDevice.supportsFeature(DeviceEnums.Features.EMV);
        boolean isUs = pinPadDevice != null && pinPadDevice.supportsFeature(DeviceEnums.Features.CountryUs);

        if (hasEmv && isUs) {
            return new UsEmvHandler();
        }

        return new UsHandler();
    }
}
