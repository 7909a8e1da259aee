package com.belmebex.android.model;

/**
 * The error a webservice reply carries (ExternalAgreementResponse).
 */
public class Error {
    public Integer errorCode;
    public String errorTitle;
    public String errorMessage;
}
