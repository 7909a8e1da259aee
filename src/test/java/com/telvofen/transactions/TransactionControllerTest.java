/*
 * Exercises each transaction call of the TransactionController singleton under BackendRunner, with
 * one SdkRun.Caller registered in @Before and resources released in @After. Cards are queued with
 * BBDeviceController.presentCard before any call that needs one. Most tests go through run, which
 * checks that the call started, waits, checks the result code and returns the payload. Ids
 * returned by a sale or auth are put into the extra payload field of a later capture, update, void
 * or return.
 */
package com.telvofen.transactions;

import static com.bbpos.bbdevice.BBDeviceController.CheckCardResult.INSERTED_CARD;
import static com.bbpos.bbdevice.BBDeviceController.CheckCardResult.MSR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bbpos.bbdevice.BBDeviceController;
import com.belmebex.backend.BackendRunner;
import com.google.gson.JsonObject;
import com.telvofen.SdkRun;
import com.telvofen.settings.OEResultCode;
import com.telvofen.settings.OEReturnCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The transaction calls through the stand-in reader to the stand-in gateway and platform.
 */
@RunWith(BackendRunner.class)
@Config(application = android.app.Application.class)
public class TransactionControllerTest {
    private TransactionController controller;
    private final SdkRun.Caller caller = new SdkRun.Caller();

    @Before
    public void setUp() {
        Activity activity = SdkRun.activity();
        controller = TransactionController.getInstance();
        assertEquals(OEReturnCode.SUCCESS, controller.registerCallback(activity, caller));
    }

    @After
    public void tearDown() {
        controller.releaseResources();
    }

    /**
     * A call refused up front reports only its return code (see brokenRequestsAreRefused), so the
     * start is asserted before waiting. The payload is null when there is no message. The Caller
     * is reset so the next call in the same test starts clean.
     */
    private JsonObject run(OEReturnCode started, OEResultCode expected) {
        assertEquals(OEReturnCode.SUCCESS, started);
        caller.awaitResult();
        assertEquals(caller.message, expected, caller.result);
        JsonObject payload = caller.message == null ? null : SdkRun.payload(caller.message);
        caller.reset();
        return payload;
    }

    /**
     * Swipes the approved card with "101", runs a sale for the given amount that must be approved,
     * and returns its sale_id.
     */
    private String swipedSale(String amount) {
        BBDeviceController.presentCard(MSR, SdkRun.swipe(SdkRun.APPROVED_CARD, "101"));
        return run(controller.createSale(SdkRun.request("sdk-test", amount), SdkRun.reader()), OEResultCode.APPROVED)
                .get("sale_id").getAsString();
    }

    @Test
    public void chipSaleIsApproved() {
        BBDeviceController.presentCard(INSERTED_CARD, SdkRun.chip(SdkRun.APPROVED_CARD));
        assertEquals(OEReturnCode.SUCCESS, controller.createSale(SdkRun.request("sdk-test", "12.34"), SdkRun.reader()));
        caller.awaitResult();
        assertEquals(caller.message, OEResultCode.APPROVED, caller.result);
        // The progress codes must come in exactly this order, with nothing between them.
        assertEquals(Arrays.asList(OEResultCode.CONNECTING, OEResultCode.READY_TO_INSERT_SWIPE, OEResultCode.PROCESSING), caller.progress);
        assertTrue(SdkRun.payload(caller.message).has("sale_id"));
    }

    @Test
    public void authIsCapturedByItsId() {
        BBDeviceController.presentCard(MSR, SdkRun.swipe(SdkRun.APPROVED_CARD, "101"));
        String authId = run(controller.createAuth(SdkRun.request("sdk-test", "40.00"), SdkRun.reader()), OEResultCode.APPROVED)
                .get("auth_id").getAsString();
        // Capturing 45.00 against an auth of 40.00 is still expected to be APPROVED.
        JsonObject capture = run(controller.captureAuth(SdkRun.request("sdk-test", "45.00", "\"auth_id\":\"" + authId + "\"")),
                OEResultCode.APPROVED);
        assertTrue(capture.has("capture_id"));
    }

    @Test
    public void saleIsUpdatedThenVoided() {
        String saleId = swipedSale("20.00");
        run(controller.updateSale(SdkRun.request("sdk-test", "22.00", "\"sale_id\":\"" + saleId + "\"")), OEResultCode.APPROVED);
        // A null amount builds a void request without one.
        run(controller.voidSale(SdkRun.request("sdk-test", null, "\"sale_id\":\"" + saleId + "\"")), OEResultCode.APPROVED);
    }

    @Test
    public void saleIsReturnedInPart() {
        String saleId = swipedSale("30.00");
        JsonObject payload = run(controller.returnSale(SdkRun.request("sdk-test", "10.00", "\"sale_id\":\"" + saleId + "\"")),
                OEResultCode.APPROVED);
        assertTrue(payload.has("return_id"));
    }

