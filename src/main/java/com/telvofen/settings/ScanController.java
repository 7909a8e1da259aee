package com.telvofen.settings;

import android.content.Context;

/**
 * The scan and test operations SetupController hands to its connection. Results go to the
 * ISetupController the connection was made with.
 */
interface ScanController {
    void startScan(CardReader cardReader, Context context);

    void testDevice(Device device, Context context);

    /**
     * True when a running scan was asked to stop.
     */
    boolean stopScan();

    void releaseResources();
}
