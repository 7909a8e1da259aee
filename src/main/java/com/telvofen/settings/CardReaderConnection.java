/*
 * Drives Bluetooth card-reader discovery and a connection test, turning pin-pad device callbacks
 * into OEResultCode reports on the ISetupController. startScan lists nearby devices, and the
 * onBTScan callbacks forward them as scan results. testDevice resets the session, starts a 22 s
 * watchdog timer and connects; once connected, onDeviceResponse starts a card read. The test then
 * ends on a card event, a timeout, a battery failure or Bluetooth turning off. Each ending path
 * releases the device, cancels the timer and unregisters the Bluetooth state receiver, whose
 * registrations are tracked in a static list shared by every instance.
 */
package com.telvofen.settings;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.telvofen.device.pinpadcontroller.DeviceFactory;
import com.telvofen.device.pinpadcontroller.IDevice;
import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.device.pinpadcontroller.model.DeviceParameters;
import com.telvofen.device.pinpadcontroller.utils.DeviceUtils;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.transactions.EGWTransactionType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

class CardReaderConnection implements IDevice, ScanController {

    private final static String TAG = "a";
    /**
     * Static, so the registration record is shared by every instance; isReceiverRegistered and
     * unregisterReceiver consult it so Context.unregisterReceiver is called only for a receiver
     * this class registered.
     */
    private static List<BroadcastReceiver> receiverList = new ArrayList<>();
    TimerTask timerTask;
    Timer timer;
    private Context context;
    private PinPadDevice device;
    private BroadcastReceiver stateReceiver;
    private final ISetupController callback;
    private IntentFilter intentFilter = null;
    /**
     * Card wait time sent to the reader as DeviceParameters.cardTimeOut by buildDeviceParameters.
     */
    private int cardTimeoutSeconds = 20;
    /**
     * Parsed on each isReturnMessageInTime call; a NO_CARD response earlier than this many whole
     * seconds after the connect request retries the card read instead of ending the test.
     */
    private String timeoutSeconds = "3";
    /**
     * Set in testDevice just before connecting; the time base for isReturnMessageInTime.
     */
    private long startTimeNanos;
    private List<Device> scanResults;
    /**
     * Set only by stopScan, so onBTScanStopped reports SCAN_STOPPED only for stops the caller
     * asked for.
     */
    private boolean scanStopping = false;
    /**
     * True from startScan until the scan stops or times out; stopScan does nothing while it is
     * false.
     */
    private boolean scanning = false;
    /**
     * Watchdog delay for a whole test: 22 s, which is 2 s longer than the 20 s card timeout given
     * to the reader.
     */
    int timeoutMillis = 22000;
    /**
     * Set on BT_DEVICE_CONNECTED; the watchdog uses it to choose CARDREAD_TIMEOUT over
     * CONNECTION_TIMEOUT.
     */
    private boolean connected = false;

    public CardReaderConnection(ISetupController callback) {
        this.callback = callback;
    }

    @Override
    public void onBTScanResults(List<BluetoothDevice> bluetoothDevices, boolean isDone) {
        // A fresh list on every call, so each SCANNING report carries exactly the devices passed
        // in this call, and a later timeout or stop reports the last such list.
        scanResults = new ArrayList<>();
        for (final BluetoothDevice bluetoothDevice : bluetoothDevices) {
            // Double-brace initialization sets the fields inside an anonymous Device subclass;
            // every result is tagged WALKER_BT.
            Device device = new Device()
            {{
                name = bluetoothDevice.getName();
                macAddress = bluetoothDevice.getAddress();
                deviceType = DeviceType.WALKER_BT;
            }};
            
            scanResults.add(device);
        }
        callback.onScanResult(OEResultCode.SCANNING, scanResults);
    }

    @Override
    public void onBTScanStopped() {
        // A stop callback that arrives without a stopScan request, such as one following the
        // stopBtScan call in startScan, is not reported.
        if (callback != null && scanStopping) {

            callback.onScanResult(OEResultCode.SCAN_STOPPED, scanResults);
            scanStopping = false;
            scanning = false;
        }
    }

    @Override
    public void onBTScanTimeout() {
        // scanResults stays null until a result batch arrives, so a scan that found nothing
        // reports SCAN_TIMEOUT with a null list.
        if (scanResults != null && scanResults.size() > 0) {
            callback.onScanResult(OEResultCode.SCAN_COMPLETED, scanResults);
        } else {
            callback.onScanResult(OEResultCode.SCAN_TIMEOUT, null);
        }
        scanning = false;
    }

