/*
 * Plain data holder for a sync record: an id, loaner-inspection and multi-dealer flags, and three
 * identifier strings. PdoSyncDbCursor, in the same package, reads the two booleans as fields and
 * the strings through getters.
 */
package com.belmebex.android.dbModels;

public class PdoSyncDb {
    public long id;
    /**
     * Package-private and read directly as entity.inspectLoaner by PdoSyncDbCursor, so narrowing
     * it to private would break that class; isMultiDealer is read the same way.
     */
    boolean inspectLoaner;

    String pdoEventUUID;
    String actualInspectionUUID;
    String offlineInspectionID;
    /**
     * Stays false until setMultiDealer is called.
     */
    boolean isMultiDealer = false;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isInspectLoaner() {
        return inspectLoaner;
    }

    public void setInspectLoaner(boolean inspectLoaner) {
        this.inspectLoaner = inspectLoaner;
    }

    public String getPdoEventUUID() {
        return pdoEventUUID;
    }

    public void setPdoEventUUID(String pdoEventUUID) {
        this.pdoEventUUID = pdoEventUUID;
    }

    public String getActualInspectionUUID() {
        return actualInspectionUUID;
    }

    public void setActualInspectionUUID(String actualInspectionUUID) {
        this.actualInspectionUUID = actualInspectionUUID;
    }

    public String getOfflineInspectionID() {
        return offlineInspectionID;
    }

    public void setOfflineInspectionID(String offlineInspectionID) {
        this.offlineInspectionID = offlineInspectionID;
    }

    public boolean isMultiDealer() {
        return isMultiDealer;
    }

    public void setMultiDealer(boolean multiDealer) {
        isMultiDealer = multiDealer;
    }
}
