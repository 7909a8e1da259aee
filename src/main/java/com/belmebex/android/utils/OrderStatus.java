/*
 * Maps each order status constant to its localized label and display color through a Context, and
 * parses a status back from its constant name. The label and color switches each cover all seven
 * constants, so the empty string and 0 they start from would be returned only for a constant that
 * has no case.
 */
package com.belmebex.android.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.belmebex.android.R;

public enum  OrderStatus {
    CLOSED,
    PAID,
    READY,
    SENT,
    PENDING,
    PAID_OTHER,
    PARTIALLY_PAID;

    /**
     * Each label comes from the string resource named after the constant, so the text follows the
     * device locale. A null orderStatus throws when the switch runs.
     */
    public static String getOrderStatusText(OrderStatus orderStatus, Context context) {
        String statusText = "";
        switch (orderStatus) {
            case CLOSED:
                statusText = context.getResources().getString(R.string.CLOSED);
                break;
            case PAID:
                statusText = context.getResources().getString(R.string.PAID);
                break;
            case READY:
                statusText = context.getResources().getString(R.string.READY);
                break;
            case SENT:
                statusText = context.getResources().getString(R.string.SENT);
                break;
            case PENDING:
                statusText = context.getResources().getString(R.string.PENDING);
                break;
            case PAID_OTHER:
                statusText = context.getResources().getString(R.string.PAID_OTHER);
                break;
            case PARTIALLY_PAID:
                statusText = context.getResources().getString(R.string.PARTIALLY_PAID);
                break;
        }

        return statusText;
    }

    /**
     * Returns a resolved color int, not a resource id. CLOSED, PAID and PAID_OTHER share dark gray
     * and look alike, while READY, SENT, PENDING and PARTIALLY_PAID each get their own status
     * color.
     */
    public static int getOrderStatusColor(OrderStatus orderStatus, Context context) {
        int colorCode = 0;
        switch (orderStatus) {
            case CLOSED:
                colorCode = ContextCompat.getColor(context, (R.color.darkGray));
                break;
            case PAID:
                colorCode = ContextCompat.getColor(context, (R.color.darkGray));
                break;
            case READY:
                colorCode = ContextCompat.getColor(context, (R.color.roStatusYellow));
                break;
            case SENT:
                colorCode = ContextCompat.getColor(context, (R.color.roStatusGreen));
                break;
            case PENDING:
                colorCode = ContextCompat.getColor(context, (R.color.roStatusRed));
                break;
            case PAID_OTHER:
                colorCode = ContextCompat.getColor(context, (R.color.darkGray));
                break;
            case PARTIALLY_PAID:
                colorCode = ContextCompat.getColor(context, (R.color.roStatusBlue));
                break;
        }
        return colorCode;
    }

    /**
     * Matching ignores case, so "partially_paid" gives PARTIALLY_PAID, but "Partially Paid" with a
     * space gives null. The text itself must not be null.
     */
    public static OrderStatus getOrderStatusForText(String text) {
        for(OrderStatus orderStatus : OrderStatus.values()) {
            if (text.equalsIgnoreCase(orderStatus.name())) {
                return orderStatus;
            }
        }
        return null;
    }
}
