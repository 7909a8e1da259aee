/*
 * Drives one pin pad connection for a settings Device. The constructor gets a PinPadDevice from
 * DeviceFactory; initiateConnection registers a Bluetooth state receiver, connects to the stored
 * MAC address after a short delay and can arm a timeout; releaseResources undoes all three.
 * Failures and timeouts reach the caller only through IDevice.onDeviceResponse with a
 * DeviceEnums.ResponseCodes value. Registered receivers are tracked in a static list shared by
 * every instance, and both the receiver callback and the timeout response run on the main thread.
 */
package com.telvofen.device.pinpadcontroller;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.utils.DeviceUtils;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.settings.Device;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PinPadHandler {

    private static final String TAG = "PinPadHandler";
    /**
     * Shared by all handlers: registerReceiver adds to it, unregisterReceiver removes from it, and
     * isReceiverRegistered reads it so the same receiver is not registered twice.
     */
    private static List<BroadcastReceiver> registeredReceivers = new ArrayList<>();
    /**
     * The timeout task reads this to choose between NO_CARD and BT_CONNECTION_TIMEOUT;
     * initiateConnection resets it to false.
     */
    public boolean isDeviceConnected = false;
    private Context context;
    private IDevice deviceListener;
    private Timer timer;
    private TimerTask timeoutTask;
    /**
     * 122000 ms means the timeout response arrives 122 seconds after startTimeoutTimer.
     */
    private int timeoutMillis = 122000;
    private IntentFilter receiverFilter = null;
    private BroadcastReceiver bluetoothReceiver;
    private PinPadDevice pinPadDevice;
    private Device settingsDevice;

    public PinPadHandler(Context context, IDevice iDevice, Device device) {
        this.context = context;
        this.settingsDevice = device;
        this.deviceListener = iDevice;
        // The string form of the device type selects the PinPadDevice implementation, and iDevice
        // is handed over so the device reports to the same listener.
        pinPadDevice = DeviceFactory.getDeviceObject(context, iDevice, device.getDeviceType().toString());

    }

    /**
     * Must be called on a thread with a Looper, because new Handler() binds to the calling
     * thread's Looper and the connect runs there 100 ms later. The receiver is registered before
     * the connect is posted, so a Bluetooth shutdown while connecting is reported. With
     * isNfcEnabled false, no timeout is armed.
     */
    public void initiateConnection(boolean isNfcEnabled) {
        OELogger.logEvent(TAG, "initiateConnection", LogLevel.Info);
        registerBluetoothReceiver();
        isDeviceConnected = false;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pinPadDevice.connect(settingsDevice.getMacAddress());
            }
        }, 100);
        if (isNfcEnabled) {
            startTimeoutTimer();
        }
    }

    public PinPadDevice getSelectedDevice() {
        return pinPadDevice;
    }

    public void sendFinalConfirmation() {
        pinPadDevice.sendFinalConfirmResult();
    }

    public void cancelCheckCard() {
        pinPadDevice.cancelCheckCard();
    }

    public void disconnectDevice() {
        pinPadDevice.disconnect();

    }

    /**
     * Releases the device, then stops any pending timeout so it cannot send a response later, then
     * unregisters the receiver only if the shared list still holds it.
     */
    public void releaseResources() {
        if (pinPadDevice != null) {
            pinPadDevice.releaseResources();
        }
        cancelTimer();
        unregisterReceiver(bluetoothReceiver);
    }

    /**
     * Arms a one-shot timeout only when none is pending, so repeated calls do not stack responses.
     * A new Timer is built after cancelTimer because that method nulls the field, and a cancelled
     * Timer cannot schedule again.
     */
    private void startTimeoutTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timeoutTask == null) {
            timeoutTask = new TimerTask() {
                @Override
                public void run() {
                    // Keeps this task so the posted runnable can tell whether timeoutTask was
                    // replaced meanwhile. The post below casts context to Activity, so the context
                    // must be an Activity.
                    final TimerTask firedTask = this;
                    ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clears the field only while it still holds this task, so a newer
                            // task armed after this one fired stays in place.
                            if (timeoutTask == firedTask) {
                                timeoutTask = null;
                            }
                            // Sends NO_CARD when isDeviceConnected is true and
                            // BT_CONNECTION_TIMEOUT otherwise; with no listener, nothing is sent.
                            if (isDeviceConnected && deviceListener != null) {
                                deviceListener.onDeviceResponse(DeviceEnums.ResponseCodes.NO_CARD);
                            } else if (deviceListener != null) {
                                deviceListener.onDeviceResponse(DeviceEnums.ResponseCodes.BT_CONNECTION_TIMEOUT);
                            }
                        }
                    });
                }
            };
            timer.schedule(timeoutTask, timeoutMillis);
        }
    }

    /**
     * Timer.cancel discards its scheduled task, and both fields are nulled so startTimeoutTimer
     * builds fresh ones. A runnable already posted to the main thread still runs.
     */
    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    private void registerBluetoothReceiver() {
        // One receiver object per handler is reused, so contains() on the shared list matches it
        // across calls.
        if (bluetoothReceiver == null) {
            bluetoothReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    final String action = intent.getAction();
                    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        // A missing extra yields -1, which is ignored like every state other than
                        // STATE_OFF.
                        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                        switch (state) {
                            case BluetoothAdapter.STATE_OFF:
                                if (deviceListener != null) {
                                    deviceListener.onDeviceResponse(DeviceEnums.ResponseCodes.BLUETOOTH_OFF);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
        }
        // Registers only when the shared list lacks this receiver and no filter exists yet, so
        // repeated initiateConnection calls add no duplicate registration.
        if (!isReceiverRegistered(bluetoothReceiver) && receiverFilter == null) {
            receiverFilter = new IntentFilter();
            receiverFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            registerReceiver(bluetoothReceiver, receiverFilter);
        }
    }

    /**
     * Records the receiver in the shared list, then registers it with the context and returns that
     * call's result (a sticky broadcast Intent or null).
     */
    private Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (registeredReceivers != null) {
            registeredReceivers.add(receiver);
            return context.registerReceiver(receiver, filter);
        }
        return null;
    }

    private boolean isReceiverRegistered(BroadcastReceiver receiver) {
        if (registeredReceivers != null) {
            return registeredReceivers.contains(receiver);
        }
        return false;
    }

    /**
     * Only receivers this class recorded reach Context.unregisterReceiver; a null or
     * never-registered receiver is skipped.
     */
    private void unregisterReceiver(BroadcastReceiver receiver) {
        if (isReceiverRegistered(receiver)) {
            if (registeredReceivers != null && context != null) {
                registeredReceivers.remove(receiver);
                context.unregisterReceiver(receiver);
            }
        }
    }

    //Systems services validations methods
    public boolean isPermissionsNotEnabled(PinPadDevice selectedDevice) {
        // Reports the first missing service and returns true, checking location before Bluetooth,
        // so at most one response is sent per call. False means neither check failed.
        if (selectedDevice != null && selectedDevice.needPermissions(DeviceEnums.Permissions.LOCATION) && DeviceUtils.isLocationEnablingNeeded(context)) {  //Location Permissions.
            OELogger.logEvent(TAG, "isPermissionsNotEnabled:LOCATION - Not Enabled", LogLevel.Info);
            if (deviceListener != null) {
                deviceListener.onDeviceResponse(DeviceEnums.ResponseCodes.LOCATION_PERMISSION_OFF);
            }
            return true;
        }
        // Reached only when the location check passed or did not apply; a device whose
        // needPermissions(BLUETOOTH) is false never gets BLUETOOTH_OFF here.
        if (DeviceUtils.isBluetoothEnablingNeeded(selectedDevice) && selectedDevice.needPermissions(DeviceEnums.Permissions.BLUETOOTH)) {  //Bluetooth Permissions.
            OELogger.logEvent(TAG, "isPermissionsNotEnabled:BLUETOOTH - Not Enabled", LogLevel.Info);
            if (deviceListener != null) {
                deviceListener.onDeviceResponse(DeviceEnums.ResponseCodes.BLUETOOTH_OFF);
            }
            return true;
        }
        return false;
    }
}
