/*
 * Holds process-wide static state for the legacy transaction flow: signature capture, card entry
 * method, timestamps, the last transaction XML, the shared ApiResponses store, parameter maps,
 * application identity strings and the processing mode. Its helpers read the current response's
 * fields from Responses, rebuilding the itemized Intent on each call and matching the key suffix
 * that Intent uses. They also check the latest raw gateway response for a signature line. Because
 * everything is static, all callers share and can overwrite the same values.
 */
package com.telvofen.transactions.legacy;

import android.content.Intent;
import android.graphics.Bitmap;

import com.telvofen.device.pinpadcontroller.enums.DeviceEnums;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.transactions.web.TransactionEnum;

import java.util.Date;
import java.util.HashMap;

public class DataHandler {
    // static signature region
    public static Bitmap signatureImage = null;
    public static boolean signatureLine = false;
    //endregion

    // static emv region
    public static DeviceEnums.CardEntryMethods ENTRY_TYPE = DeviceEnums.CardEntryMethods.Unknown;
    //endregion

    public static Date ProcessButtonTime;
    public static Date startTime;
    public static Date interMediateTime;

    // response region
    private static String transactionXml;
    public static String getTransactionXml() { return transactionXml; }
    public static void setTransactionXml(String xml) { transactionXml  = xml; }

    /**
     * A single shared response store; getResponseValue, responseContainsError and
     * isSignatureLinePresent all read from it.
     */
    public static ApiResponses Responses = new ApiResponses();

    public static HashMap<String, String> GatewayParameterCollection = new HashMap<>();
    public static HashMap<String, String> ClientParameterCollection = new HashMap<>();

    public static String posType = "MOBILE";
    public static String applicationName = "OE_Mobile_Android";
    public static String applicationVersion = "0.1";
    public static String certificationID = "OEMAV2.0";

    public static ClientModes processingMode = ClientModes.NONE;

    // methods
    public static String getResponseValue(String fieldName) {
        if (fieldName == null || Responses == null) {
            OELogger.logEvent("DataHandler","Cannot find field, null data.", LogLevel.Error);
            return null;
        }

        // Rebuilt on each call from the last parsed record, so a lookup sees only the current
        // response's fields.
        Intent response = Responses.getCurrentResponse(OutputFormats.ITEMIZED);
        if (response == null) {
            OELogger.logEvent("DataHandler","Cannot find field, no results.", LogLevel.Error);
            return null;
        }
        // With three parsed records, for example, "ResponseDescription" is looked up as
        // "ResponseDescription_3".
        return response.getStringExtra(indexedKey(fieldName));

    }

    // The itemized intent of the current (last) response suffixes its keys with the response count
    private static String indexedKey(String key) {
        int size;
        if (key != null && Responses != null) {
            size = Responses.size();
            if (size > 1)
                return key + "_" + size;
            else
                return key;
        }
        return null;
    }

    public static boolean responseContainsError() {
        String responseDescription = getResponseValue("ResponseDescription");
        // A missing ResponseDescription, as when nothing has been parsed yet, counts as an error,
        // as does one starting with "Error:".
        if (responseDescription == null || responseDescription.startsWith("Error:"))
            return true;
        return false;
    }

    public static boolean isSignatureLinePresent() {
        if (Responses == null)
            return false;

        // Starting at the last index yields an Intent holding only the latest raw gateway
        // response.
        Intent response = Responses.getGatewayResponses(Responses.getGatewayResponseSize() - 1);
        if (response == null)
            return false;
        // The extra's key follows the ApiResponses naming: "response" for a single response, and
        // "response_N" once there are N > 1, for example "response_3".
        String responseString = response.getExtras().getString(Responses.getGatewayResponseSize() > 1 ? "response_" + Responses.getGatewayResponseSize() : "response");

        // This is a plain substring test on the raw response text for the SignatureLine field
        // name.
        if (responseString != null && responseString.contains(TransactionEnum.XWebResponseFields.SignatureLine.toString()))
            return  true;
        return false;
    }

    public static String getCurrentGatewayResponse(){
        return Responses.getCurrentGatewayResponse();
    }
}
