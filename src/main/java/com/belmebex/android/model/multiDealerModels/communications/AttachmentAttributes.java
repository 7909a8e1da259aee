/*
 * Describes one attachment through setters only, with no getters.
 */
package com.belmebex.android.model.multiDealerModels.communications;

/**
 * One uploaded file attached to a message being sent.
 */
public class AttachmentAttributes {
    private String fileURL;
    /**
     * attachmentExtension and mimeType are set independently, so nothing here keeps them
     * consistent.
     */
    private String attachmentExtension;
    private String mimeType;
    private String originalFileName;
    /**
     * docSize is a String, so the size is passed as text rather than as a number.
     */
    private String docSize;

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public void setAttachmentExtension(String attachmentExtension) {
        this.attachmentExtension = attachmentExtension;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setOriginalFileName(String originalFileName) {
        this.originalFileName = originalFileName;
    }

    public void setDocSize(String docSize) {
        this.docSize = docSize;
    }
}
