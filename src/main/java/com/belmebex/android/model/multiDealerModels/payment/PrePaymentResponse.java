/*
 * Serializable holder for pre-payment values. It holds department, order, invoice, payment attempt
 * and user identifiers, two key and token strings, a response string with reason text, an amount,
 * an environment name and a pay URL. Every field is a reference type, so each is null until its
 * setter runs. No setter validates, trims or converts its input, and the class has no logic that
 * ties fields to one another.
 */
package com.belmebex.android.model.multiDealerModels.payment;

import java.io.Serializable;

/**
 * Pre-payment response
 */

public class PrePaymentResponse implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after recompiling, as long as field types
     * stay compatible. Otherwise the runtime computes the value from the class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * departmentId and departmentUUID are separate Strings. Nothing here keeps them consistent, so
     * either can be set without the other.
     */
    private String departmentId;
    /**
     * Not transient, so Java serialization writes this value along with every other field.
     */
    private String apiKey;
    /**
     * Also not transient, so it is written out whenever an instance is serialized.
     */
    private String authToken;
    private Long dealerOrderID;
    private Long invoiceID;
    /**
     * Long like dealerOrderID and invoiceID, so an unset value reads back as null, not zero.
     */
    private Long paymentAttemptID;
    private String departmentUUID;
    /**
     * Stored as free text. Any interpretation of it as a status happens outside this class.
     */
    private String response;
    private String responseReasonText;
    /**
     * Kept as a String, so no numeric parsing, rounding or currency handling happens here.
     */
    private String invoiceAmount;
    private String environment;
    private String invoiceGUID;
    private String payUrl;
    private Long paymentUserId;
    /**
     * Independent of paymentUserId. No setter copies one into the other.
     */
    private Long originalPaymentUserId;
    /**
     * A Boolean, so callers must handle null before unboxing it into a boolean test.
     */
    private Boolean includeSignature;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public Long getDealerOrderID() {
        return dealerOrderID;
    }

    public void setDealerOrderID(Long dealerOrderID) {
        this.dealerOrderID = dealerOrderID;
    }

    public Long getInvoiceID() {
        return invoiceID;
    }

    public void setInvoiceID(Long invoiceID) {
        this.invoiceID = invoiceID;
    }

    public String getDepartmentUUID() {
        return departmentUUID;
    }

    public void setDepartmentUUID(String departmentUUID) {
        this.departmentUUID = departmentUUID;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponseReasonText() {
        return responseReasonText;
    }

    public void setResponseReasonText(String responseReasonText) {
        this.responseReasonText = responseReasonText;
    }

    public String getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(String invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public Long getPaymentAttemptID() {
        return paymentAttemptID;
    }

    public void setPaymentAttemptID(Long paymentAttemptID) {
        this.paymentAttemptID = paymentAttemptID;
    }

    public String getInvoiceGUID() {
        return invoiceGUID;
    }

    public void setInvoiceGUID(String invoiceGUID) {
        this.invoiceGUID = invoiceGUID;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public Long getPaymentUserId() {
        return paymentUserId;
    }

    public void setPaymentUserId(Long paymentUserId) {
        this.paymentUserId = paymentUserId;
    }

    public Long getOriginalPaymentUserId() {
        return originalPaymentUserId;
    }

    public void setOriginalPaymentUserId(Long originalPaymentUserId) {
        this.originalPaymentUserId = originalPaymentUserId;
    }

    public Boolean getIncludeSignature() {
        return includeSignature;
    }

    public void setIncludeSignature(Boolean includeSignature) {
        this.includeSignature = includeSignature;
    }


}
