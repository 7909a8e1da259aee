/*
 * Robolectric tests that reach the single-dealer screens the way a user does. walkaround() clicks
 * the drawer entry, press() fills the hang tag, presses a button and accepts the certified-device
 * dialog, and search() then types a customer query. Robolectric records started activities without
 * running them, so each step takes the Intent from SignIn.awaitNext and builds and sets up the
 * next screen itself. signIn() resets the Backend before every test, and the customers, vehicles
 * and VINs asserted are the records it holds after that reset. Where a test checks what was
 * stored, it reads Backend.records directly.
 */
package com.belmebex.android.activity;

import static com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.WalkaroundTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;

import com.belmebex.android.AppTestRunner;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.model.Customer;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.model.Vehicle;
import com.belmebex.android.model.VehicleConfig;
import com.belmebex.android.vehicle.walkaround.HotspotViewer;
import com.belmebex.android.vehicle.walkaround.PastInspections;
import com.belmebex.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The single-dealer walkaround's customer and VIN screens, signed in as the single-dealer user. */
@RunWith(AppTestRunner.class)
public class SingleDealerWalkaroundTest {
    /**
     * Record ids of the two customers the Backend holds after reset; tests compare the ids the
     * screens hand on against these.
     */
    static final String REYES = "b7a4e1c9-3d2f-4f6b-8a15-9c0e2d4b7f05";
    static final String PATEL = "d4c8f2a6-1e9b-4c3d-a7f2-6b1e0c9d3a06";

    /**
     * The signed-in activity from signIn(); walkaround() reads its drawer and content frame, and
     * press() and pastInspections() await the next started screen on it.
     */
    NavBarActivity nav;

    @Before
    public void signIn() {
        // Reset comes first so every test starts from the same records, whatever an earlier test
        // created or attached.
        Backend.reset();
        nav = SignIn.signInSingleDealer();
        // Granted before any screen opens, so permission checks for camera, audio, location and
        // storage pass in every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /** Opens Video Walkaround in the drawer. */
    View walkaround() {
        ExpandableListView list = nav.findViewById(R.id.expandableListView);
        // Walks every drawer group and clicks each one whose menuName equals the walkaround label;
        // there is no break, and if no group matches nothing is clicked.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            if (((MenuModel) list.getExpandableListAdapter().getGroup(i)).menuName.equals(nav.getString(R.string.nav_walkaround))) {
                list.performItemClick(null, i, 0);
            }
        }
        // The drawer click commits a fragment transaction; executing pending transactions attaches
        // that fragment now, so findFragmentById sees it.
        nav.getFragmentManager().executePendingTransactions();
        return nav.getFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    /** Opens Video Walkaround, presses the button and confirms the certified-device question. */
    <T extends android.app.Activity> T press(int button, Class<T> screen) {
        View start = walkaround();
        ((EditText) start.findViewById(R.id.hangTag)).setText("T7");
        // The hang tag T7 is set before the press because later screens hand it on, as the hangTag
        // assertions check.
        start.findViewById(button).performClick();
        // Idling runs the tasks the click posted, so the certified-device dialog exists before
        // getLatestDialog reads it; its positive button lets the flow go on.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The awaited Intent is used to build the next screen, since Robolectric does not start
        // it.
        return Robolectric.buildActivity(screen, SignIn.awaitNext(nav, screen)).setup().get();
    }

    /** The customer search as the walkaround's "no VIN" button opens it, with the term typed. */
    VehicleCustomerSearch search(String term) {
        VehicleCustomerSearch screen = press(R.id.skipVinBtn, VehicleCustomerSearch.class);
        // With submit false, setQuery reports a text change rather than a submit, so the search
        // runs from the screen's text-change listener.
        screen.searchCustomerView.setQuery(term, false);
        // The progress bar leaving VISIBLE is taken as the end of the search; results are read
        // only after that.
        until("search results", () -> screen.progBar.getVisibility() != View.VISIBLE);
        return screen;
    }

