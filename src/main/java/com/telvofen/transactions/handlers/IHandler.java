/*
 * Contract shared by the handlers that HandlerFactory returns. Its methods start card reading on a
 * pin pad with a read mode, with an EMV variant that also takes the request model. Others process
 * read card data with a PIN, or finish an EMV transaction given the approval outcome, each
 * returning a boolean. The last sends the request to the gateway and reports back through
 * IResponseHandler.
 */
package com.telvofen.transactions.handlers;

import com.telvofen.device.pinpadcontroller.common.PinPadDevice;
import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.transactions.IResponseHandler;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;

public interface IHandler {
    void startDeviceInteraction(PinPadDevice pinPadDevice, DeviceEnums.CardReadMode cardReadMode);
    void startInteractionForEmv(PinPadDevice pinPadDevice, LegacyTransactionRequestModel requestModel, DeviceEnums.CardReadMode cardReadMode);
    boolean consolidatedTransaction(CardData cardData, String cardPin, LegacyTransactionRequestModel requestModel);
    boolean emvFinishTransaction(CardData cardData, LegacyTransactionRequestModel requestModel,boolean isTransactionApproved);
    void sendRequestToGateway(IResponseHandler responseHandler);
}
