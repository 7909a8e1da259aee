/*
 * Holds the result of a payment: gateway transaction id, invoice reference, status text, flags,
 * declines, receipt data, token and an attempt status, each with a getter and setter and no logic.
 */
package com.belmebex.android.Payments.model;

public class PaymentResponse {

    protected String pgTransId;

    protected String invGuid;

    /**
     * A fresh response reads as a success in status and responseText but as Failed in
     * paymentAttemptStatus. These fields are independent, so whoever fills the response must set
     * each one it relies on.
     */
    protected String status = "success";

    protected String responseText = "Payment Successful";

    protected Boolean isSuspicious = false;

    protected Boolean gatewayDecline = false;

    /**
     * paymentDeclines and receiptData start as the four-letter text "null", not a null reference,
     * so a null check on a fresh instance is false.
     */
    protected String paymentDeclines = "null";

    protected PaymentAttemptStatus paymentAttemptStatus = PaymentAttemptStatus.Failed;

    protected String receiptData = "null";

    protected String token = null;

    public String getPgTransId() {
        return pgTransId;
    }

    public void setPgTransId(String pgTransId) {
        this.pgTransId = pgTransId;
    }

    public String getInvGuid() {
        return invGuid;
    }

    public void setInvGuid(String invGuid) {
        this.invGuid = invGuid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponseText() {
        return responseText;
    }

    public void setResponseText(String responseText) {
        this.responseText = responseText;
    }

    /**
     * The accessors drop the is prefix of isSuspicious, so bean-style tools see a property named
     * suspicious. The Boolean can read null after setSuspicious(null).
     */
    public Boolean getSuspicious() {
        return isSuspicious;
    }

    public void setSuspicious(Boolean suspicious) {
        isSuspicious = suspicious;
    }

    public Boolean getGatewayDecline() {
        return gatewayDecline;
    }

    public void setGatewayDecline(Boolean gatewayDecline) {
        this.gatewayDecline = gatewayDecline;
    }

    public String getPaymentDeclines() {
        return paymentDeclines;
    }

    public void setPaymentDeclines(String paymentDeclines) {
        this.paymentDeclines = paymentDeclines;
    }

    public PaymentAttemptStatus getPaymentAttemptStatus() {
        return paymentAttemptStatus;
    }

    public void setPaymentAttemptStatus(PaymentAttemptStatus paymentAttemptStatus) {
        this.paymentAttemptStatus = paymentAttemptStatus;
    }

    public String getReceiptData() {
        return receiptData;
    }

    public void setReceiptData(String receiptData) {
        this.receiptData = receiptData;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
