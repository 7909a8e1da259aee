/*
 * Drives the appointment ledger end to end under Robolectric and checks it against records held in
 * Backend. Each test signs in, opens the ledger from the navigation drawer, and checks the day
 * list, the week view, the details screen and the screens it launches. seed runs before every test
 * and rebuilds Backend with one user, one associate with id 42 and three appointments, so a test
 * that needs more appointments adds them before it opens the ledger. until bridges asynchronous
 * loading by idling the main looper while it polls. started drains Robolectric's queue of launched
 * activities to find the one a tap opened, and tapWeek turns a day offset and an hour into a touch
 * point on a laid-out WeekView.
 */
package com.belmebex.android.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.belmebex.android.AppTestRunner;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.activity.multiDealerActivities.vehicleWalkAround.CameraActivityV3;
import com.belmebex.android.alamkanak.weekview.WeekView;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.model.SARForApptLedger;
import com.belmebex.android.model.multiDealerModels.DealerAssociateLite;
import com.belmebex.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The appointment ledger from the drawer: a day's list, the week view and an appointment's details. */
@RunWith(AppTestRunner.class)
public class AppointmentsTest {

    @Before
    public void seed() {
        // Reset comes first so that no records from an earlier test remain. The counts checked
        // later, such as two appointments today and one tomorrow, depend on exactly this seed.
        Backend.reset();
        Backend.add("users", "{\"uuid\":\"u-riley\",\"userName\":\"riley.kim\",\"firstName\":\"Riley\",\"lastName\":\"Kim\","
                + "\"authorities\":[],\"features\":[],\"preferences\":[]}");
        Backend.add("dealerAssociates", "{\"id\":42,\"uuid\":\"da-riley\",\"userUuid\":\"u-riley\",\"departmentUuid\":"
                + "\"a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702\",\"roleName\":\"Service Advisor\",\"roleAcronym\":\"SA\","
                + "\"authorities\":[],\"features\":[],\"preferences\":[]}");
        // Today holds 9001 at 10:30, with a note and no advisor, and 9002 at 8:15 with advisor 41;
        // 9003 is tomorrow at 9:00. They are inserted out of time order, so the list test's
        // 8:15-first check depends on the ledger sorting them.
        appointment(9001, 0, 10, 30, "Jordan", "Reyes", null, "Oil change");
        appointment(9002, 0, 8, 15, "Morgan", "Patel", 41L, null);
        appointment(9003, 1, 9, 0, "Jordan", "Reyes", 41L, null);
    }

    /** An appointment of the dealer 11, days from today, 45 minutes long. */
    static String appointment(long id, int days, int hour, int minute, String first, String last, Long advisor, String note) {
        // The date is shifted by days first, then the hour, minute and second are overwritten in
        // the default time zone; milliseconds are left as they are.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, days);
        start.set(Calendar.HOUR_OF_DAY, hour);
        start.set(Calendar.MINUTE, minute);
        start.set(Calendar.SECOND, 0);
        Calendar end = (Calendar) start.clone();
        // Every appointment spans 45 minutes, so 8:15 runs to 9:00, and tapping at 8.5 hours lands
        // in its middle.
        end.add(Calendar.MINUTE, 45);
        // The timestamp pattern ends in a numeric zone offset, while the HH:mm strings fill
        // startTimeStr and endTimeStr.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.US);
        // Names and the note are pasted in without escaping, so they must not contain quotes or
        // backslashes. A null advisor or note omits those members entirely, which gives the
        // details test its appointment with no advisor.
        String json = "{\"id\":" + id + ",\"dealerID\":11,\"apptDateStartTime\":\"" + iso.format(start.getTime())
                + "\",\"apptDateEndTime\":\"" + iso.format(end.getTime()) + "\",\"startTimeStr\":\"" + time.format(start.getTime())
                + "\",\"endTimeStr\":\"" + time.format(end.getTime()) + "\",\"appointmentStatus\":\"SHOW\",\"transportOption\":\"Waiter\","
                + "\"customerIdentifier\":{\"firstName\":\"" + first + "\",\"lastName\":\"" + last + "\"},"
                + "\"vehicleIdentifier\":{\"vehicleYear\":\"2021\",\"vehicleMake\":\"Honda\",\"vehicleModel\":\"Civic\"}"
                + (advisor == null ? "" : ",\"requestedSAID\":" + advisor + ",\"requestedSAFirstName\":\"Avery\",\"requestedSALastName\":\"Lane\"")
                + (note == null ? "" : ",\"textNote\":\"" + note + "\"") + "}";
        Backend.add("appointments", json);
        // The JSON is returned so that a caller can parse the very same record, as
        // arrivalIsNotifiedOnlyAroundTheAppointmentDay does with Gson.
        return json;
    }

