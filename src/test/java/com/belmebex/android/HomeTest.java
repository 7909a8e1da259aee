/*
 * Tests for the signed-in home screen, run under Robolectric against records held by Backend.
 * SignIn builds a NavBarActivity, `drawer` reads the drawer's top-level names, and `open` taps one
 * by its index and returns whatever fragment then fills content_frame. Tests that need their own
 * user first add users, dealerAssociates and sometimes dealers records to Backend, then sign in as
 * that user. Work that finishes asynchronously, such as a server update or a screen change, is
 * awaited by idling the main looper against a 10-second wall-clock deadline.
 */
package com.belmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.widget.ExpandableListView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.belmebex.android.appointment.Appointments;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.model.WalkaroundData;
import com.belmebex.android.playground.Playground;
import com.belmebex.android.utils.Utils;
import com.belmebex.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The home screen: its drawer, settings, sign-out and the biometric sign-in it offers. */
@RunWith(AppTestRunner.class)
public class HomeTest {

    /**
     * Collects each group's MenuModel.menuName in adapter order. Children are skipped, so only
     * top-level rows appear, and an index here equals the flat position `open` clicks only while
     * no group above it is expanded.
     */
    static List<String> drawer(NavBarActivity nav) {
        ExpandableListView list = nav.findViewById(R.id.expandableListView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            names.add(((MenuModel) list.getExpandableListAdapter().getGroup(i)).menuName);
        }
        return names;
    }

