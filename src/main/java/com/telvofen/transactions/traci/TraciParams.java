package com.telvofen.transactions.traci;

import com.telvofen.settings.OEResultCode;
import com.telvofen.transactions.TransactionType;

public class TraciParams {
    private TransactionType transactionType;
    private String environment;
    private String authorization;
    private String apiKey;
    private String requestId;
    private String version;
    private String sourceAppName;
    private String sourceAppVersion;
    private String transactionId;
    private String referenceId;
    private String contentType;
    private String xmlString;
    private OEResultCode resultCode;

    public OEResultCode getResultCode() {
        return resultCode;
    }

    public void setResultCode(OEResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSourceAppName() {
        return sourceAppName;
    }

    public void setSourceAppName(String sourceAppName) {
        this.sourceAppName = sourceAppName;
    }

    public String getSourceAppVersion() {
        return sourceAppVersion;
    }

    public void setSourceAppVersion(String sourceAppVersion) {
        this.sourceAppVersion = sourceAppVersion;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getXmlString() {
        return xmlString;
    }

    public void setXmlString(String xmlString) {
        this.xmlString = xmlString;
    }
}
