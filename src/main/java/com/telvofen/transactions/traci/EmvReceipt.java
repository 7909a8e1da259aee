/*
 * Extends the base receipt with EMV chip data, both as printed text and as labeled attributes in
 * the offline JSON response. getReceipt first runs the collectors, which copy each non-null tag
 * from the card data into a field, then renderReceipt prints the base header, a body with extra
 * EMV rows, the base footer and an "EMV Offline Data" section. The retrieve methods print only
 * fields already collected, so they depend on that order. Each printed row overwrites the
 * inherited title and formatSize fields. The offline JSON receipt is built only for credit sale or
 * auth requests that ask for a receipt.
 */
package com.telvofen.transactions.traci;

import com.telvofen.device.pinpadcontroller.model.EmvCardData;
import com.telvofen.transactions.EGWTransactionType;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;
import com.telvofen.transactions.utils.EmvUtils;

public class EmvReceipt extends Receipt {
    /**
     * Rebuilt by each renderReceipt call and null until the first one.
     */
    StringBuilder receipt;

    /**
     * Same card data as given to the base class, kept here so the EMV fields can be read; it may
     * be null, and every read below checks for that first.
     */
    EmvCardData cardData2;

    /**
     * Each tag field stays null until a collector copies a non-null value into it, and null fields
     * produce no row. Fields are never cleared, so a value that turns null in the card data
     * between calls keeps its old value here.
     */
    private String dedicatedFileName;
    private String applicationTransactionCounter;
    private String applicationCryptogram;
    private String terminalVerificationResults;
    private String transactionStatusInformation;
    private String applicationInterchangeProfile;
    private String terminalCountryCode;
    private String cryptogramInformationData;
    private String cardSequenceNumber;
    private String cardholderVerificationMethodResults;
    private String unpredictableNumber;
    private String issuerApplicationData;
    private String iacDefault;
    private String iacDenial;
    private String iacOnline;
    private String transactionType2;

    public EmvReceipt(LegacyTransactionRequestModel requestModel, EmvCardData cardData) {
        super(requestModel, cardData);
        this.cardData2 = cardData;
    }

    /**
     * Runs the collectors before renderReceipt because the retrieve methods only print what the
     * fields already hold; each call collects again and builds a fresh string.
     */
    @Override
    public String getReceipt() {
        getHeader();
        getBody();
        getFooter();

        // Collects the EMV tags printed in the offline data footer
        resolveEntryMethod();

        renderReceipt();
        return receipt.toString();
    }

    @Override
    protected void getHeader() {
        super.getHeader();

    }

    @Override
    protected void getBody() {
        // Base body data is gathered first, then the five tags shown in the body: AID from the
        // dedicated file name, ATC, AC, TVR and TSI.
        super.getBody();

        //Gets the EMV parameters shown in the receipt body
        if (cardData2 != null) {
            if (cardData2.emvDedicatedFileName != null) {
                dedicatedFileName = cardData2.emvDedicatedFileName;
            }
            if (cardData2.emvApplicationTransactionCounter != null) {
                applicationTransactionCounter = cardData2.emvApplicationTransactionCounter;
            }
            if (cardData2.emvApplicationCryptogram != null) {
                applicationCryptogram = cardData2.emvApplicationCryptogram;
            }
            if (cardData2.emvTerminalVerificationResults != null) {
                terminalVerificationResults = cardData2.emvTerminalVerificationResults;
            }
            if (cardData2.emvTransactionStatusInformation != null) {
                transactionStatusInformation = cardData2.emvTransactionStatusInformation;
            }
        }
    }

    @Override
    protected void getFooter() {
        super.getFooter();
    }

    /**
     * Copies the eleven tags printed only in the offline data section. TVR, AC and ATC also appear
     * there but come from getBody, so the section is complete only after both have run.
     */
    private void resolveEntryMethod() {
        if (cardData2 != null) {
            if (cardData2.emvApplicationInterchangeProfile != null) {
                applicationInterchangeProfile = cardData2.emvApplicationInterchangeProfile;
            }

            if (cardData2.emvTerminalCountryCode != null) {
                terminalCountryCode = cardData2.emvTerminalCountryCode;
            }

            if (cardData2.emvCryptogramInformationData != null) {
                cryptogramInformationData = cardData2.emvCryptogramInformationData;
            }

            if (cardData2.emvCardSequenceNumber != null) {
                cardSequenceNumber = cardData2.emvCardSequenceNumber;
            }

            if (cardData2.emvCardholderVerificationMethodResults != null) {
                cardholderVerificationMethodResults = cardData2.emvCardholderVerificationMethodResults;
            }

            if (cardData2.emvUnpredictableNumber != null) {
                unpredictableNumber = cardData2.emvUnpredictableNumber;
            }

            if (cardData2.emvIssuerApplicationData != null) {
                issuerApplicationData = cardData2.emvIssuerApplicationData;
            }

            if (cardData2.emvIACDefault != null) {
                iacDefault = cardData2.emvIACDefault;
            }

            if (cardData2.emvIACDenial != null) {
                iacDenial = cardData2.emvIACDenial;
            }

            if (cardData2.emvIACOnline != null) {
                iacOnline = cardData2.emvIACOnline;
            }

            // The EMV transaction type is kept apart from the request's own transactionType.
            if (cardData2.emvTransactionType != null) {
                transactionType2 = cardData2.emvTransactionType;
            }
        }
    }

