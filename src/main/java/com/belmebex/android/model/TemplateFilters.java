/*
 * Carries three optional filter values (a dealer ID, a list of email template type names and a
 * product name) through plain getters and setters. Every field starts null, and the list setter
 * keeps the caller's list reference rather than a copy.
 */
package com.belmebex.android.model;

import java.io.Serializable;
import java.util.List;

public class TemplateFilters implements Serializable {
    private Long dealerID;
    private List<String> emailTemplateTypeNameList;
    private String productName;

    public Long getDealerID() {
        return dealerID;
    }

    public void setDealerID(Long dealerID) {
        this.dealerID = dealerID;
    }

    public List<String> getEmailTemplateTypeNameList() {
        return emailTemplateTypeNameList;
    }

    public void setEmailTemplateTypeNameList(List<String> emailTemplateTypeNameList) {
        this.emailTemplateTypeNameList = emailTemplateTypeNameList;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
