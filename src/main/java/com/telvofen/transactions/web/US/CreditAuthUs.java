package com.telvofen.transactions.web.US;

import com.telvofen.transactions.web.TransactionEnum;
import com.telvofen.transactions.web.common.CreditCardPurchaseTransaction;

/**
 * US credit auth from a swiped card, an alias or encrypted card data. A zero amount is an account inquiry.
 */
public class CreditAuthUs extends CreditCardPurchaseTransaction {

    public CreditAuthUs() {
        super(TransactionEnum.XWebTranType.CreditAuthTransaction);
    }
}
