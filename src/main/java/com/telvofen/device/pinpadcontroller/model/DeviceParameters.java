package com.telvofen.device.pinpadcontroller.model;

import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.transactions.EGWTransactionType;

/**
 * Settings for one card read. A cardTimeOut of 0 leaves the device's own timeout.
 */
public class DeviceParameters {
    public DeviceEnums.CardReadMode cardReadMode = DeviceEnums.CardReadMode.NONE;
    public int cardTimeOut;
    public String amount;
    public String cashBackAmount;
    public EGWTransactionType transactionType;
    public DeviceEnums.Currencies currency = DeviceEnums.Currencies.USD;
}
