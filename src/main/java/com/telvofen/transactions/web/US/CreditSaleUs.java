package com.telvofen.transactions.web.US;

import com.telvofen.transactions.web.TransactionEnum;
import com.telvofen.transactions.web.common.CreditCardPurchaseTransaction;

/**
 * US credit sale from a swiped card, an alias or encrypted card data.
 */
public class CreditSaleUs extends CreditCardPurchaseTransaction {

    public CreditSaleUs() {
        super(TransactionEnum.XWebTranType.CreditSaleTransaction);
    }
}
