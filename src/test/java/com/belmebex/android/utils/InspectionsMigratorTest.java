/*
 * Checks that signing in moves inspection metadata saved in shared preferences into the ObjectBox
 * box of WalkaroundData. Two entries are saved to preferences, and one record is put straight into
 * the box before sign-in, so the migration sees both a new id and one already stored. The
 * assertions then check that the box holds one record per id and that preferences are empty.
 */
package com.belmebex.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.belmebex.android.AppTestRunner;
import com.belmebex.android.MyApplication;
import com.belmebex.android.SignIn;
import com.belmebex.android.model.VisualHotspotMetadata;
import com.belmebex.android.model.WalkaroundData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.objectbox.Box;

/** Walkarounds the older app kept in preferences move into ObjectBox once the user is in. */
@RunWith(AppTestRunner.class)
public class InspectionsMigratorTest {

    @Test
    public void walkaroundsInPreferencesMoveIntoTheDatabaseOnceAtSignIn() {
        SignIn.assumeObjectBox();
        Context context = RuntimeEnvironment.getApplication();
        VisualHotspotMetadata metadata = new Gson().fromJson("{\"customerName\":\"Jordan Reyes\",\"inspectionType\":\"CUSTOMER\","
                + "\"attachmentMap\":{},\"awsMetaData\":{},\"localFileURl\":{\"video\":\"/media/walk.mp4\"},\"uuidToAwsID\":{}}",
                VisualHotspotMetadata.class);
        Utils.saveInspectionMetaSharedPrefs("5f1c2a4e0b7d4f579a51c3d8", metadata, context);
        // One already stored (its id in other case): only the preferences copy goes.
        Utils.saveInspectionMetaSharedPrefs("aa11bb22cc33dd44ee55ff66", metadata, context);
        Box<WalkaroundData> box = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class);
        WalkaroundData stored = new WalkaroundData();
        // Upper-case form of the second preference key; the count of two at the end shows the
        // migration matched it to that key and added no record.
        stored.setActualInspectionID("AA11BB22CC33DD44EE55FF66");
        box.put(stored);

        SignIn.signIn();

        List<WalkaroundData> all = box.getAll();
        assertEquals(2, all.size());
        // Index 1 is the migrated record, put after the one stored above.
        WalkaroundData moved = all.get(1);
        assertEquals("5f1c2a4e0b7d4f579a51c3d8", moved.getActualInspectionID());
        assertEquals("Jordan Reyes", moved.visualHotspotMetaDataDb.getTarget().getCustomerName());
        assertEquals(1, moved.localFileURl.size());
        assertTrue(Utils.getInspectionMetaSharedPrefs(context).isEmpty());
    }
}
