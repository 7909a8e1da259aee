/*
 * Adds TransactionID to the base credential check, so a request on an earlier transaction is
 * refused when it doesn't name one.
 */
package com.telvofen.transactions.web.common;

import com.telvofen.transactions.web.TransactionEnum;

import java.util.Map;

/**
 * A transaction on an earlier one, named by its TransactionID.
 */
public abstract class UpdateTransaction extends TransactionBase {

    protected UpdateTransaction(TransactionEnum.XWebTranType tranType) {
        super(tranType);
    }

    @Override
    protected String findMissingField(Map<String, String> request) {
        // Credentials are checked first, so a request lacking both reports PlatformToken.
        String missing = super.findMissingField(request);
        if (missing == null && !request.containsKey("TransactionID")) {
            missing = "TransactionID";
        }
        return missing;
    }
}
