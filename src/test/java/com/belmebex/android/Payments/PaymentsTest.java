/*
 * Tests for the Payments drawer jobs: taking a payment by card reader, by server-charged terminal
 * or by manual portal, sending payment requests, and answering 3-D Secure approvals. A payment
 * test opens a Payments child with `open`, lets `startPayment` bring the reader into range,
 * present a card and pick an order through the search dialog, then follows the flow with `next`.
 * `next` returns each started activity's intent, which the test builds itself with Robolectric.
 * Results are checked in Backend records such as invoices, repairOrders, receipts, threeDSRequests
 * and blockedCustomers. The readerInRange field is set by startPayment and read after each test to
 * release the card SDK's controllers, and Backend is reset before each test.
 */
package com.belmebex.android.Payments;

import static com.bbpos.bbdevice.BBDeviceController.CheckCardResult.MSR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bbpos.bbdevice.BBDeviceController;
import com.belmebex.android.AppTestRunner;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.Payments.fragments.PaymentRequestFragment;
import com.belmebex.android.Payments.fragments.PaymentRequestStatus;
import com.belmebex.android.Payments.fragments.ThreeDSApprovalFragment;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.dbModels.multiDealerModels.DealerLiteMobileDb;
import com.belmebex.android.dbModels.multiDealerModels.DealerSetupOptionLiteMobileDb;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.utils.Utils;
import com.belmebex.backend.Backend;
import com.telvofen.SdkRun;
import com.telvofen.settings.SetupController;
import com.telvofen.transactions.TransactionController;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The three payment jobs from the drawer's Payments header, against the stand-in backend and card gateway. */
@RunWith(AppTestRunner.class)
public class PaymentsTest {
    /**
     * JUnit makes a new instance for each test, so this starts false each time and is true only
     * once startPayment has run.
     */
    private boolean readerInRange;

    @Before
    public void setUp() {
        // With a fresh backend each time, index 0 of invoices or receipts is this test's record.
        Backend.reset();
    }

    /** A payment leaves the card SDK's controllers set up; the next test (of the SDK, too) starts from none. */
    @After
    public void releaseSdk() {
        // Tests that never brought the reader into range have no controllers to release.
        if (readerInRange) {
            SetupController.getInstance(RuntimeEnvironment.getApplication()).releaseResources();
            TransactionController.getInstance().releaseResources();
        }
    }

    // ---- take a payment ----

    @Test
    public void readerSalePaysTheOrderAndSendsTheReceipt() {
        NavBarActivity nav = SignIn.signIn();
        // An approved card is swiped at the reader before the order is picked.
        View form = startPayment(nav, "RO10021", SdkRun.APPROVED_CARD);
        chooseDevicePayment(form);
        // Robolectric only records started activities, so the test builds PaymentProcessing from
        // the recorded intent.
        PaymentProcessing processing = Robolectric.buildActivity(PaymentProcessing.class, next(nav, PaymentProcessing.class)).setup().get();
        Intent done = next(processing, PaymentSuccessfulActivity.class);
        // The invoice records the reader's name as its deviceID.
        assertEquals(SdkRun.READER_NAME, Backend.records("invoices").get(0).get("deviceID"));
        assertEquals("paid", Backend.records("invoices").get(0).get("status"));
        assertEquals(Boolean.TRUE, order("RO10021").get("isPaid"));

        PaymentSuccessfulActivity receipt = Robolectric.buildActivity(PaymentSuccessfulActivity.class, done).setup().get();
        assertEquals(View.VISIBLE, receipt.findViewById(R.id.approve_view).getVisibility());
        assertFalse(receipt.findViewById(R.id.print_text).isShown());
        receipt.findViewById(R.id.send).performClick();
        // Sending the receipt happens asynchronously; it goes to the email that startPayment
        // waited to see filled in from the order.
        await(() -> !Backend.records("receipts").isEmpty());
        assertEquals("jordan.reyes@mail.example", Backend.records("receipts").get(0).get("email"));
    }