    /** Taps a top-level drawer row and returns what the content frame then shows. */
    static Fragment open(NavBarActivity nav, int title) {
        ExpandableListView list = nav.findViewById(R.id.expandableListView);
        // If the title is not in the drawer, indexOf yields -1 and that position is clicked.
        list.performItemClick(null, drawer(nav).indexOf(nav.getString(title)), 0);
        // Fragment transactions commit later, so they are run and the looper idled before
        // content_frame is read.
        nav.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return nav.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void drawerShowsTheUsersTabsAndEachOpensItsScreen() {
        // The no-argument sign-in uses the default user, whose name heads the drawer.
        NavBarActivity nav = SignIn.signIn();
        List<String> names = drawer(nav);
        // Row 0 is the user's name rather than a tab.
        assertEquals("Avery Lane", names.get(0));
        for (int title : new int[]{R.string.nav_inbox, R.string.nav_unread_internal, R.string.nav_appointment,
                R.string.nav_pickup_delivery, R.string.nav_playground, R.string.nav_inspection, R.string.nav_settings_help, R.string.nav_signout}) {
            assertTrue(nav.getString(title), names.contains(nav.getString(title)));
        }
        // The default user has no loaner tab; loanerTabOpensTheDealersAgreementPage sets up the
        // records the tab needs.
        assertFalse(names.contains(nav.getString(R.string.nav_loaner)));
        assertTrue(open(nav, R.string.nav_unread_internal) instanceof ThreadViewFragment);
        assertTrue(open(nav, R.string.nav_appointment) instanceof Appointments);
        assertTrue(open(nav, R.string.nav_playground) instanceof Playground);
        Fragment settings = open(nav, R.string.nav_settings_help);
        assertTrue(settings instanceof SettingsAndHelp);
        // Help center replaces the settings screen with a web view, checked after its transaction
        // is run.
        settings.getView().findViewById(R.id.helpCenter).performClick();
        nav.getFragmentManager().executePendingTransactions();
        assertTrue(nav.getFragmentManager().findFragmentById(R.id.content_frame) instanceof FragmentWithWebView);
    }

    @Test
    public void loanerTabOpensTheDealersAgreementPage() {
        SignIn.assumeObjectBox();
        // Random UUIDs and a nanoTime-based name keep this dealer, department and user apart from
        // records added elsewhere.
        String dealer = java.util.UUID.randomUUID().toString(), department = java.util.UUID.randomUUID().toString();
        String user = "loaner" + System.nanoTime(), userUuid = java.util.UUID.randomUUID().toString();
        // The dealer id is 90 plus nanoTime mod 1000; for example, a nanoTime ending in 347 gives
        // 437. The dealer turns on loaner.tab.enable, and the associate below carries the
        // loaner.tab authority; the test expects the Loaner row once both are present.
        Backend.add("dealers", "{\"id\":" + (90 + (System.nanoTime() % 1000)) + ",\"uuid\":\"" + dealer + "\",\"name\":\"Bay Loaners\","
                + "\"setupOptions\":[{\"optionKey\":\"loaner.tab.enable\",\"optionValue\":\"true\"}],\"features\":[]}");
        Backend.add("departments", "{\"uuid\":\"" + department + "\",\"dealerUuid\":\"" + dealer + "\",\"name\":\"Loaners\"}");
        Backend.add("users", "{\"uuid\":\"" + userUuid + "\",\"userName\":\"" + user + "\",\"password\":\"Loan#Pass1\",\"firstName\":\"Kim\","
                + "\"lastName\":\"Ford\",\"forcePasswordChange\":false,\"authorities\":[],\"features\":[],\"preferences\":[]}");
        Backend.add("dealerAssociates", "{\"uuid\":\"" + java.util.UUID.randomUUID() + "\",\"userUuid\":\"" + userUuid + "\",\"departmentUuid\":\""
                + department + "\",\"roleName\":\"Service Advisor\",\"authorities\":[\"loaner.tab\"],\"features\":[],\"preferences\":[]}");
        // The callback receives the screen and does nothing with it.
        NavBarActivity nav = SignIn.signIn(user, "Loan#Pass1", screen -> { });
        ExpandableListView list = nav.findViewById(R.id.expandableListView);
        list.performItemClick(null, drawer(nav).indexOf(nav.getString(R.string.nav_loaner)), 0);
        // The agreement page opens only after asynchronous work, so each pass idles the looper,
        // runs pending transactions and checks content_frame again, for up to 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        Fragment shown = null;
        while (!(shown instanceof FragmentWithWebView) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            nav.getFragmentManager().executePendingTransactions();
            shown = nav.getFragmentManager().findFragmentById(R.id.content_frame);
        }
        // On failure, the message names whatever was shown instead, or null.
        assertTrue(String.valueOf(shown), shown instanceof FragmentWithWebView);
        // The page's url argument must carry this dealer's UUID.
        assertTrue(shown.getArguments().getString("url").contains(dealer));
    }

    @Test
    public void wifiOnlySettingIsKeptAndSentAsTheUsersPreference() {
        NavBarActivity nav = SignIn.signIn();
        Fragment settings = open(nav, R.string.nav_settings_help);
        ((Switch) settings.getView().findViewById(R.id.uploadWifiSwitch)).setChecked(true);
        // The switch stores "wifi_only" as the string "true" straight away, before anything
        // reaches the server.
        assertEquals("true", Utils.getSharedPreferenceValue("wifi_only", nav));
        long end = System.currentTimeMillis() + 10000;
        boolean sent = false;
        while (!sent && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            // A match means the signed-in user's backend record has a preference whose text holds
            // both "wifi_only" and "true"; matching on toString keeps the check independent of the
            // preference record's shape.
            sent = Backend.records("users").stream().filter(u -> SignIn.USER.equals(u.get("userName")))
                    .flatMap(u -> ((List<?>) u.get("preferences")).stream())
                    .anyMatch(p -> p.toString().contains("wifi_only") && p.toString().contains("true"));
        }
        assertTrue(sent);
    }

    @Test
    public void signOutWarnsOfPendingWalkaroundsThenEndsTheSession() {
        NavBarActivity nav = SignIn.signIn();
        // The mkid is read before sign-out, which ends the session that holds it.
        String mkid = Utils.getMkid();
        // One empty WalkaroundData in the ObjectBox box is enough to make sign-out show a warning
        // before it proceeds.
        MyApplication.getInstance().getBoxStore().boxFor(WalkaroundData.class).put(new WalkaroundData());
        open(nav, R.string.nav_signout);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Sign-out goes on to the WebLogin screen.
        SignIn.awaitNext(nav, WebLogin.class);
        // The stored session JSON is cleared to an empty string, and the cached dealer associates
        // are removed.
        assertEquals("", Utils.getSharedPreferenceValue("sessionJSON", nav));
        assertEquals(0, MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).count());
        long end = System.currentTimeMillis() + 10000;
        // The server-side session is removed asynchronously, so the loop waits until no session
        // record carries the old mkid, for up to 10 seconds.
        while (Backend.records("sessions").stream().anyMatch(s -> mkid.equals(s.get("mkid"))) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertFalse(Backend.records("sessions").stream().anyMatch(s -> mkid.equals(s.get("mkid"))));
    }

    @Test
    public void biometricSignInOfferedAtHomeThenUsedAtTheNextSignIn() {
        SignIn.assumeObjectBox();
        String user = "bio" + System.nanoTime();
        String uuid = java.util.UUID.randomUUID().toString();
        // The new user's associate has the biometric rollout authority.
        Backend.add("users", "{\"uuid\":\"" + uuid + "\",\"userName\":\"" + user + "\",\"password\":\"Bio#Pass1\",\"firstName\":\"Sam\","
                + "\"lastName\":\"Reed\",\"forcePasswordChange\":false,\"authorities\":[],\"features\":[],\"preferences\":[]}");
        Backend.add("dealerAssociates", "{\"uuid\":\"" + java.util.UUID.randomUUID() + "\",\"userUuid\":\"" + uuid + "\","
                + "\"departmentUuid\":\"a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702\",\"roleName\":\"Service Advisor\","
                + "\"authorities\":[\"android.biometric.login.enable.rollout\"],\"features\":[],\"preferences\":[]}");
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // The biometric manager is set to authenticate before sign-in, so that home can offer
        // biometric sign-in.
        NavBarActivity nav = SignIn.signIn(user, "Bio#Pass1", screen -> { });
        // The most recent dialog after sign-in is the biometric offer.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The prompt succeeds, and the looper is idled so its callback runs before the stored mkid
        // is checked.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        String mkid = Utils.getMkid();
        // Enrolment stores the current mkid under biometric_login_mkid.
        assertEquals(mkid, Utils.getSharedPreferenceValue("biometric_login_mkid", nav));

        open(nav, R.string.nav_signout);
        Intent signIn = SignIn.awaitNext(nav, WebLogin.class);
        // The WebLogin screen is built from the intent sign-out started. On setup it raises the
        // biometric prompt itself, and success leads to NavBarActivity without a password.
        WebLogin webLogin = Robolectric.buildActivity(WebLogin.class, signIn).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        SignIn.awaitNext(webLogin, NavBarActivity.class);
        // The next session keeps the mkid that was enrolled.
        assertEquals(mkid, Utils.getMkid());
    }
}
