/*
 * Robolectric tests of the pickup and delivery screens, each run end to end from a signed-in
 * session. Every test first calls SignIn.signIn and then seeds one or more trips with
 * PdoRun.seedTrip. It drives the screens by clicking their views, and launches each next screen
 * with the exact Intent the previous one started, captured through next or SignIn.awaitNext.
 * Results are checked on the server's copy through trip(uuid) and PdoRun.actions. The offline
 * tests store PdoOfflineActionHolderV3Db rows in the app's ObjectBox store and poll with await
 * until a sync has sent the step and the box count drops to zero.
 */
package com.belmebex.android.pickupDropoff.v3;

import static com.belmebex.android.pickupDropoff.v3.PdoRun.await;
import static com.belmebex.android.pickupDropoff.v3.PdoRun.confirm;
import static com.belmebex.android.pickupDropoff.v3.PdoRun.next;
import static com.belmebex.android.pickupDropoff.v3.PdoRun.trip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.belmebex.android.AppTestRunner;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.dbModels.LocalFileUrlDb;
import com.belmebex.android.dbModels.VisualHotspotMetaDataDb;
import com.belmebex.android.dbModels.multiDealerModels.PdoOfflineActionHolderV3Db;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.model.PickupDeliveryAction;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.objectBoxConvertors.PdoObjectBoxConverterV3;
import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.utils.FloatingOverMapIconServiceV3;
import com.belmebex.android.MyApplication;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.Calendar;
import java.util.Map;

/** The pickup and delivery jobs, from the drawer (or the Intent the real caller builds) against the stand-in. */
@RunWith(AppTestRunner.class)
public class PickupDeliveryTest {

