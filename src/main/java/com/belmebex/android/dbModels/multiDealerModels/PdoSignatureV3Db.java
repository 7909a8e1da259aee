/*
 * Plain entity holding one stored signature record: event UUID, remote and local file locations,
 * department, session and sync time, each with a getter and setter that PdoSignatureV3DbCursor
 * uses when writing.
 */
package com.belmebex.android.dbModels.multiDealerModels;

import java.util.Date;

public class PdoSignatureV3Db {
    /**
     * Store-assigned key: the cursor's put passes this value in and writes the returned id back
     * through setId, so a new object gets its id only after its first put.
     */
    public long id;
    public String pdoSignatureEventUUID;
    public String signatureFileUrl;
    public String localSignatureFileUrl;

    public String departmentUuid;

    /**
     * Persisted as epoch milliseconds; when it is null the cursor leaves the property unwritten,
     * as it does for null strings.
     */
    public Date syncTimeStamp;

    public String sessionID;

    public String getDepartmentUuid() {
        return departmentUuid;
    }

    public void setDepartmentUuid(String departmentUuid) {
        this.departmentUuid = departmentUuid;
    }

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

    public Date getSyncTimeStamp() {
        return syncTimeStamp;
    }

    public void setSyncTimeStamp(Date syncTimeStamp) {
        this.syncTimeStamp = syncTimeStamp;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
}
