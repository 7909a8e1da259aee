/*
 * Describes the message content for KMessagingSendMessageRequest: a body, a type and subtype, a
 * metadata map and attachment URLs. All are set through setters, with no getters.
 */
package com.belmebex.android.model.multiDealerModels.communications.kMessaging;

import java.util.List;
import java.util.Map;

public class Message {
    private String messageBody;
    private String messageType;
    private String messageSubType;
    /**
     * messageMetaData and attachmentUrlList keep the references passed in.
     */
    private Map<String, String> messageMetaData;
    /**
     * Attachments go as plain URL strings here, unlike MessageAttributes, which takes
     * AttachmentAttributes objects.
     */
    private List<String> attachmentUrlList;

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageSubType(String messageSubType) {
        this.messageSubType = messageSubType;
    }

    public void setMessageMetaData(Map<String, String> messageMetaData) {
        this.messageMetaData = messageMetaData;
    }

    public void setAttachmentUrlList(List<String> attachmentUrlList) {
        this.attachmentUrlList = attachmentUrlList;
    }
}
