package com.telvofen.transactions.traci;

import com.google.gson.annotations.SerializedName;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.transactions.EGWTransactionType;
import com.telvofen.transactions.legacy.DataHandler;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;
import com.telvofen.transactions.legacy.ParameterParser;
import com.telvofen.transactions.utils.EmvUtils;

public class Receipt {
    private String terminalId;
    private String transactionType;
    private String dateTime;
    private String cardType;
    private String maskedCardNumber;
    private String entryMethod;
    private String amount;
    private String paymentType;

    StringBuilder receiptBuilder;
    int columnWidth = 28;
    String title = "Receipt";
    int formatSize = 0;

    OfflineJson offlineJson = new OfflineJson();

    LegacyTransactionRequestModel transactionRequest;
    CardData cardData;

    public Receipt(LegacyTransactionRequestModel transactionRequest, CardData cardData) {
        this.transactionRequest = transactionRequest;
        this.cardData = cardData;
    }

    public String getReceipt() {
        getHeader();
        getBody();
        getFooter();
        renderReceipt();

        return receiptBuilder.toString();
    }

    protected void getHeader() {
        terminalId = getOfflineTerminalId(transactionRequest);
    }

    protected void getBody() {
        if (transactionRequest != null) {
            resolveTransactionType();
        }

        resolveMaskedCardNumber();
        resolveCardType();

        dateTime = EmvUtils.getCurrentDateTime("US/Eastern", "yyyy-MM-dd HH:mm:ss");

        resolveEntryMethod();
    }

    protected void getFooter() {
        if (transactionRequest != null) {
            amount = transactionRequest.amount;
            if (!amount.contains("$")) {
                amount = "USD$" + amount;
            } else {
                amount = "USD" + amount;
            }
        }
    }

    private void resolveEntryMethod() {
        switch (DataHandler.ENTRY_TYPE) {
            case ManuallyEntered:
                entryMethod = "Manual";
                break;
            case FallbackManuallyEntered:
                entryMethod = "Fallback-Keyed";
                break;
            case Swiped:
                entryMethod = "Swiped";
                break;
            case FallbackSwiped:
                entryMethod = "Fallback-Swiped";
                break;
            case ChipReader:
                entryMethod = "Chip";
                break;
            case ProximityReader:
                entryMethod = "Proximity";
                break;
            default:
                entryMethod = "Unknown";
                break;
        }
    }

    private void resolveCardType() {
        if (cardData != null) {
            if (cardData.getMaskedPAN() != null && cardData.getMaskedPAN().length() > 4) {
                switch (ParameterParser.getCardTypeByAccountNumber(cardData.getMaskedPAN())) {
                    case VISA: cardType = "Visa";
                        break;
                    case AMEX: cardType = "American Express";
                        break;
                    case DISCOVER: cardType = "Discover";
                        break;
                    case JCB: cardType = "JCB";
                        break;
                    case MASTERCARD: cardType = "MasterCard";
                        break;
                    case DINERSCLUB: cardType = "Diners";
                        break;
                    default: cardType = "NA";
                        break;
                }
            }
        }
    }

    private void resolveMaskedCardNumber() {
        if (cardData != null) {
            if (cardData.getMaskedPAN() != null && cardData.getMaskedPAN().length() > 4) {
                maskedCardNumber = EmvUtils.getMaskedAccNum(cardData.getMaskedPAN());
            }
        }
    }

    private void resolveTransactionType() {
        if (transactionRequest.transactionType != null) {
            switch (transactionRequest.transactionType) {
                case CreditSaleTransaction:
                    transactionType = "Purchase";
                    paymentType = "Credit";
                    break;
                case CreditAuthTransaction:
                    transactionType = "Pre-Authorized";
                    paymentType = "Credit";
                    break;
                case CreditOnlineCaptureTransaction:
                    transactionType = "Pre-Authorization Completion";
                    paymentType = "Credit";
                    break;
                case CreditUpdateTransaction:
                    transactionType = "Adjustment";
                    paymentType = "Credit";
                    break;
                case CreditVoidTransaction:
                    transactionType = "Void";
                    paymentType = "Credit";
                    break;
                case CreditReturnTransaction:
                    transactionType = "Return";
                    paymentType = "Credit";
                    break;
                default:
                    transactionType = "NA";
                    break;
            }
        }
    }

    protected void renderReceipt() {
        receiptBuilder = new StringBuilder();
        receiptBuilder.append(EmvUtils.centerString(title, 50));
        receiptBuilder.append("\n \n \n \n");
        receiptBuilder.append(retrieveHeader());
        receiptBuilder.append(retrieveBody());
        receiptBuilder.append(retrieveFooter());
    }

    protected String retrieveFooter() {
        StringBuilder builder = new StringBuilder();
        if (amount != null) {
            title = "Total";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, amount);
            builder.append("\n \n");
            builder.append(title);
            builder.append(String.format("%" + formatSize + "s", amount));
        }

        if (cardType != null && paymentType != null) {
            title = cardType + " " + paymentType;
            builder.append("\n \n");
            builder.append(EmvUtils.centerString(title, 50));
        }

        title = "DECLINED";
        builder.append("\n \n");
        builder.append(EmvUtils.centerString(title, 50));

