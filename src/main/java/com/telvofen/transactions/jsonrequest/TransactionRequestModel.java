/*
 * Turns a JSON transaction request into the legacy request model. The constructor parses the JSON
 * with Gson, keeps its header and payload, and fills in a missing request id and environment; the
 * transaction type comes from the caller, not the JSON. mapToLegacyRequestModel then walks each
 * optional payload section, copying only those present. Private helpers pick the transaction id,
 * join name and address parts, and turn flags and the transaction type into legacy strings and
 * enum values. Those helpers assume their caller has already null-checked the sections they read.
 */
package com.telvofen.transactions.jsonrequest;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.transactions.EGWTransactionType;
import com.telvofen.transactions.TransactionType;
import com.telvofen.transactions.web.TransactionEnum;

import java.util.UUID;

public class TransactionRequestModel {

    private static final String LOG_TAG = "TransactionRequestModel";

    @SerializedName("header")
    private Header header;
    /**
     * Returns the parsed header object itself, so changes made through it show in this model.
     */
    public Header getHeader() {
        return header;
    }

    @SerializedName("payload")
    private Payload payload;
    public Payload getPayload() {
        return payload;
    }

    /**
     * Taken from the constructor argument; a transactionType key in the JSON only reaches the
     * throwaway parsed copy.
     */
    public TransactionType transactionType;

    /**
     * A null or empty request string makes Gson return null, leaving header and payload null,
     * while malformed JSON throws from fromJson.
     */
    public TransactionRequestModel(String request, TransactionType transactionType){
        OELogger.logEvent(LOG_TAG,"parse request", LogLevel.Info);

        TransactionRequestModel tempModel = new Gson().fromJson(request, TransactionRequestModel.class);
        if (tempModel != null ){
            // this.header and the temporary model's header are the same object, so the defaults
            // set below through tempModel also land in this model.
            this.header = tempModel.getHeader();
            this.payload = tempModel.getPayload();
            if (tempModel.getHeader() != null && tempModel.getHeader().requestId == null){
                // A missing request id becomes "SDK-" followed by a random UUID, so the mapped
                // legacy request carries an id whenever a header was sent.
                tempModel.getHeader().requestId = "SDK-" + UUID.randomUUID();
            }
            if (tempModel.getHeader() != null && tempModel.getHeader().environment == null){
                // A missing environment defaults to prod; with no header object at all, neither
                // default is applied.
                tempModel.getHeader().environment = TransactionEnum.Environment.prod.toString();
            }
        }

        // Set even when parsing yielded null, so the mapper still has a transaction type.
        this.transactionType = transactionType;
    }

