package com.belmebex.android.Payments.model;

/**
 * The billing address of a card payment.
 */
public class PaymentAddress {
}
