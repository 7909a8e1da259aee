/*
 * Builds a gateway request as XML from named string fields. Setters and subclasses fill an
 * insertion-ordered map. processRequest copies that map behind SpecVersion and TransactionType,
 * lets a subclass add its own fields through addFields, and appends chip data when present. It
 * then checks required fields through the overridable findMissingField, and only then writes each
 * entry as an escaped element under GatewayRequest. A missing field is logged and yields null
 * instead of XML.
 */
package com.telvofen.transactions.web.common;

import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.transactions.web.EmvDataElements;
import com.telvofen.transactions.web.TransactionEnum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A gateway request. Setters store fields under their gateway element names; processRequest
 * writes them as the request XML.
 */
public abstract class TransactionBase {
    private static final String TAG = "TransactionBase";
    /**
     * Written first in every request as the SpecVersion element.
     */
    private static final String SPEC_VERSION = "XWeb3.9";

    /**
     * Fields in the order they were set. Setting null removes a field.
     */
    protected final Map<String, String> fields = new LinkedHashMap<>();
    /**
     * Chip data, set through IEmvTransaction.setEmvData by the EMV variants.
     */
    protected EmvDataElements emvData;
    private final TransactionEnum.XWebTranType tranType;

    protected TransactionBase(TransactionEnum.XWebTranType tranType) {
        this.tranType = tranType;
        // Every request starts with PinCapabilities set to FALSE, so the element is always present
        // and sits first among the set fields. A later setPinCapable(true) replaces the value in
        // place without moving it, because a LinkedHashMap keeps a key's first position.
        setPinCapable(false);
    }

    public TransactionEnum.XWebTranType getTranType() {
        return tranType;
    }

    /**
     * A null value removes the field, so clearing it leaves no empty element. Setting a key again
     * keeps its original position in the output.
     */
    protected void set(String name, String value) {
        if (value == null) {
            fields.remove(name);
        } else {
            fields.put(name, value);
        }
    }

    /**
     * Gateway booleans are the upper-case words TRUE and FALSE.
     */
    protected static String flag(boolean value) {
        return value ? "TRUE" : "FALSE";
    }

    public void setxWebId(String xWebId) {
        set("XWebID", xWebId);
    }

    public void setRequestId(String requestId) {
        set("RequestID", requestId);
    }

    public void setPlatformToken(String platformToken) {
        set("PlatformToken", platformToken);
    }

    public void setAuthKey(String authKey) {
        set("AuthKey", authKey);
    }

    public void setUserId(String userId) {
        set("UserID", userId);
    }

    public void setPassword(String password) {
        set("Password", password);
    }

    public void setTransactionID(String transactionID) {
        set("TransactionID", transactionID);
    }

    public void setTerminalId(String terminalId) {
        set("TerminalID", terminalId);
    }

    public void setOrderId(String orderId) {
        set("OrderID", orderId);
    }

    public void setPinCapable(boolean pinCapable) {
        set("PinCapabilities", flag(pinCapable));
    }

    /**
     * A null capability removes the element rather than writing the text "null".
     */
    public void setTrackCapabilities(TransactionEnum.XWebTrackCapabilities trackCapabilities) {
        set("TrackCapabilities", trackCapabilities == null ? null : trackCapabilities.toString());
    }

    public void setCustomerName(String customerName) {
        set("CustomerName", customerName);
    }

    public void setCustomerEmailAddress(String emailAddress) {
        set("CustomerEmailAddress", emailAddress);
    }

    public void setCustomerPhoneNumber(String phoneNumber) {
        set("CustomerPhoneNumber", phoneNumber);
    }

    public void setAddress(String address) {
        set("Address", address);
    }

    public void setBillingAddress1(String address1) {
        set("BillingAddress1", address1);
    }

    public void setBillingAddress2(String address2) {
        set("BillingAddress2", address2);
    }

    public void setBillingCity(String city) {
        set("BillingCity", city);
    }

    public void setBillingState(String state) {
        set("BillingState", state);
    }

    public void setBillingPostalCode(String postalCode) {
        set("BillingPostalCode", postalCode);
    }

    public void setZipCode(String zipCode) {
        set("ZipCode", zipCode);
    }

    public void setBillingCountry(String country) {
        set("BillingCountry", country);
    }

    public void setCustomerComments(String comments) {
        set("CustomerComments", comments);
    }

    public void setGenerateReceipt(boolean generateReceipt) {
        set("GenerateReceipt", flag(generateReceipt));
    }

    /**
     * Returns the request XML, or null when a required field is missing.
     */
    public String processRequest() {
        // Built fresh on each call, so repeated calls don't accumulate addFields or chip entries
        // in fields.
        Map<String, String> request = new LinkedHashMap<>();
        request.put("SpecVersion", SPEC_VERSION);
        request.put("TransactionType", tranType.toString());
        // The setters never write the two header keys, so the headers stay first and the setter
        // fields follow in the order they were set.
        request.putAll(fields);
        // Runs after the setter fields are copied. If a subclass puts a key a setter already set,
        // it overwrites the value but keeps the setter's position.
        addFields(request);
        if (emvData != null) {
            emvData.addTo(request);
        }
        // Validation sees the complete map, including subclass and chip fields.
        String missing = findMissingField(request);
        if (missing != null) {
            OELogger.logEvent(TAG, "Missing field: " + missing, LogLevel.Error);
            return null;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<GatewayRequest>\n");
        for (Map.Entry<String, String> field : request.entrySet()) {
            // Element names are written as given; only values are escaped.
            xml.append('\t').append('<').append(field.getKey()).append('>').append(escape(field.getValue()))
                    .append("</").append(field.getKey()).append(">\n");
        }
        return xml.append("</GatewayRequest>").toString();
    }

    /**
     * Adds the fields a subclass keeps outside the setters. Null values are not added.
     */
    protected void addFields(Map<String, String> request) {
    }

    /**
     * Null values are skipped here, whereas set also removes the key.
     */
    protected static void add(Map<String, String> request, String name, String value) {
        if (value != null) {
            request.put(name, value);
        }
    }

    /**
     * Names the first required field that is absent, or returns null. Every request needs the
     * platform token, or the XWebID, AuthKey and TerminalID credentials.
     */
    protected String findMissingField(Map<String, String> request) {
        // Passes with PlatformToken alone, or with all three of XWebID, AuthKey and TerminalID.
        // Any other mix reports PlatformToken: for example, XWebID and AuthKey without TerminalID
        // still names PlatformToken.
        if (!request.containsKey("PlatformToken") && !(request.containsKey("XWebID")
                && request.containsKey("AuthKey") && request.containsKey("TerminalID"))) {
            return "PlatformToken";
        }
        return null;
    }

    private static String escape(String value) {
        // The ampersand is replaced first so the entities added afterwards are not escaped again.
        // For example, A&B<C becomes A&amp;B&lt;C, not A&amp;B&amp;lt;C.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
