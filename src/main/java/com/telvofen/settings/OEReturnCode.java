/*
 * Lists the synchronous return values of SetupController's public calls, each carrying a fixed
 * message from description; asynchronous outcomes use OEResultCode instead.
 */
package com.telvofen.settings;

public enum OEReturnCode {

    CALLBACK_NOT_REGISTERED("Callback not Registered."),
    CANCEL_FAILED("Transaction is in progress."),
    CARDREADER_NOT_SUPPORTED("Missing field: CardReader Not Supported."),
    INVALID_PARAMS("Invalid Parameters."),
    INVALID_REQUEST("Invalid JSON request"),
    NO_TRANSACTION_IS_IN_PROGRESS("No Transaction is in progress."),
    SCANNING_NOT_IN_PROGRESS("Failed: Scanning not in progress."),
    SUCCESS("Success");

    private final String message;

    private OEReturnCode(String message) {
        this.message = message;
    }

    public String description() {
        return this.message;
    }
}
