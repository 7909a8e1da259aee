package com.telvofen.transactions.web.US;

import com.telvofen.transactions.web.common.CreditReturn;

/**
 * US credit return.
 */
public class CreditReturnUs extends CreditReturn {
}
