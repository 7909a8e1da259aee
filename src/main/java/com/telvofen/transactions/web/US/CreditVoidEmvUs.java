/*
 * Extends the US void with six EMV values taken from the card after the transaction. addFields
 * first runs the parent's fields, then adds each of these under its gateway key, so the void
 * request carries both.
 */
package com.telvofen.transactions.web.US;

import java.util.Map;

/**
 * US credit void that reverses a chip transaction with the card's final EMV data.
 */
public class CreditVoidEmvUs extends CreditVoidUs {
    public String emvIssuerScriptResults;
    public String emvIssuerApplicationData;
    public String emvApplicationCryptogram;
    public String emvCryptogramInformationData;
    public String emvTerminalVerificationResults;
    public String emvTransactionStatusInformation;

    @Override
    protected void addFields(Map<String, String> request) {
        // Calling the parent first keeps every field a plain void sends. These EMV values are only
        // appended to them.
        super.addFields(request);
        add(request, "EMVIssuerScriptResults", emvIssuerScriptResults);
        add(request, "EMVIssuerApplicationData", emvIssuerApplicationData);
        add(request, "EMVApplicationCryptogram", emvApplicationCryptogram);
        add(request, "EMVCryptogramInformationData", emvCryptogramInformationData);
        add(request, "EMVTerminalVerificationResults", emvTerminalVerificationResults);
        add(request, "EMVTransactionStatusInformation", emvTransactionStatusInformation);
    }
}
