/*
 * Moves inspection metadata from the String map returned by Utils.getInspectionMetaSharedPrefs
 * into ObjectBox WalkaroundData records, one map entry per inspection id. Each value is parsed as
 * JSON, mapped with Gson, and checked against existing records by inspection id. A new entry is
 * then converted through WalkaroundObjectBoxConverter, stored, and deleted from the source. An
 * entry whose id already has a record is deleted without being stored again.
 */
package com.belmebex.android.utils;

import com.google.gson.Gson;
import com.belmebex.android.MyApplication;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.model.VisualHotspotMetadata;
import com.belmebex.android.model.WalkaroundData;

import io.objectbox.Box;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class  InspectionsMigrator {

    public void migrateTripstoDb() {
        HashMap<String, String> hashMap = Utils.getInspectionMetaSharedPrefs(MyApplication.getInstance());

        // A null or empty map means there is nothing to migrate, so the method returns without
        // touching the box.
        if ((hashMap == null) || (hashMap.isEmpty())) {
            return;
        }
        Iterator iterator = hashMap.keySet().iterator();

        while (iterator.hasNext()) {

            String id = (String) iterator.next();
            try {
                JSONObject item = new JSONObject(hashMap.get(id));
                Gson gson = new Gson();
                VisualHotspotMetadata visualHotspotMetadata = gson.fromJson(item.toString(), VisualHotspotMetadata.class);
                // The box is re-read on every pass, so a record stored for an earlier key in this
                // same loop is seen when later keys are checked.
                Box<WalkaroundData> walkaroundDataBox = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
                List<WalkaroundData> walkaroundDataList = walkaroundDataBox.getAll();
                boolean isDuplicate = false;

                for (WalkaroundData walkaroundData : walkaroundDataList) {
                    if (walkaroundData.getActualInspectionID() == null || walkaroundData.getActualInspectionID().isEmpty()) {
                        continue;
                    }
                    // The match ignores case, so an existing record with ID ab1 counts as a
                    // duplicate of key AB1. The scan keeps going after a match, so each matching
                    // record triggers its own delete.
                    if (walkaroundData.getActualInspectionID().equalsIgnoreCase(id)) {
                        Utils.deleteMetadata(id, MyApplication.getInstance());
                        isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    WalkaroundData walkaroundData = new WalkaroundData();
                    VisualHotspotMetaDataDb visualHotspotMetaDataDb= WalkaroundObjectBoxConverter.convertVisualHotspotMetaData(visualHotspotMetadata);
                    walkaroundData.setActualInspectionID(id);
                    walkaroundData.visualHotspotMetaDataDb.setTarget(visualHotspotMetaDataDb);
                    WalkaroundObjectBoxConverter.convertVisualHotspotMap(visualHotspotMetadata.getAttachmentMap(),walkaroundData);
                    WalkaroundObjectBoxConverter.convertHotspotAwsMetaDataMap(visualHotspotMetadata.getAwsMetaData(),walkaroundData);
                    WalkaroundObjectBoxConverter.convertVisualHotspotLcalFileURl(visualHotspotMetadata.getLocalFileURl(),walkaroundData);
                    WalkaroundObjectBoxConverter.convertVisualHotspotAWSUUID(visualHotspotMetadata.getUuidToAwsID(),walkaroundData, true);
                    // The record is stored before deleteMetadata runs, so if conversion or put
                    // throws, the source entry stays for a later run.
                    walkaroundDataBox.put(walkaroundData);
                    Utils.deleteMetadata(id, MyApplication.getInstance());
                }
            } catch (Exception e) {
                // A bad entry, such as text that is not valid JSON, is logged and skipped so the
                // remaining keys still migrate.
                Timber.i(e);
            }
        }
    }
}
