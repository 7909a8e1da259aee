/*
 * Exposes six repair-order fields through getters only. The class declares no setters or
 * constructors, so nothing in it assigns them.
 */
package com.belmebex.android.model.multiDealerModels;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A repair order looked up for payment; customer carries only the customer's GUID.
 */
public class RepairOrderResponse implements Serializable {
    private String orderNumber;
    private String orderType;
    private String description;
    /**
     * amount is a BigDecimal, so money keeps exact decimal digits rather than binary
     * floating-point error.
     */
    private BigDecimal amount;
    /**
     * isPaid is a boxed Boolean that can be null, and unboxing a null in a condition throws
     * NullPointerException.
     */
    private Boolean isPaid;
    private OrderCustomer customer;

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Boolean getIsPaid() {
        return isPaid;
    }

    public OrderCustomer getCustomer() {
        return customer;
    }

    /**
     * Holds just one field, with a getter and no setter.
     */
    public static class OrderCustomer implements Serializable {
        private String guid;

        public String getGuid() {
            return guid;
        }
    }
}
