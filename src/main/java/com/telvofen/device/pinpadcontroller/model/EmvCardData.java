/*
 * Copies a fixed set of EMV tags out of the reader's TLV table into public string fields, one tag
 * per field. It also fills the inherited ksn, encTrack2 and maskedPAN from the reader's own tags.
 * Only the dedicated file name has a fallback tag.
 */
package com.telvofen.device.pinpadcontroller.model;

import java.util.Hashtable;

/**
 * Card data read from a chip, built from the reader's decoded TLV (tag in upper case hex to hex
 * value). Absent tags leave their field null.
 */
public class EmvCardData extends CardData {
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
    /**
     * Values are kept as the hex text found in the table and are never parsed, so the date stays
     * exactly as given in 9A.
     */
    public String emvTransactionDate;
    public String emvTransactionType;
    public String emvUnpredictableNumber;
    public String emvCardholderName;
    public String emvCardSequenceNumber;
    public String emvApplicationPreferredName;
    public String emvApplicationLabel;
    public String emvTransactionStatusInformation;
    public String emvAuthorizationResponseCode;
    public String emvIssuerScriptResults;
    public String emvIACDefault;
    public String emvIACDenial;
    public String emvIACOnline;

    /**
     * A null table throws NullPointerException on the first lookup. Lookups are exact, so a table
     * keyed "9f26" instead of "9F26" leaves emvApplicationCryptogram null.
     */
    public EmvCardData(Hashtable<String, String> tlv) {
        emvApplicationCryptogram = tlv.get("9F26");
        emvApplicationInterchangeProfile = tlv.get("82");
        emvApplicationTransactionCounter = tlv.get("9F36");
        emvApplicationVersionNumber = tlv.get("9F09");
        emvCardholderVerificationMethodResults = tlv.get("9F34");
        emvCryptogramCurrencyCode = tlv.get("5F2A");
        emvCryptogramInformationData = tlv.get("9F27");
        // The AID falls back to 4F when the dedicated file name is absent.
        emvDedicatedFileName = tlv.containsKey("84") ? tlv.get("84") : tlv.get("4F");
        emvIssuerApplicationData = tlv.get("9F10");
        emvTerminalCapabilityProfile = tlv.get("9F33");
        emvTerminalCountryCode = tlv.get("9F1A");
        emvTerminalType = tlv.get("9F35");
        emvTerminalVerificationResults = tlv.get("95");
        emvTransactionDate = tlv.get("9A");
        emvTransactionType = tlv.get("9C");
        emvUnpredictableNumber = tlv.get("9F37");
        emvCardholderName = tlv.get("5F20");
        emvCardSequenceNumber = tlv.get("5F34");
        emvApplicationPreferredName = tlv.get("9F12");
        emvApplicationLabel = tlv.get("50");
        emvTransactionStatusInformation = tlv.get("9B");
        // 8A is the same tag that BbposConstants.TAG_8A names for completeDeviceInteraction.
        emvAuthorizationResponseCode = tlv.get("8A");
        emvIssuerScriptResults = tlv.get("9F5B");
        emvIACDefault = tlv.get("9F0D");
        emvIACDenial = tlv.get("9F0E");
        emvIACOnline = tlv.get("9F0F");
        // The reader's own tags: C0 the KSN, C2 the encrypted card data, C4 the masked PAN.
        ksn = tlv.get("C0");
        encTrack2 = tlv.get("C2");
        maskedPAN = tlv.get("C4");
    }
}