    /**
     * Polls for up to 20 seconds of wall time, idling the main looper and then sleeping 20 ms each
     * round so that work on other threads can post its results. A condition that already holds
     * returns at once.
     */
    static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Robolectric keeps one queue of started activities for all; skips the others' (e.g. permission requests). */
    static Intent started(Activity from, Class<?> expected, boolean forResult) {
        // Every non-matching entry is consumed and discarded, and null means the queue ran dry. A
        // second call for the same launch therefore returns null.
        while (true) {
            Intent next;
            if (forResult) {
                // Launches made for a result appear only in this separate queue, so callers must
                // pick the queue the screen under test uses.
                ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
                next = r == null ? null : r.intent;
            } else {
                next = shadowOf(from).getNextStartedActivity();
            }
            if (next == null) return null;
            if (next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) return next;
        }
    }

    static Map<String, Object> record(String kind, long id) {
        for (Map<String, Object> r : Backend.records(kind)) {
            // Ids come back from the records as Double, so each id is narrowed before comparing;
            // an id with no match fails the test.
            if (((Double) r.get("id")).longValue() == id) return r;
        }
        throw new AssertionError("no " + kind + " " + id);
    }

    /** Signs in and taps Appointments in the drawer; waits for the day's list. */
    static ListView openLedger(NavBarActivity nav, int count) {
        ExpandableListView drawer = nav.findViewById(R.id.expandableListView);
        // Matches drawer groups by their localized menu name and clicks the group's position.
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
            if (((MenuModel) drawer.getExpandableListAdapter().getGroup(i)).menuName.equals(nav.getString(R.string.nav_appointment))) {
                drawer.performItemClick(null, i, 0);
            }
        }
        // Commits the drawer's fragment transaction so that the lookup below finds the ledger
        // rather than the previous screen.
        nav.getFragmentManager().executePendingTransactions();
        Fragment ledger = nav.getFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(ledger instanceof Appointments);
        ListView list = ledger.getView().findViewById(R.id.apptListView);
        // Waits for the exact count; callers pass how many appointments the shown day holds.
        until("the day's appointments", () -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void aDaysAppointmentsAreListedInTimeOrderAndShownInTheWeek() {
        NavBarActivity nav = SignIn.signIn();
        ListView list = openLedger(nav, 2);
        View first = list.getAdapter().getView(0, null, list);
        // 9002 comes first although it was seeded second, and its time shows in 12-hour form with
        // a lowercase suffix.
        assertEquals("Morgan Patel", ((TextView) first.findViewById(R.id.cust_name)).getText().toString());
        assertEquals("08:15 am", ((TextView) first.findViewById(R.id.appt_time)).getText().toString());
        // Row 1 is 9001, the only appointment seeded with a note.
        assertEquals("Oil change", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.appt_note)).getText().toString());

        View screen = nav.getFragmentManager().findFragmentById(R.id.content_frame).getView();
        ((TabLayout) screen.findViewById(R.id.apptTabLayout)).getTabAt(1).select();
        // Selecting tab 1 shows the calendar screen and hides the list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.calendarScreen).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.listScreen).getVisibility());

        // The week opens at 7:00; tap the middle of the 8:15 appointment in today's column.
        WeekView week = screen.findViewById(R.id.weekView);
        // tapWeek returns 9002's sarID only if the tap opened its details, and 0 if nothing
        // opened.
        assertEquals(9002L, tapWeek(nav, week, 0, 8.5f));
        // Tomorrow's appointment is drawn on tomorrow's date.
        screen.findViewById(R.id.next_date_btn).performClick();
        // One step forward makes the list reload to tomorrow's single appointment, and the week
        // view is expected to follow.
        until("tomorrow's appointment", () -> list.getAdapter().getCount() == 1);
        assertEquals(9003L, tapWeek(nav, week, 1, 9.5f));

