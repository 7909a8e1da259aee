package com.belmebex.android.model.multiDealerModels.communications;

import java.util.Set;

/**
 * Just the body (and files) of a message, as the message parser reads it.
 */
public class MessageLite {
    private String body;
    private Set<DocFileDTO> docFiles;

    public MessageLite(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public Set<DocFileDTO> getDocFiles() {
        return docFiles;
    }
}
