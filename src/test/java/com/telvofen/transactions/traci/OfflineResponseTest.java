/*
 * Asks OfflineResponse for the JSON it hands back without the gateway, using one chip card and a
 * request for 12.34 that wants a receipt and carries request id SDK-1. The header and payload are
 * then checked. A sale gets status code 470, its id echoed, "Offline Declined" and a customer
 * receipt. A void gets no receipt.
 */
package com.telvofen.transactions.traci;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvofen.SdkRun;
import com.telvofen.device.pinpadcontroller.model.EmvCardData;
import com.telvofen.transactions.EGWTransactionType;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The result handed to the caller when the gateway cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OfflineResponseTest {

    /**
     * Every test builds the same request and changes only the type, so differences in the output
     * come from the type alone.
     */
    private static JsonObject offline(EGWTransactionType type) {
        LegacyTransactionRequestModel request = new LegacyTransactionRequestModel();
        request.transactionType = type;
        request.amount = "12.34";
        request.generateReceipt = true;
        request.xGpRequestId = "SDK-1";
        String json = new OfflineResponse().getResponse(request, new EmvCardData(SdkRun.chip(SdkRun.APPROVED_CARD)));
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void chipSaleGetsADeclinedReceiptWithItsEmvData() {
        JsonObject response = offline(EGWTransactionType.CreditSaleTransaction);
        assertEquals(470, response.getAsJsonObject("header").get("Status-Code").getAsInt());
        assertEquals("SDK-1", response.getAsJsonObject("header").get("X-GP-Request-Id").getAsString());
        JsonObject payload = response.getAsJsonObject("payload");
        assertEquals("Offline Declined", payload.get("status").getAsString());
        String receipt = payload.getAsJsonObject("receipt").getAsJsonObject("text").get("receipt_text_customer").getAsString();
        // The receipt text must hold the amount with a USD$ prefix, the masked card number, the
        // card label, DECLINED and the cryptogram the chip card also yields in UsEmvHandlerTest.
        assertTrue(receipt, receipt.contains("USD$12.34") && receipt.contains("************0119")
                && receipt.contains("Visa Credit") && receipt.contains("DECLINED") && receipt.contains("1A2B3C4D5E6F7081"));
        // The labeled attribute keeps "VISA CREDIT" in capitals, while the receipt text shows
        // "Visa Credit".
        assertEquals("VISA CREDIT", payload.getAsJsonObject("receipt").getAsJsonObject("labeled_attributes")
                .getAsJsonObject("application_preferred_name").get("value").getAsString());
    }

    @Test
    public void voidGetsNoReceipt() {
        // The receipt is absent even though generateReceipt is true.
        assertFalse(offline(EGWTransactionType.CreditVoidTransaction).getAsJsonObject("payload").has("receipt"));
    }
}
