package com.telvofen.settings;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the API for the Setup and Test operations of this module.
 *
 */
public class SetupController {

    private final static String TAG = SetupController.class.getSimpleName();
    /**
     * All state is static, so every caller shares one context, callback and connection until
     * releaseResources.
     */
    private static SetupController instance = null;
    private static ISetupController callback = null;
    private static Context context = null;
    private static ScanController connection = null;

    private SetupController() {

    }

    /**
     * This method assigns the appropriate context needed for this module. If
     * write permission is granted, it creates a folder (EdgeLinkMobileSdk) on
     * the external storage of your android device.
     *
     * @param context the context
     * @return the SetupController object, or null if context is null
     */
    public static synchronized SetupController getInstance(Context context) {

        // Skipped for a null context, and the result of mkdir is not checked.
        if (context != null && PermissionsHelper.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + "EdgeLinkMobileSdk/");
            if (!file.isDirectory()) {
                file.mkdir();
            }
        }

        OELogger.logEvent(TAG, "getInstance()", LogLevel.Info);

        // A null context returns null but keeps the previously stored context and instance.
        if (context == null) {
            return null;
        }

        // Each call replaces the context used by later scans and tests.
        SetupController.context = context;
        if (instance == null) {
            instance = new SetupController();
        }

        return instance;
    }

    /**
     * This method will return the supported card readers in this SDK.
     *
     * @return List(CardReader) supported card readers. At the moment only the
     * Walker BT device is supported.
     */
    public List<CardReader> getSupportedCardReaders() {
        //add supported card readers here
        OELogger.logEvent(TAG, "getSupportedCardReaders()", LogLevel.Info);

        CardReader walker = new CardReader("Walker BT", DeviceType.WALKER_BT, CardReader.ConnectionType.Bluetooth);
        List<CardReader> devices = new ArrayList<>();

        devices.add(walker);

        return devices;
    }

    /**
     * This method starts a scan for the available devices of the given
     * CardReader. The results are reported asynchronously through the
     * callback's onScanResult method.
     *
     * @param device the card reader to scan for
     * @param callback the callback receiving the scan results
     * @return OEReturnCode
     */
    public OEReturnCode getAvailableDevices(CardReader device, ISetupController callback) {

        OELogger.logEvent(TAG, "getAvailableDevices()", LogLevel.Info);

        if (callback == null || device == null) {
            return OEReturnCode.INVALID_PARAMS;
        }

        if (device.getDeviceType() == DeviceType.None) {
            return OEReturnCode.CARDREADER_NOT_SUPPORTED;
        }

        // The connection keeps the callback it was created with. A new callback only takes effect
        // after releaseResources creates a new connection.
        SetupController.callback = callback;

        if (connection == null) {
            connection = new CardReaderConnection(SetupController.callback);
        }

        // context is null here if getInstance never received a non-null context.
        connection.startScan(device, context);

        return OEReturnCode.SUCCESS;
    }

    /**
     * This method allows you to test a connection to a device. Once a device
     * has been selected from the list of devcices returned in the
     * GetAvailableDevices method fire this method. It allows you to test the
     * simple connection operation to the device. Depending on your selected
     * device, you will be prompted to swipe a card.
     *
     * For bluetooth card readers, the MacAddress for the device must be passed
     * in to device.macAddress.
     *
     * @param device the device to test
     * @param callback the callback receiving the test results
     * @return OEReturnCode
     */
    public OEReturnCode testCardReader(Device device, ISetupController callback) {

        OELogger.logEvent(TAG, "testCardReader()", LogLevel.Info);

        if (callback == null || device == null) {
            return OEReturnCode.INVALID_PARAMS;
        }

        SetupController.callback = callback;

        if (connection == null) {
            connection = new CardReaderConnection(SetupController.callback);
        }

        connection.testDevice(device, context);

        return OEReturnCode.SUCCESS;
    }

    /**
     * Stops an active scan of the bluetooth devices. Will fire
     * onScanResult(OEResultCode.SCAN_STOPPED, devices) once the scan has
     * stopped.
     *
     * @return OEReturnCode
     */
    public OEReturnCode stopScan() {

        OELogger.logEvent(TAG, "stopScan()", LogLevel.Info);

        // SUCCESS only means a stop was requested. SCAN_STOPPED arrives later through
        // onScanResult.
        boolean stopped = false;
        if (connection != null) {
            stopped = connection.stopScan();
        }

        if (stopped) {
            return OEReturnCode.SUCCESS;

        }
        return OEReturnCode.SCANNING_NOT_IN_PROGRESS;

    }

    /**
     * This method will release all the resources used for the connection
     * operation.
     */
    public void releaseResources() {
        OELogger.logEvent(TAG, "releaseResources()", LogLevel.Info);

        if (connection != null) {
            connection.releaseResources();
        }
        
        // After this, getInstance must be called again so that later scans and tests have a
        // context.
        instance = null;
        callback = null;
        context = null;
        connection = null;
    }

}
