/*
 * Drives the two speed-test screens under Robolectric. The web test opens SpeedTest after sign-in
 * and checks the page it loads after a connectivity broadcast. It then feeds the WebViewClient a
 * load with a redirect, plays the page's upload and reports the result through the JavaScript
 * bridge. The S3 tests reach AwsSpeedTest through the navigation drawer and the settings fragment,
 * wait on background transfers with until and compare bucket objects. The missing-file test
 * deletes one object and puts it back in finally, so the bucket is state shared between tests.
 */
package com.belmebex.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.belmebex.android.AppTestRunner;
import com.belmebex.android.MyApplication;
import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;
import com.belmebex.android.SignIn;
import com.belmebex.android.model.MenuModel;
import com.belmebex.backend.S3Api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Locale;
import java.util.function.BooleanSupplier;

/** The speed tests: the page SpeedTest shows with its bridge, and AwsSpeedTest's S3 download and upload. */
@RunWith(AppTestRunner.class)
public class SpeedTestTest {

    /**
     * Polls done, running pending main-looper tasks between checks so results posted to the main
     * thread arrive, with a 20 ms sleep to let background threads work; fails with an
     * AssertionError after 30 seconds of real time.
     */
    static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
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

    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString("UTF-8");
    }

    @Test
    public void pageLoadsOnConnectivityAndReportsItsUploadThroughTheBridge() throws Exception {
        NavBarActivity nav = SignIn.signIn();
        SpeedTest speedTest = Robolectric.buildActivity(SpeedTest.class, new Intent(nav, SpeedTest.class)).setup().get();
        // The activity loads the test page in response to this broadcast; the idle below delivers
        // it before the URL is read.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        ShadowLooper.idleMainLooper();
        WebView webView = speedTest.findViewById(R.id.webview);
        View progress = speedTest.findViewById(R.id.progressBar);
        String url = shadowOf(webView).getLastLoadedUrl();
        assertEquals(Utils.getSpeedTestUrl(), url);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // The WebView host's part: the page, a redirect while it loads, then the finish.
        String page = read(new URL(url).openStream());
        assertTrue(page.contains("id=\"startStopBtn\"") && page.contains("Android.logSpeedTestDetails("));
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageStarted(webView, url, null);
        client.shouldOverrideUrlLoading(webView, url + "&retry=1");
        client.onPageFinished(webView, url);
        // Still visible: the finish of the original URL does not hide the bar after a redirect was
        // overridden, only the finish of the redirected one does.
        assertEquals(View.VISIBLE, progress.getVisibility());
        client.onPageFinished(webView, url + "&retry=1");
        assertEquals(View.GONE, progress.getVisibility());
        // After the finish the activity loads a javascript: URL that names the page's
        // startStopBtn.
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:") && shadowOf(webView).getLastLoadedUrl().contains("startStopBtn"));

        // The page's run after the click: post 4 MB, time it, report to window.Android.
        HttpURLConnection upload = (HttpURLConnection) new URL(new URL(url), "/upload?network_type=WiFi").openConnection();
        upload.setRequestMethod("POST");
        upload.setDoOutput(true);
        long start = System.nanoTime();
        try (OutputStream out = upload.getOutputStream()) {
            out.write(new byte[4 * 1024 * 1024]);
        }
        assertEquals(200, upload.getResponseCode());
        // Megabits per second: 4 MiB is 33,554,432 bits, 33.55 megabits; if the post took 2 s that
        // is about 16.78, at or above 5, so it is reported Good.
        double mbps = 4 * 1024 * 1024 * 8 / 1e6 / ((System.nanoTime() - start) / 1e9);
        ((WebAppInterface) shadowOf(webView).getJavascriptInterface("Android"))
                .logSpeedTestDetails(String.format(Locale.US, "%.2f", mbps), mbps >= 5 ? "Good" : "Poor");
    }

    /**
     * Signs in, waits for the S3 credentials provider, opens the settings and help group of the
     * drawer, taps the speed test row and builds the AwsSpeedTest activity that row launched,
     * returning it once the test is running.
     */
    static AwsSpeedTest openAwsSpeedTest() {
        NavBarActivity nav = SignIn.signIn();
        until("the S3 credentials", () -> MyApplication.getInstance().getCredentialsProvider() != null);
        ExpandableListView drawer = nav.findViewById(R.id.expandableListView);
        for (int i = 0; i < drawer.getExpandableListAdapter().getGroupCount(); i++) {
            if (((MenuModel) drawer.getExpandableListAdapter().getGroup(i)).menuName.equals(nav.getString(R.string.nav_settings_help))) {
                drawer.performItemClick(null, i, 0);
            }
        }
        // Commits the fragment the drawer click queued, so findFragmentById finds it with a view.
        nav.getFragmentManager().executePendingTransactions();
        nav.getFragmentManager().findFragmentById(R.id.content_frame).getView().findViewById(R.id.speedTestRow).performClick();
        Intent intent = shadowOf(nav).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(AwsSpeedTest.class.getName())) intent = shadowOf(nav).getNextStartedActivity();
        // The loop above drains earlier started intents until it reaches the one naming
        // AwsSpeedTest.
        AwsSpeedTest test = Robolectric.buildActivity(AwsSpeedTest.class, intent).setup().get();
        // Start refuses until speedTestDetails.json has been read.
        View startButton = test.findViewById(R.id.startSpeedTestBtn);
        // Each poll clicks again; the button leaving VISIBLE marks the run as started.
        until("the test to start", () -> {
            startButton.performClick();
            return startButton.getVisibility() != View.VISIBLE;
        });
        return test;
    }

    @Test
    public void awsSpeedTestDownloadsAndUploadsTheListedFilesWithinTheLimit() {
        AwsSpeedTest test = openAwsSpeedTest();
        TextView result = test.findViewById(R.id.finalTestResult);
        // Waits on the background downloads; the result text appears when they finish.
        until("the downloads", () -> result.getVisibility() == View.VISIBLE);
        assertEquals(test.getString(R.string.SPEED_TEST_PASSED), result.getText().toString());
        // The upload starts 5 s after the downloads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        until("the uploads", () -> test.findViewById(R.id.learnMore).getVisibility() == View.VISIBLE);
        assertEquals(test.getString(R.string.SPEED_TEST_PASSED), result.getText().toString());
        // The uploaded copies under tempFolder must equal the originals byte for byte.
        assertArrayEquals(S3Api.object("storage.example", "speedTest/sample-video.mp4"),
                S3Api.object("storage.example", "tempFolder/speedTest/sample-video.mp4"));
        assertArrayEquals(S3Api.object("storage.example", "speedTest/sample-image.jpg"),
                S3Api.object("storage.example", "tempFolder/speedTest/sample-image.jpg"));

        // Learn more opens the results page; the loop below skips other started intents as in
        // openAwsSpeedTest.
        test.findViewById(R.id.learnMore).performClick();
        Intent details = shadowOf(test).getNextStartedActivity();
        while (!details.getComponent().getClassName().equals(SpeedTestResult.class.getName())) details = shadowOf(test).getNextStartedActivity();
        SpeedTestResult page = Robolectric.buildActivity(SpeedTestResult.class, details).setup().get();
        assertEquals("1.3 MB", ((TextView) page.findViewById(R.id.fileSize)).getText().toString());
    }

    @Test
    public void aFileMissingFromTheBucketStopsTheTestAndOffersARetry() throws Exception {
        // Kept so the finally block can restore the object for the other tests, which all read the
        // same bucket.
        byte[] image = S3Api.object("storage.example", "speedTest/sample-image.jpg");
        HttpURLConnection delete = (HttpURLConnection) new URL("https://storage.example/speedTest/sample-image.jpg").openConnection();
        delete.setRequestMethod("DELETE");
        assertEquals(204, delete.getResponseCode());
        try {
            AwsSpeedTest test = openAwsSpeedTest();
            until("the error", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals(test.getString(R.string.SPEED_TEST_ERROR_MESSAGE),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            // Start shows again to offer the retry, and no result is shown.
            assertEquals(View.VISIBLE, test.findViewById(R.id.startSpeedTestBtn).getVisibility());
            assertEquals(View.INVISIBLE, test.findViewById(R.id.finalTestResult).getVisibility());
        } finally {
            S3Api.put("storage.example", "speedTest/sample-image.jpg", image, "image/jpeg");
        }
    }
}
