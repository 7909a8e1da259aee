/*
 * Holds one customer signature URL string, null until setCustomerSignatureUrl stores a value.
 */
package com.belmebex.android.model;

public class WalkaroundSignatureRequest {
    private String customerSignatureUrl;

    public String getCustomerSignatureUrl() {
        return customerSignatureUrl;
    }

    public void setCustomerSignatureUrl(String customerSignatureUrl) {
        this.customerSignatureUrl = customerSignatureUrl;
    }
}
