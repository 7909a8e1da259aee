package com.telvofen.transactions.validation;

/**
 * Receives the outcome of RequestValidationTask on the main thread.
 */
public interface IRequestValidation {
    void onValidatingRequest(ValidationResult validationResult);
}
