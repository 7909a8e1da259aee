package com.telvofen.transactions.traci;

import com.telvofen.settings.OEResultCode;
import com.telvofen.transactions.jsonrequest.TransactionRequestModel;

public class ResponseConverter {

    public void convertXmlToJsonResponse(TransactionRequestModel transactionData, OEResultCode resultCode, String strXmlString, ResponseConverter.JsonConvert callback) {
        TraciParams params = new TraciParams();
        params.setTransactionType(transactionData.transactionType);
        params.setXmlString(strXmlString);
        params.setAuthorization(transactionData.getHeader().authorization);

        params.setApiKey(transactionData.getHeader().apiKey);
        params.setRequestId(transactionData.getHeader().requestId);
        params.setSourceAppName(transactionData.getHeader().partnerAppName);
        params.setSourceAppVersion(transactionData.getHeader().partnerAppVersion);
        params.setEnvironment(transactionData.getHeader().environment);
        params.setResultCode(resultCode);
        ResponseConverterTask task = new ResponseConverterTask(callback);

        task.execute(params);
    }

    public interface JsonConvert {
        void onJsonConversion(String strJsonResponse);
    }
}
