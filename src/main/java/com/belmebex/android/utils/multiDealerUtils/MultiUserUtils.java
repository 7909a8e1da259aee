/*
 * Keeps the record of users who have signed in on the device, checks for unsent trip and
 * inspection data, and clears stored inspections. addMultiUser marks the newest login as the only
 * active MultiUserDb row. getPendingDataMessage builds a warning from the two pending-data checks.
 * clearInspectionData wipes the stored inspection entities and then the inspection media folders
 * on disk.
 */
package com.belmebex.android.utils.multiDealerUtils;

import android.os.Environment;

import com.belmebex.android.MyApplication;
import com.belmebex.android.R;
import com.belmebex.android.dbModels.HotspotAwsMetaDataDb;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.PdoSharedDataDb;
import com.belmebex.android.dbModels.PdoSyncDb;
import com.belmebex.android.dbModels.UuidToAwsIdDb;
import com.belmebex.android.dbModels.VehicleDb;
import com.belmebex.android.dbModels.VisualHotspotDb;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.dbModels.multiDealerModels.MultiUserDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoSharedDataV3Db;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.multiDealerModels.SessionExtendedDTOResponse;

import io.objectbox.Box;

import java.io.File;

import timber.log.Timber;

public class MultiUserUtils {

    /**
     * Marks every existing row inactive before inserting the new one as active. A new row is
     * always created, even when the same user was recorded before.
     */
    public static void addMultiUser(SessionExtendedDTOResponse response, String userMkid) {
        final Box<MultiUserDb> multiUserDb = MyApplication.getInstance().getBoxStore().boxFor(MultiUserDb.class);

        for (MultiUserDb obj : multiUserDb.getAll()) {
            obj.setActive(false);
            multiUserDb.put(obj);
        }

        MultiUserDb userObject = new MultiUserDb();
        userObject.setUserFname(response.getSession().getUser().getFirstName());
        userObject.setUserLname(response.getSession().getUser().getLastName());
        userObject.setUserMkid(userMkid);
        userObject.setUserUUID(response.getSession().getUser().getUuid());
        userObject.setActive(true);
        multiUserDb.put(userObject);
    }

    /**
     * Returns the combined message when trips and inspections are both pending, a specific message
     * when only one kind is, and an empty string when neither is. The checks query the store again
     * on each branch they reach.
     */
    public static String getPendingDataMessage() {
        if (checkPendingTrips() && checkPendingInspections()) {
            return MyApplication.getInstance().getString(R.string.pending_trips_inspections);
        } else if (checkPendingTrips()) {
            return MyApplication.getInstance().getString(R.string.looseTrips);
        } else if (checkPendingInspections()) {
            return MyApplication.getInstance().getString(R.string.looseInspections);
        } else
            return "";
    }


    /**
     * Trips count as pending when either of the two shared-data boxes holds any row.
     */
    public static boolean checkPendingTrips() {
        Box<PdoSharedDataDb> sharedDataDBO = MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataDb.class);
        Box<PdoSharedDataV3Db> sharedDataV3DBO = MyApplication.getInstance().getBoxStore().boxFor(PdoSharedDataV3Db.class);
        return (sharedDataDBO.getAll().size() != 0 || sharedDataV3DBO.getAll().size() != 0);
    }

    /**
     * Any stored WalkaroundData row counts as a pending inspection.
     */
    public static boolean checkPendingInspections() {
        Box<WalkaroundData> WalkaroundDataDBO = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
        return WalkaroundDataDBO.getAll().size() != 0;
    }


    public static void clearInspectionData() {
        Box<WalkaroundData> localFileUrlDbBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
        Box<LocalFileUrlDb> localFileUrlDBO = MyApplication.getInstance().getBoxStore().boxFor(LocalFileUrlDb.class);
        Box<UuidToAwsIdDb> uuidToAwsIdDbBox = MyApplication.getInstance().getBoxStore().boxFor(UuidToAwsIdDb.class);
        Box<HotspotAwsMetaDataDb> hotspotAwsMetaDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(HotspotAwsMetaDataDb.class);
        Box<VisualHotspotDb> visualHotspotDbBox = MyApplication.getInstance().getBoxStore().boxFor(VisualHotspotDb.class);
        Box<VehicleDb> vehicleDbBox = MyApplication.getInstance().getBoxStore().boxFor(VehicleDb.class);
        Box<VisualHotspotMetaDataDb> visualHotspotMetaDataDbBox = MyApplication.getInstance().getBoxStore().boxFor(VisualHotspotMetaDataDb.class);
        Box<PdoSyncDb> pdoSyncDbBox = MyApplication.getInstance().getBoxStore().boxFor(PdoSyncDb.class);

        localFileUrlDbBox.removeAll();
        localFileUrlDBO.removeAll();
        uuidToAwsIdDbBox.removeAll();
        hotspotAwsMetaDataDbBox.removeAll();
        visualHotspotDbBox.removeAll();
        vehicleDbBox.removeAll();
        visualHotspotMetaDataDbBox.removeAll();
        pdoSyncDbBox.removeAll();

        // Removes media under the shared pictures folder, then the app-specific inspectionMedia
        // folder. Both deletions share one try block, so an exception in the first skips the
        // second and is only logged.
        File localfileMk = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "mK Inspection");
        try {
            deleteInspections(localfileMk);
            File localFileNew = new File(MyApplication.getInstance().getExternalFilesDir(null),"inspectionMedia");
            deleteInspections(localFileNew);
        } catch (Exception e) {
            Timber.i(e);
        }
    }
    
    /**
     * Deletes depth first, children before their directory, because File.delete cannot remove a
     * non-empty directory. Failed deletes are ignored. listFiles can return null for a directory
     * it cannot read, which throws here and is caught by clearInspectionData.
     */
    private static void deleteInspections(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteInspections(child);

        fileOrDirectory.delete();
    }

}
