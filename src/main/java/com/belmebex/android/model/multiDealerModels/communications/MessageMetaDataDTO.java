/*
 * Holds one metadata string for a message, null until set.
 */
package com.belmebex.android.model.multiDealerModels.communications;

import java.io.Serializable;

public class MessageMetaDataDTO implements Serializable {
    private String metaData;

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }
}
