package com.belmebex.android.Payments.model;

/**
 * A card read from a swipe for a payment.
 */
public class PaymentCreditCardSwiped {
}
