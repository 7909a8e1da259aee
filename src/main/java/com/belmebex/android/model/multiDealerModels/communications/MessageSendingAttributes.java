/*
 * Holds the delivery options for an outgoing message, through setters only. SendMessageRequest
 * nests it as messageSendingAttributes.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.util.List;
import java.util.Map;

public class MessageSendingAttributes {
    private String communicationValueOfCustomer;
    /**
     * addSignature and sendSynchronously are boxed Booleans, so leaving them unset keeps them null
     * rather than false.
     */
    private Boolean addSignature;
    private Boolean sendSynchronously;
    /**
     * The CC list and the callback metadata map are stored by reference, not copied.
     */
    private List<String> listOfEmailsToBeCCed;
    /**
     * callbackURL and callbackMetaData are set independently, and nothing here requires one when
     * the other is given.
     */
    private String callbackURL;
    private Map<String, String> callbackMetaData;

    public void setCommunicationValueOfCustomer(String communicationValueOfCustomer) {
        this.communicationValueOfCustomer = communicationValueOfCustomer;
    }

    public void setAddSignature(Boolean addSignature) {
        this.addSignature = addSignature;
    }

    public void setSendSynchronously(Boolean sendSynchronously) {
        this.sendSynchronously = sendSynchronously;
    }

    public void setListOfEmailsToBeCCed(List<String> listOfEmailsToBeCCed) {
        this.listOfEmailsToBeCCed = listOfEmailsToBeCCed;
    }

    public void setCallbackURL(String callbackURL) {
        this.callbackURL = callbackURL;
    }

    public void setCallbackMetaData(Map<String, String> callbackMetaData) {
        this.callbackMetaData = callbackMetaData;
    }
}
