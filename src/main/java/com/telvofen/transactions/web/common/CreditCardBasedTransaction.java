/*
 * Adds order, alias, shipping, tax and receipt setters to card transactions. Each stores one
 * gateway field through set, and getAlias reads the alias back from the shared fields map. Keys do
 * not always match setter names, e.g. setPoNumber writes PONumber.
 */
package com.telvofen.transactions.web.common;

import com.telvofen.transactions.web.TransactionEnum;

/**
 * A credit card transaction with order, alias, shipping and receipt details.
 */
public abstract class CreditCardBasedTransaction extends CardBasedTransaction {

    protected CreditCardBasedTransaction(TransactionEnum.XWebTranType tranType) {
        super(tranType);
    }

    public void setInvoiceNumber(String invoiceNumber) {
        set("InvoiceNumber", invoiceNumber);
    }

    /**
     * "TRUE" asks the gateway to return an alias (token) for the card.
     */
    public void setCreateAlias(String createAlias) {
        set("CreateAlias", createAlias);
    }

    public void setAlias(String alias) {
        set("Alias", alias);
    }

    /**
     * The alias, or "" when none is set.
     */
    public String getAlias() {
        // Reads the shared map directly, so it reflects the latest setAlias. Returning "" spares
        // callers a null check. Because Alias counts as a card in hasCard, an alias lets a request
        // pass without encrypted data.
        String alias = fields.get("Alias");
        return alias == null ? "" : alias;
    }

    public void setDestZipCode(String destZipCode) {
        set("DestZipCode", destZipCode);
    }

    public void setPoNumber(String poNumber) {
        set("PONumber", poNumber);
    }

    public void setTaxAmount(String taxAmount) {
        set("TaxAmount", taxAmount);
    }

    public void setCurrencyCode(String currencyCode) {
        set("CurrencyCode", currencyCode);
    }

    public void setCountryCode(String countryCode) {
        set("CountryCode", countryCode);
    }

    public void setShippingDate(String shippingDate) {
        set("ShippingDate", shippingDate);
    }

    public void setReceiptCardHolderName(String cardHolderName) {
        set("ReceiptCardHolderName", cardHolderName);
    }

    /**
     * The gateway keys are ShippingAddress1 and ShippingAddress2, not the setter's longer wording.
     */
    public void setShippingAddressLine1(String addressLine1) {
        set("ShippingAddress1", addressLine1);
    }

    public void setShippingAddressLine2(String addressLine2) {
        set("ShippingAddress2", addressLine2);
    }

    public void setShippingCity(String city) {
        set("ShippingCity", city);
    }

    public void setShippingState(String state) {
        set("ShippingState", state);
    }

    public void setShippingCountry(String country) {
        set("ShippingCountry", country);
    }

    public void setShippingPostalCode(String postalCode) {
        set("ShippingPostalCode", postalCode);
    }

    public void setLanguage(String language) {
        set("Language", language);
    }
}
