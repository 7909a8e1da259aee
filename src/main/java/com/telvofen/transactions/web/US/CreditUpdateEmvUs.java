package com.telvofen.transactions.web.US;

import com.telvofen.transactions.web.EmvDataElements;
import com.telvofen.transactions.web.common.IEmvTransaction;

/**
 * US credit update that may carry chip data, e.g. the internal update closing a chip sale.
 */
public class CreditUpdateEmvUs extends CreditUpdateUs implements IEmvTransaction {

    @Override
    public void setEmvData(EmvDataElements emvData) {
        this.emvData = emvData;
    }
}
