package com.telvofen.settings;

import java.util.List;

/**
 * This interface has two methods: onScanResult and onTestCardReader
 *
 * onScanResult - the method which will process the Scan Result Information
 * received from the Card Reader Scanning
 *
 * onTestCardReader - the method which will process the Test card reader Result
 * from the card reader Test
 *
 */
public interface ISetupController {

    /**
     * devices is null with LOCATION_PERMISSION_NEEDED, BLUETOOTH_OFF and SCAN_TIMEOUT.
     */
    void onScanResult(OEResultCode resultCode, List<Device> devices);
    /**
     * Also receives BLUETOOTH_OFF when Bluetooth turns off.
     */
    void onTestCardReader(OEResultCode resultCode);

}
