/*
 * Parses requests built by SdkRun.request and passes their header and payload objects, with a
 * transaction type, to RequestValidationTask.findError. It gets null when the request passes, or a
 * message "Missing field: path" or "Invalid field: path" naming the failing field.
 */
package com.telvofen.transactions.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvofen.SdkRun;
import com.telvofen.transactions.TransactionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The rules a request must meet before the platform sees it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestValidationTaskTest {

    private static String error(TransactionType type, String request) {
        JsonObject json = JsonParser.parseString(request).getAsJsonObject();
        return RequestValidationTask.findError(json.getAsJsonObject("header"), json.getAsJsonObject("payload"), type);
    }

    @Test
    public void laterCallsNeedTheIdOfTheirTransaction() {
        // A sale_id does not satisfy a capture; it needs its own auth_id.
        assertEquals("Missing field: payload.auth_id", error(TransactionType.CAPTURE_AUTH,
                SdkRun.request("sdk-test", "5.00", "\"sale_id\":\"S1\"")));
        // A return void with a return_id and no amount passes, so amount is not required there.
        assertNull(error(TransactionType.VOID_RETURN, SdkRun.request("sdk-test", null, "\"return_id\":\"R1\"")));
    }

    @Test
    public void amountIsPositiveExceptForAnAuthInquiry() {
        // Both 0.00 and "ten" are invalid for a sale, but 0.00 passes for an auth. A return with
        // no amount gets "Missing", not "Invalid".
        assertEquals("Invalid field: payload.payment.amount", error(TransactionType.CREATE_SALE, SdkRun.request("sdk-test", "0.00")));
        assertEquals("Invalid field: payload.payment.amount", error(TransactionType.CREATE_SALE, SdkRun.request("sdk-test", "ten")));
        assertNull(error(TransactionType.CREATE_AUTH, SdkRun.request("sdk-test", "0.00")));
        assertEquals("Missing field: payload.payment.amount", error(TransactionType.RETURN_SALE,
                SdkRun.request("sdk-test", null, "\"sale_id\":\"S1\"")));
    }

    @Test
    public void headerNeedsCredentialsAndAKnownEnvironment() {
        String sale = SdkRun.request("sdk-test", "5.00");
        // Removing the entry together with its trailing comma keeps the JSON parseable. The
        // environment check is case-sensitive: "QA" is rejected where "qa" passes.
        assertEquals("Missing field: header.Authorization", error(TransactionType.CREATE_SALE,
                sale.replace("\"Authorization\":\"AuthToken sdk-test\",", "")));
        assertEquals("Invalid field: header.X-GP-Environment", error(TransactionType.CREATE_SALE, sale.replace("\"qa\"", "\"QA\"")));
    }
}
