/*
 * Maps the JSON payload of a Traci result onto a tree of Gson-bound classes, where each field's
 * @SerializedName annotation names the JSON key it is read from and written to. Top-level fields
 * hold identifiers and result codes. Nested classes group the error, transaction, payment, card
 * and receipt sections, and the receipt in turn holds full texts, wording fragments and labeled
 * values. No methods or accessors are defined, so code in the same package or a subclass reads the
 * protected fields directly. An object-typed field whose key is absent from the JSON stays null.
 */
package com.telvofen.transactions.traci;

import com.google.gson.annotations.SerializedName;

/**
 * Root of the mapping: handing this class to Gson builds the whole nested tree from one JSON
 * object, filling only the keys it finds and leaving the rest at their defaults.
 */
public class TraciPayload {
	/**
	 * The key here matches the field name, but the annotation still pins it, so renaming the field
	 * does not change which JSON key is read.
	 */
	@SerializedName("status")
    protected String status;
    /**
     * Sale, return and capture identifiers are separate fields; each is filled only when its own
     * key is present, and the others stay null.
     */
    @SerializedName("sale_id")
    protected String saleId;
    @SerializedName("return_id")
    protected String returnId;
    @SerializedName("capture_id")
    protected String captureId;
    /**
     * The declared type is the nested Error class below, which inside this class hides
     * java.lang.Error for the simple name Error.
     */
    @SerializedName("error")
    protected Error error;
    /**
     * Holds entry, tracking, batch and EMV data; see Transaction below.
     */
    @SerializedName("transaction")
    protected Transaction transaction;
    /**
     * Amounts in this section are strings, so a caller must parse them before doing any
     * arithmetic.
     */
    @SerializedName("payment")
    protected Payment payment;
    @SerializedName("card")
    protected Card card;
    /**
     * The receipt section is the deepest part of the tree: Receipt, then LabeledAttributes, then
     * one small label/value class per key.
     */
    @SerializedName("receipt")
    protected Receipt receipt;
    /**
     * These top-level codes are plain strings; the receipt's labeled attributes map approval_code,
     * avs_response_code and cardsecurity_response_code again as label/value objects, and Gson
     * fills each from its own JSON path only, so one does not populate the other.
     */
    @SerializedName("processor_response")
    protected String processorResponse;
    @SerializedName("approval_code")
    protected String approvalCode;
    @SerializedName("auth_id")
    protected String authId;
    @SerializedName("avs_response_code")
    protected String avsResponseCode;
    @SerializedName("cardsecurity_response_code")
    protected String cardsecurityResponseCode;

    
    
    /**
     * Receipt section: an id plus three sub-objects for whole receipt texts, separate wording
     * fragments and labeled values.
     */
    public class Receipt {
    	@SerializedName("id")
        protected String id;
    	/**
    	 * Points to the ready-made receipt texts, as opposed to the fragments in attributes.
    	 */
    	@SerializedName("text")
        protected Text text;
    	@SerializedName("attributes")
        protected Attributes attributes;
    	/**
    	 * JSON key labeled_attributes maps to the camel-case field; search by key, not by field
    	 * name, when tracing data.
    	 */
    	@SerializedName("labeled_attributes")
        protected LabeledAttributes labeledAttributes;

         
        /**
         * Whole receipt texts for the customer and merchant copies; the JSON keys
         * receipt_text_customer and receipt_text_merchant differ from the shorter field names.
         */
        public class Text {
        	@SerializedName("receipt_text_customer")
            protected String customerReceipt;
        	@SerializedName("receipt_text_merchant")
            protected String merchantReceipt;
            
            
        }
        /**
         * Flat string fragments of receipt wording such as copy labels, signature text, verbiage
         * and merchant header and footer, each mapped one key to one field.
         */
        public class Attributes {
        	@SerializedName("authorization_agreement")
        	protected String authorizationAgreement;
        	@SerializedName("copy_label_customer")
            protected String copyLabelCustomer;
        	@SerializedName("copy_label_merchant")
            protected String copyLabelMerchant;
        	@SerializedName("call_issuer")
            protected String callIssuer;
        	@SerializedName("pin_verification_text")
            protected String pinVerificationText;
        	@SerializedName("signature_line")
            protected String signatureLine;
        	@SerializedName("signature_text")
            protected String signatureText;
        	@SerializedName("verbiage")
            protected String verbiage;
        	@SerializedName("merchant_address")
            protected String merchantAddress;
        	@SerializedName("merchant_name")
            protected String merchantName;
        	@SerializedName("merchant_phone")
            protected String merchantPhone;
        	@SerializedName("merchant_policy")
            protected String merchantPolicy;
        	@SerializedName("merchant_header")
            protected String merchantHeader;
        	@SerializedName("merchant_footer")
            protected String merchantFooter;
            
            		
        }
        
