/*
 * Holds one gateway transaction reply as public string fields for card, batch, approval and EMV
 * issuer data. parseResponse fills the fields by asking DataHandler for each value under its
 * XWebResponseFields name. It must therefore run after DataHandler holds the reply and before any
 * field is read, since until then the fields are null. getGlobalProcessorResponse then gives a
 * shortened form of the processor response.
 */
package com.telvofen.transactions.gateway;

import com.telvofen.transactions.legacy.DataHandler;
import com.telvofen.transactions.utils.EmvUtils;
import com.telvofen.transactions.web.TransactionEnum;

public class EmvProcessorResponse {
    public String responseCode;
    public String deviceEncrypted;
    public String responseDescription;
    public String trackingID;
    public String transactionID;
    public String amount;
    public String cardType;
    public String cardBrand;
    public String cardBrandShort;
    public String maskedAcctNum;
    public String entryMethod;
    public String expDate;
    public String processorResponse;
    public String batchNum;
    public String batchAmount;
    public String approvalCode;
    public String localDate;
    public String localTime;
    public String language;
    public String emvResponseCode;
    public String emvIssuerAuthenticationData;
    public String emvDedicatedFileName;
    public String emvIssuerScriptTemplate1;
    public String emvIssuerScriptTemplate2;

    /**
     * Each field is looked up by the toString text of its enum constant. A call overwrites every
     * field it assigns, so calling again after DataHandler holds a new reply replaces those
     * values.
     */
    public void parseResponse(){
        responseCode = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.ResponseCode.toString());
        responseDescription = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.ResponseDescription.toString());
        trackingID = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.TrackingID.toString());
        transactionID = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.TransactionID.toString());
        amount = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.Amount.toString());
        cardType = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.CardType.toString());
        cardBrand = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.CardBrand.toString());
        cardBrandShort = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.CardBrandShort.toString());
        maskedAcctNum = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.MaskedAcctNum.toString());
        expDate = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.ExpDate.toString());
        // entryMethod is filled from the EntryLegend field, not from a field named for the entry
        // method.
        entryMethod = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.EntryLegend.toString());
        processorResponse = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.ProcessorResponse.toString());
        batchNum = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.BatchNum.toString());
        batchAmount = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.BatchAmount.toString());
        approvalCode = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.ApprovalCode.toString());
        localDate = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.LocalDate.toString());
        localTime = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.LocalTime.toString());
        language = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.Language.toString());
        emvResponseCode = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.EMVResponseCode.toString());
        emvIssuerAuthenticationData = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.EMVIssuerAuthenticationData.toString());
        emvDedicatedFileName = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.EMVDedicatedFileName.toString());
        emvIssuerScriptTemplate1 = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.EMVIssuerScriptTemplate1.toString());
        emvIssuerScriptTemplate2 = DataHandler.getResponseValue(TransactionEnum.XWebResponseFields.EMVIssuerScriptTemplate2.toString());
    }

    /**
     * Cuts processorResponse to its first three characters and writes the shortened text back into
     * the field. Later reads of processorResponse therefore see the short form, and repeated calls
     * return the same value. For example, "ABCDE" becomes "ABC", while "AB" or any three-character
     * value is returned unchanged.
     */
    public String getGlobalProcessorResponse(){
        if(!EmvUtils.isStringNullOrEmpty(processorResponse) && processorResponse.length() > 3){
            processorResponse = processorResponse.substring(0,3);
        }
        return processorResponse;
    }
}