    /**
     * Builds "first last" for each adapter row in order, so the assertions also check the order of
     * results.
     */
    static List<String> names(VehicleCustomerSearch screen) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < screen.customerSearchView.getAdapter().getCount(); i++) {
            CustomerInfoWithDealerOrderInfo hit = (CustomerInfoWithDealerOrderInfo) screen.customerSearchView.getAdapter().getItem(i);
            names.add(hit.getCustomerInfo().getFname() + " " + hit.getCustomerInfo().getLname());
        }
        return names;
    }

    @Test
    public void customerSearchFindsBothCustomers() {
        // The partial number with dashes must match both customers, in this order.
        assertEquals(List.of("Jordan Reyes", "Morgan Patel"), names(search("555-0100-20")));
    }

    @Test
    public void createdCustomerIsFoundAgain() {
        VehicleCustomerSearch screen = press(R.id.skipVinBtn, VehicleCustomerSearch.class);
        // Creation is reached through the search screen's create button and the Intent it starts.
        screen.createCustomerBtn.performClick();
        CustomerCreation form = Robolectric.buildActivity(CustomerCreation.class, SignIn.awaitNext(screen, CustomerCreation.class)).setup().get();
        ((EditText) form.findViewById(R.id.firstName)).setText("Riley");
        ((EditText) form.findViewById(R.id.lastName)).setText("Quinn");
        // addPhone opens a phone row before phonebody1 is filled.
        form.findViewById(R.id.addPhone).performClick();
        ((EditText) form.findViewById(R.id.phonebody1)).setText("6502530000");
        form.findViewById(R.id.saveCustomer).performClick();

        // Saving a new customer leads to CustomerVehicleActivity with skipVinSearch set and the
        // hang tag from press(); the created id is kept to compare with what a later search finds.
        Intent next = SignIn.awaitNext(form, CustomerVehicleActivity.class);
        assertTrue(next.getBooleanExtra("skipVinSearch", false));
        assertEquals("T7", next.getStringExtra("hangTag"));
        String created = ((MatchingCustomer) next.getSerializableExtra("matchingCustomer")).getCustomer().getCustomerId();
        // A fresh search screen; a lowercase first name plus the start of the last name must give
        // only the new customer, with the id handed on above.
        VehicleCustomerSearch found = search("riley qu");
        assertEquals(List.of("Riley Quinn"), names(found));
        assertEquals(created, ((CustomerInfoWithDealerOrderInfo) found.customerSearchView.getAdapter().getItem(0)).getCustomerInfo().getUuid());
    }

    @Test
    public void makeAndModelSearchReturnsAVehicle() {
        // As VinScanHere's search button opens it when a vehicle is added.
        VehicleSearch search = Robolectric.buildActivity(VehicleSearch.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleSearch.class)).setup().get();
        search.searchVehicleView.setQuery("ford f", false);
        // Waits for exactly one result before clicking position 0.
        until("vehicle search results", () -> search.vehicleSearchView.getAdapter().getCount() == 1);
        search.vehicleSearchView.performItemClick(null, 0, 0);
        // Picking a row sets the activity result; the shadow exposes the Intent given to
        // setResult, which carries the picked VehicleConfig.
        VehicleConfig config = (VehicleConfig) shadowOf(search).getResultIntent().getSerializableExtra("vehicleConfig");
        assertEquals("2021 Ford F-150", config.getYear() + " " + config.getMake() + " " + config.getModel());
    }

    @Test
    public void clearingTheVehicleSearchLeavesNoResults() throws InterruptedException {
        VehicleSearch search = Robolectric.buildActivity(VehicleSearch.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleSearch.class)).setup().get();
        search.searchVehicleView.setQuery("ford f", false);
        // The query is cleared right after typing; the list must end hidden even if the answer to
        // "ford f" arrives after the clear.
        search.searchVehicleView.setQuery("", false);
        // Time for the search's answer to come back.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(View.GONE, search.vehicleSearchView.getVisibility());
    }

    /** Past inspections as the walkaround's button opens them. */
    PastInspections pastInspections() {
        // pendingInspectionsBtn opens PastInspections; its Intent is awaited on nav, the activity
        // that started it.
        walkaround().findViewById(R.id.pendingInspectionsBtn).performClick();
        return Robolectric.buildActivity(PastInspections.class, SignIn.awaitNext(nav, PastInspections.class)).setup().get();
    }

    @Test
    public void pastInspectionsSearchFindsTheCustomer() {
        PastInspections past = pastInspections();
        SearchView search = past.findViewById(R.id.pastInspectionsSearchView);
        ListView hits = past.findViewById(R.id.customerSearchResultListView);
        // Each pair is a query and the last name of the single hit it must give: a lowercase last
        // name, then a bare ten-digit number.
        for (String[] term : new String[][]{{"reyes", "Reyes"}, {"5550100202", "Patel"}}) {
            search.setQuery(term[0], false);
            // Polls until the list holds exactly one row with that last name, so a single row left
            // from the previous query does not count.
            until("customers for " + term[0], () -> hits.getAdapter().getCount() == 1
                    && term[1].equals(((CustomerInfoWithDealerOrderInfo) hits.getAdapter().getItem(0)).getCustomerInfo().getLname()));
        }
    }

    @Test
    public void pastWalkaroundOpensItsHotspots() {
        // Adds one walkaround with one hotspot for the REYES customer before the screen opens, so
        // its first load lists it.
        Backend.add("walkarounds", "{\"inspectionUUID\":\"e5c1a9d3-7b2f-4e60-a4d8-2f9b6c1e3a07\",\"walkaroundType\":\"CUSTOMER\""
                + ",\"dealerUUID\":\"6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01\",\"dealerAssociateUUID\":\"7d4e1b8c-2a9f-4e36-b5c1-9f0a3d6e2b13\""
                + ",\"customerUUID\":\"" + REYES + "\",\"customerFname\":\"Jordan\",\"customerLname\":\"Reyes\",\"inspectionCategory\":\"REGULAR\""
                + ",\"checkInVideoUrl\":\"https://s3.amazonaws.com/belmebex-media01/inspection/x/v.mp4\",\"inspectionMessageStatus\":\"NONE\""
                + ",\"hotspots\":{\"h1\":{\"type\":\"Dent\",\"fileUrl\":\"https://s3.amazonaws.com/belmebex-media01/inspection/x/h1.jpg\"}}}");
        PastInspections past = pastInspections();
        ListView walkarounds = past.findViewById(R.id.pastWalkaroundsListView);
        // The adapter can still be null before the first answer, hence the null check ahead of
        // getCount.
        until("past walkarounds", () -> walkarounds.getAdapter() != null && walkarounds.getAdapter().getCount() == 1);
        // Builds the first row through the adapter and clicks its pastWalkaroundParent rather than
        // performing a list item click.
        walkarounds.getAdapter().getView(0, null, walkarounds).findViewById(R.id.pastWalkaroundParent).performClick();
        HotspotViewer viewer = Robolectric.buildActivity(HotspotViewer.class, SignIn.awaitNext(past, HotspotViewer.class)).setup().get();
        // The video and the dent.
        assertEquals(2, ((ListView) viewer.findViewById(R.id.showHotSpotList)).getAdapter().getCount());
    }

    /**
     * Sets the VIN in scan_info and fires the Done editor action, as the keyboard's Done key
     * would; onEditorAction calls the field's editor-action listener.
     */
    static void type(VinScanHere scanner, String vin) {
        EditText text = scanner.findViewById(R.id.scan_info);
        text.setText(vin);
        text.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void typedVinOpensItsCustomer() {
        VinScanHere scanner = press(R.id.scanVinBtn, VinScanHere.class);
        type(scanner, "1HGCV1F39KA012345");
        Intent next = SignIn.awaitNext(scanner, CustomerVehicleActivity.class);
        assertEquals(REYES, ((MatchingCustomer) next.getSerializableExtra("matchingCustomer")).getCustomer().getCustomerId());
        assertEquals("1HGCV1F39KA012345", next.getStringExtra("vin"));
        assertEquals("T7", next.getStringExtra("hangTag"));
    }

    @Test
    public void badVinIsRefusedAndADecodedOneIsAttachedToTheCustomer() {
        // A MatchingCustomer carrying only PATEL's id, as VinScanHere receives it with
        // addCustVehicle to add a vehicle.
        Customer customer = new Customer();
        customer.setCustomerId(PATEL);
        MatchingCustomer matching = new MatchingCustomer();
        matching.setCustomer(customer);
        VinScanHere scanner = Robolectric.buildActivity(VinScanHere.class, new Intent(RuntimeEnvironment.getApplication(), VinScanHere.class)
                .putExtra("addCustVehicle", true).putExtra("matchingCustomer", matching)).setup().get();
        // The first VIN is refused: only the somethingWrongMsg toast shows and PATEL's stored
        // vehicles stay at one.
        type(scanner, "1FTEW1E50MK456789");
        until("the refusal", () -> scanner.getString(R.string.somethingWrongMsg).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, vehiclesOf(PATEL).size());

        // A second VIN on the same screen is accepted, so the screen finishes with the added
        // Vehicle under vehicleIdentifiers and the stored list grows to two.
        type(scanner, "1FTEW1E55MK456789");
        until("the vehicle attached", scanner::isFinishing);
        Vehicle added = (Vehicle) shadowOf(scanner).getResultIntent().getSerializableExtra("vehicleIdentifiers");
        assertEquals("2021 Ford F-150", added.getVehicleYear() + " " + added.getVehicleMake() + " " + added.getVehicleModel());
        assertEquals(2, vehiclesOf(PATEL).size());
    }

    static List<?> vehiclesOf(String uuid) {
        // Linear scan of the customer records by uuid; returns null when none matches, and also
        // when the matching record has no vehicles entry.
        for (Map<String, Object> c : Backend.records("customers")) if (uuid.equals(c.get("uuid"))) return (List<?>) c.get("vehicles");
        return null;
    }
}
