package com.belmebex.android.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * User preference keys asked for with the mobile session.
 */
public class HasPreference {

    public static final String PREFERRED_DEALER_ID = "user.preferred.dealerid";

    public static List<String> getPreferenceList() {
        List<String> preferenceList = new ArrayList<>();
        preferenceList.add(PREFERRED_DEALER_ID);
        return preferenceList;
    }
}
