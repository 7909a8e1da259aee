package com.telvofen.transactions.web.common;

import com.telvofen.transactions.web.EmvDataElements;

/**
 * A transaction that can carry chip data.
 */
public interface IEmvTransaction {
    void setEmvData(EmvDataElements emvData);
}
