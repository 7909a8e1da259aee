/*
 * Shows a web page inside a fragment. The URL and the action-bar title come from the fragment
 * arguments, and the inflated layout holds a WebView and a progress overlay. The page loads with
 * JavaScript enabled while the WebView stays invisible behind the overlay. A WebViewClient keeps
 * two flags, loadingFinished and redirect, across its callbacks, so the overlay is hidden only
 * when a load finishes with no redirect pending. The host activity must be a NavBarActivity, whose
 * support action bar receives the title.
 */
package com.belmebex.android.playground;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import com.belmebex.android.NavBarActivity;
import com.belmebex.android.R;

public class Playground extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_URL = "url";

    private String title;
    private String url;
    private WebView webView;
    private RelativeLayout progressBar;
    private View view;

    /**
     * Shared by the two client callbacks: loadingFinished is false while a navigation started here
     * is under way, and redirect marks a second navigation that began before the first finished.
     */
    boolean loadingFinished = true;
    boolean redirect = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, url and title stay null.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
            title = getArguments().getString(ARG_TITLE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.playground_layout, container, false);
        // The views must be looked up first, because openPlayground uses webView and progressBar.
        assignViews();
        openPlayground();
        return view;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not a NavBarActivity.
        ActionBar bar = ((NavBarActivity) getActivity()).getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }
    private void assignViews() {
        webView = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.progressBar);

    }

    private void openPlayground() {
        webView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString)
            {
                // Example: tapping a link sets loadingFinished to false, and if the page redirects
                // before finishing, this second call finds it false and sets redirect.
                if (!loadingFinished) {
                    redirect = true;
                }
                loadingFinished = false;
                view.loadUrl(urlNewString);
                // Returning true after loading the URL here keeps every navigation in this WebView
                // and routes it through the flag logic above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!redirect) {
                    loadingFinished = true;
                }

                // The first page, loaded by loadUrl below, never passes through
                // shouldOverrideUrlLoading, so loadingFinished is still true and its first finish
                // hides the overlay. During a redirect the flag is cleared instead, so the next
                // finish hides it.
                if (loadingFinished && !redirect) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    redirect =false;
                }
                webView.setVisibility(View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }
}
