package com.belmebex.android.model.multiDealerModels.communications.response;

import com.belmebex.android.model.multiDealerModels.communications.utils.Response;

/**
 * Response to an attachment upload, exposing the attachment URL and a short URL; neither has a
 * setter, and both read null until filled.
 */
public class UploadAttachmentResponse extends Response {
    private String attachmentURL;
    private String shortUrl;

    public String getAttachmentURL() {
        return attachmentURL;
    }

    public String getShortUrl() {
        return shortUrl;
    }
}
