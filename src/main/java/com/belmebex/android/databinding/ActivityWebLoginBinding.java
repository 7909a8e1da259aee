/*
 * Binds the activity_web_login layout, which has a ConstraintLayout at the root, to eight typed
 * child fields, including a WebView and a GifImageView from pl.droidsonroids.gif. inflate builds
 * the tree and passes it to bind. bind looks up each child by id in a fixed order and builds the
 * instance only if all are found; otherwise it throws for the first missing id. The fields are
 * final, so the binding reflects only the tree it was created from.
 */
package com.belmebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belmebex.android.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityWebLoginBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the given view to ConstraintLayout, so a different
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GifImageView loadingIcon;

  @NonNull
  public final RelativeLayout logInWaiter;

  @NonNull
  public final ImageView logoServiceHome;

  @NonNull
  public final LinearLayout noInternetDisclaimer;

  /**
   * Typed RelativeLayout, not ProgressBar. The lookup result is cast to this type on assignment,
   * so the view under this id must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final Button tryAgain;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView whoops;

  /**
   * Private, so instances come only from bind after all eight lookups succeed.
   */
  private ActivityWebLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView loadingIcon, @NonNull RelativeLayout logInWaiter,
      @NonNull ImageView logoServiceHome, @NonNull LinearLayout noInternetDisclaimer,
      @NonNull RelativeLayout progressBar, @NonNull Button tryAgain, @NonNull WebView webview,
      @NonNull TextView whoops) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.logInWaiter = logInWaiter;
    this.logoServiceHome = logoServiceHome;
    this.noInternetDisclaimer = noInternetDisclaimer;
    this.progressBar = progressBar;
    this.tryAgain = tryAgain;
    this.webview = webview;
    this.whoops = whoops;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false and done by hand so that root is the layout's top view rather than
    // the parent; the parent only informs the layout params.
    View root = inflater.inflate(R.layout.activity_web_login, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sets id before each lookup and breaks on null, so the first absent view is the one
      // reported. If both tryAgain and webview are missing, R.id.tryAgain is reported.
      id = R.id.loadingIcon;
      GifImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.logInWaiter;
      RelativeLayout logInWaiter = ViewBindings.findChildViewById(rootView, id);
      if (logInWaiter == null) {
        break missingId;
      }

      id = R.id.logo_service_home;
      ImageView logoServiceHome = ViewBindings.findChildViewById(rootView, id);
      if (logoServiceHome == null) {
        break missingId;
      }

      id = R.id.noInternetDisclaimer;
      LinearLayout noInternetDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (noInternetDisclaimer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tryAgain;
      Button tryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tryAgain == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.whoops;
      TextView whoops = ViewBindings.findChildViewById(rootView, id);
      if (whoops == null) {
        break missingId;
      }

      // Reached only when all eight children are found.
      return new ActivityWebLoginBinding((ConstraintLayout) rootView, loadingIcon, logInWaiter,
          logoServiceHome, noInternetDisclaimer, progressBar, tryAgain, webview, whoops);
    }
    // Reached only after a break. It turns the id into its resource name, for example
    // "com.belmebex.android:id/webview", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
