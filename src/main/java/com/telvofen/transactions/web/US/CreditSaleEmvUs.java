package com.telvofen.transactions.web.US;

import com.telvofen.transactions.web.EmvDataElements;
import com.telvofen.transactions.web.common.IEmvTransaction;

/**
 * US credit sale that may carry chip data.
 */
public class CreditSaleEmvUs extends CreditSaleUs implements IEmvTransaction {

    @Override
    public void setEmvData(EmvDataElements emvData) {
        this.emvData = emvData;
    }
}
