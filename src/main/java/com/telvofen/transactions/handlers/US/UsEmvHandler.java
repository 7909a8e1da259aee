/*
 * Turns EMV chip-card data into US credit gateway requests and routes each gateway reply back to
 * the card reader or the caller. assignFields and reverseWithEmvData set emvCardUsed when the card
 * data is EmvCardData, and processGatewayResponse reads that flag to choose the EMV path over the
 * inherited MSR path. Each gateway reply is parsed into emvProcessorResponse. Later update and
 * void requests reuse that response's transaction ID, and toDeviceResponseCode reads its masked
 * account number and issuer data. emvFinishTransaction runs once the device finishes with the card
 * and sends either the approval update or a reversal void.
 */
package com.telvofen.transactions.handlers.US;

import com.telvofen.device.pinpadcontroller.bbpos.BbposConstants;
import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.device.pinpadcontroller.model.EmvCardData;
import com.telvofen.device.pinpadcontroller.utils.DeviceUtils;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.settings.OEResultCode;
import com.telvofen.transactions.EGWTransactionType;
import com.telvofen.transactions.gateway.EmvProcessorResponse;
import com.telvofen.transactions.legacy.DataHandler;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;
import com.telvofen.transactions.utils.EmvUtils;
import com.telvofen.transactions.web.EmvDataElements;
import com.telvofen.transactions.web.TransactionEnum;
import com.telvofen.transactions.web.US.CreditAuthEmvUs;
import com.telvofen.transactions.web.US.CreditOnlineCaptureEmvUs;
import com.telvofen.transactions.web.US.CreditReturnEmvUs;
import com.telvofen.transactions.web.US.CreditSaleEmvUs;
import com.telvofen.transactions.web.US.CreditUpdateEmvUs;
import com.telvofen.transactions.web.US.CreditVoidEmvUs;
import com.telvofen.transactions.web.common.CardBasedTransaction;
import com.telvofen.transactions.web.common.CreditUpdate;
import com.telvofen.transactions.web.common.IEmvTransaction;
import com.telvofen.transactions.web.common.TransactionBase;
import com.telvofen.transactions.web.common.UpdateTransaction;

import java.util.Date;

/**
 * <p>
 * Handle transactions for US Region with EMV Card
 */

public class UsEmvHandler extends UsHandler {

    /**
     * Tag passed to OELogger for the timing entries written in handleEmvGatewayResponse.
     */
    private static final String logTag = "UsEmvHandler";
    /**
     * Set to true when assignFields or reverseWithEmvData receives EmvCardData; nothing in this
     * class sets it back to false, so once an EMV card is seen every later gateway reply on this
     * handler takes the EMV path.
     */
    private boolean emvCardUsed = false;
    /**
     * Replaced by a freshly parsed response each time a gateway reply reaches the device path, and
     * read afterwards for the transaction ID of update and void requests; it stays null until the
     * first such reply.
     */
    public EmvProcessorResponse emvProcessorResponse;
    /**
     * Set to true by a "007" reply to a sale or auth and back to false by a "000" reply to one,
     * then tested when the update reply arrives.
     */
    private boolean awaitingSecondResponse = false;

    /**
     * Returns the EMV variant of each US credit request, or null for any other type, and also
     * stores the type in mCurrentTransaction, so the internal calls from emvFinishTransaction and
     * reverseWithEmvData overwrite the current type with update or void.
     */
    @Override
    public TransactionBase getTransaction(EGWTransactionType mCurrentTransaction) {

        this.mCurrentTransaction = mCurrentTransaction;

        TransactionBase transaction;

        switch (this.mCurrentTransaction) {
            case CreditSaleTransaction:
                transaction = new CreditSaleEmvUs();
                break;
            case CreditAuthTransaction:
                transaction = new CreditAuthEmvUs();
                break;
            case CreditUpdateTransaction:
                transaction = new CreditUpdateEmvUs();
                break;
            case CreditVoidTransaction:
                transaction = new CreditVoidEmvUs();
                break;
            case CreditReturnTransaction:
                transaction = new CreditReturnEmvUs();
                break;
            case CreditOnlineCaptureTransaction:
                transaction = new CreditOnlineCaptureEmvUs();
                break;
            default:
                transaction = null;
                break;
        }

        return transaction;
    }

    @Override
    public void startDeviceInteraction(PinPadDevice device, DeviceEnums.CardReadMode cardReadMode) {

        super.startDeviceInteraction(device, cardReadMode);
    }

