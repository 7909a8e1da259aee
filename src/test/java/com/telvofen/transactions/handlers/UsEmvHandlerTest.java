/*
 * Builds gateway request XML through the US handlers and reads it back from
 * DataHandler.getTransactionXml after each build. The chip test builds a sale and then the
 * finishing update from the same request object and card. The void test shows a build refused with
 * false when a required id is absent.
 */
package com.telvofen.transactions.handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telvofen.SdkRun;
import com.telvofen.device.pinpadcontroller.model.EmvCardData;
import com.telvofen.transactions.EGWTransactionType;
import com.telvofen.transactions.handlers.US.UsEmvHandler;
import com.telvofen.transactions.handlers.US.UsHandler;
import com.telvofen.transactions.legacy.DataHandler;
import com.telvofen.transactions.legacy.LegacyTransactionRequestModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The gateway requests the handlers build from a request and the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UsEmvHandlerTest {

    @Before
    public void setUp() {
        // Called for its effect alone; its result is not kept.
        SdkRun.activity();
    }

    /**
     * Sets only the type and platform token, and each test adds the fields its case needs.
     */
    private static LegacyTransactionRequestModel request(EGWTransactionType type) {
        LegacyTransactionRequestModel request = new LegacyTransactionRequestModel();
        request.transactionType = type;
        request.platformToken = "PT-1";
        return request;
    }

    @Test
    public void chipSaleCarriesTheCardAndItsFinalUpdateNoAmount() {
        UsEmvHandler handler = new UsEmvHandler();
        LegacyTransactionRequestModel sale = request(EGWTransactionType.CreditSaleTransaction);
        sale.amount = "12.34";
        sale.userID = "clerk";
        sale.password = "pw";
        EmvCardData card = new EmvCardData(SdkRun.chip(SdkRun.APPROVED_CARD));
        // The device data string is passed as is and must appear verbatim in DeviceEncryptedData.
        assertTrue(handler.consolidatedTransaction(card, "WALKER|K||C2|", sale));
        String xml = DataHandler.getTransactionXml();
        assertTrue(xml, xml.contains("<TransactionType>CreditSaleTransaction</TransactionType>")
                && xml.contains("<UserID>clerk</UserID>") && xml.contains("<Password>pw</Password>")
                && xml.contains("<DeviceEncryptedData>WALKER|K||C2|</DeviceEncryptedData>")
                && xml.contains("<TrackCapabilities>CHIP</TrackCapabilities>")
                && xml.contains("<EMVApplicationCryptogram>1A2B3C4D5E6F7081</EMVApplicationCryptogram>")
                && xml.contains("<CAKeyVersion>6.0.120150914</CAKeyVersion>"));

        // The same request object is reused with a transaction id added. The finish must switch
        // the type to CreditUpdateTransaction and use TrackCapabilities NONE. It must leave out
        // Amount even though sale.amount is still "12.34".
        sale.transactionID = "T-1";
        assertTrue(handler.emvFinishTransaction(card, sale, false));
        xml = DataHandler.getTransactionXml();
        assertTrue(xml, xml.contains("<TransactionType>CreditUpdateTransaction</TransactionType>")
                && xml.contains("<TransactionID>T-1</TransactionID>") && xml.contains("<EMVApplicationCryptogram>")
                && xml.contains("<TrackCapabilities>NONE</TrackCapabilities>"));
        assertFalse(xml, xml.contains("<Amount>"));
    }

    @Test
    public void voidIsBuiltOnlyWithTheTransactionItVoids() {
        LegacyTransactionRequestModel voidRequest = request(EGWTransactionType.CreditVoidTransaction);
        // With a null card and device data, a void without transactionID returns false. Once T-2
        // is set it builds, with TrackCapabilities BOTH.
        assertFalse(new UsHandler().consolidatedTransaction(null, null, voidRequest));
        voidRequest.transactionID = "T-2";
        assertTrue(new UsHandler().consolidatedTransaction(null, null, voidRequest));
        String xml = DataHandler.getTransactionXml();
        assertTrue(xml, xml.contains("<TransactionID>T-2</TransactionID>") && xml.contains("<TrackCapabilities>BOTH</TrackCapabilities>"));
    }
}
