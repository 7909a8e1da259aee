/*
 * Implements a Bluetooth pin pad on the inherited BBDeviceController. It declares which features
 * and permissions the device needs and routes connect, disconnect and scanning to the controller.
 * Each operation also records its name with VirtualDeviceRecorder, and connect reuses a Bluetooth
 * connection the controller already reports instead of opening another.
 */
package com.telvofen.device.pinpadcontroller.bbpos.bluetooth;

import android.content.Context;

import com.bbpos.bbdevice.BBDeviceController;
import com.openedgemobile.telvofen.edgemobilesdk.R;
import com.telvofen.device.pinpadcontroller.IDevice;
import com.telvofen.device.pinpadcontroller.bbpos.Bbpos;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.utils.DeviceUtils;
import com.telvofen.device.pinpadcontroller.virtualdevice.VirtualDeviceRecorder;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

public class WalkerBt extends Bbpos {
    /**
     * The name list that listDevices passes to startBTScan.
     */
    private static final String[] deviceNames = {"CHB"};
    private Context context;
    private String logTag = "WalkerBt";

    /**
     * Leaves context unset and calls the base no-argument constructor; only the two-argument form
     * passes a context and listener to the base class.
     */
    public WalkerBt() {
        super();
        this.name = R.string.device_walker_bt;
    }

    public WalkerBt(Context context, IDevice iDevice) {
        super(context, iDevice);
        this.name = R.string.device_walker_bt;
        this.context = context;
    }

    @Override
    public boolean supportsFeature(DeviceEnums.Features feature) {
        // Exactly the five listed features return true and all others return false; a null feature
        // throws NullPointerException from the enum switch.
        switch (feature) {
            case Bluetooth:
            case EMV:
            case Swipe:
            case Insert:
            case CountryUs:
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean needPermissions(DeviceEnums.Permissions permission) {
        // Both permissions return true, so PinPadHandler.isPermissionsNotEnabled applies both its
        // location and its Bluetooth check to this device.
        switch (permission) {
            case BLUETOOTH:
            case LOCATION:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void stopBtScan() {
        mBbDeviceController.stopBTScan();
    }

    @Override
    public void connect(String deviceName) {
        OELogger.logEvent(logTag, "connect", LogLevel.Info);
        VirtualDeviceRecorder.setmMethodName("connect");
        // In Bluetooth mode, onBTConnected is called directly with the resolved device instead of
        // calling connectBT again. deviceName is resolved through DeviceUtils.getBluetoothDevice,
        // and PinPadHandler passes the stored MAC address here.
        if (mBbDeviceController.getConnectionMode() == BBDeviceController.ConnectionMode.BLUETOOTH) {
            onBTConnected(DeviceUtils.getBluetoothDevice(deviceName));
        } else {
            mBbDeviceController.connectBT(DeviceUtils.getBluetoothDevice(deviceName));
        }
    }

    @Override
    public void disconnect() {
        OELogger.logEvent(logTag, "disconnect, Connection Mode " + mBbDeviceController.getConnectionMode(), LogLevel.Info);
        VirtualDeviceRecorder.setmMethodName("disconnect");
        // In any other connection mode, this method only logs and records the call.
        if (mBbDeviceController.getConnectionMode() == BBDeviceController.ConnectionMode.BLUETOOTH) {
            mBbDeviceController.disconnectBT();
        }
    }

    @Override
    public void listDevices() {
        mBbDeviceController.startBTScan(deviceNames, 20);
        VirtualDeviceRecorder.setmMethodName("listDevices");
    }
}
