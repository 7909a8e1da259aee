/*
 * Plain data holder for a stored signature record: an id, an event UUID, remote and local
 * signature file locations, and a sync time. PdoSignatureDbCursor reads it through the getters
 * when writing.
 */
package com.belmebex.android.dbModels;

import java.util.Date;

public class PdoSignatureDb {
    /**
     * Replaced after each put with the id the store returns from PdoSignatureDbCursor.put.
     */
    public long id;
    public String pdoSignatureEventUUID;
    public String signatureFileUrl;
    public String localSignatureFileUrl;

    public Date getSyncTimeStamp() {
        return syncTimeStamp;
    }

    public void setSyncTimeStamp(Date syncTimeStamp) {
        this.syncTimeStamp = syncTimeStamp;
    }

    /**
     * Stored as epoch milliseconds; when null, it is not written.
     */
    public Date syncTimeStamp;
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPdoSignatureEventUUID() {
        return pdoSignatureEventUUID;
    }

    public void setPdoSignatureEventUUID(String pdoSignatureEventUUID) {
        this.pdoSignatureEventUUID = pdoSignatureEventUUID;
    }

    public String getSignatureFileUrl() {
        return signatureFileUrl;
    }

    public void setSignatureFileUrl(String signatureFileUrl) {
        this.signatureFileUrl = signatureFileUrl;
    }

    public String getLocalSignatureFileUrl() {
        return localSignatureFileUrl;
    }

    public void setLocalSignatureFileUrl(String localSignatureFileUrl) {
        this.localSignatureFileUrl = localSignatureFileUrl;
    }
}