    /**
     * Builds the legacy request from the given model rather than this one. A null argument yields
     * an empty legacy model, and each section is copied only when present, so absent sections
     * leave the legacy fields untouched.
     */
    public com.telvofen.transactions.legacy.LegacyTransactionRequestModel mapToLegacyRequestModel(TransactionRequestModel transactionRequest){
        com.telvofen.transactions.legacy.LegacyTransactionRequestModel legacyTransactionRequest = new com.telvofen.transactions.legacy.LegacyTransactionRequestModel();

        if (transactionRequest != null ){

            // Computed before any payload checks, so a request with no payload still gets its
            // legacy transaction type.
            legacyTransactionRequest.transactionType = toEgwTransactionType(transactionRequest.transactionType);

            if (transactionRequest.header != null) {
                // The environment string, prod by default from the constructor, serves as the
                // legacy client mode.
                legacyTransactionRequest.clientMode = transactionRequest.header.environment;
            }

            if (transactionRequest.header != null) {
                legacyTransactionRequest.xGpRequestId = transactionRequest.header.requestId;
            }

            // The helpers called below read payload without their own null check, which is why
            // they sit inside this block.
            if (transactionRequest.payload != null) {
                mapTransactionId(legacyTransactionRequest, transactionRequest);

                if (transactionRequest.payload.payment != null) {
                    if (transactionRequest.payload.payment.purchaseOrder != null) {
                        legacyTransactionRequest.destinationPostalCode = transactionRequest.payload.payment.purchaseOrder.destinationPostalCode;
                        legacyTransactionRequest.poNumber = transactionRequest.payload.payment.purchaseOrder.poNumber;
                        legacyTransactionRequest.taxAmount = transactionRequest.payload.payment.purchaseOrder.taxAmount;
                    }

                    // These five values are copied as they are, nulls included, unlike the name
                    // and billing address, which are set only when non-null.
                    legacyTransactionRequest.amount = transactionRequest.payload.payment.amount;
                    legacyTransactionRequest.gratuityAmount = transactionRequest.payload.payment.gratuityAmount;
                    legacyTransactionRequest.invoice = transactionRequest.payload.payment.invoiceNumber;
                    legacyTransactionRequest.orderId = transactionRequest.payload.payment.referenceId;
                    legacyTransactionRequest.currencyCode = transactionRequest.payload.payment.currencyCode;
                }

                if (transactionRequest.payload.customer != null) {
                    legacyTransactionRequest.customerComments = transactionRequest.payload.customer.note;

                    // A null name, meaning no name parts were sent, leaves the legacy name as it
                    // was instead of writing null.
                    String customerName = buildCustomerName(transactionRequest);
                    if (customerName != null) {
                        legacyTransactionRequest.name = customerName;
                    }
                    legacyTransactionRequest.emailAddress = transactionRequest.payload.customer.email;
                    legacyTransactionRequest.mobilePhone = transactionRequest.payload.customer.phone;

                    if (transactionRequest.payload.customer.billingAddress != null) {
                        // Besides returning the joined string, the helper writes
                        // billingAddressLine1 and billingAddressLine2 onto the legacy model.
                        String billingAddress = mapBillingAddress(legacyTransactionRequest, transactionRequest);
                        if (billingAddress != null) {
                            legacyTransactionRequest.billingAddress = billingAddress;
                        }

                        legacyTransactionRequest.city = transactionRequest.payload.customer.billingAddress.city;
                        legacyTransactionRequest.state = transactionRequest.payload.customer.billingAddress.state;
                        legacyTransactionRequest.postalCode = transactionRequest.payload.customer.billingAddress.postalCode;
                        legacyTransactionRequest.country = transactionRequest.payload.customer.billingAddress.country;
                    }
                }

                if (transactionRequest.payload.transaction != null) {
                    legacyTransactionRequest.softDescriptor = transactionRequest.payload.transaction.softDescriptor;
                    legacyTransactionRequest.countryCode = transactionRequest.payload.transaction.countryCode;
                    // Resolved only when the transaction section exists; otherwise the legacy
                    // language is not set here.
                    legacyTransactionRequest.language = resolveLanguage(transactionRequest);

                    if (transactionRequest.payload.transaction.processingIndicators != null) {
                        legacyTransactionRequest.enablePartialApproval = transactionRequest.payload.transaction.processingIndicators.partialApproval;

                        // The helper never returns null, so this check always passes; the same
                        // holds for createAlias below.
                        String duplicateCheckingMode = buildDuplicateCheckingMode(transactionRequest);
                        if (duplicateCheckingMode != null) {
                            legacyTransactionRequest.duplicateCheckingMode = duplicateCheckingMode;
                        }

                        String createAlias = buildCreateAlias(transactionRequest);
                        if (createAlias != null) {
                            legacyTransactionRequest.createAlias = createAlias;
                        }

                        legacyTransactionRequest.generateReceipt = transactionRequest.payload.transaction.processingIndicators.generateReceipt;
                    }
                }

                if (transactionRequest.payload.receipt != null) {
                    legacyTransactionRequest.signatureFormat = transactionRequest.payload.receipt.signatureFormat;
                    legacyTransactionRequest.signatureImage = transactionRequest.payload.receipt.signatureImage;
                    legacyTransactionRequest.clerkID = transactionRequest.payload.receipt.clerkID;
                    legacyTransactionRequest.signatureLine = transactionRequest.payload.receipt.signatureLine;
                }

                if (transactionRequest.payload.card != null) {
                    legacyTransactionRequest.receiptCardHolderName = transactionRequest.payload.card.cardholderName;
                    legacyTransactionRequest.alias = transactionRequest.payload.card.token;
                }

                if (transactionRequest.payload.shipping != null) {
                    legacyTransactionRequest.shippingDate = transactionRequest.payload.shipping.date;
                    if (transactionRequest.payload.shipping.address != null) {
                        legacyTransactionRequest.shippingAddressLine1 = transactionRequest.payload.shipping.address.addressLine1;
                        legacyTransactionRequest.shippingAddressLine2 = transactionRequest.payload.shipping.address.addressLine2;
                        legacyTransactionRequest.shippingCity = transactionRequest.payload.shipping.address.city;
                        legacyTransactionRequest.shippingState = transactionRequest.payload.shipping.address.state;
                        legacyTransactionRequest.shippingCountry = transactionRequest.payload.shipping.address.country;
                        legacyTransactionRequest.shippingPostalCode = transactionRequest.payload.shipping.address.postalCode;
                    }
                }
            }
        }

        return legacyTransactionRequest;
    }