        TextView status = screen.findViewById(R.id.responseStatusMsg);
        // Two steps back from tomorrow land on yesterday, where nothing is seeded, so the
        // empty-day message appears.
        screen.findViewById(R.id.previous_date_btn).performClick();
        screen.findViewById(R.id.previous_date_btn).performClick();
        until("the empty day", () -> status.getVisibility() == View.VISIBLE);
        assertEquals(nav.getString(R.string.appt_noAppts), status.getText().toString());
    }

    /** Draws the week and taps it in the column of the day shown (days from today) at the hour; the appointment it opens. */
    static long tapWeek(NavBarActivity nav, WeekView week, int days, float hour) {
        // The touch math assumes a 44 dp time column, a 36 dp header row, 50 dp per hour from
        // 7:00, and seven equal day columns. For example, at density 1, column 2 and hour 8.5, x =
        // 44 + 2.5 × 700 / 7 = 294 and y = 36 + 1.5 × 50 = 111.
        float dp = nav.getResources().getDisplayMetrics().density;
        // Pins the view at 744 by 600 px so that the coordinates below are fixed.
        week.measure(View.MeasureSpec.makeMeasureSpec(744, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        week.layout(0, 0, 744, 600);
        // The week shown is the one of the day the ledger shows.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        // Adding 7 before the modulo keeps the column in 0..6. For example, with Sunday first,
        // Wednesday gives (4 - 1 + 7) % 7 = 3.
        int column = (day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7;
        long now = SystemClock.uptimeMillis();
        // The week is drawn into an off-screen bitmap before it is touched.
        week.draw(new Canvas(Bitmap.createBitmap(744, 600, Bitmap.Config.ARGB_8888)));
        float x = 44 * dp + (column + 0.5f) * (744 - 44 * dp) / 7;
        float y = 36 * dp + (hour - 7) * 50 * dp;
        // A down and an up event at one point, 50 ms apart, make a tap rather than a drag or a
        // long press.
        week.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        week.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the looper clock by 500 ms so that delayed tap handling runs before the launch
        // queue is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent details = started(nav, AppointmentDetails.class, false);
        return details == null ? 0 : ((SARForApptLedger) details.getSerializableExtra("sarForApptLedger")).getSarID();
    }

    @Test
    public void weekViewFollowsTheDayArrowsIntoAnotherWeek() {
        // 9005 lies seven days ahead; it is added after seed and before sign-in, so the ledger can
        // fetch it.
        appointment(9005, 7, 11, 0, "Morgan", "Patel", 41L, null);
        NavBarActivity nav = SignIn.signIn();
        ListView list = openLedger(nav, 2);
        View screen = nav.getFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Takes seven single-day steps, each waiting for the progress bar to clear so that fetches
        // do not overlap.
        for (int i = 0; i < 7; i++) {
            screen.findViewById(R.id.next_date_btn).performClick();
            until("the day's appointments", () -> screen.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        }
        until("next week's appointment", () -> list.getAdapter().getCount() == 1);
        ((TabLayout) screen.findViewById(R.id.apptTabLayout)).getTabAt(1).select();
        // Day 7 falls in a later week, so this checks that the week view moved with the day
        // arrows.
        assertEquals(9005L, tapWeek(nav, screen.findViewById(R.id.weekView), 7, 11.5f));
    }

    @Test
    public void detailsEditTheNoteReassignTheAdvisorNotifyArrivalAndStartAWalkaround() {
        NavBarActivity nav = SignIn.signIn();
        ListView list = openLedger(nav, 2);
        // Row 1 is 9001, which has a note and no advisor.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Robolectric only records the launch, so the details screen is built from the captured
        // intent.
        AppointmentDetails details = Robolectric.buildActivity(AppointmentDetails.class, started(nav, AppointmentDetails.class, false)).setup().get();
        assertEquals("Jordan Reyes", ((TextView) details.findViewById(R.id.customer_name)).getText().toString());

        details.findViewById(R.id.edit_note).performClick();
        Intent toNotes = started(details, AppointmentNotes.class, true);
        AppointmentNotes notes = Robolectric.buildActivity(AppointmentNotes.class, toNotes).setup().get();
        EditText note = notes.findViewById(R.id.addNote);
        assertEquals("Oil change", note.getText().toString());
        // An empty note is refused with a toast and not saved.
        note.setText("");
        notes.findViewById(R.id.saveNotesBtn).performClick();
        assertEquals(notes.getString(R.string.appt_no_note), ShadowToast.getTextOfLatestToast());
        note.setText("Oil change, rotate tyres");
        notes.findViewById(R.id.saveNotesBtn).performClick();
        // Saving finishes the notes screen; its result is then handed to details by hand.
        until("the note saved", notes::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(notes).getResultCode());
        shadowOf(details).receiveResult(toNotes, Activity.RESULT_OK, shadowOf(notes).getResultIntent());
        assertEquals("Oil change, rotate tyres", ((TextView) details.findViewById(R.id.appt_notes)).getText().toString());
        assertEquals("Oil change, rotate tyres", record("appointments", 9001).get("textNote"));
        // Read back: the ledger fetches the day again after a day back and forth.
        View ledger = nav.getFragmentManager().findFragmentById(R.id.content_frame).getView();
        // Stepping a day back and forth makes the ledger fetch again, which shows the stored note
        // rather than a cached one.
        ledger.findViewById(R.id.previous_date_btn).performClick();
        ledger.findViewById(R.id.next_date_btn).performClick();
        until("the edited note in the list", () -> list.getAdapter().getCount() == 2 && "Oil change, rotate tyres".equals(
                ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.appt_note)).getText().toString()));

        // No advisor yet: the notify button first asks for one.
        details.findViewById(R.id.notifyAdvisorBtn).performClick();
        // With no advisor, the button opens the advisor picker for a result instead of notifying.
        Intent toAdvisors = started(details, AppointmentAdvisors.class, true);
        AppointmentAdvisors advisors = Robolectric.buildActivity(AppointmentAdvisors.class, toAdvisors).setup().get();
        ListView advisorList = advisors.findViewById(R.id.advisorSearchResultListView);
        until("the advisors", () -> advisorList.getAdapter().getCount() == 3);
        for (int i = 0; i < 3; i++) {
            // Picks the seeded user's associate by first name, passing the position as both
            // position and id.
            if ("Riley".equals(((DealerAssociateLite) advisorList.getAdapter().getItem(i)).getFname())) advisorList.performItemClick(null, i, i);
        }
        until("the advisor saved", advisors::isFinishing);
        shadowOf(details).receiveResult(toAdvisors, Activity.RESULT_OK, shadowOf(advisors).getResultIntent());
        assertEquals("Riley K.", ((TextView) details.findViewById(R.id.appt_advisor)).getText().toString());
        // 42 is the seeded associate's id, read back as Double.
        assertEquals(42.0, record("appointments", 9001).get("requestedSAID"));

        // Now that an advisor is set, the same button sends the arrival notice.
        details.findViewById(R.id.notifyAdvisorBtn).performClick();
        TextView notifyText = details.findViewById(R.id.notifyBtnText);
        until("the arrival notice", () -> notifyText.getText().toString().equals(details.getString(R.string.appt_notification_sent)));
        assertEquals(1, Backend.records("arrivalNotifications").size());
        assertEquals(42.0, Backend.records("arrivalNotifications").get(0).get("dealerAssociateID"));

        // The seed associate lacks the recorder-upgrade authority, so the older recorder starts.
        details.findViewById(R.id.videoWalkaroundBtn).performClick();
        // The details test expects the walkaround recorder to receive the appointment's vehicle.
        Intent walkaround = started(details, CameraActivityV3.class, true);
        assertEquals("Civic", ((com.belmebex.android.model.Vehicle) walkaround.getSerializableExtra("vehicleIdentifier")).getVehicleModel());
    }

    @Test
    public void arrivalIsNotifiedOnlyAroundTheAppointmentDay() {
        NavBarActivity nav = SignIn.signIn();
        // Three days away, outside the window the test name describes; the parsed record is passed
        // straight to details.
        SARForApptLedger later = new Gson().fromJson(appointment(9004, 3, 9, 0, "Morgan", "Patel", 41L, null), SARForApptLedger.class);
        AppointmentDetails details = Robolectric.buildActivity(AppointmentDetails.class,
                new Intent(nav, AppointmentDetails.class).putExtra("sarForApptLedger", later)).setup().get();
        // The notify button is drawn at half alpha on such a day.
        assertEquals(0.5f, details.findViewById(R.id.notifyAdvisorBtn).getAlpha(), 0.001f);
        details.findViewById(R.id.notifyAdvisorBtn).performClick();
        // The press must neither open the advisor picker nor record a notification.
        ShadowLooper.idleMainLooper();
        assertEquals(null, started(details, AppointmentAdvisors.class, true));
        assertEquals(0, Backend.records("arrivalNotifications").size());
    }
}
