/*
 * Tests the start-up and sign-in paths under Robolectric. Each test either signs in through
 * SignIn.signIn or builds SplashScreenActivity, WebLogin, LoginActivity or ForcePasswordChange
 * directly and acts on the screen. It then checks the next started activity, stored preferences,
 * the app's session or backend records. Network work finishes on the main looper, so tests wait
 * either through SignIn.awaitNext or through local loops that idle the looper until a deadline.
 * addUser creates a fresh backend account for tests that must not touch the shared users. Tests
 * that open the BoxStore call SignIn.assumeObjectBox, directly or through SignIn.signIn.
 */
package com.belmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belmebex.android.activity.CustomNotificationActions;
import com.belmebex.android.activity.ForcePasswordChange;
import com.belmebex.android.broadcastReceivers.NetworkUtil;
import com.belmebex.android.dbModels.multiDealerModels.DealerAssociateLiteMobileDb;
import com.belmebex.android.exception.NoSessionFoundException;
import com.belmebex.android.utils.Utils;
import com.belmebex.android.utils.multiDealerUtils.PickupDeliveryV3Utils;
import com.belmebex.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Launch, web and legacy sign-in, session restore, forced password change and forced sign-out. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    /** A user at the seed dealer, with a password of its own (and, when asked, a forced password change). */
    static String addUser(boolean forcePasswordChange) {
        // nanoTime makes the user name unique, so repeated calls in one backend never clash.
        String name = "user" + System.nanoTime();
        String uuid = java.util.UUID.randomUUID().toString();
        // The user record is built as JSON text. The forcePasswordChange flag is spliced in as a
        // bare boolean, and every user starts with the password Old#Pass1.
        Backend.add("users", "{\"uuid\":\"" + uuid + "\",\"userName\":\"" + name + "\",\"password\":\"Old#Pass1\","
                + "\"firstName\":\"Robin\",\"lastName\":\"Hale\",\"email\":\"robin@harborpoint.example\",\"forcePasswordChange\":"
                + forcePasswordChange + ",\"authorities\":[],\"features\":[],\"preferences\":[]}");
        // The dealer associate is linked to the new user by userUuid and sits in a fixed
        // department; it grants one authority, Internal.Messaging.
        Backend.add("dealerAssociates", "{\"uuid\":\"" + java.util.UUID.randomUUID() + "\",\"userUuid\":\"" + uuid + "\","
                + "\"departmentUuid\":\"a3d5f0c2-7e41-4b0a-8c2d-51f6e9b4c702\",\"roleName\":\"Service Advisor\",\"roleAcronym\":\"SA\","
                + "\"authorities\":[\"Internal.Messaging\"],\"features\":[],\"preferences\":[]}");
        // Returns the user name, which the caller signs in with.
        return name;
    }

    @Test
    public void webSignInFillsTheUserAndOpensHome() throws Exception {
        // After web sign-in, the session must hold the dealer user, ObjectBox must hold exactly
        // one DealerAssociateLiteMobileDb row and an mkid must be stored.
        NavBarActivity nav = SignIn.signIn();
        assertEquals("Avery", MyApplication.getInstance().getSession().getDealerUser().getDealerAssociate().getFname());
        assertEquals(1, MyApplication.getInstance().getBoxStore().boxFor(DealerAssociateLiteMobileDb.class).count());
        assertFalse(Utils.getMkid().isEmpty());
        assertFalse(nav.isFinishing());
    }

    @Test
    public void singleDealerSignInOpensTheSingleDealerHome() throws Exception {
        // The single-dealer account must leave multi-dealer mode off and no mkid stored, which
        // separates it from the sign-in above.
        NavBarActivity nav = SignIn.signInSingleDealer();
        assertEquals(SignIn.SD_USER, MyApplication.getInstance().getSession().getDealerUser().getUsername());
        assertFalse(PickupDeliveryV3Utils.isMultiDealerActive());
        assertTrue(Utils.getMkid().isEmpty());
        assertFalse(nav.isFinishing());
    }

    @Test
    public void wrongPasswordStaysOnTheSignInPage() {
        SignIn.assumeObjectBox();
        // Built without an intent, the splash screen still queues WebLogin when nobody is signed
        // in.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        WebLogin webLogin = Robolectric.buildActivity(WebLogin.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // With the wrong password, the posted form sets no usable cookie, so WebLogin opens
        // nothing and keeps its WebView shown.
        SignIn.submitSignInPage(webLogin, SignIn.USER, "wrong");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(webLogin).getNextStartedActivity());
        assertEquals(View.VISIBLE, webLogin.findViewById(R.id.webview).getVisibility());
    }

    @Test
    public void signingInAgainAfterAFailedSessionFetchOpensHome() throws Exception {
        SignIn.assumeObjectBox();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        WebLogin webLogin = Robolectric.buildActivity(WebLogin.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The page finishes with the cookie of an ended session: the session fetch fails and the page is loaded again.
        WebView webView = webLogin.findViewById(R.id.webview);
        // The mkid=ended cookie makes the session fetch fail after the page finishes.
        android.webkit.CookieManager.getInstance().setCookie(Utils.getLoginUrl(), "mkid=ended; Path=/");
        shadowOf(webView).getWebViewClient().onPageFinished(webView, Utils.getLoginUrl());
        // Polls for up to 10 seconds until the latest toast is the generic error message, sleeping
        // 20 ms between passes so that background calls can finish.
        long end = System.currentTimeMillis() + 10000;
        while (!webLogin.getString(R.string.somethingWrongMsg).equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(webLogin.getString(R.string.somethingWrongMsg), ShadowToast.getTextOfLatestToast());
        // A correct submission on the same WebLogin must still reach home, so a failed fetch does
        // not block a later attempt.
        SignIn.submitSignInPage(webLogin, SignIn.USER, SignIn.PASSWORD);
        SignIn.awaitNext(webLogin, NavBarActivity.class);
    }

    @Test
    public void launchFromATripNoticeWithoutADealerOpensHome() {
        SignIn.signIn();
        // The launch intent names a trip but no dealer; the splash must still open home.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).putExtra("eventUuid", "trip-1")).setup().get();
        SignIn.awaitNext(splash, NavBarActivity.class);
    }

    @Test
    public void launchRestoresTheStoredSession() {
        SignIn.signIn();
        // A second launch after sign-in restores the saved session rather than showing WebLogin.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent home = SignIn.awaitNext(splash, NavBarActivity.class);
        // The restored launch marks home as a first launch and records an online login as the
        // string false.
        assertTrue(home.getBooleanExtra("first_launch", false));
        assertEquals("false", Utils.getSharedPreferenceValue("offlineLogin", splash));
    }

    @Test
    public void launchWithoutNetworkOpensHomeOfflineAndListensForTheNetwork() {
        SignIn.signIn();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the splash screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Home starts without idling the looper, so the offline path needs no network call.
        // offlineLogin becomes true, and a NetworkUtil receiver is registered to catch the
        // network's return.
        assertEquals(NavBarActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("true", Utils.getSharedPreferenceValue("offlineLogin", splash));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof NetworkUtil));
    }

    @Test
    public void legacySignInWithUserNameAndPassword() throws Exception {
        SignIn.assumeObjectBox();
        // Exercises the older user name and password screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameView)).setText(SignIn.USER);
        ((EditText) login.findViewById(R.id.pwdView)).setText("wrong");
        login.findViewById(R.id.loginButton).performClick();
        // Polls for up to 10 seconds until the error view becomes visible, then checks it shows
        // the invalid-login text.
        long end = System.currentTimeMillis() + 10000;
        while (login.findViewById(R.id.errorMessageView).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(login.getString(R.string.invalid_user_login), ((TextView) login.findViewById(R.id.errorMessageView)).getText().toString());

        ((EditText) login.findViewById(R.id.pwdView)).setText(SignIn.PASSWORD);
        // The same screen, given the right password, must open home with first_launch set and fill
        // the session with the user.
        login.findViewById(R.id.loginButton).performClick();
        assertTrue(SignIn.awaitNext(login, NavBarActivity.class).getBooleanExtra("first_launch", false));
        assertEquals(SignIn.USER, MyApplication.getInstance().getSession().getDealerUser().getUsername());

        // The session saved by this sign-in must let a fresh launch reach home.
        SplashScreenActivity relaunch = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        SignIn.awaitNext(relaunch, NavBarActivity.class);
    }

    @Test
    public void forcedPasswordChangeResetsThePasswordAndSignsOut() {
        SignIn.assumeObjectBox();
        // A user flagged for a forced password change is routed to ForcePasswordChange instead of
        // home.
        String user = addUser(true);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        WebLogin webLogin = Robolectric.buildActivity(WebLogin.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        SignIn.submitSignInPage(webLogin, user, "Old#Pass1");
        Intent change = SignIn.awaitNext(webLogin, ForcePasswordChange.class);
        // The intent marks the user as multi-dealer.
        assertTrue(change.getBooleanExtra("multiDealerUser", false));
        ForcePasswordChange screen = Robolectric.buildActivity(ForcePasswordChange.class, change).setup().get();
        ((EditText) screen.findViewById(R.id.currentPassword)).setText("Old#Pass1");
        ((EditText) screen.findViewById(R.id.newPassword)).setText("weak");
        ((EditText) screen.findViewById(R.id.confirmPassword)).setText("weak");
        // A weak new password is refused on the spot: the password rules become visible and no
        // activity is awaited.
        screen.findViewById(R.id.submitPwdChange).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pwdInstructions).getVisibility());

        ((EditText) screen.findViewById(R.id.newPassword)).setText("New#Pass22");
        ((EditText) screen.findViewById(R.id.confirmPassword)).setText("New#Pass22");
        // A valid change must open WebLogin and finish the screen. It must also store the new
        // password in the backend, clear the forcePasswordChange flag and empty the saved session
        // JSON.
        screen.findViewById(R.id.submitPwdChange).performClick();
        SignIn.awaitNext(screen, WebLogin.class);
        assertTrue(screen.isFinishing());
        Map<String, Object> stored = Backend.records("users").stream().filter(u -> user.equals(u.get("userName"))).findFirst().get();
        assertEquals("New#Pass22", stored.get("password"));
        assertEquals(Boolean.FALSE, stored.get("forcePasswordChange"));
        assertEquals("", Utils.getSharedPreferenceValue("sessionJSON", screen));
    }

    @Test
    public void storedForceLogoutSignsOutOnNextLaunch() throws Exception {
        SignIn.signIn();
        // A force_logout flag saved as the string true is read on the next launch.
        Utils.saveSharedPreference("force_logout", "true", RuntimeEnvironment.getApplication());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Instead of home, the splash starts an intent flagged forceLogout and finishes itself.
        Intent action = shadowOf(splash).getNextStartedActivity();
        assertTrue(action.getBooleanExtra("forceLogout", false));
        assertTrue(splash.isFinishing());
        CustomNotificationActions actions = Robolectric.buildActivity(CustomNotificationActions.class, action).setup().get();
        // takeAction is called directly with a null view, standing in for the button press.
        actions.takeAction(null);
        // Signing out opens WebLogin and resets force_logout to false, and getSession then throws
        // NoSessionFoundException.
        assertEquals(WebLogin.class.getName(), shadowOf(actions).getNextStartedActivity().getComponent().getClassName());
        assertEquals("false", Utils.getSharedPreferenceValue("force_logout", actions));
        assertThrows(NoSessionFoundException.class, () -> MyApplication.getInstance().getSession());
    }
}
