package com.telvofen.device.pinpadcontroller.enums;

/**
 * Enums shared by the pin pad devices, their handlers and the virtual device.
 */
public class DeviceEnums {

    /**
     * Events a pin pad reports through IDevice. The virtual device stores and replays them by name.
     */
    public enum ResponseCodes {
        BT_DEVICE_CONNECTED,
        BT_DEVICE_DISCONNECTED,
        BT_CONNECTION_TIMEOUT,
        BLUETOOTH_OFF,
        LOCATION_PERMISSION_OFF,
        FAILED_TO_START,
        DEVICE_BUSY,
        DEVICE_FAILURE,
        DEVICE_INIT_ERROR,
        SWIPE,
        INSERT,
        SWIPE_INSERT,
        SWIPE_INSERT_TAP,
        LOW_BATTERY,
        LOW_BATTERY_SWIPE,
        LOW_BATTERY_INSERT,
        LOW_BATTERY_INSERT_SWIPE,
        LOW_BATTERY_INSERT_SWIPE_TAP,
        CRITICAL_LOW_BATTERY,
        NO_CARD,
        BAD_SWIPE,
        USE_ICC,
        MSR,
        EMV,
        EMV_FINISH,
        EMV_DECLINED_BY_CARD,
        COULDNT_READ_CARD,
        CARD_BLOCKED,
        CARD_REMOVED,
        CHECK_CARD_CANCELLED,
        FINAL_CARD_CONFIRM,
        APP_SELECTION_TIMEOUT,
        CARDLESS_TRANSACTION
    }

    /**
     * NONE asks the handler to pick a mode from the device's features.
     */
    public enum CardReadMode {
        NONE,
        SWIPE,
        INSERT,
        TAP,
        SWIPE_OR_INSERT,
        SWIPE_OR_INSERT_OR_TAP
    }

    /**
     * The names are written to and matched in the virtual device response file.
     */
    public enum Features {
        Bluetooth,
        EMV,
        Swipe,
        Insert,
        Tap,
        Pin,
        CountryUs
    }

    public enum Permissions {
        BLUETOOTH,
        LOCATION
    }

    public enum Currencies {
        USD
    }

    public enum CardEntryMethods {
        Unknown,
        ManuallyEntered,
        FallbackManuallyEntered,
        Swiped,
        FallbackSwiped,
        ChipReader,
        ProximityReader
    }

    public enum DeviceType {
        NONE,
        WALKER_BT,
        VIRTUAL_DEVICE
    }

    /**
     * Device names as saved in the settings file.
     */
    public enum Devices {
        NONE,
        ANYWHERE_COMMERCE,
        VIRTUAL;

        /**
         * Matches the saved name ignoring case. A null or unknown name gives NONE.
         */
        public static Devices getDevice(String name) {
            for (Devices device : values()) {
                if (device.name().equalsIgnoreCase(name)) {
                    return device;
                }
            }
            return NONE;
        }
    }
}
