/*
 * Robolectric tests of the multi-dealer customer screens VehicleCustomerSearchV3,
 * CustomerCreationV3 and CustomerVehicleActivityV3, each built straight from an Intent that
 * carries the extras its caller would send. until polls a condition while idling the main looper.
 * search and creation build a screen, vehiclesOf builds the vehicle screen's Intent, and customer
 * reads a stored record back from Backend.records. signIn() resets the Backend and signs in before
 * each test, so every test starts with the same two customers, REYES and PATEL. VinScanTest
 * imports DEALER, REYES, PATEL, customer and until from here.
 */
package com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.belmebex.android.AppTestRunner;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.activity.multiDealerActivities.CustomerCreationV3;
import com.belmebex.android.model.Customer;
import com.belmebex.android.model.CustomerInfoWithDealerOrderInfo;
import com.belmebex.android.model.MatchingCustomer;
import com.belmebex.android.model.Vehicle;
import com.belmebex.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Customer search, creation and editing, and a customer's vehicles, against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class CustomersTest {
    /**
     * DEALER is passed as dealerUUID in every Intent built here; REYES and PATEL are customer
     * record ids.
     */
    static final String DEALER = "6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01";
    static final String REYES = "b7a4e1c9-3d2f-4f6b-8a15-9c0e2d4b7f05";
    static final String PATEL = "d4c8f2a6-1e9b-4c3d-a7f2-6b1e0c9d3a06";

    @Before
    public void signIn() {
        // Reset before sign-in, so records created, edited or attached by one test never reach the
        // next.
        Backend.reset();
        SignIn.signIn();
    }

    /** Idles the main looper (Retrofit's callbacks run there) until the condition holds. */
    static void until(String what, BooleanSupplier done) {
        // The deadline is 20 s of wall-clock time from the first call.
        long end = System.currentTimeMillis() + 20000;
        // The condition is checked before any idling, so one that already holds returns at once;
        // past the deadline the AssertionError names what was awaited.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out: " + what);
            ShadowLooper.idleMainLooper();
            try {
                // The sleep lets work on other threads progress between idles; an interrupt
                // becomes a test failure instead of being swallowed.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The search screen as VinScanner's skip button opens it. */
    static VehicleCustomerSearchV3 search(String term) {
        // Mileage 1200 and hang tag T7 ride along so the picked result can be checked for hangTag;
        // skipFlow and nativeScanner are passed as they stand.
        Intent intent = new Intent().putExtra("skipFlow", true).putExtra("nativeScanner", false)
                .putExtra("mileage", "1200").putExtra("hangTag", "T7").putExtra("dealerUUID", DEALER)
                .putExtra("inspectLoaner", false);
        VehicleCustomerSearchV3 screen = Robolectric.buildActivity(VehicleCustomerSearchV3.class,
                intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), VehicleCustomerSearchV3.class)).setup().get();
        // setQuery with submit false takes the text-change path; the search is over once progBar
        // stops being VISIBLE.
        screen.searchCustomerView.setQuery(term, false);
        until("search results", () -> screen.progBar.getVisibility() != android.view.View.VISIBLE);
        return screen;
    }

    /**
     * Reads "first last" for every row of any ListView, in adapter order.
     */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            CustomerInfoWithDealerOrderInfo hit = (CustomerInfoWithDealerOrderInfo) list.getAdapter().getItem(i);
            names.add(hit.getCustomerInfo().getFname() + " " + hit.getCustomerInfo().getLname());
        }
        return names;
    }

    @Test
    public void searchFindsBothCustomersAndThePickedOneGoesBack() {
        VehicleCustomerSearchV3 screen = search("555-0100-20");
        assertEquals(List.of("Jordan Reyes", "Morgan Patel"), names(screen.customerSearchView));
        // Clicks position 1, the second row, which the assertion above shows is the PATEL
        // customer; the screen answers with RESULT_OK and a result Intent.
        screen.customerSearchView.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // This screen's result uses the key "MatchingCustomer" with a capital M, while the other
        // Intents here use "matchingCustomer".
        MatchingCustomer picked = (MatchingCustomer) shadowOf(screen).getResultIntent().getSerializableExtra("MatchingCustomer");
        assertEquals(PATEL, picked.getCustomer().getCustomerId());
        // The pick carries the customer's vehicles too, and the hang tag from the opening Intent
        // comes back unchanged.
        assertEquals("5YJ3E1EA4LF123456", picked.getVehicles().get(0).getVin());
        assertEquals("T7", shadowOf(screen).getResultIntent().getStringExtra("hangTag"));

        // A lowercase prefix of the VIN 1HGCV1F39KA012345 finds only REYES, and a name with no
        // record gives an empty list.
        assertEquals(List.of("Jordan Reyes"), names(search("1hgcv1f39ka").customerSearchView));
        VehicleCustomerSearchV3 none = search("Nobody");
        assertEquals(0, none.customerSearchView.getAdapter().getCount());
    }

    /**
     * setClass on the caller's Intent keeps all its extras; the same helper opens both the
     * new-customer and the edit mode.
     */
    static CustomerCreationV3 creation(Intent extras) {
        return Robolectric.buildActivity(CustomerCreationV3.class,
                extras.setClass(org.robolectric.RuntimeEnvironment.getApplication(), CustomerCreationV3.class)).setup().get();
    }

    @Test
    public void createdCustomerIsFoundAgainAndOpensItsVehicles() {
        CustomerCreationV3 form = creation(new Intent().putExtra("dealerUUID", DEALER).putExtra("mileage", "800")
                .putExtra("hangTag", "A1").putExtra("inspectLoaner", false));
        // The extra rows open only through "+", the rows validation checks: none shows unopened.
        for (int row : new int[]{R.id.pR1, R.id.pR2, R.id.pR3, R.id.pR4, R.id.eR1, R.id.eR2, R.id.eR3, R.id.eR4})
            assertEquals(android.view.View.GONE, form.findViewById(row).getVisibility());
        ((EditText) form.findViewById(R.id.firstName)).setText("Riley");
        // Only the first name is filled, so save stops at the last-name check and shows
        // invalidLName.
        form.findViewById(R.id.saveCustomer).performClick();
        assertEquals(form.getString(R.string.invalidLName), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.lastName)).setText("Quinn");
        // addPhone opens the first phone row; with "12" in it save is refused with invalidPhone.
        form.findViewById(R.id.addPhone).performClick();
        ((EditText) form.findViewById(R.id.phonebody1)).setText("12");
        form.findViewById(R.id.saveCustomer).performClick();
        assertEquals(form.getString(R.string.invalidPhone), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.phonebody1)).setText("6502530000");
        // With both names and a ten-digit number, save creates the customer and starts
        // CustomerVehicleActivityV3.
        form.findViewById(R.id.saveCustomer).performClick();

        Intent next = SignIn.awaitNext(form, CustomerVehicleActivityV3.class);
        MatchingCustomer created = (MatchingCustomer) next.getSerializableExtra("matchingCustomer");
        assertTrue(next.getBooleanExtra("skipVinSearch", false));
        Map<String, Object> stored = customer(created.getCustomer().getCustomerId());
        assertEquals("Quinn", stored.get("lastName"));
        // The stored number gains a +1 prefix: the typed 6502530000 is kept as +16502530000.
        assertEquals("+16502530000", ((Map<?, ?>) ((List<?>) stored.get("phones")).get(0)).get("phoneNumber"));

        VehicleCustomerSearchV3 found = search("riley qu");
        assertEquals(List.of("Riley Quinn"), names(found.customerSearchView));
        // Built from the same Intent the save started; a new customer has no past walkarounds and
        // no vehicles, so noSentToCustomer shows and the vehicle list is empty.
        CustomerVehicleActivityV3 vehicles = Robolectric.buildActivity(CustomerVehicleActivityV3.class, next).setup().get();
        until("the customer's history", () -> vehicles.findViewById(R.id.noSentToCustomer).getVisibility() == android.view.View.VISIBLE);
        assertEquals(0, ((ListView) vehicles.findViewById(R.id.vehicleListView)).getAdapter().getCount());
    }

    @Test
    public void editedCustomerIsStoredAndHandedBack() {
        // Edit mode: editCustomer with customerUuid makes the form load that record instead of
        // opening blank.
        CustomerCreationV3 form = creation(new Intent().putExtra("dealerUUID", DEALER).putExtra("editCustomer", true)
                .putExtra("customerUuid", REYES).putExtra("newCustomerForPayment", false));
        EditText last = form.findViewById(R.id.lastName);
        // The edits wait until the load has filled lastName, so they are made on top of the loaded
        // record.
        until("the stored customer", () -> "Reyes".equals(last.getText().toString()));
        assertEquals("5550100201", ((EditText) form.findViewById(R.id.phonebody1)).getText().toString());
        last.setText("Reyes-Ortiz");
        ((EditText) form.findViewById(R.id.phonebody1)).setText("6502530001");
        form.findViewById(R.id.saveCustomer).performClick();
        // Saving an edit finishes the form; the updated Customer comes back under "customer", and
        // the stored record holds the new last name and the +1-prefixed number.
        until("the update", form::isFinishing);
        Customer back = (Customer) shadowOf(form).getResultIntent().getSerializableExtra("customer");
        assertEquals("Reyes-Ortiz", back.getLastName());
        assertEquals("Reyes-Ortiz", customer(REYES).get("lastName"));
        assertEquals("+16502530001", ((Map<?, ?>) ((List<?>) customer(REYES).get("phones")).get(0)).get("phoneNumber"));
    }

    @Test
    public void aNumberTypedWithItsCountryCodeIsStoredOnce() {
        CustomerCreationV3 form = creation(new Intent().putExtra("dealerUUID", DEALER).putExtra("editCustomer", true)
                .putExtra("customerUuid", REYES).putExtra("newCustomerForPayment", false));
        EditText last = form.findViewById(R.id.lastName);
        until("the stored customer", () -> "Reyes".equals(last.getText().toString()));
        ((EditText) form.findViewById(R.id.phonebody1)).setText("+16502530002");
        form.findViewById(R.id.saveCustomer).performClick();
        until("the update", form::isFinishing);
        assertEquals("+16502530002", ((Map<?, ?>) ((List<?>) customer(REYES).get("phones")).get(0)).get("phoneNumber"));
    }

    @Test
    public void aCustomerThatDidNotLoadIsNotSavedAndSaveStaysUsable() {
        // An id that matches no customer record, so the form's load fails.
        CustomerCreationV3 form = creation(new Intent().putExtra("dealerUUID", DEALER).putExtra("editCustomer", true)
                .putExtra("customerUuid", "0e5a9c1f-0000-4000-8000-000000000000").putExtra("newCustomerForPayment", false));
        // Both signs of the failed load are awaited: the progress bar GONE and the
        // somethingWrongMsg toast.
        until("the failed load", () -> form.findViewById(R.id.saveCustProgBar).getVisibility() == android.view.View.GONE
                && form.getString(R.string.somethingWrongMsg).equals(ShadowToast.getTextOfLatestToast()));
        // Clears that toast, so the assertion after save can only see a toast raised by save
        // itself.
        ShadowToast.reset();
        ((EditText) form.findViewById(R.id.firstName)).setText("Avery");
        ((EditText) form.findViewById(R.id.lastName)).setText("Stone");
        form.findViewById(R.id.addPhone).performClick();
        ((EditText) form.findViewById(R.id.phonebody1)).setText("6502530003");
        // Even with names and a valid phone, save on a form whose record never loaded is refused,
        // and the button stays enabled with the progress bar hidden so save can be pressed again.
        form.findViewById(R.id.saveCustomer).performClick();
        assertEquals(form.getString(R.string.somethingWrongMsg), ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.saveCustomer).isEnabled());
        assertEquals(android.view.View.GONE, form.findViewById(R.id.saveCustProgBar).getVisibility());
    }

    /**
     * Linear scan over the customer records; null when no record has that uuid, so callers that
     * chain get need an id that exists.
     */
    static Map<String, Object> customer(String uuid) {
        for (Map<String, Object> c : Backend.records("customers")) if (uuid.equals(c.get("uuid"))) return c;
        return null;
    }

    /**
     * The customer carries only its id, first name and an empty vehicle list, so the rows the
     * screen shows come from its own load; assign sets isAssignToCustomer for a VIN that is to be
     * attached.
     */
    static Intent vehiclesOf(String uuid, String first, String vin, boolean assign) {
        Customer customer = new Customer();
        customer.setCustomerId(uuid);
        customer.setFirstName(first);
        MatchingCustomer matching = new MatchingCustomer();
        matching.setCustomer(customer);
        matching.setVehicles(new ArrayList<Vehicle>());
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CustomerVehicleActivityV3.class)
                .putExtra("matchingCustomer", matching).putExtra("isAssignToCustomer", assign).putExtra("vin", vin)
                .putExtra("skipVinSearch", false).putExtra("nativeScanner", false).putExtra("mileage", "1200")
                .putExtra("hangTag", "T7").putExtra("dealerUUID", DEALER).putExtra("inspectLoaner", false);
    }

    @Test
    public void scannedVehicleOfTheCustomerIsPickedAndStartsTheWalkaround() {
        CustomerVehicleActivityV3 screen = Robolectric.buildActivity(CustomerVehicleActivityV3.class,
                vehiclesOf(REYES, "Jordan", "1HGCV1F39KA012345", false)).setup().get();
        ListView list = screen.findViewById(R.id.vehicleListView);
        // One vehicle loads for REYES, and the row for the passed VIN is already checked at
        // position 0 without any click.
        until("the customer's vehicles", () -> list.getAdapter().getCount() == 1);
        assertEquals(0, list.getCheckedItemPosition());
        // Confirm starts CameraActivityV3 within the click, so getNextStartedActivity reads it
        // without waiting; it carries the vehicle, the customer and the mileage from the Intent.
        screen.findViewById(R.id.confirmBtn).performClick();
        Intent recorder = shadowOf(screen).getNextStartedActivity();
        assertEquals(CameraActivityV3.class.getName(), recorder.getComponent().getClassName());
        assertEquals("Accord", ((Vehicle) recorder.getSerializableExtra("vehicleIdentifier")).getVehicleModel());
        assertEquals(REYES, ((MatchingCustomer) recorder.getSerializableExtra("matchingCustomer")).getCustomer().getCustomerId());
        assertEquals("1200", recorder.getStringExtra("mileage"));
    }

    @Test
    public void vinAssignedToACustomerIsDecodedAndAttached() {
        CustomerVehicleActivityV3 screen = Robolectric.buildActivity(CustomerVehicleActivityV3.class,
                vehiclesOf(PATEL, "Morgan", "2T1BURHE4FC987654", true)).setup().get();
        ListView list = screen.findViewById(R.id.vehicleListView);
        // Two rows are awaited for PATEL when a VIN is being assigned.
        until("the customer's vehicles", () -> list.getAdapter().getCount() == 2);
        screen.findViewById(R.id.confirmBtn).performClick();
        // Here the start follows the attach request, so it is awaited; the decoded vehicle goes to
        // CameraActivityV3 and the stored list grows to two with the new VIN last.
        Intent recorder = SignIn.awaitNext(screen, CameraActivityV3.class);
        Vehicle vehicle = (Vehicle) recorder.getSerializableExtra("vehicleIdentifier");
        assertEquals("2015 Toyota Corolla", vehicle.getVehicleYear() + " " + vehicle.getVehicleMake() + " " + vehicle.getVehicleModel());
        List<?> stored = (List<?>) customer(PATEL).get("vehicles");
        assertEquals(2, stored.size());
        assertEquals("2T1BURHE4FC987654", ((Map<?, ?>) stored.get(1)).get("vin"));
    }

    @Test
    public void aCustomersHistoryShowsOnlyThatCustomersWalkarounds() {
        // WalkaroundTest.savedWalkaround("SENT") runs first; after it PATEL's screen must show
        // noPasttechInspections while REYES's list holds one entry.
        WalkaroundTest.savedWalkaround("SENT");
        CustomerVehicleActivityV3 patel = Robolectric.buildActivity(CustomerVehicleActivityV3.class,
                vehiclesOf(PATEL, "Morgan", "2T1BURHE4FC987654", false)).setup().get();
        // ptiProgressbar going GONE marks the end of PATEL's load; only then is the empty message
        // checked.
        until("Morgan Patel's inspections", () -> patel.findViewById(R.id.ptiProgressbar).getVisibility() == android.view.View.GONE);
        assertEquals(android.view.View.VISIBLE, patel.findViewById(R.id.noPasttechInspections).getVisibility());
        CustomerVehicleActivityV3 reyes = Robolectric.buildActivity(CustomerVehicleActivityV3.class,
                vehiclesOf(REYES, "Jordan", "1HGCV1F39KA012345", false)).setup().get();
        ListView technician = reyes.findViewById(R.id.pasttechInspectionsListView);
        // The adapter stays null until the load answers, hence the null check before the count.
        until("Jordan Reyes's inspections", () -> technician.getAdapter() != null && technician.getAdapter().getCount() == 1);
    }
}
