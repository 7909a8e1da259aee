/*
 * A card-based return with signature fields. hasCard is widened so that a TransactionID naming an
 * earlier transaction counts as the card, letting a linked return pass findMissingField without
 * card data. An amount is still required.
 */
package com.telvofen.transactions.web.common;

import com.telvofen.transactions.web.TransactionEnum;

import java.util.Map;

/**
 * Returns an amount to a card, or against an earlier transaction named by its TransactionID.
 */
public abstract class CreditReturn extends CreditCardBasedTransaction {
    public String signatureFormat;
    public String signatureImage;

    protected CreditReturn() {
        super(TransactionEnum.XWebTranType.CreditReturnTransaction);
    }

    @Override
    protected void addFields(Map<String, String> request) {
        // Keeps the parent's EMVTransaction flag before adding the signature fields.
        super.addFields(request);
        add(request, "SignatureFormat", signatureFormat);
        add(request, "SignatureImage", signatureImage);
    }

    @Override
    protected boolean hasCard(Map<String, String> request) {
        return super.hasCard(request) || request.containsKey("TransactionID");
    }
}
