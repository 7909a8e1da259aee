package com.telvofen.settings;

/**
 * A card reader found by a scan, or saved by the caller as JSON and passed back for a test or a
 * transaction.
 */
public class Device {
    protected String name;
    protected String macAddress;
    protected DeviceType deviceType;

    public String getName() {
        return name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }
}
