/*
 * Enumerates the outcomes passed to ISetupController callbacks for scanning, reader tests and
 * transactions, each paired with a fixed human-readable message that description returns.
 */
package com.telvofen.settings;

public enum OEResultCode {

    AIDSELECTIONTIMEOUT("AID Selection Timeout."),
    APPROVED("Transaction approved."),
    APPROVED_SIGNATURE_REQUIRED("Transaction approved.Signature Required."),
    BAD_SWIPE("Bad Swipe. Card reader is Ready:Please Insert or Swipe a card."),
    BLUETOOTH_OFF("Bluetooth not Enabled:Please enable bluetooth to continue."),
    CANCELLED("Transaction Cancelled."),
    CARD_BLOCKED("Declined.Card Blocked."),
    CARD_REMOVED("Declined.Card Removed."),
    CARD_INSERT_REQUIRED("Card Insert Required. Card reader is Ready: Please Insert or Swipe a card."),
    CARD_READ_FAILED("Card Read Failed. Card Reader is Ready: Please Insert or Swipe a card."),
    /**
     * CardReaderConnection reports this when a NO_CARD response comes too late, or when the
     * watchdog fires after the reader connected.
     */
    CARDREAD_TIMEOUT("Card Reader Connection Timeout: The connection to the card reader timed out. Please try again."),
    CONNECTING("Attempting to Connect to Card Reader."),
    /**
     * Reported when the reader sends BT_CONNECTION_TIMEOUT or the watchdog fires before any
     * connection.
     */
    CONNECTION_TIMEOUT("Card reader Not Found: Please ensure your card reader is turned on and within range, then try Again."),
    CRITICAL_LOW_BATTERY("Battery Critically Low:Card reader must be charged to process transactions."),
    DECLINED("Transaction declined."),
    DEVICE_REQUIRED("Device is required for the transaction."),
    GATEWAY_NOT_REACHABLE("Gateway not reachable."),
    INVALID_REQUEST("Invalid JSON Request"),
    LOCATION_PERMISSION_NEEDED("Location Permission Needed:Location permission needs to be enabled for Bluetooth Low Energy Scanning."),
    LOW_BATTERY_READY_TO_SWIPE("Card reader is Ready: Please charge this card reader. Swipe a card to continue."),
    LOW_BATTERY_READY_TO_INSERT_SWIPE("Card reader is Ready: Please charge this card reader. Insert or Swipe a card to continue."),
    LOW_BATTERY_READY_TO_INSERT_SWIPE_TAP("Card reader is Ready: Please charge this card reader. Insert, Swipe or Tap a card to continue."),
    OFFLINE_DECLINED("Offline Declined. Unable to go online."),
    PROCESSING("Processing. Please wait"),
    READY_TO_SWIPE("Device is ready: Please Swipe the a card."),
    READY_TO_INSERT_SWIPE("Device is ready: Please Insert or Swipe a card."),
    READY_TO_INSERT_SWIPE_TAP("Device is ready: Please Insert, Swipe or Tap a card."),
    SCANNING("Please wait:Scanning for card readers."),
    /**
     * Sent on scan timeout when at least one device was found; otherwise SCAN_TIMEOUT with a null
     * list.
     */
    SCAN_COMPLETED("Success:Scan completed."),
    SCAN_STOPPED("Cancelled:Scan for devices is cancelled."),
    SCAN_TIMEOUT("Bluetooth Device Not Found:Please ensure your card reader is turned on and within range, then try again."),
    /**
     * Used for card data read and also for card events such as BAD_SWIPE during a reader test.
     */
    TEST_SUCCESS("Success."),
    UNKNOWN("Unknown");

    private final String message;

    private OEResultCode(String message) {
        this.message = message;
    }

    /**
     * Returns the fixed message given to the constant's constructor.
     */
    public String description() {
        return this.message;
    }
}
