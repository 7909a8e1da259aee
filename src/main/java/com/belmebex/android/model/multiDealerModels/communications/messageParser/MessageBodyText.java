/*
 * One block of a message body: a MessageBodyTextType that describes the block, plus its String
 * value. Unknown JSON keys are ignored.
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageBodyText {
    /**
     * type is an object carrying a code and a MIME type rather than an enum, so any code string in
     * the JSON is accepted.
     */
    private MessageBodyTextType type;
    private String value;

    /**
     * Lets Jackson create the object before filling its fields.
     */
    public MessageBodyText() {
    }

    public MessageBodyText(MessageBodyTextType type, String value) {
        this.type = type;
        this.value = value;
    }

    public MessageBodyTextType getType() {
        return type;
    }

    public void setType(MessageBodyTextType type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
