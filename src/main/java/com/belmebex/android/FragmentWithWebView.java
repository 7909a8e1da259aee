package com.belmebex.android;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.belmebex.android.databinding.FragmentWithWebViewBinding;

/**
 * A drawer tab that shows the page at the "url" argument (the loaner agreement, the help centre, a
 * support ticket) with the "title" argument as the action bar title. The progress overlay stays up
 * until the page has finished loading.
 */
public class FragmentWithWebView extends Fragment {

    private String title;
    private String url;
    private FragmentWithWebViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            title = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWithWebViewBinding.inflate(inflater, container, false);
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDomStorageEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String newUrl) {
                view.loadUrl(newUrl);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        binding.webview.loadUrl(url);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ActionBar bar = ((NavBarActivity) getActivity()).getSupportActionBar();
        if (bar != null) {
            bar.setTitle(title);
        }
    }
}
