/*
 * Wraps an Authority that in turn wraps one string. Reading the name therefore takes two getter
 * calls, and either level may be null.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * An authority granted to the signed-in dealer user; its name is authority.getAuthority().
 */
public class DealerUserAuthority implements Serializable {

    private Authority authority;

    public Authority getAuthority() {
        return authority;
    }

    public void setAuthority(Authority authority) {
        this.authority = authority;
    }

    /**
     * Nested, so the outer authority field maps to an object that holds its own field of the same
     * name.
     */
    public static class Authority implements Serializable {

        private String authority;

        public String getAuthority() {
            return authority;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }
    }
}
