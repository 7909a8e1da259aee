package com.belmebex.android.Payments.model;

/**
 * A card keyed in for a payment.
 */
public class PaymentCreditCard {
}
