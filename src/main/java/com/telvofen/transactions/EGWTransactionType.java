package com.telvofen.transactions;

/**
 * Gateway transaction types. The names are the gateway's TransactionType values.
 */
public enum EGWTransactionType {
    CreditSaleTransaction,
    CreditAuthTransaction,
    CreditOnlineCaptureTransaction,
    CreditUpdateTransaction,
    CreditVoidTransaction,
    CreditReturnTransaction
}
