/*
 * Holds a customer's identity and contact details for a payment: two identifiers and five text
 * fields, each null until its setter runs.
 */
package com.belmebex.android.Payments.model;

import java.io.Serializable;

public class CustomerPaymentInfoDTO implements Serializable {
    /**
     * Each field is only written in this class: its setter stores the argument as given, with no
     * checks, and no getter reads it back.
     */
    private Long id;
    private String uuid;
    private String customerFirstName;
    private String customerLastName;
    private String customerEmail;
    private String customerPhone;
    private String customerCompany;

    public void setId(Long id) {
        this.id = id;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerLastName(String customerLastName) {
        this.customerLastName = customerLastName;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }
}