    /**
     * Called after the card finishes its part. With shouldReverseTransaction it voids the sale;
     * otherwise it sends an internal update that carries the final EMV data. It returns true only
     * when the gateway returned a response, and that response is stored in DataHandler as the
     * transaction XML.
     */
    @Override
    public boolean emvFinishTransaction(CardData cardData, LegacyTransactionRequestModel requestModel, boolean shouldReverseTransaction) {

        //Reverse Transaction when requested
        if (shouldReverseTransaction) {
            return reverseWithEmvData(cardData);
        }

        //Perform Process-Approval update call
        TransactionBase transaction = getTransaction(EGWTransactionType.CreditUpdateTransaction);
        ((CreditUpdate) transaction).internalUpdate = true;

        // Passing null as paramMap means only the card data and the stored processor response fill
        // the update; this relies on getTransaction returning a CreditUpdate for this type,
        // otherwise the cast above throws ClassCastException.
        assignFields(transaction, cardData, null);

        String response = transaction.processRequest();

        if (response != null) {
            DataHandler.setTransactionXml(response);
            return true;
        }

        return false;

    }

    /**
     * Runs in three steps: it marks card-based requests as EMV, assigns the base fields through
     * UsHandler, and then, for EMV card data only, attaches the chip elements and the gateway
     * transaction ID of an earlier reply.
     */
    @Override
    public void assignFields(TransactionBase transaction, CardData cardData, String paramMap) {

        if (cardData instanceof EmvCardData && transaction instanceof CardBasedTransaction) {
            CardBasedTransaction baseTransaction = (CardBasedTransaction) transaction;
            baseTransaction.eMVTransaction = true;
        }

        // UsHandler.assignFields ignores cardData and only assigns base fields from paramMap.
        super.assignFields(transaction, cardData, paramMap);


        if (cardData instanceof EmvCardData) {
            emvCardUsed = true;
            // The cast assumes every request built for EMV card data implements IEmvTransaction; a
            // type that does not makes this throw ClassCastException.
            setEmvElements((IEmvTransaction) transaction, (EmvCardData) cardData);

            // Update requests need the ID the gateway returned for the first request; if no reply
            // has been parsed yet, the ID is left as the base fields set it.
            if (transaction instanceof UpdateTransaction) {
                if (emvProcessorResponse != null) {
                    UpdateTransaction updateTransaction = (UpdateTransaction) transaction;
                    updateTransaction.setTransactionID(emvProcessorResponse.transactionID);
                }
            }
        }

    }

