/*
 * Groups one result's customer, its order details and its dealer's UUID. Each part is exposed
 * through a getter only, and each is null unless set reflectively.
 */
package com.belmebex.android.model;

import java.io.Serializable;

/**
 * A customer search hit with the repair order and dealer it was found under. The order fields
 * keep the server's snake_case names.
 */
public class CustomerInfoWithDealerOrderInfo implements Serializable {
    private CustomerInfo customerInfo;
    private DealerOrderInfo dealerOrderInfo;
    private DealerInfo dealerInfo;

    public CustomerInfo getCustomerInfo() {
        return customerInfo;
    }

    public DealerOrderInfo getDealerOrderInfo() {
        return dealerOrderInfo;
    }

    public DealerInfo getDealerInfo() {
        return dealerInfo;
    }

    /**
     * Static nested, so it can be built and serialized without an outer instance. dealer_id is a
     * boxed Long, so it is null when unset, and unboxing a null throws.
     */
    public static class DealerOrderInfo implements Serializable {
        private Long dealer_id;
        private String order_number;
        private String order_type;

        public Long getDealer_id() {
            return dealer_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_type() {
            return order_type;
        }
    }

    /**
     * The dealer is known here only by its UUID string, kept apart from the numeric dealer_id in
     * DealerOrderInfo.
     */
    public static class DealerInfo implements Serializable {
        private String dealerUUID;

        public String getDealerUUID() {
            return dealerUUID;
        }
    }
}
