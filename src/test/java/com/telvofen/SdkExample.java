/*
 * Runs the card SDK end to end under a backend runner: a reader scan and a reader test through
 * SetupController, then transaction calls through TransactionController, each followed by print.
 * The card for each read is set with presentCard before the call that reads it. Ids flow between
 * calls: the sale's id feeds the void, the auth's id feeds the capture and the capture's id feeds
 * the return, so the calls must keep their order.
 */
package com.telvofen;

import static com.bbpos.bbdevice.BBDeviceController.CheckCardResult.INSERTED_CARD;
import static com.bbpos.bbdevice.BBDeviceController.CheckCardResult.MSR;

import com.bbpos.bbdevice.BBDeviceController;
import com.belmebex.backend.BackendRunner;
import com.telvofen.settings.Device;
import com.telvofen.settings.ISetupController;
import com.telvofen.settings.OEResultCode;
import com.telvofen.settings.OEReturnCode;
import com.telvofen.settings.SetupController;
import com.telvofen.transactions.TransactionController;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * An example caller of the card SDK (README): reader setup, a sale, an auth and its capture, a void, a return and a
 * declined card, through the stand-in reader and the stand-in gateway, printing each result. Not a test: surefire
 * skips this class.
 */
@RunWith(BackendRunner.class)
@Config(application = android.app.Application.class)
public class SdkExample {

    /**
     * Runs the class as a JUnit test outside a test task, printing each failure's trace and
     * exiting with 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(SdkExample.class);
        result.getFailures().forEach(f -> System.out.println("example failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        SetupController setup = SetupController.getInstance(SdkRun.activity());
        List<Device> found = new ArrayList<>();
        List<OEResultCode> codes = new ArrayList<>();
        // One listener collects every scanned device and result code into the lists above, which
        // the waits below poll.
        ISetupController listener = new ISetupController() {
            @Override
            public void onScanResult(OEResultCode resultCode, List<Device> devices) {
                if (devices != null) found.addAll(devices);
                codes.add(resultCode);
            }

            @Override
            public void onTestCardReader(OEResultCode resultCode) {
                codes.add(resultCode);
            }
        };
        // Scans for the first supported reader type; results arrive on the listener.
        setup.getAvailableDevices(setup.getSupportedCardReaders().get(0), listener);
        SdkRun.await(() -> codes.contains(OEResultCode.SCAN_COMPLETED));
        // Takes the first device found; an empty scan throws here.
        Device reader = found.get(0);
        System.out.println("scan: " + codes + ", found " + reader.getName() + " " + reader.getMacAddress());
        BBDeviceController.presentCard(MSR, SdkRun.swipe(SdkRun.APPROVED_CARD, "101"));
        setup.testCardReader(reader, listener);
        SdkRun.await(() -> codes.contains(OEResultCode.TEST_SUCCESS));
        System.out.println("reader test: " + codes.get(codes.size() - 1));
        // Setup resources are released before any transaction starts.
        setup.releaseResources();

        TransactionController sdk = TransactionController.getInstance();
        SdkRun.Caller caller = new SdkRun.Caller();
        // The single Caller receives every transaction result; print resets it between calls.
        sdk.registerCallback(SdkRun.activity(), caller);
        BBDeviceController.presentCard(INSERTED_CARD, SdkRun.chip(SdkRun.APPROVED_CARD));
        String sale = print("sale 25.00, chip", caller, sdk.createSale(SdkRun.request("sdk-test", "25.00"), reader), "sale_id");
        BBDeviceController.presentCard(MSR, SdkRun.swipe(SdkRun.APPROVED_CARD, "101"));
        String auth = print("auth 40.00, swipe", caller, sdk.createAuth(SdkRun.request("sdk-test", "40.00"), reader), "auth_id");
        String capture = print("capture 45.00 of the auth", caller,
                sdk.captureAuth(SdkRun.request("sdk-test", "45.00", "\"auth_id\":\"" + auth + "\"")), "capture_id");
        // A null amount leaves the payment object out of the request.
        print("void of the sale", caller, sdk.voidSale(SdkRun.request("sdk-test", null, "\"sale_id\":\"" + sale + "\"")), "sale_id");
        print("return 10.00 of the capture", caller,
                sdk.returnSale(SdkRun.request("sdk-test", "10.00", "\"sale_id\":\"" + capture + "\"")), "return_id");
        BBDeviceController.presentCard(INSERTED_CARD, SdkRun.chip(SdkRun.DECLINED_CARD));
        // The declined card may return no sale id, in which case print returns null.
        print("sale 15.00, chip of a card the issuer declines", caller, sdk.createSale(SdkRun.request("sdk-test", "15.00"), reader), "sale_id");
        sdk.releaseResources();
    }

    /** Waits for the result of a started call, prints it and gives the named id of its payload. */
    private static String print(String what, SdkRun.Caller caller, OEReturnCode started, String id) {
        caller.awaitResult();
        // Null when the result has no message or its payload lacks the named field; otherwise the
        // field as a string.
        String value = caller.message == null || !SdkRun.payload(caller.message).has(id) ? null
                : SdkRun.payload(caller.message).get(id).getAsString();
        System.out.println(what + ": " + started + ", " + caller.result + (value == null ? "" : ", " + id + " " + value));
        // Clears the last result so the next awaitResult waits for a new one instead of returning
        // at once.
        caller.reset();
        return value;
    }
}
