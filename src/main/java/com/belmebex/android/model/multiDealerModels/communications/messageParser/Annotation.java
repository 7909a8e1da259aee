/*
 * One annotation in a message body, identified by id and type, and collected in the annotation
 * lists of MessageBody and TokenizedMessageBody.
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Annotation {
    private String id;
    private String type;
    /**
     * Typed Object, so Jackson fills it with generic maps and lists, and callers must convert it
     * to a concrete class such as MentionUser according to type.
     */
    private Object annotationDetails;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getAnnotationDetails() {
        return annotationDetails;
    }

    public void setAnnotationDetails(Object annotationDetails) {
        this.annotationDetails = annotationDetails;
    }
}
