package com.telvofen.settings;

/**
 * A kind of card reader the SDK supports, as listed by getSupportedCardReaders.
 */
public class CardReader {

    public enum ConnectionType {
        Bluetooth
    }

    private final String name;
    private final DeviceType deviceType;
    private final ConnectionType connectionType;

    public CardReader(String name, DeviceType deviceType, ConnectionType connectionType) {
        this.name = name;
        this.deviceType = deviceType;
        this.connectionType = connectionType;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }
}
