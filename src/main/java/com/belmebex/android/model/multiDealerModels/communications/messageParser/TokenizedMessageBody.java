/*
 * Holds text blocks and annotations like MessageBody, but without a version or preview text, and
 * it carries no Jackson annotation.
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser;

import java.util.List;

public class TokenizedMessageBody {
    /**
     * Both lists stay null until set.
     */
    private List<MessageBodyText> text;
    private List<Annotation> annotations;

    public List<MessageBodyText> getText() {
        return text;
    }

    public void setText(List<MessageBodyText> text) {
        this.text = text;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }

    public void setAnnotations(List<Annotation> annotations) {
        this.annotations = annotations;
    }
}
