/*
 * Holds chip-read EMV values as public fields and copies them into a gateway field map through
 * addTo. The map passed in is changed in place: each non-null field is put under its gateway key,
 * overwriting an entry already stored under that key. A null field leaves any existing entry in
 * the map as it was. Fields are read only when addTo runs, so values set after the call are not
 * sent.
 */
package com.telvofen.transactions.web;

import java.util.Map;

/**
 * The chip data sent with an EMV transaction. Null elements are not sent.
 */
public class EmvDataElements {
    /**
     * Values go out exactly as stored; nothing here formats, trims or checks their length.
     */
    public String emvApplicationCryptogram;
    public String emvApplicationInterchangeProfile;
    public String emvApplicationTransactionCounter;
    public String emvApplicationVersionNumber;
    public String emvCardholderVerificationMethodResults;
    public String emvCryptogramCurrencyCode;
    public String emvCryptogramInformationData;
    public String emvDedicatedFileName;
    public String emvIssuerApplicationData;
    public String emvTerminalCapabilityProfile;
    public String emvTerminalCountryCode;
    public String emvTerminalType;
    public String emvTerminalVerificationResults;
    public String emvTransactionDate;
    public String emvTransactionType;
    public String emvUnpredictableNumber;
    public String emvCardholderName;
    public String emvCardSequenceNumber;
    public String emvApplicationPreferredName;
    public String emvApplicationLabel;
    public String emvTransactionStatusInformation;
    public String emvResponseCode;
    public String caKeyVersion;

    /**
     * Adds each element under its gateway name, e.g. emvApplicationCryptogram as
     * EMVApplicationCryptogram.
     */
    public void addTo(Map<String, String> fields) {
        // Each key is distinct, so the order of these puts does not matter. A new element needs
        // both a field and a line here, or it is never sent.
        put(fields, "EMVApplicationCryptogram", emvApplicationCryptogram);
        put(fields, "EMVApplicationInterchangeProfile", emvApplicationInterchangeProfile);
        put(fields, "EMVApplicationTransactionCounter", emvApplicationTransactionCounter);
        put(fields, "EMVApplicationVersionNumber", emvApplicationVersionNumber);
        put(fields, "EMVCardholderVerificationMethodResults", emvCardholderVerificationMethodResults);
        put(fields, "EMVCryptogramCurrencyCode", emvCryptogramCurrencyCode);
        put(fields, "EMVCryptogramInformationData", emvCryptogramInformationData);
        put(fields, "EMVDedicatedFileName", emvDedicatedFileName);
        put(fields, "EMVIssuerApplicationData", emvIssuerApplicationData);
        put(fields, "EMVTerminalCapabilityProfile", emvTerminalCapabilityProfile);
        put(fields, "EMVTerminalCountryCode", emvTerminalCountryCode);
        put(fields, "EMVTerminalType", emvTerminalType);
        put(fields, "EMVTerminalVerificationResults", emvTerminalVerificationResults);
        put(fields, "EMVTransactionDate", emvTransactionDate);
        put(fields, "EMVTransactionType", emvTransactionType);
        put(fields, "EMVUnpredictableNumber", emvUnpredictableNumber);
        put(fields, "EMVCardholderName", emvCardholderName);
        put(fields, "EMVCardSequenceNumber", emvCardSequenceNumber);
        put(fields, "EMVApplicationPreferredName", emvApplicationPreferredName);
        put(fields, "EMVApplicationLabel", emvApplicationLabel);
        put(fields, "EMVTransactionStatusInformation", emvTransactionStatusInformation);
        put(fields, "EMVResponseCode", emvResponseCode);
        put(fields, "CAKeyVersion", caKeyVersion);
    }

    /**
     * Only null is skipped, so an empty string is still sent as an empty field.
     */
    private static void put(Map<String, String> fields, String name, String value) {
        if (value != null) {
            fields.put(name, value);
        }
    }
}
