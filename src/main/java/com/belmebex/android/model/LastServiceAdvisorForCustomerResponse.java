/*
 * Holds one LastServiceAdvisor, which identifies an associate by UUID and by first and last name.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * The advisor who last served the customer; null when the customer has none.
 */
public class LastServiceAdvisorForCustomerResponse implements Serializable {
    private LastServiceAdvisor lastServiceAdvisor;

    public LastServiceAdvisor getLastServiceAdvisor() {
        return lastServiceAdvisor;
    }

    /**
     * All three fields are read-only here. Either name may be null, so a display name built from
     * them must allow for that.
     */
    public static class LastServiceAdvisor implements Serializable {
        private String dealerAssociateUUID;
        private String fname;
        private String lname;

        public String getDealerAssociateUUID() {
            return dealerAssociateUUID;
        }

        public String getFname() {
            return fname;
        }

        public String getLname() {
            return lname;
        }
    }
}
