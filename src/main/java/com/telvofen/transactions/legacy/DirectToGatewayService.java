/*
 * Sends one prepared request to the gateway in the background through the inherited postToGateway,
 * then reports the outcome to a Handler. Success or failure is judged not from the empty Bundle
 * that doInBackground returns but from the response description held in DataHandler's shared
 * responses. The message's what is the ResultSuccess ordinal and its obj is the transaction type.
 */
package com.telvofen.transactions.legacy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.transactions.EGWTransactionType;

public class DirectToGatewayService extends XWebService {
    private Handler handler;
    private EGWTransactionType transactionType;
    private String requestData;

    public DirectToGatewayService(EGWTransactionType transactionType, String requestData, Handler handler) {
        super();
        this.transactionType = transactionType;
        this.handler = handler;
        this.requestData = requestData;
    }

    @Override
    protected Bundle doInBackground(String... params) {
        postToGateway(requestData);
        return  new Bundle();
    }

    @Override
    protected void onPostExecute(Bundle result) {
        Message msg = new Message();

        if (DataHandler.responseContainsError()) {
            OELogger.logEvent(this.getClass().getSimpleName(), "Error", LogLevel.Error);
            msg = handler.obtainMessage(ResultSuccess.FAILED.ordinal(), transactionType);
        }
        else {
            msg = handler.obtainMessage(ResultSuccess.SUCCESS.ordinal(), transactionType);
            OELogger.logEvent(this.getClass().getSimpleName(), "Success", LogLevel.Info);
        }

        handler.sendMessage(msg);
    }
}