    /**
     * Maps the request language tag to the legacy language name. Every input yields ENGLISH: null,
     * en-US and any other tag all keep or set the same value. Requires payload.transaction to be
     * non-null.
     */
    private String resolveLanguage(TransactionRequestModel transactionRequest) {
        String language = transactionRequest.payload.transaction.language;
        String mappedLanguage = "ENGLISH";

        if (language != null) {
            if (language.equals("en-US")) {
                mappedLanguage = "ENGLISH";
            }
        }

        return mappedLanguage;
    }

    /**
     * Picks the first non-null id in the order sale, auth, capture, return; for example, saleID
     * null, authID "A1" and captureID "C2" gives "A1". With all four null, the legacy
     * transactionID is left unset.
     */
    private void mapTransactionId (com.telvofen.transactions.legacy.LegacyTransactionRequestModel legacyTransactionRequest, TransactionRequestModel transactionRequest){
        if (transactionRequest.payload.saleID != null) {
            legacyTransactionRequest.transactionID = transactionRequest.payload.saleID;
        }
        else if (transactionRequest.payload.authID != null) {
            legacyTransactionRequest.transactionID = transactionRequest.payload.authID;
        }
        else if (transactionRequest.payload.captureID != null) {
            legacyTransactionRequest.transactionID = transactionRequest.payload.captureID;
        }
        else if (transactionRequest.payload.returnID != null) {
            legacyTransactionRequest.transactionID = transactionRequest.payload.returnID;
        }
    }

    /**
     * Copies each present address line onto the legacy model and joins them with a space after
     * each, so "12 Main St" and "Apt 4" give "12 Main St Apt 4 ". Returns null when both lines are
     * null, so the caller keeps the legacy value. An empty-string line still adds a space and
     * counts as content. Requires payload.customer.billingAddress to be non-null.
     */
    private String mapBillingAddress (com.telvofen.transactions.legacy.LegacyTransactionRequestModel legacyTransactionRequest, TransactionRequestModel transactionRequest){
        StringBuilder builder = new StringBuilder();

        if (transactionRequest.payload.customer.billingAddress.addressLine1 != null){
            legacyTransactionRequest.billingAddressLine1 = transactionRequest.payload.customer.billingAddress.addressLine1;
            builder.append(transactionRequest.payload.customer.billingAddress.addressLine1);
            builder.append(" ");
        }
        if (transactionRequest.payload.customer.billingAddress.addressLine2 != null){
            legacyTransactionRequest.billingAddressLine2 = transactionRequest.payload.customer.billingAddress.addressLine2;
            builder.append(transactionRequest.payload.customer.billingAddress.addressLine2);
            builder.append(" ");
        }

        if (builder.length() == 0) {
            return null;
        }
        else {
            return builder.toString();
        }
    }

