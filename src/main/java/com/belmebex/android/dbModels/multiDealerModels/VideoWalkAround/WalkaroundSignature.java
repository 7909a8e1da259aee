/*
 * Holds one stored signature record for an inspection: two UUID strings, three URL strings, an
 * observer number and a synced flag. WalkaroundSignatureCursor reads every field through the
 * getters when it writes the object. WalkaroundSignature_ describes the same fields as store
 * properties, one per field, in declaration order.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class WalkaroundSignature {

    /**
     * Public so the cursor can read entity.id directly and write back the id returned from put. It
     * is 0 until the first put, and a later put of the same object then updates that record.
     */
    @Id
    public long id;

    private String inspectionUUID;

    private String offlineInspectionUUID;

    private String awsFileUrl;

    private int observerID;

    private String awsAttacherUrl;

    private String localSignatureUrl;

    /**
     * Starts false for a new object; the cursor stores it as the integer 1 or 0.
     */
    private boolean signatureSynced = false;

    public long getId() {
        return id;
    }

    public boolean isSignatureSynced() {
        return signatureSynced;
    }

    public void setSignatureSynced(boolean signatureSynced) {
        this.signatureSynced = signatureSynced;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInspectionUUID() {
        return inspectionUUID;
    }

    public void setInspectionUUID(String inspectionUUID) {
        this.inspectionUUID = inspectionUUID;
    }

    public String getOfflineInspectionUUID() {
        return offlineInspectionUUID;
    }

    public void setOfflineInspectionUUID(String offlineInspectionUUID) {
        this.offlineInspectionUUID = offlineInspectionUUID;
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
}
