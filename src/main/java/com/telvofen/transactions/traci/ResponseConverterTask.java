package com.telvofen.transactions.traci;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telvofen.settings.OEResultCode;
import com.telvofen.transactions.TransactionType;
import com.telvofen.transactions.gateway.APIResponse;
import com.telvofen.transactions.gateway.NetworkConnection;
import com.telvofen.transactions.jsonresponse.ResponseError;
import com.telvofen.transactions.jsonresponse.ResponseHeader;
import com.telvofen.transactions.jsonresponse.ResponsePayload;
import com.telvofen.transactions.legacy.DataHandler;
import com.telvofen.transactions.web.TransactionEnum;

import java.util.HashMap;

public class ResponseConverterTask extends AsyncTask<TraciParams, Void, TraciResult> {
    private ResponseConverter.JsonConvert convert;

    public ResponseConverterTask(ResponseConverter.JsonConvert convert) {
        this.convert = convert;
    }

    @Override
    protected void onPostExecute(TraciResult traciResult) {
        if (convert != null && traciResult != null) {
            convert.onJsonConversion(traciResult.getJsonResponse());
        }
    }

    @Override
    protected TraciResult doInBackground(TraciParams... traciParams) {
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("Authorization", traciParams[0].getAuthorization());
        request.put("Content-Type", "application/xml");
        request.put("X-GP-Api-Key", traciParams[0].getApiKey());
        request.put("X-GP-Request-Id", traciParams[0].getRequestId());
        request.put("X-GP-Source-App-Name", "mobile_sdk");
        request.put("X-GP-Source-App-Version", "1.0.0");
        request.put("X-GP-Version", "2018-11-08");

        APIResponse response = NetworkConnection.processRequest(getEndpointUrl(traciParams[0].getEnvironment(), traciParams[0].getTransactionType()), request, traciParams[0].getXmlString());

        if (DataHandler.Responses.getGatewayResponses().size() > 1) {
            APIResponse merchantResponse = NetworkConnection.processRequest(getEndpointUrl(traciParams[0].getEnvironment(), traciParams[0].getTransactionType()), request, DataHandler.Responses.getGatewayResponses().get(0));
            response.setResponseBody(mergeResponses(merchantResponse.getResponseBody(), response.getResponseBody(), traciParams[0].getResultCode()));
        }

        return toTraciResult(response, traciParams[0].getRequestId());
    }

    private String getEndpointUrl(String environment, TransactionType transactionType) {
        String baseUrl = "https://api.paygateway.com/";
        if (environment.equals(TransactionEnum.Environment.dev.toString())) {
            baseUrl = "https://api.dev.paygateway.com/";
        } else if (environment.equals(TransactionEnum.Environment.qa.toString())) {
            baseUrl = "https://api.qa.paygateway.com/";
        } else if (environment.equals(TransactionEnum.Environment.pit.toString())) {
            baseUrl = "https://api.pit.paygateway.com/";
        } else if (environment.equals(TransactionEnum.Environment.cert.toString())) {
            baseUrl = "https://api.cert.paygateway.com/";
        }

        switch (transactionType) {
            case CREATE_AUTH:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/createAuth");break;
            case CAPTURE_AUTH:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/captureAuth");break;
            case VOID_SALE:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/voidSale");break;
            case VOID_AUTH:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/voidAuth");break;
            case VOID_CAPTURE:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/voidCapture");break;
            case VOID_RETURN:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/voidReturn");break;
            case UPDATE_SALE:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/updateSale");break;
            case UPDATE_AUTH:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/updateAuth");break;
            case UPDATE_CAPTURE:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/updateCapture");break;
            case RETURN_SALE:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/returnSale");break;
            case RETURN_CAPTURE:baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/returnCapture");break;
            default:
                baseUrl = baseUrl.concat("traci/sources/egw/targets/mobile_sdk/transaction_types/createSale");break;
        }

        return baseUrl;
    }

    private TraciResult toTraciResult(APIResponse response, String requestId) {
        TraciResult result = new TraciResult();

        if (response != null) {
            result.setResponseCode(response.getResponseCode());
            if (response.isSuccess()) {
                //construct success response
                if (response.getResponseBody() != null) {
                    result.setJsonResponse(response.getResponseBody());
                }
            } else { //construct error response
                ResponseError error = new ResponseError();
                ResponseHeader header = new ResponseHeader();
                header.statusCode = String.valueOf(response.getResponseCode());
                header.statusMessage = response.getResponseMessage();
                header.requestId = requestId;
                error.setHeader(header);
                Gson g = new Gson();
                try {
                    error.setPayload(g.fromJson(response.getErrorMessage(), ResponsePayload.class));
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                result.setJsonResponse(g.toJson(error));
            }
        }

        return result;
    }

    private static String mergeResponses(String merchantResponse, String cardUserResponse, OEResultCode resultCode) {
        Gson g = new Gson();
        TraciResult traciResult = g.fromJson(merchantResponse, TraciResult.class);
        TraciResult result2 = g.fromJson(cardUserResponse, TraciResult.class);
        if (result2 == null) {
            return cardUserResponse;
        }
        try {
            if (traciResult.payload.card.token != null && result2.payload.card.token == null) {
                result2.payload.card.token = traciResult.payload.card.token;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        applyResultCode(result2, resultCode);

        return g.toJson(result2);
    }

    private static void applyResultCode(TraciResult result, OEResultCode resultCode) {
        switch (resultCode) {
            case APPROVED:
            case APPROVED_SIGNATURE_REQUIRED: break;
            default:{
                result.header.statusCode = 470;
                result.header.statusMessage = "Declined";
                result.payload.status = "Declined";
            }
        }
    }
}
