package com.telvofen.transactions.web;

/**
 * Values of the gateway's request and response fields.
 */
public class TransactionEnum {

    /**
     * Platform environments, matched case-sensitively against X-GP-Environment.
     */
    public enum Environment {
        dev,
        qa,
        pit,
        cert,
        prod
    }

    public enum XWebTranType {
        CreditSaleTransaction,
        CreditAuthTransaction,
        CreditOnlineCaptureTransaction,
        CreditUpdateTransaction,
        CreditVoidTransaction,
        CreditReturnTransaction
    }

    /**
     * Which card data the terminal can send: chip, magnetic stripe and chip, or none (the
     * transaction refers to an earlier one).
     */
    public enum XWebTrackCapabilities {
        NONE,
        CHIP,
        BOTH
    }

    public enum XWebDuplicateMode {
        CHECKING_ON,
        CHECKING_OFF
    }

    public enum XWebEnablePartialApprovals {
        Enable,
        Disable
    }

    public enum XWebVoidReasonCode {
        CreditPurchaseErrorAtTerminalReversal
    }

    /**
     * Element names of the gateway response.
     */
    public enum XWebResponseFields {
        ResponseCode,
        ResponseDescription,
        TrackingID,
        TransactionID,
        Amount,
        CardType,
        CardBrand,
        CardBrandShort,
        MaskedAcctNum,
        ExpDate,
        EntryLegend,
        ProcessorResponse,
        BatchNum,
        BatchAmount,
        ApprovalCode,
        LocalDate,
        LocalTime,
        Language,
        SignatureLine,
        EMVResponseCode,
        EMVIssuerAuthenticationData,
        EMVDedicatedFileName,
        EMVIssuerScriptTemplate1,
        EMVIssuerScriptTemplate2
    }
}
