/*
 * Combines customer lookup identifiers and message content into one send request. The two parts
 * are set separately, each stays null if its setter is skipped, and neither can be read back.
 */
package com.belmebex.android.model.multiDealerModels.communications.request;

import com.belmebex.android.model.multiDealerModels.communications.kMessaging.CustomerSearchIdentifiers;
import com.belmebex.android.model.multiDealerModels.communications.kMessaging.Message;

public class KMessagingSendMessageRequest {
    private CustomerSearchIdentifiers customerSearchIdentifiers;
    private Message message;

    public void setCustomerSearchIdentifiers(CustomerSearchIdentifiers customerSearchIdentifiers) {
        this.customerSearchIdentifiers = customerSearchIdentifiers;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