    @Override
    protected void renderReceipt() {
        // A new builder on each render keeps repeated getReceipt calls from appending to an
        // earlier receipt.
        receipt = new StringBuilder();
        // Centers, within 50 columns, whatever title holds before the rows below reassign it.
        receipt.append(EmvUtils.centerString(title,50));
        // Three lines holding a single space separate the title from the header.
        receipt.append("\n" + " " + "\n" + " " + "\n" + " " + "\n");
        receipt.append(retrieveHeader());
        receipt.append(retrieveBody());
        receipt.append(retrieveFooter());
        // The EMV section always comes last, after the base footer, and prints its heading even
        // when no tag was collected.
        receipt.append(retrieveEmvFooter());
    }

    /**
     * Appends one row per collected tag in the order AID, ATC, AC, TVR, TSI. Each row is a
     * newline, the label, then the value right-aligned by "%Ns" with N from getFormatSize; for
     * example, N of 6 turns "0012" into "  0012". A value longer than N is printed whole, not cut.
     */
    @Override
    protected String retrieveBody() {
        StringBuilder byTransId = new StringBuilder();
        byTransId.append(super.retrieveBody());

        if (dedicatedFileName != null) {
            // title and formatSize are inherited fields reused as scratch for each row, so their
            // earlier values are lost.
            title = "AID";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, dedicatedFileName);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", dedicatedFileName));
        }

