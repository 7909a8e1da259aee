package com.belmebex.android.model;

import java.io.Serializable;

/**
 * The dealer user's value for one preference, which is named by preference.getKeyName().
 */
public class DealerUserPreference implements Serializable {

    private Preference preference;
    private String value;

    public Preference getPreference() {
        return preference;
    }

    public String getValue() {
        return value;
    }

    public static class Preference implements Serializable {

        private String keyName;

        public String getKeyName() {
            return keyName;
        }
    }
}
