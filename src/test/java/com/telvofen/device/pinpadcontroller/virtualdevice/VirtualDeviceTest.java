/*
 * Runs the same 11.00 card sale twice against the TransactionController singleton. The first run
 * goes through a reader with a swiped card, and its device exchanges are recorded to an XML file
 * on external storage. The second run gets no reader and must still be approved. Both runs share
 * that file and one Caller, so the record half has to run first.
 */
package com.telvofen.device.pinpadcontroller.virtualdevice;

import static com.bbpos.bbdevice.BBDeviceController.CheckCardResult.MSR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;

import com.bbpos.bbdevice.BBDeviceController;
import com.belmebex.backend.BackendRunner;
import com.telvofen.SdkRun;
import com.telvofen.settings.OEResultCode;
import com.telvofen.transactions.TransactionController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.File;

/**
 * A sale recorded from the stand-in reader is played back as a device, without the reader.
 */
@RunWith(BackendRunner.class)
@Config(application = android.app.Application.class)
public class VirtualDeviceTest {

    @Test
    public void recordedSaleIsPlayedBack() {
        Activity activity = SdkRun.activity();
        SdkRun.Caller caller = new SdkRun.Caller();
        TransactionController controller = TransactionController.getInstance();
        controller.registerCallback(activity, caller);
        // The card is queued before createSale starts, and the sale is expected to reach APPROVED
        // with no further input from the test.
        BBDeviceController.presentCard(MSR, SdkRun.swipe(SdkRun.APPROVED_CARD, "101"));
        controller.createSale(SdkRun.request("oe_virtual_device_record", "11.00"), SdkRun.reader());
        caller.awaitResult();
        assertEquals(caller.message, OEResultCode.APPROVED, caller.result);
        // The recording is read from this fixed path, and it must hold both a connect call and an
        // ONCARDDATAREAD entry for the playback run to have anything to replay.
        File recording = new File(Environment.getExternalStorageDirectory(), "EdgeLinkMobile/DeviceResponses.xml");
        String xml = XmlUtils.getXmlData(recording.getPath());
        assertTrue(xml, xml.contains("MethodName=\"connect\"") && xml.contains("ONCARDDATAREAD"));
        // Resources are released before getInstance is called again, and the callback is
        // registered afresh for the second run.
        controller.releaseResources();

        // Clearing the Caller means the next awaitResult and the assertions after it see only the
        // playback sale.
        caller.reset();
        controller = TransactionController.getInstance();
        controller.registerCallback(activity, caller);
        // No reader is passed here. In TransactionControllerTest the same null reader with an
        // "sdk-test" request ends in DEVICE_REQUIRED, so only the playback request name lets this
        // sale be approved.
        controller.createSale(SdkRun.request("oe_virtual_device_playback", "11.00"), null);
        caller.awaitResult();
        controller.releaseResources();
        assertEquals(caller.message, OEResultCode.APPROVED, caller.result);
        // No card is presented for this run, so the ready prompt seen here must come from the
        // recording.
        assertTrue(caller.progress.contains(OEResultCode.READY_TO_INSERT_SWIPE));
    }
}