    /**
     * Joins title, first, middle and last name in that order, each followed by a space and
     * skipping nulls; title "Dr", first "Ann" and last "Lee" give "Dr Ann Lee ". Returns null when
     * all four are null. Requires payload.customer to be non-null.
     */
    private String buildCustomerName(TransactionRequestModel transactionRequest){
        StringBuilder builder = new StringBuilder();

        if (transactionRequest.payload.customer.title != null){
            builder.append(transactionRequest.payload.customer.title);
            builder.append(" ");
        }
        if (transactionRequest.payload.customer.firstName != null){
            builder.append(transactionRequest.payload.customer.firstName);
            builder.append(" ");
        }
        if (transactionRequest.payload.customer.middleName != null){
            builder.append(transactionRequest.payload.customer.middleName);
            builder.append(" ");
        }
        if (transactionRequest.payload.customer.lastName != null){
            builder.append(transactionRequest.payload.customer.lastName);
            builder.append(" ");
        }

        if (builder.length() == 0) {
            return null;
        }
        else {
            return builder.toString();
        }
    }

    /**
     * allow_duplicate true turns the legacy duplicate check off (CHECKING_OFF); false, including a
     * missing flag, gives CHECKING_ON. Requires processingIndicators to be non-null.
     */
    private String buildDuplicateCheckingMode(TransactionRequestModel transactionRequest){
        String duplicateCheckingMode = null;

        if (transactionRequest.payload.transaction.processingIndicators.allowDuplicate){
            duplicateCheckingMode = "CHECKING_OFF";
        }
        else {
            duplicateCheckingMode = "CHECKING_ON";
        }

        return duplicateCheckingMode;
    }

    /**
     * Turns create_token into the string "TRUE" or "FALSE" that the legacy createAlias field
     * holds. Requires processingIndicators to be non-null.
     */
    private String buildCreateAlias(TransactionRequestModel transactionRequest){
        String createAlias = null;

        if (transactionRequest.payload.transaction.processingIndicators.createToken){
            createAlias = "TRUE";
        }
        else {
            createAlias = "FALSE";
        }

        return createAlias;
    }

    /**
     * Collapses the detailed request types into broader gateway transaction kinds: the four void
     * types map to one void transaction, the three updates to one update, and both returns to one
     * return.
     */
    private EGWTransactionType toEgwTransactionType(TransactionType transactionType) {

        // This is the result for any type the switch does not list, so such a type is sent as a
        // credit sale.
        EGWTransactionType egwTransactionType = EGWTransactionType.CreditSaleTransaction;

        switch (transactionType)
        {
            case CREATE_SALE:
                egwTransactionType = EGWTransactionType.CreditSaleTransaction;
                break;
            case CREATE_AUTH:
                egwTransactionType = EGWTransactionType.CreditAuthTransaction;
                break;
            case CAPTURE_AUTH:
                egwTransactionType = EGWTransactionType.CreditOnlineCaptureTransaction;
                break;
            case VOID_SALE:
            case VOID_AUTH:
            case VOID_CAPTURE:
            case VOID_RETURN:
                egwTransactionType = EGWTransactionType.CreditVoidTransaction;
                break;
            case UPDATE_SALE:
            case UPDATE_AUTH:
            case UPDATE_CAPTURE:
                egwTransactionType = EGWTransactionType.CreditUpdateTransaction;
                break;
            case RETURN_SALE:
            case RETURN_CAPTURE:
                egwTransactionType = EGWTransactionType.CreditReturnTransaction;
                break;
        }

        return egwTransactionType;
    }

}