        if (applicationTransactionCounter != null) {
            title = "ATC";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, applicationTransactionCounter);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", applicationTransactionCounter));
        }

        if (applicationCryptogram != null) {
            title = "AC";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, applicationCryptogram);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", applicationCryptogram));
        }

        if (terminalVerificationResults != null) {
            title = "TVR";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, terminalVerificationResults);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", terminalVerificationResults));
        }

        if (transactionStatusInformation != null) {
            title = "TSI";
            formatSize = EmvUtils.getFormatSize(title, columnWidth, transactionStatusInformation);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", transactionStatusInformation));
        }

        return byTransId.toString();
    }

    @Override
    protected String retrieveFooter() {
        String footer = "";

        footer += super.retrieveFooter();

        return footer;
    }

    @Override
    protected String retrieveHeader() {
        String header = "";

        header += super.retrieveHeader();

        return header;
    }

    /**
     * Prints the "EMV Offline Data" heading and one row per collected tag, in the order 82, 95,
     * 5F34, 9F1A, 9F26, 9F27, 9F34, 9F36, 9F37, 9F10, 9F0D, 9F0E, 9F0F and 9C. It is public and
     * reads only fields, so calling it before getBody and resolveEntryMethod yields just the
     * heading and spacer lines.
     */
    public String retrieveEmvFooter() {
        StringBuilder byTransId = new StringBuilder();
        byTransId.append("\n" + " " + "\n" + " " + "\n" + " " + "\n");

        title = "EMV Offline Data";
        byTransId.append(EmvUtils.centerString(title,50));

        if (applicationInterchangeProfile != null) {
            title = "Tag 82:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, applicationInterchangeProfile);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", applicationInterchangeProfile));
        }

        // The TVR, AC and ATC rows reuse the values collected for the body.
        if (terminalVerificationResults != null) {
            title = "Tag 95:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, terminalVerificationResults);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", terminalVerificationResults));
        }

        if (cardSequenceNumber != null) {
            title = "Tag 5F34:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, cardSequenceNumber);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", cardSequenceNumber));
        }

        if (terminalCountryCode != null) {
            title = "Tag 9F1A:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, terminalCountryCode);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", terminalCountryCode));
        }

        if (applicationCryptogram != null) {
            title = "Tag 9F26:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, applicationCryptogram);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", applicationCryptogram));
        }

        if (cryptogramInformationData != null) {
            title = "Tag 9F27:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, cryptogramInformationData);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", cryptogramInformationData));
        }

        if (cardholderVerificationMethodResults != null) {
            title = "Tag 9F34:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, cardholderVerificationMethodResults);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", cardholderVerificationMethodResults));
        }

        if (applicationTransactionCounter != null) {
            title = "Tag 9F36:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, applicationTransactionCounter);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", applicationTransactionCounter));
        }

        if (unpredictableNumber != null) {
            title = "Tag 9F37:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, unpredictableNumber);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", unpredictableNumber));
        }

        if (issuerApplicationData != null) {
            title = "Tag 9F10:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, issuerApplicationData);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", issuerApplicationData));
        }

        if (iacDefault != null) {
            title = "Tag 9F0D:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, iacDefault);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", iacDefault));
        }

        if (iacDenial != null) {
            title = "Tag 9F0E:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, iacDenial);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", iacDenial));
        }

        if (iacOnline != null) {
            title = "Tag 9F0F:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, iacOnline);

            byTransId.append("\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", iacOnline));
        }

        // This row starts with " \n", so the row before it ends in a trailing space.
        if (transactionType2 != null) {
            title = "Tag 9C:";
            formatSize = EmvUtils.getFormatSize(title,columnWidth, transactionType2);

            byTransId.append(" " + "\n");
            byTransId.append(title);
            byTransId.append(String.format("%" + formatSize + "s", transactionType2));
        }
        return byTransId.toString();
    }

    /**
     * Header and payload are always built; the receipt part is added only when the request type is
     * CreditSaleTransaction or CreditAuthTransaction and generateReceipt is true.
     */
    @Override
    public OfflineJson getOfflineJsonResponse() {
        getOfflineJsonHeader();
        getOfflineJsonPayload();
        if ((transactionRequest.transactionType == EGWTransactionType.CreditSaleTransaction
                || transactionRequest.transactionType == EGWTransactionType.CreditAuthTransaction) && transactionRequest.generateReceipt) {
            getOfflineJsonReceipt();
        }

        return offlineJson;
    }


    /**
     * Builds the receipt objects, fills the printed receipt and footer, adds common data, then
     * adds EMV labeled attributes only when card data exists.
     */
    @Override
    protected void getOfflineJsonReceipt() {
        // Receipt, Text and Attributes are inner classes, so each is created through its enclosing
        // instance, and the outer object must exist first.
        offlineJson.payload.receipt = offlineJson.payload.new Receipt();
        offlineJson.payload.receipt.text = offlineJson.payload.receipt.new Text();
        offlineJson.payload.receipt.attributes = offlineJson.payload.receipt.new Attributes();

        // getReceipt runs the collectors and renders, so the fields read further down are filled
        // by the time the EMV section is built.
        offlineJson.payload.receipt.text.customerReceipt = getReceipt();
        // Called after getReceipt, so this gives the same EMV section that ends the customer
        // receipt.
        offlineJson.payload.receipt.attributes.merchantFooter = retrieveEmvFooter();

        // Common data is added before the null check, so it is present even without card data.
        getCommonData();
        if (cardData2 == null) {
            return;
        }

        offlineJson.payload.receipt.labeledAttributes.applicationCryptogram = offlineJson.payload.receipt.labeledAttributes.new ApplicationCryptogram();
        offlineJson.payload.receipt.labeledAttributes.applicationCryptogram.label = "AC";
        // These read cardData2 directly, which the check above ensures is non-null. A missing tag is
        // stored as null.
        offlineJson.payload.receipt.labeledAttributes.applicationCryptogram.value = cardData2.emvApplicationCryptogram;

        offlineJson.payload.receipt.labeledAttributes.applicationTransactionCounter = offlineJson.payload.receipt.labeledAttributes.new ApplicationTransactionCounter();
        offlineJson.payload.receipt.labeledAttributes.applicationTransactionCounter.label = "ATC";
        offlineJson.payload.receipt.labeledAttributes.applicationTransactionCounter.value = cardData2.emvApplicationTransactionCounter;

        offlineJson.payload.receipt.labeledAttributes.applicationIdentifier = offlineJson.payload.receipt.labeledAttributes.new ApplicationIdentifier();
        offlineJson.payload.receipt.labeledAttributes.applicationIdentifier.label = "AID";
        // The AID attribute takes the dedicated file name, the same value shown as the AID row of
        // the printed body.
        offlineJson.payload.receipt.labeledAttributes.applicationIdentifier.value = cardData2.emvDedicatedFileName;

        offlineJson.payload.receipt.labeledAttributes.terminalVerificationResults = offlineJson.payload.receipt.labeledAttributes.new TerminalVerificationResults();
        offlineJson.payload.receipt.labeledAttributes.terminalVerificationResults.label = "TVR";
        offlineJson.payload.receipt.labeledAttributes.terminalVerificationResults.value = cardData2.emvTerminalVerificationResults;

        offlineJson.payload.receipt.labeledAttributes.transactionStatusInformation = offlineJson.payload.receipt.labeledAttributes.new TransactionStatusInformation();
        offlineJson.payload.receipt.labeledAttributes.transactionStatusInformation.label = "TSI";
        offlineJson.payload.receipt.labeledAttributes.transactionStatusInformation.value = cardData2.emvTransactionStatusInformation;

        offlineJson.payload.receipt.labeledAttributes.applicationPreferredName = offlineJson.payload.receipt.labeledAttributes.new ApplicationPreferredName();
        offlineJson.payload.receipt.labeledAttributes.applicationPreferredName.label = "AID NAME";
        // Only the preferred name goes through getPrintableValue; the other values are stored as
        // the card data holds them.
        offlineJson.payload.receipt.labeledAttributes.applicationPreferredName.value = EmvUtils.getPrintableValue((cardData2.emvApplicationPreferredName));

        offlineJson.payload.receipt.labeledAttributes.emvTags = offlineJson.payload.receipt.labeledAttributes.new EmvTags();
        offlineJson.payload.receipt.labeledAttributes.emvTags.label = "EMV Tags";
        // Holds the same text as merchantFooter, since no field changes between the two calls.
        offlineJson.payload.receipt.labeledAttributes.emvTags.value = retrieveEmvFooter();

    }
}
