/*
 * Tests the drawer's web pages by opening their fragments through the drawer and then acting as
 * the WebView's host. Robolectric's WebView records URLs but renders nothing, so load fetches each
 * page over HTTP itself. It then calls the fragment's WebViewClient.onPageFinished, as a real
 * WebView would. The fragment's progress bar and WebView visibility are checked after each of
 * these client calls, which is where those fragments change them.
 */
package com.belmebex.android.playground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import com.belmebex.android.AppTestRunner;
import com.belmebex.android.FragmentWithWebView;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.model.MenuModel;
import com.belmebex.android.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The drawer's web pages: the help centre and support form (FragmentWithWebView) and the demo playground. */
@RunWith(AppTestRunner.class)
public class WebPagesTest {

    /**
     * Clicks every drawer group whose title matches, using the loop index as the flat position. It
     * then commits the fragment transaction and idles the main looper so posted work has run.
     * Unlike the trips helper, it returns whatever fragment is shown, null included, without
     * asserting its type.
     */
    static Fragment open(NavBarActivity nav, int title) {
        ExpandableListView drawer = nav.findViewById(R.id.expandableListView);
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
            if (((MenuModel) drawer.getExpandableListAdapter().getGroup(i)).menuName.equals(nav.getString(title))) {
                drawer.performItemClick(null, i, 0);
            }
        }
        nav.getFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return nav.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The WebView host's part for one page: fetch it from the stand-in and tell the client it finished. */
    static String load(WebView webView, String url) throws Exception {
        // The page is read completely before onPageFinished is called, so the client reacts only
        // after the content exists; the body is decoded as UTF-8.
        ByteArrayOutputStream page = new ByteArrayOutputStream();
        new URL(url).openStream().transferTo(page);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        return page.toString("UTF-8");
    }

    @Test
    public void supportTicketIsSubmittedFromTheHelpCentreFollowingItsLink() throws Exception {
        NavBarActivity nav = SignIn.signIn();
        // The help screen's helpCenter button replaces the shown fragment again, so the pending
        // transaction is executed before looking it up.
        open(nav, R.string.nav_settings_help).getView().findViewById(R.id.helpCenter).performClick();
        nav.getFragmentManager().executePendingTransactions();
        Fragment help = nav.getFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(help instanceof FragmentWithWebView);
        assertEquals("Help Center", nav.getSupportActionBar().getTitle());
        WebView webView = help.getView().findViewById(R.id.webview);
        View progress = help.getView().findViewById(R.id.progressBar);
        assertEquals(Utils.HELP_CENTER_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(load(webView, Utils.HELP_CENTER_URL).contains("href=\"/hc/en-us/requests/new\""));
        // onPageFinished, called inside load, is what hides the progress bar.
        assertEquals(View.GONE, progress.getVisibility());

        // The link stays in this WebView.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Returning true means the client handled the link itself. The last loaded URL shows it
        // was loaded into this same WebView.
        assertTrue(client.shouldOverrideUrlLoading(webView, Utils.SUPPORT_TICKET_URL));
        assertEquals(Utils.SUPPORT_TICKET_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(load(webView, Utils.SUPPORT_TICKET_URL).contains("action=\"/hc/en-us/requests\""));
        // Resolving the relative path against the ticket URL keeps the same host, so the form's
        // action path is posted where the page came from.
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(Utils.SUPPORT_TICKET_URL), "/hc/en-us/requests").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            // The body is form-urlencoded: %40 stands for the at sign, %25 for a percent sign and
            // + for a space.
            out.write("email=avery.lane%40harborpoint.example&subject=Upload+stuck&description=Video+at+40%25".getBytes("UTF-8"));
        }
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void playgroundShowsTheDemoPageOnceTheLastRedirectFinished() throws Exception {
        NavBarActivity nav = SignIn.signIn();
        Fragment playground = open(nav, R.string.nav_playground);
        assertTrue(playground instanceof Playground);
        WebView webView = playground.getView().findViewById(R.id.webview);
        View progress = playground.getView().findViewById(R.id.progressBar);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The playground keeps its WebView invisible until the final page has finished loading.
        assertEquals(View.INVISIBLE, webView.getVisibility());
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Two loads are begun, the original and its redirect. A finish for the first only must
        // leave the progress bar showing, because the redirect is still pending.
        client.shouldOverrideUrlLoading(webView, url);
        client.shouldOverrideUrlLoading(webView, url + "?from=redirect");
        client.onPageFinished(webView, url);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The redirect's finish, inside load, hides the progress bar and shows the WebView.
        assertTrue(load(webView, url + "?from=redirect").contains("Demo Play"));
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }
}
