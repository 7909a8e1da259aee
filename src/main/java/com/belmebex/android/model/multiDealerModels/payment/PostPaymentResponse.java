package com.belmebex.android.model.multiDealerModels.payment;

import java.io.Serializable;

/**
 * Serializable response type for a posted payment; it carries no fields and extends nothing
 * besides Object.
 */
public class PostPaymentResponse implements Serializable {
}