        /**
         * Each entry is an object with a label string and a value string, so a caller can print
         * the supplied label beside the value; every nested type declared below has exactly that
         * two-string shape.
         */
        public class LabeledAttributes{
        	@SerializedName("amount")
        	protected Amount amount;		
        	@SerializedName("application_cryptogram")
        	protected ApplicationCryptogram applicationCryptogram;	
        	/**
        	 * Like its neighbours, this is its own named type although the shape is identical, so
        	 * each key has a distinct Java type.
        	 */
        	@SerializedName("application_identifier")
        	protected ApplicationIdentifier applicationIdentifier;
        	@SerializedName("application_label")
        	protected ApplicationLabel applicationLabel;
        	@SerializedName("application_preferred_name")
        	protected ApplicationPreferredName applicationPreferredName;
        	@SerializedName("application_transaction_counter")
        	protected ApplicationTransactionCounter applicationTransactionCounter;
        	@SerializedName("approval_code")
        	protected ApprovalCode approvalCode;
        	/**
        	 * The same label/value pair pattern holds here; an empty object in the JSON gives a
        	 * non-null pair whose two strings are null.
        	 */
        	@SerializedName("authorization_response_code")
        	protected AuthorizationResponseCode authorizationResponseCode;
        	@SerializedName("avs_response_code")
        	protected AvsResponseCode avsResponseCode;	
        	@SerializedName("batch_number")
        	protected BatchNumber batchNumber;
        	@SerializedName("beginning_balance")
        	protected BeginningBalance beginningBalance;
        	@SerializedName("card_balance")
        	protected CardBalance cardBalance;
        	@SerializedName("card_type")
        	protected CardType cardType;
        	@SerializedName("cardsecurity_response_code")
        	protected CardsecurityResponseCode cardsecurityResponseCode;
        	@SerializedName("clerk_id")
        	protected ClerkId clerkId;
        	/**
        	 * EMV tags arrive as a single label/value string pair; nothing here splits them into
        	 * individual tags.
        	 */
        	@SerializedName("emv_tags")
        	protected EmvTags emvTags;
        	@SerializedName("ending_balance")
        	protected EndingBalance endingBalance;
        	@SerializedName("entry_legend")
        	protected EntryLegend entryLegend;
        	@SerializedName("entry_method")
        	protected EntryMethod entryMethod;
        	/**
        	 * Field and type keep the spelling FromAccountMumber as is; only the annotation
        	 * decides the key, so from_account_number still lands here.
        	 */
        	@SerializedName("from_account_number")
        	protected FromAccountMumber fromAccountMumber;
        	@SerializedName("gratuity_amount")
        	protected GratuityAmount gratuityAmount;
        	/**
        	 * The card number is kept only in the form the JSON carries it; no masking or
        	 * formatting happens in this class.
        	 */
        	@SerializedName("masked_card_number")
        	protected MaskedCardNumber maskedCardNumber;	
        	@SerializedName("merchant_id")
        	protected MerchantId merchantId;	
        	/**
        	 * The key number is read into the MerchantId type, which works because that type is
        	 * just the shared label/value pair.
        	 */
        	@SerializedName("number")
        	protected MerchantId number;	
        	@SerializedName("original_auth_code")
        	protected OriginalAuthCode originalAuthCode;	
        	@SerializedName("payment_type")
        	protected PaymentType paymentType;	
        	@SerializedName("receipt_number")
        	protected ReceiptNumber receiptNumber;
        	/**
        	 * Distinct from Payment's reference_id string: this one is a label/value object under
        	 * the receipt.
        	 */
        	@SerializedName("reference_id")
        	protected ReferenceId referenceId;
        	@SerializedName("sequence_number")
        	protected SequenceNumber sequenceNumber;
        	@SerializedName("subtotal_amount")
        	protected SubtotalAmount subtotalAmount;
        	@SerializedName("tax_amount")
        	protected TaxAmount taxAmount;
        	@SerializedName("terminal_verification_results")
        	protected TerminalVerificationResults terminalVerificationResults;
        	@SerializedName("to_account_number")
        	protected ToAccountNumber toAccountNumber;	
        	/**
        	 * Total, subtotal, tax and gratuity amounts are all strings, so any sum or comparison
        	 * needs the caller to parse them first.
        	 */
        	@SerializedName("total_amount")
        	protected TotalAmount totalAmount;		
        	/**
        	 * The date and time stay as the raw string; no parsing or time zone handling happens
        	 * here.
        	 */
        	@SerializedName("transaction_datetime")
        	protected TransactionDatetime transactionDatetime;	
        	@SerializedName("transaction_id")
        	protected TransactionId transactionId;
        	@SerializedName("transaction_reference_number")
        	protected TransactionReferenceNumber transactionReferenceNumber;	
        	@SerializedName("transaction_status_information")
        	protected TransactionStatusInformation transactionStatusInformation;
        	/**
        	 * Transaction type appears here only as a labeled receipt value; the Transaction class
        	 * below has entry_type but no type key.
        	 */
        	@SerializedName("transaction_type")
        	protected TransactionType transactionType;
        	@SerializedName("validation_code")
        	protected ValidationCode validationCode;
        	
