/*
 * Shows a speed test web page in a WebView and records its upload result as an analytics event.
 * The page is opened only from the connectivity receiver, which is registered in onResume and
 * removed in onPause, so each connectivity broadcast received in the foreground reloads the page
 * from scratch. The WebViewClient keeps navigation on the speed test host. It uses the
 * loadingFinished and redirect flags to decide when to hide the progress overlay, and after each
 * finished page it injects script that presses the page's start button.
 */
package com.belmebex.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belmebex.android.R;

public class SpeedTest extends AppCompatActivity {

    private WebView webView;
    private RelativeLayout progressBar;
    /**
     * Both flags are shared by the client callbacks. redirect is set when a new URL is requested
     * before the previous load finished, and is cleared by the next onPageFinished.
     */
    boolean loadingFinished = true;
    boolean redirect = false;
    private BroadcastReceiver networkChangeReceiver;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        assignViews();
        networkChangeReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                Log.d("app", "Network connectivity change");
                progressBar.setVisibility(View.VISIBLE);
                openSpeedTestPage();
            }
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webView.clearCache(true);
        webView.clearHistory();
        finish();
    }

    @Override protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        // This registration must stay paired with the unregister in onPause, because unregistering
        // a receiver that is not registered throws IllegalArgumentException.
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    @Override protected void onPause() {
        super.onPause();
        unregisterReceiver(networkChangeReceiver);
    }


    private void openSpeedTestPage() {
        progressBar.setVisibility(View.VISIBLE);
        // Cookies, cache and history are cleared on every open so each run starts without stored
        // state. A fresh client is set each time, replacing the previous one.
        CookieManager.getInstance().removeAllCookie();
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebAppInterface(this), "Android");
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSavePassword(false);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the speed test host is loaded here, since its pages can reach window.Android.
                if (!isSpeedTestHost(url)) {
                    // Returning true without loading drops any navigation to another host. The
                    // page thus stays on the host of Utils.getSpeedTestUrl, compared ignoring
                    // case.
                    return true;
                }
                if(!loadingFinished) {
                    redirect = true;
                }

                loadingFinished = false;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingFinished = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.i("error received", String.valueOf(error.getDescription()));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if(!redirect){
                    loadingFinished = true;
                }

                // While a redirect is pending, the overlay stays visible and the flag is reset, so
                // only the last page of a redirect chain hides it.
                if(loadingFinished && !redirect){
                    //HIDE LOADING IT HAS FINISHED
                    progressBar.setVisibility(View.GONE);
                } else{
                    redirect = false;
                }
                // The click script runs after every finished page, including intermediate pages of
                // a redirect chain.
                webView.loadUrl("javascript:(function() { " +
                        "var z = document.getElementById('startStopBtn').click(); })()");

            }
        });

        webView.loadUrl(Utils.getSpeedTestUrl());
    }

    private boolean isSpeedTestHost(String url) {
        String host = Uri.parse(url).getHost();
        // A URL with no host, such as a relative or opaque one, yields null and is treated as
        // off-host.
        return host != null && host.equalsIgnoreCase(Uri.parse(Utils.getSpeedTestUrl()).getHost());
    }

    private void assignViews() {
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar);
    }

    public void logSpeedTestDetails(String uploadSpeed, String status) {
        Bundle bundle = AnalyticsHelper.getInstance().getBundle();
        // uploadSpeed must parse as a double, or parseDouble throws NumberFormatException before
        // anything is logged. Both values are added to the bundle from AnalyticsHelper before the
        // event is sent.
        bundle.putDouble("upload_speed_in_Mbps", Double.parseDouble(uploadSpeed));
        bundle.putString("upload_speed_test_status", status);

        mFirebaseAnalytics.logEvent("speed_test_result", bundle);
    }
}
