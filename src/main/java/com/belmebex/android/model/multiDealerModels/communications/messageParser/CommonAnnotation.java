/*
 * Describes one annotation in a message by a UUID, an annotation type and details of any type. The
 * type defaults to "USER_MENTION".
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser;

public class CommonAnnotation{
    private String uuid;
    private String annotationType = "USER_MENTION";
    private Object annotationDetails;

    public CommonAnnotation() {}

    /**
     * Passing null for annotationType replaces the default with null.
     */
    public CommonAnnotation(String uuid, String annotationType, Object annotationDetails) {
        this.uuid = uuid;
        this.annotationType = annotationType;
        this.annotationDetails = annotationDetails;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAnnotationType() {
        return annotationType;
    }

    public void setAnnotationType(String annotationType) {
        this.annotationType = annotationType;
    }

    public Object getAnnotationDetails() {
        return annotationDetails;
    }

    /**
     * Hashes the UUID string the same way MentionsListItem does for associate rows, so both give
     * the same id for the same UUID. Throws if uuid is unset.
     */
    public int getSuggestibleId() {
        return uuid.hashCode();
    }

    public void setAnnotationDetails(Object annotationDetails) {
        this.annotationDetails = annotationDetails;
    }
}