        	/**
        	 * The pair types follow, one per labeled key; their declaration order does not affect
        	 * mapping, since Gson matches by key name.
        	 */
        	public class ValidationCode {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	/**
        	 * Both strings stay null when their keys are missing, just as in every other pair
        	 * type.
        	 */
        	public class TransactionType {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class TransactionStatusInformation {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class TransactionReferenceNumber {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class TransactionId {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class TransactionDatetime {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class TotalAmount {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class ToAccountNumber {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class TerminalVerificationResults {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class SubtotalAmount {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class TaxAmount {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class SequenceNumber {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class ReferenceId {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class ReceiptNumber {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class PaymentType {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class OriginalAuthCode {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class MerchantId {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class MaskedCardNumber {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class GratuityAmount {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	/**
        	 * Type name spelled as the field refers to it; renaming one means renaming the other.
        	 */
        	public class FromAccountMumber {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class EntryMethod {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class EntryLegend {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class EndingBalance {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	/**
        	 * Same label/value shape as the rest, used for the emv_tags key.
        	 */
        	public class EmvTags {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class ClerkId {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class CardsecurityResponseCode {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class CardType {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class CardBalance {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	
        	/**
        	 * Beginning and ending balances are separate pairs, and Card below has its own balance
        	 * string as well.
        	 */
        	public class BeginningBalance {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class BatchNumber {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class ApplicationTransactionCounter {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class ApplicationPreferredName {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class ApplicationLabel {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class ApplicationIdentifier {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class ApplicationCryptogram {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class AvsResponseCode {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	public class AuthorizationResponseCode {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        	}
        	/**
        	 * Pair for the labeled approval code, separate from the top-level approvalCode string.
        	 */
        	public class ApprovalCode {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        		
        	}
        	/**
        	 * Pair for the amount key; a missing label or value leaves that string null rather
        	 * than empty.
        	 */
        	public class Amount {
        		@SerializedName("label")
               	protected String label;	
            	@SerializedName("value")
               	protected String value;
        		
        	}
        }
    }
    
