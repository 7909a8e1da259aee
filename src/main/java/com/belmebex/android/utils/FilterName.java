/*
 * Declares a fixed set of 21 filter constants with no fields or behaviour of their own.
 */
package com.belmebex.android.utils;

/**
 * Declaration order sets each ordinal, so reordering entries changes ordinal() and values()
 * positions.
 */
public enum FilterName {
    INBOX,
    READY_FOR_FOLLOW_UP,
    FOLLOWED_UP_WITH,
    UNASSIGNED,
    NO_WELCOME_TEXT_SENT,
    STOP_REQUESTED,
    UNRESPONDED,
    UNOPENED,
    DELAYED_MESSAGES,
    UNREAD_INTERNAL_NOTES,
    SENT,
    DELEGATED,
    NOTIFIER_DEFAULT,
    ARCHIVE,
    VEHICLE_INSPECTION,
    PICKUP_DROPOFF,
    APPOINTMENT,
    SETTINGS_HELP,
    PAYMENT,
    PAYMENT_REQUEST,
    THREEDSAPPROVAL
}
