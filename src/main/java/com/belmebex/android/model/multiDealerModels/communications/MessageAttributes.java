/*
 * Collects the content of an outgoing message, its metadata and attachments and an optional
 * DraftAttributes, through setters only. It has no getters, and SendMessageRequest nests it as
 * messageAttributes.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.util.List;
import java.util.Map;

public class MessageAttributes {
    private String body;
    private String type;
    private String protocol;
    private String purpose;
    /**
     * A boxed Boolean that stays null unless setManual is called; note that the setter is named
     * setManual, not setIsManual.
     */
    private Boolean isManual;
    private String subject;
    /**
     * metaData is a flat String-to-String map, so any structured value must be encoded into a
     * String first.
     */
    private Map<String, String> metaData;
    /**
     * attachments and tags keep the list references passed in, so edits made to those lists after
     * the setter call show up here.
     */
    private List<AttachmentAttributes> attachments;
    private String defaultReplyAction;
    /**
     * Stays null unless set, and then the message carries no draft settings.
     */
    private DraftAttributes draftAttributes;
    private List<String> tags;

    public void setBody(String body) {
        this.body = body;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setManual(Boolean manual) {
        this.isManual = manual;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMetaData(Map<String, String> metaData) {
        this.metaData = metaData;
    }

    public void setAttachments(List<AttachmentAttributes> attachments) {
        this.attachments = attachments;
    }

    public void setDefaultReplyAction(String defaultReplyAction) {
        this.defaultReplyAction = defaultReplyAction;
    }

    public void setDraftAttributes(DraftAttributes draftAttributes) {
        this.draftAttributes = draftAttributes;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