    @Test
    public void returnIsLimitedToWhatIsLeftOfAnOpenSale() {
        String saleId = swipedSale("30.00");
        String sale = "\"sale_id\":\"" + saleId + "\"";
        // 30.01 is one cent over the 30.00 sale and is declined. After the void, even 10.00 is
        // declined, because nothing of the sale is left open.
        run(controller.returnSale(SdkRun.request("sdk-test", "30.01", sale)), OEResultCode.DECLINED);
        run(controller.voidSale(SdkRun.request("sdk-test", null, sale)), OEResultCode.APPROVED);
        run(controller.returnSale(SdkRun.request("sdk-test", "10.00", sale)), OEResultCode.DECLINED);
    }

    @Test
    public void declinedChipCardIsReportedDeclined() {
        BBDeviceController.presentCard(INSERTED_CARD, SdkRun.chip(SdkRun.DECLINED_CARD));
        run(controller.createSale(SdkRun.request("sdk-test", "15.00"), SdkRun.reader()), OEResultCode.DECLINED);
    }

    @Test
    public void cardApplicationIsChosenByTheCaller() {
        // The caller answers the application list with index 1, and caller.aids records the two
        // names in the order they were offered.
        caller.onAids = () -> controller.selectApplication(1);
        BBDeviceController.presentCard(INSERTED_CARD, SdkRun.chip(SdkRun.APPROVED_CARD), "VISA CREDIT", "VISA DEBIT");
        run(controller.createSale(SdkRun.request("sdk-test", "9.99"), SdkRun.reader()), OEResultCode.APPROVED);
        assertEquals(Arrays.asList("VISA CREDIT", "VISA DEBIT"), caller.aids);
    }

    @Test
    public void waitingForCardIsCancelled() {
        // No card is queued, so the sale stays at READY_TO_INSERT_SWIPE until the cancel arrives,
        // which ends it as CANCELLED.
        assertEquals(OEReturnCode.SUCCESS, controller.createSale(SdkRun.request("sdk-test", "5.00"), SdkRun.reader()));
        SdkRun.await(() -> caller.progress.contains(OEResultCode.READY_TO_INSERT_SWIPE));
        assertEquals(OEReturnCode.SUCCESS, controller.cancelTransaction());
        caller.awaitResult();
        assertEquals(OEResultCode.CANCELLED, caller.result);
    }

    @Test
    public void cancelWhileConnectingStopsTheSale() {
        // Cancels from inside the progress callback at CONNECTING. The sale ends CANCELLED even
        // though a card is queued. The result is read from this Caller, which replaces the one
        // registered in setUp.
        SdkRun.Caller cancelling = new SdkRun.Caller() {
            @Override
            public void onTransactionProcessing(OEResultCode resultCode) {
                super.onTransactionProcessing(resultCode);
                if (resultCode == OEResultCode.CONNECTING) {
                    assertEquals(OEReturnCode.SUCCESS, controller.cancelTransaction());
                }
            }
        };
        assertEquals(OEReturnCode.SUCCESS, controller.registerCallback(SdkRun.activity(), cancelling));
        BBDeviceController.presentCard(MSR, SdkRun.swipe(SdkRun.APPROVED_CARD, "101"));
        assertEquals(OEReturnCode.SUCCESS, controller.createSale(SdkRun.request("sdk-test", "8.00"), SdkRun.reader()));
        cancelling.awaitResult();
        assertEquals(cancelling.message, OEResultCode.CANCELLED, cancelling.result);
    }

    @Test
    public void swipedChipCardMustBeInserted() {
        // This differs from other swipes only by "201" in place of "101". The same sale asks for
        // an insert, takes the chip card queued afterwards and is approved.
        BBDeviceController.presentCard(MSR, SdkRun.swipe(SdkRun.APPROVED_CARD, "201"));
        assertEquals(OEReturnCode.SUCCESS, controller.createSale(SdkRun.request("sdk-test", "7.00"), SdkRun.reader()));
        SdkRun.await(() -> caller.progress.contains(OEResultCode.CARD_INSERT_REQUIRED));
        BBDeviceController.presentCard(INSERTED_CARD, SdkRun.chip(SdkRun.APPROVED_CARD));
        caller.awaitResult();
        assertEquals(caller.message, OEResultCode.APPROVED, caller.result);
    }

    @Test
    public void cardSaleWithoutReaderNeedsADevice() {
        // Even after an approved swiped sale, a later sale with no reader gets DEVICE_REQUIRED.
        swipedSale("5.00");
        run(controller.createSale(SdkRun.request("sdk-test", "5.00"), null), OEResultCode.DEVICE_REQUIRED);
    }

    @Test
    public void brokenRequestsAreRefused() {
        // An empty request is refused at once. A void without a sale_id starts and only then
        // fails, with a message naming payload.sale_id.
        assertEquals(OEReturnCode.INVALID_REQUEST, controller.createSale("", SdkRun.reader()));
        assertEquals(OEReturnCode.SUCCESS, controller.voidSale(SdkRun.request("sdk-test", null)));
        caller.awaitResult();
        assertEquals(OEResultCode.INVALID_REQUEST, caller.result);
        assertTrue(caller.message, caller.message.contains("payload.sale_id"));
    }
}
