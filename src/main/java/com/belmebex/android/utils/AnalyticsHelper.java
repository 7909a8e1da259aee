package com.belmebex.android.utils;

import android.os.Bundle;

/**
 * Holds the signed-in user's parameters that every Firebase Analytics event carries. Callers add
 * their own values to the copy they get and log it themselves.
 */
public class AnalyticsHelper {

    private static AnalyticsHelper instance;

    private Bundle bundle = new Bundle();

    public static synchronized AnalyticsHelper getInstance() {
        if (instance == null) {
            instance = new AnalyticsHelper();
        }
        return instance;
    }

    /**
     * Stores the user's parameters, set at sign-in, and returns a copy of them.
     */
    public Bundle createBundle(String dealerName, String advisorName, String advisorEmail,
                               String advisorUsername, Long dealerID, Long dealerAssociateID) {
        Bundle userBundle = new Bundle();
        userBundle.putString("dealer_name", dealerName);
        userBundle.putString("advisor_name", advisorName);
        userBundle.putString("advisor_email", advisorEmail);
        userBundle.putString("advisor_username", advisorUsername);
        userBundle.putString("dealer_id", String.valueOf(dealerID));
        userBundle.putString("dealer_associate_id", String.valueOf(dealerAssociateID));
        bundle = userBundle;
        return getBundle();
    }

    /**
     * A new copy on each call, so one event's values never reach another's.
     */
    public Bundle getBundle() {
        return new Bundle(bundle);
    }
}
