/*
 * A request body naming the messages to fetch by uuid, storing the given list as passed.
 */
package com.belmebex.android.model.multiDealerModels.communications.request;

import java.util.List;

public class FetchMessagesRequest {
    private List<String> messageUuids;

    public void setMessageUuids(List<String> messageUuids) {
        this.messageUuids = messageUuids;
    }
}
