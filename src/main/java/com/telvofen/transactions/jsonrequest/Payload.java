/*
 * Describes the JSON "payload" object of a transaction request as a tree of Gson-mapped holder
 * classes. It has top-level transaction ids plus optional payment, customer, transaction, receipt,
 * card and shipping sections, and any section missing from the JSON stays null.
 * TransactionRequestModel reads these protected fields directly from the same package and copies
 * them onto the legacy request. Amounts, dates and tokens stay strings exactly as sent.
 */
package com.telvofen.transactions.jsonrequest;

import com.google.gson.annotations.SerializedName;

public class Payload {

    // Transaction Metadata Fields //

    @SerializedName("sale_id")
    protected String saleID;

    /**
     * The mapper takes the first non-null id in the order sale, auth, capture, return as the
     * legacy transaction id.
     */
    @SerializedName("auth_id")
    protected String authID;

    @SerializedName("capture_id")
    protected String captureID;

    @SerializedName("return_id")
    protected String returnID;


    @SerializedName("payment")
    protected PaymentInfo payment;

    @SerializedName("customer")
    protected CustomerInfo2 customer;

    @SerializedName("transaction")
    protected TransactionInfo transaction;

    @SerializedName("receipt")
    protected ReceiptInfo receipt;


    @SerializedName("card")
    protected CardInfo card;

    @SerializedName("shipping")
    protected ShippingInfo shipping;

    /**
     * Payment section; the mapper copies amount, gratuity, invoice number, reference id and
     * currency code across as they are, nulls included, and the reference id becomes the legacy
     * order id.
     */
    class PaymentInfo {

        @SerializedName("invoice_number")
        protected String invoiceNumber;

        @SerializedName("reference_id")
        protected String referenceId;

        @SerializedName("currency_code")
        protected String currencyCode;

        @SerializedName("gratuity_amount")
        protected String gratuityAmount;

        /**
         * Kept as a string, so the sent text reaches the legacy amount with no number parsing or
         * rounding.
         */
        @SerializedName("amount")
        protected String amount;

        @SerializedName("purchase_order")
        protected PurchaseOrder purchaseOrder;

    }

    /**
     * Purchase-order details nested under payment; when the purchase_order object is missing, none
     * of its three values reaches the legacy request.
     */
    class PurchaseOrder {

        @SerializedName("po_number")
        protected String poNumber;

        @SerializedName("tax_amount")
        protected String taxAmount;

        @SerializedName("destination_postal_code")
        protected String destinationPostalCode;

    }

    /**
     * Customer section; title, first, middle and last name are joined with spaces into one legacy
     * name, skipping whichever parts are null.
     */
    class CustomerInfo2 {

        @SerializedName("title")
        protected String title;

        @SerializedName("first_name")
        protected String firstName;

        @SerializedName("middle_name")
        protected String middleName;

        @SerializedName("last_name")
        protected String lastName;

        @SerializedName("phone")
        protected String phone;

        @SerializedName("email")
        protected String email;

        @SerializedName("note")
        protected String note;

        @SerializedName("billing_address")
        protected BillingAddress billingAddress;

    }

    class BillingAddress {

        @SerializedName("line1")
        protected String addressLine1;

        @SerializedName("line2")
        protected String addressLine2;

        @SerializedName("city")
        protected String city;

        @SerializedName("state")
        protected String state;

        @SerializedName("postal_code")
        protected String postalCode;

        @SerializedName("country")
        protected String country;

    }

    /**
     * The shipping date is copied even when the nested address object is absent.
     */
    class ShippingInfo {

        @SerializedName("date")
        protected String date;

        @SerializedName("address")
        protected ShippingAddress address;

    }

    class ShippingAddress {

        @SerializedName("line1")
        protected String addressLine1;

        @SerializedName("line2")
        protected String addressLine2;

        @SerializedName("city")
        protected String city;

        @SerializedName("state")
        protected String state;

        @SerializedName("postal_code")
        protected String postalCode;

        @SerializedName("country")
        protected String country;
    }

    /**
     * The card token travels to the legacy request as its alias.
     */
    class CardInfo {

        @SerializedName("token")
        protected String token;

        @SerializedName("cardholder_name")
        protected String cardholderName;
    }

    class TransactionInfo {

        @SerializedName("country_code")
        protected String countryCode;

        @SerializedName("language")
        protected String language;

        @SerializedName("soft_descriptor")
        protected String softDescriptor;

        @SerializedName("processing_indicators")
        protected ProcessingOptions processingIndicators;

    }

    /**
     * Primitive flags: a key missing from the JSON leaves the field at Java's default false, so a
     * missing allow_duplicate means duplicate checking on and a missing create_token means no
     * alias is created.
     */
    class ProcessingOptions {

        @SerializedName("create_token")
        protected boolean createToken;

        @SerializedName("generate_receipt")
        protected boolean generateReceipt;

        @SerializedName("allow_duplicate")
        protected boolean allowDuplicate;

        @SerializedName("partial_approval")
        protected boolean partialApproval;
    }

    /**
     * Copied field for field onto the legacy receipt settings; a missing signature_line reads as
     * false.
     */
    class ReceiptInfo {

        @SerializedName("signature_format")
        protected String signatureFormat;

        @SerializedName("signature_image")
        protected String signatureImage;

        @SerializedName("clerk_id")
        protected String clerkID;

        @SerializedName("signature_line")
        protected boolean signatureLine;

    }

}