    /**
     * Transaction section: entry type, tracking id, batch number and amount, language and an EMV
     * sub-object.
     */
    public class Transaction {
    	@SerializedName("entry_type")
        protected String entryType;
    	/**
    	 * Held as a string like the other identifiers, so its form is whatever the JSON sends.
    	 */
    	@SerializedName("tracking_id")
        protected String trackingId;
    	@SerializedName("batch_number")
        protected String batchNumber;
    	@SerializedName("batch_amount")
        protected String batchAmount;
    	@SerializedName("language")
        protected String language;
    	/**
    	 * Stays null when the JSON has no emv key, so callers reach Emv fields only after checking
    	 * it.
    	 */
    	@SerializedName("emv")
        protected Emv emv;

        public class Emv {
        	/**
        	 * A primitive boolean: when the key is missing it stays false, so an absent flag
        	 * cannot be told apart from an explicit false.
        	 */
        	@SerializedName("fallback_indicator")
            protected boolean fallbackIndicator;
        	@SerializedName("ca_key_version")
            protected String caKeyVersion;
        	@SerializedName("dedicated_file_name")
            protected String dedicatedFileName;
        	@SerializedName("response_code")
            protected String responseCode;
        	@SerializedName("issuer_authentication_data")
            protected String issuerAuthenticationData;

           
        }
    }
    
    /**
     * Payment section; amount and gratuity are strings, and tax sits one level deeper in a
     * purchase order object.
     */
    public class Payment {
    	@SerializedName("type")
        protected String type;
    	@SerializedName("amount")
        protected String amount;
    	@SerializedName("currency_code")
        protected String currencyCode;
    	@SerializedName("invoice_number")
        protected String invoiceNumber;
    	@SerializedName("reference_id")
        protected String referenceId;
    	/**
    	 * Tax amount is reachable only through this object, so a null purchase order means no tax
    	 * value at all.
    	 */
    	@SerializedName("purchase_order")
        protected PurchaseOrder purchaseOrder;
    	@SerializedName("gratuity_amount")
        protected String gratuityAmount;

        /**
         * Holds just the tax amount for the purchase order, as a string.
         */
        public class PurchaseOrder {
        	@SerializedName("tax_amount")
            protected String taxAmount;
        }
    }

    /**
     * Card details: type, holder name, masked number, expiry month and year as separate strings,
     * balance and token.
     */
    public class Card {
    	@SerializedName("type")
        protected String type;
    	@SerializedName("cardholder_name")
        protected String cardholderName;
    	@SerializedName("masked_card_number")
        protected String maskedCardNumber;
    	@SerializedName("expiry_month")
        protected String expiryMonth;
    	@SerializedName("expiry_year")
        protected String expiryYear;
    	@SerializedName("balance")
        protected String balance;
    	/**
    	 * Stored as the string the JSON provides, with no conversion in this class.
    	 */
    	@SerializedName("token")
        protected String token;
    }

    /**
     * Error section with code, message and info strings and a detail object; inside TraciPayload
     * the simple name Error means this class, so java.lang.Error needs its full name here.
     */
    public class Error {
    	@SerializedName("code")
        protected String code;
    	@SerializedName("message")
        protected String message;
    	@SerializedName("info")
        protected String info;
    	@SerializedName("detail")
        protected Detail detail;

        /**
         * Further detail for an error, null when the JSON carries no detail key.
         */
        public class Detail {
        	@SerializedName("description")
            protected String description;
        	/**
        	 * JSON key data_path maps to dataPath.
        	 */
        	@SerializedName("data_path")
            protected String dataPath;

        }
    }
}
