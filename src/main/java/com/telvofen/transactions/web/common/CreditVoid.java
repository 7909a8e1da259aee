package com.telvofen.transactions.web.common;

import com.telvofen.transactions.web.TransactionEnum;

import java.util.Map;

/**
 * Voids an earlier transaction. The EMV variant uses it to reverse a chip sale the card declined.
 */
public abstract class CreditVoid extends UpdateTransaction {
    public String amount;
    public String invoiceNumber;
    public String returnId;
    public TransactionEnum.XWebVoidReasonCode reasonCode;

    protected CreditVoid() {
        super(TransactionEnum.XWebTranType.CreditVoidTransaction);
    }

    @Override
    protected void addFields(Map<String, String> request) {
        add(request, "Amount", amount);
        add(request, "InvoiceNumber", invoiceNumber);
        add(request, "ReturnID", returnId);
        if (reasonCode != null) {
            request.put("VoidReasonCode", reasonCode.toString());
        }
    }
}
