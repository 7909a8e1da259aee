/*
 * Holds one card read, either copied from a string table keyed by the device's field names or
 * built empty. buildFormattedTracks frames encrypted tracks 1 and 2 with their sentinel
 * characters. It then replaces the PAN with the digits between ';' and '=' in track 2 when both
 * are found. Getters return the stored strings unchanged, and keys absent from the table leave
 * their fields null.
 */
package com.telvofen.device.pinpadcontroller.model;

import java.io.Serializable;
import java.util.Hashtable;

@SuppressWarnings("unused")
public class CardData implements Serializable {
    /**
     * Subclasses can reach the protected fields directly; maskedPAN is public and can be set from
     * anywhere.
     */
    protected String encTrack1;
    protected String encTrack2;
    public String maskedPAN;
    protected String ksn;

    private String formatId;
    private String pan;
    private String expiryDate;
    private String cardHolderName;
    private String serviceCode;
    private String track1Length;
    private String track2Length;
    private String track3Length;
    private String encTracks;
    private String encTrack3;
    private String track1Status;
    private String track2Status;
    private String track3Status;
    private String partialTrack;
    private String productType;
    private String trackEncoding;
    private String randomNumber;
    private String finalMessage;
    private String encWorkingKey;
    private String mac;
    private String serialNumber;
    private String bId;

    /**
     * data must be non-null; each field takes the value of one key, and a missing key leaves it
     * null.
     */
    public CardData(Hashtable<String, String> data) {
        populateFields(data);
    }

    public CardData() {

    }

    /**
     * Keys are case-sensitive and differ from field names in places: "formatID" fills formatId,
     * "PAN" fills pan, "cardholderName" fills cardHolderName and "bID" fills bId.
     */
    private void populateFields(Hashtable<String, String> data) {
        this.formatId = data.get("formatID");
        this.maskedPAN = data.get("maskedPAN");
        this.pan = data.get("PAN");
        this.expiryDate = data.get("expiryDate");
        this.cardHolderName = data.get("cardholderName");
        this.ksn = data.get("ksn");
        this.serviceCode = data.get("serviceCode");
        this.track1Length = data.get("track1Length");
        this.track2Length = data.get("track2Length");
        this.track3Length = data.get("track3Length");
        this.encTracks = data.get("encTracks");
        this.encTrack1 = data.get("encTrack1");
        this.encTrack2 = data.get("encTrack2");
        this.encTrack3 = data.get("encTrack3");
        this.track1Status = data.get("track1Status");
        this.track2Status = data.get("track2Status");
        this.track3Status = data.get("track3Status");
        this.partialTrack = data.get("partialTrack");
        this.productType = data.get("productType");
        this.trackEncoding = data.get("trackEncoding");
        this.randomNumber = data.get("randomNumber");
        this.finalMessage = data.get("finalMessage");
        this.encWorkingKey = data.get("encWorkingKey");
        this.mac = data.get("mac");
        this.serialNumber = data.get("serialNumber");
        this.bId = data.get("bID");
    }

    /**
     * Adds '%' and '?' around track 1 and ';' and '?' around track 2, each only if missing. For
     * example, "ABC" becomes "%ABC?" and ";123=45" becomes ";123=45?". When an input already
     * starts with its sentinel, '?' is appended to the caller's own builder, so the argument
     * changes.
     */
    public void buildFormattedTracks(StringBuilder encTrack1, StringBuilder encTrack2) {
        StringBuilder builderTrack1 = new StringBuilder();
        StringBuilder builderTrack2 = new StringBuilder();
        if (encTrack1 != null && encTrack1.length() > 0) {
            if (!encTrack1.toString().startsWith("%")) {
                builderTrack1.append("%");
                builderTrack1.append(encTrack1);
                encTrack1 = builderTrack1;
            }
            if (!encTrack1.toString().endsWith("?")) {
                encTrack1.append("?");
            }
            builderTrack1 = encTrack1;
        }
        // A result of exactly "%?" (input "%" or "?") leaves the previous encTrack1 in place. A
        // null or empty input leaves builderTrack1 empty, and the empty string is stored.
        if (!builderTrack1.toString().equals("%?")) {
            this.encTrack1 = builderTrack1.toString();
        }
        if (encTrack2 != null && encTrack2.length() > 0) {
            if (!encTrack2.toString().startsWith(";")) {
                builderTrack2.append(";");
                builderTrack2.append(encTrack2);
                encTrack2 = builderTrack2;
            }
            if (!encTrack2.toString().endsWith("?")) {
                encTrack2.append("?");
            }
            builderTrack2 = encTrack2;
        }
        // Track 2 follows the same rule: exactly ";?" is not stored, while a null or empty input
        // stores an empty string.
        if (!builderTrack2.toString().equals(";?")) {
            this.encTrack2 = builderTrack2.toString();
        }
        // Runs after both tracks are set, so the PAN comes from the framed track 2, or from the
        // table's value when track 2 was not replaced.
        extractPan();
    }

    public String getEncTrack1() {
        return encTrack1;
    }

    public String getFormatID() {
        return formatId;
    }

    public String getMaskedPAN() {
        return maskedPAN;
    }

    public String getPAN() {
        return pan;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getKsn() {
        return ksn;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getTrack1Length() {
        return track1Length;
    }

    public String getTrack2Length() {
        return track2Length;
    }

    public String getTrack3Length() {
        return track3Length;
    }

    public String getEncTracks() {
        return encTracks;
    }

    public String getEncTrack2() {
        return encTrack2;
    }

    public String getEncTrack3() {
        return encTrack3;
    }

    public String getTrack1Status() {
        return track1Status;
    }

    public String getTrack2Status() {
        return track2Status;
    }

    public String getTrack3Status() {
        return track3Status;
    }

    public String getPartialTrack() {
        return partialTrack;
    }

    public String getProductType() {
        return productType;
    }

    public String getTrackEncoding() {
        return trackEncoding;
    }

    public String getRandomNumber() {
        return randomNumber;
    }

    public String getFinalMessage() {
        return finalMessage;
    }

    public String getEncWorkingKey() {
        return encWorkingKey;
    }

    public String getMac() {
        return mac;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getbID() {
        return bId;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    /**
     * For example, ";123456=2512?" gives startIndex 0 and endIndex 7, so pan becomes "123456". If
     * ';' is absent, or '=' is missing or at index 0, pan keeps its previous value.
     */
    private void extractPan() {
        if (encTrack2 == null || encTrack2.isEmpty()) {
            return;
        }

        String inputTrack2 = this.encTrack2;

        int startIndex = inputTrack2.indexOf(";");
        int endIndex = inputTrack2.indexOf("=");

        if (startIndex >= 0 && endIndex >= ";".length()) {
            this.pan = inputTrack2.substring(startIndex + ";".length(), endIndex);
        }
    }
}
