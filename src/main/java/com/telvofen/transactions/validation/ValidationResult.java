package com.telvofen.transactions.validation;

/**
 * On success it carries the platform token and reference id the platform issued; on failure the
 * JSON error message handed to the caller.
 */
public class ValidationResult {
    private final boolean success;
    private final String message;
    private final String referenceId;
    private final String platformToken;

    public ValidationResult(boolean success, String message, String referenceId, String platformToken) {
        this.success = success;
        this.message = message;
        this.referenceId = referenceId;
        this.platformToken = platformToken;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getPlatformToken() {
        return platformToken;
    }
}
