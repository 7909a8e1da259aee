/*
 * Captures an earlier auth from public fields that are read only when addFields runs, each added
 * under its gateway key. Unlike card transactions it takes no card data and does not call a parent
 * addFields.
 */
package com.telvofen.transactions.web.common;

import com.telvofen.transactions.web.TransactionEnum;

import java.util.Map;

/**
 * Captures an earlier auth, optionally for another amount and with a gratuity.
 */
public abstract class CreditOnlineCapture extends UpdateTransaction {
    public String amount;
    public String gratuityAmount;
    public String softDescriptor;
    public TransactionEnum.XWebDuplicateMode duplicateMode;
    public String signatureFormat;
    public String signatureImage;

    protected CreditOnlineCapture() {
        super(TransactionEnum.XWebTranType.CreditOnlineCaptureTransaction);
    }

    @Override
    protected void addFields(Map<String, String> request) {
        add(request, "Amount", amount);
        add(request, "GratuityAmount", gratuityAmount);
        add(request, "SoftDescriptor", softDescriptor);
        // The enum name itself is sent, e.g. CHECKING_OFF. With no mode set, the DuplicateMode key
        // is left out.
        if (duplicateMode != null) {
            request.put("DuplicateMode", duplicateMode.toString());
        }
        add(request, "SignatureFormat", signatureFormat);
        add(request, "SignatureImage", signatureImage);
    }
}
