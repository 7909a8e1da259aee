package com.telvofen.transactions.web.US;

import com.telvofen.transactions.web.common.CreditVoid;

/**
 * US credit void.
 */
public class CreditVoidUs extends CreditVoid {
}
