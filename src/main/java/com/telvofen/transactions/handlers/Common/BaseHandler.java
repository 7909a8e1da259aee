/*
 * Builds a gateway transaction from a legacy request model plus card and device data, sends it,
 * and turns the gateway's reply into a result code for the caller. consolidatedTransaction stores
 * the request model, asks the subclass for a TransactionBase and to fill its fields, then stores
 * the generated XML in DataHandler. sendRequestToGateway then starts DirectToGatewayService, which
 * reports back through gatewayHandler, and that handler dispatches to the subclass's
 * processGatewayResponse or processGatewayUnreachable. mTransParams, mDevice and mDeviceParameters
 * are instance state shared by these steps, so consolidatedTransaction has to run before
 * sendRequestToGateway. mCurrentTransaction is not assigned in this class; whatever value it holds
 * when the request is sent is what goes to the service.
 */
package com.telvofen.transactions.handlers.Common;

import static com.telvofen.transactions.utils.EmvUtils.isStringNullOrEmpty;

import android.os.Handler;
import android.os.Message;

import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums.CardReadMode;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums.Features;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.device.pinpadcontroller.model.DeviceParameters;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.settings.OEResultCode;
import com.telvofen.transactions.EGWTransactionType;
import com.telvofen.transactions.IResponseHandler;
import com.telvofen.transactions.gateway.EmvProcessorResponse;
import com.telvofen.transactions.handlers.IHandler;
import com.telvofen.transactions.legacy.DataHandler;
import com.telvofen.transactions.legacy.DirectToGatewayService;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;
import com.telvofen.transactions.utils.EmvUtils;
import com.telvofen.transactions.web.TransactionEnum;
import com.telvofen.transactions.web.TransactionEnum.XWebDuplicateMode;
import com.telvofen.transactions.web.TransactionEnum.XWebEnablePartialApprovals;
import com.telvofen.transactions.web.TransactionEnum.XWebTrackCapabilities;
import com.telvofen.transactions.web.common.CardBasedTransaction;
import com.telvofen.transactions.web.common.CreditCardBasedTransaction;
import com.telvofen.transactions.web.common.CreditCardPurchaseTransaction;
import com.telvofen.transactions.web.common.CreditOnlineCapture;
import com.telvofen.transactions.web.common.CreditReturn;
import com.telvofen.transactions.web.common.CreditUpdate;
import com.telvofen.transactions.web.common.CreditVoid;
import com.telvofen.transactions.web.common.TransactionBase;

/**
 * Subclasses supply the concrete transaction type, the field assignment and the handling of
 * gateway replies; this class holds the shared request, device and callback state and the common
 * field mapping.
 */