    /**
     * Finds the drawer group whose menuName equals the localized pickup-and-delivery title and
     * clicks it. The loop index is passed as the flat list position, which equals the group index
     * only while no earlier group is expanded. If no group matches, nothing is clicked and the
     * assertion below fails.
     */
    private static PdoTripsV3 openTrips(NavBarActivity nav) {
        ExpandableListView drawer = nav.findViewById(R.id.expandableListView);
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
            if (((MenuModel) drawer.getExpandableListAdapter().getGroup(i)).menuName.equals(nav.getString(R.string.nav_pickup_delivery))) {
                drawer.performItemClick(null, i, 0);
            }
        }
        // The click only commits a fragment transaction, which runs later; executing it now makes
        // findFragmentById return the trips fragment instead of the previous one.
        nav.getFragmentManager().executePendingTransactions();
        Fragment shown = nav.getFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue("the drawer did not open the trips", shown instanceof PdoTripsV3);
        return (PdoTripsV3) shown;
    }

    /**
     * getView is null until the fragment has created its view, so call this only on a fragment
     * returned by openTrips.
     */
    private static ListView tripList(PdoTripsV3 trips) {
        return trips.getView().findViewById(R.id.tripsListView);
    }

    /** Job 1: the day's trips of this driver are listed, and one is cancelled from its row. */
    @Test
    public void tripsOfTheDayAreListedAndOneIsCancelledFromItsRow() {
        // The same seeding call with a different status drives most tests: the returned uuid
        // identifies the trip on the server and in the list.
        NavBarActivity nav = SignIn.signIn();
        String uuid = PdoRun.seedTrip("MISCELLANEOUS", "ASSIGNED");
        PdoTripsV3 trips = openTrips(nav);
        ListView list = tripList(trips);
        // The list fills asynchronously once the trips are fetched, so the adapter may still be
        // null or empty right after the fragment opens.
        await("the trip list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Only one trip is seeded, so item 0 must be it.
        assertEquals(uuid, ((PickupDeliveryTripEvent) list.getAdapter().getItem(0)).getEventUUID());

        // Asking the adapter for a fresh row bound to item 0 avoids depending on the ListView
        // having been measured and laid out.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.pdo_deleteTrip).performClick();
        // The toast with the cancel text appears only after the cancel request has finished, so
        // the server status can be read right after.
        await("the cancel", () -> nav.getString(R.string.pdo_cancelEvent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("CANCELLED", trip(uuid).get("tripStatus"));
    }

    /** A trip the service keeps with an underscore status (as the list asks for them) is listed too. */
    @Test
    public void aTripReadyToDriveWithTheServicesStatusIsListed() {
        NavBarActivity nav = SignIn.signIn();
        // Statuses are stored with a space elsewhere in these tests ("READY TO DRIVE"); this trip
        // uses the underscore form to check that it is listed as well.
        String uuid = PdoRun.seedTrip("MISCELLANEOUS", "READY_TO_DRIVE");
        ListView list = tripList(openTrips(nav));
        await("the trip list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(uuid, ((PickupDeliveryTripEvent) list.getAdapter().getItem(0)).getEventUUID());
    }

    /** Job 2: a trip without customer (miscellaneous) is created with a time, a destination and a driver. */
    @Test
    public void aTripIsCreatedWithoutCustomer() {
        SignIn.signIn();
        Activity search = Robolectric.buildActivity(PickupCustomerSearchV3.class).setup().get();
        search.findViewById(R.id.pdo_skipCustomerSelection).performClick();
        // next takes the Intent the search screen started for the create screen, so the create
        // screen gets the same extras the skip button put on it.
        PdoCreateTripV3 create = Robolectric.buildActivity(PdoCreateTripV3.class, next(search, PdoCreateTripV3.class)).setup().get();

        // The date row opens a DatePickerDialog, and choosing a date opens a TimePickerDialog, so
        // the two latest-dialog lookups below depend on this order.
        create.findViewById(R.id.dateTimeRow).performClick();
        // Tomorrow keeps the chosen time in the future whatever time the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as is DatePicker's month argument, so the value is passed
        // unchanged. Calling the listener directly takes the place of the user's confirm.
        shadowOf(date).getOnDateSetListenerCallback().onDateSet(date.getDatePicker(), tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Setting 10:30 and pressing the positive button fires the time-set listener, so the trip
        // is set for 10:30 tomorrow.
        time.updateTime(10, 30);
        time.onClick(time, DialogInterface.BUTTON_POSITIVE);

        create.findViewById(R.id.destinationRow).performClick();
        // The destination row starts the Places Autocomplete screen for a result. The Place sent
        // back below is what that screen would return.
        Intent picker = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, picker.getAction());
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE,
                new Place("Bayview Station", "1 Station Plaza, Bayview, CA 94003", new LatLng(37.7935, -122.3951))));

        // The leave-by time comes from the route the maps directions service gives for the two points.
        TextView leaveBy = create.findViewById(R.id.mustLeaveByText);
        await("the travel time", () -> leaveBy.getText().length() > 0);

        // The driver row opens an AlertDialog list once the drivers have loaded. Position 1 is
        // picked, and the saved record is checked against PdoRun.ME.
        create.findViewById(R.id.driver1Row).performClick();
        await("the driver list", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);

        create.findViewById(R.id.saveTripBtn).performClick();
        // The save is complete only when a new record exists and the screen has finished, so the
        // test waits for both.
        await("the new trip", () -> !com.belmebex.backend.Backend.records("pdoTrips").isEmpty() && create.isFinishing());
        // The last record in the collection is the trip just created.
        Map<String, Object> made = com.belmebex.backend.Backend.records("pdoTrips").get(com.belmebex.backend.Backend.records("pdoTrips").size() - 1);
        assertEquals("MISCELLANEOUS", made.get("rideType"));
        assertEquals("1 Station Plaza, Bayview, CA 94003", made.get("destinationAddress"));
        assertEquals(PdoRun.ME, made.get("primaryDriverUUID"));
        assertEquals("ASSIGNED", made.get("tripStatus"));
        assertEquals(1, ((java.util.List<?>) made.get("subTrips")).size());
        // travel is appointmentTime minus mustStartBy in milliseconds. The bounds 3 * 60000 =
        // 180000 and 6 * 60000 = 360000 accept any route time strictly between 3 and 6 minutes;
        // for example, 4 minutes = 240000 passes.
        long travel = com.belmebex.android.utils.DateUtils.getLocalDateFromISODate((String) made.get("appointmentTime")).getTime()
                - com.belmebex.android.utils.DateUtils.getLocalDateFromISODate((String) made.get("mustStartBy")).getTime();
        assertTrue("about 4 minutes for 2.9 km, was " + travel, travel > 3 * 60000 && travel < 6 * 60000);
    }

    /** A trip for a customer offers the customer's home address as its destination. */
    @Test
    public void aTripForACustomerOffersTheCustomersHomeAddress() {
        SignIn.signIn();
        com.belmebex.android.model.Customer customer = new com.belmebex.android.model.Customer();
        customer.setCustomerId("b7a4e1c9-3d2f-4f6b-8a15-9c0e2d4b7f05");
        customer.setFirstName("Jordan");
        com.belmebex.android.model.MatchingCustomer matching = new com.belmebex.android.model.MatchingCustomer();
        matching.setCustomer(customer);
        matching.setVehicles(new java.util.ArrayList<>());
        // The Intent is built as a caller with a chosen customer would build it. The empty
        // vehicles list keeps the customer's vehicles non-null.
        PdoCreateTripV3 create = Robolectric.buildActivity(PdoCreateTripV3.class, new Intent(RuntimeEnvironment.getApplication(), PdoCreateTripV3.class)
                .putExtra("matchingCustomer", matching).putExtra("dealerUUID", "6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01")).setup().get();
        create.findViewById(R.id.destinationRow).performClick();
        await("the customer's addresses", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView addresses = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The destination list for a customer has two entries, and the first is the home address.
        assertEquals(2, addresses.getAdapter().getCount());
        assertEquals("Home", addresses.getAdapter().getItem(0).toString());
        addresses.performItemClick(null, 0, 0);
        // The home address is geocoded, then the picker opens there.
        Intent[] picker = new Intent[1];
        await("the place picker", () -> (picker[0] = shadowOf(create).getNextStartedActivity()) != null
                && Autocomplete.ACTION_AUTOCOMPLETE.equals(picker[0].getAction()));
    }

    /** With the only driver taken as driver 1, the "no drivers available" entry for driver 2 leaves the slot empty. */
    @Test
    public void theNoDriversEntryForTheSecondDriverLeavesItUnset() {
        SignIn.signIn();
        com.belmebex.android.model.Customer customer = new com.belmebex.android.model.Customer();
        customer.setCustomerId("b7a4e1c9-3d2f-4f6b-8a15-9c0e2d4b7f05");
        com.belmebex.android.model.MatchingCustomer matching = new com.belmebex.android.model.MatchingCustomer();
        matching.setCustomer(customer);
        matching.setVehicles(new java.util.ArrayList<>());
        PdoCreateTripV3 create = Robolectric.buildActivity(PdoCreateTripV3.class, new Intent(RuntimeEnvironment.getApplication(), PdoCreateTripV3.class)
                .putExtra("matchingCustomer", matching).putExtra("dealerUUID", PdoRun.DEALER)).setup().get();
        // The ride type row opens a NumberPicker panel. Value 1 selects the second ride type, and
        // selectTideType applies it, which shows the second driver row.
        create.findViewById(R.id.rideTypeRow).performClick();
        ((android.widget.NumberPicker) create.findViewById(R.id.rideTypePickerPanel)).setValue(1);
        create.findViewById(R.id.selectTideType).performClick();
        assertEquals(View.VISIBLE, create.findViewById(R.id.driver2Row).getVisibility());

        create.findViewById(R.id.driver1Row).performClick();
        await("the driver list", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 0);
        create.findViewById(R.id.driver2Row).performClick();
        ListView drivers = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(create.getString(R.string.pdo_noDriversAvailable), drivers.getAdapter().getItem(0).toString());
        drivers.performItemClick(null, 0, 0);
        // Picking that entry leaves the driver 2 label at its default pdo_driver2 text, meaning no
        // driver is set.
        assertEquals(create.getString(R.string.pdo_driver2), ((TextView) create.findViewById(R.id.driver2Text)).getText().toString());
    }

    /** Job 3: the details opened from a notification show the server's copy and start the trip (START logged). */
    @Test
    public void tripDetailsShowTheTripAndStartItOnTheMap() {
        SignIn.signIn();
        String uuid = PdoRun.seedTrip("MISCELLANEOUS", "ASSIGNED");
        // eventDetails carries the serialized trip event. dealerUUID is passed as a notification
        // would pass it; the later test opened from the list omits it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PdoTripDetailsV3.class)
                .putExtra("eventDetails", PdoRun.event(uuid)).putExtra("dealerUUID", PdoRun.DEALER);
        PdoTripDetailsV3 details = Robolectric.buildActivity(PdoTripDetailsV3.class, open).setup().get();
        // The progress bar is hidden once the server's copy of the trip has loaded, so the text
        // checks below read fetched values.
        await("the trip", () -> details.findViewById(R.id.pdo_TripDetailsProgressBar).getVisibility() == View.GONE);
        assertEquals("1 Station Plaza", ((TextView) details.findViewById(R.id.destinationText)).getText().toString());
        assertEquals("Avery Lane", ((TextView) details.findViewById(R.id.driver1Text)).getText().toString());

        details.findViewById(R.id.startTripBtn).performClick();
        // Starting asks for confirmation in a dialog, and confirm() answers it. Only then does the
        // screen log START and open the map.
        await("the start question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        // The map is opened with the same trip event, and the status on the server becomes "READY
        // TO DRIVE" with spaces.
        Intent map = SignIn.awaitNext(details, PdoMapViewV3.class);
        assertEquals(uuid, ((PickupDeliveryTripEvent) map.getSerializableExtra("eventDetails")).getEventUUID());
        assertEquals("READY TO DRIVE", trip(uuid).get("tripStatus"));
        // Exactly one START action is expected, so a repeated send would fail this check.
        assertEquals(1, PdoRun.actions(uuid, "START"));
    }

    /** A trip already on the road cannot be cancelled from its details (opened from the list, without dealerUUID). */
    @Test
    public void aTripOnTheRoadIsNotCancelledFromItsDetails() {
        SignIn.signIn();
        String uuid = PdoRun.seedTrip("MISCELLANEOUS", "OUTBOUND");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PdoTripDetailsV3.class).putExtra("eventDetails", PdoRun.event(uuid));
        PdoTripDetailsV3 details = Robolectric.buildActivity(PdoTripDetailsV3.class, open).setup().get();
        await("the trip", () -> details.findViewById(R.id.pdo_TripDetailsProgressBar).getVisibility() == View.GONE);
        // An OUTBOUND trip is past the point where it can be cancelled. After the confirmation the
        // screen shows the progress error toast, and the server status stays unchanged.
        details.findViewById(R.id.deleteTripBtn).performClick();
        confirm();
        assertEquals(details.getString(R.string.pdo_TripProgressCancelError), ShadowToast.getTextOfLatestToast());
        assertEquals("OUTBOUND", trip(uuid).get("tripStatus"));
    }

    /** Job 5: the trip's customer-vehicle inspection kept on the device opens as its report from the details. */
    @Test
    public void theTripsInspectionReportOpensFromTheDetails() {
        SignIn.signIn();
        // The third argument is raw JSON text with its trailing comma, placed into the seeded
        // trip. It links the trip to inspection id insp-77.
        String uuid = PdoRun.seedTrip("MISCELLANEOUS", "ASSIGNED", "\"customerVehicleInspectionId\":\"insp-77\",");
        // The WalkaroundData is matched by its actual inspection id. Its metadata target and one
        // LocalFileUrlDb with the same hotspot id give the report its customer and video.
        VisualHotspotMetaDataDb meta = new VisualHotspotMetaDataDb();
        meta.setCustomerName("Jordan Reyes");
        WalkaroundData inspection = new WalkaroundData();
        inspection.setActualInspectionID("insp-77");
        inspection.visualHotspotMetaDataDb.setTarget(meta);
        LocalFileUrlDb video = new LocalFileUrlDb();
        video.setHotspotUUID("insp-77");
        video.setLocalFileUrl(new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "walkaround.mp4").getPath());
        inspection.localFileURl.add(video);
        // put returns the ObjectBox id, which the details screen must pass on as custInspectionID.
        long id = MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).put(inspection);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), PdoTripDetailsV3.class).putExtra("eventDetails", PdoRun.event(uuid));
        PdoTripDetailsV3 details = Robolectric.buildActivity(PdoTripDetailsV3.class, open).setup().get();
        details.findViewById(R.id.fabViewReportBtn).performClick();
        Intent report = next(details, PdoInspectionReportV3.class);
        assertEquals(id, report.getLongExtra("custInspectionID", -1));
        // Only a customer inspection is linked, so no loaner inspection extra is sent.
        assertFalse(report.hasExtra("loanerInspectionID"));
        Activity shown = Robolectric.buildActivity(PdoInspectionReportV3.class, report).setup().get();
        // noVehicleReport stays hidden when the inspection was found. The address shown comes from
        // the trip.
        assertEquals(View.GONE, shown.findViewById(R.id.noVehicleReport).getVisibility());
        assertEquals("1 Station Plaza", ((TextView) shown.findViewById(R.id.vehicleCustAddress)).getText().toString());
    }

    /** An inspection whose video has no file kept on the device still opens as its report; its thumbnail opens nothing. */
    @Test
    public void anInspectionWithoutItsVideoFileOpensAsAReport() {
        SignIn.signIn();
        WalkaroundData inspection = new WalkaroundData();
        inspection.setActualInspectionID("insp-78");
        // Unlike the test above, no LocalFileUrlDb is added, so the video has no file on the
        // device. The inspection is stored before the trip is seeded.
        inspection.visualHotspotMetaDataDb.setTarget(new VisualHotspotMetaDataDb());
        MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).put(inspection);
        String uuid = PdoRun.seedTrip("MISCELLANEOUS", "ASSIGNED", "\"customerVehicleInspectionId\":\"insp-78\",");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PdoTripDetailsV3.class).putExtra("eventDetails", PdoRun.event(uuid));
        PdoTripDetailsV3 details = Robolectric.buildActivity(PdoTripDetailsV3.class, open).setup().get();
        details.findViewById(R.id.fabViewReportBtn).performClick();
        Activity shown = Robolectric.buildActivity(PdoInspectionReportV3.class, next(details, PdoInspectionReportV3.class)).setup().get();
        androidx.recyclerview.widget.RecyclerView report = shown.findViewById(R.id.custReportRecyclerView);
        // The RecyclerView creates its rows only when it is measured and laid out; without this
        // getChildAt(0) would be null.
        report.measure(0, 0);
        report.layout(0, 0, 800, 400);
        while (shadowOf(shown).getNextStartedActivity() != null) ; // the permission request made at start
        report.getChildAt(0).findViewById(R.id.thumbnail).performClick();
        // The thumbnail click starts no activity at all.
        assertEquals(null, shadowOf(shown).getNextStartedActivity());
    }

    /** A START_DRIVING step queued offline, as the map queues it, for a trip ready to drive. */
    static String queueStartDriving() {
        // The trip is READY TO DRIVE, so sending START_DRIVING moves it to OUTBOUND, which the
        // sync tests wait for.
        String uuid = PdoRun.seedTrip("MISCELLANEOUS", "READY TO DRIVE");
        PickupDeliveryAction step = new PickupDeliveryAction();
        step.setDriverUUID(PdoRun.ME);
        // The timestamp is the current time in the ISO form the converter and server read. The
        // location is given as strings.
        step.setActionTimeStamp(com.belmebex.android.utils.DateUtils.getISODate(new java.util.Date()));
        step.setLocationLat("37.77");
        step.setLocationLon("-122.41");
        // One holder groups the queued steps of one event and dealer. The converter turns the
        // action into the stored row tagged START_DRIVING.
        PdoOfflineActionHolderV3Db queued = new PdoOfflineActionHolderV3Db();
        queued.setEventUUID(uuid);
        queued.setDealerUUID(PdoRun.DEALER);
        queued.pickupDeliveryOfflineActionV3Db.add(PdoObjectBoxConverterV3.generateOfflinePdoActionV3(step, "START_DRIVING"));
        MyApplication.getInstance().getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class).put(queued);
        return uuid;
    }

    /** Job 6: a step the map queued offline is sent by the offline syncer the trip list runs when online. */
    @Test
    public void aStepQueuedOfflineIsSentWhenTheTripsOpenOnline() {
        NavBarActivity nav = SignIn.signIn();
        String uuid = queueStartDriving();
        // Opening the trip list runs the offline syncer while the network is up.
        openTrips(nav);
        // Both conditions are needed: the server status shows the step arrived, and the empty box
        // shows the queue was cleared after sending.
        await("the sync", () -> "OUTBOUND".equals(trip(uuid).get("tripStatus"))
                && MyApplication.getInstance().getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class).count() == 0);
        // Exactly one START_DRIVING action on the server shows that the queued step was sent once
        // and not again.
        assertEquals(1, PdoRun.actions(uuid, "START_DRIVING"));
    }

    /** A step queued offline is sent by the network receiver when the network returns. */
    @Test
    public void aStepQueuedOfflineIsSentWhenTheNetworkReturns() {
        NavBarActivity nav = SignIn.signIn();
        // The network is off while the step is queued, so nothing sends it before the broadcast
        // below.
        PdoRun.network(false);
        String uuid = queueStartDriving();
        PdoRun.network(true);
        // The CONNECTIVITY_ACTION broadcast is what makes the network receiver run its sync once
        // PdoRun.network(true) has restored the network.
        nav.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        await("the sync", () -> "OUTBOUND".equals(trip(uuid).get("tripStatus"))
                && MyApplication.getInstance().getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class).count() == 0);
        assertEquals(1, PdoRun.actions(uuid, "START_DRIVING"));
    }

    /** The driver takes the customer's signature on the map: it is uploaded and the trip keeps where it can be fetched. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the pad draws the stroke
    public void theCustomersSignatureIsTakenOnTheMapAndSetOnTheTrip() throws Exception {
        SignIn.signIn();
        String uuid = PdoRun.seedTrip("MISCELLANEOUS", "READY TO DRIVE");
        PdoMapViewV3 map = Robolectric.buildActivity(PdoMapViewV3.class, new Intent(RuntimeEnvironment.getApplication(), PdoMapViewV3.class)
                .putExtra("eventDetails", PdoRun.event(uuid))).setup().get();
        // The signature button shows the panel containing the pad.
        map.findViewById(R.id.mapfabSignatureBtn).performClick();
        assertEquals(View.VISIBLE, map.findViewById(R.id.mapSignatureParent).getVisibility());
        View pad = map.findViewById(R.id.mapSignature_view);
        // Laying the pad out at 400 by 200 gives it a size, so the touch points below fall inside
        // it.
        pad.layout(0, 0, 400, 200);
        // MotionEvent.obtain takes downTime, eventTime, action, x, y and meta state. DOWN at (40,
        // 100), MOVE to (360, 60) and UP there draw one stroke across the pad.
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 40, 100, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 360, 60, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 360, 60, 0));
        map.findViewById(R.id.mapDoneSignBtn).performClick();
        // Done uploads the drawn image and stores its URL on the trip. The URL is set first and
        // the upload is checked after it.
        await("the signature on the trip", () -> trip(uuid).get("customerSignatureUrl") != null);
        java.net.URL url = new java.net.URL((String) trip(uuid).get("customerSignatureUrl"));
        // The URL's host is the bucket, and its path without the leading slash is the key;
        // substring(1) removes that slash.
        await("the signature uploaded", () -> com.belmebex.backend.S3Api.object(url.getHost(), url.getPath().substring(1)) != null);
        assertTrue(url.getPath().startsWith("/harbor-point/pdoSignature/"));
    }

    /** Job 4 (and 6): a miscellaneous trip is driven; arrival is logged offline and sent first by the next step online. */
    @Test
    public void aTripIsDrivenWithGoogleMapsAndItsOfflineStepIsSynced() {
        SignIn.signIn();
        String uuid = PdoRun.seedTrip("MISCELLANEOUS", "READY TO DRIVE");
        // Installing a package under the Google Maps package name with an enabled ApplicationInfo
        // makes the map screen treat Google Maps as installed.
        PackageInfo maps = new PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new android.content.pm.ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        maps.applicationInfo.enabled = true;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
        // The overlay permission lets the floating icon service be started, and fine location lets
        // the map read the driver's position.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);

        Intent open = new Intent(RuntimeEnvironment.getApplication(), PdoMapViewV3.class).putExtra("eventDetails", PdoRun.event(uuid));
        ActivityController<PdoMapViewV3> controller = Robolectric.buildActivity(PdoMapViewV3.class, open).setup();
        PdoMapViewV3 map = controller.get();

        // The swipe button asks before it logs START_DRIVING, and confirm() answers.
        map.findViewById(R.id.swipe_btn).performClick();
        confirm();
        Intent[] navigation = new Intent[1];
        await("START_DRIVING and the hand-off to Google Maps", () -> {
            // Each poll drains every Intent started for a result and keeps the one addressed to
            // the Google Maps package. The wait ends only when that Intent exists and the trip is
            // OUTBOUND.
            for (ShadowActivity.IntentForResult started; (started = shadowOf(map).getNextStartedActivityForResult()) != null; )
                if ("com.google.android.apps.maps".equals(started.intent.getPackage())) navigation[0] = started.intent;
            return "OUTBOUND".equals(trip(uuid).get("tripStatus")) && navigation[0] != null;
        });
        // The navigation URI carries the destination's latitude and longitude.
        assertTrue(navigation[0].getData().toString().startsWith("google.navigation:q=37.7935,-122.3951"));
        Intent icon = shadowOf(map).getNextStartedService();
        assertEquals(FloatingOverMapIconServiceV3.class.getName(), icon.getComponent().getClassName());

        // The driver taps the floating icon over Google Maps: the map screen comes back with the trip actions.
        FloatingOverMapIconServiceV3 service = Robolectric.buildService(FloatingOverMapIconServiceV3.class, icon).create().startCommand(0, 1).get();
        assertTrue(PdoMapViewV3.isFloatingIconServiceAlive);
        // The shadow window manager exposes the overlay views the service added. The ImageView
        // among them is the floating icon.
        ShadowWindowManagerImpl overlay = Shadow.extract(service.getSystemService(android.content.Context.WINDOW_SERVICE));
        overlay.getViews().stream().filter(v -> v instanceof android.widget.ImageView).findFirst().get().performClick();
        // Back on the map, the swipe button is gone and mapLayout is invisible, which is the state
        // showing the trip actions.
        await("the map again", () -> map.findViewById(R.id.swipe_btn).getVisibility() == View.GONE
                && map.findViewById(R.id.mapLayout).getVisibility() == View.INVISIBLE);

        // Arrival is logged with no network: it waits in the queue, and the next step sends it first.
        PdoRun.network(false);
        map.findViewById(R.id.mapArrivedTripBtn).performClick();
        // With no network, the arrival is stored as one queued holder and not sent, so the server
        // status is still OUTBOUND. The swipe button is already relabelled for the next step.
        assertEquals(1, MyApplication.getInstance().getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class).count());
        assertEquals("OUTBOUND", trip(uuid).get("tripStatus"));
        assertEquals("END TRIP", ((TextView) map.findViewById(R.id.swipe_btn)).getText().toString());

        PdoRun.network(true);
        // The end step, made online, sends the queued arrival first. COMPLETED, one END_DRIVING
        // action and an empty queue together show both steps went through.
        map.findViewById(R.id.swipe_btn).performClick();
        confirm();
        await("COMPLETE", () -> "COMPLETED".equals(trip(uuid).get("tripStatus")));
        assertEquals(1, PdoRun.actions(uuid, "END_DRIVING"));
        await("the queue emptied", () -> MyApplication.getInstance().getBoxStore().boxFor(PdoOfflineActionHolderV3Db.class).count() == 0);
        // Finishing returns to NavBarActivity with openPdo set, so the drawer reopens on the
        // trips.
        assertTrue(SignIn.awaitNext(map, NavBarActivity.class).getBooleanExtra("openPdo", false));
        // Destroying the service clears the static flag the map reads to know whether the icon
        // service is running.
        service.onDestroy();
        assertFalse(PdoMapViewV3.isFloatingIconServiceAlive);
    }
}