    @Override
    public void onCardDataRead(DeviceEnums.ResponseCodes responseCode, CardData cardData) {
        // Disconnecting first cancels the watchdog, so it cannot later report a second, timeout
        // result for the same test; any card data ends the test as success whatever responseCode
        // is.
        disconnectDevice();

        callback.onTestCardReader(OEResultCode.TEST_SUCCESS);
    }

    @Override
    public void onDeviceResponse(DeviceEnums.ResponseCodes responseCode) {
        OELogger.logEvent(TAG, "onDeviceResponse() - " + responseCode, LogLevel.Info);

        // Responses with no case here are only logged and leave the session and watchdog running.
        switch (responseCode) {
            case BT_DEVICE_CONNECTED:
                // Marks the link as up, so a later watchdog expiry reports CARDREAD_TIMEOUT; the
                // card read starts only now that the reader is connected.
                connected = true;
                if (device != null) {
                    device.startInteraction(buildDeviceParameters());
                }
                break;

            case BT_CONNECTION_TIMEOUT:
                disconnectDevice();
                callback.onTestCardReader(OEResultCode.CONNECTION_TIMEOUT);
                break;

            case NO_CARD:

                // Example: a NO_CARD at 2.9 s truncates to 2, below 3, so the read restarts; at
                // 3.0 s or later the test ends with CARDREAD_TIMEOUT. Repeated restarts are still
                // bounded by the 22 s watchdog.
                if (isReturnMessageInTime() == false) {
                    disconnectDevice();
                    callback.onTestCardReader(OEResultCode.CARDREAD_TIMEOUT);
                } else {
                    if (device != null) {
                        device.startInteraction(buildDeviceParameters());
                    }
                }

                break;

            // The prompt cases only relay which card actions the reader accepts, keeping the
            // session open.
            case SWIPE:

                callback.onTestCardReader(OEResultCode.READY_TO_SWIPE);
                break;

            case SWIPE_INSERT:

                callback.onTestCardReader(OEResultCode.READY_TO_INSERT_SWIPE);
                break;

            case SWIPE_INSERT_TAP:

                callback.onTestCardReader(OEResultCode.READY_TO_INSERT_SWIPE_TAP);
                break;

            // Any of these card events, including a bad or unreadable read, ends the test as
            // TEST_SUCCESS.
            case BAD_SWIPE:
            case USE_ICC:
            case EMV:
            case MSR:
            case COULDNT_READ_CARD:
                disconnectDevice();

                callback.onTestCardReader(OEResultCode.TEST_SUCCESS);

                break;

            // Low-battery prompts still let the test continue; only CRITICAL_LOW_BATTERY ends it.
            case LOW_BATTERY_SWIPE:
                callback.onTestCardReader(OEResultCode.LOW_BATTERY_READY_TO_SWIPE);
                break;

            case LOW_BATTERY_INSERT_SWIPE:
                callback.onTestCardReader(OEResultCode.LOW_BATTERY_READY_TO_INSERT_SWIPE);
                break;

            case LOW_BATTERY_INSERT_SWIPE_TAP:
                callback.onTestCardReader(OEResultCode.LOW_BATTERY_READY_TO_INSERT_SWIPE_TAP);
                break;

            case CRITICAL_LOW_BATTERY:
                disconnectDevice();
                callback.onTestCardReader(OEResultCode.CRITICAL_LOW_BATTERY);
                break;
        }
    }

    @Override
    public void onTransactionTypeSelected(EGWTransactionType transactionType) {
        throw new UnsupportedOperationException("this method has not been implemented");

    }

    @Override
    public void onPinRequestCallback(String PIN) {
        throw new UnsupportedOperationException("this method has not been implemented");

    }

    @Override
    public void requestSelectApplication(List<String> supportedAIDList) {
        throw new UnsupportedOperationException("this method has not been implemented");

    }

    /**
     * Teardown shared by most test endings. Cancelling the watchdog here stops a late timeout
     * report. The device field stays assigned.
     */
    private void disconnectDevice() {
        OELogger.logEvent(TAG, "disconnectDeviceInteractions()", LogLevel.Info);

        if (device != null) {
            device.releaseResources();
        }

        cancelTimer2();

        unregisterReceiver(stateReceiver);
    }