public abstract class BaseHandler implements IHandler {
    /**
     * Compared with Message.what in gatewayHandler; any value other than 1, not only FAILED_POST,
     * is treated as an unreachable gateway.
     */
    public static final int SUCCESSFUL_POST = 1;
    public static final int FAILED_POST = 0;
    public boolean mIsDeclinedByProcessor = false;
    /**
     * Set by startDeviceInteraction and passed to the gateway callbacks; it stays null if only
     * startInteractionForEmv was called, which is why assignBaseFields checks it before querying
     * features.
     */
    protected PinPadDevice mDevice;
    protected LegacyTransactionRequestModel mTransParams;
    protected EGWTransactionType mCurrentTransaction;
    /**
     * One instance is reused across interactions, so values set by an earlier call, such as the
     * amount from startInteractionForEmv, remain until overwritten.
     */
    protected DeviceParameters mDeviceParameters = new DeviceParameters();
    protected boolean mIsAnAdjustment = false;
    /**
     * Set on each sendRequestToGateway call; sendResponseToCaller drops results while it is null.
     */
    private IResponseHandler responseHandler;
    /**
     * Handles apiResponse from the Gateway.
     */
    private final Handler gatewayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // A reply that did not post successfully goes to the subclass's unreachable
                // handling instead of response parsing.
                if (msg.what != SUCCESSFUL_POST) {
                    processGatewayUnreachable(mDevice);
                } else {
                    // msg.obj must be an EGWTransactionType; any other object throws
                    // ClassCastException, which the catch below turns into a DECLINED result.
                    processGatewayResponse(mDevice, (EGWTransactionType) msg.obj);
                }
            } catch (Exception e) {
                // Any exception from the subclass handlers is logged and reported as DECLINED, so
                // the caller still receives a final response.
                OELogger.logEvent("BaseHandler", e.getMessage(), LogLevel.Error);
                sendResponseToCaller(OEResultCode.DECLINED);
            }
        }
    };

    /**
     * Process the apiRequest before communication with gateway.
     *
     * @param cardData       - card data
     * @param deviceResponse - device encryption
     * @return boolean
     */
    @Override
    public boolean consolidatedTransaction(CardData cardData, String deviceResponse, LegacyTransactionRequestModel transParams) {
        // Stored before getTransaction and assignFields run, because assignBaseFields and its
        // helpers read every value from this field.
        mTransParams = transParams;

        TransactionBase transaction = getTransaction(transParams.transactionType);
        assignFields(transaction, cardData, deviceResponse);
        // A null result means no request was built; the method returns false and leaves
        // DataHandler's stored XML untouched.
        String generatedXML = transaction.processRequest();
        if (generatedXML != null) {
            // Overwrites any XML stored by an earlier transaction.
            DataHandler.setTransactionXml(generatedXML);
            return true;
        }
        return false;
    }

    /**
     * Returns a TransactionBase object based on the transaction type.
     *
     * @param transactionType - EGWTransactionType
     * @return TransactionBase
     */
    public abstract TransactionBase getTransaction(EGWTransactionType transactionType);

    /**
     * Assign all fields that are required for the processing of the transaction.
     *
     * @param transaction    - TransactionBase
     * @param cardData       - card data
     * @param deviceResponse - device encryption
     */
    public abstract void assignFields(TransactionBase transaction, CardData cardData, String deviceResponse);

    /**
     * Assigned notations that are present in all transactions.
     *
     * @param transaction    - TransactionBase
     * @param deviceResponse - device encryption
     */
    protected void assignBaseFields(TransactionBase transaction, String deviceResponse) {
        // With no request model, nothing is set, not even the track capabilities below.
        if (mTransParams == null) {
            return;
        }

        if (!isStringNullOrEmpty(mTransParams.xwebID)) {
            transaction.setxWebId(mTransParams.xwebID);
        }
        if (!isStringNullOrEmpty(mTransParams.xGpRequestId)) {
            transaction.setRequestId(mTransParams.xGpRequestId);
        }
        if (!isStringNullOrEmpty(mTransParams.platformToken)) {
            transaction.setPlatformToken(mTransParams.platformToken);
        }
        if (!isStringNullOrEmpty(mTransParams.authKey)) {
            transaction.setAuthKey(mTransParams.authKey);
        }
        if (!isStringNullOrEmpty(mTransParams.userID)) {
            transaction.setUserId(mTransParams.userID);
        }
        if (!isStringNullOrEmpty(mTransParams.password)) {
            transaction.setPassword(mTransParams.password);
        }
        if (!isStringNullOrEmpty(mTransParams.transactionID)) {
            transaction.setTransactionID(mTransParams.transactionID);
        }
        if (!isStringNullOrEmpty(mTransParams.terminalID)) {
            transaction.setTerminalId(mTransParams.terminalID);
        }
        if (!isStringNullOrEmpty(mTransParams.orderId)) {
            transaction.setOrderId(mTransParams.orderId);
        }
        // Only ever sets true; without a device or PIN support the transaction keeps its own
        // default.
        if (mDevice != null && mDevice.supportsFeature(Features.Pin)) {
            transaction.setPinCapable(true);
        }
        // CHIP is the default; assignTransactionTypeFields runs after this and overrides it for
        // voids with BOTH and for returns, captures and updates with NONE.
        transaction.setTrackCapabilities(XWebTrackCapabilities.CHIP);
        // Amount, receipt, encryption and credit-specific fields are copied only for card-based
        // transactions.
        if (transaction instanceof CardBasedTransaction) {
            assignCardBasedFields(((CardBasedTransaction) transaction), deviceResponse);
        }

        // These four types get their type-specific fields copied directly onto public members.
        if (transaction instanceof CreditVoid || transaction instanceof CreditReturn || transaction instanceof CreditOnlineCapture || transaction instanceof CreditUpdate) {
            assignTransactionTypeFields(transaction);
        }

        // Customer and billing details are skipped for credit updates; all other types receive
        // them when present.
        if (!transaction.getTranType().equals(TransactionEnum.XWebTranType.CreditUpdateTransaction)) {
            if (!isStringNullOrEmpty(mTransParams.name)) {
                transaction.setCustomerName(mTransParams.name);
            }
            if (!isStringNullOrEmpty(mTransParams.emailAddress)) {
                transaction.setCustomerEmailAddress(mTransParams.emailAddress);
            }
            if (!isStringNullOrEmpty(mTransParams.mobilePhone)) {
                transaction.setCustomerPhoneNumber(mTransParams.mobilePhone);
            }
            if (!isStringNullOrEmpty(mTransParams.billingAddress)) {
                transaction.setAddress(mTransParams.billingAddress);
            }
            if (!isStringNullOrEmpty(mTransParams.billingAddressLine1)) {
                transaction.setBillingAddress1(mTransParams.billingAddressLine1);
            }
            if (!isStringNullOrEmpty(mTransParams.billingAddressLine2)) {
                transaction.setBillingAddress2(mTransParams.billingAddressLine2);
            }
            if (!isStringNullOrEmpty(mTransParams.city)) {
                transaction.setBillingCity(mTransParams.city);
            }
            if (!isStringNullOrEmpty(mTransParams.state)) {
                transaction.setBillingState(mTransParams.state);
            }if (!isStringNullOrEmpty(mTransParams.postalCode)) {
                transaction.setBillingPostalCode(mTransParams.postalCode);
                transaction.setZipCode(mTransParams.postalCode);
            }
            if (!isStringNullOrEmpty(mTransParams.country)) {
                transaction.setBillingCountry(mTransParams.country);
            }
            if(!EmvUtils.isStringNullOrEmpty(mTransParams.customerComments)) {
                transaction.setCustomerComments(mTransParams.customerComments);
            }
        }
        // Copied unconditionally, unlike the string fields above, which are skipped when null or
        // empty.
        transaction.setGenerateReceipt(mTransParams.generateReceipt);
    }

    /**
     * Copies amount, flags, receipt text, encryption data and, for credit-card transactions, the
     * order, shipping and locale fields; empty or null strings in the request leave the
     * transaction's own values in place.
     */
    private void assignCardBasedFields(CardBasedTransaction transaction, String deviceResponse) {
        if (!isStringNullOrEmpty(mTransParams.amount)) {
            transaction.setAmount(mTransParams.amount);
        }
        if (mTransParams.isEMVFallBack) {
            transaction.setEmvFallback(true);
        }
        if (mTransParams.isBadSwipe) {
            transaction.setBadSwipe(true);
        }

        assignReceiptFields(transaction);

        // Pre-encrypted data supplied with the request marks the card as not physically present.
        if (mTransParams.encryptedData != null) {
            transaction.setEncryptedData(mTransParams.encryptedData);
            transaction.setPhysicalCardPresent(false);
        }

        if (transaction != null) {
            transaction.setDeviceEncryptedData(deviceResponse);
            // Enum valueOf needs the exact constant name; a null mode throws NullPointerException
            // and an unknown name throws IllegalArgumentException, which propagates out of
            // consolidatedTransaction.
            transaction.setDuplicateMode(XWebDuplicateMode.valueOf(mTransParams.duplicateCheckingMode));
            // Partial approval is always set explicitly, so the transaction's default never
            // applies: true gives Enable and false gives Disable.
            if (mTransParams.enablePartialApproval) {
                transaction.setPartialApprovals(XWebEnablePartialApprovals.Enable);
            } else {
                transaction.setPartialApprovals(XWebEnablePartialApprovals.Disable);
            }
        }

        if (transaction instanceof CreditCardBasedTransaction) {
            if (!isStringNullOrEmpty(mTransParams.billingAddress)) {
                ((CreditCardBasedTransaction) transaction).setAddress(mTransParams.billingAddress);
            }
            if (!isStringNullOrEmpty(mTransParams.invoice)) {
                ((CreditCardBasedTransaction) transaction).setInvoiceNumber(mTransParams.invoice);
            }
            if (!isStringNullOrEmpty(mTransParams.createAlias)) {
                ((CreditCardBasedTransaction) transaction).setCreateAlias(mTransParams.createAlias);
            }
            if (!isStringNullOrEmpty(mTransParams.alias)) {
                ((CreditCardBasedTransaction) transaction).setAlias(mTransParams.alias);
            }
            // Checked after the alias assignment, so an alias from the request, or any alias the
            // transaction already held, marks the card as not physically present.
            if (((CreditCardBasedTransaction) transaction).getAlias().length() > 0) {
                transaction.setPhysicalCardPresent(false);
            }
            // Gratuity applies only to purchases and is copied even when empty or null.
            if (transaction instanceof CreditCardPurchaseTransaction) {
                ((CreditCardPurchaseTransaction) transaction).setGratuityAmount(mTransParams.gratuityAmount);
            }
            if (!isStringNullOrEmpty(mTransParams.destinationPostalCode)) {
                ((CreditCardBasedTransaction) transaction).setDestZipCode(mTransParams.destinationPostalCode);
            }
            if (!isStringNullOrEmpty(mTransParams.poNumber)) {
                ((CreditCardBasedTransaction) transaction).setPoNumber(mTransParams.poNumber);
            }
            if (!isStringNullOrEmpty(mTransParams.taxAmount)) {
                ((CreditCardBasedTransaction) transaction).setTaxAmount(mTransParams.taxAmount);
            }
            if (!isStringNullOrEmpty(mTransParams.softDescriptor)) {
                transaction.setSoftDescriptor(mTransParams.softDescriptor);
            }
            if (!isStringNullOrEmpty(mTransParams.clerkID)) {
                transaction.setClerkID(mTransParams.clerkID);
            }

            // Copied as is, with no empty check.
            transaction.setSignatureLine(mTransParams.signatureLine);
            if (!isStringNullOrEmpty(mTransParams.currencyCode)) {
                ((CreditCardBasedTransaction) transaction).setCurrencyCode(mTransParams.currencyCode);
            }
            if (!isStringNullOrEmpty(mTransParams.countryCode)) {
                ((CreditCardBasedTransaction) transaction).setCountryCode(mTransParams.countryCode);
            }
            if (!isStringNullOrEmpty(mTransParams.shippingDate)) {
                ((CreditCardBasedTransaction) transaction).setShippingDate(mTransParams.shippingDate);
            }
            if (!isStringNullOrEmpty(mTransParams.receiptCardHolderName)) {
                ((CreditCardBasedTransaction) transaction).setReceiptCardHolderName(mTransParams.receiptCardHolderName);
            }
            if (!isStringNullOrEmpty(mTransParams.shippingAddressLine1)) {
                ((CreditCardBasedTransaction) transaction).setShippingAddressLine1(mTransParams.shippingAddressLine1);
            }
            if (!isStringNullOrEmpty(mTransParams.shippingAddressLine2)) {
                ((CreditCardBasedTransaction) transaction).setShippingAddressLine2(mTransParams.shippingAddressLine2);
            }
            if (!isStringNullOrEmpty(mTransParams.shippingCity)) {
                ((CreditCardBasedTransaction) transaction).setShippingCity(mTransParams.shippingCity);
            }
            if (!isStringNullOrEmpty(mTransParams.shippingState)) {
                ((CreditCardBasedTransaction) transaction).setShippingState(mTransParams.shippingState);
            }
            if (!isStringNullOrEmpty(mTransParams.shippingCountry)) {
                ((CreditCardBasedTransaction) transaction).setShippingCountry(mTransParams.shippingCountry);
            }
            if (!isStringNullOrEmpty(mTransParams.shippingPostalCode)) {
                ((CreditCardBasedTransaction) transaction).setShippingPostalCode(mTransParams.shippingPostalCode);
            }
            if (!isStringNullOrEmpty(mTransParams.language)) {
                ((CreditCardBasedTransaction) transaction).setLanguage(mTransParams.language);
            }

        }
    }


    /**
     * Copies each receipt text field only when it is non-empty, so receipt defaults on the
     * transaction survive blank request values.
     */
    private void assignReceiptFields(CardBasedTransaction transaction) {
        if (!isStringNullOrEmpty(mTransParams.receiptHeader)) {
            transaction.setReceiptHeader(mTransParams.receiptHeader);
        }
        if (!isStringNullOrEmpty(mTransParams.receiptFooter)) {
            transaction.setReceiptFooter(mTransParams.receiptFooter);
        }
        if (!isStringNullOrEmpty(mTransParams.receiptPolicy)) {
            transaction.setReceiptPolicy(mTransParams.receiptPolicy);
        }
        if (!isStringNullOrEmpty(mTransParams.receiptLineItems)) {
            transaction.setReceiptLineItems(mTransParams.receiptLineItems);
        }
        if (!isStringNullOrEmpty(mTransParams.receiptAddress)) {
            transaction.setReceiptAddress(mTransParams.receiptAddress);
        }
        if (!isStringNullOrEmpty(mTransParams.receiptPhone)) {
            transaction.setReceiptPhone(mTransParams.receiptPhone);
        }
    }

    /**
     * Only the first matching instanceof branch runs. Voids copy amount, invoice and return id
     * only when non-empty, while captures, returns and updates copy their values unconditionally,
     * so null request values overwrite the transaction's fields.
     */
    private void assignTransactionTypeFields(TransactionBase trans) {
        if (trans instanceof CreditVoid) {
            if (!isStringNullOrEmpty(mTransParams.amount)) {
                ((CreditVoid) trans).amount = mTransParams.amount;
            }
            if (!isStringNullOrEmpty(mTransParams.invoice)) {
                ((CreditVoid) trans).invoiceNumber = mTransParams.invoice;
            }
            if (!isStringNullOrEmpty(mTransParams.returnId)) {
                ((CreditVoid) trans).returnId = mTransParams.returnId;
            }
            // A void accepts both track types, replacing the CHIP default set in assignBaseFields.
            trans.setTrackCapabilities(XWebTrackCapabilities.BOTH);
        } else if (trans instanceof CreditOnlineCapture) {
            ((CreditOnlineCapture) trans).amount = mTransParams.amount;
            ((CreditOnlineCapture) trans).gratuityAmount = mTransParams.gratuityAmount;
            ((CreditOnlineCapture) trans).softDescriptor = mTransParams.softDescriptor;
            ((CreditOnlineCapture) trans).duplicateMode = XWebDuplicateMode.valueOf(mTransParams.duplicateCheckingMode);
            ((CreditOnlineCapture) trans).signatureFormat = mTransParams.signatureFormat;
            ((CreditOnlineCapture) trans).signatureImage = mTransParams.signatureImage;
            // Captures use no track data, since no card is read.
            trans.setTrackCapabilities(XWebTrackCapabilities.NONE);
        } else if (trans instanceof CreditReturn) {
            ((CreditReturn) trans).setPhysicalCardPresent(false);
            // Returns are sent as card-not-present with no track data.
            trans.setTrackCapabilities(XWebTrackCapabilities.NONE);
            ((CreditReturn) trans).signatureFormat = mTransParams.signatureFormat;
            ((CreditReturn) trans).signatureImage = mTransParams.signatureImage;
        } else if (trans instanceof CreditUpdate) {
            ((CreditUpdate) trans).amount = mTransParams.amount;
            ((CreditUpdate) trans).invoiceNumber = mTransParams.invoice;
            ((CreditUpdate) trans).gratuityAmount = mTransParams.gratuityAmount;
            // Updates use no track data; they also skip the customer fields in assignBaseFields.
            trans.setTrackCapabilities(XWebTrackCapabilities.NONE);
            ((CreditUpdate) trans).destZipCode = mTransParams.destinationPostalCode;
            ((CreditUpdate) trans).poNumber = mTransParams.poNumber;
            ((CreditUpdate) trans).taxAmount = mTransParams.taxAmount;
            ((CreditUpdate) trans).signatureFormat = mTransParams.signatureFormat;
            ((CreditUpdate) trans).signatureImage = mTransParams.signatureImage;
            ((CreditUpdate) trans).duplicateMode = XWebDuplicateMode.valueOf(mTransParams.duplicateCheckingMode);
        }
    }

    /**
     * Sends the apiRequest to the gateway.
     */
    @Override
    public void sendRequestToGateway(IResponseHandler responseHandler) {
        OELogger.logEvent("BaseHandler", "sendRequestToGateway", LogLevel.Info);
        // Stored before the service starts so the gateway callback can reach the caller through
        // sendResponseToCaller.
        this.responseHandler = responseHandler;
        // Reads mTransParams.clientMode, so consolidatedTransaction must already have stored a
        // request model or this throws NullPointerException.
        new DirectToGatewayService(mCurrentTransaction, mTransParams.clientMode, gatewayHandler).execute();
    }

    /**
     * Tell the connected device to begin interaction.
     *
     */
    @Override
    public void startDeviceInteraction(PinPadDevice device, CardReadMode cardReadMode) {
        // Kept for the PIN check in assignBaseFields and for the gateway callbacks.
        mDevice = device;
        mDeviceParameters.cardReadMode = cardReadMode;
        // NONE means choose from the device's features. For example, a device with swipe and
        // insert but no tap gets SWIPE_OR_INSERT, and a device with insert and tap but no swipe
        // falls through to SWIPE.
        if (cardReadMode == CardReadMode.NONE) {
            boolean supportsSwipe = mDevice.supportsFeature(Features.Swipe);
            boolean supportsDip = mDevice.supportsFeature(Features.Insert);
            boolean supportsTap = mDevice.supportsFeature(Features.Tap);
            if (supportsSwipe && supportsDip && supportsTap) {
                mDeviceParameters.cardReadMode = CardReadMode.SWIPE_OR_INSERT_OR_TAP;
            } else if (supportsSwipe && supportsDip) {
                mDeviceParameters.cardReadMode = CardReadMode.SWIPE_OR_INSERT;
            } else {
                mDeviceParameters.cardReadMode = CardReadMode.SWIPE;
            }
        }
        // Starts the interaction with the shared parameters object, which may still carry an
        // amount or type from an earlier EMV start.
        device.startInteraction(mDeviceParameters);
    }

    @Override
    public void startInteractionForEmv(PinPadDevice device, LegacyTransactionRequestModel model, CardReadMode cardReadMode) {
        mDeviceParameters.amount = model.amount;
        mDeviceParameters.transactionType = model.transactionType;
        mDeviceParameters.cardReadMode = cardReadMode;
        // The card read mode is passed through unchanged; unlike startDeviceInteraction, NONE is
        // not expanded here.
        device.startEmv(mDeviceParameters);
    }


    /**
     * Handle processor responses (apiResponse messages).
     *
     * @param device
     * @param responseType
     */
    public abstract void processGatewayResponse(PinPadDevice device, EGWTransactionType responseType);

    /**
     * On gateway response, reads the response code and sends the resulting
     * status of the transaction to the caller.
     */
    protected void processGatewayResponseForMSR() {
        // Reads the response code from the reply data held by DataHandler; it is null when the
        // code is absent.
        String responseCode = DataHandler.getResponseValue("ResponseCode");

        // The signature-line flag is refreshed only for the four approval codes, so a decline
        // leaves the previous value in DataHandler.
        if (responseCode != null && (responseCode.equals("007") || responseCode.equals("000") || responseCode.equals("011") || responseCode.equals("032"))) {
            DataHandler.signatureLine = DataHandler.isSignatureLinePresent();
        }

        // Approval codes report APPROVED; anything else, including a missing code, reports DECLINED.
        switch (responseCode == null ? "" : responseCode) {
            case "007":
                sendResponseToCaller(OEResultCode.APPROVED);
                break;
            // For non-update transactions these codes parse the full processor reply and overwrite
            // mTransParams.transactionID with the gateway's id. A later void or capture built from
            // the same model would then carry that id through assignBaseFields.
            case "000":
            case "011":
                // Updates report approval without parsing the processor reply, so the stored
                // transaction id is kept.
                if (mCurrentTransaction == EGWTransactionType.CreditUpdateTransaction) {
                    sendResponseToCaller(OEResultCode.APPROVED);
                } else {
                    EmvProcessorResponse emvProcessorResponse = new EmvProcessorResponse();
                    emvProcessorResponse.parseResponse();
                    mTransParams.transactionID = emvProcessorResponse.transactionID;
                    sendResponseToCaller(OEResultCode.APPROVED);
                }
                break;
            case "032":
                sendResponseToCaller(OEResultCode.APPROVED);
                break;
            default:
                sendResponseToCaller(OEResultCode.DECLINED);
                break;
        }
    }

    /**
     * Every result path in this class ends here; the call does nothing when sendRequestToGateway
     * has not registered a handler.
     */
    protected void sendResponseToCaller(OEResultCode transactionStatus) {
        if (responseHandler != null) responseHandler.onFinalResponseReceived(transactionStatus);
    }

    /**
     * Error handler.
     * @param device - PinPadDevice
     */
    public abstract void processGatewayUnreachable(final PinPadDevice device);
}
