package com.belmebex.android.model;

/**
 * A warning in the warnings list a webservice reply carries (ExternalAgreementResponse).
 */
public class Warning {
    public Integer warningCode;
    public String warningTitle;
    public String warningMessage;
}
