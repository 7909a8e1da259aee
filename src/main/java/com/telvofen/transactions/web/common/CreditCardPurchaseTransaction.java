package com.telvofen.transactions.web.common;

import com.telvofen.transactions.web.TransactionEnum;

/**
 * A card purchase (sale or auth), which may carry a gratuity.
 */
public abstract class CreditCardPurchaseTransaction extends CreditCardBasedTransaction {

    protected CreditCardPurchaseTransaction(TransactionEnum.XWebTranType tranType) {
        super(tranType);
    }

    public void setGratuityAmount(String gratuityAmount) {
        set("GratuityAmount", gratuityAmount);
    }
}
