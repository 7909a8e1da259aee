package com.telvofen.transactions.web.US;

import com.telvofen.transactions.web.EmvDataElements;
import com.telvofen.transactions.web.common.IEmvTransaction;

/**
 * US credit auth that may carry chip data.
 */
public class CreditAuthEmvUs extends CreditAuthUs implements IEmvTransaction {

    @Override
    public void setEmvData(EmvDataElements emvData) {
        this.emvData = emvData;
    }
}
