/*
 * Response subtype that adds one map from string keys to lists of message objects. JSON properties
 * that neither this class nor its superclass declares are ignored rather than rejected.
 */
package com.belmebex.android.model.multiDealerModels.communications.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.belmebex.android.model.multiDealerModels.communications.MessageDTO;
import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

import java.util.HashMap;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CustomerMessagesFetchResponse extends Response {
    /**
     * Declared as HashMap, so Jackson builds a HashMap for it. It stays null when the property is
     * absent.
     */
    private HashMap<String, List<MessageDTO>> messagesMap;

    public HashMap<String, List<MessageDTO>> getMessagesMap() {
        return messagesMap;
    }

    public void setMessagesMap(HashMap<String, List<MessageDTO>> messagesMap) {
        this.messagesMap = messagesMap;
    }
}