        return builder.toString();
    }

    protected String retrieveBody() {
        StringBuilder builder = new StringBuilder();
        if (transactionType != null) {
            title = "Transaction Type";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, transactionType);
            builder.append("\n");
            builder.append(title);
            builder.append(String.format("%" + formatSize + "s", transactionType));
        }

        if (dateTime != null) {
            title = "Date/Time";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, dateTime);
            builder.append("\n");
            builder.append(title);
            builder.append(String.format("%" + formatSize + "s", dateTime));
        }

        if (cardType != null) {
            title = "Card Type";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, cardType);
            builder.append("\n");
            builder.append(title);
            builder.append(String.format("%" + formatSize + "s", cardType));
        }

        if (maskedCardNumber != null) {
            title = "Card Number";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, maskedCardNumber);
            builder.append("\n");
            builder.append(title);
            builder.append(String.format("%" + formatSize + "s", maskedCardNumber));
        }

        if (entryMethod != null) {
            title = "Entry Method";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, entryMethod);
            builder.append("\n");
            builder.append(title);
            builder.append(String.format("%" + formatSize + "s", entryMethod));
        }


        return builder.toString();
    }

    protected String retrieveHeader() {
        StringBuilder builder = new StringBuilder();
        if (terminalId != null) {
            title = "Terminal ID";
            builder.append(title);
            builder.append("\n");
            builder.append(terminalId);
        }

        return builder.toString();
    }

    public String getOfflineTerminalId(LegacyTransactionRequestModel transactionRequest) {
        String offlineTerminalId = "OFFLINE TID UNAVAIL";

        if ((transactionRequest.xwebID != null) && (transactionRequest.terminalID != null)) {
            offlineTerminalId = "\nOFFLINE TID UNAVAIL:\n" + "EGW" + transactionRequest.xwebID + "." + transactionRequest.terminalID;
        }
        return offlineTerminalId;
    }

    public OfflineJson getOfflineJsonResponse() {
        getOfflineJsonHeader();
        getOfflineJsonPayload();
        return offlineJson;
    }

    protected void getOfflineJsonHeader() {
        offlineJson.header = new TraciHeader();
        offlineJson.header.statusCode = 470;
        offlineJson.header.statusMessage = "Offline Declined";
        offlineJson.header.requestID = transactionRequest.xGpRequestId;
    }

    protected void getOfflineJsonPayload() {
        offlineJson.payload = new TraciPayload();
        offlineJson.payload.status = "Offline Declined";
        if (((transactionRequest.transactionType == EGWTransactionType.CreditSaleTransaction) ||
                transactionRequest.transactionType == EGWTransactionType.CreditAuthTransaction)
                && transactionRequest.generateReceipt) {
            getOfflineJsonReceipt();
        }
    }

    protected void getOfflineJsonReceipt() {
        offlineJson.payload.receipt = offlineJson.payload.new Receipt();
        offlineJson.payload.receipt.text = offlineJson.payload.receipt.new Text();
        offlineJson.payload.receipt.text.customerReceipt = getReceipt();
        offlineJson.payload.receipt.attributes = offlineJson.payload.receipt.new Attributes();
        offlineJson.payload.receipt.attributes.merchantFooter = retrieveFooter();
        getCommonData();
    }

    protected void getCommonData() {
        offlineJson.payload.receipt.labeledAttributes = offlineJson.payload.receipt.new LabeledAttributes();
        offlineJson.payload.receipt.labeledAttributes.amount = offlineJson.payload.receipt.labeledAttributes.new Amount();
        offlineJson.payload.receipt.labeledAttributes.amount.label = "Total Amount";
        offlineJson.payload.receipt.labeledAttributes.amount.value = amount;
        offlineJson.payload.receipt.labeledAttributes.merchantId = offlineJson.payload.receipt.labeledAttributes.new MerchantId();
        offlineJson.payload.receipt.labeledAttributes.merchantId.label = "Terminal ID";
        offlineJson.payload.receipt.labeledAttributes.merchantId.value = getOfflineTerminalId(transactionRequest);
        offlineJson.payload.receipt.labeledAttributes.transactionType = offlineJson.payload.receipt.labeledAttributes.new TransactionType();
        offlineJson.payload.receipt.labeledAttributes.transactionType.label = "Trans Type";
        offlineJson.payload.receipt.labeledAttributes.transactionType.value = transactionType;
        offlineJson.payload.receipt.labeledAttributes.transactionDatetime = offlineJson.payload.receipt.labeledAttributes.new TransactionDatetime();
        offlineJson.payload.receipt.labeledAttributes.transactionDatetime.label = "Date/Time";
        offlineJson.payload.receipt.labeledAttributes.transactionDatetime.value = dateTime;
        offlineJson.payload.receipt.labeledAttributes.cardType = offlineJson.payload.receipt.labeledAttributes.new CardType();
        offlineJson.payload.receipt.labeledAttributes.cardType.label = "Card Type";
        offlineJson.payload.receipt.labeledAttributes.cardType.value = cardType;
        offlineJson.payload.receipt.labeledAttributes.maskedCardNumber = offlineJson.payload.receipt.labeledAttributes.new MaskedCardNumber();
        offlineJson.payload.receipt.labeledAttributes.maskedCardNumber.label = "Card Number";
        offlineJson.payload.receipt.labeledAttributes.maskedCardNumber.value = maskedCardNumber;
        offlineJson.payload.receipt.labeledAttributes.entryMethod = offlineJson.payload.receipt.labeledAttributes.new EntryMethod();
        offlineJson.payload.receipt.labeledAttributes.entryMethod.label = " Entry Method";
        offlineJson.payload.receipt.labeledAttributes.entryMethod.value = entryMethod;
    }

    public class OfflineJson {
        @SerializedName("header")
        protected TraciHeader header;

        @SerializedName("payload")
        protected TraciPayload payload;
    }
}