    @Test
    public void declinedCardLeavesTheOrderOpen() {
        NavBarActivity nav = SignIn.signIn();
        chooseDevicePayment(startPayment(nav, "RO10021", SdkRun.DECLINED_CARD));
        PaymentProcessing processing = Robolectric.buildActivity(PaymentProcessing.class, next(nav, PaymentProcessing.class)).setup().get();
        TextView status = processing.findViewById(R.id.status);
        // Both the on-screen status and the invoice status must show the decline.
        await(() -> "Transaction Declined".contentEquals(status.getText()) && "declined".equals(Backend.records("invoices").get(0).get("status")));
        // A declined sale leaves the repair order unpaid.
        assertEquals(Boolean.FALSE, order("RO10021").get("isPaid"));
    }

    @Test
    public void manualPaymentOpensThePayPortalForTheInvoice() {
        NavBarActivity nav = SignIn.signIn();
        View form = startPayment(nav, "RO10022", null);
        // In the payment-method list, item 1 is the manual payment; chooseDevicePayment picks item
        // 0.
        form.findViewById(R.id.payment_button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        PaymentProcessing processing = Robolectric.buildActivity(PaymentProcessing.class, next(nav, PaymentProcessing.class)).setup().get();
        // The portal is opened with an ACTION_VIEW intent that has no component, so any started
        // intent other than a permission request is accepted.
        Intent portal = next(processing, null);
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        String guid = (String) Backend.records("invoices").get(0).get("invoiceGUID");
        // The portal URL carries the invoice GUID and the flags locale=en-us and isManual=Yes.
        assertEquals("https://pay.service-portal.example/paynow?id=" + guid + "&locale=en-us&isManual=Yes", portal.getDataString());
    }

    @Test
    public void cardconnectTerminalIsChargedByTheServer() {
        NavBarActivity nav = SignIn.signIn();
        PaymentProcessing processing = payAtCardconnectTerminal(nav, SdkRun.APPROVED_CARD);
        // The success screen is told the device type of the terminal chip payment.
        assertEquals("CARDCONNECT_ISMP_CHIP", next(processing, PaymentSuccessfulActivity.class).getStringExtra("deviceType"));
        assertEquals(Boolean.TRUE, order("RO10021").get("isPaid"));
        // The card queued for the terminal serial has been taken by the server charge.
        assertTrue(Backend.records("terminalCards").isEmpty());
    }

    @Test
    public void declinedCardconnectPaymentClosesTheProcessingScreen() {
        NavBarActivity nav = SignIn.signIn();
        PaymentProcessing processing = payAtCardconnectTerminal(nav, SdkRun.DECLINED_CARD);
        // A declined terminal charge makes PaymentProcessing finish itself and show the generic
        // error toast.
        await(processing::isFinishing);
        assertEquals(nav.getString(R.string.somethingWrongMsg), ShadowToast.getTextOfLatestToast());
        assertEquals(Boolean.FALSE, order("RO10021").get("isPaid"));
    }

    @Test
    public void amountIsTypedInCentsWhateverTheDeviceLocale() {
        NavBarActivity nav = SignIn.signIn();
        EditText amount = open(nav, R.string.nav_payment).getView().findViewById(R.id.amount);
        Locale deviceLocale = Locale.getDefault();
        // German formatting uses a comma as its decimal mark; the default locale is changed only
        // while typing and restored in finally, so later tests keep theirs.
        Locale.setDefault(Locale.GERMANY);
        try {
            // The typed digits count as cents: 123456 becomes 1234.56, shown with a comma for
            // thousands and a point for decimals despite the German default.
            amount.setText("123456");
        } finally {
            Locale.setDefault(deviceLocale);
        }
        assertEquals("1,234.56", amount.getText().toString());
    }

    /** Turns CardConnect on for every dealer, puts the card on the terminal and pays RO10021 there. */
    private PaymentProcessing payAtCardconnectTerminal(NavBarActivity nav, String pan) {
        // The option is added to every dealer cached locally in ObjectBox and written back with
        // put; Backend is not touched.
        BoxStore boxStore = MyApplication.getInstance().getBoxStore();
        for (DealerLiteMobileDb dealer : boxStore.boxFor(DealerLiteMobileDb.class).getAll()) {
            DealerSetupOptionLiteMobileDb option = new DealerSetupOptionLiteMobileDb();
            option.optionKey = "Payment.EMV.Cardconnect.Enable";
            option.optionValue = "true";
            dealer.dealerSetupOptions.add(option);
            boxStore.boxFor(DealerLiteMobileDb.class).put(dealer);
        }
        // The card is queued for the terminal with serial ISMP4455 rather than swiped at the
        // reader.
        Backend.add("terminalCards", "{\"serial\":\"ISMP4455\",\"pan\":\"" + pan + "\"}");
        // Passing a null card means nothing is presented to the reader.
        View form = startPayment(nav, "RO10021", null);
        // This runs after startPayment, because startPayment sets payment_device_serial to the
        // reader's name; reversing the order would charge the reader instead of the terminal.
        Utils.saveSharedPreference("payment_device_serial", "ISMP4455", nav);
        chooseDevicePayment(form);
        return Robolectric.buildActivity(PaymentProcessing.class, next(nav, PaymentProcessing.class)).setup().get();
    }

    /** Opens Payment from the drawer, puts the reader (with the card, if any) in range and picks the order. */
    private View startPayment(NavBarActivity nav, String orderNumber, String card) {
        View form = open(nav, R.string.nav_payment).getView();
        SdkRun.activity();
        // Tells the @After step that the SDK controllers need releasing.
        readerInRange = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Utils.saveSharedPreference("payment_device_serial", SdkRun.READER_NAME, nav);
        if (card != null) {
            // The card is presented as a magnetic-stripe swipe whose data SdkRun builds from the
            // card number.
            BBDeviceController.presentCard(MSR, SdkRun.swipe(card, "101"));
        }
        // Here the order field is opened by a raw ACTION_DOWN at (0, 0), not by a click;
        // sendRequest opens its order field with performClick.
        form.findViewById(R.id.ro_number).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pick((android.app.AlertDialog) ShadowDialog.getLatestDialog(), orderNumber);
        EditText email = form.findViewById(R.id.email);
        // The email field fills once the picked order's details load, so the form is ready when
        // this returns.
        await(() -> email.getText().length() > 0);
        return form;
    }

    private void chooseDevicePayment(View form) {
        // Item 0 of the payment-method list is the device payment.
        form.findViewById(R.id.payment_button).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    // ---- payment request ----

    @Test
    public void paymentRequestIsSentAndItsStatusShown() {
        NavBarActivity nav = SignIn.signIn();
        PaymentRequestFragment request = (PaymentRequestFragment) open(nav, R.string.nav_payment_request);
        Intent status = sendRequest(nav, request.getView(), "RO10022");
        // Both extras default to false, so a missing extra fails the check.
        assertTrue(status.getBooleanExtra("emailSent", false) && status.getBooleanExtra("textSent", false));
        PaymentRequestStatus screen = Robolectric.buildActivity(PaymentRequestStatus.class, status).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.successEmail).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.needAttention).getVisibility());
        // Neither failure text may be visible.
        assertFalse(screen.findViewById(R.id.emailFailedText).isShown() || screen.findViewById(R.id.textFailedText).isShown());
        assertTrue(shows(screen, R.string.payment_request_email_sent) && shows(screen, R.string.payment_request_text_sent));
        Map<String, Object> invoice = Backend.records("invoices").get(0);
        // The request goes to the contact details stored on the order.
        assertEquals("morgan.patel@mail.example", invoice.get("requestEmail"));
        assertEquals("5550100202", invoice.get("requestPhone"));
    }

    @Test
    public void requestUnblocksACustomerSentToPayInPerson() {
        // A blocked-customer record pairs a customer UUID with a dealer UUID. Sending a request
        // for that customer's order removes the record and shows the unblocked toast.
        Backend.add("blockedCustomers", "{\"customerUuid\":\"d4c8f2a6-1e9b-4c3d-a7f2-6b1e0c9d3a06\",\"dealerUuid\":\"6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01\"}");
        NavBarActivity nav = SignIn.signIn();
        PaymentRequestFragment request = (PaymentRequestFragment) open(nav, R.string.nav_payment_request);
        Intent status = sendRequest(nav, request.getView(), "RO10022");
        assertEquals(nav.getString(R.string.successfully_unblocked), ShadowToast.getTextOfLatestToast());
        assertTrue(status.getBooleanExtra("emailSent", false));
        assertTrue(Backend.records("blockedCustomers").isEmpty());
    }

    /** Whether a view on the screen that the user can see holds these words. */
    private static boolean shows(Activity screen, int words) {
        // findViewsWithText also matches hidden views, where the match is a case-insensitive
        // containment, so only views that are shown count.
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(words), View.FIND_VIEWS_WITH_TEXT);
        return found.stream().anyMatch(View::isShown);
    }

    private Intent sendRequest(NavBarActivity nav, View form, String orderNumber) {
        // Unlike the payment form, this order field opens its search with a click.
        form.findViewById(R.id.ro_number).performClick();
        pick((android.app.AlertDialog) ShadowDialog.getLatestDialog(), orderNumber);
        EditText phone = form.findViewById(R.id.phone);
        // The phone field fills once the order loads, before the request is sent.
        await(() -> phone.getText().length() > 0);
        form.findViewById(R.id.payment_request_button).performClick();
        return next(nav, PaymentRequestStatus.class);
    }

    // ---- 3-D Secure approvals ----

    @Test
    public void threeDSRequestsAreApprovedAndDeclined() {
        NavBarActivity nav = SignIn.signIn();
        ThreeDSApprovalFragment approvals = (ThreeDSApprovalFragment) open(nav, R.string.nav_3ds_approval);
        RecyclerView list = approvals.getView().findViewById(R.id.message_recycler_view);
        // The approval list loads from the backend asynchronously; two pending requests are
        // expected.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Approves row 0; the status checks below show that row 0 is request 3ds-5002 and row 1 is
        // 3ds-5001.
        act(approvals, list, 0, R.id.authenticate_user_3ds);
        // an answered row shows its outcome and offers no actions
        await(() -> layOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.approved_status) != null);
        act(approvals, list, 1, R.id.no_authentication_3ds);
        await(() -> layOut(list).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.approved_status) != null);
        // Approving sets the status to APPROVED, and the no-authentication action on row 1 sets
        // DECLINED.
        assertEquals("APPROVED", threeDS("3ds-5002").get("status"));
        assertEquals("DECLINED", threeDS("3ds-5001").get("status"));
    }

    @Test
    public void payInPersonBlocksTheCustomer() {
        NavBarActivity nav = SignIn.signIn();
        ThreeDSApprovalFragment approvals = (ThreeDSApprovalFragment) open(nav, R.string.nav_3ds_approval);
        RecyclerView list = approvals.getView().findViewById(R.id.message_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Pay in person on row 1, request 3ds-5001, blocks that request's customer and marks it
        // BLOCKED.
        act(approvals, list, 1, R.id.pay_in_person_3ds);
        await(() -> !Backend.records("blockedCustomers").isEmpty());
        assertEquals("b7a4e1c9-3d2f-4f6b-8a15-9c0e2d4b7f05", Backend.records("blockedCustomers").get(0).get("customerUuid"));
        assertEquals("BLOCKED", threeDS("3ds-5001").get("status"));
    }

    @Test
    public void approvalTabOpenedForAGoneRequestListsTheOthers() {
        SignIn.signIn();
        // The extras ask NavBarActivity to open the approval tab for request 3ds-4999 of dealer
        // "11", which the backend does not list; the test passes if the other two requests still
        // load.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NavBarActivity.class)
                .putExtra("openPayments3DSApproval", true).putExtra("dealerId", "11")
                .putExtra("threeDSecureApprovalRequestID", "3ds-4999");
        NavBarActivity nav = Robolectric.buildActivity(NavBarActivity.class, open).setup().get();
        nav.getFragmentManager().executePendingTransactions();
        RecyclerView list = nav.getFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.message_recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** Taps an action of a row and confirms it in the fragment's popup. */
    private void act(ThreeDSApprovalFragment approvals, RecyclerView list, int position, int button) {
        // View holders exist only after layout, so the list is laid out before a row is looked up.
        layOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(button).performClick();
        // The confirmation popup is part of the fragment's own view, not a dialog.
        approvals.getView().findViewById(R.id.ok).performClick();
    }

    private static RecyclerView layOut(RecyclerView list) {
        // The list is given a fixed size of 480 by 1600, so Robolectric does not leave it at zero
        // size with no rows bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static Map<String, Object> threeDS(String id) {
        // The record is found by its approval request ID; if none matches, an AssertionError fails
        // the test.
        for (Map<String, Object> r : Backend.records("threeDSRequests")) {
            if (id.equals(r.get("threeDSecureApprovalRequestID"))) return r;
        }
        throw new AssertionError("no 3DS request " + id);
    }

    // ---- helpers ----

    /** Taps a child of the drawer's Payments header; returns the fragment the content frame then shows. */
    static Fragment open(NavBarActivity nav, int child) {
        // Scans every group's children for the matching menu name. Only expanded groups' children
        // have flat positions, so the group is expanded before the packed (group, child) position
        // is converted to the flat position the click needs.
        ExpandableListView drawer = nav.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = drawer.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (((MenuModel) adapter.getChild(g, c)).menuName.equals(nav.getString(child))) {
                    drawer.expandGroup(g);
                    drawer.performItemClick(null, drawer.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    ShadowLooper.idleMainLooper();
                    return nav.getFragmentManager().findFragmentById(R.id.content_frame);
                }
            }
        }
        // A title with no matching child fails the test.
        throw new AssertionError("no drawer row " + nav.getString(child));
    }

    /** Types the order number into a search dialog and picks the first result. */
    private static void pick(android.app.AlertDialog dialog, String orderNumber) {
        ((EditText) dialog.findViewById(R.id.search_edit)).setText(orderNumber);
        // Search results arrive asynchronously; the first one is picked once any result appears.
        ListView results = dialog.findViewById(R.id.search_list);
        await(() -> results.getAdapter().getCount() > 0);
        results.performItemClick(null, 0, 0);
    }

    private static Map<String, Object> order(String orderNumber) {
        // Finds the repair order by orderNumber and fails the test when it is missing.
        for (Map<String, Object> r : Backend.records("repairOrders")) {
            if (orderNumber.equals(r.get("orderNumber"))) return r;
        }
        throw new AssertionError("no order " + orderNumber);
    }

    /**
     * The next activity started (Robolectric keeps one list for all activities) of the class given, or any but a
     * permission request, running the looper meanwhile.
     */
    private static Intent next(Activity from, Class<? extends Activity> expected) {
        // A one-element array lets the lambda hand the found intent back.
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next;
            // Each pass drains the recorded starts; intents that don't match are consumed and
            // lost.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                // With expected null, any intent except a permission request matches; otherwise
                // the component's class name must equal the expected class.
                if (expected == null ? !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())
                        : next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the main looper (its clock 5 times faster than real time) until done, for at most 30 seconds. */
    private static void await(BooleanSupplier done) {
        // The deadline is in wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Each pass moves the looper clock 50 ms while sleeping only 10 ms of real time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
