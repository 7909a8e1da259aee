package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

/**
 * Holds the views of fragment_with_web_view. Every field is set once in the constructor and is
 * non-null from then on.
 */
public final class FragmentWithWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final WebView webview;

  private FragmentWithWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout progressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params. attachToParent true
    // adds the root through addView, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_with_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithWebViewBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so the exception names the first view found missing.
    // The message ends in "id/webview" when only the web view is absent.
    int id;
    missingId: {
      id = R.id.progressBar;
      // progressBar must be a RelativeLayout, whatever its name suggests. A view of another class
      // with this ID throws ClassCastException here.
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The inflated root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentWithWebViewBinding((FrameLayout) rootView, progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
