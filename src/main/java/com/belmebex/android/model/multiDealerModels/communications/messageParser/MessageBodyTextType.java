/*
 * Describes a body block by a code string and a MIME type, both settable. Unknown JSON keys are
 * ignored when reading.
 */
package com.belmebex.android.model.multiDealerModels.communications.messageParser;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageBodyTextType {
    /**
     * code is open text, and String.equals is case-sensitive, so comparisons must match the stored
     * spelling exactly.
     */
    private String code;
    private String mimeType;

    public MessageBodyTextType() {
    }

    public MessageBodyTextType(String code, String mimeType) {
        this.code = code;
        this.mimeType = mimeType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
