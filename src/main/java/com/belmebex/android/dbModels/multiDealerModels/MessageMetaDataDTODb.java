/*
 * Stores one meta data string for a message in ObjectBox; the setter keeps the value as given,
 * null included.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Meta data of a stored message.
 */
@Entity
public class MessageMetaDataDTODb {

    @Id
    public long id;
    private String metaData;

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }
}
