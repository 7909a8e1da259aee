package com.telvofen.settings;

/**
 * Card reader types. The names select the device class in DeviceFactory.
 */
public enum DeviceType {
    None,
    WALKER_BT,
    VIRTUAL_DEVICE
}
