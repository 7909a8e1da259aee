/*
 * Holds one attachment's data: a local location, an uploaded location, a short form, a type string
 * and a size. The constructor sets all five at once, and each setter changes one. It implements
 * Serializable so a whole instance can travel as an Intent extra, which is how the attachment
 * viewer receives it and hands it back on delete.
 */
package com.belmebex.android.Communications;

import java.io.Serializable;

public class Attachment implements Serializable {

    /**
     * The viewer compares attachmentType case-insensitively with "custom_attachment" and labels
     * every other value as internal.
     */
    private String localUrl, uploadedUrl, shortUrl, attachmentType;

    private long fileSize;

    public Attachment(String localUrl, String uploadedUrl, String shortUrl,
                      String attachmentType, long fileSize) {
        super();
        this.localUrl = localUrl;
        this.uploadedUrl = uploadedUrl;
        this.shortUrl = shortUrl;
        this.attachmentType = attachmentType;
        this.fileSize = fileSize;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getUploadedUrl() {
        return uploadedUrl;
    }

    public void setUploadedUrl(String uploadedUrl) {
        this.uploadedUrl = uploadedUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getAttachmentType() {
        return attachmentType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

}
