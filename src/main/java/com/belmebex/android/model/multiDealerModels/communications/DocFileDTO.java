/*
 * A read-only view of a received file: four String fields with getters and no setters.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.io.Serializable;

/**
 * A file attached to a received message.
 */
public class DocFileDTO implements Serializable {
    private String docFileName;
    private String fileExtension;
    private String mimeType;
    /**
     * Nothing in the class assigns its fields, so any of them, including this preview link, may be
     * null.
     */
    private String mediaPreviewURL;

    public String getDocFileName() {
        return docFileName;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getMediaPreviewURL() {
        return mediaPreviewURL;
    }
}
