package com.telvofen.transactions.web.US;

import com.telvofen.transactions.web.common.CreditUpdate;

/**
 * US credit update.
 */
public class CreditUpdateUs extends CreditUpdate {
}
