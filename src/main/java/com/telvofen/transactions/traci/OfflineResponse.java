package com.telvofen.transactions.traci;

import com.google.gson.Gson;
import com.telvofen.device.pinpadcontroller.model.CardData;
import com.telvofen.device.pinpadcontroller.model.EmvCardData;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;

/**
 * The JSON result of a transaction declined because the gateway could not be reached, built from
 * the request and the card data alone.
 */
public class OfflineResponse {

    public String getResponse(LegacyTransactionRequestModel requestModel, CardData cardData) {
        Receipt receipt = cardData instanceof EmvCardData
                ? new EmvReceipt(requestModel, (EmvCardData) cardData)
                : new Receipt(requestModel, cardData);
        return new Gson().toJson(receipt.getOfflineJsonResponse());
    }
}
