/*
 * Pairs a display string with one DetailType constant; both fields start null.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * One row of the customer detail list; detailType picks the row's icon.
 */
public class CustomerDetailForRendering implements Serializable {
    private String value;
    private DetailType detailType;

    public String getValue() {
        return value;
    }

    public DetailType getDetailType() {
        return detailType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDetailType(DetailType detailType) {
        this.detailType = detailType;
    }

    /**
     * Java serialization writes enum constants by name, so renaming one breaks reading back
     * objects saved under the old name.
     */
    public enum DetailType {
        CustomerVehicle, Date, Time, Address, LoanerVehicle, Signature
    }
}
