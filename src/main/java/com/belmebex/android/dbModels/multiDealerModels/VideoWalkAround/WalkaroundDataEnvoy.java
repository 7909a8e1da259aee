/*
 * Plain ObjectBox entity of walkaround settings: strings default to empty, booleans to false, and
 * an id of 0 marks an unsaved object.
 */
package com.belmebex.android.dbModels.multiDealerModels.VideoWalkAround;

public class WalkaroundDataEnvoy {
    public long id = 0;
    public boolean skipCustomer = false;
    public String mileage = "";
    public String hangTag = "";
    public String dealerUUID = "";
    public String inspectionByUuid = "";
    public boolean inspectLoaner = false;
    public boolean fromPdo = false;
    public boolean defectLabellingEnabled = false;
    public boolean hotspotCommentEnabled = false;
}
