/*
 * Handles US credit transactions for magnetic-stripe cards, and UsEmvHandler extends it with EMV
 * chip handling. getTransaction creates the plain US request objects, and startDeviceInteraction
 * fixes the currency to USD before delegating to BaseHandler. assignFields sets only the base
 * fields from paramMap and ignores the card data, and gateway replies go through the MSR path.
 * There is no EMV completion step here, so emvFinishTransaction always returns false.
 */
package com.telvofen.transactions.handlers.US;

import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.settings.OEResultCode;
import com.telvofen.transactions.EGWTransactionType;
import com.telvofen.transactions.handlers.Common.BaseHandler;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;
import com.telvofen.transactions.web.US.CreditAuthUs;
import com.telvofen.transactions.web.US.CreditOnlineCaptureUS;
import com.telvofen.transactions.web.US.CreditReturnUs;
import com.telvofen.transactions.web.US.CreditSaleUs;
import com.telvofen.transactions.web.US.CreditUpdateUs;
import com.telvofen.transactions.web.US.CreditVoidUs;
import com.telvofen.transactions.web.common.TransactionBase;

public class UsHandler extends BaseHandler {

    /**
     * Unlike the EMV subclass, this does not store the type in mCurrentTransaction; any type
     * outside the six credit requests yields null.
     */
    @Override
    public TransactionBase getTransaction(EGWTransactionType mCurrentTransaction) {

        TransactionBase transaction;

        switch (mCurrentTransaction) {
            case CreditSaleTransaction:
                transaction = new CreditSaleUs();
                break;
            case CreditAuthTransaction:
                transaction = new CreditAuthUs();
                break;
            case CreditVoidTransaction:
                transaction = new CreditVoidUs();
                break;
            case CreditUpdateTransaction:
                transaction = new CreditUpdateUs();
                break;
            case CreditReturnTransaction:
                transaction = new CreditReturnUs();
                break;
            case CreditOnlineCaptureTransaction:
                transaction = new CreditOnlineCaptureUS();
                break;
            default:
                transaction = null;
                break;
        }

        return transaction;
    }


    @Override
    public void startDeviceInteraction(PinPadDevice device, DeviceEnums.CardReadMode cardReadMode) {

        // The currency is set before BaseHandler starts the interaction, so the device is set up
        // for USD whatever value was there before.
        this.mDeviceParameters.currency = DeviceEnums.Currencies.USD;
        super.startDeviceInteraction(device, cardReadMode);
    }

    @Override
    public void assignFields(TransactionBase transaction, CardData cardData, String paramMap) {
        // cardData is not read here; card fields reach the request only through subclass
        // overrides.
        super.assignBaseFields(transaction, paramMap);
    }

    @Override
    public void processGatewayResponse(PinPadDevice device, EGWTransactionType egwTransactionType) {
        super.processGatewayResponseForMSR();
    }

    /**
     * An unreachable gateway is reported to the caller as OFFLINE_DECLINED, and the device is not
     * contacted.
     */
    @Override
    public void processGatewayUnreachable(PinPadDevice device) {
        sendResponseToCaller(OEResultCode.OFFLINE_DECLINED);
    }

    @Override
    public boolean emvFinishTransaction(CardData cardData, LegacyTransactionRequestModel requestModel, boolean shouldReverseTransaction) {
        return false;
    }
}