    private DeviceParameters buildDeviceParameters() {
        OELogger.logEvent(TAG, "getDeviceParameters()", LogLevel.Info);

        DeviceParameters deviceParameters = new DeviceParameters();

        // Requires device to be non-null; both callers check it first.
        boolean swipe = device.supportsFeature(DeviceEnums.Features.Swipe);
        boolean insert = device.supportsFeature(DeviceEnums.Features.Insert);
        boolean tap = device.supportsFeature(DeviceEnums.Features.Tap);

        // Example: swipe and insert without tap gives SWIPE_OR_INSERT; any mix lacking swipe or
        // insert, such as insert plus tap, falls back to SWIPE.
        if (swipe && insert && tap) {
            deviceParameters.cardReadMode = DeviceEnums.CardReadMode.SWIPE_OR_INSERT_OR_TAP;
        } else if (swipe && insert) {
            deviceParameters.cardReadMode = DeviceEnums.CardReadMode.SWIPE_OR_INSERT;
        } else {
            deviceParameters.cardReadMode = DeviceEnums.CardReadMode.SWIPE;
        }

        deviceParameters.cardTimeOut = cardTimeoutSeconds;

        return deviceParameters;
    }

    private void registerBluetoothReceiver() {
        OELogger.logEvent(TAG, "initiateBTReceiver()", LogLevel.Info);

        // Built once per instance and kept, so the same object is registered and later found in
        // receiverList.
        if (stateReceiver == null) {
            stateReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    String extra = BluetoothAdapter.EXTRA_STATE;

                    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        final int state = intent.getIntExtra(extra, -1);

                        // Reports BLUETOOTH_OFF first, then does the same teardown as
                        // disconnectDevice.
                        if (state == 13) {
                            // state = 13 turning off

                            callback.onTestCardReader(OEResultCode.BLUETOOTH_OFF);

                            if (device != null) {
                                device.releaseResources();
                            }

                            cancelTimer2();
                            unregisterReceiver(stateReceiver);
                        }
                    }
                }
            };
        }

        // intentFilter is built once and reused whenever the receiver is not registered.
        if (isReceiverRegistered(stateReceiver) == false) {
            if (intentFilter == null) {
                intentFilter = new IntentFilter();
                intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
            }
            registerReceiver2(stateReceiver, intentFilter);
        }
    }

    @Override
    public void startScan(CardReader cardReader, Context context) {

        // device is replaced before the permission check, so stopScan and teardown act on this new
        // object even when the scan never starts.
        device = DeviceFactory.getDeviceObject(context, this, cardReader.getDeviceType().toString());

        if (!PermissionsHelper.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            callback.onScanResult(OEResultCode.LOCATION_PERMISSION_NEEDED, null);
            return;
        }

        // If the factory returns null, no result is reported at all.
        if (device != null) {
            boolean enabled = DeviceUtils.isBluetoothEnablingNeeded(device);

            if (enabled) {
                callback.onScanResult(OEResultCode.BLUETOOTH_OFF, null);
            } else {
                // Stops any running scan before listing; scanStopping is false here, so this stop
                // is not reported as SCAN_STOPPED.
                device.stopBtScan();
                scanning = true;
                device.listDevices();
            }
        }
    }

    @Override
    public void testDevice(Device device, Context context) {
        OELogger.logEvent(TAG, "testDevice()", LogLevel.Info);
        // Runs before the input checks, so even a rejected call cancels any earlier watchdog and
        // registers the state receiver; a null device or empty MAC returns with no callback.
        resetSession(context);

        if (device == null || DeviceUtils.isStringNullOrEmpty(device.getMacAddress())) {
            return;
        }

        // Uses this.context, which resetSession set from the same parameter just above.
        PinPadDevice pinPadDevice = DeviceFactory.getDeviceObject(this.context, this, device.getDeviceType().toString());

        if (!PermissionsHelper.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            OELogger.logEvent(TAG, "testDevice() - LOCATION_PERMISSION_NEEDED", LogLevel.Info);
            disconnectDevice();
            callback.onTestCardReader(OEResultCode.LOCATION_PERMISSION_NEEDED);
        } else if (pinPadDevice != null) {
            this.device = pinPadDevice;

            boolean enabled = DeviceUtils.isBluetoothEnablingNeeded(pinPadDevice);

            if (enabled == false) {
                // Time base and watchdog start before connect, so both the 3 s NO_CARD window and
                // the 22 s limit count from the connect request.
                startTimeNanos = System.nanoTime();
                startTimer();
                pinPadDevice.connect(device.getMacAddress());
            } else {
                OELogger.logEvent(TAG, "testDevice() - BLUETOOTH_OFF", LogLevel.Info);
                disconnectDevice();
                callback.onTestCardReader(OEResultCode.BLUETOOTH_OFF);
            }

        }
    }

    private void resetSession(Context context) {
        // context must be set before registerBluetoothReceiver, which registers through it;
        // connected is cleared so the watchdog outcome reflects only this session.
        this.context = context;
        cancelTimer2();
        registerBluetoothReceiver();
        connected = false;
    }

    @Override
    public void releaseResources() {

        OELogger.logEvent(TAG, "releaseResources()", LogLevel.Info);

        if (device != null) {
            device.releaseResources();
        }

        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }

        cancelTimer2();
    }

    private void startTimer() {
        OELogger.logEvent(TAG, "initiateTimer()", LogLevel.Info);

        // Objects are created only when absent. cancelTimer2 nulls both, so after resetSession a
        // fresh Timer is built, since a cancelled Timer cannot schedule again. If a task already
        // exists, nothing new is scheduled.
        if (timer == null) {
            timer = new Timer();
        }

        if (timerTask == null) {

            timerTask = new TimerTask() {
                @Override
                public void run() {

                    // The task runs on the Timer thread; the context given to testDevice must be
                    // an Activity so teardown and the callback are posted to the UI thread.
                    Activity act = (Activity) context;

                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            OELogger.logEvent(TAG, "Timer()- run", LogLevel.Info);

                            disconnectDevice();

                            if (connected) {
                                callback.onTestCardReader(OEResultCode.CARDREAD_TIMEOUT);
                            } else {
                                callback.onTestCardReader(OEResultCode.CONNECTION_TIMEOUT);
                            }
                        }
                    });
                }
            };
            // One-shot: fires once after timeoutMillis unless cancelTimer2 runs first.
            timer.schedule(timerTask, timeoutMillis);
        }
    }

    private void cancelTimer2() {
        // cancel timer
        OELogger.logEvent(TAG, "cancelTimer()", LogLevel.Info);

        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    private boolean isReturnMessageInTime() {
        OELogger.logEvent(TAG, "checkOnReturnMsg()", LogLevel.Info);
        long endTime = System.nanoTime();
        long timeElapsed = endTime - startTimeNanos;
        long seconds = toSeconds(timeElapsed);

        return (seconds < Integer.parseInt(timeoutSeconds)) ? true : false;
    }

    private long toSeconds(long nanos) {
        // Integer division truncates: 2,999,999,999 ns gives 2.
        long seconds = nanos / 1000000000L;
        return seconds;
    }

    public Intent registerReceiver2(BroadcastReceiver receiver, IntentFilter filter) {
        OELogger.logEvent(TAG, "registerReceiver()", LogLevel.Info);

        Intent receiverIntent = null;

        if (receiverList != null) {
            // Recorded before registering so that isReceiverRegistered finds it.
            receiverList.add(receiver);
            receiverIntent = context.registerReceiver(receiver, filter);

            OELogger.logEvent(TAG, "registered receiver: " + receiver + "  with filter: " + filter, LogLevel.Info);
            OELogger.logEvent(TAG, "receiver Intent: " + receiverIntent, LogLevel.Info);
        }

        return receiverIntent;
    }

    public boolean isReceiverRegistered(BroadcastReceiver receiver) {
        boolean registered = false;
        if (receiverList != null) {

            registered = receiverList.contains(receiver);
            OELogger.logEvent(TAG, "is receiver " + receiver + " registered? " + registered, LogLevel.Info);
        }
        return registered;
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        if (isReceiverRegistered(receiver)) {
            // Without a context the entry stays in receiverList, so it still counts as registered.
            if (receiverList != null && context != null) {
                receiverList.remove(receiver);
                context.unregisterReceiver(receiver);
            }
            OELogger.logEvent(TAG, "unregistered receiver: " + receiver, LogLevel.Info);
        }
    }

    @Override
    public boolean stopScan() {

        // True only for a scan started by startScan that has not yet stopped or timed out;
        // SetupController maps false to SCANNING_NOT_IN_PROGRESS.
        if (device != null && scanning) {
            scanStopping = true;
            device.stopBtScan();

            return true;
        }

        return false;
    }
}