    /**
     * Copies each non-empty chip value from the card into a new EmvDataElements and attaches it to
     * the request; a null or empty source leaves that element at its default, so an empty string
     * never overwrites it.
     */
    private void setEmvElements(IEmvTransaction transaction, EmvCardData emvCardData) {

        EmvDataElements elements = new EmvDataElements();

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvApplicationCryptogram))
            elements.emvApplicationCryptogram = emvCardData.emvApplicationCryptogram;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvApplicationInterchangeProfile))
            elements.emvApplicationInterchangeProfile = emvCardData.emvApplicationInterchangeProfile;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvApplicationTransactionCounter))
            elements.emvApplicationTransactionCounter = emvCardData.emvApplicationTransactionCounter;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvApplicationVersionNumber))
            elements.emvApplicationVersionNumber = emvCardData.emvApplicationVersionNumber;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvCardholderVerificationMethodResults))
            elements.emvCardholderVerificationMethodResults = emvCardData.emvCardholderVerificationMethodResults;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvCryptogramCurrencyCode))
            elements.emvCryptogramCurrencyCode = emvCardData.emvCryptogramCurrencyCode;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvCryptogramInformationData))
            elements.emvCryptogramInformationData = emvCardData.emvCryptogramInformationData;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvDedicatedFileName))
            elements.emvDedicatedFileName = emvCardData.emvDedicatedFileName;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvIssuerApplicationData))
            elements.emvIssuerApplicationData = emvCardData.emvIssuerApplicationData;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvTerminalCapabilityProfile))
            elements.emvTerminalCapabilityProfile = emvCardData.emvTerminalCapabilityProfile;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvTerminalCountryCode))
            elements.emvTerminalCountryCode = emvCardData.emvTerminalCountryCode;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvTerminalType))
            elements.emvTerminalType = emvCardData.emvTerminalType;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvTerminalVerificationResults))
            elements.emvTerminalVerificationResults = emvCardData.emvTerminalVerificationResults;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvTransactionDate))
            elements.emvTransactionDate = emvCardData.emvTransactionDate;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvTransactionType))
            elements.emvTransactionType = emvCardData.emvTransactionType;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvUnpredictableNumber))
            elements.emvUnpredictableNumber = emvCardData.emvUnpredictableNumber;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvCardholderName))
            elements.emvCardholderName = emvCardData.emvCardholderName;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvCardSequenceNumber))
            elements.emvCardSequenceNumber = emvCardData.emvCardSequenceNumber;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvApplicationPreferredName))
            elements.emvApplicationPreferredName = emvCardData.emvApplicationPreferredName;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvApplicationLabel))
            elements.emvApplicationLabel = emvCardData.emvApplicationLabel;

        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvTransactionStatusInformation))
            elements.emvTransactionStatusInformation = emvCardData.emvTransactionStatusInformation;

        // The card's authorization response code is stored under the element named
        // emvResponseCode.
        if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvAuthorizationResponseCode))
            elements.emvResponseCode = emvCardData.emvAuthorizationResponseCode;

        // This fixed value is sent with every request, whatever card is read.
        elements.caKeyVersion = "6.0.120150914";

        transaction.setEmvData(elements);

    }

    //Reverse EMV Transaction
    private boolean reverseWithEmvData(CardData cardData) {

        // Void requests are filled through UsHandler.assignFields, so unlike assignFields here
        // neither the eMVTransaction flag nor the full EMV element set is applied.
        TransactionBase transaction = getTransaction(EGWTransactionType.CreditVoidTransaction);

        super.assignFields(transaction, cardData, null);

        //If emv data fetched, use transaction-id
        if (emvProcessorResponse != null) {
            // Without a parsed gateway reply, the void keeps whatever transaction ID the base
            // fields gave it.
            transaction.setTransactionID(emvProcessorResponse.transactionID);
        }

        // The cast relies on getTransaction returning CreditVoidEmvUs for the void type.
        CreditVoidEmvUs creditVoidEmvUs = (CreditVoidEmvUs) transaction;

        creditVoidEmvUs.reasonCode = TransactionEnum.XWebVoidReasonCode.CreditPurchaseErrorAtTerminalReversal;

        //Add EMV data if possible
        if (cardData instanceof EmvCardData) {

            emvCardUsed = true;
            EmvCardData emvCardData = (EmvCardData) cardData;

            if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvIssuerScriptResults))
                creditVoidEmvUs.emvIssuerScriptResults = emvCardData.emvIssuerScriptResults;

            if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvIssuerApplicationData))
                creditVoidEmvUs.emvIssuerApplicationData = emvCardData.emvIssuerApplicationData;

            if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvApplicationCryptogram))
                creditVoidEmvUs.emvApplicationCryptogram = emvCardData.emvApplicationCryptogram;

            if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvCryptogramInformationData))
                creditVoidEmvUs.emvCryptogramInformationData = emvCardData.emvCryptogramInformationData;

            if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvTerminalVerificationResults))
                creditVoidEmvUs.emvTerminalVerificationResults = emvCardData.emvTerminalVerificationResults;

            if (!EmvUtils.isStringNullOrEmpty(emvCardData.emvTransactionStatusInformation))
                creditVoidEmvUs.emvTransactionStatusInformation = emvCardData.emvTransactionStatusInformation;

        }

        // Sends the void and treats any non-null response as success, storing it as the
        // transaction XML just as emvFinishTransaction does for the update.
        String response = transaction.processRequest();

        if (response != null) {
            DataHandler.setTransactionXml(response);
            return true;
        }

        return false;
    }

    /**
     * The choice rests on emvCardUsed, so assignFields or reverseWithEmvData must have run with
     * the card data before the reply is processed.
     */
    @Override
    public void processGatewayResponse(PinPadDevice device, EGWTransactionType egwTransactionType) {

        //MSR Card used
        if (!emvCardUsed) {
            super.processGatewayResponseForMSR();
            return;
        }

        //EMV Card used
        handleEmvGatewayResponse(device, egwTransactionType);

    }


    /**
     * The caller always gets OFFLINE_DECLINED; for an EMV card the device also gets a response
     * whose code is replaced with the constant for being unable to go online, together with
     * whatever issuer data parseResponse produced.
     */
    @Override
    public void processGatewayUnreachable(PinPadDevice device) {

        sendResponseToCaller(OEResultCode.OFFLINE_DECLINED);

        //EMV Card used-------------
        if (emvCardUsed) {
            emvProcessorResponse = new EmvProcessorResponse();
            emvProcessorResponse.parseResponse();
            emvProcessorResponse.responseCode = BbposConstants.EMVRESPONSECODE_UNABLE_TO_GO_ONLINE;

            device.completeDeviceInteraction(emvProcessorResponse.responseCode,
                    emvProcessorResponse.emvIssuerAuthenticationData,
                    emvProcessorResponse.emvIssuerScriptTemplate1,
                    emvProcessorResponse.emvIssuerScriptTemplate2);
        }
    }

    /**
     * Reads the gateway's "ResponseCode" from DataHandler and, by its value and the request type,
     * either reports a result to the caller or hands the EMV reply to the device; switching on a
     * null String throws NullPointerException, so the value must be present.
     */
    private void handleEmvGatewayResponse(PinPadDevice device, EGWTransactionType egwTransactionType) {

        String responseCode = DataHandler.getResponseValue("ResponseCode");

        switch (responseCode) {

            case "000":

                if (egwTransactionType == EGWTransactionType.CreditSaleTransaction
                        || egwTransactionType == EGWTransactionType.CreditAuthTransaction) {

                    // Elapsed milliseconds since DataHandler.interMediateTime, logged in seconds
                    // with three decimals: 1234 ms is written as 1.234.
                    long time = new Date().getTime() - DataHandler.interMediateTime.getTime();
                    OELogger.logEvent(logTag, "First Gateway Response: " + String.format("%.3f", (time / 1000.0)) + " seconds", LogLevel.Performance);

                    //Create EMV response
                    awaitingSecondResponse = false;
                    emvProcessorResponse = new EmvProcessorResponse();
                    emvProcessorResponse.parseResponse();

                    //Update Transaction-Id
                    if (emvProcessorResponse != null) {
                        // The check is always true just after construction; the ID is copied into
                        // mTransParams for the requests that follow.
                        mTransParams.transactionID = emvProcessorResponse.transactionID;
                    }

                    // The device receives a two-character code mapped by toDeviceResponseCode,
                    // plus the issuer authentication data and both script templates from the
                    // reply.
                    device.completeDeviceInteraction(toDeviceResponseCode(emvProcessorResponse.getGlobalProcessorResponse()),
                            emvProcessorResponse.emvIssuerAuthenticationData,
                            emvProcessorResponse.emvIssuerScriptTemplate1,
                            emvProcessorResponse.emvIssuerScriptTemplate2);


                } else if (egwTransactionType == EGWTransactionType.CreditUpdateTransaction) {

                    long time = new Date().getTime() - DataHandler.interMediateTime.getTime();
                    // The signature-line flag is recorded before any result is sent so it is set
                    // for both the adjustment and the normal approval.
                    DataHandler.signatureLine = DataHandler.isSignatureLinePresent();

                    //Adjustments are approved directly
                    if (mIsAnAdjustment) {
                        // The break leaves the switch, so adjustments are approved without the
                        // timing log.
                        sendResponseToCaller(OEResultCode.APPROVED);
                        break;
                    }

                    if (awaitingSecondResponse) {
                        OELogger.logEvent(logTag, "Second Gateway Response: " + String.format("%.3f", (time / 1000.0)) + " seconds", LogLevel.Performance);
                        sendResponseToCaller(OEResultCode.APPROVED);

                    } else {
                        OELogger.logEvent(logTag, "Second Gateway Response: " + String.format("%.3f", (time / 1000.0)) + " seconds", LogLevel.Performance);
                        sendResponseToCaller(OEResultCode.APPROVED);

                    }

                } else if (egwTransactionType == EGWTransactionType.CreditVoidTransaction) {
                    // A "000" reply to a void, as sent by reverseWithEmvData, is reported to the
                    // caller as DECLINED.
                    sendResponseToCaller(OEResultCode.DECLINED);
                }
                break;

            case "001":
            case "002":
                // Both decline codes mark the processor decline, and the EMV reply is parsed
                // before the Z1 check because that check reads emvResponseCode.
                mIsDeclinedByProcessor = true;

                emvProcessorResponse = new EmvProcessorResponse();
                emvProcessorResponse.parseResponse();

                // For Z1 the caller is told DECLINED at once and the device is not called; any
                // other EMV code is mapped and forwarded to the device.
                if (emvProcessorResponse.emvResponseCode.equals("Z1")) {
                    sendResponseToCaller(OEResultCode.DECLINED);
                } else {
                    device.completeDeviceInteraction(toDeviceResponseCode(emvProcessorResponse.getGlobalProcessorResponse()),
                            emvProcessorResponse.emvIssuerAuthenticationData,
                            emvProcessorResponse.emvIssuerScriptTemplate1,
                            emvProcessorResponse.emvIssuerScriptTemplate2);
                }
                break;

            case "007":

                //Sale/Auth: pass the response to the device and expect a second gateway response
                if (egwTransactionType == EGWTransactionType.CreditSaleTransaction
                        || egwTransactionType == EGWTransactionType.CreditAuthTransaction) {
                    // For any type other than sale or auth, "007" is ignored: no result goes to
                    // the caller and the device is not called.
                    awaitingSecondResponse = true;

                    emvProcessorResponse = new EmvProcessorResponse();
                    emvProcessorResponse.parseResponse();

                    device.completeDeviceInteraction(toDeviceResponseCode(emvProcessorResponse.getGlobalProcessorResponse()),
                            emvProcessorResponse.emvIssuerAuthenticationData,
                            emvProcessorResponse.emvIssuerScriptTemplate1,
                            emvProcessorResponse.emvIssuerScriptTemplate2);
                }
                break;

            case "032":
                sendResponseToCaller(OEResultCode.APPROVED);
                break;

            default:
                // Any code not listed above, including those of update and void requests, is
                // reported as DECLINED.
                sendResponseToCaller(OEResultCode.DECLINED);
                break;
        }

    }

    /**
     * Maps the gateway's global processor code to a two-character device code, and needs
     * emvProcessorResponse set because it reads its masked account number. Null or empty input is
     * returned unchanged. When DeviceUtils.isAmexCard matches the account and the issuer data
     * decodes to text, that text wins. Inputs under three characters pass through, such as "05"
     * unchanged. Codes of three or more characters are grouped: "008" gives "00", "002" gives
     * "01", and "123" gives "05".
     */
    private String toDeviceResponseCode(String value) {

        String resultCode = value;
        if (EmvUtils.isStringNullOrEmpty(resultCode))
            return resultCode;

        if (DeviceUtils.isAmexCard(emvProcessorResponse.maskedAcctNum)) {

            String issuerResponse = decodeIssuerAuthText();
            if (!EmvUtils.isStringNullOrEmpty(issuerResponse))
                return issuerResponse;
        }

        if (resultCode.length() < 3)
            return resultCode;

        String globalResultCode = resultCode;

        if (globalResultCode.equals("000")
                || globalResultCode.equals("008")
                || globalResultCode.equals("010")
                || globalResultCode.equals("0NC")
                || globalResultCode.equals("0NE")
                || globalResultCode.equals("0P1")) {
            return "00";
        } else if (globalResultCode.equals("001") || globalResultCode.equals("002")) {
            return "01";
        } else {
            return "05";
        }
    }

    /**
     * Turns the last four hex digits of the issuer authentication data into two characters, one
     * per byte, so a value ending in "4142" gives "AB". Null data gives an empty string. Data
     * shorter than four characters makes substring throw StringIndexOutOfBoundsException, and a
     * non-hex digit makes parseInt throw NumberFormatException.
     */
    private String decodeIssuerAuthText() {

        String encodedAuthResponseCode = emvProcessorResponse.emvIssuerAuthenticationData;
        StringBuilder stringBuilder = new StringBuilder();

        if (encodedAuthResponseCode != null) {

            encodedAuthResponseCode = encodedAuthResponseCode.substring(encodedAuthResponseCode.length() - 4,
                    encodedAuthResponseCode.length());

            for (int i = 0; i < encodedAuthResponseCode.length(); i += 2) {
                // Each pair of hex digits is parsed in base 16 and cast straight to a char, so
                // "41" becomes 65, which is 'A'.
                int charHexValue = Integer.parseInt(encodedAuthResponseCode.substring(i, i + 2), 16);
                char ch = (char) charHexValue;
                stringBuilder.append(ch);
            }
        }


        return stringBuilder.toString();
    }
}
