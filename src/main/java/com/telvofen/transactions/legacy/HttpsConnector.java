/*
 * Posts a request through GatewayCommunication, logs the target URL and the reply, and records the
 * reply in DataHandler.Responses before returning it.
 */
package com.telvofen.transactions.legacy;

import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;

public class HttpsConnector {

    public static String TAG_NAME = "HttpsConnector";

    public static String postToUrl(String urlString, String request, boolean isTransactionResponse) {
        // The request body carries credentials and card data, so only the target is logged
        OELogger.logEvent(TAG_NAME,urlString, LogLevel.Info);
        String response = GatewayCommunication.processRequest(request, urlString);
        OELogger.logEvent(TAG_NAME,"response: "+response, LogLevel.Info);
        // GatewayCommunication's failure strings all begin with "Error", so they are appended as
        // client responses rather than stored.
        if(!response.startsWith("Error")){
            DataHandler.Responses.setResponse(response,isTransactionResponse);
        }else{
           DataHandler.Responses.appendClientResponse(response);
        }
        return response;
    }
}
