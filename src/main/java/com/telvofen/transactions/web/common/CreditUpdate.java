/*
 * Adjusts an earlier transaction from public fields read only when addFields runs. A normal update
 * adds each adjustable field under its gateway key, and DuplicateMode only when a mode is set. An
 * internal update adds none of these fields, whatever values they hold.
 */
package com.telvofen.transactions.web.common;

import com.telvofen.transactions.web.TransactionEnum;

import java.util.Map;

/**
 * Adjusts an earlier transaction. An internal update only hands the gateway the card's final EMV
 * data for it, so it sends none of the adjustable fields.
 */
public abstract class CreditUpdate extends UpdateTransaction {
    public String amount;
    public String invoiceNumber;
    public String gratuityAmount;
    public String destZipCode;
    public String poNumber;
    public String taxAmount;
    public String signatureFormat;
    public String signatureImage;
    public TransactionEnum.XWebDuplicateMode duplicateMode;
    public boolean internalUpdate = false;

    protected CreditUpdate() {
        super(TransactionEnum.XWebTranType.CreditUpdateTransaction);
    }

    @Override
    protected void addFields(Map<String, String> request) {
        // Returning here drops every adjustable field, so an amount set on an internal update is
        // never sent.
        if (internalUpdate) {
            return;
        }
        add(request, "Amount", amount);
        add(request, "InvoiceNumber", invoiceNumber);
        add(request, "GratuityAmount", gratuityAmount);
        add(request, "DestZipCode", destZipCode);
        add(request, "PONumber", poNumber);
        add(request, "TaxAmount", taxAmount);
        add(request, "SignatureFormat", signatureFormat);
        add(request, "SignatureImage", signatureImage);
        // The enum name is sent, e.g. CHECKING_ON. A null mode adds no key at all.
        if (duplicateMode != null) {
            request.put("DuplicateMode", duplicateMode.toString());
        }
    }
}
