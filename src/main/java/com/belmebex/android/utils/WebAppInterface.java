package com.belmebex.android.utils;

import android.webkit.JavascriptInterface;

/**
 * The speed test page's bridge (window.Android): the page reports its upload result here.
 */
public class WebAppInterface {

    private final SpeedTest speedTest;

    WebAppInterface(SpeedTest speedTest) {
        this.speedTest = speedTest;
    }

    /**
     * uploadSpeed in Mbps as text, status as the page words it.
     */
    @JavascriptInterface
    public void logSpeedTestDetails(String uploadSpeed, String status) {
        speedTest.logSpeedTestDetails(uploadSpeed, status);
    }
}
