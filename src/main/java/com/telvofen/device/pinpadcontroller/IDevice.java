/*
 * Declares what a pin pad sends back. This covers Bluetooth scan progress, a timeout or a stop,
 * card data with its response code, plain response codes, the chosen transaction type, the entered
 * PIN, and a request to pick among the card's application identifiers.
 */
package com.telvofen.device.pinpadcontroller;

import android.bluetooth.BluetoothDevice;

import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.transactions.EGWTransactionType;

import java.util.List;

/**
 * Listener a pin pad device reports its events to.
 */
public interface IDevice {
    void onBTScanResults(List<BluetoothDevice> bluetoothDevices, boolean isDone);

    void onBTScanTimeout();

    void onBTScanStopped();

    void onCardDataRead(DeviceEnums.ResponseCodes responseCode, CardData cardData);

    void onDeviceResponse(DeviceEnums.ResponseCodes responseCode);

    void onTransactionTypeSelected(EGWTransactionType transactionType);

    void onPinRequestCallback(String PIN);

    void requestSelectApplication(List<String> supportedAIDList);
}
