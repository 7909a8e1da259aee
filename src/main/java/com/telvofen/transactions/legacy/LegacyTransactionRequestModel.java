/*
 * Mutable holder for one legacy gateway transaction request, with public fields for credentials,
 * terminal capabilities, payment, order, billing, shipping, receipt and signature settings. Fields
 * are read and written directly, and several carry defaults, so a new instance already describes a
 * card-present chip terminal in PROD client mode with English language and duplicate checking on.
 */
package com.telvofen.transactions.legacy;

import com.telvofen.transactions.EGWTransactionType;

import java.text.DecimalFormat;

/**
 * Turns off every compiler and lint warning for the class, such as those about public mutable
 * fields.
 */
@SuppressWarnings("ALL")
public class LegacyTransactionRequestModel {

    //OAuth Tokens/Credentials
    public String authToken;
    public String platformToken;
    public String authKey;
    public String xwebID;
    public String xGpRequestId;
    public String userID;

    //Directory Server Data
    public String password;
    public String terminalID;

    //Header Data
    public String specVersionNumber = "XWeb3.9";
    public String duplicateCheckingMode = "CHECKING_ON";

    //Transaction Type And Authorization
    public EGWTransactionType transactionType;

    //Terminal Data
    public String trackCapabilities = "CHIP";
    public String cardPresent = "TRUE";
    public String customerPresent = "TRUE";
    public String pinCapabilities = "TRUE";

    //Terminal Payment Data
    public String encryptedData;
    public String createAlias = "FALSE";
    public String alias;
    public boolean enablePartialApproval = false;
    /**
     * Amounts are kept as text, so no rounding or validation happens in this class.
     */
    public String amount;

    /**
     * The pattern "0.00" gives at least one integer digit and exactly two decimals, for example
     * 12.5 becomes "12.50" and 0.3 becomes "0.30".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public String gratuityAmount;

    public boolean isEMVFallBack = false;

    public boolean isBadSwipe = false;
    //Order Data
    public String orderId;
    public String clerkID;
    public String invoice;
    public String returnId;
    public String transactionID;
    public String taxAmount;
    public String currencyCode;

    public String shippingAddressLine1;
    public String shippingAddressLine2;
    public String shippingCity;
    public String shippingState;
    public String shippingPostalCode;
    public String shippingCountry;

    //Billing Data
    public String name;
    public String billingAddressLine1;
    public String billingAddressLine2;
    public String city;
    public String country;
    public String state;
    public String postalCode;
    public String emailAddress;
    public String mobilePhone;
    public String countryCode;
    public String receiptAddress;
    public String receiptCardHolderName;
    public String billingAddress;
    public String receiptPhone;
    public String customerComments;
    public boolean receiptPrompt = true;

    public String poNumber;
    public String softDescriptor;
    public String shippingDate;
    public String destinationPostalCode;
    /**
     * Default values 10, 15 and 20 for the three custom tip choices.
     */
    public int customTip1 = 10;
    public int customTip2 = 15;
    public int customTip3 = 20;

    //Signature
    public String signatureFormat;
    public String signatureImage;

    //Receipt
    public String deviceEncryptedData;
    public String receiptLineItems;
    public String receiptHeader;
    public String receiptFooter;
    public String receiptPolicy;

    //Log Mode
    public int clientLogLevel;

    //Client Mode
    public String clientMode = "PROD";

    //Language
    public String language = "ENGLISH";

    //Signature Capture
    public boolean promptSignature = true;
    public boolean generateReceipt = false;


    public boolean signatureLine = false;
    public boolean clientAutoSubmit = false;
}
