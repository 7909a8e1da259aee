/*
 * A Jackson-mapped holder for a stored body. It has a no-argument constructor for deserialization,
 * a four-argument constructor for building a body in code, and a getter and setter for each field.
 * Unknown JSON keys are ignored, so extra server fields do not break parsing.
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * A message body as stored on the server (JSON): text blocks, a plain preview and the annotations
 * the blocks refer to by id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageBody {
    private List<MessageBodyText> text;
    /**
     * version is a boxed Integer, so a body without one reads as null.
     */
    private Integer version;
    /**
     * previewText is stored separately from text, so changing the blocks does not update the
     * preview.
     */
    private String previewText;
    private List<Annotation> annotations;

    public MessageBody() {
    }

    /**
     * Stores the lists as given, so later changes to them show up in this body.
     */
    public MessageBody(List<MessageBodyText> text, Integer version, String previewText, List<Annotation> annotations) {
        this.text = text;
        this.version = version;
        this.previewText = previewText;
        this.annotations = annotations;
    }

    public List<MessageBodyText> getText() {
        return text;
    }

    public void setText(List<MessageBodyText> text) {
        this.text = text;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public List<Annotation> getAnnotations() {
        return annotations;
    }

    public void setAnnotations(List<Annotation> annotations) {
        this.annotations = annotations;
    }
}
