/*
 * Drives SetupController, fetched for each test with the activity from SdkRun, through one
 * listener that appends every scan and test result code in order. Each test can therefore assert
 * the whole sequence. Robolectric's main looper is idled, sometimes by a set number of seconds, so
 * queued callbacks and timeouts get delivered. SdkRun.await waits for results that arrive
 * otherwise. The @After releaseResources ends whatever scan or connection a test left behind.
 */
package com.telvofen.settings;

import static com.bbpos.bbdevice.BBDeviceController.CheckCardResult.MSR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.bbpos.bbdevice.BBDeviceController;
import com.google.gson.Gson;
import com.telvofen.SdkRun;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reader setup through the stand-in reader: scan, test, stop and the refusals.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SetupControllerTest {
    private SetupController setup;
    private final List<OEResultCode> scanCodes = new ArrayList<>();
    private final List<OEResultCode> testCodes = new ArrayList<>();
    private List<Device> devices;
    /**
     * Only the latest device list is kept, and it is overwritten on every scan callback. The
     * refusal codes in scanNeedsASupportedReaderLocationAndBluetooth arrive with a null list,
     * which is why devices is null there.
     */
    private final ISetupController listener = new ISetupController() {
        @Override
        public void onScanResult(OEResultCode resultCode, List<Device> found) {
            scanCodes.add(resultCode);
            devices = found;
        }

        @Override
        public void onTestCardReader(OEResultCode resultCode) {
            testCodes.add(resultCode);
        }
    };

    @Before
    public void setUp() {
        Activity activity = SdkRun.activity();
        setup = SetupController.getInstance(activity);
    }

    @After
    public void tearDown() {
        setup.releaseResources();
    }

    @Test
    public void readerIsFoundAndTestedWithACard() {
        CardReader walker = setup.getSupportedCardReaders().get(0);
        assertEquals(OEReturnCode.SUCCESS, setup.getAvailableDevices(walker, listener));
        // Advancing the looper clock by 21 seconds lets the scan end by itself and report
        // SCAN_COMPLETED, with no stopScan call.
        ShadowLooper.idleMainLooper(21, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(OEResultCode.SCANNING, OEResultCode.SCAN_COMPLETED), scanCodes);
        Device reader = devices.get(0);
        assertEquals(SdkRun.READER_NAME, reader.getName());
        assertEquals(SdkRun.READER_MAC, reader.getMacAddress());

        // The swipe is queued before testCardReader, so the test connection finds a card. It
        // reports the ready prompt and then TEST_SUCCESS.
        BBDeviceController.presentCard(MSR, SdkRun.swipe(SdkRun.APPROVED_CARD, "101"));
        assertEquals(OEReturnCode.SUCCESS, setup.testCardReader(reader, listener));
        SdkRun.await(() -> testCodes.contains(OEResultCode.TEST_SUCCESS));
        assertEquals(Arrays.asList(OEResultCode.READY_TO_INSERT_SWIPE, OEResultCode.TEST_SUCCESS), testCodes);
    }

    @Test
    public void bluetoothTurningOffIsReportedInALaterTest() {
        BBDeviceController.presentCard(MSR, SdkRun.swipe(SdkRun.APPROVED_CARD, "101"));
        setup.testCardReader(SdkRun.reader(), listener);
        SdkRun.await(() -> testCodes.contains(OEResultCode.TEST_SUCCESS));
        // A first successful test empties the code list, so the assertion below sees only the
        // second test's codes.
        testCodes.clear();

        setup.testCardReader(SdkRun.reader(), listener);
        // Idling before the broadcast lets READY_TO_INSERT_SWIPE arrive first. The broadcast of
        // STATE_TURNING_OFF must then reach the pending test as BLUETOOTH_OFF.
        ShadowLooper.idleMainLooper();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_OFF));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(OEResultCode.READY_TO_INSERT_SWIPE, OEResultCode.BLUETOOTH_OFF), testCodes);
    }

    @Test
    public void stoppedScanIsReportedOnce() {
        // Stopping with no scan running is refused by return code, not through the listener. After
        // one successful stop the same refusal returns, and SCAN_STOPPED appears only once.
        assertEquals(OEReturnCode.SCANNING_NOT_IN_PROGRESS, setup.stopScan());
        setup.getAvailableDevices(setup.getSupportedCardReaders().get(0), listener);
        ShadowLooper.idleMainLooper();
        assertEquals(OEReturnCode.SUCCESS, setup.stopScan());
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(OEResultCode.SCANNING, OEResultCode.SCAN_STOPPED), scanCodes);
        assertEquals(OEReturnCode.SCANNING_NOT_IN_PROGRESS, setup.stopScan());
    }

    @Test
    public void readerOutOfRangeTimesOut() {
        // Gson builds a device whose MAC differs from the reader's. Eleven seconds of idling
        // reaches the connection timeout, and CONNECTION_TIMEOUT is the only code; no ready prompt
        // comes first.
        Device absent = new Gson().fromJson("{\"name\":\"CHB0000000\",\"macAddress\":\"00:11:22:33:44:66\","
                + "\"deviceType\":\"WALKER_BT\"}", Device.class);
        setup.testCardReader(absent, listener);
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(OEResultCode.CONNECTION_TIMEOUT), testCodes);
    }

    @Test
    public void scanNeedsASupportedReaderLocationAndBluetooth() {
        CardReader walker = setup.getSupportedCardReaders().get(0);
        CardReader none = new CardReader("None", DeviceType.None, CardReader.ConnectionType.Bluetooth);
        // An unsupported reader type is refused by return code alone. scanCodes later holds just
        // the two codes from the refusals below.
        assertEquals(OEReturnCode.CARDREADER_NOT_SUPPORTED, setup.getAvailableDevices(none, listener));

        // Location is denied for one call and granted again before Bluetooth is turned off. The
        // two refusals therefore arrive in this order, one for each cause.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        setup.getAvailableDevices(walker, listener);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        setup.getAvailableDevices(walker, listener);
        assertEquals(Arrays.asList(OEResultCode.LOCATION_PERMISSION_NEEDED, OEResultCode.BLUETOOTH_OFF), scanCodes);
        assertNull(devices);
    }
}
