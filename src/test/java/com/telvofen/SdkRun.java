package com.telvofen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.bbpos.bbdevice.BBDeviceController;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvofen.oelogger.LogLevel;
import com.telvofen.oelogger.OELogger;
import com.telvofen.settings.Device;
import com.telvofen.settings.OEResultCode;
import com.telvofen.transactions.ITransactionController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What a run of the SDK needs around it: an activity with the permissions granted, Bluetooth on
 * with one reader in range, cards for the stand-in reader, and request JSON as a caller builds it.
 */
public class SdkRun {
    public static final String READER_NAME = "CHB8000001";
    public static final String READER_MAC = "00:11:22:33:44:55";
    /**
     * The stand-in gateway approves this card and declines any whose number ends in 0002.
     */
    public static final String APPROVED_CARD = "4761739001010119";
    public static final String DECLINED_CARD = "4000000000000002";

    public static Activity activity() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = adapter.getRemoteDevice(READER_MAC);
        shadowOf(reader).setName(READER_NAME);
        shadowOf(adapter).setBondedDevices(Collections.singleton(reader));
        // No card at the reader until a test presents one.
        BBDeviceController.presentCard(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OELogger.setClientLogLevel(LogLevel.Info, activity);
        return activity;
    }

    /**
     * The reader as a caller keeps it: the JSON of the Device a scan returned.
     */
    public static Device reader() {
        return new Gson().fromJson("{\"name\":\"" + READER_NAME + "\",\"macAddress\":\"" + READER_MAC
                + "\",\"deviceType\":\"WALKER_BT\"}", Device.class);
    }

    /**
     * Runs the main looper (its clock 5 times faster than real time) until done, for at most 30
     * seconds of real time.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * What a magnetic stripe reader hands over for a swipe; service code 201 marks a chip card.
     */
    public static Hashtable<String, String> swipe(String pan, String serviceCode) {
        Hashtable<String, String> card = new Hashtable<>();
        card.put("maskedPAN", pan.substring(0, 6) + "XXXXXX" + pan.substring(pan.length() - 4));
        card.put("ksn", "FFFF9876543210E00001");
        card.put("encTrack1", "%B" + pan + "^TEST/CARD^2512" + serviceCode + "?");
        card.put("encTrack2", ";" + pan + "=2512" + serviceCode + "?");
        card.put("serviceCode", serviceCode);
        card.put("expiryDate", "2512");
        return card;
    }

    /**
     * A chip's EMV tags (hex); C2, the card data the reader sends the gateway, holds track 2 as
     * hex of its characters.
     */
    public static Hashtable<String, String> chip(String pan) {
        Hashtable<String, String> tags = new Hashtable<>();
        tags.put("84", "A0000000031010");
        tags.put("50", hex("VISA CREDIT"));
        tags.put("9F12", hex("VISA CREDIT"));
        tags.put("9F26", "1A2B3C4D5E6F7081");
        tags.put("9F27", "80");
        tags.put("9F36", "0021");
        tags.put("82", "1800");
        tags.put("95", "0000008000");
        tags.put("9B", "E800");
        tags.put("9F10", "06010A03A00000");
        tags.put("9F37", "12345678");
        tags.put("5F34", "01");
        tags.put("C0", "FFFF9876543210E00002");
        tags.put("C2", hex(";" + pan + "=25122011000?"));
        tags.put("C4", pan.substring(0, 6) + "FFFFFF" + pan.substring(pan.length() - 4));
        return tags;
    }

    public static String hex(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%02X", (int) c));
        }
        return hex.toString();
    }

    /**
     * A request as PaymentProcessing builds it; payment and extra payload fields are added as
     * JSON text, e.g. "\"sale_id\":\"T1\"".
     */
    public static String request(String partnerAppName, String amount, String... payloadFields) {
        StringBuilder json = new StringBuilder("{\"header\":{\"Authorization\":\"AuthToken sdk-test\","
                + "\"X-GP-Api-Key\":\"sdk-test-key\",\"X-GP-Environment\":\"qa\",\"X-GP-Source-App-Name\":\""
                + partnerAppName + "\"},\"payload\":{");
        if (amount != null) {
            json.append("\"payment\":{\"amount\":\"").append(amount).append("\",\"currency_code\":\"840\"},");
        }
        json.append("\"customer\":{\"first_name\":\"Pat\",\"last_name\":\"Lee\"},")
                .append("\"transaction\":{\"country_code\":\"840\",\"language\":\"en-US\",\"processing_indicators\":")
                .append("{\"allow_duplicate\":true,\"create_token\":false,\"generate_receipt\":true,\"partial_approval\":false}}");
        for (String field : payloadFields) {
            json.append(',').append(field);
        }
        return json.append("}}").toString();
    }

    public static JsonObject payload(String json) {
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("payload");
    }

    /**
     * Records what the SDK reports to its caller; onAids, when set, answers an application request.
     */
    public static class Caller implements ITransactionController {
        public final List<OEResultCode> progress = new ArrayList<>();
        public List<String> aids;
        public OEResultCode result;
        public String message;
        public Runnable onAids;

        @Override
        public void onRequestAIDs(List<String> aidList) {
            aids = aidList;
            if (onAids != null) {
                onAids.run();
            }
        }

        @Override
        public void onTransactionProcessing(OEResultCode resultCode) {
            progress.add(resultCode);
        }

        @Override
        public void onTransactionResult(OEResultCode resultCode, String message) {
            result = resultCode;
            this.message = message;
        }

        public void awaitResult() {
            await(() -> result != null);
        }

        public void reset() {
            progress.clear();
            result = null;
            message = null;
        }
    }
}
