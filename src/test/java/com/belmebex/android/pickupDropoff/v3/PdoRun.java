/*
 * Helpers that pickup and delivery tests share: they seed a trip into Backend's pdoTrips, read it
 * back raw or as the app's PickupDeliveryTripEvent, and count its recorded actions. seedTrip
 * returns a fresh eventUUID, which trip, event and actions then use as the key. The remaining
 * helpers wait on the main looper, answer the latest dialog, find a launched activity and set the
 * device's network state.
 */
package com.belmebex.android.pickupDropoff.v3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.belmebex.android.model.multiDealerModels.pickupDelivery.PickupDeliveryTripEvent;
import com.belmebex.android.utils.DateUtils;
import com.belmebex.backend.Backend;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** What the pickup and delivery tests share: a trip kept by the stand-in, and the host's parts (network, dialogs). */
final class PdoRun {
    /**
     * ME is the primary driver, the assigner and the driver of every leg, so the signed-in
     * associate must carry this uuid.
     */
    static final String DEALER = "6f1c2a4e-0b7d-4f57-9a51-3c1d8e2b7a01";
    static final String DEPARTMENT = "a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702";
    static final String ME = "e2b9c6a1-5d3f-4a8e-9f07-1b4c7d2e6a04";

    private PdoRun() {
    }

    /** A trip of today driven by the signed-in associate, as the trip service keeps it after creation. */
    static String seedTrip(String rideType, String status) {
        return seedTrip(rideType, status, "");
    }

    /** extra: more fields of the trip, as JSON members ending with a comma. */
    static String seedTrip(String rideType, String status, String extra) {
        String uuid = UUID.randomUUID().toString();
        // Only "READY TO DRIVE", written with spaces, marks the outbound leg READY_TO_DRIVE; any
        // other status, and the inbound leg always, get ASSIGNED.
        String legStatus = status.equals("READY TO DRIVE") ? "READY_TO_DRIVE" : "ASSIGNED";
        String leg = "{\"subTripUUID\":\"%s\",\"subRideType\":\"%s\",\"subTripStatus\":\"%s\",\"driverUUID\":\"" + ME
                + "\",\"driverFirstName\":\"Avery\",\"driverLastName\":\"Lane\"}";
        // MISCELLANEOUS trips get one outbound leg, and every other ride type also gets an inbound
        // leg.
        String legs = String.format(leg, UUID.randomUUID(), "OUTBOUND", legStatus)
                + (rideType.equals("MISCELLANEOUS") ? "" : "," + String.format(leg, UUID.randomUUID(), "INBOUND", "ASSIGNED"));
        // Adds 12 hours (43,200,000 ms) to local midnight, giving noon today.
        Date noon = new Date(DateUtils.setToZeroTime(new Date()).getTime() + 12 * 3600 * 1000L);
        // extra goes first, so each of its members must end with a comma.
        Backend.add("pdoTrips", "{" + extra + "\"eventUUID\":\"" + uuid + "\",\"version\":1,\"tripStatus\":\"" + status + "\",\"rideType\":\""
                + rideType + "\",\"appointmentTime\":\"" + DateUtils.getISODate(noon) + "\",\"dealerUUID\":\"" + DEALER
                + "\",\"dealerDepartmentUUID\":\"" + DEPARTMENT + "\",\"dealerName\":\"Harbor Point Motors\","
                + "\"originAddress\":\"400 Harbor Way\",\"originLocationLat\":37.77,\"originLocationLon\":-122.41,"
                + "\"destinationAddress\":\"1 Station Plaza\",\"destLocationLat\":37.7935,\"destLocationLon\":-122.3951,"
                + "\"primaryDriverUUID\":\"" + ME + "\",\"primaryDriverFirstName\":\"Avery\",\"primaryDriverLastName\":\"Lane\","
                + "\"assignedByDealerAssociateUUID\":\"" + ME + "\",\"subTrips\":[" + legs + "]}");
        return uuid;
    }

    static Map<String, Object> trip(String uuid) {
        for (Map<String, Object> trip : Backend.records("pdoTrips")) {
            if (uuid.equals(trip.get("eventUUID"))) return trip;
        }
        throw new AssertionError("no trip " + uuid);
    }

    /** The trip as the app receives it from the trip service. */
    static PickupDeliveryTripEvent event(String uuid) {
        Gson gson = new Gson();
        // Round-trips the stored map through Gson to get the typed event.
        return gson.fromJson(gson.toJson(trip(uuid)), PickupDeliveryTripEvent.class);
    }

    static long actions(String uuid, String action) {
        return Backend.records("pdoActions").stream().filter(a -> uuid.equals(a.get("eventUUID")) && action.equals(a.get("action"))).count();
    }

    /** Idles the main looper (Retrofit's callbacks run there) until the condition holds. */
    static void await(String what, BooleanSupplier condition) {
        // Unlike the appointment test's helper, this one idles before each check and allows 15
        // seconds.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Answers the dialog on screen with its positive button. */
    static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails when no dialog was shown or when the latest one has already closed.
        assertTrue("no dialog shown", dialog != null && dialog.isShowing());
        Button yes = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        yes.performClick();
        // Idles so that work posted by the click handler runs before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    static Intent next(Activity from, Class<?> expected) {
        Intent next;
        // Skipped launches are consumed; when none matches, the test fails instead of getting
        // null.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) return next;
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not open " + expected.getSimpleName());
    }

    /** The device's network: connected (Wi-Fi) or none. */
    static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Disconnected means no active network at all, not a disconnected one.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
