/*
 * Builds the fields common to card transactions. Each setter stores one gateway field through set,
 * and boolean options pass through flag first. addFields adds EMVTransaction when the card was
 * read from its chip. findMissingField extends the parent's check to require an amount and a card
 * source, and subclasses widen what counts as a card through hasCard.
 */
package com.telvofen.transactions.web.common;

import com.telvofen.transactions.web.TransactionEnum;

import java.util.Map;

/**
 * A transaction paid with a card: read by the device, sent encrypted, or named by its alias.
 */
public abstract class CardBasedTransaction extends TransactionBase {
    /**
     * Set when the card was read from its chip.
     */
    public boolean eMVTransaction = false;

    protected CardBasedTransaction(TransactionEnum.XWebTranType tranType) {
        super(tranType);
        // Every card transaction starts as card present. A later setPhysicalCardPresent call
        // stores another value under the same CardPresent key.
        setPhysicalCardPresent(true);
    }

    public void setAmount(String amount) {
        set("Amount", amount);
    }

    public void setEmvFallback(boolean emvFallback) {
        set("EMVFallback", flag(emvFallback));
    }

    public void setBadSwipe(boolean badSwipe) {
        set("BadSwipe", flag(badSwipe));
    }

    public void setEncryptedData(String encryptedData) {
        set("EncryptedData", encryptedData);
    }

    public void setPhysicalCardPresent(boolean cardPresent) {
        set("CardPresent", flag(cardPresent));
    }

    public void setDeviceEncryptedData(String deviceEncryptedData) {
        set("DeviceEncryptedData", deviceEncryptedData);
    }

    public void setDuplicateMode(TransactionEnum.XWebDuplicateMode duplicateMode) {
        set("DuplicateMode", duplicateMode == null ? null : duplicateMode.toString());
    }

    public void setPartialApprovals(TransactionEnum.XWebEnablePartialApprovals partialApprovals) {
        set("EnablePartialApprovals", flag(partialApprovals == TransactionEnum.XWebEnablePartialApprovals.Enable));
    }

    public void setSoftDescriptor(String softDescriptor) {
        set("SoftDescriptor", softDescriptor);
    }

    public void setClerkID(String clerkID) {
        set("ClerkID", clerkID);
    }

    public void setSignatureLine(boolean signatureLine) {
        set("SignatureLine", flag(signatureLine));
    }

    public void setReceiptHeader(String receiptHeader) {
        set("ReceiptHeader", receiptHeader);
    }

    public void setReceiptFooter(String receiptFooter) {
        set("ReceiptFooter", receiptFooter);
    }

    public void setReceiptPolicy(String receiptPolicy) {
        set("ReceiptPolicy", receiptPolicy);
    }

    public void setReceiptLineItems(String receiptLineItems) {
        set("ReceiptLineItems", receiptLineItems);
    }

    public void setReceiptAddress(String receiptAddress) {
        set("ReceiptAddress", receiptAddress);
    }

    public void setReceiptPhone(String receiptPhone) {
        set("ReceiptPhone", receiptPhone);
    }

    @Override
    protected void addFields(Map<String, String> request) {
        // The flag is added only when true. A non-chip transaction sends no EMVTransaction field
        // at all.
        if (eMVTransaction) {
            request.put("EMVTransaction", flag(true));
        }
    }

    /**
     * An amount and a card are required.
     */
    @Override
    protected String findMissingField(Map<String, String> request) {
        // A field the parent reports missing takes precedence, so only the first missing name is
        // returned.
        String missing = super.findMissingField(request);
        if (missing == null && !request.containsKey("Amount")) {
            missing = "Amount";
        }
        if (missing == null && !hasCard(request)) {
            // With no card source, DeviceEncryptedData is named as missing, though EncryptedData
            // or Alias would also satisfy the check.
            missing = "DeviceEncryptedData";
        }
        return missing;
    }

    protected boolean hasCard(Map<String, String> request) {
        // Any one of these keys is enough, whatever its value. CreditReturn widens this to an
        // earlier TransactionID.
        return request.containsKey("DeviceEncryptedData") || request.containsKey("EncryptedData") || request.containsKey("Alias");
    }
}
