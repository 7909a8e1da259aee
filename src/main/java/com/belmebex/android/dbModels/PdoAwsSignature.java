/*
 * Stores one signature record in ObjectBox: the dealer and event identifiers it belongs to, an
 * observer number, remote file and attacher URLs, a local signature URL, and a flag telling
 * whether the signature is synced. PdoAwsSignatureCursor reads these getters when the object is
 * put, and PdoAwsSignature_ describes the same fields to the store.
 */
package com.belmebex.android.dbModels;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PdoAwsSignature {
    /**
     * Zero marks an object not yet stored; the cursor's put writes the store-assigned id back
     * here, so later puts update that same record.
     */
    @Id
    public long id;

    private String dealerUuid;
    private String pdoEventUUID;
    private String awsFileUrl;
    private int observerID;
    private String awsAttacherUrl;
    private String localSignatureUrl;

    /**
     * Starts true, so a newly built object counts as synced until setSignatureSynced(false) is
     * called; put saves it as 1 or 0.
     */
    private boolean signatureSynced=true;

    public String getDealerUuid() {
        return dealerUuid;
    }

    public void setDealerUuid(String dealerUuid) {
        this.dealerUuid = dealerUuid;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPdoEventUUID() {
        return pdoEventUUID;
    }

    public void setPdoEventUUID(String pdoEventUUID) {
        this.pdoEventUUID = pdoEventUUID;
    }

    public String getAwsFileUrl() {
        return awsFileUrl;
    }

    public void setAwsFileUrl(String awsFileUrl) {
        this.awsFileUrl = awsFileUrl;
    }

    public int getObserverID() {
        return observerID;
    }

    public void setObserverID(int observerID) {
        this.observerID = observerID;
    }

    public String getAwsAttacherUrl() {
        return awsAttacherUrl;
    }

    public void setAwsAttacherUrl(String awsAttacherUrl) {
        this.awsAttacherUrl = awsAttacherUrl;
    }

    public String getLocalSignatureUrl() {
        return localSignatureUrl;
    }

    public void setLocalSignatureUrl(String localSignatureUrl) {
        this.localSignatureUrl = localSignatureUrl;
    }

    public boolean isSignatureSynced() {
        return signatureSynced;
    }

    public void setSignatureSynced(boolean signatureSynced) {
        this.signatureSynced = signatureSynced;
    }
}
