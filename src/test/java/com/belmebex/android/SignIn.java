package com.belmebex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belmebex.android.utils.Utils;

import org.junit.Assume;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Signs in the way the start does: launches SplashScreenActivity, follows it to WebLogin, plays the
 * WebView's part against the stand-in's sign-in page (Robolectric's WebView loads nothing) and lets
 * the app's code fetch the sessions and open NavBarActivity.
 */
public final class SignIn {
    public static final String USER = "avery.lane";
    public static final String PASSWORD = "Harbor#2024";
    /** A single-dealer user: the sign-in page sets only the kid cookie, so the app opens the single-dealer screens. */
    public static final String SD_USER = "sam.ortiz";
    public static final String SD_PASSWORD = "Dock#2024";

    private SignIn() {
    }

    /** ObjectBox's JNI library is served for x86_64 only; tests that open the BoxStore skip elsewhere. */
    public static void assumeObjectBox() {
        String arch = System.getProperty("os.arch");
        Assume.assumeTrue("ObjectBox's JNI library is x86_64 only", "amd64".equals(arch) || "x86_64".equals(arch));
    }

    public static NavBarActivity signIn() {
        return signIn(USER, PASSWORD, screen -> { });
    }

    public static NavBarActivity signInSingleDealer() {
        return signIn(SD_USER, SD_PASSWORD, screen -> { });
    }

    /** Each screen reached is handed to onScreen once it is set up. */
    public static NavBarActivity signIn(String user, String password, Consumer<Activity> onScreen) {
        assumeObjectBox();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ShadowLooper.idleMainLooper();
        onScreen.accept(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("SplashScreenActivity opened nothing", next);
        assertEquals(WebLogin.class.getName(), next.getComponent().getClassName());
        WebLogin webLogin = Robolectric.buildActivity(WebLogin.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        onScreen.accept(webLogin);
        submitSignInPage(webLogin, user, password);
        Intent home = awaitNext(webLogin, NavBarActivity.class);
        NavBarActivity nav = Robolectric.buildActivity(NavBarActivity.class, home).setup().get();
        ShadowLooper.idleMainLooper();
        onScreen.accept(nav);
        return nav;
    }

    /**
     * The WebView host's part: loads the page WebLogin loaded, posts the form, puts the cookies it
     * sets into android.webkit.CookieManager and tells WebLogin's client the page finished.
     */
    public static void submitSignInPage(WebLogin webLogin, String user, String password) {
        WebView webView = webLogin.findViewById(R.id.webview);
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertEquals(Utils.getLoginUrl(), loaded);
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        try {
            HttpUrl page = HttpUrl.get(loaded);
            String html;
            try (Response get = browser.newCall(new Request.Builder().url(page).build()).execute()) {
                html = get.body().string();
            }
            Matcher action = Pattern.compile("<form[^>]*action=\"([^\"]*)\"").matcher(html);
            assertTrue("no form on the sign-in page", action.find());
            HttpUrl target = page.resolve(action.group(1).replace("&amp;", "&"));
            RequestBody form = new FormBody.Builder().add("username", user).add("password", password).build();
            try (Response post = browser.newCall(new Request.Builder().url(target).post(form).build()).execute()) {
                for (String cookie : post.headers("Set-Cookie")) {
                    android.webkit.CookieManager.getInstance().setCookie(target.toString(), cookie);
                }
            }
            shadowOf(webView).getWebViewClient().onPageFinished(webView, target.toString());
        } catch (IOException e) {
            throw new AssertionError("the sign-in page failed: " + e, e);
        }
    }

    /** Idles the main looper (Retrofit's callbacks run there) until the activity starts one of the class given. */
    public static Intent awaitNext(Activity from, Class<? extends Activity> expected) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent next;
            while ((next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) {
                    return next;
                }
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " did not open " + expected.getSimpleName());
    }
}
