package com.telvofen.transactions;

/**
 * The SDK's public operations. apiName names the operation in the platform's URLs; idField is the
 * payload field holding the id of the earlier transaction it works on, or null for a new one.
 */
public enum TransactionType {
    CREATE_SALE("createSale", null),
    CREATE_AUTH("createAuth", null),
    CAPTURE_AUTH("captureAuth", "auth_id"),
    UPDATE_SALE("updateSale", "sale_id"),
    UPDATE_AUTH("updateAuth", "auth_id"),
    UPDATE_CAPTURE("updateCapture", "capture_id"),
    VOID_SALE("voidSale", "sale_id"),
    VOID_AUTH("voidAuth", "auth_id"),
    VOID_CAPTURE("voidCapture", "capture_id"),
    VOID_RETURN("voidReturn", "return_id"),
    RETURN_SALE("returnSale", "sale_id"),
    RETURN_CAPTURE("returnCapture", "capture_id");

    public final String apiName;
    public final String idField;

    TransactionType(String apiName, String idField) {
        this.apiName = apiName;
        this.idField = idField;
    }
}
